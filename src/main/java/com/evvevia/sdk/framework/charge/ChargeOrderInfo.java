/*
 * Process-wide static store for the one charge order in progress. The charge id comes from
 * send_SDK_CHARGE_NEXT_ACTION, and money and description come from the list entry the player
 * picked. The access token, user id and order string come from the server's reply to command 543
 * in AbsSdkable. Each field is overwritten by the next order rather than kept per order.
 */
package com.evvevia.sdk.framework.charge;

public class ChargeOrderInfo {

    public static String mAccessToken;

    public static int getChargeId() {
        return chargeId;
    }

    public static void setChargeId(int chargeId) {
        ChargeOrderInfo.chargeId = chargeId;
    }

    public static int getMoney() {
        return ChargeOrderInfo.money;
    }

    public static void setMoney(int money) {
        ChargeOrderInfo.money = money;
    }

    public static void setOrder(String order) {
        ChargeOrderInfo.order = order;
    }

    public static String getOrder() {
        return ChargeOrderInfo.order;
    }

    public static void setDesc(String desc) {
        ChargeOrderInfo.desc = desc;
    }

    public static String getDesc() {
        return ChargeOrderInfo.desc;
    }

    public static String getName() {
        return name;
    }

    public static String getUseId() {
        return useId;
    }

    public static void setUseId(String useId) {
        ChargeOrderInfo.useId = useId;
    }

    public static String getmAccessToken() {
        return mAccessToken;
    }

    public static void setmAccessToken(String mAccessToken) {
        ChargeOrderInfo.mAccessToken = mAccessToken;
    }

    private static int chargeId;
    private static int money;
    /**
     * Public, non-final and without a setter, so callers read it directly and could also reassign
     * it.
     */
    public static String name = "元宝";
    private static String order;
    private static String desc;

    public static String useId;//用户id

}
