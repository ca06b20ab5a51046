/*
 * Hosts a two-page swipeable screen whose pages are MyCompanyShareFg1 and MyCompanyShareFg2, with
 * a horizontally scrolling title strip above them. initData fills the titles list and then calls
 * initViewPager, which creates the fragments, attaches them to the ViewPager, and finally builds
 * the MagicIndicator strip and binds it to the pager. The titles and fragments lists are matched
 * by position, so titles.get(i) labels fragments.get(i), and both must be filled before the pager
 * or the strip is built.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.ui.ARouterPath;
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

public class MyCompanyShareActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.magicindicator)
    MagicIndicator magicIndicator;
    /**
     * Tab labels; their count sizes both the indicator strip and the pager's off-screen limit.
     */
    private List<String> titles;
    private CommonNavigator commonNavigator;
    /**
     * Pages in tab order, filled by getFragments; index i must line up with the same index in
     * titles.
     */
    private List<Fragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company_share;
    }

    @Override
    protected void initData() {

        setBackVisible();
        setTitle("推广服务");
        // Both lists are created here, before initViewPager, because getFragments adds to
        // fragments and the pager and strip read titles.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("会员");
        titles.add("置顶");

        initViewPager();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Opens this screen through its ARouter route, so a caller needs no Context or Intent of its
     * own.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCompanyShareActivity()).navigation();
    }

    public void initViewPager() {

        getFragments();
        // The FragmentPagerAdapter flag asks that only the page on screen be resumed, so each
        // fragment's onResume, which reloads its list, follows the selected tab.
        ViewPagerAdapter viewPagerAdapter1 = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        viewPager.setAdapter(viewPagerAdapter1);
        // With two titles the limit is 2, more than the single neighbour a two-page pager has, so
        // neither page is torn down when the user swipes away.
        viewPager.setOffscreenPageLimit(titles.size());
        initMagicIndicator();
    }

    private void getFragments() {
        fragments.add(new MyCompanyShareFg1());
        fragments.add(new MyCompanyShareFg2());


    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(mContext);
        // A pivot of 0.8 sets where the selected title settles when the row has to scroll.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setSkimOver(false);
        // Adjust mode off lays titles out at their own width in a scrollable row instead of
        // splitting the width evenly between them.
        commonNavigator.setAdjustMode(false);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against being asked for a count before titles is created.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A fresh title view is built for each position; index is final so the click
                // lambda keeps the tab it was made for.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.color_999999));
                // Tapping a title only moves the pager; the strip follows through the binding made
                // below.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero Y offset draws the line flush with the strip's bottom edge.
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));

                linePagerIndicator.setColors(ContextCompat.getColor(mContext,R.color.color_F7F7F7));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so it comes
        // after setNavigator; setCurrentItem(0) then starts on the first tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);


    }
}
