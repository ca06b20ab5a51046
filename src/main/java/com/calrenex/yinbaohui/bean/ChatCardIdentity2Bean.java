/*
 * Gson target for a second job-card payload, keyed by the field names, that adds person details
 * such as age and avatar to the job fields. Values pass through unchanged except the work place.
 * getWorkPlace formats it through the shared AppUtil singleton on every read, while the field
 * keeps the raw text.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

public class ChatCardIdentity2Bean {

    @SerializedName("Id")
    private String Id;
    @SerializedName("UserId")
    private String UserId;
    @SerializedName("JobIntention")
    private String JobIntention;
    @SerializedName("AvatarUrl")
    private String AvatarUrl;
    @SerializedName("Name")
    private String Name;
    /**
     * A primitive, so a missing or null Age key leaves it at 0, which looks the same as a stated
     * age of 0.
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
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String for text, a
     * Double for a number, a map or list for nested data, or null. Callers must check the type
     * before casting.
     */
    @SerializedName("SecondCategoryName")
    private Object SecondCategoryName;
    /**
     * Held as a raw int alongside JobTypeName; nothing here keeps the two consistent.
     */
    @SerializedName("EnumJobType")
    private int EnumJobType;
    @SerializedName("JobTypeName")
    private String JobTypeName;
    @SerializedName("RefreshTime")
    private String RefreshTime;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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
     * Formats on read and never writes back, so serialised output keeps the raw field.
     */
    public String getWorkPlace() {
        return AppUtil.getInstance().workPlaceFormat(WorkPlace);
    }

    public void setWorkPlace(String WorkPlace) {
        this.WorkPlace = WorkPlace;
    }

    public Object getSecondCategoryName() {
        return SecondCategoryName;
    }

    public void setSecondCategoryName(Object SecondCategoryName) {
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

    public String getRefreshTime() {
        return RefreshTime;
    }

    public void setRefreshTime(String RefreshTime) {
        this.RefreshTime = RefreshTime;
    }
}
