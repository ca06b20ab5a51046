/*
 * Shows a paged list of candidate cards (job intention, salary, age, education, avatar) fetched
 * from the server, with pull-to-refresh, load-more, a chat button and a delete button on each row.
 * initData sets the title and wraps ll in a LoadSir service. setListener then wires the refresh
 * layout, builds the adapter in initList and requests the first page.
 * get_company_resume_delivery_list either replaces or appends the adapter data and then switches
 * between the list and the empty view. delItem posts a row's id and drops that row when the server
 * accepts. The adapter, loadService and page_index are shared by all of these callbacks.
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
import com.calrenex.yinbaohui.bean.GetCompanyResumeDeliveryListBean;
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

public class ReceivedActivity extends BaseActivity {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    /**
     * Opens this screen through its ARouter path without passing any extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getReceivedActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("已收到");
        // LoadSir swaps the content of ll, so the empty view covers only that container and not
        // the title bar.
        registerLoadSir(ll);

    }

    /**
     * 加载空数据时的View
     * @param view
     */
    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The screen starts on the empty view, and only a response that leaves rows in the adapter
        // calls showSuccess.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed one-second delay, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(1000);
                // Resetting to 1 makes the response replace the adapter data instead of appending
                // to it.
                page_index = 1;
                get_company_resume_delivery_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request is sent, so after page 1 a load-more
                // asks for page 2.
                page_index++;
                get_company_resume_delivery_list();
                refreshlayout.finishLoadMore(1000);
            }
        });
        // The adapter must exist before the first request, because the response callback writes to
        // it.
        initList(recyclerview);
        get_company_resume_delivery_list();
    }

    /**
     * Created in initList and shared by the list and delete callbacks.
     */
    BaseQuickAdapter adapter;
    public void initList(RecyclerView recyclerview) {
         adapter = new BaseQuickAdapter<GetCompanyResumeDeliveryListBean.ResultBean.DataListBean,
                BaseViewHolder>(R.layout.item_worker_card_company_my) {
            @Override
            protected void convert(BaseViewHolder helper, final GetCompanyResumeDeliveryListBean.ResultBean.DataListBean bean) {

                TextView job_name = helper.itemView.findViewById(R.id.job_name);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                TextView job_salary = helper.itemView.findViewById(R.id.job_salary);

                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView user_name = helper.itemView.findViewById(R.id.user_name);
                TextView user_desc = helper.itemView.findViewById(R.id.user_desc);
                TextView time = helper.itemView.findViewById(R.id.time);
                RoundTextView city = helper.itemView.findViewById(R.id.city);
                RoundTextView edu = helper.itemView.findViewById(R.id.edu);
                RoundTextView work_time = helper.itemView.findViewById(R.id.work_time);
                RoundTextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);

                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                job_name.setText(bean.getJobIntention());
                job_type.setText(bean.getJobTypeName());
                job_salary.setText(bean.getSalary());
                user_name.setText(bean.getNameFormat());
                // For example, age 28 renders as "28岁  |  " followed by the working years, another
                // separator and the education.
                user_desc.setText(bean.getAge() + "岁  |  " + bean.getWorkingYears() + "  |  " + bean.getEducation());
                time.setText(bean.getBaseCreateaTime());
                city.setText(bean.getWorkPlace());
                // The tag with the id edu shows the second category name, while education appears
                // only in user_desc.
                edu.setText(bean.getSecondCategoryName());
                work_time.setText(bean.getWorkingYears());

                GlideA.loadNet(mContext, bean.getAvatarUrl(), head);
                ImageView iv_chat = helper.itemView.findViewById(R.id.chat);
                iv_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's messaging user name, name, avatar, an empty string, the
                        // logged-in company id from LoginBean, and the resume id and user id.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(
                                bean.getInstantMessageUserName(),
                                bean.getName(),
                                bean.getAvatarUrl(),
                                "",
                                LoginBean.getBean().getCompanyId(),
                                bean.getResumeId(),
                                bean.getUserId()
                        ));
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row showing this bean is removed when the delete response
                        // arrives.
                        delItem(helper,bean);
                    }
                });

            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCompanyResumeDeliveryListBean.ResultBean.DataListBean bean =
                        (GetCompanyResumeDeliveryListBean.ResultBean.DataListBean) adapter.getItem(position);

                // When this check returns true, the tap stops here and the detail screen is not
                // opened.
                if (AppUtil.getInstance().companyInfoNotFullA()) return;
                WorkerDetailActivity.start(bean.getResumeId());
            }
        });
    }

    /**
     * 删除条目
     */
    private void delItem(BaseViewHolder helper, GetCompanyResumeDeliveryListBean.ResultBean.DataListBean bean) {
        TreeMap map = new TreeMap<>();
        // The id is sent as a string under the key "ids".
        map.put("ids", bean.getId() + "");
        OkGoUtils.post(this, "https://api.jobs-app.example/api/resume/delete_company_resume_delivery", map)
                 .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A Tag of 1 is treated as success. Message is shown as a toast for
                            // every response that parses, including rejected ones.
                            int tag = jsonObject.getInt("Tag");
                            toast(jsonObject.getString("Message"));
                            if (tag == 1) {
                                // Uses the item's current index in the adapter data, which follows
                                // earlier removals and refreshes of the list.
                                int pos = adapter.getData().indexOf(bean);
                                // indexOf returns -1 if the item is no longer in the data, for
                                // example after a page-1 refresh replaced it. In that case nothing
                                // is removed.
                                if (pos >= 0)
                                    adapter.remove(pos);
                                // Deleting the last remaining row brings the size to 0, which
                                // brings back the empty view.
                                if (adapter.getData().size() > 0)
                                    loadService.showSuccess();
                                else
                                    loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged, and the list stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * page_index is 1-based. Refresh resets it and load-more raises it. Every request asks for 10
     * rows.
     */
    int page_index = 1, page_size = 10;

    protected void get_company_resume_delivery_list() {
        TreeMap map = new TreeMap<>();
        // Captured when the request is sent, so the response is handled as the page it asked for,
        // even if page_index has changed since.
        final int requestPage = page_index;
        // Both values go as strings. TreeMap keeps the keys in sorted order.
        map.put("page_index", page_index + "");
        map.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.jobs-app.example/api/resume/get_company_resume_delivery_list", map)
                 .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            // throws on malformed JSON before parsing
                            new JSONObject(s);
                            GetCompanyResumeDeliveryListBean bean = JsonUtils.parseByGson(s, GetCompanyResumeDeliveryListBean.class);
                            // If the response has no result object, this throws and the catch
                            // below handles it.
                            List<GetCompanyResumeDeliveryListBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                            // Page 1 replaces the adapter data and later pages append. The page
                            // is the one sent with this request.
                            if (requestPage == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }

                            // For example, if page 1 loaded 10 rows and page 2 returns none, the
                            // size stays 10 and the list remains visible.
                            if (adapter.getData().size() > 0)
                                loadService.showSuccess();
                            else
                                loadService.showCallback(EmptyDataCallback.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure, including a missing result, shows the empty view even
                            // when rows from earlier pages are on screen.
                            if (loadService != null)
                                loadService.showCallback(EmptyDataCallback.class);

                        }
                    }
                });
    }


}
