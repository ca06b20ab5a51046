/*
 * Holds a company profile draft as JSON in preferences under SPKey.COMPANY_CACHE_INFO. getBean
 * loads it into the static cacheInfoBean. Each setter updates its own object and returns that
 * static instance so calls chain, and save() writes the static instance back. save(bean) writes a
 * given object instead, and reset clears the stored text; a typical use is
 * getBean().setCompany_name(n).setCompany_city_id(c).save().
 */
package com.calrenex.yinbaohui.utils.sp.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

@SuppressWarnings("WeakerAccess")
public class CompanyCacheInfoBean {
    /**
     * The instance most recently produced by getBean; setters and save() return or persist it, not
     * necessarily this.
     */
    private static CompanyCacheInfoBean cacheInfoBean;
    /**
     * Defaults to false, so a fresh or reset draft reports isCache false until a caller sets it.
     */
    private boolean cache = false;
    /**
     * All text fields start as "" rather than null, so getters on a new bean return "" and save()
     * writes every field.
     */
    private String company_name = "", company_info = "", cover_image = "", image_list = "", work_welfare = "";
    /**
     * Location, coordinates and ids are all kept as strings and passed through unchanged.
     */
    private String company_province_id = "", company_city_id = "", company_address = "", longitude = "", latitude = "";
    private String first_category_ids = "", second_category_ids = "", company_link_man = "";
    private String company_telephone = "", company_email = "", company_website = "";

    /**
     * Only this loader is synchronized. It always replaces cacheInfoBean, so once it runs again,
     * save() writes the new object and edits made to a bean from an earlier call are dropped.
     */
    public static synchronized CompanyCacheInfoBean getBean() {
        String cacheInfo = SpUtils.getCompanyCacheInfo();
        // An empty string comes from reset or a first run, and "null" comes from Gson writing a
        // null cacheInfoBean; either gives a bean of empty defaults.
        if (cacheInfo.equals("null") || cacheInfo.isEmpty()) {
            cacheInfoBean = new CompanyCacheInfoBean();
        } else {
            cacheInfoBean = JsonUtils.parseByGson(cacheInfo, CompanyCacheInfoBean.class);
        }
        return cacheInfoBean;
    }

    /**
     * Clears storage only; fields in memory keep their values, and the next getBean builds a
     * default bean.
     */
    public void reset() {
        SpUtils.saveCompanyCacheInfo("");
    }

    public CompanyCacheInfoBean save() {
        SpUtils.saveCompanyCacheInfo(new Gson().toJson(cacheInfoBean));
        return cacheInfoBean;
    }

    /**
     * Writes the given bean, which need not be the static instance, and leaves cacheInfoBean
     * unchanged.
     */
    public void save(CompanyCacheInfoBean bean) {
        SpUtils.saveCompanyCacheInfo(new Gson().toJson(bean));
    }

    public boolean isCache() {
        return cache;
    }

    /**
     * Like every setter here, assigns on this object but returns cacheInfoBean, so a chain started
     * on another instance continues on the loaded one.
     */
    public CompanyCacheInfoBean setCache(boolean cache) {
        this.cache = cache;
        return cacheInfoBean;
    }

    public String getCompany_name() {
        return company_name;
    }

    public CompanyCacheInfoBean setCompany_name(String company_name) {
        this.company_name = company_name;
        return cacheInfoBean;
    }

    public String getCompany_info() {
        return company_info;
    }

    public CompanyCacheInfoBean setCompany_info(String company_info) {
        this.company_info = company_info;
        return cacheInfoBean;
    }

    public String getCover_image() {
        return cover_image;
    }

    public CompanyCacheInfoBean setCover_image(String cover_image) {
        this.cover_image = cover_image;
        return cacheInfoBean;
    }

    public String getImage_list() {
        return image_list;
    }

    public CompanyCacheInfoBean setImage_list(String image_list) {
        this.image_list = image_list;
        return cacheInfoBean;
    }

    public String getWork_welfare() {
        return work_welfare;
    }

    public CompanyCacheInfoBean setWork_welfare(String work_welfare) {
        this.work_welfare = work_welfare;
        return cacheInfoBean;
    }

    public String getCompany_province_id() {
        return company_province_id;
    }

    public CompanyCacheInfoBean setCompany_province_id(String company_province_id) {
        this.company_province_id = company_province_id;
        return cacheInfoBean;
    }

    public String getCompany_city_id() {
        return company_city_id;
    }

    public CompanyCacheInfoBean setCompany_city_id(String company_city_id) {
        this.company_city_id = company_city_id;
        return cacheInfoBean;
    }

    public String getCompany_address() {
        return company_address;
    }

    public CompanyCacheInfoBean setCompany_address(String company_address) {
        this.company_address = company_address;
        return cacheInfoBean;
    }

    public String getLongitude() {
        return longitude;
    }

    public CompanyCacheInfoBean setLongitude(String longitude) {
        this.longitude = longitude;
        return cacheInfoBean;
    }

    public String getLatitude() {
        return latitude;
    }

    public CompanyCacheInfoBean setLatitude(String latitude) {
        this.latitude = latitude;
        return cacheInfoBean;
    }

    public String getFirst_category_ids() {
        return first_category_ids;
    }

    public CompanyCacheInfoBean setFirst_category_ids(String first_category_ids) {
        this.first_category_ids = first_category_ids;
        return cacheInfoBean;
    }

    public String getSecond_category_ids() {
        return second_category_ids;
    }

    public CompanyCacheInfoBean setSecond_category_ids(String second_category_ids) {
        this.second_category_ids = second_category_ids;
        return cacheInfoBean;
    }

    public String getCompany_link_man() {
        return company_link_man;
    }

    public CompanyCacheInfoBean setCompany_link_man(String company_link_man) {
        this.company_link_man = company_link_man;
        return cacheInfoBean;
    }

    public String getCompany_telephone() {
        return company_telephone;
    }

    public CompanyCacheInfoBean setCompany_telephone(String company_telephone) {
        this.company_telephone = company_telephone;
        return cacheInfoBean;
    }

    public String getCompany_email() {
        return company_email;
    }

    public CompanyCacheInfoBean setCompany_email(String company_email) {
        this.company_email = company_email;
        return cacheInfoBean;
    }

    public String getCompany_website() {
        return company_website;
    }

    public CompanyCacheInfoBean setCompany_website(String company_website) {
        this.company_website = company_website;
        return cacheInfoBean;
    }
}
