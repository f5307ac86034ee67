/*
 * Registers a new account: the user enters a phone number, a password twice and a verification
 * code, asks the server to send the code, then submits the registration. The get-code button
 * checks the number, starts a 60-second countdown on a background Timer that relabels the button
 * through post, and sends the code request. The register button checks every field locally before
 * sending the password and code. Both requests report back through UIHandler to handleMessage,
 * which shows the outcome and, on success, returns the number and password to the caller as the
 * activity result. Two text watchers remove characters that are not letters or digits as they are
 * typed into either password field.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RegistPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.YanZhengPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.StringUtils;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;
import com.tm.zhihuishijiazhuang.widget.YanzhengDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.codehaus.jackson.type.TypeReference;

/**
 * 注册
 * 
 * @ClassName: RegistActivity
 * 
 */

public class RegistActivity extends BaseActivity {
	@ViewInject(id = R.id.regist_title)
	private View mView;
	@ViewInject(id = R.id.regist_user_name_edit)
	private EditText mUserNameEdit;
	@ViewInject(id = R.id.regist_user_pass_edit)
	private EditText mUserPassEdit;
	@ViewInject(id = R.id.regist_user_repass_edit)
	private EditText mUserRePassEdit;
	@ViewInject(id = R.id.regist_user_yanzheng_edit)
	private EditText mUserYanZhengEdit;

	@ViewInject(click = "onClick", id = R.id.get_yanzheng_button)
	private Button mGetYanZhengButton;

