/*
 * Holds the numeric codes for quest categories, task orders and the sub-actions of the system
 * order, team and social-relation modes, period limits, quest states, sprite and NPC source types
 * and reward types, along with display-name arrays. Most name arrays line up position by position
 * with the codes they label, so an entry's index must stay equal to the value of the constant it
 * names. The count constants QUEST_ITEM_NUM, QUEST_ORDER_NUM and QUEST_SPRITE_NUM equal the
 * lengths of their matching name arrays. The codes are static final, but every array is public and
 * any caller can reassign its elements.
 */
package com.evvevia.mmorpg.dreamgame;

/** 任务常量定义 */
public class QuestConstants {
	/** 同一时刻任务可接列表中的最大任务数目 */
	public static final byte ACCEPTABLE_QUEST_LIST_SIZE = 15;

	/** 任务物品类别 */
	public static final byte
	QUEST_ITEM_MAIN = 0,																		//主线任务
	QUEST_ITEM_BRANCH = 1,																		//分支任务
	QUEST_ITEM_SCENARIO = 2,																	//剧情任务
	QUEST_ITEM_GANG = 3,																		//帮派任务
	QUEST_ITEM_COUNTRY = 4,																	//国家日常
	QUEST_ITEM_FEAST = 5,																		//节日日常
	QUEST_ITEM_OCCUPATION = 6,																		//职业日常
	QUEST_ITEM_CHAIN = 7,																		//跑环任务
	QUEST_ITEM_Group = 8,																			//组队日常
	QUEST_ITEM_Clan= 9,																			//家族日常
	QUEST_ITEM_SHIMEN= 10,																			//师门日常
	QUEST_ITEM_NUM = 11; 																		//任务类别数

	/**
	 * Names for quest categories, positioned by the QUEST_ITEM_* codes: eleven entries for codes 0
	 * to 10, matching QUEST_ITEM_NUM, so code 7 (QUEST_ITEM_CHAIN) maps to "跑环任务". Adding a
	 * category needs an entry here at the same position, a row in QUEST_LEVELLIMITS and a raised
	 * QUEST_ITEM_NUM.
	 */
	public static String[] QUEST_ITEM_NAMES=new String[]
	{
		"主线任务",
		"分支任务",
		"副本任务",
		"帮派任务",
		"国家任务",
		"节日任务",
		"职业任务",
		"跑环任务",
		"团队任务",
		"家族任务",
		"师门日常",
	};

	/** 任务等级限制 */
	public static short[][] QUEST_LEVELLIMITS=new short[][]
	{
		{10,10,3,10},					//主线任务等级限制
		{10,10,3,10},					//分支任务等级限制
		{10,10,3,10},					//剧情任务等级限制
		{10,10,3,10},					//帮派任务等级限制
		{10,10,3,10},					//国家日常等级限制
		{10,10,3,10},					//节日日常等级限制
		{10,10,3,10},					//职业日常等级限制
		{10,10,3,10},					//跑环任务等级限制
		{10,10,3,10},					//组队日常等级限制
		{10,10,3,10},					//家族日常等级限制
		{10,10,3,10},					//师门日常等级限制
	};

	/** 任务指令 */
	public static final byte 																	//指令类别
	QUEST_ORDER_TALK = 0,																		//指令0 ： 谈话                                         消耗：参数1：NPC编号 参数2：私聊，0，1：否，是
	QUEST_ORDER_KILL = 1,																		//指令1 ： 杀怪                                        消耗：参数1：42# NPC编号 43#地图编号 参数2：数量
	QUEST_ORDER_LOOT = 2,																		//指令2 ： 收集                                          消耗：参数1：掉落组编号 参数2：数量
	QUEST_ORDER_GIVE = 3,																		//指令3 ： 送东西                                         消耗：参数1：NPC编号 参数2：需求物品编号
	QUEST_ORDER_EXPLORE = 4,																	//指令4 ： 探索                                          消耗：参数1：场景传送点编号 区域的话填0 说明无法直接传送   参数2：地图编号 场景地图者填0                  
	QUEST_ORDER_GIVE2 = 5,																		//指令5 ： 交给
	QUEST_ORDER_DESTORY = 6,
	QUEST_ORDER_CONVOY = 7,																		//指令7 ： 护送NPC或NPC队伍                                        参数1 ： 护送NPC或NPC队伍编号 参数2：目标点编号
	QUEST_ORDER_LEVELUP = 8,
	QUEST_ORDER_GATHER = 9,
	QUEST_ORDER_SYSTEM = 10,
	QUEST_ORDER_BUSINESS = 11,
	QUEST_ORDER_QUESTION = 12,
	QUEST_ORDER_GROUP_CONVOY = 13,
	QUEST_ORDER_NUM = 14;																		//指令数目

