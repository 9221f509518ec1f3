/*
 * Names the alliance camp a clan belongs to, with display labels, and maps stored ordinals back to
 * camps.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.gang;

/**
 * 属于哪个家族联盟阵营
 * 
 * 
 * 
 */
public enum ClanInGangDuty {
	ZHU_QUE("朱雀堂"),
	XUAN_WU("玄武堂"),
	QING_LONG("青龙堂"),
	BAI_HU("白虎堂"),
	NORMAL("普通"),// 普通
	;

	private String name;

	private ClanInGangDuty(String name) {
		this.name = name;
	}

	/**
	 * Ordinals follow declaration order. For example, 4 gives NORMAL and 0 gives ZHU_QUE. Any
	 * number outside 0 to 4 throws.
	 */
	public static ClanInGangDuty valueOf(int type) {
		ClanInGangDuty[] types = values();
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
