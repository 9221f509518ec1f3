package com.evvevia.sdk.creator;

import com.evvevia.sdk.channel.qihu360.QiHu360Sdk;
import com.evvevia.sdk.framework.sdk.AbsSdk;

/**
 * Creator for acquiring the {@link AbsSdk} instance for each channel.
 * 
 * @see AbsSdk
 * @see SdkInfo
 */
public final class SdkCreator {

	private SdkCreator() {
	}

	public static AbsSdk getInstance() {
		return QiHu360Sdk.getInstance();
	}
}
