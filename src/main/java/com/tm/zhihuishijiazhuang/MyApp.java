/*
 * Application subclass that, on its first onCreate, sets the static data path and singleton and
 * copies the debug flag and log tag into FinalHttp. It then installs the crash handler, creates
 * the shared-preference wrapper, and initializes the image loader, the Baidu map SDK and the
 * exception handler. Other code reaches it through getInstance and the public statics, which stay
 * null until onCreate has run. It also holds the current and main activities, a lazily created
 * download map and two boolean flags.
 */
package com.tm.zhihuishijiazhuang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.dp.quickframe.FinalHttp;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginItemPojo;
import com.tm.zhihuishijiazhuang.Utils.CrashHandler;
import com.tm.zhihuishijiazhuang.Utils.ExceptionHandler;
import com.tm.zhihuishijiazhuang.db.DownloadItem;

import java.io.File;
import java.util.HashMap;

public class MyApp extends Application {

    /**
     * 2 * 1024 * 1024 is 2,097,152, passed both as the LruMemoryCache size and as memoryCacheSize
     * so the two settings agree.
     */
    public static final int MEMORY_CACHE = 2 * 1024 * 1024;
 
    /**
     * 50 * 1024 * 1024 is 52,428,800, passed as discCacheSize, while FILE_COUNT separately caps
     * the disc cache at 100 files.
     */
    public static final int DATA_CACHE = 50 * 1024 * 1024;
 
    public static final int FILE_COUNT = 100;

    /**
     * Assigned only inside onCreate's guarded block; getInstance returns null before that.
     */
    private static MyApp myApp;
    private Context context;
    // 根目录
    public static String dataPath;

    public static SharedPreferenceData mSharedPreferenceData;
    public static LoginItemPojo loginItemPojo;
    public static ExceptionHandler mExceptionHandler;
    private HashMap<String, DownloadItem> appList;
    
    private Activity currentActivity;

    private Activity mainActivity;
    
    private boolean inFirstApp;
    
    private boolean isLoadServer;
    
    public boolean isInFirstApp() {
        return inFirstApp;
    }

    
    public void setInFirstApp(boolean inFirstApp) {
        this.inFirstApp = inFirstApp;
    }
    public boolean isLoadServer() {
        return isLoadServer;
    }

    
    public void setLoadServer(boolean isLoadServer) {
        this.isLoadServer = isLoadServer;
    }
    


    
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Creates the map on first call and returns that same instance afterwards, so every caller
     * shares and mutates one map.
     */
    public HashMap<String, DownloadItem> getAppList() {
        if (null == appList) {
            appList = new HashMap<String, DownloadItem>();
        }
        return appList;
    }

    @Override
    public void onCreate() {
	// The singleton check lets the setup body run only while myApp is still unset.
	if (myApp == null) {
	    // getFilesDir().getParent() is the app's data directory; a files dir of
	    // /data/data/pkg/files gives dataPath /data/data/pkg/ with a trailing separator.
	    dataPath = this.getFilesDir().getParent() + File.separator;
	    context = getApplicationContext();
	    myApp = this;
	    FinalHttp.IS_DEBUG = Consts.Base.IS_DEBUGING;
	    FinalHttp.TAG = Consts.Base.LOG_TAG;
	    CrashHandler crashHandler = CrashHandler.getInstance();
	    crashHandler.init(getApplicationContext());
	    // An existing wrapper is kept, so this only creates one when none is set yet.
	    if (mSharedPreferenceData == null) {
		mSharedPreferenceData = new SharedPreferenceData(this);
	    }
	    StorageUtils.getCacheDirectory(this);

	    // denyCacheImageMultipleSizesInMemory keeps one decoded size per image in memory, and
	    // writeDebugLogs turns on the loader's own logging.
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).denyCacheImageMultipleSizesInMemory()
		.memoryCache(new LruMemoryCache(MEMORY_CACHE)).memoryCacheSize(MEMORY_CACHE).discCacheSize(DATA_CACHE)
		.discCacheFileCount(FILE_COUNT).writeDebugLogs().build();

	    // ImageLoader must receive this configuration before any load or display call, which is
	    // why it is set here at startup.
	    ImageLoader.getInstance().init(config);

	    // 初始化百度地图
	    SDKInitializer.initialize(this);
	    mExceptionHandler = new ExceptionHandler(getApplicationContext());
	    super.onCreate();
	}
    }

    /**
     * Depends on onCreate having run: before that mSharedPreferenceData is null and this throws
     * NullPointerException.
     */
    public SharedPreferences getAppMainPref() {
	return mSharedPreferenceData.mPreferences;
    }

    public SharedPreferenceData getmSharedPreferenceData() {
	return mSharedPreferenceData;
    }

    public static MyApp getInstance() {
	return myApp;
    }

    /**
     * Forwards to the framework first, then requests a garbage collection, which the VM is free to
     * ignore.
     */
    @Override
    public void onLowMemory() {
	super.onLowMemory();
	System.gc();
    }

    public Context getContext() {
	return context;
    }

    public void setContext(Context context) {
	this.context = context;
    }
}
