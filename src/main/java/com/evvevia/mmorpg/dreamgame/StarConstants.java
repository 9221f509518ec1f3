/*
 * Byte star codes 0 to 4: talk, screen opening, animation, LEADSTAR and VIP.
 */
package com.evvevia.mmorpg.dreamgame;

public class StarConstants
{
	/** 对话星标 */
	public static byte TALKSTAR = 0;
	/** 界面开启星标 */
	public static byte OPENSCREENSTAR = 1;
	/** 动画星标 */
	public static byte ANIMATIONSTAR = 2;
	
	public static byte LEADSTAR = 3;
	
	public static byte VIP = 4;
}
