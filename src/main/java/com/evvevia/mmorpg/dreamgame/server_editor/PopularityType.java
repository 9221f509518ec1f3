/*
 * Reputation tiers, each with a display label and a min and max value that bound the tier, read
 * through getMin and getMax.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 声望值类型定义：
public enum PopularityType {
    /**
     * Each max is one below the next tier's min, so the tiers cover -10000 through 50000 with no
     * gap or overlap. For example, -1 falls in COLDNESS and 0 falls in NEUTRAL.
     */
    HATRED("仇恨", -10000, -2001),
    HOSTILITY("敌对", -2000, -501),
    COLDNESS("冷淡", -500, -1),
    NEUTRAL("中立", 0, 99),
    FRIEND("友好", 100, 499),
    RESPECT("尊敬", 500, 1999),
    ESTEEM("崇敬", 2000, 9999),
    WORSHIP("崇拜", 10000, 50000),
    ;


    PopularityType(String desc, int min, int max) {
        this.desc = desc;
        this.min = min;
        this.max = max;
    }


    private final String desc;
    private final int min;
    private final int max;


    public static PopularityType valueOf(int index) {
        return values()[index];
    }


    public int getMin() {
        return min;
    }


    public int getMax() {
        return max;
    }


    @Override
    public String toString() {
        return desc;
    }
}
