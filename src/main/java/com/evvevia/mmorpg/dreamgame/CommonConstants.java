/*
 * Shared game codes and tables: groups of primitive codes, display-name arrays indexed by those
 * codes, per-level numeric tables filled by static blocks, and static helpers that read them. Most
 * helpers are a direct array lookup on a code or level with no range check, so an out-of-range
 * argument throws ArrayIndexOutOfBoundsException. The getGoodsSub* name lookups instead catch the
 * failure and return null or an empty string. Static initialisers run once, in textual order, and
 * some blocks read arrays set by earlier ones, so their order matters. Several tables are public
 * and non-final, and even final arrays have writable elements, so all callers share one mutable
 * state.
 */
package com.evvevia.mmorpg.dreamgame;

import java.math.BigDecimal;
import java.util.Random;
import com.evvevia.mmorpg.dreamgame.constants.GoodConstants;
import com.evvevia.mmorpg.dreamgame.server_editor.GemColorType;
import java.util.Vector;

/**
 *         通用常量的定义
 */
public class CommonConstants {

	/*
	 * Values are unique only within their own group, and the same number recurs across groups, so a
	 * value means something only next to the group it is checked against. All fields are compile-time
	 * constants, so Java copies their values into the classes that use them. Changing one means
	 * recompiling every user, or old values stay in effect.
	 */
	// 0一直显示在任务栏，1每天N:00OPEN显示在任务栏，2在规定日期范围内显示在任务栏
	public static final byte ACTIVITY_SHOW_TYPE_FESTIVAL = 0; // 节日
	/**
	 * The show-type codes run 0 to 6 without gaps, and ACTIVITY_SHOW_TYPE_NAME, assigned in a
	 * static block further down, holds seven labels, one per code. A new show type needs its label
	 * appended at the same position.
	 */
	public static final byte ACTIVITY_SHOW_TYPE_DAY = 1; // 每天
	public static final byte ACTIVITY_SHOW_TYPE_WEEK = 2; // 每周
	public static final byte ACTIVITY_SHOW_TYPE_GIFT = 3; // 礼包
	public static final byte ACTIVITY_SHOW_TYPE_QUESTION = 4; // 答题
	public static final byte ACTIVITY_SHOW_TYPE_GAMBLING = 5; // 赌博
	public static final byte ACTIVITY_SHOW_TYPE_BULLETIN = 6; // 公告

	/**
	 * Activity kind codes form their own id space: ACTIVITY_TYPE_LOTTERY and
	 * ACTIVITY_SHOW_TYPE_FESTIVAL are both 0, so a stored value only means something next to the
	 * field it was read from.
	 */
	public static final byte ACTIVITY_TYPE_LOTTERY = 0; // 三选二
	public static final byte ACTIVITY_TYPE_QUESTION = 1; // 答题题库
	public static final byte ACTIVITY_TYPE_GAMBLING = 2; // 赌博
	public static final byte ACTIVITY_TYPE_TEST = 3; // 测试
	public static final byte ACTIVITY_TYPE_QUERY = 4; // 问答
	public static final byte ACTIVITY_TYPE_DRAWGAMBLING = 5;

	// 奖励的类型
	public static final int ACTIVITY_REWARD_JINBI = 0; // 奖励金币
	/**
	 * Reward codes 0 to 3 index both ACTIVITY_REWARD_NAMES and ACTIVITY_REWARD_UNITS, four entries
	 * each, so code 2 picks the label and the unit for the same reward in one lookup.
	 */
	public static final int ACTIVITY_REWARD_JINGYAN = 1; // 奖励经验
	public static final int ACTIVITY_REWARD_GONGZI = 2; // 奖励宫资
	public static final int ACTIVITY_REWARD_GONGXUN = 3; // 奖励宫勋

	// 参与活动的元素包括以下类型
	public static final byte ACTIVITY_ITEM_TYPE_NPC = 0; // NPC
	/**
	 * Item-type codes 0 to 16 line up with the 17 labels of ACTIVITY_ITEM_TYPE_NAMES. Each type
	 * then has its own small sub-code group below, and those sub-codes restart at 0.
	 */
	public static final byte ACTIVITY_ITEM_TYPE_SCENE = 1; // SCENE
	public static final byte ACTIVITY_ITEM_TYPE_QUEST = 2; // QUEST
	public static final byte ACTIVITY_ITEM_TYPE_INSTANCE = 3; // INSTANCE
	public static final byte ACTIVITY_ITEM_TYPE_DROPGROUP = 4; // DROPGROUP
	public static final byte ACTIVITY_ITEM_TYPE_WORLDMAP = 5; // WORLDMAP
	public static final byte ACTIVITY_ITEM_TYPE_QUESTION = 6; // QUESTION
	public static final byte ACTIVITY_ITEM_TYPE_GAMBLING = 7; // GAMBLING
	public static final byte ACTIVITY_ITEM_TYPE_SYSTEMPARAMETER = 8; // SYSTEMPARAMETER
	public static final byte ACTIVITY_ITEM_TYPE_CEHUAQUESTION = 9; // CEHUAQUESTION
	public static final byte ACTIVITY_ITEM_TYPE_PAYSENDITEM = 10;// PAYSENDITEM
	public static final byte ACTIVITY_ITEM_TYPE_UPGRADE = 11;// UPGRADE
	public static final byte ACTIVITY_ITEM_TYPE_BOSS = 12; // Boss挑战
	public static final byte ACTIVITY_ITEM_TYPE_PAYSENDITEM_REPEAT = 13; // 领奖活动1
	public static final byte ACTIVITY_ITEM_TYPE_FIRST_PAYSENDITEM = 14; // 首付赠送
	public static final byte ACTIVITY_ITEM_TYPE_FUYUANZHI = 15;//扶元治损
	public static final byte ACTIVITY_ITEM_TYPE_JIFEN = 16;

	// NPC活动元素
	public final static byte ACTIVITY_NPC_ITEM_SPRITEREF = 0; // spriteref
	/**
	 * NPC sub-codes 0 to 2 match the three labels in ACTIVITY_NPC_ITEM_NAMES.
	 */
	public final static byte ACTIVITY_NPC_ITEM_DROPGROUP = 1; // droogroup
	public final static byte ACTIVITY_NPC_ITEM_FUNCTION = 2; // function

	// SCENE活动元素
	public final static byte ACTIVITY_SCENE_ITEM_VALUE = 0; // value
	/**
	 * Scene sub-codes 0 to 2 match the three labels in ACTIVITY_SCENE_ITEM_NAMES.
	 */
	public final static byte ACTIVITY_SCENE_ITEM_MONSTERARMY = 1; // monsterArmy
	public final static byte ACTIVITY_SCENE_ITEM_MONSTERCORP = 2; // 开启怪物集团

	// INSTANCE活动元素
	public final static byte ACTIVITY_INSTANCE_ITEM_WIN = 0; // the reward when
	// win
	public final static byte ACTIVITY_INSTANCE_ITEM_LOOSE = 1; // the reward
	// when loose
	public final static byte ACTIVITY_INSTANCE_ITEM_DRAW = 2; // the reward when
	// draw

	// QUEST活动元素
	public final static byte ACTIVITY_QUEST_ITEM_ACCEPT = 0; // accept new quest
	/**
	 * Accept (0) and deliver (1) match the two labels in ACTIVITY_QUEST_ITEM_NAMES.
	 */
	public final static byte ACTIVITY_QUEST_ITEM_DELIVER = 1; // deliver quest

	// DROPGROUP活动元素
	public final static byte ACTIVITY_DROPGROUP_ITEM_VALUE = 0; // value

	// WORLDMAP活动元素
	public final static byte ACTIVITY_WORLDMAP_ITEM_VALUE = 0; // value

	// QUESTION活动元素
	public final static byte ACTIVITY_QUESTION_ITEM_VALUE = 0; // value

	// SYSTEMPARAMETER活动元素
	public final static byte ACTIVITY_SYSTEMPARAMETER_QUEST = 0; // quest
	/**
	 * These two codes match the two labels in ACTIVITY_SYSTEMPARAMETER_NAMES.
	 */
	public final static byte ACTIVITY_SYSTEMPARAMETER_FIXED = 1; // others

	// PAYSENDITEM赠送物品参与活动的元素包括以下类型
	public static final byte ACTIVITY_PAY_SEND_ITME_BAG = 0;

	// UPGRADE 套装、法宝、坐骑、宠物进阶递增活动元素
	public static final byte ACTIVITY_OUTFIT_UPGRADE = 0; // 套装进阶
	/**
	 * Upgrade sub-codes 0 to 4 match the five labels in ACTIVITY_UPGRADE_ITEM_NAMES.
	 * ACTIVITY_OUTFIT_UPGRADE above is also 0 but belongs to the one-entry
	 * ACTIVITY_OUTFIT_UPGRADE_NAMES.
	 */
	public static final byte ACTIVITY_UPGRADE_ITEM_BAODILV = 0; // 投保率
	public static final byte ACTIVITY_UPGRADE_ITEM_CHENGGONGLV = 1; // 额外成功率
	public static final byte ACTIVITY_UPGRADE_ITEM_UPGRADEMAXLV = 2; // 突破上限
	public static final byte ACTIVITY_UPGRADE_ITEM_POCHONG = 3; // 坐骑进阶额外突破概率
	public static final byte ACTIVITY_UPGRADE_ITEM_SOULSTRONG = 4; // 魂力强化

	// 物品更新类型
	public static final byte ACTIVITY_ITEM_ACTION_OPEN = 0; // 开启
	/**
	 * Action codes 0 to 2 match the three labels in ACTIVITY_ITEM_ACTION_NAMES.
	 */
	public static final byte ACTIVITY_ITEM_ACTION_CLOSE = 1; // 关闭
	public static final byte ACTIVITY_ITEM_ACTION_MODIFY = 2; // 修改

	/** 公学道具纳入活动 */
	// 纳入活动的道具
	public static final byte ACTIVITY_FUYUANZHI_ITEM_QIANGHUN = 0; //坐骑强化活动
	/**
	 * Codes 0 to 2 of this group match the three labels in ACTIVITY_FUYUANZHI_ITEM_NAMES.
	 */
	public static final byte ACTIVITY_FUYUANZHI_ITEM_OUTFIT = 1;
	public static final byte ACTIVITY_FUYUANZHI_ITEM_MIBAO = 2;
	/** 公学道具纳入活动 */

	/** 座骑系统 */
	// 纳入活动的坐骑
	public static final byte ACTIVITY_HORSE = 0; // 开机红利-七步追魂
	// 纳入活动的坐骑
	public static final byte ACTIVITY_HORSE_ITEM_POCHONG = 0; // 坐骑浓缩禅蛋
	/** 座骑系统 */

	/** ---------- Boss FULI ------------ */
	public static final byte ACTIVITY_BOSS_ITEM_FLAG = 0; // 活动标记
	/**
	 * Both boss codes are 0. Each indexes its own one-entry label array, ACTIVITY_BOSS_ITEM_NAMES
	 * and ACTIVITY_BOSS_ITEM_REWARD_NAMES.
	 */
	public static final byte ACTIVITY_BOSS_ITEM_REWARD_RULES = 0; // Boss的奖励规则
	/** ---------- Boss FULI ------------ */
	// 活动结束

	public static final byte ALLOT_MODE_NORMAL = 0;

	public static final byte ALLOT_MODE_DEMAND = 1;

	// 聊天通道类型
	public static final byte CHAT_TYPE_INTEGRATE = 0; // 综合频道
	/**
	 * Channel codes 0 to 7 are positions in CHAT_TYPE_NAMES and row indices into
	 * CHAT_REPEAT_TIME_LIMITS and CHAT_REPEAT_CHECK_TYPE, all of which have eight entries.
	 */
	public static final byte CHAT_TYPE_PRIVATE = 1; // 私聊频道
	public static final byte CHAT_TYPE_TEAM = 2; // 组队频道
	public static final byte CHAT_TYPE_GANG = 3; // 帮派频道
	public static final byte CHAT_TYPE_WORLD = 4; // 世界频道
	public static final byte CHAT_TYPE_COUNTRY = 5; // 国家频道
	public static final byte CHAT_TYPE_AREA = 6; // 地图频道
	public static final byte CHAT_TYPE_SYS = 7; // 系统频道
	/**
	 * CHAT_TYPE_NUM equals the eight channel codes above. CHAT_TYPE_BASE_NUM is a separate count
	 * of 11 and sizes no array in this class.
	 */
	public static final byte CHAT_TYPE_NUM = 8;
	public static final byte CHAT_TYPE_BASE_NUM = 11; // 聊天频道的个数

	// 背包格子数量
	public static final byte BAG_GRID_DEFAULTSIZE = 20; // 默认格子数量
	/**
	 * The bag starts at 20 grids and grows 10 at a time to 60, so it has five possible sizes: 20,
	 * 30, 40, 50 and 60. getServiceCount's default branch steps with the same numbers: 40 gives
	 * (40 - 20) / 10 + 1 = 3.
	 */
	public static final byte BAG_ADDSIZE = 10; // 每次扩展数量
	public static final byte BAG_GRID_MAXSIZE = 60; // 最大格子数量
	public static final byte BAG_GRID_WIDTH = 10; // 格子面板宽度
	/**
	 * Integer division at compile time: 60 / 10 = 6 rows. A maximum that is not a multiple of the
	 * width truncates, so 65 would also give 6.
	 */
	public static final byte BAG_GRID_HEIGHT = BAG_GRID_MAXSIZE
			/ BAG_GRID_WIDTH; // 格子的高度

	// 法宝背包格子数量
	public static final byte FABAO_BAG_DEFAULTSIZE = 6; // 法宝包默认格子数量
	/**
	 * The fabao bag runs from 6 to 14 grids in steps of 1, nine sizes in all. getServiceCount with
	 * serviceId -1 counts steps from 6 in the same way.
	 */
	public static final byte FABAO_BAG_MAXSIZE = 14; // 法宝包最大格子数量
	public static final byte FABAO_DEPOT_ADDSIZE = 1; // 每次扩展数量

	public static final byte ADD = (byte) 0;
	/**
	 * ADD and ENTER share the value 0 and BUY is 1. They belong to different operations, so
	 * compare each only against the field it was meant for.
	 */
	public static final byte BUY = (byte) 1;
	public static final byte ENTER = (byte) 0;

	/***************** 一般公式系数 ******************/
	// 角色经验升级系数(当前等级的密码升级经验=LV_BASE*等级+LV_K*等级^2)
	public static final byte EXP_LV_BASE = 10;
	/**
	 * Worked example of the formula in the comment above: level 5 needs 10 * 5 + 10 * 25 = 300.
	 */
	public static final byte EXP_LV_K = 10;
	// PK经验系数(当前等级的密码ＰＫ经验=PK_BASE*等级+PK_K*等级^2)
	public static final byte EXP_PK_BASE = 10;
	/**
	 * Same shape as the level-up formula: level 3 gives 10 * 3 + 10 * 9 = 120.
	 */
	public static final byte EXP_PK_K = 10;
	// 商业价格体系系数 实际交易价格＝道具的商业价格 + 道具的商业价格*商业系数
	public static final byte BUSINESS_COEFFICIENT = 1;

	/*************** 其他 ************/
	// 方向
	public static final byte DIR_UP = 0;
	/**
	 * Direction codes 0 to 7 index DIR_NAMES and ReverseDirs. ReverseDirs maps each direction to
	 * its opposite, e.g. DIR_UP 0 to DIR_DOWN 2 and DIR_UPRIGHT 4 to DIR_DOWNLEFT 6.
	 */
	public static final byte DIR_RIGHT = 1;
	public static final byte DIR_DOWN = 2;
	public static final byte DIR_LEFT = 3;
	public static final byte DIR_UPRIGHT = 4;
	public static final byte DIR_DOWNRIGHT = 5;
	public static final byte DIR_DOWNLEFT = 6;
	public static final byte DIR_UPLEFT = 7;

	// 道具种类
	public final static byte DRUG_TYPE_YAOSHUI = 0; // 药水
	public final static byte DRUG_TYPE_YAOJI = 1; // 药剂
	/**
	 * DRUG_TYPE_NUM is the length of DRUG_TYPE_NAMES and of WORTH_DRUG_TYPE_MODULUS, both indexed
	 * by these drug codes.
	 */
	public final static byte DRUG_TYPE_NUM = 2;

	// 装备类型
	public final static byte BIJOUTYPE_LIEYAN = 0; // 烈焰
	/**
	 * Gem codes 0 to 8 and BIJOUTYPE_NUM 9 match the nine names in BIJOUTYPE_NAMES.
	 */
	public final static byte BIJOUTYPE_BIHAI = 1; // 碧海
	public final static byte BIJOUTYPE_FENGXI = 2; // 凤系
	public final static byte BIJOUTYPE_BINGJING = 3; // 冰晶
	public final static byte BIJOUTYPE_ZIYING = 4; // 紫瑛
	public final static byte BIJOUTYPE_FEICUI = 5; // 翡翠
	public final static byte BIJOUTYPE_HUPO = 6; // 琥珀
	public final static byte BIJOUTYPE_MAOYAN = 7; // 猫眼
	public final static byte BIJOUTYPE_JINGANG = 8; // 金刚
	public final static byte BIJOUTYPE_NUM = 9;

	// 法宝品质
	public final static byte FABAO_QUALITY_BQ_INDEX = 0; // 成品 百晴法宝
	/** 法宝洗练和洗髓所获得属性索引 **/
	public static final byte FABAO_POTENTIAL_PT_INDEX = 0;
	/**
	 * Potential indices 0 to 3 match the four labels in FABAO_POTENTIAL_NAME_ARRAY.
	 */
	public static final byte FABAO_POTENTIAL_YX_INDEX = 1;
	public static final byte FABAO_POTENTIAL_ZY_INDEX = 2;
	public static final byte FABAO_POTENTIAL_WM_INDEX = 3;
	// 法宝最大重炼次数
	public static final byte FABAO_MAX_UPLEVEL = 9;
	// 法宝最大洗练次数
	@Deprecated
	public static final byte FABAO_MAX_SMELTING_NUM = 5;

	public final static int BIJOU_UPGRADE_NEED_RESERVECARD_NUM = 1;

	// 广播单独设定
	public final static byte BROADCAST_NUM = 3;

	// 寻物人
	public static final byte ALL_SUCCESS = 0; // 全部寻访成功

	// 特效的类型（攻击类特效<g_battleItemType>）：
	public final static byte EFFECTTYPE_DAMAGE = 0; // 直接伤害
	/**
	 * Effect-type codes 0 to 20 match the 21 labels in EFFECTTYPE_NAMES, and EFFECTTYPE_NUM is
	 * that count. A new effect type takes code 21, moves NUM to 22 and needs a label at the end of
	 * the array.
	 */
	public final static byte EFFECTTYPE_VALUE = 1; // 实际值
	public final static byte EFFECTTYPE_PROP = 2; // 属性
	public final static byte EFFECTTYPE_ADDDAMAGE = 3; // 伤害加成
	public final static byte EFFECTTYPE_SKILLPROP = 4; // 技能属性
	public final static byte EFFECTTYPE_TRIGGERSKILL = 5; // 触发一个技能
	public final static byte EFFECTTYPE_TRANSFERDAMAGE = 6; // 伤害转换
	public final static byte EFFECTTYPE_STEAL = 7; // 偷窃
	public final static byte EFFECTTYPE_SUMMON = 8; // 召唤
	public final static byte EFFECTTYPE_TRANSFORM = 9; // 变身
	public final static byte EFFECTTYPE_SWALLOW = 10; // 吞吐
	public final static byte EFFECTTYPE_CLEAN = 11; // 清除特效
	public final static byte EFFECTTYPE_CHANGEPOS = 12; // 调整位置
	public final static byte EFFECTTYPE_TRANSMIT = 13; // 传送
	public final static byte EFFECTTYPE_RIDE = 14; // 骑乘
	public final static byte EFFECTTYPE_HEAL = 15; // 治疗
	public final static byte EFFECTTYPE_SPRITESTATE = 16; // 精灵状态
	public final static byte EFFECTTYPE_REFRESHCD = 17; // 冷却状态
	public final static byte EFFECTTYPE_GIVESKILL = 18; // 获得技能
	public final static byte EFFECTTYPE_THREAT = 19; // 威胁
	public final static byte EFFECTTYPE_SUCCESS_RATE = 20; // 几率 加几率动画
	public final static byte EFFECTTYPE_NUM = 21;

	// 特效作用段数目
	public final static byte EFFECTACTTYPE_ONE = 0;
	/**
	 * The two action kinds match the two labels in EFFECTACTTYPE_NAMES.
	 */
	public final static byte EFFECTACTTYPE_SURVIVE = 1;
	public final static byte EFFECTACTTYPE_NUM = 2;

	public final static byte EFFECT_STEAL_TYPE_BODY = 0;
	/**
	 * Steal kinds 0 and 1 match EFFECT_STEAL_TYPE_NAMES.
	 */
	public final static byte EFFECT_STEAL_TYPE_DAMAGE = 1;
	public final static byte EFFECT_STEAL_TYPE_NUM = 2;

	/**
	 * Value codes 0 to 7 and EFFECT_VALUE_NUM 8 match the eight labels in EFFECT_VALUE_NAMES.
	 */
	public final static byte EFFECT_VALUE_HP = 0;
	public final static byte EFFECT_VALUE_MP = 1;
	public final static byte EFFECT_VALUE_EXP = 2;
	public final static byte EFFECT_VALUE_MONEY = 3;
	public final static byte EFFECT_VALUE_NATIONHONOR = 4; // 国家荣誉
	public final static byte EFFECT_VALUE_GANGHONOR = 5; // 帮派荣誉
	public final static byte EFFECT_VALUE_GANGMONEY = 6; // 帮派资金
	public final static byte EFFECT_VALUE_BINDMONEY = 7; // 绑定银两
	public final static byte EFFECT_VALUE_NUM = 8;

	// 伤害特效的属性类型
	public final static byte EFFECT_DAMAGE_NONE = 0;
	/**
	 * Damage-kind codes 0 to 10 match the 11 labels of EFFECT_DAMAGE_NAMES. Codes 6 to 10 are the
	 * five elements, in the same order as WUXING_PROPERTY_NAMES and the SPRITE_PROP_*_ATTACK and
	 * _DEFEND pairs.
	 */
	public final static byte EFFECT_DAMAGE_ALL = 1;
	public final static byte EFFECT_DAMAGE_PHYSIC = 2;
	public final static byte EFFECT_DAMAGE_MAGIC = 3;
	public final static byte EFFECT_DAMAGE_POISON = 4;
	public final static byte EFFECT_DAMAGE_ELECTRICITY = 5;
	public final static byte EFFECT_DAMAGE_JIN = 6; // 金
	public final static byte EFFECT_DAMAGE_MU = 7; // 木
	public final static byte EFFECT_DAMAGE_SHUI = 8; // 水
	public final static byte EFFECT_DAMAGE_HUO = 9; // 火
	public final static byte EFFECT_DAMAGE_TU = 10; // 土
	public final static byte EFFECT_DAMAGE_NUM = 11;

	// 伤害的计算方式
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_COMMON = 0;
	/**
	 * Calculation codes 0 to 2 match the three labels in EFFECT_DAMAGE_CACULATE_TYPE_NAMES.
	 */
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_HP = 1;
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_MP = 2;
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_NUM = 3;

	// 治疗的类型
	public final static byte EFFECT_HEAL_HP = 0;
	/**
	 * Heal targets 0 and 1 match EFFECT_HEAL_NAMES.
	 */
	public final static byte EFFECT_HEAL_MP = 1;

	// 传送的目标类型
	public final static byte EFFECT_TRANSMIT_TYPE_SCENEAREA = 0;
	/**
	 * Transmit targets 0 to 5 match the six labels in EFFECT_TRANSMIT_TYPE_NAMES.
	 */
	public final static byte EFFECT_TRANSMIT_TYPE_NPC = 1;
	public final static byte EFFECT_TRANSMIT_TYPE_RELIVESCENE = 2;
	public final static byte EFFECT_TRANSMIT_TYPE_COUPLE = 3;
	public final static byte EFFECT_TRANSMIT_TYPE_TEACHER = 4;
	public final static byte EFFECT_TRANSMIT_TYPE_GANGMASTER = 5;

	/**
	 * 数据类型： 0:值 1:百分比 2:基础属性 3:种类
	 */
	public final static byte ADDTYPE_VALUE = 0; // 从实际值添加
	/**
	 * Add types 0 to 2 and ADDTYPE_NUM 3 match the three labels in ADDTYPE_NAMES.
	 */
	public final static byte ADDTYPE_MODULUS = 1; // 从百分比加
	public final static byte ADDTYPE_BASEDATA = 2; // 从基本数据添加
	public final static byte ADDTYPE_NUM = 3;

	/**
	 * 数据源类型 :
	 */
	public final static byte DATATYPE_NUM = 5;

	// 特效作用的目标：
	public final static byte EFFECTTARGET_ME = 0; // 只对自身
	/**
	 * Targets 0 to 4 and EFFECTTARGET_NUM 5 match the five labels in EFFECTTARGET_NAMES.
	 */
	public final static byte EFFECTTARGET_FRIEND = 1; // 友方
	public final static byte EFFECTTARGET_ENEMY = 2; // 敌方
	public final static byte EFFECTTARGET_ALL = 3; // 双方
	public final static byte EFFECTTARGET_TEAM = 4; // 队伍
	public final static byte EFFECTTARGET_NUM = 5;

	/**
	 * 每个字节表示一个特效的触发条件 , 从 0 开始．难道要用4维数组保存？还是比特表比较优化？ 0：没有条件 直接执行
	 * 1：攻击时执行 2：被攻击执行 3:暴击时执行 4:被暴时 5：闪避执行 6:被闪避时 7：治疗执行 8：被补时 9：死亡时执行 10 升级时
	 * 
	 */
	public final static byte EFFECT_TRIGGERTYPE_NONE = 0; // 没有条件
	/**
	 * Trigger codes 0 to 15 match the 16 labels of EFFECT_TRIGGERTYPE_NAMES. The group has no NUM
	 * constant, so the array length is the count to use.
	 */
	public final static byte EFFECT_TRIGGERTYPE_ATTACK = 1; // 攻击时
	public final static byte EFFECT_TRIGGERTYPE_BEATTACK = 2; // 被攻击执行
	public final static byte EFFECT_TRIGGERTYPE_BAOJI = 3; // 暴击时执行
	public final static byte EFFECT_TRIGGERTYPE_BEBAOJI = 4; // 被暴时
	public final static byte EFFECT_TRIGGERTYPE_SHANBI = 5; // 闪避执行
	public final static byte EFFECT_TRIGGERTYPE_BESHANBI = 6; // 被闪避时
	public final static byte EFFECT_TRIGGERTYPE_HEAL = 7; // 治疗执行
	public final static byte EFFECT_TRIGGERTYPE_BEHEAL = 8; // 被补时
	public final static byte EFFECT_TRIGGERTYPE_DEAD = 9; // 死亡时执行
	public final static byte EFFECT_TRIGGERTYPE_LEVELUP = 10; // 升级时
	public final static byte EFFECT_TRIGGERTYPE_RELIVE = 11; // 复活
	public final static byte EFFECT_TRIGGERTYPE_HIT = 12; // 打击
	public final static byte EFFECT_TRIGGERTYPE_BEHIT = 13; // 被打击
	public final static byte EFFECT_TRIGGERTYPE_PARRY = 14; // 招架
	public final static byte EFFECT_TRIGGERTYPE_BEPARRY = 15; // 被招架

	/**
	 * DEFENCETYPE_NUM is declared before the codes it counts. The seven armour slots match
	 * DEFENCETYPE_NAMES, DEFENCE_TYPE_AC_MOULUS and DEFENCE_DAMAGETYPE, each seven long, and the
	 * seven rows of OUTFIT_EQUIPPOS[1].
	 */
	public final static byte DEFENCETYPE_NUM = 7;
	public final static byte DEFENCETYPE_MAOZI = 0; // 帽子
	public final static byte DEFENCETYPE_SHANGYI = 1; // 衣服
	public final static byte DEFENCETYPE_KUZI = 2; // 裤子
	public final static byte DEFENCETYPE_XIE = 3; // 鞋
	public final static byte DEFENCETYPE_HUWAN = 4; // 护腕
	public final static byte DEFENCETYPE_YAODAI = 5; // 腰带
	public final static byte DEFENCETYPE_JIANBU = 6; // 肩部

	/**
	 * Position-change types 0 to 3 match EFFECT_CHANGEPOS_TYPE_NAMES, and the styles 0 to 2 below
	 * match EFFECT_CHANGEPOS_STYLE_NAMES. The two sets reuse the same numbers.
	 */
	public static final byte EFFECT_CHANGEPOS_TYPE0 = (byte) 0; // 对方调动到技能发动方背后
	public static final byte EFFECT_CHANGEPOS_TYPE1 = (byte) 1; // 调动到技能攻击范围靠后边位置
	public static final byte EFFECT_CHANGEPOS_TYPE2 = (byte) 2; // 自身后退
	public static final byte EFFECT_CHANGEPOS_TYPE3 = (byte) 3; // 调动到技能攻击范围为中立位置
	public static final byte EFFECT_CHANGEPOS_STYLE_PINGYI = (byte) 0; // 平移
	public static final byte EFFECT_CHANGEPOS_STYLE_TIAOYUE = (byte) 1; // 跳跃
	public static final byte EFFECT_CHANGEPOS_STYLE_SHANXIAN = (byte) 2; // 闪现

	// 默认的特效位置-死亡
	public final static short DEFAULT_SPECIALEFFECT_OBJECTDATA_ID = (short) 9000;

	/**
	 * 0—物理 1—魔法
	 */
	public final static byte DAMAGETYPE_PHYSIC = 0;
	/**
	 * Damage type 0 or 1 is the middle index of LVDATA_WEAPON_DPS and LVDATA_DEFENCE_AC, the
	 * second index of LVDATA_BAP_PARAMETER and the column of DEFENCE_MATERIALTYPE_AC_MOULUS.
	 * OCCUPATION_DAMAGETYPE and WEAPON_DAMAGETYPE store these values.
	 */
	public final static byte DAMAGETYPE_MAGIC = 1;
	public final static byte DAMAGETYPE_NUM = 2;

	/** 服务器执行跳转命令，客户端做出反应 */
	public static final byte CHANGE_OUTFIT_NULL_OUTFIT = -1; // 没有相应的套装
	public static final byte CHANGE_OUTFIT_FULL_BAG = -2; // 在背包中，背包已满，请清理一个
	public static final byte CHANGE_OUTFIT_UNEQUIP = -3; // 在背包中，且装备未佩戴
	public static final byte CHANGE_OUTFIT_EQUIPED = -4; // 在佩戴中
	public static final byte CHANGE_OUTFIT_MESSAGE = -5; // 显示消息，来源于配置表

	/**
	 * CHATTYPE and CHATTYPE_ARER are both 1. This CHATTYPE_* set (values 0, 1, 2, 3, 5) is
	 * numbered apart from the CHAT_TYPE_* channel codes above.
	 */
	public final static byte CHATTYPE = 1;
	public final static byte CHATTYPE_ARER = 1;
	/**
	 * Drop-group kinds 0 to 8 match the nine labels in DROPGROUPTYPE_NAMES.
	 */
	public final static byte DROPGROUPTYPE_SPRITEREF = 0;
	public final static byte DROPGROUPTYPE_SPRITE = 1;
	public final static byte DROPGROUPTYPE_RACE = 2;
	public final static byte DROPGROUPTYPE_WORLD = 3;
	public final static byte DROPGROUPTYPE_WORLDAREA = 4;
	public final static byte DROPGROUPTYPE_NATION = 5;
	public final static byte DROPGROUPTYPE_SCENE = 6;
	public final static byte DROPGROUPTYPE_SPECIAL = 7;
	public final static byte DROPGROUPTYPE_OPENBOX = 8;

	/** 全世界掉落道具掉落组id */
	public final static short DROPGROUP_WORLD_ID = 1000;
	public final static byte CHATTYPE_TEAM = 3;
	public final static byte CHATTYPE_BANGPAI = 2;

	public final static byte CHATTYPE_CONTRY = 0;
	public final static byte CHATTYPE_KILL_NPC = 5;

	// 发送广播类型
	public final static byte BROADCAST_NATION = 0;
	/**
	 * Broadcast scopes 0 to 2 match the three labels in BROADCAST_ARRAY.
	 */
	public final static byte BROADCAST_AREA = 1;
	public final static byte BROADCAST_WORLD = 2;

