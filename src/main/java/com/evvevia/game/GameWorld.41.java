package com.evvevia.game;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;

import java.util.Vector;

/**
 * 
 * GameWorld处理消息，解码消息工具类
 * 
 *
 */
public class GameWorld {

	public GameScreen screen;
	
	/**
	 * Senders set ONLOADING, and handlers set LOADINGBACK when a reply arrives, or NOLOADING on
	 * some failures. loadTypeMessageCommand records which reply produced the state.
	 */
	public static byte NOLOADING = 0, ONLOADING = 1, LOADINGBACK = 2; 
	public byte loadBackState;   //LOADINGBACK服务器返回的消息状态 0成功 1失败
	public static byte BackStateSucess = 0,BackStateErr = 1;
	public static int loadTypeMessageCommand = 0;// 返回的消息
	
	public GUser user;
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;

	public Pack pack;
	public Vector detail;
	public RoleGoods[] depotNpcGoodsList;
	public byte changeGoodsPos;
	public byte changeGoodsPosInUI;
	public String worldAlertMessage;
	public byte confirmFlag;
	
	/**
	 * 处理背包或者仓库整理
	 * 
	 */
	private void processTidyPackOrDepot() {
		setLoadingState(LOADINGBACK);
		byte bagType = this.readBuffer.getByte();// 地址类型0是道具，1是任务的背包，2是装备，3是杂物，4是材料；5是仓库；
		byte re = this.readBuffer.getByte();// 0否，1是
		if(re==1){
			int length = this.readBuffer.getInt();// 道具个数；
			// A negative count is treated as 0 so the allocation cannot throw
			// NegativeArraySizeException. sortArray then returns the bag with no change.
			if (length < 0) {
				length = 0;
			}
			byte[] changeArray = new byte[length];
			for(int i=0;i<length;i++){
				changeArray[i] = this.readBuffer.getByte();
			}
	
			if( bagType==2 ){
				
				this.pack.outFitBagBlock = (RoleOutfit[]) this.sortArray(changeArray, this.pack.outFitBagBlock);
			}else if( bagType==0 ){
				
				this.pack.drugBagBlock = (RoleDrug[]) this.sortArray(changeArray, this.pack.drugBagBlock);
			}else if( bagType==4 ){
				
				this.pack.materialBagBlock = (RoleMaterial[]) this.sortArray(changeArray, this.pack.materialBagBlock);
			}else if( bagType==1 ){
				
				this.pack.questBagBlock = (RoleQuestGood[]) this.sortArray(changeArray, this.pack.questBagBlock);
			}else if( bagType==3 ){
				
				this.pack.miscBagBlock = (RoleMisc[]) this.sortArray(changeArray, this.pack.miscBagBlock);
			}else if( bagType==5 ){
				
				this.depotNpcGoodsList = (RoleGoods[]) this.sortArray(changeArray, this.depotNpcGoodsList);
			}
			// The alert string follows the index list in the reply. An unknown bagType still
			// consumes its indices, so this read stays aligned.
			String alertString2 = this.readBuffer.getString();
			this.addmsg(alertString2);
			return;
		}else{
			String alertString2 = this.readBuffer.getString();
			this.addmsg(alertString2);
			return;
		}
			
	}
	/**
	 * 处理排序数组
	 * @param changeArray 操作过的数组
	 * @param oldArray 原数组
	 */
	private Object[] sortArray(byte[] changeArray,Object[] oldArray){
		if(oldArray==null||oldArray.length<=0){
			return oldArray;
		}
		
		if(changeArray==null||changeArray.length<=0){
			return oldArray;
		}
		if(oldArray.length<changeArray.length){
			return oldArray;
		}
		byte length = (byte) changeArray.length;
		// The snapshot is needed because writing straight into oldArray would overwrite elements
		// not yet read. With change {1,0}, slot 0 would be lost before slot 1 read it.
		Object[] tempArray = new Object[length];
		// Every index is checked before any write, so an out-of-range index returns the array with
		// no change at all.
		for(byte i=0;i<length;i++){
				if(changeArray[i]<0||changeArray[i]>=oldArray.length){
					return oldArray;
				}
				tempArray[i] = oldArray[changeArray[i]];
				
		}
		length = (byte) oldArray.length;
		for(byte i=0;i<length;i++){
			if(i<tempArray.length){
				oldArray[i] = tempArray[i];
			}else{
				oldArray[i] = null;
			}
			
		}
		
		return oldArray;
		
	}
	/**
	 * 发送微博绑定消息
	 * @param email 帐号
	 * @param password 密码
	 */
	public void send_WEIBO_BIND_MESSAGE(String email, String password) {
		// This builds in a fresh buffer, so the shared sendBuffer is left untouched, and it sets
		// no loading state.
		IoBuffer sendBuffer = new IoBuffer();
		sendBuffer.clearSend();
		sendBuffer.putString(email);
		sendBuffer.putString(password);
		this.setFormMessage(0x01c9, sendBuffer.toBuffer());
	}

