package com.evvevia.mmorpg.dreamgame;

/**
 * Every field here is a static final primitive set to a constant, so the Java compiler copies its
 * value into each class that reads it. Changing a value only takes effect once every user is
 * recompiled. Values are grouped by prefix, and each prefix is its own id space: the same number
 * means different things in different groups.
 */
public class CommonConstants {
	//NPC标志
	public static final byte NPC_FLAG_TRADEOUTFIT			= 6;//flag 6
	/**
	 * NPC flags are byte values, separate from the short NPC_FUNCTION ids below. Flags 11 and 12
	 * happen to equal the TRADEMATERIAL and TRADEMISC function ids, but flag 6 (trade outfit) sits
	 * beside function 8 and flag 28 beside function 43. Do not convert between the two by value.
	 */
	public static final byte NPC_FLAG_TRADEMATERIAL			= 11;//flag 11
	public static final byte NPC_FLAG_TRADEMISC				= 12;//flag 12
	public static final byte NPC_FLAG_TRADERING				= 28;//flag 28
	public static final byte NPC_FLAG_TREASURE				= 19;//flag 19,雇佣
	public static final byte NPC_FLAG_UNCOMPLETEQUEST		= 3;//flag 3
	public static final byte NPC_FLAG_UNACCEPTQUEST			= 4;//falg 4
	public static final byte NPC_FLAG_WEIBO					= 50;//微博标志
	public static final byte NPC_FLAG_WORLDSERVER			= 56;//进入proxy_world服务器NPC标志
	public static final byte NPC_FLAG_WORLDSERVER_OUT		= 58;//出proxy_world服务器NPC标志
	
