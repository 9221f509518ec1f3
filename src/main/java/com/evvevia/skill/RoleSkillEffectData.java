/*
 * Keeps a skill effect's action steps in three parallel arrays that share one index: action type,
 * object data ID and special effect data ID. initSkillAction must run first, because toString(int)
 * reads the same index from all three.
 */
package com.evvevia.skill;

/**
 * 技能的某效果
 **/
public class RoleSkillEffectData {
	public final static byte SKILL_ACTIONSE_TYPE_CAST = 0;
	public final static byte SKILL_ACTIONSE_TYPE_ATTACK = 1;
	public final static byte SKILL_ACTIONSE_TYPE_BEATTACK = 2;
	public final static byte SKILL_ACTIONSE_TYPE_TARGET = 3;
	public final static byte SKILL_ACTIONSE_TYPE_BUFF = 4;
	public final static byte SKILL_ACTIONSE_TYPE_NUM = 5;

	/** 法术动作类型 **/
	public byte[] skillActionId = null;
	/** 法术物体数据ID **/
	public short[] skillActionObjectDataId = null;
	/** 法术子特效数据ID **/
	public short[] skillActionSpecialEffectDataId = null;

	/** 初始化法术动作数据 **/
	public void initSkillAction(byte size) {
		// All three arrays get the same length, so one index names one step; a negative size
		// throws.
		skillActionId = new byte[size];
		skillActionObjectDataId = new short[size];
		skillActionSpecialEffectDataId = new short[size];
	}

	/** 指定索引的法术动作数据描述 **/
	public String toString(int inedx) {
		return "skillActionId=" + skillActionId[inedx]
				+ ",skillActionObjectDataId=" + skillActionObjectDataId[inedx]
				+ ",skillActionSpecialEffectDataId="
				+ skillActionSpecialEffectDataId[inedx];
	}
}
