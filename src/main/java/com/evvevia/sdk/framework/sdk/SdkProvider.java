/*
 * Eager singleton that forwards each ISdk call to the AbsSdk set through setSdk. Every call does
 * nothing when no SDK is set, and init then returns false.
 */
package com.evvevia.sdk.framework.sdk;

import android.app.Activity;

public class SdkProvider implements ISdk {

    public static SdkProvider getInstance() {
        return SdkProvider.instance;
    }



    @Override
    public boolean init() {
        return sdk != null ? sdk.init() : false;
    }

    @Override
    public void show2RegAndlogin() {
        if (sdk != null) {
            sdk.show2RegAndlogin();
        }
    }

    @Override
    public void pay() {
        if (sdk != null) {
            sdk.pay();
        }
    }

    @Override
    public void cancel() {
        if (sdk != null) {
            sdk.cancel();
        }
    }

    private SdkProvider() {
    }

    private AbsSdk sdk;

    public void setSdk(AbsSdk sdk) {
        this.sdk = sdk;
    }

    private static SdkProvider instance = new SdkProvider();

    /**
     * Skipped without an SDK, so setSdk must come first, as ConfigManager.init does.
     */
    public void setMainActivty(Activity main){
        if(sdk != null){
            sdk.setMainActivity(main);
        }
    }
}
