/*
 * Builds the pay-store panel: an intro strip, a goods list filled from gameWorld.goodsPay, a
 * currency icon and balance for the selected entry, and a charge button. init must run before any
 * event arrives, because doEvent and processGoodsMenu find the views by the ids it assigns. The
 * list's selection index is copied into gameWorld.PayGoodsSelected. That index then reads the
 * parallel arrays GoodsPayType, GoodsPaySellMoney and GoodsPayMyMoney. List clicks refresh the
 * selection and record the focused slot in tip_buy_good_id, and the menu callback opens a quantity
 * picker capped at 99 with a price title.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameWorld;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodsBox_PayStore;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 *代充
 */
public class View_GoodsPayStore extends AbstractGameUIWithPopMenu implements ICommonGoodsMenu {
	/**
	 * Static, so it is shared by every instance; doEvent overwrites it on each list click with
	 * mess 1.
	 */
	public static int tip_buy_good_id = 0;//买入物品后弹出的tip里的物品id
	private int item_h = Defaults.sfh * 2;//一行的高度
	private int boxbox_space = 6;//物品栏左右两侧的空余
	private int box_w = w - 10;//物品List的宽度
	/**
	 * w and h come from the superclass; 53 px are kept below the list for the intro strip, which
	 * init places at box_h + 13.
	 */
	private int box_h = h - 53 - 10;//物品List的高度
	private final byte ID_PAYGOODS_BOX = 1;//出售包裹
	private final byte ID_ITEM1 = 3;//list下方的介绍框
	private final byte ID_ITEM2 = 4;//货币图标和数量

	private final byte ID_MONEY = 7;//现有货币

	private final byte ID_CHANGE_BTN = 8;//充值按钮

	private GameWorld gameWorld;

	public View_GoodsPayStore(GameUi ui) {
		super(ui);
		gameWorld = getGameScreen().gameWorld;
	}

	public void init() {
		byte type = (byte) gameWorld.bagType;

		UI_StringItem gs = new UI_StringItem(ui);
		gs.setItemProperty(boxbox_space - 7, (box_h + 13),
				768 - 232, 53, (byte) ID_ITEM1, pointer_layer, false, false);
		gs.setSelfProperty("", -1, false, true, 0xff888888, false);
		gs.setBackImage("dg/storebg2.n");
		addNewView(gs);

		UI_GoodsBox_PayStore goodsbox = new UI_GoodsBox_PayStore(ui);
		goodsbox.setItemProperty(boxbox_space - 6, 2, box_w + 16,
				box_h + 5, (byte) ID_PAYGOODS_BOX, pointer_layer,
				true, true);
		goodsbox.setSelfProperty(gameWorld.goodsPay, type,
				gameWorld.goodsPay.length, true, UI_GOODS_MENU.FROM_TYPE[29]);
		goodsbox.setCommonGoodsMenu(this);
		addNewView(goodsbox);

		// The currency widgets below are built only for this index, and nothing in this class
		// rebuilds them when the selection moves.
		gameWorld.PayGoodsSelected = goodsbox.getSelect();

		/** 代充物品 */
		short[] iconIdList = gameWorld.pack.getGoodsIcon(type);
		gameWorld.getGoodsIcon(type, iconIdList, true);

		/** icon */
		iconIdList = gameWorld.getOutFitOnIconId();
		gameWorld.getGoodsIcon(type, iconIdList, true);

		if (Defaults.moneyCoin == null) {
			Defaults.createMoneyIcon(true);
		}

		/** 货币图标和数量 */
		if (gameWorld.PayGoodsSelected >= 0 && gameWorld.GoodsPaySellMoney != null
				&& gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] != null) {
			// Only the first payment type of the entry picks the widgets: -3 gives the gongzi
			// image with money style 3, 9 gives jifen with style 5, and any other value gives txt
			// with style 2.
			int moneytype = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][0];

			gs = new UI_StringItem(ui);
			gs.setItemProperty(8, Utils.getDip(h - 36), 60, 20,
					(byte) ID_ITEM2, pointer_layer + 1, false, false);
			gs.setSelfProperty("", -1, false, true, 0xff888888, false);

