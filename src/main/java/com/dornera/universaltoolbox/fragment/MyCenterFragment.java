/*
 * Builds the personal-center screen: it shows login and membership status, stores a default start
 * page, opens the settings, feedback, background, payment and login screens, and offers a
 * page-style dialog and a rating dialog. onAttach keeps the host activity, and onCreateView
 * inflates the layout once and runs initView, initSpinner and initData in that order, because the
 * later two use the views and preferences that initView sets up. onResume, onActivityResult and
 * initView each re-read the login and membership values from WallPaperPrefs to refresh the avatar,
 * user name and VIP label. A style choice is saved to preferences and then reported through
 * OnDataChangeListener.
 */
package com.dornera.universaltoolbox.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.BjszActivity;
import com.dornera.universaltoolbox.MainActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.activity.common.MyFeedBackActivity;
import com.dornera.universaltoolbox.activity.login.OneKeyLoginActivity;
import com.dornera.universaltoolbox.activity.settings.OtherSettingActivity;
import com.dornera.universaltoolbox.activity.settings.SecretSettingActivity;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;
import com.dornera.universaltoolbox.others.view.RatingStar;
import com.dornera.universaltoolbox.wxapi.WXPayEntryActivity;

import java.util.HashSet;
import java.util.Set;

import api.user.UserApi;

import app.network.ResultCallback;

import app.store.RatingDialog;
import app.store.WallPaperPrefs;
import app.store.ToastHelper;

import app.api.ApiMessages;

