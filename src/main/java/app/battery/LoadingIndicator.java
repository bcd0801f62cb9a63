package app.battery;

import android.app.Activity;

/**
 * 全局唯一的加载框（app.battery.LoadingDialog），用法同 app.store.LoadingDialogManager
 */
public class LoadingIndicator {
    public static LoadingDialog dialog;

    public static void show(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            hide();
            dialog = new LoadingDialog(activity, message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void hide() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }
}
