package com.dornera.universaltoolbox.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.battery.StorageUtils;
import app.battery.ToastUtils;

/**
 * 图片与媒体工具的公共基类：用系统选择器选图片/视频，读取，处理后显示，
 * 保存到 <外部存储>/万能工具箱/<工具名>/ 并提示保存路径。
 * 默认布局 activity_picture_tool：选择、保存两个按钮，一个参数输入框，一行信息，一张图。
 */
public abstract class PictureBaseActivity extends ToolBaseActivity {
    public static final int REQUEST_PICK = 1;
    public ImageView iv_picture;
    public TextView tv_info;
    public EditText et_value;
    public Bitmap picture;//选中的图片
    public Bitmap result;//处理结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        iv_picture = findViewById(R.id.iv_picture);
        tv_info = findViewById(R.id.tv_info);
        et_value = findViewById(R.id.et_value);
        View pick = findViewById(R.id.bt_pick);
        if (pick != null) {
            pick.setOnClickListener(view -> pick(getPickType(), REQUEST_PICK));
        }
        View save = findViewById(R.id.bt_save);
        if (save != null) {
            save.setOnClickListener(view -> save());
        }
        if (et_value != null) {
            //输入参数后按完成键预览
            et_value.setOnEditorActionListener((v, actionId, event) -> {
                showResult();
                return false;
            });
        }
    }

    public int getLayoutId() {
        return R.layout.activity_picture_tool;
    }

    public String getPickType() {
        return "image/*";
    }

    /** 打开系统选择器 */
    public void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            onPicked(requestCode, data.getData());
        }
    }

    /** 选好了：默认读成图片，处理后显示 */
    public void onPicked(int requestCode, Uri uri) {
        picture = loadBitmap(uri);
        showResult();
    }

    /** 图片的处理，子类实现 */
    public Bitmap process(Bitmap src) {
        return src;
    }

    public void showResult() {
        if (picture == null) {
            return;
        }
        result = process(picture);
        iv_picture.setImageBitmap(result);
    }

    /** 保存按钮：按当前参数重新处理后保存 */
    public void save() {
        showResult();
        if (result == null) {
            ToastUtils.show(this, getString(R.string.media_pick_first));
            return;
        }
        saveBitmap(result, newFile(".png"), Bitmap.CompressFormat.PNG, 100);
    }

    /** 按原尺寸读出图片 */
    public Bitmap loadBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.show(this, getString(R.string.media_read_failed));
        return null;
    }

    public byte[] readBytes(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, getString(R.string.media_read_failed));
            return null;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /** <外部存储>/万能工具箱/<工具名>/ */
    public File getSaveDir() {
        File dir = new File(StorageUtils.getExternalStoragePath().concat("/万能工具箱/") + getTitle() + "/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 按时间起名的新文件，如 Image-12-30-05.png */
    public File newFile(String suffix) {
        return newFile("Image", suffix);
    }

    public File newFile(String prefix, String suffix) {
        return new File(getSaveDir(), prefix + "-" + new SimpleDateFormat("HH-mm-ss").format(new Date(System.currentTimeMillis())) + suffix);
    }

    public boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (!writeBitmap(bitmap, file, format, quality)) {
            return false;
        }
        saved(file);
        return true;
    }

    /** 只写文件不提示，多张图一起保存时用，写完调 saved */
    public boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                throw new java.io.IOException("compress failed");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, getString(R.string.media_save_failed));
            return false;
        }
    }

    public boolean saveBytes(byte[] bytes, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, getString(R.string.media_save_failed));
            return false;
        }
        saved(file);
        return true;
    }

    /** 通知媒体库，并告诉用户保存的位置（多个文件时给出目录） */
    public void saved(File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(this, paths, null, null);
        ToastUtils.show(this, getString(R.string.已保存到) + (files.length == 1 ? paths[0] : files[0].getParent() + "/"));
    }

    /** 参数输入框里的整数，空或不合法时用默认值 */
    public int getValue(int def) {
        try {
            return Integer.parseInt(et_value.getText().toString().trim());
        } catch (Exception e) {
            return def;
        }
    }
}
