/*
 * Byte codes for who controls a sprite's movement: the client, the server, forced server control,
 * client auto-walk, or a move to an NPC.
 */
package com.evvevia.zhushen;

public class AdditionalConstants {
	public static final byte SPRITE_MOVE_CLIENT_CONTROL = 0;
	public static final byte SPRITE_MOVE_SERVER_CONTROL = 1;

	public static final byte SPRITE_MOVE_SERVER_FORCE_CONTROL = 2;
	public static final byte SPRITE_MOVE_CLIENT_AUTO_WALK_CONTROL = 99;
	public static final byte SPRITE_MOVE_TO_NPC = 98;
}
