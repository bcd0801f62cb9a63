package com.dornera.universaltoolbox.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 展开、收起分组时带动画的 ExpandableListView：展开时子项从上方滑入淡入，收起时子项淡出后再收起。
 * 适配器继承 AnimatedExpandableListAdapter，实现 getRealChildView / getRealChildrenCount。
 */
public class AnimatedExpandableListView extends ExpandableListView {
    public static final long ANIMATION_DURATION = 300;
    public AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            adapter.animatingGroup = groupPos;
            adapter.animationStart = SystemClock.uptimeMillis();
        }
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(final int groupPos) {
        if (adapter == null || !isGroupExpanded(groupPos)) {
            return collapseGroup(groupPos);
        }
        final int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(ANIMATION_DURATION);
                fadeOut.setFillAfter(true);
                getChildAt(i).startAnimation(fadeOut);
            }
        }
        postDelayed(() -> {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).clearAnimation();
            }
            collapseGroup(groupPos);
        }, ANIMATION_DURATION);
        return true;
    }

    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        public int animatingGroup = -1;
        public long animationStart;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        /**
         * 刚展开的分组，在动画时长内画出的子项依次滑入
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == animatingGroup && SystemClock.uptimeMillis() - animationStart < ANIMATION_DURATION) {
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(0f, 1f));
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f));
                set.setDuration(ANIMATION_DURATION);
                set.setStartOffset(Math.min(childPosition, 10) * 20L);
                view.startAnimation(set);
            } else {
                view.clearAnimation();
            }
            return view;
        }
    }
}
