/*
 * Maps a chat peer's display data from JSON through @SerializedName keys on its three fields, each
 * key equal to its field name.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

public class ChatBean {

    @SerializedName("faceUrl")
    private String faceUrl;//对方头像
    @SerializedName("showName")
    private String showName;//对方昵称
    /**
     * A primitive int, so an absent key leaves it at 0 rather than null.
     */
    @SerializedName("groupRecvMsgOpt")
    private int groupRecvMsgOpt;

    @SerializedName("timConversation")
    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getGroupRecvMsgOpt() {
        return groupRecvMsgOpt;
    }

    public void setGroupRecvMsgOpt(int groupRecvMsgOpt) {
        this.groupRecvMsgOpt = groupRecvMsgOpt;
    }
}
