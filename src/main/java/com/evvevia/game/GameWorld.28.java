package com.evvevia.game;

import com.evvevia.functionUI.LingQuJiangLi;
import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.user.QuickAction;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.SoundPlayer;
import com.evvevia.zhushen.Utils;
import java.util.Vector;

public class GameWorld {

	/**
	 * NOLOADING, ONLOADING and LOADINGBACK are the values of loading. Queued messages go out only
	 * at NOLOADING.
	 */
	public static byte NOLOADING = 0;// 关闭等待动画
	public static byte ONLOADING = 1;// 开启等待动画
	public static byte LOADINGBACK = 2;// 开启等待动画，但是立刻关闭

	public static int loadTypeMessageCommand = 0;
	public static byte BackStateSucess = 0;
	public static byte BackStateErr = 1;
	private boolean IsSociety_Enter;

	//状态
	public byte loading = NOLOADING;
	public byte loadBackState = BackStateSucess;
	public boolean sendACK;
	
	// 快捷操作

	public QuickAction[] quickUse1;
	public QuickAction[] quickUseShow1;
	
	byte MoveStartTime;
	
	public int sceneLoadingProgress;// 进度
	public String sceneLoadingInfo;// 说明

	public String magicGeniusSelect;// 当前查看的天赋ID

	String gUsername;
	String gPassword;
	String gRoleName;

	public Vector UpGradeList;
	int upGradeListChoiceIndex;

	/**
	 * Parallel FIFO of queued payloads. formMessageId holds {command, loading flag} at the same
	 * index.
	 */
	Vector formMessage;
	Vector formMessageId;

	public String tempChat;
	private long startTime;
	public GameScreen screen;
	public GScene scene;
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;

	public boolean isEmailEnter=false;
	
	public boolean showIntro = false;// 显示简介
	public String worldAlertMessage;// 消息对话框内容
	public GUser user;

	public Gang gang;// 帮派

	
	//-------------------------------------------------------注册
	@SuppressWarnings("unused")
	private void processGuestRegistMessage() {
		setLoadingState(LOADINGBACK);
		byte temp_state = readBuffer.getByte();
		if (temp_state == 1) // 创建成功
		{
			Defaults.RegistAgain++;
			// The registration counter stops at 127.
			if (Defaults.RegistAgain > 127)
				Defaults.RegistAgain = 127;
			Defaults.RegistName = gUsername;

			loadBackState = BackStateSucess;
			user.name = gRoleName;
			Defaults.userInfo[3] = "0";
			Defaults.userInfo[0] = gUsername;
			Defaults.userInfo[1] = gPassword;
			// userInfo[4] is copied into [2] before the next step clears [4] to [6], so this order
			// matters.
			Defaults.userInfo[2] = Defaults.userInfo[4];
			Defaults.isGuest = false;
			Defaults.userInfo[4] = Defaults.userInfo[5] = Defaults.userInfo[6] = "";
			GDataManager.writeUserDataToRMS();
			Defaults.remenber = true;
			worldAlertMessage = "注册成功";
		} else {
			loadBackState = BackStateErr;
			if (temp_state == -1) {
				worldAlertMessage = "角色名为空！";
			} else if (temp_state == -2) {
				worldAlertMessage = "密码为空！";
			} else if (temp_state == -3) {
				worldAlertMessage = "账号已存在！";
			} else if (temp_state == -4) {
				worldAlertMessage = "角色名已存在，请另换一个！";
			} else if (temp_state == -5) {
				worldAlertMessage = "账号不合法！";
			} else if (temp_state == -6) {
				worldAlertMessage = "证件号不合法。";
			} else if (temp_state == -7) {
				worldAlertMessage = "真实姓名不合法。";
			} else if (temp_state == -8) {
				worldAlertMessage = "密码不合法。";
			} else if (temp_state == -9) {
				worldAlertMessage = "角色名不合法，请另换一个！";
			} else {
				// Only for unlisted codes does the reply carry a message string, which is read
				// here.
				worldAlertMessage=readBuffer.getString();
			}
			screen.viewStateOfDialog=1;
			// A failed registration clears the username, so gUsername no longer holds the
			// attempted account.
			gUsername="";
		}
	}
	
	// -------------------------------------------------------画面质量
	public boolean sendChangeQuality() {
		sendACK = true;
		sendBuffer.clearSend();
		// Asks for the next quality in the cycle 0→1→2→0. The index itself changes only when the
		// server's reply is processed.
		sendBuffer.putByte((byte) ((GameScreen.screenQuilityIndex + 1) % 3));
		if ((GameScreen.screenQuilityIndex + 1) % 3 == 0) {
			addmsg("正在显示附近玩家的名字及附近玩家的形象，请稍候");
		} else if ((GameScreen.screenQuilityIndex + 1) % 3 == 1) {
			addmsg("正在屏蔽其它目标名字，请稍候");
		} else {
			addmsg("正在屏蔽附近玩家的形象展示，请稍候");
		}
		return network.SendData(0x010C, sendBuffer.toBuffer());
	}

