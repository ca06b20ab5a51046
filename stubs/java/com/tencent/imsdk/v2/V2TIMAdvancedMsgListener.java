// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMAdvancedMsgListener, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Told on the main thread of each message that reaches the logged-in user.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
