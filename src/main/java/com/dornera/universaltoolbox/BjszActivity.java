package com.dornera.universaltoolbox;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.Nullable;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.battery.ToastUtils;
import app.util.FileUtils;
import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * 背景设置：主题色存到 "背景色"，背景图片存成 <外部存储>/万能工具箱/.背景图.png（首页读取它们）
 */
public class BjszActivity extends ToolBaseActivity {
    public static final int REQUEST_PICK_IMAGE = 1;

    public GridLayout glColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjsz);
        glColors = findViewById(R.id.gl_colors);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (String color : getResources().getStringArray(R.array.背景颜色)) {
            View swatch = new View(this);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor(color));
            swatch.setBackground(circle);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            swatch.setOnClickListener(v -> saveColor(color));
            glColors.addView(swatch, params);
        }
        findViewById(R.id.btn_pick_image).setOnClickListener(v -> pickImage());
        findViewById(R.id.btn_clear_image).setOnClickListener(v -> {
            new File(getImagePath(this)).delete();
            ToastUtils.show(this, getString(R.string.已恢复纯色背景));
        });
    }

    //与 MainActivity 读取的路径相同
    public static String getImagePath(Context context) {
        return FileUtils.getExternalStoragePath() + "/" + context.getString(R.string.app_name) + "/" + ".背景图" + ".png";
    }

    public void saveColor(String color) {
        getSharedPreferences("背景色", Context.MODE_PRIVATE).edit().putString("背景色", color).apply();
        ToastUtils.show(this, getString(R.string.背景颜色已设置));
    }

    public void pickImage() {
        PermissionUtils.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    PermissionUtils.openSettings(BjszActivity.this, permissions);
                } else {
                    ToastUtils.show(BjszActivity.this, getString(R.string.需要储存权限));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getImagePath(this));
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ToastUtils.show(this, getString(R.string.背景图片已设置));
        } catch (Exception e) {
            ToastUtils.show(this, getString(R.string.背景图片设置失败));
        }
    }
}
