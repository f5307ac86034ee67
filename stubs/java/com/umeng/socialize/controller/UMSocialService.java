/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 * Plain stand-in: nothing is posted anywhere. A share reports onStart and then onComplete with the
 * platform and 200, as a finished share does. There is no sign-in: doOauthVerify ends in onCancel.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMSocialService {

	/** The status code of a finished share. */
	private static final int STATUS_OK = 200;

	private final Config mConfig = new Config();
	private String mShareContent;

	UMSocialService() {
	}

	public Config getConfig() {
		return mConfig;
	}

	public void setShareContent(String content) {
		mShareContent = content;
	}

	/** Images, sites and per-platform contents go nowhere here: nothing is posted. */
	public void setShareImage(UMImage image) {
	}

	public void setAppWebSite(String url) {
	}

	public void setShareMedia(ShareContent media) {
	}

	/**
	 * No board can be shown here: the share goes to the first platform the board would offer. With
	 * no platform left in the config nothing is shared and the listener is not called.
	 */
	public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
		List<SHARE_MEDIA> platforms = mConfig.getPlatforms();
		if (!platforms.isEmpty()) {
			directShare(activity, platforms.get(0), listener);
		}
	}

	public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		// Both callbacks run on the caller's thread before directShare returns, whereas the SDK
		// calls onComplete only once the post has ended.
		listener.onStart();
		if (Log.LOG) {
			android.util.Log.d("UMSocialService", "share to " + platform + ": " + mShareContent);
		}
		listener.onComplete(platform, STATUS_OK, new SocializeEntity());
	}

	/** No sign-in is possible: the verification starts and is cancelled. */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		listener.onCancel(platform);
	}

	/** The platforms the share board offers, all of them at first. */
	public static class Config {

		private final List<SHARE_MEDIA> mPlatforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));

		/** A copy, so a caller may remove platforms while walking it. */
		public List<SHARE_MEDIA> getPlatforms() {
			return new ArrayList<SHARE_MEDIA>(mPlatforms);
		}

		/** Replaces the offered platforms. */
		public void setPlatforms(SHARE_MEDIA... platforms) {
			mPlatforms.clear();
			mPlatforms.addAll(Arrays.asList(platforms));
		}

		public void removePlatform(SHARE_MEDIA... platforms) {
			mPlatforms.removeAll(Arrays.asList(platforms));
		}

		/** No sign-in here: the handler is not used. */
		public void setSsoHandler(UMSsoHandler handler) {
		}
	}
}
