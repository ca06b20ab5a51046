// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMCallback, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Result of a call that returns nothing. Called on the main thread.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
