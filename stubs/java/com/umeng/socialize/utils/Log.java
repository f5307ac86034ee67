/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.utils;

/** The SDK's log switch: when on, the stand-in logs each share. */
public class Log {

	public static boolean LOG = false;
}