			int uiMoneyType = 2;
			if (moneytype == -3) {
				gs.setBackImage("dg/gongzi.n");
				uiMoneyType = 3;
			} else if (moneytype == 9) {
				gs.setBackImage("dg/jifen.n");
				uiMoneyType = 5;
			} else {
				gs.setBackImage("dg/txt.n");
			}
			addNewView(gs);

			/** 现有货币数量 */
			UI_MoneyBox moneybox = new UI_MoneyBox(ui);
			moneybox.setItemProperty(80,
					Utils.getDip(h - 40), Utils.getDip(200), Utils
							.getDip(50), ID_MONEY, pointer_layer + 1,
					false, false);
			// Balance of the first payment type of the selected entry, shown in the style chosen
			// above.
			int moneycount = (int) gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][0];
			moneybox.setSelfProperty(
					moneycount,
					uiMoneyType, true);

			moneybox.echoEnd = true;
			addNewView(moneybox);
		}

		// 充值
		int btn_w = 140;
		// Right-aligns the button 30 px from the edge; for example w = 768 gives x = 768 - 140 -
		// 30 = 598.
		int btn_x = w - btn_w - 30;
		UI_Button changetbtn = new UI_Button(ui);
		changetbtn.setItemProperty(btn_x, h - Defaults.sfh -27, btn_w,
				46, (byte) ID_CHANGE_BTN, pointer_layer + 1, true, true);
		changetbtn.setSelfProperty("", 0xff353734);
		changetbtn.setNewImg("dg/chargebtn_n.n", "dg/chargebtn_s.n");
		addNewView(changetbtn);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_ITEM1);
		delViewById(ID_ITEM2);
		delViewById(ID_PAYGOODS_BOX);

		delViewById(ID_MONEY);

		delViewById(ID_CHANGE_BTN);
	}

	@Override
	public void doEvent(int eventType, int eventId, int mess) {
		switch (eventType) {
		// Only mess 1 from the list box moves the selection and records the newly focused slot id.
		case 29:
			switch (eventId) {
			case ID_PAYGOODS_BOX:
				if (mess == 1) {
					((UI_GoodsBox_PayStore) getItemById(ID_PAYGOODS_BOX))
							.changeSelected();
					tip_buy_good_id = ((UI_GoodsBox_PayStore) getItemById(ID_PAYGOODS_BOX))
							.getFocusBoxId();
				}
				break;
			}

			break;
		// ui is cast to Menu_GoodsPayList, so this view only works when hosted by that menu.
		case 13:
			// 文本按钮
			switch (eventId) {
			// 充值
			case ID_CHANGE_BTN:
				((Menu_GoodsPayList) ui).openChargeList();
				break;
			}
			break;
		}
	}

	/**
	 * 物品列表的菜单回调，购买时弹出数量选择框
	 */
	@Override
	public void processGoodsMenu(int mess, int menuId, int type) {
		switch (menuId) {
		// The menu id is compared with ID_CHANGE_BTN (8), not with the list's own id.
		case ID_CHANGE_BTN:
			UI_GoodsBox_PayStore goodsBox = ((UI_GoodsBox_PayStore) getItemById(ID_PAYGOODS_BOX));
			if (goodsBox != null) {
				RoleGoods goods = goodsBox.getFocusGoods();
				gameWorld.PayGoodsSelected = goodsBox.getSelect();
				// The title shows the first price and payment type of the entry just re-read from
				// the box.
				String titleString = "确定要买入" + goods.name + ","
						+ "每个需要花费"
						+ FontUtils.getMoney(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][0], gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][0]);
				View_SwitchNumFrame switchNumFrame = getGameScreen()
						.getView_SwitchNumFrame((byte) 0,
								titleString, 99, new String[]{"购买", "返回"});

				// The focused slot id tells the number frame which goods to pay for; 99 above is
				// its quantity limit.
				switchNumFrame.setGoodPayValue((goodsBox.getFocusBoxId()));
				switchNumFrame.setTipNum(Tips.buyNum);
			}
			break;
		default:
			break;
		}

	}
}
