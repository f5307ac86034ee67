/*
 * Runs the main activity that mainScreen opens from AppTestBase. It covers the update dialog,
 * switching tabs, the login gate on the mine tab, the quit dialog, each tab's header and content,
 * the home carousel's wrap and dots, sharing, logout and the profile editor. The static helpers
 * are also used by other tests: fragment is used by HeaderRulesTest. They read the backend's
 * request log, which keeps every request of the run, so counts are compared before and after or
 * filtered by phone. Several tests set the latest version to 1.0 to keep the update dialog away,
 * and restoreLatestVersion resets it after each test.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.Activity.PersonActivity;
import com.tm.zhihuishijiazhuang.Activity.RecommentDetailActivity;
import com.tm.zhihuishijiazhuang.Activity.ShuffWebviewActivity;
import com.tm.zhihuishijiazhuang.Fragment.PersonFragment;
import com.tm.zhihuishijiazhuang.Fragment.RecommentDownloadFragment;
import com.tm.zhihuishijiazhuang.Fragment.ServerFragment;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5-8, 10 and 11 (the main screen, its tabs, the profile editor) and the home carousel's rules. */
public class MainScreenJobsTest extends AppTestBase {
	/**
	 * The served ads' intro texts in order; ad i opens /pages/ad(i+1).html.
	 */
	static final String[] INTROS = { "城市活动", "便民服务", "出行提示" };

