/*
 * Started service that downloads one install package from the URL in the start intent into the app
 * folder and shows an ongoing notification. HttpCommunication reports back through mHandler, which
 * was created on the service's main thread. handleMessage() redraws the percentage, opens the
 * system installer on success or shows a toast on failure, and stops the service in both final
 * cases. A second start replaces mFile and mNotification.
 */
package com.tm.zhihuishijiazhuang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import java.io.File;

/**
 * 下载新版本安装包：通知栏显示进度，完成后打开安装界面
 */
public class UpdateService extends Service implements Handler.Callback {
	/**
	 * One fixed id, so every notify() replaces the same entry and cancel() removes it.
	 */
	private static final int NOTIFICATION_ID = 1;
	private final Handler mHandler = new Handler(this);
	private NotificationManager mNotificationManager;
	private Notification mNotification;
	private File mFile;
	/**
	 * -1 is below any real percent, so the first progress message always redraws.
	 */
	private int mPercent = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without a URL, stops the service at once.
		String url = intent == null ? null : intent.getStringExtra(Consts.StartActivityMsg.SERVICE_URL);
		if (url == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		String name = intent.getStringExtra(Consts.StartActivityMsg.SERVICE_FILENAME);
		if (name == null) {
			// Without a file name, the last path segment of the URL is used; "/files/new.apk"
			// gives "new.apk".
			name = Uri.parse(url).getLastPathSegment();
		}
		mFile = new File(Consts.Base.APP_PATH, name);
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_view);
		views.setTextViewText(R.id.notification_progress_text, getString(R.string.notificaiton_progress_now_upload));
		views.setProgressBar(R.id.notification_view_progress, 100, 0, false);
		// Ongoing, so the user cannot swipe the notification away while the download runs.
		mNotification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker(getString(R.string.notificaiton_progress_now_upload))
				.setContent(views)
				.setOngoing(true)
				.getNotification();
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
		// The three message codes let handleMessage() tell success, failure and progress apart.
		new HttpCommunication().AjaxDownload(url, mFile.getAbsolutePath(), false, mHandler,
				Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNLOAD_SUCESS_MSG,
				Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNLOAD_FAILURE_MSG,
				Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNING_MSG);
		// Not sticky, so the system does not restart the service with this download after the
		// process is killed.
		return START_NOT_STICKY;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 进度 "current/count"
		case Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNING_MSG:
			String[] progress = String.valueOf(msg.obj).split("/");
			long count = Long.parseLong(progress[1]);
			// For example, "512/2048" gives 512*100/2048 = 25. A count of 0 gives 0 and avoids
			// dividing by zero.
			int percent = count > 0 ? (int) (Long.parseLong(progress[0]) * 100 / count) : 0;
			// Only a change in the whole percent redraws, so notify() runs at most about 101
			// times.
			if (percent != mPercent) {
				mPercent = percent;
				mNotification.contentView.setProgressBar(R.id.notification_view_progress, 100, percent, false);
				mNotification.contentView.setTextViewText(R.id.notification_progress_text,
						getString(R.string.notificaiton_progress_text) + percent + "%");
				mNotificationManager.notify(NOTIFICATION_ID, mNotification);
			}
			break;
		case Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNLOAD_SUCESS_MSG:
			mNotificationManager.cancel(NOTIFICATION_ID);
			// 打开安装包
			Intent install = new Intent(Intent.ACTION_VIEW);
			// The file URI together with the package archive type makes the system installer
			// handle the intent.
			install.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
			// Needed because a Service has no task of its own in which to start an activity.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
			stopSelf();
			break;
		case Consts.HandlerMsg.HTTP_CIYT_AJAX_DOWNLOAD_FAILURE_MSG:
			Log.e("update download failed: " + msg.obj);
			// The notification is removed before the toast, so no stale progress stays visible.
			mNotificationManager.cancel(NOTIFICATION_ID);
			ToastUtil.showMessage(R.string.downloading_error);
			stopSelf();
			break;
		default:
			break;
		}
		return true;
	}
}
