/*
 * Screen for resetting a password with a phone verification code. A tap on the get-code view asks
 * for a type-2 code and starts a 60-second countdown on that view, and a tap on confirm runs
 * resetPwd. resetPwd reads the four text fields, stops at the first failed check with a toast, and
 * otherwise posts the phone, the code and both passwords. On a reply whose Tag is 1 it opens the
 * login screen and finishes this one. The @BindView fields are filled by ButterKnife before any
 * click can arrive.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CountDownTimeHelper;

import java.util.TreeMap;

import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.modify_input_phone)
    EditText modifyInputPhone;
    @BindView(R.id.modify_input_code)
    EditText modifyInputCode;
    @BindView(R.id.modify_get_code)
    TextView modifyGetCode;
    @BindView(R.id.modify_input_pwd)
    EditText modifyInputPwd;
    @BindView(R.id.modify_input_pwd_again)
    EditText modifyInputPwdAgain;

    /**
     * Opens this screen through an ARouter path lookup, so callers need no Context.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getModifyPwdActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("修改密码");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.modify_get_code, R.id.modify_pwd_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_get_code:
                // Code type 2 is used for the reset flow; the register screen passes 1. The
                // countdown starts only when the code was asked for. No reference to the helper
                // is kept here.
                if (sendVerifyCode(2, modifyInputPhone.getText().toString().trim())) {
                    new CountDownTimeHelper(60, modifyGetCode);
                }
                break;
            case R.id.modify_pwd_confirm:
                resetPwd();
                break;
        }
    }

    protected void resetPwd() {
        // TreeMap keeps parameters sorted by key, so they iterate as confirm_pwd, login_pwd,
        // phone, verify_code, whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        // Every input is trimmed, so leading or trailing spaces never reach the checks or the
        // request; "abc123 " and "abc123" count as equal.
        String phone = modifyInputPhone.getText().toString().trim(),
                code = modifyInputCode.getText().toString().trim(),
                pwd = modifyInputPwd.getText().toString().trim(),
                pwdAgain = modifyInputPwdAgain.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown. With both phone and
        // code empty, only the phone message appears, and the format check runs only after both
        // emptiness checks pass.
        if (phone.isEmpty()) {
            toast("请输入手机号码");
            return;
        }else if (code.isEmpty()) {
            toast("请输入验证码");
            return;
        }else if (!AppUtil.checkPhoneNum2(phone)){
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // Rejects a password under 6 characters: "12345" (length 5) stops here, while "123456"
        // goes on to the match check.
        if (pwd.isEmpty() || pwd.length() < 6) {
            ToastUtils.showToast("请输入密码6~16位，数字、字母");
            return;
        } else if (!(pwd.equals(pwdAgain))){
            ToastUtils.showToast("两次密码输入不一致");
            return;
        }
        params.put("phone",phone);
        params.put("verify_code",code);
        params.put("login_pwd",pwd);
        params.put("confirm_pwd",pwdAgain);
        OkGoUtils.post(ModifyPwdActivity.this, "https://api.app.example/api/user/reset_pwd", params).execute(new MyStringCallBack() {
            @Override
            public void success(String strJson) {
                // super.success runs first, so anything it does happens before this parsing.
                super.success(strJson);
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    // The server's Message is shown on every parsed reply, success or not; only
                    // Tag 1 leaves the screen.
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag")==1){
                        //重置成功 返回登录界面
                        LoginActivity.start();
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
