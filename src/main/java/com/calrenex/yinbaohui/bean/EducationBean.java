/*
 * Holds an envelope with a count, a tag, a message and a description around a ResultBean carrying
 * paging numbers and a list of DataListBean key/value entries. Each entry also carries two local
 * booleans, checked and isClick, which both start false. An entry can be built empty, from a value
 * alone, or from a key and a value.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class EducationBean {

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

            private int Key;
            private String Value;
            private boolean checked;
            /**
             * The field is named isClick but its accessors are isClick and setClick, so bean
             * introspection sees a boolean property called click, while a mapper that reads fields
             * directly sees isClick.
             */
            private boolean isClick;

            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            /**
             * Declared explicitly because adding other constructors removes Java's implicit
             * no-argument one; without it, new DataListBean() would stop compiling. Key is 0 and
             * Value is null.
             */
            public DataListBean() {}
            /**
             * Key is left at 0, so an entry built this way has the same Key as one built with new
             * DataListBean(0, "x").
             */
            public DataListBean(String Value) {
                this.Value = Value;
            }
            public DataListBean(int Key,String Value) {
                this.Key = Key;
                this.Value = Value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getKey() {
                return Key;
            }

            public void setKey(int Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
