/*
 * Decodes one page of VIP order records through Gson: the outer envelope with Tag, Message,
 * Description and TotalCount wraps a ResultBean holding paging counts and a list of DataListBean
 * entries. No member computes anything; each getter returns its field as stored, and keys missing
 * from the JSON leave numbers at 0 and text null.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCompanyVipOrderListBean {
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
     * Paging counts are stored as sent; nothing here checks them against the real size of
     * DataList.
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
            @SerializedName("ExpiresTime")
            private String ExpiresTime;
            @SerializedName("VipDays")
            private int VipDays;
            @SerializedName("VipTitle")
            private String VipTitle;
            /**
             * The only fractional number in the entry, held as a double, so it carries binary
             * rounding and should not be compared with exact equality.
             */
            @SerializedName("VipPrice")
            private double VipPrice;
            /**
             * Held as text, unlike VipPrice, so any arithmetic with it needs the caller to parse
             * it first, and it is null when the key is missing.
             */
            @SerializedName("PayableAmount")
            private String PayableAmount;
            /**
             * TopDays and SpeedUpDays are strings while VipDays is an int, so a missing VipDays
             * becomes 0 but a missing TopDays or SpeedUpDays becomes null.
             */
            @SerializedName("TopDays")
            private String TopDays;
            @SerializedName("SpeedUpDays")
            private String SpeedUpDays;

            public String getSpeedUpDays() {
                return SpeedUpDays;
            }

            public void setSpeedUpDays(String SpeedUpDays) {
                this.SpeedUpDays = SpeedUpDays;
            }

            public String getTopDays() {
                return TopDays;
            }

            public void setTopDays(String TopDays) {
                this.TopDays = TopDays;
            }

            public String getPayableAmount() {
                return PayableAmount;
            }

            public void setPayableAmount(String PayableAmount) {
                this.PayableAmount = PayableAmount;
            }

            public double getVipPrice() {
                return VipPrice;
            }

            public void setVipPrice(double VipPrice) {
                this.VipPrice = VipPrice;
            }

            public String getVipTitle() {
                return VipTitle;
            }

            public void setVipTitle(String VipTitle) {
                this.VipTitle = VipTitle;
            }

            public int getVipDays() {
                return VipDays;
            }

            public void setVipDays(int VipDays) {
                this.VipDays = VipDays;
            }

            public String getExpiresTime() {
                return ExpiresTime;
            }

            public void setExpiresTime(String ExpiresTime) {
                this.ExpiresTime = ExpiresTime;
            }
        }
    }
}
