package app.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 以 root（su）或普通 shell 执行命令
 */
public class RootUtils {
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su",
            "/sbin/su", "/su/bin/su", "/vendor/bin/su"};

    public static String findSu() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    public static boolean isRooted() {
        return findSu() != null;
    }

    /**
     * 执行一条命令，返回退出码；shell 启动不了（如没有 su）返回 -1
     */
    public static int execCommand(String command, boolean isRoot) {
        String shell = isRoot ? findSu() : "sh";
        if (shell == null) {
            return -1;
        }
        Process process = null;
        try {
            process = new ProcessBuilder(shell).redirectErrorStream(true).start();
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            os.writeBytes("\nexit\n");
            os.flush();
            // 读完命令的输出，免得管道满了命令卡住
            InputStream out = process.getInputStream();
            byte[] buffer = new byte[4096];
            while (out.read(buffer) != -1) {
            }
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
