package com.evvevia.game;

import com.evvevia.common.CommBulletin;
import com.evvevia.functionUI.RoleAttribute;
import com.evvevia.functionUI.RoleAttributeMenu;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

public class GameWorld {
	public GameScreen screen;
	public IoBuffer sendBuffer, readBuffer;
	public TcpNetwork network;
	public GUser user;
	public GScene scene;

	public byte dialogId;
	public int choicedFunctionNPCId;
	public String msg;
	public static byte NOLOADING = 0, ONLOADING = 1, LOADINGBACK = 2;
	public static int loadTypeMessageCommand = 0;
	
	public String title;
	
	byte ChengHaoQuality;
	String ChengHaoTime,ChengHaoDetail;
	public long StopTime; 
	
	/**时装*/
	public byte isHair;
	public short enemyCountryId;
	public String addEnemyName;
	
	public byte maxPageNum;
	
	private boolean isClientRequestBulletin;
	
	public boolean hasChenghaoTouxian;//有头衔或者称号时
	public byte selfhoodType,selfhoodColorFlog;
	public String selfhoodContent;
	
	private void processSelfhoodList() {
		setLoadingState(GameWorld.LOADINGBACK);
		// The layout of this reply depends on the selfhoodType field set before the request, not
		// on a value in the packet.
		if(selfhoodType==1){
			byte selfhoodNum = readBuffer.getByte();
			String[]  selfhooddList=new String[selfhoodNum];			
			for (int i = 0; i <selfhoodNum ; i++) {
				selfhooddList[i]=readBuffer.getString();
			}
			screen.intoChangeMoodDailog(selfhooddList);
		}else if(selfhoodType==4){
			String selfHoodString = readBuffer.getString() ;
			byte signatureFlog =readBuffer.getByte();//个性签名是否显示  0隐藏 1显示
			screen.isShowMood =( signatureFlog==0?false:true) ;
			String signatureStr = readBuffer.getString() ;
			selfhoodContent = selfHoodString;
			//更新个性签名 
			screen.mySelfSignature = signatureStr.equals("")?("请在下方输入框内输入个性签名"):signatureStr ;
			screen.intoChangeMoodDailog(selfHoodString.equals("")?("可在右侧列表中选择心情哟"):selfHoodString,screen.mySelfSignature);	
		}
		// loadTypeMessageCommand records the command id of the reply that ended loading.
		loadTypeMessageCommand = 367;
	}

	public boolean sendUpdateSelfHood(byte selfhoodType, String selfhoodInfo, byte colorFlog){
		this.setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(selfhoodType);
		sendBuffer.putString(selfhoodInfo);
		setLocalHoodFlog(selfhoodType, selfhoodInfo, colorFlog);
		return network.SendData(368, sendBuffer.toBuffer());
	}
	private void setLocalHoodFlog(byte selfhoodType,String selfhoodInfo,byte colorFlog){
	}
	private void processUpdateSelfhood() {
		setLoadingState(GameWorld.LOADINGBACK);
		byte flog = readBuffer.getByte(); 
		// On success the locally stored type, content and color are applied; on failure type 2 is
		// shown as an alert and other types as a message.
		if(flog == 1){
			screen.setSelfhood(selfhoodType, selfhoodContent, selfhoodColorFlog);
		}else{
			String alert = readBuffer.getString();
			if(selfhoodType == 2)
				screen.showAlert(alert,(byte) 2 );
			else
				addmsg(alert);
			
		}
		loadTypeMessageCommand = 368;
	}

	public boolean sendCHENGHAO_MESSAGE(byte menuId, byte count) {

		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(count);

		return network.SendData(370, sendBuffer.toBuffer());

	}