	//NPC各种功能 ////////////////////////////////////////////////////////////////////////////////////
	//所有功能需要按照类别排列好ID，然后往下增加(功能添加)
	//相同或者类似的功能需要相近
	//如果需要删除请注意该功能id的合理性，不能跳过从前面补充id。这样策划最清楚哪些功能需要更新
	public static final short NPC_FUNCTION_DAKONG					= 0;//打孔
	public static final short NPC_FUNCTION_XIANGQIAN				= 1;//镶嵌
	public static final short NPC_FUNCTION_QIANGHUABAOSHI			= 2;//强化宝石
	public static final short NPC_FUNCTION_SHENGJIZHUANGBEI			= 3;//升级装备
	public static final short NPC_FUNCTION_QIANGHUACAILIAO			= 4;//强化材料
	public static final short NPC_FUNCTION_CAIJIE					= 5;//裁劫
	public static final short NPC_FUNCTION_DAZAO					= 6;//打造
	public static final short NPC_FUNCTION_TALK						= 7;//对话
	public static final short NPC_FUNCTION_TRADEOUTFIT				= 8;//交易装备
	public static final short NPC_FUNCTION_REPAIR					= 9;//修理
	public static final short NPC_FUNCTION_TRADEDRUG				= 10;//交易药品
	public static final short NPC_FUNCTION_TRADEMATERIAL			= 11;//交易材料
	public static final short NPC_FUNCTION_TRADEMISC				= 12;//交易杂货
	public static final short NPC_FUNCTION_TRANSMIT					= 13;//传送
	public static final short NPC_FUNCTION_RELIVEBUNDLE				= 14;//获取复活包
	public static final short NPC_FUNCTION_AUCTIONBUY				= 15;//竞价收购
	public static final short NPC_FUNCTION_AUCTIONSALE				= 16;//竞价拍卖
	public static final short NPC_FUNCTION_LOTTERY					= 17;//拍卖
	public static final short NPC_FUNCTION_CHANGEBONUS				= 18;//兑换红利
	public static final short NPC_FUNCTION_ENTERINSTANCE			= 19;//副本入口(进入副本)
	public static final short NPC_FUNCTION_STOREIN					= 20;//存货
	public static final short NPC_FUNCTION_STOREOUT					= 21;//提货
	public static final short NPC_FUNCTION_TREASUREMANAGE			= 22;//货物托管
	public static final short NPC_FUNCTION_DISMISS_GANG				= 23;//解散帮派
	public static final short NPC_FUNCTION_NEWGANG					= 24;//创建帮派
	public static final short NPC_FUNCTION_MANAGEGANG				= 25;//帮派管理
	/**
	 * Ids stay in place after a function is dropped, as the header rule asks, so 26 keeps its slot
	 * and every later id keeps its number.
	 */
	public static final short NPC_FUNCTION_GANGSKILL				= 26;//帮派技能（删除）
	public static final short NPC_FUNCTION_CHANGEHONOUR				= 27;//兑换荣誉
	public static final short NPC_FUNCTION_SIGNUPWAR				= 28;//报名战斗
	public static final short NPC_FUNCTION_MARRIAGE					= 29;//结婚
	public static final short NPC_FUNCTION_DIVORCE					= 30;//离婚
	public static final short NPC_FUNCTION_GANGFIGHT				= 31;//帮派战争（未定）
	public static final short NPC_FUNCTION_BREAKOFF					= 32;//断绝为师徒
	public static final short NPC_FUNCTION_FINDTEATHER				= 33;//找老师
	public static final short NPC_FUNCTION_FINDPRENTICE				= 34;//徒弟招生
	public static final short NPC_FUNCTION_TREASURESTORE			= 35;//货物寄存
	public static final short NPC_FUNCTION_LABORAGE					= 36;//打工
	public static final short NPC_FUNCTION_LABORAGE_DETIAL			= 37;//打工结算
	public static final short NPC_FUNCTION_LABORAGE_INFO			= 38;//打工信息
	public static final short NPC_FUNCTION_INSURANCE				= 39;//保险
	public static final short NPC_FUNCTION_BONUS					= 40;//领取红利
	public static final short NPC_FUNCTION_INSURANCE_INFO			= 41;//保险信息
	public static final short NPC_FUNCTION_TRADEDEFENCE				= 42;//交易防具
	public static final short NPC_FUNCTION_TRADERING				= 43;//交易戒指
	/**
	 * This is a separate id from NPC_FUNCTION_MANAGEGANG (25), even though the trailing labels
	 * read the same. Code that dispatches on the id treats them as two functions.
	 */
	public static final short NPC_FUNCTION_BUILD_GANG				= 44;//帮派管理
	public static final short NPC_FUNCTION_OUST_APPRENTICE			= 45;//逐出师门
	public static final short NPC_FUNCTION_BETRAY_TEACHER			= 46;//背叛师门
	public static final short NPC_FUNCTION_TEACHER_FINISHED			= 47;//出师任务
	public static final short NPC_FUNCTION_AUCTIONBROWSE			= 48;//进入拍卖会
	public static final short NPC_FUNCTION_AUCTIONTAKEOUT			= 49;//取消拍卖
	public static final short NPC_FUNCTION_UPGRADE					= 50;//帮派升级
	public static final short NPC_FUNCTION_SENIORITY				= 51;//论功封爵
	public static final short NPC_FUNCTION_ABOLISH_SENIORITY		= 52;//爵位划掉
	public static final short NPC_FUNCTION_ENTER_ARENA 				= 53;//城市擂台大会
	public static final short NPC_FUNCTION_ENTER_BATTLEFIELD 		= 54;//帮派领地大会
	public static final short NPC_FUNCTION_SALEWHITEOUTFIT			= 55;//出售白色装备
	public static final short NPC_FUNCTION_RINGQUEST_OPEN			= 56;//开启环任务
	public static final short NPC_FUNCTION_RINGQUEST_SKIP			= 57;//跳过环任务
	public static final short NPC_FUNCTION_RINGQUEST_DETAIL			= 58;//环任务详情
	public static final short NPC_FUNCTION_HOLE_CARD_UPGRADE		= 59;//卡孔升级
	public static final short NPC_FUNCTION_NPC_SHOP					= 60;//NPC商店
	public static final short NPC_FUNCTION_BACK						= 61;//回城
	public static final short NPC_FUNCTION_FREE_BUFF				= 62;//免费buff
	public static final short NPC_FUNCTION_RECOMMEND_LABORAGE		= 63;//推荐打工
	public static final short NPC_FUNCTION_SET_RECOMMEND			= 64;//设置推荐人
	public static final short NPC_FUNCTION_RECOMMEND_LABORAGE_DETAIL =65;//推荐打工结算
	public static final short NPC_FUNCTION_COMMON_REWARD_LIST		= 66;//推荐立即通知
	public static final short NPC_FUNCTION_SALE_GREEN_OUTFIT		= 67;//出售绿色装备
	public static final short NPC_FUNCTION_MAX_MH_MAX_HP			= 68;//特殊提升生命满
	public static final short NPC_FUNCTION_HEFU						= 69;//合服
	public static final short NPC_FUNCTION_TIANKONG					= 70;//天空镶嵌
	public static final short NPC_FUNCTION_SWORN_APPLY				= 71;//结拜申请
	public static final short NPC_FUNCTION_SWORN_TITLE				= 72;//结拜称谓
	public static final short NPC_FUNCTION_SWORN_JOIN				= 73;//加入结拜
	public static final short NPC_FUNCTION_SWORN_BREAKOFF			= 74;//断绝结拜
	public static final short NPC_FUNCTION_CUT_NORMAL_HAIR			= 75;//剪普通发型(收费)
	public static final short NPC_FUNCTION_CUT_VIP_HAIR				= 76;//剪VIP发型(收费)
	public static final short NPC_FUNCTION_BIJOU_UPGRADE			= 77;//宝石升级
	public static final short NPC_FUNCITON_FABAO_SMELTING			= 78;//法宝祭练
	public static final short NPC_FUNCTION_FABAO_POTENTIAL			= 79;//法宝潜力
	public static final short NPC_FUNCTION_OPEN_SECURITYLOCK		= 80;//开启安全锁
	public static final short NPC_FUNCTION_CLOSE_SECURITYLOCK		= 81;//关闭安全锁
	public static final short NPC_FUNCTION_REMOVE_SECURITYLOCK		= 82;//解除安全锁
	public static final short NPC_FUNCTION_MAP_TRANSFER				= 83;//地图传送
	public static final short NPC_FUNCTION_OPENNING_ACTIVITY		= 84;//开启活动
	public static final short NPC_FUNCTION_GEM_MIXED				= 85;//宝石镶嵌
	public static final short NPC_FUNCTION_GEM_FREE					= 86;//卸宝石 暂时未定
	public static final short NPC_FUNCTION_NPC_LEVEL_UP				= 87;//npc 升级
	public static final short NPC_FUNCTION_QUESTION_ANSWER			= 88;//NPC 答题 word 服新增
	public static final short NPC_FUNCTION_BEGIN_TEACHER_DAILY		= 89;//自动接收每日任务
	public static final short NPC_FUNCTION_REFRESH_TEACHER_DAILY	= 90;//每日任务刷新
	public static final short NPC_FUNCTION_KING_OFFICER_PRIVILEGE	= 91;//官衔尊享
	public static final short NPC_FUNCTION_KING_OFFICER_WELFARE		= 92;//世界帮官衔福利
	public static final short NPC_FUNCTION_GET_KING_OFFICER_LIST	= 93;//世界帮 爵位列表
	public static final short NPC_FUNCTION_JION_GANG				= 94;//加入帮派 暂时未定
	public static final short NPC_FUNCTION_ENTRY_CURRENTSTATION	    = 95;//新的跨服入口
	public static final short NPC_FUNCTION_ENTRY_GANGSTATION	    = 96;//进入帮派伊甸
	public static final short NPC_FUNCTION_PLANTTREE				= 97;//种树
	public static final short NPC_FUNCTION_PLANTWATER				= 98;//浇水
	public static final short NPC_FUNCTION_PLANTINFO				= 99;//查看信息
	public static final short NPC_FUNCTION_GANG_FRAMEL_EVEL			= 100;//帮派主和副帮主可以设置级别框
	public static final short NPC_FUNCTION_UPGRADE_GANG_FRAME_LEVEL	= 101;//升级级别框
	public static final short NPC_FUNCTION_PANT_TREE_GAIN			= 102;//长树
	public static final short NPC_FUNCTION_BIJOU_EXCHANGE			= 103;//宝石兑换
	public static final short NPC_FUNCTION_HORSEBATTLE_OUTFIT_UPGRADE = 104;//升级坐骑套装
	public static final short NPC_FUNCTION_RECOMMEND_REWARD			= 105;//推荐返利
	public static final short NPC_FUNCTION_RECOMMEND_FRIEND			= 106;//推荐好友
	public static final short NPC_FUNCTION_BINDING_WEIBO			= 107;//绑定微博
	public static final short NPC_FUNCTION_WEIBO_MESSAGE_TRIGER		= 108;//保存发过来的信息
	public static final short NPC_FUNCTION_WEIBO_RELIEVE_BINDING	= 109;//解绑微博
	public static final short NPC_FUNCTION_SHORTCUT_GEM_MIXED		= 110;//镶卡孔宝石
	public static final short NPC_FUNCTION_ROLEHORSE_REWARD_LIST	= 111;//vip坐骑进阶返利列表
	public static final short NPC_FUNCTION_CHAO_Q_KAITONG			= 112;//NPC超V开通
	public static final short NPC_FUNCTION_HORSEHONOR_CHANGE		= 113;//坐骑进阶
	public static final short NPC_FUNCTION_CHAO_Q_REWARD			= 114;//超Q奖励领取
	public static final short NPC_FUNCTION_ELIMINATION_FLAG			= 115;//淘汰旗打开
	public static final short NPC_FUNCTION_YINYANGBAGUA				= 116;//阴阳八卦
	public static final short NPC_FUNCTION_YIZHIQIANKUN				= 117;//乙之乾坤
	public static final short NPC_FUNCTION_BABUFENGSHEN_LIST		= 118;//吧不封神排名
	public static final short NPC_FUNCTION_BABUFENGSHEN_REFRESH		= 119;//吧不封神刷新
	public static final short NPC_FUNCTION_BABUFENGSHEN_TRANSFER	= 120;//吧不封神传送 	
	public static final short NPC_FUNCTION_DEITYPLACE_RESOLVE		= 121;//神技分解
	public static final short NPC_FUNCTION_IN_WORLDSERVER			= 122;//进入proxy_world
	public static final short NPC_FUNCTION_BOSS_COMBAT_REWARD		= 123;//BOSS战公会排行榜领取奖励
	/**
	 * Function ids run from 0 to 124 with no gaps. A new function takes 125 and up. Type short
	 * leaves room past the byte limit of 127, which the byte-typed flags above do not have.
	 */
	public static final short NPC_FUNCTION_OUT_WORLDSERVER			= 124;//返回起始scene
	
