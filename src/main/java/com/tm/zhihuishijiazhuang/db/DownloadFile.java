/*
 * Starts one file download through FinalHttp and keeps the handler it returns, so stopDownload()
 * can stop it later.
 */
package com.tm.zhihuishijiazhuang.db;

import com.dp.quickframe.FinalHttp;
import com.dp.quickframe.http.AjaxCallBack;
import com.dp.quickframe.http.HttpHandler;

import java.io.File;

/**
 * 单个文件的下载（支持断点续传），可停止
 */
public class DownloadFile {
	private HttpHandler<File> handler;

	/**
	 * 开始下载url到path
	 */
	public DownloadFile startDownloadFileByUrl(String url, String path, AjaxCallBack<File> callback) {
		// Each start replaces the stored handler, so only the latest download can be stopped.
		handler = new FinalHttp().download(url, path, true, callback);
		return this;
	}

	/**
	 * 停止下载
	 */
	public void stopDownload() {
		// Calling this before any start does nothing.
		if (handler != null) {
			handler.stop();
		}
	}
}