	private void processCHENGHAO_MESSAGE() {

		loadTypeMessageCommand = 370;
		setLoadingState(GameWorld.LOADINGBACK);

		boolean b = readBuffer.getBoolean();
		if (b) {
			hasChenghaoTouxian = true;
			byte count = readBuffer.getByte();
			// The arrays and the used index are replaced only when count is above zero; with a
			// count of zero no index byte follows and the earlier lists stay as they were.
			if(count>0){
				RoleAttribute.CHENGHAO_NAME = new String[count];
				RoleAttribute.CHENGHAO_COLOR = new byte[count];
				for (int i = 0; i < count; i++) {
					RoleAttribute.CHENGHAO_NAME[i] = readBuffer.getString();
					RoleAttribute.CHENGHAO_COLOR[i] = readBuffer.getByte();
				}
				RoleAttribute.INDEX_OF_USED_CHENGHAO = readBuffer.getByte();
			}
			// The touxian block always follows the chenghao block, even when the chenghao count
			// was zero.
			count = readBuffer.getByte();
			if(count>0){
				RoleAttribute.TOUXIAN_NAME = new String[count];
				RoleAttribute.TOUXIAN_COLOR = new byte[count];
				for (int i = 0; i < count; i++) {
					RoleAttribute.TOUXIAN_NAME[i] = readBuffer.getString();
					RoleAttribute.TOUXIAN_COLOR[i] = readBuffer.getByte();
				}
				RoleAttribute.INDEX_OF_USED_TOUXIAN = readBuffer.getByte();			
			}

		} else {
			hasChenghaoTouxian = false;
			addmsg(readBuffer.getString());
		}
	}

	public short AnswerTime;
	public int questionId;
	public String QuestionName;
	public Vector questionList;
	
	public String AnswerResult;
	public boolean sendGET_CHENGHAO_DETAIL_MESSAGE(byte menuId,
			byte counterOfpage,  byte counter) {

		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(counterOfpage);
		sendBuffer.putByte(counter);
		
		return network.SendData(369, sendBuffer.toBuffer());

	}

	private void processGET_CHENGHAO_DETAIL_MESSAGE() {

		// The loading state and command id are set only on success; a failure clears loading and
		// shows the server text.
		byte f = readBuffer.getByte();
		if (f == 1) {
			loadTypeMessageCommand = 369;
			setLoadingState(GameWorld.LOADINGBACK);
			ChengHaoQuality = readBuffer.getByte();

			String chTime = readBuffer.getString();
			if(!chTime.equals("")){
				ChengHaoTime = "有效时间："+chTime;
			}else{
				// An empty time string means the title has no expiry.
				ChengHaoTime = "有效时间：无";
			}
			ChengHaoDetail = "称号描述："+readBuffer.getString();
		} else {
			setLoadingState(GameWorld.NOLOADING);
			addmsg(readBuffer.getString());
		}
	}
	public int selectChtxIndex;
	public byte useLocked;
	public boolean sendUSE_CHENGHAO_MESSAGE(byte pageId, byte index,
			byte menuType) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putByte(pageId);
		sendBuffer.putByte(index);
		sendBuffer.putByte(menuType);

