// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMConversation, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * A snapshot of one of the logged-in user's C2C conversations. No profiles exist here, so the
 * shown name is the peer's user id.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private String conversationID;
    private String userID;
    private String showName;
    private int unreadCount;
    private boolean pinned;
    private V2TIMMessage lastMessage;
    private String draftText;
    /** Seconds since the epoch. */
    private long draftTimestamp;

    V2TIMConversation(LocalStore.Conv conv) {
        conversationID = LocalStore.conversationID(conv.peer);
        userID = conv.peer;
        showName = conv.peer;
        unreadCount = conv.unread;
        pinned = conv.pinned;
        lastMessage = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        draftText = conv.draftText;
        draftTimestamp = conv.draftTime;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }
}
