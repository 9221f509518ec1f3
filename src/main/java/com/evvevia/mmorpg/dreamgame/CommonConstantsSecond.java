/*
 * Holds a second set of game-wide constants: numeric codes for data categories, states, menus and
 * GM replies, string tables indexed by those codes, and number tables for arena, horse, gem,
 * five-element, attribute and skill data. Many codes are small byte or int values that double as
 * indexes into a matching name or message table further down, so a code and its table must change
 * together. Two static blocks fill the horse level experience table and the attribute quality
 * table at class initialization, before any static method here can run. The methods are lookups or
 * simple formulas over these tables, and several fail with an exception on an out-of-range
 * argument. Many arrays and some scalars are public and non-final, so any caller can change their
 * contents at runtime.
 */
package com.evvevia.mmorpg.dreamgame;

import com.evvevia.mmorpg.dreamgame.server_editor.GemColorType;

/**
 * 公共常量定义(第二部分)
 * 
 */
public class CommonConstantsSecond {
	
	/**
	 * Stored as a dotted string, not a number, so how it is compared with a client's version is
	 * left to the code that reads it.
	 */
	public static final String NEW_CLIENT_VERSION = "1.05.05";  //新版客户端版本号  

	// 游戏数据类型, 与 GAME_DATA_TYPE 下标对应
    public static final int IMAGE = 0;
	/**
	 * Each data type code is the index of its display name in GAME_DATA_TYPE further down, e.g.
	 * PNGGROUP = 1 selects the second name there; that table has 33 entries, so valid codes run 0
	 * through 32.
	 */
	public static final int PNGGROUP = 1;
	public static final int SCENE = 2;
	public static final int WORLDMAP = 3;
	/**
	 * Shares the value 3 with WORLDMAP, so any switch or index on these codes treats the two the
	 * same, and GAME_DATA_TYPE holds a single name for both.
	 */
	public static final int OUTFIT_EQUIPMENT_REF = 3;
	public static final int OBJECT = 4;
	public static final int TERRAIN = 5;
	public static final int Skill = 6;
	/**
	 * The next three codes are declared out of numeric order (9, 8, 7); only the values must match
	 * GAME_DATA_TYPE, which lists index 7 as the talent tree, 8 as the equipment prototype and 9
	 * as the sprite.
	 */
	public static final int SPRITE = 9;		//精灵
	public static final int OUTFITREF = 8;	//装备原型
	public static final int GENIUSTREE = 7;	//天赋树
	public static final int OUTFITPRE = 10;	//装备前缀
	public static final int DROPGROUP = 11;
	public static final int DRUG = 12;
	public static final int QUESTGOODS = 13;	
	public static final int SUIT = 14;			//SUIT
	public static final int GEM = 15;
	public static final int TRADEGROUP = 16;	//商品组
	public static final int OUTFIT = 17;	
	public static final int MATERIAL = 18;
	public static final int FABAO = 19;	
	public static final int Create = 20;	//打造
	public static final int SUNDRIES = 21;	//杂物
	public static final int Quest = 22;		//任务
	public static final int OCCUPATION = 23;//职业
	public static final int TYPE = 24;		//类型
	public static final int TALK = 25;		//对话
	public static final int INSTANCE = 26;	//副本
	public static final int ACTIVITY = 27;	//活动
	public static final int BUFFSTORE = 28;	//BUFF库
	public static final int AI = 29;		//AI
	public static final int TITLE=30;       //称号
	public static final int HAIR = 31;		//发型
	/**
	 * Highest code in use; a new category would take 33 and needs a 34th name appended to
	 * GAME_DATA_TYPE, or indexing that array with the new code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int BROADCAST = 32;	//广播
	
	public static final int ROLE_CHANGE_OUTFIT_ALERT_LEVEL = 25; //换装备提示等级
	
	/**
	 * Same value as the first dimension of SPRITE_PROP_QUALITY_MODULUS (three rows), so quality
	 * indexes into that table run 0 to 2.
	 */
	public static final byte QUALITYTYPE_NUM = 3;
	public static final byte TEACHER_LEVEL_LIMIT = 40;
	
	/**
	 * Item ids for the two tokens; TAOLI_NAMES_CN lists the leaf name before the fruit name, which
	 * is the reverse of their id order here (676 before 675).
	 */
	public static final int TAOLI_FRUIT = 675; //桃李果
	public static final int TAOLI_LEAF = 676; //桃李叶
	
	/**
	 * Equal to the length of ROLE_UPDATE_AREAN_LEVEL_POINT and to the highest cap
	 * canUpdateArenaLevelMax returns (10).
	 */
	public static final byte TEAM_ARENA_LEVEL_CNT = 10;
	public static final byte ARENA_RANKINGLIST_TYPE = 30;
	
	/** ====================无限制===================== */
	public static final byte NO_LIMIT = 0;
	
	/**
	 * Six title ids, 500 to 505; SHOU_TU_COUNT_WHIT_TMLEVEL and TEACHER_LEVEL_NEED_EXP_VALUES also
	 * have six entries, so one index in 0 to 5 addresses all three arrays.
	 */
	public static final Integer[] TM_TITLE_IDS = new Integer[] {500, 501, 502, 503, 504,505};
	
	public static final byte MAX_HOEMAN_NUM = 30;
	
	public static final byte SHOP_MENU_SHOW_OFF = 0;
	
	/**
	 * Show-off is 0 and show-on is 1, so the flag can be stored as a single byte and tested
	 * against either constant.
	 */
	public static final byte SHOP_MENU_SHOW_ON = 1;
	
	/**
	 * The same character separates the numbers inside the value strings of FIVE_ELEMENT_PROPERTY
	 * and FIVE_ELEMENT_LEVEL_PROPERTY.
	 */
	public static final String SEPARATOR_COMMA = ",";

	/**
	 * A byte, so the record cap can't rise above 127 without changing the type.
	 */
	public static final byte SCREEN_MAX_RECORD_NUM = 20; //屏幕最多保留记录
	
	/**
	 * Parallel to CONTENT_ID: position i pairs amount BUY_COIN_LIST[i] with id CONTENT_ID[i], e.g.
	 * 150 with 129; both have five entries and must keep the same order and length.
	 */
	public static final short[] BUY_COIN_LIST =  {50, 100, 150, 250, 500};
	public static final short[] CONTENT_ID =   {127, 128, 129, 130, 131};

	public static final int KILL_E_NUMBER = 50;
	public static final int KILL_F_NUMBER = 30;
	public static final int KILL_H_NUMBER = 60;
	
	/**
	 * Together with NO_LIMIT = 0 above these form three distinct limit codes: 0 none, 1 daily, 2
	 * weekly.
	 */
	public static final byte WEEK_LIMIT = 2;
	public static final byte DAY_LIMIT = 1;

	/** 梯队每级差值权重 */
	public static final double ROLE_ARENA_LEVEL_DIFFERENCE_RATIO = 0.23;
	/** 杀敌权重 */
	public static final double ROLE_ARENA_KILL_COUNT_RATIO = 0.36;
	/** 胜利获得点数基础 */
	public static final int ROLE_GET_ARENA_POINT_BASE = 100;
	/** 失败扣除点数基础 */
	public static final int ROLE_LOSE_ARENA_POINT_BASE = 60;

	// 以下是英雄榜段位上升需要的积分点数
	public static int[] ROLE_UPDATE_AREAN_LEVEL_POINT = {0, 5000, 11500, 18975, 27571, 37457, 48825, 61899, 76934, 94224};

	public static final int ROLE_GENIUS_AUTOADD_LEVEL = 30;

	public static final int ROLE_GENIUS_RECOMMEND_LEVEL = 40;

	public static final byte BAGUA_YZQK_FREE_NUM = 3;

	// 角色状态
	public static final byte ROLE_STATE_DELET = 0;
	/**
	 * Each state value is the index of its label in ROLE_STATE_NAME: 0 deleted, 1 normal, 2 timed
	 * ban, 3 permanent ban.
	 */
	public static final byte ROLE_STATE_NO_DELET = 1;
	public static final byte ROLE_STATE_TIME_CLOSE = 2;
	public static final byte ROLE_STATE_TIME_CLOSE_OVER = 3;
	
	/**
	 * Four labels, so a state value outside 0 to 3 used as an index here throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] ROLE_STATE_NAME = new String[]{"删除", "正常", "限时封停", "永久封停"};

	public static final byte ROLE_UPDATE_TYPE_INFO_1 = 0;
	public static final byte ROLE_UPDATE_TYPE_INFO_2 = 1;
	public static final byte ROLE_UPDATE_TYPE_INFO_3 = 2;

	public static final byte ROLE_FABAO_BAG_SIZE = 6;
	public static final byte ROLE_FIGHTHORSE_BAG_SIZE = 5;

	public static final byte DEFAULT_LUCK_NUM = 1;
	public static final byte DEFAULT_OUTPUT_NUM = 1;
	/**
	 * Values 5 and 6 sit just past the five element codes 0 to 4 in FIVE_ELEMENT_TYPE, so neither
	 * can be mistaken for a real element.
	 */
	public static final byte WUXING_PROPERTY_NO = 5;
	public static final byte WUXING_PROPERTY_HIDDEN = 6;

	//==================发送类型================
	public static final byte SEND_TO_NPC = 0;
	/**
	 * Two delivery targets, 0 and 1; they are independent of the similar 0/1 flag pairs elsewhere
	 * in this class.
	 */
	public static final byte SEND_TO_AREA = 1;
	
	/** 八卦石 */
	public static final byte BAGUASTONE_MAX_LEVEL = 8;
	/**
	 * Eight stone types with codes 0 to 7; BAGUASTONE_TYPES holds their names in the same QIAN to
	 * DUI order, so a type code indexes that array directly.
	 */
	public static final byte BAGUASTONE_TYPE_NUM = 8;
	public static final byte BAGUASTONE_TYPE_QIAN = 0;
	public static final byte BAGUASTONE_TYPE_XUN = 1;
	public static final byte BAGUASTONE_TYPE_KAN = 2;
	public static final byte BAGUASTONE_TYPE_GEN = 3;

	public static final byte BAGUASTONE_TYPE_KUN = 4;
	public static final byte BAGUASTONE_TYPE_ZHEN = 5;
	public static final byte BAGUASTONE_TYPE_LI = 6;
	public static final byte BAGUASTONE_TYPE_DUI = 7;
	/**
	 * Five qualities 0 to 4 index BAGUASTONE_QUALITYS; the two QIANKUNSTONE qualities below reuse
	 * the white and green values 0 and 1 and index QIANKUNSTONE_QUALITYS, which repeats those
	 * first two names.
	 */
	public static final byte BAGUASTONE_QUALITY_NUM = 5;
	public static final byte BAGUASTONE_QUALITY_WHITE = 0;
	public static final byte BAGUASTONE_QUALITY_GREEN = 1;
	public static final byte BAGUASTONE_QUALITY_BLUE = 2;
	public static final byte BAGUASTONE_QUALITY_PURPLE = 3;
	public static final byte BAGUASTONE_QUALITY_ORANGE = 4;

	public static final byte QIANKUNSTONE_QUALITY_NUM = 2;
	public static final byte QIANKUNSTONE_QUALITY_WHITE = 0;
	public static final byte QIANKUNSTONE_QUALITY_GREEN = 1;

	/** 神格位信息 */
	public static final byte DEITYPLACE_COUNT = 8;
	/**
	 * Eighteen attribute slots, matching the 18 entries of DEITYPLACE_ATTR_ID; the eight place
	 * codes that follow index DEITYPLACE_NAMES in the same YUE to LEI order.
	 */
	public static final byte DEITYPLACE_ATTR_COUNT = 18;
	public static final byte DEITYPLACE_YUE = 0;
	public static final byte DEITYPLACE_HUO = 1;
	public static final byte DEITYPLACE_DOU = 2;
	public static final byte DEITYPLACE_XING = 3;

	public static final byte DEITYPLACE_WEN = 4;
	public static final byte DEITYPLACE_YUN = 5;
	public static final byte DEITYPLACE_SHI = 6;
	public static final byte DEITYPLACE_LEI = 7;
	
	/** 国家官职 */
	public static final byte COUNTRY_OFFICER_CROMWELL = 0;
	/**
	 * Officer codes run 0 to 4 with the king last at 5, so a range check on officers alone stops
	 * at 4.
	 */
	public static final byte COUNTRY_OFFICER_PRIME_MINISTER = 1;
	public static final byte COUNTRY_OFFICER_SURNAME = 2;
	public static final byte COUNTRY_OFFICER_COURT_HISTORIAN = 3;
	public static final byte COUNTRY_OFFICER_QUEEN = 4;
	public static final byte COUNTRY_KING = 5;
	
	/** GM 相关 */
	public static final byte GM_EDITABLE_ITEM_TYPE_SHENGE = 0;
	/**
	 * The bag and depot codes, like the editable item type above, start at 0, so the number alone
	 * doesn't say which group it belongs to; the caller's context decides.
	 */
	public static final byte GM_GOODS_ADDORDEL_TYPE_BAG = 0;
	public static final byte GM_GOODS_ADDORDEL_TYPE_DEPOT = 1;
	public static final byte GM_MAX_UPGRADE_LEVEL = 10;
	
	/**
	 * Reply codes 0 to 4; each is also the index of its message in GM_RETURN_FABAO_INFO, so code 2
	 * selects the full-bag message and 4 the unknown error.
	 */
	public static final byte GM_RETURN_FABAO_SUCCESS = 0;
	public static final byte GM_RETURN_FABAO_NO_FABAO = 1;
	public static final byte GM_RETURN_FABAO_BAG_FULL = 2;
	public static final byte GM_RETURN_FABAO_ROLE_NO_EXISTS = 3;
	public static final byte GM_RETURN_FABAO_FAIL = 4;
	
	/**
	 * Codes 0 to 5 index GM_RETURN_FIGHTHOUSE_INFO; unlike the other GM reply sets, success is 3
	 * here and 0 is the unknown-error case.
	 */
	public static final byte GM_RETURN_FIGHTHOUSE_UN_INFO = 0;
	public static final byte GM_RETURN_FIGHTHOUSE_NULL_INFO = 1;
	public static final byte GM_RETURN_FIGHTHOUSE_ERR_INFO = 2;
	public static final byte GM_RETURN_FIGHTHOUSE_SUCCESS_INFO = 3;
	public static final byte GM_RETURN_FIGHTHOUSE_FULL_INFO = 4;
	public static final byte GM_RETURN_FIGHTHOUSE_ROLE_NULL_INFO = 5;
	
