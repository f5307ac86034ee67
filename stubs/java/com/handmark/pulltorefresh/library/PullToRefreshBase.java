/*
 * Small working replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library),
 * written for this project from its callers (MainFragment, ServerFragment, WebViewActivity,
 * ShuffWebviewActivity, RecommentDetailActivity, JSAndroidActivity); not the library's own code.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of a header, hidden until a refresh, above the refreshable view. Pulling down
 * by more than PULL_DISTANCE_DP while the refreshable view is at its top and letting go shows the
 * header and calls the listener; onRefreshComplete hides the header again. Children declared in a
 * layout inside this view go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DISTANCE_DP = 60;

	private final TextView mHeader;
	private final T mRefreshableView;
	private final int mTouchSlop;
	private final float mPullDistance;
	private OnRefreshListener<T> mOnRefreshListener;
	private boolean mRefreshing;
	private boolean mPulling;
	private float mDownY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPullDistance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
		mHeader = new TextView(context);
		mHeader.setText("正在刷新…");
		mHeader.setGravity(Gravity.CENTER);
		int padding = mTouchSlop;
		mHeader.setPadding(padding, padding, padding, padding);
		mHeader.setVisibility(View.GONE);
		// The header here is a fixed text line; the library's header is a loading layout with an
		// indicator and labels that change as the pull goes on.
		super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRefreshableView = createRefreshableView(context);
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** Builds the view that scrolls below the header. */
	protected abstract T createRefreshableView(Context context);

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/** Shows the header without calling the listener; scrollToTop also brings the content back to its top. */
	public void setRefreshing(boolean scrollToTop) {
		mRefreshing = true;
		mHeader.setVisibility(View.VISIBLE);
		if (scrollToTop) {
			mRefreshableView.scrollTo(0, 0);
		}
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		mHeader.setVisibility(View.GONE);
	}

	/** Children added after construction (those of a layout) go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) mRefreshableView).addView(child, index, params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return trackPull(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackPull(ev);
		return true;
	}

	/** Follows one gesture; true once it has become a pull down from the top. */
	private boolean trackPull(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Nothing moves while pulling in this stub; in the library the header slides into view
			// with the finger.
			if (!mRefreshing && mRefreshableView.getScrollY() <= 0 && ev.getY() - mDownY > mTouchSlop) {
				mPulling = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mPulling && !mRefreshing && ev.getY() - mDownY > mPullDistance) {
				setRefreshing(false);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh(this);
				}
			}
			mPulling = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			mPulling = false;
			break;
		}
		return mPulling;
	}
}