	//NPC 模式
	public static final byte NPC_MOVE_TYPE_NONE						= 0;//不移动NPC
	public static final byte NPC_MOVE_TYPE_RANDOM					= 1;//随机移动NPC
	public static final byte NPC_MOVE_TYPE_RANDOM_PATROL			= 2;//配置路线行动NPC
	public static final byte NPC_MOVE_TYPE_NEVER					= 3;//特殊，初始就死亡的NPC
	public static final byte NPC_MOVE_TYPE_TRACK					= 4;//自动寻路NPC
	public static final byte NPC_MOVE_TYPE_PUBLIC_TRACK				= 5;//公共NPC，不会死亡
	public static final byte NPC_MOVE_TYPE_FOLLOW					= 6;//自动跟随其它物体NPC
	/**
	 * This is the count of move types, one more than the highest (FOLLOW = 6). It fits as an array
	 * length or an exclusive upper bound, so it must grow when a move type is added.
	 */
	public static final byte NPC_MOVE_TYPE_NUM						= 7;
	
	public static final int NPC_THERAPY_CARDINAL_NUMBER				= 1;
	
	//NPC类型
	public static final byte NPC_TYPE_MONSTERNPC					= 0;//怪物npc
	public static final byte NPC_TYPE_CONVOYNPC						= 1;//护送npc
	
