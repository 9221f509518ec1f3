/*
 * Rules for who earns battle score: ownership only, first hit or last hit, each with a display
 * label; valueOf(int) maps ordinals 0 to 2.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BattleScoreComputeType {
	LOOTER("仅所属权"), 
	FIRST_KILLER("第一刀"), 
	LAST_KILLER("最后一刀");
	
	private final String desc;
	
	BattleScoreComputeType(String desc) {
		this.desc = desc;
	}
	
	public static BattleScoreComputeType valueOf(int index) {
		return BattleScoreComputeType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
