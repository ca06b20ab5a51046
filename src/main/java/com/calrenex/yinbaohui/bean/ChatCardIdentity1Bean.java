/*
 * Gson target for a job-card payload whose keys match the field names exactly. Every field is a
 * String. Every accessor except getWorkPlace returns the stored value untouched; getWorkPlace
 * instead passes the stored place to the shared AppUtil formatter on each call.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

public class ChatCardIdentity1Bean {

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
     * RecruitNumber, Salary and WorkingYears are held as text, so no number parsing or range check
     * happens here. Callers that sort or compare them must parse them first.
     */
    @SerializedName("RecruitNumber")
    private String RecruitNumber;
    @SerializedName("Salary")
    private String Salary;
    @SerializedName("LinkMan")
    private String LinkMan;
    @SerializedName("LinkTelephone")
    private String LinkTelephone;
    @SerializedName("RefreshTime")
    private String RefreshTime;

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
     * The formatted result is built on every read and never stored, so the field keeps the raw
     * value. Gson serialises from fields, so JSON written from this object carries the raw text,
     * while copying with getWorkPlace then setWorkPlace stores the formatted form instead.
     */
    public String getWorkPlace() {
        return AppUtil.getInstance().workPlaceFormat(WorkPlace);
    }

    /**
     * Stores the value exactly as given; formatting is applied only on read.
     */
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

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String Salary) {
        this.Salary = Salary;
    }

    public String getLinkMan() {
        return LinkMan;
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
