package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.provider.Settings;

import com.permission.kit.PermissionKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private ActivityController<Activity> controller;
    private Activity activity;
    private final List<String> results = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            results.add("granted " + permissions + " " + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            results.add("denied " + permissions + " " + never);
        }
    };

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    private ShadowActivity.PermissionsRequest requestCamera() {
        PermissionUtils.with(activity).permission(Manifest.permission.CAMERA).request(callback);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void resultHandedToKitReachesCallback() {
        ShadowActivity.PermissionsRequest request = requestCamera();
        assertEquals(Collections.emptyList(), results);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionKit.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new ArrayList<>());
        assertEquals("granted [android.permission.CAMERA] true", results.get(0));

        results.clear();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        request = requestCamera();
        PermissionKit.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                Collections.singletonList(Manifest.permission.CAMERA));
        // 不再弹出说明 = 永久拒绝，调用方据此去设置页
        assertEquals(Collections.singletonList("denied [android.permission.CAMERA] true"), results);
    }

    @Test
    public void grantedPermissionAnswersAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(requestCamera());
        assertEquals(Collections.singletonList("granted [android.permission.CAMERA] true"), results);
    }

    @Test
    public void allFilesAccessIsCheckedWhenBackFromSettings() {
        // 未单独设置时，看应用是否持有该权限
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        PermissionUtils.with(activity).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(callback);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();
        assertEquals(Collections.singletonList("granted [android.permission.MANAGE_EXTERNAL_STORAGE] true"), results);

        // 同时要的运行时权限照常申请，回到界面时一并回调
        results.clear();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PermissionUtils.with(activity).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA).request(callback);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity();//权限对话框，盖在设置页上
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals(Collections.singletonList("granted [android.permission.MANAGE_EXTERNAL_STORAGE, android.permission.CAMERA] true"), results);
    }
}
