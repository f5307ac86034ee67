/*
 * Callback whose methods do nothing by default, so callers override only what they need.
 * HttpHandler reads isProgress and getRate to decide whether and how often onLoading is called.
 */
package com.dp.quickframe.http;

/**
 * {@link com.dp.quickframe.FinalHttp} 请求的回调，在主线程上调用
 */
public class AjaxCallBack<T> {
    /** 是否回调 onLoading */
    private boolean progress = true;
    /** onLoading 的最小间隔（毫秒） */
    private int rate = 1000;

    /**
     * 设置进度回调
     * 
     * @param progress 是否回调 onLoading
     * @param rate 两次 onLoading 之间的最小间隔（毫秒）
     */
    public AjaxCallBack<T> progress(boolean progress, int rate) {
        // Returns this so it can be chained where the callback is created, before the request
        // starts.
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    public void onStart() {
    }

    /**
     * @param count 总字节数
     * @param current 已完成字节数
     */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /**
     * @param errorNo HTTP 状态码，网络（I/O）错误时为 0
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
