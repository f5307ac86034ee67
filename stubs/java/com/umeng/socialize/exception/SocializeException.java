/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.exception;

/** A failed share or sign-in, as handed to UMAuthListener.onError. */
public class SocializeException extends RuntimeException {
}
