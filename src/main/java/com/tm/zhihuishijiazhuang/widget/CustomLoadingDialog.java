/*
 * Provides one factory that inflates the loading layout, puts msg into its tip text and wraps it
 * in a Dialog themed R.style.loading_dialog; the caller shows and dismisses it.
 */
package com.tm.zhihuishijiazhuang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.R;

/**
 * 加载中对话框
 */
public class CustomLoadingDialog {

	/**
	 * 创建显示 msg 的加载对话框(未显示)
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(v);
		return loadingDialog;
	}
}
