// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): TUICallback, written from its callers in this repo.
package com.tencent.qcloud.tuicore.interfaces;

/**
 * Result of a kit call such as login.
 */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
