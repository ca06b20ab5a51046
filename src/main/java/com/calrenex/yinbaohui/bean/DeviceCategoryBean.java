/*
 * Holds a two-level response shape. An outer envelope with a count, a tag, a message and a
 * description wraps a ResultBean. That ResultBean carries paging numbers and a list of
 * DataListBean items, each an Id and a Title plus a local checked flag. All three types are plain
 * mutable holders with no logic, and values pass through setters and getters unchanged.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class DeviceCategoryBean {

    private int TotalCount;
    /**
     * Stays null until set, so callers reach DataList only after checking both Result and the list
     * for null.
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

    public static class ResultBean {

        /**
         * The paging numbers are stored as given; nothing here checks that they agree with each
         * other or with the size of DataList.
         */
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

        /**
         * Returns the stored list reference itself, not a copy, so changes made through it show up
         * in this bean.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Id;
            private String Title;
            /**
             * Lowercase, unlike the capitalized fields beside it; as a primitive it reads false
             * until setChecked is called.
             */
            private boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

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
        }
    }
}
