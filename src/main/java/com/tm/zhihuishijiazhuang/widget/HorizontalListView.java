/*
 * Lays out every adapter item once, side by side in one scrollable row, with no view recycling.
 */
package com.tm.zhihuishijiazhuang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的每一项依次横排，可左右滑动
 */
public class HorizontalListView extends HorizontalScrollView {

	/**
	 * The scroll view's single child; all item views go into this row.
	 */
	private LinearLayout mRow;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRow = new LinearLayout(context);
		mRow.setOrientation(LinearLayout.HORIZONTAL);
		addView(mRow);
	}

	/**
	 * 用 adapter 的全部项替换当前显示的内容
	 */
	public void setAdapter(ListAdapter adapter) {
		// Clearing first makes a repeated call replace the row rather than add to it. Each view is
		// built with no convert view, so every item is created at once.
		mRow.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			mRow.addView(adapter.getView(i, null, mRow));
		}
	}
}
