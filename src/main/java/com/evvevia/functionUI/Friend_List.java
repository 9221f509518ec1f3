/*
 * Builds and drives one social-relations page of the game UI: friends, master–apprentice, sworn
 * siblings or spouse, chosen by the function code passed to init. init first copies the screen's
 * friend table into a three-column name grid and a job-icon grid, then calls a page builder that
 * registers title, header, list or button views under that page's fixed ids. doEvent maps list
 * picks and button presses back to entries of the game world's friend vector and opens a screen
 * menu or sends a request. clearAllUIView deletes views by those same ids, so it must run while
 * PLAY_FUNCTION_ID still names the page that was built.
 */
package com.evvevia.functionUI;

import com.evvevia.game.Friend;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Friend_List extends AbstractGameUIWithPopMenu{
	public static final byte	PLAY_FUNCTION_HAOYOU = 0;	//好友页面
	public static final byte	PLAY_FUNCTION_SHITU = 1;	//师徒
	public static final byte	PLAY_FUNCTION_FUQI = 2;		//配偶
	public static final byte	PLAY_FUNCTION_JIEYI = 3;	//结义
	/**
	 * Page selector set by init; clearAllUIView reads it to choose which group of view ids to
	 * delete.
	 */
	private byte		PLAY_FUNCTION_ID = 0;						//当前创建的函数
	
	/**
	 * Three parallel columns indexed [column][row], filled by getfriend_List and handed directly
	 * to each list page's UI_List.
	 */
	private String[][] friend_List = null;		//显示的名字
	/**
	 * Icon grid with the same [column][row] shape as friend_List so icons stay in step with rows;
	 * only column 0 ever holds icons.
	 */
	private GLClip[][] bitmap = null;				//显示的职业图片
	/**
	 * Text colors shared by all three list columns; init falls back to a single -1 entry, which is
	 * 0xFFFFFFFF, when the screen supplies none.
	 */
	private int[] color_ = null;
	/**
	 * Row count of the friend table, or -1 when there is none; doEvent ignores list picks above
	 * this value.
	 */
	private int friendNum = -1;
	/**
	 * Row of the friend table this page is about, taken from init; the spouse info box and every
	 * spouse button read this row.
	 */
	private int listFocus = 0;
	
	//共用id
		private final byte HAOYOU_TITLE = 1;//好友页面Title
		private final byte HAOYOU_NAME_TITLE = 2;//好友页面Name_TitleList
		private final byte HAOYOU_LIST = 3;//好友页面List
		private final byte HAOYOU_ADD_BOTTOM = 4;//好友页面增加按钮
		
		private final byte SHITU_TITLE = 10;//师徒页面Title
		private final byte SHITU_NAME_TITLE = 11;//师徒页面Name_TitleList
		private final byte SHITU_LIST = 12;//师徒页面List
		
		private final byte JIEYI_TITLE = 20;//结义页面Title
		private final byte JIEYI_NAME_TITLE = 21;//结义页面Name_TitleList
		private final byte JIEYI_LIST = 22;//结义页面List
		
		private final byte FUQI_TITLE = 35;//夫妻页面Title
		private final byte FUQI_TITLE2 = 36;//夫妻页面Title2
		
		private final byte FUQI_IMAGE = 37;//夫妻背景图
		private final byte FUQI_TEXTBOX = 38;//信息
		private final byte FUQI_CHAKAN_BUTTON = 39;//查看
		private final byte FUQI_CHAT_BUTTON = 40;//私聊按钮
		private final byte FUQI_TEAM_BUTTON = 41;//组队按钮
		private final byte FUQI_TRADE_BUTTON = 42;//交易按钮
		private final byte FUQI_BANG_BUTTON = 43;//邀请加入帮会
		
		/**
		 * Ids walked by clearAllUIView for the spouse page; getFuQiInfo derives its button ids by
		 * counting up from FUQI_CHAKAN_BUTTON.
		 */
		private byte[] FUQI_UI_ID = new byte[]{FUQI_TITLE,FUQI_TITLE2,FUQI_IMAGE,FUQI_TEXTBOX,FUQI_CHAKAN_BUTTON
				,FUQI_CHAT_BUTTON,FUQI_TEAM_BUTTON,FUQI_TRADE_BUTTON,FUQI_BANG_BUTTON};
	
	private GameScreen screen;
	public Friend_List(GameUi mWorld) {
		super(mWorld);
		
		screen = getGameScreen();
	}
	
	/**
	 * mFuntion picks the page and friendList the focused row. The name and icon grids are filled
	 * before the page builder runs because each builder passes those arrays to its list; a code
	 * other than the four PLAY_FUNCTION constants builds no views.
	 */
	public void init(int mFuntion,int friendList){
		ui.echoEnd = true;
		listFocus = friendList;
		friend_List = getfriend_List();
		color_ = screen.getFriendColor_;
		if(color_ == null){
			color_ = new int[]{-1};
		}
		bitmap = getBitmap_List();
		
		PLAY_FUNCTION_ID = (byte) mFuntion;
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_HAOYOU){
			getHaoYouInfo();
		}
		else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_SHITU){
			getShiTuInfo();
		}
		else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_FUQI){
			getFuQiInfo();
		}
		else if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JIEYI){
			getJieYiInfo();
		}
		
		ui.echoEnd = true;
	}
	//更新临时表中获得朋友信息,有些时间没有好友信息
	private String[] getFriendInfo(){
		String[] tempInfo = new String[]{"角色名字:","等级:","职业:","在线状态:","所在地图:"};
		if(screen.friendAddBlackList != null){
			for(byte i = 0;i < tempInfo.length;i++){
				tempInfo[i] += screen.friendAddBlackList[listFocus][i];
			}
			
			return tempInfo;
		}
		return tempInfo;
	}
	
	/**
	 * Copies fields 0, 1 and 4 of each screen row, the fields getFriendInfo labels name, level and
	 * map, into the three columns; a two-row table gives a 3×2 grid and friendNum 2. With no table
	 * a single placeholder row "无好友" with empty cells is shown and friendNum is -1.
	 */
	private String[][] getfriend_List(){
		
		if(screen.friendAddBlackList != null){
			friend_List = new String[3][screen.friendAddBlackList.length];
			
			for(byte i = 0;i < screen.friendAddBlackList.length;i++){
				friend_List[0][i] = screen.friendAddBlackList[i][0];
				friend_List[1][i] = screen.friendAddBlackList[i][1];
				friend_List[2][i] = screen.friendAddBlackList[i][4];
			}
			friendNum = screen.friendAddBlackList.length;
		}
		else{
			friend_List = new String[3][1];
			friend_List[0][0] = "无好友";
			friend_List[1][0] = "";
			friend_List[2][0] = "";
			
			friendNum = -1;
		}
		return friend_List;
	}
	
	/**
	 * Cuts the job icon strip into four 30×30 frames at x = 0, 30, 60 and 90, then puts frame
	 * getFriendJobList[i] beside row i. Each job value must therefore be 0–3, and getFriendJobList
	 * needs at least as many entries as the table has rows. Without a table the grid is a single
	 * row of nulls.
	 */
	private GLClip[][] getBitmap_List(){
		GLClip[] tempImg =null;
		if(screen.friendAddBlackList != null){
			GLClip baseImg = GUtils.createImage("ui/jobicon.n");
			tempImg = new GLClip[4];
			for(byte i = 0;i < tempImg.length;i++)
				tempImg[i] = GUtils.getImgFromBigImg(baseImg, i * 30, 0, 30, 30);
			
			bitmap = new GLClip[3][screen.friendAddBlackList.length];
			for(byte i = 0;i < screen.friendAddBlackList.length;i++){
				bitmap[0][i] = tempImg[screen.getFriendJobList[i]];
				bitmap[1][i] = null;
				bitmap[2][i] = null;
			}
		}
		else{
			bitmap = new GLClip[3][1];
			bitmap[0][0] = null;
			bitmap[1][0] = null;
			bitmap[2][0] = null;
		}
		return bitmap;
	}
	
	/**
	 * Friend page: a title, a header row of column names, the scrolling list and an add-friend
	 * button; the list and button sit on pointer_layer + 1, above the title and header.
	 */
	private void getHaoYouInfo(){
		//创建好友列表
		UI_StringItem haoyou_title = new UI_StringItem(ui);
		haoyou_title.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(40), HAOYOU_TITLE, pointer_layer, false, false);
		haoyou_title.setSelfProperty("好友", 0xFFFAC940, false, true,0xFFffffff, true);
		addNewView(haoyou_title);
		
		//Name_title_List创建
		UI_ItemList id_title_List = new UI_ItemList(ui);
		id_title_List.setItemProperty(Utils.getDip(10), Utils.getDip(50), Utils.getDip(w - 20), Utils.getDip(35), HAOYOU_NAME_TITLE, pointer_layer, true, true);	
		String[] id_titlel_name=null;
		// The header has no item cells, only the column names in id_titlel_name.
		UI_Item[][][] id_item = new UI_Item[0][3][];
		int[] col_w=null;
		int[] backColor=null;
		int[] textColor=null;		
		id_titlel_name = new String[]{"角色名称","角色等级","所在地图"};
		// The third column takes the remaining width, so the three columns sum to w - 20; for w =
		// 800 that is 220 + 110 + 450 = 780.
		col_w = new int[]{220,110,w - 20 - 220 - 110};
		
		backColor = new int[]{0xFF234750,0xFF234750,0xFF234750,0xFF234750};
		textColor = new int[]{0xFFffffff,0xFFffffff,0xFFffffff,0xFFffffff};	
		id_title_List.setSelfProperty(id_item, id_titlel_name, backColor, textColor, col_w,35);		
		addNewView(id_title_List);

		//创建List
		UI_List list = new UI_List(ui);
		list.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(85), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(h - 95), HAOYOU_LIST, pointer_layer + 1, true, true);
		int[] col_width = null;
		boolean[] col_click = null;
		int[][] textcolor = null;
		col_width = new int[]{230,100,w - 20 - 230 - 100};
		// Only columns 1 and 2 respond to taps; column 0 shows the name beside its job icon.
		col_click = new boolean[]{false,true,true};
		textcolor = new int[][]{color_,color_,color_};
		
		list.setSelfProperty(col_width, col_click, friend_List, textcolor, bitmap,50);
		list.setIsShowSelected(true);
		list.echoEnd = true;
		addNewView(list);
		
		//创建增加好友按钮
		UI_Button haoyou_bottom;
		int backwidth = Utils.getDip(100);
		int backheight = Utils.getDip(40);
		// w + 10 - 20 - 100 = w - 110, so the 100-wide button ends at w - 10, flush with the right
		// edge of the title that spans 10 to w - 10.
		int leftx = Utils.getDip(w + 10 - 20 - 100);
		int topy = Utils.getDip(10);
		haoyou_bottom = new UI_Button(ui);
		haoyou_bottom.setItemProperty(leftx, topy, backwidth, backheight, HAOYOU_ADD_BOTTOM, pointer_layer + 1, false, true);
		haoyou_bottom.setDisapearBackImage();
		haoyou_bottom.setBackImg("dg/SocietyRelation/addFriend.n", "dg/SocietyRelation/addFriend-2.n", true);
		haoyou_bottom.echoEnd = true;
		addNewView(haoyou_bottom);		
	}
	
	/**
	 * Master–apprentice page: the friend page layout with a 40-high header, a relation column in
	 * place of level, and no add button.
	 */
	private void getShiTuInfo(){
		
		//创建师徒列表
		UI_StringItem shitu_title = new UI_StringItem(ui);
		shitu_title.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(40), SHITU_TITLE, pointer_layer, false, false);
		shitu_title.setSelfProperty("师徒", 0xFFFAC940, false, true,0xFFffffff, true);
		addNewView(shitu_title);
		
		//Name_title_List创建
		UI_ItemList shitu_title_List = new UI_ItemList(ui);
		shitu_title_List.setItemProperty(Utils.getDip(10), Utils.getDip(50), Utils.getDip(w - 20), Utils.getDip(35), SHITU_NAME_TITLE, pointer_layer, true, true);	
		String[] id_titlel_name=null;
		UI_Item[][][] id_item = new UI_Item[0][3][];
		int[] col_w=null;
		int[] backColor=null;
		int[] textColor=null;		
		id_titlel_name = new String[]{"角色名称","师门关系","所在地图"};
		col_w = new int[]{220,110,w - 20 - 220 - 110};
		
		backColor = new int[]{0xFF234750,0xFF234750,0xFF234750,0xFF234750};
		textColor = new int[]{0xFFffffff,0xFFffffff,0xFFffffff,0xFFffffff};	
		shitu_title_List.setSelfProperty(id_item, id_titlel_name, backColor, textColor, col_w,40);		
		addNewView(shitu_title_List);

		//创建List
		UI_List list = new UI_List(ui);
		list.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(85), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(h - 95), SHITU_LIST, pointer_layer + 1, true, true);
		int[] col_width = null;
		boolean[] col_click = null;
		int[][] textcolor = null;
		col_width = new int[]{230,100,w - 20 - 230 - 100};
		col_click = new boolean[]{false,true,true};
		textcolor = new int[][]{color_,color_,color_};
		list.setSelfProperty(col_width, col_click, friend_List, textcolor, bitmap,50);
		list.setIsShowSelected(true);
		list.echoEnd = true;
		addNewView(list);		
	}
	
	/**
	 * Reloads the master–apprentice list from the current friend_List and bitmap, but as a single
	 * 150-wide column. It does not reread the screen table, since only init rebuilds friend_List,
	 * and it expects getShiTuInfo to have created SHITU_LIST.
	 */
	public void refrush_shitu_list(){
		UI_List list = (UI_List)getItemById(SHITU_LIST);
		int[] col_width = null;
		boolean[] col_click = null;
		int[][] textcolor = null;
		col_width = new int[]{150};
		col_click = new boolean[]{false};
		textcolor = new int[][]{color_};
		list.setSelfProperty(col_width, col_click, friend_List, textcolor, bitmap,50);		
	}
	
	/**
	 * Sworn-sibling page: the friend page's three-column layout with a 40-high header and no add
	 * button.
	 */
	private void getJieYiInfo(){		
		//创建结义列表
		UI_StringItem jieyi_title = new UI_StringItem(ui);
		jieyi_title.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(40), JIEYI_TITLE, pointer_layer, false, false);
		jieyi_title.setSelfProperty("结义", 0xFFFAC940, false, true,0xFFffffff, true);
		addNewView(jieyi_title);
		
		//Name_title_List创建
		UI_ItemList jieyi_title_List = new UI_ItemList(ui);
		jieyi_title_List.setItemProperty(Utils.getDip(10), Utils.getDip(50), Utils.getDip(w - 20), Utils.getDip(35), JIEYI_NAME_TITLE, pointer_layer, true, true);	
		String[] jieyi_titlel_name=null;
		UI_Item[][][] jieyi_item = new UI_Item[0][3][];
		int[] col_w=null;
		int[] backColor=null;
		int[] textColor=null;		
		jieyi_titlel_name = new String[]{"角色名称","角色等级","所在地图"};
		col_w = new int[]{220,110,w - 20 - 220 - 110};		
		backColor = new int[]{0xFF234750,0xFF234750,0xFF234750,0xFF234750};
		textColor = new int[]{0xFFffffff,0xFFffffff,0xFFffffff,0xFFffffff};	
		jieyi_title_List.setSelfProperty(jieyi_item, jieyi_titlel_name, backColor, textColor, col_w,40);		
		addNewView(jieyi_title_List);

		//创建List
		UI_List list = new UI_List(ui);
		list.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(85), UIConstants.getUIXDIP(w - 20), UIConstants.getUIXDIP(h - 95), JIEYI_LIST, pointer_layer + 1, true, true);
		int[] col_width = null;
		boolean[] col_click = null;
		int[][] textcolor = null;
		col_width = new int[]{230,100,w - 20 - 230 - 100};
		col_click = new boolean[]{false,true,true};
		textcolor = new int[][]{color_,color_,color_};
		list.setSelfProperty(col_width, col_click, friend_List, textcolor, bitmap,50);	
		list.setIsShowSelected(true);
		list.echoEnd = true;
		addNewView(list);			
	}
	
	/**
	 * Spouse page: a background image, an info text box for row listFocus in the left half, and a
	 * column of action buttons under a second title in the right half.
	 */
	private void getFuQiInfo(){
		//背景图片
		GLClip fuqi_ImageBox = GUtils.createImage("dg/SocietyRelation/fuqi.n");
		// The image is placed at raw coordinates at its own pixel size, while the other views'
		// coordinates pass through Utils.getDip.
		int fuqi_ImageBox_x  = 9;
		int fuqi_ImageBox_y  = 40;
		int fuqi_ImageBox_w  = fuqi_ImageBox.getWidth();
		int fuqi_ImageBox_h  = fuqi_ImageBox.getHeight();
		UI_ImageBox fuqibackGroundImage = new  UI_ImageBox(ui);
		fuqibackGroundImage.setItemProperty(fuqi_ImageBox_x, fuqi_ImageBox_y, fuqi_ImageBox_w, fuqi_ImageBox_h, FUQI_IMAGE, pointer_layer , false, false);
		fuqibackGroundImage.setSelfProperty(fuqi_ImageBox, false,0xFFffffff);
		addNewView(fuqibackGroundImage);
		
		//背景
		int hang_jianju = 10;//控件间距
		// Two equal halves separated by three gaps of hang_jianju: for w = 800, (800 - 30) / 2 =
		// 385.
		int whole_w = (w - 3*hang_jianju)/2;//计算控件大小
		int title_h = 35;	//控件高度
		int title_x = hang_jianju;
		int title_y = hang_jianju;
		//创建显示title
		UI_StringItem fuqi_title = new UI_StringItem(ui);
		fuqi_title.setItemProperty(Utils.getDip(title_x),Utils.getDip(title_y), Utils.getDip(whole_w), Utils.getDip(title_h), FUQI_TITLE, pointer_layer + 1, false, false);
		fuqi_title.setSelfProperty("伴侣信息", 0xFFFAC940, false, true,0xFFffffff, true);
		addNewView(fuqi_title);
		
		int textBox_x = title_x;
		// The text box starts 10 below the title: 10 + 35 + 10 = 55.
		int textBox_y = title_y + title_h + 10;
		int textBox_w = whole_w;
		int textBox_h = 140;
		//文本框	
		UI_TextBox uitextBox = new UI_TextBox(ui);
		uitextBox.setItemProperty(Utils.getDip(textBox_x),  Utils.getDip(textBox_y), Utils.getDip(textBox_w), Utils.getDip(textBox_h), FUQI_TEXTBOX, pointer_layer + 1, true, true);
		String[] temp = getFriendInfo();
		uitextBox.setSelfProperty(null,0xFF000000,temp,
				new int[]{0xFFA4D61D,0xFFA4D61D,0xFFA4D61D,0xFFA4D61D,0xFFA4D61D});
		uitextBox.echoEnd = true;
		addNewView(uitextBox);
		
		//标题2
		int title2_x = title_x + whole_w + 5;
		int title2_y = title_y;
		int title2_w = whole_w;
		int title2_h = title_h;
		UI_StringItem fuqi_title2 = new UI_StringItem(ui);
		fuqi_title2.setItemProperty(Utils.getDip(title2_x),Utils.getDip(title2_y), Utils.getDip(title2_w), Utils.getDip(title2_h), FUQI_TITLE2, pointer_layer + 1, false, false);
		fuqi_title2.setSelfProperty("操作", 0xFFFAC940, false, true,0xFFffffff, true);
		addNewView(fuqi_title2);
		
		//显示按钮
		String[] main_menu_buttonView={	"view.n","siliao.n","team.n","trade.n"};
		String[] main_menu_buttonView2={"view-2.n","siliao-2.n","team-2.n","trade-2.n"};
		int buttonView_x = title2_x + 20;
		int buttonView_w = title2_w - 40;
		int button_h = 40;
		int temp_x = 0;
		int temp_y;
		// Four buttons stacked 70 apart from y = 65 (65, 135, 205, 275), inset 20 on each side of
		// the right title. Their ids FUQI_CHAKAN_BUTTON + i give view, chat, team and trade as
		// 39–42, in the order doEvent tests them.
		for(byte i = 0;i < main_menu_buttonView.length;++i){			
			UI_Button main_button = new UI_Button(ui);
			temp_x = buttonView_x;
			temp_y = 65 + 70*i;
		
			main_button.setItemProperty(Utils.getDip(temp_x),  Utils.getDip(temp_y), Utils.getDip(buttonView_w),Utils.getDip(button_h), (byte)(FUQI_CHAKAN_BUTTON + i), pointer_layer + 1, false, true);
			main_button.setDisapearBackImage();
			main_button.setBackImg("dg/SocietyRelation/"+main_menu_buttonView[i], "dg/SocietyRelation/"+main_menu_buttonView2[i], true);
			main_button.echoEnd = true;
			addNewView(main_button);
		}		
	}

	
	public void draw(GL10 g10){
		super.draw(g10);
	}
	public void update(){
		super.update();
	}
	
	/**
	 * Casts whatever view is registered under mId, so mId must belong to a UI_List.
	 */
	private UI_List getListFocus(byte mId){
		UI_List uiList = (UI_List)getItemById(mId);
		return uiList;
	}
	
	/**
	 * Type 13 with action 0 is a button press and type 8 a list pick; other values are ignored.
	 * Spouse buttons act on the friend at listFocus, list picks on the selected row, and both
	 * index friendsList directly, relying on it being in the same order as the screen's friend
	 * table.
	 */
	public void doEvent(int type, int id, int action) {
		if(type == 13){		//按钮事件
			if(action == 0){
				if(id == HAOYOU_ADD_BOTTOM){
					screen.initAddFriendOrEnemyOperateMenu((byte)3, "增加好友");
				}
				else if(id == FUQI_CHAKAN_BUTTON){
					Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(listFocus);
					if(friend.online == 1){		//在线
							screen.initCommonViewOtherPlayerInfo(friend.id, friend.name, (short)friend.level);
					}
					else{//不在线
						screen.gameWorld.addmsg("对方不在线");
					}
				}
				else if(id == FUQI_CHAT_BUTTON){
					Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(listFocus);
					if(friend.online == 1){		//在线
						// The private chat target and chat type are set before initLiaoTian so the
						// chat opens on this friend.
						screen.siliaoName = friend.name;
						screen.chatType = 1;
						screen.initLiaoTian(false);
					}
					else{//不在线
						screen.gameWorld.addmsg("对方不在线");
					}
				}
				else if(id == FUQI_TEAM_BUTTON){
					Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(listFocus);
					if(friend.online == 1){		//在线
						screen.gameWorld.sendAddPlayerInTeamMessage(friend.name);
					}				
					else{//不在线
						screen.gameWorld.addmsg("对方不在线");
					}
				}	
				else if(id == FUQI_TRADE_BUTTON){
					Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(listFocus);
					if(friend.online == 1){		//在线
						screen.gameWorld.sendQuestTradeMessage(friend.name);
					}				
					else{//不在线
						screen.gameWorld.addmsg("对方不在线");
					}
				}
				else if(id == FUQI_BANG_BUTTON){
					Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(listFocus);
					if(friend.online == 1){		//在线
						screen.gameWorld.gang.send_GANG_INVITE_Message(friend.name);
					}				
					else{//不在线
						screen.gameWorld.addmsg("对方不在线");
					}
				}
			}				
		}
		else if(type == 8){		//列表事件
			if(id == HAOYOU_LIST){
				// Skips the pick when there is no friend table, and when the selected index is
				// below zero or above friendNum.
				if(screen.friendAddBlackList == null || friend_List[0][0] == "")return;
				if(getListFocus(HAOYOU_LIST).whichSelected<0 || getListFocus(HAOYOU_LIST).whichSelected > friendNum)return;		
				
				int temp = ((UI_List)getItemById(HAOYOU_LIST)).whichSelected;
				Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(temp);
				if(friend.online == 1){		//在线
					// Online friends get the full operate menu and offline ones a reduced menu,
					// whereas the other list pages refuse offline players with a message.
					screen.initFriendOperateMenu(friend.id,friend.name, (short)friend.level);
				}
				else{//不在线
					screen.initFriendOperateNolineMenu(friend.id,friend.name, (short)friend.level);
				}
			}
			else if(id == JIEYI_LIST){
				if(screen.friendAddBlackList == null || friend_List[0][0] == "")return;
				if(getListFocus(JIEYI_LIST).whichSelected<0 || getListFocus(JIEYI_LIST).whichSelected > friendNum)return;				
				
				int temp = ((UI_List)getItemById(JIEYI_LIST)).whichSelected;
				Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(temp);
				if(friend.online == 1){		//在线
					screen.initJieYiOperateMenu(friend.id,friend.name, (short)friend.level);
				}
				else{//不在线
					screen.gameWorld.addmsg("对方不在线");
				}
			}
			else if(id == SHITU_LIST){
				if(screen.friendAddBlackList == null || friend_List[0][0] == "")return;
				if(getListFocus(SHITU_LIST).whichSelected<0 || getListFocus(SHITU_LIST).whichSelected > friendNum)return;				
				int temp = ((UI_List)getItemById(SHITU_LIST)).whichSelected;
				Friend friend = (Friend)screen.gameWorld.friendsList.elementAt(temp);
				
				if(friend.online == 1){		//在线
					screen.initShiTuOperateMenu(friend.id,friend.name, (short)friend.level);
				}
				else{//不在线
					screen.gameWorld.addmsg("对方不在线");
				}
			}
		}
	}
	
	/**
	 * Deletes only the views of the page named by PLAY_FUNCTION_ID, so it must run before init
	 * switches to another page, or the earlier page's views remain registered.
	 */
	public void clearAllUIView() {
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_HAOYOU){
			ui.delViewById(HAOYOU_TITLE);
			ui.delViewById(HAOYOU_NAME_TITLE);
			ui.delViewById(HAOYOU_LIST);
			ui.delViewById(HAOYOU_ADD_BOTTOM);
		}
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_SHITU){
			ui.delViewById(SHITU_TITLE);
			ui.delViewById(SHITU_NAME_TITLE);
			ui.delViewById(SHITU_LIST);
		}
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_FUQI){
			for(int i = 0;i < FUQI_UI_ID.length;i++){
				ui.delViewById(FUQI_UI_ID[i]);
			}			
		}
		if(PLAY_FUNCTION_ID == PLAY_FUNCTION_JIEYI){
			ui.delViewById(JIEYI_TITLE);
			ui.delViewById(JIEYI_NAME_TITLE);
			ui.delViewById(JIEYI_LIST);
		}
	}
}
