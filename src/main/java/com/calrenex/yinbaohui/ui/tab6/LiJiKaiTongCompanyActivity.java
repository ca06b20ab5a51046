/*
 * Lets a user pick how many days to buy and a payment type, shows the resulting total, and posts a
 * purchase order whose response starts the chosen payment flow. setListener requests the per-day
 * price. When it arrives, price_singleB is stored and showTotal multiplies it by day_totalI. Each
 * click in onViewClicked changes the day count or payType, or sends the order, and then refreshes
 * the total. company_buy_top sends only the day count and a payment code, so the total shown on
 * screen is not part of the request.
 */
package com.calrenex.yinbaohui.ui.tab6;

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

/**
 * 立即开通 置顶
 */
public class LiJiKaiTongCompanyActivity extends BaseActivity {


    @BindView(R.id.price_single)
    TextView price_single;
    @BindView(R.id.pay_now)
    TextView pay_now;
    @BindView(R.id.price_total)
    TextView price_total;
    @BindView(R.id.day_total)
    TextView day_total;
    @BindView(R.id.wx_pay)
    ImageView wx_pay;
    @BindView(R.id.ali_pay)
    ImageView ali_pay;
    /**
     * price_singleB stays null until the price request succeeds; price_totalB is recomputed from
     * it on every showTotal call.
     */
    BigDecimal price_singleB, price_totalB;

    /**
     * Opens this screen through ARouter with no extras, so each new instance starts at one day
     * with wx_pay selected.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLiJiKaiTongCompanyActivity()).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_li_ji_kai_tong_company;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("在线支付");
    }

    @Override
    protected void setListener() {
        // success takes the first list element as a decimal string; new BigDecimal throws
        // NumberFormatException if it is not one.
        get_company_top_price(new BaseFragment.ResponseListener() {
            @Override
            public void success(List<String> dataList) {
                String price = dataList.get(0);
                price_singleB = new BigDecimal(price);
                price_single.setText("购买时长(" + price + "元/天)");
                // Days added before the price arrived are counted in the total.
                showTotal();
            }
        });
    }

    /**
     * Kept at 1 or more: minus_day only decrements above 1, while add_day has no upper limit.
     */
    int day_totalI = 1;
    /**
     * Holds "wx_pay" or "ali_pay"; company_buy_top sends code "1" for "wx_pay" and "2" for
     * anything else.
     */
    String payType = "wx_pay";

    @OnClick({R.id.minus_day, R.id.add_day, R.id.pay_now, R.id.ali_pay_ll, R.id.wx_pay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.minus_day:
                // At 1 the count is left unchanged and a toast is shown instead, so the smallest
                // order is one day.
                if (day_totalI > 1) {
                    day_totalI--;
                } else {
                    toast("至少购买1天");
                }
                day_total.setText(day_totalI + "");
                break;
            case R.id.add_day:
                day_totalI++;
                day_total.setText(day_totalI + "");
                break;
            case R.id.wx_pay_ll:
                // The two check icons mirror payType, with exactly one of them VISIBLE after
                // either branch.
                payType = "wx_pay";
                wx_pay.setVisibility(View.VISIBLE);
                ali_pay.setVisibility(View.INVISIBLE);
                break;
            case R.id.ali_pay_ll:
                payType = "ali_pay";
                wx_pay.setVisibility(View.INVISIBLE);
                ali_pay.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_now:
                company_buy_top();
                break;
        }
        // Runs after every click, including a switch of payment type and pay_now.
        showTotal();
    }

    /**
     * Skipped until price_singleB is set. Scales add when multiplying: 3 days at "1.50" gives
     * 4.50.
     */
    private void showTotal() {
        if (price_singleB == null) {
            return;
        }
        price_totalB = new BigDecimal(day_totalI).multiply(price_singleB);
        price_total.setText("¥" + price_totalB.toString() + "元");
        pay_now.setText(price_totalB.toString() + "元立即开通");
    }

    protected void company_buy_top() {
        // TreeMap iterates its keys in sorted order, so payment_way comes before top_days.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("top_days", day_totalI + "");
        // Example: with "ali_pay" selected and 3 days, the request carries top_days "3" and
        // payment_way "2".
        params.put("payment_way", payType.equals("wx_pay") ? "1" : "2");
        final String requestPayType = payType;
        OkGoUtils.post(this, "https://api.app.example/api/order/company_buy_top", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Message is shown before Result is read. A missing key throws
                            // JSONException, which the catch below handles, so no payment flow
                            // starts.
                            toast(object.getString("Message"));
                            JSONObject result = object.getJSONObject("Result");
                            // payType is captured when the request is sent, so it follows the
                            // selection at request time, not when the response arrives.
                            if (requestPayType.equals("wx_pay")) {
                                // The whole response is parsed a second time into WxPayInfoBean,
                                // and each OrderInfo field is copied into a WxPayBean for
                                // PayUtils.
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
                                // Here Result.OrderInfo is read as a single string and passed on
                                // unchanged; mContext is cast to Activity for this call.
                                PayUtils.toAliPay((Activity) mContext, result.getString("OrderInfo"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
