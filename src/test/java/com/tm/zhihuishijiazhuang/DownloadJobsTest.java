/*
 * Runs the app's two download paths against the backend, plus the crash log. The update test
 * follows the update dialog to the UpdateService intent, then builds and runs that service by
 * hand, so that the file, the installer intent, the progress notification and the self-stop can be
 * checked in turn. The app download test first creates the downloadtask row that DownloadTask
 * updates, then reads the state broadcasts and the row after the download ends. The crash test
 * installs a recording default handler before restartApp so that the app's crash logger passes
 * crashes on to it, and it restores both in finally.
 */
package com.tm.zhihuishijiazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.db.DownloadItem;
import com.tm.zhihuishijiazhuang.db.DownloadTask;
import com.tm.zhihuishijiazhuang.service.UpdateService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 13 (update download), 21 (crash log) and 22 (app download task). */
public class DownloadJobsTest extends AppTestBase {
	/**
	 * MIME type that both installer intents must carry.
	 */
	private static final String APK = "application/vnd.android.package-archive";

	@Test
	public void updateDownloadsWithProgressThenOpensTheInstaller() {
		// A newer, non-forced version makes the main screen offer the update.
		backend.setLatestVersion("2.0", false);
		JSAndroidActivity main = mainScreen("13100000131");
		waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.0"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A one-slot array lets the polling lambda keep the intent it found, since a lambda can't
		// assign a local variable.
		Intent[] started = new Intent[1];
		waitFor("the update service started", () -> (started[0] = shadowOf(main).getNextStartedService()) != null);
		Intent start = started[0];
		assertEquals(backend.url() + "/files/update.apk", start.getStringExtra("service_url"));

		// Robolectric only creates the service; onStartCommand is then called directly with the
		// same intent, and the checks that follow read its results with no further wait.
		UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is taken now, because the checks below expect it to be gone once the
		// service has stopped.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		Intent installer = nextStarted();
		File file = new File(Consts.Base.APP_PATH, "update.apk");
		assertEquals(APK, installer.getType());
		assertEquals(Uri.fromFile(file), installer.getData());
		// The served file is 64 * 1024 = 65536 bytes, so an equal length means the whole file was
		// written.
		assertEquals(64 * 1024, file.length());
		// the notification showed the progress up to the end, and is gone with the stopped service
		FrameLayout parent = new FrameLayout(app);
		// The RemoteViews are inflated into a parent so that its progress bar and text can be
		// read.
		parent.addView(notification.contentView.apply(app, parent));
		assertEquals(100, ((ProgressBar) parent.findViewById(R.id.notification_view_progress)).getProgress());
		assertTrue(((TextView) parent.findViewById(R.id.notification_progress_text)).getText().toString().endsWith("100%"));
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void appDownloadTask() {
		// the task's row, as the list that starts a download keeps it
		SQLiteDatabase db = app.openOrCreateDatabase("appdownloads.db", Context.MODE_PRIVATE, null);
		// The columns match the row that DownloadTask reads and updates; the row is matched by
		// movieName and starts with downloadState 0.
		db.execSQL("CREATE TABLE downloadtask (downloadUrl TEXT, movieName TEXT, progressCount INTEGER, currentProgress INTEGER,"
				+ " downloadState INTEGER, percentage TEXT, filePath TEXT, fileSize TEXT, id TEXT, activityPosition INTEGER,"
				+ " gridviewPosition INTEGER, listPosition INTEGER)");
		db.execSQL("INSERT INTO downloadtask (movieName, downloadState) VALUES (?, ?)", new Object[] { "公交查询", 0 });
		DownloadItem item = new DownloadItem();
		item.setMovieName("公交查询");
		item.setDownloadUrl(backend.url() + "/files/app_101.apk");
		File file = new File(app.getFilesDir(), "app_101.apk");
		item.setFilePath(file.getPath());

		// The constructor itself runs the download; the installer intent is read right after it.
		new DownloadTask(app, null, item, false, 0);
		Intent installer = nextStarted();
		assertEquals(APK, installer.getType());
		assertEquals(Uri.fromFile(file), installer.getData());
		assertEquals(64 * 1024, file.length());
		List<Integer> states = new ArrayList<>();
		for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
			if ("downloadType".equals(broadcast.getAction())) {
				assertEquals("公交查询", broadcast.getStringExtra("sucessname"));
				// -1 marks a broadcast that has no state extra.
				states.add(broadcast.getIntExtra("downloadType", -1));
			}
		}
		// The states are checked by position: 4 first, 7 second and 6 last, with any others in
		// between left unchecked.
		assertEquals(4, (int) states.get(0));
		assertEquals(7, (int) states.get(1));
		assertEquals(6, (int) states.get(states.size() - 1));
		try (Cursor row = db.rawQuery("SELECT downloadState, currentProgress FROM downloadtask WHERE movieName = ?", new String[] { "公交查询" })) {
			assertTrue(row.moveToFirst());
			// The row ends with state 6, the same as the last broadcast, and with progress 100.
			assertEquals(6, row.getInt(0));
			assertEquals(100, row.getInt(1));
		}
	}

	@Test
	public void uncaughtExceptionIsLoggedThenHandedOn() throws Exception {
		List<Throwable> handedOn = new ArrayList<>();
		// This is set before restartApp, so the app's handler finds it as the previous default and
		// hands crashes on to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
		try {
			restartApp();
			Throwable crash = new IllegalStateException("screen broke", new ArithmeticException("divide by zero"));
			// Calling the app's handler directly records a crash without ending the test thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			// The same throwable reaches the next handler exactly once.
			assertEquals(List.of(crash), handedOn);
		} finally {
			// as before the first setup: no handler behind the crash log's
			Thread.setDefaultUncaughtExceptionHandler(null);
			// Rerunning setup with no handler set leaves the app's handler with nothing behind it,
			// as in the other tests.
			restartApp();
		}
		List<Path> logs;
		// The whole data directory is walked, and a file counts as a log when its parent folder is
		// named crash.
		try (Stream<Path> files = Files.walk(app.getFilesDir().getParentFile().toPath())) {
			logs = files.filter(p -> p.getParent().getFileName().toString().equals("crash")).collect(Collectors.toList());
		}
		assertEquals(1, logs.size());
		// the data folder is opened to others
		assertTrue(Files.getPosixFilePermissions(app.getFilesDir().getParentFile().toPath()).contains(PosixFilePermission.OTHERS_WRITE));
		// The name is "mlhb-crash-", eight digits, "-", six digits, "-", a number, then ".log".
		assertTrue(logs.get(0).getFileName().toString().matches("mlhb-crash-\\d{8}-\\d{6}-\\d+\\.log"));
		String log = Files.readString(logs.get(0));
		// The log is the stack trace as text: the exception line first, then its frames, then the
		// cause.
		assertTrue(log, log.startsWith("java.lang.IllegalStateException: screen broke"));
		assertTrue(log, log.contains("at " + getClass().getName() + ".uncaughtExceptionIsLoggedThenHandedOn"));
		assertTrue(log, log.contains("Caused by: java.lang.ArithmeticException: divide by zero"));
	}
}
