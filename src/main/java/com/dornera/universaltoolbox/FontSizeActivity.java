package com.dornera.universaltoolbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 系统字体大小调节：修改 Settings.System.FONT_SCALE（0.80~1.50），没有修改系统设置的权限时先去授权
 */
public class FontSizeActivity extends ToolBaseActivity implements SeekBar.OnSeekBarChangeListener {
    public TextView valueView;
    public TextView sampleView;
    public SeekBar seekBar;
    public float scale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        valueView = findViewById(R.id.font_size_value);
        sampleView = findViewById(R.id.font_size_sample);
        seekBar = findViewById(R.id.font_size_seek);
        scale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        seekBar.setProgress(Math.round((scale - 0.8f) / 0.05f));
        seekBar.setOnSeekBarChangeListener(this);
        showScale();
        findViewById(R.id.font_size_apply).setOnClickListener(v -> apply());
    }

    public void showScale() {
        valueView.setText(getString(R.string.当前字体大小, scale));
        sampleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
    }

    public void apply() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            Toast.makeText(this, R.string.请允许修改系统设置, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1);
            return;
        }
        Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, scale);
        Toast.makeText(this, R.string.字体大小已修改, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && Settings.System.canWrite(this)) {
            apply();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        scale = (80 + progress * 5) / 100f;
        showScale();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
