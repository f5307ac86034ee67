/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers (Utils/UMSocialHelper, Fragment/PersonFragment); not the SDK's own code.
 */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

	private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

	/** One service per descriptor, so every caller with the same name shares its settings. */
	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = SERVICES.get(descriptor);
		if (service == null) {
			service = new UMSocialService();
			SERVICES.put(descriptor, service);
		}
		return service;
	}
}
