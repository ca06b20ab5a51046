/*
 * Persists four job-filter choices as JSON under SPKey.FILTER_EVENT, each defaulting to "0" when
 * nothing is stored. getBean reloads into the static filterEvent, setters change their own object
 * and return that static instance, and save() writes it. Unlike the other beans, save() returns
 * nothing, so it ends a chain.
 */
package com.calrenex.yinbaohui.utils.sp.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

public class FilterEvent {

    private static FilterEvent filterEvent;

    String refresh_time, salary, working_years, education;

    /**
     * Every field starts at "0", the value getBean falls back to after reset or on first run.
     */
    public FilterEvent() {
        refresh_time = "0";
        salary = "0";
        working_years = "0";
        education = "0";
    }

    public static FilterEvent getBean() {
        String filterEventStr = SpUtils.getFilterEvent();
        if (filterEventStr.equals("null") || filterEventStr.isEmpty()) {
            filterEvent = new FilterEvent();
        } else {
            filterEvent = JsonUtils.parseByGson(filterEventStr, FilterEvent.class);
        }
        return filterEvent;
    }

    public void save() {
        SpUtils.saveFilterEvent(new Gson().toJson(filterEvent));
    }

    public void save(FilterEvent filterEvent) {
        SpUtils.saveFilterEvent(new Gson().toJson(filterEvent));
    }

    /**
     * Writing "" makes the next getBean return a fresh bean whose fields are all "0"; the object
     * in memory is not changed.
     */
    public void reset() {
        SpUtils.saveFilterEvent("");
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public FilterEvent setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
        return filterEvent;
    }

    public String getSalary() {
        return salary;
    }

    public FilterEvent setSalary(String salary) {
        this.salary = salary;
        return filterEvent;
    }

    public String getWorking_years() {
        return working_years;
    }

    public FilterEvent setWorking_years(String working_years) {
        this.working_years = working_years;
        return filterEvent;
    }

    public String getEducation() {
        return education;
    }

    public FilterEvent setEducation(String education) {
        this.education = education;
        return filterEvent;
    }
}
