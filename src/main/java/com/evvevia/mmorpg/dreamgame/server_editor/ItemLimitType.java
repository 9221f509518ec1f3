/*
 * Enum of usage-limit kinds, each with a display label that toString returns. getNames turns the
 * whole set into a label array in declaration order, and valueOf maps a position back to its
 * constant.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 物品使用限制描述定义
public enum ItemLimitType {
    EquipGemNum("装备宝石数量"),
    EquipGemCompare("装备宝石比较"),
    Occupation("职业限制"),
    SceneArea("区域场景限制"),
    EquipPos("装备部位"),
    RoleLevel("角色等级限制"),
    Sex("性别限制"),
    Married("婚姻限制"),
    IntoGang("帮派职务需要"),
    ChengXian("成仙限制"),
    ChengShen("成神限制"),
    ShouTu("收徒限制"),
    BaiShi("拜师限制"),

    QuestAcceptInterval("可接上/下级限制"),
    QuestLevelInterval("等级上/下级限制"),
    QuestSequence("前置/冲突任务限制"),
    JieYi("结义限制"),

    Clan("家族限制"),
    Group("团队限制"),
    ClanInGang("家族在帮派中的称号限制"),
    PeopleNum("人数限制"),
    Country("国家限制"),

    Object("物品需求"),
    TotalSum("物品总数限制"),
    PersonalSum("个人购买数量限制"),
    GoodsPerSum("每日/周/月限制"),

    ContestLevel("竞技等级限制"),
    GangPrestigeLevel("帮派声望等级限制"),
    VIP("VIP限制"),

    Collect("采集限制"),

    ;

    private final String desc;

    ItemLimitType(String desc) {
        this.desc = desc;
    }


    /**
     * The index is the ordinal, so adding a constant anywhere but at the end, before the closing
     * semicolon, shifts the index of every constant after it.
     */
    public static ItemLimitType valueOf(int index) {
        return values()[index];
    }


    /**
     * Builds a fresh array on each call whose position i holds the label of ordinal i. For
     * example, position 0 holds the EquipGemNum label, so a chosen position maps back to its
     * constant through valueOf.
     */
    public static String[] getNames() {
        String[] s = new String[values().length];
        for (int i = 0; i < s.length; i++) {
            s[i] = valueOf(i).desc;
        }
        return s;
    }


    @Override
    public String toString() {
        return desc;
    }
}
