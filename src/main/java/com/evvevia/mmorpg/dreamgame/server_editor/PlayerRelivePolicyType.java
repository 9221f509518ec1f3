/*
 * Enum deciding where a player may revive, or whether they may at all: not allowed, in place, at a
 * bound point, in the entry area, in a chosen area, or near a chosen NPC.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 玩家复活策略类型
public enum PlayerRelivePolicyType {
    NOT_ALLOWED("不允许复活"),
    CURRENT_POSITION("原地"),
    BOUND_NPC("绑定复活点"),
    ENTRANCE_AREA("初始进入区域"),
    CUSTOM_AREA("指定复活区域"),
    CUSTOM_NPC("指定NPC周围"),
    ;

    PlayerRelivePolicyType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * The index is the ordinal, so NOT_ALLOWED is 0; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PlayerRelivePolicyType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
