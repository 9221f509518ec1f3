package com.evvevia.game;
import com.evvevia.gl.GLClip;
import com.evvevia.view.AbstractView;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;

import java.util.ArrayList;

/**
 * Main in-game view. Its constructor gives every UI field a start value, then builds the GameWorld
 * tied to this screen and publishes it through GDataManager.
 */
public class GameScreen extends AbstractView implements IViewText {

	/**
	 * Each DIALOG_ id is a blank final byte, so Java requires it to be assigned exactly once in
	 * the constructor; any value must fit in -128 to 127.
	 */
	public final byte DIALOG_NPC_FUNCTION_JINGLIAN;
	private final byte DIALOG_ZHUANGTAI;
	private final byte DIALOG_SECURITY_CENTER;
	private final byte DIALOG_ZHUANGBEICHA;
	private final byte DIALOG_FABAO;
	private final byte DIALOG_YAOPIN;
	public final byte DIALOG_RENWU;
	private final byte DIALOG_YUANLIAO;
	public final byte DIALOG_MISC; // 杂项
	private final byte DIALOG_TIANFUSHU;
	private final byte DIALOG_HUNPEI; // 魂配
	private final byte DIALOG_JIEYI; // 结义
	private final byte DIALOG_SHITU; // 师徒
	
	public final byte DIALOG_DITU;
	private final byte DIALOG_XUNZHAONPC;
	private final byte DIALOG_FANHUISHUHUNDIAN;
	public final byte DIALOG_TEAM; // 队伍
	private final byte DIALOG_BANGPAI; // 帮派
	private final byte DIALOG_BATTLEHORSE; // 坐骑
	public final byte DIALOG_BATTLEHORSE_NEW; // 坐骑
	private final byte DIALOG_CHANGGUISHEDING;
	public final byte DIALOG_PAYGOODS;
	private final byte DIALOG_SKILLLIST;
	private final byte DIALOG_SERVICE_LIST;
	private final byte DIALOG_SERVICE_INPUT;
	private final byte DIALOG_BUFLIST;

	
	public final byte DIALOG_GET_MISSION_DES;
	private final byte DIALOG_VIEW_PLAYER_INFO;
	private final byte DIALOG_VIEW_PLAYER_LIST;
	private final byte DIALOG_PLAYER_TRADE;
	private final byte DIALOG_AUCTION_BROWSE;
	private final byte DIALOG_AUCTION_BUY;
	private final byte DIALOG_AUCTION_SALE;
	public final byte DIALOG_SENIORITY; // 资历
	private final byte DIALOG_AUCTION_TAKE_OUT;
	private final byte DIALOG_NPC_FUNCTION_TRADE;


	private final byte DIALOG_NPC_FUNCTION_DAKONG;
	private final byte DIALOG_NPC_FUNCTION_XIANGQIAN;
	private final byte DIALOG_NPC_FUNCTION_QIANGHUABAOSHI;
	private final byte DIALOG_NPC_FUNCTION_SHENGJIZHUANGBEI;
	private final byte DIALOG_NPC_FUNCTION_QIANGHUACAILIAO;
	private final byte DIALOG_NPC_FUNCTION_CAIJIE;
	private final byte DIALOG_NPC_FUNCTION_DAZAO;
	private final byte DIALOG_NPC_FUNCTION_TALK;
	private final byte DIALOG_NPC_FUNCTION_TRADEOUTFIT;
	private final byte DIALOG_NPC_FUNCTION_REPAIR;
	private final byte DIALOG_NPC_FUNCTION_TRADEDRUG;
	private final byte DIALOG_NPC_FUNCTION_TRADEDMATERIAL;
	private final byte DIALOG_NPC_FUNCTION_TRADEMISC;
	private final byte DIALOG_NPC_FUNCTION_TRANSMIT;
	private final byte DIALOG_NPC_FUNCTION_RELIVEBUNDLE;
	private final byte DIALOG_NPC_FUNCTION_AUCTIONBUY;
	private final byte DIALOG_NPC_FUNCTION_AUCTIONSALE;
	private final byte DIALOG_NPC_FUNCTION_LOTTERY;
	private final byte DIALOG_NPC_FUNCTION_CHANGEBONUS;
	private final byte DIALOG_NPC_FUNCTION_ENTERINSTANCE;
	public final byte DIALOG_NPC_FUNCTION_STOREIN;
	public final byte DIALOG_NPC_FUNCTION_STOREOUT;
	private final byte DIALOG_NPC_FUNCTION_TREASUREMANAGE;
	private final byte DIALOG_NPC_FUNCTION_GANG_DISMISS; // 解散帮派
	private final byte DIALOG_NPC_FUNCTION_GANG_NEW; // 建立帮派
	public final byte DIALOG_NPC_FUNCTION_GANG_MEMBER; // 帮派成员
	public final byte DIALOG_NPC_FUNCTION_GANG_SKILL; // 帮派技能
	private final byte DIALOG_NPC_FUNCTION_CHANGEHONOUR;
	private final byte DIALOG_NPC_FUNCTION_SIGNUPWAR; // 报名战场
	private final byte DIALOG_NPC_FUNCTION_MARRIAGE; // 结婚
	private final byte DIALOG_NPC_FUNCTION_DIVORCE; // 离婚
	private final byte DIALOG_NPC_FUNCTION_GANGFIGHT; // 帮派战
	private final byte DIALOG_NPC_FUNCTION_BREAKOFF; // 断交
	private final byte DIALOG_NPC_FUNCTION_FINDTEATHER; // 寻找师父
	private final byte DIALOG_NPC_FUNCTION_FINDPRENTICE; // 寻找徒弟
	private final byte DIALOG_NPC_FUNCTION_TREASURESTORE;
	private final byte DIALOG_NPC_FUNCTION_LABORAGE; // 雇佣

