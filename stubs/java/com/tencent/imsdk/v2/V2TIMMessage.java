// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMMessage, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * One C2C message. Created by V2TIMMessageManager, it gets its sender, receiver and time when it
 * is sent; the same object then sits in both users' conversations. isSelf() and getUserID() are
 * read against the user logged in at the time of the call. Plain fields only, so Gson can log it.
 */
public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    String msgID;
    String sender;
    String receiver;
    /** Seconds since the epoch, set when sent. */
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    String cloudCustomData;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
        this.msgID = System.currentTimeMillis() + "-" + LocalStore.nextSeq();
    }

    public String getMsgID() {
        return msgID;
    }

    /**
     * The other side of the C2C conversation, seen from the logged-in user.
     */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /**
     * True for a message the logged-in user sent, and for one not sent yet.
     */
    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    /**
     * Extra data carried with the message to the receiver; set it before sending.
     */
    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }
}
