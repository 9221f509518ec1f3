/*
 * Organization kinds for the whistle item, each with a display name. getSubNames gives the role
 * labels within one kind, selected by that kind's index, and getNames with getSize lists the kinds
 * themselves.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

//组织哨可使用道具枚举
public enum OrganizeWhistleItemEnum {
    RANKS("队伍"),
    GANG("帮派"),
    COUNTRY("国家"),;

    OrganizeWhistleItemEnum(String name) {
        this.name = name;
    }


    private final String name;


    /**
     * Plays the same index-lookup role as valueOf does elsewhere; an index outside 0 to getSize()
     * minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public static OrganizeWhistleItemEnum getValue(int valueOf) {
        return values()[valueOf];
    }


    @Override
    public String toString() {
        return name;
    }


    /**
     * The case numbers match the ordinals of RANKS, GANG and COUNTRY, so reordering the constants
     * would pair them with the wrong roles. Any other index returns null instead of throwing, and
     * a new array is built on each call.
     */
    public static String[] getSubNames(int valueOf) {
        String[] ss = null;
        switch (valueOf) {
            case 0:
                ss = new String[]{"队长", "队员"};
                break;
            case 1:
                ss = new String[]{"帮主", "副帮主", "长老", "堂主", "帮众"};
                break;
            case 2:
                ss = new String[]{"国王", "国民"};
                break;
        }
        return ss;
    }


    public static String[] getNames() {
        // Returns the labels in ordinal order, with the array sized by getSize.
        String[] s = new String[getSize()];
        for (int i = 0; i < s.length; i++) {
            s[i] = getValue(i).name;
        }
        return s;
    }


    public static int getSize() {
        return values().length;
    }
}
