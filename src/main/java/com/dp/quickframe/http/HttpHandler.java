/*
 * Runs one GET on a pool thread and reports to an AjaxCallBack on the main thread. run opens the
 * connection through HttpUtil, may ask for the remaining bytes with a Range header, then either
 * reads the body as text or streams it into a file through writeFile, which reports progress
 * through callBack. Every callback goes through post, which checks the stopped flag both when
 * queuing and when running, so nothing is delivered after stop, even if it was already queued. The
 * caller sees onStart, any onLoading calls, then one of onSuccess or onFailure, unless the request
 * is stopped.
 */
package com.dp.quickframe.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dp.quickframe.FinalHttp;
import com.dp.quickframe.exception.HttpException;
import com.dp.quickframe.http.entityhandler.EntityCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 一次 GET 请求（target 为 null 时结果为响应文本，否则下载到 target 文件），可以停止。
 * 回调都投递到主线程。
 */
public class HttpHandler<T> implements Runnable, EntityCallBack {
    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread created this
     * object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String target;
    private final boolean isResume;
    private final AjaxCallBack<T> callBack;
    /**
     * Volatile because stop is called from a different thread than the one running the transfer
     * loop.
     */
    private volatile boolean stopped;
    /**
     * Used only on the worker thread inside callBack; it starts at 0, so the first progress report
     * normally passes the rate check.
     */
    private long lastLoadingTime;

    public HttpHandler(String url, String target, boolean isResume, AjaxCallBack<T> callBack) {
        this.url = url;
        this.target = target;
        this.isResume = isResume;
        this.callBack = callBack;
    }

    /** 停止请求，之后不再有任何回调 */
    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        HttpURLConnection conn = null;
        try {
            conn = HttpUtil.open(url);
            File file = target == null ? null : new File(target);
            // Resuming starts from the current file length; for example, a 4000-byte partial file
            // sends Range: bytes=4000-.
            long start = isResume && file.exists() ? file.length() : 0;
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int status = conn.getResponseCode();
            // Any status outside 2xx is a failure whose message is the code plus the reason
            // phrase, such as 404 Not Found, or just the code when the server sent no phrase; no
            // exception cause is attached.
            if (status < 200 || status >= 300) {
                String reason = conn.getResponseMessage();
                fail(status, reason == null ? String.valueOf(status) : status + " " + reason, null);
                return;
            }
            final Object result;
            if (file == null) {
                result = HttpUtil.readString(conn.getInputStream());
            } else {
                // 服务器不支持断点（非 206）时从头下载
                boolean append = start > 0 && status == HttpURLConnection.HTTP_PARTIAL;
                // Resetting start keeps the progress numbers in line with a file that append false
                // truncates and rewrites from the beginning.
                if (!append) {
                    start = 0;
                }
                // An unknown length of -1 gives a total of 0, which callBack treats as unknown;
                // otherwise the total is start plus the remaining length, for example 4000 on disk
                // and 6000 sent gives 10000.
                long length = conn.getContentLengthLong();
                if (!writeFile(conn.getInputStream(), file, append, start, length < 0 ? 0 : start + length)) {
                    // A stopped download returns here without any success callback.
                    return;
                }
                result = file;
            }
            post(new Runnable() {
                @SuppressWarnings("unchecked")
                public void run() {
                    callBack.onSuccess((T) result);
                }
            });
        } catch (IOException e) {
            // I/O errors report errorNo 0 and keep the IOException as the cause.
            fail(0, e.toString(), e);
        } finally {
            // Runs on every path, including the early returns for a bad status or a stop.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** 写入文件并报告进度，被停止时返回 false */
    private boolean writeFile(InputStream in, File file, boolean append, long current, long count) throws IOException {
        // Parent directories are created first, so a target in a new folder works; a relative path
        // is resolved against the working directory.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checked after each read, so a stop takes effect within one buffer; the bytes
                // written so far stay on disk.
                if (stopped) {
                    return false;
                }
                out.write(buffer, 0, n);
                current += n;
                // current starts at the resume offset, so progress also counts the bytes already
                // on disk.
                callBack(count, current, false);
            }
        } finally {
            out.close();
            in.close();
        }
        // This final report has isDone set, which skips the rate limit, so the caller always sees
        // the end state.
        callBack(count, current, true);
        // A stop that lands between the last read and here still suppresses success.
        return !stopped;
    }

    /**
     * 下载进度：按 AjaxCallBack 的 progress/rate 节流后回调 onLoading，完成时总会回调一次。
     * 总长未知（count 为 0）时只在完成时以已下载的字节数作总长回调。
     */
    @Override
    public void callBack(long count, long current, boolean isDone) {
        if (!callBack.isProgress()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Intermediate reports that come sooner than rate milliseconds after the last one are
        // dropped; with rate 1000 that is at most about one per second.
        if (!isDone && now - lastLoadingTime < callBack.getRate()) {
            return;
        }
        lastLoadingTime = now;
        // With an unknown length the final report uses the bytes written as the total, for example
        // 7000 of 7000; intermediate reports then have total 0 and are dropped below.
        final long total = isDone && count == 0 ? current : count;
        final long done = current;
        if (total == 0) {
            return;
        }
        post(new Runnable() {
            public void run() {
                callBack.onLoading(total, done);
            }
        });
    }

    private void fail(final int errorNo, final String strMsg, Throwable cause) {
        // The failure always carries an HttpException, with the I/O error as its cause when there
        // is one.
        final HttpException e = new HttpException();
        if (cause != null) {
            e.initCause(cause);
        }
        if (FinalHttp.IS_DEBUG) {
            Log.d(FinalHttp.TAG, "request failed: " + strMsg);
        }
        post(new Runnable() {
            public void run() {
                callBack.onFailure(e, errorNo, strMsg);
            }
        });
    }

    /** 投递到主线程；停止后的回调丢弃 */
    private void post(final Runnable r) {
        // The early check avoids queuing work after stop; the second check covers a stop that
        // happens while the message waits in the main queue.
        if (stopped) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                if (!stopped) {
                    r.run();
                }
            }
        });
    }
}
