/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.bean;

/** The share platforms that the app names. */
public enum SHARE_MEDIA {
	/**
	 * There are only seven values in this stub; the SDK's enum names more platforms.
	 */
	SINA, QQ, QZONE, WEIXIN_CIRCLE, WEIXIN, RENREN, DOUBAN
}
