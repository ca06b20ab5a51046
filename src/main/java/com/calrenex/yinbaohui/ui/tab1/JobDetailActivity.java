/*
 * Shows one job posting and the actions on it. The routed id drives get_job_details, whose parsed
 * result is kept in result and drawn by setData into the header texts, the flex-wrapped welfare
 * tag list (adapter) and the recommended job list (adapter2). initData creates both adapters
 * before sending the request, because setData fills them. onViewClicked dispatches each clickable
 * id to chat, call, company page, apply, share, collect or report, and all but back and share wait
 * until result is loaded. collect picks an add or cancel request from the current collected flag,
 * then flips that flag and its icon when the server answers Tag 1.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobDetailBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.calrenex.yinbaohui.widget.alertview.AlertViewFactory;

import java.util.TreeMap;

import org.json.JSONObject;

public class JobDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerViewjob)
    RecyclerView recyclerViewjob;
    @BindView(R.id.job_name)
    TextView jobName;
    @BindView(R.id.job_type)
    TextView jobType;
    @BindView(R.id.job_salary)
    TextView jobSalary;
    @BindView(R.id.job_desc)
    TextView jobDesc;
    @BindView(R.id.job_detail)
    TextView jobDetail;
    @BindView(R.id.company_logo)
    RoundImageView companyLogo;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.compnay_city)
    TextView compnayCity;
    @BindView(R.id.review_num)
    TextView reviewNum;
    @BindView(R.id.review_time)
    TextView reviewTime;
    @BindView(R.id.company_rll)
    RoundLinearLayout companyRll;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_website)
    TextView userWebsite;
    @BindView(R.id.job_pos)
    TextView jobPos;
    @BindView(R.id.set_top)
    ImageView jobTop;
    @BindView(R.id.job_price)
    TextView jobPrice;
    @BindView(R.id.job_address)
    RoundTextView jobAddress;
    @BindView(R.id.job_edu)
    RoundTextView jobEdu;
    @BindView(R.id.job_work_year)
    RoundTextView jobWorkYear;
    @BindView(R.id.job_company_name)
    TextView jobCompanyName;
    @BindView(R.id.job_company_logo)
    CircleImageView jobCompanyLogo;
    @BindView(R.id.job_company_user_name)
    TextView jobCompanyUserName;
    @BindView(R.id.job_publish_time)
    TextView jobPublishTime;
    @BindView(R.id.apply_for)
    ImageView applyFor;
    @BindView(R.id.communicate_now)
    ImageView communicateNow;
    @BindView(R.id.tt_iv_r2)
    ImageView tt_iv_r2;
    @BindView(R.id.tt_iv_r)
    ImageView tt_iv_r;

    /**
     * Welfare tag adapter; created in initList and filled with result.getWorkWelfare() by setData.
     */
    BaseQuickAdapter adapter;

    /**
     * Routes to this screen with the job id as the "id" extra; the recommended-job click also
     * calls it, which opens a new detail screen for that job.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getJobDetailActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    protected void setListener() {

    }

    // Injected from the "id" intent extra by JobDetailActivity$$ARouter$$Autowired
    String id;

    /**
     * Null until a detail response has been parsed; onViewClicked checks it before using any of
     * its fields.
     */
    JobDetailBean.ResultBean result;

    @Override
    protected void initData() {
        // Both adapters must exist before get_job_details sends its request, since setData calls
        // setNewData on adapter and adapter2 and would throw on a null adapter.
        setLightStatusBar(false);
        initList(recyclerview, R.layout.item_fuli);
        initList2();
        get_job_details();
        get_job_list();

    }

    /**
     * Binds a list of plain strings into the given RecyclerView, writing each string into the
     * item's word view; the flex layout puts tags side by side and wraps them onto new rows.
     */
    public void initList(RecyclerView recyclerView, int ru) {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(ru) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                RoundTextView tv = baseViewHolder.itemView.findViewById(R.id.word);
                tv.setText(s);
            }
        };
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext); //这儿是关键，使用专门的LayoutManager
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Recommended job adapter; setData fills it from result.getRecommendJobList().
     */
    BaseQuickAdapter adapter2;

    private void initList2() {
        // Each recommended job card is filled straight from the item's getters, and the company
        // logo is loaded from its network address.
        adapter2 = new BaseQuickAdapter<JobDetailBean.ResultBean.RecommendJobListBean, BaseViewHolder>(R.layout.item_job_card) {
            @Override
            protected void convert(BaseViewHolder helper, JobDetailBean.ResultBean.RecommendJobListBean item) {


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

                job_pos.setText(item.getJobName());
                job_type.setText(item.getJobTypeName());
                job_price.setText(item.getSalary());
                job_address.setText(item.getWorkPlace());
                job_edu.setText(item.getEducation());
                job_work_year.setText(item.getWorkingYears());
                job_company_name.setText(item.getCompanyName());
                job_company_user_name.setText(item.getLinkMan());
                job_publish_time.setText(item.getRefreshTime());
                GlideA.loadNet(mContext, item.getCompanyLogo(), job_company_logo);


            }
        };
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        recyclerViewjob.setLayoutManager(layoutManager3);
        recyclerViewjob.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked row's job is read back from the adapter at that position.
                JobDetailBean.ResultBean.RecommendJobListBean item = (JobDetailBean.ResultBean.RecommendJobListBean) adapter.getItem(position);

                // A click does nothing while AppUtil reports empty user info; otherwise it opens a
                // new detail screen for the clicked job's id.
                if (AppUtil.getInstance().userInfoEmpty()) return;
                JobDetailActivity.start(item.getId());

            }
        });
    }

    @OnClick({R.id.tt_iv_r, R.id.tt_iv_r2, R.id.tt_iv_r3,
            R.id.apply_for,
            R.id.back,
            R.id.company_rll,
            R.id.communicate_now,
            R.id.call_user
    })
    public void onViewClicked(View view) {
        // Before details load, result is null, so only back and share (tt_iv_r3) are let through;
        // without this return, every other case would throw a NullPointerException on result.
        if (result == null && view.getId() != R.id.back && view.getId() != R.id.tt_iv_r3) return;
        switch (view.getId()) {
            case R.id.communicate_now:
                // The chat is opened with the company's messaging user name, contact, logo, job id
                // and company id, plus the logged-in user's resume id and user id.
                AppUtil.getInstance().startChatActivity(new StartChatActivityBean(
                        result.getCompanyInstantMessageUserName(),
                        result.getLinkMan(),
                        result.getCompanyLogo(),
                        result.getId(),
                        result.getCompanyId(),
                        LoginBean.getBean().getResumeId(),
                        LoginBean.getBean().getId()
                ));
                break;
            case R.id.call_user:
                AlertViewFactory.getInstance()
                        .getCallAlert(mContext, result.getLinkTelephone())
                        .show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.company_rll:
                CompanyInfoActivity.start(result.getCompanyId());
                break;
            case R.id.apply_for:
                // Applies to this job by passing the loaded job's id.
                delivery_resume(result.getId());
                break;
            case R.id.tt_iv_r3:
                showShare();
                break;
            case R.id.tt_iv_r:
                collect();
                break;
            case R.id.tt_iv_r2:
                // Passes the report icon and the job id to the report popup.
                showReportPopuWindow(tt_iv_r2, "2", result.getId());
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
     * Both requests send group "1" and the job id; the URL follows the current flag. Example:
     * isIsCollected() false picks the add URL, a Tag of 1 makes the flag true, and the icon
     * becomes icon_collect_.
     */
    private void collect() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", "1");
        params.put("data_id", result.getId());
        String url = "https://api.jobsite.example/api/collection/cancel";
        if (!result.isIsCollected()) {
            url = "https://api.jobsite.example/api/collection/add";
        }

        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server's Message is toasted whatever Tag says, so a failed add
                            // or cancel still shows its text but leaves the flag and icon as they
                            // were.
                            toast(jsonObject.getString("Message"));
                            int tag = jsonObject.getInt("Tag");
                            if (tag == 1) {
                                result.setIsCollected(!result.isIsCollected());

                                // The flag has already been flipped, so the icon is chosen from
                                // the new state, with the same mapping setData uses.
                                tt_iv_r.setImageResource(!result.isIsCollected() ? R.mipmap.icon_collect : R.mipmap.icon_collect_);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Posts the routed id; on success the whole response is parsed into JobDetailBean, its result
     * is stored and setData draws it.
     */
    protected void get_job_details() {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("id", id);
        OkGoUtils.post(this, "https://api.jobsite.example/api/job/get_job_details", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JobDetailBean jobDetailBean = JsonUtils.parseObject(s, JobDetailBean.class);
                    // result is assigned before setData runs, so if setData throws part way
                    // through, result stays set and the click actions already work on the partly
                    // drawn screen.
                    result = jobDetailBean.getResult();
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Requires result to be non-null; every getter below reads it directly.
     */
    private void setData() {
        jobName.setText(result.getJobName());
        jobType.setText(result.getJobTypeName());
        jobSalary.setText(result.getSalary());
        // Joins place, years, education and gender with "  |  ", giving text such as "A  |  B  |
        // C  |  D" for those four values.
        jobDesc.setText(result.getWorkPlace() + "  |  " + result.getWorkingYears() + "  |  " + result.getEducation() + "  |  " + result.getGender());
        adapter.setNewData(result.getWorkWelfare());
        jobDetail.setText(result.getRequirement());
        GlideA.loadNet(mContext, result.getCompanyLogo(), companyLogo);
        companyName.setText(result.getCompanyName());
        compnayCity.setText(result.getCompanyCity());
        // The view count is inserted into an HTML string so that Html.fromHtml renders only the
        // number in the given colour.
        reviewNum.setText(Html.fromHtml("已有<font color='#3F73FC'>" + result.getViewTimes() + "</font>人浏览"));
        reviewTime.setText(result.getRefreshTime());
        // Only the first character of the link man is shown, followed by a fixed honorific. An
        // empty name shows no contact name.
        String linkMan = result.getLinkMan();
        userName.setText("联系人:" + (TextUtils.isEmpty(linkMan) ? "" : linkMan.substring(0, 1) + "先生"));
        // For an 11-character number, characters 0–2 and 7–10 stay visible, giving three
        // characters, then ****, then the last four. Numbers shorter than 7 are shown unmasked.
        String tel = result.getLinkTelephone();
        // Mask the middle four digits of the phone number
        userPhone.setText("手机号:" + (tel == null ? "" : tel.length() >= 7
                ? tel.substring(0, 3) + "****" + tel.substring(7) : tel));
        // Email and website are joined as they are, so a null value appears as the text "null"
        // after the label.
        userEmail.setText("邮箱:" + result.getCompanyEmail());
        userWebsite.setText("官网:" + result.getCompanyWebsite());
        // Collected shows icon_collect_ and not collected shows icon_collect, matching the icon
        // collect() sets after a successful toggle.
        tt_iv_r.setImageResource(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);
        adapter2.setNewData(result.getRecommendJobList());
    }

    protected void get_job_list() {
        // Reads the stored login bean; its city id goes into the request parameters below.
        LoginBean.ResultBean bean = LoginBean.getBean();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("sort", "recommend");
        params.put("page_index", "1");
        params.put("page_size", "10");
        // Concatenating with an empty string turns the city id into text for the string-valued
        // map.
        params.put("city_id", "" + bean.getCityId());
        params.put("refresh_time", "1");
        params.put("salary", "0");
        params.put("working_years", "0");
        params.put("education", "0");
        params.put("keywords", "");
        params.put("first_category_id", "0");
        params.put("second_category_id", "0");


    }

}
