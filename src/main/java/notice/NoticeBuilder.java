package notice;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

/**
 * 在 Activity 顶部弹出一条提示（标题 + 内容，底色可设），几秒后或点击时收起
 */
public class NoticeBuilder {
    public static final long DURATION = 3000;
    public Activity activity;
    public String title = "";
    public String message = "";
    public int color = 0xFF2196F3;

    public static NoticeBuilder with(Activity activity) {
        NoticeBuilder builder = new NoticeBuilder();
        builder.activity = activity;
        return builder;
    }

    public NoticeBuilder setTitle(int resId) {
        title = activity.getString(resId);
        return this;
    }

    public NoticeBuilder setMessage(int resId) {
        return setMessage(activity.getString(resId));
    }

    public NoticeBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            LinearLayout banner = new LinearLayout(activity);
            banner.setOrientation(LinearLayout.VERTICAL);
            banner.setBackgroundColor(color);
            int padding = DensityUtil.dpToPx(activity, 16);
            int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBar = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;
            banner.setPadding(padding, statusBar + padding, padding, padding);
            banner.addView(textView(title, 16, true));
            banner.addView(textView(message, 14, false));
            decor.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            banner.setOnClickListener(v -> decor.removeView(banner));
            banner.postDelayed(() -> decor.removeView(banner), DURATION);
        });
    }

    public TextView textView(String text, int sizeSp, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