	/**
	 * Codes 0 to 5 index GM_RETURN_OUTFIT_HOLE_INFO; 0 reports a successful gem inlay and 5 a
	 * successful hole fill, while 4 reports a gem colour that doesn't match the hole.
	 */
	public static final byte GM_RETURN_OUTFIT_HOLE_SUCCESS_INFO = 0;
	public static final byte GM_RETURN_OUTFIT_HOLE_NULL_INFO = 1;
	public static final byte GM_RETURN_OUTFIT_HOLE_ERR_INFO = 2;
	public static final byte GM_RETURN_OUTFIT_HOLE_ROLE_NULL_INFO = 3;
	public static final byte GM_RETURN_OUTFIT_HOLE_EQCOLOR_INFO = 4;
	public static final byte GM_RETURN_OUTFIT_HOLE_FILL_INFO = 5;
	
	/**
	 * Thirteen consecutive menu codes, 0 through 12, with no gaps.
	 */
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_LOGIN = 0;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_PROPERTY = 1;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_OUTFIT = 2;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_BAG = 3;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_TASK = 4;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_HORSE_OUTFIT = 5;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_HORSE = 6;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_BattleHouse = 7;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_BattleSkill = 8;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_RoleSpirit = 9;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_BAGUA = 10;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_WUXING = 11;
	public static final byte GM_ROLE_PROPERTY_MENU_TYPE_SHENWEI = 12;
	
	/** 补给类型 */
	public static final byte SUPPLEMENT_NULL = 0;
	/**
	 * Codes 0 to 2 double as indexes into SUPPLEMENT_TYPE_NAMES near the end of the class.
	 */
	public static final byte SUPPLEMENT_RED = 1;
	public static final byte SUPPLEMENT_BLUE = 2;
	
	/** 坐骑相关信息 */
	@Deprecated
	public static final byte BATTLE_HORSE_WEIYANG = 3;

	/** 全服活动编辑类型 */
	public static final byte ACTIVITY_EDITTYPE_YUNYING = 0;
	/**
	 * Edit types 0 to 4, including the differently spelled code 4 below; ACTIVITY_EDITTYPE_NAMES
	 * holds their five labels in the same order.
	 */
	public static final byte ACTIVITY_EDITTYPE_CEHUA = 1;
	public static final byte ACTIVITY_EDITTYPE_GANG = 2;
	public static final byte ACTIVITY_EDITTYPE_COUNTRY = 3;
	public static final byte ACTIVITY_EDITYPE_SOCEITYBOOM = 4;

	/** 礼包活动类型 */
	public static final byte ACTIVITY_GIFT_CLOSE = 0;
	/**
	 * Closed is 0 and open is 1; both index ACTIVITY_GIFT_NAMES, whose labels follow the same
	 * order.
	 */
	public static final byte ACTIVITY_GIFT_OPEN = 1;

	public static final byte ACTIVITY_GIFT_TYPE_ANY = 0;
	/**
	 * 0 allows any number of claims, 1 once per role, 2 once per account, per the labels at the
	 * same indexes in ACTIVITY_GIFT_TYPE_NAMES.
	 */
	public static final byte ACTIVITY_GIFT_TYPE_RID = 1;
	public static final byte ACTIVITY_GIFT_TYPE_UID = 2;


	/** 客户端颜色对应配置 */
	public static final int TAG_COLORS[] = {0x000000, 0x808080, 0xC0C0C0, 0xFFFFFF, 0xFF0000,
					0x800000, 0x800080, 0xFF00FF, 0x008000, 0x00FF00, 0x808000, 0xFFFF00, 0x0000FF, 
					0x000080, 0x008080, 0x00FFFF, 0x87CEEB, 0x00BFFF, 0x1E90FF, 0x4169E1, 0x00FF7F, 
					0x32CD32, 0xADFF2F, 0xFF6347, 0xFF4500, 0xFFA500, 0xFFD700, 0xDAA520,
					0xF0E68C, 0xFFFF8C, 0xADD8E6, 0x87CEFA };

	/**
	 * Three results indexed 0 success, 1 failure, 2 name already taken; the array is non-final, so
	 * its reference can be replaced at runtime.
	 */
	public static String UPDATE_NAME_INFO[] = {"角色名修改成功", "角色名修改失败", "角色名已被使用"};
	
	/**
	 * Two type codes, 0 and 1, while the name list on the next line has three labels, so the two
	 * arrays differ in length.
	 */
	public static final byte[] TENCENT_BUY_TYPE_LIST = {0, 1};
	public static final String TENCENT_BUY_NAME_LIST[] = {"Q币充值", "神州充值", "短信充值"};
	public static final int TENCENT_BUY_COIN_LIST[] = {1, 10, 20, 50, 100};
	
	/**
	 * Parallel to VIETNAM_BUY_NAME_LIST: index i pairs a lower-case code with its display name,
	 * five of each, and both must keep the same order.
	 */
	public static final String[] VIETNAM_BUY_TYPE_LIST = {"mobi", "vina", "viettel", "vtc", "gate"};
	public static final String[] VIETNAM_BUY_NAME_LIST = {"MOBI", "Vina", "Viettel", "VTC", "Gate"};
	
	/** 坐骑状态 */
	public static final byte BATTLE_HORSE_CHUZHAN = 0;
	/**
	 * Horse states 0 to 5; BATTLE_HORSE_MUNU_NAMES holds six menu labels in this order and
	 * BATTLE_HORSE_MENU_NUM records that count.
	 */
	public static final byte BATTLE_HORSE_CHUGUAN = 1;
	public static final byte BATTLE_HORSE_SHENGCHAN = 2;
	/**
	 * Same value as the deprecated BATTLE_HORSE_WEIYANG, so a stored 3 reads as either constant.
	 */
	public static final byte BATTLE_HORSE_WANSHUA = 3;
	public static final byte BATTLE_HORSE_CHONGSHENG = 4;
	public static final byte BATTLE_HORSE_DIUQI = 5;
	/** 坐骑状态菜单数 */
	public static final byte BATTLE_HORSE_MENU_NUM = 6;
	
	/** 坐骑性格 */
	public static final byte BATTLE_HORSE_NATURE_YONGMENG = 0;
	/**
	 * Natures 0 to 2 index BATTLE_HORSE_NATURES, whose three names follow the same order, and
	 * BATTLE_HORSE_NATURE_NUM is 3 to match.
	 */
	public static final byte BATTLE_HORSE_NATURE_JIANREN = 1;
	public static final byte BATTLE_HORSE_NATURE_DUNHOU = 2;
	/** 坐骑性格个数 */
	public static final byte BATTLE_HORSE_NATURE_NUM = 3;
	
	public static String BATTLE_HORSE_UESED_NAMES[] = {"出战", "休息"};
	/**
	 * Three produce action labels, matching the three production state names two lines down.
	 */
	public static String BATTLE_HORSE_PRODUCE_NAMES[] = {"生产", "生产中", "收获"};
	public static String BATTLE_HORSE_CHUGUAN_NAMES[] = {"进修", "出关"};
	public static String BATTLE_HORSE_CHUGUAN_STATE_NAMES[] = {"", "进修"};
	public static String BATTLE_HORSE_PRODUCE_STATE_NAMES[] = {"空闲", "生产中", "可收获"};
	/**
	 * Six labels index-aligned with the state codes BATTLE_HORSE_CHUZHAN through
	 * BATTLE_HORSE_DIUQI; the CHUGUAN state is labelled 入关 here.
	 */
	public static String BATTLE_HORSE_MUNU_NAMES[] = {"出战", "入关", "生产", "玩耍", "重生", "丢弃"};
	public static String BATTLE_HORSE_NATURES[] = {"勇猛", "坚韧", "敦厚"};
	
	/** 师徒相关常量 */		
	public static String TAOLI_NAMES_CN[] = {"桃李叶","桃李果"} ;	
	/**
	 * Three reward labels, with the first and third both reading 经验 (experience).
	 */
	public static String HELLO_TEACHER_NAMES_CN[] = {"经验","桃李值","经验"} ;	
	public static byte[] SHOU_TU_COUNT_WHIT_TMLEVEL = {3, 3, 4, 4, 5, 5};
	/**
	 * Ascending values 0, 35, 110, 260, 660, 1660; the gap between neighbours rises from 35 to
	 * 1000.
	 */
	public static int TEACHER_LEVEL_NEED_EXP_VALUES[] = {0, 35,110,260,660,1660};
	/**
	 * Row 0 holds quest ids and row 1 the reward in the same column, so column j pairs [0][j] with
	 * [1][j], e.g. quest 16097 with 100; both rows have nine columns and must stay the same
	 * length.
	 */
	public static int[][] TEACHER_GUT_QUEST_ID_AND_REWARD = {
		{16095, 21095, 26095, 16097, 21097, 26097, 16101, 21101, 26101},
		{50, 50, 50, 100, 100, 100, 200, 200, 200}
	};
	
	/** 坐骑心情 */
	public static String[] BATTLE_HORSE_MOOD = {"抑郁","低落","淡定","开心","亢奋"};
	/**
	 * Sized 101 so indexes 0 to 100 are valid; values are written by the static block that
	 * follows.
	 */
	public static final int LVDATA_HORSE_LEVELUP_EXP[] = new int[101];
	/**
	 * Runs once at class initialization, so the table is filled before any caller can reach
	 * getHorseLevelUpExp.
	 */
	static
	{
		// Linear table: entry i is 1000 × i, so index 0 holds 0, index 25 holds 25000 and index
		// 100 holds 100000.
		for(int i = 0; i < LVDATA_HORSE_LEVELUP_EXP.length;i++ )
			LVDATA_HORSE_LEVELUP_EXP[i] = 1000 * i;
		
	};
	/**
	 * Reads the prefilled table after a bounds check; for idx 12 it returns 12000.
	 */
	public static final int getHorseLevelUpExp(int idx)
	{
		// An index below 0 or above 100 raises NullPointerException here rather than
		// ArrayIndexOutOfBoundsException, so callers that catch only the latter won't see it.
		if(idx < 0 || idx >= LVDATA_HORSE_LEVELUP_EXP.length)  throw new NullPointerException();	
		return LVDATA_HORSE_LEVELUP_EXP[idx];
	};
	
	/** 限制条件名称 */
	public static String STRBAISHI[] = {
	    "\u4E0D\u9650", "\u65E0\u5E08\u7236", "\u6709\u5E08\u7236"
	};
	
	/**
	 * Six entries; like STRBAISHI above and most restriction lists below, it starts with the same
	 * escaped string at index 0, so code 0 selects that shared entry in each.
	 */
	public static String STRCOUNTRY[] = {
	    "\u4E0D\u9650", "\u5317\u4F2F\u4FAF", "\u4E1C\u4F2F\u4FAF", "\u5357\u4F2F\u4FAF", "\u56FD\u738B",
	    "\u738B\u540E"
	};
	/**
	 * Three entries whose first one differs from the shared first entry of the neighbouring
	 * restriction lists.
	 */
	public static String TIMES_ARRAY_TEMP[] = {
	    "\u4ECA\u65E5", "\u672C\u5468", "\u672C\u6708"
	};
	/**
	 * Seven entries, the longest of the restriction lists.
	 */
	public static String STRGANG[] = {
	    "\u4E0D\u9650", "\u975E\u6210\u5458", "\u6210\u5458", "\u5E2E\u4E3B", "\u526F\u5E2E\u4E3B", "\u957F\u8001\u4EE5\u4E0A",
	    "\u5802\u4E3B\u4EE5\u4E0A"
	};
	/**
	 * STRJIEYI and STRMARRY both have four entries and begin with the shared first entry.
	 */
	public static String STRJIEYI[] = {
	    "\u4E0D\u9650", "\u672A\u7ED3\u4E49", "\u5DF2\u7533\u8BF7", "\u5DF2\u7ED3\u4E49"
	};
	public static String STRMARRY[] = {
	    "\u4E0D\u9650", "\u672A\u5A5A", "\u8BA2\u5A5A", "\u5DF2\u5A5A"
	};
	public static String STRSHOUTU[] = {
	    "\u4E0D\u9650", "\u65E0\u5F92\u5F1F", "\u6709\u5F92\u5F1F"
	};
	/**
	 * VIPLIMIT has three entries and COLLECTLIMIT two; both begin with the shared first entry.
	 */
	public static String VIPLIMIT[] = {
	    "\u4E0D\u9650", "VIP", "\u975EVIP"
	};
	public static String COLLECTLIMIT[] = {
	    "\u4E0D\u9650", "\u4EC5\u672C\u5E2E\u6D3E\u6210\u5458"
	};
	/**
	 * Nine entries; unlike the restriction lists above, its first entry is not the shared one.
	 */
	public static String CAN_LOOK_AS_MONEY[] = {
	    "\u91D1\u94B1", "\u5DE5\u8D44", "\u5143\u5B9D", "\u529F\u52CB", "\u5E2E\u8D21",
	    "\u5E2E\u6D3E\u8D44\u91D1", "\u59FB\u7F18\u503C", "\u7ECF\u9A8C", "\u795E\u8BC6"
	};
	
	/**
	 * Three titles in rising order of wording, indexes 0 to 2.
	 */
	public static String[] MORE_KILL_SEND_TITLES = new String[] { "嗜血杀戮", "神一般的杀戮","超越神的杀戮"};
	
	public static final String GM_RETURN_FABAO_INFO[] = {"添加成功", "法宝不存在", "玩家背包满了", "角色不存在", "未知错误"};
	
	/**
	 * Six messages index-aligned with the GM_RETURN_FIGHTHOUSE_* codes 0 to 5.
	 */
	public static final String GM_RETURN_FIGHTHOUSE_INFO[] = {
		"未知错误", "没有要恢复的坐骑", "坐骑添加失败", "坐骑恢复成功", "坐骑已达到上限",
		"给玩家的恢复坐骑时，角色不存在"
	};
	
	/**
	 * Six messages index-aligned with the GM_RETURN_OUTFIT_HOLE_* codes 0 to 5.
	 */
	public static final String GM_RETURN_OUTFIT_HOLE_INFO[] = {
		"镶嵌宝石成功", "此装备无法打孔", "镶嵌宝石失败", "给玩家的装备打孔时，角色不存在",
		"宝石颜色与孔洞颜色不符", "填孔成功"
	};
	
	/**
	 * Declared without an initializer, so it holds null until some code assigns it; indexing it
	 * before then throws NullPointerException.
	 */
	public static short[][] NPC_FLAG_FUNCTION_COMMON;
	
	/**
	 * Equals the length of each row of ROLE_PROP_COMBAT_DESCS (19 strings); it is non-final, and
	 * changing it doesn't resize that table.
	 */
	public static byte ROLE_PROP_COMBAT_NUM = 19;
	
