/*
 * Holds a decoded list of purchasable membership plans in the same envelope shape as the other
 * list beans: status fields and a total count outside, paging counts and the plan list in
 * ResultBean. Each plan carries an id, title, day count and price. It also has an isChecked flag,
 * which lives only on the object unless the payload has a key spelled isChecked.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class CompanyBuyVipListBean {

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

    public static class ResultBean {

        private int DataCount;
        private int PageSize;
        private int PageCount;
        /**
         * Null when the key is absent, since there is no initializer.
         */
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

            private String Id;
            private String Title;
            /**
             * Day count and price are independent primitives. A missing key reads as 0 for either,
             * so a plan priced 0 cannot be told apart from one whose price was not sent.
             */
            private int VipDays;
            private double VipPrice;
            /**
             * Starts false on every new object, and only setChecked changes it. Nothing here
             * clears the other plans when one is checked, so the caller must enforce single-choice
             * selection.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getVipDays() {
                return VipDays;
            }

            public void setVipDays(int VipDays) {
                this.VipDays = VipDays;
            }

            public double getVipPrice() {
                return VipPrice;
            }

            public void setVipPrice(double VipPrice) {
                this.VipPrice = VipPrice;
            }
        }
    }
}
