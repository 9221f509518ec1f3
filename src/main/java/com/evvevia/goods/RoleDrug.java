/*
 * Item subclass that only sets the shared type code to 1.
 */
package com.evvevia.goods;

/**
 * 药品
 */
public class RoleDrug extends RoleGoods {
	public RoleDrug() {
		type = 1;
	}
}
