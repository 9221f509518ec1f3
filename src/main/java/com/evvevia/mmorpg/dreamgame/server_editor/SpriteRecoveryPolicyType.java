/*
 * Lists sprite recovery policies. valueOf(int) maps a declaration-order index, so reordering the
 * constants changes what a stored index selects, and an out-of-range index throws.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 精灵恢复策略枚举
 */
public enum SpriteRecoveryPolicyType {
    // 立即恢复满血满蓝
    FULL("立即恢复满血满蓝"),

    // 不恢复
    NONE("不恢复");

    // 静态方法:根据索引转化为枚举
    public static SpriteRecoveryPolicyType valueOf(int index) {
        return values()[index];
    }
    private final String desc;

    SpriteRecoveryPolicyType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
