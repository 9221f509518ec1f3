package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * NONE disables the AI state machine. NORMAL and FOLLOW are the active modes.
 */
public enum AIFSMType {
	NONE,	//无(禁止)
	NORMAL,	//普通
	FOLLOW;	//跟随
}
