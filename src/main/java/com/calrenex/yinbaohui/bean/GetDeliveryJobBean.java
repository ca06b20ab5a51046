/*
 * Decodes one page of job-application records through Gson. The envelope with Tag, Message,
 * Description and TotalCount wraps a ResultBean of paging counts and a DataListBean list, and each
 * entry pairs a job with the company and contact behind it. Gson writes the annotated fields
 * directly, so missing keys leave ints at 0 and strings null. Two getters reach beyond their
 * fields: getNameFormat formats the contact name and getWorkPlace formats the location, both
 * through the AppUtil singleton.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetDeliveryJobBean {
    @SerializedName("TotalCount")
    private int TotalCount;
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

    /**
     * Counts are stored as the server sent them and are never reconciled with the length of
     * DataList.
     */
    public static class ResultBean {
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("DataCount")
        private int DataCount;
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One application entry; all its fields are strings, so there is no numeric default here
         * and every missing key reads as null.
         */
        public static class DataListBean {
            /**
             * Read raw by getLinkMan and formatted by getNameFormat, so both views of the same
             * field exist.
             */
            @SerializedName("LinkMan")
            private String LinkMan;
            @SerializedName("Education")
            private String Education;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("Salary")
            private String Salary;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("JobName")
            private String JobName;
            @SerializedName("JobId")
            private String JobId;
            /**
             * Id and JobId are separate keys; the entry keeps both, and nothing here links one to
             * the other.
             */
            @SerializedName("Id")
            private String Id;
            @SerializedName("CompanyName")
            private String CompanyName;
            @SerializedName("CompanyLogo")
            private String CompanyLogo;
            @SerializedName("LinkTelephone")
            private String LinkTelephone;
            /**
             * Kept as the server's text; nothing parses it here.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            /**
             * Formats the contact person, not a candidate, by passing getLinkMan to the
             * one-argument AppUtil.getNameFormat, since this entry has no gender.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getLinkMan());
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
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

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            /**
             * Returns the field after AppUtil.workPlaceFormat, recomputed on each call, so it may
             * not echo what setWorkPlace stored; Gson output would still contain the raw field.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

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

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }
        }
    }
}
