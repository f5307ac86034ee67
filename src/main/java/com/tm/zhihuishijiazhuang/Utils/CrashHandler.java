/*
 * Singleton uncaught-exception handler. init() points ExtFileIO at the app data path, creates the
 * crash folder and installs itself as the process default, keeping the previous default handler.
 * When a crash reaches uncaughtException(), it first writes the stack trace to a new log file and
 * then passes the crash to that previous handler, so whatever that handler does still happens.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.content.Context;

import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.ExtFileIO;
import com.tm.zhihuishijiazhuang.Entity.FileContainer;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把异常堆栈写入崩溃日志(数据目录下 crash/)，再交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily under the class lock in getInstance().
     */
    private static CrashHandler instance;

    /**
     * 安装前系统的默认处理器
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 设定日志存储目录(应用数据目录)，并成为未捕获异常的默认处理器
     */
    public void init(Context context) {
        ExtFileIO.useData(MyApp.dataPath);
        ExtFileIO.FILE_NAME_FORMAT = Consts.Base.FILE_NAME_FORMAT;
        new File(ExtFileIO.STORE_PATH + "crash/").mkdirs();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The check stops a second init() from storing this handler as mDefaultHandler, which
        // would make uncaughtException() call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written before delegating, because the previous handler may end the process.
        saveCrashLog(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 文件名如 mlhb-crash-20150512-103000-1431397800000.log
     */
    private void saveCrashLog(Throwable ex) {
        long now = System.currentTimeMillis();
        // One millisecond value, now, feeds both the formatted time and the container, so the two
        // parts of the file name agree.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date(now));
        PrintStream out = null;
        try {
            FileContainer container = ExtFileIO.getLogFileContainer(time, now);
            out = new PrintStream(container.fileOutputStream);
            ex.printStackTrace(out);
            Log.e("crash log: " + container.fileFullPath);
        } catch (Exception e) {
            Log.e("crash log not written: " + e);
        } finally {
            // Closing the PrintStream also closes the container's file stream that it wraps.
            if (out != null) {
                out.close();
            }
        }
    }
}
