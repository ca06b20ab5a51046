/*
 * Shows a paged, pull-to-refresh list of resume cards fetched from the company resume-view list.
 * initData binds the views, puts the LoadSir empty layer over the list container and builds the
 * worker-card adapter for user group 2 only. loadData and the refresh and load-more listeners all
 * call get_company_resume_view_list. page_index is the shared paging state: loadData and refresh
 * reset it to 1, load-more increments it, and each request captures its page so the response
 * replaces rows for page 1 and appends them otherwise.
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
import com.calrenex.yinbaohui.bean.GetCompanyResumeViewListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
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

public class Tab524Fragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    LinearLayout ll;
    /**
     * Created by registerLoadSir; every fetch response switches it between the empty layer and the
     * content.
     */
    private LoadService loadService;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Stays null for users outside group 2, since initData calls initList only for that group.
     */
    BaseQuickAdapter adapter;

    int page_index = 1;
    int page_size = 10;


    /**
     * Shows the empty layer straight away, so the list stays hidden until rows arrive. There is no
     * try block here, so a registration failure propagates out of initData, and the empty reload
     * listener makes taps on the layer do nothing.
     */
    private void registerLoadSir(View view) {
        // 注册加载层，也就是你要显示加载的进度布局
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

        loadService.showCallback(EmptyDataCallback.class);
    }


    @Override
    public void loadData() {
        super.loadData();

        page_index = 1;

        get_company_resume_view_list();
    }

    @Override
    protected void initData() {

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        ll = (LinearLayout) mRootView.findViewById(R.id.ll);
        smartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.smartRefreshLayout);

        registerLoadSir(ll);

        // Only group 2 gets an adapter. For any other group the fetch still runs, and its response
        // ends in the catch block, which shows the empty layer.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            initList(mRecyclerView);
        }
    }

    @Override
    protected void setListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks the indicator to close after one second at once, then refetches page 1 so
                // the response replaces the list.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_company_resume_view_list();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; for example, it goes from 1 to 2 and the
                // rows for page 2 are appended.
                ++page_index;
                get_company_resume_view_list();
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * The early return keeps an existing adapter; initData passes the mRecyclerView field itself
     * as the parameter.
     */
    public void initList(RecyclerView mRecyclerView) {

        if (adapter != null) {
            return;
        }

        adapter = new BaseQuickAdapter<GetCompanyResumeViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetCompanyResumeViewListBean.ResultBean.DataListBean bean) {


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


                worker_pos.setText(bean.getJobIntention());
                worker_type.setText(bean.getJobTypeName());
                worker_price.setText(bean.getSalary());

                GlideA.loadNet(mContext, bean.getAvatarUrl(), worker_head);
                worker_nickname.setText(bean.getNameFormat());
                // Age gets a unit suffix, followed by working years and education, with two spaces
                // between each.
                worker_desc.setText(bean.getAge() + "岁  " + bean.getWorkingYears() + "  " + bean.getEducation());
                worker_update_time.setText(bean.getBaseCreateTime());

                worker_city.setText(bean.getWorkPlace());
                worker_edu.setText(bean.getSecondCategoryName());
                worker_work_year.setText(bean.getWorkingYears());

                // Set on each bind so a recycled card opens the chat for the bean it currently
                // shows, using the logged-in user's company id.
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(
                                bean.getInstantMessageUserName(),
                                bean.getName(),
                                bean.getAvatarUrl(),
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
                GetCompanyResumeViewListBean.ResultBean.DataListBean bean = (GetCompanyResumeViewListBean.ResultBean.DataListBean) adapter.getItem(position);
                // The resume detail opens only when companyInfoNotFullA returns false.
                if (!AppUtil.getInstance().companyInfoNotFullA())
                    WorkerDetailActivity.start(bean.getResumeId());
            }
        });
    }

    /**
     * Posts page_index and page_size for the company's resume-view list. With an empty session
     * token no request is made and the view is left unchanged.
     */
    protected void get_company_resume_view_list() {
        if (LoginBean.getBean().getSessionToken().isEmpty()) {
            return;
        }

        final TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");

        // Fixed at request time, so a later refresh or load-more that changes page_index does not
        // change how this response is applied.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.jobs-app.example/api/resume/get_company_resume_view_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    GetCompanyResumeViewListBean viewListBean = JsonUtils.parseObject(s, GetCompanyResumeViewListBean.class);

                    List<GetCompanyResumeViewListBean.ResultBean.DataListBean> dataList = viewListBean.getResult().getDataList();
                    // The page is the one captured when the request was made. Page 1 replaces the
                    // list and any other page appends to it.
                    if (requestPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }


                    // Based on the adapter's total rows, so an empty later page leaves earlier
                    // rows showing.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Any failure on the first page, including a null adapter, shows the empty
                    // layer. A later page keeps the rows already loaded.
                    if (loadService != null && (requestPage == 1 || adapter == null || adapter.getData().isEmpty())) loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Supplies the recyclerView, ll and smartRefreshLayout views that initData looks up.
        return R.layout.fm_tab5_1_2;
    }
}
