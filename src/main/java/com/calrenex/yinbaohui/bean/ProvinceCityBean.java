package com.calrenex.yinbaohui.bean;

import java.util.List;

/**
 * Province → city tree of get_province_city_list. Fields bind to JSON keys by their exact names.
 */
public class ProvinceCityBean {

    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * A province with its cities. checked is client state (the selected province row).
         */
        public static class DataListBean {

            private String Id;
            private String AreaName;
            private List<ChildListBean> ChildList;
            private boolean checked;

            public String getId() {
                return Id;
            }

            public String getAreaName() {
                return AreaName;
            }

            public List<ChildListBean> getChildList() {
                return ChildList;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * A city. ProvinceCity ("province city") is set by the client when the city is picked,
             * and travels with it when the picked list is re-serialised.
             */
            public static class ChildListBean {

                private String Id;
                private String AreaName;
                private String ProvinceCity;

                public String getId() {
                    return Id;
                }

                public String getAreaName() {
                    return AreaName;
                }

                public String getProvinceCity() {
                    return ProvinceCity;
                }

                public void setProvinceCity(String ProvinceCity) {
                    this.ProvinceCity = ProvinceCity;
                }
            }
        }
    }
}
