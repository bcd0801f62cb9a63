package com.dornera.universaltoolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;
import app.battery.WhitelistStore;
import app.cleaner.CacheClearTask;
import model.AppGroup;

@RunWith(RobolectricTestRunner.class)
public class DeviceCareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // 装一个带后台服务和启动界面的应用；system 为真时是系统应用
    static void installApp(String packageName, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        ServiceInfo service = new ServiceInfo();
        service.packageName = packageName;
        service.name = packageName + ".Service";
        service.applicationInfo = info.applicationInfo;
        info.services = new ServiceInfo[]{service};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    // 等后台任务把结果送回主线程
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // 电池省电 -> 超级省电（带剩余时间估算）-> 应用后进入省电完成界面，动画结束时调低亮度、关闭自动旋转和同步
    @Test
    public void ultraSaverRunsToItsEndScreen() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 88).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BatterySaverActivity saver = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        saver.findViewById(R.id.btnUltra).performClick();
        Intent ultraIntent = shadowOf(saver).getNextStartedActivity();
        SaverUltraActivity ultra = Robolectric.buildActivity(SaverUltraActivity.class, ultraIntent).setup().get();
        // 88% 电量: 普通 8h48m，超级 14h4m，多出 5h16m
        assertEquals("( +5h 16m )", ((TextView) ultra.findViewById(R.id.addedtime)).getText().toString());
        idleSeconds(5);
        assertEquals(4, ((RecyclerView) ultra.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ultra.findViewById(R.id.applied).performClick();
        assertEquals("1", app.getSharedPreferences("was", 0).getString("mode", null));
        Intent compIntent = shadowOf(ultra).getNextStartedActivity();
        assertEquals(Saving_Power_Comp.class.getName(), compIntent.getComponent().getClassName());

        ContentResolver.setMasterSyncAutomatically(true);
        Saving_Power_Comp comp = Robolectric.buildActivity(Saving_Power_Comp.class, compIntent).setup().get();
        idleSeconds(6);
        assertEquals("100%", ((TextView) comp.findViewById(R.id.completion)).getText().toString());
        assertEquals(30, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        assertEquals(false, ContentResolver.getMasterSyncAutomatically());
        assertTrue(comp.isFinishing());
    }

    // 普通省电模式：动画结束时恢复亮度、自动旋转和同步，记下模式 "0" 并关闭
    @Test
    public void normalSaverRestoresSettingsAtItsEnd() {
        BatterySaverActivity saver = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        saver.findViewById(R.id.btnNormal).performClick();
        ContentResolver.setMasterSyncAutomatically(false);
        SaverNormalModeActivity normal = Robolectric.buildActivity(SaverNormalModeActivity.class,
                shadowOf(saver).getNextStartedActivity()).setup().get();
        idleSeconds(6);
        assertEquals("0", app.getSharedPreferences("was", 0).getString("mode", null));
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(normal.isFinishing());
    }

    // 常用应用空位：点空位由 Apps_Picker 选入应用，回到省电界面显示其名字
    @Test
    public void appSlotIsPickedWithAppsPicker() {
        BatterySaverActivity saver = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        saver.findViewById(R.id.app2).performClick();
        Intent pick = shadowOf(saver).getNextStartedActivity();
        Apps_Picker picker = Robolectric.buildActivity(Apps_Picker.class, pick).setup().get();
        picker.findViewById(R.id.addcalculator).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("2", app.getSharedPreferences("pharidpic", 0).getString("button2", null));
        saver.onResume();
        assertEquals("计算器", ((TextView) saver.findViewById(R.id.app2)).getText().toString());
    }

    // 降温：关闭后台用户应用，白名单里的不关，结束后显示结果并记下时间
    @Test
    public void coolScreenKillsAppsOutsideWhitelist() throws Exception {
        installApp("com.example.busy", false);
        installApp("com.example.kept", false);
        new WhitelistStore().add(app, "com.example.kept");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        PhoneCoolActivity cool = Robolectric.buildActivity(PhoneCoolActivity.class).setup().get();
        TextView result = cool.findViewById(R.id.tvResult);
        waitFor(() -> result.getText().toString().equals(app.getString(R.string.care_cool_done)));
        ActivityManager am = (ActivityManager) app.getSystemService(ActivityManager.class);
        assertEquals("com.example.busy", shadowOf(am).getBackgroundPackage());
        assertTrue(AppPrefs.getInstance(app).getCoolerTime() > 0);
    }

    // 加速：关闭后台应用、清理缓存，显示结果并记下时间
    @Test
    public void boostScreenKillsAppsAndReports() throws Exception {
        installApp("com.example.busy", false);
        PhoneBoostActivity boost = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        boost.findViewById(R.id.btnBoost).performClick();
        TextView result = boost.findViewById(R.id.tvResult);
        waitFor(() -> result.getText().toString().startsWith(app.getString(R.string.care_boost_done)));
        ActivityManager am = (ActivityManager) app.getSystemService(ActivityManager.class);
        assertEquals("com.example.busy", shadowOf(am).getBackgroundPackage());
        assertTrue(AppPrefs.getInstance(app).getBoostTime() > 0);
    }

    // 一键优化：关闭的后台应用加上开着的 Wi-Fi、蓝牙、自动同步，显示处理了几项
    @Test
    public void optimizeScreenCountsWhatItHandled() throws Exception {
        installApp("com.example.busy", false);
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        ContentResolver.setMasterSyncAutomatically(true);
        HomeOptimizeActivity optimize = Robolectric.buildActivity(HomeOptimizeActivity.class).setup().get();
        TextView result = optimize.findViewById(R.id.tvResult);
        waitFor(() -> result.getText().toString().equals(app.getString(R.string.care_optimize_done, 2)));
    }

    // 白名单：勾选加入，点移除退回
    @Test
    public void whitelistAddAndRemove() {
        installApp("com.example.a", false);
        installApp("com.example.b", false);
        PhoneBoostActivity boost = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        RecyclerView whiteList = boost.findViewById(R.id.rvWhitelist);
        RecyclerView addList = boost.findViewById(R.id.rvAddList);
        idleSeconds(1);
        assertEquals(2, addList.getAdapter().getItemCount());

        addList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxAddItem).performClick();
        idleSeconds(1);
        assertEquals(Arrays.asList("com.example.a"), new WhitelistStore().load(app));
        assertEquals(1, whiteList.getAdapter().getItemCount());
        assertEquals(1, addList.getAdapter().getItemCount());

        whiteList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove).performClick();
        idleSeconds(1);
        assertTrue(new WhitelistStore().load(app).isEmpty());
        assertEquals(0, whiteList.getAdapter().getItemCount());
        assertEquals(2, addList.getAdapter().getItemCount());
    }

    // 应用管理：用户应用组只有用户应用，系统应用组只有系统应用；点应用，提取的 APK 以应用名命名
    @Test
    public void appManagerGroupsUserAndSystemApps() throws Exception {
        installApp("com.example.user", false);
        installApp("com.example.system", true);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        waitFor(() -> manager.mGroupItems.size() == 2);
        AppGroup user = manager.mGroupItems.get(0);
        AppGroup system = manager.mGroupItems.get(1);
        assertEquals(Arrays.asList("com.example.user"), packages(user));
        assertTrue(packages(system).contains("com.example.system"));
        assertTrue(!packages(system).contains("com.example.user"));

        File apk = File.createTempFile("base", ".apk");
        Files.write(apk.toPath(), "APK".getBytes());
        user.getApps().get(0).sourceDir = apk.getPath();
        user.getApps().get(0).nonLocalizedLabel = "示例";
        manager.mAdapter.getRealChildView(0, 0, false, null, manager.mRecyclerView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("示例", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();//默认选中“提取APK”
        File saved = new File(Environment.getExternalStorageDirectory(), "万能工具箱/应用管理/安装包/示例.apk");
        waitFor(saved::exists);
        assertEquals("APK", new String(Files.readAllBytes(saved.toPath())));
    }

    static java.util.List<String> packages(AppGroup group) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (ApplicationInfo info : group.getApps()) {
            names.add(info.packageName);
        }
        return names;
    }

    // 安装器：打开一个 APK，显示从安装包读出的名称和版本，点安装交给系统安装界面
    @Test
    public void installerShowsApkLabelAndVersion() throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.example.demo\" android:versionName=\"2.5\"><application android:label=\"示例应用\" /></manifest>")
                .getBytes("UTF-8"));
        File apk = new File(dir, "demo.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        Uri uri = Uri.parse("content://downloads/demo.apk");
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.registerInputStream(uri, new FileInputStream(apk));
        InstallerActivity installer = Robolectric.buildActivity(InstallerActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        assertEquals("示例应用", ((TextView) installer.findViewById(R.id.tv_app_name)).getText().toString());
        assertTrue(((TextView) installer.findViewById(R.id.tv_app_version)).getText().toString().endsWith("2.5"));

        installer.findViewById(R.id.bt_down).performClick();
        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    // 清理缓存向系统要的空间是整个数据分区的大小（4 GB 的分区也不溢出）
    @Test
    @Config(shadows = FreeStorageShadow.class)
    public void cacheClearAsksForWholeDataPartition() {
        shadowOf(app).grantPermissions("android.permission.CLEAR_APP_CACHE");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 0, 0);
        new CacheClearTask(app, null).doInBackground();
        assertEquals((1L << 20) * ShadowStatFs.BLOCK_SIZE, FreeStorageShadow.requested);
    }

    // 系统清理缓存：记下要的空间并回调清理完成
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class FreeStorageShadow extends ShadowApplicationPackageManager {
        static long requested;

        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            requested = size;
            try {
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    // 大小为 0 时显示 0 MB
    @Test
    public void emptySizeShownAsZero() {
        TextView size = new TextView(app);
        TextView unit = new TextView(app);
        BatteryUtils.showSize(0, size, unit);
        assertEquals("0", size.getText().toString());
        assertEquals("MB", unit.getText().toString());
    }
}
