/*
 * Extra operations AbsSdkable implements beside ISdkable, which SdkableProvider does not expose.
 */
package com.evvevia.sdk.framework.sdkable;

interface ISdkableHelper {


 //通知界面打开sdk
    void callSdkPay();

    // 额外的数据
    boolean putExtraData(int cmdId);
}
