/*
 * Sprite movement modes, each with a display label and two flags, track and random, which isTrack
 * and isRandom expose.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 精灵移动类型定义
public enum SpriteMoveType {
    NONE("静止不动"),
    RANDOM("随机直线移动", false, true),
    RANDOM_PATROL("随机复杂巡逻路径", false, true),
    NEVER("永不移动"),
    CUSTOM_TRACK("定制轨迹", true, false),
    PUBLIC_TRACK("公共定制轨迹", true, false),
    FOLLOW("跟随目标"),
    ;


    /**
     * NONE, NEVER and FOLLOW use this constructor, so they report false for both flags.
     */
    SpriteMoveType(String desc) {
        this.desc = desc;
        this.track = false;
        this.random = false;
    }


    /**
     * No constant sets both flags: RANDOM and RANDOM_PATROL are random only, and CUSTOM_TRACK and
     * PUBLIC_TRACK are track only.
     */
    SpriteMoveType(String desc, boolean track, boolean random) {
        this.desc = desc;
        this.track = track;
        this.random = random;
    }


    private final String desc;
    private final boolean track;
    private final boolean random;


    public static SpriteMoveType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }


    public boolean isTrack() {
        return track;
    }


    public boolean isRandom() {
        return random;
    }
}
