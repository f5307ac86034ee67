/*
 * A lighter WebView setup than BaseWebView. It turns on JavaScript and a 5 MB app cache, but not
 * DOM storage or the database. Its client keeps every link navigation inside this view. No script
 * bridge is injected and relative URLs are not rewritten.
 */
package com.tm.zhihuishijiazhuang.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShuffWebView extends WebView {

    /**
     * Set by each constructor before init, which reads its cache directory.
     */
    private Context mContext;

    public ShuffWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        mContext = context;
        init();
    }

    public ShuffWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ShuffWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShuffWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);   //将图片调整到适合webview的大小
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染优先级
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if(mContext.getCacheDir()!=null){
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);//设置应用缓存大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据缓存模式或cache-control头部表情载入缓存
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

    }
}
