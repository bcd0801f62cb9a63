/*
 * Shows the name, icon and version of an APK that another app hands over as a data URI, then lets
 * the user open or install it from one button, with a feed ad beside it. onCreate picks the route
 * from the "type" extra and the Android version: a direct copy through copyUriToTempApk, a
 * storage-tree search through copyFromTree or onActivityResult, or parsing in place through
 * handleUri. Each route ends by parsing a file copied under the "share_apk.apk" external-files
 * folder and filling the three views. Each route also records apkUri or newApkUri, which onClick
 * later reads. The ad flow runs alongside: an optional SDK init, then loadFeedAd, the listeners
 * and renderFeedAd, all gated by membership and channel and paired with a loading indicator that
 * timers also hide.
 */
package com.dornera.universaltoolbox.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.config.TTAdManagerHolder;
import com.dornera.universaltoolbox.others.utils.CodeIdCrypto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import base.BaseActivity;

import app.store.WallPaperPrefs;

import app.battery.LoadingIndicator;
import app.battery.NativeAdViewFactory;
import app.battery.ClickStore;
import battery.TempFileCleaner;
import app.battery.ViewUtils;

/**
 * The activity registers itself as the click listener of its single button, so onClick has no
 * view-id check and handles every click as the install or open action.
 */
public class InstallerActivity extends BaseActivity implements View.OnClickListener {
    private TextView appNameView;
    private TextView versionView;
    private Button downloadButton;
    private ImageView appIconView;
    /**
     * FileProvider URI of the temporary APK copy. It is set only after showPackageInfo or
     * loadApkInfo has parsed that copy, and onClick opens it through the system viewer when the
     * install route does not apply.
     */
    private Uri apkUri;

    private Context context;
    private SharedPreferences settings;

    private FrameLayout adFrame;
    private TTFeedAd feedAd;
    private TTAdNative.FeedAdListener feedAdListener;
    private MediationExpressRenderListener expressRenderListener;
    private TTNativeAd.AdInteractionListener nativeAdListener;

    /**
     * Route selector read from the "type" intent extra, defaulting to 0. A value of 1 sends URIs
     * to handleUri or loadApkInfo and, on Android R or later, makes onClick install newApkUri
     * instead of viewing apkUri.
     */
    private int type;
    /**
     * Storage-tree URI parsed from the "treeUri" extra. copyFromTree searches it for a file whose
     * name matches the incoming URI.
     */
    private Uri treeUri;
    /**
     * Ad click count loaded from ClickStore and zeroed once a day has passed since ClickStore's
     * stored time.
     */
    private int dailyAdCount;
    /**
     * Incoming file URI whose last path segment is the name searched for in a tree. handleUri sets
     * it, and copyFromTree and onActivityResult read it.
     */
    private Uri pickedUri;
    /**
     * URI of the second copy made by copyDocumentToCache. onClick requires it on the Android R or
     * later install route and shows error toast 6 when it is null.
     */
    private Uri newApkUri;
    private boolean isFirstInstall;
    /**
     * Membership flag from WallPaperPrefs. When true, no feed ad is requested and the loading
     * indicator is hidden.
     */
    private Boolean configEnabled = false;
    /**
     * Main-thread handler used for the 500 ms delayed ad load. onDestroy clears its queue, so a
     * pending load does not run after the activity is gone.
     */
    private Handler handler;

