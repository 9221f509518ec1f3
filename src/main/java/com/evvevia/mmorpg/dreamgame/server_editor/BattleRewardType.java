/*
 * Kinds of battle reward (goods, buff, text, money) with display labels; valueOf(int) maps
 * ordinals 0 to 3 back to constants.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BattleRewardType {
	GOODS("物品"), 
	BUFF("BUFF"), 
	TEXT("文字"), 
	MONEY("金钱");
	
	private final String desc;
	
	BattleRewardType(String desc) {
		this.desc = desc;
	}
	
	public static BattleRewardType valueOf(int index) {
		return BattleRewardType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
