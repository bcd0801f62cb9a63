/*
 * Lists the installed applications on a low-priority background thread and keeps those the package
 * manager can launch. It stores the result in the public apps field and passes the same list to an
 * optional callback.
 */
package cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppLoader {
    public List<ApplicationInfo> apps = new ArrayList<>();

    public interface AppsLoadedCallback {
        void onLoaded(List<ApplicationInfo> list);
    }

    // keeps only the apps that have a launcher entry
    public List<ApplicationInfo> filterLaunchableApps(Context context, List<ApplicationInfo> apps) {
        List<ApplicationInfo> filteredApps = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            try {
                // A package with no launcher activity yields a null intent and is dropped. An
                // exception for one package is printed and skips only that package.
                if (context.getPackageManager().getLaunchIntentForPackage(app.packageName) != null) {
                    filteredApps.add(app);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filteredApps;
    }

    public void loadApps(final Context context, final AppsLoadedCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                apps = filterLaunchableApps(context, context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA));
                if (callback != null) {
                    // onLoaded runs on the worker thread, not on the UI thread.
                    callback.onLoaded(apps);
                }
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }
}
