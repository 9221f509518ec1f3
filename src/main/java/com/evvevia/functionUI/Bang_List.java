/*
 * Builds and drives a gang screen with five panels: info, members, skills, recruits and buildings.
 * init picks one panel by id and builds its views from screen.gameWorld.gang and user data,
 * tagging each view with a byte id. doEvent routes tree selections, single clicks (main view 13)
 * and double clicks (main view 8) by those ids to gang messages, alerts and menus. clearAllUIView
 * deletes the current panel's ids, so PLAY_FUNCTION_ID must still match the built panel when it
 * runs. The member and recruit builders fill the row tables and counts that doEvent later reads to
 * resolve a double-clicked row.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.Gang;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GeniusTree;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Bang_List extends AbstractGameUIWithPopMenu{
	//功能ID
	public static final byte PLAY_FUNCTION_XINXI = 0; //帮派信息
	public static final byte PLAY_FUNCTION_CHENGYUAN = 1; //帮派成员
	public static final byte PLAY_FUNCTION_JINENG = 2; //帮派技能
	public static final byte PLAY_FUNCTION_ZHAOBIN = 3; //帮派招兵
	public static final byte PLAY_FUNCTION_JIANSHE = 4; //帮派建设
	/**
	 * Panel chosen by the last init call; clearAllUIView reads it to pick which id set to delete.
	 */
	private byte PLAY_FUNCTION_ID = 0;
	/**
	 * Set by init from its second argument.
	 */
	public int listFocus = 0;
	
	private GameScreen screen;
	/**
	 * One colour per skill-list row, filled by getBangSkillNameList with one entry per row of
	 * bangSkillNameList[0].
	 */
	private int[] bangSkillNameColor_ ;
	private GLClip[] bangSkillNameIconClips ;
	private String[][] bangSkillNameList ;
	
	/**
	 * Icon table indexed [column][row], rebuilt by getBitmap_List for both the member and the
	 * recruit list, so the most recent build replaces the other.
	 */
	private GLClip [][]bangInfoImage = null;//帮派图片资源
	
	/**
	 * Row count of the member list, or -1 with no member list; doEvent compares the double-clicked
	 * row against it.
	 */
	private int bangMemberNum = -1;//帮派成员个数
	
	/**
	 * Row count of the recruit list; -1 makes doEvent ignore double clicks on that list.
	 */
	private int bangZhaoNum = -1;//帮派招兵个数
	//帮派信息
	private final byte BANG_BUTTON = 21;//帮派公告标题
	private final byte BANG_BUTTON1 = 22;//管理列表标题
	private final byte BANG_BUTTON2 = 23;//修改公告按钮
	private final byte BANG_TEXTBOX = 24;//帮派公告文本框
	private final byte BANG_TEXTBOX1 = 25;//管理列表文本框
	private final byte BANG_BUTTON3 = 26;//帮派信息标题
	private final byte BANG_BUTTON4 = 27;//帮派技能标题
	private final byte BANG_LIST = 28;//帮派信息列表
	private final byte BANG_LIST1 = 29;//帮派技能列表
	private final byte BANG_INPUT = 70;//帮派输入框
	private final byte BANG_TUI = 71;//退帮按钮
	/**
	 * Ids deleted by clearAllUIView for the info panel; any view getBangInfo adds under an id
	 * missing here stays on screen after switching panels.
	 */
	private byte [] BANG_UI_ID = new byte[]{BANG_INPUT,BANG_BUTTON, BANG_BUTTON1, BANG_BUTTON2,BANG_TEXTBOX, BANG_TEXTBOX1,
											BANG_BUTTON3, BANG_BUTTON4, BANG_LIST, BANG_LIST1,BANG_TUI};
	
	//帮派成员
	String [][]gangMember;
	private final byte CHENYUAN_TITLE = 1;//帮派标题1
	private final byte CHENYUAN_TITLE1 = 2;//帮派标题2
	private final byte CHENYUAN_LIST = 3;//帮派列表1
	/**
	 * The member panel has no id array; clearAllUIView deletes these four ids one by one.
	 */
	private final byte CHENYUAN_BUTTON = 4;//增加成员按钮
	
	//帮派技能
	private final byte SKILL_TREE = 37;
	private final byte ID_SKILL_VIEW=38;
	private final byte ID_SKILL_GOLD=60;
	/**
	 * Skill panel ids for clearAllUIView, including the contribution bar.
	 */
	private byte [] BANGSKILL_UI_ID = new byte[]{SKILL_TREE, ID_SKILL_VIEW,ID_SKILL_GOLD};
	
	//帮派招兵
	String [][]gangZhaoBinMember ;
	private final byte ZHAOBING_TITLE = 30;//帮派标题1
	private final byte ZHAOBING_TITLE1 = 31;//帮派标题2
	private final byte ZHAOBING_LIST = 36;//帮派列表1
	private byte [] ZHAOBING_UI_ID = new byte[]{ZHAOBING_TITLE, ZHAOBING_TITLE1, ZHAOBING_LIST};
	
	//帮派建设
	private final byte BUILD_TREE = 39;
	private final byte ID_BUILD_VIEW=40;
	private final byte ID_BUILD_UP=41;
	private final byte ID_BUILD_GOLD=42;
	/**
	 * Build panel ids for clearAllUIView: tree, two buttons and the funds bar.
	 */
	private byte [] BANGBUILD_UI_ID = new byte[]{BUILD_TREE, ID_BUILD_VIEW, ID_BUILD_UP,ID_BUILD_GOLD};
	
	/**
	 * Tree node of the current gang selection, set when a view-details button is pressed; its name
	 * and icon id are copied into gameWorld.
	 */
	public GGeniusData geniusData=null;

	public Bang_List(GameUi ui) {
		super(ui);
		// Every builder and handler reaches gang and user data through this cached screen.
		screen = getGameScreen();
	}

	/**
	 * Stores the focus and panel id, then runs the single builder for that id. For example,
	 * init(3, 0) builds the recruit panel. An id outside 0 to 4 builds nothing, but it is still
	 * stored.
	 */
	public void init(int id, int listFocus2){
		ui.echoEnd = true;
		this.listFocus = listFocus2;
		PLAY_FUNCTION_ID = (byte)id;
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_XINXI){
			getBangInfo();
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_CHENGYUAN){
			getBangChenYuanInfo();
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JINENG){
			getBangSkillInfo();
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_ZHAOBIN){ 
			getBangZhaoBingInfo();
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JIANSHE){
			BangBuildInfo();
		}
		ui.echoEnd = true;
	}
	
	/**
	 * Builds the list column by column, temp[column][row]: name with field 1 in parentheses, then
	 * fields 6 and 3. With no member list it returns one empty row and sets bangMemberNum to -1.
	 */
	private String[][] getBangMemberList(){
		String [][]temp;
		if(screen.gameWorld.gang.gangMemberList != null){
			temp=new String[3][screen.gameWorld.gang.gangMemberList.length];
			for(int i=0;i<screen.gameWorld.gang.gangMemberList.length;i++){
                                // Example: a member row whose fields 0 and 1 are "A" and "B" gives
                                // "A（B）", with full-width parentheses, in column 0.
                                temp[0][i]=screen.gameWorld.gang.gangMemberList[i][0]+"（"+screen.gameWorld.gang.gangMemberList[i][1]+"）";

                                temp[1][i]=screen.gameWorld.gang.gangMemberList[i][6];
                                temp[2][i]=screen.gameWorld.gang.gangMemberList[i][3];
			}
			// Stores the real row count so doEvent can bound the selected row.
			bangMemberNum = screen.gameWorld.gang.gangMemberList.length;
		}else{
			temp=new String[][]{{""}, {""}, {""}};
			bangMemberNum = -1;
		}
		return temp;
	}
	/**
	 * Builds the column-major icon table for a member or recruit list. The argument only chooses
	 * between the two branches; the row count and the job indices both come from
	 * gang.gangMemberJob.
	 */
	private GLClip[][] getBitmap_List(String [][]gangList){
		if(gangList != null){
			// Cuts four 30x30 icons side by side from one sheet. For example, i = 2 takes x 60 to
			// 90. Each gangMemberJob value must therefore be 0 to 3.
			GLClip img_ = GUtils.createImage("ui/jobicon.n");
			GLClip []img=new GLClip[4];
			for(int i=0;i<img.length;i++){
				img[i]=GUtils.getImgFromBigImg(img_,i*30,0,30,30);
			}
			bangInfoImage=new GLClip[3][screen.gameWorld.gang.gangMemberJob.length];
			for(byte i=0;i<screen.gameWorld.gang.gangMemberJob.length;i++){
				bangInfoImage[0][i]= img[screen.gameWorld.gang.gangMemberJob[i]];
				// Only column 0 shows an icon; the two text-only columns get null.
				bangInfoImage[1][i]=null;
				bangInfoImage[2][i]=null;
			}
		}else{
			// A one-row table of null icons, matching the one-row placeholder text tables.
			bangInfoImage = new GLClip[][]{new GLClip[1], new GLClip[1], new GLClip[1]};
		}
		return bangInfoImage;
	}
	private String[][] getBangZhaoBinList(){
		String [][]temp;
		if(screen.gameWorld.gang.gangZhaoBinInfo != null){
			temp=new String[3][screen.gameWorld.gang.gangZhaoBinInfo.length];
			for(int i=0;i<screen.gameWorld.gang.gangZhaoBinInfo.length;i++){
                                // Same name format as the member list, but columns 1 and 2 take
                                // recruit fields 3 and 4.
                                temp[0][i]=screen.gameWorld.gang.gangZhaoBinInfo[i][0]+"（"+screen.gameWorld.gang.gangZhaoBinInfo[i][1]+"）";

                                temp[1][i]=screen.gameWorld.gang.gangZhaoBinInfo[i][3];
                                temp[2][i]=screen.gameWorld.gang.gangZhaoBinInfo[i][4];
			}
			bangZhaoNum = screen.gameWorld.gang.gangZhaoBinInfo.length;
		}else{
			// With no recruit data, one row shows a "no new recruits" text and -1 marks the list
			// as empty for doEvent.
			temp= new String[3][1];
			temp[0][0]="暂无新兵";
			temp[1][0]="";
			temp[2][0]="";
			bangZhaoNum = -1;
		}
		return temp;
	}
	/**
	 * Fetches the skill rows from the gang; null becomes two columns holding one empty row.
	 * Colours and icons are sized from column 0, so every column is assumed to have the same row
	 * count. Each row gets the same colour and no icon.
	 */
	private String[][] getBangSkillNameList(){
		bangSkillNameList = screen.gameWorld.gang.getSkillShowList();
		if(bangSkillNameList == null){
			bangSkillNameList = new String[][]{{""}, {""}};
		}
		bangSkillNameColor_ = new int[bangSkillNameList[0].length];
		bangSkillNameIconClips = new GLClip[bangSkillNameList[0].length];
		for(int i = 0 ; i < bangSkillNameColor_.length ; i++){
			bangSkillNameColor_[i] = -5974499;	
			bangSkillNameIconClips[i] = null;
		}
		return bangSkillNameList;
	}
	/** 帮派信息 0*/
	private void getBangInfo() {
		// Lays out two equal columns with 10-unit gaps; each value passes through Utils.getDip.
		// Example: w = 500 gives w_item = (500 - 30) / 2 = 235, and the right column starts at 235
		// + 20 = 255.
		int w_space = 10;
		int h_space = 10;
		int w_item =( this.w - 3 * w_space) / 2;
		int h_item = 35;
		
		UI_StringItem bangTitle = new UI_StringItem(ui);
		bangTitle.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_BUTTON, this.pointer_layer, false, false);
		bangTitle.setSelfProperty("帮派公告:",
				-341696,
				false, true, -1, true);
		this.addNewView(bangTitle);
		
		// w_space is reused as the x coordinate of the right column.
		w_space = w_item + 20;
		UI_StringItem bangTitleGuanLi = new UI_StringItem(ui);
		bangTitleGuanLi.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_BUTTON1, this.pointer_layer, false, false);
		bangTitleGuanLi.setSelfProperty("管理列表",
				-341696,
				false, true, -1, true);
		this.addNewView(bangTitleGuanLi);
		
		w_space = 10;
		// The second row starts just below the 35-high titles, at y = 45.
		h_space = h_item + 10;
		h_item = 60;
		UI_TextBox bangInfoList = new UI_TextBox(ui);
		bangInfoList.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_TEXTBOX, this.pointer_layer, true, true);
		// An empty bulletin is replaced by placeholder text inside the gang data itself, so later
		// reads of gang.message also see the placeholder.
		if("".equals(screen.gameWorld.gang.message)){
			screen.gameWorld.gang.message = "暂无帮派公告";
		}
		bangInfoList.setSelfProperty(null, -1, new String[]{screen.gameWorld.gang.message},new int[]{-5974499});
		bangInfoList.echoEnd = true;
		this.addNewView(bangInfoList);

		//输入框
		w_space = 10;
		h_space = 10 + 105;
		// Shrinks the input to leave room for the 81-wide edit button on the same row. With w_item
		// = 235 it becomes 145, ending at x = 155.
		w_item = w_item - 80 - 10;
		h_item = 30;
		UI_InputBox inputbox ;
		inputbox = new UI_InputBox(ui,50);
		inputbox.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_INPUT, this.pointer_layer, true, true);
			inputbox.setSelfProperty(-16777216,-1,1,1,-16711936,"",5,x,y);//输入框
		inputbox.echoEnd = true;
		this.addNewView(inputbox);
	
		//修改公告按钮，与输入框同一行
		w_item = (this.w - 3 * 10) / 2;
		// Ends the button at the left column's right edge. With w_item = 235, x = 164 and the
		// right edge is 245.
		w_space = w_item + 10 - 81;
		h_item = 35;

		UI_Button bangGuanLiTuiChu = new UI_Button(ui);
		bangGuanLiTuiChu.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(81),
				Utils.getDip(h_item),
				BANG_BUTTON2, this.pointer_layer + 1, false, true);
		bangGuanLiTuiChu.setBackImg("dg/SocietyRelation/xiugai.n", "dg/SocietyRelation/xiugai-2.n",true);
		bangGuanLiTuiChu.echoEnd = true;
		this.addNewView(bangGuanLiTuiChu);
		
		// The admin list sits in the right column at y = 45 and is 100 high, beside the bulletin
		// and the input row.
		w_space = w_item + 20;
		h_space = 35 + 10;
		h_item = 100;
		UI_TextBox bangGuanLiInfo = new UI_TextBox(ui);
		bangGuanLiInfo.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_TEXTBOX1, this.pointer_layer, true, true);
		String []s= screen.gameWorld.gang.bangMangerList();
		bangGuanLiInfo.setSelfProperty(null, -1, s,new int[]{-256,-256,-256,-256});
		bangGuanLiInfo.echoEnd = true;
		this.addNewView(bangGuanLiInfo);
		
		//添加退出按钮
		UI_Button bangInfoExit = new UI_Button(ui);
		// Anchored 10 units from the right edge at a fixed 92x47 size, so its x is w - 102.
		bangInfoExit.setItemProperty(
				Utils.getDip(this.w - 92 - 10),
				Utils.getDip(55),
				Utils.getDip(92),
				Utils.getDip(47),
				BANG_TUI, this.pointer_layer + 2, false, true);
		bangInfoExit.setBackImg("dg/SocietyRelation/tui_bang.n", "dg/SocietyRelation/tui_bang-2.n",true);
		bangInfoExit.echoEnd = true;
		this.addNewView(bangInfoExit);
		
		//帮派信息标题
		w_space = 10;
		// y = 155 places these titles below the input row, which starts at 115.
		h_space = 115 + 40;
		h_item = 35;
		UI_StringItem bangMember1 = new UI_StringItem(ui);
		bangMember1.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_BUTTON3, this.pointer_layer, false, false);
		bangMember1.setSelfProperty("帮派信息:",
				-341696,
				false, true, -1, true);
		this.addNewView(bangMember1);
		
		//帮派技能标题
		w_space = w_item + 20;
		UI_StringItem bangMember2 = new UI_StringItem(ui);
		bangMember2.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_BUTTON4, this.pointer_layer, false, false);
		bangMember2.setSelfProperty("帮派技能:",
				-341696,
				false, true, -1, true);
		this.addNewView(bangMember2);
		
		//帮派信息列表
		w_space = 10;
		// Both lists start at y = 190 and fill the remaining height minus 10.
		h_space = 190;
		h_item = this.h - 200;
		UI_List bangInfo_list = new UI_List(ui);
		bangInfo_list.setItemProperty(
				Utils.getDip(w_space),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_LIST, this.pointer_layer, true, true);
		String [][]s1= screen.gameWorld.gang.bangInfo();
		// Two columns, 120 wide and w_item - 170 wide; 40-high rows; colour and icon tables of 10
		// rows per column.
		bangInfo_list.setSelfProperty(new int[]{120,w_item-170},new boolean[2], s1, new int[][]{{-256,-256,
			-256,-256,-256,-256,
			-256,-256,-256,-256},
			{-256,-256,
			-256,-256,-256,-256,
			-256,-256,-256,-256}},new GLClip[][]{new GLClip[10],new GLClip[10]},40);
		bangInfo_list.echoEnd = true;
		this.addNewView(bangInfo_list);
		
		//帮派技能列表
		UI_List bangInfo_list1 = new UI_List(ui);
		bangInfo_list1.setItemProperty(
				Utils.getDip(w_item + 20),
				Utils.getDip(h_space),
				Utils.getDip(w_item),
				Utils.getDip(h_item),
				BANG_LIST1, this.pointer_layer, true, true);
		// Must run before the next call, because it fills bangSkillNameList and the colour and
		// icon arrays that call reads. Both columns share the same colour and icon arrays.
		getBangSkillNameList();
		bangInfo_list1.setSelfProperty(new int[]{100,w_item-150},new boolean[2], bangSkillNameList,new int[][]{bangSkillNameColor_,bangSkillNameColor_}
		,new GLClip[][]{bangSkillNameIconClips,bangSkillNameIconClips}
		, 64);
		bangInfo_list1.echoEnd = true;
		this.addNewView(bangInfo_list1);
		
	}
	
	/** 帮派成员 1*/
	private void getBangChenYuanInfo() {
		UI_StringItem chengyuanTitle = new UI_StringItem(ui);
		chengyuanTitle.setItemProperty(
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(this.w - 20),
				UIConstants.getUIXDIP(40),
				this.CHENYUAN_TITLE, this.pointer_layer, false, false);
		chengyuanTitle.setSelfProperty("帮派成员",
				-341696,
				false, true, -1, true);
		this.addNewView(chengyuanTitle);
		
		//帮派列表标题
		UI_ItemList ilist = new UI_ItemList(ui);
		ilist.setItemProperty(
				Utils.getDip(10),
				Utils.getDip(50),
				Utils.getDip(this.w - 20),
				Utils.getDip(35),
				CHENYUAN_TITLE1, this.pointer_layer, true, true);
		String temp[] = {"角色名称","职务","周贡献"};
		UI_Item [][][]item = new UI_Item[0][3][];
		// Column widths match the list below. Example: w = 600 gives 600 - 20 - 410 = 170 for the
		// contribution column.
		int [] col = {250,160,this.w - 20 - 250 - 160};
		int []itemBackColor = {-14465200, -14465200, -14465200, -14465200};
		int []titleTextColor = {-1, -1, -1, -1};
		ilist.setSelfProperty(item, temp, itemBackColor, titleTextColor, col, 40);
		
		this.addNewView(ilist);
		
		//帮派列表
		UI_List chengyuanList = new UI_List(ui);
		chengyuanList.setItemProperty(
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(85),
				UIConstants.getUIXDIP(this.w - 20),
				UIConstants.getUIXDIP(this.h - 95),
				CHENYUAN_LIST, this.pointer_layer + 1, true, true);
		// Text rows are built before icons; both reflect gang data at this moment, and only
		// refreshing the list updates them.
		gangMember = getBangMemberList();
		bangInfoImage = getBitmap_List(screen.gameWorld.gang.gangMemberList);
		chengyuanList.setSelfProperty(new int[]{250,160,this.w - 20 - 250 - 160}, new boolean[]{false,true,true}, gangMember, 
				new int[][]{screen.gameWorld.gang.gangListColor,screen.gameWorld.gang.gangListColor,screen.gameWorld.gang.gangListColor}, 
				bangInfoImage, 50);
		chengyuanList.setIsShowSelected(true);
		chengyuanList.echoEnd = true;
		this.addNewView(chengyuanList);
		
		//添加按钮
		UI_Button addButton = new UI_Button(ui);
		// Puts the button at the top right, x = w - 110, beside the title.
		addButton.setItemProperty(
				Utils.getDip(this.w + 10 - 20 - 100),
				Utils.getDip(10),
				Utils.getDip(100),
				Utils.getDip(40),
				CHENYUAN_BUTTON, this.pointer_layer + 1, false, true);
		addButton.setDisapearBackImage();
		addButton.setBackImg("dg/SocietyRelation/addFriend.n", "dg/SocietyRelation/addFriend-2.n",true);
		addButton.echoEnd = true;
		this.addNewView(addButton);
	}
	/** 帮派技能 2*/
	private void getBangSkillInfo(){
		int skill_treeX= 30;
		int skill_treeY= 10;
		int skill_treeW= this.w;
		int skill_treeH= this.h;
		
		int chakanxiangqing_w = 110; 
		int chakanxiangqing_x = skill_treeW - chakanxiangqing_w - 10;
		int chakanxiangqing_y = skill_treeY;
		int chakanxiangqing_h = 40;
		UI_Button chakanxiangqing = new UI_Button(ui);
		chakanxiangqing.setItemProperty(
				Utils.getDip(chakanxiangqing_x),
				Utils.getDip(chakanxiangqing_y),
				Utils.getDip(chakanxiangqing_w),
				Utils.getDip(chakanxiangqing_h),
				ID_SKILL_VIEW, this.pointer_layer, false, true);
		chakanxiangqing.setSelfProperty("查看详情",-1);
		chakanxiangqing.echoEnd = true;
		this.addNewView(chakanxiangqing);
		
		UI_GeniusTree skillTree = new UI_GeniusTree(ui);
		skillTree.setItemProperty(skill_treeX, skill_treeY, skill_treeW, skill_treeH, SKILL_TREE, this.pointer_layer, true, true);
		// The tree gets the gang's tree, its learned-skill map, the current selection key and the
		// user's grade; doEvent reads the selection back.
		skillTree.setSelfProperty(screen.gameWorld.gang.geniusTree,screen.gameWorld.gang.onSkillList,screen.gameWorld.gang.geniusTreeIndex,screen.gameWorld.user.grade);
		this.addNewView(skillTree);
		//个人帮派贡献度
		UI_TitleBar titleBar_1 = new UI_TitleBar(ui);
		titleBar_1.setItemProperty(
				UIConstants.getUIXDIP(150),
				UIConstants.getUIXDIP(this.h - 20),
				UIConstants.getUIXDIP(this.w - 60),
				UIConstants.getUIXDIP(25),
				ID_SKILL_GOLD, this.pointer_layer, false, false);
		// Shows the user's personal gang contribution.
		titleBar_1.setTitle("帮派贡献度：" +screen.gameWorld.user.gangHonor,  -48831);
		titleBar_1.setIsCenter(false);
		ui.addNewView(titleBar_1);
	}
	
	/** 帮派招兵 3*/
	private void getBangZhaoBingInfo(){
		UI_StringItem chengyuanTitle = new UI_StringItem(ui);
		chengyuanTitle.setItemProperty(
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(this.w - 20),
				UIConstants.getUIXDIP(40),
				this.ZHAOBING_TITLE, this.pointer_layer, false, false);
		chengyuanTitle.setSelfProperty("帮派招兵",
				-341696,
				false, true, -1, true);
		this.addNewView(chengyuanTitle);
		
		//帮派列表标题
		UI_ItemList ilist = new UI_ItemList(ui);
		ilist.setItemProperty(
				Utils.getDip(10),
				Utils.getDip(50),
				Utils.getDip(this.w - 20),
				Utils.getDip(35),
				ZHAOBING_TITLE1, this.pointer_layer, true, true);
		String temp[] = {"角色名称","国家排名","恶名值"};
		UI_Item [][][]item = new UI_Item[0][3][];
		int [] col = {250,130,this.w - 20 - 250 - 130};
		int []itemBackColor = {-14465200, 
				-14465200, 
				-14465200, -14465200};
		int []titleTextColor = {-1, -1, -1, -1};
		ilist.setSelfProperty(item, temp, itemBackColor, titleTextColor, col, 40);
		
		this.addNewView(ilist);
		
		//帮派列表
		UI_List zhaobingList = new UI_List(ui);
		zhaobingList.setItemProperty(
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(85),
				UIConstants.getUIXDIP(this.w - 20),
				UIConstants.getUIXDIP(this.h - 95),
				ZHAOBING_LIST, this.pointer_layer + 1, true, true);
		gangZhaoBinMember = getBangZhaoBinList();
		bangInfoImage = getBitmap_List(screen.gameWorld.gang.gangZhaoBinInfo);
		zhaobingList.setSelfProperty(new int[]{250,130,this.w - 20 - 250 - 130}, new boolean[]{false,true,true}, 
				gangZhaoBinMember, new int[][]{screen.gameWorld.gang.gangListColor,screen.gameWorld.gang.gangListColor,
				screen.gameWorld.gang.gangListColor}, 
				bangInfoImage, 50);
		zhaobingList.setIsShowSelected(true);
		zhaobingList.echoEnd = true;
		this.addNewView(zhaobingList);
	}
	/**
	 * Rebuilds recruit text and icons from current gang data and pushes them into the shown list.
	 * Returns false, touching no state, when the recruit list isn't on screen.
	 */
	public boolean refrushZhaoBinList(){
		boolean isfrush=false;
		if((UI_List)getItemById(ZHAOBING_LIST)!=null){
			gangZhaoBinMember = getBangZhaoBinList();
			bangInfoImage = getBitmap_List(screen.gameWorld.gang.gangZhaoBinInfo);
			UI_List zhaobingList = (UI_List)getItemById(ZHAOBING_LIST);
			zhaobingList.setSelfProperty(new int[]{250,130,w - 20 - 250 - 130}, new boolean[]{false,true,true}, 
					gangZhaoBinMember, new int[][]{screen.gameWorld.gang.gangListColor,screen.gameWorld.gang.gangListColor,
					screen.gameWorld.gang.gangListColor}, 
					bangInfoImage, 50);
			isfrush=true;
		}
		return isfrush;
	}
	/**
	 * Build panel: shows the same gang genius tree as the skill panel, plus an upgrade button at
	 * the left, a view-details button at the right and a funds bar. In doEvent, confirming on this
	 * tree sends a level-up rather than a study request.
	 */
	private void BangBuildInfo(){
		int skill_treeX= 30;
		int skill_treeY= 10;
		int skill_treeW= this.w;
		int skill_treeH= this.h;
		
		int chakanxiangqing_w = 110; 
		int chakanxiangqing_x = skill_treeW - chakanxiangqing_w - 10;
		int chakanxiangqing_y = skill_treeY;
		int chakanxiangqing_h = 40;
		UI_Button chakanxiangqing = new UI_Button(ui);
		chakanxiangqing.setItemProperty(
				Utils.getDip(chakanxiangqing_x),
				Utils.getDip(chakanxiangqing_y),
				Utils.getDip(chakanxiangqing_w),
				Utils.getDip(chakanxiangqing_h),
				ID_BUILD_VIEW, this.pointer_layer, false, true);
		chakanxiangqing.setSelfProperty("查看详情",-1);
		chakanxiangqing.echoEnd = true;
		this.addNewView(chakanxiangqing);
		
		UI_Button chakanxiangqing1 = new UI_Button(ui);
		chakanxiangqing1.setItemProperty(
				Utils.getDip(5),
				Utils.getDip(chakanxiangqing_y),
				Utils.getDip(chakanxiangqing_w),
				Utils.getDip(chakanxiangqing_h),
				ID_BUILD_UP, this.pointer_layer, false, true);
		chakanxiangqing1.setSelfProperty("帮派升级",-1);
		chakanxiangqing1.echoEnd = true;
		this.addNewView(chakanxiangqing1);
		
		UI_GeniusTree skillTree = new UI_GeniusTree(ui);
		skillTree.setItemProperty(skill_treeX, skill_treeY, skill_treeW, skill_treeH, BUILD_TREE, this.pointer_layer, true, true);
		skillTree.setSelfProperty(screen.gameWorld.gang.geniusTree,screen.gameWorld.gang.onSkillList,screen.gameWorld.gang.geniusTreeIndex,screen.gameWorld.user.grade);
		this.addNewView(skillTree);
		//帮派资金
		UI_TitleBar titleBar_1 = new UI_TitleBar(ui);
		titleBar_1.setItemProperty(
				UIConstants.getUIXDIP(150),
				UIConstants.getUIXDIP(this.h - 20),
				UIConstants.getUIXDIP(this.w - 60),
				UIConstants.getUIXDIP(25),
				ID_BUILD_GOLD, this.pointer_layer, false, false);
		// Shows the gang's funds from gang.bankroll.
		titleBar_1.setTitle("帮派资金："+String.valueOf(screen.gameWorld.gang.bankroll),  -48831);
		titleBar_1.setIsCenter(false);
		ui.addNewView(titleBar_1);
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	
	@Override
	public void update() {
		super.update();
	}
	/**
	 * 获得指定ID的列表
	 */
	private UI_List getListFocus(byte listID) {
		UI_List list = (UI_List) getItemById(listID);
		return list;
	}
	@Override
	public void doEvent(int nMainViewID, int nItemID,int nEventID) {
		if(nItemID==BUILD_TREE){
			UI_GeniusTree skillTree = (UI_GeniusTree) getItemById(BUILD_TREE);
			// Each event on either tree stores the selected key in gang.geniusTreeIndex, which the
			// view-details buttons read later; a confirm then acts on that key.
			screen.gameWorld.gang.geniusTreeIndex=skillTree.getSelectIndexId();
			if(skillTree.isConfirm()){
				screen.gameWorld.gang.send_GANG_SKILL_LEVEL_UP_Message(screen.gameWorld.gang.geniusTreeIndex,(byte)0);
			}
		}else if(nItemID==SKILL_TREE){
			UI_GeniusTree skillTree = (UI_GeniusTree) getItemById(SKILL_TREE);
			screen.gameWorld.gang.geniusTreeIndex=skillTree.getSelectIndexId();
			if(skillTree.isConfirm()){
				// The key looks up the learned-skill map; null means not yet researched, so a
				// message is shown instead of a study request.
				RoleSkill roleSkill = (RoleSkill)screen.gameWorld.gang.onSkillList.get(screen.gameWorld.gang.geniusTreeIndex);
				if(roleSkill==null){
					screen.gameWorld.addmsg("技能未研究");
				}else{
					screen.gameWorld.gang.send_GANG_SKILL_STUDY_Message(screen.gameWorld.gang.geniusTreeIndex,(byte)0);
				}
			}
		}
		//单击事件
		if (nMainViewID == 13) {
			if (nEventID == 0) {
				switch (nItemID) {
					case BANG_TUI://退帮按钮
						// Only raises a confirmation alert with code 105; warns that gang
						// contribution is reset to zero on leaving.
						screen.gameWorld.addFrontAlertMessage("当您退出帮派后，您的帮贡将被清零。确定要退出帮会吗?",105);
						break;
					case BANG_BUTTON2://修改公告
						Gang gang = screen.gameWorld.gang;
						// Only duties accepted by Gang.IsDutyOK may edit. The input text is stored
						// in gang.message before sending, so the send uses the new text, and the
						// text box is updated locally.
						if(Gang.IsDutyOK(screen.gameWorld.user.gangDuty)){
							screen.gameWorld.gang.message =((UI_InputBox)getItemById(BANG_INPUT)).getEditText();
							screen.gameWorld.gang.send_GANG_UPDATE_BULLETIN_Message();
							((UI_TextBox)getItemById(BANG_TEXTBOX)).setSelfProperty(null,-16777216, new String[]{screen.gameWorld.gang.message},new int[]{-5974499});
						}
						else{
							screen.gameWorld.addmsg("你没有权限");
						}
						break;
					case CHENYUAN_BUTTON:
						screen.initAddFriendOrEnemyOperateMenu((byte)5, "增加成员");
						break;
					case ID_SKILL_VIEW:
					case ID_BUILD_VIEW:
						// Requests node details for the selected key, parsed as a short, so
						// geniusTreeIndex must hold a numeric string. The level sent is the
						// learned skill's level, or 1 when not learned.
						RoleSkill roleSkill = (RoleSkill)screen.gameWorld.gang.onSkillList.get(screen.gameWorld.gang.geniusTreeIndex);
						geniusData = (GGeniusData)screen.gameWorld.gang.geniusTree.geniusDatas.get(screen.gameWorld.gang.geniusTreeIndex);
						if(roleSkill!=null){
							screen.gameWorld.sendGetMagicGeniusDetial(Short.parseShort(screen.gameWorld.gang.geniusTreeIndex),roleSkill.level);
						}else{
							screen.gameWorld.sendGetMagicGeniusDetial(Short.parseShort(screen.gameWorld.gang.geniusTreeIndex),(short)1);
						}
						
						geniusData = (GGeniusData)screen.gameWorld.gang.geniusTree.geniusDatas.get(screen.gameWorld.gang.geniusTreeIndex);
						screen.gameWorld.magicGeniusSelect = screen.gameWorld.gang.geniusTreeIndex;
						// Copies the node's name and icon id into gameWorld's intro fields;
						// geniusData must be found for the key or this line throws.
						screen.gameWorld.questGoodsShowIntroName=geniusData.name;
						screen.gameWorld.questGoodsShowIntroIconId=geniusData.iconImageId;
						screen.gameWorld.questGoodsShowIntroColor = 0;
						GameScreen.showEquipmentIntroIndex = 0;
						break;
					case ID_BUILD_UP:
						// Sends a gang level-up with argument 0.
						screen.gameWorld.gang.send_GANG_LEVEL_UP_Message((byte)0);
						break;
					default:
						break;
				}
			}	
		}else if(nMainViewID==8){//双击事件
			switch(nItemID){
			case CHENYUAN_LIST:
				// Skips when the list holds only the placeholder row or the gang has no memberId
				// array. whichSelected is then compared against bangMemberNum.
				if(gangMember[0][0]!=""&&screen.gameWorld.gang.memberId!=null){
					if(getListFocus(CHENYUAN_LIST).whichSelected >=0 && getListFocus(CHENYUAN_LIST).whichSelected <=bangMemberNum){
						// The list row indexes both gang.memberId and gangMemberList, so their
						// rows must line up with the displayed rows; the row is also saved as
						// selGangMember.
						int 	temp=((UI_List)getItemById(CHENYUAN_LIST)).whichSelected;
						screen.gameWorld.gang.selGangMember=temp;
						screen.initBangOperateMenu(screen.gameWorld.gang.memberId[temp],screen.gameWorld.gang.gangMemberList[temp][0], (short)0);
					}
				}
			
				break;
			case ZHAOBING_LIST:
				// Needs a recruit count other than -1 as well as a non-placeholder row and a
				// memberId array.
				if(bangZhaoNum!=-1&&gangZhaoBinMember[0][0]!=""&&screen.gameWorld.gang.memberId!=null){
					if(getListFocus(ZHAOBING_LIST).whichSelected >=0 && getListFocus(ZHAOBING_LIST).whichSelected <=bangZhaoNum){
						int	temp=((UI_List)getItemById(ZHAOBING_LIST)).whichSelected;
						screen.gameWorld.gang.selGangMember=temp;
						// The selected row indexes gang.memberId as well as gangZhaoBinInfo.
						screen.initBangZhaoBinOperateMenu(screen.gameWorld.gang.memberId[temp],screen.gameWorld.gang.gangZhaoBinInfo[temp][0], (short)0);
					}
				}
			
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void clearAllUIView() {
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_XINXI){
			for(int i = 0 ; i < BANG_UI_ID.length ; i++){
				ui.delViewById(BANG_UI_ID[i]);
			}
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_CHENGYUAN){
			ui.delViewById(CHENYUAN_TITLE);
			ui.delViewById(CHENYUAN_TITLE1);
			ui.delViewById(CHENYUAN_LIST);
			ui.delViewById(CHENYUAN_BUTTON);
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JINENG){
			for(int i = 0 ; i < BANGSKILL_UI_ID.length ; i++){
				ui.delViewById(BANGSKILL_UI_ID[i]);
			}
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_ZHAOBIN){
			for(int i = 0 ; i < ZHAOBING_UI_ID.length ; i++){
				ui.delViewById(ZHAOBING_UI_ID[i]);
			}
		}else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JIANSHE){
			for(int i = 0 ; i < BANGBUILD_UI_ID.length ; i++){
				ui.delViewById(BANGBUILD_UI_ID[i]);
			}
		}
	}
	

}
