/*
 * Equipment item with type code 0, adding breakage, hole counts, enhancement flags and image id
 * tables.
 */
package com.evvevia.goods;

/**
 * 装备类
 */
public class RoleOutfit extends RoleGoods {
	public byte breakage = 1;
	public boolean canQiangHua;
	public boolean canShengJi;
	public boolean canXiangQian;
	public byte maxHoleNum = 0;
	public byte holeNum = 0;
	public short[][] imageIdList;
	public byte weaponTyte;

	public RoleOutfit() {
		type = 0;
	}
}
