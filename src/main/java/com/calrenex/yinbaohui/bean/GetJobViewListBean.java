/*
 * Gson maps a JSON reply listing resumes onto these classes. The outer object holds TotalCount,
 * Tag, Message, Description and a Result object, and Result holds paging counters and a DataList
 * of resume rows. Gson fills the private fields through their @SerializedName keys without calling
 * any setter. ResumeUserAge is the only int among the row fields; the rest are strings.
 * ResumeWorkPlace is the only row value reshaped on read, through AppUtil.workPlaceFormat. Any
 * level may be null after parsing if the matching key was absent.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

/**
 * 企业模块获取找人模块列表数据
 */
public class GetJobViewListBean {

    /**
     * An absent TotalCount key leaves 0, since Gson writes the field directly and the int keeps
     * its default.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * This is null when the reply lacks a Result object, so check it before reaching the rows.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Copied as sent; this class gives Tag no meaning, and it reads as 0 when missing.
     */
    @SerializedName("Tag")
    private int Tag;
    /**
     * Message and Description pass through unchanged, and each is null when its key is absent.
     */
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
     * Static, so it can be built without an outer instance. Its field order differs from the other
     * list beans, but Gson matches fields by key, not by position.
     */
    public static class ResultBean {

        /**
         * PageSize, PageCount and DataCount are read independently of DataList, and no code here
         * reconciles them with the list length.
         */
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        @SerializedName("DataCount")
        private int DataCount;
        /**
         * A missing DataList key leaves this null, while an empty JSON array gives an empty list.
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
         * One resume row. The getters are declared in a different order from the fields, which has
         * no effect on parsing.
         */
        public static class DataListBean {

            /**
             * ResumeId and ResumeUserId are opaque string identifiers, kept separate so a row can
             * refer to both the resume and its owner.
             */
            @SerializedName("ResumeId")
            private String ResumeId;
            @SerializedName("ResumeUserId")
            private String ResumeUserId;
            /**
             * Stored verbatim. Nothing in this class uses it beyond the getter and setter.
             */
            @SerializedName("InstantMessageUserName")
            private String InstantMessageUserName;
            @SerializedName("ResumeUserName")
            private String ResumeUserName;
            @SerializedName("ResumeUserAvatarUrl")
            private String ResumeUserAvatarUrl;
            /**
             * This is an int, so an absent or null age reads as 0 rather than null, and a 0 cannot
             * be told apart from a missing value.
             */
            @SerializedName("ResumeUserAge")
            private int ResumeUserAge;
            @SerializedName("ResumeJobIntention")
            private String ResumeJobIntention;
            /**
             * WorkingYears, Education and Salary are kept as display strings; none is parsed into
             * a number here.
             */
            @SerializedName("ResumeWorkingYears")
            private String ResumeWorkingYears;
            @SerializedName("ResumeEducation")
            private String ResumeEducation;
            @SerializedName("ResumeSalary")
            private String ResumeSalary;
            /**
             * The raw value lives here; only getResumeWorkPlace reformats it.
             */
            @SerializedName("ResumeWorkPlace")
            private String ResumeWorkPlace;
            @SerializedName("ResumeJobTypeName")
            private String ResumeJobTypeName;
            /**
             * Stored as sent and returned unchanged by its getter.
             */
            @SerializedName("ResumeSecondCategoryName")
            private String ResumeSecondCategoryName;
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getResumeSecondCategoryName() {
                return ResumeSecondCategoryName;
            }

            public void setResumeSecondCategoryName(String ResumeSecondCategoryName) {
                this.ResumeSecondCategoryName = ResumeSecondCategoryName;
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

            public String getResumeJobIntention() {
                return ResumeJobIntention;
            }

            public void setResumeJobIntention(String ResumeJobIntention) {
                this.ResumeJobIntention = ResumeJobIntention;
            }

            public String getResumeJobTypeName() {
                return ResumeJobTypeName;
            }

            public void setResumeJobTypeName(String ResumeJobTypeName) {
                this.ResumeJobTypeName = ResumeJobTypeName;
            }

            public String getResumeUserAvatarUrl() {
                return ResumeUserAvatarUrl;
            }

            public void setResumeUserAvatarUrl(String ResumeUserAvatarUrl) {
                this.ResumeUserAvatarUrl = ResumeUserAvatarUrl;
            }

            public String getResumeUserName() {
                return ResumeUserName;
            }

            public void setResumeUserName(String ResumeUserName) {
                this.ResumeUserName = ResumeUserName;
            }

            /**
             * Returns the parsed int, which is 0 when the reply carried no age.
             */
            public int getResumeUserAge() {
                return ResumeUserAge;
            }

            public void setResumeUserAge(int ResumeUserAge) {
                this.ResumeUserAge = ResumeUserAge;
            }

            /**
             * Each call passes the stored value through AppUtil.workPlaceFormat, so no getter
             * exposes the raw text. Setting the result back through setResumeWorkPlace would store
             * the formatted form.
             */
            public String getResumeWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(ResumeWorkPlace);
            }

            /**
             * Stores the argument as given. Formatting is applied only when the value is read.
             */
            public void setResumeWorkPlace(String ResumeWorkPlace) {
                this.ResumeWorkPlace = ResumeWorkPlace;
            }

            public String getResumeWorkingYears() {
                return ResumeWorkingYears;
            }

            public void setResumeWorkingYears(String ResumeWorkingYears) {
                this.ResumeWorkingYears = ResumeWorkingYears;
            }

            public String getResumeEducation() {
                return ResumeEducation;
            }

            public void setResumeEducation(String ResumeEducation) {
                this.ResumeEducation = ResumeEducation;
            }

            public String getResumeSalary() {
                return ResumeSalary;
            }

            public void setResumeSalary(String ResumeSalary) {
                this.ResumeSalary = ResumeSalary;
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
