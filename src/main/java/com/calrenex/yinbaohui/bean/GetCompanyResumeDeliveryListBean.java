/*
 * Holds a paged response whose entries describe delivered resumes. Each entry carries identifiers
 * for the delivery, the resume, the user and the messaging account, plus a name, age, gender,
 * experience, education, salary, work place, category, job type, creation time, avatar and job
 * intention. Gson maps the fields by their @SerializedName keys. Most accessors pass values
 * through, but two getters reformat through AppUtil on every call without changing the stored
 * fields, so JSON written back out by Gson still holds the raw values.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetCompanyResumeDeliveryListBean {

    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * Null until Gson finds a Result key or setResult runs, so DataList access checks this first.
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

        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * Null when the key is absent and empty when the JSON array is empty; the getter returns
         * this reference without copying it.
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

        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("Name")
            private String Name;
            /**
             * Age and Gender are primitives, so a missing or null key leaves them at 0, which
             * cannot be told apart from a 0 that was actually sent.
             */
            @SerializedName("Age")
            private int Age;
            @SerializedName("Gender")
            private int Gender;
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
            /**
             * Carried as an integer code next to the JobTypeName text; nothing here checks that
             * the two agree.
             */
            @SerializedName("EnumJobType")
            private int EnumJobType;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            /**
             * The Java name and the JSON key differ, so the annotation alone ties this field to
             * "BaseCreateTime". Changing the annotation text breaks parsing, while renaming the
             * field does not.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateaTime;
            @SerializedName("AvatarUrl")
            private String AvatarUrl;
            /**
             * Four separate identifiers sit on one entry: Id, ResumeId, UserId and this one. They
             * are stored apart and never derived from each other here.
             */
            @SerializedName("InstantMessageUserName")
            private String InstantMessageUserName;
            @SerializedName("ResumeId")
            private String ResumeId;
            @SerializedName("UserId")
            private String UserId;
            @SerializedName("JobIntention")
            private String JobIntention;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            /**
             * Returns the raw integer as received; getNameFormat reads this same value.
             */
            public int getGender() {
                return Gender;
            }

            public void setGender(int Gender) {
                this.Gender = Gender;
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

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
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
             * Not backed by a field, so Gson neither reads nor writes it. On each use it calls
             * getName and getGender and passes both to AppUtil's two-argument getNameFormat, so a
             * change made through either setter shows up on the next call.
             */
            public String getNameFormat(){
                return AppUtil.getInstance().getNameFormat(getName(),getGender());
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
             * Returns AppUtil's workPlaceFormat of the stored value rather than the value itself,
             * so calling setWorkPlace and then getWorkPlace may not give back the same string.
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

            /**
             * The accessor names follow the Java field name, not the JSON key, so callers use
             * getBaseCreateaTime.
             */
            public String getBaseCreateaTime() {
                return BaseCreateaTime;
            }

            public void setBaseCreateaTime(String BaseCreateaTime) {
                this.BaseCreateaTime = BaseCreateaTime;
            }
        }
    }
}
