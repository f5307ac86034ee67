/*
 * Keeps the app's user, playback, city and server-address settings in the private "appinfo"
 * SharedPreferences file, and keeps two serialized objects on disk, behind typed getters and
 * setters. Each setter puts its key through the shared editor, commits at once, and then updates a
 * field that serves as an in-memory copy. Most getters read preferences only while their field is
 * still null or zero and then keep returning that copy, so later changes made through another
 * instance are not seen here. A few getters reread on every call. getUrl picks one of four stored
 * addresses by constant, and the object accessors go through Download instead of preferences.
 */
package com.tm.zhihuishijiazhuang.Entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.tm.zhihuishijiazhuang.Utils.Download;

public class SharedPreferenceData {

	/**
	 * Opened by the constructor and used by every accessor, so it must stay non-null or every
	 * getter throws.
	 */
	public SharedPreferences mPreferences;
	/**
	 * Shared by all setters; each setter puts one key and commits right away, so no edits are left
	 * pending between calls.
	 */
	public SharedPreferences.Editor mEditor;

	private Context mContext;

	/**
	 * Mirror of auto_register; isAutoRegisteFlag overwrites it from preferences on every call, so
	 * the false set in the constructor is never what a caller gets back.
	 */
	boolean autoRegisteFlag;
	private int which_definition;// 是否是高清 1表示高清，0表示流畅
	private int which_full;// 全屏模式

	private long lastTime;// 上次播放时间
	private String movieId;// 上次播放电影的ID

	private Boolean next;// 是否显示下一集按钮

	/**
	 * In-memory copy of the object saved in the file named citylist through Download.
	 */
	private Object object;
	private Object TitleData;

	boolean userType;// 注册用户身份
	private String nickName;// 昵称
	public String grade;// 类型
	private String gender;// 性别
	private String qq;// qqhao
	private String mail;// mail
	public String education;// 学历
	/**
	 * Stored under city_longtitude, a different key from Longitude's city_longitude, so the two
	 * fields hold separate values.
	 */
	private String CityLontitude;// 城市经度

	public String getCityLontitude() {
		// Read only once: after the first non-null load the field is returned even if the stored
		// value is changed through another instance.
		if (CityLontitude == null) {
			CityLontitude = mPreferences.getString("city_longtitude", "");
		}

		return CityLontitude;
	}

	public void setCityLontitude(String value) {
		String key = "city_longtitude";
		// The constructor always sets mEditor, so this branch runs only if a caller has set the
		// public field to null.
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		// commit writes synchronously; its success result is ignored, and the field below is
		// updated either way.
		mEditor.commit();
		CityLontitude = value;
	}

	public String getEducation() {
		if (education == null) {
			education = mPreferences.getString("education", "");
		}

		return education;
	}

	public void setEducation(String value) {
		String key = "education";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		education = value;
	}

	public String getMail() {
		if (mail == null) {
			mail = mPreferences.getString("mail", "");
		}

		return mail;
	}

	public void setMail(String value) {
		String key = "mail";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		mail = value;
	}

	public String getQq() {
		if (qq == null) {
			qq = mPreferences.getString("qq", "");
		}

		return qq;
	}

	public void setQq(String value) {
		String key = "qq";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		qq = value;
	}

	public String getGender() {
		if (gender == null) {
			// Existing data is stored under this exact key string, so changing it would hide
			// genders saved earlier; setGender uses the same key.
			gender = mPreferences.getString("gerder", "");
		}

		return gender;
	}

	public void setGender(String value) {
		String key = "gerder";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		gender = value;
	}

	public String getGrade() {
		if (grade == null) {
			// Same key as setGrade; both must stay identical or saved grades would not be found.
			grade = mPreferences.getString("grader", "");
		}

		return grade;
	}

	public void setGrade(String value) {
		String key = "grader";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		grade = value;
	}

	public String getNickName() {
		if (nickName == null) {
			nickName = mPreferences.getString("nickname", "");
		}

		return nickName;
	}

	public void setNickName(String value) {
		String key = "nickname";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		nickName = value;
	}

	/**
	 * Every instance opens the same appinfo file but keeps its own cached fields, so two instances
	 * can return different values after one of them writes.
	 */
	public SharedPreferenceData(Context context) {
		autoRegisteFlag = false;

		mContext = context;
		if (mPreferences == null) {
			mPreferences = mContext.getSharedPreferences("appinfo",
					Context.MODE_PRIVATE);
		}

		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
	}

