/*
 * Lists threat effects with display text and a flag saying whether a buff can carry the effect.
 * The type offers an editor label, a default of ADD, and an ordinal lookup.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.threat;

/**
 * 仇恨影响类型
 */
public enum ThreatEffectType {
    ADD("增加", false),
    COPY("复制", false),
    TAUNT("嘲讽", true),
    REDIRECT("重定向(X)", true),
    CLEAR("脱离战斗", false),
    REDUCE("主动降低", false);

    private final String desc;
    /**
     * Set in each constant's declaration. It is true only for TAUNT and REDIRECT.
     */
    private final boolean buffSupported;

    ThreatEffectType(String desc, boolean buffSupported) {
        this.desc = desc;
        this.buffSupported = buffSupported;
    }

    public static String getLabel() {
        return "仇恨效果类型";
    }

    public static ThreatEffectType getDefault() {
        return ADD;
    }

    /**
     * Ordinals follow declaration order. For example, 4 gives CLEAR, and any number outside 0 to 5
     * throws.
     */
    public static ThreatEffectType valueOf(int type) {
        return ThreatEffectType.values()[type];
    }

    @Override
    public String toString() {
        return desc;
    }

    public boolean isBuffSupported() {
        return buffSupported;
    }
}
