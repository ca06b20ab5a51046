/*
 * Payment screen for buying "speed up" by the month. It fetches the unit price, lets the user
 * change the month count (never below 1) and pick a payment way (wx_pay unless ali_pay_ll is
 * clicked), and shows the total. On pay_now it posts an order and hands the returned order data to
 * PayUtils for the chosen way. day_totalI, price_singleB and payType are shared by the click
 * handler, showTotal and the order request. showTotal is re-run after every click and once the
 * price arrives.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.WxPayInfoBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.pay.PayUtils;
import com.calrenex.yinbaohui.utils.pay.WxPayBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class LiJiKaiTongActivity extends BaseActivity {


    @BindView(R.id.ali_pay)
    ImageView ali_pay;
    @BindView(R.id.wx_pay)
    ImageView wx_pay;

    @BindView(R.id.pay_now)
    TextView pay_now;
    @BindView(R.id.price_single)
    TextView price_single;

    @BindView(R.id.price_total)
    TextView price_total;

    @BindView(R.id.day_total)
    TextView day_total;
    /**
     * Month count. It starts at 1, and minus_day never takes it below 1.
     */
    int day_totalI = 1;

    /**
     * Stays null until the price response arrives, and showTotal shows nothing before then.
     */
    BigDecimal price_singleB;
    BigDecimal price_totalB;

    String payType = "wx_pay";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLiJiKaiTongActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_li_ji_kai_tong;
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("在线支付");
    }

    @Override
    protected void setListener() {
        // The first list entry is parsed as the per-month unit price.
        get_speed_up_price(new BaseFragment.ResponseListener() {
            @Override
            public void success(List<String> list) {
                String price = list.get(0);
                price_singleB = new BigDecimal(price);
                price_single.setText("购买时长" + "(" + price + "元/月)");
                // Months added before the price arrived are counted in the total.
                showTotal();
            }
        });
    }


    /**
     * Handles the payment choice, the month count and pay_now in one switch.
     */
    @OnClick({R.id.wx_pay_ll, R.id.ali_pay_ll, R.id.add_day, R.id.minus_day, R.id.pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_pay_ll:
                payType = "wx_pay";
                wx_pay.setVisibility(View.VISIBLE);
                ali_pay.setVisibility(View.INVISIBLE);
                break;
            case R.id.ali_pay_ll:
                payType = "ali_pay";
                wx_pay.setVisibility(View.INVISIBLE);
                ali_pay.setVisibility(View.VISIBLE);
                break;
            case R.id.add_day:
                day_totalI++;
                day_total.setText(day_totalI + "");
                break;
            case R.id.minus_day:
                // At 1 the count stays 1. A toast is shown and the label is rewritten with the
                // same value.
                if (day_totalI > 1) {
                    day_totalI--;
                } else {
                    toast("至少购买1个月");
                }
                day_total.setText(day_totalI + "");
                break;
            case R.id.pay_now:
                user_buy_speed_up();
                break;
        }
        // Runs after every case, including the payment choice and pay_now.
        showTotal();
    }

    /**
     * Skipped until price_singleB is set. Total is quantity times unit price, for example
     * 3 × 9.90 = 29.70, with the scale of 2 kept.
     */
    private void showTotal() {
        if (price_singleB == null) {
            return;
        }
        price_totalB = new BigDecimal(day_totalI).multiply(price_singleB);

        price_total.setText("¥" + price_totalB.toString() + "元");
        pay_now.setText(price_totalB.toString() + "元立即开通");
    }

    /**
     * Sends the month count as speed_up_days and the payment way as a code. It then starts the
     * payment flow matching the way chosen when the request was sent.
     */
    protected void user_buy_speed_up() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("speed_up_days", day_totalI + "");

        // 1：微信支付，2：支付宝
        map.put("payment_way", (payType.equals("wx_pay") ? 1 : 2) + "");
        // Captured so that switching the payment way while the request is pending does not change
        // which branch handles the response.
        final String requestPayType = payType;

        OkGoUtils.post(this, "https://api.recruit-app.example/api/order/user_buy_speed_up", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject object = new JSONObject(s);
                    toast(object.getString("Message"));
                    // Result is read for both branches, so a response without it reaches the catch
                    // block before any payment call.
                    JSONObject result = object.getJSONObject("Result");
                    if (requestPayType.equals("wx_pay")) {
                        // The whole response is parsed again into WxPayInfoBean. Its order fields
                        // are copied one by one into the WxPayBean that PayUtils expects.
                        WxPayInfoBean wxPayInfoBean = JsonUtils.parseObject(s, WxPayInfoBean.class);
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

                        // For ali_pay, OrderInfo is read as a single string. mContext is cast to
                        // Activity for the payment call.
                        String                  orderInfo  = result.getString("OrderInfo");
                        PayUtils.toAliPay((Activity) mContext, orderInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
