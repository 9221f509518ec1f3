/*
 * Lazily created singleton that decides from the fixed typeSdk value whether this is an SDK build.
 * In an SDK build it wires the creator-supplied SDK, sdkable and handler together during
 * construction. getInstance(Activity) must run first, because the no-argument getInstance returns
 * null until then. putSdkType appends the type byte to an outgoing buffer only in SDK builds, so
 * those messages carry one extra byte.
 */
package com.evvevia.sdk.framework.controller;

import android.app.Activity;
import android.util.Log;

import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.creator.SdkCreator;
import com.evvevia.sdk.creator.SdkHandlerCreator;
import com.evvevia.sdk.creator.SdkableCreator;
import com.evvevia.sdk.framework.sdk.SdkProvider;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;

public class ConfigManager {

    /**
     * Zero marks a non-SDK build; with 6, none of the isSDKOf checks below match.
     */
    private byte typeSdk = 6;
    private SdkHandler handler;

    public static ConfigManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ConfigManager(activity);
        }
        return instance;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean isSDK() {
        return typeSdk != 0;
    }

    public void putSdkType(IoBuffer buffer) {
        if (isSDK()) {
            buffer.putByte(typeSdk);
        }
    }

    public void setHandler(SdkHandler handler) {
        this.handler = handler;
    }

    public SdkHandler getHandler() {
        return this.handler;
    }

    public boolean isSDKOfAnZhi(){
        return typeSdk == 11;
    }
    public boolean isSDKOf91(){
        return typeSdk == 4;
    }
    public boolean isSDKOfBaoRuan() {
        return typeSdk == 1;
    }

    public boolean isSDKOfUC(){return typeSdk == 5;}

    /**
     * 专门为UC中心界面准备的
     */
    public void openUCCenter(){
    }

    private ConfigManager(Activity main) {
        if (isSDK()) {
            init(main);
        } else {
            Log.i("SDK", "官网版本，非sdk");
        }
    }

    private void init(Activity main) {
        // setSdk has to precede setMainActivty, which does nothing while no SDK is installed, and
        // SdkProvider.init runs last so it already has the activity.
        SdkProvider.getInstance().setSdk(SdkCreator.getInstance());
        SdkableProvider.getInstance().setSdkable(SdkableCreator.getInstance());
        this.setHandler(
                SdkHandlerCreator.getInstance()
        );
        this.getHandler().setMainActivity(main);
        SdkProvider.getInstance().setMainActivty(main);
        SdkProvider.getInstance().init();
    }

    private static ConfigManager instance;
}
