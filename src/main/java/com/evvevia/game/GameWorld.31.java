package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;

import java.util.Vector;

/**
 * Holds the client's game state and builds outgoing requests. Every send method clears the shared
 * sendBuffer and then writes its fields in the order the server reads them, so two sends must not
 * interleave. Send methods usually set ONLOADING, and reply handlers set LOADINGBACK or NOLOADING.
 */
public class GameWorld {
	public static byte NOLOADING = 0, ONLOADING = 1,
			LOADINGBACK = 2;
	/**
	 * Only sendAuctionSaleMessage sets this, and it sets it to the command it sends.
	 */
	public static int loadTypeMessageCommand = 0;

	public GameScreen screen; // 游戏屏幕类
	public TcpNetwork network; // 网络连接
	public IoBuffer sendBuffer; // 发送数据缓冲区
	public IoBuffer readBuffer; // 读入数据缓冲区
	public GScene scene; // 当前游戏场景
	public GUser user;
	public byte enterReadyType;
	public int enterReadyId;
	public int enterReadyNpcId;
	public byte enterReadyJoinType;
	public byte enterViewType;
	boolean playerTradeAll;
	public boolean tradeConfirm, tradedConfirm;
	byte isCheckGangInSeniority;
	public int sceneLoadingProgress;
	public boolean ChangeSceneIdSame, isOneView, QuestAutoSubmitTrigger;
	public GUser viewUser;
	public Gang gang; // 帮会
	public byte tradeGoodsType, tradeGoodsPos;
	public Vector frontAlertVector;
	public String QuestTradeRoleName;
	public boolean isBigTeam;

	public boolean sendAuctionPageGoodsListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		// The cached listing is dropped before a page is requested, so stale goods are not shown
		// while the reply is pending.
		clearAuctionGoodsListData();
		return network.SendData(236,
				sendBuffer.toBuffer());
	}
//竞拍指定ID物品
	public boolean sendAuctionBidMessage(int auctionID) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionID);
		return network.SendData(230,
				sendBuffer.toBuffer());	
	}
//获取拍卖物品价格
	public boolean sendAuctionGetGoodsPriceMessage(int time) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(time);
		return network.SendData(279,
				sendBuffer.toBuffer());
	}
	//直接购买
	public boolean sendAuctionBuyMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(232,
				sendBuffer.toBuffer());
	}
//竞拍列表
	public boolean sendAuctionBidListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		clearAuctionGoodsListData();
		return network.SendData(231,
				sendBuffer.toBuffer());
	}
//出售列表
	public boolean sendAuctionSaleListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		clearAuctionGoodsListData();
		return network.SendData(235,
				sendBuffer.toBuffer());
	}
//拍卖指定物品
	public boolean sendAuctionSaleMessage(byte bagId, byte slotId, byte goodsNum,
			int price, int buyNowPrice, int auctionTime) {
		setLoadingState(ONLOADING);
		loadTypeMessageCommand = 233;
		sendBuffer.clearSend();
		sendBuffer.putByte(bagId);
		sendBuffer.putByte(slotId);
		sendBuffer.putByte(goodsNum);
		sendBuffer.putInt(price);
		sendBuffer.putInt(buyNowPrice);
		sendBuffer.putInt(auctionTime);
		clearAuctionGoodsListData();
		return network.SendData(233,
				sendBuffer.toBuffer());
	}
	//拍卖物品验证
	public boolean sendAuctionGoodsCheck(byte bagId, byte slotId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagId);
		sendBuffer.putByte(slotId);
		return network.SendData(244,
				sendBuffer.toBuffer());
	}
	//拍卖物品列表
	public boolean sendAuctionTakeOutListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(245,
				sendBuffer.toBuffer());
	}
