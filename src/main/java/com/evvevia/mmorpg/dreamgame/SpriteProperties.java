/*
 * Converts toughness to a rating, dividing by 40 before multiplying by 100, so 79 gives 100.
 */
package com.evvevia.mmorpg.dreamgame;

public class SpriteProperties
{
	/**
	 * 角色最大比率
	 */
	public static final int MAX_RATE = 100;

	/**
	 * 韧性转换率
	 */
	private static final int ROLE_TOUGHNESS_RATE = 40;

	
	public static int getRoleToughness(int toughnessVal){
		return	toughnessVal / ROLE_TOUGHNESS_RATE * MAX_RATE ;
	}
	
	
}
