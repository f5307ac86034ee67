/*
 * Screen for changing the account password. Three text watchers strip unwanted characters as they
 * are typed. Change validates the three fields and sends the request with the old and new password
 * as query values, and the reply comes back through UIHandler to handleMessage. On success it
 * clears the stored phone number, opens LoginActivity with the number and new password as extras,
 * and closes both the main screen and this one.
 */
package com.tm.zhihuishijiazhuang.Activity;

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
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.StringUtils;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import org.codehaus.jackson.type.TypeReference;

public class ChagePwnActivity extends BaseActivity {
	@ViewInject(id = R.id.regist_title)
	private View mView;
	// 旧密码
	@ViewInject(id = R.id.change_ondpwn_edit)
	private EditText mOldEdit;
	// 新密码
	@ViewInject(id = R.id.change_newpwn_edit)
	private EditText mNewEdit;
	// 校验密码
	@ViewInject(id = R.id.chage_renewpwn_edit)
	private EditText mReNewEdit;
	// 修改按钮
	@ViewInject(id = R.id.change_button,click = "onClick")
	private Button mChangeButton;
	// 当前账号的电话号码
	private String phoneNumber;
	// 新密码
	private String newPwn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pwn_activity);

		TextView tv = (TextView) mView
				.findViewById(R.id.tv_title_content);
		ImageView imageView = (ImageView) mView
				.findViewById(R.id.title_iv_title_back);
		// The back arrow goes through this class's onClick, which passes every id on to the base
		// class, so the base finishes the screen.
		imageView.setOnClickListener(this);
		tv.setText(R.string.change_pass_button);
		// Each watcher works in three steps: beforeTextChanged clears its flag, onTextChanged
		// records where the new text went and copies the allowed characters into kept, and
		// afterTextChanged swaps the inserted range for kept if anything was refused. Pasting "a
		// b" at position 2 gives at=2, len=3, kept="ab", so the range 2 to 5 becomes "ab". That
		// replace fires the watcher again, but kept has nothing to refuse, so it stops there.
		mOldEdit.addTextChangedListener(new TextWatcher() {
			
			// 本次插入的位置、长度，以及其中允许的字符
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				// Only the count characters newly inserted from start are checked; a pure deletion
				// has count 0 and refuses nothing.
				for (int i = start; i < start + count; i++) {
					char ch=s.charAt(i);
					// 空格、换行、制表符不允许输入
					if(ch == ' '){
						oldRefused=true;
					}else if (ch == '\n' || ch == '\t'){
						oldRefused=true;
					}else
						kept.append(ch);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				oldRefused=false;
			}
			
			@Override
			public void afterTextChanged(Editable str) {
				
					int textsize=mOldEdit.getText().toString().length();
				Log.d("textsize"+textsize);
				// Unlike the new-password fields, this one drops spaces, newlines and tabs
				// silently, with no toast.
				if(oldRefused==true)
					str.replace(at, at + len, kept);
			
			}
		});
		
		mNewEdit.addTextChangedListener(new TextWatcher() {
			
			// 本次插入的位置、长度，以及其中的数字和字母
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					char ch=s.charAt(i);
					// Anything other than a letter or digit, including spaces and punctuation, is
					// refused.
					if (!Character.isLetterOrDigit(ch)){
						newRefused=true;
					}else
						kept.append(ch);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				newRefused=false;
			}
			
			@Override
			public void afterTextChanged(Editable str) {
				
					int textsize=mNewEdit.getText().toString().length();
				Log.d("textsize"+textsize);
				if(newRefused==true){
					Toast.makeText(getApplicationContext(), "只能输入数字或者字母", Toast.LENGTH_SHORT).show();
					str.replace(at, at + len, kept);
					}
			
			}
		});
		
		mReNewEdit.addTextChangedListener(new TextWatcher() {
			
			// 本次插入的位置、长度，以及其中的数字和字母
			int at, len;
			StringBuilder kept;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				at = start;
				len = count;
				kept = new StringBuilder();
				for (int i = start; i < start + count; i++) {
					char ch=s.charAt(i);
					if (!Character.isLetterOrDigit(ch)){
						reNewRefused=true;
					}else
						kept.append(ch);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				reNewRefused=false;
			}
			
			@Override
			public void afterTextChanged(Editable str) {
				
					int textsize=mReNewEdit.getText().toString().length();
				Log.d("textsize"+textsize);
				if(reNewRefused==true){
					Toast.makeText(getApplicationContext(), "只能输入数字或者字母", Toast.LENGTH_SHORT).show();
					str.replace(at, at + len, kept);
					}
			
			}
		});
		

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_button:
			Log.d("修改");
			Change();
			break;

		default:
			break;
		}
		// Called after the switch, so the base still handles the title back arrow.
		super.onClick(v);
	}
	
	private void Change() {
		String oldPwn = mOldEdit.getText().toString();
		// Blanks are stripped again here because the watchers only filter text as it is entered.
		oldPwn = StringUtils.replaceBlank(oldPwn);
		newPwn = mNewEdit.getText().toString();
		String reNewPwn = mReNewEdit.getText().toString();
		newPwn = StringUtils.replaceBlank(newPwn);
		reNewPwn = StringUtils.replaceBlank(reNewPwn);
		// Kept in a field because handleMessage later passes it to the login screen.
		phoneNumber = MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
		/**
		 * 校验旧密码、新密码不为空，两次新密码一致且为6位，
		 * 然后提交服务器修改
		 */
		if (StringUtils.isEmptyString(oldPwn)) {
			ToastUtil.showMessage("旧密码不能为空");
		} else if (StringUtils.isEmptyString(newPwn)) {
			ToastUtil.showMessage("新密码不能为空");
		} else if (!newPwn.equals(reNewPwn)) {
			ToastUtil.showMessage("两次密码输入不一致");
		}else if (newPwn.length()!=Consts.BaseNumber.PWNNLEN) {
			ToastUtil.showMessage("密码只能是6位数字或者字母");
		}else{
		
			newPwn.trim();
		
		String url = String
				.format("/api/business/sjzappuser/modifypwd?oldpwd=%s&pwd=%s",
						RegistActivity.encodeQueryValue(oldPwn), RegistActivity.encodeQueryValue(newPwn));
		HttpCommunication mHttpCommunication = new HttpCommunication();
		mHttpCommunication.GetHttp(
				new TypeReference<GetResultPojo<RegistPojo>>() {
				}, SharedPreferenceData.ONLINE, url,
				UIHandler, Consts.HandlerMsg.HTTP_CHANGE_RESUTL_SUCESS_MSG,
				Consts.HandlerMsg.HTTP_CHANGE_RESUTL_FAILURE_MSG);
		// The dialog is shown after the request starts; both reply codes dismiss it in
		// handleMessage.
		showLoading("提交中,请稍后");
		}
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case Consts.HandlerMsg.HTTP_CHANGE_RESUTL_SUCESS_MSG:
			dismissLoading();
			Log.d("state:---"+msg.arg1);
			// Any arg1 other than SUCCESS and CHANGE_PASS_ERROR only closes the dialog and shows
			// no message.
			if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {
				ToastUtil.showMessage("密码修改成功");
				// 修改成功，跳转登录页重新登录
				Intent intent = new Intent();
				intent.putExtra("zhanghao", phoneNumber);
				intent.putExtra("mima", newPwn);
				intent.putExtra("login", "notantuo");
				// Cleared before the login screen opens; the number still reaches it as the
				// zhanghao extra.
				MyApp.mSharedPreferenceData.setPhoneNumber("");
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				MyApp.getInstance().getMainActivity().finish();
				MyApp.getInstance().setMainActivity(null);
				finish();
			} else if (msg.arg1==HttpConsts.NetMsg.CHANGE_PASS_ERROR){
				ToastUtil.showMessage("旧密码输入错误");
			}
			break;
		case Consts.HandlerMsg.HTTP_CHANGE_RESUTL_FAILURE_MSG:
			dismissLoading();
			MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_CHANGE_RESUTL_FAILURE_MSG);
			break;
		}
		// Defers to the base so it also sees every message.
		return super.handleMessage(msg);
	}
	/**
	 * One flag per watcher, shared between that watcher's three callbacks.
	 */
	boolean oldRefused=false,newRefused=false,reNewRefused=false; 
}
