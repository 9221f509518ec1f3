package com.evvevia.mmorpg.dreamgame;

/**
 * Values are unique only within their own group, and the same number recurs across groups, so a
 * value means something only next to the group it is checked against. All fields are compile-time
 * constants, so Java copies their values into the classes that use them. Changing one means
 * recompiling every user, or old values stay in effect.
 */
public class CommonConstants {
	// 0一直显示在任务栏，1每天N:00OPEN显示在任务栏，2在规定日期范围内显示在任务栏
	public static final byte ACTIVITY_SHOW_TYPE_FESTIVAL = 0; // 节日
	public static final byte ACTIVITY_SHOW_TYPE_DAY = 1; // 每天
	public static final byte ACTIVITY_SHOW_TYPE_WEEK = 2; // 每周
	public static final byte ACTIVITY_SHOW_TYPE_GIFT = 3; // 礼包
	public static final byte ACTIVITY_SHOW_TYPE_QUESTION = 4; // 答题
	public static final byte ACTIVITY_SHOW_TYPE_GAMBLING = 5; // 赌博
	public static final byte ACTIVITY_SHOW_TYPE_BULLETIN = 6; // 公告

	public static final byte ACTIVITY_TYPE_LOTTERY = 0; // 三选二
	public static final byte ACTIVITY_TYPE_QUESTION = 1; // 答题题库
	public static final byte ACTIVITY_TYPE_GAMBLING = 2; // 赌博
	public static final byte ACTIVITY_TYPE_TEST = 3; // 测试
	public static final byte ACTIVITY_TYPE_QUERY = 4; // 问答
	public static final byte ACTIVITY_TYPE_DRAWGAMBLING = 5;

	// 奖励的类型
	public static final int ACTIVITY_REWARD_JINBI = 0; // 奖励金币
	public static final int ACTIVITY_REWARD_JINGYAN = 1; // 奖励经验
	public static final int ACTIVITY_REWARD_GONGZI = 2; // 奖励宫资
	public static final int ACTIVITY_REWARD_GONGXUN = 3; // 奖励宫勋

	// 参与活动的元素包括以下类型
	public static final byte ACTIVITY_ITEM_TYPE_NPC = 0; // NPC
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
	public final static byte ACTIVITY_NPC_ITEM_DROPGROUP = 1; // droogroup
	public final static byte ACTIVITY_NPC_ITEM_FUNCTION = 2; // function

	// SCENE活动元素
	public final static byte ACTIVITY_SCENE_ITEM_VALUE = 0; // value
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
	public final static byte ACTIVITY_QUEST_ITEM_DELIVER = 1; // deliver quest

	// DROPGROUP活动元素
	public final static byte ACTIVITY_DROPGROUP_ITEM_VALUE = 0; // value

	// WORLDMAP活动元素
	public final static byte ACTIVITY_WORLDMAP_ITEM_VALUE = 0; // value

	// QUESTION活动元素
	public final static byte ACTIVITY_QUESTION_ITEM_VALUE = 0; // value

	// SYSTEMPARAMETER活动元素
	public final static byte ACTIVITY_SYSTEMPARAMETER_QUEST = 0; // quest
	public final static byte ACTIVITY_SYSTEMPARAMETER_FIXED = 1; // others

	// PAYSENDITEM赠送物品参与活动的元素包括以下类型
	public static final byte ACTIVITY_PAY_SEND_ITME_BAG = 0;

	// UPGRADE 套装、法宝、坐骑、宠物进阶递增活动元素
	public static final byte ACTIVITY_OUTFIT_UPGRADE = 0; // 套装进阶
	public static final byte ACTIVITY_UPGRADE_ITEM_BAODILV = 0; // 投保率
	public static final byte ACTIVITY_UPGRADE_ITEM_CHENGGONGLV = 1; // 额外成功率
	public static final byte ACTIVITY_UPGRADE_ITEM_UPGRADEMAXLV = 2; // 突破上限
	public static final byte ACTIVITY_UPGRADE_ITEM_POCHONG = 3; // 坐骑进阶额外突破概率
	public static final byte ACTIVITY_UPGRADE_ITEM_SOULSTRONG = 4; // 魂力强化

	// 物品更新类型
	public static final byte ACTIVITY_ITEM_ACTION_OPEN = 0; // 开启
	public static final byte ACTIVITY_ITEM_ACTION_CLOSE = 1; // 关闭
	public static final byte ACTIVITY_ITEM_ACTION_MODIFY = 2; // 修改