	/**
	 * These counts are zero-based: code 0 stands for one broadcast, matching the first label of
	 * BROADCASTNUM_ARRAY, and BROADCASTNUM_NUM 3 is the number of choices.
	 */
	public final static byte BROADCASTNUM_ONE = 0;
	public final static byte BROADCASTNUM_TWO = 1;
	public final static byte BROADCASTNUM_THREE = 2;
	public final static byte BROADCASTNUM_NUM = 3;

	public final static byte BONUS_FIRST_GET_OF_LEVEL = 20;

	public final static byte BONUS_GET_OF_NEXT_LEVEL = 10;

	// 拍卖-每页显示道具格子数
	public final static byte AUCTION_PAGE_SIZE = 7;

	public final static byte CREATE_ROLE_HAD_NAME = (byte) 1;

	/**
	 * Alert kinds 0 to 4 are a separate space from the action codes that follow.
	 */
	public final static byte ALERT_TYPE_CHAT = (byte) 0; // 聊天系统提示
	public final static byte ALERT_TYPE_CONFIRM = (byte) 1; // 确认提示
	public final static byte ALERT_TYPE_MAIL = (byte) 2; // 邮件提示
	public final static byte ALERT_TYPE_INFORM = (byte) 3; // 通告
	public final static byte ALERT_TYPE_INFO = (byte) 4; // 信息系统
	// 系统提示栏的链接行为（暂时开放等级+获得物品的提示链接）
	public final static byte ALERT_ACTION_TYPE_LEVEL_UP = (byte) 0; // 等级提升链接 升级后弹出升级面板 未实现
	public final static byte ALERT_ACTION_TYPE_SCENE = (byte) 1; // 跳转链接
	/**
	 * ALERT_ACTION_TYPE_GETGOODS and ALERT_ACTION_TYPE_GET_OUTFIT share the value 2, so a check
	 * against 2 matches both.
	 */
	public final static byte ALERT_ACTION_TYPE_GETGOODS = (byte) 2; // 获得物品
	public final static byte ALERT_ACTION_TYPE_GET_OUTFIT = (byte) 2; // 打开装备面板，弹出提示框是否穿上
	public final static byte ALERT_ACTION_TYPE_GET_TRANSMIT_STONE = (byte) 6; // 传送石
	public final static byte ALERT_ACTION_TYPE_GET_HORN = (byte) 8; // 引路号角链接 被禁止
	
	/**
	 * Creation types 0 to 3 match CREATE_TYPE_NAMES. getCreateMaterialList takes one of these as
	 * createType, and only NORMAL (0) and UPGRADE (3) yield forging-stone materials there.
	 */
	public static final byte CREATE_TYPE_NORMAL = (byte) 0;
	public static final byte CREATE_TYPE_SPECIAL = (byte) 1;
	public static final byte CREATE_TYPE_RARE = (byte) 2;
	public static final byte CREATE_TYPE_UPGRADE = (byte) 3;
	public static final byte CREATE_TYPE_NUM = (byte) 4;
	
	public static final byte BIJOU_QUALITY_NUM = 9;
	
	public static final byte DUANZAO_STONE_QUALITYTYPE_WHITE = 0;
	/**
	 * Forging-stone grade steps: starting level 15, one grade every 5 levels, at most 20 grades.
	 */
	public static final byte DUANZAO_STONE_MAX_GRADE = 20;
	public static final byte DUANZAO_STONE_START_LEVEL = 15;
	public static final byte DUANZAO_STONE_INTERVAL_LEVEL = 5;
	/**
	 * 连环任务最大跳过次数
	 */
	public final static int CHAIN_QUEST_MAX_SKIP_NUM = 3;

	/**
	 * Mount-gear kinds 0 to 5 and their NUM 6 match BATTLEHORSEOUTFITTYPE_NAMES and the six rows
	 * of OUTFIT_OCCUPATION_LIST[3] and OUTFIT_EQUIPPOS[3].
	 */
	public final static byte BATTLEHORSEOUTFITTYPE_TOUSHI = 0;
	public final static byte BATTLEHORSEOUTFITTYPE_XIANGQUAN = 1;
	public final static byte BATTLEHORSEOUTFITTYPE_QIAN = 2;
	public final static byte BATTLEHORSEOUTFITTYPE_HUTUI = 3;
	public final static byte BATTLEHORSEOUTFITTYPE_JIAOHUAN = 4;
	public final static byte BATTLEHORSEOUTFITTYPE_SHIPIN = 5;
	public final static byte BATTLEHORSEOUTFITTYPE_NUM = 6;

	// 国家频道发言间隔（毫秒）
	public final static long CHAT_COUNTRY_TIME_LIMIT = 15000L;

	public static final byte DUANZAO_STONE_MATERIAL_QUALITY_NUM = 11;
	/**
	 * The same number 4 is the base getCreateMaterialList uses when it splits a material count
	 * into grades.
	 */
	public static final int DUANZAO_STONE_MATERIAL_UPGRADE_REQUIRE_NUM = 4;

	public static final int CREATE_MATERIAL_UPGRADE_REQUIRE_NUM = 4;

	/*
	 * Constants only. Each value is bounded by its declared type: byte holds -128 to 127 and short
	 * holds up to 32767. Raising a value past that means changing the type as well. From the fabao
	 * block onward the fields are sorted by name, not by value, so find a code by its number rather
	 * than its position.
	 */
    //金钱保存频率，毫秒
    public static final int MONEY_SAVE_DELAY = 1 * 1000;
    
    /** 客户端与服务器货币单位的倍率 */
    public static final int MONEY_QUOTIETY = 1;
    
    /** 建立帮派费用 */
    public static final int GANG_CREATE_MONEY = 200 * 10000;
    public static final int FREE_TREAT_LEVEL = 20;
    
    /** ******************************协议描述区********************************* */
    public final static byte FALSE = 0;
    public final static byte GET_GAME_BULLETIN = 6;
    /**
     * Login failure codes 1 and 2. FALSE, just above, is 0.
     */
    public final static byte LOGIN_NON_USER = 1; // 不存在的用户名
    public final static byte LOGIN_ERROR_PASS = 2; // 密码错误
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
     * GET_QUESTION_STATE_NUM is 3 and counts states 0 to 2. GET_QUESTION_STATE_CONTINUE is 4,
     * outside that count.
     */
    public final static byte GET_QUESTION_STATE_NUM      = 3;
    /** 可以继续答题*/
    public final static byte GET_QUESTION_STATE_CONTINUE = 4;
    
    /** 当描述数字是这个值的时候，描述为无限制*/
    public static final byte GANG_NO_LIMIT = 0;
    
    /**
     * With SILVER_TO_COPPER_VALUE of 100 further down, one gold is 10000 copper and therefore 100
     * silver.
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
     * Fabao quality indices 0 to 4 (0 is FABAO_QUALITY_BQ_INDEX above) match the five names in
     * FABAO_QUALITY_NAME_ARRAY.
     */
    public static final byte FABAO_QUALITY_LQ_INDEX = 1;
    public static final byte FABAO_QUALITY_XQ_INDEX = 2;
    public static final byte FABAO_QUALITY_XTLB_INDEX = 3;
    public static final byte FABAO_QUALITY_XTZB_INDEX = 4;
    public static final int FABAO_SMELTING_MEDIUM_SOUL_MATERIALID = 656362;
    public static final int FABAO_SMELTING_MEDIUM_XIRANG_MATERIALID = 590826;
    public static final int FABAO_SMELTING_PRIMARY_SOUL_MATERIALID = 656361;
    public static final int FABAO_SMELTING_PRIMARY_XIRANG_MATERIALID = 590825;
    public static final int FABAO_SMELTING_SENIOR_SOUL_MATERIALID = 656363;
    public static final int FABAO_SMELTING_SENIOR_XIRANG_MATERIALID = 590827;
    public static final int FABAO_THEURGY_RESET_CARD = -1000;
    public static final int FABAO_UPGRADE_MATERIALID = 132073;
    public static final byte FILLHOLECARDMATERIAL_QUALITY_NUM = 4;
    public static final byte FILLHOLECARD_INTERVAL_LEVEL = 5;
    public static final byte FILLHOLECARD_MAX_GRADE = 20;
    public static final byte FILLHOLECARD_START_LEVEL = 40;
    public static final byte FILLHOLECARD_TYPE_COMMON = 0;
    public static final byte FILLHOLECARD_TYPE_NUM = 1;
    public static final byte FLY_FLAG = 51;
    /**
     * Generation codes 0 to 2 and NUM 3 match FUNCTIONDATA_GENETYPE_NAMES.
     */
    public static final byte FUNCTIONDATA_GENETYPE_GENERATE = 1;
    public static final byte FUNCTIONDATA_GENETYPE_NONE = 0;
    public static final byte FUNCTIONDATA_GENETYPE_NUM = 3;
    public static final byte FUNCTIONDATA_GENETYPE_USERDEFINE = 2;
    /**
     * GANG_CONTROL 3, with GANG_NOT_MEMBER 1, GANG_IS_MEMBER 2 and GANG_NO_LIMIT 0, covers the
     * four positions of GANG_LIMIT_TYPE.
     */
    public static final byte GANG_CONTROL = 3;
    /**
     * Duty codes 0 to 6 match GANG_DUTYS and the GANG_DUTY byte list. getOldVersionDuty turns 5
     * into 4 and 6 into 5.
     */
    public static final byte GANG_DUTY_ASSISTANT = 1;
    public static final int GANG_DUTY_ASSISTANT_MAX_NUM = 4;
    public static final int GANG_DUTY_ASSISTANT_NUM = 1;
    public static final byte GANG_DUTY_BAN = 6;
    public static final byte GANG_DUTY_COMMON = 5;
    public static final byte GANG_DUTY_LEADER = 0;
    public static final byte GANG_DUTY_NICE = 4;
    public static final byte GANG_DUTY_TZ = 3;
    public static final byte GANG_DUTY_ZL = 2;
    public static final short GANG_GENIUS_TREE_ID = 14;
    public static final byte GANG_IS_MEMBER = 2;
    public static final byte GANG_MAX_LEVEL = 5;
    public static final byte GANG_NOT_MEMBER = 1;
    public static final double GANG_SKILL_11UP_HONOUR_RATE = 1.25;
    public static final double GANG_SKILL_11UP_MONEY_RATE = 1.5;
    /**
     * 15 is the column count of GANG_SKILL_STUDY_COST, GANG_SKILL_COST_MONEY and
     * GANG_SKILL_COST_HONER.
     */
    public static final int GANG_SKILL_MAX_LEVEL = 15;
    /**
     * Failure results are negative (-1 to -3) and success results positive (1, 2).
     */
    public static final byte GIFT_BAG_FULL = -3;
    public static final byte GIFT_INVALID_KEY = -2;
    public static final byte GIFT_SUCESS = 1;
    public static final byte GIFT_TAKED_OUT = -1;
    public static final byte GIFT_VALID_KEY = 2;
    /**
     * God types 0 to 3 are the first four GOD_NAMES and index GOD_UPGRADE_LEVEL in canUpgrade.
     */
    public static final byte GOD_TYPE_FANREN = 0;
    public static final byte GOD_TYPE_JINXIAN = 3;
    public static final byte GOD_TYPE_LIANQI = 1;
    public static final byte GOD_TYPE_SANXIAN = 2;
    /**
     * Goods types 0 to 4 and GOODSTYPE_NUM 5 index GOODSTYPE_NAMES, the GOODSTYPE_NAMES_SUBTYPE
     * tables, GOODSTYPE_NAMES_QUALITYTYPE and GOODSTYPE_GRIDNUM. getGoodsWorth handles only OUTFIT
     * 0 and DRUG 1.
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
     * Hole-card grades start at level 40 and step every 5 levels. getHoleCardGrade uses the same
     * 40 and 5 as literals.
     */
    public static final byte HOLECARDMATERIAL_QUALITY_NUM = 6;
    public static final byte HOLECARD_INTERVAL_LEVEL = 5;
    public static final byte HOLECARD_MAX_GRADE = 20;
    public static final byte HOLECARD_START_LEVEL = 40;
    public static final byte HOLECARD_TYPE_COMMON = 0;
    public static final byte HOLECARD_TYPE_NUM = 1;
    /**
     * HOLE_FLAG_YES is 0, so a zeroed flag reads as yes, not as none.
     */
    public static final byte HOLE_FLAG_BIJOU = 2;
    public static final byte HOLE_FLAG_NON = 1;
    public static final byte HOLE_FLAG_YES = 0;
    public static final byte HOTKEY_TYPE_FUNCTIONACTION = 4;
    public static final byte HOTKEY_TYPE_QUICKMISCSKILL = 5;
    /**
     * Difficulties 0 and 1 match INSTANCE_DIFFICULTY_NAMES.
     */
    public static final byte INSTANCE_DIFFICULTY_HERO = 1;
    public static final byte INSTANCE_DIFFICULTY_NORMAL = 0;
    public static final byte INSTANCE_DIFFICULTY_NUM = 2;
    /**
     * Instance types 0 to 9 and INSTANCE_TYPE_NUM 10 match the ten labels of INSTANCE_TYPE_NAMES
     * in code order, though the constants are listed here by name.
     */
    public static final byte INSTANCE_TYPE_ARENA = 2;
    public static final byte INSTANCE_TYPE_BABUFENGSHEN = 9;
    public static final byte INSTANCE_TYPE_BATTLEFIELD = 1;
    public static final byte INSTANCE_TYPE_COUNTRY_BATTLE = 7;
    public static final byte INSTANCE_TYPE_GANGBATTLE = 3;
    public static final byte INSTANCE_TYPE_GANG_STATION = 6;
    public static final byte INSTANCE_TYPE_NORMAL = 0;
    public static final byte INSTANCE_TYPE_NUM = 10;
    public static final byte INSTANCE_TYPE_ROYALE = 4;
    public static final byte INSTANCE_TYPE_TIANXIADIYI = 8;
    public static final byte INSTANCE_TYPE_TOWERDEFENCE = 5;
    public static final byte INSURANCE_COST = 10;
    public static final byte INSURANCE_COST_DISCOUNT = 20;
    public static final int INSURANCE_MAX_TOTAL = 100000;
    /**
     * Intensified material types 0 to 3 index INTENSIFIEDMATERIALTYPE_NAMES and the rows of
     * INTENSIFIEDMATERIAL_ITEMS, and QUALITY_NUM 8 is the length of each row.
     * getCreateMaterialList reads the same codes as the first element of each proportion pair.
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
    public static final byte KEYWORD_OTHER = -1;
    public static final byte KEYWORD_SPOT = 2;
    public static final byte LABORAGE_GET_LIMIT_LEVEL = 10;
    public static final byte LABORAGE_GET__LEVEL = 10;
    public static final byte LABORAGE_RATE = 1;
    public static final byte LEAVE = 1;
    /**
     * Spirit-bead grades start at level 15 and step every 5. getLingzhuGrade uses those numbers
     * and clamps at 11, the value of LINGZHUMATERIAL_QUALITY_NUM.
     */
    public static final byte LINGZHUMATERIAL_QUALITY_NUM = 11;
    public static final byte LINGZHU_INTERVAL_LEVEL = 5;
    public static final int LINGZHU_MATERIAL_UPGRADE_REQUIRE_NUM = 2;
    public static final byte LINGZHU_MAX_GRADE = 20;
    public static final byte LINGZHU_QUALITYTYPE_BLUE = 0;
    public static final byte LINGZHU_QUALITYTYPE_NUM = 1;
    public static final byte LINGZHU_START_LEVEL = 15;
    /**
     * Mail slots: 20 by default, +20 per step, up to 100; locked slots 5, +5, up to 25.
     * getServiceCount for service ids 7 and 8 steps by 20 from 20 and by 5 from 5.
     */
    public static final byte MAIL_ADDSIZE = 20;
    public static final byte MAIL_DEFAULTSIZE = 20;
    public static final byte MAIL_LOCK_ADDSIZE = 5;
    public static final byte MAIL_LOCK_DEFAULTSIZE = 5;
    public static final byte MAIL_LOCK_MAXSIZE = 25;
    public static final byte MAIL_MAXSIZE = 100;
    /**
     * Material-type codes 0 to 18 and MATERIALTYPE_NUM 19 match MATERIALTYPE_NAMES and the 19 rows
     * of MATERIAL_ICONS. getCreateMaterialList builds ids with type 1 (INTENSIFIED), and its
     * forging-stone list uses type 18 (DUANZAO_STONE), both passed as literals.
     */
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
    public static final byte MATERIALTYPE_NUM = 19;
    public static final byte MATERIALTYPE_RAWMATERIAL = 4;
    public static final byte MATERIALTYPE_RESERVECARD = 8;
    public static final byte MATERIALTYPE_RONGLIAN = 9;
    /**
     * 15 is the length of MATERIAL_LEVEL_NAMES and MATERIAL_QUALITY_NAMES.
     */
    public static final int MATERIAL_MAX_LEVEL = 15;
    /**
     * Exp-card kinds 0 and 1 match MISC_EXPCARD_TYPE_NAMES. The flower kinds and recovery drugs
     * below match their own name arrays.
     */
    public static final byte MISC_EXPCARD_TYPE_NUM = 2;
    public static final byte MISC_EXPCARD_TYPE_PK = 0;
    public static final byte MISC_EXPCARD_TYPE_QUEST = 1;
    public static final byte MISC_FLOWERCARD_TYPE_FLOWER = 0;
    public static final byte MISC_FLOWERCARD_TYPE_FLOWER1 = 2;
    public static final byte MISC_FLOWERCARD_TYPE_GOLDCOIN = 1;
    public static final byte MISC_FLOWERCARD_TYPE_NUM = 3;
    public static final byte MISC_RECOVERDRUG_HP = 0;
    public static final byte MISC_RECOVERDRUG_MP = 1;
    public static final byte MISC_RECOVERDRUG_NUM = 2;
    /**
     * Misc codes 0 to 60 and MISC_TYPE_NUM 61 match the 61 labels of MISC_TYPE_NAMES. Codes 29 to
     * 34 use the MIS_TYPE_ prefix. Codes 48 to 51 have no MISC_TYPE_ name; those values are held
     * by ROLEHORSE_RAREBOOK, REFINE_SOUL_GAS_CURE, REFINE_SOUL_CHANGE_CARD and FLY_FLAG.
     */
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
     * Nation codes follow the order of NATION_NAMES and NATION_SHORT_NAMES: east 0, south 1, north
     * 2.
     */
    public static final byte NATION_EAST = 0;
    public static final byte NATION_NORTH = 2;
    public static final byte NATION_NUM = 3;
    public static final byte NATION_SOUTH = 1;
    /**
     * Manager kinds 0 to 3 and NUM 4 match NPC_CHAIN_QUEST_MANAGER_TYPE_NAME.
     */
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_GANG = 1;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NATION = 2;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NORMAL = 0;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_NUM = 4;
    public static final byte NPC_CHAIN_QUEST_MANAGER_TYPE_SPECIAL = 3;
    /**
     * NPC flags 0 to 58 match the 59 entries of NPC_FLAG_NAMES and NPC_FLAG_NICKNAMES, and the set
     * continues after the next comment block. Flag 40 has an empty name in both arrays.
     */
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
     * 59 counts flags 0 to 58, including those declared in the next block.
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

	/*
	 * Every field here is a static final primitive set to a constant, so the Java compiler copies its
	 * value into each class that reads it. Changing a value only takes effect once every user is
	 * recompiled. Values are grouped by prefix, and each prefix is its own id space: the same number
	 * means different things in different groups.
	 */
	//NPC标志
	public static final byte NPC_FLAG_TRADEOUTFIT			= 6;//flag 6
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
	/**
	 * Function codes 0 to 124 match the 125 labels of NPC_FUNCTION_NAMES, so a new code needs its
	 * label appended at the same position.
	 */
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
	public static final short NPC_FUNCTION_OUT_WORLDSERVER			= 124;//返回起始scene
	
	//NPC 模式
	public static final byte NPC_MOVE_TYPE_NONE						= 0;//不移动NPC
	public static final byte NPC_MOVE_TYPE_RANDOM					= 1;//随机移动NPC
	public static final byte NPC_MOVE_TYPE_RANDOM_PATROL			= 2;//配置路线行动NPC
	public static final byte NPC_MOVE_TYPE_NEVER					= 3;//特殊，初始就死亡的NPC
	public static final byte NPC_MOVE_TYPE_TRACK					= 4;//自动寻路NPC
	public static final byte NPC_MOVE_TYPE_PUBLIC_TRACK				= 5;//公共NPC，不会死亡
	public static final byte NPC_MOVE_TYPE_FOLLOW					= 6;//自动跟随其它物体NPC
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
	/**
	 * Track modes 0 to 3 match NPC_TRACK_TYPE_NAMES.
	 */
	public static final byte NPC_TRACK_TYPE_PATROL					= 1;//巡逻
	public static final byte NPC_TRACK_TYPE_AROUND					= 2;//环绕
	public static final byte NPC_TRACK_TYPE_SUICIDE					= 3;//自杀
	
	/**物品图片分组数组**/
	public static final byte PNGGROUP_OUTFIT					= 0;
	public static final byte PNGGROUP_DRUG						= 1;
	public static final byte PNGGROUP_MATERIAL					= 2;
	/**
	 * Material, quest goods and misc all map to image group 2, so they share one group.
	 */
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
	/**
	 * Pay types 0 to 2 match the three labels in PAYTYPE.
	 */
	public static final int PAYTYPE_UNBIND_MONEY				= 1;
	public static final int PAYTYPE_BIND_MONEY					= 2;
 	
	/**OBJECT相关数据结构类型**/
	public final static byte OBJECTDATA_TYPE_COMMON				= 0;
	/**
	 * Object-data kinds 0 to 2 are the first three of the six labels in OBJECTDATA_TYPE_NAMES.
	 */
	public final static byte OBJECTDATA_TYPE_SPRITE				= 1;
	public final static byte OBJECTDATA_TYPE_SPECIALEFFECT		= 2;
	
	/**物品品质**/
	public static final byte QUALITYTYPE_WHITE						= 0;
	/**
	 * Quality 0 to 5 and QUALITYTYPE_NUM 6 index QUALITYTYPE_NAMES, qualityPriceModulus and the
	 * innermost six columns of LVDATA_WEAPON_DPS and LVDATA_DEFENCE_AC.
	 */
	public static final byte QUALITYTYPE_GREEN						= 1;
	public static final byte QUALITYTYPE_BLUE						= 2;
	public static final byte QUALITYTYPE_PURPLE						= 3;
	public static final byte QUALITYTYPE_ORANGE						= 4;
	public static final byte QUALITYTYPE_RED						= 5;
	public static final byte QUALITYTYPE_NUM						= 6;
	
	/**GOODSPERTYPES相关数据结构类型**/
	public final static byte RAWMATERIALTYPE_FABRIC				= 0;
	/**
	 * Raw-material codes 0 to 3 match RAWMATERIALTYPE_NAMES. The intensified material codes use
	 * the same order: fabric, skin, metal, wood.
	 */
	public final static byte RAWMATERIALTYPE_SKIN				= 1;
	public final static byte RAWMATERIALTYPE_METAL				= 2;
	public final static byte RAWMATERIALTYPE_WOOD				= 3;
	public final static byte RAWMATERIALTYPE_NUM				= 4;
	
	/**
	 * Sale is 0 and buy is 1, the reverse of their order here.
	 */
	public final static byte PRICETYPE_BUY							= 1;
	public final static byte PRICETYPE_SALE							= 0;
	public final static byte PRICETYPE_REPAIR						= 2;
	
	/**OUTFIT相关数据结构类型**/
	public final static byte OUTFITTYPE_WEAPON					= 0;	
	/**
	 * Outfit types 0 to 3 are the first index of OUTFIT_OCCUPATION_LIST, OUTFIT_EQUIPPOS,
	 * OUTFIT_HOLE_CREATE and positioinPriceModulus, which have four rows. OUTFIT_TYPE_INDEX_LIST,
	 * OUTFIT_CREATE_MATERIAL_MODULUS and OUTFIT_CREATE_MATERIAL_PROPORTION have rows for 0 to 2
	 * only.
	 */
	public final static byte OUTFITTYPE_DEFENCE					= 1;
	public final static byte OUTFITTYPE_RING					= 2;
	public final static byte OUTFITTYPE_BATTLEHORSEOUTFIT		= 3;
	public final static byte OUTFITTYPE_NUM						= 4;
	
	//护甲类型（与职业是否相关）
	public final static byte OCCUPATION_LISHI					= 0;
	/**
	 * Occupation codes 0 to 3 match OCCUPATION_NAMES and index OCCUPATION_DEFAULT_SPRITEREFS,
	 * OCCUPATION_DEFAULT_NOMALATTACKID and OCCUPATION_DAMAGETYPE. OUTFIT_OCCUPATION_LIST stores
	 * these values and canEquipOutfit compares against them.
	 */
	public final static byte OCCUPATION_CIKE					= 1;
	public final static byte OCCUPATION_HUANLEISHI				= 2;
	public final static byte OCCUPATION_TIANSHI					= 3;
	
	public final static byte OCCUPATION_TYPE_COMMON				= 0;
	public final static byte OCCUPATION_TYPE_SPECIAL			= 1;
	
	//OUTFIT位置
	public final static byte OUTFIT_POS_TOUBU					= 0;
	/**
	 * Equip positions 0 to 13 and OUTFIT_POS_NUM 14 match OUTFIT_POS_NAMES.
	 * OUTFIT_IMAGEPOS_MAPPING is indexed by these positions, and OUTFIT_EQUIPPOS lists them per
	 * outfit type.
	 */
	public final static byte OUTFIT_POS_XIONGBU					= 1;
	public final static byte OUTFIT_POS_TUIBU					= 2;
	public final static byte OUTFIT_POS_JIAOBU					= 3;
	public final static byte OUTFIT_POS_ZHUSHOU					= 4;
	public final static byte OUTFIT_POS_JIANBU					= 5;
	public final static byte OUTFIT_POS_WANBU					= 6;
	public final static byte OUTFIT_POS_YAOBU					= 7;
	public final static byte OUTFIT_POS_JIEZHI0					= 8;
	public final static byte OUTFIT_POS_JIEZHI1					= 9;
	public final static byte OUTFIT_POS_SHIPIN0					= 10;
	public final static byte OUTFIT_POS_SHIPIN1					= 11;
	public final static byte OUTFIT_POS_BEIBU					= 12;
	public final static byte OUTFIT_POS_HAIR					= 13;
	public final static byte OUTFIT_POS_NUM						= 14;

	//OUTFIT图片位置
	public final static byte OUTFIT_IMAGEPOS_TOUBU				= 0;
	/**
	 * Image parts 0 to 9 match OUTFIT_IMAGEPOS_NAMES. They are numbered differently from equip
	 * positions: shoulder is position 5 but image part 7.
	 */
	public final static byte OUTFIT_IMAGEPOS_XIONGBU			= 1;
	public final static byte OUTFIT_IMAGEPOS_TUIBU				= 2;
	public final static byte OUTFIT_IMAGEPOS_JIAOBU				= 3;
	public final static byte OUTFIT_IMAGEPOS_ZHUSHOU			= 4;
	public final static byte OUTFIT_IMAGEPOS_EFFECT				= 5;
	public final static byte OUTFIT_IMAGEPOS_BODY				= 6;
	public final static byte OUTFIT_IMAGEPOS_JIANBU				= 7;
	public final static byte OUTFIT_IMAGEPOS_WANBU				= 8;
	public final static byte OUTFIT_IMAGEPOS_BEIBU				= 9;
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
	public final static byte RELATIOIN_SUBTYPE_THREE			= 2;//3日分割线
	public final static byte RELATION_TYPE_SWORN				= 3;
	public final static byte RELATION_TYPE_ESPOUSAL				= 4;//(包括夫妻兄弟等多人结拜。姐妹结拜结拜后，关系列表显示为姐妹)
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
    /**
     * Reward item modes 0 and 1 and NUM 2 match QUEST_REWARD_GOODSITEM_TYPE_NAMES.
     */
    public static final byte QUEST_REWARD_GOODSITEM_TYPE_PICK			= 1;//选择职业和领取	
    public static final byte QUEST_REWARD_GOODSITEM_TYPE_NUM			= 2;
    
    //物品图标类型
	public static final byte PROPOBJ_SPRITE					= 0;
	/**
	 * Icon kinds 0 and 1 and NUM 2 match PROPOBJ_NAMES.
	 */
	public static final byte PROPOBJ_SKILL					= 1;
	public static final byte PROPOBJ_NUM					= 2;
	
	/**
	 * Persist 0 and transient 1 match OUTFIT_INTENSIFY_TIME_TYPE_NAMES. The goods kinds below
	 * match OUTFIT_INTENSIFY_GOODS_TYPE_NAMES.
	 */
	public static final byte OUTFIT_INTENSIFY_TIME_TYPE_PERSIST			= 0;//永久
	public static final byte OUTFIT_INTENSIFY_TIME_TYPE_TRANSIENT		= 1;//限时
	
	public static final byte OUTFIT_INTENSIFY_GOODS_TYPE_ENCHANTMENT	= 0;//附魔卷轴
	public static final byte OUTFIT_INTENSIFY_GOODS_TYPE_ARMORKIT		= 1;//护甲包

	//升级防具附魔属性的上限 超过该上限  必须用护甲包提升才可提升
	public static final byte OUTFIT_UPGRADE_MAX_DEFALT_LEVEL			= 9;
	
	/** 装备信息对比中外形的类型 */
	public static final byte OUTFITPRETYPE_COMMON		= 0;//默认外形
	/**
	 * Prefix kinds 0 to 4 and NUM 5 match OUTFITPRETYPE_NAMES and OUTFITREFTYPE_NAMES.
	 */
	public static final byte OUTFITPRETYPE_SPECIAL		= 1;//特效
	public static final byte OUTFITPRETYPE_CREATE			= 2;//制造
	public static final byte OUTFITPRETYPE_SUPPLEMENTARY	= 3;//魂部支援片
	public static final byte OUTFITPRETYPE_BATTLEHORSE	= 4;//坐骑外形战绩
	public static final byte OUTFITPRETYPE_NUM			= 5;
	
	/** 增加装备属性方式	*/
	public static final int OUTFIT_CREATE_TYPE_YOUZHI	= 0;//优质
	/**
	 * Creation qualities 0 to 2 match OUTFIT_CREATE_TYPE_NAMES and holeTypesName, and index
	 * outfitHoleProbability and outfitHoleNeedHoleCard. getOutfitCreatePropbility reads row type -
	 * 1, so it expects 1 to 3.
	 */
	public static final int OUTFIT_CREATE_TYPE_JINGXIN	= 1;//精心
	public static final int OUTFIT_CREATE_TYPE_WANMEI	= 2;//完美
	
	public static final byte OUTFIT_CREATE_UPLEVEL			= 5;//完美高装备级别
	public static final byte OUTFIT_CREATE_DOWNLEVEL		= 20;
	
	public static final byte OUTFIT_CREATE_STARTLEVEL		= 15;//起始级别
	
	//保留关键字行列 	注意：只能用于取值
	public static final short OUTFIT_MAXLEVEL				= 150;
	public static final int OUTFIT_UPGRADE_NEED_MATERIALNUM = 4;//装备升级需要素材数目

	/*
	 * Every member is a static final primitive constant, and javac copies such values into each class
	 * that reads them. After changing a value, recompile every user, or it keeps the old number.
	 */
	//游戏设置选项
	public static final byte SYSTYPE = 0;
	/**
	 * SYSTYPE and SYSTYPE_MUSIC are both 0. Codes 4 and 5 have no name here, and FIXOIL (6) is
	 * listed last.
	 */
	public static final byte SYSTYPE_MUSIC = 0;	
	public static final byte SYSTYPE_PK = 1;	
	public static final byte SYSTYPE_TRADE = 2;	
	public static final byte SYSTYPE_TEAM = 3;
	
	public static final byte SYSTYPE_HP = 7;
	public static final byte SYSTYPE_MP = 8;
	public static final byte SYSTYPE_QUEST = 9;
	public static final byte SYSTYPE_XIAOTIANTIAN = 10;
	public static final byte SYSTYPE_SCREEN_SHOCKWAVE = 11;
	public static final byte SYSTYPE_FIXOIL = 6;
	
	//物品系统时间限制类型：通用、每天、每周、一生
	public static final byte TIME_LIMIT_TYPE_GENERAL = 0;
	/**
	 * Limit kinds 0 to 2 match the three labels of TIME_LIMIT_TYPE_ARRAY, and
	 * TIME_LIMIT_TYPE_COUNT is 3.
	 */
	public static final byte TIME_LIMIT_TYPE_DAY = 1;
	public static final byte TIME_LIMIT_TYPE_WEEK = 2;
	public static final byte TIME_LIMIT_TYPE_COUNT = 3;
	//物品操作：出售、移除
    public static final byte SALE = 0;
    /**
     * REMOVE and TRUE are both 1, and SALE equals FALSE at 0.
     */
    public static final byte REMOVE = 1;	
	public static final byte TRUE = 1;
	
