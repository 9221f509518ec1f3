/*
 * Lists player request grouping policies. valueOf(int) maps a declaration-order index, so
 * reordering the constants changes stored mappings, and toString gives the Chinese label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 玩家请求分组分配策略
 */
public enum UserRequestGroupAssignPolicyType {
    // 无分组
    NONE("无分组"),

    // 按国家分组
    COUNTRY("按国家分组");

    // 静态方法:根据索引转化为枚举
    public static UserRequestGroupAssignPolicyType valueOf(int index) {
    	return values()[index];
    }
    private final String desc;

    UserRequestGroupAssignPolicyType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
	
}
