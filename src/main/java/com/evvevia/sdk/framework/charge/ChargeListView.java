/*
 * Turns an array of ChargeList entries into a single-row selectable list on the shared
 * T4gameRecharge screen and remembers which entry the player picks. init stores the array and
 * builds the list under ID. doEvent later reads the selected index back from the widget with that
 * same ID, keeps the matching entry as the action list, and starts the list request through
 * SdkableProvider with command 543. Both do nothing when the array is null or empty. The recharge
 * reference is static and each constructor overwrites it, so every instance works on the screen
 * set last.
 */
package com.evvevia.sdk.framework.charge;

import com.evvevia.game.T4gameRecharge;
import com.evvevia.gl.GLClip;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.ui.UI_List;

/**
 * 说明：动态生成充值列表
 */
public class ChargeListView {

    private static final byte ID = 100;
    private static T4gameRecharge recharge;

    public ChargeListView(T4gameRecharge recharge) {
        ChargeListView.setRecharge(recharge);
    }

    public void doEvent(int type, int id, int action) {
        if (empty()) {
            return;
        }

        UI_List list = (UI_List) ChargeListView.getRecharge().getItemById(ID);
        byte i = (byte) list.getIndex();// 充值类型索引
        actionList = chargeLists[i];
        SdkableProvider.getInstance().onPayStartSend(543);
    }

    public static void setRecharge(T4gameRecharge recharge) {
        ChargeListView.recharge = recharge;
    }

    public static T4gameRecharge getRecharge() {
        return ChargeListView.recharge;
    }

    private ChargeList[] chargeLists;

    public void init(ChargeList[] chargeLists) {
        this.chargeLists = chargeLists;

        if (empty()) {
            return;
        }

        int len = chargeLists.length;
        String[][] lists = new String[1][len];
        GLClip[][] imgs = new GLClip[1][len];
        int[][] colors = new int[1][len];

        for (int i = 0; i < len; i++) {
            lists[0][i] = chargeLists[i].getDesc();
            imgs[0][i] = null;
            colors[0][i] = 0xffffffff;
        }
        // All existing views are cleared first, so the new list replaces whatever the screen
        // showed before.
        recharge.clearAllUIView();
        recharge.initList(ID, len, lists, imgs, colors);
        recharge.setView((byte) 2);
    }

    private boolean empty() {
        return chargeLists == null || chargeLists.length < 1;
    }

    private ChargeList actionList;

    public ChargeList getActionList() {
        return actionList;
    }

    //1.清除列表
    public void del() {
        ChargeListView.getRecharge().delViewById(ID);
    }
}
