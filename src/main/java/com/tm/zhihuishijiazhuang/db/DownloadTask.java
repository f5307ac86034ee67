/*
 * Runs one download and keeps its database row and listeners in step with it. Construction opens
 * appdownloads.db and immediately calls gotoDownload, which either acts on the saved state of a
 * database item or starts a new transfer. Each transfer gets a CallBackFuc that, at each stage,
 * sets downloadState, writes the item back by movieName, and broadcasts action downloadType with
 * the state and the name under sucessname. On success the saved file is opened as a package
 * archive.
 */
package com.tm.zhihuishijiazhuang.db;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dp.quickframe.FinalDb;
import com.dp.quickframe.http.AjaxCallBack;
import com.tm.zhihuishijiazhuang.Logger.Log;

import java.io.File;

public class DownloadTask implements ContentValue {

	private Context mContext;
	private DownloadItem down;
	private View view;
	private FinalDb db;
	/** 是否从数据库过来的 */
	private boolean comeDb;
	/** 状态 */
	private int state;

	/**
	 * 下载
	 * 
	 * DownloadTask.java
	 * 
	 * @param context
	 *            上下文
	 * @param view
	 * @param down
	 *            下载项
	 * @param comeDb
	 *            是否从数据库过来的
	 * @param state
	 *            状态
	 */
	public DownloadTask(Context context, View view, DownloadItem down,
			boolean comeDb, int state) {
		mContext = context;
		this.view = view;
		this.down = down;
		this.comeDb = comeDb;
		this.state = state;
		// The database is opened before gotoDownload runs, because the pause path and every
		// callback write through db.
		db = FinalDb.create(mContext, "appdownloads.db");
		gotoDownload(down, view);
	}

	/** movieName 条件语句，单引号转义 */
	private static String movieNameWhere(String movieName) {
		// Doubling single quotes keeps the name inside the SQL literal: O'Neil becomes movieName =
		// 'O''Neil'. A null name yields the text null inside the quotes.
		String name = movieName == null ? null : movieName.replace("'", "''");
		return "movieName = '" + name + "'";
	}

	/**
	 * 开始下载
	 */
	public void gotoDownload(final DownloadItem downloadMovieItem, View view) {

		String url = downloadMovieItem.getDownloadUrl();
		String path = downloadMovieItem.getFilePath();
		// Items from the database act on state; new items always start downloading, whatever state
		// was passed.
		if (comeDb) {
			Log.d("appdowload----show" + state);
			switch (state) {
			// 暂停
			case STATE_PAUSE:
				// This requires getDownloadFile to be non-null, which holds only after a transfer
				// was started on this item.
				downloadMovieItem.getDownloadFile().stopDownload();
				downloadMovieItem.setDownloadState(STATE_PAUSE);
				db.update(downloadMovieItem, movieNameWhere(downloadMovieItem.getMovieName()));
				// 发送广播刷新
				Intent broadcast = new Intent();
				broadcast.putExtra("downloadType", STATE_PAUSE);
				broadcast.putExtra("sucessname", downloadMovieItem.getMovieName());
				broadcast.setAction("downloadType");
				mContext.sendBroadcast(broadcast);
				break;
			// 打开
			case STATE_DONE:
				// Opens the finished file with a VIEW intent. NEW_TASK is set because mContext
				// need not be an activity.
				Uri uri = Uri.fromFile(new File(downloadMovieItem.getFilePath()));
				Intent install = new Intent("android.intent.action.VIEW");
				install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.setDataAndType(uri,
						"application/vnd.android.package-archive");
				mContext.startActivity(install);
				break;
			// 开始下载
			case STATE_DOWNLOADING:
				Log.d("appdowload----start");
				// The CallBackFuc is built before startDownloadFileByUrl runs, so the wait state
				// is saved and broadcast before the transfer begins.
				downloadMovieItem.setDownloadFile(new DownloadFile()
						.startDownloadFileByUrl(url, path, new CallBackFuc(
								view, downloadMovieItem)));
				break;
			default:
				break;
			}
		} else {
			downloadMovieItem.setDownloadFile(new DownloadFile()
					.startDownloadFileByUrl(url, path, new CallBackFuc(view,
							downloadMovieItem)));
				}
			}

	/**
	 * 文件下载回调
	 * 
	 */
	class CallBackFuc extends AjaxCallBack<File> {
		private DownloadItem down;
		private View view;