	/**
	 * Twelve descriptions, one per base property position.
	 */
	public static String[] ROLE_PROP_BASE_DESCS = new String[] {
		"\u751f\u547d\u662f\u51b3\u5b9a\u4eba\u7269\u662f\u5426\u6b7b\u4ea1\u7684\u4f9d\u636e\uff0c\u5f53\u751f\u547d\u503c\u4e3a\u96f6\u65f6\uff0c\u89d2\u8272\u5c31\u4f1a\u6b7b\u4ea1\u3002\u4f53\u529b\u548c\u7b49\u7ea7\u51b3\u5b9a\u4e86\u751f\u547d\u503c\u7684\u5927\u5c0f",
		"\u6cd5\u529b\uff1a\u6cd5\u529b\u662f\u51b3\u5b9a\u662f\u5426\u53ef\u4ee5\u65bd\u653e\u6280\u80fd\u7684\u91cd\u8981\u56e0\u7d20\uff0c\u4efb\u4f55\u6280\u80fd\u7684\u65bd\u653e\u90fd\u9700\u8981\u8017\u8d39\u6cd5\u529b\u3002\u667a\u529b\u548c\u7b49\u7ea7\u51b3\u5b9a\u4e86\u6cd5\u529b\u7684\u5927\u5c0f",
		"\u5f53\u524d\u7ecf\u9a8c\u662f\u4f60\u5728\u73b0\u5728\u7b49\u7ea7\u4e0a\u5df2\u7ecf\u83b7\u5f97\u7684\u7ecf\u9a8c\u6570\u503c",
		"\u4e0b\u7ea7\u7ecf\u9a8c\u8bf4\u660e\u4e86\u4f60\u4e0b\u6b21\u5347\u7ea7\u7684\u96be\u5ea6\uff0c\u5f53\u5f53\u524d\u7ecf\u9a8c\u7b49\u4e8e\u4e0b\u7ea7\u7ecf\u9a8c\u7684\u65f6\u5019\u4f60\u5c31\u5347\u7ea7\u4e86",
		"\u4f60\u7684\u6cd5\u5b9d\u4e94\u884c\u5c06\u51b3\u5b9a\u4f60\u7684\u4e94\u884c\uff0c\u8fd9\u4f1a\u8ba9\u4f60\u5728\u548c\u76f8\u751f\u4e94\u884c\u7684\u961f\u53cb\u7ec4\u961f\u65f6\u83b7\u5f97\u9632\u5fa1\u52a0\u6210\uff0c\u653b\u51fb\u76f8\u514b\u4e94\u884c\u7684\u5bf9\u624b\u65f6\u83b7\u5f97\u653b\u51fb\u52a0\u6210",
		"\u91d1\u94b1\u662f\u6e38\u620f\u4e2d\u6700\u5e38\u89c1\u7684\u8d27\u5e01\uff0c\u53ef\u4ee5\u5411\u6e38\u620f\u5185\u7684\u5546\u4eba\u8d2d\u4e70\u9053\u5177\u6216\u88c5\u5907",
		"\u5143\u5b9d\u662f\u4e00\u79cd\u795e\u5947\u7684\u8d27\u5e01\uff0c\u53ef\u4ee5\u8d2d\u4e70\u4e00\u4e9b\u670d\u52a1\u548c\u5143\u5b9d\u5546\u5e97\u4e2d\u7684\u73cd\u8d35\u9053\u5177",
		"\u5de5\u8d44\u662f\u7cfb\u7edf\u6839\u636e\u4f60\u7684\u6d3b\u8dc3\u5ea6\u53d1\u653e\u7ed9\u4f60\u7684\u8d27\u5e01\uff0c\u57fa\u672c\u7b49\u4e8e\u5143\u5b9d\u3002",
		"\u79f0\u53f7\u662f\u4fee\u884c\u4e4b\u4eba\u81ea\u8eab\u5b9e\u529b\u4e0d\u540c\u5e26\u6765\u7684\u8ba4\u53ef\uff0c\u4ece\u51e1\u4eba\u8d70\u5411\u5730\u4ed9\u3001\u91d1\u4ed9\uff0c\u4f34\u968f\u4f60\u7684\u4fee\u884c\u4e00\u5207\u90fd\u4f1a\u4e0d\u540c",
		"\u5b98\u804c\u662f\u56fd\u5bb6\u5bf9\u4f60\u4fdd\u5bb6\u536b\u56fd\u505a\u51fa\u8d21\u732e\u7684\u6700\u76f4\u63a5\u5956\u52b1",
		"\u4e09\u6728\u6210\u68ee\uff0c\u4e09\u4eba\u6210\u5e2e\u3002\u4e0d\u8bba\u6280\u80fd\u3001\u4efb\u52a1\u6216\u662f\u5e2e\u6d3e\u672c\u8eab\uff0c\u90fd\u662f\u4f60\u6e38\u620f\u65f6\u4e0d\u80fd\u7f3a\u5c11\u7684\u4e00\u90e8\u5206\u4f53\u9a8c",
		"\u6267\u5b50\u4e4b\u624b\uff0c\u4e0e\u5b50\u5055\u8001\u3002\u914d\u5076\u662f\u4f1a\u548c\u4f60\u4e00\u8d77\u6d6a\u6f2b\u8bdb\u795e\u4f20\u5947\u7684\u90a3\u4e00\u534a"
	};
	/**
	 * Four rows of 19 descriptions each; the rows differ only at a few positions, e.g. row 1 index
	 * 2 is longer than row 0 index 2, so the first index picks a whole variant set.
	 */
	public static String ROLE_PROP_COMBAT_DESCS[][] = {
		{
		"\u529b\u91cf\u662f\u529b\u58eb\u548c\u523a\u5ba2\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u7269\u7406\u653b\u51fb\u529b\u548c\u7269\u7406\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u9053\u672f\u662f\u5524\u96f7\u548c\u5929\u5e08\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u6cd5\u672f\u653b\u51fb\u548c\u6cd5\u672f\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u654f\u6377\u51b3\u5b9a\u95ea\u907f\u654c\u4eba\u7269\u7406\u653b\u51fb\u7684\u51e0\u7387",
		"\u4f53\u529b\u7684\u5927\u5c0f\u662f\u51b3\u5b9a\u4e86\u4eba\u7269\u751f\u547d\u7684\u591a\u5c11\uff0c\u751f\u547d\u4e3a\u96f6\u65f6\uff0c\u89d2\u8272\u5c31\u4f1a\u6b7b\u4ea1",
		"\u667a\u529b\u51b3\u5b9a\u4e86\u6240\u6709\u804c\u4e1a\u7684\u6cd5\u529b\u4e0a\u9650\u7684\u5927\u5c0f\uff0c\u4ee5\u53ca\u6cd5\u672f\u8c41\u514d\u7387",
		"\u7269\u7406\u4f24\u5bb3\u662f\u4eba\u7269\u5bf9\u7269\u7406\u9632\u5fa1\u4e3a0\u7684\u76ee\u6807\u6240\u9020\u6210\u6210\u7684\u4f24\u5bb3\u503c\uff0c\u529b\u91cf\u548c\u6b66\u5668\u76f4\u63a5\u5f71\u54cd\u8fd9\u4e2a\u503c\u7684\u5927\u5c0f",
		"\u653b\u51fb\u901f\u5ea6\u662f\u4eba\u7269\u666e\u901a\u653b\u51fb\u7684\u901f\u5ea6\uff0c\u53ef\u4ee5\u901a\u8fc7\u88c5\u5907\u6216\u6280\u80fd\u8fbe\u5230\u52a0\u901f\u6548\u679c",
		"\u7269\u7406\u66b4\u51fb\u7387\u51b3\u5b9a\u4e86\u7269\u7406\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u540e\u662f\u5426\u9020\u6210\u66b4\u51fb\uff0c\u66b4\u51fb\u4f24\u5bb3\u662f\u666e\u901a\u653b\u51fb\u7684\u4e00\u5b9a\u500d\u6570",
		"\u7269\u7406\u7cbe\u51c6\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u4f7f\u7528\u7269\u7406\u653b\u51fb\u65f6\u88ab\u95ea\u907f\u7684\u51e0\u7387",
		"\u7269\u7406\u547d\u4e2d\u51b3\u5b9a\u4f60\u4f7f\u7528\u7269\u7406\u653b\u51fb\u6253\u4e2d\u654c\u4eba\u7684\u51e0\u7387\uff0c\u8fd9\u4e2a\u503c\u8d8a\u9ad8\uff0c\u7269\u7406\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u7684\u51e0\u7387\u5c31\u8d8a\u5927",
		"\u7269\u7406\u95ea\u907f\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u7269\u7406\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u7269\u7406\u95ea\u907f\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u95ea\u907f\u7684\u51e0\u7387\u3002\u654f\u6377\u4f1a\u5f71\u54cd\u95ea\u907f\u7387\u7684\u5927\u5c0f",
		"\u6cd5\u672f\u8c41\u514d\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u6cd5\u672f\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u6cd5\u672f\u8c41\u514d\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u9b54\u6cd5\u8c41\u514d\u7684\u51e0\u7387\u3002\u667a\u529b\u4f1a\u5f71\u54cd\u6cd5\u672f\u8c41\u514d\u7387\u7684\u5927\u5c0f",
		"\u7269\u7406\u62db\u67b6\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u7269\u7406\u653b\u51fb\uff0c\u5f53\u62db\u67b6\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u6cd5\u672f\u62b5\u6297\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u6cd5\u672f\u653b\u51fb\uff0c\u5f53\u62b5\u6297\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u97e7\u6027\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u906d\u53d7\u5230\u6240\u6709\u66b4\u51fb\u7684\u51e0\u7387\u548c\u66b4\u51fb\u4f24\u5bb3\uff0c\u6bcf40\u70b9\u97e7\u6027\u964d\u4f4e1%\u66b4\u51fb\u7387\u548c2%\u66b4\u51fb\u4f24\u5bb3",
		"\u7269\u7406\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u7269\u7406\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u6cd5\u672f\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u6cd5\u672f\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u7269\u7406\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u7269\u7406\u653b\u51fb\u7684\u80fd\u529b\u3002\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u9632\u5fa1\u529b\u7684\u5927\u5c0f",
		"\u6cd5\u672f\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u9b54\u6cd5\u4f24\u5bb3\u7684\u80fd\u529b\uff0c\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u6cd5\u672f\u9632\u5fa1\u529b\u7684\u5927\u5c0f"
	},{
		"\u529b\u91cf\u662f\u529b\u58eb\u548c\u523a\u5ba2\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u7269\u7406\u653b\u51fb\u529b\u548c\u7269\u7406\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u9053\u672f\u662f\u5524\u96f7\u548c\u5929\u5e08\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u6cd5\u672f\u653b\u51fb\u548c\u6cd5\u672f\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u654f\u6377\u51b3\u5b9a\u95ea\u907f\u654c\u4eba\u7269\u7406\u653b\u51fb\u7684\u51e0\u7387\uff0c\u540c\u65f6\uff0c\u5bf9\u4e8e\u523a\u5ba2\u6765\u8bf4\uff0c\u654f\u6377\u548c\u529b\u91cf\u4f1a\u5e26\u6765\u540c\u6837\u5927\u5c0f\u7684\u653b\u51fb\u63d0\u5347",
		"\u4f53\u529b\u7684\u5927\u5c0f\u662f\u51b3\u5b9a\u4e86\u4eba\u7269\u751f\u547d\u7684\u591a\u5c11\uff0c\u751f\u547d\u4e3a\u96f6\u65f6\uff0c\u89d2\u8272\u5c31\u4f1a\u6b7b\u4ea1",
		"\u667a\u529b\u51b3\u5b9a\u4e86\u6240\u6709\u804c\u4e1a\u7684\u6cd5\u529b\u4e0a\u9650\u7684\u5927\u5c0f\uff0c\u4ee5\u53ca\u6cd5\u672f\u8c41\u514d\u7387",
		"\u7269\u7406\u4f24\u5bb3\u662f\u4eba\u7269\u5bf9\u7269\u7406\u9632\u5fa1\u4e3a0\u7684\u76ee\u6807\u6240\u9020\u6210\u6210\u7684\u4f24\u5bb3\u503c\uff0c\u529b\u91cf\u548c\u6b66\u5668\u76f4\u63a5\u5f71\u54cd\u8fd9\u4e2a\u503c\u7684\u5927\u5c0f",
		"\u653b\u51fb\u901f\u5ea6\u662f\u4eba\u7269\u666e\u901a\u653b\u51fb\u7684\u901f\u5ea6\uff0c\u53ef\u4ee5\u901a\u8fc7\u88c5\u5907\u6216\u6280\u80fd\u8fbe\u5230\u52a0\u901f\u6548\u679c",
		"\u7269\u7406\u66b4\u51fb\u7387\u51b3\u5b9a\u4e86\u7269\u7406\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u540e\u662f\u5426\u9020\u6210\u66b4\u51fb\uff0c\u66b4\u51fb\u4f24\u5bb3\u662f\u666e\u901a\u653b\u51fb\u7684\u4e00\u5b9a\u500d\u6570",
		"\u7269\u7406\u7cbe\u51c6\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u4f7f\u7528\u7269\u7406\u653b\u51fb\u65f6\u88ab\u95ea\u907f\u7684\u51e0\u7387",
		"\u7269\u7406\u547d\u4e2d\u51b3\u5b9a\u4f60\u4f7f\u7528\u7269\u7406\u653b\u51fb\u6253\u4e2d\u654c\u4eba\u7684\u51e0\u7387\uff0c\u8fd9\u4e2a\u503c\u8d8a\u9ad8\uff0c\u7269\u7406\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u7684\u51e0\u7387\u5c31\u8d8a\u5927",
		"\u7269\u7406\u95ea\u907f\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u7269\u7406\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u7269\u7406\u95ea\u907f\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u95ea\u907f\u7684\u51e0\u7387\u3002\u654f\u6377\u4f1a\u5f71\u54cd\u95ea\u907f\u7387\u7684\u5927\u5c0f\u3002",
		"\u6cd5\u672f\u8c41\u514d\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u6cd5\u672f\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u6cd5\u672f\u8c41\u514d\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u9b54\u6cd5\u8c41\u514d\u7684\u51e0\u7387\u3002\u667a\u529b\u4f1a\u5f71\u54cd\u6cd5\u672f\u8c41\u514d\u7387\u7684\u5927\u5c0f",
		"\u7269\u7406\u62db\u67b6\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u7269\u7406\u653b\u51fb\uff0c\u5f53\u62db\u67b6\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u6cd5\u672f\u62b5\u6297\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u6cd5\u672f\u653b\u51fb\uff0c\u5f53\u62b5\u6297\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u97e7\u6027\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u906d\u53d7\u5230\u6240\u6709\u66b4\u51fb\u7684\u51e0\u7387\u548c\u66b4\u51fb\u4f24\u5bb3\uff0c\u6bcf40\u70b9\u97e7\u6027\u964d\u4f4e1%\u66b4\u51fb\u7387\u548c2%\u66b4\u51fb\u4f24\u5bb3",
		"\u7269\u7406\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u7269\u7406\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u6cd5\u672f\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u6cd5\u672f\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u7269\u7406\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u7269\u7406\u653b\u51fb\u7684\u80fd\u529b\u3002\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u9632\u5fa1\u529b\u7684\u5927\u5c0f",
		"\u6cd5\u672f\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u9b54\u6cd5\u4f24\u5bb3\u7684\u80fd\u529b\uff0c\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u6cd5\u672f\u9632\u5fa1\u529b\u7684\u5927\u5c0f"
	},{
		"\u529b\u91cf\u662f\u529b\u58eb\u548c\u523a\u5ba2\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u7269\u7406\u653b\u51fb\u529b\u548c\u7269\u7406\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u9053\u672f\u662f\u5524\u96f7\u548c\u5929\u5e08\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u6cd5\u672f\u653b\u51fb\u548c\u6cd5\u672f\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u654f\u6377\u51b3\u5b9a\u95ea\u907f\u654c\u4eba\u7269\u7406\u653b\u51fb\u7684\u51e0\u7387",
		"\u4f53\u529b\u7684\u5927\u5c0f\u662f\u51b3\u5b9a\u4e86\u4eba\u7269\u751f\u547d\u7684\u591a\u5c11\uff0c\u751f\u547d\u4e3a\u96f6\u65f6\uff0c\u89d2\u8272\u5c31\u4f1a\u6b7b\u4ea1",
		"\u667a\u529b\u51b3\u5b9a\u4e86\u6240\u6709\u804c\u4e1a\u7684\u6cd5\u529b\u4e0a\u9650\u7684\u5927\u5c0f\uff0c\u4ee5\u53ca\u6cd5\u672f\u8c41\u514d\u7387",
		"\u6cd5\u672f\u4f24\u5bb3\u662f\u4eba\u7269\u5bf9\u6cd5\u672f\u9632\u5fa1\u4e3a0\u7684\u76ee\u6807\u6240\u9020\u6210\u6210\u7684\u4f24\u5bb3\u503c\uff0c\u9053\u672f\u548c\u6b66\u5668\u76f4\u63a5\u5f71\u54cd\u8fd9\u4e2a\u503c\u7684\u5927\u5c0f",
		"\u653b\u51fb\u901f\u5ea6\u662f\u4eba\u7269\u666e\u901a\u653b\u51fb\u7684\u901f\u5ea6\uff0c\u53ef\u4ee5\u901a\u8fc7\u88c5\u5907\u6216\u6280\u80fd\u8fbe\u5230\u52a0\u901f\u6548\u679c",
		"\u6cd5\u672f\u66b4\u51fb\u7387\u51b3\u5b9a\u4e86\u6cd5\u672f\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u540e\u662f\u5426\u9020\u6210\u66b4\u51fb\uff0c\u66b4\u51fb\u4f24\u5bb3\u662f\u666e\u901a\u653b\u51fb\u7684\u4e00\u5b9a\u500d\u6570",
		"\u6cd5\u672f\u7cbe\u51c6\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u4f7f\u7528\u6cd5\u672f\u653b\u51fb\u65f6\u88ab\u8c41\u514d\u7684\u51e0\u7387",
		"\u6cd5\u672f\u547d\u4e2d\u51b3\u5b9a\u4f60\u4f7f\u7528\u6cd5\u672f\u653b\u51fb\u6253\u4e2d\u654c\u4eba\u7684\u51e0\u7387\uff0c\u8fd9\u4e2a\u503c\u8d8a\u9ad8\uff0c\u6cd5\u672f\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u7684\u51e0\u7387\u5c31\u8d8a\u5927",
		"\u7269\u7406\u95ea\u907f\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u7269\u7406\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u7269\u7406\u95ea\u907f\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u95ea\u907f\u7684\u51e0\u7387\u3002\u654f\u6377\u4f1a\u5f71\u54cd\u95ea\u907f\u7387\u7684\u5927\u5c0f\u3002",
		"\u6cd5\u672f\u8c41\u514d\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u6cd5\u672f\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u6cd5\u672f\u8c41\u514d\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u9b54\u6cd5\u8c41\u514d\u7684\u51e0\u7387\u3002\u667a\u529b\u4f1a\u5f71\u54cd\u6cd5\u672f\u8c41\u514d\u7387\u7684\u5927\u5c0f",
		"\u7269\u7406\u62db\u67b6\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u7269\u7406\u653b\u51fb\uff0c\u5f53\u62db\u67b6\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u6cd5\u672f\u62b5\u6297\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u6cd5\u672f\u653b\u51fb\uff0c\u5f53\u62b5\u6297\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u97e7\u6027\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u906d\u53d7\u5230\u6240\u6709\u66b4\u51fb\u7684\u51e0\u7387\u548c\u66b4\u51fb\u4f24\u5bb3\uff0c\u6bcf40\u70b9\u97e7\u6027\u964d\u4f4e1%\u66b4\u51fb\u7387\u548c2%\u66b4\u51fb\u4f24\u5bb3",
		"\u7269\u7406\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u7269\u7406\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u6cd5\u672f\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u6cd5\u672f\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u7269\u7406\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u7269\u7406\u653b\u51fb\u7684\u80fd\u529b\u3002\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u9632\u5fa1\u529b\u7684\u5927\u5c0f",
		"\u6cd5\u672f\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u9b54\u6cd5\u4f24\u5bb3\u7684\u80fd\u529b\uff0c\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u6cd5\u672f\u9632\u5fa1\u529b\u7684\u5927\u5c0f\uff1a"
	},{
		"\u529b\u91cf\u662f\u529b\u58eb\u548c\u523a\u5ba2\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u7269\u7406\u653b\u51fb\u529b\u548c\u7269\u7406\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u9053\u672f\u662f\u5524\u96f7\u548c\u5929\u5e08\u6700\u91cd\u8981\u7684\u5c5e\u6027\uff0c\u5b83\u7684\u9ad8\u4f4e\u76f4\u63a5\u5f71\u54cd\u4e86\u6cd5\u672f\u653b\u51fb\u548c\u6cd5\u672f\u7cbe\u51c6\u7684\u5927\u5c0f",
		"\u654f\u6377\u51b3\u5b9a\u95ea\u907f\u654c\u4eba\u7269\u7406\u653b\u51fb\u7684\u51e0\u7387",
		"\u4f53\u529b\u7684\u5927\u5c0f\u662f\u51b3\u5b9a\u4e86\u4eba\u7269\u751f\u547d\u7684\u591a\u5c11\uff0c\u751f\u547d\u4e3a\u96f6\u65f6\uff0c\u89d2\u8272\u5c31\u4f1a\u6b7b\u4ea1",
		"\u667a\u529b\u51b3\u5b9a\u4e86\u6240\u6709\u804c\u4e1a\u7684\u6cd5\u529b\u4e0a\u9650\u7684\u5927\u5c0f\uff0c\u4ee5\u53ca\u6cd5\u672f\u8c41\u514d\u7387\uff0c\u540c\u65f6\uff0c\u5bf9\u5929\u5e08\u6765\u8bf4\uff0c\u667a\u529b\u548c\u9053\u672f\u5bf9\u653b\u51fb\u529b\u7684\u5f71\u54cd\u76f8\u540c",
		"\u6cd5\u672f\u4f24\u5bb3\u662f\u4eba\u7269\u5bf9\u6cd5\u672f\u9632\u5fa1\u4e3a0\u7684\u76ee\u6807\u6240\u9020\u6210\u6210\u7684\u4f24\u5bb3\u503c\uff0c\u9053\u672f\u548c\u6b66\u5668\u76f4\u63a5\u5f71\u54cd\u8fd9\u4e2a\u503c\u7684\u5927\u5c0f",
		"\u653b\u51fb\u901f\u5ea6\u662f\u4eba\u7269\u666e\u901a\u653b\u51fb\u7684\u901f\u5ea6\uff0c\u53ef\u4ee5\u901a\u8fc7\u88c5\u5907\u6216\u6280\u80fd\u8fbe\u5230\u52a0\u901f\u6548\u679c",
		"\u6cd5\u672f\u66b4\u51fb\u7387\u51b3\u5b9a\u4e86\u6cd5\u672f\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u540e\u662f\u5426\u9020\u6210\u66b4\u51fb\uff0c\u66b4\u51fb\u4f24\u5bb3\u662f\u666e\u901a\u653b\u51fb\u7684\u4e00\u5b9a\u500d\u6570",
		"\u6cd5\u672f\u7cbe\u51c6\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u4f7f\u7528\u6cd5\u672f\u653b\u51fb\u65f6\u88ab\u8c41\u514d\u7684\u51e0\u7387",
		"\u6cd5\u672f\u547d\u4e2d\u51b3\u5b9a\u4f60\u4f7f\u7528\u6cd5\u672f\u653b\u51fb\u6253\u4e2d\u654c\u4eba\u7684\u51e0\u7387\uff0c\u8fd9\u4e2a\u503c\u8d8a\u9ad8\uff0c\u7269\u7406\u653b\u51fb\u547d\u4e2d\u654c\u4eba\u7684\u51e0\u7387\u5c31\u8d8a\u5927",
		"\u7269\u7406\u95ea\u907f\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u7269\u7406\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u7269\u7406\u95ea\u907f\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u95ea\u907f\u7684\u51e0\u7387\u3002\u654f\u6377\u4f1a\u5f71\u54cd\u95ea\u907f\u7387\u7684\u5927\u5c0f\u3002",
		"\u6cd5\u672f\u8c41\u514d\u53ef\u4ee5\u4f7f\u672c\u6765\u5df2\u7ecf\u547d\u4e2d\u89d2\u8272\u7684\u6cd5\u672f\u653b\u51fb\u53d8\u4e3a\u65e0\u6548\u3002\u6cd5\u672f\u8c41\u514d\u7684\u6570\u503c\u5219\u51b3\u5b9a\u51fa\u73b0\u9b54\u6cd5\u8c41\u514d\u7684\u51e0\u7387\u3002\u667a\u529b\u4f1a\u5f71\u54cd\u6cd5\u672f\u8c41\u514d\u7387\u7684\u5927\u5c0f",
		"\u7269\u7406\u62db\u67b6\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u7269\u7406\u653b\u51fb\uff0c\u5f53\u62db\u67b6\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u6cd5\u672f\u62b5\u6297\u4f1a\u5b8c\u5168\u62b5\u6d88\u654c\u4eba\u7684\u6cd5\u672f\u653b\u51fb\uff0c\u5f53\u62b5\u6297\u51fa\u73b0\u540e\uff0c\u4f1a\u9a6c\u4e0a\u91cd\u7f6e\u4f60\u7684\u516c\u5171\u51b7\u5374\u65f6\u95f4\uff0c\u8fc5\u901f\u505a\u51fa\u8fd8\u51fb",
		"\u97e7\u6027\u53ef\u4ee5\u964d\u4f4e\u89d2\u8272\u906d\u53d7\u5230\u6240\u6709\u66b4\u51fb\u7684\u51e0\u7387\u548c\u66b4\u51fb\u4f24\u5bb3\uff0c\u6bcf40\u70b9\u97e7\u6027\u964d\u4f4e1%\u66b4\u51fb\u7387\u548c2%\u66b4\u51fb\u4f24\u5bb3",
		"\u7269\u7406\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u7269\u7406\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u6cd5\u672f\u514d\u4f24\u53ef\u4ee5\u5728\u4eba\u7269\u53d7\u5230\u6cd5\u672f\u4f24\u5bb3\u65f6\u6309\u767e\u5206\u6bd4\u51cf\u514d\u6240\u53d7\u5230\u7684\u4f24\u5bb3",
		"\u7269\u7406\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u7269\u7406\u653b\u51fb\u7684\u80fd\u529b\u3002\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u9632\u5fa1\u529b\u7684\u5927\u5c0f",
		"\u6cd5\u672f\u9632\u5fa1\u51b3\u5b9a\u4e86\u4eba\u7269\u627f\u53d7\u9b54\u6cd5\u4f24\u5bb3\u7684\u80fd\u529b\uff0c\u6240\u7a7f\u6234\u7684\u88c5\u5907\u51b3\u5b9a\u4e86\u6cd5\u672f\u9632\u5fa1\u529b\u7684\u5927\u5c0f\uff1a"
	}
	};
	/**
	 * Eleven entries; the three variants below keep these at the same positions except where noted
	 * on each.
	 */
	public static String ROLE_PROP_HONOR_DESCS[] = {
	    "\u529f\u52cb\u662f\u4e3a\u56fd\u5bb6\u505a\u51fa\u8d21\u732e\u3001\u6740\u6b7b\u4ed6\u56fd\u73a9\u5bb6\u83b7\u5f97\u7684\u5956\u52b1",
	    "\u5e2e\u6d3e\u8d21\u732e\u662f\u5bf9\u5e2e\u6d3e\u505a\u51fa\u8d21\u732e\u83b7\u5f97\u7684\u8bb0\u5f55\uff0c\u53ef\u4ee5\u7528\u6765\u4eab\u53d7\u5e2e\u6d3e\u798f\u5229",
	    "\u6843\u674e\u503c\u662f\u4f60\u5e26\u65b0\u4eba\u83b7\u5f97\u7684\u5956\u52b1\uff0c\u53ef\u4ee5\u7528\u6765\u6362\u53d6\u6bcf\u5468\u5de5\u8d44",
	    "\u6076\u540d\u662f\u5bf9\u672c\u56fd\u73a9\u5bb6\u8fdb\u884c\u6076\u610f\u6740\u622e\u540e\u83b7\u5f97\u7684\u60e9\u7f5a\u6570\u503c",
	    "\u5207\u78cb\u80dc\u5229\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u83b7\u80dc\u7684\u6b21\u6570",
	    "\u5207\u78cb\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u7684\u603b\u6570\u91cf",
	    "\u88ab\u6740\u6b21\u6570\u662f\u4f60\u5728\u6e38\u620f\u4e2d\u88ab\u73a9\u5bb6\u6740\u6b7b\u7684\u603b\u6b21\u6570",
	    "\u6740\u654c\u6570\u91cf\u662f\u4f60\u6740\u6b7b\u5176\u4ed6\u56fd\u5bb6\u73a9\u5bb6\u7684\u603b\u6b21\u6570",
	    "\u7279\u6b8a\u5957\u88c5\u662f\u5bf9\u4f60\u6536\u85cf\u73cd\u8d35\u7684\u5957\u88c5\u6570\u91cf\u7684\u7edf\u8ba1",
	    "\u5408\u6210\u5957\u88c5\u662f\u4f60\u81ea\u5df1\u5408\u6210\u6253\u9020\u5957\u88c5\u603b\u6570\u7684\u7edf\u8ba1",
	    "+9\u88c5\u5907\u662f\u4f60\u6210\u529f\u6253\u9020\u8fc7\u7684\u6240\u6709+9\u88c5\u5907\u7684\u6570\u91cf\u7edf\u8ba1"
	};
	
