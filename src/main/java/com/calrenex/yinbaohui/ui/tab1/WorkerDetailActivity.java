/*
 * Shows one worker's resume, chosen by the id that ARouter injects from the intent that start
 * builds. initData sets up the title icons and the recommended-resume list. setListener begins the
 * resume-detail and platform-config requests. When the detail response arrives it is stored in
 * result, and setData2 fills the header fields, the work-record list and the recommended list.
 * onViewClicked ignores most buttons until result exists. The collect icon toggles a favourite on
 * the server, and the local flag and icon follow the server's answer.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetResumeDetailBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ServiceDialog;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.TreeMap;

import org.json.JSONObject;

public class WorkerDetailActivity extends BaseActivity {
    /**
     * Resume from the last successful get_resume_details response. It is null until then, and
     * onViewClicked uses that null to block actions that need the resume.
     */
    GetResumeDetailBean.ResultBean result;
    /**
     * Adapter for the work-record list, built anew by initList on every setData2. adapter2 holds
     * the recommended resumes and is built once, in initList2.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.city)
    RoundTextView city;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.jobname)
    TextView jobname;
    @BindView(R.id.jobtype)
    TextView jobtype;
    @BindView(R.id.job_salary)
    TextView job_salary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.edu)
    RoundTextView edu;
    @BindView(R.id.work_year)
    RoundTextView work_year;
    @BindView(R.id.work_status)
    TextView work_status;
    @BindView(R.id.work_city)
    TextView work_city;
    @BindView(R.id.work_job_name)
    TextView work_job_name;
    @BindView(R.id.work_salary)
    TextView work_salary;

    @BindView(R.id.work_job_name_detail)
    TextView work_job_name_detail;
    @BindView(R.id.worker_desc)
    TextView worker_desc;

    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    /**
     * Not bound from the layout. initData assigns it from setTitleRightIcon2, and it serves as the
     * anchor view for the report popup.
     */
    ImageView reportIv;


    @BindView(R.id.server_tel)
    RoundTextView server_tel;

    /**
     * Opens this screen through ARouter. The "id" extra set here is what the autowired injector
     * copies into the id field.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getWorkerDetailActivity()).withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitleRightIcon(R.mipmap.icon_collect);
        // Keeps the second title icon's view so that the report popup can be anchored to it.
        reportIv = setTitleRightIcon2(R.mipmap.icon_report);
        setTitleRightIcon3(R.mipmap.icon_share);
        initList2();
    }

    @Override
    protected void setListener() {
        // The two requests run independently, and each success callback updates only its own
        // views, so neither depends on the other's order.
        get_resume_details();
        get_platform_config();
        get_resume_list();
    }

    /**
     * ButterKnife routes these six ids to this method.
     */
    @OnClick({R.id.server_tel, R.id.tt_iv_r, R.id.tt_iv_r2, R.id.tt_iv_r3, R.id.chat, R.id.call_user})
    public void onViewClicked(View view) {
        // Only the service-phone button and share work before the detail arrives; every other id
        // returns early. This keeps result non-null in each branch that dereferences it. For
        // example, tapping chat before the response does nothing.
        if (result == null && view.getId() != R.id.server_tel && view.getId() != R.id.tt_iv_r3)
            return;
        switch (view.getId()) {
            case R.id.call_user:
                ServiceDialog.show(mContext, new ServiceDialog.OnDialogClickListener() {
                    @Override
                    public void callService() {
                        AppUtil.call(mContext, result.getPhone());
                    }
                }).getPhone_number().setText(result.getPhone());
                break;
            case R.id.chat:
                AppUtil.getInstance().startChatActivity(new StartChatActivityBean(result.getInstantMessageUserName(), result.getName(), result.getAvatarUrl(), "", LoginBean.getBean().getCompanyId(), result.getId(), result.getUserId()));
                break;
            case R.id.server_tel:
                // Removes the prefix that get_platform_config prepends, leaving only the number to
                // show and dial. Before that response arrives, this uses the layout's initial
                // text.
                final String telphone = server_tel.getText().toString().replace("了解招聘请致电：", "");
                ServiceDialog.show(mContext, new ServiceDialog.OnDialogClickListener() {
                    @Override
                    public void callService() {
                        AppUtil.call(mContext, telphone);
                    }
                }).getPhone_number().setText(telphone);
                break;
            case R.id.tt_iv_r:
                collect();
                break;
            case R.id.tt_iv_r2:
                showReportPopuWindow(reportIv, "3", result.getId());
                break;
            case R.id.tt_iv_r3:
                showShare();
                break;
        }
    }

    private void showShare() {
        ShareDialog.show(mContext, new ShareDialog.OnDialogClickListener() {
            @Override
            public void shareCircle() {

            }

            @Override
            public void shareFriend() {

            }
        });
    }

    /**
     * Chooses the cancel or add endpoint from the current isIsCollected flag and sends group "4"
     * with the resume id. The local flag and icon change only when the response's Tag is 1. For
     * example, a collected resume sends cancel, and Tag 1 then flips the flag to false and shows
     * icon_collect.
     */
    private void collect() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", "4");
        params.put("data_id", result.getId());
        OkGoUtils.post(this, result.isIsCollected() ? "https://api.jobapp.example/api/collection/cancel" : "https://api.jobapp.example/api/collection/add", params).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The message is shown whatever the Tag. A missing key throws a JSONException,
                    // which is caught below, so the toggle is skipped.
                    toast(obj.getString("Message"));
                    int tag = obj.getInt("Tag");
                    if (tag == 1) {
                        result.setIsCollected(!result.isIsCollected());
                        ttIvR.setImageResource(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Resume id, filled by the ARouter injector from the "id" extra and sent as the "id" request
     * parameter.
     */
    String id;

    protected void get_resume_details() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        OkGoUtils.post(this, "https://api.jobapp.example/api/resume/get_resume_details", params).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    // A parse failure, or a null result reaching setData2, is caught and logged,
                    // and the screen stays unfilled.
                    GetResumeDetailBean getResumeDetailBean = JsonUtils.parseObject(response, GetResumeDetailBean.class);
                    // Assigning result here is what unlocks the buttons gated in onViewClicked.
                    result = getResumeDetailBean.getResult();
                    setData2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    protected void get_platform_config() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobapp.example/api/user/get_platform_config", params).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Expects the number under Result.Telephone. On any JSON error the button
                    // keeps its earlier text.
                    String help_phone_number = obj.getJSONObject("Result").getString("Telephone");
                    server_tel.setText("了解招聘请致电：" + help_phone_number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData2() {
        // Shows icon_collect_ when the resume is already collected and icon_collect otherwise, the
        // same rule collect applies after a toggle.
        ttIvR.setImageResource(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);
        jobname.setText(result.getJobIntention());
        jobtype.setText(result.getJobTypeName());
        job_salary.setText(result.getSalary());
        GlideA.loadNet(mContext, result.getAvatarUrl(), head);
        name.setText(result.getNameFormat());
        // Joins age, working years and education with spaced bars. For example, age 25 gives text
        // that starts with "25岁  |  " and is followed by the years and the education.
        desc.setText(result.getAge() + "岁  |  " + result.getWorkingYears() + "  |  " + result.getEducation());
        city.setText(result.getWorkPlace());
        edu.setText(result.getEducation());
        work_year.setText(result.getWorkingYears());
        work_status.setText("状态:" + result.getJobStatusName());
        work_city.setText("城市:" + result.getWorkPlaceOrigin());
        work_job_name.setText("职能:" + result.getSecondCategoryName());
        work_salary.setText("薪资:" + result.getSalary());
        work_job_name_detail.setText("岗位:" + result.getJobIntention());
        worker_desc.setText(result.getIntroduction());
        // Makes a fresh work-record adapter on every detail response, before the new records are
        // set on it.
        initList(recyclerView);
        adapter.setNewData(result.getWorkingRecord());
        // Relies on adapter2 already existing from initList2, which initData calls.
        adapter2.setNewData(result.getRecommendResumeList());
    }

    /**
     * Builds a new adapter for the work-record rows and attaches it to the given RecyclerView. It
     * replaces the adapter field each time it is called.
     */
    public void initList(RecyclerView recyclerView) {
        adapter = new BaseQuickAdapter<GetResumeDetailBean.ResultBean.WorkingRecordBean, BaseViewHolder>(R.layout.activity_worker_detail_work_record) {
            @Override
            protected void convert(BaseViewHolder helper, GetResumeDetailBean.ResultBean.WorkingRecordBean item) {
                TextView company_name = helper.itemView.findViewById(R.id.company_name);
                TextView job_pos = helper.itemView.findViewById(R.id.job_pos);
                TextView job_desc = helper.itemView.findViewById(R.id.job_desc);
                company_name.setText(item.getCompanyName());
                // Row line: the job name, two spaces, then the begin and end times joined by "至".
                job_pos.setText(item.getJobName() + "  " + item.getJobTimeBegin() + "至" + item.getJobTimeEnd());
                job_desc.setText(item.getJobRemark());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }


    private void initList2() {
        // Card for each recommended resume. The child views are looked up again on every bind
        // rather than cached in the holder.
        adapter2 = new BaseQuickAdapter<GetResumeDetailBean.ResultBean.RecommendResumeListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, final GetResumeDetailBean.ResultBean.RecommendResumeListBean item) {
                //view的id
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
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);

                //赋值
                worker_pos.setText(item.getJobIntention());
                worker_type.setText(item.getJobTypeName());
                worker_price.setText(item.getSalary());
                GlideA.loadNet(mContext, item.getAvatarUrl(), worker_head);
                worker_nickname.setText(item.getNameFormat());
                worker_desc.setText(item.getAge() + "岁  " + item.getWorkingYears() + "  " + item.getEducation());
                worker_update_time.setText(item.getRefreshTime());
                worker_city.setText(item.getWorkPlace());
                worker_edu.setText(item.getSecondCategoryName());
                worker_work_year.setText(item.getWorkingYears());
                //点击事件
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(item.getInstantMessageUserName(), item.getName(), item.getAvatarUrl(), "", LoginBean.getBean().getCompanyId(), item.getId(), item.getUserId()));
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetResumeDetailBean.ResultBean.RecommendResumeListBean bean = (GetResumeDetailBean.ResultBean.RecommendResumeListBean) adapter.getItem(position);
                // No navigation happens when companyInfoNotFullA returns true. Otherwise the
                // tapped resume opens in a new WorkerDetailActivity through start.
                if (AppUtil.getInstance().companyInfoNotFullA())
                    return;
                start(bean.getId());
            }
        });
    }


    /**
     * Builds a query for the first page of five resumes in the user's city. The category, salary,
     * years and education filters are set to "0", and keywords is empty.
     */
    protected void get_resume_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", "1");
        params.put("page_size", "5");
        params.put("city_id", LoginBean.getBean().getCityId() + "");
        params.put("refresh_time", "1");
        params.put("salary", "0");
        params.put("working_years", "0");
        params.put("education", "0");
        params.put("keywords", "");
        params.put("first_category_id", "0");
        params.put("second_category_id", "0");
    }
}
