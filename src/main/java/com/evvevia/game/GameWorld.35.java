package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.skill.RoleSkillList;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
	public GScene scene;
//	人物属性信息
	public GUser user;
	/** 包裹（仓库） */
	public Pack pack;
	public RoleQuestList roleQuestList;
	public RoleSkillList roleSkillList;
	/** 组队信息 */
	public Hashtable teamList;
	/** 快捷使用 */
	public QuickAction[] quickUse1;
	public QuickAction[] quickUseShow1;
	/** 物品信息 */
	public String[][] goodsIntro;
	/** 聊天信息 */
	public Vector[] chatVector;
	public boolean autoAttack;
	/** 前台信息 */
	public Vector frontAlertVector;
	/** 充值信息 */
	public Recharge recharge;
//	用于传递名字或其他字段
	public String msg;		//用于传递字符串
	/** 邮件接收(锁定用) */
	public boolean[] EMAIL_RECEIVE_ISLOCK;
	/** 邮件接收(选择用) */
	public int EMAIL_RECEIVE_SELECTED;
//	用于记录ICON图片
	public Hashtable iconHash;
//	称号图片
	public Hashtable ChengHaoImg;
	
	public String[][] Activity_List;
	public String[][][] Activity_Container;
	
	public String[] daZaoLevelLimit;
	public short[] daZaoLevel;
	public TcpNetwork network;
	public byte index;
	byte right;
	public String QuestionName;
	public String AnswerResult;
	byte Activity_Answer_State;
	public short AnswerTime;
	public long StopTime;
	public byte listSize;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;

	public int activityId;
	public byte activityType;
	public int questionId;
	public Gang gang;
	public int userTitleId;
	public String nextDutyName;
	public int nextDutyNeedLevel;
	public int nextDutyNeedHonour;
	public static int loadTypeMessageCommand = 0;
