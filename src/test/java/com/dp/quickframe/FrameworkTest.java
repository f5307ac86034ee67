/*
 * Exercises the framework under the app, through its screens and through FinalHttp, JacksonKit and
 * FinalDb, against the BackendStub that AppTestBase runs. Requests run off the main thread and
 * report through an AjaxCallBack. Each test therefore records the callbacks in a Recorder and
 * polls with waitFor, which keeps the main looper running while it waits. The download tests share
 * update.apk in the cache directory and compare it with the bytes that the stub serves for the
 * same path.
 */
package com.dp.quickframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dp.quickframe.exception.RspErrorException;
import com.dp.quickframe.http.AjaxCallBack;
import com.dp.quickframe.http.HttpHandler;
import com.tm.zhihuishijiazhuang.Activity.JSAndroidActivity;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.Activity.PersonActivity;
import com.tm.zhihuishijiazhuang.AppTestBase;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetAddressItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.PListPojo;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.db.DownloadItem;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.type.TypeReference;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rules of the app's framework: view injection, reply decoding, downloads and the entity table. */
public class FrameworkTest extends AppTestBase {

	/** Collects what a FinalHttp request reports. */
	static class Recorder<T> extends AjaxCallBack<T> {
		/**
		 * Holds one {count, current} pair per progress report.
		 */
		final List<long[]> loading = new ArrayList<long[]>();
		T result;
		/**
		 * An Integer rather than an int, so null means onFailure has not run yet; the tests poll
		 * on that.
		 */
		Integer errorNo;
		String strMsg;

		@Override
		public void onLoading(long count, long current) {
			loading.add(new long[] { count, current });
		}

		@Override
		public void onSuccess(T t) {
			result = t;
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			this.errorNo = errorNo;
			this.strMsg = strMsg;
		}
	}

	/**
	 * The returned handler is what a test calls stop on.
	 */
	private static HttpHandler<File> download(String url, File target, boolean isResume, Recorder<File> recorder) {
		return new FinalHttp().download(url, target.getPath(), isResume, recorder);
	}

