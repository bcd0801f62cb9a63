package com.permission.kit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * 权限申请的中转：记下每个请求，界面把 onRequestPermissionsResult 交到这里，再回调给发起请求的 PermissionCallback。
 * 所有文件访问权限（Android 11 起）要去设置页打开，同时要的其余权限照常申请，回到界面时一并核对；
 * 没有转交结果的界面也在回到界面时按当前授权状态回调。
 */
public class PermissionKit {
    public static final PermissionKit instance = new PermissionKit();
    public static final int BASE_REQUEST_CODE = 0x5000;
    public final SparseArray<Request> pending = new SparseArray<>();
    public int nextRequestCode = BASE_REQUEST_CODE;

    public static PermissionKit getInstance() {
        return instance;
    }

    public void request(Activity activity, List<String> permissions, PermissionCallback callback) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, new Request(activity, new ArrayList<>(permissions), callback));
        watchResume(activity, requestCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            // 其余运行时权限照常申请（用另一个请求码，结果不单独回调），回到界面时一并核对
            List<String> others = new ArrayList<>(permissions);
            others.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (!others.isEmpty()) {
                ActivityCompat.requestPermissions(activity, others.toArray(new String[0]), nextRequestCode++);
            }
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            asked.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission);
        }
        ActivityCompat.requestPermissions(activity, asked.toArray(new String[0]), requestCode);
    }

    /**
     * @param denied 未授予的权限
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, List<String> denied) {
        Request request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        deliver(request, new ArrayList<>(Arrays.asList(permissions)), denied);
    }

    public void deliver(Request request, List<String> permissions, List<String> denied) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            request.callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(request.activity, permission);
            }
            request.callback.onDenied(denied, never);
        }
    }

    /**
     * 发起请求的界面再次回到前台时，请求若还没有结果，就按当前授权状态回调
     */
    public void watchResume(Activity activity, int requestCode) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                Request request = pending.get(requestCode);
                if (request != null) {
                    pending.remove(requestCode);
                    List<String> denied = new ArrayList<>();
                    for (String permission : request.permissions) {
                        if (!PermissionUtils.hasPermission(activity, permission)) {
                            denied.add(permission);
                        }
                    }
                    deliver(request, request.permissions, denied);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    pending.remove(requestCode);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static class Request {
        public final Activity activity;
        public final List<String> permissions;
        public final PermissionCallback callback;

        public Request(Activity activity, List<String> permissions, PermissionCallback callback) {
            this.activity = activity;
            this.permissions = permissions;
            this.callback = callback;
        }
    }
}
