/*
 * Shows a title, a fixed tip line and a QR-code image whose address comes from the platform config
 * endpoint. initData settles the title and looks up the three views. The request started from
 * setListener answers asynchronously, and its callback writes to qcode_iv, so that view must
 * already be looked up when the response arrives.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 添加客服微信: same page as JoinGroupActivity, showing the customer-service WeChat QR code of the
 * platform config, with its own title.
 */
public class AddServiceWxActivity extends BaseActivity {

    /**
     * Route parameter; no caller passes it, so an absent value falls back to the default title.
     */
    @Autowired(name = "title")
    String title;

    TextView tipsText;
    TextView tips;
    ImageView qcode_iv;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getAddServiceWxActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_service_wx;
    }

    @Override
    protected void initData() {
        // An empty extra counts as absent, so both null and "" give the default. The resolved
        // string then fills both the toolbar title and the heading text.
        if (title == null || title.isEmpty()) {
            title = "添加客服微信";
        }
        tipsText = findViewById(R.id.tips_text);
        tips = findViewById(R.id.tips);
        qcode_iv = findViewById(R.id.qcode_iv);
        setBackVisible();
        setTitle(title);
        tipsText.setText(title);
        tips.setText("扫码添加客服微信，为您答疑解惑~");
    }

    @Override
    protected void setListener() {
        get_platform_config();
    }

    protected void get_platform_config() {
        // The request has no parameters, and the response body is read as {Tag, Result:
        // {ServiceQRCodeImage}}.
        OkGoUtils.post(this, "https://api.recruit-app.example/api/user/get_platform_config", new TreeMap<>())
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Result is read before Tag is checked, so a body without a Result
                            // object throws here and lands in the catch block with the image view
                            // left untouched.
                            JSONObject result = object.getJSONObject("Result");
                            // Any Tag other than 1 changes nothing and shows no toast.
                            if (object.getInt("Tag") == 1) {
                                String imagePath = result.getString("ServiceQRCodeImage");
                                // An empty address hides the image but keeps its space, because
                                // INVISIBLE keeps it and GONE would not. A missing key throws
                                // instead and is only printed.
                                if (imagePath.isEmpty()) {
                                    toast("未获取到二维码信息");
                                    qcode_iv.setVisibility(View.INVISIBLE);
                                } else {
                                    qcode_iv.setVisibility(View.VISIBLE);
                                    GlideA.loadNet(mContext, imagePath, qcode_iv);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
