/*
 * Formats the current local time as text.
 */
package com.tm.zhihuishijiazhuang.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeHelper {

    /**
     * 本地当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public String getLocalTime() {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe, so
        // calls from different threads stay independent.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
