/*
 * Team requirement enum for instances, where toString returns each constant's display label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 副本小队限制类型定义
public enum InstanceTeamLimitType {
    NONE("无限制"),
    TEAM("必须小队"),
    TEAM_GROUP("必须团队"),;

    InstanceTeamLimitType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * The index is the declaration order: NONE is 0, TEAM is 1 and TEAM_GROUP is 2.
     */
    public static InstanceTeamLimitType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
