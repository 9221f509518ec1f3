/*
 * Lists the sprite events a trigger can react to. The display text serves both getName, required
 * by TriggerEvent, and toString.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.trigger;

/**
 * 精灵触发器事件类型定义
 */
public enum SpriteTriggerEventType implements TriggerEvent {
    DEAD("死亡"),
    BEGIN_COMBAT("进入战斗");

    private final String desc;

    SpriteTriggerEventType(String desc) {
        this.desc = desc;
    }

    /**
     * 0 gives DEAD and 1 gives BEGIN_COMBAT. Any other number throws.
     */
    public static SpriteTriggerEventType valueOf(int type) {
        SpriteTriggerEventType[] types = SpriteTriggerEventType.values();
        return types[type];
    }

    @Override
    public String getName() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
