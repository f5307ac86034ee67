package com.tm.zhihuishijiazhuang.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.R;

/**
 * 验证码已发送的提示框：标题、内容和一个确定按钮
 */
public class YanzhengDialog extends Dialog {

	public YanzhengDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private int title;
		private int message;
		private int positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 按钮点击时把对话框和 BUTTON_POSITIVE 交给监听
		 */
		public YanzhengDialog create() {
			final YanzhengDialog dialog = new YanzhengDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.yanzheng_dialog, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);
			positiveButton.setText(positiveButtonText);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (positiveButtonClickListener != null) {
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
