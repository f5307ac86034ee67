/*
 * Hosts a BaseWebView inside a pull-to-refresh scroll view and builds its title bar from header
 * settings stored in shared preferences. The page URL comes from the fragment arguments under
 * "URL", or later from setmWebView, and is kept in Url so a pull-down reloads the same page. While
 * the view exists the fragment is registered with EventBus, and events can show or hide the
 * refresh indicator. setLoadingPage shows the indicator and posts its own end after
 * Consts.BaseSecond.STAY_TIME, whether or not the page has finished loading.
 */
package com.tm.zhihuishijiazhuang.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.tm.zhihuishijiazhuang.Activity.PageSwitch;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Even.BaseEven;
import com.tm.zhihuishijiazhuang.Even.RefreshWebViewEven;
import com.tm.zhihuishijiazhuang.Even.ServerDisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.ServerEven;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.WebView.BaseWebView;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import de.greenrobot.event.EventBus;

public class ServerFragment extends Fragment {

    //下拉刷新
    private PullToRefreshScrollView mPullRefreshScrollView;

    private PullToRefreshWebView mPullRefreshWebView;

    private BaseWebView mWebView = null;
    /**
     * Holds the last loaded page, which the pull-to-refresh listener reads again.
     */
    private String Url;
    private Dialog mLoadingDialog;

    private ImageView mScanView;

