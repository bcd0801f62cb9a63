package com.dornera.universaltoolbox.activity.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.List;

import app.battery.ToastUtils;
import app.store.WallPaperPrefs;
import patternlock.PatternLockView;
import ripple.ConcentricPainter;

/**
 * 设置网址收藏的手势密码：绘制两次一致后保存到 WallPaperPrefs
 */
public class PatternLockerActivity extends ToolBaseActivity implements PatternLockView.OnPatternListener {
    public static final int MIN_DOTS = 4;

    public TextView tvHint;
    public PatternLockView patternLockView;
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        tvHint = findViewById(R.id.tv_hint);
        patternLockView = findViewById(R.id.pattern_lock_view);
        initPatternView(patternLockView, this);
        tvHint.setText(R.string.请绘制手势密码);
    }

    //两个手势界面共用的圆点样式
    public static void initPatternView(PatternLockView view, PatternLockView.OnPatternListener listener) {
        int colorOn = view.getResources().getColor(R.color.appbarColor);
        view.setDotPainter(new ConcentricPainter().setColorOn(colorOn).setColorOff(view.getResources().getColor(R.color.gray_2)));
        view.setLineColor(colorOn);
        view.setOnPatternListener(listener);
    }

    //九宫格序号连成的字符串，如 "0124"
    public static String toKey(List<Integer> pattern) {
        StringBuilder key = new StringBuilder();
        for (Integer index : pattern) {
            key.append(index);
        }
        return key.toString();
    }

    @Override
    public void onComplete(PatternLockView view, List<Integer> pattern) {
        view.clearPattern();
        if (pattern.size() < MIN_DOTS) {
            tvHint.setText(R.string.至少连接4个点);
            return;
        }
        String key = toKey(pattern);
        if (firstPattern == null) {
            firstPattern = key;
            tvHint.setText(R.string.请再次绘制手势密码);
        } else if (firstPattern.equals(key)) {
            WallPaperPrefs.getInstance(this).setWebSiteGesturePwdKey(key);
            ToastUtils.show(this, getString(R.string.手势密码设置成功));
            setResult(RESULT_OK);
            finish();
        } else {
            firstPattern = null;
            tvHint.setText(R.string.两次绘制不一致);
        }
    }
}
