package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void savePngWritesFileUnderDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        String path = CommonUtils.savePng(context, bitmap, "/万能工具箱/锁屏壁纸/", "Image-1.png");
        File root = Environment.getExternalStorageDirectory();
        assertEquals(new File(root, "万能工具箱/锁屏壁纸/Image-1.png").getAbsolutePath(), path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(3, options.outWidth);

        assertNull(CommonUtils.savePng(context, null, "/万能工具箱/锁屏壁纸/", "Image-2.png"));
        // 目录建不出来（同名的是文件）
        new File(root, "占位").createNewFile();
        assertNull(CommonUtils.savePng(context, bitmap, "/占位/", "Image-3.png"));
    }
}
