/*
 * Holds the Gson-parsed reply for one page of company entries: the shared five-key envelope, a
 * ResultBean with paging counts, and a DataList whose entries give a company's id, logo, name,
 * province, city and a creation time. Every value is stored as received and returned unchanged by
 * plain getters and setters.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetResumeViewListBean {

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
     * DataCount, PageSize and PageCount are copied from the reply, not computed. With DataCount 45
     * and PageSize 20, a ceiling division gives 3, yet getPageCount returns whatever PageCount the
     * reply carried.
     */
    public static class ResultBean {

        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * Holds only this page's entries, in the order Gson read them. It is null when the key is
         * absent and an empty list for an empty array.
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
         * Each entry has its own Id as well as a CompanyId. Nothing here keeps CompanyId unique
         * across entries, so two entries can name the same company.
         */
        public static class DataListBean {

            @SerializedName("Id")
            private String Id;
            @SerializedName("CompanyId")
            private String CompanyId;
            @SerializedName("CompanyLogo")
            private String CompanyLogo;
            @SerializedName("CompanyName")
            private String CompanyName;
            /**
             * Province and city arrive as separate strings. Unlike the work-place getters in the
             * resume beans, they are neither combined nor passed through AppUtil here.
             */
            @SerializedName("CompanyProvince")
            private String CompanyProvince;
            @SerializedName("CompanyCity")
            private String CompanyCity;
            /**
             * Kept as the reply's string with no date parsing. Sorting by it compares text unless
             * the caller parses it first.
             */
            @SerializedName("BaseCreateTime")
            private String BaseCreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String companyId) {
                CompanyId = companyId;
            }

            public String getCompanyLogo() {
                return CompanyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                CompanyLogo = companyLogo;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getCompanyProvince() {
                return CompanyProvince;
            }

            public void setCompanyProvince(String companyProvince) {
                CompanyProvince = companyProvince;
            }

            public String getCompanyCity() {
                return CompanyCity;
            }

            public void setCompanyCity(String companyCity) {
                CompanyCity = companyCity;
            }

            public String getBaseCreateTime() {
                return BaseCreateTime;
            }

            public void setBaseCreateTime(String baseCreateTime) {
                BaseCreateTime = baseCreateTime;
            }
        }
    }
}
