/*
 * Turns failure codes into network-error toasts and log entries. Callers on any thread build a
 * Message through one of the sendMsg overloads, which set what to the code and optionally obj to a
 * detail value, and queue it on this Handler. handleMessage later runs on the thread whose Looper
 * was current when the Handler was constructed. It maps the code to a toast via showMsg and then
 * logs any attached detail.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.R;

/**
 * <p>异常处理类
 */

public class ExceptionHandler extends Handler {


    /**
     * Used only to turn the string resource id into text for the log line in showMsg.
     */
    Context mContext;

    public ExceptionHandler(Context ctx) {
        mContext = ctx;
    }

    /**
     * 发送异常信息
     */
    public void sendMsg(Object obj, int msgid) {
        // A fresh Message is built per call; obj may be any value, and its toString is what
        // handleMessage logs.
        Message msg = new Message();
        msg.what = msgid;
        msg.obj = obj;
        sendMessage(msg);

    }

    /**
     * Sends the code alone, so handleMessage may show a toast but logs no detail for it.
     */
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

    /**
     * Every listed failure code gets the same net_error text; a code not listed shows no toast but
     * still reaches the detail logging after the switch.
     */
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_MY_MESSAGE_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_CIYT_WEATHER_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_DETAIL_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_SHUFF_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_RECOMMENT_LIST_TYPE_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_SHARE_CONTENT_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_REGIST_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_YANZHENG_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_LOGINOUT_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_CHANGE_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_CHANGEUSER_RESUTL_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;
            case Consts.HandlerMsg.HTTP_COMMIT_RECORE_FAILURE_MSG:
                showMsg(R.string.net_error);
                break;

        }
        // Runs after the switch for every message, listed or not; a null obj, as sent by
        // sendMsg(int), skips it.
        if (msg.obj != null) {
            Log.e(msg.obj.toString());

        }
    }

    /**
     * ids must be a string resource id: ToastUtil shows it on the main thread while mContext turns
     * the same id into text for the log.
     */
    private void showMsg(int ids) {
        ToastUtil.showMessage(ids);
        Log.e(mContext.getString(ids));
    }

}
