/*
 * Lets TriggerType hold any enum's operations as one array type, read by label and ordinal.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.trigger;

public interface TriggerOperation {
	String getName();
	int ordinal();
}
