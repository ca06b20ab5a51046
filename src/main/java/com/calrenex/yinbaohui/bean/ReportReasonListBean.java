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

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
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

            public String getValue() {
                return Value;
            }
        }
    }
}
