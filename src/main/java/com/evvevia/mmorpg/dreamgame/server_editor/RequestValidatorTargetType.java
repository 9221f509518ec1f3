/*
 * Enum of whom a queue check applies to: only the submitting player, or every associated player.
 * toString gives the label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 排队校验目标类型
public enum RequestValidatorTargetType {
    SUBMITTER("排队者"),
    ALL("所有关联玩家"),
    ;


    RequestValidatorTargetType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * Index 0 is SUBMITTER and index 1 is ALL; any other index throws.
     */
    public static RequestValidatorTargetType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
