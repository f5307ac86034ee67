/*
 * Runs the startup screen: it checks for a network, downloads a list of named service addresses,
 * stores the ones it recognises in shared preferences, and then either logs in with saved
 * credentials or opens LoginActivity. Control runs onStart → setNet → getAddress → getNet, whose
 * handler decides between login() and the login screen. The login reply and the main page request
 * that follows it both come back through UIHandler into handleMessage, which opens
 * JSAndroidActivity on success. The phoneNumber and pwd fields are filled only in the address
 * handler, so login() must run after it. Every way off this screen calls finish().
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetAddressItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.PListPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.Utils.StringUtils;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import org.codehaus.jackson.type.TypeReference;

public class LoadingActivity extends BaseActivity {
	/**
	 * Bound through the ViewInject annotation to the version label; onCreate writes the app
	 * version into it.
	 */
	@ViewInject(id=R.id.version_text)
	private TextView mVersionName;
	MyApp myApp;
	/**
	 * Address-list endpoint picked in the test-build dialog; each tap in the list overwrites it,
	 * and the confirm button reads it.
	 */
	private String url;
	/**
	 * Saved credentials copied from shared preferences by the address handler; login() reads both,
	 * so they stay null until that handler has run.
	 */
	private String phoneNumber;
	private String pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_activity);
		myApp=MyApp.getInstance();
		mVersionName.setText("Version: "+EnvironUtil.getVersionName());
	}

	/**
	 * Gates startup on connectivity: offline, it shows a dialog that opens system network settings
	 * or quits, with no retry of its own; the check runs again only on the next onStart, such as
	 * after returning from settings.
	 */
	private void setNet() {
		if (!EnvironUtil.isNetworkAvailable()) {
			// Newer API levels open Wi-Fi settings from the dialog, and levels up to
			// GINGERBREAD_MR1 open the general wireless settings.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle("温馨提示")
						.setMessage( "联网失败,请更改网络配置")
						.setPositiveButton("设置",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
											startActivity(new Intent(
													android.provider.Settings.ACTION_WIFI_SETTINGS));
										} else {
											startActivity(new Intent(
													android.provider.Settings.ACTION_WIRELESS_SETTINGS));
										}
									}
								})
						.setNegativeButton("退出",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										quitApp();
									}
								}).create();
				dialog.show();
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle("温馨提示")
						.setMessage( "联网失败,请更改网络配置")
						.setPositiveButton("设置",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										startActivity(new Intent(
												android.provider.Settings.ACTION_WIRELESS_SETTINGS));
									}
								})
						.setNegativeButton("退出",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										quitApp();
									}
								}).create();
				dialog.show();

			}
		} else {
			getAddress();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		setNet();
	}

	/**
	 * 延时一秒后跳转到主页面
	 */
	private void toActivity() {
		myApp.getmSharedPreferenceData()
				.getRegisterFlag();
		 final Intent it = new Intent();
		 Handler handler = new Handler();
		 handler.postDelayed(new Runnable() {
		 @Override
		 public void run() {
			 myApp.getmSharedPreferenceData().setRegisterBackImageFlag("notfirst");
			 it.setClass(LoadingActivity.this, JSAndroidActivity.class);
			 it.putExtra("login","antuo");
			 // finish() only queues this activity's teardown, so calling it before startActivity
			 // still launches the next screen.
			 finish();
			 startActivity(it);
		 }
		 }, Consts.BaseSecond.DELAY_TIME);
	}

	private void getAddress() {
		// Builds whose version name contains "test" get a server picker; any other build goes
		// straight to the request.
		if (EnvironUtil.getVersionName().contains("test")) {
			url = "http://203.0.113.10:18080/mlhbaddress/path/address/findAddrs";
			String[]single=new String[]{"测试环境:http://203.0.113.10:18080/mlhbaddress/path/address/findAddrs","正式环境:http://203.0.113.10:8089/zhhbaddress/path/address/findAddrs"};
			// Index 0 is preselected and url already holds that entry, so confirming without
			// tapping uses the first server. Cancel just closes the dialog and sends no request.
			new AlertDialog.Builder(this).setTitle("服务器选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(single, 0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(which==0){
						url="http://203.0.113.10:18080/mlhbaddress/path/address/findAddrs";
					}else{
						url="http://203.0.113.10:8089/zhhbaddress/path/address/findAddrs";
					}
				}
			}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Log.e("------------->"+url);
					getNet(url);
				}
			}).setNegativeButton("取消", null).show();
		} else {
			// Other builds use the system property address.url when it is set, and otherwise the
			// fixed default endpoint.
			getNet(System.getProperty("address.url", "http://203.0.113.10:8089/zhhbaddress/path/address/findAddrs"));
		}
	}

	/**
	 * Requests the address list; the handler gets the success code with a parsed PListPojo in
	 * msg.obj, or the failure code. Both codes are passed as the last two arguments.
	 */
	private void getNet(String url) {
		Log.d("------------>"+	url);
		HttpCommunication httpCommunication = new HttpCommunication();
		httpCommunication.GetHttp(
				new TypeReference<GetResultPojo<PListPojo<GetAddressItemPojo>>>() {
				}, url, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_SUCESS_MSG:
							PListPojo<GetAddressItemPojo> pojoPListPojo = (PListPojo<GetAddressItemPojo>) msg.obj;
							// Each item's name is compared with four string resources, and a match
							// stores that item's url under the matching key. Unmatched names are
							// ignored, and if a name appears twice the later url wins.
							for (int i = 0; i < pojoPListPojo.addresses.size(); i++) {
								GetAddressItemPojo itemPojo = pojoPListPojo.addresses.get(i);
								if (MyApp
										.getInstance()
										.getString(R.string.get_address_capture_text)
										.equals(itemPojo.name)) {
									MyApp.getInstance()
											.getmSharedPreferenceData()
											.setCaptureUrl(itemPojo.url);
								}
								if (MyApp
										.getInstance()
										.getString(R.string.get_address_online_text)
										.equals(itemPojo.name)) {
									MyApp.getInstance()
											.getmSharedPreferenceData()
											.setOnlineUrl(itemPojo.url);

								}
								if (MyApp
										.getInstance()
										.getString(R.string.get_address_order_text)
										.equals(itemPojo.name)) {
									MyApp.getInstance()
											.getmSharedPreferenceData()
											.setOrderUrl(itemPojo.url);

								}
								if (MyApp
										.getInstance()
										.getString(R.string.get_address_sjzhtml_text)
										.equals(itemPojo.name)) {
									MyApp.getInstance()
											.getmSharedPreferenceData()
											.setHtmlUrl(itemPojo.url);

								}
							}
							
							Log.d("failure-phone-success--"+myApp.getmSharedPreferenceData().getPhoneNumber());
							// Three outcomes: a saved phone plus a non-empty password triggers
							// automatic login; a saved phone without a password clears the phone
							// and opens LoginActivity; no saved phone opens LoginActivity
							// directly.
							if( (myApp.getmSharedPreferenceData().getPhoneNumber()!=null)&&!(myApp.getmSharedPreferenceData().getPhoneNumber().equals(""))){
								phoneNumber = myApp.getmSharedPreferenceData().getPhoneNumber();
							     pwd = myApp.getmSharedPreferenceData().getPwd();
							     if(((""!=pwd)&&(null!=pwd)&&!(pwd.isEmpty()))){
										login();
										
								     }else{
											Intent intent =new Intent();
											intent.setClass(LoadingActivity.this, LoginActivity.class);
											startActivity(intent);
											finish();
											myApp.getmSharedPreferenceData().setPhoneNumber("");
								    }
								
							}else{ 
								Intent intent =new Intent();
								intent.setClass(LoadingActivity.this, LoginActivity.class);
								finish();
								startActivity(intent);				
							}
							break;

						// Same branching as on success, but no addresses are stored, so any URLs
						// saved by an earlier run stay in use.
						case Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG:
							
							Log.d("failure-phone---"+myApp.getmSharedPreferenceData().getPhoneNumber());
							if( (myApp.getmSharedPreferenceData().getPhoneNumber()!=null)&&!(myApp.getmSharedPreferenceData().getPhoneNumber().equals(""))){
								phoneNumber = myApp.getmSharedPreferenceData().getPhoneNumber();
							     pwd = myApp.getmSharedPreferenceData().getPwd();
							     if(((""!=pwd)&&(null!=pwd)&&!(pwd.isEmpty()))){
										login();
										
								     }else{
											Intent intent =new Intent();
											intent.setClass(LoadingActivity.this, LoginActivity.class);
											startActivity(intent);
											finish();
											myApp.getmSharedPreferenceData().setPhoneNumber("");
								    }
								
							}else{ 
								Intent intent =new Intent();
								intent.setClass(LoadingActivity.this, LoginActivity.class);
								startActivity(intent);
								finish();
								myApp.getmSharedPreferenceData().setPhoneNumber("");
								
							}
							break;

						default:
							break;
						}
					}
				}, Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG);
	}
	
	
	/**
	 * 用户登录
	 */
	private void login() {
		if (phoneNumber.isEmpty()) {
			ToastUtil.showMessage("用户名应为联通手机号");
			return;
		} else if (pwd.isEmpty()) {
			ToastUtil.showMessage("密码不能为空");
			return;
		} else if (!StringUtils.isMobileNO(phoneNumber)) {
			ToastUtil.showMessage("用户名应为联通手机号");
			return;
		} else if (pwd.length() < Consts.BaseNumber.PWNNLEN || pwd.length() > Consts.BaseNumber.PWNNLENLIMIT) {
			ToastUtil.showMessage("密码最少6位最多12位");
			return;
		}
		// Only the password passes through RegistActivity.encodeQueryValue. The device values from
		// EnvironUtil are inserted as they are, and marketcode and devicemodel are fixed literals.
		String urlData = String
				.format("/api/business/sjzappuser/login?pwd=%s&ismi=%s&uuid=%s&imei=%s&appversion=%s&marketcode=%s&ossdk=%s&screenwidth=%s&screenheight=%s&devicemodel=%s",
						RegistActivity.encodeQueryValue(pwd), EnvironUtil.getIMSI(), EnvironUtil.getUUID(),
						EnvironUtil.getIMEI(), EnvironUtil.getVersionName(),
						"c00001", EnvironUtil.getOsSdk(),
						EnvironUtil.getScreenWidth(this),
						EnvironUtil.getScreenHeight(this), "android");
		// The path is resolved against the stored ONLINE address, and the reply reaches
		// handleMessage through UIHandler under the two login codes.
		new HttpCommunication().GetHttp(
				new TypeReference<GetResultPojo<LoginPojo>>() {
				}, SharedPreferenceData.ONLINE, urlData, UIHandler,
				Consts.HandlerMsg.HTTP_LOGIN_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG);
		// The loading indicator is shown after the request is queued. The transport-failure branch
		// dismisses it, as does the main-page result.
		showLoading("登录中,请稍后");
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case Consts.HandlerMsg.HTTP_LOGIN_RESUTL_SUCESS_MSG:
			LoginPojo loginPojo = (LoginPojo) msg.obj;
			// arg1 carries the server's status. Only SUCCESS moves on to the main page;
			// PASS_ERROR, USER_UNEXIST and any other status clear the saved phone and open
			// LoginActivity.
			if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {
				// The login item and session id are stored before getBasePageData sends the next
				// ONLINE request.
				MyApp.getInstance().loginItemPojo = loginPojo.loginItemPojo;
				MyApp.getInstance()
						.getmSharedPreferenceData()
						.setSessionId(loginPojo.sessionId);
				Log.d("sessionid:---received");
				getBasePageData();
			} else if(msg.arg1==HttpConsts.NetMsg.PASS_ERROR){
				Intent intent =new Intent();
				intent.setClass(LoadingActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				myApp.getmSharedPreferenceData().setPhoneNumber("");
			} else if(msg.arg1==HttpConsts.NetMsg.USER_UNEXIST){
				Intent intent =new Intent();
				intent.setClass(LoadingActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				myApp.getmSharedPreferenceData().setPhoneNumber("");
			} else {
				Intent intent =new Intent();
				intent.setClass(LoadingActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				myApp.getmSharedPreferenceData().setPhoneNumber("");
			}
			break;
		// Transport failure is handed to the app-wide exception handler; this activity stays open.
		case Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG:
			dismissLoading();
		    MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG);

			break;
		case Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_SUCESS_MSG:
			// The main page data is saved to preferences before JSAndroidActivity opens, so that
			// screen can read it from there.
			BasePageDataPojo basePageDataPojo = (BasePageDataPojo) msg.obj;
			MyApp.getInstance().getmSharedPreferenceData()
					.setTitleData(basePageDataPojo);
			Log.d("------"+basePageDataPojo.myHtmlPagePojo.commonFunctionPojo.windowHeaderPojo.middleObj.titleName);
			dismissLoading();
			Intent intent = new Intent();
			intent.setClass(LoadingActivity.this,JSAndroidActivity.class);
			startActivity(intent);
			finish();
			break;
		case Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG:
			dismissLoading();
			MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG);
			break;
		}
		// Every message, handled above or not, is also passed to the superclass, and its return
		// value is the result.
		return super.handleMessage(msg);
	}

	/**
	 * Fetches the main page data through UIHandler. Its fixed path carries no query parameters
	 * after the "?".
	 */
	private void getBasePageData() {
		Log.d("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		String urlData = "/api/business/sjzapphome/getmainPage?";
		new HttpCommunication().GetHttp(
				new TypeReference<GetResultPojo<BasePageDataPojo>>() {
				}, SharedPreferenceData.ONLINE, urlData, UIHandler,
				Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG);
	}
}
