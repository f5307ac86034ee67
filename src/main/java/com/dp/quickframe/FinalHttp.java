/*
 * Starts asynchronous GET requests and downloads on a shared thread pool. Each call wraps its
 * arguments in an HttpHandler, which does the work on a pool thread and posts its callbacks to the
 * main thread.
 */
package com.dp.quickframe;

import com.dp.quickframe.http.AjaxCallBack;
import com.dp.quickframe.http.HttpHandler;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 异步 HTTP：请求在后台线程执行，回调在主线程
 */
public class FinalHttp {
    /** 是否打印调试日志 */
    public static boolean IS_DEBUG = false;
    /** 日志标签 */
    public static String TAG = "FinalHttp";

    /**
     * A cached pool creates a thread for each concurrent request and reuses idle ones; daemon
     * threads do not keep the process alive.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** GET，成功时回调响应文本 */
    public <T> void get(String url, AjaxCallBack<T> callBack) {
        // A null target makes the handler deliver the response text; this handler is not returned,
        // so it cannot be stopped.
        EXECUTOR.execute(new HttpHandler<T>(url, null, false, callBack));
    }

    /**
     * 下载到 target 文件
     * 
     * @param isResume 是否从已下载的字节处续传
     * @return 可用 stop() 停止的下载
     */
    public HttpHandler<File> download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(url, target, isResume, callBack);
        EXECUTOR.execute(handler);
        return handler;
    }
}
