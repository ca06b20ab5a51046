/*
 * Lists the jobs the user has applied to, loaded in pages with pull-to-refresh and load-more. A
 * tapped row opens the job detail, and a delete button on each row removes that application on the
 * server. page_index is shared by the listeners: refresh resets it to 1 and load-more raises it.
 * The response for page 1 replaces the rows and any other page appends to them. LoadSir wraps ll
 * and shows an empty state from the start and whenever the list holds no rows.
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
import com.calrenex.yinbaohui.bean.GetDeliveryJobBean;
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

public class TouDiChengGongActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerviewJob)
    SlideRecyclerView recyclerviewJob;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Set up in initData and used by every response to switch between the list and the empty view.
     */
    private LoadService loadService;
    BaseQuickAdapter adapter;
    /**
     * Pages are numbered from 1, and page_size is sent with every request.
     */
    int page_index = 1, page_size = 10;

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getTouDiChengGongActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("投递成功");
        registerLoadSir(ll);
    }

    private void registerLoadSir(View ll) {
        // The reload listener does nothing, so tapping the empty view does not fetch again.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tou_di_cheng_gong;
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after one second whatever happens
                // to the request.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_delivery_job_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the first load-more after the initial
                // load asks for page 2.
                page_index++;
                get_delivery_job_list();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // The adapter has to exist before the first fetch because the success handler writes to
        // it.
        initList(recyclerviewJob);
        get_delivery_job_list();
    }


    public void initList(RecyclerView recyclerview) {
        adapter = new BaseQuickAdapter<GetDeliveryJobBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetDeliveryJobBean.ResultBean.DataListBean bean) {
                TextView job_pos = helper.itemView.findViewById(R.id.job_pos);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                TextView job_price = helper.itemView.findViewById(R.id.job_price);
                RoundTextView job_address = helper.itemView.findViewById(R.id.job_address);
                RoundTextView job_edu = helper.itemView.findViewById(R.id.job_edu);
                RoundTextView job_work_year = helper.itemView.findViewById(R.id.job_work_year);
                TextView job_company_name = helper.itemView.findViewById(R.id.job_company_name);
                CircleImageView job_company_logo = helper.itemView.findViewById(R.id.job_company_logo);
                TextView job_company_user_name = helper.itemView.findViewById(R.id.job_company_user_name);
                TextView job_publish_time = helper.itemView.findViewById(R.id.job_publish_time);
                RoundTextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);
                ImageView set_top_image = helper.itemView.findViewById(R.id.set_top);

                job_pos.setText(bean.getJobName());
                job_type.setText(bean.getJobTypeName());
                job_price.setText(bean.getSalary());
                job_address.setText(bean.getWorkPlace());
                job_edu.setText(bean.getEducation());
                job_work_year.setText(bean.getWorkingYears());
                job_company_name.setText(bean.getCompanyName());
                job_company_user_name.setText(bean.getNameFormat());
                job_publish_time.setText(bean.getBaseCreateTime());
                GlideA.loadNet(mContext, bean.getCompanyLogo(), job_company_logo);
                // delItem finds the row again by bean rather than by the holder's position, so the
                // row that is removed is still correct even if the list has shifted while the
                // request was running.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delItem(helper, bean);
                    }
                });

            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetDeliveryJobBean.ResultBean.DataListBean dataListBean = (GetDeliveryJobBean.ResultBean.DataListBean) adapter.getItem(position);
                // Job detail opens only when user info is present; otherwise the tap is ignored.
                if (!AppUtil.getInstance().userInfoEmpty()) {
                    JobDetailActivity.start(dataListBean.getJobId());
                }
            }
        });

    }

    /**
     * 删除投递记录
     */
    private void delItem(BaseViewHolder helper, GetDeliveryJobBean.ResultBean.DataListBean bean) {
        TreeMap<String, String> map = new TreeMap<>();
        // The ids parameter carries this single application id as text.
        map.put("ids", "" + bean.getId());
        OkGoUtils.post(TouDiChengGongActivity.this, "https://api.example/api/resume/delete_my_resume_delivery", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jSONObject = new JSONObject(s);
                            // The row is removed only on Tag 1, at the bean's current position in
                            // the list. The server message is shown either way.
                            if (jSONObject.getInt("Tag") == 1) {
                                int pos = adapter.getData().indexOf(bean);
                                if (pos >= 0) {
                                    adapter.remove(pos);
                                }
                            }
                            // The server's message is shown whether or not the delete succeeded.
                            toast(jSONObject.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 投递职位列表
     */
    protected void get_delivery_job_list() {
        TreeMap<String, String> map = new TreeMap<>();
        // The page is captured at send time, so a refresh or load-more that changes page_index
        // before the reply arrives does not change whether this reply replaces or appends. For
        // example, if page 2 is requested and a refresh then resets page_index to 1, the page 2
        // reply still appends.
        final int requestPage = page_index;
        map.put("page_index", "" + page_index);
        map.put("page_size", "" + page_size);
        OkGoUtils.post(this, "https://api.example/api/resume/get_delivery_job_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            // Parsing the raw JSON first sends non-JSON responses into the catch,
                            // which shows the empty state for page 1.
                            new JSONObject(s);
                            List<GetDeliveryJobBean.ResultBean.DataListBean> recommendJobList = JsonUtils.parseByGson(s, GetDeliveryJobBean.class).getResult().getDataList();
                            if (requestPage == 1) {
                                adapter.setNewData(recommendJobList);
                            } else {
                                adapter.addData(recommendJobList);
                            }
                            // The empty state depends on the total number of rows shown, not on
                            // the size of this page, so an empty later page keeps the existing
                            // list visible.
                            if (adapter.getData().size() > 0) {
                                loadService.showSuccess();
                            } else {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed page after the first leaves the current rows and view state
                            // as they are.
                            if (loadService != null && requestPage == 1)
                                loadService.showCallback(EmptyDataCallback.class);
                        }
                    }
                });
    }
}