	/** 公学道具纳入活动 */
	// 纳入活动的道具
	public static final byte ACTIVITY_FUYUANZHI_ITEM_QIANGHUN = 0; //坐骑强化活动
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
	public static final byte ACTIVITY_BOSS_ITEM_REWARD_RULES = 0; // Boss的奖励规则
	/** ---------- Boss FULI ------------ */
	// 活动结束

	public static final byte ALLOT_MODE_NORMAL = 0;

	public static final byte ALLOT_MODE_DEMAND = 1;

	// 聊天通道类型
	public static final byte CHAT_TYPE_INTEGRATE = 0; // 综合频道
	public static final byte CHAT_TYPE_PRIVATE = 1; // 私聊频道
	public static final byte CHAT_TYPE_TEAM = 2; // 组队频道
	public static final byte CHAT_TYPE_GANG = 3; // 帮派频道
	public static final byte CHAT_TYPE_WORLD = 4; // 世界频道
	public static final byte CHAT_TYPE_COUNTRY = 5; // 国家频道
	public static final byte CHAT_TYPE_AREA = 6; // 地图频道
	public static final byte CHAT_TYPE_SYS = 7; // 系统频道
	public static final byte CHAT_TYPE_NUM = 8;
	public static final byte CHAT_TYPE_BASE_NUM = 11; // 聊天频道的个数

	// 背包格子数量
	public static final byte BAG_GRID_DEFAULTSIZE = 20; // 默认格子数量
	public static final byte BAG_ADDSIZE = 10; // 每次扩展数量
	public static final byte BAG_GRID_MAXSIZE = 60; // 最大格子数量
	public static final byte BAG_GRID_WIDTH = 10; // 格子面板宽度
	/**
	 * Integer division of two constants that fits a byte, so no cast is needed. With 60 / 10 the
	 * panel has 6 rows. A maximum that is not a multiple of the width truncates: 65 / 10 still
	 * gives 6, and the last 5 grids get no row. A result above 127 stops compiling.
	 */
	public static final byte BAG_GRID_HEIGHT = BAG_GRID_MAXSIZE
			/ BAG_GRID_WIDTH; // 格子的高度

	// 法宝背包格子数量
	public static final byte FABAO_BAG_DEFAULTSIZE = 6; // 法宝包默认格子数量
	public static final byte FABAO_BAG_MAXSIZE = 14; // 法宝包最大格子数量
	public static final byte FABAO_DEPOT_ADDSIZE = 1; // 每次扩展数量

	public static final byte ADD = (byte) 0;
	public static final byte BUY = (byte) 1;
	public static final byte ENTER = (byte) 0;

	/***************** 一般公式系数 ******************/
	// 角色经验升级系数(当前等级的密码升级经验=LV_BASE*等级+LV_K*等级^2)
	public static final byte EXP_LV_BASE = 10;
	public static final byte EXP_LV_K = 10;
	// PK经验系数(当前等级的密码ＰＫ经验=PK_BASE*等级+PK_K*等级^2)
	public static final byte EXP_PK_BASE = 10;
	public static final byte EXP_PK_K = 10;
	// 商业价格体系系数 实际交易价格＝道具的商业价格 + 道具的商业价格*商业系数
	public static final byte BUSINESS_COEFFICIENT = 1;

	/*************** 其他 ************/
	// 方向
	public static final byte DIR_UP = 0;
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
	public final static byte DRUG_TYPE_NUM = 2;

	// 装备类型
	public final static byte BIJOUTYPE_LIEYAN = 0; // 烈焰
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
	/**
	 * One past the last effect type, 20. A new type must take this value, and this count must rise
	 * with it.
	 */
	public final static byte EFFECTTYPE_NUM = 21;

	// 特效作用段数目
	public final static byte EFFECTACTTYPE_ONE = 0;
	public final static byte EFFECTACTTYPE_SURVIVE = 1;
	/**
	 * Counts the two act types, 0 and 1.
	 */
	public final static byte EFFECTACTTYPE_NUM = 2;

	public final static byte EFFECT_STEAL_TYPE_BODY = 0;
	public final static byte EFFECT_STEAL_TYPE_DAMAGE = 1;
	/**
	 * Counts the two steal types, 0 and 1.
	 */
	public final static byte EFFECT_STEAL_TYPE_NUM = 2;