	/**
	 * Same as ROLE_PROP_HONOR_DESCS with one extra entry inserted at index 3, so every later entry
	 * sits one position further on: 12 entries in all.
	 */
	public static String ROLE_PROP_HONOR_DESCS_105[] = {
	    "\u529f\u52cb\u662f\u4e3a\u56fd\u5bb6\u505a\u51fa\u8d21\u732e\u3001\u6740\u6b7b\u4ed6\u56fd\u73a9\u5bb6\u83b7\u5f97\u7684\u5956\u52b1",
	    "\u5e2e\u6d3e\u8d21\u732e\u662f\u5bf9\u5e2e\u6d3e\u505a\u51fa\u8d21\u732e\u83b7\u5f97\u7684\u8bb0\u5f55\uff0c\u53ef\u4ee5\u7528\u6765\u4eab\u53d7\u5e2e\u6d3e\u798f\u5229",
	    "\u6843\u674e\u503c\u662f\u4f60\u5e26\u65b0\u4eba\u83b7\u5f97\u7684\u5956\u52b1\uff0c\u53ef\u4ee5\u7528\u6765\u6362\u53d6\u6bcf\u5468\u5de5\u8d44",
	    "\u5e08\u5fb7\u7b49\u7ea7\u4ee3\u8868\u4e86\u73a9\u5bb6\u5728\u5f15\u5bfc\u65b0\u4eba\u65b9\u9762\u7684\u6210\u5c31\u3002\u63d0\u5347\u5e08\u5fb7\u7b49\u7ea7\u7684\u7ecf\u9a8c\u503c\u662f\u901a\u8fc7\u5e2e\u52a9\u5f92\u5f1f\u5b8c\u6210\u4f7f\u547d\u65e5\u5e38\u6765\u83b7\u5f97\u7684\u3002\u5f53\u5f92\u5f1f\u4ea4\u4ed8\u5e08\u95e8\u65e5\u5e38\u65f6\uff0c\u5e08\u5085\u5728\u540c\u4e00\u5730\u56fe\u5373\u53ef\u83b7\u5f97\u5e08\u5fb7\u7ecf\u9a8c\u503c\u3002\u968f\u7740\u5e08\u5fb7\u7b49\u7ea7\u7684\u63d0\u5347\uff0c\u5e08\u5085\u901a\u8fc7\u65e5\u5e38\u5e08\u95e8\u4efb\u52a1\u548c\u5e08\u95e8\u95ee\u5019\u6765\u83b7\u5f97\u6843\u674e\u503c\u7684\u6570\u91cf\u5c06\u4f1a\u5f97\u5230\u63d0\u5347\uff0c\u6bcf\u5468\u5151\u6362\u6843\u674e\u503c\u5de5\u8d44\u65f6\u6d88\u8017\u7684\u6843\u674e\u503c\u6570\u91cf\u4e5f\u4f1a\u51cf\u5c11\u3002",
	    "\u6076\u540d\u662f\u5bf9\u672c\u56fd\u73a9\u5bb6\u8fdb\u884c\u6076\u610f\u6740\u622e\u540e\u83b7\u5f97\u7684\u60e9\u7f5a\u6570\u503c",
	    "\u5207\u78cb\u80dc\u5229\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u83b7\u80dc\u7684\u6b21\u6570",
	    "\u5207\u78cb\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u7684\u603b\u6570\u91cf",
	    "\u88ab\u6740\u6b21\u6570\u662f\u4f60\u5728\u6e38\u620f\u4e2d\u88ab\u73a9\u5bb6\u6740\u6b7b\u7684\u603b\u6b21\u6570",
	    "\u6740\u654c\u6570\u91cf\u662f\u4f60\u6740\u6b7b\u5176\u4ed6\u56fd\u5bb6\u73a9\u5bb6\u7684\u603b\u6b21\u6570",
	    "\u7279\u6b8a\u5957\u88c5\u662f\u5bf9\u4f60\u6536\u85cf\u73cd\u8d35\u7684\u5957\u88c5\u6570\u91cf\u7684\u7edf\u8ba1",
	    "\u5408\u6210\u5957\u88c5\u662f\u4f60\u81ea\u5df1\u5408\u6210\u6253\u9020\u5957\u88c5\u603b\u6570\u7684\u7edf\u8ba1",
	    "+9\u88c5\u5907\u662f\u4f60\u6210\u529f\u6253\u9020\u8fc7\u7684\u6240\u6709+9\u88c5\u5907\u7684\u6570\u91cf\u7edf\u8ba1"
	};
	/**
	 * Same as ROLE_PROP_HONOR_DESCS with one entry appended at index 11, giving 12 entries.
	 */
	public static String ROLE_PROP_HONOR_DESCS_FUYUAN[] = {
	    "\u529f\u52cb\u662f\u4e3a\u56fd\u5bb6\u505a\u51fa\u8d21\u732e\u3001\u6740\u6b7b\u4ed6\u56fd\u73a9\u5bb6\u83b7\u5f97\u7684\u5956\u52b1",
	    "\u5e2e\u6d3e\u8d21\u732e\u662f\u5bf9\u5e2e\u6d3e\u505a\u51fa\u8d21\u732e\u83b7\u5f97\u7684\u8bb0\u5f55\uff0c\u53ef\u4ee5\u7528\u6765\u4eab\u53d7\u5e2e\u6d3e\u798f\u5229",
	    "\u6843\u674e\u503c\u662f\u4f60\u5e26\u65b0\u4eba\u83b7\u5f97\u7684\u5956\u52b1\uff0c\u53ef\u4ee5\u7528\u6765\u6362\u53d6\u6bcf\u5468\u5de5\u8d44",
	    "\u6076\u540d\u662f\u5bf9\u672c\u56fd\u73a9\u5bb6\u8fdb\u884c\u6076\u610f\u6740\u622e\u540e\u83b7\u5f97\u7684\u60e9\u7f5a\u6570\u503c",
	    "\u5207\u78cb\u80dc\u5229\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u83b7\u80dc\u7684\u6b21\u6570",
	    "\u5207\u78cb\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u7684\u603b\u6570\u91cf",
	    "\u88ab\u6740\u6b21\u6570\u662f\u4f60\u5728\u6e38\u620f\u4e2d\u88ab\u73a9\u5bb6\u6740\u6b7b\u7684\u603b\u6b21\u6570",
	    "\u6740\u654c\u6570\u91cf\u662f\u4f60\u6740\u6b7b\u5176\u4ed6\u56fd\u5bb6\u73a9\u5bb6\u7684\u603b\u6b21\u6570",
	    "\u7279\u6b8a\u5957\u88c5\u662f\u5bf9\u4f60\u6536\u85cf\u73cd\u8d35\u7684\u5957\u88c5\u6570\u91cf\u7684\u7edf\u8ba1",
	    "\u5408\u6210\u5957\u88c5\u662f\u4f60\u81ea\u5df1\u5408\u6210\u6253\u9020\u5957\u88c5\u603b\u6570\u7684\u7edf\u8ba1",
	    "+9\u88c5\u5907\u662f\u4f60\u6210\u529f\u6253\u9020\u8fc7\u7684\u6240\u6709+9\u88c5\u5907\u7684\u6570\u91cf\u7edf\u8ba1",
	    "\u798f\u7f18\u503c\u8d8a\u9ad8\uff0c\u6bcf\u6b21\u6d88\u8d39\u83b7\u5f97\u798f\u7f18\u79d8\u5b9d\u7684\u51e0\u7387\u8d8a\u9ad8"
	};
	
