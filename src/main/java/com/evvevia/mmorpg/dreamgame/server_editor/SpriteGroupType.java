/*
 * Enum of gatherable sprite groups (herb, ore and fish), each with a display name that toString
 * returns.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 草药-矿石-鱼-的描述
public enum SpriteGroupType {
    HERB("草药"),
    ORE("矿石"),
    FISH("鱼"),
    ;


    SpriteGroupType(String name) {
        this.name = name;
    }


    private String name;


    public static SpriteGroupType valueOf(int index) {
        return values()[index];
    }


    /**
     * Returns the constant count, currently 3, so valid valueOf indices run from 0 to Length()
     * minus 1.
     */
    public static int Length() {
        return values().length;
    }


    @Override
    public String toString() {
        return name;
    }
}
