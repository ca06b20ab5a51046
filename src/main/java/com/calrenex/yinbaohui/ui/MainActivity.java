/*
 * Hosts the main screen: six tab fragments in a NoScrollViewPager, switched by clicks on the
 * children of a RadioGroup. initData builds the fragment list once and wires up the clicks. Every
 * later switch goes through changeFragment or changeFragment2, which move the pager, ask the
 * fragment to load its data and mark only the matching child as selected. On each resume the saved
 * LoginBean decides the message tab's label and which profile requests to send. Those requests
 * write their results back into LoginBean and save it.
 */
package com.calrenex.yinbaohui.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.FragmentAdapter;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.bean.CompanyUserDataBean;
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.ui.tab1.Tab1Fragment;
import com.calrenex.yinbaohui.ui.tab2.Tab2Fragment;
import com.calrenex.yinbaohui.ui.tab3.Tab3Fragment;
import com.calrenex.yinbaohui.ui.tab4.Tab4Fragment;
import com.calrenex.yinbaohui.ui.tab5.Tab5Fragment;
import com.calrenex.yinbaohui.ui.tab6.Tab6Fragment;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private List<BaseFragment> mFragmentList;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_message)
    RadioButton rbtn_message;

    /**
     * Opens the screen without extras, so reloadMain keeps its field default of false.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).navigation();
    }

    /**
     * Filled from the "reloadMain" intent extra by the MainActivity$$ARouter$$Autowired injector.
     */
    @Autowired
    boolean reloadMain;
    public static void start(boolean reload) {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).withBoolean("reloadMain",reload).navigation();
    }


    @Override
    protected void initData() {
        // Marks tab 0 through the selected state rather than RadioGroup checking; the switch
        // methods use the selected state of the same children.
        radioGroup.getChildAt(0).setSelected(true);

        Tab1Fragment tab1Fragment = new Tab1Fragment();

        Tab2Fragment tab2Fragment = new Tab2Fragment();

        Tab3Fragment tab3Fragment = new Tab3Fragment();

        Tab4Fragment tab4Fragment = new Tab4Fragment();

        Tab5Fragment tab5Fragment = new Tab5Fragment();

        Tab6Fragment tab6Fragment = new Tab6Fragment();

        // The order here fixes the tab indexes: list index i is the page shown for radio child i,
        // and indexes 4 and 5 are the ones that require login.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(tab1Fragment);
        mFragmentList.add(tab2Fragment);
        mFragmentList.add(tab3Fragment);
        mFragmentList.add(tab4Fragment);
        mFragmentList.add(tab5Fragment);
        mFragmentList.add(tab6Fragment);

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        // The limit equals the page count (6), so the pager keeps every fragment's page alive
        // instead of recreating pages when tabs far apart are switched.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Copied into an effectively final local so that each anonymous listener captures its
            // own index.
            int finalI = i;
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 后两个页签需要登录
                    if (finalI > 3) {
                        // For children 4 and 5, a true result stops the switch and the current tab
                        // stays shown; children 0 to 3 switch without this check.
                        if (AppUtil.needLogin()) {
                            return;
                        }
                    }
                    changeFragment2(finalI);
                }
            });
        }
        viewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {

            }
        });

        // Tab 0 is shown first without passing through changeFragment, so its data is loaded
        // explicitly here.
        mFragmentList.get(0).loadData();
        AppUtil.getInstance().version_compare(this, false);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginBean.ResultBean bean = LoginBean.getBean();
        // Group 2 gets the "招聘" label and both company requests; any other group value gets "找工作"
        // and only the resume request.
        if (bean.getEnumUserGroup() == 2) {
            rbtn_message.setText("招聘");
            get_company_info();
            get_company_user_data();
        } else {
            rbtn_message.setText("找工作");
            get_user_data();
        }
        // After a group change the screen is forced back to tab 0. changeFragment already calls
        // loadData on it, so tab 0 loads twice on this path.
        if (bean.isChangeGroup()) {
            radioGroup.getChildAt(0).setSelected(true);
            changeFragment(0);
            mFragmentList.get(0).loadData();
        }

        // Only the page at index 5 is refreshed on every resume while it is showing; the other
        // tabs refresh only when switched to.
        if (viewPager.getCurrentItem() ==  5){
            mFragmentList.get(5).loadData();
        }

        imLoginUseTxUi();
    }

    /**
     * Only the first argument is used, and it must be 0 to 5; a call with no arguments throws
     * ArrayIndexOutOfBoundsException. The loop calls getChildAt once for each of the six
     * fragments, so the RadioGroup needs at least six children.
     */
    public void changeFragment(Integer... integers) {
        viewPager.setCurrentItem(integers[0]);
        mFragmentList.get(integers[0]).loadData();
        for (int i = 0; i < mFragmentList.size(); i++) {
            radioGroup.getChildAt(i).setSelected(i == integers[0]);
        }
    }


    /**
     * Does the same steps as changeFragment; in this class the tab click listeners call this one,
     * while onResume calls changeFragment.
     */
    public void changeFragment2(Integer... integers) {
        viewPager.setCurrentItem(integers[0]);
        mFragmentList.get(integers[0]).loadData();
        for (int i = 0; i < mFragmentList.size(); i++) {
            radioGroup.getChildAt(i).setSelected(i == integers[0]);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    protected void get_user_data() {
        String sessionToken = LoginBean.getBean().getSessionToken();
        // Without a session token no request is sent, and the resume fields in LoginBean keep
        // their saved values.
        if (sessionToken.isEmpty()) {
            return;
        }
        TreeMap<String, String> paramsMap = new TreeMap<>();
        OkGoUtils.post(MainActivity.this, "https://api.example/api/resume/get_my_resume_data", paramsMap).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    MyResumeBean cls = JsonUtils.parseObject(response, MyResumeBean.class);
                    MyResumeBean.ResultBean result = cls.getResult();

                    // Copies the resume fields into the shared LoginBean in one chained call and
                    // persists them with save(). A parse failure or a null result throws before
                    // any setter runs, so no field is partly updated. The salary id is turned into
                    // a String by concatenation, for example 3 becomes "3".
                    LoginBean.getBean().setFirstCategoryId(result.getFirstCategoryId())//一级行业id
                            .setFirstCategoryName(result.getFirstCategoryName())//一级行业
                            .setSecondCategoryId(result.getSecondCategoryId())//二级行业id
                            .setSecondCategoryName(result.getSecondCategoryName())//二级行业
                            .setSalaryId("" + result.getSalaryId())//月薪范围
                            .setResumeId(result.getId())//简历id
                            .save();
                } catch (Exception e) {
                    // Errors are only printed; the user sees nothing and the previously saved
                    // values stay in place.
                    e.printStackTrace();
                }
            }
        });
    }

    protected void get_company_info() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        OkGoUtils.post(MainActivity.this, "https://api.example/api/company/get_company_info", paramsMap).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    CompanyInfoBean cls = JsonUtils.parseObject(response, CompanyInfoBean.class);
                    // A null result throws here, and the catch leaves the stored verify status
                    // unchanged.
                    int enumVerifyStatus = cls.getResult().getEnumVerifyStatus();

                    // 企业认证状态
                    LoginBean.getBean()
                            .setEnumVerifyStatus(enumVerifyStatus).save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    protected void get_company_user_data() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        OkGoUtils.post(MainActivity.this, "https://api.example/api/company/get_company_user_data", paramsMap).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    CompanyUserDataBean cls = JsonUtils.parseObject(response, CompanyUserDataBean.class);

                    CompanyUserDataBean.ResultBean result = cls.getResult();

                    // Both flags are saved in their string form through concatenation, for example
                    // a value of 1 is stored as "1".
                    LoginBean.getBean()
                            .setIsCompanyVip("" + result.getIsCompanyVip())
                            .setIsCompanyTop("" + result.getIsCompanyTop()).save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
