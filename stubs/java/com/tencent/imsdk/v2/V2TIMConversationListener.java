// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMConversationListener, written from its callers in this repo.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Told on the main thread when the logged-in user's conversations change.
 */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
