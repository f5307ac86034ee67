/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

/** Weibo handler. */
public class SinaSsoHandler extends UMSsoHandler {

	public SinaSsoHandler() {
	}

	/**
	 * The activity is ignored here, whereas the SDK's Weibo handler uses it for sign-in.
	 */
	public SinaSsoHandler(Activity activity) {
	}
}
