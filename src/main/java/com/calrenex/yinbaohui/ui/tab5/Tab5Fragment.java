/*
 * Hosts the two top-level tabs, chat and interaction, as a two-page ViewPager under a
 * MagicIndicator title row. initData builds the two titles and calls initViewPager, which adds a
 * Tab51Fragment and a Tab52Fragment, installs the adapter and wires up the indicator. loadData is
 * forwarded to the chat page only, and the title-bar icon opens SystemMsgActivity.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.ui.tab5.chat.Tab51Fragment;
import com.calrenex.yinbaohui.widget.ViewPagerAdapter;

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

/**
 * 聊天、互动 tabLayout
 */
public class Tab5Fragment extends BaseFragment {

    @BindView(R.id.magicindicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CommonNavigator commonNavigator;
    /**
     * Titles and fragments are index-aligned: title 0 labels the chat page and title 1 labels the
     * interaction page.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("聊天");
        titles.add("互动");
        initViewPager();

    }

    @Override
    public void loadData() {
        // The cast relies on getFragments putting the Tab51Fragment at index 0; reordering that
        // list would throw ClassCastException here. Only the chat page is refreshed, while
        // Tab52Fragment reloads its own pages when they are selected.
        super.loadData();
        ((Tab51Fragment) fragments.get(0)).loadData();
    }


    @OnClick({R.id.tt_iv_r})
    public void onViewClicked(View view) {
        //消息通知
        if (view.getId() == R.id.tt_iv_r) {
            SystemMsgActivity.start();
        }
    }

    public void initViewPager() {
        getFragments();
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), 1, fragments));
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild the
        // chat or interaction page.
        viewPager.setOffscreenPageLimit(titles.size());
        initMagicIndicator();
    }

    private void getFragments() {
        // This order must match titles and the cast in loadData: chat first, interaction second.
        fragments.add(new Tab51Fragment());
        fragments.add(new Tab52Fragment());
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(mContext);
        // A pivot of 0.8 scrolls the title row so that the selected title sits about 80% of the
        // way across its width.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setSkimOver(false);
        // Adjust mode off lets titles keep their own widths in a scrollable row instead of sharing
        // the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_white));
                // Both colours are white, so only the scale transition marks the selected title.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_white));

                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line a fixed width instead of following the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero offset puts the line at the very bottom of the indicator.
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_3F73FC));
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);//将ViewPager和MagicIndicator绑定


        // Starts on the chat page.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5;
    }

    @Override
    protected void setListener() {
    }

}
