package com.evvevia.game;
import com.evvevia.functionUI.FrontAlert;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_Menu;
import com.evvevia.zhushen.CommonConstants;

import java.util.Vector;

/**
 * Sends requests and reads the matching replies. Each process method reads fields in the exact
 * order the server writes them, so skipping or reordering a read shifts every later field.
 */
public class GameWorld {
	
	public static byte NOLOADING=0;
	public static byte ONLOADING=1;
	public static byte LOADINGBACK=2;

	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;
	
	public GameScreen screen;
	public static int loadTypeMessageCommand=0;
	byte numberOfCreateGoodsItem;
	RoleGoods[] createGoodsItem;
	
	public Pack pack;
	public String msg;
	public short currBattleHorseIndex;

	/** Ningliang Ninghunlu */
	public boolean sendBATTLE_SOUL_REFRESH_IS_SAVE(byte isShuaXing,byte isLock,byte isOK){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShuaXing);
		sendBuffer.putByte(isLock);
		sendBuffer.putByte(isOK);
		
		currFoucs=screen.getNingHunFoucs();
		// The focus is captured when the request goes out, so it reflects the screen at send time
		// rather than when the reply arrives.
		return network.SendData(491, sendBuffer.toBuffer());
	}
	
	public byte currFoucs;
	
	public boolean sendBATTLE_SOUL_STRONG_UPLEVEL(byte isClick,byte flag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isClick);
		sendBuffer.putByte(flag);
		return network.SendData(493, sendBuffer.toBuffer());
	}
	// 处理战灵强化升级信息
	private void processBATTLE_SOUL_STRONG_UPLEVEL(){
		setLoadingState(LOADINGBACK);
		byte flag = readBuffer.getByte();
		String info = readBuffer.getString();	
		// A blank message ends processing before the flag is checked, so no alert of either kind
		// is shown.
		if(info.trim().equals("")){return;}
		// A nonzero flag queues a plain alert with type 10000. Zero opens a FrontAlert view with
		// type 493.
		if(flag!=0){
			addFrontAlertMessage(info,10000);
		}else{
			FrontAlertMessage temp_alert = new FrontAlertMessage();
			temp_alert.alert = info;
			temp_alert.type = 493 ;
			FrontAlert front_alert = new FrontAlert(screen,GameScreen.alert_x,GameScreen.alert_y,350,275,67,67);
			front_alert.newAlertInitDivText(temp_alert);
			screen.addNewView(front_alert);
		}
	}
	
	public boolean sendBATTLE_SOUL_STRONG_MANAGER(byte strongLevel){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(strongLevel);					
		return network.SendData(492, sendBuffer.toBuffer());
	}
	
	// 处理战灵升级信息
	private void processBATTLE_SOUL_STRONG_MANAGER(){
		setLoadingState(NOLOADING);
		byte flag = readBuffer.getByte();
		// Only flag 1 carries the full block. Otherwise one string still follows and is read and
		// dropped to consume the rest of the message.
		if(flag==1){
			screen.powerName = readBuffer.getString();
			screen.powerLevel = readBuffer.getByte();
			screen.powerPercent = readBuffer.getByte();
			screen.powerMoney = readBuffer.getShort();	
			screen.myYuan = readBuffer.getInt();
			screen.curAddition = readBuffer.getShort();
			screen.nextAddition = readBuffer.getShort();
			
			screen.pro1_first = readBuffer.getString() ;
			screen.pro1_second = readBuffer.getString();
			screen.pro2_first = readBuffer.getString();
			screen.pro2_second = readBuffer.getString();
			screen.pro3_first = readBuffer.getString();
			screen.pro3_second = readBuffer.getString();
			
			screen.initQiangHunLu((byte)1);
		}else{
			screen.initQiangHunLu((byte)0);
			screen.powerPercent = 0;
			readBuffer.getString();
		}
	}
		
	
	/** END Ningliang Ninghunlu */
	
	public String data_Hefu;	
	public String[] roleInfo;
	public String content;
	public String password;
	public String password2;
	public void processUpdateOneGood(){
		byte bagType=readBuffer.getByte();
		byte blockId=readBuffer.getByte();
		// This byte is read only to move past it.
		readBuffer.getByte();
		RoleOutfit tmpItem=(RoleOutfit)functionReadRoleGoods(true);
		// Bag type 1 is the worn slot, and any other value goes to the pack bag slot. The image
		// refresh below also runs only for type 1.
		if(bagType==1){
			user.setRoleOutfit(blockId,tmpItem);
			// 武器位置额外带有武器类型
			if(blockId==4)
			{
				user.outFitOn[blockId].weaponTyte=readBuffer.getByte();
			}
			readOutfitSpecialEffectDataList(user, blockId, (byte)1);
			screen.changeBox(blockId, tmpItem);
		}else{
			pack.outFitBagBlock[blockId]=tmpItem;
		}
		if(bagType==1){// 穿的装备时才刷显示
			if(user.supportChangeImage==true){
				// blockId is remapped only after the item is stored, so storage and changeBox use
				// the slot index and only the image call uses the mapped position.
				blockId  = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[blockId];
			}
			user.changeOutfitImage(tmpItem.imageIdList, blockId);
		}
	}
	
	
	/**升级信息 */
	public boolean sendNpcFunctionDaZaoMessageInPack(int buildingNpcId,byte upLvlStateType,byte posId,byte isEquipped){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 设置npc的id号
		sendBuffer.putInt(buildingNpcId);		
		sendBuffer.putByte(upLvlStateType);
		sendBuffer.putByte(isEquipped);
		sendBuffer.putByte(posId);
		tiantianOperate();

		return network.SendData(471, sendBuffer.toBuffer());
	}
	
	private void processUpgradeInPack(){
		setLoadingState(LOADINGBACK);	
		screen.viewStateOfDialog=5;
		byte flag=readBuffer.getByte();
		// Cleared first so that a failed upgrade leaves no item from an earlier reply.
		createGoodsItem=null;
		if(flag == 1){
			numberOfCreateGoodsItem=1;
			createGoodsItem=new RoleGoods[numberOfCreateGoodsItem];
			createGoodsItem[0]=functionReadRoleGoods(false);
			addmsg("升级成功！");
			screen.closeScreenUI(79);
		}
		else{
			addmsg("升级失败，"+readBuffer.getString()+"。");
		}
	}
	
	
	private void tiantianOperate(){
		// Always appends the constant byte 1 to whatever payload is being built.
		sendBuffer.putByte((byte)1);
	}
	
	/**天天引导 */
	public boolean sendTianTianNpcGuide(byte npcGuideType,short MapId,int npcRoleInfoId,int qID){
		// Only qID is used. The guide type, map id and NPC id are ignored.
		boolean flag = sendNpcTransportWeiJieMissionMessage(qID);
		return flag;
	}
	
	public void processROLE_HORSE_INIT_OUTFIT(){
		byte size=readBuffer.getByte();
		if(size > 0){
			screen.BattleHorseOutFit=new RoleGoods[size];
			// Each entry is preceded by a byte that is skipped. Placeholders take their name by
			// index, so BATTLEHORSEOUTFITTYPE_NAMES needs at least size entries.
			for(byte i=0;i<size;i++){
				readBuffer.getByte();
				screen.BattleHorseOutFit[i]=functionReadRoleGoods(true);
				// 空位用占位装备显示该位置的名称
				if(screen.BattleHorseOutFit[i]==null){
					screen.BattleHorseOutFit[i]=new RoleOutfit();
					screen.BattleHorseOutFit[i].id=-1;
					screen.BattleHorseOutFit[i].iconId=-1;
					screen.BattleHorseOutFit[i].name=CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				}
			}
		}
		// Icons are requested even when size is 0.
		getGoodsIcon((byte)0, screen.getOutFitIconId(), true);
	}
	
	public GUser user;
	public byte selectSkillId;
	public byte sucDelFaBaoSkill;
	
	public byte[] listType;
	public String[] listMenu;
	
	public void processHeFuMessage(){
		setLoadingState(NOLOADING);		
		byte size=readBuffer.getByte();
		listType=new byte[size];
		// One extra slot holds the last HeFuMenu entry. For example, size 2 gives listMenu of
		// length 3, with listMenu[2] set to that final entry. Each listType value indexes
		// HeFuMenu.
		listMenu=new String[size+1];
		for(byte i=0;i<size;i++){
			listType[i]=readBuffer.getByte();
			listMenu[i]=screen.HeFuMenu[listType[i]];
		}
		data_Hefu=readBuffer.getString();
		byte roleSize=readBuffer.getByte();
		// When roleSize is 0, roleInfo keeps its previous contents.
		if(roleSize > 0){
			roleInfo = new String[roleSize];
			for(byte i=0;i<roleSize;i++){
				roleInfo[i] = readBuffer.getString();
			}
		}
		listMenu[size]=screen.HeFuMenu[screen.HeFuMenu.length-1];
		screen.menu=new UI_Menu(listMenu);
		screen.setState((byte)-43, false);
	}
	
	public boolean send_HeFuModfiy_ContentMessage(byte indexState,String inputContent,String inputPS1,String inputPS2,byte gobackFlag){
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putByte(gobackFlag);
		sendBuffer.putString(inputContent);
		// heFuType comes from the last reply, and the two passwords are sent only when it is 3.
		if(screen.heFuType == 3){
			sendBuffer.putString(inputPS1);
			sendBuffer.putString(inputPS2);
		}
		return network.SendData(356, sendBuffer.toBuffer());
	}
	
	// 包含密码或者包含详细信息
	public void process_HeFuModfiy_ContentMessage(){
		setLoadingState(NOLOADING);
		screen.heFuType = readBuffer.getByte();
		content = readBuffer.getString();
		byte gobackFlag = readBuffer.getByte();
		if(gobackFlag == 0){
			screen.viewStateOfDialog = 2;
		}
		if(screen.heFuType == 3){
			password = readBuffer.getString();
			password2 = readBuffer.getString();
		}
	}
	
	/**宝石快捷合成信息*/
	public byte DialogType;
	public byte selectIndex;
	public String AlertStr;
	public int[] userId;
	public String[] horseUpGradeNeeds;
	public  String[][] kingList;
	public RoleGoods[] createGoods;
	public int[]miscBagBlockId;
	
	private void processBaoShiKuaiJieHeChengMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		// createGoods is sized to match but left with null entries here.
		int size=readBuffer.getByte();
		miscBagBlockId=new int[size];
		createGoods=new RoleGoods[size];
		for(byte i=0;i<size;i++){
			miscBagBlockId[i]=readBuffer.getByte();
		}
		screen.dialogId = -7;
		screen.initBaoShiHeChengQiuck();
	}

	public boolean sendBaoShiFangRuMessage(int id,byte indexState){
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putInt(id);
		return network.SendData(357, sendBuffer.toBuffer());
	}
	
	private void processBaoShiFangRuMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		byte size=readBuffer.getByte();
		screen.baoshiMenu=new String[size];
		for(byte i=0;i<size;i++){
			screen.baoshiMenu[i]=readBuffer.getString();
		}
		screen.menu=new UI_Menu(screen.baoshiMenu);
		screen.updateBaoshiCaoZuo(357);
	}
	
	public boolean sendBaoShiCaoZuoMessage(byte indexState,int equipId,byte opType,byte isBag,byte blockId,byte gotoback){
		sendBuffer.clearSend();
		// gotoback goes first, ahead of indexState, which differs from the parameter order.
		sendBuffer.putByte(gotoback);
		sendBuffer.putByte(indexState);
		sendBuffer.putInt(equipId);
		sendBuffer.putByte(opType);
		sendBuffer.putByte(isBag);
		sendBuffer.putByte(blockId);
		return network.SendData(358, sendBuffer.toBuffer());
	}
	
	private void processBaoShiCaoZuoMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		byte indexState=readBuffer.getByte();
		selectIndex=readBuffer.getByte();
		AlertStr=readBuffer.getString();
		if(indexState == 0){
			screen.viewStateOfDialog = 5;
			if(screen.menu!=null){screen.menu = null;}
			screen.showAlert(AlertStr,(byte)0,-1,(byte)29,(byte)-1);
		}else{
			screen.updateBaoshiCaoZuo(358);
		}
	}
	
	private  void processKingListMessage(){
		setLoadingState(LOADINGBACK);
		int size=readBuffer.getByte();
		// All names come first, two strings per entry, then all ids. For example, size 3 reads 6
		// strings and then 3 ints.
		kingList=new String[size][2];
		userId=new int[size];
		for(byte i=0;i<size;i++){
			for(byte k=0;k<kingList[i].length;k++){
				kingList[i][k]=readBuffer.getString();
			}
		}
		for(byte i=0;i<size;i++){
			userId[i]=readBuffer.getInt();
		}
		screen.setDialog((byte)-8);
		screen.initNPC_KingListMenu();
	}
	
	/**安全锁消息UI*/
	public byte actionType;
	public String tipContent;
	public boolean sendSafetyLockMessage(byte indexState,String content){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putString(content);
		return network.SendData(391, sendBuffer.toBuffer());
	}
	
	private void processSafetyLockMessage(){
		setLoadingState(NOLOADING);
		actionType=readBuffer.getByte();
		// Any other actionType keeps the previous tipContent.
		if(actionType == 0){
			tipContent = "激活安全锁可以保护帐号中的物品。开启后，每次登陆后当你第一次进行拍卖/交易/出售材料/宝物和绑定的紫装时，需要输入高级密码进行确认，确定要激活？";
		}else if(actionType == 1){
			tipContent = "关闭安全锁后，你进行的任何操作都不受系统的保护，你确定要关闭么？";
		}else if(actionType == 2){
			tipContent = "您可以通过安全锁验证，取消在贩卖/丢弃/拍卖/交易等行为中输入高级密码的步骤，直至下一次上线后再次进行以上操作。";
		}
		FormContr fc = new FormContr(37,false,"",screen,-1);
		screen.showFormContr(fc);		
	}
	
	public boolean sendDelFaBaoSkill(byte index,byte faBaoPos,byte delPos){
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		sendBuffer.putByte(faBaoPos);
		sendBuffer.putByte(delPos);
		// Remembers which slot was deleted so it is available when the reply is handled.
		selectSkillId = delPos;
		return network.SendData(505, sendBuffer.toBuffer());
	}
	
	private void processDelFaBaoSkill(){
		setLoadingState(LOADINGBACK);
		byte indexState=readBuffer.getByte();
		sucDelFaBaoSkill = readBuffer.getByte();
		// On success the slot and item are read before the trailing message string. A follow-up
		// request is then sent to refresh the skill list.
		if(sucDelFaBaoSkill == 1){
			byte fifthPos=readBuffer.getByte();
			pack.FabaoBlack[fifthPos] = ReadFaBaoFunction();
			screen.functionReadyFaBaoSkill();
			sendFaBaoStudySkillMessage((byte)0,screen.fabaoSelected,(byte)0,screen.choiceSkillPos);
			screen.onFosSkill1 = true;
		}
		if(indexState==0){
			worldAlertMessage=readBuffer.getString();
			screen.showAlert(worldAlertMessage,(byte)0,-1,(byte)6,(byte)-1);
		}else{
			addmsg(readBuffer.getString());
		}
	}
	
	/**整理储物箱 */
	public boolean sendTidyPackOrDepot(byte packType){
		// -1 is rejected before any loading state is set or anything is sent.
		if(packType == -1) return false;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(packType);
		return network.SendData(506, sendBuffer.toBuffer());
	}
	
	public boolean sendFIGHTHORSE_OUTFIT_UPGRADE(byte opFlag,int goodid,int num,byte firbag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(opFlag);
		sendBuffer.putInt(goodid);
		sendBuffer.putInt(num);
		sendBuffer.putByte(firbag);
		return network.SendData(473, sendBuffer.toBuffer());
	}
	public void processFIGHTHORSE_OUTFIT_UPGRADE(){
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand=473;
		byte size=readBuffer.getByte();
		// When size is 0, horseUpGradeNeeds keeps the previous list.
		if(size > 0){
			horseUpGradeNeeds = new String[size];
			for(int i=0;i<size;i++){
				// Java evaluates concatenation operands left to right, so the string is read
				// before the int, giving "name:count".
				horseUpGradeNeeds[i] = readBuffer.getString() + ":" + readBuffer.getInt();
			}
		}
	}
	/**
	 * Unlike the four-argument overload, this one returns nothing and sets NOLOADING. With index 3
	 * the payload is the bytes 1, 2, 3, -2.
	 */
	public void sendFIGHTHORSE_OUTFIT_UPGRADE(byte index){
		setLoadingState(NOLOADING);
		
		
		sendBuffer.clearSend();
		
		//操作类型
		sendBuffer.putByte((byte)1);
		
		byte bheavyLock[] = {(byte)index,-2};

		sendBuffer.putByte( (byte)bheavyLock.length);
		for(byte j=0;j<bheavyLock.length;j++){
			sendBuffer.putByte( bheavyLock[j] );		
		}
		network.SendData(474, sendBuffer.toBuffer());
	}
	public boolean sendROLEHORSE_JOIN_BATTLE_MANAGE(byte opflag,int horseid,byte isShow){
		sendBuffer.clearSend();
		sendBuffer.putByte(opflag);
		sendBuffer.putInt(horseid);
		sendBuffer.putByte(isShow);
		// No loading state is set for this request.
		screen.horseTagIndex = 0;
		return network.SendData(476, sendBuffer.toBuffer());
	}
	
	// 请求坐骑图腾宝书列表
	public boolean sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST(byte flag,int pkid){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 操作类型
		sendBuffer.putByte(flag);
		// 消息参数
		sendBuffer.putInt(pkid);
		return network.SendData(477, sendBuffer.toBuffer());
	}
	
	// 学习坐骑图腾宝书
	public boolean sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK(byte casetype,int infoid,int pkid){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 操作类型
		sendBuffer.putByte(casetype);
		// 消息参数
		sendBuffer.putInt(infoid);
		sendBuffer.putInt(pkid);
		return network.SendData(478, sendBuffer.toBuffer());
	}
	
	public boolean sendUPLEVEL_ROLEHORSE_TOTEM(byte flag,byte cuplevel,int indexid){
		// The index is recorded only for flag 0. A successful upgrade reply resets it to -1.
		if(flag == 0){
			currBattleHorseIndex=screen.getBattleHorseNingLianIndex();
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(flag);
		sendBuffer.putByte(cuplevel);
		sendBuffer.putInt(indexid);
		return network.SendData(479, sendBuffer.toBuffer());
	}
	
	public void processSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte returnByte = readBuffer.getByte();
		if(returnByte == 1){
			byte bagtype = readBuffer.getByte();
			short bookPkSize = readBuffer.getShort();
			screen.battleHorseListPkIds = new int[bookPkSize];
			screen.battleHorseListIconIds = new short[bookPkSize];
			screen.battleHorseListNames = new String[bookPkSize];
			// The master-id array exists only for bag type 1, and only then is its byte present in
			// each entry.
			if(bagtype == 1){
				screen.battleHorseListZYMasterId = new byte[bookPkSize];
			}
			for(int i=0;i<bookPkSize;i++){
				if(bagtype == 1){
					screen.battleHorseListZYMasterId[i] = readBuffer.getByte();
				}
				screen.battleHorseListPkIds[i] = readBuffer.getInt();
				screen.battleHorseListIconIds[i] = readBuffer.getShort();
				screen.battleHorseListNames[i] = readBuffer.getString();
			}
			screen.currStudyZYMasterId = readBuffer.getInt();
			// Only bag type 0 carries this message. For type 1 the previous value stays.
			if(bagtype == 0){
				screen.showZhanzunMessage=null;
				screen.showZhanzunMessage = readBuffer.getString();
			}
			screen.initZhanZY();		
		}else{
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	
	public void processSTUDY_ROLEHORSE_TOTEM_RAREBOOK(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte ret_status = readBuffer.getByte();
		// A success reply carries nothing after the status byte.
		if(ret_status==0){
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	public void processUPLEVEL_ROLEHORSE_TOTEM(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte returnbyte = readBuffer.getByte();
		// Failures are queued with type 479 and successes with type 10000.
		if(returnbyte == 0){
			// 错误信息提示编号479
			String str = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 479;
			te.alert = str;
			frontAlertVector.addElement(te);
		}else{
			currBattleHorseIndex = -1;
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	// 请求后续不做任何处理
	public void processROLEHORSE_JOIN_BATTLE_MANAGE(){
		setLoadingState(NOLOADING);		
	}
	
		/**
		 * The process methods here queue their alerts in this vector, so it has to exist before
		 * any of them runs.
		 */
		public Vector frontAlertVector;
		
		public String worldAlertMessage;	//显示各方的提示信息
}
