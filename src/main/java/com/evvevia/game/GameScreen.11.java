package com.evvevia.game;
import android.view.View;
import com.evvevia.functionUI.CommonViewBagua;
import com.evvevia.functionUI.CommonViewBattleHorse;
import com.evvevia.functionUI.CommonViewLianhun;
import com.evvevia.functionUI.CommonViewShenWei;
import com.evvevia.functionUI.CommonViewWuXing;
import com.evvevia.functionUI.Common_Ui_Chat;
import com.evvevia.functionUI.Common_ViewOtherPlayer_Menu;
import com.evvevia.functionUI.Common_View_Equip;
import com.evvevia.functionUI.Common_View_Fabao;
import com.evvevia.functionUI.ContectMenu;
import com.evvevia.functionUI.ContectNameListMenu;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.NpcBaoShiHeChengQiuckMenu;
import com.evvevia.functionUI.NpcFengJieShenGeMenu;
import com.evvevia.functionUI.NpcKingListMenu;
import com.evvevia.functionUI.NpcLingQuChengHaoMenu;
import com.evvevia.functionUI.Npc_BaoShiHeCheng_Menu;
import com.evvevia.functionUI.Npc_LingZhuUpGrade_Menu;
import com.evvevia.functionUI.Npc_MatialUpGrade_Menu;
import com.evvevia.functionUI.Npc_ZhuangBei_DaZao_Menu;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_ReplyEmail;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.ui.UI_Menu;
import com.evvevia.user.QuickQuest;
import com.evvevia.user.Team;
import com.evvevia.view.AbstractView;
import com.evvevia.view.TextManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText {
	/**
	 * The small map's x is fixed from UI_W once, when the class loads.
	 */
	static short smallMapX = (short) (Defaults.UI_W - 64 - 17);
	private int smallMap_y;

	private byte chatLine = 0;

	public DefaultGame_FunctionItem df;
	public int viewStateOfDialog;

	public UI_Menu menu;
	private GLClip st;
	public byte tidyTime;
	public boolean canTidy;

	public static int chatLineOffy = 0;

	public Team team;

	public QuickQuest quickQuest;

	/** 聊天层次 **/
	public static int LIAOTIAN_LAYER = 4;

	/**
	 * This is the top offset that centres a 300-high detail panel vertically.
	 */
	public static int ViewDetail_StartY = (Defaults.UI_H - 300) / 2;

	public boolean halfScreenMenu;

	/** 地图标题滚动控制变量 **/
	private static int tick = 0;
	/**
	 * These are static, so every GameScreen instance shares a single scroll state.
	 */
	private static boolean isScroll = false;
	private static int mapNameIndex = 0;
	public GameWorld gameWorld;
	GameScreen gs;
	private void drawChatOnDefaultState(GL10 gl) {
		int chat_y = Defaults.UI_H - 15;
		byte t = gameWorld.testChatOn();
		chatLine = 0;
		// This closes any clip left open by earlier drawing before a new one is opened. The
		// closing call at the end keeps this clip from spreading into later drawing.
		GLClipArea.finish();
		if (t >= 0) {
			
			// The clip is three chat rows tall, so older messages that would reach above it are
			// cut off rather than drawn over the scene.
			GLClipArea.begin((Defaults.UI_W - 340) >> 1,
					chat_y - UI_CHAT.distance * 3 + chatLineOffy, 340,
					UI_CHAT.distance * 3);
			// The newest message sits at the end of curruntChat, so the loop walks backwards and
			// stacks each message above the ones already drawn. chatLine counts the rows used so
			// far. If the newest message takes 2 rows and the one before it 1 row, they are drawn
			// at chat_y - 2*distance and chat_y - 3*distance. With an empty list len is -1 and
			// nothing is drawn.
			byte len = (byte) (gameWorld.curruntChat.size() - 1);
			for (byte i = len; i >= 0; i--) {
				ChatMessage temp = (ChatMessage) gameWorld.curruntChat
						.elementAt(i);
				chatLine += (temp.paintEnd - temp.paintStatrt);
				GUtils.drawAlphaImage(0x88000000, (Defaults.UI_W - 340) >> 1,
						chat_y - chatLine * UI_CHAT.distance + chatLineOffy,
						340, (temp.paintEnd - temp.paintStatrt)
								* UI_CHAT.distance, gl);
				temp.draw2(gl, (Defaults.UI_W - 340) / 2, chat_y
						- (chatLine - 1) * UI_CHAT.distance - 6,
						temp.paintStatrt, temp.paintEnd);
			}
		}
		GLClipArea.finish();
	}
	
	

	private void paintTeam(GL10 gl) {
		if (team != null)
			team.draw(gl);
	}

	private void paintQuickQuest(GL10 gl) {
		if (quickQuest != null)
			quickQuest.draw(gl);
	}

	private void paintMapName(int y, GL10 gl) {
		GUtils.setTextSize(TextManager.SMALL_FONT);
		if (gameWorld != null && gameWorld.user != null) {
			FontUtils.drawString(gameWorld.sceneName,
					Defaults.UI_W - 204, 4,
					Defaults.TOP_HCENTER, 0xffffffff,
					0xFFFFD100, gl, 105);
			FontUtils.drawString(gameWorld.user.gridX + ","
					+ gameWorld.user.gridY,
					Defaults.UI_W - 69, 77,
					Defaults.TOP_HCENTER, 0xffffffff,
					0xFFFFD100, gl, 62);
			GUtils.setTextSize(TextManager.BIG_FONT);
		}
	}

	private void paintMapName2(int y, GL10 gl) {
		int scrollTime = 10;
		int timeInterval = 60;
		int boxwidth = 58;
		int nameWidth = FontUtils.getStringWidth(gameWorld.sceneName);
		if (nameWidth > boxwidth) {
			String[] temp = FontUtils.splitStringOneScreen(gameWorld.sceneName,
					boxwidth);
			int X = Defaults.CANVAS_W - boxwidth - 5;
			// tick is shared by the waiting phase and the scrolling phase. While scrolling, the
			// name advances one piece every scrollTime+1 frames. After the last piece it stops and
			// the wait starts again.
			if (isScroll) {
				if (temp.length - 1 > mapNameIndex) {
					if (tick++ > scrollTime) {
						mapNameIndex++;
						tick = 0;
					}
				} else {
					isScroll = false;
				}
			} else if (tick++ > timeInterval) {
				mapNameIndex = 0;
				isScroll = true;
				tick = 0;
			} else if (tick++ > scrollTime) {
				mapNameIndex = 0;
			}
			FontUtils.drawString(temp[mapNameIndex], X, y, 20,
					0xffffffff, 0xFFFFD100, gl);
		} else {
			// 地图名
			UIUtils.paintBoxSmall(Defaults.CANVAS_W - nameWidth - 10, y + 6,
					nameWidth + 10, Defaults.sfh + 4, 0, gl);
			FontUtils.drawString(gameWorld.sceneName,
					Defaults.CANVAS_W - nameWidth - 5, y, 20, 0xffffffff,
					0xFFFFD100, gl);
		}
		// 地图坐标
		int xW = String.valueOf(gameWorld.user.gridX).length() * 5;
		int yW = String.valueOf(gameWorld.user.gridY).length() * 5;
		UIUtils.showNumberNormal(Defaults.CANVAS_W - 9 - xW - yW, y + 9
				+ Defaults.sfh, gameWorld.user.gridX, gl);
		UIUtils.showNumberNormal(Defaults.CANVAS_W - 5 - yW,
				y + 9 + Defaults.sfh, gameWorld.user.gridY, gl);
		GUtils.setColor(0xffff0000);
		GUtils.fillRect(gl, Defaults.CANVAS_W - 5 - yW - 3, y + 13 + Defaults.sfh, 2,
				2);
	}

	private void paintSmallMap(GL10 gl) {
		// The clip is closed first so a clip left over from the chat area cannot cut off the small
		// map.
		GLClipArea.finish();
		gameWorld.scene.drawSmallMapWithMap(gl, (short) (smallMapX + 3),
				(short) (smallMap_y + 5));
	}

	@Override
	public void paint() {
		GUtils.setColor(0xffffffff);
	}

	private void paintLoading(GL10 gl) {
		if (gameWorld.loading == GameWorld.ONLOADING) {
			paintLoading2(gl);
		}
	}

	public void drawExpLine(GL10 gl) {
		// The first call only loads the image, and drawing starts on the next call. Drawing also
		// needs df with isDrawExp set.
		if (st == null) {
			st = GUtils.createImage("dg/st.n");
		} else {
			if (df != null) {
				if (df.isDrawExp) {
					st.draw(gl, df.whereExp, Defaults.CANVAS_H - 10);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
	}
	



	
	public void zhengliPack(byte type, byte category) {
		if (canTidy) {
			// For packs (type 0), the category is mapped to a request code: 0→2, 1→0, 2→4, 3→1,
			// 4→3. Type 1 becomes 5. Any other category leaves type 0, and any other type is sent
			// unchanged.
			if (type == 0) {
				if (category == 0) {
					type = 2;
				} else if (category == 1) {
					type = 0;
				} else if (category == 2) {
					type = 4;
				} else if (category == 3) {
					type = 1;
				} else if (category == 4) {
					type = 3;
				}
			} else if (type == 1) {
				type = 5;
			}
			// An open menu is dropped and the dialog state is reset before the request goes out.
			if(menu != null){
				menu = null;
				viewStateOfDialog = 0;
			}
			gameWorld.sendTidyPackOrDepot(type);
			// Further tidy requests are refused with a message until canTidy is set true again.
			canTidy = false;
			tidyTime = 0;
		} else {
			gameWorld.addmsg("整理背包也不用辣么频繁的嘛~");
		}
	}

	public void closeHalfScreen() {
		// halfScreenMenu stays set if any open UI refuses to close. With no UIs open, it is
		// cleared.
		for (int c = 0; c < uiVec.size(); c++) {
			int id = ((GameUi) uiVec.elementAt(c)).id;
			if (!canCloseHalf(id))
				return;
		}
		halfScreenMenu = false;
	}

	/**
	 * Ids 2, 4, 1 and 8 may close only when their own cloself flag is set. Every other id can
	 * always close.
	 */
	public boolean canCloseHalf(int id) {
		return id != 2 && id != 4 && id != 1 && id != 8
				|| ((GameUi) getUiById(id)).cloself;
	}

	public void addFabaoDetail(int menuType,int goodType,int selectPos,RoleGoods[] rg,String[] detail,GLClip bitmap) {
		Tips tip = new Tips(gs, Utils
				.getDip((Defaults.UI_W - 255) / 2), Utils
				.getDip(ViewDetail_StartY), Utils.getDip(450), Utils
				.getDip(300), 59, 59, null);
		tip.setPro(menuType, goodType, selectPos, rg, 2);
		tip.setFabao(detail,bitmap);
		addNewView(tip);
	}
	public void addSthDetail(int menutype, int pos, String[] detail,int[] colors,GLClip bitmap) {
		Tips tip = new Tips(gs, Utils
				.getDip((Defaults.UI_W - 255) / 2), Utils
				.getDip(ViewDetail_StartY), Utils.getDip(450), Utils
				.getDip(300), 59, 59, null);
		tip.setPro(menutype, -1, pos, null, 3);
		tip.setSthDetail(detail,colors,bitmap);
		addNewView(tip);
	}
	
	public void initContectMenu() {
		ContectMenu contectMenu = new ContectMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 111, 5,"点击中键选定您的目标物品，可同时选定多个物品进行操作。");
		contectMenu.init();
		addNewView(contectMenu);
	}

	public void initContectListMenu(String title,String[][] name) {
		ContectNameListMenu contectListMenu = new ContectNameListMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 112, 6,"点击中键选定您的目标物品，可同时选定多个物品进行操作。");
		contectListMenu.init(title,name);
		addNewView(contectListMenu);
	}
	public void initReplyEmail(String title,String name,String content) {
		GLClip backimg = GUtils
				.createImage("dg/emil_bg.n");
		UI_ReplyEmail  replyEmail = new UI_ReplyEmail(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X + 130), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y + (480 - backimg.getHeight()) / 2), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(backimg.getHeight()), 110, 5,
				"dg/emil_bg.n");
		replyEmail.init(title,name,content);
		addNewView(replyEmail);
	}
	public void initCommon_View_Equip() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		Common_View_Equip View_Equip = new Common_View_Equip(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 98, 11,null);
		View_Equip.init();
		addNewView(View_Equip);
	}

	public void initCommon_View_Fabao() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		Common_View_Fabao View_Fabao = new Common_View_Fabao(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 99, 11,
				"dg/bg.n");
		View_Fabao.init();
		addNewView(View_Fabao);
	}

	public void initCommon_View_Battlehorse() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewBattleHorse View_BattleHorse = new CommonViewBattleHorse(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 100, 11,
				"dg/tcmb_d.n");
		View_BattleHorse.init();
		addNewView(View_BattleHorse);
	}

	public void initCommon_View_Bagua() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		CommonViewBagua View_Bagua = new CommonViewBagua(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 101, 11,
				"dg/bg.n");
		View_Bagua.init();
		addNewView(View_Bagua);
	}

	public void initCommon_View_Shenwei() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		CommonViewShenWei View_Shenwei = new CommonViewShenWei(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 102, 11,
				"dg/bg.n");
		View_Shenwei.init();
		addNewView(View_Shenwei);
	}

	public void initCommon_View_Lianhun() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewLianhun View_Lianhun = new CommonViewLianhun(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 103, 11,
				"dg/tcmb_d.n");
		View_Lianhun.init();
		addNewView(View_Lianhun);
	}

	public void initCommon_View_WuXing() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewWuXing View_WuXing = new CommonViewWuXing(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 104, 11,
				"dg/tcmb_d.n");
		View_WuXing.init();
		addNewView(View_WuXing);
	}
	public void initNpcLingQuChengHaoView() {
		NpcLingQuChengHaoMenu LingQuChengHaoMenu = new NpcLingQuChengHaoMenu(gs, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 97, 2);
		LingQuChengHaoMenu.init();
		addNewView(LingQuChengHaoMenu);
	}

	public void initNpcFengJieShenGeView() {
		// If a view with id 97 already exists, it is cleared and re-initialised in place instead
		// of a second one being added.
		if (((NpcFengJieShenGeMenu) getUiById(97)) != null) {
			((NpcFengJieShenGeMenu) getUiById(97))
					.clearUIView();
			((NpcFengJieShenGeMenu) getUiById(97))
					.init();

		} else {
			NpcFengJieShenGeMenu fengjieshenge = new NpcFengJieShenGeMenu(gs,
					UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X),
					UIConstants.getUIXDIP(0),
					UIConstants.getUIXDIP(400),
					UIConstants.getUIXDIP(480),
				97, 2);
		fengjieshenge.init();
		addNewView(fengjieshenge);
		}
	}
	public void initviewBaoShiXiangQie(boolean isRefrushView){
		// Only the refresh flag is reset here. No view is created.
		if(isRefrushView){
			gameWorld.isRefrushOutFitBesetView = false;
		}
	}
	public void initNPC_KingListMenu() {
		NpcKingListMenu npcKingListMenu = new NpcKingListMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 93, 5);
		npcKingListMenu.init();
		addNewView(npcKingListMenu);

	}
	public void  initCommonViewOtherPlayerInfo(int id,String name,short grade){
		Common_ViewOtherPlayer_Menu  common_view = new Common_ViewOtherPlayer_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 74, 10, "dg/half-screen.n");
		common_view.init(id, name, grade);
		addNewView(common_view);
	}
	public void initSiLiao(String name) {
		Common_Ui_Chat chat = new Common_Ui_Chat(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 35, LIAOTIAN_LAYER+4, "dg/half-screen.n");
		chat.init(name);
		addNewView(chat);
		// The flag is set so that closeHalfScreen later decides when this half-screen chat is
		// closed.
		halfScreenMenu = true;
	}
	
	public void initBaoShiHeCheng(){
		// Other miscellaneous views are released before this menu is built.
		releaseAllMisc();
		Npc_BaoShiHeCheng_Menu baoShiHeChengMenu=new Npc_BaoShiHeCheng_Menu(this, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 19, 2);
		baoShiHeChengMenu.init();
		addNewView(baoShiHeChengMenu);
	}
	public void initBaoShiHeChengQiuck(){
		releaseAllMisc();
		NpcBaoShiHeChengQiuckMenu baoShiHeChengMenu=new NpcBaoShiHeChengQiuckMenu(this, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 107, 2);
		baoShiHeChengMenu.init();
		addNewView(baoShiHeChengMenu);
	}
	public void initMatailUpGrade(){
		Npc_MatialUpGrade_Menu matialMenu=new Npc_MatialUpGrade_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 21, 2);
		matialMenu.init();
		addNewView(matialMenu);
	}
	public void initLingZhuUpGrade(){
		Npc_LingZhuUpGrade_Menu lingZhuMenu = new Npc_LingZhuUpGrade_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 20, 2);
		lingZhuMenu.init();
		addNewView(lingZhuMenu);
	}	
	public void initZhuangBeiDaZao() {
		Npc_ZhuangBei_DaZao_Menu daZaoMenu = new Npc_ZhuangBei_DaZao_Menu(this,
				UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480,22,2);
		daZaoMenu.init();
		addNewView(daZaoMenu);
	}	
	public void initZhuangBeiPack(){
		USER_PACK up = new USER_PACK(gs, (byte) 1,null);
		up.setIndex(0,1);
		up.doThrEventById(1);
		gs.addNewView(up);
	}
}
