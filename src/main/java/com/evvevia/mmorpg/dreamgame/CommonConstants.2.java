package com.evvevia.mmorpg.dreamgame;

/**
 * Constants only. Each value is bounded by its declared type: byte holds -128 to 127 and short
 * holds up to 32767. Raising a value past that means changing the type as well. From the fabao
 * block onward the fields are sorted by name, not by value, so find a code by its number rather
 * than its position.
 */
public class CommonConstants
{
    //金钱保存频率，毫秒
    public static final int MONEY_SAVE_DELAY = 1 * 1000;
    
    /** 客户端与服务器货币单位的倍率 */
    public static final int MONEY_QUOTIETY = 1;
    
    /** 建立帮派费用 */
    public static final int GANG_CREATE_MONEY = 200 * 10000;
    public static final int FREE_TREAT_LEVEL = 20;
    
    /** ******************************协议描述区********************************* */
    public final static byte FALSE = 0;
    /**
     * FALSE and the protocol codes that follow are bytes. Codes in different groups reuse the same
     * numbers, such as LOGIN_NON_USER and LEAVE, which are both 1. A code's meaning therefore
     * depends on its group.
     */
    public final static byte GET_GAME_BULLETIN = 6;
    public final static byte LOGIN_NON_USER = 1; // 不存在的用户名
    public final static byte LOGIN_ERROR_PASS = 2; // 密码错误
    /**
     * Image numbers are shorts in the 1000 range. BUFFICON (1000) is the lowest of the three even
     * though it is declared last.
     */
    public final static short IMAGE_WORLDMAP = (short)1001; //世界地图图片编号
    public final static short IMAGE_FABAOICON = (short)1002; //法宝形象图片编号
    public final static short IMAGE_BUFFICON = (short)1000; //Buff图标图片编号
    
    /** 最大货币值，约21亿 */
    public static final int INT_MAX_VALUE = 2100000000; // +21亿
    
    /** 角色等级上限 */
    public final static int GAME_ROLE_MAX_LEVEL = 150;
    
    //答题限制
    /** 答题超时间*/
    public final static byte GET_QUESTION_STATE_EXPIRE   = 0;
    /** 成功答题*/
    public final static byte GET_QUESTION_STATE_SUCCESS  = 1;
    /** 等级不够*/
    public final static byte GET_QUESTION_STATE_LEVEL    = 2;
    /**
     * Despite the _NUM suffix, this is a state code that sits between LEVEL (2) and CONTINUE (4).
     * It is not a count of question states.
     */
    public final static byte GET_QUESTION_STATE_NUM      = 3;
    /** 可以继续答题*/
    public final static byte GET_QUESTION_STATE_CONTINUE = 4;
    
    /** 当描述数字是这个值的时候，描述为无限制*/
    public static final byte GANG_NO_LIMIT = 0;
    
    /**
     * With this rate, 1 gold is 10000 copper. GANG_CREATE_MONEY (200 * 10000 = 2,000,000) is
     * therefore 200 times this value. The INT_MAX_VALUE cap of 2,100,000,000 equals 210,000 gold
     * and stays below the int limit of 2,147,483,647.
     */
    public static final int GOLD_TO_COPPER_VALUE = 10000;
    
    //背包种类
    /** 装备背包*/
    public static final byte GOODSBAG_TYPE_OUTFIT = 1;
    
    /** 药品背包*/
    public static final byte GOODSBAG_TYPE_DRUG = 2;
    
    /** 材料背包*/
    public static final byte GOODSBAG_TYPE_MATERIAL = 3;
    
    /** 任务物品背包*/
    public static final byte GOODSBAG_TYPE_QUESTITEM = 4;
    
    /** 其他物品背包*/
    public static final byte GOODSBAG_TYPE_MISC = 5;
    
    /** 仓库*/
    public static final byte GOODSBAG_TYPE_DEPOT = 6;
    
