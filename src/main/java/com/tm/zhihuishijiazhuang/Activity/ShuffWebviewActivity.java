/*
 * Shows the page named by the "weburl" extra inside a pull-to-refresh scroll view, with the "name"
 * extra as the title. Pulling down reloads the page, and the indicator closes when loading reaches
 * 100 percent. After DELAY_TIME_WEB the indicator is forced on and closed again five seconds
 * later. The back image and the back key step back through the page history before leaving the
 * activity.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.WebView.ShuffWebView;

public class ShuffWebviewActivity extends BaseActivity {
	@ViewInject(id = R.id.pull_refresh_scrollview)
	private PullToRefreshScrollView pullToRefreshScrollView;
	@ViewInject(id = R.id.title)
	private View view;
	@ViewInject(id = R.id.webview)
	private ShuffWebView shuffWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shuff_web);
		Intent intent = getIntent();
		String weburl = intent.getStringExtra("weburl");
		String name = intent.getStringExtra("name");
		ImageView imageViewBack;
		TextView tvtitle;
		imageViewBack = (ImageView) view.findViewById(R.id.title_iv_title_back);
		tvtitle = (TextView) view.findViewById(R.id.tv_title_content);// 标题
		tvtitle.setText(name);
		// With history to go back to, the back image goes back one page; on the first page it
		// finishes the activity.
		imageViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (shuffWebView.canGoBack()) {
					shuffWebView.goBack();// 返回前一个页面
				} else {
					ShuffWebviewActivity.this.finish();
				}
			}
		});
		Log.d("shuffweburl----" + weburl);
		shuffWebView.loadUrl(weburl);
		// The delayed call shows the refresh indicator while the first load runs, because loadUrl
		// alone does not show it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setLoadingPage();
			}
		}, Consts.BaseSecond.DELAY_TIME_WEB);
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				shuffWebView.reload();
			}

		});
		shuffWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only full progress ends the refresh, so a reload from a pull keeps the indicator
				// until the page completes.
				if (newProgress == 100) {
					pullToRefreshScrollView.onRefreshComplete();
				}
			}
		});
		shuffWebView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Goes back once per press, on its key down. Returns true only when it went back in
				// history, so a back press on the first page still reaches the activity.
				boolean isBack = false;
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
						&& shuffWebView.canGoBack()) {
					shuffWebView.goBack();// 返回前一个页面
					isBack = true;
				}
				return isBack;
			}
		});
	}
/**
 * Turns the indicator on and closes it after a fixed 5000 ms, whether or not the page has finished
 * by then.
 */
private void setLoadingPage() {
		
		if (pullToRefreshScrollView != null) {
			Log.d("getmPullRefreshListView-------------true");
			pullToRefreshScrollView.setRefreshing(true);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Log.d("getmPullRefreshListView-------------false");
					pullToRefreshScrollView.onRefreshComplete();
				}
			}, 5000);

			
		}
	}
}
