/*
 * Kills the background processes of other user apps, then checks whether Wi-Fi, Bluetooth and
 * automatic sync are enabled, counting one action per kill or enabled feature and reporting the
 * total to OnBoostDoneListener. Candidates depend on API level: running app processes up to
 * Lollipop, running services before Oreo, and installed packages whose services array is non-empty
 * from Oreo on. A candidate is killed only when its package name does not contain this app's
 * package name and BatteryUtils.isUserApp accepts it. The constructor sets the shared
 * packageManager and activityManager fields, and doInBackground uses them.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;

import com.dornera.universaltoolbox.model.TaskInfo;

import java.util.List;

import app.battery.BatteryUtils;

public class DeviceBoostTask extends AsyncTask<Void, Integer, Void> {

    public OnBoostDoneListener listener;
    public ActivityManager activityManager;
    public Context context;
    public PackageManager packageManager;

    /**
     * Written only in doInBackground and read in onPostExecute, which runs after it; three killed
     * apps plus Wi-Fi and sync switched on give 5.
     */
    public int boostCount = 0;

    public DeviceBoostTask(Context context, OnBoostDoneListener listener) {
        this.listener = listener;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = context.getPackageManager();
    }

    @SuppressLint("WrongConstant")
    @Override
    public Void doInBackground(Void... voids) {

        // This local shadows the field of the same name; the process list comes from it, while the
        // kills below go through the field.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        // Up to API 21 each process name is looked up as a package name; a name that is not a
        // package throws NameNotFoundException, which is logged, and that process is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {

            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (packageManager == null) {
                    break;
                }
                String processName = processInfo.processName;
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = packageManager.getApplicationInfo(processName, 0);
                } catch (PackageManager.NameNotFoundException pe) {
                    pe.printStackTrace();
                }
                if (applicationInfo != null) {

                    // The contains test excludes this app and any process whose name has this
                    // app's package name as a substring.
                    if (!processName.contains(context.getPackageName()) && BatteryUtils.isUserApp(applicationInfo)) {
                        TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                        this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                        publishProgress(++boostCount);
                    }

                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Integer.MAX_VALUE puts no limit on how many services are returned; there is one
            // entry per service, so a package with several running services is killed and counted
            // once for each.
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
                PackageManager packageManager = null;
                try {
                    packageManager = this.packageManager;
                } catch (Exception e) {

                }
                // A null packageManager field ends the whole loop rather than skipping one entry.
                if (packageManager == null) {
                    break;
                }
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(runningServiceInfo.service.getPackageName(),
                            PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo != null) {

                    try {
                        ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageInfo.packageName, 0);
                        if (applicationInfo != null) {

                            if (!packageInfo.packageName.contains(context.getPackageName()) && BatteryUtils.isUserApp(applicationInfo)) {
                                TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                                this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                                publishProgress(++boostCount);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The flag value is passed unchanged; only packages whose services array comes back
            // non-empty are considered below.
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(21375);
            for (PackageInfo packageInfo : packageInfos) {
                if (packageManager == null) {
                    break;
                }
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageInfo.packageName, 0);
                    if (packageInfo.services != null && packageInfo.services.length > 0)
                        if (!packageInfo.packageName.contains(context.getPackageName()) && applicationInfo != null && BatteryUtils.isUserApp(applicationInfo)) {
                            TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                            this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                            publishProgress(++boostCount);
                        }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }

        // These three checks only read the current state and change no setting; each enabled
        // feature adds one to the count.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            publishProgress(++boostCount);
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            publishProgress(++boostCount);
        }
        if (ContentResolver.getMasterSyncAutomatically()) {
            publishProgress(++boostCount);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (listener != null)
            listener.onBoosted(boostCount);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        // The published count is dropped here, so nothing is shown per step; only the final total
        // reaches the listener.
        super.onProgressUpdate(new Integer[0]);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    public interface OnBoostDoneListener {
        void onBoosted(int numberOfBoostedApps);
    }
}