	/**
	 * Team-sharing modes 0 to 4, labelled by position in QUEST_TEAM_STATUS_TYPE_NAMES. Codes 2 and
	 * 4 share an inline comment but are distinct values with distinct labels.
	 */
	public static final byte 																												//他人队伍状态
	QUEST_TEAM_STATUS_NORMAL_GROUP = 0,																										//正常组队状态，玩家是否共享依赖任务设置
	QUEST_TEAM_STATUS_COMPLETE_SHARE = 1,																									//全部共享
	QUEST_TEAM_STATUS_MUST_ZUDUI = 2, 																										//必须组队
	QUEST_TEAM_STATUS_MUST_ZUTUAN = 3,																										//必须组团
	QUEST_TEAM_STATUS_MUST_TEAM = 4;																										//必须组队

	/**
	 * Display names for the task orders, one per QUEST_ORDER_* code: fourteen entries for codes 0
	 * to 13, equal to QUEST_ORDER_NUM, so QUEST_ORDER_CONVOY (7) reads "护送" and code 6, which has
	 * no inline comment, reads "摧毁".
	 */
	public static String[] QUEST_ORDER_NAMES = new String[]
	{
      "谈话",
      "杀怪",
      "收集",
      "送东西",
      "探索",
      "交给",
      "摧毁",
      "护送",
      "升级",
      "采集",
      "系统操作",
      "跑商",
      "答题任务",
      "团队护送",
	};

	/**
	 * Sub-codes 0 to 22 refining the QUEST_ORDER_SYSTEM (10) order. They are numbered apart from
	 * the QUEST_ORDER_* codes, so value 1 here means setting up custom combat, not a kill order.
	 */
	public static final byte QUEST_ORDER_SYSTEM_TF=0;//天赋技能加点
	public static final byte QUEST_ORDER_SYSTEM_ZDYZD=1;//设置自定义战斗
	public static final byte QUEST_ORDER_SYSTEM_NPCDH=2;//操作 任务引导，NPC导航
	public static final byte QUEST_ORDER_SYSTEM_KJJ=3;//设置快捷键
	public static final byte QUEST_ORDER_SYSTEM_HD=4;//查看新活动
	public static final byte QUEST_ORDER_SYSTEM_ZDZT=5;//组队状态
	public static final byte QUEST_ORDER_SYSTEM_JHY=6;//加好友
	public static final byte QUEST_ORDER_SYSTEM_BS=7;//拜师
	public static final byte QUEST_ORDER_SYSTEM_RB=8;//入帮
	public static final byte QUEST_ORDER_SYSTEM_MAIL=9;//发邮件
	public static final byte QUEST_ORDER_SYSTEM_PDFY=10;//频道发言
	public static final byte QUEST_ORDER_SYSTEM_ZB=11;//装备
	public static final byte QUEST_ORDER_SYSTEM_BDFH=12;//绑定复活
	public static final byte QUEST_ORDER_SYSTEM_YZCS=13;//驿站传送
	public static final byte QUEST_ORDER_SYSTEM_XZ=14;//修理装备
	public static final byte QUEST_ORDER_SYSTEM_NPCZL=15;//NPC 治疗
	public static final byte QUEST_ORDER_SYSTEM_LQGZ=16;//领取工资
	public static final byte QUEST_ORDER_SYSTEM_DHGX=17;//兑换功勋
	public static final byte QUEST_ORDER_SYSTEM_PMYD=18;//拍卖行功能引导
	public static final byte QUEST_ORDER_SYSTEM_ZBDZ=19;//打造一件装备
	public static final byte QUEST_ORDER_SYSTEM_QHZB=20;//强化某一件装备
	public static final byte QUEST_ORDER_SYSTEM_SYCK=21;//使用仓库
	public static final byte QUEST_ORDER_SYSTEM_XHP=22;//使用物品
	/**
	 * Labels for the system sub-codes by position: 23 entries for codes 0 to 22. The blank line
	 * inside the initializer adds no element, so index 16 still reads "领取工资" as
	 * QUEST_ORDER_SYSTEM_LQGZ expects; a new sub-code needs its label appended at the matching
	 * index.
	 */
	public static String[] SYSTENTYPES=new String[]
	                               	 {
	                                			"天赋技能加点" ,
	                                			"设置自定义战斗",
	                                			"操作 任务引导，NPC导航",
	                                			"设置快捷键",
	                                			"查看新活动",
	                                			"组队状态",
	                                			"加好友",
	                                			"拜师",
	                                			"入帮",
	                                			"发邮件",
	                                			"频道发言",
	                                			"装备",
	                                			"绑定复活",
	                                			"驿站传送",
	                                			"修理装备",
	                                			"NPC治疗",

	                                			"领取工资",
	                                			"兑换功勋",
	                                			"拍卖行功能引导",
	                                			"打造一件装备",
	                                			"强化某一件装备",
	                                			"使用仓库",
	                                			"使用物品",
	                               	 };

