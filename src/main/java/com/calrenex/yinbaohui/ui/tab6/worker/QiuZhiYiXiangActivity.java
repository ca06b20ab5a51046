/*
 * Lets the user view and edit their job intention. On start it loads the saved resume and fills
 * the labels and the id fields. The clickable labels open pickers: status comes from a local
 * dialog, function category from a two-level picker built from the server tree, salary and job
 * type from dictionary lists fetched on each click, and city from SelectCitysActivity, which
 * reports back through the EventBus "selected_city" tag. The String fields hold what
 * save_job_intention posts, while most checks read the labels' text. A successful save re-reads
 * the resume, stores the category in LoginBean, closes the screen and broadcasts
 * "setUpChangeUserType".
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.bean.JsonBean;
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.bean.ProvinceCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.FindJobStatusSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.JobTypeSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.PublicSelectDialog;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 求职意向
 */
public class QiuZhiYiXiangActivity extends BaseActivity {
    @BindView(R.id.qiuzhizhuangtai)
    TextView qiuzhizhuangtai;
    @BindView(R.id.yixiangzhineng)
    TextView yixiangzhineng;
    @BindView(R.id.yixiangchengshi)
    TextView yixiangchengshi;
    @BindView(R.id.yixiangxinzi)
    TextView yixiangxinzi;
    @BindView(R.id.yixianggangwei)
    TextView yixianggangwei;
    @BindView(R.id.job_type)
    TextView job_typeT;

    /**
     * Starts at "1", so that value is sent if the user never opens the status dialog and no saved
     * resume replaces it.
     */
    String job_status = "1";//求职状态
    String first_category_id = "";//行业分类
    String second_category_id = "";//职能类型
    /**
     * Unlike the other choices, the save check reads this field, not its label; it is set by
     * get_user_data or selectedCity.
     */
    String work_place = "";//工作地点
    String salary_id = "";//工资范围
    String job_type = "";//职位类型
    String job_intention = "";//职位简述

    //  职能一级、二级分类
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean>> options2Items = new ArrayList<>();

    /**
     * Opens this screen through its ARouter path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getQiuZhiYiXiangActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiu_zhi_yi_xiang;
    }

    @Override
    protected void initData() {
        // Registering here lets selectedCity receive the city list sent back after
        // SelectCitysActivity; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("求职意向");
        get_user_data();


    }

    @Override
    protected void setListener() {


    }

    /**
     * Job type and salary fetch their option lists anew on every click before any dialog appears.
     * City opens a separate screen whose result arrives later in selectedCity.
     */
    @OnClick({R.id.qiuzhizhuangtai, R.id.job_type, R.id.yixiangzhineng, R.id.yixiangchengshi, R.id.save, R.id.yixiangxinzi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_type:
                get_dict_detail_list("EnumJobType");
                break;
            case R.id.qiuzhizhuangtai:
                showStatusChoiceDialog();
                break;
            case R.id.yixiangzhineng:
                get_job_category_tree_list();
                break;
            case R.id.yixiangchengshi:
                SelectCitysActivity.start();
                break;
            case R.id.yixiangxinzi:
                get_dict_detail_list("SalaryRange");
                break;
            case R.id.save:
                save_job_intention();
                break;
        }

    }

