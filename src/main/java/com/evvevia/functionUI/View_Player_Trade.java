/*
 * A full-screen player-to-player trade panel that GameScreen opens as a child view and that shares
 * its trade state with GameWorld. The constructor runs init, which resets GameWorld's trade flags
 * and message and then builds three groups of widgets: the player's own pack with category tabs
 * and money, the player's six-slot offer box with its money field, and the other side's six-slot
 * offer box with its money field. User input comes through doEvent and processGoodsMenu, which
 * either change the pack tab or send trade requests through GameWorld. Outside callers fill or
 * clear the offer boxes and money fields through the public add, clear and set methods. draw
 * paints a mask over whichever side has confirmed and paints any pending TradeMessage alert; while
 * that message is pending, doEvent ignores every event until update sees the alert's right key.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FormContr;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_Player_Trade extends GameUi implements ICommonGoodsMenu{
	/**
	 * Pack item last picked, set by a tap on the pack box or by fangru, and read by fangru for the
	 * trade check request.
	 */
	private RoleGoods roleGoods;
	
	
	/** 确认后盖在交易面板上的遮罩 */
	private GLClip tradeMask;
	/** 遮罩坐标 */
	private int[] tradeMaskPos = new int[4];
	
	//tab
	private String[] lables = {"\u88c5\u5907", "\u836f\u54c1",
			"\u6750\u6599", "\u4efb\u52a1",
			"\u5b9d\u7269"};
	
	/**
	 * Maps the current tab index to the pack type stored in goodType; here each index maps to
	 * itself, so index 2 gives type 2.
	 */
	private byte[] typePack = new byte[]{
		0,
		1,
		2,
		3,
		4
	};
	
	
	
	private final byte EXIT = -1;
	
	private final byte ID_PAGE_LABLE = 0;
	private final byte ID_GOODSBOX = 1;
	private final byte ID_MONEY = 2; 
	private final byte ID_MONEY_TXT = 3;
	private final byte ID_TO_TRADE_GOODSBOX_MY = 4; 
	private final byte ID_TO_TRADE_GOODSBOX_OTHER = 5; 
	private final byte ID_BTN_SET_MONEY = 7;
	private final byte ID_BTN_SURE = 8; 
	private final byte ID_TEXT_NAME_MY = 9; 
	private final byte ID_TEXT_NAME_OTHER = 10; 
	private final byte ID_BTN_TRADE_MONEY = 11; 
	private final byte ID_TO_TRADE_MONEYTXT_MY = 12; 
	private final byte ID_TO_TRADE_MONEYTXT = 13; 
	private final byte ID_TO_TRADE_MONEY_MY = 14; 
	private final byte ID_TO_TRADE_MONEY = 15; 
	private final byte ID_TITLE = 16;
	private final byte ID_DVD_LINE = 17;
	private final byte ID_SELF_BKG = 18;
	private final byte ID_OTHER_BKG = 19;
	
	
	private int start_x = 17;
	private int start_y = 60;
	
	
	private int y_fix_self = 15;
	/**
	 * The other side's widgets sit 30 pixels lower than the player's, so this is 45.
	 */
	private int y_fix_other = y_fix_self + 30;
	
	
	private int btn_clear_h = 112;
	private int btn_clear_w = 48;
	private int text_name_w = 36;
	private int text_name_h = 163;
	private int space = 4;
	
	/**
	 * Left edge of both offer boxes and money rows, after the button, the name strip and two gaps:
	 * 17 + 48 + 4 * 2 + 36 = 109.
	 */
	private int trade_goods_x = start_x + btn_clear_w + space * 2 + text_name_w;
	private int trade_goods_w = Utils.getBoxWidth(3);
	private int trade_goods_h = Utils.getBoxHeight(2);
	
	
	
	private int perW = 800 - start_x * 2;
		
	private final int menu_thr_w = Utils.getDip(100);
	private final int menu_thr_x = Utils.getDip(800 - menu_thr_w - 4);
	private final int menu_thr_y = Utils.getDip(130);
	private final int menu_thr_h = Utils.getDip(480 - menu_thr_y - 80);
	private final int per_menu_thr_item_h = Utils.getDip(38);
	private final int space_thr = Utils.getDip(30);	
	private final int off = 24;
	
	
	
	String[] page_btn_names = new String[]{
			"\u88c5\u5907",
			"\u836f\u54c1",
			"\u6750\u6599",
			"\u4efb\u52a1",
			"\u5b9d\u7269"};
	String page_btn_paths[] = new String[]{
			"dg/thr_menu/beibao_00_00.n",
			"dg/thr_menu/beibao_00_01.n",
			"dg/thr_menu/beibao_00_02.n",
			"dg/thr_menu/beibao_00_03.n",
			"dg/thr_menu/beibao_00_04.n"};
		
	/**
	 * The five tab button ids are consecutive from 21, so doEvent recovers the tab index by
	 * subtracting ID_BTN_EQUIP; for example, id 23 gives tab 2.
	 */
	private final int ID_BTN_START = 21;
	private final int ID_BTN_EQUIP = ID_BTN_START;
	private final int ID_BTN_DRUG = ID_BTN_START + 1;
	private final int ID_BTN_MATERIAL = ID_BTN_START + 2;
	private final int ID_BTN_QUESTITEM = ID_BTN_START + 3;
	private final int ID_BTN_MISC = ID_BTN_START + 4;
	
	int[] page_btn_ids = new int[]{
			ID_BTN_START,
			ID_BTN_START + 1,
			ID_BTN_START + 2,
			ID_BTN_START + 3,
			ID_BTN_START + 4};
	
	byte[] pack_type = new byte[]{
			0,
			1,
			2,
			3,
			4};
			
	
	
	/**
	 * Index of the pack tab now shown, 0 to 4; it selects the entry in typePack and is passed to
	 * refreshGoods.
	 */
	private byte curPushSelect = 0;
	
	
	
	
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	public View_Player_Trade(AbstractView parentView, int x, int y, int w, int h, int id, int index) {
		super(parentView, x, y, w, h, id, index, "dg/bg.n");
		
		// The parent must be a GameScreen, or this cast throws ClassCastException.
		gameScreen = (GameScreen) parentView;
		gameWorld = gameScreen.gameWorld;
		
		init();	
	}
	
	
	
	
	
	
	/**
	 * Pack type and slot index of the last item tapped in the pack box; -1 until a tap happens.
	 */
	private byte goodType = (byte)-1;
	public byte goodIndex = (byte)-1;
	/**
	 * 初始化
	 */
	private void init(){
		// Clearing the message first lets doEvent accept input right away.
		gameWorld.TradeMessage = "";
		
		// A trade object that already exists is kept; otherwise one is built from the quest trade
		// partner's name and grade, which initOtherToTradeBoxes then shows.
		if (gameWorld.roleTrade == null) {
			gameWorld.roleTrade = new RoleTradeObject(gameWorld);
			gameWorld.roleTrade.tradedName = gameWorld.QuestTradeRoleName;
			gameWorld.roleTrade.tradedGrade = gameWorld.QuestTradedGrade;
		}

		// Neither side starts confirmed, so neither mask is drawn and the money and confirm
		// buttons work.
		gameWorld.tradedConfirm = gameWorld.tradeConfirm = false;
		
		for (byte i = 0; i < gameScreen.chatContentArray.length; i++) {
			gameScreen.chatContentArray[i] = "";
		}
		
		tradeMask = GUtils.createImage("dg/trade/mask_on.n");
		
		//关闭按钮
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX), Utils.getDip(Defaults.FULLSCREEN_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1, 
				false, true);
		exit.echoEnd = true;
		// setNotExitRightNow on the close button, combined with the type 14 branch of doEvent,
		// routes closing through a cancel-trade alert.
		exit.setNotExitRightNow();
		addNewView(exit);
		
		//title
		int title_x = 23;
		int title_y = 15;
		int title_w = 660;
		int title_h = 40;
		UI_StringItem title = new UI_StringItem(this);
		title.setItemProperty(title_x, title_y, title_w, title_h, ID_TITLE, pointer_layer, false, false);
		title.setSelfProperty("\u4ea4\u6613",
				-341696, false, true, 
				-1, true);
		addNewView(title);
		
		// The offer boxes are built after roleTrade is set up because the other side's name strip
		// reads roleTrade.tradedName.
		initMyPack();
		initMyToTradeBoxes();
		initOtherToTradeBoxes();
	}
	
	
	private void initMyToTradeBoxes(){
		UI_Button clear_btn = new UI_Button(this);
		// Centres the button on the name strip; since >> binds looser than -, the offset is (163 -
		// 112) >> 1 = 25, which puts the button at y 85.
		clear_btn.setItemProperty(start_x, start_y + (text_name_h - btn_clear_h >> 1),
				btn_clear_w, btn_clear_h, ID_BTN_SET_MONEY, pointer_layer, true, true);
		GLClip glc1 = GUtils.createImage("dg/trade/setmoney_01.n");
		GLClip glc2 = GUtils.createImage("dg/trade/setmoney_02.n");
		clear_btn.setNewImg(glc1, glc2);
		addNewView(clear_btn);
		
		//我的面板
		int ib_x = start_x + btn_clear_w + space;
		int ib_y = start_y;
		int ib_w = 282;
		int ib_h = 195;
		UI_ImageBox uiIb = new UI_ImageBox(this);
		glc1 = GUtils.createImage("dg/trade/mask_off.n");
		uiIb.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_SELF_BKG, pointer_layer - 2, false, false);
		uiIb.setSelfProperty(glc1, false, -1);
		addNewView(uiIb);
		
		// The panel's local position is offset by the full-screen UI origin because draw passes
		// these values directly to GUtils.drawBitmap.
		tradeMaskPos[0] = UIConstants.UI_FULL_LEFT_X + ib_x;
		tradeMaskPos[1] = UIConstants.UI_FULL_TOP_Y + ib_y;
		
		//用户名
		UI_TextBox text_name = new UI_TextBox(this);
		text_name.setItemProperty(start_x + btn_clear_w + space, start_y + y_fix_self,
				text_name_w, text_name_h, ID_TEXT_NAME_MY, pointer_layer, false, false);
		text_name.setVertical();
		text_name.setSelfProperty("dg/trade/name.n", -1, gameWorld.user.name, -1);
		addNewView(text_name);
		
		//放物品的物品栏
		RoleGoods[] goods = new RoleGoods[6];
		UI_ITEM_BOXES mygoodsbox = new UI_ITEM_BOXES(this);
		mygoodsbox.setItemProperty(trade_goods_x, start_y + y_fix_self,
				trade_goods_w, trade_goods_h, ID_TO_TRADE_GOODSBOX_MY, pointer_layer, true, true);
		mygoodsbox.setSelfProperty(goods, (byte)0, 6, false, UI_GOODS_MENU.FROM_TYPE[28]);
		mygoodsbox.setIsShowScrollBar(false);
		mygoodsbox.echoEnd = true;
		addNewView(mygoodsbox);
		
		
		//金钱
		UI_TitleBar moneytex = new UI_TitleBar(this);
		moneytex.setItemProperty(trade_goods_x,
				start_y + trade_goods_h + 5 + y_fix_self,
				Defaults.sfh * 3, Defaults.sfh + 10, ID_TO_TRADE_MONEYTXT_MY, 
				pointer_layer, false, false);
		moneytex.setTitle("\u91d1\u94b1\uff1a", -1);
		addNewView(moneytex);
		
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(trade_goods_x + 10 + Defaults.sfh * 3,
				start_y + trade_goods_h + 8 + y_fix_self,
				trade_goods_w - Defaults.sfh * 3, Defaults.sfh + 10,
				ID_TO_TRADE_MONEY_MY, pointer_layer, false, false);
		// The player's offered money starts at 0 until setTradeMoney changes it.
		moneybox.setSelfProperty(0L, 0, true);
		moneybox.echoEnd = true;
		addNewView(moneybox);
	}
	
	
	private void initOtherToTradeBoxes(){
		UI_Button sure_btn = new UI_Button(this);
		// Places the confirm button in the lower half: ((163 + 480 - 112) >> 1) + 4 + 15 = 265 +
		// 19 = 284.
		sure_btn.setItemProperty(start_x,
				(text_name_h + 480 - btn_clear_h >> 1) + space + y_fix_self,
				btn_clear_w, btn_clear_h, ID_BTN_SURE, pointer_layer, true, true);
		GLClip glc1 = GUtils.createImage("dg/trade/confirm_01.n");
		GLClip glc2 = GUtils.createImage("dg/trade/confirm_02.n");
		sure_btn.setNewImg(glc1, glc2);
		addNewView(sure_btn);
		
		//别人的面板
		int ib_x = start_x + btn_clear_w + space;
		// The other side's panel top is 265 + 4 = 269, and its position becomes the second mask
		// position.
		int ib_y = (text_name_h + 480 - btn_clear_h >> 1) + space;
		int ib_w = 282;
		int ib_h = 195;
		UI_ImageBox uiIb = new UI_ImageBox(this);
		glc1 = GUtils.createImage("dg/trade/mask_off.n");
		uiIb.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_OTHER_BKG, pointer_layer - 2, false, false);
		uiIb.setSelfProperty(glc1, false, -1);
		addNewView(uiIb);
		
		tradeMaskPos[2] = UIConstants.UI_FULL_LEFT_X + ib_x;
		tradeMaskPos[3] = UIConstants.UI_FULL_TOP_Y + ib_y;
	
		//用户名
		UI_TextBox text_name = new UI_TextBox(this);
		// The other side's name strip and goods box start at 4 + 240 + 45 = 289.
		text_name.setItemProperty(start_x + btn_clear_w + space, space + 240 + y_fix_other,
				text_name_w, text_name_h, ID_TEXT_NAME_OTHER, pointer_layer, false, false);
		text_name.setVertical();
		text_name.setSelfProperty("dg/trade/name.n", -1, gameWorld.roleTrade.tradedName, -1);
		addNewView(text_name);
		
		//放物品的物品栏
		RoleGoods[] goods = new RoleGoods[6];
		UI_ITEM_BOXES othergoodsbox = new UI_ITEM_BOXES(this);
		othergoodsbox.setItemProperty(trade_goods_x, space + 240 + y_fix_other,
				trade_goods_w, trade_goods_h, ID_TO_TRADE_GOODSBOX_OTHER, pointer_layer, true, true);
		othergoodsbox.setSelfProperty(goods, (byte)0, 6, false, UI_GOODS_MENU.FROM_TYPE[27]);
		othergoodsbox.setIsShowScrollBar(false);
		othergoodsbox.echoEnd = true;
		addNewView(othergoodsbox);
		
		
		//金钱
		UI_TitleBar moneytex = new UI_TitleBar(this);
		moneytex.setItemProperty(trade_goods_x,
				space + 240 + trade_goods_h + 5 + y_fix_other,
				Defaults.sfh * 3, Defaults.sfh + 10, ID_TO_TRADE_MONEYTXT, 
				pointer_layer, false, false);
		moneytex.setTitle("\u91d1\u94b1\uff1a", -1);
		addNewView(moneytex);
		
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(trade_goods_x + 10 + Defaults.sfh * 3,
				space + 240 + trade_goods_h + 8 + y_fix_other,
				trade_goods_w - Defaults.sfh * 3, Defaults.sfh + 10,
				ID_TO_TRADE_MONEY, pointer_layer, false, false);
		moneybox.setSelfProperty(0L, 0, true);
		moneybox.echoEnd = true;
		addNewView(moneybox);
	}
	
	
	
	/**
	 * 初始化主角的包裹
	 */
	private void initMyPack(){
		// Icons for pack type 0 are requested before the box is built, so the first tab's items
		// can show their icons.
		short[] iconIdList = gameWorld.pack.getGoodsIcon((byte)0);
		gameWorld.getGoodsIcon((byte)0, iconIdList, true);
		
		UI_PageLable uiPl = new UI_PageLable(this);
		uiPl.setItemProperty(
				Utils.getDip(menu_thr_x), Utils.getDip(menu_thr_y - off), 
				Utils.getDip(menu_thr_w), Utils.getDip(menu_thr_h + (off << 1)), 
				ID_PAGE_LABLE, pointer_layer, true, true);
		uiPl.setLableBack(
				"dg/buttom3_01.n", 
				"dg/thr_button_s.n");
		uiPl.setFontImage(page_btn_paths);
		uiPl.setSelfProperty(
				space_thr + per_menu_thr_item_h, page_btn_names, page_btn_ids, true, 
				menu_thr_w - 10, per_menu_thr_item_h, -1);
		addNewView(uiPl);
		uiPl.echoEnd = true;
		
		int gb_x = 380;
		int gb_y = start_y;
		int gb_w = Utils.getBoxWidth(4);
		int gb_h = Utils.getBoxHeight(5);
		
		UI_ITEM_BOXES goodsbox = new UI_ITEM_BOXES(this);
		goodsbox.setItemProperty(gb_x, gb_y, gb_w, gb_h, ID_GOODSBOX, pointer_layer, 
				true, true);
		// The pack box opens on pack type 0, matching curPushSelect's starting value of 0, with
		// room for 60 entries.
		goodsbox.setSelfProperty(gameWorld.pack.getGoodsFromPackOfType((byte)0), 
				(byte)0, 60, false, UI_GOODS_MENU.FROM_TYPE[24]);
		// Registers this view as the box's goods menu handler, so a menu action on an item comes
		// back through processGoodsMenu.
		goodsbox.setCommonGoodsMenu(this);
		goodsbox.echoEnd = true;
		addNewView(goodsbox);
		
		//竖线
		int dvd_w = 15;
		int dvd_h = 413;
		int dvd_x = 365 - 7;
		int dvd_y = 55;
		
		UI_ImageBox dvd_line = new UI_ImageBox(this);
		GLClip bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(Utils.getDip(dvd_x),Utils.getDip(dvd_y),Utils.getDip(dvd_w),
				Utils.getDip(dvd_h),ID_DVD_LINE,pointer_layer, false, false);
		dvd_line.setSelfProperty(bkg, true, -1);
		addNewView(dvd_line);
		
		//金钱
		int mtitle_x = gb_x;
		int mtitle_y = gb_y + gb_h + 5;
		int mtitle_w = Defaults.sfh * 3 + 5;
		int mtitle_h = Defaults.sfh + 10;
		
		UI_TitleBar moneytex = new UI_TitleBar(this);
		moneytex.setItemProperty(mtitle_x, mtitle_y,
				mtitle_w, mtitle_h, ID_MONEY_TXT, 
				pointer_layer, false, false);
		moneytex.setTitle("\u91d1\u94b1\uff1a", -1);
		addNewView(moneytex);
		
		
		// The amount sits just right of the title, which itself starts at the pack box's left edge
		// of 380.
		int mctt_x = mtitle_w + 380;
		int mctt_y = mtitle_y + 5; 
		int mctt_w = Defaults.sfh * 10;
		int mctt_h = Defaults.sfh + 10;
		
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(mctt_x, mctt_y,
				mctt_w, mctt_h, ID_MONEY, 
				pointer_layer, false, false);
		moneybox.setSelfProperty(gameWorld.user.money, 0, true);
		moneybox.echoEnd = true;
		addNewView(moneybox);
	}
	
	
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		// Masks are drawn after the children so they cover a side's panel once that side has
		// confirmed: tradeConfirm for the player and tradedConfirm for the other side.
		if (gameWorld.tradeConfirm && tradeMask != null) {
			GUtils.drawBitmap(tradeMask, tradeMaskPos[0], tradeMaskPos[1], gl);
		}

		if (gameWorld.tradedConfirm && tradeMask != null) {
			GUtils.drawBitmap(tradeMask, tradeMaskPos[2], tradeMaskPos[3], gl);
		}
		
		/**
		 * 交易消息
		 */
		if (gameWorld.TradeMessage != "") {
			// The alert is painted last so it lies above both panels and their masks.
			UIUtils.paintAlert(gl, gameWorld.TradeMessage, (byte)1);
		}
	}
	
	
	@Override
	public void update() {
		if (PointerUtil.s_iPointerReleasedX != -1) {
			Log.e("**************", "update");
		}
		/** 消息错误处理 */
		if (gameWorld.TradeMessage != "") {
			if (PointerUtil.isPointerRightAlertKey()) {
				gameWorld.TradeMessage = "";
			}
		}
		super.update();
	}
	
	
	
	
	/**
	 * Last selected slot in each offer box. A second tap on the same slot requests item details;
	 * because both start at 0, the first tap on slot 0 requests details at once.
	 */
	private byte good_select_my = 0;
	private byte good_select_other = 0;
	
	/** 按钮响应 */
	@Override
	public void doEvent(int iEventType, int iEventControlID, int iEventID) {
		// All input is dropped while a trade message is pending.
		if (gameWorld.TradeMessage == "") {
			if (iEventType == 26) {
				switch (iEventControlID) {
				// Control id 1 is the pack box, the same value as ID_GOODSBOX.
				case 1:
					if (iEventID == 1) { // released
						UI_ITEM_BOXES goodsBox = ((UI_ITEM_BOXES) getItemById(ID_GOODSBOX));
						goodsBox.changeSelected();
						goodType = typePack[curPushSelect];
						goodIndex = goodsBox.getSelect();
						// Records the tapped item together with its tab type and slot, so that a
						// later menu action knows which item was chosen.
						roleGoods = goodsBox.boxs[goodsBox.getSelect()];
					}
					break;
				case ID_TO_TRADE_GOODSBOX_MY:
				{
					((UI_ITEM_BOXES) getItemById(iEventControlID)).changeSelected();
					
					int select = ((UI_ITEM_BOXES) getItemById(iEventControlID)).getSelect();
					if (select != good_select_my) {
						good_select_my = (byte)select;
					} else {
						// The second argument tells the detail request which side the slot belongs
						// to: 0 for the player's offer, 1 for the other side's.
						gameWorld.sendGoodsDetailMessage((byte)8, 
								(byte)0, good_select_my);
					}	
				}	
					break;
				case ID_TO_TRADE_GOODSBOX_OTHER:
				{
					((UI_ITEM_BOXES) getItemById(iEventControlID)).changeSelected();
					
					int select = ((UI_ITEM_BOXES) getItemById(iEventControlID)).getSelect();
					if (select != good_select_other) {
						good_select_other = (byte)select;
					} else {
						gameWorld.sendGoodsDetailMessage((byte)8, 
								(byte)1, good_select_other);
					}	
				}
					break;
				default:
					break;
				}
			} else if (iEventType == 15) {
				// Type 15 comes from the page label, read here as a UI_PushList. The goods are
				// reloaded only when the tab actually changes.
				byte select = (byte)((UI_PushList)getItemById(ID_PAGE_LABLE)).getSelectIndex();
				if (curPushSelect != select) {
					curPushSelect = select;
					refreshGoods(curPushSelect);
				}
			} else if (iEventType == 13) {
				switch (iEventControlID) {
				case ID_BTN_EQUIP:
				case ID_BTN_DRUG:
				case ID_BTN_MATERIAL:
				case ID_BTN_QUESTITEM:
				case ID_BTN_MISC:
				{
					byte select = (byte)(iEventControlID - ID_BTN_EQUIP);
					if (curPushSelect != select) {
						curPushSelect = select;
						refreshGoods(curPushSelect);
					}
				}
					break;
				case ID_BTN_SET_MONEY:
					// Once the player has confirmed, the money input form can no longer be opened.
					if (!gameWorld.tradeConfirm) {
						gameScreen.formcont = null;
						gameScreen.formcont = new FormContr("\u8f93\u5165", gameScreen, 28);
						gameScreen.setCurrent(gameScreen.formcont);
					}
					break;
				case ID_BTN_SURE:
					if (!gameWorld.tradeConfirm) {
						// Sends the confirmation at most once, while the player has not yet
						// confirmed; the mask appears only after tradeConfirm is set.
						gameWorld.sendTradeMessage(true);
					}
					break;
				case ID_BTN_TRADE_MONEY:
					if (!gameWorld.tradeConfirm) {
						gameScreen.formcont = null;
						gameScreen.formcont = new FormContr("\u8f93\u5165", gameScreen, 28);
						gameScreen.setCurrent(gameScreen.formcont);
					}
					break;
				default:
					break;
				}
			} else if (iEventType == 14) {
				// Type 14 asks for confirmation before cancelling, passing this view's id so that
				// the alert's reply can be routed back.
				gameScreen.showAlert("\u786e\u5b9a\u53d6\u6d88\u672c\u6b21\u4ea4\u6613",
						(byte)0, id, (byte)13, (byte)-2);
			}
		}
	}
	
	/**
	 * Loads the icons for the chosen pack type, then refills the pack box with that type's goods
	 * and count.
	 */
	private void refreshGoods(byte type){
		short[] iconIdList = gameWorld.pack.getGoodsIcon(type);
		gameWorld.getGoodsIcon(type, iconIdList, true);
	
		((UI_ITEM_BOXES)getItemById(ID_GOODSBOX)).refreshSelfProperty(
				gameWorld.pack.getGoodsFromPackOfType(type), type, gameWorld.pack.getGoodsFromPackOfTypeNum(type), 
				false, UI_GOODS_MENU.FROM_TYPE[24]);
	}


	//Event
	@Override
	public void processGoodsMenu(int type, int id, int action) {
		// Of all menu actions, only action id 11 is handled here; it offers the focused pack item
		// for trade.
		if (id == 11) {
			fangru();
		}
	}
	
	
	/**
	 * Asks the server to delete the player's offered goods, clears the local trade object, and
	 * then empties the player's offer box.
	 */
	private void clear_allMy(){
		gameWorld.sendDeletTradeGoodsMessage(true, (byte) 0);
		gameWorld.roleTrade.clearTradeAll();
		
		UI_ITEM_BOXES mygoodsbox = (UI_ITEM_BOXES)getItemById(ID_TO_TRADE_GOODSBOX_MY);
		mygoodsbox.setSelfProperty(null, (byte)0, 6, false, -1);
	}
	
	
	/**
	 * Reads the focused item again rather than relying on the last tap. Items that are null or not
	 * operable are ignored; bound items trigger an alert, and any other item is sent for a trade
	 * check along with the money already offered.
	 */
	private void fangru(){
		UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ID_GOODSBOX);
		roleGoods = goodsBox.getFocusGoods();
		
		goodIndex = goodsBox.getSelect();
		if (roleGoods != null && roleGoods.canOperate) {
			if (roleGoods.binded) {
				//不能放入交易
				gameScreen.showAlert("\u7ed1\u5b9a\u7269\u54c1\u4e0d\u80fd\u4ea4\u6613", (byte)-1);
			} else {
				//放入交易
				gameWorld.sendTradeCheckMessage(roleGoods.type, goodIndex,
						gameWorld.roleTrade.tradeGoodsMoney, true);
			}
		}
	}
	
	
	/**
	 * Puts the item into the first empty slot of the player's offer box and loads its icon. When
	 * all six slots are full, nothing changes.
	 */
	public void addMyTradeGood(RoleGoods roleGoods){
		UI_ITEM_BOXES myGoods = (UI_ITEM_BOXES) getItemById(ID_TO_TRADE_GOODSBOX_MY);
		
		RoleGoods[] boxGoods = myGoods.boxs;
		for (int c = 0; c < 6; c++) {
			if (boxGoods[c] == null) {
				boxGoods[c] = roleGoods;
				gameWorld.getOneGoodIcon(roleGoods.type, roleGoods.iconId);
				myGoods.setBox(boxGoods, roleGoods.type);
				break;
			}
		}
	}
	
	
	
	/**
	 * Works like addMyTradeGood, but fills the other side's offer box.
	 */
	public void addAnotherTradeGoods(RoleGoods t) {
		UI_ITEM_BOXES otherGoods = (UI_ITEM_BOXES) getItemById(ID_TO_TRADE_GOODSBOX_OTHER);

		RoleGoods[] boxGoods = otherGoods.boxs;
		for (int c = 0; c < 6; c++) {
			if (boxGoods[c] == null) {
				boxGoods[c] = t;
				gameWorld.getOneGoodIcon(t.type, t.iconId);
				otherGoods.setBox(boxGoods, t.type);
				break;
			}
		}
	}
	
	/**
	 * Empties one slot without refreshing the box. The index must be 0 to 5, or the array access
	 * throws.
	 */
	public void clearAnotherPlayerOneGoods(byte index) {
		UI_ITEM_BOXES otherGoods = (UI_ITEM_BOXES) getItemById(ID_TO_TRADE_GOODSBOX_OTHER);
		otherGoods.boxs[index] = null;
	}
	
	public void clearAnotherPlayerAllTradeGoods() {
		UI_ITEM_BOXES othergoodsbox = (UI_ITEM_BOXES) getItemById(ID_TO_TRADE_GOODSBOX_OTHER);
		// A fresh six-slot array replaces the old contents, so addAnotherTradeGoods can fill the
		// box again from slot 0.
		othergoodsbox.setSelfProperty(new RoleGoods[6], (byte)0, 6, false, UI_GOODS_MENU.FROM_TYPE[27]);
	}
	
	/**
	 * Needs at least three entries, which are combined as parts times 10000, times 100 and times
	 * 1; for example, {"1","2","3"} gives 10203. Integer.parseInt throws NumberFormatException on
	 * text that is not a number.
	 */
	public void setTradeMoney(String[] chatContentArray) {
		if (chatContentArray == null || chatContentArray.length < 3) {
			return;
		}

		UI_MoneyBox myMoney = (UI_MoneyBox) getItemById(ID_TO_TRADE_MONEY_MY);
		int money = Integer.parseInt(chatContentArray[0]) * 10000
				+ Integer.parseInt(chatContentArray[1]) * 100
				+ Integer.parseInt(chatContentArray[2]);
		myMoney.setSelfProperty(money, 0, true);
	}
	
	public void setAnotherTradeMoney(long money) {
		UI_MoneyBox otherMoneybox = (UI_MoneyBox) getItemById(ID_TO_TRADE_MONEY);
		otherMoneybox.setSelfProperty(money, 0, true);
	}
	
	
	@Override
	public void closeSelf(){
		// Clears the GameScreen half-screen flag before the base class closes the view.
		gameScreen.halfScreenMenu = false;
		super.closeSelf();
	}
	
	/**
	 * 返回我方交易栏第一个空位, -1 代表已满
	 */
	public byte testTradeFull() {
		// Returns the first empty slot, scanning from 0; for example, with slots 0 and 1 filled it
		// returns 2, and with all six filled it returns -1.
		byte put = -1;
		UI_ITEM_BOXES myGoods = (UI_ITEM_BOXES) getItemById(ID_TO_TRADE_GOODSBOX_MY);

		RoleGoods[] boxGoods = myGoods.boxs;
		for (int c = 0; c < 6; c++) {
			if (boxGoods[c] == null) {
				put = (byte)c;
				break;
			}
		}
		
		return put;
	}
	
	@Override
	public void release() {
		// Frees the mask image before the base class releases its children.
		UiImageManager.realeaseClip(tradeMask);
		super.release();
	}
}
