/*
 * Lists a company's job posts one page at a time and lets the user filter them by tab, page
 * through them, and take each job online or offline, refresh, edit or delete it. Every list load
 * goes through get_company_job_list, which reads the shared fields type, page_index and page_size.
 * Resume, pull-to-refresh and tab clicks first reset page_index to 1 and last_page to 0, while
 * load-more raises page_index by one. Replies older than the current tab or page are dropped; page
 * 1 replaces the rows and later pages append to them. Row actions post the job id and, once the
 * server answers with Tag 1, patch or remove the matching row, which is found by id.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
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

/**
 * The view fields below are assigned by JobManagerActivity_ViewBinding, which also routes taps on
 * the three tab views to onViewClicked.
 */
public class JobManagerActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview_all)
    RecyclerView recyclerviewAll;
    @BindView(R.id.type_all)
    TextView typeAll;
    @BindView(R.id.type_online)
    TextView typeOnline;
    @BindView(R.id.type_offline)
    TextView typeOffline;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Filter sent as the tag parameter: 0 for the all tab, 1 for the online tab and 2 for the
     * offline tab, as set in onViewClicked.
     */
    int type = 0;
    BaseQuickAdapter adapter;
    /**
     * page_index is the page to request and starts at 1. last_page stays 0 until a page comes back
     * empty, then holds that page number, which stops further load-more requests. With 23 jobs and
     * page_size 10, pages 1 to 3 return 10, 10 and 3 rows. Page 4 returns none and sets last_page
     * to 4, so the next pull shows the end toast.
     */
    int page_index = 1, page_size = 10, last_page = 0;
    /**
     * Switches the list container between the empty view and the content; it is registered in
     * initData.
     */
    private LoadService loadService;

    /**
     * Opens this screen through its ARouter path, so no extras are passed in.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getJobManagerActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_manager;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("岗位管理");
        // Must run before the first list reply arrives, because get_company_job_list calls
        // loadService directly on its success path.
        registerLoadSir(ll);
    }

    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // Starts on the empty view; the first reply that has rows switches it to the content.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation closes after a fixed 1000 ms delay, not when the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                last_page = 0;
                get_company_job_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // last_page equals page_index only after the current page came back empty, so
                // another request would return nothing.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshlayout.finishLoadMore(0);
                } else {
                    page_index++;
                    get_company_job_list();
                    // The spinner closes after 1000 ms whether or not the next page has arrived.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        // get_company_job_list dereferences adapter, so initList must have run before any list
        // reply is handled.
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 with the end mark cleared on every resume, so edits
        // made on other screens show up.
        page_index = 1;
        last_page = 0;
        get_company_job_list();
    }

    @OnClick({R.id.type_all, R.id.type_online, R.id.type_offline})
    public void onViewClicked(View view) {
        // Changing tabs restarts at page 1 with the end mark cleared, so the new tab's rows
        // replace the old ones and page to the new tab's own end.
        page_index = 1;
        last_page = 0;
        // Each case turns the chosen tab black, turns the other two grey and sets type; the
        // request is sent after the switch.
        switch (view.getId()) {
            case R.id.type_all:
                typeAll.setTextColor(getResources().getColor(R.color.color_black));
                typeOnline.setTextColor(getResources().getColor(R.color.color_999999));
                typeOffline.setTextColor(getResources().getColor(R.color.color_999999));
                type = 0;
                break;
            case R.id.type_online:
                typeAll.setTextColor(getResources().getColor(R.color.color_999999));
                typeOnline.setTextColor(getResources().getColor(R.color.color_black));
                typeOffline.setTextColor(getResources().getColor(R.color.color_999999));
                type = 1;
                break;
            case R.id.type_offline:
                typeAll.setTextColor(getResources().getColor(R.color.color_999999));
                typeOnline.setTextColor(getResources().getColor(R.color.color_999999));
                typeOffline.setTextColor(getResources().getColor(R.color.color_black));
                type = 2;
                break;
        }
        get_company_job_list();
    }

    private void initList() {
        // Binds each job row and wires its four action buttons. The listeners capture this row's
        // bean and holder and are replaced whenever the holder is rebound.
        adapter = new BaseQuickAdapter<JobListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_manager) {
            @Override
            protected void convert(BaseViewHolder helper, JobListBean.ResultBean.DataListBean bean) {
                TextView position_name = helper.itemView.findViewById(R.id.position_name);
                ImageView position_online = helper.itemView.findViewById(R.id.position_online);
                ImageView position_offline = helper.itemView.findViewById(R.id.position_offline);
                TextView position_review_num = helper.itemView.findViewById(R.id.position_review_num);
                TextView position_join_num = helper.itemView.findViewById(R.id.position_join_num);
                TextView position_require = helper.itemView.findViewById(R.id.position_require);
                TextView position_date = helper.itemView.findViewById(R.id.position_date);
                TextView position_set_offline = helper.itemView.findViewById(R.id.position_set_offline);
                TextView position_set_edit = helper.itemView.findViewById(R.id.position_set_edit);
                TextView position_set_refresh = helper.itemView.findViewById(R.id.position_set_refresh);
                TextView position_set_del = helper.itemView.findViewById(R.id.position_set_del);

                position_name.setText(bean.getJobName());
                // The counts are concatenated to an empty string so setText receives text, not an
                // int that it would treat as a string resource id.
                position_review_num.setText("" + bean.getViewTimes());
                position_join_num.setText("" + bean.getDeliveryTimes());
                // Shows the work place, working years and education joined by two-space pipe
                // separators.
                position_require.setText(bean.getWorkPlace() + "  |  " + bean.getWorkingYears() + "  |  " + bean.getEducation());
                position_date.setText(bean.getRefreshTime());

                if (bean.getIsShow()) {//1上线 0下线
                    position_online.setVisibility(View.VISIBLE);
                    position_offline.setVisibility(View.GONE);
                    position_set_offline.setText("下线");//下线按钮
                } else {
                    position_online.setVisibility(View.GONE);
                    position_offline.setVisibility(View.VISIBLE);
                    position_set_offline.setText("上线");//下线按钮
                }

                position_set_offline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the opposite of the current state: an online row sends 0 and an
                        // offline row sends 1. The row with this id is patched when the call
                        // succeeds.
                        set_job_is_show(bean.getId(), bean.getIsShow() ? 0 : 1, helper.getLayoutPosition());
                    }
                });

                // The edit button opens the publish screen for this id with the flag true, while a
                // plain row tap opens it with false.
                position_set_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishJobActivity.start(bean.getId(), true);
                    }
                });

                position_set_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh only toasts the server message. The row, including its shown
                        // refresh time, stays as it is until the list reloads.
                        company_refresh_job(bean.getId());
                    }
                });

                position_set_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server must confirm the deletion before the row disappears.
                        company_delete_job(bean.getId(), helper.getLayoutPosition());
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerviewAll.setLayoutManager(manager);
        recyclerviewAll.setAdapter(adapter);
        // A row tap casts the item back to the bean type and opens the publish screen for that job
        // with the flag false.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublishJobActivity.start(((JobListBean.ResultBean.DataListBean) adapter.getItem(position)).getId(), false);
            }
        });
    }

    protected void get_company_job_list() {
        // TreeMap keeps the parameters sorted by key: page_index, page_size, tag.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("tag", "" + type);
        map.put("page_index", "" + page_index);
        map.put("page_size", "" + page_size);
        // The page and tab are captured at send time so the reply can be compared with the fields,
        // which may change before it arrives.
        final int request_page = page_index;
        final int request_type = type;
        OkGoUtils.post(this, "https://api.jobs-service.example/api/job/get_company_job_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // A reply sent before a tab switch, or for a later page before a reset to page 1,
                // is stale.
                if (request_type != type || request_page > page_index) {
                    // For example, page 3 is in flight when a refresh resets page_index to 1. Its
                    // reply has 3 > 1 and is dropped, so old rows are not appended to the fresh
                    // page 1.
                    return;
                }
                try {
                    List<JobListBean.ResultBean.DataListBean> resultList = JsonUtils.parseObject(response, JobListBean.class).getResult().getDataList();
                    // Only an empty page marks the end, by setting last_page to that page; a short
                    // but non-empty page does not set it.
                    if (resultList.size() == 0) {
                        last_page = request_page;
                    }
                    // Page 1 replaces all rows, so a refresh or tab switch discards the previous
                    // list; later pages append.
                    if (request_page == 1) {
                        adapter.setNewData(resultList);
                    } else {
                        adapter.addData(resultList);
                    }
                    // The view is chosen by the adapter's total row count, not by this page, so an
                    // empty later page keeps the content shown.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, including a missing result or data list, shows the empty
                    // view while the earlier rows stay in the adapter.
                    if (loadService != null) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }

    /**
     * is_show is 1 for online and 0 for offline. The server's Message is toasted whatever Tag
     * says. Only Tag 1 updates the row with job_id in place. A reply without Message or Tag is only
     * logged.
     */
    protected void set_job_is_show(String job_id, int is_show, int pos) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", "" + job_id);
        map.put("is_show", "" + is_show);
        OkGoUtils.post(this, "https://api.jobs-service.example/api/job/set_job_is_show", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag") == 1) {
                        // The row is found by id, not by the tap position, because the list may be
                        // reloaded or reordered while the request is out. If the job is no longer
                        // listed, nothing is patched.
                        int index = indexOfJob(job_id);
                        if (index >= 0) {
                            JobListBean.ResultBean.DataListBean bean = (JobListBean.ResultBean.DataListBean) adapter.getItem(index);
                            bean.setIsShow(is_show);
                            // Writing the bean back at index makes the adapter rebind that row,
                            // which switches the badge and the button label.
                            adapter.setData(index, bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server to refresh this job and toasts its Message. The list is left unchanged, and
     * a reply without Message is only logged.
     */
    protected void company_refresh_job(String job_id) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", "" + job_id);
        OkGoUtils.post(this, "https://api.jobs-service.example/api/job/company_refresh_job", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    toast(jsonObject.getString("Message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the row with job_id only when Tag is 1. The empty state is checked afterwards, so
     * deleting the last row shows the empty view.
     */
    protected void company_delete_job(String job_id, int pos) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", "" + job_id);
        OkGoUtils.post(this, "https://api.jobs-service.example/api/job/company_delete_job", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag") == 1) {
                        // Looked up by id, as in set_job_is_show, so a row that moved since the
                        // tap is still found; with no match nothing is removed.
                        int index = indexOfJob(job_id);
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a reply that cannot be read, the empty view is shown even though rows may
                    // remain in the adapter.
                    if (loadService != null) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }

    /**
     * A linear scan that returns the first row whose id equals job_id, or -1 if there is none.
     * job_id must not be null, because equals is called on it.
     */
    private int indexOfJob(String job_id) {
        List data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (job_id.equals(((JobListBean.ResultBean.DataListBean) data.get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

}
