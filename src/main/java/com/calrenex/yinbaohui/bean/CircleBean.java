/*
 * Holds one decoded page of posts. The outer object carries the status fields and a total count,
 * and ResultBean carries the paging counts and the list. Each DataListBean is one post with its
 * author, text, location, counters, images and the caller's upvote and collect flags. Two
 * accessors add behaviour: getNickName turns a null name into an empty string and stores it, and
 * getNickNameF feeds that name with the gender code to the shared AppUtil formatter; everything
 * else stores and returns values as given.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class CircleBean {

    private int TotalCount;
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

    public static class ResultBean {

        private int DataCount;
        private int PageSize;
        private int PageCount;
        /**
         * Left null when the payload has no DataList key, since there is no initializer.
         */
        private List<DataListBean> DataList;

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Id;
            private String UserId;
            private String AvatarUrl;
            private String NickName;
            private String Contents;
            /**
             * Coordinates are kept as text with no parsing or range check. A caller placing the
             * post on a map must convert and validate them.
             */
            private String Latitude;
            private String Longitude;
            private String LocationAddress;
            private String BaseCreateTime;
            /**
             * Counters are primitives, so a missing key reads as 0. Nothing here keeps them in
             * step with IsUpvoted or IsCollected after a local change.
             */
            private int UpvoteTimes;
            private int CommentTimes;
            private int CollectionTimes;
            /**
             * Null rather than empty when the post has no images, so check it before iterating.
             */
            private List<String> ImageList;
            /**
             * Raw gender code, passed unchanged to the name formatter in getNickNameF.
             */
            private int Gender;
            private String JobIntention;
            /**
             * Field binding reads the key IsUpvoted whatever the accessors are called. The
             * isUpvoted/setUpvoted pair drops the Is prefix while the IsCollected pair keeps it,
             * so tools that derive property names from accessors see upvoted for one flag but
             * isCollected for the other.
             */
            private boolean IsUpvoted;
            private boolean IsCollected;

            public int getGender() {
                return Gender;
            }

            public void setGender(int gender) {
                Gender = gender;
            }

            public boolean isUpvoted() {
                return IsUpvoted;
            }

            public void setUpvoted(boolean upvoted) {
                IsUpvoted = upvoted;
            }

            public String getJobIntention() {
                return JobIntention;
            }

            public void setJobIntention(String jobIntention) {
                JobIntention = jobIntention;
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

            public String getNickName() {
                // The empty string is written back to the field. After the first read every caller
                // sees a non-null value, and a serialiser emits an empty name instead of omitting
                // it.
                if (NickName == null) {
                    NickName = "";
                }
                return NickName;
            }

            public String getNickNameF() {
                // Calls getNickName rather than reading the field, so the formatter never receives
                // null; the gender goes through as the raw int code.
                return AppUtil.getInstance().getNameFormat(getNickName(), getGender());
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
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
             * Plain stored flag; setting it does not touch CollectionTimes.
             */
            public boolean isIsCollected() {
                return IsCollected;
            }

            public void setIsCollected(boolean IsCollected) {
                this.IsCollected = IsCollected;
            }

            public List<String> getImageList() {
                return ImageList;
            }

            public void setImageList(List<String> ImageList) {
                this.ImageList = ImageList;
            }
        }
    }
}
