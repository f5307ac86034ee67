/*
 * Base for the app's screens. It records every live instance in a shared static list so quitApp
 * can finish them all, and tells MyApp which instance is in front between onResume and onPause. It
 * keeps one loading dialog per screen. Subclasses route work results through UIHandler into
 * handleMessage, and may call registerAction and then override onReceiveAction to hear local
 * broadcasts. onDestroy undoes both the list entry and the receiver registration.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.dp.quickframe.FinalActivity;
import com.tm.zhihuishijiazhuang.Even.RefreshWebViewEven;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.widget.CustomLoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class BaseActivity extends FinalActivity implements Handler.Callback,View.OnClickListener{
	// 静态所有Activity的列表
	public static LinkedList<Activity> sAllActivitys = new LinkedList<Activity>();
	// Loading
	private Dialog mLoadingDialog;
	private LocalBroadcastManager mLocalBroadMgr;
	
	/**
	 * Built with this as its callback, so every message sent to it lands in handleMessage on the
	 * main thread.
	 */
	protected final Handler UIHandler = new Handler(this);
	// Action监听
	private BroadcastReceiver mBroadReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity列表.
		sAllActivitys.add(this);
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mBroadReceiver is only set once registerAction has run, and that call also set
		// mLocalBroadMgr, so the manager is non-null here.
		if(mBroadReceiver != null) {
			mLocalBroadMgr.unregisterReceiver(mBroadReceiver);
		}
		sAllActivitys.remove(this);
	}
	/**
	 * 退出整个App实现
	 */
	public void quitApp() {
		try {
			// 关闭所有Activity
			for(Activity activity: sAllActivitys) {
				if(activity != null) {
					activity.finish();
				}
			}
			sAllActivitys.clear();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Placed in finally, so the process exits even if finishing a screen threw.
			System.exit(0);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MyApp.getInstance().setCurrentActivity(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MyApp.getInstance().setCurrentActivity(null);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		}
		// Returning false leaves the message unhandled; subclasses handle their own codes and then
		// defer here.
		return false;
	}

	/**
	 * 显示Loading
	 * @param message
	 */
	public void showLoading(String message) {
		// The dialog is built once with the first message; later calls reuse it and keep that text
		// until dismissLoading clears the field.
		if(mLoadingDialog == null) {
			mLoadingDialog = CustomLoadingDialog.createLoadingDialog(this, message);
		}
		// Dismissing first lets a repeated call show the same dialog again.
		if(mLoadingDialog.isShowing()){
        	try{mLoadingDialog.dismiss();}catch(Exception ex){ex.printStackTrace();}
        }
        try{  mLoadingDialog.show(); }catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * 显示Loading
	 * @param resId
	 */
	public void showLoading(int resId) {
		showLoading(getString(resId));
	}

	/**
	 * 隐藏Loading
	 */
	public void dismissLoading() {
 
		try {
			if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
				// Cleared only when it was showing, so the next showLoading builds a new dialog
				// with its new message.
				mLoadingDialog = null;
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_iv_title_back:
			finish();
			break;
		case R.id.back_button:
				EventBus.getDefault().post(new RefreshWebViewEven(true));
			finish();
			break;
		case R.id.title_scan_iv:
			PageSwitch.go2ErweimaPage(this, false);
			break;

		default:
			break;
		}
	}

	/** 注册广播Action */
	protected void registerAction(String action) {
		ensureBroadReceiver();
		// One receiver serves every action; each call adds another filter for it, and all of them
		// arrive in onReceiveAction.
		mLocalBroadMgr.registerReceiver(mBroadReceiver, new IntentFilter(action));
	}

	/** 确保广播已经建立 */
	private void ensureBroadReceiver() {
		if(mLocalBroadMgr == null) {
			mLocalBroadMgr = LocalBroadcastManager.getInstance(this);
		}
		if(mBroadReceiver == null) {
			mBroadReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					onReceiveAction(context, intent);
				}
			};
		}
	}

	/** 接收到广播Action之后 */
	protected void onReceiveAction(Context context, Intent intent) {

	}
}
