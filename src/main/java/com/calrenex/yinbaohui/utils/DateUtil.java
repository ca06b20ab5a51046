package com.calrenex.yinbaohui.utils;

/**
 * 时间工具
 */
public class DateUtil {

    /**
     * Current Unix time in seconds; the request signature and the timestamp header share it.
     */
    public static long timeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
