/*
 * Lists threat calculation methods. DEFAULT is the sole constant and also the value getDefault
 * returns.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.threat;

/**
 * 仇恨值计算方式
 */
public enum ThreatEvaluateType {
    DEFAULT("默认");

    private final String desc;

    ThreatEvaluateType(String desc) {
        this.desc = desc;
    }

    /**
     * With one constant, 0 is the only index that does not throw ArrayIndexOutOfBoundsException.
     */
    public static ThreatEvaluateType valueOf(int type) {
        return ThreatEvaluateType.values()[type];
    }

    @Override
    public String toString() {
        return desc;
    }

    public static String getLabel() {
        return "威胁值计算方式";
    }

    public static ThreatEvaluateType getDefault() {
        return DEFAULT;
    }
}
