/*
 * Static helpers that build Intents for the app's screens and launch them through start, which
 * adjusts to whether the caller passed an Activity or another Context. killAll2LoginActivity
 * instead finishes every activity in BaseActivity.sAllActivitys and opens the login screen from
 * the application context.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import java.util.ArrayList;

/**
 * 页面跳转。每个go2方法最后的boolean为true时，关闭发起跳转的Activity。
 */
public class PageSwitch {

	/** 第三方扫码程序的Action */
	public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

	/**
	 * 打开H5页面，标题栏由CommonFunctionPojo描述
	 */
	public static void go2WebPage(Context context, CommonFunctionPojo commonFunctionPojo,
			boolean isDisplayLoading, boolean finish) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("CommonFunctionPojo", commonFunctionPojo);
		intent.putExtra("isDisplayLoading", isDisplayLoading);
		start(context, intent, finish);
	}

	/**
	 * 打开普通详情页面
	 */
	public static void go2BaseWebPage(Context context, String url, boolean finish) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		start(context, intent, finish);
	}

	/**
	 * 交给设备上的扫码程序
	 */
	public static void go2ErweimaPage(Context context, boolean finish) {
		try {
			// If no app handles SCAN_ACTION, startActivity throws before finish is reached; the
			// error is logged and the calling page stays open even when finish was requested.
			start(context, new Intent(SCAN_ACTION), finish);
		} catch (ActivityNotFoundException e) {
			Log.e("no barcode scanner: " + e.getMessage());
		}
	}

	/**
	 * 关闭所有页面并回到登录页，可在任意线程调用
	 */
	public static void killAll2LoginActivity() {
		// Posting to the main looper lets background threads call this, since finishing and
		// starting activities must happen on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Loops over a copy so that changes to sAllActivitys during finish cannot disturb
				// the iteration.
				for (Activity activity : new ArrayList<Activity>(BaseActivity.sAllActivitys)) {
					activity.finish();
				}
				Intent intent = new Intent(MyApp.getInstance(), LoginActivity.class);
				// NEW_TASK is required because the login screen is started from the application
				// context, not from an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.getInstance().startActivity(intent);
			}
		});
	}

	private static void start(Context context, Intent intent, boolean finish) {
		// A non-Activity context has no task to join, so NEW_TASK is added; the finish flag is
		// ignored for such contexts.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
