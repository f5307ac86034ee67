/*
 * Checks that the login, register, reset and change-password forms refuse bad input with their own
 * toast before anything is sent, and that each backend refusal shows its message. Register and
 * reset share one field order, kept in REGIST and FORGET, so the same sequence of submits runs on
 * both screens. Fields keep their text between submits, so each later step changes only what
 * should trip the next rule. The form tests count requests first and end by asserting that no
 * /sjzappuser/ request went out.
 */
package com.tm.zhihuishijiazhuang;

import static com.tm.zhihuishijiazhuang.AccountJobsTest.click;
import static com.tm.zhihuishijiazhuang.AccountJobsTest.nextIntent;
import static com.tm.zhihuishijiazhuang.AccountJobsTest.requestsSince;
import static com.tm.zhihuishijiazhuang.AccountJobsTest.target;
import static com.tm.zhihuishijiazhuang.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tm.zhihuishijiazhuang.Activity.ChagePwnActivity;
import com.tm.zhihuishijiazhuang.Activity.ForGetActivity;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.Activity.RegistActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the account screens and the messages for the backend's refusals. */
public class AccountRulesTest extends AppTestBase {
	/**
	 * Field order: phone, password, repeat, code, then the submit button at index 4.
	 */
	private static final int[] REGIST = { R.id.regist_user_name_edit, R.id.regist_user_pass_edit,
			R.id.regist_user_repass_edit, R.id.regist_user_yanzheng_edit, R.id.regist_button };
	private static final int[] FORGET = { R.id.forget_user_name_edit, R.id.forget_user_pass_edit,
			R.id.forget_user_repass_edit, R.id.forget_user_yanzheng_edit, R.id.forget_button };

	/** Types the fields (id, text pairs), clicks the button and waits for the toast. */
	private static void submit(Activity activity, int button, String toast, Object... fields) {
		// Ids and texts alternate, as in (name, "1767001", pass, "abc123"), so the arguments must
		// come in pairs.
		for (int i = 0; i < fields.length; i += 2) {
			type(activity, (Integer) fields[i], (String) fields[i + 1]);
		}
		// Cleared first, so that a toast shown earlier cannot satisfy the wait.
		ShadowToast.reset();
		click(activity, button);
		waitForToast(toast);
	}

	/** Inserting characters that are not letters or digits into the field toasts and takes out just those. */
	private static void refusesSymbols(Activity activity, int id) {
		EditText edit = activity.findViewById(id);
		edit.setText("abc");
		ShadowToast.reset();
		// Inserting "d#" at index 1 of "abc" keeps the "d" and drops the "#", which gives "adbc".
		edit.getText().insert(1, "d#");
		assertEquals("adbc", edit.getText().toString());
		assertTrue(ShadowToast.showedToast("只能输入数字或者字母"));
	}

	private static Intent to(Class<?> screen) {
		return new Intent(MyApp.getInstance(), screen);
	}

	@Test
	public void loginChecksNumberAndPasswordBeforeSending() {
		int before = backend.requests().size();
		Activity login = start(to(LoginActivity.class));
		int name = R.id.user_name_edit, pass = R.id.user_pass_edit, button = R.id.login_button;
		submit(login, button, "手机号码只能为11位", name, "1767001", pass, "abc123");
		submit(login, button, "用户名应为联通手机号", name, "13912345678");
		submit(login, button, "密码不能为空", name, "17670010101", pass, "");
		// Five characters and thirteen are both refused.
		submit(login, button, "密码最少6位最多12位", pass, "abc12");
		submit(login, button, "密码最少6位最多12位", pass, "abcdef1234567");
		refusesSymbols(login, pass);
		assertTrue(requestsSince(before, null).stream().noneMatch(r -> r.contains("/sjzappuser/")));
	}

	@Test
	public void registerAndResetCheckTheirFormsBeforeSending() {
		int before = backend.requests().size();
		Activity regist = start(to(RegistActivity.class).putExtra("number", ""));
		Activity forget = start(to(ForGetActivity.class).putExtra("person", "false"));
		for (Activity form : new Activity[] { regist, forget }) {
			int[] ids = form == regist ? REGIST : FORGET;
			// The code button checks the number before asking for a code.
			submit(form, R.id.get_yanzheng_button, "手机号码应为联通手机号", ids[0], "13912345678");
			submit(form, ids[4], "手机号码只能为11位", ids[0], "1767001");
			submit(form, ids[4], "手机号码应为联通手机号", ids[0], "13912345678");
			submit(form, ids[4], "密码不能为空", ids[0], "17670010102", ids[1], "");
			// Passwords are typed in pairs, so only the intended rule fails.
			submit(form, ids[4], "两次密码输入不一致", ids[1], "abc123", ids[2], "abc124");
			submit(form, ids[4], "密码最少6位最多12位", ids[1], "abc12", ids[2], "abc12");
			submit(form, ids[4], "验证码不能为空", ids[1], "abc123", ids[2], "abc123", ids[3], "");
			refusesSymbols(form, ids[1]);
			refusesSymbols(form, ids[2]);
		}
		assertTrue(requestsSince(before, null).stream().noneMatch(r -> r.contains("/sjzappuser/")));
	}

