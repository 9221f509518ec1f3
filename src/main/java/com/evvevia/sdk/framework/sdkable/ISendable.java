/*
 * Declares only putExtraData, with the same signature as ISdkableHelper.
 */
package com.evvevia.sdk.framework.sdkable;

interface ISendable {
	 // 额外的数据
    boolean putExtraData(int cmdId);
}
