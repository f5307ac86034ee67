/*
 * Runs delayed work on the main thread through one shared Handler bound to the main looper.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 任务调度
 */
public class TaskExecutor {

    /**
     * Bound to the main looper explicitly, so the class can first load on any thread.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * delayMs 毫秒后在主线程执行 task
     */
    public static void scheduleTaskOnUiThread(long delayMs, Runnable task) {
        uiHandler.postDelayed(task, delayMs);
    }
}