    //法宝进阶
    @Deprecated
    public final static byte FABAO_UPLEVEL_NEED_MATERIAL_NUM = 4;
    
    /**
     * Quality indexes start at 1, not 0. A table indexed directly by them needs a length of 5, or
     * the index must be reduced by one.
     */
    public static final byte FABAO_QUALITY_LQ_INDEX = 1;
    public static final byte FABAO_QUALITY_XQ_INDEX = 2;
    public static final byte FABAO_QUALITY_XTLB_INDEX = 3;
    public static final byte FABAO_QUALITY_XTZB_INDEX = 4;
    /**
     * Each material family uses consecutive ids for its three tiers. Primary, medium and senior
     * soul are 656361, 656362 and 656363. Xirang is 590825, 590826 and 590827.
     */
    public static final int FABAO_SMELTING_MEDIUM_SOUL_MATERIALID = 656362;
    public static final int FABAO_SMELTING_MEDIUM_XIRANG_MATERIALID = 590826;
    public static final int FABAO_SMELTING_PRIMARY_SOUL_MATERIALID = 656361;
    public static final int FABAO_SMELTING_PRIMARY_XIRANG_MATERIALID = 590825;
    public static final int FABAO_SMELTING_SENIOR_SOUL_MATERIALID = 656363;
    public static final int FABAO_SMELTING_SENIOR_XIRANG_MATERIALID = 590827;
    /**
     * This is the only negative id in the material id group, so it cannot collide with the
     * positive material ids.
     */
    public static final int FABAO_THEURGY_RESET_CARD = -1000;
    public static final int FABAO_UPGRADE_MATERIALID = 132073;
    public static final byte FILLHOLECARDMATERIAL_QUALITY_NUM = 4;
    public static final byte FILLHOLECARD_INTERVAL_LEVEL = 5;
    public static final byte FILLHOLECARD_MAX_GRADE = 20;
    public static final byte FILLHOLECARD_START_LEVEL = 40;
    /**
     * Only the common type (0) exists, so the type count is 1.
     */
    public static final byte FILLHOLECARD_TYPE_COMMON = 0;
    public static final byte FILLHOLECARD_TYPE_NUM = 1;
    public static final byte FLY_FLAG = 51;
    /**
     * Gene types run from 0 to 2, so the count is 3.
     */
    public static final byte FUNCTIONDATA_GENETYPE_GENERATE = 1;
    public static final byte FUNCTIONDATA_GENETYPE_NONE = 0;
    public static final byte FUNCTIONDATA_GENETYPE_NUM = 3;
    public static final byte FUNCTIONDATA_GENETYPE_USERDEFINE = 2;
    public static final byte GANG_CONTROL = 3;
    public static final byte GANG_DUTY_ASSISTANT = 1;
    public static final int GANG_DUTY_ASSISTANT_MAX_NUM = 4;
    public static final int GANG_DUTY_ASSISTANT_NUM = 1;
    public static final byte GANG_DUTY_BAN = 6;
    public static final byte GANG_DUTY_COMMON = 5;
    /**
     * Duties are numbered 0 to 6, with the leader at 0.
     */
    public static final byte GANG_DUTY_LEADER = 0;
    public static final byte GANG_DUTY_NICE = 4;
    public static final byte GANG_DUTY_TZ = 3;
    public static final byte GANG_DUTY_ZL = 2;
    public static final short GANG_GENIUS_TREE_ID = 14;
    public static final byte GANG_IS_MEMBER = 2;
    public static final byte GANG_MAX_LEVEL = 5;
    public static final byte GANG_NOT_MEMBER = 1;
    /**
     * These are doubles, so any product must be converted back to an integer amount. For example,
     * 1000 × 1.5 gives 1500, and 1000 × 1.25 gives 1250.
     */
    public static final double GANG_SKILL_11UP_HONOUR_RATE = 1.25;
    public static final double GANG_SKILL_11UP_MONEY_RATE = 1.5;
    public static final int GANG_SKILL_MAX_LEVEL = 15;
    /**
     * Failures are negative (-1, -2, -3) and success results are positive (1, 2), so the sign
     * alone separates the two.
     */
    public static final byte GIFT_BAG_FULL = -3;
    public static final byte GIFT_INVALID_KEY = -2;
    public static final byte GIFT_SUCESS = 1;
    public static final byte GIFT_TAKED_OUT = -1;
    public static final byte GIFT_VALID_KEY = 2;
    /**
     * The numeric order is FANREN 0, LIANQI 1, SANXIAN 2, JINXIAN 3. This differs from the
     * declaration order.
     */
    public static final byte GOD_TYPE_FANREN = 0;
    public static final byte GOD_TYPE_JINXIAN = 3;
    public static final byte GOD_TYPE_LIANQI = 1;
    public static final byte GOD_TYPE_SANXIAN = 2;
    /**
     * For the first five kinds, the goods type is one less than the matching GOODSBAG_TYPE. For
     * example, drug is 1 here and 2 as a bag type, and misc is 4 here and 5 as a bag type.
     */
    public static final byte GOODSTYPE_DRUG = 1;
    public static final byte GOODSTYPE_MATERIAL = 2;
    public static final byte GOODSTYPE_MISC = 4;
    public static final byte GOODSTYPE_NUM = 5;
    public static final byte GOODSTYPE_OUTFIT = 0;
    public static final byte GOODSTYPE_QUESTITEM = 3;
    public static final int GOODS_ID_EXPCARD_FOR_BUFFSTATE = 10000;
    public static final int GOODS_ID_MISC_10V10MEDAL = 44;
    public static final int GOODS_ID_MISC_5V5MEDAL = 43;
    public static final int GOODS_ID_MISC_BOX = 2;
    public static final int GOODS_ID_MISC_COUPLE_TRANSMITSTONE = 21;
    public static final int GOODS_ID_MISC_FLOWER0 = 16;
    public static final int GOODS_ID_MISC_FOEMAN_TRANSMITSTONE = 557;
    public static final int GOODS_ID_MISC_SWORN_BOOK = 885;
    public static final int GOODS_ID_QUESTGOODS_TEACHER_FINISH_GOODS = 169;
    public static final byte GOODS_MAX_QUALITY_NUM = 15;
    public static final byte GOODS_MAX_SUBTYPE0_NUM = 23;
    public static final byte GOODS_MAX_SUBTYPE1_NUM = 7;
    public static final byte GOODS_MAX_SUBTYPE2_NUM = 3;
    public static final byte GOODS_RAREGRADE_NUM = 11;
    /**
     * The hole card values match the FILLHOLECARD values (start level 40, interval 5, max grade
     * 20) except the quality count, which is 6 here against 4. They are separate fields, so
     * changing one set does not change the other.
     */
    public static final byte HOLECARDMATERIAL_QUALITY_NUM = 6;
    public static final byte HOLECARD_INTERVAL_LEVEL = 5;
    public static final byte HOLECARD_MAX_GRADE = 20;
    public static final byte HOLECARD_START_LEVEL = 40;
    public static final byte HOLECARD_TYPE_COMMON = 0;
    public static final byte HOLECARD_TYPE_NUM = 1;
    public static final byte HOLE_FLAG_BIJOU = 2;
    public static final byte HOLE_FLAG_NON = 1;
    /**
     * Here 0 means yes and 1 means no. This is the reverse of FALSE = 0, so a value of 0 must not
     * be read as false.
     */
    public static final byte HOLE_FLAG_YES = 0;
    public static final byte HOTKEY_TYPE_FUNCTIONACTION = 4;
    public static final byte HOTKEY_TYPE_QUICKMISCSKILL = 5;
    /**
     * Difficulties are 0 and 1, so the count is 2.
     */
    public static final byte INSTANCE_DIFFICULTY_HERO = 1;
    public static final byte INSTANCE_DIFFICULTY_NORMAL = 0;
    public static final byte INSTANCE_DIFFICULTY_NUM = 2;
    public static final byte INSTANCE_TYPE_ARENA = 2;
    public static final byte INSTANCE_TYPE_BABUFENGSHEN = 9;
    public static final byte INSTANCE_TYPE_BATTLEFIELD = 1;
    public static final byte INSTANCE_TYPE_COUNTRY_BATTLE = 7;
    public static final byte INSTANCE_TYPE_GANGBATTLE = 3;
    public static final byte INSTANCE_TYPE_GANG_STATION = 6;
    public static final byte INSTANCE_TYPE_NORMAL = 0;
    /**
     * Instance types run from 0 to 9, so the count is 10.
     */
    public static final byte INSTANCE_TYPE_NUM = 10;
    public static final byte INSTANCE_TYPE_ROYALE = 4;
    public static final byte INSTANCE_TYPE_TIANXIADIYI = 8;
    public static final byte INSTANCE_TYPE_TOWERDEFENCE = 5;
    public static final byte INSURANCE_COST = 10;
    public static final byte INSURANCE_COST_DISCOUNT = 20;
    public static final int INSURANCE_MAX_TOTAL = 100000;
    /**
     * Intensified material types run from 0 to 3, so the count is 4.
     */
    public static final byte INTENSIFIEDMATERIALTYPE_FABRIC = 0;
    public static final byte INTENSIFIEDMATERIALTYPE_METAL = 2;
    public static final byte INTENSIFIEDMATERIALTYPE_NUM = 4;
    public static final byte INTENSIFIEDMATERIALTYPE_SKIN = 1;
    public static final byte INTENSIFIEDMATERIALTYPE_WOOD = 3;
    public static final byte INTENSIFIEDMATERIAL_QUALITY_NUM = 8;
    public static final byte INTENSIFYFABAO_TYPE_COMMON = 0;
    public static final byte INTENSIFYFABAO_TYPE_NUM = 1;
    public static final byte ITEM_AT_BAG = 0;
    public static final byte ITEM_AT_EQUIP = 1;
    public static final byte ITEM_AT_ROLEHORSE = 2;
    public static final byte KEYWORD_FUNCTION = 5;
    public static final byte KEYWORD_ITEM = 4;
    public static final byte KEYWORD_MONSTER = 3;
    public static final byte KEYWORD_NPC = 1;
    /**
     * The only negative keyword code. The other keyword codes run from 1 to 5.
     */
    public static final byte KEYWORD_OTHER = -1;
    public static final byte KEYWORD_SPOT = 2;
    public static final byte LABORAGE_GET_LIMIT_LEVEL = 10;
    /**
     * This is a separate field from LABORAGE_GET_LIMIT_LEVEL, spelled with a double underscore.
     * Both are 10, but changing one leaves the other unchanged.
     */
    public static final byte LABORAGE_GET__LEVEL = 10;
    public static final byte LABORAGE_RATE = 1;
    public static final byte LEAVE = 1;
    public static final byte LINGZHUMATERIAL_QUALITY_NUM = 11;
    /**
     * Lingzhu shares the interval (5) and max grade (20) of the hole cards but starts at level 15
     * instead of 40.
     */
    public static final byte LINGZHU_INTERVAL_LEVEL = 5;
    public static final int LINGZHU_MATERIAL_UPGRADE_REQUIRE_NUM = 2;
    public static final byte LINGZHU_MAX_GRADE = 20;
    public static final byte LINGZHU_QUALITYTYPE_BLUE = 0;
    public static final byte LINGZHU_QUALITYTYPE_NUM = 1;
    public static final byte LINGZHU_START_LEVEL = 15;
    /**
     * Starting at 20 and growing by 20 reaches the maximum of 100 after (100 - 20) / 20 = 4
     * additions. The lock sizes follow the same pattern: 5 growing by 5 reaches 25 after 4
     * additions.
     */
    public static final byte MAIL_ADDSIZE = 20;
    public static final byte MAIL_DEFAULTSIZE = 20;
    public static final byte MAIL_LOCK_ADDSIZE = 5;
    public static final byte MAIL_LOCK_DEFAULTSIZE = 5;
    public static final byte MAIL_LOCK_MAXSIZE = 25;
    public static final byte MAIL_MAXSIZE = 100;
    public static final byte MATERIALTYPE_BAOSHICHAIJIEFU = 12;
    public static final byte MATERIALTYPE_BATTLEHORSEFOOD = 13;
    public static final byte MATERIALTYPE_BATTLEHORSERELIVEPOWDER = 15;
    public static final byte MATERIALTYPE_BATTLEHORSETOY = 14;
    public static final byte MATERIALTYPE_BIJOU = 0;
    public static final byte MATERIALTYPE_DUANZAO_STONE = 18;
    public static final byte MATERIALTYPE_FABAOJINGSUI = 10;
    public static final byte MATERIALTYPE_FILLHOLECARD = 6;
    public static final byte MATERIALTYPE_FIVE_ELEMENT = 17;
    public static final byte MATERIALTYPE_GEMREFINE = 7;
    public static final byte MATERIALTYPE_HOLECARD = 5;
    public static final byte MATERIALTYPE_HUBAODAN = 11;
    public static final byte MATERIALTYPE_INTENSIFIED = 1;
    public static final byte MATERIALTYPE_INTENSIFYFABAO = 2;
    public static final byte MATERIALTYPE_LINGZHU = 3;
    public static final byte MATERIALTYPE_NINGLIANSHI = 16;
    /**
     * Material types run from 0 to 18, so the count is 19. It is one past the highest code.
     */
    public static final byte MATERIALTYPE_NUM = 19;
    public static final byte MATERIALTYPE_RAWMATERIAL = 4;
    public static final byte MATERIALTYPE_RESERVECARD = 8;
    public static final byte MATERIALTYPE_RONGLIAN = 9;
    public static final int MATERIAL_MAX_LEVEL = 15;
    public static final byte MISC_EXPCARD_TYPE_NUM = 2;
    public static final byte MISC_EXPCARD_TYPE_PK = 0;
    public static final byte MISC_EXPCARD_TYPE_QUEST = 1;
    /**
     * Flower card types run from 0 to 2, so the count is 3. FLOWER1 is 2, which places it after
     * GOLDCOIN.
     */
    public static final byte MISC_FLOWERCARD_TYPE_FLOWER = 0;
    public static final byte MISC_FLOWERCARD_TYPE_FLOWER1 = 2;
    public static final byte MISC_FLOWERCARD_TYPE_GOLDCOIN = 1;
    public static final byte MISC_FLOWERCARD_TYPE_NUM = 3;
    public static final byte MISC_RECOVERDRUG_HP = 0;
    public static final byte MISC_RECOVERDRUG_MP = 1;
    public static final byte MISC_RECOVERDRUG_NUM = 2;
    public static final byte MISC_TYPE_BAG = 7;
    public static final byte MISC_TYPE_BAGUA_STONE = 54;
    public static final byte MISC_TYPE_BOX = 8;
    public static final byte MISC_TYPE_COMPOSEDRAWING = 11;
    public static final byte MISC_TYPE_COUPLE_TRANSMITSTONE = 12;
    public static final byte MISC_TYPE_DEITYKNOWLEDGE_POWDER = 59;
    public static final byte MISC_TYPE_DEITY_GRID = 53;
    public static final byte MISC_TYPE_ENCHANT = 25;
    public static final byte MISC_TYPE_EXPCARD = 3;
    public static final byte MISC_TYPE_FABAOBAG = 10;
    public static final byte MISC_TYPE_FABAO_EXP_POWDER = 52;
    public static final byte MISC_TYPE_FABAO_RESETGENIUSCARD = 24;
    public static final byte MISC_TYPE_FASHION = 17;
    public static final byte MISC_TYPE_FIREWORKS = 16;
    public static final byte MISC_TYPE_FIXOIL = 26;
    public static final byte MISC_TYPE_FLOWERCARD = 5;
    public static final byte MISC_TYPE_GANGHONORCARD = 18;
    public static final byte MISC_TYPE_GEM = 23;
    public static final byte MISC_TYPE_HONORCARD = 4;
    public static final byte MISC_TYPE_HORN = 0;
    public static final byte MISC_TYPE_HORSE = 14;
    public static final byte MISC_TYPE_HORSE_BAG = 41;
    public static final byte MISC_TYPE_HORSE_EXP_POWDER = 43;
    public static final byte MISC_TYPE_INSTANCEKEY = 19;
    public static final byte MISC_TYPE_INSTANCE_SCROLL = 42;
    public static final byte MISC_TYPE_KEY = 9;
    public static final byte MISC_TYPE_MAKE_HOLE = 47;
    public static final byte MISC_TYPE_MARRIAGERING = 6;
    public static final byte MISC_TYPE_MARRY_FABAOBOOK = 39;
    public static final byte MISC_TYPE_MARRY_INVITATION = 38;
    public static final byte MISC_TYPE_MARRY_KEY = 28;
    public static final byte MISC_TYPE_MEDAL = 21;
    public static final byte MISC_TYPE_NEW_BAG = 46;
    /**
     * Misc types run from 0 to 60, so the count is 61. The MIS_TYPE_ constants fill 29 to 34 and
     * belong to the same numbering. A new misc type should take 61, and this count should move to
     * 62.
     */
    public static final byte MISC_TYPE_NUM = 61;
    public static final byte MISC_TYPE_ORGANIZE_WHISTLE = 44;
    public static final byte MISC_TYPE_PET_RESETGENIUSCARD = 37;
    public static final byte MISC_TYPE_PET_SKILL_OF_SECRET = 36;
    public static final byte MISC_TYPE_PROPERTY_STONE = 57;
    public static final byte MISC_TYPE_PUZZLEMAP = 27;
    public static final byte MISC_TYPE_QIANKUN_STONE = 55;
    public static final byte MISC_TYPE_QIANKUN_SUIPIAN = 56;
    public static final byte MISC_TYPE_RECOVERDRUG = 13;
    public static final byte MISC_TYPE_REFINUSOUL = 60;
    public static final byte MISC_TYPE_RELIVECARD = 2;
    public static final byte MISC_TYPE_RESETGENIUSCARD = 15;
    public static final byte MISC_TYPE_SCROLL = 20;
    public static final byte MISC_TYPE_SKILLBOOK = 22;
    public static final byte MISC_TYPE_SKILL_OF_SECRET = 35;
    public static final byte MISC_TYPE_SUCCESS_RATE = 45;
    public static final byte MISC_TYPE_TITLECARD = 40;
    public static final byte MISC_TYPE_TRANSMITSTONE = 1;
    public static final byte MISC_TYPE_VIP_CARD = 58;
    public static final byte MIS_TYPE_HAIR_STYLE_CARD = 34;
    public static final byte MIS_TYPE_PET_EGG = 29;
    public static final byte MIS_TYPE_PET_FOOD = 33;
    public static final byte MIS_TYPE_RELIVE_STONE = 31;
    public static final byte MIS_TYPE_TRACK_card = 30;
    public static final byte MIS_TYPE_VIRTUE_STONE = 32;
    public static final int NATIONHONOR_MAX_VALUE = 100000;
    /**
     * Nations are 0, 1 and 2, so the count is 3. The numbering is EAST, SOUTH, NORTH, not the
     * declaration order.
     */
    public static final byte NATION_EAST = 0;
    public static final byte NATION_NORTH = 2;
    public static final byte NATION_NUM = 3;
    public static final byte NATION_SOUTH = 1;
    /**
     * Manager types run from 0 to 3, so the count is 4.
     */
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_GANG = 1;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NATION = 2;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NORMAL = 0;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NUM = 4;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_SPECIAL = 3;
    public static final byte NPC_FLAG_ACCEPTQUEST = 2;
    public static final byte NPC_FLAG_ACTIVITY_NPC = 43;
    public static final byte NPC_FLAG_ARENA_MANAGER = 29;
    public static final byte NPC_FLAG_AUCTION = 15;
    public static final byte NPC_FLAG_BABUFENGSHEN = 54;
    public static final byte NPC_FLAG_BABUFENGSHEN_TRANSFER = 55;
    public static final byte NPC_FLAG_BAGUA = 53;
    public static final byte NPC_FLAG_BATTLEFIELD_MANAGER = 30;
    public static final byte NPC_FLAG_BIJOU = 7;
    public static final byte NPC_FLAG_BOSS_COMBAT = 57;
    public static final byte NPC_FLAG_BROTHER = 23;
    public static final byte NPC_FLAG_BUFF_REWARD = 38;
    public static final byte NPC_FLAG_CHAIN_QUEST_MANAGER = 31;
    public static final byte NPC_FLAG_CHAOQ = 51;
    public static final byte NPC_FLAG_CLAN_MANAGER = 33;
    public static final byte NPC_FLAG_COMMON_REWARD = 39;
    public static final byte NPC_FLAG_DAZAO = 9;
    public static final byte NPC_FLAG_DELIVERQUEST = 0;
    public static final byte NPC_FLAG_DOOR = 40;
    public static final byte NPC_FLAG_ELIMINATION = 52;
    public static final byte NPC_FLAG_EXAMINATION_NPC = 45;
    public static final byte NPC_FLAG_EXCHANGE_NPC = 48;
    public static final byte NPC_FLAG_GANG = 20;
    public static final byte NPC_FLAG_GANG_STATION_NPC = 47;
    public static final byte NPC_FLAG_HAIRDRESS = 36;
    public static final byte NPC_FLAG_HORSE_BATTLE_NPC = 49;
    public static final byte NPC_FLAG_INSTANCE = 17;
    public static final byte NPC_FLAG_INSURANCE = 26;
    public static final byte NPC_FLAG_INTENSFY = 8;
    public static final byte NPC_FLAG_LABORAGE = 25;
    public static final byte NPC_FLAG_LEVEL_UP_NPC = 44;
    public static final byte NPC_FLAG_LOTTERY = 16;
    public static final byte NPC_FLAG_MAP_TRANSFER = 42;
    public static final byte NPC_FLAG_MARRIAGE = 22;
    public static final byte NPC_FLAG_NATION = 21;
    public static final byte NPC_FLAG_NERVE = 34;
    public static final byte NPC_FLAG_NPCSHOP = 32;
    /**
     * Every NPC flag must stay below this count. The highest flag declared here is 57. Because the
     * type is byte, the count cannot exceed 127.
     */
    public static final byte NPC_FLAG_NUM = 59;
    public static final byte NPC_FLAG_PLANT_NPC = 46;
    public static final byte NPC_FLAG_POSTHOUSE = 13;
    public static final byte NPC_FLAG_QUESTTALK = 1;
    public static final byte NPC_FLAG_RELIVE = 14;
    public static final byte NPC_FLAG_SAFE_LOCK = 41;
    public static final byte NPC_FLAG_SKILL_MANAGER = 35;
    public static final byte NPC_FLAG_STORE = 18;
    public static final byte NPC_FLAG_TALK = 5;
    public static final byte NPC_FLAG_TEACHER = 24;
    public static final byte NPC_FLAG_THERAPISTS = 37;
    public static final byte NPC_FLAG_TRADEDEFENCE = 27;
    public static final byte NPC_FLAG_TRADEDRUG = 10;
}
