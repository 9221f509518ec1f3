/*
 * Stores one skill list as parallel arrays sized by init, then loads the icons named by iconId
 * into iconH. release clears that map and drops the arrays.
 */
package com.evvevia.skill;

import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;

/**
 * 技能库ID,技能ID集合
 **/
public class RoleSkillList {
	public byte index;
	public byte length;
	/** 技能名字 **/
	public String[] name;
	/** 技能药品类型(2-药品(MUFang),4-血,5-蓝) **/
	public byte[] type;
	/** 技能实行类型（0-被动技能,2-瞬间使用,4-Press模式，3-普通技能,1-区域技能） **/
	public byte[] actTionType;
	/** 技能图标ID **/
	public short[] iconId;
	/** 技能等级 id[][0]:技能id id[][0]:技能等级 **/
	public short[][] level;
	/** 技能ID **/
	public short[] id;
	/** 图标 **/
	public Hashtable iconH;

	public void init(byte size) {
		index = 0;
		length = size;
		name = new String[length];
		type = new byte[length];
		actTionType = new byte[length];
		iconId = new short[length];
		// Each skill's row holds two shorts.
		level = new short[length][2];
		id = new short[length];
	}

	public void setIconList() {
		// 技能图标组
		iconH = GUtils.pngGroupData[GUtils
				.getIconRealType((byte) 5)]
				.getImageMap(Utils.getTaxisId(iconId), iconH);
	}

	public void release() {
		// Requires iconH to have been set by setIconList first; a null map throws here.
		iconH.clear();
		name = null;
		type = null;
		actTionType = null;
		iconId = null;
		level = null;
		id = null;
	}
}