	public static final int NPC_PROP_HP_ADJUST_LEVEL				= 61;
	public static final float NPC_PROP_HP_ADJUST_QUOTIETY			= 0.3F;

	/** NPC服务，选取目标NPC的策略  **/
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_SIMPLE			= 0;
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_LEVEL_MIN		= 1;
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_LEVEL_MAX		= 2;
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_HP_MIN			= 3;
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_HP_MAX			= 4;
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_DISTANCE_MIN	= 5;//选取最近的目标为目标
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_DISTANCE_MAX	= 6;//选取最远的目标为目标
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_STRONG_MIN		= 7;//选取最弱的目标为目标
	@Deprecated
	public static final int NPC_TARGET_SELECT_POLICY_STRONG_MAX		= 8;//选取最强的目标为目标
	
	/**NPC走动模式**/
	public static final byte NPC_TRACK_TYPE_MOVETO					= 0;//直接移动
	public static final byte NPC_TRACK_TYPE_PATROL					= 1;//巡逻
	public static final byte NPC_TRACK_TYPE_AROUND					= 2;//环绕
	public static final byte NPC_TRACK_TYPE_SUICIDE					= 3;//自杀
	
	/**物品图片分组数组**/
	public static final byte PNGGROUP_OUTFIT					= 0;
	public static final byte PNGGROUP_DRUG						= 1;
	/**
	 * Material, quest goods and misc all map to image group 2, so the group number alone cannot
	 * tell these three kinds apart. No group here is given the values 3 or 4.
	 */
	public static final byte PNGGROUP_MATERIAL					= 2;
	public static final byte PNGGROUP_QUESTGOODS				= 2;
	public static final byte PNGGROUP_MISC						= 2;
	public static final byte PNGGROUP_SKILL						= 5;
	public static final byte PNGGROUP_SPRITE					= 6;
	public static final byte PNGGROUP_CHENGHAO					= 7;
	
