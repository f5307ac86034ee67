/*
 * Builds a home screen from three parts: a web view inside a pull-to-refresh scroll view, a title
 * bar that shows weather, and an image carousel filled from a server list. Two HTTP requests are
 * started when the view is created, one for the carousel list and one for the weather. Their
 * replies come back as message codes on UIHandler, and handleMessage passes them to setData and
 * setWeather. setData sizes the carousel from totalCount, rebuilds the indicator dots and starts a
 * Timer whose task posts SHUFFLING_MSG to advance the pager. The EventBus registration and the
 * timer both live from onCreateView until onDestroyView.
 */
package com.tm.zhihuishijiazhuang.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dp.quickframe.FinalActivity;
import com.dp.quickframe.annotation.view.ViewInject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tm.zhihuishijiazhuang.Activity.PageSwitch;
import com.tm.zhihuishijiazhuang.Activity.ShuffWebviewActivity;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Even.BaseEven;
import com.tm.zhihuishijiazhuang.Even.IndexDisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.IndexEven;
import com.tm.zhihuishijiazhuang.Even.RefreshWebViewEven;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetWeatherPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShufflingAdsInfos;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShufflingItem;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.DensityUtil;
import com.tm.zhihuishijiazhuang.WebView.BaseWebView;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.codehaus.jackson.type.TypeReference;

/**
 * Implements the pager listener so that onPageSelected can keep the indicator dots in step with
 * the visible carousel page.
 */