		/**
		 * 构造方法
		 * 
		 * CallBackFuc.java
		 * 
		 * @param view
		 * @param down
		 */
		public CallBackFuc(View view, DownloadItem down) {
			this.down = down;
			this.view = view;

			// This runs at construction, so every new transfer is first recorded as STATE_WAIT
			// until onStart fires.
			down.setDownloadState(STATE_WAIT);
			db.update(down, movieNameWhere(down.getMovieName()));
			// 发送广播刷新
			Intent broadcast = new Intent();
			broadcast.putExtra("downloadType", STATE_WAIT);
			broadcast.putExtra("sucessname", down.getMovieName());
			broadcast.setAction("downloadType");
			mContext.sendBroadcast(broadcast);

		}

		@Override
		public void onStart() {
			System.out.println(down.getMovieName() + ":开始下载");
			// Saves and broadcasts the downloading state before control passes to the base
			// onStart.
			down.setDownloadState(STATE_DOWNLOADING);
			db.update(down, movieNameWhere(down.getMovieName()));
			// 发送广播刷新
			Intent broadcast = new Intent();
			broadcast.putExtra("downloadType", STATE_DOWNLOADING);
			broadcast.putExtra("sucessname", down.getMovieName());
			broadcast.setAction("downloadType");
			mContext.sendBroadcast(broadcast);
			super.onStart();
		}

		@Override
		public void onLoading(long count, long current) {
			Log.d("progerss---onloading--->>>" + current);
			// Progress is only broadcast, never written to db here, so the stored row keeps its
			// last saved state. The percent uses long arithmetic: 500000 of 2000000 bytes gives
			// 50.
			down.setProgressCount((int) count);
			int percent = (int) (current * 100 / count);
			down.setCurrentProgress(percent);

			Intent broadcast = new Intent();
			broadcast.putExtra("downloadType", STATE_DOWNLOADING);
			broadcast.setAction("downloadType");
			broadcast.putExtra("sucessname", down.getMovieName());
			broadcast.putExtra("download_progress", percent);

			mContext.sendBroadcast(broadcast);

		}

		@Override
		public void onSuccess(File t) {
			System.out.println(down.getMovieName() + "：下载完成");
			Toast.makeText(mContext, down.getMovieName() + "：下载完成",
					Toast.LENGTH_SHORT).show();
			// The done state is saved and broadcast before the install view is launched.
			down.setDownloadState(STATE_DONE);
			db.update(down, movieNameWhere(down.getMovieName()));
			// 发送广播刷新
			Intent broadcast = new Intent();
			broadcast.putExtra("downloadType", STATE_DONE);
			broadcast.putExtra("sucessname", down.getMovieName());
			broadcast.setAction("downloadType");
			mContext.sendBroadcast(broadcast);
			// 打开安装包
			Uri uri = Uri.fromFile(new File(down.getFilePath()));
			Intent install = new Intent("android.intent.action.VIEW");
			install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.setDataAndType(uri,
					"application/vnd.android.package-archive");
			mContext.startActivity(install);
			super.onSuccess(t);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			Log.d("progerss---onFailure--->>>" + errorNo + "----"
					+ down.getMovieName() + "--" + t.getMessage());
			t.printStackTrace();
			System.out.println("下载失败：" + strMsg);
			// An empty size is replaced with 0.0B so the saved row always has a size text.
			if (TextUtils.isEmpty(down.getFileSize())) {
				down.setFileSize("0.0B");
			}
			down.setDownloadState(STATE_FAILED);
			db.update(down, movieNameWhere(down.getMovieName()));
			// This check and the errorNo check are independent. A message containing 416 with
			// errorNo 0 sends both broadcasts, while any other failure only updates the row and
			// broadcasts nothing.
			if (!TextUtils.isEmpty(strMsg) && strMsg.contains("416")) {
				// 发送广播刷新
				Intent broadcast = new Intent();
				broadcast.putExtra("downloadType", 416);
				broadcast.putExtra("sucessname", down.getMovieName());
				broadcast.setAction("downloadType");
				mContext.sendBroadcast(broadcast);
			}
			// errorNo 0 is handled as a timeout: it broadcasts STATE_FAILED and shows the timeout
			// toast.
			if (0 == errorNo) {
				// 发送广播刷新
				Intent broadcast = new Intent();
				broadcast.putExtra("downloadType", STATE_FAILED);
				broadcast.putExtra("sucessname", down.getMovieName());
				broadcast.setAction("downloadType");
				mContext.sendBroadcast(broadcast);
				Toast.makeText(mContext, "网络超时" + down.getMovieName() + "文件下载失败!",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
