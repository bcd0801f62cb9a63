/*
 * Posts short-lived custom notifications that each open one activity when tapped, and formats
 * battery temperature for them. Every show method follows the same sequence: build a NEW_TASK
 * intent, wrap it in a PendingIntent, fill a RemoteViews layout, build with NotificationCompat and
 * add a channel id on Oreo or later. It then posts under a fixed id and schedules a cancel of that
 * id through a Handler. Some texts are picked by whether BatteryUtils.randomInt(2) returns 0. Each
 * method catches every exception and only logs it, so callers never see a failure.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.activity.BatterySaverActivity;
import com.dornera.universaltoolbox.activity.HomeOptimizeActivity;
import com.dornera.universaltoolbox.activity.PhoneBoostActivity;
import com.dornera.universaltoolbox.activity.PhoneCoolActivity;

import app.battery.BatteryUtils;
import app.battery.AppPrefs;

public class NotificationHelper {


    /**
     * Removes the notification this app posted under the given id. The show methods here use ids
     * 2, 4, 5, 6 and 7.
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);

    }


    // temperature is given in tenths of a degree Celsius
    public static String formatTemperature(Context context, int temperature) {
        // A true preference value selects Celsius. Both branches round up to two decimals with
        // Math.ceil, so a reading of 325 gives 32.5 Celsius, or 32.5 * 9 / 5 + 32 = 90.5
        // Fahrenheit. Double.toString drops trailing zeros, so 32.5 is not shown as 32.50.
        if (AppPrefs.getInstance(context).getTempFormat()) {
            double temp = Math.ceil(temperature / 10f * 100);
            return Double.toString(temp / 100) + context.getString(R.string.celsius);
        } else {
            double temp = Math.ceil(((temperature / 10f) * 9 / 5 + 32) * 100);
            return String.valueOf(temp / 100) + context.getString(R.string.fahrenheit);
        }
    }

    public static void showOptimizeNotification(Context context) {
        try {
            // NEW_TASK lets the activity start from a context that is outside any task, such as a
            // receiver or a service.
            Intent intent = new Intent(context, HomeOptimizeActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // This builder gets the channel id in its constructor, and its layout is used as is,
            // with no text set. Because the notification is ongoing, the user cannot swipe it
            // away, so only a tap (auto-cancel) or the timed cancel below removes it.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "notification_channel_id")


                            .setSmallIcon(R.drawable.ic_battery_notification_normal)

                            .setOngoing(true)
                            .setVibrate(new long[]{0L})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))

                            .setAutoCancel(true)
                            .setPriority(4)
                            .setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.notification_battery_full));
            // On Oreo and later a notification without a channel is not shown, so the id is set
            // for those versions.
            if (BatteryUtils.isOreoOrLater()) {
                notificationBuilder.setChannelId("notification_channel_id");
            }
            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Each kind of notification has its own id, so posting it again replaces the one on
            // screen instead of adding a second.
            final int ONGOING_NOTIFICATION_ID = 6;
            manager.notify(ONGOING_NOTIFICATION_ID, notification);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. Otherwise the constructor throws after notify
            // has run, the catch logs it, and no timed cancel is scheduled. The cancel goes by id,
            // so if the method runs twice within the delay, the first timer removes the second
            // notification early. With 6000 ms, calls at 0 s and 4 s leave the second one up for
            // only 2 s.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.cancel(ONGOING_NOTIFICATION_ID);
                }
            }, 6000);
        } catch (Exception e) {
            // Any failure, from getting the system service to building the notification, ends here
            // with only a log entry.
            Log.e("fff", "", e);
        }
    }

    public static void showLowBatteryNotification(Context context) {
        try {
            Intent intent = new Intent(context, BatterySaverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is shared with the optimize, boost and cool-down intents, but those
            // target other activities, so they do not collide. showLowPowerNotification uses 4 for
            // the same activity, so each method keeps its own PendingIntent under
            // FLAG_CANCEL_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_low);

            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_battery));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_battery));
            }
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
            }
            // The action label is fixed here, while the low-power variant picks between two
            // labels.
            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.optimize));
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)

                            .setSmallIcon(R.drawable.ic_battery_notification_low)
                            .setOngoing(true)
                            .setVibrate(new long[]{0L})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setPriority(4)
                            .setCustomContentView(remoteViews);
            // The builder was made without a channel id, so on Oreo and later this is the only
            // place one is set.
            if (BatteryUtils.isOreoOrLater()) {
                notificationBuilder.setChannelId("notification_channel_id");
            }
            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // This notification stays for 10 seconds, longer than the optimize notification's 6.
            final int ONGOING_NOTIFICATION_ID = 7;
            manager.notify(ONGOING_NOTIFICATION_ID, notification);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.cancel(ONGOING_NOTIFICATION_ID);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "", e);
        }
    }

    public static void showLowPowerNotification(Context context) {
        try {
            Intent intent = new Intent(context, BatterySaverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_optimize);
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_power_30));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_power_30));
            }
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
            }
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.saving_now));
            } else {
                remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.optimize));
            }
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)

                            .setSmallIcon(R.drawable.ic_battery_notification_low)
                            .setOngoing(true)
                            .setVibrate(new long[]{0L})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setPriority(4)
                            .setCustomContentView(remoteViews);
            if (BatteryUtils.isOreoOrLater()) {
                notificationBuilder.setChannelId("notification_channel_id");
            }
            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            final int ONGOING_NOTIFICATION_ID = 4;
            manager.notify(ONGOING_NOTIFICATION_ID, notification);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.cancel(ONGOING_NOTIFICATION_ID);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "", e);
        }
    }

    public static void showBoostNotification(Context context) {
        try {
            Intent intent = new Intent(context, PhoneBoostActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE gives the explicit mutability that apps targeting Android 12 or later
            // must set on a PendingIntent. FLAG_CANCEL_CURRENT drops any earlier PendingIntent for
            // the same activity and request code before this one is made.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.boost_notification);
            // The title and the description are chosen separately, so there are up to four text
            // combinations; the action label is fixed.
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.boost_title));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.boost_title2));
            }
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.boost_des));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.boost_des_2));
            }
            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.boost_action));
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)

                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setOngoing(true)
                            .setVibrate(new long[]{0L})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setPriority(4)
                            .setCustomContentView(remoteViews);
            if (BatteryUtils.isOreoOrLater()) {
                notificationBuilder.setChannelId("notification_channel_id");
            }
            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            final int ONGOING_NOTIFICATION_ID = 2;
            manager.notify(ONGOING_NOTIFICATION_ID, notification);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.cancel(ONGOING_NOTIFICATION_ID);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "", e);
        }
    }

    public static void showCoolDownNotification(Context context) {
        try {
            Intent intent = new Intent(context, PhoneCoolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_cool_down);
            // One branch reads the current battery temperature and appends it in the user's unit.
            // For example, a reading of 325 in Celsius mode adds " 32.5" and the Celsius string to
            // the title. The other branch uses a fixed title.
            if (BatteryUtils.randomInt(2) == 0) {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.cool_down_title_2) + " " + formatTemperature(context, BatteryUtils.getBatteryTemperature(context)));
            } else {
                remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.cool_down_title));
            }
            remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.cool_down_des));
            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.cool_down_button));
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context)

                            .setSmallIcon(R.drawable.ic_power)
                            .setOngoing(true)
                            .setVibrate(new long[]{0L})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setPriority(4)
                            .setCustomContentView(remoteViews);
            if (BatteryUtils.isOreoOrLater()) {
                notificationBuilder.setChannelId("notification_channel_id");
            }
            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The show methods post under distinct ids, so different kinds can appear at once and
            // each timer cancels only its own.
            final int ONGOING_NOTIFICATION_ID = 5;
            manager.notify(ONGOING_NOTIFICATION_ID, notification);
            // Unless it is tapped, the notification stays for 10 seconds; a tap removes it sooner
            // because auto-cancel is set.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.cancel(ONGOING_NOTIFICATION_ID);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "", e);
        }
    }
}
