/*
 * Passive-skill trigger events, each with a display label and a flag marking events that fire on
 * the side receiving an action; isTargetEvent returns the flag and isSourceEvent returns its
 * negation.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

//	各种事件触发类型
//	各种事件触发对源和目标是有不同的
//	对产生技技事件的事件源来说
//	1.所有带on的事件, 且不以on_be开头的，均表示已经产生相应的效果
//	所有被动技能触发子技能均有"触发对是自身,由谁产生触发事件"(如:ON_HIT_CRITICALLY表示如果S自身攻击的，产生了暴击，那么就执行子技能，e.g. 子技就是增加1点力量), 
//	唯有一个事件例外，即ON_CAST_SPELL,产生触发事件的是对话技能的人, 而触发对去是执行子技能的对像, 所以还请特别注意
public enum ActivateEvent {
	NONE("无(不触发)",false), ON_ATTACK("攻击时(无论结果)",false), ON_BE_ATTACKED("被攻击时(无论结果)",true),
	ON_HIT_CRITICALLY("爆击时",false), ON_BE_HITTED_CRITICALLY("被爆击时",true),
	ON_DODGE("闪避时",true), ON_BE_DODGED("被闪避时",false), ON_BLOCK("格挡时",false), ON_BE_BLOCKED("被格挡时",true),
	ON_PARRY("招架时",false), ON_BE_PARRIED("被招架时",true), ON_MISS("未命中时",false), ON_HIT("攻击命中时",false),
	ON_BE_HITTED("被攻击命中时",true), ON_HEAL("治疗时",false), ON_BE_HEALED("被治疗时",true),
	ON_HEAL_CRITICALLY("治疗爆击时",false), ON_BE_HEALED_CRITICALLY("被治疗爆击时",true),
	ON_DIED("死亡时",false), ON_RELIVED("复活时",false),
	ON_LEVEL_UP("升级时",false), ON_BEGIN_COMBAT("进入战斗时",false), ON_END_COMBAT("退出战斗时",false),
	ON_CAST_SPELL("施放技能时",false), ON_HIT_HELP("有益法术(包括治疗)命中时",false), ON_BE_HITTED_HELP("被有益法术(包括治疗)命中时",true);
	
	private final String desc;
	/**
	 * True for ON_DODGE and for every ON_BE_* constant except ON_BE_DODGED.
	 */
	private final boolean targetEvent;
	ActivateEvent(String desc, boolean targetEvent) {
		this.desc = desc; this.targetEvent = targetEvent;
	}
	
	/**
	 * Indexes by ordinal, so 2 gives ON_BE_ATTACKED; a value outside 0 to 25 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ActivateEvent getByValue(int value) {
		return values()[value];
	}
	
	public boolean isTargetEvent() {
		return targetEvent;
	}
	
	public boolean isSourceEvent() {
		return !targetEvent;
	}
	
	public boolean isHealEvent() {
		// ON_HIT_HELP and ON_BE_HITTED_HELP do not count as heal events here.
		return this == ON_HEAL || this == ON_HEAL_CRITICALLY || this == ON_BE_HEALED || this == ON_BE_HEALED_CRITICALLY;
	}
	
	public String getDescription() {
		return desc;
	}

	@Override
	public String toString() {
		return desc;
	}
}
