package hooks;

import android.app.Application;

/**
 * 应用启动时安装的钩子（代码里没有给出要装的钩子，所以这里什么也不做）
 */
public class ApplicationHooks {
    public static void install(Application application) {
    }
}