	/** 任务周期限制 */
	public static final byte
	QUEST_PERIOD_RANGE_LIMIT_NONE = 0,															//无限制
	QUEST_PERIOD_RANGE_LIMIT_DAY = 1,															//每日
	QUEST_PERIOD_RANGE_LIMIT_WEEK = 2;															//每周

	/** 跑环任务状态 */
	public static final byte
	ROLE_CHAIN_QUEST_STATE_START = 0,															//开启状态
	ROLE_CHAIN_QUEST_STATE_COMPLETE = 1;														//完成状态

	/**
	 * Labels for the chain-quest states: index 0 is ROLE_CHAIN_QUEST_STATE_START and index 1 is
	 * ROLE_CHAIN_QUEST_STATE_COMPLETE.
	 */
	public static String[] roleChainQuestStatName=new String[]
	{
          "开启",
		"完成",
	};

	/** 玩家当前可接列表任务状态标注 */
	public static final byte
	ROLE_QUEST_STATE_UNCOMPLETE = 0,															//不能完成
	ROLE_QUEST_STATE_COMPLETE = 1,																//可以完成
	ROLE_QUEST_STATE_DELIVER = 2,																//提交状态
	ROLE_QUEST_STATE_FAILED = 3,																//失败
	ROLE_QUEST_STATE_GIVEUP = 4;																//放弃

	/** 玩家可接任务列表数目上限 */
	public static final byte ROLE_QUEST_LIST_MAXNUM = 15;

	/** 玩家可接日常任务提交次数上限 */
	public static final byte ROLE_QUEST_DAILY_DELIVER_MAXNUM = 35;

	/** 任务精灵type */
	public static final byte
	QUEST_SPRITE_GROUP = 0,
	QUEST_SPRITE_NPC = 1,
	QUEST_SPRITE_PLAYER = 2,
	QUEST_SPRITE_NUM = 3;

	/**
	 * Labels for the QUEST_SPRITE_* types; its three entries match QUEST_SPRITE_NUM, with
	 * QUEST_SPRITE_PLAYER (2) reading "玩家".
	 */
	public static String[] QUEST_SPRITE_NAMES = new String[]{"精灵组","指定NPC","玩家"};


	/** 任务NPC召唤方式 */
	public static final byte
	QUEST_NPC_FROM_TYPE_SCENE = 0,									//使用场景中指定的NPC
	QUEST_NPC_FROM_TYPE_DATA = 1;									//使用数据中定义的NPC，前提是NPC数据中有地图数据

	/**
	 * Labels for how a quest NPC is obtained, by position: QUEST_NPC_FROM_TYPE_SCENE (0) and
	 * QUEST_NPC_FROM_TYPE_DATA (1).
	 */
	public static String[] QUEST_NPC_FROM_TYPE_NAMES = new String[]{"指定场景","自定义数据"};

	/** 任务限制类型 */

	public static String[] QUEST_NPC_FROM_LIMIT_NAMES = new String[]{"无","所属者","队伍","帮派","国别"};

	/** 任务触发方式 */
	public static final byte
	QUEST_TRIGGER_NPC = 0,																		//NPC对话
	QUEST_TRIGGER_THING = 1; 																	//OBJ触发

	/** 任务参数物品名称对照 */
	public static final byte QUEST_PARAMETER_ITEM_NAMES[] = new byte[]
	{
		0,
		1,
		3,
		4,
		9,
		10,
		13,
	};

