package com.evvevia.game;

import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;

import java.util.Vector;

public class GameWorld {

	/**
	 * Loading states passed to setLoadingState.
	 */
	public static byte NOLOADING = 0; // 没有loading
	public static byte ONLOADING = 1; // 在loading
	public static byte LOADINGBACK = 2; // 在loading后处理
	public static int loadTypeMessageCommand = 0;

	public GameScreen screen;
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;
	public GUser user;
	public byte roleMessionState;
	public String msg;
	public String worldAlertMessage; // 显示世界服务器发来的提示
	public byte gradeUpType;// 一阵乾坤型:0：四象位；1：二仪位；2：太极位
	public byte openGradeNum;// 已开放的位置
	public short costMoney;// 消耗
	public byte isOpenWuJi;// 是否已开放无极位;0:未开放; 1:已开放
	public byte currentNum;// 当前已放入的数量
	public byte maxNum;// 可容纳的总数
	public byte[] goodsGridId;// 背包格子id
	public short[] goodsIconId;// 物品图标id
	public String[] goodsName;// 物品名称
	public byte currentNumOpen;// 当前已开放的卦位数目
	public byte operateType;// 操作类型 0卦位镶嵌卦石 1二仪镶嵌卦石 2卦位摘除卦石
	public byte[] kunShiQuality;// 坤石的品质
	public String[] kunShiName;// 坤石的名字
	public byte guaShiListSize;// 列表里卦石的数量
	public String[] guaShiNameList;// 列表里卦石的名字
	public byte[] guaShiQuality;// 镶嵌的卦石品质
	public String[] guaShiName;// 卦石的名字
	public byte[] xiangQieWei;
	public int[] baGuaShiSaleMoney;
	public String[] expDetail;
	public String[] expDetailList;// 属性
	public String[] currentAtrrUp;// 增加的属性值
	public String[] currentAtrrUpList;
	public String[] nextAtrrUp;// 升级后属性
	public String[] nextAtrrUpList;
	public byte[] guaShiNum;// 卦石的数目
	public byte[] guaShiQualityList;
	public byte kunShiListSize;// 列表里坤石的数量
	private byte[] kunShiNum;// 坤石的数目
	private String[] attrXiaoGuo; // 坤石属性列表
	private boolean isSaled; // 摘除后是否需要重新请求八卦数据

	public QuickAction[] quickUse1; // 快捷技能栏
	public Vector detail;// 提示信息


	private void processRoleLeadStopMessage() {
		setLoadingState(LOADINGBACK);
		user.controlType = readBuffer.getByte();
		// controlType 0 resets the user to the idle action, keeping the direction.
		if (user.controlType == 0) {
			user.setActType((byte) 0);
			user.setAction((byte) 0, user.dir);
		}

	}

	public void stopUserMove() {
		if (user != null) {
			// Only a walking user (actionType 1) is stopped, and never while controlType is 1. The
			// facing direction is kept.
			if (user.controlType != 1)
			{
				if (user.actionType == 1) {
					user.setActType((byte) 0);
					user.setAction((byte) 0, user.dir);
				}
			}
		}
	}

	private void processUpdateRoleMessionState() {
		setLoadingState(NOLOADING);// 关闭loading
		this.roleMessionState = readBuffer.getByte();
	}

