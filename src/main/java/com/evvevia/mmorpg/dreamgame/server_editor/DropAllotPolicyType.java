package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * Has no label or index lookup, so renaming or reordering changes name() and ordinal().
 */
public enum DropAllotPolicyType {
	TEAM, 	// 组队
	RAID, 	// 团队
	ENMITY, // 仇恨
	ALL; 	// 自由
}