	//触发类型
	public static final byte TRIGGERTYPE_ONE = 0;
	/**
	 * Trigger kinds 0 and 1 match TRIGGERTYPE_ARRAY.
	 */
	public static final byte TRIGGERTYPE_TWO = 1;
	public static final byte TRIGGERTYPE_NUM = 2;
	
	/**场景部分 begin*/
	public static final byte TOWER_SPRITE_REFRESH = 4;
	
	/**
	 * Area types 0 to 3 are the first four SCENE_AREATYPE_NAMES. The fifth label, index 4, matches
	 * TOWER_SPRITE_REFRESH above.
	 */
	public static final byte SCENE_AREATYPE_EXIT = 0;
	public static final byte SCENE_AREATYPE_BUFF = 1;
	public static final byte SCENE_AREATYPE_ARMY = 2;
	public static final byte SCENE_AREATYPE_FRESHNPC = 3;
	
	/**
	 * Scene types 0 to 7 and SCENE_TYPE_NUM 8 match SCENE_TYPE_NAMES.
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

	/**
	 * Friendliness codes 0 to 2 match SCENE_FRIENDLY_TYPE_NAMES.
	 */
	public static final int SCENE_FRIENDLY_TYPE_FRIENDLY = 0; //该场景同阵营是友好关系
	public static final int SCENE_FRIENDLY_TYPE_HOSTILITY = 1; //该场景所有人都是敌对关系
	public static final int SCENE_FRIENDLY_TYPE_SAFELY = 2; //该场景所有人都是中立关系
	/**场景部分 end*/
	
	/*****精灵模板部分 begin*****/
	/**战斗部分*/
	public static final byte SPRITE_FLAG_PK = 0;
	/**
	 * Flags 0 to 7 and SPRITE_FLAG_NUM 8 match SPRITE_FLAG_NAMES.
	 */
	public static final byte SPRITE_FLAG_PS = 1;
	public static final byte SPRITE_FLAG_BPK = 2;
	public static final byte SPRITE_FLAG_BPS = 3;
	public static final byte SPRITE_FLAG_MK = 4;
	public static final byte SPRITE_FLAG_MS = 5;
	public static final byte SPRITE_FLAG_BMK = 6;
	public static final byte SPRITE_FLAG_BMS = 7;
	public static final byte SPRITE_FLAG_NUM = 8;
	
	/**
	 * Property ids run 0 to 71, with SPRITE_PROP_NUM 72. Each row of SPRITE_PROP_UPDATE_LIST
	 * begins with one of these ids, and SPRITE_PROP_STATE_RESISTANCE_LIST holds 46 to 51.
	 */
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
	/**
	 * The resistances 46 to 51 are the SKILL_STATE_TYPE_* codes 0 to 5 plus 46, in the same order.
	 * RESISIT_TU 52 is not in SPRITE_PROP_STATE_RESISTANCE_LIST.
	 */
	public static final byte SPRITE_PROP_RESISIT_XUANYUN = 47; // 眩晕抗性 
    public static final byte SPRITE_PROP_RESISIT_JIANSU = 48; // 减速抗性
    public static final byte SPRITE_PROP_RESISIT_KONGJU = 49; // 恐惧 
    public static final byte SPRITE_PROP_RESISIT_DINGSHEN = 50; // 定身 
    public static final byte SPRITE_PROP_RESISIT_JIAOXIE = 51; // 缴械 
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
	 * 72 is one past the last id, SPRITE_PROP_DUST_DEFEND 71.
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
	/**
	 * Server variant codes. The value 5 is not assigned.
	 */
	public static final byte SERVER_VERSION_MOBILE = 1;
	public static final byte SERVER_VERSION_TW = 2;
	public static final byte SERVER_VERSION_RENREN = 3;
	public static final byte SERVER_VERSION_TENCENT = 4;
	public static final byte SERVER_VERSION_VIETNAM = 6;
	/****************服务器版本部分 end********************/
	
	public static final byte SPRITETYPE_COMMON = 0;
	/**
	 * Sprite kinds 0 and 1 and NUM 2 match SPRITETYPE_NAMES.
	 */
	public static final byte SPRITETYPE_NPC = 1;
	public static final byte SPRITETYPE_NUM = 2;
	
	/*************技能效果类型 begin*******************/
	public static final byte SKILL_EFFECTTYPE_DAMAGE = 0;
	/**
	 * Effect kinds 0 and 1 match SKILL_EFFECTTYPE_NAMES.
	 */
	public static final byte SKILL_EFFECTTYPE_BUFF = 1;
	public static final byte SKILL_EFFECTTYPE_NUM = 2;
	/**************技能效果类型 end*******************/

	/*************技能属性 begin******************/
	public static final byte SKILL_PROP_LT = 0;
	/**
	 * Skill property ids 0 to 16 and SKILL_PROP_NUM 17 match SKILL_PROP_NAMES and the 17 rows of
	 * SKILL_PROP_VALUETYPE, which getSkillPropString uses to format values.
	 */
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
	
	public static final byte SKILL_PROP_NUM = 17;
	/**************技能属性 end******************/
	
	/**套装类型 begin**/
	public static final byte SUIT_TYPE_COMMON = 0;
	/**
	 * Suit kinds match SUIT_TYPE_NAMES.
	 */
	public static final byte SUIT_TYPE_SPECIAL = 1;
	public static final byte SUIT_TYPE_NUM = 2;
	/*****套装类型 end***************/
	
	/*****Buff效果 begin***********************/
	public static final byte SKILL_STATE_TYPE_CHENMO = 0;
	/**
	 * States 0 to 5 match SKILL_STATE_TYPE_NAMES. The SPRITE_SPECIAL_STATE_IMMUNISE_* states are
	 * these plus 10, and the resistance props are these plus 46.
	 */
	public static final byte SKILL_STATE_TYPE_XUANYUN = 1;
	public static final byte SKILL_STATE_TYPE_JIANSU = 2;
	public static final byte SKILL_STATE_TYPE_KONGJU = 3;
	public static final byte SKILL_STATE_TYPE_DINGSHEN = 4;
	public static final byte SKILL_STATE_TYPE_JIAOXIE = 5;
	/*****Buff效果 end***********************/
	
	public static final byte SKILL_OVERLAY_TYPE_EFFECT = 0;
	/**
	 * Overlay kinds 0 to 3 match SKILL_OVERLAY_TYPE_NAMES.
	 */
	public static final byte SKILL_OVERLAY_TYPE_PERSISITTIME = 1;
	public static final byte SKILL_OVERLAY_TYPE_USECOUNT = 2;
	public static final byte SKILL_OVERLAY_TYPE_USENUM = 3;
    
	/************技能类型 begin*****************/
	public static final byte SKILLTYPE_COMMON = 0;
	/**
	 * Skill kinds 0 to 7 and NUM 8 match SKILLTYPE_NAMES.
	 */
	public static final byte SKILLTYPE_GENIUS = 1;
	public static final byte SKILLTYPE_SPECIAL = 2;
	public static final byte SKILLTYPE_OUTFIT = 3;
	public static final byte SKILLTYPE_RUNE = 4;
	public static final byte SKILLTYPE_FABAO = 5;
	public static final byte SKILLTYPE_NPC = 6;
	public static final byte SKILLTYPE_GOODS = 7;
	public static final byte SKILLTYPE_NUM = 8;
	/************技能类型 end*****************/
	
	/*************技能共享CD begin*******************/
	public static final byte SKILL_SHAREDCD_GROUP_DRUG = 0;
	/**
	 * Shared cooldown groups 0 to 6 and NUM 7 match SKILL_SHAREDCD_GROUP_NAMES.
	 */
	public static final byte SKILL_SHAREDCD_GROUP_HORSES = 1;
	public static final byte SKILL_SHAREDCD_GROUP_ONE = 2;
	public static final byte SKILL_SHAREDCD_GROUP_TWO = 3;
	public static final byte SKILL_SHAREDCD_GROUP_THREE = 4;
	public static final byte SKILL_SHAREDCD_GROUP_FOUR = 5;
	public static final byte SKILL_SHAREDCD_GROUP_FIRE = 6;
	
	public static final byte SKILL_SHAREDCD_GROUP_NUM = 7;
	/*************技能共享CD end*********************/
	
	/**************技能动作类型 begin*****************/
	public static final byte SKILLACTTYPE_ZHUDONG = 0;
	/**
	 * Action kinds 0 to 2 and NUM 3 match SKILLACTTYPE_NAMES.
	 */
	public static final byte SKILLACTTYPE_BEIDONG = 1;
	public static final byte SKILLACTTYPE_GUANGHUAN = 2;
	public static final byte SKILLACTTYPE_NUM = 3;
	/**************技能动作类型 end*****************/
	
	/**************技能组别 begin*****************/
	public static final byte SKILL_GROUP_TYPE_0 = 0;
	/**************技能组别 end*******************/

	/************特效项类型 begin*****************/
	public static final byte SPECIALEFFECT_ITEM_TYPE_CLIPITEM = 0;
	/**
	 * Element kinds 0 to 7 and NUM 8 match SPECIALEFFECT_ITEM_TYPE_NAMES.
	 */
	public static final byte SPECIALEFFECT_ITEM_TYPE_FRAMEITEM = 1;
	public static final byte SPECIALEFFECT_ITEM_TYPE_ANIMITEM = 2;
	public static final byte SPECIALEFFECT_ITEM_TYPE_SHAKESCREENITEM = 3;
	public static final byte SPECIALEFFECT_ITEM_TYPE_FLASHSCREENITEM = 4;
	public static final byte SPECIALEFFECT_ITEM_TYPE_SUNSHINEITEM = 5;
	public static final byte SPECIALEFFECT_ITEM_TYPE_LIGHTBEAMITEM = 6;
	public static final byte SPECIALEFFECT_ITEM_TYPE_WAVEITEM = 7;
	public static final byte SPECIALEFFECT_ITEM_TYPE_NUM = 8;
	/************特效项类型 end*****************/

	/*****精灵特殊状态 begin********/
	public static final byte SPRITE_SPECIAL_STATE_FORBIDMOVE = 0;
	/**
	 * States 0 to 15 match the 16 labels of SPRITE_SPECIAL_STATE_NAMES.
	 * SPRITE_SPECIAL_STATE_IMMUNISE_LIST repeats the values 10 to 15.
	 */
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
	/**
	 * Outline kinds 0 to 2 match SPRITE_OUTLINE_TYPE_NAMES.
	 */
	public static final byte SPRITE_OUTLINE_TYPE_FASHION = 1;
	public static final byte SPRITE_OUTLINE_TYPE_TRANSFORM = 2;
	
	/**************************精灵动作类型 begin*******************************/
	public static final byte SPRITE_ACTIONTYPE_STAND = 0;
	/**
	 * Action kinds 0 to 6 and NUM 7 match SPRITE_ACTIONTYPE_NAMES. They are also the row index of
	 * SPRITE_ACTIONTYPE_ACTIONS, which lists the SPRITE_ACTION_* codes each kind may play.
	 */
	public static final byte SPRITE_ACTIONTYPE_MOVE = 1;
	public static final byte SPRITE_ACTIONTYPE_DEAD = 2;
	public static final byte SPRITE_ACTIONTYPE_DANCE = 3;
	public static final byte SPRITE_ACTIONTYPE_CAST = 4;
	public static final byte SPRITE_ACTIONTYPE_ATTACK = 5;
	public static final byte SPRITE_ACTIONTYPE_PRODUCE = 6;
	public static final byte SPRITE_ACTIONTYPE_NUM = 7;
	/**************************精灵动作类型 end*******************************/
	
    public static final byte SERVICETYPE_LIST = 0;
    public static final byte SERVICETYPE_INPUT = 1;
    public static final byte SERVICETYPE_CHARGEUP = 2;
    public static final byte SERVICETYPE_QUERYBALANCE = 3;
    public static final byte SERVICETYPE_OTHER_SERVICE = 4;
    
    /**
     * Action codes 0 to 19 and SPRITE_ACTION_NUM 20 match SPRITE_ACTION_NAMES. The codes are split
     * over two blocks and not in order; for example, DIZZINESS is 15 inside the second block.
     */
    public static final byte SPRITE_ACTION_LEAD0 = 6;
    public static final byte SPRITE_ACTION_LEAD1 = 7;
    public static final byte SPRITE_ACTION_LEAD2 = 8;
    public static final byte SPRITE_ACTION_ATTACK0 = 9;
    public static final byte SPRITE_ACTION_ATTACK1 = 10;
    public static final byte SPRITE_ACTION_ATTACK2 = 11;
    public static final byte SPRITE_ACTION_ATTACK3 = 12;
    public static final byte SPRITE_ACTION_CHONGFENG = 13;
    public static final byte SPRITE_ACTION_SHANXIAN = 14;
    public static final byte SPRITE_ACTION_NUM = 20;
    
    public static final byte SPRITE_ACTION_STAND0 = 0;
    public static final byte SPRITE_ACTION_STAND1 = 1;
    public static final byte SPRITE_ACTION_STAND2 = 2;
    public static final byte SPRITE_ACTION_WALK = 3;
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
	/**
	 * Ref kinds 0 to 3 and NUM 4 match SPRITE_REFTYPE_NAMES.
	 */
	public static final byte SPRITE_REFTYPE_HUMAN = 1;
	public static final byte SPRITE_REFTYPE_ANIMAL = 2;
	public static final byte SPRITE_REFTYPE_LIFELESS = 3;
	public static final byte SPRITE_REFTYPE_NUM = 4;

	public static final byte SPRITE_RACE_TYPE_HUMAN = 0;
	
	public static final byte SPRITE_STATE_NORMAL = 0;
	/**
	 * States 0 to 3 match the four labels of SPRITE_STATE_NAMES.
	 */
	public static final byte SPRITE_STATE_ATTACK = 1;
	public static final byte SPRITE_STATE_DEAD = 2;
	public static final byte SPRITE_STATE_RETURN = 3;
	public static final byte SPRITE_STATE_TYPE_NUM = 3;

	public static final byte SPRITE_ATTACKTYPE_MEUTRALITY = 0;
	/**
	 * Attack modes 0 to 2 and NUM 3 match SPRITE_ATTACKTYPE_NAMES.
	 */
	public static final byte SPRITE_ATTACKTYPE_HOSTILITY = 1;
	public static final byte SPRITE_ATTACKTYPE_UNBEATABLE = 2;
	public static final byte SPRITE_ATTACKTYPE_NUM = 3;

	public static final byte SPRITE_RELATION_ENEMY = 0;
	/**
	 * Relations 0 to 2 match SPRITE_RELATION_NAMES: enemy 0, friend 1, neutral 2.
	 */
	public static final byte SPRITE_RELATION_FRIEND = 1;
	public static final byte SPRITE_RELATION_MEUTRALITY = 2;
	
	/**************************************************************************
		以下定义为精灵类型的定义
	**************************************************************************/
	public static final byte SPRITE_TYPE_NPC = 2;
	/**
	 * Sprite type values are sparse (2, 3, 7, 8), so they do not serve as dense array indices.
	 */
	public static final byte SPRITE_TYPE_PLAYER = 3;
	public static final byte SPRITE_TYPE_FABAO = 7;
	public static final byte SPRITE_TYPE_PET = 8;

	//精灵模板类型
	public static final byte SPRITEREF_TYPE_NPC = 0;
	/**
	 * Template kinds 0 to 6 and NUM 7 match SPRITEREF_TYPE_NAMES.
	 */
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
	/**
	 * Each reward kind is a single bit, so kinds combine with |. Money with exp is 0x1 | 0x4 =
	 * 0x5, and a test for exp is (mask & REWARD_TYPE_EXP) != 0.
	 */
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
	/**
	 * RELATION_TYPE_SYSTEM -2 and RELATION_TYPE_NON -1 sit below the non-negative relation types.
	 */
	public static final byte RELATION_TYPE_TEACHER = 2;
	
	public static final byte SEX_MAN = 0;
	/**
	 * Sex codes 0 and 1 match SEX_NAMES.
	 */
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
	/**
	 * Qualities 0 to 2 match SPRITE_QUALITY_NAMES and SPRITE_QUALITY_NAMES_NICK. They index
	 * SPRITE_QUALITY_MONEY_EXP_MODULUS, whose factors 1, 3 and 10 scale drops and kill exp.
	 */
	public static final byte SPRITE_QUALITY_JINGYING = 1;
	public static final byte SPRITE_QUALITY_SHOULING = 2;
	public static final byte SPRITE_QUALITY_NUM = 3;

	/**************************************************************************
		以下为戒指类型
	**************************************************************************/
	public final static byte RINGTYPE_JIEZHI = 0;
	/**
	 * Ring kinds 0 to 2 and NUM 3 match RINGTYPE_NAMES.
	 */
	public final static byte RINGTYPE_SHIPIN = 1;
	public final static byte RINGTYPE_BEIBU = 2;
	public final static byte RINGTYPE_NUM = 3;


	/** 服务器版本号 */
	public static final byte[] SERVER_VERSION = { 0, 0, 1 };
	
	/**
	 * final fixes only the array reference. Any code can still write the elements, and every
	 * reader sees the change.
	 */
	public static final byte[] SYS_SET_MAXVALUE = { 6, 5, 6 };
	
	public static final byte[] SYS_SET_MAXVALUE_105 = { 9, 5, 6 };
	
	public static final byte[] SYS_SET_MAXVALUE_106 = { 11, 5, 6 };
	
	/** 金系,木系,水系,火系,土系 */
	public static String[] WUXING_PROPERTY_NAMES = new String[] {"金系", "木系", "水系", "火系", "土系"};
	
	/** 法宝升阶概率 */
	public static final int[] FABAO_UPGRADE_PROBABILITY = new int[] 
	{10000,10000,8000,7000,6000,6000,6000,6000,6000};
	/** 法宝降阶基础等级 */
	public static final int[] FABAO_DEGRADE_LEVEL = new int[] 
	{0,0,0,0,-1,-1,-2,-2,-3};
	
	/** 奖励属性的数值 */
	public static String[] JiangLiShuZhi = {"金钱：", "经验：", "荣誉：", "贡献度：", "元宝："};
	/**
	 * Index 0 is false and 1 is true, so a 0/1 byte flag can index this directly.
	 */
	public static final String[] BOOLEAN_NAMES = new String[] { "false", "true" };
	/** 上右下左及四个斜方向共8个方向 */
	public static String[] DIR_NAMES = new String[] { "上", "右", "下", "左", "右上", "右下", "左下", "左上" };
	/** 怪物可攻击坐标点偏移 */
	public static final int[][][]AttackPositions = new int[][][]{
		{{0, 1}, {-1, 0}, {1, 0}, {0, -1}, {-1, 1}, {1, 1}, {-1, -1}, {1, -1}},
		{{-1, 0}, {0, -1}, {0, 1}, {1, 0}, {-1, -1}, {-1, 1}, {1, -1}, {1, 1}},
		{{0, -1}, {1, 0}, {-1, 0}, {0, 1}, {-1, -1}, {1, -1}, {-1, 1}, {1, 1}},
		{{1, 0}, {0, 1}, {0, -1}, {-1, 0}, {1, -1}, {1, 1}, {-1, -1}, {-1, 1}},
	};
	/** 反转方向 */
	public static final byte[] ReverseDirs= new byte[]{2, 3, 0, 1, 6, 7, 4, 5};
	
	/** 寻路格子的象素尺寸 */
	public static int GRID_WIDTH = 16;
	/**
	 * GRID_HEIGHT copies GRID_WIDTH once at class load. Both are non-final, so changing GRID_WIDTH
	 * later leaves GRID_HEIGHT at its old value.
	 */
	public static int GRID_HEIGHT = GRID_WIDTH;
	
	/** 场景类型：世界,区域,城镇,野外,副本,战场,竞技场,活动 */
	public static String[] SCENE_TYPE_NAMES = new String[] { "世界", "区域", "城镇", "野外", "副本", "战场", "竞技场", "活动" };
	/** 场景友好性类型：友好,敌对,安全区域 */
	public static String[] SCENE_FRIENDLY_TYPE_NAMES = new String[] { "友好", "敌对", "安全区域" };
	/** 场景区域类型：场景出口区域,场景BUFF区域,场景刷军队区域,场景随机多点刷新怪物,塔防刷怪区域 */
	public static String[] SCENE_AREATYPE_NAMES = new String[] { "场景出口区域", "场景BUFF区域", "场景刷军队区域", "场景随机多点刷新怪物", "塔防刷怪区域"};
	
	/** 世界地图定位类型：区域,场景 */
	public static String[] WORLD_LOCATION_TYPE_NAMES = new String[] { "区域", "场景" };
	
	/** NPC 移动类型：静止不动,随机直线移动,随机复杂巡逻路线,永不移动,定制轨迹,公共定制轨迹,跟随移动 */
	public static String[] NPC_MOVE_TYPE_NAMES = new String[] { "静止不动", "随机直线移动", "随机复杂巡逻路线", "永不移动", "定制轨迹", "公共定制轨迹", "跟随移动" };
	/** NPC 追踪类型：有去无回,有去有回,环绕,有去无回自杀型 */
	public static String[] NPC_TRACK_TYPE_NAMES = new String[] { "有去无回", "有去有回", "环绕", "有去无回自杀型"};
	/** NPC 目标选择策略 */
	@Deprecated
	public static String[] NPC_TARGET_SELECT_POLICY_NAMES = new String[] { "简单(第一个)", "等级最低者", "等级最高者", "血最少者", "血最多者", "最近者", "最远者", "最弱者", "最强者" };
	
	/** 男,女 */
	public static String[] SEX_NAMES = new String[] { "男", "女" };
	/** 普通,精英,首领 */
	public static String[] SPRITE_QUALITY_NAMES = new String[] { "普通", "精英", "首领" };
	/** 显示Tips用 */
	public static String[] SPRITE_QUALITY_NAMES_NICK = new String[] { "", "[精]", "[首]" };
	/** 不死系,人形系,动物系,无生命系 */
	public static String[] SPRITE_REFTYPE_NAMES = new String[] { "不死系", "人形系", "动物系", "无生命系" };
	/** 角色,技能 */
	public static String[] PROPOBJ_NAMES = new String[] { "角色", "技能" };
	/**
	 * 物理暴击状态,物理闪避状态,被物理暴击状态,被物理闪避状态,魔法暴击状态,魔法闪避状态,被魔法暴击状态,被魔法闪避状态<br />
	 * 8 个状态，状态属性
	 */
	public static String[] SPRITE_FLAG_NAMES = new String[] { "物理暴击状态", "物理闪避状态", "被物理暴击状态", "被物理闪避状态", "魔法暴击状态", "魔法闪避状态", "被魔法暴击状态", "被魔法闪避状态" };
	/** 特殊状态 */
	public static String[] SPRITE_SPECIAL_STATE_NAMES = new String[] { "禁止移动", "禁止使用技能", "禁止攻击", "禁止使用物品", "迷乱", "恐惧", "隐形", "无敌", "变大", "变小", "免疫沉默", "免疫眩晕", "免疫减速", "免疫恐惧", "免疫定身", "免疫缴械" };
	/** 特殊状态免疫状态列表*/
	public static final byte[] SPRITE_SPECIAL_STATE_IMMUNISE_LIST = new byte[] { 10, 11, 12, 13, 14, 15 };
	
	/** 百分比类型名称 */
	public static final String[] VALUETYPE_NAMES = new String[] {"","%"};
	/** NPC,怪物,法宝,职业原型,宠物,坐骑,采集 */
	public static String[] SPRITEREF_TYPE_NAMES = new String[] { "NPC", "怪物", "法宝", "职业原型", "宠物", "坐骑", "采集" };
	
	/** 法宝品质名称：宝器,灵器,仙器,先天灵宝,先天至宝 */
	public static String[] FABAO_QUALITY_NAME_ARRAY = new String[]{"宝器", "灵器", "仙器", "先天灵宝", "先天至宝"};
	/** 法宝天赋名称：普通,优秀,卓越,完美 */
	public static String[] FABAO_POTENTIAL_NAME_ARRAY = new String[]{"普通", "优秀", "卓越", "完美"};
	
	/** 零 */
	private static String ZEROS = "000000";
	
	/** 属性数据更新列表 */
	public static final byte[][] SPRITE_PROP_UPDATE_LIST = new byte[][] {
		{0, 1, 1}, {1, 1, 1}, {2, 1, 1}, {3, 1, 1}, {4, 1, 1}, {5, 0, 2}, {6, 0, 2}, {7, 2, 1}, {8, 2, 1}, {9, 2, 1}, {10, 2, 1}, {11, 2, 1}, {12, 2, 1}, {13, 0, 0},
		{17, 2, 2}, {18, 2, 2},
		{28, 2, 2}, {29, 2, 2},
		{36, 2, 2}, {38, 2, 2},
		{40, 2, 1}, {41, 2, 1}, {42, 2, 1}, {43, 2, 1},
		{16, 1, 1},
		{27, 1, 1},
		{26, 1, 2},
	};
	/** 以前的属性更新列表 */
	public static final byte[][] SPRITE_PROP_UPDATE_LIST_OLD = new byte[][] {
		{0, 1, 1}, {1, 1, 1}, {2, 1, 1}, {3, 1, 1}, {4, 1, 1}, {5, 0, 2}, {6, 0, 2}, {7, 2, 1}, {8, 2, 1}, {9, 2, 1}, {10, 2, 1}, {11, 2, 1}, {12, 2, 1}, {13, 0, 0},
		{17, 2, 1}, {18, 2, 1},
		{28, 2, 1}, {29, 2, 1},
		{36, 2, 1}, {38, 2, 1},
		{40, 2, 1}, {41, 2, 1}, {42, 2, 1}, {43, 2, 1},
		{16, 1, 1},
		{27, 1, 1},
		{26, 1, 1},
	};
	
	/** 属性状态抗性列表 */
	public static final int[] SPRITE_PROP_STATE_RESISTANCE_LIST = new int[] {
		46, 47, 48, 49, 50, 51	
	};
	
	/** 形象变形类型：物品变形,时装变形,技能变形 */
	public static String[] SPRITE_OUTLINE_TYPE_NAMES = new String[] { "物品变形", "时装变形", "技能变形" };
	
	/**
	 * 技能属性类型：施法时间,冷却时间,影响范围,影响数量,魔法消耗,血量消耗,重复次数,持续时间,暴击率,施法范围,暴击伤害,仇恨值,叠加次数,使用数量,清除抵抗,移除抵抗,仇恨值系数
	 */
	public static String[] SKILL_PROP_NAMES = new String[] { "施法时间", "冷却时间", "影响范围", "影响数量", "魔法消耗", "血量消耗", "重复次数", "持续时间", "暴击率", "施法范围", "暴击伤害", "仇恨值", "叠加次数", "使用数量", "清除抵抗", "移除抵抗", "仇恨值系数"};
	/** 属性值类型 */
	public static final byte[][] SKILL_PROP_VALUETYPE = new byte[][] 
    {
		{1, 0},{1, 0},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{1, 0},{0, 0},{0, 0},{0, 1},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{2, 1}
    };
	
	/**
	 * 技能覆盖类型：效果数值,持续时间,使用次数,使用数量
	 */
	public static String[] SKILL_OVERLAY_TYPE_NAMES = new String[] { "效果数值", "持续时间", "使用次数", "使用数量" };
	
	/**
	 * 技能组类型：未用,盾组,星,月,劫,未用,未用,BUFF库组,时装组,变身组,骑乘组
	 */
	public static String[] SKILL_GROUP_TYPE_NAMES = new String[] { "未用", "盾组", "星", "月", "劫", "未用", "未用", "BUFF库组", "时装组", "变身组", "骑乘组" };
	
	/** 物理系,魔法系 */
	public static String[] DAMAGETYPE_NAMES  = new String[] { "物理系", "魔法系" };
	
	/** 通用职业,特殊职业名称 */
	public static String[] OCCUPATION_TYPE_NAMES = new String[] { "通用职业", "特殊职业" };
	/** 职业的数量 */
	public static byte OCCUPATION_NUM = 4;
	/**
	 * Occupation names in code order. OCCUPATION_NUM, a non-final byte just above, holds their
	 * count of 4 and sizes LVDATA_HP_PARAM and LVDATA_MP_PARAM at class load.
	 */
	public static String[] OCCUPATION_NAMES = new String[] { "力士", "刺客", "唤雷师", "天师" };
	
	/**
	 * 默认工作状态外观列表
	 */
	public static final short[] OCCUPATION_DEFAULT_SPRITEREFS = new short[] { 1000, 1001, 1002, 1003 };
	/** 职业默认普攻 */
	public static final short[] OCCUPATION_DEFAULT_NOMALATTACKID = new short[] { 0, 1, 2, 3 };
	/** 职业伤害类型 */
	public static final byte[] OCCUPATION_DAMAGETYPE = new byte[] { 0, 0, 1, 1 };
	/**
	 * 职业装备类型列表 <br />
	 * 0武器,1防具,2,饰品,3坐骑装备<br />
	 */
	public static byte[][][][] OUTFIT_OCCUPATION_LIST = new byte[][][][]{
		/** 武器 */
		{
			{{0, 1}},{{0, 1}},{{0, 1}},{{2, 3}},{{2, 3}},{{2, 3}},
		},
		/** 防具 */
		{
			{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},{{2, 3}, {1}, {0}},
		},
		/** 饰品 */
		{
			{{0, 1, 2, 3}},{{0, 1, 2, 3}},{{0, 1, 2, 3}},
		},	
		/** 坐骑装备 */
		{
			{{0, 1, 2, 3}},{{0, 1, 2, 3}},{{0, 1, 2, 3}},{{0, 1, 2, 3}},{{0, 1, 2, 3}},{{0, 1, 2, 3}},
		},
    };
	
