/*
 * Drives complete user jobs through the account screens against BackendStub: launch, log in,
 * register, reset, change password, a session the server has dropped, and an unreachable server.
 * Each test builds screens with start or next and types and clicks through the helpers here. It
 * then checks the intents started, the toasts, the values saved in MyApp.mSharedPreferenceData and
 * the request lines the stub logged. The helpers are static and package-visible so that
 * AccountRulesTest can import them.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.Activity.ChagePwnActivity;
import com.tm.zhihuishijiazhuang.Activity.ForGetActivity;
import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.widget.YanzhengDialog;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-4, 12, 16 and 23: launch, log in, register, reset, change password, session gone, net errors. */
public class AccountJobsTest extends AppTestBase {

	/**
	 * Sets the text directly, with no key events; any TextWatcher on the field still runs.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The next intent the activity started (for a result or not), after waiting for it. */
	static Intent nextIntent(Activity from) {
		// Uses a one-element array because the lambda cannot assign a local.
		// getNextStartedActivity removes the intent it returns, so the first non-null result has
		// to be kept.
		final Intent[] started = new Intent[1];
		waitFor("an activity started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return started[0];
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/**
	 * Returns right after the click, without waiting for any reply.
	 */
	static Activity loginScreen(String phone, String pwd) {
		Activity login = start(new Intent(MyApp.getInstance(), LoginActivity.class));
		type(login, R.id.user_name_edit, phone);
		type(login, R.id.user_pass_edit, pwd);
		click(login, R.id.login_button);
		return login;
	}

	/** The requests the stand-in received since the given count that carry the phone (or any, if null). */
	static List<String> requestsSince(int from, String phone) {
		// Keeps the requests from index from onward. With a phone, only lines that carry "phone="
		// plus that number are kept; a null phone keeps them all.
		List<String> all = backend.requests();
		List<String> mine = all.subList(from, all.size());
		mine.removeIf(r -> phone != null && !r.contains("phone=" + phone));
		return mine;
	}

	/** A loopback address where nothing listens. */
	static String deadAddress() throws Exception {
		// Binds port 0 so the system picks a free port, and closes it on return, so nothing
		// listens at the address.
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/address/findAddrs";
		}
	}

	@Test
	public void launchShowsVersionFetchesAddressesAndOpensLogin() {
		// The count is taken before launch, so only this launch's requests are inspected.
		int before = backend.requests().size();
		Activity loading = launch();
		assertTrue(screenText(loading).contains("Version: 1.0"));
		assertEquals(LoginActivity.class.getName(), target(nextIntent(loading)));
		assertTrue(requestsSince(before, null).contains("/address/findAddrs"));
		// Shows that the address reply pointed the app's online URL back at the stub.
		assertEquals(backend.url(), MyApp.mSharedPreferenceData.getOnlineUrl());
	}

	@Test
	public void launchWithSavedAccountLogsInAndOpensMainScreen() {
		// A saved phone and password make the launch screen log in by itself.
		backend.addAccount("17670010001", "auto+12");
		MyApp.mSharedPreferenceData.setPhoneNumber("17670010001");
		MyApp.mSharedPreferenceData.setPwd("auto+12");
		int before = backend.requests().size();
		Activity loading = launch();
		assertEquals(JSAndroidActivity.class.getName(), target(nextIntent(loading)));
		List<String> requests = requestsSince(before, null);
		// The address fetch must come before this account's first request, the login.
		int address = requests.indexOf("/address/findAddrs");
		List<String> mine = requestsSince(before, "17670010001");
		assertTrue(address >= 0 && address < requests.indexOf(mine.get(0)));
		// The password is sent URL-encoded: "auto+12" becomes "auto%2B12".
		assertTrue(mine.get(0).startsWith("/api/business/sjzappuser/login?pwd=auto%2B12&"));
		String session = MyApp.mSharedPreferenceData.getSessionId();
		// The second request fetches the main page with the session id that the login saved. The
		// trailing "&" makes the match exact rather than a prefix of a longer id.
		assertTrue(mine.get(1).startsWith("/api/business/sjzapphome/getmainPage?") && !session.isEmpty()
				&& mine.get(1).contains("sessionid=" + session + "&"));
		assertNotNull(MyApp.mSharedPreferenceData.getTitleData());
	}

	@Test
	public void launchWithoutNetworkOffersTheSettings() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removes the active network, so the launch finds no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity loading = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("联网失败,请更改网络配置", shadowOf(dialog).getMessage().toString());
		// The dialog's positive button must open the Wi-Fi settings.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, nextIntent(loading).getAction());
	}

	@Test
	public void loginOpensMainScreenWithPageData() {
		backend.addAccount("17670010002", "login12");
		Activity login = loginScreen("17670010002", "login12");
		assertEquals(JSAndroidActivity.class.getName(), target(nextIntent(login)));
		// The login screen closes itself and stores the credentials it used.
		assertTrue(login.isFinishing());
		assertNotNull(MyApp.mSharedPreferenceData.getTitleData());
		assertEquals("17670010002", MyApp.mSharedPreferenceData.getPhoneNumber());
		assertEquals("login12", MyApp.mSharedPreferenceData.getPwd());
	}

