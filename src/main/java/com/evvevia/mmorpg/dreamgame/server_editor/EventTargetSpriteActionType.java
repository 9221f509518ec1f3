/*
 * Enum of sprite-targeted event actions, marked deprecated, where each constant carries a display
 * label that toString returns.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

@Deprecated
public enum EventTargetSpriteActionType {
    ON_KILL("杀死"),
    ON_RELIVE("复活"),;

    private final String desc;

    EventTargetSpriteActionType(String desc) {
        this.desc = desc;
    }


    /**
     * Looks a constant up by its declaration position, so ON_KILL is 0 and ON_RELIVE is 1; any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public static EventTargetSpriteActionType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
