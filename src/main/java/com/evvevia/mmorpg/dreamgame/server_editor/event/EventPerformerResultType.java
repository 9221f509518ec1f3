/*
 * Lists the result kinds an event performer can produce. Each constant has a display label and a
 * class-name key, and constants can be looked up by ordinal.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.event;

/**
 * 触发操作结果类型
 *
 * 
 */
public enum EventPerformerResultType {
    REWARD("奖励", "Reward"),
    ;
    private String name;
    private String className;

    private EventPerformerResultType(String name) {
        this.name = name;
    }

    private EventPerformerResultType(String name, String className) {
        this.name = name;
        this.className = className;
    }

    /**
     * REWARD is the only constant, so 0 is the only valid argument. Any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    public static EventPerformerResultType valueOf(int type) {
        EventPerformerResultType[] types = values();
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
