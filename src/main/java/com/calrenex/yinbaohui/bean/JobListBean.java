/*
 * Holds a paged job-list response: the TotalCount, Tag, Message and Description envelope around a
 * ResultBean whose DataList holds one DataListBean per job. Every getter returns its stored value
 * unchanged except getIsShow, which turns an int flag into a boolean. WorkPlace in particular is
 * returned exactly as stored, with no AppUtil formatting.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class JobListBean {

    /**
     * Top-level count, separate from ResultBean.DataCount; the two are stored independently and
     * never reconciled in this class.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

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

    /**
     * Paging block whose counts are stored as given. DataList is null until set, and its size is
     * not checked against PageSize or DataCount.
     */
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
            /**
             * Id : d5124d70-fb45-4285-bb98-1df47d5041ad
             * JobName : 美容顾问/养生顾问/美容管理
             * IsShow : 1
             * ViewTimes : 17
             * DeliveryTimes : 0
             * WorkPlace : 天津市-津南区
             * WorkingYears : 无经验
             * Education : 学历不限
             * Salary : 薪资面议
             * RefreshTime : 2018-04-13
             */

            private String Id;
            private String JobName;
            /**
             * Int flag from the response. Its only getter exposes it as a boolean, so its exact
             * int value cannot be read back through an accessor.
             */
            private int IsShow;
            /**
             * Counters kept as plain ints with no range check; an unset value reads as 0.
             */
            private int ViewTimes;
            private int DeliveryTimes;
            private String WorkPlace;
            private String WorkingYears;
            private String Education;
            private String Salary;
            private String RefreshTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String JobName) {
                this.JobName = JobName;
            }

            /**
             * True only when IsShow is exactly 1. A value of 0, 2 or -1 gives false, and so does
             * an unset field, which holds 0.
             */
            public boolean getIsShow() {
                return IsShow==1;
            }

            /**
             * Stores the raw int, so the pair does not round-trip: setIsShow(1) followed by
             * getIsShow() yields true, not 1.
             */
            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getViewTimes() {
                return ViewTimes;
            }

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public int getDeliveryTimes() {
                return DeliveryTimes;
            }

            public void setDeliveryTimes(int DeliveryTimes) {
                this.DeliveryTimes = DeliveryTimes;
            }

            public String getWorkPlace() {
                return WorkPlace;
            }

            public void setWorkPlace(String WorkPlace) {
                this.WorkPlace = WorkPlace;
            }

            public String getWorkingYears() {
                return WorkingYears;
            }

            public void setWorkingYears(String WorkingYears) {
                this.WorkingYears = WorkingYears;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String Education) {
                this.Education = Education;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            public String getRefreshTime() {
                return RefreshTime;
            }

            public void setRefreshTime(String RefreshTime) {
                this.RefreshTime = RefreshTime;
            }
        }
    }
}
