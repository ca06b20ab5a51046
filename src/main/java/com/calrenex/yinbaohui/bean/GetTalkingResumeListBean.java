/*
 * Holds the Gson-parsed reply for a paged list of resume summaries: the shared five-key envelope,
 * a ResultBean with paging counts, and DataList entries that each describe one person's resume.
 * Each entry stores the reply's values as they arrive. Two derived getters, getNameFormat and
 * getWorkPlace, pass stored fields to AppUtil's singleton each time they are called, and
 * getWorkPlaceOrigin returns the unformatted work place.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class GetTalkingResumeListBean {

    /**
     * Null when the reply has no Result key, so check it before reading the page.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("TotalCount")
    private int TotalCount;
    @SerializedName("Tag")
    private int Tag;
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
     * Paging counts are copied from the reply, not derived. If DataList has fewer than PageSize
     * entries, PageSize still reports the reply's value.
     */
    public static class ResultBean {

        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * Null when the key is missing and empty for an empty array. Both cases reach the caller
         * unchanged.
         */
        @SerializedName("DataList")
        private List<DataListBean> DataList;

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int dataCount) {
            DataCount = dataCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            DataList = dataList;
        }

        /**
         * A resume summary with nearly the same keys as GetResumeDetailBean's ResultBean. Age and
         * EnumJobType are ints here too, so a non-numeric value for either makes Gson throw while
         * parsing. The extra IsRecommend key is stored as an int.
         */
        public static class DataListBean {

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
            /**
             * 0 when the key is absent.
             */
            @SerializedName("Age")
            private int Age;
            @SerializedName("EnumJobType")
            private int EnumJobType;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("Salary")
            private String Salary;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("RefreshTime")
            private String RefreshTime;
            /**
             * Kept as an int rather than a boolean. The bean does not map it to true or false, so
             * callers compare the number themselves, and it reads 0 when the key is missing.
             */
            @SerializedName("IsRecommend")
            private int IsRecommend;
            @SerializedName("SecondCategoryName")
            private String SecondCategoryName;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("Education")
            private String Education;
            /**
             * Only read by getNameFormat, which passes it to AppUtil with the name. It is 0 when
             * the key is absent.
             */
            @SerializedName("Gender")
            private int Gender;

            public int getGender() {
                return Gender;
            }

            public void setGender(int gender) {
                Gender = gender;
            }

            /**
             * Calls AppUtil's two-argument getNameFormat with the current Name and Gender on every
             * call, with no caching. The result follows any later setName or setGender, and a null
             * Name is passed along unchanged.
             */
            public String getNameFormat(){
                return AppUtil.getInstance().getNameFormat(getName(),getGender());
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

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                AvatarUrl = avatarUrl;
            }

            public String getName() {
                return Name;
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
             * Returns AppUtil.workPlaceFormat's output, not the field. It is recomputed on every
             * call, so repeated reads in a list cost a call to AppUtil each time.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            /**
             * Raw WorkPlace as received or last set, without going through AppUtil. Use this when
             * the exact stored text is needed.
             */
            public String getWorkPlaceOrigin() {
                return WorkPlace;
            }

            /**
             * Stores the raw value. Passing text that has already been formatted would have
             * getWorkPlace format it a second time.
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

            /**
             * The reply's string as is; no time parsing or conversion happens here.
             */
            public String getRefreshTime() {
                return RefreshTime;
            }

            public void setRefreshTime(String refreshTime) {
                RefreshTime = refreshTime;
            }

            /**
             * Returns the raw int, so a check such as getIsRecommend() == 1 depends on the values
             * the server sends.
             */
            public int getIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                IsRecommend = isRecommend;
            }
        }
    }
}
