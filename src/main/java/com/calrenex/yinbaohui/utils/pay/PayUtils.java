/*
 * Starts Alipay and WeChat payments and reacts to Alipay results. toAliPay calls PayTask.payV2 on
 * a new thread and posts the result map to the static handler under SDK_PAY_FLAG. The handler
 * shows a toast chosen by resultStatus, refreshes user info on success and logs the map. toWXPay
 * copies a WxPayBean into a PayReq and sends it through IWXAPI, using the Context stored by
 * getInstance, so getInstance must run before toWXPay.
 */
package com.calrenex.yinbaohui.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    public static final int PAY_TYPE_WX = 1, PAY_TYPE_ALI = 2;

    public static final int PAY_STATE_TO_PAY = 1010, PAY_STATE_PAID = 1020;
    private static final String TAG = "PayUtils";
    private static PayUtils instance;
    private static Context sContext;

    static final int SDK_PAY_FLAG = 1001;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first loads PayUtils, and handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // Only the statuses "9000", "4000" and "6001" get a toast (success, failure
                    // and cancel, going by their texts); any other status is only logged below.
                    if ("9000".equals(map.get("resultStatus"))) {
                        ToastUtils.toast("支付宝支付成功！");
                        AppUtil.getInstance().refreshUserInfo(msg);
                    } else if ("4000".equals(map.get("resultStatus"))) {
                        ToastUtils.toast("支付宝支付失败！");
                    } else if ("6001".equals(map.get("resultStatus"))) {
                        ToastUtils.toast("支付宝支付取消！");
                    }
                    Log.e("tag",new Gson().toJson(map));
                    break;
                }
                default:
                    break;
            }
        }
    };

    private PayUtils() {

    }

    /**
     * Each call replaces sContext even when the instance already exists, so toWXPay uses the
     * Context from the latest call.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null)
            instance = new PayUtils();
        sContext = context;
        return instance;
    }

    public static void toAliPay(final Activity activity,final String result) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result2 = alipay.payV2(result, true);

                // obtainMessage ties the message to the static handler, which then delivers
                // SDK_PAY_FLAG results to the switch above.
                Message msg = handler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result2;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void toWXPay(WxPayBean payBean) {
        final IWXAPI api = WXAPIFactory.createWXAPI(sContext, "YOUR_WECHAT_APP_ID");

        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageX();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        api.sendReq(req);
    }
}
