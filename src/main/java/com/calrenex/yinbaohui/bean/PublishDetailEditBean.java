/*
 * Holds a stored job's values as Gson reads them, so the publish form can be pre-filled; only
 * Result is reachable, through getResult. Most choices come as a pair of a number and a display
 * text (category, job type, working years, education, gender, salary), so the form can show the
 * text and keep the number to send back.
 */
package com.calrenex.yinbaohui.bean;

/**
 * One stored job as company_get_job_data returns it, to pre-fill the publish-job form in edit
 * mode. Fields bind to JSON keys by their exact names; the category ids are JSON numbers.
 */
public class PublishDetailEditBean {

    /**
     * TotalCount, Tag, Message and Description are the response envelope; this class has no
     * getters for them, they exist so the keys bind.
     */
    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String JobName;
        /**
         * A long rather than an int, so a category id too large for 32 bits still parses; a key
         * missing from the JSON leaves 0.
         */
        private long FirstCategoryId;
        private long SecondCategoryId;
        private String FirstCategoryName;
        private String SecondCategoryName;
        private int EnumJobType;
        private String JobTypeName;
        private String WorkPlace;
        private int RecruitNumber;
        /**
         * Kept as the raw string the server sends; no date parsing is done here.
         */
        private String RecruitDeadline;
        /**
         * Each numeric id pairs with the text field after it: the number identifies the choice,
         * the text is what the form shows.
         */
        private int WorkingYearsId;
        private String WorkingYears;
        private int EducationId;
        private String Education;
        private int Gender;
        private String GenderName;
        /**
         * Age limits as two plain numbers; an absent key reads as 0, so callers cannot tell 0 from
         * not given.
         */
        private int MinAge;
        private int MaxAge;
        private int SalaryId;
        private String Salary;
        private String Requirement;
        private String LinkMan;
        private String LinkTelephone;

        public String getJobName() {
            return JobName;
        }

        public long getFirstCategoryId() {
            return FirstCategoryId;
        }

        public long getSecondCategoryId() {
            return SecondCategoryId;
        }

        public String getFirstCategoryName() {
            return FirstCategoryName;
        }

        public String getSecondCategoryName() {
            return SecondCategoryName;
        }

        public int getEnumJobType() {
            return EnumJobType;
        }

        public String getJobTypeName() {
            return JobTypeName;
        }

        public String getWorkPlace() {
            return WorkPlace;
        }

        public int getRecruitNumber() {
            return RecruitNumber;
        }

        public String getRecruitDeadline() {
            return RecruitDeadline;
        }

        public int getWorkingYearsId() {
            return WorkingYearsId;
        }

        public String getWorkingYears() {
            return WorkingYears;
        }

        public int getEducationId() {
            return EducationId;
        }

        public String getEducation() {
            return Education;
        }

        public int getGender() {
            return Gender;
        }

        public String getGenderName() {
            return GenderName;
        }

        public int getMinAge() {
            return MinAge;
        }

        public int getMaxAge() {
            return MaxAge;
        }

        public int getSalaryId() {
            return SalaryId;
        }

        public String getSalary() {
            return Salary;
        }

        public String getRequirement() {
            return Requirement;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public String getLinkTelephone() {
            return LinkTelephone;
        }
    }
}
