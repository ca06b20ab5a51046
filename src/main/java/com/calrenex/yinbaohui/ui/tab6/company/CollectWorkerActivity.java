/*
 * Shows the logged-in company's collected worker resumes as a paged list with pull-to-refresh, and
 * lets each row open a chat, remove the collection, or open the worker's detail page. setListener
 * builds the adapter first and then requests page 1. Refresh resets page_index to 1, and load-more
 * increments it. get_my_collected_job_list replaces or appends rows according to the page it
 * captured when the request was sent. A LoadSir service wraps the ll container and switches
 * between the empty view and the list, based on the adapter's row count after every list or delete
 * response.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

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
import com.calrenex.yinbaohui.bean.GetMyCollectionResumeListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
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

public class CollectWorkerActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * One-based page number sent to the server as a string; refresh sets it back to 1, and
     * load-more raises it before each request.
     */
    int page_index = 1;
    /**
     * Rows requested per page, also sent as a string.
     */
    int page_size = 10;
    /**
     * Raw adapter type, so items read back through getItem must be cast to DataListBean.
     */
    BaseQuickAdapter adapter;
    /**
     * Assigned in registerLoadSir during initData and null before that, which is why the list
     * error path checks it.
     */
    private LoadService loadService;

    /**
     * Opens this screen through its ARouter route with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCollectWorkerActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_worker;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("收藏技工");
        // The empty view is registered here, before setListener starts the first request, so
        // responses always find a LoadService.
        registerLoadSir(ll);
    }

    /**
     * The reload listener does nothing, so tapping the empty view does not fetch again; only
     * pull-to-refresh does.
     */
    private void registerLoadSir(View ll) {
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // Starts on the empty view, so the list only appears once a response leaves at least one
        // row and calls showSuccess.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        // The adapter must exist before the first request, because the success callback writes to
        // it directly.
        initList(recyclerview);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 1000 ms delay, whatever the network
                // result.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_my_collected_job_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 1 a load-more sends page_index 2,
                // then 3.
                page_index++;
                get_my_collected_job_list();
                refreshLayout.finishLoadMore(1000);
            }
        });
        get_my_collected_job_list();
    }

    public void initList(RecyclerView v) {
        adapter = new BaseQuickAdapter<GetMyCollectionResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetMyCollectionResumeListBean.ResultBean.DataListBean bean) {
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
                RoundTextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);

                worker_pos.setText(bean.getJobIntention());
                worker_type.setText(bean.getJobTypeName());
                worker_price.setText(bean.getSalary());
                GlideA.loadNet(mContext, bean.getAvatarUrl(), worker_head);
                worker_nickname.setText(bean.getNameFormat());
                // Builds one line from age, working years and education, separated by two spaces;
                // an age of 28 gives "28岁  " followed by the years and the education.
                worker_desc.setText(bean.getAge() + "岁  " + bean.getWorkingYears() + "  " + bean.getEducation());
                worker_update_time.setText(bean.getBaseCreateTime());
                worker_city.setText(bean.getWorkPlace());
                // The view named for education shows the second category name; education itself
                // appears only in the description line.
                worker_edu.setText(bean.getSecondCategoryName());
                worker_work_year.setText(bean.getWorkingYears());
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The logged-in company id is read from LoginBean when the chat icon is
                        // clicked, not when the row is bound; the fourth argument is always an
                        // empty string.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(bean.getInstantMessageUserName(),
                                bean.getName(),
                                bean.getAvatarUrl(),
                                "",
                                LoginBean.getBean().getCompanyId(),
                                bean.getResumeId(),
                                bean.getResumeUserId()));
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bound item, and delItem finds the item's current position
                        // only after the server replies.
                        delItem(helper, bean);
                    }
                });
            }
        };
        v.setLayoutManager(new LinearLayoutManager(mContext));
        v.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCollectionResumeListBean.ResultBean.DataListBean bean = (GetMyCollectionResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                // Opens the detail page only when companyInfoNotFullA returns false; otherwise the
                // tap does nothing here.
                if (!AppUtil.getInstance().companyInfoNotFullA()) {
                    WorkerDetailActivity.start(bean.getResumeId());
                }
            }
        });
    }

    //取消收藏
    private void delItem(BaseViewHolder helper, GetMyCollectionResumeListBean.ResultBean.DataListBean bean) {
        // Removes one collection on the server, using the item's id sent under the key "ids".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("ids", "" + bean.getId());
        OkGoUtils.post(this, "https://api.jobs.example/api/collection/delete_my_collection_resume", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    // Tag:是否成功
                    JSONObject object = new JSONObject(response);
                    // A missing Tag or Message throws JSONException, which the catch below logs
                    // without changing the list.
                    int tag = object.getInt("Tag");
                    String msg = object.getString("Message");
                    // The server message is shown whether or not the delete succeeded.
                    toast(msg);
                    if (tag == 1) {
                        // The row is looked up by its item when the response arrives.
                        int pos = adapter.getData().indexOf(bean);
                        // indexOf returns -1 when the item is no longer in the list, for example
                        // after a refresh replaced the data while the request was pending; nothing
                        // is removed then.
                        if (pos >= 0) {
                            adapter.remove(pos);
                        }
                        // Removing the last row switches the container back to the empty view.
                        if (adapter.getData().size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyDataCallback.class);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void get_my_collected_job_list() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The page is captured at send time, so a reply to an earlier load-more still appends even
        // if a refresh has since reset page_index to 1.
        final int requestPage = page_index;
        map.put("page_index", "" + page_index);
        map.put("page_size", "" + page_size);
        OkGoUtils.post(this, "https://api.jobs.example/api/collection/get_my_collection_resume_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    // Parsing here throws on text that is not a JSON object, which sends the
                    // response to the catch and the empty view.
                    JSONObject object = new JSONObject(response);
                    GetMyCollectionResumeListBean companyNoticeBean = JsonUtils.parseByGson(response, GetMyCollectionResumeListBean.class);
                    // A missing Result makes getResult() return null, and the call on it throws
                    // into the catch below.
                    List<GetMyCollectionResumeListBean.ResultBean.DataListBean> data = companyNoticeBean.getResult().getDataList();
                    // Page 1 replaces all rows; any later page appends to what is already shown.
                    if (requestPage == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                    // The empty view is chosen by the adapter's total row count, not by the size
                    // of this page.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadService != null) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                }
            }
        });
    }
}
