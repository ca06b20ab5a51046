/*
 * Gson target for a page of collected companies, with @SerializedName keys equal to the field
 * names except checked, which reads Checked. The outer object carries the status fields and total
 * count, ResultBean the paging counts and the list, and each DataListBean a company with its
 * category texts. The three category getters replace null with an empty string and store it.
 * getCompanyCategoryNamesF builds a multi-line label from the comma-separated first-category
 * names.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyCollectionListBean {

    /**
     * Keys are spelled out even though they equal the field names, so a field can be renamed
     * freely as long as its annotation keeps the key.
     */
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

    public static class ResultBean {

        @SerializedName("DataCount")
        private int DataCount;
        @SerializedName("PageSize")
        private int PageSize;
        @SerializedName("PageCount")
        private int PageCount;
        /**
         * Null if the key is missing, since there is no initializer.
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
             * Category fields arrive as single strings; the label builder treats only the
             * first-category one as a comma-separated list.
             */
            @SerializedName("CompanySecondCategoryNames")
            private String CompanySecondCategoryNames;
            @SerializedName("CompanyFirstCategoryNames")
            private String CompanyFirstCategoryNames;//行业名称
            @SerializedName("CompanyInfo")
            private String CompanyInfo;
            @SerializedName("CompanyAddress")
            private String CompanyAddress;
            @SerializedName("FirstCategoryName")
            private String FirstCategoryName;//岗位名称
            /**
             * The field name is lower-case but the JSON key is Checked; a missing key leaves it
             * false.
             */
            @SerializedName("Checked")
            private boolean checked;

            public String getCompanyFirstCategoryNames() {
                // Writes the empty string back, so the field is non-null after the first read. A
                // later Gson serialisation then emits an empty string instead of omitting the key.
                if (CompanyFirstCategoryNames == null) {
                    CompanyFirstCategoryNames = "";
                }
                return CompanyFirstCategoryNames;
            }

            public void setCompanyFirstCategoryNames(String companyFirstCategoryNames) {
                CompanyFirstCategoryNames = companyFirstCategoryNames;
            }

            public String getFirstCategoryName() {
                // Same null-to-empty write-back as the other category getters.
                if (FirstCategoryName == null) {
                    FirstCategoryName = "";
                }
                return FirstCategoryName;
            }

            public void setFirstCategoryName(String firstCategoryName) {
                FirstCategoryName = firstCategoryName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCompanyLogo() {
                return CompanyLogo;
            }

            public void setCompanyLogo(String CompanyLogo) {
                this.CompanyLogo = CompanyLogo;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCompanyInfo() {
                return CompanyInfo;
            }

            public void setCompanyInfo(String CompanyInfo) {
                this.CompanyInfo = CompanyInfo;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getCompanySecondCategoryNames() {
                // Same write-back as the other category getters, though no other method here reads
                // this field.
                if (CompanySecondCategoryNames == null) {
                    CompanySecondCategoryNames = "";
                }
                return CompanySecondCategoryNames;
            }

            // One name per line; more than three names are cut to the first three
            public String getCompanyCategoryNamesF() {
                // Reads only the first-category field, through its getter, so a null field gives
                // an empty label. Worked cases: "A,B,C,D" splits into four names and returns
                // "A\nB\nC"; "A,B,C" has three names, falls through and becomes "A\nB\nC"; "A" has
                // no comma and comes back unchanged.
                if (getCompanyFirstCategoryNames().contains(",")) {
                    // String.split drops trailing empty pieces but keeps inner ones. So "A,,B,C"
                    // yields four names and returns "A\n\nB", while "A,B,C,," yields three and
                    // falls to the replace below, giving "A\nB\nC\n\n".
                    String[] names = getCompanyFirstCategoryNames().split(",");
                    if (names.length > 3) {
                        return names[0] + "\n" + names[1] + "\n" + names[2];
                    }
                }
                // For three or fewer names every comma becomes a line break, with no trimming of
                // spaces around the names.
                return getCompanyFirstCategoryNames().replace(",", "\n");
            }


            public void setCompanySecondCategoryNames(String CompanySecondCategoryNames) {
                this.CompanySecondCategoryNames = CompanySecondCategoryNames;
            }
        }
    }
}
