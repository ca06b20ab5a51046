/*
 * Holds a location lookup response: the TotalCount, Tag, Message and Description envelope around a
 * ResultBean with a single city's id and name, rather than a paged list. Every accessor stores or
 * returns its field unchanged, so a null Result leaves no city to read.
 */
package com.calrenex.yinbaohui.bean;

public class LocationCityBean {

    /**
     * Result : {"CityId":"ec90788c-e6a1-4324-b3c6-1ecc07615b95","CityName":"天津市"}
     * Tag : 1
     * Message : 无
     * Description : 获取地理位置信息成功!
     */



    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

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
     * One city record rather than a list. CityId and CityName are independent strings, either of
     * which may be null when unset, and nothing checks that they belong together.
     */
    public static class ResultBean {
        /**
         * CityId : ec90788c-e6a1-4324-b3c6-1ecc07615b95
         * CityName : 天津市
         */

        private String CityId;
        private String CityName;

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }
    }
}
