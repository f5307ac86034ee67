/*
 * Shows a web page inside a pull-to-refresh container, configured from a CommonFunctionPojo passed
 * in the launching Intent: its URL, its title text and which title-bar controls appear. Pull
 * gestures and RefreshWebViewEven events from the EventBus reload the same URL, while
 * DisplayLoadingEven events start or stop the refresh spinner. The spinner is stopped when a page
 * finishes loading or by delayed Handler callbacks. The activity stays registered with the
 * EventBus from onCreate until onDestroy.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Even.BaseEven;
import com.tm.zhihuishijiazhuang.Even.DisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.RefreshWebViewEven;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.WebView.BaseWebView;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import de.greenrobot.event.EventBus;

public class WebViewActivity extends BaseActivity{
	@ViewInject(id = R.id.webview)
	private BaseWebView baseWebView;
	@ViewInject(id = R.id.pull_refresh_scrollview)
	private PullToRefreshScrollView pullToRefreshScrollView;
	/**
	 * Read from the Intent extra "CommonFunctionPojo". onCreate dereferences its nested header
	 * objects without null checks, so the launcher must supply all of them.
	 */
	CommonFunctionPojo commonFunctionPojo;
	/**
	 * Set once in onCreate and reused for every reload, so pulls and refresh events return to this
	 * address rather than to any page navigated to since.
	 */
	private String Url;
	@ViewInject(id = R.id.title)
	private View mTitleView;
	private TextView mTitleText;
	private Button mCustomButton;
	private ImageView mScanButton;
	private ImageView BackButton;
	private RelativeLayout mWeatherLayout;
	private ImageView mWeatherImage;
	private TextView mTemperature;
	private TextView mWeather;
	private Button mCompleButton;
	
	/**
	 * Defaults to true when the extra is absent. When false, RefreshComple leaves the spinner
	 * running, though onPageFinished and the pull handler still stop it directly.
	 */
	private boolean isDisplayLoading;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		// Registered before any loading starts so onEventMainThread can receive events; the
		// matching unregister is in onDestroy.
		EventBus.getDefault().register(this);
		Intent intent=getIntent();
		RefreshWebView();
		commonFunctionPojo=(CommonFunctionPojo) intent.getSerializableExtra("CommonFunctionPojo");
		isDisplayLoading=intent.getBooleanExtra("isDisplayLoading",true);	
		// A pull reloads Url and stops the spinner after STAY_TIME, whether or not the page has
		// finished by then.
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {        
			                  
			@Override        
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {            
				baseWebView.loadUrl(Url); 
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pullToRefreshScrollView.onRefreshComplete();
					}
				}, Consts.BaseSecond.STAY_TIME); 
			}        
		}); 
		baseWebView.setWebViewClient(new WebViewClient(){       
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {  
				// Stops the spinner after every finished page load, regardless of
				// isDisplayLoading.
				pullToRefreshScrollView.onRefreshComplete();
			}        
		});  
		mTitleText=(TextView) mTitleView.findViewById(R.id.tv_title_content);
		mScanButton=(ImageView) mTitleView.findViewById(R.id.title_scan_iv);
		mScanButton.setOnClickListener(this);
		mCustomButton=(Button) mTitleView.findViewById(R.id.edit_button);
		mCompleButton=(Button) mTitleView.findViewById(R.id.comple_btn);
		BackButton=(ImageView) mTitleView.findViewById(R.id.back_button);
		BackButton.setOnClickListener(this);
		mWeatherLayout=(RelativeLayout)mTitleView.findViewById(R.id.weather_layout);
		mWeatherImage=(ImageView) mTitleView.findViewById(R.id.title_iv);
		mTemperature=(TextView) mTitleView.findViewById(R.id.temperature);
		mWeather=(TextView) mTitleView.findViewById(R.id.weather);
		mTitleText.setText(commonFunctionPojo.windowHeaderPojo.middleObj.titleName);
		Url=commonFunctionPojo.newWindowPojo.url;
		baseWebView.loadUrl(Url);		
		RefreshWebView();
		// For the left side, show 0 hides both weather and back, and show 1 picks one of them by
		// showWhat (0 weather, 1 back). Any other value leaves the layout's own visibility
		// untouched.
		if(commonFunctionPojo.windowHeaderPojo.leftObj.show==0){//隐藏
			mWeatherLayout.setVisibility(View.GONE);
			BackButton.setVisibility(View.GONE);
		}else if(commonFunctionPojo.windowHeaderPojo.leftObj.show==1){//显示
			if(commonFunctionPojo.windowHeaderPojo.leftObj.showWhat==0){//显示天气;
				mWeatherLayout.setVisibility(View.VISIBLE);
				BackButton.setVisibility(View.GONE);
			}else if(commonFunctionPojo.windowHeaderPojo.leftObj.showWhat==1){//显示返回
				mWeatherLayout.setVisibility(View.GONE);
				BackButton.setVisibility(View.VISIBLE);
			}
		}
		//右侧状态 
		if(commonFunctionPojo.windowHeaderPojo.rightObj.show==0){//隐藏
			mScanButton.setVisibility(View.GONE);
			mCustomButton.setVisibility(View.GONE);			
		}else if(commonFunctionPojo.windowHeaderPojo.rightObj.show==1){//显示
			// A value of 0 hides the text button, 2 swaps in the separate completion button, and
			// any other value shows the text button. Both buttons run the same JsFunction.
			if(commonFunctionPojo.windowHeaderPojo.rightObj.isShowCustomButton==0){//隐藏文字按钮
				mCustomButton.setVisibility(View.GONE);

			}else if(commonFunctionPojo.windowHeaderPojo.rightObj.isShowCustomButton==2){
				mCustomButton.setVisibility(View.GONE);
				mCompleButton.setVisibility(View.VISIBLE);
				mCompleButton.setText(commonFunctionPojo.windowHeaderPojo.rightObj.CustomButtonText);
				mCompleButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Runs the configured script inside the current page by loading it as a
						// javascript: URL.
						baseWebView.loadUrl("javascript: " + commonFunctionPojo.windowHeaderPojo.rightObj.JsFunction);
					}
				});				
			}
			else{
				mCustomButton.setVisibility(View.VISIBLE);
				mCustomButton.setText(commonFunctionPojo.windowHeaderPojo.rightObj.CustomButtonText);
				mCustomButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						baseWebView.loadUrl("javascript: " + commonFunctionPojo.windowHeaderPojo.rightObj.JsFunction);
					}
				});
			}
			// Any isShowScan other than 0 shows the scan button, which was given this activity as
			// its click listener above.
			if(commonFunctionPojo.windowHeaderPojo.rightObj.isShowScan==0){
				mScanButton.setVisibility(View.GONE);
			}else {
				mScanButton.setVisibility(View.VISIBLE);	
			}			
		}
	}
	/**
	 * Starts the spinner after 100 ms and schedules RefreshComple after 10 s, so the spinner stops
	 * even if the page never finishes. Does nothing while pullToRefreshScrollView is null.
	 */
	private void RefreshWebView(){
		if (pullToRefreshScrollView != null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					pullToRefreshScrollView.setRefreshing(true);
				}
			}, Consts.BaseSecond.DELAY_TIME_WEB);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					RefreshComple();
				}
			}, Consts.BaseSecond.STAY_TIME);
		}
	}
	private void RefreshComple(){
		// Because of the isDisplayLoading check, both the delayed call from RefreshWebView and a
		// DisplayLoadingEven with false do nothing when loading display was turned off.
		if ((pullToRefreshScrollView != null) && isDisplayLoading) {
			pullToRefreshScrollView.onRefreshComplete();
		}
	}
	/**
	 * EventBus delivers every BaseEven here on the main thread; only the two subclasses below are
	 * acted on, and any other event is ignored.
	 */
	public void onEventMainThread(BaseEven event) {
		if (event instanceof RefreshWebViewEven) {
			if(baseWebView!=null){
				baseWebView.loadUrl(Url);
			}									
		}else if (event instanceof DisplayLoadingEven) {
			if (((DisplayLoadingEven)event).isDisplay()) {
				RefreshWebView();
			} else {
				RefreshComple();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
