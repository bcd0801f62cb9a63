/*
 * Builds the home page of tools. It inflates one layout that holds two alternative presentations,
 * layout1 and layout2. In one of them it fills ten collapsible groups of tool chips from the
 * comma-separated constants, and it wires ten cards that each open ToolsActivity with a whole
 * category. The view tree is built once in onCreateView and kept in mView, so later calls only
 * detach and return it. Two preference files carry state between runs: "sp" stores each group's
 * expanded flag under the keys "1" to "10", and "ym" stores the chosen presentation, which
 * onResume asks for when it is 0 or absent and which updateData reapplies. Chip taps hand the chip
 * text to an itemOnClick method chosen per group, and a separate feed-ad path loads one ad into
 * the ad_frame container.
 */
package com.dornera.universaltoolbox.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.ToolsActivity;
import com.dornera.universaltoolbox.adapter.BannerImageAdapter;
import com.dornera.universaltoolbox.bean.banner.BannerBean;
import com.dornera.universaltoolbox.click.itemOnClick;
import com.dornera.universaltoolbox.widget.AutoFlowLayout;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import app.store.WallPaperPrefs;

import app.battery.LoadingIndicator;
import app.battery.NativeAdViewFactory;
import app.battery.ViewUtils;

import adapter.ViewListAdapter;

/**
 * Most view fields are assigned only inside the first-inflation branch of onCreateView, so every
 * method that touches them assumes that branch has already run on this instance.
 */
public class Home2Fragment extends Fragment {

