package store;

/**
 * 应用启动时要先做的任务（代码里没有给出别的任务，所以这里什么也不做）
 */
public class StartupTasks {
    public static void run() {
    }
}
