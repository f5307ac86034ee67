/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	/** No sign-in is possible here, so no platform is ever signed in. */
	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return false;
	}
}
