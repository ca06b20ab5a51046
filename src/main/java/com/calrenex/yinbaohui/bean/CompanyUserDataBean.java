/*
 * Holds a user account record inside a response envelope. The outer class carries a count, tag,
 * message and description, and its ResultBean carries profile, invitation, instant-messaging,
 * company flag and expiry fields, counters and a session token. Every member is a plain getter or
 * setter that stores or returns the value unchanged, with no validation, defaults or conversion.
 */
package com.calrenex.yinbaohui.bean;

public class CompanyUserDataBean {

    private int TotalCount;
    /**
     * Result stays null until it is set, and getResult returns it unchanged, so reading any
     * account field through it needs a null check first.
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
     * Account payload. String fields start as null and int fields start at 0, so a 0 cannot be
     * told apart from a value that was never set.
     */
    public static class ResultBean {

        /**
         * AvatarUrl and AvataruUrl are two independent fields, each with its own getter and
         * setter, and setting one leaves the other unchanged.
         */
        private String AvatarUrl;
        private String AvataruUrl;
        private String NickName;
        private String Phone;
        private String InviteCode;
        private String InviteImage;
        /**
         * EnumUserGroup, the Is... flags and the counters are kept as raw ints. No code here maps
         * them to named values or limits their range.
         */
        private int EnumUserGroup;
        private String InstantMessageUserName;
        /**
         * This password and the SessionToken below are held as plain strings and returned as given
         * by their getters.
         */
        private String InstantMessagePassword;
        private int IsReceivePush;
        private int UnReadMessageCount;
        private String CompanyProvince;
        private String CompanyCity;
        private int IsCompanyVip;
        private int IsCompanyTop;
        /**
         * Both expiry times are strings. Nothing here parses them, compares them with the current
         * time or ties them to the IsCompanyVip and IsCompanyTop flags.
         */
        private String CompanyVipExpiresTime;
        private String CompanyTopExpiresTime;
        private int ReceiveDeliveryCount;
        private int InterviewInvitationCount;
        private int CollectionResumeCount;
        private String SessionToken;

        /**
         * The token is stored and returned exactly as passed, null included.
         */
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

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public void setCompanyProvince(String CompanyProvince) {
            this.CompanyProvince = CompanyProvince;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String CompanyCity) {
            this.CompanyCity = CompanyCity;
        }

        public int getIsCompanyVip() {
            return IsCompanyVip;
        }

        public void setIsCompanyVip(int IsCompanyVip) {
            this.IsCompanyVip = IsCompanyVip;
        }

        public int getIsCompanyTop() {
            return IsCompanyTop;
        }

        public void setIsCompanyTop(int IsCompanyTop) {
            this.IsCompanyTop = IsCompanyTop;
        }

        public String getCompanyVipExpiresTime() {
            return CompanyVipExpiresTime;
        }

        public void setCompanyVipExpiresTime(String CompanyVipExpiresTime) {
            this.CompanyVipExpiresTime = CompanyVipExpiresTime;
        }

        public String getCompanyTopExpiresTime() {
            return CompanyTopExpiresTime;
        }

        public void setCompanyTopExpiresTime(String CompanyTopExpiresTime) {
            this.CompanyTopExpiresTime = CompanyTopExpiresTime;
        }

        public int getReceiveDeliveryCount() {
            return ReceiveDeliveryCount;
        }

        public void setReceiveDeliveryCount(int ReceiveDeliveryCount) {
            this.ReceiveDeliveryCount = ReceiveDeliveryCount;
        }

        public int getInterviewInvitationCount() {
            return InterviewInvitationCount;
        }

        public void setInterviewInvitationCount(int InterviewInvitationCount) {
            this.InterviewInvitationCount = InterviewInvitationCount;
        }

        public int getCollectionResumeCount() {
            return CollectionResumeCount;
        }

        public void setCollectionResumeCount(int CollectionResumeCount) {
            this.CollectionResumeCount = CollectionResumeCount;
        }

        /**
         * Returns only AvataruUrl and does not fall back to AvatarUrl when this field is null.
         */
        public String getAvataruUrl() {
            return AvataruUrl;
        }

        public void setAvataruUrl(String avataruUrl) {
            AvataruUrl = avataruUrl;
        }
    }
}
