/*
 * Shows the same resume summary and work-record list as MyVitaeActivity, fetched from the same two
 * endpoints on every resume, but read-only. There is no right title action, no click binding and
 * no row click. It writes nothing back to LoginBean and always overwrites the description.
 * initList, called from setListener, must run before the record response arrives, because that
 * callback replaces the adapter's data.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.bean.WorkListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.List;
import java.util.TreeMap;

public class MyVitaeReviewActivity extends BaseActivity {

    /**
     * Opens this screen through ARouter using its path from ARouterPath.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyVitaeReviewActivity()).navigation();
    }

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.user_position)
    TextView userPosition;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.work_list)
    RecyclerView work_list;
    @BindView(R.id.job_type)
    TextView job_type;
    @BindView(R.id.job_detail)
    TextView job_detail;
    /**
     * Created in initList, read by convert to place the divider, and replaced wholesale by the
     * record callback.
     */
    BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mo_vitae_review;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的简历");
    }

    @Override
    protected void setListener() {
        initList();
    }

    /**
     * Refetches on every resume; the two requests are independent and may finish in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get_user_data();
        get_resume_working_record();
    }

    /**
     * Posts with an empty parameter map and fills the header and intention views from the result.
     */
    protected void get_user_data() {
        TreeMap<String, String> map = new TreeMap<>();
        String url = "https://api.jobsite.example/api/resume/get_my_resume_data";
        OkGoUtils.post(this, url, map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // Any exception, such as a failed parse or a null result, is only printed; views
                // set before it keep their new text.
                try {
                    MyResumeBean bean = JsonUtils.parseObject(response, MyResumeBean.class);
                    MyResumeBean.ResultBean result = bean.getResult();
                    GlideA.loadHead(mContext, result.getAvatarUrl(), head);
                    name.setText(result.getName());
                    // For example, age 28, working years 5, education E and phone P give "28岁  |
                    // 5  |  E  P"; a null field shows as the text null.
                    introduction.setText(result.getAge() + "岁  |  " + result.getWorkingYears() + "  |  " + result.getEducation() + "  " + result.getPhone());
                    // Set with no emptiness check, so an empty introduction replaces the layout's
                    // text with an empty one.
                    description.setText(result.getIntroduction());
                    status.setText("状态:" + result.getJobStatusName());
                    city.setText("城市:" + result.getWorkPlaceOrigin());
                    userPosition.setText("职能:" + result.getFirstCategoryName() + "  " + result.getSecondCategoryName());
                    money.setText("薪资:" + result.getSalary());
                    job_type.setText("岗位类型:" + result.getJobTypeName());
                    job_detail.setText("具体岗位:" + result.getJobIntention());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Uses the item_work_list_review row layout with a vertical LinearLayoutManager; no click
     * listener is set, so rows open nothing.
     */
    private void initList() {
        adapter = new BaseQuickAdapter<WorkListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_work_list_review) {

            @Override
            protected void convert(BaseViewHolder helper, WorkListBean.ResultBean.DataListBean item) {
                TextView company_name = helper.itemView.findViewById(R.id.company_name);
                TextView work_position = helper.itemView.findViewById(R.id.work_position);
                TextView work_date = helper.itemView.findViewById(R.id.work_date);
                TextView work_content = helper.itemView.findViewById(R.id.work_content);
                View line = helper.itemView.findViewById(R.id.line);
                company_name.setText(item.getCompanyName());
                work_position.setText(item.getJobName());
                work_date.setText(item.getJobTimeBegin() + "至" + item.getJobTimeEnd());
                work_content.setText(item.getJobRemark());
                // The last row hides its divider and every other row shows it; with two records,
                // position 0 shows the line and position 1 hides it. The explicit VISIBLE matters
                // because recycled rows keep the state of their previous position.
                if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        work_list.setLayoutManager(manager);
        work_list.setAdapter(adapter);
    }

    /**
     * Replaces the list with the fetched records; a failed parse or a missing result is only
     * printed, and the list stays as it was.
     */
    protected void get_resume_working_record() {
        TreeMap<String, String> map = new TreeMap<>();
        String url = "https://api.jobsite.example/api/resume/get_resume_working_record";
        OkGoUtils.post(this, url, map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    WorkListBean bean = JsonUtils.parseObject(response, WorkListBean.class);
                    List<WorkListBean.ResultBean.DataListBean> data_list = bean.getResult().getDataList();
                    adapter.setNewData(data_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
