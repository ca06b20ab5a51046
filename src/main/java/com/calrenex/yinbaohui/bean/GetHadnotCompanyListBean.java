/*
 * Decodes one page of company records through Gson: the envelope with Tag, Message, Description
 * and TotalCount wraps a ResultBean with paging counts and a DataListBean list. Each entry holds a
 * company's name, cover image, province and city, plus a Checked flag that the setter can change
 * after decoding. Each getter returns its field as stored.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHadnotCompanyListBean {
    @SerializedName("TotalCount")
    private int TotalCount;
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Tag")
    private int Tag;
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
     * Counts are stored as the server sends them and are not checked against the size of DataList.
     */
    public static class ResultBean {
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageCount")
        private int PageCount;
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

        public static class DataListBean {
            @SerializedName("CompanyCoverImage")
            private String CompanyCoverImage;
            @SerializedName("CompanyName")
            private String CompanyName;
            /**
             * Province and city are separate strings; nothing here joins them into one address.
             */
            @SerializedName("CompanyProvince")
            private String CompanyProvince;
            @SerializedName("CompanyCity")
            private String CompanyCity;
            @SerializedName("Id")
            private String Id;
            /**
             * Bound to the JSON key Checked, so a missing key decodes to false, and a value set
             * through setChecked is written back out under that key if the bean is serialized with
             * Gson.
             */
            @SerializedName("Checked")
            private boolean Checked;

            /**
             * The getter is named with "is", but the JSON key comes only from the field's
             * annotation, not from this method's name.
             */
            public boolean isChecked() {
                return Checked;
            }

            public void setChecked(boolean checked) {
                Checked = checked;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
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
        }
    }
}
