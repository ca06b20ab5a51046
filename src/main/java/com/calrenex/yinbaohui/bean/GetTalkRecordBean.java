/*
 * Holds the Gson-parsed reply for a paged list of message records. Each record links a sender and
 * a receiver, each given by a user id, an int identity code and an instant-messaging user name,
 * plus a job id. The envelope and the paging ResultBean have the same shape as the other list
 * beans here, and every field is stored and returned unchanged.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTalkRecordBean {

    /**
     * Null when the reply has no Result key, so check it before reading the paging fields or the
     * list.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("TotalCount")
    private int TotalCount;
    @SerializedName("Tag")
    private int Tag;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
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
     * Paging values are taken from the reply as is. This class does not track which page it holds,
     * so a caller loading more pages must keep its own page number to compare with PageCount.
     */
    public static class ResultBean {

        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * Null when the key is missing and empty for an empty array; callers iterating it must
         * allow for both.
         */
        @SerializedName("DataList")
        private List<DataListBean> DataList;

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int dataCount) {
            DataCount = dataCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            DataList = dataList;
        }

        /**
         * One record with matching From and To fields. Nothing marks which side is the current
         * user, so a caller has to compare FromUserId or ToUserId with its own id to find the
         * other party.
         */
        public static class DataListBean {

            @SerializedName("MessageId")
            private String MessageId;
            @SerializedName("FromUserId")
            private String FromUserId;
            /**
             * Identity codes are plain ints with no mapping in this class, and they default to 0
             * when the key is absent.
             */
            @SerializedName("FromUserIdentity")
            private int FromUserIdentity;
            /**
             * The user id and the instant-messaging user name come from separate keys, and the
             * bean never derives one from the other. Either can be null while the other is set.
             */
            @SerializedName("FromUserIMUserName")
            private String FromUserIMUserName;
            @SerializedName("ToUserId")
            private String ToUserId;
            /**
             * Same rule as FromUserIdentity: 0 when the key is absent.
             */
            @SerializedName("ToUserIdentity")
            private int ToUserIdentity;
            @SerializedName("ToUserIMUserName")
            private String ToUserIMUserName;
            /**
             * Null when the record has no JobId key.
             */
            @SerializedName("JobId")
            private String JobId;

            public String getMessageId() {
                return MessageId;
            }

            public void setMessageId(String messageId) {
                MessageId = messageId;
            }

            public String getFromUserId() {
                return FromUserId;
            }

            public void setFromUserId(String fromUserId) {
                FromUserId = fromUserId;
            }

            public int getFromUserIdentity() {
                return FromUserIdentity;
            }

            public void setFromUserIdentity(int fromUserIdentity) {
                FromUserIdentity = fromUserIdentity;
            }

            public String getFromUserIMUserName() {
                return FromUserIMUserName;
            }

            public void setFromUserIMUserName(String fromUserIMUserName) {
                FromUserIMUserName = fromUserIMUserName;
            }

            public String getToUserId() {
                return ToUserId;
            }

            public void setToUserId(String toUserId) {
                ToUserId = toUserId;
            }

            public int getToUserIdentity() {
                return ToUserIdentity;
            }

            public void setToUserIdentity(int toUserIdentity) {
                ToUserIdentity = toUserIdentity;
            }

            public String getToUserIMUserName() {
                return ToUserIMUserName;
            }

            public void setToUserIMUserName(String toUserIMUserName) {
                ToUserIMUserName = toUserIMUserName;
            }

            public String getJobId() {
                return JobId;
            }

            public void setJobId(String jobId) {
                JobId = jobId;
            }
        }
    }
}
