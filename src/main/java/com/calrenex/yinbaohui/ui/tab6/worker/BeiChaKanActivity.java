/*
 * Shows a paged list of companies that viewed the user's resume. get_resume_view_list posts
 * page_index and page_size; page 1 replaces the adapter data and later pages append to it.
 * Pull-to-refresh resets page_index to 1 and load-more raises it by one before each request. A
 * LoadSir wrapper around ll shows the empty view until rows arrive and again whenever the list is
 * empty. Tapping a row opens that company's page, and a row's delete button posts its id and
 * removes the row on Tag 1.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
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
import com.calrenex.yinbaohui.bean.GetResumeViewListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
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

public class BeiChaKanActivity extends BaseActivity {

    BaseQuickAdapter adapter;
    /**
     * The 1-based page requested next, shared by the refresh and load-more listeners.
     */
    int page_index = 1;
    /**
     * Sent with every request; the page size never changes.
     */
    int page_size = 10;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview_company)
    SlideRecyclerView recyclerviewCompany;
    @BindView(R.id.ll)
    LinearLayout ll;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getBeiChaKanActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("被查看");
        registerLoadSir(ll);
    }

    /**
     * The empty view is shown at once; onReload does nothing, so tapping it does not trigger a
     * reload.
     */
    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after one second no matter when or whether the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_resume_view_list();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, e.g. after page 1 it becomes 2 and that page is
                // appended.
                page_index += 1;
                get_resume_view_list();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // The adapter must exist before the first load, since the reply callback writes into it.
        initList(recyclerviewCompany);
        get_resume_view_list();
    }

    public void initList(RecyclerView mMessageRcyclerView) {
        adapter = new BaseQuickAdapter<GetResumeViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_hudong_company) {

            @Override
            protected void convert(BaseViewHolder helper, final GetResumeViewListBean.ResultBean.DataListBean item) {

                RoundImageView logo = helper.itemView.findViewById(R.id.logo);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView address = helper.itemView.findViewById(R.id.location);
                TextView time = helper.itemView.findViewById(R.id.time);
                RoundTextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);

                GlideA.loadNet(mContext, item.getCompanyLogo(), logo);
                name.setText(item.getCompanyName());
                // Province and city are joined by one space.
                address.setText(item.getCompanyProvince() + " " + item.getCompanyCity());
                time.setText(item.getBaseCreateTime());

                // A new listener is set on each bind so it captures the item now shown in this
                // row.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is identified by its item, so its position is looked up only
                        // when the delete response arrives.
                        delItem(helper, item);
                    }
                });
            }
        };

        mMessageRcyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageRcyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at tap time by position.
                GetResumeViewListBean.ResultBean.DataListBean bean = (GetResumeViewListBean.ResultBean.DataListBean) adapter.getData().get(position);
                CompanyInfoActivity.start(bean.getCompanyId());
            }
        });
    }

    /**
     * The row's id is turned into a string by prefixing an empty string before it is posted.
     */
    private void delItem(final BaseViewHolder helper, final GetResumeViewListBean.ResultBean.DataListBean item) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", "" + item.getId());
        OkGoUtils.post(this, "https://api.jobsite.example/api/resume/delete_resume_view", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String result) {
                        super.success(result);
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            int tag = jsonObj.getInt("Tag");
                            if (tag == 1) {
                                // The item's index is looked up at response time, which accounts for
                                // rows that shifted since the tap.
                                int pos = adapter.getData().indexOf(item);
                                if (pos >= 0) {
                                    adapter.remove(pos);
                                }
                            }
                            // The server message is toasted whether or not the row was removed.
                            toast(jsonObj.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Set by registerLoadSir in initData and used by the list reply to switch between the list and
     * the empty view.
     */
    private LoadService loadService;

    protected void get_resume_view_list() {
        TreeMap<String, String> map = new TreeMap<>();
        // The page is captured so the reply uses the page it asked for, e.g. a page-1 refresh
        // still replaces the data even if load-more has since raised page_index to 2.
        final int requestedPage = page_index;
        map.put("page_index", "" + requestedPage);
        map.put("page_size", "" + page_size);
        OkGoUtils.post(this, "https://api.jobsite.example/api/resume/get_resume_view_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String result) {
                        super.success(result);
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Throws when the response carries no "Result", which shows the empty view
                            jo.getJSONObject("Result");
                            GetResumeViewListBean data = JsonUtils.parseByGson(result, GetResumeViewListBean.class);
                            List<GetResumeViewListBean.ResultBean.DataListBean> dataList = data.getResult().getDataList();
                            if (requestedPage == 1) {
                                adapter.setNewData(dataList);
                            } else {
                                adapter.addData(dataList);
                            }
                            // Shows the list when any rows are held, otherwise the empty view, so
                            // an empty first page shows the empty view.
                            if (adapter.getData().size() > 0) {
                                loadService.showSuccess();
                            } else {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The empty view is shown after a parse or field error only when no
                            // rows are loaded.
                            if (loadService != null && adapter.getData().isEmpty()) {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bei_cha_kan;
    }
}
