/*
 * Shows toasts from any thread by handing each request to a Handler bound to the main Looper,
 * using the application context from MyApp. Every showMessage variant funnels into one of two
 * methods, taking either text or a string resource id plus a Toast length. Each call starts a
 * short-lived thread whose only job is to post the work to the main thread.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tm.zhihuishijiazhuang.MyApp;

public class ToastUtil {
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently shown toast, the only one cancelCurrentToast can cancel; it stays
     * null until the first posted toast runs.
     */
    private static Toast toast = null;
    private static Object synObj = new Object();


    public static void showMessage(final String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(final String msg) {
        showMessage(msg, Toast.LENGTH_LONG);
    }

    public static void showMessage(final int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(final int msg) {
        showMessage(msg, Toast.LENGTH_LONG);
    }

    /**
     * msg is a string resource id here, resolved by Toast.makeText; len is the Toast duration
     * constant, short or long.
     */
    public static void showMessage(final int msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // A new toast is made on each call without cancelling the previous one;
                        // the lock guards the swap of the shared field.
                        synchronized (synObj) {
                            toast = Toast.makeText(MyApp.getInstance()
                                    .getApplicationContext(), msg, len);
                            toast.show();

                        }
                    }
                });
            }
        }).start();
    }

    public static void showMessage(final String msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        synchronized (synObj) {
                            toast = Toast.makeText(MyApp.getInstance()
                                    .getApplicationContext(), msg, len);
                            toast.show();

                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing before any toast has been shown.
     */
    public static void cancelCurrentToast() {
        if (toast != null)
            toast.cancel();
    }


}
