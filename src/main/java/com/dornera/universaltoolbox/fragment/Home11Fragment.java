/*
 * Runs the home screen, which has three sections: recently used tools, a personal goal stored in
 * SharedPreferences, and website bookmarks stored as a JSON array in a second preferences file.
 * onCreateView inflates the layout once and keeps it in mView, so initData wires every section
 * only once per fragment instance, and onResume rereads the recent tools. Bookmarks go from
 * preferences through Gson into listmap and are shown by the inner WebsiteAdapter; each add or
 * delete writes listmap back and rebuilds the adapter from the reparsed JSON. Encrypted bookmarks
 * can be opened through a pattern check whose result comes back in onActivityResult. The goal and
 * bookmark dialogs each embed a feed ad loaded through loadFeedAd, initListeners and showFeedAd.
 */
package com.dornera.universaltoolbox.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.BrowserActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.activity.settings.PatternCheckingActivity;
import com.dornera.universaltoolbox.activity.settings.PatternLockerActivity;
import com.dornera.universaltoolbox.adapter.RecentUsedRecyclerViewAdapter;
import com.dornera.universaltoolbox.click.itemOnClick;
import com.dornera.universaltoolbox.config.TTAdManagerHolder;
import com.dornera.universaltoolbox.others.utils.CodeIdCrypto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.store.WallPaperPrefs;
import app.store.CustomAlertDialog;

import app.battery.LoadingIndicator;
import app.battery.NativeAdViewFactory;
import app.battery.ViewUtils;

/**
 * Implements View.OnClickListener only so that initOnclick can register the fragment on the
 * encrypted-sites label.
 */
public class Home11Fragment extends Fragment implements View.OnClickListener{

    /**
     * Cached root view; keeping it lets onCreateView return the same view instead of inflating and
     * wiring everything again.
     */
    private View mView;
    /**
     * Host activity captured in onAttach; it is the context for the preferences singleton, the ad
     * SDK and most intents.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Request code for the pattern check; onActivityResult matches it to open the browser with the
     * returned URL.
     */
    private final int PATTERN_CHECKING_REQUEST = 1000;
    private final int PATTERN_LOCKER_REQUEST = 1001;

