/*
 * Holds a paged list of companies inside a response envelope. The outer class carries a count,
 * tag, message and description, and its ResultBean carries paging figures and a list of
 * DataListBean rows. Most members store and return values as given. The rows add display helpers
 * that turn null category names into empty strings and reformat comma-separated names into at most
 * three lines.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class CompanyListBean {

    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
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
     * Paging figures are kept exactly as set. Nothing here derives PageCount from DataCount and
     * PageSize or checks DataList's length against them, and DataList stays null until it is set.
     */
    public static class ResultBean {

        private int DataCount;
        private int PageSize;
        private int PageCount;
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
         * One company row. It carries single FirstCategoryId/Name and SecondCategoryId/Name fields
         * next to the plural Ids/Names fields, and the code keeps no link between them.
         */
        public static class DataListBean {

            private String FirstCategoryId;
            private String FirstCategoryName;
            private String SecondCategoryId;
            private String SecondCategoryName;
            private String Id;
            private String CoverImage;
            private String CompanyName;
            private String CompanyInfo;
            private String FirstCategoryIds;
            private String FirstCategoryNames;
            private String SecondCategoryIds;
            private String SecondCategoryNames;
            private String CompanyAddress;

            public String getFirstCategoryId() {
                return FirstCategoryId;
            }

            public void setFirstCategoryId(String FirstCategoryId) {
                this.FirstCategoryId = FirstCategoryId;
            }

            public String getFirstCategoryName() {
                // Stores the empty string back into the field, so the field stops being null after
                // the first call. This lets the formatting methods below call contains, split and
                // replace on it without a null check.
                if (FirstCategoryName==null)
                    FirstCategoryName = "";
                return FirstCategoryName;
            }

            /**
             * Turns a comma-separated list into one name per line, keeping at most three. For
             * example, "a,b,c,d" splits into four parts and gives a, b and c on separate lines.
             * "a,b,c" has exactly three parts, falls through, and becomes the same three lines by
             * replacement. "a" comes back unchanged, and null comes back as "".
             */
            public String getFirstCategoryNameF() {
                if (getFirstCategoryName().contains(",")) {
                    String[] arr = getFirstCategoryName().split(",");
                    if (arr.length > 3) {
                        return arr[0] + "\n" + arr[1] + "\n" + arr[2];
                    }
                }
                // On this fallback path every comma becomes a line break, including a trailing
                // one. For example, "a,b,c," splits into only three parts because split drops
                // trailing empty strings, so it reaches here and becomes a, b, c and a final empty
                // line.
                return getFirstCategoryName().replace(",", "\n");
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
                // Uses the same null-to-empty write-back as getFirstCategoryName, but none of the
                // formatting methods in this row call this getter.
                if (SecondCategoryName==null)
                    SecondCategoryName = "";
                return SecondCategoryName;
            }

            /**
             * Reads FirstCategoryName, not SecondCategoryName, using the same steps as
             * getFirstCategoryNameF, so both methods return the same string for the same row.
             */
            public String getCategoryNameF() {
                if (getFirstCategoryName().contains(",")) {
                    String[] arr = getFirstCategoryName().split(",");
                    if (arr.length > 3) {
                        return arr[0] + "\n" + arr[1] + "\n" + arr[2];
                    }
                }
                return getFirstCategoryName().replace(",", "\n");
            }

            public void setSecondCategoryName(String SecondCategoryName) {
                this.SecondCategoryName = SecondCategoryName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCoverImage() {
                return CoverImage;
            }

            public void setCoverImage(String CoverImage) {
                this.CoverImage = CoverImage;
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

            public String getFirstCategoryIds() {
                return FirstCategoryIds;
            }

            public void setFirstCategoryIds(String FirstCategoryIds) {
                this.FirstCategoryIds = FirstCategoryIds;
            }

            public String getFirstCategoryNames() {
                if (FirstCategoryNames==null)
                    FirstCategoryNames = "";
                return FirstCategoryNames;
            }

            /**
             * Applies the at-most-three-lines rule to the plural FirstCategoryNames field. It goes
             * through getFirstCategoryNames, so a null field is first replaced with "".
             */
            public String getFirstCategoryNamesF() {
                if (getFirstCategoryNames().contains(",")) {
                    String[] arr = getFirstCategoryNames().split(",");
                if (arr.length > 3) {
                    return arr[0] + "\n" + arr[1] + "\n" + arr[2];
                }
                }
                return getFirstCategoryNames().replace(",", "\n");
            }

            public void setFirstCategoryNames(String FirstCategoryNames) {
                this.FirstCategoryNames = FirstCategoryNames;
            }

            public String getSecondCategoryIds() {
                return SecondCategoryIds;
            }

            public void setSecondCategoryIds(String SecondCategoryIds) {
                this.SecondCategoryIds = SecondCategoryIds;
            }

            /**
             * Unlike the name getters above, this returns null unchanged.
             */
            public String getSecondCategoryNames() {
                return SecondCategoryNames;
            }

            public void setSecondCategoryNames(String SecondCategoryNames) {
                this.SecondCategoryNames = SecondCategoryNames;
            }
        }
    }
}