//	游戏主界面
	/** 游戏的主界面 */
	public GameScreen screen;
	
	public static byte NOLOADING = 0;
	public static byte ONLOADING = 1;
	public static byte LOADINGBACK = 2;
	
	public boolean send_EMAIL_WRITE(String title, String name, String content) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// Fields go out as name, title, content, which is not the parameter order.
		sendBuffer.putString(name);
		sendBuffer.putString(title);
		sendBuffer.putString(content);
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = "邮件已发送";
		temp.type = 211;
		return network.SendData(211, sendBuffer.toBuffer());
	}

	public void send_EMAIL_WRITE1(String title, String name, String content) {
		// A private buffer is used, so the shared sendBuffer is left untouched and the payload is
		// handed to setFormMessage under command 211.
		IoBuffer tempbuffer =  new IoBuffer();		
		tempbuffer.clearSend();
		tempbuffer.putString(name);
		tempbuffer.putString(title);
		tempbuffer.putString(content);
		
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = "邮件已发送";
		temp.type = 211;
		setFormMessage(211,tempbuffer.toBuffer());
	}
	
	String  EMAIL_WRITE_alert_text;
	private void process_EMAIL_WRITE() {
		setLoadingState(LOADINGBACK);
		// The leading status byte is skipped. The server text is both shown and kept in
		// EMAIL_WRITE_alert_text.
		readBuffer.getByte();
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = readBuffer.getString();
		temp.type = 211;
		addmsg(temp.alert);
		EMAIL_WRITE_alert_text = temp.alert;
	}

	boolean EMAIL_NEW_has = false;
	private void process_EMAIL_NEW() {
		
		addmsg("您有尚未查看的邮件，请打开社会关系菜单中的邮件界面查看邮件详情。");
		EMAIL_NEW_has = true;
		// The first-time hint in slot 3 fires only once and is persisted under the user's id.
		if (user != null && !Defaults.testFirstTimeInGame(3, user.grade)) {
			this.addFirstTimeInGame((byte) 7);
			Defaults.setFirstTimeInGame(3, true);
			GDataManager.writeFirstTimeInGame(this.user.intId, Defaults.FIRST_TIME_IN_GAME);
		}
	}

	public boolean send_EMAIL_DELETE(int id) {
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) 1);
		sendBuffer.putInt(id);
		return network.SendData(213, sendBuffer.toBuffer());
	}
	public boolean send_EMAIL_DELETE(int[] id) {
		sendBuffer.clearSend();
		// The count goes out as one signed byte, so a single request can describe at most 127 ids.
		sendBuffer.putByte((byte) id.length);
		for (int c = 0; c < id.length; c++) {
			sendBuffer.putInt(id[c]);
		}
		return network.SendData(213, sendBuffer.toBuffer());
	}
	public boolean send_EMAIL_DELETE(Vector vec) {
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) vec.size());
		
		for (int c = 0; c < vec.size(); c++) {
			// Each element's toString() must parse as an int, or parseInt throws before anything
			// is sent.
			sendBuffer.putInt(Integer.parseInt(vec.elementAt(c).toString()) );
		}
		return network.SendData(213, sendBuffer.toBuffer());
	}
	boolean EMAIL_RECEIVE_DELETE_isOK = false;
	private void process_EMAIL_DELETE() {
		byte state = readBuffer.getByte();
		if (state == 1) {
			EMAIL_RECEIVE_DELETE_isOK = true;
			// On success the deleted ids are still in the reply and must be consumed. The mail
			// list is then requested again instead of being edited locally.
			byte count = readBuffer.getByte();
			// 跳过已删除邮件的id
			for (int c = 0; c < count; c++) {
				readBuffer.getInt();
			}
			send_EMAIL_RECEIVE();
			addmsg("删除成功!");
		}else{
			EMAIL_RECEIVE_DELETE_isOK = false;
			String str = readBuffer.getString();
			// An empty server text falls back to the default failure message.
			if(str.equals("")){
				str = "删除失败!";
			}
			addmsg(str);
		}
	}
	public boolean send_EMAIL_LOCK(int id, boolean isLocked) {
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network.SendData(212, sendBuffer.toBuffer());
	}
	private void process_EMAIL_LOCK() {
		byte state = readBuffer.getByte();
		if (state == 1) {
			// This toggles the entry at EMAIL_RECEIVE_SELECTED, so the selection must not change
			// between the request and the reply. The text string is read in both outcomes.
			EMAIL_RECEIVE_ISLOCK[EMAIL_RECEIVE_SELECTED] = !EMAIL_RECEIVE_ISLOCK[EMAIL_RECEIVE_SELECTED];
		}
		String str = readBuffer.getString();
		addmsg(str);
	}
	
	public void  release(){
		// The network is stopped first, so no further replies are processed while the state below
		// is torn down.
		if(network!=null)
			network.stop();
		network = null;
		scene = null;
		if(pack!=null)
			pack.release();
		if(roleQuestList!=null)
			roleQuestList.release();
		roleQuestList = null;
		if(roleSkillList!=null)
			roleSkillList.release();
		teamList.clear();
		roleSkillList = null;
		if(quickUse1!=null){
			for(byte i=0;i<quickUse1.length;i++){
				quickUse1[i]=null;
				quickUseShow1[i]=null;
			}
		}
		if(iconHash!=null)
			iconHash.clear();
		if(ChengHaoImg!=null)
			ChengHaoImg.clear();
		goodsIntro=null;
		if(chatVector!=null){
			// The chat channels are emptied but the array itself is kept.
			for(byte i=0;i<chatVector.length;i++)
				chatVector[i].removeAllElements();
		}
		autoAttack=false;
		if(recharge!=null)
			recharge.release();
		recharge=null;
		if(frontAlertVector!=null)
			frontAlertVector.removeAllElements();
		frontAlertVector = null;
		if(scene!=null)
			scene.release();
	}
	
	private String repleaseName(String str) {
		// This order must match Defaults.repleaceFlag: flag i is replaced by s[i]. The flag list
		// therefore cannot have more than these four entries.
		String[] s = new String[] {
			user.name,
			CommonConstants.OCCUPATION_NAMES[(int) user.job],
			user.title.equals("") ? "" : user.title,
			user.shenHao
		};		
		for(byte i=0; i<Defaults.repleaceFlag.length; i++){
			str = FontUtils.replace(str, Defaults.repleaceFlag[i], s[i]);
		}
		return str;
	}

	private String repleaseName(String str, boolean tiger, String name) {
		// The name is inserted just before the first ':'. For example "abc:def" with "X" becomes
		// "abcX:def". A string without ':' makes substring throw.
		int index = str.indexOf(":");
		StringBuffer sb = new StringBuffer();
		str = str.substring(0, index) + name + sb.toString() + str.substring(index, str.length());	
		return str;
	}
	
	private void readGoods(RoleGoods temp) {
		temp.id = readBuffer.getInt();
		temp.name = readBuffer.getString();
		temp.iconId = readBuffer.getShort();
		// The level byte is read unsigned, so a wire byte of 0xC8 gives 200, not -56.
		temp.limitUseLevel = (short)(readBuffer.getByte()&0xff);
		temp.setCanUse(readBuffer.getByte());
		// One flags byte: bit 0 is binded, bit 1 is limitTime, and the high nibble (bits 4-7) is
		// the colour. For example 0x53 gives binded, limitTime and colour 5.
		byte tempByte = readBuffer.getByte();
		temp.binded = (tempByte & 0x1) != 0 ? true : false;
		temp.limitTime = (tempByte >> 1 & 0x1) != 0 ? true : false;
		temp.color = (byte) (tempByte >> 4 & 0xF);
		temp.num = readBuffer.getByte();
		temp.subType0 = readBuffer.getByte();
	}
	
	private RoleGoods functionReadRoleGoods(boolean fullInfo) {
		RoleGoods temp = null;
		// The leading type byte picks the subclass: 0 outfit, 1 drug, 2 material, 3 quest good, 4
		// misc. Any other value returns null and reads nothing more.
		byte type = readBuffer.getByte();
		if (type == 0) {
			temp = new RoleOutfit();
			RoleOutfit equipTemp = (RoleOutfit)temp;
			readGoods(temp);
			// The high nibble holds maxHoleNum and the low nibble holds upGrade. For example 0x35
			// gives 3 holes and upgrade 5.
			byte holeInfo = readBuffer.getByte();
			equipTemp.maxHoleNum = (byte)(holeInfo >> 4);
			equipTemp.upGrade = (byte)(holeInfo & 0xF);
			if(fullInfo){	//读服务器发来的详细信息
				equipTemp.holeNum = readBuffer.getByte();
				// With full info, this separate byte overwrites the upGrade taken from the nibble
				// above.
				equipTemp.upGrade = readBuffer.getByte();
				equipTemp.breakage = readBuffer.getByte();
				// A marker byte of -1 means no image table follows. Otherwise exactly 3 x 20
				// shorts (120 bytes) are read.
				if (readBuffer.getByte() != -1) {
					equipTemp.imageIdList = new short[3][20];
					for (int i = 0; i < equipTemp.imageIdList.length; i++) {
						for (int j = 0; j < equipTemp.imageIdList[i].length; j++) {
							equipTemp.imageIdList[i][j] = readBuffer.getShort();
						}
					}
				}
				byte status = readBuffer.getByte();
				// Status bits: bit 0 is qiangHua, bit 1 is shengJi, bit 2 is xiangQian.
				equipTemp.canQiangHua = ((status & 0x1) == 0x1);
				equipTemp.canShengJi = ((status & 0x2) == 0x2);
				equipTemp.canXiangQian = ((status & 0x4) == 0x4);
			}
		} else if (type == 1) {
			temp = new RoleDrug();
			readGoods((RoleGoods) temp);
		} else if (type == 2) {
			temp = new RoleMaterial();
			readGoods((RoleGoods) temp);
		} else if (type == 3) {
			temp = new RoleQuestGood();
			RoleQuestGood equipTemp = (RoleQuestGood) temp;
			readGoods((RoleGoods) temp);			
			equipTemp.questId = readBuffer.getInt();
		} else if (type == 4){
			temp = new RoleMisc();
			RoleMisc equipTemp = (RoleMisc) temp;
			readGoods((RoleGoods) temp);	
			equipTemp.skillOn = readBuffer.getBoolean();
			// The icon short is present only when skillOn is true. -1 marks that the item has no
			// skill icon.
			if(equipTemp.skillOn){
				equipTemp.skillIconId = readBuffer.getShort();
			}else{
				equipTemp.skillIconId = -1;
			}			
			// posList is sent only when this flag byte is 1, as a length byte followed by that
			// many bytes. Otherwise posList is left unset.
			if(readBuffer.getByte() == 1){
				byte l = readBuffer.getByte();
				equipTemp.posList = new byte[l];
				for(byte i=0; i<l; i++){
					equipTemp.posList[i] = readBuffer.getByte();
				}
			}
			
		}
		return temp;
	}
	
	public void addGetGoodsAlert(RoleGoods temp){
		ChatMessage cm = new ChatMessage();
		cm.type = 7;
		cm.name = "";
		cm.initHightColorGoods(1,0);
		cm.goods[0] = temp;
		cm.goodsId[0] = temp.id;
		cm.HString[0] = temp.name;
		// Only type 0 goods carry a colour into the message.
		if(temp.type == 0){
			cm.color[0] = temp.color;
		}
		if(temp.type == 3){
			cm.initMessage("你获得了任务物品"+ temp.name);
		}else{
			cm.initMessage("你获得了物品"+ temp.name);
		}
		// The same ChatMessage object is stored in channels 7 and 0 and then added to cross chat.
		processChatMessageSave((byte) 7,cm);
		processChatMessageSave((byte) 0,cm);
		putCrossChatInto(cm);
	}

	private void processFORMULA_LEVEL_LIST_Message() {
		// Old tables are cleared first, so a failure reply or a zero count leaves both arrays
		// null.
		daZaoLevelLimit = null;
		daZaoLevel = null;
		byte formulaGoodsType = readBuffer.getByte();
		if (formulaGoodsType == 1) {
			setLoadingState(LOADINGBACK);
			short count = readBuffer.getShort();
			if (count > 0) {
				daZaoLevelLimit = new String[count];
				daZaoLevel = new short[count];
				for (short i = 0; i < count; i++) {
					daZaoLevel[i] = readBuffer.getShort();
					// Each label is the level followed by 级. For example 30 gives "30级".
					daZaoLevelLimit[i] = daZaoLevel[i] + "级";
				}
			}
			// This records which reply arrived, so the loading screen can tell what finished. The
			// field is static and therefore shared by all instances.
			loadTypeMessageCommand = 218;
		} else {
			setLoadingState(NOLOADING);
			String msg = readBuffer.getString();
			addmsg(msg);
		}

	}
	
	public boolean send_NPC_HONOUR_INFO_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(239,
				sendBuffer.toBuffer());
	}

	private void processServive_NPC_HONOUR_INFO_Message() {		
		setLoadingState(LOADINGBACK);
		user.countryId = readBuffer.getByte();
		user.title = readBuffer.getString();
		user.exp = readBuffer.getInt();
		user.nationHonor = readBuffer.getInt();
		userTitleId = readBuffer.getInt();
		nextDutyName = readBuffer.getString();
		nextDutyNeedLevel = readBuffer.getInt();
		nextDutyNeedHonour = readBuffer.getInt();
		loadTypeMessageCommand =  239;
	}
	
	public boolean send_HONOUR_CHANGE_Message(int exp) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(exp);
		return network.SendData(240,
				sendBuffer.toBuffer());
	}
	
	private void processServive_HONOUR_CHANGE_Message() {
		setLoadingState(NOLOADING);
		byte state = readBuffer.getByte();
		if (state == 1) {
			// On success the new grade is stored and the honour info is requested again to refresh
			// the rest.
			user.grade = readBuffer.getShort();
			setLoadingState(NOLOADING);
			this.send_NPC_HONOUR_INFO_Message();
			addmsg("兑换成功");
		} else {
			setLoadingState(NOLOADING);
			String msg = readBuffer.getString();
			addmsg(msg);
		}
	}
	
	public boolean send_HONOUR_APPLY_TITLE_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(242,
				sendBuffer.toBuffer());
	}
	
	private void processServive_HONOUR_APPLY_TITLE_Message() {
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 1) {
			this.send_NPC_HONOUR_INFO_Message();
			addmsg("申请成功");
		} else {
			String msg = readBuffer.getString();
			addmsg(msg);
		}
	}
	
	public void addFrontAlertMessage(String alertStr, int type){
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = alertStr;
		temp.type = type;
		screen.addAlertOnScreen(temp);
	}
	
	public boolean send_GET_GENIUS_TREE_Message(short id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		return network.SendData(287,
				sendBuffer.toBuffer());
	}
	
	public void processServive_GET_GENIUS_TREE_Message() {
		GGeniusTreeData geniusTree = readGeniusTree(readBuffer);
		initGeniusTreeIcon(geniusTree);
		// Tree id 14 is also handed to the gang.
		if(geniusTree.getIntId() == 14){
			gang.setGeniusTree(geniusTree);
		}
		// The screen's icon arrays are sized to this tree's node count.
		screen.geniusTreeIconX = new int[geniusTree.geniusDataList.length];
		screen.geniusTreeIconY = new int[geniusTree.geniusDataList.length];
		screen.geniusIndex = new String[geniusTree.geniusDataList.length];
	}
	
	public boolean SendActivity_List_Message(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		
		return network.SendData(292, sendBuffer.toBuffer());
	}
	
	public void processActivity_List_Message() {
		setLoadingState(LOADINGBACK);
		byte listSizeTemp = readBuffer.getByte();
		// An empty reply keeps the previous list and does not reinitialise the calendar.
		if (listSizeTemp > 0) {
			Activity_List = new String[listSizeTemp][2];
			for (byte i = 0; i < listSizeTemp; i++) {
				Activity_List[i][0] = readBuffer.getString();
				Activity_List[i][1] = readBuffer.getString();
			}
			screen.initRiLi(Activity_List);
		}
	}

	public void processActivity_Type_Message() {
		setLoadingState(LOADINGBACK);
		setPayGoodsMenu(new GoodsPayMenu());
		getPayGoodsMenu().gs = screen;
		getPayGoodsMenu().type = 2; 
		byte size = readBuffer.getByte();
		getPayGoodsMenu().MenuLv1 = new String[size];
		getPayGoodsMenu().MenuLv2 = new String[size][];
		getPayGoodsMenu().MenuLv1Next = new byte[size];
		getPayGoodsMenu().MenuLv1Id = new int[size];
		getPayGoodsMenu().MenuLv2Id = new int[size][];
		
		Activity_Container =new String[size][][];
		
		for (byte i = 0; i < size; i++) {
			// Each first-level entry is id byte, name, and child count. A count of -1 means no
			// submenu, and MenuLv2[i] then stays null.
			getPayGoodsMenu().MenuLv1Id[i] = (int) readBuffer.getByte();
			getPayGoodsMenu().MenuLv1[i] = readBuffer.getString();
			getPayGoodsMenu().MenuLv1Next[i] = (byte) readBuffer.getByte();
			Log.i("GameWorld.......", "payGoodsMenu.MenuLv1[i]=" + getPayGoodsMenu().MenuLv1[i]);
			if (getPayGoodsMenu().MenuLv1Next[i] != -1) {
				getPayGoodsMenu().MenuLv2[i] = new String[getPayGoodsMenu().MenuLv1Next[i]];
				getPayGoodsMenu().MenuLv2Id[i] = new int[getPayGoodsMenu().MenuLv1Next[i]];
				Activity_Container[i] = new String[getPayGoodsMenu().MenuLv1Next[i]][4];
				// 加入二级菜单
				for (byte j = 0; j < getPayGoodsMenu().MenuLv1Next[i]; j++) {
					// Each child is int id, byte, name, and extra text. Activity_Container stores
					// them as strings in that order.
					getPayGoodsMenu().MenuLv2Id[i][j] = (int)readBuffer.getInt();
					Activity_Container[i][j][0] = Integer.toString(getPayGoodsMenu().MenuLv2Id[i][j]);
					Activity_Container[i][j][1] = Integer.toString((int)readBuffer.getByte());
					getPayGoodsMenu().MenuLv2[i][j] = readBuffer.getString();
					Activity_Container[i][j][2] = getPayGoodsMenu().MenuLv2[i][j];
					Activity_Container[i][j][3] = readBuffer.getString();
					
					Log.i("GameWorld.......", "payGoodsMenu.MenuLv2[i][j]=" + getPayGoodsMenu().MenuLv2[i][j]);
				}
			}
		}
		screen.initHuoDong(getPayGoodsMenu());
	}

	public boolean SendActivity_Takeout_Message(int GoodsID,String name,byte numMax) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// Only the name is sent. The other parameters do not reach the request.
		sendBuffer.putString(name);
		return network.SendData(293, sendBuffer.toBuffer());
	}
	
	public void processActivity_Takeout_Message() {
		setLoadingState(NOLOADING);
		right = (byte) readBuffer.getByte();
		String tempString = readBuffer.getString();
		String alert;
		// A null text is replaced with a generic server-error message.
		if(tempString!=null){
			alert=tempString;					
		}else{
			alert="服务器出错，请重新尝试！";	
		}
		addmsg(alert);
	}
	
	public boolean SendActivity_Type_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(297, sendBuffer.toBuffer());
	}
	
	// 发送领取奖励
	public boolean SendActivity_Draw_Gambling_Message(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putInt(id);
		
		return network.SendData(345, sendBuffer.toBuffer());
	}
	
	public boolean SendActivity_Question_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putByte(activityType);
		sendBuffer.putInt(activityId);
		sendBuffer.putByte(index);
		
		return network.SendData(294, sendBuffer.toBuffer());
	}
	
	public void processActivity_Question_Message() {
		setLoadingState(LOADINGBACK);
		Activity_Answer_State = (byte) readBuffer.getByte();
		// State 1 carries a question. Any other state carries only a result text, which is shown
		// through screen state 43.
		if (Activity_Answer_State == 1) {
			right = 1;
			questionId = readBuffer.getInt();

			QuestionName = readBuffer.getString();
			
			byte MaxChoice = readBuffer.getByte();
			byte IsMoreAnswer = readBuffer.getByte();
			AnswerTime = readBuffer.getShort();
			if(AnswerTime > 0){
				this.screen.OverTime = (byte) 1;
				// AnswerTime is scaled by 1000 before it is added to Utils.getTime(). For example
				// 30 sets StopTime 30000 later.
				StopTime = Utils.getTime() + (AnswerTime * 1000);
			}
			short GamblingNum = readBuffer.getShort();
			byte listSizeTemp = readBuffer.getByte();
			// Options go to the screen only when at least one exists, but dialog 112 opens either
			// way.
			if (listSizeTemp > 0) {
				String[] Code = new String[listSizeTemp];
				String[] Desc = new String[listSizeTemp];
				for (byte i = 0; i < listSizeTemp; i++) {
					Code[i] = readBuffer.getString();
					Desc[i] = readBuffer.getString();
				}
				this.screen.InitActivity(IsMoreAnswer,MaxChoice,Desc,Code,GamblingNum);
			}
			this.screen.setDialog((byte) 112);
		} else {
			AnswerResult = readBuffer.getString();
			this.screen.setState((byte) 43, true);
		}
		
	}
	
	public boolean SendActivity_Answer_Message(String str) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putByte(activityType);
		sendBuffer.putInt(activityId);
		sendBuffer.putInt(questionId);
		sendBuffer.putString(str);
	
		return network.SendData(295, sendBuffer.toBuffer());
	}

	public void processActivity_Answer_Message() {
		setLoadingState(NOLOADING);
		right = (byte) readBuffer.getByte();
		// 0 stores the result text, 1 automatically requests the next question, and any other
		// value only shows the server text.
		if (right == 0) {
			AnswerResult = readBuffer.getString();
		} else if (right == 1) {
			SendActivity_Question_Message();
		} else if (right == 2) {
			addmsg(readBuffer.getString());
		} else{
			addmsg(readBuffer.getString());
		}
	}
}
