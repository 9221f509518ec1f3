/*
 * Holds a bulletin's title, text, colour and type along with its game world; the constructor
 * stores only these, leaving the command list, button labels, command number and timers unset.
 */
package com.evvevia.common;

import com.evvevia.game.GameWorld;

/**
 * 通用公告
 */
public class CommBulletin {
	public short cmd;
	private GameWorld gameWorld;
	public byte loadState;
	public int timeOn;

	public int tickTime;
	
	/** 公告标题 */
	public String title = "";
	public String content;
	public byte type;
	public int color;
	public String left;
	public String right;
	public byte[] cmdlist;
	public CommBulletin(String title, String scr, int color,
			GameWorld gameworld, byte type) {
		this.title = title;
		this.type = type;
		this.gameWorld = gameworld;
		this.color = color;
		content = scr;
	}

}
