/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

/** Qzone handler. */
public class QZoneSsoHandler extends UMSsoHandler {

	/**
	 * The activity, app id and key are ignored here, whereas the SDK's handler keeps them for
	 * Qzone sign-in and sharing.
	 */
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
	}
}
