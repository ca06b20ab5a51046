// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): IUIKitCallback, written from its callers in this repo.
package com.tencent.qcloud.tuicore.component.interfaces;

/**
 * Result of a kit operation; module names the part of the kit that failed.
 */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
