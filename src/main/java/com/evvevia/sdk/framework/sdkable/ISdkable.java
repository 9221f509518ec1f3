/*
 * Package-private set of game-side SDK operations that SdkableProvider forwards; getMainMenu is
 * left to concrete subclasses, since AbsSdkable does not implement it.
 */
package com.evvevia.sdk.framework.sdkable;

import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sdk.framework.newUI.AbstractChannelMainMenu;

interface ISdkable {

    void onLogin();

    void onPayStartSend(int cmdId);

    void onPayStartResult(int cmdId);

    // 0. 收到服务器发来的数据
    void read(IoBuffer buffer, int cmdId);

    // 1. 发送给服务器的数据
    boolean send(IoBuffer buffer, int cmdId, TcpNetwork network);

    // 返回渠道主菜单
    AbstractChannelMainMenu getMainMenu();

    //4.充值
    void onPay();

}
