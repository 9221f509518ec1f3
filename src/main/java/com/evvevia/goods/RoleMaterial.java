/*
 * Item subclass that only sets the shared type code to 2.
 */
package com.evvevia.goods;

/**
 * 道具类
 */
public class RoleMaterial extends RoleGoods {
	public RoleMaterial() {
		type = 2;
	}
}
