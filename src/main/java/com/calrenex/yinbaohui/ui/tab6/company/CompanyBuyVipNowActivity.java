/*
 * Shows one VIP plan passed in as a JSON string, lets the user choose WeChat or Alipay, posts an
 * order to the server and hands the reply to the matching payment SDK. start puts the JSON into
 * the "json" extra, and ARouter injection copies it into json before initData parses it into
 * vipBean. company_buy_vip reads that vipBean. payType is the only state that the click listeners
 * share with the order request.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.CompanyBuyVipListBean;
import com.calrenex.yinbaohui.bean.WxPayInfoBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.pay.PayUtils;
import com.calrenex.yinbaohui.utils.pay.WxPayBean;

import java.math.BigDecimal;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 立即开通 企业会员: shows the plan chosen in CompanyBuyVipActivity (handed in as JSON), lets the
 * user pick WeChat or Alipay, creates the order and hands it to the payment SDK.
 */
public class CompanyBuyVipNowActivity extends BaseActivity {

    /**
     * A serialised CompanyBuyVipListBean.ResultBean.DataListBean.
     */
    @Autowired(name = "json")
    String json;

    /**
     * Parsed once from json in initData; it supplies the title, the days, the price and the id
     * sent as vip_id.
     */
    CompanyBuyVipListBean.ResultBean.DataListBean vipBean;
    ImageView wx_pay;
    ImageView ali_pay;
    /**
     * Either "wx_pay" or "ali_pay"; it starts as WeChat and only the two payment rows change it.
     */
    String payType = "wx_pay";

    /**
     * Opens this screen with the caller's serialised plan under the extra key that the injection
     * reads.
     */
    public static void start(String json) {
        ARouter.getInstance().build(ARouterPath.getCompanyBuyVipNowActivity())
                .withString("json", json)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_buy_vip_now;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("在线支付");
        wx_pay = findViewById(R.id.wx_pay);
        ali_pay = findViewById(R.id.ali_pay);
        vipBean = JsonUtils.parseByGson(json, CompanyBuyVipListBean.ResultBean.DataListBean.class);
        TextView vip_title = findViewById(R.id.vip_title);
        TextView vip_day = findViewById(R.id.vip_day);
        TextView price_total = findViewById(R.id.price_total);
        TextView pay_now = findViewById(R.id.pay_now);
        vip_title.setText(vipBean.getTitle());
        // For example, 365 days shows as 会员时长(365天).
        vip_day.setText("会员时长(" + vipBean.getVipDays() + "天)");
        // 99.0 shows as "99", 99.5 as "99.5".
        String price = BigDecimal.valueOf(vipBean.getVipPrice()).stripTrailingZeros().toPlainString();
        price_total.setText("¥" + price + "元");
        pay_now.setText(price + "元立即开通");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.wx_pay_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "wx_pay";
                // INVISIBLE rather than GONE keeps the space of the hidden mark in the layout.
                wx_pay.setVisibility(View.VISIBLE);
                ali_pay.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.ali_pay_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "ali_pay";
                wx_pay.setVisibility(View.INVISIBLE);
                ali_pay.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.pay_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                company_buy_vip();
            }
        });
    }

    protected void company_buy_vip() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("vip_id", vipBean.getId());
        // The server gets 1 for WeChat and 2 for Alipay; any payType other than "wx_pay" maps to
        // 2.
        params.put("payment_way", payType.equals("wx_pay") ? "1" : "2");
        // Copied so the reply is handled for the method the order was made with, even if the user
        // taps the other row while the request is out.
        final String requestPayType = payType;
        OkGoUtils.post(this, "https://api.app.example/api/order/company_buy_vip", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The server message is shown before Result is read, so it appears
                            // even when Result is missing and the lookup throws.
                            toast(object.getString("Message"));
                            JSONObject result = object.getJSONObject("Result");
                            if (requestPayType.equals("wx_pay")) {
                                // The whole reply is parsed again into WxPayInfoBean, and its
                                // OrderInfo fields are copied one by one into the bean that the
                                // WeChat helper takes.
                                WxPayInfoBean wxPayInfoBean = JsonUtils.parseObject(response, WxPayInfoBean.class);
                                WxPayInfoBean.ResultBean.OrderInfoBean orderInfo = wxPayInfoBean.getResult().getOrderInfo();
                                WxPayBean wxPayBean = new WxPayBean();
                                wxPayBean.setSign(orderInfo.getSign());
                                wxPayBean.setTimestamp(orderInfo.getTimestamp());
                                wxPayBean.setPackageX(orderInfo.getPackageX());
                                wxPayBean.setNoncestr(orderInfo.getNoncestr());
                                wxPayBean.setPartnerid(orderInfo.getPartnerid());
                                wxPayBean.setAppid(orderInfo.getAppid());
                                wxPayBean.setPrepayid(orderInfo.getPrepayid());
                                PayUtils.getInstance(mContext).toWXPay(wxPayBean);
                            } else {
                                // For Alipay, Result.OrderInfo is passed on as a plain string.
                                PayUtils.toAliPay((Activity) mContext, result.getString("OrderInfo"));
                            }
                        } catch (Exception e) {
                            // Any parse or payment failure is only logged, and the screen stays as
                            // it was.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
