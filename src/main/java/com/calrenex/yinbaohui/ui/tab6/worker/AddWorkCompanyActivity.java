/*
 * Lets the user add a work-experience entry or edit one passed in as JSON. When "dataJson" is set,
 * setListener parses it into the fields, fills the form and shows a title-right delete action;
 * otherwise id stays empty and saving creates a new record. The date range comes from two chained
 * pickers, begin first and then end, stored as "yyyy-MM-dd" strings that the label shows joined by
 * "至". Saving checks the inputs in a fixed order, posts them, and closes the screen only when the
 * reply's Tag is 1. Deleting asks for confirmation, posts the record id and closes once the
 * reply's Message is read.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.WorkListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.TipsCenterDialog;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import org.json.JSONObject;

public class AddWorkCompanyActivity extends BaseActivity {

    // Filled from the "dataJson" extra by the ARouter injector
    String dataJson = "";
    /**
     * Record id taken from dataJson; an empty value selects the add endpoint on save and leaves
     * "id" out of the request.
     */
    String id = "";
    @BindView(R.id.company_name)
    EditText companyName;
    /**
     * Mirrors the company input; overwritten from the view on every save attempt before it is
     * checked.
     */
    String company_name = "";
    @BindView(R.id.user_position)
    EditText userPosition;
    String job_name = "";
    @BindView(R.id.work_date)
    TextView workDate;
    @BindView(R.id.input_work_content)
    EditText inputWorkContent;
    @BindView(R.id.num)
    TextView num;

    /**
     * Begin and end dates as "yyyy-MM-dd" strings, set by the picker or from dataJson, and sent to
     * the server unchanged.
     */
    String job_time_begin = "";
    String job_time_end = "";
    String job_remark = "";

    /**
     * Pass the JSON of a DataListBean to open the record for editing; an empty or null value opens
     * a blank form.
     */
    public static void start(String dataJson) {
        ARouter.getInstance().build(ARouterPath.getAddWorkCompanyActivity())
                .withString("dataJson", dataJson)
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("工作经历");
    }

    /**
     * The fixed-width, zero-padded pattern makes plain string comparison follow date order, e.g.
     * "2014-03-01" sorts before "2015-06-01".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void setListener() {
        // Prefill runs only in edit mode; a blank form keeps every field at its empty default.
        if (dataJson != null && !dataJson.isEmpty()) {

            WorkListBean.ResultBean.DataListBean dataListBean = JsonUtils.parseObject(dataJson, WorkListBean.ResultBean.DataListBean.class);
            id = dataListBean.getId();
            company_name = dataListBean.getCompanyName();
            job_name = dataListBean.getJobName();
            job_time_begin = dataListBean.getJobTimeBegin();
            job_time_end = dataListBean.getJobTimeEnd();
            job_remark = dataListBean.getJobRemark();

            companyName.setText(company_name);
            userPosition.setText(job_name);
            // Uses the same "begin至end" form that the picker writes, so a prefilled record passes
            // the date-prompt checks on save.
            workDate.setText(job_time_begin + "至" + job_time_end);
            inputWorkContent.setText(job_remark);

            // The delete action is shown only when editing, and its tt_tv_r click reaches
            // onViewClicked.
            setTitleRight("删除");
        }

        inputWorkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 2000, e.g. 15 characters give "15/2000".
                num.setText(s.length() + "/2000");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_zuo_jing_li;
    }

    TipsCenterDialog tipsCenterDialog;

    @OnClick({R.id.save, R.id.work_date, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_date:
                // A tap on the date label always starts at the begin picker, so changing the range
                // means picking both ends again.
                selectDate("开始时间");
                break;
            case R.id.save:
                add_or_edit_working_record();
                break;
            case R.id.tt_tv_r:
                tipsCenterDialog("确认删除吗？");
                break;
        }
    }

    /**
     * delete_working_record runs only from the dialog's sure() callback, never straight from the
     * click.
     */
    private void tipsCenterDialog(String str) {
        tipsCenterDialog = TipsCenterDialog.show(this, mContext, new TipsCenterDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                delete_working_record();
            }
        });
        // 设置标题
        tipsCenterDialog.setTitle_tv(str);
    }

    private void delete_working_record() {
        // Does nothing without dataJson; the id is parsed from it again instead of being read from
        // the id field.
        if (!dataJson.isEmpty()) {

            WorkListBean.ResultBean.DataListBean dataListBean = JsonUtils.parseObject(dataJson, WorkListBean.ResultBean.DataListBean.class);

            TreeMap<String, String> map = new TreeMap<>();
            map.put("id", dataListBean.getId());
            OkGoUtils.post(this, "https://api.jobsite.example/api/resume/delete_working_record", map)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void success(String result) {
                            super.success(result);
                            try {
                                JSONObject jo = new JSONObject(result);
                                toast(jo.getString("Message"));
                                // Closes after any reply whose Message can be read, without
                                // checking Tag; a parse error leaves the screen open.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Holds the latest picker; every selectDate call builds a new one and replaces it.
     */
    TimePickerView pvTime;

    /**
     * type is both the picker title and the mode: "结束时间" means the end date, any other value means
     * the begin date.
     */
    private void selectDate(final String type) {

        Calendar startDate = Calendar.getInstance();
        // Allowed range runs from 1990-01-01 to the current time held in endDate.
        startDate.set(1990, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at zero, so month 1 opens the picker at February 2010.
        selectedDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("结束时间")) {
                    // Rejects an end before the begin, e.g. begin "2015-06-01" and end
                    // "2014-03-01" compare below zero, so job_time_end and the label stay as they
                    // were.
                    if (getTime(date).compareTo(job_time_begin) < 0) {
                        toast("结束时间不能早于开始时间");
                        return;
                    }
                    job_time_end = getTime(date);
                    workDate.setText(job_time_begin + "至" + job_time_end);
                } else {
                    // A begin pick clears any old range from the label and puts up the end prompt,
                    // which blocks saving until the chained end picker sets job_time_end.
                    job_time_begin = getTime(date);
                    workDate.setText("请选择结束时间");
                    selectDate("结束时间");
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(14)
                .setTitleSize(16)
                .setTitleText(type)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_516e9e))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_666666))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Checks run in order (company, position, both date prompts, description); the first failure
     * shows a toast and returns before any request is made.
     */
    protected void add_or_edit_working_record() {
        company_name = companyName.getText().toString().trim();
        if (company_name.isEmpty()) {
            toast("请输入公司名称");
            return;
        }
        job_name = userPosition.getText().toString().trim();
        if (job_name.isEmpty()) {
            toast("请输入岗位名称");
            return;
        }
        // This blocks saving while the label still shows the begin prompt or, after a begin pick
        // alone, the end prompt "请选择结束时间".
        if (workDate.getText().toString().trim().equals("请选择开始时间")) {
            toast("请选择开始时间");
            return;
        }
        if (workDate.getText().toString().trim().equals("请选择结束时间")) {
            toast("请选择结束时间");
            return;
        }
        job_remark = inputWorkContent.getText().toString().trim();
        if (job_remark.isEmpty()) {
            toast("请输入工作描述");
            return;
        }
        TreeMap<String, String> map = new TreeMap<>();
        String url = "";
        // An empty id means a new record; a set id picks the edit endpoint and is sent along so
        // the server knows which record to change.
        if (id.isEmpty()) {
            url = "https://api.jobsite.example/api/resume/add_working_record";
        } else {
            url = "https://api.jobsite.example/api/resume/edit_working_record";
            map.put("id", id);
        }
        map.put("company_name", company_name);
        map.put("job_name", job_name);
        map.put("job_time_begin", job_time_begin);
        map.put("job_time_end", job_time_end);
        map.put("job_remark", job_remark);
        OkGoUtils.post(this, url, map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String result) {
                        super.success(result);
                        try {
                            JSONObject jo = new JSONObject(result);
                            toast(jo.getString("Message"));
                            int tag = jo.getInt("Tag");
                            // Any other Tag keeps the form open with the server's message shown,
                            // so the user can correct and save again.
                            if (tag == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
