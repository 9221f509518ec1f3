/*
 * Defines byte codes 0 to 9 for trigger parameter types, in the same order as TRIGGER_TYPE_NAMES,
 * so TRIGGER_TYPE_NAMES[code] gives a code's display label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 触发器常量
 */
public class TriggerConstants {
    // 触发参数类型-金钱
    public static final byte TRIGGER_TYPE_MONEY = 0;

    // 触发参数类型-绑定金钱
    public static final byte TRIGGER_TYPE_BINDMONEY = 1;

    // 触发参数类型-元宝
    public static final byte TRIGGER_TYPE_UNBINDMONEY = 2;

    // 触发参数类型-国家功勋
    public static final byte TRIGGER_TYPE_NATIONHONOR = 3;

    // 触发参数类型-帮派贡献度
    public static final byte TRIGGER_TYPE_GANGHONOR = 4;

    // 触发参数类型-物品
    public static final byte TRIGGER_TYPE_GOODSITEMS = 5;

    // 触发参数类型-精灵
    public static final byte TRIGGER_TYPE_NPCS = 6;

    // 触发参数类型-BUFF
    public static final byte TRIGGER_TYPE_SKILLOBJECTS = 7;

    // 触发参数类型-称号
    public static final byte TRIGGER_TYPE_TITLE = 8;

    // 触发参数类型-经验
    public static final byte TRIGGER_TYPE_EXP = 9;

    // 触发参数类型名
    public static final String[] TRIGGER_TYPE_NAMES = new String[] {
        "金钱",
        "工资",
        "元宝",
        "国家功勋",
        "帮派贡献度",
        "物品",
        "精灵",
        "BUFF",
        "称号",
        "经验"
    };
    /**
     * Holds type codes, not strings: five of the ten types (money, bind money, nation honour, gang
     * contribution and experience). Each one's label is found through TRIGGER_TYPE_NAMES.
     */
    public static final byte[] TRIGGER_PARAMETER_TYPE_NAMES = new byte[] {
        TRIGGER_TYPE_MONEY,
        TRIGGER_TYPE_BINDMONEY,
        TRIGGER_TYPE_NATIONHONOR,
        TRIGGER_TYPE_GANGHONOR,
        TRIGGER_TYPE_EXP
    };
}
