/*
 * Client-side guild handling that keeps the player's guild summary, member list and guild skill
 * tree in memory and turns key and pointer input into requests to the server. Input handlers
 * branch on gangMemberState or gangBuildState and open UI_Menu instances on the shared screen.
 * Each send_* method fills gameWorld.sendBuffer or a fresh IoBuffer and sends it under a numeric
 * message id. Each matching processServive_* method reads gameWorld.readBuffer in a fixed field
 * order and rewrites the shared fields that the display builders (attributeToInfo,
 * memberListToShowAry, bangZhaoBinInfo) then turn into tables. Menu actions are gated by
 * powerControl, a [menu][duty][item] table indexed with gameWorld.user.gangDuty.
 */
package com.evvevia.game;

import android.graphics.Paint;

import com.evvevia.functionUI.CreateNewGang;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.genius.GGeniusData;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.net.IoBuffer;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.UI_Menu;
import com.evvevia.zhushen.CommonConstants;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds one player's guild view and the state machine for its dialogs; the constructor needs a
 * GameWorld whose screen is already set, because it copies gameWorld.screen into the screen field
 * once.
 */
public class Gang {
	// 管理菜单项
	public static final int ACTION_MANAGER_ID_SELECT_WAR = 0;
	public static final int ACTION_MANAGER_ID_PROMOTION = 1;
	public static final int ACTION_MANAGER_ID_DEMOTION = 2;
	public static final int ACTION_MANAGER_ID_DEL = 3;
	public static final int ACTION_MANAGER_ID_CHANGE_LEADER = 4;
	public static final int ACTION_MANAGER_ID_RETURN = 5;
	// 技能表
	public final static byte GANG_SKILL_ID = 0;
	public final static byte GANG_SKILL_NAME = 1;
	public final static byte GANG_SKILL_LEVEL = 2;
	public final static byte GANG_SKILL_MAX_LEVEL = 3;
	public final static byte GANG_SKILL_ICON = 4;
	// 成员表
	public final static byte GANG_MEMBER_ID = 0;
	public final static byte GANG_MEMBER_NAME = 1;
	public final static byte GANG_MEMBER_LEVEL = 2;
	public final static byte GANG_MEMBER_TYPE = 3;
	//成员 修为
	public final static byte GANG_MEMBER_XIUWEI = 4;
	//成员 封号
	public final static byte GANG_MEMBER_FENGHAO = 5;
	//成员 职务
	public final static byte GANG_MEMBER_DUTY = 6;
	//成员 荣誉值
	public final static byte GANG_MEMBER_HONOR = 7;
	/**
	 * Holds "1" or "0" as text; isMemberWarrior turns it into 是 or 否.
	 */
	public final static byte GANG_MEMBER_IS_WARRIOR = 8;
	//成员 在线时间 （采用小时）
	public final static byte GANG_MEMBER_ONLINE_TIME = 9;
	//是否在线 1为在线 0为离线
	public final static byte GANG_MEMBER_IS_ONLINE = 10;
	//成员 周荣誉值
	public final static byte GANG_MEMBER_WEEK_HONOR = 11;
	//最大值
	public final static byte MAX_MEMBER_ATTRIBUTE = 12;
	
	/**
	 * Sub-states of the guild build dialog; pressedOfDialog_GANG_BUILD and
	 * pointerOfDialog_GANG_BUILD pick their handler from gangBuildState using these two values.
	 */
	public static final int GANG_BUILD_STATE_BUILD = 0;
	public static final int GANG_BUILD_STATE_SKILL_RESEARCH = 1;
	/**
	 * Genius tree id sent with send_GET_GENIUS_TREE_Message each time skill study or skill
	 * research is opened.
	 */
	public static final short GANG_GENIUS_TREE_ID = 14;
	/**
	 * Member dialog states; no constant has the value 2, and several handlers assign the bare
	 * numbers instead, so gangMemberState = 0 means LIST, 1 MENU, 3 LOOK_INFO and 4 MANGER.
	 */
	private static final int GANG_MEMBER_STATE_LIST = 0;
	private static final int GANG_MEMBER_STATE_MENU = 1;
	private static final int GANG_MEMBER_STATE_LOOK_INFO = 3;
	private static final int GANG_MEMBER_STATE_MANGER = 4;
	private static final int GANG_MEMBER_STATE_GANGINFO = 5;
	private static final int GANG_MEMBER_STATE_ALERT = 6;
	private static final int GANG_MEMBER_STATE_MENU_2lv = 7;
	private static final int GANG_MEMBER_STATE_RECRUIT = 8; //招兵买马
	private static final int GANG_MEMBER_STATE_MENU_3lv = 9; //招兵买马菜单
	
	/**
	 * Shared game context; every request and reply in this class goes through gameWorld's
	 * sendBuffer, readBuffer, network and user objects.
	 */
	public GameWorld gameWorld;
	public GameScreen screen;
	
	private final int topLable = 30;
	private final int hightLable = 30;
	private final int topList = 50+15;
	private short dialogLableHight = 30;//条目高度
	
	/**
	 * Guild summary fields, overwritten by the GANG_INFO and GANG_BUILD replies and cleared by
	 * clear_GANG_BUILD_Display.
	 */
	public String name = ""; //帮派名称
	public String nickName = ""; //帮派代号
	public int level = 1; //帮派等级--1级开始
	public int bankroll = 0; //帮派资金
	public short gangMemberSize = 0; //成员数量
	public int dailyBankRoll = 0; //每日帮派资金-也称维护费用
	
	/**
	 * Skill rows of five strings indexed by the GANG_SKILL_* constants; null until readGangSkill
	 * runs and again after clear_GANG_BUILD_Display.
	 */
	public String[][] temp_skillList;//帮派技能 
	/**
	 * geniusTreeIndex is the id of the selected tree node as text; it is used as the key into both
	 * geniusTree.geniusDatas and onSkillList, so both maps must key by the same id string.
	 */
	public GGeniusTreeData geniusTree;
	public String geniusTreeIndex;
	
	/**
	 * Rows are String[] arrays; processServive_GANG_MEMBER_Message sets this to null before
	 * parsing, which is why the accessors test isMemberEmpty first.
	 */
	public Vector memberList = new Vector();	//成员列表
	/**
	 * Display tables derived from memberList: gangMemberList for the member list query,
	 * gangZhaoBinInfo for the recruit query.
	 */
	public String[][] gangMemberList;
	public String[][] gangZhaoBinInfo;
	/**
	 * gangInfoSelect is the highlighted row of the info table; rows from info.length on are skill
	 * rows.
	 */
	public String[][] gangInfo;
	public int gangInfoSelect;
	/**
	 * Message lines and the scroll position within them; the GANGINFO handlers only scroll while
	 * gangMessage is non-null.
	 */
	public String[] gangMessage;
	public int gangMessageIndex;
	/**
	 * memberListNowPage is sent as the first byte of every member request; memberListMaxPage comes
	 * from the reply and is the highest page gangMemberListPage may reach.
	 */
	public int memberListNowPage = 0;
	public int memberListMaxPage = 0;
	/**
	 * Built once in the constructor; a cell holding 1 denies that menu item to that duty.
	 */
	public int[][][] powerControl;
	public String message;
	
	public String gangSkillLevelUpText = "";//帮派技能升级提示语存放
	public String gangLevelUpText = "";//帮派升级提示语存放
	/**
	 * Chooses where the -7 key leaves the guild info dialog: 0 goes to screen state 17, any other
	 * value to state 10.
	 */
	public byte menberState =0;
	/**
	 * Index 0 is read from the GANG_INFO reply; index 1 is copied from gangMemberSize in the same
	 * reply.
	 */
	public int[] currentlyNumber = new int[2];//在线人数[0]与成员数量[1]
	public byte ranking = 0; //帮派排名
	public int gangbankroll = 0;
	public int upgradeBankroll=0;
	
	public String job = null;
	/**
	 * Five rows of {current, cap}, filled by processServive_GANG_INFO_Message; attributeToInfo and
	 * bangMangerList read it, so they need that reply first.
	 */
	public int[][] manageList = null;

	/**
	 * Copy of the query type from the last member reply: 1 for the member list, 0 for the recruit
	 * list; the display builders use it to choose raw or converted columns.
	 */
	public byte enlistedState = 0;
	/**
	 * When true, the build and skill study list replies also open a tab of the society relation
	 * menu.
	 */
	public boolean is_NPC_FUNCTION_GANG = false;
	
	/**
	 * Item order is the column order of powerControl[0]; for example 退出帮派 is column 6, the only
	 * item denied to duty 0.
	 */
	String[] GangMember_ActionMenu = {
		"成员列表","学习技能","添加帮众","招兵买马","帮派留言","帮派建设","退出帮派"
	};
	/**
	 * Item order is the column order of powerControl[1]; both member menu handlers switch on these
	 * positions.
	 */
	String[] GangMember_ActionMenu2Lv = {"悄悄话","邀请组队","帮众信息","帮众管理","加为好友","加入黑名单"};
	/**
	 * Recruit menu; its handlers run with no powerControl check.
	 */
	String[] GangMember_recruitMenu = {"邀请入帮", "悄悄话","按条件搜索" };
	
	/**
	 * Item order is the column order of powerControl[2] and of the switch in
	 * do_GANG_MEMBER_MANGER.
	 */
	String[] GangMember_ManagerMenu = {"帮众升职","帮众降职","禁言/解禁","踢出帮派","退位让贤"};
	
	/**
	 * Role ids parallel to the rows of the last built display table, rebuilt by
	 * memberListToShowAry and bangZhaoBinInfo.
	 */
	public int[] memberId = null;
	
	public String inputInviteGangRoleName = null;
	
	/**
	 * Current member dialog state; the pressed and pointer dispatchers branch on it.
	 */
	public int gangMemberState = GANG_MEMBER_STATE_LIST;
	private short gangMemberMenuIndex = 0;
	public short gangMemberManagerMenuIndex = 0;
	public int selGangMember = 0;
	public int gangSkillStudySelect = 0;
	
	public int gangBuildState = GANG_BUILD_STATE_BUILD;
	public int gangBuildSelect = 0;
	public int gangSkillSelect = 0;
	public GGeniusData geniusData = null;
	
	public String inputGangName = "";
	public String inputGangNickName = "";
	private int createGongSelect = 0;
	public boolean isEnterGangView = true;
	
	/**
	 * One colour per displayed member row, set from the online flag when a member reply is parsed.
	 */
	public int[] gangListColor = null;
	/**
	 * Occupation byte per row of the last member reply, in reply order.
	 */
	public byte[] gangMemberJob = null;
	public boolean isGang_PROMOTION = false;
	/**
	 * Invite fields filled by the GANGS_ACCEPT reply and echoed back by send_GANG_ACCEPT_Message,
	 * so an answer refers to the last invite received.
	 */
	public int inviteGangId;
	public String inviteGangName;
	public int inviteRoleId;
	public String inviteRoleNickName;
	public boolean isGangInfo = true;
	
	/**
	 * Icon ids of the guild skills in reply order; readGangSkill replaces it only when the reply
	 * holds at least one skill.
	 */
	public short[] bangSkillIcon = null;
	/**
	 * RoleSkill entries keyed by String.valueOf of the short-cast skill id; a missing key is
	 * treated as a skill the guild has not researched.
	 */
	public Hashtable onSkillList;
	
	// 按职务编号和菜单项记录权限，1表示没有权限
	private int[][][] initPrivilege(){
		
		// Three tables with rows for duties 0 to 6 and one column per menu item; new int arrays
		// start at zero, so only the denied cells are written.
		int[][][] p =  new int[3][][];
		//帮派菜单：成员列表,学习技能,添加帮众,招兵买马,帮派留言,帮派建设,退出帮派
		{
		// Main menu: duty 0 may not quit, duties 2 and 3 may not post messages or build, duties 4
		// to 6 lose items 2 to 5; everyone may open the list and study skills.
		int[][] menuPower = new int[7][7];
			menuPower[0][6] = 1;

			menuPower[2][4] = 1;
			menuPower[2][5] = 1;

			menuPower[3][4] = 1;
			menuPower[3][5] = 1;

			menuPower[4][2] = 1;
			menuPower[4][3] = 1;
			menuPower[4][4] = 1;
			menuPower[4][5] = 1;

			menuPower[5][2] = 1;
			menuPower[5][3] = 1;
			menuPower[5][4] = 1;
			menuPower[5][5] = 1;

			menuPower[6][2] = 1;
			menuPower[6][3] = 1;
			menuPower[6][4] = 1;
			menuPower[6][5] = 1;
		
		p[0] = menuPower;
		}
		//帮众菜单：悄悄话,邀请组队,帮众信息,帮众管理,加为好友,加入黑名单
		{
		// Member menu: only 帮众管理 (column 3) is denied, to duties 3 to 6.
		int[][] menu2lvPower = new int[7][6];
			menu2lvPower[3][3] = 1;
			menu2lvPower[4][3] = 1;
			menu2lvPower[5][3] = 1;
			menu2lvPower[6][3] = 1;

		p[1] = menu2lvPower;
		}
		//管理菜单：帮众升职,帮众降职,禁言/解禁,踢出帮派,退位让贤
		{
		// Manager menu: duty 0 has every item, duties 1 and 2 lose only 退位让贤, duties 3 to 6 lose
		// all five; a duty outside 0 to 6 would index past these rows.
		int[][] managerPower = new int[7][5];
			managerPower[1][4] = 1;

			managerPower[2][4] = 1;

			managerPower[3][0] = 1;
			managerPower[3][1] = 1;
			managerPower[3][2] = 1;
			managerPower[3][3] = 1;
			managerPower[3][4] = 1;

			managerPower[4][0] = 1;
			managerPower[4][1] = 1;
			managerPower[4][2] = 1;
			managerPower[4][3] = 1;
			managerPower[4][4] = 1;

			managerPower[5][0] = 1;
			managerPower[5][1] = 1;
			managerPower[5][2] = 1;
			managerPower[5][3] = 1;
			managerPower[5][4] = 1;

			managerPower[6][0] = 1;
			managerPower[6][1] = 1;
			managerPower[6][2] = 1;
			managerPower[6][3] = 1;
			managerPower[6][4] = 1;

		p[2] = managerPower;
		}
		return p;
	}
	
