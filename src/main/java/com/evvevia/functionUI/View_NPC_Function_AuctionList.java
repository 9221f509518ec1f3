/*
 * Builds the auction goods list that browse, bid and my-sale modes share; the static curDialog
 * picks the mode. init reads the page of goods GameWorld holds (auctionRoleGoods and its parallel
 * arrays of end times, prices, seller and buyer names), keeps or resets the static page index, and
 * adds the title, goods table, page buttons, page counter and money display as child views.
 * doEvent answers a row tap by requesting that item's details and recording the menu source on
 * GameScreen, and answers ▲/▼ by requesting the next or previous page through the message that
 * matches curDialog. init only reads GameWorld, so those arrays must be filled before it runs.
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
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Data;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_NPC_Function_AuctionList extends GameUi {

	// 拍卖界面的类型
	public static final byte DIALOG_AUCTION_BROWSE = 44;
	public static final byte DIALOG_AUCTION_BUY = 45;
	public static final byte DIALOG_AUCTION_MYSALE = 46;
	/**
	 * Row last picked in the goods list; init sets it back to 0 and a row tap in doEvent sets it
	 * to the list index.
	 */
	public static int selecIndex = 0;
	// 该列表所属的场景
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	// 界面的背景图片
	private GLClip bg;
	private GLClip bg_full;
	private GLClip done;

	// 界面所有的选项索引
	private final byte ID_ITEM0 = 0;
	private final byte ID_LIST = 2;
	private final byte ID_MONEY = 7;
	private final byte EXIT = -1;
	private static final byte ID_PAGE_BTN_UP = 8;
	private static final byte ID_PAGE_BTN_DN = 9;
	private final byte ID_PAGE_TEXT = 10;
	private final byte ID_BASE_INFO_CONTENT = 13;
	private final byte ID_MONEY_TXT = 14;
	/**
	 * Mode of the list, set outside this class; init reads it to decide the page reset,
	 * InitPaiMaiHang to draw the done mark, and doEvent to choose the menu source and the page
	 * request.
	 */
	public static byte curDialog;
	/**
	 * Zero-based page. It is shared by every instance and is kept across init calls when the title
	 * is blank or the list is 竞标 or 出售物品 (the reply to ▲/▼ keeps the page asked for); the
	 * 竞标/出售物品 tab and a cancelled sale ask page 0 and set it back to 0 themselves.
	 */
	public static int pageOfDialog = 0;// 当前页数
	/**
	 * Page count shown in the counter; init takes it from pageOfAuctionGoodsList when the page has
	 * goods and uses 1 otherwise, so an empty list reads "1/1".
	 */
	private static int totalPageNum;
	private int xiangqiang_w = 270;
	private int per_dis = 16;
	/**
	 * 270 + 23 + 16 = 309.
	 */
	private int list_x = xiangqiang_w + 23 + per_dis;
	private int list_w;// 宽度
	int item_h = Defaults.sfh + 15;
	// 按钮
	private int btn_h = Defaults.sfh + 40;
	private int btn_w = 80;
	/**
	 * Field initializers run before init sets list_w to 675, so list_w is still 0 here and btn_x =
	 * 309 + (0 - 80) / 2 = 269.
	 */
	private int btn_x = list_x + (list_w - btn_w) / 2;
	private int btn_y = h - btn_h - 5;

	private GLClip text_bg = null;
	private String[] titles = new String[] { "商品名称", "限时", "拍卖价格" };
	private int[] titles_color = new int[] { -1, -1, -1, -1 };// 颜色
	private int[] titles_colw = new int[] { 360, 100, 220 };
	private int[] titles_color_back = new int[] { 0xff108499, 0xff108499,
			0xff108499, 0xff108499 };// 背景颜色
	private int list_select = 0;

	public int getPageOfDialog() {
		return pageOfDialog;
	}

	public View_NPC_Function_AuctionList(final AbstractView gs, int x, int y,
			int w, int h, int id, int heightOffset) {
		super(gs, x, y, w, h, id, heightOffset, null);
		this.gameScreen = (GameScreen) gs;
		gameWorld = gameScreen.gameWorld;
		bg = GUtils.createImage("dg/auction_bg.n");
		bg_full = GUtils.createImage("dg/bg.n");
		done = GUtils.createImage("dg/au_done.n");
	}

	public void init(String title) {
		this.selecIndex = 0;
		// 关闭按钮
		list_w = 675;
		UI_EXIT dome = new UI_EXIT(this);
		dome.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX),
				Utils.getDip(Defaults.FULLSCREEN_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
				EXIT, pointer_layer + 1, false, true);
		dome.echoEnd = true;
		addNewView(dome);
		if (gameWorld.sizeInCurrentPageOfAuction > 0)// 根据有没有拍卖商品来显示总页数
		{
			totalPageNum = gameWorld.pageOfAuctionGoodsList;
		} else {
			totalPageNum = 1;
		}
		if (title.trim().equals("") || curDialog != DIALOG_AUCTION_BROWSE)// 标题为空或竞标、出售物品列表时保留上次访问的页面
		{
			// 页数超出总页数时回到第一页
			if (pageOfDialog >= totalPageNum) {
				// Example: a kept page index 3 with totalPageNum 3 fails 3 < 3 and drops to 0;
				// when the page is empty totalPageNum is 1, so any kept page other than 0 resets.
				pageOfDialog = 0;
			}
		} else// 否则从第一页开始
		{
			// Browse mode with a non-blank title always opens on the first page.
			pageOfDialog = 0;
		}
		// 初始化书写标题
		UI_StringItem banner = new UI_StringItem(this);
		banner.setItemProperty(23, 20, list_w, item_h, ID_ITEM0, pointer_layer,
				false, false);
		banner.setSelfProperty(title, 0xfffac940, false, true, 0xff888888, true);
		banner.setBackImage("dg/auction_title.n");
		addNewView(banner);
		// 初始化具体得到的list值
		this.InitPaiMaiHang(2);
		// 初始化【上下按钮而换下一页】
		GLClip page_btn_img = GUtils.createImage("dg/page_btn_n.n");
		// The down-arrow image turned 180 degrees serves as the up arrow, for both the normal and
		// the selected image.
		GLClip page_btn2_img = GUtils.creatRotateBitmap(page_btn_img, 180);// 求反
		GLClip page_btn_img2 = GUtils.createImage("dg/page_btn_s.n");
		GLClip page_btn2_img2 = GUtils.creatRotateBitmap(page_btn_img2, 180);// 求反
		UI_Button page_button = new UI_Button(this);
		page_button.setItemProperty(btn_x - page_btn2_img2.getWidth() - 15, btn_y + 2,
				btn_w, btn_h + 0, ID_PAGE_BTN_UP, pointer_layer, false, true);
		page_button.setNewImg(page_btn2_img, page_btn2_img2);
		page_button.setSelfProperty("", 0xff0000ff);
		addNewView(page_button);
		UI_Button page_button2 = new UI_Button(this);
		page_button2
				.setItemProperty(Utils.getDip(btn_x + btn_w + 10), Utils.getDip(btn_y + 2),
						Utils.getDip(btn_w), Utils.getDip(btn_h + 0), ID_PAGE_BTN_DN, pointer_layer,
						false, true);
		page_button2.setNewImg(page_btn_img, page_btn_img2);
		page_button2.setSelfProperty("", 0xff0000ff);
		addNewView(page_button2);
		UI_TextBox txt1 = new UI_TextBox(this);
		txt1.setItemProperty(Utils.getDip(btn_x + 40), Utils.getDip(btn_y + 10),
				Utils.getDip(btn_w), Utils.getDip(btn_h + 0), ID_PAGE_TEXT, pointer_layer,
				false, false);
		// Counter shows the index plus one over the total, e.g. index 0 of 3 pages reads "1/3". It
		// is set only here, so page changes in doEvent show once init runs again.
		txt1.setSelfProperty(null, 0xffffffff, (pageOfDialog + 1) + "/"
				+ totalPageNum, -1);
		txt1.setBackImg(text_bg);
		addNewView(txt1);
		// 显示钱数目
		UI_TitleBar moneytex = new UI_TitleBar(this);
		moneytex.setItemProperty(w / 2 + 30, h - 5 - Defaults.sfh
				* 2, Defaults.sfh * 5, Defaults.sfh + 10, ID_MONEY_TXT,
				pointer_layer, false, false);
		moneytex.setTitle("金钱:", 0xffffffff);
		addNewView(moneytex);
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(w / 2 + 30 + Defaults.sfh * 5, h
				- Defaults.sfh * 2, xiangqiang_w - Defaults.sfh * 5,
				Defaults.sfh + 10, ID_MONEY, pointer_layer, false,
				false);
		// The money shown is read once, when init runs.
		moneybox.setSelfProperty(gameWorld.user.money, 0, true);// 玩家的金钱
		moneybox.echoEnd = true;
		addNewView(moneybox);
	}

	// list用于显示得到需要的List列表
	public void InitPaiMaiHang(int column)// 数组的列方向数目
	{
		// Builds the goods table for the current page: one row per entry below
		// sizeInCurrentPageOfAuction, four cells per row (icon, name with count, time left, bid
		// and buyout price). column only sizes the helper text and colour arrays and must be at
		// least 2, since rows 0 and 1 are written; init passes 2. Each GameWorld array read here
		// must hold at least sizeInCurrentPageOfAuction entries.
		RoleGoods[] items = this.gameWorld.auctionRoleGoods;
		GLClip[] img;

		gameWorld.getRoleGoodsIcon(items);
		String[][] listgoods = new String[column][gameWorld.sizeInCurrentPageOfAuction];
		int[][] color = new int[column][gameWorld.sizeInCurrentPageOfAuction];
		img = new GLClip[gameWorld.sizeInCurrentPageOfAuction];
		for (int icon = 0; icon < gameWorld.sizeInCurrentPageOfAuction; icon++) {
			String time = "";
			int togo = this.gameWorld.endTimeOfAuctionRoleGoods[icon];
			// Values are split as seconds and truncated: 3599 gives 59分钟, 3600 gives 1小时, 7199
			// still gives 1小时, and anything under 60 gives 0分钟.
			if (togo < 3600) {
				time = togo / 60 + "分钟";
			} else {
				time = togo / 3600 + "小时";
			}
			img[icon] = (GLClip) gameWorld.iconHash
					.get(String.valueOf(gameWorld.auctionRoleGoods[icon].iconId));
			// The goods colour indexes Data.color 21 past the item's colour value; OR-ing
			// 0xff000000 forces full alpha.
			color[0][icon] = Data.color[items[icon].color + 21] | 0xff000000;// 物品颜色
			color[1][icon] = Data.color[2] | 0xff000000;// 时间颜色
			listgoods[0][icon] = items[icon].getName() + " ×" + items[icon].num;// 拍卖商品名称
			listgoods[1][icon] = time;// 竞拍时间,还剩
		}

		UI_ItemList list2 = new UI_ItemList(this);
		int x = 24;
		int y = item_h + 25;
		int w = list_w;
		// Table height is the panel height minus the title row, two text lines and 60, leaving the
		// bottom strip for the page buttons and money.
		int h = this.h - item_h -Defaults.sfh*2- 60;
		list2.setItemProperty(x, y, w, h, ID_LIST, pointer_layer, true, true);

		// Each cell holds up to two items; only the price cell uses both slots (bid and buyout),
		// the others use slot 0.
		UI_Item[][][] items2 = new UI_Item[gameWorld.sizeInCurrentPageOfAuction][4][2];
		int col_0st = 60;
		int col_1st = 300;
		int col_2nd = 100;
		int col_3nd = 220;

		int row_h = 73;
		int[] colw2d = new int[4];
		colw2d[0] = col_0st;
		colw2d[1] = col_1st;
		colw2d[2] = col_2nd;
		colw2d[3] = col_3nd;
		for (int i = 0; i < items2.length; i++) {
			for (int c = 0; c < items2[i].length; c++) {
				items2[i][c][0] = new UI_Item();
				if (c == 0) {
					// In browse mode a row whose buyer name equals Defaults.userInfo[0] gets the
					// done image laid at the bottom of the icon cell (y = row_h minus its height).
					// equals is called on the buyer name, so it must not be null in that mode.
					if (curDialog == DIALOG_AUCTION_BROWSE
							&& gameWorld.nameOfAuctionBuyer[i]
									.equals(Defaults.userInfo[0])) {
						items2[i][0][0].initImg(img[i], done, 0, row_h
								- done.getHeight(), false);
					} else {
						items2[i][0][0].initImg(img[i], false);
					}
				} else if (c == 1) {
					items2[i][c][0]
							.initText(listgoods[0][i], color[0][i], col_1st,
									row_h);
				} else if (c == 2) {
					items2[i][c][0]
							.initText(listgoods[1][i], color[1][i], col_1st,
									row_h);
				} else if (c == 3) // 画价钱
				{
					items2[i][c] = new UI_Item[2];
					items2[i][c][0] = new UI_Item();
					items2[i][c][0].initMoney(
							"竞标价：",
							this.gameWorld.bidPriceOfAuctionRoleGoods[i]);

					items2[i][c][1] = new UI_Item();
					items2[i][c][1]
							.initMoney(
									"一口价：",
									this.gameWorld.salePriceOfAuctionRoleGoods[i]);

				}
			}
		}
		// The header has three titles over 360/100/220 while rows have four columns of
		// 60/300/100/220; 360 = 60 + 300, so the first title spans icon and name, and both widths
		// total 680.
		list2.setTitleColw(titles_colw);
		list2.setSelfProperty(items2, titles, titles_color_back, titles_color,
				colw2d, row_h);
		// 画背景
		list2.setListRowBG("dg/au_list.n");
		addNewView(list2);
	}

	/**
	 * Adds a six-row, two-column detail panel for the goods at index id on this page: name, time
	 * left, seller, bid, buyout and bidder. It adds nothing when the page is empty, and id must be
	 * below sizeInCurrentPageOfAuction.
	 */
	private void initAuctionGoodDetailBin(int id) // list用于显示得到需要的List列表
	{
		if (gameWorld.sizeInCurrentPageOfAuction == 0) {
			return;
		}
		UI_ItemList list3 = new UI_ItemList(this);
		int w = xiangqiang_w;
		int x = 23;
		int y = 20;
		// With item_h = sfh + 15 and btn_h = sfh + 40 this is 335 - 2 * sfh.
		int h = 420 - item_h - btn_h - 30;
		list3.setItemProperty(x, y, w, h, ID_BASE_INFO_CONTENT, pointer_layer,
				true, true);
		list3.setCanSelect(false);
		UI_Item[][][] items3 = new UI_Item[6][2][1];
		int col_1st = 120;
		int col_2nd = w - col_1st;
		int row_h = item_h;
		int[] colw2d2 = { col_1st, col_2nd };
		for (int i = 0; i < items3.length; i++) {
			for (int j = 0; j < items3[i].length; j++) {
				items3[i][j][0] = new UI_Item();
			}
		}
		items3[0][0][0].initText(gameWorld.auctionRoleGoods[id].name, -1,
				col_1st, row_h);
		// 剩余时间
		items3[1][0][0].initText("剩余时间：", -1, col_1st, row_h);
		int togo = this.gameWorld.endTimeOfAuctionRoleGoods[id];
		String time = "";
		if (togo < 3600) {
			time = togo / 60 + "分钟";
		} else {
			time = togo / 3600 + "小时";
		}
		items3[1][1][0].initText(time, -1, col_2nd, row_h);
		items3[2][0][0].initText("出售者", -1, col_2nd, row_h);
		items3[2][1][0].initText(gameWorld.nameOfAuctionSaler[id], -1, col_2nd,
				row_h);
		items3[3][0][0].initText("竞标价", -1, col_2nd, row_h);
		items3[3][1][0]
				.initMoney(gameWorld.bidPriceOfAuctionRoleGoods[id]);
		items3[4][0][0].initText("一口价", -1, col_2nd, row_h);
		items3[4][1][0].initMoney(
				gameWorld.salePriceOfAuctionRoleGoods[id]);
		items3[5][0][0].initText("出价者", -1, col_2nd, row_h);
		items3[5][1][0].initText(gameWorld.nameOfAuctionBuyer[id], -1, col_2nd,
				row_h);
		list3.setSelfProperty(items3, colw2d2, row_h);
		addNewView(list3);
	}

	/**
	 * Refills, for a new id, the detail panel already added under ID_BASE_INFO_CONTENT;
	 * getItemById must return that panel, so initAuctionGoodDetailBin has to have run first.
	 * Unlike that method, its labels end with a full-width colon.
	 */
	private void refreshAuctionGoodDetailBin(int id) // list用于显示得到需要的List列表
	{
		if (gameWorld.sizeInCurrentPageOfAuction == 0) {
			return;
		}
		UI_ItemList list3 = (UI_ItemList) getItemById(ID_BASE_INFO_CONTENT);
		int w = xiangqiang_w;
		int h = 420 - item_h - btn_h - 30;
		UI_Item[][][] items3 = new UI_Item[6][2][1];
		int col_1st = 120;
		int col_2nd = w - col_1st;
		int row_h = item_h;
		int[] colw2d2 = { col_1st, col_2nd };
		for (int i = 0; i < items3.length; i++) {
			for (int j = 0; j < items3[i].length; j++) {
				items3[i][j][0] = new UI_Item();
			}
		}
		items3[0][0][0].initText(gameWorld.auctionRoleGoods[id].name, -1,
				col_1st, row_h);
		// 剩余时间
		items3[1][0][0].initText("剩余时间：", -1, col_1st, row_h);
		int togo = this.gameWorld.endTimeOfAuctionRoleGoods[id];
		String time = "";
		if (togo < 3600) {
			time = togo / 60 + "分钟";
		} else {
			time = togo / 3600 + "小时";
		}
		items3[1][1][0].initText(time, -1, col_2nd, row_h);
		items3[2][0][0].initText("出售者：", -1, col_2nd, row_h);
		items3[2][1][0].initText(gameWorld.nameOfAuctionSaler[id], -1, col_2nd,
				row_h);
		items3[3][0][0].initText("竞标价：", -1, col_2nd, row_h);
		items3[3][1][0]
				.initMoney(gameWorld.bidPriceOfAuctionRoleGoods[id]);
		items3[4][0][0].initText("一口价：", -1, col_2nd, row_h);
		items3[4][1][0].initMoney(
				gameWorld.salePriceOfAuctionRoleGoods[id]);
		items3[5][0][0].initText("出价者：", -1, col_2nd, row_h);
		items3[5][1][0].initText(gameWorld.nameOfAuctionBuyer[id], -1, col_2nd,
				row_h);
		list3.setSelfProperty(items3, colw2d2, row_h);
	}

	/**
	 * Full background first, then the auction panel scaled to 675×453 at offset (21, 17), then the
	 * child views on top; this order sets the layering.
	 */
	@Override
	public void draw(GL10 g) {
		GUtils.drawBitmap(bg_full, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, g);
		GUtils.drawBitmap(bg, UIConstants.UI_FULL_LEFT_X + 21, UIConstants.UI_FULL_TOP_Y + 17, 675, 453, g);
		super.draw(g);
	}

	/**
	 * Frees the three clips loaded in the constructor before the base class releases its children.
	 */
	@Override
	public void release() {
		// 释放背景图片
		UiImageManager.realeaseClip(bg);
		UiImageManager.realeaseClip(bg_full);
		UiImageManager.realeaseClip(done);
		super.release();
	}

	/**
	 * Returns at once while the current page is empty, so the page buttons do nothing then either.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		if (gameWorld.sizeInCurrentPageOfAuction == 0) {
			return;
		}
		switch (id) {

		case ID_LIST:// 物品列表
		{
			selecIndex = ((UI_ItemList) getItemById(ID_LIST)).getIndex();
			list_select = selecIndex;
			// The arrays hold the current page alone, so the row picked is the index. The guard
			// keeps it inside auctionRoleGoods.
			if (list_select < gameWorld.auctionRoleGoods.length) {
				RoleGoods temp = gameWorld.auctionRoleGoods[list_select];
				// Requests the picked item's details by its auction id; its name, icon, colour,
				// level limit and bind flag are copied to GameWorld for showing them.
				gameWorld.sendGoodsDetailMessage(
						(byte) 5,
						temp.type,
						gameWorld.auctionIdOfAuctionRoleGoods[list_select]);
				gameWorld.questGoodsShowIntroName = temp.getName();
				gameWorld.questGoodsShowIntroIconId = temp.iconId;
				gameWorld.questGoodsShowIntroColor = temp.color;
				gameWorld.questGoodsShowlimitLevel = temp.limitUseLevel;
				gameWorld.questGoodsShowBind = temp.binded;
				// 记录弹出菜单的来源信息
				if (curDialog == DIALOG_AUCTION_MYSALE) {
					// My-sale mode records a different menu source than browse and bid mode, and
					// the picked row is stored with it.
					gameScreen.addMenuFromType = Tips.FROM_TYPE[40];
				} else {
					gameScreen.addMenuFromType = Tips.FROM_TYPE[39];
				}
				gameScreen.addMenuGoodType = temp.type;
				gameScreen.addMenuSelectPos = selecIndex;
			}
		}
			break;
		case ID_PAGE_BTN_UP:
			// Only moves while above the first page. The page index changes before the request is
			// sent; (byte) keeps the low 8 bits, so indexes above 127 would arrive negative.
			if (pageOfDialog > 0)
			{
				pageOfDialog--;
				Log.e("*-*-*-*-*-*-*-*-*-*-*-*", "Up  " + pageOfDialog);
				// 刷新相对应的数据
				if (curDialog == DIALOG_AUCTION_BUY) {
					gameWorld.sendAuctionBidListMessage((byte) pageOfDialog);
				} else if (curDialog == DIALOG_AUCTION_MYSALE) {
					gameWorld.sendAuctionSaleListMessage((byte) pageOfDialog);
				} else {
					gameWorld.sendAuctionPageGoodsListMessage((byte) pageOfDialog);
				}
			}

			break;
		case ID_PAGE_BTN_DN:
			// Stays below the last page, e.g. with 3 pages it moves down only from index 0 or 1.
			// It uses pageOfAuctionGoodsList directly, not totalPageNum.
			if (pageOfDialog < gameWorld.pageOfAuctionGoodsList - 1) {
				pageOfDialog++;
				Log.e("*-*-*-*-*-*-*-*-*-*-*-*", "dn " + pageOfDialog);
				// 刷新相对应的数据
				if (curDialog == DIALOG_AUCTION_BUY) {
					gameWorld.sendAuctionBidListMessage((byte) pageOfDialog);
				} else if (curDialog == DIALOG_AUCTION_MYSALE) {
					gameWorld.sendAuctionSaleListMessage((byte) pageOfDialog);
				} else {
					gameWorld.sendAuctionPageGoodsListMessage((byte) pageOfDialog);
				}
			}

			break;
		}
	}

}
