/*
 * Lists installed apps in two expandable groups, user apps and system apps, filters them by label
 * as the user types, and offers per-app actions: launch, uninstall, copy package name, extract the
 * APK, open system details and share. onCreate wires the views, builds the adapter over
 * mGroupItems, then loadData fills that list from a loader callback that is posted to the
 * main-thread handler. Typing rebuilds mSearchResult from mGroupItems and hands it to the adapter.
 * Uninstall results come back in onActivityResult, which uses the group and child positions saved
 * just before the uninstall intent was sent. Extraction and sharing copy the APK from the app's
 * source directory into a folder on external storage; sharing then makes a second copy under the
 * app's own external files directory before opening a chooser.
 */
package com.dornera.universaltoolbox.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.view.AnimatedExpandableListView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import toast.ToastUtils;

import notice.NoticeBuilder;

import cleaner.AppManagerAdapter;
import cleaner.AppLoader;

import app.store.WallPaperPrefs;
import app.store.CustomAlertDialog;

import app.battery.LoadingIndicator;
import app.battery.StorageUtils;
import app.battery.BackgroundTask;
import app.battery.BatteryUtils;

import app.util.CommonUtils;

import model.AppGroup;

/**
 * Screen that owns the full app list, the current search result and the pending load runnable; the
 * adapter and the list view are created once in onCreate and reused for every reload and search.
 */
public class AppManagerActivity extends AppCompatActivity {
    /**
     * Together with mGroupPosition, these are saved when an uninstall is started and read back in
     * onActivityResult, because the result intent does not say which row was uninstalled.
     */
    public int mChildPosition;
    public int mGroupPosition;
    public Toolbar mTopToolbar;
    private EditText mSearchEditText;
    private Context mContext;
    private CustomAlertDialog iosAlertDialog;
    public Runnable runnableLocal;
    /**
     * Request code for the visit to this app's own system details page, made when the loader
     * returns only one app; on return, onActivityResult checks the package query permission.
     */
    private final int REQUEST_APP_DETAILS_SETTINGS = 400;
    /**
     * Full grouped list built by loadData, with index 0 holding user apps and index 1 holding
     * system apps; searches always start from this list, never from the filtered one.
     */
    public List<AppGroup> mGroupItems = new ArrayList<>();
    /**
     * Reused for every search: fuzzyQuery clears and refills this same list instance and returns
     * it to the adapter.
     */
    public List<AppGroup> mSearchResult = new ArrayList<>();
    /**
     * Bound to the main looper, so runnables posted here touch views on the UI thread whatever
     * thread the loader calls back on.
     */
    public Handler mHandlerLocal = new Handler(Looper.getMainLooper());
    public AnimatedExpandableListView mListView;
    public AppManagerAdapter mAdapter;  // ListView 适配器
    public Context context;
    public int mPositionUninstall;

    public String mMediaId;
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private FrameLayout mBannerContainer;
    private TTNativeExpressAd mBannerAd;
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    /**
     * Read from preferences in onCreate and checked in initData.
     */
    private Boolean isMember = false;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    /**
     * Returns the distribution channel that the analytics configuration reports for the given
     * context.
     */
    public String getChannelName(Context ctx) {
        return AnalyticsConfig.getChannel(ctx);
    }