	/** 任务奖励类型 */
	public static final byte
	REWARD_ITEM_TYPE_MONEY = 0,																	//奖励金钱
	REWARD_ITEM_TYPE_BINDMONEY = 1,																//奖励铜钱
	REWARD_ITEM_TYPE_UNBINDMONEY = 2,															//奖励工资
	REWARD_ITEM_TYPE_NATIONHONOR = 3,															//奖励国家功勋
	REWARD_ITEM_TYPE_GANGHONOR = 4,																//奖励帮派贡献度
	REWARD_ITEM_TYPE_GOODSITEMS = 5,															//奖励物品
	REWARD_ITEM_TYPE_NPCS = 6,																	//奖励NPC
	REWARD_ITEM_TYPE_SKILLOBJECTS = 7,				
	REWARD_ITEM_TYPE_TITLE = 8,
	REWARD_ITEM_TYPE_EXP =9,
	REWARD_ITEM_TYPE_GANGMONEY = 10,
	REWARD_ITEM_TYPE_POPULARITY = 11,
	REWARD_ITEM_TYPE_XIUWEI = 12,
	REWARD_ITEM_TYPE_MARRY = 13,
	REWARD_ITEM_TYPE_CLANHONOR = 14,
	REWARD_ITEM_TYPE_CLANMONEY = 15,
	REWARD_ITEM_TYPE_PERSONALBATTLEFIELDSCORE = 16,
	REWARD_ITEM_TYPE_TEAMBATTLEFIELDSCORE = 17,
	REWARD_ITEM_TYPE_TEACHER_MORALITY=18, 
	REWARD_ITEM_TYPE_TEACH_PRESTIGE=19, 
	REWARD_ITEM_TYPE_RANDOM_EXP=20,																//奖励角色随机经验
	REWARD_ITEM_TYPE_MUST_TIMED_OBJECT=21,

	REWARD_ITEM_TYPE_SEAL_SOUL_VALUE = 22,
	REWARD_ITEM_TYPE_DEITY_KNOWLEDGE = 23;
	
	/** 任务奖励名称对照 */
	public static String[] REWARD_ITEM_TYPE_NAMES=new String[]
	{
	        "金钱","工资","元宝","国家功勋","帮派贡献度","物品","精灵","BUFF","称号","经验","帮派资金","声望","修为","姻缘值","家族贡献度","家族资金","当前个人战场积分","当前团队战场积分","师德值","桃李值",
	        "随机经验","绝对限时物品","魂气值","神识"
	};

	/**
	 * Unit suffixes for reward amounts, by reward type code. It holds 18 entries, so only codes 0
	 * to 17 have a suffix, while REWARD_ITEM_TYPE_NAMES covers all 24 codes 0 to 23; looking up
	 * code 18 or above here throws ArrayIndexOutOfBoundsException. Example: REWARD_ITEM_TYPE_EXP
	 * (9) gives "点" and REWARD_ITEM_TYPE_MONEY (0) gives "铜".
	 */
	public static String[] REWARD_ITEM_TYPE_SUFFIX = new String[]{"铜","银叶子","银元宝","点","点","个","个","个","","点","点","点","点","点","点","分","分","点",};
	/** 任务社会关系描述 */
	/**
	 * 任务社会关系对象类别	对象
	 * 0				所有人
	 * 1				帮派人员
	 * 2				夫妻
	 * 3				师徒
	 * 4				结义
	 * 5				个人
	 * */
	public static final byte
	QUEST_SOCIAL_RELATION_NORMAL = 0,															//任何社会关系均可接受本组消息
	QUEST_SOCIAL_RELATION_GANG = 1,																//仅帮派人员可接收消息
	QUEST_SOCIAL_RELATION_SPOUSE = 2,															//仅夫妻关系可接收消息
	QUEST_SOCIAL_RELATION_SHITU = 3,															//仅师徒关系可接收消息
	QUEST_SOCIAL_RELATION_JIEYI = 4,
	QUEST_SOCIAL_RELATION_ONESELF = 5;															//仅队长本人可接收消息

	
	/**
	 * Labels for QUEST_SOCIAL_RELATION_* codes 0 to 5 by position, in the same order as the table
	 * in the comment above, so QUEST_SOCIAL_RELATION_JIEYI (4) reads "结义".
	 */
	public static String[] QUEST_SOCIAL_RELATION_TYPE_NAMES = new String[]{"所有人","帮派","夫妻","师徒","结义","个人"};

	/** 任务他人队伍状态描述 */
	public static String[] QUEST_TEAM_STATUS_TYPE_NAMES = new String[]{"正常组队","完全共享","强制组队","强制团队","强制队伍"};
	
	
	
	/**0：非跳转；1：跳转同一副本；2：跳转另一副本；*/
	public static final byte QUEST_SCENE_TYPE_SAME_MAP = 0;

	/**任务精灵npc跳入场景方式*/
	public static String[] QUEST_SCENE_TYPE_NAMES = new String[]{"同一地图"};

}
