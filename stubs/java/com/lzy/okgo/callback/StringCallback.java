/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.StringCallback), written from its one subclass in
 * this repo (MyStringCallBack): the body arrives as a String; onError and onFinish do nothing.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onFinish() {
    }
}
