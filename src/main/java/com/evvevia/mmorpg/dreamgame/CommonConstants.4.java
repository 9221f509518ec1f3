package com.evvevia.mmorpg.dreamgame;

/**
 * Every member is a static final primitive constant, and javac copies such values into each class
 * that reads them. After changing a value, recompile every user, or it keeps the old number.
 */
public class CommonConstants {
	//游戏设置选项
	public static final byte SYSTYPE = 0;
	public static final byte SYSTYPE_MUSIC = 0;	
	public static final byte SYSTYPE_PK = 1;	
	public static final byte SYSTYPE_TRADE = 2;	
	public static final byte SYSTYPE_TEAM = 3;
	
	public static final byte SYSTYPE_HP = 7;
	public static final byte SYSTYPE_MP = 8;
	public static final byte SYSTYPE_QUEST = 9;
	public static final byte SYSTYPE_XIAOTIANTIAN = 10;
	public static final byte SYSTYPE_SCREEN_SHOCKWAVE = 11;
	/**
	 * Listed last but valued 6. Values 4 and 5 are not assigned to any option here, so the options
	 * do not form a contiguous range from 0 to 11.
	 */
	public static final byte SYSTYPE_FIXOIL = 6;
	
	//物品系统时间限制类型：通用、每天、每周、一生
	public static final byte TIME_LIMIT_TYPE_GENERAL = 0;
	public static final byte TIME_LIMIT_TYPE_DAY = 1;
	public static final byte TIME_LIMIT_TYPE_WEEK = 2;
	public static final byte TIME_LIMIT_TYPE_COUNT = 3;
	//物品操作：出售、移除
    public static final byte SALE = 0;
    public static final byte REMOVE = 1;	
	public static final byte TRUE = 1;
	
	//触发类型
	public static final byte TRIGGERTYPE_ONE = 0;
	public static final byte TRIGGERTYPE_TWO = 1;
	public static final byte TRIGGERTYPE_NUM = 2;
	
	/**场景部分 begin*/
	public static final byte TOWER_SPRITE_REFRESH = 4;
	
	public static final byte SCENE_AREATYPE_EXIT = 0;
	public static final byte SCENE_AREATYPE_BUFF = 1;
	public static final byte SCENE_AREATYPE_ARMY = 2;
	public static final byte SCENE_AREATYPE_FRESHNPC = 3;
	
	/**
	 * The scene constants are int, while most other lists in this class are byte. SCENE_TYPE_NUM
	 * is one past the last type, 7.
	 */
	public static final int SCENE_TYPE_WORLDMAP = 0;
	public static final int SCENE_TYPE_AREAMAP = 1;
	public static final int SCENE_TYPE_CITY = 2;
	public static final int SCENE_TYPE_FIELD = 3;
	public static final int SCENE_TYPE_INSTANCE = 4;
	public static final int SCENE_TYPE_BATTLEFIELD = 5;
	public static final int SCENE_TYPE_ARENA = 6;
	public static final int SCENE_TYPE_ACTIVITY = 7;
	public static final int SCENE_TYPE_NUM = 8;

	public static final int SCENE_FRIENDLY_TYPE_FRIENDLY = 0; //该场景同阵营是友好关系
	public static final int SCENE_FRIENDLY_TYPE_HOSTILITY = 1; //该场景所有人都是敌对关系
	public static final int SCENE_FRIENDLY_TYPE_SAFELY = 2; //该场景所有人都是中立关系
	/**场景部分 end*/
	
	/*****精灵模板部分 begin*****/
	/**战斗部分*/
	public static final byte SPRITE_FLAG_PK = 0;
	public static final byte SPRITE_FLAG_PS = 1;
	public static final byte SPRITE_FLAG_BPK = 2;
	public static final byte SPRITE_FLAG_BPS = 3;
	public static final byte SPRITE_FLAG_MK = 4;
	public static final byte SPRITE_FLAG_MS = 5;
	public static final byte SPRITE_FLAG_BMK = 6;
	public static final byte SPRITE_FLAG_BMS = 7;
	/**
	 * One past the last flag, 7. A new flag takes 8, and this rises with it.
	 */
	public static final byte SPRITE_FLAG_NUM = 8;
	
