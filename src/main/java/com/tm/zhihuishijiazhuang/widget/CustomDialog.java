/*
 * Builds a themed dialog from one fixed layout, whose title, message and two buttons take string
 * resource ids gathered by the Builder. The setters only store values. create makes a CustomDialog
 * with R.style.Dialog and hands it to build, which inflates the layout, fills it and installs it
 * as the dialog's content. Because build is generic, a subclass builder can pass its own dialog
 * type through it. A button whose text id was never set is hidden, and a click on a shown button
 * reaches its listener with the dialog and the matching BUTTON_ constant.
 */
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
 * 自定义对话框：标题、内容、确定和取消按钮
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		protected Context context;
		/**
		 * These are resource ids, not text. Zero, the field default, means not set, and setButton
		 * hides any button whose id is zero.
		 */
		private int title;
		private int message;
		private int positiveButtonText;
		private int negativeButtonText;
		/**
		 * A listener may be null: its button is still shown, but a click on it does nothing.
		 */
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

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

		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 按钮点击时把对话框和 BUTTON_POSITIVE / BUTTON_NEGATIVE 交给对应的监听
		 */
		public CustomDialog create() {
			return build(new CustomDialog(context, R.style.Dialog));
		}

		/**
		 * Fills the given dialog in place and returns that same instance, typed as the caller's
		 * subclass, which is how YanzhengDialog.Builder reuses it.
		 */
		protected <D extends CustomDialog> D build(D dialog) {
			View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			setButton((Button) layout.findViewById(R.id.positiveButton), positiveButtonText,
					positiveButtonClickListener, dialog, DialogInterface.BUTTON_POSITIVE);
			setButton((Button) layout.findViewById(R.id.negativeButton), negativeButtonText,
					negativeButtonClickListener, dialog, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * 未设置文字的按钮不显示
		 */
		private void setButton(Button button, int text, final DialogInterface.OnClickListener listener,
				final Dialog dialog, final int which) {
			// A button whose setter was never called still has text id 0, so it is set GONE (it
			// takes no space in the layout) and gets no click listener.
			if (text == 0) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
