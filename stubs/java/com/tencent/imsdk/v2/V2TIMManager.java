// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMManager, written from its callers in this repo.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the chat service. There is no server: messages go through the in-process store,
 * so users who log in one after another in this process can talk to each other. Every callback and
 * listener runs on the main thread, after the call has returned.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private volatile String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /**
     * Nothing to connect to, so the listener hears "connecting" and "connected" right away.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) {
            runOnMain(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    /**
     * Ends the session; the stored conversations stay for the process.
     */
    public void unInitSDK() {
        loginUser = null;
    }

    /**
     * Logs the user in (any signature is accepted: there is no server to check it). A different
     * user replaces the current one; listeners then hear the new user's conversations and unread
     * total, as after a sync.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            runOnMain(() -> {
                if (callback != null) callback.onError(6017, "invalid userID");
            });
            return;
        }
        boolean changed = !userID.equals(loginUser);
        loginUser = userID;
        runOnMain(() -> {
            if (callback != null) callback.onSuccess();
            if (changed && userID.equals(loginUser)) {
                conversationManager.notifyLogin(userID);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * The logged-in user id, or null.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /**
     * Sends a text message to a user; returns the message id.
     */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(messageManager.createTextMessage(text), userID, callback);
    }

    /**
     * Sends a custom message (payload bytes) to a user; returns the message id.
     */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(messageManager.createCustomMessage(customData, null, null), userID, callback);
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        runOnMain(() -> {
            if (callback != null) callback.onError(code, desc);
        });
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        runOnMain(() -> {
            if (callback != null) callback.onError(code, desc);
        });
    }

    static void succeed(V2TIMCallback callback) {
        runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }
}