/**
 * 我的界面Fragment
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener {

    /**
     * Tapping this row opens the rating dialog. A rating value of 4 sends the user to the store
     * page through rateNow.
     */
    private LinearLayout llRating;//评分
    private LinearLayout llContent;

    /**
     * The last value reported by the rating stars. It starts at 0, and both the star listener and
     * the dialog's positive button compare it with 4.
     */
    private int ratingClickPosition = 0;
    /**
     * Package used to limit the rating intent in rateNow to one store app. If that app is missing,
     * a plain ACTION_VIEW intent is tried instead.
     */
    private String googlePlay = "com.android.vending";
    private LinearLayout llOtherSetting;//其他功能
    private LinearLayout llSecretSetting;//隐私设置
    /**
     * The host activity cast to MainActivity. getChannelName is called on it to hide the login
     * entry for one channel.
     */
    private MainActivity mMainActivity;
    private LinearLayout llBg;
    private LinearLayout llVipBg;
    private LinearLayout llStyle;
    /**
     * Preference file that holds the index of the spinner's start page, stored under the same key
     * as the file name.
     */
    private SharedPreferences startPagePrefs;
    /**
     * Preference file read in onResume for the background colour string of the top bar and content
     * area.
     */
    private SharedPreferences backgroundPrefs;
    /**
     * Preference file whose "ym" int is set to 2 or 1 by the page-style dialog before listeners
     * are told.
     */
    private SharedPreferences stylePrefs;
    /**
     * Reused across clicks once created. Only the negative button sets it back to null, and onStop
     * and onDestroyView dismiss it without clearing it.
     */
    private RatingDialog ratingAlertDialog;
    private RelativeLayout reTop;
    private LinearLayout llFeedback;
    private ImageView ivProfile;
    private TextView tvUserName;
    private TextView tvVip;
    private ImageView ivVip;

    private AppCompatSpinner spinner;
    /**
     * Kept after the view is destroyed, so onCreateView can return the same tree instead of
     * inflating again.
     */
    private View mView;
    /**
     * Assigned in onAttach, so it is set before onCreateView and every init method uses it.
     */
    private FragmentActivity fragmentActivity;
    /**
     * The credential fields are refreshed in onResume and after other settings return. Together
     * they decide whether a tap on the avatar or name opens login.
     */
    private String userID;
    private String token;
    /**
     * Replaced in initView with the set from WallPaperPrefs, so this initial empty set only holds
     * until then.
     */
    private Set<String> mNewAppID = new HashSet<>();
    private Set<String> nowAppId = new HashSet<>();
    private Set<String> result = new HashSet<>();
    private TextView tvNewAppCount;
    /**
     * Set from outside. It may be null, so every style-dialog handler checks it before calling.
     */
    private OnDataChangeListener onDataChangeListener;

    /**
     * The spinner index stored in preferences is a position in this array, so 0 to 2 are the valid
     * values.
     */
    private String startPageArray[] = {"首页", "功能", "收藏"};

    /**
     * Filled once in initView. onActivityResult and onResume declare local booleans with the same
     * name instead of updating this field.
     */
    private Boolean isMember = false;

    /**
     * Routes every tappable row and the avatar/name views to onClick. It relies on initView having
     * already found the views, or the calls would fail on null.
     */
    private void initData() {
        llRating.setOnClickListener(this);//评分
        llOtherSetting.setOnClickListener(this);//其他功能
        llSecretSetting.setOnClickListener(this);//隐私设置
        llFeedback.setOnClickListener(this);//意见反馈
        ivProfile.setOnClickListener(this);//登录
        tvUserName.setOnClickListener(this);//登录
        llBg.setOnClickListener(this);
        llVipBg.setOnClickListener(this);
        llStyle.setOnClickListener(this);//功能页样式
        Log.e("clickTime2", "" + System.currentTimeMillis());
    }

    /**
     * Binds the start-page spinner to startPageArray. It needs startPagePrefs, which initView
     * creates.
     */
    private void initSpinner(View view) {

        // Each item uses the app's closed-spinner layout, and the next line sets a platform layout
        // for the open list.
        ArrayAdapter<String> startPageAdapter = new ArrayAdapter<String>(fragmentActivity,R.layout.custom_spinner_dropdown_item,startPageArray);
        //为适配器设置下拉列表下拉时的菜单样式。
        startPageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上
        Spinner startPageSpinner = view.findViewById(R.id.spinner);
        startPageSpinner.setPrompt("请选择默认启动页");
        startPageSpinner.setAdapter(startPageAdapter);
        // Restores the saved start page, defaulting to index 0 when nothing has been stored yet.
        startPageSpinner.setSelection(startPagePrefs.getInt("启动页", 0));
        startPageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //用户选中数据事件
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //把选中的值存起来
                startPagePrefs.edit().putInt("启动页", position).apply();
                // Reads the value just saved back into the selection, so the spinner shows what
                // was stored.
                startPageSpinner.setSelection(startPagePrefs.getInt("启动页", 0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up the views and preference files that the rest of the class uses, then fills the
     * profile area from the stored login and membership data. The cast of the host to MainActivity
     * throws if the fragment is hosted elsewhere.
     */
    private void initView(View mView) {

        mMainActivity = (MainActivity) fragmentActivity;
        isMember = WallPaperPrefs.getInstance(fragmentActivity).isMemberShip();

        llBg = mView.findViewById(R.id.ll_bg);
        llVipBg = mView.findViewById(R.id.ll_vip_bg);
        llStyle = mView.findViewById(R.id.ll_style);

        // The three preference handles are opened on the same host activity, once through
        // fragmentActivity and once through mMainActivity.
        startPagePrefs = fragmentActivity.getSharedPreferences("启动页", Context.MODE_PRIVATE);
        backgroundPrefs = mMainActivity.getSharedPreferences("背景色", Context.MODE_PRIVATE);
        stylePrefs = fragmentActivity.getSharedPreferences("ym", Context.MODE_PRIVATE);

        spinner = mView.findViewById(R.id.spinner);
        reTop = mView.findViewById(R.id.re_top);
        llContent = mView.findViewById(R.id.ll_content);
        llRating = mView.findViewById(R.id.ll_rating);
        llOtherSetting = mView.findViewById(R.id.ll_other_setting);
        llSecretSetting = mView.findViewById(R.id.ll_secret_setting);
        llFeedback = mView.findViewById(R.id.ll_feedback);

        mNewAppID = WallPaperPrefs.getInstance(fragmentActivity).getNewAppIds();
        ivProfile = mView.findViewById(R.id.iv_profile);
        tvUserName = mView.findViewById(R.id.tv_user_name);
        tvVip = mView.findViewById(R.id.tv_vip);
        ivVip = mView.findViewById(R.id.iv_vip);

        // The VIP text, icon and VIP background row are hidden here. The label text is still set
        // below, so the later refresh paths only change its text.
        tvVip.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);
        llVipBg.setVisibility(View.GONE);

        userID = WallPaperPrefs.getInstance(requireActivity()).getUserId();
        token = WallPaperPrefs.getInstance(requireActivity()).getToken();

        // Both user id and token must be non-empty to count as logged in. Either one empty or null
        // falls through to the guest display.
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
            ivProfile.setImageResource(R.drawable.avatar);
            String userName = WallPaperPrefs.getInstance(requireActivity()).getUserName();
            tvUserName.setText(userName);
            if (isMember) {
                // For an active member, type 3 shows the permanent label and any other type shows
                // the expiry time from prefs.
                if (WallPaperPrefs.getInstance(fragmentActivity).getMemberType() == 3) {
                    tvVip.setText("vip永久会员");
                } else {
                    tvVip.setText("vip会员，到期时间 " + WallPaperPrefs.getInstance(fragmentActivity).getExpireTime());
                }
            } else {
                // For a non-member, types 1 or 2 show an expired message with the stored expiry.
                // Any other type shows the default VIP prompt string.
                Integer integer = WallPaperPrefs.getInstance(fragmentActivity).getMemberType();
                if (integer.equals(1) || integer.equals(2)) {
                    tvVip.setText("会员已到期,到期时间" + WallPaperPrefs.getInstance(fragmentActivity).getExpireTime());
                } else {
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                }

            }
        } else {
            // Guest state: grey avatar and the "not logged in" text. On the channel named in the
            // check, the name is also made invisible, which matches onClick ignoring taps on that
            // channel.
            ivProfile.setImageResource(R.drawable.unselect_profile_gray_image);
            if (mMainActivity.getChannelName(fragmentActivity).equals("oppo")) {
                tvUserName.setVisibility(View.INVISIBLE);
            }
            tvUserName.setText("未登陆");
            tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

        }

    }


    /**
     * Handles the results of the login, other-settings and VIP-payment screens that onClick starts
     * with startActivityForResult. Each branch reads its values back from WallPaperPrefs rather
     * than from the returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("LOG_TAG", "id-------");
        // After a successful login, the name, a launcher-round avatar and the membership label are
        // rebuilt from prefs. The returns in the member branches end the method, so the later
        // request-code checks are skipped for those cases.
        if (requestCode == ApiMessages.LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String userName = WallPaperPrefs.getInstance(requireActivity()).getUserName();
                tvUserName.setText(userName);
                ivProfile.setImageResource(R.mipmap.ic_launcher_round);
                //判断本地数据是否是会员
                boolean isMember = WallPaperPrefs.getInstance(fragmentActivity).isMemberShip();
                // memberType is an Integer compared with ==, which unboxes it, so 3 matches the
                // permanent label and 1 or 2 show the expiry.
                Integer memberType = WallPaperPrefs.getInstance(fragmentActivity).getMemberType();
                String expireTime = WallPaperPrefs.getInstance(fragmentActivity).getExpireTime();
                if (isMember) {
                    if (memberType == 3) {
                        tvVip.setText("vip终身会员");
                        return;
                    } else if (memberType == 1 || memberType == 2) {
                        tvVip.setText("vip会员,到期时间 " + expireTime);
                        return;
                    } else {
                        tvVip.setText("vip会员");
                    }
                } else {
                    if (memberType == 1 || memberType == 2) {
                        tvVip.setText("会员已到期,到期时间" + expireTime);
                    } else {
                        tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                    }

                }
            }

        }

        // When other settings come back OK, the credential fields are re-read. If they are now
        // empty, the UI switches to guest and the stored membership flag is cleared as well.
        if (requestCode == ApiMessages.OTHER_SETTING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                userID = WallPaperPrefs.getInstance(requireActivity()).getUserId();
                token = WallPaperPrefs.getInstance(requireActivity()).getToken();
                if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
                    ivProfile.setImageResource(R.drawable.avatar);
                    String userName = WallPaperPrefs.getInstance(requireActivity()).getUserName();
                    tvUserName.setText(userName);
                } else {
                    ivProfile.setImageResource(R.drawable.unselect_profile_gray_image);
                    tvUserName.setText("未登陆");
                    WallPaperPrefs.getInstance(fragmentActivity).setMemberShip(false);
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                }
            }

        }

        // The payment screen can return RESULT_OK, which refreshes the label from local prefs, or
        // PAY_SUCCESS_RESULT_CODE, which queries the server for fresh membership info.
        if (requestCode == ApiMessages.VIP_PAY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //判断本地数据是否是会员
                boolean isMember = WallPaperPrefs.getInstance(fragmentActivity).isMemberShip();
                Integer memberType = WallPaperPrefs.getInstance(fragmentActivity).getMemberType();
                String expireTime = WallPaperPrefs.getInstance(fragmentActivity).getExpireTime();
                if (isMember) {
                    if (memberType == 3) {
                        tvVip.setText("vip终身会员");
                        return;
                    } else if (memberType == 1 || memberType == 2) {
                        tvVip.setText("vip会员,到期时间 " + expireTime);
                        return;
                    } else {
                        tvVip.setText("vip会员");
                    }
                } else {
                    if (memberType.equals(1) || memberType.equals(2)) {
                        tvVip.setText("会员已到期,到期时间" + expireTime);
                        return;
                    } else {
                        tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                    }
                }
            }

            // On payment success, getMemberShipInfo is called with the host activity. Results are
            // first saved into WallPaperPrefs so that onResume and the other refresh paths see the
            // same state.
            if (resultCode == ApiMessages.PAY_SUCCESS_RESULT_CODE) {
                UserApi.getMemberShipInfo(fragmentActivity, new ResultCallback<BaseBean<MemberShipBean>>() {
                    @Override
                    public Tokens onSuccess(BaseBean<MemberShipBean> data) {
                        // Only a member response updates type and expiry. A non-member response
                        // just clears the membership flag and leaves the label as it was until the
                        // next refresh.
                        if (data.getData().getIsMember()) {
                            WallPaperPrefs.getInstance(fragmentActivity).setMemberShip(true);
                            WallPaperPrefs.getInstance(fragmentActivity).setMemberType(data.getData().getMembershipType());
                            // The expiry date is stored as its String.valueOf form, and the label
                            // below concatenates the same value.
                            WallPaperPrefs.getInstance(fragmentActivity).setExpireTime(String.valueOf(data.getData().getExpiryDate()));
                            boolean member = data.getData().getIsMember();
                            int membershipType = data.getData().getMembershipType();

                            Log.e("getMediationShipApi", "是否会员" + member + "类型" + membershipType);

                            String vipContent;
                            if (member) {
                                // Types 1 and 2 share the expiry text, 3 gets the lifetime text,
                                // and any other value gets the plain VIP text.
                                switch (membershipType) {
                                    case 1:
                                    case 2:
                                        vipContent = "vip会员,到期时间 " + data.getData().getExpiryDate();
                                        break;
                                    case 3:
                                        vipContent = "vip终身会员";
                                        break;
                                    default:
                                        vipContent = "vip会员";
                                }
                            } else {
                                switch (membershipType) {
                                    case 1:
                                    case 2:
                                        vipContent = "会员已到期,到期时间" + data.getData().getExpiryDate();
                                        break;
                                    default:
                                        vipContent = fragmentActivity.getResources().getString(R.string.vip_text);
                                }
                                tvVip.setText(vipContent);

                            }
                            tvVip.setText(vipContent);
                        } else {
                            Log.e("getMediationShipApi", "非会员");
                            WallPaperPrefs.getInstance(fragmentActivity).setMemberShip(false);
                        }
                        // Returns null for the callback's Tokens result type.
                        return null;
                    }

                    // Network failures and business errors are only logged, so the label keeps its
                    // previous text.
                    @Override
                    public void onFailure(String message) {
                        Log.e("getMediationShipApi", message);
                    }

                    @Override
                    public void onBusinessError(BaseBean data) {
                        Log.e("getMediationShipApi", data.getMessage());
                    }
                });

            }
        }


    }

    /**
     * Casts the attached context to FragmentActivity. A host that is not one would throw
     * ClassCastException here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the taps registered in initData by view id. Ids not listed do nothing.
        switch (v.getId()) {

            case R.id.ll_other_setting:
                Intent otherIntent = new Intent();
                otherIntent.setClass(fragmentActivity, OtherSettingActivity.class);
                // Started for a result so that onActivityResult can refresh or clear the login
                // display when settings change it.
                startActivityForResult(otherIntent, ApiMessages.OTHER_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_secret_setting:
                Intent intent = new Intent();
                intent.setClass(fragmentActivity, SecretSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_user_name:
                // On the channel compared here, name and avatar taps are ignored, so login is
                // never started from this screen there.
                if (mMainActivity.getChannelName(fragmentActivity).equals("oppo")) {
                    return;
                }
                // Login opens only when id or token is empty. A tap while logged in does nothing.
                if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
                    Log.e("tv_user_name", "1111");

                    Intent syIntent = new Intent();
                    syIntent.setClass(requireActivity(), OneKeyLoginActivity.class);
                    startActivityForResult(syIntent, ApiMessages.LOGIN_REQUEST_CODE);
                }

                break;
            case R.id.iv_profile:
                if (mMainActivity.getChannelName(fragmentActivity).equals("oppo")) {
                    return;
                }
                if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
                    Intent syIntent = new Intent();
                    syIntent.setClass(requireActivity(), OneKeyLoginActivity.class);
                    startActivityForResult(syIntent, ApiMessages.LOGIN_REQUEST_CODE);
                }

                break;
            case R.id.ll_feedback:
                Intent fIntent = new Intent();
                fIntent.setClass(fragmentActivity, MyFeedBackActivity.class);
                startActivity(fIntent);
                break;

            case R.id.ll_bg:
                startActivity(new Intent(fragmentActivity, BjszActivity.class));
                break;
            // Opens the payment screen for a result. onActivityResult handles both RESULT_OK and
            // the pay-success code from it.
            case R.id.ll_vip_bg:
                Intent vipPayIntent = new Intent(fragmentActivity, WXPayEntryActivity.class);

                startActivityForResult(vipPayIntent, ApiMessages.VIP_PAY_REQUEST_CODE);
                break;
            // Builds a dialog from a custom layout. Its two image views and two buttons each save
            // a style value, dismiss the dialog and notify the listener.
            case R.id.ll_style:
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(fragmentActivity).create();

                alertDialog.setTitle("功能页样式");
                alertDialog.setMessage("功能页有两种展示方式，你可以自由选择你喜欢的方式");
                View inflate = View.inflate(fragmentActivity, R.layout.dialog_jmxz, null);
                alertDialog.setView(inflate);

                MaterialButton button1 = inflate.findViewById(R.id.button1);//列表
                MaterialButton button2 = inflate.findViewById(R.id.button2);//九宫格
                ImageView imageView = inflate.findViewById(R.id.iv_liebiao);
                ImageView iv_grid = inflate.findViewById(R.id.imageView);

                // The list image and button1 both store 2, and the grid image and button2 both
                // store 1, so each pair gives the same outcome.
                imageView.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    stylePrefs.edit().putInt("ym", 2).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });

                iv_grid.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    stylePrefs.edit().putInt("ym", 1).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });

                button1.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    stylePrefs.edit().putInt("ym", 2).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                button2.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    stylePrefs.edit().putInt("ym", 1).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                // The window attributes are changed after show(), and the width is set from the
                // screen width in integer steps. For example, 1080 px gives 1080 / 10 * 9 = 972,
                // and 1085 px also gives 972 because the division truncates first.
                alertDialog.show();
                WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                attributes.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                alertDialog.getWindow().setAttributes(attributes);
                break;
            case R.id.ll_rating:
                // The dialog is created only once and then reused. Its message, buttons and star
                // listener are set again on every click.
                if (ratingAlertDialog == null) {
                    ratingAlertDialog = RatingDialog.create(getActivity());
                }
                ratingAlertDialog.setMessage(getResources().getString(R.string.rating_msg)).setPositiveButton(getResources().getString(R.string.to_rate), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button opens the store page only when the last star value
                        // is 4. Any other value, including the initial 0, shows a feedback toast
                        // instead.
                        if (ratingClickPosition == 4) {
                            rateNow(fragmentActivity, fragmentActivity.getString(R.string.shareurl));
                        } else {
                            ToastHelper.show(fragmentActivity, getString(R.string.fangkui));
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dropping the reference makes the next rating click create a new dialog.
                        ratingAlertDialog = null;
                    }
                }).setOnRatingChangeListener(new RatingStar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(int ratingValue) {
                        ratingClickPosition = ratingValue;
                        // Choosing the rating value 4 opens the store right away, without waiting
                        // for the positive button.
                        if (ratingClickPosition == 4) {
                            rateNow(fragmentActivity, fragmentActivity.getString(R.string.shareurl));
                        }
                    }
                }).show();
                break;


        }
    }

    /**
     * Returns the cached view when one exists, detaching it from its old parent first, because a
     * view cannot be added to two parents. Only the first call inflates and runs the init chain,
     * so views and listeners are set up once per fragment instance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            Log.e("onCreateView", "mycenter_1");
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            Log.e("onCreateView", "mycenter_2");
            mView = inflater.inflate(R.layout.fragment_my_center, container, false);
            initView(mView);
            initSpinner(mView);
            initData();
        }
        return mView;
    }

    /**
     * Dismisses the rating dialog so it does not outlive the view. The reference is kept for
     * reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("diag", "mycnter");
        if (ratingAlertDialog != null) {
            RatingDialog.dismiss(ratingAlertDialog);
        }
    }

    /**
     * Reapplies the saved background colour and rebuilds the login and VIP display each time the
     * fragment becomes visible. It uses the views and prefs from initView. Color.parseColor throws
     * IllegalArgumentException if the stored or default string is not a valid colour.
     */
    @Override
    public void onResume() {
        super.onResume();
        reTop.setBackgroundColor(Color.parseColor(backgroundPrefs.getString("背景色", getResources().getString(R.string.background_color))));
        llContent.setBackgroundColor(Color.parseColor(backgroundPrefs.getString("背景色", getResources().getString(R.string.background_color))));
        // Re-reading the credentials here keeps the onClick login checks in step with logins or
        // logouts that happened on other screens.
        userID = WallPaperPrefs.getInstance(requireActivity()).getUserId();
        token = WallPaperPrefs.getInstance(requireActivity()).getToken();
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
            ivProfile.setImageResource(R.drawable.avatar);
            String userName = WallPaperPrefs.getInstance(requireActivity()).getUserName();
            tvUserName.setText(userName);
            //判断本地数据是否是会员
            boolean isMember = WallPaperPrefs.getInstance(fragmentActivity).isMemberShip();
            Integer memberType = WallPaperPrefs.getInstance(fragmentActivity).getMemberType();
            String expireTime = WallPaperPrefs.getInstance(fragmentActivity).getExpireTime();
            // Same label rules as after login: an active member of type 3 gets the lifetime text,
            // types 1 or 2 get the expiry text, and other types get the plain VIP text.
            if (isMember) {
                if (memberType == 3) {
                    tvVip.setText("vip终身会员");
                } else if (memberType == 1 || memberType == 2) {
                    tvVip.setText("vip会员,到期时间 " + expireTime);
                } else {
                    tvVip.setText("vip会员");
                }
            } else {
                if (memberType == 1 || memberType == 2) {
                    tvVip.setText("会员已到期,到期时间" + expireTime);
                } else {
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                }

            }
        } else {
            // Guest display, also hiding the name on the channel whose taps onClick ignores.
            ivProfile.setImageResource(R.drawable.unselect_profile_gray_image);
            if (mMainActivity.getChannelName(fragmentActivity).equals("oppo")) {
                tvUserName.setVisibility(View.INVISIBLE);
            }
            tvUserName.setText("未登陆");
            tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
        }

    }

    /**
     * Dismisses the rating dialog whenever the fragment stops, in addition to the dismissal in
     * onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (ratingAlertDialog != null) {
            RatingDialog.dismiss(ratingAlertDialog);
        }
    }

    /**
     * Opens url with ACTION_VIEW, first limited to the googlePlay package, then, if nothing
     * resolves, unrestricted. If neither resolves, nothing happens. A failed start is caught and
     * ignored.
     */
    public void rateNow(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage(googlePlay);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 没有应用商店时交给其他能打开链接的应用
                Intent lIntent = new Intent(Intent.ACTION_VIEW);
                lIntent.setData(Uri.parse(url));
                if (lIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(lIntent);
                }
            }
        } catch (ActivityNotFoundException ignore) {

        }
    }

    /**
     * Lets the owner hear about page-style changes. Passing null turns the notification off,
     * because every caller checks for null.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * Callback fired after a page-style choice has been written to stylePrefs, so the receiver can
     * read the new value.
     */
    public interface OnDataChangeListener {
        void onDataChanged();
    }
}
