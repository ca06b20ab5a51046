/*
 * Shows the platform's customer-service contacts and lets the user dial the service phone number.
 * A POST to the platform-config endpoint fills the QQ, phone and email labels from the response's
 * Result object and keeps the phone number in phoneS. Tapping the call icon dials that number, or
 * shows a toast while it is still empty. The request is started from setListener, and the labels
 * it writes are the fields bound in onCreate.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 联系客服
 */
public class ContactServiceActivity extends BaseActivity {
    /**
     * Opens this screen through its ARouter path, so callers need no Context or Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getContactServiceActivity()).navigation();
    }

    @BindView(R.id.qq_num)
    TextView qqNum;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    /**
     * Stays empty until a config response has been parsed as far as Telephone, and onViewClicked
     * relies on that to refuse dialing.
     */
    String phoneS="";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        get_platform_config();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("联系客服");

    }

    @OnClick(R.id.call_service_iv)
    public void onViewClicked() {
        if(phoneS.isEmpty()){
            toast("未获取到手机号码！");
            return;
        }
        AppUtil.call(mContext,phoneS);
    }


    /**
     * Sends an empty parameter map and reads the fields one at a time. A Result that lacks QQ
     * still sets phoneS but leaves all three labels unchanged. A Result that lacks Telephone
     * leaves everything untouched. Any parse failure is only printed.
     */
    protected void get_platform_config() {
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/user/get_platform_config", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                JSONObject jsonObject=new JSONObject(s).getJSONObject("Result");
                phoneS=jsonObject.getString("Telephone");
                qqNum.setText("QQ号:"+jsonObject.getString("QQ"));
                phone.setText("手机号:"+phoneS);
                email.setText("邮箱:"+jsonObject.getString("Email"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