    /**
     * Set in onAttach and used as the Context for preferences, string lookups and the ad SDK
     * calls, so it is only valid once the fragment is attached.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Takes no arguments and sets no Bundle; all configuration comes from the preference files
     * read later in onCreateView.
     */
    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }

    /**
     * Cached root view that outlives onDestroyView. When the fragment's view is created again, the
     * same tree, listeners and adapters are returned instead of being inflated a second time.
     */
    private View mView;
    /**
     * The two alternative presentations of the page: layout1 is shown when "ym" holds 1, and
     * layout2 when it holds 2. onResume and updateData always make exactly one of them visible.
     */
    private SmartRefreshLayout layout1 , layout2;

    /**
     * Host view for the feed ad. Both render paths clear it before adding a new ad view, so it
     * holds at most one ad at a time.
     */
    private FrameLayout mContainerFl;
    /**
     * Ad slot code id passed to AdSlot.Builder in loadFeedAd; it must be assigned before that
     * method runs.
     */
    public String mMediaId;
    /**
     * The single ad kept from the last successful load. showFeedAd and the express render callback
     * both read it.
     */
    private TTFeedAd mTTFeedAd;
    /**
     * The three listeners are created together in initListeners. loadFeedAd calls that method
     * right before it hands mFeedAdListener to the loader.
     */
    private TTAdNative.FeedAdListener mFeedAdListener;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;

    private Banner banner;

    private List<BannerBean> bannerList ;
    private BannerImageAdapter bannerImageAdapter;

    /**
     * Preference file "sp": one boolean per tool group under the keys "1" to "10", where true
     * means expanded. A missing key reads as true.
     */
    private SharedPreferences sp;
    /**
     * Preference file "ym": one int under the key "ym". 1 selects layout1, 2 selects layout2, and
     * 0 or absent means the user has not chosen yet.
     */
    private SharedPreferences ym;
    /**
     * Scene root for the ChangeBounds transitions started in bindGroupToggles, so sibling views
     * slide smoothly when a group opens or closes.
     */
    private ViewGroup root;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not a FragmentActivity, so
        // this fragment can only live inside one.
        fragmentActivity=(FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path. The cached tree may still be attached to the previous container, and adding
        // a view that already has a parent throws IllegalStateException, so it is detached first.
        if(mView!=null){
            Log.e("onCreateView","Home2Fragment_1");
            ViewGroup  parent= (ViewGroup) mView.getParent();
            if(parent!=null) {
                parent.removeView(mView);
            }
        }else{
            Log.e("onCreateView", "Home2Fragment_2");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_home2, container, false);
            root = mView.findViewById(R.id.root);
            layout1 = mView.findViewById(R.id.layout1);
            layout2 = mView.findViewById(R.id.layout2);
            banner = mView.findViewById(R.id.banner);
            // Both preference files must be opened before restoreGroupStates and onResume run,
            // since those read them without null checks.
            sp = requireContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
            ym = requireContext().getSharedPreferences("ym", Context.MODE_PRIVATE);

            // Armed only on first inflation; onResume clears it the first time it shows layout2 to
            // a non-member.
            isFirstEnter = true;
            mContainerFl = mView.findViewById(R.id.ad_frame);
            Log.e("onCreateView","xxx");

            // Membership is read only when "ym" holds 2 or is absent (the default 2 matches). If
            // the stored value is 1, isMember stays at its initial false.
            if (ym.getInt("ym",2)==2){
                isMember = WallPaperPrefs.getInstance(fragmentActivity).isMemberShip();
            }

            // The flow layouts must be found before the fill methods run, because each fill method
            // sets an adapter on one of them.
            flow1=mView.findViewById(R.id.flow1);
            flow2=mView.findViewById(R.id.flow2);
            flow3=mView.findViewById(R.id.flow3);
            flow4=mView.findViewById(R.id.flow4);
            flow5=mView.findViewById(R.id.flow5);
            flow6=mView.findViewById(R.id.flow6);
            flow7=mView.findViewById(R.id.flow7);
            flow8=mView.findViewById(R.id.flow8);
            flow9=mView.findViewById(R.id.flow9);
            flow10=mView.findViewById(R.id.flow10);
            // Group-to-layout mapping: flow1 daily, flow2 system, flow3 image, flow4 query, flow5
            // extract, flow6 dev, flow7 text, flow8 calculation, flow9 office, flow10 other.
            fillDailyTools();
            fillSystemTools();
            fillImageTools();
            fillQueryTools();
            fillExtractTools();
            fillDevTools();
            fillTextTools();
            fillCalculationTools();
            fillOfficeTools();
            fillOtherTools();
            img1=mView.findViewById(R.id.img1);
            img2=mView.findViewById(R.id.img2);
            img3=mView.findViewById(R.id.img3);
            img4=mView.findViewById(R.id.img4);
            img5=mView.findViewById(R.id.img5);
            img6=mView.findViewById(R.id.img6);
            img7=mView.findViewById(R.id.img7);
            img8=mView.findViewById(R.id.img8);
            img9=mView.findViewById(R.id.img9);
            img10=mView.findViewById(R.id.img10);
            // Must run after both the flowN and imgN lookups, since it sets visibility on the
            // former and rotates the latter. It runs before the cards are bound, so the stored
            // flags are in place before the first tap.
            restoreGroupStates();
            card1=mView.findViewById(R.id.card1);
            card2=mView.findViewById(R.id.card2);
            card3=mView.findViewById(R.id.card3);
            card4=mView.findViewById(R.id.card4);
            card5=mView.findViewById(R.id.card5);
            card6=mView.findViewById(R.id.card6);
            card7=mView.findViewById(R.id.card7);
            card8=mView.findViewById(R.id.card8);
            card9=mView.findViewById(R.id.card9);
            card10=mView.findViewById(R.id.card10);
            // Called after card1 to card10 are found. Each card click reads and flips the same
            // "sp" key that restoreGroupStates just normalised.
            bindGroupToggles();
            // The tools cards are numbered independently of the flow groups. For example, tools2
            // opens the calculation category while flow2 holds the system tools.
            tools1=mView.findViewById(R.id.tools1);
            tools2=mView.findViewById(R.id.tools2);
            tools3=mView.findViewById(R.id.tools3);
            tools4=mView.findViewById(R.id.tools4);
            tools5=mView.findViewById(R.id.tools5);
            tools6=mView.findViewById(R.id.tools6);
            tools7=mView.findViewById(R.id.tools7);
            tools8=mView.findViewById(R.id.tools8);
            tools9=mView.findViewById(R.id.tools9);
            tools10=mView.findViewById(R.id.tools10);
            // Each tools card starts ToolsActivity with two extras: the category title under "标题",
            // and the full comma-separated list constant under "功能". The receiving activity gets
            // the whole string, not a single entry.
            tools1.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","日常工具");
                intent.putExtra("功能",DAILY_TOOLS);
                requireContext().startActivity(intent);
            });
            // tools2 pairs with CALCULATION_TOOLS, which is shown in flow8, not flow2.
            tools2.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","计算工具");
                intent.putExtra("功能",CALCULATION_TOOLS);
                requireContext().startActivity(intent);
            });
            tools3.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","查询工具");
                intent.putExtra("功能",QUERY_TOOLS);
                requireContext().startActivity(intent);
            });
            tools4.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","图片工具");
                intent.putExtra("功能",IMAGE_TOOLS);
                requireContext().startActivity(intent);
            });
            tools5.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","文字工具");
                intent.putExtra("功能",TEXT_TOOLS);
                requireContext().startActivity(intent);
            });
            // tools6 carries EXTRACT_TOOLS, whose single entry makes the launched list one item
            // long.
            tools6.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","提取工具");
                intent.putExtra("功能",EXTRACT_TOOLS);
                requireContext().startActivity(intent);
            });
            tools7.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","开发工具");
                intent.putExtra("功能",DEV_TOOLS);
                requireContext().startActivity(intent);
            });
            tools8.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","系统工具");
                intent.putExtra("功能",SYSTEM_TOOLS);
                requireContext().startActivity(intent);
            });
            tools9.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","办公工具");
                intent.putExtra("功能",OFFICE_TOOLS);
                requireContext().startActivity(intent);
            });
            tools10.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.setClass(requireContext(), ToolsActivity.class);
                intent.putExtra("标题","其它工具");
                intent.putExtra("功能",OTHER_TOOLS);
                requireContext().startActivity(intent);
            });

        }
        // The same instance is returned on every call, whether it was freshly inflated or reused.
        return mView;
    }
    //显示隐藏，动画
    public void restoreGroupStates(){
        // A missing key reads as true, so on a first run every group starts expanded. The put in
        // each branch writes back the value just read, which persists that default so
        // bindGroupToggles later sees a stored value.
        if (sp.getBoolean("1", true)){
           flow1.setVisibility(View.VISIBLE);
            // Duration 0 makes the arrow jump straight to its end angle: 90 degrees marks an
            // expanded group and 0 degrees a collapsed one. This matches the angles the toggle
            // animation ends on.
            ObjectAnimator animator = ObjectAnimator.ofFloat(img1, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
           // apply writes asynchronously. A later getBoolean in the same process still sees the
           // new value, because SharedPreferences updates its in-memory map at once.
           sp.edit().putBoolean("1", true).apply();
        }else {
           flow1.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img1, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
           sp.edit().putBoolean("1", false).apply();
        }
        // Groups "2" to "10" repeat the same pattern. The key string, the flow layout and the
        // arrow image must stay paired by number, or one card would move another group's arrow.
        if (sp.getBoolean("2", true)){
            flow2.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img2, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("2", true).apply();
        }else {
            flow2.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img2, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("2", false).apply();
        }
        if (sp.getBoolean("3", true)){
            flow3.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img3, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("3", true).apply();
        }else {
            flow3.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img3, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("3", false).apply();
        }
        if (sp.getBoolean("4", true)){
            flow4.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img4, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("4", true).apply();
        }else {
            flow4.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img4, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("4", false).apply();
        }
        if (sp.getBoolean("5", true)){
            flow5.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img5, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("5", true).apply();
        }else {
            flow5.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img5, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("5", false).apply();
        }
        if (sp.getBoolean("6", true)){
            flow6.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img6, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("6", true).apply();
        }else {
            flow6.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img6, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("6", false).apply();
        }
        if (sp.getBoolean("7", true)){
            flow7.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img7, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("7", true).apply();
        }else {
            flow7.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img7, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("7", false).apply();
        }
        if (sp.getBoolean("8", true)){
            flow8.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img8, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("8", true).apply();
        }else {
            flow8.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img8, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("8", false).apply();
        }
        if (sp.getBoolean("9", true)){
            flow9.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img9, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("9", true).apply();
        }else {
            flow9.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img9, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("9", false).apply();
        }
        // Last group. Any new group needs its own key here, plus a matching branch in
        // bindGroupToggles.
        if (sp.getBoolean("10", true)){
            flow10.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img10, "rotation", 0f, 90f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("10", true).apply();
        }else {
            flow10.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(img10, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            sp.edit().putBoolean("10", false).apply();
        }
    }
    /**
     * Wires each header card as a toggle. Every click reads the stored flag, flips visibility with
     * a layout transition, turns the arrow over 400 ms, and stores the new flag. Because the state
     * lives only in "sp", two taps in a row alternate cleanly.
     */
    public void bindGroupToggles(){
        card1.setOnClickListener(v -> {
            // The stored flag is the source of truth, rather than the flow's current visibility.
            // For example, with "1" true, a tap hides flow1, turns img1 from 90 to 0 degrees, and
            // stores false; the next tap reverses all three.
            if (sp.getBoolean("1", true)) {
                // beginDelayedTransition must come before the visibility change. It records the
                // current bounds under root, and the change that follows is then animated instead
                // of jumping.
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow1.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img1, "rotation", 90f, 0f);
                // 400 ms arrow turn, while restoreGroupStates uses 0 ms so that restored state
                // shows without motion.
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("1", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow1.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img1, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("1", true).apply();

            }
        });
        // Same toggle logic for group 2. Cards 3 to 10 repeat it with their own key, flow and
        // image.
        card2.setOnClickListener(v -> {
            if (sp.getBoolean("2", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow2.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img2, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("2", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow2.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img2, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("2", true).apply();

            }
        });
        card3.setOnClickListener(v -> {
            if (sp.getBoolean("3", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow3.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img3, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("3", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow3.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img3, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("3", true).apply();

            }
        });
        card4.setOnClickListener(v -> {
            if (sp.getBoolean("4", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow4.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img4, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("4", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow4.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img4, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("4", true).apply();

            }
        });
        card5.setOnClickListener(v -> {
            if (sp.getBoolean("5", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow5.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img5, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("5", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow5.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img5, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("5", true).apply();

            }
        });
        card6.setOnClickListener(v -> {
            if (sp.getBoolean("6", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow6.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img6, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("6", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow6.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img6, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("6", true).apply();

            }
        });
        card7.setOnClickListener(v -> {
            if (sp.getBoolean("7", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow7.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img7, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("7", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow7.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img7, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("7", true).apply();

            }
        });
        card8.setOnClickListener(v -> {
            if (sp.getBoolean("8", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow8.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img8, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("8", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow8.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img8, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("8", true).apply();

            }
        });
        card9.setOnClickListener(v -> {
            if (sp.getBoolean("9", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow9.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img9, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("9", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow9.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img9, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("9", true).apply();

            }
        });
        // Final group. The key "10" must match the key read and written in restoreGroupStates.
        card10.setOnClickListener(v -> {
            if (sp.getBoolean("10", true)) {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow10.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img10, "rotation", 90f, 0f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("10", false).apply();
            } else {
                TransitionManager.beginDelayedTransition(root ,new ChangeBounds());
                flow10.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(img10, "rotation", 0f, 90f);
                animator.setDuration(400);
                animator.start();
                sp.edit().putBoolean("10", true).apply();

            }
        });

    }

    /**
     * Returns whatever channel string the analytics library's AnalyticsConfig.getChannel reports
     * for the given context.
     */
    public String getChannelName(Context ctx) {
        return AnalyticsConfig.getChannel(ctx);
    }
    /**
     * Only calls super. mView is deliberately kept, so the next onCreateView takes the reuse path.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Boxed Boolean fields, unboxed by the conditions in onResume. They are declared with false,
     * so unboxing cannot see null unless a later assignment stores null.
     */
    private Boolean isFirstEnter = false;
    /**
     * Filled from WallPaperPrefs in onCreateView, and only when "ym" is 2 or absent.
     */
    private Boolean isMember = false;
    /**
     * Applies the chosen presentation every time the page resumes. If no choice is stored, it
     * first shows a picker dialog whose buttons store the choice and switch layouts immediately.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any exception thrown while building the dialog or toggling layouts is caught and
        // discarded, so resume goes on with the page in whatever state it reached.
        try {
            // Default 0 here means the dialog appears both when the key is absent and when 0 was
            // stored. Once a picker option writes 1 or 2, it never appears again.
            if (ym.getInt("ym", 0)==0) {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext());
                // The dialog is created from the builder before title, message and content view
                // are set on the AlertDialog itself. Later changes therefore go to dialog1, not to
                // the builder.
                AlertDialog dialog1 = dialog.create();
                dialog1.setTitle("功能页样式");
                dialog1.setMessage("功能页有两种展示方式，你可以自由选择你喜欢的方式");
                View v = View.inflate(requireContext(), R.layout.dialog_jmxz, null);
                dialog1.setView(v);
                Button button1 = v.findViewById(R.id.button1);
                Button button2 = v.findViewById(R.id.button2);
                ImageView iv_liebiao = v.findViewById(R.id.iv_liebiao);
                ImageView imageView = v.findViewById(R.id.imageView);
                // The list image and button1 both choose presentation 2. Each dismisses the
                // dialog, stores 2, and shows layout2 at once without waiting for the next resume.
                iv_liebiao.setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    ym.edit().putInt("ym", 2).apply();
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                });
                // The other image and button2 both choose presentation 1, storing 1 and showing
                // layout1.
                imageView.setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    ym.edit().putInt("ym", 1).apply();
                    layout2.setVisibility(View.GONE);
                    layout1.setVisibility(View.VISIBLE);
                });
                button1.setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    ym.edit().putInt("ym", 2).apply();
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                });
                button2.setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    ym.edit().putInt("ym", 1).apply();
                    layout2.setVisibility(View.GONE);
                    layout1.setVisibility(View.VISIBLE);
                });
                // The window attributes are changed after show(), once the dialog's window has
                // been set up, so the width below applies to the displayed window.
                dialog1.show();
                // 设置对话框的宽度
                WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
                // Integer division truncates before multiplying. A 1080-pixel screen gives 1080 /
                // 10 = 108, and 108 * 9 = 972 pixels; a 1085-pixel screen also gives 972.
                params.width = requireContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;
                dialog1.getWindow().setAttributes(params);

            }
            // With no stored value this check uses default 1 and the next uses default 2, so both
            // match. layout2 is then the one left visible while the dialog is open.
            if (ym.getInt("ym", 1)==1) {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);

            }
            // Stored 2, or absent, ends with layout2 visible. Stored 1 fails this check, since the
            // value 1 is read, and layout1 stays visible.
            if (ym.getInt("ym", 2)==2) {
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);

                // Runs only for non-members on the first resume after inflation: it clears
                // isFirstEnter and logs. Later resumes of the same cached view skip it.
                if (!isMember) {
                    if (isFirstEnter) {
                        isFirstEnter = false;
                        Log.e("resume","load");
                    }

                }
            }
        }catch (Exception ignored){}
    }



    /**
     * 初始化广告监听
     */
    private void initListeners() {
        // Load callback. Both outcomes hide the LoadingIndicator first, so the spinner is cleared
        // whether the request failed, came back empty, or succeeded.
        mFeedAdListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("TMe_Demo", "feed load fail, errCode: " + code + ", errMsg: " + message);
                LoadingIndicator.hide();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LoadingIndicator.hide();
                // An empty or null list counts as a successful request with nothing to show, and
                // returns before touching mTTFeedAd.
                if (ads == null || ads.size() <= 0) {
                    Log.d("TMe_Demo", "feed load success, but list is null");
                    return;
                }
                Log.d("TMe_Demo", "feed load success");
                // setAdCount(1) asks for one ad, so only the first element is kept and then
                // displayed.
                mTTFeedAd = ads.get(0);
                showFeedAd();
            }
        };

        // Used only for express ads. The render result arrives here asynchronously after
        // showFeedAd calls render().
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {//渲染成功
                Log.d("TMe_Demo", "feed express render success");
                // The ad view is taken from mTTFeedAd rather than from the callback's view
                // argument. It is detached from any old parent before being added, since addView
                // throws IllegalStateException on a view that already has a parent.
                if (mTTFeedAd != null) {
                    View adView = mTTFeedAd.getAdView();
                    ViewUtils.removeFromParent(adView);
                    // Clearing first keeps the container at a single ad if rendering succeeds more
                    // than once.
                    mContainerFl.removeAllViews();
                    mContainerFl.addView(adView);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("TMe_Demo", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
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

        // Interaction listener for non-express ads, passed to NativeAdViewFactory.createAdView in
        // showFeedAd. Each callback only logs.
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("TMe_Demo", "feed show");
            }
        };
    }


    /**
     * 加载源生广告
     */
    private void loadFeedAd() {
        // The requested image size is the full screen width by 340 dp converted to pixels, both
        // computed from fragmentActivity. One ad is requested under mMediaId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(ViewUtils.getScreenWidth(fragmentActivity), ViewUtils.dpToPx(fragmentActivity, 340f))
                .setAdCount(1)
                .build();
        // A fresh TTAdNative loader is created on each call from the SDK's global ad manager.
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(fragmentActivity);
        // Must run before loadFeedAd is called on the loader below, because mFeedAdListener is
        // null until initListeners assigns it.
        initListeners();
        adNativeLoader.loadFeedAd(adSlot, mFeedAdListener);
    }

    /**
     * Chooses a render path from the ad's mediation manager. Express ads render asynchronously
     * through mExpressAdInteractionListener, while other ads get a view built synchronously by
     * NativeAdViewFactory. If the manager is null, nothing is shown.
     */
    private void showFeedAd() {
        if (mTTFeedAd == null) {
            return;
        }
        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        if (manager != null) {
            if (manager.isExpress()) {
                // The listener is set before render() so the success callback is in place when
                // rendering completes.
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                mTTFeedAd.render();
            } else {
                View adView = NativeAdViewFactory.createAdView(mTTFeedAd, fragmentActivity, null, mAdInteractionListener
                );
                // The factory may return null, in which case the container is left as it was.
                if (adView != null) {
                    ViewUtils.removeFromParent(adView);
                    mContainerFl.removeAllViews();
                    mContainerFl.addView(adView);
                }
            }

        }
    }

    /**
     * Each category list is one comma-separated string. split(",") turns it into chip entries, and
     * the whole string is also passed to ToolsActivity. An entry must not contain a comma, or it
     * would become two chips; an entry with a slash, such as the one in OTHER_TOOLS, stays whole.
     */
    public static final String DAILY_TOOLS = "刻度尺,指南针,水平仪,量角器,apk.1安装器,简易画板,LED手机字幕,时间屏幕,配色,每日60秒早报";
    public static final String SYSTEM_TOOLS = "应用管理(Apk提取),屏幕坏点检测,查看设备信息,桌面视频壁纸,系统字体大小调节";
    public static final String IMAGE_TOOLS = "二维码生成,图片水印,图片取色,九宫格切图,纯色图制作,隐藏图制作,图片文字化,图片像素化,图片压缩,图片转黑白,毛玻璃图片生成,图片转素描图,GIF图片分解,视频转GIF,百度识图,图片去底色,HTML转图片,在线抠图,压缩图像文件,转换JPG,视频转GIF②,pdf转图片,图片占位符,图片格式转换,图片转BASE64,图片EXIF信息查看,在线网页截图,二维码生成解析,圆角图片生成";
    public static final String QUERY_TOOLS = "成语词典,阿里图标库搜索,IP查询地理位置,常用电话号码在线查询,快递查询";
    /**
     * Holds a single entry, so its split yields a one-element list and flow5 shows one chip.
     */
    public static final String EXTRACT_TOOLS = "视频提取音频";
    public static final String DEV_TOOLS = "Json格式化,格式转换神器,XML转JSON,正则大全,JS代码压缩工具,JS代码格式化,CSS代码压缩工具,CSS代码格式化,XML代码压缩工具,XML代码格式化,HTML代码压缩工具,HTML代码格式化,常用Linux命令,全能进制转换";
    public static final String TEXT_TOOLS = "摩斯电码,Base64加解密,RC4加解密,UTF-8转码,艺术字体制作,文本差异比较,彩色文字生成,简体字繁体字互转,汉字转拼音,文本添加行号,在线文本比较,文本空行清除,SHA哈希加密,AES加解密,DES加解密";
    public static final String CALCULATION_TOOLS = "个税计算器,温度单位转换,压力单位转换,重量单位换算,体积单位转换,速度单位转换,力单位转换,密度单位转换,时间单位转换,储存数据单位转换,实时汇率转换,功率单位转换,长度单位转换,面积单位转换,在线年龄计算器";
    public static final String OFFICE_TOOLS = "营销文案制作,历史朝代代表,Logo设计,文件分享";
    public static final String OTHER_TOOLS = "表白网页制作,亲戚称呼计算,朋友圈点赞截图,进制转换,日期计算器,支付宝到账音效,随机数生成,做决定/转盘,聆 · 音";

    //日常工具
    public void fillDailyTools(){
        // The list given to the adapter and the arrays indexed in getView and onItemClick come
        // from the same split of the same constant, so a position always maps to the same text.
        // For example, position 2 in DAILY_TOOLS is 水平仪.
        flow1.setAdapter(new ViewListAdapter(Arrays.asList(DAILY_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                // Each call inflates a fresh item_gn view. The constant is split again on each use
                // instead of being cached.
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                ImageView image = inflate.findViewById(R.id.image);
                // Only the entry whose text equals the 抖音秒杀优惠券 string resource gets its image made
                // visible. For every other chip the image keeps whatever visibility item_gn gives
                // it.
                if (DAILY_TOOLS.split(",")[position].equals(fragmentActivity.getResources().getString(R.string.抖音秒杀优惠券))) {
                    image.setVisibility(View.VISIBLE);
                }
                chip.setText(DAILY_TOOLS.split(",")[position]);
                // The listener captures the position, so the click resolves the text through a new
                // split at tap time rather than reading the chip's label.
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            // Daily tools are dispatched through itemOnClick.openMiscTools, with the tapped view's
            // context and the entry text.
            private void onItemClick(int position, View v) {
                String selectedText = DAILY_TOOLS.split(",")[position];
                itemOnClick.openMiscTools(v.getContext(), selectedText);
            }
        });
    }
    //计算工具
    public void fillCalculationTools(){
        // Calculation group, held in flow8. Its taps go to itemOnClick.openUnitConverters.
        flow8.setAdapter(new ViewListAdapter(Arrays.asList(CALCULATION_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(CALCULATION_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = CALCULATION_TOOLS.split(",")[position];
                itemOnClick.openUnitConverters(v.getContext(), selectedText);
            }
        });
    }

    //查询工具
    public void fillQueryTools(){
        // Query group, held in flow4. Its taps go to itemOnClick.openQueryTools.
        flow4.setAdapter(new ViewListAdapter(Arrays.asList(QUERY_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(QUERY_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = QUERY_TOOLS.split(",")[position];
                itemOnClick.openQueryTools(v.getContext(), selectedText);
            }
        });
    }

    //图片工具
    public void fillImageTools(){
        // Image group, held in flow3. It is the longest list, and its taps go to
        // itemOnClick.openImageTools.
        flow3.setAdapter(new ViewListAdapter(Arrays.asList(IMAGE_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(IMAGE_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = IMAGE_TOOLS.split(",")[position];
                itemOnClick.openImageTools(v.getContext(), selectedText);
            }
        });
    }

    //文字工具
    public void fillTextTools(){
        // Text group, held in flow7. Its taps go to itemOnClick.openTextTools.
        flow7.setAdapter(new ViewListAdapter(Arrays.asList(TEXT_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(TEXT_TOOLS.split(",")[position]);

                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = TEXT_TOOLS.split(",")[position];
                itemOnClick.openTextTools(v.getContext(), selectedText);
            }
        });
    }

    //系统工具
    public void fillSystemTools(){
        // System group, held in flow2. Its taps go to itemOnClick.openSystemTools.
        flow2.setAdapter(new ViewListAdapter(Arrays.asList(SYSTEM_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(SYSTEM_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = SYSTEM_TOOLS.split(",")[position];
                itemOnClick.openSystemTools(v.getContext(), selectedText);
            }
        });
    }

    //开发工具
    public void fillDevTools(){
        // Dev group, held in flow6. Its taps go to itemOnClick.openCodeFormatTools.
        flow6.setAdapter(new ViewListAdapter(Arrays.asList(DEV_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(DEV_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = DEV_TOOLS.split(",")[position];
                itemOnClick.openCodeFormatTools(v.getContext(), selectedText);
            }
        });
    }

    //提取工具
    public void fillExtractTools(){
        // Extract group, held in flow5, with one chip whose tap goes to
        // itemOnClick.openVideoTools.
        flow5.setAdapter(new ViewListAdapter(Arrays.asList(EXTRACT_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(EXTRACT_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = EXTRACT_TOOLS.split(",")[position];
                itemOnClick.openVideoTools(v.getContext(), selectedText);
            }
        });
    }
    //办公工具
    public void fillOfficeTools(){
        // Office group, held in flow9. Its taps go to itemOnClick.openWebTools.
        flow9.setAdapter(new ViewListAdapter(Arrays.asList(OFFICE_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(OFFICE_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = OFFICE_TOOLS.split(",")[position];
                itemOnClick.openWebTools(v.getContext(), selectedText);
            }
        });
    }


    //其它工具
    public void fillOtherTools(){
        // Other group, held in flow10. Its taps go to itemOnClick.openQqAndWebTools.
        flow10.setAdapter(new ViewListAdapter(Arrays.asList(OTHER_TOOLS.split(","))) {
            @Override
            public View getView(int position) {
                View inflate = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = inflate.findViewById(R.id.chip);
                chip.setText(OTHER_TOOLS.split(",")[position]);
                chip.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
                return inflate;
            }

            private void onItemClick(int position, View v) {
                String selectedText = OTHER_TOOLS.split(",")[position];
                itemOnClick.openQqAndWebTools(v.getContext(), selectedText);
            }
        });
    }

    /**
     * Reapplies the stored presentation without the picker dialog. It needs onCreateView to have
     * run first, since ym, layout1 and layout2 are assigned there.
     */
    public void updateData(){
        // Same two-check pattern as onResume. With no stored value, both defaults match, and
        // layout2 ends up visible because this second check runs last.
        if (ym.getInt("ym",1)==1) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        if (ym.getInt("ym",2)==2) {
            layout2.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.GONE);

        }
    }

    /**
     * Ten flow layouts, ten arrow images and ten header cards, all paired by number (flowN, imgN,
     * cardN) through the "sp" key "N". The tools cards follow their own category order, as in
     * onCreateView.
     */
    private AutoFlowLayout flow1,flow2,flow3,flow4,flow5,flow6,flow7,flow8,flow9,flow10;
    private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10;
    private MaterialCardView card1,card2,card3,card4,card5,card6,card7,card8,card9,card10;
    private MaterialCardView tools1,tools2,tools3,tools4,tools5,tools6,tools7,tools8,tools9,tools10;

}
