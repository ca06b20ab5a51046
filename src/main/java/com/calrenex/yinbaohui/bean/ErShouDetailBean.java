/*
 * Holds the envelope of a single detail response whose Result is one record rather than a paged
 * list. The record carries identifiers, names, a price, coordinates, an address, a creation time,
 * contact fields and an image list, all as strings. Any arithmetic, date or map use therefore
 * needs parsing first. Nearly every accessor passes values through unchanged; the contact name
 * getter is the exception, since it routes the stored value through AppUtil before returning it.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class ErShouDetailBean {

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
     * Result itself is null until set, so callers check it before reading any of these fields.
     */
    public static class ResultBean {
        private String DeviceCategoryId;
        private String Id;
        private String EnumSupplyDemandType;
        /**
         * Kept as text, so a value such as "12.5" must be parsed before it can be compared or
         * summed, and that parse can fail on blank or non-numeric input.
         */
        private String DevicePrice;
        private String SupplyDemandType;
        private String DeviceName;
        private String DeviceCategoryName;
        /**
         * Longitude and latitude are strings; a map or distance call needs both parsed to numbers,
         * and either may be null when absent.
         */
        private String Longitude;
        private String Latitude;
        private String LocationAddress;
        private String BaseCreateTime;
        private String Remark;
        private String LinkMan;
        /**
         * Stored and returned as given, with no formatting applied, unlike the contact name.
         */
        private String LinkTelephone;
        private String CompanyEmail;
        private String CompanyWebsite;
        private List<String> ImageList;

        public String getDeviceCategoryId() {
            return DeviceCategoryId;
        }

        /**
         * The parameter differs from the field only in its first letter, so the plain assignment
         * needs no this prefix.
         */
        public void setDeviceCategoryId(String deviceCategoryId) {
            DeviceCategoryId = deviceCategoryId;
        }

        public String getEnumSupplyDemandType() {
            return EnumSupplyDemandType;
        }

        public void setEnumSupplyDemandType(String EnumSupplyDemandType) {
            this.EnumSupplyDemandType = EnumSupplyDemandType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDevicePrice() {
            return DevicePrice;
        }

        public void setDevicePrice(String DevicePrice) {
            this.DevicePrice = DevicePrice;
        }

        public String getSupplyDemandType() {
            return SupplyDemandType;
        }

        public void setSupplyDemandType(String SupplyDemandType) {
            this.SupplyDemandType = SupplyDemandType;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getDeviceCategoryName() {
            return DeviceCategoryName;
        }

        public void setDeviceCategoryName(String DeviceCategoryName) {
            this.DeviceCategoryName = DeviceCategoryName;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLocationAddress() {
            return LocationAddress;
        }

        public void setLocationAddress(String LocationAddress) {
            this.LocationAddress = LocationAddress;
        }

        public String getBaseCreateTime() {
            return BaseCreateTime;
        }

        public void setBaseCreateTime(String BaseCreateTime) {
            this.BaseCreateTime = BaseCreateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Does not return the raw field: the value goes through
         * AppUtil.getInstance().getNameFormat first, so the result can differ from what setLinkMan
         * stored. Anything that reads the field directly, such as a field-based JSON mapper, still
         * sees the raw value.
         */
        public String getLinkMan() {
            return AppUtil.getInstance().getNameFormat(LinkMan);
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getLinkTelephone() {
            return LinkTelephone;
        }

        public void setLinkTelephone(String LinkTelephone) {
            this.LinkTelephone = LinkTelephone;
        }

        public String getCompanyEmail() {
            return CompanyEmail;
        }

        public void setCompanyEmail(String CompanyEmail) {
            this.CompanyEmail = CompanyEmail;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        /**
         * Returns the stored reference, or null if it was never set; no copy is made.
         */
        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> ImageList) {
            this.ImageList = ImageList;
        }
    }
}
