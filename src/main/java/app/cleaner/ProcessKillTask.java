/*
 * Kills the background processes of running user apps that are not whitelisted and not this app,
 * then calls OnDoneListener. The constructor fills the packageManager and activityManager fields
 * used by doInBackground. Candidates depend on API level: running app processes up to Lollipop,
 * running services before Oreo, and installed packages whose services array is non-empty from Oreo
 * on. Each killed app is wrapped in a TaskInfo and published, but onProgressUpdate ignores it, and
 * the ArrayList result is always null.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.dornera.universaltoolbox.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import app.battery.BatteryUtils;

/**
 * The progress type is TaskInfo and the result type is a list, but doInBackground returns null and
 * onPostExecute does not read its argument.
 */
public class ProcessKillTask extends AsyncTask<Void, TaskInfo, ArrayList<TaskInfo>> {


    public PackageManager packageManager;
    public ActivityManager activityManager;
    public OnDoneListener listener;
    public Context context;

    public ProcessKillTask(Context context, OnDoneListener listener) {
        this.context = context;
        this.listener = listener;
        this.packageManager = context.getPackageManager();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void onPreExecute() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public ArrayList<TaskInfo> doInBackground(Void... voids) {

        // Shadows the activityManager field; this local supplies the process and service lists,
        // and the kills use the field.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        // Up to API 21 the process name is used as the package name; names that are not packages
        // throw NameNotFoundException and are skipped after logging.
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

                    // Three filters must all pass: the name must not contain this app's package
                    // name, isUserApp must be true, and BatteryUtils.isWhitelisted must be false
                    // for the name.
                    if (!processName.contains(context.getPackageName()) && BatteryUtils.isUserApp(applicationInfo) && !BatteryUtils.isWhitelisted(context, processName)) {
                        TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                        this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                        publishProgress(taskInfo);
                    }

                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // No limit on the service count; a package with several running services is checked
            // and killed once per service entry.
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = activityManager.getRunningServices(Integer.MAX_VALUE);
            // Declared outside the loop and refreshed from the field on each pass; if the field is
            // null the first pass breaks out.
            PackageManager packageManager = null;
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
                try {
                    packageManager = this.packageManager;
                } catch (Exception e) {
                }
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

                            // Same three filters as the Lollipop branch, applied to the service's
                            // package name.
                            if (!packageInfo.packageName.contains(context.getPackageName()) && BatteryUtils.isUserApp(applicationInfo) && !BatteryUtils.isWhitelisted(context, packageInfo.packageName)) {
                                TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                                this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                                publishProgress(taskInfo);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The flag value is passed unchanged; the filter below keeps only packages with at
            // least one entry in services.
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(21375);
            for (PackageInfo packageInfo : packageInfos) {
                if (packageManager == null) {
                    break;
                }

                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageInfo.packageName, 0);
                    // A package with a null or empty services array is skipped without any further
                    // checks.
                    if (packageInfo.services != null && packageInfo.services.length > 0)
                        if (!packageInfo.packageName.contains(context.getPackageName()) && applicationInfo != null && BatteryUtils.isUserApp(applicationInfo) && !BatteryUtils.isWhitelisted(context, packageInfo.packageName)) {
                            TaskInfo taskInfo = new TaskInfo(context, applicationInfo);
                            this.activityManager.killBackgroundProcesses(taskInfo.getApplicationInfo().packageName);
                            publishProgress(taskInfo);
                        }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
        // Always null, so listeners learn only that the task ended, not which apps were killed.
        return null;
    }

    @Override
    public void onPostExecute(ArrayList<TaskInfo> taskInfos) {
        if (listener != null) {
            listener.onDone();
        }
    }

    @Override
    public void onProgressUpdate(TaskInfo... values) {
        // Each published TaskInfo is dropped here.
        super.onProgressUpdate(new TaskInfo[0]);

    }

    public interface OnDoneListener {
        void onDone();
    }
}
