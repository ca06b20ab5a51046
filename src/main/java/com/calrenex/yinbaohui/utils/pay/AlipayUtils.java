/*
 * Starts an Alipay payment on a new thread so PayTask.payV2 never runs on the caller's thread,
 * then hands the returned result map to a caller-supplied Handler.
 */
package com.calrenex.yinbaohui.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {
    /**
     * whatCode becomes msg.what and the result map becomes msg.obj, so one Handler can route
     * several payment kinds by code.
     */
    public static void startAlipay(final Activity context, Handler handler, int whatCode,
                                   final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = whatCode;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
