/*
 * Static helpers that read device and app facts through the application instance: version name,
 * network state, SIM and device ids, a per-install id kept in preferences, the SDK level and the
 * screen size. The id getters turn every failure into an empty string, so callers need no try
 * blocks.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.MyApp;

import java.util.UUID;

/**
 * 设备及运行环境信息
 */
public class EnvironUtil {

    /**
     * 清单中的版本名称，取不到时为空串
     */
    public static String getVersionName() {
        Context context = MyApp.getInstance();
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * SIM卡IMSI；无权限(新系统会抛出SecurityException)或无卡时为空串
     */
    public static String getIMSI() {
        try {
            // The catch also covers a null TelephonyManager, because calling a method on it throws
            // NullPointerException.
            String imsi = getTelephonyManager().getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设备IMEI；无权限或取不到时为空串
     */
    public static String getIMEI() {
        try {
            // Same rule as getIMSI(): any exception, including a missing permission, gives an
            // empty string.
            String imei = getTelephonyManager().getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 首次调用时生成并保存在应用配置中，之后一直返回同一个值
     */
    public static String getUUID() {
        SharedPreferences pref = MyApp.getInstance().getAppMainPref();
        String uuid = pref.getString(Consts.Sharepreference.SHP_UUID_PREF_KEY, "");
        // A missing key reads as the default "", so a first run and a stored empty value both lead
        // to a new id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            // commit() writes synchronously, so the new id is saved before it is returned, and
            // later calls read back the same value.
            pref.edit().putString(Consts.Sharepreference.SHP_UUID_PREF_KEY, uuid).commit();
        }
        return uuid;
    }

    public static int getOsSdk() {
        return Build.VERSION.SDK_INT;
    }

    public static int getScreenWidth(Context context) {
        // Values are in pixels from the given context's resources.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    private static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) MyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
