/*
 * Holds one company's detail record inside a response envelope: the outer class carries a total
 * count, a tag, a message and a description, plus a nested ResultBean with the company's fields.
 * Almost every member is a plain getter or setter that stores or returns the value as given. Only
 * ResultBean adds logic. getFirstCategoryNames turns a null into an empty string,
 * getFirstCategoryNamesF trims that string to its first two entries for display, and
 * getCompanyLinkmanF passes the contact name through the shared AppUtil instance.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class CompanyDetailBean {

    private int TotalCount;
    /**
     * Result stays null until it is set, and getResult returns it unchanged, so callers that read
     * company fields through it must handle null.
     */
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
     * Company payload. Every String field starts as null and IsCollected as false, and
     * FirstCategoryNames is the only field whose getter replaces a null.
     */
    public static class ResultBean {

        private String Id;
        private String CoverImage;
        private String CompanyName;
        private String CompanyInfo;
        /**
         * The category ids and names are kept as separate strings, and nothing in this class keeps
         * the two in step.
         */
        private String FirstCategoryIds;
        private String FirstCategoryNames;
        private String SecondCategoryIds;
        private String SecondCategoryNames;
        private String CompanyAddress;
        private String CompanyProvince;
        private String CompanyCity;
        private String CompanyLongitude;
        private String CompanyLatitude;
        private String CompanyLinkman;
        private String CompanyTelephone;
        private String CompanyEmail;
        private String CompanyWebsite;
        private String CompanyScale;
        /**
         * The getter for this flag is named isIsCollected, and the setter is setIsCollected.
         */
        private boolean IsCollected;

        /**
         * The getter returns the stored list reference with no copy, so a caller that changes the
         * list changes this bean's contents too.
         */
        private List<String> ImageList;


        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> imageList) {
            ImageList = imageList;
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

        public String getFirstCategoryIds() {
            return FirstCategoryIds;
        }

        public void setFirstCategoryIds(String FirstCategoryIds) {
            this.FirstCategoryIds = FirstCategoryIds;
        }

        public String getFirstCategoryNames() {
            // Writes the empty string back into the field, so after the first call the field
            // itself is no longer null. Later reads, including the three in
            // getFirstCategoryNamesF, therefore never see null.
            if (FirstCategoryNames==null)
                FirstCategoryNames = "";
            return FirstCategoryNames;
        }

        /**
         * Keeps at most the first two entries of a " | "-separated list. For example, "A | B | C"
         * splits into three parts, so the result is "A | B". "A | B" splits into two parts and is
         * returned whole, and "A" has no separator and is returned whole. A null or empty field
         * yields "".
         */
        public String getFirstCategoryNamesF() {
            if (getFirstCategoryNames().contains(" | ")) {
                // The pipe is escaped because split takes a regular expression, in which a bare |
                // means alternation. The spaces must match exactly, so a list written as "A|B"
                // fails the contains check above and is returned unchanged.
                String[] arr = getFirstCategoryNames().split(" \\| ");
                if (arr.length > 2) {
                    return arr[0] + " | " + arr[1];
                } else {
                    return getFirstCategoryNames();
                }
            } else
                return getFirstCategoryNames();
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

        public String getSecondCategoryNames() {
            return SecondCategoryNames;
        }

        public void setSecondCategoryNames(String SecondCategoryNames) {
            this.SecondCategoryNames = SecondCategoryNames;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public void setCompanyProvince(String CompanyProvince) {
            this.CompanyProvince = CompanyProvince;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String CompanyCity) {
            this.CompanyCity = CompanyCity;
        }

        public String getCompanyLongitude() {
            return CompanyLongitude;
        }

        public void setCompanyLongitude(String CompanyLongitude) {
            this.CompanyLongitude = CompanyLongitude;
        }

        public String getCompanyLatitude() {
            return CompanyLatitude;
        }

        public void setCompanyLatitude(String CompanyLatitude) {
            this.CompanyLatitude = CompanyLatitude;
        }

        public String getCompanyLinkman() {
            return CompanyLinkman;
        }

        public String getCompanyLinkmanF() {
            // Passes the raw contact name, which may be null, to getNameFormat on the AppUtil
            // singleton and returns that result. The stored field is left unchanged.
            return AppUtil.getInstance().getNameFormat(getCompanyLinkman());
        }

        public void setCompanyLinkman(String CompanyLinkman) {
            this.CompanyLinkman = CompanyLinkman;
        }

        public String getCompanyTelephone() {
            return CompanyTelephone;
        }

        public void setCompanyTelephone(String CompanyTelephone) {
            this.CompanyTelephone = CompanyTelephone;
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

        public String getCompanyScale() {
            return CompanyScale;
        }

        public void setCompanyScale(String CompanyScale) {
            this.CompanyScale = CompanyScale;
        }

        public boolean isIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(boolean IsCollected) {
            this.IsCollected = IsCollected;
        }
    }
}