	/**
	 * send发送五行消息<br>
	 * 
	 * @param userid
	 *            : 查看我或他的人的五行，如果为-1则查看的是自己的五行<br>
	 */
	public boolean sendWuXing(int userid) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userid);
		// This records which player's elements the coming reply describes. It must be set here
		// because the reply does not say.
		if (userid == -1)
			isMeWuXing = true;
		else
			isMeWuXing = false;
		return network.SendData(0x0205, sendBuffer.toBuffer());
	}

	public boolean isMeWuXing;

	/**
	 * 返回五行信息消息
	 */
	private void processWuXing() {
		// This is set before the flag is read, so it is updated on failure too. The field is
		// static and shared by every GameWorld.
		loadTypeMessageCommand = 0x0205;
		byte flag = this.readBuffer.getByte();
		if (flag == 1) {
			this.setLoadingState(LOADINGBACK);
			// The FiveElements object is created on the first reply and reused afterwards. Both
			// paths read the same payload.
			if (this.wuXing == null) {
				this.wuXing = new FiveElements(this);
				this.wuXing.initFeBase(readBuffer);
			} else {
				this.wuXing.initFeBase(readBuffer);
			}

			this.loadBackState = BackStateSucess;
		} else {
			this.setLoadingState(NOLOADING);
			this.loadBackState = BackStateErr;
		}
	}
	public FiveElements wuXing;// 五行

	/**
	 * send发送五行修行消息：<br>
	 * 
	 * @param type
	 *            : 0为物理栏，1为法术栏
	 * @param heroIndex
	 *            ：属性下标
	 */
	public boolean sendWuXingXiuXing(byte type, byte heroIndex) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putByte(heroIndex);
		return network.SendData(0x0206, sendBuffer.toBuffer());
	}

	/**
	 * 处理五行修行消息
	 */
	private void processWuXingXiuXing() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 0x0206;
		// This reply has no success flag, and the whole payload is passed to initFePromotion.
		if (wuXing == null) {
			wuXing = new FiveElements(this);
			wuXing.initFePromotion(this.readBuffer);
		} else {
			wuXing.initFePromotion(this.readBuffer);
		}
	}

	/**
	 * VIP打开消息
	 */
	public boolean sendVIPBenison() {
		sendBuffer.clearSend();
		return network.SendData(0x0214, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP恩赐消息消息
	 */
	public void processVIPBenison() {
		setLoadingState(LOADINGBACK);
		String messageString = this.readBuffer.getString();// 发给主角的消息；
		this.addmsg(messageString);
	}

	/**
	 * VIP属性查看消息
	 */

	public boolean sendVIPAttribute() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0x0211, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP属性查看消息
	 */
	private void processVIPAttribute() {
		setLoadingState(LOADINGBACK);
		screen.initVIPAttribute(this.readBuffer);
	}

	/**
	 * VIP属性激活或升级
	 */
	public boolean sendVIPActivation(byte activationType, byte heroType) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(activationType);// 0为激活，1为重置
		sendBuffer.putByte(heroType);// 0为物理，1为法术
		return network.SendData(0x0212, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP属性激活
	 */
	private void processVIPActivation() {
		setLoadingState(LOADINGBACK);
		screen.initVIPActivation(this.readBuffer);
	}
	
	//==========================================================================神位系统
	
	/**
	 * [sendShenWeiMessage] 发送神位消息 请求神位信息
	 * @param userId - int 请求的神位信息，自己或他人的
	 * @param isMySelf - boolean 是否为自己
	 * @Return
	 */

	public boolean sendShenWeiMessage(int userId, boolean isMySelf) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userId);
		// As with isMeWuXing, the reply does not carry this flag, so it is kept here for the
		// handler.
		isViewMyselfShenWei = isMySelf;
		return network.SendData(0x0207, sendBuffer.toBuffer());
	}
	public boolean isViewMyselfShenWei;
	public byte[] attrSize;

	/**
	 * [processShenWeiMessage] 处理神位信息
	 */
	private void processShenWeiMessage() {
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			setLoadingState(LOADINGBACK);
			byte shenWeiSize = readBuffer.getByte();// 长度
			screen.shenWeiId = new byte[shenWeiSize];
			screen.shenWeiQuility = new byte[shenWeiSize];
			attrSize = new byte[shenWeiSize];
			screen.attrIsLock = new byte[shenWeiSize][];
			screen.attrName = new String[shenWeiSize][];
			screen.attrQuility = new byte[shenWeiSize][];
			screen.attrAddType = new byte[shenWeiSize][];
			screen.attrNum = new String[shenWeiSize][];
			screen.attrCap = new String[shenWeiSize][];
			// Each entry is laid out as id, quality, count, then per attribute: lock, name,
			// quality, add type, increment, cap.
			for (int i = 0; i < shenWeiSize; i++) {
				screen.shenWeiId[i] = this.readBuffer.getByte();// ID
				screen.shenWeiQuility[i] = this.readBuffer.getByte();// 品质坐标id
				attrSize[i] = this.readBuffer.getByte();// 长度
				// Entries whose count is 0 keep null inner arrays. setShenWeiDetail loops up to
				// attrSize, so it never touches them.
				if (attrSize[i] > 0) {
					screen.attrIsLock[i] = new byte[attrSize[i]];
					screen.attrName[i] = new String[attrSize[i]];
					screen.attrQuility[i] = new byte[attrSize[i]];
					screen.attrAddType[i] = new byte[attrSize[i]];
					screen.attrNum[i] = new String[attrSize[i]];
					screen.attrCap[i] = new String[attrSize[i]];
					for (int j = 0; j < attrSize[i]; j++) {
						screen.attrIsLock[i][j] = this.readBuffer.getByte();// 是否加锁0为否,1为是
						screen.attrName[i][j] = this.readBuffer.getString();// 属性名称
						screen.attrQuility[i][j] = this.readBuffer.getByte();// 属性品质坐标id
						screen.attrAddType[i][j] = this.readBuffer.getByte();// 属性增量类型,0为点,1为百分比
						screen.attrNum[i][j] = this.readBuffer.getString();// 属性增量  
						screen.attrCap[i][j] = this.readBuffer.getString();// 属性上限
					}
				}
			}
			
			if (screen.isMySelf == false)
				screen.viewStateOfDialog = 15;
			else
				screen.setDialog((byte) -15);

			loadTypeMessageCommand = 0x0207;
		} else {
			setLoadingState(NOLOADING);
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}

	/**
	 * [setShenWeiDetail]设置神位细节
	 * @param index
	 * @return String[]
	 */
	public String[] setShenWeiDetail(byte index) {
		// A quality of -1 marks a slot with nothing inlaid, and it gets a one-line placeholder.
		// With add type 1, "%" follows both the increment and the cap. For example, in state 0 or
		// 15 this gives "name+5%"; in other states it gives "name  +5%  （上限 20%）".
		if (screen.shenWeiQuility[index] != -1) {
			String[][] detail = new String[screen.shenWeiId.length][this.attrSize[index]];
			screen.shenWeidetail = new String[this.attrSize[index]];
			for (int i = 0; i < this.attrSize[index]; i++) {
				if (screen.attrAddType[index][i] == 1)
					detail[index][i] = "%";
				else
					detail[index][i] = "";
				if (this.screen.viewStateOfDialog == 0 || this.screen.viewStateOfDialog == 15)
					screen.shenWeidetail[i] = screen.attrName[index][i]
							+ "+" + screen.attrNum[index][i]
							+ detail[index][i];
				else
					screen.shenWeidetail[i] = screen.attrName[index][i]
							+ "  +" + screen.attrNum[index][i]
							+ detail[index][i] + "  （上限"+" "+screen.attrCap[index][i]+detail[index][i]+"）";
			}
		} else {
			screen.shenWeidetail = new String[1];
			screen.shenWeidetail[0] = "该神位没有镶嵌任何神格";
		}
		return screen.shenWeidetail;
	}

	/**
	 * [sendViewShenWeiMessage] 发送查看神位信息
	 * @param shenwei_type - byte 神位类型 
	 * @param isRefrush - boolean 是否刷新
	 * @return
	 */
	public boolean sendViewShenWeiMessage(byte shenwei_type, boolean isRefrush) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(shenwei_type);
		isRefrushShenWeiView = isRefrush;
		return network.SendData(0x0208, sendBuffer.toBuffer());
	}
	public boolean isRefrushShenWeiView;
	public int[] gridId;
	/**
	 * [processViewShenWeiMessage] 处理查看神位信息
	 */
	private void processViewShenWeiMessage() {
		setLoadingState(LOADINGBACK);
		// Cleared before reading, so a failed reply leaves no stale grid list or icon.
		gridId = null;
		screen.shenWeiIconImg = -1;
		byte re = this.readBuffer.getByte();
		loadTypeMessageCommand = 0x0208;
		if (re == 1) {
			this.refreshShenWeiAtrr();
			// After the attribute record come the icon (short), the count (int), the grid count
			// (short) and that many int grid ids.
			screen.shenWeiIconImg = this.readBuffer.getShort();
			screen.shenShiNum = this.readBuffer.getInt();

			short sizegrid = this.readBuffer.getShort();
			gridId = new int[sizegrid];
			if (sizegrid > 0)
				for (int i = 0; i < sizegrid; i++) {
					gridId[i] = this.readBuffer.getInt();
				}
			screen.viewStateOfDialog = 1;
			screen.viewStateOfDialogL2 = 0;

		} else {
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}

	private void refreshShenWeiAtrr() {
		byte id;

		id = this.readBuffer.getByte();
		byte quality = this.readBuffer.getByte();
		byte size = this.readBuffer.getByte();
		// The whole record is always read, even for an unknown id, so the stream stays aligned for
		// the fields that follow in processViewShenWeiMessage. Only in-range ids are stored. This
		// requires attrSize and screen.shenWeiQuility to have been filled by
		// processShenWeiMessage.
		boolean inRange = id >= 0 && id < attrSize.length
				&& id < screen.shenWeiQuility.length;
		if (inRange) {
			screen.shenWeiQuility[id] = quality;
			attrSize[id] = size;
		}
		// The attributes are read into locals and installed only after the full record is read.
		// When size is 0 or less, the slot's old arrays stay in place, but attrSize[id] now limits
		// readers such as setShenWeiDetail to that count.
		if (size > 0) {
			byte[] isLock = new byte[size];
			String[] name = new String[size];
			byte[] quilityArr = new byte[size];
			byte[] addType = new byte[size];
			String[] num = new String[size];
			String[] cap = new String[size];
			for (int j = 0; j < size; j++) {
				isLock[j] = this.readBuffer.getByte();// 是否加锁0为否,1为是
				name[j] = this.readBuffer.getString();// 属性名称
				quilityArr[j] = this.readBuffer.getByte();// 属性品质坐标id
				addType[j] = this.readBuffer.getByte();// 属性增量类型,0为点,1为百分比
				num[j] = this.readBuffer.getString();// 属性增量
				cap[j] = this.readBuffer.getString();//属性上限
			}
			if (inRange) {
				screen.attrIsLock[id] = isLock;
				screen.attrName[id] = name;
				screen.attrQuility[id] = quilityArr;
				screen.attrAddType[id] = addType;
				screen.attrNum[id] = num;
				screen.attrCap[id] = cap;
			}
		}
	}

	/**
	 * [sendShenWeiBesetMessage]发送神位收纳放置消息
	 * @param deityPlaceType - byte 神位坐标
	 * @param waterPackId - int 背包坐标
	 * @return
	 */
	public boolean sendShenWeiBesetMessage(byte deityPlaceType, int waterPackId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putInt(waterPackId);
		return network.SendData(0x020a, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiBesetMessage]处理收纳放置消息
	 */
	private void processShenWeiBesetMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		if (re == 1) {
			this.addmsg(this.readBuffer.getString());
			// On success, the full info for the player's own slots is requested again, so the
			// screen reflects the new placement.
			this.sendShenWeiMessage(-1, true);
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
		}
	}

	public byte alertState;
	
	/**
	 * [sendShenWeiXiLianMessage] 发送神位洗炼消息
	 * @param deityPlaceType  - byte 神位坐标
	 * @param confirmFlag - byte 确定标志
	 * @param removeFrist  - byte 是否移除第一个
	 * @return
	 */
	public boolean sendShenWeiXiLianMessage(byte deityPlaceType,
			byte confirmFlag, byte removeFrist) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putByte(confirmFlag);
		sendBuffer.putByte(removeFrist);
		return network.SendData(0x020b, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiXiLianMessage] 洗炼消息返回
	 */
	private void processShenWeiXiLianMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功

		// The lock-alert byte is read before the result is checked, because it is present in both
		// success and failure replies.
		this.alertState = this.readBuffer.getByte();// 加锁提示，0没有，1有
		if (re == 1) {
			byte confirmFlag = this.readBuffer.getByte();// 1已确认，否则弹出提示框
			// Any value other than 1 means the server wants confirmation. The text is kept in
			// worldAlertMessage and shown as an alert instead of a message.
			if(confirmFlag==1){
				this.addmsg(this.readBuffer.getString());
				this.sendShenWeiMessage(-1, true);

				this.alertState = 0;
			}else{
				this.worldAlertMessage = this.readBuffer.getString();
				screen.viewStateOfDialog = 4;// 状態標誌
				screen.showAlert(this.worldAlertMessage, (byte) 0, -1,(byte)14, (byte) -1);
			}
			
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
			screen.viewStateOfDialogL2 = 0;
			this.alertState = 0;
		}
	}

	public boolean sendAttrLockMessage(byte deityPlaceType, byte attrPlaceType,
			byte lockState) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putByte(attrPlaceType);
		sendBuffer.putByte(lockState);
		return network.SendData(0x0209, sendBuffer.toBuffer());
	}

	private void processAttrLockMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		if (re == 1) {
			this.addmsg(this.readBuffer.getString());
			// On success, only the selected slot's view is reloaded, with isRefrush false.
			this.sendViewShenWeiMessage(
					screen.shenWeiId[screen.ShenWeiIndex], false);
		} else {
			this.addmsg(this.readBuffer.getString());
		}
	}

	public byte selectShenGeIndex;// 选中的神格序列

	/**
	 * [sendShenWeiRongHeMessage] 发送神位融合消息
	 * @param deityPlaceType - byte 神位
	 * @param selectShenGeId - int 选中的神格
	 * @param confirmFlag - byte  确定标志
	 * @param replaceFlag - byte 是否替换
	 * @return
	 */
	public boolean sendShenWeiRongHeMessage(byte deityPlaceType,
			int selectShenGeId, byte confirmFlag, byte replaceFlag) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putInt(selectShenGeId);
		// Only the low byte is kept. Ids 0–127 keep their value, and larger ones wrap; for
		// example, 200 becomes -56.
		selectShenGeIndex = (byte) selectShenGeId;
		sendBuffer.putByte(confirmFlag);
		sendBuffer.putByte(replaceFlag);
		return network.SendData(0x020c, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiHeMessage]处理神位融合消息
	 */
	private void processShenWeiHeMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		this.alertState = this.readBuffer.getByte();// 加锁提示，0没有，1有
		if (re == 1) {
			byte confirmFlag = this.readBuffer.getByte();// 1已确认，否则弹出提示框
			// This mirrors the refining reply. A confirmed fusion refreshes the currently selected
			// slot's view, while an unconfirmed one shows the alert with view state 7.
			if(confirmFlag==1){
				this.addmsg(this.readBuffer.getString());
				this.sendViewShenWeiMessage(screen.shenWeiId[screen.ShenWeiIndex], false);

				this.alertState = 0;
			}else{
				this.worldAlertMessage = this.readBuffer.getString();
				screen.showAlert(this.worldAlertMessage, (byte) 0, -1, (byte)26, (byte) -1);
				screen.viewStateOfDialog = 7;// 状態標誌
				
			}
			
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
			screen.viewStateOfDialogL2 = 0;
			this.alertState = 0;
		}
	}
	
	public byte taOpenLength;
	public byte[] taOpenState;
	public byte[] taCurrentNum;
	public byte[] taMaxNum;
	/*
	 * 封神塔界面中的列表条消息
	 */
	private void processBaBuFengShenListMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			taOpenLength = this.readBuffer.getByte();
			taOpenState = new byte[taOpenLength];
			taCurrentNum = new byte[taOpenLength];
			taMaxNum = new byte[taOpenLength];
			for(int i=0;i<taOpenLength;i++){
				taOpenState[i] = this.readBuffer.getByte();
				// Current and max counts are sent only for entries with state 1. Other entries
				// keep 0 in both arrays.
				if(taOpenState[i]==1){
					taCurrentNum[i] = this.readBuffer.getByte();
					taMaxNum[i] = this.readBuffer.getByte();
				}
			}
			loadTypeMessageCommand = 0x020d;
		} else {
			this.addmsg(this.readBuffer.getString());
		}
	}
	
	/*
	 * 进入封神塔
	 */
	public boolean sendFengShenTa_Enter_Message(int npcId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		return network.SendData(0x020e, sendBuffer.toBuffer());
	}
	/*
	 * 停留处理
	 */
	private void processFengShenTa_Enter_Message() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		// Only a failure reply carries a message string. A success reply has nothing after the
		// result byte.
		if (re == 0) {
			this.addmsg(this.readBuffer.getString());
		}
	}
	/*
	 * 传送处理
	 */
	private void processFengShenTa_Transfer_Message() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		if (re == 0) {
			this.addmsg(this.readBuffer.getString());
		}
	}

	public boolean sendFengShen_Refresh_Message(){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		return network.SendData(0x020f, sendBuffer.toBuffer());
	}
	
	/*
	 * 刷新封神榜
	 */
	private void processFengShen_Refresh_Message() {
		setLoadingState(LOADINGBACK);
		this.addmsg(this.readBuffer.getString());
	}
	
	
	/**
	 * 服务器返回天赋树开启状态
	 */
	private void processGeniusTreeList() {
		/**
		 * 位1:是否开启 位2:是否具有仙点分配权限
		 */
		byte temp = this.readBuffer.getByte();// 五行天赋
		// Bit 0 marks the tree as open, and bit 1 grants point allocation. For example, 3 sets
		// both, and 2 sets only the allocation right.
		this.user.openGeniusTreeList = ((temp & 1) == 1);
		this.user.canUseRecPointerInGeniusTree = ((temp & 2) == 2);
	}

	/**
	 * 服务器返回换装提示
	 */
	private void processChangeOutfitAlert() {
		this.setLoadingState(LOADINGBACK);
		screen.changeOutfitAlertFlag = this.readBuffer.getByte();
		// The same position byte goes to both fields.
		changeGoodsPosInUI = changeGoodsPos = this.readBuffer.getByte();
		screen.changeOutfitAlertString = this.readBuffer.getString();
		loadTypeMessageCommand = 0x01fe;
		screen.showAlert(screen.changeOutfitAlertString, (byte) 2, -1, (byte) 24, (byte) -1);
	}
	// ====================================九宫八卦

	public boolean isMySelf_baGuaView;

	/**
	 * [sendBaGuaMessage] 发送查看八卦名册
	 * @param id
	 * @param isMySelf
	 * @return
	 */
	public boolean sendBaGuaMessage(int id, boolean isMySelf) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		isMySelf_baGuaView = isMySelf;
		return network.SendData(0x0215, sendBuffer.toBuffer());
	}

	public byte openBaGuaWeiNum;
	public byte[] xiangQieWei;
	public String[] guaShiName;
	public String[] currentAtrrUp;
	public String[] nextAtrrUp;
	public String[] OpenBaGuaWeiDetail;
	public String[] expDetail;
	public byte[] guaShiNum;
	public byte[] guaShiQuality;
	public int[] baGuaShiSaleMoney;
	public byte[] guaShiQualityList;
	public String[] guaShiNameList;
	public byte guaShiListSize;
	public byte kunShiListSize;
	public byte[] kunShiQuality;
	private byte[] kunShiNum;
	public String[] kunShiName;

	/**
	 * [processBaGuaMessage] 处理查看八卦名册消息
	 */
	private void processBaGuaMessage() {
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			setLoadingState(LOADINGBACK);
			openBaGuaWeiNum = this.readBuffer.getByte();
			xiangQieWei = new byte[openBaGuaWeiNum];
			guaShiName = new String[openBaGuaWeiNum];
			guaShiNum = new byte[openBaGuaWeiNum];
			guaShiQuality = new byte[openBaGuaWeiNum];
			baGuaShiSaleMoney = new int[openBaGuaWeiNum];
			expDetail = new String[openBaGuaWeiNum];
			currentAtrrUp = new String[openBaGuaWeiNum];
			nextAtrrUp = new String[openBaGuaWeiNum];
			OpenBaGuaWeiDetail = new String[openBaGuaWeiNum];

			for (byte i = 0; i < openBaGuaWeiNum; i++) {
				xiangQieWei[i] = this.readBuffer.getByte();
				// A slot with state 1 carries a stone record. Every other slot carries a
				// description string instead.
				if (xiangQieWei[i] == 1)
					ReadGuaShiListFunction((byte) 0, i);
				if (xiangQieWei[i] != 1)
					OpenBaGuaWeiDetail[i] = this.readBuffer.getString();
			}

			// Here the branch uses the flag recorded by sendBaGuaMessage, not a field of the
			// screen.
			if (isMySelf_baGuaView) {
				screen.setDialog((byte) -17);
				screen.viewStateOfDialog = 0;
			} else
				screen.viewStateOfDialog = 16;
			loadTypeMessageCommand = 0x0215;
		} else {
			setLoadingState(NOLOADING);
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}
	/**
	 * 设置[镶嵌/替换/置空]下面的卦石列表（JAVA List形式）
	 * @param num
	 * @return
	 */
	public String[] setGuaShiNameList(byte num) {
		String[] detail;
		// The result lists the guaShi entries first, then the kunShi entries starting at offset
		// guaShiListSize. An empty list yields one placeholder line.
		byte size = (byte) (this.guaShiListSize + this.kunShiListSize);
		if (size <= 0) {
			detail = new String[1];
			detail[0] = "此八卦位没有卦石";
		} else {
			detail = new String[size];
			for (int i = 0; i < this.guaShiListSize; i++) {
				if (guaShiNum[i] > 1) {
					detail[i] = this.guaShiNameList[i] + "x" + this.guaShiNum[i];
						// When slot num is inlaid, entry 0 is relabelled with the inlaid suffix
						// and loses its count.
						if(xiangQieWei[num]==1)
							detail[0] = this.guaShiNameList[0]+"（已镶嵌）";
				} else {
					detail[i] = this.guaShiNameList[i];
					if(xiangQieWei[num]==1)
						detail[0] = this.guaShiNameList[0]+"（已镶嵌）";
				}
			}
		
			for(int j=0;j<this.kunShiListSize;j++){
				if (this.kunShiNum[j] > 0) {
					detail[j+this.guaShiListSize] = this.kunShiName[j] + "x" + this.kunShiNum[j];
				} else {
					detail[j+this.guaShiListSize] = this.kunShiName[j];
				}
			}
		}
		return detail;
	}
	/**
	 * 设置[镶嵌/替换/置空]下面的卦石列表品质表（JAVA List形式）
	 * @return
	 */
	public byte[] setGuaShiQualityList() {
		// This has the same layout as setGuaShiNameList, so the indices match. The empty case
		// returns a one-element array to line up with that method's single placeholder line.
		byte size = (byte) (this.guaShiListSize+this.kunShiListSize);
		byte[] list;
		if (size <= 0) {
			list = new byte[1];
		} else {
			list = new byte[size];
			for (int i = 0; i < this.guaShiListSize; i++)
				list[i] = this.guaShiQualityList[i];
			for(int j=0;j<this.kunShiListSize;j++){
				list[j+this.guaShiListSize] = this.kunShiQuality[j];
			}
		}
		return list;
	}
}
