/*
 * Sets up process-wide state at startup. attachBaseContext runs first: it applies the locale and,
 * after a launch that is not the first install, runs a reflection workaround for certain device
 * models. onCreate then records the main-thread handles, sets a TLS socket factory, picks night
 * mode, installs a crash handler that reopens the app in DebugActivity, builds the shared
 * OkHttpClient, and registers a receiver that opens one-key login. Ad and analytics SDKs start
 * only when prefs report this is not the first install. The static getters return null until
 * onCreate has assigned their fields, and the instance also holds a few session strings for other
 * screens.
 */
package com.dornera.universaltoolbox.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dornera.universaltoolbox.DebugActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.activity.login.OneKeyLoginActivity;
import com.dornera.universaltoolbox.config.TTAdManagerHolder;
import com.dornera.universaltoolbox.others.utils.AppInitHelper;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import hooks.ApplicationHooks;

import app.network.TokenInterceptor;
import app.network.Marker;
import network.SslHelper;

import store.StartupTasks;
import app.store.WallPaperPrefs;
import app.store.LocaleUtils;

import battery.AdConfig;

import util.DarkModeUtils;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Application extends MultiDexApplication {
    /**
     * These main-thread handles stay 0 or null until onCreate fills them in.
     */
    private static int mMainThreadId;
    private static Thread mMainThread;
    private static Looper mMainThreadLooper;
    private static Handler mMainThreadHandler;
    /**
     * Set first thing in onCreate; initOkHttp reads it, so it must be assigned before that call.
     */
    private static Application context;
    private Activity currentActivity;
    /**
     * Seconds used for the connect, read and write timeouts, and as the basis of the ping
     * interval.
     */
    private static final int TIME_OUT = 30;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private static Application instance;

    public static Context mContext;
    public static OkHttpClient mOkHttpClient;
    private boolean isFirstInstall;
    /**
     * Assigned only at the end of onCreate, so getInstance returns null to code that runs during
     * the startup steps before it.
     */
    private static Application mInstance;
    public static final boolean isDebug = false;
    public Marker listener = new Marker() {
    };

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Looper getMainThreadLooper() {
        return mMainThreadLooper;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * Prints the throwable's trace, then each cause's in turn until getCause returns null, and
     * returns the joined text; the crash handler sends it to DebugActivity.
     */
    private String getStackTrace(Throwable throwable) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }
        String stacktraceAsString = result.toString();
        printWriter.close();
        return stacktraceAsString;
    }

    /**
     * These start empty rather than null, so the getters return null only if a setter stored null.
     */
    private String username = "";
    private String roomId = "";
    private String otherUserId = "";
    /**
     * NEW_TASK is needed because a receiver's context is not an Activity, and starting an Activity
     * from a non-Activity context requires it.
     */
    private BroadcastReceiver oneKeyLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 跳转到相应的一键登录界面
            Intent oneKeyLoginIntent = new Intent(context, OneKeyLoginActivity.class);
            oneKeyLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(oneKeyLoginIntent);
        }
    };

    public static synchronized Application getInstance() {
        return mInstance;
    }

    /**
     * super must run first so the base context is attached before prefs are read through it.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleUtils.applyLocale(base);

        MultiDex.install(this);
        isFirstInstall = WallPaperPrefs.getInstance(base).isFirstInstall();
        // The device workaround runs only on launches after the first install.
        if (!isFirstInstall) {
            fixOppoAssetManager();
        }
    }

    public void displayInterstitialAds(Activity activity, Intent intent, boolean isFinish) {
        if (AdConfig.getUseTime() == 1 && AdConfig.getShowAds() == 1) {
            doNext(activity, intent, isFinish);
        } else {
            doNext(activity, intent, isFinish);
        }
    }

    /**
     * Starts the intent before finishing, so the next screen is launched from a live activity; a
     * null intent with isFinish true just closes the activity.
     */
    private void doNext(Activity activity, Intent intent, boolean isFinish) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * On matching models, finds the FinalizerWatchdogDaemon singleton by reflection and calls the
     * stop method declared on its superclass. Any failure, such as a missing class or field, is
     * printed and otherwise ignored.
     */
    private void fixOppoAssetManager() {
        //修复OPPO R9手机兼容性问题
        String model = getSystemModel();
        if (!TextUtils.isEmpty(model)) {
            // These are substring checks, so any model name that contains one of the entries, such
            // as a suffixed variant, also matches.
            if (model.contains("OPPO R9") || model.contains("OPPO A5") || model.contains("OPPO A59s") || model.contains("OPPO A33")) {
                try {
                    Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                    Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);

                    Field field = clazz.getDeclaredField("INSTANCE");
                    field.setAccessible(true);

                    Object object = field.get(null);
                    method.invoke(object);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Installs a new TLS context as the default HttpsURLConnection socket factory; if any step
     * throws, the previous default is left in place.
     */
    public static void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers keep the platform's certificate validation
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    public static Application getContext() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // onCreate runs on the main thread, so the no-argument Handler binds to the main looper,
        // and the thread and tid recorded here are the main ones.
        mMainThreadHandler = new Handler();
        mMainThread = Thread.currentThread();
        mMainThreadId = android.os.Process.myTid();
        mMainThreadLooper = getMainLooper();
        handleSSLHandshake();
        //判断当前是否为黑暗模式
        if (DarkModeUtils.getInstance().isDarkMode(getApplicationContext())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The previous default handler is saved before it is replaced below.
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        // On any uncaught exception, this puts the joined stack trace in the error extra and sets
        // an alarm for DebugActivity, then kills the process. The alarm's trigger time is 1000 ms
        // after boot, which has already passed, so it fires at once and DebugActivity opens in a
        // fresh process.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error", getStackTrace(throwable));
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
            // FLAG_ONE_SHOT lets this intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
            //把原来的杀了
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(2);
            //handle exception
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        StartupTasks.run();

        mContext = getApplicationContext();
        // This must come after context is assigned above, since initOkHttp uses it for the cache
        // directory and the interceptor.
        initOkHttp();
        ApplicationHooks.install(this);
        AppInitHelper.getInstance().init(this);
        // 注册一键登录的广播接收器
        IntentFilter filter = new IntentFilter("com.example.ACTION_ONE_KEY_LOGIN");
        registerReceiver(oneKeyLoginReceiver, filter);
        // The flag is read again here, and setCoolStart(true) is written on every process start.
        isFirstInstall = WallPaperPrefs.getInstance(this).isFirstInstall();
        WallPaperPrefs.getInstance(this).setCoolStart(true);
        // On a first install, ad and analytics initialisation is skipped for this process.
        if (!isFirstInstall) {
            //初始化穿山甲
            TTAdManagerHolder.init(this);
            //初始化友盟
            UMConfigure.init(this, getString(R.string.umeng_key), getChannelName(this), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            //统计应用异常崩溃情况,在设备不支持的情况下，即使参数为true，也不会收集应用的崩溃信息
            MobclickAgent.setCatchUncaughtExceptions(true);
        }

        mInstance = this;

    }

    public String getChannelName(Context ctx) {
        return AnalyticsConfig.getChannel(ctx);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale is reapplied before the framework passes on the new configuration.
        LocaleUtils.refreshLocale(this);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the shared client. TIME_OUT * 2 / 3 is 60 / 3 = 20 seconds of ping interval under
     * integer math. The cache is 10 * 1024 * 1024 = 10485760 bytes in the external cache
     * directory, and there is no cache when that directory is null. Each hostname check is passed
     * to HttpsURLConnection's default verifier, and the socket factory and trust manager both come
     * from SslHelper.
     */
    private void initOkHttp() {
        // 缓存路径
        File externalCacheDir = context.getExternalCacheDir();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //连接超时
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                //读写超时
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                //长连接
                .pingInterval(TIME_OUT * 2 / 3, TimeUnit.SECONDS)
                .cache(externalCacheDir == null ? null : new Cache(externalCacheDir.getAbsoluteFile(), 10 * 1024 * 1024))
                .followRedirects(true)
                .addInterceptor(new TokenInterceptor(context))
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(SslHelper.getSocketFactory(), SslHelper.getTrustManager());

        mOkHttpClient = builder.build();
    }

    /**
     * These are plain accessors for the session strings; nothing in this class reads them itself.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

}
