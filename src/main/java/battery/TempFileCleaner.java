package battery;

import java.io.File;

/**
 * 清掉分享安装包时留下的临时文件
 */
public class TempFileCleaner {

    public static void clean(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file);
            }
            file.delete();
        }
    }
}
