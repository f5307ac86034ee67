/*
 * Callback with empty defaults for HttpUtil.get, which calls onStart first and onFinish last,
 * after either success or failure.
 */
package com.dp.quickframe.http;

/**
 * {@link HttpUtil} 请求的回调，在发起请求的线程上调用
 */
public class AsyncHttpResponseHandler {

    public void onStart() {
    }

    public void onSuccess(int statusCode, String content) {
    }

    /**
     * @param statusCode HTTP 状态码，网络（I/O）错误时为 0
     */
    public void onFailure(int statusCode, Throwable error, String content) {
    }

    public void onFinish() {
    }
}
