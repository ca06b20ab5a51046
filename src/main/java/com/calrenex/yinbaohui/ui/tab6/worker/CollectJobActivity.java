/*
 * Shows the user's collected jobs as a paged, pull-to-refresh list of job cards, each with a
 * delete button and a tap that opens the job's detail. setListener builds the adapter, wires
 * refresh and load-more, and fetches page 1. Every fetch posts page_index and page_size and merges
 * the parsed rows into the adapter, replacing them for page 1 and appending for later pages. The
 * LoadSir service wraps the ll container, starts in the empty state, and is switched to content or
 * empty after each response. page_index is shared by the listeners and the response callbacks,
 * which compare it with each request's own page to drop or undo stale work.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetMyCollectedJobListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.SlideRecyclerView;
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

import org.json.JSONObject;

public class CollectJobActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerviewJob)
    SlideRecyclerView recyclerviewJob;
    /**
     * Created in initList, which setListener calls before the first request; its rows are
     * DataListBean items.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * One-based page to request next: set to 1 on refresh, incremented on load-more, and stepped
     * back when a later page fails to parse.
     */
    int page_index = 1;
    /**
     * Rows per page, sent with every list request.
     */
    int page_size = 10;
    /**
     * Set in registerLoadSir; the list callback's catch block still checks it for null before use.
     */
    private LoadService loadService;

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getCollectJobActivity())
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_job;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("收藏岗位");
        // The list callbacks switch loadService, so it must be registered before any list response
        // arrives.
        registerLoadSir(ll);
    }

    // 注册状态View
    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
            }
        });
        // Starts in the empty state; the first response with rows replaces it with the list.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        initList(recyclerviewJob);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after a fixed one-second delay, whenever the
                // response arrives.
                refreshLayout.finishRefresh(1000);
                // Refresh always restarts at page 1, whose response replaces the whole list.
                page_index = 1;
                get_my_collected_job_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request so it asks for the next page; e.g. with pages 1 and
                // 2 shown, page_index becomes 3.
                page_index++;
                get_my_collected_job_list();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Initial load, with page_index still at 1.
        get_my_collected_job_list();
    }

    public void initList(RecyclerView recyclerView) {
        // Each card is bound from one bean, and its views are looked up by id on every bind.
        adapter = new BaseQuickAdapter<GetMyCollectedJobListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {

            @Override
            protected void convert(BaseViewHolder helper, GetMyCollectedJobListBean.ResultBean.DataListBean bean) {
                TextView jobPos = helper.itemView.findViewById(R.id.job_pos);
                TextView jobType = helper.itemView.findViewById(R.id.job_type);
                ImageView setTop = helper.itemView.findViewById(R.id.set_top);
                TextView jobPrice = helper.itemView.findViewById(R.id.job_price);
                RoundTextView jobAddress = helper.itemView.findViewById(R.id.job_address);
                RoundTextView jobEdu = helper.itemView.findViewById(R.id.job_edu);
                RoundTextView jobWorkYear = helper.itemView.findViewById(R.id.job_work_year);
                TextView companyName = helper.itemView.findViewById(R.id.job_company_name);
                CircleImageView companyLogo = helper.itemView.findViewById(R.id.job_company_logo);
                TextView companyUserName = helper.itemView.findViewById(R.id.job_company_user_name);
                TextView publishTime = helper.itemView.findViewById(R.id.job_publish_time);
                RoundTextView deleteView = helper.itemView.findViewById(R.id.tv_delete);
                jobPos.setText(bean.getJobName());
                jobType.setText(bean.getJobTypeName());
                jobPrice.setText(bean.getSalary());
                jobAddress.setText(bean.getWorkPlace());
                jobEdu.setText(bean.getEducation());
                jobWorkYear.setText(bean.getWorkingYears());
                companyName.setText(bean.getCompanyName());
                companyUserName.setText(bean.getNameFormat());
                publishTime.setText(bean.getRefreshTime());
                // Loads the company logo from the bean's value into the round image view through
                // GlideA.
                GlideA.loadNet(mContext, bean.getCompanyLogo(), companyLogo);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is passed along so its row can be looked up once the delete
                        // response arrives.
                        delItem(helper, bean);
                    }
                });
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives the raw adapter type.
                GetMyCollectedJobListBean.ResultBean.DataListBean item = (GetMyCollectedJobListBean.ResultBean.DataListBean) adapter.getItem(position);

                // Opens the job detail by jobId only when AppUtil reports that user info is not
                // empty; otherwise the tap does nothing.
                if (!AppUtil.getInstance().userInfoEmpty()) {
                    JobDetailActivity.start(item.getJobId());
                }

            }
        });
    }

    /**
     * Asks the server to delete one collection by the bean's id and removes its row when Tag is 1;
     * the server's Message is toasted whether or not the delete succeeded.
     */
    private void delItem(BaseViewHolder helper, GetMyCollectedJobListBean.ResultBean.DataListBean bean) {

        TreeMap<String, String> treeMap = new TreeMap<>();
        // The id is sent as a string under the key ids.
        treeMap.put("ids", bean.getId() + "");
        OkGoUtils.post(CollectJobActivity.this, "https://api.jobsite.example/api/collection/delete_my_collection_job", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Tag 1 marks success; any other value leaves the list untouched.
                    int tag = jsonObject.getInt("Tag");
                    if (tag == 1) {
                        // The bean's current position is looked up when the response arrives, so a
                        // recycled holder or a refreshed list removes the right row or none.
                        int position = adapter.getData().indexOf(bean);
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                    }
                    toast(jsonObject.getString("Message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    protected void get_my_collected_job_list() {
        // The page this request asks for, so its response is merged by its own page number.
        final int requestPage = page_index;
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Both paging values are sent as strings.
        treeMap.put("page_index", page_index + "");
        treeMap.put("page_size", page_size + "");
        OkGoUtils.post(CollectJobActivity.this, "https://api.jobsite.example/api/collection/get_my_collected_job_list", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                // A later page requested before a refresh reset page_index is no longer current.
                if (requestPage > page_index) {
                    // E.g. load-more asks for page 3, then a refresh sets page_index to 1; page
                    // 3's response has 3 > 1 and is dropped instead of being appended to the fresh
                    // list.
                    return;
                }

                try {
                    // Rejects a response that is not valid JSON before parsing
                    JSONObject jsonObject = new JSONObject(s);
                    GetMyCollectedJobListBean getMyCollectedJobListBean = JsonUtils.parseByGson(s, GetMyCollectedJobListBean.class);
                    List<GetMyCollectedJobListBean.ResultBean.DataListBean> dataList = getMyCollectedJobListBean.getResult().getDataList();
                    // Page 1 replaces all rows, so a refresh also drops rows deleted meanwhile;
                    // later pages append in the order their responses arrive.
                    if (requestPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    // The state view follows the adapter's total row count, not this page's, so an
                    // empty later page keeps the loaded rows shown.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing result or data list, switches to the
                    // empty-state view only if no rows are loaded.
                    e.printStackTrace();
                    // A failed later page steps page_index back so the next load-more asks for the
                    // same page again; e.g. page 4 fails, page_index returns to 3 and the next
                    // load-more requests 4. The equality check skips this once another load-more
                    // or a refresh has moved page_index.
                    if (requestPage > 1 && page_index == requestPage) {
                        page_index--;
                    }
                    if (loadService != null && adapter.getData().size() == 0)
                        loadService.showCallback(EmptyDataCallback.class);
                }

            }
        });
    }
}
