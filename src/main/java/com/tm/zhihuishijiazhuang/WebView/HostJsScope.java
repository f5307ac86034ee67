/*
 * Static methods that page script calls through the "HostApp" bridge installed by BaseWebView;
 * each takes the calling WebView first, followed by the script's arguments. They cover UI feedback
 * (toasts and alert dialogs) and device and app data (IMSI, stored phone number, version, SDK
 * level). They also cover the stored password and session id, which are handed out only when
 * isOwnPage matches. Navigation goes through PageSwitch, and EventBus events tell other screens to
 * refresh or toggle their loading views. Several methods only echo their input back, and
 * delayJsCallBack calls a script callback later on the UI thread.
 */
package com.tm.zhihuishijiazhuang.WebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.dp.quickframe.JacksonKit;
import com.dp.quickframe.exception.RspErrorException;
import com.tm.zhihuishijiazhuang.Activity.PageSwitch;
import com.tm.zhihuishijiazhuang.Even.DisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.IndexDisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.IndexEven;
import com.tm.zhihuishijiazhuang.Even.RefreshWebViewEven;
import com.tm.zhihuishijiazhuang.Even.ServerDisplayLoadingEven;
import com.tm.zhihuishijiazhuang.Even.ServerEven;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.Utils.TaskExecutor;
import com.tm.zhihuishijiazhuang.WebView.JsCallJava.JsCallback;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HostJsScope {
    /**
     * Plain object with public fields, returned inside the list from retJavaObject.
     */
    public static class RetJavaObj {
        public int intField;
        public String strField;
        public boolean boolField;
    }

    public static void toast(WebView webView, String content){
        Toast.makeText(webView.getContext(),content,Toast.LENGTH_SHORT).show();
    }

    /**
     * isShowLong is passed straight through as the Toast duration, so 0 gives LENGTH_SHORT and 1
     * gives LENGTH_LONG.
     */
    public static void toast(WebView webView, String content,int isShowLong){
        Toast.makeText(webView.getContext(),content,isShowLong).show();
    }

    /**
     * Shows the milliseconds between the page's time value and now; a time 250 ms in the past
     * shows "250".
     */
    public static void testLossTime(WebView webView, long time){
        alert(webView,String.valueOf(System.currentTimeMillis() - time));
    }

    /**
     * Builds a dialog that can't be dismissed by back or an outside tap; only its OK button closes
     * it.
     */
    public static void alert(WebView webView, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setTitle(webView.getContext().getString(R.string.dialog_title_system_msg));
        builder.setMessage(content);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    public static void alert(WebView webView, int content) {
        alert(webView,String.valueOf(content));
    }

    public static void alert(WebView webView, boolean retBool) {
        alert(webView,String.valueOf(retBool));
    }

    public static String getIMSI(WebView webView) {
        TelephonyManager telephonyManager = (TelephonyManager) webView.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getSubscriberId needs the phone-state permission and may return null, for example when
        // there is no SIM.
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取密码
     * @param webView
     * @return
     */
    public static String getPwd(WebView webView) {
        // Any page whose scheme or authority differs from the stored base URL gets an empty string
        // instead of the password.
        return isOwnPage(webView) ? MyApp.getInstance().getmSharedPreferenceData().getPwd() : "";
    }

    /**
     * 获取SessionId
     * @param webView
     * @return
     */
    public static String getSessionId(WebView webView) {
        // Gated the same way as getPwd: an empty string unless isOwnPage matches.
        return isOwnPage(webView) ? MyApp.getInstance().getmSharedPreferenceData().getSessionId() : "";
    }

    /**
     * 当前页面是否来自本应用的页面地址（协议、主机和端口相同）；密码和会话只交给这样的页面
     */
    private static boolean isOwnPage(WebView webView) {
        // Compares scheme and authority (host and port) of the base URL and the current page. For
        // example, a base on https, host h and port 8080 matches an https page on h:8080, but not
        // http on h:8080 or https on h with the default port.
        Uri own = Uri.parse(MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl());
        // String.valueOf turns a null page URL into "null", which parses with no authority, so the
        // check returns false instead of throwing.
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        // If the stored base URL has no authority, every page fails this check.
        return own.getAuthority() != null && own.getAuthority().equals(page.getAuthority())
                && String.valueOf(own.getScheme()).equals(page.getScheme());
    }

    /**
     * 获取手机号
     * @param webView
     * @return
     */
    public static String getPhone(WebView webView) {
        return MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
    }

    /**
     * 获取版本名称
     * @param webView
     * @return
     */
    public static String getVersionName(WebView webView) {
        return EnvironUtil.getVersionName();
    }

    /**
     * 获取渠道编号
     * @param webView
     * @return
     */
    public static String getMarketCode(WebView webView) {
        // Fixed constant, the same on every build and device.
        return "c00001";
    }

    public static int getOsSdk(WebView webView) {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static void goBack(WebView webView) {
        // The refresh event is posted before the Activity finishes. If the context isn't an
        // Activity, only the event is posted.
        setRefreshAllWeb(webView);
        if(webView.getContext() instanceof Activity){
            ((Activity)webView.getContext()).finish();
        }
    }

    public static String passJson2Java(WebView webView, JSONObject o) {
        String result = null;
        // Returns inside the first iteration, so only the first key the iterator gives is
        // reported: {"a":1} gives "a: 1". An empty object gives null, and so does a getString
        // failure.
        for (Iterator iterator = o.keys(); iterator.hasNext(); ) {
            try {
                String key = (String) iterator.next();
                result = key+": "+o.getString(key);
            } catch (JSONException e) {
            }
            return result;
        }
        return result;
    }

    public static JSONObject retBackPassJson(WebView webView, JSONObject o) {
        return  o;
    }

    /**
     * The two overloads differ only by int or String argument; each returns its value unchanged.
     */
    public static int overloadMethod(WebView webView, int v) {
        return v;
    }

    public static String overloadMethod(WebView webView, String v) {
        return v;
    }

    public static List<RetJavaObj> retJavaObject(WebView webView) {
        // Always a one-element list with fixed values.
        RetJavaObj o = new RetJavaObj();
        o.intField = 1;
        o.strField = "mine str";
        o.boolField = true;
        List<RetJavaObj> list = new ArrayList<RetJavaObj>();
        list.add(o);
        return list;
    }

    public static void delayJsCallBack(WebView webView, int delaytime, final  String backMsg,final JsCallback jsCallback) {
        // delaytime is in seconds and is converted to milliseconds: 3 becomes 3000. A failing
        // callback is printed and not rethrown.
        TaskExecutor.scheduleTaskOnUiThread(delaytime*1000, new Runnable() {
            @Override
            public void run() {
                try {
                    jsCallback.apply(new Object[]{backMsg});
                } catch (JsCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static long passLongType(WebView webView, long l) {
        return l;
    }

    /**
     *  H5调用，打开二维码页面
     * @param webView
     */
    public static void getErweima(WebView webView){
        // Opens the page from the WebView's own context, with the flag false.
        PageSwitch.go2ErweimaPage(webView.getContext(),false);
    }

    public static String toCommonFunction(WebView webView, String jsonString){
        try{
            Log.d("----"+jsonString);
            CommonFunctionPojo commonFunctionPojo
                    = JacksonKit.decode(jsonString,CommonFunctionPojo.class);
            // newWindowPojo.type picks the action. 0 opens a web page with the whole pojo, -1
            // opens a base web page with its url, and 1 posts IndexEven for PageCode 1 or
            // ServerEven for PageCode 2. Any other type or PageCode does nothing, yet still
            // returns "success".
            if(commonFunctionPojo.newWindowPojo.type == 0) {
                PageSwitch.go2WebPage(webView.getContext(), commonFunctionPojo, true, false);
            }else if(commonFunctionPojo.newWindowPojo.type == -1){
                PageSwitch.go2BaseWebPage(webView.getContext(),commonFunctionPojo.newWindowPojo.url,false);
            }else if(commonFunctionPojo.newWindowPojo.type == 1){
                if(commonFunctionPojo.newWindowPojo.PageCode == 1){//我的主页面
                    Log.d("我的主页");
                    EventBus.getDefault().post(new IndexEven(commonFunctionPojo));
                }else if(commonFunctionPojo.newWindowPojo.PageCode == 2){//我的服务页面
                    Log.d("我的fuwu");
                    EventBus.getDefault().post(new ServerEven(commonFunctionPojo));
                }
            }
            return "success";
        }catch (RspErrorException e){
            e.printStackTrace();
            return "error";
        }
    }

    public static void setRefreshAllWeb(WebView webView){
        // Posts to the default EventBus, reaching every subscriber registered for
        // RefreshWebViewEven; goBack uses it too.
        EventBus.getDefault().post(new RefreshWebViewEven(true));
    }

    /**
     * The three loading methods differ only in event class, so subscribers of each class are
     * addressed separately.
     */
    public static void setDisplayLoadingPage(WebView webView,boolean isDisplay){
        EventBus.getDefault().post(new DisplayLoadingEven(isDisplay));
    }

    public static void setIndexDisplayLoadingPage(WebView webView,boolean isDisplay){
        EventBus.getDefault().post(new IndexDisplayLoadingEven(isDisplay));
    }

    public static void setServerDisplayLoadingPage(WebView webView,boolean isDisplay){
        EventBus.getDefault().post(new ServerDisplayLoadingEven(isDisplay));
    }

    public static void toLogin(WebView webView){
        // Delegates fully to PageSwitch; the WebView argument is not used.
        PageSwitch.killAll2LoginActivity();
    }
}
