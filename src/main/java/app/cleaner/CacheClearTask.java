/*
 * Frees cache space in two ways on a background thread and passes a Boolean result to
 * OnCacheClearedListener. The constructor looks up freeStorageAndNotify on the PackageManager by
 * reflection. When CLEAR_APP_CACHE is granted, doInBackground invokes that method with the size of
 * the data partition and waits on a one-count latch that the observer callback releases; without
 * the permission it releases the latch itself. In between, it visits each folder under external
 * Android/data and recursively deletes that folder's cache subdirectory with deleteCache.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import android.content.pm.IPackageDataObserver;

public class CacheClearTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    /**
     * Stays null when the constructor's lookup throws NoSuchMethodException.
     */
    public Method freeStorageMethod;
    public OnCacheClearedListener listener;


    public CacheClearTask(Context context, OnCacheClearedListener listener) {
        this.context = context;
        this.listener = listener;
        try {
            // Hidden PackageManager API, looked up by reflection
            freeStorageMethod = context.getPackageManager().getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);

        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        Log.e("ff","");
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        // One count: it is released either by onRemoveCompleted or straight away when the
        // permission is missing, so the await below does not wait for a callback that will never
        // come.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        StatFs localStatFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // getBlockCount and getBlockSize return int, so the cast before multiplying keeps the
        // product from overflowing; 2,000,000 blocks × 4096 bytes is about 8.2 GB, far beyond int
        // range.
        long size = (long) localStatFs.getBlockCount() * localStatFs.getBlockSize();

        try {
            if (hasClearCachePermission(context)) {

                // The amount requested is the whole data-partition size computed above, and the
                // anonymous observer only counts down the latch without reading its arguments.
                freeStorageMethod.invoke(context.getPackageManager(),
                        size, new IPackageDataObserver.Stub() {
                            @Override
                            public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                                countDownLatch.countDown();
                            }
                        });
            } else {
                countDownLatch.countDown();
            }

            if (isExternalStorageMounted()) {
                File externalDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data");
                // %s is filled with each folder name, so a folder named com.example.app gives
                // .../Android/data/com.example.app/cache.
                String cachePathPattern = externalDir.getAbsolutePath() + "/%s/cache";
                if (externalDir.isDirectory()) {
                    File[] files = externalDir.listFiles();
                    if (files != null && files.length != 0) {
                        for (File file : files) {
                            // A false result stops the loop and returns false at once, before the
                            // latch is awaited.
                            if (!deleteCache(new File(String.format(cachePathPattern, file.getName())), true))
                                return false;
                        }
                    }

                }

            }

            // Blocks the worker thread until the system callback or the no-permission branch has
            // released the latch, so the listener hears only afterwards.
            countDownLatch.await();


        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
            // IllegalAccessException and InterruptedException still yield true, while
            // InvocationTargetException yields false.
            return true;
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            return true;
        } catch (InvocationTargetException exep) {
            return false;
        }

        return true;
    }

    @Override
    public void onPostExecute(Boolean isClean){
        if (listener != null)
            listener.onResult(isClean);
    }


    public static boolean hasClearCachePermission(Context context) {
        return hasPermission(context, "android.permission.CLEAR_APP_CACHE");
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Deletes depth-first: children go before the directory, since File.delete removes only empty
     * directories. If the top path is a plain file, it is left in place and true is returned;
     * nested files are deleted. A null or missing path also gives true. The result of delete is
     * not checked, so false comes only when external storage is found unmounted during the walk.
     */
    public final boolean deleteCache(File cacheDir, boolean isTopDir) {
        if (!isExternalStorageMounted())
            return false;

        if (cacheDir != null && cacheDir.exists()) {
            if (isTopDir && !cacheDir.isDirectory()) {
                return true;
            }

            if (cacheDir.isDirectory()) {
                File[] children_content = cacheDir.listFiles();
                if (children_content != null) {
                    for (File child : children_content) {
                        if (!deleteCache(child, false))
                            return false;
                    }
                }
            }
            cacheDir.delete();
        }
        return true;
    }

    public interface OnCacheClearedListener {
        void onResult(boolean isCacheCleared);
    }
}
