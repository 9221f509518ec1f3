/*
 * Lists win condition types. valueOf(int) maps a declaration-order index, so reordering the
 * constants changes stored mappings, and toString gives the Chinese label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 胜利条件类型
 */
public enum WinConditionType {
    // 杀死指定数量NPC
    KILL_NPC("杀死指定数量NPC"),

    // 杀死对方玩家
    KILL_PLAYER("杀死对方玩家"),

    // 达到指定分数
    SCORE("达到指定分数");

    // 静态方法:根据索引转化为枚举
    public static WinConditionType valueOf(int index) {
        return values()[index];
    }
    private final String desc;

    WinConditionType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

}
