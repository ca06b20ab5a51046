/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): what a request reports to, written from
 * its callers in this repo (StringCallback / MyStringCallBack).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /**
     * Turns the raw answer into the body type; runs on the network thread.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
