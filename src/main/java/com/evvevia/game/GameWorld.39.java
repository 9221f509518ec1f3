package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GBattleHorse;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_Menu;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Data;
import java.util.Vector;

public class GameWorld {
	/**
	 * Loading states passed to setLoadingState: none, request in flight, and reply received.
	 */
	public static byte NOLOADING = 0;
	public static byte ONLOADING = 1;
	public static byte LOADINGBACK = 2;
	public static int loadTypeMessageCommand = 0;
	/** 屏幕元素资源调用 */
	public GameScreen screen;
	public Vector frontAlertVector;
	public String msg;
	/** 弹出窗口类型 */
	public int stateOfAlert;
	public byte alertQuestFlag;
	public GUser user;
	/** 坐骑状态 */
	public byte battleHorseState;
	/** 坐骑拥有的标志 */
	public boolean isHaveHorse;
	/** 坐骑存在的标识 */
	public boolean isHaveBatlteHorse;
	/** 坐骑tips */
	public String battleTip;
	public byte tagIndex;
	public boolean isViewMyselfLianhun;
	/** 正在点击连魂 */
	public boolean isLianHuStart;
	public byte[] isBattleHorseZhanZunSkillList;
	/** 连魂出错提示 */
	public String lianTipString;
	/** 宁魂状态时 ，点击宁魂后原魂录焦点 */
	public byte currHunLuFoucs;
	/** 宁魂状态时，点击宁魂后原标签 */
	public byte currFoucs;
	/** 是否查看自己的坐骑 */
	public boolean isMyselfHorse;
	/** 网络 包类 */
	public TcpNetwork network;
	/** 发送包 */
	public IoBuffer sendBuffer;
	/** 接收包 */
	public IoBuffer readBuffer;

	private void BattleHorseBaseInfo(GBattleHorse horse) {
		// A count of zero or less keeps the horse's previous equipment array.
		byte length = readBuffer.getByte();
		if (length > 0) {
			horse.BattleHorseOutFit = new RoleGoods[length];
			for (byte i = 0; i < length; i++) {
				// One byte before each goods record is skipped unread.
				readBuffer.getByte();
				horse.BattleHorseOutFit[i] = functionReadRoleGoods(true);
				// A missing item becomes a placeholder with id and icon -1, named after its slot
				// type when the index has a name.
				if (horse.BattleHorseOutFit[i] == null) {
				    horse.BattleHorseOutFit[i] = new RoleOutfit();
				    horse.BattleHorseOutFit[i].id = -1;
				    horse.BattleHorseOutFit[i].iconId = -1;
				    if (i < CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES.length) {
				        horse.BattleHorseOutFit[i].name = CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				    }
				}
			}
		}
		horse.BattleHorseState = readBuffer.getString();
		getGoodsIcon((byte) 0, horse.getOutFitIconId(), true);
	}

