/*
 * Holds one paged response of circle posts. The outer object carries TotalCount, Tag, Message and
 * Description beside a Result, whose ResultBean adds the paging counts and a DataList of
 * DataListBean entries. Each entry keeps a post's text, location, counters, image list and poster
 * details. Most accessors pass values through unchanged. The nickname and upvote getters replace a
 * null field with a default and store it, and getNameFormat hands the nickname and gender to
 * AppUtil for display text.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class MyCircleBean {

    private int TotalCount;
    private ResultBean Result;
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
     * Paging block nested under Result. DataList holds the list reference exactly as set and stays
     * null until setDataList is called, so callers must check it before iterating.
     */
    public static class ResultBean {

        private int DataCount;
        private int PageSize;
        private int PageCount;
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

        /**
         * One post in the list. UpvoteTimes is held as a String but read back as an int, so both
         * setUpvoteTimes overloads write the same String field.
         */
        public static class DataListBean {

            private String Id;
            private String BaseCreateTime;
            private String Contents;
            private String Longitude;
            private String Latitude;
            private String LocationAddress;
            /**
             * Read through isUpvoted and written through setUpvoted, not through accessors that
             * repeat the field name. It defaults to false.
             */
            private boolean IsUpvoted;
            private String UpvoteTimes;
            private String CommentTimes;
            private String CollectionTimes;
            private List<String> ImageList;
            private String CircleUserNickName;
            private String CircleUserAvatarUrl;
            private String JobIntention;
            private String CircleId;
            /**
             * Passed with the nickname to AppUtil by getNameFormat. This class gives the number no
             * meaning of its own.
             */
            private int CircleUserGender;

            public int getCircleUserGender() {
                return CircleUserGender;
            }

            public void setCircleUserGender(int circleUserGender) {
                CircleUserGender = circleUserGender;
            }

            /**
             * Stores the text as given. getUpvoteTimes later parses it, so it must hold a decimal
             * integer or be null.
             */
            public void setUpvoteTimes(String upvoteTimes) {
                UpvoteTimes = upvoteTimes;
            }

            public String getCircleId() {
                return CircleId;
            }

            public void setCircleId(String circleId) {
                CircleId = circleId;
            }

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String baseCreateTime) {
                BaseCreateTime = baseCreateTime;
            }

            public boolean isUpvoted() {
                return IsUpvoted;
            }

            public void setUpvoted(boolean upvoted) {
                IsUpvoted = upvoted;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCircleUserAvatarUrl() {
                return CircleUserAvatarUrl;
            }

            public void setCircleUserAvatarUrl(String circleUserAvatarUrl) {
                CircleUserAvatarUrl = circleUserAvatarUrl;
            }

            /**
             * Replaces a null nickname with the empty string and writes it back, so later reads
             * and getNameFormat never see null.
             */
            public String getCircleUserNickName() {
                if (CircleUserNickName == null)
                    CircleUserNickName = "";
                return CircleUserNickName;
            }

            /**
             * Builds display text from the null-safe nickname and the raw gender number. The
             * formatting rule itself lives in AppUtil's singleton.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getCircleUserNickName(),getCircleUserGender());

            }

            public void setCircleUserNickName(String circleUserNickName) {
                CircleUserNickName = circleUserNickName;
            }

            public String getJobIntention() {
                return JobIntention;
            }

            public void setJobIntention(String jobIntention) {
                JobIntention = jobIntention;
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


            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            /**
             * Turns the stored text into an int. A null field is first set to "0" and kept, so the
             * result is 0, while "12" gives 12. Text that is not a decimal int, such as "" or
             * "1.5", makes Integer.parseInt throw NumberFormatException.
             */
            public int getUpvoteTimes() {
                if (UpvoteTimes == null)
                    UpvoteTimes = "0";
                return Integer.parseInt(UpvoteTimes);
            }

            /**
             * Stores the number as its decimal text, so 5 becomes "5" and getUpvoteTimes returns 5
             * again.
             */
            public void setUpvoteTimes(int UpvoteTimes) {
                this.UpvoteTimes = UpvoteTimes+"";
            }

            /**
             * Unlike UpvoteTimes, the comment and collection counts stay as raw Strings, with no
             * default for null and no parsing.
             */
            public String getCommentTimes() {
                return CommentTimes;
            }

            public void setCommentTimes(String CommentTimes) {
                this.CommentTimes = CommentTimes;
            }

            public String getCollectionTimes() {
                return CollectionTimes;
            }

            public void setCollectionTimes(String CollectionTimes) {
                this.CollectionTimes = CollectionTimes;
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
