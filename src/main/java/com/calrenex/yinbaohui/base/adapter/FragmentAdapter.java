/*
 * Feeds a caller-owned list of fragments to a ViewPager, one page per element, so getCount is the
 * list size and getItem returns those same instances.
 */
package com.calrenex.yinbaohui.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部页签的ViewPager适配器: page i is fragments.get(i). Only the current page is resumed.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Pages other than the current one stay started, so BaseLazyFragment's isResumed check is
        // false for them and their lazy load waits until they are selected.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
