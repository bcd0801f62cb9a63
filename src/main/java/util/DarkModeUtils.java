package util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 判断系统当前是否为黑暗模式
 */
public class DarkModeUtils {
    public static volatile DarkModeUtils instance;

    public static DarkModeUtils getInstance() {
        if (instance == null) {
            synchronized (DarkModeUtils.class) {
                if (instance == null) {
                    instance = new DarkModeUtils();
                }
            }
        }
        return instance;
    }

    public boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