	/**
	 * Combines both changes, the index 3 insertion of the 105 list and the appended last entry,
	 * for 13 entries in all.
	 */
	public static String ROLE_PROP_HONOR_DESCS_105_FUYUAN[] = {
	    "\u529f\u52cb\u662f\u4e3a\u56fd\u5bb6\u505a\u51fa\u8d21\u732e\u3001\u6740\u6b7b\u4ed6\u56fd\u73a9\u5bb6\u83b7\u5f97\u7684\u5956\u52b1",
	    "\u5e2e\u6d3e\u8d21\u732e\u662f\u5bf9\u5e2e\u6d3e\u505a\u51fa\u8d21\u732e\u83b7\u5f97\u7684\u8bb0\u5f55\uff0c\u53ef\u4ee5\u7528\u6765\u4eab\u53d7\u5e2e\u6d3e\u798f\u5229",
	    "\u6843\u674e\u503c\u662f\u4f60\u5e26\u65b0\u4eba\u83b7\u5f97\u7684\u5956\u52b1\uff0c\u53ef\u4ee5\u7528\u6765\u6362\u53d6\u6bcf\u5468\u5de5\u8d44",
	    "\u5e08\u5fb7\u7b49\u7ea7\u4ee3\u8868\u4e86\u73a9\u5bb6\u5728\u5f15\u5bfc\u65b0\u4eba\u65b9\u9762\u7684\u6210\u5c31\u3002\u63d0\u5347\u5e08\u5fb7\u7b49\u7ea7\u7684\u7ecf\u9a8c\u503c\u662f\u901a\u8fc7\u5e2e\u52a9\u5f92\u5f1f\u5b8c\u6210\u4f7f\u547d\u65e5\u5e38\u6765\u83b7\u5f97\u7684\u3002\u5f53\u5f92\u5f1f\u4ea4\u4ed8\u5e08\u95e8\u65e5\u5e38\u65f6\uff0c\u5e08\u5085\u5728\u540c\u4e00\u5730\u56fe\u5373\u53ef\u83b7\u5f97\u5e08\u5fb7\u7ecf\u9a8c\u503c\u3002\u968f\u7740\u5e08\u5fb7\u7b49\u7ea7\u7684\u63d0\u5347\uff0c\u5e08\u5085\u901a\u8fc7\u65e5\u5e38\u5e08\u95e8\u4efb\u52a1\u548c\u5e08\u95e8\u95ee\u5019\u6765\u83b7\u5f97\u6843\u674e\u503c\u7684\u6570\u91cf\u5c06\u4f1a\u5f97\u5230\u63d0\u5347\uff0c\u6bcf\u5468\u5151\u6362\u6843\u674e\u503c\u5de5\u8d44\u65f6\u6d88\u8017\u7684\u6843\u674e\u503c\u6570\u91cf\u4e5f\u4f1a\u51cf\u5c11\u3002",
	    "\u6076\u540d\u662f\u5bf9\u672c\u56fd\u73a9\u5bb6\u8fdb\u884c\u6076\u610f\u6740\u622e\u540e\u83b7\u5f97\u7684\u60e9\u7f5a\u6570\u503c",
	    "\u5207\u78cb\u80dc\u5229\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u83b7\u80dc\u7684\u6b21\u6570",
	    "\u5207\u78cb\u6b21\u6570\u662f\u4f60\u548c\u5176\u4ed6\u73a9\u5bb6\u5207\u78cb\u7684\u603b\u6570\u91cf",
	    "\u88ab\u6740\u6b21\u6570\u662f\u4f60\u5728\u6e38\u620f\u4e2d\u88ab\u73a9\u5bb6\u6740\u6b7b\u7684\u603b\u6b21\u6570",
	    "\u6740\u654c\u6570\u91cf\u662f\u4f60\u6740\u6b7b\u5176\u4ed6\u56fd\u5bb6\u73a9\u5bb6\u7684\u603b\u6b21\u6570",
	    "\u7279\u6b8a\u5957\u88c5\u662f\u5bf9\u4f60\u6536\u85cf\u73cd\u8d35\u7684\u5957\u88c5\u6570\u91cf\u7684\u7edf\u8ba1",
	    "\u5408\u6210\u5957\u88c5\u662f\u4f60\u81ea\u5df1\u5408\u6210\u6253\u9020\u5957\u88c5\u603b\u6570\u7684\u7edf\u8ba1",
	    "+9\u88c5\u5907\u662f\u4f60\u6210\u529f\u6253\u9020\u8fc7\u7684\u6240\u6709+9\u88c5\u5907\u7684\u6570\u91cf\u7edf\u8ba1",
	    "\u798f\u7f18\u503c\u8d8a\u9ad8\uff0c\u6bcf\u6b21\u6d88\u8d39\u83b7\u5f97\u798f\u7f18\u79d8\u5b9d\u7684\u51e0\u7387\u8d8a\u9ad8"
	};
	
	/**
	 * Eight one-character labels; indexes 1 and 4 both hold 婚, so a label can't be mapped back to
	 * a single index.
	 */
	public static String[] CHAT_RELATION_SIMPLE_NAME = {"怨", "婚", "师", "义", "婚", "友", "帮", "陌"};

	/**
	 * Three messages, each naming role level 50 as the threshold.
	 */
	public static String[] LESS_FIFTY_LEVEL_LOOK_ROLEHORSE = new String[] {
		"功能尚未开放，角色达到50级后才可获得坐骑装备。",
		"功能尚未开放，角色达到50级后才可开放战尊功能。",
		"功能尚未开放，角色达到50级后才可开放战印功能。",
	};
	
	/**
	 * Six horse tiers, indexes 0 to 5.
	 */
	public static String[] ROLE_HORSE_TYPE = {"玄骑", "灵骑", "仙骑", "天骑", "神骑", "化龙"};
	
	/**
	 * Eleven column titles, indexes 0 to 10.
	 */
	public static String[] ROLE_HORSE_ZERO_LOOK_TITLES = {
		"化形", "等级", "速度", "升级经验", "总评分", "战尊分", "装备分",
		"物理防御", "法术防御", "生命值", "法力值"
	};
	
	public static String[] ROLEHORSE_HONOR_SKILL_DESC = {"攻击", "道术", "物防", "法防", "力量", "智力", "敏捷"};
	
	/** 坐骑装备升级所需物品及数量 {物品id, 数量} */
	public static int[][][] HORSE_OUTFIT_UPGRADE_OBJECT_AND_NUM = {
		{{66537, 1}}, {{67305, 1}}, {{66793, 1}}, {{67049, 1}},
		{{66792, 2}, {66536, 2}}, {{67304, 2}, {67048, 2}}, {{66537, 2}}, {{67305, 2}}, {{66793, 2}},
		{{67049, 2}}, {{66793, 1}, {66537, 1}}, {{67305, 1}, {67049, 1}}, {{66538, 1}}, {{67306, 1}},
		{{66794, 1}}, {{67050, 1}}, {{66793, 2}, {66537, 2}}, {{67305, 2}, {67049, 2}}, {{66538, 2}},
		{{67306, 2}}, {{66794, 2}}, {{67050, 2}}, {{66794, 1}, {66538, 1}}, {{67306, 1}, {67050, 1}}
	};
	
