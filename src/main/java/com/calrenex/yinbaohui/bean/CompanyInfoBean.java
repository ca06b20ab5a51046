/*
 * Keeps a company profile as one shared ResultBean, cached as a JSON string through SpUtils.
 * getBean reads the cached string, either creates an empty ResultBean or parses one, and stores it
 * in the static companyBean field. The ResultBean setters change the receiver and return that
 * shared instance, so calls can be chained, and save() writes the shared instance back to the
 * cache. For edits to reach the cache, the calls must run in the order getBean, then setters, then
 * save(); save(ResultBean) writes a given instance instead. The outer class is a response envelope
 * whose Result holds one company record.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

import java.util.List;

public class CompanyInfoBean {

    private int TotalCount;
    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;
    /**
     * Shared by all instances and replaced on every getBean call. It is null until getBean first
     * runs, and because Gson skips static fields it never appears in the saved JSON.
     */
    private static ResultBean companyBean;

    /**
     * Rebuilds the shared bean from the cache on every call instead of reusing the previous one. A
     * bean returned earlier, edited and not yet saved, therefore stops being the one that save()
     * writes.
     */
    public static ResultBean getBean(){
        String json = SpUtils.getCompanyCacheInfo();
        // An empty string and the literal text null both mean there is no cached profile. Gson
        // writes null when asked to serialize a null companyBean, so a save() made before any
        // getBean comes back here as a fresh empty bean.
        if (json.equals("null")||json.isEmpty())
            companyBean = new ResultBean();
        else
            companyBean = JsonUtils.parseByGson(json, ResultBean.class);
        return companyBean;
    }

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
     * Company record that also serves as the cached profile. Its String and List fields start as
     * null and its status code starts at 0.
     */
    public static class ResultBean {

        private String Id;
        private String CompanyName;
        private String CompanyInfo;
        private String CoverImage;
        private String FirstCategoryIds;
        private String FirstCategoryNames;
        private String SecondCategoryIds;
        private String SecondCategoryNames;
        private String CompanyProvinceId;
        private String CompanyProvince;
        private String CompanyCityId;
        private String CompanyCity;
        private String CompanyAddress;
        private String CompanyLongitude;
        private String CompanyLatitude;
        private String CompanyLinkman;
        private String CompanyTelephone;
        private String CompanyEmail;
        private String CompanyWebsite;
        private String BusinessLicense;
        private String SpecialLicense;
        private int EnumVerifyStatus;
        private String EnumVerifyStatusS;

        private List<String> ImageList;
        private List<String> WorkWelfare;

        /**
         * This field is neither static nor transient, so Gson writes it into the cached JSON along
         * with the profile fields. It defaults to false and changes only through setCache.
         */
        private boolean cache = false;

        /**
         * Serializes the static companyBean, not this object. Edits made on any other ResultBean
         * instance are not written, so call getBean first and edit the bean it returns.
         */
        public void save(){
            Gson gson = new Gson();
            SpUtils.saveCompanyCacheInfo(gson.toJson(companyBean));
        }

        /**
         * Writes the given bean as the cached profile without touching companyBean. The next
         * getBean call parses it back and makes it the shared instance.
         */
        public void save(ResultBean resultBean){
            Gson gson = new Gson();
            SpUtils.saveCompanyCacheInfo(gson.toJson(resultBean));
        }

        public boolean isCache() {
            return cache;
        }

        /**
         * Like every setter in this class, this changes the receiver but returns the shared
         * companyBean. That is the same object only when the receiver came from the latest getBean
         * call. Before any getBean call it returns null, so a chained call on the result would
         * throw NullPointerException.
         */
        public ResultBean setCache(boolean cache) {
            this.cache = cache;
            return companyBean;
        }

        public String getId() {
            return Id;
        }

        public ResultBean setId(String id) {
            Id = id;
            return companyBean;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public ResultBean setCompanyName(String companyName) {
            CompanyName = companyName;
            return companyBean;
        }

        public String getCompanyInfo() {
            return CompanyInfo;
        }

        public ResultBean setCompanyInfo(String companyInfo) {
            CompanyInfo = companyInfo;
            return companyBean;
        }

        public String getCoverImage() {
            return CoverImage;
        }

        public ResultBean setCoverImage(String coverImage) {
            CoverImage = coverImage;
            return companyBean;
        }

        /**
         * This getter and the other three category getters below return an empty string for a
         * missing value but leave the field itself null. The getters for the other strings return
         * null as is.
         */
        public String getFirstCategoryIds() {
            return FirstCategoryIds==null?"":FirstCategoryIds;
        }

        public ResultBean setFirstCategoryIds(String firstCategoryIds) {
            FirstCategoryIds = firstCategoryIds;
            return companyBean;
        }

        public String getSecondCategoryIds() {
            return SecondCategoryIds==null?"":SecondCategoryIds;
        }

        public ResultBean setSecondCategoryIds(String secondCategoryIds) {
            SecondCategoryIds = secondCategoryIds;
            return companyBean;
        }

        public String getFirstCategoryNames() {
            return FirstCategoryNames==null?"":FirstCategoryNames;
        }

        public ResultBean setFirstCategoryNames(String firstCategoryNames) {
            FirstCategoryNames = firstCategoryNames;
            return companyBean;
        }

        public String getSecondCategoryNames() {
            return SecondCategoryNames==null?"":SecondCategoryNames;
        }

        public ResultBean setSecondCategoryNames(String secondCategoryNames) {
            SecondCategoryNames = secondCategoryNames;
            return companyBean;
        }

        public String getCompanyProvinceId() {
            return CompanyProvinceId;
        }

        public ResultBean setCompanyProvinceId(String companyProvinceId) {
            CompanyProvinceId = companyProvinceId;
            return companyBean;
        }

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public ResultBean setCompanyProvince(String companyProvince) {
            CompanyProvince = companyProvince;
            return companyBean;
        }

        public String getCompanyCityId() {
            return CompanyCityId;
        }

        public ResultBean setCompanyCityId(String companyCityId) {
            CompanyCityId = companyCityId;
            return companyBean;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public ResultBean setCompanyCity(String companyCity) {
            CompanyCity = companyCity;
            return companyBean;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public ResultBean setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
            return companyBean;
        }

        public String getCompanyLongitude() {
            return CompanyLongitude;
        }

        public ResultBean setCompanyLongitude(String companyLongitude) {
            CompanyLongitude = companyLongitude;
            return companyBean;
        }

        public String getCompanyLatitude() {
            return CompanyLatitude;
        }

        public ResultBean setCompanyLatitude(String companyLatitude) {
            CompanyLatitude = companyLatitude;
            return companyBean;
        }

        public String getCompanyLinkman() {
            return CompanyLinkman;
        }

        public ResultBean setCompanyLinkman(String companyLinkman) {
            CompanyLinkman = companyLinkman;
            return companyBean;
        }

        public String getCompanyTelephone() {
            return CompanyTelephone;
        }

        public ResultBean setCompanyTelephone(String companyTelephone) {
            CompanyTelephone = companyTelephone;
            return companyBean;
        }

        public String getCompanyEmail() {
            return CompanyEmail;
        }

        public ResultBean setCompanyEmail(String companyEmail) {
            CompanyEmail = companyEmail;
            return companyBean;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public ResultBean setCompanyWebsite(String companyWebsite) {
            CompanyWebsite = companyWebsite;
            return companyBean;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public ResultBean setBusinessLicense(String businessLicense) {
            BusinessLicense = businessLicense;
            return companyBean;
        }

        public String getSpecialLicense() {
            return SpecialLicense;
        }

        public ResultBean setSpecialLicense(String specialLicense) {
            SpecialLicense = specialLicense;
            return companyBean;
        }
        /**
         * Derives the label from EnumVerifyStatus. Codes 1, 2 and 3 each overwrite
         * EnumVerifyStatusS with a fixed label and return it. Any other code, such as 0, returns
         * the stored label unchanged, which may be null, a value written by setEnumVerifyStatusS,
         * or the label left by an earlier call made while the code was 1, 2 or 3.
         */
        public String getEnumVerifyStatusS() {
            switch (EnumVerifyStatus){
                case 1:EnumVerifyStatusS = "已提交";break;
                case 2:EnumVerifyStatusS = "通过";break;
                case 3:EnumVerifyStatusS = "驳回";break;
            }

            return EnumVerifyStatusS;
        }

        /**
         * A label set here is overwritten on the next read whenever EnumVerifyStatus is 1, 2 or 3.
         */
        public ResultBean setEnumVerifyStatusS(String enumVerifyStatusS) {
            EnumVerifyStatusS = enumVerifyStatusS;
            return companyBean;
        }

        public int getEnumVerifyStatus() {
            return EnumVerifyStatus;
        }

        public ResultBean setEnumVerifyStatus(int enumVerifyStatus) {
            EnumVerifyStatus = enumVerifyStatus;
            return companyBean;
        }

        public List<String> getImageList() {
            return ImageList;
        }

        public ResultBean setImageList(List<String> imageList) {
            ImageList = imageList;
            return companyBean;
        }

        public List<String> getWorkWelfare() {
            return WorkWelfare;
        }

        public ResultBean setWorkWelfare(List<String> workWelfare) {
            WorkWelfare = workWelfare;
            return companyBean;
        }
    }
}
