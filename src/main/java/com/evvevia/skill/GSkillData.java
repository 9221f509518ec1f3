package com.evvevia.skill;

import com.evvevia.data.GBaseData;

/**
 * 技能对象
 **/
public class GSkillData extends GBaseData {

	public String name;
	public int rank = 1;	// 技能列表显示的等级
	public String description;
	/**
	 * 等级属性<br/>
	 * byte属性个数(byte)<br/>
	 * byte 属性ID(byte),实际值(byte)
	 */
	public byte[][][] rankData;
}
