/*
 * Gson maps a JSON reply listing messages onto these classes. The outer envelope has TotalCount,
 * Tag, Message, Description and a Result object, and Result carries paging counters and a DataList
 * of message rows. Every field is filled by Gson through its @SerializedName key, no getter
 * transforms its value, and missing keys leave 0 or null.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMessageListBean {

    /**
     * An absent TotalCount leaves 0, because Gson writes the field directly instead of calling the
     * setter.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * This is null when the reply lacks Result, so guard it before reading rows.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Tag is copied as sent and is not interpreted anywhere in this class.
     */
    @SerializedName("Tag")
    private int Tag;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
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
     * Static nested holder for one page of messages, built by Gson without an outer instance.
     */
    public static class ResultBean {

        /**
         * These counters are parsed on their own and are not checked against DataList's size.
         */
        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * This is null when the key is absent, and an empty list when the JSON array is empty.
         */
        @SerializedName("DataList")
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
         * One message row. Only Title and the timestamp carry text; IsRead is a numeric flag.
         */
        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("Title")
            private String Title;
            /**
             * IsRead is an int that this class never interprets. An absent key reads as 0, the
             * same as an explicit 0.
             */
            @SerializedName("IsRead")
            private int IsRead;
            /**
             * BaseCreateTime is the raw timestamp string, not parsed into a date here.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getIsRead() {
                return IsRead;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }
        }
    }
}
