/*
 * Lists combat AI trigger events, each with a label, a flag for whether it takes a parameter, and
 * a default fire count. valueOf(int) resolves a declaration-order index and toString returns the
 * label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.combatAI;

/**
 *	AI事件类型
 */
public enum AIEventType {
	
	/**	HP低于指定百分比 **/
	ON_HP_LESS_THAN("HP低于(百分比)", true, 1),
	/**	MP低于指定百分比 **/
	ON_MP_LESS_THAN("MP低于(百分比)", true, 1),
	/**	战斗时间达到指定秒数 **/
	ON_TIME_ELAPSED("战斗时间达到(秒)", true, 1),
	/**	施法时 **/
	ON_CAST("施法时", true, 0),
	/**	被施法时 **/
	ON_BE_CAST("被施法时", true, 0),
	/**	精灵死亡时 **/
	ON_SPRITE_DEAD("精灵死亡时", true, 0),
	/**	自己死亡时 */
	ON_DEAD("自己死亡时", false, 1),
	/**	战斗开始时 */
	ON_BEGIN_COMBAT("战斗开始时", false, 1),
	/**	战斗结束时 */
	ON_END_COMBAT("战斗结束时", false, 1);

	/**
	 * 描述
	 */
	private final String desc;
	/**
	 * 是否需要参数
	 */
	private final boolean hasParameter;
	/**
	 * 默认可触发次数
	 */
	private final int defaultFireCount;
	/**
	 * 	AI事件类型
	 */
	AIEventType(String desc, boolean hasParameter, int defaultFireCount) {
		// The HP, MP and time events take a parameter and count 1. The cast, be-cast and
		// sprite-death events take a parameter and count 0. The own-death, combat-begin and
		// combat-end events take none and count 1.
		this.desc = desc;
		this.hasParameter = hasParameter;
		this.defaultFireCount = defaultFireCount;
    }
	/**
	 * 	是否需要参数
	 * @return boolean
	 */
	public boolean isHasParameter() {
		return hasParameter;
	}
	/**
	 * 	默认可触发次数
	 * @return int
	 */
	public int getDefaultFireCount() {
		return defaultFireCount;
	}
	// 静态方法:根据索引转化为枚举
    public static AIEventType valueOf(int index) {
        return values()[index];
    }

    @Override
    public String toString() {
        return desc;
    }
}
