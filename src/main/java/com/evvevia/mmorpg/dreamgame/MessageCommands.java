/*
 * Defines the integer codes that identify each kind of message as public static final int
 * constants, with no methods and no instance state. Other code reads these values straight from
 * the class. Each one is a compile-time constant, so javac copies its number into every class that
 * references it, and a renumbered constant only takes effect in those classes once they are
 * recompiled. Values run from EMPTY_MESSAGE at 0 to AUTO_SETTING_MSG at 556, and MESSAGE_NUM sits
 * one above that. Declaration order does not follow numeric order, so find a code by its value,
 * not by where it appears in the class.
 */
package com.evvevia.mmorpg.dreamgame;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance would
 * hold no fields of its own. Callers refer to codes through the class name; for example,
 * MessageCommands.ACK_MESSAGE evaluates to 1.
 */
public class MessageCommands {

	/**
	 * Java gives an int field or array slot that was never assigned the value zero, so such a slot
	 * compares equal to EMPTY_MESSAGE. Giving any other name the value 0 would make it
	 * indistinguishable from an unset code.
	 */
	public static final int EMPTY_MESSAGE = 0;
	/**
	 * ACK_MESSAGE and the SYSTEM_ names fill the lowest values, 1 through 5. They come ahead of
	 * the join and role codes that begin at 6.
	 */
	public static final int ACK_MESSAGE = 1;
	public static final int SYSTEM_SET_MESSAGE = 2;
	public static final int SYSTEM_SET_CHANGE_MESSAGE = 3;
	public static final int SYSTEM_GUID_MESSAGE = 4;
	public static final int SYSTEM_ERROR_MESSAGE = 5;
	/**
	 * From 6 to 23, each name ending in _RSP_MESSAGE takes the value one above the name that
	 * shares its stem: JOIN_GAME 6 and 7, CREATE_ROLE 16 and 17, GET_ROLEORIGINAL 18 and 19,
	 * GET_ROLELIST 20 and 21, DEL_ROLE 22 and 23. Inserting a code inside this range would break
	 * that plus-one pairing.
	 */
	public static final int JOIN_GAME_MESSAGE = 6;
	public static final int JOIN_GAME_RSP_MESSAGE = 7;
	/**
	 * NPC_LEAD_MESSAGE and NPC_LEAD_LIST_MESSAGE take 8 and 9. Value 10 does not come next in the
	 * text; it belongs to ENTERSCENE_READY_MESSAGE, which is declared after
	 * ROLE_RELIVE_REQUEST_MESSAGE further down.
	 */
	public static final int NPC_LEAD_MESSAGE = 8;
	public static final int NPC_LEAD_LIST_MESSAGE = 9;
	/**
	 * The value 11 follows 9 in the text because 10 is assigned below. Before choosing a free
	 * number near here, search the whole class.
	 */
	public static final int UPDATE_RES_MESSAGE = 11;
	/**
	 * ENTER_INSTANCE_MESSAGE and ENTER_INSTANCE_NOTIFY are consecutive at 12 and 13.
	 * ENTER_INSTANCE_READY_MESSAGE shares the stem but sits far away at 413, so a range test
	 * around 12 would not include it.
	 */
	public static final int ENTER_INSTANCE_MESSAGE = 12;
	public static final int ENTER_INSTANCE_NOTIFY = 13;
	/**
	 * This value, 14, is distinct from RESET_INSTANCE_MESSAGE at 397 even though the names are
	 * close. Compare the values before reusing either constant.
	 */
	public static final int RESET_PLAYER_INSTANCES_MESSAGE = 14;
	public static final int VIEW_SCENE_INFO_MESSAGE = 15;
	
	/**
	 * 提示创建用户信息
	 */
	public static final int CREATE_ROLE_MESSAGE = 16;

	/**
	 * 返回创建用户信息
	 */
	public static final int CREATE_ROLE_RSP_MESSAGE = 17;

	/**
	 * 获取用户原始信息 包括用户等级,职业,类型，头像，面饰,裸装等
	 */
	public static final int GET_ROLEORIGINAL_MESSAGE = 18;

	/**
	 * 返回用户原始信息
	 */
	public static final int GET_ROLEORIGINAL_RSP_MESSAGE = 19;

	/**
	 * 获取玩家角色列表 包括用户等级,职业,类型，头像，面饰,裸装,脚下卡,送过卡片等等
	 */
	public static final int GET_ROLELIST_MESSAGE = 20;

	/**
	 * 返回玩家角色列表
	 */
	public static final int GET_ROLELIST_RSP_MESSAGE = 21;

	/**
	 * 删除角色
	 */
	public static final int DEL_ROLE_MESSAGE = 22;

	/**
	 * 返回删除角色结果
	 */
	public static final int DEL_ROLE_RSP_MESSAGE = 23;

	/**
	 * 更换时装请求
	 */
	public static final int CHANGE_OUTFIT_MESSAGE = 24;

	/**
	 * CHANGE_PROP_MESSAGE takes 25, directly after CHANGE_OUTFIT_MESSAGE at 24.
	 * SPRITE_OUTFIT_CHANGE_MESSAGE at 135 and CHANGE_OUTFIT_ALERT at 510 are separate values
	 * despite the similar names.
	 */
	public static final int CHANGE_PROP_MESSAGE = 25;
	
	 /**
	 * 技能升级
	 */
	public static final int UPGRADE_RSP_MESSAGE = 26;

	/**
	 * 技能列表
	 */
	public static final int ROLE_SKILL_MESSAGE = 27;

	/**
	 * 服装包裹列表
	 */
	public static final int ROLE_OUTFITBAG_MESSAGE = 28;

	/**
	 * 药品包裹列表
	 */
	public static final int ROLE_DRUGBAG_MESSAGE = 29;

	/**
	 * 材料包裹列表
	 */
	public static final int ROLE_MATERIALBAG_MESSAGE = 30;

	/**
	 * 任务道具包裹列表
	 */
	public static final int ROLE_QUESTITEMBAG_MESSAGE = 31;

	/**
	 * 通知客户端开始进入场景
	 */
	public static final int ROLE_ENTERSCENE_MESSAGE = 32;

	/**
	 * ROLE_KEYMAP_MESSAGE and ROLE_SET_KEYMAP_MESSAGE are adjacent at 33 and 34, with the plain
	 * name one below its SET_ variant.
	 */
	public static final int ROLE_KEYMAP_MESSAGE = 33;
	public static final int ROLE_SET_KEYMAP_MESSAGE = 34;
	/**
	 * Codes 35 to 37 follow the bag-list codes 29 to 31 in the same order: drug, material, quest
	 * item. Each description code is its list code plus 6, for example 29 + 6 = 35 and 31 + 6 =
	 * 37.
	 */
	public static final int ROLE_DRUG_DESC_MESSAGE = 35;
	public static final int ROLE_MATERIAL_DESC_MESSAGE = 36;
	public static final int ROLE_QUESTITEM_DESC_MESSAGE = 37;
	public static final int REMOVE_GOODS_MESSAGE = 38;
	public static final int ROLE_PROPERTY_MESSAGE = 39;
	/**
	 * ROLE_RELIVE_REQUEST_MESSAGE is 40. The next declaration drops back to 10 and the one after
	 * resumes at 41. A new value must therefore be checked against all existing constants, not
	 * only against its neighbours in the text.
	 */
	public static final int ROLE_RELIVE_REQUEST_MESSAGE = 40;

	/**
	 * 进入场景准备就绪
	 */
	public static final int ENTERSCENE_READY_MESSAGE = 10;

	/**
	 * 角色升级
	 */
	public static final int ROLE_LEVELUP_MESSAGE = 41;

