/*
 * Enum of invitation scopes for a marriage, each with a display label. Length reports how many
 * constants there are, for callers that iterate by index.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum MarryInvitationType {
    FRIEND("朋友"),
    FAMILY("家族"),
    GAND("帮派");
    
    MarryInvitationType(String name) {
        this.name = name;
    }
    private String name;
    
    /**
     * Pairs with Length: the valid indices run from 0 to Length() minus 1.
     */
    public static MarryInvitationType valueOf(int index) {
        return values()[index];
    }

    public static int Length() {
        return values().length;
    }
    
    @Override
    public String toString() {
        return name;
    }
}
