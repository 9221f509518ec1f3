/*
 * Lists sprite path types. valueOf(int) maps a declaration-order index, so reordering the
 * constants changes stored mappings, and toString returns the Chinese label rather than the
 * constant name.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 精灵运动轨迹类型
 */
public enum SpriteTrackType {
    // 单向路径
    MOVETO("单向路径"),

    // 往复路径
    PATROL("往复路径"),

    // 环形路径
    AROUND("环形路径");

    // 静态方法:根据索引转化为枚举
    public static SpriteTrackType valueOf(int index) {
        return values()[index];
    }
    private final String desc;

    SpriteTrackType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
