/*
 * Chooses how combat AI data is composed: APPEND is the only inheriting mode. valueOf(int) follows
 * declaration order, so index 0 is APPEND and index 1 is REPLACE.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.combatAI;

/**
 * 合成类型
 */
public enum CombatAIDataComposeType {
	
	APPEND("继承并添加", true),
	REPLACE("全部替换", false);
	
	/**
	 * 	描述
	 */
	private final String desc;
	/**
	 * 是否继承
	 */
	private final boolean inherited;
	
	CombatAIDataComposeType(String desc, boolean inherited) {
		this.desc = desc;
		this.inherited = inherited;
    }
	
	/**
	 * 	是否继承
	 * @return boolean
	 */
	public boolean isInherited() {
		return inherited;
	}
	//	静态方法:根据索引转化为枚举
    public static CombatAIDataComposeType valueOf(int index) {
        return values()[index];
    }

    @Override
    public String toString() {
        return desc;
    }
}
