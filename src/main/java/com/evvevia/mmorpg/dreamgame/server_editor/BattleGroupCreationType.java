/*
 * Whether battle groups draw from the same request queue or from all queues; valueOf(int) maps
 * ordinal 0 or 1, and any other value throws.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BattleGroupCreationType {
	SAME_REQUEST_GROUP("同一请求队列"), 
	ALL_REQUEST_GROUPS("所有请求队列");
	
	private final String desc;
	
	BattleGroupCreationType(String desc) {
		this.desc = desc;
	}

	public static BattleGroupCreationType valueOf(int index) {
		return BattleGroupCreationType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