	public static final byte SPRITE_PROP_STR = 0;
	public static final byte SPRITE_PROP_MAG = 1;
	public static final byte SPRITE_PROP_DEX = 2;
	public static final byte SPRITE_PROP_STA = 3;
	public static final byte SPRITE_PROP_INT = 4;
	public static final byte SPRITE_PROP_HP = 5;
	public static final byte SPRITE_PROP_MP = 6; 
	public static final byte SPRITE_PROP_PIMMUNITY = 7;        //物理免疫
	public static final byte SPRITE_PROP_PK = 8;                           //物理暴击
	public static final byte SPRITE_PROP_PS = 9;
	public static final byte SPRITE_PROP_MIMMUNITY = 10;          //魔法免疫
	public static final byte SPRITE_PROP_MK = 11;
	public static final byte SPRITE_PROP_MS = 12;
	public static final byte SPRITE_PROP_AV = 13;      //攻击速度
	public static final byte SPRITE_PROP_PAP = 14;
	public static final byte SPRITE_PROP_SPEED = 15;                        //移动速度
	public static final byte SPRITE_PROP_PACCURACY = 16;
	public static final byte SPRITE_PROP_PAPL = 17;
	public static final byte SPRITE_PROP_PAPH = 18;
	public static final byte SPRITE_PROP_HATREDRATE = 19;
	
	public static final byte SPRITE_PROP_OPAPL0 = 20;
	public static final byte SPRITE_PROP_OPAPH0 = 21;
	public static final byte SPRITE_PROP_PKDM = 22;
	public static final byte SPRITE_PROP_OPAPSL0 = 23;
	public static final byte SPRITE_PROP_OPAPSH0 = 24;
	
	public static final byte SPRITE_PROP_MAP = 25;
	public static final byte SPRITE_PROP_TOUGHNESS = 26;
	public static final byte SPRITE_PROP_MACCURACY = 27;
	public static final byte SPRITE_PROP_MAPL = 28;
	public static final byte SPRITE_PROP_MAPH = 29;
	
	public static final byte SPRITE_PROP_COMMONCD = 30;						//公共CD
	public static final byte SPRITE_PROP_OMAPL0 = 31;
	public static final byte SPRITE_PROP_OMAPH0 = 32;		
	public static final byte SPRITE_PROP_MKDM = 33;			
	public static final byte SPRITE_PROP_OMAPSL0 = 34;
	public static final byte SPRITE_PROP_OMAPSH0 = 35;
	
	public static final byte SPRITE_PROP_PAC = 36;
	public static final byte SPRITE_PROP_OPAC = 37;
	public static final byte SPRITE_PROP_MAC = 38;
	public static final byte SPRITE_PROP_OMAC = 39;
	public static final byte SPRITE_PROP_PPARRY = 40;
	public static final byte SPRITE_PROP_MPARRY = 41;
	public static final byte SPRITE_PROP_PHIT = 42;
	public static final byte SPRITE_PROP_MHIT = 43;
	public static final byte SPRITE_PROP_MF = 44;
	public static final byte SPRITE_PROP_GF = 45;
	
	/**物品，技能，buff共用属性 begin*/
	public static final byte SPRITE_PROP_RESISIT_CHENMO = 46; // 沉默抗性
	public static final byte SPRITE_PROP_RESISIT_XUANYUN = 47; // 眩晕抗性 
    public static final byte SPRITE_PROP_RESISIT_JIANSU = 48; // 减速抗性
    public static final byte SPRITE_PROP_RESISIT_KONGJU = 49; // 恐惧 
    public static final byte SPRITE_PROP_RESISIT_DINGSHEN = 50; // 定身 
    public static final byte SPRITE_PROP_RESISIT_JIAOXIE = 51; // 缴械 
    /**
     * This resistance has no matching SKILL_STATE_TYPE or immunity entry, so the plus-46 pattern
     * ends at 51.
     */
    public static final byte SPRITE_PROP_RESISIT_TU = 52;
    /**物品，技能，buff共用属性 end*/
    
