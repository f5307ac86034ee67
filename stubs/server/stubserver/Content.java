/*
 * Part of the backend stand-in (stubs/server): a small working replacement of the app's backend.
 * This file holds the content the backend serves: page config with window headers, weather,
 * carousels, news, service phones, app categories and apps, and the H5 pages.
 */
package stubserver;

import static stubserver.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Content {

	private Content() {
	}

	/** Weather held per city: name, longitude, latitude, weather, wind, temperature range, now. */
	static final String[][] WEATHER = {
			{ "石家庄", "114.52", "38.05", "晴", "北风3级", "12 ~ 2℃", "8℃" },
			{ "保定", "115.46", "38.87", "多云", "南风2级", "10 ~ 1℃", "6℃" },
			{ "邯郸", "114.54", "36.63", "小雨", "东风2级", "9 ~ 3℃", "5℃" } };

	/** Home carousel: intro, page name. */
	static final String[][] CAROUSEL = { { "城市活动", "ad1" }, { "便民服务", "ad2" }, { "出行提示", "ad3" } };

	/** News: id, title, content, created. */
	static final String[][] NEWS = {
			{ "1", "系统升级通知", "本周六凌晨系统升级，期间部分服务暂停。", "2015-06-01 09:00:00" },
			{ "2", "新功能上线", "客服电话已可在个人中心查看。", "2015-06-08 10:30:00" } };

	/** Service phones: service name, intro, then telephone, intro pairs. */
	static final String[][] PHONES = {
			{ "客服热线", "工作日 9:00-18:00", "10010", "人工客服", "10011", "话费查询" },
			{ "紧急求助", "24小时", "110", "报警", "120", "急救", "119", "火警" } };

	/** App categories: id, name. */
	static final String[][] CATEGORIES = { { "1", "出行" }, { "2", "生活" }, { "3", "工作" } };

	/** Apps: id, category id, name, package, owner, size, version, intro. */
	static final String[][] APPS = {
			{ "101", "1", "公交查询", "org.example.citybus", "市公交公司", "3.2M", "1.2", "实时公交线路与到站查询。" },
			{ "102", "1", "停车助手", "org.example.parking", "市停车管理", "2.1M", "2.0", "附近停车场空位查询。" },
			{ "201", "2", "水电缴费", "org.example.utility", "市公用事业", "4.5M", "1.5", "水费电费燃气费在线缴纳。" },
			{ "301", "3", "社保查询", "org.example.social", "市人社局", "5.0M", "3.1", "社保缴纳记录与待遇查询。" } };

	/** A CommonFunctionPojo: the window to open (type, PageCode, url) and its header. */
	static Map<String, Object> header(int type, int pageCode, String title, String url, int leftShow,
			int leftShowWhat, int scan, String button, String js) {
		return obj("newWindow", obj("winName", title, "type", type, "PageCode", pageCode, "url", url),
				"windowHeader", obj(
						"leftObj", obj("show", leftShow, "code", 0, "showWhat", leftShowWhat, "content", ""),
						"middleObj", obj("show", 1, "code", 0, "titleName", title, "content", ""),
						"rightObj", obj("show", 1, "code", 0, "isShowScan", scan,
								"isShowCustomButton", button.isEmpty() ? 0 : 1, "CustomButtonText", button,
								"JsFunction", js, "content", "")));
	}

	/** getmainPage: the home page (weather and scan in its header) and the services page. */
	static Map<String, Object> mainPage() {
		return obj("mainPage", obj("htmlUrl", "/pages/main.html",
				"header", header(1, 1, "首页", "/pages/main.html", 1, 0, 1, "", "")),
				"myHtmlPage", obj("htmlUrl", "/pages/service.html",
						"header", header(1, 2, "服务", "/pages/service.html", 0, 0, 0, "刷新", "location.reload()")));
	}

	/** The held city nearest to a "longitude,latitude" location; the first one if it can't be read. */
	static String[] weatherNear(String location) {
		// Weather always comes from the three fixed rows above, not from a weather service. A city
		// therefore reports the same conditions on every call, and only the date the caller adds
		// is current.
		String[] best = WEATHER[0];
		try {
			String[] lonLat = location.split(",");
			double lon = Double.parseDouble(lonLat[0].trim()), lat = Double.parseDouble(lonLat[1].trim());
			double bestDistance = Double.MAX_VALUE;
			for (String[] city : WEATHER) {
				double dx = Double.parseDouble(city[1]) - lon, dy = Double.parseDouble(city[2]) - lat;
				if (dx * dx + dy * dy < bestDistance) {
					bestDistance = dx * dx + dy * dy;
					best = city;
				}
			}
		} catch (RuntimeException e) {
			// no location: the first city
		}
		return best;
	}

	static List<Object> apps(String base, String categoryId) {
		List<Object> list = new ArrayList<>();
		for (String[] app : APPS) {
			if (categoryId == null || categoryId.equals(app[1])) {
				list.add(obj("id", app[0], "appSize", app[5], "appIconUrl", base + "/images/app_" + app[0] + ".png",
						"pageName", app[3], "name", app[2], "owner", app[4], "appurl", base + "/files/app_" + app[0] + ".apk",
						"intro", app[7]));
			}
		}
		return list;
	}

	static String[] app(String id) {
		for (String[] app : APPS) {
			if (app[0].equals(id)) {
				return app;
			}
		}
		return null;
	}

	static boolean isCategory(String id) {
		for (String[] category : CATEGORIES) {
			if (category[0].equals(id)) {
				return true;
			}
		}
		return false;
	}

	static String[] news(String id) {
		for (String[] news : NEWS) {
			if (news[0].equals(id)) {
				return news;
			}
		}
		return null;
	}

	/** The H5 pages by name: title, then body. Links call the app through its HostApp object. */
	static String page(String name) {
		// The H5 pages are fixed text built here rather than served from files. Only these names
		// exist, and any other name gives null, which handle turns into a 404.
		String title, body;
		switch (name) {
		case "main":
			title = "首页";
			body = "<p>城市服务首页</p>" + open("详情", header(0, 0, "详情", "/pages/detail.html", 1, 1, 0, "", ""))
					+ open("公告", header(-1, 0, "公告", "/pages/notice.html", 1, 1, 0, "", ""))
					+ loaded("setIndexDisplayLoadingPage");
			break;
		case "service":
			title = "服务";
			body = "<p>便民服务</p>" + open("办事指南", header(0, 0, "办事指南", "/pages/detail.html", 1, 1, 0, "", ""))
					+ loaded("setServerDisplayLoadingPage");
			break;
		case "detail":
			title = "详情";
			body = "<p>服务详情</p><a href=\"javascript:HostApp.goBack()\">返回</a>";
			break;
		case "notice":
			title = "公告";
			body = "<p>近期无停水停电安排。</p>";
			break;
		case "share":
			title = "分享";
			body = "<p>邀请你一起使用城市服务客户端。</p>";
			break;
		case "ad1":
		case "ad2":
		case "ad3":
			int n = name.charAt(2) - '0';
			title = CAROUSEL[n - 1][0];
			body = "<p>" + title + "详情</p><a id=\"next\" href=\"ad" + (n % 3 + 1) + ".html\">下一条</a>";
			break;
		default:
			return null;
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1>" + body + "</body></html>";
	}

	/** Once the page has loaded and the app has added HostApp, tells the app that the page is shown. */
	private static String loaded(String method) {
		return "<script>onload=function w(){window.HostApp?HostApp." + method + "(false):setTimeout(w,100)}</script>";
	}

	private static String open(String text, Map<String, Object> window) {
		return "<p><a href=\"#\" onclick='HostApp.toCommonFunction(JSON.stringify(" + Json.write(window)
				.replace("'", "&#39;") + "));return false;'>" + text + "</a></p>";
	}
}
