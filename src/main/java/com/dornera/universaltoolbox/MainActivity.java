/*
 * Hosts the app's main screen: a four-page pager of fragments switched by four bottom-bar cards, a
 * top bar with search and settings, and a badge counting newly listed apps. onCreate builds the
 * fragment list, restores the saved launch page and colors, wires the click handlers, loads the
 * app ids seen on the last visit and then asks the server for the current list. On first install
 * it shows the privacy dialog, and it registers a receiver that closes the screen when the home or
 * recent-apps key is pressed. onResume reapplies the background image or color and, when
 * DisplayTimeUtils allows a display and the user is not a member, loads or shows a full-screen
 * video ad. The sets mNewAppID, nowAppId and result carry the new-app comparison from the network
 * callback to the click handler.
 */
package com.dornera.universaltoolbox;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.pellalix.prd.sms.auth.Tokens;
import com.permission.kit.PermissionKit;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.activity.OtherNewAppActivity;
import com.dornera.universaltoolbox.adapter.MainPagerAdapter;
import com.dornera.universaltoolbox.base.BaseActivity;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.NewAppBean;
import com.dornera.universaltoolbox.fragment.Home11Fragment;
import com.dornera.universaltoolbox.fragment.Home2Fragment;
import com.dornera.universaltoolbox.fragment.Home33Fragment;
import com.dornera.universaltoolbox.fragment.MyCenterFragment;
import com.dornera.universaltoolbox.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import toast.ToastUtils;

import api.user.UserApi;

import app.mvp.base.WeakHolder;

import app.network.ResultCallback;

import app.store.WallPaperPrefs;

import app.battery.PrivacyPolicyDialog;

import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.DisplayTimeUtils;