//拍卖物品领取
	public boolean sendAuctionTakeOutMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(237,
				sendBuffer.toBuffer());
	}

	public boolean sendAuctionUnSaleMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(234,
				sendBuffer.toBuffer());
	}

	public boolean sendGetOutfitImageMessage(int goodsId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(goodsId);
		return network.SendData(275,
				sendBuffer.toBuffer());
	}

//获取排位列表
	public boolean sendSeniorityListMessage(int seoniType,byte PageSize,byte curPage)
	{
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(seoniType);
		sendBuffer.putByte(PageSize);
		sendBuffer.putByte(curPage);
		return network.SendData(255, sendBuffer.toBuffer());
	}
//获取排位菜单列表

	public boolean sendSeniorityMenuListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(274, sendBuffer
				.toBuffer());
	}

	public boolean sendViewOtherPlayerInfoMessage(String name, int id,
			short grade, byte type, boolean single) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		viewUser = null;
		// A partial viewUser is built from the caller's data before the reply arrives, and only id
		// goes to the server. enterViewType and isOneView are kept for when the reply comes.
		viewUser = new GUser();
		viewUser.visible = true;
		viewUser.name = name;
		viewUser.intId = id;
		viewUser.grade = grade;
		this.enterViewType = type;
		isOneView = single;
		return network
				.SendData(54, sendBuffer.toBuffer());
	}

	public boolean sendSeeGangInfoMessage(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network
				.SendData(264, sendBuffer.toBuffer());
	}

	private void processSeeGangInfoMessage() {
		setLoadingState(LOADINGBACK);
		// Fields are read in the server's order, so skipping or reordering one shifts every later
		// read. On failure the loading state drops to NOLOADING and the reply carries only an
		// error string.
		byte b = readBuffer.getByte();
		if (b == 1) {
			gang.nickName = readBuffer.getString();
			gang.name = readBuffer.getString();
			gang.level = readBuffer.getByte();
			gang.gangMemberSize = readBuffer.getShort();
			gang.bankroll = readBuffer.getInt();
			gang.dailyBankRoll = readBuffer.getInt();
			gang.message = readBuffer.getString();
			byte size = readBuffer.getByte();
			// size is a signed byte, so there are at most 127 skill rows, and a negative value
			// makes this allocation throw. Each row keeps an int, a string and three shorts, all
			// stored as strings in the order they are read.
			gang.temp_skillList = new String[size][5];
			for (int i = 0; i < size; i++) {
				gang.temp_skillList[i][0] = String.valueOf(readBuffer
						.getInt());
				gang.temp_skillList[i][1] = readBuffer.getString();
				gang.temp_skillList[i][2] = String
						.valueOf(readBuffer.getShort());
				gang.temp_skillList[i][3] = String
						.valueOf(readBuffer.getShort());
				gang.temp_skillList[i][4] = String
						.valueOf(readBuffer.getShort());
			}
			gang.initGangSkillIcon();
			isCheckGangInSeniority = readBuffer.getByte();
		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendNpcTransportMissionMessage(int questId, byte npcListIndex,
			boolean change) {
		boolean flag = false;

		this.sceneLoadingProgress = 0;
			if(user != null&&!testCanChangeMap())
			{
				addmsg("战斗状态不能使用");
			}else{
				if (change) {
					ChangeSceneIdSame = false;
					setLoadingState(ONLOADING);
					sendBuffer.clearSend();
					// Every map change goes through command 8. The first byte picks the kind of
					// change and fixes the rest of the payload. Here it is 4 (changing map) or 0
					// (same scene), each followed by questId and npcListIndex.
					sendBuffer.putByte((byte) 4);
					sendBuffer.putInt(questId);
					sendBuffer.putByte(npcListIndex);
					flag = network.SendData(8,
							sendBuffer.toBuffer());
				} else {
					ChangeSceneIdSame = true;
					setLoadingState(ONLOADING);
					sendBuffer.clearSend();
					sendBuffer.putByte((byte) 0);
					sendBuffer.putInt(questId);
					sendBuffer.putByte(npcListIndex);
					flag = network.SendData(8,
							sendBuffer.toBuffer());
				}
			}
		return flag;
	}

	public boolean sendNpcTransportNewMissionMessage(int questId, int npcId ,
			int sceneId, boolean change) {
		boolean flag = false;
		sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}else{
			// ChangeSceneIdSame is true only when the target is the current scene and change is
			// set. scene must be non-null here.
			if ((sceneId == scene.intId) && change) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			if (change) {
				// The subtype is 8 or 7, followed by questId and npcId. sceneId itself is never
				// sent.
				sendBuffer.putByte((byte) 8);
			} else {
				sendBuffer.putByte((byte) 7);
			}
			sendBuffer.putInt(questId);
			sendBuffer.putInt(npcId);
			flag = network
					.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//按任务传送切换地图
	public boolean sendNpcTransportWeiJieMissionMessage(int questid){
		boolean flag = false;
		sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			ChangeSceneIdSame = false;
			setLoadingState(ONLOADING);
			QuestAutoSubmitTrigger = true;
			sendBuffer.clearSend();
			sendBuffer.putByte((byte) 9);
			sendBuffer.putInt(questid);
			flag = network
				.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//接任务时传送到npc所在地图
	public boolean sendJieRenWuNpcTransportMessage(int npcId,short sceneId){
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			if (sceneId == scene.intId) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte) 10);
			sendBuffer.putShort(sceneId);
			sendBuffer.putInt(npcId);
			flag = network
				.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	/**
	 * This has the same layout as sendEnterInstanceMessage but uses command 413. Neither method
	 * changes the loading state.
	 */
	public boolean sendEnterReadyInstanceMessage(int id, byte type, int npcid,
			byte joinType) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		sendBuffer.putInt(npcid);
		sendBuffer.putByte(joinType);
		return network.SendData(413,
				sendBuffer.toBuffer());
	}

	public void processReadyInstanceMessage() {
		setLoadingState(LOADINGBACK);
		byte b = readBuffer.getByte();
		if (b == 1) {
			enterReadyType = readBuffer.getByte();
			enterReadyId = readBuffer.getInt();
			enterReadyNpcId = readBuffer.getInt();
			enterReadyJoinType = readBuffer.getByte();
			String temp = readBuffer.getString();
			// On success the parameters are kept in the enterReady fields and a type-413 alert is
			// queued for the player to confirm.
			FrontAlertMessage alert = new FrontAlertMessage();
			alert.type = 413;
			alert.alert = temp;
			frontAlertVector.addElement(alert);
		} else {
			// The rejected branch reads the four fields in the same order sendEnterInstanceMessage
			// writes them. It then enters at once through command 12 instead of queueing a
			// confirmation.
			byte type = readBuffer.getByte();
			int id = readBuffer.getInt();
			int npcid = readBuffer.getInt();
			byte joinType = readBuffer.getByte();
			sendEnterInstanceMessage(id, type, npcid, joinType);
		}
	}
	// 战斗状态(actionType 2)下不能切换地图
	private boolean testCanChangeMap(){
		// A null user always counts as able to change map.
		boolean canChangeMap = true;
		if(user != null&&user.actionType == 2)
		{
			canChangeMap = false;
		}
		return canChangeMap;
	}
	public boolean sendNpcTransportMessage(boolean type, int id, short sceneId,
			boolean leadortrans) {
		boolean flag = false;
		byte data = 0;
		// The progress is reset even when the move is refused below.
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			// The subtype is 2 when type is set, otherwise 1 or 5 depending on leadortrans,
			// followed by sceneId and id. scene must be non-null.
			if (sceneId == scene.intId) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			
			sendBuffer.clearSend();
			if (type) {
				data = (byte) 2;
				sendBuffer.putByte(data);
			} else if (leadortrans) {
				data = (byte) 1;
				sendBuffer.putByte(data);
			} else {
				data = (byte) 5;
				sendBuffer.putByte(data);
			}
			sendBuffer.putShort(sceneId);
			sendBuffer.putInt(id);
			flag = network
					.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
//小地图导航
	public boolean sendSmallMapDaohangMessage(short id, boolean isone) 
	{
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else
		{
			// isone marks a different scene, so ChangeSceneIdSame is cleared. The payload is
			// subtype 12 followed by the short id.
			if(isone)
			{
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}else
			{
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte)12);
			sendBuffer.putShort(id);
			flag = network.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//小地图传送
	public boolean sendSmallMapTransportMessage(short id, boolean isone) 
	{
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else
		{
			// This follows the same rule as navigation, but uses subtype 3.
			if(isone)
			{
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}else
			{
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte)3);
			sendBuffer.putShort(id);
			flag = network.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}

	
	public boolean sendGetNpcListInSceneMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// scene must be non-null.
		sendBuffer.putShort(scene.intId);
		return network.SendData(9,
				sendBuffer.toBuffer());
	}

	public boolean sendOutOfLimitMessage() {
		// The user's map coordinates are sent, and the reload is marked as same-scene.
		ChangeSceneIdSame = true;
		sendBuffer.clearSend();
		sendBuffer.putShort(user.mapX);
		sendBuffer.putShort(user.mapY);
		return network.SendData(224, sendBuffer
				.toBuffer());
	}

	public boolean sendEnterInstanceMessage(int id, byte type, int npcid,
			byte joinType) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		sendBuffer.putInt(npcid);
		sendBuffer.putByte(joinType);
		return network.SendData(12,
				sendBuffer.toBuffer());
	}

	public boolean sendBindRelivePos() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(66,
				sendBuffer.toBuffer());
	}

	public boolean sendAddPlayerInTeamMessage(String name) {
		boolean flag = false;
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 4))
		{
			this.addmsg("你已经关闭了组队开关，不能请求组队！");
		}else
		{
			sendBuffer.clearSend();
			sendBuffer.putString(name);
			addmsg("组队邀请已经发出");
			flag = network.SendData(58, sendBuffer
					.toBuffer());
		}
		return flag;
	}

	public void sendAddPlayerInTeamMessage1(String name) {
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 4))
		{
			this.addmsg("你已经关闭了组队开关，不能请求组队！");
		}else
		{
			// A separate buffer keeps these bytes apart from sendBuffer, which every other send
			// clears and overwrites.
			IoBuffer sBuffer = new IoBuffer();
			sBuffer.clearSend();
			sBuffer.putString(name);
			addmsg("组队邀请已经发出");
			this.setFormMessage(58, sBuffer
					.toBuffer());
		}
	}

	public boolean sendAcceptAddPlayerInTeamMessage(boolean accept,
			int QuestMessageId) {
		sendBuffer.clearSend();
		if (accept) {
			sendBuffer.putByte((byte) 1);
		} else {
			sendBuffer.putByte((byte) 0);
		}
		sendBuffer.putInt(QuestMessageId);
		return network.SendData(63, sendBuffer
				.toBuffer());
	}

	public boolean sendTeamChangeLeaderMessage(int userId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userId);
		return network.SendData(57, sendBuffer
				.toBuffer());
	}

	public boolean sendTeamRemoveMemberMessage(byte slotId, int charId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(slotId);
		sendBuffer.putInt(charId);
		return network.SendData(59,
				sendBuffer.toBuffer());
	}

	public boolean sendTeamUpgradeMessage() {
		// If this is already a big team, the method returns without sending and without touching
		// the loading state.
		if (this.isBigTeam) {
			addmsg("已经是团队");
			return false;
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(344,
				sendBuffer.toBuffer());
	}

	private void processTeamUpgradeMessage() {
		setLoadingState(NOLOADING);
		// A failure reply carries a message string after the false flag; a success reply carries
		// none.
		isBigTeam = readBuffer.getBoolean();
		if (isBigTeam) {
			addmsg("扩展团队成功");
		} else {
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendTeamDisbandMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(60, sendBuffer
				.toBuffer());
	}

	public boolean sendFightInterchangeMessage(boolean flag, int id, boolean ok) {
		boolean b = false;
		// The switch is checked only for a new request (flag true). Replies are always sent, with
		// ok appended.
		if (flag&&!Defaults.testOpenSystemSet((byte) 0,(byte) 2)) {
			this.addmsg("你已经关闭了切磋开关，不能请求切磋！");
		} else {
			sendBuffer.clearSend();
			sendBuffer.putBoolean(flag);
			if (flag) {
				int roleId = id;
				sendBuffer.putInt(roleId);
				this.addmsg("请求已经发出等待对方同意");
			} else {
				sendBuffer.putInt(id);
				sendBuffer.putBoolean(ok);
			}
			b = network.SendData(114,
					sendBuffer.toBuffer());
		}
		return b;
	}

	public boolean sendFollowPlayer(byte type, int id) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		// Follow mode is set before sending and stays set even if SendData fails.
		user.controlType = 1;
		return network.SendData(319,
				sendBuffer.toBuffer());
	}

	public boolean sendFightForceAttackMessage(int charId) {
		boolean flag = false;
		// user must be non-null. No request is sent while HongMing is set.
		if (user.HongMing) {
			addmsg("你不能再次杀戮了！");
		} else {
			sendBuffer.clearSend();
			sendBuffer.putInt(charId);
			flag = network.SendData(112,
					sendBuffer.toBuffer());
		}
		return flag;
	}

	public boolean sendQuestTradeMessage(String name) {
		boolean b = false;
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 3))
		{
			this.addmsg("你关闭了交易开关，不能请求交易！");
		}else
		{
			// name must be non-null. Trading with oneself is detected by name only.
			if (name.equals(user.name)) {
				addmsg("不能和自己交易！");
			} else {
				sendBuffer.clearSend();
				sendBuffer.putString(name);
				addmsg("请求已经发出等待对方同意");
				QuestTradeRoleName = name;
				b = network.SendData(201, sendBuffer
						.toBuffer());
			}
		}
		return b;
	}

	public boolean sendQuestTradeResultMessage(byte type, int roleid) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(roleid);
		return network.SendData(202,
				sendBuffer.toBuffer());
	}

	public boolean sendTradeCheckMessage(byte array, byte pos, long cost,
			boolean tradeAll) {
		boolean b = false;
		sendBuffer.clearSend();
		sendBuffer.putBoolean(tradeAll);
		this.playerTradeAll = tradeAll;
		if (tradeAll) {
			// testTradeFull returns -1 when no trade slot is free. In that case nothing is sent
			// and false is returned, even though the flag is already in the buffer.
			byte tradeNum = screen.testTradeFull();
			if (tradeNum != -1) {
				// Changing the offer withdraws both sides' confirmation. The player is told only
				// if they had already confirmed.
				if (tradeConfirm) {
					this.addmsg("你已取消确认交易");
				}
				tradeConfirm = false;
				tradedConfirm = false;
				setLoadingState(ONLOADING);
				tradeGoodsType = array;
				tradeGoodsPos = pos;
				// cost is sent as an int. With tradeAll the payload is flag, cost, array, pos and
				// slot number; otherwise it is only flag and cost.
				sendBuffer.putInt((int) cost);
				sendBuffer.putByte(array);
				sendBuffer.putByte(pos);
				sendBuffer.putByte(tradeNum);
				b = network.SendData(203, sendBuffer
						.toBuffer());
			} else {
				this.addmsg("你交易的物品超出限制");
			}
		} else {
			tradeConfirm = false;
			tradedConfirm = false;
			sendBuffer.putInt((int) cost);
			b = network.SendData(203, sendBuffer
					.toBuffer());
		}
		return b;
	}
}
