/*
 * Answers questions about installed apps through the PackageManager: which non-system apps were
 * installed after a given time, whether a package exists, what its icon is, and how to launch
 * another app. The package list is cached in a static field and reloaded only on a throttle.
 * scanCount counts calls after the first load, and a Timer resets it after REFRESH_TIME so that a
 * later call reads the list again.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.tm.zhihuishijiazhuang.Logger.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 工具类,查询安装及各种和安装包相关的信息
 */
public class InstalledUtil {
    private static List<PackageInfo> pkgList;//此集合中存储所有安装的app包

    private static final AtomicInteger scanCount = new AtomicInteger();//扫描被调用的次数
    private static  int REFRESH_TIME =  3000;//计数重置的延时(毫秒)

    /**
     * 获取当前手机所安装的第三方应用的包名列表list
     * @param context 当前上下文
     * @param lastScanTime 上次扫描到安装包的时间
     * @return 所安装的第三方应用包名
     */
    public static List<String> getThirdPkgNameList(Context context, long lastScanTime) {
        PackageManager pm = context.getPackageManager();
        List<String> pkgNameList = new ArrayList<String>();
        if (pkgList == null) {
            //首次调用时读取已安装的包列表
            pkgList = pm.getInstalledPackages(0);

        }else{

            // Throttle trace: the first call fills pkgList without touching the counter; the next
            // call sees 0 and reloads, the one after sees 1 and schedules the reset, and further
            // calls reuse the cached list until the timer sets the counter back to 0, after which
            // the next call reloads again.
            switch (scanCount.getAndIncrement()) {
                case 0: {
                    pkgList = pm.getInstalledPackages(0);
                    break;
                }
                case 1: {//3s后清空计数,准备下次更新
                    // The timer thread cancels itself after its single run, so it does not linger.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            scanCount.set(0);
                            timer.cancel();

                        }
                    }, REFRESH_TIME);
                    break;

                }
                default:
                    break;

            }

        }


        Log.d("system include " + pkgList.size() + " packages");
        for (PackageInfo pkg : pkgList) {
            // Keeps only apps without FLAG_SYSTEM whose firstInstallTime is strictly later than
            // lastScanTime; passing 0 returns every third-party package in the list, while a
            // package installed exactly at lastScanTime is left out.
            if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && pkg.firstInstallTime > lastScanTime) {
                pkgNameList.add(pkg.packageName);
            }
        }
        Log.d("just " + pkgNameList.size() + " new third-packages");
        return pkgNameList;
    }

    /**
     * 判断给定包名的应用是否已经安装了,比如微信等
     * @param context 当前上下文
     * @param packageName 包的名字
     * @return true表示已经安装,false表示没有安装
     */
    public static boolean isPackageInstalled(Context context,
                                             String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取已经安装的应用程序的图标
     * @param context context
     * @param packageName 包名
     * @return 返回的图标,Drawable类型
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        try {
            //通过上下文的包管理器,顾名思义,获取上下文的包管理
            PackageManager pmanager = context.getPackageManager();
            //通过包管理器的getPackageInfo获取已经安装的获取安装包的相关信息
            PackageInfo pinfo = pmanager.getPackageInfo(packageName, 0);
            return pinfo.applicationInfo.loadIcon(pmanager);//返回应用程序的icon,一般都是Drawable
        } catch (PackageManager.NameNotFoundException e) {

            // Null means the package is not installed, so callers must check for it.
            return null;

        }
    }
    /**
     * action is used twice: first as an Intent action for an implicit start, then, if that start
     * throws any exception, as a package name.
     */
    public static void startAnotherApp(String action, Context context) {
        try {
            Intent i = new Intent();
            i.setAction(action);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            // 按action启动失败时,改用包名的启动Intent
            PackageManager pm = context.getPackageManager();
            // The fallback treats the action string as a package name and launches that app's main
            // entry, if it has one.
            Intent intent = pm.getLaunchIntentForPackage(action);
            // When the package has no launch entry or is absent, the method returns without
            // starting anything.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }


}