	/**
	 * At 42, ROLE_QUEST_UPDATE_MESSAGE is far from the main quest codes 118 to 127. Other quest
	 * names use 331 to 334, 414 and 426, so quest codes do not form one contiguous range.
	 */
	public static final int ROLE_QUEST_UPDATE_MESSAGE = 42;
	/**
	 * GET_GOODS_DETAIL_MESSAGE at 43, GET_GOODSSPY_DETAIL_MESSAGE at 223 and
	 * COMM_GOOD_DTEAIL_MESSAGE at 311 are three distinct values with overlapping names.
	 */
	public static final int GET_GOODS_DETAIL_MESSAGE = 43;

	/**
	 * 杂物包裹列表
	 */
	public static final int ROLE_SUNDRIES_BAG_MESSAGE = 44;

	/**
	 * Names about entering a scene are spread across 10, 32, 45 and, as ENTER_SCENE_OVER, 305.
	 * They cannot be matched as a single numeric range and must be compared one constant at a
	 * time.
	 */
	public static final int ROLE_ENTERSCENE_REQUEST_MESSAGE = 45;
	/**
	 * Each social list has a list code followed by a manage code: blacklist at 49 and 50, enemy
	 * list at 51 and 52. The friends group adds FRIENDS_ONLINE_INFORM_MESSAGE at 47, so its manage
	 * code lands on 48 rather than directly after the list code.
	 */
	public static final int ROLE_FRIENDS_MESSAGE = 46;
	public static final int FRIENDS_ONLINE_INFORM_MESSAGE = 47;
	public static final int FRIENDS_MANAGE_MESSAGE = 48;
	public static final int ROLE_BLACK_LIST_MESSAGE = 49;
	public static final int BLACK_LIST_MANAGE_MESSAGE = 50;
	public static final int ROLE_ENEMY_LIST_MESSAGE = 51;
	public static final int ENEMY_LIST_MANAGE_MESSAGE = 52;
	public static final int ROUND_ROLE_LIST_MESSAGE = 53;
	public static final int SEE_ROLE_INFO_MESSAGE = 54;
	/**
	 * CHANGE_PASSCODE_MESSAGE at 55 is separate from SET_SECURITY_PW_MESSAGE at 336 and
	 * ENTER_SECURITY_PW_MESSAGE at 385.
	 */
	public static final int CHANGE_PASSCODE_MESSAGE = 55;

	/**
	 * 手机绑定
	 */
	public static final int PHONO_BINDING_MESSAGE = 56;

	/**
	 * Team codes 57 to 65 are contiguous. Later team names use 318, 320 and 344, so a check such
	 * as 57 <= code <= 65 covers only this first group.
	 */
	public static final int TEAM_CHANGE_LEADER_MESSAGE = 57;
	public static final int TEAM_INVITE_MESSAGE = 58;
	public static final int TEAM_REMOVE_MEMBER_MESSAGE = 59;
	public static final int TEAM_DISBAND_MESSAGE = 60;
	public static final int TEAM_DICE_MESSAGE = 61;
	public static final int TEAM_MEMBER_HAT_MESSAGE = 62;
	public static final int TEAM_ACCEPT_MEMBER_MESSAGE = 63;
	/**
	 * After TEAM_MEMBER_INFO_MESSAGE at 65, the next value in the text is 67. Value 66 belongs to
	 * BIND_RELIVE_SCENE_MESSAGE, which is declared inside the NPC_FUNCTION_ block.
	 */
	public static final int TEAM_ADD_MEMBER_TOTEAM_MESSAGE = 64;

	/**
	 * 队员信息
	 */
	public static final int TEAM_MEMBER_INFO_MESSAGE = 65;

	/**
	 * 取得杂物详细
	 */
	public static final int ROLE_SOUNDRIES_DETAIL_MESSAGE = 67;

	/**
	 * 更新物品信息
	 */
	public static final int ROLE_UPDATE_GOODSITEM_MESSAGE = 68;

	/**
	 * 角色状态变化
	 */
	public static final int ROLE_STATE_CHANGE_MESSAGE = 69;

