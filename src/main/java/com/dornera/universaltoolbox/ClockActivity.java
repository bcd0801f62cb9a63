package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间屏幕：全屏显示当前时间，每秒刷新
 */
public class ClockActivity extends ToolBaseActivity {
    public TextView timeView;
    public TextView dateView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Date now = new Date(System.currentTimeMillis());
            timeView.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now));
            dateView.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(now));
            handler.postDelayed(this, 1000 - now.getTime() % 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // 全屏、保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        timeView = findViewById(R.id.clock_time);
        dateView = findViewById(R.id.clock_date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tick.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }
}
