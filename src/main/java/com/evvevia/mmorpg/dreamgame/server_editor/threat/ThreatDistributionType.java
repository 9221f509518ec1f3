/*
 * Lists how threat spreads. The type supplies an editor label, a default of NONE, and an ordinal
 * lookup.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.threat;

/**
 * 仇恨传播类型
 */
public enum ThreatDistributionType {
    NONE("不传播"),
    SCENE("全场景");

    private final String desc;

    ThreatDistributionType(String desc) {
        this.desc = desc;
    }

    /**
     * 0 gives NONE and 1 gives SCENE. Any other number throws ArrayIndexOutOfBoundsException.
     */
    public static ThreatDistributionType valueOf(int type) {
        return ThreatDistributionType.values()[type];
    }

    @Override
    public String toString() {
        return desc;
    }

    public static String getLabel() {
        return "仇恨传播类型";
    }

    public static ThreatDistributionType getDefault() {
        return NONE;
    }
}
