/*
 * Screen where a company fills in a job posting and sends it to the server, either as a new job or
 * as an edit of an existing one. Each picker (dictionary lists, category and region trees, age,
 * gender, deadline) writes both a visible TextView and a String field. submit validates those
 * fields and the EditTexts in a fixed order, then posts them. When the screen is launched with an
 * id, initData loads that job and fills every field and view, and submit then adds the id and uses
 * the edit endpoint. The category and region pickers share options1Items and options2Items, and
 * each load rebuilds them.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.bean.JsonBean;
import com.calrenex.yinbaohui.bean.ProvinceCityBean;
import com.calrenex.yinbaohui.bean.PublishDetailEditBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.dialog.EduSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.JobTypeSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.SexSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.WorkTimeSelectDialog;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.KeyboardLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishJobActivity extends BaseActivity {


    @BindView(R.id.work_pos_name)
    EditText workPosName;
    @BindView(R.id.work_type)
    TextView workType;

    @BindView(R.id.work_pos_type)
    TextView wordPosType;

    @BindView(R.id.work_address)
    TextView workAddress;
    @BindView(R.id.work_die_date)
    TextView workDieDate;
    @BindView(R.id.worker_num)
    EditText workerNum;
    @BindView(R.id.worker_time_long)
    TextView workerTimeLong;
    @BindView(R.id.worker_edu)
    TextView workerEdu;
    @BindView(R.id.worker_gender)
    TextView workerGender;
    @BindView(R.id.worker_money)
    TextView workerMoney;
    @BindView(R.id.work_desc)
    EditText workDesc;
    @BindView(R.id.company_user_name)
    EditText company_user_name;
    @BindView(R.id.company_telephone)
    EditText companyTelephone;


    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.worker_age)
    TextView workerAge;
    @BindView(R.id.worker_age2)
    TextView workerAge2;


    /**
     * Top level of whichever two-level picker was loaded last. The category and region loaders
     * both clear and refill it, and their selection listeners index into it when the user
     * confirms.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the children of top-level entry i, so a confirmed
     * pick (options1, options2) maps to options2Items.get(options1).get(options2).
     */
    private ArrayList<ArrayList<JsonBean>> options2Items = new ArrayList<>();

    /**
     * Keys of the last province and city picked in the region picker; the posted parameters carry
     * only the work_place text.
     */
    String company_province_id = "";
    String company_city_id = "";

    /**
     * Ages from the age picker, each one of the strings "18" to "70", or the server's numbers
     * after an edit load; submit requires both to be non-empty.
     */
    String min_age = "";
    String max_age = "";

    // 岗位名称
    String job_name = "";
    /**
     * Comma-joined parent and child category keys; for example, picking parent key 3 and child key
     * 17 gives "3,17".
     */
    String category_ids = "";
    /**
     * Zero-based position of the chosen job type in the fetched dictionary list, as a string, or
     * the server's value after an edit load.
     */
    String job_type = "";
    // 工作地点
    String work_place = "";
    // 招聘人数
    String recruit_number = "";
    // 招聘截止日期 yyyy-MM-dd HH:mm
    String recruit_deadline = "";
    /**
     * Like job_type, these hold the picked list position as a string (the third entry gives "2"),
     * or the server's id when the form is filled for editing.
     */
    String working_years_id = "";
    String education_id = "";
    String gender = "";


    String salary_id = "";
    // 任职要求
    String requirement = "";
    // 联系人姓名
    String link_man = "";
    // 联系电话
    String link_telephone = "";


    /**
     * Routes each tappable field to its picker. Four of the fields share get_dict_detail_list and
     * differ only in the dictionary type string, which later decides which dialog opens.
     */
    @OnClick({R.id.submit,
            R.id.work_address, R.id.work_die_date,
            R.id.work_pos_type,
            R.id.worker_money, R.id.worker_edu, R.id.worker_time_long,
            R.id.work_type,
            R.id.worker_age,
            R.id.worker_age2,
            R.id.worker_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.worker_age:   //年龄
                showAgeDialog("选择最小年龄");


                break;

            case R.id.worker_age2:   //年龄
                showAgeDialog("选择最大年龄");


                break;


            case R.id.work_pos_type:
                get_dict_detail_list("EnumJobType");
                break;
            case R.id.worker_edu:
                get_dict_detail_list("EducationRange");
                break;
            case R.id.worker_money:
                get_dict_detail_list("SalaryRange");
                break;
            case R.id.worker_time_long:
                get_dict_detail_list("WorkingYears");
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.work_address:
                get_province_city_list();
                break;
            case R.id.worker_gender:
                showSexChoiceDialog();
                break;
            case R.id.work_die_date:
                selectDieDate();
                break;
            case R.id.work_type:
                get_job_category_tree_list();
                break;
        }
    }

    /**
     * Offers ages 18 through 70 (the loop stops before 71, so 53 entries) in one picker dialog for
     * both bounds. The title string s also decides whether the pick goes to min_age or max_age.
     */
    private void showAgeDialog(String s) {

        final List<String> list = new ArrayList<>();
        for (int i = 18; i < 71; i++) {
            list.add(i + "");
        }


        WorkTimeSelectDialog dialog = new WorkTimeSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new WorkTimeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {
                // Any title other than the minimum-age one is treated as the maximum.
                if (s.equals("选择最小年龄")) {
                    min_age = content;
                    workerAge.setText(min_age);
                } else {
                    max_age = content;
                    workerAge2.setText(max_age);
                }
            }
        });
        dialog.setTitle(s);
        dialog.show();
        // Values are set after show(), with index 0 preselected, so the wheel starts at "18".
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(list.toArray(new String[0]), 0, true);

    }

    /**
     * Stores the picked position as gender and shows the chosen label in workerGender; the dialog
     * itself decides the labels.
     */
    private void showSexChoiceDialog() {
        SexSelectDialog dialog = new SexSelectDialog(mContext, 1);
        dialog.setOnDialogSelectListener(new SexSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {
                Log.e("========", "==显示性别选择框 position1: " + position1);

                workerGender.setText(content);

                gender = position1 + "";


            }
        });
        dialog.show();


    }

    /**
     * Shows a year/month/day/hour/minute picker, without seconds, limited to dates from now on.
     * The pick only updates workDieDate's text. submit reads the deadline
     * back from that text.
     */
    private void selectDieDate() {


        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // startDate is the current moment and becomes the lower bound in setRangDate, so earlier
        // times cannot be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are 0-based, so 11 is December. Not passed to the picker, which has no upper bound.
        endDate.set(2023, 11, 31);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the view text changes here. submit later reads recruit_deadline back from
                // this text, in the yyyy-MM-dd HH:mm form that getTime produces.
                workDieDate.setText(getTime(date));

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择截止日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#516e9e"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#666666"))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();


    }

    /**
     * Each selectDieDate call builds a new picker and replaces this reference.
     */
    TimePickerView pvTime;


    /**
     * Stops at the first missing value and shows one toast, so the user sees one message per tap.
     * Text inputs are read fresh from their views. Picker-backed values come from the String
     * fields that the pickers or the edit load filled.
     */
    protected void submit() {

        job_name = this.workPosName.getText().toString().trim();
        if (job_name.isEmpty()) {
            toast("请输入具体的岗位名称");
            return;
        }
        if (job_type.isEmpty()) {
            toast("请选择岗位类型");
            return;
        }
        if (category_ids.isEmpty()) {
            toast("请选择行业分类");
            return;
        }

        // work_place is the view text. It is either the two-name label from the region picker or
        // the address delivered to companySetAddress.
        work_place = this.workAddress.getText().toString().trim();
        if (work_place.isEmpty()) {
            toast("请选择工作地点");
            return;
        }


        // The deadline is sent exactly as shown, whether it came from the picker or from the
        // loaded job.
        recruit_deadline = workDieDate.getText().toString().trim();
        if (recruit_deadline.isEmpty()) {
            toast("请选择截止日期");
            return;
        }
        recruit_number = workerNum.getText().toString().trim();
        if (recruit_number.isEmpty()) {
            toast("请输入招聘人数");
            return;
        }
        if (working_years_id.isEmpty()) {
            toast("请选择工作年限");
            return;
        }
        if (gender.isEmpty()) {
            toast("请选择性别");
            return;
        }
        // Both age bounds must be picked; if either is missing, the same message appears.
        if (min_age.isEmpty() || max_age.isEmpty()) {
            toast("请选择年龄范围");
            return;
        }
        if (salary_id.isEmpty()) {
            toast("请选择薪资待遇要求");
            return;
        }
        requirement = workDesc.getText().toString().trim();
        if (requirement.isEmpty()) {
            toast("请输入任职要求");
            return;
        }
        link_man = this.company_user_name.getText().toString().trim();
        if (link_man.isEmpty()) {
            toast("请输入联系人姓名");
            return;
        }
        link_telephone = this.companyTelephone.getText().toString().trim();
        if (link_telephone.isEmpty()) {
            toast("请输入联系人电话");
            return;
        }


        // The TreeMap keeps the parameters sorted by key name.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("job_name", job_name);
        params.put("category_ids", category_ids);
        params.put("job_type", job_type);
        params.put("work_place", work_place);
        params.put("recruit_number", recruit_number);
        params.put("recruit_deadline", recruit_deadline);
        params.put("working_years_id", working_years_id);
        // education_id is not among the checks above, so it is sent as an empty string if
        // education was never picked or loaded.
        params.put("education_id", education_id);
        params.put("gender", gender);
        params.put("min_age", min_age);
        params.put("max_age", max_age);
        params.put("salary_id", salary_id);
        params.put("requirement", requirement);
        params.put("link_man", link_man);
        params.put("link_telephone", link_telephone);

        // 有 id 时为编辑已有岗位，否则新增
        String url ;
        // A null or empty id means a new job. Any other id is added to the parameters, and the
        // edit endpoint is used instead.
        if (id == null|| id.isEmpty()) {
            url = "https://api.jobsite.example/api/job/company_add_job";
        }else {
            params.put("id", id
            );
            url = "https://api.jobsite.example/api/job/company_edit_job";

        }


        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String o) {
                        super.success(o);
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            toast(jsonObject.getString("Message"));
                            // The screen closes only when Tag is 1. Otherwise the server's Message
                            // is shown and the form stays open. A body that fails to parse is
                            // printed and nothing else happens.
                            if (jsonObject.getInt("Tag") == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the two-level job category tree on every tap and opens a linked picker.
     * options1Items gets one JsonBean per parent, with its children copied into a StringBean list.
     * options2Items gets the same children as JsonBeans at the matching index.
     */
    protected void get_job_category_tree_list() {
        TreeMap<String, String> params = new TreeMap<>();

        OkGoUtils.post(this, "https://api.jobsite.example/api/job/get_job_category_tree_list", params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String o) {
                        super.success(o);
                        try {
                            // Clearing first keeps both lists aligned with this response; leftover
                            // entries from an earlier category or region load would shift the
                            // indices the listener reads.
                            options1Items.clear();
                            options2Items.clear();
                            JobCategoryBean iterableResult = JsonUtils.parseObject(o, JobCategoryBean.class);
                            List<JobCategoryBean.ResultBean.DataListBean> dataList = iterableResult.getResult().getDataList();


                            for (int i = 0; i < dataList.size(); i++) {
                                JsonBean entity=new JsonBean();
                                entity.setKey(dataList.get(i).getId());
                                entity.setName(dataList.get(i).getTitle());

                                List<JsonBean.StringBean> jsonBeans = new ArrayList<>();

                                List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childListBeans = dataList.get(i).getChildList();

                                ArrayList<JsonBean> cityList22 = new ArrayList<>();

                                // A parent without children still gets an empty list below, so
                                // both lists keep the same length.
                                for (int j = 0; j < childListBeans.size(); j++) {

                                    JsonBean entity2=new JsonBean();
                                    entity2.setKey(childListBeans.get(j).getId());
                                    entity2.setName( childListBeans.get(j).getTitle());
                                    cityList22.add(entity2);

                                    JsonBean.StringBean stringBean =new JsonBean.StringBean();
                                    stringBean.setKey(childListBeans.get(j).getId());
                                    stringBean.setName(childListBeans.get(j).getTitle());
                                    jsonBeans.add(stringBean);

                                }
                                // Added at the same index as its parent in options1Items, which is
                                // what the listener relies on.
                                options2Items.add(cityList22 );

                                entity.setStringList(jsonBeans);

                                options1Items.add(entity);

                            }
                            // Looks the picks up in the shared lists when the user confirms. The
                            // label joins both names with two spaces, and category_ids becomes
                            // parentKey,childKey.
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    String tx1 = options1Items.get(options1).getPickerViewText();
                                    String key1 = options1Items.get(options1).getKey();


                                    String tx2 = options2Items.get(options1).get(options2).getPickerViewText();
                                    String key2 = options2Items.get(options1).get(options2).getKey();


                                    String tx = tx1 + "  " + tx2 ;
                                    workType.setText(tx);
                                    category_ids = key1+","+key2;

                                }
                            }).build();
                            pvOptions.setPicker(options1Items, options2Items);
                            pvOptions.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                })
        ;

    }


    /**
     * Shows the job-type names fetched for EnumJobType. job_type stores the picked position, so
     * choosing the first name gives "0".
     */
    private void jobTypeSelect(String[] sSelectItem) {
        JobTypeSelectDialog mdialog = new JobTypeSelectDialog(mContext);
        mdialog.setOnDialogSelectListener(new JobTypeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {
                wordPosType.setText(content);
                job_type = position1 + "";

            }
        });

        mdialog.setTitleText("选择岗位类型");
        mdialog.setTvOkText("确定");
        mdialog.show();
        // Items are set after show(), starting on the first entry.
        mdialog.getPicker1().setDisplayedValuesAndPickedIndex(sSelectItem, 0, true);
    }


    /**
     * Registers with EventBus before anything else so that address events reach companySetAddress,
     * then loads the existing job. id is null when the screen is started without extras, which
     * makes company_get_job_data return at once.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        setBackVisible();
        setTitle("发布岗位");

        company_get_job_data(id);
    }

    @Override
    protected void setListener() {
        moveEditTextLayout();


    }

    /**
     * Lifts the container ll by the keyboard height when the keyboard opens, unless focus is in
     * workPosName or workerNum, and drops it back when the keyboard closes.
     */
    private void moveEditTextLayout() {
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    if (!workPosName.hasFocus() && !workerNum.hasFocus()) {
                        openKeyboard();
                    }
                } else {

                    closeKeyboard();
                }


            }
        });
    }

    //弹起键盘
    private void openKeyboard() {
        // A negative translation moves ll up by exactly the keyboard height, animated over 50 ms.
        int keyboardHeight = keyboard_layout.getKeyboardHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll, "translationY", -keyboardHeight);
        translationY.setDuration(50);
        translationY.start();
    }


    private void closeKeyboard() {

        // Clears focus on the three lower inputs so none keeps focus after the form slides back. A
        // zero duration then snaps ll to its resting place.
        workDesc.clearFocus();

        company_user_name.clearFocus();
        companyTelephone.clearFocus();

        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll, "translationY", 0f);
        translationY.setDuration(0);
        translationY.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_job;
    }

    /**
     * Opens the screen with no extras, so id stays null, the form starts empty and submit posts to
     * the add endpoint.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPublishJobActivity()).navigation();


    }

    /**
     * Receives an address through EventBus under the tag companySetAddress. Only the address text
     * is used, and submit sends it as work_place.
     */
    @Subscriber(tag = "companySetAddress")
    public void companySetAddress(MapViewActivity.SelectLocalInfo selectLocalInfo) {
        String address = selectLocalInfo.getAddress();
        selectLocalInfo.getLongitude();
        selectLocalInfo.getLatitude();

        workAddress.setText(address);

    }

    /**
     * Fetches one named dictionary and opens the dialog for that type. Every type is parsed as
     * EducationBean and reduced to its value strings in server order, and the dialogs store
     * positions in that order.
     */
    protected void get_dict_detail_list(String type) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", type);
        OkGoUtils.post(this, "https://api.jobsite.example/api/common/get_dict_detail_list", params)


                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String o) {
                        super.success(o);
                        try {
                            EducationBean iterableResult = JsonUtils.parseObject(o, EducationBean.class);
                            List<EducationBean.ResultBean.DataListBean> educationBeans = iterableResult.getResult().getDataList();
                            List<String> list = new ArrayList<>();
                                for (int i = 0; i < educationBeans.size(); i++) {
                                list.add(educationBeans.get(i).getValue());
                            }
                            String[] sSelectItem = list.toArray(new String[0]);
                            // A type outside these four cases loads the list but opens nothing.
                            switch (type) {
                                case "EnumJobType":
                                    jobTypeSelect(sSelectItem);
                                    break;
                                case "SalaryRange":
                                    showSalaryRangeChoiceDialog(sSelectItem);
                                    break;
                                case "EducationRange":
                                    showEduChoiceDialog(sSelectItem);
                                    break;
                                case "WorkingYears":
                                    showWorkTimeSelectDialog(sSelectItem);
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                })
        ;

    }

    /**
     * salary_id holds the picked position in the SalaryRange list, for example "0" for its first
     * value.
     */
    private void showSalaryRangeChoiceDialog(String[] sSelectItem) {

        WorkTimeSelectDialog dialog = new WorkTimeSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new WorkTimeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {

                workerMoney.setText(content);
                salary_id =   position1 + "";
            }
        });
        dialog.show();
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(sSelectItem, 0, true);

    }


    /**
     * working_years_id holds the picked position in the WorkingYears list.
     */
    private void showWorkTimeSelectDialog(String[] sSelectItem) {

        WorkTimeSelectDialog dialog = new WorkTimeSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new WorkTimeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {

                workerTimeLong.setText(content);
                working_years_id =  position1 + "";
            }
        });
        dialog.show();
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(sSelectItem, 0, true);

    }

    /**
     * education_id holds the picked position in the EducationRange list. This picker is the only
     * source of that value apart from the edit load.
     */
    private void showEduChoiceDialog(String[] sSelectItem) {
        EduSelectDialog mdialog = new EduSelectDialog(mContext);
        mdialog.setOnDialogSelectListener(new EduSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String content, int position1) {

                workerEdu.setText(content);
                education_id = position1 + "";
            }
        });
        mdialog.show();

        mdialog.getPicker1().setDisplayedValuesAndPickedIndex(sSelectItem, 0, true);
    }

    /**
     * Removes the EventBus registration made in initData, so events stop reaching this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Builds a new formatter on each call, using the device's default locale and time zone and
     * 24-hour hours, with minutes as the smallest unit.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Filled by the ARouter injector from the launch extras. id drives both the initial load and
     * the add/edit choice in submit.
     */
    boolean edit;
    String id;


    /**
     * Opens the screen for an existing job: s becomes the "id" extra and companyJobUpdate becomes
     * the "edit" extra.
     */
    public static void start(String s, boolean companyJobUpdate) {
        ARouter.getInstance().build(ARouterPath.getPublishJobActivity()).withString("id", s).withBoolean("edit", companyJobUpdate).navigation();

    }

    /**
     * Fills the form from the server's copy of the job, writing each value to both its String
     * field and its view, so submit can resend everything without any picker being touched.
     * Category, job type, working years, education, gender and salary take the server's ids rather
     * than picker positions.
     */
    protected void company_get_job_data(String id) {
        if(id==null){
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        OkGoUtils.post(this, "https://api.jobsite.example/api/job/company_get_job_data", params)


                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String s) {
                        super.success(s);

                        try {


                            PublishDetailEditBean iterableResult = JsonUtils.parseObject(s, PublishDetailEditBean.class);
                            PublishDetailEditBean.ResultBean result = iterableResult.getResult();
                            job_name = result.getJobName();
                            workPosName.setText(job_name);


                            long firstCategoryId = result.getFirstCategoryId();
                            long secondCategoryId = result.getSecondCategoryId();
                            // Rebuilds category_ids in the same parentId,childId form that the
                            // category picker produces.
                            category_ids = firstCategoryId+","+secondCategoryId;
                            workType.setText(result.getFirstCategoryName()+" "+result.getSecondCategoryName());
                            wordPosType.setText(result.getJobTypeName());

                            job_type = result.getEnumJobType()+"";


                            work_place = result.getWorkPlace();
                            workAddress.setText(work_place);

                            recruit_number = result.getRecruitNumber()+"";
                            workerNum.setText(recruit_number);

                            recruit_deadline = result.getRecruitDeadline();
                            workDieDate.setText(recruit_deadline);



                            working_years_id = result.getWorkingYearsId()+"";
                            workerTimeLong.setText(result.getWorkingYears());


                            education_id = result.getEducationId()+"";
                            workerEdu.setText(result.getEducation());

                            gender = result.getGender()+"";
                            workerGender.setText(result.getGenderName()) ;

                            min_age = result.getMinAge()+"";
                            max_age =result.getMaxAge()+"";
                            // Both ages go into workerAge as one range, so 22 and 35 show as
                            // "22-35"; workerAge2 is not set here.
                            workerAge.setText(min_age+"-"+max_age);


                            salary_id = result.getSalaryId()+"";
                            workerMoney.setText(result.getSalary());

                            requirement = result.getRequirement();
                            workDesc.setText(requirement);

                            link_man = result.getLinkMan();
                            company_user_name.setText(link_man);

                            link_telephone = result.getLinkTelephone();
                            companyTelephone.setText(link_telephone);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                })
        ;

    }




    /**
     * Works like the category loader but with region names. The pick stores the province and city
     * keys and shows both names, two spaces apart, in workAddress.
     */
    protected void get_province_city_list() {
        //获取地区
        TreeMap<String, String> params = new TreeMap<>();

        OkGoUtils.post(this, "https://api.jobsite.example/api/common/get_province_city_list", params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String o) {
                        super.success(o);

                        try {
                            // Cleared for the same reason as in the category loader: these lists
                            // are shared, and the listener indexes into them.
                            options1Items.clear();
                            options2Items.clear();
                            ProvinceCityBean iterableResult = JsonUtils.parseObject(o, ProvinceCityBean.class);
                            List<ProvinceCityBean.ResultBean.DataListBean> dataList = iterableResult.getResult().getDataList();
                            //得到省份级别的数据


                            for (int i = 0; i < dataList.size(); i++) {

                                JsonBean entity=new JsonBean();
                                entity.setKey(dataList.get(i).getId());
                                entity.setName( dataList.get(i).getAreaName());



                                List<JsonBean.StringBean> jsonBeans = new ArrayList<>();
                                //那么接着得到 该省份下一级的数据
                                List<ProvinceCityBean.ResultBean.DataListBean.ChildListBean> childListBeans = dataList.get(i).getChildList();
                                ArrayList<JsonBean> cityList22 = new ArrayList<>();

                                for (int j = 0; j < childListBeans.size(); j++) {
                                    JsonBean entity2=new JsonBean();
                                    entity2.setKey(childListBeans.get(j).getId());
                                    entity2.setName( childListBeans.get(j).getAreaName());

                                    cityList22.add(entity2);

                                    JsonBean.StringBean stringBean =new JsonBean.StringBean();
                                    stringBean.setKey(childListBeans.get(j).getId());
                                    stringBean.setName(childListBeans.get(j).getAreaName());
                                    jsonBeans.add(stringBean);

                                }

                                options2Items.add(cityList22 );


                                entity.setStringList(jsonBeans);
                                options1Items.add(entity);

                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    String tx1 = options1Items.get(options1).getPickerViewText();
                                    // The key of the chosen top-level entry; options2Items at the
                                    // same index gives the city.
                                    company_province_id = options1Items.get(options1).getKey();


                                    String tx2 = options2Items.get(options1).get(options2).getPickerViewText();
                                    company_city_id =  options2Items.get(options1).get(options2).getKey();


                                    String tx = tx1 + "  " + tx2 ;
                                    workAddress.setText(tx);
                                }
                            }).build();
                            pvOptions.setPicker(options1Items, options2Items);
                            pvOptions.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                })
        ;

    }

}
