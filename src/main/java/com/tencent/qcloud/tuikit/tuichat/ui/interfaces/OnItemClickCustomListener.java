/*
 * Callback base class whose message-click hook does nothing unless a subclass overrides it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class OnItemClickCustomListener {

    public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {

    }
}
