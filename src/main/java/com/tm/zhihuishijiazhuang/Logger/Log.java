/*
 * Thin wrapper over android.util.Log that writes under one fixed tag and prints nothing unless the
 * debug flag is on.
 */
package com.tm.zhihuishijiazhuang.Logger;

import com.tm.zhihuishijiazhuang.Consts;

/**
 * 日志工具：以 Consts.Base.LOG_TAG 为标签输出，仅在 Consts.Base.IS_DEBUGING 为 true 时打印
 */
public class Log {

	public static void d(String msg) {
		if (Consts.Base.IS_DEBUGING) {
			// String.valueOf turns a null message into "null", so a null argument still logs.
			android.util.Log.d(Consts.Base.LOG_TAG, String.valueOf(msg));
		}
	}

	public static void e(String msg) {
		if (Consts.Base.IS_DEBUGING) {
			android.util.Log.e(Consts.Base.LOG_TAG, String.valueOf(msg));
		}
	}
}
