/*
 * Read-only pair of a charge amount and its display text, built from server list entries in
 * AbsSdkable.
 */
package com.evvevia.sdk.framework.charge;

public class ChargeList {
    private String desc;
    private int money;

    public ChargeList(int money, String desc) {
        this.money = money;
        this.desc = desc;
    }

    public int getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }
}
