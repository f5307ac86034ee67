/*
 * Robolectric tests open the app's screens from intents and check what they show, what they load
 * and what they start next, against the pages and data that backend serves. Every expected URL is
 * built from backend.url(), so the served content decides the texts compared here. Web views are
 * checked through Robolectric's WebView shadow, which records loaded URLs and a pushed history
 * instead of rendering pages.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dp.quickframe.JacksonKit;
import com.tm.zhihuishijiazhuang.Activity.CustomerPhoneActivity;
import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Activity.MessageDetailActivity;
import com.tm.zhihuishijiazhuang.Activity.MyChargeActivity;
import com.tm.zhihuishijiazhuang.Activity.PageSwitch;
import com.tm.zhihuishijiazhuang.Activity.RecommentDetailActivity;
import com.tm.zhihuishijiazhuang.Activity.ShuffWebviewActivity;
import com.tm.zhihuishijiazhuang.Activity.WebActivity;
import com.tm.zhihuishijiazhuang.Activity.WebViewActivity;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.MyHtmlPagePojo;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 9, 14, 17, 18 and 19, the header rules of WebViewActivity and the saved objects. */
public class PagesJobsTest extends AppTestBase {

	/**
	 * Casts the found view to TextView, so an id naming another kind of view throws
	 * ClassCastException and an id missing from the screen throws NullPointerException, rather
	 * than failing an assertion.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The shadow keeps the URL of the last load call, javascript: URLs included. So this is what
	 * the activity last asked the view to load, not a page that was rendered.
	 */
	private static String lastUrl(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void appDetail() {
		// The ID extra reaches the download link: id 101 gives files/app_101.apk below.
		Activity detail = start(new Intent(app, RecommentDetailActivity.class).putExtra("ID", "101"));
		// The details arrive after the screen opens, so nothing is read until the app's name shows
		// up.
		waitFor("the app's details", () -> screenText(detail).contains("公交查询"));
		String shown = screenText(detail);
		// The texts are joined with line breaks, so publisher, version and size must be three
		// neighbouring views in this order.
		assertTrue(shown, shown.contains("市公交公司\n版本1.2\n大小3.2M") && shown.contains("实时公交线路与到站查询。"));
		// the three screenshots in a row
		assertEquals(3, ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.scroview)).getChildAt(0)).getChildCount());
		assertEquals("下载", text(detail, R.id.detail_download));
		detail.findViewById(R.id.detail_download).performClick();
		// Before the package exists, the tap is expected to open the apk URL with a view intent.
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(backend.url() + "/files/app_101.apk", download.getDataString());
		// installed, but neither its name as an action nor a launcher entry opens it: the tap does nothing
		shadowOf(app.getPackageManager()).addPackage("org.example.citybus");
		// With activity checks on, Robolectric throws when a started intent resolves to no
		// activity. The second tap passing, with the screen still open, shows that the installed
		// case ends without an uncaught exception and without finishing the screen.
		shadowOf(app).checkActivities(true);
		detail.findViewById(R.id.detail_download).performClick();
		assertFalse(detail.isFinishing());
	}

	@Test
	public void webPages() {
		JSAndroidActivity main = mainScreen("13100000141");
		BasePageDataPojo data = (BasePageDataPojo) MyApp.getInstance().getmSharedPreferenceData().getTitleData();
		// The stored title data's page is expected to open in WebViewActivity with its title, a
		// refresh button and its URL under backend.url().
		PageSwitch.go2WebPage(main, data.myHtmlPagePojo.commonFunctionPojo, true, false);
		Activity page = next(main);
		assertTrue(page instanceof WebViewActivity);
		assertEquals("服务", text(page, R.id.tv_title_content));
		assertEquals("刷新", text(page, R.id.edit_button));
		assertEquals(backend.url() + "/pages/service.html", lastUrl(page));

		// With true, the calling screen is expected to finish once the plain WebActivity opens, as
		// the last check shows.
		PageSwitch.go2BaseWebPage(main, backend.url() + "/pages/notice.html", true);
		Activity notice = next(main);
		assertTrue(notice instanceof WebActivity);
		assertEquals(backend.url() + "/pages/notice.html", lastUrl(notice));
		assertTrue(main.isFinishing());
	}

	@Test
	public void carouselPageGoesBackThroughItsHistory() {
		String first = backend.url() + "/pages/ad1.html";
		// The weburl extra gives the first URL loaded, and the name extra gives the title.
		Activity page = start(new Intent(app, ShuffWebviewActivity.class).putExtra("weburl", first).putExtra("name", "详情"));
		assertEquals("详情", text(page, R.id.tv_title_content));
		assertEquals(first, lastUrl(page));
		// the page loaded, then its link to the next item followed
		WebView view = page.findViewById(R.id.webview);
		// Three entries leave ad3 current, with ad2 and ad1 behind it.
		shadowOf(view).pushEntryToHistory(first);
		shadowOf(view).pushEntryToHistory(backend.url() + "/pages/ad2.html");
		shadowOf(view).pushEntryToHistory(backend.url() + "/pages/ad3.html");
		// one back key press, down and up, goes back one page (a View hands both to its key listener)
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
		keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Down and up together go back only one step, from ad3 to ad2; if both acted, the view
		// would be on ad1.
		assertEquals(backend.url() + "/pages/ad2.html", view.getUrl());
		// The title's back arrow also walks the history first: ad2 goes to ad1 and the screen
		// stays open.
		page.findViewById(R.id.title_iv_title_back).performClick();
		assertEquals(first, view.getUrl());
		assertFalse(page.isFinishing());
		// On the first page no history is left, so the same tap finishes the screen.
		page.findViewById(R.id.title_iv_title_back).performClick();
		assertTrue(page.isFinishing());
	}

	/** A page whose header is described by the JSON of a CommonFunctionPojo as H5 sends it. */
	private Activity page(int leftShow, int showWhat, int rightShow, int button, int scan) throws Exception {
		// The format arguments run url, leftShow, showWhat, rightShow, scan, button, because
		// isShowScan comes before isShowCustomButton in the JSON while the parameters put button
		// before scan. So page(1, 1, 1, 0, 1) asks for the scan icon and no button.
		String json = String.format("{\"newWindow\":{\"winName\":\"页\",\"type\":0,\"PageCode\":0,\"url\":\"%s/pages/detail.html\"},"
				+ "\"windowHeader\":{\"leftObj\":{\"show\":%d,\"code\":0,\"showWhat\":%d,\"content\":\"\"},"
				+ "\"middleObj\":{\"show\":1,\"code\":0,\"titleName\":\"页\",\"content\":\"\"},"
				+ "\"rightObj\":{\"show\":%d,\"code\":0,\"isShowScan\":%d,\"isShowCustomButton\":%d,"
				+ "\"CustomButtonText\":\"保存\",\"JsFunction\":\"save()\",\"content\":\"\"}}}",
				backend.url(), leftShow, showWhat, rightShow, scan, button);
		// The decoded pojo goes in as an extra, which putExtra only accepts from a Serializable or
		// Parcelable type.
		return start(new Intent(app, WebViewActivity.class)
				.putExtra("CommonFunctionPojo", JacksonKit.decode(json, CommonFunctionPojo.class)));
	}

	/** Which of weather, back, text button, completion button and scan icon show, as a string of 0/1. */
	private static String shown(Activity page) {
		StringBuilder s = new StringBuilder();
		// The order is fixed: back button and scan icon alone give 01001.
		for (int id : new int[] { R.id.weather_layout, R.id.back_button, R.id.edit_button, R.id.comple_btn, R.id.title_scan_iv }) {
			s.append(page.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
		}
		return s.toString();
	}

	@Test
	public void headerRules() throws Exception {
		// A hidden left and right side hide everything, even with showWhat, button and scan set.
		assertEquals("00000", shown(page(0, 1, 0, 1, 1)));
		// Left shown with showWhat 0 gives the weather; right shown with button and scan at 0 adds
		// nothing.
		assertEquals("10000", shown(page(1, 0, 1, 0, 0)));
		Activity withScan = page(1, 1, 1, 0, 1);
		// showWhat 1 swaps the weather for the back button, and scan 1 adds the scan icon.
		assertEquals("01001", shown(withScan));
		withScan.findViewById(R.id.title_scan_iv).performClick();
		// The scan icon starts an intent with the ZXing scan action.
		assertEquals("com.google.zxing.client.android.SCAN", shadowOf(withScan).getNextStartedActivity().getAction());
		Activity withButton = page(1, 1, 1, 1, 0);
		// Button 1 shows the text button, carrying CustomButtonText.
		assertEquals("01100", shown(withButton));
		assertEquals("保存", text(withButton, R.id.edit_button));
		withButton.findViewById(R.id.edit_button).performClick();
		// A tap runs JsFunction in the page by loading it after "javascript: ", space included.
		assertEquals("javascript: save()", lastUrl(withButton));
		Activity withComplete = page(1, 1, 1, 2, 0);
		// Button 2 shows the completion button instead, with the same text and JavaScript call.
		assertEquals("01010", shown(withComplete));
		assertEquals("保存", text(withComplete, R.id.comple_btn));
		withComplete.findViewById(R.id.comple_btn).performClick();
		assertEquals("javascript: save()", lastUrl(withComplete));
	}

	@Test
	public void savedObjectsOutliveARestart() throws Exception {
		// This expects nothing saved at the start, so each test must begin with empty stored data.
		assertNull(MyApp.getInstance().getmSharedPreferenceData().getObject());
		MyApp.getInstance().getmSharedPreferenceData()
				.setTitleData(new BasePageDataPojo(new MyHtmlPagePojo("/pages/service.html", null), new MyHtmlPagePojo("/pages/main.html", null)));
		// Reading after the restart shows the data came back from storage and not only from the
		// earlier app instance.
		restartApp();
		BasePageDataPojo read = (BasePageDataPojo) MyApp.getInstance().getmSharedPreferenceData().getTitleData();
		assertEquals("/pages/main.html", read.basePagePojo.HtmlUrl);
		assertEquals("/pages/service.html", read.myHtmlPagePojo.HtmlUrl);
	}

	@Test
	public void customerServicePhones() {
		Activity screen = start(new Intent(app, CustomerPhoneActivity.class));
		waitFor("the service phones", () -> screenText(screen).contains("10010"));
		String shown = screenText(screen);
		// 119 and 火警 on adjacent lines show that a number sits right next to its label.
		assertTrue(shown, shown.contains("客服热线") && shown.contains("人工客服") && shown.contains("紧急求助") && shown.contains("119\n火警"));
	}

	@Test
	public void messageDetail() {
		Activity screen = start(new Intent(app, MessageDetailActivity.class).putExtra("messgeId", "2"));
		// The title is filled in after loading, so the test waits for message 2's title.
		waitFor("the message", () -> "新功能上线".equals(text(screen, R.id.messageinfo_tv_title)));
		assertTrue(screenText(screen).contains("消息详情"));
	}

	@Test
	public void myCharge() {
		// There is no wait here, so these labels must be on the screen as soon as it starts.
		String shown = screenText(start(new Intent(app, MyChargeActivity.class)));
		assertTrue(shown, shown.contains("我的话费") && shown.contains("帐户余额") && shown.contains("温馨提示"));
	}
}
