/*
 * Small working replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library),
 * written for this project from its callers (MainFragment, ServerFragment, WebViewActivity,
 * ShuffWebviewActivity, RecommentDetailActivity, JSAndroidActivity); not the library's own code.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Pull to refresh over a ScrollView; like a ScrollView, it holds one child from its layout. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		// Built without the layout's attributes in this stub; the library hands them to the
		// ScrollView it creates.
		return new ScrollView(context);
	}
}
