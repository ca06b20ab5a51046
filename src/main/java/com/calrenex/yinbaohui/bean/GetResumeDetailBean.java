/*
 * Holds the Gson-parsed reply for one resume's details: an outer envelope, a ResultBean with the
 * resume's own fields, and two nested list types for work history and for further resume
 * summaries. Gson fills each field from the JSON key named in its @SerializedName. Callers read
 * getResult() and then walk its lists. Most accessors only store and return a field, but the name
 * and work-place getters pass the stored text to AppUtil's singleton on every call, so the raw
 * value stays in the field and the setters store it unchanged.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

/**
 * Envelope around the payload. All four beans here use the same five keys, so code that inspects
 * Tag, Message or Description can treat the replies alike.
 */
public class GetResumeDetailBean {

    /**
     * Null when the reply has no Result key or has a JSON null there, so check it before calling
     * any of its getters.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Primitive fields stay at 0 when their key is absent, so a 0 here cannot be told apart from a
     * missing value.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    @SerializedName("Tag")
    private int Tag;
    /**
     * Message and Description are kept exactly as received; nothing in this class reads or
     * interprets them.
     */
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
    private String Description;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * One resume's full record. Its keys largely repeat in RecommendResumeListBean, but some types
     * differ: Age and EnumJobType are int here and String there. Text that is not a number, such
     * as "25-30", makes Gson throw while parsing this class, but the same value is kept as is in
     * the other one.
     */
    public static class ResultBean {

        @SerializedName("Id")
        private String Id;
        @SerializedName("UserId")
        private String UserId;
        @SerializedName("InstantMessageUserName")
        private String InstantMessageUserName;
        @SerializedName("JobIntention")
        private String JobIntention;
        @SerializedName("Phone")
        private String Phone;
        @SerializedName("AvatarUrl")
        private String AvatarUrl;
        @SerializedName("Name")
        private String Name;
        /**
         * Defaults to 0 when the key is missing, which a display would show as an age of 0.
         */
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
        /**
         * EnumJobType and JobTypeName are separate keys. The bean does not derive one from the
         * other, so they disagree if the reply does.
         */
        @SerializedName("EnumJobType")
        private int EnumJobType;
        @SerializedName("JobTypeName")
        private String JobTypeName;
        @SerializedName("RefreshTime")
        private String RefreshTime;
        /**
         * Same pairing as above: the code and its name are both taken from the reply, with no
         * lookup or check between them.
         */
        @SerializedName("EnumJobStatus")
        private int EnumJobStatus;
        @SerializedName("JobStatusName")
        private String JobStatusName;
        @SerializedName("Introduction")
        private String Introduction;
        /**
         * False when the key is absent; its accessors are named isIsCollected and setIsCollected.
         */
        @SerializedName("IsCollected")
        private boolean IsCollected;
        /**
         * A JSON array becomes a List here. A missing key leaves null, while an empty array gives
         * an empty list, so callers must handle both.
         */
        @SerializedName("WorkingRecord")
        private List<WorkingRecordBean> WorkingRecord;
        /**
         * Same null-versus-empty rule as WorkingRecord.
         */
        @SerializedName("RecommendResumeList")
        private List<RecommendResumeListBean> RecommendResumeList;
        /**
         * Read by getNameFormat and passed to AppUtil with the name. When the key is missing, that
         * call receives 0.
         */
        @SerializedName("Gender")
        private int Gender;


        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }


        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getInstantMessageUserName() {
            return InstantMessageUserName;
        }

        public void setInstantMessageUserName(String instantMessageUserName) {
            InstantMessageUserName = instantMessageUserName;
        }

        public String getJobIntention() {
            return JobIntention;
        }

