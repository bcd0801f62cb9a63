package com.dornera.universaltoolbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.dornera.universaltoolbox.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", MaterialCardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", MaterialCardView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", MaterialCardView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", AppCompatImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AppCompatImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", AppCompatTextView.class);
    target.ivGongNeng = Utils.findRequiredViewAsType(source, R.id.iv_gong_neng, "field 'ivGongNeng'", AppCompatImageView.class);
    target.tvGongNeng = Utils.findRequiredViewAsType(source, R.id.tv_gong_neng, "field 'tvGongNeng'", AppCompatTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", AppCompatImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
    target.ivMyCenter = Utils.findRequiredViewAsType(source, R.id.iv_my_center, "field 'ivMyCenter'", AppCompatImageView.class);
    target.tvMyCenter = Utils.findRequiredViewAsType(source, R.id.tv_my_center, "field 'tvMyCenter'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayoutCompat.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialCardView.class);
    target.reNewApp = Utils.findRequiredViewAsType(source, R.id.re_new_app, "field 'reNewApp'", RelativeLayout.class);
    target.tvHorizontalHome = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_home, "field 'tvHorizontalHome'", TextView.class);
    target.tvHorizontalGongNeng = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_gong_neng, "field 'tvHorizontalGongNeng'", TextView.class);
    target.tvHorizontalLike = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_like, "field 'tvHorizontalLike'", TextView.class);
    target.tvHorizontalMyCenter = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_my_center, "field 'tvHorizontalMyCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.menu = null;
    target.setting = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivGongNeng = null;
    target.tvGongNeng = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivMyCenter = null;
    target.tvMyCenter = null;
    target.viewPager = null;
    target.topLayout = null;
    target.root = null;
    target.llBottom = null;
    target.search = null;
    target.reNewApp = null;
    target.tvHorizontalHome = null;
    target.tvHorizontalGongNeng = null;
    target.tvHorizontalLike = null;
    target.tvHorizontalMyCenter = null;
    target = null;
  }
}