	public static final byte SPRITE_PROP_EXPPLUS = 53; // 经验加成
	public static final byte SPRITE_PROP_NATIONHONORPLUS = 54;		// 国家荣誉加成
	
	public static final byte SPRITE_PROP_PAPSL = 55;
	public static final byte SPRITE_PROP_PAPSH = 56;
	public static final byte SPRITE_PROP_MAPSL = 57;
	public static final byte SPRITE_PROP_MAPSH = 58;
	public static final byte SPRITE_PROP_TOTAL_HATRED_RATE = 59;
	public static final byte SPRITE_PROP_TOTAL_HATRED_ADDEDVALUE = 60;
	public static final byte SPRITE_PROP_FABAO_EXPPLUS = 61;
	/**
	 * Each element has an attack value followed by its defence value. Attack is always even and
	 * defence is attack plus one, from gold at 62/63 through dust at 70/71.
	 */
	public static final byte SPRITE_PROP_GOLD_ATTACK = 62;
	public static final byte SPRITE_PROP_GOLD_DEFEND = 63;
	public static final byte SPRITE_PROP_WOOD_ATTACK = 64;
	public static final byte SPRITE_PROP_WOOD_DEFEND = 65;
	public static final byte SPRITE_PROP_WATER_ATTACK = 66;
	public static final byte SPRITE_PROP_WATER_DEFEND = 67;
	public static final byte SPRITE_PROP_FIRE_ATTACK = 68;
	public static final byte SPRITE_PROP_FIRE_DEFEND = 69;
	public static final byte SPRITE_PROP_DUST_ATTACK = 70;
	public static final byte SPRITE_PROP_DUST_DEFEND = 71;
	
	/**
	 * One past the highest property, 71. A new property takes 72, and this becomes 73. As a byte
	 * this value can reach at most 127, which leaves room for 55 more properties.
	 */
	public static final byte SPRITE_PROP_NUM = 72;
	/****************精灵模板部分 end********************/
	
	/**************人人网奖励 begin*******************/
	public static final int RENREN_REWARD_ID = 3071;
	public static final int RENREN_REWARD_CNT = 1;
	/********************人人网奖励 end*****************/
	
	/******************OVI活动领取礼包部分***********************/
	public static final int TW_OVI_ACTIVITY_REWARD_ID = 3038;
	public static final int TW_OVI_ACTIVITY_REWARD_CNT = 1;
	
	/*********************服务器版本部分************************/
	public static final byte SERVER_VERSION_UNMOBILE = 0;
	public static final byte SERVER_VERSION_MOBILE = 1;
	public static final byte SERVER_VERSION_TW = 2;
	public static final byte SERVER_VERSION_RENREN = 3;
	public static final byte SERVER_VERSION_TENCENT = 4;
	/**
	 * Value 5 is not assigned to any server version in this list.
	 */
	public static final byte SERVER_VERSION_VIETNAM = 6;
	/****************服务器版本部分 end********************/
	
	public static final byte SPRITETYPE_COMMON = 0;
	public static final byte SPRITETYPE_NPC = 1;
	public static final byte SPRITETYPE_NUM = 2;
	
	/*************技能效果类型 begin*******************/
	public static final byte SKILL_EFFECTTYPE_DAMAGE = 0;
	public static final byte SKILL_EFFECTTYPE_BUFF = 1;
	public static final byte SKILL_EFFECTTYPE_NUM = 2;
	/**************技能效果类型 end*******************/

