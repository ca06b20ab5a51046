/*
 * Holds one resume response: the status fields TotalCount, Tag, Message and Description wrap a
 * single ResultBean rather than a paged list. ResultBean keeps the resume's personal details, job
 * preferences and the id and label for education, marital status, salary, working years and job
 * status. Several getters derive values instead of returning the field. Two switches map the
 * stored job-type and job-status labels to numeric id strings and cache them, getGender turns the
 * gender code into a label, and getWorkPlace passes the raw place through AppUtil. The Origin
 * variants give the untouched values.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

public class MyResumeBean {

    private ResultBean Result;
    private int TotalCount;
    private int Tag;
    private String Message;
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
     * Resume details. Education, marital status, salary and working years have int ids beside
     * their label Strings. The job type and job status ids are Strings filled in by
     * getJobTypeNameId and getJobStatusId.
     */
    public static class ResultBean {

        private String Id;
        private String AvatarUrl;
        private String Name;
        private int Age;
        private int Gender;
        private String WorkingYears;
        private int EducationId;
        private String Education;
        private String Phone;
        private int MaritalStatusId;
        private String MaritalStatus;
        private String PlaceOfResidence;
        private String RegisteredResidence;
        /**
         * Flags kept as ints, not booleans. Their values are not checked here.
         */
        private int IsShow;
        private int IsOpen;
        private int EnumJobStatus;
        private String JobStatusName;
        private String WorkPlace;
        private String FirstCategoryId;
        private String FirstCategoryName;
        private String SecondCategoryId;
        private String SecondCategoryName;
        private int EnumJobType;
        private String JobTypeName;
        private int SalaryId;
        private String Salary;
        private String JobIntention;
        private String Introduction;
        /**
         * Numeric id paired with the WorkingYears label. Nothing in this class keeps the two in
         * step.
         */
        private int WorkingYearsId;


        /**
         * Derives the job-type id from JobTypeName: "全职" sets JobTypeNameId to "1" and "兼职" sets
         * it to "2". Any other label leaves the field as it was, so the result is the value last
         * passed to setJobTypeNameId, or null. A null JobTypeName makes the String switch throw
         * NullPointerException, so the name must be set before this is called.
         */
        public String getJobTypeNameId() {
            switch (JobTypeName){
                case "全职":
                    JobTypeNameId = "1";
                    break;
                case "兼职":
                    JobTypeNameId = "2";
                    break;
            }
            return JobTypeNameId;
        }

        /**
         * A stored id is overwritten on the next getJobTypeNameId call whenever JobTypeName
         * matches one of the two labels.
         */
        public void setJobTypeNameId(String jobTypeNameId) {
            JobTypeNameId = jobTypeNameId;
        }

        /**
         * Cache for the derived job-type id. It is written by both getJobTypeNameId and its
         * setter.
         */
        private String JobTypeNameId;




        /**
         * Maps the four job-status labels to the ids "1" to "4" in the order listed, so "离职_随时到岗"
         * gives "3". It reads the JobStatusName field directly, not the null-safe
         * getJobStatusName, so a null name throws NullPointerException. An unknown label,
         * including "" or "null", returns the previous JobStatusId unchanged.
         */
        public String getJobStatusId() {

            switch (JobStatusName){
                case "在职_暂不考虑":
                    JobStatusId = "1";
                    break;
                case "在职_考虑机会":
                    JobStatusId = "2";
                    break;
                case "离职_随时到岗":
                    JobStatusId = "3";
                    break;
                case "离职_暂不能到岗":
                    JobStatusId = "4";
                    break;
            }
            return JobStatusId;
        }

        public void setJobStatusId(String jobStatusId) {
            JobStatusId = jobStatusId;
        }

        /**
         * Cache for the derived status id. getJobStatusId overwrites it whenever the label
         * matches.
         */
        private String JobStatusId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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
         * Turns the gender code into a display label. 1 gives "男", 2 gives "女", and any other
         * value, including the default 0, gives "保密".
         */
        public String getGender() {
            String gender = "保密";
            switch (Gender){
                case 1:
                    gender = ("男");
                    break;
                case 2:
                    gender = ("女");
                    break;
            }
            return gender;
        }

        /**
         * Returns the raw code as text for callers that need the number, so 2 becomes "2".
         */
        public String getGenderOrigin() {
            return Gender+"";
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public int getWorkingYearsId() {
            return WorkingYearsId;
        }

        public void setWorkingYearsId(int WorkingYearsId) {
            this.WorkingYearsId = WorkingYearsId;
        }

        public String getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(String WorkingYears) {
            this.WorkingYears = WorkingYears;
        }

        public int getEducationId() {
            return EducationId;
        }

        public void setEducationId(int EducationId) {
            this.EducationId = EducationId;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String Education) {
            this.Education = Education;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public int getMaritalStatusId() {
            return MaritalStatusId;
        }

        public void setMaritalStatusId(int MaritalStatusId) {
            this.MaritalStatusId = MaritalStatusId;
        }

        public String getMaritalStatus() {
            return MaritalStatus;
        }

        public void setMaritalStatus(String MaritalStatus) {
            this.MaritalStatus = MaritalStatus;
        }

        public String getPlaceOfResidence() {
            return PlaceOfResidence;
        }

        public void setPlaceOfResidence(String PlaceOfResidence) {
            this.PlaceOfResidence = PlaceOfResidence;
        }

        public String getRegisteredResidence() {
            return RegisteredResidence;
        }

        public void setRegisteredResidence(String RegisteredResidence) {
            this.RegisteredResidence = RegisteredResidence;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public int getEnumJobStatus() {
            return EnumJobStatus;
        }

        public void setEnumJobStatus(int EnumJobStatus) {
            this.EnumJobStatus = EnumJobStatus;
        }

        /**
         * Treats both null and the literal text "null" as missing and returns the empty string.
         * The field itself is not changed.
         */
        public String getJobStatusName() {
            if (JobStatusName==null)
                return "";
            if (JobStatusName.equals("null"))
                return "";
            return JobStatusName;
        }

        public void setJobStatusName(String JobStatusName) {
            this.JobStatusName = JobStatusName;
        }

        /**
         * Returns WorkPlace after AppUtil's formatting. Use getWorkPlaceOrigin when the stored
         * value itself is needed.
         */
        public String getWorkPlace() {

            return AppUtil.getInstance().workPlaceFormat(WorkPlace);
        }

        public String getWorkPlaceOrigin() {

            return WorkPlace;
        }

        public void setWorkPlace(String WorkPlace) {
            this.WorkPlace = WorkPlace;
        }

        public String getFirstCategoryId() {
            return FirstCategoryId;
        }

        public void setFirstCategoryId(String FirstCategoryId) {
            this.FirstCategoryId = FirstCategoryId;
        }

        public String getFirstCategoryName() {
            return FirstCategoryName;
        }

        public void setFirstCategoryName(String FirstCategoryName) {
            this.FirstCategoryName = FirstCategoryName;
        }

        public String getSecondCategoryId() {
            return SecondCategoryId;
        }

        public void setSecondCategoryId(String SecondCategoryId) {
            this.SecondCategoryId = SecondCategoryId;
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

        public int getSalaryId() {
            return SalaryId;
        }

        public void setSalaryId(int SalaryId) {
            this.SalaryId = SalaryId;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getJobIntention() {
            return JobIntention;
        }

        public void setJobIntention(String JobIntention) {
            this.JobIntention = JobIntention;
        }

        /**
         * Follows the same rule as getJobStatusName: null or the text "null" reads as the empty
         * string, and the field is left unchanged.
         */
        public String getIntroduction() {
            if (Introduction==null)
                return "";
            if (Introduction.equals("null"))
                return "";
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }
    }
}
