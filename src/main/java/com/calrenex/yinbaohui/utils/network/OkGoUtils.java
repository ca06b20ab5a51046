package com.calrenex.yinbaohui.utils.network;

import com.calrenex.yinbaohui.utils.DateUtil;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * 网络请求: every API call is a form POST built here, with the same headers upload_file sends
 * (app id, AccessToken, signature, timestamp).
 */
public class OkGoUtils {

    /**
     * Java system property that, when set (e.g. "http://127.0.0.1:8123"), replaces scheme, host
     * and port of every API URL.
     */
    public static final String API_BASE_PROPERTY = "yinbaohui.api.base";

    /**
     * Builds the POST; the caller adds the callback with execute(). tag is what
     * OkGo.getInstance().cancelTag(tag) later cancels. Values are sent as their String form,
     * null as "".
     */
    public static PostRequest<String> post(Object tag, String url, Map<String, ?> params) {
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            fields.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // The same timestamp goes into the signature and the timestamp header.
        String timeStamp = String.valueOf(DateUtil.timeStamp());
        String sign = OkHttpHMACSHA256Util.sortResult(fields, timeStamp);
        PostRequest<String> request = OkGo.<String>post(apiUrl(url))
                .tag(tag)
                .headers("JiRuiAppId", "YOUR_APP_ID")
                .headers("AccessToken", LoginBean.getBean().getSessionToken())
                .headers("JiRuiSign", RSAUtils.sha256_HMAC(sign, RSAUtils.PRIVATE_KEY))
                .headers("JiRuiTimeStamp", timeStamp);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            request.params(e.getKey(), e.getValue());
        }
        return request;
    }

    /**
     * The one place the API setting is read: with the property set, scheme, host and port of url
     * are replaced by it and path and query are kept
     * ("https://api.x.example/api/a?b=1" → "http://127.0.0.1:8123/api/a?b=1"); unset, url is
     * returned as written.
     */
    public static String apiUrl(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int scheme = url.indexOf("://");
        int hostStart = scheme < 0 ? 0 : scheme + 3;
        int pathStart = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        return base + url.substring(pathStart);
    }
}
