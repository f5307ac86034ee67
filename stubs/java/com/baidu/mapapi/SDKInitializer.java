/*
 * Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi), written for this project from
 * its caller (MyApp); not the SDK's own code. The app shows no map, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/**
	 * Does nothing in this stub; the Baidu SDK's initialize sets the SDK up for the context.
	 */
	public static void initialize(Context context) {
	}
}
