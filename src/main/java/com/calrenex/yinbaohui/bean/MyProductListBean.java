/*
 * Holds one paged product-list response. The status fields TotalCount, Tag, Message and
 * Description wrap a Result whose ResultBean carries the page counts and a DataList of
 * DataListBean products. Every accessor in the file passes its field through unchanged, with no
 * defaults, parsing or validation.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class MyProductListBean {

    private int TotalCount;
    private ResultBean Result;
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
     * Paging block. DataCount, PageSize and PageCount are plain ints that default to 0 when never
     * set, and DataList stays null until setDataList runs.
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
         * One product entry. Every field, including Price, is a String, so any number in it must
         * be parsed by the caller.
         */
        public static class DataListBean {

            private String Id;
            private String CoverImage;
            private String Title;
            private String Price;
            /**
             * Category link kept as an opaque String id beside the product's own Id.
             */
            private String ProductCategoryId;

            public String getProductCategoryId() {
                return ProductCategoryId;
            }

            public void setProductCategoryId(String ProductCategoryId) {
                this.ProductCategoryId = ProductCategoryId;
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

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Returns the price text as set, possibly null. No currency or number format is
             * applied here.
             */
            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }
        }
    }
}
