package com.evvevia.game;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Log;

/**
 * Builds client requests: each send clears the shared sendBuffer, writes the fields in the order
 * the server reads them, and sends them under a command number; most first set the loading state
 * and remember the selection for reply handling.
 */
public class GameWorld {

	public GUser user;

	/**
	 * Static, so it is shared by every GameWorld instance.
	 */
	public static int loadTypeMessageCommand = 0;

	public static byte ONLOADING 			= 1;
	public TcpNetwork network;

	public GameScreen screen;

	public boolean isNpcDaZao;

	public IoBuffer sendBuffer;

	public short depotIndex;

	public short tradeType;
	public byte tradeFlag;
	//仓库仓库操作物品类型
	public byte changeGoodsType;
	//仓库仓库操作物品位置
	public byte changeGoodsPos;

	//当前npc功能Id标示
	public int choicedFunctionNPCId;
	//打造对应的等级
	public short[] daZaoLevel;
	//合成选择类型表示
	public byte choiceTyte;
	//道具，材料的合成选择
	public byte choiceMaterialPos;
//	装备操作的背包标志
	public byte choiceOutfitFlag;
	//装备选择位置
	public byte choiceOutfitPos;

	//操作状态
	public byte choiceState;
	public boolean QuestDetialTrigger;
	public boolean QuestSubmitTrigger;

	public boolean isAuctionItemUseful;
	//	请求拍卖物品筛选、排序
	public String[] str_AuctionSearchInf;
	//	拍卖价格信息
	public String[] str_AuctionPriceInf;
	//拍卖物品筛选类型
	public byte[] goodsType;
	
	public byte choiceRepair;
	public int speedtemp;

	public Pack pack;
	
	//装备孔数、选中的孔位置、材料位置
	public byte kongOnOutFit;
	public byte kongOnOutFitPos; 
	public byte matilToKongPos;

	public byte roleQuestListMaxNum;

	public RoleQuestList roleQuestList;
	
	public boolean isPassiveMarry;//主动求婚还是被动求婚标记
	
//	打造物品数据是否已获取
	public boolean dazaoGoodGetDone = false;
//	是否以第一种方式进入打造
	public boolean isOneEnterDazao = false;
	
	public byte TeacherListCurPage;
	
	public void resetAuctionPriceInf() {
		str_AuctionPriceInf = null;
		// A fresh array of 8 empty strings is allocated on every call.
		str_AuctionPriceInf = new String[8];
		for (int i = 0; i < str_AuctionPriceInf.length; i++) {
			str_AuctionPriceInf[i] = "";
		}
	}
	
	public void resetAuctionSearchInf() {
		// Both arrays are allocated together only when the search array is null, and
		// clearAuctionItemInformation nulls both, so goodsType is never null while the strings
		// exist.
		if(str_AuctionSearchInf == null){
			str_AuctionSearchInf = new String[8];
			goodsType = new byte[5];
		}
		// Empty strings make the list request send -1 for both numeric bounds; every goodsType
		// filter starts at -1.
		for (int i = 0; i < str_AuctionSearchInf.length; i++) {
			str_AuctionSearchInf[i] = "";
		}
		for (int i = 0; i < goodsType.length; i++) {
			goodsType[i] = -1;
		}
		isAuctionItemUseful = false;
	}
	
	/**
	 * After this both arrays are null, so resetAuctionSearchInf must run before either auction
	 * list request.
	 */
	public void clearAuctionItemInformation() {
		str_AuctionSearchInf = null;
		goodsType = null;  
		GDataManager.SystemGC();
	}

//	NPC功能对话
	public boolean sendNpcFunctionTalkMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(73, sendBuffer.toBuffer());
	}

//	检查婚姻状态
	public boolean sendNpcFunctionCheckMarriageMessage(boolean isMarry) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		return network.SendData(189, sendBuffer.toBuffer());
	}
	
//	发送求婚邀请
	public boolean sendMarryInviteMessage(boolean isPlayerMarry) {
		// Sends without a loading state and returns true whatever SendData reports; 191 is the
		// command later used to answer a proposal, and isPassiveMarry false marks this side as the
		// proposer.
		addmsg("求婚信息已经发送！");
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isPlayerMarry);
		network.SendData(190, sendBuffer.toBuffer());
		loadTypeMessageCommand = 191;
		isPassiveMarry = false;
		return true;
	}	

//	离婚
	public boolean sendMarryDivorceMessage(boolean isMarry) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		return network.SendData(192, sendBuffer.toBuffer());
	}
	
