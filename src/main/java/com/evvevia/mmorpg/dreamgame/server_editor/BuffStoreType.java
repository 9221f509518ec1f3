/*
 * Payment kinds for the buff store (Free, Money, BindMoney, UnbindMoney) with display labels;
 * valueOf(int) maps ordinals 0 to 3.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum BuffStoreType {
	Free("免费"), 
	Money("金钱"),
	BindMoney("工资"),
	UnbindMoney("元宝");
	private final String desc;

	BuffStoreType(String desc) {
		this.desc = desc;
	}

	public static BuffStoreType valueOf(int index) {
		return BuffStoreType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
