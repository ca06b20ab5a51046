/*
 * Stand-in for OkGo 3.x (com.lzy.okgo): the request entry point, written from its callers in this
 * repo (OkGoUtils.post, cancelTag in BaseActivity/BaseFragment). Requests run on one shared
 * okhttp3 client; callbacks come back on the main thread; cancelTag drops every pending call of
 * that tag, so no callback of it fires afterwards.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {
    private static final OkGo sInstance = new OkGo();

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Calls whose callback has not run yet (guarded by the list itself).
     */
    private final List<Call> mPending = new ArrayList<>();

    public static OkGo getInstance() {
        return sInstance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Cancels the running and not yet delivered calls made with this tag.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (mPending) {
            for (int i = mPending.size() - 1; i >= 0; i--) {
                Call call = mPending.get(i);
                if (tag.equals(call.request().tag())) {
                    mPending.remove(i);
                    call.cancel();
                }
            }
        }
    }

    /**
     * Sends the request in the background and reports the outcome to the callback on the main
     * thread: onSuccess for a 2xx answer, onError for any other answer or a transport failure,
     * then onFinish.
     */
    public <T> void enqueue(Request request, final Callback<T> callback) {
        final Call call = mClient.newCall(request);
        synchronized (mPending) {
            mPending.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, Response.<T>error(null, null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> response;
                try {
                    T body = callback.convertResponse(raw);
                    response = raw.isSuccessful()
                            ? Response.success(body, raw)
                            : Response.error(body, raw, new IOException("HTTP " + raw.code()));
                } catch (Throwable t) {
                    response = Response.error(null, raw, t);
                } finally {
                    raw.close();
                }
                deliver(call, callback, response);
            }
        });
    }

    private <T> void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (mPending) {
                    // Removed already means cancelled by cancelTag: stay silent.
                    if (!mPending.remove(call)) {
                        return;
                    }
                }
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
