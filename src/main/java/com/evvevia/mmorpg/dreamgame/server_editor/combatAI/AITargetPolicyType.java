package com.evvevia.mmorpg.dreamgame.server_editor.combatAI;

/**
 * AI参数的目标类型
 */
public enum AITargetPolicyType {
	
	DEFAULT("默认", false),						//默认
	SELF("自己", false),							//自己
	LEVEL_MIN("等级最低者", false),				//等级最低者
	LEVEL_MAX("等级最高者", false),				//等级最高者
	HP_MIN("血最少者", false),					//血最少者
	HP_MAX("血最多者", false),					//血最多者
	MP_MIN("蓝最少者", false),					//蓝最少者
	MP_MAX("蓝最多者", false),					//蓝最多者
	DISTANCE_MIN("最近者", false),				//最近者
	DISTANCE_MAX("最远者", false),				//最远者
	STRONG_MIN("最弱者", false),					//最弱者
	STRONG_MAX("最强者", false),					//最强者
	EVENT_SPRITE("事件关联者", false),			//事件关联者
	RANDOM("仇恨列表随机", false),			//仇恨列表随机
	/**
	 * Only OCCUPATION_RANDOM and THREAT_INDEX take a parameter.
	 */
	OCCUPATION_RANDOM("指定职业随机", true),		//指定职业随机
	THREAT_INDEX("指定仇恨位置", true);				//指定仇恨位置
	
	/**
	 * 	描述
	 */
	private final String desc;
	/**
	 * 是否需要参数
	 */
	private final boolean hasParameter;
	
	AITargetPolicyType(String desc, boolean hasParameter) {
		this.desc = desc;
		this.hasParameter = hasParameter;
    }
	
	/**
	 * 	是否需要参数
	 * @return boolean
	 */
	public boolean isHasParameter() {
		return hasParameter;
	}
	
	// 静态方法:根据索引转化为枚举
    public static AITargetPolicyType valueOf(int index) {
        // The index is the ordinal. Reordering or inserting constants changes the mapping, and an
        // out-of-range index throws.
        return values()[index];
    }

    @Override
    public String toString() {
        return desc;
    }
}
