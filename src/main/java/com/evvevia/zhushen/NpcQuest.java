/*
 * Holds one quest entry's public fields, with ZhuXian starting at -1.
 */
package com.evvevia.zhushen;

public class NpcQuest
{
	public int id;
	public short flag;
	public byte flagId;
	public String name;
	public byte titleColor;
	public byte ZhuXian = -1;	

}
