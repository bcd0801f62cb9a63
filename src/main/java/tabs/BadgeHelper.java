/*
 * Resizes and relabels a badge view by count: a small dot for zero or less, a fixed circle for one
 * digit, padded wrap-content for two digits, and 99+ beyond that.
 */
package tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {
    public static void updateBadge(MsgView btn_news, int num) {
        if (btn_news == null) {
            return;
        }
        // The cast requires the badge to sit in a RelativeLayout; layout params of any other type
        // throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_news.getLayoutParams();
        DisplayMetrics dm = btn_news.getResources().getDisplayMetrics();
        btn_news.setVisibility(View.VISIBLE);
        if (num <= 0) {//圆点
            btn_news.setStrokeWidth(0);
            btn_news.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
        } else {//数字
            // Sizes are dp values multiplied by density and truncated: at density 2.75 the 18 dp
            // height becomes 49 px and the 5 dp dot 13 px.
            lp.height = (int) (18 * dm.density);
            if (num > 0 && num < 10) {//1位数
                lp.width = (int) (18 * dm.density);
                btn_news.setText(num + "");
            } else if (num > 9 && num < 100) {//2位数
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置内边距
                btn_news.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                btn_news.setText(num + "");
            } else {//3位及以上
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置内边距
                btn_news.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                btn_news.setText("99+");
            }
        }
        // Setting the params back makes the changed width and height take effect in layout.
        btn_news.setLayoutParams(lp);
    }
}
