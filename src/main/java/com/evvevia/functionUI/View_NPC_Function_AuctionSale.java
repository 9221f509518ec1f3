/*
 * Drives an auction sale panel that lists the player's pack goods by page, holds one chosen item,
 * reads a bid price and a buy-now price from three input boxes each, lets the player pick one of
 * three durations, and submits through GameWorld. Picking an item in the goods grid reaches
 * processGoodsMenu, which records it and sends a check for it. The sale button validates the price
 * boxes in checkInput and then sends the price message with a duration in seconds.
 * GameWorld.str_AuctionPriceInf is the shared price record: the constructor resets it, and
 * checkInput writes slots 0 to 6 before anything is sent. Each RoleGoods' canOperate flag is set
 * back to true when the item is replaced, cancelled or the panel closes.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_NPC_Function_AuctionSale extends GameUi implements
		ICommonGoodsMenu {
	/**
	 * Display labels for the durations, parallel to SEND_CHOICE_TIME; time_select indexes both,
	 * and doEvent matches str_AuctionPriceInf[6] against these labels to pick the seconds.
	 */
	public static final String[] AUCTION_CHOICE_TIME = { "12小时", "24小时", "48小时" };
	/**
	 * Durations in seconds sent to the server, for example index 1 gives 24 * 3600 = 86400.
	 */
	public static final int[] SEND_CHOICE_TIME = { 12 * 3600, 24 * 3600,
			48 * 3600 };

	/**
	 * Combined prices set by checkInput as first box * 10000 + second * 100 + third, so boxes 1,
	 * 2, 3 give 10203.
	 */
	private long money_jingjia, money_yikoujia;

	/**
	 * pre_RoleGoods keeps the item chosen before the latest pick, so processGoodsMenu can either
	 * revert to it or unlock it.
	 */
	private RoleGoods pre_RoleGoods;
	private RoleGoods roleGoods;

	private final byte ID_ITEM0 = 0;
	private final byte ID_ITEM1 = 1;
	private final byte ID_GOODSBOX = 2;
	private final byte ID_GOOD = 3;
	private final byte ID_BTN_CANCEL = 4;
	private final byte ID_BTN_SALE = 5;
	private final byte ID_MONEY = 7;
	private final byte ID_MONEY_TXT = 8;
	private final byte ID_GOOD_TXT = 9;
	private final byte ID_ITEM_TXT1 = 10;
	private final byte ID_ITEM_TXT2 = 11;
	/**
	 * The six input ids must stay at 12 to 17, because initMoney passes id - 12 + 30 to each box,
	 * which gives 30 to 35.
	 */
	private final byte ID_INPUT_1 = 12;
	private final byte ID_INPUT_2 = 13;

	private final byte ID_INPUT_3 = 14;
	private final byte ID_INPUT_4 = 15;
	private final byte ID_INPUT_5 = 16;
	private final byte ID_INPUT_6 = 17;

	private final byte ID_IMAGE_1 = 18;
	private final byte ID_IMAGE_2 = 19;
	private final byte ID_IMAGE_3 = 20;
	private final byte ID_IMAGE_4 = 21;
	private final byte ID_IMAGE_5 = 22;
	private final byte ID_IMAGE_6 = 23;

	/**
	 * The three duration button ids must stay consecutive, since setTimeSelect and doEvent address
	 * them as ID_BTN_TIME1 + index 0 to 2.
	 */
	private final byte ID_BTN_TIME1 = 24;
	private final byte ID_BTN_TIME2 = 25;
	private final byte ID_BTN_TIME3 = 26;

	private final byte ID_TITLEBAR = 27;
	private final byte ID_PACK_PAGELABLE = 29;
	/**
	 * These page tab ids are listed in page_btn_ids in the same order as lables and
	 * page_btn_paths, and doEvent treats them all alike.
	 */
	private final int ID_BTN_EQUIP = 30;
	private final int ID_BTN_DRUG = 31;
	private final int ID_BTN_MATERIAL = 32;
	private final int ID_BTN_QUESTITEM = 33;
	private final int ID_BTN_MISC = 34;
	private final byte ID_EQUIP_BKG = 35;

	/**
	 * 包裹的页面的 开页的选项的 按钮ID
	 * 
	 */
	private int[] page_btn_ids = { ID_BTN_EQUIP, ID_BTN_DRUG, ID_BTN_MATERIAL,
			ID_BTN_QUESTITEM, ID_BTN_MISC };
	private final byte EXIT = -1;
	/**
	 * Row height used by the text and input rows: the scaled font height plus 15.
	 */
	private int item_h = Start.getWO(Defaults.sfh) + 15;
	private String[] lables = { "装备", "药品", "材料", "任务", "宝物" };
	/**
	 * 包裹的页面的 开页的选项的 选项图片
	 * 
	 */
	String[] page_btn_paths = { "dg/thr_menu/beibao_00_00.n",
			"dg/thr_menu/beibao_00_01.n", "dg/thr_menu/beibao_00_02.n",
			"dg/thr_menu/beibao_00_03.n", "dg/thr_menu/beibao_00_04.n", };
	/**
	 * Maps the selected pack page index to the pack type passed to the server check; with this
	 * table page n is type n.
	 */
	private byte[] typePack = { 0, 1, 2, 3, 4 };

	/**
	 * Left and top offsets of the sale column; perW is the panel width, matching the 675-wide
	 * background drawn in draw, and the goods grid starts at its midpoint.
	 */
	private int good_x = 24, good_y = 30, perW = 675;

	/**
	 * Index 0 to 2 of the selected duration; it starts at 0 because only the first time button is
	 * created with its image pair in the selected order.
	 */
	private int time_select = 0;
	/**
	 * Index of the pack page now shown in the goods grid, used to refresh the grid after cancel
	 * and to pick goodType.
	 */
	private byte curPushSelect = 0;

	/**
	 * goodType and goodIndex are set in processGoodsMenu and sent with the item check.
	 */
	private byte goodType = -1;
	public byte goodIndex = -1;

	private GLClip bg, bg_full;

	private GameScreen gameScreen;
	private GameWorld gameWorld;

	/**
	 * The view must be a GameScreen, because it is cast to reach gameWorld. The controls are built
	 * before the shared price record is reset.
	 */
	public View_NPC_Function_AuctionSale(AbstractView gs, int x, int y, int w,
			int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer, null);
		bg = GUtils.createImage("dg/auction_bg.n");
		bg_full = GUtils.createImage("dg/bg.n");
		gameScreen = (GameScreen) gs;
		gameWorld = gameScreen.gameWorld;
		init();
		gameWorld.resetAuctionPriceInf();
	}

	/**
	 * Loads icons for pack type 0 before the grid is built, because the grid first shows page 0.
	 */
	private void init() {
		int fontSfh = Start.getWO(Defaults.sfh);
		short[] iconIdList;
		iconIdList = gameWorld.pack.getGoodsIcon((byte) 0);
		gameWorld.getGoodsIcon((byte) 0, iconIdList, true);

		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX),
				Utils.getDip(Defaults.FULLSCREEN_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
				EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		int startx = 24, starty = 20;

		// 初始title item1,item2
		UI_StringItem item1 = new UI_StringItem(this);
		item1.setItemProperty(startx, starty, perW / 2 - 5, item_h, ID_ITEM0,
				pointer_layer, false, false);
		item1.setSelfProperty("商品出售", -341696, false, true, -7829368, true);
		addNewView(item1);

		UI_StringItem item2 = new UI_StringItem(this);
		item2.setItemProperty(perW / 2 + startx + 5, starty, perW / 2 - 5,
				item_h, ID_ITEM1, pointer_layer, false, false);
		item2.setSelfProperty("现有物品", -341696, false, true, -7829368, true);
		addNewView(item2);

		// 可出售物品
		int goods_w = Utils.getBoxWidth(4);
		int goods_h = Utils.getBoxHeight(5);
		UI_ITEM_BOXES goodsbox = new UI_ITEM_BOXES(this);
		goodsbox.setItemProperty(good_x + perW / 2 + 8, good_y + item_h + 5,
				goods_w, goods_h, ID_GOODSBOX, pointer_layer, true, true);
		goodsbox.setSelfProperty(gameWorld.pack.getGoodsFromPackOfType((byte) 0), (byte) 0,
				gameWorld.pack.getGoodsFromPackOfTypeNum((byte) 0),
				false, UI_GOODS_MENU.FROM_TYPE[19]);
		goodsbox.setCommonGoodsMenu(this);
		goodsbox.echoEnd = true;
		addNewView(goodsbox);

		// 金钱
		UI_TitleBar moneytex = new UI_TitleBar(this);
		// The money label and money box sit two font heights above the panel's bottom edge.
		moneytex.setItemProperty(good_x + perW / 2 + 30, h - fontSfh * 2 - 5,
				fontSfh * 5, fontSfh + 10, ID_MONEY_TXT, pointer_layer, false,
				false);
		moneytex.setTitle("金钱：", -1);
		addNewView(moneytex);

		// 当前金钱
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(good_x + perW / 2 + 20 + fontSfh * 5, h - fontSfh
				* 2, perW / 2 - fontSfh * 2, fontSfh + 10, ID_MONEY,
				pointer_layer, false, false);
		// Shows the player's money at creation; clearGoodToSale sets it again so it reflects
		// changes after a sale.
		moneybox.setSelfProperty(gameWorld.user.money, 0, true);
		moneybox.echoEnd = true;
		addNewView(moneybox);

		initSaleGood();
		initPackPageLable();
	}

	/**
	 * Builds the pack page tabs from the shared three-level menu metrics; its labels, icons and
	 * ids are given in matching order, so a tab's index lines up with typePack.
	 */
	private void initPackPageLable() {
		UI_PageLable uiPl = new UI_PageLable(this);
		uiPl.setItemProperty(Utils.getDip(AbstractPopMenu.menu_thr_x),
				Utils.getDip(AbstractPopMenu.menu_thr_y - 24),
				Utils.getDip(AbstractPopMenu.menu_thr_w),
				Utils.getDip(AbstractPopMenu.menu_thr_h + 48),
				ID_PACK_PAGELABLE, pointer_layer, true, true);
		uiPl.setLableBack("dg/buttom3_01.n", "dg/thr_button_s.n");
		uiPl.setFontImage(page_btn_paths);
		uiPl.setSelfProperty(AbstractPopMenu.space_thr
				+ AbstractPopMenu.per_menu_thr_item_h, lables, page_btn_ids,
				true, AbstractPopMenu.menu_thr_w - 10,
				AbstractPopMenu.per_menu_thr_item_h, -1);
		addNewView(uiPl);
		uiPl.echoEnd = true;
	}

	/**
	 * Icons for the page are requested before the grid is refreshed with that page's goods and
	 * count, the same order used in init.
	 */
	private void refreshGoods(byte type) {
		short[] iconIdList;
		iconIdList = gameWorld.pack.getGoodsIcon(type);
		gameWorld.getGoodsIcon(type, iconIdList, true);
		((UI_ITEM_BOXES) getItemById(ID_GOODSBOX)).refreshSelfProperty(
				gameWorld.pack.getGoodsFromPackOfType(type), type,
				gameWorld.pack.getGoodsFromPackOfTypeNum(type), false,
				UI_GOODS_MENU.FROM_TYPE[19]);
	}

	/**
	 * Lays out the sale column top to bottom: the item slot with its hint, the bid row, the
	 * buy-now row, the duration buttons and the sale and cancel buttons, moving y1 down by each
	 * row's height plus a gap.
	 */
	private void initSaleGood() {
		int y = good_y + item_h + 5;

		int btn_w = 81, btn_h = 47;

		// 装备待售 框
		UI_ImageBox equip_bkg = new UI_ImageBox(this);
		// The frame sits one layer below the pointer layer so the item slot drawn on it stays on
		// top.
		equip_bkg.setItemProperty(good_x, y - 5, 330, 75, ID_EQUIP_BKG,
				pointer_layer - 1, false, false);
		equip_bkg.setSelfProperty(GUtils.createImage("dg/rf_equip_bkg.n"),
				true, -1);
		this.addNewView(equip_bkg);

		// 第二行 第一列 第一个按钮 是放置商品的按钮
		UI_GoodBox goodBox = new UI_GoodBox(this);
		goodBox.setItemProperty(good_x + 10, y, 69, 69, ID_GOOD,
				pointer_layer, true, true);
		goodBox.setSelfProperty(null, UI_GOODS_MENU.FROM_TYPE[0], 0, -1);
		// Clicking the slot does not open the goods menu; items enter the slot only through
		// setGoodToSale.
		goodBox.setClickNotOpenMenu();
		goodBox.echoEnd = true;
		addNewView(goodBox);

		// 第二行 第二列 是说明字体
		UI_StringItem goodTxt = new UI_StringItem(this);
		goodTxt.setItemProperty(good_x + 69 + 20, y + 34 - 10,
				perW / 2 - 69 - good_x, item_h, ID_GOOD_TXT, pointer_layer,
				false, false);
		goodTxt.setSelfProperty("请放入需要出售的商品", -1, false, true, -7829368,
				true);
		goodTxt.setBackImage("");
		addNewView(goodTxt);

		// The first price row starts 89 pixels below the slot, clearing its 69-pixel height with a
		// 20-pixel gap.
		int y1 = y + 89;
		int perX = good_x + 2;

		// 第三行 第一列 是 竞价字体
		UI_StringItem jiangjiaTxt = new UI_StringItem(this);
		jiangjiaTxt.setItemProperty(perX, y1, 80, item_h, ID_ITEM_TXT1,
				pointer_layer, false, false);
		jiangjiaTxt.setSelfProperty("竞标价：", -341696, false, true,
				-7829368, true);
		jiangjiaTxt.setBackImage("");
		addNewView(jiangjiaTxt);

		// 第三行 第二列 是 竞价 的数据
		perX += 80;
		initMoney(perX, y1, ID_INPUT_1, ID_IMAGE_1, ID_INPUT_2, ID_IMAGE_2,
				ID_INPUT_3, ID_IMAGE_3);

		// 第四行 第一列 是 一口价字体
		perX = good_x + 2;
		y1 += item_h + 25;
		UI_StringItem yokoujiaTxt = new UI_StringItem(this);
		yokoujiaTxt.setItemProperty(perX, y1, 80, item_h, ID_ITEM_TXT1,
				pointer_layer, false, false);
		yokoujiaTxt.setSelfProperty("一口价：", -341696, false, true,
				-7829368, true);
		yokoujiaTxt.setBackImage("");
		addNewView(yokoujiaTxt);

		// 第四行 第二列 是 一口价 的数据
		perX += 80;
		initMoney(perX, y1, ID_INPUT_4, ID_IMAGE_4, ID_INPUT_5, ID_IMAGE_5,
				ID_INPUT_6, ID_IMAGE_6);

		// 第五行 第一列 时间button
		perX = good_x + 15;
		y1 += item_h + 20;
		UI_Button time1 = new UI_Button(this);
		time1.setItemProperty(perX, y1, btn_w, btn_h, ID_BTN_TIME1,
				pointer_layer, true, true);
		time1.setSelfProperty("", -13289676);
		time1.setNewImg("dg/au_sale_time12.n", "dg/au_sale_time12_n.n");
		addNewView(time1);

		perX += 106;
		UI_Button time2 = new UI_Button(this);
		time2.setItemProperty(perX, y1, btn_w, btn_h, ID_BTN_TIME2,
				pointer_layer, true, true);
		time2.setSelfProperty("", -13289676);
		time2.setNewImg("dg/au_sale_time24_n.n", "dg/au_sale_time24.n");
		addNewView(time2);

		perX += 106;
		UI_Button time3 = new UI_Button(this);
		time3.setItemProperty(perX, y1, btn_w, btn_h, ID_BTN_TIME3,
				pointer_layer, true, true);
		time3.setSelfProperty("", -13289676);
		time3.setNewImg("dg/au_sale_time48_n.n", "dg/au_sale_time48.n");
		addNewView(time3);

		// 第6行 确认取消按钮
		y1 += 72;
		perX = good_x + 2;
		UI_Button sale = new UI_Button(this);
		sale.setItemProperty(perX + 30, y1, 100, 64, ID_BTN_SALE,
				pointer_layer, true, true);
		sale.setSelfProperty("", -13289676);
		sale.setNewImg("dg/au_sale_n.n", "dg/au_sale_s.n");
		addNewView(sale);

		UI_Button cancel = new UI_Button(this);
		cancel.setItemProperty(perW / 2 + perX - 140, y1, 100, 64, ID_BTN_CANCEL,
				pointer_layer, true, true);
		cancel.setSelfProperty("", -13289676);
		cancel.setNewImg("dg/au_cancel_n.n", "dg/au_cancel_s.n");
		addNewView(cancel);
	}

	/**
	 * Moves the highlight by swapping the image pair of the old button and then of the new one.
	 * Indexes above 2 and the current index are ignored, so pressing the selected button does not
	 * swap its images back. Example: from 0 to 2, button 24 returns to its normal pair and button
	 * 26 shows its selected pair.
	 */
	private void setTimeSelect(int select) {
		if (select <= 2 && select != time_select) {
			UI_Button btn_time_ori = (UI_Button) this.getItemById(ID_BTN_TIME1
					+ time_select);
			btn_time_ori.setNewImg(btn_time_ori.getNewImg2(),
					btn_time_ori.getNewImg1());
			UI_Button btn_time = (UI_Button) this.getItemById(ID_BTN_TIME1
					+ select);
			btn_time.setNewImg(btn_time.getNewImg2(), btn_time.getNewImg1());
			time_select = select;
		}
	}

	/**
	 * Builds one price row of three input boxes, each followed by an 18-pixel coin image. Each
	 * next box starts 20 pixels after the icon before it.
	 */
	private void initMoney(int startx, int starty, byte id_input1,
			byte id_image1, byte id_input2, byte id_image2, byte id_input3,
			byte id_image3) {
		GLClip goldBitmap = GUtils.createImage2("dg/jin.n");
		GLClip yinBitmap = GUtils.createImage2("dg/yin.n");
		GLClip tongBitmap = GUtils.createImage2("dg/tong.n");

		int input_w = Start.getWO(Defaults.sfh * 3);
		int money_w = 18;

		GLClip inputClip = GUtils.createImage("dg/au_input.n");

		UI_InputBox inputbox = new UI_InputBox(this, 4);
		inputbox.setItemProperty(startx, starty, input_w + 30, item_h, id_input1,
				pointer_layer, true, true);
		inputbox.setSelfProperty(-16777216, -1, 3, 1, -16711936, null, id_input1
				- 12 + 30);
		inputbox.setBackImage(inputClip);
		inputbox.echoEnd = true;
		addNewView(inputbox);

		// Example: with startx 100 and input_w 60, the first icon is at 100 + 92 = 192, the second
		// box at 212 and the second icon at 274.
		int goldX = startx + (input_w + 2 + 30);
		UI_ImageBox imgGold = new UI_ImageBox(this);
		imgGold.setItemProperty(goldX, starty, money_w, money_w, id_image1,
				pointer_layer, false, false);
		imgGold.setSelfProperty(goldBitmap, false, -1);
		imgGold.echoEnd = true;
		addNewView(imgGold);

		int input2X = goldX + 20;
		UI_InputBox inputbox2 = new UI_InputBox(this, 2);
		inputbox2.setItemProperty(input2X, starty, input_w, item_h, id_input2,
				pointer_layer, true, true);
		inputbox2.setSelfProperty(-16777216, -1, 3, 1, -16711936, null, id_input2
				- 12 + 30);
		inputbox2.echoEnd = true;
		inputbox2.setBackImage(inputClip);
		addNewView(inputbox2);

		int yinX = input2X + (input_w + 2);
		UI_ImageBox imgYin = new UI_ImageBox(this);
		imgYin.setItemProperty(yinX, starty, money_w, money_w, id_image2,
				pointer_layer, false, false);
		imgYin.setSelfProperty(yinBitmap, false, -1);
		imgYin.echoEnd = true;
		addNewView(imgYin);

		int input3X = yinX + 20;
		UI_InputBox inputbox3 = new UI_InputBox(this, 2);
		inputbox3.setItemProperty(input3X, starty, input_w, item_h, id_input3,
				pointer_layer, true, true);
		inputbox3.setSelfProperty(-16777216, -1, 3, 1, -16711936, null, id_input3
				- 12 + 30);
		inputbox3.echoEnd = true;
		inputbox3.setBackImage(inputClip);
		addNewView(inputbox3);

		UI_ImageBox imgTong = new UI_ImageBox(this);
		imgTong.setItemProperty(input3X + (input_w + 2), starty, money_w, money_w,
				id_image3, pointer_layer, false, false);
		imgTong.setSelfProperty(tongBitmap, false, -1);
		imgTong.echoEnd = true;
		addNewView(imgTong);
	}

	/**
	 * Both backgrounds are drawn before super.draw so the child controls appear on top of them.
	 */
	@Override
	public void draw(GL10 gl) {
		GUtils.drawBitmap(bg_full, UIConstants.UI_FULL_LEFT_X,
				UIConstants.UI_FULL_TOP_Y, gl);
		GUtils.drawBitmap(bg, UIConstants.UI_FULL_LEFT_X + 21,
				UIConstants.UI_FULL_TOP_Y + 17, 675, 453, gl);
		super.draw(gl);
	}

	/**
	 * Frees the two background clips loaded in the constructor before the base class releases its
	 * children.
	 */
	@Override
	public void release() {
		UiImageManager.realeaseClip(bg);
		UiImageManager.realeaseClip(bg_full);
		super.release();
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 26) {
			switch (id) {
			case ID_GOODSBOX:
				if (action == 1) {
					UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) this
							.getItemById(ID_GOODSBOX);
					goodsBox.changeSelected();
					((UI_ITEM_BOXES) this.getItemById(ID_GOODSBOX))
							.changeSelected();
				}
				break;
			}
		} else if (type == 13) {
			switch (id) {
			case ID_BTN_SALE:
				// Selling needs an item in the slot; otherwise an alert is shown and nothing is
				// sent.
				if (((UI_GoodBox) this.getItemById(ID_GOOD)).good == null) {
					gameScreen.showAlert("请先放入物品", (byte) -1);
					return;
				}
				// check数据
				roleGoods = ((UI_GoodBox) this.getItemById(ID_GOOD)).good;
				// checkInput fills str_AuctionPriceInf and the two money fields, and returns true
				// only when the prices are acceptable.
				if (checkInput()) {
					// The duration starts at 48 hours, is replaced by the selected index when it
					// is in range, and is then taken from the label that checkInput just stored in
					// slot 6. Example: time_select 1 stores "24小时", which maps to 86400.
					int endTime = SEND_CHOICE_TIME[2];
					if (time_select >= 0
							&& time_select < SEND_CHOICE_TIME.length) {
						endTime = SEND_CHOICE_TIME[time_select];
					}

					if (gameWorld.str_AuctionPriceInf[6].length() != 0) {
						if (gameWorld.str_AuctionPriceInf[6]
								.equals(AUCTION_CHOICE_TIME[0])) {
							endTime = SEND_CHOICE_TIME[0];
						} else if (gameWorld.str_AuctionPriceInf[6]
								.equals(AUCTION_CHOICE_TIME[1])) {
							endTime = SEND_CHOICE_TIME[1];
						} else if (gameWorld.str_AuctionPriceInf[6]
								.equals(AUCTION_CHOICE_TIME[2])) {
							endTime = SEND_CHOICE_TIME[2];
						}
					}
					gameWorld.sendAuctionGetGoodsPriceMessage(endTime);
				}
				break;
			case ID_BTN_CANCEL:
				clearGoodToSale();
				break;
			case ID_BTN_TIME1:
			case ID_BTN_TIME2:
			case ID_BTN_TIME3:
				// Turns the button id into an index 0 to 2, for example 25 - 24 = 1.
				int select = id - ID_BTN_TIME1;
				setTimeSelect(select);
				break;
			case ID_BTN_EQUIP:
			case ID_BTN_DRUG:
			case ID_BTN_MATERIAL:
			case ID_BTN_QUESTITEM:
			case ID_BTN_MISC:
				// The page label's own selected index is used rather than the button id, and the
				// grid is refreshed only when the page has changed.
				byte select1 = (byte) ((UI_PageLable) getItemById(ID_PACK_PAGELABLE))
						.getSelectIndex();
				if (curPushSelect != select1) {
					curPushSelect = (byte) select1;
					refreshGoods(curPushSelect);
				}
				break;
			}

		} else if (type == 14) {
			// On close, the held item is made operable again before the panel closes itself.
			if (roleGoods != null) {
				roleGoods.canOperate = true;
			}
			super.closeSelf();
		}
	}

	/**
	 * Returns false and shows an alert when all six boxes are empty, when any box is negative,
	 * when both totals are zero, or when a non-zero buy-now price does not exceed the bid. Empty
	 * boxes count as "0", so slots 0 to 5 of str_AuctionPriceInf are always set once the first
	 * check passes.
	 */
	private boolean checkInput() {
		boolean z = false;

		UI_InputBox inPTF1 = (UI_InputBox) this.getItemById(ID_INPUT_1);
		UI_InputBox inPTF2 = (UI_InputBox) this.getItemById(ID_INPUT_2);
		UI_InputBox inPTF3 = (UI_InputBox) this.getItemById(ID_INPUT_3);

		UI_InputBox inPTF4 = (UI_InputBox) this.getItemById(ID_INPUT_4);
		UI_InputBox inPTF5 = (UI_InputBox) this.getItemById(ID_INPUT_5);
		UI_InputBox inPTF6 = (UI_InputBox) this.getItemById(ID_INPUT_6);

		if (inPTF1.getEditText().equals("") && inPTF2.getEditText().equals("")
				&& inPTF3.getEditText().equals("")
				&& inPTF4.getEditText().equals("") && inPTF5.getEditText().equals("")
				&& inPTF6.getEditText().equals("")) {
			gameScreen.showAlert("请输入价格！", (byte) -1);
		} else {
			// Each box is checked in turn; the first negative value clears that box and stops,
			// leaving later slots as they were.
			if (!inPTF1.getEditText().equals("")) {
				if (Integer.parseInt(inPTF1.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF1.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[0] = inPTF1.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[0] = "0";
			}
			if (!inPTF2.getEditText().equals("")) {
				if (Integer.parseInt(inPTF2.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF2.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[1] = inPTF2.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[1] = "0";
			}
			if (!inPTF3.getEditText().equals("")) {
				if (Integer.parseInt(inPTF3.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF3.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[2] = inPTF3.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[2] = "0";
			}

			if (!inPTF4.getEditText().equals("")) {
				if (Integer.parseInt(inPTF4.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF4.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[3] = inPTF4.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[3] = "0";
			}
			if (!inPTF5.getEditText().equals("")) {
				if (Integer.parseInt(inPTF5.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF5.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[4] = inPTF5.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[4] = "0";
			}
			if (!inPTF6.getEditText().equals("")) {
				if (Integer.parseInt(inPTF6.getEditText().trim()) < 0) {
					gameScreen.showAlert("输入不能小于0，请重新输入！", (byte) -1);
					inPTF6.changeTxtString("");
					return z;
				}
				gameWorld.str_AuctionPriceInf[5] = inPTF6.getEditText().trim();
			} else {
				gameWorld.str_AuctionPriceInf[5] = "0";
			}

			// Combines the three boxes of each row into one amount, for example 1, 20, 5 gives
			// 10000 + 2000 + 5 = 12005.
			money_jingjia = Integer.parseInt(gameWorld.str_AuctionPriceInf[0])
					* 10000
					+ Integer.parseInt(gameWorld.str_AuctionPriceInf[1]) * 100
					+ Integer.parseInt(gameWorld.str_AuctionPriceInf[2]);

			money_yikoujia = Integer.parseInt(gameWorld.str_AuctionPriceInf[3])
					* 10000
					+ Integer.parseInt(gameWorld.str_AuctionPriceInf[4]) * 100
					+ Integer.parseInt(gameWorld.str_AuctionPriceInf[5]);

			// A buy-now price of 0 means none is set, so it is compared only when non-zero; bid
			// 500 with buy-now 500 is rejected, while bid 500 with buy-now 0 is accepted.
			if (money_jingjia == 0 && money_yikoujia == 0) {
				gameScreen.showAlert("请输入价格!", (byte) -1);
			} else if (money_yikoujia <= money_jingjia && money_yikoujia != 0) {
				gameScreen.showAlert("一口价不能小于竞标价，请重新输入!", (byte) -1);
			} else {
				// Slot 6 is written only on success, and doEvent reads it to choose the duration
				// sent.
				gameWorld.str_AuctionPriceInf[6] = AUCTION_CHOICE_TIME[time_select];
				z = true;
			}
		}

		return z;
	}

	/**
	 * Return the totals from the last checkInput run that got past the empty-input check.
	 */
	public long getJingJia() {
		return money_jingjia;
	}

	public long getYikoujia() {
		return money_yikoujia;
	}

	/**
	 * Returns the item last taken from the slot when sale was pressed, or picked in
	 * processGoodsMenu.
	 */
	public RoleGoods getGoodToSale() {
		return roleGoods;
	}

	/**
	 * Only puts the item in the slot; roleGoods is updated when sale is pressed.
	 */
	public void setGoodToSale(RoleGoods good) {
		((UI_GoodBox) this.getItemById(ID_GOOD)).good = good;
	}

	/**
	 * Makes the held item operable again, empties the slot and all six price boxes, refreshes the
	 * current page's goods and the money display, and moves the duration back to the first button.
	 */
	public void clearGoodToSale() {
		if (roleGoods != null) {
			roleGoods.canOperate = true;
		}
		((UI_GoodBox) this.getItemById(ID_GOOD)).good = null;

		UI_InputBox inPTF1 = (UI_InputBox) this.getItemById(ID_INPUT_1);
		UI_InputBox inPTF2 = (UI_InputBox) this.getItemById(ID_INPUT_2);
		UI_InputBox inPTF3 = (UI_InputBox) this.getItemById(ID_INPUT_3);

		UI_InputBox inPTF4 = (UI_InputBox) this.getItemById(ID_INPUT_4);
		UI_InputBox inPTF5 = (UI_InputBox) this.getItemById(ID_INPUT_5);
		UI_InputBox inPTF6 = (UI_InputBox) this.getItemById(ID_INPUT_6);

		inPTF1.changeTxtString("");
		inPTF2.changeTxtString("");
		inPTF3.changeTxtString("");
		inPTF4.changeTxtString("");
		inPTF5.changeTxtString("");
		inPTF6.changeTxtString("");

		refreshGoods(curPushSelect);

		((UI_MoneyBox) this.getItemById(ID_MONEY)).setSelfProperty(
				gameWorld.user.money, 0, true);

		setTimeSelect(0);
	}

	@Override
	public void processGoodsMenu(int type, int id, int action) {
		// 11: the goods-menu entry that puts the selected item up for auction
		if (id == 11) {
			pre_RoleGoods = roleGoods;
			UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) this
					.getItemById(ID_GOODSBOX);
			// The pack type comes from the current page index through typePack, and the index is
			// the grid's selected box.
			goodType = typePack[curPushSelect];
			goodIndex = (byte) goodsBox.getSelect();
			roleGoods = goodsBox.boxs[goodsBox.getSelect()];
			// An item that cannot be operated is not selected. roleGoods goes back to the previous
			// choice and no check is sent.
			if (!roleGoods.canOperate) {
				roleGoods = pre_RoleGoods;
				gameWorld.addmsg("该物品不能被操作");
			} else {
				// The item chosen before is made operable again once a new operable item replaces
				// it.
				if (pre_RoleGoods != null) {
					pre_RoleGoods.canOperate = true;
				}
				gameWorld.sendAuctionGoodsCheck(goodType, goodIndex);
			}
		}
	}
}