	public boolean getUserType() {
		// Reread on every call with true as the default, so a user whose type was never saved
		// counts as true.
		userType = mPreferences.getBoolean("user_type", true);
		return userType;
	}

	public void setUserType(boolean value) {
		String key = "user_type";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putBoolean(key, value);
		mEditor.commit();
		userType = value;
	}

	public Boolean getNext() {
		// 默认都显示下一集
		next = mPreferences.getBoolean("ps_next", true);
		return next;
	}

	public void setNext(Boolean value) {
		String key = "ps_next";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putBoolean(key, value);
		mEditor.commit();
		next = value;
	}

	public String getMovieId() {
		if (movieId == null) {
			movieId = mPreferences.getString("movie_id", "");
		}

		return movieId;
	}

	public void setMovieId(String value) {
		String key = "movie_id";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		movieId = value;
	}

	public long getLastTime() {
		// Zero doubles as the not-loaded marker: a stored 0 is reread on every call, and once a
		// nonzero time is cached it is never reread.
		if (lastTime == 0) {
			lastTime = mPreferences.getLong("last_time", 0);
		}

		return lastTime;
	}

	public void setLastTime(long value) {
		String key = "last_time";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putLong(key, value);
		mEditor.commit();
		lastTime = value;
	}

	public int getWhich_full() {
		// 默认为0
		which_full = mPreferences.getInt("ps_playmodel", 0);
		return which_full;
	}

	public void setWhich_full(int value) {
		String key = "ps_playmodel";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putInt(key, value);
		mEditor.commit();
		which_full = value;
	}

	public int getWhich_definition() {
		// 默认高清，1为高清
		which_definition = mPreferences.getInt("ps_playquality", 1);
		return which_definition;
	}

	public void setWhich_definition(int value) {
		String key = "ps_playquality";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putInt(key, value);
		mEditor.commit();
		which_definition = value;
	}

	public boolean isAutoRegisteFlag() {
		// Reread on every call; false when the key was never written.
		autoRegisteFlag = mPreferences.getBoolean("auto_register", false);
		return autoRegisteFlag;
	}

	public void setAutoRegisteFlag(boolean value) {
		String key = "auto_register";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putBoolean(key, value);
		mEditor.commit();
		autoRegisteFlag = value;
	}

	/**
	 * Cached copies for the values below; each getter loads its field lazily the first time it
	 * finds it null.
	 */
	private String SessionId;
	private String phoneNumber;
	private String pwd;
	private String OrderUrl;
	private String HtmlUrl;
	private String CaptureUrl;
	private String OnlineUrl;
	private String RegisterFlag;
	private String RegisterBackImageFlag;

	private String CityName;
	private int CityCode;
	private String Latitude;
	private String Longitude;

	public String getSessionId() {
		if (SessionId == null) {
			SessionId = mPreferences.getString("pref_sessionid", "");
		}

		return SessionId;
	}

	public void setSessionId(String value) {
		String key = "pref_sessionid";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		SessionId = value;
	}

	public String getPhoneNumber() {
		if (phoneNumber == null) {
			phoneNumber = mPreferences.getString("pref_phonenumber", "");
		}

		return phoneNumber;
	}

	public void setPhoneNumber(String value) {
		String key = "pref_phonenumber";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		phoneNumber = value;
	}

	public String getPwd() {
		if (pwd == null) {
			pwd = mPreferences.getString("pref_pwd", "");
		}

		return pwd;
	}

	public void setPwd(String value) {
		String key = "pref_pwd";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		pwd = value;
	}

	public String getOrderUrl() {
		if (OrderUrl == null) {
			OrderUrl = mPreferences.getString("pref_orderurl", "");
		}

		return OrderUrl;
	}

	public void setOrderUrl(String value) {
		String key = "pref_orderurl";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		OrderUrl = value;
	}

	public String getHtmlUrl() {
		if (HtmlUrl == null) {
			HtmlUrl = mPreferences.getString("pref_html", "");
		}

		return HtmlUrl;
	}

	public void setHtmlUrl(String value) {
		String key = "pref_html";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		HtmlUrl = value;
	}

	public String getCaptureUrl() {
		if (CaptureUrl == null) {
			CaptureUrl = mPreferences.getString("pref_captureurl", "");
		}

		return CaptureUrl;
	}

