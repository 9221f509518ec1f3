/*
 * Skill data for a quick slot, adding cooldown, cost, target, movement and restriction settings to
 * the base quick-action fields. setMoveOrLimit unpacks one packed byte into two movement fields.
 * The two test methods check a weapon or job type against optional allow-lists.
 */
package com.evvevia.user;

import com.evvevia.skill.RoleSkillEffectData;

public class RoleQuickUse extends QuickAction {
	// 改变位置的四种类型
	public static final byte SKILL_CHANGE_POSITION_TYPE0 = 0;
	public static final byte SKILL_CHANGE_POSITION_TYPE1 = 1;
	public static final byte SKILL_CHANGE_POSITION_TYPE2 = 2;
	public static final byte SKILL_CHANGE_POSITION_TYPE3 = 3;
	
	
	public int QUICK_SKILL_CD = 10;//快捷技能的冷却时间
	public int QUICK_SKILL_CDFINAL = 3;
	public int QUICK_SKILL_LEADCD = 4;
	public int QUICK_SKILL_LEADTIME = 5;
	
	// 快捷键的技能是攻击还是等待
	public byte QUICK_SKILL_eff_hitOrSafe = 0;
	public byte QUICK_SKILL_cannotUseWhenAttack = 0;
	public boolean QUICK_SKILL_IsBuff = false;// buff状态
	public byte QUICK_SKILL_BOOLEAN_COMMCD = 0;// 是否有公共冷却时间
	
	public byte QUICK_SKILL_GRUPCDID = -1;// 公共冷却组ID
	public int QUICK_SKILL_GRUPCD_INDEX = 0; //groupCDId的索引
	public int QUICK_SKILL_CDTIME = 10;
	public byte QUICK_SKILL_ACTIVE=0;
	public short QUICK_SKILL_castRadius = 0;// 施法半径
	
	// 消耗 MP HP
	public short QUICK_SKILL_consumeMP = 0;//消耗魔法
	public short QUICK_SKILL_consumeHP = 0;//消耗生命
	
	// 影响目标的限制以及影响范围
	public byte QUICK_SKILL_targetLimit  = 0; //影响目标的限制
	public byte QUICK_SKILL_affectLimit  = 0;
	public short QUICK_SKILL_affectRadius   = 0; // 影响范围半径
	
	public byte QUICK_SKILL_self_type  = 0; // 自身类型
	
	public short QUICK_SKILL_MiscSkill_ID = 0;
	
	
	public byte QUICK_SKILL_Move = 0;
	public byte QUICK_SKILL_RestCD = 0 ;
	public byte QUICK_SKILL_RestCD_Type = 0;
	public short[] QUICK_SKILL_RestCD_List = null;
	
	public byte Skill_Limit_state = 0;
	
	
	// 以下属性用于技能移动
	public short Skill_Move_Dis = 0;
	public byte skill_Move_Type = 0; //技能移动的类型
	
	public byte skill_Move_Action_Type = 0;
	
	public RoleSkillEffectData skillEffect = null;
	
	public byte[] WuQiXianZhiList = null;
	public byte[] jobXianZhiList = null;
	// 高4位为移动类型，低4位为移动动作类型
	public void setMoveOrLimit(byte moveLimit) {
		// Example: 0x25 gives move type 2 and action type 5; the shift keeps the sign, so a byte
		// with its top bit set yields a negative move type.
		skill_Move_Type = (byte)(moveLimit >> 4);
		skill_Move_Action_Type = (byte)(moveLimit  & 15);		
	}
	
	// 设置武器限制
	public void setWuQiXianZhi(byte[] Array) {
		// The array is stored by reference, so later changes by the caller affect the check.
		WuQiXianZhiList = Array;
	}
	//判定是否符合武器的条件
	public boolean testWuQiXianZhi(byte type){
		// A null list means there is no weapon restriction, so the check passes; otherwise the
		// type must appear in the list, and an empty array rejects every type.
		boolean fits=false;
		if(WuQiXianZhiList!=null){
			for(byte i=0;i<WuQiXianZhiList.length;i++){
				if(type==WuQiXianZhiList[i]){
					fits=true;
					break;
				}
			}			
		}else{
			fits=true;
		}
		return fits;
	}
	
	// 设置职业限制
	public void setJobXianZhi(byte[] Array){
		jobXianZhiList = Array;
	}
	//判定是否符合职业限制
	public boolean testJobXianZhi(byte type){
		// Same rule as the weapon check: null allows any job and an empty array allows none.
		boolean fits=false;
		if(jobXianZhiList!=null){
			for(byte i=0;i<jobXianZhiList.length;i++){
				if(type==jobXianZhiList[i]){
					fits=true;
					break;
				}
			}			
		}else{
			fits=true;
		}
		return fits;
	}

}
