/*
 * Holds one page of interview records as Gson decodes them from a JSON response. An envelope with
 * Tag, Message, Description and TotalCount wraps a ResultBean, which carries the paging counts and
 * a DataListBean list with one entry per candidate. Gson writes straight into the annotated
 * fields, so the getters and setters serve only application code. JSON keys that are absent leave
 * int fields at 0 and references null. Three getters do not return the stored value but pass it
 * through the AppUtil singleton, so reading a record after calling its setter can give back
 * different text.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetCompanyResumeInterViewListBean {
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
     * Paging block of the response; DataCount, PageSize and PageCount are stored as sent and are
     * never checked against each other or against the length of DataList.
     */
    public static class ResultBean {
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One interview entry that joins the candidate's resume summary with the invitation
         * details further down.
         */
        public static class DataListBean {
            @SerializedName("Id")
            private String Id;
            @SerializedName("Gender")
            private int Gender;
            @SerializedName("ResumeId")
            private String ResumeId;
            @SerializedName("UserId")
            private String UserId;
            @SerializedName("InstantMessageUserName")
            private String InstantMessageUserName;
            @SerializedName("JobIntention")
            private String JobIntention;
            @SerializedName("AvatarUrl")
            private String AvatarUrl;
            @SerializedName("Name")
            private String Name;
            @SerializedName("Age")
            private int Age;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("Education")
            private String Education;
            @SerializedName("Salary")
            private String Salary;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("SecondCategoryName")
            private String SecondCategoryName;
            @SerializedName("EnumJobType")
            private int EnumJobType;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;
            //面试邀请特有字段
            @SerializedName("InterviewTime")
            private String InterviewTime;
            @SerializedName("InterviewAddress")
            private String InterviewAddress;
            @SerializedName("LinkMan")
            private String LinkMan;
            @SerializedName("LinkTelephone")
            private String LinkTelephone;
            @SerializedName("InterviewRequirements")
            private String InterviewRequirements;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public int getGender() {
                return Gender;
            }

            public void setGender(int gender) {
                Gender = gender;
            }

            public String getResumeId() {
                return ResumeId;
            }

            public void setResumeId(String ResumeId) {
                this.ResumeId = ResumeId;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getInstantMessageUserName() {
                return InstantMessageUserName;
            }

            public void setInstantMessageUserName(String InstantMessageUserName) {
                this.InstantMessageUserName = InstantMessageUserName;
            }

            public String getJobIntention() {
                return JobIntention;
            }

            public void setJobIntention(String JobIntention) {
                this.JobIntention = JobIntention;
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
             * Builds display text by passing both the name and the gender to AppUtil, which alone
             * decides the output for any input; the plain name stays available through getName.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getName(), getGender());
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

            /**
             * Returns the stored value after running it through AppUtil.workPlaceFormat on every
             * call, not the raw field, so setWorkPlace followed by this getter may not echo the
             * value that was set.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            public void setWorkPlace(String WorkPlace) {
                this.WorkPlace = WorkPlace;
            }

            public String getSecondCategoryName() {
                return SecondCategoryName;
            }

            public void setSecondCategoryName(String SecondCategoryName) {
                this.SecondCategoryName = SecondCategoryName;
            }

            public int getEnumJobType() {
                return EnumJobType;
            }

            public void setEnumJobType(int EnumJobType) {
                this.EnumJobType = EnumJobType;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }

            public String getInterviewTime() {
                return InterviewTime;
            }

            public void setInterviewTime(String InterviewTime) {
                this.InterviewTime = InterviewTime;
            }

            public String getInterviewAddress() {
                return InterviewAddress;
            }

            public void setInterviewAddress(String InterviewAddress) {
                this.InterviewAddress = InterviewAddress;
            }

            /**
             * Unlike the other contact getters, this one returns a name formatted by the
             * one-argument AppUtil.getNameFormat, without gender, and the raw LinkMan field has no
             * getter of its own.
             */
            public String getLinkMan() {
                return AppUtil.getInstance().getNameFormat(LinkMan);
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

            public String getInterviewRequirements() {
                return InterviewRequirements;
            }

            public void setInterviewRequirements(String InterviewRequirements) {
                this.InterviewRequirements = InterviewRequirements;
            }
        }
    }
}