	public void setCaptureUrl(String value) {
		String key = "pref_captureurl";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		CaptureUrl = value;
	}

	public String getOnlineUrl() {
		if (OnlineUrl == null) {
			OnlineUrl = mPreferences.getString("pref_onlineurl", "");
		}

		return OnlineUrl;
	}

	public void setOnlineUrl(String value) {
		String key = "pref_onlineurl";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		OnlineUrl = value;
	}

	public String getRegisterFlag() {
		if (RegisterFlag == null) {
			// Returns "first" when the key was never written, for example before any call to
			// setRegisterFlag.
			RegisterFlag = mPreferences.getString("first_flag", "first");
		}

		return RegisterFlag;
	}

	public void setRegisterFlag(String value) {
		String key = "first_flag";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		RegisterFlag = value;
	}

	public String getRegisterBackImageFlag() {
		if (RegisterBackImageFlag == null) {
			// Same "first" default as getRegisterFlag, but under its own key first_back_flag, so
			// the two flags change independently.
			RegisterBackImageFlag = mPreferences.getString("first_back_flag",
					"first");
		}

		return RegisterBackImageFlag;
	}

	public void setRegisterBackImageFlag(String value) {
		String key = "first_back_flag";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		RegisterBackImageFlag = value;
	}

	public String getCityName() {
		if (CityName == null) {
			CityName = mPreferences.getString("city_name", "");
		}

		return CityName;
	}

	public void setCityName(String value) {
		String key = "city_name";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		CityName = value;
	}

	public int getCityCode() {
		// Same zero-as-unloaded rule as getLastTime: a stored city code of 0 is reread each call.
		if (CityCode == 0) {
			CityCode = mPreferences.getInt("city_code", 0);
		}

		return CityCode;
	}

	public void setCityCode(int value) {
		String key = "city_code";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putInt(key, value);
		mEditor.commit();
		CityCode = value;
	}

	public String getLatitude() {
		if (Latitude == null) {
			Latitude = mPreferences.getString("city_latitude", "");
		}

		return Latitude;
	}

	public void setLatitude(String value) {
		String key = "city_latitude";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		Latitude = value;
	}

	public String getLongitude() {
		if (Longitude == null) {
			// Uses city_longitude, distinct from the city_longtitude key behind getCityLontitude.
			Longitude = mPreferences.getString("city_longitude", "");
		}

		return Longitude;
	}

	public void setLongitude(String value) {
		String key = "city_longitude";
		if (mEditor == null) {
			mEditor = mPreferences.edit();
		}
		mEditor.putString(key, value);
		mEditor.commit();
		Longitude = value;
	}

	/**
	 * The only choice values getUrl recognises; any other value gives an empty string.
	 */
	public static final int ORDER = 34;
	public static final int CAPTURE = 32;
	public static final int ONLINE = 33;
	public static final int HTML = 35;

	/**
	 * Dispatches to the matching lazy getter, for example getUrl(CAPTURE) returns getCaptureUrl(),
	 * which reads pref_captureurl once and then serves its cached copy.
	 */
	public String getUrl(int choice) {
		String url = "";
		switch (choice) {
		case ORDER:
			url = getOrderUrl();
			break;
		case CAPTURE:
			url = getCaptureUrl();
			break;
		case ONLINE:
			url = getOnlineUrl();
			break;
		case HTML:
			url = getHtmlUrl();
			break;
		default:
			break;
		}
		return url;
	}

	public Object getObject() {
		if (object == null) {
			// Loaded from disk only while the field is null, so if the read yields null it is
			// attempted again on the next call.
			object = Download.readObjectFromFile("citylist");
		}

		return object;
	}

	public void setObject(Object value) {
		// The file is written before the field is set, and the field then holds the same reference
		// the caller passed in.
		Download.writeObjectToFile("citylist", value);
		object = value;
	}

	public Object getTitleData() {
		if (TitleData == null) {
			// Uses the titledata file, kept separate from citylist; it follows the same
			// retry-while-null rule as getObject.
			TitleData = Download.readObjectFromFile("titledata");
		}

		return TitleData;
	}

	public void setTitleData(Object value) {
		// Written through Download first, then cached, matching setObject but under titledata.
		Download.writeObjectToFile("titledata", value);
		TitleData = value;
	}
}
