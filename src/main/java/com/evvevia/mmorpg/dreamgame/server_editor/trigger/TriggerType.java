/*
 * Groups each trigger kind with the events it can fire on and the operations it can run. An editor
 * can list the choices through getEvents and getOperations, and convert stored ordinals with
 * valueOf.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.trigger;

/**
 * 触发器类型定义
 */
public enum TriggerType {
    /**
     * Each values() call makes a fresh array once, during enum initialization. The accessors below
     * return those stored arrays themselves, so a caller that writes into one changes what every
     * later caller sees.
     */
    SPRITE_EVENT_TRIGGER("精灵事件触发器", SpriteTriggerEventType.values(), SpriteTriggerOperationType.values()),;

    private final String desc;
    private final TriggerEvent[] events;
    private final TriggerOperation[] operations;

    TriggerType(String desc, TriggerEvent[] events, TriggerOperation[] operations) {
        this.desc = desc;
        this.events = events;
        this.operations = operations;
    }

    /**
     * Only 0 is valid, giving SPRITE_EVENT_TRIGGER. Any other number throws.
     */
    public static TriggerType valueOf(int type) {
        TriggerType[] types = TriggerType.values();
        return types[type];
    }

    public String getName() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public TriggerEvent[] getEvents() {
        return events;
    }

    public TriggerOperation[] getOperations() {
        return operations;
    }
}
