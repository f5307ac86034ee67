/*
 * Shows the page from the "url" extra in a BaseWebView under the fixed title "详情", with the back
 * image handled by the inherited click listener. The refresh image loads the same url again. Zoom
 * controls, a wide viewport and single-column layout are enabled on the view's settings.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.WebView.BaseWebView;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

/**
 * 
 * 公共活动页面
 * 
 *
 */
public class WebActivity extends BaseActivity {
	@ViewInject(id = R.id.webview)
	private BaseWebView baseWebView;
	private String url;
	private String Url;
	CommonFunctionPojo commonFunctionPojo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basewebview);
		TextView title=(TextView)this.findViewById(R.id.tv_title_content);
		ImageView back=(ImageView)this.findViewById(R.id.title_iv_title_back);
		ImageView refresh=(ImageView)this.findViewById(R.id.title_refresh);
		title.setText("详情");
		back.setOnClickListener(this);
		Intent intent=getIntent();
		url=intent.getStringExtra("url");
		baseWebView.loadUrl(url);
		// Refresh calls loadUrl with the original url rather than reload, so it returns to the
		// start page.
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				baseWebView.loadUrl(url);
			}
		});
		baseWebView.getSettings().setSupportZoom(true);
		baseWebView.getSettings().setBuiltInZoomControls(true);
		baseWebView.getSettings().setUseWideViewPort(true);
		baseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
}