	public final static byte EFFECT_VALUE_HP = 0;
	public final static byte EFFECT_VALUE_MP = 1;
	public final static byte EFFECT_VALUE_EXP = 2;
	public final static byte EFFECT_VALUE_MONEY = 3;
	public final static byte EFFECT_VALUE_NATIONHONOR = 4; // 国家荣誉
	public final static byte EFFECT_VALUE_GANGHONOR = 5; // 帮派荣誉
	public final static byte EFFECT_VALUE_GANGMONEY = 6; // 帮派资金
	public final static byte EFFECT_VALUE_BINDMONEY = 7; // 绑定银两
	/**
	 * Counts value kinds 0 to 7. A new kind takes 8, and this count rises.
	 */
	public final static byte EFFECT_VALUE_NUM = 8;

	// 伤害特效的属性类型
	public final static byte EFFECT_DAMAGE_NONE = 0;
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
	/**
	 * Counts damage attributes 0 to 10, including the five elements at 6 to 10.
	 */
	public final static byte EFFECT_DAMAGE_NUM = 11;

	// 伤害的计算方式
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_COMMON = 0;
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_HP = 1;
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_MP = 2;
	/**
	 * Counts calculation methods 0 to 2.
	 */
	public final static byte EFFECT_DAMAGE_CACULATE_TYPE_NUM = 3;

	// 治疗的类型
	public final static byte EFFECT_HEAL_HP = 0;
	public final static byte EFFECT_HEAL_MP = 1;

	// 传送的目标类型
	public final static byte EFFECT_TRANSMIT_TYPE_SCENEAREA = 0;
	public final static byte EFFECT_TRANSMIT_TYPE_NPC = 1;
	public final static byte EFFECT_TRANSMIT_TYPE_RELIVESCENE = 2;
	public final static byte EFFECT_TRANSMIT_TYPE_COUPLE = 3;
	public final static byte EFFECT_TRANSMIT_TYPE_TEACHER = 4;
	public final static byte EFFECT_TRANSMIT_TYPE_GANGMASTER = 5;

	/**
	 * 数据类型： 0:值 1:百分比 2:基础属性 3:种类
	 */
	public final static byte ADDTYPE_VALUE = 0; // 从实际值添加
	public final static byte ADDTYPE_MODULUS = 1; // 从百分比加
	public final static byte ADDTYPE_BASEDATA = 2; // 从基本数据添加
	public final static byte ADDTYPE_NUM = 3;

	/**
	 * 数据源类型 :
	 */
	public final static byte DATATYPE_NUM = 5;

	// 特效作用的目标：
	public final static byte EFFECTTARGET_ME = 0; // 只对自身
	public final static byte EFFECTTARGET_FRIEND = 1; // 友方
	public final static byte EFFECTTARGET_ENEMY = 2; // 敌方
	public final static byte EFFECTTARGET_ALL = 3; // 双方
	public final static byte EFFECTTARGET_TEAM = 4; // 队伍
	/**
	 * Counts targets 0 to 4. A new target takes 5, and this count rises.
	 */
	public final static byte EFFECTTARGET_NUM = 5;

	/**
	 * 每个字节表示一个特效的触发条件 , 从 0 开始．难道要用4维数组保存？还是比特表比较优化？ 0：没有条件 直接执行
	 * 1：攻击时执行 2：被攻击执行 3:暴击时执行 4:被暴时 5：闪避执行 6:被闪避时 7：治疗执行 8：被补时 9：死亡时执行 10 升级时
	 * 
	 */
	public final static byte EFFECT_TRIGGERTYPE_NONE = 0; // 没有条件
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
	 * Declared before the slot codes, but it is their count: slots 0 to 6 make 7.
	 */
	public final static byte DEFENCETYPE_NUM = 7;
	public final static byte DEFENCETYPE_MAOZI = 0; // 帽子
	public final static byte DEFENCETYPE_SHANGYI = 1; // 衣服
	public final static byte DEFENCETYPE_KUZI = 2; // 裤子
	public final static byte DEFENCETYPE_XIE = 3; // 鞋
	public final static byte DEFENCETYPE_HUWAN = 4; // 护腕
	public final static byte DEFENCETYPE_YAODAI = 5; // 腰带
	public final static byte DEFENCETYPE_JIANBU = 6; // 肩部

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
	public final static byte DAMAGETYPE_MAGIC = 1;
	/**
	 * Counts the two damage types, 0 and 1.
	 */
	public final static byte DAMAGETYPE_NUM = 2;

