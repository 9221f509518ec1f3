package com.evvevia.game;

import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.PrenticeList;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.FontUtils;

import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
	public IoBuffer readBuffer;//用于读消息
	public GameScreen screen;
	
	//加载标志
	public static byte NOLOADING=0; 
	public static byte LOADINGBACK=2; 
	public static int loadTypeMessageCommand = 0;
	public byte loadBackState;//加载返回状态
	public Hashtable iconHash;
	public static byte BackStateSucess=0;//加载返回状态：成功
	public static byte BackStateErr=1;//加载返回状态：失败
	public GUser user;
	public Pack pack;

	public String postHouseName[][];//返回的货物名称
	public int postHouseDate[][];//返回货物信息
	public int postHouseMoney[];//返回的货物价钱

	public int teacherIndex;
	String[] nameOfConsumerGoods;
	byte[] gridIdOfConsumerGoods;

	/**
	 * Drops all three result arrays together so they never hold data from different replies.
	 */
	public void clearPosetHouseData(){
		this.postHouseName = null; 
		this.postHouseDate = null;
		this.postHouseMoney = null;
	}
	
	private void processNpcFunctionRepairQuestMessage() {
		setLoadingState(LOADINGBACK);

		// Masked to 0..255 so it can be compared with 0xFF. 0xFF marks the cost inquiry; any other
		// value is the repair confirmation.
		int isInquire = 0xFF & readBuffer.getByte();
		if (isInquire == 0xFF) {
			int state = 0xFF & readBuffer.getByte();
			if (state == 0) {
				//可以修理
				loadBackState=BackStateSucess;
				// The cost follows only when state is 0. No further fields are read for 0xFF or
				// 0xFE.
				int repairMoney = readBuffer.getInt();
				FrontAlertMessage goodsAlertMessage = new FrontAlertMessage();
				goodsAlertMessage.type = 158;
				goodsAlertMessage.alert = "修理需要花费"+FontUtils.getMoney(repairMoney);
				frontAlertVector.addElement(goodsAlertMessage);
			}else{
				loadBackState=BackStateErr;
				if (state == 0xFF) {
					addmsg("不需要修理");
				}
				if (state == 0xFE) {
					addmsg("金钱不足");
				}
			}
		} else {
			int state = 0xFF & readBuffer.getByte();
			if (state == 0) {
				//修理成功
				loadBackState=BackStateSucess;
				// The new balance is sent only on a successful repair.
				user.money = readBuffer.getLong();
				addmsg("修理成功");
				readSpriteUpdateProperty(user, 3);
				
			}
		}
	}
	
	private void processNpcFunctionPostHouseMessage() {
		setLoadingState(LOADINGBACK);
	
		// Clearing first means a count of zero or less leaves all three arrays null and keeps
		// loadTypeMessageCommand unchanged, so no rows from an earlier reply are shown.
		this.clearPosetHouseData();
		
		int size = readBuffer.getByte();
		if(size > 0){
			postHouseDate = new int[size][3];
			postHouseMoney = new int[size];
			postHouseName = new String[size][2];

			int teMP_POS_ARRAY[][]= new int[size][2];
			String teMP_NAME_ARRAY[][] = new String[size][2];
			int tepm_DATA_ARRAY [][] = new int[size][3];
			int teMP_MONEY_ARRAY [] = new int[size];
			
			for(int i = 0;i < size; i++){
				//读物品id
				tepm_DATA_ARRAY[i][1] = readBuffer.getInt();
				//名字
				teMP_NAME_ARRAY[i][0] = readBuffer.getString();
				//数量
				tepm_DATA_ARRAY[i][0] = (short)readBuffer.getShort();
				//价钱
				teMP_MONEY_ARRAY[i] = readBuffer.getInt();
				// The formatted price is stored next to the name for display.
				teMP_NAME_ARRAY[i][1] = FontUtils.getMoney(teMP_MONEY_ARRAY[i]);
				tepm_DATA_ARRAY[i][2] = (short)readBuffer.getShort();
				
				teMP_POS_ARRAY[i][1] = i;
				// Column 0 is the sort key and column 1 is the entry's position as read. Only
				// column 1 is used after sorting.
				teMP_POS_ARRAY[i][0] =  tepm_DATA_ARRAY[i][2];
				
			}// end of for 
			
			//为方便排序
			for(int i = 1 ;i < size ; i++ ){
				int key = teMP_POS_ARRAY[i][0] ;
				int pos = teMP_POS_ARRAY[i][1] ;
				int j = i;
				while(    teMP_POS_ARRAY[j-1][0]   > key   ){
					teMP_POS_ARRAY [j][0]  = teMP_POS_ARRAY [j-1][0] ;
					teMP_POS_ARRAY [j][1]  = teMP_POS_ARRAY [j-1][1] ;
					j--;
					// Stop at slot 0 so the next test never reads teMP_POS_ARRAY[-1].
					if(   j <= 0   )
						break;
				}
				teMP_POS_ARRAY [j][0] =  key;
				teMP_POS_ARRAY [j][1] =  pos;
				
			}//end of for
			
			for(int i = 0;i < size; i++){
				// Rows are placed by reference in sorted order, so name, data and price for one
				// entry always stay at the same index.
				postHouseDate[i] = tepm_DATA_ARRAY[teMP_POS_ARRAY[i][1]];
				postHouseMoney[i] = teMP_MONEY_ARRAY[teMP_POS_ARRAY[i][1]];
				postHouseName[i] = teMP_NAME_ARRAY[teMP_POS_ARRAY[i][1]];
			}
			
			loadTypeMessageCommand = 77;
		}
	}	
	
	private void processNpcFunctionBindRelivePosMessage() {
		setLoadingState(NOLOADING);
		int state = 0xFF &readBuffer.getByte();;
		if (state == 0) {
			//绑定成功
			addmsg("成功绑定复活点");
		}else{
			addmsg("绑定复活点不成功");
		}
	}

	/**
	 * true means a marriage proposal, false means an engagement.
	 */
	boolean isInMarryChecking;//是否为求婚，否则为订婚
	public boolean isPassiveMarry;//是否订婚被动方，申请方为主动方
	boolean isMerryCheckingPassed;//婚姻检查是否通过
	private void processMarryCheckMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		// Any state other than 0 or 1 carries no text and only marks the load as failed.
		if(state == 0){//failed
			worldAlertMessage = readBuffer.getString();
			isMerryCheckingPassed = false;
			screen.showAlert(worldAlertMessage, (byte) 0);
		}else if(state == 1){//success
			worldAlertMessage = readBuffer.getString();
			isMerryCheckingPassed = true;
			if(isInMarryChecking){
				// The 21/20 argument selects the proposal versus engagement follow-up.
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 21, (byte) -1 );
			}else{
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 20, (byte) -1 );
			}
		}else{
			loadBackState=BackStateErr;
		}
	}
	
	private void processMarryInviteMessage() {
		setLoadingState(LOADINGBACK);		
		loadTypeMessageCommand = 190;
		// Set for every invite, but the prompt is shown only when state is 1.
		isPassiveMarry = true;
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		String targetName = readBuffer.getString();
		if(state == 1){//求婚/订婚
			if(isInMarryChecking){
				worldAlertMessage = targetName+" "+"向您求婚，您同意吗？";
				// 23 and 22 select the accept prompt for a proposal versus an engagement.
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 23, (byte) -1 );
			}else{
				worldAlertMessage = targetName+" "+"向您订婚，您同意吗？";
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 22, (byte) -1 );
			}
		}
		
	}

	private void processMarryDivorceMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		if(isInMarryChecking){
			if(state == 0){//failed to divorce
				worldAlertMessage = "离婚办理失败!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 1){//success to divorce and notify the target of divorce
				worldAlertMessage = "你已经离婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 2){//not married with the target
				worldAlertMessage = "你还没有结婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}else{
			if(state == 0){//failed to cancel betorth
				worldAlertMessage = "取消订婚办理失败!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 1){//success to cancel betorth and notify the target of the cancellation
				worldAlertMessage = "你已经取消订婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 2){//not bethored to the target
				worldAlertMessage = "你还没有订婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}
	}

	private void processMarrayAcceptMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		String targetName = readBuffer.getString();
		if(isInMarryChecking){//求婚状态下对方同意或拒绝结婚
			if(state == 1){//同意
				worldAlertMessage = targetName+"同意了你的求婚！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 0){//拒绝
				worldAlertMessage = targetName+"拒绝了你的求婚";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}else{//订婚状态下对方同意或拒绝订婚
			if(state == 1){//同意
				worldAlertMessage = "恭喜你与"+targetName+"订婚成功，一起去接“天赐良缘”任务，为结婚做准备吧！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 0){//拒绝
				worldAlertMessage = targetName+"拒绝了你的订婚请求，还要再加把劲追她啊！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}
	}	
	
	String apprenticeName;
	
	private void processTeacherInviteMessage() {
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		int npcId = 0xFF & readBuffer.getByte();
		treacherAlertMessage.npcId = (byte)npcId;
		
		int tempId = readBuffer.getInt();		// 拜师者的角色ID
		
		apprenticeName = readBuffer.getString();
		String msg = readBuffer.getString();	
		treacherAlertMessage.alert = msg;
		treacherAlertMessage.type = 194;
		treacherAlertMessage.id = tempId;
		
		frontAlertVector.addElement(treacherAlertMessage);			
	}
	
	//提示ui相关数据
	public int stateOfAlert;			// 0：选择框弹出UI 1: 在聊天UI里面显示，自动消失
	public byte index;					// 用于提示功能索引
	public String worldAlertMessage;	// 提示信息
	public int targetId;				// 目标ID（npc或师傅）
	public Vector frontAlertVector;// 提示服务器消息队列
	public byte alertQuestFlag;		// 任务标记
	public int money;
	
	public int tuzhiId;
	/** 弹出拜师者收徒时身份选择框提示 */
	private void processTeacherSelectCheckMessage() {
		byte identity 	= readBuffer.getByte();			// 0：师傅 1：徒弟
		String msg 		= readBuffer.getString();		// 提示信息
		addmsg(msg);
	}

	/** 拜师者同意了收徒者，弹出提示对话框 */
	private void processTeacherAcceptMessage() {
		setLoadingState(LOADINGBACK);
		byte menu 		= readBuffer.getByte();				// 0：拜业 1：收徒
		String msg 		= readBuffer.getString();			// 提示信息
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 195;
		treacherAlertMessage.alert = msg;
		
		alertQuestFlag = 0;					
		
		frontAlertVector.addElement(treacherAlertMessage);
	}
	/** 完成收徒入账 */
	private void processTeacherFinishMessage() {
		
		setLoadingState(LOADINGBACK);
		byte menu 		= readBuffer.getByte();
		
		// Per stateOfAlert, 1 shows the alert in chat and 0 opens a centred choice box.
		if(menu == 0 || menu == 1){
			stateOfAlert = 1;
		}else{
			stateOfAlert = 0;	// 弹在屏幕中间UI选择框
		}
		
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		
		treacherAlertMessage.type = 197;
		treacherAlertMessage.alert = readBuffer.getString();
		frontAlertVector.addElement(treacherAlertMessage);
	
		
	}
	//	收徒者登记
	private void processTeacherRegistMessage() {
		setLoadingState(LOADINGBACK);	
		byte isUpdata 					= readBuffer.getByte();
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 198;
		// When the flag is 1 no text follows, and a fixed message is used instead.
		if(isUpdata == 1){
			treacherAlertMessage.alert = "你已经在收徒者名单中登记，请等待拜师的有缘人。";
		}else{
			treacherAlertMessage.alert = readBuffer.getString();
		}
		frontAlertVector.addElement(treacherAlertMessage);
	}
	/**设置收徒列表*/
	private void processTeacherListMessage() {
		setLoadingState(LOADINGBACK);
		
		// When this is 0, the page count and arrays keep the previous reply's values.
		numberOfMaster = readBuffer.getInt();	// 如果返回0就表示这一页没有玩家
		
		if(numberOfMaster > 0){
			
			totalPageOfTeacherList = (short)readBuffer.getShort();
		
			// 数组随读取的数据逐步扩容
			int capacity = numberOfMaster < 16 ? numberOfMaster : 16;
			idOfMaster = new int[capacity];
			nameOfMaster = new String[capacity];
			levelOfMaster = new short[capacity];
			professionOfMaster = new byte[capacity];
			virtueLevel = new String[capacity];
		
			for(int i = 0; i < numberOfMaster;i ++){
				if(i == capacity){
					capacity = numberOfMaster - capacity > capacity ? capacity * 2 : numberOfMaster;
					int[] ids = new int[capacity];
					System.arraycopy(idOfMaster, 0, ids, 0, i);
					idOfMaster = ids;
					String[] names = new String[capacity];
					System.arraycopy(nameOfMaster, 0, names, 0, i);
					nameOfMaster = names;
					short[] levels = new short[capacity];
					System.arraycopy(levelOfMaster, 0, levels, 0, i);
					levelOfMaster = levels;
					byte[] professions = new byte[capacity];
					System.arraycopy(professionOfMaster, 0, professions, 0, i);
					professionOfMaster = professions;
					String[] virtues = new String[capacity];
					System.arraycopy(virtueLevel, 0, virtues, 0, i);
					virtueLevel = virtues;
				}
				idOfMaster[i] = readBuffer.getInt();
				nameOfMaster[i] =readBuffer.getString();
				levelOfMaster[i] =(short) readBuffer.getShort();
				professionOfMaster[i] = (byte)readBuffer.getByte();
				virtueLevel[i] = readBuffer.getString();
			}
		}
		
		loadTypeMessageCommand = 199;
	}

	public int numberOfMaster;
	public short totalPageOfTeacherList;
	public int[] idOfMaster;
	public String[] nameOfMaster;
	public short[] levelOfMaster;
	public byte[] professionOfMaster;
	public String[] virtueLevel;

	// 师徒信息反馈
	public boolean isTeacher;			// true：师傅 false：徒弟

	public byte numberOfApprentice;
	public int[] idOfApprentice;			//	徒弟本身ID
	public String[] nameOfApprentice;
	public short[] levelOfApprentice;
	public byte[] professionOfApprentice;

	private void processTeacherInfoMessage() {
		
		// The first byte decides the layout of the rest of the message, so it is read before
		// anything else.
		isTeacher = (0xFF & readBuffer.getByte()) == 1;		// 0：徒弟 1：师傅
		
		setLoadingState(LOADINGBACK);
		
		if(isTeacher){
			numberOfApprentice = readBuffer.getByte();
			if(numberOfApprentice > 0){
				
				idOfApprentice = new int[numberOfApprentice];
				nameOfApprentice = new String[numberOfApprentice];
				levelOfApprentice = new short[numberOfApprentice];
				professionOfApprentice = new byte[numberOfApprentice];
				
				for(int i = 0; i < numberOfApprentice; i ++){
					idOfApprentice[i] = readBuffer.getInt();
					nameOfApprentice[i] = readBuffer.getString();
					levelOfApprentice[i] = (short)readBuffer.getShort();
					professionOfApprentice[i] = (byte)readBuffer.getByte();
				}
			}else{//empty
				// A zero count is followed by one more byte, which is read and dropped.
				byte tempByte = readBuffer.getByte();
				addmsg("你目前没有徒弟");
			}
			loadTypeMessageCommand = 200;
			
		}else{
			
			
			byte isInBH = readBuffer.getByte(); 		// 1：有师傅
				FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
				treacherAlertMessage.type = 200;
			if(isInBH == 1){
				// The name string comes before the master's id, so these two reads must stay in
				// this order.
				treacherAlertMessage.alert = readBuffer.getString()+ "是你的师傅，你确定要叛师吗？";
				targetId = readBuffer.getInt();
				stateOfAlert = 0;
			}else{
				// With no master only a message follows, so targetId is reset and the alert goes
				// to chat.
				treacherAlertMessage.alert = readBuffer.getString();
				targetId = 0;
				stateOfAlert = 1;
			}	
			frontAlertVector.addElement(treacherAlertMessage);	
		}
	}	

	private void processTeacherUnchainMessage() {
	setLoadingState(NOLOADING);
		
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 196;
		
		byte isMaster = readBuffer.getByte();
		treacherAlertMessage.alert = (isMaster == 1) ? "逐出操作成功！" : "叛师操作成功！";
		
		frontAlertVector.addElement(treacherAlertMessage);

		if(isMaster == 1){
			//	客户端需要根据刷新后重新构建收徒列表
			if(numberOfApprentice <= 1){
				//	清空收徒界面和收徒系統
				if((PrenticeList)screen.getUiById(75) != null){
					((PrenticeList)screen.getUiById(75)).closeSelf();
				}

				if((Society_Relation_Menu)screen.getUiById(-30) != null){
					((Society_Relation_Menu)screen.getUiById(-30)).closeSelf();
				}
				
			}else{
				((Society_Relation_Menu)screen.getUiById(-30)).processMessage(196);//更新收徒列表
			}
		}
		
		// Only the teacher side keeps a local apprentice list to trim.
		if(isTeacher != true){
			return;
		}
		
		 //将收徒数量减少一个 
		if(numberOfApprentice > 0){
			
			numberOfApprentice --;			
		}else{
			return;
		}
		
		int [] tempIntArray = new int [numberOfApprentice];
		String [] tempStringArray = new String [numberOfApprentice];
		short [] tempShortArray = new short [numberOfApprentice];
		byte []tempByteArray = new byte [numberOfApprentice];
		
		// Copies every old entry except teacherIndex into the arrays that are one shorter.
		// teacherIndex must be a valid index into the old arrays, or tempB runs past the new
		// length. The byte counters hold up to 127 entries.
		for(byte i = 0 , tempB = 0; i < idOfApprentice.length; i ++){
			
			if(i != teacherIndex){
				
				tempIntArray[tempB] 	= idOfApprentice[i];
				tempStringArray[tempB] 	= nameOfApprentice[i];
				tempShortArray[tempB] 	= levelOfApprentice[i];
				tempByteArray[tempB] 	= professionOfApprentice[i];
				tempB++;
			}
		}
		
		idOfApprentice 			= tempIntArray;
		nameOfApprentice 		= tempStringArray;
		levelOfApprentice 		= tempShortArray;
		professionOfApprentice 	= tempByteArray;
		
		screen.refreshPrenticeList();
	}

	public String descriptionOfGoods;//打造公式描述信息
	
	/** 打造公式列表信息获取 */
	private void processFormaulaListMessage() {
		
		byte state = readBuffer.getByte();// 1成功 0.失败
		if(state == 1){			
			byte num = readBuffer.getByte();
			if(num > 0){
				dazaoGood = new RoleGoods[num];
				dazaotuzhiId = new int [num];
				for(int c=0;c<num;c++){
					dazaotuzhiId[c] = readBuffer.getInt();//图纸id	
					// An id of -1 means no goods data follows for that slot, and dazaoGood[c]
					// stays null. Readers of dazaoGood must allow null entries.
					if(dazaotuzhiId[c] != -1) {
						dazaoGood[c] = functionReadRoleGoods(false);					
						// Icons are cached in iconHash under the string form of iconId, so each
						// missing icon is requested only once.
						if(!iconHash.containsKey(String.valueOf(dazaoGood[c].iconId))){
							getOneGoodIcon((byte) 0,dazaoGood[c].iconId);	
						}
					}
				}
			}
			setLoadingState(LOADINGBACK);
			dazaoGoodGetDone = true;
			loadTypeMessageCommand = 150;
		}else{
			FrontAlertMessage  goodsAlertMessage = new FrontAlertMessage();
			goodsAlertMessage.type = 150;
			goodsAlertMessage.alert = "该等级无法打造此项装备呢~快快练级呀~";	
			frontAlertVector.addElement(goodsAlertMessage);
			setLoadingState(NOLOADING);	
		}
	}
	
	public RoleGoods[] dazaoGood;
	public int[] dazaotuzhiId;
	public boolean dazaoGoodGetDone;
	
	/**数据重置 */
	public void daZaoRelease(){	

		descriptionOfGoods = null;
		
		if(needGoods != null){
			for(byte i = 0; i < needGoods.length; i ++){
				
				needGoods[i] = null;
			}
			needGoods = null;
		}
		
		if(createGoods != null){
			
			for(byte i = 0; i < createGoods.length; i ++){
				
				createGoods[i] = null;
			}			
			createGoods = null;
		}
		
		if(createGoodsItem != null){
			for(byte i = 0; i < createGoodsItem.length; i ++){
				
				createGoodsItem[i] = null;
			}			
			createGoodsItem = null;
		}
		nameOfConsumerGoods = null;
		
		gridIdOfConsumerGoods = null;
	}

	public RoleGoods[] needGoods;
	
	public boolean isTopUpgrade;//是否满级，不能练级
	
	public byte numberOfNeedGoods;
	public short balanceOfNeedGoods[];
	public short balanceOfNeedGoods1[];
	
	public RoleGoods[] createGoods;
	byte numberOfCreateGoods;
	
	/**
	 * 打造公式详细信息获取
	 */
	private void processFormaulaDetailMessage() {
		byte success = readBuffer.getByte();// 1成功 38 满级 0.失败
		if(success == 0x01){
			this.descriptionOfGoods = readBuffer.getString();
			
			numberOfNeedGoods = readBuffer.getByte();
			if(numberOfNeedGoods > 0){
				needGoods = new RoleGoods[numberOfNeedGoods];
				balanceOfNeedGoods = new short[numberOfNeedGoods];
				balanceOfNeedGoods1 = new short[numberOfNeedGoods];	
				for(int m=0;m<numberOfNeedGoods;m++){
					this.needGoods[m] = functionReadRoleGoods(false);
					//用来判断是否造价足够
					balanceOfNeedGoods[m] = readBuffer.getShort();	
					balanceOfNeedGoods1[m] = readBuffer.getShort();
					getOneGoodIcon(this.needGoods[m].type,this.needGoods[m].iconId);	
				}
			}
			
			numberOfCreateGoods = readBuffer.getByte();
			if(numberOfCreateGoods > 0){
				createGoods = new RoleGoods[numberOfCreateGoods];	
				for(int m=0;m<numberOfCreateGoods;m++){		
					createGoods[m] = functionReadRoleGoods(false);
					getOneGoodIcon(createGoods[m].type,createGoods[m].iconId);	
				}
			}
			
			this.tuzhiId = readBuffer.getInt();
			
			isTopUpgrade = false;
			setLoadingState(LOADINGBACK);
			loadTypeMessageCommand = 159;
			
		}else if(success == 38){// 满级
			isTopUpgrade = true;
			setLoadingState(LOADINGBACK);
			loadTypeMessageCommand = 159;
			String result =  readBuffer.getString();
			addmsg(result);			
		}else{
			isTopUpgrade = false;			
			setLoadingState(NOLOADING);	
			String result =  readBuffer.getString();
			addmsg(result);	
		}
		
	}
	
	/**
	 * 是否打造成功
	 */
	public boolean isSuitCreateSucess;
		
	byte numberOfCreateGoodsItem;
	RoleGoods[] createGoodsItem;
	byte gridIdOfCreateGoodsItem[];
	
	// 锻造消息确定
	private void processSuitCreateMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 151;
		
		byte success = readBuffer.getByte();// 1成功
		String result;
		// Cleared before reading, so a failed build leaves no items from an earlier success.
		createGoodsItem = null;
		if(success == 1){
			isSuitCreateSucess = true;
			
			numberOfCreateGoodsItem = readBuffer.getByte();
			if(numberOfCreateGoodsItem > 0){
				createGoodsItem = new RoleGoods[numberOfCreateGoodsItem];
				gridIdOfCreateGoodsItem = new byte[numberOfCreateGoodsItem];
				for(int m=0;m<numberOfCreateGoodsItem;m++){
					gridIdOfCreateGoodsItem[m] = readBuffer.getByte();
					createGoodsItem[m] = functionReadRoleGoods(false);
					
					// Each built item goes into the pack at the grid slot the server sent just
					// before it.
					pack.addGoods(createGoodsItem[m],gridIdOfCreateGoodsItem[m]);
					

				}
			}
			
			result ="打造成功！";
			addmsg(result);			
		}else{
			isSuitCreateSucess = false;		
			result ="打造失败，" + readBuffer.getString() + "。";
			addmsg(result);
		}
		
		screen.viewStateOfDialog = 5;
		
	}

}
