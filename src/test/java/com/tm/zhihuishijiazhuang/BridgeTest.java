/*
 * Drives the WebView bridge the way the injected HostApp script does. Each call builds a JSON
 * message holding the method name, a string of type codes and the arguments. It hands that message
 * to the chrome client's onJsPrompt under the prompt name HostApp, then parses the JSON answer
 * left in the JsPromptResult. One test logs in, follows the home page's first link into a
 * WebViewActivity and checks the account getters, the loading header and delayed callbacks. The
 * others check that both scan entries start the scan action, and check injection timing, per-type
 * dispatch and error answers on a bare BaseWebView.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.Activity.WebViewActivity;
import com.tm.zhihuishijiazhuang.WebView.BaseWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15 (H5 pages call the app as HostApp), job 20 (QR scan entries) and the bridge's rules. */
public class BridgeTest extends AppTestBase {
	/**
	 * Action that both the title-bar scan icon and the page's getErweima call must put on the
	 * started intent.
	 */
	private static final String SCAN = "com.google.zxing.client.android.SCAN";

	/** One call as the injected HostApp script makes it: a prompt with the JSON call, named HostApp. */
	private static JSONObject call(WebView view, String method, String types, Object... args) throws Exception {
		// The types string has one letter per argument; for example, delayJsCallBack is called
		// with "NSF" for its three arguments, and an empty string means no arguments.
		String message = new JSONObject().put("method", method).put("types", types)
				.put("args", new JSONArray(Arrays.asList(args))).toString();
		// The listener is never needed; the answer is read back with getStringResult once
		// onJsPrompt has confirmed the result.
		JsPromptResult result = new JsPromptResult(r -> {
		});
		// onJsPrompt returns true only when it takes the prompt as a bridge call; the last test
		// shows that any other prompt name gives false.
		assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, "", message, "HostApp", result));
		// Every answer is a JSON object; tests read "result", and on errors also "code".
		return new JSONObject(result.getStringResult());
	}

	private static WebView webView(Activity activity) {
		// The home tab and WebViewActivity both use this same view id.
		return activity.findViewById(R.id.webview);
	}

	@Test
	public void h5PagesCallTheApp() throws Exception {
		String phone = "13100000151";
		JSAndroidActivity main = mainScreen(phone);
		WebView home = main.m_main.getView().findViewById(R.id.webview);
		// the window that the stand-in's home page opens with its first link
		String html;
		// The served home page is read directly, so the test passes exactly the argument that its
		// first link would pass.
		try (InputStream in = new URL(backend.url() + "/pages/main.html").openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The lazy group stops at the first "));return", so only the first link's argument is
		// captured.
		Matcher link = Pattern.compile("JSON\\.stringify\\((.*?)\\)\\);return").matcher(html);
		assertTrue(link.find());
		// The HTML carries single quotes as &#39;, which the browser would decode before the
		// script runs, so the test decodes them too.
		assertEquals("success", call(home, "toCommonFunction", "S", link.group(1).replace("&#39;", "'")).get("result"));
		Activity page = next(main);
		assertTrue(page instanceof WebViewActivity);
		assertTrue(screenText(page).contains("详情"));
		WebView view = webView(page);
		// Within pages served from the backend's own address, the three getters answer with the
		// logged-in account's values.
		assertEquals(phone, call(view, "getPhone", "").get("result"));
		assertEquals(MyApp.mSharedPreferenceData.getSessionId(), call(view, "getSessionId", "").get("result"));
		assertEquals("abc123", call(view, "getPwd", "").get("result"));

		// Hiding takes effect at once, but showing again is not immediate, so only the second
		// check polls.
		waitFor("the loading header", () -> screenText(page).contains("正在刷新"));
		call(view, "setDisplayLoadingPage", "B", false);
		assertFalse(screenText(page).contains("正在刷新"));
		call(view, "setDisplayLoadingPage", "B", true);
		waitFor("the loading header again", () -> screenText(page).contains("正在刷新"));

		// With arguments 1, "done" and 0, the page later gets HostApp.callback(0,"done") as a
		// javascript: URL: the third argument goes first and the second is quoted as a string.
		call(view, "delayJsCallBack", "NSF", 1, "done", 0);
		waitFor("the callback", () -> "javascript:HostApp.callback(0,\"done\")".equals(shadowOf(view).getLastLoadedUrl()));
		// a page from elsewhere, reached by a link, gets no password or session
		view.loadUrl("https://example.com/");
		assertEquals("", call(view, "getSessionId", "").get("result"));
		assertEquals("", call(view, "getPwd", "").get("result"));
		// The reload goes to the activity's own starting page, not to the foreign page that was
		// loaded last.
		call(view, "setRefreshAllWeb", "");
		assertEquals(backend.url() + "/pages/detail.html", shadowOf(view).getLastLoadedUrl());

		call(view, "goBack", "");
		// goBack finishes the WebViewActivity; toLogin, called from the home tab, starts
		// LoginActivity and finishes the main activity.
		assertTrue(page.isFinishing());
		call(home, "toLogin", "");
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void scanEntries() throws Exception {
		JSAndroidActivity main = mainScreen("13100000201");
		main.m_main.getView().findViewById(R.id.title_scan_iv).performClick();
		assertEquals(SCAN, nextStarted().getAction());
		// The page-side entry reaches the same scan intent as the icon.
		call(main.m_main.getView().findViewById(R.id.webview), "getErweima", "");
		assertEquals(SCAN, nextStarted().getAction());
	}

	@Test
	public void argumentTypesAndErrorAnswers() throws Exception {
		// The bridge works on a BaseWebView that belongs to no activity and has loaded no page.
		WebView view = new BaseWebView(app);
		// the HostApp object is injected once the page has loaded past a quarter
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 10);
		assertNull(shadowOf(view).getLastLoadedUrl());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 50);
		// The injected script begins with a check on w.HostApp and defines toCommonFunction among
		// the other bridge methods.
		assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:(function(w){if(w.HostApp)"));
		assertTrue(shadowOf(view).getLastLoadedUrl().contains("h.toCommonFunction=function"));

		call(view, "toast", "S", "你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		// overloadMethod is chosen by its type code: with S it echoes the string, with N it echoes
		// the number.
		assertEquals("abc", call(view, "overloadMethod", "S", "abc").get("result"));
		assertEquals(7, call(view, "overloadMethod", "N", 7).get("result"));
		// 12345678901 is beyond int range, so this checks that an N argument keeps long precision
		// both ways.
		assertEquals(12345678901L, call(view, "passLongType", "N", 12345678901L).getLong("result"));
		// The alert's message is the boolean argument as text.
		call(view, "alert", "B", true);
		assertEquals("true", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		JSONObject json = new JSONObject().put("city", "石家庄");
		// An O argument arrives as a JSON object; passJson2Java answers each entry as "key:
		// value".
		assertEquals("city: 石家庄", call(view, "passJson2Java", "O", json).get("result"));
		assertEquals("石家庄", call(view, "retBackPassJson", "O", json).getJSONObject("result").get("city"));
		// The answer is an array of objects serialized with their fields, such as strField.
		assertEquals("mine str", call(view, "retJavaObject", "").getJSONArray("result").getJSONObject(0).get("strField"));

		// An unknown method answers code 500 and names the method with its type codes.
		JSONObject missing = call(view, "noSuchMethod", "S", "x");
		assertEquals(500, missing.getInt("code"));
		assertEquals("no method noSuchMethod(S)", missing.get("result"));
		// A known name with types that no overload takes gets the same no-method answer.
		assertEquals("no method overloadMethod(B)", call(view, "overloadMethod", "B", true).get("result"));
		// A value that does not fit its type code, here text under N, also answers 500.
		assertEquals(500, call(view, "overloadMethod", "N", "seven").getInt("code"));
		// toCommonFunction answers "error" for JSON it cannot parse instead of failing the call.
		assertEquals("error", call(view, "toCommonFunction", "S", "{not json").get("result"));
		assertFalse(shadowOf(view).getWebChromeClient().onJsPrompt(view, "", "{}", "other", new JsPromptResult(r -> {
		})));
	}
}