	/** 服务器执行跳转命令，客户端做出反应 */
	public static final byte CHANGE_OUTFIT_NULL_OUTFIT = -1; // 没有相应的套装
	public static final byte CHANGE_OUTFIT_FULL_BAG = -2; // 在背包中，背包已满，请清理一个
	public static final byte CHANGE_OUTFIT_UNEQUIP = -3; // 在背包中，且装备未佩戴
	public static final byte CHANGE_OUTFIT_EQUIPED = -4; // 在佩戴中
	public static final byte CHANGE_OUTFIT_MESSAGE = -5; // 显示消息，来源于配置表

	public final static byte CHATTYPE = 1;
	public final static byte CHATTYPE_ARER = 1;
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
	public final static byte BROADCAST_AREA = 1;
	public final static byte BROADCAST_WORLD = 2;

	public final static byte BROADCASTNUM_ONE = 0;
	public final static byte BROADCASTNUM_TWO = 1;
	public final static byte BROADCASTNUM_THREE = 2;
	public final static byte BROADCASTNUM_NUM = 3;

	public final static byte BONUS_FIRST_GET_OF_LEVEL = 20;

	public final static byte BONUS_GET_OF_NEXT_LEVEL = 10;

	// 拍卖-每页显示道具格子数
	public final static byte AUCTION_PAGE_SIZE = 7;

	public final static byte CREATE_ROLE_HAD_NAME = (byte) 1;

	public final static byte ALERT_TYPE_CHAT = (byte) 0; // 聊天系统提示
	public final static byte ALERT_TYPE_CONFIRM = (byte) 1; // 确认提示
	public final static byte ALERT_TYPE_MAIL = (byte) 2; // 邮件提示
	public final static byte ALERT_TYPE_INFORM = (byte) 3; // 通告
	public final static byte ALERT_TYPE_INFO = (byte) 4; // 信息系统
	// 系统提示栏的链接行为（暂时开放等级+获得物品的提示链接）
	public final static byte ALERT_ACTION_TYPE_LEVEL_UP = (byte) 0; // 等级提升链接 升级后弹出升级面板 未实现
	public final static byte ALERT_ACTION_TYPE_SCENE = (byte) 1; // 跳转链接
	public final static byte ALERT_ACTION_TYPE_GETGOODS = (byte) 2; // 获得物品
	public final static byte ALERT_ACTION_TYPE_GET_OUTFIT = (byte) 2; // 打开装备面板，弹出提示框是否穿上
	public final static byte ALERT_ACTION_TYPE_GET_TRANSMIT_STONE = (byte) 6; // 传送石
	public final static byte ALERT_ACTION_TYPE_GET_HORN = (byte) 8; // 引路号角链接 被禁止
	
	public static final byte CREATE_TYPE_NORMAL = (byte) 0;
	public static final byte CREATE_TYPE_SPECIAL = (byte) 1;
	public static final byte CREATE_TYPE_RARE = (byte) 2;
	public static final byte CREATE_TYPE_UPGRADE = (byte) 3;
	/**
	 * Counts creation types 0 to 3.
	 */
	public static final byte CREATE_TYPE_NUM = (byte) 4;
	
	public static final byte BIJOU_QUALITY_NUM = 9;
	
	public static final byte DUANZAO_STONE_QUALITYTYPE_WHITE = 0;
	public static final byte DUANZAO_STONE_MAX_GRADE = 20;
	public static final byte DUANZAO_STONE_START_LEVEL = 15;
	public static final byte DUANZAO_STONE_INTERVAL_LEVEL = 5;
	/**
	 * 连环任务最大跳过次数
	 */
	public final static int CHAIN_QUEST_MAX_SKIP_NUM = 3;

	public final static byte BATTLEHORSEOUTFITTYPE_TOUSHI = 0;
	public final static byte BATTLEHORSEOUTFITTYPE_XIANGQUAN = 1;
	public final static byte BATTLEHORSEOUTFITTYPE_QIAN = 2;
	public final static byte BATTLEHORSEOUTFITTYPE_HUTUI = 3;
	public final static byte BATTLEHORSEOUTFITTYPE_JIAOHUAN = 4;
	public final static byte BATTLEHORSEOUTFITTYPE_SHIPIN = 5;
	/**
	 * Counts horse equipment slots 0 to 5.
	 */
	public final static byte BATTLEHORSEOUTFITTYPE_NUM = 6;

	// 国家频道发言间隔（毫秒）
	public final static long CHAT_COUNTRY_TIME_LIMIT = 15000L;

	public static final byte DUANZAO_STONE_MATERIAL_QUALITY_NUM = 11;
	public static final int DUANZAO_STONE_MATERIAL_UPGRADE_REQUIRE_NUM = 4;

	public static final int CREATE_MATERIAL_UPGRADE_REQUIRE_NUM = 4;

}