	/**通用功能参数**/
	public static final int PAGE_SIZE							= 40;
	
	public static final byte PRE_BONUS_RATE						= 5;
	
	/**魂部支援片状态，其它状态都由服务器通知**/
	public static final byte OTHER_STATE						= 101;
	
	/**钱币类型**/
	public static final int PAYTYPE_SKY_MONEY					= 0;
	public static final int PAYTYPE_UNBIND_MONEY				= 1;
	public static final int PAYTYPE_BIND_MONEY					= 2;
 	
	/**OBJECT相关数据结构类型**/
	public final static byte OBJECTDATA_TYPE_COMMON				= 0;
	public final static byte OBJECTDATA_TYPE_SPRITE				= 1;
	public final static byte OBJECTDATA_TYPE_SPECIALEFFECT		= 2;
	
	/**物品品质**/
	public static final byte QUALITYTYPE_WHITE						= 0;
	public static final byte QUALITYTYPE_GREEN						= 1;
	public static final byte QUALITYTYPE_BLUE						= 2;
	public static final byte QUALITYTYPE_PURPLE						= 3;
	public static final byte QUALITYTYPE_ORANGE						= 4;
	public static final byte QUALITYTYPE_RED						= 5;
	/**
	 * This is the count of quality levels 0 to 5 (WHITE to RED). Use it as an exclusive bound, not
	 * as a quality.
	 */
	public static final byte QUALITYTYPE_NUM						= 6;
	
	/**GOODSPERTYPES相关数据结构类型**/
	public final static byte RAWMATERIALTYPE_FABRIC				= 0;
	public final static byte RAWMATERIALTYPE_SKIN				= 1;
	public final static byte RAWMATERIALTYPE_METAL				= 2;
	public final static byte RAWMATERIALTYPE_WOOD				= 3;
	/**
	 * This is the count of raw material types 0 to 3, one past WOOD.
	 */
	public final static byte RAWMATERIALTYPE_NUM				= 4;
	
	/**
	 * These are declared out of numeric order: SALE is 0, BUY is 1 and REPAIR is 2. Go by the
	 * value, not by declaration order.
	 */
	public final static byte PRICETYPE_BUY							= 1;
	public final static byte PRICETYPE_SALE							= 0;
	public final static byte PRICETYPE_REPAIR						= 2;
	
	/**OUTFIT相关数据结构类型**/
	public final static byte OUTFITTYPE_WEAPON					= 0;	
	public final static byte OUTFITTYPE_DEFENCE					= 1;
	public final static byte OUTFITTYPE_RING					= 2;
	public final static byte OUTFITTYPE_BATTLEHORSEOUTFIT		= 3;
	/**
	 * This is the count of outfit types 0 to 3, one past BATTLEHORSEOUTFIT.
	 */
	public final static byte OUTFITTYPE_NUM						= 4;
	
	//护甲类型（与职业是否相关）
	public final static byte OCCUPATION_LISHI					= 0;
	public final static byte OCCUPATION_CIKE					= 1;
	public final static byte OCCUPATION_HUANLEISHI				= 2;
	public final static byte OCCUPATION_TIANSHI					= 3;
	
	public final static byte OCCUPATION_TYPE_COMMON				= 0;
	public final static byte OCCUPATION_TYPE_SPECIAL			= 1;
	
