/*
 * Shows a paged list of interview invitations from the server, with pull-to-refresh reloading page
 * 1 and load-more asking for the next page. page_index is the shared state here: the two listeners
 * reset or advance it, get_interview_invitation_list captures it as requestPage, and the response
 * replaces the rows for page 1 and appends them for any other page. If a later page fails,
 * page_index is rolled back. Each row can expand its interview details, and it can be deleted
 * through delItem, which removes the row once the response Tag is 1. A LoadSir service wrapping ll
 * starts on the empty view and switches to content whenever the adapter holds rows.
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
import com.calrenex.yinbaohui.bean.GetInterviewInvitationListBean;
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

/**
 * 面试邀请列表页面
 */
public class JobInviteActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout    smartRefreshLayout;
    @BindView(R.id.recyclerview_company)
    SlideRecyclerView     recyclerviewCompany;
    @BindView(R.id.ll)
    LinearLayout          ll;
    /**
     * Wraps ll. After each list or delete response it is switched between EmptyDataCallback and
     * success, depending on whether the adapter has rows.
     */
    private   LoadService loadService;
    BaseQuickAdapter adapter;
    /**
     * 1-based page number for the next request. A value of 1 means the response replaces the list
     * instead of appending to it.
     */
    int page_index = 1;
    /**
     * Fixed at 10 rows per request. With full pages, page 3 ends at row 30.
     */
    int page_size  = 10;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getJobInviteActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_invite;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("面试邀请");
        // The empty view stays until a list response brings at least one row.
        registerLoadSir(ll);
    }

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
                // Ends the spinner after 1000 ms, whether or not the response has arrived.
                refreshLayout.finishRefresh(1000);
                // Reset so the response goes through setNewData and drops rows from earlier pages.
                page_index = 1;
                get_interview_invitation_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. The error path in get_interview_invitation_list
                // restores it if this page cannot be parsed.
                page_index++;
                get_interview_invitation_list();
                refreshLayout.finishLoadMore(1000);
            }
        });

        // The adapter must exist before the first request, because the response callback writes
        // into it.
        initList(recyclerviewCompany);

        get_interview_invitation_list();
    }

    protected void initList(RecyclerView recyclerView) {
        // Binds item_job_invite rows. Each bind looks its views up again through itemView.
        adapter = new BaseQuickAdapter<GetInterviewInvitationListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_invite) {
            @Override
            protected void convert(BaseViewHolder helper, GetInterviewInvitationListBean.ResultBean.DataListBean bean) {
                RoundImageView company_logo      = helper.itemView.findViewById(R.id.company_logo);
                TextView       company_name      = helper.itemView.findViewById(R.id.company_name);
                TextView       company_city      = helper.itemView.findViewById(R.id.company_city);
                TextView       invite_time       = helper.itemView.findViewById(R.id.invite_time);
                TextView       interview_time    = helper.itemView.findViewById(R.id.interview_time);
                TextView       interview_address = helper.itemView.findViewById(R.id.interview_address);
                TextView       interview_man     = helper.itemView.findViewById(R.id.interview_man);
                TextView       interview_phone   = helper.itemView.findViewById(R.id.interview_phone);
                TextView       interview_tips    = helper.itemView.findViewById(R.id.interview_tips);
                RoundTextView deleteButton = helper.itemView.findViewById(R.id.tv_delete);
                GlideA.loadNet(mContext, bean.getCompanyCoverImage(), company_logo);
                company_name.setText(bean.getCompanyName());
                company_city.setText(bean.getCompanyCity());

                invite_time.setText(bean.getBaseCreateTime());

                interview_time.setText("面试时间:" + bean.getInterviewTime());
                interview_address.setText("面试地点:" + bean.getInterviewAddress());
                interview_man.setText("面试官:" + bean.getLinkMan());
                interview_phone.setText("面试官电话:" + bean.getLinkTelephone());
                interview_tips.setText("面试要求:" + bean.getInterviewRequirements());


                TextView view_vitae = helper.itemView.findViewById(R.id.view_vitae);
                View     invite_info    = helper.itemView.findViewById(R.id.invite_info);
                // Collapsed on every bind because rows are recycled. Without this, an expanded
                // state would carry over to the row of another bean.
                invite_info.setVisibility(View.GONE);
                view_vitae.setText("查看您的面试");
                view_vitae.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Visibility is flipped first, so the next line reads the new state when
                        // it picks the button label.
                        invite_info.setVisibility(invite_info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        view_vitae.setText(invite_info.getVisibility() == View.VISIBLE ? "收起" : "查看您的面试");
                    }
                });
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bean so the row is located by it when the delete response
                        // arrives.
                        delItem(helper, bean);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Opens company info with the id turned into a string, so companyId 42 becomes "42".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到公司信息
                CompanyInfoActivity.start(""
                        + ((GetInterviewInvitationListBean.ResultBean.DataListBean) adapter.getItem(position)).getCompanyId());
            }
        });
    }


    /**
     * Posts the invitation id for deletion. It shows the server Message whatever the Tag is, and
     * it changes the list only when Tag is 1.
     */
    private void delItem(BaseViewHolder helper, GetInterviewInvitationListBean.ResultBean.DataListBean listBean) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", listBean.getId() + "");
        OkGoUtils.post(this, "https://api.recruit-app.example/api/interview/delete_interview_invitation", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject object = new JSONObject(s);
                    int        tag    = object.getInt("Tag");
                    toast(object.getString("Message"));
                    if (tag == 1) {
                        // The row is located by its bean at response time, so rows removed or
                        // recycled earlier are already accounted for.
                        int position = adapter.getData().indexOf(listBean);
                        // indexOf gives -1 when the list no longer holds this bean, for example
                        // after a page-1 refresh replaced the data. In that case nothing is
                        // removed.
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                        // Deleting the last row switches back to the empty view.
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


    /**
     * Requests one page of invitations and applies the result to the adapter. A response that is
     * not JSON, or whose result or list is missing, ends in the catch block.
     */
    protected void get_interview_invitation_list() {
        TreeMap<String, String> map = new TreeMap<>();

        // Captured so that a refresh or load-more made while this request is pending does not
        // change how this response is applied.
        final int requestPage = page_index;
        map.put("page_index", requestPage + "");
        map.put("page_size", page_size + "");

        OkGoUtils.post(this, "https://api.recruit-app.example/api/interview/get_interview_invitation_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // 校验返回是否为合法 JSON
                    new JSONObject(s);
                    // A missing Result or DataList makes this chain throw, which also leads to the
                    // catch block.
                    List<GetInterviewInvitationListBean.ResultBean.DataListBean> dataList = JsonUtils.parseByGson(s,
                            GetInterviewInvitationListBean.class).getResult().getDataList();
                    // For example, a page-2 response of 10 rows after a full page 1 leaves 20
                    // rows, while any page-1 response replaces the list.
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
                    // Example: load-more moves page_index from 2 to 3 and page 3 fails, so it goes
                    // back to 2 and the next load-more asks for 3 again. It is left alone if
                    // another refresh or load-more has changed page_index since this request.
                    if (requestPage > 1 && page_index == requestPage) {
                        page_index--;
                    }
                    // The empty view is shown only when no rows remain, so a failed later page
                    // keeps the rows already on screen.
                    if (loadService != null && adapter.getData().isEmpty()) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }
}
