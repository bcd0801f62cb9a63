package toast;

import com.blankj.utilcode.util.Utils;

/**
 * 不用传 Context 的 Toast：用应用的 Context 交给 app.battery.ToastUtils 显示
 */
public class ToastUtils {

    public static void show(String text) {
        app.battery.ToastUtils.show(Utils.getApp(), text);
    }
}