	//OUTFIT位置
	public final static byte OUTFIT_POS_TOUBU					= 0;
	public final static byte OUTFIT_POS_XIONGBU					= 1;
	public final static byte OUTFIT_POS_TUIBU					= 2;
	public final static byte OUTFIT_POS_JIAOBU					= 3;
	public final static byte OUTFIT_POS_ZHUSHOU					= 4;
	public final static byte OUTFIT_POS_JIANBU					= 5;
	public final static byte OUTFIT_POS_WANBU					= 6;
	public final static byte OUTFIT_POS_YAOBU					= 7;
	/**
	 * Rings take two slots, 8 and 9, and the SHIPIN pair below takes 10 and 11. Code that walks
	 * slots by index sees each pair as two separate positions.
	 */
	public final static byte OUTFIT_POS_JIEZHI0					= 8;
	public final static byte OUTFIT_POS_JIEZHI1					= 9;
	public final static byte OUTFIT_POS_SHIPIN0					= 10;
	public final static byte OUTFIT_POS_SHIPIN1					= 11;
	public final static byte OUTFIT_POS_BEIBU					= 12;
	public final static byte OUTFIT_POS_HAIR					= 13;
	/**
	 * This is the count of equip positions 0 to 13, one past HAIR. It has to match any
	 * per-position array.
	 */
	public final static byte OUTFIT_POS_NUM						= 14;

	//OUTFIT图片位置
	public final static byte OUTFIT_IMAGEPOS_TOUBU				= 0;
	public final static byte OUTFIT_IMAGEPOS_XIONGBU			= 1;
	public final static byte OUTFIT_IMAGEPOS_TUIBU				= 2;
	public final static byte OUTFIT_IMAGEPOS_JIAOBU				= 3;
	public final static byte OUTFIT_IMAGEPOS_ZHUSHOU			= 4;
	public final static byte OUTFIT_IMAGEPOS_EFFECT				= 5;
	public final static byte OUTFIT_IMAGEPOS_BODY				= 6;
	public final static byte OUTFIT_IMAGEPOS_JIANBU				= 7;
	public final static byte OUTFIT_IMAGEPOS_WANBU				= 8;
	public final static byte OUTFIT_IMAGEPOS_BEIBU				= 9;
	/**
	 * This is the count of image positions 0 to 9, one past BEIBU. It has nothing to do with
	 * OUTFIT_POS_NUM (14).
	 */
	public final static byte OUTFIT_IMAGEPOS_NUM				= 10;
	
	//OUTFIT子类型序号
	public final static byte OUTFIT_SUBTYPE1_NUM						= 7;//一级子类战斗坐骑
	public final static byte OUTFIT_SUBTYPE2_NUM						= 3;//二级子类坐骑皮肤（和人物皮肤灵本共用2个,坐骑皮肤一个）
	
	/**剸孔，镶嵌与任务需求**/
	public final static byte OUTFIT_HOLE_TYPE_RED				= 0;
	public final static byte OUTFIT_HOLE_TYPE_YELLOW			= 1;
	public final static byte OUTFIT_HOLE_TYPE_BLUE				= 2;
	public final static byte OUTFIT_HOLE_TYPE_GREEN				= 3;
	public final static byte OUTFIT_HOLE_TYPE_ORANGE			= 4;
	public final static byte OUTFIT_HOLE_TYPE_PURPLE			= 5;
	public final static byte OUTFIT_HOLE_TYPE_COLORFUL			= 6;//五彩
	
	/**地图信息*/
	public final static byte NPC_GENERATE_TYPE_SCENE			= 0;
	public final static byte NPC_GENERATE_TYPE_QUEST			= 1;
	
	/**人物关系**/
	public final static byte RELATION_TYPE_NON					= -1;//非师门关系（action里向GT发送的消息类型）
	public final static byte RELATION_TYPE_FRIENDS				= 0;//好友
	public final static byte RELATION_TYPE_PARTNER				= 1;//师兄弟
	/**
	 * This subtype value sits among the relation types. It takes 2, the number the
	 * RELATION_SUBTYPE series below skips between TWO (1) and FOUR (3).
	 */
	public final static byte RELATIOIN_SUBTYPE_THREE			= 2;//3日分割线
	public final static byte RELATION_TYPE_SWORN				= 3;
	public final static byte RELATION_TYPE_ESPOUSAL				= 4;//(包括夫妻兄弟等多人结拜。姐妹结拜结拜后，关系列表显示为姐妹)
	/**
	 * Subtype values reuse the same small numbers as the relation types above; for example 1 is
	 * both RELATION_TYPE_PARTNER and RELATION_SUBTYPE_TWO. Read a subtype only together with its
	 * type field.
	 */
	public final static byte RELATION_SUBTYPE_ONE				= 0;//学生
	public final static byte RELATION_SUBTYPE_TWO				= 1;//师傅
	public final static byte RELATION_SUBTYPE_FOUR				= 3;//好友
	public final static byte RELATION_SUBTYPE_FIVE				= 4;//学生删除
	public final static byte RELATION_SUBTYPE_TEACHER		    = 5;//师傅删除
	public final static byte RELATION_SUBTYPE_STUDENT		    = 6;
	public final static byte RELATION_SUBTYPE_FIANCE		    = 7;//老公
	public final static byte RELATION_SUBTYPE_FIANCEE		    = 8;//老婆
	public final static byte RELATION_SUBTYPE_MATCH_GATE		= 9;//中组队人数关系
	
