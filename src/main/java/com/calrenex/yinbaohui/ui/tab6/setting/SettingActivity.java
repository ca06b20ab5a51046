/*
 * Settings screen with a push-notification toggle, links to the password and contact screens, a
 * version check, agreement pages, account log-off and switching between the personal and company
 * roles. Every tap goes through onViewClicked, which either opens another screen or starts a POST
 * whose success callback updates the locally saved LoginBean. The push switch mirrors LoginBean's
 * saved flag, and JPush is turned on or off to match it. A role switch saves the new group and
 * fetches that role's profile data. It then finishes this screen and posts the setUpChangeUserType
 * event.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.BaseApplication;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.CompanyUserDataBean;
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.TipsCenterDialog;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.ui.login.ModifyPwdActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.FilterEvent;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSettingActivity()).navigation();
    }

    @BindView(R.id.push_switch)
    CheckBox pushSwitch;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Registers with EventBus here and unregisters in onDestroy. The switch starts from the saved
     * flag: a value of 1 checks it, and any other value leaves it unchecked. setJpushOpen then
     * aligns JPush with that state.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("设置");
        int is_receive_push = LoginBean.getBean().getIsReceivePush();
        pushSwitch.setChecked(is_receive_push == 1);
        version.setText(AppUtil.getVersionName(this));
        setJpushOpen();

    }

    /**
     * Dispatches by view id. The CheckBox has already toggled itself when this runs, and
     * set_is_receive_push reads that new state as the requested value. del_user opens the log-off
     * confirmation through changeUserDialog, while change_user opens the role-switch confirmation
     * through delUserDialog.
     */
    @OnClick({R.id.push_switch, R.id.change_pwd, R.id.contact_service, R.id.software_version, R.id.user_protocol, R.id.privacy_policy, R.id.del_user, R.id.change_user, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_switch:
                set_is_receive_push();
                break;
            case R.id.change_pwd:
                ModifyPwdActivity.start();
                break;
            case R.id.contact_service:
                ContactServiceActivity.start();
                break;
            case R.id.software_version:
                AppUtil.getInstance().version_compare(this, true);

                break;
            case R.id.user_protocol:
                protocolRules("1");
                break;
            case R.id.privacy_policy:
                protocolRules("2");
                break;
            case R.id.del_user:
                changeUserDialog("确认注销账号吗？");
                break;
            case R.id.change_user:
                delUserDialog();
                break;
            case R.id.logout:
                initOut();
                break;
        }
    }

    /**
     * Holds whichever confirmation dialog was shown last, because both dialog helpers overwrite
     * it.
     */
    TipsCenterDialog tipsCenterDialog;

    /**
     * Picks the target role from the saved group. A group of 2 switches to 1, and any other value
     * switches to 2.
     */
    private void delUserDialog() {
        int i = LoginBean.getBean().getEnumUserGroup();//1 个人端 2 企业端
        final int group = i;
        String action = "确定切换到企业端吗？";
        if (group == 2) {
            action = "确定切换到个人端吗？";
        }
        tipsCenterDialog = TipsCenterDialog.show(SettingActivity.this, mContext, new TipsCenterDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                if (group == 2) {
                    chooseIdentity(1);
                } else {
                    chooseIdentity(2);
                }
            }
        });
        // The prompt text is chosen from the same group value that the listener uses, so the
        // question and the request always agree.
        tipsCenterDialog.setTitle_tv(action);

    }

    private void changeUserDialog(String msg) {
        tipsCenterDialog = TipsCenterDialog.show(SettingActivity.this, mContext, new TipsCenterDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                logoffAccount();
            }
        });
        tipsCenterDialog.setTitle_tv(msg);
    }

    /**
     * Acts only on a Tag of 1. It starts the login screen, removes the activities the application
     * tracks, and finishes this one. Any other Tag, or a body without an int Tag, does nothing
     * visible.
     */
    protected void logoffAccount() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/user/logoff_account", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    int tag = jsonObject.getInt("Tag");
                    if (tag == 1) {
                        LoginActivity.start();
                        BaseApplication.getInstance().removeAllActivity();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the value the user asked for, not the saved one. Example: with a saved flag of 0, the
     * tap checks the box, so is_receive_push is "1" and the box is reset to unchecked. Only a Tag
     * of 1 re-checks it, saves 1 and turns JPush on. The server Message is toasted whatever the
     * Tag, but a response without Message fails before Tag is read.
     */
    protected void set_is_receive_push() {
        TreeMap<String, String> params = new TreeMap<>();
        final boolean checked = pushSwitch.isChecked();
        params.put("is_receive_push", checked ? "1" : "0");
        // The switch shows the saved state until the server accepts the new one.
        pushSwitch.setChecked(LoginBean.getBean().getIsReceivePush() == 1);
        OkGoUtils.post(this, "https://api.jobsite.example/api/user/set_is_receive_push", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("Message");
                    toast(message);
                    int tag = jsonObject.getInt("Tag");
                    if (tag == 1) {
                        pushSwitch.setChecked(checked);
                        LoginBean.getBean().setIsReceivePush(checked ? 1 : 0).save();
                        setJpushOpen();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Reads the switch rather than LoginBean, so callers must set the switch first. Both result
     * callbacks ignore the token result.
     */
    private void setJpushOpen() {
        if (pushSwitch.isChecked()) {
            JPushUPSManager.turnOnPush(getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {

                }
            });
        } else {
            JPushUPSManager.turnOffPush(getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {

                }
            });
        }

    }

    /**
     * On a Tag of 1, saves the new group with the change flag set and an empty common-term list,
     * then runs the matching profile fetch. Identity 1 loads the resume categories, and any other
     * identity loads company data. This screen stays open until that fetch answers.
     */
    private void chooseIdentity(int identity) {//2：企业用户 1：普通用户
        TreeMap<String, String> params = new TreeMap<>();
        params.put("identity", "" + identity);
        OkGoUtils.post(SettingActivity.this, "https://api.jobsite.example/api/user/set_identity", params).execute(new MyStringCallBack() {
            @Override
            public void success(String success) {
                super.success(success);

                try {
                    JSONObject jsonObject = new JSONObject(success);
                    String mess = jsonObject.getString("Message");
                    toast(mess);
                    int tag = jsonObject.getInt("Tag");
                    if (tag == 1) {
                        Log.e("========", "==success:  identity + " +identity);
                        LoginBean.getBean().setEnumUserGroup(identity).setChangeGroup(true).setCommonTermList(new ArrayList<>()).save();
                        if(identity==1){
                            get_user_data();

                        }else {
                            get_company_user_data();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the resume's first and second category ids and names into LoginBean. Both branches
     * finish the screen and post setUpChangeUserType, so the screen closes and subscribers to that
     * tag are notified even when parsing fails, for example on a null Result. finish only
     * schedules the close, so the post after it still runs.
     */
    protected void get_user_data() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/resume/get_my_resume_data", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    MyResumeBean myResumeBean = JsonUtils.parseObject(s, MyResumeBean.class);
                    MyResumeBean.ResultBean result = myResumeBean.getResult();
                    LoginBean.getBean().setFirstCategoryId(result.getFirstCategoryId())
                            .setFirstCategoryName(result.getFirstCategoryName())
                            .setSecondCategoryId(result.getSecondCategoryId())
                            .setSecondCategoryName(result.getSecondCategoryName()).save();
                    finish();
                    EventBus.getDefault().post("", "setUpChangeUserType");
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    EventBus.getDefault().post("", "setUpChangeUserType");
                }
            }
        });
    }

    /**
     * Follows the same close-and-notify flow as get_user_data, but stores the result's nickname as
     * the company name, along with the VIP expiry time.
     */
    protected void get_company_user_data() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_user_data", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    CompanyUserDataBean myResumeBean = JsonUtils.parseObject(s, CompanyUserDataBean.class);
                    CompanyUserDataBean.ResultBean result = myResumeBean.getResult();
                    LoginBean.getBean()
                            .setCompanyName(result.getNickName())
                            .setCompanyVipExpiresTime(result.getCompanyVipExpiresTime()).save();

                    finish();
                    EventBus.getDefault().post("", "setUpChangeUserType");
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    EventBus.getDefault().post("", "setUpChangeUserType");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering to this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void filterEventReset() {
        FilterEvent.getBean().reset();
    }

}
