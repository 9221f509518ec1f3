/*
 * Two ways of assigning battle groups, each with a display label; valueOf(int) maps ordinal 0 or 1
 * back to a constant.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BattleGroupAssignPolicyType {
	RANDOM("随机分配"), 
	COUNTRY("按国家分组");
	
	private final String desc;
	
	BattleGroupAssignPolicyType(String desc) {
		this.desc = desc;
	}
	
	public static BattleGroupAssignPolicyType valueOf(int index) {
		return values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