		return network.SendData(371, sendBuffer.toBuffer());

	}

	private void processUSE_CHENGHAO_MESSAGE() {
		
		setLoadingState(GameWorld.NOLOADING);
		byte f = readBuffer.getByte();
		// The message string comes before the success check, so it is read and shown for every
		// result.
		addmsg(readBuffer.getString());
		if (f == 1) {
			String title = readBuffer.getString();
			byte effect = readBuffer.getByte();
			byte isIcon = readBuffer.getByte();
			int iconId = -1;
			// The icon id is present only when isIcon is 1; otherwise -1 is passed on.
			if(isIcon == 1){//是否使用图片 
				iconId = readBuffer.getInt();
			}
			user.setSpecialShow(title, effect, iconId);
			byte menuId = RoleAttribute.CUR_TYPE;
			byte index =-1;
			if(menuId == 3){
				index = RoleAttribute.CUR_CHENGHAO_PAGE;
			}else if(menuId == 4){
				index = RoleAttribute.CUR_TOUXIAN_PAGE;
			}
			
			resetChtxList(selectChtxIndex);
		}
	}
	private void resetChtxList(int selectIndex){
		//刷新称号、头衔列表		
		GameUi guiCm = screen.getUiById(-30);
		if (guiCm == null) {
			return;
		}
		RoleAttributeMenu kk = (RoleAttributeMenu) guiCm;
		if (kk.content_ui != null) {
			RoleAttribute cui = (RoleAttribute) kk.content_ui;
			cui.refreshChtxList(selectIndex);
		}
	}

	/**发送向某人赠送自己的协议命令*/
	public boolean requestSendMySelfToOtherUser(int id, byte confirmation)
	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(confirmation);
		// The country id is reset before each request and is set again only by a
		// first-confirmation reply.
		enemyCountryId = -1;
		return network.SendData(375, sendBuffer.toBuffer());
	}
	/**客户端处理护送赠送自己对象的协议命令*/
	private void processMyselfToOtherUser()
	{
		byte flog = readBuffer.getByte();
		if(flog == 0){//错误时
			setLoadingState(GameWorld.NOLOADING);
			String alert = readBuffer.getString();
			addmsg(alert);
		}
		else if(flog == 1){//赠送时第一次确认
			setLoadingState(GameWorld.NOLOADING);
			// Reply 1 asks for confirmation: the country id is stored and dialog state 7 shows the
			// confirm view.
			enemyCountryId = readBuffer.getByte();
			screen.viewStateOfDialog = 7;//确实赠送
		}
		else if(flog == 2){//赠送成功时，关闭所有窗口
			// On success every open menu and UI is dropped and the dialog id is cleared.
			dialogId = 0;
			if(screen.menu != null)
				screen.menu = null;
			if(screen.ui != null)
				screen.ui = null;
			if(screen.ui2 != null)
				screen.ui2 = null;
		}
		else//警告时
			setLoadingState(GameWorld.NOLOADING);
	}
	/**服务器向客户端增加某人为我的仇人列表*/
	private void processAddSomeOneToEnemyList()
	{
		byte country = readBuffer.getByte();
		String name = readBuffer.getString();
		addEnemyName = name;
		
		// The country byte indexes NATION_NAMES directly, so it must be a valid index into that
		// array.
		String alert = "您刚才被" + CommonConstants.NATION_NAMES[country] + "的" + name + "杀死了，是否将该人加到你的恩怨榜。" ;
		addFrontAlertMessage(alert, 374);
	}

	private void processUPDATE_HAIR_MESSAGE() {

		int userId = readBuffer.getInt();

		// The user id is compared as a decimal string because user.id is a String; the arguments
		// are read left to right, so the int comes before the string.
		if (Integer.toString(userId).equals(user.id)){
			user.setHair(readBuffer.getInt(), readBuffer.getString());
			user.outFitOn[13].name = user.HairName;
		}else {
			
			GSprite sp = scene.getSpriteFromHash(userId,
					(byte) 3);

			if (null != sp) {
				sp.setHair(readBuffer.getInt(), readBuffer.getString());
			} else {
				// These two values are still read when the sprite is not in the scene, so the
				// buffer stays in step with the packet layout.
				int hairId = readBuffer.getInt();
				String name = readBuffer.getString();
			}
		}
	}
	/**请求游戏公告*/
	public boolean requestGameBulletin(byte bulletinType)
	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bulletinType);
		// This flag tells the reply handler that the player asked, so an empty answer is reported
		// only then.
		isClientRequestBulletin = true;
		return network.SendData(376, sendBuffer.toBuffer());
	}
	/**请求表明有无游戏公告*/
	private void processGameBulletin()
	{
		setLoadingState(GameWorld.NOLOADING);
		byte isHave = readBuffer.getByte();
		if(isHave == 0)
		{
			// An unsolicited empty reply is ignored silently.
			if(isClientRequestBulletin)
			{
				isClientRequestBulletin = false;
				addmsg("暂时无公告。");
			}
		}
		else
		{
			isClientRequestBulletin = false;
			String bulletinCon = readBuffer.getString();
			CommBulletin bulletin = new CommBulletin("公告板", bulletinCon, 0xFFFFFF, this, (byte)3);
			addBulletinToCommBulletinV(bulletin);
			if(haveCommBulletin())
					popTopBulletinFromCommBulletinV();
		}
	}
	/**获取广播公告*/
	private void processGameBulletinItem()
	{	
		setLoadingState(GameWorld.NOLOADING);
		
		String title = readBuffer.getString();
		String content = readBuffer.getString();
		// Only a non-empty content creates a bulletin; the title may be empty.
		if(content != null)
		{
			if(!"".equals(content))
			{
				CommBulletin bulletin = new CommBulletin(title, content, 0xFFFFFF, this, (byte)3);  //白色字体
				addBulletinToCommBulletinV(bulletin);
				popTopBulletinFromCommBulletinV();
			}
		}
	}
	
	
	/**更换时装*/
	public boolean sendUSE_HAIR_TYPE_MESSAGE(short npcID, byte menuId, byte count, byte menuType)	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(npcID);
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(count);
		sendBuffer.putByte(menuType);
		return network.SendData(380, sendBuffer.toBuffer());
	}
	
	private void processUSE_HAIR_TYPE_MESSAGE(){
		setLoadingState(GameWorld.NOLOADING);
		byte isOk = readBuffer.getByte();
		if(isOk == 1){
			byte menuType = readBuffer.getByte();
			// Menu type 1 only shows a message; other types mark hair as changed and refresh the
			// preview.
			if(menuType == 1){
				addmsg(readBuffer.getString());
			}else{
				isHair = 1;
				HairPreviewMessage();
				if(screen.dialogId == 118){ //时装
					screen.viewStateOfDialog = 2;
				}
			}
		}else{
			addmsg(readBuffer.getString());
		}
	}
	/**取到时装数据*/
	String[][] HairList;
	public boolean sendGET_HAIR_LIST_MESSAGE(short npcID, byte menuId) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putShort(npcID);
		sendBuffer.putByte(menuId);		

		return network.SendData(378, sendBuffer.toBuffer());

	}

	private void processGET_HAIR_LIST_MESSAGE() {
		setLoadingState(GameWorld.LOADINGBACK);

		byte iv = readBuffer.getByte();
		if (iv == 1) {
			screen.pageOfDialog = readBuffer.getByte();
			maxPageNum = readBuffer.getByte();	
			
			byte count = readBuffer.getByte();
		
			// Each hair entry holds exactly three strings, read in order.
			HairList = new String[count][3];
			for (int i = 0; i < count; i++) {
				HairList[i][0] = readBuffer.getString();
				HairList[i][1] = readBuffer.getString();
				HairList[i][2] =readBuffer.getString();
			}
			
		} else {
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendSpriteAutoGuaJi(byte flog) {

		sendBuffer.clearSend();
		sendBuffer.putByte(flog);

		return network.SendData(381, sendBuffer.toBuffer());

	}
	public boolean sendUserGuaJi() {
		sendBuffer.clearSend();
		return network.SendData(531, sendBuffer.toBuffer());
	}
	
	private void processUserGuaJii() {
		user.guajiRedNameNPC = readBuffer.getByte();
		// The reply toggles auto-hang: it turns on when autoAttackGuaJi is 0, otherwise it is
		// cleared.
		if(user.autoAttackGuaJi==0){	
			user.setGuaJi(true);
		}else{
			user.clearGuaJi();
		}	
	}
	
	public boolean sendEnterSecurityPW(String pw) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putString(pw);
		return network.SendData(385, sendBuffer.toBuffer());

	}
	
	private void processEnterSecurityPW() {

		setLoadingState(GameWorld.LOADINGBACK);

		// Codes 0 to 4 map to fixed texts; only code 101 carries its own text.
		byte f = readBuffer.getByte();
		if (f == 1) { // 成功
			addmsg("安全锁启动成功！");
		} else if (f == 0) { // 密码错误
			addmsg("高级密码错误！");
		} else if (f == 2) { // 您还没有设置过高级密码
			addmsg("您还未设置过高级密码。您可以在游戏登陆接口中的个人中心设置高级密码。");
		} else if (f == 3) {// 格式不正确，应该6-16位数字和英文组成
			addmsg("格式不正确，高级密码由6~16位数字和英文组成。");
		} else if (f == 4) { // 密码不匹配

			addmsg("高级密码不匹配");
		} else if(f == 101)
		{
			String sa = readBuffer.getString();
			addmsg(sa);
		}
	}
	private void processInvalidSecurityPW()//安全锁失效
	{
		addmsg("安全锁已关闭，下次操作需重新打开。");
	}
	
	//请求安全中心设置
	public boolean sendRequestSecurityCenterSet() {
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(389, sendBuffer.toBuffer());
	}

	private void processSecurityCenterSet() {

		setLoadingState(GameWorld.LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) { // 成功
			
			//[绑定邮箱 绑定手机 证件绑定 高级密码]
			byte bState[]=new byte[readBuffer.getByte()];//查看绑定信息
			for(int i=0;i<bState.length;i++){
				 bState[i]=readBuffer.getByte();
			}
		    
			intoSecurityCenter(bState);
			
		}else if(f == 0)// 失败提示
			addmsg(readBuffer.getString());

	}
	public void intoSecurityCenter(byte[] f)
	{
		String[] name = {"绑定邮箱", "绑定手机", "证件绑定", "高级密码"};
		String[] arg = new String[name.length];
		for(int i=0 ; i<name.length ; i++)
			arg[i] = f[i] == 1 ? "已设置":"未设置";

		screen.initMenu_System_Security(name, arg);
	}
	
	
	//锁定安全锁状态
	public boolean sendSetSecurityLockState(byte state){
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		return network.SendData(392, sendBuffer.toBuffer());
	}	
	
//================================= 问答活动============================================
	
	//发送问答
	public boolean SendNPC_Activity_Answer_Message(byte states,int npcId,int questionIndex)			
	{
		setLoadingState(GameWorld.ONLOADING);
	
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putByte(states);
		
		
		// State 0 carries the question id and the chosen answer index, states 2 and 3 only the
		// question id, and any other state sends just the NPC id and state.
		if(states == 0){
			sendBuffer.putInt(questionId);
			sendBuffer.putInt(questionIndex);
		}
		else if(states == 2 | states == 3){
			sendBuffer.putInt(questionId);
		}
		return network.SendData(423, sendBuffer.toBuffer());
	}
	
	//请求问答	
	public boolean SendNPC_Activity_Question_Message(int npcId){	
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		return network.SendData(422, sendBuffer.toBuffer());
	}
	
	//获取问答
	public void processNPC_Activity_Question_Message(){
		setLoadingState(GameWorld.LOADINGBACK);
	
		byte ActivityStates = readBuffer.getByte();
		
		//标识为开启活动
		if(ActivityStates == 0)
		{
			AnswerResult = null;
			questionList = new Vector();
			// The stop time is 2000 past the current Utils.getTime() value.
			StopTime = (Utils.getTime() + 2000L);
			
			questionId= readBuffer.getInt();
			QuestionName = readBuffer.getString();
			String questionType = readBuffer.getString();
			
			// The time arrives as an int and is cut down to a short.
			AnswerTime = (short) readBuffer.getInt();
			screen.autoAnswer = readBuffer.getInt();
			// Copper and exp must be read here even if the list is not filled, to keep the
			// following fields aligned.
			int copper = (readBuffer.getInt());
			screen.questionNumber = readBuffer.getInt();
			int exp = (readBuffer.getInt());
			int questionSize = readBuffer.getInt();
			
			if(questionSize > 0)
			{				
				String[] Desc = new String[questionSize];
				for(byte i = 0;i < questionSize;i++)
				{
					Desc[i] = readBuffer.getString();
				}
				
				// The list order is type, answer array, copper, time, exp; when questionSize is
				// zero the list stays empty.
				questionList.addElement(questionType);
				questionList.addElement(Desc);
				questionList.addElement(String.valueOf(copper));
                questionList.addElement(String.valueOf(AnswerTime));
				questionList.addElement(String.valueOf(exp));
			}
			
			//窗口开启
			screen.initQuestionActivity();
		}
			
		else if(ActivityStates == 1)
		{
			// State 1 replies with answer state 4 for the current NPC; the index 0 is not written
			// for that state.
			SendNPC_Activity_Answer_Message((byte)4 ,choicedFunctionNPCId,0);
			//关闭窗口
			screen.closeQuestionActivity();
		}
		else if(ActivityStates == 3)
		{
			AnswerResult = readBuffer.getString();
			
			//调用ui显示回答的结果
			screen.initQuestionActivity();
			
		}
	}
	
	//向服务器请求战甲信息
	public boolean sendManagerBattleHorseMessage()
	{
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		return network.SendData(417, sendBuffer.toBuffer());
	}
	public String[] BattleHorseName;
	public String[][] BattleHorseAttribute;
	private void processManagerBattleHorseMessage()
	{
		BattleHorseAttribute = null;
		byte b = readBuffer.getByte();
		if(b == 1)
		{
			useLocked = readBuffer.getByte();
			byte count = readBuffer.getByte();
			if(count > 0)
			{
				BattleHorseName = new String[count];
				BattleHorseAttribute = new String[count][];
				for(byte i=0;i<count;i++)
				{
					BattleHorseName[i] = readBuffer.getString();
					// An empty name means an empty slot: it is shown as "无", no attribute block
					// follows and its attribute row stays null.
					if(BattleHorseName[i].equals("")) 
						BattleHorseName[i] = "无";
					else
					{
						byte length = readBuffer.getByte();
						BattleHorseAttribute[i] = new String[length];
						// The first three rows are fixed, so length must be at least 3; extra rows
						// from index 3 are plain strings.
						BattleHorseAttribute[i][0] = "等级："+readBuffer.getShort()+" 级";
						// Speed is built from an unsigned whole part and a byte fraction, e.g. 12
						// and 5 give "速度：12.5".
						BattleHorseAttribute[i][1] = "速度："+readBuffer.getUnsignedByte()+"."+readBuffer.getByte();
						BattleHorseAttribute[i][2] = "耐力："+readBuffer.getByte();
						if(length >=3)
						{						
							for(byte j=3;j<length;j++)
								BattleHorseAttribute[i][j] = readBuffer.getString();
						}
					}
				}
			}
			// A useLocked of -1 skips the base info view of the current battle horse.
			if(useLocked != -1)
				BattleHorseBaseInfo(user.battlehorse);
			setLoadingState(LOADINGBACK);
			
		}else
		{
			setLoadingState(GameWorld.NOLOADING);
			String s = readBuffer.getString();
			if(!s.equals(""))
			{
				addmsg(s);
			}
		}
	}
	
	
	//向服务器请求战甲的基本信息
	public boolean sendViewBattleHorseInfoMessage(byte litterIndex)
	{
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putByte(litterIndex);
		return network.SendData(419, sendBuffer.toBuffer());
	}
	private void processViewBattleHorseInfoMessage()
	{
		setLoadingState(GameWorld.NOLOADING);
		
		byte b = readBuffer.getByte();
		if(b == 1)
		{
		
		}else
		{
			String s = readBuffer.getString();
			if(!s.equals(""))
				addmsg(s);
		}
	}


}
