/*
 * Runs the home tab: a banner, a grid of company categories and one of three paged lists, which
 * are resumes for user group 2, jobs for every other group, or recommended companies after the
 * company tab is tapped. The type field picks the list, and requestData switches on it to show
 * only that list's container and call the matching fetch. The resume and job lists share
 * page_index and last_page, while the company list keeps page_index2 and last_page2. Each fetch
 * keeps the page it sent, so page 1 replaces the adapter data, later pages append, and an empty
 * page records where load-more must stop. A city choice arrives over EventBus with tag
 * selectedCityReloadTab1 and restarts the active list; the registration made in initData is
 * dropped when the view or fragment is destroyed.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.BannerBean;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.bean.CompanyListBean;
import com.calrenex.yinbaohui.bean.JobCardBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Tab1Fragment extends BaseFragment {

    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.find_job)
    TextView find_or_worker_job;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerViewcategory)
    RecyclerView recyclerViewcategory;
    @BindView(R.id.find_job_)
    ImageView find_job_;
    @BindView(R.id.company_commend_)
    ImageView company_commend_;
    @BindView(R.id.company_commend)
    TextView company_commend;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * Holds the company list; initList3 attaches adapter3 here, and get_company_list fills it.
     */
    @BindView(R.id.recyclerviewHistory)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview_find_resume)
    RecyclerView recyclerview_find_resume;
    @BindView(R.id.company_commend_ll)
    LinearLayout company_commend_ll;
    @BindView(R.id.find_job_ll)
    LinearLayout find_job_ll;
    @BindView(R.id.find_resume_ll)
    LinearLayout find_resume_ll;
    int tag = 1;
    /**
     * Page requested for the resume or job list, whichever type is active; reset to 1 by refresh,
     * request and city changes, and raised only by load-more.
     */
    int page_index = 1;
    /**
     * Separate page counter for the company list, read only when type is company_commend.
     */
    int page_index2 = 1;
    int page_size = 10;
    /**
     * Page of the resume or job list that came back empty; 0 means no empty page has been seen.
     * Load-more stops once this equals page_index.
     */
    int last_page = 0;
    /**
     * Same end marker as last_page, for the company list and page_index2.
     */
    int last_page2 = 0;
    /**
     * adapter holds resumes, adapter2 jobs and adapter3 companies; reloadView builds only the one
     * its user group needs.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;
    BaseQuickAdapter adapter3;
    BaseQuickAdapter adaptercategory;
    String city_id = "";
    /**
     * Filter values sent as strings with the resume and job requests; nothing in this class
     * reassigns them, so requests carry these starting values.
     */
    String refresh_time = "1";
    String salary = "0";
    String working_years = "0";
    String education = "0";
    String first_category_id = "0";
    String second_category_id = "0";
    String sort = "new";
    String is_recommend = "0";
    /**
     * Decides which list requestData fetches and which pair of page counters load-more uses; set
     * by reloadView, request and companyCommend.
     */
    String type = "find_worker";//find_worker  find_job  company_commend
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab1;
    }

    @Override
    protected void initData() {
        // Registration lets selectedCityReload receive city picks from the picker screen.
        EventBus.getDefault().register(this);
        // Builds the adapter for the current user group; get_resume_list or get_job_list writes
        // into it when its response arrives.
        reloadView();
        initList3();
        initListcategory(recyclerViewcategory);

        // Skips the category fetch and the city reset when the grid already holds cells.
        if (adaptercategory.getData().size() > 0) {
            return;
        }
        get_company_category_treelist();

        // city_id "0" pairs with the nationwide label. The lists send this field; the banner
        // request sends city_id "0" whatever it holds.
        city_id = "0";
        city.setText("全国");
    }

    public void reloadView() {
        find_or_worker_job.setTextSize(15);
        company_commend.setTextSize(14);
        // User group 2 browses resumes and every other group browses jobs. Each call attaches a
        // new adapter, replacing the previous one on that list.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            find_or_worker_job.setText("找人才");
            type = "find_worker";
            initList();
        } else {
            find_or_worker_job.setText("找工作");
            type = "find_job";
            initList2();
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        // Stores changeGroup as false, then rebuilds the list for the current group and reloads
        // from page 1.
        LoginBean.getBean().setChangeGroup(false).save();
        // Each step has its own try block, so an exception in reloadView still lets request run.
        try {
            reloadView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {
        try {
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // finishRefresh(500) ends the pull animation after 500 ms, whatever the
                    // requests do.
                    refreshlayout.finishRefresh(500);
                    // All four counters are reset, so both kinds of list restart at page 1 with no
                    // end recorded.
                    page_index = 1;
                    page_index2 = 1;
                    last_page = 0;
                    last_page2 = 0;
                    get_company_category_treelist();
                    get_rotation_image_list();
                    requestData();
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {

                    // The end check passes only after the current page came back empty. Example:
                    // page 3 returns no items, so last_page becomes 3 while page_index is 3, and
                    // the next pull shows the toast and sends nothing.
                    if (type.equals("company_commend") ? last_page2 == page_index2 : last_page == page_index) {
                        toast("已经到底啦！\n“还有很多地方等你探索哟”");
                        refreshlayout.finishLoadMore(0);
                        return;
                    }
                    // Incremented before the request so it asks for the next page. The success
                    // callback then sees a requested page above 1 and appends instead of replacing.
                    if (type.equals("company_commend")) {
                        page_index2++;
                    } else {
                        page_index++;
                    }
                    requestData();
                    // Ends the load-more animation after 500 ms, independent of the response.
                    refreshlayout.finishLoadMore(500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First load, sent once both listeners are in place.
        requestData();
    }

    private void initList() {

        adapter = new BaseQuickAdapter<GetTalkingResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder holder, GetTalkingResumeListBean.ResultBean.DataListBean bean) {
                TextView worker_pos = holder.itemView.findViewById(R.id.worker_pos);
                TextView worker_type = holder.itemView.findViewById(R.id.worker_type);
                TextView worker_price = holder.itemView.findViewById(R.id.worker_price);
                CircleImageView worker_head = holder.itemView.findViewById(R.id.worker_head);
                TextView worker_nickname = holder.itemView.findViewById(R.id.worker_nickname);
                TextView worker_desc = holder.itemView.findViewById(R.id.worker_desc);
                TextView worker_update_time = holder.itemView.findViewById(R.id.worker_update_time);
                RoundTextView worker_city = holder.itemView.findViewById(R.id.worker_city);
                RoundTextView worker_edu = holder.itemView.findViewById(R.id.worker_edu);
                RoundTextView worker_work_year = holder.itemView.findViewById(R.id.worker_work_year);
                ImageView set_top = holder.itemView.findViewById(R.id.set_top);
                // The pin badge shows only when isRecommend is 1.
                set_top.setVisibility(bean.getIsRecommend() == 1 ? View.VISIBLE : View.GONE);


                worker_pos.setText(bean.getJobIntention());
                worker_type.setText(bean.getJobTypeName());
                worker_price.setText(bean.getSalary());
                GlideA.loadNet(mContext, bean.getAvatarUrl(), worker_head);
                worker_nickname.setText(bean.getNameFormat());
                // Shows the age with its years suffix, then working years and education, separated
                // by two spaces.
                worker_desc.setText(bean.getAge() + "岁" + "  " + bean.getWorkingYears() + "  " + bean.getEducation());
                worker_update_time.setText(bean.getRefreshTime());
                worker_city.setText(bean.getWorkPlace());
                worker_edu.setText(bean.getSecondCategoryName());
                worker_work_year.setText(bean.getWorkingYears());
                ImageView worker_concat = holder.itemView.findViewById(R.id.worker_concat);
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Contacting needs a login and a complete company profile; if either check
                        // returns true, nothing else happens.
                        if (AppUtil.needLogin()) {
                            return;
                        }
                        if (AppUtil.getInstance().companyInfoNotFullA()) {
                            return;
                        }
                        // The company id comes from stored login state, which get_company_info
                        // fills for logged-in users viewing the worker list.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(bean.getInstantMessageUserName(),
                                bean.getNameFormat(),
                                bean.getAvatarUrl(),
                                "",LoginBean.getBean().getCompanyId(),bean.getId(),bean.getUserId()));
                    }
                });
            }
        };
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        recyclerview_find_resume.setLayoutManager(linearLayout);
        recyclerview_find_resume.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the resume detail by id unless companyInfoNotFullA returns true.
                GetTalkingResumeListBean.ResultBean.DataListBean bean = (GetTalkingResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                if (AppUtil.getInstance().companyInfoNotFullA()) {
                    return;
                }
                WorkerDetailActivity.start(bean.getId());
            }
        });
    }


    private void initList2() {

        adapter2 = new BaseQuickAdapter<JobCardBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {
            @Override
            protected void convert(BaseViewHolder holder, JobCardBean.ResultBean.DataListBean bean) {
                TextView job_pos = holder.itemView.findViewById(R.id.job_pos);
                TextView job_type = holder.itemView.findViewById(R.id.job_type);
                TextView job_price = holder.itemView.findViewById(R.id.job_price);
                RoundTextView job_address = holder.itemView.findViewById(R.id.job_address);
                RoundTextView job_edu = holder.itemView.findViewById(R.id.job_edu);
                RoundTextView job_work_year = holder.itemView.findViewById(R.id.job_work_year);
                TextView job_company_name = holder.itemView.findViewById(R.id.job_company_name);
                CircleImageView job_company_logo = holder.itemView.findViewById(R.id.job_company_logo);
                TextView job_company_user_name = holder.itemView.findViewById(R.id.job_company_user_name);
                TextView job_publish_time = holder.itemView.findViewById(R.id.job_publish_time);
                ImageView set_top = holder.itemView.findViewById(R.id.set_top);
                // Pinned jobs show the top badge.
                set_top.setVisibility(bean.getIsTop() ? View.VISIBLE : View.GONE);

                job_pos.setText(bean.getJobName());
                job_type.setText(bean.getJobTypeName());
                set_top.setVisibility(bean.getIsTop() ? View.VISIBLE : View.GONE);
                job_price.setText(bean.getSalary());
                job_address.setText(bean.getWorkPlace());
                job_edu.setText(bean.getEducation());
                job_work_year.setText(bean.getWorkingYears());
                job_company_name.setText(bean.getCompanyName());
                job_company_user_name.setText(bean.getLinkManFormat());
                job_publish_time.setText(bean.getRefreshTime());
                // The company logo is loaded from the network into the round view.
                GlideA.loadNet(mContext, bean.getCompanyLogo(), job_company_logo);
            }
        };
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayout);
        recyclerview.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCardBean.ResultBean.DataListBean bean = (JobCardBean.ResultBean.DataListBean) adapter.getItem(position);
                // Opens the job detail by id unless userInfoEmpty returns true.
                if (AppUtil.getInstance().userInfoEmpty()) {
                    return;
                }
                JobDetailActivity.start(bean.getId());
            }
        });
    }


    private void initList3() {

        adapter3 = new BaseQuickAdapter<CompanyListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_home_company) {
            @Override
            protected void convert(BaseViewHolder holder, CompanyListBean.ResultBean.DataListBean bean) {
                RoundImageView company_logo = holder.itemView.findViewById(R.id.company_logo);
                TextView company_name = holder.itemView.findViewById(R.id.company_name);
                TextView company_desc = holder.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = holder.itemView.findViewById(R.id.company_product_type);
                TextView company_address = holder.itemView.findViewById(R.id.company_address);
                GlideA.loadNet(mContext, bean.getCoverImage(), company_logo);
                company_name.setText(bean.getCompanyName());
                // Company info goes through Html.fromHtml, so markup from the server shows as
                // styled text rather than raw tags.
                company_desc.setText(Html.fromHtml(bean.getCompanyInfo()));
                company_product_type.setText(bean.getCategoryNameF());
                company_address.setText(bean.getCompanyAddress());
                company_address.setText(bean.getCompanyAddress());
            }
        };
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        recyclerview1.setLayoutManager(linearLayout);
        recyclerview1.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyListBean.ResultBean.DataListBean bean = (CompanyListBean.ResultBean.DataListBean) adapter.getItem(position);
                // Opens the company detail by id, with no login check.
                CompanyDetailActivity.start(bean.getId());
            }
        });
    }


    /**
     * The payload "name,id" sets the city label and city_id. The reload uses the current type and
     * starts that list (page_index, or page_index2 for company_commend) over from page 1.
     */
    @Subscriber(tag = "selectedCityReloadTab1")
    public void selectedCityReload(String data) {
        String[] split = data.split(",");
        // A payload that does not split into exactly two parts leaves the label and city_id
        // unchanged, yet the list still reloads.
        if (split.length == 2) {
            city.setText(split[0]);
            city_id = split[1];
        }
        if (type.equals("company_commend")) {
            page_index2 = 1;
            last_page2 = 0;
        } else {
            page_index = 1;
            last_page = 0;
        }
        requestData();
    }

    private void requestData() {
        // Each call also fetches the banner again, so refresh, load-more and city changes reload
        // it too.
        get_rotation_image_list();
        try {
            // Only the container for the active type is shown. A type outside the three cases
            // leaves visibility as it was and fetches only the banner.
            switch (type) {
                case "find_worker":
                    find_resume_ll.setVisibility(View.VISIBLE);
                    find_job_ll.setVisibility(View.GONE);
                    company_commend_ll.setVisibility(View.GONE);
                    get_resume_list();
                    // Company info is fetched only for the worker list, where the chat button
                    // reads the stored company id.
                    get_company_info();

                    break;
                case "find_job":
                    find_job_ll.setVisibility(View.VISIBLE);
                    find_resume_ll.setVisibility(View.GONE);
                    company_commend_ll.setVisibility(View.GONE);
                    get_job_list();
                    break;
                case "company_commend":
                    find_job_ll.setVisibility(View.GONE);
                    find_resume_ll.setVisibility(View.GONE);
                    company_commend_ll.setVisibility(View.VISIBLE);
                    get_company_list();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({2131296475, 2131297375, 2131296497, 2131297380, 2131296995, 2131296689, 2131296512, 2131296693,
            2131296694, 2131296695, 2131296696, 2131296697, 2131296698, 2131296699, 2131296700})
    public void onViewClicked(View view) {
        // Every id in the annotation except the two tab labels needs a login; when needLogin
        // returns true the click is dropped.
        if (view.getId() != R.id.find_job && view.getId() != R.id.company_commend) {
            if (AppUtil.needLogin()){
                return;
            }
        }

        switch (view.getId()) {
            case R.id.choose_city:
                ChooseCity2Activity.start();
                break;
            case R.id.collect:
                HomeCollectActivity.start();
                break;
            case R.id.find_job:
                // Switches back to the resume or job tab at page 1.
                page_index = 1;
                request();
                break;
            case R.id.search:
                HomeSearch2Activity.start();
                break;
            case R.id.company_commend:
                // companyCommend does not reset page_index2 and last_page2 itself, so the reset
                // happens here.
                page_index2 = 1;
                last_page2 = 0;
                companyCommend();
                break;
            case R.id.more_company:
                CompanyCategoryActivity.start();
                break;
            case R.id.search_company:
                HomeCategoryCompanyActivity.start();
                break;
            default:
                break;
        }
    }

    private void request() {
        // Resets only the resume and job paging; page_index2 and last_page2 keep their values.
        page_index = 1;
        last_page = 0;
        defaultView();
        is_recommend = "0";
        find_job_.setVisibility(View.VISIBLE);
        company_commend_.setVisibility(View.INVISIBLE);
        find_or_worker_job.setTextSize(15);
        company_commend.setTextSize(14);
        find_or_worker_job.setTextColor(getResources().getColor(R.color.color_3F73FC));
        // The type is chosen again from the user group, the same way reloadView chooses it.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            type = "find_worker";
        } else {
            type = "find_job";
        }
        requestData();
    }


    private void companyCommend() {
        // Greys both labels before this tab is highlighted in blue.
        defaultView();
        is_recommend = "0";
        find_job_.setVisibility(View.INVISIBLE);
        company_commend_.setVisibility(View.VISIBLE);
        find_or_worker_job.setTextSize(14);
        company_commend.setTextSize(15);
        company_commend.setTextColor(getResources().getColor(R.color.color_3F73FC));
        // Setting the type before requestData makes it show the company container and fetch the
        // company list with page_index2.
        type = "company_commend";
        requestData();
    }

    private void defaultView() {
        // Greys both tab labels; the caller then colours the active one blue.
        find_or_worker_job.setTextColor(getResources().getColor(R.color.color_999999));
        company_commend.setTextColor(getResources().getColor(R.color.color_999999));
    }


    protected void get_rotation_image_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // The banner request always sends group 1, city 0 and an empty category, so the banner
        // does not follow the chosen city.
        params.put("group", "1");
        params.put("city_id", "0");
        params.put("category_id", "");

        String url = "https://api.jobsite.example/api/rotationimage/get_rotation_image_list";
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    BannerBean bannerBean = JsonUtils.parseObject(msg, BannerBean.class);
                    List<BannerBean.ResultBean.DataListBean> dataList = bannerBean.getResult().getDataList();
                    List<String> imageList = new ArrayList<>();
                    // Paths are collected in response order, and the banner shows the slides in
                    // that order.
                    for (int index = 0; index < dataList.size(); index++) {
                        BannerBean.ResultBean.DataListBean b = dataList.get(index);
                        imageList.add(b.getImagePath());
                    }
                    initBanner(dataList, imageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBanner(List<BannerBean.ResultBean.DataListBean> list, List<String> imageList) {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String path, int position) {
                // Each slide is centre-cropped and then given 24 px rounded corners; Glide caches
                // both the source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load(path).apply(options).into(itemView);
            }
        });
        // The second list is empty, so the slides show images with no tip text.
        banner.setData(imageList, new ArrayList<>());
    }


    protected void get_resume_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // Page and filters go as strings; keywords is empty and is_recommend is fixed at 0 for
        // resumes.
        params.put("page_index", "" + page_index);
        params.put("page_size", "" + page_size);
        params.put("city_id", city_id);
        params.put("refresh_time", "" + refresh_time);
        params.put("salary", "" + salary);
        params.put("working_years", "" + working_years);
        params.put("education", "" + education);
        params.put("keywords", "");
        params.put("is_recommend", "0");
        params.put("first_category_id", first_category_id);
        params.put("second_category_id", second_category_id);

        String url = "https://api.jobsite.example/api/resume/get_resume_list";
        // The page is kept at call time, so a load-more or reset made before the response arrives
        // does not change how this response is applied.
        final int requestPage = page_index;
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    GetTalkingResumeListBean bean = JsonUtils.parseObject(msg, GetTalkingResumeListBean.class);
                    List<GetTalkingResumeListBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    if (dataList.size() == 0) {
                        // An empty page marks the end; the next load-more compares last_page with
                        // page_index.
                        last_page = requestPage;
                    }
                    // The page is the one sent with the request. Page 1 replaces the adapter data
                    // and any later page appends to it.
                    if (requestPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    List datas = adapter.getData();
                    int size = datas.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void get_job_list() {
        LoginBean.ResultBean bean = LoginBean.getBean();
        String url = "https://api.jobsite.example/api/job/get_job_list";
        TreeMap<String, String> params = new TreeMap<>();
        // Sort is "new", and both category ids are sent as 0 whatever the fields hold.
        params.put("sort", sort);
        params.put("page_index", "" + page_index);
        params.put("page_size", "" + page_size);
        params.put("city_id", city_id);
        params.put("refresh_time", "" + refresh_time);
        params.put("salary", "" + salary);
        params.put("working_years", "" + working_years);
        params.put("education", "" + education);
        params.put("keywords", "");
        params.put("first_category_id", "0");
        params.put("second_category_id", "0");
        // Kept for the same reason as in get_resume_list: the response is applied to the page that
        // was actually sent.
        final int requestPage = page_index;

        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    JobCardBean recommendJobBean = JsonUtils.parseObject(msg, JobCardBean.class);
                    List<JobCardBean.ResultBean.DataListBean> dataList = recommendJobBean.getResult().getDataList();
                    // Same end rule as the resume list, sharing last_page.
                    if (dataList.size() == 0) {
                        last_page = requestPage;
                    }
                    if (requestPage == 1) {
                        adapter2.setNewData(dataList);
                    } else {
                        adapter2.addData(dataList);
                    }
                    List datas = adapter2.getData();
                    int size = datas.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void get_company_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // is_recommend is 0 after either request or companyCommend has run.
        params.put("is_recommend", is_recommend);
        params.put("city_id", city_id);
        params.put("first_category_id", "" + first_category_id);
        params.put("second_category_id", "" + second_category_id);
        params.put("page_index", "" + page_index2);
        params.put("page_size", "" + page_size);
        params.put("keywords", "");
        String url = "https://api.jobsite.example/api/company/get_company_list";
        // Kept so a page_index2 change during the request does not change replace-or-append.
        final int requestPage = page_index2;
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    CompanyListBean bean = JsonUtils.parseObject(msg, CompanyListBean.class);
                    List<CompanyListBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    // Same paging rule as the other lists, applied to adapter3 with its own
                    // page_index2 and last_page2.
                    if (dataList.size() == 0) {
                        last_page2 = requestPage;
                    }
                    if (requestPage == 1) {
                        adapter3.setNewData(dataList);
                    } else {
                        adapter3.addData(dataList);
                    }
                    List datas = adapter3.getData();
                    int size = datas.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initListcategory(RecyclerView rv) {

        adaptercategory = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_home_category) {
            @Override
            protected void convert(BaseViewHolder holder, JobCategoryBean.ResultBean.DataListBean bean) {
                RoundImageView logo = holder.itemView.findViewById(R.id.logo);
                TextView type = holder.itemView.findViewById(R.id.type);
                // Server cells carry an image path; the local search and more cells have none and
                // use their drawable resource instead.
                if (bean.getImagePath() == null) {
                    logo.setImageResource(bean.getResource());
                } else {
                    GlideA.loadNet(mContext, bean.getImagePath(), logo);
                }
                type.setText(bean.getTitle());
            }
        };
        // Five columns, so the grid of at most ten cells fills two rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(adaptercategory);
        adaptercategory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategoryBean.ResultBean.DataListBean itemData =(JobCategoryBean.ResultBean.DataListBean) adapter.getData().get(position);
                // Routing is by title. A cell titled more or search opens those screens, and any
                // other cell opens the companies of its category by id.
                switch (itemData.getTitle()) {
                    case "更多":
                        CompanyCategoryActivity.start();
                        break;
                    case "搜索":
                        HomeSearch2Activity.start();
                        break;
                    default:
                        HomeCategoryCompanyActivity.start(itemData.getId());
                }

            }
        });
    }

    protected void get_company_category_treelist() {
        String url = "https://api.jobsite.example/api/company/get_company_category_treelist";
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    JobCategoryBean bean = JsonUtils.parseObject(msg, JobCategoryBean.class);
                    List<JobCategoryBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    List<JobCategoryBean.ResultBean.DataListBean> list = new ArrayList<>();
                    // At most ten cells; the last two are always "search" and "more"
                    if (dataList.size() >= 10) {
                        // Example: 12 categories keep the first 10, then cells 9 and 10 become
                        // search and more, leaving 8 server categories.
                        for (int index = 0; index < 10; index++) {
                            list.add(dataList.get(index));
                        }
                        list.set(8, new JobCategoryBean.ResultBean.DataListBean("搜索", R.mipmap.icon_search2));
                        list.set(9, new JobCategoryBean.ResultBean.DataListBean("更多", R.mipmap.icon_more));
                        dataList = list;
                    } else if (dataList.size() == 9) {
                        // Example: with 9 categories the ninth is replaced by search and more is
                        // appended, giving 8 server cells plus 2.
                        dataList.set(8, new JobCategoryBean.ResultBean.DataListBean("搜索", R.mipmap.icon_search2));
                        dataList.add(new JobCategoryBean.ResultBean.DataListBean("更多", R.mipmap.icon_more));
                    } else {
                        // Fewer than 9: both are appended, so 5 categories become 7 cells and an
                        // empty list becomes just search and more.
                        dataList.add(new JobCategoryBean.ResultBean.DataListBean("搜索", R.mipmap.icon_search2));
                        dataList.add(new JobCategoryBean.ResultBean.DataListBean("更多", R.mipmap.icon_more));
                    }
                    // Replaces the whole grid each time, so a pull-to-refresh never duplicates
                    // cells.
                    adaptercategory.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
    }


    protected void get_company_info() {
        // With no session token the request is skipped, and the stored company data stays as it
        // was.
        if (LoginBean.getBean().getSessionToken().isEmpty()) {
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        String url = "https://api.jobsite.example/api/company/get_company_info";
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    CompanyInfoBean bean = JsonUtils.parseObject(msg, CompanyInfoBean.class);
                    CompanyInfoBean.ResultBean resultBean = bean.getResult();
                    int enumVerifyStatus = resultBean.getEnumVerifyStatus();
                    // Verify status and company id are saved to login state for later checks, such
                    // as the chat start in initList.
                    LoginBean.getBean().setEnumVerifyStatus(enumVerifyStatus)
                            .setCompanyId(resultBean.getId()).save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the EventBus registration when the view goes, so city events stop reaching the
        // bound views.
        EventBus.getDefault().unregister(this);
    }
}
