/*
 * Lists what a sprite trigger does when fired: nothing, or broadcast the event to its own group or
 * to every group. The display text backs both getName and toString.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.trigger;

import com.evvevia.mmorpg.dreamgame.server_editor.TextMessageShowType;

/**
 * 精灵触发器操作类型定义
 */
public enum SpriteTriggerOperationType implements TriggerOperation {
	NONE("无操作"),
	OWNER_GROUP("向所属分组广播事件"),
	ALL_GROUP("向所有分组广播事件"),
	;

	private final String desc;

	SpriteTriggerOperationType(String desc) {
		this.desc = desc;
	}

	/**
	 * 0 gives NONE, 1 gives OWNER_GROUP and 2 gives ALL_GROUP. Any other number throws.
	 */
	public static SpriteTriggerOperationType valueOf(int type) {
		SpriteTriggerOperationType[] types = SpriteTriggerOperationType.values();
		return types[type];
	}

	@Override
	public String getName() {
		return desc;
	}

	@Override
	public String toString() {
		return desc;
	}

	/**
	 * Returns CHAT_AREA for every constant, whichever operation is chosen.
	 */
	public TextMessageShowType getTextMessageShowType() {
		return TextMessageShowType.CHAT_AREA;
	}
}
