package com.calrenex.yinbaohui.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter for the interaction pages, whose page list is rebuilt (3 or 4 pages) when the user
 * type changes and then set as a new adapter. A state adapter removes the old pages when it is
 * replaced, so the new adapter shows the new fragments rather than re-attaching the old ones.
 */
public class ViewPager52Adapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public ViewPager52Adapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
