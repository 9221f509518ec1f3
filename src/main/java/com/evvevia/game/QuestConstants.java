/*
 * Defines byte codes for quest sprite kinds, quest categories, objective kinds, per-role quest
 * states and trigger sources. Parallel String label tables are filled in static blocks and indexed
 * directly by those codes. Each table's length is derived from a count or a last constant, so a
 * code must stay below that length to be used as an index.
 */
package com.evvevia.game;

public class QuestConstants
{
	public static final byte QUEST_SPRITE_GROUP					= 0;
	public static final byte QUEST_SPRITE_NPC 					= 1;

	/**
	 * Count of sprite kinds; QUEST_SPRITE_NAMES holds one label per kind, in code order.
	 */
	public static final byte QUEST_SPRITE_NUM					= 2;

	public static final String QUEST_SPRITE_NAMES[] = 
	{
		"精灵组",
		"指定NPC"
	};
	
	public static final byte QUEST_ITEM_MAIN 					= 0;
	public static final byte QUEST_ITEM_BRANCH					= 1;
	public static final byte QUEST_ITEM_SCENARIO 				= 2;
	public static final byte QUEST_ITEM_GANG 					= 3;
	public static final byte QUEST_ITEM_COUNTRY 				= 4;
	public static final byte QUEST_ITEM_FEAST 					= 5;
	public static final byte QUEST_ITEM_OCCUPATION 				= 6;
	public static final byte QUEST_ITEM_CHAIN 					= 7;
	/**
	 * Count of the eight regular categories, codes 0 to 7; the label table below reserves three
	 * more slots after them.
	 */
	public static final byte QUEST_ITEM_NUM 					= 8;
	
	/**
	 * Length is QUEST_ITEM_NUM + 3 = 11. Slots 8, 9 and 10 hold extra labels with no byte constant
	 * of their own and are reached as QUEST_ITEM_NUM plus an offset of 0, 1 or 2.
	 */
	public static final String QUEST_ITEM_NAMES[] = new String[QUEST_ITEM_NUM + 3];
	static
	{
		QUEST_ITEM_NAMES[QUEST_ITEM_MAIN] 		= "主";
		QUEST_ITEM_NAMES[QUEST_ITEM_BRANCH] 		= "支";
		QUEST_ITEM_NAMES[QUEST_ITEM_SCENARIO] 		= "副";
		QUEST_ITEM_NAMES[QUEST_ITEM_GANG] 			= "帮";
		QUEST_ITEM_NAMES[QUEST_ITEM_COUNTRY ] 		= "国";
		QUEST_ITEM_NAMES[QUEST_ITEM_FEAST ] 		= "节";
		QUEST_ITEM_NAMES[QUEST_ITEM_OCCUPATION ] 	= "职";
		QUEST_ITEM_NAMES[QUEST_ITEM_CHAIN ] 		= "环";;
		QUEST_ITEM_NAMES[QUEST_ITEM_NUM + 0] 		= "团";
		QUEST_ITEM_NAMES[QUEST_ITEM_NUM + 1] 		= "家";
		QUEST_ITEM_NAMES[QUEST_ITEM_NUM + 2] 		= "师";
	}
	
	public static final byte QUEST_ORDER_TALK					= 0;
	public static final byte QUEST_ORDER_KILL					= 1;
	public static final byte QUEST_ORDER_LOOT					= 2;
	public static final byte QUEST_ORDER_GIVE					= 3;
	public static final byte QUEST_ORDER_EXPLORE				= 4;
	public static final byte QUEST_ORDER_CATCH					= 5;
	public static final byte QUEST_ORDER_DESTORY				= 6;
	public static final byte QUEST_ORDER_CONVOY					= 7;
	/**
	 * Equals 8 because it is computed from CONVOY, the last regular objective; an objective added
	 * after CONVOY has to be reflected here.
	 */
	public static final byte QUEST_ORDER_NUM 					= QUEST_ORDER_CONVOY + 1;
	
	/**
	 * CORPS, FAMILY and shitu continue the numbering past the regular objectives as 8, 9 and 10.
	 */
	public static final byte QUEST_ORDER_CORPS					= QUEST_ORDER_NUM;
	public static final byte QUEST_ORDER_FAMILY				= QUEST_ORDER_CORPS + 1;
	public static final byte QUEST_ORDER_shitu				= QUEST_ORDER_FAMILY + 1;

	
	/**
	 * Sized QUEST_ORDER_CORPS + 1 = 9, so the valid indexes run from 0 to 8 and the last filled
	 * slot is CORPS.
	 */
	public static final String QUEST_ORDER_NAMES[] = new String[QUEST_ORDER_CORPS + 1];
	static
	{
		QUEST_ORDER_NAMES[QUEST_ORDER_TALK] 		= "谈话";
		QUEST_ORDER_NAMES[QUEST_ORDER_KILL] 		= "杀怪";
		QUEST_ORDER_NAMES[QUEST_ORDER_LOOT] 		= "收集";
		QUEST_ORDER_NAMES[QUEST_ORDER_GIVE] 		= "送东西";
		QUEST_ORDER_NAMES[QUEST_ORDER_EXPLORE] 		= "探索";
		QUEST_ORDER_NAMES[QUEST_ORDER_CATCH] 		= "捕捉";
		QUEST_ORDER_NAMES[QUEST_ORDER_DESTORY] 		= "摧毁";
		QUEST_ORDER_NAMES[QUEST_ORDER_CONVOY] 		= "护送";
		QUEST_ORDER_NAMES[QUEST_ORDER_CORPS ]		= "未接";
	}
	
	public static final byte ROLE_QUEST_STATE_UNCOMPLETE 		= 0;
	public static final byte ROLE_QUEST_STATE_COMPLETE 			= 1;
	public static final byte ROLE_QUEST_STATE_DELIVER 			= 2;
	public static final byte ROLE_QUEST_STATE_FAILED 			= 3;
	public static final byte ROLE_QUEST_STATE_GIVEUP 			= 4;
	public static final byte ROLE_QUEST_STATE_MISSED 			= 5;
	

	/**
	 * Sized from the last state code, MISSED = 5, which gives six slots, one for each state code
	 * from 0 to 5.
	 */
	public static final String QUEST_STATE_NAME[]= new String[ROLE_QUEST_STATE_MISSED + 1];
	static
	{
		QUEST_STATE_NAME[ROLE_QUEST_STATE_UNCOMPLETE 	] = "未完成";
		QUEST_STATE_NAME[ROLE_QUEST_STATE_COMPLETE 		] = "完成";
		QUEST_STATE_NAME[ROLE_QUEST_STATE_DELIVER		] = "已交过";
		QUEST_STATE_NAME[ROLE_QUEST_STATE_FAILED 		] = "失败";
		QUEST_STATE_NAME[ROLE_QUEST_STATE_GIVEUP		] = "放弃";
		QUEST_STATE_NAME[ROLE_QUEST_STATE_MISSED 		] = "未接";
	}

	/**
	 * Trigger source codes 0 and 1.
	 */
	public static final byte QUEST_TRIGGER_NPC 					= 0;
	public static final byte QUEST_TRIGGER_THING 				= 1;
}