	public Gang(GameWorld gameWorld) {
		// The privilege table is built before anything else so the menu handlers can index it as
		// soon as the object exists.
		powerControl = initPrivilege();
		this.gameWorld = gameWorld;
		screen = gameWorld.screen;
	}

	/**
	 * Resets the build and skill view; level drops to 0 rather than the field's starting value of
	 * 1.
	 */
	public void clear_GANG_BUILD_Display(){
		name = "";
		level = 0;
		gangMemberSize = 0;
		bankroll = 0;
		dailyBankRoll = 0;
		gangSkillLevelUpText = "";
		gangLevelUpText = "";
		temp_skillList = null;
		// Clears the whole shared icon cache, not only guild skill icons, so other icons are
		// loaded again when next needed.
		gameWorld.iconHash.clear();
		geniusTree = null;
		onSkillList = null;
		geniusTreeIndex="";
		geniusData=null;
	}
	
	/**
	 * Also empties the member list, which clear_GANG_BUILD_Display leaves alone.
	 */
	public void clearMem(){
		clear_GANG_BUILD_Display();
		if(memberList!=null) {
			memberList.removeAllElements();
		}
	}
	
	/**
	 * Written by each attributeToInfo call; its length (16) is the offset where skill rows start,
	 * and the GANGINFO handlers subtract it from gangInfoSelect, so attributeToInfo must run
	 * before them.
	 */
	public static String[][] info;
	/**
	 * Returns one icon id per row of attributeToInfo: -1 for the 16 info rows, then the skill
	 * icons; with 3 skills the result has 19 entries and slots 16 to 18 hold the icons.
	 */
	public short[] getAttributeIcon() {
		String[][] t = attributeToInfo();
		short[] ids = new short[t.length];
		for (int i = 0; i < info.length; i++) {
			ids[i] = -1;
		}
		if (temp_skillList != null) {
			for (int i = 0; i < temp_skillList.length; i++) {
				ids[i + info.length] = (short) getSkillIcon(i);
			}
		}
		return ids;
	}
	/**
	 * Builds 16 label/value rows and appends one row per guild skill; manageList must already be
	 * filled by the GANG_INFO reply, and a ranking of 0 or less shows as 无.
	 */
	public String[][] attributeToInfo(){
		info = new String[][] {
				{ "在线人数", currentlyNumber[0] + "/" + currentlyNumber[1] },
				{ "帮派名称", name },
				{ "帮派代号", nickName },
				{ "帮派等级", level + "级" },
				{ "帮派排名", ranking <= 0 ? "无" : String.valueOf(ranking)},
				{ "帮派成员", gangMemberSize + "人" },
				{ "维护资金", String.valueOf(dailyBankRoll)},
				{ "帮派资金", String.valueOf(bankroll)}, 
				{ "升级资金", String.valueOf(upgradeBankroll)},
				{ "个人职务", job },
				{ "----管理列表----",""},
				{ "帮主", manageList[0][0] + "/" + manageList[0][1] },
				{ "副帮主", manageList[1][0] + "/" + manageList[1][1] },
				{ "长老", manageList[2][0] + "/" + manageList[2][1] },
				{ "堂主", manageList[3][0] + "/" + manageList[3][1] },
				{ "总成员", manageList[4][0] + "/" + manageList[4][1] },
		};
		// getSkillShowList returns null for no skills, in which case the info rows are returned
		// alone.
		String[][] gangSkill = getSkillShowList();
		String[][] out = null;
		if(gangSkill == null){
			out = info;
		}else{
			// gangSkill has two rows (names, levels) of equal length, so gangSkill[0].length is
			// the skill count; each skill becomes a {name, "Lv.n"} row after the info rows.
			final int len = info.length + gangSkill[0].length;
			out = new String[len][2];
			System.arraycopy(info, 0, out, 0, info.length);
			for (int i = 0; i < gangSkill[0].length; i++) {
				out[info.length + i][0] = gangSkill[0][i];
				out[info.length + i][1] = gangSkill[1][i];
			}
		}
		return out;
	}	
	
	/**
	 * Returns two parallel arrays, ten labels and ten values in the same order, rather than
	 * label/value pairs.
	 */
	public String[][] bangInfo(){
		String[][] bangInfo = new String[2][];
		bangInfo[0] = new String[]{"个人职称:","在线人数:","帮派名称:","帮派代号:","帮派等级:","帮派排名:","帮派成员:","维护资金:", "帮派资金:","升级资金:"};
		bangInfo[1] = new String[]{job, currentlyNumber[0] + "/" + currentlyNumber[1], name, nickName,level + "级", ranking <= 0 ? "无" : String.valueOf(ranking), gangMemberSize + "人",
				String.valueOf(dailyBankRoll),String.valueOf(bankroll),String.valueOf(upgradeBankroll)};
		return bangInfo;
	}
	/**
	 * Gives "title:current/cap" for manageList rows 0 to 3 and leaves out the total row 4.
	 */
	public String[] bangMangerList(){
		String[] mangerList = new String[]{"帮主:"+String.valueOf(manageList[0][0])+"/"+String.valueOf(manageList[0][1]),
				"副帮主:"+String.valueOf(manageList[1][0])+"/"+String.valueOf(manageList[1][1]),
				"长老:"+String.valueOf(manageList[2][0])+"/"+String.valueOf(manageList[2][1]),
				"堂主:"+String.valueOf(manageList[3][0])+"/"+String.valueOf(manageList[3][1])};
			return mangerList;
	}
	/**
	 * Returns the stored row itself, so writes to it change temp_skillList.
	 */
	public String[] getSkillList(int index) {
		return temp_skillList[index];
	}
	
	public void skillLevelUp(int index){
		int s = getSkillId(index);
		s+=1;
		temp_skillList[index][0] = String.valueOf(s);
	}
	
	/**
	 * These getters parse the text columns written by readGangSkill; an index past the skill count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public int getSkillId(int index) {
		return Integer.parseInt(temp_skillList[index][GANG_SKILL_ID]);
	}
	
	public String getSkillName(int index) {
		return temp_skillList[index][GANG_SKILL_NAME];
	}
	
	public int getSkillLevel(int index) {
		return Integer.parseInt(temp_skillList[index][GANG_SKILL_LEVEL]);
	}
	
	public int getSkillMaxLevel(int index) {
		return Integer.parseInt(temp_skillList[index][GANG_SKILL_MAX_LEVEL]);
	}
	
	public int getSkillIcon(int index) {
		return Integer.parseInt(temp_skillList[index][GANG_SKILL_ICON]);
	}
	
	/**
	 * Needs temp_skillList non-null; initGangSkillIcon passes this list to the icon request.
	 */
	public short[] getSkillIconlist(){
		short[] iconList = new short[temp_skillList.length];
		for(int i=0;i<temp_skillList.length;i++){
			iconList[i] = (short)getSkillIcon(i);
		}
		return iconList;
	}
	
	/**
	 * Returns null for both a missing and an empty skill list so callers need one test.
	 */
	public String[][] getSkillShowList() {
		if (temp_skillList == null) {
			return null;
		}
		if (temp_skillList.length == 0) {
			return null;
		}

		// Row 0 holds names, row 1 holds "Lv." plus the level, e.g. level 3 gives "Lv.3".
		String[][] s = new String[2][temp_skillList.length];
		for (int i = 0; i < s[0].length; i++) {
			s[0][i] = getSkillName(i);
			s[1][i] = "Lv." + getSkillLevel(i);
		}
		return s;
	}
	
	/** 职务编号小于2时有权限，-1表示没有职务 */
	public static boolean IsDutyOK(int dutyType) {
		// Duties 0 and 1 pass, the same duties whose row in powerControl[0] allows 帮派留言; both info
		// handlers check this again before opening the message form.
		if (dutyType == -1)
			return false;
		if (dutyType < 2)
			return true;
		return false;
	}
	/**
	 * Accepts up to six characters, so the empty string passes.
	 */
	public boolean checkName(String name) {
		return name != null && name.length() <= 6;
	}

	/**
	 * Only a single-character code passes; null or "" fails.
	 */
	public boolean checkNickName(String nickName) {
		return nickName != null && nickName.length() == 1;
	}
	
	/**
	 * Returns the stored row, not a copy; on an empty list it returns null, so the getters below
	 * that index the result straight away need a non-empty list and a valid index.
	 */
	public String[] getMember(int index) {
		if (isMemberEmpty())
			return null;
		return (String[]) memberList.elementAt(index);
	}
	
	/**
	 * A null memberList counts as size 0.
	 */
	public int getSize() {
		return isMemberEmpty() ? 0 : memberList.size();
	}
	
	public int getMemberId(int index) {
		return Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
	}

	public String getOnlineTime(int index) {
		return (getMember(index)[GANG_MEMBER_ONLINE_TIME]);
	}
	
	public String getMemberLevel(int index) {
		return (getMember(index)[GANG_MEMBER_LEVEL]);
	}
	
	public String getMemberName(int index) {
		return (getMember(index)[GANG_MEMBER_NAME]);
	}

	/**
	 * The type column holds the occupation byte for both query types, so this lookup works for
	 * member and recruit rows alike.
	 */
	public String getMemberType(int index) {
		int type = Integer.parseInt(getMember(index)[GANG_MEMBER_TYPE]);
		return CommonConstants.OCCUPATION_NAMES[type];
	}

	public String getMemberXIUWEI(int index) {
		return (getMember(index)[GANG_MEMBER_XIUWEI]);
	}
	
	public String getMemberFENGHAO(int index) {
		return (getMember(index)[GANG_MEMBER_FENGHAO]);
	}
	
	/**
	 * Only valid for member list rows; in recruit rows the duty column holds a ranking or 无, which
	 * Integer.parseInt rejects.
	 */
	public String getMemberDutyName(int index) {
		int dutyId = Integer.parseInt(getMember(index)[GANG_MEMBER_DUTY]);
		return CommonConstants.GANG_DUTYS[dutyId];
	}
	
	public String getMemberHONOR(int index) {
		return (getMember(index)[GANG_MEMBER_HONOR]);
	}

	public String isMemberWarrior(int index) {
		return  Integer.parseInt(getMember(index)[GANG_MEMBER_IS_WARRIOR])==1?
			"是":"否";
	}
	
	public void delMember(int index){
		if(isMemberEmpty()){
			return;
		}
		memberList.removeElementAt(index);
	}
	
	public boolean isMemberEmpty() {
		return (memberList == null || memberList.isEmpty());
	}
	
	public void sortBy(int type) {
		if (isMemberEmpty())
			return;
		for (int i = 0; i < memberList.size(); i++) {
			String[] s1 = (String[]) memberList.elementAt(i);
			for (int j = 0; j < memberList.size(); j++) {
				String[] s2 = (String[]) memberList.elementAt(j);
				if (s2[type].compareTo(s1[type]) > 0) {
					switchElement(memberList, i, j);
				}
			}
		}
	}
	
	/** 交换元素位置 */
	public void switchElement(Vector v, int id1, int id2) {
		if (v == null || id1 < 0 || id1 > v.size() || id2 < 0 || id2 > v.size())
			return;
		Object o1 = v.elementAt(id1);
		Object o2 = v.elementAt(id2);
		Object temp = o1;
		o1 = o2;
		o2 = temp;
		v.setElementAt(o1, id1);
		v.setElementAt(o2, id2);
	}
	
	/**
	 * Level and bankroll stay on this object while id, names and honour go to gameWorld.user; the
	 * create reply calls it with level 1, bankroll 0 and honour 0.
	 */
	public void set(int id, int level, int bankroll, String name,String nickName, int honor) {
		this.level = level;
		this.bankroll = bankroll;
		gameWorld.user.gangId = id;
		gameWorld.user.bangPaiName = name;
		gameWorld.user.gangNickName = nickName;
		gameWorld.user.gangHonor = honor;
	}
	
	/**
	 * Puts the user back in the no-guild state: gangId -1 matches the test in
	 * processServive_GANG_MEMBER_STATE_CHANGE_Message, and an empty gangNickName is what
	 * send_GANG_MEMBER_Message reads as "no guild".
	 */
	public void quit() {
		level = 0;
		bankroll = 0;
		gameWorld.user.gangId = -1;
		gameWorld.user.bangPaiName = "";
		gameWorld.user.gangNickName = "";
		gameWorld.user.gangHonor=0;
		if(memberList!=null) {
			memberList.removeAllElements();
		}
		// Leaves for screen state 10 and then closes the society relation UI with id -30 if the
		// screen holds one.
		gameWorld.setState((byte) 10);
		if(((Society_Relation_Menu)(gameWorld.screen.getUiById(-30)))!=null) {
			((Society_Relation_Menu)(gameWorld.screen.getUiById(-30))).closeSelf();
		}
	}
	
	/**
	 * Returns null for an empty list; rows are shared with memberList.
	 */
	public String[][] memberListToAry() {
		if (isMemberEmpty())
			return null;
		final int size = memberList.size();
		String[][] s = new String[size][];
		for (int i = 0; i < size; i++) {
			s[i] = getMember(i);
		}
		return s;
	}
	
