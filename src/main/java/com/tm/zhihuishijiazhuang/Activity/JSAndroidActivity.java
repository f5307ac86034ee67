/*
 * Hosts the app's main screen: four fragments share one container, and a bottom bar of radio
 * buttons switches between them by hiding all four and showing one. onCreate reads the saved page
 * data and phone number, adds the fragments, wires the tabs, resizes the tab icons and starts a
 * version check. HTTP results arrive as handler messages in handleMessage, which fills the weather
 * title or builds the update dialog. The radioButton field remembers the tab actually on screen,
 * so onActivityResult can put the bar back after a login round trip. The back key is caught to ask
 * before quitting.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dp.quickframe.annotation.view.ViewInject;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Fragment.MainFragment;
import com.tm.zhihuishijiazhuang.Fragment.PersonFragment;
import com.tm.zhihuishijiazhuang.Fragment.RecommentDownloadFragment;
import com.tm.zhihuishijiazhuang.Fragment.ServerFragment;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.CheckVersionInfoPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.CheckVersionPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetWeatherPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.DensityUtil;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.service.UpdateService;
import com.tm.zhihuishijiazhuang.widget.CustomDialog;

import org.codehaus.jackson.type.TypeReference;

public class JSAndroidActivity extends BaseActivity {
	/**
	 * Last tab whose fragment was really shown; clicking the mine tab while logged out does not
	 * change it, so it can be re-checked after login.
	 */
	private RadioButton radioButton;

	public RadioButton getRadioButton() {
		return radioButton;
	}
	public void setRadioButton(RadioButton radioButton) {
		this.radioButton = radioButton;
	}
	@ViewInject(id = R.id.rbRecomment)
	public RadioButton radioMain;
	@ViewInject(id = R.id.rbChannel)
	public RadioButton rbChannel;
	@ViewInject(id = R.id.rbMine)
	public RadioButton rbMine;
	private Activity mActivity = null;
	private WebView mWebView = null;
	private ImageLoader imageLoader;
	private BasePageDataPojo basePageDataPojo;
	private DisplayImageOptions options;
	@ViewInject(id = R.id.rbLive)
	public RadioButton rbLive;
	/**
	 * Reused for every transaction; each switch overwrites it with a fresh transaction.
	 */
	public FragmentTransaction m_frgTrans;
	private PullToRefreshWebView mPullRefreshWebView;
	public MainFragment m_main;
	private ServerFragment m_server;
	public PersonFragment m_Person;
	private RecommentDownloadFragment m_download;
	private String phone;
	public FragmentManager m_frgManager;
	@ViewInject(id = R.id.about_title)
	private View titleView;
	private ImageView imageView;
	private TextView mTitleTemperature;
	private TextView mTitleWeather;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.js_main_activity);
		imageLoader = ImageLoader.getInstance();
		basePageDataPojo = (BasePageDataPojo) MyApp.getInstance().getmSharedPreferenceData().getTitleData();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.weather)
		.showImageForEmptyUri(R.drawable.weather)
		.showImageOnFail(R.drawable.weather).cacheInMemory(true)
		.build();
		// titleView is used straight after setContentView, so the injected views must already be
		// bound here; the title bar starts hidden, and every tab click keeps it hidden.
		titleView.setVisibility(View.GONE);
		imageView = (ImageView) findViewById(R.id.title_iv);
		mTitleTemperature = (TextView) titleView.findViewById(R.id.temperature);
		mTitleWeather = (TextView) titleView.findViewById(R.id.weather);
		titleView.findViewById(R.id.title_scan_iv).setOnClickListener(this);
		mActivity = this;
		MyApp.getInstance().setMainActivity(this);
		// Arms the lazy load of the server tab: its page is loaded on the first click only.
		MyApp.getInstance().setLoadServer(true);
		setRadioButton(radioMain);	
		phone = MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
		initFragments();
		dealBottomButtonsClickEvent();
		
		// The top icon of each tab gets bounds from 7 dp to 34 dp down and 27 dp across, so it is
		// 27 dp square and pushed 7 dp below the button's top edge.
		int width = DensityUtil.dip2px(this, 27);
		int textHeight = DensityUtil.dip2px(this, 34);
		int drawHeight = DensityUtil.dip2px(this, 7);
		Log.d("ddkdkd"+width+textHeight+drawHeight);
		//需要我们自己来修改图片大小   
		Drawable[] mainDrawables = radioMain.getCompoundDrawables();//获取drawableTop  
		// Index 1 is the top drawable; each tab must declare one in its layout or this line gets
		// null.
		mainDrawables[1].setBounds(0, drawHeight, width, textHeight);//设置未选中button图片大小  
		// setCompoundDrawables keeps the bounds set above, unlike the intrinsic-bounds variant,
		// which would reset the size.
		radioMain.setCompoundDrawables(mainDrawables[0], mainDrawables[1], mainDrawables[2], mainDrawables[3]);

		Drawable[] mineDrawables = rbMine.getCompoundDrawables();//获取drawableTop  
		mineDrawables[1].setBounds(0, drawHeight, width, textHeight);//设置未选中button图片大小  
		rbMine.setCompoundDrawables(mineDrawables[0], mineDrawables[1], mineDrawables[2], mineDrawables[3]);

		Drawable[] channelDrawables = rbChannel.getCompoundDrawables();//获取drawableTop  
		channelDrawables[1].setBounds(0, drawHeight, width, textHeight);//设置未选中button图片大小  
		rbChannel.setCompoundDrawables(channelDrawables[0], channelDrawables[1], channelDrawables[2], channelDrawables[3]);

		Drawable[] liveDrawables = rbLive.getCompoundDrawables();//获取drawableTop  
		liveDrawables[1].setBounds(0, drawHeight, width, textHeight);//设置未选中button图片大小  
		rbLive.setCompoundDrawables(liveDrawables[0], liveDrawables[1], liveDrawables[2], liveDrawables[3]);
		checkVersion();
	}
	/**
	 * 初始化Fragments
	 */
	void initFragments(){
		m_frgManager = getFragmentManager();
		m_main =new MainFragment();
		Bundle bundle = new Bundle();
		// The page URL is the saved base HTML URL followed by the page's relative path, and it
		// reaches MainFragment through the "URL" argument.
		String url = MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl()+basePageDataPojo.basePagePojo.HtmlUrl;
		Log.e("----------" +url);
		bundle.putString("URL", url);
		m_main.setArguments(bundle);
		m_server=new ServerFragment();
		m_Person=new PersonFragment();
		m_download=new RecommentDownloadFragment();
		m_frgTrans=m_frgManager.beginTransaction();
		m_frgTrans.add(R.id.flayout_fragments, m_main);
		m_frgTrans.add(R.id.flayout_fragments, m_server);
		m_frgTrans.add(R.id.flayout_fragments, m_Person);
		m_frgTrans.add(R.id.flayout_fragments, m_download);
		m_frgTrans.hide(m_server);
		m_frgTrans.hide(m_Person);
		m_frgTrans.hide(m_download);
		m_frgTrans.commit();
	}
	/**
	 * 
	 * Description:底部导航栏相关按钮的事件处理
	 */
	private void dealBottomButtonsClickEvent() {
		findViewById(R.id.rbRecomment).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setRadioButton(radioMain);
				titleView.setVisibility(View.GONE);
				// Each tab click first records the button, then swaps the visible fragment.
				FragmentsShowOrHide(m_main);
			}
		});
		findViewById(R.id.rbChannel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setRadioButton(rbChannel);
				titleView.setVisibility(View.GONE);
				FragmentsShowOrHide(m_server);
				// Loads the server page only while the flag is set, then clears it. The first
				// click loads the page; later clicks only show the fragment that is already
				// loaded.
				if (MyApp.getInstance().isLoadServer()) {
					String url = MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl()+basePageDataPojo.myHtmlPagePojo.HtmlUrl;
					m_server.setmWebView(url);
					Log.e("----------" +url);
					MyApp.getInstance().setLoadServer(false);
					Log.d("loadser-------");
					
				}
			}
		});
		findViewById(R.id.rbLive).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				titleView.setVisibility(View.GONE);
				setRadioButton(rbLive);
				FragmentsShowOrHide(m_download);
			}
		});
		findViewById(R.id.rbMine).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty stored phone number means nobody is logged in, so the login screen
				// opens with request code 0 and the person tab is not shown.
				if (MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber().equals("")) {
					Intent intent = new Intent();
					intent.setClass(JSAndroidActivity.this, LoginActivity.class);
					JSAndroidActivity.this.startActivityForResult(intent, 0);
				}else {
					setRadioButton(rbMine);
					titleView.setVisibility(View.GONE);
					FragmentsShowOrHide(m_Person);
				}

			}
		});
	}
	
	/**
	 * Hides every fragment and then shows the given one, so exactly one is visible afterwards.
	 * commitAllowingStateLoss lets a switch commit even after the activity state has been saved,
	 * where commit would throw.
	 */
	public void FragmentsShowOrHide(Fragment frg) {
		m_frgTrans = m_frgManager.beginTransaction();
		m_frgTrans.hide(m_main);
		m_frgTrans.hide(m_server);
		m_frgTrans.hide(m_download);
		m_frgTrans.hide(m_Person);
		m_frgTrans.show(frg);
		m_frgTrans.commitAllowingStateLoss();
	}
	/**
	 * The location is put into the query string as given, with no encoding. The parsed result
	 * comes back on UIHandler under the weather success or failure code.
	 */
	private void getCityWeather(String location) {

		final String urlSuffix = String.format("/api/business/sjzapphome/getweather?location=%s",
				location);
		final HttpCommunication protocol = new HttpCommunication();
		final TypeReference<GetResultPojo<GetWeatherPojo>> typeReference = new TypeReference<GetResultPojo<GetWeatherPojo>>() {
		};
		protocol.GetHttp(typeReference,
				SharedPreferenceData.ONLINE, urlSuffix,
				UIHandler, Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG);
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		// msg.obj is the weather pojo produced by the typed request in getCityWeather.
		case Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_SUCESS_MSG:
			Log.d("success==================");
			setWeather(msg.obj);
			break;
		case Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG:
			Log.d("faild==================");
			// Failures are not handled here; they are passed on to the app-wide exception handler.
			MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG);
			break;
			
		// 版本更新检查结果
		case Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_SUCESS_MSG:
			dismissLoading();
			CheckVersionPojo checkVersionPojo = (CheckVersionPojo) msg.obj;

			Log.d("--------------------------------new"+msg.obj.toString());
			// A null info object means the server reported no newer version, so nothing is shown.
			if (checkVersionPojo.checkVersionInfoPojo == null) {
				Log.d("--------------------------------old");
			} else {
				Log.d("--------------------------------new");
				Toast.makeText(this, "版本需升级", Toast.LENGTH_LONG).show();
				final CheckVersionInfoPojo checkVersionInfoPojo = checkVersionPojo.checkVersionInfoPojo;
				final String detail = checkVersionInfoPojo.detail;
				final String filePath = checkVersionInfoPojo.filePath;
				String forceUpdate = checkVersionInfoPojo.forceUpdate;
				// forceUpdate must be a decimal integer string, or parseInt throws. A value of 1
				// means a forced update; any other number also allows postponing.
				final int updateLevel = Integer.parseInt(forceUpdate);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("更新提示");
				builder.setMessage(detail );
				//禁止返回键弹出更新
				builder.setOnKeyListener(keylistener).setCancelable(false);
				builder.setPositiveButton("确认更新", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// UpdateService receives the download path under "service_url".
						Intent intent = new Intent(JSAndroidActivity.this, UpdateService.class);
						intent.putExtra("service_url", filePath);
						Log.d("check--"+filePath);
						startService(intent);
					}
				});
				// For example, forceUpdate "1" leaves only the confirm button, while "0" adds
				// "暂不更新", which just closes the dialog.
				if(updateLevel !=1){
					builder.setNegativeButton("暂不更新",new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
				}

				builder.create().show();
			}
			break;

		case Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG:
			dismissLoading();
			MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG);
			break;
		default:
			break;

		}
		// The base class still sees every message after the cases above have run.
		return super.handleMessage(msg);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a quit confirmation and is consumed. Confirming calls quitApp, and the other
		// button only dismisses the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
			customBuilder
			.setTitle(R.string.quit_title)
			.setMessage(R.string.quit_message)
			.setPositiveButton(R.string.quit_yes_button,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
					
					quitApp();
				}
			})
			.setNegativeButton(R.string.quit_no_button,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.dismiss();
				}
			});
			customBuilder.create().show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	
	/**
	 * Used by the update dialog: the first back press (repeat count 0) is consumed. Repeats from a
	 * held key return false, but the dialog is not cancelable anyway.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
				return true;
				}else{
				return false;
				}
		}
	};

	
	/**
	 * 检查版本更新
	 */
	public void checkVersion() {

		MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
		// The query sends a fixed market code and the installed version name. The server's answer
		// is delivered to UIHandler under the check-version codes.
		final String urlSuffix = String.format(
				"/api/business/sjzappuser/checkupdate?marketcode=%s&oldverno=%s", "c00001",EnvironUtil.getVersionName());
		Log.d("check--"+urlSuffix);
		final HttpCommunication protocol = new HttpCommunication();
		final TypeReference<GetResultPojo<CheckVersionPojo>> typeReference = new TypeReference<GetResultPojo<CheckVersionPojo>>() {
		};
		protocol.GetHttp(typeReference,SharedPreferenceData.ONLINE, urlSuffix, UIHandler,Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG);

	}
	/**
	 * object must be a GetWeatherPojo whose getWeatherInfoPojo is non-null.
	 */
	private void setWeather(Object object) {
		GetWeatherPojo wea = (GetWeatherPojo) object;
		Log.d("++++"+wea.getWeatherInfoPojo.temperature);
		Log.d("++++"+wea.getWeatherInfoPojo.weather);
		Log.d("++++"+wea.getWeatherInfoPojo.dayPictureUrl);
		mTitleTemperature.setText(wea.getWeatherInfoPojo.temperature);
		mTitleWeather.setText(wea.getWeatherInfoPojo.weather);
		// Only the temperature view is made visible here; the weather text keeps whatever
		// visibility it has.
		mTitleTemperature.setVisibility(View.VISIBLE);
		// The picture path is relative and is prefixed with the base HTML URL. While loading, when
		// empty or on failure, the weather drawable from options is shown instead.
		String jsurl = MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl()+wea.getWeatherInfoPojo.dayPictureUrl;
		imageLoader.displayImage(jsurl, imageView, options);
		Log.d("weather---"+jsurl);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("login----finish-----^%%%-----"+requestCode+resultCode );
		// Only request code 0 (the login launch) with result code 2 refreshes the person tab's
		// phone and nickname.
		if (requestCode==0&&resultCode==2) {
			m_Person.phone.setText("电话："+MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber());
			// If reading the nickname throws, for example because no login item is stored, a bare
			// label is shown instead.
			try {
				m_Person.nickName.setText("呢称："+MyApp.loginItemPojo.nickName);
			} catch (Exception e) {
				m_Person.nickName.setText("昵称：");
			}
		}
		titleView.setVisibility(View.GONE);
		// Re-checks the remembered tab. After a cancelled login the bar goes back to the tab
		// really on screen instead of the mine button.
		getRadioButton().setChecked(true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the main-activity reference registered in onCreate.
		MyApp.getInstance().setMainActivity(null);
	}
	/*****
	 * 按下返回键时弹出对话框
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled here before normal key dispatch. The dialog is built only on
		// ACTION_DOWN, so one press opens one dialog, but true is returned for the up event as
		// well, so no back event goes on to default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				Dialog alertDialog = new AlertDialog.Builder(this).
						setTitle(R.string.quit_title)
						.setMessage(R.string.quit_message)
						.setPositiveButton(R.string.quit_yes_button,
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								quitApp();
							}
						})
						.setNegativeButton(R.string.quit_no_button,
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
				alertDialog.show();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	
	

}
