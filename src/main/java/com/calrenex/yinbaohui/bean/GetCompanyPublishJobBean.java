/*
 * Holds a paged response whose entries describe published jobs: an id, a job name and type name, a
 * salary, a work place, working years, education, a gender name and a refresh time. Gson maps each
 * field through its @SerializedName key, and the accessors store and return values unchanged.
 * Every entry field is a string, so values such as salary or working years arrive as received and
 * need parsing before any numeric use.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCompanyPublishJobBean {

    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * Null until Gson finds a Result key or setResult is called, so list access goes through a
     * null check on this first.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Tag")
    private int Tag;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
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
         * These three counts are taken as sent; nothing in this class relates them to each other
         * or to the size of DataList.
         */
        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        @SerializedName("DataList")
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
         * Returns the list reference that Gson or the setter placed here, so edits made through it
         * change this bean.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Each of an entry's fields is an independent string that defaults to null when its key is
         * absent from the JSON.
         */
        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("JobName")
            private String JobName;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            /**
             * Salary is text, so a range or a value such as "8000" comes through unparsed and
             * unchecked.
             */
            @SerializedName("Salary")
            private String Salary;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("Education")
            private String Education;
            /**
             * Gender arrives here as text, unlike the integer Gender used by the resume entries in
             * the same package.
             */
            @SerializedName("GenderName")
            private String GenderName;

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
             * Declared between the accessors rather than with the other fields; Gson matches by
             * annotation key, so where the declaration sits has no effect on parsing.
             */
            @SerializedName("RefreshTime")
            private String RefreshTime;

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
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

            public String getGenderName() {
                return GenderName;
            }

            public void setGenderName(String GenderName) {
                this.GenderName = GenderName;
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