//	请求师傅信息
	public boolean sendTeacherInfoMessage(boolean isTeacher) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// The boolean goes out as byte 1 or 0.
		if(isTeacher)
			sendBuffer.putByte((byte) 1);
		else
			sendBuffer.putByte((byte) 0);
		return network.SendData(200, sendBuffer.toBuffer());
	}
	
//	选择师傅检查
	public boolean sendTeacherSelectCheckMessage(int teacherID) {
		// Unlike most requests, this one sets no loading state.
		sendBuffer.clearSend();
		sendBuffer.putInt(teacherID);
		return network.SendData(193, sendBuffer.toBuffer());		
	}

//	回复是否接受拜师
	public boolean sendTeacherAcceptMessage(byte flag, byte isAccept, int prenticeRoleId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(flag);
		sendBuffer.putByte(isAccept);
		sendBuffer.putInt(prenticeRoleId);
		return network.SendData(195, sendBuffer.toBuffer());
	}

//	请求师傅列表
	public boolean sendTeacherListMessage(byte pageSize, byte pageNo) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(pageSize);
		sendBuffer.putByte(pageNo);
		// The page is recorded when the request is sent, before any reply arrives.
		TeacherListCurPage = pageNo;
		return network.SendData(199, sendBuffer.toBuffer());
	}

//	登记为师傅
	public boolean sendTeacherRegistMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(198, sendBuffer.toBuffer());
	}

//	出师
	public boolean sendTeacherFinishMessage(byte state) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		return network.SendData(197, sendBuffer.toBuffer());
	}

//	解除师徒关系
	public boolean sendTeacherUnchainMessage(int targetID) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetID);
		return network.SendData(196, sendBuffer.toBuffer());
	}

//	回复求婚
	public boolean sendMarryAcceptMessage(boolean isMarry, byte playerChoice) {
		// Sets no loading state before replying.
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		sendBuffer.putByte(playerChoice);
		return network.SendData(191, sendBuffer.toBuffer());
	}

	public void setServerControl(boolean isServerControl) {
		// Releasing server control also clears the pending control and step state.
		if (isServerControl) {
			user.controlType = 1;
		} else {
			user.controlType = 0;
			clearControlAndStep();
		}
	}

//	获取NPC拥有的任务信息列表
	public boolean sendGetNpcMissionListMessage(int npcId) {
		// The player is stopped first: server control is released, the action is reset to 0
		// keeping the current direction, and the NPC id is stored for later function requests.
		setServerControl(false);
		user.setActType((byte) 0);
		user.setAction((byte) 0, user.dir);
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		choicedFunctionNPCId = npcId;
		return network.SendData(120, sendBuffer.toBuffer());
	}

	//显示的是任务的描述
	public boolean sendGetNpcMissionDesMessage(int npcId,int missionId){
		setLoadingState(ONLOADING);
		// -1 means the description was opened without an NPC; the NPC id itself is never sent.
		if (npcId == -1) {
			QuestDetialTrigger = false;
		} else {
			QuestDetialTrigger = true;
		}
		QuestSubmitTrigger = true;
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(118, sendBuffer.toBuffer());
	}

//	发送获得任务信息给服务器 添加任务
	public boolean sendGetMissionMessage(int npcId,int missionId){
		// When the quest list is full, only a message is shown: no loading state is set, nothing
		// is sent, and the method returns false.
		if (roleQuestList.questList.size() >= roleQuestListMaxNum) {
			addmsg("你可接的任务已满，不能再接任务");
		}else{
			setLoadingState(ONLOADING);
			sendBuffer.clearSend();
			sendBuffer.putInt(missionId);
			return network.SendData(122, sendBuffer.toBuffer());
		}
		return false;
	}

	//提交任务
	public boolean sendDeliverMissionMessage(int npcId,int missionId,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putInt(missionId);
		sendBuffer.putByte(type);
		return network.SendData(123, sendBuffer.toBuffer());
	}

	//发送NPC对话触发任务
	public boolean sendNpcTalkDetailMessage(int npcId,int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putInt(missionId);
		return network.SendData(121, sendBuffer.toBuffer());
	}



	//发送放弃任务
	public boolean sendGiveUpRoleQuestMessage(int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(124, sendBuffer.toBuffer());
	}

	//请求角色任务描述
	public boolean sendGetRoleQuestDescMessage(int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(126, sendBuffer.toBuffer());
	}

	// -----------------------------------------------------

	