	/** 游戏数据类型名称 */
	public static String[] GAME_DATA_TYPE = {
		"图形", "图形包", "地图", "世界地图", "物体", "地表", "技能", "天赋树", "装备原型",
		"精灵", "装备前缀", "掉落组", "药品", "任务物品", "套装", "宝石", "商品组", "装备",
		"原料", "法宝", "打造", "杂物", "任务", "职业", "类型", "对话", "副本", "活动", "BUFF库", "AI", "称号",
		"发型", "广播"
	};
	
	/**
	 * Three groups of rank names with lengths 2, 5 and 2: team, gang and country.
	 */
	public static String[][] ORGANIZE_WHISTLE_OFFER_LIMIT_NAMES = {
		{"队长","队员"},
		{"帮主","副帮主","长老","堂主","帮众"},
		{"国王","国民"}
	};
	
	/**
	 * Six names indexed by the six SPRITE_*_RATE_* codes below; SPRITE_SUCCESS_RATE_NAMES_NUM
	 * records that count.
	 */
	public static String SPRITE_SUCCESS_RATE_NAMES[] = {
		"强化成功率", "强化保底率", "宝石成功率", "宝石保底率", 
		"法宝强化必成率", "法宝强化保底率"
	};
	/**
	 * These six codes are non-final bytes and can be reassigned; their values must stay 0 to 5 to
	 * index SPRITE_SUCCESS_RATE_NAMES.
	 */
	public static byte SPRITE_SUCCESS_RATE_UPGRADE=0;			//强化成功率
	public static byte SPRITE_SUCCESS_RATE_LOWWER=1;			//强化保底率
	public static byte SPRITE_GEM_SUCCESS_RATE_UPGRADE=2;		//宝石成功率
	public static byte SPRITE_GEM_SUCCESS_RATE_LOWWER=3;		//宝石保底率
	public static byte SPRITE_FABAO_SUCCESS_RATE_UPGRADE=4;	//法宝强化必成率
	public static byte SPRITE_FABAO_SUCCESS_RATE_LOWWER=5;	//法宝强化保底率
	public static int SPRITE_SUCCESS_RATE_NAMES_NUM = 6;
	
	/**
	 * Parallel to SPRITE_SUCCESS_RATE_LEVEL_NAMES, 11 entries each: -1 pairs with 不限制 (no
	 * restriction) and level n pairs with the n-th level name, so index 0 is the only entry that
	 * is not a level.
	 */
	public static int SPRITE_SUCCESS_RATE_LEVEL[] = {
		-1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10
	};							
	public static String SPRITE_SUCCESS_RATE_LEVEL_NAMES[] = {
		"不限制", "一级", "二级", "三级", "四级", "五级", "六级", "七级", "八级", "九级", "十级"
	};
	public static int SPRITE_SUCCESS_RATE_MAXNUM = 100;
	

	/**
	 * Six entries for levels 0 to 5, one more than BIJOU_DOUBLE_UPGRADE_MAX_LEVEL; read through
	 * getSuccessDoubleBijouProbability, which caps each value at 10000.
	 */
	public final static int[] bijouTwoUpgradeProbability = { 10000, 300, 300, 210, 120, 100 };	//宝石双升概率
	
	
	/** 全服活动类型编辑 */
	public static String ACTIVITY_EDITTYPE_NAMES[] = {
		"运营活动", "策划活动", "帮派活动", "国家活动", "社会繁荣度活动"
	};
	
	/** 活动重复类型 */
	public final static byte ACTIVITY_REPEATTYPE_DAY = 0;			//每日
	/**
	 * Repeat types 0 to 4 index ACTIVITY_REPEATTYPE_NAMES in order: day, week, month, year, then 4
	 * for no repeat.
	 */
	public final static byte ACTIVITY_REPEATTYPE_WEEK = 1;			//每周
	public final static byte ACTIVITY_REPEATTYPE_MONTH = 2;			//每月
	public final static byte ACTIVITY_REPEATTYPE_YEAR = 3;			//每年
	public final static byte ACTIVITY_REPEATTYPE_NULL = 4;				//不重复
	
	public static String ACTIVITY_REPEATTYPE_NAMES[] = {
		"每日", "每周", "每月", "每年", "不重复"	
	};
	
	/** 活动发送方式 */
	public final static byte ACTIVITY_STARTUPTYPE_ALERT = 0;		// 弹出提示框
	/**
	 * 0 pops up an alert and 1 hands out through an NPC; both index ACTIVITY_STARTUPTYPE_NAMES.
	 */
	public final static byte ACTIVITY_STARTUPTYPE_NPC = 1;		//	npc发送

	public static String ACTIVITY_STARTUPTYPE_NAMES[] = {
		"提示框方式", "NPC领取"
	};
	
	/** ACTIVITY_ROLE_REWARD(byte) 角色奖励 */
	public final static byte ACTIVITY_ROLE_REWARD = 0;				//角色奖励

	/** 礼包是否开启 */
	public static String ACTIVITY_GIFT_NAMES[] = {
		"关闭", "开启"
	};

	/** 礼包活动类型 */
	public static String ACTIVITY_GIFT_TYPE_NAMES[] = {
		"不限次数", "角色只能领一次", "账号只能领一次"
	};
	
	/**
	 * Seven hole colours, indexes 0 to 6.
	 */
	public static String[] OUTFIT_HOLE_TYPE = {"红色", "黄色", "蓝色", "绿色", "橙色", "紫色", "彩色"};
	
	/** 宝石价格 */
	public static final int[][] GEM_PRICE = {
		{8, 13}, {31, 50}, {125, 200}, {500, 800}, {2000, 3200}, {8000, 12800}, {32000, 51200},
		{128000, 204800}, {512000, 819200}, {2048000, 3276800}
	};
	
	/**
	 * Indexed [group][soul][slot]: four groups, three souls matching ROLE_BATTLE_SOUL_NAME, three
	 * attribute labels each; ROLE_BATTLE_SOUL_ATTRIBUTE_COEFFICIENT has the same shape.
	 */
	public static String[][][] ROLE_BATTLE_SOUL_ATTRIBUTE_DESC = new String[][][]{        //灵魂属性描述
			{{"力量", "道术", "体力"},{"敏捷", "智力", "体力"},{"物攻", "物防", "法防"}},
			{{"力量", "道术", "体力"},{"敏捷", "智力", "体力"},{"物攻", "物防", "法防"}},
			{{"力量", "道术", "体力"},{"敏捷", "智力", "体力"},{"法攻", "法防", "物防"}},
			{{"力量", "道术", "体力"},{"敏捷", "智力", "体力"},{"法攻", "法防", "物防"}}};
		
	/**
	 * Each coefficient pairs with the label at the same [i][j][k] in
	 * ROLE_BATTLE_SOUL_ATTRIBUTE_DESC, e.g. [0][2] gives 物攻 3, 物防 1, 法防 1.67, while groups 2 and 3
	 * use 法攻 5, 法防 1.67, 物防 1.
	 */
	public static float[][][] ROLE_BATTLE_SOUL_ATTRIBUTE_COEFFICIENT = new float[][][]{        //灵魂属性值加成相关系数
			{{5f, 5f, 15f},{5f, 5f, 15f},{3f,1f,1.67f}},
			{{5f, 5f, 15f},{5f, 5f, 15f},{3f,1f,1.67f}},
			{{5f, 5f, 15f},{5f, 5f, 15f},{5f,1.67f,1f}},
			{{5f, 5f, 15f},{5f, 5f, 15f},{5f,1.67f,1f}}};
		
	public static String[] ROLE_BATTLE_SOUL_NAME = new String[]{"命魂","地魂","天魂"};        //灵魂名称
	
	/**
	 * Three rows, one per soul, of five level names each.
	 */
	public static String[][] ROLE_REFINE_SOUL_LEVEL_NAME = new String[][]{{"玄印", "奇印", "冥印", "刃印", "尊印"},{"气印", "脉印", "精印", "极印", "煞印"},{"窍印", "虚印", "乾印", "坤印", "寰印"}};
	
	/**
	 * These five byte switches start at 0 and are non-final, so other code can change them at
	 * runtime and every reader sees the one shared value.
	 */
	public static byte HORSE_POCHONG_FLAG = 0;
	public static byte HORSE_POCHONG_NUM = 0;
	
	public static byte SOUL_STRONG_STATE = 0;
	public static byte QIANGHUN_FUYUANZHI_START = 0;
	public static byte OUTFIT_FUYUANZHI_START = 0;
	public static byte MIBAO_FUYUANZHI_START = 0;
	
	public static byte ROLE_EFFORT_NUM = 7;
	
	/** 接受/交付任务提示的角色等级 */
	public static short ACCEPT_QUEST_NOTIFY_ROLE_LEVEL = 17;
	/**
	 * Both notify levels are 17 and are non-final shorts.
	 */
	public static short DELIVER_QUEST_NOTIFY_ROLE_LEVEL = 17;
	
	/**
	 * Ten levels, the same as the row count of GEM_PRICE, whose first column grows by exactly 4
	 * from the third row on (125, 500, 2000) and whose second column is the first times about 1.6,
	 * rounded, e.g. 8 → 13 and 500 → 800.
	 */
	public static final byte BIJOU_UPGRADE_MAX_LEVEL = 10; //宝石最大等级
	/**
	 * Five, the top level that getBijouUpdateMaxLevel gives for colours other than red, blue and
	 * yellow.
	 */
	public static final byte BIJOU_DOUBLE_UPGRADE_MAX_LEVEL = 5;
	/**
	 * 根据不同的颜色获取不同的宝石最大等级
	 * @param colorType
	 * @return
	 */
	public static int getBijouUpdateMaxLevel(GemColorType colorType){
		// Returns the literals 10 and 5 rather than the two constants above, so changing
		// BIJOU_UPGRADE_MAX_LEVEL or BIJOU_DOUBLE_UPGRADE_MAX_LEVEL won't change this result; any
		// other colour, and null, falls through to 5.
		if (colorType == GemColorType.Red || colorType == GemColorType.Blue || colorType == GemColorType.Yellow) {
			return 10;
		}
		return 5;
	}
	
	/**
	 * Looks up the double-upgrade chance for a level and clamps it to 10000; level 3 gives 210 and
	 * level 0 gives exactly 10000, while a level outside 0 to 5 throws
	 * ArrayIndexOutOfBoundsException before the clamp.
	 */
	public static int getSuccessDoubleBijouProbability(int level) {
		int successPro = bijouTwoUpgradeProbability[level];
		// Every current entry is at most 10000, so the clamp only changes a result if the array is
		// edited.
		if (successPro <= 10000) {
			return successPro;
		}
		
		return 10000;
	}
 
 /**
  * 获取下一次要升到同段位上的积分
  * @param oldLevel
  * @return
  */
 public static int getRoleUpdateAreanLevelPoint(int oldLevel) {
	 // Direct index into ROLE_UPDATE_AREAN_LEVEL_POINT, ten ascending entries, so oldLevel 3
	 // returns 18975 and oldLevel outside 0 to 9 throws; after the second step each gap grows by
	 // about 15%, 7475 then 8596 then 9886, up to 17290 between the last two. The array is
	 // non-final, so a replacement assigned at runtime is read here.
	 return ROLE_UPDATE_AREAN_LEVEL_POINT[oldLevel];
 }
 
 /**
  * 当前等级可以升级的英雄榜最大段位
  * @param roleLevel
  * @return
  */
 public static byte canUpdateArenaLevelMax(int roleLevel) {
	 // The initial 1 is always overwritten because the branches cover every int; caps run 4 below
	 // role level 50, then 5, 6, 7 and 8 for each band of ten up to 89, and 10 from 90, so 9 is
	 // never returned. Level 65 gives 6 and a negative level gives 4.
	 byte maxLevel = 1;
	 if (roleLevel < 50) {
		 maxLevel = 4;
	 } else if (roleLevel >= 50 && roleLevel < 60) {
		 maxLevel = 5;
	 } else if (roleLevel >= 60 && roleLevel < 70) {
		 maxLevel = 6;
	 } else if (roleLevel >= 70 && roleLevel < 80) {
		 maxLevel = 7;
	 } else if (roleLevel >= 80 && roleLevel < 90) {
		 maxLevel = 8;
	 } else {
		 maxLevel = 10;
	 }
	return maxLevel; 
 }
 
 /**
  * 根据段位段位提升到最大级别需要的等级
  * @param arenaLevel
  * @return
  */
 public static final byte getMaxRoleLevelForArena(byte arenaLevel) {
	// Starts at 100, which is kept for any arena level without a case: 0, 9, 10 and everything
	// else. For arena levels 4 to 8 the result is the first role level where
	// canUpdateArenaLevelMax returns a higher cap, e.g. 5 → 60, where that method starts returning
	// 6; levels 1 to 3 share 50 with 4.
	int level = 100;
	switch (arenaLevel) {
	case 0x01:
	case 0x02:
	case 0x03:
	case 0x04:
		level = 50;
		break;
	case 0x05:
		level = 60;
		break;
	case 0x06:
		level = 70;
		break;
	case 0x07:
		level = 80;
		break;
	case 0x08:
		level = 90;
		break;
	}
	// Every value this method can produce, 50 to 100, fits in a byte (which tops out at 127), so
	// the cast keeps it intact.
	return (byte) level;
 }
 
 /**
  * 获取货币信息
  * @param money
  * @return
  */
 public static String getPriceByTong(int money) {
	 // Splits a copper total with 100 copper per silver and 100 silver per gold: 1234567 gives jin
	 // 123, yin 4567 whose /100 is 45, and tong 67, so the result is 123金45银67铜.
	 int tong = money % 100;
	 int yin = money % 10000;
	 int jin = money/10000;
	 // Each unit is appended only when nonzero, so 10005 prints 1金5铜 and 0 yields no unit at all;
	 // a negative amount gives negative parts, e.g. -150 prints -1银-50铜.
	 StringBuffer strBuf = new StringBuffer("");
	 if (jin != 0) {
		 // Unit names come from PRICE_UNIT_NAME at indexes 0, 1 and 2, so reordering or shortening
		 // that non-final array changes the output or throws.
		 strBuf.append(jin).append(PRICE_UNIT_NAME[0]);
	 }
	 if (yin/100 != 0) {
		 strBuf.append(yin/100).append(PRICE_UNIT_NAME[1]);
	 }
	 if (tong != 0) {
		 strBuf.append(tong).append(PRICE_UNIT_NAME[2]);
	 }
	 
	 return strBuf.toString();
 }
 