    private ObjectAnimator objectAnimator;
    private AppCompatTextView wzscEncrypted;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; any other host throws
        // ClassCastException here.
        fragmentActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to the container of an earlier view creation; a view
        // can have only one parent, so it is detached before being returned again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            Log.e("onCreateView", "home11_1");
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            Log.e("onCreateView", "home11_2");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_home11, container, false);
            initData(mView);
        }
        return mView;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process death.
     */
    public Home11Fragment() {

    }

    public static Home11Fragment newInstance() {
        return new Home11Fragment();
    }


    /**
     * Container whose layout changes are animated by TransitionManager when the bookmark list is
     * rebuilt.
     */
    private ViewGroup root;
    /**
     * Prompt dialog fetched lazily; the negative button clears it, so the next prompt fetches a
     * new instance.
     */
    private CustomAlertDialog iosAlertDialog;
    private SharedPreferences targetPrefs, websitePrefs, settingsPrefs;//目标 网址收藏 设置
    private RecyclerView websiteList;
    /**
     * Bookmark entries, each a map with the keys name, url and encryption; Gson parses the JSON
     * boolean as a Boolean, which the adapter unboxes.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private RecyclerView recentUsedRecy;

    private List<String> recentList;
    private RecentUsedRecyclerViewAdapter recentUsedRecyclerViewAdapter;

    //最近使用的功能
    private List<String> readRecentUsed() {
        // The recent tools are stored as one JSON string array; a null or empty value yields an
        // empty list, so the adapter never receives null.
        String recentUse = WallPaperPrefs.getInstance(fragmentActivity).getRecentUsed();
        if (recentUse!=null && !recentUse.isEmpty()){
            Gson gson = new Gson();
            // Gson accepts any java.lang.reflect.Type, so a Guava TypeToken works here like the
            // Gson one used for bookmarks.
            return gson.fromJson(recentUse, new com.google.common.reflect.TypeToken<List<String>>(){} .getType());
        }
        return new ArrayList<>();
    }

    //回到首页时重新读出最近使用，本次打开过的功能马上显示
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the adapter created in initData already exists when
        // setNotify is called.
        recentList = readRecentUsed();
        recentUsedRecyclerViewAdapter.setNotify(recentList);
    }

    private void initData(View mView) {
        root = mView.findViewById(R.id.root);
        wzscEncrypted = mView.findViewById(R.id.wzsc_encrypted);
        targetPrefs = requireContext().getSharedPreferences("mb", Context.MODE_PRIVATE);
        websitePrefs = requireContext().getSharedPreferences("wz", Context.MODE_PRIVATE);
        settingsPrefs = requireContext().getSharedPreferences("ys", Context.MODE_PRIVATE);
        recentUsedRecy = mView.findViewById(R.id.recent_used);

        //recentUsedRecy的适配器
        recentList = readRecentUsed();
        {
            // The adapter starts with the list read at creation; onResume later hands it a freshly
            // read list through setNotify.
            recentUsedRecyclerViewAdapter = new RecentUsedRecyclerViewAdapter(fragmentActivity, recentList);
            recentUsedRecy.setAdapter(recentUsedRecyclerViewAdapter);

            recentUsedRecyclerViewAdapter.setOnItemClick(new RecentUsedRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // The tapped name is passed to every category opener in turn; this fragment
                    // does not choose a category, so which opener acts is decided inside
                    // itemOnClick.
                    String toolName = recentList.get(pos);
                    itemOnClick.openMiscTools(Home11Fragment.this.getContext() , toolName);

                    itemOnClick.openSystemTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openImageTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openQueryTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openVideoTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openCodeFormatTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openTextTools(Home11Fragment.this.getContext(), toolName);

                    itemOnClick.openUnitConverters(Home11Fragment.this.getContext(), toolName);

                    // The last two openers get requireContext, which throws if the fragment is
                    // detached; the earlier ones get getContext, which can be null.
                    itemOnClick.openWebTools(Home11Fragment.this.requireContext(), toolName);

                    itemOnClick.openQqAndWebTools(Home11Fragment.this.requireContext(), toolName);

                }
            });

        }

        //目标
        {
            AppCompatTextView aTv = mView.findViewById(R.id.mubiao);
            // Shows the saved goal, or a default prompt when nothing has been saved under the key.
            aTv.setText(targetPrefs.getString("mb", "你还没有设置目标哦"));
            AppCompatImageView aIv = mView.findViewById(R.id.mubiao_set);
            // Each tap builds a new dialog with its own ad slot and input field; nothing is reused
            // between taps.
            aIv.setOnClickListener((view) -> {
                AlertDialog adl = new MaterialAlertDialogBuilder(requireContext()).create();
                adl.setTitle("设定目标");
                adl.setMessage("为自己设定一个小目标吧");
                View dialogView = View.inflate(requireContext(), R.layout.dialog_edit, null);
                adl.setView(dialogView);
                MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
                MaterialButton submitButton = dialogView.findViewById(R.id.button2);
                // Starts loading a feed ad into the dialog's frame; the ad appears asynchronously,
                // possibly after the dialog is shown.
                loadFeedAd(dialogView.findViewById(R.id.ad_mb_frame));
                TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout);
                TextInputEditText editText = dialogView.findViewById(R.id.textInputEditText);
                textInputLayout.setHint("请输入内容");
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Clears any earlier error as soon as the user starts editing.
                        textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                cancelButton.setText(R.string.取消);
                cancelButton.setBackgroundColor(requireContext().getResources().getColor(R.color.itemBackColor));
                submitButton.setText(R.string.确定);
                submitButton.setBackgroundColor(requireContext().getResources().getColor(R.color.zts));
                cancelButton.setOnClickListener(v -> {
                    adl.dismiss();
                });
                submitButton.setOnClickListener(v -> {
                    // Empty input sets an error and returns without dismissing, so only non-empty
                    // text is ever saved.
                    if (TextUtils.isEmpty(editText.getText())) {
                        textInputLayout.setError("请输入内容");
                        textInputLayout.setErrorEnabled(true);
                        return;
                    }
                    adl.dismiss();
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so the next line already reads the new goal.
                    targetPrefs.edit().putString("mb", String.valueOf(editText.getText())).apply();
                    aTv.setText(targetPrefs.getString("mb", "你还没有设置目标哦"));
                });
                adl.show();
                // The width is changed after show, because the window gets its default attributes
                // at show. Integer division comes first: a 1085 px wide screen gives 1085 / 10 * 9
                // = 108 * 9 = 972 px.
                WindowManager.LayoutParams wl = adl.getWindow().getAttributes();
                int widthPixels = this.requireContext().getResources().getDisplayMetrics().widthPixels;
                wl.width = widthPixels / 10 * 9;
                adl.getWindow().setAttributes(wl);
            });
        }

        //网址收藏
        {
            websiteList = mView.findViewById(R.id.wzsc);

            // When nothing is stored, the default JSON with one unencrypted entry is parsed. A
            // parse error is swallowed, which leaves listmap as the empty list and no adapter set.
            try{
                Gson gson = new Gson();
                listmap = gson.fromJson(websitePrefs.getString("wz", "[{\"name\": \"百度一下\",\"url\": \"https://m.baidu.com/\",\"encryption\": false}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                // An empty stored array sets no adapter, so the list stays blank.
                if (listmap.size() != 0){
                    websiteList.setAdapter(new WebsiteAdapter(listmap));
                }
            }catch (Exception ex){
            }

            AppCompatImageView itemAdd = mView.findViewById(R.id.wzsc_add);
            // Opens the add-bookmark dialog; the entry is built from its two text fields and the
            // encryption checkbox.
            itemAdd.setOnClickListener((view) -> {
                AlertDialog adl = new MaterialAlertDialogBuilder(requireContext()).create();
                adl.setTitle("添加收藏");
                adl.setMessage("收藏您经常用到的网址");
                View dialogView = View.inflate(requireContext(), R.layout.dialog_edit2, null);
                adl.setView(dialogView);
                MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
                MaterialButton submitButton = dialogView.findViewById(R.id.button2);
                // Checked means the bookmark's URL is masked in the list and opening it may
                // require the gesture pattern.
                CheckBox cbIsItEncrypted = dialogView.findViewById(R.id.cb_is_it_encrypted);
                loadFeedAd(dialogView.findViewById(R.id.ad_frame));
                TextInputLayout textInputLayout1 = dialogView.findViewById(R.id.textInputLayout);
                TextInputEditText editText1 = dialogView.findViewById(R.id.textInputEditText);
                TextInputLayout textInputLayout2 = dialogView.findViewById(R.id.textInputLayout2);
                TextInputEditText editText2 = dialogView.findViewById(R.id.textInputEditText2);
                textInputLayout1.setHint("请输入名称");
                editText1.setInputType(InputType.TYPE_CLASS_TEXT);
                editText1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        textInputLayout1.setErrorEnabled(false);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                textInputLayout2.setHint("请输入网址");
                editText2.setInputType(InputType.TYPE_CLASS_TEXT);
                editText2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        textInputLayout2.setErrorEnabled(false);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                cancelButton.setText(R.string.取消);
                cancelButton.setBackgroundColor(requireContext().getResources().getColor(R.color.itemBackColor));
                submitButton.setText(R.string.确定);
                submitButton.setBackgroundColor(requireContext().getResources().getColor(R.color.zts));
                cancelButton.setOnClickListener(v -> {
                    adl.dismiss();
                });
                // Validation order is name, then URL; the first empty field gets an error and the
                // handler returns with the dialog still open.
                submitButton.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(editText1.getText())) {
                        textInputLayout1.setError("请输入内容");
                        textInputLayout1.setErrorEnabled(true);
                        return;
                    }
                    if (TextUtils.isEmpty(editText2.getText())) {
                        textInputLayout2.setError("请输入网址");
                        textInputLayout2.setErrorEnabled(true);
                        return;
                    }
                    // An encrypted bookmark needs a gesture password. If none is set, the user is
                    // offered the setup screen and saving is abandoned, but the add dialog stays
                    // open so the user can submit again afterwards.
                    if (cbIsItEncrypted.isChecked()) {
                        if (WallPaperPrefs.getInstance(fragmentActivity).getWebSiteGesturePwdKey().isEmpty()) {
                            if (iosAlertDialog == null) {
                                iosAlertDialog = CustomAlertDialog.getInstance(fragmentActivity);
                            }
                            iosAlertDialog.setTitle(getResources().getString(R.string.prompt))
                                    .setMessage(getResources().getString(R.string.activate_the_gesture_password))
                                    .setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Starts the pattern-setup activity with its own
                                            // request code.
                                            Intent intent = new Intent(fragmentActivity, PatternLockerActivity.class);
                                            startActivityForResult(intent, PATTERN_LOCKER_REQUEST);
                                        }
                                    })
                                    .setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            iosAlertDialog = null;
                                        }
                                    })
                                    .show();
                            return;
                        }
                    }
                    HashMap<String, Object> addData = new HashMap<>();
                    addData.put("name", String.valueOf(editText1.getText()));
                    addData.put("url", String.valueOf(editText2.getText()));
                    addData.put("encryption", cbIsItEncrypted.isChecked());
                    // Inserting at index size appends the entry to the end of the list.
                    listmap.add(listmap.size(), addData);
                    adl.dismiss();
                    // The whole list is serialized and stored under one key, replacing the
                    // previous array.
                    websitePrefs.edit().putString("wz", new Gson().toJson(listmap)).apply();

                    try{
                        Gson gson = new Gson();
                        // The list is reparsed from preferences so the adapter shows exactly what
                        // was stored. beginDelayedTransition must come before setAdapter so the
                        // layout change gets animated.
                        listmap = gson.fromJson(websitePrefs.getString("wz", "[{\"name\": \"百度一下\", \"url\": \"https://m.baidu.com/\", \"encryption\": false}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        if (listmap.size() != 0){
                            TransitionManager.beginDelayedTransition(root, new AutoTransition());
                            websiteList.setAdapter(new WebsiteAdapter(listmap));
                        }
                    }catch (Exception ex){
                    }
                });
                adl.show();
                WindowManager.LayoutParams wl = adl.getWindow().getAttributes();
                int widthPixels = this.requireContext().getResources().getDisplayMetrics().widthPixels;
                wl.width = widthPixels / 10 * 9;
                adl.getWindow().setAttributes(wl);
            });
        }

        initOnclick();

    }

    private void initOnclick() {
        wzscEncrypted.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Reads the distribution channel from the analytics library's config; the adapter compares it
     * to decide whether to hide a default entry.
     */
    public String getChannelName(Context context) {
        return AnalyticsConfig.getChannel(context);
    }

    //当前时间晚于指定日期（格式：yyyy-MM-dd）时返回true，否则返回false
    public boolean moreThan(String dateStr) {
        Date date = new Date();
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd");
        Date truedateStr = null;
        try {
            truedateStr = timeformat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date.after(truedateStr))
            return true;
        else
            return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pattern-check result is handled. On RESULT_OK the check screen returns the URL
        // under the extra "url", and it is forwarded to BrowserActivity under the same extra key
        // used for direct opens.
        switch (requestCode) {
            case PATTERN_CHECKING_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String url = data.getStringExtra("url");
                    Intent intent = new Intent(getContext(), BrowserActivity.class);
                    intent.putExtra("网址", url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Most recently loaded feed ad, shared by the load callback, showFeedAd and the express render
     * callback; each new load overwrites it.
     */
    private TTFeedAd mTTFeedAd;
    private TTAdNative.FeedAdListener mFeedAdListener;

    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;

    /**
     * 初始化回调监听。
     */
    private void initListeners(FrameLayout layout) {

        // Hides the loading indicator after five seconds whatever the load outcome, so it cannot
        // stay on screen if no callback arrives.
        startDismissDialogCountdown(5000L); // 随后5秒自动清除

        // Load callback: an error just hides the indicator, and a success stores the first ad and
        // shows it in the layout captured by this call.
        mFeedAdListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                Log.d("TMe_Demo", "feed load fail, errCode: " + code + ", errMsg: " + msg);
                LoadingIndicator.hide();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LoadingIndicator.hide();
                // A successful load with no ads only logs and returns, leaving the frame empty.
                if (ads == null || ads.size() <= 0) {
                    Log.d("TMe_Demo", "feed load success, but list is null");
                    return;
                }

                Log.d("TMe_Demo", "feed load success");
                // Only the first ad is used, which matches the setAdCount(1) request in
                // loadFeedAd.
                mTTFeedAd = ads.get(0);
                showFeedAd(layout);
            }

        };

        // Express ads render asynchronously, so their view is attached here rather than in
        // showFeedAd.
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d("TMe_Demo", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("TMe_Demo", "feed express show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("TMe_Demo", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("TMe_Demo", "feed express render success");
                if (mTTFeedAd != null) {
                    View adView = mTTFeedAd.getAdView();
                    // The ad view is detached from any previous parent before being added, since a
                    // view can have only one parent.
                    ViewUtils.removeFromParent(adView);

                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        };

        // Listener for ads that are not rendered as express ads; it only logs clicks and
        // impressions.
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed creative click");
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("TMe_Demo", "feed show");
            }

        };
    }

    private void loadFeedAd(FrameLayout layout) {
        try {
            // The ad code id is decrypted from a native string using a key kept in preferences.
            // Any exception in this chain, or in building the slot, skips the load and hides the
            // indicator.
            String webPrefsKey = WallPaperPrefs.getInstance(fragmentActivity).getAdWebSiteInformationFlow();
            String jniStringCode = TTAdManagerHolder.stringFromJNI(fragmentActivity);
            String adCodeId = CodeIdCrypto.decrypt(jniStringCode, webPrefsKey);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setImageAcceptedSize(ViewUtils.getScreenWidth(fragmentActivity),
                            ViewUtils.dpToPx(fragmentActivity, 340.0F))
                    .setAdCount(1)
                    .build();
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(fragmentActivity);
            // The listeners must exist before loadFeedAd, because mFeedAdListener is passed by
            // value here; each call rebuilds them bound to the new layout.
            initListeners(layout);

            ttAdNative.loadFeedAd(adSlot, mFeedAdListener);
        } catch (Exception ex) {
            LoadingIndicator.hide(); // 凡是发生异常直接清除
        }
    }

    private void showFeedAd(FrameLayout layout) {
        if (mTTFeedAd == null) {
            return;
        }

        // A null mediation manager shows nothing. Express ads render and attach in
        // onRenderSuccess; other ads are built synchronously by the factory and attached here.
        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        if (manager != null) {
            if (manager.isExpress()) {
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                mTTFeedAd.render();
            } else {
                View adView = NativeAdViewFactory.createAdView(mTTFeedAd, fragmentActivity, null, mAdInteractionListener);
                // The factory may return null, in which case the frame is left as it was.
                if (adView != null) {
                    ViewUtils.removeFromParent(adView);

                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        }
    }
    /**
     * Posts to the main looper so the hide runs on the UI thread even if called elsewhere.
     */
    private void startDismissDialogCountdown(Long time) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingIndicator.hide();
            }
        }, time);
    }


    /**
     * Inner class, so it can use the fragment's listmap, preferences, channel check and
     * startActivityForResult directly.
     */
    public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteAdapter.ViewHolder> {

        /**
         * The constructor stores the given list reference, so when built from listmap this is the
         * same list object the delete handler removes from.
         */
        public ArrayList<HashMap<String, Object>> _data;


        public WebsiteAdapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params are set explicitly to make each row
            // match the list's width.
            View _v = _inflater.inflate(R.layout.item_wzsc, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView name = _view.findViewById(R.id.name);
            TextView url = _view.findViewById(R.id.url);
            // Visibility is reset on every bind because rows are recycled; a card hidden for one
            // entry would otherwise stay hidden for the next.
            cardview1.setVisibility(View.VISIBLE);
            // For one distribution channel and until a fixed cutoff day, the default search
            // bookmark's card is hidden; all other entries are always shown.
            if (getChannelName(fragmentActivity).equals("huawei") && !moreThan("2026-04-24")) {
                if ("https://m.baidu.com/".equals(_data.get(_position).get("url")))
                    cardview1.setVisibility(View.GONE);
            }
            name.setText((CharSequence) _data.get(_position).get("name"));
            // Encrypted entries show a fixed mask instead of the URL.
            if (((boolean) _data.get(_position).get("encryption"))) {
                url.setText("******");
            } else {
                url.setText((CharSequence) _data.get(_position).get("url"));
            }


            cardview1.setOnClickListener((view -> {
                // An encrypted entry opens directly when no gesture password is set. Otherwise it
                // goes to the pattern check with the URL, and onActivityResult opens the browser
                // after a successful check.
                if (((boolean) _data.get(_position).get("encryption"))) {
                    if (WallPaperPrefs.getInstance(fragmentActivity).getWebSiteGesturePwdKey().isEmpty()) {
                        Intent intent = new Intent(Home11Fragment.this.getContext(), BrowserActivity.class);
                        intent.putExtra("网址", (String) _data.get(_position).get("url"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(fragmentActivity, PatternCheckingActivity.class);
                        intent.putExtra("url",  String.valueOf(_data.get(_position).get("url")));
                        startActivityForResult(intent, PATTERN_CHECKING_REQUEST);
                    }
                } else {
                    Intent intent = new Intent(Home11Fragment.this.getContext(), BrowserActivity.class);
                    intent.putExtra("网址", (String) _data.get(_position).get("url"));
                    startActivity(intent);
                }
            }));

            // Long press asks for confirmation before deleting the bookmark at this position.
            cardview1.setOnLongClickListener((view -> {
                AlertDialog adl = new MaterialAlertDialogBuilder(requireContext())
                        .setPositiveButton(R.string.删除, null)
                        .setNegativeButton(R.string.取消, null)
                        .create();
                adl.setTitle("温馨提示");
                adl.setMessage("您是否要删除该条网址收藏？");
//                adl.setOnShowListener一定要在show之前调用
                adl.setOnShowListener(dialog -> {
                    Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                    positiveButton.setOnClickListener((v) -> {
                        adl.dismiss();
                        // Removes by the position captured at bind time, then persists the
                        // shortened list.
                        listmap.remove(_position);
                        websitePrefs.edit().putString("wz", new Gson().toJson(listmap)).apply();
                        try{
                            Gson gson = new Gson();
                            listmap = gson.fromJson(websitePrefs.getString("wz", "[{\"name\": \"百度一下\",\"url\": \"https://m.baidu.com/\"}], \"encryption\": false}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            // Unlike the add path, an empty list after deletion clears the adapter
                            // so the last removed row disappears.
                            if (listmap.size() != 0){
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                websiteList.setAdapter(new WebsiteAdapter(listmap));
                            }else{
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                websiteList.setAdapter(null);
                            }
                        }catch (Exception ex){
                        }
                    });
                    negativeButton.setOnClickListener((v -> {
                        adl.dismiss();
                    }));
                });
                adl.show();
                WindowManager.LayoutParams wl = adl.getWindow().getAttributes();
                int widthPixels = Home11Fragment.this.requireContext().getResources().getDisplayMetrics().widthPixels;
                wl.width = widthPixels / 10 * 9;
                adl.getWindow().setAttributes(wl);
                // Returning true consumes the long press, so the card's click handler does not
                // also run.
                return true;
            }));

        }

        @Override
        public int getItemCount() {
            return _data.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }

    }

}
