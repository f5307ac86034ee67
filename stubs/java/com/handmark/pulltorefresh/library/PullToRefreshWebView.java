/*
 * Small working replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library),
 * written for this project from its callers (MainFragment, ServerFragment, WebViewActivity,
 * ShuffWebviewActivity, RecommentDetailActivity, JSAndroidActivity); not the library's own code.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Pull to refresh over a WebView. */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context) {
		// Built without the layout's attributes in this stub; the library hands them to the
		// WebView it creates.
		return new WebView(context);
	}
}
