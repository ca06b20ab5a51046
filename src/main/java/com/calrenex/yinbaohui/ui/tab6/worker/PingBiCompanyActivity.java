/*
 * Shows a paged list of companies the user has blocked and lets them unblock each one. onResume
 * and pull-to-refresh set page_index to 1 and reload, while load-more increments it first. Each
 * response replaces the adapter's rows for page 1 or appends them for later pages, and LoadSir
 * switches between the list and an empty-data view by row count. The remove button on a row calls
 * cancel_company, which deletes that row by id once the server answers with Tag 1. page_index is
 * shared between the listeners and the response callbacks, so each request captures its own page
 * to spot stale replies.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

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
import com.calrenex.yinbaohui.bean.GetHadnotCompanyListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class PingBiCompanyActivity extends BaseActivity {
    private LoadService loadService;
    BaseQuickAdapter adapter;
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getPingBiCompanyActivity()).navigation();
    }
    @Override
    protected void initData() {
        setBackVisible();
        setTitle("屏蔽企业");
        // The list area starts out in the empty-data state and only switches to the list once a
        // response brings rows.
        registerLoadSir(ll);
    }
    private void registerLoadSir(View view) {
        // The reload listener is empty, so tapping the empty-data view does not retry the request.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //do nothing
            }
        });
        loadService.showCallback(EmptyDataCallback.class);
    }
    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_index=1;
                get_has_company_list();
                // The refresh header closes after a fixed second, whether or not the request has
                // returned by then.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that page fails, the response
                // callback lowers it back.
                page_index++;
                get_has_company_list();
                refreshLayout.finishLoadMore(1000);
            }
        });
        initList(recyclerview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen becomes visible, including on return from
        // AddPingBiQiYeActivity.
        page_index=1;
        get_has_company_list();
    }

    public void initList(RecyclerView recyclerview) {
        adapter= new BaseQuickAdapter<GetHadnotCompanyListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_collect_company) {

            @Override
            protected void convert(BaseViewHolder helper, final GetHadnotCompanyListBean.ResultBean.DataListBean bean) {
                // 获取View
                RoundImageView logo=helper.itemView.findViewById(R.id.logo);
                TextView name= helper.itemView.findViewById(R.id.name);
                TextView desc= helper.itemView.findViewById(R.id.desc);
                ImageView remove= helper.itemView.findViewById(R.id.remove);
                // Only a null cover falls back to the launcher icon. Any other value, empty
                // included, is passed to GlideA.
                if (bean.getCompanyCoverImage()==null){
                    logo.setImageResource(R.mipmap.ic_launcher);
                }else {
                    GlideA.loadNet(mContext,bean.getCompanyCoverImage(),logo);
                }
                name.setText(bean.getCompanyName());
                // Province and city are joined by two spaces. A null part is printed as the text
                // "null" by string concatenation.
                desc.setText(bean.getCompanyProvince()+"  "+bean.getCompanyCity());
                //移出屏蔽接口
                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is found again by id when the response arrives.
                        cancel_company(bean.getId(),helper.getLayoutPosition());
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping_bi_company;
    }

    @OnClick(R.id.tian_jia_ping_bi_qi_ye)
    public void onViewClicked() {
        AddPingBiQiYeActivity.start();
    }
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Shared, mutable paging state, read and written by the refresh listeners, onResume and the
     * response callbacks.
     */
    int page_index=1;
    int page_size=10;
    //屏蔽企业
    protected void get_has_company_list(){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page_index", "" + page_index);
        map.put("page_size", page_size+ "");
        // Example: load-more sends page 3, then a refresh resets page_index to 1. When page 3's
        // reply arrives, 3 > 1 and it is ignored, so it cannot append to the fresh page-1 list.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.service.example/api/blacklist/get_has_company_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // Only a later page asked for before page_index was reset to 1 is dropped.
                if (requestPage > page_index) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // Used only as a check: a missing or non-object Result throws, and the catch
                    // handles it.
                    object.getJSONObject("Result");
                    GetHadnotCompanyListBean bean = JsonUtils.parseByGson(result, GetHadnotCompanyListBean.class);
                    List<GetHadnotCompanyListBean.ResultBean.DataListBean> list=bean.getResult().getDataList();
                    // Decided by the page captured for this request, not the current page_index,
                    // so page 1 always replaces the rows and later pages append.
                    if (requestPage==1){
                        adapter.setNewData(list);
                    }else {
                        adapter.addData(list);
                    }
                    // The state view follows the total rows held, not just this page, so an empty
                    // later page keeps the list showing.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed later page steps the page number back and keeps the loaded rows.
                    if (requestPage > 1 && page_index == requestPage) {
                        page_index--;
                    }
                    // A failed page 1 shows the empty-data view even if earlier rows are still in
                    // the adapter. A failed later page does so only when nothing is loaded.
                    if (loadService != null && (requestPage == 1 || adapter.getData().isEmpty())) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }
    /**
     * Returns the first row whose id equals the given id, or -1. A null id never matches. The
     * search runs on the current data because earlier removals or a reload during the request can
     * move or drop the row.
     */
    private int indexOfCompany(String id) {
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id != null && id.equals(((GetHadnotCompanyListBean.ResultBean.DataListBean) data.get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }
    //取消屏蔽企业
    protected void cancel_company(final String id, final int layoutPosition){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        OkGoUtils.post(this, "https://api.service.example/api/blacklist/cancel_company", map).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without Tag or Message throws into the catch, so nothing is removed.
                    // The server's message is shown whatever the Tag.
                    int Tag = object.getInt("Tag");
                    toast(object.getString("Message"));
                    if (Tag == 1) {
                        int pos = indexOfCompany(id);
                        // Stays -1 when a reload while waiting already dropped the row, in which
                        // case nothing is removed.
                        if (pos >= 0) {
                            adapter.remove(pos);
                        }
                    }
                    // Removing the last row switches to the empty-data view.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On a bad reply the list stays as it is unless it is already empty.
                    if (loadService != null && adapter.getData().isEmpty()) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }
}
