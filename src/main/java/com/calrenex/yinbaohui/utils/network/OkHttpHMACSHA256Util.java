package com.calrenex.yinbaohui.utils.network;

import java.util.Map;
import java.util.TreeMap;

/**
 * 签名串: the text that RSAUtils.sha256_HMAC signs.
 */
public class OkHttpHMACSHA256Util {

    /**
     * Joins the parameters in key order as key=value with "&", then appends
     * "&timestamp=<timeStamp>", e.g. {b=2, a=1} and 100 give "a=1&b=2&timestamp=100". A null value
     * counts as "".
     */
    public static String sortResult(TreeMap<String, String> params, String timeStamp) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        sb.append("timestamp=").append(timeStamp);
        return sb.toString();
    }
}
