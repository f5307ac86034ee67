/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

/** Content shared to the WeChat timeline. */
public class CircleShareContent extends ShareContent {
}