	public final byte DIALOG_ACTIVITY;

	/**
	 * 构造 游戏画面
	 * 
	 * @param viewManager 视图管理器
	 */
	public GameScreen(ViewManager viewManager) {
		// Two ids are negative, -3 here and -6 further down, outside the 1 to 127 range the rest
		// use.
		DIALOG_NPC_FUNCTION_JINGLIAN = -3;
		DIALOG_ZHUANGTAI = 1;
		DIALOG_SECURITY_CENTER = 2;
		DIALOG_ZHUANGBEICHA = 4;
		DIALOG_FABAO = 5;
		DIALOG_YAOPIN = 6;
		DIALOG_RENWU = 7;
		DIALOG_YUANLIAO = 19;
		DIALOG_MISC = 22;
		DIALOG_TIANFUSHU = 8;
		DIALOG_HUNPEI = 10;
		DIALOG_JIEYI = 11;
		DIALOG_SHITU = 12;
		DIALOG_DITU = 16;
		DIALOG_XUNZHAONPC = 17;
		DIALOG_FANHUISHUHUNDIAN = 18;
		DIALOG_TEAM = 21;
		DIALOG_BANGPAI = 20;
		DIALOG_BATTLEHORSE = 23;
		DIALOG_BATTLEHORSE_NEW = 24;
		DIALOG_CHANGGUISHEDING = 30;
		DIALOG_PAYGOODS = 31;
		DIALOG_SKILLLIST = 32;
		DIALOG_SERVICE_LIST = 33;
		DIALOG_SERVICE_INPUT = 34;
		DIALOG_BUFLIST = 35;
		DIALOG_GET_MISSION_DES = 40;
		DIALOG_VIEW_PLAYER_INFO = 41;
		DIALOG_VIEW_PLAYER_LIST = 42;
		DIALOG_PLAYER_TRADE = 43;
		DIALOG_AUCTION_BROWSE = 44;
		DIALOG_AUCTION_BUY = 45;
		DIALOG_AUCTION_SALE = 46;
		DIALOG_SENIORITY = 47;
		DIALOG_AUCTION_TAKE_OUT = 48;
		DIALOG_NPC_FUNCTION_TRADE = 49;
		DIALOG_NPC_FUNCTION_DAKONG = 50;
		DIALOG_NPC_FUNCTION_XIANGQIAN = 51;
		DIALOG_NPC_FUNCTION_QIANGHUABAOSHI = 52;
		DIALOG_NPC_FUNCTION_SHENGJIZHUANGBEI = 53;
		DIALOG_NPC_FUNCTION_QIANGHUACAILIAO = 54;
		DIALOG_NPC_FUNCTION_CAIJIE = 55;
		DIALOG_NPC_FUNCTION_DAZAO = 56;
		DIALOG_NPC_FUNCTION_TALK = 57;
		DIALOG_NPC_FUNCTION_TRADEOUTFIT = 58;
		DIALOG_NPC_FUNCTION_REPAIR = 59;
		DIALOG_NPC_FUNCTION_TRADEDRUG = 60;
		DIALOG_NPC_FUNCTION_TRADEDMATERIAL = 61;
		DIALOG_NPC_FUNCTION_TRADEMISC = 62;
		DIALOG_NPC_FUNCTION_TRANSMIT = 63;
		DIALOG_NPC_FUNCTION_RELIVEBUNDLE = 64;
		DIALOG_NPC_FUNCTION_AUCTIONBUY = 65;
		DIALOG_NPC_FUNCTION_AUCTIONSALE = 66;
		DIALOG_NPC_FUNCTION_LOTTERY = 67;
		DIALOG_NPC_FUNCTION_CHANGEBONUS = 68;
		DIALOG_NPC_FUNCTION_ENTERINSTANCE = 69;
		DIALOG_NPC_FUNCTION_STOREIN = 70;
		DIALOG_NPC_FUNCTION_STOREOUT = 71;
		DIALOG_NPC_FUNCTION_TREASUREMANAGE = 72;
		DIALOG_NPC_FUNCTION_GANG_DISMISS = 73;
		DIALOG_NPC_FUNCTION_GANG_NEW = 74;
		DIALOG_NPC_FUNCTION_GANG_MEMBER = 75;
		DIALOG_NPC_FUNCTION_GANG_SKILL = 76;
		DIALOG_NPC_FUNCTION_CHANGEHONOUR = 77;
		DIALOG_NPC_FUNCTION_SIGNUPWAR = 78;
		DIALOG_NPC_FUNCTION_MARRIAGE = 79;
		DIALOG_NPC_FUNCTION_DIVORCE = 80;
		DIALOG_NPC_FUNCTION_GANGFIGHT = 81;
		DIALOG_NPC_FUNCTION_BREAKOFF = 82;
		DIALOG_NPC_FUNCTION_FINDTEATHER = 83;
		DIALOG_NPC_FUNCTION_FINDPRENTICE = 84;
		DIALOG_NPC_FUNCTION_TREASURESTORE = 85;
		DIALOG_NPC_FUNCTION_LABORAGE = 86;
		DIALOG_NPC_FUNCTION_LABORAGE_DETIAL = 87;
		DIALOG_NPC_FUNCTION_LABORAGE_INFO = 88;
		DIALOG_NPC_FUNCTION_INSURANCE = 89;
		DIALOG_NPC_FUNCTION_BONUS = 90;
		DIALOG_NPC_FUNCTION_INSURANCE_INFO = 91;
		DIALOG_NPC_FUNCTION_TRADEDEFENCE = 92;
		DIALOG_NPC_FUNCTION_TRADERING = 93;
		DIALOG_NPC_FUNCTION_GANG_BUILD = 94;
		DIALOG_NPC_FUNCTION_OUST_APPRENTICE = 95;
		DIALOG_NPC_FUNCTION_BETRAY_TEACHER = 96;
		DIALOG_NPC_FUNCTION_TEACHER_FINISH = 97;
		DIALOG_NPC_FUNCTION_AUCTIONBROWSE = 98;
		DIALOG_NPC_FUNCTION_AUCTIONTAKEOUT = 99;
		DIALOG_NPC_FUNCTION_UPGRADE = 100;
		DIALOG_NPC_FUNCTION_SENIORITY = 101;
		DIALOG_NPC_FUNCTION_ABOLISH_SENIORITY = 102;
		DIALOG_NPC_FUNCTION_ENTER_ARENA = 103;
		DIALOG_NPC_FUNCTION_ENTER_BATTLEFIELD = 104;
		DIALOG_ACTIVITY = 112;
		DIALOG_ACTIVITY_TAKEOUT = 113;
		DIALOG_RECHARGE = 114;
		DIALOG_ACTIVITY_CALENDAR = 115;
		DIALOG_QUERYCHANGE = 116;
		DIALOG_BATTLEFIELD_INFO = 120;
		// Hex ids used here: 0x79 = 121, 0x7B = 123, 0x7F = 127, 0x76 = 118.
		DIALOG_FUMO_ = 0x79;
		DIALOG_NPC_FUNCTION_TIANKONG = 0x7B;
		// 0x7F is 127, the largest value a byte can hold, so no dialog id can go above it without
		// changing the field type.
		DIALOG_CHENGHAO = 0x7F;
		DIALOG_BARBER = 0x76;
		DIALOG_ACTIVITY_QUESTION = -6;
		EMAIL_WRITE_title = null;
		EMAIL_WRITE_content = null;
		State = 7;

		// ==================左边菜单和右边菜单的布局配置=========================
		leftMenuActive = true;
		indexOf1lv = 0;
		indexOf2lv = 0;
		stateOfDeath = 0;
		indexOfDeath = 0;
		leftMenu1lv = new String[] { "宝物商店", "人物属性", "天赋法术", "任务明细",
				"NPC导航", "大地图", "背包物品", "设置按键", "系统设置", "帮助答疑" };
		// Ten labels in leftMenu1lv against eleven bytes here, the extra last byte being -100;
		// rightMenuMap has the same ten/eleven shape against rightMenu1Lv.
		leftMenuMap = new byte[] { 0, 4, 2, 10, -1, 26, 1, 46, 3, -2, -100 };
		rightMenu1Lv = new String[] { "最新活动", "附近玩家", "队伍成员", "邮件",
				"帮派", "社会关系", "战场信息", "排行榜", "聊天", "微博" };
		rightMenuMap = new byte[] { -1, 52, 31, -3, -4, -5, 0, -8, -9, -22, -100 };
		leftMenu2lvList = new String[][] { { "小额充值", "大额充值" }
				, { "物品", "法宝", "坐骑", "炼魂" }
				, { "天赋树", "自定义战斗", "技能列表" }
				, { "常规设定", "设置按键", "自定义战斗", "安全锁", "安全中心", "联系GM", "脱离卡死", "重选角色", "退出游戏" }
				, { "属性", "称号", "头衔", "个性" } };
		// Row lengths do not all match the label rows: the third and fourth rows carry one byte
		// more than their labels, ending in -100, while the other three rows match one to one.
		leftMenu2lvMap = new byte[][] { { -1, -1 }
				, { 3, -1, -1, -1 }
				, { 8, 15, 32, -100 }
				, { 30, 36, 15, -1, -1, -1, -1, -1, -1, -100 }
				, { -1, -1, -1, 125 } };
		rightMenu2lvList = new String[][] { { "副本进度", "重置副本", "当前战场信息", "离开当前战场",
				"帮战信息", "国战信息", "竞技场信息" }
				, { "黑名单列表", "恩怨榜" }
				, { "绑定新浪微博账号", "解绑新浪微博账号", "自动分享微博消息开关", "注册新浪微博" } };
		rightMenu2lvMap = new byte[][] { { 0, 1, 2, 3, 4, 5, 6 } };
		indexOf3lv = 0;
		leftMenu3lvList = new String[][] { { "启动安全锁", "关闭安全锁", "安全锁验证" } };
		leftMenu3lvMap = new byte[][] { { -1, -1, -1 } };
		rightMenu3lvList = new String[][] { { "" } };
		rightMenu3lvMap = new byte[][] { { -1, -1, -1 } };

		// 社交平台
		SocietyRelation_MENU = new String[] { "好友", "师门", "夫妻", "结义", "帮派",
				"黑名单", "恩怨榜", "联系GM" };
		lastFPS = 20;
		npcFunction = null;

		// 聊天
		chatContent = "";
		// Five empty strings rather than nulls, so a slot read before any chat line is stored
		// yields "" instead of null.
		chatContentArray = new String[] { "", "", "", "", "" };
		chatMenu = new String[] { "综", "私", "队", "帮", "世", "国", "区", "系" };
		geniusData = null;
		inputType = -1;
		outfit_xy = new short[] { 7, -4, 0, 5, 7, 8, 4, 17, 0, 10, 7, 15, 2, 24, 24, 3 };
		sysTime = new String[] { "0", "0" };
		sysTimeCount = 0;
		uiQuestOffsetY = 0;
		uiFquOffsetY = 0;
		alertMsgWid = 645;

		// 药品cd显示 用于快捷菜单中
		drugCdTime = 0;
		drugCdAngle = 0.0F;
		DRUG_CD = 6000;
		isDrawDrugCd = false;
		isInMyPack = false;
		isShowDefault = true;
		halfScreenMenu = false;
		screenImgOffset_x = 0;
		timeElapse = 0L;

		// 顶部提示信息
		topAletIntroTick = 0;
		topAletIntroMaxTick = 40;
		topAletIntroMinTick = 1;
		// The three scrolling-alert arrays are each two long and created together, so an index
		// valid for one is valid for the others.
		AlertScrossMessageScrossTick = new int[2];
		AlertScrossMessage = new String[2];
		AlertScrossMessageWidth = new int[2];
		startAlertScrossMessageScrossTick = 5;
		alertQuestTick = 0;
		keyCode = 0;

		// 任务
		missionColor = null;
		renwuchuansongid = 0;
		renwuchuansongSceneid = 0;
		weijieChuanSong = false;
		xiangqingTitle = "";
		renwuFlag = 0;
		renwuIndexOnNpc = 0;
		fromWeiJieList = false;
		duelTick = 0;
		actionUse_To_Email = false;

		// 好友与邮件
		relationType = -1;
		friendOnlineNum = 0;
		EMAIL_RECEIVE_state1_title = null;
		EMAIL_RECEIVE_state1_from = "来自：";
		EMAIL_RECEIVE_state1_name = "无";
		EMAIL_RECEIVE_state1_content = "无";
		EMAIL_RECEIVE_state1_isLock = false;
		NPCQuestFlagID = -1;
		NpcFunctionTrade_sum_per_pack = 0;
		npcTradePage = 0;
		npcTradeNpcid = 0;
		npcTradeNpcflag = 0;
		tiantianPointerRect = new int[4];
		menu = null;
		view0String = "'0'键快速查看";

		// 道具
		packMenu = new String[] { "装备", "移动", "丢弃", "升级", "镶嵌" };
		packMetialMenu = new String[] { "移动", "拆分", "丢弃" };
		packGoodsMenu = new String[] { "使用", "移动", "拆分", "丢弃" };
		attributeMenu = new String[] { "基础", "战斗", "荣誉", "BUFF" };
		sysSetMen = new String[] { "系统", "聊天", "显示" };
		equipmentIndex = 0;
		// Eleven x,y pairs, fewer than the fourteen slots in equipmentPosReal.
		equipmentPos = new int[][] { { 30, 40 }, { 50, 40 }, { 70, 40 }, { 150, 40 }, { 170, 40 }, { 190, 40 },
				{ 30, 60 }, { 50, 60 }, { 150, 60 }, { 170, 60 }, { 190, 60 } };
		// A permutation of 0 to 13, each value once. UIrealposL and UIrealposR split the same
		// fourteen values into eight and six.
		equipmentPosReal = new byte[] { 0, 5, 1, 2, 8, 9, 12, 6, 7, 3, 4, 10, 11, 13 };
		UIrealposL = new byte[] { 0, 5, 1, 2, 6, 7, 3, 4 };
		UIrealposR = new byte[] { 8, 9, 12, 10, 11, 13 };
		// Fourteen labels. The first eight are the UIrealposL values plus one, zero-padded to two
		// digits; for example, 5 gives "06".
		equipMark = new String[] { "01", "06", "02", "03", "07", "08", "04", "05", "09", "10", "11", "12", "13", "14" };
		topLable = 30;
		hightLable = 30;
		topList = 65;
		formulaViewType = -1;
		isHasFitout = false;
		dakongDaKongEquipType = 0;
		dakongGoodGridId = 0;
		dakongPos = 0;
		dakongColor = -1;
		FaceOrEquipment = new boolean[3];
		ronglianPos = new byte[] { -1, -1, -1, -1 };
		xuanzeFaBao = false;
		xuanzeType = 0;
		commAlert = null;
		ALERT_MULTIPLE_SELECT = "\u70b9\u51fb\u4e2d\u952e\u9009\u5b9a\u60a8\u7684\u76ee\u6807\u7269\u54c1\uff0c\u53ef\u540c\u65f6\u9009\u5b9a\u591a\u4e2a\u7269\u54c1\u8fdb\u884c\u64cd\u4f5c\u3002";
		noSignal = "\u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u6846\u5185\u8f93\u5165\u4e2a\u6027\u7b7e\u540d";
		mySelfSignature = "\u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u6846\u5185\u8f93\u5165\u4e2a\u6027\u7b7e\u540d";
		otherTitle = "\u65e0";
		otherUserMood = "\u65e0";
		otherUserSignature = "\u65e0";

		// 坐骑
		horseinfo = null;
		battleHorseId = -1;
		battleDesc = null;
		battleHorseInfor = new String[] { "\u5316\u5f62\uff1a\u98de\u6765\u77f3", "\u7b49\u7ea7\uff1a0",
				"\u901f\u5ea6\uff1a19.8", "\u54c1\u8d28\uff1a\u7075\u9a91" };
		battleHorseNames = null;
		battleHorseEqProp = null;
		battleHorseEqExpro = null;
		battleHorseZhanYinSkillName = new String[3];
		battleHorseZhanYinIconId = new short[3];
		battleHorseZhanYinPro = new String[3];
		battleHorseMasterId = null;
		battleHorseUseTime = null;
		battleHorseIsUsed = null;
		battleHorseZhanZunName = null;
		battleHorseZhanzunIconId = null;
		battleHorseZhanZunSkillNames = null;
		battleHorseZhanZunSkillPros = null;
		battleHorseZhanZunSkillNextPros = null;
		battleHorseZhanZunLevel = null;
		battleHorseZhanZunPercent = null;
		battleHorseZhanZunTotal = null;
		battleHorseZhanZunMasterId = null;
		currBattleHorsePikId = -1;
		currBattleHorselistType = -1;
		currStudyZYMasterId = -1;
		showZhanzunMessage = null;
		battleLevelLowMsg = null;
		openType = -1;
		isSave = -1;

		// 炼魂
		hunluInfo = new String[] { "\u5f53\u547d\u9b42\u8fbe\u52302\u7ea7\u65f6\u5c06\u4f1a\u5f00\u542f\u5730\u9b42",
				"\u5f53\u5730\u9b42\u8fbe\u52302\u7ea7\u65f6\u5c06\u4f1a\u5f00\u542f\u5929\u9b42" };
		menuLianhunStr1 = new String[] { "\u51dd\u70bc\u9b42\u5370", "\u5f3a\u5316\u9b42\u4f4d" };
		hunluType = new byte[3];
		hunLevel = new String[3];
		hunluName = new String[] { "\u547d\u9b42", "\u5730\u9b42", "\u5929\u9b42" };
		// hunluName, hunluType, hunLevel, hunqiNext, hunqiPower, ninghunFlag and each row of
		// hunqiExpandStrs are all built with three entries.
		hunqiNext = new int[] { 2000, 1500, 1000 };
		hunqi = 500;
		hunqifengyin = 100;
		hunqiPower = new int[] { 6, 3, 5 };
		hunqiExpandStrs = new String[][] { { "\u529b\u91cf:+100", "\u4f53\u529b:+20", "\u7cbe\u795e\uff1a+50" },
				{ "\u529b\u91cf:+200", "\u4f53\u529b:+120", "\u7cbe\u795e\uff1a+50" },
				{ "\u529b\u91cf:+500", "\u4f53\u529b:+203", "\u7cbe\u795e\uff1a+150" } };
		hunyinStrs = new String[15][3];
		hunyinTotalStr = new String[3];
		openConditions = new String[4];
		hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, -1 } };
		// Both rows are 15 long, matching the first dimension of hunyinStrs. The second row starts
		// all zeros because a new byte[15] is zero-filled.
		lianhunPos = new byte[][] { { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, new byte[15] };
		hunluFoucs = 0;
		ninghunFoucs = 0;
		ninghunFlag = new byte[3];
		ninghunRefreshHunLu = false;
		hunAddObg = false;
		baoliuColor = new int[4];
		tickSinaRegister = 0L;

		// 合服
		HeFuMenu = new String[] { "\u4fee\u6539\u89d2\u8272\u540d\u79f0", "\u4fee\u6539\u5e2e\u6d3e\u540d\u79f0",
				"\u4fee\u6539\u5e2e\u6d3e\u7b80\u79f0", "\u672a\u9886\u53d6\u7684\u89d2\u8272",
				"\u7ed3\u4e49\u79f0\u53f7\u4fee\u6539", "\u4e2a\u4eba\u79f0\u53f7\u4fee\u6539",
				"\u5408\u670d\u8bf4\u660e" };
		HeFuList = new String[][] { { "\u540d\u79f0\u4fee\u6539",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u7531\u4e8e\u5408\u670d\u540e\u60a8\u7684\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u4e0e\u5176\u4ed6\u73a9\u5bb6\u7684\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u51fa\u73b0\u4e86\u91cd\u540d\u73b0\u8c61\uff0c\u6240\u4ee5\u7cfb\u7edf\u5728\u60a8\u7684\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u540e\u9762\u6dfb\u52a0\u4e86\u5176\u4ed6\u5b57\u7b26\uff0c\u8bf7\u60a8\u5c3d\u5feb\u4fee\u6539\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u3002",
				"\u540e\u5c06\u4e0d\u53ef\u4ee5\u518d\u66f4\u6539\u3002\u540d\u79f0\u53ea\u53ef\u4ee5\u4fee\u6539\u4e00\u6b21\uff0c\u4e00\u65e6\u540d\u79f0\u4fee\u6539\u6210\u529f\u5219\u65e0\u6cd5\u518d\u6b21\u4fee\u6539\u3002" },
				{ "\u9886\u56de\u89d2\u8272",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u672c\u6b21\u5408\u670d\u540e\uff0c\u7cfb\u7edf\u5c06\u4fdd\u7559\u60a8\u8d26\u53f7\u4e0a\u7ea7\u522b\u6700\u9ad8\u76844\u4e2a\u89d2\u8272\uff0c\u5176\u4ed6\u89d2\u8272\u6682\u5b58\u5728\u5c0f\u4e2b\u8eab\u4e0a\uff0c\u8bf7\u60a8\u91cd\u65b0\u521b\u5efa\u4e00\u4e2a\u8d26\u53f7\uff0c\u7136\u540e\u518d\u4f7f\u7528\u5df2\u6709\u89d2\u8272\uff0c\u5230\u5c0f\u4e2b\u5904\u9009\u62e9\u627e\u56de\u89d2\u8272\uff0c\u5e76\u6309\u7167\u63d0\u793a\u8f93\u5165\u65b0\u5efa\u7684\u8d26\u53f7\u548c\u5bc6\u7801\u5c31\u53ef\u4ee5\u627e\u56de\u5176\u4ed6\u6682\u5b58\u7684\u89d2\u8272\u4e86\u3002\u6682\u5b58\u89d2\u8272\u5c06\u88ab\u4fdd\u7559\u5230",
				"\uff0c\u8fc7\u65f6\u540e\u672a\u88ab\u627e\u56de\u7684\u6682\u5b58\u89d2\u8272\u5c06\u88ab\u7cfb\u7edf\u81ea\u52a8\u5220\u9664\u3002" },
				{ "\u4fe1\u606f\u6e05\u96f6",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u672c\u6b21\u5408\u670d\u540e\u4ee5\u4e0b\u4fe1\u606f\u5c06\u88ab\u6e05\u96f6\uff1a\u6392\u884c\u699c\u3001\u56fd\u738b\u804c\u4f4d\u3001\u5e08\u5f92\u767b\u8bb0\u8868\u3001\u5e2e\u6218\u72b6\u6001\u3001\u5386\u53f2\u8bb0\u5f55\u3002\u4e3a\u6b64\u7ed9\u60a8\u5e26\u6765\u7684\u4e0d\u4fbf\u8bf7\u60a8\u8c05\u89e3\u3002",
				"" },
				{ "\u79f0\u53f7\u4fee\u6539",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u5982\u679c\u60a8\u7684\u7ed3\u4e49\u79f0\u53f7\u4e2d\u51fa\u73b0\u5176\u4ed6\u5b57\u7b26\uff0c\u8bf4\u660e\u5408\u670d\u540e\u6709\u91cd\u540d\u73b0\u8c61\u5b58\u5728\u3002\u8bf7\u4e0e\u5927\u4e8e\u534a\u6570\u7684\u7ed3\u4e49\u4eba\u5458\u7ec4\u961f\u540e\u7531\u961f\u957f\u4fee\u6539\u7ed3\u4e49\u79f0\u53f7\uff0c\u6240\u6709\u7ed3\u4e49\u4eba\u5458\u5747\u53ef\u4fee\u6539\u4e2a\u4eba\u79f0\u53f7\u3002",
				"\u540e\u5c06\u4e0d\u53ef\u518d\u4fee\u6539\uff0c\u7ed3\u4e49\u79f0\u53f7\u4e0e\u4e2a\u4eba\u79f0\u53f7\u53ea\u53ef\u4fee\u6539\u4e00\u6b21\u3002" } };
		worldMapDataId = 0;
		lastSceneId = 0;
		isDeleteEnemy = false;
		isRefresh = false;
		goodsId = -1;
		newGoodsId = -1;
		hasAddNum = 0;
		addNum = 0;
		goodsFocus = -1;
		BattleHorseLoadingData = null;
		BattleHorseObjectData = null;
		currBattleHorseNinglianId = -1;
		fabaoChongSheng = new byte[] { -1, -1 };
		whichFaBaoPos = 0;
		isDrawingDefaultUI = false;
		limitBgClip = null;
		StartScrollBroadCastMessage = 0;
		broad = null;
		broad_len = 0;

		// 安全锁
		STATE_SECURITY_PW_NOTSET = 0;
		STATE_SECURITY_PW_NOTOPEN = 1;
		STATE_SECURITY_PW_OPENING = 2;
		curStateOfSecurityPW = 0;
		curSecurityPW = "";
		isInputSecurityPW = 0;
		inputSecurityPWAlert = "\u5b89\u5168\u9501\u53ef\u4ee5\u4fdd\u62a4\u60a8\u7684\u8d26\u53f7\uff0c\u82e5\u60f3\u8981\u8fdb\u884c\u4e70\u5356\u3001\u4ea4\u6613\u3001\u4e22\u5f03\u3001\u62cd\u4e70\u7b49\u64cd\u4f5c\u65f6\uff0c\u9700\u8981\u5148\u89e3\u9664\u5b89\u5168\u9501\u3002\u5b89\u5168\u9501\u6301\u7eed\u65f6\u95f4\u5230\u60a8\u4e0b\u7ebf\uff0c\u4e0b\u6b21\u767b\u9646\u540e\u9700\u8981\u91cd\u65b0\u91cd\u65b0\u8f93\u5165\u3002\u8bf7\u8f93\u5165\u60a8\u7684\u9ad8\u7ea7\u5bc6\u7801\uff1a";
		sendChangeGoodPos = 0;
		changeEquipOnBody = 0;
		imgLoaded = false;
		currentAlert = null;
		quickChangeTick = 6;
		// Two slots, both null until clips are stored, since Java fills a new object array with
		// null.
		yinchangImg = new GLClip[2];
		chatLine = 0;
		smallMap_y = 2;
		TIDY_LIMIT = 100;

		// 各界面的触碰点id与层级
		DefaultGame_USER_ICON = 0;
		DefaultGame_USER_ICON_LAYER = 0;
		HUODONG_MENU = 1;
		HUODONG_MENU_LAYER = 0;
		RENWU_MENU = 2;
		RENWU_MENU_LAYER = 0;
		RENWU_XIANGQING = 3;
		RENWU_XIANGQING_LAYER = 1;
		NPC_FUNCTION_LIST = 4;
		NPC_FUNCTION_LIST_LAYER = 0;
		BULLETIN = 5;
		BULLETIN_LAYER = 1;
		BULLETIN_FROM_TAGSTR = 6;
		BULLETIN_FROM_TAGSTR_LAYER = 2;
		LINGQULIBAO = 7;
		LINGQULIBAO_LAYER = 2;
		GONGNENG_MENU = 8;
		GONGNENG_MENU_LAYER = 0;
		PLAYER_MENU = 9;
		PLAYER_MENU_LAYER = 1;
		SWITCHNUMFRAMW = 10;
		SWITCHNUMFRAMW_LAYER = 11;
		FRIEND_OPERATE_MENU = 11;
		FRIEND_OPERATE_MENU_LAYER = 5;
		BANG_OPERATE_MENU = 12;
		BANG_OPERATE_MENU_LAYER = 5;
		SHITU_OPERATE_MENU = 13;
		SHITU_OPERATE_MENU_LAYER = 5;
		FUQI_OPERATE_MENU = 14;
		FUQI_OPERATE_MENU_LAYER = 5;
		JIEYI_OPERATE_MENU = 15;
		JIEYI_OPERATE_MENU_LAYER = 5;
		LIAOTIAN = 16;
		TEAM_MENU = 17;
		TEAM_MENU_LAYER = 1;
		SELECT_FACE = 18;
		SELECT_FACE_LAYER = 5;
		NPC_BAOSHIHECHENG = 19;
		NPC_BAOSHIHECHENG_LAYER = 2;
		NPC_LINGZHUUPGRADE = 20;
		NPC_LINGZHUUPGRADE_LAYER = 2;
		NPC_CAILIAOUPGRADE = 21;
		NPC_CAILIAOUPGRADE_LAYER = 2;
		NPC_ZHUANGBEIDAZAO = 22;
		NPC_ZHUANGBEIDAZAO_LAYER = 2;
		NPC_ZHUANGBEIQIANGHUA = 23;
		NPC_ZHUANGBEIQIANGHUA_LAYER = 5;
		NPC_WEIBO = 25;
		NPC_WEIBO_LAYER = 2;
		NPC_YIZHAN = 27;
		QUE_ACTIVITY = 28;
		QUE_ACTIVITY_LAYER = 7;
		NPC_ZHUANGBEIPACK = 29;
		NPC_ZHUANGBEIPACK_LAYER = 2;
		ID_CHUANGJIANBANGPAI = 30;
		NPC_GOODSTROE = 31;
		NPC_GOODSTROE_LAYER = 2;
		ID_COMMON_MENU_WITH_LABEL = 32;
		POINTER_LAYER_COMMON_MENU_WITH_LABEL = 5;
		COMMON_LIST = 33;
		COMMON_LIST_LAYER = 7;
		COMM_FORM = 34;
		COMM_FORM_LAYER = 8;
		comm_chat = 35;
		comm_chat_layer = 4;
		QUICK_FIGHT_LAYER = -1;
		RILI = 37;
		RILI_LAYER = 3;
		RILI_XIANGQING = 38;
		RILI_XIANGQING_LAYER = 4;
		LITTLE_MAP = 39;
		LITTLE_MAP_LAYER = 1;
		Left_Menu = 52;
		Left_Menu_Layer = 1;
		GOODSMENU = 56;
		GOODSMENU_LAYER = 56;
		COMMON_DETAIL_LAYER = 59;
		ROLE_DEAD = 60;
		HALF_ALERT = 65;
		COMMON_ALERT = 66;
		ALERT = 67;
		ID_MASTER_LIST = 68;
		ID_BERTHMENU = 69;
		POINTER_LAYER_BERTHMENU = 4;
		ID_SKILL_DETAIL = 70;
		POINTER_LAYER_SKILL_DETAIL = 30;
		ID_COMMON_TEXT_BOX = 71;
		POINTER_LAYER_COMMON_TEXT_BOX = 30;
		ID_COMMON_LIST = 72;
		POINTER_LAYER_COMMON_LIST = 4;
		ID_COMMON_NPC_TEXT_BOX = 73;
		POINTER_LAYER_COMMON_NPC_TEXT_BOX = 4;
		COMMON_VIEW = 74;
		COMMON_VIEW_LAYER = 10;
		ID_PRENTICE_LIST = 75;
		BANG_ZHAOBIN_OPERATE_MENU = 76;
		BANG_ZHAOBIN_OPERATE_MENU_LAYER = 5;
		COMMON_FABAO_DETAIL = 77;
		COMMON_FABAO_DETAIL_LAYER = 59;
		ID_DEPOT = 78;
		POINTER_LAYER_DEPOT = 4;
		ID_FORMULA_UPGRADE = 79;
		LIAOTIAN_MENU = 80;
		LIAOTIAN_MENU_LAYER = 5;
		NPC_TALK_LIST = 82;
		NPC_TALK_LIST_LAYER = 1;
		NPC_FUCIOTN_AUCTION_BUY = 83;
		NPC_FUCIOTN_AUCTION_BUY_LAYER = 1;
		NPC_FUCIOTN_AUCTION_LIST = 84;
		NPC_FUCIOTN_AUCTION_LIST_LAYER = 1;
		NPC_FUCIOTN_AUCTION_SALE_LAYER = 1;
		NPC_FUCIOTN_AUCTION_TAKE_LAYER = 1;
		NPC_FUCIOTN_AUCTION_BUY2_LAYER = 1;
		NPC_FUCIOTN_GONGXUNDUIHUAN = 88;
		NPC_FUCIOTN_GONGXUNDUIHUAN_LAYER = 2;
		DAILY_LOTTERY_LAYER = 1;
		VIEW_PLAYER_TRADE_LAYER = 10;
		VIEW_TALK_RENWU_LAYER = 2;
		LAYER_INSTANCE_LIST = 2;
		HALF_ALERT_RENWU = 95;
		HALF_ALERT_RENWU_ALERT = 67;
		BAISHI_OPERATE_MENU = 96;
		BAISHI_OPERATE_MENU_LAYER = 6;
		NPC_BAOSHIHECHENGQIUCK = 107;
		NPC_BAOSHIHECHENGQIUCK_LAYER = 2;
		COMMON_ADDFRIEND_MENU = 108;
		COMMON_ADDFRIEND_MENU_LAYER = 5;
		ENEMY_OPERATE_MENU = 109;
		ENEMY_OPERATE_MENU_LAYER = 5;
		EMAIL_REPLY = 110;
		EMAIL_REPLY_LAYER = 5;
		EMAIL_CONTECT = 111;
		EMAIL_CONTECT_LAYER = 5;
		EMAIL_CONTECT_LIST = 112;
		EMAIL_CONTECT_LIST_LAYER = 6;
		ENEMY_NOLINE_OPERATE_MENU_LAYER = 5;
		ID_FIRST_BLOOD = 115;
		LAYER_FIRST_BLOOD = 2;
		GOODMENU_WID = 300;
		GOODMENU_HEI = 300;
		addMenuFromType = -1;
		addMenuGoodType = -1;
		addMenuSelectPos = -1;
		lll = 1;
		isFromPushList = false;
		riliName = "";

		// 命格
		attrQuilityColor = new int[] { 0xff1eff00, 0xff0070dd, 0xfffe05aa, 0xffff7f00 };
		shenWeiQuilityColor = new int[] { 0xff0070dd, 0xfffe05aa, 0xffff7f00 };
		shenWeiIconImg = -1;
		ShenWeiIndex = 0;
		shenShiNum = 0;
		shenGeIndex = -1;
		attrLockType = -1;
		attrIndex = -1;
		shenWeiUI_Image = null;
		shenWeiIconImage = null;
		focusImage = null;
		openKuangImage = null;
		isMySelf = false;
		pinzhicolor_ = new int[][] { { 0xffffff }, { 0x1eff00 }, { 0x0070dd },
				{ 0xa335ee }, { 0xffffc700 } };
		baGuaIndex = 0;
		gaShiListIndex = -1;
		oneEnterBagua = true;
		changeOutfitAlertString = "";
		changeOutfitAlertFlag = -1;
		curVip = 0;
		vip_alert_type = -1;
		// Fresh empty lists on every construction, so no entries carry over from an earlier
		// GameScreen.
		certainGoods = new ArrayList<>();
		realPos = new ArrayList<>();
		heroScreenSe = null;
		isDrawHeroScreenSe = false;
		viewId = 2;

		// The surface comes from the ViewManager singleton, not from the viewManager argument; the
		// two differ unless the caller passes the singleton itself.
		setSurfaceView(ViewManager.getInstance().GLView);
		
		// Static game-wide values are reset here and below: in-game time, the authentication flag
		// and the loading progress counter, so nothing from an earlier session carries into this
		// one.
		GDataManager.inGameTime = 0;
		
		this.vm = viewManager;

		Start.isAuthenticate = false;

		// State is set to 7 a second time, just before GameWorld is created, and
		// gameWorld.gameScreenState gets the same 7 right after, so the two begin equal.
		State = 7;
		// GameWorld receives this screen while the constructor is still running, so every field it
		// may read must be assigned above this line. Moving field setup below the call would hand
		// GameWorld Java's default values (null, 0, false) instead of the ones set here.
		gameWorld = new GameWorld(viewManager, this);

		gameWorld.gameScreenState = 7;

		// GDataManager.gameWorld is overwritten on every construction, so only the most recent
		// screen's world is reachable through it.
		GDataManager.gameWorld = gameWorld;

		UIUtils.loading_leng_cur = 0;

		// gs is assigned last, so while the GameWorld constructor runs it still holds whatever it
		// held before this screen was built.
		gs = this;
	}
}