//	装备打孔
	public boolean sendNpcFunctionDaKongMessage(byte itemBagFlag,byte outFitPos){
		// This sends choiceOutfitPos as stored by the last sendNpcFunctionDaKongMoneyMessage, so
		// the fee request must come first; outFitPos goes out as a third byte.
		choiceOutfitFlag = itemBagFlag;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemBagFlag);
		sendBuffer.putByte(choiceOutfitPos);
		sendBuffer.putByte(outFitPos);
		return network.SendData(147, sendBuffer.toBuffer());
	}

	/**
	 * This shares command 147 with the other overload but sends five bytes instead of three.
	 */
	public boolean sendNpcFunctionDaKongMessage(byte gridId,byte create,byte type,
			byte color,byte baoshi){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(gridId);
		sendBuffer.putByte(create);
		sendBuffer.putByte(type);
		sendBuffer.putByte(color);
		sendBuffer.putByte(baoshi);
		return network.SendData(147, sendBuffer.toBuffer());
	}

	
//	装备打孔费用请求
	public boolean sendNpcFunctionDaKongMoneyMessage(byte bagFlag,byte outFitPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		return network.SendData(146, sendBuffer.toBuffer());
	}

	/**
	 * Same payload as sendNpcFunctionTianKongMoneyMessage but sent as command 410.
	 */
	public boolean sendNpcFunctionTianKongMoneyMessage2(byte bagFlag,byte pos,byte type){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = pos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(pos);
		sendBuffer.putByte(type);
		return network.SendData(410, sendBuffer.toBuffer());
	}

	public boolean sendNpcFunctionTianKongMoneyMessage(byte bagFlag,byte pos,byte type){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = pos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(pos);
		sendBuffer.putByte(type);
		return network.SendData(363, sendBuffer.toBuffer());
	}
	
