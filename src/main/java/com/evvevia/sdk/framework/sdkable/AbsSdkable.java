/*
 * Game-side half of the channel integration: it sends charge and login commands over the game
 * network, parses the server replies and leaves channel details to the abstract hooks. Every path
 * uses the static gameWorld and its shared sendBuffer and readBuffer, so setGameWorld must run
 * before any call. A purchase runs in three steps. Command 546 sends the charge id, and its reply
 * chooses a url, a list or the SDK. Command 543 sends the picked entry, and its reply stores the
 * order data and posts pay. onPay then sends command 548, and the reply to it is shown as a
 * message.
 */
package com.evvevia.sdk.framework.sdkable;

import android.util.Log;

import com.evvevia.game.GameWorld;
import com.evvevia.game.T4gameRecharge;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sdk.framework.charge.ChargeList;
import com.evvevia.sdk.framework.charge.ChargeListView;
import com.evvevia.sdk.framework.charge.ChargeOrderInfo;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.view.T4game;

public abstract class AbsSdkable implements ISdkable, ISdkableHelper {

    protected byte type;
    private static GameWorld gameWorld;

    public static GameWorld getGameWorld() {
        return gameWorld;
    }

    public static void setGameWorld(GameWorld gameWorld) {
        AbsSdkable.gameWorld = gameWorld;
    }

    @Override
    public void callSdkPay() {
        // Goes through the ConfigManager handler, so ConfigManager.getInstance(Activity) must
        // already have built it in an SDK build.
        ConfigManager.getInstance().getHandler().callSdkPay();
    }

    @Override
    public void onLogin() {
        // putExtraData(61) reaches putEDlogin, and T4game.activatedAt is called with 2 only when
        // that returns true.
        if (this.putExtraData(61)) {
            T4game.activatedAt((byte) 2);
        }
    }

    @Override
    public void onPay() {
        // 3.  充值信息 如果是sdk充值则执行发送
        if (this.blnPayResult(gameWorld.sendBuffer)) {
            gameWorld.network.SendData(548, gameWorld.sendBuffer.toBuffer());
        }
    }

    @Override
    public void onPayStartResult(int cmdId) {
        switch (cmdId) {
            //物品列表返回
            case 543:
                process_SDK_CHARGE_LIST_ACTION_MSG(gameWorld.readBuffer);
                break;
            //下一步操作
            case 546:
                process_SDK_CHARGE_NEXT_ACTION();
                break;
            //充值结果
            case 548:
                process_SDK_CHARGE_RESULT_MSG(gameWorld.readBuffer);
                break;
            default:
                break;
        }
    }

    private void process_SDK_CHARGE_RESULT_MSG(IoBuffer buffer) {
        String msg = "";
        // Reads one status byte: 1 and 2 give in-progress and success text, while 0 and any other
        // value give the failure text.
        switch (buffer.getByte()) {
            case 0:
                msg = "充值失败";
                break;
            case 1:
                msg = "正在充值";
                break;
            case 2:
                msg = "充值成功";
                break;
            default:
                msg = "充值失败";
                break;
        }
        gameWorld.addmsg(msg);
    }

    @Override
    public void onPayStartSend(int cmdId) {
        switch (cmdId) {
            case 543:
                send_SDK_CHARGE_LIST_ACTION_MSG();
                break;
            case 546:
                send_SDK_CHARGE_NEXT_ACTION();
                break;
            default:
                break;
        }
    }


    private void openList(IoBuffer src) {
        // The count is a signed byte, so zero or a negative count builds no list and is only
        // logged.
        byte size = src.getByte();
        if (size > 0) {
            ChargeList[] chargeLists = new ChargeList[size];
            for (int i = 0, length = chargeLists.length; i < length; i++) {
                // Java evaluates arguments left to right, so each entry is read as an int amount
                // followed by a string description, matching the wire order.
                chargeLists[i] = new ChargeList(src.getInt(), src.getString());
            }
            ChargeListView.getRecharge().getChargeView().init(chargeLists);
        } else {
            Log.i("test", "没有付费列表条目");
        }
    }


    private void process_SDK_CHARGE_LIST_ACTION_MSG(IoBuffer src) {
        gameWorld.setLoadingState(GameWorld.NOLOADING);
        if (src.getBoolean()) { //操作成功
            // The three strings are read in this fixed order before pay is posted to SdkHandler,
            // which ends in SdkProvider.pay on the handler's thread.
            ChargeOrderInfo.setmAccessToken(src.getString());
            ChargeOrderInfo.setUseId(src.getString());
            ChargeOrderInfo.setOrder(src.getString());
            this.callSdkPay();

        } else {
            String msg = src.getString();
            gameWorld.addmsg(msg);
        }
    }


