/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.bean;

/** Handed to a share listener with the result; the app reads nothing from it. */
public class SocializeEntity {
}
