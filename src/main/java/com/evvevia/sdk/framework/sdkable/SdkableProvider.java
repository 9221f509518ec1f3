/*
 * Eager singleton through which game code reaches the channel's AbsSdkable. Every call is
 * forwarded once one has been set through setSdkable, as ConfigManager.init does, and otherwise
 * does nothing. Without an sdkable, send returns false and getMainMenu returns null, so callers
 * must handle a missing channel menu.
 */
package com.evvevia.sdk.framework.sdkable;

import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sdk.framework.newUI.AbstractChannelMainMenu;

public class SdkableProvider implements ISdkable {
    private static SdkableProvider instance = new SdkableProvider();

    public static SdkableProvider getInstance() {
        return instance;
    }

    @Override
    public void onLogin() {
        if (this.sdkable != null) {
            this.sdkable.onLogin();
        }
    }

    @Override
    public void onPayStartSend(int cmdId) {
        if (sdkable != null) {
            sdkable.onPayStartSend(cmdId);
        }
    }

    @Override
    public void onPayStartResult(int cmdId) {
        if (sdkable != null) {
            sdkable.onPayStartResult(cmdId);
        }
    }

    @Override
    public void read(IoBuffer buffer, int cmdId) {
        if (sdkable != null) {
            sdkable.read(buffer, cmdId);
        }
    }

    @Override
    public boolean send(IoBuffer buffer, int cmdId, TcpNetwork network) {
        // Without an sdkable nothing is sent, and false tells the caller the command was not
        // handled.
        return sdkable != null ? sdkable.send(buffer, cmdId, network) : false;
    }

    @Override
    public AbstractChannelMainMenu getMainMenu() {
        return sdkable != null ? sdkable.getMainMenu() : null;
    }

    @Override
    public void onPay() {
        if(sdkable != null){
            sdkable.onPay();
        }
    }

    private AbsSdkable sdkable;

    public void setSdkable(AbsSdkable sdkable) {
        this.sdkable = sdkable;
    }

    private SdkableProvider() {
    }

}
