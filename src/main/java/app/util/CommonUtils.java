package app.util;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.View;

import com.dornera.universaltoolbox.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;

import app.battery.LoadingDialog;
import util.DensityUtil;

public class CommonUtils {
    public static Dialog loadingDialog;

    /**
     * 显示加载框，用完由调用方 loadingDialog.dismiss()
     */
    public static void showLoading(Context context) {
        loadingDialog = new LoadingDialog(context, "");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ensure, null)
                .show();
    }

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND
                + "\n型号：" + Build.MODEL
                + "\n厂商：" + Build.MANUFACTURER
                + "\n设备：" + Build.DEVICE
                + "\n安卓版本：" + Build.VERSION.RELEASE
                + "\nSDK：" + Build.VERSION.SDK_INT
                + "\n系统版本：" + Build.DISPLAY
                + "\nCPU架构：" + Build.SUPPORTED_ABIS[0]
                + "\n分辨率：" + metrics.widthPixels + "x" + metrics.heightPixels
                + "\n屏幕密度：" + metrics.densityDpi + "dpi";
    }

    /**
     * 把图片存成 PNG：外部存储/dir/fileName，返回文件路径，失败返回 null
     */
    public static String savePng(Context context, Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(FileUtils.getExternalStoragePath() + dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }

    /**
     * 桌面壁纸
     */
    public static Bitmap getDesktopWallpaper(Context context) {
        try {
            return toBitmap(WallpaperManager.getInstance(context).getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 锁屏壁纸，没有单独的锁屏壁纸时就是桌面壁纸
     */
    public static Bitmap getLockWallpaper(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (ParcelFileDescriptor fd = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
                if (fd != null) {
                    return BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getDesktopWallpaper(context);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 给 view 设置纯色圆角背景：strokeColor 为 0 时无描边，其余四个是左上、右上、右下、左下圆角（dp）
     */
    public static void setRoundBackground(Context context, View view, int color, int strokeColor,
                                          int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float tl = DensityUtil.dpToPx(context, topLeft), tr = DensityUtil.dpToPx(context, topRight);
        float br = DensityUtil.dpToPx(context, bottomRight), bl = DensityUtil.dpToPx(context, bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        if (strokeColor != 0) {
            drawable.setStroke(DensityUtil.dpToPx(context, 1), strokeColor);
        }
        view.setBackground(drawable);
    }
}