 /**
  * Ignores level and returns 1 for every input.
  */
 public static int getYinYuanZhi(int level) {
	 return 1;
 }
	
	/**
	 * 72 names, one per attribute index, the same count as the rows of SPRITE_PROP_VALUELIMIT and
	 * SPRITE_PROP_VALUETYPE and the columns of SPRITE_PROP_QUALITY_MODULUS.
	 */
	public static String SPRITE_PROP_NAMES[] = {
		"\u529b\u91cf", "\u9053\u672f", "\u654f\u6377", "\u4f53\u529b", "\u667a\u529b",
		"\u751f\u547d\u503c", "\u6cd5\u529b\u503c", "\u7269\u7406\u514d\u4f24", "\u7269\u7406\u66b4\u51fb",
		"\u7269\u7406\u95ea\u907f", "\u6cd5\u672f\u514d\u4f24", "\u6cd5\u672f\u66b4\u51fb",
		"\u6cd5\u672f\u8c41\u514d", "\u653b\u51fb\u901f\u5ea6", "\u603b\u7269\u7406\u653b\u51fb\u529b",
		"\u79fb\u52a8\u901f\u5ea6", "\u7269\u7406\u7cbe\u51c6", "\u7269\u7406\u6700\u5c0f\u653b\u51fb\u529b",
		"\u7269\u7406\u6700\u5927\u653b\u51fb\u529b", "\u4ec7\u6068\u5ea6",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6700\u5927\u653b\u51fb\u529b",
		"\u7269\u7406\u66b4\u51fb\u4f24\u5bb3",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u603b\u6cd5\u672f\u653b\u51fb\u529b", "\u97e7\u6027", "\u6cd5\u672f\u7cbe\u51c6",
		"\u6cd5\u672f\u6700\u5c0f\u653b\u51fb\u529b", "\u6cd5\u672f\u6700\u5927\u653b\u51fb\u529b",
		"\u6280\u80fd\u516c\u7528CD", "\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6700\u5927\u653b\u51fb\u529b",
		"\u6cd5\u672f\u66b4\u51fb\u4f24\u5bb3",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u7269\u7406\u9632\u5fa1", "\u603b\u88c5\u5907\u62a4\u7532\u503c", "\u6cd5\u672f\u9632\u5fa1",
		"\u603b\u88c5\u5907\u9b54\u9632\u503c", "\u7269\u7406\u62db\u67b6", "\u6cd5\u672f\u62b5\u6297",
		"\u7269\u7406\u547d\u4e2d", "\u6cd5\u672f\u547d\u4e2d", "\u5bfb\u5b9d\u52a0\u6210",
		"\u5bfb\u94b1\u52a0\u6210", "\u6c89\u9ed8\u6297\u6027", "\u7729\u6655\u6297\u6027",
		"\u51cf\u901f\u6297\u6027", "\u6050\u60e7\u6297\u6027", "\u5b9a\u8eab\u6297\u6027",
		"\u7f34\u68b0\u6297\u6027", "\u571f\u7cfb\u6297\u6027", "\u7ecf\u9a8c\u52a0\u6210",
		"\u529f\u52cb\u52a0\u6210", "\u7269\u7406\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u7269\u7406\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u6cd5\u672f\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u6cd5\u672f\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b", "\u603b\u4ec7\u6068\u7cfb\u6570",
		"\u603b\u4ec7\u6068\u52a0\u6210\u503c", "\u6cd5\u5b9d\u7ecf\u9a8c\u52a0\u6210", "\u91d1\u653b",
		"\u91d1\u6297", "\u6728\u653b", "\u6728\u6297", "\u6c34\u653b", "\u6c34\u6297", "\u706b\u653b",
		"\u706b\u6297", "\u571f\u653b", "\u571f\u6297"
	};
	
	
	/**
	 * Also 72 entries at the same indexes as SPRITE_PROP_NAMES; a few positions, such as 14, 22,
	 * 25 and 33, hold shorter strings than the other list.
	 */
	public static String SPRITE_PROP_NAMES_ANDORID[] = {
		"\u529b\u91cf", "\u9053\u672f", "\u654f\u6377", "\u4f53\u529b",
		"\u667a\u529b", "\u751f\u547d\u503c", "\u6cd5\u529b\u503c", "\u7269\u7406\u514d\u4f24",
		"\u7269\u7406\u66b4\u51fb", "\u7269\u7406\u95ea\u907f", "\u6cd5\u672f\u514d\u4f24",
		"\u6cd5\u672f\u66b4\u51fb", "\u6cd5\u672f\u8c41\u514d", "\u653b\u51fb\u901f\u5ea6",
		"\u7269\u7406\u653b\u51fb", "\u79fb\u52a8\u901f\u5ea6", "\u7269\u7406\u7cbe\u51c6",
		"\u7269\u7406\u6700\u5c0f\u653b\u51fb\u529b", "\u7269\u7406\u6700\u5927\u653b\u51fb\u529b",
		"\u4ec7\u6068\u5ea6", "\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6700\u5927\u653b\u51fb\u529b", "\u7269\u7406\u66b4\u4f24",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u7269\u7406\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u6cd5\u672f\u653b\u51fb", "\u97e7\u6027", "\u6cd5\u672f\u7cbe\u51c6",
		"\u6cd5\u672f\u6700\u5c0f\u653b\u51fb\u529b", "\u6cd5\u672f\u6700\u5927\u653b\u51fb\u529b",
		"\u6280\u80fd\u516c\u7528CD", "\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6700\u5927\u653b\u51fb\u529b", "\u6cd5\u672f\u66b4\u4f24",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u4e3b\u624b\u6b66\u5668\u6cd5\u672f\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u7269\u7406\u9632\u5fa1", "\u603b\u88c5\u5907\u62a4\u7532\u503c", "\u6cd5\u672f\u9632\u5fa1",
		"\u603b\u88c5\u5907\u9b54\u9632\u503c", "\u7269\u7406\u62db\u67b6", "\u6cd5\u672f\u62b5\u6297",
		"\u7269\u7406\u547d\u4e2d", "\u6cd5\u672f\u547d\u4e2d", "\u5bfb\u5b9d\u52a0\u6210",
		"\u5bfb\u94b1\u52a0\u6210", "\u6c89\u9ed8\u6297\u6027", "\u7729\u6655\u6297\u6027",
		"\u51cf\u901f\u6297\u6027", "\u6050\u60e7\u6297\u6027", "\u5b9a\u8eab\u6297\u6027",
		"\u7f34\u68b0\u6297\u6027", "\u571f\u7cfb\u6297\u6027", "\u7ecf\u9a8c\u52a0\u6210",
		"\u529f\u52cb\u52a0\u6210", "\u7269\u7406\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u7269\u7406\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b",
		"\u6cd5\u672f\u6807\u51c6\u6700\u5c0f\u653b\u51fb\u529b",
		"\u6cd5\u672f\u6807\u51c6\u6700\u5927\u653b\u51fb\u529b", "\u603b\u4ec7\u6068\u7cfb\u6570",
		"\u603b\u4ec7\u6068\u52a0\u6210\u503c", "\u6cd5\u5b9d\u7ecf\u9a8c\u52a0\u6210", "\u91d1\u653b",
		"\u91d1\u6297", "\u6728\u653b", "\u6728\u6297", "\u6c34\u653b", "\u6c34\u6297", "\u706b\u653b",
		"\u706b\u6297", "\u571f\u653b", "\u571f\u6297"
	};

	/* 属性取值范围 */
	public final static int[][] SPRITE_PROP_VALUELIMIT = 
	{
		// 下限   上限
		 {0, -1}	//  0
		,{0, -1}	//  1
		,{0, -1}	//  2
		,{0, -1}	//  3		
		,{0, -1}	//  4
		,{-1, -1}	//  5		
		,{-1, -1}	//  6
		,{-1, -1}	//  7
		,{-1, -1}	//  8
		,{-1, -1}	//  9
		,{-1, -1} 	//  10
		,{-1, -1}	//  11
		,{-1, -1} 	//  12
		,{-1, -1}	//  13
		,{-1, -1} 	//  14
		,{-1, -1}	//  15
		,{-1, -1} 	//  16
		,{-1, -1}	//  17
		,{-1, -1} 	//  18
		,{-1, -1}	//  19
		,{-1, -1} 	//  20
		,{-1, -1}	//  21
		,{-1, -1} 	//  22
		,{-1, -1}	//  23
		,{-1, -1} 	//  24
		,{-1, -1}	//  25
		,{-1, -1} 	//  26
		,{-1, -1}	//  27
		,{-1, -1}	//  28
		,{-1, -1} 	//  29
		,{-1, -1} 	//  30
		,{-1, -1}	//  31
		,{-1, -1}	//  32
		,{-1, -1}	//  33
		,{-1, -1}	//  34
		,{-1, -1}	//  35
		,{-1, -1}	//  36
		,{-1, -1}	//  37
		,{-1, -1}	//  38
		,{-1, -1}	//  39
		,{-1, -1}	//  40
		,{-1, -1}	//  41		
		,{-1, -1}	//  42
		,{-1, -1}	//  43
		,{-1, -1}	//  44
		,{-1, -1}	//  45
		,{-1, -1}	//  46
		,{-1, -1}	//  47
		,{-1, -1}	//  48
		,{-1, -1}	//  49
		,{-1, -1}	//  50
		,{-1, -1}	//  51
		,{-1, -1}	//  52
		,{-100, 300}	//  53
		,{-100, 200}	//  54
		,{-1, -1}	//  55
		,{-1, -1}	//  56
		,{-1, -1}	//  57
		,{-1, -1}	//  58
		,{-1, -1}	//  59
		,{-1, -1}	//  60
		,{-100, 300}	//  61
		,{-1, -1}	//  62
		,{-1, -1}	//  63
		,{-1, -1}	//  64
		,{-1, -1}	//  65
		,{-1, -1}	//  66
		,{-1, -1}	//  67
		,{-1, -1}	//  68
		,{-1, -1}	//  69
		,{-1, -1}	//  70
		,{-1, -1}	//  71
	};
	/* 属性品质系数, 每行对应全部 72 个属性 */
	public final static short[][] SPRITE_PROP_QUALITY_MODULUS = new short[3][72];
	/**
	 * Runs at class initialization after the array is created zero-filled; row 0 stays all zero
	 * and only columns 0 to 4 of rows 1 and 2 get values, so quality 2 of attribute 3 reads 600
	 * while any attribute from 5 up reads 0 at every quality.
	 */
	static
	{
		// 只有前 5 个基础属性有品质系数
		for (int i = 0; i < 5; i++) {
			// Row 1 gets 400 and row 2 gets 600; these five attributes are also the only ones
			// whose SPRITE_PROP_VALUELIMIT row starts with a lower bound of 0.
			SPRITE_PROP_QUALITY_MODULUS[1][i] = 400;
			SPRITE_PROP_QUALITY_MODULUS[2][i] = 600;
		}
	}
	
	/* 属性数值类型 */
	public final static byte[][] SPRITE_PROP_VALUETYPE = {
		{0, 0} //力量
		,{0, 0} //道术
		,{0, 0} //敏捷
		,{0, 0} //体力
		,{0, 0} //智力
		,{0, 0} //生命值
		,{0, 0} //法力值
		,{2, 1} //物理免伤
		,{2, 1} //物理暴击
		,{2, 1} //物理闪避
		,{2, 1} //法术免伤
		,{2, 1} //法术暴击
		,{2, 1} //法术豁免
		,{1, 0} //攻击速度
		,{0, 0} //总物理攻击力
		,{0, 0} //移动速度
		,{2, 1} //物理精准
		,{0, 0} //物理最小攻击力
		,{0, 0} //物理最大攻击力
		,{1, 1} //仇恨度
		,{0, 0} //主手武器物理最小攻击力
		,{0, 0} //主手武器物理最大攻击力
		,{0, 1} //物理暴击伤害
		,{0, 0} //主手武器物理标准最小攻击力
		,{0, 0} //主手武器物理标准最大攻击力
		,{0, 0} //总法术攻击力
		,{0, 0} //韧性
		,{0, 0} //法术精准
		,{0, 0} //法术最小攻击力
		,{0, 0} //法术最大攻击力
		,{1, 0} //技能公用CD
		,{0, 0} //主手武器法术最小攻击力
		,{0, 0} //主手武器法术最大攻击力
		,{0, 1} //法术暴击伤害
		,{0, 0} //主手武器法术标准最小攻击力
		,{0, 0} //主手武器法术标准最大攻击力
		,{0, 0} //物理防御
		,{0, 0} //总装备护甲值
		,{0, 0} //法术防御
		,{0, 0} //总装备魔防值
		,{2, 1} //物理招架
		,{2, 1} //法术抵抗
		,{2, 1} //物理命中
		,{2, 1} //法术命中
		,{0, 0} //寻宝加成
		,{0, 0} //寻钱加成
		,{0, 0} //沉默抗性
		,{0, 0} //眩晕抗性
		,{0, 0} //减速抗性
		,{0, 0} //恐惧抗性
		,{0, 0} //定身抗性
		,{0, 0} //缴械抗性
		,{0, 0} //土系抗性
		,{0, 1} //经验加成
		,{0, 1} //功勋加成
		,{0, 0} //物理标准最小攻击力
		,{0, 0} //物理标准最大攻击力
		,{0, 0} //法术标准最小攻击力
		,{0, 0} //法术标准最大攻击力
		,{2, 1} //总仇恨系数
		,{0, 0} //总仇恨加成值
		,{0, 1} //法宝经验加成
		
		,{0, 0} //金攻
		,{0, 0} //金抗
		,{0, 0} //木攻
		,{0, 0} //木抗
		,{0, 0} //水攻
		,{0, 0} //水抗
		,{0, 0} //火攻
		,{0, 0} //火抗
		,{0, 0} //土攻
		,{0, 0} //土抗
	};

	/** 真气相关信息 */
	public final static String BAGUASTONE_TYPES[] = {"乾卦", "巽卦", "坎卦", "艮卦", "坤卦", "震卦", "离卦", "兑卦"};
	/**
	 * Five names at quality codes 0 to 4; BAGUASTONE_TYPES on the line above holds the eight type
	 * names in QIAN to DUI order.
	 */
	public final static String BAGUASTONE_QUALITYS[] = {"白色", "绿色", "蓝色", "紫色", "橙色"};
	public final static String[] QIANKUNSTONE_QUALITYS = {"白色", "绿色"};

