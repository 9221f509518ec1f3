/*
 * Base for channel SDK implementations: it keeps the main activity passed in through SdkProvider
 * and forwards login and pay events to the SdkableProvider singleton, which hands them to the
 * installed sdkable.
 */
package com.evvevia.sdk.framework.sdk;

import android.app.Activity;

import com.evvevia.sdk.framework.sdkable.SdkableProvider;

public abstract class AbsSdk implements ISdk {

    protected byte type;

    public AbsSdk() {
        super();
    }

    @Override
    public String toString() {
        return super.toString() + ", 这是sdk版本 ：";
    }

    //登录
    public void onlogin() {
        SdkableProvider.getInstance().onLogin();
    }

    //充值
    public void onPay() {
        SdkableProvider.getInstance().onPay();
    }

    private Activity mainActivity;
    public void setMainActivity(Activity main){
        this.mainActivity = main;
    }
    public Activity getMainActivity(){
        return mainActivity;
    }
}
