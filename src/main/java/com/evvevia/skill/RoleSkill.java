package com.evvevia.skill;

/**
 * 模拟一个技能
 **/
public class RoleSkill {
	
	/** 技能ID **/
	public short id;
	/** 技能STRING的ID **/
	public String stringId;
	/** 技能的名字 **/
	public String name = "";
	/** 技能等级 **/
	public byte level;
	/** 技能的等级限制 **/
	public short limitLevel;
	/** 技能图标ID **/
	public short iconId;
	/** 技能作用类型(人/怪) **/
	public byte actionType;
	/** 技能类型(被动/主动) **/
	public byte type = 0;
	/** 技能最大等级 **/
	public short maxLevel;

	public RoleSkill() {
		// This runs after the field initializer, so every new instance starts with type 5, not the
		// declared 0.
		type = 5; // 方向技能
	}
}
