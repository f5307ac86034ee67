/*
 * Fragment that shows recommended apps. onCreateView injects its views, builds an empty horizontal
 * RadioGroup for categories and requests the category list. Replies arrive as Handler messages in
 * handleMessage: the category reply fills the RadioGroup and checks the first button, whose
 * listener requests that category's banners and apps, and that second reply refreshes the list and
 * the ViewPager. Each row's button opens an installed app or drives its download through a
 * DownloadItem kept in MyApp's app list by app name. A receiver registered for the view's lifetime
 * redraws the rows when download state changes.
 */
package com.tm.zhihuishijiazhuang.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dp.quickframe.FinalActivity;
import com.dp.quickframe.annotation.view.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tm.zhihuishijiazhuang.Activity.Adapter.ShufflingFigureAdaper;
import com.tm.zhihuishijiazhuang.Activity.RecommentDetailActivity;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.AppPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RecomentListTypePojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RecomentTypeItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RecommentAppShuffPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShuffPojo;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.InstalledUtil;
import com.tm.zhihuishijiazhuang.db.ContentValue;
import com.tm.zhihuishijiazhuang.db.DownloadItem;
import com.tm.zhihuishijiazhuang.db.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 推荐下载：分类、轮播图和推荐应用列表，应用可打开或下载
 */
