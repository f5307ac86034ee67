/*
 * Handle to a JS function held in the injected object's queue. apply() runs it in the page by
 * loading a javascript: URL that calls callback() with the stored index.
 */
package com.tm.zhihuishijiazhuang.WebView.JsCallJava;

import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * H5传给Java的JS函数，apply时在页面中调用该函数
 */
public class JsCallback {
    /**
     * Weak, so a callback kept by Java code does not keep a discarded WebView in memory.
     */
    private final WeakReference<WebView> mWebViewRef;
    private final String mInjectedName;
    private final int mIndex;

    public JsCallback(WebView view, String injectedName, int index) {
        mWebViewRef = new WeakReference<WebView>(view);
        mInjectedName = injectedName;
        mIndex = index;
    }

    /**
     * 以args为参数调用JS函数；字符串按JS字符串传递，其余按其文本（数字、布尔、JSON）
     */
    public void apply(Object... args) throws JsCallbackException {
        WebView view = mWebViewRef.get();
        if (view == null) {
            throw new JsCallbackException("the WebView of this callback is gone");
        }
        StringBuilder js = new StringBuilder("javascript:").append(mInjectedName)
                .append(".callback(").append(mIndex);
        for (Object arg : args) {
            // Strings are quoted and escaped, and everything else is inserted as its text. For
            // example, apply("ok", 3, true) with index 0 gives callback(0,"ok",3,true), and a null
            // becomes JS null.
            js.append(',').append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        view.loadUrl(js.append(')').toString());
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String msg) {
            super(msg);
        }
    }
}