    private View mTitleView;
    private ImageView mScanButton;
    private Button mEditButton;
    private Button mCustomButton;
    private TextView mTitleText;
    private ImageView BackButton;
    private RelativeLayout mWeatherLayout;
    private ImageView mWeatherImage;
    private TextView mTemperature;
    private TextView mWeather;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View viewFragment = inflater.inflate(R.layout.server_fragment, null);
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);


        mTitleView = viewFragment.findViewById(R.id.about_title);
        // edit_button is the same view that setTitle later fetches as mCustomButton. If the header
        // enables the custom button, setTitle replaces this deleteItems listener.
        mEditButton =(Button) mTitleView.findViewById(R.id.edit_button);
        mWebView = (BaseWebView) viewFragment.findViewById(R.id.webview);


        mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl("javascript: deleteItems()");
            }
        });


        // This is the same view as mScanButton in setTitle, which only changes its visibility, so
        // this click handler stays in place.
        mScanView = (ImageView)mTitleView.findViewById(R.id.title_scan_iv);
        mScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSwitch.go2ErweimaPage(getActivity(), false);
            }
        });

        mPullRefreshScrollView = (PullToRefreshScrollView) viewFragment
                .findViewById(R.id.pull_refresh_scrollview);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Reloads the current Url and ends the refresh after STAY_TIME, without waiting
                // for a load callback.
                mWebView.loadUrl(Url);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshScrollView.onRefreshComplete();
                    }
                }, Consts.BaseSecond.STAY_TIME);

            }
        });


        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true); // 显示放大缩小 controler

        // With no arguments getArguments() returns null and the exception is caught, so no page
        // loads but the title bar is still built.
        try {
            Url = getArguments().getString("URL");
            Log.e("url", "url----" + Url);

            mWebView.loadUrl(Url);
            setLoadingPage();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // setTitle expects the stored title data to have myHtmlPagePojo and its commonFunctionPojo
        // present.
        BasePageDataPojo pojo = (BasePageDataPojo) MyApp.getInstance()
                .getmSharedPreferenceData().getTitleData();
        setTitle(pojo.myHtmlPagePojo.commonFunctionPojo);

        return viewFragment;
    }

    public void RefreshWebview(){
        setLoadingPage();
    }

    /**
     * Loads the new page at once and shows the refresh indicator after DELAY_TIME; storing Url
     * makes later pulls reload this page.
     */
    public void setmWebView(String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setLoadingPage();
            }
        }, Consts.BaseSecond.DELAY_TIME);
        Url = url;
        mWebView.loadUrl(Url);

    }


    /**
     * 我的主页，接受消息
     * @param event
     */
    public void onEventMainThread(BaseEven event) {
        com.tm.zhihuishijiazhuang.Logger.Log.d("我的主页Event");
        if (event instanceof ServerEven) {
            ((ServerEven) event).getCommonFunctionPojo();

        }else if (event instanceof RefreshWebViewEven) {// 刷新webview

            setLoadingPage();


        }else if (event instanceof ServerDisplayLoadingEven) {// 是否显示加载框
            // true shows the indicator with its timed end, and false ends it at once.
            if(((ServerDisplayLoadingEven) event).isDisplay()) {
                setLoadingPage();
            } else {
                dismissLoadingPage();
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /*
     * 显示下拉刷新状态，10秒后自动结束
     */
    private void setLoadingPage() {
        // Does nothing until onCreateView has found the scroll view. Each call posts its own
        // completion, so with STAY_TIME T, calls at 0 and at T/2 both end up with the indicator
        // stopped at T by the first post.
        if (mPullRefreshScrollView != null) {
            mPullRefreshScrollView.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, Consts.BaseSecond.STAY_TIME);
        }

    }

    /*
     * 去掉刷新
     */
    private void dismissLoadingPage() {
        if (mPullRefreshScrollView != null) {
            mPullRefreshScrollView.onRefreshComplete();
        }
    }

    /**
     * Left side: show 0 hides weather and back; show 1 with showWhat 0 shows weather only, and
     * show 1 with showWhat 1 shows back only. Any other value leaves the layout defaults.
     */
    private void setTitle(CommonFunctionPojo commonFunctionPojo) {
        mTitleText = (TextView) mTitleView.findViewById(R.id.tv_title_content);
        mScanButton = (ImageView)mTitleView.findViewById(R.id.title_scan_iv);
        mCustomButton =(Button) mTitleView.findViewById(R.id.edit_button);
        BackButton = (ImageView) mTitleView.findViewById(R.id.back_button);

        mWeatherLayout = (RelativeLayout) mTitleView.findViewById(R.id.weather_layout);
        mWeatherImage = (ImageView) mTitleView.findViewById(R.id.title_iv);
        mTemperature = (TextView) mTitleView.findViewById(R.id.temperature);
        mWeather = (TextView) mTitleView.findViewById(R.id.weather);



        mTitleText.setText(commonFunctionPojo.windowHeaderPojo.middleObj.titleName);
        if (commonFunctionPojo.windowHeaderPojo.leftObj.show == 0) {
            mWeatherLayout.setVisibility(View.GONE);
            mWeatherImage.setVisibility(View.GONE);
            mTemperature.setVisibility(View.GONE);
            mWeather.setVisibility(View.GONE);
            BackButton.setVisibility(View.GONE);
        } else if (commonFunctionPojo.windowHeaderPojo.leftObj.show == 1) {
            if (commonFunctionPojo.windowHeaderPojo.leftObj.showWhat == 0) {
                mWeatherLayout.setVisibility(View.VISIBLE);
                mWeatherImage.setVisibility(View.VISIBLE);
                mTemperature.setVisibility(View.VISIBLE);
                mWeather.setVisibility(View.VISIBLE);
                BackButton.setVisibility(View.GONE);
            } else if (commonFunctionPojo.windowHeaderPojo.leftObj.showWhat == 1) {
                mWeatherLayout.setVisibility(View.GONE);
                mWeatherImage.setVisibility(View.GONE);
                mTemperature.setVisibility(View.GONE);
                mWeather.setVisibility(View.GONE);
                BackButton.setVisibility(View.VISIBLE);
            }
        }
        // Right side: show 0 hides both the scan and custom buttons; show 1 decides each button
        // separately; other values leave the layout defaults.
        if (commonFunctionPojo.windowHeaderPojo.rightObj.show == 0) {
            mScanButton.setVisibility(View.GONE);
            mCustomButton.setVisibility(View.GONE);

        } else if (commonFunctionPojo.windowHeaderPojo.rightObj.show == 1) {
            if (commonFunctionPojo.windowHeaderPojo.rightObj.isShowCustomButton == 0) {
                mCustomButton.setVisibility(View.GONE);
            } else {
                mCustomButton.setVisibility(View.VISIBLE);
                mCustomButton.setText(commonFunctionPojo.windowHeaderPojo.rightObj.CustomButtonText);
                mCustomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // JsFunction is run as a javascript: URL; for example, a value of doSave()
                        // loads "javascript: doSave()".
                        mWebView.loadUrl("javascript: " + commonFunctionPojo.windowHeaderPojo.rightObj.JsFunction);
                    }
                });
            }

            if (commonFunctionPojo.windowHeaderPojo.rightObj.isShowScan == 0) {
                mScanButton.setVisibility(View.GONE);
            } else {
                mScanButton.setVisibility(View.VISIBLE);
            }

        }
    }
}
