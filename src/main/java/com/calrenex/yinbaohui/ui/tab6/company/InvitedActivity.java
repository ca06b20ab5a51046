/*
 * Lists the interview invitations a company has sent, in a pull-to-refresh list with load-more
 * paging. Each fetch sends page_index and page_size. A reply sent for page 1 replaces the adapter
 * data, and later pages are appended in the order their replies arrive. After each reply, the
 * LoadSir overlay on ll shows either the list or the empty view. Each row can expand its interview
 * details, start a chat, open the candidate's detail screen, or delete the invitation by its id,
 * and a confirmed delete removes the row.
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
import com.calrenex.yinbaohui.bean.GetCompanyResumeInterViewListBean;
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

/**
 * 已邀请
 */
public class InvitedActivity extends BaseActivity {


    /**
     * Bound views are filled in by InvitedActivity_ViewBinding, by id.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Page sent with the next request. Refresh sets it to 1 and load-more adds 1, so starting from
     * 1, two load-mores request pages 2 and 3, each of page_size rows.
     */
    int page_index = 1;
    int page_size = 10;

    public static void start() {
        // Opens this screen through its ARouter route, with no extras.
        ARouter.getInstance().build(ARouterPath.getInvitedActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("已邀请");
        // Wraps the ll container in a LoadSir overlay, so the empty view can cover the list until
        // data arrives.
        registerLoadSir(ll);
    }

    /**
     * Stays null until registerLoadSir runs. The reply callbacks use it to choose between the list
     * and the empty view.
     */
    private LoadService loadService;

    private void registerLoadSir(View view) {
        // The reload listener is empty, so tapping the empty view does nothing.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // The screen starts on the empty view until a reply brings in at least one row.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is ended after a fixed 1000 ms, whether or not the reply
                // has arrived.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_company_resume_interview_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the fetch, because the fetch reads page_index when
                // it builds its parameters.
                page_index++;
                get_company_resume_interview_list();
                // The load-more animation is also ended on a fixed 1000 ms timer.
                refreshLayout.finishLoadMore(1000);

            }
        });
        // The adapter must be set up before the first fetch, because the reply writes into it.
        initList(recyclerview);
        get_company_resume_interview_list();
    }

    /**
     * Raw-typed adapter shared by initList, delItem and the fetch callback.
     */
    BaseQuickAdapter adapter;

    protected void initList(RecyclerView recyclerview) {
        // Binds each invitation to the row layout. convert runs again for recycled rows, so
        // listeners always capture the bean currently shown.
        adapter = new BaseQuickAdapter<GetCompanyResumeInterViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card_company_my_invited) {
            @Override
            protected void convert(BaseViewHolder helper, GetCompanyResumeInterViewListBean.ResultBean.DataListBean bean) {
                TextView view_vitae = helper.itemView.findViewById(R.id.view_vitae);
                View invite_info = helper.itemView.findViewById(R.id.invite_info);
                // Collapsing the details and resetting the label on every bind means a recycled
                // row never keeps the previous row's expanded state.
                invite_info.setVisibility(View.GONE);
                view_vitae.setText("查看您的面试");
                //设置文字
                TextView job_intention = helper.itemView.findViewById(R.id.job_intention);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                TextView job_salary = helper.itemView.findViewById(R.id.job_salary);
                CircleImageView user_head = helper.itemView.findViewById(R.id.user_head);
                TextView user_name = helper.itemView.findViewById(R.id.user_name);
                TextView user_info = helper.itemView.findViewById(R.id.user_info);
                TextView user_time = helper.itemView.findViewById(R.id.user_time);
                RoundTextView city = helper.itemView.findViewById(R.id.city);
                RoundTextView edu = helper.itemView.findViewById(R.id.edu);
                RoundTextView work_year = helper.itemView.findViewById(R.id.work_year);
                ImageView chat = helper.itemView.findViewById(R.id.chat);

                TextView invite_time = helper.itemView.findViewById(R.id.invite_time);
                TextView invite_address = helper.itemView.findViewById(R.id.invite_address);

                TextView invite_link_man = helper.itemView.findViewById(R.id.invite_link_man);
                TextView invite_link_phone = helper.itemView.findViewById(R.id.invite_link_phone);
                TextView invite_link_tips = helper.itemView.findViewById(R.id.invite_link_tips);
                RoundTextView tvDelete = helper.itemView.findViewById(R.id.tv_delete);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                //设置图片
                GlideA.loadNet(mContext, bean.getAvatarUrl(), user_head);
                job_intention.setText(bean.getJobIntention());
                job_type.setText(bean.getJobTypeName());
                job_salary.setText(bean.getSalary());
                user_name.setText(bean.getNameFormat());
                // For age 28 this starts "28岁  ", followed by the working years, two spaces and
                // the education text.
                user_info.setText(bean.getAge() + "岁" + "  " + bean.getWorkingYears() + "  " + bean.getEducation());
                user_time.setText(bean.getBaseCreateTime());
                city.setText(bean.getWorkPlace());
                edu.setText(bean.getSecondCategoryName());
                work_year.setText(bean.getWorkingYears());
                // Each interview field is shown behind a fixed label.
                invite_time.setText("面试时间:" + bean.getInterviewTime());
                invite_address.setText("面试地点:" + bean.getInterviewAddress());
                invite_link_man.setText("面试官:" + bean.getLinkMan());
                invite_link_phone.setText("面试官电话:" + bean.getLinkTelephone());
                invite_link_tips.setText("面试要求:" + bean.getInterviewRequirements());

                view_vitae.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label follows the visibility just set: a collapsed row expands and
                        // shows "收起", and a second tap collapses it and restores "查看您的面试".
                        invite_info.setVisibility(invite_info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        view_vitae.setText(invite_info.getVisibility() == View.VISIBLE ? "收起" : "查看您的面试");
                    }
                });
                chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the row id used for deletion, the chat gets the entry's resume
                        // id, along with the messaging user name, name, avatar and company id.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(bean.getInstantMessageUserName(), bean.getName(), bean.getAvatarUrl(), "", LoginBean.getBean().getCompanyId(), bean.getResumeId(), bean.getUserId()));

                    }
                });
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row showing this bean is removed once the server confirms.
                        delItem(helper, bean);
                    }
                });


            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(InvitedActivity.this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the position back to its entry. The detail screen opens with the resume id
                // only when companyInfoNotFullA returns false.
                GetCompanyResumeInterViewListBean.ResultBean.DataListBean listBean = (GetCompanyResumeInterViewListBean.ResultBean.DataListBean) adapter.getItem(position);
                if (!AppUtil.getInstance().companyInfoNotFullA())
                    WorkerDetailActivity.start(listBean.getResumeId());
            }
        });
    }

    private void delItem(BaseViewHolder helper, GetCompanyResumeInterViewListBean.ResultBean.DataListBean bean) {
        TreeMap<String, String> params = new TreeMap<>();
        // The invitation is deleted by its own id, turned into a String by appending "".
        params.put("id", bean.getId() + "");
        OkGoUtils.post(this, "https://api.recruit.example/api/interview/delete_interview_invitation", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String t) {
                        super.success(t);
                        try {
                            JSONObject msg = new JSONObject(t);
                            int tag = msg.getInt("Tag");
                            // The message is shown before Tag is checked, so it appears whether or
                            // not the delete succeeded.
                            toast(msg.getString("Message"));
                            if (tag == 1) {
                                // The position is looked up by bean when the reply arrives, so
                                // earlier removals and recycled rows are accounted for.
                                int pos = adapter.getData().indexOf(bean);
                                if (pos >= 0)
                                    adapter.remove(pos);
                                // Removing the last row brings back the empty view.
                                if (adapter.getData().size() > 0)
                                    loadService.showSuccess();
                                else
                                    loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            // Any parse failure is only logged, and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 获取已邀请列表
     */
    protected void get_company_resume_interview_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // The page is captured at send time, so a page-1 reply still replaces the list even if
        // page_index has since moved on.
        final int requestPage = page_index;
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_company_resume_interview_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String t) {
                        super.success(t);
                        try {
                            // Parsing the reply as a JSONObject first sends non-JSON text straight
                            // to the catch below.
                            JSONObject msg = new JSONObject(t);
                            List<GetCompanyResumeInterViewListBean.ResultBean.DataListBean> list = JsonUtils.parseByGson(t, GetCompanyResumeInterViewListBean.class).getResult().getDataList();
                            // A request for page 1 replaces the list; for example, replies for
                            // pages 2 and 3 are appended in the order they arrive.
                            if (requestPage == 1)
                                adapter.setNewData(list);
                            else adapter.addData(list);


                            // The list is shown only when the adapter holds at least one row.
                            if (adapter.getData().size() > 0)
                                loadService.showSuccess();
                            else loadService.showCallback(EmptyDataCallback.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Checks for null because the overlay exists only after
                            // registerLoadSir has run.
                            if (loadService != null)
                                loadService.showCallback(EmptyDataCallback.class);
                        }
                    }
                });
    }


}