    /**
     * 求职状态选择框
     */
    private void showStatusChoiceDialog() {
        FindJobStatusSelectDialog dialog = new FindJobStatusSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new FindJobStatusSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int index) {
                qiuzhizhuangtai.setText(content);
                // The picked index becomes the status id, as a decimal string; the dialog text
                // only changes the label.
                job_status = index + "";
            }
        });

        dialog.setTitleText("选择求职状态");
        dialog.setTvOkText("确定");
        dialog.show();
    }

    /**
     * 职位类型选择框
     */
    private void jobTypeSelect(String[] array) {
        JobTypeSelectDialog dialog = new JobTypeSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new JobTypeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int index) {
                job_typeT.setText(content);
                // job_type is the dialog's one-based position in the fetched EnumJobType list,
                // which is the Key of that entry.
                job_type = index + "";
            }
        });
        dialog.setTitleText("选择岗位类型");
        dialog.setTvOkText("确定");
        dialog.show();
        // The values are supplied after show(), with the first entry picked.
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(array, 0, true);
    }

    /**
     * 金额选择框
     */
    private void moneySelect(String[] moneyArray) {
        PublicSelectDialog dialog = new PublicSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new PublicSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int index) {
                yixiangxinzi.setText(content);
                // Like job_type, salary_id is the picked one-based position in the SalaryRange list.
                salary_id = index + "";
            }
        });
        dialog.show();
        // Same pattern as jobTypeSelect: the list arrives after show(), with the first entry
        // preselected.
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(moneyArray, 0, true);
    }

    /**
     * Posts the dictionary type and collects each entry's Value, in server order, into an array.
     * The type string then picks which dialog shows it. Any other type builds the array but shows
     * nothing, and a parse failure or null result is only printed, so no dialog opens.
     */
    protected void get_dict_detail_list(String type) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", type);
        OkGoUtils.post(this, "https://api.recruit.example/api/common/get_dict_detail_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String responseStr) {
                super.success(responseStr);
                try {
                    EducationBean bean = JsonUtils.parseObject(responseStr, EducationBean.class);
                    List<EducationBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        list.add(dataList.get(i).getValue());
                    }
                    String[] editList = list.toArray(new String[0]);
                    switch (type) {
                        case "EnumJobType":
                            jobTypeSelect(editList);
                            break;
                        case "SalaryRange":
                            moneySelect(editList);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and return after the first toast, so only one missing choice is
     * reported per tap. Category, salary and job type count as missing while their labels still
     * show the literal text compared here. City counts as missing while work_place is empty, and
     * the specific job while its text is blank.
     */
    protected void save_job_intention() {
        if (yixiangzhineng.getText().toString().trim().equals("意向职能")) {
            toast("请选择意向职能");
            return;
        }
        if (work_place.isEmpty()) {
            toast("请输入意向城市");
            return;
        }
        if (yixiangxinzi.getText().toString().trim().equals("意向薪资")) {
            toast("请选择意向薪资");
            return;
        }
        if (job_typeT.getText().toString().trim().equals("岗位类型")) {
            toast("请选择岗位类型");
            return;
        }
        // The trimmed label text is copied into job_intention here, so a value loaded by
        // get_user_data is replaced by whatever the label now shows.
        job_intention = yixianggangwei.getText().toString().trim();
        if (job_intention.isEmpty()) {
            toast("请输入具体岗位");
            return;
        }
        // All seven values are sent as strings. Any that were never picked or loaded go out as
        // their initial values.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("job_status", job_status);
        params.put("first_category_id", first_category_id);
        params.put("second_category_id", second_category_id);
        params.put("work_place", work_place);
        params.put("salary_id", salary_id);
        params.put("job_type", job_type);
        params.put("job_intention", job_intention);
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/save_job_intention", params).execute(new MyStringCallBack() {
            @Override
            public void success(String responseStr) {
                super.success(responseStr);
                try {
                    JSONObject object = new JSONObject(responseStr);
                    toast(object.getString("Message"));
                    // Whatever Tag is, Message is shown first. Only Tag 1 continues to
                    // get_user_data2, which closes the screen; any other value leaves the user on
                    // the form.
                    if (object.getInt("Tag") == 1) {
                        get_user_data2();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds both picker levels from the category tree and shows the picker once the response
     * arrives.
     */
    protected void get_job_category_tree_list() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.recruit.example/api/job/get_job_category_tree_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String responseStr) {
                super.success(responseStr);
                try {
                    // Clearing first keeps repeated clicks from stacking copies of the tree in the
                    // picker.
                    options1Items.clear();
                    options2Items.clear();
                    JobCategoryBean bean = JsonUtils.parseObject(responseStr, JobCategoryBean.class);
                    List<JobCategoryBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        JsonBean jsonBean1 = new JsonBean();
                        jsonBean1.setKey(dataList.get(i).getId());
                        jsonBean1.setName(dataList.get(i).getTitle());
                        // Each child is recorded twice: as a StringBean in the parent's string
                        // list and as a JsonBean in the row added to options2Items. For example, a
                        // parent with children A and B gives options1Items.get(i) the string list
                        // [A, B] and adds the row [A, B] to options2Items.
                        ArrayList<JsonBean.StringBean> stringBeans = new ArrayList<>();
                        List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
                        ArrayList<JsonBean> jsonBeans = new ArrayList<>();
                        for (int j = 0; j < childList.size(); j++) {
                            JsonBean jsonBean2 = new JsonBean();
                            jsonBean2.setKey(childList.get(j).getId());
                            jsonBean2.setName(childList.get(j).getTitle());
                            jsonBeans.add(jsonBean2);
                            JsonBean.StringBean jsonBean = new JsonBean.StringBean();
                            jsonBean.setKey(childList.get(j).getId());
                            jsonBean.setName(childList.get(j).getTitle());
                            stringBeans.add(jsonBean);
                        }

                        // Added in the same loop pass as its parent, so row i of options2Items
                        // always lines up with options1Items.get(i).
                        options2Items.add(jsonBeans);

                        jsonBean1.setStringList(stringBeans);
                        options1Items.add(jsonBean1);
                    }

                    OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes both lists and options2 indexes that parent's child
                            // row. The label joins the two names with two spaces, the same format
                            // get_user_data uses.
                            String content1 = options1Items.get(options1).getPickerViewText();
                            first_category_id = options1Items.get(options1).getKey();
                            String content2 = options2Items.get(options1).get(options2).getPickerViewText();
                            second_category_id = options2Items.get(options1).get(options2).getKey();
                            yixiangzhineng.setText(content1 + "  " + content2);
                        }
                    }).build();
                    pickerView.setPicker(options1Items, options2Items);
                    pickerView.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the form from the saved resume. An empty work place is read as no saved intention, so
     * the method returns early and keeps the defaults and placeholder labels. A null work place
     * throws inside the try and is only printed, with the same visible result.
     */
    protected void get_user_data() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_my_resume_data", params).execute(new MyStringCallBack() {
            @Override
            public void success(String responseStr) {
                super.success(responseStr);
                try {
                    MyResumeBean bean = JsonUtils.parseObject(responseStr, MyResumeBean.class);
                    MyResumeBean.ResultBean result = bean.getResult();
                    work_place = result.getWorkPlace();
                    if (work_place.isEmpty()) {
                        return;
                    }

                    // The category ids and names are saved to LoginBean before the screen fields
                    // are filled.
                    LoginBean.getBean()
                            .setFirstCategoryId(result.getFirstCategoryId())
                            .setFirstCategoryName(result.getFirstCategoryName())
                            .setSecondCategoryId(result.getSecondCategoryId())
                            .setSecondCategoryName(result.getSecondCategoryName())
                            .save();

                    job_status = result.getJobStatusId();
                    first_category_id = result.getFirstCategoryId();
                    second_category_id = result.getSecondCategoryId();
                    // Appending "" turns whatever the getters return into the string form that
                    // save_job_intention posts.
                    salary_id = result.getSalaryId() + "";
                    job_type = result.getEnumJobType() + "";
                    job_intention = result.getJobIntention();
                    qiuzhizhuangtai.setText(result.getJobStatusName());
                    yixiangzhineng.setText(result.getFirstCategoryName() + "  " + result.getSecondCategoryName());
                    // The label shows the origin text, while work_place keeps the separate value
                    // that is sent on save.
                    yixiangchengshi.setText(result.getWorkPlaceOrigin());
                    yixiangxinzi.setText(result.getSalary());
                    job_typeT.setText(result.getJobTypeName());
                    yixianggangwei.setText(job_intention);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs only after a save returns Tag 1. It re-reads the resume so LoginBean holds the category
     * the server now has, and it does not touch the views because the screen is closing.
     */
    protected void get_user_data2() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_my_resume_data", params).execute(new MyStringCallBack() {
            @Override
            public void success(String responseStr) {
                super.success(responseStr);
                try {
                    MyResumeBean bean = JsonUtils.parseObject(responseStr, MyResumeBean.class);
                    MyResumeBean.ResultBean result = bean.getResult();
                    LoginBean.getBean()
                            .setFirstCategoryId(result.getFirstCategoryId())
                            .setFirstCategoryName(result.getFirstCategoryName())
                            .setSecondCategoryId(result.getSecondCategoryId())
                            .setSecondCategoryName(result.getSecondCategoryName())
                            .save();
                    // finish() does not stop this method, so the broadcast below is still posted,
                    // carrying an empty string under that tag.
                    finish();
                    EventBus.getDefault().post("", "setUpChangeUserType");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Receives a JSON array of city entries. The label joins each entry's ProvinceCity with two
     * spaces, and work_place joins each AreaName with one space. For example, entries
     * (ProvinceCity "a", AreaName "x") and ("b", "y") show "a  b" and store "x y". An empty array
     * blanks the label but leaves work_place as it was.
     */
    @Subscriber(tag = "selected_city")
    public void selectedCity(String cityStr) {
        List<ProvinceCityBean.ResultBean.DataListBean.ChildListBean> list = JsonUtils.parseToArrayList(cityStr, ProvinceCityBean.ResultBean.DataListBean.ChildListBean.class);
        String content = "";//显示的城市
        String provinceCity;
        String province;
        for (int i = 0; i < list.size(); i++) {
            provinceCity = list.get(i).getProvinceCity();
            province = list.get(i).getAreaName();
            if (content.isEmpty()) {
                content = provinceCity;
                work_place = province;
            } else {
                content += "  " + provinceCity;
                work_place += " " + province;
            }
        }
        yixiangchengshi.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy() so the subscription does not outlive the screen.
        EventBus.getDefault().unregister(this);
    }
}
