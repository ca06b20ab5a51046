/*
 * OkGo string callback that adds a single success(String) hook for subclasses to override.
 * onSuccess first passes the body to AppUtil.offlineCheck and returns at once if it reports true.
 * Otherwise it keeps the body, logs the URL with the formatted JSON while debug is true, and then
 * calls success. onError only logs the request and response, so success is never called for a
 * failed request.
 */
package com.calrenex.yinbaohui.base;

import android.util.Log;

import com.calrenex.yinbaohui.utils.AppUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class MyStringCallBack extends StringCallback {
    private String TAG = "HttpRequest";
    /**
     * Set to true, so both callbacks log every response.
     */
    private boolean debug = true;
    private String body;


    @Override
    public void onSuccess(Response<String> response) {
        if (AppUtil.offlineCheck(response.body())) {
            return;
        }
        body = response.body();
        if (debug) {
            HttpUrl url = response.getRawResponse().request().url();
            String lo = response.getRawResponse().toString();
            Log.e(TAG, "==url=res==" + url + "==" + "MyStringCallBack onSuccess:==\n" + AppUtil.formatDataFromJson(body));
        }

        success(body);
    }

    @Override
    public void onError(Response<String> response) {
        // Exceptions while reading the raw request for the log are caught, so a logging failure
        // cannot break error handling.
        super.onError(response);
        if (debug) {
            try {
                RequestBody requestBody = response.getRawResponse().request().body();
                HttpUrl url = response.getRawResponse().request().url();
                String lo = response.getRawResponse().toString();
                Log.e(TAG, "body1 " + requestBody + "   " + url + " MyStringCallBack onError: " + response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it, and overrides that call super still work.
     */
    public void success(String s) {
    }
}
