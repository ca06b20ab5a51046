// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMSendCallback, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Result of a message send, with upload progress (never reported by this stand-in: nothing is uploaded).
 */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