	/** 装备部件类型.包括武器 */
	public static String[] OUTFIT_IMAGEPOS_NAMES = new String[] { "头部", "胸部", "腿部", "脚部", "主手武器", "刀光特效", "底图","肩部", "腕部", "背部"};
	/** 装备位置到形象部件的映射 */
	public static final byte[] OUTFIT_IMAGEPOS_MAPPING = new byte[] { 0, 1, 2, 3, 4, 7, 8, -1, -1, -1, -1, -1, 9, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	
	/** 装备破损几率 */
	public static final int [][]OUTFIT_BREAKAGE = new int[][]
	{
		{500,500,500,500,500,500},
		{250,400,300,250,150,200,250}, 
		new int[3],
		new int[6]
	};
	
	/** 装备位置名称 */
	public static String[] OUTFIT_POS_NAMES = new String[] { "头部", "胸部", "腿部", "脚部", "主手", "肩部", "腕部", "腰部", "戒指0", "戒指1", "饰品0", "饰品1", "背部", "发型"};
	/** 装备位置种类 */
	public static final byte[][][] OUTFIT_EQUIPPOS = 
	    {
			{{4},{4},{4},{4},{4},{4}},
			{{0},{1},{2},{3},{6},{7},{5}}, 
			{{8, 9},{10, 11},{12},{13}},
			{{20},{21},{22},{23},{24},{25}},
	    };
	
	/** 装备等级阶梯 */
	public static final short[]OUTFIT_LEVEL_STEP = new short[]{40,45,50,55,60,65,70,75,80,85,90,95,100};
	/** 装备生成孔的几率 */
	public static final short[][][]OUTFIT_HOLE_CREATE = new short[][][]{
		{
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
			{1, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5},
		},
		{
			{2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4},
			{1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4},
			{1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4},
			{0, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 3},
			{0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3},
			{0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3},
			{1, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 4},
		},
		{new short[13], new short[13], new short[13]},
		{new short[13], new short[13], new short[13], new short[13], new short[13], new short[13]},
	    };
	
	/** 装备分类类型：武器,防具,饰品,坐骑装备 */
	public static String[] OUTFITTYPE_NAMES = new String[] { "武器", "防具", "饰品", "坐骑装备" };
	/** 武器种类的数量 */
	public static byte WEAPONTYPE_NUM = 6;
	/**
	 * Weapon kinds 0 to 5 match WEAPONTYPE_NAMES and WEAPON_DAMAGETYPE: blade, sword and hatchet
	 * are damage type 0, the other three type 1. In OUTFIT_OCCUPATION_LIST[0], the first three
	 * kinds are open to occupations 0 and 1 and the last three to 2 and 3. Unlike most codes here,
	 * these fields are not final.
	 */
	public static byte WEAPONTYPE_BLADE = 0;
	public static byte WEAPONTYPE_SWORD = 1;
	public static byte WEAPONTYPE_HATCHET = 2;
	public static byte WEAPONTYPE_FAJIAN = 3;
	public static byte WEAPONTYPE_YUSHAN = 4;
	public static byte WEAPONTYPE_FAZHANG = 5;
	public static String[] WEAPONTYPE_NAMES = new String[] { "刀", "剑", "斧", "法剑", "羽扇", "法杖" };
	/** 武器持握类型：单手武器 */
	public static String[] WEAPON_HOLDTYPE_NAMES = new String[] { "单手武器" };
	/**
	 * 防具种类 ：帽子,上衣,裤子,鞋,护腕,腰带,肩部
	 */
	public static String[] DEFENCETYPE_NAMES = new String[] { "帽子", "上衣", "裤子", "鞋", "护腕", "腰带", "肩部" };
	/** 防具材料的数量 */
	public static byte DEFENCE_MATERIAL_NUM = 3;
	/** 防具材料名称：布甲,皮甲,重甲 */
	public static String[] DEFENCE_MATERIAL_NAMES = new String[] { "布甲", "皮甲", "重甲" };
	/** 饰品种类：戒指,饰品,背部 */
	public static String[] RINGTYPE_NAMES = new String[] { "戒指", "饰品", "背部" };
	/** 坐骑装备种类 */
	public static String[] BATTLEHORSEOUTFITTYPE_NAMES = new String[] { "头饰", "项圈", "骑鞍", "护腿", "脚环", "饰品" };
	
	/** 装备分类索引名称 */
	public static String[] OUTFIT_TYPE_INDEX_NAMES = new String[] { "刀", "剑", "斧", "法剑", "羽扇", "法杖", "布巾", "皮帽", "头盔", "布衣", "皮甲", "胸铠", "布袍", "皮裤", "腿铠", "布鞋", "皮鞋", "战靴",  "手镯", "皮腕", "护腕", "布带", "腰带", "护腰", "布肩", "皮肩", "肩甲", "戒指", "饰品", "背部"};
	/** byte[武器、防具、饰品][种类][种类序号] */
	public static byte[][][] OUTFIT_TYPE_INDEX_LIST = new byte[][][] {
		{{0}, {1}, {2}, {3}, {4}, {5}},
		{{6, 7, 8}, {9, 10, 11}, {12, 13, 14}, {15, 16, 17}, {18, 19, 20}, {21, 22, 23}, {24, 25, 26}},
		{{27}, {28}, {29}},
	};
	
	/**
	 * 品质类型：白色,绿色,蓝色,紫色,橙色,红色
	 */
	public static String[] QUALITYTYPE_NAMES = new String[] { "白色", "绿色", "蓝色", "紫色", "橙色", "红色"};
	/**
	 * 称号品质：普通,优秀,精良,史诗,传说,逆天
	 */
	public static String[] ChengHaoQualityName  = new String[] { "普通", "优秀", "精良", "史诗", "传说", "逆天" };
	/**
	 * 称号激活模式：[无规则类型,升级类型]
	 */
	public static String[] ChengHaoGroupName  = new String[] { "无规则类型", "升级类型"};
	/**
	 * 称号颜色
	 */
	public static final int[] ChengHaoQualityColor = new int[] 
	{0xffffff,0x00ff00,0x0000ff,0xf908df,0xf99608,0xff0000};
	
	/**
	 * 材料类型：宝石,装备打造材料,回火符,灵珠,原材料,打孔符,填孔符,宝石精炼材料,保底符<br />法宝熔炼材料,法宝精髓,护宝丹,宝石拆解符,坐骑喂养物品,坐骑玩具,还魂丹<br />凝练石,五行石,锻造石
	 */
	public static String[] MATERIALTYPE_NAMES = new String[] { "宝石", "装备打造材料", "回火符", "灵珠", "原材料", "打孔符", "填孔符", "宝石精炼材料", "保底符", "法宝熔炼材料", "法宝精髓", "护宝丹", "宝石拆解符", "坐骑喂养物品", "坐骑玩具", "还魂丹", "凝练石", "五行石", "锻造石" };
	/** 等级间隔：10级 - 150级 */
	public static String[] MATERIAL_LEVEL_NAMES = new String[] { "10级", "20级", "30级", "40级", "50级", "60级", "70级", "80级", "90级", "100级", "110级", "120级", "130级", "140级", "150级" };
	/** 质量间隔：1级 - 15级 */
	public static String[] MATERIAL_QUALITY_NAMES = new String[] { "1级", "2级", "3级", "4级", "5级", "6级", "7级", "8级", "9级", "10级", "11级", "12级", "13级", "14级", "15级" };

	/**
	 * Assigned in a static block below. getMaxUpgradeLevel compares an item level against these
	 * thresholds.
	 */
	public static final byte[] OUTFIT_UPGRADE_LEVEL_LIMIT;
	/**
	 * Not final, so the value set in the static block can be changed at run time.
	 * getMaxUpgradeLevel reads the current value as its loop bound.
	 */
	public static byte OUTFIT_UPGRADE_MAX_LEVEL;

	/**
	 * Not final, so the whole table can be swapped at run time, while
	 * outfitUpgradeProbability_default keeps the starting values in a separate array.
	 * getSuccessProbability reads this field on each call.
	 */
	public static int[] outfitUpgradeProbability;

	public static final int[] bijouUpgradeProbability;
	public static final int[] bijouDoubleUpgradeProbability;

	/**
	 * Shape [outfit type][subType1][subType2], one percent factor per cell, read by
	 * getCreateMaterialList.
	 */
	public static final byte[][][] OUTFIT_CREATE_MATERIAL_MODULUS;

	public static final int[] CREATE_MATERIAL_BASE_NUM_LIST;

	public static final short[][] OUTFIT_CREATE_PROPBILITY;

	public static final byte[][][][][] OUTFIT_CREATE_MATERIAL_PROPORTION;

	public static String[] GOODSTYPE_NAMES;

	public static final String[][] GOODSTYPE_NAMES_SUBTYPE0;

	public static final String[][][] GOODSTYPE_NAMES_SUBTYPE1;

	public static final String[][][] GOODSTYPE_NAMES_SUBTYPE2;

	/**
	 * Shape [level 0-150][damage type][quality 0-5], read by getWeaponDPS.
	 */
	public static final int[][][] LVDATA_WEAPON_DPS;

	/**
	 * Shape [level 0-150][damage type][quality 0-5]. getDefenceAC scales a cell by armour slot and
	 * material.
	 */
	public static final int[][][] LVDATA_DEFENCE_AC;

	public static final float[] DEFENCE_TYPE_AC_MOULUS;
	/**
	 * Private; only getDefenceAC reads it.
	 */
	private static float[][] DEFENCE_MATERIALTYPE_AC_MOULUS;

	@Deprecated
	public static final byte[] DEFENCE_DAMAGETYPE;

	public static final int[][] LVDATA_BAP_PARAMETER;

	public static final float[] LVDATA_OUTFIT_WORTH;
	public static final float[] qualityPriceModulus;
	/**
	 * Private; only getGoodsWorth reads it, as [outfit type][subType1].
	 */
	private static final float[][] positioinPriceModulus;

	public static final float[] LVDATA_DRUG_WORTH;

	public static final float[] WORTH_DRUG_TYPE_MODULUS;

	public static final int[] LVDATA_DROPMONEY;

	public static final byte[] SPRITE_QUALITY_MONEY_EXP_MODULUS;

	public static final int[] LVDATA_KILL_EXP;

	public static final int[] LVDATA_FABAO_LEVELUP_EXP;

	/**
	 * One generator shared by the whole process; getFabaoQualityType draws from it. It is not
	 * final, so it can be replaced.
	 */
	public static Random random;

	public static final byte[][] FRIENDS_RANK;

	public static final short[] TEACHER_PRESTIGE;

	public static String[] NATION_DUTY;

	public static final int[][] NATION_DUTY_NEED_HONOUR_LEVEL;

	/** 国家爵位荣誉值,售价倍率 */
	public final static float[][] nationHonorPriceModulus;

	public static final short[] GOD_UPGRADE_LEVEL;

	/** 各等级体验值 */
	public static int[] LVDATA_LEVELUP_EXP;

	public final static int[] outfitHoleProbability;

	// Assigned in the static blocks below.
	public static final String[] CREATE_TYPE_NAMES;
	public static final int[] outfitUpgradeProbability_default;
	public static final int[] OUTFIT_DEGRADE_LEVEL;
	public static final int[] OUTFIT_DEGRADE_LEVEL_DEFAULT;
	public static final int[] OUTFIT_UPGRADE_BAODI_RATE;
	public static final int[] OUTFIT_UPGRADE_BAODI_RATE_DEFAULT;
	public static final int[][] dismantleProbability;
	public static final int[] materialUpgradeProbability;
	public static final int[] LINGZHU_GETMORE_PROBALILITY;
	public static final int[] HOLECARD_GETMORE_PROBALILITY;
	public static final String[] OUTFIT_CREATE_TYPE_NAMES;
	public static final String[] INTENSIFIEDMATERIALTYPE_NAMES;
	public static final String[][] INTENSIFIEDMATERIAL_ITEMS;
	public static final String[] RAWMATERIALTYPE_NAMES;
	public static final String[] BIJOUTYPE_NAMES;
	public static final String[] INTENSIFYFABAO_TYPE_NAMES;
	public static final String[] LINGZHU_QUALITYTYPE_NAMES;
	public static final String[] HOLECARD_TYPE_NAMES;
	public static final String[] FILLHOLECARD_TYPE_NAMES;
	public static final String[] GEMREFINE_TYPE_NAMES;
	public static final String[] RESERVECARD_TYPE_NAMES;
	public static final int[] RESERVECARD_TYPE_IDS;
	public static final String[] DUANZAO_STONE_QUALITYTYPE_NAMES;
	public static final String[] SKILLTYPE_NAMES;
	public static final String[] SKILLACTTYPE_NAMES;
	public static final String[] SKILL_EFFECTTYPE_NAMES;
	public static final String[] SKILL_SHAREDCD_GROUP_NAMES;
	public static final String[] ADDTYPE_NAMES;
	public static final String[] EFFECTTYPE_NAMES;
	public static final String[] EFFECT_SPRITESTATE_NAMES;
	public static final String[] EFFECTACTTYPE_NAMES;
	public static final String[] EFFECT_TRIGGERTYPE_NAMES;
	public static final String[] EFFECT_DAMAGE_NAMES;
	public static final String[] SKILL_STATE_TYPE_NAMES;
	public static final String[] EFFECT_DAMAGE_CACULATE_TYPE_NAMES;
	public static final String[] EFFECT_STEAL_TYPE_NAMES;
	public static final int EFFECT_SUMMON_TYPE_FROMDATA;
	public static final int EFFECT_SUMMON_TYPE_FROMTARGET;
	public static final String[] EFFECT_SUMMON_TYPE_NAMES;
	public static final String[] EFFECT_HEAL_NAMES;
	public static final String[] EFFECT_VALUE_NAMES;
	public static final String[] EFFECT_CHANGEPOS_TYPE_NAMES;
	public static final String[] EFFECT_CHANGEPOS_STYLE_NAMES;
	public static final String[] EFFECT_TRANSMIT_TYPE_NAMES;
	public static final String[] EFFECTTARGET_NAMES;
	public static final String[] SPRITE_STATE_NAMES;
	public static final String[] SPRITE_ACTIONTYPE_NAMES;
	public static final String[] SPRITE_ACTION_NAMES;
	public static final byte[][] SPRITE_ACTIONTYPE_ACTIONS;
	public static final String[] OUTFITPRETYPE_NAMES;
	public static final String[] OUTFITREFTYPE_NAMES;
	public static final byte[] WEAPON_DAMAGETYPE;
	public static final String[] GOODSBAG_TYPE_NAMES;
	public static final byte[] GOODSTYPE_GRIDNUM;
	public static final String[] DROPGROUPTYPE_NAMES;
	public static final String[] OBJECTDATA_TYPE_NAMES;
	public static final String[] SPRITETYPE_NAMES;
	public static final String[] SPRITE_RELATION_NAMES;
	public static final String[] SPRITE_ATTACKTYPE_NAMES;
	public static final String[] NATION_NAMES;
	public static final String[] NATION_SHORT_NAMES;
	public static final String[] CHAT_TYPE_NAMES;
	public static final long[][] CHAT_REPEAT_TIME_LIMITS;
	public static final byte[][] CHAT_REPEAT_CHECK_TYPE;
	public static final byte[] ROLE_ATTACK_RADIUS;
	public static final String[] NPC_FLAG_NAMES;
	public static final String[] NPC_FLAG_NICKNAMES;
	public static final String[] GANG_STATION_NAMES;
	public static final String[] NPC_FUNCTION_NAMES;
	public static final String[] DRUG_TYPE_NAMES;
	public static final String[] QUESTGOODS_TYPE_NAMES;
	public static final String[] MISC_TYPE_NAMES;
	public static final String[] MISC_RECOVERDRUG_NAMES;
	public static final String[] MISC_EXPCARD_TYPE_NAMES;
	public static final String[] MISC_FLOWERCARD_TYPE_NAMES;
	public static final String[] BROADCAST_ARRAY;
	public static final String[] YOUXIANLEVEL_ARRAY;
	public static final String[] BROADCASTNUM_ARRAY;
	public static final String[] TRIGGERTYPE_ARRAY;
	public static final String[] SUIT_TYPE_NAMES;
	public static final String[][] GOODSTYPE_NAMES_QUALITYTYPE;
	public static final byte[] OUTFIT_WEAPON_COMMON_WAVS;
	public static final float[] LVDATA_SPRITEREF_MODULES;
	public static final int[][] LVDATA_HP_PARAM;
	public static final int[][] LVDATA_MP_PARAM;
	public static final byte[] QUEST_ORDERTYPE_MONEY_EXP_PARAM;
	public static final double[][] LVDATA_QUEST_TYPE_EXP_PARAM;
	public static final double[][] LVDATA_QUEST_TYPE_MONEY_PARAM;
	public static final short[][] MATERIAL_ICONS;
	public static final String[] RELATION_NAME;
	public static final String[] RELATION_SUB_NAME;
	public static final String[] SWORN_BROTHER_GROUP_NAME;
	public static final String[] SWORN_BROTHER_NAME;
	public static final int[] ICON_BACKGROUND_COLOR;
	public static final String[] QUEST_REWARD_GOODSITEM_TYPE_NAMES;
	public static final String[] SPECIALEFFECT_ITEM_TYPE_NAMES;
	public static final String[] FUNCTIONDATA_GENETYPE_NAMES;
	public static final String[] PAYTYPE;
	public static final int DATATYPE_IMAGE;
	public static final int DATATYPE_OBJECT;
	public static final int DATATYPE_SCENE;
	public static final int DATATYPE_PNGGROUP;
	public static final int DATATYPE_WORLDMAP;
	public static final String[] DATATYPE_NAMES;
	public static final int SERVICE_ADD_BAG_SIZE_PRICE;
	public static final short[] INSURANCE_BONUS_RATE;
	public static final short[] INSURANCE_RETURN_RATE;
	public static final int INSURANCE_FIRSTBUY_DISCOUNT;
	public static final int INSURANCE_LEVEL_DISCOUNT;
	public static final int INSURANCE_LEVEL_DISCOUNT_LIMIT;
	public static final String[] INSTANCE_DIFFICULTY_NAMES;
	public static final String[] INSTANCE_TYPE_NAMES;
	public static final String[] TIME_LIMIT_TYPE_ARRAY;
	public static final int PRENTICE_MAX_NUMBER;
	public static final String[] GANG_DUTYS;
	public static final byte[] GANG_DUTY;
	public static final int[][] GANG_MEMBER_LEVEL_DUTY_NUM;
	public static final int[] GANG_LEVEL_UP_COST;
	public static final int[] GANG_DAILY_COST;
	public static final int[][] GANG_SKILL_STUDY_COST;
	public static final int[][] GANG_SKILL_COST_MONEY;
	public static final int[][] GANG_SKILL_COST_HONER;
	public static final String[] GANG_LIMIT_TYPE;
	public static final String[] GOD_NAMES;
	public static final byte[] GOD_LEVEL;
	public static final short[] ROLE_OUTFIT_UPGRADE_ADDMODULUS;
	public static final String[] CREATURE_TYPE_NAMES;
	public static final String[] SPRITE_RACE_TYPE_NAMES;
	public static final double[] OUTFIT_RANKING_MODULUS;
	public static final String[] ACTIVITY_TYPE_NAME;
	public static final String[] ACTIVITY_SHOW_TYPE_NAME;
	public static final int DATA_UPDATE_FLAG_NEW;
	public static final int DATA_UPDATE_FLAG_UPDATE;
	public static final int DATA_UPDATE_FLAG_DELETE;
	public static final int DayUpdateTaskId;
	public static final int TASKID_WEEKONLINE;
	public static final int RAREGRADE_LIMIT_ROLETRADE;
	public static final int RAREGRADE_LIMIT_AUCTION;
	public static final String[] ACTIVITY_ITEM_TYPE_NAMES;
	public static final String[] ACTIVITY_NPC_ITEM_NAMES;
	public static final String[] ACTIVITY_SCENE_ITEM_NAMES;
	public static final String[] ACTIVITY_WORLDMAP_ITEM_NAMES;
	public static final String[] ACTIVITY_QUESTION_ITEM_NAMES;
	public static final String[] ACTIVITY_QUEST_ITEM_NAMES;
	public static final String[] ACTIVITY_INSTANCE_ITEM_NAMES;
	public static final String[] ACTIVITY_ITEM_ACTION_NAMES;
	public static final String[] ACTIVITY_SYSTEMPARAMETER_NAMES;
	public static final String[] ACTIVITY_DROPGROUP_ITEM_NAMES;
	public static final String[] ACTIVITY_PAY_SEND_ITME_BAG_NAMES;
	public static final String[] ACTIVITY_OUTFIT_UPGRADE_NAMES;
	public static final String[] ACTIVITY_UPGRADE_ITEM_NAMES;
	public static final String[] ACTIVITY_HORSE_NAMES;
	public static final String[] ACTIVITY_HORSE_ITEM_POCHONG_NAMES;
	public static final String[] ACTIVITY_BOSS_ITEM_NAMES;
	public static final String[] ACTIVITY_BOSS_ITEM_REWARD_NAMES;
	public static final String[] ACTIVITY_FUYUANZHI_NAMES;
	public static final String[] ACTIVITY_FUYUANZHI_ITEM_NAMES;
	public static final int[] outfitHoleNeedHoleCard;
	public static final int[] outfitHoleNeedHoleCard_105;
	public static final String[] holeTypesName;
	public static final String[] holeTypesName_105;
	public static final String[] ACTIVITY_REWARD_NAMES;
	public static final String[] ACTIVITY_REWARD_UNITS;
	public static final String[] NPC_CHAIN_QUEST_MANAGER_TYPE_NAME;
	public static final double[] CHAIN_QUEST_LEVEL_PARAM;
	public static final String[] OUTFIT_INTENSIFY_TIME_TYPE_NAMES;
	public static final String[] OUTFIT_INTENSIFY_GOODS_TYPE_NAMES;
	public static final int BUFF_REWARD_BASE_MONEY;
	public static final String[] ROLE_HUMOR_LIST;
	public static final String[] DROPGROUPTYPE_OUTPUT_HIGHT_LIMIT;
	public static final String[] SKILL_BACK_MUSIC_NAMES;
	public static final int VERSION_DEFAULT_TYPE;
	public static final int VERSION_TYPE;
	public static final int VERSION_TYPE_240X320;
	public static final int VERSION_TYPE_176X208;
	public static final int VERSION_TYPE_800X480;
	public static final int VERSION_NUM;
	public static final String[] VERSION_NAMES;
	public static final int STATE_TYPE_NUM;
	public static final String[] SKILL_MUSIC_NAMES;
	
	/** 创建装备生成类型名称：标准,特殊,稀有,升级 */
	static {
		// Labels in CREATE_TYPE_* code order.
		CREATE_TYPE_NAMES = new String[] { "标准", "特殊", "稀有", "升级" };
	}
	
	/** 装备升星模块最大等级 */
	static {
		// With nine steps, getMaxUpgradeLevel returns at most 9 and reads at most
		// OUTFIT_UPGRADE_LEVEL_LIMIT[8].
		OUTFIT_UPGRADE_MAX_LEVEL = 9;
	}
	
	/** 装备升星等级限制 */
	static {
		// Level thresholds, one per upgrade step. getMaxUpgradeLevel counts the leading entries
		// not above the item level: level 30 passes 15 five times and 23, stops at 33 and returns
		// 6. Level 14 returns 0, and level 60 reaches the bound of 9. The tenth entry lies beyond
		// that bound.
		OUTFIT_UPGRADE_LEVEL_LIMIT = new byte[] {15,15,15,15,15,23,33,43,53,53};
	}

	/** 装备升星概率基础数值 */
	static {
		// Chances on a 10000 scale, indexed by upgrade level: level 2 is 8000, or 80 percent, and
		// the last entry is 0. getSuccessProbability caps any value above 10000. The _default copy
		// is a separate array, so writes into one leave the other unchanged.
		outfitUpgradeProbability   = new int[] {10000,10000,8000,7500,7000,7000,7000,6000,6000,0};
		outfitUpgradeProbability_default = new int[] {10000,10000,8000,7500,7000,7000,7000,6000,6000,0};
	}
	
	/** 装备升星过程中降低数 */
	static {
		// Levels lost on failure, one entry per upgrade level alongside the probability table: 0
		// for levels 0 to 3, down to -5 at level 9. The _DEFAULT copy is a separate array with the
		// same values.
		OUTFIT_DEGRADE_LEVEL = new int[]{0, 0, 0, 0, -1, -1, -2, -2, -3, -5};
		OUTFIT_DEGRADE_LEVEL_DEFAULT = new int[]{0, 0, 0, 0, -1, -1, -2, -2, -3, -5};
	}
	
	/** 装备强化保底率 */
	static {
		// Guaranteed-rate table, all zero for the ten levels; the _DEFAULT array holds the same
		// zeros separately.
		OUTFIT_UPGRADE_BAODI_RATE		  = new int[] {0,0,0,0,0,0,0,0,0,0};
		OUTFIT_UPGRADE_BAODI_RATE_DEFAULT = new int[] {0,0,0,0,0,0,0,0,0,0};
	}
	
	/** 宝石升星概率基础数值 */
	static {
		// Single-colour gem chances on a 10000 scale for levels 0 to 9. getSuccessBijouProbability
		// reads them for red, blue and yellow gems.
		bijouUpgradeProbability   = new int[] {10000,9000,8000,7000,3500,1000,500,300,250,200};
	}
	
	/** 宝石升级多倍概率 */
	static {
		// Mixed-colour table with five entries, for levels 0 to 4. getSuccessBijouProbability
		// reads it for every other colour.
		bijouDoubleUpgradeProbability   = new int[] {10000,500,300,250,200};
	}
	
	/** 宝石拆解概率 */
	static {
		// Row is the dismantled gem level and column the resulting level, on a 10000 scale. Every
		// row sums to 10000, e.g. row 2 is 5500 + 2500 + 2000, so each row is a complete
		// distribution and a new row must keep that sum.
		dismantleProbability = new int[][]
	   {
	      {10000,0,0,0,0,0,0,0,0},
	      {7750,2250,0,0,0,0,0,0,0},
	      {5500,2500,2000,0,0,0,0,0,0},
	      {3250,2750,2250,1750,0,0,0,0,0},
	      {1000,3000,2500,2000,1500,0,0,0,0},
	      {0,2000,2750,2250,1750,1250,0,0,0},
	      {0,0,3000,2500,2000,1500,1000,0,0},
	      {0,0,0,4000,2250,1750,1250,750,0},
	      {0,0,0,0,5000,2000,1500,1000,500},
	   };
	}
	
	/** 材料升星几率 */
	static {
		// Roughly 25000 / (index + 1): 25000, 12500, 8300, 6200, 5000, 4167, 3571, 3125. The first
		// two exceed 10000.
		materialUpgradeProbability = new int[] {25000,12500,8300,6200,5000,4167,3571,3125};
	}
	
	/** 创建材料基础生成数量 */
	static {
		// 101 slots, indexed by outfit level 0 to 100. Levels 0 to 14 stay 0, and every level from
		// 70 up is 617. getCreateMaterialList reads this table without a range check, so levels
		// above 100 throw.
		CREATE_MATERIAL_BASE_NUM_LIST = new int[101];
		CREATE_MATERIAL_BASE_NUM_LIST[15] = 13;
		CREATE_MATERIAL_BASE_NUM_LIST[16] = 16;
		CREATE_MATERIAL_BASE_NUM_LIST[17] = 19;
		CREATE_MATERIAL_BASE_NUM_LIST[18] = 22;
		CREATE_MATERIAL_BASE_NUM_LIST[19] = 26;
		CREATE_MATERIAL_BASE_NUM_LIST[20] = 29;
		CREATE_MATERIAL_BASE_NUM_LIST[21] = 33;
		CREATE_MATERIAL_BASE_NUM_LIST[22] = 37;
		CREATE_MATERIAL_BASE_NUM_LIST[23] = 41;
		CREATE_MATERIAL_BASE_NUM_LIST[24] = 46;
		CREATE_MATERIAL_BASE_NUM_LIST[25] = 50;
		CREATE_MATERIAL_BASE_NUM_LIST[26] = 55;
		CREATE_MATERIAL_BASE_NUM_LIST[27] = 60;
		CREATE_MATERIAL_BASE_NUM_LIST[28] = 65;
		CREATE_MATERIAL_BASE_NUM_LIST[29] = 70;
		CREATE_MATERIAL_BASE_NUM_LIST[30] = 74;
		CREATE_MATERIAL_BASE_NUM_LIST[31] = 79;
		CREATE_MATERIAL_BASE_NUM_LIST[32] = 83;
		CREATE_MATERIAL_BASE_NUM_LIST[33] = 88;
		CREATE_MATERIAL_BASE_NUM_LIST[34] = 93;
		CREATE_MATERIAL_BASE_NUM_LIST[35] = 98;
		CREATE_MATERIAL_BASE_NUM_LIST[36] = 104;
		CREATE_MATERIAL_BASE_NUM_LIST[37] = 110;
		CREATE_MATERIAL_BASE_NUM_LIST[38] = 117;
		CREATE_MATERIAL_BASE_NUM_LIST[39] = 123;
		CREATE_MATERIAL_BASE_NUM_LIST[40] = 129;
		CREATE_MATERIAL_BASE_NUM_LIST[41] = 135;
		CREATE_MATERIAL_BASE_NUM_LIST[42] = 142;
		CREATE_MATERIAL_BASE_NUM_LIST[43] = 148;
		CREATE_MATERIAL_BASE_NUM_LIST[44] = 155;
		CREATE_MATERIAL_BASE_NUM_LIST[45] = 161;
		CREATE_MATERIAL_BASE_NUM_LIST[46] = 170;
		CREATE_MATERIAL_BASE_NUM_LIST[47] = 180;
		CREATE_MATERIAL_BASE_NUM_LIST[48] = 191;
		CREATE_MATERIAL_BASE_NUM_LIST[49] = 201;
		CREATE_MATERIAL_BASE_NUM_LIST[50] = 209;
		CREATE_MATERIAL_BASE_NUM_LIST[51] = 214;
		CREATE_MATERIAL_BASE_NUM_LIST[52] = 227;
		CREATE_MATERIAL_BASE_NUM_LIST[53] = 241;
		CREATE_MATERIAL_BASE_NUM_LIST[54] = 264;
		CREATE_MATERIAL_BASE_NUM_LIST[55] = 286;
		CREATE_MATERIAL_BASE_NUM_LIST[56] = 307;
		CREATE_MATERIAL_BASE_NUM_LIST[57] = 325;
		CREATE_MATERIAL_BASE_NUM_LIST[58] = 345;
		CREATE_MATERIAL_BASE_NUM_LIST[59] = 364;
		CREATE_MATERIAL_BASE_NUM_LIST[60] = 387;
		CREATE_MATERIAL_BASE_NUM_LIST[61] = 411;
		CREATE_MATERIAL_BASE_NUM_LIST[62] = 432;
		CREATE_MATERIAL_BASE_NUM_LIST[63] = 453;
		CREATE_MATERIAL_BASE_NUM_LIST[64] = 476;
		CREATE_MATERIAL_BASE_NUM_LIST[65] = 498;
		CREATE_MATERIAL_BASE_NUM_LIST[66] = 522;
		CREATE_MATERIAL_BASE_NUM_LIST[67] = 544;
		CREATE_MATERIAL_BASE_NUM_LIST[68] = 566;
		CREATE_MATERIAL_BASE_NUM_LIST[69] = 591;
		CREATE_MATERIAL_BASE_NUM_LIST[70] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[71] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[72] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[73] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[74] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[75] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[76] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[77] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[78] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[79] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[80] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[81] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[82] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[83] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[84] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[85] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[86] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[87] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[88] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[89] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[90] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[91] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[92] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[93] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[94] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[95] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[96] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[97] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[98] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[99] = 617;
		CREATE_MATERIAL_BASE_NUM_LIST[100] = 617;
	}
	
	/** 灵珠多倍获取概率 */
	static {
		// Eleven entries here and six for hole cards below. No helper in this class reads them.
		LINGZHU_GETMORE_PROBALILITY = new int[] {2800,3000,3100,3100,2900,2100,2500,3400,3200,3300,3400};
	}
    /** 孔卡多倍获取概率 */
	static {
		HOLECARD_GETMORE_PROBALILITY = new int[] {2800,3000,3100,3100,2900,2100};
	}
	
	/** 装备生成类型：优质,精心,完美 */
	static {
		OUTFIT_CREATE_TYPE_NAMES = new String[] { "优质", "精心", "完美" };
	}
	/** 装备生成概率列表 */
	static {
		// Rows are getOutfitCreatePropbility's type - 1 and columns are quality 0 to 5, on a 10000
		// scale. Each row sums to 10000 (8000 + 1700 + 300 for the first), so type 3 always yields
		// quality 3.
		OUTFIT_CREATE_PROPBILITY = new short[][] {
		/** 优质概率 */
		{0, 8000, 1700, 300, 0, 0},
		/** 精心概率 */
		{0, 1000, 8000, 1000, 0, 0},
		/** 完美概率 */
		{0, 0, 0, 10000, 0, 0},
	};
	}
	
	/** 装备生成材料系数列表 */
	static {
		// Percent factors by [outfit type][subType1][subType2]: 80 for all weapons, one value per
		// armour slot (e.g. 35 for every material of slot 1), and 10 or 15 for accessories.
		// getCreateMaterialList multiplies its base count by this factor, and its two divisions by
		// 100 undo the percent scales of this factor and of n.
		OUTFIT_CREATE_MATERIAL_MODULUS = new byte[][][] {
		/** 武器 */
		{{80}, {80}, {80}, {80}, {80}, {80}},
		/** 防具 */
		{{25, 25, 25}, {35, 35, 35}, {30, 30, 30}, {15, 15, 15}, {15, 15, 15}, {20, 20, 20}, {25, 25, 25}},
		/** 饰品 */
		{{10}, {10}, {15}},
	};
	}
	
	/** 生成装备所需材料的消耗列表 */
	static {
		// Each cell is a list of {intensified material type, share} pairs, indexed [outfit
		// type][subType1][subType2][pair]. Weapon kind 0 takes types 2 and 3 in equal shares, and
		// weapon kind 2 takes them at 5 to 1. getCreateMaterialList gives each pair its share over
		// the sum of shares.
		OUTFIT_CREATE_MATERIAL_PROPORTION = new byte[][][][][] {
		/** 武器 */
		{
			{{{2, 1},{3, 1}}},
			{{{2, 1},{3, 2}}},
			{{{2, 5},{3, 1}}},
			{{{3, 1},{0, 1}}},
			{{{3, 1},{0, 2}}},
			{{{3, 5},{0, 1}}},
		},
		/** 防具 */
		{
			{{{0, 3},{1, 2}}, {{1, 3},{0, 2}}, {{2, 3},{1, 2}}},
			{{{0, 3},{1, 1}}, {{1, 3},{0, 1}}, {{3, 3},{1, 1}}},
			{{{0, 2},{1, 1}}, {{1, 2},{0, 1}}, {{3, 2},{1, 1}}},
			{{{0, 1},{1, 1}}, {{1, 1},{0, 1}}, {{3, 1},{1, 1}}},
			{{{0, 2},{3, 1}}, {{1, 2},{2, 1}}, {{2, 2},{3, 1}}},
			{{{0, 1},{3, 1}}, {{1, 1},{2, 1}}, {{2, 1},{3, 1}}},
			{{{0, 2},{1, 1}}, {{1, 2},{0, 1}}, {{3, 2},{1, 1}}},
		},
		/** 饰品 */
		{
			{{{3, 1},{2, 1}}},
			{{{3, 1},{2, 1}}},
			{{{0, 1},{1, 1}}},
		},
	};
	}
	
	/** 可强化材料名称：布,皮,铁,木 */
	static {
		INTENSIFIEDMATERIALTYPE_NAMES = new String[] { "布", "皮", "铁", "木" };
	}
	/**
	 * 可强化材料 ：布,皮,铁,木
	 */
	static {
		// Row is the intensified material type 0 to 3 and column the grade 0 to 7;
		// INTENSIFIEDMATERIAL_QUALITY_NUM 8 is the row length.
		INTENSIFIEDMATERIAL_ITEMS = new String[][] {
		{"一级布", "二级布", "三级布", "四级布", "五级布", "六级布", "七级布", "八级布"},
		{"一级皮", "二级皮", "三级皮", "四级皮", "五级皮", "六级皮", "七级皮", "八级皮"},
		{"一级矿", "二级矿", "三级矿", "四级矿", "五级矿", "六级矿", "七级矿", "八级矿"},
		{"一级木", "二级木", "三级木", "四级木", "五级木", "六级木", "七级木", "八级木"},
	};
	}
	/** 原材料名称：布,皮,铁,木 */
	static {
		RAWMATERIALTYPE_NAMES = new String[] { "布", "皮", "铁", "木" };
	}
	/** 宝石类型名称：烈焰石,碧海石,风息石,冰晶石,紫萤石,翡翠,琥珀,猫眼石,金刚石 */
	static {
		BIJOUTYPE_NAMES = new String[] { "烈焰石", "碧海石", "风息石", "冰晶石", "紫萤石", "翡翠", "琥珀", "猫眼石", "金刚石" };
	}
	
	/** 回火符名称：普通回火符 */
	static {
		INTENSIFYFABAO_TYPE_NAMES = new String[] { "普通回火符"};
	}
	/** 灵珠品质名称：普通灵珠 */
	static {
		LINGZHU_QUALITYTYPE_NAMES = new String[] { "普通灵珠"};
	}
	
	/** 打孔符名称：普通打孔符 */
	static {
		HOLECARD_TYPE_NAMES = new String[] { "普通打孔符"};
	}
	
	/** 填孔符名称：普通填孔符 */
	static {
		FILLHOLECARD_TYPE_NAMES = new String[] { "普通填孔符"};
	}
	
	/** 宝石精华名称：宝气菁华,灵气菁华,仙气菁华 */
	static {
		GEMREFINE_TYPE_NAMES = new String[] { "宝气菁华", "灵气菁华", "仙气菁华" };
	}
	
	/** 保底符名称：雕纹符,简纹符,灵纹符 */
	static {
		RESERVECARD_TYPE_NAMES = new String[] { "雕纹符", "简纹符", "灵纹符"};
	}
	/** 各类型保底符道具id */
	static {
		// Item ids of the three cards, parallel to RESERVECARD_TYPE_NAMES.
		RESERVECARD_TYPE_IDS = new int[] { 525289, 525290, 525291 };
	}
	
	/** 锻造石名称:普通锻造石 */
	static {
		DUANZAO_STONE_QUALITYTYPE_NAMES = new String[] { "普通锻造石"};
	}
	
	/**
	 * 技能种类：通用技能,天赋技能,特殊技能,装备技能,符文技能,法宝技能,NPC技能,物品技能
	 */
	static {
		SKILLTYPE_NAMES = new String[] { "通用技能", "天赋技能", "特殊技能", "装备技能", "符文技能", "法宝技能", "NPC技能", "物品技能"};
	}
	/**
	 * 技能动作种类：主动技能,被动技能,光环技能
	 */
	static {
		SKILLACTTYPE_NAMES = new String[] { "主动技能", "被动技能", "光环技能" };
	}
	
	/** 技能效果类型：直接型,BUFF型 */
	static {
		SKILL_EFFECTTYPE_NAMES = new String[] { "直接型", "BUFF型" };
	}
	
	/** 药品共享CD组,坐骑共享CD组,技能共享CD组一至五 */
	static {
		SKILL_SHAREDCD_GROUP_NAMES = new String[] { "药品共享CD组", "坐骑共享CD组", "技能共享CD组一", "技能共享CD组二", "技能共享CD组三", "技能共享CD组四", "技能共享CD组五" };
	}
	
	/** 数值类型,系数类型,基础数值 */
	static {
		ADDTYPE_NAMES = new String[] { "数值类型", "系数类型", "基础数值" };
	}
	
	/**
	 * 效果类型：伤害型,变量型,角色属性型,伤害加成型,技能属性型,<br />
	 * 触发技能型,转化伤害型,偷取型,召唤型,变形型,<br />
	 * 吞噬型,清洁型,位移型,传送型,骑乘型 <br />
	 * 治疗型,精灵状态型,刷新CD型,赋予技能型,特殊仇恨型,成功率加成型<br />
	 */
	static {
		// 21 labels, one per EFFECTTYPE_* code, ending with code 20.
		EFFECTTYPE_NAMES = new String[] { "伤害型", "变量型", "角色属性型", "伤害加成型", "技能属性型", "触发技能型", "转化伤害型", "偷取型", "召唤型", "变形型",
			                                                 "吞噬型", "清洁型", "位移型", "传送型", "骑乘型", "治疗型", "精灵状态型", "刷新CD型", "赋予技能型", "特殊仇恨型",
			                                                 "成功率加成型"};
	}
	
	/**
	 * 精灵状态类型：禁止移动,禁止技能,禁止攻击,禁止物品,<br />
	 * 客户端控制迷乱类移动,服务器控制恐惧类移动,隐身状态,无法被攻击状态 <br />
	 */
	static {
		// Eight labels, lining up with the SPRITE_SPECIAL_STATE_* codes 0 to 7.
		EFFECT_SPRITESTATE_NAMES = new String[] { "禁止移动", "禁止技能", "禁止攻击", "禁止物品", "客户端控制 迷乱类移动", "服务器控制 恐惧类移动", "隐身状态", "无法被攻击状态" };
	}
	
	/**
	 * 特效作用类型：一次性,持续性
	 */
	static {
		EFFECTACTTYPE_NAMES = new String[] { "一次性", "持续性" };
	}
	
	/**
	 * 触发类型:不触发,攻击时,被攻击时,暴击时,被暴击时,<br />
	 * 闪避时,被闪避时,治疗时,被治疗时,死亡时,<br />
	 * 升级时,复活时,命中时,被命中时,招架时,<br />
	 * 被招架时<br />
	 */
	static {
		// 16 labels for EFFECT_TRIGGERTYPE_* codes 0 to 15; the trailing comma adds no element.
		EFFECT_TRIGGERTYPE_NAMES = new String[] { "不触发", "攻击时", "被攻击时", "暴击时", "被暴击时", "闪避时", "被闪避时", "治疗时", "被治疗时", "死亡时", "升级时", "复活时", "命中时", "被命中时", "招架时", "被招架时", };
	}
	/**
	 * 伤害类型：无系,全部系,物理系,法术系,毒系,电系,金系,木系,水系,火系,土系
	 */
	static {
		EFFECT_DAMAGE_NAMES = new String[] { "无系", "全部系", "物理系", "法术系", "毒系", "电系", "金系", "木系", "水系", "火系", "土系"};
	}

	/** 状态类型：沉默,眩晕,减速,恐惧,定身,缴械 */
	static {
		SKILL_STATE_TYPE_NAMES = new String[] { "沉默", "眩晕", "减速", "恐惧", "定身", "缴械" };
	}

	/** 伤害计算：普通计算,按生命值比例计算,按魔法值比例计算 */
	static {
		EFFECT_DAMAGE_CACULATE_TYPE_NAMES = new String[] { "普通计算", "按生命值比例计算", "按魔法值比例计算" };
	}
	
	/** 偷取类型：直接偷取,伤害偷取 */
	static {
		EFFECT_STEAL_TYPE_NAMES = new String[] { "直接偷取", "伤害偷取" };
	}
	
	/** 召唤的类型：0 NPC数据,1 目标精灵 */
	static {
		// These ints are assigned in a static block, not in their declarations, so they are not
		// compile-time constants. Readers get the value at run time and cannot use them as switch
		// case labels. The same holds for the DATATYPE_*, DATA_UPDATE_FLAG_* and VERSION_* ints
		// further down.
		EFFECT_SUMMON_TYPE_FROMDATA = 0;
		EFFECT_SUMMON_TYPE_FROMTARGET = 1;
		EFFECT_SUMMON_TYPE_NAMES = new String[] { "NPC数据", "目标精灵" };
	}
	
	/** 治疗值名称：生命值,魔法值 */
	static {
		EFFECT_HEAL_NAMES = new String[] { "生命值", "魔法值" };
	}
	
	/** 效果类型-角色属性类型(生命值,魔法值,经验值,金钱,国家功勋,帮派贡献度,帮派资金,工资) */
	static {
		EFFECT_VALUE_NAMES = new String[] { "生命值", "魔法值", "经验值", "金钱", "国家功勋", "帮派贡献度", "帮派资金", "工资" };
	}
	
	/**
	 * 效果类型-位移类型(冲锋或脱离,闪现或后跳,弹开或拉近,抓起扔向)
	 */
	static {
		EFFECT_CHANGEPOS_TYPE_NAMES = new String[] { "冲锋或脱离", "闪现或后跳", "弹开或拉近", "抓起扔向" };
	}
	
	/** 效果类型-位移风格(平移,跳跃,闪现) */
	static {
		EFFECT_CHANGEPOS_STYLE_NAMES = new String[] { "平移", "跳跃", "闪现"};
	}
	
	/**
	 * 效果-传送类型(场景区域,目标精灵,复活点,夫妻,师傅,帮主)
	 */
	static {
		EFFECT_TRANSMIT_TYPE_NAMES = new String[] { "场景区域", "目标精灵", "复活点", "夫妻", "师傅", "帮主" };
	}
	
	/**
	 * 效果目标(自己,友方,敌方,不限,队友)
	 */
	static {
		EFFECTTARGET_NAMES = new String[] { "自己", "友方", "敌方", "不限", "队友" };
	}
	
	/**
	 * 角色战斗状态(正常状态,攻击状态,死亡状态,返回状态)<br />
	 */
	static {
		SPRITE_STATE_NAMES = new String[] { "正常状态", "攻击状态", "死亡状态", "返回状态" };
	}
	
	/**
	 * 角色动作场合：站立,移动,死亡,跳舞,吟唱,攻击,生产
	 */
	static {
		SPRITE_ACTIONTYPE_NAMES = new String[] { "站立", "移动", "死亡", "跳舞", "吟唱", "攻击", "生产" };
	}
	
	/**
	 * 角色动作具体名称：站立0,站立1,站立2,行走,死亡,跳舞,吟唱0,吟唱1,吟唱2,攻击0,攻击1,攻击2,攻击3<br />
	 * 冲锋,闪现,眩晕,采药,采矿,钓鱼,制造
	 */
	static {
		// 20 labels in SPRITE_ACTION_* code order, 0 to 19.
		SPRITE_ACTION_NAMES = new String[] { "站立0", "站立1", "站立2", "行走", "死亡", "跳舞", "吟唱0", "吟唱1", "吟唱2", "攻击0", "攻击1", "攻击2", "攻击3", "冲锋", "闪现", "眩晕", "采药", "采矿", "钓鱼", "制造"};
	}
	
	/** 角色动作场合对应的动作 */
	static {
		// One row per action kind, listing the action codes that kind may use. Stand uses 0 to 2,
		// attack uses 9 to 15 (including charge, flash and dizziness), and produce uses 16 to 19.
		SPRITE_ACTIONTYPE_ACTIONS = new byte[][]{
		{0, 1, 2}, {3}, {4}, {5}, {6, 7, 8}, {9, 10, 11, 12, 13, 14, 15}, {16, 17, 18, 19}};
	}
	
	/**
     * 装备前缀类型：通用前缀,特殊前缀,打造前缀,补充前缀,坐骑装备前缀
	 */
	static {
		OUTFITPRETYPE_NAMES = new String[] { "通用前缀", "特殊前缀", "打造前缀", "补充前缀", "坐骑装备前缀" };
	}
	
	/**
	 * 装备原型类型：通用原型,特殊原型,打造原型,补充原型,坐骑装备原型
	 */
	static {
		OUTFITREFTYPE_NAMES = new String[] { "通用原型", "特殊原型", "打造原型", "补充原型", "坐骑装备原型" };
	}
	
	/** 武器伤害类型 */
	static {
		// Indexed by weapon kind 0 to 5; each value is DAMAGETYPE_PHYSIC 0 or DAMAGETYPE_MAGIC 1.
		WEAPON_DAMAGETYPE = new byte[]{0, 0, 0, 1, 1, 1};
	}
	
	/**
	 * 物品分类：装备,药品,原料,任务物品,宝物
	 */
	static {
		// Not final. GOODSTYPE_NAMES_SUBTYPE0 below does not include this array, so replacing it
		// changes only what getGoodsTypeNames and getGoodsTypeFullName return.
		GOODSTYPE_NAMES = new String[] { "装备", "药品", "原料", "任务物品", "宝物"};
	}
	/**
	 * 物品的背包类型：无背包,装备包,药品包,原料包,任务物品包,宝物包<br />
	 */
	static {
		// Index 0 is empty, and indices 1 to 5 follow GOODSBAG_TYPE_OUTFIT to GOODSBAG_TYPE_MISC.
		// GOODSBAG_TYPE_DEPOT 6 has no label here.
		GOODSBAG_TYPE_NAMES = new String[] {"", "装备包", "药品包","原料包", "任务物品包", "宝物包"};
	}
	/**
	 * 物品背包种类所占的空间
	 */
	static {
		// One value per goods type 0 to 4: outfit 1, drug 20, material 99, quest goods 10, misc
		// 99.
		GOODSTYPE_GRIDNUM = new byte[]{1, 20, 99, 10, 99};
	}
	
	/** 掉落列表类型：原型掉落组,精灵掉落组,种族掉落组,世界掉落组,世界区域掉落组,国家掉落组,场景掉落组,特殊掉落组,开箱子掉落组 */
	static {
		// Nine labels in DROPGROUPTYPE_* code order.
		DROPGROUPTYPE_NAMES = new String[] { "原型掉落组", "精灵掉落组", "种族掉落组", "世界掉落组", "世界区域掉落组", "国家掉落组", "场景掉落组", "特殊掉落组", "开箱子掉落组" };
	}
	
	/** 普通物体,精灵物体,特效数据,普通物体2,精灵物体2,特效数据2 */
	static {
		OBJECTDATA_TYPE_NAMES = new String[] { "普通物体", "精灵物体", "特效数据", "普通物体2", "精灵物体2", "特效数据2" };
	}
	
	/** 普通精灵,NPC精灵 */
	static {
		SPRITETYPE_NAMES = new String[] { "普通精灵", "NPC精灵" };
	}
	
	/** 敌对,友好,中立 */
	static {
		SPRITE_RELATION_NAMES = new String[] { "敌对", "友好", "中立" };
	}
	
	/** 主动打怪类型：被动,主动,无敌 */
	static {
		SPRITE_ATTACKTYPE_NAMES = new String[] { "被动", "主动", "无敌" };
	}
	
	/** 国家：东伯方国,南伯方国,北伯方国 */
	static {
		NATION_NAMES = new String[] { "东伯方国", "南伯方国", "北伯方国" };
	}
	/** 国家：东南北 */
	static {
		NATION_SHORT_NAMES = new String[] { "东", "南", "北" };
	}
	
	/** 频道类型：综合,私聊,队伍,帮派,世界,国家,区域,系统 */
	static {
		CHAT_TYPE_NAMES = new String[] { "综合频道", "私聊频道", "队伍频道", "帮派频道", "世界频道", "国家频道", "区域频道", "系统频道" };
	}

	/** 各频道消息重复发送的时间限制(毫秒) */
	static {
		// Milliseconds, indexed [channel 0-7][3 columns]; the country row (5) is 60000 throughout.
		// It is read together with CHAT_REPEAT_CHECK_TYPE, which has the same shape.
		CHAT_REPEAT_TIME_LIMITS = new long[][] {
		{15000,15000,60000},
		{15000,15000,60000},
		{15000,15000,60000},
		{15000,15000,60000},
		{15000,15000,60000},
		{60000,60000,60000},
		{15000,15000,60000},
		{15000,15000,60000},
	};
	}
	
	/**聊天重复校验方式( 每种消息类型 0-不校验 1-校验) */
	static {
		// By the comment above, 1 turns a check on and 0 turns it off. The country row and the
		// third column are 0 in every row, so those checks are switched off here.
		CHAT_REPEAT_CHECK_TYPE = new byte[][] {
		{1,1,0},
		{1,1,0},
		{1,1,0},
		{1,1,0},
		{1,1,0},
		{0,0,0},
		{1,1,0},
		{1,1,0},
	};
	}
	
	/** 人物和宠物攻击时的攻击范围 */
	static {
		// Two radii, 50 then 100. By the comment above, the first is for a role and the second for
		// a pet.
		ROLE_ATTACK_RADIUS = new byte[]{50, 100};
	}
	
	/**
	 * NPC标志：可交任务标志,任务对话标志,可接任务标志,未完成任务标志,无法接任务标志,谈话标志,<br />
	 * 武器商人标志,宝石工匠标志,强化工匠标志,打造工匠标志,<br />
	 * 药品商人标志,原料商人标志,杂物商人标志,驿站驿官标志,复活NPC,<br />
	 * 拍卖NPC,兑奖NPC,副本管理员,<br />
	 * 仓库管理员,法宝管理员,帮派管理员,<br />
	 * 国家管理员,婚姻管理员,结义管理员,师徒管理员...<br />
	 */
	static {
		// 59 labels, one per NPC_FLAG_* code 0 to 58; position 40 is empty.
		NPC_FLAG_NAMES = new String[] { "可交任务标志", "任务对话标志", "可接任务标志", "未完成任务标志", "无法接任务标志", "谈话标志",
			                                               "武器商人标志", "宝石工匠标志", "强化工匠标志", "打造工匠标志",
			                                               "药品商人标志", "原料商人标志", "杂物商人标志", "驿站驿官标志", "复活NPC", "拍卖NPC", "兑奖NPC",
			                                               "副本管理员", "仓库管理员", "法宝管理员", "帮派管理员",
			                                               "国家管理员", "婚姻管理员", "结义管理员", "师徒管理员", "工资管理员", "保险管理员",
			                                               "防具商人标志", "饰品商人标志", "竞技场管理员", "战场管理员", "跑环任务管理员",
			                                               "商店", "家族管理员", "洗经伐脉", "技能管理员", "理发师", "治疗NPC",
			                                               "日常祝福功能", "奖励领取NPC", "", "安全锁", "地图传送", "活动NPC", "升级NPC",
			                                               "答题NPC", "种植NPC", "驻地NPC", "兑换NPC", "战骑NPC", "微博", "超Q",
			                                               "五岳争霸管理员", "阴阳八卦图", "八部封神塔", "八部封神塔传送", "巅峰竞技场", "BOSS战", "清除巅峰状态"};
	}
	
	/** NPC标志名称的简称 */
	static {
		// Short forms parallel to NPC_FLAG_NAMES, also 59 long. The first six and position 40 are
		// empty.
		NPC_FLAG_NICKNAMES = new String[] { "", "", "", "", "", "", "武", "镶", "强", "造", "药", "原", "宝", "驿", "复", "拍", "奖", "副", "仓", "宝", "帮", "国", "婚", "义", "师", "俸", "保", "防", "饰", "竞", "战", "环", "商", "家", "脉", "技", "发", "疗", "福", "赏", "", "锁", "传", "活", "升", "智", "植", "驻", "换", "骑", "博", "Q", "岳", "卦", "塔", "塔", "巅", "奖", "清"};
	}
	
	/** 驻地名称 */
	static {
		GANG_STATION_NAMES = new String[] {"逍遥镇", "聚仙镇", "听雨镇", "洛神镇", "梨花镇", "秀女镇", "无忌镇", "武神镇"};
	}
	
	/** NPC具体功能名称 */
	static {
		// 125 labels for NPC_FUNCTION_* codes 0 to 124, in code order.
		NPC_FUNCTION_NAMES = new String[] { 
														"装备打孔", "宝石镶嵌", "灵珠升级", "装备强化", "合成材料升级", "装备拆解", "装备打造", "交谈", "买卖武器", "修理装备",
														"买卖药品", "买卖原料","商店","传送","绑定复活点", "我要买", "我要卖", "买彩票", "兑奖", "进入副本", 
														"存取物品", "取出", "法宝强化", "解散帮派", "新建帮派", "帮派管理", "学习技能", "功勋兑换",
														"国战报名", "结婚", "离婚", "帮战报名", "断绝关系", "拜师", "收徒", "法宝仓库", "领取工资", "工资记录", "工资说明",
														"购买保险", "领取红利", "保险说明", "买卖防具", "买卖饰品", "帮派建设", "逐出师门", "叛师", "出师", "我的商品",
														"寄存处", "等级奖励", "订婚", "取消订婚", "进入竞技场", "进入战场", "贩卖所有白装", "开启跑环任务", "任务跳过",
														"查看跑环任务", "打孔符升级", "商店", "返回", "领取/更换祝福", "领取推荐人工资", "登记推荐人", "推荐人工资详单",
														"可领取奖励条目", "贩卖所有绿装", "治疗", "合服", "装备填孔", "结义金兰", "领取称号", "纳入新人",
														"解除关系", "普通理发店", "精品理发店", "宝石精炼", "法宝熔炼", "潜力鉴定", "激活安全锁", "关闭安全锁", "安全锁验证",
								                        "地图传送", "活动", "宝石合成", "宝石拆解", "NPC升级", "答题", "开启师门日常", "刷新师门日常", "国王官员特权", "王族官员福利", "王族官员列表", "加入帮派", "进入帮派驻地", "进入其他驻地","种树", "浇水", "查看果树",
													    "查看帮派声望等级", "提升帮派声望等级", "收获", "兑换宝石", "战骑套装升级", "领取好友招募工资", "招募好友", "绑定新浪微博","自动分享微博消息开关", "解绑新浪微博", "宝石快捷合成", "领取坐骑返还物品",
													    "开通超Q", "战尊转化", "领取超Q奖励", "五岳争霸报名", "阴阳八卦图", "一掷乾坤", "八部封神塔", "刷新进度", "传送下一层", "分解神格", "巅峰竞技场", "领取积分排名奖励", "清除巅峰状态"};
	}
							
	/**
	 * 药品类型：药水,药剂
	 */
	static {
		DRUG_TYPE_NAMES = new String[] { "药水", "药剂"};
	}
	
	/**
	 * 任务物品种类<br />
	 */
	static {
		QUESTGOODS_TYPE_NAMES = new String[] {"任务物品"};
	}
	
	/**
	 * 杂物类型<br />
	 */
	static {
		// 61 labels for misc codes 0 to 60, in code order, including the positions that MIS_TYPE_*
		// and the other misc-valued constants use.
		MISC_TYPE_NAMES= new String[] { "广播喇叭", "传送石", "原地复活卡", "N倍经验卡", "功勋卡", "鲜花道具", "结婚戒指", "包裹", "箱子", "钥匙", "法宝包", "打造图纸",
		                                                   "夫妻传送石", "战后恢复药剂", "坐骑", "洗点卡", "爆竹", "时装", "帮派贡献卡", "副本钥匙", "技能卷轴", "勋章",
				                                           "法宝技能书", "宝石", "法宝洗点卡", "附魔卷轴", "修理油", "藏宝图", "礼堂钥匙", "宠物蛋", "千里追踪卡", "夫妻复活石", "结义石","宠物粮食",
				                                           "发型", "技能秘籍", "宠物技能秘籍", "宠物技能重置卡", "结婚请柬", "法宝熟练书", "称号卡", "战斗坐骑包", "副本技能卷轴",
				                                           "坐骑经验丹", "集结令", "强化成功符", "新包裹", "特殊打孔符", "战印秘籍", "魂气丹","魂气转换符","飞行旗","法宝经验丹","神格","八卦石", "乾坤石","乾坤碎片","五行属性石","VIP卡","神识丹","炼魂丹"};
	}
		
	/** 战后恢复药剂名称：战后恢复生命,战后恢复法力 */
	static {
		MISC_RECOVERDRUG_NAMES = new String[] { "战后恢复生命", "战后恢复法力" };
	}

	/** N倍经验卡名称：打怪经验卡,任务经验卡 */
	static {
		MISC_EXPCARD_TYPE_NAMES = new String[] { "打怪经验卡", "任务经验卡" };
	}
	
	/** 鲜花道具：鲜花,元宝,其他 */
	static {
		MISC_FLOWERCARD_TYPE_NAMES = new String[] { "鲜花", "元宝", "其他" };
	}
	
	/** 广播： 国家,区域,世界 */
	static {
		BROADCAST_ARRAY = new String[] { "国家", "区域", "世界"};
	}
	
	/** 优先级： 1级 ,2级, 3级, 4级, 5级 */
	static {
		YOUXIANLEVEL_ARRAY = new String[] { "1级", "2级", "3级", "4级", "5级"};
	}
	
	/** 广播次数限制 1次，2次，3次*/
	static {
		BROADCASTNUM_ARRAY = new String[] { "1次", "2次", "3次"};
	}
	
	/** 触发类型:死亡,刷新*/
	static {
		TRIGGERTYPE_ARRAY = new String[] { "死亡", "刷新"};
	}
	
	/** 套装类型：普通套装 ,特殊套装 */
	static {
		SUIT_TYPE_NAMES  = new String[] { "普通套装", "特殊套装"};
	}
	
	/**
	 * 物品类型 -> 名字
	 */
	static {
		// Stores references to arrays set by earlier initialisers, so this block must stay after
		// them. A later reassignment of a non-final field such as OUTFITTYPE_NAMES is not seen
		// here, but element writes are, since both refer to the same array.
		GOODSTYPE_NAMES_SUBTYPE0 = new String[][]{OUTFITTYPE_NAMES, DRUG_TYPE_NAMES, MATERIALTYPE_NAMES, QUESTGOODS_TYPE_NAMES, MISC_TYPE_NAMES};
		// Second-level names exist only for goods types 0 (outfit) and 2 (material). The material
		// row starts with null for gems (type 0) and covers material types 0 to 8 only.
		// getGoodsSubType1Names turns a null row or an out-of-range index into null by catching
		// the exception.
		GOODSTYPE_NAMES_SUBTYPE1 = new String[][][]{
		{WEAPONTYPE_NAMES, DEFENCETYPE_NAMES, RINGTYPE_NAMES, BATTLEHORSEOUTFITTYPE_NAMES},
		null,
		{null, INTENSIFIEDMATERIALTYPE_NAMES, INTENSIFYFABAO_TYPE_NAMES, LINGZHU_QUALITYTYPE_NAMES, RAWMATERIALTYPE_NAMES, HOLECARD_TYPE_NAMES, FILLHOLECARD_TYPE_NAMES, GEMREFINE_TYPE_NAMES, RESERVECARD_TYPE_NAMES},
		null,
		null,
	};
		// Third-level names exist only for armour (outfit type 1), whose subtype 2 is the
		// material: cloth, leather, heavy.
		GOODSTYPE_NAMES_SUBTYPE2 = new String[][][]{
		{null, DEFENCE_MATERIAL_NAMES, null},
		null,
		null,
		null,
		null,
	};
		// Quality labels per goods type. getGoodsQualityTypeNames and getGoodsQualityTypeName read
		// QUALITYTYPE_NAMES directly, not this table.
		GOODSTYPE_NAMES_QUALITYTYPE = new String[][]{
		QUALITYTYPE_NAMES, null, MATERIAL_QUALITY_NAMES, null, null,
	};
	}
	
	/** 武器攻击力成长值 */
	static {
		// 151 rows for levels 0 to 150, each holding a physical row and a magic row of six
		// qualities; level 0 is all zero. The magic row is half the physical one at level 1:
		// quality 0 gives 812 and 406.
		LVDATA_WEAPON_DPS = new int[][][]{
		{new int[6], new int[6]},
		{{812,1160,3666,6409,9481,12880},{406,580,1833,3205,4740,6440}},
		{{1025,1465,4038,6791,9865,13262},{513,732,2019,3396,4932,6631}},
		{{1227,1752,4404,7171,10247,13643},{613,876,2202,3585,5123,6821}},
		{{1421,2030,4766,7547,10627,14023},{710,1015,2383,3774,5313,7011}},
		{{1610,2300,5122,7921,11006,14402},{805,1150,2561,3961,5503,7201}},
		{{1795,2564,5476,8293,11383,14779},{897,1282,2738,4147,5691,7389}},
		{{1977,2824,5827,8662,11758,15155},{988,1412,2913,4332,5879,7577}},
		{{2156,3080,6174,9030,12132,15530},{1078,1540,3088,4515,6066,7765}},
		{{2333,3332,6518,9395,12505,15905},{1166,1666,3259,4698,6252,7952}},
		{{2508,3582,6861,9759,12876,16278},{1254,1791,3431,4880,6438,8139}},
		{{2681,3830,7201,10122,13246,16650},{1340,1915,3601,5061,6623,8325}},
		{{2852,4075,7539,10482,13614,17021},{1426,2037,3770,5242,6807,8510}},
		{{3022,4317,7875,10841,13982,17391},{1511,2159,3938,5421,6991,8695}},
		{{3191,4559,8210,11198,14348,17761},{1595,2279,4104,5599,7174,8880}},
		{{3359,4798,8541,11554,14714,18129},{1679,2399,4271,5777,7357,9064}},
		{{3525,5036,8873,11909,15078,18497},{1762,2518,4436,5955,7539,9248}},
		{{3690,5272,9201,12263,15441,18864},{1845,2636,4601,6132,7720,9432}},
		{{3855,5507,9529,12615,15804,19230},{1927,2753,4765,6308,7902,9615}},
		{{4018,5741,9855,12966,16165,19595},{2009,2870,4928,6483,8082,9797}},
		{{4181,5973,10180,13317,16525,19959},{2091,2987,5091,6659,8262,9979}},
		{{4343,6204,10504,13666,16885,20323},{2172,3102,5252,6833,8442,10161}},
		{{4504,6435,10826,14014,17243,20686},{2252,3217,5413,7007,8621,10343}},
		{{4665,6664,11149,14361,17601,21048},{2332,3332,5574,7180,8800,10524}},
		{{4824,6892,11469,14707,17958,21410},{2412,3446,5734,7353,8979,10705}},
		{{4983,7119,11788,15051,18314,21771},{2492,3560,5894,7526,9157,10885}},
		{{5142,7346,12106,15396,18669,22131},{2571,3673,6053,7697,9334,11065}},
		{{5300,7571,12423,15739,19024,22491},{2650,3786,6211,7869,9512,11245}},
		{{5457,7796,12740,16081,19378,22850},{2729,3898,6370,8041,9689,11425}},
		{{5614,8020,13055,16423,19731,23208},{2807,4010,6527,8211,9865,11604}},
		{{5770,8243,13369,16764,20083,23566},{2885,4122,6685,8381,10041,11783}},
		{{5926,8466,13684,17103,20435,23923},{2963,4233,6842,8551,10217,11961}},
		{{6081,8688,13996,17442,20786,24279},{3041,4344,6998,8722,10393,12139}},
		{{6236,8909,14308,17781,21137,24635},{3118,4454,7154,8891,10568,12317}},
		{{6391,9129,14620,18118,21486,24991},{3195,4565,7310,9060,10743,12495}},
		{{6545,9349,14929,18456,21836,25346},{3272,4675,7465,9227,10918,12673}},
		{{6698,9569,15240,18792,22184,25700},{3349,4784,7619,9396,11092,12850}},
		{{6851,9787,15548,19128,22532,26054},{3426,4894,7774,9564,11266,13027}},
		{{7004,10006,15857,19462,22879,26407},{3502,5003,7929,9732,11439,13203}},
		{{7156,10223,16164,19796,23226,26760},{3578,5112,8082,9898,11613,13380}},
		{{7308,11164,16471,20131,23572,27113},{3654,5582,8236,10066,11786,13556}},
		{{7460,11392,16778,20463,23918,27464},{3730,5695,8389,10232,11959,13732}},
		{{7611,11618,17083,20796,24263,27816},{3806,5810,8542,10399,12131,13908}},
		{{7762,11845,17389,21128,24608,28167},{3881,5922,8694,10564,12304,14083}},
		{{7913,12071,17693,21459,24952,28517},{3956,6035,8847,10730,12476,14258}},
		{{8063,12296,17997,21791,25295,28867},{4031,6148,8999,10895,12647,14433}},
		{{8213,12521,18300,22121,25638,29216},{4106,6260,9151,11060,12819,14608}},
		{{8363,12746,18603,22450,25981,29565},{4181,6372,9302,11226,12990,14782}},
		{{8512,12970,18906,22780,26323,29914},{4256,6485,9452,11389,13161,14957}},
		{{8661,13193,19208,23108,26664,30262},{4331,6596,9603,11554,13332,15131}},
		{{8810,13926,19509,23436,27005,30610},{4405,6964,9754,11718,13502,15305}},
		{{8958,14153,19809,23764,27346,30957},{4479,7077,9905,11882,13673,15478}},
		{{9107,14378,20110,24092,27686,31304},{4553,7189,10054,12046,13843,15652}},
		{{9255,14604,20409,24418,28026,31651},{4627,7301,10205,12208,14013,15825}},
		{{9402,14828,20709,24744,28365,31997},{4701,7414,10355,12372,14182,15998}},
		{{9550,15052,21008,25069,28704,32343},{4775,7526,10504,12535,14352,16171}},
		{{9697,15277,21306,25396,29043,32688},{4848,7638,10654,12697,14521,16344}},
		{{9844,15501,21603,25721,29381,33033},{4922,7750,10802,12860,14690,16516}},
		{{9991,15724,21901,26044,29718,33378},{4995,7862,10950,13022,14859,16689}},
		{{10137,15947,22198,26368,30056,33722},{5069,7974,11099,13185,15028,16861}},
		{{10283,16436,22495,26692,30392,34066},{5142,8545,11248,13346,15196,17033}},
		{{10429,16666,22790,27015,30729,34409},{5215,8663,11396,13507,15364,17204}},
		{{10575,16896,23087,27338,31065,34752},{5288,8780,11543,13670,15532,17376}},
		{{10721,17125,23382,27660,31401,35095},{5360,8897,11691,13831,15700,17547}},
		{{10866,17354,23677,27983,31736,35437},{5433,9013,11838,13991,15868,17718}},
		{{11011,17582,23971,28304,32071,35779},{5506,9129,11986,14152,16035,17889}},
		{{11156,17811,24266,28625,32405,36121},{5578,9245,12133,14313,16202,18060}},
		{{11301,18038,24560,28946,32740,36463},{5651,9361,12280,14473,16370,18231}},
		{{11446,18266,24852,29266,33073,36804},{5723,9477,12427,14633,16536,18402}},
		{{11590,18493,25146,29587,33407,37144},{5795,9593,12572,14793,16703,18572}},
		{{11734,18720,25438,29905,33740,37485},{5867,9709,12719,14953,16870,18742}},
		{{11878,16969,25731,30225,34073,37825},{5939,8484,12865,15113,17036,18912}},
		{{12022,17174,26022,30544,34405,38165},{6011,8587,13012,15272,17202,19082}},
		{{12166,17379,26315,30863,34737,38504},{6083,8690,13157,15431,17368,19252}},
		{{12309,17584,26606,31181,35069,38843},{6155,8792,13303,15591,17534,19421}},
		{{12452,17789,26897,31499,35401,39182},{6226,8895,13449,15750,17700,19591}},
		{{12595,17993,27187,31816,35732,39521},{6298,8997,13594,15908,17866,19760}},
		{{12738,18198,27477,32133,36063,39859},{6369,9099,13738,16067,18031,19929}},
		{{12881,18402,27767,32451,36393,40197},{6441,9201,13884,16225,18196,20098}},
		{{13024,18605,28057,32768,36723,40535},{6512,9303,14028,16384,18361,20267}},
		{{13166,18809,28347,33084,37053,40872},{6583,9404,14173,16541,18526,20436}},
		{{13308,19012,28635,33400,37383,41209},{6654,9506,14318,16700,18691,20604}},
		{{13450,19215,28924,33716,37712,41546},{6725,9607,14463,16857,18856,20773}},
		{{13592,19418,29212,34030,38041,41883},{6796,9709,14607,17016,19020,20941}},
		{{13734,19620,29501,34346,38370,42219},{6867,9810,14750,17173,19185,21109}},
		{{13876,19823,29788,34661,38698,42555},{6938,9911,14894,17330,19349,21277}},
		{{14017,20025,30076,34975,39026,42891},{7009,10012,15038,17488,19513,21445}},
		{{14159,20227,30363,35290,39354,43226},{7079,10113,15181,17645,19677,21613}},
		{{14300,20428,30650,35603,39682,43561},{7150,10214,15326,17801,19841,21780}},
		{{14441,20630,30937,35916,40009,43896},{7220,10315,15469,17958,20004,21948}},
		{{14582,20831,31223,36230,40336,44231},{7291,10416,15612,18116,20168,22115}},
		{{14723,21032,31509,36543,40663,44565},{7361,10516,15755,18272,20331,22282}},
		{{14863,21233,31795,36856,40989,44900},{7432,10617,15898,18428,20494,22450}},
		{{15004,21434,32081,37168,41315,45233},{7502,10717,16041,18585,20657,22616}},
		{{15144,21634,32366,37480,41641,45567},{7572,10817,16184,18741,20820,22783}},
		{{15284,21835,32652,37792,41967,45901},{7642,10917,16325,18897,20983,22950}},
		{{15424,22035,32937,38104,42293,46234},{7712,11017,16468,19052,21146,23117}},
		{{15564,22235,33222,38416,42618,46567},{7782,11117,16610,19208,21309,23283}},
		{{15704,22434,33505,38727,42943,46899},{7852,11217,16753,19364,21471,23449}},
		{{15844,22634,33790,39038,43267,47232},{7922,11317,16895,19520,21633,23616}},
		{{15983,22833,34073,39348,43592,47564},{7992,11417,17037,19674,21796,23782}},
		{{16123,23032,34356,39659,43916,47896},{8061,11516,17178,19829,21958,23948}},
		{{16262,23231,34640,39969,44240,48228},{8131,11616,17320,19985,22120,24114}},
		{{16401,23430,34923,40279,44564,48559},{8201,11715,17462,20140,22282,24279}},
		{{16540,23629,35207,40589,44887,48891},{8270,11814,17603,20294,22443,24445}},
		{{16679,23827,35489,40898,45210,49222},{8340,11914,17745,20449,22605,24611}},
		{{16818,24026,35771,41207,45533,49553},{8409,12013,17885,20604,22766,24776}},
		{{16957,24224,36054,41517,45856,49883},{8478,12112,18027,20758,22928,24941}},
		{{17095,24422,36335,41825,46179,50214},{8548,12211,18168,20913,23089,25107}},
		{{17234,24620,36617,42134,46501,50544},{8617,12310,18309,21067,23250,25272}},
		{{17372,24817,36899,42442,46823,50874},{8686,12409,18450,21221,23411,25437}},
		{{17510,25015,37180,42751,47145,51204},{8755,12507,18590,21375,23572,25602}},
		{{17649,25212,37461,43057,47467,51533},{8824,12606,18730,21529,23733,25766}},
		{{17787,25410,37742,43365,47788,51862},{8893,12705,18871,21683,23894,25931}},
		{{17925,25607,38022,43674,48109,52192},{8962,12803,19011,21836,24054,26096}},
		{{18062,25803,38303,43980,48430,52520},{9031,12902,19152,21990,24215,26260}},
		{{18200,26000,38584,44287,48751,52849},{9100,13000,19292,22144,24375,26424}},
		{{18338,26197,38864,44594,49072,53178},{9169,13098,19432,22296,24536,26589}},
		{{18475,26393,39143,44901,49392,53506},{9238,13197,19572,22450,24696,26753}},
		{{18613,26589,39424,45206,49712,53834},{9306,13295,19712,22603,24856,26917}},
		{{18750,26786,39703,45513,50032,54162},{9375,13393,19851,22757,25016,27081}},
		{{18887,26982,39982,45819,50352,54490},{9444,13491,19991,22910,25176,27245}},
		{{19024,27177,40261,46124,50671,54817},{9512,13589,20131,23062,25335,27408}},
		{{19161,27373,40541,46430,50991,55145},{9581,13687,20270,23215,25495,27572}},
		{{19298,27569,40819,46735,51310,55472},{9649,13784,20409,23368,25655,27736}},
		{{19435,27764,41097,47041,51629,55799},{9717,13882,20549,23520,25814,27899}},
		{{19572,27959,41375,47346,51948,56126},{9786,13980,20688,23673,25974,28063}},
		{{19708,28155,41653,47650,52266,56452},{9854,14077,20827,23825,26133,28226}},
		{{19845,28350,41932,47954,52585,56778},{9922,14175,20965,23977,26292,28389}},
		{{19981,28544,42210,48259,52903,57105},{9991,14272,21104,24129,26451,28552}},
		{{20117,28739,42487,48563,53221,57431},{10059,14370,21243,24281,26610,28715}},
		{{20254,28934,42764,48867,53539,57757},{10127,14467,21382,24434,26769,28878}},
		{{20390,29128,43042,49171,53856,58082},{10195,14564,21520,24586,26928,29041}},
		{{20526,29323,43319,49474,54174,58408},{10263,14661,21659,24738,27087,29204}},
		{{20662,29517,43596,49778,54491,58733},{10331,14758,21797,24889,27245,29366}},
		{{20798,29711,43872,50081,54808,59058},{10399,14855,21936,25041,27404,29529}},
		{{20933,29905,44148,50384,55125,59383},{10467,14952,22074,25191,27562,29691}},
		{{21069,30099,44425,50687,55441,59708},{10535,15049,22212,25344,27720,29854}},
		{{21205,30293,44701,50990,55758,60032},{10602,15146,22351,25494,27879,30016}},
		{{21340,30486,44976,51292,56074,60357},{10670,15243,22489,25646,28037,30178}},
		{{21476,30680,45253,51594,56390,60681},{10738,15340,22627,25797,28195,30340}},
		{{21611,30873,45529,51896,56706,61005},{10806,15436,22764,25948,28353,30502}},
		{{21746,31066,45804,52199,57022,61329},{10873,15533,22902,26099,28511,30664}},
		{{21881,31259,46079,52501,57338,61653},{10941,15630,23040,26250,28669,30826}},
		{{22017,31452,46354,52802,57653,61976},{11008,15726,23178,26400,28826,30988}},
		{{22152,31645,46630,53104,57969,62300},{11076,15823,23314,26551,28984,31150}},
		{{22287,31838,46904,53404,58284,62623},{11143,15919,23452,26702,29142,31311}},
		{{22421,32031,47178,53706,58599,62946},{11211,16015,23590,26853,29299,31473}},
		{{22556,32223,47453,54007,58914,63269},{11278,16112,23726,27004,29457,31634}},
		{{22691,32415,47727,54308,59228,63592},{11345,16208,23864,27153,29614,31796}},
		{{22825,32608,48001,54608,59543,63914},{11413,16304,24001,27304,29771,31957}},
	};
	}
	
	/**
	 * 武器强化时的常用基础音效
	 */
	static {
		// Six sound ids, one per weapon kind 0 to 5.
		OUTFIT_WEAPON_COMMON_WAVS = new byte[]{28, 25, 33, 24, 26, 30};
	}
	
	/** 防具防御力成长值 [等级][2][6] */
	static {
		// 151 rows for levels 0 to 150, each holding two damage-type rows of six qualities.
		// getDefenceAC multiplies a cell by the slot and material factors below and divides by
		// 100.
		LVDATA_DEFENCE_AC = new int[][][]{
		{new int[6], new int[6]},
		{{48400,72600,100241,161423,222878,292424},{24200,36300,50121,80711,111439,146212}},
		{{52800,84480,108492,168513,230536,300245},{26400,42240,54246,84257,115268,150122}},
		{{57200,91520,116540,175750,238185,308060},{28600,45760,58270,87875,119092,154030}},
		{{61600,98560,124425,183039,245826,315869},{30800,49280,62213,91520,122913,157934}},
		{{66000,105600,132186,190346,253458,323672},{33000,52800,66093,95173,126729,161836}},
		{{70400,112640,139850,197656,261082,331469},{35200,56320,69925,98828,130541,165734}},
		{{74800,119680,147437,204964,268698,339261},{37400,59840,73719,102482,134349,169630}},
		{{79200,126720,154963,212265,276306,347048},{39600,63360,77481,106132,138153,173524}},
		{{83600,133760,162438,219558,283906,354831},{41800,66880,81219,109779,141953,177415}},
		{{88000,140800,169871,226844,291500,362608},{44000,70400,84936,113422,145750,181304}},
		{{92400,147840,177270,234121,299088,370382},{46200,73920,88635,117060,149544,185191}},
		{{96800,154880,184638,241389,306669,378151},{48400,77440,92319,120695,153334,189075}},
		{{101200,161920,191980,248650,314245,385917},{50600,80960,95990,124325,157122,192958}},
		{{105600,168960,199300,255903,321815,393678},{52800,84480,99650,127951,160907,196839}},
		{{110000,176000,206601,263149,329380,401437},{55000,88000,103301,131574,164690,200718}},
		{{114400,183040,213884,270387,336940,409192},{57200,91520,106942,135194,168470,204596}},
		{{118800,190080,221153,277620,344496,416943},{59400,95040,110576,138810,172248,208471}},
		{{123200,197120,228407,284846,352047,424692},{61600,98560,114204,142423,176023,212346}},
		{{127600,204160,235649,292066,359594,432438},{63800,102080,117825,146033,179797,216219}},
		{{132000,211200,242881,299281,367137,440181},{66000,105600,121440,149641,183568,220090}},
		{{136400,218240,250102,306491,374676,447921},{68200,109120,125051,153245,187338,223960}},
		{{140800,225280,257314,313696,382212,455659},{70400,112640,128657,156848,191106,227829}},
		{{145200,232320,264518,320896,389744,463395},{72600,116160,132259,160448,194872,231697}},
		{{149600,239360,271715,328092,397273,471127},{74800,119680,135857,164046,198636,235563}},
		{{154000,246400,278904,335283,404799,478858},{77000,123200,139452,167642,202399,239429}},
		{{158400,253440,286088,342471,412322,486587},{79200,126720,143044,171235,206161,243293}},
		{{162800,260480,293265,349655,419843,494313},{81400,130240,146632,174827,209921,247156}},
		{{167200,267520,300437,356835,427360,502038},{83600,133760,150218,178417,213680,251019}},
		{{171600,274560,307603,364012,434875,509760},{85800,137280,153802,182006,217437,254880}},
		{{176000,281600,314765,371186,442388,517481},{88000,140800,157383,185593,221194,258740}},
		{{180400,288640,321923,378356,449898,525199},{90200,144320,160961,189178,224949,262599}},
		{{184800,295680,329076,385524,457405,532916},{92400,147840,164538,192762,228702,266458}},
		{{189200,302720,336225,392689,464911,540632},{94600,151360,168113,196344,232455,270316}},
		{{193600,309760,343371,399851,472414,548345},{96800,154880,171686,199925,236207,274172}},
		{{198000,316800,350514,407010,479916,556057},{99000,158400,175257,203505,239958,278028}},
		{{202400,323840,357653,414167,487415,563768},{101200,161920,178826,207084,243707,281884}},
		{{206800,330880,364789,421322,494913,571477},{103400,165440,182394,210661,247456,285738}},
		{{211200,337920,371922,428474,502408,579185},{105600,168960,185961,214237,251204,289592}},
		{{215600,344960,379053,435625,509902,586891},{107800,172480,189526,217812,254951,293445}},
		{{220000,363750,386181,442773,517394,594596},{110000,181875,193090,221386,258697,297298}},
		{{224400,370803,393306,449919,524885,602299},{112200,185401,196653,224959,262442,301149}},
		{{228800,377855,400430,457063,532374,610002},{114400,188928,200215,228531,266187,305001}},
		{{233200,384907,407551,464205,539862,617703},{116600,192454,203775,232103,269931,308851}},
		{{237600,391959,414670,471346,547348,625403},{118800,195979,207335,235673,273674,312701}},
		{{242000,399011,421787,478485,554832,633102},{121000,199505,210893,239242,277416,316551}},
		{{246400,406062,428902,485622,562315,640799},{123200,203031,214451,242811,281157,320399}},
		{{250800,413113,436015,492757,569797,648496},{125400,206557,218008,246379,284898,324248}},
		{{255200,420164,443127,499891,577278,656191},{127600,210082,221563,249945,288639,328095}},
		{{259600,427215,450237,507023,584757,663886},{129800,213608,225118,253512,292378,331943}},
		{{264000,459288,457345,514154,592235,671579},{132000,229045,228673,257077,296117,335789}},
		{{268400,466680,464452,521284,599712,679271},{134200,232741,232226,260642,299856,339635}},
		{{272800,474073,471557,528412,607187,686963},{136400,236438,235779,264206,303593,343481}},
		{{277200,481465,478661,535539,614662,694653},{138600,240134,239331,267769,307331,347326}},
		{{281600,488857,485764,542664,622135,702343},{140800,243830,242882,271332,311067,351171}},
		{{286000,496249,492865,549789,629607,710032},{143000,247526,246433,274894,314803,355016}},
		{{290400,503641,499965,556912,637079,717719},{145200,251222,249983,278456,318539,358859}},
		{{294800,511032,507064,564034,644549,725406},{147400,254918,253532,282017,322274,362703}},
		{{299200,518424,514162,571154,652018,733093},{149600,258614,257081,285577,326009,366546}},
		{{303600,525815,521259,578274,659487,740778},{151800,262309,260629,289137,329743,370389}},
		{{308000,553084,528354,585393,666954,748463},{154000,276542,264177,292696,333477,374231}},
		{{312400,560731,535449,592510,674421,756146},{156200,280366,267725,296255,337210,378073}},
		{{316800,568378,542543,599627,681886,763829},{158400,284189,271271,299813,340943,381914}},
		{{321200,576025,549635,606742,689351,771512},{160600,288012,274818,303371,344675,385756}},
		{{325600,583672,556727,613857,696815,779193},{162800,291836,278364,306928,348407,389596}},
		{{330000,591318,563818,620970,704278,786874},{165000,295659,281909,310485,352139,393437}},
		{{334400,598964,570908,628083,711740,794554},{167200,299482,285454,314042,355870,397277}},
		{{338800,606610,577997,635195,719202,802234},{169400,303305,288999,317597,359601,401117}},
		{{343200,614256,585085,642306,726663,809913},{171600,307128,292543,321153,363331,404956}},
		{{347600,621902,592173,649416,734123,817591},{173800,310951,296086,324708,367061,408795}},
		{{352000,629547,599260,656525,741582,825269},{176000,314774,299630,328263,370791,412634}},
		{{356400,570240,606346,663634,749040,832946},{178200,285120,303173,331817,374520,416473}},
		{{360800,577280,613431,670742,756498,840622},{180400,288640,306716,335371,378249,420311}},
		{{365200,584320,620516,677848,763956,848298},{182600,292160,310258,338924,381978,424149}},
		{{369600,591360,627600,684955,771412,855973},{184800,295680,313800,342477,385706,427986}},
		{{374000,598400,634683,692060,778868,863648},{187000,299200,317342,346030,389434,431824}},
		{{378400,605440,641766,699165,786323,871322},{189200,302720,320883,349582,393161,435661}},
		{{382800,612480,648848,706269,793778,878995},{191400,306240,324424,353134,396889,439497}},
		{{387200,619520,655929,713372,801232,886668},{193600,309760,327965,356686,400616,443334}},
		{{391600,626560,663010,720475,808685,894341},{195800,313280,331505,360238,404342,447170}},
		{{396000,633600,670091,727577,816138,902013},{198000,316800,335045,363789,408069,451006}},
		{{400400,640640,677170,734679,823590,909684},{200200,320320,338585,367339,411795,454842}},
		{{404800,647680,684250,741779,831042,917355},{202400,323840,342125,370890,415521,458677}},
		{{409200,654720,691328,748880,838493,925025},{204600,327360,345664,374440,419246,462512}},
		{{413600,661760,698406,755979,845943,932695},{206800,330880,349203,377990,422971,466347}},
		{{418000,668800,705484,763078,853393,940365},{209000,334400,352742,381539,426696,470182}},
		{{422400,675840,712561,770177,860843,948034},{211200,337920,356281,385088,430421,474017}},
		{{426800,682880,719638,777275,868292,955703},{213400,341440,359819,388637,434146,477851}},
		{{431200,689920,726715,784372,875740,963371},{215600,344960,363357,392186,437870,481685}},
		{{435600,696960,733790,791469,883188,971038},{217800,348480,366895,395734,441594,485519}},
		{{440000,704000,740866,798565,890636,978706},{220000,352000,370433,399283,445318,489353}},
		{{444400,711040,747941,805661,898083,986372},{222200,355520,373970,402830,449041,493186}},
		{{448800,718080,755015,812756,905530,994039},{224400,359040,377508,406378,452765,497019}},
		{{453200,725120,762090,819851,912976,1001705},{226600,362560,381045,409925,456488,500852}},
		{{457600,732160,769163,826945,920421,1009371},{228800,366080,384582,413473,460210,504685}},
		{{462000,739200,776237,834039,927867,1017036},{231000,369600,388118,417019,463933,508518}},
		{{466400,746240,783310,841132,935311,1024701},{233200,373120,391655,420566,467655,512350}},
		{{470800,753280,790382,848225,942756,1032365},{235400,376640,395191,424113,471378,516182}},
		{{475200,760320,797455,855318,950200,1040029},{237600,380160,398727,427659,475100,520014}},
		{{479600,767360,804527,862410,957643,1047693},{239800,383680,402263,431205,478821,523846}},
		{{484000,774400,811598,869501,965086,1055356},{242000,387200,405799,434751,482543,527678}},
		{{488400,781440,818669,876592,972529,1063019},{244200,390720,409335,438296,486264,531509}},
		{{492800,788480,825740,883683,979971,1070682},{246400,394240,412870,441841,489985,535341}},
		{{497200,795520,832811,890773,987413,1078344},{248600,397760,416405,445387,493706,539172}},
		{{501600,802560,839881,897863,994855,1086006},{250800,401280,419941,448932,497427,543003}},
		{{506000,809600,846951,904952,1002296,1093667},{253000,404800,423476,452476,501148,546833}},
		{{510400,816640,854021,912042,1009737,1101329},{255200,408320,427010,456021,504868,550664}},
		{{514800,823680,861090,919130,1017177,1108990},{257400,411840,430545,459565,508588,554495}},
		{{519200,830720,868159,926219,1024618,1116650},{259600,415360,434080,463109,512309,558325}},
		{{523600,837760,875228,933307,1032057,1124310},{261800,418880,437614,466653,516028,562155}},
		{{528000,844800,882296,940394,1039497,1131970},{264000,422400,441148,470197,519748,565985}},
		{{532400,851840,889365,947481,1046936,1139630},{266200,425920,444682,473741,523468,569815}},
		{{536800,858880,896433,954568,1054375,1147289},{268400,429440,448216,477284,527187,573644}},
		{{541200,865920,903500,961655,1061813,1154949},{270600,432960,451750,480827,530906,577474}},
		{{545600,872960,910568,968741,1069251,1162607},{272800,436480,455284,484370,534625,581303}},
		{{550000,880000,917635,975827,1076689,1170266},{275000,440000,458817,487913,538344,585133}},
		{{554400,887040,924702,982912,1084126,1177924},{277200,443520,462351,491456,542063,588962}},
		{{558800,894080,931768,989997,1091564,1185582},{279400,447040,465884,494999,545782,592791}},
		{{563200,901120,938835,997082,1099000,1193239},{281600,450560,469417,498541,549500,596619}},
		{{567600,908160,945901,1004167,1106437,1200897},{283800,454080,472950,502083,553218,600448}},
		{{572000,915200,952967,1011251,1113873,1208554},{286000,457600,476483,505625,556936,604277}},
		{{576400,922240,960033,1018335,1121309,1216211},{288200,461120,480016,509167,560654,608105}},
		{{580800,929280,967098,1025419,1128745,1223867},{290400,464640,483549,512709,564372,611933}},
		{{585200,936320,974163,1032502,1136180,1231523},{292600,468160,487082,516251,568090,615761}},
		{{589600,943360,981228,1039585,1143615,1239179},{294800,471680,490614,519792,571807,619589}},
		{{594000,950400,988293,1046668,1151050,1246835},{297000,475200,494147,523334,575525,623417}},
		{{598400,957440,995358,1053750,1158485,1254491},{299200,478720,497679,526875,579242,627245}},
		{{602800,964480,1002422,1060832,1165919,1262146},{301400,482240,501211,530416,582959,631073}},
		{{607200,971520,1009487,1067914,1173353,1269801},{303600,485760,504743,533957,586676,634900}},
		{{611600,978560,1016551,1074996,1180787,1277456},{305800,489280,508275,537498,590393,638728}},
		{{616000,985600,1023614,1082077,1188221,1285110},{308000,492800,511807,541038,594110,642555}},
		{{620400,992640,1030678,1089158,1195654,1292764},{310200,496320,515339,544579,597827,646382}},
		{{624800,999680,1037741,1096239,1203087,1300419},{312400,499840,518871,548119,601543,650209}},
		{{629200,1006720,1044805,1103319,1210520,1308072},{314600,503360,522402,551660,605260,654036}},
		{{633600,1013760,1051868,1110400,1217952,1315726},{316800,506880,525934,555200,608976,657863}},
		{{638000,1020800,1058931,1117480,1225384,1323379},{319000,510400,529465,558740,612692,661689}},
		{{642400,1027840,1065993,1124560,1232816,1331032},{321200,513920,532997,562280,616408,665516}},
		{{646800,1034880,1073056,1131639,1240248,1338685},{323400,517440,536528,565820,620124,669342}},
		{{651200,1041920,1080118,1138718,1247680,1346338},{325600,520960,540059,569359,623840,673169}},
		{{655600,1048960,1087181,1145797,1255111,1353991},{327800,524480,543590,572899,627555,676995}},
		{{660000,1056000,1094243,1152876,1262542,1361643},{330000,528000,547121,576438,631271,680821}},
		{{664400,1063040,1101305,1159955,1269973,1369295},{332200,531520,550652,579977,634986,684647}},
		{{668800,1070080,1108366,1167033,1277404,1376947},{334400,535040,554183,583517,638702,688473}},
		{{673200,1077120,1115428,1174111,1284834,1384599},{336600,538560,557714,587056,642417,692299}},
		{{677600,1084160,1122489,1181189,1292265,1392250},{338800,542080,561245,590595,646132,696125}},
		{{682000,1091200,1129550,1188267,1299695,1399901},{341000,545600,564775,594133,649847,699950}},
		{{686400,1098240,1136612,1195344,1307124,1407552},{343200,549120,568306,597672,653562,703776}},
		{{690800,1105280,1143672,1202422,1314554,1415203},{345400,552640,571836,601211,657277,707601}},
		{{695200,1112320,1150733,1209499,1321983,1422854},{347600,556160,575367,604749,660991,711427}},
		{{699600,1119360,1157794,1216576,1329413,1430504},{349800,559680,578897,608288,664706,715252}},
		{{704000,1126400,1164854,1223652,1336842,1438155},{352000,563200,582427,611826,668421,719077}},
	};
	}

	
	/**
	 * 各防具类型的防御系数
	 */
	static {
		// One factor per armour slot 0 to 6, largest for slot 1 (0.1892).
		DEFENCE_TYPE_AC_MOULUS = new float[]{0.1486F, 0.1892F, 0.1757F, 0.1081F, 0.0676F, 0.0946F, 0.1351F};
	}
	
	/**
	 * 各防具材料类型的防御系数
	 */
	static {
		// Rows follow DEFENCE_MATERIAL_NAMES (cloth, leather, heavy) and columns the two damage
		// types. The two columns are equal in every row.
		DEFENCE_MATERIALTYPE_AC_MOULUS = new float[][]{
		{0.8F, 0.8F}, {0.9F, 0.9F}, {1.0F, 1.0F},
	};
	}
	
	/** 防护类伤害类型 */
	static {
		// One entry per armour slot; only getDefenceDamageType reads it.
		DEFENCE_DAMAGETYPE = new byte[]{0, 0, 0, 0, 1, 1, 0};
	}
	
	/** 属性修正参数 */
	static {
		final int S = 150;
		// 150 rows, for levels 0 to 149, with one column per damage type.
		LVDATA_BAP_PARAMETER = new int[S][2];
		for (int i=0; i<S; ++i) {
			final double a = Math.pow((double)i, 0.9d) * 60;
			// Both columns get the same value, 1080 + 15 * level + (int)(60 * level^0.9): level 0
			// gives 1080 and level 10 gives 1080 + 150 + 476 = 1706. The chained assignment writes
			// column 1 first, then copies it to column 0.
			LVDATA_BAP_PARAMETER[i][0]=(LVDATA_BAP_PARAMETER[i][1]=(1080+15*i)+(int)a);
		}
	}
	
	/** 精灵原型等级系数:前20级线性递增,之后为1 */
	static {
		LVDATA_SPRITEREF_MODULES = new float[151];
		final int defModules = 20;
		for (int i = 0; i <= 150; ++i) {
			if(i<=defModules){
				// For levels 0 to 20 the factor is 0.04 + 0.048 * level, about 1.0 at level 20
				// (0.04 + 0.96), where it meets the constant 1 used from level 21 up.
				LVDATA_SPRITEREF_MODULES[i] = (float) 0.04 + (float) i * (float) 0.048;
			}else{
				LVDATA_SPRITEREF_MODULES[i] = 1;
			}
		}
	}
	
	/** 角色的血量对等级,职业递增数值累计 */
	static {
		final int zz = 150;
		LVDATA_HP_PARAM = new int[zz][OCCUPATION_NUM];
		for (int i = 0; i < zz; ++i) {
			// level^1.5, scaled per occupation by 1.0, 0.9, 0.8 and 0.85: level 100 gives 1000,
			// 900, 800 and 850.
			final double a = Math.pow((double)i, 1.5d);
			LVDATA_HP_PARAM[i][0] = (int) (a);
			LVDATA_HP_PARAM[i][1] = (int) (a * 0.9d);
			LVDATA_HP_PARAM[i][2] = (int) (a * 0.8d);
			LVDATA_HP_PARAM[i][3] = (int) (a * 0.85d);
		}
	}
	
	/** 角色的魔法对等级,职业递增数值累计 */
	static {
		final int zz = 150, r = 10;
		LVDATA_MP_PARAM = new int[zz][OCCUPATION_NUM];
		for (int i = 0; i < zz; ++i) {
			// Level squared times 10, 20, 40 and 35 for occupations 0 to 3: level 10 gives 1000,
			// 2000, 4000 and 3500.
			final int a = i*i;
			LVDATA_MP_PARAM[i][0] = a*r;
			LVDATA_MP_PARAM[i][1] = a*r*2;
			LVDATA_MP_PARAM[i][2] = a*r*4;
			LVDATA_MP_PARAM[i][3] = a*35;
		}
	}
	
	/**
	  * 装备价值参数及价格系数
	  */
	static {
		 final int zz = 150;
		 LVDATA_OUTFIT_WORTH = new float[zz];
			for (int i=0; i<zz; ++i) {
				// 60 * level^0.98: level 10 gives about 573.
				final double a = 60.0d * Math.pow((double)i, 0.98d);
				LVDATA_OUTFIT_WORTH[i] = (float)a;
			}
		// Indexed by quality 0 to 5; purple, orange and red share 12.
		qualityPriceModulus = new float[]
                                                  {1.0F, 3.0F, 6.0F, 12.0F, 12.0F, 12.0F};
		positioinPriceModulus = new float[][]{
		 	{0.8F, 0.8F, 0.8F, 0.8F, 0.8F, 0.8F},
		 	{0.25F, 0.35F, 0.3F, 0.15F, 0.15F, 0.2F, 0.25F},
		 	{0.1F, 0.1F, 0.1F},
		 	{0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f},
	};
	}
	
	/** 药品价值参数及药品类型系数 */
	static {
		final int zz = 150;
		LVDATA_DRUG_WORTH = new float[zz];
		for (int i = 0; i < zz; ++i) {
			final double a =0.04d*i*i+0.63d*i+8.977d;
			LVDATA_DRUG_WORTH[i] = (float)a;
		}
		WORTH_DRUG_TYPE_MODULUS = new float[2];
		WORTH_DRUG_TYPE_MODULUS[0]=(float)1;
		WORTH_DRUG_TYPE_MODULUS[1]=(float)3;
	}
	
	/**怪物等级对应的掉落银两上限数组*/
	static{
		LVDATA_DROPMONEY = new int[151];
		final int zz = LVDATA_DROPMONEY.length;
		for (int i = 0; i < zz; ++i) {
			final double a = 3*Math.pow((double)i, 0.85d);
			LVDATA_DROPMONEY[i] = (int)a;
		}
	 	
	}
	
	/** 任务种类对应的金钱经验参数 */
	static {
		QUEST_ORDERTYPE_MONEY_EXP_PARAM = new byte[]
	  {1,10,15,1,1,1,1,1,};
	}
	
	/** 任务种类和等级对应的经验参数 */
	static {
		LVDATA_QUEST_TYPE_EXP_PARAM = new double[][]
	  {	
		/** 0 */   {0,  0, 0, 0, 0, 0, 0, 0},
		/** 1-9 */  {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
					 {3.75, 1.5, 1.5, 1.5, 0.75, 2.25, 1.5, 2.25},
		/** 10-19 */  {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
					 {4.5, 2.25, 2.25, 2.25, 1.5, 2.25, 2.25, 2.25},
		/** 20-29 */  {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
					 {6, 3, 3, 3, 2.25, 3.75, 3, 3.75},
		/** 30-39 */  {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {7.5, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
		/** 40-49 */  {9, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {9, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {9, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {9, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {9, 3.75, 3.75, 3.75, 3, 4.5, 3.75, 4.5},
					 {9, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {9, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {9, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {9, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {9, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
		/** 50-59 */  {11.25, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {11.25, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {11.25, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {11.25, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {11.25, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {15, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {15, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {15, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {15, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
					 {15, 3.75, 3.75, 3.75, 3, 5.25, 3.75, 5.25},
		/** 60-69 */  {15, 3.75, 3.75, 3.75, 3, 6, 3.75, 6},
					 {15, 3.75, 3.75, 3.75, 3, 6, 3.75, 6},
					 {15, 3.75, 3.75, 3.75, 3, 6, 3.75, 6},
					 {15, 3.75, 3.75, 3.75, 3, 6, 3.75, 6},
					 {15, 3.75, 3.75, 3.75, 3, 6, 3.75, 6},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
		/** 70-79 */  {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
		/** 80 */  {17.5, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
		/** 81-90 */  {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
					 {20, 3.75, 3.75, 3.75, 3, 7.25, 3.75, 7.25},
	  };
	}
	
	/** 任务种类和等级对应的金钱参数 */
	static {
		LVDATA_QUEST_TYPE_MONEY_PARAM = new double[][]
	  {
		/** 0 */   {0,  0, 0, 0, 0, 0, 0, 0},
		/** 1-9 */  {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
					 {5, 2, 2, 2, 1, 2.5, 2, 2.5},
		/** 10-19 */  {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
					 {6, 3, 3, 3, 2, 3.5, 3, 3.5},
		/** 20-29 */  {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
					 {7, 4, 4, 4, 3, 4.5, 4, 4.5},
		/** 30-39 */  {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
					 {8, 5, 5, 5, 4, 5.5, 5, 5.5},
		/** 40-49 */  {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
					 {9, 5, 5, 5, 4, 6.5, 5, 6.5},
		/** 50-59 */  {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
					 {10, 5, 5, 5, 4, 7.5, 5, 7.5},
		/** 60-70 */  {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {11, 5, 5, 5, 4, 8.5, 5, 8.5},
		/** 71-80 */  {12, 6, 6, 6, 5, 9.5, 6, 9.5},
					 {12, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {12, 6, 6, 6, 5, 9.5, 6, 9.5},
					 {12, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {12, 6, 6, 6, 5, 9.5, 6, 9.5},
					 {12, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {12, 6, 6, 6, 5, 9.5, 6, 9.5},
					 {12, 5, 5, 5, 4, 8.5, 5, 8.5},
					 {12, 6, 6, 6, 5, 9.5, 6, 9.5},
					 {12, 5, 5, 5, 4, 8.5, 5, 8.5},
		/** 81-90 */  {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
					 {13, 7, 7, 7, 6, 10.5, 7, 10.5},
	  };
	}
	
	/** 精灵品质对应的金钱经验系数 */
	static {
		SPRITE_QUALITY_MONEY_EXP_MODULUS = new byte[]{1, 3, 10};
	}
	
	/** 怪物等级对应的杀怪经验数组 */
	static{
		LVDATA_KILL_EXP = new int [151];
		final int zz = LVDATA_KILL_EXP.length;
		for (int i=0;i<zz;++i) {
			LVDATA_KILL_EXP[i] = (int)((10+1.5f*i)*0.8f);
		}
	} 
	
	/** 法宝不同等级升级所需经验 */
	static {
		LVDATA_FABAO_LEVELUP_EXP = new int [101];
		for (int i=0; i<LVDATA_FABAO_LEVELUP_EXP.length; ++i) {
			BigDecimal d1 = BigDecimal.valueOf(i);
			BigDecimal d2 = BigDecimal.valueOf(10);						
			LVDATA_FABAO_LEVELUP_EXP[i] = (int)((10 * i + 150 * (Math.pow(d1.divide(d2).doubleValue(), 3)))*7);
		}
	}
	
	/** 全局的随机对象 */
	static {
		random = new Random(System.currentTimeMillis());
	}
	
	/**
	 * 各材料类型使用的图标ID
	 */
	static {
		MATERIAL_ICONS = new short[][]{
		{}, {2086, 2083, 2085, 2084}, {2066}, {2080, 2082, 2081}, {}, {}, {}, {2150, 2149, 2148}, {2068, 2069, 2070}, {2163, 2024, 2035}, {2160, 2161, 2162}, {2136}, {2092}, {2152}, {2042}, {2071}, {2025}, {2025}, {2079}
	};
	}
	
	/** 关系名称(朋友 伴侣 师徒 金兰 订婚) */
	static {
		RELATION_NAME = new String[]{
		"朋友",
		"伴侣",
		"师徒",
		"金兰",
		"订婚",
	};
	}
	
	/** 关系子类名称 */
	static {
		RELATION_SUB_NAME = new String[]{
		"结义老大",
		"结义老二",
		"结义老三",
		"结义老四",
		"结义老五",
		"师傅",
		"徒弟",
		"未婚夫",
		"未婚妻",
		"同门",
	};
	}
	
	/** 结义分组名称 */
	static {
		SWORN_BROTHER_GROUP_NAME = new String[]{
		"零",
		"零",
		"双",
		"三",
		"四",
		"五",
	};
	}
	
	/** 结义兄弟名称 */
	static {
		SWORN_BROTHER_NAME = new String[]{
		"大",
		"二",
		"三",
		"四",
		"五",
	};
	}
	
	/** 好友等级 */
	static {
		FRIENDS_RANK=new byte[][]{
		 {4},
		 {1},
		 {3},
		 {2},
	     {1},
	};
	}
	
	/** 角色的各个图标的分色用颜色 */
	static {
		ICON_BACKGROUND_COLOR = new int[]{
		0,
		0x1F0009,
		0x380018,
		0x510028,
		0x620032,
		0x690037,
		0x690037,
	};
	}
	
	/** 任务奖励物品类型<br>
	 * "给予/清除","选取/扣除"
	 * */
	static {
		QUEST_REWARD_GOODSITEM_TYPE_NAMES = new String[]{
		"给予/清除","选取/扣除",
	};
	}
	
	/** 特效作用元件类型 */
	static {
		SPECIALEFFECT_ITEM_TYPE_NAMES = new String[] {
		"切片元件", "物体帧元件", "动画对象元件", "振屏特效元件",
				"闪屏特效元件", "阳光特效元件", "光柱特效元件", "震荡波特效元件",
	};
	}
	
	/** 功能数据生成类型 */
	static {
		FUNCTIONDATA_GENETYPE_NAMES = new String[]{
		"无数据","生成数据","自定义数据",
	};
	}
	
	/** 支付方式 */
	static {
		PAYTYPE = new String[]{
		"天币", "元宝", "工资"
	};
	}
	
	/** 数据文件类型 */
	static {
		DATATYPE_IMAGE = 0;
		DATATYPE_OBJECT = 1;
		DATATYPE_SCENE = 2;
		DATATYPE_PNGGROUP = 3;
		DATATYPE_WORLDMAP = 4;
		DATATYPE_NAMES = new String[]{
		"img", "obj", "scn", "pgg", "wmp"
	};
	}
	
	/** 背包扩充售价 */
	static {
		SERVICE_ADD_BAG_SIZE_PRICE = 10;
	}
	
	/** 保险赠送比例 */
	static {
		INSURANCE_BONUS_RATE = new short[15];
		INSURANCE_BONUS_RATE[2] = 20;
		INSURANCE_BONUS_RATE[3] = 30;
		INSURANCE_BONUS_RATE[4] = 40;
		INSURANCE_BONUS_RATE[5] = 50;
		INSURANCE_BONUS_RATE[6] = 60;
		INSURANCE_BONUS_RATE[7] = 70;
		INSURANCE_BONUS_RATE[8] = 80;
		INSURANCE_BONUS_RATE[9] = 90;
		INSURANCE_BONUS_RATE[10] = 100;
		INSURANCE_BONUS_RATE[11] = 110;
		INSURANCE_BONUS_RATE[12] = 120;
		INSURANCE_BONUS_RATE[13] = 130;
		INSURANCE_BONUS_RATE[14] = 140;
		
	}
	
	/** 保险50%返利 */
	static {
		INSURANCE_RETURN_RATE = new short[15];
		INSURANCE_RETURN_RATE[2] = 50;
		INSURANCE_RETURN_RATE[3] = 50;
		INSURANCE_RETURN_RATE[4] = 50;
		INSURANCE_RETURN_RATE[5] = 50;
		INSURANCE_RETURN_RATE[6] = 50;
		INSURANCE_RETURN_RATE[7] = 50;
		INSURANCE_RETURN_RATE[8] = 50;
		INSURANCE_RETURN_RATE[9] = 50;
		INSURANCE_RETURN_RATE[10] = 50;
		INSURANCE_RETURN_RATE[11] = 50;
		INSURANCE_RETURN_RATE[12] = 50;
		INSURANCE_RETURN_RATE[13] = 50;
		INSURANCE_RETURN_RATE[14] = 50;
		
	}
	
	/** 保险折扣：首次购买优惠折扣(%),每等级下降的折扣,折扣下降等级上限 */
	static {
		INSURANCE_FIRSTBUY_DISCOUNT = 10;
		INSURANCE_LEVEL_DISCOUNT = 10;
		INSURANCE_LEVEL_DISCOUNT_LIMIT = 20;
	}
	
	/** 副本难度类型：普通,英杰 */
	static {
		INSTANCE_DIFFICULTY_NAMES = new String[] { "普通", "英杰" };
	}
	
	/** 副本类型 */
	static {
		INSTANCE_TYPE_NAMES = new String[] { "副本", "战场", "竞技场", "帮战", "大逃杀" , "塔防", "帮派筑地", "国战", "天下第一", "八部封神塔"};
	}

	/** 时间限制类型 */
	static {
		TIME_LIMIT_TYPE_ARRAY = new String[] { "普通", "日常", "周常" };
	}
	
	/** 师傅声望表 */
	static {
		TEACHER_PRESTIGE = new short[52];
		TEACHER_PRESTIGE[11] = 10;
		TEACHER_PRESTIGE[12] = 11;
		TEACHER_PRESTIGE[13] = 12;
		TEACHER_PRESTIGE[14] = 13;
		TEACHER_PRESTIGE[15] = 20;
		TEACHER_PRESTIGE[16] = 22;
		TEACHER_PRESTIGE[17] = 24;
		TEACHER_PRESTIGE[18] = 26;
		TEACHER_PRESTIGE[19] = 28;
		TEACHER_PRESTIGE[20] = 40;
		TEACHER_PRESTIGE[21] = 43;
		TEACHER_PRESTIGE[22] = 46;
		TEACHER_PRESTIGE[23] = 49;
		TEACHER_PRESTIGE[24] = 52;
		TEACHER_PRESTIGE[25] = 60;
		TEACHER_PRESTIGE[26] = 64;
		TEACHER_PRESTIGE[27] = 68;
		TEACHER_PRESTIGE[28] = 72;
		TEACHER_PRESTIGE[29] = 76;
		TEACHER_PRESTIGE[30] = 90;
		TEACHER_PRESTIGE[31] = 95;
		TEACHER_PRESTIGE[32] = 100;
		TEACHER_PRESTIGE[33] = 105;
		TEACHER_PRESTIGE[34] = 110;
		TEACHER_PRESTIGE[35] = 120;
		TEACHER_PRESTIGE[36] = 126;
		TEACHER_PRESTIGE[37] = 132;
		TEACHER_PRESTIGE[38] = 138;
		TEACHER_PRESTIGE[39] = 144;
		TEACHER_PRESTIGE[40] = 150;
		TEACHER_PRESTIGE[41] = 157;
		TEACHER_PRESTIGE[42] = 164;
		TEACHER_PRESTIGE[43] = 171;
		TEACHER_PRESTIGE[44] = 178;
		TEACHER_PRESTIGE[45] = 180;
		TEACHER_PRESTIGE[46] = 188;
		TEACHER_PRESTIGE[47] = 196;
		TEACHER_PRESTIGE[48] = 204;
		TEACHER_PRESTIGE[49] = 212;
		TEACHER_PRESTIGE[50] = 220;
		
	}
	
	/** 最大收徒数 */
	static {
		PRENTICE_MAX_NUMBER = 5;
	}
	
	/** 帮派职位 */
	static {
		GANG_DUTYS= new String[] {"帮主", "副帮主", "长老",
		"堂主", "精英帮众", "普通帮众", "禁言"};
	}
	
	/** 帮派职位编号 */
	static {
		GANG_DUTY=new byte[]{0,1,2,3,4,5,6};
	}
	/** 各帮派等级的职位人数 */
	static {
		GANG_MEMBER_LEVEL_DUTY_NUM= new int[][] {
						{1,	1,	1,	2,	50},
						{1,	1,	1,	3,	55},
						{1,	1,	2,	4,	60},
						{1,	1,	3,	5,	65},
						{1,	1,	3,	5,	70},
	};
	}
	
	/** 帮派升级资金需求 */
	static {
		GANG_LEVEL_UP_COST=new int[]{0,0,10000,30000,60000,100000};
	}
	
	/** 帮派日常消耗 */
	static {
		GANG_DAILY_COST = new int[6];
		GANG_DAILY_COST[0] = 0;
		GANG_DAILY_COST[1] = 200;
		for(int i = 2; i < GANG_DAILY_COST.length; i++) {
			GANG_DAILY_COST[i] = (int)((i - 1) * 3 * 1.5d * ((i - 1) * 10 + 24) * 6 * 1.0);
		}
	}
	
	/** 帮派技能升级需要
	 * Z<=2: Y=(2+X/5-(10-X)*0.1)*(45+5*Z)*(25+5*Z)/100*(10*Z+X+9)*J
	 * Z>=3: Y=(3+X/5-(7-X)*0.35)*(45+5*Z)*(25+5*Z)/100*(10*Z+X+9)*J
	 * X=	1-15, J=	9, X>10时再乘1.5
	 * **/
	static {
		GANG_SKILL_STUDY_COST = new int[5][15];
		double y = 0d;
		for(int i = 1; i <= GANG_SKILL_STUDY_COST.length; i++) {
			for(int j = 1; j <= GANG_SKILL_STUDY_COST[0].length; j++) {
				y = 0;
				if(i <= 2){
					y = (2 + j / 5.0 - ((10 - j) * 0.1)) * (45 + 5 * i) * (25 + 5 * i) / 100 * (10 * i + j + 9)* 9 * 1;
				}else if(i >= 3 && i <= 5){
					y = (3 + j / 5.0 - ((7 - j) * 0.35)) * (45 + 5 * i) * (25 + 5 * i) / 100 * (10 * i + j + 9)* 9 * 1.0;
				}
				if(j > 10){
					y *= 1.5;
				}
				GANG_SKILL_STUDY_COST[i - 1][j - 1] = (int)y;
			}
		}
	}
	/**
	 * Y=25000*X*Z
	 */
	static {
		GANG_SKILL_COST_MONEY = new int[5][15];
		GANG_SKILL_COST_HONER = new int[5][15];
		for(int i = 1; i <= GANG_SKILL_COST_MONEY.length; i++) {
			for(int j = 1; j <= GANG_SKILL_COST_MONEY[0].length; j++) {
				GANG_SKILL_COST_MONEY[i - 1][j - 1] = 25000 * j * i;
			}
		}
	}
	/** 
	 * Y=(2+X/5)*(10*(Z-1)+X+19)*6
	 * X>10时再乘1.25
	 */
	static {
		GANG_DAILY_COST[0] = 0;
		for(int i = 1; i <= GANG_SKILL_COST_HONER.length; i++) {
			for(int j = 1; j <= GANG_SKILL_COST_HONER[0].length; j++) {
				double y = 6 * (2 + j / 5.0)*((i - 1) * 10 + 19 + j)*1;
				if(j > 10){
					y *= 1.25;
				}
				GANG_SKILL_COST_HONER[i - 1][j- 1] = (int)y;
			}
		}
	}
	
	/** 帮派限制类型 */
	static {
		GANG_LIMIT_TYPE = new String[] {
		"不限",
		"非成员",
		"成员",
		"帮派控制",
	};
	}
	
	/** 官爵名称 */
	static {
		NATION_DUTY = new String[] {
		"平民", "军卫", "良士", "列侯", "关内侯", "少上造", "大上造", "右庶长", "左庶长", "御史大夫"
		, "公大夫", "官大夫", "大夫长", "亭侯", "乡侯", "县侯", "郡侯", "定国侯", "安国侯", "弼国侯", "辅国候",
	};
	}
	
	/** 升阶所需荣誉等级 */
	static{
		NATION_DUTY_NEED_HONOUR_LEVEL = new int [3][];
		NATION_DUTY_NEED_HONOUR_LEVEL[0] = new int[] {
		0, 1600, 2400, 3600, 4800, 7200, 17000, 28000, 36000, 45000, 55000, 60000, 105000,
		145000, 195000, 255000, 315000, 385000, 465000, 555000, 1000000,
	};
		NATION_DUTY_NEED_HONOUR_LEVEL[1] = new int[] {
		0, 28, 33, 38, 43, 48, 53, 58, 63, 68, 73, 83, 93, 103, 113, 123, 133, 143, 153, 163, 173,
	};
		NATION_DUTY_NEED_HONOUR_LEVEL[2] = new int[] {
		10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
	};
	}
	
	/** 国家荣誉价格系数 */
	static {
		nationHonorPriceModulus = new float[][]{
		/**1阶*/
		{
			0.20f, 0.21f, 0.22f, 0.23f, 0.24f, 0.25f, 0.26f, 0.27f, 0.28f, 0.29f,
			0.3f,0.31f, 0.32f, 0.33f, 0.34f, 0.35f, 0.36f, 0.37f, 0.38f, 0.39f, 
			0.4f
		},
		/**2阶*/
		{
			1f, 0.99f, 0.98f, 0.97f, 0.96f, 0.95f, 0.94f, 0.93f, 0.92f,
			0.91f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f,
			0.9f,
		},
		/**3阶*/
		{
			0.5f, 0.48f, 0.46f, 0.44f, 0.42f, 0.40f, 0.38f, 
			0.36f, 0.34f, 0.32f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 
			0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f,
		}
	};
	}
	
	/** 封神名称 */
	static {
		GOD_NAMES= new String[] {
		"凡人", "练气士", "散仙", "金仙", "凡人", "练气士"
	};
	}
	
	/** 升阶所需封神等级 */
	static {
		GOD_UPGRADE_LEVEL = new short[]{29, 59, 89, 119, 149};
	}
	
	/** 分辨是哪一层神格 */
	static {
		GOD_LEVEL = new byte[161];
		GOD_LEVEL[29] = 1;GOD_LEVEL[30] = 1;GOD_LEVEL[31] = 1;GOD_LEVEL[32] = 1;GOD_LEVEL[33] = 1;GOD_LEVEL[34] = 1;
		GOD_LEVEL[35] = 1;GOD_LEVEL[36] = 1;GOD_LEVEL[37] = 1;GOD_LEVEL[38] = 1;GOD_LEVEL[39] = 1;GOD_LEVEL[40] = 1;
		GOD_LEVEL[41] = 1;GOD_LEVEL[42] = 1;GOD_LEVEL[43] = 1;GOD_LEVEL[44] = 1;GOD_LEVEL[45] = 1;GOD_LEVEL[46] = 1;
		GOD_LEVEL[47] = 1;GOD_LEVEL[48] = 1;GOD_LEVEL[49] = 1;GOD_LEVEL[50] = 1;GOD_LEVEL[51] = 1;GOD_LEVEL[52] = 1;
		GOD_LEVEL[53] = 1;GOD_LEVEL[54] = 1;GOD_LEVEL[55] = 1;GOD_LEVEL[56] = 1;GOD_LEVEL[57] = 1;GOD_LEVEL[58] = 1;
		
		GOD_LEVEL[59] = 2;GOD_LEVEL[60] = 2;GOD_LEVEL[61] = 2;GOD_LEVEL[62] = 2;GOD_LEVEL[63] = 2;GOD_LEVEL[64] = 2;
		GOD_LEVEL[65] = 2;GOD_LEVEL[66] = 2;GOD_LEVEL[67] = 2;GOD_LEVEL[68] = 2;GOD_LEVEL[69] = 2;GOD_LEVEL[70] = 2;
		GOD_LEVEL[71] = 2;GOD_LEVEL[72] = 2;GOD_LEVEL[73] = 2;GOD_LEVEL[74] = 2;GOD_LEVEL[75] = 2;GOD_LEVEL[76] = 2;
		GOD_LEVEL[77] = 2;GOD_LEVEL[78] = 2;GOD_LEVEL[79] = 2;GOD_LEVEL[80] = 2;GOD_LEVEL[81] = 2;GOD_LEVEL[82] = 2;
		GOD_LEVEL[83] = 2;GOD_LEVEL[84] = 2;GOD_LEVEL[85] = 2;GOD_LEVEL[86] = 2;GOD_LEVEL[87] = 2;GOD_LEVEL[88] = 2;
		
		GOD_LEVEL[89] = 3;GOD_LEVEL[90] = 3;GOD_LEVEL[91] = 3;GOD_LEVEL[92] = 3;GOD_LEVEL[93] = 3;GOD_LEVEL[94] = 3;
		GOD_LEVEL[95] = 3;GOD_LEVEL[96] = 3;GOD_LEVEL[97] = 3;GOD_LEVEL[98] = 3;GOD_LEVEL[99] = 3;GOD_LEVEL[100] = 3;
		GOD_LEVEL[101] = 3;GOD_LEVEL[102] = 3;GOD_LEVEL[103] = 3;GOD_LEVEL[104] = 3;GOD_LEVEL[105] = 3;GOD_LEVEL[106] = 3;
		GOD_LEVEL[107] = 3;GOD_LEVEL[108] = 3;GOD_LEVEL[109] = 3;GOD_LEVEL[110] = 3;GOD_LEVEL[111] = 3;GOD_LEVEL[112] = 3;
		GOD_LEVEL[113] = 3;GOD_LEVEL[114] = 3;GOD_LEVEL[115] = 3;GOD_LEVEL[116] = 3;GOD_LEVEL[117] = 3;GOD_LEVEL[118] = 3;
		
		GOD_LEVEL[119] = 4;GOD_LEVEL[120] = 4;GOD_LEVEL[121] = 4;GOD_LEVEL[122] = 4;GOD_LEVEL[123] = 4;GOD_LEVEL[124] = 4;
		GOD_LEVEL[125] = 4;GOD_LEVEL[126] = 4;GOD_LEVEL[127] = 4;GOD_LEVEL[128] = 4;GOD_LEVEL[129] = 4;GOD_LEVEL[130] = 4;
		GOD_LEVEL[131] = 4;GOD_LEVEL[132] = 4;GOD_LEVEL[133] = 4;GOD_LEVEL[134] = 4;GOD_LEVEL[135] = 4;GOD_LEVEL[136] = 4;
		GOD_LEVEL[137] = 4;GOD_LEVEL[138] = 4;GOD_LEVEL[139] = 4;GOD_LEVEL[140] = 4;GOD_LEVEL[141] = 4;GOD_LEVEL[142] = 4;
		GOD_LEVEL[143] = 4;GOD_LEVEL[144] = 4;GOD_LEVEL[145] = 4;GOD_LEVEL[146] = 4;GOD_LEVEL[147] = 4;GOD_LEVEL[148] = 4;
		
		GOD_LEVEL[149] = 5;GOD_LEVEL[150] = 5;GOD_LEVEL[151] = 5;GOD_LEVEL[152] = 5;GOD_LEVEL[153] = 5;GOD_LEVEL[154] = 5;
		GOD_LEVEL[155] = 5;GOD_LEVEL[156] = 5;GOD_LEVEL[157] = 5;GOD_LEVEL[158] = 5;GOD_LEVEL[159] = 5;GOD_LEVEL[160] = 5;
	}
	
	/**战尊提升的属性修正值 (百分比)*/
	static {
		ROLE_OUTFIT_UPGRADE_ADDMODULUS = new short[11];
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[1] = 100;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[2] = 200;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[3] = 300;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[4] = 400;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[5] = 500;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[6] = 700;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[7] = 900;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[8] = 1200;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[9] = 1500;
		ROLE_OUTFIT_UPGRADE_ADDMODULUS[10] = 2000;
	}
	
	/** 生物类型 */
	static {
		CREATURE_TYPE_NAMES = new String[]{
		"人型生物", "兽类", "鸟类", "妖精", "恶魔", "亡灵", "机械类"
	};
	}
	
	/** 精灵种族类型 */
	static {
		SPRITE_RACE_TYPE_NAMES = new String[]{
		"人类"
	};
	}
	
	/** 装备排行系数 */
	static {
		OUTFIT_RANKING_MODULUS = new double[]{
		1,
		1.3,
		1.65,
		2.5,
	};
	}
	
	/** 活动数据类型 */
	static {
		ACTIVITY_TYPE_NAME = new String[]{
		"彩票","考考你","有奖竞猜","领取奖励","活动公告",
		"竞猜兑奖",
		"诛神传奇公告",
	};
	}
	
	/** 活动显示类型 */
	static {
		ACTIVITY_SHOW_TYPE_NAME = new String[]{
		"节日活动","每日活动","每周活动",
		"领取礼包","天权五考",
		"有奖竞猜",
		"活动公告",
	};
	}
	
	/** 升级所需经验 */
	static {
		LVDATA_LEVELUP_EXP = new int [101];
		LVDATA_LEVELUP_EXP[1] = 212;
		LVDATA_LEVELUP_EXP[2] = 354;
		LVDATA_LEVELUP_EXP[3] = 615;
		LVDATA_LEVELUP_EXP[4] = 1135;
		LVDATA_LEVELUP_EXP[5] = 1471;
		LVDATA_LEVELUP_EXP[6] = 1837;
		LVDATA_LEVELUP_EXP[7] = 2149;
		LVDATA_LEVELUP_EXP[8] = 3174;
		LVDATA_LEVELUP_EXP[9] = 4563;
		LVDATA_LEVELUP_EXP[10] = 8627;
		LVDATA_LEVELUP_EXP[11] = 11076;
		LVDATA_LEVELUP_EXP[12] = 13620;
		LVDATA_LEVELUP_EXP[13] = 16250;
		LVDATA_LEVELUP_EXP[14] = 18960;
		LVDATA_LEVELUP_EXP[15] = 27215;
		LVDATA_LEVELUP_EXP[16] = 33333;
		LVDATA_LEVELUP_EXP[17] = 45301;
		LVDATA_LEVELUP_EXP[18] = 57647;
		LVDATA_LEVELUP_EXP[19] = 70345;
		LVDATA_LEVELUP_EXP[20] = 108917;
		LVDATA_LEVELUP_EXP[21] = 128843;
		LVDATA_LEVELUP_EXP[22] = 149836;
		LVDATA_LEVELUP_EXP[23] = 171886;
		LVDATA_LEVELUP_EXP[24] = 203850;
		LVDATA_LEVELUP_EXP[25] = 258984;
		LVDATA_LEVELUP_EXP[26] = 296288;
		LVDATA_LEVELUP_EXP[27] = 336555;
		LVDATA_LEVELUP_EXP[28] = 417932;
		LVDATA_LEVELUP_EXP[29] = 449483;
		LVDATA_LEVELUP_EXP[30] = 460350;
		LVDATA_LEVELUP_EXP[31] = 537669;
		LVDATA_LEVELUP_EXP[32] = 623275;
		LVDATA_LEVELUP_EXP[33] = 782872;
		LVDATA_LEVELUP_EXP[34] = 895869;
		LVDATA_LEVELUP_EXP[35] = 1019445;
		LVDATA_LEVELUP_EXP[36] = 1154122;
		LVDATA_LEVELUP_EXP[37] = 1300426;
		LVDATA_LEVELUP_EXP[38] = 1580458;
		LVDATA_LEVELUP_EXP[39] = 1842643;
		LVDATA_LEVELUP_EXP[40] = 2074800;
		LVDATA_LEVELUP_EXP[41] = 2325591;
		LVDATA_LEVELUP_EXP[42] = 2595791;
		LVDATA_LEVELUP_EXP[43] = 3108191;
		LVDATA_LEVELUP_EXP[44] = 3443499;
		LVDATA_LEVELUP_EXP[45] = 4702765;
		LVDATA_LEVELUP_EXP[46] = 5175588;
		LVDATA_LEVELUP_EXP[47] = 5679364;
		LVDATA_LEVELUP_EXP[48] = 6659084;
		LVDATA_LEVELUP_EXP[49] = 7787738;
		LVDATA_LEVELUP_EXP[50] = 8460417;
		LVDATA_LEVELUP_EXP[51] = 9171526;
		LVDATA_LEVELUP_EXP[52] = 9922210;
		LVDATA_LEVELUP_EXP[53] = 11427858;
		LVDATA_LEVELUP_EXP[54] = 12316688;
		LVDATA_LEVELUP_EXP[55] = 15644026;
		LVDATA_LEVELUP_EXP[56] = 20195840;
		LVDATA_LEVELUP_EXP[57] = 25104387;
		LVDATA_LEVELUP_EXP[58] = 31167460;
		LVDATA_LEVELUP_EXP[59] = 37132073;
		LVDATA_LEVELUP_EXP[60] = 48348000;
		LVDATA_LEVELUP_EXP[61] = 55909699;
		LVDATA_LEVELUP_EXP[62] = 64067179;
		LVDATA_LEVELUP_EXP[63] = 77132355;
		LVDATA_LEVELUP_EXP[64] = 90228326;
		LVDATA_LEVELUP_EXP[65] = 101079956;
		LVDATA_LEVELUP_EXP[66] = 112684057;
		LVDATA_LEVELUP_EXP[67] = 125071396;
		LVDATA_LEVELUP_EXP[68] = 145955173;
		LVDATA_LEVELUP_EXP[69] = 164906757;
		LVDATA_LEVELUP_EXP[70] = 185152625;
		LVDATA_LEVELUP_EXP[71] = 202249331;
		LVDATA_LEVELUP_EXP[72] = 220355251;
		LVDATA_LEVELUP_EXP[73] = 252112326;
		LVDATA_LEVELUP_EXP[74] = 278772208;
		LVDATA_LEVELUP_EXP[75] = 301471875;
		LVDATA_LEVELUP_EXP[76] = 325396736;
		LVDATA_LEVELUP_EXP[77] = 350587699;
		LVDATA_LEVELUP_EXP[78] = 395940636;
		LVDATA_LEVELUP_EXP[79] = 432039310;
		LVDATA_LEVELUP_EXP[80] = 463008000;
		LVDATA_LEVELUP_EXP[81] = 495491477;
		LVDATA_LEVELUP_EXP[82] = 529536181;
		LVDATA_LEVELUP_EXP[83] = 592103005;
		LVDATA_LEVELUP_EXP[84] = 639835258;
		LVDATA_LEVELUP_EXP[85] = 681021275;
		LVDATA_LEVELUP_EXP[86] = 724052129;
		LVDATA_LEVELUP_EXP[87] = 768980124;
		LVDATA_LEVELUP_EXP[88] = 852942746;
		LVDATA_LEVELUP_EXP[89] = 914809162;
		LVDATA_LEVELUP_EXP[90] = 968433975;
		LVDATA_LEVELUP_EXP[91] = 1024276683;
		LVDATA_LEVELUP_EXP[92] = 1082395787;
		LVDATA_LEVELUP_EXP[93] = 1192539688;
		LVDATA_LEVELUP_EXP[94] = 1271366093;
		LVDATA_LEVELUP_EXP[95] = 1339941750;
		LVDATA_LEVELUP_EXP[96] = 1411153920;
		LVDATA_LEVELUP_EXP[97] = 1485067633;
		LVDATA_LEVELUP_EXP[98] = 1626821560;
		LVDATA_LEVELUP_EXP[99] = 1725778457;
		LVDATA_LEVELUP_EXP[100] = 1812125000;
	}
	
	/** 数据更新标志：新建,更新,删除 */
	static {
		DATA_UPDATE_FLAG_NEW = 0;
		DATA_UPDATE_FLAG_UPDATE = 1;
		DATA_UPDATE_FLAG_DELETE = 2;
	}
	
	/** 任务id */
	static {
		DayUpdateTaskId=19;
		TASKID_WEEKONLINE=18;
	}
	
	/**
	 * 稀有阶交易限制,稀有阶拍卖限制
	 */
	static {
		RAREGRADE_LIMIT_ROLETRADE=4;
		RAREGRADE_LIMIT_AUCTION=9;
	}

	/**
	 * 活动数据项类型
	 * */
	static {
		ACTIVITY_ITEM_TYPE_NAMES=new String[]{
		"NPC", "场景", "任务", "副本", "掉落组", "世界地图", "答题", "竞猜", "系统参数", "策划答题", "充值送礼包",
		"强装宝石合成", "BOSS战", "循环充值送礼包", "首充兑换送礼包", "福缘值", "积分展示",
	};
	}
	
	/**
	 * 活动数据NPC 类型 
	 * */
	static {
		ACTIVITY_NPC_ITEM_NAMES=new String[]{
		"NPC原型","NPC掉落组","NPC功能",
	};
	}
	
	/**
	 * 场景数据类型
	 * */
	static {
		ACTIVITY_SCENE_ITEM_NAMES=new String[]{
		"场景基础数据","怪物军团","怪物入侵",
	};
	}
	
	/**
	 * 世界地图数据类型
	 * */
	static {
		ACTIVITY_WORLDMAP_ITEM_NAMES=new String[]{
		"世界地图基础数据",
	};
	}
	
	/**
	 * 答题类型
	 * */
	static {
		ACTIVITY_QUESTION_ITEM_NAMES=new String[]{
		"开关答题",
	};
	}
	
	/**
	 * 任务类型
	 * */
	static {
		ACTIVITY_QUEST_ITEM_NAMES=new String[]{
		"接任务","交任务",
	};
	}
	
	/**
	 * 战场数据类型
	 * */
	static {
		ACTIVITY_INSTANCE_ITEM_NAMES=new String[]{
		"胜利奖励","失败奖励","平局奖励",
	};
	}
	
	/**
	 * 活动数据动作类型
	 * */
	static {
		ACTIVITY_ITEM_ACTION_NAMES=new String[]{
		"打开","关闭","修改",
	};
	}
	
	/**
	 * 活动数据系统参数类型
	 * */
	static {
		ACTIVITY_SYSTEMPARAMETER_NAMES=new String[]{
		"任务参数","指定任务",
	};
	}
	
	/**
	 * 活动数据掉落组类型
	 * */
	static {
		ACTIVITY_DROPGROUP_ITEM_NAMES=new String[]{
		"修改属性",
	};
	}
	/**
	 * 活动数据充值送礼包类型
	 * */
	static {
		ACTIVITY_PAY_SEND_ITME_BAG_NAMES=new String[]{
		"礼包",
	};
	}
	/**
	 * 活动数据装备强化类型
	 * */
	static {
		ACTIVITY_OUTFIT_UPGRADE_NAMES=new String[]{
		"装备强化",
	};
	}
	/**
	 * 活动数据装备强化项类型
	 * */
	static {
		ACTIVITY_UPGRADE_ITEM_NAMES=new String[]{
		"强化保底率","强化成功率","强化最大等级","战尊破重","强魂返元宝",
	};
	}
	
	/**
	 * 活动数据坐骑强化类型
	 * */
	static {
		ACTIVITY_HORSE_NAMES=new String[]{
		"战尊升级",
	};
	}
	
	/**
	 * 坐骑战尊破重
	 * */
	static {
		ACTIVITY_HORSE_ITEM_POCHONG_NAMES=new String[]{
		"战尊破重",
	};
	}
	
	/**
	 * 活动数据BOSS战数据类型
	 * */
	static {
		ACTIVITY_BOSS_ITEM_NAMES=new String[]{
		"BOSS战活动奖励",
	};
	}
	
	/**
	 * BOSS战的活动数据类型
	 * */
	static {
		ACTIVITY_BOSS_ITEM_REWARD_NAMES=new String[]{
		"BOSS战奖励规则",
	};
	}
	
	/**
	 * 福缘值的效果类型
	 */
	static {
		ACTIVITY_FUYUANZHI_NAMES=new String[]{
		"福缘值效果"
	};
	}
	
	/**
	 * 福缘值的具体效果类型
	 */
	static {
		ACTIVITY_FUYUANZHI_ITEM_NAMES=new String[]{
		"强魂暴击加成","装备强化加成","福缘值秘宝活动"
	};
	}
	
	/** 装备打孔概率 */
	static {
		outfitHoleProbability = new int[]
	                  {100, 2000, 10000};
	}
	
	/** 装备打孔所需孔卡数 */
	static {
		outfitHoleNeedHoleCard = new int[]
	                 {0 , 1 , 6};
	}
	
	/** 装备打孔所需孔卡数(105) */
	static {
		outfitHoleNeedHoleCard_105 = new int[]
                     {0 , 1};
	}
	
	/** 打孔方式的名字 */
	static {
		holeTypesName=new String[]{
		"优质打造","精心打造","完美打造",
	};
	}
	
	/** 打孔方式的名字(105) */
	static {
		holeTypesName_105=new String[]{
		"优质打造","完美打造",
	};
	}
	
	/**
	 * 活动领取奖励类型
	 */
	static {
		ACTIVITY_REWARD_NAMES=new String[]{
		"金钱","经验","工资","功勋",
	};
	}
	/**
	 * 单位
	 */
	static {
		ACTIVITY_REWARD_UNITS=new String[]{
		"铜","经验","银叶子","功勋",
	};
	}
	
	/** 接取任务的管理员种类 */
	static {
		NPC_CHAIN_QUEST_MANAGER_TYPE_NAME=new String[]{
		"普通","帮派","国家","特殊",
	};
	}
	
	/** 锁链任务的等级参数 */
	static {
		CHAIN_QUEST_LEVEL_PARAM=new double[]{ 
		1.2,1.4,1.6,
	};
	}
	
	/**
	 * 强化引导道具使用类型
	 */
	static {
		OUTFIT_INTENSIFY_TIME_TYPE_NAMES=new String[]{
		"永久","短暂",
	};
	}
	
	/**
	 * 强化引导道具种类
	 */
	static {
		OUTFIT_INTENSIFY_GOODS_TYPE_NAMES=new String[]{
		"附魔","护甲片",
	};
	}
	
	/** 
	 * BUFF奖励的基础金钱因子
	 */
	static {
		BUFF_REWARD_BASE_MONEY = 1;
	}
	 
	 /** 角色心情列表 */
	static {
		ROLE_HUMOR_LIST=new String[]{
			 "高兴","兴奋","平静","焦急","悲伤","愤怒","后悔","不爽","很囧","运气不错","喜出望外","蠢蠢欲动","最爱挂机","刀下留人","我很记仇","得意忘形","流年不利","一步一杀",
	};
	}
	
	/** 掉落组产出上限类型 
	 * 不限,日常,周常
	 * */
	static {
		DROPGROUPTYPE_OUTPUT_HIGHT_LIMIT=new  String[]{
		"不限","日常","周常",
	};
	}
	
	static {
		SKILL_BACK_MUSIC_NAMES = new String[] { "狂暴5", "杀戮5", "无敌5", "任意5", "狂暴4", "杀戮4", "无敌4", "任意4" };
	}
	
	/** 版本类型 */
	static {
		VERSION_DEFAULT_TYPE							= 0;
		
		/** 游戏当前使用的版本类型 */
		VERSION_TYPE									= VERSION_DEFAULT_TYPE;
		
		/** 240*320版本 */
		VERSION_TYPE_240X320					= 0;
		
		/** 176*208高版本 */
		VERSION_TYPE_176X208					= 1;
		
		/** 800*480版本 */
		VERSION_TYPE_800X480					= 2;
		
		/** 版本总数量 */
		VERSION_NUM								= 3;
		
		/** 各版本名称 */
		VERSION_NAMES						= new String[] { "240*320版本", "176*208高版本" , "800*480版"};
		
		/** 精灵控制中状态类型数量 */
		STATE_TYPE_NUM							= 3;
	}
	
	/** 技能音乐名称 */
	static {
		SKILL_MUSIC_NAMES = new String[] {
		"男攻击", "女攻击",
		"力士_技能1", "力士_技能2", "力士_技能3", "力士_技能4",
		"刺客_技能1", "刺客_技能2", "刺客_技能3", "刺客_技能4", "刺客_技能5",
		"唤雷_技能1", "唤雷_技能2", "唤雷_技能3", "唤雷_技能4",
		"天师_技能1", "天师_技能2", "天师_技能3"
	};
	}

	public static final String getServerVersionStr(){
		return "GameServer v" + SERVER_VERSION[0] + "." + SERVER_VERSION[1] + "." + SERVER_VERSION[2];
	}

	public static final int getFaBaoUpgradeProbability(int upgrade) {
		return FABAO_UPGRADE_PROBABILITY[upgrade];
	}
	public static final byte getSpritePropValueType(int propId){
		return CommonConstantsSecond.SPRITE_PROP_VALUETYPE[propId][1];
	}
	public static String getFloatString(int value, int decimals){
		String s = null;
		if(decimals == 0){
			s = String.valueOf(value);
		}
		else{
			s = String.valueOf(value);
			int size = s.length();
			if(size > decimals){
				s = s.substring(0, size - decimals) + "." + s.substring(size - decimals);
			}
			else{
				s = "0." + ZEROS.substring(0, decimals - size) + s;
			}
		}
		return s;
	}

	public static final String getSpritePropString(int propId, int value){
		byte[] temp = CommonConstantsSecond.SPRITE_PROP_VALUETYPE[propId];
		String s = getFloatString(value, temp[0]);
		if(temp[1] == 1){
			s += "%";
		}
		return s;
	}

	public static final byte getSkillPropValueType(int propId){
		return SKILL_PROP_VALUETYPE[propId][1];
	}

	public static final String getSkillPropString(int propId, int value){
		byte[] temp = SKILL_PROP_VALUETYPE[propId];
		String s = getFloatString(value, temp[0]);
		if(temp[1] == 1){
			s += "%";
		}
		return s;
	}

	public static boolean canEquipOutfit(int occupationId, int subType0, int subType1, int subType2) {
		byte[] olist = OUTFIT_OCCUPATION_LIST[subType0][subType1][subType2];
		for (int i = 0; i < olist.length; i++) {
			if (olist[i] == occupationId) {
				return true;
			}
		}
		return false;
	}

	public static final byte getImagePosFromEquipPos(int equipPos) {
		return OUTFIT_IMAGEPOS_MAPPING[equipPos];
	}

	public static final byte[] getOutfitEquipPos(int ot, int st) {
		return OUTFIT_EQUIPPOS[ot][st];
	}
	public static final byte getOutfitHole(int ot, int st, int level, int quality) {
		if (quality >= 1) {
			int step = OUTFIT_LEVEL_STEP.length - 1;
			// step is the index of the last threshold not above level. A level below the first
			// threshold sets step to -1 and gives no holes; a level at or above every threshold
			// uses the last one.
			for (int i = 0; i < OUTFIT_LEVEL_STEP.length; i++) {
				if (level < OUTFIT_LEVEL_STEP[i]) {
					step = i - 1;
					break;
				}
			}
			return step >= 0 ? (byte) OUTFIT_HOLE_CREATE[ot][st][step] : 0;
		}
		else {
			return 0;
		}
	}

	// Outfit id layout: level in bits 23 and up, pre id in bits 11-22, ref id in bits 0-10
	public static int createOutfitId(int level, int outfitPreId, int outfitRefId) {
		int intId = 0;
		if (outfitRefId != -1) {
			intId = outfitRefId;
		}
		if (outfitPreId != -1) {
			intId += (outfitPreId << 11);
		}
		return intId + (level << 23);
	}

	public static int getOutfitLevelFromId(int id) {
		return (id >> 23) & 0xFF;
	}

	public static int getOutfitPreIdFromId(int id) {
		return (id >> 11) & 0xFFF;
	}

	public static int getOutfitRefIdFromId(int id) {
		return id & 0x7FF;
	}

	public static final int getMaxUpgradeLevel(int goodsLevel) {
		int i;
		for (i = 0; i < OUTFIT_UPGRADE_MAX_LEVEL && goodsLevel >= OUTFIT_UPGRADE_LEVEL_LIMIT[i]; i++) {
		}
		return i;
	}

	public static final String getOutfitNameByType(int subType0, int subType1, int subType2) {
		return OUTFIT_TYPE_INDEX_NAMES[OUTFIT_TYPE_INDEX_LIST[subType0][subType1][subType2]];
	}

	public static final int getSuccessProbability(int level) {
		return outfitUpgradeProbability[level] <= 10000 ? outfitUpgradeProbability[level] : 10000;
	}

	// Single-colour gems use the normal table, mixed colours the double table; capped at 10000
	public static final int getSuccessBijouProbability(GemColorType colorType, int level) {
		int probability = 10000;
		if (colorType != GemColorType.Red && colorType != GemColorType.Blue && colorType != GemColorType.Yellow) {
			if (bijouDoubleUpgradeProbability[level] <= 10000) {
				probability = bijouDoubleUpgradeProbability[level];
			}
		}
		else if (bijouUpgradeProbability[level] <= 10000) {
			probability = bijouUpgradeProbability[level];
		}
		return probability;
	}

	public static final byte[][] getCreateMaterialProportion(int subType0, int subType1, int subType2) {
		return OUTFIT_CREATE_MATERIAL_PROPORTION[subType0][subType1][subType2];
	}

	public static final Vector<int[]> getCreateMaterialList(int subType0, int subType1, int subType2, int level,
			int type, int n, byte createType) {
		double baseData = CREATE_MATERIAL_BASE_NUM_LIST[level];
		if (type == 2) {
			baseData *= 4.0;
		}
		else if (type == 3) {
			baseData *= 12.0;
		}
		int modulus = OUTFIT_CREATE_MATERIAL_MODULUS[subType0][subType1][subType2];
		baseData *= modulus;
		baseData = n * baseData / 100.0;
		byte[][] proportion = OUTFIT_CREATE_MATERIAL_PROPORTION[subType0][subType1][subType2];
		int len = proportion.length;
		int num = 0;
		for (int i = 0; i < len; i++) {
			num += proportion[i][1];
		}
		Vector<int[]> result = new Vector<int[]>();
		Vector<Integer> digits = new Vector<Integer>();
		for (int i = 0; i < len; i++) {
			int baseNum = (int) (proportion[i][1] * baseData / num + 50.0) / 100;
			if (baseNum == 0) {
				baseNum = 1;
			}
			// split the amount into base-4 digits, one digit per material quality
			digits.clear();
			int j = baseNum;
			int temp;
			do {
				temp = j % 4;
				j /= 4;
				digits.addElement(temp);
			} while (j != 0);
			int count = 0;
			// take at most the two highest non-zero qualities
			for (j = digits.size() - 1; j >= 0; j--) {
				temp = digits.get(j);
				if (temp != 0) {
					int mid = createMaterialId((byte) 1, proportion[i][0], (byte) j);
					int[] mdata = { mid, temp };
					result.addElement(mdata);
					if (++count == 2) {
						break;
					}
				}
			}
		}
		Vector<int[]> duanZaoStoneResult = getCreateDuanZaoStoneMaterialList(subType0, subType1, subType2, level,
				createType);
		if (duanZaoStoneResult != null && !duanZaoStoneResult.isEmpty()) {
			result.addAll(duanZaoStoneResult);
		}
		return result;
	}

	private static final Vector<int[]> getCreateDuanZaoStoneMaterialList(int subType0, int subType1, int subType2,
			int level, byte createType) {
		if (createType != 0 && createType != 3) {
			return null;
		}
		Vector<int[]> result = new Vector<int[]>();
		Vector<Integer> digits = new Vector<Integer>();
		int step = -1;
		short[][][][] modulusArray;
		if (createType == 0) {
			short[] stepArray = GoodConstants.OUTFIT_CREATE_DUANZAO_STONE_MATERIAL_MODULUS_LEVEL_STEP;
			modulusArray = GoodConstants.OUTFIT_CREATE_DUANZAO_STONE_MATERIAL_MODULUS;
			for (int k = 0; k < stepArray.length; k++) {
				if (level < stepArray[k]) {
					step = k - 1;
					break;
				}
			}
		}
		else {
			short[] stepArray = GoodConstants.OUTFIT_UPGRADE_DUANZAO_STONE_MATERIAL_MODULUS_LEVEL_STEP;
			modulusArray = GoodConstants.OUTFIT_UPGRADE_DUANZAO_STONE_MATERIAL_MODULUS;
			for (int k = 0; k < stepArray.length; k++) {
				if (level == stepArray[k]) {
					step = k;
					break;
				}
			}
		}
		if (step >= 0) {
			int baseNum = modulusArray[step][subType0][subType1][subType2];
			if (baseNum > 0) {
				// split the amount into base-4 digits, one digit per material quality
				digits.clear();
				int j = baseNum;
				int temp;
				do {
					temp = j % 4;
					j /= 4;
					digits.addElement(temp);
				} while (j != 0);
				int count = 0;
				for (j = digits.size() - 1; j >= 0; j--) {
					temp = digits.get(j);
					if (temp != 0) {
						int mid = createMaterialId((byte) 18, (byte) 0, (byte) j);
						int[] mdata = { mid, temp };
						result.addElement(mdata);
						if (++count == 2) {
							break;
						}
					}
				}
			}
		}
		return result;
	}

	public static final short getOutfitCreatePropbility(int type, int outfitQuality) {
		return OUTFIT_CREATE_PROPBILITY[type - 1][outfitQuality];
	}

	public static final int getOutfitCreateId(int createType, int level, int occupationId, int subType0, int subType1) {
		return 1000000 * createType + level * 1000 + occupationId * 100 + subType0 * 10 + subType1;
	}

	public static final int getLingzhuGrade(int oufitLevel) {
		if (oufitLevel < 15) {
			return 0;
		}
		else {
			int needLingZhuLevel = (oufitLevel - 15) / 5;
			return needLingZhuLevel > 11 ? 11 : needLingZhuLevel;
		}
	}

	public static final int getHoleCardGrade(int oufitLevel) {
		return oufitLevel < 40 ? 0 : (oufitLevel - 40) / 5;
	}

	public static final int getFillHoleCardGrade(int outfitLevel) {
		return outfitLevel < 40 ? 0 : (outfitLevel - 40) / 5;
	}

	public static int createMaterialId(byte subType0, byte subType1, byte quality) {
		return (subType0 << 16) + (subType1 << 8) + quality + 1000;
	}

	public static int getServiceCount(int bagSize, int serviceId) {
		if (serviceId == 7) {
			return (bagSize - 20) / 20 + 1;
		}
		else if (serviceId == 8) {
			return (bagSize - 5) / 5 + 1;
		}
		else if (serviceId == -1) {
			return (bagSize - 6) / 1 + 1;
		}
		else {
			return (bagSize - 20) / 10 + 1;
		}
	}

	public static final String[] getGoodsSubType0Names(int goodsType) {
		return GOODSTYPE_NAMES_SUBTYPE0[goodsType];
	}

	public static final int getGoodsSubType0Num(int goodsType) {
		String[] ss = getGoodsSubType0Names(goodsType);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsSubType0Name(int goodsType, int subType0) {
		return subType0 == -1 ? "" : GOODSTYPE_NAMES_SUBTYPE0[goodsType][subType0];
	}

	public static final String[] getGoodsSubType1Names(int goodsType, int subType0) {
		String[] ss = null;
		try {
			ss = GOODSTYPE_NAMES_SUBTYPE1[goodsType][subType0];
		} catch (Exception ex) {
		}
		return ss;
	}

	public static final int getGoodsSubType1Num(int goodsType, int subType0) {
		String[] ss = getGoodsSubType1Names(goodsType, subType0);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsSubType1Name(int goodsType, int subType0, int subType1) {
		if (subType1 == -1) {
			return "";
		}
		else {
			String[] ss = getGoodsSubType1Names(goodsType, subType0);
			return ss == null ? "" : ss[subType1];
		}
	}

	public static final int getGoodsSubType2Num(int goodsType, int subType0) {
		String[] ss = getGoodsSubType2Names(goodsType, subType0);
		return ss == null ? 1 : ss.length;
	}

	public static final String[] getGoodsSubType2Names(int goodsType, int subType0) {
		String[] ss = null;
		try {
			ss = GOODSTYPE_NAMES_SUBTYPE2[goodsType][subType0];
		} catch (Exception ex) {
		}
		return ss;
	}

	public static final String getGoodsSubType2Name(int goodsType, int subType0, int subType2) {
		if (subType2 == -1) {
			return "";
		}
		else {
			String[] ss = getGoodsSubType2Names(goodsType, subType0);
			return ss == null ? "" : ss[subType2];
		}
	}

	public static final String[] getGoodsTypeNames(int goodsType, int subType0, int subType1, int subType2) {
		String[] ss = new String[4];
		for (int i = 0; i < ss.length; i++) {
			ss[i] = "";
		}
		if (goodsType != -1) {
			ss[0] = GOODSTYPE_NAMES[goodsType];
			if (subType0 != -1) {
				ss[1] = getGoodsSubType0Name(goodsType, subType0);
				if (subType1 != -1) {
					ss[2] = getGoodsSubType1Name(goodsType, subType0, subType1);
				}
				if (subType2 != -1) {
					ss[3] = getGoodsSubType2Name(goodsType, subType0, subType2);
				}
			}
		}
		return ss;
	}

	public static final String getGoodsTypeFullName(int goodsType, int subType0, int subType1, int subType2,
			int qualityType) {
		String s = "";
		if (goodsType != -1) {
			s = GOODSTYPE_NAMES[goodsType];
			if (qualityType != -1) {
				s += " | " + getGoodsQualityTypeName(goodsType, qualityType);
			}
			if (subType0 != -1) {
				s += " | " + getGoodsSubType0Name(goodsType, subType0);
				if (subType1 != -1) {
					s += " | " + getGoodsSubType1Name(goodsType, subType0, subType1);
				}
				if (subType2 != -1) {
					s += " | " + getGoodsSubType2Name(goodsType, subType0, subType2);
				}
			}
		}
		return s;
	}

	public static final String[] getGoodsQualityTypeNames(int goodsType) {
		return QUALITYTYPE_NAMES;
	}

	public static final int getGoodsQualityTypeNum(int goodsType) {
		String[] ss = getGoodsQualityTypeNames(goodsType);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsQualityTypeName(int goodsType, int qualityType) {
		String s = "";
		try {
			s = qualityType == -1 ? "" : QUALITYTYPE_NAMES[qualityType];
		} catch (Exception ex) {
		}
		return s;
	}

	public static final int getWeaponDPS(int damageType, int level, int qualityType) {
		return LVDATA_WEAPON_DPS[level][damageType][qualityType];
	}

	public static final int getDefenceAC(int damageType, int defenceType, int defenceMaterialType, int level,
			int qualityType) {
		return (int) (LVDATA_DEFENCE_AC[level][damageType][qualityType] * DEFENCE_TYPE_AC_MOULUS[defenceType]
				* DEFENCE_MATERIALTYPE_AC_MOULUS[defenceMaterialType][damageType] / 100.0f);
	}

	@Deprecated
	public static final byte getDefenceDamageType(int defenceType) {
		return DEFENCE_DAMAGETYPE[defenceType];
	}

	public static final int getBAP(int damageType, int level) {
		return LVDATA_BAP_PARAMETER[level][damageType];
	}

	public static final float getGoodsWorth(int goodsType, int goodsLevel, int qualityType, int subType0, int subType1) {
		float worth = -1f;
		if (goodsType == 0) {
			worth = LVDATA_OUTFIT_WORTH[goodsLevel] * qualityPriceModulus[qualityType]
					* positioinPriceModulus[subType0][subType1];
		}
		else if (goodsType == 1) {
			worth = LVDATA_DRUG_WORTH[goodsLevel] * WORTH_DRUG_TYPE_MODULUS[subType0];
		}
		return worth;
	}

	public static final int getSpriteDropMoney(int level, int spriteQuality) {
		if (level < 3) {
			return 1;
		}
		int money = LVDATA_DROPMONEY[level];
		if (spriteQuality != 0) {
			money *= SPRITE_QUALITY_MONEY_EXP_MODULUS[spriteQuality];
		}
		return money;
	}

	// Experience is scaled by 5% per level of difference, clamped to +/-20 levels
	public static final int getKillExp(int level0, int level1, int spriteQuality) {
		int diff = level1 - level0;
		if (level1 < 3 && diff < -20) {
			return 1;
		}
		int exp = LVDATA_KILL_EXP[level1];
		if (level0 != level1) {
			if (diff > 20) {
				diff = 20;
			}
			if (diff < -20) {
				diff = -20;
			}
			exp = (diff * 5 + 100) * exp / 100;
		}
		if (spriteQuality != 0) {
			exp *= SPRITE_QUALITY_MONEY_EXP_MODULUS[spriteQuality];
		}
		return exp;
	}

	public static final int getFabaoLevelUpExp(int level) {
		return level >= 0 && level < LVDATA_FABAO_LEVELUP_EXP.length ? LVDATA_FABAO_LEVELUP_EXP[level] : 0;
	}

	public static final int getFabaoQualityType() {
		int r = random.nextInt(8);
		return r < 3 ? 0 : r < 7 ? 1 : 2;
	}

	public static final int getGeniusPoint(int level) {
		return level <= 60 && level % 2 != 0 ? 0 : 1;
	}

	public static final int getTotalGeniusPoint(int level) {
		return level <= 60 ? level / 2 : level - 60 + 30;
	}

	public static final byte getFriendsRank(int relation) {
		return FRIENDS_RANK[relation][0];
	}

	public static int getServiceAddBagPrice(int serviceCount) {
		int price = 0;
		switch(serviceCount) {
		case 1:
			price = (int) (100 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 2:
			price = (int) (500 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 3:
			price = (int) (1000 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 4:
			price = (int) (3000 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 5:
			price = (int) (6000 * DebugServer.FEE_CHANGE_RATE);
			break;

		default:
			price = (int) (100 * DebugServer.FEE_CHANGE_RATE);
			break;
		}
		return price;
	}


	/** 服务花费消耗代码 */
	public static long getServiceConsumeCode(int serviceId, int serviceCount) {
		switch (serviceId) {
		case 1:
			switch (serviceCount) {
			case 1:
				return 120121974108L;
			case 2:
				return 120121974109L;
			case 3:
				return 120121974110L;
			case 4:
				return 120121974111L;
			}
			break;
		case 2:
			switch (serviceCount) {
			case 1:
				return 120121974112L;
			case 2:
				return 120121974113L;
			case 3:
				return 120121974114L;
			case 4:
				return 120121974115L;
			}
			break;
		case 3:
			switch (serviceCount) {
			case 1:
				return 120121974116L;
			case 2:
				return 120121974117L;
			case 3:
				return 120121974118L;
			case 4:
				return 120121974119L;
			}
			break;
		case 4:
			switch (serviceCount) {
			case 1:
				return 120121974120L;
			case 2:
				return 120121974121L;
			case 3:
				return 120121974122L;
			case 4:
				return 120121974123L;
			}
			break;
		case 5:
			switch (serviceCount) {
			case 1:
				return 120121974124L;
			case 2:
				return 120121974125L;
			case 3:
				return 120121974126L;
			case 4:
				return 120121974127L;
			}
			break;
		case 6:
			switch (serviceCount) {
			case 1:
				return 120121974104L;
			case 2:
				return 120121974105L;
			case 3:
				return 120121974106L;
			case 4:
				return 120121974107L;
			}
			break;
		case 7:
			switch (serviceCount) {
			case 1:
				return 120121974095L;
			case 2:
				return 120121974096L;
			case 3:
				return 120121974097L;
			case 4:
				return 120121974098L;
			}
			break;
		case 8:
			switch (serviceCount) {
			case 1:
				return 120121974099L;
			case 2:
				return 120121974100L;
			case 3:
				return 120121974101L;
			case 4:
				return 120121974102L;
			}
			break;
		}
		return 0;
	}

	/**
	 * 服务花费数值
	 */
	public static int getServiceConsumePoint(int serviceCount) {
		int servicePoint = 0;
		switch (serviceCount) {
		case 1:
			servicePoint = 100;
			break;
		case 2:
			servicePoint = 200;
			break;
		case 3:
			servicePoint = 400;
			break;
		case 4:
			servicePoint = 800;
			break;
		default:
			break;
		}
		return servicePoint;
	}

	public static final String getInsuranceNumName(int insuranceNum) {
		return insuranceNum == 1 ? "一份" : insuranceNum == 10 ? "十份" : insuranceNum == 50 ? "五十份" : "";
	}

	public static final byte getLaborageOnlineRate(int onlineTime) {
		return onlineTime >= 7 * 3600 && onlineTime < 14 * 3600 ? (byte) 25 : (onlineTime >= 14 * 3600 && onlineTime < 21 * 3600 ? (byte) 50 : (onlineTime >= 21 * 3600 ? (byte) 100 : 0));
	}

	public static final byte getLaborageDeliverQuest(int roleLevel, int deliverQuest) {
		byte rate = 100;
		// only roles of level 25 and above are rated by delivered quests
		if (roleLevel >= 25) {
			if (deliverQuest < 10) {
				rate = 0;
			} else if (deliverQuest <= 19) {
				rate = 25;
			} else if (deliverQuest <= 29) {
				rate = 50;
			}
		}
		return rate;
	}

	public static final short getTeacherPrestige(int level) {
		return level <= 50 ? TEACHER_PRESTIGE[level] : TEACHER_PRESTIGE[50];
	}

	public static int getFaBaoLoyaltyIncreaseRate(int level) {
		return (level >= 140) ? 2000 : ((level <= 20) ? 10000 : (10000 - (int) (8000f * ((level - 20) / 120f))));
	}

	public static float getFaBaoExpPercent(int level) {
		return (level >= 140) ? 0.05f : ((level <= 20) ? 0.25f : (0.25f - (float) ((level - 20) / 120f) * 0.20f));
	}

	/**
	 * 职位从5升级到6后，6对应个官职的5
	 */
	public static int getOldVersionDuty(int newVersionDuty) {
		int originRoleDuty = newVersionDuty;
		if (newVersionDuty == 5)
			originRoleDuty = 4;
		else if (newVersionDuty == 6)
			originRoleDuty = 5;
		return originRoleDuty;
	}

	public static final int getDefaultQuestRewardGangHonor(int roleLevel) {
		return 0;
	}

	public static final int getDefaultQuestRewardGangMoney(int roleLevel) {
		return roleLevel;
	}

	public static String GetNationDutyName(int roleTitle) {
		return roleTitle >= 1 ? NATION_DUTY[roleTitle - 1] : NATION_DUTY[0];
	}

	public static int GetNationDutyNeedHonour(int roleTitle) {
		return NATION_DUTY_NEED_HONOUR_LEVEL[0][roleTitle - 1];
	}

	public static int GetNationDutyNeedLevel(int roleTitle) {
		return NATION_DUTY_NEED_HONOUR_LEVEL[1][roleTitle - 1];
	}

	public static int GetNationDutyMax() {
		return CommonConstants.NATION_DUTY.length - 1;
	}

	/** 获取国家爵位售价倍率 */
	public final static float getNationTitlePriceModulus(int nationTitle, int priceType) {
		return nationHonorPriceModulus[priceType][nationTitle - 1];
	}

	public final static boolean canUpgrade(int level, int godType) {
		return level < GOD_UPGRADE_LEVEL[godType];
	}

	/**
	 * 根据给定的权重随机选取某一正整数所在的区间 前提提供的权重数组值大于0
	 * 
	 * @param selector
	 *            权重数组，值为权重值；
	 * @return 正整数所在的区间
	 */
	public static int selectOccupationOrNationToRole(int[] selector) {
		int maxValue = 0, position = 0;
		for (int i = 0; i < selector.length; i++) {
			maxValue += selector[i];
		}
		Random r = new Random();
		int rand = r.nextInt(maxValue);
		int tmpValue = 0;
		for (int i = 0; i < selector.length; i++) {
			tmpValue += selector[i];
			if (i == 0 && rand >= 0 && rand < tmpValue) {
				position = i;
			} else if (i != 0 && rand >= (tmpValue - selector[i]) && rand < tmpValue) {
				position = i;
			}
		}
		return position;
	}

	public static int getLevelUpExp(int level) {
		// Levels past the end of the table require Integer.MAX_VALUE exp.
		if (level >= LVDATA_LEVELUP_EXP.length) {
			return Integer.MAX_VALUE;
		} else {
			return LVDATA_LEVELUP_EXP[level];
		}
	}

	public final static int getHoleProbability(int type) {
		return outfitHoleProbability[type] <= 10000 ? outfitHoleProbability[type] : 10000;
	}
}
