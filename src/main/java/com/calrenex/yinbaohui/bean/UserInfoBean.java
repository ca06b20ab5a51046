/*
 * Holds one user-info response: the TotalCount, Tag, Message and Description envelope wrapping a
 * ResultBean of profile, chat login, counter and session fields. Every accessor in both classes is
 * a plain pass-through, so values read back exactly as set, including null. Unlike
 * UserDataBean.ResultBean, this nested type has no IsShow, IsOpen or UserVipExpiresTime fields,
 * and it returns Gender as stored rather than mapping it to text.
 */
package com.calrenex.yinbaohui.bean;

/**
 * Describe: 用户信息
 */
public class UserInfoBean {

    private int TotalCount;
    /**
     * Null until setResult is called, so getResult can return null.
     */
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int Tag) {
        this.Tag = Tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * This type and UserDataBean.ResultBean are separate, unrelated classes with overlapping field
     * names. One cannot be passed where the other is expected, and data moves between them only
     * field by field.
     */
    public static class ResultBean {

        private String AvatarUrl;
        private String NickName;
        private String Phone;
        private String InviteCode;
        private String InviteImage;
        private String InstantMessageUserName;
        private String InstantMessagePassword;
        private int IsReceivePush;
        private int UnReadMessageCount;
        private String WorkingYears;
        private String Education;
        /**
         * Gender keeps the raw code. A caller wanting 保密, 男 or 女 must map it itself, the way
         * UserDataBean.ResultBean.getGender does.
         */
        private String Gender;
        /**
         * The four counters default to 0 when never set, and their setters accept any int,
         * including negatives.
         */
        private int ResumeDeliveryCount;
        private int ResumeViewCount;
        private int InterviewInvitationCount;
        private int CollectionJobCount;
        private int EnumUserGroup;
        /**
         * SessionToken's setter uses a lowercase parameter, so it assigns the field directly
         * without this; the other setters here use this because their parameters shadow the
         * fields.
         */
        private String SessionToken;

        public String getSessionToken() {
            return SessionToken;
        }

        public void setSessionToken(String sessionToken) {
            SessionToken = sessionToken;
        }

        public int getEnumUserGroup() {
            return EnumUserGroup;
        }

        public void setEnumUserGroup(int enumUserGroup) {
            EnumUserGroup = enumUserGroup;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public String getInviteImage() {
            return InviteImage;
        }

        public void setInviteImage(String InviteImage) {
            this.InviteImage = InviteImage;
        }

        public String getInstantMessageUserName() {
            return InstantMessageUserName;
        }

        public void setInstantMessageUserName(String InstantMessageUserName) {
            this.InstantMessageUserName = InstantMessageUserName;
        }

        public String getInstantMessagePassword() {
            return InstantMessagePassword;
        }

        public void setInstantMessagePassword(String InstantMessagePassword) {
            this.InstantMessagePassword = InstantMessagePassword;
        }

        public int getIsReceivePush() {
            return IsReceivePush;
        }

        public void setIsReceivePush(int IsReceivePush) {
            this.IsReceivePush = IsReceivePush;
        }

        public int getUnReadMessageCount() {
            return UnReadMessageCount;
        }

        public void setUnReadMessageCount(int UnReadMessageCount) {
            this.UnReadMessageCount = UnReadMessageCount;
        }

        public String getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(String WorkingYears) {
            this.WorkingYears = WorkingYears;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String Education) {
            this.Education = Education;
        }

        /**
         * Returns the stored value unchanged: a stored "1" reads back as "1" here, while
         * UserDataBean's getter would give "男".
         */
        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public int getResumeDeliveryCount() {
            return ResumeDeliveryCount;
        }

        public void setResumeDeliveryCount(int ResumeDeliveryCount) {
            this.ResumeDeliveryCount = ResumeDeliveryCount;
        }

        public int getResumeViewCount() {
            return ResumeViewCount;
        }

        public void setResumeViewCount(int ResumeViewCount) {
            this.ResumeViewCount = ResumeViewCount;
        }

        public int getInterviewInvitationCount() {
            return InterviewInvitationCount;
        }

        public void setInterviewInvitationCount(int InterviewInvitationCount) {
            this.InterviewInvitationCount = InterviewInvitationCount;
        }

        public int getCollectionJobCount() {
            return CollectionJobCount;
        }

        public void setCollectionJobCount(int CollectionJobCount) {
            this.CollectionJobCount = CollectionJobCount;
        }
    }
}
