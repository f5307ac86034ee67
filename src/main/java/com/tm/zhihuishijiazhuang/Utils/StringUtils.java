/*
 * Checks and cleanup for strings. Every method accepts null without throwing.
 */
package com.tm.zhihuishijiazhuang.Utils;

import java.util.regex.Pattern;

/**
 * 字符串校验及处理
 */
public class StringUtils {

    /**
     * 联通手机号段：130、131、132、145、155、156、166、175、176、185、186，共11位
     */
    private static final Pattern UNICOM_MOBILE = Pattern.compile("^(13[0-2]|145|15[56]|166|17[56]|18[56])\\d{8}$");

    /**
     * 是否为11位联通手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() must cover the whole string. For example, "13012345678" passes, while
        // "+8613012345678" or a 12-digit number fails.
        return mobiles != null && UNICOM_MOBILE.matcher(mobiles).matches();
    }

    /**
     * null、空串或只含空白时为true
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        // Null becomes an empty string, never null.
        return str == null ? "" : str.replaceAll("[ \\t\\r\\n]", "");
    }
}
