// Stand-in for the chat UI kit's conversation part (com.tencent.qcloud.tuikit.tuiconversation): ConversationInfo, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * One row of the conversation list. The app's job, resume, company and user ids come from the
 * chat context attached to the last message ("" when unknown).
 */
public class ConversationInfo {
    private String conversationId;
    private String id;
    private String title;
    private String iconPath = "";
    private String lastMessageText = "";
    /** Seconds since the epoch. */
    private long lastMessageTime;
    private int unRead;
    private boolean top;
    private DraftInfo draft;
    private String jobId = "";
    private String resumeId = "";
    private String companyId = "";
    private String userId = "";

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The peer's user id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Always false: every conversation here is C2C.
     */
    public boolean isGroup() {
        return false;
    }

    /**
     * The draft, or null when there is none.
     */
    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public String getJobId() {
        return jobId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Sets the four app ids at once; null stays "".
     */
    public void setAppIds(String jobId, String resumeId, String companyId, String userId) {
        this.jobId = jobId == null ? "" : jobId;
        this.resumeId = resumeId == null ? "" : resumeId;
        this.companyId = companyId == null ? "" : companyId;
        this.userId = userId == null ? "" : userId;
    }
}
