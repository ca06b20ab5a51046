/*
 * Builds the interaction area's inner tab strip: a ViewPager of up to four pages with a
 * MagicIndicator title row above it. initData creates the title list, with three titles always and
 * a fourth only for user group 2. It then calls initViewPager, which creates one page per title,
 * installs the adapter and calls initMagicIndicator to wire the titles to the pager. Selecting a
 * page calls that page's loadData. The fragment registers with EventBus in initData and
 * unregisters in onDestroyView, and a "setUpChangeUserType" event reruns initData to rebuild
 * everything for the current group.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.ViewPager52Adapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Tab5 互动 Fragment
 */
public class Tab52Fragment extends BaseFragment {
    /**
     * fragment1 to fragment4 keep the page instances so that onPageSelected can call loadData on
     * the page the user lands on.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    Tab521Fragment fragment1;
    Tab522Fragment fragment2;
    Tab523Fragment fragment3;
    Tab524Fragment fragment4;
    /**
     * Parallel lists: the page at each index of fragments is shown under the title at the same
     * index of titles.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private CommonNavigator commonNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5_2;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // Views are looked up on mRootView by hand, so this relies on mRootView already holding
        // the inflated fm_tab5_2 layout.
        magicIndicator = mRootView.findViewById(R.id.magicindicator);
        viewPager = mRootView.findViewById(R.id.viewpager);
        EventBus.getDefault().register(this);
        // Fresh lists on every call, so a rerun from changeUserType starts from empty instead of
        // appending to the old titles and pages.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("看过我");
        titles.add("推荐");
        titles.add("收藏我");
        // Group 2 gets the fourth title, so it ends with four titles and four pages; any other
        // group gets three of each.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            titles.add("我看过");
        }
        initViewPager();
    }

    /**
     * Runs when EventBus posts with this tag. The String payload is ignored, and the whole tab set
     * is rebuilt from the current login group.
     */
    @Subscriber(tag = "setUpChangeUserType")
    public void changeUserType(String str) {
        initData();
    }

    public void initViewPager() {
        getFragments();
        // A new adapter over the freshly built list replaces any previous adapter on the same
        // ViewPager.
        viewPager.setAdapter(new ViewPager52Adapter(getChildFragmentManager(), 1, fragments));
        // The limit equals the page count, so with 3 or 4 pages every page stays alive once
        // created instead of being destroyed when off screen.
        viewPager.setOffscreenPageLimit(titles.size());

        initMagicIndicator();

    }

    /**
     * Fills fragments with one page per title, by index. Index 0 keeps the Tab521Fragment built in
     * that iteration, and indexes 1 to 3 get new Tab522, Tab523 and Tab524 pages. Each iteration
     * builds a Tab521Fragment whose "type" argument comes from titles.get(0), but only the one
     * from index 0 is kept. Example: three titles give [Tab521, Tab522, Tab523], and group 2 adds
     * Tab524 at index 3. The fragmentN fields set here are what onPageSelected calls.
     */
    private void getFragments() {
        for (int i = 0; i < titles.size(); i++) {
            Tab521Fragment page = new Tab521Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", titles.get(0));
            page.setArguments(bundle);
            if (i == 1) {
                fragment2 = new Tab522Fragment();
                fragments.add(fragment2);
            } else if (i == 2) {
                fragment3 = new Tab523Fragment();
                fragments.add(fragment3);
            } else if (i == 3) {
                fragment4 = new Tab524Fragment();
                fragments.add(fragment4);
            } else {
                fragment1 = page;
                fragments.add(fragment1);
            }

        }
    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(requireActivity());
        // With skim-over off, titles between two distant pages do not animate when the pager jumps
        // across them. With adjust mode off, titles keep their own widths and the row scrolls
        // instead of splitting the width evenly.
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; the navigator asks for one title view per entry.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The scale title enlarges the selected title, and its colour switches between
                // black when selected and grey otherwise.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(requireActivity(), R.color.color_black));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(requireActivity(), R.color.color_999999));

                // Tapping a title moves the pager to that index, and the bound indicator then
                // follows the page change.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                // The line is transparent, so only the title's colour and scale show which tab is
                // selected.
                indicator.setColors(ContextCompat.getColor(requireActivity(), R.color.transparent));
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection callbacks to the indicator so the titles
        // track swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);//将ViewPager和MagicIndicator绑定

        // titles.size() is one past the last index, and ViewPager clamps it to the last page:
        // three titles select index 2 (收藏我) and four select index 3 (我看过). This runs before the
        // listener below is added, so that listener gets no onPageSelected for this first
        // selection.
        viewPager.setCurrentItem(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("========", "==onPageSelected:  position + " + i);
                // The position maps straight to the fragmentN field that getFragments filled at
                // that index, so the page the user lands on reloads its data.
                switch (i) {
                    case 0:
                        // Any Exception from a page's loadData is printed and swallowed here
                        // rather than reaching the pager's callback.
                        try {
                            fragment1.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        //推荐
                        try {
                            fragment2.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        //收藏我
                        try {
                            fragment3.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        //我看过
                        try {
                            fragment4.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so the bus stops delivering
        // setUpChangeUserType to this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }

}