	public static final int ROLE_BADNAME_CHANGE_MESSAGE = 70;
	public static final int ROLE_BUFFLIST_MESSAGE = 71;
	public static final int ROLE_ROLL_MESSAGE = 72;
	/**
	 * From here the NPC_FUNCTION_ names climb from 73 to 107 in declaration order. The only
	 * interruption is BIND_RELIVE_SCENE_MESSAGE at 66, placed between 97 and 98.
	 */
	public static final int NPC_FUNCTION_TALK_MESSAGE = 73;
	public static final int NPC_FUNCTION_BUY_MESSAGE = 74;
	public static final int NPC_FUNCTION_TRADE_LIST_MESSAGE = 75;
	public static final int NPC_FUNCTION_SALE_MESSAGE = 76;
	public static final int NPC_FUNCTION_POSTHOUSE_MESSAGE = 77;
	/**
	 * The depot group runs in this order: list 78, put in 79, get out 80, delete 81. The insurance
	 * group that follows, 82 to 85, uses the same list-first layout.
	 */
	public static final int NPC_FUNCTION_DEPOT_LIST_MESSAGE = 78;
	public static final int NPC_FUNCTION_DEPOT_PUTIN_MESSAGE = 79;
	public static final int NPC_FUNCTION_DEPOT_GETOUT_MESSAGE = 80;
	public static final int NPC_FUNCTION_DEPOT_DELET_MESSAGE = 81;
	public static final int NPC_FUNCTION_INSURANCE_LIST_MESSAGE = 82;
	public static final int NPC_FUNCTION_INSURANCE_BUY_MESSAGE = 83;
	public static final int NPC_FUNCTION_INSURANCE_INFO_MESSAGE = 84;
	public static final int NPC_FUNCTION_INSURANCE_COMMIT_MESSAGE = 85;
	/**
	 * The laborage group spans 86 to 90, with COMMIT_END at 90 one above INFO at 89. The bonus
	 * group then continues at 91 with its list code first.
	 */
	public static final int NPC_FUNCTION_GET_LABORAGE_MESSAGE = 86;
	public static final int NPC_FUNCTION_LABORAGE_COMMIT_MESSAGE = 87;
	public static final int NPC_FUNCTION_LABORAGE_DETIAL_MESSAGE = 88;
	public static final int NPC_FUNCTION_LABORAGE_INFO_MESSAGE = 89;
	public static final int NPC_FUNCTION_LABORAGE_COMMIT_END_MESSAGE = 90;
	public static final int NPC_FUNCTION_BONUS_LIST_MESSAGE = 91;
	public static final int NPC_FUNCTION_GET_BONUS_MESSAGE = 92;
	public static final int NPC_FUNCTION_BONUS_DETIAL_MESSAGE = 93;
	public static final int NPC_FUNCTION_BONUS_COMMIT_MESSAGE = 94;
	public static final int NPC_FUNCTION_INSTANCELIST_MESSAGE = 95;
	public static final int NPC_FUNCTION_GANG_NEW_MESSAGE = 96;
	public static final int NPC_FUNCTION_GANG_INVITE_MESSAGE = 97;
	/**
	 * At 66, this value lies well below its neighbours 97 and 98, so sorting or scanning this
	 * block by value would move it out of the gang sequence.
	 */
	public static final int BIND_RELIVE_SCENE_MESSAGE = 66;
	public static final int NPC_FUNCTION_GANG_ACCEPT_MESSAGE = 98;
	public static final int NPC_FUNCTION_GANG_MEMBER_MESSAGE = 99;
	public static final int NPC_FUNCTION_GANG_PROMOTION_MESSAGE = 100;
	public static final int NPC_FUNCTION_GANG_DEMOTION_MESSAGE = 101;
	public static final int NPC_FUNCTION_GANG_KICKOUT_MESSAGE = 102;
	public static final int NPC_FUNCTION_GANG_DISMISS_MESSAGE = 103;
	public static final int NPC_FUNCTION_GANG_APPLY_MESSAGE = 104;
	public static final int NPC_FUNCTION_GANG_UNCHAIN_MESSAGE = 105;
	public static final int NPC_FUNCTION_GANG_MEMBER_SKILL_MESSAGE = 106;
	public static final int NPC_FUNCTION_GANG_BUILD_MESSAGE = 107;
	/**
	 * Gang codes jump from 107 to 225 here; 225 to 228 carry the gang skill and level names. More
	 * gang names sit at 252, 254, 259, 264, 276, 296, 415, 416 and 444.
	 */
	public static final int NPC_FUNCTION_GANG_SKILL_LIST = 225;
	public static final int NPC_FUNCTION_GANG_LEVEL_UP = 226;
	public static final int NPC_FUNCTION_GANG_SKILL_LEVEL_UP = 227;
	public static final int NPC_FUNCTION_GANG_SKILL_STUDY = 228;
	/**
	 * Auction codes run 229 to 237, but BID_LIST at 231 is declared before BID at 230.
	 * AUCTION_CHECK_GOODS_MESSAGE at 244, AUCTION_TAKEOUT_LIST_MESSAGE at 245 and
	 * AUCTION_GET_GOODSPRICE_MESSAGE at 279 belong to the same stem but are declared elsewhere.
	 */
	public static final int AUCTION_LIST_MESSAGE = 229;
	public static final int AUCTION_BID_LIST_MESSAGE = 231;
	public static final int AUCTION_BID_MESSAGE = 230;
	public static final int AUCTION_BUY_MESSAGE = 232;
	public static final int AUCTION_SALE_MESSAGE = 233;
	public static final int AUCTION_UNSALE_MESSAGE = 234;
	public static final int AUCTION_SALE_LIST_MESSAGE = 235;
	public static final int ACUTION_LIST_PAGE_MESSAGE = 236;
	public static final int ACUTION_TAKEOUT_MESSAGE = 237;
	public static final int SPRITE_HORSE_CHANGED_MESSAGE = 238;
	/**
	 * The honour codes are 239, 240 and 242. Value 241 goes to SPRITE_GIFT_MESSAGE, and 243 to 245
	 * go to firework and auction names, all of which are declared near the end of the class.
	 */
	public static final int HONOUR_INFO_MESSAGE = 239;
	public static final int HONOUR_CHANGE_MESSAGE = 240;
	public static final int HONOUR_APPLY_TITLE_MESSAGE = 242;
	public static final int GM_BULLETIN_MESSAGE = 246;
	public static final int ROLE_BUFFDETAIL_MESSAGE = 247;
	public static final int SPRITE_OUTLINE_CHANGED_MESSAGE = 248;
	public static final int GET_UPGRADE_LIST_MESSAGE = 249;
	public static final int UPGRADE_LIST_CHOICE_MESSAGE = 250;
	/**
	 * TEST_LOGIN at 251 is a different value from VISITOR_LOGIN_MESSAGE at 271 and
	 * LOGIN_GAME_MESSAGE at 277.
	 */
	public static final int TEST_LOGIN = 251;
	public static final int GANG_INFO_MESSAGE = 252;
	public static final int GM_MESSAGE = 253;
	public static final int GANG_UPDATE_BULLETIN_MESSAGE = 254;
	/**
	 * At 255, RANKING_LIST is the largest code that fits in one unsigned byte. Java's byte is
	 * signed and a narrowing cast keeps only the low eight bits, so (byte) RANKING_LIST is -1 and
	 * (byte) ESPOUSAL_INVITE_MESSAGE, 256, is 0, the same as EMPTY_MESSAGE.
	 */
	public static final int RANKING_LIST = 255;
	/**
	 * ALERT_MESSAGE and BUFF_STATE_SPECIAL_MESSAGE take 221 and 222. Their numeric neighbours 219,
	 * 220, 223 and 224 are declared in three other places further down.
	 */
	public static final int ALERT_MESSAGE = 221;
	public static final int BUFF_STATE_SPECIAL_MESSAGE = 222;
	/**
	 * From here to FORMULA_LEVEL_LIST, the values rise in declaration order from 108 to 218,
	 * skipping 187 and 188. Four insertions break the sequence: 326 after 167, 223 and 224 after
	 * 174, and the block 256 to 260 after 200.
	 */
	public static final int ATTACK_MESSAGE = 108; // 攻击命令
	public static final int AFTER_FIGHT_RSP_MESSAGE = 109; // 通关后弹出对话框信息
	public static final int NPC_DROP_LIST_MESSAGE = 110; // 掉落物品列表
	public static final int GET_DROP_ITEM_MESSAGE = 111; // 捡物请求
	public static final int FIGHT_FORCE_ATTACK_MESSAGE = 112; // 强制攻击
	public static final int FIGHT_DEITY_ATTACK_START_MESSAGE = 113; // 开始攻击
	public static final int DUEL_MESSAGE = 114; // 决斗
	public static final int DUEL_PREPARE_MESSAGE = 115; // 12秒决斗准备方式
	public static final int DUEL_OUT_OF_RANGE_MESSAGE = 116; // 脱离范围结束战斗
	public static final int DUEL_RESULT_MESSAGE = 117; // 决斗结果
	public static final int QUEST_DETAILS_MESSAGE = 118; // 任务详情
	public static final int NPC_QUEST_STATE_MESSAGE = 119; // NPC头上冒泡状态
	public static final int NPC_FUNC_LIST_MESSAGE = 120;
	public static final int NPC_QUEST_TALK_MESSAGE = 121;
	public static final int ACCEPT_QUEST_MESSAGE = 122;
	public static final int DELIVER_QUEST_MESSAGE = 123;
	public static final int REMOVE_QUEST_MESSAGE = 124;
	public static final int ROLE_QUEST_LIST_MESSAGE = 125;
	public static final int ROLE_QUEST_DETAILS_MESSAGE = 126;
	public static final int ROLE_QUEST_ACTION_MESSAGE = 127;
	public static final int GENIUS_ADDPOINT_MESSAGE = 128;
	public static final int ROLE_SKILL_DETAILS_MESSAGE = 129;
	public static final int SKILL_PROPERTY_CHANGED = 130; // 技能装载位置变化
	public static final int DRUG_USE_MESSAGE = 131; // 使用药品
	public static final int SPRITE_VIEW_MESSAGE = 132; // 可视范围变化
	public static final int SPRITE_MOVE_MESSAGE = 133; // 移动命令
	public static final int SPRITE_INFO_MESSAGE = 134; // 角色信息
	public static final int SPRITE_OUTFIT_CHANGE_MESSAGE = 135; // 换装
	public static final int SPRITE_SKILL_MESSAGE = 136; // 技能命令
	public static final int SPRITE_SKILLRESULT_MESSAGE = 137; // 技能造成血流变化
	public static final int SPRITE_RELIVE_MESSAGE = 138; // 复活命令
	public static final int SPRITE_REWARD_MESSAGE = 139; // 角色奖励
	public static final int SPRITE_HPMP_MESSAGE = 140; // 角色血流变化
	public static final int SPRITE_BUFF_MESSAGE = 141; // BUFF增减
	public static final int SPRITE_ADD_BUFF_MESSAGE = 142; // BUFF整体更新
	public static final int SPRITE_SKILL_LEAD_MESSAGE = 143; // 技能吟唱
	public static final int SPRITE_ATTACK_FLAG_MESSAGE = 144; // 是否可攻击标志
	public static final int GET_OUTFIT_DESCRIPTION = 145; // 取得服装描述
	public static final int OUTFIT_HOLEDETAIL_MESSAGE = 146; // 查看宝石孔详细
	public static final int OUTFIT_HOLE_MESSAGE = 147; // 镶孔
	public static final int OUTFIT_BESETDETAIL_MESSAGE = 148; // 查看装备镶嵌宝石信息
	public static final int OUTFIT_BESET_MESSAGE = 149; // 镶嵌宝石
	public static final int FORMULA_LIST_MESSAGE = 150; // 配方列表
	public static final int SUIT_CREATE_MESSAGE = 151; // 合成配方装备
	public static final int OUTFIT_UPGRADEDETAIL_MESSAGE = 152; // 提升品阶详细信息
	public static final int OUTFIT_UPGRADEDETAILCHECK_MESSAGE = 153; // 提升品阶详细信息检测
	public static final int OUTFIT_UPGRADE_MESSAGE = 154; // 提升品阶
	public static final int MATERIAL_UPGRADE_REQUEST_MESSAGE = 155; // 目标材料升级详细信息
	public static final int MATERIAL_UPGRADE_ACCEPT_MESSAGE = 156; // 材料提升品阶
	public static final int OUTFIT_DISMANTLE_MESSAGE = 157; // 拆卸装备
	public static final int OUTFIT_REPAIR_MESSAGE = 158; // 修理装备
	public static final int FORMULA_DESC_MESSAGE = 159; // 配方描述
	public static final int CHAT_MESSAGE = 160; // 聊天
	public static final int FABAO_CHANGE_MESSAGE = 161; // 法宝切换
	public static final int FABAO_DELET_MESSAGE = 162; // 法宝删除
	public static final int FABAO_PACK_MESSAGE = 163; // 法宝背包列表
	public static final int FABAO_ADDTOPACK_MESSAGE = 164; // 法宝从装备变更至背包
	public static final int FABAO_DETIAL_MESSAGE = 165; // 法宝信息
	public static final int FABAO_UPGRADE_MESSAGE = 166; // 法宝升星
	public static final int FABAO_DEPOT_MESSAGE = 167; // 查看仓库法宝
	/**
	 * At 326, this value sits between 167 and 168 in the text. Numerically it falls between
	 * BATTLEFIELD_INFO_MESSAGE at 325 and GM_COMMIT_MESSAGE at 327.
	 */
	public static final int FABAO_DEPOT_EXTEND_MESSAGE = 326; // 仓库扩充
	public static final int FABAO_DEPOT_CHANGE_MESSAGE = 168; // 法宝变换装备位置
	public static final int FABAO_STRONGER_MESSAGE = 169; // 法宝强化
	public static final int FABAO_STRONGER_COMMIT_MESSAGE = 170; // 法宝强化提升
	public static final int FABAO_LEVELUP_MESSAGE = 171; // 法宝升级
	public static final int FABAO_CHANGED_MESSAGE = 172; // 法宝信息更新
	public static final int GET_GOODSPY_MENU_LIST_MESSAGE = 173; // 物品查询菜单列表
	public static final int GET_GOODSPY_LIST_MESSAGE = 174; // 物品查询结果列表
	/**
	 * Values 223 and 224 are placed between 174 and 175, which fills the gap left between
	 * BUFF_STATE_SPECIAL_MESSAGE at 222 and NPC_FUNCTION_GANG_SKILL_LIST at 225.
	 */
	public static final int GET_GOODSSPY_DETAIL_MESSAGE = 223; // 物品查询物品详细
	public static final int OUT_OF_LIMIT_MESSAGE = 224; // 超出限定系数消息
	public static final int PAYFOR_GOODSPY_MESSAGE = 175; // 物品代价
	/**
	 * The service group runs 176 to 181. Each CHOICE code is one below its COMMIT code: list 177
	 * and 178, input 179 and 180.
	 */
	public static final int SERVICE_LIST_MESSAGE = 176;
	public static final int SERVICE_LIST_CHOICE_MESSAGE = 177;
	public static final int SERVICE_LIST_COMMIT_MESSAGE = 178;
	public static final int SERVICE_INPUT_CHOICE_MESSAGE = 179;
	public static final int SERVICE_INPUT_COMMIT_MESSAGE = 180;
	public static final int SERVICE_ADD_PACKMAXNUM_MESSAGE = 181;