	@SuppressWarnings("unchecked")
	static <F extends Fragment> F fragment(Activity main, Class<F> type) {
		for (Fragment f : main.getFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (F) f;
			}
		}
		throw new AssertionError(type);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void idle() {
		// Runs the main-looper tasks that fall due within 100 ms of paused clock time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** A finger pulls the view down from its top and lets go. */
	static void pull(View view) {
		// All three events share one down time and x = 10; y goes from 10 to 100 to 400, a drag of
		// 390 pixels downward.
		long t = SystemClock.uptimeMillis();
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 100 },
				{ MotionEvent.ACTION_UP, 400 } }) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 10, e[1], 0));
		}
	}

	static String lastLoaded(View root) {
		return shadowOf((WebView) root.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	static long count(String path) {
		return backend.requests().stream().filter(r -> r.contains(path)).count();
	}

	static String lastRequest(String path) {
		// Returns the last matching request URL-decoded, or "" if there was none.
		String sent = backend.requests().stream().filter(r -> r.contains(path)).reduce((a, b) -> b).orElse("");
		return URLDecoder.decode(sent, StandardCharsets.UTF_8);
	}

	@After
	public void restoreLatestVersion() {
		backend.setLatestVersion("2.0", false);
	}

	@Test
	public void mainScreenTabsUpdateMineNeedsLoginAndQuit() {
		JSAndroidActivity main = mainScreen("13000000501");
		waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新提示", shadowOf(update).getTitle().toString());
		assertTrue(shadowOf(update).getMessage().toString().contains("2.0"));
		// A visible cancel button means the update is not forced.
		assertEquals(View.VISIBLE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(backend.url() + "/files/update.apk",
				shadowOf(main).getNextStartedService().getStringExtra("service_url"));

		// The tabs are listed in the order of their buttons; the fifth click goes back to the
		// first tab.
		Fragment[] tabs = { main.m_main, fragment(main, ServerFragment.class),
				fragment(main, RecommentDownloadFragment.class), main.m_Person };
		int[] buttons = { R.id.rbRecomment, R.id.rbChannel, R.id.rbLive, R.id.rbMine, R.id.rbRecomment };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			idle();
			for (int j = 0; j < tabs.length; j++) {
				// i % 4 maps the fifth click (i = 4) back to tab 0; the message "i/j" points to
				// the failing pair.
				assertEquals(i + "/" + j, j == i % 4, !tabs[j].isHidden());
			}
		}
		// without a login the mine tab opens the login screen and stays hidden
		MyApp.mSharedPreferenceData.setPhoneNumber("");
		main.findViewById(R.id.rbMine).performClick();
		idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.m_Person.isHidden());

		// The back key opens the quit dialog instead of finishing the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出提示", shadowOf(quit).getTitle().toString());
		// "退出" ends the process (System.exit), so the test takes the other button
		assertEquals("退出", quit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(quit.isShowing() || main.isFinishing());
	}

	@Test
	public void homeTab() {
		JSAndroidActivity main = mainScreen("13000000602");
		View home = main.m_main.getView();
		assertEquals("首页", text(home, R.id.tv_title_content));
		waitFor("the weather", () -> text(home, R.id.weather).equals("晴"));
		// The temperature reads as "high ~ low℃".
		assertEquals("12 ~ 2℃", text(home, R.id.temperature));
		assertEquals(View.VISIBLE, home.findViewById(R.id.weather_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.back_button).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.title_scan_iv).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.edit_button).getVisibility());
		assertEquals(backend.url() + "/pages/main.html", lastLoaded(home));

		ViewPager pager = home.findViewById(R.id.famous_enterprises_viewpaper);
		ViewGroup dots = home.findViewById(R.id.famous_enterprises_imagelinear);
		// Positions above 800 show that the timer has moved the pager at least once.
		waitFor("the carousel to advance", () -> pager.getAdapter() != null && pager.getCurrentItem() > 800);
		// With 3 ads, position % 3 gives the ad index; for example, 802 % 3 = 1 is the second ad.
		int shown = pager.getCurrentItem() % 3;
		assertEquals(3, dots.getChildCount());
		for (int i = 0; i < 3; i++) {
			// Only the current ad's dot is disabled.
			assertEquals(i != shown, dots.getChildAt(i).isEnabled());
		}
		View page = null;
		// The pager only holds the pages it has loaded; a page with the current intro text is
		// picked, and the last match wins.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), R.id.viewpager_tv).equals(INTROS[shown])) {
				page = pager.getChildAt(i);
			}
		}
		page.performClick();
		Activity detail = next(main);
		assertTrue(detail instanceof ShuffWebviewActivity);
		assertEquals(backend.url() + "/pages/ad" + (shown + 1) + ".html", lastLoaded(detail.getWindow().getDecorView()));

		// After a different page is loaded into the home web view, a pull reloads main.html and
		// fetches the carousel list again.
		long fetched = count("gethomeshuffinglist");
		((WebView) home.findViewById(R.id.webview)).loadUrl(backend.url() + "/pages/detail.html");
		pull(home.findViewById(R.id.pull_refresh_scrollview));
		assertEquals(backend.url() + "/pages/main.html", lastLoaded(home));
		waitFor("the carousel fetched again", () -> count("gethomeshuffinglist") > fetched);
	}

	@Test
	public void carouselWrapsAndMarksTheCurrentDot() {
		JSAndroidActivity main = mainScreen("13000000603");
		View home = main.m_main.getView();
		ViewPager pager = home.findViewById(R.id.famous_enterprises_viewpaper);
		ViewGroup dots = home.findViewById(R.id.famous_enterprises_imagelinear);
		waitFor("the carousel", () -> pager.getAdapter() != null);
		PagerAdapter adapter = pager.getAdapter();
		// Adapter positions map by modulo 3: 800 % 3 = 2 gives INTROS[2], and 801 % 3 = 0 gives
		// INTROS[0].
		View last = (View) adapter.instantiateItem(pager, 800);
		View first = (View) adapter.instantiateItem(pager, 801);
		assertEquals(INTROS[2], text(last, R.id.viewpager_tv));
		assertEquals(INTROS[0], text(first, R.id.viewpager_tv));
		first.performClick();
		assertEquals(backend.url() + "/pages/ad1.html", shadowOf(main).getNextStartedActivity().getStringExtra("weburl"));

		// At position 2, dot 2 is the disabled one.
		pager.setCurrentItem(2);
		assertTrue(dots.getChildAt(0).isEnabled() && !dots.getChildAt(2).isEnabled());
		// From the last ad, the timer wraps back to position 0 instead of going on to 3.
		waitFor("the carousel to wrap to the first page", () -> pager.getCurrentItem() == 0);
		assertTrue(!dots.getChildAt(0).isEnabled() && dots.getChildAt(1).isEnabled() && dots.getChildAt(2).isEnabled());
	}

	/** Steps the pager one page at a time through every ad; the current ad's dot is the one disabled. */
	private static void stepThrough(ViewPager pager, ViewGroup dots) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			for (int d = 0; d < dots.getChildCount(); d++) {
				// For example, with 2 dots at position 3, 3 % 2 = 1 makes dot 1 the disabled one.
				assertEquals(d != pager.getCurrentItem() % dots.getChildCount(), dots.getChildAt(d).isEnabled());
			}
		}
	}

	@Test
	public void carouselHasADotPerAdOfEachReply() {
		// The ad count changes the backend for later tests too, so finally puts it back to three.
		backend.setCarouselSize(1);
		try {
			JSAndroidActivity main = mainScreen("13000000604");
			View home = main.m_main.getView();
			ViewPager pager = home.findViewById(R.id.famous_enterprises_viewpaper);
			ViewGroup dots = home.findViewById(R.id.famous_enterprises_imagelinear);
			waitFor("the one ad and its dot", () -> pager.getAdapter() != null && dots.getChildCount() == 1);
			stepThrough(pager, dots);
			// later replies with more ads, then with none
			for (int size : new int[] { 2, 3, 0 }) {
				// Each pull must rebuild the dots to the new count; with 0 ads, stepThrough has
				// nothing to step.
				backend.setCarouselSize(size);
				pull(home.findViewById(R.id.pull_refresh_scrollview));
				waitFor(size + " dots", () -> dots.getChildCount() == size);
				stepThrough(pager, dots);
				// the refresh header closes after 10 s; the next pull can start
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			}
			// A reply with no ads leaves the adapter with no pages.
			assertEquals(0, pager.getAdapter().getCount());
			// the home view made again: its carousel gets the ads, the dots and the timer anew
			backend.setCarouselSize(INTROS.length);
			// Detaching and attaching again makes a new home view, so the views found earlier no
			// longer apply.
			main.getFragmentManager().beginTransaction().detach(main.m_main).commitNow();
			main.getFragmentManager().beginTransaction().attach(main.m_main).commitNow();
			ViewPager again = main.m_main.getView().findViewById(R.id.famous_enterprises_viewpaper);
			ViewGroup dotsAgain = main.m_main.getView().findViewById(R.id.famous_enterprises_imagelinear);
			waitFor("the carousel to advance again", () -> again.getAdapter() != null && again.getCurrentItem() > 800);
			assertEquals(3, dotsAgain.getChildCount());
		} finally {
			backend.setCarouselSize(INTROS.length);
		}
	}

	@Test
	public void servicesTab() {
		// The current version is 1.0, so no update dialog opens over the tab.
		backend.setLatestVersion("1.0", false);
		JSAndroidActivity main = mainScreen("13000000704");
		main.findViewById(R.id.rbChannel).performClick();
		idle();
		View services = fragment(main, ServerFragment.class).getView();
		assertEquals("服务", text(services, R.id.tv_title_content));
		assertEquals(backend.url() + "/pages/service.html", lastLoaded(services));
		assertEquals(View.GONE, services.findViewById(R.id.weather_layout).getVisibility());
		assertEquals(View.GONE, services.findViewById(R.id.title_scan_iv).getVisibility());
		assertEquals("刷新", text(services, R.id.edit_button));
		services.findViewById(R.id.edit_button).performClick();
		// On the services tab, the header button reloads the page through javascript.
		assertEquals("javascript: location.reload()", lastLoaded(services));
		// opened again, the tab keeps its page
		main.findViewById(R.id.rbRecomment).performClick();
		main.findViewById(R.id.rbChannel).performClick();
		idle();
		// Switching away and back leaves the page as it was; only a pull reloads service.html.
		assertEquals("javascript: location.reload()", lastLoaded(services));
		pull(services.findViewById(R.id.pull_refresh_scrollview));
		assertEquals(backend.url() + "/pages/service.html", lastLoaded(services));
	}

	@Test
	public void recommendTab() {
		backend.setLatestVersion("1.0", false);
		JSAndroidActivity main = mainScreen("13000000805");
		main.findViewById(R.id.rbLive).performClick();
		idle();
		View recommend = fragment(main, RecommentDownloadFragment.class).getView();
		// The first child of the scroll view holds the category radio buttons.
		ViewGroup types = (ViewGroup) ((ViewGroup) recommend.findViewById(R.id.scview)).getChildAt(0);
		ListView apps = recommend.findViewById(R.id.recomment_listview);
		waitFor("the apps of the first category", () -> apps.getChildCount() == 2);
		assertEquals("出行生活工作", ((TextView) types.getChildAt(0)).getText() + "" + ((TextView) types.getChildAt(1)).getText()
				+ ((TextView) types.getChildAt(2)).getText());
		assertTrue(((RadioButton) types.getChildAt(0)).isChecked());
		assertEquals("公交查询", text(apps.getChildAt(0), R.id.recomment_tv_top));
		assertEquals("停车助手", text(apps.getChildAt(1), R.id.recomment_tv_top));
		ViewPager carousel = recommend.findViewById(R.id.famous_enterprises_viewpaper);
		assertTrue(carousel.getAdapter().getCount() > 0);
		// Position 1 is the second app, whose ID "102" goes into the detail intent.
		apps.performItemClick(apps.getChildAt(1), 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(RecommentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("ID"));

		types.getChildAt(1).performClick();
		waitFor("the apps of the second category", () -> apps.getChildCount() == 1
				&& text(apps.getChildAt(0), R.id.recomment_tv_top).equals("水电缴费"));
		assertTrue(lastRequest("getapprecommendlist").contains("cataId=2"));
		// Filtering by this test's phone counts just two list requests: the first category's on
		// opening and the second's on its click.
		assertEquals("each category's list is requested once", 2, backend.requests().stream()
				.filter(r -> r.contains("getapprecommendlist") && r.contains("phone=13000000805")).count());
	}

	@Test
	public void mineTab() throws Exception {
		backend.setLatestVersion("1.0", false);
		String phone = "13000001006";
		JSAndroidActivity main = mainScreen(phone);
		String session = MyApp.mSharedPreferenceData.getSessionId();
		main.findViewById(R.id.rbMine).performClick();
		idle();
		PersonFragment mine = main.m_Person;
		View view = mine.getView();
		assertEquals("电话：" + phone, text(view, R.id.person_phonetop));
		assertEquals("呢称：", text(view, R.id.person_callbuttom));
		view.findViewById(R.id.person_person_rl).performClick();
		assertEquals(PersonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		view.findViewById(R.id.person_version_tv).performClick();
		waitForToast("版本最新--无需升级");
		// a forced update can't be dismissed
		backend.setLatestVersion("2.0", true);
		view.findViewById(R.id.person_version_tv).performClick();
		waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A forced update's dialog cannot be cancelled.
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		backend.setLatestVersion("1.0", false);

		// The share click is made only after isFlag turns true, that is, once the share content
		// has been received.
		Field shareReady = PersonFragment.class.getDeclaredField("isFlag");
		shareReady.setAccessible(true);
		waitFor("the share content", () -> {
			try {
				return shareReady.getBoolean(mine);
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		view.findViewById(R.id.share_layout).performClick();
		waitForToast("分享成功");
		// The backend records the share as phone:1.
		waitFor("the share record", () -> backend.shareRecords().contains(phone + ":1"));

		// Logging out finishes the main screen, opens the login screen, clears the stored phone
		// and sends logoutUser with the old session.
		view.findViewById(R.id.person_cancel_tv).performClick();
		Activity login = next(main);
		assertTrue(login instanceof LoginActivity);
		assertTrue(main.isFinishing());
		assertEquals("", MyApp.mSharedPreferenceData.getPhoneNumber());
		assertTrue(lastRequest("logoutUser").contains("sessionid=" + session));
	}

	@Test
	public void editProfile() {
		backend.setLatestVersion("1.0", false);
		JSAndroidActivity main = mainScreen("13000001107");
		String session = MyApp.mSharedPreferenceData.getSessionId();
		main.findViewById(R.id.rbMine).performClick();
		idle();
		View mine = main.m_Person.getView();
		mine.findViewById(R.id.person_person_rl).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		Activity edit = start(opened);
		assertEquals("13000001107", text(edit.getWindow().getDecorView(), R.id.person_phone));

		((EditText) edit.findViewById(R.id.person_mail)).setText("ming@");
		edit.findViewById(R.id.commit).performClick();
		waitForToast("qq邮箱格式不正确");
		// The count covers every request of the run, so zero also means that no earlier request
		// was a modifyuser.
		assertEquals(0, count("modifyuser"));

		EditText nickName = edit.findViewById(R.id.person_nickname);
		// The nickname holds at most 9 characters; the appended tenth is dropped.
		nickName.setText("一二三四五六七八九");
		nickName.append("十");
		assertEquals("一二三四五六七八九", nickName.getText().toString());
		nickName.setText("小明");
		// An inserted space is refused, so the text stays unchanged.
		nickName.getText().insert(1, " ");
		assertEquals("小明", nickName.getText().toString());
		// The "&" checks that the nickname is encoded and so does not split the query.
		nickName.setText("明&亮");
		((EditText) edit.findViewById(R.id.person_mail)).setText("ming@sina.com");
		((EditText) edit.findViewById(R.id.person_qq)).setText("12345");
		((Spinner) edit.findViewById(R.id.person_grader)).setSelection(1);
		((Spinner) edit.findViewById(R.id.person_education)).setSelection(3);
		edit.findViewById(R.id.person_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months start at 0, so updateDate(2000, 0, 2) shows as "2000-1-2".
		date.updateDate(2000, 0, 2);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2000-1-2", text(edit.getWindow().getDecorView(), R.id.person_birthday));
		edit.findViewById(R.id.commit).performClick();
		waitForToast("修改成功");
		String sent = lastRequest("modifyuser");
		// In the decoded request, spinner selection 1 sends gender 女 and selection 3 sends
		// education 大学.
		assertTrue(sent, sent.contains("nickName=明&亮&mail=ming@sina.com&qq=12345&gender=女&education=大学&birthday=2000-1-2"));
		// The encoded form appears exactly once, which shows that "&" was escaped in the request
		// that was sent.
		assertEquals(1, count("nickName=" + URLEncoder.encode("明&亮", StandardCharsets.UTF_8) + "&mail="));
		assertTrue(sent.contains("sessionid=" + session));
		assertTrue(edit.isFinishing());
		// Handing the editor's result intent back to the main screen, with result code 1, makes
		// the mine tab show the new nickname.
		shadowOf(main).receiveResult(opened, 1, shadowOf(edit).getResultIntent());
		assertEquals("呢称：明&亮", text(mine, R.id.person_callbuttom));
	}
}
