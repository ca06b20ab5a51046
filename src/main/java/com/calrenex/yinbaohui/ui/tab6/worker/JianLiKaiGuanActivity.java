/*
 * Lets the user set two resume switches shown as checkboxes. It loads the current values from the
 * user data endpoint when listeners are set, and on save posts both boxes to the resume endpoint,
 * closing the screen when the server returns Tag 1. The server's flags are held inverted: a
 * checked box means the flag came back false, and a checked box is sent as 0. The loaded flag
 * gates saving, so a save before the values arrive refetches instead of sending the boxes'
 * defaults.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.UserDataBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class JianLiKaiGuanActivity extends BaseActivity {
    @BindView(R.id.hide_vitae)
    CheckBox hideVitae;
    @BindView(R.id.open_vitae)
    CheckBox open_vitae;
    /**
     * These hold the inverted flags as last loaded; saving reads the checkboxes instead.
     */
    boolean isShow = false;
    boolean isOpen = false;
    /**
     * Set only after a successful load, and checked by the save button.
     */
    boolean loaded = false;


    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getJianLiKaiGuanActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jian_li_kai_guan;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("简历开关");
    }

    @Override
    protected void setListener() {
        get_user_data();
    }


    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Until a load has succeeded, a tap retries the fetch and sends nothing.
                if (!loaded) {
                    get_user_data();
                    break;
                }
                save_show_open(hideVitae.isChecked(), open_vitae.isChecked());
                break;
        }
    }


    protected void get_user_data() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        OkGoUtils.post(JianLiKaiGuanActivity.this, "https://api.jobsite.example/api/user/get_user_data", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    // A parse failure or a missing result leaves loaded false, so the next save
                    // tap retries the load.
                    UserDataBean user = JsonUtils.parseObject(s, UserDataBean.class);
                    UserDataBean.ResultBean result = user.getResult();
                    // Inverted: e.g. getIsShow() true leaves the hide box unchecked.
                    isShow = !result.getIsShow();
                    isOpen = !result.getIsOpen();
                    hideVitae.setChecked(isShow);
                    open_vitae.setChecked(isOpen);
                    loaded = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    protected void save_show_open(boolean isShow, boolean isOpen) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Inverse of the load mapping: a checked box sends 0 and an unchecked one 1, so unchanged
        // boxes resend the loaded values.
        treeMap.put("is_show", isShow ? "0" : "1");
        treeMap.put("is_open", isOpen ? "0" : "1");
        OkGoUtils.post(JianLiKaiGuanActivity.this, "https://api.jobsite.example/api/resume/save_show_open", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Message is toasted before Tag is read, so it shows on failure too; the
                    // screen stays open unless Tag is 1.
                    toast(jsonObject.getString("Message"));
                    int tag = jsonObject.getInt("Tag");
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
