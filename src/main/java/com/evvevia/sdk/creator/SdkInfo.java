package com.evvevia.sdk.creator;

/** the info about channel sdk */
public final class SdkInfo {

	/** the sdk number; 6, qihu360 */
	public static final byte THIS_INSTANCE_TYPE = 6;

}