	/*************技能属性 begin******************/
	public static final byte SKILL_PROP_LT = 0;
	public static final byte SKILL_PROP_CDT = 1;
	public static final byte SKILL_PROP_AA = 2;
	public static final byte SKILL_PROP_ANUM = 3;
	public static final byte SKILL_PROP_CM = 4;
	public static final byte SKILL_PROP_CH = 5;
	public static final byte SKILL_PROP_LNUM = 6;
	public static final byte SKILL_PROP_PT = 7;
	public static final byte SKILL_PROP_ATTACKK = 8;
	public static final byte SKILL_PROP_CASTRADIUS = 9;
	public static final byte SKILL_PROP_KDAMAGE = 10;
	public static final byte SKILL_PROP_HATRED = 11;
	public static final byte SKILL_PROP_OVERLAYNUM = 12;
	public static final byte SKILL_PROP_USENUM = 13;
	public static final byte SKILL_PROP_CLEANRESIST = 14;
	public static final byte SKILL_PROP_REMOVERESIST = 15;
	public static final byte SKILL_PROP_HATRED_RATE = 16;
	
	/**
	 * One past SKILL_PROP_HATRED_RATE, 16. A new skill property takes 17, and this becomes 18.
	 */
	public static final byte SKILL_PROP_NUM = 17;
	/**************技能属性 end******************/
	
	/**套装类型 begin**/
	public static final byte SUIT_TYPE_COMMON = 0;
	public static final byte SUIT_TYPE_SPECIAL = 1;
	public static final byte SUIT_TYPE_NUM = 2;
	/*****套装类型 end***************/
	
	/*****Buff效果 begin***********************/
	public static final byte SKILL_STATE_TYPE_CHENMO = 0;
	public static final byte SKILL_STATE_TYPE_XUANYUN = 1;
	public static final byte SKILL_STATE_TYPE_JIANSU = 2;
	public static final byte SKILL_STATE_TYPE_KONGJU = 3;
	public static final byte SKILL_STATE_TYPE_DINGSHEN = 4;
	public static final byte SKILL_STATE_TYPE_JIAOXIE = 5;
	/*****Buff效果 end***********************/
	
	public static final byte SKILL_OVERLAY_TYPE_EFFECT = 0;
	public static final byte SKILL_OVERLAY_TYPE_PERSISITTIME = 1;
	public static final byte SKILL_OVERLAY_TYPE_USECOUNT = 2;
	public static final byte SKILL_OVERLAY_TYPE_USENUM = 3;
    
	/************技能类型 begin*****************/
	public static final byte SKILLTYPE_COMMON = 0;
	public static final byte SKILLTYPE_GENIUS = 1;
	public static final byte SKILLTYPE_SPECIAL = 2;
	public static final byte SKILLTYPE_OUTFIT = 3;
	public static final byte SKILLTYPE_RUNE = 4;
	public static final byte SKILLTYPE_FABAO = 5;
	public static final byte SKILLTYPE_NPC = 6;
	public static final byte SKILLTYPE_GOODS = 7;
	/**
	 * One past SKILLTYPE_GOODS, 7.
	 */
	public static final byte SKILLTYPE_NUM = 8;
	/************技能类型 end*****************/
	
	/*************技能共享CD begin*******************/
	public static final byte SKILL_SHAREDCD_GROUP_DRUG = 0;
	public static final byte SKILL_SHAREDCD_GROUP_HORSES = 1;
	public static final byte SKILL_SHAREDCD_GROUP_ONE = 2;
	public static final byte SKILL_SHAREDCD_GROUP_TWO = 3;
	public static final byte SKILL_SHAREDCD_GROUP_THREE = 4;
	public static final byte SKILL_SHAREDCD_GROUP_FOUR = 5;
	public static final byte SKILL_SHAREDCD_GROUP_FIRE = 6;
	
	/**
	 * One past SKILL_SHAREDCD_GROUP_FIRE, 6. A new shared cooldown group takes 7, and this rises
	 * to 8.
	 */
	public static final byte SKILL_SHAREDCD_GROUP_NUM = 7;
	/*************技能共享CD end*********************/
	
	/**************技能动作类型 begin*****************/
	public static final byte SKILLACTTYPE_ZHUDONG = 0;
	public static final byte SKILLACTTYPE_BEIDONG = 1;
	public static final byte SKILLACTTYPE_GUANGHUAN = 2;
	/**
	 * One past SKILLACTTYPE_GUANGHUAN, 2.
	 */
	public static final byte SKILLACTTYPE_NUM = 3;
	/**************技能动作类型 end*****************/
	
