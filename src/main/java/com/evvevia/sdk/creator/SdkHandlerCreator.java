/*
 * Hands out a new SdkHandler on each call and keeps no shared instance.
 */
package com.evvevia.sdk.creator;

import com.evvevia.sdk.framework.controller.SdkHandler;

public class SdkHandlerCreator {
	private SdkHandlerCreator() {
	}

	public static SdkHandler getInstance() {
		return new SdkHandler();
	}

}
