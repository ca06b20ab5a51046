package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Order response of the paid services when WeChat pay was chosen: Result.OrderInfo carries the
 * WeChat pay request fields. (With Alipay, OrderInfo is a plain string and this bean is not used.)
 */
public class WxPayInfoBean {

    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private OrderInfoBean OrderInfo;

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        /**
         * WeChat's own lowercase keys. "package" is a Java keyword, hence packageX.
         */
        public static class OrderInfoBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