	//注册注意信息
	public static final byte REGISTER_HAD_NAME					= 1;//角色名已存在
	public static final byte REGISTER_ERROR_NAME				= 2;//角色名禁用
	public static final byte REGISTER_PASS_DIFFER				= 3;//两次填写的密码不一致
	
	/**文韬武略精炼魂部**/
	public static final byte REFINE_SOUL_GAS_CURE				= 49;//恢复气
	public static final byte REFINE_SOUL_CHANGE_CARD			= 50;//更换天赋
	
	//物品类型
	public static final byte QUESTGOODS_TYPE_COMMON					= 0;
    public static final byte QUESTGOODS_TYPE_NUM						= 1;
    
    //任务奖励自动领取(暂用)
    public static final byte QUEST_REWARD_GOODSITEM_TYPE_GIVE			= 0;//直接赠送
    public static final byte QUEST_REWARD_GOODSITEM_TYPE_PICK			= 1;//选择职业和领取	
    public static final byte QUEST_REWARD_GOODSITEM_TYPE_NUM			= 2;
    
    //物品图标类型
	public static final byte PROPOBJ_SPRITE					= 0;
	public static final byte PROPOBJ_SKILL					= 1;
	public static final byte PROPOBJ_NUM					= 2;
	
	public static final byte OUTFIT_INTENSIFY_TIME_TYPE_PERSIST			= 0;//永久
	public static final byte OUTFIT_INTENSIFY_TIME_TYPE_TRANSIENT		= 1;//限时
	
	public static final byte OUTFIT_INTENSIFY_GOODS_TYPE_ENCHANTMENT	= 0;//附魔卷轴
	public static final byte OUTFIT_INTENSIFY_GOODS_TYPE_ARMORKIT		= 1;//护甲包

	//升级防具附魔属性的上限 超过该上限  必须用护甲包提升才可提升
	public static final byte OUTFIT_UPGRADE_MAX_DEFALT_LEVEL			= 9;
	
	/** 装备信息对比中外形的类型 */
	public static final byte OUTFITPRETYPE_COMMON		= 0;//默认外形
	public static final byte OUTFITPRETYPE_SPECIAL		= 1;//特效
	public static final byte OUTFITPRETYPE_CREATE			= 2;//制造
	public static final byte OUTFITPRETYPE_SUPPLEMENTARY	= 3;//魂部支援片
	public static final byte OUTFITPRETYPE_BATTLEHORSE	= 4;//坐骑外形战绩
	/**
	 * This is the count of outfit appearance types 0 to 4, one past BATTLEHORSE.
	 */
	public static final byte OUTFITPRETYPE_NUM			= 5;
	
	/** 增加装备属性方式	*/
	public static final int OUTFIT_CREATE_TYPE_YOUZHI	= 0;//优质
	public static final int OUTFIT_CREATE_TYPE_JINGXIN	= 1;//精心
	public static final int OUTFIT_CREATE_TYPE_WANMEI	= 2;//完美
	
	public static final byte OUTFIT_CREATE_UPLEVEL			= 5;//完美高装备级别
	public static final byte OUTFIT_CREATE_DOWNLEVEL		= 20;
	
	public static final byte OUTFIT_CREATE_STARTLEVEL		= 15;//起始级别
	
	//保留关键字行列 	注意：只能用于取值
	public static final short OUTFIT_MAXLEVEL				= 150;
	public static final int OUTFIT_UPGRADE_NEED_MATERIALNUM = 4;//装备升级需要素材数目

}
