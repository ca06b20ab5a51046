/*
 * Holds one note-detail response: TotalCount, Tag, Message and Description wrap a single
 * ResultBean describing the note. It keeps the author's id, avatar, nickname, gender and job
 * intention. Alongside these are the note's text, location, creation time, images, counters and
 * its upvoted and collected flags. Most accessors pass values through unchanged. getNickName turns
 * null into the empty string and stores it, and getNickNameF feeds that nickname and the gender
 * number to AppUtil.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class NoteDetailBean {

    private ResultBean Result;
    private int TotalCount;
    private int Tag;
    private String Message;
    private String Description;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Note detail. Its counters are ints and its flags are booleans, so no text parsing is needed,
     * unlike the circle list entries that keep their counts as Strings.
     */
    public static class ResultBean {

        private String Id;
        /**
         * Author id, separate from the note's own Id.
         */
        private String UserId;
        private String AvatarUrl;
        private String NickName;
        private String JobIntention;
        private String Contents;
        private String Longitude;
        private String Latitude;
        private String LocationAddress;
        private String BaseCreateTime;
        /**
         * The three counters are plain ints that default to 0 when never set. Their setters store
         * any value given.
         */
        private int UpvoteTimes;
        private int CommentTimes;
        private int CollectionTimes;
        /**
         * Read through isIsUpvoted and isIsCollected, whose doubled prefix follows the field
         * names. Both default to false.
         */
        private boolean IsUpvoted;
        private boolean IsCollected;
        private List<String> ImageList;
        /**
         * Gender number passed with the nickname to AppUtil by getNickNameF. No label mapping
         * happens in this class.
         */
        private int Gender;

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        /**
         * A null nickname becomes the empty string and is written back, so getNickNameF never
         * passes null.
         */
        public String getNickName() {
            if (NickName==null)
                NickName = "";
            return NickName;
        }
        /**
         * Display form of the author name, built by AppUtil's singleton from the defaulted
         * nickname and the gender number.
         */
        public String getNickNameF() {

            return AppUtil.getInstance().getNameFormat(getNickName(),getGender());
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getJobIntention() {
            return JobIntention;
        }

        public void setJobIntention(String JobIntention) {
            this.JobIntention = JobIntention;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLocationAddress() {
            return LocationAddress;
        }

        public void setLocationAddress(String LocationAddress) {
            this.LocationAddress = LocationAddress;
        }

        public String getBaseCreateTime() {
            return BaseCreateTime;
        }

        public void setBaseCreateTime(String BaseCreateTime) {
            this.BaseCreateTime = BaseCreateTime;
        }

        public int getUpvoteTimes() {
            return UpvoteTimes;
        }

        public void setUpvoteTimes(int UpvoteTimes) {
            this.UpvoteTimes = UpvoteTimes;
        }

        public int getCommentTimes() {
            return CommentTimes;
        }

        public void setCommentTimes(int CommentTimes) {
            this.CommentTimes = CommentTimes;
        }

        public int getCollectionTimes() {
            return CollectionTimes;
        }

        public void setCollectionTimes(int CollectionTimes) {
            this.CollectionTimes = CollectionTimes;
        }

        /**
         * Returns the stored flag. Nothing in this class links it to UpvoteTimes, so each must be
         * set on its own.
         */
        public boolean isIsUpvoted() {
            return IsUpvoted;
        }

        public void setIsUpvoted(boolean IsUpvoted) {
            this.IsUpvoted = IsUpvoted;
        }

        public boolean isIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(boolean IsCollected) {
            this.IsCollected = IsCollected;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this note.
         */
        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> ImageList) {
            this.ImageList = ImageList;
        }
    }
}
