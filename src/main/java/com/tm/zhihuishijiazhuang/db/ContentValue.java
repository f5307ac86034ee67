package com.tm.zhihuishijiazhuang.db;

/**
 * 下载任务的广播与状态值
 */
public interface ContentValue {
	/** 下载状态广播的Action，也是状态的extra名 */
	String DOWNLOAD_TYPE = "downloadType";
	/** 暂停 */
	int STATE_PAUSE = 3;
	/** 等待 */
	int STATE_WAIT = 4;
	/** 失败 */
	int STATE_FAILED = 5;
	/** 完成，可安装 */
	int STATE_DONE = 6;
	/** 下载中 */
	int STATE_DOWNLOADING = 7;
}
