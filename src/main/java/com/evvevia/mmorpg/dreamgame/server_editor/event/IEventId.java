/*
 * Declares name() and ordinal() with Enum's signatures, so any enum implements it without extra
 * code.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.event;

/**
 * 事件ID基本接口
 *
 * 
 */
public interface IEventId {
	String name();

	int ordinal();
}
