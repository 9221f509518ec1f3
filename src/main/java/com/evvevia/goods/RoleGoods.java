/*
 * Base record for inventory items: public fields carry identity, display and usage flags, and
 * subclasses set the type code (0 outfit, 1 drug, 2 material, 3 quest, 4 misc). getName builds a
 * display string from level limit and upgrade, setCanUse unpacks two flag bits, and testCanUse
 * checks level and job flags but not miscCanUse.
 */
package com.evvevia.goods;

/**
 * 道具基类
 */
public class RoleGoods {
	/**
	 * 该道具是否货币
	 */
	public boolean isGoodsPay = false;
	/**
	 * 道具数量
	 */
	public short num;
	/**
	 * 道具id
	 */
	public int id;
	/**
	 * 道具名
	 */
	public String name = "";
	/**
	 * 道具图标
	 */
	public short iconId;
	/**
	 * 道具品质
	 */
	public byte color;
	/**
	 * 道具的类型
	 */
	public byte type;
	public byte subType0;

	/**
	 * 人物使用该物品限制等级
	 */
	public short limitUseLevel = 0;
	/**
	 * 是否绑定
	 */
	public boolean binded = false;
	/**
	 * 职业能否使用
	 */
	public boolean jobCanUse = true;
	/**
	 * 杂项使用条件
	 */
	public boolean miscCanUse = false;
	/**
	 * 物品强化(升阶)等级
	 */
	public byte upGrade = 0;
	/**
	 * 是否可操作
	 */
	public boolean canOperate = true;
	/**
	 * 是否选择
	 */
	public byte selected = 0;
	/**
	 * 是否限时
	 */
	public boolean limitTime = false;
	
	public String getName() {
		String n = name;
		if (limitUseLevel > 0) {
			// Example: name "Sword", limitUseLevel 10 and upGrade 3 give "Sword(10级)+3"; zero
			// values add nothing.
			n += "(" + limitUseLevel + "级)";
		}
		if (upGrade > 0) {
			n += "+" + upGrade;
		}
		return n;
	}

	public String getUpGradeName() {
		String n = name;
		if (upGrade > 0) {
			n += "+" + upGrade;
		}
		return n;
	}
	/**
	 * 检测该道具是否能被人物使用(等级和职业限制)
	 */
	public boolean testCanUse(int roleLevel) {
		return roleLevel >= limitUseLevel && jobCanUse;
	}

	/**
	 * 设置是否可用属性: 第0位为jobCanUse, 第1位为miscCanUse
	 */
	public void setCanUse(byte canUse) {
		// The masked bit is only ever 0 or 1, so one branch always runs. Example: canUse 2 sets
		// jobCanUse false and miscCanUse true.
		int c = canUse & 0x01;
		if (c == 1) {
			jobCanUse = true;
		} else if (c == 0) {
			jobCanUse = false;
		}
		c = (canUse >> 1) & 0x01;
		if (c == 1) {
			miscCanUse = true;
		} else if (c == 0) {
			miscCanUse = false;
		}
	}

	/**
	 * 选中物品
	 */
	public boolean select() {
		// Any value other than 1, including unexpected ones like 2, becomes 1 on toggle.
		selected = selected == 1 ? (byte) 0 : (byte) 1;
		return selected == 1;
	}
}
