/*
 * Holds one static LoadingDialog. show creates it for a live activity if none exists, makes it
 * non-cancelable and shows it. dismiss and dismissIfShowing close it and clear the reference, so
 * the next show builds a new dialog for the current activity. While the reference is set,
 * getOrCreate returns the existing dialog and ignores the new context and message.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public class LoadingDialogManager {
    public static LoadingDialog dialog;

    public static LoadingDialog getOrCreate(Context context, String message) {
        if (dialog == null) {
            synchronized (LoadingDialogManager.class) {
                if (dialog == null) {
                    // get() returns the passed context at once, because the context parameter
                    // still holds a strong reference during this call.
                    weakContext = new WeakReference<>(context);
                    dialog = new LoadingDialog(weakContext.get(), message);
                }
            }
        }
        return dialog;
    }

    public static void show(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog dialog = getOrCreate(activity, message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void dismiss() {
        try {
            if (dialog != null) {
                Log.e("clickTime2_1_1", "" + System.currentTimeMillis());
                dialog.dismiss();
                dialog = null;
            }
            // The weak reference is cleared even when no dialog existed.
            weakContext = null;
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
    }

    public static WeakReference<Context> weakContext;

    public static void dismissIfShowing() {
        try {
            // Acts only while the dialog is showing; a dialog that was created but is not showing
            // is kept, along with its reference.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                weakContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
    }
}
