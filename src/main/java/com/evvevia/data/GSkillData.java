/*
 * Holds one skill's name, description, current rank and per-rank byte data.
 */
package com.evvevia.data;

/**
 * 功    能：skill数据
 */
public class GSkillData extends GBaseData {
	public int rank=1;
	public byte [][][] rankData;
	public String name;
	public String description;
}
