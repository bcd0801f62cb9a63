/*
 * Shows a short message, using a platform Toast when the app's notifications are enabled and
 * ToastUtils otherwise.
 */
package app.store;

import android.content.Context;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.dornera.universaltoolbox.base.Application;

import toast.ToastUtils;

public class ToastHelper {
    public static NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Application.getContext());
    public static boolean notificationsEnabled = notificationManager.areNotificationsEnabled();

    public static void show(Context context, String message) {
        // Re-read on every call, because the static initializer captured the setting only when the
        // class loaded and the user can change it later.
        notificationsEnabled = notificationManager.areNotificationsEnabled();
        if (notificationsEnabled) {
            // 通知权限已开启，使用原生Toast
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            // 通知权限未开启，使用ToastUtils.show
            ToastUtils.show(message);
        }
    }
}
