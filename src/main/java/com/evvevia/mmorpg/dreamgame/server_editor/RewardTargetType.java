/*
 * Reward recipient scopes: players in a battlefield group or the whole battlefield, members of a
 * team or group, online or all members of a gang or country, or the gang or country itself.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 报酬派发的目标类型
 */
// 完成发放奖励目标
public enum RewardTargetType {
    BATTLE_GROUP("所在战场分组玩家"),
    BATTLE_ALL_GROUP("所在战场全部玩家"),
    TEAM_MEMBERS("所在小队全部成员"),
    GROUP_MEMBERS("所在团队全部成员"),
    GANG_ONLINE_MEMBER("所在帮会的在线成员"),
    COUNTRY_ONLINE_MEMBER("所在国家的在线公民"),
    GANG_ALL_MEMBER("所在帮会的全部成员"),
    COUNTRY_ALL_MEMBER("所在国家的全部公民"),
    GANG("所在帮派"),
    COUNTRY("所在国家"),
    ;

    RewardTargetType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    public static RewardTargetType valueOf(int index) {
        return values()[index];
    }


    /**
     * Returns a new array of labels in ordinal order, so position i pairs with valueOf(i). For
     * example, position 0 holds the BATTLE_GROUP label.
     */
    public static String[] names() {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = valueOf(i).desc;
        }
        return names;
    }


    @Override
    public String toString() {
        return desc;
    }
}
