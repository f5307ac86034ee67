/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/** WeChat handler: to a friend, or to the timeline after setToCircle(true). */
public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	/**
	 * The flag is ignored in this stub, whereas in the SDK, true sends this handler's shares to
	 * the WeChat timeline.
	 */
	public void setToCircle(boolean toCircle) {
	}
}
