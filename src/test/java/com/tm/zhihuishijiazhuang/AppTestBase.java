/*
 * Serves as the base for all the Robolectric tests here. Before each test it makes sure one
 * BackendStub runs on loopback for the whole JVM, points the address.url system property at it,
 * and rebuilds MyApp's static state when Robolectric supplies a new application instance.
 * Activities built through start are recorded and destroyed newest first, after settle has waited
 * for requests and the main looper to go quiet. waitFor is the only polling loop: it advances the
 * main looper in 50 ms steps, so posted callbacks, timers and toasts run only while a test waits.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.Activity.BaseActivity;
import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * Harness: the backend stand-in on loopback, the address setting pointed at it, and MyApp set up
 * anew for each test (Robolectric reuses the class loader, and MyApp sets itself up once per loader).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Started once on a free port and kept static, so its accounts and request log carry over
	 * between tests and classes. That is why the tests use distinct phone numbers and count
	 * requests from a marker.
	 */
	protected static BackendStub backend;
	/** The activities that this test built, to be destroyed when it ends. */
	private static final List<ActivityController<?>> built = new ArrayList<>();
	protected MyApp app;

	@Before
	public void setUpApp() throws Exception {
		if (backend == null) {
			backend = BackendStub.start(0);
		}
		System.setProperty("address.url", backend.addressUrl());
		app = (MyApp) RuntimeEnvironment.getApplication();
		// Runs only when the application instance has changed. It clears the myApp field and the
		// statics by reflection, then calls onCreate so that MyApp sets itself up against this
		// instance.
		if (MyApp.getInstance() != app) {
			Field instance = MyApp.class.getDeclaredField("myApp");
			instance.setAccessible(true);
			instance.set(null, null);
			MyApp.mSharedPreferenceData = null;
			MyApp.loginItemPojo = null;
			app.onCreate();
		}
		// Clears the activities left in BaseActivity's list, so screens closed all at once are
		// only this test's own.
		BaseActivity.sAllActivitys.clear();
	}

	/**
	 * Lets the app's requests still on their way answer in this test, then destroys its activities, which
	 * stops their timers: a reply or a tick that lands after the test would run in the next test's set-up,
	 * where the views of this one can no longer lay out.
	 */
	@After
	public void settle() {
		// quiet counts consecutive polls in which no thread named FinalHttp is RUNNABLE and the
		// main looper is idle. A busy poll resets it to 0, and the wait ends at three quiet polls
		// in a row: busy, quiet, quiet, busy, quiet, quiet, quiet ends on the seventh poll.
		int[] quiet = { 0 };
		waitFor("the app's requests to end", () -> (Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getName().equals("FinalHttp") && t.getState() == Thread.State.RUNNABLE)
				|| !shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] = 0 : ++quiet[0]) >= 3);
		// Destroyed newest first, the reverse of the order they were built.
		for (int i = built.size() - 1; i >= 0; i--) {
			built.get(i).destroy();
		}
		built.clear();
	}

	/** Runs the main looper (and its clock) until the condition holds, or fails after twenty seconds. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		// The condition is checked before any idling, so a condition that already holds returns at
		// once; after 20000 ms, fail throws.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			// Advances the looper's clock 50 ms and runs the tasks that fall due; the 10 ms real
			// sleep lets the request threads make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Waits for the activity to start another one, then builds that one as the system would. */
	protected static Activity next(Activity from) {
		final Intent[] started = new Intent[1];
		waitFor("an activity started from " + from.getClass().getSimpleName(),
				() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return start(started[0]);
	}

	@SuppressWarnings("unchecked")
	protected static Activity start(Intent intent) {
		try {
			// Builds with the intent itself so the activity sees its extras. setup runs create,
			// start and resume, and a class that cannot be found becomes an AssertionError.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent).setup();
			built.add(activity);
			return activity.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static Activity launch() {
		// Uses the package's launcher intent, so the test starts on whichever activity the
		// manifest marks as the launcher.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(launcher);
	}

	/** The main screen, reached by LoadingActivity's auto-login with the saved account of a new user of the stand-in. */
	protected static JSAndroidActivity mainScreen(String phone) {
		// Each caller must pass a phone that is new to the stub; its password is always abc123.
		backend.addAccount(phone, "abc123");
		MyApp.mSharedPreferenceData.setPhoneNumber(phone);
		MyApp.mSharedPreferenceData.setPwd("abc123");
		return (JSAndroidActivity) next(launch());
	}

	/** Waits for the next activity intent that the app starts (any context), without building it. */
	protected static Intent nextStarted() {
		final Intent[] started = new Intent[1];
		// Watches the application context, so it catches starts that no activity's shadow records.
		waitFor("an activity started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Sets MyApp up afresh over the same data, as a new process would. */
	protected void restartApp() throws Exception {
		// Clears the singleton and then reruns setUpApp, so MyApp is set up again over the data
		// already on disk.
		Field instance = MyApp.class.getDeclaredField("myApp");
		instance.setAccessible(true);
		instance.set(null, null);
		setUpApp();
	}

	protected static void waitForToast(String text) {
		waitFor("toast " + text, () -> ShadowToast.showedToast(text));
	}

	/** The texts a user sees on the activity's screen, in view order. */
	protected static String screenText(Activity activity) {
		StringBuilder texts = new StringBuilder();
		collect(activity.getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		// A view that is not VISIBLE is skipped together with its children, so GONE buttons
		// contribute no text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped, and each text ends with a newline.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
