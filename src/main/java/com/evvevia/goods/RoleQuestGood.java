/*
 * Quest item with type code 3; questId stays -1 until assigned.
 */
package com.evvevia.goods;

/**
 * 任务道具类
 */
public class RoleQuestGood extends RoleGoods {
	public int questId = -1;

	public RoleQuestGood() {
		type = 3;
	}
}
