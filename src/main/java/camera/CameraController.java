package camera;

import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * 量角器背景用的后置摄像头预览
 */
public class CameraController {
    public static CameraController instance;
    public Application application;
    public Camera camera;
    public boolean previewing;

    public static void init(Application application) {
        getInstance().application = application;
    }

    public static CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }

    /**
     * 打开摄像头（还没打开时），把预览画到 holder 上
     */
    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            camera.setDisplayOrientation(getDisplayOrientation());
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void close() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /**
     * 预览方向：后置摄像头的安装角度减去屏幕的旋转角度
     */
    public int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        if (application != null) {
            WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
