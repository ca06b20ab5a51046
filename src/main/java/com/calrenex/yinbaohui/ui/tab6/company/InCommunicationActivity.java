/*
 * Lists the candidates a company is currently talking with, in a pull-to-refresh list whose rows
 * carry chat and delete buttons. setListener builds the adapter and then fetches the list. Each
 * reply either replaces or extends the adapter data, depending on the page number captured when
 * the request was sent. It then switches the LoadSir overlay between the list and an empty view.
 * The overlay is created in initData on the ll container and starts on the empty view. A row's
 * delete button posts the contact's messaging account and, when the reply's Tag is 1, removes that
 * row and checks again whether the list is empty.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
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
 * 沟通中
 */
public class InCommunicationActivity extends BaseActivity {

    /**
     * Bound views are filled in by InCommunicationActivity_ViewBinding, which looks them up by id
     * and sets them back to null on unbind.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;
    int last_page = 1;
    /**
     * Page number read by the next fetch. Pull-to-refresh resets it to 1, and a request sent while
     * it is 1 replaces the adapter data instead of appending to it.
     */
    int page_index = 1;
    int page_size = 10;
    /**
     * Raw-typed adapter shared by initList, delItem and the fetch callback. It holds the rows
     * currently shown.
     */
    BaseQuickAdapter adapter;

