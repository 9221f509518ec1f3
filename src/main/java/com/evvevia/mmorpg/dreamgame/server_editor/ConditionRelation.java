/*
 * Logical AND or OR joining conditions, shown by its label; valueOf(int) maps 0 to AND and 1 to
 * OR.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum ConditionRelation {
	AND("并且"), OR("或者");
	private final String desc;

	ConditionRelation(String desc) {
		this.desc = desc;
	}

	public static ConditionRelation valueOf(int index) {
		return ConditionRelation.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}
}
