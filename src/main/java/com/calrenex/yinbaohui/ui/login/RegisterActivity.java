/*
 * Registration screen. A tap on the get-code view asks for a type-1 code and starts a 60-second
 * countdown, and a tap on the login view runs register, which validates agreement, phone, code and
 * password before posting them. A reply with Tag 1 opens the login screen and closes this one.
 * Other taps close the screen, enter as a tourist, or open rule pages through protocolRules.
 * get_city_name posts coordinates, stores the returned city name and id in LoginBean, and then
 * calls register.
 */
package com.calrenex.yinbaohui.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.LocationCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.CountDownTimeHelper;

import java.util.TreeMap;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_head)
    CircleImageView registerHead;
    @BindView(R.id.register_input_phone)
    EditText phone;
    @BindView(R.id.register_input_verification_code)
    EditText verCode;
    @BindView(R.id.register_input_pwd)
    EditText pwd;
    @BindView(R.id.register_agree_checkbox)
    CheckBox registerAgreeCheckbox;

    /**
     * Opens the screen through ARouter by path, without needing a Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRegisterActivity()).navigation();
    }

    @BindView(R.id.register_get_verification_code)
    TextView register_get_verification_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        setLightStatusBar(true);
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void getLocationPermissions() {

    }

    /**
     * register_head is bound for clicks but has no case below, so a tap on it matches nothing and
     * does nothing.
     */
    @OnClick({R.id.register_back, R.id.register_tourist, R.id.register_head, R.id.register_get_verification_code, R.id.register_login, R.id.register_protocol1, R.id.register_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_login:
                register();
                break;
            case R.id.register_tourist:
                // LoginActivity is passed to finishOtherActivity first, then
                // startMainFinishCurrent runs; neither is defined in this class.
                finishOtherActivity(LoginActivity.class);
                startMainFinishCurrent();
                break;
            case R.id.register_back:
                finish();
                break;
            //协议/规则
            case R.id.register_protocol1:
                // Passes the rule identifier as a string: "1" for the first rule link and "2" for
                // the second.
                protocolRules("1");
                break;
            case R.id.register_protocol2:
                protocolRules("2");
                break;
            //获取验证码
            case R.id.register_get_verification_code:
                // Code type 1 marks registration; the reset screen passes 2. The countdown starts
                // only when the code was asked for.
                if (sendVerifyCode(1, phone.getText().toString().trim())) {
                    new CountDownTimeHelper(60, register_get_verification_code);
                }
                break;
        }
    }

    private void register() {
        String phoneText = phone.getText().toString().trim();
        String codeText = verCode.getText().toString().trim();
        String loginPwd = pwd.getText().toString().trim();
        // The agreement box is checked before anything else, so with it unchecked the agreement
        // message shows even if every field is empty.
        if (!registerAgreeCheckbox.isChecked()) {
            toast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        } else if (phoneText.isEmpty()) {
            toast("请输入手机号码");
            return;
        } else if (codeText.isEmpty()) {
            toast("请输入验证码");
            return;
        } else if (!AppUtil.checkPhoneNum2(phoneText)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // Same lower bound as the reset screen: "12345" stops here and "123456" is posted.
        if (loginPwd.isEmpty() || loginPwd.length() < 6) {
            ToastUtils.showToast("请输入密码6~16位，数字、字母");
            return;
        }
        // In the TreeMap the keys iterate as login_pwd, phone, verify_code.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phoneText);
        params.put("verify_code", codeText);
        params.put("login_pwd", loginPwd);
        OkGoUtils.post(RegisterActivity.this, "https://api.app.example/api/user/register", params).execute(new MyStringCallBack() {
            @Override
            public void success(String strJson) {
                super.success(strJson);
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    // Unlike the reset screen, no server message is shown here, so a reply with
                    // any other Tag leaves the user on this screen with no feedback.
                    if (jsonObject.getInt("Tag") == 1) {
                        //注册成功 返回登录界面
                        LoginActivity.start();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onResume(){
        super.onResume();
    }

    /**
     * Posts the coordinates as strings and, on success, parses the whole reply again with Gson to
     * read the city name and id under Result.
     */
    protected void get_city_name(String longitude, String latitude) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        OkGoUtils.post(RegisterActivity.this, "https://api.app.example/api/common/get_city_name", params).execute(new MyStringCallBack() {
            @Override
            public void success(String strJson) {
                super.success(strJson);
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    jsonObject = jsonObject.getJSONObject("Result");
                    LocationCityBean.ResultBean locationBean = JsonUtils.parseByGson(strJson, LocationCityBean.class).getResult();
                    // The city name and id are written to LoginBean and saved. register then runs
                    // with the current inputs, repeating every check, and may post or only toast.
                    LoginBean.getBean().setCity(locationBean.getCityName())
                            .setCityId(locationBean.getCityId()).save();
                    LoginBean.ResultBean bean = LoginBean.getBean();
                    register();
                    Log.e("========","==success:   + " + bean.getCityId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
