package com.dornera.universaltoolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.ViewGroup;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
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

    // 应用管理：用户应用组只有用户应用，系统应用组只有系统应用；点应用，提取的 APK 以应用名命名；
    // 保存目录写不进去时提示保存失败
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
        File folder = new File(Environment.getExternalStorageDirectory(), "万能工具箱/应用管理/安装包");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());//目录的位置被一个文件占着
        ViewGroup decor = (ViewGroup) manager.getWindow().getDecorView();
        int notices = decor.getChildCount();
        manager.mAdapter.getRealChildView(0, 0, false, null, manager.mListView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> decor.getChildCount() > notices);
        TextView title = (TextView) ((ViewGroup) decor.getChildAt(notices)).getChildAt(0);
        assertEquals(app.getString(R.string.保存失败), title.getText().toString());
        assertTrue(folder.delete());

        manager.mAdapter.getRealChildView(0, 0, false, null, manager.mListView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("示例", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();//默认选中“提取APK”
        File saved = new File(folder, "示例.apk");
        waitFor(saved::exists);
        assertEquals("APK", new String(Files.readAllBytes(saved.toPath())));
    }

    // 应用管理：搜索后卸载列表里的应用，删掉的是这个应用，不是全部列表里同位置的那个
    @Test
    public void appManagerUninstallWhileSearching() throws Exception {
        installApp("com.example.alpha", false);
        installApp("com.example.beta", false);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        waitFor(() -> manager.mGroupItems.size() == 2);
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), packages(manager.mGroupItems.get(0)));
        ((TextView) manager.findViewById(R.id.search)).setText("beta");
        manager.mAdapter.getRealChildView(0, 0, false, null, manager.mListView).findViewById(R.id.btnUninstall).performClick();
        Intent uninstall = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("package:com.example.beta"), uninstall.getData());
        shadowOf(manager).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("com.example.alpha"), packages(manager.mGroupItems.get(0)));
        assertEquals(0, manager.mAdapter.getRealChildrenCount(0));
    }

    static java.util.List<String> packages(AppGroup group) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (ApplicationInfo info : group.getApps()) {
            names.add(info.packageName);
        }
        return names;
    }

    // 安装器：打开一个 APK（地址末段是下载编号），显示从安装包读出的名称和版本，点安装交给系统安装界面；
    // Android 11+ 的 file 地址带授权目录时，按文件名在目录里找到安装包并读出名称，读取出错时停止复制，提示解析失败
    @Test
    public void installerShowsApkLabelAndVersion() throws Exception {
        File apk = demoApk();
        Uri uri = Uri.parse("content://downloads/all_downloads/12");
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.registerInputStream(uri, new FileInputStream(apk));
        InstallerActivity installer = Robolectric.buildActivity(InstallerActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        assertEquals("示例应用", ((TextView) installer.findViewById(R.id.tv_app_name)).getText().toString());
        assertTrue(((TextView) installer.findViewById(R.id.tv_app_version)).getText().toString().endsWith("2.5"));

        installer.findViewById(R.id.bt_down).performClick();
        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        TreeProvider.apk = apk;
        Robolectric.buildContentProvider(TreeProvider.class).create("com.example.tree");
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.example.tree", "dir");
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/storage/emulated/0/Download/demo.apk")))
                .putExtra("type", 1).putExtra("treeUri", tree.toString());
        installer = Robolectric.buildActivity(InstallerActivity.class, open).setup().get();
        assertEquals("示例应用", ((TextView) installer.findViewById(R.id.tv_app_name)).getText().toString());

        resolver.registerInputStream(DocumentsContract.buildDocumentUriUsingTree(tree, "dir/demo.apk"), new InputStream() {
            int reads;

            @Override
            public int read() throws IOException {
                assertTrue("读取出错后还在读", ++reads < 100);
                throw new IOException("读取出错");
            }
        });
        installer = Robolectric.buildActivity(InstallerActivity.class, open).setup().get();
        assertEquals("解析包出问题", ((TextView) installer.findViewById(R.id.tv_app_version)).getText().toString());
    }

    // 用 aapt 打一个名为“示例应用”、版本 2.5 的安装包
    static File demoApk() throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.example.demo\" android:versionName=\"2.5\"><application android:label=\"示例应用\" /></manifest>")
                .getBytes("UTF-8"));
        File apk = new File(dir, "demo.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    // 授权目录的文档服务：目录 dir 里只有 demo.apk
    public static class TreeProvider extends ContentProvider {
        static File apk;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String id = uri.getPath().endsWith("/children") ? "dir/demo.apk" : DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(column.equals(DocumentsContract.Document.COLUMN_MIME_TYPE)
                        ? (id.equals("dir") ? DocumentsContract.Document.MIME_TYPE_DIR : "application/vnd.android.package-archive")
                        : column.equals(DocumentsContract.Document.COLUMN_DISPLAY_NAME) ? id.substring(id.indexOf('/') + 1) : id);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(apk, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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
