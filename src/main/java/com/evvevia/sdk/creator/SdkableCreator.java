package com.evvevia.sdk.creator;

import com.evvevia.sdk.channel.qihu360.QiHu360Sdkable;
import com.evvevia.sdk.framework.sdkable.AbsSdkable;

/**
 * Creator for acquiring the
 * {@link com.evvevia.sdk.framework.sdkable.AbsSdkable} instance for each channel.
 */
public final class SdkableCreator {

	private SdkableCreator() {
	}

	public static AbsSdkable getInstance() {
		return QiHu360Sdkable.getInstance();
	}
}