    /**
     * Handles two results: request 1 is the uninstall started from the action dialog or from
     * onUninstall, and REQUEST_APP_DETAILS_SETTINGS is the return from the permission settings
     * page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EXTRA_RETURN_RESULT on the uninstall intent makes the installer report RESULT_OK only
        // when the package was actually removed, so a cancelled uninstall leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 位置是列表当前显示的（可能是搜索结果），按应用从全部和显示的数据里删除该子项
            ApplicationInfo removed = mAdapter.getChild(mGroupPosition, mChildPosition);
            // Removal is by object, not by index, so the same app is found in the full list even
            // when the saved positions came from a filtered view; if both lists hold the same
            // group, the second remove simply finds nothing.
            mGroupItems.get(mGroupPosition).getApps().remove(removed);
            mAdapter.apps.get(mGroupPosition).getApps().remove(removed);
            mAdapter.notifyDataSetChanged();
        }
        // Only the settings visit started from the one-app prompt in loadData uses this code; that
        // path added no groups, so reloading here does not duplicate entries.
        if (requestCode == REQUEST_APP_DETAILS_SETTINGS) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.QUERY_ALL_PACKAGES) == PackageManager.PERMISSION_GRANTED) {
                loadData();
            } else {
                ToastUtils.show("授权失败");
            }
        }


    }


    /**
     * The order matters: context must be set before initAdapter passes it to the adapter, the list
     * view must be found before the adapter is attached to it, and the adapter must exist before
     * loadData's callback notifies it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        mContext = this;
        isMember = WallPaperPrefs.getInstance(this).isMemberShip();
        mBannerContainer = findViewById(R.id.banner_container);
        mSearchEditText = findViewById(R.id.search);

        findViewById(R.id.ivBackPress).setOnClickListener(v -> {
            onBackPressed();
        });

        TextView titleText = findViewById(R.id.tvToolbarTitle);
        titleText.setText("App Manager");

        // Same object as mContext; the adapter, the loader and the clipboard action all read this
        // field, so it must be assigned before initAdapter and loadData run.
        context = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        mListView = findViewById(R.id.recyclerView);
        initAdapter();
        // Fills mGroupItems asynchronously; initData only attaches the search watcher, so typing
        // before the load finishes filters an empty list.
        loadData();
        initData();

    }


    /**
     * Removes the pending load runnable so it cannot build groups or show the prompt on a
     * destroyed screen, then releases the banner ad if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandlerLocal != null) {
            mHandlerLocal.removeCallbacks(runnableLocal);
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        CustomAlertDialog.reset(null);
    }


    /**
     * Creates the adapter over mGroupItems with a listener that handles row taps (openApp shows
     * the action dialog) and direct uninstall requests (onUninstall).
     */
    private void initAdapter() {
        mAdapter = new AppManagerAdapter(context, mGroupItems, new AppManagerAdapter.AppActionListener() {
            @Override
            public void openApp(Context context, List<AppGroup> list, int groupPosition, int childPosition, Uri uri) {
                // Order of these labels defines the checked-item positions 0 to 5 tested in the
                // positive button handler below.
                CharSequence[] items = {getString(R.string.打开软件), getString(R.string.卸载软件), getString(R.string.复制包名), getString(R.string.提取APK), getString(R.string.软件详情), getString(R.string.分享软件)};


                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AppManagerActivity.this)
                        .setPositiveButton(R.string.ensure, (dialogInterface, which) -> {
                            // Reads the single-choice selection when OK is pressed; -1 means no
                            // item is checked, and then nothing happens.
                            int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                            if (position != -1) {
                                // Any exception here is swallowed, so a launch that fails leaves
                                // the dialog closed with no message.
                                if (position == 0) {
                                    try {
                                        startActivity(new Intent(getPackageManager().getLaunchIntentForPackage(list.get(groupPosition).getApps().get(childPosition).packageName)));
                                    } catch (Exception e) {
                                    }
                                }

                                // Saves the row's positions before leaving the screen so
                                // onActivityResult can find the app when the installer returns
                                // with request code 1.
                                if (position == 1) {
                                    mGroupPosition = groupPosition;
                                    mChildPosition = childPosition;
                                    mPositionUninstall = childPosition;
                                    Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                                    uninstallIntent.setData(uri);
                                    uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                                    startActivityForResult(uninstallIntent, 1);
                                }

                                // The package name is copied as plain text and a success notice is
                                // shown; any failure is swallowed silently.
                                if (position == 2) {
                                    try {
                                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("clipboard", list.get(groupPosition).getApps().get(childPosition).packageName);
                                        cm.setPrimaryClip(mClipData);

                                        NoticeBuilder.with((Activity) context)
                                                .setTitle(R.string.复制成功)
                                                .setMessage(R.string.已成功将内容复制到剪切板)
                                                .setColor(getResources().getColor(R.color.success))
                                                .show();
                                    } catch (Exception ee) {
                                    }
                                }

                                // Extract: the APK is read fully into memory, then written into
                                // the extraction folder on external storage under the app's label
                                // plus ".apk"; a loading dialog covers the work and is dismissed
                                // in onPostExecute.
                                if (position == 3) {
                                    try {
                                        CommonUtils.showLoading(AppManagerActivity.this);
                                        new BackgroundTask(AppManagerActivity.this) {
                                            // Written in doInBackground and read in onPostExecute,
                                            // carrying the result of saveFile from the worker step
                                            // to the UI step.
                                            boolean saved;

                                            @Override
                                            public void doInBackground() {
                                                // saveFile deletes an existing file of the same name
                                                // first, so two apps with the same label overwrite
                                                // each other's extracted APK.
                                                saved = saveFile(AppManagerActivity.this.getBytes(list.get(groupPosition).getApps().get(childPosition).sourceDir), StorageUtils.getExternalStoragePath().concat("/万能工具箱/应用管理/安装包/"), list.get(groupPosition).getApps().get(childPosition).loadLabel(getPackageManager()) + ".apk");

                                            }

                                            @Override
                                            public void onPostExecute() {
                                                CommonUtils.loadingDialog.dismiss();
                                                // On failure an error notice is shown and the
                                                // success message is skipped; the path is rebuilt
                                                // from the label for the message because the worker
                                                // step did not keep it.
                                                if (!saved) {
                                                    NoticeBuilder.with(AppManagerActivity.this)
                                                            .setTitle(R.string.保存失败)
                                                            .setColor(getResources().getColor(R.color.error))
                                                            .show();
                                                    return;
                                                }
                                                NoticeBuilder.with(AppManagerActivity.this)
                                                        .setTitle(R.string.提取成功)
                                                        .setMessage(getString(R.string.已保存到) + StorageUtils.getExternalStoragePath().concat("/万能工具箱/应用管理/安装包/") + list.get(groupPosition).getApps().get(childPosition).loadLabel(getPackageManager()) + ".apk")
                                                        .setColor(getResources().getColor(R.color.success))
                                                        .show();
                                            }
                                        }.begin();

                                    } catch (Exception e) {
                                    }


                                }

                                // Opens the system details page for the selected package through
                                // the literal action string, the same value as
                                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                                if (position == 4) {
                                    try {
                                        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", list.get(groupPosition).getApps().get(childPosition).packageName, null)));
                                    } catch (Exception e) {
                                    }
                                }

                                // Share: the APK is first streamed into the extraction folder in
                                // the background, then shareInstaller makes a second copy in
                                // app-specific storage and opens a chooser.
                                if (position == 5) {
                                    try {
                                        CommonUtils.showLoading(AppManagerActivity.this);

                                        new BackgroundTask(AppManagerActivity.this) {
                                            @Override
                                            public void doInBackground() {
                                                // The folder must exist before CopySdcardFile opens
                                                // its output stream, which does not create parent
                                                // directories.
                                                new File(StorageUtils.getExternalStoragePath().concat("/万能工具箱/应用管理/安装包/")).mkdirs();
                                                CopySdcardFile(list.get(groupPosition).getApps().get(childPosition).sourceDir, StorageUtils.getExternalStoragePath().concat("/万能工具箱/应用管理/安装包/") + list.get(groupPosition).getApps().get(childPosition).loadLabel(getPackageManager()) + ".apk");
                                            }

                                            @Override
                                            public void onPostExecute() {
                                                CommonUtils.loadingDialog.dismiss();

                                                // Same path built in doInBackground; the label is
                                                // loaded again instead of being passed along.
                                                String extractApk = StorageUtils.getExternalStoragePath().concat("/万能工具箱/应用管理/安装包/") + list.get(groupPosition).getApps().get(childPosition).loadLabel(getPackageManager()) + ".apk";
                                                shareInstaller(extractApk);
                                            }
                                        }.begin();
                                    } catch (Exception ignored) {
                                    }
                                }

                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .setSingleChoiceItems(items, 3, null);
                AlertDialog dialog = builder.create();
                dialog.setTitle(list.get(groupPosition).getApps().get(childPosition).loadLabel(getPackageManager()));
                dialog.show();
                // Window attributes are changed after show() so the dialog's window exists; the
                // width is nine tenths of the screen, for example 1080 px gives 1080 / 10 * 9 =
                // 972 px, and 1085 px also gives 972 px because the division is done on integers
                // first.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;

                dialog.getWindow().setAttributes(params);

            }

            // Direct uninstall from the list row; it saves positions and uses request code 1
            // exactly as the dialog's uninstall item does, so both share the same onActivityResult
            // handling.
            @Override
            public void onUninstall(int groupPosition, int childPosition, Uri uri) {
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                mPositionUninstall = childPosition;
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                uninstallIntent.setData(uri);
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                startActivityForResult(uninstallIntent, 1);
            }


        });

        mListView.setAdapter(mAdapter);

    }


    /**
     * Asks the loader for installed apps and, 100 ms later on the main thread, either prompts for
     * list access or builds the user and system groups into mGroupItems.
     */
    @SuppressLint("WrongConstant")
    private void loadData() {
        AppLoader loader = new AppLoader();
        loader.loadApps(context, new AppLoader.AppsLoadedCallback() {
            @Override
            public void onLoaded(List<ApplicationInfo> apps) {

                // Stored in a field so onDestroy can cancel it if the screen closes before the
                // delayed post runs.
                runnableLocal = new Runnable() {
                    @Override
                    public void run() {
                        // An empty result does nothing, so the list stays empty with no prompt.
                        if (apps.size() != 0) {
                            // A result of exactly one app is taken as a sign that the full package
                            // list is not visible; the user is sent to this app's own details page
                            // to grant access, and cancelling closes the screen.
                            if (apps.size() == 1) {
                                // The dialog helper is fetched once and kept; the cancel handler
                                // clears the field so the next prompt fetches it again.
                                if (null == iosAlertDialog) {
                                    iosAlertDialog = CustomAlertDialog.getInstance(mContext);
                                }
                                iosAlertDialog.setTitle(getResources().getString(R.string.prompt)).
                                        setMessage(getResources().getString(R.string.read_installation_permission)).
                                        setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, REQUEST_APP_DETAILS_SETTINGS);

                                            }
                                        }).
                                        setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                iosAlertDialog = null;
                                                finish();
                                            }
                                        }).
                                        show();
                            } else {

                                // Group 0, type 0: apps that BatteryUtils treats as user apps,
                                // excluding this app itself. For example, 50 apps with 30 user
                                // apps including this one give a count of 29.
                                AppGroup userGroup = new AppGroup();
                                userGroup.setName(getString(R.string.user_app));
                                userGroup.setType(0);
                                List<ApplicationInfo> userApps = new ArrayList<>();
                                int ucount = 0;
                                // The counter always equals userApps.size(), because both change
                                // in the same branch.
                                for (ApplicationInfo app : apps) {
                                    if (BatteryUtils.isUserApp(app) && !app.packageName.equals(getPackageName())) {
                                        ucount++;
                                        userApps.add(app);
                                    }
                                }
                                userGroup.setApps(userApps);
                                userGroup.setCount(ucount);
                                mGroupItems.add(userGroup);

                                // Group 1, type 1: every app that is not a user app; this app is
                                // never placed here when it counts as a user app, so in that case
                                // it appears in neither group.
                                AppGroup systemGroup = new AppGroup();
                                systemGroup.setName(getString(R.string.system_app));
                                systemGroup.setType(1);
                                List<ApplicationInfo> systemApps = new ArrayList<>();
                                int scount = 0;
                                for (ApplicationInfo app : apps) {
                                    if (!BatteryUtils.isUserApp(app)) {
                                        scount++;
                                        systemApps.add(app);
                                    }
                                }
                                systemGroup.setApps(systemApps);
                                systemGroup.setCount(scount);

                                // Groups are appended, not replaced, so a second successful call
                                // would add two more groups after the first two.
                                mGroupItems.add(systemGroup);
                                mAdapter.notifyDataSetChanged();

                                // On a fresh list group 0 is not expanded, so this expands the
                                // user apps with an animation; it collapses only if the group was
                                // already open.
                                if (mListView.isGroupExpanded(0)) {
                                    mListView.collapseGroupWithAnimation(0);
                                } else {
                                    mListView.expandGroupWithAnimation(0);
                                }
                            }
                        }
                    }
                };
                mHandlerLocal.postDelayed(runnableLocal, 100);
            }
        });
    }

    /**
     * Attaches the search watcher; only afterTextChanged does work, filtering on every edit, and
     * this includes clearing the field.
     */
    private void initData() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Filters the full list on each edit and swaps the adapter's data to the result; an
            // empty field matches every label, which restores the full listing.
            @Override
            public void afterTextChanged(Editable editable) {
                List<AppGroup> data = fuzzyQuery(mGroupItems, editable);
                if (data != null && null != mAdapter) {
                    mAdapter.setApps(data);
                }
            }
        });

        if (isMember) {

        }
    }


    /**
     * Builds one filtered group for each source group, keeping names, types and order, so group
     * indexes 0 and 1 keep their meaning even when a group has no matches.
     */
    private List<AppGroup> fuzzyQuery(List<AppGroup> groups, CharSequence charSequence) {
        // Pattern.quote makes the typed text match literally, so characters such as "." or "+" are
        // not regex operators; CASE_INSENSITIVE and find() make this a case-blind substring test,
        // so "ma" matches both "Maps" and "Gmail".
        Pattern pattern = Pattern.compile(Pattern.quote("" + charSequence), Pattern.CASE_INSENSITIVE);
        // The same list instance is cleared and refilled on every call, so the adapter keeps a
        // reference to a list whose contents change on the next keystroke.
        mSearchResult.clear();
        for (int i = 0; i < groups.size(); i++) {
            List<ApplicationInfo> apps = new ArrayList<>();
            for (int j = 0; j < groups.get(i).getApps().size(); j++) {
                if (pattern.matcher(groups.get(i).getApps().get(j).loadLabel(context.getPackageManager())).find()) {
                    apps.add(groups.get(i).getApps().get(j));
                }
            }
            // New group objects are made so the search never edits the app lists inside
            // mGroupItems; only the ApplicationInfo entries are shared.
            AppGroup group = new AppGroup();
            group.setApps(apps);
            group.setName(groups.get(i).getName());
            group.setCount(apps.size());
            group.setType(groups.get(i).getType());
            mSearchResult.add(group);
        }


        return mSearchResult;
    }

    /**
     * Streams a file in 8 KB chunks and returns 0 on success or -1 on any exception; the loading
     * indicator is hidden in both cases, which ends the indicator shown by shareInstaller.
     */
    public int CopySdcardFile(String fromFile, String toFile) {
        try (InputStream in = new FileInputStream(fromFile);
             OutputStream out = new FileOutputStream(toFile)) {

            byte[] buffer = new byte[8 * 1024];

            int length;
            // read returns -1 at end of file, which ends the loop; with a non-empty buffer it does
            // not return 0.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            LoadingIndicator.hide();
            return 0;
        } catch (Exception ex) {
            LoadingIndicator.hide();
            return -1;
        }
    }

    /**
     * Writes the whole byte array to filePath/fileName, creating the directory first and deleting
     * an existing file, and returns false instead of throwing on any failure.
     */
    public static boolean saveFile(byte[] content, String filePath,
                                   String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdirs();
            }

            file = new File(filePath, fileName);
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // An empty array still creates an empty file and returns true.
            bos.write(content);
            bos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the buffered stream also closes the underlying file stream, so the second
            // close below has nothing left to do; both are guarded so a close error does not
            // change the returned result.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole file into memory, which for a large APK means holding all of it at once; on
     * an IOException the bytes read so far, possibly none, are returned instead of an error.
     */
    private byte[] getBytes(String filePath) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        File file = new File(filePath);
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] b = new byte[8 * 1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    // 当前时间是否晚于给定日期
    private boolean moreThan(String time) {
        Date now = new Date();
        // The pattern is year-month-day, so the parsed date is that day's midnight in the default
        // time zone, and the result turns true from that moment on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now.after(date);
    }


    /**
     * Copies the APK to a fixed file inside this app's external files directory, then opens a
     * share chooser for it; a failed copy shows a short toast instead.
     */
    private Uri copyAndShareApk(String path) {
        // getExternalFilesDir("share_apk.apk") returns a directory with that name, and the file of
        // the same name is placed inside it; each share overwrites the previous copy.
        int copyResult = CopySdcardFile(path, getExternalFilesDir("share_apk.apk").getPath() + "/share_apk.apk");
        Uri value = null;
        if (copyResult != -1) {
            File file = new File(getExternalFilesDir("share_apk.apk").getPath() + "/share_apk.apk");
            // The content Uri comes from the FileProvider whose authority is the
            // file_provider_authority string, so the provider declared for the app must cover this
            // path.
            Uri contentUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

                // The intent is switched to a send action, and setType then clears the data Uri
                // set above, so the APK reaches the receiver only through EXTRA_STREAM.
                intent.setAction(Intent.ACTION_SEND);//设置分享行为
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);//添加分享内容
                intent.setType("*/*");
                Intent shareIntent = Intent.createChooser(intent, "分享到");
                startActivity(shareIntent);
            } else {
                // Before Android N a file Uri can be passed directly, with no provider and no
                // grant flag.
                Uri fileUri = Uri.fromFile(file);
                Intent FileIntent = new Intent();
                FileIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                FileIntent.putExtra(Intent.EXTRA_STREAM, fileUri);//添加分享内容
                FileIntent.setType("*/*");
                FileIntent = Intent.createChooser(FileIntent, "分享到");
                startActivity(FileIntent);
            }

        } else {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();

        }


        return value;
    }


    /**
     * 分享安装包
     */
    private void shareInstaller(String extractApk) {
        // The indicator shown here is hidden by CopySdcardFile once the copy finishes or fails.
        LoadingIndicator.show(this, "生成中");
        // The post runs on the main looper, so the copy inside copyAndShareApk happens on the UI
        // thread after the current message is handled, and only then is the chooser opened.
        mHandlerLocal.post(new Runnable() {
            @Override
            public void run() {
                Uri uri = copyAndShareApk(extractApk);


            }
        });
    }

}