//	宝石合成，选择要合成的材料类型
	public boolean sendNpcFunctionBaoShiTypeMessage(byte level, byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(level);
		sendBuffer.putByte(type);
		// The level is kept in matilToKongPos and the type in choiceTyte for reply handling.
		matilToKongPos = level;
		choiceTyte = type;
		return network.SendData(382, sendBuffer.toBuffer());
	}

	//宝石精炼，选择要合成的材料类型
	public boolean sendNpcFunctionBaoShiJingLianMessage(byte level,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(level);
		sendBuffer.putByte(type);		
		matilToKongPos = level;
		choiceTyte = type;
		return network.SendData(383, sendBuffer.toBuffer());
	}

	//镶嵌详情请求，记录装备的最大孔数
	public boolean sendNpcFunctionOutfitBesetDetailMessage(byte state, byte bagFlag, byte outFitPos, byte kongId,
			byte matilPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		// Flag 1 reads the equipped slot in user.outFitOn, any other flag reads the bag block, so
		// outFitPos must index that array; state, kongId and matilPos are not sent.
		if (bagFlag == 1) {
			kongOnOutFit = user.outFitOn[outFitPos].maxHoleNum;
		} else {
			kongOnOutFit = pack.outFitBagBlock[outFitPos].maxHoleNum;
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		return network.SendData(148, sendBuffer.toBuffer());
	}

	//镶嵌
	public boolean sendNpcFunctionOutfitBesetMessage(byte bagFlag, byte outFitPos, byte kongId, byte matilPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		sendBuffer.putByte(kongId);
		sendBuffer.putByte(matilPos);
		kongOnOutFitPos = kongId;
		matilToKongPos = matilPos;
		return network.SendData(149, sendBuffer.toBuffer());
	}

	//打造
	public boolean sendNpcFunctionDaZaoMessage(int id,byte matilPos,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(matilPos);
		sendBuffer.putByte(type);
		// Type -1 appends two extra bytes taken from the screen; other types send only id,
		// material position and type.
		if (type == -1) {
			sendBuffer.putByte(screen.shengjiShenShangOrBaoLi);
			sendBuffer.putByte(screen.shengjiBuWeiId);
		}
		tiantianOperate();
		return network.SendData(151, sendBuffer.toBuffer());
	}

	//装备属性提升详情请求
	public boolean sendNpcFunctionOutfitUpGradeDetialMessage(byte bagFlag,byte type){
		// Each detail request resets canBeUpgrade and the intro index; the type byte is stored as
		// choiceOutfitPos.
		canBeUpgrade = true;
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = type;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(type);
		GameScreen.showEquipmentIntroIndex = 0;
		return network.SendData(152, sendBuffer.toBuffer());
	}
	public boolean canBeUpgrade;
	
//	装备属性提升
	public boolean sendNpcFunctionOutfitUpGradeMessage(byte type){
		// Bag flag and position come from the last sendNpcFunctionOutfitUpGradeDetialMessage, so
		// that detail request must precede this one.
		setLoadingState(ONLOADING);  
		sendBuffer.clearSend();
		sendBuffer.putByte(choiceOutfitFlag);
		sendBuffer.putByte(choiceOutfitPos);
		sendBuffer.putByte(type);
		tiantianOperate();
		return network.SendData(154, sendBuffer.toBuffer());
	}

//	材料提升，请服务器列表
	public boolean sendNpcFunctionMatialUpGradeDetialMessage(byte itemFlag){
		choiceMaterialPos = itemFlag;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		return network.SendData(155, sendBuffer.toBuffer());
	}

	//材料提升，发送具体物品给服务器
	public boolean sendNpcFunctionMatialUpGradeMessage(byte itemFlag,short upNum){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		sendBuffer.putShort(upNum);
		return network.SendData(156, sendBuffer.toBuffer());
	}

	//装备拆分
	public boolean sendNpcFunctionOutfitBreakMessage(byte itemFlag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		return network.SendData(157, sendBuffer.toBuffer());
	}

//	仓库请求
	public boolean sendNpcFunctionDepotListMessage(byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		// Type 0 sends the current NPC id, type 1 sends -1, and any other type sends no id at all.
		if (type == 0) {
			sendBuffer.putInt(choicedFunctionNPCId);
		}else if(type == 1){
			sendBuffer.putInt(-1);
		}
		return network.SendData(78, sendBuffer.toBuffer());
	}
//	仓库放入NPC/元宝仓库
	public boolean sendNpcFunctionDepotPutInMessage(byte bagFalg,byte[] index){ 
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFalg);
		// Same rule as the depot take-out: 1 to 127 indexes, one count byte followed by one byte
		// per index.
		byte iIndexLength = (byte) index.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++) {
			sendBuffer.putByte(index[i]);
		}
		changeGoodsType = bagFalg;
		// In single-select mode the first index is remembered for the reply.
		if (!screen.isMultipleSelect()) {
			changeGoodsPos = index[0];
		}
		return network.SendData(79, sendBuffer.toBuffer());
	}
	//	仓库取到背包/元宝仓库
	public boolean sendNpcFunctionDepotGetOutMessage(byte[] positions){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// The count goes out as one signed byte, so callers pass 1 to 127 positions; in
		// single-select mode positions[0] is also read.
		byte iIndexLength = (byte) positions.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++)
			sendBuffer.putByte(positions[i]);
		if (!screen.isMultipleSelect()) {
			depotIndex = positions[0];
		}
		return network.SendData(80, sendBuffer.toBuffer());
	}
	//	仓库销毁
	public boolean sendNpcFunctionDepotDeletMessage(short pos,byte depotType){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(depotType);
		// The position is narrowed to one byte on the wire, but depotIndex keeps the full short.
		sendBuffer.putByte((byte) pos);
		depotIndex = pos;
		return network.SendData(81, sendBuffer.toBuffer());
	}

	//交易列表
	public boolean sendNpcFunctionTradeListMessage(byte tradeFlag,short functionId,byte itemid,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(tradeFlag);
		sendBuffer.putByte(itemid);
		sendBuffer.putByte(type);
		tradeType = functionId;
		this.tradeFlag = tradeFlag;
		return network.SendData(75, sendBuffer.toBuffer());
	}
	
	//购买，state为1时附带数量
	public boolean sendNpcFunctionBuyMessage(byte state, byte index, int type, int num) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		// tradeFlag is the value stored by the last trade list request.
		sendBuffer.putByte(tradeFlag);
		sendBuffer.putByte(state);
		choiceState = state;
		sendBuffer.putByte(index);
		sendBuffer.putInt(type);
		// Only state 1 carries a quantity, narrowed to 16 bits, so num must stay within 0 to
		// 32767.
		if (state == 1) {
			sendBuffer.putShort((short) num);
		}
		return network.SendData(74, sendBuffer.toBuffer());
	}
	//物品操作
	public boolean sendNpcFunctionSaleMessage(byte state,byte sale,byte[] index){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		sendBuffer.putByte(sale);
		byte iIndexLength = (byte) index.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++)
			sendBuffer.putByte(index[i]);
		choiceState= state;
		choiceOutfitFlag = sale;
		return network.SendData(76, sendBuffer.toBuffer());
	}

	//	 修理
	public boolean sendNpcFunctionOutfitRepairQuestMessage(byte repair,byte state,byte item,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(repair);
		choiceRepair = repair;
		sendBuffer.putByte(state);
		choiceState = state;
		// Only state 0 adds the item flag and position; speedtemp is always appended last.
		if (state==0) {
			sendBuffer.putByte(item);
			sendBuffer.putByte(type);
			choiceOutfitFlag = item;
			choiceOutfitPos = type;
		}
		sendBuffer.putInt(speedtemp);
		return network.SendData(158, sendBuffer.toBuffer());
	}
	//	驿站请求
	public boolean sendNpcFunctionPostHouseMessage(int npc){
		Log.i("发送驿站请求", "----------" + npc);
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npc);
		return network.SendData(77, sendBuffer.toBuffer());
	}
	
