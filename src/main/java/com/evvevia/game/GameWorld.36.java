package com.evvevia.game;

import com.evvevia.common.CommAlert;
import com.evvevia.common.CommBulletin;
import com.evvevia.common.CommList;
import com.evvevia.common.CommTitleMenu;
import com.evvevia.genius.GGeniusData;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkill;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.TeamRole;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
	public static byte NOLOADING = 0; // 非加载状态
	public static boolean newJionGame = false;
    
    public boolean showDailyLottery;// 是否显示转盘

	public byte showEquipmentIntroIndexMax;
    
    //玩家自己
    public GUser user;
	
	//背包道具
	public Pack pack; 						//背包
	public QuickAction[] quickUse1; 		//快捷栏
	public boolean isupok; 			//加点请求是否已返回
	
	public int[][] introColor;
	public Vector skillDetialIntro, skillDetialColor;
	public Hashtable teamList; 				//队伍成员
	
	//（脚本）的公共窗体物品显示使用  (服务器)
	public boolean showIntro,   //开启显示服务器发送道具介绍
			questGoodsShowBind; //服务器客户端显示的物品属性信息
	public int questGoodsShowIntroIconId,//服务器客户端显示的物品属性信息
			questGoodsShowIntroColor; //物品颜色,文字颜色(说明）
	public short questGoodsShowlimitLevel; //服务器客户端显示的物品属性信息
	
	public int numFlag; 					// 区分确认提示 窗口的标示
	//公共消息
	Vector commBulletinV, commMenuV, commAlertV, commListV, commFormV, commTitleMenuV;
	public boolean commTitleMenuOn, commBulletinOn, commMenuOn, commGoodsDetail, commSkillDetail, commAlertOn, 
				 commListOn, commFormOn;
	CommTitleMenu commTitleMenu;
	GoodsPayMenu commMenu;
	CommList commList;
	public GameScreen screen; 				//游戏屏幕的接口
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;
	/**
     * 初始化显示天赋树图标
     * @param geniusTree
     */
    public void initGeniusTreeIcon(GGeniusTreeData geniusTree) {
        for (int i = 0; i < geniusTree.geniusDataList.length; i++) {
            getOneGoodIcon((byte) 5, geniusTree.geniusDataList[i].iconImageId);
        }
    }

    /**
	 * 清除属于天赋树的已学技能，并从技能栏和快捷栏中移除
	 */
	private void clearSkill() {
		// Removed keys are collected so their numeric ids can later be matched against the skill
		// bar and quick bar.
		Enumeration value = user.onSkillList.keys();
		Vector temp = new Vector();
		while (value.hasMoreElements()) {
			String key = (String) value.nextElement();
			if (user.geniusTree.geniusDatas.containsKey(key)) {
				user.onSkillList.remove(key);
				temp.addElement(key);
			}
		}
		short[] clearSkill = new short[temp.size()];
		// Keys of onSkillList are numeric strings; parseShort throws on any key that is not a
		// number in short range.
		for (byte i = 0; i < temp.size(); i++) {
			clearSkill[i] = Short.parseShort((String) temp.elementAt(i));
		}
		for (byte i = 0; i < pack.skill.length; i++) {
			if(pack.skill[i] != 0){
				if (testSkill(clearSkill, pack.skill[i])) {
					// Cleared skill-bar slots are set to -100 rather than 0; slots holding 0 are
					// skipped as empty.
					pack.skill[i] = -100;
				}
			}
		}
		for (byte i = 0; i < quickUse1.length; i++) {
			if (testQuickAction(i) == 0) {
				if (quickUse1[i].type == 0) {
					if (testSkill(clearSkill, (short) quickUse1[i].QUICK_SKILL_ID)) {
						// A matching quick slot is not emptied; only its type is set to -1.
						quickUse1[i].type = -1;
					}
				}
			}
		}
	}

	private boolean testSkill(short[] temp, short id) {
		boolean flag = false;
		byte i;
		for (i = 0; i < temp.length; i++) {
			if (id == temp[i]) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	/**
	 * 找到队伍中对应的ID修改HPMP
	 */
	public void setTeamRoleHPMP(GSprite u) {
		if(u != null && teamList != null){
			// Only type 3 sprites are copied, and only when their id is already a key in teamList.
			if (u.type == 3) {
				TeamRole temp = (TeamRole) teamList.get(u.id);
				if (temp != null) {
					temp.hp = u.attr_baseHP;
					temp.maxHp = u.maxHp;
					temp.mp = u.attr_baseMP;
					temp.maxMp = u.maxMp;
					temp.grade = u.grade;
				}
			}
		}
	}
	/**
	 *读取下byte标识
	 */
	byte [] ReadNpcFlagFuction(){
		byte []flag;
		byte size =readBuffer.getByte();
		// A length of zero or less reads nothing more and returns null, so callers must handle
		// null.
		if (size <= 0) {
			flag= null;
		}else{
			flag = new byte[size];
			for (byte i = 0; i < size; i ++) {
				flag[i] = readBuffer.getByte();
			}
		}
		return flag;
	}
	/**
	 * 自动加点
	 */
	public boolean sendAutoAddSkillPointMessage() {
		// isupok stays false until processAutoAddSkillPointMessage reads the reply.
		isupok = false;
		sendBuffer.clearSend();
		return network.SendData(313,sendBuffer.toBuffer());
	}
	private void processAutoAddSkillPointMessage() {
		byte state = readBuffer.getByte();
		// A state of zero or less changes nothing, but isupok is still set true so the pending
		// request completes.
		if (state > 0) {
			String magicGeniusId = String.valueOf(readBuffer.getShort());
			user.canUsedPoint--;
			// State 1 means a newly learned skill, built from its genius data; the actionType byte
			// is on the wire only in this case. Any other positive state updates the level of a
			// skill already in onSkillList.
			if (state == 1) {
				GGeniusData gd = user.geniusTree.getGeniusData(magicGeniusId);
				RoleSkill temp = new RoleSkill();
				temp.id = Short.parseShort(magicGeniusId);
				temp.stringId = magicGeniusId;
				temp.actionType = readBuffer.getByte();
				temp.iconId = gd.iconImageId;
				temp.name = gd.name;
				temp.maxLevel = gd.maxPoint;
				// Only actionType 0 skills are added to the skill bar.
				if(temp.actionType == 0){
					pack.addSkill(temp.id);
				}
				pack.getSkillNum();
				temp.level = state;
				user.onSkillList.put(temp.stringId, temp);
				int i = user.onSkillList.size();
			} else {
				((RoleSkill) user.onSkillList.get(magicGeniusId)).level = state;
			}
		}
		isupok = true;

	}
	/**
	 * 自动加快捷
	 * @return
	 */
	public boolean sendAutoAddQuickUseMessage() {
		sendBuffer.clearSend();
		return network.SendData(314,sendBuffer.toBuffer());
	}
	public boolean haveCommBulletin() {
		return commBulletinV.size() > 0;
	}
	/**
	 * 添加一个跑马灯到队列中
	 */
	private void addBulletinToCommBulletinV(CommBulletin bulletin) {
		if (bulletin != null) {
			commBulletinV.addElement(bulletin);
		}
	}
	public void delTopBulletinFromCommBulletinV() {
		int size = commBulletinV.size();
		if (size > 0) {
			commBulletinV.removeElementAt(size-1);
		}
	}
	/**
	 * 从跑马灯队列中弹出一个显示
	 */
	public void popTopBulletinFromCommBulletinV() {
		CommBulletin bulletin =null;
		int size = commBulletinV.size();
		if (size > 0) {
			bulletin = (CommBulletin) commBulletinV.elementAt(size-1);
			commBulletinV.removeElementAt(size-1);
		}
		if (bulletin != null) {
			// Unless newJionGame is set, commBulletinOn is cleared before the bulletin is handed
			// to the screen.
			if(!newJionGame){
				commBulletinOn = false;
			}
			screen.initBulletin(bulletin);
		}
	}
	
	public void closeCurCommButtetin(){
		// When the queue is empty after dropping the top entry, the bulletin flag is cleared and
		// the daily lottery opens if requested.
		delTopBulletinFromCommBulletinV();
		if (haveCommBulletin()) {
			popTopBulletinFromCommBulletinV();
		}else{
			commBulletinOn = false;
			if (showDailyLottery) {
				screen.goDailyLottery();
			}
		}
		
	}

	/**
	 * Resets every flag and queue; commTitleMenu and commMenu keep their references.
	 */
	void clearCommMessage(){
			commTitleMenuOn = false;
			commBulletinOn = false;
			commMenuOn = false;
			commGoodsDetail = false;
			commSkillDetail = false;
			commAlertOn = false;
			commListOn = false;
			commFormOn = false;
			numFlag = 0;
			commBulletinV.removeAllElements();
			commMenuV.removeAllElements();
			commAlertV.removeAllElements();
			commListV.removeAllElements();
			commFormV.removeAllElements();
			commTitleMenuV.removeAllElements();
	}
	
	void upDateCommMessage(){
		if(!commTitleMenuOn){
			if(commTitleMenuV.size() > 0){
				CommTitleMenu temp = (CommTitleMenu)commTitleMenuV.elementAt(0);
				commTitleMenu = temp;
				commTitleMenuOn = true;
				commTitleMenuV.removeElementAt(0);
			}
		}else{
			// A timeOn of zero or less keeps the shown menu until something else clears
			// commTitleMenuOn; a positive one closes it once the accumulated tickTime is greater
			// than timeOn.
			if(commTitleMenu.timeOn > 0){
				commTitleMenu.tickTime+=GameScreen.lastFrameTimeTaken;
				if(commTitleMenu.tickTime > commTitleMenu.timeOn){
					commTitleMenuOn = false;
					commTitleMenu = null;
				}
			}
		}
		if(!commBulletinOn){
			if(commBulletinV.size() > 0){
				popTopBulletinFromCommBulletinV();
			}
		}
		if(!commMenuOn){
			if(commMenuV.size() > 0){
				GoodsPayMenu temp = (GoodsPayMenu)commMenuV.elementAt(0);
				commMenu = temp;
				commMenuOn = true;
				commMenuV.removeElementAt(0);
			}
		}else{
			if(commMenu.timeOn > 0){
				commMenu.tickTime+=GameScreen.lastFrameTimeTaken;
				if(commMenu.tickTime > commMenu.timeOn){
					commMenuOn = false;
					commMenu = null;
				}
			}
		}
		// Alerts and forms are handed to the screen; their On flags are not cleared here.
		if(!commAlertOn){
			if(commAlertV.size() > 0){
				CommAlert temp = (CommAlert)commAlertV.elementAt(0);
				commAlertOn = true;
				screen.addCommonAlert(temp);
				commAlertV.removeElementAt(0);
			}
		}
		if(!commFormOn){
			if(commFormV.size() > 0){
				commForm temp = (commForm)commFormV.elementAt(0);

				screen.showCommAlert(temp);
				commFormOn = true;
				commFormV.removeElementAt(0);
			}
		}
		byte i;
		// Queued entries age as well, so an entry that waits past its timeOn is dropped without
		// ever being shown. After a removal, i-- keeps the element that shifted into slot i from
		// being skipped. Example: with timeOn 3000 and 50 per frame, tickTime reaches 3050 on the
		// 61st frame and the entry is removed.
		for(i = 0;i < commTitleMenuV.size();i++){
			CommTitleMenu temp = (CommTitleMenu)commTitleMenuV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commTitleMenuV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commMenuV.size();i++){
			GoodsPayMenu temp = (GoodsPayMenu)commMenuV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commMenuV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commFormV.size();i++){
			commForm temp = (commForm)commFormV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commFormV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commAlertV.size();i++){
			CommAlert temp = (CommAlert)commAlertV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime += GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commAlertV.removeElementAt(i--);
				}
			}
		}

		for(i = 0;i < commListV.size();i++){
			CommList temp = (CommList)commListV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commListV.removeElementAt(i--);
				}
			}
		}
	}
	
	/**
	 * 读取消息
	 */
	private void processTitleMenuMessage() {
		CommTitleMenu commTitleM;
		// A leading true flag ends the loading state before the menu is queued.
		if(readBuffer.getBoolean()){setLoadingState(NOLOADING);}
		commTitleM = readCommTitleMenu();
		commTitleMenuV.addElement(commTitleM);
	}
	/**
	 * Wire order: content, menu count, menu strings, loadState, left, right, cmd, command list,
	 * timeOn. An empty left or right label becomes null.
	 */
	private CommTitleMenu readCommTitleMenu() {
		CommTitleMenu commTitleM;
		String s = null;
		String content = readBuffer.getString();
		byte size = readBuffer.getByte();
		String[] menu = new String[size];
		for (byte i = 0; i < size; i++) {
			menu[i] = readBuffer.getString();
		}
		commTitleM = new CommTitleMenu(content,this,menu);
		commTitleM.loadState = readBuffer.getByte();
		String tempL = readBuffer.getString();
		if(tempL.equals("")){
			tempL = null;
		}
		commTitleM.left = tempL;
		String tempR = readBuffer.getString();
		commTitleM.right = tempR.equals("")  ? s: tempR;
		commTitleM.cmd = readBuffer.getShort();
		commTitleM.cmdlist = readCommCmdList();
		commTitleM.timeOn = readBuffer.getInt();
		return commTitleM;
	}

	/**
	 * 读取消息
	 */
	private void processCommListMessage() {
		CommList clist;
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		// The list reads its own fields from readBuffer first; the command list and timeOn follow
		// them.
		clist = screen.initCommList(this);
		clist.init(readBuffer);
		clist.cmdlist = readCommCmdList();
		clist.timeOn = readBuffer.getInt();
		commList = clist;
		screen.addNewView(commList);
		screen.viewCom++;
	}
	/**
	 * 客服端显示物品信息
	 */
		private void processCommGoodsDetailMessage() {
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		final byte introType = readBuffer.getByte();
		// Type 0 sends the icon before limit level and bind, other types send it after them; the
		// two read orders must match the sender.
		if (introType == 0) {
			String GoodsShowIntroName = readBuffer.getString();
			short GoodsShowIntroIconId = readBuffer.getShort();
			questGoodsShowIntroColor = readBuffer.getByte();
			questGoodsShowlimitLevel = readBuffer.getShort();
			questGoodsShowBind = readBuffer.getBoolean();
			founctionRoleOutFitDescMessage(GoodsShowIntroName, false,
					GoodsShowIntroIconId, false);// 物品名字，物品是否选项 ，物品图标，是否可用 品质

		} else {	
			String GoodsShowIntroName = readBuffer.getString();
			short GoodsShowlimitLevel = readBuffer.getShort();
			boolean GoodsShowBind = readBuffer.getBoolean();
			short GoodsShowIntroIconId = readBuffer.getShort();
			
			getOneGoodIcon(introType, GoodsShowIntroIconId);
			founctionRoleMaterialDescMessage(GoodsShowIntroName,//物品名字
					GoodsShowlimitLevel,
					GoodsShowBind);
			int[] is = {1,2};
			// Creates an int[1][2] holding the icon id and 0.
			introColor = (int[][]) Array.newInstance(int.class, is);
			introColor[0][0] = GoodsShowIntroIconId;
			introColor[0][1] = 0;
		}
		commGoodsDetail = true;
	}
	/**
	 * 客服端显示技能信息
	 */
	private void processCommSkillDetailMessage() {
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		int colorS;
		String s;
		byte size,i = 0;
		int[] infoT;
		final byte actionType = readBuffer.getByte();
		questGoodsShowIntroIconId = readBuffer.getShort();
		// Skill icons use the same icon type 5 as initGeniusTreeIcon.
		getGoodsIcon((byte) 5, new short[] { (short) questGoodsShowIntroIconId }, true);
		size = readBuffer.getByte();
		skillDetialIntro.removeAllElements();
		skillDetialColor.removeAllElements();
		addSkillDetial(readBuffer.getString(), Defaults.IntroColor[0]);
		addSkillDetial("当前等级:" + readBuffer.getShort(), Defaults.IntroColor[4]);
		addSkillDetial("总等级：" + readBuffer.getShort(),Defaults.IntroColor[4]);

		short levelLimit = readBuffer.getShort();
		if (user.grade < levelLimit) {
			addSkillDetial("需要等级：" + levelLimit, Defaults.IntroColor[1]);
		} else {
			addSkillDetial("需要等级：" + levelLimit, Defaults.IntroColor[0]);
		}
		if (size > 0) {
			for (i = 0; i < size; i++) {
				colorS = readBuffer.getInt();
				addSkillDetial("需要：" + readBuffer.getString(),colorS);
			}
		}
		String outfitLimitS = "";
		byte outfitLimitsize = readBuffer.getByte();
		if (outfitLimitsize > 0) {
			outfitLimitS = "";
			byte xi = 0;
			byte[] outfit = new byte[outfitLimitsize];
			for (xi = 0; xi < outfitLimitsize; xi++) {
				outfit[xi] = readBuffer.getByte();
				// Each weapon-type byte indexes WEAPONTYPE_NAMES directly and must lie inside that
				// array.
				outfitLimitS = outfitLimitS + " "+ CommonConstants.WEAPONTYPE_NAMES[outfit[xi]];
			}
			addSkillDetial("需要武器：" + outfitLimitS, Defaults.IntroColor[0]);
		}

		infoT = new int[4];
		// Range is read unsigned, so byte -56 gives 200.
		infoT[0] = readBuffer.getByte() & 0xff;
		infoT[1] = readBuffer.getByte();
		// Integer division truncates, so 125 is shown as a 12 second cooldown.
		infoT[2] = readBuffer.getShort() / 10;

		short ump = readBuffer.getShort();
		short uhp = readBuffer.getShort();
		String mphp = "";
		if(ump > 0 && uhp > 0){
			mphp = ump + "法力" + "          " + uhp + "生命";
		}else if(ump > 0){
			mphp = ump + "法力";
		}else if(uhp > 0){
			mphp = uhp + "生命";
		}
		// Only actionType 0 shows cost, range and cast time; any other value is shown as passive.
		if (actionType == 0) {

			if (!mphp.equals("") && infoT[0] > 0) {
				addSkillDetial(mphp + "          " + infoT[0] + "尺",
						Defaults.IntroColor[0]);
			} else if (!mphp.equals("")) {
				addSkillDetial(mphp, Defaults.IntroColor[0]);
			} else if (infoT[0] > 0) {
				addSkillDetial(infoT[0] + "尺", Defaults.IntroColor[0]);
			}

			addSkillDetial(
					(s = (infoT[1] > 0 ? FontUtils.getFloatString(infoT[1], 1)
							+ "秒吟唱" : "瞬发"))
							+ (infoT[2] > 0 ? "          " + infoT[2] + "秒冷却"
									: ""), Defaults.IntroColor[0]);

		} else {
			addSkillDetial("被动技能", Defaults.IntroColor[2]);
		}

		size = readBuffer.getByte();
		if (size > 0) {
			addSkillDetial("技能效果：", Defaults.IntroColor[0]);
			for (i = 0; i < size; i++) {
				addSkillDetial(readBuffer.getString(),Defaults.IntroColor[3]);
			}
		}

		// A negative nextLevel means no next level follows, and none of the next-level fields are
		// read.
		byte nextLevel = readBuffer.getByte();
		if (nextLevel >= 0) {
			addSkillDetial("下一等级:" + nextLevel, Defaults.IntroColor[4]);
			colorS = readBuffer.getInt();
			addSkillDetial("需要等级:" + readBuffer.getShort(), colorS);

			infoT[0] = readBuffer.getByte() & 0xff;
			infoT[1] = readBuffer.getByte();
			infoT[2] = readBuffer.getShort() / 10;

			ump = readBuffer.getShort();
			uhp = readBuffer.getShort();
			// If neither cost is positive, infoT[3] is 0 or less and the cost, range and cast
			// lines are all skipped.
			if(ump > 0 && uhp > 0){
				infoT[3] = ump;
				mphp = ump + "法力" + "          " + uhp + "生命";
			}else if(ump > 0){
				infoT[3] = ump;
				mphp = ump + "法力";
			}else{
				infoT[3] = uhp;
				mphp = uhp + "生命";
			}
			if (infoT[3] > 0) {
				if (!mphp.equals("") && infoT[0] > 0) {
					addSkillDetial(mphp + "          " + infoT[0] + "尺",
							Defaults.IntroColor[0]);
				} else if (!mphp.equals("")) {
					addSkillDetial(mphp, Defaults.IntroColor[0]);
				} else if (infoT[0] > 0) {
					addSkillDetial(infoT[0] + "尺", Defaults.IntroColor[0]);
				}

				addSkillDetial(
						(s = (infoT[1] > 0 ? FontUtils.getFloatString(infoT[1],1)
								+ "秒吟唱" : "瞬发"))
								+ (infoT[2] > 0 ? "          " + infoT[2] + "秒冷却" : ""), -1);
			}

			size = readBuffer.getByte();
			if (size > 0) {
				addSkillDetial("技能效果：", Defaults.IntroColor[0]);
				for (i = 0; i < size; i++) {
					s = readBuffer.getString();
					addSkillDetial(s, Defaults.IntroColor[3]);
				}
			}
		}
		showIntro = true;
		// Index of the last detail line, cast to byte.
		showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
		commSkillDetail = true;

	}
		/**
		 * 读取公共提示框消息并加入队列
		 */
	private void processCommAlertMessage() {
		CommAlert cAlert;
		String s = null;
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		String name = readBuffer.getString();
		cAlert = new CommAlert(name,this);
		cAlert.loadState = readBuffer.getByte();
		String tempL = readBuffer.getString();
		if(tempL.equals("")){
			tempL = null;
		}
		cAlert.left = tempL;
		String tempR = readBuffer.getString();
		cAlert.right = tempR.equals("")  ? s: tempR;
		cAlert.cmd = readBuffer.getShort();
		cAlert.cmdlist = readCommCmdList();
		cAlert.timeOn = readBuffer.getInt();
		commAlertV.addElement(cAlert);
		// When an NPC function view is open and viewCom is 0, viewCom is set to -1.
		if (screen.npcFunction != null) {
			if (screen.viewCom == 0) {
				screen.viewCom = -1;
			}
		}
	}
	private byte[] readCommCmdList() {
		byte[] t;
		// Unlike ReadNpcFlagFuction, a zero count gives an empty array, not null; a negative count
		// makes the array allocation throw.
		byte size = readBuffer.getByte();
		t = new byte[size];
		for (byte i = 0; i < size; i++) {
			t[i] = readBuffer.getByte();
		}
		return t;
	}
}