public class RecommentDownloadFragment extends BaseFragment implements ContentValue {
    /** 推荐列表请求的type参数 */
    private static final String RECOMMENT_TYPE = "1";
    /**
     * These fields are filled by FinalActivity.initInjectedView in onCreateView; a field stays
     * null if the layout lacks the id or the view has a different type.
     */
    @ViewInject(id = R.id.scview)
    HorizontalScrollView mTypeScroll;
    @ViewInject(id = R.id.famous_enterprises_viewpaper)
    ViewPager mViewPager;
    @ViewInject(id = R.id.recomment_listview)
    ListView mListView;
    /**
     * Built in code rather than in the layout, and added inside mTypeScroll so the category row
     * can scroll sideways.
     */
    private RadioGroup mTypeGroup;
    /**
     * Categories from the last type reply; each button's id is its position in this list plus one.
     */
    private List<RecomentTypeItemPojo> mTypes;
    /**
     * The adapter's backing list; it is refilled in place, so the adapter always reads the same
     * list object.
     */
    private final List<AppPojo> mApps = new ArrayList<AppPojo>();
    private AppAdapter mAdapter;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    // 下载状态变化时刷新按钮
    private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread and rebinds every visible row, and each row reads its state
            // again from MyApp's DownloadItem.
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View view = inflater.inflate(R.layout.recomment_dl_activity, null);
        // Injection must run before the view fields below are used.
        FinalActivity.initInjectedView(this, view);
        imageLoader = ImageLoader.getInstance();
        // The logo is shown while loading, for an empty URL and on failure; loaded images are
        // cached in memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.logo)
                .showImageForEmptyUri(R.drawable.logo)
                .showImageOnFail(R.drawable.logo)
                .cacheInMemory(true).build();
        // 分类按钮，选中即加载该分类
        mTypeGroup = new RadioGroup(getActivity());
        mTypeGroup.setOrientation(LinearLayout.HORIZONTAL);
        mTypeScroll.addView(mTypeGroup);
        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports -1 when the selection is cleared, so only real ids above 0
                // start a request; id n maps to mTypes index n-1, so the third button loads
                // mTypes.get(2).
                if (checkedId > 0) {
                    getRecommentList(mTypes.get(checkedId - 1).id);
                }
            }
        });
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), RecommentDetailActivity.class);
                // position indexes mApps directly, since no header views are added to the list
                // here.
                intent.putExtra("ID", mApps.get(position).id);
                startActivity(intent);
            }
        });
        // Registered on the activity and released in onDestroyView, so it lives exactly as long as
        // the view; DOWNLOAD_TYPE comes from ContentValue.
        getActivity().registerReceiver(mDownloadReceiver, new IntentFilter(DOWNLOAD_TYPE));
        // Only categories are requested here; the app list follows once a category is checked.
        getTypeList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it the receiver would stay
        // registered and keep calling into the old adapter.
        getActivity().unregisterReceiver(mDownloadReceiver);
    }

    private void getTypeList() {
        // The TypeReference carries the full generic type, so the JSON decodes into typed pojos;
        // success and failure map to the two message codes handled in handleMessage.
        new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<RecomentListTypePojo<RecomentTypeItemPojo>>>() {},
                SharedPreferenceData.ONLINE, HttpConsts.RECOMMENT_LIST_TYPE, UIHandler, Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_FAILURE_MSG);
    }

    private void getRecommentList(String cataId) {
        // The format string is filled with the fixed type first and the category id second.
        String url = String.format(HttpConsts.RECOMMETN_SHUFF, RECOMMENT_TYPE, cataId);
        new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<RecommentAppShuffPojo>>() {},
                SharedPreferenceData.ONLINE, url, UIHandler, Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_FAILURE_MSG);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Success cases cast msg.obj to the inner pojo, not to the GetResultPojo wrapper named in
        // the request.
        switch (msg.what) {
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_SUCESS_MSG:
                setTypes((RecomentListTypePojo<RecomentTypeItemPojo>) msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_FAILURE_MSG:
                // Failures are forwarded to the app-wide exception handler with the same message
                // code.
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_FAILURE_MSG);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_SUCESS_MSG:
                setData((RecommentAppShuffPojo) msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_FAILURE_MSG:
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_FAILURE_MSG);
                break;
            default:
                break;
        }
        // Every message, handled here or not, is still passed on to the base class.
        return super.handleMessage(msg);
    }

    private void setTypes(RecomentListTypePojo<RecomentTypeItemPojo> pojo) {
        // mTypes is replaced before the buttons are built, so the checked-change listener indexes
        // the new list.
        mTypes = pojo.list;
        // Old buttons are removed so a repeated reply does not duplicate the categories.
        mTypeGroup.removeAllViews();
        for (int i = 0; i < mTypes.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            // Ids start at 1 because the listener treats values of 0 and below as no selection and
            // subtracts one to get the index.
            button.setId(i + 1);
            button.setText(mTypes.get(i).name);
            mTypeGroup.addView(button);
        }
        if (!mTypes.isEmpty()) {
            // RadioGroup.check fires the listener twice; checking the button fires it once.
            ((RadioButton) mTypeGroup.getChildAt(0)).setChecked(true);
        }
    }

    private void setData(RecommentAppShuffPojo pojo) {
        // The same list is cleared and refilled, so the adapter stays bound to it.
        mApps.clear();
        mApps.addAll(pojo.appPojo.list);
        mAdapter.notifyDataSetChanged();
        List<ShuffPojo> shuffs = pojo.shuffPojo.list;
        // A new banner adapter is set on every category change, and it receives the banner count
        // along with the list.
        mViewPager.setAdapter(new ShufflingFigureAdaper(getActivity(), shuffs, imageLoader, options,
                R.drawable.shuffing_bg, shuffs.size()));
    }

    /**
     * 点击按钮：已安装则打开；否则开始下载，下载中暂停，暂停或失败后继续，完成后安装
     */
    private void onAppButton(View v, AppPojo app) {
        // pageName is used as the package name both for the install check and for the launch.
        if (InstalledUtil.isPackageInstalled(getActivity(), app.pageName)) {
            InstalledUtil.startAnotherApp(app.pageName, getActivity());
            return;
        }
        Context context = getActivity().getApplicationContext();
        // Download records are keyed by app name, so two apps with the same name share one record.
        DownloadItem item = MyApp.getInstance().getAppList().get(app.name);
        // On the first press a record is built with the URL, the size and a target path of
        // APP_PATH plus the package name and .apk, stored in MyApp, and then a DownloadTask is
        // created with false and 0.
        if (item == null) {
            item = new DownloadItem();
            item.setId(app.id);
            item.setMovieName(app.name);
            item.setDownloadUrl(app.appurl);
            item.setFileSize(app.appSize);
            item.setFilePath(Consts.Base.APP_PATH + app.pageName + ".apk");
            MyApp.getInstance().getAppList().put(app.name, item);
            new DownloadTask(context, v, item, false, 0);
        } else {
            // Later presses pass a target state chosen from the current one: downloading or
            // waiting becomes pause, done stays done, and pause, failure or any other state
            // becomes downloading.
            int state = item.getDownloadState();
            new DownloadTask(context, v, item, true,
                    state == STATE_DOWNLOADING || state == STATE_WAIT ? STATE_PAUSE
                            : state == STATE_DONE ? STATE_DONE : STATE_DOWNLOADING);
        }
    }

    private class AppAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position in mApps.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; every field is set again below, the click listener
            // included, so nothing from the row's previous app remains.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.applist_item, null);
            final AppPojo app = mApps.get(position);
            // The image loader fetches the icon asynchronously with the shared options.
            imageLoader.displayImage(app.appIconUrl, (ImageView) view.findViewById(R.id.recomment_lv_iv), options);
            ((TextView) view.findViewById(R.id.recomment_tv_top)).setText(app.name);
            ((TextView) view.findViewById(R.id.recomment_tv_buttom)).setText(app.intro);
            TextView button = (TextView) view.findViewById(R.id.recomment_open);
            // The install check runs on every bind, so a row switches to the open style the next
            // time the adapter is notified after an install.
            if (InstalledUtil.isPackageInstalled(parent.getContext(), app.pageName)) {
                button.setBackgroundResource(R.drawable.open);
                button.setTextColor(getResources().getColor(R.color.open));
                button.setText(R.string.open);
            } else {
                button.setBackgroundResource(R.drawable.download);
                button.setTextColor(getResources().getColor(R.color.download));
                DownloadItem item = MyApp.getInstance().getAppList().get(app.name);
                // Without a record, the state is taken as 0.
                int state = item == null ? 0 : item.getDownloadState();
                if (state == STATE_DOWNLOADING) {
                    // While downloading, the button shows the percentage from getCurrentProgress,
                    // for example 42%.
                    button.setText(item.getCurrentProgress() + "%");
                } else {
                    // Each other state picks its own label, and any state not listed shows the
                    // plain download text.
                    button.setText(state == STATE_WAIT ? R.string.downloading_waitting
                            : state == STATE_PAUSE ? R.string.downloading_pause_text
                            : state == STATE_DONE ? R.string.download_complete
                            : state == STATE_FAILED ? R.string.downloading_error : R.string.download);
                }
            }
            // A new listener on each bind captures this row's app and replaces the one set for the
            // recycled view's previous app.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAppButton(v, app);
                }
            });
            return view;
        }
    }
}
