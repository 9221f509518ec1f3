/*
 * Currency item, marked by isGoodsPay; type keeps its default of 0.
 */
package com.evvevia.goods;

/**
 * 货币类
 */
public class GoodsPay extends RoleGoods {
	public String moneyName;
	public int money;
	public GoodsPay() {
		isGoodsPay = true;
	}
}
