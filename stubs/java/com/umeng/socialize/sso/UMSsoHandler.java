/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.sso;

/** A platform's handler. The stand-in keeps what is set on it; adding it to the SDK does nothing. */
public abstract class UMSsoHandler {

	private String mTargetUrl;

	public void setTargetUrl(String url) {
		mTargetUrl = url;
	}

	public void addToSocialSDK() {
	}
}
