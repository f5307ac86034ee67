/*
 * Shows the details of one recommended app, using the content id from the "ID" intent extra and
 * the getcontentinfo endpoint. onCreate sets up image options and the title bar, then calls
 * getData, and each pull-to-refresh calls getData again. Replies reach handleMessage through
 * UIHandler, which stops the refresh and shows the content; on success it hands msg.obj to
 * setData. setData fills the texts, the horizontal image strip through ButtomTabAdapter, and a
 * button that either starts the installed package or opens appurl with ACTION_VIEW.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.AppDetailPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RecomentDailPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RecommentAppDetail;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShuffPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.InstalledUtil;
import com.tm.zhihuishijiazhuang.widget.HorizontalListView;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 推荐应用详情
 **/
public class RecommentDetailActivity extends BaseActivity {

    /**
     * Title bar container; the title text and back icon are looked up inside it.
     */
    @ViewInject(id = R.id.detail_title)
    private View view;
    @ViewInject(id = R.id.detail_iv)
    private ImageView imageView;
    @ViewInject(id = R.id.detail_download)
    private TextView download;
    @ViewInject(id = R.id.detail_tv_top)
    private TextView textViewTop;
    @ViewInject(id = R.id.detail_tv_middle)
    private TextView textViewMid;
    @ViewInject(id = R.id.detail_tv_buttom1)
    private TextView textViewBut1;
    @ViewInject(id = R.id.detail_tv_buttom2)
    private TextView textViewBut2;
    @ViewInject(id = R.id.detail_intro)
    private TextView textViewIntro;
    @ViewInject(id = R.id.detail_refresh_view)
    private PullToRefreshScrollView pullToRefreshScrollView;
    @ViewInject(id = R.id.scroview)
    private HorizontalListView horizontalListView;
    /**
     * Content container that handleMessage makes visible after either reply.
     */
    @ViewInject(id = R.id.detail_ll)
    private View allView;
    /**
     * Shared by the icon and the strip adapter: the logo stands in while loading, for an empty URI
     * and on failure, and images are cached in memory.
     */
    private DisplayImageOptions moptions;
    private ImageLoader imageLoader;
    private String phone;
    /**
     * Null when the intent has no "ID" extra; String.format then writes the text "null" into the
     * query.
     */
    private String contentid;
    /**
     * Always "0"; it is sent as the showmodel query value.
     */
    private String showmodel = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomment_detail_activity);
        moptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.logo) // resource or drawable
                .showImageForEmptyUri(R.drawable.logo) // resource or drawable
                .showImageOnFail(R.drawable.logo) // resource or drawable
                .cacheInMemory(true)
                .build();
        imageLoader = ImageLoader.getInstance();
        phone = MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
        contentid = getIntent().getStringExtra("ID");

        TextView title = (TextView) view.findViewById(R.id.tv_title_content);
        title.setText("应用详情");
        ImageView leftBack = (ImageView) view.findViewById(R.id.title_iv_title_back);
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load starts before the refresh listener is attached; later loads come only
        // from pulls.
        getData();


        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshBase) {
                getData();
            }
        });
    }


    private void setLoadingPage() {
        if (pullToRefreshScrollView != null) {
            pullToRefreshScrollView.setRefreshing(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    allView.setVisibility(View.VISIBLE);
                    pullToRefreshScrollView.onRefreshComplete();
                }
            }, 5000);//5秒后停止刷新

        }
    }

    private void getData() {
        Log.d("detail-----------getdata");
        // For contentid "42" this gives
        // "/api/business/sjzappcontentinfo/getcontentinfo?&contentid=42&showmodel=0".
        String urlData = String.format("/api/business/sjzappcontentinfo/getcontentinfo?&contentid=%s&showmodel=%s", contentid, showmodel);
        HttpCommunication http = new HttpCommunication();
        TypeReference<GetResultPojo<RecommentAppDetail>> type =
                new TypeReference<GetResultPojo<RecommentAppDetail>>() {
                };
        // setData casts msg.obj straight to RecommentAppDetail, so the success message must carry
        // the unwrapped payload rather than the GetResultPojo.
        http.GetHttp(type, SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_FAILURE_MSG);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_SUCESS_MSG:
                // Both branches end the refresh and reveal the content, so a failed pull does not
                // leave the indicator spinning.
                pullToRefreshScrollView.onRefreshComplete();
                allView.setVisibility(View.VISIBLE);
                setData(msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_FAILURE_MSG:
                pullToRefreshScrollView.onRefreshComplete();
                allView.setVisibility(View.VISIBLE);
                // The failure id is passed on to the app-wide exception handler, which deals with
                // the user-facing report.
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_FAILURE_MSG);
                break;
        }


        return super.handleMessage(msg);
    }


    /**
     * setBackground needs API 16, which this annotation declares for the method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setData(Object data) {
        final RecommentAppDetail detail = (RecommentAppDetail) data;
        final AppDetailPojo appDetailPojo = detail.appDetailPojo;
        RecomentDailPojo<ShuffPojo> pojo = detail.shuffPojo;
        // A null list is allowed: the adapter then reports zero items.
        List<ShuffPojo> intros = pojo.list;
        ButtomTabAdapter buttomTabAdapter = new ButtomTabAdapter(intros);
        horizontalListView.setAdapter(buttomTabAdapter);
        textViewTop.setText(appDetailPojo.name);
        textViewMid.setText(appDetailPojo.owner);
        textViewBut1.setText("版本" + appDetailPojo.version);
        textViewBut2.setText("大小" + appDetailPojo.appSize);
        textViewIntro.setText(appDetailPojo.intro);
        // The button's look comes from whether the package named by pageName is installed when the
        // data arrives.
        if (InstalledUtil.isPackageInstalled(this, appDetailPojo.pageName)) {
            download.setVisibility(View.VISIBLE);
            download.setBackground(getResources().getDrawable(R.drawable.open));
            download.setText(R.string.open);
            download.setTextColor(getResources().getColor(R.color.open));
        } else {
            download.setVisibility(View.VISIBLE);
            download.setBackground(getResources().getDrawable(R.drawable.download));
            download.setText(R.string.download);
            download.setTextColor(getResources().getColor(R.color.download));
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click, since the app may have been installed or removed after
                // setData ran.
                if (InstalledUtil.isPackageInstalled(RecommentDetailActivity.this, appDetailPojo.pageName)) {
                    InstalledUtil.startAnotherApp(appDetailPojo.pageName, RecommentDetailActivity.this);
                } else {
                    Uri uri = Uri.parse(appDetailPojo.appurl);
                    // Any failure to start the viewer, such as no app handling the URI, is only
                    // printed and the user sees nothing.
                    try {
                        Log.d("downloadurl-----" + appDetailPojo.appurl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The icon uses the same options, so a missing or failing URL shows the logo.
        imageLoader.displayImage(appDetailPojo.appIconUrl, imageView, moptions);
    }

    /**
     * Shows one image per ShuffPojo, loaded from its url.
     */
    private class ButtomTabAdapter extends BaseAdapter {
        List<ShuffPojo> list;

        public ButtomTabAdapter(List<ShuffPojo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return null == list ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are not meaningful here; getView reads the list by position
            // directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates recomment_hoview_item and fills its image with the item's url, using the
            // activity's shared loader and options.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recomment_hoview_item,
                    null);
            ImageView imageView = (ImageView) view.findViewById(R.id.recomment_hoview_iv);
            imageLoader.displayImage(list.get(position).url, imageView, moptions);
            return view;
        }
    }
}
