/*
 * Configures a WebView for the app's HTML pages. It turns on JavaScript, DOM storage, the database
 * and the app cache, and installs a client that replaces failed loads with a bundled error page.
 * CustomChromeClient exposes HostJsScope's static methods to page script under the name "HostApp".
 * loadUrl resolves relative paths against the base HTML URL kept in the app's shared preference
 * data. A registered CompleteLister is told when loading progress reaches 100. Every constructor
 * stores the context before calling init, because init reads that context's cache directory.
 */
package com.tm.zhihuishijiazhuang.WebView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.WebView.JsCallJava.InjectedChromeClient;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * webView
 */
public class BaseWebView extends WebView {
    /**
     * Listener told when a page's progress reaches 100; while it is null, nothing is notified.
     */
    private CompleteLister completeLister;

    /**
     * All four constructors follow the same order: call super, store mContext, then run init,
     * which would fail if mContext were still null.
     */
    public BaseWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        mContext = context;
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BaseWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }



    public void setCompleteLister(CompleteLister completeLister){
        this.completeLister = completeLister;
    }

    private void init() {
        final WebSettings webSettings = getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);   //将图片调整到适合webview的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染优先级
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // This path is overwritten further down by the app-private "cache" directory from MyApp,
        // so that later path is the one in effect.
        if(mContext.getCacheDir()!=null){
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Integer.MAX_VALUE leaves the app cache size without a practical limit on this side.
        webSettings.setAppCacheMaxSize(Integer.MAX_VALUE);//设置应用缓存大小
        // On KitKat and later, images load with the page. Below KitKat they start off and
        // onPageFinished switches them on after the first page finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        String appCachePath = MyApp.getInstance().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        setWebChromeClient(m_chromeClient);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        setWebViewClient(new WebViewClient() {
            // Shared by the callbacks of this client and used only to number the URLs in the log
            // output.
            int count = 0;

            public boolean shouldOverrideUrlLoading(BaseWebView view, String url) {
                Log.e(url+"++"+count++);
                if(getRespStatus(url) == 404){
                    view.stopLoading();
                    view.loadUrl("file:///android_asset/error_404.html");
                }else {
                    view.loadUrl(url);
                }
                return false;
            }
            /**
             * 当加载网页资源出现错误时回调
             * */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error, whatever its code, stops the current load and shows the bundled
                // error page. That file: URL passes through the overridden loadUrl unchanged,
                // because its prefix is "fi".
                view.stopLoading();
                Log.e(failingUrl+"++"+count++);
                view.loadUrl("file:///android_asset/error_404.html");
            }

            /**
             * 低版本系统下加载时不自动加载图片，页面加载完成后再打开图片加载
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reads this view's own settings rather than the callback's parameter. Once the
                // flag is set to true it stays true, so this branch runs at most once per view.
                if (!getSettings().getLoadsImagesAutomatically()) {
                    getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });

        webSettings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        setWebChromeClient(new BaseWebView.CustomChromeClient("HostApp", HostJsScope.class));
    }

    @Override
    public void loadUrl(String url) {
        // The first two characters decide the case. "ht" (http or https), "ja" (javascript:) and
        // "fi" (file:) pass through unchanged; anything else gets the stored base URL put in
        // front. For example, "index.html" becomes getHtmlUrl() + "index.html". A URL shorter than
        // two characters makes substring throw StringIndexOutOfBoundsException.
        String new_url;
        String prefix= url.substring(0,2);
        if("ht".equals(prefix) || "ja".equals(prefix) || "fi".equals(prefix)){
            new_url = url;
        }else {
            new_url = MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl() + url;
        }
        super.loadUrl(new_url);
    }

    /**
     * Unlike the one-argument loadUrl, this variant passes the URL on as given, with no base-URL
     * prefix.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url,additionalHttpHeaders);
    }

    /**
     * Inner, non-static class, so it can read completeLister of the enclosing view. The name and
     * class passed in go to InjectedChromeClient.
     */
    public class CustomChromeClient extends InjectedChromeClient {

        public CustomChromeClient(String injectedName, Class injectedCls) {
            super(injectedName, injectedCls);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("url-----"+url+"---message"+message+"rusult"+result);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Fires on every load that reaches 100, and also again if progress reports 100 more
            // than once.
            if(newProgress == 100 && completeLister != null) {
                completeLister.onPullDownToComplete();
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

    }

    /**
     * 获取页面响应码
     * @param url
     * @return
     */
    private int getRespStatus(String url){
        // Sends a synchronous HEAD request on the calling thread and returns its status code, for
        // example 404 for a missing page. It returns -1 when execute throws IOException.
        int status = -1;
        try {
            HttpHead request = new HttpHead(url);
            HttpClient client = new DefaultHttpClient();
            HttpResponse resp = client.execute(request);
            status = resp.getStatusLine().getStatusCode();
            return status;
        }catch (IOException e){
            return status;
        }
    }

    private WebChromeClient m_chromeClient = new WebChromeClient() {

        @Override
        public void onReachedMaxAppCacheSize(
                long spaceNeeded,
                long totalUsedQuota,
                WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space requested; for example, a request for 1 MB sets the quota to
            // 2 MB.
            quotaUpdater.updateQuota (spaceNeeded * 2);
        }
    };

    private Context mContext;

    /**
     * Within this class, only onPullDownToComplete is ever called, from onProgressChanged.
     */
    public interface CompleteLister{
        void onPullDownToStart();
        void onPullDownToComplete();
    }

}
