/*
 * Calls HttpCommunication.GetHttp directly with a main-looper handler that copies every message
 * into reply. get clears reply, sends the request and polls until the handler has run, so a test
 * can only read a reply after its own request. The tests check how failures reach the handler,
 * that the address list is fetched once before the first online call, the common query each call
 * carries, and which ExceptionHandler codes show the net error toast.
 */
package com.tm.zhihuishijiazhuang;

import static com.tm.zhihuishijiazhuang.AccountJobsTest.deadAddress;
import static com.tm.zhihuishijiazhuang.AccountJobsTest.requestsSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** HttpCommunication's address list, common query and failures, and ExceptionHandler's codes. */
public class HttpRulesTest extends AppTestBase {
	/**
	 * Written only by the handler on the main looper; it is cleared before each request so that
	 * the wait sees a new reply.
	 */
	private Message reply;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The message is copied because the looper recycles the original after handleMessage
			// returns.
			reply = Message.obtain(msg);
		}
	};

	private Message get(String url) {
		reply = null;
		// The last two arguments become the message's what on success (1) and on failure (2), as
		// the checks show.
		new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<BasePageDataPojo>>() {
		}, url, handler, 1, 2);
		waitFor("the reply", () -> reply != null);
		return reply;
	}

	@Test
	public void failedRequestsReachTheHandlerAsFailures() throws Exception {
		Message notFound = get(backend.url() + "/api/business/nowhere?");
		assertEquals(2, notFound.what);
		// An HTTP error arrives with obj text starting with the status, such as "404--".
		assertTrue(notFound.obj.toString().startsWith("404--"));
		Message page = get(backend.url() + "/pages/detail.html");
		assertEquals(2, page.what);
		// A reply that is not the expected JSON, such as an HTML page, gives "解析出错".
		assertEquals("解析出错", page.obj);
		Message refused = get(deadAddress());
		assertEquals(2, refused.what);
		// When no connection can be made, the status part is 0.
		assertTrue(refused.obj.toString().startsWith("0--"));
	}

	@Test
	public void addressListComesFirstThenCallsCarryTheCommonQuery() {
		// the account a previous run left
		MyApp.mSharedPreferenceData.setPhoneNumber("17670010201");
		MyApp.mSharedPreferenceData.setSessionId("s201");
		// Requests before this point are left out of the lists below.
		int before = backend.requests().size();
		for (int i = 0; i < 2; i++) {
			reply = null;
			new HttpCommunication().GetHttp(new TypeReference<GetResultPojo<BasePageDataPojo>>() {
			}, SharedPreferenceData.ONLINE, "/api/business/sjzapphome/getmainPage?", handler, 1, 2);
			waitFor("the reply", () -> reply != null);
			assertEquals(1, reply.what);
			// arg1 carries 1000 on these successful replies.
			assertEquals(1000, reply.arg1);
		}
		List<String> all = requestsSince(before, null);
		List<String> mine = requestsSince(before, "17670010201");
		// Across both calls, the address list is requested only once.
		assertEquals(1, all.stream().filter(r -> r.startsWith("/address/findAddrs")).count());
		// The address lookup comes before the first call made for this phone.
		assertTrue(all.indexOf("/address/findAddrs") < all.indexOf(mine.get(0)));
		assertEquals(2, mine.size());
		assertEquals(backend.url(), MyApp.mSharedPreferenceData.getOnlineUrl());
		for (String call : mine) {
			// The common query follows "?" with a leading "&", in the order clientid, accesstime,
			// encodestr, sessionid, phone and versioncode.
			assertTrue(call, call.matches("/api/business/sjzapphome/getmainPage\\?&clientid=android&accesstime=[^&]+"
					+ "&encodestr=[^&]+&sessionid=s201&phone=17670010201&versioncode=1\\.0"));
		}
	}

	@Test
	public void exceptionHandlerToastsTheNetErrorForFailureCodesOnly() throws Exception {
		String netError = app.getString(R.string.net_error);
		for (int code : new int[] { 259, 261, 265, 273, 277, 311, 313, 321, 323, 325, 327, 329, 337, 339, 341, 343 }) {
			// Toasts are reset for each code so that waitForToast only sees the toast for that
			// code.
			ShadowToast.reset();
			MyApp.mExceptionHandler.sendMsg(code);
			waitForToast(netError);
		}
		ShadowToast.reset();
		// Code 345 must show no toast; idling, sleeping and idling again gives any work posted
		// from another thread time to run before the count is read.
		MyApp.mExceptionHandler.sendMsg(345);
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
