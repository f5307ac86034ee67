/*
 * A ScrollView that saves where each gesture went down and, on each move, declines to intercept
 * while the pointer has moved sideways at all and stays under 100 pixels vertically from that
 * point. In every other case the parent ScrollView's own interception logic decides.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScorllWb extends ScrollView {

	private float mPosX;

	private float mPosY;

	private float mCurrentPosX;

	private float mCurrentPosY;

	public ScorllWb(Context context) {
		super(context);
	}

	public ScorllWb(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPosX = ev.getX();
			mPosY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mCurrentPosX = ev.getX();
			mCurrentPosY = ev.getY();

			// 横向移动且纵向位移较小时不拦截，交给子视图处理
			if (Math.abs(mCurrentPosX - mPosX) > 0
					&& Math.abs(mCurrentPosY - mPosY) < 100) {
			
				// For example, down at (10,50) then a move to (11,120) gives dx 1 > 0 and dy 70 <
				// 100, so this returns false; a move to (10,200) has dx 0 and falls through to
				// super.
				return false;
			}

			break;

		}

		return super.onInterceptTouchEvent(ev);
	}

}
