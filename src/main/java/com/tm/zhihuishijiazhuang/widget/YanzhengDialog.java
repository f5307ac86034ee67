/*
 * Gives CustomDialog.Builder a create that yields a YanzhengDialog, reusing build so the layout,
 * buttons and R.style.Dialog theme match the base dialog.
 */
package com.tm.zhihuishijiazhuang.widget;

import android.content.Context;

import com.tm.zhihuishijiazhuang.R;

/**
 * 验证码已发送的提示框：标题、内容和一个确定按钮（未设置的取消按钮不显示）
 */
public class YanzhengDialog extends CustomDialog {

	public YanzhengDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder extends CustomDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public YanzhengDialog create() {
			return build(new YanzhengDialog(context, R.style.Dialog));
		}
	}
}
