/*
 * Scoring rules with display labels: points for killing sprites, or points for obtaining items.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 计分策略类型
public enum ScorePolicyType {
    KILL_SPRITE("杀死精灵计分"),
    GOODSITEM("获得物品计分"),
    ;


    ScorePolicyType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * Index 0 is KILL_SPRITE and index 1 is GOODSITEM; any other index throws.
     */
    public static ScorePolicyType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