	private void processChangeQuality() {

		GameScreen.screenQuilityIndex = readBuffer.getByte();
		if (GameScreen.screenQuilityIndex == 0) {
			addmsg("显示所有画面信息成功");
		} else if (GameScreen.screenQuilityIndex == 1) {
			addmsg("屏蔽其它目标名字成功");
		} else if (GameScreen.screenQuilityIndex == 2) {
			addmsg("屏蔽附近玩家形象成功");
		}
	}

	public byte systemSetType;
	public byte systemSetIndex;

	public boolean sendSystemSetChangeMessage(byte type, byte index) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		if (type==0) {
			// Type 0 sends the value mapped through sysRefList. Other types send the index as it
			// is.
			sendBuffer.putByte(Defaults.sysRefList[index]);
		}else {
			sendBuffer.putByte(index);
		}
		systemSetType = type;
		systemSetIndex=index;
		return network.SendData(0x0003, sendBuffer.toBuffer());
	}

	public boolean sendQuitGameMessage(boolean isQuitGame) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isQuitGame);
		sendBuffer.putInt(SoundPlayer.UserSpeed);
		return network.SendData(0xD9, sendBuffer.toBuffer());
	}

	public boolean sendGetUpGradeListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0xF9, sendBuffer.toBuffer());
	}

	public void processGetUpGradeList() {
		byte state = readBuffer.getByte();
		// The list is emptied even when the server reports nothing to claim.
		UpGradeList.removeAllElements();
		if (state == 1) {
			setLoadingState(LOADINGBACK);
			// The count is read unsigned, from 0 to 255.
			int size = (readBuffer.getByte() & 0xFF);
			String[] list = new String[size];
			String[] temp;
			for (int i = 0; i < size; i++) {
				temp = new String[2];
				// temp[0] holds the template id as text and temp[1] its display name.
				temp[0] = String.valueOf(readBuffer.getShort());
				temp[1] = readBuffer.getString();
				list[i] = temp[1];

				UpGradeList.addElement(temp);
			}
			if (size > 0) {
				screen.addCommonList(list, "升级奖励列表",
						new LingQuJiangLi(screen));
			}
			return;
		} else {
			setLoadingState(NOLOADING);
			addmsg("没有可以领取的奖励");
		}
	}

	public boolean sendUpGradeListChoiceMessage(short templateId, int index) {
		setLoadingState(ONLOADING);
		upGradeListChoiceIndex = index;
		sendBuffer.clearSend();
		sendBuffer.putShort(templateId);
		return network.SendData(0xFA, sendBuffer.toBuffer());
	}

	public void processUpGradeListChoice() {
		setLoadingState(NOLOADING);
		byte temp = (byte) readBuffer.getByte();
		if (temp == 1) {
			// If the focused entry is the last one, the focus moves up one so it stays inside the
			// shorter list. It never goes below 0.
			if (GameScreen.focusOfDialog == UpGradeList.size() - 1) {
				GameScreen.focusOfDialog--;
				if (GameScreen.focusOfDialog < 0)
					GameScreen.focusOfDialog = 0;
			}
			fuctionReadGoodsListForAlert();
			// This removes the index saved by sendUpGradeListChoiceMessage, after the reward list
			// has been read.
			UpGradeList.removeElementAt(upGradeListChoiceIndex);
		} else {
			addmsg("抱歉呀，领取升级奖励失败，请再次尝试~");
		}
	}

	// -------------------------------------------------------查看地图详细信息
	public boolean sendViewSceneInfoMessage(short sceneid) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(sceneid);
		return network.SendData(0x000F, sendBuffer.toBuffer());
	}

	public void processViewScenceInfo() {
		setLoadingState(NOLOADING);
		byte state = readBuffer.getByte();
		if (state == 1) {
			// Slots are filled in wire order, not index order: name, intro, nation, then the level
			// range.
			String[] ViewSceneIntro = new String[4];
			ViewSceneIntro[0] = readBuffer.getString();// 场景名字
			ViewSceneIntro[3] = readBuffer.getString();// 场景介绍
			byte camp = readBuffer.getByte();// 所属国家
			// A camp of -1 means neutral. Any other value indexes NATION_NAMES.
			ViewSceneIntro[1] = (camp == -1) ? "中立地区"
					: CommonConstants.NATION_NAMES[camp];
			// Two unsigned bytes give the minimum and maximum level.
			ViewSceneIntro[2] = "适用等级"
					+ readBuffer.getUnsignedByte()
					+ "--"
					+ readBuffer.getUnsignedByte();
			showIntro = true;
			// The UI with id 39 is cast to UI_LITTLE_MAP. Nothing is refreshed if it is not open.
			GameUi ui =screen.getUiById(39);
			if (ui != null) {
				UI_LITTLE_MAP MagicTree = (UI_LITTLE_MAP) ui;
				MagicTree.refreshView(ViewSceneIntro);
			}
		}else{
			addmsg("没有查看信息");
		}
	}

	public boolean sendGetRolePropertyMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0x0027, sendBuffer.toBuffer());
	}

	public boolean sendEnterSceneReadyMessage() {
		sendBuffer.clearSend();
		// Progress is set to 100 once the client is ready. A scene change resets it to 0.
		sceneLoadingProgress = 100;
		sceneLoadingInfo = "初始化场景...";
		return network.SendData(0x000A, sendBuffer.toBuffer());
	}

	public boolean sendChangeSceneMessage(byte desSceneId) {
		// The current selection is cleared before leaving the scene.
		scene.resetSelect();
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(desSceneId);
		sceneLoadingProgress = 0;
		return network.SendData(0x002D, sendBuffer.toBuffer());
	}

	public byte returnTypeForJionSence;

	public boolean sendJoinGameMessage(String name, String key, String RoleName) {
		returnTypeForJionSence = 0;
		
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) 1);
		sendBuffer.putByte((byte) 9);
		sendBuffer.putByte((byte) 2);
		sendBuffer.putByte((byte) 39);
		sendBuffer.putString(Defaults.CHANNELS);
		// name must be a decimal int. Otherwise Integer.parseInt throws NumberFormatException.
		sendBuffer.putInt(Integer.parseInt(name));
		sendBuffer.putString(key);
		
		// Both time states are reset before joining.
		GDataManager.TimeState = 0;
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(0x0006, sendBuffer.toBuffer());
	}

	// ------------------------------------------->>角色移动

	private int lastMovex, lastMovey;

	public boolean sendSpriteMoveMessage(GUser user) {
		sendBuffer.clearSend();
		int x = GScene.sceneX2WorldX(user.mapX);
		int y = GScene.sceneY2WorldY(user.mapY);
		// 位置未变化时不发送
		if (lastMovex == x && lastMovey == y) {
			return true;
		}
		lastMovex = x;
		lastMovey = y;
		// x、y 的高4位合为一个字节，随后是 x、y 的低8位，再是方向和动作
		int index = lastMovey;
		// x and y keep only 12 bits each (0 to 4095). Example: x=0x1A3, y=0x2B4 gives bytes 0x21,
		// 0xA3, 0xB4.
		sendBuffer.putByte((byte) (((lastMovex & 0XF00) >> 8) | ((index & 0XF00) >> 4)));
		sendBuffer.putByte((byte) (lastMovex & 0XFF));
		sendBuffer.putByte((byte) (index & 0XFF));
		if (MoveStartTime != 0) {
			// The direction goes in the top 3 bits and the action in the low bits. Bit 0x10 tells
			// the server that a 4-byte time follows. Example: dir=3, actionId=2 gives 0x72 with
			// the flag and 0x62 without.
			index = (user.dir << 5) & 0xe0 | ((user.actionId | 0x10));
		} else {
			index = (user.dir << 5) & 0xe0 | (user.actionId & 0xf);
		}
		sendBuffer.putByte((byte) (index));
		if (MoveStartTime != 0) {
			// The mask clears the sign bit, so the sent time is never negative.
			sendBuffer.putInt(((int) (Utils.getTime() & 0X7FFFFFFF)));
		}
		return network.SendData(0x0085, sendBuffer.toBuffer());
	}

	private boolean sendFormMessage() {
		// formMessageId and formMessage are parallel queues. Both heads are taken and removed
		// together, so they stay aligned.
		int commandid[] = (int[]) formMessageId.elementAt(0);
		byte data[] = (byte[]) formMessage.elementAt(0);
		formMessageId.removeElementAt(0);
		formMessage.removeElementAt(0);
		// A flag of 1 turns the loading animation on, which pauses the queue behind this message.
		if (commandid[1] == 1) {
			setLoadingState(ONLOADING);
		}
		return network.SendData(commandid[0], data);
	}

	/**
	 * 添加发送消息队列
	 */
	public void setFormMessage(int id, byte[] data) {
		int[] command = new int[2];
		command[1] = 0;
		command[0] = id;
		// Only these commands turn loading on when queued through this overload.
		if (id == 0x00D3 || id == 0x00FE || id == 0x00E5 || id == 0x0111
				|| id == 0x002E || id == 0x012E || id == 0x0132) {
			command[1] = 1;
		}

		formMessageId.addElement(command);
		formMessage.addElement(data);
	}

	/**
	 * 添加发送消息队列
	 */
	public void setFormMessage(int id, byte[] data, int type) {
		int[] command = new int[2];
		command[1] = type;
		command[0] = id;
		formMessageId.addElement(command);
		formMessage.addElement(data);
	}

	/**
	 * At most one queued message is sent per call, and only while no loading animation is up. A
	 * message that turns loading on therefore holds back the rest of the queue until loading ends.
	 */
	private void upDateFormMessage() {
		if (loading == NOLOADING) {
			if (formMessage.size() > 0 && formMessageId.size() > 0) {
				sendFormMessage();
			}
		}
	}

	// -------------------------------------------------------聊天信息
	/**
	 * 将聊天消息加入发送队列；10秒内重复发送相同内容会被拒绝。
	 */
	public boolean sendChatMessage(byte type, String msg,
			String toName, int chatId) {
		boolean send = false;

		// The same text within 10 s is refused. Different text is accepted at once. Example: "hi"
		// at t=0 is sent, "hi" at t=9 s is refused, "hi" at t=10 s is sent.
		if (msg.equals(tempChat) && (Utils.getTime() - startTime) < 10 * 1000) {
			addmsg("发送过频请稍候发送");
		} else {
			// The time and text are recorded before the type is checked.
			startTime = Utils.getTime();
			tempChat = msg;

			IoBuffer tempBuffer;
			tempBuffer = new IoBuffer();
			tempBuffer.clearSend();

			switch (type) {
			case 1:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(toName);
				tempBuffer.putInt(chatId);
				tempBuffer.putString(msg);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(msg);
				break;

			case 6:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(msg);
				tempBuffer.putByte(scene.choicedSpriteType);
				tempBuffer.putInt(scene.choicedSpriteId);
				break;

			default:
				return send;
			}
			// Chat is queued, not sent directly, so it goes out through upDateFormMessage once
			// loading has ended.
			setFormMessage(0xa0, tempBuffer.toBuffer());// 0xa0
			send = true;
		}
		return send;
	}

	// ---------------------------------------------------------好友信息
	public boolean sendAddFriendMessage(boolean isAdd, String friendName,
			boolean ss) {
		sendBuffer.clearSend();
		// 0 adds and 1 removes. The blacklist methods use the same encoding.
		if (isAdd) {
			sendBuffer.putByte((byte) 0);
		} else {
			sendBuffer.putByte((byte) 1);
		}
		sendBuffer.putString(friendName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送操作请求");
		return network.SendData(0x0030, sendBuffer.toBuffer());
	}

	public void sendAddFriendMessage1(boolean isAdd, String friendName,
			boolean ss) {
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		if (isAdd) {
			tempbuffer.putByte((byte) 0);
		} else {
			tempbuffer.putByte((byte) 1);
		}
		tempbuffer.putString(friendName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送操作请求");
		setFormMessage(0x0030, tempbuffer.toBuffer());
	}

	public boolean sendFriendsListMessage(byte friendOrEmailOrTenrent,
			byte currentPage, byte pageSizeInWorld) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		this.isEmailEnter = false;
		sendBuffer.putByte(friendOrEmailOrTenrent);
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x002E, sendBuffer.toBuffer());
	}
	
	public boolean sendFriendsListMessage(byte friendOrEmailOrTenrent,
			byte currentPage, byte pageSizeInWorld,boolean isFriend) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		this.isEmailEnter = isFriend;
		sendBuffer.putByte(friendOrEmailOrTenrent);
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x002E, sendBuffer.toBuffer());
	}
	
	// -------------------------------------------------------社会信息
	public byte[] isVisibleList;

	public boolean sendSocialsListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		gang.isGangInfo=true;
		return network.SendData(0x01A5, sendBuffer.toBuffer());
	}

	public void processSocialsListMessage() {
		setLoadingState(LOADINGBACK);
		byte size = readBuffer.getByte();
		isVisibleList = readBuffer.getByteBuffer(size);
		// Records which command the LOADINGBACK state belongs to.
		loadTypeMessageCommand = 0x01A5;
	}
	
	
	
	// ----------------------------------------------------------黑名单信息
	public boolean sendAddBlackListMessage(boolean isAdd,
			String blackListName, boolean ss) {
		sendBuffer.clearSend();

		if (isAdd) {
			sendBuffer.putByte((byte) 0);
		} else {
			sendBuffer.putByte((byte) 1);
		}
		sendBuffer.putString(blackListName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送黑名单操作请求");
		return network.SendData(0x0032, sendBuffer.toBuffer());
	}

	public void sendAddBlackListMessage1(boolean isAdd,
			String blackListName, boolean ss) {
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();

		if (isAdd) {
			tempbuffer.putByte((byte) 0);
		} else {
			tempbuffer.putByte((byte) 1);
		}
		tempbuffer.putString(blackListName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送黑名单操作请求");
		setFormMessage(0x0032, tempbuffer.toBuffer());
	}

	public boolean sendBlackListMessage(byte currentPage, byte pageSizeInWorld) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x0031, sendBuffer.toBuffer());
	}

	// -------------------------------------------------------功能
	public boolean testFirstSkillOnQuickBox() {
		boolean testResult = false;
		for (int i = 0; i < quickUse1.length; i++) {
			// A result of -2 from testQuickAction means the slot is skipped here and in the other
			// quick-slot loops.
			if (testQuickAction((byte) i) != -2) {
				// The first genius id is parsed to an int, so it must be numeric.
				if ((quickUseShow1[i].QUICK_SKILL_ID == Integer
						.parseInt(user.geniusTree.geniusDataList[0].id))
						&& (quickUseShow1[i].type == 0)) {
					testResult = true;
				}
			}
		}
		return testResult;
	}

	public byte getChangeQuickUseNum() {
		byte changeQuickUseNum = 0;
		for (int i = 0; i < quickUse1.length; i++) {
			if (testQuickAction((byte) i) != -2) {
				if ((quickUse1[i].QUICK_SKILL_ID != quickUseShow1[i].QUICK_SKILL_ID)
						|| (quickUse1[i].type != quickUseShow1[i].type)) {
					changeQuickUseNum++;
				}
			}
		}
		return changeQuickUseNum;
	}

	public boolean sendQuickUse() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// This count must match the entries written below. Both use the same skip and difference
		// test.
		byte number = getChangeQuickUseNum();
		sendBuffer.putByte(number);
		for (int i = 0; i < quickUse1.length; i++) {
			if (testQuickAction((byte) i) != -2) {
				if ((quickUse1[i].QUICK_SKILL_ID != quickUseShow1[i].QUICK_SKILL_ID)
						|| (quickUse1[i].type != quickUseShow1[i].type)) {
					sendBuffer.putByte((byte) i);
					sendBuffer.putByte((byte) quickUseShow1[i].type);
					sendBuffer.putInt(quickUseShow1[i].QUICK_SKILL_ID);
				}
			}
		}
		return network.SendData(0x0022, sendBuffer.toBuffer());
	}

	public boolean sendMagicGeniusChange(byte type, short id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		// The id is sent only for type 0.
		if (type == 0) {
			sendBuffer.putShort(id);
		}
		return network.SendData(0x0080, sendBuffer.toBuffer());
	}

	public boolean sendGetMagicGeniusDetial(short id) {
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		// This overload asks for level 0.
		sendBuffer.putShort((short) 0);
		magicGeniusSelect = String.valueOf(id);
		return network.SendData(0x0081, sendBuffer.toBuffer());
	}

	public boolean sendGetMagicGeniusDetial(short id, short lvl) {
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		sendBuffer.putShort(lvl);
		magicGeniusSelect = String.valueOf(id);
		return network.SendData(0x0081, sendBuffer.toBuffer());
	}

	// -------------------------------------------------------装备
	public boolean sendChangeOutFit(byte place, byte from) {
		sendBuffer.clearSend();
		// from goes on the wire before place, the reverse of the parameter order.
		sendBuffer.putByte(from);
		sendBuffer.putByte(place);
		return network.SendData(0x0018, sendBuffer.toBuffer());
	}

	
	
	byte actionGoodType;
	byte actionType1;
	byte posStartAction;
	byte posEndAction;
	

	public boolean sendActionToGoods(byte goodType, byte actionType,
			byte posStart, byte posEnd) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(goodType);
		sendBuffer.putByte(actionType);
		sendBuffer.putByte(posStart);
		sendBuffer.putByte(posEnd);
		// Saved so the handling of the reply knows which goods action it belongs to.
		posStartAction = posStart;
		actionType1 = actionType;
		posEndAction = posEnd;
		actionGoodType = goodType;
		return network.SendData(0x0107, sendBuffer.toBuffer());
	}
}
