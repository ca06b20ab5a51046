/*
 * Gson maps a JSON reply listing saved jobs onto these classes. The outer object carries
 * TotalCount, Tag, Message, Description and a Result object, and Result holds paging counters and
 * a DataList of job rows. Gson writes the private fields through their @SerializedName keys and
 * calls no setters. Each row stores raw strings. getWorkPlace reshapes WorkPlace on every read.
 * getNameFormat is an extra accessor with no backing field: it formats LinkMan, while getLinkMan
 * itself returns the raw value.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetMyCollectedJobListBean {

    /**
     * An absent TotalCount key leaves 0, since the setter is not used during parsing.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * This is null when the reply has no Result object, so check it before reading rows.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Tag is copied verbatim and is not interpreted in this class.
     */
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

    /**
     * Static nested page holder that Gson can construct without an outer instance.
     */
    public static class ResultBean {

        /**
         * DataCount, PageSize and PageCount are independent of DataList, and nothing reconciles
         * them.
         */
        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * This is null when the key is missing, and empty when the JSON array is empty.
         */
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One saved-job row. Id and JobId are separate strings, so a row identifies both itself
         * and the job it points to.
         */
        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("JobId")
            private String JobId;
            @SerializedName("JobName")
            private String JobName;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            /**
             * Stored raw; only getWorkPlace reformats it.
             */
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("Education")
            private String Education;
            @SerializedName("CompanyName")
            private String CompanyName;
            @SerializedName("CompanyLogo")
            private String CompanyLogo;
            @SerializedName("Salary")
            private String Salary;
            /**
             * Unlike the interview bean, the raw value is returned by getLinkMan here, and
             * formatting goes through getNameFormat instead.
             */
            @SerializedName("LinkMan")
            private String LinkMan;
            @SerializedName("LinkTelephone")
            private String LinkTelephone;
            /**
             * RefreshTime is kept as the server's string, with no date parsing.
             */
            @SerializedName("RefreshTime")
            private String RefreshTime;

            /**
             * Derived on each call by passing the raw getLinkMan() value to AppUtil's
             * getNameFormat. No field stores the result, and Gson neither reads nor writes it.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getLinkMan());
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getJobId() {
                return JobId;
            }

            public void setJobId(String JobId) {
                this.JobId = JobId;
            }

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String JobName) {
                this.JobName = JobName;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            /**
             * Each call formats the stored value through AppUtil.workPlaceFormat. Feeding the
             * result back into setWorkPlace would store the formatted text instead of the raw one.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            /**
             * Stores the argument unchanged; formatting happens only on read.
             */
            public void setWorkPlace(String WorkPlace) {
                this.WorkPlace = WorkPlace;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String Education) {
                this.Education = Education;
            }

            public String getWorkingYears() {
                return WorkingYears;
            }

            public void setWorkingYears(String WorkingYears) {
                this.WorkingYears = WorkingYears;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCompanyLogo() {
                return CompanyLogo;
            }

            public void setCompanyLogo(String CompanyLogo) {
                this.CompanyLogo = CompanyLogo;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            /**
             * Returns the stored value untouched. Use getNameFormat for the reshaped form.
             */
            public String getLinkMan() {
                return LinkMan;
            }

            public void setLinkMan(String LinkMan) {
                this.LinkMan = LinkMan;
            }

            public String getLinkTelephone() {
                return LinkTelephone;
            }

            public void setLinkTelephone(String LinkTelephone) {
                this.LinkTelephone = LinkTelephone;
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
