package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.Toast;

import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.widget.DrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.battery.StorageUtils;

/**
 * 简易画板：手指画图，清空，保存到 /万能工具箱/简易画板/
 */
public class DrawActivity extends ToolBaseActivity {
    public DrawView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        drawView = findViewById(R.id.draw_view);
        findViewById(R.id.draw_clear).setOnClickListener(v -> drawView.clear());
        findViewById(R.id.draw_save).setOnClickListener(v -> save());
    }

    public void save() {
        String dir = StorageUtils.getExternalStoragePath().concat("/万能工具箱/简易画板/");
        String path = dir + "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date(System.currentTimeMillis())) + ".png";
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            drawView.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.保存失败) + "：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        Toast.makeText(this, getString(R.string.已保存到) + path, Toast.LENGTH_LONG).show();
    }
}
