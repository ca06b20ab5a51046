/*
 * Decodes one page of resume-view records through Gson. The outer envelope carries Tag, Message,
 * Description and TotalCount, ResultBean carries the paging counts and the list, and each
 * DataListBean holds one candidate's summary. Gson fills the annotated fields directly and never
 * calls the setters, so missing keys leave ints at 0 and strings null. Only getNameFormat and
 * getWorkPlace add logic, each by handing a stored field to the AppUtil singleton.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetCompanyResumeViewListBean {
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * Null when the response carries no Result object, and every path to the list goes through
     * this first.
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

    /**
     * Field order here differs from the getters and from the sibling beans; Gson matches by key
     * name, not by position, so the order has no effect on decoding.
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
         * One viewer entry; it has no Gender or Id and identifies the person through ResumeUserId.
         */
        public static class DataListBean {
            @SerializedName("ResumeId")
            private String ResumeId;
            /**
             * Bound to the key ResumeUserId, so a response that sends the id under any other key
             * leaves this null.
             */
            @SerializedName("ResumeUserId")
            private String ResumeUserId;
            @SerializedName("InstantMessageUserName")
            private String InstantMessageUserName;
            @SerializedName("JobIntention")
            private String JobIntention;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("AvatarUrl")
            private String AvatarUrl;
            @SerializedName("Name")
            private String Name;
            /**
             * Primitive int, so a missing age reads as 0.
             */
            @SerializedName("Age")
            private int Age;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("SecondCategoryName")
            private String SecondCategoryName;
            @SerializedName("Education")
            private String Education;
            @SerializedName("Salary")
            private String Salary;
            /**
             * Kept as the server's text; nothing here parses or reformats it.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getSecondCategoryName() {
                return SecondCategoryName;
            }

            public void setSecondCategoryName(String SecondCategoryName) {
                this.SecondCategoryName = SecondCategoryName;
            }

            public String getInstantMessageUserName() {
                return InstantMessageUserName;
            }

            public void setInstantMessageUserName(String InstantMessageUserName) {
                this.InstantMessageUserName = InstantMessageUserName;
            }

            public String getResumeId() {
                return ResumeId;
            }

            public void setResumeId(String ResumeId) {
                this.ResumeId = ResumeId;
            }

            public String getResumeUserId() {
                return ResumeUserId;
            }

            public void setResumeUserId(String ResumeUserId) {
                this.ResumeUserId = ResumeUserId;
            }

            public String getJobIntention() {
                return JobIntention;
            }

            public void setJobIntention(String JobIntention) {
                this.JobIntention = JobIntention;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public String getName() {
                return Name;
            }
            /**
             * Passes only the name to AppUtil, since this record carries no gender; getName still
             * returns the unformatted value.
             */
            public String getNameFormat(){
                return AppUtil.getInstance().getNameFormat(getName());
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getAge() {
                return Age;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            /**
             * Returns the field after AppUtil.workPlaceFormat, recomputed on each call, so the
             * value read back can differ from the one given to setWorkPlace. Serializing the bean
             * with Gson would still write the raw field, because Gson reads fields, not getters.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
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

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }
        }
    }
}