//	  请求图纸列表
	public boolean sendFormulaListMessage(byte heroID,byte levelSection,byte levelChoice, boolean isForm1){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		isOneEnterDazao = isForm1;
		dazaoGoodGetDone = false;
		// Only the level byte at daZaoLevel[levelSection] is sent, narrowed from short; heroID and
		// levelChoice are not sent. dazaoGoodGetDone stays false until the reply arrives.
		sendBuffer.putByte((byte) daZaoLevel[levelSection]);
		return network.SendData(150, sendBuffer.toBuffer());
	}
	
//	  请求图纸详情
	public boolean sendFormulaDetialMessage(int formulaID){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) -1);
		sendBuffer.putInt(-1);
		sendBuffer.putByte((byte) -1);
		sendBuffer.putInt(formulaID);
		return network.SendData(159, sendBuffer.toBuffer());
	}
	
	//	  请求物品对应的图纸详情
	public boolean sendFormulaDetialMessage(byte lianId, int formulaID, byte gongzuoshiFormulaId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(lianId);
		sendBuffer.putInt(formulaID);
		sendBuffer.putByte(gongzuoshiFormulaId);
		sendBuffer.putInt(-1);
		isNpcDaZao = false;
		return network.SendData(159, sendBuffer.toBuffer());
	}

	public boolean sendAuctionGoodsListMessage(){
		int b = 0;
		setLoadingState(ONLOADING);
		this.sendBuffer.clearSend();
		this.sendBuffer.putString(this.str_AuctionSearchInf[0]);
		this.sendBuffer.putByte(this.goodsType[0]);
		this.sendBuffer.putByte(this.goodsType[1]);
		this.sendBuffer.putByte(this.goodsType[2]);
		this.sendBuffer.putByte(this.goodsType[3]);
		// An empty field sends -1 as the bound; otherwise the text must parse as a decimal short
		// (-32768 to 32767), or Short.parseShort throws NumberFormatException before anything is
		// sent.
		if (this.str_AuctionSearchInf[1].length() == 0) {
			this.sendBuffer.putShort((short) -1);
		} else {
			this.sendBuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[1]));
		}
		if (this.str_AuctionSearchInf[2].length() == 0) {
			this.sendBuffer.putShort((short) -1);
		} else {
			this.sendBuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[2]));		
		}
		this.sendBuffer.putByte(this.goodsType[4]);
		this.sendBuffer.putByte((byte) (isAuctionItemUseful?1:b));
		clearAuctionGoodsListData();
		return this.network.SendData(229, this.sendBuffer.toBuffer());
	}
	
	/**
	 * Same payload as command 229, built in a separate buffer so sendBuffer is untouched; it goes
	 * to setFormMessage instead of the network and sets no loading state.
	 */
	public void sendAuctionGoodsListMessage1(){
		int b = 0;
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		tempbuffer.putString(this.str_AuctionSearchInf[0]);
		tempbuffer.putByte(this.goodsType[0]);
		tempbuffer.putByte(this.goodsType[1]);
		tempbuffer.putByte(this.goodsType[2]);
		tempbuffer.putByte(this.goodsType[3]);
		if (this.str_AuctionSearchInf[1].length() == 0) {
			tempbuffer.putShort((short) -1);
		} else {
			tempbuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[1]));
		}
		if (this.str_AuctionSearchInf[2].length() == 0) {
			tempbuffer.putShort((short) -1);
		} else {
			tempbuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[2]));
		}
		tempbuffer.putByte(this.goodsType[4]);
		tempbuffer.putByte((byte) (isAuctionItemUseful?1:b));
		
		clearAuctionGoodsListData();
		setFormMessage(229, tempbuffer.toBuffer());
		
	}
}
