/*
 * Lists the condition kinds an event performer can test. Each constant pairs a display label,
 * returned by toString, with a class-name key returned by getClassName. valueOf(int) and Length
 * convert between stored ordinal numbers and constants.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.event;

/**
 * 触发操作条件类型
 *
 * 
 */
public enum EventConditionType {
    COMMON_LEVEL_INTERVAL("等级范围", "LevelInterval"),
    SPRITE_REF("精灵原型", "SpriteData"),
    SPRITE_QUARLITY("精灵品质", "SpriteQuarlity"),
    SPRITE_SCENE("所在地图", "SceneData"),
    SPRITE_OCCUPATION("职业", "OccupationData"),
    SKILL_TYPE("技能类型", "SkillType"),
    SKILL_REF("技能", "SkillData"),
    QUEST_TYPE("任务类型", "QuestType"),
    QUEST_REF("任务", "QuestData"),
    LOG_NUM("完成次数", "LogNum"),
    ;
    private String name;
    private String className;

    private EventConditionType(String name) {
        this.name = name;
    }

    private EventConditionType(String name, String className) {
        this.name = name;
        this.className = className;
    }

    /**
     * Looks up by ordinal, so stored numbers depend on declaration order. For example, 2 gives
     * SPRITE_QUARLITY. Any number outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public static EventConditionType valueOf(int type) {
        EventConditionType[] types = values();
        return types[type];
    }

    public static int Length() {
        return values().length;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return name;
    }
}
