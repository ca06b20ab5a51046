/*
 * Persists worker-search criteria as JSON under SPKey.FIND_WORKER: two category ids plus refresh
 * time, salary, working years and education. getBean reloads into the static findWorkerBean,
 * setters modify their own object and return that static instance, save() writes it, and
 * save(bean) writes any given bean. Defaults are "" for the categories, "1" for refresh_time and
 * "0" for the rest.
 */
package com.calrenex.yinbaohui.utils.sp.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

public class FindWorkerBean {

    private static FindWorkerBean findWorkerBean;

    String first_category_id, second_category_id, refresh_time, salary, working_years, education;

    /**
     * Same values that reset stores, so first run and reset both read back categories "",
     * refresh_time "1" and the rest "0".
     */
    public FindWorkerBean() {
        first_category_id = "";
        second_category_id = "";
        refresh_time = "1";
        salary = "0";
        working_years = "0";
        education = "0";
    }

    /**
     * Assigns arguments as given, nulls included; reset uses it to build the default record.
     */
    public FindWorkerBean(String first_category_id, String second_category_id, String refresh_time, String salary, String working_years, String education) {
        this.first_category_id = first_category_id;
        this.second_category_id = second_category_id;
        this.refresh_time = refresh_time;
        this.salary = salary;
        this.working_years = working_years;
        this.education = education;
    }

    public static FindWorkerBean getBean() {
        String workerStr = SpUtils.getFindWorker();
        // "null" results from saving while findWorkerBean was null, as Gson writes a null object
        // that way.
        if (workerStr.equals("null") || workerStr.isEmpty()) {
            findWorkerBean = new FindWorkerBean();
        } else {
            findWorkerBean = JsonUtils.parseByGson(workerStr, FindWorkerBean.class);
        }
        return findWorkerBean;
    }

    public FindWorkerBean save() {
        SpUtils.saveFindWorker(new Gson().toJson(findWorkerBean));
        return findWorkerBean;
    }

    public void save(FindWorkerBean bean) {
        SpUtils.saveFindWorker(new Gson().toJson(bean));
    }

    /**
     * Unlike the other beans, writes a full default record rather than "", so the next getBean
     * parses JSON instead of constructing; fields in memory and findWorkerBean stay unchanged.
     */
    public void reset() {
        FindWorkerBean findWorkerBean = new FindWorkerBean("", "", "1", "0", "0", "0");
        SpUtils.saveFindWorker(new Gson().toJson(findWorkerBean));
    }

    public String getFirst_category_id() {
        return first_category_id;
    }

    public FindWorkerBean setFirst_category_id(String first_category_id) {
        this.first_category_id = first_category_id;
        return findWorkerBean;
    }

    public String getSecond_category_id() {
        return second_category_id;
    }

    public FindWorkerBean setSecond_category_id(String second_category_id) {
        this.second_category_id = second_category_id;
        return findWorkerBean;
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public FindWorkerBean setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
        return findWorkerBean;
    }

    public String getSalary() {
        return salary;
    }

    public FindWorkerBean setSalary(String salary) {
        this.salary = salary;
        return findWorkerBean;
    }

    public String getWorking_years() {
        return working_years;
    }

    public FindWorkerBean setWorking_years(String working_years) {
        this.working_years = working_years;
        return findWorkerBean;
    }

    public String getEducation() {
        return education;
    }

    public FindWorkerBean setEducation(String education) {
        this.education = education;
        return findWorkerBean;
    }
}
