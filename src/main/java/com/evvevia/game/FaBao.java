/*
 * Data holder for one FaBao item: identity, quality and upgrade values, experience, and parallel
 * per-skill arrays. Its helpers build a display name, look up the property name and count filled
 * skill slots.
 */
package com.evvevia.game;

import android.graphics.Bitmap;

import com.evvevia.zhushen.CommonConstants;

import java.util.Hashtable;

public class FaBao {

	public int id = -1;
	public byte specialized;
	public String name = "";
	public byte dang = 0;
	public byte quility = 0;
	public byte qianzhi = 0;
	
	public static final String[] pinZhi ={ "宝器" , "灵器" ,"仙器" ,"先天灵宝" ,"先天至宝"};
	public static final String[] qianli = { "普通","优秀", "卓越", "完美" };
	public byte canGrowup = 1;
	public String[] skillName = null;
	public byte[] skillPropetyId   = null;
	public short[] skillIcon = null;
	public byte[] skillLevel = null;
	public short[] skillId = null;
	public Bitmap iconImage = null;
	public static Hashtable faboIconH = new Hashtable();

	public short iconImg;
	public int proprtyShuZhi;
	public boolean visable = false;
	public boolean onBody = false;
	public byte allUpgrade = 0;

	public byte upGrade;
	public short grade;
	public int curExp;
	public int nextExp;
	public byte currentSkillNum;
	public byte propetyId;
	public byte maxSkillBox;
	public byte maxCanUseBox;
	public byte[] rongLian = new byte[2];

	public FaBao() {
		visable = false;
		onBody = false;
	}

	/**
	 * When size is 0 or negative nothing is allocated, and the skill arrays keep whatever they
	 * held before.
	 */
	public void initSkill(byte size) {
		if(size >0){
			skillName = new String[size];
			skillPropetyId   = new byte[size];
			skillIcon = new short[currentSkillNum];
			skillLevel = new byte[size];
			skillId =new  short[size];
		}
	}

	public String getPropety() {
		// propetyId is used directly as an index, so it must lie within WUXING_PROPERTY_NAMES.
		return CommonConstants.WUXING_PROPERTY_NAMES[propetyId];
	}

	public String getName() {
		// Example: quility 1 and upGrade 3 give pinZhi[1] + name + "(+3)"; quility must be 0 to 4.
		String n = pinZhi[quility]+name;
		if (upGrade > 0) {
			n = n + "(+" +upGrade+")";
		}
		return n;
	}
	/**
	 * Counts entries that are not -1, e.g. {2, -1, 5} gives 2; it returns 0 when the arrays were
	 * never allocated.
	 */
	public byte getSkillSize(){
		byte size = 0;
		if (this.skillPropetyId  != null) {
			for (byte i = 0; i <skillPropetyId.length; i++) {
				if ( skillPropetyId[i]!=-1) {
					size++;
				}
			}
			return size;
		}
 		return size;
		
	}
}