/**
 * Implements View.OnClickListener only for the new-app entry, and
 * MyCenterFragment.OnDataChangeListener so that changes made in the my-center page reach
 * Home2Fragment.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MyCenterFragment.OnDataChangeListener {

    /**
     * The four bottom-bar tabs; card1 to card4 select pager pages 0 to 3 in the same order as
     * fragmentList.
     */
    @BindView(R.id.card1)
    public MaterialCardView card1;
    @BindView(R.id.card2)
    public MaterialCardView card2;
    @BindView(R.id.card3)
    public MaterialCardView card3;
    @BindView(R.id.card4)
    public MaterialCardView card4;

    @BindView(R.id.menu)
    public AppCompatImageView menu;
    @BindView(R.id.setting)
    public AppCompatImageView setting;

    /**
     * Icon and label pairs for each tab; selecting a tab sets its icon resource and turns its
     * label white.
     */
    @BindView(R.id.iv_home)
    public AppCompatImageView ivHome;
    @BindView(R.id.tv_home)
    public AppCompatTextView tvHome;
    @BindView(R.id.iv_gong_neng)
    public AppCompatImageView ivGongNeng;
    @BindView(R.id.tv_gong_neng)
    public AppCompatTextView tvGongNeng;
    @BindView(R.id.iv_like)
    public AppCompatImageView ivLike;
    @BindView(R.id.tv_like)
    public AppCompatTextView tvLike;
    @BindView(R.id.iv_my_center)
    public AppCompatImageView ivMyCenter;
    @BindView(R.id.tv_my_center)
    public AppCompatTextView tvMyCenter;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.top_layout)
    public LinearLayoutCompat topLayout;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.ll_bottom)
    public LinearLayoutCompat llBottom;
    @BindView(R.id.search)
    public MaterialCardView search;
    @BindView(R.id.re_new_app)
    public RelativeLayout reNewApp;
    /**
     * Indicator views under the tabs; each selection path makes exactly one of the four visible to
     * mark the current page.
     */
    @BindView(R.id.tv_horizontal_home)
    public TextView tvHorizontalHome;
    @BindView(R.id.tv_horizontal_gong_neng)
    public TextView tvHorizontalGongNeng;
    @BindView(R.id.tv_horizontal_like)
    public TextView tvHorizontalLike;
    @BindView(R.id.tv_horizontal_my_center)
    public TextView tvHorizontalMyCenter;
    /**
     * Fragments are kept in fields as well as in fragmentList so that onDataChanged can reach
     * home2Fragment directly.
     */
    private Home2Fragment home2Fragment;
    private MyCenterFragment myCenterFragment;
    private Home11Fragment home11Fragment;

    private Home33Fragment home33Fragment;
    private Context mContext;
    private PrivacyPolicyDialog privacyPolicyDialog;
    private boolean isFirstInstall;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long firstBackPressTime = 0;
    private static final long DOUBLE_BACK_PRESS_INTERVAL = 2000;
    private long lastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 300;
    /**
     * Latest app list from the server, handed to OtherNewAppActivity as a parcelable list extra
     * when the new-app entry is clicked.
     */
    private List<NewAppBean.NewAppBeanData> mList;
    /**
     * List order fixes page indices: 0 Home11Fragment, 1 Home2Fragment, 2 Home33Fragment, 3
     * MyCenterFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Three preference files read by onCreate and onResume for the saved launch page, background
     * image and background color string.
     */
    private SharedPreferences launchPagePrefs;
    private SharedPreferences backgroundImagePrefs;
    private SharedPreferences backgroundColorPrefs;
    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is sent for several reasons, so the "reason" extra is checked to
     * react only to the home and recent-apps keys.
     */
    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                    // Home 键或多任务键被按下
                    // 检查当前是否为最顶层 Activity，如果是则关闭
                    if (isTopActivity()) {
                        finish();
                    }
                }
            }
        }
    };
    /**
     * Used as the code id of the ad slot built in loadInterstitialFullAd.
     */
    public String mMediaId;
    /**
     * Found with findViewById in onCreate rather than bound, and must be set before getNewApp's
     * callback writes to it.
     */
    private TextView tvNewAppCount;
    /**
     * App ids already seen, read from WallPaperPrefs in initData and replaced with nowAppId when
     * the user opens the new-app list.
     */
    private Set<String> mNewAppID=new HashSet<>();
    /**
     * Ids from the server response, added to on each successful getNewApp call.
     */
    private Set<String> nowAppId = new HashSet<>();
    /**
     * Ids in nowAppId but not in mNewAppID; its size is the badge count and decides whether the
     * click opens the list.
     */
    private Set<String> result = new HashSet<>();

    /*增加接受新应用*/
    private void getNewApp() {
        // Only onSuccess changes state; on failure or a business error the badge keeps whatever
        // visibility it had.
        UserApi.getNewApplications(mContext,new ResultCallback<BaseBean<NewAppBean>>() {
            @Override
            public void onFailure(@Nullable String msg) {

            }

            @Override
            public void onBusinessError(@NonNull BaseBean bean) {
                bean.getMessage();
            }

            @Nullable
            @Override
            public Tokens onSuccess(@NonNull BaseBean<NewAppBean> bean) {
                // A response with no data leaves mList, result and the badge untouched.
                if (null != bean.getData()) {
                    mList = bean.getData().getList();
                    //移除数据
                    if (result!=null){
                        result.clear();
                    }
                    //把新获取到的应用id添加进去
                    for (int i = 0; i < mList.size(); i++) {
                        nowAppId.add(String.valueOf(mList.get(i).getId()));
                    }
                    //获取新的应用id与旧应用id不同的应用
                    result = new HashSet<>(nowAppId);
                    if (mNewAppID!=null) {
                        result.removeAll(mNewAppID);
                    }
                    // INVISIBLE rather than GONE keeps the badge's space in the layout when there
                    // is nothing new.
                    if (result.size() > 0) {
                        tvNewAppCount.setVisibility(View.VISIBLE);
                        tvNewAppCount.setText(String.valueOf(result.size()));
                    } else {
                        tvNewAppCount.setVisibility(View.INVISIBLE);
                    }
                }
                return null;
            }
        });
    }
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mNewAppID = WallPaperPrefs.getInstance(this).getNewAppIds();
        getNewApp();
    }

    @Override
    public String getChannelName(Context context) {
        // Returns the analytics channel name configured for the given context.
        return AnalyticsConfig.getChannel(context);
    }

    @Override
    public WeakHolder createPresenter() {
        return null;
    }
    private void initListeners() {
        // Both listeners are rebuilt each time loadInterstitialFullAd runs, so the latest
        // instances are the ones passed to the SDK and to the ad.
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("TMe_Demo","InterstitialFull onError code = "+code+" msg = "+message);
            }
            @Override
            public void onFullScreenVideoCached() {
                Log.d("TMe_Demo","InterstitialFull onFullScreenVideoCached");
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("TMe_Demo","InterstitialFull onFullScreenVideoLoaded");
                // The ad is stored before showInterstitialFullAd runs because that method reads
                // only the field.
                mTTFullScreenVideoAd = ad;
                //在获取到广告后展示
                showInterstitialFullAd();
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("TMe_Demo","InterstitialFull onFullScreenVideoCached");
                // This cached callback stores the ad without showing it; a later onResume finds
                // the field set and shows it.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdVideoBarClick() {
                Log.d("TMe_Demo","InterstitialFull onAdVideoBarClick");
            }
            @Override
            public void onAdClose() {
                Log.d("TMe_Demo","InterstitialFull onAdClose");
            }
            @Override
            public void onAdShow() {
                Log.d("TMe_Demo","InterstitialFull onAdShow");
            }
            @Override
            public void onVideoComplete() {
                Log.d("TMe_Demo","InterstitialFull onVideoComplete");
            }
            @Override
            public void onSkippedVideo() {
                Log.d("TMe_Demo","InterstitialFull onSkippedVideo");
            }
        };

    }
    private void loadInterstitialFullAd() {
        // Builds a vertical ad slot for mMediaId and a loader bound to this activity, then starts
        // the load; the result comes back through mFullScreenVideoListener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //请求广告
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNativeFull = ttAdManager.createAdNative(this);
        // Must run before the load call so the listener passed to the SDK is not null.
        initListeners();
        mTTAdNativeFull.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    /**
     * 展示全屏视频插屏广告
     */
    private void showInterstitialFullAd(){
        // With no loaded ad there is nothing to show, so the call only logs and returns.
        if (mTTFullScreenVideoAd == null){
            Log.d("TMe_Demo","请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing so the ad's show, click, skip and
        // close events are logged.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(MainActivity.this);
    }
    private void initOnClick() {
        // Only reNewApp routes to onClick(View); the tabs, search and settings use their own
        // listeners.
        reNewApp.setOnClickListener(this);
    }

    /**
     * Pager callback for a newly selected page; applies that tab's icon, white label and
     * indicator, and hides topLayout only on page 3. A position outside 0 to 3 changes nothing.
     */
    private void showPageSelected(int position) {
        switch (position) {
            case 0:
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                ivHome.setImageResource(R.drawable.ic_home);
                tvHome.setTextColor(Color.parseColor("#FFFFFF"));
                tvHorizontalHome.setVisibility(View.VISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
            case 1:
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                ivGongNeng.setImageResource(R.drawable.ic_tool);
                tvGongNeng.setTextColor(Color.parseColor("#FFFFFF"));
                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.VISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
            case 2:
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                ivLike.setImageResource(R.drawable.ic_star);
                tvLike.setTextColor(Color.parseColor("#FFFFFF"));
                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.VISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
            case 3:
                topLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(3);
                ivMyCenter.setImageResource(R.drawable.ic_me);
                tvMyCenter.setTextColor(Color.parseColor("#FFFFFF"));
                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the annotated views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
        mContext = this;
        // Set before initData runs so the network callback has a view to update.
        tvNewAppCount=findViewById(R.id.tv_new_app_count);
        home2Fragment = new Home2Fragment();
        myCenterFragment = new MyCenterFragment();
        home11Fragment = new Home11Fragment();
        home33Fragment = new Home33Fragment();
        fragmentList.add(home11Fragment);
        fragmentList.add(home2Fragment);
        fragmentList.add(home33Fragment);
        fragmentList.add(myCenterFragment);
        // Lets MyCenterFragment call onDataChanged on this activity.
        myCenterFragment.setOnDataChangeListener(this);
        launchPagePrefs = getSharedPreferences("启动页", Context.MODE_PRIVATE);
        backgroundImagePrefs = getSharedPreferences("背景图", Context.MODE_PRIVATE);
        backgroundColorPrefs = getSharedPreferences("背景色", Context.MODE_PRIVATE);
        // The saved color string falls back to the background_color resource; Color.parseColor
        // throws if the saved string is not a valid color.
        llBottom.setBackgroundColor(Color.parseColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))));
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))).navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        viewPager.setAdapter(new MainPagerAdapter(getApplicationContext(), getSupportFragmentManager(), fragmentList));
        // A limit of 4 covers all other pages of the four, so every fragment stays alive when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setScrollable(true);
        // The restored page is set before the page listener is attached, so showPageSelected does
        // not run for it and the switch below styles the tab instead.
        viewPager.setCurrentItem(launchPagePrefs.getInt("启动页", 0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles saved pages 0 to 2 the same way showPageSelected does; topLayout keeps its layout
        // default here.
        int position = launchPagePrefs.getInt("启动页", 0);
        switch (position) {

            case 0:
                ivHome.setImageResource(R.drawable.ic_home);
                tvHome.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.VISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivGongNeng.setImageResource(R.drawable.ic_tool);
                tvGongNeng.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.VISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivLike.setImageResource(R.drawable.ic_star);
                tvLike.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.VISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
                break;
        }
        // Each card handler repeats showPageSelected's body for its page; when the page actually
        // changes, setCurrentItem also fires onPageSelected, which applies the same styling.
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                ivHome.setImageResource(R.drawable.ic_home);
                tvHome.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.VISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
            }
        });
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                ivGongNeng.setImageResource(R.drawable.ic_tool);
                tvGongNeng.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.VISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                ivLike.setImageResource(R.drawable.ic_star);
                tvLike.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.VISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.INVISIBLE);
            }
        });
        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(3);
                ivMyCenter.setImageResource(R.drawable.ic_me);
                tvMyCenter.setTextColor(Color.parseColor("#FFFFFF"));

                tvHorizontalHome.setVisibility(View.INVISIBLE);
                tvHorizontalGongNeng.setVisibility(View.INVISIBLE);
                tvHorizontalLike.setVisibility(View.INVISIBLE);
                tvHorizontalMyCenter.setVisibility(View.VISIBLE);
            }
        });

        // Fully transparent card backgrounds let the bottom bar's color show through.
        card1.setBackgroundColor(Color.parseColor("#00000000"));
        card2.setBackgroundColor(Color.parseColor("#00000000"));
        card3.setBackgroundColor(Color.parseColor("#00000000"));
        card4.setBackgroundColor(Color.parseColor("#00000000"));
        search.setOnClickListener(view ->{
            startActivity(new Intent(this, SearchActivity.class));
        });
        menu.setOnClickListener(view -> {

        });
        setting.setOnClickListener(view ->{
            startActivity(new Intent(this, SettingActivity.class));
        });
        // Stored ids are loaded and the server request started before the new-app click handler is
        // wired.
        initData();
        initOnClick();
        // The first-install flag stays true until the user agrees in the privacy dialog, so the
        // dialog returns on each launch until then.
        isFirstInstall = WallPaperPrefs.getInstance(this).isFirstInstall();
        if (isFirstInstall) {
            showPrivacyPolicyDialog();
        }
        // Called again in onStop, so DisplayTimeUtils receives the time on entering and on leaving
        // this screen.
        DisplayTimeUtils.recordFirstEnterTime(mContext);
        // 注册 Home 按键广播接收器
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy; the two calls must stay paired over the
        // activity's life.
        registerReceiver(homeReceiver, filter);
        // 输出应用签名
        try {
            // Logs the app's first signing certificate as a hex string; a missing package name is
            // only printed as a stack trace.
            Log.i("test","hashCode : " + getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /*首次启动弹出隐私政策：同意后清除首次安装标记，之后启动时才初始化广告与统计；不同意则退出*/
    private void showPrivacyPolicyDialog() {
        // The positive button only clears the first-install flag and the negative button finishes
        // the activity; the link opens PrivacyActivity.
        privacyPolicyDialog = new PrivacyPolicyDialog(this).build()
                .setTitle(getString(R.string.privacy_policy))
                .appendLink(getString(R.string.隐私授权说明), view -> startActivity(new Intent(this, PrivacyActivity.class)))
                .setNegativeButton(getString(R.string.不同意), view -> finish())
                .setPositiveButton(getString(R.string.同意), view -> WallPaperPrefs.getInstance(this).setFirstInstall(false))
                .setCancelable(false);
        privacyPolicyDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //增加一键应用
            case  R.id.re_new_app:
                // The badge is hidden on every click, whether or not there is anything new to
                // open.
                tvNewAppCount.setVisibility(View.INVISIBLE);
                if (result.size()<=0){
                    ToastUtils.show("暂无推荐软件,敬请期待!");
                }else {
                    // Saving nowAppId makes these ids the baseline: with the same server list on
                    // the next launch, result is empty and no badge appears.
                    WallPaperPrefs.getInstance(this).setNewAppIds(nowAppId);
                    Intent intent = new Intent();
                    // The cast needs mList to be an ArrayList of Parcelable items, or it throws
                    // ClassCastException.
                    intent.putParcelableArrayListExtra("mList", (ArrayList<? extends Parcelable>) mList);
                    intent.setClass(MainActivity.this, OtherNewAppActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DisplayTimeUtils.recordFirstEnterTime(mContext);
    }


    @Override
    public void onResume() {
        super.onResume();
        // 查找文件夹中是否存在指定名称的文件
        try {
            // The background image is looked up as a hidden png in a folder named after the app
            // under external storage.
            boolean fileExists = FileUtils.fileExists(FileUtils.getExternalStoragePath()+"/"+mContext.getResources().getString(R.string.app_name) + "/" + ".背景图"+".png");

            if (fileExists) {
                // 文件存在
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))).navigationBarColor(R.color.backgroundColor)
                        .autoDarkModeEnable(true)
                        .init();
                // topLayout gets a rounded background in the saved color, with only the last two
                // radius arguments non-zero.
                CommonUtils.setRoundBackground(this,topLayout,Color.parseColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))),0,0,0,4,4);
                // The image is decoded with 1024 by 1024 as the size bounds passed to
                // decodeSampledBitmap before being set as the root background.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(FileUtils.decodeSampledBitmap(FileUtils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.app_name) + "/" + ".背景图"+".png",1024,1024));
                root.setBackground(bitmapDrawable);
            }
            else{
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))).navigationBarColor(R.color.backgroundColor)
                        .autoDarkModeEnable(true)
                        .init();
                CommonUtils.setRoundBackground(this,topLayout,Color.parseColor(backgroundColorPrefs.getString("背景色", getResources().getString(R.string.background_color))),0,0,0,4,4);
                // Without the image file, the root falls back to the itemBackColor resource.
                root.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
            }
            // Reapplied on each resume so a color changed in settings shows when the user comes
            // back.
            llBottom.setBackgroundColor(Color.parseColor(backgroundColorPrefs.getString("背景色",getResources().getString(R.string.background_color))));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        getPackageName();
        "com.dornera.universaltoolbox".equals(getPackageName());
        Log.e("main2", "onResume");
        // DisplayTimeUtils decides whether an ad may be shown now; members return early and never
        // load or show one.
        if (DisplayTimeUtils.checkAndRecordDisplay(this)) {
            boolean isMember = WallPaperPrefs.getInstance(mContext).isMemberShip();
            if (isMember) {
                return;
            }
            // With no ad yet the load is started and its callback shows it; with an ad already
            // stored it is shown directly.
            if (mTTFullScreenVideoAd == null) {
                Log.e("main2","loadInterstitialFullAd");
                loadInterstitialFullAd();
            } else {
                showInterstitialFullAd();
            }
        }
    }

    private boolean isTopActivity() {
        // Returns true only when the first running task's top activity has this class's name; a
        // null manager or empty task list gives false.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
        if (runningTasks == null || runningTasks.isEmpty()) {
            return false;
        }
        ComponentName cn = runningTasks.get(0).topActivity;
        return cn != null && cn.getClassName().equals(getClass().getName());
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms is
        // 1500 under 2000 and exits; a press at 12500 ms instead shows the toast again and stores
        // 12500.
        long currentTime = System.currentTimeMillis();
        if (currentTime - firstBackPressTime < DOUBLE_BACK_PRESS_INTERVAL) {
            // 在有效时间内再次按下返回键，退出应用
            super.onBackPressed();
        } else {
            // 第一次按下返回键，提示再按一次退出
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            firstBackPressTime = currentTime;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; the ad's mediation manager is destroyed only
        // when an ad was loaded and has one.
        unregisterReceiver(homeReceiver);
        if (null != mTTFullScreenVideoAd && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public void onDataChanged() {
        if (home2Fragment != null) {
            home2Fragment.updateData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Example: permissions [A, B] with results [GRANTED, DENIED] give a denied list of [B].
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        // 把未授予的权限交给权限工具处理
        PermissionKit.getInstance().onRequestPermissionsResult(requestCode, permissions, deniedPermissions);
    }


}
