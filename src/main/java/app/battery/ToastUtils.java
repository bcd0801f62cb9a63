/*
 * Shows toasts by making a fresh Toast on each call and holding it under a soft reference. With no
 * context, it reuses the last toast or, if that is gone, only logs the message.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class ToastUtils {
    public static SoftReference<Toast> toastRef;

    @SuppressLint("ShowToast")
    public static Toast getToast(Context context) {
        // A null context returns the last toast if the garbage collector has not cleared it, and
        // null otherwise.
        if (context == null) {
            return toastRef != null ? toastRef.get() : null;
        }
        // The application context keeps the toast from holding on to an activity.
        toastRef = new SoftReference<>(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
        return toastRef.get();
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf shows a null message as the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

}