	@Test
	public void registerWithTheSentCodeThenLogsIn() {
		Activity login = start(new Intent(app, LoginActivity.class));
		click(login, R.id.regist_button);
		Intent toRegist = nextIntent(login);
		Activity regist = start(toRegist);
		type(regist, R.id.regist_user_name_edit, "17670010003");
		click(regist, R.id.get_yanzheng_button);
		TextView button = regist.findViewById(R.id.get_yanzheng_button);
		// While the countdown runs, the button shows only digits and is not clickable.
		waitFor("the countdown", () -> button.getText().toString().matches("\\d+") && !button.isClickable());
		waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() instanceof YanzhengDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		type(regist, R.id.regist_user_pass_edit, "reg123");
		type(regist, R.id.regist_user_repass_edit, "reg123");
		// lastCode is the code the stub issued for this phone.
		type(regist, R.id.regist_user_yanzheng_edit, backend.lastCode("17670010003"));
		click(regist, R.id.regist_button);
		waitFor("the register screen to close", regist::isFinishing);
		waitForToast("注册成功");
		// The register screen closes with result code 2. receiveResult hands that result back to
		// login as the system would, and login then logs in with the new account.
		assertEquals(2, shadowOf(regist).getResultCode());
		shadowOf(login).receiveResult(toRegist, 2, shadowOf(regist).getResultIntent());
		assertEquals(JSAndroidActivity.class.getName(), target(nextIntent(login)));
		assertEquals("reg123", MyApp.mSharedPreferenceData.getPwd());
	}

	@Test
	public void resetForgottenPasswordReturnsTheAccount() {
		backend.addAccount("17670010004", "old123");
		Activity forget = start(new Intent(app, ForGetActivity.class).putExtra("person", "false"));
		type(forget, R.id.forget_user_name_edit, "17670010004");
		click(forget, R.id.get_yanzheng_button);
		waitForToast("发送成功,请注意查收");
		type(forget, R.id.forget_user_pass_edit, "new456");
		type(forget, R.id.forget_user_repass_edit, "new456");
		type(forget, R.id.forget_user_yanzheng_edit, backend.lastCode("17670010004"));
		click(forget, R.id.forget_button);
		waitFor("the reset screen to close", forget::isFinishing);
		waitForToast("密码修改成功");
		// The reset screen returns result code 1 and the account number under the "zhanghao"
		// extra.
		assertEquals(1, shadowOf(forget).getResultCode());
		assertEquals("17670010004", shadowOf(forget).getResultIntent().getStringExtra("zhanghao"));
		// Logging in with the new password must reach the main screen.
		Activity login = loginScreen("17670010004", "new456");
		assertEquals(JSAndroidActivity.class.getName(), target(nextIntent(login)));
	}

	@Test
	public void changePasswordChecksTheOldOneThenAsksToLogInAgain() {
		backend.addAccount("17670010005", "old123");
		// next builds the main screen that the login opened, so the test can check that it closes
		// too.
		Activity main = next(loginScreen("17670010005", "old123"));
		Activity change = start(new Intent(main, ChagePwnActivity.class));
		// A wrong old password comes first: its toast appears and the screen stays open for the
		// retry.
		type(change, R.id.change_ondpwn_edit, "bad#12");
		type(change, R.id.change_newpwn_edit, "new456");
		type(change, R.id.chage_renewpwn_edit, "new456");
		click(change, R.id.change_button);
		waitForToast("旧密码输入错误");
		type(change, R.id.change_ondpwn_edit, "old123");
		click(change, R.id.change_button);
		// After the change, the change screen opens login and both it and the main screen finish.
		// The logged request must carry the old and new passwords and the current session.
		assertEquals(LoginActivity.class.getName(), target(nextIntent(change)));
		assertTrue(change.isFinishing() && main.isFinishing());
		String session = MyApp.mSharedPreferenceData.getSessionId();
		assertTrue(!session.isEmpty() && requestsSince(0, "17670010005").stream().anyMatch(r -> r.startsWith(
				"/api/business/sjzappuser/modifypwd?oldpwd=old123&pwd=new456&") && r.contains("sessionid=" + session + "&")));
	}

	@Test
	public void goneSessionClosesEveryScreenAndOpensLogin() {
		// what a previous run leaves: the account and a session the server no longer knows
		backend.addAccount("17670010006", "old123");
		MyApp.mSharedPreferenceData.setPhoneNumber("17670010006");
		// A session id that the stub does not know.
		MyApp.mSharedPreferenceData.setSessionId("ended");
		Activity login = start(new Intent(app, LoginActivity.class));
		// Two screens are open, so the test can see that every one closes, not only the screen
		// whose request failed.
		Activity change = start(new Intent(app, ChagePwnActivity.class));
		type(change, R.id.change_ondpwn_edit, "old123");
		type(change, R.id.change_newpwn_edit, "new456");
		type(change, R.id.chage_renewpwn_edit, "new456");
		click(change, R.id.change_button);
		assertEquals(LoginActivity.class.getName(), target(nextIntent(change)));
		assertTrue(login.isFinishing() && change.isFinishing());
	}

	@Test
	public void unreachableServerShowsTheNetErrorToast() throws Exception {
		// Overrides the address setting that set-up made, so the address points where nothing
		// listens; the next test's set-up restores it.
		System.setProperty("address.url", deadAddress());
		backend.addAccount("17670010007", "net123");
		loginScreen("17670010007", "net123");
		waitForToast(app.getString(R.string.net_error));
	}
}