    /**
     * 打开sdkURL页面、付费列表 或者 弹出sdk付费页面
     * <p/>
     * 失败时显示服务器发来的信息
     */
    private void process_SDK_CHARGE_NEXT_ACTION() {
        gameWorld.setLoadingState(GameWorld.NOLOADING);
        IoBuffer src = gameWorld.readBuffer;

        // A false flag is followed by a message string; a true flag by a command byte, where 0
        // opens a url, 1 a list, 2 the SDK, and other bytes are ignored.
        if (src.getBoolean()) {
            byte cmd = src.getByte();
            switch (cmd) {
                case 0:
                    this.openUrl(src);
                    break;
                case 1:
                    this.openList(src);
                    break;
                case 2:
                    this.openSdk(src);
                    // After the subclass reads its SDK data, pay is posted at once and the list
                    // step is skipped.
                    this.callSdkPay();
                    break;
                default:
                    break;
            }
        } else {
            String msg = src.getString();
            gameWorld.addmsg(msg);
        }
    }


    protected abstract void openUrl(IoBuffer src);

    protected abstract void openSdk(IoBuffer src);

    protected abstract boolean blnPayResult(IoBuffer buffer);

    @Override
    public boolean putExtraData(int cmdId) {
        boolean result = false;
        // Only command 61 carries extra data; every other id returns false.
        switch (cmdId) {
            case 61:
                result = putEDlogin();
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void read(IoBuffer buffer, int cmdId) {
        switch (cmdId) {
            case -61:
                this.readEDlogin(buffer, cmdId);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean send(IoBuffer buffer, int cmdId, TcpNetwork network) {
        boolean res = true;
        // 61 and 62 both add login data, 60 goes out with the buffer unchanged, and any other id
        // returns false without sending.
        switch (cmdId) {
            //sdk登录
            case 61:
                this.sendEDlogin(buffer, cmdId);
                break;

            case 62:
                this.sendEDlogin(buffer, cmdId);
                break;
            case 60:
                break;
            default:
                res = false;
                break;
        }
        if (res) {
            // The id is narrowed to a byte for SendData, which leaves 60 to 62 unchanged; the
            // result is the network's own return value.
            res = network.SendData((byte) cmdId, buffer.toBuffer());
        }
        return res;
    }

    protected abstract boolean putEDlogin();

    protected abstract void sendEDlogin(IoBuffer buffer, int cmdId);

    protected abstract void sendEDchagelist(IoBuffer buffer);

    protected abstract void readEDlogin(IoBuffer buffer, int cmdId);

    //2.发送物品列表
    private void send_SDK_CHARGE_LIST_ACTION_MSG() {
        // Needs a selection made through ChargeListView.doEvent; its money and description are
        // copied into ChargeOrderInfo before the request is sent.
        ChargeOrderInfo.setMoney(ChargeListView.getRecharge().getChargeView().getActionList().getMoney());
        ChargeOrderInfo.setDesc(ChargeListView.getRecharge().getChargeView().getActionList().getDesc());
        gameWorld.setLoadingState(GameWorld.ONLOADING);
        IoBuffer buffer = gameWorld.sendBuffer;
        buffer.clearSend();
        // The charge id is stored by send_SDK_CHARGE_NEXT_ACTION, so command 546 has to be sent
        // before this one.
        buffer.putInt(ChargeOrderInfo.getChargeId());
        this.sendEDchagelist(buffer);
        gameWorld.network.SendData(543, buffer.toBuffer());
    }

    // 4.下一步操作
    private void send_SDK_CHARGE_NEXT_ACTION() {
        // The id comes from T4gameRecharge.sdkID and stays in ChargeOrderInfo for the later 543
        // request.
        ChargeOrderInfo.setChargeId(T4gameRecharge.sdkID);
        gameWorld.setLoadingState(GameWorld.ONLOADING);
        IoBuffer buffer = gameWorld.sendBuffer;
        buffer.clearSend();
        buffer.putInt(ChargeOrderInfo.getChargeId());
        gameWorld.network.SendData(546, buffer.toBuffer());
    }
}
