/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

public interface SocializeListeners {

	/** Told when a share starts and how it ended (code 200 for a finished share). */
	interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}

	/** Told how a sign-in with a platform goes. */
	interface UMAuthListener {
		void onStart(SHARE_MEDIA platform);

		void onError(SocializeException e, SHARE_MEDIA platform);

		void onComplete(Bundle value, SHARE_MEDIA platform);

		void onCancel(SHARE_MEDIA platform);
	}
}
