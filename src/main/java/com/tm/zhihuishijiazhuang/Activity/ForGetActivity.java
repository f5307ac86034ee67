/*
 * Drives a password-reset screen: the user enters a phone number, asks for a verification code,
 * then submits a new password twice along with the code. onClick sends the code button to
 * startCount and getYanZheng, and the submit button to Forget. Both send HTTP GET requests whose
 * replies come back through UIHandler to handleMessage, keyed by the message constants passed with
 * each request. The phone number is written into shared preference data before each request and
 * cleared in every reply branch. An intent extra "person" equal to "true" selects change-password
 * mode, which sets the title, prefills the phone number and decides where the user goes after
 * success.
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

import java.util.Timer;
import java.util.TimerTask;

import org.codehaus.jackson.type.TypeReference;

public class ForGetActivity extends BaseActivity {
	@ViewInject(id = R.id.forget_user_name_edit)
	private EditText mUserNameEdit;
	@ViewInject(id = R.id.forget_user_pass_edit)
	private EditText mUserPassEdit;
	@ViewInject(id = R.id.forget_user_repass_edit)
	private EditText mUserRePassEdit;
	@ViewInject(id = R.id.forget_user_yanzheng_edit)
	private EditText mUserYanZhengEdit;

	@ViewInject(id = R.id.regist_title)
	private View mView;
	@ViewInject(click = "onClick", id = R.id.get_yanzheng_button)
	private Button mGetYanZhengButton;

	@ViewInject(click = "onClick", id = R.id.forget_button)
	private Button mForgetButton;

	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Seconds left on the resend countdown; startCount's task decrements it each tick and onClick
	 * resets it to 60 once it has reached zero or below.
	 */
	int count = 60;

	private String phoneNumber;

	/**
	 * Password last submitted by Forget, kept so handleMessage can pass it on after a successful
	 * reply.
	 */
	private String pwd;

	MyApp myApp;
	/**
	 * Set by a password watcher when the current edit inserted any character that is not a letter
	 * or digit; beforeTextChanged clears it, so each edit is judged on its own.
	 */
	boolean passRefused = false;
	boolean rePassRefused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_activity);
		myApp = MyApp.getInstance();
        // One timer for the activity's lifetime; every countdown started by startCount runs on it,
        // and onDestroy cancels it.
        timer=new Timer();
		TextView titleText = (TextView) mView
				.findViewById(R.id.tv_title_content);
		Intent intent = getIntent();

		ImageView mImageView = (ImageView) mView
				.findViewById(R.id.title_iv_title_back);
		mImageView.setOnClickListener(this);
		// 修改密码模式
		if (intent.getStringExtra("person").equals("true")) {
			titleText.setText(R.string.change_pass_button);
			mUserNameEdit
					.setText(myApp.getmSharedPreferenceData().getPhoneNumber());
		} else {
			titleText.setText(R.string.forget_page_title);
		}

		// Filters each edit in three steps: beforeTextChanged clears the flag, onTextChanged
		// records the inserted range and the letters and digits in it, and afterTextChanged
		// replaces that range with only the kept characters. For example, pasting "a#1" at
		// position 0 gives at 0, len 3 and kept "a1", so the field ends as "a1". The replace fires
		// this watcher again, but that edit holds only kept characters, so the flag stays false
		// and it stops. Character.isLetterOrDigit also accepts non-Latin letters.
		mUserPassEdit.addTextChangedListener(new TextWatcher() {
			// 本次插入的位置、长度，以及其中的数字和字母
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					Character temp = s.charAt(i);
					// 如果当前输入的字符不是数字或者字母的话
					if (!Character.isLetterOrDigit(temp)) {
						passRefused = true;
					} else
						kept.append(temp);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				passRefused = false;
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = mUserPassEdit.getText().toString();
				Log.d("textsize" + str.length());
				// 如果输入的不是数字或字母
				if (passRefused) {
					Toast.makeText(getApplicationContext(), "只能输入数字或者字母",
							Toast.LENGTH_SHORT).show();
					s.replace(at, at + len, kept);
				}
			}
		});
		// Same filtering as the password field, with its own flag so an edit here cannot trigger a
		// replace in the other field.
		mUserRePassEdit.addTextChangedListener(new TextWatcher() {
			// 本次插入的位置、长度，以及其中的数字和字母
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					Character temp = s.charAt(i);
					// 如果当前输入的字符不是数字或者字母的话
					if (!Character.isLetterOrDigit(temp)) {
						rePassRefused = true;
					} else
						kept.append(temp);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				rePassRefused = false;
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = mUserRePassEdit.getText().toString();
				Log.d("textsize" + str.length());
				// 如果输入的不是数字或字母
				if (rePassRefused) {
					Toast.makeText(getApplicationContext(), "只能输入数字或者字母",
							Toast.LENGTH_SHORT).show();
					s.replace(at, at + len, kept);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timer.cancel discards any countdown task still scheduled, so it cannot touch the button
		// after the activity is gone.
		timer.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_yanzheng_button:
			Log.d("获取验证码");
			phoneNumber = mUserNameEdit.getText().toString();
			// Validated before the countdown starts, so an invalid number does not lock the
			// button.
			if (!StringUtils.isMobileNO(phoneNumber)) {
				ToastUtil.showMessage("手机号码应为联通手机号");
				return;
			}

			// A finished countdown leaves count at -1, so it is reset; a value above zero is kept
			// as it is.
			if (count <= 0)
				count = 60;

			startCount();
			getYanZheng();
			break;

		case R.id.forget_button:
			Log.d("注册");
			Forget();
			break;
		}

		// Every click, including the title back image registered in onCreate, also reaches the
		// base class handler.
		super.onClick(v);
	}

	public void startCount() {
		// 取消上一次的计时，只留一个任务递减 count
		if (timerTask != null) {
			timerTask.cancel();
		}
		// Runs at once and then every 1000 ms on the timer thread, posting UI changes to the
		// button so they run on the main thread. Starting from 60, the button shows the count for
		// 60 ticks. The 61st tick sees 0, re-enables the button and cancels the task, and count
		// drops to -1.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				if (count > 0) {
					mGetYanZhengButton.post(new Runnable() {

						@Override
						public void run() {
							mGetYanZhengButton.setClickable(false);
							mGetYanZhengButton.setText(count + "");
						}
					});
				} else {
					mGetYanZhengButton.post(new Runnable() {
						@Override
						public void run() {
							mGetYanZhengButton.setClickable(true);
							timerTask.cancel();
							mGetYanZhengButton.setText("重新获取");
						}
					});
				}
				// Decremented on the timer thread after posting, so a posted runnable reads count
				// when it runs, not when it was posted.
				count--;
			}

		};
		timer.schedule(timerTask, 0, 1000);

	}

	private void getYanZheng() {
		String user = mUserNameEdit.getText().toString();
		// Stored before the request and cleared again in both reply branches for this request in
		// handleMessage.
		MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber(user);
		String urlData = "/api/business/sjzappuser/getforgetpwdcode?";
		// The reply is parsed as GetResultPojo<YanZhengPojo> and reaches handleMessage as the
		// verification success or failure message.
		new HttpCommunication().GetHttp(
				new TypeReference<GetResultPojo<YanZhengPojo>>() {
				}, SharedPreferenceData.ONLINE, urlData, UIHandler,
				Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG);
	}

	private void Forget() {
		phoneNumber = mUserNameEdit.getText().toString();
		pwd = mUserPassEdit.getText().toString();
		String rePwd = mUserRePassEdit.getText().toString();
		String yanZhengCode = mUserYanZhengEdit.getText().toString();
		// 手机号码必须为11位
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
		if (!pwd.equals(rePwd)) {
			ToastUtil.showMessage("两次密码输入不一致");
			return;
		}
		if (pwd.length() < Consts.BaseNumber.PWNNLEN || pwd.length() > Consts.BaseNumber.PWNNLENLIMIT) {
			ToastUtil.showMessage("密码最少6位最多12位");
			return;
		}
		if (StringUtils.isEmptyString(yanZhengCode)) {
			ToastUtil.showMessage("验证码不能为空");
			return;
		}
		MyApp.getInstance().getmSharedPreferenceData()
				.setPhoneNumber(phoneNumber);
		// Password and code pass through RegistActivity.encodeQueryValue before going into the
		// query string; the phone number is not in the URL.
		String urlData = String
				.format("/api/business/sjzappuser/toforgetpwd?pwd=%s&code=%s",
						RegistActivity.encodeQueryValue(pwd), RegistActivity.encodeQueryValue(yanZhengCode));

		new HttpCommunication().GetHttp(
				new TypeReference<GetResultPojo<RegistPojo>>() {
				}, SharedPreferenceData.ONLINE, urlData, UIHandler,
				Consts.HandlerMsg.HTTP_REGIST_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG);
		// The loading indicator is dismissed in both reply branches for this request.
		showLoading("提交中,请稍后");
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 修改密码请求成功
		case Consts.HandlerMsg.HTTP_REGIST_RESUTL_SUCESS_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			dismissLoading();
			Log.d("state:---" + msg.arg1);
			// arg1 carries the server status; a status not listed here clears the loading state
			// without any toast.
			if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {
				ToastUtil.showMessage("密码修改成功");
				Intent intent = getIntent();
				// 修改密码模式
				if (intent.getStringExtra("person").equals("true")) {
					intent.putExtra("zhanghao", phoneNumber);
					intent.putExtra("mima", pwd);
					intent.putExtra("login", "notantuo");
					intent.setClass(this, LoginActivity.class);
					startActivity(intent);
					finish();
				} else {
					intent.putExtra("zhanghao", phoneNumber);
					intent.putExtra("mima", pwd);
					setResult(1, intent);
					finish();
				}
			} else if (msg.arg1 == HttpConsts.NetMsg.MODIFY_PASS_YANZHENG_TIMEOUT) {
				ToastUtil.showMessage("验证码超时");
			} else if (msg.arg1 == HttpConsts.NetMsg.MODIFY_PASS_YANZHENG_ERROR) {
				ToastUtil.showMessage("验证码错误");
			} else if (msg.arg1 == HttpConsts.NetMsg.MODIFY_PASS_USER_UNEXIST) {
				ToastUtil.showMessage("该用户不存在");
			}
			break;
		// 修改密码请求失败
		case Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			dismissLoading();
			// Failures are handed to the application-wide exception handler rather than shown
			// here.
			MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG);
			break;
		// 获取验证码请求成功
		case Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_SUCESS_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			YanZhengPojo yanZhengPojo = (YanZhengPojo) msg.obj;
			if ("true".equals(yanZhengPojo.result)) {
				ToastUtil.showMessage("发送成功,请注意查收");
				// The session id from this reply is saved to shared preference data.
				MyApp.getInstance().getmSharedPreferenceData()
						.setSessionId(yanZhengPojo.sessionId);
				Log.d("sessionid:---saved");
				// 弹出对话框
				YanzhengDialog.Builder customBuilder = new YanzhengDialog.Builder(
						this);
				customBuilder
						.setTitle(R.string.regist_dialog_title)
						.setMessage(R.string.regist_dialog_msg_success)
						.setPositiveButton(R.string.regist_dialog_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
				YanzhengDialog dialog = customBuilder.create();
				dialog.show();

			} else {
				ToastUtil.showMessage("发送失败,请稍后再试");
			}
			break;
		// 获取验证码请求失败
		case Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG:
			MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
			MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG);
			break;
		}

		// Every message, handled here or not, also reaches the base class handler.
		return super.handleMessage(msg);
	}
}