	/**
	 * Builds the eight-column member table and refills memberId in the same order; returns null
	 * for an empty list.
	 */
	public String[][] memberListToShowAry() {
		if (isMemberEmpty()) {
			return null;
		}
		memberId = null;
		String[][] s = null;
		
		final int size = memberList.size();
		s = new String[size][8];
		memberId = new int[size];
		for (int i = 0; i < size; i++) {
			s[i][0] = getMemberName(i);
			s[i][1] = getMemberLevel(i) + "级";
			// For a recruit reply (state 0) the raw columns are shown: type id, crime in the
			// honour column, ranking in the duty column; for a member reply the type and duty
			// become names and column 3 shows week honour.
			if(enlistedState != 1){
				s[i][2] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_TYPE];
				s[i][3] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_HONOR];
				s[i][4] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_XIUWEI];
				s[i][5] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_FENGHAO];
				s[i][6] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_DUTY];
				s[i][7] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_ONLINE_TIME];
			}else{
				s[i][2] = getMemberType(i);
				s[i][3] = getMember(i)[GANG_MEMBER_WEEK_HONOR];
				s[i][4] = getMemberXIUWEI(i);
				s[i][5] = getMemberFENGHAO(i);
				s[i][6] = getMemberDutyName(i);
				s[i][7] = getOnlineTime(i);
			}
			memberId[i] = getMemberId(i);
		}
		return s;
	}
	
	/**
	 * Builds the five-column recruit table and refills memberId; returns null for an empty list,
	 * and the type is always turned into an occupation name.
	 */
	public String[][] bangZhaoBinInfo(){
		String[][] zhaoBinInfo = null;
		if (!isMemberEmpty()) {
			memberId = null;
			final int size = memberList.size();
			zhaoBinInfo = new String[size][5];
			memberId = new int[size];
			for (int i = 0; i < size; i++) {
				
				zhaoBinInfo[i][0] = getMemberName(i);
				zhaoBinInfo[i][1] = getMemberLevel(i) + "级";
				// Recruit rows (enlistedState 0) show the raw ranking and crime text, since their
				// duty column cannot go through getMemberDutyName.
				if(enlistedState != 1){
					zhaoBinInfo[i][2] = getMemberType(i);
					zhaoBinInfo[i][3] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_DUTY];
					zhaoBinInfo[i][4] = ((String[])(memberList.elementAt(i)))[GANG_MEMBER_HONOR];
				}else{
					zhaoBinInfo[i][2] = getMemberType(i);
					zhaoBinInfo[i][3] = getMemberDutyName(i);
					zhaoBinInfo[i][4] = getMemberHONOR(i);
				}
				memberId[i] = getMemberId(i);
			}
		}
		return zhaoBinInfo;
	}

	/**
	 * Writes the duty from a reply into the row at memberIndex; demotion does the same, and both
	 * are called with selGangMember, so the selection must not move while a request is pending.
	 */
	public void promotion(int memberIndex,byte Duty)//升职
	{
		String[] ss = getMember(memberIndex);
		ss[GANG_MEMBER_DUTY] = String.valueOf(Duty);
	}
	public void demotion(int memberIndex,byte Duty)//降职
	{
		String[] ss = getMember(memberIndex);
		ss[GANG_MEMBER_DUTY] = String.valueOf(Duty);
	}
	
	private void setState(byte newstate, boolean area) {
		screen.setState(newstate, area);
	}
	
	/**
	 * Routes a key to the handler for gangMemberState; the list and recruit states share
	 * do_GANG_MEMBER_LIST.
	 */
	public void pressedOfDialog_GANG_MEMBER(int keyValue) {
		if(gangMemberState == GANG_MEMBER_STATE_LIST ||gangMemberState == GANG_MEMBER_STATE_RECRUIT){
			do_GANG_MEMBER_LIST(keyValue);
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU){
			do_GANG_MEMBER_MENU(keyValue);
		}else if(gangMemberState == GANG_MEMBER_STATE_LOOK_INFO){
			do_GANG_MEMBER_LOOK_INFO(keyValue);
		}else if(gangMemberState == GANG_MEMBER_STATE_MANGER){
			do_GANG_MEMBER_MANGER(keyValue);
		}else if(gangMemberState == GANG_MEMBER_STATE_GANGINFO){
			do_GANG_MEMBER_GANGINFO(keyValue);
		}else if(gangMemberState == GANG_MEMBER_STATE_ALERT){
			// Keys -5/-6 raise confirmation alert 105 only while viewStateOfDialog is 1, the value
			// set when the quit item was chosen; -7 cancels, and both return to GANGINFO.
			switch(keyValue){
				case -5:
				case -6:
					if(screen.viewStateOfDialog ==1){
						gameWorld.addFrontAlertMessage("当您退出帮派后，您的帮贡将被清零。确定要退出帮会吗?", 105);
						screen.viewStateOfDialog = 0;
						gangMemberState = GANG_MEMBER_STATE_GANGINFO;
					}
				break;
				case -7:
					if(screen.viewStateOfDialog ==1){
						screen.viewStateOfDialog = 0;
					}
					gangMemberState = GANG_MEMBER_STATE_GANGINFO;
				break;
			}
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU_2lv){
			// UI_Menu.getCommand gives -1 while nothing is chosen, -2 to leave the menu, otherwise
			// the chosen item index.
			if(screen.menu != null){
				screen.menu.keyEvent(keyValue);
				gangMemberMenuIndex = screen.menu.getCommand();
				// A chosen item is acted on once, after which clearCommand below resets the menu's
				// command.
				if(gangMemberMenuIndex != -1){
					if(gangMemberMenuIndex == -2){
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
					}else{ 
						// Every item needs the selected member row, so an empty list stops here.
						if(isMemberEmpty()) {
							return;
						}
						// Looks up the user's duty row in the member menu table; a 1 denies the
						// item before any action runs.
						int jobID = gameWorld.user.gangDuty;
						if(powerControl[1][jobID][gangMemberMenuIndex] != 0){
							gameWorld.addmsg("你没有权限");
							return;
						}
						switch (gangMemberMenuIndex) {
						case 2:
							gangMemberState = 3;
							break;
						// Replaces the member menu with the manager menu; state 4 is
						// GANG_MEMBER_STATE_MANGER, and state 3 above is
						// GANG_MEMBER_STATE_LOOK_INFO.
						case 3:
							screen.menu = new UI_Menu(GangMember_ManagerMenu);
							gangMemberState = 4;
							break;
						case 0:
							do_GANG_CHAT(selGangMember);
							break;
						// Friend and blacklist requests go by member name, and the dialog returns
						// to the list state.
						case 4:
							gangMemberMenuIndex = 0;
							gangMemberState = 0;
							gameWorld.sendAddFriendMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
							break;
						case 5:
							gangMemberMenuIndex = 0;
							gangMemberState = 0;
							gameWorld.sendAddBlackListMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
							break;
						case 1: 
							//发送邀请组队
							String memberName = gameWorld.gang.getMemberName(selGangMember);
							// Names are compared to stop a player inviting themself into a team.
							if(gameWorld.user.name.equals(memberName)){
								gameWorld.addmsg("不能邀请自己组队！");
								break;
							}
							gameWorld.sendAddPlayerInTeamMessage(memberName);
							break;
						}
					}
				}
				screen.menu.clearCommand();
			}
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU_3lv){
			// Recruit menu handling; leaving returns to the recruit list rather than the member
			// list.
			if(screen.menu != null){
				screen.menu.keyEvent(keyValue);
				gangMemberMenuIndex = screen.menu.getCommand();
				if(gangMemberMenuIndex != -1){
					if(gangMemberMenuIndex == -2){
						gangMemberMenuIndex = 0;
						gangMemberState = GANG_MEMBER_STATE_RECRUIT;
					}else{ 
						if(isMemberEmpty()) {
							return;
						}
						switch (gangMemberMenuIndex) {
						case 0:
							//邀请入帮
							String[] ID = getMember(selGangMember);
							// Column 0 is GANG_MEMBER_ID; the parsed role id is what the invite
							// request carries.
							int memberId = Integer.parseInt(ID[0]);
							this.send_ACCESSION_GANG_INVITE_Message(memberId);
							break;
						case 1:
							do_GANG_CHAT(selGangMember);
							break;
						case 2:
							screen.showFormContr((byte) 34, true, "职业搜索", 0);
							break;
						}
					}
				}
				screen.menu.clearCommand();
			}
		}
	}
	/**
	 * Pointer counterpart of pressedOfDialog_GANG_MEMBER with the same branches, except that the
	 * alert state returns to GANG_MEMBER_STATE_MENU.
	 */
	public void pointerOfDialog_GANG_MEMBER() {
		if(gangMemberState == GANG_MEMBER_STATE_LIST || gangMemberState == GANG_MEMBER_STATE_RECRUIT) {
			pointer_do_GANG_MEMBER_LIST();
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU){
			pointer_do_GANG_MEMBER_MENU();
		}else if(gangMemberState == GANG_MEMBER_STATE_LOOK_INFO){
			pointer_do_GANG_MEMBER_LOOK_INFO();
		}else if(gangMemberState == GANG_MEMBER_STATE_MANGER){
			pointerdo_GANG_MEMBER_MANGER();
		}else if(gangMemberState == GANG_MEMBER_STATE_GANGINFO){
			pointer_do_GANG_MEMBER_GANGINFO();
		}else if(gangMemberState == GANG_MEMBER_STATE_ALERT){
			// Confirm or left soft key raises the quit alert; right soft key cancels, both going
			// back to the menu state.
			if(PointerUtil.isPointerConfirm() || PointerUtil.isPointerLeftSoftKey()){
				if(screen.viewStateOfDialog ==1){
					gameWorld.addFrontAlertMessage("当您退出帮派后，您的帮贡将被清零。确定要退出帮会吗?", 105);
					screen.viewStateOfDialog = 0;
					gangMemberState = GANG_MEMBER_STATE_MENU;
				}
			}else if(PointerUtil.isPointerRightSoftKey()){
				if(screen.viewStateOfDialog ==1){
					screen.viewStateOfDialog = 0;
				}
				gangMemberState = GANG_MEMBER_STATE_MENU;
			}
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU_2lv){
			// Same order of checks as the key path: menu command, back, empty list, privilege,
			// then action.
			if(screen.menu != null){
				screen.menu.pointerEvent();
				gangMemberMenuIndex = screen.menu.getCommand();
				if(gangMemberMenuIndex != -1){
				
					if(gangMemberMenuIndex == -2){
						
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
					}else{ 
						if(isMemberEmpty()) {
							return;
						}
						int jobID = gameWorld.user.gangDuty;
						if(powerControl[1][jobID][gangMemberMenuIndex] != 0){
							gameWorld.addmsg("你没有权限");
							return;
						}
						switch (gangMemberMenuIndex) {
						case 3:
							screen.menu = new UI_Menu(GangMember_ManagerMenu);
							gangMemberState = 4;
							break;
						case 0:
							do_GANG_CHAT(selGangMember);
							break;
						
						case 4:
							gangMemberMenuIndex = 0;
							gangMemberState = 0;
							gameWorld.sendAddFriendMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
							break;
						case 5:
							gangMemberMenuIndex = 0;
							gangMemberState = 0;
							gameWorld.sendAddBlackListMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
							break;
						case 1: 
							//发送邀请组队
							String memberName = gameWorld.gang.getMemberName(selGangMember);
							if(gameWorld.user.name.equals(memberName)){
								gameWorld.addmsg("不能邀请自己组队！");
								break;
							}
							gameWorld.sendAddPlayerInTeamMessage(memberName);
							break;
						case 2:
							gangMemberState = 3;
							break;
						}
					}
				}
				screen.menu.clearCommand();
			}
		}else if(gangMemberState == GANG_MEMBER_STATE_MENU_3lv){
			// Same recruit actions as the key path, driven by pointer events.
			if(screen.menu != null){
				screen.menu.pointerEvent();
				gangMemberMenuIndex = screen.menu.getCommand();
				if(gangMemberMenuIndex != -1){
					if(gangMemberMenuIndex == -2){
						gangMemberMenuIndex = 0;
						gangMemberState = GANG_MEMBER_STATE_RECRUIT;
					}else{ 
						if(isMemberEmpty()){
							return;
						}
						switch (gangMemberMenuIndex) {
						case 0:
							//邀请入帮
							String[] ID = getMember(selGangMember);
							int memberId = Integer.parseInt(ID[0]);
							this.send_ACCESSION_GANG_INVITE_Message(memberId);
							break;
						case 1:
							do_GANG_CHAT(selGangMember);
							break;
						case 2:
							screen.showFormContr((byte) 34, true, "职业搜索", 0);
							break;
						}
					}
				}
				screen.menu.clearCommand();
			}
		}
	}
	
	//分页
	//type:0表示往前翻页,1表示往后翻页;
	public void gangMemberListPage(int type){
		// Pages run from 0 to memberListMaxPage inclusive; a move past either end does nothing,
		// e.g. on page 2 of max 2 paging forward sends no request.
		if(type == 0){
			if(memberListNowPage > 0){
				memberListNowPage--;
				// The page counter changes before the request because send_GANG_MEMBER_Message
				// writes memberListNowPage into the packet; the selection resets since row 0 of
				// the new page is a different member.
				send_GANG_MEMBER_Message((byte)1,(byte) -1);
				selGangMember = 0;
			}
		}else if(type == 1){
			if(memberListNowPage < memberListMaxPage){
				memberListNowPage++;
				send_GANG_MEMBER_Message((byte)1,(byte) -1);
				selGangMember = 0;
			}
		}
	}
	public void do_GANG_MEMBER_LIST(int keyValue) {
	
	}
	private void pointer_do_GANG_MEMBER_LIST() {
		// Left soft key opens the action menu for the list in view, with item colours from
		// get_GangMember_ActionMenu_Color; right soft key resets paging and selection and leaves
		// to screen state 10.
		if(screen.ui != null){
			if(PointerUtil.isPointerLeftSoftKey()){
				if(!isMemberEmpty()) {
					// The recruit list gets the three-item recruit menu and state MENU_3lv, the
					// member list gets the member menu and state MENU_2lv.
					if(gangMemberState == GANG_MEMBER_STATE_RECRUIT){
						gangMemberState = GANG_MEMBER_STATE_MENU_3lv;
						screen.menu = new UI_Menu(GangMember_recruitMenu);
						screen.menu.setColor(get_GangMember_ActionMenu_Color(2));
					}else{
						gangMemberState = GANG_MEMBER_STATE_MENU_2lv;
						screen.menu = new UI_Menu(GangMember_ActionMenu2Lv);
						screen.menu.setColor(get_GangMember_ActionMenu_Color(1));
					}
				}
			}else if(PointerUtil.isPointerRightSoftKey()){
				selGangMember = 0;
				memberListNowPage = 0;
				screen.ui = null;
				setState((byte) 10, true);
			}
			
		}
		
	}

	/**
	 * Main guild menu; its items line up with GangMember_ActionMenu and with the columns of
	 * powerControl[0].
	 */
	public void do_GANG_MEMBER_MENU(int keyValue) {
		if(screen.menu != null){
			screen.menu.keyEvent(keyValue);
			gangMemberMenuIndex = screen.menu.getCommand();
			if(gangMemberMenuIndex != -1){
				// Leaving the main menu returns to the guild info view.
				if(gangMemberMenuIndex == -2){
					gangMemberMenuIndex = 0;
					gangMemberState = GANG_MEMBER_STATE_GANGINFO;
				}else{
					// The duty row of powerControl[0] decides access; a denied item leaves the
					// menu with its command still set.
					int jobID = gameWorld.user.gangDuty;
					if(powerControl[0][jobID][gangMemberMenuIndex] != 0){
						gameWorld.addmsg("你没有权限");
						return;
					}
					// Items 0, 1, 3 and 5 only send requests; the state changes happen when their
					// replies are processed.
					switch (gangMemberMenuIndex) {
					case 0:
						//成员列表
						send_GANG_MEMBER_Message((byte) 1, (byte) -1);
						break;
					case 1:
						//学习技能
						gameWorld.send_GET_GENIUS_TREE_Message(GANG_GENIUS_TREE_ID);
						gameWorld.gang.send_GANG_SKILL_STUDY_LIST_Message();
						break;
					case 2:
						//添加帮众
						screen.showFormContr((byte) 12, false, null, 0);
						gangMemberState = GANG_MEMBER_STATE_GANGINFO;
						break;
					case 3:
						//招兵买马
						send_GANG_MEMBER_Message((byte) 0, (byte) -1);
						break;
					// The table check above already denies duties 2 to 6; IsDutyOK repeats the
					// same rule before the message form opens.
					case 4:
						//帮派留言
						if(IsDutyOK(gameWorld.user.gangDuty)){
							screen.showFormContr((byte) 10, false, null, 0);
						}else{
							gameWorld.addmsg("你没有权限");
						}
						gangMemberState = GANG_MEMBER_STATE_GANGINFO;
						break;
					case 5:
						//帮派建设
						send_GANG_BUILD_Message();
						break;
					// Sets the alert state and viewStateOfDialog 1, which the ALERT branch
					// requires before it raises the quit confirmation.
					case 6:
						gangMemberState = GANG_MEMBER_STATE_ALERT;
						screen.viewStateOfDialog = 1;
						break;
					case 7:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						gameWorld.sendAddFriendMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
						break;
					case 8:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						gameWorld.sendAddBlackListMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
						break;
					case 9:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						break;
					}
				}
			}
			screen.menu.clearCommand();
		}
	}
	/**
	 * Pointer version of do_GANG_MEMBER_MENU; the only difference is that leaving goes to state 0,
	 * the list, not to guild info.
	 */
	public void pointer_do_GANG_MEMBER_MENU() {
		if(screen.menu != null){
			screen.menu.pointerEvent();
			gangMemberMenuIndex = screen.menu.getCommand();
			if(gangMemberMenuIndex != -1){
				if(gangMemberMenuIndex == -2){
					gangMemberMenuIndex = 0;
					gangMemberState = 0;
				}else{
					int jobID = gameWorld.user.gangDuty;
					if(powerControl[0][jobID][gangMemberMenuIndex] != 0){
						gameWorld.addmsg("你没有权限");
						return;
					}
					switch (gangMemberMenuIndex) {
					case 0:
						//成员列表
						send_GANG_MEMBER_Message((byte) 1, (byte) -1);
						break;
					case 1:
						//学习技能
						gameWorld.send_GET_GENIUS_TREE_Message(GANG_GENIUS_TREE_ID);
						gameWorld.gang.send_GANG_SKILL_STUDY_LIST_Message();
						break;
					case 2:
						//添加帮众
						screen.showFormContr((byte) 12, false, null, 0);
						gangMemberState = GANG_MEMBER_STATE_GANGINFO;
						break;
					case 3:
						//招兵买马
						send_GANG_MEMBER_Message((byte) 0, (byte) -1);
						break;
					case 4:
						//帮派留言
						if(IsDutyOK(gameWorld.user.gangDuty)){
							screen.showFormContr((byte) 10, false, null, 0);
						}else{
							gameWorld.addmsg("你没有权限");
						}
						gangMemberState = GANG_MEMBER_STATE_GANGINFO;
						break;
					case 5:
						send_GANG_BUILD_Message();
						break;
					case 6:
						gangMemberState = GANG_MEMBER_STATE_ALERT;
						screen.viewStateOfDialog = 1;
						break;
					case 7:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						gameWorld.sendAddFriendMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
						break;
					case 8:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						gameWorld.sendAddBlackListMessage(true,gameWorld.gang.getMemberName(selGangMember),false);
						break;
					case 9:
						gangMemberMenuIndex = 0;
						gangMemberState = 0;
						break;
					}
				}
			}
			screen.menu.clearCommand();
		}
	}
	private void do_GANG_MEMBER_LOOK_INFO(int keyValue) {
		// Only -7 leaves the member info view, back to the list.
		switch(keyValue){
		case -7:
			gangMemberState = GANG_MEMBER_STATE_LIST;
			break;
		}
	}
	/**
	 * Right soft key returns to the member list.
	 */
	private void pointer_do_GANG_MEMBER_LOOK_INFO() {
		if(PointerUtil.isPointerRightSoftKey()){
			gangMemberState = GANG_MEMBER_STATE_LIST;
		}
	}
	
	private void pointer_do_GANG_MEMBER_MANGER(int keyValue) {
		if(PointerUtil.isPointerFastViewKey()) {
			gangMemberManagerMenuIndex = 0;
			gangMemberState = GANG_MEMBER_STATE_LIST;
		} else if(keyValue >= 49 && keyValue <= 51){
			gangMemberManagerMenuIndex = (short)(Integer.parseInt(
					String.valueOf((char)keyValue))-1);
		}
		String[] GangMember_ManagerMenu = {"帮战选择","帮众升职","帮众降职","删除帮众","退位让贤"};
		if(PointerUtil.isClickUpArrow()){
			if(gangMemberManagerMenuIndex > 0){
				gangMemberManagerMenuIndex--;
			}else{
				gangMemberManagerMenuIndex = (byte)(GangMember_ManagerMenu.length - 1);
			}
		}else if(PointerUtil.isClickDownArrow()){
			if(gangMemberManagerMenuIndex < GangMember_ManagerMenu.length - 1){
				gangMemberManagerMenuIndex++;
			}else{
				gangMemberManagerMenuIndex = 0 ;
			}
		}else if(PointerUtil.isPointerLeftSoftKey()){
			switch (gangMemberManagerMenuIndex) {
			case 1:
				//升职
				do_GANG_PROMOTION(selGangMember);
				break;
			case 2:
				//降职
				do_GANG_DEMOTION(selGangMember);
				break;
			case 3:
				//删除帮众
				int selMemberDuty = Integer.parseInt(gameWorld.gang.getMember(selGangMember)[GANG_MEMBER_DUTY]);
				if(gameWorld.user.gangDuty >= selMemberDuty){
					gameWorld.addmsg("你没有权限");
				}else{
					gameWorld.addFrontAlertMessage("你确定要删除吗？", 102);
				}
				
				break;
			case 5:
				gangMemberManagerMenuIndex = 0;
				gangMemberState = 1;
				break;
			}
			
			
		}else if(PointerUtil.isPointerRightSoftKey()){
			gangMemberManagerMenuIndex = 0;
			gangMemberState = 1;
		}
	}

	/**
	 * Expects screen.menu to be the manager menu set when state 4 was entered; unlike the other
	 * menu handlers it does not test for null.
	 */
	private void do_GANG_MEMBER_MANGER(int keyValue) {
		screen.menu.keyEvent(keyValue);
		gangMemberManagerMenuIndex = screen.menu.getCommand();
		if(gangMemberManagerMenuIndex != -1){
			// Leaving sets the list state but installs the main action menu as screen.menu.
			if(gangMemberManagerMenuIndex == -2){
				gangMemberManagerMenuIndex = 0;
				gangMemberState = GANG_MEMBER_STATE_LIST;
				screen.menu = new UI_Menu(GangMember_ActionMenu);
			}else{
				//功能处理
				int jobID = gameWorld.user.gangDuty;
				// The duty row of the manager table decides access; duties 3 to 6 are denied every
				// item.
				if(powerControl[2][jobID][gangMemberManagerMenuIndex] != 0){
					gameWorld.addmsg("你没有权限");
					return;
				}
				// Row of the selected member, used for the duty and id checks below.
				String[] s = getMember(selGangMember);
				switch (gangMemberManagerMenuIndex) {
				case 0:
					//升职
					do_GANG_PROMOTION(selGangMember);
					break;
				case 1:
					//降职
					do_GANG_DEMOTION(selGangMember);
					break;
				case 2:
					//禁言
					String[] ID = getMember(selGangMember);
					int memberId = Integer.parseInt(ID[0]);
					send_GANG_MEMBER_SET_UNCHAIN_DONTTALLK_Message(memberId);
					break;
				// A smaller duty number is the higher rank, so a kick needs own duty strictly
				// below the target's: duty 1 may kick duty 3 but not another duty 1; confirmation
				// uses alert 102.
				case 3:
					//踢出帮派
					int selMemberDuty = Integer.parseInt(s[GANG_MEMBER_DUTY]);
					if(gameWorld.user.gangDuty >= selMemberDuty){
						gameWorld.addmsg("你没有权限");
					}else{
						gameWorld.addFrontAlertMessage("你确定要删除吗？", 102);
					}
					gangMemberManagerMenuIndex = 0;
					gangMemberState = 0;
					break;
				// Only duty 0 reaches the handover, and never on their own row, found by comparing
				// user.id with the row's id text; confirmation uses alert 276.
				case 4:
					//退位让贤
					if(gameWorld.user.gangDuty > 0){
						gameWorld.addmsg("你没有权限");
					}else{
						if(gameWorld.user.id.equals(s[GANG_MEMBER_ID])){
							gameWorld.addmsg("不能对自己使用");
						}else{
							gameWorld.addFrontAlertMessage("你确定要让位给【"+s[GANG_MEMBER_NAME]+"】吗?", 276);
						}
					}
					break;
				}
			}
		}
		screen.menu.clearCommand();
	}
	/**
	 * Pointer version of do_GANG_MEMBER_MANGER with the same checks and actions.
	 */
	private void pointerdo_GANG_MEMBER_MANGER() {
		screen.menu.pointerEvent();
		gangMemberManagerMenuIndex = screen.menu.getCommand();
		if(gangMemberManagerMenuIndex != -1){
			if(gangMemberManagerMenuIndex == -2){
				gangMemberManagerMenuIndex = 0;
				gangMemberState = GANG_MEMBER_STATE_LIST;
				screen.menu = new UI_Menu(GangMember_ActionMenu);
			}else{
				//功能处理
				int jobID = gameWorld.user.gangDuty;
				if(powerControl[2][jobID][gangMemberManagerMenuIndex] != 0){
					gameWorld.addmsg("你没有权限");
					return;
				}
				String[] s = getMember(selGangMember);
				switch (gangMemberManagerMenuIndex) {
				case 0:
					//升职
					do_GANG_PROMOTION(selGangMember);
					break;
				case 1:
					//降职
					do_GANG_DEMOTION(selGangMember);
					break;
				case 2:
					//禁言
					String[] ID = getMember(selGangMember);
					int memberId = Integer.parseInt(ID[0]);
					send_GANG_MEMBER_SET_UNCHAIN_DONTTALLK_Message(memberId);
					break;
				case 3:
					//踢出帮派
					int selMemberDuty = Integer.parseInt(s[GANG_MEMBER_DUTY]);
					if(gameWorld.user.gangDuty >= selMemberDuty){
						gameWorld.addmsg("你没有权限");
					}else{
						gameWorld.addFrontAlertMessage("你确定要删除吗？", 102);
					}
					gangMemberManagerMenuIndex = 0;
					gangMemberState = 0;
					break;
				case 4:
					//退位让贤
					if(gameWorld.user.gangDuty > 0){
						gameWorld.addmsg("你没有权限");
					}else{
						if(gameWorld.user.id.equals(s[GANG_MEMBER_ID])){
							gameWorld.addmsg("不能对自己使用");
						}else{
							gameWorld.addFrontAlertMessage("你确定要让位给【"+s[GANG_MEMBER_NAME]+"】吗?", 276);
						}
					}
					break;
				}
			}
		}
		
		screen.menu.clearCommand();
	
	}

	/**
	 * Guild info view; while a skill intro is open keys only page through it or close it.
	 */
	private void do_GANG_MEMBER_GANGINFO(int keyValue) {
		// Intro paging uses the static GameScreen.showEquipmentIntroIndex within 0 to
		// skillDetialIntro.size() - 1; the return keeps the keys from also moving the info list.
		if (gameWorld.showIntro) {
			switch(keyValue){
			case -7:
				GameScreen.showEquipmentIntroIndex = 0;
				gameWorld.showIntro = false;
				break;
			case -1:
				if (GameScreen.showEquipmentIntroIndex > 0) {
					GameScreen.showEquipmentIntroIndex--;
				}
				break;
			case -2:
				if (GameScreen.showEquipmentIntroIndex < gameWorld.skillDetialIntro
					.size() - 1) {
					GameScreen.showEquipmentIntroIndex++;
				}
				break;
			}
			return;
		}

		switch (keyValue) {
		// Drops the info table and screen ui, then leaves to state 17 when menberState is 0,
		// otherwise to state 10.
		case -7:
			gangInfoSelect = 0;
			gangMemberState = GANG_MEMBER_STATE_GANGINFO;
			gangInfo  = null;
			if(screen.ui != null) {
				screen.ui = null;
			}
			if(menberState == 0) {
				setState((byte) 17, true);
			}else {
				setState((byte) 10, true);
			}
			break;
		// Opens the main guild menu with colours taken from the user's row of powerControl[0].
		case -6:
		case -5:
			gangMemberState = GANG_MEMBER_STATE_MENU;
			screen.menu = new UI_Menu(GangMember_ActionMenu);
			screen.menu.setColor(get_GangMember_ActionMenu_Color(0));
			break;
		// Up moves through message lines first and only then moves the selection up.
		case -1:
			//翻页
			if(gangMessage != null){
				if(gangMessageIndex > 0){
					gangMessageIndex--;
				}else if(gangInfoSelect>0){
					gangInfoSelect--;
				}
			}
			break;
		// Down moves the selection to the last info row first and then scrolls the message; e.g.
		// with 19 rows and row 18 selected, down advances gangMessageIndex.
		case -2:
			//翻页
			if(gangMessage != null){
				if(gangInfoSelect<gangInfo.length-1){
					gangInfoSelect++;
				}else if(gangMessageIndex < gangMessage.length - 1){
					gangMessageIndex++;
				}
			}
			break;
		case 48:
			//查看技能信息;
			int gangSkillSelectIndex= gangInfoSelect-info.length;
			// A negative index means an info row is selected; with 16 info rows, row 17 maps to
			// skill 1, whose detail is requested at level 1 together with its icon.
			if(gangSkillSelectIndex >=0){
				int sId = getSkillId(gangSkillSelectIndex);
				int sIcon = getSkillIcon(gangSkillSelectIndex);
				gameWorld.sendGetMagicGeniusDetial((short)sId,(short)1);
				gameWorld.getOneGoodIcon((byte)5, (short)sIcon);
				gameWorld.questGoodsShowIntroIconId = sIcon;
			}
			break;
		}
	}
	/**
	 * Pointer version of the info view; the left soft key opens the message form unless dialog 47
	 * is showing, and the right soft key returns to the main menu state.
	 */
	private void pointer_do_GANG_MEMBER_GANGINFO() {
		if (gameWorld.showIntro) {
			if(PointerUtil.isClickUpArrow()){
				if(GameScreen.showEquipmentIntroIndex >0){
					GameScreen.showEquipmentIntroIndex--;
				}
			}else if(PointerUtil.isClickDownArrow()){
				if(GameScreen.showEquipmentIntroIndex <gameWorld.skillDetialIntro.size()-1){
					GameScreen.showEquipmentIntroIndex ++;
				}
			}else if(PointerUtil.isPointerRightSoftKey()){
				GameScreen.showEquipmentIntroIndex = 0;
				gameWorld.showIntro = false;
			}
			return;
		}
		// Arrow clicks scroll with the same message-then-selection order as the -1 and -2 keys.
		if(PointerUtil.isClickUpArrow()){
			if(gangMessage != null){
				if(gangMessageIndex > 0){
					gangMessageIndex--;
				}else if(gangInfoSelect>0){
						gangInfoSelect--;
				}
			}
		}else if(PointerUtil.isClickDownArrow()){
			if(gangMessage != null){
				if(gangInfoSelect<gangInfo.length-1){
					gangInfoSelect++;
				}else if(gangMessageIndex < gangMessage.length - 1){
					gangMessageIndex++;
				}
			}
		}else if(PointerUtil.isPointerLeftSoftKey()){
			if(gameWorld.screen.dialogId != 47){
				if(IsDutyOK(gameWorld.user.gangDuty)){
					screen.showFormContr((byte) 10, false, null, 0);
				}else{
					gameWorld.addmsg("你没有权限");
				}
			}
		}else if(PointerUtil.isPointerRightSoftKey()){
			gangInfoSelect = 0;
			gangMemberState = GANG_MEMBER_STATE_MENU;
			gangInfo = null;
		}else if(PointerUtil.isPointerFastViewKey()){
			// Same skill row mapping as key 48: gangInfoSelect minus info.length.
			int gangSkillSelectIndex= gangInfoSelect-info.length;
			if(gangSkillSelectIndex >=0){
				int sId = gameWorld.gang.getSkillId(gangSkillSelectIndex);
				int sIcon = gameWorld.gang.getSkillIcon(gangSkillSelectIndex);
				gameWorld.sendGetMagicGeniusDetial((short)sId);
				gameWorld.getOneGoodIcon((byte)5, (short)sIcon);
				gameWorld.questGoodsShowIntroIconId = sIcon;
			}
		
		}
	}
	/**
	 * Refuses the player's own name and otherwise opens chat form 2 addressed to the member.
	 */
	private void do_GANG_CHAT(int index){
		String selName = getMember(index)[GANG_MEMBER_NAME];
		if(gameWorld.user.name.equals(selName)){
			gameWorld.addmsg("不能和自己聊天！");
			return;
		}else{
			screen.showFormContr((byte) 2, false, selName,2);
		}
	}
	
	//---------------------------------------------------------
	private void do_GANG_MEMBER_SET_WARRIOR(int index) {
		//发送设置
		int roleId = Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
		send_GANG_MEMBER_SET_WARRIOR_Message(roleId);
	}

	/**
	 * Sends the role id of the row; the reply updates selGangMember, so the index passed here
	 * should be the selected one.
	 */
	public void do_GANG_PROMOTION(int index) {
		int roleId = Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
		send_GANG_PROMOTION_Message(roleId);
	}
	public void do_GANG_DEMOTION(int index) {
		int roleId = Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
		send_GANG_DEMOTION_Message(roleId);
	}
	/**
	 * Sends the kick request; its reply removes the selGangMember row and reloads the list.
	 */
	public void do_GANG_KICKOUT(int index) {
		int roleId = Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
		send_GANG_KICKOUT_Message(roleId);
	}

	/**
	 * Sends the handover request for the row's role id.
	 */
	public void do_GANG_CHANGE_LEADER(int index) {
		int roleId = Integer.parseInt(getMember(index)[GANG_MEMBER_ID]);
		send_GANG_CHANGE_LEADER_Message(roleId);
	}
	
	// 没有权限的菜单项显示为灰色
	private byte[] get_GangMember_ActionMenu_Color(int index){
		// One colour byte per item of the given table row: a denied cell gives 5, an allowed one
		// 0, so table 0 yields seven bytes.
		int jobID = gameWorld.user.gangDuty;
		byte[] color = new byte[powerControl[index][jobID].length];
		for(int i=0;i<color.length;i++){
			
			if(powerControl[index][jobID][i] != 1){
				color[i] = 0;
			}else{
				
				color[i] = 5;
			}
		}
		return color;
	}

	
	//---------------------技能研究表----------------------
	private void do_GangSkillStudy(int keyValue) {
		// While an intro is shown, keys go to the screen's intro handler.
		if(gameWorld.showIntro){//显示介绍时
			screen.pressedFBagCanShowIntro();
		}else{//未显示介绍时
			// -7 leaves: if the member state is 1 (the main menu) the guild info is requested
			// again, otherwise screen state 17 is set; the build view is cleared either way.
			if(keyValue == -7){
				if(gangMemberState==1){
					send_GANG_INFO_Message();
				}else{
					setState((byte) 17, true);
				}
				clear_GANG_BUILD_Display();
			}else if(keyValue == -6 || keyValue == -5){
				//学习
				RoleSkill skill = (RoleSkill) onSkillList.get(geniusTreeIndex);
				// A missing onSkillList entry means the guild has not researched the node, so no
				// study request is sent.
				if(skill ==null){
					gameWorld.addmsg("技能未研究");
				}else{
					send_GANG_SKILL_STUDY_Message(geniusTreeIndex, (byte)0);
				}
				
			}else{
				do_GangGeniusTree(keyValue);
			}
		}	
	}
	public void pressedOfDialog_GANG_SKILL_STUDY(int keyValue) {
		do_GangSkillStudy(keyValue);
	}
	public void pointerOfDialog_GANG_SKILL() {
		// Each tree icon is an 18 by 18 hit square from its top-left corner; an icon at (40, 60)
		// covers 40 to 58 and 60 to 78, and the first hit selects its node and consumes the
		// release.
		for(int i = 0;i<screen.geniusTreeIconX.length; i++){
			final int[] area = {screen.geniusTreeIconX[i], screen.geniusTreeIconY[i], screen.geniusTreeIconX[i] + 18,
					screen.geniusTreeIconY[i]  + 18};
			if(PointerUtil.isPointerInArea(PointerUtil.s_iPointerReleasedX,PointerUtil.s_iPointerReleasedY, area)){
				PointerUtil.clearReleasePointer();
				geniusTreeIndex = screen.geniusIndex[i];
				break;
			}
		}
		// Hit testing runs before the intro check, so a tap can change the selected node even
		// while the intro is open.
		if(gameWorld.showIntro){//显示介绍时
			screen.pointerFBagCanShowIntro();
		}else{//未显示介绍时
			if(PointerUtil.isPointerRightSoftKey()){
				setState((byte) 17, true);
				clear_GANG_BUILD_Display();
			}else if(PointerUtil.isPointerLeftSoftKey()){
				//学习
				RoleSkill skill = (RoleSkill) onSkillList.get(geniusTreeIndex);
				if(skill ==null){
					gameWorld.addmsg("师德等级：");
				}else{
					send_GANG_SKILL_STUDY_Message(geniusTreeIndex, (byte)0);
				}
				
			}else{
				pointerdo_GangGeniusTree();
			}
		}	
	}
	
	//------------------------帮派建设表-----------------------
	public void pressedOfDialog_GANG_BUILD(int keyValue) {
		// Dispatches on gangBuildState; any other value ignores the key.
		if(gangBuildState == GANG_BUILD_STATE_BUILD){
			do_GangBuild(keyValue);
		}else if(gangBuildState == GANG_BUILD_STATE_SKILL_RESEARCH){
			do_GangSkillResearch(keyValue);
		}
	}
	public void pointerOfDialog_GANG_BUILD() {
		if(gangBuildState == GANG_BUILD_STATE_BUILD){
			do_pointerFunction_GangBuild();
		}else if(gangBuildState == GANG_BUILD_STATE_SKILL_RESEARCH){
			do_PointerFunction_GangSkillResearch();
		}
		
	}
	/**
	 * Build menu with two entries; only its length is used, for wrapping the selection.
	 */
	private void do_GangBuild(int keyValue) {
		String[] Gang_Build_Cmd = {
			"帮派技能研究","帮派升级"		
		};
		
		// Up and down wrap: up from 0 goes to 1, down from 1 goes to 0.
		switch (keyValue) {
		case -7:
			gangBuildState = GANG_BUILD_STATE_BUILD;
			gangBuildSelect = 0;
			if(gangMemberState==1){
				send_GANG_INFO_Message();
			}else{
				setState((byte) 17, true);
			}
			clear_GANG_BUILD_Display();
			break;
		case -6:
		case -5:
			// Entry 0 asks for the skill list and the genius tree and moves to the research state
			// before either reply arrives; entry 1 asks for a level-up with isOpenTips 0, so a
			// failure shows as alert 226.
			if(gangBuildSelect == 0){
				//研究技能
				send_GANG_SKILL_LIST_Message();
				gameWorld.send_GET_GENIUS_TREE_Message(GANG_GENIUS_TREE_ID);
				gangBuildState = GANG_BUILD_STATE_SKILL_RESEARCH;
			}else if(gangBuildSelect == 1){
				//升级
				send_GANG_LEVEL_UP_Message((byte) 0);
			}
			break;
		case -1:
			//上移
			if(gangBuildSelect >0){
				gangBuildSelect--;
			}else{
				gangBuildSelect = Gang_Build_Cmd.length - 1;
			}
			break;
		case -2:
			//下移
			if(gangBuildSelect < Gang_Build_Cmd.length - 1){
				gangBuildSelect++;
			}else{
				gangBuildSelect = 0;
			}
			break;
		}
	}
	void draw_GangInfo(Paint g){
		
	}

	public void do_pointerFunction_GangBuild() {
		// getMenuIndex returns -1 when no item was touched, leaving the selection as it was.
		byte temp =PointerUtil.getMenuIndex(true);
		if(temp!=-1)
			gangBuildSelect = temp;
		if(PointerUtil.isPointerLeftSoftKey()){
			//研究技能
			if(gangBuildSelect == 0){
				send_GANG_SKILL_LIST_Message();
				gameWorld.send_GET_GENIUS_TREE_Message(GANG_GENIUS_TREE_ID);
				gangBuildState = GANG_BUILD_STATE_SKILL_RESEARCH;
			}else if(gangBuildSelect == 1){
				//升级
				send_GANG_LEVEL_UP_Message((byte) 0);
			}
			
		}else if(PointerUtil.isPointerRightSoftKey()){
			gangBuildState = GANG_BUILD_STATE_BUILD;
			gangBuildSelect = 0;
			setState((byte) 17, true);
			clear_GANG_BUILD_Display();
		}
	}
	
	public void setGeniusTree(GGeniusTreeData geniusTree){
		// Selects the first node of the tree, so geniusDataList must hold at least one entry.
		this.geniusTree = geniusTree;
		geniusData = geniusTree.geniusDataList[0];
		geniusTreeIndex = geniusData.id;
	}
	
	//判断技能是否可以学习
	private boolean getOpenMagicGenius(GGeniusData ggd,Hashtable onSkillList,short nowLevel){
		// True only when every parent node has a learned entry with level above 0 in onSkillList
		// and nowLevel reaches the node's levelLimit; a null parent is never counted, so it makes
		// the check fail.
		boolean flag = false;
		byte pareOpen=0;
		boolean parentFlag = true;
		if (ggd.parentList != null
				&& ggd.parentList.size() > 0)// 功法有父节点
		{
			for (byte i = 0; i < ggd.parentList.size(); i++) {
				GGeniusData temp = (GGeniusData) ggd.parentList.elementAt(i);
				if (temp != null) {
					RoleSkill skill = (RoleSkill) onSkillList.get(temp.id);
					if (skill != null && skill.level > 0) {
						pareOpen++;
					}
				}
			}
			// With two parents and only one learned, pareOpen is 1, not 2, so the node stays
			// closed.
			if(pareOpen != ggd.parentList.size()){
				parentFlag = false;
			}
		}
		
		if(parentFlag){
			//判断当前等级
			int level=ggd.levelLimit;
			if(nowLevel >= level){
				flag = true;
			}
		}
		return flag;
	}
	
	/**
     * 判断技能可不可以升级
     * @param ggd
     * @param onSkillList
     */
	public boolean getOpenMagicGeniusCanUp(GGeniusData ggd,Hashtable onSkillList,short nowLevel){
		boolean flag = false;
		// Beyond the opening rule, each owned level raises the needed level by 2: levelLimit 10
		// with the skill at level 3 needs nowLevel 16, an unowned node needs 10.
		if(getOpenMagicGenius(ggd,onSkillList,nowLevel)){
			RoleSkill skill = (RoleSkill) onSkillList.get(ggd.id);
			int level;
			if (skill != null) {
				level =  ggd.levelLimit+(skill.level <<1);
			}else{
				level = ggd.levelLimit;
			}
			if(nowLevel >= level){
				flag = true;
			}
		}
		return flag;
	}
	
	private void do_GangSkillResearch(int keyValue) {
		// -7 returns to the build menu, -5/-6 send a level-up for the selected node with
		// isOpenTips 0, other keys move through the tree.
		if(gameWorld.showIntro){//显示介绍时
			screen.pressedFBagCanShowIntro();
		}else{//未显示介绍时
			switch (keyValue) {
			case -7:
				gangBuildState = GANG_BUILD_STATE_BUILD;
				break;
			case -6:
			case -5:
				send_GANG_SKILL_LEVEL_UP_Message(geniusTreeIndex, (byte)0);
				break;
			default:
				do_GangGeniusTree(keyValue);
			}
		}
	}
	private void do_GangGeniusTree(int keyValue) {
		// Arrow keys map to neighbour slots: -1 to slot 0, -4 to slot 1, -2 to slot 2, -3 to slot
		// 3; a slot holding -1 has no neighbour and leaves the selection unchanged.
		if (keyValue == -1) {
			if(geniusData.nextGeniusIdList[0] != -1){
				geniusTreeIndex = String.valueOf(geniusData.nextGeniusIdList[0]);
			}
		} else if (keyValue == -2) {
			if(geniusData.nextGeniusIdList[2] != -1){
				geniusTreeIndex = String.valueOf(geniusData.nextGeniusIdList[2]);
			}
		} else if (keyValue == -3) {
			if(geniusData.nextGeniusIdList[3] != -1){
				geniusTreeIndex = String.valueOf(geniusData.nextGeniusIdList[3]);
			}
		} else if (keyValue == -4) {
			if(geniusData.nextGeniusIdList[1] != -1){
				geniusTreeIndex = String.valueOf(geniusData.nextGeniusIdList[1]);
			}
		} 
		else if(keyValue == 48){
			//查看技能介绍
			RoleSkill skill = (RoleSkill) onSkillList.get(geniusTreeIndex);
			// Key 48 asks for the node's detail at its owned level, or level 1 when not owned, and
			// fills the shared intro name, icon and colour fields.
			geniusData = (GGeniusData) geniusTree.geniusDatas.get(geniusTreeIndex);
			if(skill != null){
				gameWorld.sendGetMagicGeniusDetial(Short.parseShort(geniusTreeIndex), skill.level);
			}else{
				gameWorld.sendGetMagicGeniusDetial( Short.parseShort(geniusTreeIndex),(short)1);
			}
			gameWorld.magicGeniusSelect = geniusTreeIndex;
			gameWorld.questGoodsShowIntroName = geniusData.name;
			gameWorld.questGoodsShowIntroIconId = geniusData.iconImageId;
			gameWorld.questGoodsShowIntroColor = 0;
			GameScreen.showEquipmentIntroIndex = 0;
		}
		// geniusData is reloaded after every key so it always matches geniusTreeIndex, which
		// therefore has to be a key of geniusDatas.
		geniusData = (GGeniusData) geniusTree.geniusDatas.get(geniusTreeIndex);
		screen.startShowTopAletIntro();
	}
	private void pointerdo_GangGeniusTree() {
		// Same 18 by 18 hit test as pointerOfDialog_GANG_SKILL, followed by the same detail
		// request and refresh as key 48.
		for(int i = 0;i<screen.geniusTreeIconX.length; i++){
			final int[] area = {screen.geniusTreeIconX[i], screen.geniusTreeIconY[i], screen.geniusTreeIconX[i] + 18,
					screen.geniusTreeIconY[i]  + 18};
			if(PointerUtil.isPointerInArea(PointerUtil.s_iPointerReleasedX,PointerUtil.s_iPointerReleasedY, area)){
				PointerUtil.clearReleasePointer();
				geniusTreeIndex = screen.geniusIndex[i];
				break;
			}
		}

		if(PointerUtil.isPointerFastViewKey()){
			//查看技能介绍
			RoleSkill skill = (RoleSkill) onSkillList.get(geniusTreeIndex);
			geniusData = (GGeniusData) geniusTree.geniusDatas.get(geniusTreeIndex);
			if(skill != null){
				gameWorld.sendGetMagicGeniusDetial(Short.parseShort(geniusTreeIndex), skill.level);
			}else{
				gameWorld.sendGetMagicGeniusDetial( Short.parseShort(geniusTreeIndex),(short)1);
			}
			gameWorld.magicGeniusSelect = geniusTreeIndex;
			gameWorld.questGoodsShowIntroName = geniusData.name;
			gameWorld.questGoodsShowIntroIconId = geniusData.iconImageId;
			gameWorld.questGoodsShowIntroColor = 0;
			GameScreen.showEquipmentIntroIndex = 0;
		}
		geniusData = (GGeniusData) geniusTree.geniusDatas.get(geniusTreeIndex);
		screen.startShowTopAletIntro();
	}

	public void do_PointerFunction_GangSkillResearch(){
		// Right soft key returns to the build menu, left soft key requests a level-up of the
		// selected node, anything else goes to tree hit testing.
		if(gameWorld.showIntro){//显示介绍时
			screen.pressedFBagCanShowIntro();
		}else{//未显示介绍时
			if(PointerUtil.isPointerRightSoftKey()){
				gangBuildState = GANG_BUILD_STATE_BUILD;
			}else if(PointerUtil.isPointerLeftSoftKey()){
				send_GANG_SKILL_LEVEL_UP_Message(geniusTreeIndex, (byte)0);
			}else{
				pointerdo_GangGeniusTree();
			}
		}
	}
	public int getGangSkillDetialIndex(String name){
		int detialIndex;
		// Finds the first detail line longer than name whose leading name.length() characters
		// equal name; "攻击" matches "攻击+5" but not "攻击" itself, and -1 means no match.
		for(int i=0;i<gameWorld.skillDetialIntro.size();i++){
			String s = (String)gameWorld.skillDetialIntro.elementAt(i);
			if(s.length() > name.length()){
				if(s.substring(0, name.length()).endsWith(name)){
					detialIndex = i;
					return detialIndex;
				}
			}
		}
		detialIndex = -1;
		return detialIndex;
			
	}
	public void replaceGangSkillDetialText(String src_s,String dist_s){
		// Replaces the found line in place; with no match the list is left as is.
		int index = getGangSkillDetialIndex(src_s);
		if(index != -1){
			gameWorld.skillDetialIntro.setElementAt(dist_s, index);
		}
	}
	//---------------------创建帮派-----------------------
	public void pressedOfDialog_GANG_NEW(int keyValue) {
		// The array only sets the upper bound for createGongSelect.
		final String[] Create_Gong_Lable1 = {"名称","代号"};
		switch (keyValue) {
		case -7:
			gangMemberState = GANG_MEMBER_STATE_GANGINFO;
			setState((byte) 17, true);
			inputGangName = "";
			inputGangNickName = "";
			break;
		case -6:
			// Creation is sent only when both inputs are non-empty; checkName and checkNickName
			// are not applied here.
			if (!"".equals(inputGangName) && !"".equals(inputGangNickName)) {
				send_GANG_NEW_Message(inputGangName,inputGangNickName);
				gangMemberState = GANG_MEMBER_STATE_LIST;
				inputGangName = "";
				inputGangNickName = "";
			}
			break;
		case -1:
			// Field selection stops at both ends and does not wrap.
			if (createGongSelect > 0) {
				createGongSelect--;
			}
			break;
		case -2:
			if (createGongSelect < Create_Gong_Lable1.length-1) {
				createGongSelect++;
			}
			break;
		// Key 35 opens input form 13 for the name or form 14 for the code, by selected field.
		case 35:
			// 项目输入
			if (createGongSelect == 0) {
				screen.showFormContr((byte) 13, false, null, 0);
			}else if (createGongSelect == 1) {
				screen.showFormContr((byte) 14, false, null, 0);
			}
			break;
		}
	}
	public void pointerOfDialog_GANG_NEW() {
		// Fixed screen rectangles for the two input fields; a release inside one selects that
		// field, opens its form and is consumed.
		int[] codeArea = { 54, 69, 91, 83 };
		final int[] nameArea = { 53, 41, 147, 55 };
		if(PointerUtil.isPointerInArea(PointerUtil.s_iPointerReleasedX,PointerUtil.s_iPointerReleasedY, nameArea)){
			createGongSelect = 0;
			screen.showFormContr((byte) 13, false, null, 0);
			PointerUtil.clearReleasePointer();
			
		}else if(PointerUtil.isPointerInArea(PointerUtil.s_iPointerReleasedX,PointerUtil.s_iPointerReleasedY, codeArea)){
			createGongSelect = 1;
			screen.showFormContr((byte) 14, false, null, 0);
			PointerUtil.clearReleasePointer();
			
		}else if (PointerUtil.isPointerLeftSoftKey()){
			// Unlike the key path, a successful pointer submit also moves to screen state 17.
			if (!"".equals(inputGangName) && !"".equals(inputGangNickName)) {
				send_GANG_NEW_Message(inputGangName,inputGangNickName);
				gangMemberState = GANG_MEMBER_STATE_LIST;
				inputGangName = "";
				inputGangNickName = "";
				setState((byte) 17, true);
			}
		}else if (PointerUtil.isPointerRightSoftKey()){
			gangMemberState = GANG_MEMBER_STATE_LIST;
			setState((byte) 17, true);
			inputGangName = "";
			inputGangNickName = "";
		}
	}
	//---------------------帮派解散-----------------------
	public void pressedOfDialog_GANG_DISMISS(int keyValue) {
		
	}
	
	private void  setLoadingState(byte loadingState)
	{
		// Requests set ONLOADING before sending, and replies set LOADINGBACK first; the failure
		// branches of several replies also set NOLOADING.
		gameWorld.setLoadingState(loadingState);
	}
	public void addmsg(String message) {
		gameWorld.addmsg(message);
	}
	
	public boolean send_GANG_NEW_Message(String gangName, String gangNickName) {
		// Fields are written to the shared sendBuffer in the order the reply handler's counterpart
		// expects: name, then code.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putString(gangName);
		gameWorld.sendBuffer.putString(gangNickName);
		return gameWorld.network.SendData(96,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_NEW_Message() {
		// The reply starts with a state byte; 1 is followed by id, name, code and the new money
		// total, anything else by an error string.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		if (state == 1) {
			int gId = gameWorld.readBuffer.getInt();
			String gName = gameWorld.readBuffer.getString();
			String gCode = gameWorld.readBuffer.getString();
			long myMoney = gameWorld.readBuffer.getLong();
			set(gId, 1, 0, gName, gCode, 0);
			// Creation cost is reflected by replacing the money total with the server's value.
			gameWorld.user.money = myMoney;
			addmsg("创建成功！");
			setState((byte) 17, true);
			((CreateNewGang)screen.getUiById(30)).closeSelf();
		}else {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		}
	}
	
	public boolean send_GANG_MEMBER_Message(byte type, byte action , boolean isEnterView) {
		// Same request as the two-argument overload, but the caller decides isEnterGangView.
		isEnterGangView = isEnterView;
		boolean result = false;
		// A member list query needs a guild, detected by a non-empty gangNickName; the recruit
		// query (type 0) is sent without that check.
		if (type == 1 && "".equals(gameWorld.user.gangNickName)) {
			addmsg("你没有帮派");
		} else {
			this.setLoadingState(GameWorld.ONLOADING);
			// The dialog state is set before the reply so the list and recruit views share one
			// parser.
			if(type == 0 ){
				gangMemberState = GANG_MEMBER_STATE_RECRUIT;	
			}else{
				gangMemberState = GANG_MEMBER_STATE_LIST;	
			}
			gameWorld.sendBuffer.clearSend();
			// Packet layout: page byte, type byte, and an action byte for type 0 only; recruit
			// page 2 gives 2, 0, -1.
			gameWorld.sendBuffer.putByte((byte)memberListNowPage);
			gameWorld.sendBuffer.putByte(type);
			if(type == 0){
				gameWorld.sendBuffer.putByte(action);
			}
			result = gameWorld.network.SendData(99,
					gameWorld.sendBuffer.toBuffer());
		}
		return result;
		
	}   
	
	public boolean send_GANG_MEMBER_Message(byte type, byte action) {
		// Always marks the guild view as entered; otherwise identical to the three-argument
		// overload.
		isEnterGangView = true;
		boolean result = false;
		if (type == 1 && "".equals(gameWorld.user.gangNickName)) {
			addmsg("你没有帮派");
		} else {
			this.setLoadingState(GameWorld.ONLOADING);
			if(type == 0 ){
				gangMemberState = GANG_MEMBER_STATE_RECRUIT;	
			}else{
				gangMemberState = GANG_MEMBER_STATE_LIST;	
			}
			gameWorld.sendBuffer.clearSend();
			gameWorld.sendBuffer.putByte((byte)memberListNowPage);
			gameWorld.sendBuffer.putByte(type);
			if(type == 0){
				gameWorld.sendBuffer.putByte(action);
			}
			result = gameWorld.network.SendData(99,
					gameWorld.sendBuffer.toBuffer());
		}
		return result;
		
	}
	
	public void processServive_GANG_MEMBER_Message() {
		// Parses a member or recruit reply: a type byte, a header that depends on it, then one
		// record per member.
		this.setLoadingState(GameWorld.LOADINGBACK);
		int max = 0;
		byte isQueryType = this.gameWorld.readBuffer.getByte();
		// The old list is dropped before reading, so an early return leaves memberList null and
		// the views see an empty list.
		memberList = null;
		gangZhaoBinInfo =null;
		enlistedState =isQueryType;
		if(isQueryType == 0){//招兵买马查询
			int ps = 0;
			byte isXian = this.gameWorld.readBuffer.getByte();
			// A recruit reply with a zero flag byte or zero rows ends here with no tables built.
			if(isXian == 0){
				return;
			}
			memberListMaxPage = this.gameWorld.readBuffer.getByte();
			ps = this.gameWorld.readBuffer.getShort();
			max = ps;
			if(ps == 0){
				return;
			}
		}
		if(isQueryType == 1){//成员列表查询
			max = this.gameWorld.readBuffer.getShort();
			// A member list reply with no rows means the user has no guild, so quit() resets
			// everything.
			if(max == 0){
				quit();
				return;
			}
			// The member list header also refreshes the user's guild id, name and duty.
			this.gameWorld.user.gangId = this.gameWorld.readBuffer.getInt();
			this.gameWorld.user.bangPaiName = this.gameWorld.readBuffer.getString();
			this.gameWorld.user.gangDuty = this.gameWorld.readBuffer.getByte();
			memberListMaxPage = this.gameWorld.readBuffer.getByte();
		}
		// Sized to the row count so a type other than 0 or 1 gives an empty list.
		memberList = new Vector(max);
		gangMemberJob = new byte[max];
		
		
		for (int i = 0; i < max; i++) {	
			String roleXiuWei ="";
			String roleFengHao = "";
			int gangDuty=-1;
			int gangHonor = 0;
			byte gangIsWarrior = 0;
			int onlintime = 0;
			byte isOnline = 0;
			int  weekHonor = 0;
			int  ranking = 0;
			int  crime = 0;
			
			// Every record starts with id int, name string, level short and occupation byte.
			int roleId = this.gameWorld.readBuffer.getInt();
			String roleName = this.gameWorld.readBuffer.getString();
			short roleLevel = this.gameWorld.readBuffer.getShort();
			byte  roleType = this.gameWorld.readBuffer.getByte();	
			
			gangMemberJob[i] = roleType;
			
			// Member records continue with title texts, duty, honour, warrior flag, online hours,
			// online flag and week honour; recruit records with ranking, crime and online flag.
			if(isQueryType == 1){
				 roleXiuWei = this.gameWorld.readBuffer.getString();
				 roleFengHao = this.gameWorld.readBuffer.getString();
			     gangDuty = this.gameWorld.readBuffer.getInt();
			     gangHonor = this.gameWorld.readBuffer.getInt();
				 gangIsWarrior = this.gameWorld.readBuffer.getByte();
				 // Online hours are read unsigned, so the range is 0 to 255.
				 onlintime = this.gameWorld.readBuffer.getUnsignedByte();
				 isOnline = this.gameWorld.readBuffer.getByte();
				 weekHonor = this.gameWorld.readBuffer.getInt(); 
			}else if(isQueryType == 0){
				 ranking = this.gameWorld.readBuffer.getInt(); 
				 crime = this.gameWorld.readBuffer.getInt(); 
				 isOnline = this.gameWorld.readBuffer.getByte();
			}
			
			// Columns a reply type does not send keep their defaults, e.g. duty -1 for recruit
			// rows before the override below.
			String[] s = new String[12];
			s[GANG_MEMBER_ID] = String.valueOf(roleId);
			s[GANG_MEMBER_NAME] = roleName;
			s[GANG_MEMBER_LEVEL] = String.valueOf(roleLevel);
			s[GANG_MEMBER_TYPE] = String.valueOf(roleType);
			s[GANG_MEMBER_XIUWEI] = roleXiuWei;
			s[GANG_MEMBER_FENGHAO] = roleFengHao;
			
			if(isQueryType == 1){
				s[GANG_MEMBER_DUTY]=String.valueOf(gangDuty);
				s[GANG_MEMBER_HONOR] = String.valueOf(gangHonor);
			}else if(isQueryType == 0){
				// For recruit rows the duty column holds the ranking, or 无 when it is -1, and the
				// honour column holds crime.
				s[GANG_MEMBER_DUTY] = (ranking == -1 ? "无" : String.valueOf(ranking));
				s[GANG_MEMBER_HONOR] = String.valueOf(crime);
			}
			s[GANG_MEMBER_IS_WARRIOR] = String.valueOf(gangIsWarrior);
			// Stored with the 小时 suffix, so this column is display text only.
			s[GANG_MEMBER_ONLINE_TIME] = String.valueOf(onlintime) + "小时";
			s[GANG_MEMBER_IS_ONLINE] = String.valueOf(isOnline);
			s[GANG_MEMBER_WEEK_HONOR] = String.valueOf(weekHonor);
			memberList.addElement(s);
			
		}
		//招兵买马
		if(isQueryType==0){
			// Recruit rows feed gangZhaoBinInfo; a row whose online flag is 1 gets colour -1, any
			// other gets 0x888888.
			gangZhaoBinInfo = bangZhaoBinInfo();
			gangListColor = new int[gangZhaoBinInfo.length];
			for(int i=0;i<gangZhaoBinInfo.length;i++){
				int online  = Byte.parseByte((((String[])(memberList.elementAt(i)))[GANG_MEMBER_IS_ONLINE]));
				gangListColor[i] = online==1?-1:0x888888;
			}
		}
		else
		{
			// Member rows feed gangMemberList, with the same colour rule from the online column.
			gangMemberList = memberListToShowAry();
			gangListColor = new int[gangMemberList.length];
			for(int i=0;i<gangMemberList.length;i++){
				int online  = Byte.parseByte((((String[])(memberList.elementAt(i)))[GANG_MEMBER_IS_ONLINE]));
				gangListColor[i] = online==1?-1:0x888888;
			}
		}
		// Marks message 99 as the last loaded type for GameWorld.
		GameWorld.loadTypeMessageCommand = 99;
	}
	
	public boolean send_GANG_ACCEPT_Message(byte accept) {
		// Sends the answer byte with the gang and inviter ids stored from the last invite reply;
		// no loading state is set.
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putByte(accept);
		gameWorld.sendBuffer.putInt(inviteGangId);
		gameWorld.sendBuffer.putInt(inviteRoleId);
		return gameWorld.network.SendData(98,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANGS_ACCEPT_Message() {
		
		// All fields are read before branching, so the stored invite ids always come from this
		// reply.
		byte accept = gameWorld.readBuffer.getByte();
		inviteGangId = gameWorld.readBuffer.getInt();
		String alertMessage = gameWorld.readBuffer.getString();
		inviteRoleId = gameWorld.readBuffer.getInt();
		inviteGangName = gameWorld.readBuffer.getString();
		inviteRoleNickName = gameWorld.readBuffer.getString();
		//-1对玩家的邀请提示信息
		if(accept == -1) {
			// An accept value of -1 only shows text; any other value raises alert 98 with the same
			// text.
			gameWorld.addmsg(alertMessage);
		}else {
			gameWorld.addFrontAlertMessage(alertMessage, 98);
		}
		
	}
	
	public boolean send_GANG_INVITE_Message(String inviteRoleName) {
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putString(inviteRoleName);
		return gameWorld.network.SendData(97,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void send_GANG_INVITE_Message1(String inviteRoleName) {
		// Builds its own IoBuffer, leaving the shared sendBuffer untouched, and hands it to
		// setFormMessage under id 97.
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		tempbuffer.putString(inviteRoleName);
		gameWorld.setFormMessage(97,tempbuffer.toBuffer());
	}
	
	public void processServive_GANGS_INVITE_Message() {
		// State 0 carries an error string; any other state has no more fields.
		byte state = gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			addmsg("邀请信息已发送");
		}
	}	
	
	public boolean send_GANG_DISMISS_Message(byte sure) {
		// The reply echoes the sure byte back.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putByte(sure);
		return gameWorld.network.SendData(103, gameWorld.sendBuffer.toBuffer());
	}   
	
	public void processServive_GANGS_DISMISS_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		// With state 1, a sure value of 0 raises confirmation alert 103 and any other value clears
		// the guild via quit(); otherwise an error string follows.
		byte state = gameWorld.readBuffer.getByte();
		byte sure = gameWorld.readBuffer.getByte();
		if (state == 1) {
			if (sure == 0) {
				this.setLoadingState(GameWorld.NOLOADING);
				gameWorld.addFrontAlertMessage("你确定要解散帮派吗？", 103);
			} else {
				quit();
				this.setLoadingState(GameWorld.NOLOADING);
				addmsg("帮派已经解散");
			}
		} else {
			String resultMessage = this.gameWorld.readBuffer.getString();
			this.setLoadingState(GameWorld.NOLOADING);
			addmsg(resultMessage);
		}
	}
	//帮众升职
	public boolean send_GANG_PROMOTION_Message(int roleId) {
		// Sends only the role id; the reply applies the new duty to selGangMember.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(100,
				gameWorld.sendBuffer.toBuffer());
	}
	
	//列表刷新
	private void gangListItemUpdate(int index){
		if(screen.dialogId == 75){
			String name = getMemberName(index) ;
			String type = getMemberDutyName(index);
			String nick = getMember(index)[GANG_MEMBER_WEEK_HONOR];
			String level = ("("+getMemberLevel(index)+"级)") ;
		}
	
	}
	
	public void processServive_GANGS_PROMOTION_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		// Success is followed by the new duty byte, which is written into the selected row before
		// the list is reloaded.
		byte state = gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			byte Duty = gameWorld.readBuffer.getByte();
			promotion(selGangMember, Duty);
			gangListItemUpdate(selGangMember);
			// Reloads the current page so the displayed tables and memberId are rebuilt from
			// server data.
			send_GANG_MEMBER_Message((byte) 1 , (byte) -1 , true);
			this.isGang_PROMOTION = true;
			addmsg("升职成功");
		}
	}
	
	public boolean send_GANG_DEMOTION_Message(int roleId) {
		// Same layout as the promotion request: one int role id.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(101,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANGS_DEMOTION_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = this.gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = this.gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			// Mirrors the promotion reply, including setting isGang_PROMOTION.
			byte Duty = this.gameWorld.readBuffer.getByte();
			demotion(selGangMember, Duty);
			gangListItemUpdate(selGangMember);
			send_GANG_MEMBER_Message((byte) 1, (byte) -1, true);
			this.isGang_PROMOTION = true;
			addmsg("降职成功");
		}
	}

	public boolean send_GANG_KICKOUT_Message(int roleId) {
		// One int role id; the reply does the local removal.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(102,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_KICKOUT_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			// The row is removed locally first, then the page is requested again so rows and
			// memberId line up with the server.
			delMember(selGangMember);
			send_GANG_MEMBER_Message((byte) 1 , (byte) -1, true);
			addmsg("删除成功");
		}
	}
	
	public boolean send_GANG_CHANGE_LEADER_Message(int roleId) {
		// Sends the new leader's role id.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(276, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_CHANGE_LEADER_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			addmsg("传位成功");
		}
	}
	
	public boolean send_GANG_UNCHAIN_Message() {
		// The request has no body; the reply's state 0 means the leader may not leave, any other
		// state runs quit().
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		return gameWorld.network.SendData(105, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_UNCHAIN_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = this.gameWorld.readBuffer.getByte();
		if (state == 0) {
			addmsg("帮主不能退出帮会");
		} else {
			quit();
			addmsg("退出成功");
		}
	}
	
	public void send_GANG_UPDATE_BULLETIN_Message() {
		// Sends the guild id and the message field through its own buffer via setFormMessage under
		// id 254; message must hold the new text, and the GANG_INFO reply also overwrites it.
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		tempbuffer.putInt(gameWorld.user.gangId);
		tempbuffer.putString(message);
		gameWorld.setFormMessage(254,tempbuffer.toBuffer());
	}
	
	public void processServive_GANG_UPDATE_BULLETIN_Message() {
		// Only success prints text; a failure reads nothing more.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = this.gameWorld.readBuffer.getByte();
		if (state == 1) {
			addmsg("留言成功!");
		}
	}
	
	public boolean send_GANG_INFO_Message() {
		// Empty request body; the reply carries the whole guild summary.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		return gameWorld.network.SendData(252, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_INFO_Message() {
		// Field order after the success byte: duty, guild id, code, name, level byte, member
		// count, bankroll, daily cost, message, online count, ranking, upgrade cost, job text,
		// then the management counts.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte success = this.gameWorld.readBuffer.getByte();
		
		if (success == 1) {
			isGangInfo = true;
			// Duty and guild id are written to the user before the guild fields, since the
			// privilege checks read user.gangDuty.
			this.gameWorld.user.gangDuty = this.gameWorld.readBuffer.getByte();
			this.gameWorld.user.gangId = this.gameWorld.readBuffer.getInt();
			this.gameWorld.user.gangNickName = this.gameWorld.readBuffer.getString();
			// A fresh table per reply; row 0's cap is fixed at 1 and row 4's current value is the
			// member count, so neither is read from the buffer.
			manageList = new int[5][2];
			nickName = this.gameWorld.user.gangNickName;
			this.name = this.gameWorld.readBuffer.getString();
			this.level = this.gameWorld.readBuffer.getByte();
			this.gangMemberSize = this.gameWorld.readBuffer.getShort();
			this.bankroll = this.gameWorld.readBuffer.getInt();
			this.dailyBankRoll = this.gameWorld.readBuffer.getInt();
			this.message = this.gameWorld.readBuffer.getString();
			currentlyNumber[0] = this.gameWorld.readBuffer.getShort();
			currentlyNumber[1] = gangMemberSize;
			this.ranking = this.gameWorld.readBuffer.getByte();
			this.upgradeBankroll = this.gameWorld.readBuffer.getInt();
			this.job = this.gameWorld.readBuffer.getString();
			
			manageList[0][0] = this.gameWorld.readBuffer.getByte();
			manageList[0][1] = 1;
			manageList[1][0] = this.gameWorld.readBuffer.getByte();
			manageList[1][1] = this.gameWorld.readBuffer.getByte();
			manageList[2][0] = this.gameWorld.readBuffer.getByte();
			manageList[2][1] = this.gameWorld.readBuffer.getByte();
			manageList[3][0] = this.gameWorld.readBuffer.getByte();
			manageList[3][1] = this.gameWorld.readBuffer.getByte();
			manageList[4][0] = gangMemberSize;
			manageList[4][1] = this.gameWorld.readBuffer.getByte();
			
			this.gangMemberState = GANG_MEMBER_STATE_GANGINFO;

			GameWorld.loadTypeMessageCommand = 252;
			// Chains the skill study list request so the skill rows appended by attributeToInfo
			// arrive after the summary.
			send_GANG_SKILL_STUDY_LIST_Message();
		} else {
			// A failure clears the loading state itself and shows the server's text.
			isGangInfo = false;
			this.setLoadingState(GameWorld.NOLOADING);
			addmsg(this.gameWorld.readBuffer.getString());
		}
	}
	
	public boolean send_GANG_BUILD_Message() {
		// Empty request; the reply refreshes name, level, member count, bankroll, daily cost and
		// upgrade cost.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		return gameWorld.network.SendData(107, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_BUILD_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte success = this.gameWorld.readBuffer.getByte();
		if (success == 1) {
			name = this.gameWorld.readBuffer.getString();
			level = this.gameWorld.readBuffer.getByte();
			gangMemberSize = gameWorld.readBuffer.getShort();
			bankroll = gameWorld.readBuffer.getInt();
			dailyBankRoll = gameWorld.readBuffer.getInt();
			upgradeBankroll =gameWorld.readBuffer.getInt();
			GameWorld.loadTypeMessageCommand = 107;
			// For the NPC entry the society relation menu opens at tab (1, 4) once the data is in.
			if(is_NPC_FUNCTION_GANG){
				screen.openSpecifiedSocietyRelationMenu(1,4);
			}
		} else {
			this.setLoadingState(GameWorld.NOLOADING);
			addmsg(this.gameWorld.readBuffer.getString());
		}
	}
	
	public boolean send_GANG_SKILL_LIST_Message() {
		// Empty request; the reply holds the skill rows read by readGangSkill.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		return gameWorld.network.SendData(225, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_SKILL_LIST_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		if (state == 1) {
			readGangSkill(gameWorld.readBuffer);
			GameWorld.loadTypeMessageCommand = 225;
			
		} else {
			addmsg("没有帮派技能");
		}
	}
	
	public boolean send_GANG_LEVEL_UP_Message(byte isOpenTips) {
		// Clears the old failure text so a later failure shows only new text.
		this.gangLevelUpText = "";
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putByte(isOpenTips);
		return gameWorld.network.SendData(226, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_LEVEL_UP_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		// isOpenTips comes back in the reply and decides whether a failure is an alert (0) or a
		// plain message.
		byte isOpenTips = gameWorld.readBuffer.getByte();
		if (state == 1) {
			addmsg("升级成功！");
			send_GANG_BUILD_Message();
		} else {
			gangLevelUpText = gameWorld.readBuffer.getString();
			// Level 0 tips raise alert 226; any other value shows the text as a message.
			if(isOpenTips==0){
				gameWorld.addFrontAlertMessage(gangLevelUpText, 226);
			}else{
				addmsg(gangLevelUpText);
			}
		}
	}
	
	public boolean send_GANG_SKILL_LEVEL_UP_Message(String gSkillId, byte isOpenTips) {
		// The selected node id is parsed from its text form and sent as an int, followed by the
		// tips byte.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(Integer.parseInt(gSkillId));
		gameWorld.sendBuffer.putByte(isOpenTips);
		return gameWorld.network.SendData(227, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_SKILL_LEVEL_UP_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		byte isOpenTips = gameWorld.readBuffer.getByte();
		if (state == 1) {
			addmsg("升级成功！");
			// Success carries the new bankroll, then the skill list is requested again to show the
			// new levels.
			bankroll = gameWorld.readBuffer.getInt();
			send_GANG_SKILL_LIST_Message();
		} else {
			gangSkillLevelUpText = gameWorld.readBuffer.getString();
			if(isOpenTips==0){
				gameWorld.addFrontAlertMessage(gangSkillLevelUpText, 227);
			}else{
				addmsg(gangSkillLevelUpText);
			}
		}
	}
	public boolean send_GANG_SKILL_STUDY_Message(String gSkillId, byte isOpenTips) {
		// Needs an onSkillList entry for gSkillId, because its level is sent; the study handlers
		// test for that entry before calling.
		int tempSkillId = Integer.parseInt(gSkillId);
		RoleSkill skill = (RoleSkill)onSkillList.get(gSkillId);
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(tempSkillId);
		gameWorld.sendBuffer.putByte(isOpenTips);
		gameWorld.sendBuffer.putShort(skill.level);
		return gameWorld.network.SendData(228, gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_SKILL_STUDY_Message() {
		// Success is followed by the new money total and a role skill record read by
		// gameWorld.readRoleSkill.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = gameWorld.readBuffer.getByte();
		byte isOpenTips = gameWorld.readBuffer.getByte(); 
		if (state == 1) {
			gameWorld.user.money = gameWorld.readBuffer.getLong();
			gameWorld.readRoleSkill(gameWorld.readBuffer);
			addmsg("学习成功！");
			send_GANG_SKILL_STUDY_LIST_Message();
		} else {
			gangSkillLevelUpText = gameWorld.readBuffer.getString();
			if(isOpenTips==0){
				gameWorld.addFrontAlertMessage(gangSkillLevelUpText, 228);
			}else{
				addmsg(gangSkillLevelUpText);
			}
		}
	}
	
	public boolean send_GANG_SKILL_STUDY_LIST_Message() {
		// Empty request; its reply carries the guild level, the user's honour and the skill rows.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		return gameWorld.network.SendData(106, gameWorld.sendBuffer.toBuffer());
	}
	
	public void readGangSkill(IoBuffer buffer) {
		// Reads from gameWorld.readBuffer: a count byte, then per skill id int, name, level short,
		// max level short and icon short.
		final byte gangSkillSize = gameWorld.readBuffer.getByte();
		// The icon array is only replaced for a count above zero; with no skills the tables become
		// empty and the previous icon array stays.
		if(gangSkillSize>0){
			bangSkillIcon = new short[gangSkillSize];
		}
		// temp_skillList and onSkillList are rebuilt together so the text rows and RoleSkill
		// entries always describe the same skills.
		temp_skillList = new String[gangSkillSize][5];
		onSkillList = new Hashtable();
		for (int i = 0; i < gangSkillSize; i++) {
			int skill_id = gameWorld.readBuffer.getInt();
			String skill_name = gameWorld.readBuffer.getString();
			short skill_level = gameWorld.readBuffer.getShort();
			short skill_max_level = gameWorld.readBuffer.getShort();
			short skill_icon = gameWorld.readBuffer.getShort();
			
			temp_skillList[i][GANG_SKILL_ID] = String.valueOf(skill_id);
			temp_skillList[i][GANG_SKILL_NAME] = skill_name;
			temp_skillList[i][GANG_SKILL_LEVEL] = String.valueOf(skill_level);
			temp_skillList[i][GANG_SKILL_MAX_LEVEL] = String
					.valueOf(skill_max_level);
			temp_skillList[i][GANG_SKILL_ICON] = String.valueOf(skill_icon);
			RoleSkill tempRoleSkill = new RoleSkill();
			// The id is cast to short, and the map key is the text of that short, matching the
			// keys geniusTreeIndex is compared with.
			tempRoleSkill.id = (short)skill_id;
			tempRoleSkill.name = skill_name ;
			// Level and max level are narrowed to byte, so values above 127 wrap.
			tempRoleSkill.level = (byte)skill_level;
			tempRoleSkill.maxLevel = (byte)skill_max_level;
			tempRoleSkill.iconId = skill_icon;
			onSkillList.put(String.valueOf(tempRoleSkill.id), tempRoleSkill);
			bangSkillIcon[i] = skill_icon;
		}
		// Requests icons for the rows just read.
		initGangSkillIcon();
	}
	
	public void processServive_GANG_SKILL_STUDY_LIST_Message() {
		// Success carries the guild level as a short, the user's honour, then the skill rows.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = this.gameWorld.readBuffer.getByte();
		if (state == 1) {
			this.level = this.gameWorld.readBuffer.getShort();
			gameWorld.user.gangHonor = gameWorld.readBuffer.getInt();
			readGangSkill(gameWorld.readBuffer);
			GameWorld.loadTypeMessageCommand = 106;
			// For the NPC entry, dialog 75 opens tab (1, 0) and dialog 76 opens tab (1, 2).
			if(is_NPC_FUNCTION_GANG){
				if(screen.dialogId == 75){
					screen.openSpecifiedSocietyRelationMenu(1,0);
				}else if(screen.dialogId == 76){
					screen.openSpecifiedSocietyRelationMenu(1,2);
				}
			}
			
			
		} else {
			this.setLoadingState(GameWorld.NOLOADING);
			addmsg("没有帮派技能");
		}
	}
	
	public void initGangSkillIcon(){
		
		// Asks for every guild skill icon with type 5; temp_skillList must be non-null.
		gameWorld.getGoodsIcon((byte)5, getSkillIconlist(),true);
	}
	
	
	public void processServive_GANG_MEMBER_STATE_CHANGE_Message() {
		// Server-pushed change of the user's guild data, with no loading state involved.
		gameWorld.user.gangId = gameWorld.readBuffer.getInt();
		gameWorld.user.bangPaiName = gameWorld.readBuffer.getString();
		gameWorld.user.gangNickName = gameWorld.readBuffer.getString();
		byte gangDuty = gameWorld.readBuffer.getByte();
		gameWorld.user.gangHonor = gameWorld.readBuffer.getInt();
		// 没帮派
		if (gameWorld.user.gangId == -1) {
			// Guild id -1 means the user was removed, so the local guild data is cleared as well.
			quit();
		}
		if (gameWorld.gameScreenState == 30) {
			// A smaller duty number is the higher rank: old 3 and new 1 reports a rise; the
			// message appears only in game screen state 30.
			if (gameWorld.user.gangDuty > gangDuty) {
				addmsg("你的帮派职务提升了");
			} else if (gameWorld.user.gangDuty < gangDuty) {
				addmsg("你的帮派职务下降了");
			}
		}
		// The new duty is stored last so the comparison above sees the old one.
		gameWorld.user.gangDuty = gangDuty;
	}
	
	//---------------------------------------------------------
	
	public boolean send_GANG_MEMBER_SET_WARRIOR_Message(int roleId) {
		// Sends the role id; the reply writes the returned flag into the selected row's warrior
		// column.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(296,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_GANG_MEMBER_SET_WARRIOR_Message() {
		this.setLoadingState(GameWorld.LOADINGBACK);
		// State 0 carries an error string; otherwise a second byte gives the new warrior flag.
		byte state = gameWorld.readBuffer.getByte();
		if (state == 0) {
			String resultMessage = gameWorld.readBuffer.getString();
			addmsg(resultMessage);
		} else {
			byte state2 = gameWorld.readBuffer.getByte();
			getMember(selGangMember)[GANG_MEMBER_IS_WARRIOR] = String
					.valueOf(state2);
			gangListItemUpdate(selGangMember);
		}
	}

	public boolean send_GANG_MEMBER_SET_UNCHAIN_DONTTALLK_Message(int roleId) {
		// One request toggles chat mute; the reply says which way it went.
		this.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(
				415,
				gameWorld.sendBuffer.toBuffer());
	}

	public void processServive_GANG_SET_UNCHAIN_DONTTALLK_Message() {
		// The tips byte is read before the state test, so both bytes are always consumed.
		this.setLoadingState(GameWorld.LOADINGBACK);
		byte state = this.gameWorld.readBuffer.getByte();
		byte tips = gameWorld.readBuffer.getByte();
		if (state == 0) {
			addmsg("你没有权限");
		} else {
			int Duty;
			// tips 0 writes 5 into the selected row's duty column, any other value writes 6.
			if (tips == 0) {
				//解禁成功
				Duty = 5 ;
				addmsg("解禁成功");
			} else {
				//禁言成功
				Duty = 6 ;
				addmsg("禁言成功");
			}
			String[] role = getMember(selGangMember);
			role[GANG_MEMBER_DUTY]=String.valueOf(Duty);
			gangListItemUpdate(selGangMember);
		}
	}

	//邀请入帮
	public boolean send_ACCESSION_GANG_INVITE_Message(int roleId) {
		// Sends only the role id, without setting a loading state.
		gameWorld.sendBuffer.clearSend();
		gameWorld.sendBuffer.putInt(roleId);
		return gameWorld.network.SendData(416,
				gameWorld.sendBuffer.toBuffer());
	}
	
	public void processServive_ACCESSION_GANG_INVITE_Message() {
		// The text is shown whatever the state; a non-zero state then reloads the current recruit
		// page.
		byte state = gameWorld.readBuffer.getByte();
		String msg = gameWorld.readBuffer.getString();
		addmsg(msg);
		if(state !=0){
			send_GANG_MEMBER_Message((byte) 0 , (byte) -1);//刷新招兵买马列表
		}
	}
	
}