	/**
	 * The sworn codes stop at 186 and the marry codes begin at 189. Numbers 187 and 188 are held
	 * by no constant in this class.
	 */
	public static final int SWORN_APPLY_MESSAGE = 182;
	public static final int SWORN_CONSULT_MESSAGE = 183;
	public static final int SWORN_TITLE_MESSAGE = 184;
	public static final int SWORN_BREAK_MESSAGE = 185;
	public static final int SWORN_FLY_MESSAGE = 186;
	
	/**
	 * The marry names at 189 to 192 and the espousal names at 256 to 260 are separate ranges;
	 * INVITE, ACCEPT and UNCHAIN appear in both.
	 */
	public static final int MARRY_CHECK_MESSAGE = 189;
	public static final int MARRY_INVITE_MESSAGE = 190;
	public static final int MARRY_ACCEPT_MESSAGE = 191;
	public static final int MARRY_UNCHAIN_MESSAGE = 192;
	
	/**
	 * The teacher group holds 193 to 200. Its daily-quest names are declared much later: FETCH at
	 * 428 and REFRESH at 429, with REFRESH written first.
	 */
	public static final int TEACHER_SELECT_CHECK_MESSAGE = 193;
	public static final int TEACHER_INVITE_MESSAGE = 194;
	public static final int TEACHER_ACCEPT_MESSAGE = 195;
	public static final int TEACHER_UNCHAIN_MESSAGE = 196;
	public static final int TEACHER_FINISH_MESSAGE = 197;
	public static final int TEACHER_REGIST_MESSAGE = 198;
	public static final int TEACHER_LIST_MESSAGE = 199;
	public static final int TEACHER_INFO_MESSAGE = 200;
	
	/**
	 * In this group, 259 is declared after 260, so the espousal names hold 256, 257, 258 and 260,
	 * and the gang-state name holds 259.
	 */
	public static final int ESPOUSAL_INVITE_MESSAGE = 256;
	public static final int ESPOUSAL_ACCEPT_MESSAGE = 257;
	public static final int ESPOUSAL_UNCHAIN_MESSAGE = 258;
	public static final int ESPOUSAL_CHECK_MESSAGE = 260;
	public static final int GANG_MEMBER_STATE_CHANGE_MESSAGE = 259;
	
	/**
	 * Trade codes run 201 to 206. OTHER_ROLE_TRADE_CONFIRM_MESSAGE at 304 shares the stem but lies
	 * outside this range.
	 */
	public static final int ROLE_TRADE_REQUEST_MESSAGE = 201;
	public static final int ROLE_TRADE_REQUEST_RESULT_MESSAGE = 202;
	public static final int ROLE_TRADE_CHECK_GOODS_MESSAGE = 203;
	public static final int ROLE_TRADE_CONFIRM_GOODS_MESSAGE = 204;
	public static final int ROLE_TRADE_MESSAGE = 205;
	public static final int ROLE_TRADE_DELET_GOODS_MESSAGE = 206;
	public static final int MISC_USE_MESSAGE = 207;// 使用物品
	public static final int DEBUG_MESSAGE = 208;// 调试命令
	public static final int EMAIL_RECEIVE_MESSAGE = 209;// 收件
	public static final int EMAIL_READ_MESSAGE = 210;// 读件
	public static final int EMAIL_WRITE_MESSAGE = 211;// 写件
	public static final int EMAIL_LOCK_MESSAGE = 212;// 锁件
	public static final int EMAIL_DELETE_MESSAGE = 213;// 删件
	public static final int EMAIL_SERVICE_MESSAGE = 214;// 邮件服务
	public static final int EMAIL_HADNEW_MESSAGE = 215;// 是否有新邮件
	/**
	 * DESTORY_MESSAGE carries the same descriptive comment as DEL_ROLE_MESSAGE, yet their values
	 * differ, 216 against 22.
	 */
	public static final int DESTORY_MESSAGE = 216;// 删除角色
	public static final int QUIT_GAME_MESSAGE = 217; // 角色退出游戏
	public static final int FORMULA_LEVEL_LIST = 218;
	//AOI范围消除人和脱离格子消除人
	public static final int SPRITE_VIEW_OUT_OF_SCREEN = 220;
	public static final int SPRITE_MOVE_OUT_OF_SCREEN = 219;
	
