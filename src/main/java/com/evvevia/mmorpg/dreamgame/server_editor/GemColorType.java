/*
 * Gem color enum whose isMatch applies a pairing rule by reading a square table indexed by the
 * ordinals of two colors.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 宝石颜色类型定义描述
public enum GemColorType {
    Red("红宝石"),
    Yellow("黄宝石"),
    Blue("蓝宝石"),
    Green("绿宝石"),
    Orange("橙宝石"),
    Purple("紫宝石"),
    Colorful("多彩宝石"),;

    GemColorType(String desc) {
        this.desc = desc;
    }


    private final String desc;

    /**
     * Rows and columns follow the declaration order of the constants, so a new constant needs a
     * new row and a new column, or isMatch reads out of bounds.
     */
    private static byte[][] relations = new byte[][]{
            //Red,  Yellow,  Blue,  Green,  Orange,  Purple,  Colorful
            {1, 0, 0, 0, 0, 0, 0},
            {0, 1, 0, 0, 0, 0, 0},
            {0, 0, 1, 0, 0, 0, 0},
            {0, 1, 1, 1, 0, 0, 0},
            {1, 1, 0, 0, 1, 0, 0},
            {1, 0, 1, 0, 0, 1, 0},
            {0, 0, 0, 0, 0, 0, 1},
    };


    public static GemColorType valueOf(int index) {
        return values()[index];
    }


    public static int size() {
        return values().length;
    }


    @Override
    public String toString() {
        return desc;
    }


    /**
     * 宝石之间的组合规则
     *
     * @param gemNum 另一个宝石的颜色类型
     */
    public boolean isMatch(GemColorType gemNum) {
        // Uses this gem's ordinal as the row and the argument's ordinal as the column, and matches
        // only when the entry is 1; a null argument throws NullPointerException.
        return (relations[this.ordinal()][gemNum.ordinal()] == 1);
    }


    public boolean isMatch(int gemNum) {
        // Takes a raw column index instead of a constant, so a value outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        return (relations[this.ordinal()][gemNum] == 1);
    }
}
