/*
 * Misc item with type 4, plus skill icon, hole and position data.
 */
package com.evvevia.goods;

/**
 * 杂项类
 */
public class RoleMisc extends RoleGoods {
	public short skillIconId = -1;
	public boolean hasHole = false;
	public boolean skillOn = false;
	public byte[] posList = null;

	public RoleMisc() {
		type = 4;
	}
}
