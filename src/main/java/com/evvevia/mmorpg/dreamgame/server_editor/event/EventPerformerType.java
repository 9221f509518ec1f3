/*
 * Lists the two performer kinds, each with a display label, and converts between ordinals and
 * constants.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.event;

/**
 * 触发操作类型
 *
 * 
 */
public enum EventPerformerType {
    NO_CONDITION("无条件"), FINISH_COUNT("事件完成次数");
    private String name;

    private EventPerformerType(String name) {
        this.name = name;
    }

    /**
     * 0 gives NO_CONDITION and 1 gives FINISH_COUNT. Any other number throws.
     */
    public static EventPerformerType valueOf(int type) {
        EventPerformerType[] types = values();
        return types[type];
    }

    public static int Length() {
        return values().length;
    }

    @Override
    public String toString() {
        return name;
    }
}
