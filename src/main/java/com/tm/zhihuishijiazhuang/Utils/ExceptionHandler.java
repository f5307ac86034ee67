package com.tm.zhihuishijiazhuang.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.R;

/**
 * <p>异常处理类
 */

public class ExceptionHandler extends Handler {


    Context mContext;

    /**
     * It is built without an explicit Looper, so it must be created on a thread that has one, and
     * messages are then handled on that thread. The context is used only to resolve string
     * resources for logging.
     */
    public ExceptionHandler(Context ctx) {
        mContext = ctx;
    }

    /**
     * 发送异常信息
     */
    public void sendMsg(Object obj, int msgid) {
        Message msg = new Message();
        msg.what = msgid;
        msg.obj = obj;
        sendMessage(msg);

    }

    public void sendMsg(int msgid) {
        Message msg = new Message();
        msg.what = msgid;
        sendMessage(msg);

    }

    public void sendMsg(int msgid, String strMsg) {

        Message msg = new Message();
        msg.what = msgid;
        msg.obj = strMsg;
        sendMessage(msg);

    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every listed code shows the same network-error toast. Any other code shows nothing.
        switch (msg.what) {
            case 259:
                showMsg(R.string.net_error);
                break;
            case 261:
                showMsg(R.string.net_error);
                break;
            case 265:
                showMsg(R.string.net_error);
                break;
            case 273:
                showMsg(R.string.net_error);
                break;
            case 277:
                showMsg(R.string.net_error);
                break;
            case 311:
                showMsg(R.string.net_error);
                break;
            case 313:
                showMsg(R.string.net_error);
                break;
            case 321:
                showMsg(R.string.net_error);
                break;
            case 323:
                showMsg(R.string.net_error);
                break;
            case 325:
                showMsg(R.string.net_error);
                break;
            case 327:
                showMsg(R.string.net_error);
                break;
            case 329:
                showMsg(R.string.net_error);
                break;
            case 337:
                showMsg(R.string.net_error);
                break;
            case 339:
                showMsg(R.string.net_error);
                break;
            case 341:
                showMsg(R.string.net_error);
                break;
            case 343:
                showMsg(R.string.net_error);
                break;

        }
        // The payload is logged for every code, including codes that show no toast.
        if (msg.obj != null) {
            Log.e(msg.obj.toString());

        }
    }

    private void showMsg(int ids) {
        ToastUtil.showMessage(ids);
        Log.e(mContext.getString(ids));
    }

}
