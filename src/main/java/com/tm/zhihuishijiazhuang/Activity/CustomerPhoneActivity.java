/*
 * Screen listing customer service phone numbers. onCreate starts one request, and the reply
 * reaches handleMessage through UIHandler. There it is cast to PhonePojo and fills the outer list.
 * Each outer row holds a nested ListView of that service's numbers, whose height is set to fit all
 * its rows so every number shows inside the outer row.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.PhonePojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.ServiceListPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.TelephoneListPojo;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CustomerPhoneActivity extends BaseActivity {

	@ViewInject(id = R.id.title)
	private View view;
	@ViewInject(id = R.id.customer_listview)
	private ListView mListView;
	@ViewInject(id = R.id.customer_progressbar)
	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customerphone);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.title_iv_title_back);
		imageView.setOnClickListener(this);
		// Looked up on the whole screen rather than on view, so it finds the first view with this
		// id in the layout.
		TextView titleText = (TextView) findViewById(R.id.tv_title_content);
		titleText.setText("客服电话");
		getNetData();

	}

	private void getNetData() {
		HttpCommunication mHttpCommunication = new HttpCommunication();
		mHttpCommunication.GetHttp(new TypeReference<GetResultPojo<PhonePojo>>() {
		}, SharedPreferenceData.ONLINE,"/api/business/sjzusercenter/getservicetelphones?",
				UIHandler, Consts.HandlerMsg.HTTP_CUSTOMER_PHONE_SUCESS_MSG, Consts.HandlerMsg.HTTP_CUSTOMER_PHONE_FAILURE_MSG);
		showLoading("登录中,请稍后");
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs for every message, success or failure, so the dialog closes whatever the outcome.
		dismissLoading();
		switch (msg.what) {
		case Consts.HandlerMsg.HTTP_CUSTOMER_PHONE_SUCESS_MSG:
			setData(msg.obj);
			break;
		case Consts.HandlerMsg.HTTP_CUSTOMER_PHONE_FAILURE_MSG:
			MyApp.getInstance().mExceptionHandler
					.sendMsg(Consts.HandlerMsg.HTTP_CUSTOMER_PHONE_FAILURE_MSG);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void setData(Object object) {
		// Relies on the success message carrying a PhonePojo in obj.
		PhonePojo phonePojo = (PhonePojo) object;
		List<ServiceListPojo> mlist = phonePojo.serviceListPojos;
		mListView.setAdapter(new ListviewAdapter(mlist));
	}

	class ListviewAdapter extends BaseAdapter {
		List<ServiceListPojo> mlist;

		public ListviewAdapter(List<ServiceListPojo> list) {
			this.mlist = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the list shows no rows instead of failing.
			return null == mlist ? 0 : mlist.size();
		}

		@Override
		public ServiceListPojo getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are not used; every row returns 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each row builds
			// its own nested list and adapter.
			View v = View.inflate(CustomerPhoneActivity.this,
					R.layout.customer_listview_item, null);
			ServiceListPojo serviceListPojo = mlist.get(position);
			List<TelephoneListPojo> mListPo = serviceListPojo.telephoneListPojos;
			TextView mTitle = (TextView) v.findViewById(R.id.customer_title_tv);
			TextView mContent = (TextView) v.findViewById(R.id.customer_content_tv);
			ListView listview = (ListView) v.findViewById(R.id.customer_listview_detail);
			mTitle.setText(serviceListPojo.intro);
			mContent.setText(serviceListPojo.serviceName);
			listview.setAdapter(new ListviewDetailAdapter(mListPo));
			// Sizes the nested list to the sum of its rows so all of the service's numbers show
			// within this outer row.
			setListViewHeightBasedOnChildren(listview);
			return v;
		}

	}
	class ListviewDetailAdapter extends BaseAdapter {
		List<TelephoneListPojo> telephoneListPojos;
		public ListviewDetailAdapter(List<TelephoneListPojo> telephoneListPojos) {
			this.telephoneListPojos=telephoneListPojos;
		}
		@Override
		public int getCount() {
			return null==telephoneListPojos ? 0:telephoneListPojos.size();
		}

		@Override
		public TelephoneListPojo getItem(int position) {
			return telephoneListPojos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TelephoneListPojo telephoneListPojo = telephoneListPojos.get(position);
			View v=View.inflate(CustomerPhoneActivity.this, R.layout.customer_listviewdetail_item, null);
			TextView tv_up=(TextView) v.findViewById(R.id.phone_detail_uptv);
			TextView tv_button=(TextView) v.findViewById(R.id.phone_detail_buttontv);
			tv_up.setText(telephoneListPojo.telephone);
			tv_button.setText(telephoneListPojo.intro);
			ImageView iv=(ImageView) v.findViewById(R.id.phone_call_iv);
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The call icon only shows a toast with the text "call".
					ToastUtil.showMessage("call");
				}
			});
			return v;
		}
		
	}

	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// Each row is built through the adapter with no recycled view and measured with
		// unspecified size to get its natural height.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows: 3 rows of 50 px with 2 px dividers give 150
		// + 2×2 = 154.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
