/*
 * Shows a pull-to-refresh, paged list whose content depends on the logged-in user's group from
 * LoginBean. Group 2 sees resume cards from the resume list endpoint, group 1 sees job cards from
 * the job list endpoint, and any other group gets no adapter and no request. initData binds the
 * views, puts the LoadSir empty overlay over the container and builds the matching adapter.
 * loadData, pull-to-refresh and load-more then call the matching request method, which reads the
 * shared page_index. Each response replaces or appends rows in the single shared adapter and
 * switches the overlay between empty and content.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobCardBean;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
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

public class Tab522Fragment extends BaseFragment {
    /**
     * Container handed to LoadSir in initData; the empty and success states are shown over this
     * view.
     */
    LinearLayout ll;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared by both list modes: it holds job cards or resume cards depending on which initList
     * variant built it, and stays null for user groups other than 1 and 2.
     */
    BaseQuickAdapter adapter;
    /**
     * 1-based page number sent with each request; loadData and refresh reset it to 1, and each
     * load-more raises it by one.
     */
    int page_index = 1;
    /**
     * Fixed page_size sent with every request in both modes.
     */
    int page_size = 10;
    /**
     * Stays null if registration in registerLoadSir throws, which is why the request catch blocks
     * check it before use.
     */
    private LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5_1_2;
    }

    @Override
    protected void initData() {
        ll = mRootView.findViewById(R.id.ll);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        smartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.smartRefreshLayout);
        // The list starts behind the empty overlay, which is lifted only once a response leaves at
        // least one row in the adapter.
        registerLoadSir(ll);

        LoginBean.ResultBean loginBean = LoginBean.getBean();

        switch (loginBean.getEnumUserGroup()) {
            case 2:
                initList();
                break;
            case 1:
                initList(mRecyclerView);
                break;
        }

    }

    /**
     * Any exception from registration is printed and swallowed, leaving loadService null. The
     * reload listener is empty, so tapping the overlay does not retry the request.
     */
    private void registerLoadSir(View view) {
        try {
            loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {

                @Override
                public void onReload(View v) {

                }
            });
            loadService.showCallback(EmptyDataCallback.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        page_index = 1;
        LoginBean.ResultBean loginBean = LoginBean.getBean();
        switch (loginBean.getEnumUserGroup()) {
            case 2:
                get_resume_list();
                break;
            case 1:
                get_resume_view_list();
                break;
        }
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a 1000 ms delay, whenever the response arrives;
                // the request below runs independently of it.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                LoginBean.ResultBean loginBean = LoginBean.getBean();
                switch (loginBean.getEnumUserGroup()) {
                    case 2:
                        get_resume_list();
                        break;
                    case 1:
                        get_resume_view_list();
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so it asks for the next page; e.g. two load-mores
                // after page 1 send page_index 3, and those rows are appended. A failed or empty
                // response does not lower the number again.
                page_index++;
                LoginBean.ResultBean loginBean = LoginBean.getBean();
                switch (loginBean.getEnumUserGroup()) {
                    case 2:
                        get_resume_list();
                        break;
                    case 1:
                        get_resume_view_list();
                        break;
                }
                // Called once the request has only been started, so the footer closes after 1000
                // ms whether or not data has arrived.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Builds the job-card adapter for group 1 and attaches it with a vertical LinearLayoutManager.
     * The null check means repeated calls keep the first adapter and do not re-attach it.
     */
    public void initList(RecyclerView recyclerView) {
        if (adapter != null) return;
        adapter = new BaseQuickAdapter<JobCardBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {

            @Override
            protected void convert(BaseViewHolder helper, JobCardBean.ResultBean.DataListBean item) {
                TextView jobPosition = helper.itemView.findViewById(R.id.job_pos);
                TextView jobType = helper.itemView.findViewById(R.id.job_type);
                ImageView setTop = helper.itemView.findViewById(R.id.set_top);
                TextView jobPrice = helper.itemView.findViewById(R.id.job_price);
                RoundTextView jobAddress = helper.itemView.findViewById(R.id.job_address);
                RoundTextView jobEdu = helper.itemView.findViewById(R.id.job_edu);
                RoundTextView jobWorkYear = helper.itemView.findViewById(R.id.job_work_year);
                TextView jobCompanyName = helper.itemView.findViewById(R.id.job_company_name);
                CircleImageView jobCompanyLogo = helper.itemView.findViewById(R.id.job_company_logo);
                TextView jobCompanyUserName = helper.itemView.findViewById(R.id.job_company_user_name);
                TextView jobPublishTime = helper.itemView.findViewById(R.id.job_publish_time);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                // The pinned marker shows only for items whose isTop is true.
                set_top.setVisibility(item.getIsTop() ? View.VISIBLE : View.GONE);
                jobPosition.setText(item.getJobName());
                jobType.setText(item.getJobTypeName());
                setTop.setVisibility(item.getIsTop() ? View.VISIBLE : View.GONE);
                jobPrice.setText(item.getSalary());
                jobAddress.setText(item.getWorkPlace());
                jobEdu.setText(item.getEducation());
                jobWorkYear.setText(item.getWorkingYears());
                jobCompanyName.setText(item.getCompanyName());
                jobCompanyUserName.setText(item.getLinkManFormat());
                jobPublishTime.setText(item.getRefreshTime());

                // The company logo is loaded from the network into the circular image view.
                GlideA.loadNet(mContext, item.getCompanyLogo(), jobCompanyLogo);

            }

        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the adapter's item type. Job details open only when AppUtil
                // reports the user info as not empty; otherwise the click does nothing here.
                JobCardBean.ResultBean.DataListBean item = (JobCardBean.ResultBean.DataListBean) adapter.getItem(position);
                if (!AppUtil.getInstance().userInfoEmpty()) {
                    JobDetailActivity.start(item.getId());
                }
            }
        });
    }

    /**
     * Posts the job list query for group 1 with the logged-in user's city and first and second
     * category ids, sort set to recommend, keywords empty and the other filters at fixed values.
     * TreeMap keeps the parameters ordered by key.
     */
    protected void get_resume_view_list() {
        LoginBean.ResultBean loginBean = LoginBean.getBean();
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("sort", "recommend");
        paramMap.put("page_index", page_index + "");
        paramMap.put("page_size", page_size + "");
        paramMap.put("city_id", loginBean.getCityId() + "");
        paramMap.put("refresh_time", 1 + "");
        paramMap.put("salary", 0 + "");
        paramMap.put("working_years", 0 + "");
        paramMap.put("education", 0 + "");
        paramMap.put("keywords", "");
        paramMap.put("first_category_id", loginBean.getFirstCategoryId() + "");
        paramMap.put("second_category_id", loginBean.getSecondCategoryId() + "");
        // Example: a refresh sends page 1, then a load-more raises page_index to 2 before the
        // first reply comes back; the first reply still replaces the list, because it was sent for
        // page 1.
        final int sentPage = page_index;
        OkGoUtils.post(this, "https://api.recruit.example/api/job/get_job_list", paramMap).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JobCardBean jobCardBean = JsonUtils.parseObject(response, JobCardBean.class);
                    List<JobCardBean.ResultBean.DataListBean> dataList = jobCardBean.getResult().getDataList();
                    // The page sent with the request, not the current page_index, decides
                    // replace versus append.
                    if (sentPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }

                    // The overlay follows the whole adapter, not this page alone, so an empty
                    // later page keeps the earlier rows visible.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or null failure, such as a missing result, shows the empty
                    // overlay only when no items are loaded.
                    if (loadService != null && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }

            }
        });
    }

    /**
     * Posts the resume list query for group 2 with the user's city, is_recommend set to 1, both
     * category ids 0 and the other filters at fixed values. It mirrors get_resume_view_list but
     * fills the adapter with resume items.
     */
    protected void get_resume_list() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("page_index", page_index + "");
        paramMap.put("page_size", page_size + "");
        paramMap.put("city_id", LoginBean.getBean().getCityId() + "");
        paramMap.put("refresh_time", 1 + "");
        paramMap.put("salary", 0 + "");
        paramMap.put("working_years", 0 + "");
        paramMap.put("education", 0 + "");
        paramMap.put("keywords", "");
        paramMap.put("first_category_id", 0 + "");
        paramMap.put("second_category_id", 0 + "");
        paramMap.put("is_recommend", 1 + "");
        final int sentPage = page_index;
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_resume_list", paramMap).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    GetTalkingResumeListBean resumeListBean = JsonUtils.parseObject(response, GetTalkingResumeListBean.class);
                    List<GetTalkingResumeListBean.ResultBean.DataListBean> dataList = resumeListBean.getResult().getDataList();
                    // Same rule as the job list: only a reply to page 1 replaces the rows, and
                    // later pages append.
                    if (sentPage == 1) {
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
                    // The empty overlay appears only when nothing is loaded, so a failed later
                    // page leaves the existing rows on screen.
                    if (loadService != null && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }

            }
        });
    }

    /**
     * Builds the resume-card adapter for group 2 on the mRecyclerView field; like the job variant,
     * it returns early if an adapter already exists.
     */
    private void initList() {
        if (adapter != null) return;
        adapter = new BaseQuickAdapter<GetTalkingResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {

            @Override
            protected void convert(BaseViewHolder helper, GetTalkingResumeListBean.ResultBean.DataListBean item) {
                TextView workerPosition = helper.itemView.findViewById(R.id.worker_pos);
                TextView workerType = helper.itemView.findViewById(R.id.worker_type);
                TextView workerPrice = helper.itemView.findViewById(R.id.worker_price);
                CircleImageView workerHead = helper.itemView.findViewById(R.id.worker_head);
                TextView workerNickname = helper.itemView.findViewById(R.id.worker_nickname);
                TextView workerDesc = helper.itemView.findViewById(R.id.worker_desc);
                TextView workerUpdateTime = helper.itemView.findViewById(R.id.worker_update_time);
                RoundTextView workerCity = helper.itemView.findViewById(R.id.worker_city);
                RoundTextView workerEdu = helper.itemView.findViewById(R.id.worker_edu);
                RoundTextView workerWorkYear = helper.itemView.findViewById(R.id.worker_work_year);
                ImageView workerConcat = helper.itemView.findViewById(R.id.worker_concat);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                // Here the marker depends on isRecommend being 1, not on the isTop flag used by
                // job cards.
                set_top.setVisibility(item.getIsRecommend() == 1 ? View.VISIBLE : View.GONE);
                workerPosition.setText(item.getJobIntention());

                workerType.setText(item.getJobTypeName());

                workerPrice.setText(item.getSalary());

                GlideA.loadNet(mContext, item.getAvatarUrl(), workerHead);

                workerNickname.setText(item.getNameFormat());

                // Joins the age with the 岁 suffix, the working years and the education, separated
                // by two spaces; e.g. age 28 begins the line with "28岁  ", followed by the working
                // years text.
                workerDesc.setText(item.getAge() + "岁  " + item.getWorkingYears() + "  " + item.getEducation());

                workerUpdateTime.setText(item.getRefreshTime());

                workerCity.setText(item.getWorkPlace());

                // The badge with the edu id shows the second category name, while education itself
                // appears in the description line.
                workerEdu.setText(item.getSecondCategoryName());

                workerWorkYear.setText(item.getWorkingYears());
                // The contact button opens chat directly, without the company info check that the
                // row click applies.
                workerConcat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Arguments in order: the item's instant-message user name, its display
                        // name, its avatar URL, an empty string, the logged-in user's company id,
                        // then the item's id and its user id.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(
                                item.getInstantMessageUserName(),
                                item.getNameFormat(),
                                item.getAvatarUrl(),
                                "",
                                LoginBean.getBean().getCompanyId(),
                                item.getId(),
                                item.getUserId()
                        ));
                    }
                });

            }

        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Worker details open only when companyInfoNotFullA returns false; otherwise the
                // click does nothing here.
                GetTalkingResumeListBean.ResultBean.DataListBean item = (GetTalkingResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                if (!AppUtil.getInstance().companyInfoNotFullA()) {
                    WorkerDetailActivity.start(item.getId());
                }
            }
        });
    }

}
