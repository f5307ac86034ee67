/*
 * Supplies the pages of a ViewPager carousel, where each page inflates one image item and loads a
 * ShuffPojo's url through the given ImageLoader. With exactly one item, a single fixed page is
 * shown. Otherwise the page count is made huge and positions wrap around by modulo, so the pager
 * can be swiped on without reaching an end.
 */
package com.tm.zhihuishijiazhuang.Activity.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShuffPojo;
import com.tm.zhihuishijiazhuang.R;

import java.util.List;

public class ShufflingFigureAdaper extends PagerAdapter {
	private Context context;
	public List<ShuffPojo> lists;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private int drawable;
	/**
	 * Number of items to cycle through. It picks the paging mode and is the modulo divisor, so
	 * lists must hold at least num entries, and setList does not change it.
	 */
	private int num;
	
	public ShufflingFigureAdaper(Context context, List<ShuffPojo> lists,ImageLoader imageLoader, DisplayImageOptions options,int drawable, int num) {
		this.context = context;
		this.lists = lists;
		this.options = options;
		this.imageLoader=imageLoader;
		this.drawable=drawable;
		this.num=num;
	}
	
	@Override
	public int getCount() {
		if (lists==null) {
			return 0;
		}else if (num==1) {
			return 1;
		}else{
			// Any num other than 1, including 0, gives this effectively endless count while lists
			// is non-null.
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the item layout's root layout params are not applied before
		// the view is added to the container.
		View view=inflater.inflate(R.layout.shuffing_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.famous_viewpaper_image);
		if (num==0) {
			
		}else if (num==1) {
			ShuffPojo shuffPojo=lists.get(0);
			imageLoader.displayImage(shuffPojo.url, imageView, options);
		}else{
			// For example, num 3 and position 7 give 7 % 3 = 1, so the second item is shown.
			if(position>=num) {
				position = position % num;
			}
			ShuffPojo shuffPojo=lists.get(position);
			imageLoader.displayImage(shuffPojo.url, imageView, options);
		}
		// The view must be added here and returned as the key, because destroyItem removes that
		// same object from the pager.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);  
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as its key.
		return view==object;
	}
	
    public void setList(List<ShuffPojo> lists) {
		this.lists = lists;
	}
	

}
