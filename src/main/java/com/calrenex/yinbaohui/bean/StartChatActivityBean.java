package com.calrenex.yinbaohui.bean;

/**
 * Everything AppUtil.startChatActivity needs to open a chat: the peer's IM user name, the title and
 * avatar to show, and the job/company/resume/user ids the chat is about. Company-side callers pass
 * "" as the job id.
 */
public class StartChatActivityBean {

    private String imUserName;
    private String chatName;
    private String avatarUrl;
    private String jobId;
    private String companyId;
    private String resumeId;
    private String userId;

    public StartChatActivityBean(String imUserName, String chatName, String avatarUrl, String jobId, String companyId, String resumeId, String userId) {
        this.imUserName = imUserName;
        this.chatName = chatName;
        this.avatarUrl = avatarUrl;
        this.jobId = jobId;
        this.companyId = companyId;
        this.resumeId = resumeId;
        this.userId = userId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getChatName() {
        return chatName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getJobId() {
        return jobId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getUserId() {
        return userId;
    }
}