	@ViewInject(click = "onClick", id = R.id.regist_button)
	private Button mRegistButton;
	/**
	 * Set by Regist and read in handleMessage on success, where both go back to the caller; the
	 * get-code click also sets phoneNumber.
	 */
	private String phoneNumber;// 手机号码
	private String pwd;// 密码
	/**
	 * Seconds left in the countdown, decremented once per tick on the Timer thread; onClick resets
	 * it to 60 only once it has reached 0 or below.
	 */
	int count = 60;// 获取验证码多少秒后操作
	/**
	 * One Timer for the activity's lifetime, cancelled in onDestroy; timerTask holds the current
	 * countdown so startCount can cancel it before scheduling another.
	 */
	private Timer timer;
	private TimerTask timerTask;
	MyApp myApp;
	/**
	 * Set by the password watchers when an inserted character is neither a letter nor a digit,
	 * and reset before every change.
	 */
	boolean passRefused = false;
	/**
	 * Same role as passRefused, for the confirm-password field.
	 */
	boolean rePassRefused = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_activity);
		myApp = MyApp.getInstance();
		timer = new Timer();
		String number=getIntent().getStringExtra("number");
		mUserNameEdit.setText(number);
		/**
		 * 页面title
		 */
		TextView text_view_center = (TextView) mView.findViewById(R.id.tv_title_content);
		text_view_center.setText(R.string.regist_page_title);
		ImageView imageBack = (ImageView) mView.findViewById(R.id.title_iv_title_back);
		imageBack.setOnClickListener(this);
		// For each edit the callbacks run in order: beforeTextChanged clears the flag,
		// onTextChanged records the inserted span and flags any rejected character, and
		// afterTextChanged rewrites the span if the flag is set.
		mUserPassEdit.addTextChangedListener(new TextWatcher() {

			// Every inserted character is tested; a deletion inserts none, so it passes. Kept here:
			// where this change inserted, how much, and the letters and digits among it.
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					char ch = s.charAt(i);
					if (Character.isLetterOrDigit(ch)) {
						kept.append(ch);
					} else {
						passRefused = true;
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				passRefused = false;
			}

			@Override
			public void afterTextChanged(Editable s) {
				String spassword = mUserPassEdit.getText().toString();
				Log.d("textsize"+spassword.length());
				if ( passRefused) {
						Toast.makeText(getApplicationContext(), "只能输入数字或者字母", Toast.LENGTH_SHORT).show();
						// Puts back only the kept characters, so pasting "a#1" at position 0
						// records at=0, len=3 and kept="a1", and the field then holds "a1". The
						// replace fires this watcher again, but the new text has nothing to
						// reject, so the flag stays false and the replace does not repeat.
						s.replace(at, at + len, kept);
				}

			}
		});
		// Same filter as the password watcher, with its own state and its own flag.
		mUserRePassEdit.addTextChangedListener(new TextWatcher() {

			// Where this change inserted, how much, and the letters and digits among it.
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					char ch = s.charAt(i);
					if (Character.isLetterOrDigit(ch)) {
						kept.append(ch);
					} else {
						rePassRefused = true;
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				rePassRefused=false;
			}

			@Override
			public void afterTextChanged(Editable s) {
				String spassword = mUserRePassEdit.getText().toString();
				Log.d("textsize"+spassword.length());
				if (rePassRefused) {
						Toast.makeText(getApplicationContext(), "只能输入数字或者字母", Toast.LENGTH_SHORT).show();
						s.replace(at, at + len, kept);
				}

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so no task keeps posting to the button after the activity is gone.
		timer.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_yanzheng_button:
			Log.d("获取验证码");
			phoneNumber = mUserNameEdit.getText().toString();
			if (!StringUtils.isMobileNO(phoneNumber)) {
				ToastUtil.showMessage("手机号码应为联通手机号");
				return;
			} else {
				// Only a finished countdown is reset; a click during a countdown keeps the current
				// value, and startCount replaces the task without touching count.
				if (count <= 0) {
					count = 60;
				}
				startCount();
				getYanZheng();
			}

			break;
		case R.id.regist_button:
			Log.d("注册");
			Regist();
			break;

		default:
			break;
		}
		// Every click is passed on to BaseActivity, including the title back image, which onCreate
		// registers with this listener.
		super.onClick(v);
	}

	public void startCount() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		// The task runs on the Timer's background thread, so every change to the button goes
		// through post and runs on the UI thread.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// Each tick posts a label update and then decrements count. Starting from 60,
				// about 60 ticks pass, one per second, before a tick finds count at 0 and posts
				// the re-enable and the task cancel.
				if (count > 0) {
					mGetYanZhengButton.post(new Runnable() {
						public void run() {
							mGetYanZhengButton.setClickable(false);
							mGetYanZhengButton.setText("" + count);
						}
					});
				} else {
					mGetYanZhengButton.post(new Runnable() {
						public void run() {
							mGetYanZhengButton.setClickable(true);
							timerTask.cancel();
							mGetYanZhengButton.setText("重新获取");
						}
					});
				}
				count--;
			}
		};
		// The first tick runs at once (delay 0), and later ticks follow every 1000 ms.
		timer.schedule(timerTask, 0, 1000);

	}

	private void getYanZheng() {
		Log.d("getyanzhengma --");
		// This local phoneNumber hides the field of the same name; both are read from the same
		// text box.
		String phoneNumber = mUserNameEdit.getText().toString();
		// code 获取验证码接口
		String urlData = "/api/business/sjzappuser/getregistercode?";
		// The number is saved to the shared preference data before the request, and both
		// code-reply cases in handleMessage set it back to an empty string.
		MyApp.mSharedPreferenceData.setPhoneNumber(phoneNumber);
		HttpCommunication communication = new HttpCommunication();
		TypeReference<GetResultPojo<YanZhengPojo>> type = new TypeReference<GetResultPojo<YanZhengPojo>>() {
		};
		// handleMessage receives the reply under the code-success or code-failure message code; on
		// success msg.obj holds a YanZhengPojo.
		communication.GetHttp(type, SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG);

	}

	/**
	 * Checks run in a fixed order and stop at the first failure, each with its own toast: length
	 * equal to PHONELEN, isMobileNO, a non-empty password, a matching confirmation, a length from
	 * PWNNLEN to PWNNLENLIMIT inclusive, and a non-empty code. Only after all of them pass is the
	 * number saved and the request sent.
	 */
	private void Regist() {
		phoneNumber = mUserNameEdit.getText().toString();// 手机号码
		pwd = mUserPassEdit.getText().toString();
		String repwd = mUserRePassEdit.getText().toString();
		String yanzhengma = mUserYanZhengEdit.getText().toString();
		if (phoneNumber.length() != Consts.BaseNumber.PHONELEN) {
			ToastUtil.showMessage("手机号码只能为11位");
			return;
		}

		if (!StringUtils.isMobileNO(phoneNumber)) {
			ToastUtil.showMessage("手机号码应为联通手机号");
			return;
		}
		if (StringUtils.isEmptyString(pwd)) {
			ToastUtil.showMessage("密码不能为空");
			return;
		}
		/**
		 * 判断重复输入密码
		 */
		if (!pwd.equals(repwd)) {
			ToastUtil.showMessage("两次密码输入不一致");
			return;
		}
		/**
		 * 判断密码长度
		 */
		if (pwd.length() < Consts.BaseNumber.PWNNLEN || pwd.length() > Consts.BaseNumber.PWNNLENLIMIT) {
			ToastUtil.showMessage("密码最少6位最多12位");
			return;
		}
		/**
		 * 判断验证码不为空
		 */
		if (StringUtils.isEmptyString(yanzhengma)) {
			ToastUtil.showMessage("验证码不能为空");
			return;
		}
		MyApp.mSharedPreferenceData.setPhoneNumber(phoneNumber);
		// Both values are URL-encoded as UTF-8 so their characters cannot alter the query. The
		// watchers allow letters beyond ASCII, so "é" would be sent as "%C3%A9".
		String urlData = String.format("/api/business/sjzappuser/toregister?pwd=%s&code=%s",
				encodeQueryValue(pwd), encodeQueryValue(yanzhengma));
		HttpCommunication communication = new HttpCommunication();
		TypeReference<GetResultPojo<RegistPojo>> type = new TypeReference<GetResultPojo<RegistPojo>>() {
		};
		// The reply and its failure both close the loading dialog shown below.
		communication.GetHttp(type, SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_REGIST_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG);
		showLoading("提交中,请稍后");
	}

	/**
	 * Wraps URLEncoder: spaces become "+" and reserved characters become percent escapes, so "a
	 * b&c" gives "a+b%26c". Every Java platform must support UTF-8, so the checked exception is
	 * rethrown unchecked.
	 */
	static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case Consts.HandlerMsg.HTTP_REGIST_RESUTL_SUCESS_MSG:
			// Both registration cases close the loading dialog that Regist opened.
			dismissLoading();
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			Log.d("state:---" + msg.arg1);
			// On SUCCESS, account and password go back to the caller under "zhanghao" and
			// "mima" with result code 2. A status not listed here shows no message.
			if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {
				ToastUtil.showMessage("注册成功");
				Intent i = getIntent();
				i.putExtra("zhanghao", phoneNumber);
				i.putExtra("mima", pwd);
				setResult(2, i);
				finish();
			} else if (msg.arg1 == HttpConsts.NetMsg.REGIST_YANZHENG_TIMEOUT) {
				ToastUtil.showMessage("验证码已经超时");
			} else if (msg.arg1 == HttpConsts.NetMsg.REGIST_YANZHENG_ERROR) {
				ToastUtil.showMessage("验证码错误");
			} else if (msg.arg1 == HttpConsts.NetMsg.REGIST_USER_EXIST) {
				ToastUtil.showMessage("该用户已存在");
			}

			break;
		case Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG:
			dismissLoading();
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			MyApp.mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG);
			break;
		case Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_SUCESS_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			YanZhengPojo mYanZhengPojo = (YanZhengPojo) msg.obj;
			// result is compared as the string "true", so a null or any other value takes the
			// failure toast.
			if ("true".equals(mYanZhengPojo.result)) {
				ToastUtil.showMessage("发送成功,请注意查收");
				/**
				 * 设置sessionid
				 */
				MyApp.getInstance().getmSharedPreferenceData().setSessionId(mYanZhengPojo.sessionId);
				Log.d("sessionid:---" + mYanZhengPojo.sessionId);
				// On success a confirmation dialog is shown as well as the toast; its one button
				// dismisses it.
				YanzhengDialog.Builder customBuilder = new YanzhengDialog.Builder(this);

				customBuilder.setTitle(R.string.regist_dialog_title).setMessage(R.string.regist_dialog_msg_success)
						.setPositiveButton(R.string.regist_dialog_ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				YanzhengDialog dialog = customBuilder.create();
				dialog.show();
			} else {
				ToastUtil.showMessage("发送失败,请稍后再试");
			}

			break;
		case Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			MyApp.mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
}
