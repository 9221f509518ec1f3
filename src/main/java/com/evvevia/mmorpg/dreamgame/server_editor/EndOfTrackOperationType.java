/*
 * What happens to an NPC at the end of its track: nothing, removal or being set dead; valueOf(int)
 * maps ordinals 0 to 2.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum EndOfTrackOperationType {
	NONE("无"), 		// 无任何操作, 仅将AI状态变为发呆
	KILL("从系统中移除"), 	// 从地图中消失
	DEAD("设置为死亡状态"); 	// 将NPC设置为死亡状态

	private final String desc;

	EndOfTrackOperationType(String desc) {
		this.desc = desc;
	}

	public static EndOfTrackOperationType valueOf(int index) {
		return EndOfTrackOperationType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