public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Page last loaded into the web view. It comes from the "URL" argument or from setmWebView,
     * and pull-to-refresh loads it again.
     */
    private String Url;
    private BaseWebView mWebView = null;
    private View mTitleView;
    private PullToRefreshWebView mPullRefreshWebView;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private PullToRefreshScrollView mPullRefreshScrollView;
    private TextView mTitleText,mTemperature,mWeather,mTitleTemperature,mTitleWeather;
    private Button mEditButton;
    private ImageView imageView;
    private Button mCustomButton;
    private ImageView mScanButton;
    private ImageView mScanView;
    private Dialog mLoadingDialog;
    private String phone;
    private ImageView BackButton,mWeatherImage;
    private RelativeLayout mWeatherLayout;
    @ViewInject(id= R.id.main_framely)
    FrameLayout frameLayout;
    @ViewInject(id = R.id.famous_enterprises_imagelinear)
    LinearLayout imageLinearLayout;
    @ViewInject(id = R.id.famous_enterprises_viewpaper)
    ViewPager imageViewPager;
    /**
     * Carousel items from the latest reply. The same list is handed to the adapter, which indexes
     * it with positions folded below shuffingFigureNum.
     */
    private List<ShufflingItem> lists;
    private ShufflingFigureAdaper adapter;
    private Timer mTimer;
    /**
     * Item count used for the dots, for the modulo mapping and for the wrap. It stays 3 until the
     * first carousel reply replaces it with totalCount.
     */
    private int shuffingFigureNum = 3 ;
    /**
     * Last selected raw pager position, which can be far above the item count. onPageSelected uses
     * it to re-enable the dot it disabled before.
     */
    private int currentItem;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_fragment,null);
        // Injection has to run before anything touches frameLayout, imageLinearLayout or
        // imageViewPager. The carousel reply requested on the next line also writes to those
        // views.
        FinalActivity.initInjectedView(this,view);
        getNetResource();
        mWebView = (BaseWebView)view.findViewById(R.id.webview);
        phone = MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
        // Registration lets onEventMainThread receive events. onDestroyView removes it, so each
        // created view registers once and unregisters once.
        EventBus.getDefault().register(this);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.transparent)
                .cacheInMemory(true).build();
        // The city name and location are written to preferences every time the view is created.
        // They are then read back at once to build the weather query.
        MyApp.getInstance().getmSharedPreferenceData().setCityName("石家庄市");
        MyApp.getInstance().getmSharedPreferenceData().setCityLontitude("114.522082,38.048958");
        getCityWeather(MyApp.getInstance().getmSharedPreferenceData().getCityLontitude());
        mTitleView = view.findViewById(R.id.about_title);
        imageView = (ImageView)mTitleView.findViewById(R.id.title_iv);
        mTitleTemperature = (TextView)mTitleView.findViewById(R.id.temperature);
        mTitleWeather = (TextView)mTitleView.findViewById(R.id.weather);
        mEditButton = (Button)mTitleView.findViewById(R.id.edit_button);
        mPullRefreshScrollView = (PullToRefreshScrollView)view.findViewById(R.id.pull_refresh_scrollview);
        // A pull reloads the current page and asks for the carousel list again. The spinner is
        // closed after STAY_TIME whether or not the reply has arrived.
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mWebView.loadUrl(Url);
                getNetResource();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshScrollView.onRefreshComplete();

                    }
                }, Consts.BaseSecond.STAY_TIME);
            }
        });
        // When the web view reports a completed pull-down, the carousel frame is hidden. The same
        // frame is shown again by dismissLoadingPage.
        mWebView.setCompleteLister(new BaseWebView.CompleteLister() {
            @Override
            public void onPullDownToComplete() {
                frameLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPullDownToStart() {

            }
        });
        mScanView = (ImageView)mTitleView.findViewById(R.id.title_scan_iv);
        mScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSwitch.go2ErweimaPage(getActivity(),false);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setBuiltInZoomControls(true);
        // If there are no arguments, the exception is caught and printed. Url then stays null and
        // nothing is loaded until setmWebView is called.
        try{
            Url = getArguments().getString("URL");
            Log.e("url----"+Url);
            mWebView.loadUrl(Url);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The stored title data is cast to BasePageDataPojo, and its nested commonFunctionPojo
        // decides what the title bar shows.
        BasePageDataPojo pojo = (BasePageDataPojo) MyApp.getInstance().getmSharedPreferenceData().getTitleData();
        setTitle(pojo.basePagePojo.commonFunctionPojo);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is created on the thread that runs onCreate, so setLoadingPage runs there
        // after DELAY_TIME, by which time the view is expected to exist.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLoadingPage();
            }
        }, Consts.BaseSecond.DELAY_TIME);

    }

    /**
     * Reloads whatever page is showing and leaves Url unchanged. setmWebView, by contrast, also
     * stores the new address so that later pulls load it.
     */
    public void RefreshWebview(){
        mWebView.reload();
    }

    public void setmWebView(String url){
        Url = url;
        mWebView.loadUrl(Url);
    }

    /**
     * Title bar setup. Left side: show 0 hides weather and back button; show 1 with showWhat 0
     * shows weather, with showWhat 1 the back button. Any other value leaves the inflated
     * visibility as it is. The right side follows the same show flag, with separate flags for the
     * custom button and the scan icon.
     */
    private void setTitle(CommonFunctionPojo pojo){
        mTitleText = (TextView)mTitleView.findViewById(R.id.tv_title_content);
        mScanButton = (ImageView)mTitleView.findViewById(R.id.title_scan_iv);
        mCustomButton = (Button)mTitleView.findViewById(R.id.edit_button);
        BackButton = (ImageView)mTitleView.findViewById(R.id.back_button);
        mWeatherLayout = (RelativeLayout)mTitleView.findViewById(R.id.weather_layout);
        // title_iv is also the view held in imageView, where setWeather draws the weather icon.
        mWeatherImage = (ImageView)mTitleView.findViewById(R.id.title_iv);
        mTemperature = (TextView)mTitleView.findViewById(R.id.temperature);
        mWeather = (TextView)mTitleView.findViewById(R.id.weather);
        mTitleText.setText(pojo.windowHeaderPojo.middleObj.titleName);
        if (pojo.windowHeaderPojo.leftObj.show == 0){
            //不显示
            mWeatherLayout.setVisibility(View.GONE);
            mWeatherImage.setVisibility(View.GONE);
            mTemperature.setVisibility(View.GONE);
            mWeather.setVisibility(View.GONE);
            BackButton.setVisibility(View.GONE);
        }else if (pojo.windowHeaderPojo.leftObj.show == 1){
            //显示
            if (pojo.windowHeaderPojo.leftObj.showWhat == 0){
                mWeatherLayout.setVisibility(View.VISIBLE);
                mWeatherImage.setVisibility(View.VISIBLE);
                mTemperature.setVisibility(View.VISIBLE);
                mWeather.setVisibility(View.VISIBLE);
                BackButton.setVisibility(View.GONE);
            }else if (pojo.windowHeaderPojo.leftObj.showWhat == 1){
                mWeatherLayout.setVisibility(View.GONE);
                mWeatherImage.setVisibility(View.GONE);
                mTemperature.setVisibility(View.GONE);
                mWeather.setVisibility(View.GONE);
                BackButton.setVisibility(View.VISIBLE);
            }
        }
        if (pojo.windowHeaderPojo.rightObj.show == 0){
            mScanButton.setVisibility(View.GONE);
            mCustomButton.setVisibility(View.GONE);
        }else if (pojo.windowHeaderPojo.rightObj.show == 1){
            if (pojo.windowHeaderPojo.rightObj.isShowCustomButton == 0){
                mCustomButton.setVisibility(View.GONE);
            }else {
                mCustomButton.setVisibility(View.VISIBLE);
                mCustomButton.setText(pojo.windowHeaderPojo.rightObj.CustomButtonText);
                mCustomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs the configured script inside the page. For example, a JsFunction of
                        // "go()" loads the URL "javascript: go()".
                        mWebView.loadUrl("javascript: "+pojo.windowHeaderPojo.rightObj.JsFunction);
                    }
                });
            }
            if (pojo.windowHeaderPojo.rightObj.isShowScan == 0){
                mScanButton.setVisibility(View.GONE);
            }else {
                mScanButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each BaseEven posted while the fragment is
     * registered.
     */
    public void onEventMainThread(BaseEven event){
        if (event instanceof IndexEven){
            ((IndexEven) event).getCommonFunctionPojo();

        } else if (!(event instanceof RefreshWebViewEven) && event instanceof IndexDisplayLoadingEven){
            // True hides the carousel frame and shows the spinner. False shows the frame again and
            // closes the spinner.
            boolean showLoading = ((IndexDisplayLoadingEven) event).isDisplay();
            if (showLoading){
                setLoadingPage();
            }else {
                dismissLoadingPage();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops MyTask from posting SHUFFLING_MSG to a pager that no longer belongs to
        // a live view. Clearing the field lets the next setData start a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The recreated view's pager gets a new adapter from the next reply.
        adapter = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the carousel frame and shows the refresh spinner for STAY_TIME. The frame stays hidden
     * until dismissLoadingPage or an event makes it visible.
     */
    private void setLoadingPage(){
        frameLayout.setVisibility(View.INVISIBLE);
        if (mPullRefreshScrollView != null){
            com.tm.zhihuishijiazhuang.Logger.Log.d("getmPullRefreshListView-------------true");
            mPullRefreshScrollView.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.tm.zhihuishijiazhuang.Logger.Log.d("getmPullRefreshListView-------------false");
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, Consts.BaseSecond.STAY_TIME);
        }

    }

    private void dismissLoadingPage(){
        frameLayout.setVisibility(View.VISIBLE);
        if (mPullRefreshScrollView!= null){
            mPullRefreshScrollView.onRefreshComplete();
        }
    }

    /**
     * The location is put into the query verbatim. For example, "114.522082,38.048958" gives
     * "...getweather?location=114.522082,38.048958". The reply comes back to handleMessage as the
     * success or failure code given here.
     */
    private void getCityWeather(String location){
        String url = String.format("/api/business/sjzapphome/getweather?location=%s",location);
        new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<GetWeatherPojo>>(){},SharedPreferenceData.ONLINE,
                url,UIHandler,Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_SUCESS_MSG,Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every case still falls through to the base handler.
        switch (msg.what){
            case Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_SUCESS_MSG:
                Log.d("success==================");
               // On success, msg.obj holds the GetWeatherPojo that was parsed out of the reply.
               setWeather(msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG:
                Log.d("faild==================");
                // Failures are handed on to the app-wide exception handler by message code only;
                // the title bar keeps its previous weather.
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG);
                break;
            case Consts.HandlerMsg.HTTP_MENU_SHUFFING_SUCESS_MSG:
                setData(msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_MENU_SHUFFING_FAILURE_MSG:
                Log.d("faild==================");
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_MENU_SHUFFING_FAILURE_MSG);
                break;

            case Consts.HandlerMsg.SHUFFLING_MSG:
                // 获得当前widget的位置

                int currentItem = imageViewPager.getCurrentItem();
                // The jump back to 0 happens only when the raw position is the last real index.
                // With 3 items, position 2 goes to 0, but the start position 800 simply moves to
                // 801, and instantiateItem folds that down to item 0.
                if ((currentItem + 1) == shuffingFigureNum) {
                    imageViewPager.setCurrentItem(0);
                } else {
                    imageViewPager.setCurrentItem(currentItem + 1);
                }


                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * The icon address is the stored HTML base URL with dayPictureUrl appended. The icon is loaded
     * into the title image with the transparent placeholder while loading.
     */
    private void setWeather(Object obj){
        GetWeatherPojo pojo = (GetWeatherPojo) obj;
        Log.d("++++" + pojo.getWeatherInfoPojo.temperature);
        Log.d("++++" + pojo.getWeatherInfoPojo.weather);
        Log.d("++++" + pojo.getWeatherInfoPojo.dayPictureUrl);
        mTitleTemperature.setText(pojo.getWeatherInfoPojo.temperature);
        mTitleWeather.setText(pojo.getWeatherInfoPojo.weather);
        String weatherIconUrl = MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl()+pojo.getWeatherInfoPojo.dayPictureUrl;
        imageLoader.displayImage(weatherIconUrl,imageView,options);
        Log.d("weather---"+weatherIconUrl);
    }

    /**
     * One dot per item, sized to wrap content, with 17 dp on the left and 4 dp on the other sides,
     * converted to pixels. The first dot is made non-clickable and the others clickable.
     */
    private void initImageLinearLayout() {
        imageLinearLayout.removeAllViews();
        for (int i = 0; i < shuffingFigureNum; i++) {
            ImageView imgs = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int marginLeft = DensityUtil.dip2px(getActivity().getApplicationContext(), 17);
            int margin = DensityUtil.dip2px(getActivity().getApplicationContext(), 4);
            params.setMargins(marginLeft, margin, margin, margin);
            params.gravity = Gravity.CENTER_VERTICAL;
            imgs.setLayoutParams(params);
            imgs.setBackgroundResource(R.drawable.shuffiing_figure_backgroud);
            if (i == 0) {
                imgs.setClickable(false);
            } else {
                imgs.setClickable(true);
            }
            imageLinearLayout.addView(imgs);
        }
    }

    /**
     * The first reply creates the adapter and parks the pager at 800. Later replies swap in the
     * new list, and since getItemPosition returns POSITION_NONE, every page is rebuilt.
     */
    private void initShufflingFigure() {
        imageViewPager.setOnPageChangeListener(this);
        if (null == adapter) {
            adapter = new ShufflingFigureAdaper(lists);
            imageViewPager.setAdapter(adapter);
            // The carousel starts far from page zero so the user can also swipe backwards at once.
            imageViewPager.setCurrentItem(800);
        } else {
            adapter.setLists(lists);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Re-enables the dot of the previous position and disables the dot of the new one, both taken
     * modulo the item count. With 3 items, moving from 800 to 801 enables dot 2 and disables dot
     * 0. Both branches give the same result, because a position below the count is its own
     * remainder.
     */
    @Override
    public void onPageSelected(int position) {
        ImageView imgs;
        if (position < shuffingFigureNum) {
            if (currentItem < shuffingFigureNum) {
                imgs = (ImageView) imageLinearLayout.getChildAt(currentItem);
                imgs.setEnabled(true);
            } else {
                imgs = (ImageView) imageLinearLayout.getChildAt(currentItem % shuffingFigureNum);
                imgs.setEnabled(true);
            }
            imgs = (ImageView) imageLinearLayout.getChildAt(position);
            imgs.setEnabled(false);
            currentItem = position;
        } else {
            if (currentItem < shuffingFigureNum) {
                imgs = (ImageView) imageLinearLayout.getChildAt(currentItem);
                imgs.setEnabled(true);
            } else {
                imgs = (ImageView) imageLinearLayout.getChildAt(currentItem % shuffingFigureNum);
                imgs.setEnabled(true);
            }
            imgs = (ImageView) imageLinearLayout.getChildAt(position % shuffingFigureNum);
            imgs.setEnabled(false);
            currentItem = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs on the Timer's own thread, so it only posts a message; the pager is then moved on the
     * main thread in handleMessage.
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            UIHandler.sendEmptyMessage(Consts.HandlerMsg.SHUFFLING_MSG);
        }
    }
    /**
     * Pager adapter that draws one carousel item per page: its image, its intro text, and a click
     * that opens the item's link.
     */
    public class ShufflingFigureAdaper extends PagerAdapter {
        List<ShufflingItem> lists;

        public ShufflingFigureAdaper(List<ShufflingItem> lists) {
            this.lists = lists;
        }

        public void setLists(List<ShufflingItem> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // A non-null list with items reports Integer.MAX_VALUE pages so the carousel can be
            // swiped without an end. instantiateItem folds each position back into the real item
            // range with a modulo.
            return null == lists || shuffingFigureNum == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh from viewpager_demo and added to the container.
            // destroyItem removes it again when the pager drops the page.
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getApplicationContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.viewpager_demo, null);
            ImageView imageView = (ImageView) view
                    .findViewById(R.id.viewpager_iv);
            TextView textView = (TextView) view.findViewById(R.id.viewpager_tv);
            // Folds the raw position into the item range. For example, 801 with 3 items gives item
            // 0, and 802 gives item 1.
            if (position >= shuffingFigureNum){
                position = position %  shuffingFigureNum;
            }

            textView.setText(lists.get(position).intro);
            imageLoader.displayImage(lists.get(position).url, imageView, options);

            // The folded position is kept in a final copy, so the click handler opens the same
            // item that the page shows.
            final int finalPosition = position;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // ShuffWebviewActivity receives the item's link under "weburl" and a fixed
                    // title under "name".
                    intent.putExtra("weburl",lists.get(finalPosition).linkUrl);
                    intent.putExtra("name","详情");
                    intent.setClass(getActivity().getApplicationContext(),ShuffWebviewActivity.class);
                    startActivity(intent);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces the pager to rebuild each page after
            // notifyDataSetChanged, so new lists appear at once.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Applies a carousel reply. Items are looked up by indexes below totalCount, so the list needs
     * at least that many entries. The offscreen limit is set to totalCount, which keeps that many
     * pages alive on each side of the current one.
     */
    private void setData(Object object){
        ShufflingAdsInfos pojo = (ShufflingAdsInfos) object;
        lists = pojo.shufflingItem;
        int num = pojo.totalCount;
        imageViewPager.setOffscreenPageLimit(num);
        Log.d("famouskkd---sucess" + num + "------" + lists.size());
        // totalCount replaces the default of 3. The dot count, the modulo mapping and the wrap in
        // the SHUFFLING_MSG case all depend on it.
        shuffingFigureNum = num;
        // The auto-scroll timer is created once and only when there is more than one item; later
        // refreshes reuse the running timer. The indicator dots are made again for each reply, one
        // per item. The timer fires at once, then every 5000 ms.
        if (shuffingFigureNum > 1 && null == mTimer) {
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new MyTask(), 0, 5000);
        }
        initImageLinearLayout();
        initShufflingFigure();
    }
    /**
     * Asks the server for the carousel list with no parameters. The reply reaches setData, or the
     * failure branch, through this fragment's UIHandler.
     */
    private void getNetResource(){
        String url="/api/business/sjzapphome/gethomeshuffinglist?";
        new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<ShufflingAdsInfos>>() {},SharedPreferenceData.ONLINE,url,this.UIHandler,Consts.HandlerMsg.HTTP_MENU_SHUFFING_SUCESS_MSG,Consts.HandlerMsg.HTTP_MENU_SHUFFING_FAILURE_MSG);
    }


}