    /**
     * Copies a content URI to a temporary APK, parses that copy and fills the icon, name and
     * version views. URIs with any other scheme leave the views and apkUri unchanged.
     */
    @SuppressLint("ShowToast")
    private void showPackageInfo(Uri uri) {
        String path="";
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Uri apkFileUri = copyUriToTempApk(uri);
            // The filesystem path is the app's external-files root with the provider URI's path
            // appended. If the copy failed, only the root directory string remains.
            path = getExternalFilesDir("") + (apkFileUri != null ? apkFileUri.getPath() : "");
            // On copy failure this toast is shown, but execution does not return here and still
            // goes on to parse the bare root path.
            if (apkFileUri==null){
                Toast.makeText(context, "解析包出问题1", Toast.LENGTH_LONG).show();
                Log.e("解析包出问题", "1");
            }

            PackageManager pm = getPackageManager();
            // flags = PackageManager.GET_PERMISSIONS 可以获取权限信息
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (pkgInfo == null) {
                Toast.makeText(context, "解析包出问题2", Toast.LENGTH_LONG).show();
                this.versionView.setText("解析包出问题");
                Log.e("解析包出问题", "2");
                return;
            }
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            /**
             * getPackageArchiveInfo获取到的ApplicationInfo没有部分路径信息，所以需要手动指定
             */
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            /**
             * 获取到app图标
             */
            Drawable icon = pm.getApplicationIcon(appInfo);
            //获取到应用名称
            String appName = pm.getApplicationLabel(appInfo).toString();

            appIconView.setImageDrawable(icon);
            appNameView.setText(appName);

            versionView.setText(getString(R.string.version)+ pkgInfo.versionName);
            // apkUri is assigned only after parsing succeeds, so a failed parse leaves any earlier
            // value in place.
            apkUri = apkFileUri;
        }
    }
    /**
     * Streams the content URI into a new temporary file under the "share_apk.apk" folder and
     * returns a FileProvider content URI for it, or null on any IOException.
     */
    private Uri copyUriToTempApk(Uri uri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            File myDir = getExternalFilesDir("share_apk.apk");
            // createTempFile puts random digits between prefix and suffix. A last segment of
            // "x.apk" gives a name like "apk_x.apk123456.apk". The "apk_" part also keeps the
            // prefix at or above the three characters Java requires, even when the segment is null
            // and becomes "apk_null".
            File tempFile = File.createTempFile("apk_" + uri.getLastPathSegment(), ".apk", myDir);
            Log.e("xxxxx",tempFile.getAbsolutePath());
            outputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return  FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), tempFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Makes another copy of a single-document URI inside the "share_apk.apk" folder, using the
     * source's display name. It returns the new file's DocumentFile URI, or null if the source is
     * missing, the file cannot be created or an IOException occurs.
     */
    private Uri copyDocumentToCache(Uri uri) {
        try {
            ContentResolver resolver = getContentResolver();

            // 1. 获取文件名
            DocumentFile file = DocumentFile.fromSingleUri(this, uri);
            if (file == null || !file.exists()) return null;

            // 2. 在 share_apk.apk 目录下创建目标文件
            DocumentFile cacheDir = DocumentFile.fromFile(getExternalFilesDir("share_apk.apk"));
            // The empty MIME type and the source's own name are passed straight to createFile, so
            // the name of the new file depends on how DocumentFile treats an empty type.
            DocumentFile newFile = cacheDir.createFile("", file.getName());
            if (newFile == null) return null;

            // 3. 从 Uri 中读取数据，写入目标文件
            InputStream in = resolver.openInputStream(uri);
            OutputStream out = resolver.openOutputStream(newFile.getUri());
            byte[] buffer = new byte[8192];
            int len;
            // This loop stops on any non-positive read. Unlike copyUriToTempApk, it closes the
            // streams only on the success path, and an IOException skips both closes.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();

            return newFile.getUri();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Finds the file named like pickedUri inside the given storage tree and copies it to a
     * temporary APK. It then parses that copy to fill the views and stores a second cached copy in
     * newApkUri. A null tree, or a tree that is not a readable directory, does nothing.
     */
    private void copyFromTree(Uri treeUri, Uri pickedUri) {
        if (treeUri != null) {
            Log.e("treeUri", String.valueOf(treeUri));
            DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
            Log.e("pickedDir", String.valueOf(pickedDir));
            if (pickedDir != null && pickedDir.exists() && pickedDir.isDirectory()) {
                DocumentFile pickedFile = null;
                // Every entry is checked and no loop break is taken, so if several files share the
                // name, the last match in listFiles order wins.
                for (DocumentFile documentFile : pickedDir.listFiles()) {
                    Log.e("DocumentFile",documentFile.getName());
                    if (documentFile.isFile() && pickedUri.getLastPathSegment().equals(documentFile.getName())) {
                        pickedFile = documentFile;
                    }
                }

                if (pickedFile != null && pickedFile.exists() && pickedFile.canRead()) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(pickedFile.getUri());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If createTempFile failed, tempFile is null here, and the FileOutputStream
                    // constructor below then throws rather than reporting FileNotFoundException.
                    File tempFile = createTempApkFile(pickedUri);
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    byte[] buffer = new byte[8 * 1024];
                    int len = 0;
                    while (true) {
                        try {
                            // A read error ends the copy. A write error is only logged, and the
                            // loop goes on reading the next chunk.
                            if (!((len = inputStream.read(buffer)) > 0)) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                        try {
                            fileOutputStream.write(buffer, 0, len);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The temporary file is exposed through the app's FileProvider authority. The
                    // URI's path is then used both to rebuild a filesystem path and to make the
                    // cached copy.
                    Uri fileUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), tempFile);
                    // 使用解析后的文件URI进行后续操作
                    if (fileUri != null) {
                        // The archive path is built the same way as in showPackageInfo: the
                        // external-files root plus the provider URI's path.
                        String path = getExternalFilesDir("") + fileUri.getPath();
                        PackageManager pm = getPackageManager();
                        // flags = PackageManager.GET_PERMISSIONS 可以获取权限信息
                        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                        if (pkgInfo == null) {
                            Toast.makeText(context, "解析包出问题", Toast.LENGTH_LONG).show();
                            this.versionView.setText("解析包出问题");
                            return;
                        }
                        ApplicationInfo appInfo = pkgInfo.applicationInfo;
                        /**
                         * getPackageArchiveInfo获取到的ApplicationInfo没有部分路径信息，所以需要手动指定
                         */
                        appInfo.sourceDir = path;
                        appInfo.publicSourceDir = path;
                        /**
                         * 获取到app图标
                         */
                        Drawable icon = pm.getApplicationIcon(appInfo);
                        //获取到应用名称
                        String appName = pm.getApplicationLabel(appInfo).toString();

                        appIconView.setImageDrawable(icon);
                        appNameView.setText(appName);

                        versionView.setText(getString(R.string.version) + pkgInfo.versionName);

                        // The second copy is made only when DocumentFile reports that the provider
                        // URI exists. Otherwise newApkUri keeps its previous value.
                        DocumentFile apkDocument = DocumentFile.fromSingleUri(this, fileUri);
                        if (apkDocument != null && apkDocument.exists()) {
                            newApkUri = copyDocumentToCache(fileUri);
                            Log.e("newUri", String.valueOf(newApkUri));
                        }


                    }

                }
            }


        }
    }
    /**
     * Returns the distribution channel reported by the analytics library. Callers compare it
     * against fixed channel names to choose the ad code ID and the ad gating.
     */
    public  String getChannel(Context context){
        return AnalyticsConfig.getChannel(context);
    }
    /**
     * Creates an empty temporary ".apk" file in the "share_apk.apk" folder, with the same "apk_"
     * plus last-segment prefix as copyUriToTempApk. It returns null when creation throws
     * IOException.
     */
    private  File createTempApkFile(Uri uri) {
        File myDir = getExternalFilesDir("share_apk.apk");
        File tempFile = null;
        try {
            tempFile = File.createTempFile("apk_" + uri.getLastPathSegment(), ".apk", myDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }
    /**
     * Maps a URI to a local File. For content URIs it reads the DATA column of the first query
     * row. For file URIs it uses the URI path directly. Any other scheme, a null URI, a null
     * cursor or a null DATA value yields null.
     */
    @Nullable
    private File resolveFile(Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = getContentResolver().query(
                    uri,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider exposes
                // no DATA column, and the cursor is not closed on that path.
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                cursor.close();
                if (filePath != null) {
                    return new File(filePath);
                }
            }
        } else if (scheme != null && scheme.equals(ContentResolver.SCHEME_FILE)) {
                // For file URIs no lookup is needed, because the URI path is already the absolute
                // filesystem path.
                return new File(uri.getPath());
        }
        return null;
    }
    /**
     * Builds the three ad callbacks that loadFeedAd and renderFeedAd pass to the SDK. It also arms
     * a 5-second fallback that hides the loading indicator even if no callback ever arrives.
     */
    private void initAdListeners() {
        hideLoadingAfter(5000L);
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("TMe_Demo", "feed load fail, errCode: " + code
                        + ", errMsg: " + message);
                LoadingIndicator.hide();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LoadingIndicator.hide();
                if (list != null && list.size() > 0) {
                    Log.d("TMe_Demo", "feed load success");
                    // The slot asks for one ad, so only the first list element is kept. It
                    // replaces any earlier feedAd without destroying it.
                    feedAd = list.get(0);
                    renderFeedAd();
                } else {
                    Log.d("TMe_Demo", "feed load success, but list is null");
                }
            }
        };

        // Used only for express (SDK-rendered) ads. The ad view is attached to adFrame only after
        // rendering succeeds, not when the ad loads.
        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                Log.d("TMe_Demo", "feed express render success");
                // 在渲染成功的回调时展示广告
                if (feedAd==null) {
                    return;
                }
                View bannerView = feedAd.getAdView();
                // An Android view can have only one parent, and adding one that already has a
                // parent throws IllegalStateException, so the view is detached first and the frame
                // cleared.
                ViewUtils.removeFromParent(bannerView);
                adFrame.removeAllViews();
                adFrame.addView(bannerView);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.d("TMe_Demo", "feed express render fail, errCode: " + code
                        + ", errMsg: " + message);
            }

            @Override
            public void onAdClick() {
                Log.d("TMe_Demo", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("TMe_Demo", "feed express show");
            }
        };

        // Interaction callbacks for self-rendered ads built by NativeAdViewFactory. They only log.
        nativeAdListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                Log.d("TMe_Demo", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                Log.d("TMe_Demo", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                Log.d("TMe_Demo", "feed show");
            }
        };
    }
    /**
     * Opens the APK with whatever app handles the package-archive MIME type. It delegates directly
     * to openApkViewer, which also ends this activity.
     */
    private void viewApk(Uri uri) {
        openApkViewer(uri);
    }
    /**
     * On Android R or later, the URI is first resolved to a real File through resolveFile and then
     * re-wrapped as a FileProvider URI before INSTALL_PACKAGE is sent. If resolving fails, nothing
     * happens and no message is shown.
     */
    private void installApk(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 高版本
            if (uri != null) {
                // 使用解析后的文件URI进行后续操作
                File apkFile = resolveFile(uri);
                if (apkFile != null) {
                    Uri apkUri = FileProvider.getUriForFile(context,
                            getString(R.string.file_provider_authority), apkFile);
                    Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                    intent.setData(apkUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            }
        } else {
            // 低版本
            Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
    /**
     * Launches ACTION_VIEW for the APK with a read grant in a new task, then finishes this
     * activity. A null URI shows error toast 4 instead.
     */
    private void openApkViewer(Uri apkUri) {
        if (apkUri == null) {
            Toast.makeText(context, "解析包出问题4", Toast.LENGTH_LONG).show();
            Log.e("解析包出问题", "4");
            return;
        }

        // Both branches build the same intent. Only the Android Q or later branch catches launch
        // exceptions, so there a missing handler leaves the activity open instead of crashing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            try {
                startActivity(intent);
                // finish runs only after startActivity returns normally, so a failed launch leaves
                // the activity in place.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 添加此标志以在新任务中启动Activity
            // 添加对目标应用的读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Route for type 1 below Android R. It copies the URI to a temporary APK, parses it and fills
     * the views. Both failure points use error toast 3 and return before apkUri is set.
     */
    private void loadApkInfo(Uri uri) {
        Log.e("installer", String.valueOf(uri));
        Uri apkFileUri = copyUriToTempApk(uri);
        if (apkFileUri == null) {
            Toast.makeText(context, "解析包出问题3", Toast.LENGTH_LONG).show();
            this.versionView.setText("解析包出问题");
            Log.e("解析包出问题", "3");
            return;
        }
        // The path is built the same way as in showPackageInfo, from the external-files root plus
        // the provider URI's path.
        String path = getExternalFilesDir("") + apkFileUri.getPath();

        PackageManager pm = getPackageManager();
        // flags = PackageManager.GET_PERMISSIONS 可以获取权限信息
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pkgInfo == null) {
            Toast.makeText(context, "解析包出问题3", Toast.LENGTH_LONG).show();
            this.versionView.setText("解析包出问题");
            Log.e("解析包出问题", "3");
            return;
        }
        ApplicationInfo appInfo = pkgInfo.applicationInfo;
        /**
         * getPackageArchiveInfo获取到的ApplicationInfo没有部分路径信息，所以需要手动指定
         */
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
        /**
         * 获取到app图标
         */
        Drawable icon = pm.getApplicationIcon(appInfo);
        //获取到应用名称
        String appName = pm.getApplicationLabel(appInfo).toString();

        appIconView.setImageDrawable(icon);
        appNameView.setText(appName);

        versionView.setText(getString(R.string.version)+ pkgInfo.versionName);
        apkUri = apkFileUri;
    }
    /**
     * Hides the loading indicator after the delay. It uses its own new Handler rather than the
     * field, so onDestroy's removeCallbacksAndMessages does not cancel these timers.
     */
    private void hideLoadingAfter(Long delayMillis) {
        // 创建一个Handler并传入主线程的Looper
        Handler handler = new Handler(Looper.getMainLooper());
        // 使用postDelayed方法延迟执行任务
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 在这里执行需要延迟执行的代码
                LoadingIndicator.hide();
            }
        }, delayMillis);
    }

    /**
     * Native methods backed by the library loaded in the static block below. Their results are
     * passed only as the first argument of CodeIdCrypto.decrypt in loadFeedAd.
     */
    public native String stringFromJNI(Context context);
    public native String stringFromJNIOppo(Context context);
    static {
        // Runs once when the class is initialized, so the native methods are bound before any
        // instance can call them.
        System.loadLibrary("native-lib");
    }
    /**
     * Decrypts the feed ad code ID, builds a one-ad slot and starts an asynchronous load whose
     * result arrives in feedAdListener. Any exception along the way hides the loading indicator
     * and abandons the ad.
     */
    private void loadFeedAd() {
        try {
            String codeIdsText;
            String codeIds;
            // The channel picks both the stored encrypted text and the native method whose result
            // is used to decrypt it.
            if ("oppo".equals(getChannel(this))) {
                codeIdsText=WallPaperPrefs.getInstance(this)
                        .getAdInformationFlowOppo();
                codeIds=CodeIdCrypto.decrypt(
                        stringFromJNIOppo(InstallerActivity.this), codeIdsText);
            } else {
                codeIdsText=WallPaperPrefs.getInstance(this)
                        .getAdInformationFlow();
                codeIds=CodeIdCrypto.decrypt(
                        stringFromJNI(InstallerActivity.this), codeIdsText);
            }
            Log.e("oppo", codeIdsText+"-"+codeIds);
            // The requested size is the full screen width by 340 dp converted to pixels. At a
            // density of 3.0, that is 1020 px tall.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeIds)
                    .setImageAcceptedSize(ViewUtils.getScreenWidth(this), ViewUtils.dpToPx(this, 340F)) // 期望模板渲染的view大小，单位 px。
                    .setAdCount(1)
                    .build();

            TTAdNative nativeAdNative = TTAdSdk.getAdManager().createAdNative(this);
            // The listeners must be created before loadFeedAd is called, because feedAdListener is
            // passed by value and would otherwise be null.
            initAdListeners();
            nativeAdNative.loadFeedAd(
                    adSlot,
                    feedAdListener);

        } catch (Exception e) {
            // Catches failures from preferences, decryption, slot building or the SDK call, so a
            // bad code ID only removes the ad.
            LoadingIndicator.hide();
        }



    }
    /**
     * Route for type 1 on Android R or later. File URIs go through the storage-tree search. Other
     * URIs are parsed as a path under the external-files root and then copied to the cache for
     * newApkUri. A URI that is null or has no scheme shows error toast 7.
     */
    private void handleUri(Uri uri) {
        if (uri != null && uri.getScheme() != null) {
            // The version check always holds when called from onCreate, so in practice the scheme
            // alone decides between the two branches.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pickedUri=uri;
                copyFromTree(treeUri,uri);
            } else {
                // The URI path is appended to the external-files root, so only URIs whose path
                // matches a file under that root will parse.
                String path = getExternalFilesDir("") + uri.getPath();
                PackageManager pm = getPackageManager();
                // flags = PackageManager.GET_PERMISSIONS 可以获取权限信息
                PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                if (pkgInfo == null) {
                    Toast.makeText(context, "解析包出问题8", Toast.LENGTH_LONG).show();
                    this.versionView.setText("解析包出问题");
                    Log.e("解析包出问题", "8");
                    return;
                }
                ApplicationInfo appInfo = pkgInfo.applicationInfo;
                /**
                 * getPackageArchiveInfo获取到的ApplicationInfo没有部分路径信息，所以需要手动指定
                 */
                appInfo.sourceDir = path;
                appInfo.publicSourceDir = path;
                /**
                 * 获取到app图标
                 */
                Drawable icon = pm.getApplicationIcon(appInfo);
                //获取到应用名称
                String appName = pm.getApplicationLabel(appInfo).toString();
                appIconView.setImageDrawable(icon);
                appNameView.setText(appName);
                versionView.setText(getString(R.string.version) + pkgInfo.versionName);
                // The cached copy is made from the incoming URI itself here, not from a temporary
                // file.
                DocumentFile apkDocument = DocumentFile.fromSingleUri(this, uri);
                if (apkDocument != null && apkDocument.exists()) {
                    newApkUri = copyDocumentToCache(uri);
                }
            }
        } else {
            Toast.makeText(context, "解析包出问题7", Toast.LENGTH_LONG).show();
            Log.e("解析包出问题", "7");
        }

    }
    /**
     * Parses a "yyyy-MM-dd" string as local midnight and reports whether the current time is after
     * it. This means the target day itself already counts as past from its first millisecond
     * onward.
     */
    private boolean isPastDate(String targetDate) {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date target = null;
        try {
            target = sdf.parse(targetDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Date.after compares millisecond values, so a moment exactly at midnight is not yet past.
        if (currentDate.after(target)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Displays the loaded feedAd in adFrame. Express ads render asynchronously and are attached in
     * expressRenderListener. Other ads are built into a view right away. Nothing happens without
     * an ad or a mediation manager.
     */
    private void renderFeedAd() {
        if (feedAd == null) {
            return;
        }
        MediationNativeManager mediationNativeManager = feedAd.getMediationManager();
        if (mediationNativeManager != null) {
            // isExpress decides who draws the ad: the SDK, through render and its callback, or the
            // app, through NativeAdViewFactory.
            if (mediationNativeManager.isExpress()) {
                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            } else {
                // The factory may return null, in which case the frame keeps whatever it held
                // before.
                View adView = NativeAdViewFactory.createAdView(feedAd, InstallerActivity.this, null, nativeAdListener);
                if (adView != null) {
                    ViewUtils.removeFromParent(adView);
                    adFrame.removeAllViews();
                    adFrame.addView(adView);
                }

            }
        }
    }


    /**
     * Handles the storage-tree pick returned with request code 1001. It searches the chosen
     * directory for the file named like pickedUri and runs the same copy, parse and cache steps as
     * copyFromTree, using error toast 5 on parse failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // This local variable hides the treeUri field, so the chosen tree is used only for
            // this search and is not stored.
            Uri treeUri = data.getData();
            DocumentFile pickedDir = null;
            if (treeUri != null) {
                pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                // 检查 pickedDir 是否为有效目录
                if (pickedDir != null && pickedDir.exists() && pickedDir.isDirectory()) {
                    // 查找指定文件
                    DocumentFile pickedFile = null;
                    for (DocumentFile documentFile : pickedDir.listFiles()) {
                        Log.e("DocumentFile",documentFile.getName());
                        // Unlike copyFromTree, this checks pickedUri for null, so with no pending
                        // file no entry can match and nothing is copied.
                        if (documentFile.isFile() && pickedUri != null &&
                                pickedUri.getLastPathSegment().equals(documentFile.getName())) {
                            pickedFile = documentFile;
                        }
                    }

                    if (pickedFile != null && pickedFile.exists() && pickedFile.canRead()) {
                        InputStream inputStream = null;
                        try {
                            inputStream = getContentResolver().openInputStream(pickedFile.getUri());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The temporary file name comes from pickedUri, not from the picked
                        // document, so both share the same last path segment.
                        File tempFile = createTempApkFile(pickedUri);
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(tempFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        byte[] buffer = new byte[8 * 1024];
                        int len = 0;
                        while (true) {
                            try {
                                if (!((len = inputStream.read(buffer)) > 0)) break;
                            } catch (IOException e) {
                                e.printStackTrace();
                                break;
                            }
                            try {
                                fileOutputStream.write(buffer, 0, len);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // From here on, the flow matches copyFromTree: a provider URI, a path
                        // under the external-files root, parsing, view updates and the cached
                        // copy.
                        Uri fileUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), tempFile);
                        // 使用解析后的文件URI进行后续操作
                        if (fileUri != null) {
                            String path = getExternalFilesDir("") + fileUri.getPath();
                            PackageManager pm = getPackageManager();
                            // flags = PackageManager.GET_PERMISSIONS 可以获取权限信息
                            PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                            if (pkgInfo == null) {
                                Toast.makeText(context, "解析包出问题5", Toast.LENGTH_LONG).show();
                                this.versionView.setText("解析包出问题");
                                Log.e("解析包出问题", "5");
                                return;
                            }
                            ApplicationInfo appInfo = pkgInfo.applicationInfo;
                            /**
                             * getPackageArchiveInfo获取到的ApplicationInfo没有部分路径信息，所以需要手动指定
                             */
                            appInfo.sourceDir = path;
                            appInfo.publicSourceDir = path;
                            /**
                             * 获取到app图标
                             */
                            Drawable icon = pm.getApplicationIcon(appInfo);
                            //获取到应用名称
                            String appName = pm.getApplicationLabel(appInfo).toString();

                            appIconView.setImageDrawable(icon);
                            appNameView.setText(appName);

                            versionView.setText(getString(R.string.version) + pkgInfo.versionName);
                            DocumentFile apkDocument = DocumentFile.fromSingleUri(this, fileUri);
                            if (apkDocument != null && apkDocument.exists()) {
                                // newApkUri is set only when the provider URI resolves to an
                                // existing document. That value is what onClick installs.
                                newApkUri = copyDocumentToCache(fileUri);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The button installs newApkUri on the Android R or later type 1 route. Otherwise it opens
     * apkUri in a viewer, and does nothing when apkUri is null.
     */
    @Override
    public void onClick(View view) {
        // Other combinations, including type 1 below Android R, fall to the viewer branch, which
        // is why loadApkInfo fills apkUri rather than newApkUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && type==1) {

            if (newApkUri == null) {
                Toast.makeText(context, "解析包出问题6", Toast.LENGTH_LONG).show();
                Log.e("解析包出问题", "6");
                return;
            }
            installApk(newApkUri);
        } else {
            if (apkUri != null) {
                viewApk(apkUri);
            }
        }

    }

    /**
     * Binds the views, clears old temporary copies, resets the daily click count when stale,
     * schedules the ad flow and then dispatches the incoming URI to a parsing route. With no data
     * URI, the activity finishes at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer);

        context = this;
        Log.e("qwer", "onCreate");
        // Clearing the folder before any copy is made keeps copies from earlier launches from
        // piling up. Copies made by this launch are created after this call.
        TempFileCleaner.clean(getExternalFilesDir("share_apk.apk"));
        settings = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Membership and first-install flags must be read before the ad branches below, which
        // depend on them.
        configEnabled=WallPaperPrefs.getInstance(context).isMemberShip();
        isFirstInstall=WallPaperPrefs.getInstance(context).isFirstInstall();
        handler = new Handler(Looper.getMainLooper());
        appIconView = findViewById(R.id.iv_app_icon);
        appNameView = findViewById(R.id.tv_app_name);
        versionView = findViewById(R.id.tv_app_version);
        downloadButton = findViewById(R.id.bt_down);
        downloadButton.setOnClickListener(this);
        adFrame = findViewById(R.id.ad_frame);
        // 重置点击次数
        dailyAdCount = ClickStore.getInstance(this).getClickCount();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. A stored time more than one day old resets the
        // count to 0 in memory and in ClickStore.
        if ((System.currentTimeMillis() - ClickStore.getInstance(this).getSystemTime()) > 24 * 60 * 60 * 1000) {
            dailyAdCount = 0;
            ClickStore.getInstance(this).setClickCount(0);
        }
        // 记录当前时间
        long currentTime = System.currentTimeMillis();
        Intent intent = getIntent();
        Uri uri = intent.getData();

        try{
            // If parsing the tree URI throws, for example when the extra is absent, the remaining
            // extras are not read and type keeps its default of 0.
            treeUri = Uri.parse(intent.getStringExtra("treeUri"));
            type = intent.getIntExtra("type", 0);
            String typeName = intent.getStringExtra("typeName");
        }catch (Exception e){
        }

        // The indicator is shown only for non-members, because members never load an ad that would
        // later hide it.
        if (!configEnabled){
            LoadingIndicator.show(this, "");
        }
        // On first install, the ad SDK must be initialized before loading. The 3-second timer
        // hides the indicator even when a channel gate blocks the load.
        if (isFirstInstall) {
            hideLoadingAfter(3000L);

            TTAdManagerHolder.init(context, new TTAdManagerHolder.InitCallback() {
                @Override
                public void onSuccess() {
                    // For one channel, ads are loaded only after a fixed cutoff date. Before that,
                    // this callback does nothing, and the 3-second timer hides the indicator.
                    if (getChannel(InstallerActivity.this)!=null && getChannel(InstallerActivity.this).equals("vivo")) {
                        if (isPastDate("2026-04-24")) {
                            // 显示广告
                            if (!configEnabled) {
                                loadFeedAd();
                            } else {
                                LoadingIndicator.hide();
                            }
                        }
                    } else {
                        if (!configEnabled) {
                            loadFeedAd();
                        } else {
                            LoadingIndicator.hide();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LoadingIndicator.hide();
                }
            });
        } else if (type == 1) {

            // With type 1, the ad is requested immediately, without SDK initialization. Every
            // branch that skips loading hides the indicator itself.
            if (getChannel(this)!=null && getChannel(this).equals("vivo")) {
                if (isPastDate("2026-04-24")) {
                    // 显示广告
                    if (!configEnabled) {
                        loadFeedAd();
                    } else {
                        LoadingIndicator.hide();
                    }
                } else {
                    LoadingIndicator.hide();
                }
            }else {
                if (!configEnabled) {
                    loadFeedAd();
                } else {
                    LoadingIndicator.hide();
                }
            }
        } else {
            // Other types defer the same gated load by 500 ms on the field handler, so onDestroy
            // can still cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getChannel(InstallerActivity.this)!=null && getChannel(InstallerActivity.this).equals("vivo")) {
                        if (isPastDate("2026-04-24")) {
                            // 显示广告
                            if (!configEnabled) {
                                loadFeedAd();
                            } else {
                                LoadingIndicator.hide();
                            }
                        } else {
                            LoadingIndicator.hide();
                        }
                    }else {
                        if (!configEnabled) {
                            loadFeedAd();
                        } else {
                            LoadingIndicator.hide();
                        }
                    }
                }
            }, 500);
        }

        // Type 1 picks handleUri or loadApkInfo by Android version. Every other type goes through
        // showPackageInfo, which handles only content URIs.
        if (uri != null) {
            if (type == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleUri(uri);
                } else {
                    loadApkInfo(uri);
                }
            } else {
                String filePath = uri.getPath();
                Log.e("detailDocumentByUri", filePath);
                showPackageInfo(uri);
            }

        } else {
            // Without a data URI there is nothing to show, so the activity closes.
            finish();
        }
    }

    /**
     * Releases the ad, hides the indicator and drops pending field-handler work, so a delayed
     * loadFeedAd cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (feedAd !=null) {
            feedAd.destroy();
        }
        LoadingIndicator.hide();
        // This clears only the field handler's queue. Timers from hideLoadingAfter use separate
        // handlers and still fire.
        handler.removeCallbacksAndMessages(null);
        Log.e("qwer", "onDestroy");

    }

    /**
     * A reused instance always re-parses with showPackageInfo, whatever the new intent's type, and
     * keeps the earlier type and treeUri values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("qwer", "onNewIntent");
        Uri uri = intent.getData();
        if (uri != null) {
            String filePath = uri.getPath();
        }
        if (uri != null) {
            // Only content URIs update the views here. A URI with another scheme leaves the
            // previous APK's information on screen.
            showPackageInfo(uri);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("qwer", "onResume");
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e("qwer", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
