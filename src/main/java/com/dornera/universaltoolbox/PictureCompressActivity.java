package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：按选定的质量重新编码成 JPEG，显示压缩前后的大小
 */
public class PictureCompressActivity extends PictureBaseActivity {
    public long oldSize;
    public byte[] jpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_value.setVisibility(View.VISIBLE);
        et_value.setHint(R.string.media_quality);
        et_value.setText("60");
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        byte[] bytes = readBytes(uri);
        oldSize = bytes == null ? 0 : bytes.length;
        super.onPicked(requestCode, uri);
    }

    @Override
    public Bitmap process(Bitmap src) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(getValue(60), 100)), out);
        jpeg = out.toByteArray();
        tv_info.setText(getString(R.string.media_compress_size, Formatter.formatFileSize(this, oldSize), Formatter.formatFileSize(this, jpeg.length)));
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Override
    public void save() {
        showResult();
        if (jpeg == null) {
            super.save();
            return;
        }
        saveBytes(jpeg, newFile(".jpg"));
    }
}
