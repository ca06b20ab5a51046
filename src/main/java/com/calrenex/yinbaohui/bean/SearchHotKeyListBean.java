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

        private List<String> DataList;

        public List<String> getDataList() {
            return DataList;
        }

        public void setDataList(List<String> DataList) {
            this.DataList = DataList;
        }
    }
}