	/**************技能组别 begin*****************/
	public static final byte SKILL_GROUP_TYPE_0 = 0;
	/**************技能组别 end*******************/

	/************特效项类型 begin*****************/
	public static final byte SPECIALEFFECT_ITEM_TYPE_CLIPITEM = 0;
	public static final byte SPECIALEFFECT_ITEM_TYPE_FRAMEITEM = 1;
	public static final byte SPECIALEFFECT_ITEM_TYPE_ANIMITEM = 2;
	public static final byte SPECIALEFFECT_ITEM_TYPE_SHAKESCREENITEM = 3;
	public static final byte SPECIALEFFECT_ITEM_TYPE_FLASHSCREENITEM = 4;
	public static final byte SPECIALEFFECT_ITEM_TYPE_SUNSHINEITEM = 5;
	public static final byte SPECIALEFFECT_ITEM_TYPE_LIGHTBEAMITEM = 6;
	public static final byte SPECIALEFFECT_ITEM_TYPE_WAVEITEM = 7;
	/**
	 * One past the wave item, 7.
	 */
	public static final byte SPECIALEFFECT_ITEM_TYPE_NUM = 8;
	/************特效项类型 end*****************/

	/*****精灵特殊状态 begin********/
	public static final byte SPRITE_SPECIAL_STATE_FORBIDMOVE = 0;
	public static final byte SPRITE_SPECIAL_STATE_FORBIDSKILL = 1;
	public static final byte SPRITE_SPECIAL_STATE_FORBIDATTACK = 2;
	public static final byte SPRITE_SPECIAL_STATE_FORBIDGOODS = 3;
	public static final byte SPRITE_SPECIAL_STATE_DAZE = 4;
	public static final byte SPRITE_SPECIAL_STATE_FEAR = 5;
	public static final byte SPRITE_SPECIAL_STATE_INVISIBLE = 6;
	public static final byte SPRITE_SPECIAL_STATE_UNBEATABLE = 7;
	public static final byte SPRITE_SPECIAL_STATE_BIG = 8;
	public static final byte SPRITE_SPECIAL_STATE_SMALL = 9;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_CHENMO = 10;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_XUANYUN = 11;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_JIANSU = 12;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_KONGJU = 13;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_DINGSHEN = 14;
	public static final byte SPRITE_SPECIAL_STATE_IMMUNISE_JIAOXIE = 15;
	
	//精灵外观类型
	public static final byte SPRITE_OUTLINE_TYPE_GOODS = 0;
	public static final byte SPRITE_OUTLINE_TYPE_FASHION = 1;
	public static final byte SPRITE_OUTLINE_TYPE_TRANSFORM = 2;
	
	/**************************精灵动作类型 begin*******************************/
	public static final byte SPRITE_ACTIONTYPE_STAND = 0;
	public static final byte SPRITE_ACTIONTYPE_MOVE = 1;
	public static final byte SPRITE_ACTIONTYPE_DEAD = 2;
	public static final byte SPRITE_ACTIONTYPE_DANCE = 3;
	public static final byte SPRITE_ACTIONTYPE_CAST = 4;
	public static final byte SPRITE_ACTIONTYPE_ATTACK = 5;
	public static final byte SPRITE_ACTIONTYPE_PRODUCE = 6;
	/**
	 * One past SPRITE_ACTIONTYPE_PRODUCE, 6. This count is unrelated to SPRITE_ACTION_NUM.
	 */
	public static final byte SPRITE_ACTIONTYPE_NUM = 7;
	/**************************精灵动作类型 end*******************************/
	
    public static final byte SERVICETYPE_LIST = 0;
    public static final byte SERVICETYPE_INPUT = 1;
    public static final byte SERVICETYPE_CHARGEUP = 2;
    public static final byte SERVICETYPE_QUERYBALANCE = 3;
    public static final byte SERVICETYPE_OTHER_SERVICE = 4;
    