	// 激情城战
	public static final int BATTLE_MESSAGE = 261;// 城战
	public static final int SPRITE_SPEED_MESSAGE = 262; // 移动速度变化
	public static final int GOODS_BAG_TIDY_MESSAGE = 263; // 背包整理
	public static final int SEE_GANG_INFO_MESSAGE = 264; // 查看帮会
	public static final int NPC_FUNCTION_SALE_OUTFIT_MESSAGE = 265; // 出售装备
	public static final int OUTFIT_BROKEN_MESSAGE = 266; // 设置装备损坏
	public static final int SPRITE_NAME_COLOR_MESSAGE = 267; // 更改角色昵称颜色
	public static final int ROLE_VIEW_SETTING_MESSAGE = 268; // 视野设置 为过滤组队和公会等明细显示设置
	
	/**
	 * Further FABAO_ names lie outside the 161 to 172 block, at 269, 270, 272, 326, 384, 387, 388
	 * and 494.
	 */
	public static final int FABAO_SMELTING_MESSAGE = 269; // 法宝融炼
	public static final int FABAO_STUDY_MESSAGE = 270; // 法宝学习
	public static final int VISITOR_LOGIN_MESSAGE = 271; // 游客登陆
	public static final int FABAO_CHANGE_THEURGY_QUEUE = 272; // 改变法阵队形
	public static final int VISITOR_REGIST_MESSAGE = 273; // 游客登陆后注册正常用户
	public static final int SHOW_RANKING_LIST = 274; 	//登陆客户端后请求显示或不显示排行榜
	public static final int GET_OUTFIT_IMAGE_MESSAGE = 275; //登陆后请求激情城战NPC服饰更改信息
	public static final int GANG_CHANGE_LEADER_MESSAGE = 276; //帮会自动选出新会长信息
	public static final int LOGIN_GAME_MESSAGE = 277; //登陆
	public static final int VISITOR_REGIST_ALERT_MESSAGE = 278; //游客提示
	
	public static final int AUCTION_GET_GOODSPRICE_MESSAGE = 279; //提货时得到拍卖行物品价格列表信息给客户端
	public static final int UPDATE_RESOURCE_LIST_MESSAGE = 280;
	/**
	 * The three money updates are consecutive, 281 to 283. Next come honour at 284 and 285 and
	 * experience at 286.
	 */
	public static final int ROLE_UPDATE_MONEY_MESSAGE = 281;
	public static final int ROLE_UPDATE_BINDMONEY_MESSAGE = 282;
	public static final int ROLE_UPDATE_UNBINDMONEY_MESSAGE = 283;
	public static final int ROLE_UPDATE_NATIONHONOR_MESSAGE = 284;// 更新国家荣誉
	public static final int ROLE_UPDATE_GANGHONOR_MESSAGE = 285;// 更新帮会荣誉
	public static final int ROLE_UPDATE_EXP_MESSAGE = 286; // 更新玩家经验
	
	public static final int GET_GENIUS_TREE_MESSAGE = 287; // 获得天赋树
	/**
	 * Charging and balance names are spread across 288 to 291, 299 to 302, 395 to 396, 404 to 405,
	 * 453 to 454, 470, 508 and 541 to 548. No single range covers them.
	 */
	public static final int CHINA_MOBILE_SYNC_MESSAGE = 288; // 现场计费同步
	public static final int SKYMONEY_CHARGE_UP_MESSAGE = 289; // 点卡充值
	public static final int SKYMONEY_CONSUME_MESSAGE = 290; // 点卡消费
	public static final int SKYMONEY_QUERY_BALANCE_MESSAGE = 291; // 点卡查询余额
	public static final int ACTIVITY_INFO_MESSAGTE = 292;
	public static final int ACTIVITY_TAKEOUT_MESSAGE = 293;
	public static final int ACTIVITY_GETQUESTION_MESSAGE = 294;
	public static final int ACTIVITY_ANSWER_MESSAGE = 295;
	/**
	 * ACTIVITY_LISTMENU_MESSAGE at 297 is declared before GANG_MEMBER_SET_WARRIOR_MESSAGE at 296,
	 * which interrupts the activity codes 292 to 295.
	 */
	public static final int ACTIVITY_LISTMENU_MESSAGE = 297;
	public static final int GANG_MEMBER_SET_WARRIOR_MESSAGE = 296; // 设置战士
	
	public static final int GET_SMS_NUM_MESSAGE = 298; // 客户端请求短信号码
	public static final int RECHARGE_NEW_MOBILE_PLT_MESSAGE = 299; // 全球通平台充值
	public static final int CHINA_MOBLIE_CHARGE_UP_MESSAGE = 300; // 移动平台充值
	public static final int CHINA_MOBLIE_QUERY_BALANCE_MESSAGE = 301; // 移动平台余额查询
	public static final int CHINA_MOBLIE_QUERY_CONSUME_RECORD_MESSAGE = 302; // 移动平台消费记录查询
	
	public static final int ROLE_NAME_CHANGE_MESSAGE = 303; // 改名
	public static final int OTHER_ROLE_TRADE_CONFIRM_MESSAGE = 304; // 其他角色交易确认
	public static final int ENTER_SCENE_OVER = 305; // 进入场景完成
	
	/**
	 * The COMM_ display codes run 306 to 312. COMM_NPCFUCTION_REQUEST_MESSAGE at 321 and
	 * COMM_TITLEMENU_MESSAGE at 330 come later.
	 */
	public static final int COMM_ALERT_MESSAGE = 306; // 提示信息
	public static final int COMM_MENU_MESSAGE = 307; // 菜单信息
	public static final int COMM_BULLETIN_MESSAGE = 308; // 提示信息
	public static final int COMM_LIST_MESSAGE = 309; // 列表显示
	public static final int COMM_FORM_MESSAGE = 310; // 表单显示
	public static final int COMM_GOOD_DTEAIL_MESSAGE = 311; // 物品详细显示
	public static final int COMM_SKILL_DTEAIL_MESSAGE = 312; // 技能详细显示
	
	public static final int AUTO_ADD_SKILL_POINT_MESSAGE = 313; // 技能加点
	public static final int AUTO_ADD_QUICKUSE_MESSAGE = 314; // 快捷栏
	public static final int SPRITE_RESET_CD = 315; // 重置CD
	public static final int SKILL_RESTRICT = 316; // 技能限制
	public static final int SKILL_CHANGE_POSITION = 317; // 技能换位
	public static final int TEAM_SHARE_QUEST_MESSAGE = 318; // 组队任务分享
	public static final int FOLLOW_PLAYER_MESSAGE = 319; // 跟随移动
	public static final int TEAM_SHARE_QUEST_REQUEST_MESSAGE = 320; // 组队任务申请
	
	public static final int COMM_NPCFUCTION_REQUEST_MESSAGE = 321; // NPC功能类
	public static final int COLLECTION_MESSAGE = 322; // 获得采集物品
	public static final int COLLECTION_VIEW_MESSAGE = 323; // 可视采集列表
	public static final int COLLECTION_CHANGED_MESSAGE = 324; // 采集点状态变化
	
	/**
	 * After 325 the text continues at 327. Value 326 is FABAO_DEPOT_EXTEND_MESSAGE, declared among
	 * the fabao codes near 167.
	 */
	public static final int BATTLEFIELD_INFO_MESSAGE = 325; // 查看战场信息
	public static final int GM_COMMIT_MESSAGE = 327;
	public static final int RELIVE_BYYUANBAO_MESSAGE = 328; // 元宝复活
	public static final int BATTLEFIELD_INFO_MENU_MESSAGE = 329; // 战场相关
	
