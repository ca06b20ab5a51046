/*
 * Holds one paged list of comments on a note. TotalCount, Tag, Message and Description wrap a
 * Result whose ResultBean carries paging counts and a DataList of DataListBean comments. Each
 * comment keeps the commenter's avatar, nickname and gender along with the text and creation time.
 * The avatar and nickname getters substitute defaults for null and store them, and getNickNameF
 * sends the defaulted nickname and the gender to AppUtil for display.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class NoteCommentBean {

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
         * One comment. It has no id field, only the commenter details, the text and the time.
         */
        public static class DataListBean {

            private String AvatarUrl;
            private String NickName;
            private String Contents;
            /**
             * Creation time text as received. It is not parsed here.
             */
            private String BaseCreateTime;
            private int Gender;

            public int getGender() {
                return Gender;
            }

            public void setGender(int Gender) {
                this.Gender = Gender;
            }

            /**
             * Replaces a null avatar with the empty string and keeps it, so callers never receive
             * null after the first read.
             */
            public String getAvatarUrl() {
                if (AvatarUrl==null)
                    AvatarUrl = "";
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            /**
             * A null nickname becomes the literal "未设置", which is written back to the field, so it
             * is also what getNickNameF formats. An empty string is left as it is.
             */
            public String getNickName() {
                if (NickName==null)
                    NickName = "未设置";
                return NickName;
            }
            /**
             * Combines the defaulted nickname with the gender number through AppUtil's singleton,
             * where the formatting rule is defined.
             */
            public String getNickNameF() {

                return AppUtil.getInstance().getNameFormat(getNickName(),getGender());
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

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }
        }
    }
}
