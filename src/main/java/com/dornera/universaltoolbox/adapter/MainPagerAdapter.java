package com.dornera.universaltoolbox.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面四个标签页（首页、功能、收藏、我的）的适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<Fragment> fragmentList;

    public MainPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
        //只有当前页执行 onResume（功能页的样式选择、收藏页的刷新都在各自的 onResume 里）
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mContext = context;
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
