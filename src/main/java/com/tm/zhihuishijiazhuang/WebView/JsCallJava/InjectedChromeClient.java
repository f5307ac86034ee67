/*
 * Bridges page JavaScript to static Java methods through prompt(). The constructor scans the given
 * class and builds a script that defines a JS object; each of its functions tags every argument
 * with a type letter and calls prompt() with the object name as the default value.
 * onProgressChanged() loads the script once per page. onJsPrompt() picks out those prompts, finds
 * the method by name and letters, converts the arguments, invokes it and returns JSON that the
 * script parses, or throws on when code is not 200.
 */
package com.tm.zhihuishijiazhuang.WebView.JsCallJava;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tm.zhihuishijiazhuang.Logger.Log;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 向页面注入名为injectedName的JS对象，其方法经prompt()调用injectedCls的公共静态方法
 * (首个参数为WebView)。参数类型：S字符串，N数字，B布尔，O JSON对象，F JS函数(JsCallback)。
 * 返回给页面的是JSON {code, result}，code为200表示成功。
 */
public class InjectedChromeClient extends WebChromeClient {
    /**
     * Also sent as the prompt's default value, which is how onJsPrompt() tells bridge calls apart
     * from ordinary prompts.
     */
    private final String mInjectedName;
    /** 方法名:参数类型 -> 方法，如 toast:SN */
    private final Map<String, Method> mMethods = new HashMap<String, Method>();
    private final String mPreloadJs;
    private boolean mIsInjected;

    public InjectedChromeClient(String injectedName, Class injectedCls) {
        mInjectedName = injectedName;
        // The script returns early if window already has the object. A JS function is kept in
        // h.queue and only its index is sent; JsCallback later passes that index to h.callback().
        // null and undefined take the S branch and arrive as null, and arrays are tagged O.
        StringBuilder js = new StringBuilder("javascript:(function(w){if(w.").append(injectedName)
                .append(")return;var h={queue:[],call:function(m,a){var t='',v=[];")
                .append("for(var i=0;i<a.length;i++){var x=a[i],k=typeof x;")
                .append("if(k=='function'){t+='F';v.push(h.queue.push(x)-1);}")
                .append("else if(k=='number'){t+='N';v.push(x);}")
                .append("else if(k=='boolean'){t+='B';v.push(x);}")
                .append("else if(k=='object'&&x!==null){t+='O';v.push(x);}")
                .append("else{t+='S';v.push(x==null?null:String(x));}}")
                .append("var r=JSON.parse(prompt(JSON.stringify({method:m,types:t,args:v}),'")
                .append(injectedName).append("'));")
                .append("if(r.code!=200)throw '").append(injectedName).append(": '+r.result;return r.result;},")
                .append("callback:function(i){var f=h.queue[i];")
                .append("if(f)f.apply(w,Array.prototype.slice.call(arguments,1));}};");
        Set<String> names = new HashSet<String>();
        for (Method method : injectedCls.getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // Only public static methods whose first parameter is a WebView are exposed. That
            // parameter gets no letter because call() always fills it with the calling view.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())
                    || params.length == 0 || params[0] != WebView.class) {
                continue;
            }
            // For example, toast(WebView, String, int) gives the key "toast:SN".
            StringBuilder sign = new StringBuilder(method.getName()).append(':');
            for (int i = 1; i < params.length; i++) {
                sign.append(typeCode(params[i]));
            }
            // Overloads share one JS stub and are told apart only by their type letters.
            if (names.add(method.getName())) {
                js.append("h.").append(method.getName()).append("=function(){return h.call('")
                        .append(method.getName()).append("',arguments);};");
            }
            // f(WebView,int) and f(WebView,long) both map to "f:N", so whichever
            // getDeclaredMethods() returns last is kept.
            mMethods.put(sign.toString(), method);
        }
        mPreloadJs = js.append("w.").append(injectedName).append("=h;})(window)").toString();
    }

    /**
     * The letters must match what the script sends. '?' matches no letter the script sends, so a
     * method with such a parameter can never be reached.
     */
    private static char typeCode(Class<?> type) {
        if (type == String.class) {
            return 'S';
        } else if (type == boolean.class || type == Boolean.class) {
            return 'B';
        } else if (type == JSONObject.class) {
            return 'O';
        } else if (type == JsCallback.class) {
            return 'F';
        } else if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            return 'N';
        }
        return '?';
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 新页面开始加载时重置，加载过半后注入一次
        if (newProgress <= 25) {
            mIsInjected = false;
        } else if (!mIsInjected) {
            // Loading a javascript: URL runs the script in the current page. Calls made before
            // this point find the object undefined.
            view.loadUrl(mPreloadJs);
            mIsInjected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!mInjectedName.equals(defaultValue)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // confirm() hands the JSON back as prompt()'s return value, and returning true marks the
        // prompt as handled, so no dialog appears.
        result.confirm(call(view, message));
        return true;
    }

    /** 执行一次调用，返回 {code, result} */
    private String call(WebView view, String message) {
        try {
            JSONObject call = new JSONObject(message);
            String types = call.getString("types");
            JSONArray args = call.getJSONArray("args");
            // A wrong argument count or type gives a different key, so the page gets the 500 "no
            // method" reply.
            Method method = mMethods.get(call.getString("method") + ":" + types);
            if (method == null) {
                return answer(500, "no method " + call.getString("method") + "(" + types + ")");
            }
            Class<?>[] params = method.getParameterTypes();
            Object[] values = new Object[params.length];
            // Slot 0 is always the calling WebView, and JS argument i-1 fills Java slot i.
            values[0] = view;
            for (int i = 1; i < params.length; i++) {
                values[i] = argument(view, params[i], args, i - 1);
            }
            // A null receiver works because only static methods are registered. A void method
            // returns null, which becomes the result.
            return answer(200, method.invoke(null, values));
        } catch (InvocationTargetException e) {
            Log.e("js call failed: " + e.getCause());
            return answer(500, String.valueOf(e.getCause()));
        } catch (Exception e) {
            Log.e("js call failed: " + e);
            return answer(500, e.toString());
        }
    }

    private Object argument(WebView view, Class<?> type, JSONArray args, int i) throws Exception {
        // Callbacks are checked before null, because an F value is a queue index and not the value
        // itself.
        if (type == JsCallback.class) {
            return new JsCallback(view, mInjectedName, args.getInt(i));
        } else if (args.isNull(i)) {
            return null;
        } else if (type == String.class) {
            return args.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return args.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return args.getLong(i);
        } else if (type == float.class || type == Float.class) {
            return (float) args.getDouble(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return args.getBoolean(i);
        } else if (type == JSONObject.class) {
            return args.getJSONObject(i);
        }
        return args.getDouble(i);
    }

    private static String answer(int code, Object result) {
        try {
            if (result != null && !(result instanceof String || result instanceof Number
                    || result instanceof Boolean || result instanceof JSONObject || result instanceof JSONArray)) {
                // Any other object goes through Jackson to JSON text and is read back, so a pojo
                // becomes a JSONObject and a list becomes a JSONArray.
                result = new JSONTokener(new ObjectMapper().writeValueAsString(result)).nextValue();
            }
            // put() with null would drop the key, so JSONObject.NULL keeps "result" present.
            return new JSONObject().put("code", code).put("result", result == null ? JSONObject.NULL : result).toString();
        } catch (Exception e) {
            // Built by hand, so even this failure returns JSON the script can parse; quote()
            // escapes the message.
            return "{\"code\":500,\"result\":" + JSONObject.quote(e.toString()) + "}";
        }
    }
}
