/*
 * Automatic revival modes for players, each with a display label: immediate, delayed, or periodic
 * group revival.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 玩家自动复活类型
public enum PlayerAutoReliveType {
    NONE("立即自动复活"),
    DELAY("延时自动复活"),
    PERIOD("周期群体自动复活"),
    ;


    PlayerAutoReliveType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * Index 0 is NONE, which its label describes as immediate automatic revival.
     */
    public static PlayerAutoReliveType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
