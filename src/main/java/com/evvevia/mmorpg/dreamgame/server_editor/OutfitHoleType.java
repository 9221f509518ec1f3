/*
 * Enum of hole colors for outfits, each with a display label, listing the same colors in the same
 * order as GemColorType.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 服饰打孔类型定义描述
public enum OutfitHoleType {
    Red("红色"),
    Yellow("黄色"),
    Blue("蓝色"),
    Green("绿色"),
    Orange("橙色"),
    Purple("紫色"),
    Colorful("彩色"),;

    OutfitHoleType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * The index is the ordinal, and the valid range is 0 to size() minus 1.
     */
    public static OutfitHoleType valueOf(int index) {
        return values()[index];
    }


    public static int size() {
        return values().length;
    }


    @Override
    public String toString() {
        return desc;
    }
}
