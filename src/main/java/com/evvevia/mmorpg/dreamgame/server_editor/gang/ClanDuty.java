/*
 * Ranks clan members with display labels and maps stored ordinals back to ranks.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.gang;

/**
 * 家族权限
 * 
 * 
 * 
 */
public enum ClanDuty {
	CLAN_LEADER("族长"), // 族长
	CLAN_DEPUTY_LEADER("副族长"), // 副族长
	CLAN_MEMBER("家众");// 家众

	private String name;

	private ClanDuty(String name) {
		this.name = name;
	}

	/**
	 * 0 gives CLAN_LEADER, 1 gives CLAN_DEPUTY_LEADER and 2 gives CLAN_MEMBER. Any other number
	 * throws.
	 */
	public static ClanDuty valueOf(int type) {
		ClanDuty[] types = values();
		return types[type];
	}

	public static int Length() {
		return values().length;
	}

	@Override
	public String toString() {
		return name;
	}
}
