/*
 * Integer character sex codes: 1 for man, 2 for woman.
 */
package com.evvevia.mmorpg.dreamgame;

public class SpriteConstants
{
	/** 角色性别 */
	public static final int SEX_MAN = 1;

	/** 角色性别 */
	public static final int SEX_WOMAN = 2;
}