	/** 神格位名称 */
	public static String[] DEITYPLACE_NAMES = {"岳部", "火部", "斗部", "星部", "瘟部", "云部", "识部", "雷部"};
	/**
	 * Three suffixes; DEITYPLACE_NAMES on the line above matches the eight DEITYPLACE_* codes by
	 * index.
	 */
	public static String[] DEITYPLACE_NAME_SUFFIX = {"星君", "正神", "大帝"};
	/**
	 * Eighteen indexes into the 72-entry attribute tables, in a fixed unsorted order; the largest
	 * is 41, so each is a valid index. Entry 5 is 14, the total physical attack row of
	 * SPRITE_PROP_VALUETYPE.
	 */
	public static final byte[] DEITYPLACE_ATTR_ID = {0, 2, 4, 1, 3, 14, 25, 36, 38, 5, 6, 8, 22, 26, 40, 41, 11, 33};

	/** 五行 */
	public static final byte[] FIVE_ELEMENT_TYPE = {0, 1, 2, 3, 4};
	/**
	 * Sixty rows keyed by level as the string "1" to "60" in order, each with four comma-separated
	 * numbers that a reader must split and parse; row i holds level i+1, so level 20 is row 19
	 * with 16,16,8,8.
	 */
	public static final String[][] FIVE_ELEMENT_PROPERTY = {
		{"1", "8,8,8,8"}, {"2", "4,4,2,2"}, {"3", "4,4,2,2"}, {"4", "5,5,2,2"},
		{"5", "5,5,3,3"}, {"6", "6,6,3,3"}, {"7", "6,6,3,3"}, {"8", "7,7,3,3"}, {"9", "7,7,4,4"},
		{"10", "8,8,4,4"}, {"11", "8,8,4,4"}, {"12", "9,9,4,4"}, {"13", "9,9,5,5"}, {"14", "10,10,5,5"},
		{"15", "10,10,5,5"}, {"16", "10,10,5,5"}, {"17", "12,12,6,6"}, {"18", "14,14,7,7"}, {"19", "14,14,7,7"},
		{"20", "16,16,8,8"}, {"21", "16,16,8,8"}, {"22", "16,16,8,8"}, {"23", "18,18,9,9"}, {"24", "18,18,9,9"},
		{"25", "20,20,10,10"}, {"26", "20,20,10,10"}, {"27", "22,22,11,11"}, {"28", "24,24,12,12"},
		{"29", "22,22,11,11"}, {"30", "26,26,13,13"}, {"31", "26,26,13,13"}, {"32", "26,26,13,13"},
		{"33", "28,28,14,14"}, {"34", "30,30,15,15"}, {"35", "30,30,15,15"}, {"36", "30,30,15,15"},
		{"37", "32,32,16,16"}, {"38", "34,34,17,17"}, {"39", "34,34,17,17"}, {"40", "36,36,18,18"},
		{"41", "36,36,18,18"}, {"42", "38,38,19,19"}, {"43", "40,40,20,20"}, {"44", "40,40,20,20"},
		{"45", "40,40,20,20"}, {"46", "44,44,22,22"}, {"47", "42,42,21,21"}, {"48", "46,46,23,23"},
		{"49", "46,46,23,23"}, {"50", "46,46,23,23"}, {"51", "48,48,24,24"}, {"52", "50,50,25,25"},
		{"53", "50,50,25,25"}, {"54", "52,52,26,26"}, {"55", "52,52,26,26"}, {"56", "54,54,27,27"},
		{"57", "56,56,28,28"}, {"58", "56,56,28,28"}, {"59", "58,58,29,29"}, {"60", "58,58,29,29"}
	};
	// {五行类型, 等级, 技能id}
	public static final int[][] FIVE_ELEMENT_LEVEL_SKILL = {
		{0, 20, 2031}, {0, 30, 2031}, {0, 40, 2031}, {0, 50, 2031}, {0, 60, 2031},
		{1, 20, 2030}, {1, 30, 2030}, {1, 40, 2030}, {1, 50, 2030}, {1, 60, 2030},
		{2, 20, 2032}, {2, 30, 2032}, {2, 40, 2032}, {2, 50, 2032}, {2, 60, 2032},
		{3, 20, 2033}, {3, 30, 2033}, {3, 40, 2033}, {3, 50, 2033}, {3, 60, 2033},
		{4, 20, 2029}, {4, 30, 2029}, {4, 40, 2029}, {4, 50, 2029}, {4, 60, 2029}
	};
	/**
	 * Same sixty-row layout: level 30 is row 29 with 8,127,10,19; going down the rows the first
	 * number never rises, falling from 100 to 4, while the other three never fall.
	 */
	public static final String[][] FIVE_ELEMENT_LEVEL_PROPERTY = {
		{"1", "100,2,2,1"}, {"2", "80,3,2,1"}, {"3", "50,5,2,2"},
		{"4", "33,7,2,3"}, {"5", "25,10,2,4"}, {"6", "18,13,2,4"}, {"7", "17,16,3,5"}, {"8", "16,19,3,5"},
		{"9", "15,22,3,6"}, {"10", "14,25,4,7"}, {"11", "13,29,4,7"}, {"12", "12,33,4,8"}, {"13", "12,37,4,8"},
		{"14", "11,41,5,9"}, {"15", "11,45,5,9"}, {"16", "11,49,5,10"}, {"17", "11,53,6,11"},
		{"18", "10,58,6,11"}, {"19", "10,63,6,12"}, {"20", "10,68,6,12"}, {"21", "9,73,7,13"},
		{"22", "9,78,7,14"}, {"23", "9,83,7,14"}, {"24", "9,89,8,15"}, {"25", "8,95,8,15"},
		{"26", "8,101,8,16"}, {"27", "8,107,9,17"}, {"28", "8,114,9,17"}, {"29", "8,120,9,18"},
		{"30", "8,127,10,19"}, {"31", "7,134,10,19"}, {"32", "7,142,10,20"}, {"33", "7,149,10,20"},
		{"34", "7,157,11,21"}, {"35", "7,165,11,22"}, {"36", "7,174,11,22"}, {"37", "6,182,12,23"},
		{"38", "6,191,12,24"}, {"39", "6,201,12,24"}, {"40", "6,210,13,25"}, {"41", "6,220,13,26"},
		{"42", "6,230,13,26"}, {"43", "6,241,14,27"}, {"44", "6,252,14,28"}, {"45", "5,263,14,28"},
		{"46", "5,275,15,29"}, {"47", "5,287,15,30"}, {"48", "5,299,15,30"}, {"49", "5,312,16,31"},
		{"50", "5,325,16,32"}, {"51", "5,339,16,32"}, {"52", "5,353,17,33"}, {"53", "5,367,17,34"},
		{"54", "5,382,17,34"}, {"55", "4,397,18,35"}, {"56", "4,413,18,36"}, {"57", "4,430,19,37"},
		{"58", "4,446,19,37"}, {"59", "4,464,19,38"}, {"60", "4,482,20,39"}
	};
	/**
	 * Twelve values from 5 to 60 in steps of 5, so entry i is 5 × (i + 1).
	 */
	public static final float[] FIVE_ELEMENT_EFFETC_PROPERTY = {5f, 10f, 15f, 20f, 25f, 30f, 35f, 40f, 45f, 50f, 55f, 60f};

	/** 技能自动策略 */
	public static final int[] SKILL_AUTO_POLICY_LISHI = {100, 100, 100, 100, 102, 102, 102, 102, 104, 7000, 112, 112, 112, 112};
	/**
	 * Each policy array has 14 entries, like the LISHI one above, and keeps to one hundred-range
	 * of skill ids (200s here, 300s and 400s below), with 7000 in the LISHI array as the one
	 * exception.
	 */
	public static final int[] SKILL_AUTO_POLICY_CIKE = {200, 200, 200, 200, 201, 212, 203, 201, 201, 201, 201, 212, 212, 212};
	public static final int[] SKILL_AUTO_POLICY_HUANLEI = {300, 300, 300, 300, 307, 307, 307, 307, 307, 318, 302, 302, 302, 302};
	public static final int[] SKILL_AUTO_POLICY_TIANSHI = {400, 400, 400, 400, 402, 404, 404, 404, 404, 414, 404, 414, 414, 414};

	/** 推荐技能 {技能id, 等级} */
	public static final int[][][] SKILL_RECOMMEND_JIANLI = {{{100, 1}, {102, 5}, {7000, 1}, {105, 2}, {107, 5}, {113, 1}},
		{{113, 1}, {113, 1}, {113, 1}, {113, 1}}};
	/**
	 * Each recommendation has two parts: [0] lists {skill id, level} pairs and [1] repeats the
	 * last pair of [0] four times; here [0] ends with {108, 1} and [1] is four copies of it.
	 * JIANTIAN and SHANTIAN have five pairs in [0], the others six.
	 */
	public static final int[][][] SKILL_RECOMMEND_FULI = {{{100, 1}, {102, 5}, {7000, 1}, {104, 2}, {112, 5}, {108, 1}},
		{{108, 1}, {108, 1}, {108, 1}, {108, 1}}};
	public static final int[][][] SKILL_RECOMMEND_JIANCI = {{{200, 1}, {212, 5}, {223, 1}, {203, 5}, {211, 2}, {202, 1}},
		{{202, 1}, {202, 1}, {202, 1}, {202, 1}}};
	public static final int[][][] SKILL_RECOMMEND_DAOCI = {{{200, 1}, {201, 5}, {212, 5}, {223, 1}, {211, 2}, {210, 1}},
		{{210, 1}, {210, 1}, {210, 1}, {210, 1}}};
	public static final int[][][] SKILL_RECOMMEND_ZHANGLEI = {{{300, 1}, {302, 5}, {307, 5}, {318, 1}, {306, 2}, {316, 1}},
		{{316, 1}, {316, 1}, {316, 1}, {316, 1}}};
	public static final int[][][] SKILL_RECOMMEND_SHANLEI = {{{300, 1}, {307, 5}, {304, 5}, {318, 1}, {315, 2}, {313, 1}},
		{{313, 1}, {313, 1}, {313, 1}, {313, 1}}};
	public static final int[][][] SKILL_RECOMMEND_JIANTIAN = {{{400, 1}, {404, 5}, {402, 5}, {409, 3}, {411, 1}},
		{{411, 1}, {411, 1}, {411, 1}, {411, 1}}};
	public static final int[][][] SKILL_RECOMMEND_SHANTIAN = {{{400, 1}, {402, 3}, {404, 5}, {414, 5}, {408, 1}},
		{{408, 1}, {408, 1}, {408, 1}, {408, 1}}};

	/** 自动加点技能 */
	public static final int[][] AUTO_ADD_SKILL_LISHI = {{100}, {100}, {100}, {100}, {102, 100}, {102, 100}, {102, 100}, {102, 100},
		{104, 102, 100}, {104, 102, 100}, {104, 112, 102, 100}, {104, 112, 102, 100}, {104, 112, 102, 100},
		{104, 112, 102, 100}};
	/**
	 * Row r lists the skills for step r; rows only gain ids as r rises, and the base skill 200 is
	 * always last, the same pattern as the other 14-row lists.
	 */
	public static final int[][] AUTO_ADD_SKILL_CIKE = {{200}, {200}, {200}, {200}, {201, 200}, {212, 201, 200}, {212, 201, 203, 200},
		{212, 201, 203, 200}, {212, 201, 203, 200}, {212, 201, 203, 200}, {212, 201, 203, 200},
		{212, 201, 203, 200}, {212, 201, 203, 200}, {212, 201, 203, 200}};
	public static final int[][] AUTO_ADD_SKILL_HUANLEI = {{300}, {300}, {300}, {300}, {307, 300}, {307, 300}, {307, 300}, {307, 300},
		{307, 300}, {307, 300}, {302, 307, 300}, {302, 307, 300}, {302, 307, 300}, {302, 307, 300}};
	public static final int[][] AUTO_ADD_SKILL_TIANSHI = {{400}, {400}, {400}, {400}, {402, 400}, {404, 402, 400}, {404, 402, 400},
		{404, 402, 400}, {404, 402, 400}, {404, 402, 400}, {404, 402, 400}, {404, 402, 400}, {404, 402, 400},
		{404, 402, 400}};
	/**
	 * These branch lists have five identical rows each, unlike the 14 growing rows above, and
	 * likewise end with the base skill ending in 00.
	 */
	public static final int[][] AUTO_ADD_SKILL_JIANLI = {{112, 102, 100}, {112, 102, 100}, {112, 102, 100}, {112, 102, 100},
		{112, 102, 100}};
	public static final int[][] AUTO_ADD_SKILL_FULI = {{104, 112, 102, 100}, {104, 112, 102, 100}, {104, 112, 102, 100},
		{104, 112, 102, 100}, {104, 112, 102, 100}};
	public static final int[][] AUTO_ADD_SKILL_DAOCI = {{212, 201, 200}, {212, 201, 200}, {212, 201, 200}, {212, 201, 200},
		{212, 201, 200}};
	public static final int[][] AUTO_ADD_SKILL_JIANCI = {{212, 201, 203, 200}, {212, 201, 203, 200}, {212, 201, 203, 200},
		{212, 201, 203, 200}, {212, 201, 203, 200}};
	public static final int[][] AUTO_ADD_SKILL_ZHANGLEI = {{306, 302, 307, 300}, {306, 302, 307, 300}, {306, 302, 307, 300},
		{306, 302, 307, 300}, {306, 302, 307, 300}};
	public static final int[][] AUTO_ADD_SKILL_SANLEI = {{313, 307, 300}, {313, 307, 300}, {313, 307, 300}, {313, 307, 300},
		{313, 307, 300}};
	public static final int[][] AUTO_ADD_SKILL_JIANTIAN = {{404, 402, 400}, {404, 402, 400}, {404, 402, 400}, {404, 402, 400},
		{404, 402, 400}};
	public static final int[][] AUTO_ADD_SKILL_SANTIAN = {{408, 404, 402, 400}, {408, 404, 402, 400}, {408, 404, 402, 400},
		{408, 404, 402, 400}, {408, 404, 402, 400}};

	/**
	 * Indexed by SUPPLEMENT_NULL, SUPPLEMENT_RED and SUPPLEMENT_BLUE (0 to 2); entries 1 and 2 end
	 * with a trailing space.
	 */
	public static String[] SUPPLEMENT_TYPE_NAMES = {"无效果", "加血 ", "加蓝 "};

	/** 绑定复活场景 */
	public static int[][] BIND_REVIVAL_SCENE = {{16, 9008, 8008, 14010}, {30, 9012, 8012, 14011}};

	/** PRICE_UNIT_NAME(String[]) 价格 */
	public static String[] PRICE_UNIT_NAME = {"金", "银", "铜"};
	/** HONOR_DAILY_CHANGE_LIMIT(int) 每日转换功勋上限 */
	public static int HONOR_DAILY_CHANGE_LIMIT = 55000;
	
	public static final byte MAX_FRIENDS_NUM = 50; //好友列表的主动添加上限
	
}
