package com.dornera.universaltoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.store.LoadingDialogManager;

import server.TestServer;
import server.UserServer;

/**
 * 运行整个应用（不是测试：名字不以 Test 结尾，平常的 mvn test 不跑它）：
 * mvn -q -B -o test -Dtest=StartApp
 * 先在本进程启动服务器替身，再经真实的 Application 启动主界面（首次启动先打印并同意隐私政策），
 * 打印屏幕上的文字，截图存到 target/start-app.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static {
        //Robolectric 默认的 Spinner.setSelection 每次都回调选中监听（真机只在选中项改变时回调）
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Test
    public void start() throws Exception {
        UserServer server = TestServer.start();
        try {
            //真机上的应用都有签名，主界面启动时会打印它
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestServer.await(() -> LoadingDialogManager.dialog == null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== 对话框");
                print(dialog.getWindow().getDecorView());
                dialog.findViewById(R.id.btn_pos).performClick();//同意隐私政策
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== 主界面");
            View decor = activity.getWindow().getDecorView();
            print(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-app.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("截图: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    //按层次打印屏幕上看得见的文字（不在屏幕上的标签页不打印）
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
