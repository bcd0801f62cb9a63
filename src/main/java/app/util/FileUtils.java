package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.battery.StorageUtils;

public class FileUtils {

    public static String getExternalStoragePath() {
        return StorageUtils.getExternalStoragePath();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 按目标宽高缩小采样读取图片，避免大图占满内存
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
