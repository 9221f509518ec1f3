/*
 * Queue validation checks, each with a display label and a boolean flag that consumeSupported()
 * returns.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 排队校验类型
@SuppressWarnings("SpellCheckingInspection")
public enum RequestValidatorType {
    NONE("无", false),
    TEAM_LEADER("队长", false),
    TEAM_MEMBER_COUNT("队员数量", false),
    GANG_LEADER("帮主", false),
    GANG_VICE_LEADER("正/副帮主", false),
    GANG_MEMBER("帮会成员", false),
    GANG_LEVEL("帮会等级", false),
    GANG_BATTLE_LICENCED_ONLINE_MEMBER_COUNT("在线的帮战资格成员数量", false),
    TITLE("头衔", false),
    /**
     * Only GOODS, MONEY and BUFF set the flag to true; every earlier constant sets it to false.
     */
    GOODS("物品", true),
    MONEY("金钱", true),
    BUFF("BUFF", true),
    ;


    RequestValidatorType(String desc, boolean consumeSupported) {
        this.desc = desc;
        this.consumeSupported = consumeSupported;
    }


    private final String desc;
    private final boolean consumeSupported;


    public static RequestValidatorType valueOf(int index) {
        return values()[index];
    }


    /**
     * Returns the flag passed as the second constructor argument, which is fixed for each constant
     * at its declaration.
     */
    public boolean consumeSupported() {
        return consumeSupported;
    }


    @Override
    public String toString() {
        return desc;
    }
}