	public static final int COMM_TITLEMENU_MESSAGE = 330; // 任务栏标题
	public static final int OPEN_QUEST_CHAIN_MESSAGE = 331; // 打开任务菜单
	public static final int QUEST_CHAIN_DETAIL_MESSAGE = 332; // 查询任务信息
	public static final int SKIP_QUEST_CHAIN_MESSAGE = 333; // 跳过任务
	public static final int DEL_ROLE_QUEST_MESSAGE = 334; // 删除任务
	public static final int ROLE_DEATH_MESSAGE = 335; // 角色死亡
	public static final int SET_SECURITY_PW_MESSAGE = 336; // 设置密码
	public static final int ROLE_AtrrbuiteDesc_MESSAGE = 337; // 查看属性详细 
	
	/**
	 * From here the values climb one per line, from 338 up to SENDMYSELF_TO_OTHERUSER at 375. The
	 * line after that jumps to 410.
	 */
	public static final int EXP_OF_OFFLINE = 338; // 离线经验
	public static final int EXP_OF_OFFLINE_30DAY = 339; // 离线30天经验
	public static final int ROLE_SKILL_CHANGE_MESSAGE = 340; // 技能变换
	public static final int OUTFIT_ADDONS_MAGIC = 341; // 装备上隐藏属性	
	public static final int NPC_SHOP_MENU_LIST_MESSAGE = 342;
	public static final int UPDATE_HERO_OUTFIT_ON = 343;
	public static final int TEAM_UPGRADE_ROLE_NUM = 344;
	public static final int ACTIVITY_DRAW_GAMBLING_MESSAGE = 345; // 抽取活动奖励
	public static final int FUNCTION_DIS_EN_MESSAGE = 346;
	public static final int UPDATE_BUFF_MESSAGE = 347;
	public static final int BIG_TEAM_MESSAGE = 348; // 大团队
	public static final int VISIBALE_PROPERTY_MESSAGE = 349;
	public static final int BUFF_REWARD_REQUEST_MESSAGE = 350; // BUFF奖励申请
	public static final int BUFF_REWARD_MESSAGE = 351;
	public static final int RECOMMEND_REWARD_MESSAGE = 352;
	public static final int SET_RECOMMEND_MESSAGE = 353; // 我要推荐
	public static final int SET_MP_HP_MESSAGE = 354; // hp mp的显示和隐藏
	public static final int HEFU_MENU = 355; // 合服工具菜单
	public static final int HEFU_MODIFY_ROLE = 356; // 合服修改玩家
	public static final int SHOW_TOTAL_GEM_LIST = 357;
	public static final int GEM_SHORTCUT_MIXTURE_NEW = 358; // 新的宝石一键合成
	public static final int SEND_OFFICERS_LIST = 359;
	public static final int COMMON_REWARD_REQUEST_MESSAGE = 360; // 领取奖励
	public static final int COMMON_REWARD_MESSAGE = 361;
	public static final int RECOMMEND_REWARD_ALERT_MESSAGE = 362; // 要求输入推荐号
	public static final int OUTFIT_FILL_HOLE_MESSAGE = 363;
	public static final int NPC_FLAG_NAMES_UPDATE_MESSAGE = 364;
	public static final int HELP_SYSTEM_MESSAGE = 365;
	public static final int BROADCAST_MESSAGE = 366;//内网消息通知,如定时存盘
	public static final int SELFHOOD_GET_LIST_MESSAGE = 367;//个性
	public static final int SELFHOOD_UPDATE_MESSAGE = 368;//个性
	public static final int GET_CHENGHAO_DETAIL_MESSAGE = 369;//称号
	public static final int CHENGHAO_MESSAGE = 370;//称号
	public static final int USE_CHENGHAO_MESSAGE = 371;//称号
	public static final int TITLE_GRADE_MESSAGE = 372;//称号检测
	public static final int HEFU_KILL_ROLE = 373;//合服相关 
	public static final int FOEMAN_INFORM_MESSAGE = 374; //仇敌信息
	public static final int SENDMYSELF_TO_OTHERUSER = 375;
	/**
	 * At 410, this value stands between 375 and 376 in the text. Numerically it follows GEM_FREE
	 * at 409 and precedes NPC_LEVEL_UP_CONFIG_MESSAGE at 411.
	 */
	public static final int OUTFIT_FILL_ONE_HOLE_MESSAGE = 410; //服装镶嵌宝石(一孔镶1个)
	
	public static final int ON_LINE_GET_BULLETIN = 376; //上线获得更新的信息告示.
	public static final int GET_GAME_BULLETIN_ITEM = 377;
	public static final int GET_HAIR_LIST_MESSAGE = 378; //请求头发列表.
	public static final int UPDATE_HAIR_MESSAGE = 379; //更新头发列表.
	public static final int USE_HAIR_TYPE_MESSAGE = 380; //使用发型.
	public static final int SET_SPRITE_AUTO_GUAJI = 381; //设置自动挂机.

	/**
	 * ACCEPT at 382 is declared before REQUEST at 383, so here the lower value is not the request.
	 */
	public static final int BIJOU_UPGRADE_ACCEPT_MESSAGE=382;//宝珠升级响应.
	public static final int BIJOU_UPGRADE_REQUEST_MESSAGE=383;//宝珠升级请求.
	public static final int FABAO_SMELTING_COMMIT_MESSAGE=384;//法宝洗练,一键洗镶.融炼,一次请求6个命令.
	
	public static final int ENTER_SECURITY_PW_MESSAGE = 385;//输入密码
	public static final int INVALID_SECURITY_PW_MESSAGE = 386;//密码报错
	public static final int FABAO_SMELTING_USE_HUBAODAN = 387;//传输器用护宝蛋.融炼
	public static final int FABAO_RELIVE_INPUT = 388;//提示玩家升级法宝
	
	public static final int SECURITY_CENTER_DETAILS = 389;//请求详细
	public static final int SECURITY_LOCK_MESSAGE = 390;//锁定
	public static final int SECURITY_PASS_TEXTFIELD_MESSAGE = 391;//保护卡密码压缩密码
	public static final int SECURITY_LOCK_LIST_MESSAGE = 392;//解锁列表
	public static final int HEFU_MODIFY_SWORN = 393;//解帮会或者结婚终身解约
	public static final int HEFU_MODIFY_ROLE_SWORN = 394;//修改玩家的结义
	
	/**
	 * Values 395 to 403 follow one per line, and then ENTRY_GANG_STATION_MESSAGE jumps to 444. The
	 * codes 404 to 442 are declared in the blocks below.
	 */
	public static final int BUY_COIN_TW = 395;//台湾的点卡充值.
	public static final int BUT_COIN_LIST_TW = 396;//台湾的点卡查询.
	public static final int RESET_INSTANCE_MESSAGE = 397;  // 重置副本
	public static final int BIJOU_SHOW_LIMIT_GRID_IDS = 398;  //宝珠升级所需的限制格子id.
	public static final int NPC_MAP_TRANSFER_CONFIG_MESSAGE = 399;  // NPC地图传送配置
	public static final int NPC_MAP_TRANSFER_MESSAGE = 400;  // NPC地图传送
	public static final int ACTIVITY_MAP_TRANSFER_MESSAGE = 401;  //活动地图传送
	public static final int OPENING_ACTIVITY_PROMPT_MESSAGE = 402;
	public static final int OPENING_ACTIVITY_CONFIRM_MESSAGE = 403;
	public static final int ENTRY_GANG_STATION_MESSAGE = 444;
	
	public static final int PLANT_TREE_CONFIRM_MESSAGE = 445;  //种树查询
	public static final int PLANT_TREE_MESSAGE = 446;//种树
	public static final int PLANT_WATER_MESSAGE = 447;  //浇树
	public static final int GANG_FRAME_LEVEL_UPGRADE = 448;  //国家等级
	
