/*
 * Returns the absolute path of the device's primary external storage directory.
 */
package app.battery;

import android.os.Environment;

public class StorageUtils {
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
