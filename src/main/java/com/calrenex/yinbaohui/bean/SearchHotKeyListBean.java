package com.calrenex.yinbaohui.bean;

import java.util.List;

/**
 * Hot search keywords (job, resume or company). DataList holds plain strings shown as tags.
 */
public class SearchHotKeyListBean {

    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<String> DataList;

        public List<String> getDataList() {
            return DataList;
        }
    }
}