    public static final byte SPRITE_ACTION_LEAD0 = 6;
    public static final byte SPRITE_ACTION_LEAD1 = 7;
    public static final byte SPRITE_ACTION_LEAD2 = 8;
    public static final byte SPRITE_ACTION_ATTACK0 = 9;
    public static final byte SPRITE_ACTION_ATTACK1 = 10;
    public static final byte SPRITE_ACTION_ATTACK2 = 11;
    public static final byte SPRITE_ACTION_ATTACK3 = 12;
    public static final byte SPRITE_ACTION_CHONGFENG = 13;
    public static final byte SPRITE_ACTION_SHANXIAN = 14;
    /**
     * One past the highest action value, the building action 19, so this list counts 0 through 19
     * with no gaps: stand, walk, dead and dance use 0-5, lead and attack use 6-14, dizziness uses
     * 15 and gathering uses 16-19. A new action takes 20, and this rises to 21.
     */
    public static final byte SPRITE_ACTION_NUM = 20;
    
    /**
     * These values share one numbering with the lead and attack actions above. SPRITE_ACTIONTYPE_*
     * is a separate list, so SPRITE_ACTION_DEAD is 4 while SPRITE_ACTIONTYPE_DEAD is 2.
     */
    public static final byte SPRITE_ACTION_STAND0 = 0;
    public static final byte SPRITE_ACTION_STAND1 = 1;
    public static final byte SPRITE_ACTION_STAND2 = 2;
    public static final byte SPRITE_ACTION_WALK = 3;
    /**
     * This is declared out of numeric order. The value 15 sits between the attack actions, which
     * end at 14, and the gathering actions, which start at 16.
     */
    public static final byte SPRITE_ACTION_DIZZINESS = 15;// 此处为精灵在眩晕状态下的动作
    public static final byte SPRITE_ACTION_DEAD = 4;
    public static final byte SPRITE_ACTION_DANCE = 5;
    // 此处的动作定义为采集物动作标识，绝不能与上面的玩家动作标识产生重叠 
    public static final byte SPRITE_ACTION_CAIYAO = 16;
    public static final byte SPRITE_ACTION_CAIKUANG = 17;
    public static final byte SPRITE_ACTION_FISHING = 18;
    public static final byte SPRITE_ACTION_BUILD = 19;
    
	/**************************************************************************
		以下定义为所有场景精灵状态的定义
	**************************************************************************/
	public static final byte SPRITE_REFTYPE_UNDEAD = 0;
	public static final byte SPRITE_REFTYPE_HUMAN = 1;
	public static final byte SPRITE_REFTYPE_ANIMAL = 2;
	public static final byte SPRITE_REFTYPE_LIFELESS = 3;
	/**
	 * One past SPRITE_REFTYPE_LIFELESS, 3.
	 */
	public static final byte SPRITE_REFTYPE_NUM = 4;

	public static final byte SPRITE_RACE_TYPE_HUMAN = 0;
	
	public static final byte SPRITE_STATE_NORMAL = 0;
	public static final byte SPRITE_STATE_ATTACK = 1;
	public static final byte SPRITE_STATE_DEAD = 2;
	public static final byte SPRITE_STATE_RETURN = 3;
	public static final byte SPRITE_STATE_TYPE_NUM = 3;

	public static final byte SPRITE_ATTACKTYPE_MEUTRALITY = 0;
	public static final byte SPRITE_ATTACKTYPE_HOSTILITY = 1;
	public static final byte SPRITE_ATTACKTYPE_UNBEATABLE = 2;
	public static final byte SPRITE_ATTACKTYPE_NUM = 3;

	public static final byte SPRITE_RELATION_ENEMY = 0;
	public static final byte SPRITE_RELATION_FRIEND = 1;
	/**
	 * Neutral is 2 in this list but 0 in SPRITE_ATTACKTYPE_MEUTRALITY; the two lists are numbered
	 * independently.
	 */
	public static final byte SPRITE_RELATION_MEUTRALITY = 2;
	
