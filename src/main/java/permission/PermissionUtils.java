package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.permission.kit.PermissionKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：PermissionUtils.with(activity).permission(...).request(callback)，结果经 PermissionKit 回到 callback
 */
public class PermissionUtils {
    public Context context;
    public List<String> permissions = new ArrayList<>();

    public static PermissionUtils with(Context context) {
        PermissionUtils utils = new PermissionUtils();
        utils.context = context;
        return utils;
    }

    public PermissionUtils permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                PermissionKit.getInstance().request((Activity) context, permissions, callback);
                return;
            }
        }
        callback.onGranted(new ArrayList<>(permissions), true);
    }

    /**
     * 所有文件访问权限在 Android 11 起要看 isExternalStorageManager，之前等同写存储权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开本应用的权限设置页（所有文件访问权限有自己的设置页）
     */
    public static void openSettings(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
