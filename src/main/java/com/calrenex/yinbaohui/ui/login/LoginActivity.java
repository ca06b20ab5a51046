/*
 * Login screen that checks the form locally, posts phone and password to the server and routes the
 * user by the reply. Users in group 0 get only their session token stored and are sent to choose
 * an identity. Others have the full result saved with the local city kept and their push alias
 * set, and move to the main screen when Tag is 1. Other buttons open guest mode, registration,
 * password reset or one of two agreements, and get_city_name separately turns coordinates into a
 * stored city name and id.
 */
package com.calrenex.yinbaohui.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.LocationCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.login_head)
    CircleImageView login_head;
    /**
     * Must be checked before any login request is sent.
     */
    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.login)
    RoundTextView login;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Overrides the base hook with an empty body, so this screen requests no location permission.
     */
    @Override
    public void getLocationPermissions(){
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setLightStatusBar(true);
    }

    /**
     * Posts longitude and latitude as strings and stores the returned city name and id in the
     * login bean. A reply without a Result object throws at the first lookup, so nothing is saved
     * and the stack trace is printed.
     */
    protected void get_city_name(String longitude, String latitude) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        OkGoUtils.post(LoginActivity.this, "https://api.appserver.example/api/common/get_city_name", params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject result = jsonObject.getJSONObject("Result");
                            LocationCityBean locationCityBean = JsonUtils.parseByGson(s, LocationCityBean.class);
                            LocationCityBean.ResultBean resultBean = locationCityBean.getResult();
                            LoginBean.getBean()
                                    .setCity(resultBean.getCityName())
                                    .setCityId(resultBean.getCityId())
                                    .save();
                            Log.e("========","==success:   + "+ LoginBean.getBean().getCityId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.login, R.id.tourist, R.id.register, R.id.forget_pwd, R.id.protocol1,R.id.protocol2, R.id.login_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            // Guest mode opens the main screen without logging in and closes this one.
            case R.id.tourist:
                //游客模式
                MainActivity.start();
                finish();
                break;
            case R.id.register:
                //注册
                RegisterActivity.start();
                break;
            case R.id.forget_pwd:
                //忘记密码
                ModifyPwdActivity.start();
                break;
            // The two agreement links pass "1" and "2" to protocolRules.
            case R.id.protocol1:
                protocolRules("1");
                break;
            case R.id.protocol2:
                protocolRules("2");
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: agreement box, empty phone, phone format,
     * then a password of at least six characters. For example, a valid phone with password "12345"
     * fails only the last check.
     */
    private void login() {
        if (!agreeCheckbox.isChecked()) {
            toast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }

        // Both fields are trimmed, so spaces around the password are not sent.
        String phone = inputPhone.getText().toString().trim();
        String pwd = inputPwd.getText().toString().trim();
        if (phone.isEmpty()) {
            toast("请输入手机号码");
            return;
        }

        if(!AppUtil.checkPhoneNum2(phone)){
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }

        if (pwd.isEmpty() || pwd.length() < 6) {
            ToastUtils.showToast("请输入密码6~16位，数字、字母");
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("login_pwd", pwd);
        OkGoUtils.post(this, "https://api.appserver.example/api/user/login", treeMap)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int tag = jsonObject.getInt("Tag");
                            // A Tag other than 1 only shows the message; parsing goes on and may
                            // still store data, but the main screen opens only for Tag 1.
                            if (tag != 1) {
                                toast(jsonObject.getString("Message"));
                            }
                            LoginBean loginBean = JsonUtils.parseByGson(s, LoginBean.class);
                            // The city is read before any save so that the locally held city can
                            // be restored after the server result is stored.
                            LoginBean.ResultBean resultBean= LoginBean.getBean();
                            // Group 0 stores only the session token and opens the identity screen,
                            // which saves the full result after its own request.
                            if(loginBean.getResult().getEnumUserGroup() == 0){
                                LoginBean.getBean().setSessionToken(loginBean.getResult().getSessionToken()).save();
                                //选择身份
                                ChooseIdentityActivity.start();
                            }else {
                                String city = resultBean.getCity();
                                String cityId = resultBean.getCityId();

                                LoginBean.getBean()
                                        .save(loginBean.getResult());

                                LoginBean.getBean()
                                        .setCity(city)
                                        .setCityId(cityId)
                                        .setChangeGroup(true)
                                        .setHomeSelectCity(city)
                                        .setHomeSelectCityId(cityId)
                                        .save();
                                // Same alias step as on the identity screen: the user id with
                                // sequence 0.
                                JPushInterface.setAlias(mContext,0,loginBean.getResult().getId());

                                if(tag==1){
                                    MainActivity.start();
                                    finish();
                                }
                            }


                        }catch (Exception e){
                            // Bad JSON, a missing Tag or a null Result all end here, with only a
                            // stack trace.
                            e.printStackTrace();
                        }

                    }
                });
    }

}
