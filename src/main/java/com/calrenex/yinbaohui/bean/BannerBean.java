/*
 * Holds one decoded banner-list response. The outer object carries the status fields and a total
 * count. Its nested ResultBean carries the paging counts and the item list, and each DataListBean
 * item carries an image path, a link, an id and an int redirect code. The classes only store and
 * return values: nothing here validates, pages or formats them.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class BannerBean {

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
         * Has no initializer, so it stays null rather than empty when the response has no DataList
         * key; callers must check it before iterating.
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

            /**
             * Kept as a raw int with no mapping here. An absent key leaves it at 0, so 0 cannot be
             * told apart from a missing value.
             */
            private int EnumRedirectType;
            private String LinkUrl;
            private int DataId;
            private String ImagePath;

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String imagePath) {
                ImagePath = imagePath;
            }

            public int getEnumRedirectType() {
                return EnumRedirectType;
            }

            public void setEnumRedirectType(int enumRedirectType) {
                EnumRedirectType = enumRedirectType;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }

            public int getDataId() {
                return DataId;
            }

            public void setDataId(int DataId) {
                this.DataId = DataId;
            }

        }
    }
}
