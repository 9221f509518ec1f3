/*
 * Plain data holder for one pre-game alert: its menu type, left and right button texts, alert
 * lines, button image paths, colors, and view and NPC ids.
 */
package com.evvevia.functionUI;

//游戏前提示框结构：
public class FrontAlertMessage{
	public byte menu_type;
	
	public String leftStr;						//左按钮的提示信息；
	public String rightStr;						//右按钮的提示信息；
	public String[] alerts;						//每条alert内容；
	
	public byte me;
	public byte view;
	public byte subType;
	public int type;
	public String alert;
	
	public int id;
	public int view_id;
	public byte view_state;
	public int npcId;						//发送npc标号
	public String[][] alertBtnPath;
	public int[] color;
}
