/*
 * Backend stand-in (stubs/server): a small working replacement of the app's backend, on the JDK's
 * HTTP server with no other dependency. It stands in for the address-list service (findAddrs),
 * whose addresses all point back at this server, and for the /api/business/... interfaces the app
 * calls: accounts, verification codes (written to stdout in place of an SMS), sessions, profiles,
 * share records and version checks, plus the content it holds (page config, weather, carousels,
 * news, service phones, app categories and apps), the H5 pages, images and downloadable files.
 * Replies are {"status":..,"msg":"..","results":{..}}; a per-user call without a live session gets 1201.
 *
 * Run alone: java -cp <classes> stubserver.BackendStub <port>   (port 0 or none: a free port)
 * In-process: BackendStub s = BackendStub.start(0); ... s.stop();
 */
package stubserver;

import static stubserver.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendStub {

	static final int SUCCESS = 1000;
	/** Unknown path, missing parameter or unknown item (not one of the codes the app names). */
	static final int NOT_FOUND = 1001;
	static final int USER_UNEXIST = 1114, PASS_ERROR = 1115;
	static final int REGIST_CODE_TIMEOUT = 1116, REGIST_CODE_ERROR = 1117, REGIST_USER_EXIST = 1118;
	static final int FORGET_CODE_TIMEOUT = 1119, FORGET_CODE_ERROR = 1120, FORGET_USER_UNEXIST = 1121;
	static final int CHANGE_PASS_ERROR = 1124;
	static final int SESSION_GONE = 1201;

	private static final class Account {
		String pwd;
		/** The user record, with exactly the keys of the app's LoginItemPojo. */
		final Map<String, Object> user = new LinkedHashMap<>();
	}

	private static final class Code {
		final String value, purpose;
		final long expires;

		Code(String value, String purpose, long expires) {
			this.value = value;
			this.purpose = purpose;
			this.expires = expires;
		}
	}

	private final HttpServer server;
	private final ExecutorService pool;
	private final SecureRandom random = new SecureRandom();
	/**
	 * Accounts, codes, sessions, share records and the request log are held only in memory. They
	 * are empty after every start and are lost at stop, so each run begins with no users.
	 */
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, Code> codes = new HashMap<>();
	/** Session id to phone. */
	private final Map<String, String> sessions = new HashMap<>();
	private final List<String> shareRecords = new ArrayList<>();
	private final List<String> requests = new ArrayList<>();
	private long codeLifetime = 5 * 60 * 1000L;
	private String latestVersion = "2.0";
	private boolean forceUpdate;
	private int carouselSize = Content.CAROUSEL.length;
	private int nextUserId = 1;

	private BackendStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "backend-stub");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", this::handle);
	}

	/** Starts the stand-in on 127.0.0.1 at the port (0: a free one). */
	public static BackendStub start(int port) throws IOException {
		BackendStub stub = new BackendStub(port);
		stub.server.start();
		return stub;
	}

	public static void main(String[] args) throws IOException {
		BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("backend stand-in at " + stub.url() + ", address list " + stub.addressUrl());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	/** The address-list (findAddrs) URL on this server. */
	public String addressUrl() {
		return url() + "/address/findAddrs";
	}

	/** The last verification code sent to the phone, or null. */
	public synchronized String lastCode(String phone) {
		Code code = codes.get(phone);
		return code == null ? null : code.value;
	}

	/** Every request received so far, as path?query. */
	public synchronized List<String> requests() {
		return new ArrayList<>(requests);
	}

	/** Every share recorded so far, as phone:sharetype. */
	public synchronized List<String> shareRecords() {
		return new ArrayList<>(shareRecords);
	}

	/** Adds an account (phone, password) as a registration would. */
	public synchronized void addAccount(String phone, String pwd) {
		Account account = new Account();
		account.pwd = pwd;
		String now = now();
		for (String key : new String[] { "name", "id", "status", "pwd", "gender", "photo", "grade", "ismi", "uuid",
				"imei", "qq", "birthday", "mail", "createTime", "updateTime", "device", "nickName", "phone",
				"marktcode", "deviceModel", "connectMode", "userIp", "resolution", "education", "lastLoginTime" }) {
			account.user.put(key, "");
		}
		account.user.putAll(obj("name", phone, "id", String.valueOf(nextUserId++), "status", "1", "grade", 0,
				"createTime", now, "updateTime", now, "phone", phone));
		accounts.put(phone, account);
	}

	/** How long a verification code stays valid, in milliseconds (5 minutes unless set). */
	public synchronized void setCodeLifetime(long millis) {
		codeLifetime = millis;
	}

	/** How many of the carousel's ads the home carousel list returns (all unless set). */
	public synchronized void setCarouselSize(int size) {
		carouselSize = size;
	}

	/** The version the update check offers to an older app, and whether the update is forced. */
	public synchronized void setLatestVersion(String version, boolean force) {
		latestVersion = version;
		forceUpdate = force;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String rawQuery = ex.getRequestURI().getRawQuery();
			if (rawQuery != null) {
				// the server reads the request line as Latin-1: raw UTF-8 bytes come back whole here
				rawQuery = new String(rawQuery.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			}
			synchronized (this) {
				requests.add(rawQuery == null ? path : path + "?" + rawQuery);
			}
			if (path.startsWith("/pages/") && path.endsWith(".html")) {
				String page = Content.page(path.substring(7, path.length() - 5));
				send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
						(page == null ? "no such page" : page).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/images/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", image(path));
			} else if (path.startsWith("/files/") && path.endsWith(".apk")) {
				sendFile(ex, path);
			} else {
				Object[] reply;
				synchronized (this) {
					reply = api(path, query(rawQuery), ex.getRemoteAddress().getAddress().getHostAddress());
				}
				int http = reply == null ? 404 : 200;
				if (reply == null) {
					reply = reply(NOT_FOUND, "unknown path", obj());
				}
				Map<String, Object> body = obj("status", reply[0], "msg", reply[1], "results", reply[2]);
				send(ex, http, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	/** Answers one API call: {status, msg, results}, or null for an unknown path. */
	private Object[] api(String path, Map<String, String> q, String clientIp) {
		String base = url();
		String phone = q.getOrDefault("phone", "");
		if (path.endsWith("findAddrs")) {
			List<Object> addresses = new ArrayList<>();
			// the values of the app's get_address_*_text strings; every address is this server
			for (String name : new String[] { "capture", "online", "order", "html", "sjzhtml" }) {
				addresses.add(obj("name", name, "url", base));
			}
			return ok(obj("addresses", addresses));
		}
		String call = path.startsWith("/api/business/") ? path.substring(14) : "";
		String user = sessions.get(q.get("sessionid"));
		switch (call) {
		case "sjzappuser/getregistercode":
			if (accounts.containsKey(phone)) {
				return reply(REGIST_USER_EXIST, "user exists", codeResult(false));
			}
			return sendCode(phone, "register");
		case "sjzappuser/getforgetpwdcode":
			if (!accounts.containsKey(phone)) {
				return reply(FORGET_USER_UNEXIST, "no such user", codeResult(false));
			}
			return sendCode(phone, "forget");
		// register, reset, password and profile replies carry empty results: the app reads their status only
		case "sjzappuser/toregister": {
			if (accounts.containsKey(phone)) {
				return reply(REGIST_USER_EXIST, "user exists", obj());
			}
			int status = checkCode(phone, "register", q.get("code"), REGIST_CODE_ERROR, REGIST_CODE_TIMEOUT);
			if (status != SUCCESS) {
				return reply(status, status == REGIST_CODE_ERROR ? "wrong code" : "code timed out", obj());
			}
			if (q.getOrDefault("pwd", "").isEmpty()) {
				return reply(NOT_FOUND, "no password", obj());
			}
			codes.remove(phone);
			addAccount(phone, q.get("pwd"));
			return ok(obj());
		}
		case "sjzappuser/toforgetpwd": {
			if (!accounts.containsKey(phone)) {
				return reply(FORGET_USER_UNEXIST, "no such user", obj());
			}
			int status = checkCode(phone, "forget", q.get("code"), FORGET_CODE_ERROR, FORGET_CODE_TIMEOUT);
			if (status != SUCCESS) {
				return reply(status, status == FORGET_CODE_ERROR ? "wrong code" : "code timed out", obj());
			}
			if (q.getOrDefault("pwd", "").isEmpty()) {
				return reply(NOT_FOUND, "no password", obj());
			}
			codes.remove(phone);
			setPassword(phone, q.get("pwd"));
			return ok(obj());
		}
		case "sjzappuser/login": {
			Account account = accounts.get(phone);
			if (account == null) {
				return reply(USER_UNEXIST, "no such user", obj("sessionid", "", "userSession", null));
			}
			if (!account.pwd.equals(q.get("pwd"))) {
				return reply(PASS_ERROR, "wrong password", obj("sessionid", "", "userSession", null));
			}
			String session = token();
			sessions.put(session, phone);
			account.user.putAll(obj("ismi", q.getOrDefault("ismi", ""), "uuid", q.getOrDefault("uuid", ""),
					"imei", q.getOrDefault("imei", ""), "device", q.getOrDefault("clientid", ""),
					"marktcode", q.getOrDefault("marketcode", ""), "deviceModel", q.getOrDefault("devicemodel", ""),
					"userIp", clientIp, "resolution", q.getOrDefault("screenwidth", "") + "*"
							+ q.getOrDefault("screenheight", ""), "lastLoginTime", now()));
			return ok(obj("sessionid", session, "userSession", new LinkedHashMap<>(account.user)));
		}
		case "sjzappuser/logoutUser":
			if (user == null) {
				return gone(obj("sessionid", "", "userSession", null));
			}
			sessions.remove(q.get("sessionid"));
			return ok(obj("sessionid", "", "userSession", null));
		case "sjzappuser/modifypwd":
			if (user == null) {
				return gone(obj());
			}
			if (!accounts.get(user).pwd.equals(q.get("oldpwd"))) {
				return reply(CHANGE_PASS_ERROR, "wrong old password", obj());
			}
			if (q.getOrDefault("pwd", "").isEmpty()) {
				return reply(NOT_FOUND, "no password", obj());
			}
			setPassword(user, q.get("pwd"));
			return ok(obj());
		case "sjzappuser/modifyuser":
			if (user == null) {
				return gone(obj());
			}
			Map<String, Object> record = accounts.get(user).user;
			for (String key : new String[] { "nickName", "mail", "qq", "gender", "education", "birthday" }) {
				if (q.containsKey(key)) {
					record.put(key, q.get(key));
				}
			}
			record.put("updateTime", now());
			return ok(obj());
		case "sjzappuser/checkupdate": {
			String old = q.getOrDefault("oldverno", "");
			Object info = null;
			if (older(old, latestVersion)) {
				// The offered update is simply whatever setLatestVersion last set. It has fixed
				// detail text and points at the generated /files/update.apk, not at a published
				// release.
				info = obj("device", "android", "oldVerNo", old, "newVerNo", latestVersion,
						"detail", "新版本 " + latestVersion + "：修复已知问题，提升稳定性。",
						"filePath", base + "/files/update.apk", "forceUpdate", forceUpdate ? "1" : "0");
			}
			return ok(obj("versionInfo", info));
		}
		case "sjzapphome/getmainPage":
			return ok(Content.mainPage());
		case "sjzapphome/getweather": {
			String[] city = Content.weatherNear(q.getOrDefault("location", ""));
			return ok(obj("weather", obj("currentCity", city[0],
					"weatherDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "wind", city[4],
					"temperature", city[5], "dayPictureUrl", "/images/weather_day.png",
					"nightPictureUrl", "/images/weather_night.png", "currentTemperature", city[6], "weather", city[3])));
		}
		case "sjzapphome/gethomeshuffinglist": {
			List<Object> items = new ArrayList<>();
			for (String[] item : Arrays.asList(Content.CAROUSEL).subList(0, carouselSize)) {
				items.add(obj("intro", item[0], "url", base + "/images/" + item[1] + ".png",
						"linkUrl", base + "/pages/" + item[1] + ".html"));
			}
			return ok(obj("shuffling", items, "totalCount", items.size()));
		}
		case "sjzusercenter/getshareinfo":
			return ok(obj("shareInfo", obj("shareUrl", base + "/pages/share.html",
					"shareContent", "城市服务客户端：公交、缴费、社保一站办理")));
		case "sjzusercenter/tosharerecord":
			if (user == null) {
				return gone(obj("result", "false"));
			}
			shareRecords.add(user + ":" + q.getOrDefault("sharetype", ""));
			return ok(obj("result", "true"));
		case "sjzusercenter/getservicetelphones": {
			List<Object> services = new ArrayList<>();
			for (String[] service : Content.PHONES) {
				List<Object> phones = new ArrayList<>();
				for (int i = 2; i < service.length; i += 2) {
					phones.add(obj("telephone", service[i], "intro", service[i + 1]));
				}
				services.add(obj("serviceName", service[0], "intro", service[1], "telephoneList", phones));
			}
			return ok(obj("serviceList", services, "size", services.size()));
		}
		case "sjzusercenter/getnewsinfo": {
			String[] news = Content.news(q.get("newsid"));
			if (news == null) {
				return reply(NOT_FOUND, "no such news", obj("news", null));
			}
			return ok(obj("news", obj("content", news[2], "id", news[0], "createTime", news[3], "title", news[1],
					"updateTime", news[3])));
		}
		case "sjzappdownload/getappcategorylist": {
			List<Object> list = new ArrayList<>();
			for (String[] category : Content.CATEGORIES) {
				list.add(obj("id", category[0], "name", category[1], "imgUrl", base + "/images/cat_" + category[0] + ".png"));
			}
			return ok(obj("list", list, "totalCount", String.valueOf(list.size())));
		}
		case "sjzappdownload/getapprecommendlist": {
			String category = q.get("cataId");
			List<Object> apps = Content.apps(base, Content.isCategory(category) ? category : null);
			List<Object> banners = new ArrayList<>();
			for (String[] app : Content.APPS) {
				banners.add(obj("url", base + "/images/banner_" + app[0] + ".png"));
			}
			return ok(obj("app", obj("list", apps, "totalCount", String.valueOf(apps.size())),
					"shuffling", obj("shuffling", banners, "totalCount", String.valueOf(banners.size()))));
		}
		case "sjzappcontentinfo/getcontentinfo": {
			String[] app = Content.app(q.get("contentid"));
			if (app == null) {
				return reply(NOT_FOUND, "no such content", obj("appInfo", null, "shuffling", null));
			}
			List<Object> shots = new ArrayList<>();
			for (int i = 1; i <= 3; i++) {
				shots.add(obj("url", base + "/images/shot_" + app[0] + "_" + i + ".png"));
			}
			return ok(obj("appInfo", obj("appSize", app[5], "appIconUrl", base + "/images/app_" + app[0] + ".png",
					"pageName", app[3], "name", app[2], "owner", app[4], "appurl", base + "/files/app_" + app[0] + ".apk",
					"intro", app[7], "version", app[6]),
					"shuffling", obj("shuffling", shots, "totalCount", String.valueOf(shots.size()))));
		}
		default:
			return null;
		}
	}

	private Object[] sendCode(String phone, String purpose) {
		if (!phone.matches("\\d{11}")) {
			return reply(NOT_FOUND, "no phone", codeResult(false));
		}
		String value = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, new Code(value, purpose, System.currentTimeMillis() + codeLifetime));
		System.out.println("backend stand-in: " + purpose + " code for " + phone + ": " + value);
		return ok(codeResult(true));
	}

	/** SUCCESS if the code is the one sent to the phone for the purpose and still live. */
	private int checkCode(String phone, String purpose, String given, int wrong, int timedOut) {
		Code code = codes.get(phone);
		if (code == null || !code.purpose.equals(purpose) || !code.value.equals(given)) {
			return wrong;
		}
		return System.currentTimeMillis() > code.expires ? timedOut : SUCCESS;
	}

	/** A new password ends the account's sessions. */
	private void setPassword(String phone, String pwd) {
		Account account = accounts.get(phone);
		account.pwd = pwd;
		account.user.put("updateTime", now());
		sessions.values().removeIf(phone::equals);
	}

	private Map<String, Object> codeResult(boolean sent) {
		return obj("result", String.valueOf(sent), "sessionid", sent ? token() : "");
	}

	private static Object[] reply(int status, String msg, Object results) {
		return new Object[] { status, msg, results };
	}

	private static Object[] ok(Object results) {
		return reply(SUCCESS, "success", results);
	}

	private static Object[] gone(Object results) {
		return reply(SESSION_GONE, "session gone", results);
	}

	private String token() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Whether dotted version a is older than b, comparing the numbers in them ("1.9" < "1.10"). */
	static boolean older(String a, String b) {
		String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != r) {
				return p < r;
			}
		}
		return false;
	}

	/** Query parameters, URL-decoded; empty pairs skipped, a repeated name keeps its last value. */
	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null) {
			return q;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		return q;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return s;
		}
	}

	/** A small solid PNG, its colour taken from the name. */
	private static byte[] image(String path) throws IOException {
		// No images are stored: each PNG is drawn on request in one flat colour taken from the
		// path's hash. Ad, banner and screenshot names get 320 by 160 and all others 64 by 64, so
		// any path under /images/ ending in .png gets an image.
		boolean wide = path.contains("/ad") || path.contains("/banner_") || path.contains("/shot_");
		BufferedImage img = new BufferedImage(wide ? 320 : 64, wide ? 160 : 64, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The update and app packages: generated bytes, with byte ranges for resumed downloads. */
	private static void sendFile(HttpExchange ex, String path) throws IOException {
		// No package is stored: the body is the path's UTF-8 bytes repeated to 64 KiB. A download
		// can be checked for length and resumed, but it is not an installable Android package.
		byte[] data = new byte[64 * 1024];
		byte[] name = path.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			data[i] = name[i % name.length];
		}
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = 0;
		if (range != null && range.matches("bytes=\\d+-\\d*")) {
			from = Integer.parseInt(range.substring(6, range.indexOf('-')));
			if (from >= data.length) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
				send(ex, 416, "application/octet-stream", new byte[0]);
				return;
			}
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		}
		byte[] part = java.util.Arrays.copyOfRange(data, from, data.length);
		send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive", part);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
