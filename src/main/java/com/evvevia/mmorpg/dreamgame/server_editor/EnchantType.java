/*
 * Timed or permanent enchantment with display labels; valueOf(int) maps ordinal 0 or 1, and size()
 * reports the constant count, 2.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum EnchantType {
	ShortEffect("限时附魔"), LongEffect("永久附魔");

	private final String desc;

	EnchantType(String desc) {
		this.desc = desc;
	}

	public static EnchantType valueOf(int index) {
		return EnchantType.values()[index];
	}

	public static int size() {
		return EnchantType.values().length;
	}

	@Override
	public String toString() {
		return desc;
	}
}
