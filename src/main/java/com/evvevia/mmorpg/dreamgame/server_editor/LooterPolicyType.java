/*
 * Loot ownership policy enum, choosing between the first-hit killer and the last-hit killer, each
 * with a display label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 战利品策略类型定义
public enum LooterPolicyType {
    FIRST_KILLER("第一刀"),
    LAST_KILLER("最后一刀"),;

    LooterPolicyType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * Index 0 gives FIRST_KILLER and 1 gives LAST_KILLER; any other index throws.
     */
    public static LooterPolicyType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
