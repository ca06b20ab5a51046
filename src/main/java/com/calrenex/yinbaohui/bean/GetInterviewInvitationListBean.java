/*
 * Gson maps a JSON reply for interview invitations onto these classes. The outer object carries
 * TotalCount, Tag, Message and Description, plus a Result object that holds paging counters and a
 * DataList of rows. Each field is bound by @SerializedName to the key with the same spelling, and
 * Gson writes the private fields directly by reflection, so the setters run only when app code
 * calls them. Every row field is a String. LinkMan is the only one reshaped on read, through
 * AppUtil. Parsing has to finish before any getter is used, and any nested object may still be
 * null afterwards.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;
import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

/**
 * Top-level envelope of the response. Its scalar fields come straight from the JSON, and the rows
 * are reached through getResult().
 */
public class GetInterviewInvitationListBean {

    /**
     * An absent TotalCount key leaves 0, because Gson never calls setTotalCount and the int keeps
     * its default.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    /**
     * This stays null when the reply has no Result key or Result is JSON null, so a chain like
     * getResult().getDataList() needs a null check first.
     */
    @SerializedName("Result")
    private ResultBean Result;
    /**
     * Nothing in this class interprets Tag. It is copied as sent and is 0 when the key is missing.
     */
    @SerializedName("Tag")
    private int Tag;
    /**
     * Message and Description are pass-through strings, and each is null when its key is absent.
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
     * Declared static, so it can be built without an enclosing GetInterviewInvitationListBean
     * instance, which is how Gson creates it.
     */
    public static class ResultBean {

        /**
         * DataCount, PageSize and PageCount are parsed independently of DataList, and nothing here
         * checks that they agree with the list's actual size.
         */
        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * This is null rather than empty when the key is missing, while an empty JSON array yields
         * an empty list. Callers iterating it must handle both cases.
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

        /**
         * One invitation row. All of its fields are strings taken verbatim from the JSON, and
         * missing keys stay null.
         */
        public static class DataListBean {

            /**
             * Id, JobId and CompanyId are kept as opaque strings; no numeric parsing or validation
             * happens here.
             */
            @SerializedName("Id")
            private String Id;
            @SerializedName("JobId")
            private String JobId;
            @SerializedName("CompanyId")
            private String CompanyId;
            @SerializedName("CompanyCoverImage")
            private String CompanyCoverImage;
            @SerializedName("CompanyName")
            private String CompanyName;
            @SerializedName("CompanyProvince")
            private String CompanyProvince;
            @SerializedName("CompanyCity")
            private String CompanyCity;
            @SerializedName("JobName")
            private String JobName;
            /**
             * InterviewTime is stored as the raw string, so any parsing or time-zone handling is
             * left to the code that displays it.
             */
            @SerializedName("InterviewTime")
            private String InterviewTime;
            @SerializedName("InterviewAddress")
            private String InterviewAddress;
            /**
             * The raw value is stored here; only getLinkMan reshapes it.
             */
            @SerializedName("LinkMan")
            private String LinkMan;
            @SerializedName("LinkTelephone")
            private String LinkTelephone;
            @SerializedName("InterviewRequirements")
            private String InterviewRequirements;
            /**
             * BaseCreateTime is the raw timestamp text from the server and is not converted to a
             * date type.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getJobId() {
                return JobId;
            }

            public void setJobId(String JobId) {
                this.JobId = JobId;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompanyCoverImage() {
                return CompanyCoverImage;
            }

            public void setCompanyCoverImage(String CompanyCoverImage) {
                this.CompanyCoverImage = CompanyCoverImage;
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

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String JobName) {
                this.JobName = JobName;
            }

            public String getInterviewTime() {
                return InterviewTime;
            }

            public void setInterviewTime(String InterviewTime) {
                this.InterviewTime = InterviewTime;
            }

            public String getInterviewAddress() {
                return InterviewAddress;
            }

            public void setInterviewAddress(String InterviewAddress) {
                this.InterviewAddress = InterviewAddress;
            }

            /**
             * Each call runs the stored value through AppUtil's getNameFormat, so no getter
             * exposes the raw text. Calling setLinkMan(getLinkMan()) would replace the raw value
             * with the formatted one.
             */
            public String getLinkMan() {
                return AppUtil.getInstance().getNameFormat(LinkMan);
            }

            /**
             * Stores the argument unchanged. Formatting happens only on read, so a value set here
             * is still passed through getNameFormat when it is read back.
             */
            public void setLinkMan(String LinkMan) {
                this.LinkMan = LinkMan;
            }

            public String getLinkTelephone() {
                return LinkTelephone;
            }

            public void setLinkTelephone(String LinkTelephone) {
                this.LinkTelephone = LinkTelephone;
            }

            public String getInterviewRequirements() {
                return InterviewRequirements;
            }

            public void setInterviewRequirements(String InterviewRequirements) {
                this.InterviewRequirements = InterviewRequirements;
            }

            /**
             * Returns the timestamp string exactly as received, with no formatting applied.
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