	public static final int BUY_COIN_LIST_TENCENT = 404;  //腾讯点卡充值列表.
	public static final int BUY_COIN_TENCENT = 405;  //腾讯点卡充值.
	public static final int GEM_MIXTURE_PUTIN_GRID = 406;  //公用宝石的放入区域.宝石锻造的所有入口.
	public static final int GEM_MIXTURE = 407;  //宝石的锻造等.
	public static final int GEM_FREE_LOOK_OUTFIT = 408;		//查看宝石释放的属性.
	public static final int GEM_FREE = 409;		//宝石释放.
	
	/**
	 * The elimination codes occupy 482 to 486 but are declared in the order 486, 483, 482, 484,
	 * 485.
	 */
	public static final int LIST_ELIMINATION = 486;//游戏竞技  竞猜  返回一个竞猜列表
	public static final int JOIN_ELIMINATION = 483;//游戏竞技   参与
	public static final int BET_ELIMINATION = 482;  //游戏竞技   下注敕令 竞猜
	public static final int ENTER_ELIMINATION = 484;//游戏竞技   进入
	public static final int BET_FORM_ELIMINATION = 485;//游戏竞技   竞猜上榜信息  与  竞猜下注信息   返回
	public static final int NPC_LEVEL_UP_CONFIG_MESSAGE = 411;  // NPC等级提升配置
	
	public static final int NPC_LEVEL_UP_MESSAGE = 412;  // NPC等级提升
	public static final int ENTER_INSTANCE_READY_MESSAGE = 413;//进入副本准备完毕
	public static final int QUEST_QUICK_LEAD_MESSAGE = 414;  // 一键提交7天后开启的任务
	
	//公会相关参数信息
	public static final int GANG_MEMBER_DEMOTION_BAN_MESSAGE = 415;
	public static final int GANG_ADD_WAIT_ROLE_MESSAGE = 416;//公会提交审核的角色信息(公会长)
	
	public static final int MANAGER_BATTLE_HORSE_MESSAGE = 417;//战马管理(传送器)
	public static final int UPDATE_BATTLE_HORSE_MESSAGE = 418;//战马信息进行更新(数值信息,最大经验值)
	public static final int VIEW_BATTLE_HORSE_INFO_MESSAGE = 419;//战马信息进行更新2
	public static final int USE_BATTLE_HORSE_TYPE_MESSAGE = 420;//使用战马
	
	public static final int EXTENDABLE_VERSION_SOCIETY_RELATION_MESSAGE = 421;//社交关系视图,后期会和朋友，黑名单一起.
	public static final int GET_ANSWER_MESSAGE = 422;//向服务器请求随机5题答案
	public static final int SUBMIT_ANSWER_MESSAGE = 423;//向服务器提交当前答案
	public static final int GET_BATTLEHORSE_MENU_MESSAGE = 424;//向服务器获得战马相关的菜单信息
	public static final int ACTION_BATTLEHORSE_MENU_MESSAGE = 425;//响应战马相关的菜单的一栏内容
	
	/**
	 * QUEST_ACCEPTABLE_LIST_MESSAGE and NEW_LEAD_ACTION_MESSAGE take 426 and 427. The teacher
	 * daily-quest pair that follows uses 429 and then 428.
	 */
	public static final int QUEST_ACCEPTABLE_LIST_MESSAGE = 426;//像服务器获取可接任务列表
	public static final int NEW_LEAD_ACTION_MESSAGE = 427;//向服务器快速引导
	public static final int REFRESH_TEACHER_DAILY_QUEST_MESSAGE = 429;//刷新导师的任务
	public static final int FETCH_TEACHER_DAILY_QUEST_MESSAGE = 428;//向服务器接取由导师任务
	
	/**
	 * HELLO_TO_THESAME_GATER_MESSAGE at 431 is declared before CALL_THESAME_GATER_MESSAGE at 430.
	 * Gathering continues at 432 and 433.
	 */
	public static final int HELLO_TO_THESAME_GATER_MESSAGE = 431;  //向同步服务器打招呼.
	public static final int CALL_THESAME_GATER_MESSAGE = 430;// 同步充值
	public static final int GATHER_ACTION_MESSAGE = 432;//采集.
	public static final int GATHER_INTERUPT_MESSAGE = 433;//采集中断
	
	public static final int KING_OFFICER_PRIVILEGE_MESSAGE = 434;//我的官职,NPC
	public static final int KING_OFFICER_PRIVILEGE_FUNCTION_MESSAGE = 435;//我的官职
	public static final int KING_OFFICER_USE_PRIVILEGE_MESSAGE = 436;//使用国家相关的国王特权
	public static final int ROLE_USE_NATION_BLESSING_ACTUAL_MESSAGE = 437;//使用王者恩赐
	public static final int KING_OFFICER_WELFARE_MESSAGE = 438;//官职福利菜单及提交官职福利菜单项提示
	public static final int KING_PUNISH_OFFICER_SALARY_MESSAGE = 439;//奖惩官员
	public static final int KING_PUNISH_OFFICER_SALARY_ACTUAL_MESSAGE = 440;//确定奖惩官员的特定信息
	public static final int KING_OFFICER_DESC_MESSAGE = 442;//官职描述
	public static final int GET_OFFICER_POSITION_MENU_MESSAGE = 441; // 查找官印,然后提交索要的官职职位描述.
	/**
	 * These four codes hold 449 to 452 in the order 452, 449, 451, 450. Find them by value.
	 */
	public static final int IS_AGREE_ORGANIZE_WHISTLE = 452; // 是否同意使用组建哨.
	public static final int DROP_FIGHT_HORSE_MESSAGE = 449; // 放弃战马.
	public static final int ORGANIZE_WHISTLE_USED_MESSAGE = 451; // 使用组建哨.
	public static final int HAO_HUA_BAO_RESOURCE_MESSAGE = 450; // 浩华包的质料.
	
	public static final int BUT_COIN_LIST_TW_IGB = 454;  //台湾的点卡查询(IGB).
	public static final int BUY_COIN_TW_IGB = 453;  //台湾的点卡充值(IGB).
	public static final int BIJOU_EXCHANGE_MESSAGE_CONFIRM = 456;  //宝珠交易的二次确认.
	public static final int BIJOU_EXCHANGE_MESSAGE = 455;  //宝珠交易
	/**
	 * Values 245, 244, 243 and 241 appear here in descending order, well after the 238 to 255
	 * block they fill in numerically.
	 */
	public static final int AUCTION_TAKEOUT_LIST_MESSAGE = 245;

	public static final int AUCTION_CHECK_GOODS_MESSAGE = 244;
	public static final int SPRITE_USE_FIREWORKS_MESSAGE = 243;
	public static final int SPRITE_GIFT_MESSAGE = 241;
	/**
	 * The weibo codes span 457 to 464. The binding form name takes the top value, 464, even though
	 * it is declared second.
	 */
	public static final int XINLANGWEIBO_BINDING_MESSAGE = 457;
	public static final int XINLANGWEIBO_BINDING_FORM_MESSAGE = 464;
	public static final int XINLANGWEIBO_AUTO_BLOG_LIST_MESSAGE = 458;
	public static final int XINLANGWEIBO_AUTO_BLOG_MESSAGE = 459;
	public static final int XINLANGWEIBO_LOGIN_MESSAGE = 460;
	public static final int XINLANGWEIBO_CMPP_MESSAGE = 461;
	public static final int XINLANGWEIBO_RELIEVE_BINDING_MESSAGE = 462;
	public static final int CLIENT_SEND_SMS = 463;
	/**
	 * In both pairs here, the CONFIRM name is one above its base name: 466 against 465 and 468
	 * against 467.
	 */
	public static final int GEM_SHORTCUT_MIXTURE_CONFIRM = 466;
	public static final int GEM_SHORTCUT_MIXTURE = 465;
	public static final int OUTFIT_MAKE_HOLE_MESSAGE_CONFIRM = 468;
	public static final int OUTFIT_MAKE_HOLE_MESSAGE = 467;
	public static final int ROLE_STAR_MESSAGE = 469;
	

