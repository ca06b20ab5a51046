// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMValueCallback, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Result of a call that returns a value. Called on the main thread.
 */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