	@Test
	public void changePasswordChecksItsFormBeforeSending() {
		int before = backend.requests().size();
		Activity change = start(to(ChagePwnActivity.class));
		int old = R.id.change_ondpwn_edit, pass = R.id.change_newpwn_edit, repass = R.id.chage_renewpwn_edit;
		submit(change, R.id.change_button, "旧密码不能为空", old, "", pass, "abc123", repass, "abc123");
		submit(change, R.id.change_button, "新密码不能为空", old, "old123", pass, "");
		submit(change, R.id.change_button, "两次密码输入不一致", pass, "abc123", repass, "abc124");
		// "abc1234" is seven characters long.
		submit(change, R.id.change_button, "密码只能是6位数字或者字母", pass, "abc1234", repass, "abc1234");
		refusesSymbols(change, pass);
		refusesSymbols(change, repass);
		EditText oldEdit = change.findViewById(old);
		oldEdit.setText("abc");
		// A space inserted into the old password is dropped; no toast is asserted here.
		oldEdit.getText().insert(1, " ");
		assertEquals("abc", oldEdit.getText().toString());
		assertTrue(requestsSince(before, null).stream().noneMatch(r -> r.contains("/sjzappuser/")));
	}

	@Test
	public void loginRefusalsOpenRegisterOrToast() {
		backend.addAccount("17670010103", "right1");
		Activity login = start(to(LoginActivity.class));
		int name = R.id.user_name_edit, pass = R.id.user_pass_edit, button = R.id.login_button;
		// An unknown user toasts and then opens the register screen with the number already filled
		// in.
		submit(login, button, "用户不存在", name, "17670010104", pass, "any123");
		Intent regist = nextIntent(login);
		assertEquals(RegistActivity.class.getName(), target(regist));
		assertEquals("17670010104", regist.getStringExtra("number"));
		submit(login, button, "密码错误", name, "17670010103", pass, "wrong1");
		// A wrong password leaves no saved phone number.
		assertEquals("", MyApp.mSharedPreferenceData.getPhoneNumber());
	}

	/**
	 * A code that has run out, a wrong code and the other account state (taken for register, unknown
	 * for reset) each give the screen's own message.
	 */
	private static void codeRefusals(Activity form, int[] ids, String phone, String other, String... messages) {
		// A lifetime of 0 makes the next code expire at once. The finally block restores five
		// minutes (5 * 60 * 1000 ms) even if the submit fails, because every test shares the stub.
		backend.setCodeLifetime(0);
		try {
			submit(form, R.id.get_yanzheng_button, "发送成功,请注意查收", ids[0], phone);
		} finally {
			backend.setCodeLifetime(5 * 60 * 1000L);
		}
		type(form, ids[1], "abc123");
		type(form, ids[2], "abc123");
		// messages must come in this order: expired code, wrong code, other account state.
		submit(form, ids[4], messages[0], ids[3], backend.lastCode(phone));
		// Appending a digit guarantees the code differs from the one the stub issued.
		submit(form, ids[4], messages[1], ids[3], backend.lastCode(phone) + "0");
		// With the number switched to the other account, that account's message appears even
		// though the code field still holds the wrong code.
		submit(form, ids[4], messages[2], ids[0], other);
		// None of the refusals closes the form.
		assertFalse(form.isFinishing());
	}

	@Test
	public void registerRefusalsShowTheirMessages() {
		backend.addAccount("17670010106", "taken1");
		Activity regist = start(to(RegistActivity.class).putExtra("number", ""));
		// Register and reset word the expired-code message differently.
		codeRefusals(regist, REGIST, "17670010105", "17670010106", "验证码已经超时", "验证码错误", "该用户已存在");
	}

	@Test
	public void resetRefusalsShowTheirMessages() {
		backend.addAccount("17670010107", "old123");
		Activity forget = start(to(ForGetActivity.class).putExtra("person", "false"));
		codeRefusals(forget, FORGET, "17670010107", "17670010108", "验证码超时", "验证码错误", "该用户不存在");
	}
}
