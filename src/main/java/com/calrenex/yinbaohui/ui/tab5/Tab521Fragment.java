/*
 * Shows a paged list of profile-view records whose kind depends on the logged-in user's group.
 * Group 2 sees résumé cards from the job-view endpoint, and every other group sees the companies
 * that viewed their résumé. initData builds the matching adapter and a LoadSir overlay. loadData
 * and pull-to-refresh reset the page to 1, and load-more moves it forward. Each request remembers
 * the page it asked for, so page 1 replaces the rows, later pages append, and a failed later page
 * rolls the counter back through pageFailed.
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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class Tab521Fragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * Next page to request, 1-based. loadData and refresh reset it to 1, load-more raises it
     * before sending, and pageFailed can lower it again.
     */
    int page_index = 1;
    /**
     * Sent with every request as the number of rows per page.
     */
    int page_size = 10;
    /**
     * adapter serves the non-group-2 list and adapter2 the group-2 list. initData builds only the
     * one for the current group, so the other stays null.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Container that the LoadSir overlay is registered on, so empty and success states cover this
     * view rather than the whole root.
     */
    LinearLayout ll;
    private LoadService loadService;

    /**
     * The reload listener does nothing, so tapping the empty view does not retry. The overlay
     * starts in the empty state and stays there until a response leaves rows in the adapter.
     */
    private void registerLoadSir(View mRootView) {
        loadService = LoadSir.getDefault().register(mRootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void initData() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        ll = mRootView.findViewById(R.id.ll);
        smartRefreshLayout = mRootView.findViewById(R.id.smartRefreshLayout);
        registerLoadSir(ll);

        // The requests pick their adapter by this same group check, so the group read here must
        // agree with the one read in loadData and the listeners.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            initList2(mRecyclerView);
        } else {
            initList(mRecyclerView);
        }

    }

    @Override
    public void loadData() {
        super.loadData();
        // Starting again from page 1 makes the next response replace the rows instead of appending
        // to them.
        page_index = 1;
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            get_job_view_list();
        } else {
            get_resume_view_list();
        }

    }


    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 1000 ms, whether or not the response
                // has arrived.
                refreshlayout.finishRefresh(1000);
                page_index = 1;
                if (LoginBean.getBean().getEnumUserGroup() == 2) {
                    get_job_view_list();
                } else {
                    get_resume_view_list();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent, so the request asks for the
                // next page. The request lowers it again if it fails.
                page_index++;
                if (LoginBean.getBean().getEnumUserGroup() == 2) {
                    get_job_view_list();
                } else {
                    get_resume_view_list();
                }
                // Like refresh, the load-more indicator closes after 1000 ms regardless of the
                // request's outcome.
                refreshlayout.finishLoadMore(1000);
            }
        });
    }


    /**
     * A second call returns early, so the adapter, layout manager and click listener are set up
     * once.
     */
    public void initList2(RecyclerView recyclerView) {
        if (adapter2 != null) {
            return;
        }

        // Each row is one résumé record drawn with the worker card layout.
        adapter2 = new BaseQuickAdapter<GetJobViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetJobViewListBean.ResultBean.DataListBean item) {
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
                worker_pos.setText(item.getResumeJobIntention());
                worker_type.setText(item.getResumeJobTypeName());
                worker_price.setText(item.getResumeSalary());
                GlideA.loadNet(mContext, item.getResumeUserAvatarUrl(), worker_head);
                worker_nickname.setText(item.getResumeUserName());
                // Age, working years and education are joined with two spaces into one line.
                worker_desc.setText(item.getResumeUserAge() + "  " + item.getResumeWorkingYears() + "  " + item.getResumeEducation());
                worker_update_time.setText(item.getBaseCreateTime());
                worker_city.setText(item.getResumeWorkPlace());
                worker_edu.setText(item.getResumeSecondCategoryName());
                worker_work_year.setText(item.getResumeWorkingYears());

                // The chat button opens a chat with the résumé's owner. It passes an empty string
                // as the fourth argument and the logged-in user's company id alongside the résumé
                // and user ids.
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.getInstance().startChatActivity(
                                new StartChatActivityBean(
                                        item.getInstantMessageUserName(),
                                        item.getResumeUserName(),
                                        item.getResumeUserAvatarUrl(),
                                        "",
                                        LoginBean.getBean().getCompanyId(),
                                        item.getResumeId(),
                                        item.getResumeUserId()
                                )
                        );
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page appended so
                // far.
                GetJobViewListBean.ResultBean.DataListBean item = (GetJobViewListBean.ResultBean.DataListBean) adapter.getData().get(position);

                // The worker detail opens only when companyInfoNotFullA returns false; otherwise
                // the tap does nothing here.
                if (!AppUtil.getInstance().companyInfoNotFullA())
                    WorkerDetailActivity.start(item.getResumeId());
            }
        });
    }

    /**
     * Returns early once built, like initList2.
     */
    public void initList(RecyclerView recyclerView) {
        if (adapter != null) {
            return;
        }


        adapter = new BaseQuickAdapter<GetResumeViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_hudong_company) {
            @Override
            protected void convert(BaseViewHolder helper, GetResumeViewListBean.ResultBean.DataListBean item) {
                RoundImageView logo = helper.itemView.findViewById(R.id.logo);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView time = helper.itemView.findViewById(R.id.time);
                GlideA.loadNet(mContext, item.getCompanyLogo(), logo);
                name.setText(item.getCompanyName());
                location.setText(item.getCompanyProvince() + " " + item.getCompanyCity());
                time.setText(item.getBaseCreateTime());
                TextView status_type = helper.itemView.findViewById(R.id.status_type);
                // The label is fixed text ("viewed your résumé") and is not read from the record.
                status_type.setText("查看了您的简历");
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetResumeViewListBean.ResultBean.DataListBean item = (GetResumeViewListBean.ResultBean.DataListBean) adapter.getData().get(position);

                // A tap opens the company page for the company that viewed the résumé.
                CompanyInfoActivity.start(item.getCompanyId());
            }
        });
    }

    /**
     * Posts the current page to the résumé-view endpoint and merges the rows into adapter.
     */
    protected void get_resume_view_list() {
        String sessionToken = LoginBean.getBean().getSessionToken();
        // Without a session token no request is sent and the list and overlay stay as they are.
        if (sessionToken.isEmpty()) return;

        // TreeMap keeps the parameters in key order, so page_index is always sent before
        // page_size.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("page_index", page_index + "");
        treeMap.put("page_size", page_size + "");

        // Page 1 replaces the rows and any later page appends to them. The page is taken when the
        // request is sent, not when the response arrives.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.jobapp.example/api/resume/get_resume_view_list", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // Parsing throws if the body is not JSON or has no "Result" object. The catch
                    // then shows the empty view only when no rows are on screen.
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("Result");
                    GetResumeViewListBean bean = JsonUtils.parseByGson(s, GetResumeViewListBean.class);
                    List<GetResumeViewListBean.ResultBean.DataListBean> data = bean.getResult().getDataList();
                    // requestPage, not page_index, decides. For example, if page 3 was sent and a
                    // refresh reset page_index to 1 before the reply, the reply is still appended
                    // as page 3.
                    if (requestPage == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }

                    // The check runs on all rows after the merge, so an empty later page still
                    // shows success while earlier rows remain.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pageFailed(requestPage);
                    if (loadService != null && adapter.getData().size() == 0)
                        loadService.showCallback(EmptyDataCallback.class);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only rolls back the page counter; the overlay and rows are left
                // unchanged.
                pageFailed(requestPage);
            }
        });
    }

    /**
     * Same flow as get_resume_view_list, but for the job-view endpoint and adapter2.
     */
    protected void get_job_view_list() {

        String sessionToken = LoginBean.getBean().getSessionToken();
        if (sessionToken.isEmpty()) return;

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("page_index", page_index + "");
        treeMap.put("page_size", page_size + "");

        final int requestPage = page_index;
        // The page number is captured before the post for the same reason as in
        // get_resume_view_list.
        OkGoUtils.post(this, "https://api.jobapp.example/api/job/get_job_view_list", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // Throws on a body that is not JSON, which sends a bad response to the empty
                    // view through the catch when no rows are shown.
                    JSONObject jsonObject = new JSONObject(s);
                    GetJobViewListBean bean = JsonUtils.parseByGson(s, GetJobViewListBean.class);
                    List<GetJobViewListBean.ResultBean.DataListBean> data = bean.getResult().getDataList();
                    if (requestPage == 1) {
                        adapter2.setNewData(data);
                    } else {
                        adapter2.addData(data);
                    }

                    // As with the other list, the empty view appears only when no rows at all
                    // remain after the merge.
                    if (adapter2.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        // loadServiceEmpty checks loadService for null before showing the empty
                        // view.
                        loadServiceEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pageFailed(requestPage);
                    if (adapter2.getData().size() == 0)
                        loadServiceEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                pageFailed(requestPage);
            }
        });
    }

    /**
     * A later page that failed is asked for again on the next pull, unless a refresh has reset the
     * page number since it was sent.
     */
    private void pageFailed(int requestPage) {
        // For example, load-more raises page_index from 2 to 3 and page 3 fails: 3 equals
        // requestPage, so it drops back to 2 and the next pull asks for 3 again. If a refresh has
        // already set it to 1, it is left alone. Page-1 failures never change it.
        if (requestPage > 1 && page_index == requestPage) {
            page_index--;
        }
    }

    /**
     * Shows the empty view only when the overlay has been registered.
     */
    public void loadServiceEmpty() {
        if (loadService != null)
            loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the recyclerView, ll and smartRefreshLayout ids that initData
        // looks up.
        return R.layout.fm_tab5_1_2;
    }
}
