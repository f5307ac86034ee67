/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.sso;

/** A platform's handler. There is no sign-in here: its link and its adding to the SDK do nothing. */
public abstract class UMSsoHandler {

	public void setTargetUrl(String url) {
	}

	public void addToSocialSDK() {
	}
}
