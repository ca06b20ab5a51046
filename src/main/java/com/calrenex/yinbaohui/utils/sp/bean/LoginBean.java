/*
 * Holds the signed-in user's profile and app settings and stores them as a single JSON string
 * through SpUtils. LoginBean wraps a ResultBean in a reply envelope with a count, tag, message and
 * description. The static getBean() reads the stored string, builds a ResultBean from it, and
 * caches that object in the shared static loginBean. Most ResultBean setters return that cached
 * object rather than this, so a chain such as getBean().setCity(...).setCityId(...).save() edits
 * and then writes the cached record. Several getters swap a null or empty field for a default and
 * write the default back into the field, so the next save() stores it.
 */
package com.calrenex.yinbaohui.utils.sp.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope around a ResultBean. Only setResult can be chained. The other setters here return void.
 */
public class LoginBean {

    private int TotalCount;

    private ResultBean Result;

    private int Tag;

    private String Message;

    private String Description;

    /**
     * Shared cache that each getBean() call replaces. Every chaining ResultBean setter returns it,
     * and save() serializes it. It is null until getBean() has run once, so a chained setter
     * called before that returns null. Because the field is static, Gson leaves it out of the JSON
     * it writes.
     */
    private static ResultBean loginBean;

    /**
     * 获取用户信息
     */
    public static ResultBean getBean() {
        // Reads storage on every call instead of reusing the cache. Each call therefore yields a
        // new object, and unsaved edits on the previous one are not carried over.
        String userInfo = SpUtils.getUserInfo();
        // The literal text "null" and an empty string both count as nothing stored. Either gives a
        // ResultBean holding only its field initializers, e.g. city "", EnumUserGroup 1,
        // IsCompanyVip "0".
        if (userInfo.equals("null") || userInfo.isEmpty()) {
            loginBean = new ResultBean();
        } else {
            // The parsed object becomes the new cache, so chained setters and save() after this
            // call act on it.
            loginBean = JsonUtils.parseByGson(userInfo, ResultBean.class);
        }
        return loginBean;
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

    /**
     * Returns this, so it can be chained. It does not touch the static cache.
     */
    public LoginBean setResult(ResultBean Result) {
        this.Result = Result;
        return this;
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
     * The user record that is persisted. A blank instance keeps its field initializers, and some
     * getters below fill null or empty fields with defaults that then stay in the object.
     */
    public static class ResultBean {

        private int UnReadMessageCount;

        private String Id;
        /**
         * 认证状态
         */
        private int EnumVerifyStatus = 0;

        /**
         * 分享二维码图片
         */
        private String ShareQRCodeImage;


        /**
         * 工作经验
         */
        private String WorkingYears;
        /**
         * 学历
         */
        private String Education;

        /**
         * 性别
         */
        private int Gender;

        /**
         * 推送简历数量
         */
        private int ResumeDeliveryCount;
        /**
         * 被看简历数量
         */
        private int ResumeViewCount;
        /**
         * 面试数量
         */
        private int InterviewInvitation;
        /**
         * 收藏职位数量
         */
        private int CollectionJobCount;

        public int getUnReadMessageCount() {
            return UnReadMessageCount;
        }

        /**
         * These count setters and the profile setters just below return void, so they end a chain.
         * Hold the object in a variable and call save() separately.
         */
        public void setUnReadMessageCount(int unReadMessageCount) {
            UnReadMessageCount = unReadMessageCount;
        }

        public int getResumeDeliveryCount() {
            return ResumeDeliveryCount;
        }

        public void setResumeDeliveryCount(int resumeDeliveryCount) {
            ResumeDeliveryCount = resumeDeliveryCount;
        }

        public int getResumeViewCount() {
            return ResumeViewCount;
        }

        public void setResumeViewCount(int resumeViewCount) {
            ResumeViewCount = resumeViewCount;
        }

        public int getInterviewInvitation() {
            return InterviewInvitation;
        }

        public void setInterviewInvitation(int interviewInvitation) {
            InterviewInvitation = interviewInvitation;
        }

        public int getCollectionJobCount() {
            return CollectionJobCount;
        }

        public void setCollectionJobCount(int collectionJobCount) {
            CollectionJobCount = collectionJobCount;
        }


        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(String workingYears) {
            WorkingYears = workingYears;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String education) {
            Education = education;
        }

        /**
         * 即时通信用户名
         */

        private String InstantMessageUserName;

        /**
         * 即时通信密码
         */

        private String InstantMessagePassword;


        /**
         * 是否推送消息给用户
         * 1：消息推送，0：消息不推送
         */

        private int IsReceivePush = 0;

        /**
         * 是否是企业VIP
         */
        private String IsCompanyVip = "0";
        /**
         * 是否是企业置顶
         */
        private String IsCompanyTop = "0";


        /**
         * 企业VIP到期时间
         */
        private String CompanyVipExpiresTime;
        /**
         * 企业置顶到期时间
         */
        private String CompanyTopExpiresTime;


        /**
         * 一级中文 用于关键词搜索功能
         */
        private String FirstCategoryName;
        /**
         * 二级中文
         */
        private String SecondCategoryName = "";

        /**
         * 一级id 用于关键词搜索功能
         */
        private String FirstCategoryId = "";
        /**
         * 二级中id
         */
        private String SecondCategoryId = "";

        /**
         * 首页搜索选择的一级ID
         */
        private String FirstCategorySelectId = "";
        /**
         * 首页搜索选择的一级中文名称
         */
        private String FirstCategorySelectName ;
        /**
         * 首页搜索选择的二级ID
         */
        private String SecondCategorySelectId = "";
        /**
         * 首页搜索选择的二级中文名称
         */
        private String SecondCategorySelectName ;


        /**
         * Starts as "" and, unlike the city fields further down, has no getter fallback.
         */
        private String saveCityType = "";

        public String getSaveCityType() {
            return saveCityType;
        }

        /**
         * Writes into this object but returns the static cache. When this object is the one
         * getBean() returned last, both are the same object and a chain keeps editing it. On any
         * other instance the rest of the chain moves to the cache.
         */
        public ResultBean setSaveCityType(String saveCityType) {
            this.saveCityType = saveCityType;
            return loginBean;
        }

        public String getFirstCategorySelectId() {
            return FirstCategorySelectId;
        }

        /**
         * Each of the four home-search selection setters writes one field and returns the cache.
         * The ids start as "" and the names as null, and their getters add no fallback.
         */
        public ResultBean setFirstCategorySelectId(String firstCategorySelectId) {
            FirstCategorySelectId = firstCategorySelectId;
            return loginBean;
        }

        public String getFirstCategorySelectName() {
            return FirstCategorySelectName;
        }

        public ResultBean setFirstCategorySelectName(String firstCategorySelectName) {
            FirstCategorySelectName = firstCategorySelectName;
            return loginBean;
        }

        public String getSecondCategorySelectId() {
            return SecondCategorySelectId;
        }

        public ResultBean setSecondCategorySelectId(String secondCategorySelectId) {
            SecondCategorySelectId = secondCategorySelectId;
            return loginBean;
        }

        public String getSecondCategorySelectName() {
            return SecondCategorySelectName;
        }

        public ResultBean setSecondCategorySelectName(String secondCategorySelectName) {
            SecondCategorySelectName = secondCategorySelectName;
            return loginBean;
        }

        /**
         * 求职首页2首页搜索城市
         */
        private String homeSecondCategorySelectCity ;
        /**
         * 求职首页2首页搜索城市ID
         */
        private String homeSecondCategorySelectCityId ;


        /**
         * Null is first turned into "" so the isEmpty test cannot throw. Example: with this field
         * and city both empty, the first call stores the default city name both here and in city,
         * and later calls return it directly.
         */
        public String getHomeSecondCategorySelectCity() {
            if (homeSecondCategorySelectCity == null) {
                homeSecondCategorySelectCity = "";
            }
            if (homeSecondCategorySelectCity.isEmpty()) {
                // Falls back to the city of this same instance, so loginBean is left as it is.
                homeSecondCategorySelectCity = getCity();
            }
            return homeSecondCategorySelectCity;
        }

        /**
         * Passing "" or null brings the fallback back on the next read, because the getter tests
         * for both.
         */
        public ResultBean setHomeSecondCategorySelectCity(String homeSecondCategorySelectCity) {
            this.homeSecondCategorySelectCity = homeSecondCategorySelectCity;
            return loginBean;
        }

        /**
         * Mirrors getHomeSecondCategorySelectCity() but falls back to getCityId(), which has no
         * default of its own.
         */
        public String getHomeSecondCategorySelectCityId() {
            if (homeSecondCategorySelectCityId == null) {
                homeSecondCategorySelectCityId = "";
            }
            if (homeSecondCategorySelectCityId.isEmpty()) {
                // getCityId() has no fallback, so this can still end up as "". In that case the
                // next call falls back again.
                homeSecondCategorySelectCityId = getCityId();
            }
            return homeSecondCategorySelectCityId;
        }

        public ResultBean setHomeSecondCategorySelectCityId(String homeSecondCategorySelectCityId) {
            this.homeSecondCategorySelectCityId = homeSecondCategorySelectCityId;
            return loginBean;
        }

        /**
         * 人才信息搜索城市
         */
        private String tab2SelectCity;
        /**
         * 人才信息搜索城市ID
         */
        private String tab2SelectCityId;

        /**
         * Does not follow the user's city. Null or empty becomes the fixed label "全国", which is
         * kept in the field.
         */
        public String getTab2SelectCity() {
            if (tab2SelectCity == null) {
                tab2SelectCity = "";
            }
            if (tab2SelectCity.isEmpty()) {
                tab2SelectCity = "全国";
            }
            return tab2SelectCity;
        }

        public ResultBean setTab2SelectCity(String tab2SelectCity) {
            this.tab2SelectCity = tab2SelectCity;
            return loginBean;
        }

        /**
         * Null or empty becomes "0", paired with the label from getTab2SelectCity(). The two
         * getters are independent, so setting only the city leaves this id as it was.
         */
        public String getTab2SelectCityId() {
            if (tab2SelectCityId == null) {
                tab2SelectCityId = "";
            }
            if (tab2SelectCityId.isEmpty()) {
                tab2SelectCityId = "0";
            }
            return tab2SelectCityId;
        }

        public ResultBean setTab2SelectCityId(String tab2SelectCityId) {
            this.tab2SelectCityId = tab2SelectCityId;
            return loginBean;
        }

        /**
         * 职位列表默认城市
         */
        private String homeSelectCity;
        /**
         * 职位列表默认城市ID
         */
        private String homeSelectCityId;

        /**
         * Same fallback as getHomeSecondCategorySelectCity(), including the write-back into the
         * field.
         */
        public String getHomeSelectCity() {
            if (homeSelectCity == null) {
                homeSelectCity = "";
            }
            if (homeSelectCity.isEmpty()) {
                // Example: if homeSelectCity and city are both "", this stores the default city
                // name here and in city, so the next save() writes it under both field names.
                homeSelectCity = getCity();
            }
            return homeSelectCity;
        }

        public ResultBean setHomeSelectCity(String homeSelectCity) {
            this.homeSelectCity = homeSelectCity;
            return loginBean;
        }

        public String getHomeSelectCityId() {
            if (homeSelectCityId == null) {
                homeSelectCityId = "";
            }
            if (homeSelectCityId.isEmpty()) {
                // Can stay "" while cityId is empty, so the fallback repeats on later reads.
                // Setting cityId afterwards changes what the next empty read returns, but not a
                // value already copied in.
                homeSelectCityId = getCityId();
            }
            return homeSelectCityId;
        }

        public ResultBean setHomeSelectCityId(String homeSelectCityId) {
            this.homeSelectCityId = homeSelectCityId;
            return loginBean;
        }

        /**
         * 用户简历ID
         */

        private String resumeId;

        public String getResumeId() {
            return resumeId;
        }

        public ResultBean setResumeId(String resumeId) {
            this.resumeId = resumeId;
            return loginBean;
        }

        /**
         * 用户VIP到期时间
         */
        private String UserVipExpiresTime;

        /**
         * Only null is replaced, and an empty string is returned as is. The placeholder message is
         * written into the field, so a save() after this read stores the message text where an
         * expiry time would be.
         */
        public String getUserVipExpiresTime() {
            if (UserVipExpiresTime == null) {
                UserVipExpiresTime = "还未购买服务哦！";
            }
            return UserVipExpiresTime;
        }

        public ResultBean setUserVipExpiresTime(String userVipExpiresTime) {
            UserVipExpiresTime = userVipExpiresTime;
            return loginBean;
        }

        /**
         * Null becomes "" and is kept. CompanyVipExpiresTime has no such guard, and its getter can
         * return null.
         */
        public String getCompanyTopExpiresTime() {
            if (CompanyTopExpiresTime == null) {
                CompanyTopExpiresTime = "";
            }
            return CompanyTopExpiresTime;
        }

        public ResultBean setCompanyTopExpiresTime(String companyTopExpiresTime) {
            CompanyTopExpiresTime = companyTopExpiresTime;
            return loginBean;
        }

        /**
         * 企业ID
         */

        private String companyId;

        /**
         * Null becomes "" and is kept, so this getter never returns null.
         */
        public String getCompanyId() {
            if (companyId == null) {
                companyId = "";
            }
            return companyId;
        }

        public ResultBean setCompanyId(String companyId) {
            this.companyId = companyId;
            return loginBean;
        }


        public String getId() {
            return Id;
        }

        public ResultBean setId(String id) {
            Id = id;
            return loginBean;
        }

        public int getEnumVerifyStatus() {
            return EnumVerifyStatus;
        }

        public ResultBean setEnumVerifyStatus(int enumVerifyStatus) {
            EnumVerifyStatus = enumVerifyStatus;
            return loginBean;
        }

        public String getShareQRCodeImage() {
            return ShareQRCodeImage;
        }

        public ResultBean setShareQRCodeImage(String shareQRCodeImage) {
            ShareQRCodeImage = shareQRCodeImage;
            return loginBean;
        }


        /**
         * 常用语
         */

        private List<String> commonTermList = new ArrayList<>();

        /**
         * Returns the list itself, so adding to it changes this object directly. The change
         * reaches storage only through save().
         */
        public List<String> getCommonTermList() {
            return commonTermList;
        }

        /**
         * Replaces the list. Passing null makes getCommonTermList() return null.
         */
        public ResultBean setCommonTermList(List<String> commonTermList) {
            this.commonTermList = commonTermList;
            return loginBean;
        }


        public String getCompanyVipExpiresTime() {
            return CompanyVipExpiresTime;
        }

        public ResultBean setCompanyVipExpiresTime(String companyVipExpiresTime) {
            CompanyVipExpiresTime = companyVipExpiresTime;
            return loginBean;
        }

        /**
         * An empty id becomes "0" and is kept. E.g. a blank instance reads "0" here while
         * FirstCategoryName stays null.
         */
        public String getFirstCategoryId() {
            if (FirstCategoryId.isEmpty()) {
                FirstCategoryId = "0";
            }
            return FirstCategoryId;
        }

        public ResultBean setFirstCategoryId(String firstCategoryId) {
            FirstCategoryId = firstCategoryId;
            return loginBean;
        }

        /**
         * 薪资要求
         */
        private String SalaryId;

        public String getSalaryId() {
            return SalaryId;
        }

        public ResultBean setSalaryId(String salaryId) {
            SalaryId = salaryId;
            return loginBean;
        }

        public String getFirstCategoryName() {
            return FirstCategoryName;
        }

        public ResultBean setFirstCategoryName(String firstCategoryName) {
            FirstCategoryName = firstCategoryName;
            return loginBean;
        }

        /**
         * Same rule as getFirstCategoryId(): "" is read and kept as "0".
         */
        public String getSecondCategoryId() {
            if (SecondCategoryId.isEmpty()) {
                SecondCategoryId = "0";
            }
            return SecondCategoryId;
        }

        public ResultBean setSecondCategoryId(String secondCategoryId) {
            SecondCategoryId = secondCategoryId;
            return loginBean;
        }

        public String getSecondCategoryName() {
            return SecondCategoryName;
        }

        public ResultBean setSecondCategoryName(String secondCategoryName) {
            SecondCategoryName = secondCategoryName;
            return loginBean;
        }

        /**
         * 公司名字
         */
        private String companyName = "";
        /**
         * 搜索历史
         */
        private List<String> history = new ArrayList<>();

        public String getCompanyName() {
            return companyName;
        }

        public ResultBean setCompanyName(String companyName) {
            this.companyName = companyName;
            return loginBean;
        }

        /**
         * 获取历史搜索
         */
        public List<String> getHistory() {
            // Returns the stored list itself, so edits made by the caller change this object.
            return history;
        }

        /**
         * 设置历史搜索
         *
         * @param str 搜索历史
         */
        public ResultBean setHistory(List<String> str) {
            // Stores the given list as is. A null argument is kept and returned by getHistory().
            history = str;
            return loginBean;
        }


        /**
         * 地址
         */
        private String address = "";

        /**
         * An empty address reads as a fixed prompt text. That text stays in the field and is saved
         * with the record.
         */
        public String getAddress() {
            if (address.isEmpty()) {
                address = "添加位置";
            }
            return address;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return loginBean;
        }

        /**
         * 是否切换了用户身份模式
         */
        private boolean changeGroup = false;

        public boolean isChangeGroup() {
            return changeGroup;
        }

        public ResultBean setChangeGroup(boolean changeGroup) {
            this.changeGroup = changeGroup;
            return loginBean;
        }

        /**
         * A blank instance returns "" here, with no default. getHomeSelectCityId() and
         * getHomeSecondCategorySelectCityId() fall back to this value.
         */
        public String getCityId() {
            return cityId;
        }

        /**
         * Does not change city, and values already copied into the home city id fields stay as
         * they were.
         */
        public ResultBean setCityId(String cityId) {
            this.cityId = cityId;
            return loginBean;
        }

        /**
         * 城市id
         */
        private String cityId = "";
        /**
         * 城市
         */
        private String city = "";

        public String getCity() {
            // Treats null and "" alike and stores the fixed default city, so after this call city
            // is never null or empty. Two home city getters fall back to this result.
            if (city == null || city.isEmpty()) {
                city = "郑州市";
            }
            return city;
        }

        /**
         * A "" or null set here lasts only until the next getCity() call replaces it with the
         * default.
         */
        public ResultBean setCity(String city) {
            this.city = city;
            return loginBean;
        }

        /**
         * 经度
         */
        private double longitude = 0;
        /**
         * 纬度
         */
        private double latitude = 0;

        /**
         * Longitude and latitude start at 0, so a blank instance reads as 0,0 until they are set.
         */
        public double getLongitude() {
            return longitude;
        }

        public ResultBean setLongitude(double longitude) {
            this.longitude = longitude;
            return loginBean;
        }

        public double getLatitude() {
            return latitude;
        }

        public ResultBean setLatitude(double latitude) {
            this.latitude = latitude;
            return loginBean;
        }

        /**
         * Starts as "", but setSessionToken(null) can make it null. getSessionToken() maps that
         * back to "".
         */
        private String SessionToken = "";

        /**
         * A blank instance belongs to group 1 until this is set.
         */
        private int EnumUserGroup = 1;

        private String AvatarUrl;

        private String NickName;

        private String Phone;

        private String InviteCode;
        private String InviteImage;

        /**
         * Serializes the static cache, not this object, and passes the JSON to
         * SpUtils.saveUserInfo(). That is the string getBean() reads back. Called on an instance
         * other than the cache, it saves the cache and leaves out this object's changes. Gson
         * turns a null cache into the text "null", which getBean() treats as nothing stored.
         */
        public void save() {
            Gson gson = new Gson();
            SpUtils.saveUserInfo(gson.toJson(loginBean));
        }

        /**
         * Writes the given object instead of the cache and replaces the whole stored record. The
         * cache is not updated, so it matches storage again only after the next getBean().
         */
        public void save(ResultBean resultBean) {
            Gson gson = new Gson();
            SpUtils.saveUserInfo(gson.toJson(resultBean));
        }

        /**
         * Kept as a string, "0" in a blank instance, so compare it as text.
         */
        public String getIsCompanyVip() {
            return IsCompanyVip;
        }

        public ResultBean setIsCompanyVip(String isCompanyVip) {
            IsCompanyVip = isCompanyVip;

            return loginBean;
        }

        public String getIsCompanyTop() {
            return IsCompanyTop;
        }

        public ResultBean setIsCompanyTop(String isCompanyTop) {
            IsCompanyTop = isCompanyTop;

            return loginBean;
        }


        /**
         * Null becomes "" and is kept, so callers always get a non-null string.
         */
        public String getSessionToken() {
            if (SessionToken == null) {
                SessionToken = "";
            }
            return SessionToken;
        }

        public ResultBean setSessionToken(String SessionToken) {
            this.SessionToken = SessionToken;

            return loginBean;
        }


        public int getEnumUserGroup() {
            return EnumUserGroup;
        }

        /**
         * Stores any int. No check limits it to known groups.
         */
        public ResultBean setEnumUserGroup(int EnumUserGroup) {
            this.EnumUserGroup = EnumUserGroup;

            return loginBean;
        }


        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public ResultBean setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;

            return loginBean;
        }


        public String getNickName() {
            return NickName;
        }

        /**
         * Returns void, unlike setPhone below, so it ends a chain.
         */
        public void setNickName(String NickName) {
            this.NickName = NickName;
        }


        public String getPhone() {
            return Phone;
        }

        public ResultBean setPhone(String Phone) {
            this.Phone = Phone;

            return loginBean;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public String getInviteImage() {
            return InviteImage;
        }

        public void setInviteImage(String inviteImage) {
            InviteImage = inviteImage;
        }

        public String getInstantMessageUserName() {
            return InstantMessageUserName;
        }

        /**
         * The instant-message and invite setters return void too. Their values go into the stored
         * JSON with the rest of the record on save().
         */
        public void setInstantMessageUserName(String instantMessageUserName) {
            InstantMessageUserName = instantMessageUserName;
        }

        public String getInstantMessagePassword() {
            return InstantMessagePassword;
        }

        public void setInstantMessagePassword(String InstantMessagePassword) {
            this.InstantMessagePassword = InstantMessagePassword;
        }

        /**
         * 0 in a blank instance. No check limits the value to 0 or 1.
         */
        public int getIsReceivePush() {
            return IsReceivePush;
        }

        /**
         * Like the other chaining setters, it returns the static cache, not this.
         */
        public ResultBean setIsReceivePush(int IsReceivePush) {
            this.IsReceivePush = IsReceivePush;

            return loginBean;
        }


    }
}
