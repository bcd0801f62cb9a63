package server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornera.universaltoolbox.base.Application;

import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.store.WallPaperPrefs;

/**
 * 测试用：在本进程的空闲端口上启动服务器替身，并让 RetrofitClient 指向它
 */
public class TestServer {

    public static UserServer start() throws Exception {
        WallPaperPrefs.instance = null;
        UserServer server = new UserServer(0, "stubs/server/new_apps.json");
        server.start();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder()
                .baseUrl("http://127.0.0.1:" + server.getPort() + "/")
                .client(Application.mOkHttpClient)
                .build();
        return server;
    }

    // 等后台请求的结果回到主线程
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("请求超时");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
