/*
 * Enumerates system events with display labels and a simulation flag. It satisfies IEventId
 * through Enum's own name() and ordinal().
 */
package com.evvevia.mmorpg.dreamgame.server_editor.event;

/**
 * 系统事件
 *
 * 
 */
public enum EventType implements IEventId {
	LEVEL_UP("升级", false),
	ADD_PET("获得宠物", false),
	KILL_NPC("杀死NPC", false),
	KILL_PLAYER("杀死玩家", false),
	LEARN_SKILL("学习技能", false),
	MARRAY("结婚", false),
	JOIN_CLAN("加入家族", false),
	TEACH("拜师", false),
	TEACH_FINISHED("出师", false),
	DELIVER_QUEST("完成任务", false),
	ROLE_INFO_CHANGE("角色变更", true),
	;
	private String name;
	/**
	 * 是否为模拟事件
	 */
	private boolean simulation;
	
	private EventType(String name, boolean simulation) {
		this.name = name;
		this.simulation = simulation;
	}

	/**
	 * Maps a stored ordinal back to its event. For example, 10 gives ROLE_INFO_CHANGE, and any
	 * number outside 0 to 10 throws.
	 */
	public static EventType valueOf(int type) {
		EventType[] types = values();
		return types[type];
	}

	public static int Length() {
		return values().length;
	}

	/**
	 * Of all the constants, only ROLE_INFO_CHANGE returns true.
	 */
	public boolean isSimulation() {
		return simulation;
	}

	@Override
	public String toString() {
		return name;
	}
}