    public static void start() {
        // Opens this screen through its ARouter route, with no extras.
        ARouter.getInstance().build(ARouterPath.getInCommunicationActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_communication;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("沟通中");
        // Wraps the ll container in a LoadSir overlay, so the empty view can cover the list until
        // data arrives.
        registerLoadSir(ll);
    }

    /**
     * Stays null until registerLoadSir runs. The network callbacks use it to switch between the
     * list and the empty view.
     */
    private LoadService loadService;

    private void registerLoadSir(View view) {
        // The reload listener is empty, so tapping the empty view does nothing.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // The screen starts on the empty view. It only changes to the list once a reply with at
        // least one row arrives.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is ended after a fixed 1000 ms, whether or not the request
                // has answered by then.
                refreshLayout.finishRefresh(1000);
                // Resetting to 1 before the fetch makes its reply replace the list rather than
                // append to it.
                page_index = 1;
                get_talking_resume_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page_index++;
                refreshLayout.finishLoadMore(1000);
            }
        });
        // The adapter must exist before the first fetch, because the reply callback writes into
        // it.
        initList(recyclerview);
        get_talking_resume_list();
    }

    public void initList(SlideRecyclerView recyclerview) {
        // Binds each entry to the row layout. convert runs again whenever a recycled row is
        // reused, so the click listeners set here always capture the entry currently shown.
        adapter = new BaseQuickAdapter<GetTalkingResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card_company_my_slide_del) {
            @Override
            protected void convert(BaseViewHolder helper, GetTalkingResumeListBean.ResultBean.DataListBean bean) {
//设置文字
                TextView jobName = helper.itemView.findViewById(R.id.job_name);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                TextView job_salary = helper.itemView.findViewById(R.id.job_salary);
                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView user_name = helper.itemView.findViewById(R.id.user_name);
                TextView user_desc = helper.itemView.findViewById(R.id.user_desc);
                TextView time = helper.itemView.findViewById(R.id.time);
                RoundTextView city = helper.itemView.findViewById(R.id.city);
                RoundTextView edu = helper.itemView.findViewById(R.id.edu);
                RoundTextView work_time = helper.itemView.findViewById(R.id.work_time);
                RoundTextView tvDelete = helper.itemView.findViewById(R.id.tv_delete);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                // The pin icon shows only when isRecommend is exactly 1. Setting GONE otherwise
                // also clears a visible icon left over from a recycled row.
                set_top.setVisibility(bean.getIsRecommend() == 1 ? View.VISIBLE : View.GONE);


                jobName.setText(bean.getJobIntention());
                job_type.setText(bean.getJobTypeName());
                job_salary.setText(bean.getSalary());
                user_name.setText(bean.getNameFormat());
                // For age 28 this starts "28岁  |  ", followed by the working years, another "  |
                // " and the education text.
                user_desc.setText(bean.getAge() + "岁" + "  |  " + bean.getWorkingYears() + "  |  " + bean.getEducation());
                time.setText(bean.getRefreshTime());
                city.setText(bean.getWorkPlace());
                edu.setText(bean.getSecondCategoryName());
                work_time.setText(bean.getWorkingYears());
                //设置图片
                GlideA.loadNet(mContext, bean.getAvatarUrl(), head);

                ImageView chat = helper.itemView.findViewById(R.id.chat);
                chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a chat using the row's messaging user name, display name, avatar,
                        // an empty string, the logged-in company id, the row id and the user id.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(bean.getInstantMessageUserName(), bean.getName(), bean.getAvatarUrl(), "", LoginBean.getBean().getCompanyId(), bean.getId(), bean.getUserId()));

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

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Maps the tapped position back to its entry. The detail screen opens with the
                // entry's id only when companyInfoNotFullA returns false.
                GetTalkingResumeListBean.ResultBean.DataListBean listBean = (GetTalkingResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                if (!AppUtil.getInstance().companyInfoNotFullA())
                    WorkerDetailActivity.start(listBean.getId());
            }
        });
    }

    private void delItem(BaseViewHolder helper, GetTalkingResumeListBean.ResultBean.DataListBean bean) {
        TreeMap<String, String> params = new TreeMap<>();
        // Appending "" turns the account into a String for the parameter map.
        params.put("to_user_im_account", bean.getInstantMessageUserName() + "");
        OkGoUtils.post(this, "https://api.recruit.example/api/message/delete_talking_record", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String t) {
                        super.success(t);
                        try {
                            JSONObject msg = new JSONObject(t);
                            // Only a Tag of 1 removes the row. If Tag or Message is missing,
                            // getInt or getString throws, and the exception goes to the catch
                            // below.
                            int tag = msg.getInt("Tag");
                            if (tag == 1) {
                                // The row is looked up by its bean when the reply arrives, so
                                // recycled holders and earlier removals are accounted for.
                                int index = adapter.getData().indexOf(bean);
                                if (index >= 0)
                                    adapter.remove(index);
                                // Removing the last row brings back the empty view.
                                if (adapter.getData().size() > 0)
                                    loadService.showSuccess();
                                else
                                    loadService.showCallback(EmptyDataCallback.class);
                            }
                            // The server's message is shown whatever the Tag was, as long as it
                            // parsed.
                            toast(msg.getString("Message"));
                        } catch (Exception e) {
                            // Any parse failure is only logged, and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取沟通中的简历列表
     */
    protected void get_talking_resume_list() {
        // The request is sent with an empty parameter map.
        TreeMap<String, String> params = new TreeMap<>();
        // The page number is captured when the request is sent, so the reply is handled for that
        // page even if page_index changes before it arrives.
        final int requestPage = page_index;
        OkGoUtils.post(this, "https://api.recruit.example/api/message/get_talking_resume_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String t) {
                        super.success(t);
                        try {
                            // An exception from parsing, or from the getResult and getDataList
                            // chain, goes to the catch below.
                            List<GetTalkingResumeListBean.ResultBean.DataListBean> list = JsonUtils.parseByGson(t, GetTalkingResumeListBean.class).getResult().getDataList();
                            // A request sent with page 1 replaces the list; for example, one sent
                            // with page 2 appends its rows after the existing ones.
                            if (requestPage == 1)
                                adapter.setNewData(list);
                            else adapter.addData(list);


                            // The list is shown only if the adapter holds at least one row after
                            // the merge.
                            if (adapter.getData().size() > 0)
                                loadService.showSuccess();
                            else
                                loadService.showCallback(EmptyDataCallback.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Checks for null because loadService is set only once registerLoadSir
                            // has run.
                            if (loadService != null)
                                loadService.showCallback(EmptyDataCallback.class);
                        }
                    }
                });
    }


}