	/*
	 * 八卦石相关代码
	 */
	// 发送开启获取玄卦石
	public boolean sendBaGuaShiListMessage(byte bgType) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(bgType);
		return network.SendData(534, sendBuffer.toBuffer());
	}

	// 接收开启获取玄卦石列表
	private void processBaGuaShiListMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		// The old lists are cleared first, so a failed result leaves both sizes 0 and the arrays
		// null.
		releaseList();
		byte flag = readBuffer.getByte();// 消息结果
		if (flag == 1) {
			ReadGuaShiListFunction((byte) -1, (byte) -1);
			ReadKunShiListFunction();
			screen.viewStateOfDialog = 2;
		} else {
			// On first entry the error text is still read, to keep the buffer position, but it is
			// not shown.
			if (screen.oneEnterBagua) {
				readBuffer.getString();
			} else {
				addmsg(readBuffer.getString());// 显示错误信息
			}

			// Only a failed list fetch consumes isSaled, and it is cleared after one re-request.
			if (isSaled) {
				sendBaGuaMessage(user.intId, true);
				isSaled = false;
			}
			screen.viewStateOfDialog = 0;
		}
		// Set whatever the result flag was.
		loadTypeMessageCommand = 534;
	}

	// 解析卦石列表
	private void ReadGuaShiListFunction(byte index, byte index2) {
		// Index 0 rewrites only slot index2 of the single-stone arrays and allocates nothing, so
		// those arrays must already hold at least index2+1 entries. Any other index reads a whole
		// list and replaces the list arrays.
		if (index == 0) {
			guaShiNum[index2] = 1;
			guaShiQuality[index2] = readBuffer.getByte();
			guaShiName[index2] = readBuffer.getString();
			expDetail[index2] = readBuffer.getString();
			currentAtrrUp[index2] = readBuffer.getString();
			nextAtrrUp[index2] = readBuffer.getString();
			baGuaShiSaleMoney[index2] = readBuffer.getInt();
		} else {
			// The count is a signed byte, so a list holds at most 127 entries. A negative count
			// makes the array allocation throw.
			guaShiListSize = readBuffer.getByte();// 列表中卦石的个数
			guaShiNameList = new String[guaShiListSize];
			guaShiNum = new byte[guaShiListSize];
			guaShiQualityList = new byte[guaShiListSize];
			baGuaShiSaleMoney = new int[guaShiListSize];
			expDetailList = new String[guaShiListSize];
			currentAtrrUpList = new String[guaShiListSize];
			nextAtrrUpList = new String[guaShiListSize];
			// The read order per entry (count, quality, name, detail, current gain, next gain, int
			// price) must match the server layout, or every later field is misread.
			for (byte i = 0; i < guaShiListSize; i++) {
				guaShiNum[i] = readBuffer.getByte();
				guaShiQualityList[i] = readBuffer.getByte();
				guaShiNameList[i] = readBuffer.getString();
				expDetailList[i] = readBuffer.getString();
				currentAtrrUpList[i] = readBuffer.getString();
				nextAtrrUpList[i] = readBuffer.getString();
				baGuaShiSaleMoney[i] = readBuffer.getInt();
			}
		}
	}

	// 解析坤石列表
	private void ReadKunShiListFunction() {
		kunShiListSize = readBuffer.getByte();// 列表中坤石的个数
		kunShiName = new String[kunShiListSize];
		kunShiNum = new byte[kunShiListSize];
		kunShiQuality = new byte[kunShiListSize];
		attrXiaoGuo = new String[kunShiListSize];
		for (int i = 0; i < kunShiListSize; i++) {
			kunShiNum[i] = readBuffer.getByte();
			kunShiQuality[i] = readBuffer.getByte();
			kunShiName[i] = readBuffer.getString();
			attrXiaoGuo[i] = readBuffer.getString();// 坤石属性加成
		}
	}

	public String[] setKunShiDetail(byte index) {
		// This builds a full kunShiListSize by 2 table but fills and returns only row index, so
		// index must be below kunShiListSize. For example, a stone with count 3 shows as name +
		// "x3", and a count of 0 shows the name alone.
		String[][] kunShiDetail = new String[kunShiListSize][2];
		if (kunShiNum[index] > 0) {
			kunShiDetail[index][0] = kunShiName[index] + "x" + kunShiNum[index];
		} else {
			kunShiDetail[index][0] = kunShiName[index];
		}
		kunShiDetail[index][1] = attrXiaoGuo[index]; // 坤石的属性加成
		return kunShiDetail[index];
	}

	private void releaseList() {
		guaShiListSize = 0;// 列表中卦石的个数
		guaShiNameList = null;// 列表中卦石的名字
		guaShiNum = null;
		guaShiQualityList = null;
		expDetailList = null;
		currentAtrrUpList = null;// 属性增减
		nextAtrrUpList = null;
		kunShiListSize = 0;// 列表中坤石的个数
		kunShiName = null;// 列表中坤石的名字
		kunShiNum = null; // 行坤石的数量
		kunShiQuality = null; // 行坤石的品质
		attrXiaoGuo = null; // 坤石属性
	}

	// 发送六位相嵌操作
	public boolean sendGuaWeiXiangQianMessage(byte index, byte xiangQian,
			byte bgIndex0, byte shiIndex) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		// Stored before sending so the reply handler knows which operation it answers. It is
		// overwritten even when SendData fails.
		operateType = xiangQian;
		sendBuffer.putByte(xiangQian);// (0为镶嵌;1为二仪;2为摘除)
		sendBuffer.putByte(bgIndex0);// 卦位index
		sendBuffer.putByte(shiIndex);// 确认标志
		return network.SendData(536, sendBuffer.toBuffer());
	}

	// 接受六位相嵌的消息返回
	private void processGuaWeiXiangQianMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		byte flag = readBuffer.getByte();
		if (flag == 0) {
			addmsg(readBuffer.getString());// 错误信息
			screen.viewStateOfDialog = 2;
		} else if (flag == 1) {
			// operateType is the xiangQian byte from the last 536 request, so a reply is read
			// according to whichever request was sent most recently.
			if (operateType == 0) {
				xiangQieWei[screen.baGuaIndex] = 1;
				guaShiNum[0] = 1;
				ReadGuaShiListFunction((byte) 0, (byte) 0);
			} else if (operateType == 1) {
				guaShiListSize = 1;
				kunShiListSize = 0;
				guaShiNum[0] = 1;
				ReadGuaShiListFunction((byte) 0, (byte) 0);
			} else if (operateType == 2) {
				// After a removal, a combined list of fewer than two stones sets isSaled. A later
				// failed list fetch then re-requests the bagua data once.
				if (guaShiListSize + kunShiListSize < 2)
					isSaled = true;
			}
			sendBaGuaMessage(user.intId, true);// 重新下发所有主像数据
			if (xiangQieWei != null) {
				sendBaGuaShiListMessage(screen.baGuaIndex);
			}
			screen.gaShiListIndex = -1;
			screen.viewStateOfDialog = 2;
			addmsg(readBuffer.getString());// 成功信息
		} else if (flag == 2) {
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 12, (byte) -1);
		}
	}

	/*
	 * 一阵乾坤代码
	 */
	// 发送开启阵眼和开始一阵乾坤
	public boolean sendYiZhengQianKunMessage(byte gradeType, byte operateType) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend(); // 清空数据
		this.gradeUpType = gradeType;// 一阵乾坤型类型：0：四象位；1：二仪位；2：太极位
		sendBuffer.putByte(gradeType);
		sendBuffer.putByte(operateType);
		return network.SendData(535, sendBuffer.toBuffer());
	}

	// 接受发送到客户端的一阵乾坤消息
	private void processYiZhengQianKunMessage() {
		byte flag = readBuffer.getByte();
		// Only flag 0 and flag 2 turn loading off, and flag 1 moves to the after-loading state.
		// Any other flag leaves the loading state unchanged.
		if (flag == 0) {// 不显示用户提示消息
			setLoadingState(NOLOADING);// 关闭loading
			addmsg(readBuffer.getString());// 错误信息
			screen.viewStateOfDialog = 3;
		} else if (flag == 1) { // 该型格子的一阵乾坤信息
			setLoadingState(LOADINGBACK);// 关闭loading
			loadTypeMessageCommand = 535;
			openGradeNum = readBuffer.getByte(); // 当前已开放的阵位的数目
			costMoney = readBuffer.getShort(); // 消耗良田数(开启阵位或无极位所需),, -1为用户点击解锁按钮
			isOpenWuJi = readBuffer.getByte();// 是否已开放无极位;0:未开放; 1:已开放
			currentNumOpen = readBuffer.getByte(); // 当前开放的数量
			// This local shadows the msg field, which stays unchanged.
			String msg = readBuffer.getString();// 提示信息
			if (msg != null) {
				addmsg(msg);
			}
		} else if (flag == 2) {// 显示用户点击阵位解锁按钮的提示
			setLoadingState(NOLOADING);// 关闭loading
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 11, (byte) -1);
		}
	}

	/**
	 * 请求每日抽奖的物品信息
	 */
	public boolean sendDailyLotteryMessage(byte choice) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(choice); // 0，查看界面 ；1，点击抽奖按钮
		return network.SendData(539, sendBuffer.toBuffer());
	}

	/**
	 * 处理每日抽奖服务端的消息
	 */
	private void processDailyLotteryMessage() {
		setLoadingState(NOLOADING);// 关闭loading
		byte flag = readBuffer.getByte(); // 消息返回标志，1，读物品信息；0，读出错提示
		byte goodsNum;
		if (flag == 1) {
			maxNum = readBuffer.getByte(); // 可容纳的总数
			currentNum = readBuffer.getByte(); // 当前已放入的数量
			// Entries still to read are the capacity minus the ones placed: 8 and 3 give 5. With 0
			// or fewer, no entries are read and the screen is set up in its full state.
			goodsNum = (byte) (maxNum - currentNum);
			if (goodsNum > 0) {
				goodsGridId = new byte[goodsNum];
				goodsIconId = new short[goodsNum];
				goodsName = new String[goodsNum];
				for (byte i = 0; i < goodsNum; i++) {
					goodsGridId[i] = readBuffer.getByte();
					goodsIconId[i] = readBuffer.getShort();
					goodsName[i] = readBuffer.getString();
				}
				screen.initDailyLottery(currentNum, goodsGridId, goodsIconId,
						goodsName, false);
			} else {
				screen.initDailyLottery((byte) 2, null, null, null, true);
			}
		} else if (flag == 0) {
			addmsg(readBuffer.getString());
		}
	}

	private void setCDByGroupID(byte grupid) {
		for (byte i = 0; i < quickUse1.length; i++) {
			// Only slots where testQuickAction returns 0 are cast to RoleQuickUse. Matching slots
			// restart with the group cooldown and zero elapsed time.
			if (testQuickAction(i) == 0) {
				RoleQuickUse quick = (RoleQuickUse) quickUse1[i];
				if (quick.QUICK_SKILL_GRUPCDID == grupid) {
					quick.QUICK_SKILL_CD = getGrupCD(grupid);
					quick.QUICK_SKILL_CDTIME = 0;
					setSkillActive(i);
				}
			}
		}
	}

	/**
	 * 请求封劫神阁某一个按钮的功能消息
	 */
	public boolean sendFengJieShenGeMessage(byte choice, byte id) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(choice); // 0，潜心；1，禅心；2，安心；3，醉心
		sendBuffer.putByte(id); // 确认标志
		return network.SendData(540, sendBuffer.toBuffer());
	}

	/**
	 * 从服务端接收到某个按钮的功能信息（出错提示或提示框）
	 */
	private void processFengJieShenGeMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		byte flag = readBuffer.getByte(); // 确认标志，非1时显示提示框
		if (flag == 1) {
			// flag is reused for the second byte. The message text after it is read in both cases.
			flag = readBuffer.getByte(); // 0，不显示更换成功的提示框；1，显示更换成功的提示框
			if (flag == 1) {
				screen.shenShiNum = readBuffer.getInt(); // 能量数
				screen.setDialog((byte) -19);
				screen.initNpcFengJieShenGeView(); // 重新得到神阁属性
			}
			addmsg(readBuffer.getString());
			screen.viewStateOfDialog = 0;
		} else {
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 17, (byte) -1);
			screen.viewStateOfDialog = 1;
		}
	}

	public void setPayGoodsMenu(GoodsPayMenu payGoodsMenu) {
		this.payGoodsMenu = payGoodsMenu;
	}

	public GoodsPayMenu getPayGoodsMenu() {
		return payGoodsMenu;
	}

	// npc功能列表
	class NpcList {
		int NpcListId; // 对应NpcListId
		byte NpcListFlag;// 0,等级;1,走动;2,入场;3,缩放;
		String NpcListNameInMap;// map表中对应名字
		String NpcListFunctionName;// npc表中不同flag名字
		short NpcListXInMap;// 地图中x坐标
		short NpcListYInMap;// 地图中y坐标
	}

	//包裹物品的解析内容
	class GoodDetail {
		byte type;// 物品类型
		int id;
		String name;
		short iconId;// 图标ID
		short num;// 数量
	}

	private GoodsPayMenu payGoodsMenu;
}
