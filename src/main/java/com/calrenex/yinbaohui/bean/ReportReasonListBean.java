package com.calrenex.yinbaohui.bean;

import java.util.List;

/**
 * Report reasons of one report group (report/reason). Fields bind to JSON keys by their exact
 * names.
 */
public class ReportReasonListBean {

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

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private int Key;
            private String Value;

            /**
             * Used by Gson when building entries from JSON.
             */
            public DataListBean() {}

            /**
             * Builds an entry in code, e.g. the client's own "其他反馈" row.
             */
            public DataListBean(int Key, String Value) {
                this.Key = Key;
                this.Value = Value;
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
