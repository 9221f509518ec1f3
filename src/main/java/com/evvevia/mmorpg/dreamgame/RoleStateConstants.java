package com.evvevia.mmorpg.dreamgame;

//角色是否是guard 1 是，0 否
public class RoleStateConstants
{
	/**
	 * Only two values exist, 0 and 1, and no other value has a named meaning.
	 */
	public static final byte 
		ROLE_NORMAL = 0,
		ROLE_GUARD = 1; //角色是否是guard 1 是，0 否
}
