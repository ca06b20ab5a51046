/*
 * Shows the signed-in user's resume and sends each section to its editing screen. Every time the
 * screen resumes, two POST requests with no parameters fetch the resume summary and the
 * work-record list. The first fills the header and intention text views and copies several ids and
 * names into LoginBean. The second replaces the list adapter's data, so the adapter, built by
 * initList through setListener, must exist before that response arrives. Clicking a work record
 * opens AddWorkCompanyActivity with that record as JSON.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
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
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.List;
import java.util.TreeMap;

public class MyVitaeActivity extends BaseActivity {

    /**
     * Opens this screen through ARouter using the path ARouterPath supplies, so callers need no
     * Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyVitaeActivity()).navigation();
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
     * Raw-typed adapter shared by three places: initList creates it, the record callback replaces
     * its data, and convert reads its size to place the divider.
     */
    BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mo_vitae;
    }

    /**
     * Sets up the title bar with a back button, a title and a right-hand text; that text's view,
     * tt_tv_r, opens the preview in onViewClicked.
     */
    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的简历");
        setTitleRight("预览");
    }

    @Override
    protected void setListener() {
        initList();
    }

    /**
     * One handler for all five clickable views, chosen by view id; each case only starts another
     * screen. The add button passes an empty string to AddWorkCompanyActivity.start, while a list
     * row passes its record's JSON from initList.
     */
    @OnClick({R.id.tt_tv_r, R.id.my_base_info, R.id.qiuzhiyixiang, R.id.tianjiagongzuojingli, R.id.ziwojieshao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_base_info:
                MyBaseInfoActivity.start();
                break;
            case R.id.qiuzhiyixiang:
                QiuZhiYiXiangActivity.start();
                break;
            case R.id.tianjiagongzuojingli:
                AddWorkCompanyActivity.start("");
                break;
            case R.id.tt_tv_r:
                MyVitaeReviewActivity.start();
                break;
            case R.id.ziwojieshao:
                ZiWoJieShaoActivity.start();
                break;
        }
    }

    /**
     * Both requests run on every resume, not just once, so returning from any screen started here
     * shows freshly fetched data. The two calls are independent, and their responses may arrive in
     * either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get_user_data();
        get_resume_working_record();
    }

    /**
     * Fetches the resume summary and writes it into the header and intention views; the map is
     * empty, so the POST carries no parameters of its own.
     */
    protected void get_user_data() {
        TreeMap<String, String> map = new TreeMap<>();
        String url = "https://api.jobsite.example/api/resume/get_my_resume_data";
        OkGoUtils.post(this, url, map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // Any exception in this block, such as a failed parse or a null result, is only
                // printed. Views set before the throw keep their new text, and the rest keep their
                // old text.
                try {
                    MyResumeBean bean = JsonUtils.parseObject(response, MyResumeBean.class);
                    MyResumeBean.ResultBean result = bean.getResult();
                    GlideA.loadHead(mContext, result.getAvatarUrl(), head);
                    name.setText(result.getName());
                    // For example, age 28, working years 5, education E and phone P give "28岁  |
                    // 5  |  E  P"; a null field appears as the text null.
                    introduction.setText(result.getAge() + "岁  |  " + result.getWorkingYears() + "  |  " + result.getEducation() + "  " + result.getPhone());
                    // The text is replaced only when the introduction is non-empty, so the
                    // layout's own text stays when the user has written none. getIntroduction turns
                    // a null introduction into "".
                    if (!result.getIntroduction().isEmpty()) {
                        description.setText(result.getIntroduction());
                    }
                    status.setText("状态:" + result.getJobStatusName());
                    city.setText("城市:" + result.getWorkPlaceOrigin());
                    userPosition.setText("职能:" + result.getFirstCategoryName() + "  " + result.getSecondCategoryName());
                    money.setText("薪资:" + result.getSalary());
                    job_type.setText("岗位类型:" + result.getJobTypeName());
                    job_detail.setText("具体岗位:" + result.getJobIntention());
                    // Copies the avatar, both category ids and names, the salary id as a string
                    // and the resume id into the shared LoginBean, then saves it. This runs after
                    // every view is set, so a throw earlier in the block skips it.
                    LoginBean.getBean().setAvatarUrl(result.getAvatarUrl())
                            .setFirstCategoryId(result.getFirstCategoryId())
                            .setFirstCategoryName(result.getFirstCategoryName())
                            .setSecondCategoryId(result.getSecondCategoryId())
                            .setSecondCategoryName(result.getSecondCategoryName())
                            .setSalaryId(result.getSalaryId() + "")
                            .setResumeId(result.getId()).save();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the adapter over item_work_list rows, attaches it to work_list with a vertical
     * LinearLayoutManager, and registers the row click.
     */
    private void initList() {
        adapter = new BaseQuickAdapter<WorkListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_work_list) {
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
                // Hides the divider only on the last row; with three records, positions 0 and 1
                // show it and position 2 hides it. The else branch is needed because rows are
                // recycled, and a row that was last before may be reused higher up.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkListBean.ResultBean.DataListBean bean = (WorkListBean.ResultBean.DataListBean) adapter.getItem(position);
                AddWorkCompanyActivity.start(new Gson().toJson(bean));
            }
        });
    }

    /**
     * Replaces the adapter's whole data set with the fetched records, which redraws the list;
     * adapter must already be set by initList.
     */
    protected void get_resume_working_record() {
        TreeMap<String, String> map = new TreeMap<>();
        String url = "https://api.jobsite.example/api/resume/get_resume_working_record";
        OkGoUtils.post(this, url, map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // A failed parse or a missing result is only printed, and the list stays as it
                // was.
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
