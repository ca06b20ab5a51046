/*
 * Holds one page of work-history entries. The envelope fields wrap a ResultBean with paging counts
 * and a DataList of DataListBean records, each giving company, job name, start and end time and a
 * remark. All accessors pass values through unchanged, so DataList is null rather than empty when
 * never set, and callers must check before iterating. The list is stored and returned by
 * reference, so changes made through the returned list show up in the bean.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

/**
 * 类描述： 工作经历列表
 */
public class WorkListBean {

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

        /**
         * DataCount, PageSize and PageCount are stored as given, and nothing checks that they
         * agree. For example, 25 items at 10 per page means 3 pages only if PageCount was set to
         * 3.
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Keeps the caller's list object itself, so later edits to that list by the caller change
         * this bean's contents too.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * Id is kept as a string, so a value like "007" stays distinct from "7".
             */
            private String Id;
            private String CompanyName;
            private String JobName;
            /**
             * JobTimeBegin and JobTimeEnd are raw strings with no parsing, so ordering and range
             * validation are left to callers.
             */
            private String JobTimeBegin;
            private String JobTimeEnd;
            private String JobRemark;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String JobName) {
                this.JobName = JobName;
            }

            public String getJobTimeBegin() {
                return JobTimeBegin;
            }

            public void setJobTimeBegin(String JobTimeBegin) {
                this.JobTimeBegin = JobTimeBegin;
            }

            public String getJobTimeEnd() {
                return JobTimeEnd;
            }

            public void setJobTimeEnd(String JobTimeEnd) {
                this.JobTimeEnd = JobTimeEnd;
            }

            public String getJobRemark() {
                return JobRemark;
            }

            public void setJobRemark(String JobRemark) {
                this.JobRemark = JobRemark;
            }
        }
    }
}
