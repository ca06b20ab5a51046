/*
 * Shows a paged, pull-to-refresh list whose source depends on the logged-in user's group: group 2
 * gets the job-collection list drawn as worker cards, and any other group gets the list of
 * companies that collected the user's resume. initData binds the views, puts the LoadSir empty
 * layer over the list container and builds the one adapter that matches the group. loadData and
 * the refresh and load-more listeners then call the matching fetch method. page_index is shared
 * state: loadData and refresh reset it to 1, load-more increments it, and each fetch captures it
 * so its response knows whether to replace or append rows.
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
import com.calrenex.yinbaohui.bean.GetJobViewListBean;
import com.calrenex.yinbaohui.bean.GetResumeViewListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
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

public class Tab523Fragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    LinearLayout ll;
    /**
     * Wraps the ll container; it is created in registerLoadSir and each fetch response switches it
     * between the empty layer and the content.
     */
    private LoadService loadService;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Raw type because it holds one of two row types depending on the user group; whichever
     * initList runs first creates it.
     */
    BaseQuickAdapter adapter;

    /**
     * 1-based page sent to the server; in the fetch callbacks page 1 means replace and any higher
     * page means append.
     */
    int page_index = 1;
    /**
     * Rows requested per page, sent as a string alongside page_index.
     */
    int page_size = 10;


    /**
     * Registers the LoadSir layer on the given view and shows the empty state at once, so the list
     * stays hidden until a response brings rows. The reload listener is empty, so tapping the
     * layer does nothing and new data comes only from loadData or the refresh gestures. A
     * registration error is printed and loadService may stay null, which the fetch catch blocks
     * check for.
     */
    private void registerLoadSir(View view) {
        try {
            // 注册加载层，也就是你要显示加载的进度布局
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

        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            get_job_collection_list();
        } else {
            get_collected_me_company();
        }
    }

    @Override
    protected void initData() {

        // The views are bound first because registerLoadSir and both initList variants use them.
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        ll = (LinearLayout) mRootView.findViewById(R.id.ll);
        smartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.smartRefreshLayout);

        registerLoadSir(ll);

        // The same group test as in loadData, so the adapter built here binds the row type that
        // the chosen fetch method parses.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            initList();
        } else {
            initList(mRecyclerView);
        }
    }

    @Override
    protected void setListener() {

        // The indicator is told to close after one second straight away, independent of when the
        // response arrives; page 1 is then refetched and replaces the list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page_index = 1;

                if (LoginBean.getBean().getEnumUserGroup() == 2) {
                    get_job_collection_list();
                } else {
                    get_collected_me_company();
                }
            }
        });

        // Load-more advances the page before fetching. For example, after a refresh page_index is
        // 1, and two load-mores send pages 2 and 3, each appended to the rows already shown.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++page_index;

                if (LoginBean.getBean().getEnumUserGroup() == 2) {
                    get_job_collection_list();
                } else {
                    get_collected_me_company();
                }

                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Builds the company-row adapter for users outside group 2; the parameter shadows the field,
     * but initData passes the field itself. The early return keeps a second call from replacing
     * the adapter already attached.
     */
    public void initList(RecyclerView mRecyclerView) {

        if (adapter != null) {
            return;
        }

        adapter = new BaseQuickAdapter<GetResumeViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_hudong_company) {
            @Override
            protected void convert(BaseViewHolder helper, GetResumeViewListBean.ResultBean.DataListBean bean) {
                // Every view is looked up on each bind, and the status line is a fixed label
                // rather than a field of the bean.
                TextView status_type = helper.itemView.findViewById(R.id.status_type);

                RoundImageView logo = helper.itemView.findViewById(R.id.logo);

                TextView name = helper.itemView.findViewById(R.id.name);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView time = helper.itemView.findViewById(R.id.time);

                GlideA.loadNet(requireActivity(),bean.getCompanyLogo(),logo);

                name.setText(bean.getCompanyName());
                // Province and city are joined with one space; in Java string concatenation a null
                // part prints as the text null.
                location.setText(bean.getCompanyProvince() + " " + bean.getCompanyCity());
                time.setText(bean.getBaseCreateTime());
                status_type.setText("收藏了您的简历");
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerView.setAdapter(adapter);

        // Tapping a row opens that company's detail page by its company id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetResumeViewListBean.ResultBean.DataListBean item = (GetResumeViewListBean.ResultBean.DataListBean) adapter.getItem(position);
                CompanyInfoActivity.start(item.getCompanyId());
            }
        });
    }

    /**
     * Posts page_index and page_size for the collected-me company list. With an empty session
     * token nothing is sent, and the list and the layer stay as they are.
     */
    protected void get_collected_me_company() {
        if (LoginBean.getBean().getSessionToken().isEmpty()) {
            return;
        }

        final TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");

        // Captured because a later refresh or load-more can change page_index before this response
        // arrives.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.jobs-app.example/api/collection/get_collected_me_company", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    GetResumeViewListBean viewListBean = JsonUtils.parseObject(s, GetResumeViewListBean.class);

                    // A missing result here throws, which falls to the catch and shows the empty
                    // layer for the first page.
                    List<GetResumeViewListBean.ResultBean.DataListBean> dataList = viewListBean.getResult().getDataList();
                    // The page is the one captured when the request was made.
                    if (requestPage == 1) {
                        // setNewData replaces all rows, so a refresh drops any pages appended
                        // earlier.
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }

                    // The layer follows the adapter's total row count, not this page alone, so an
                    // empty later page still leaves earlier rows visible.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Any parse or data failure on the first page shows the empty layer. A later
                    // page keeps the rows already loaded.
                    if (loadService != null && (requestPage == 1 || adapter.getData().isEmpty())) loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }

    /**
     * Same request and paging flow as get_collected_me_company, but against the job-collection
     * list and parsed into GetJobViewListBean rows for the worker-card adapter.
     */
    protected void get_job_collection_list() {
        if (LoginBean.getBean().getSessionToken().isEmpty()) {
            return;
        }

        final TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");

        // Captured so the response applies to the page it asked for, even if page_index has moved
        // since.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.jobs-app.example/api/collection/get_job_collection_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    GetJobViewListBean viewListBean = JsonUtils.parseObject(s, GetJobViewListBean.class);

                    List<GetJobViewListBean.ResultBean.DataListBean> dataList = viewListBean.getResult().getDataList();

                    if (requestPage == 1) {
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

                    // Shows the empty layer when the first page fails, or when a later page fails
                    // while nothing has loaded yet; otherwise the rows already shown stay.
                    if (loadService != null && (requestPage == 1 || adapter.getData().isEmpty())) loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }

    /**
     * Builds the worker-card adapter used for group 2; like the other initList it returns early
     * when an adapter exists, so only the first call takes effect.
     */
    private void initList() {

        if (adapter != null) {
            return;
        }

        adapter = new BaseQuickAdapter<GetJobViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetJobViewListBean.ResultBean.DataListBean bean) {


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


                worker_pos.setText(bean.getResumeJobIntention());
                worker_type.setText(bean.getResumeJobTypeName());
                worker_price.setText(bean.getResumeSalary());

                GlideA.loadNet(mContext, bean.getResumeUserAvatarUrl(), worker_head);
                worker_nickname.setText(bean.getResumeUserName());
                // Age, working years and education are joined with two spaces between each.
                worker_desc.setText(bean.getResumeUserAge() + "  " + bean.getResumeWorkingYears() + "  " + bean.getResumeEducation());
                worker_update_time.setText(bean.getBaseCreateTime());

                worker_city.setText(bean.getResumeWorkPlace());
                worker_edu.setText(bean.getResumeSecondCategoryName());
                worker_work_year.setText(bean.getResumeWorkingYears());

                // A new listener is set on each bind, so a recycled card opens a chat for the bean
                // it currently shows. The chat gets the resume's messaging user name, user name
                // and avatar, plus the logged-in user's company id and the resume and resume-user
                // ids.
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(
                                bean.getInstantMessageUserName(),
                                bean.getResumeUserName(),
                                bean.getResumeUserAvatarUrl(),
                                "",
                                LoginBean.getBean().getCompanyId(),
                                bean.getResumeId(),
                                bean.getResumeUserId()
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
                GetJobViewListBean.ResultBean.DataListBean bean = (GetJobViewListBean.ResultBean.DataListBean) adapter.getItem(position);
                // The resume detail opens only when companyInfoNotFullA returns false; otherwise
                // the tap does nothing here.
                if (!AppUtil.getInstance().companyInfoNotFullA()) WorkerDetailActivity.start(bean.getResumeId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5_1_2;
    }
}
