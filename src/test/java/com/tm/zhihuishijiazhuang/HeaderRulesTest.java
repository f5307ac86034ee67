/*
 * Checks that the home and services tabs apply the same header rules. Each step calls the tab's
 * own private setTitle with a CommonFunctionPojo decoded from JSON, then lists which of the four
 * header parts are visible. Since a show value of 2 keeps a side as it was, each step builds on
 * the one before, and the order of the four cases matters.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dp.quickframe.JacksonKit;
import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Fragment.ServerFragment;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The header rules of the home and services tabs: leftObj show 0/1 with showWhat 0 (weather) or 1 (back),
 * rightObj show 0/1 with isShowScan and isShowCustomButton (0 hides the button, any other value shows it);
 * a show value other than 0 and 1 leaves that side as it was.
 */
public class HeaderRulesTest extends AppTestBase {
	/**
	 * PARTS and NAMES are parallel arrays: shown reports the names of the visible parts in this
	 * order.
	 */
	private static final int[] PARTS = { R.id.weather_layout, R.id.back_button, R.id.title_scan_iv, R.id.edit_button };
	private static final String[] NAMES = { "weather", "back", "scan", "button" };

	@Test
	public void headerRulesOfHomeAndServices() throws Exception {
		JSAndroidActivity main = mainScreen("13000000708");
		for (Fragment tab : new Fragment[] { main.m_main, MainScreenJobsTest.fragment(main, ServerFragment.class) }) {
			View header = tab.getView().findViewById(R.id.about_title);
			// Left 1 with showWhat 1 gives back; right 1 with scan 0 and button 2 gives the button
			// alone, because any non-zero value shows it.
			apply(tab, 1, 1, 1, 0, 2);
			assertEquals("back button", shown(header));
			assertEquals("标题", ((TextView) header.findViewById(R.id.tv_title_content)).getText().toString());
			assertEquals("完成", ((TextView) header.findViewById(R.id.edit_button)).getText().toString());
			// Clicking the custom button loads its JsFunction into the tab's web view as a
			// javascript: URL.
			header.findViewById(R.id.edit_button).performClick();
			assertEquals("javascript: done()",
					shadowOf((WebView) tab.getView().findViewById(R.id.webview)).getLastLoadedUrl());
			// Left 2 keeps back from the step before; on the right, scan 1 and button 0 give "back
			// scan".
			apply(tab, 2, 0, 1, 1, 0);
			assertEquals("back scan", shown(header));
			// Show 0 hides a whole side whatever its flags say.
			apply(tab, 0, 0, 0, 1, 1);
			assertEquals("", shown(header));
			// Left 1 with showWhat 0 shows weather; right 2 keeps the right side hidden from the
			// step before.
			apply(tab, 1, 0, 2, 1, 1);
			assertEquals("weather", shown(header));
		}
	}

	/** Hands the tab's own header code a page header decoded from JSON, as the page data carries it. */
	private static void apply(Fragment tab, int leftShow, int showWhat, int rightShow, int scan, int button)
			throws Exception {
		// Only the five parameters vary; the window, the middle title "标题", the button text and
		// its function stay fixed.
		String json = String.format("{\"newWindow\":{\"winName\":\"标题\",\"type\":1,\"PageCode\":1,\"url\":\"/pages/main.html\"},"
				+ "\"windowHeader\":{\"leftObj\":{\"show\":%d,\"code\":0,\"showWhat\":%d,\"content\":\"\"},"
				+ "\"middleObj\":{\"show\":1,\"code\":0,\"titleName\":\"标题\",\"content\":\"\"},"
				+ "\"rightObj\":{\"show\":%d,\"code\":0,\"isShowScan\":%d,\"isShowCustomButton\":%d,"
				+ "\"CustomButtonText\":\"完成\",\"JsFunction\":\"done()\",\"content\":\"\"}}}",
				leftShow, showWhat, rightShow, scan, button);
		// The method is looked up on the tab's runtime class, so each fragment class must declare
		// setTitle itself.
		Method setTitle = tab.getClass().getDeclaredMethod("setTitle", CommonFunctionPojo.class);
		setTitle.setAccessible(true);
		setTitle.invoke(tab, JacksonKit.decode(json, CommonFunctionPojo.class));
	}

	private static String shown(View header) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < PARTS.length; i++) {
			if (header.findViewById(PARTS[i]).getVisibility() == View.VISIBLE) {
				// Names are joined by single spaces; when no part is visible, the result is the
				// empty string.
				shown.append(shown.length() > 0 ? " " : "").append(NAMES[i]);
			}
		}
		return shown.toString();
	}
}