	/**
	 * Fetches the file straight from the stub with a plain URL connection, outside FinalHttp, to
	 * serve as the reference bytes.
	 */
	private static byte[] served(String path) throws Exception {
		try (InputStream in = new URL(backend.url() + path).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void activityViewsAreInjectedAndClicksBound() {
		// setup runs create, start and resume, so injection has finished before the click.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(screenText(login).contains("用户登录"));
		// The click is made with empty fields, so the toast shows that the listener was bound and
		// the form check ran.
		login.findViewById(R.id.login_button).performClick();
		waitForToast("手机号码只能为11位");
	}

	@Test
	public void fragmentViewsAreInjectedAndAWrongTypedFieldIsSkipped() {
		String phone = "13100004001";
		JSAndroidActivity main = mainScreen(phone);
		// The mine tab shows the phone only after its fragment has been injected and filled in.
		main.findViewById(R.id.rbMine).performClick();
		waitFor("mine tab", () -> screenText(main).contains("电话：" + phone));
		// the fragment's click, bound by name to its onClick
		main.findViewById(R.id.person_call_ll).performClick();
		waitForToast("敬请期待");
		// PersonActivity injects the title's back image into a TextView field: that one is skipped
		main.findViewById(R.id.person_person_rl).performClick();
		PersonActivity person = (PersonActivity) next(main);
		String text = screenText(person);
		// Seeing both texts means PersonActivity finished its set-up despite the field whose type
		// does not match its view.
		assertTrue(text, text.contains("个人资料") && text.contains(phone));
	}

	@Test
	public void badRepliesAreRefusedAndUnknownKeysIgnored() throws Exception {
		// The anonymous subclass keeps the full generic type, so the nested results decode as
		// PListPojo of GetAddressItemPojo.
		TypeReference<?> type = new TypeReference<GetResultPojo<PListPojo<GetAddressItemPojo>>>() {
		};
		// The cases, in order: empty input, cut-off JSON, results without addresses, no status,
		// and an address with only a name. Each one must raise RspErrorException.
		for (String bad : new String[] { "", "{\"status\":1000,\"msg\":\"ok\",\"results\":{",
				"{\"status\":1000,\"msg\":\"ok\",\"results\":{}}",
				"{\"msg\":\"ok\",\"results\":{\"addresses\":[]}}",
				"{\"status\":1000,\"msg\":\"ok\",\"results\":{\"addresses\":[{\"name\":\"online\"}]}}" }) {
			assertThrows(bad, RspErrorException.class, () -> JacksonKit.decode(bad, type));
		}
		// "extra" and "more" are keys that the pojos do not declare; decoding still has to
		// succeed.
		GetResultPojo<?> reply = (GetResultPojo<?>) JacksonKit.decode("{\"status\":1000,\"msg\":\"ok\",\"extra\":1,"
				+ "\"results\":{\"more\":[],\"addresses\":[{\"name\":\"online\",\"url\":\"http://a\",\"port\":80}]}}", type);
		assertEquals(1000, reply.status);
		assertEquals("http://a", ((GetAddressItemPojo) ((PListPojo<?>) reply.basePojo).addresses.get(0)).url);
	}

	@Test
	public void downloadWritesTheFileAndReportsProgress() throws Exception {
		File file = new File(app.getCacheDir(), "update.apk");
		Recorder<File> recorder = new Recorder<File>();
		// Turns on progress reporting, which the assertions on loading below depend on.
		recorder.progress(true, 0);
		download(backend.url() + "/files/update.apk", file, false, recorder);
		waitFor("download", () -> recorder.result != null);
		byte[] expected = served("/files/update.apk");
		assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
		// There must be more than one report, and the last one must have both count and current
		// equal to the full length.
		assertTrue(recorder.loading.size() > 1);
		assertArrayEquals(new long[] { expected.length, expected.length }, recorder.loading.get(recorder.loading.size() - 1));
	}

	@Test
	public void stoppedDownloadKeepsItsPartAndResumes() throws Exception {
		File file = new File(app.getCacheDir(), "update.apk");
		String url = backend.url() + "/files/update.apk";
		// written opens once the download thread has reached its first progress check; stopped
		// opens after the test has called stop.
		CountDownLatch written = new CountDownLatch(1), stopped = new CountDownLatch(1);
		Recorder<File> first = new Recorder<File>() {
			// asked on the download thread after each chunk is written: hold it there until stopped
			@Override
			public boolean isProgress() {
				written.countDown();
				try {
					stopped.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				// Answering true keeps progress reporting on, so this check is reached again after
				// the next chunk.
				return true;
			}
		};
		HttpHandler<File> handler = download(url, file, false, first);
		assertTrue(written.await(10, TimeUnit.SECONDS));
		// stop is called while the download thread is parked inside isProgress, so the stop lands
		// mid-transfer with part of the file already written.
		handler.stop();
		stopped.countDown();
		// Gives the released thread time to notice the stop before the looper runs. A stopped
		// download must then report neither success nor failure.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(first.result);
		assertNull(first.errorNo);
		byte[] expected = served("/files/update.apk");
		// The length on disk is the number of bytes written before the stop, so it must lie
		// strictly between 0 and the full size.
		int kept = (int) file.length();
		assertTrue(kept > 0 && kept < expected.length);
		// the bytes on disk are kept as they are: only the rest is fetched
		byte[] part = new byte[kept];
		// Overwrites the kept part with zero bytes of the same length. If the resume fetched the
		// file again from byte 0, this prefix would no longer be zeros.
		Files.write(file.toPath(), part);
		Recorder<File> resumed = new Recorder<File>();
		// isResume is true, so the download continues from the file's current length and appends
		// the rest.
		download(url, file, true, resumed);
		waitFor("resumed download", () -> resumed.result != null);
		byte[] got = Files.readAllBytes(file.toPath());
		assertEquals(expected.length, got.length);
		assertArrayEquals(part, Arrays.copyOf(got, kept));
		assertArrayEquals(Arrays.copyOfRange(expected, kept, expected.length), Arrays.copyOfRange(got, kept, got.length));
	}

	@Test
	public void failedRequestsEndInOnFailureWithTheStatus() throws Exception {
		Recorder<String> missing = new Recorder<String>();
		// A missing page must reach onFailure with its HTTP status as errorNo and a message that
		// contains it.
		new FinalHttp().get(backend.url() + "/pages/nosuch.html", missing);
		waitFor("404", () -> missing.errorNo != null);
		assertEquals(404, (int) missing.errorNo);
		assertTrue(missing.strMsg, missing.strMsg.contains("404"));
		int port;
		// Binds a free port and releases it straight away, so nothing listens there and the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File file = new File(app.getCacheDir(), "refused.apk");
		Recorder<File> refused = new Recorder<File>();
		download("http://127.0.0.1:" + port + "/files/update.apk", file, false, refused);
		waitFor("refused", () -> refused.errorNo != null);
		// A refused connection reports 0, since there is no HTTP status, and leaves no file
		// behind.
		assertEquals(0, (int) refused.errorNo);
		assertNull(refused.result);
		assertFalse(file.exists());
	}

	@Test
	public void entityTableIsCreatedAndUpdateWritesTheRowsTheWherePicks() {
		// The raw SQL below expects DownloadItem's table to be called downloadtask.
		FinalDb db = FinalDb.create(app, "appdownloads.db");
		DownloadItem item = new DownloadItem();
		item.setMovieName("地图");
		item.setDownloadState(6);
		item.setCurrentProgress(100);
		item.setFilePath("/sdcard/map.apk");
		// no table yet: it is created, and no row changes
		db.update(item, "movieName = '地图'");
		// Opens the same database file directly, so rows can be written and read without FinalDb.
		SQLiteDatabase sql = app.openOrCreateDatabase("appdownloads.db", 0, null);
		for (String name : new String[] { "地图", "公交" }) {
			ContentValues row = new ContentValues();
			row.put("movieName", name);
			row.put("downloadState", 7);
			sql.insert("downloadtask", null, row);
		}
		// The where clause matches only the first row, and all four fields set on item must be
		// written into it.
		db.update(item, "movieName = '地图'");
		try (Cursor c = sql.rawQuery("SELECT movieName, downloadState, currentProgress, filePath FROM downloadtask ORDER BY rowid", null)) {
			assertTrue(c.moveToNext());
			assertEquals("地图 6 100 /sdcard/map.apk", c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getString(3));
			assertTrue(c.moveToNext());
			// The second row stays as inserted: state 7 and a null filePath, which the string
			// concatenation renders as "null".
			assertEquals("公交 7 null", c.getString(0) + " " + c.getInt(1) + " " + c.getString(3));
			assertFalse(c.moveToNext());
		}
	}
}
