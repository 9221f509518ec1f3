/*
 * Package-private contract that SdkProvider implements and forwards to the installed AbsSdk.
 */
package com.evvevia.sdk.framework.sdk;

interface ISdk {
    public boolean init();

    public void show2RegAndlogin();

    public void pay();

    public void cancel();
}
