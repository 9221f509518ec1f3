/*
 * Server broadcast kinds with display labels; valueOf(int), getNames and getGroupIdByIndex all
 * work on ordinal positions, so the order of the constants matters.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BroadcastType {
	BuffBroadcast("领取BUFF广播"),
	SceneSpiritBroadcastRefresh("精灵刷新"), 
	SceneSpiritBroadcastDeath("精灵死亡"), 
	PuzzleMapBroadcastCall("藏宝图召唤广播"), 
	PuzzleMapBroadcastReward("藏宝图获奖广播"), 
	DropGroupBroadcast("掉落组获得奖励广播"), 
	GemTrainOverLevelBroadcast("宝石精练越级广播"), 
	GangBuildBroadcast("帮会建立广播"), 
	GemTrainBroadcast("宝石精练广播"), 
	FaBaoAbilityBroadcast("法宝潜力广播"), 
	FaBaoQualityBroadcast("法宝品质广播"), 
	FaBaoStrongerBroadcast("法宝强化广播"), 
	OutfitStrongerBroadcast("装备武器强化广播"), 
	GangUpgradeBroadcast("帮会升级广播"), 
	PlayerLevelBroadcast("玩家等级广播"), 
	EnemyReprisalBroadcast("冤家复仇广播"), 
	FightEnemyBroadcast("抗敌广播"), 
	StandByBroadcast("支援广播"), 
	InvadeBroadcast("入侵广播"), 
	KingKilledBroadcast("国王被杀广播"), 
	KillKingBroadcast("杀死国王广播"), 
	KingBroadcast("国王登基广播"), 
	KingGoOnBroadcast("国王连任广播"), 
	SocietyProsperousLevel("社会繁荣度广播"),
	NationWarKillPlayer("国战杀人广播"), 
	NationWarWinner("国战胜利广播"), 
	ClicheBegan("点化灵石广播"), 
	RoleHorseTypeUpLevel("坐骑品质广播"), 
	StrongRefineSoulLevel("强化魂位广播"), 
	NoOneKilled("世界第一强者被杀广播"), 
	ElininationEnd("五岳争霸广播");

	private final String desc;

	BroadcastType(String desc) {
		this.desc = desc;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to 30.
	 */
	public static BroadcastType valueOf(int index) {
		return BroadcastType.values()[index];
	}

	/**
	 * Returns the 31 labels in declaration order, so element i matches valueOf(i).
	 */
	public static String[] getNames() {
		int len = values().length;
		String[] s = new String[len];
		for (int i = 0; i < len; i++) {
			s[i] = BroadcastType.valueOf(i).desc;
		}
		return s;
	}

	@Override
	public String toString() {
		return desc;
	}
	
	/**
	 * Maps ordinals, not constants: 0 gives "buffstore", 1 and 2 give "scene", 3 and 4 give
	 * "sundries", and 5 gives "dropgroup". Any other index, negatives included, gives an empty
	 * string.
	 */
	public static String getGroupIdByIndex(int index){
		String s;
		switch (index) {
		case 0:
			s="buffstore";
			break;
		case 1:case 2:
			s="scene";
			break;
		case 3:case 4:
			s="sundries";
			break;
		case 5:
			s="dropgroup";
			break;
		default:
			s="";
			break;
		}
		return s;
	}
}