        public void setJobIntention(String jobIntention) {
            JobIntention = jobIntention;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getName() {
            return Name;
        }

        /**
         * Calls AppUtil's two-argument getNameFormat with the raw Name and Gender on every call,
         * with no caching. A later setName or setGender therefore changes what this returns, and a
         * null Name is passed along as is.
         */
        public String getNameFormat() {
            return AppUtil.getInstance().getNameFormat(getName(), getGender());
        }

        public void setName(String name) {
            Name = name;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int age) {
            Age = age;
        }

        public String getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(String workingYears) {
            WorkingYears = workingYears;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String education) {
            Education = education;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String salary) {
            Salary = salary;
        }

        /**
         * Returns the text produced by AppUtil.workPlaceFormat, not the stored field. Use
         * getWorkPlaceOrigin when the exact stored value is needed.
         */
        public String getWorkPlace() {
            return AppUtil.getInstance().workPlaceFormat(WorkPlace);
        }
        /**
         * Raw WorkPlace exactly as received or last set, without going through AppUtil.
         */
        public String getWorkPlaceOrigin() {
            return WorkPlace;
        }

        /**
         * Stores the raw text. Formatting happens only on read, so a value that is already
         * formatted gets passed through workPlaceFormat again by getWorkPlace.
         */
        public void setWorkPlace(String workPlace) {
            WorkPlace = workPlace;
        }

        public String getSecondCategoryName() {
            return SecondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            SecondCategoryName = secondCategoryName;
        }

        public int getEnumJobType() {
            return EnumJobType;
        }

        public void setEnumJobType(int enumJobType) {
            EnumJobType = enumJobType;
        }

        public String getJobTypeName() {
            return JobTypeName;
        }

        public void setJobTypeName(String jobTypeName) {
            JobTypeName = jobTypeName;
        }

        public String getRefreshTime() {
            return RefreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            RefreshTime = refreshTime;
        }

        public int getEnumJobStatus() {
            return EnumJobStatus;
        }

        public void setEnumJobStatus(int enumJobStatus) {
            EnumJobStatus = enumJobStatus;
        }

        public String getJobStatusName() {
            return JobStatusName;
        }

        public void setJobStatusName(String jobStatusName) {
            JobStatusName = jobStatusName;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }

        /**
         * setIsCollected changes only this object; nothing in this class sends the change
         * anywhere.
         */
        public boolean isIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(boolean isCollected) {
            IsCollected = isCollected;
        }

        /**
         * Returns the stored list object itself, so changes made through it alter this bean's
         * data. May be null.
         */
        public List<WorkingRecordBean> getWorkingRecord() {
            return WorkingRecord;
        }

        public void setWorkingRecord(List<WorkingRecordBean> workingRecord) {
            WorkingRecord = workingRecord;
        }

        public List<RecommendResumeListBean> getRecommendResumeList() {
            return RecommendResumeList;
        }

        public void setRecommendResumeList(List<RecommendResumeListBean> recommendResumeList) {
            RecommendResumeList = recommendResumeList;
        }

        /**
         * One work-history entry. JobTimeBegin and JobTimeEnd are plain strings with no parsing or
         * ordering check, so the caller receives whatever format the reply used, and an end date
         * earlier than the begin date is kept as is.
         */
        public static class WorkingRecordBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("CompanyName")
            private String CompanyName;
            @SerializedName("JobName")
            private String JobName;
            @SerializedName("JobTimeBegin")
            private String JobTimeBegin;
            @SerializedName("JobTimeEnd")
            private String JobTimeEnd;
            @SerializedName("JobRemark")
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

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String jobName) {
                JobName = jobName;
            }

            public String getJobTimeBegin() {
                return JobTimeBegin;
            }

            public void setJobTimeBegin(String jobTimeBegin) {
                JobTimeBegin = jobTimeBegin;
            }

            public String getJobTimeEnd() {
                return JobTimeEnd;
            }

            public void setJobTimeEnd(String jobTimeEnd) {
                JobTimeEnd = jobTimeEnd;
            }

            public String getJobRemark() {
                return JobRemark;
            }

            public void setJobRemark(String jobRemark) {
                JobRemark = jobRemark;
            }
        }

        /**
         * A shorter resume summary carried inside the detail reply. It has no Gender, Phone,
         * status or introduction keys, and all of its fields, Age and EnumJobType included, are
         * Strings.
         */
        public static class RecommendResumeListBean {

            @SerializedName("Id")
            private String Id;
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
            private String Age;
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
            private String EnumJobType;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("RefreshTime")
            private String RefreshTime;


            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getInstantMessageUserName() {
                return InstantMessageUserName;
            }

            public void setInstantMessageUserName(String instantMessageUserName) {
                InstantMessageUserName = instantMessageUserName;
            }

            public String getJobIntention() {
                return JobIntention;
            }

            public void setJobIntention(String jobIntention) {
                JobIntention = jobIntention;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                AvatarUrl = avatarUrl;
            }

            public String getName() {
                return Name;
            }

            /**
             * There is no Gender field to pass, so this calls AppUtil's one-argument getNameFormat
             * overload rather than the two-argument one that ResultBean uses.
             */
            public String getNameFormat() {
                return AppUtil.getInstance().getNameFormat(getName());
            }

            public void setName(String name) {
                Name = name;
            }

            /**
             * Returned as text. Code that compares it with ResultBean.getAge(), which is an int,
             * must convert one side first.
             */
            public String getAge() {
                return Age;
            }

            public void setAge(String age) {
                Age = age;
            }

            public String getWorkingYears() {
                return WorkingYears;
            }

            public void setWorkingYears(String workingYears) {
                WorkingYears = workingYears;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String education) {
                Education = education;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String salary) {
                Salary = salary;
            }

            /**
             * Formats through AppUtil like ResultBean.getWorkPlace. This class has no getter that
             * returns the raw WorkPlace.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            public void setWorkPlace(String workPlace) {
                WorkPlace = workPlace;
            }

            public String getSecondCategoryName() {
                return SecondCategoryName;
            }

            public void setSecondCategoryName(String secondCategoryName) {
                SecondCategoryName = secondCategoryName;
            }

            /**
             * Text here, while ResultBean returns an int for the same key, so comparing the two
             * needs a conversion.
             */
            public String getEnumJobType() {
                return EnumJobType;
            }

            public void setEnumJobType(String enumJobType) {
                EnumJobType = enumJobType;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String jobTypeName) {
                JobTypeName = jobTypeName;
            }

            public String getRefreshTime() {
                return RefreshTime;
            }

            public void setRefreshTime(String refreshTime) {
                RefreshTime = refreshTime;
            }


        }
    }
}
