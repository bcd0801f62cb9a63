package app.store;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 把 WallPaperPrefs 里保存的应用语言用到界面资源上
 */
public class LocaleUtils {

    public static void applyLocale(Context context) {
        Locale locale = WallPaperPrefs.getInstance(context).getLocale();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // 系统配置变化后重新应用保存的语言
    public static void refreshLocale(Context context) {
        applyLocale(context);
    }
}