	/**************************************************************************
		以下定义为精灵类型的定义
	**************************************************************************/
	public static final byte SPRITE_TYPE_NPC = 2;
	public static final byte SPRITE_TYPE_PLAYER = 3;
	public static final byte SPRITE_TYPE_FABAO = 7;
	public static final byte SPRITE_TYPE_PET = 8;

	//精灵模板类型
	public static final byte SPRITEREF_TYPE_NPC = 0;
	public static final byte SPRITEREF_TYPE_MONSTER = 1;
	public static final byte SPRITEREF_TYPE_FABAO = 2;
	public static final byte SPRITEREF_TYPE_PROTOTYPE = 3;
	public static final byte SPRITEREF_TYPE_PET = 4;
	public static final byte SPRITEREF_TYPE_HORSE = 5;
	public static final byte SPRITEREF_TYPE_COLLECT = 6;
	public static final byte SPRITEREF_TYPE_NUM = 7;
	
	/**************************************************************************
		以下定义为货币换算的定义
	**************************************************************************/

	public static final int SILVER_TO_COPPER_VALUE = 100;
	
	/**************************************************************************
		以下定义为奖励类型的定义
	**************************************************************************/
	
	public static final int REWARD_TYPE_MONEY = 0x00000001;
	public static final int REWARD_TYPE_GOODS = 0x00000002;
	public static final int REWARD_TYPE_EXP = 0x00000004;
	public static final int REWARD_TYPE_LEVELUP = 0x00000008;
	public static final int REWARD_TYPE_PROP = 0x00000010;
	public static final int REWARD_TYPE_GANGHONOR = 0x00000020;//帮派荣誉
	public static final int REWARD_TYPE_NATIONHONOR = 0x00000040;//国家荣誉
	public static final int REWARD_TYPE_GOODCOIN = 0x00000080;//元宝
	/**************************************************************************
		以下定义为套装相关的的定义
	**************************************************************************/
	public static final byte SAME_COLOR_LIMIT_NUM = 2;

	//关系类型
	public static final byte RELATION_TYPE_SYSTEM = -2;
	public static final byte RELATION_TYPE_TEACHER = 2;
	
	public static final byte SEX_MAN = 0;
	public static final byte SEX_WOMAN = 1;
	public static final byte SEX_NUM = 2;
	
	public static final byte ROLEHORSE_RAREBOOK = 48;

	public static final short ROLE_OUTFIT_BUILD_ADDMODULUS = 100;
	public static final byte ROLE_HOTKEY_TYPE_SKILL = 0;
	public static final byte ROLE_HOTKEY_TYPE_MEDICAMENT = 1;//药品
	public static final byte ROLE_HOTKEY_TYPE_NORMALATTACK = 2;//普通攻击
	public static final byte ROLE_HOTKEY_TYPE_MISC = 3;//其他
	
	/**************************************************************************
		以下定义为师徒相关的定义
	**************************************************************************/
	public static final int TEACHER_UNCHAIN_PRESITIGE = 50;
	public static final int TEACHER_FULL_SALARY_PRESTIGE = 4000;
	
	public static final byte TEACHE_MODULUS = 1;
	
	/**************************************************************************
		以下为精灵品质
	**************************************************************************/
	public static final byte SPRITE_QUALITY_PUTONG = 0;
	public static final byte SPRITE_QUALITY_JINGYING = 1;
	public static final byte SPRITE_QUALITY_SHOULING = 2;
	/**
	 * One past SPRITE_QUALITY_SHOULING, 2.
	 */
	public static final byte SPRITE_QUALITY_NUM = 3;

	/**************************************************************************
		以下为戒指类型
	**************************************************************************/
	public final static byte RINGTYPE_JIEZHI = 0;
	public final static byte RINGTYPE_SHIPIN = 1;
	public final static byte RINGTYPE_BEIBU = 2;
	/**
	 * One past RINGTYPE_BEIBU, 2.
	 */
	public final static byte RINGTYPE_NUM = 3;
}
