/*
 * Holds one user-data response: an envelope of TotalCount, Tag, Message and Description around a
 * nested ResultBean with profile, chat login, counters and flags. The outer getters and setters
 * pass values through unchanged, while the nested bean changes some values on read: the two flag
 * getters turn stored ints into booleans, and getGender rewrites its stored code into display
 * text. No method checks its input. A missing Result therefore stays null, and callers must test
 * for it before reading profile data.
 */
package com.calrenex.yinbaohui.bean;

/**
 * Describe: 用户数据
 */
public class UserDataBean {

    private int TotalCount;
    /**
     * Result is null until setResult is called, so getResult can return null and callers should
     * check before dereferencing.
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
     * Carries the user's profile and account fields. Most accessors are plain pass-throughs;
     * getGender, getIsShow and getIsOpen are the ones whose return differs from what was stored.
     */
    public static class ResultBean {

        private String AvatarUrl;
        private String NickName;
        private String Phone;
        private String InviteImage;
        /**
         * InstantMessageUserName and InstantMessagePassword are held as plain strings with no
         * transformation on set or get.
         */
        private String InstantMessageUserName;
        private String InstantMessagePassword;
        private int IsReceivePush;
        /**
         * UnReadMessageCount and the counters below default to 0 when never set, and no setter
         * rejects negative values.
         */
        private int UnReadMessageCount;
        private String WorkingYears;
        private String Education;
        private String Gender;
        private int IsShow;
        private int ResumeDeliveryCount;
        private int ResumeViewCount;
        private int InterviewInvitationCount;
        private int CollectionJobCount;
        private int EnumUserGroup;
        /**
         * The setters for SessionToken, EnumUserGroup, InviteCode and similar fields take
         * lowercase parameters, which don't shadow the capitalized fields, so they assign without
         * this.
         */
        private String SessionToken;
        private String InviteCode;

        /**
         * UserVipExpiresTime is kept as a raw string; no parsing or format check happens here.
         */
        private String UserVipExpiresTime;
        private int IsOpen;//是否公开：0不公开 1公开

        public String getUserVipExpiresTime() {
            return UserVipExpiresTime;
        }

        public void setUserVipExpiresTime(String userVipExpiresTime) {
            UserVipExpiresTime = userVipExpiresTime;
        }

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

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public String getInviteImage() {
            return InviteImage;
        }

        public void setInviteImage(String inviteImage) {
            InviteImage = inviteImage;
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

        // Maps the gender code to its display text: 0 保密, 1 男, 2 女
        public String getGender() {
            // A null code returns null before the switch, because switching on a null String
            // throws NullPointerException.
            if (Gender == null) {
                return null;
            }
            // The mapped text is written back into Gender. The first call turns "1" into "男", and
            // later calls fall through the switch and return "男" unchanged. Any code other than
            // "0", "1" or "2" also falls through and is returned as stored.
            switch (Gender) {
                case "0":
                    Gender = "保密";
                    break;
                case "1":
                    Gender = "男";
                    break;
                case "2":
                    Gender = "女";
                    break;

            }
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        /**
         * True only when IsShow is exactly 1. A stored 0, 2 or any other number reads as false.
         */
        public boolean getIsShow() {
            return IsShow == 1;
        }

        /**
         * Takes an int while the getter returns a boolean, so a caller copying the value back must
         * convert true to 1 and false to 0.
         */
        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }


        /**
         * Same rule as getIsShow: setIsOpen(2) followed by getIsOpen() returns false.
         */
        public boolean getIsOpen() {
            return IsOpen == 1;
        }

        public void setIsOpen(int open) {
            IsOpen = open;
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
