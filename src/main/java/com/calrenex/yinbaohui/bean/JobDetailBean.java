/*
 * Holds the detail response for one job: the TotalCount, Tag, Message and Description envelope
 * around a ResultBean. The ResultBean carries the job's fields, its company's contact and location
 * fields, a list of welfare strings, and a list of RecommendJobListBean entries for related jobs.
 * Each field has a Gson @SerializedName whose key equals the field name, so the JSON key stays
 * fixed even if the Java field is renamed. Most accessors only store and return. The exceptions
 * are the LinkMan getters in both nested types and RecommendJobListBean's getWorkPlace, which
 * return AppUtil's formatting of the stored value rather than the value itself.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class JobDetailBean {

    /**
     * Top-level count read from its own key, kept apart from the single job carried in Result;
     * nothing here relates the two.
     */
    @SerializedName("TotalCount")
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Stays null when the response has no Result key, so every read of nested job data must go
     * through a null check on this reference first.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Tag")
    private int Tag;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
    private String Description;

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
     * All data for the single job being shown. When Gson finds no key for a field, String and list
     * fields stay null and int fields stay 0. Readers of ViewTimes or RecruitNumber therefore
     * cannot tell a missing key from a real 0.
     */
    public static class ResultBean {

        @SerializedName("Id")
        private String Id;
        @SerializedName("JobName")
        private String JobName;
        @SerializedName("JobTypeName")
        private String JobTypeName;
        @SerializedName("WorkPlace")
        private String WorkPlace;
        @SerializedName("Education")
        private String Education;
        @SerializedName("WorkingYears")
        private String WorkingYears;
        @SerializedName("Gender")
        private String Gender;
        @SerializedName("Salary")
        private String Salary;
        @SerializedName("Requirement")
        private String Requirement;
        @SerializedName("CompanyId")
        private String CompanyId;
        @SerializedName("CompanyLogo")
        private String CompanyLogo;
        @SerializedName("CompanyName")
        private String CompanyName;
        @SerializedName("CompanyProvince")
        private String CompanyProvince;
        @SerializedName("CompanyCity")
        private String CompanyCity;
        @SerializedName("ViewTimes")
        private int ViewTimes;
        @SerializedName("RefreshTime")
        private String RefreshTime;
        @SerializedName("LinkMan")
        private String LinkMan;
        @SerializedName("LinkTelephone")
        private String LinkTelephone;
        @SerializedName("CompanyEmail")
        private String CompanyEmail;
        @SerializedName("CompanyWebsite")
        private String CompanyWebsite;
        @SerializedName("CompanyInstantMessageUserName")
        private String CompanyInstantMessageUserName;
        /**
         * Held as an int here, while RecommendJobListBean keeps its RecruitNumber as a String;
         * moving a value between the two types needs a conversion.
         */
        @SerializedName("RecruitNumber")
        private int RecruitNumber;
        @SerializedName("IsCollected")
        private boolean IsCollected;
        /**
         * Welfare items as plain strings, kept in the order they were deserialized or set. The
         * list is null when the key is absent and empty when the key holds an empty array.
         */
        @SerializedName("WorkWelfare")
        private List<String> WorkWelfare;
        /**
         * Related jobs, each a RecommendJobListBean with a reduced field set rather than another
         * ResultBean; the list is null when the key is absent.
         */
        @SerializedName("RecommendJobList")
        private List<RecommendJobListBean> RecommendJobList;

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

        public String getJobTypeName() {
            return JobTypeName;
        }

        public void setJobTypeName(String JobTypeName) {
            this.JobTypeName = JobTypeName;
        }

        /**
         * Returns WorkPlace unformatted. In contrast, RecommendJobListBean.getWorkPlace runs its
         * value through AppUtil, so the two types can show the same stored place differently.
         */
        public String getWorkPlace() {
            return WorkPlace;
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

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(String CompanyLogo) {
            this.CompanyLogo = CompanyLogo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public void setCompanyProvince(String CompanyProvince) {
            this.CompanyProvince = CompanyProvince;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String CompanyCity) {
            this.CompanyCity = CompanyCity;
        }

        public int getViewTimes() {
            return ViewTimes;
        }

        public void setViewTimes(int ViewTimes) {
            this.ViewTimes = ViewTimes;
        }

        public String getRefreshTime() {
            return RefreshTime;
        }

        public void setRefreshTime(String RefreshTime) {
            this.RefreshTime = RefreshTime;
        }

        /**
         * Returns the stored LinkMan after passing it through AppUtil's getNameFormat on every
         * call, so the value given to setLinkMan is not what this getter hands back. The raw name
         * is reachable only through the field itself.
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

        public String getCompanyEmail() {
            return CompanyEmail;
        }

        public void setCompanyEmail(String CompanyEmail) {
            this.CompanyEmail = CompanyEmail;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        public String getCompanyInstantMessageUserName() {
            return CompanyInstantMessageUserName;
        }

        public void setCompanyInstantMessageUserName(String CompanyInstantMessageUserName) {
            this.CompanyInstantMessageUserName = CompanyInstantMessageUserName;
        }

        public int getRecruitNumber() {
            return RecruitNumber;
        }

        public void setRecruitNumber(int RecruitNumber) {
            this.RecruitNumber = RecruitNumber;
        }

        /**
         * Getter for the IsCollected boolean. Its name follows the is-prefix pattern for booleans
         * applied to a field that already starts with Is, hence the doubled prefix; any code that
         * binds it by accessor name has to use that exact name.
         */
        public boolean isIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(boolean IsCollected) {
            this.IsCollected = IsCollected;
        }

        public List<String> getWorkWelfare() {
            return WorkWelfare;
        }

        public void setWorkWelfare(List<String> WorkWelfare) {
            this.WorkWelfare = WorkWelfare;
        }

        public List<RecommendJobListBean> getRecommendJobList() {
            return RecommendJobList;
        }

        public void setRecommendJobList(List<RecommendJobListBean> RecommendJobList) {
            this.RecommendJobList = RecommendJobList;
        }

        /**
         * Reduced job record for the recommendation list. Its field names match those in
         * ResultBean, but RecruitNumber is a String here. Both its WorkPlace and LinkMan getters
         * format the stored value through AppUtil instead of returning it as is.
         */
        public static class RecommendJobListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("JobName")
            private String JobName;
            @SerializedName("JobTypeName")
            private String JobTypeName;
            @SerializedName("WorkPlace")
            private String WorkPlace;
            @SerializedName("Education")
            private String Education;
            @SerializedName("WorkingYears")
            private String WorkingYears;
            @SerializedName("CompanyName")
            private String CompanyName;
            @SerializedName("CompanyLogo")
            private String CompanyLogo;
            /**
             * Kept as text: the setter stores whatever string it receives, and nothing in this
             * class parses it as a number or checks its content.
             */
            @SerializedName("RecruitNumber")
            private String RecruitNumber;
            @SerializedName("LinkMan")
            private String LinkMan;
            @SerializedName("LinkTelephone")
            private String LinkTelephone;
            @SerializedName("RefreshTime")
            private String RefreshTime;
            @SerializedName("Salary")
            private String Salary;

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String salary) {
                Salary = salary;
            }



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

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String JobTypeName) {
                this.JobTypeName = JobTypeName;
            }

            /**
             * Formats WorkPlace through AppUtil.getInstance().workPlaceFormat on each call. The
             * raw string passed to setWorkPlace is therefore not what comes back, and a null
             * WorkPlace is handed to the formatter unchanged.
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

            public String getRecruitNumber() {
                return RecruitNumber;
            }

            public void setRecruitNumber(String RecruitNumber) {
                this.RecruitNumber = RecruitNumber;
            }

            /**
             * Applies the same AppUtil name formatting as ResultBean.getLinkMan, per call, to this
             * entry's own stored LinkMan.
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

            public String getRefreshTime() {
                return RefreshTime;
            }

            public void setRefreshTime(String RefreshTime) {
                this.RefreshTime = RefreshTime;
            }
        }
    }
}
