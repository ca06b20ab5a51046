/*
 * Holds one paged response of a user's published device listings. TotalCount, Tag, Message and
 * Description sit beside a Result whose ResultBean carries paging counts and a DataList of
 * DataListBean entries. Each entry describes one device: its supply or demand type name, category
 * name, price, location text and coordinates, creation time and images. Every accessor returns or
 * stores its field unchanged, so nulls and raw strings reach callers just as they were set.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class MyPublishErShouBean {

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
     * Paging block. The three counts default to 0 and DataList defaults to null until set, so
     * callers must check DataList before iterating.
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
         * One listing. Only the names, not the ids, of the supply-demand type and the device
         * category are held here.
         */
        public static class DataListBean {

            private String Id;
            private String SupplyDemandTypeName;
            private String DeviceName;
            private String DeviceCategoryName;
            /**
             * Price is kept as text and is neither parsed nor formatted.
             */
            private String DevicePrice;
            /**
             * Longitude and Latitude are Strings, and either may be null. Converting them to
             * numbers is left to the caller.
             */
            private String Longitude;
            private String Latitude;
            private String LocationAddress;
            /**
             * Creation time stays in whatever text form was set. No date parsing happens in this
             * class.
             */
            private String BaseCreateTime;
            /**
             * Image references are a list of Strings. The getter hands back the same list that was
             * stored, so changes made through it affect this entry.
             */
            private List<String> ImageList;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getSupplyDemandTypeName() {
                return SupplyDemandTypeName;
            }

            public void setSupplyDemandTypeName(String SupplyDemandTypeName) {
                this.SupplyDemandTypeName = SupplyDemandTypeName;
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

            public String getDevicePrice() {
                return DevicePrice;
            }

            public void setDevicePrice(String DevicePrice) {
                this.DevicePrice = DevicePrice;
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

            public List<String> getImageList() {
                return ImageList;
            }

            public void setImageList(List<String> ImageList) {
                this.ImageList = ImageList;
            }
        }
    }
}
