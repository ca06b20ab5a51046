/*
 * Shows a paged, pull-to-refresh list whose content depends on the signed-in user's group. Group 2
 * sees resumes through adapter, and any other group sees job postings through adapter2. loadData
 * picks the mode, builds the matching adapter and requests page 1. The refresh and load-more
 * listeners, the sort tabs, the popups and the EventBus subscribers edit the shared paging and
 * filter fields, reset paging when they start over, and call get_job_list or get_resume_list. Each
 * request posts the current fields and then replaces or appends rows. A generation counter bumped
 * on every page-1 request lets late responses from an earlier list be dropped.
 */
package com.calrenex.yinbaohui.ui.tab2;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobCardBean;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.popupwindow.JobFilterPopupWindow;
import com.calrenex.yinbaohui.ui.popupwindow.JobSelectPopupWindow;
import com.calrenex.yinbaohui.ui.tab1.ChooseCityActivity;
import com.calrenex.yinbaohui.ui.tab1.HomeSearchActivity;
import com.calrenex.yinbaohui.ui.tab1.JobCategoryActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.QiuZhiYiXiangActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.FilterEvent;
import com.calrenex.yinbaohui.utils.sp.bean.FindWorkerBean;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Tab2Fragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.city_name)
    RoundTextView city_name;
    @BindView(R.id.city_name_1)
    TextView city_name_1;
    @BindView(R.id.commend_job_list)
    TextView commend_job_list;
    @BindView(R.id.new_job_list)
    TextView new_job_list;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.search_keyword)
    RoundTextView search_keyword;
    @BindView(R.id.job_select)
    CheckBox job_select;
    @BindView(R.id.filter_select)
    CheckBox filter_select;
    @BindView(R.id.user_ll)
    LinearLayout user_ll;
    @BindView(R.id.company_ll)
    LinearLayout company_ll;

    /**
     * Wraps the ll container so the list area can switch between its normal content and
     * EmptyDataCallback; it stays null if registration throws.
     */
    private LoadService loadService;
    /**
     * User group read from LoginBean in loadData; 2 selects the resume list, and any other value
     * selects the job list. The refresh and load-more listeners branch on it.
     */
    int type = 1;
    /**
     * 1-based page number of the latest request; every action that starts the list over sets it
     * back to 1.
     */
    int page_index = 1;
    /**
     * Sent as page_size with every request; it is never changed.
     */
    int page_size = 10;
    /**
     * Page whose response came back empty, or 0 while no end has been seen. Load-more stops once
     * it equals page_index.
     */
    int last_page = 0;
    /**
     * Incremented by each page-1 request; a response whose captured value no longer matches is
     * ignored.
     */
    int list_generation = 0;
    /**
     * Filter values posted with both requests. The "0" and "1" defaults are replaced from
     * FilterEvent, FindWorkerBean or the user's profile categories.
     */
    String refresh_time = "1";
    String salary = "0";
    String working_years = "0";
    String education = "0";
    String first_category_id = "0";
    String second_category_id = "0";
    /**
     * Free-text search; get_job_list blanks it when it equals the profile's second-category name,
     * so that name is shown as a label but not sent as text.
     */
    String keywords = "";
    /**
     * Either "recommend" or "new", set by the two sort tabs; get_job_list sends it, and
     * get_resume_list does not.
     */
    String sort = "recommend";

    /**
     * Starts as "0" in initData and changes only when selectedCityReload receives a "name,id"
     * pair.
     */
    private String city_id;
    /**
     * Profile snapshot taken in loadData; it supplies the user group and the default job
     * categories.
     */
    private LoginBean.ResultBean bean1;

    @Override
    protected void initData() {
        // The matching unregister is in onDestroyView, so the @Subscriber methods receive events
        // only between these two calls.
        EventBus.getDefault().register(this);
        // Must run before any list request finishes, because both success handlers call
        // loadService.
        registerLoadSir(ll);
        city_id = "0";
        city_name.setText("全国");
        city_name_1.setText("全国");
    }

    @Override
    public void loadData() {
        // Both paging fields are reset before either branch fetches, so the fetch always asks for
        // page 1 and bumps list_generation.
        super.loadData();
        page_index = 1;
        last_page = 0;
        bean1 = LoginBean.getBean();
        type = bean1.getEnumUserGroup();
        // A new adapter is built on every call, so switching modes or reloading drops the old
        // rows; the unused layout is hidden with GONE.
        if (type == 2) {
            initList();
            recyclerview.setAdapter(adapter);
            company_ll.setVisibility(View.VISIBLE);
            user_ll.setVisibility(View.GONE);
            get_resume_list();
        } else {
            // A worker starts filtered to the categories saved in their profile, which replaces
            // any ids a popup or keyWords set earlier.
            first_category_id = bean1.getFirstCategoryId();
            second_category_id = bean1.getSecondCategoryId();
            initList2();
            recyclerview.setAdapter(adapter2);
            company_ll.setVisibility(View.GONE);
            user_ll.setVisibility(View.VISIBLE);
            bean1 = LoginBean.getBean();
            setLeftTitle(bean1.getSecondCategoryName());
            // An empty category name falls back to the fixed placeholder label; keyWords and
            // searchJob reuse the same label.
            search_keyword.setText(bean1.getSecondCategoryName().isEmpty() ? "选择岗位" : bean1.getSecondCategoryName());
            setTitleRightIcon(R.mipmap.icon_add);
            setTitleRightIcon2(R.mipmap.icon_search_tab2);

            get_job_list();
        }
    }

    /**
     * Expects "name,id". For example "A,12" sets both city labels to "A", sets city_id to "12" and
     * saves both to the profile. Text without a comma, or with more than one, leaves the city
     * unchanged but still reloads.
     */
    @Subscriber(tag = "selectedCityReload")
    public void selectedCityReload(String s) {
        if (s.contains(",")) {
            String[] split = s.split(",");
            if (split.length == 2) {
                city_name.setText(split[0]);
                city_name_1.setText(split[0]);
                city_id = split[1];
                // The setters chain on the profile bean, and save() then stores the new city name
                // and id together.
                LoginBean.getBean().setTab2SelectCity(split[0]).setTab2SelectCityId(city_id).save();
            }
        }
        // Runs even when the text was rejected, so any selection reloads the list from page 1 in
        // the current mode.
        loadData();
    }

    /**
     * Any exception is printed and swallowed, which leaves loadService null.
     */
    private void registerLoadSir(View view) {
        try {
            // The reload listener does nothing, so tapping the empty view does not retry; a
            // refresh is done by pulling.
            loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                }
            });
            // Shows the real content first; the success handlers later switch to the empty view
            // when no rows are loaded.
            loadService.showSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A user-type change may flip the mode, so the whole of loadData runs again to swap the
     * adapter, the visible header and the request.
     */
    @Subscriber(tag = "setUpChangeUserType")
    public void changeUserType(String str) {
        loadData();
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                last_page = 0;
                if (type == 2) {
                    get_resume_list();
                } else {
                    get_job_list();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // End check. If page 3 came back empty, last_page became 3 while page_index was
                // already 3, so the next pull shows the toast and sends no request.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    // Delay 0 closes the footer at once, since nothing was requested.
                    refreshLayout.finishLoadMore(0);
                } else {
                    // The page is advanced before the request so the callback captures the new
                    // number; an empty reply then sets last_page to this same value.
                    page_index++;
                    if (type == 2) {
                        get_resume_list();
                    } else {
                        get_job_list();
                    }

                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    /**
     * Builds the resume adapter used when type is 2. Each row is filled from one DataListBean, and
     * taps lead to chat or to the worker detail page.
     */
    private void initList() {
        adapter = new BaseQuickAdapter<GetTalkingResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetTalkingResumeListBean.ResultBean.DataListBean item) {
                TextView worker_pos = helper.itemView.findViewById(R.id.worker_pos);
                TextView worker_type = helper.itemView.findViewById(R.id.worker_type);
                TextView worker_price = helper.itemView.findViewById(R.id.worker_price);
                CircleImageView worker_head = helper.itemView.findViewById(R.id.worker_head);
                TextView worker_nickname = helper.itemView.findViewById(R.id.worker_nickname);
                TextView worker_desc = helper.itemView.findViewById(R.id.worker_desc);
                TextView worker_update_time = helper.itemView.findViewById(R.id.worker_update_time);
                RoundTextView worker_city = helper.itemView.findViewById(R.id.worker_city);
                RoundTextView worker_edu = helper.itemView.findViewById(R.id.worker_edu);
                RoundTextView worker_work_year = helper.itemView.findViewById(R.id.worker_work_year);
                ImageView worker_concat = helper.itemView.findViewById(R.id.worker_concat);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                // The pin badge is shown only when isRecommend is exactly 1.
                set_top.setVisibility(item.getIsRecommend() == 1 ? View.VISIBLE : View.GONE);
                worker_pos.setText(item.getJobIntention());
                worker_type.setText(item.getJobTypeName());
                worker_price.setText(item.getSalary());
                GlideA.loadNet(mContext, item.getAvatarUrl(), worker_head);
                worker_nickname.setText((item.getNameFormat()));
                // Joins age, working years and education into one line, with the age followed by a
                // fixed unit character.
                worker_desc.setText(item.getAge() + "岁  " + item.getWorkingYears() + "  " + item.getEducation());
                worker_update_time.setText(item.getRefreshTime());
                worker_city.setText(item.getWorkPlace());
                worker_edu.setText(item.getSecondCategoryName());
                worker_work_year.setText(item.getWorkingYears());
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each guard returns early, and the chat screen opens only when both pass.
                        // The chat bean combines the row's IM name, display name, avatar and ids
                        // with the current company's id.
                        if (AppUtil.needLogin())
                            return;
                        if (AppUtil.getInstance().companyInfoNotFullA())
                            return;
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(item.getInstantMessageUserName(), item.getNameFormat(), item.getAvatarUrl(), "", LoginBean.getBean().getCompanyId(), item.getId(), item.getUserId()));
                    }
                });
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is cast to the resume bean; this holds because only adapter, built with
                // that type, has this listener.
                GetTalkingResumeListBean.ResultBean.DataListBean item = (GetTalkingResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                if (AppUtil.getInstance().companyInfoNotFullA())
                    return;
                WorkerDetailActivity.start(item.getId());
            }
        });
    }

    /**
     * Raw-typed adapters: adapter holds resume rows and adapter2 holds job rows. Only the one
     * chosen by type is attached to recyclerview.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;

    /**
     * Builds the job adapter used in worker mode; tapping a row opens the job detail page when the
     * user's profile check passes.
     */
    private void initList2() {
        adapter2 = new BaseQuickAdapter<JobCardBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {
            @Override
            protected void convert(BaseViewHolder helper, JobCardBean.ResultBean.DataListBean item) {
                TextView job_pos = helper.itemView.findViewById(R.id.job_pos);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                TextView job_price = helper.itemView.findViewById(R.id.job_price);
                RoundTextView job_address = helper.itemView.findViewById(R.id.job_address);
                RoundTextView job_edu = helper.itemView.findViewById(R.id.job_edu);
                RoundTextView job_work_year = helper.itemView.findViewById(R.id.job_work_year);
                TextView job_company_name = helper.itemView.findViewById(R.id.job_company_name);
                CircleImageView job_company_logo = helper.itemView.findViewById(R.id.job_company_logo);
                TextView job_company_user_name = helper.itemView.findViewById(R.id.job_company_user_name);
                TextView job_publish_time = helper.itemView.findViewById(R.id.job_publish_time);
                ImageView worker_sign = helper.itemView.findViewById(R.id.set_top);
                // worker_sign and set_top look up the same view id, so both lines apply the same
                // isTop visibility.
                worker_sign.setVisibility(item.getIsTop() ? View.VISIBLE : View.GONE);
                job_pos.setText(item.getJobName());
                job_type.setText(item.getJobTypeName());
                set_top.setVisibility(item.getIsTop() ? View.VISIBLE : View.GONE);
                job_price.setText(item.getSalary());
                job_address.setText(item.getWorkPlace());
                job_edu.setText(item.getEducation());
                job_work_year.setText(item.getWorkingYears());
                job_company_name.setText(item.getCompanyName());
                job_company_user_name.setText(item.getLinkManFormat());
                job_publish_time.setText(item.getRefreshTime());
                GlideA.loadNet(mContext, item.getCompanyLogo(), job_company_logo);
            }

        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Falls back to a manual lookup under mRootView when the bound field is still null at this
        // point.
        if (recyclerview == null)
            recyclerview = mRootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCardBean.ResultBean.DataListBean item = (JobCardBean.ResultBean.DataListBean) adapter.getItem(position);
                // The detail page opens only when userInfoEmpty returns false.
                if (AppUtil.getInstance().userInfoEmpty())
                    return;
                JobDetailActivity.start(item.getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab2;
    }

    @OnClick({
            R.id.filter,
            R.id.city_name,
            R.id.choose_city,
            R.id.commend_job_list,
            R.id.new_job_list,
            R.id.job_select,
            R.id.filter_select,
            R.id.tt_iv_r,
            R.id.search_keyword,
            R.id.tt_iv_r2,
            R.id.search,
    })
    public void onViewClicked(View v) {
        // The two sort tabs and the two dropdown boxes work without login. Any other click returns
        // early whenever AppUtil.needLogin() is true.
        if (v.getId() != R.id.commend_job_list && v.getId() != R.id.new_job_list && v.getId() != R.id.job_select && v.getId() != R.id.filter_select && AppUtil.needLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.choose_city:
            case R.id.city_name:
                // Records "tab2" as the city-choice source before opening the chooser with the
                // same tag.
                LoginBean.getBean().setSaveCityType("tab2").save();
                ChooseCityActivity.start("tab2");
                break;
            case R.id.filter:
                FilterActivity.start();
                break;
            case R.id.commend_job_list:
                // Switching the sort sets the tab colours and the sort key, then requests page 1
                // with that key.
                commend_job_list.setTextColor(getResources().getColor(R.color.black));
                new_job_list.setTextColor(getResources().getColor(R.color.color_999999));
                sort = "recommend";
                page_index = 1;
                last_page = 0;
                get_job_list();
                break;
            case R.id.new_job_list:
                // Same steps as the recommend tab, but with the colours swapped and sort set to
                // "new".
                commend_job_list.setTextColor(getResources().getColor(R.color.color_999999));
                sort = "new";
                new_job_list.setTextColor(getResources().getColor(R.color.black));
                page_index = 1;
                last_page = 0;
                get_job_list();
                break;
            case R.id.filter_select:
                // Only one dropdown is open at a time: the category popup is closed and its
                // checkbox cleared before this one toggles.
                if (jobSelectPopupWindow != null && jobSelectPopupWindow.isShowing())
                    jobSelectPopupWindow.dismiss();
                job_select.setChecked(false);
                // The popup is built once and reused. Its select listener copies the filter values
                // saved in FindWorkerBean and reloads the resume list from page 1.
                if (jobFilterPopupWindow == null) {
                    jobFilterPopupWindow = new JobFilterPopupWindow();
                    jobFilterPopupWindow.init(getActivity());
                    jobFilterPopupWindow.setOnPopupWindowListener(new JobFilterPopupWindow.OnPopupWindowListener() {
                        @Override
                        public void select(String str) {
                            FindWorkerBean bean = FindWorkerBean.getBean();
                            refresh_time = bean.getRefresh_time();
                            salary = bean.getSalary();
                            working_years = bean.getWorking_years();
                            education = bean.getEducation();
                            page_index = 1;
                            last_page = 0;
                            get_resume_list();
                            jobFilterPopupWindow.dismiss();
                        }
                    });
                }
                // A second tap on the same box closes the popup instead of opening it again.
                if (!jobFilterPopupWindow.isShowing()) {
                    jobFilterPopupWindow.showPopDown(company_ll);
                } else {
                    jobFilterPopupWindow.dismiss();
                }
                try {
                    // The dismiss listener is set again on every tap. Whichever way the popup
                    // closes, both checkboxes end up unchecked; errors here are printed and
                    // ignored.
                    jobFilterPopupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            filter_select.setChecked(false);
                            job_select.setChecked(false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.job_select:
                // Mirror of the filter_select case. This popup's listener copies the first and
                // second category ids from FindWorkerBean and reloads the resume list from page 1.
                if (jobFilterPopupWindow != null && jobFilterPopupWindow.isShowing())
                    jobFilterPopupWindow.dismiss();
                filter_select.setChecked(false);
                if (jobSelectPopupWindow == null) {
                    jobSelectPopupWindow = new JobSelectPopupWindow();
                    jobSelectPopupWindow.init(getActivity());
                    jobSelectPopupWindow.setOnPopupWindowListener(new JobSelectPopupWindow.OnPopupWindowListener() {
                        @Override
                        public void select(String str) {
                            FindWorkerBean bean = FindWorkerBean.getBean();
                            first_category_id = bean.getFirst_category_id();
                            second_category_id = bean.getSecond_category_id();
                            jobSelectPopupWindow.dismiss();
                            page_index = 1;
                            last_page = 0;
                            get_resume_list();
                        }
                    });
                }
                if (!jobSelectPopupWindow.isShowing()) {
                    jobSelectPopupWindow.showPopDown(company_ll);
                } else {
                    jobSelectPopupWindow.dismiss();
                }
                try {
                    jobSelectPopupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            filter_select.setChecked(false);
                            job_select.setChecked(false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tt_iv_r:
                QiuZhiYiXiangActivity.start();
                break;
            case R.id.search_keyword:
                JobCategoryActivity.start(true);
                break;
            case R.id.tt_iv_r2:
            case R.id.search:
                // Records "tab2" as the city source before opening search with 2. The searchJob
                // subscriber below takes the words that come back.
                LoginBean.getBean().setSaveCityType("tab2").save();
                HomeSearchActivity.start(2);
                break;
        }
    }

    JobSelectPopupWindow jobSelectPopupWindow;
    JobFilterPopupWindow jobFilterPopupWindow;

    /**
     * Posts the job query built from the shared fields. A page-1 result replaces adapter2's rows
     * and a later page is appended; an empty page marks last_page.
     */
    protected void get_job_list() {
        // Example: if the profile category name was put into keywords as a label, it is sent as ""
        // and the category ids do the filtering.
        if (keywords.equals(LoginBean.getBean().getSecondCategoryName()))
            keywords = "";
        // TreeMap keeps the keys in sorted order; the "" + prefix turns each value into a string,
        // so a null city_id would be sent as the text "null".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("sort", sort);//排序方式
        params.put("page_index", "" + page_index);//页码
        params.put("page_size", "" + page_size);//页面数量
        params.put("city_id", "" + city_id);//城市ID
        params.put("refresh_time", "" + refresh_time);
        params.put("salary", "" + salary);
        params.put("working_years", "" + working_years);
        params.put("education", "" + education);
        params.put("keywords", keywords);//搜索关键字
        params.put("first_category_id", first_category_id);//一级分类ID
        params.put("second_category_id", second_category_id);//二级分类ID
        // Only a fresh list starts a new generation; later pages reuse it, so they are kept only
        // while no newer page 1 has been requested.
        if (page_index == 1)
            list_generation++;
        // Copies for the callback, because page_index and list_generation may change before the
        // response arrives.
        final int request_page = page_index;
        final int request_generation = list_generation;
        OkGoUtils.post(this, "https://api.jobboard.example/api/job/get_job_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                // Drops a reply from an earlier list. For example, page 2 was sent under
                // generation 4, a refresh then moved it to 5, and the late page 2 is discarded so
                // it is not appended to the new rows.
                if (request_generation != list_generation)
                    return;
                try {
                    List<JobCardBean.ResultBean.DataListBean> dataList = JsonUtils.parseObject(data, JobCardBean.class).getResult().getDataList();
                    if (dataList.size() == 0) {
                        last_page = request_page;
                    }
                    if (request_page == 1) {
                        adapter2.setNewData(dataList);
                    } else {
                        adapter2.addData(dataList);
                    }
                    // The empty view depends on the total loaded rows, not this page, so an empty
                    // page 3 still shows the rows from pages 1 and 2.
                    if (adapter2.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the empty view appears only if nothing is loaded; rows
                    // already shown stay on screen.
                    try {
                        if (adapter2.getData().size() == 0)
                            loadService.showCallback(EmptyDataCallback.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Resume counterpart of get_job_list for company mode. It sends no sort, always sends
     * is_recommend as "0", and shares the same page and generation logic against adapter.
     */
    protected void get_resume_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", "" + page_index);//页码
        params.put("page_size", "" + page_size);//页面数量
        params.put("city_id", "" + city_id);//城市ID
        params.put("refresh_time", "" + refresh_time);
        params.put("salary", "" + salary);
        params.put("working_years", "" + working_years);
        params.put("education", "" + education);
        params.put("first_category_id", "" + first_category_id);//一级分类ID
        params.put("second_category_id", "" + second_category_id);//二级分类ID
        params.put("keywords", keywords);//搜索关键字
        params.put("is_recommend", "0");
        if (page_index == 1)
            list_generation++;
        final int request_page = page_index;
        final int request_generation = list_generation;
        OkGoUtils.post(this, "https://api.jobboard.example/api/resume/get_resume_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                if (request_generation != list_generation)
                    return;
                try {
                    List<GetTalkingResumeListBean.ResultBean.DataListBean> dataList = JsonUtils.parseObject(data, GetTalkingResumeListBean.class).getResult().getDataList();
                    if (dataList.size() == 0) {
                        last_page = request_page;
                    }
                    if (request_page == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The null check avoids calling a LoadSir wrapper that failed to register.
                    if (loadService != null && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });

    }

    private Handler handler = new Handler();

    /**
     * Applies a FilterEvent to the job list. A refresh_time of "-1" becomes "1", the field's
     * default, and the other three values are copied unchanged before page 1 is requested.
     */
    @Subscriber(tag = "filter")
    public void reloadTab2(FilterEvent bean) {
        refresh_time = (bean.getRefresh_time().equals("-1") ? "1" : bean.getRefresh_time());
        salary = (bean.getSalary());
        working_years = (bean.getWorking_years());
        education = (bean.getEducation());
        page_index = 1;
        last_page = 0;
        get_job_list();
    }

    @Subscriber(tag = "searchJob")
    public void reloadTab2(String words) {
        keywords = words;
        if (words.isEmpty()) {
            keywords = LoginBean.getBean().getSecondCategoryName();
        }
        search_keyword.setText(keywords.isEmpty() ? "选择岗位" : keywords);
        page_index = 1;
        last_page = 0;
        get_job_list();
    }

    /**
     * Applies the category chosen in the bean. An empty select id shows the placeholder label and
     * resets both ids to "0"; otherwise the ids come from the bean and the label uses the chosen
     * name, or the profile name when the chosen name is empty.
     */
    @Subscriber(tag = "keyWords")
    public void keyWords(LoginBean.ResultBean bean) {
        String secondCategoryName = LoginBean.getBean().getSecondCategoryName();
        if (bean.getSecondCategorySelectId().isEmpty()) {
            search_keyword.setText("选择岗位");
            secondCategoryName = LoginBean.getBean().getSecondCategoryName();
            first_category_id = "0";
            second_category_id = "0";
        } else {
            if (bean.getSecondCategorySelectName().isEmpty()) {
                search_keyword.setText(LoginBean.getBean().getSecondCategoryName());
            } else {
                search_keyword.setText(bean.getSecondCategorySelectName());
            }
            first_category_id = bean.getFirstCategorySelectId();
            second_category_id = bean.getSecondCategorySelectId();
        }
        // Every subscriber that changes filters resets both paging fields, so the request is page
        // 1 and starts a new list generation.
        page_index = 1;
        last_page = 0;
        get_job_list();
    }
}