	/**
	 * (420)
	 * 用法:
	 * 发送坐骑菜单操作：MenuType[1] 菜单类型，FocusID[1] 焦点物品，MenuIndex[1] 选择菜单中的那一项
	 */
	public boolean sendUseBattleHorseTypeMessage(byte FocusID, byte MenuIndex,
			byte MenuType) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(MenuType);
		sendBuffer.putByte(FocusID);
		sendBuffer.putByte(MenuIndex);
		return network.SendData(420,
				sendBuffer.toBuffer());
	}

	/** 该回复包无需处理 */
	public void processUseBattleHorseTypeMessage() {
	}

	/**
	 * (424) 请求坐骑菜单
	 */
	public boolean sendGetBattleHorseMenuMessage(byte index) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		return network.SendData(424,
				sendBuffer.toBuffer());
	}

	/**
	 * 返回坐骑菜单，成功时显示在对话框上，否则提示信息
	 * */
	private void processGetBattleHorseMenuMessage() {
		setLoadingState(NOLOADING);
		byte ViewStateOfDialog = readBuffer.getByte();
		if (ViewStateOfDialog == 1) {
			if (screen.menu != null) {
				screen.menu = null;
			}
			byte length = readBuffer.getByte();
			if (length > 0) {
				String[] menuStrings = new String[length];
				for (byte i = 0; i < length; i++) {
					menuStrings[i] = readBuffer.getString();
				}
				screen.menu = new UI_Menu(menuStrings);
			} else {
				// A reply with no entries still opens the menu dialog, with an empty list.
				screen.menu = new UI_Menu(new String[] {});
			}
			screen.viewStateOfDialog = 1;
		} else {
			String msg = readBuffer.getString();
			// An empty message is not added to the message list.
			if (!msg.equals("")) {
				addmsg(msg);
			}
		}
	}

	/**
	 * 更新坐骑状态包
	 */
	private void processUpdateBattleHorseMessage() {
		short ObjectID = readBuffer.getShort();
		int gridId = readBuffer.getInt();
		String light = readBuffer.getString();
		String herseCode = readBuffer.getString();
		user.battlehorse.InitBattleHorse(ObjectID, light, herseCode, gridId);
	}

	/**
	 * (430) NPC好友召唤
	 */
	public boolean SendNPC_FRIENDS_SUMMON_Message(byte type, int ID) {
		// Unlike the horse and soul requests, the 428 to 431 requests leave the loading state
		// unchanged.
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(ID);
		return network.SendData(430, sendBuffer.toBuffer());
	}

	/**
	 * (430) 召唤回复：0、1 为提示信息，2 为弹出确认框
	 */
	public void processNPC_FRIENDS_SUMMON_Message() {
		byte type = readBuffer.getByte();
		// Types other than 0, 1 and 2 read nothing further.
		if (type == 0 || type == 1) {
			addmsg(readBuffer.getString());
		} else if (type == 2) {
			FrontAlertMessage f = new FrontAlertMessage();
			f.npcId = readBuffer.getInt();
			f.type = 430;
			f.alert = readBuffer.getString();
			// The alert state is reset before the confirmation is queued.
			stateOfAlert = 0;
			frontAlertVector.addElement(f);
		}
	}

	/**
	 * (431) NPC好友问候
	 */
	public boolean SendNPC_FRIENDS_GREETING_Message(int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		return network.SendData(431, sendBuffer.toBuffer());
	}

	/**
	 * (428) 领取师门日常任务
	 */
	public boolean SendNPC_FETCH_TEACHER_DAILY_QUEST_Message(int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		return network.SendData(428, sendBuffer.toBuffer());
	}

	/**
	 * (429) 刷新师门日常任务
	 */
	public boolean SendNPC_REFRESH_TEACHER_DAILY_QUEST_Message(int ID, byte flag) {
		sendBuffer.clearSend();
		// The flag goes before the id; the server reads them in this order.
		sendBuffer.putByte(flag);
		sendBuffer.putInt(ID);
		return network.SendData(429, sendBuffer.toBuffer());
	}

	/**
	 * (429) 刷新回复：2 为弹出确认框，其他为提示信息
	 */
	public void process_REFRESH_TEACHER_DAILY_QUEST_Message() {
		byte type = readBuffer.getByte();
		if (type == 2) {
			FrontAlertMessage f = new FrontAlertMessage();
			f.type = 429;
			f.alert = readBuffer.getString();
			frontAlertVector.addElement(f);
			stateOfAlert = 0;
		} else {
			addmsg(readBuffer.getString());
		}
	}

	/**
	 * (481) 查看坐骑属性
	 * */
	public boolean sendLOOK_ROLE_HORSE_ATTRIBUTE(int targetId, boolean isMy) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetId);
		isMyselfHorse = isMy;
		return network.SendData(
				481, sendBuffer.toBuffer());
	}

	/**
	 * (481)
	 * 用法:
	 * 返回坐骑所有的信息 Result[1]: 1表示成功 Type[1]: 0表示自己，其他表示别人的
	 */
	public void processLOOK_ROLE_HORSE_ATTRIBUTE() {
		setLoadingState(LOADINGBACK);
		// The id is reset first, so a failed reply or a received -1 skips the horse view below.
		screen.battleHorseId = -1;
		loadTypeMessageCommand = 481;
		// 成功时为坐骑信息，否则为错误信息
		byte success = readBuffer.getByte();
		if (success == 1) {
			/** Type[1]: 0表示自己，其他表示别人的 */
			byte sight = readBuffer.getByte();
			byte equipCount = readBuffer.getByte();
			// Counts are signed bytes, so a negative count gives an empty array and the loop does
			// not run.
			RoleGoods[] arrBattleHorseOutFit = new RoleGoods[Math.max(equipCount, 0)];
			for (byte i = 0; i < equipCount; i++) {
				arrBattleHorseOutFit[i] = new RoleOutfit();
				readBuffer.getByte();
				arrBattleHorseOutFit[i].name = readBuffer.getString();
				arrBattleHorseOutFit[i].color = readBuffer.getByte();
				arrBattleHorseOutFit[i].iconId = readBuffer.getShort();
				// An icon id of -1 marks an empty slot, which is labelled with the slot type name
				// when one exists for that index.
				if (arrBattleHorseOutFit[i].iconId == -1
						&& i < CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES.length) {// 装备格子没有装备 显示空图标
					arrBattleHorseOutFit[i].name = CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				}
			}
			screen.battleHorseId = readBuffer.getInt();
			/** SkillCount[1]: 技能的数量 */
			byte skillCount = readBuffer.getByte();
			screen.battleDesc = new String[Math.max(skillCount, 0)];
			for (int i = 0; i < skillCount; i++) {
				screen.battleDesc[i] = readBuffer.getString();
			}
			if (screen.battleHorseId != -1) {
				// Viewing your own horse shows screen.BattleHorseOutFit; the equipment just read
				// only advances the buffer, and the dialog state is left unchanged.
				if (sight == 0) {// 自己的查看
					screen.initBattleHorseInfor(screen.BattleHorseOutFit);
					return;
				}
				// 查看别人
				screen.initBattleHorse();
				screen.initBattleHorseInfor(arrBattleHorseOutFit);
				screen.initHorseGoodsIcon((byte) 1, arrBattleHorseOutFit);
				screen.viewStateOfDialog = 13;
			}
			// The tip string is read only on failure.
			return;
		}
		battleTip = readBuffer.getString();
		addmsg(battleTip);
	}

	/**
	 * (503) 请求坐骑基础信息
	 * */
	public boolean sendRoleHorseManager() {
		setLoadingState(ONLOADING);
		screen.operateHorseEquip = false;
		sendBuffer.clearSend();
		return network.SendData(503,
				sendBuffer.toBuffer());
	}

	/**
	 * 返回坐骑的基础信息：化形、装备、战鲁、战因
	 */
	private void processROLEHORSE_MANAGER() {
		setLoadingState(LOADINGBACK);
		screen.battleLevelLowMsg = null;
		byte type = readBuffer.getByte();
		if (type == 1) {
			battleTip = readBuffer.getString();
			isHaveHorse = false;
			isHaveBatlteHorse = false;
			addmsg(battleTip);
		} else if (type == 0) {
			isHaveHorse = true;
			/** 标识 */
			tagIndex = readBuffer.getByte();
			// The sub-readers share one buffer and must run in this order: transform block, state
			// byte, then equipment, zhanzun and zhanyin, each only when the state is 1.
			processHorseHuaXing();
			/** 有坐骑 */
			battleHorseState = readBuffer.getByte();
			if (battleHorseState == 1) {// 坐骑有待命、出战状态
				isHaveBatlteHorse = true;
				processHorseZhuangBei();
				processHorseZhanZhun();
				processHorseZhanYin();
			} else {
				// 非待命或者出战状态
				isHaveBatlteHorse = false;
				/** 等级不足时显示等级提示 */
				screen.battleLevelLowMsg = readBuffer.getString();
			}
			isMyselfHorse = true;
			loadTypeMessageCommand = 475;
		} else {
			// Any type other than 0 or 1 stores the text in both fields without calling addmsg.
			battleTip =  screen.battleLevelLowMsg = readBuffer.getString();
		}
	}

	private void processHorseHuaXing() {
		screen.battleHorseInfor[0] = "化形:" + readBuffer.getString();
		screen.battleHorseInfor[1] = "等级:" + readBuffer.getByte();
		screen.battleHorseInfor[2] = "速度：" + readBuffer.getString();
		screen.battleHorseInfor[3] = "品质:" + readBuffer.getString();
		screen.battleHorseId = readBuffer.getInt();
		int horsesize = Math.max(readBuffer.getInt(), 0);
		screen.battleHorseNames = new String[horsesize];
		screen.battleHorseMasterId = new int[horsesize];
		screen.battleHorseUseTime = new long[horsesize];
		screen.battleHorseIsUsed = new byte[horsesize];
		for (int i = 0; i < horsesize; i++) {
			screen.battleHorseNames[i] = readBuffer.getString();
			screen.battleHorseMasterId[i] = readBuffer.getInt();
			screen.battleHorseUseTime[i] = readBuffer.getLong();
			screen.battleHorseIsUsed[i] = readBuffer.getByte();
		}
	}

	private void processHorseZhuangBei() {
		// The equipment block repeats the four header fields and the horse id, overwriting what
		// processHorseHuaXing just stored.
		screen.battleHorseInfor[0] = "化形:" + readBuffer.getString();
		screen.battleHorseInfor[1] = "等级:" + readBuffer.getByte();
		screen.battleHorseInfor[2] = "速度：" + readBuffer.getString();
		screen.battleHorseInfor[3] = "品质:" + readBuffer.getString();
		screen.battleHorseId = readBuffer.getInt();
		int cnt = readBuffer.getInt();
		screen.battleHorseEqProp = new String[6][];
		for (int i = 0; i < cnt; i++) {
			byte index = readBuffer.getByte();// 装备类型
			byte count = readBuffer.getByte();// 属性行数
			// One extra element holds the score line, so three property lines give an array of
			// length 4 with the score at index 3.
			String[] props = new String[Math.max(count, 0) + 1];
			for (int j = 0; j < count; j++) {
				props[j] = readBuffer.getString();
			}
			props[props.length - 1] = "本件装备评分："
					+ readBuffer.getInt() + "分";
			// Equipment types 20 to 25 map to the six property slots 0 to 5; any other type is
			// still read in full but dropped.
			int slot = index - 20;
			if (slot >= 0 && slot < screen.battleHorseEqProp.length) {
				screen.battleHorseEqProp[slot] = props;
			}

		}
		byte count2 = readBuffer.getByte();
		screen.battleHorseEqExpro = new String[Math.max(count2, 0)];
		for (int j = 0; j < count2; j++) {
			screen.battleHorseEqExpro[j] = readBuffer.getString();
		}
		screen.battleHorseEquipsTotalPinfen = readBuffer.getInt();// 装备总评分
		// tagIndex picks the tab to build: 1 for equipment, 2 for zhanzun, 3 for zhanyin.
		if (tagIndex == 1) {
			screen.initOfDialogBattleHorseNew2();
		}
	}

	private void processHorseZhanZhun() {
		screen.battleHorseZhanZunName = readBuffer.getString();
		int cnt = Math.max(readBuffer.getInt(), 0);// 有数据的个数
		isBattleHorseZhanZunSkillList = new byte[cnt];
		screen.battleHorseZhanzunIconId = new short[cnt];
		screen.battleHorseZhanZunSkillNames = new String[cnt];
		screen.battleHorseZhanZunSkillPros = new String[cnt];
		screen.battleHorseZhanZunSkillNextPros = new String[cnt];
		screen.battleHorseZhanZunMasterId = new int[cnt];
		screen.battleHorseZhanZunLevel = new String[cnt];
		screen.battleHorseZhanZunPercent = new int[cnt];
		screen.battleHorseZhanZunTotal = new int[cnt];
		for (int i = 0; i < cnt; i++) {
			isBattleHorseZhanZunSkillList[i] = readBuffer.getByte();
			screen.battleHorseZhanzunIconId[i] = readBuffer.getShort();// 图片ID
			screen.battleHorseZhanZunSkillNames[i] = readBuffer.getString();// 技能名
			screen.battleHorseZhanZunLevel[i] = readBuffer.getString();
			screen.battleHorseZhanZunPercent[i] = readBuffer.getInt();
			screen.battleHorseZhanZunTotal[i] = readBuffer.getInt();

			screen.battleHorseZhanZunSkillPros[i] = readBuffer.getString();// 当前属性
			screen.battleHorseZhanZunSkillNextPros[i] = readBuffer.getString();// 下一属性
			screen.battleHorseZhanZunMasterId[i] = readBuffer.getInt();

		}
		if (tagIndex == 2) {
			screen.initOfDialogBattleHorseNew3();
		}

	}

	private void processHorseZhanYin() {
		// Always exactly three zhanyin entries, so the three screen arrays must hold at least
		// three elements.
		for (int i = 0; i < 3; i++) {
			screen.battleHorseZhanYinIconId[i] = readBuffer.getShort();// 图标ID
			screen.battleHorseZhanYinSkillName[i] = readBuffer.getString();// 技能名
			screen.battleHorseZhanYinPro[i] = readBuffer.getString();// 技能描述

		}
		if (tagIndex == 3) {
			screen.initOfDialogBattleHorseNew4();
		}
	}

	/**
	 * @category(发包)网路协议号：(487)
	 * @param targetId
	 *            查看对应的ID对应的魂录，如自己则为-1
	 * @param type
	 *            打开类型，-1 时切换到魂录状态
	 */
	public boolean sendBATTLE_SOUL_MANAGER(int targetId, byte type) {
		screen.battleSoulTalk=false;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetId);
		screen.openType = type;
		// The focus is saved here so that the reply handler can restore it after rebuilding
		// hunluPos.
		currHunLuFoucs = screen.getHunLuFoucs();
		return network.SendData(487,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 魂录回复包
	 */
	private void processBATTLE_SOUL_MANAGER() {
		setLoadingState(NOLOADING);
		/** Type[1]: 1、2 为魂录信息，其他为错误提示 */
		byte type = readBuffer.getByte();
		if (type == 1 || type == 2) {
			if (screen.ninghunRefreshHunLu) {
				screen.hunAddObg = true;
			}
			isLianHuStart = true;
			/** 开启的魂录数量（1-3） */
			byte hunType = readBuffer.getByte();
			if (hunType == 1) {
				// Row 0 marks the focused record, row 1 marks open records, with -1 for locked
				// ones; two open records give { 1, 1, -1 }. Any other count keeps the previous
				// layout.
				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, -1, -1 } };
			} else if (hunType == 2) {

				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, -1 } };
			} else if (hunType == 3) {

				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, 1 } };
			}
			// The focus saved when the request was sent replaces the default, and is then cleared
			// so that it applies only once.
			if (currHunLuFoucs != -1) {
				for (int i = 0; i < 3; i++) {
					if (i != currHunLuFoucs) {
						screen.hunluPos[0][i] = 0;
					} else if (i == currHunLuFoucs) {
						screen.hunluPos[0][i] = 1;
					}
				}
				currHunLuFoucs = -1;
			}
			screen.hunqi = readBuffer.getInt();
			screen.hunqifengyin = readBuffer.getInt();
			byte kindCount = readBuffer.getByte();
			for (int i = 0; i < kindCount; i++) {
				byte hunluType = readBuffer.getByte();
				/** [STRING：魂录等级] */
				String hunLevel = readBuffer.getString();
				byte hunqiPower = readBuffer.getByte();
				String expand0 = readBuffer.getString();
				String expand1 = readBuffer.getString();
				String expand2 = readBuffer.getString();
				// All six fields are read even when the index is past the screen arrays, so that
				// the following fields stay aligned.
				if (i < screen.hunluType.length && i < screen.hunLevel.length
						&& i < screen.hunqiPower.length
						&& i < screen.hunqiExpandStrs.length) {
					screen.hunluType[i] = hunluType;
					screen.hunLevel[i] = hunLevel;
					screen.hunqiPower[i] = hunqiPower;
					screen.hunqiExpandStrs[i][0] = expand0;
					screen.hunqiExpandStrs[i][1] = expand1;
					screen.hunqiExpandStrs[i][2] = expand2;
				}
			}
			screen.hunluInfo[0] = readBuffer.getString();
			screen.hunluInfo[1] = readBuffer.getString();
			screen.loadLianhunIcon();
			if (screen.openType != -1) {
				screen.viewStateOfDialog = 10;
			} else {
				screen.setState((byte) 30, true);
				screen.dialogId = -10;
			}
			// A view of someone else's record sets the flag back, so the next reply shows your own
			// record by default.
			if (isViewMyselfLianhun) {
				screen.initLianHunLu();
			} else {
				screen.initCommon_View_Lianhun();
				isViewMyselfLianhun = true;
			}
		} else {
			lianTipString = readBuffer.getString();
			addmsg(lianTipString);
		}
	}

	/**
	 * @category(发包)网路协议号：(488)
	 * @param isShow
	 *            为 1 时记录当前宁魂焦点
	 */
	public boolean sendBATTLE_SOUL_GRADE_UP(byte isShow, byte type) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShow);
		sendBuffer.putByte(type);
		// The focus is recorded only when isShow is 1; the reply clears it whenever isShow is not
		// 0.
		if (isShow == 1) {
			currFoucs = screen.getNingHunFoucs();
		}
		return network.SendData(488,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 魂录升级后回复包
	 */
	private void processBATTLE_SOUL_GRADE_UP() {
		setLoadingState(NOLOADING);
		byte isShow = readBuffer.getByte();
		String msg = readBuffer.getString();
		// isShow 0 gives an alert of type 488, any other value an alert of type 10000.
		if (isShow == 0) {
			addFrontAlertMessage(msg, 488);
		} else {
			currFoucs = -1;
			addFrontAlertMessage(msg, 10000);
		}
	}

	/**
	 * @category(发包)网路协议号：(489)
	 * @param type
	 *            魂录种类
	 */
	public boolean sendBATTLE_SOUL_REFRESH_MANAGER(byte type) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		return network.SendData(489,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 刷新成功
	 */
	private void processBATTLE_SOUL_REFRESH_MANAGER() {
		setLoadingState(NOLOADING);
		/** Type[1]: 魂录种类 */
		byte type = readBuffer.getByte();
		// Each soul kind owns five consecutive slots in lianhunPos, so kind 2 uses indices 10 to
		// 14; a kind outside the arrays returns before anything else in the packet is read.
		if (type < 0 || type >= screen.ninghunFlag.length
				|| type * 5 + 5 > screen.lianhunPos[0].length
				|| type * 5 + 5 > screen.lianhunPos[1].length) {
			return;
		}
		screen.hunluFoucs = type;
		/** 开启的魂印数量（1-5） */
		byte kindCount = readBuffer.getByte();
		screen.ninghunFlag[type] = kindCount;
		byte[][] arrPos = null;
		// Only 1 to 5 open seals are accepted; any other count returns with the rest of the packet
		// unread.
		if (kindCount == 1) {
			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, -1, -1, -1, -1 } };
		} else if (kindCount == 2) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, -1, -1, -1 } };
		} else if (kindCount == 3) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, -1, -1 } };
		} else if (kindCount == 4) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, 1, -1 } };
		} else if (kindCount == 5) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, 1, 1 } };
		} else {
			return;
		}
		for (int i = 0; i < arrPos[0].length; i++) {
			screen.lianhunPos[0][type*5+i] = arrPos[0][i];
			screen.lianhunPos[1][type*5+i] = arrPos[1][i];
		}
		// Only the slot at ninghunPos keeps the focus; when ninghunPos is outside 0 to 4 no slot
		// in the group is focused.
		for (int i = 0; i < 5; i++) {
			if (i != screen.ninghunPos) {
				screen.lianhunPos[0][type * 5 + i] = 0;
			} else if (i == screen.ninghunPos) {
				screen.lianhunPos[0][type * 5 + i] = 1;
			}
		}
		// The focus is used once and reset, like currFoucs on the next line.
		screen.ninghunPos = 0;
		currFoucs = -1;
		byte cnt = readBuffer.getByte();
		for (int i = 0; i < cnt; i++) {// 刷新魂印属性及其文字颜色描述
			/** string:魂印属性以及颜色 */
			String hunyin0 = readBuffer.getString();
			/** string:魂印属性以及颜色 */
			String hunyin1 = readBuffer.getString();
			/** string:魂印属性以及颜色 */
			String hunyin2 = readBuffer.getString();
			// The three strings are already read, so a slot beyond hunyinStrs drops them without
			// shifting the rest of the packet.
			if (type * 5 + i < screen.hunyinStrs.length) {
				screen.hunyinStrs[type*5+i][0] = hunyin0;
				screen.hunyinStrs[type*5+i][1] = hunyin1;
				screen.hunyinStrs[type*5+i][2] = hunyin2;
			}
		}
		/** 开启条件 */
		screen.openConditions[0] = readBuffer.getString();
		screen.openConditions[1] = readBuffer.getString();
		screen.openConditions[2] = readBuffer.getString();
		screen.openConditions[3] = readBuffer.getString();

		/** [魂印总属性] */
		screen.hunyinTotalStr[0] = readBuffer.getString();
		screen.hunyinTotalStr[1] = readBuffer.getString();
		screen.hunyinTotalStr[2] = readBuffer.getString();
		screen.hunqi = readBuffer.getInt();
		screen.hunqifengyin = readBuffer.getInt();
		screen.initLianHunLu2();
		// This requests the soul record again with the refreshed kind as open type, so the reply
		// opens dialog 10 instead of switching state.
		screen.gameWorld.sendBATTLE_SOUL_MANAGER(-1, screen.hunluFoucs);
	}

	/**
	 * @category(发包)网路协议号：(490)
	 * @param isShow
	 *            是否在魂录界面
	 * @param type
	 *            种类
	 * @param typeIndex
	 *            几号属性
	 */
	public boolean sendBATTLE_SOUL_REFRESH_ATTRIBUTE(byte isShow, byte type,
			byte typeIndex) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShow);
		sendBuffer.putByte(type);
		sendBuffer.putByte(typeIndex);
		return network.SendData(490,
				sendBuffer.toBuffer());
	}

	/**
	 * Quality codes -1, 0, 1 and 2 map to fixed palette entries; any other code gives -1.
	 */
	public int getBaoLiuColor(byte num) {
		int result;
		switch (num) {
		case -1:
			result = Data.color[1];
			break;
		case 0:
			result = Data.color[2];
			break;
		case 1:
			result = Data.color[7];
			break;
		case 2:
			result = Data.color[16];
			break;
		default:
			result = -1;
			break;
		}
		return result;
	}

	/**
	 * @category(返回包)
	 * 魂印刷新属性后回复包
	 */
	private void processBATTLE_SOUL_REFRESH_ATTRIBUTE() {
		setLoadingState(LOADINGBACK);
		byte result = readBuffer.getByte();
		if (result == 0) {// 错误提示
			String msg = readBuffer.getString();
			addFrontAlertMessage(msg, 490);
		} else {
			byte type = readBuffer.getByte();
			if (type == 1) {
				// 跳过两个未使用的字节
				readBuffer.getByte();
				readBuffer.getByte();
				String[] arrStrings = new String[4];
				arrStrings[0] = "凝魂后属性变化：";
				// The first line is a fixed heading, drawn in white.
				screen.baoliuColor[0] = 0xFFFFFF;
				screen.baoliuColor[1] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[1] = readBuffer.getString();
				screen.baoliuColor[2] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[2] = readBuffer.getString();
				screen.baoliuColor[3] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[3] = readBuffer.getString();
				FrontAlertMessage f = new FrontAlertMessage();
				f.type = 491;
				f.alerts = arrStrings;
				// This assigns the same array, not a copy, so later writes to screen.baoliuColor
				// also change this alert's colours.
				f.color = screen.baoliuColor;
				f.alertBtnPath = new String[][] { { "dg/save.n", "dg/save_s.n" },
						{ "dg/nosave.n", "dg/nosave_s.n" } };
				// The flag is cleared before the save or discard choice is queued.
				alertQuestFlag = 0;
				frontAlertVector.addElement(f);
			} else {
				String errMsgStr = readBuffer.getString();
				addFrontAlertMessage(errMsgStr, 10000);
			}
		}
	}



}
