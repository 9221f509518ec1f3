/*
 * Lists actions a combat AI event can trigger; only SHOUT and CAST_SPELL require a target.
 * valueOf(int) maps a declaration-order index, so reordering the constants changes which action a
 * stored index selects.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.combatAI;

/**
 * 事件对应的行为类型
 */
public enum AIOperationType {
	
	SHOUT("喊话", true),														//喊话
	CAST_SPELL("使用指定技能", true),											//使用指定技能
	ACTIVATE_SPELL("增加攻击技能", false),										//增加攻击技能
	PASSIVATE_SPELL("移除攻击技能", false),										//移除攻击技能
	
	ASIDE("旁白,画外音,表情等", false);												//旁白,画外音,表情等
	
	/**
	 * 	描述
	 */
	private final String desc;
	/**
	 * 是否需要目标
	 */
	private final boolean targetRequested;
	
	AIOperationType(String desc, boolean targetRequested) {
		this.desc = desc;
		this.targetRequested = targetRequested;
    }
	
	/**
	 * 	是否需要目标
	 * @return boolean
	 */
	public boolean isTargetRequested() {
		return targetRequested;
	}
	
	// 静态方法:根据索引转化为枚举
    public static AIOperationType valueOf(int index) {
        return values()[index];
    }

    @Override
    public String toString() {
        return desc;
    }
}
