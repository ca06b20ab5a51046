/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written from its callers in this repo
 * (PayUtils, AlipayUtils). Plain billing stand-in: nothing is paid; every payV2 answers as if the
 * user cancelled (resultStatus "6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /**
     * Returns resultStatus "6001" (cancelled), its memo and an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.d(TAG, "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
