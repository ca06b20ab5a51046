// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMSDKListener, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Connection and self-profile events. This stand-in has no network: initSDK reports connecting and
 * connected at once; the other events never happen.
 */
public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
