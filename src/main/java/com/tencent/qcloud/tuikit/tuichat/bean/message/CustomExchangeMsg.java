/*
 * Turns a custom IM message into a typed bean. onProcessMessage reads the element's bytes as UTF-8
 * JSON, parses them with Gson into a second instance of this class and copies its fields onto this
 * one. Field names double as JSON keys, so renaming a field silently stops it being filled.
 * onGetDisplayString then offers msgDesc as the text shown for the message, and the nested
 * InviteBean carries the interview or resume details.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息（businessID "exchange_info"）：交换微信/电话、面试邀请及其回复、投递简历。
 * The bean is also the message's JSON payload: {version, businessID, type, msgContent, msgDesc,
 * inviteBean}. CustomExchangeMsgHolder shows it.
 */
public class CustomExchangeMsg extends TUIMessageBean {

    /**
     * Version and businessID have setters but no getters here; onProcessMessage fills them from
     * the payload.
     */
    private int version;
    private String businessID;
    /**
     * ExchangeWx, ExchangePhone, InviteView, InviteViewReplay, InviteViewReplayRefuse or SendResume.
     */
    private String type;
    /**
     * The WeChat id or phone number of an exchange.
     */
    private String msgContent;
    /**
     * List summary, e.g. "[交换微信]".
     */
    private String msgDesc;
    /**
     * Null whenever the payload has no inviteBean object.
     */
    private InviteBean inviteBean;

    /**
     * Fills this bean from the message's JSON payload.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
        // A message without a custom element or data leaves every field as it was.
        if (elem == null || elem.getData() == null) {
            return;
        }
        // Keys missing from the JSON keep Java defaults in payload (null strings, 0 version), and
        // those defaults then overwrite this bean's values. Malformed JSON makes Gson throw
        // JsonSyntaxException, which propagates to the caller.
        CustomExchangeMsg payload = new Gson().fromJson(new String(elem.getData(), StandardCharsets.UTF_8), CustomExchangeMsg.class);
        // Gson returns null for empty input, so a blank payload changes nothing.
        if (payload == null) {
            return;
        }
        // Copied field by field because Gson cannot fill an existing object; replacing the
        // reference would not change the bean the chat layer holds.
        version = payload.version;
        businessID = payload.businessID;
        type = payload.type;
        msgContent = payload.msgContent;
        msgDesc = payload.msgDesc;
        inviteBean = payload.inviteBean;
    }

    @Override
    public String onGetDisplayString() {
        // An empty string rather than null, so callers can show the summary without a null check.
        return msgDesc == null ? "" : msgDesc;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public InviteBean getInviteBean() {
        return inviteBean;
    }

    public void setInviteBean(InviteBean inviteBean) {
        this.inviteBean = inviteBean;
    }

    /**
     * Interview invitation (and reply) details, or the resume id of a SendResume message.
     */
    public static class InviteBean {
        private String resumeId;
        /**
         * Kept as the string from the payload; no parsing happens here.
         */
        private String time;
        private String linkMan;
        private String linkPhone;
        private String address;
        private String requirements;
        /**
         * The invited user.
         */
        private String userId;
        private String jobId;
        private String invitationId;
        /**
         * 0 pending, 1 accepted, 2 refused.
         */
        private int inviteStatus;

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRequirements() {
            return requirements;
        }

        public void setRequirements(String requirements) {
            this.requirements = requirements;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public void setInvitationId(String invitationId) {
            this.invitationId = invitationId;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }
    }
}