    //越南
    public static final int PAY_VIETNAM = 470;
    /**
     * These codes cover 471 to 476. UPGRADE at 473 and CONFIRM_UPGRADE at 474 appear in reverse
     * order.
     */
    public static final int FIGHTHORSE_OUTFIT_CONFIRM_UPGRADE = 474;//战马觉醒升阶提交
    public static final int FIGHTHORSE_OUTFIT_UPGRADE = 473; //玩家战马升阶
    public static final int SUIT_LEVEL_UP_MESSAGE = 471;//角色身上的时装，若是有的时装最大等级超过当前等级，则提示升级
    public static final int UPDATE_SINGLE_OUTFIT = 472; //更新单个装备的状态.
    public static final int ROLEHORSE_MANAGER = 475;//玩家有坐骑，但不骑乘，通知客户端骑乘
    public static final int ROLEHORSE_JOIN_BATTLE_MANAGE = 476;//神兵上阵玩法
    
    public static final int STUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST = 477; //学习神兵图谱列表
    public static final int STUDY_ROLEHORSE_TOTEM_RAREBOOK = 478;// 提交要学的神兵图谱
    public static final int UPLEVEL_ROLEHORSE_TOTEM = 479; // 神兵升级
    public static final int ROLE_HORSE_INIT_OUTFIT = 480; // 角色坐骑时装同步信息
    public static final int LOOK_ROLE_HORSE_ATTRIBUTE = 481; // 查看角色坐骑属性
    
    public static final int BATTLE_SOUL_MANAGER = 487;
    public static final int BATTLE_SOUL_GRADE_UP = 488;
    public static final int BATTLE_SOUL_REFRESH_MANAGER = 489;
    public static final int BATTLE_SOUL_REFRESH_ATTRIBUTE = 490;
    public static final int BATTLE_SOUL_REFRESH_IS_SAVE = 491;
    public static final int BATTLE_SOUL_STRONG_MANAGER = 492;
    public static final int BATTLE_SOUL_STRONG_UPLEVEL = 493;
    
    /**
     * ROLEHORSE_MANAGER_NEW at 503 is written first, and the group then continues at 496 and 498
     * to 502. Value 497 is VIETNAM_PAY_TYPE_LIST, declared below.
     */
    public static final int ROLEHORSE_MANAGER_NEW = 503; // 坐骑重玩法
    public static final int ROLEHORSE_FETCH_BACK_OBJECT = 496; //一键提交后，请求通知背包的对象，要进行更新
    public static final int HORSE_HONOR_RESET_UNSELECT = 498;//置身坐骑上的荣誉、时间，不作洗点
    public static final int HORSE_HONOR_RESET = 499;
    public static final int HORSE_HONOR_RESET_CONFIRM = 500;
    public static final int KAITONG_CHAO_Q = 501;
    public static final int KAITONG_CHAO_Q_CONFIRM = 502;
    
    public static final int GET_ALIPAY_ENCYPT_MESSAGE = 544;
    public static final int ALIPAY_CHARGEUP_MESSAGE = 545;
    
    /**
     * AUTO_SETTING_MSG holds 556, the largest value in the class, and MESSAGE_NUM is derived from
     * that maximum.
     */
    public static final int AUTO_SETTING_MSG = 556;
    
	public static final int FABAO_RELIVE_COMMIT = 494;
	public static final int SHORTCUT_PAY_MESSAGE = 495;
	public static final int VIETNAM_PAY_TYPE_LIST = 497;
	
	/**
	 * The five-element codes 517 and 518 sit inside the 508 to 524 span but are declared apart
	 * from their numeric neighbours.
	 */
	public static final int ROLE_FIVE_ELEMENT_VIEW= 517;
	public static final int ROLE_FIVE_ELEMENT_PRACTICE = 518;
	
	public static final int FLY_FLAG_USED = 504;
	public static final int DEL_FABAO_SKILL = 505;
	public static final int GOODS_ARRANGEMENT = 506;
	public static final int FLY_FLAG_USED_CONFIRM = 507;
	
	public static final int PAY_VIETNAM_SMS = 508;
	public static final int RECOMMEND_TENCENT_VIEW_RECORD_LIST = 509;
	public static final int CHANGE_OUTFIT_ALERT = 510;
	public static final int BABUFENGSHEN_TRANSFER_ALERT = 511;
	public static final int BABUFENGSHEN_REFRESH_CONFIRM = 512;
	public static final int DEITYPLACE_ATTR_LOCK_CONFIRM = 513;
	public static final int DEITYPLACE_RESOLVE_MSG = 514;
	public static final int NIU_ZHUAN_QIAN_KUN = 515;
	public static final int WU_JI_QIAN_KUN = 516;
	
	public static final int DEITYPLACE_LIST_MSG = 519;
	public static final int DEITYPLACE_VIEW_MSG = 520;
	public static final int DEITYPLACE_ATTR_LOCK_MSG = 521;
	public static final int DEITYPLACE_BESET_MSG = 522;
	public static final int DEITYPLACE_REFRESH_MSG = 523;
	public static final int DEITYPLACE_SMELTING_MSG = 524;
	
	public static final int BABUFENGSHEN_LIST_MSG = 525;
	public static final int BABUFENGSHEN_ENTER_MSG = 526;
	public static final int BABUFENGSHEN_REFRESH_MSG = 527;
	public static final int BABUFENGSHEN_TRANSFER_MSG = 528;
	
	public static final int VIP_SHOWINFO_MSG = 529;
	public static final int VIP_ACTIVATION_MSG = 530;
	public static final int VIP_AUTO_HUNT_MSG = 531;
	public static final int VIP_DAILY_REWARD_MSG = 532;
	
	public static final int BAGUA_VIEW_MSG = 533;
	public static final int BAGUA_ENTER_MSG = 534;
	public static final int BAGUA_YIZHENGQIANKUN_MSG = 535;
	public static final int BAGUA_OPERATE_MSG = 536;
	
	public static final int ROLE_LEAD_STOP_MSG = 537;
	public static final int OPEN_GENIUS_TREE_LIST = 538;
	public static final int ROLE_DAILY_LOTTERY_MSG = 539;
	public static final int FENGJIESHENGE_MSG = 540;
	public static final int DUOKOO_CHARGE_MSG = 541;
	public static final int GET_BAORUAN_CHARGE_URL_MSG = 542;
	public static final int SDK_APPLY_ORDER_NUM = 543;
	public static final int SDK_CHARGE_LIST_ACTION_MSG = 543;
	public static final int SDK_CHARGE_NEXT_ACTION = 546;
	/**
	 * SDK_CHARGE_RESULT_MSG is 548, two above SDK_CHARGE_NEXT_ACTION at 546. No constant in this
	 * class has the value 547.
	 */
	public static final int SDK_CHARGE_RESULT_MSG = 548;
	
	/**
	 * Values 549 to 555 run one per line, up to GET_FIRST_CHARGE_ACTIVITY_REWARD_MESSAGE at 555.
	 */
	public static final int FUYUANZHI_USED_QIANGHUN = 549;
	public static final int FUYUANZHI_USED_OUTFIT = 550;
	public static final int FUYUANZHI_USED_OUTFIT_NOT_ENOUGH = 551;
	public static final int UPDATE_ROLE_STATE_MSG = 552;
	public static final int ROLE_RANDOM_NAME_MESSAGE = 553;
	public static final int FIRST_CHARGE_ACTIVITY_STATE_MESSAGE = 554;
	public static final int GET_FIRST_CHARGE_ACTIVITY_REWARD_MESSAGE = 555;
 
  
	/**
	 * MESSAGE_NUM is 557, one more than the highest code, 556. Every value above therefore
	 * satisfies 0 <= code < MESSAGE_NUM, and all of them fit in a Java short. This is a bound on
	 * values, not a count of names. Adding a code at 557 requires raising MESSAGE_NUM to 558 to
	 * keep the bound.
	 */
	public static final int MESSAGE_NUM = 557;

}
