/*
 * Gson maps a JSON reply listing saved resumes onto these classes. The outer envelope holds
 * TotalCount, Tag, Message, Description and a Result object, and Result holds paging counters and
 * a DataList of rows. Gson writes the fields by reflection through their @SerializedName keys, so
 * no setter runs during parsing. Each row keeps raw values. getWorkPlace reformats WorkPlace on
 * every read, and getNameFormat combines Name with Gender through AppUtil while getName stays raw.
 * Missing keys leave 0 for ints and null for strings and lists.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetMyCollectionResumeListBean {

    /**
     * An absent TotalCount key leaves 0, because Gson bypasses the setter.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * This is null when the reply lacks Result, so check it before reaching DataList.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Copied as sent; nothing in this class reads a meaning into Tag.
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
     * Static nested page holder, constructed by Gson without an outer instance.
     */
    public static class ResultBean {

        /**
         * These counters are parsed separately from DataList and are not checked against it.
         */
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        @SerializedName("DataCount")
        private int DataCount;
        /**
         * This is null when the key is missing, and an empty list for an empty JSON array.
         */
        @SerializedName("DataList")
        private List<DataListBean> DataList;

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

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One saved-resume row. It carries its own Id, and ResumeId and ResumeUserId point to the
         * resume and its owner.
         */
        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("InstantMessageUserName")
            private String InstantMessageUserName;
            @SerializedName("ResumeId")
            private String ResumeId;
            @SerializedName("ResumeUserId")
            private String ResumeUserId;
            @SerializedName("JobIntention")
            private String JobIntention;
            @SerializedName("AvatarUrl")
            private String AvatarUrl;
            @SerializedName("Name")
            private String Name;
            /**
             * Age is an int, so a missing age reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            @SerializedName("Age")
            private int Age;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("Education")
            private String Education;
            @SerializedName("Salary")
            private String Salary;
            /**
             * Stored raw; only getWorkPlace reformats it.
             */
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("SecondCategoryName")
            private String SecondCategoryName;
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;
            /**
             * Gender is an int that getNameFormat reads. When the key is absent, 0 is what gets
             * passed to the formatter.
             */
            @SerializedName("Gender")
            private int Gender;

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

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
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

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            /**
             * Returns Name as stored. getNameFormat gives the formatted version.
             */
            public String getName() {
                return Name;
            }

            /**
             * Built on each call from the raw getName() and getGender() values through AppUtil's
             * two-argument getNameFormat. Changing either field changes the result on the next
             * call, and nothing caches it.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getName(), getGender());
            }

            /**
             * Assigns the field directly under a lowercase parameter name. This does not affect
             * parsing, because Gson writes Name itself.
             */
            public void setName(String name) {
                Name = name;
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
             * Each call runs the stored value through AppUtil.workPlaceFormat. Passing the result
             * to setWorkPlace would store the formatted text in place of the raw value.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            /**
             * Stores the argument unchanged; formatting is applied only when the value is read.
             */
            public void setWorkPlace(String WorkPlace) {
                this.WorkPlace = WorkPlace;
            }

            public String getSecondCategoryName() {
                return SecondCategoryName;
            }

            public void setSecondCategoryName(String SecondCategoryName) {
                this.SecondCategoryName = SecondCategoryName;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            /**
             * Returns the timestamp string exactly as received, with no parsing.
             */
            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String BaseCreateTime) {
                this.BaseCreateTime = BaseCreateTime;
            }
        }
    }
}
