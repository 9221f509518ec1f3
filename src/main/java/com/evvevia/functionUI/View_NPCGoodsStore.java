/*
 * Builds an NPC shop screen with a buy list and a sell bag side by side, each with a title, plus a
 * close button and a money box. The caller passes both goods arrays and titles to init, and later
 * events find the boxes by their byte ids. Selling has two stages: a price query with flag -1 from
 * the sale button or the goods menu, then confirmSale, which sends flag 1 and clears the
 * multi-select. addSaleTip builds the confirmation text from gameWorld.worldAlertMessage.
 * getNPCGoodsStoreBuyTip builds the buy prompt from price arrays indexed by the buy box's
 * selection and sets the static buyNum.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

// NPC商店 包含购买和出售界面
public class View_NPCGoodsStore extends GameUi implements ICommonGoodsMenu {
	private static final byte BUY_NUM_1 = 1;// 一次购买数量为1
	private static final byte BUY_NUM_99 = 99;// 一次购买数量最多99
	/**
	 * Static and shared; only getNPCGoodsStoreBuyTip sets it, to 1 or 99 depending on
	 * gameWorld.tradeType.
	 */
	public static byte buyNum; // 一次的购买数量
	private final byte ID_ITEM0 = 0;// 买入标题
	private final byte ID_ITEM1 = 1;// 卖出标题
	private final byte ID_GOODS0 = 2;// 买入ID
	private final byte ID_GOODS1 = 3;// 卖出ID
	private final byte ID_BTN_CHAKAN = 4;// 查看属性
	private final byte ID_BTN_SALE = 5;// 出售物品按钮
	private final byte ID_MONEY = 7;
	/**
	 * Id of the close button built in init.
	 */
	private final byte EXIT = -1;

	/** 按钮宽度 **/
	private int btn_w = 90;
	/** 按钮高度 **/
	private int btn_h = 40;

	private GameScreen screen;

	private GameWorld gameWorld;

	public View_NPCGoodsStore(AbstractView gs, int x, int y, int w, int h, int tag,
							  int layer, String path) {
		super(gs, x, y, w, h, tag, layer, "dg/bg.n");
		// gs must be a GameScreen, or this cast throws ClassCastException.
		screen = (GameScreen) gs;
		gameWorld = screen.gameWorld;
	}

	public void init(RoleGoods[] buyGoods, RoleGoods[] saleGoods,String title0,String title1,byte buyType,byte saleType) {
		UI_EXIT eexit = new UI_EXIT(this);
		eexit.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX),
				Utils.getDip(Defaults.FULLSCREEN_CLOSEY), Utils
						.getDip(Defaults.CLOSE_W), Utils
						.getDip(Defaults.CLOSE_W), (byte) EXIT,
				pointer_layer + 1, false, true);
		eexit.echoEnd = true;
		addNewView(eexit);

		int item_h = Defaults.sfh + 5;
		// Each column is sized for a grid 4 boxes wide and 5 boxes high.
		int perGoods_w = Utils.getBoxWidth(4),perGoods_h = Utils.getBoxHeight(5);
		UI_StringItem item = new UI_StringItem(this);
		item.setItemProperty(23, 20, perGoods_w, item_h,
				(byte) ID_ITEM0, pointer_layer, false, false);
		item.setSelfProperty(title0, -1, false, true, 0xff888888, true);
		addNewView(item);

		item = new UI_StringItem(this);
		// The sell column starts 8 px to the right of the buy column.
		item.setItemProperty(23 + perGoods_w + 8, 20, perGoods_w, item_h,
				(byte) ID_ITEM1, pointer_layer, false, false);
		item.setSelfProperty(title1, -1, false, true, 0xff888888, true);
		addNewView(item);

		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
		goodsbox.setItemProperty(23, 20 + item_h + 3, perGoods_w,
				perGoods_h, (byte) ID_GOODS0, pointer_layer, true, true);
		// The buy box gets exactly buyGoods.length slots, while the sell box below is given a
		// fixed 60.
		goodsbox.setSelfProperty(buyGoods, saleType, buyGoods.length, true,
				UI_GOODS_MENU.FROM_TYPE[3]);
		goodsbox.setCommonGoodsMenu(this);
		addNewView(goodsbox);

		goodsbox = new UI_GoodsBox(this);
		goodsbox.setItemProperty(23 + perGoods_w + 8, 20 + item_h + 3,
				perGoods_w, perGoods_h, (byte) ID_GOODS1,
				pointer_layer, true, true);
		goodsbox.setSelfProperty(saleGoods, saleType, 60, false,
				UI_GOODS_MENU.FROM_TYPE[45]);
		goodsbox.setCommonGoodsMenu(this);
		addNewView(goodsbox);

		/** 货币图标和数量 */
		if(Defaults.moneyCoin==null)Defaults.createMoneyIcon(true);
		// The bottom row is fixed at y = 460 - 40 - 1 = 419, and the money box sits 10 px lower at
		// 429.
		int btn_y = 460-btn_h-1;

		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(43, btn_y+10, perGoods_w,
				btn_h, (byte) ID_MONEY, pointer_layer,
				false, false);
		moneybox.setSelfProperty_NPCShop(gameWorld, "当前拥有");
		moneybox.echoEnd = true;
		addNewView(moneybox);

	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void doEvent(int eventId, int menuId, int mess) {
		switch (eventId) {
		// menuId is the view id of the box that fired, so this one case serves both the buy and
		// the sell box.
		case 12:
			if (mess == 1) {
				((UI_GoodsBox) getItemById(menuId)).changeSelected();
			}
			break;
		case 13:
			// Both buttons act on the sell box, not on the buy box.
			if(menuId == this.ID_BTN_CHAKAN) {
				// 查看属性
				UI_GoodsBox goodsBox = ((UI_GoodsBox) getItemById(ID_GOODS1));
				if (goodsBox != null) {
					gameWorld.sendGoodsDetailMessage(
							(byte) 0,
							goodsBox.goodType,
							goodsBox.getSelect());
				}
			}else if(menuId == this.ID_BTN_SALE) {
				// 出售
				UI_GoodsBox goodsBox = ((UI_GoodsBox) getItemById(ID_GOODS1));
				if (goodsBox != null) {
					sendNpcFunctionSaleMessage(true, goodsBox);
				}
			}
			break;
		}
 }

	/**
	 * 出售物品的通用方法
	 * @param showOnly 为true时只询问售价，为false时确认出售
	 */
	private void sendNpcFunctionSaleMessage(boolean showOnly, UI_GoodsBox goods_Box) {
		// index stays -1 when no box is passed, which leads to the alert path below.
		byte index = -1;

		if(goods_Box!=null){
			index=goods_Box.getSelect();
		}

		// -1 means no box or no selection, and it raises an alert instead of sending. A
		// multi-select of more than one slot sends all marked slots, as addSaleTip lists them;
		// otherwise the single selected slot is sent, as a one-element array.
		if (index != -1) {
			// The goods type comes from the single selected slot, even when several marked slots
			// are sent.
			byte type = goods_Box.boxs[index].type;
			byte[] indexs = goods_Box.isMultiSelect() && goods_Box.getChoiceNum() > 1
					? goods_Box.getMultiSelectedIndex() : new byte[] { index };
			// A price query is sent with flag -1 and a real sale with flag 1. The same slots and
			// type are used for both.
			if (showOnly) {
				// 询问售价
				gameWorld.sendNpcFunctionSaleMessage((byte) -1, type,
						indexs);
			} else {
				// 出售
				gameWorld.sendNpcFunctionSaleMessage(
						(byte) 1, type,
						indexs);
			}
		} else {
			screen.showAlert("请选择要卖出的物品", (byte) -1);
		}
	}
	
	// 购买当前选中物品的提示
	public String getNPCGoodsStoreBuyTip() {
		String tipString = null;
		UI_GoodsBox goods_Box = (UI_GoodsBox) getItemById(ID_GOODS0);
		// This selection indexes the parallel arrays GoodsPaySellMoney, GoodsPayType, GoodsPayName
		// and the TradeNpc arrays, which must all cover it.
		int index = goods_Box.getSelect();
		// Counts the price entries; two or more mean a currency part at [1] and an item part at
		// [0].
		int PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[index].length;
		// Trade types 8, 42 and 43 allow a quantity of 1 per purchase; every other type allows up
		// to 99.
		if (gameWorld.tradeType == 8
				|| gameWorld.tradeType == 42
				|| gameWorld.tradeType == 43) {

			// Example: name "X" at [0] with amount 3 and a currency at [1] gives the tip
			// "...每个需花费<money>,Xx3".
			if (gameWorld.GoodsPaySellMoney[index].length > 1) {
				tipString = gameWorld.buyLimitCondition+"确定要买入" 
							+ "每个需花费" + FontUtils.getMoney(gameWorld.GoodsPaySellMoney[index][1], gameWorld.GoodsPayType[index][1])
									 + "," + gameWorld.GoodsPayName[index][0]  + "x"
									+ gameWorld.GoodsPaySellMoney[index][0];
	
			} else if (gameWorld.GoodsPayType[index][0] == -2
					|| gameWorld.GoodsPayType[index][0] == -3
					|| gameWorld.GoodsPayType[index][0] == -4) {
				// Payment types -2, -3 and -4 are formatted as currency by FontUtils.getMoney; any
				// other type is shown as an item name times amount.
				tipString = gameWorld.buyLimitCondition+"确定要买入" 
						+ "每个需花费" + FontUtils.getMoney(gameWorld.GoodsPaySellMoney[index][0], gameWorld.GoodsPayType[index][0]);
			} else {
				tipString = gameWorld.buyLimitCondition+"确定要买入" 
						+ "每个需花费" + gameWorld.GoodsPayName[index][0]  + "x"
						+ gameWorld.GoodsPaySellMoney[index][0];
			}
			buyNum = BUY_NUM_1;
		} else {
			String item = null;
			if (gameWorld.tradeType == 10) {           //是药材购买界面
				item = gameWorld.TradeNpcDrug[index].name;
			} else if (gameWorld.tradeType == 11) {    //是材料购买界面
				item = gameWorld.TradeNpcMaterial[index].name;
			} else if (gameWorld.tradeType == 12) {		//杂物购买
				item = gameWorld.TradeNpcMisc[index].name;
			}
			if (PayGoodsTypeNum > 1) {
				tipString = gameWorld.buyLimitCondition+"确定要买入"
							+ "每个需花费" + FontUtils.getMoney(gameWorld.GoodsPaySellMoney[index][1], gameWorld.GoodsPayType[index][1])
									+ "," + gameWorld.GoodsPayName[index][0] + "x"
									+ gameWorld.GoodsPaySellMoney[index][0];
			} else {
				if (gameWorld.GoodsPayType[index][0] == -2
						|| gameWorld.GoodsPayType[index][0] == -3
						|| gameWorld.GoodsPayType[index][0] == -4) {
					tipString = gameWorld.buyLimitCondition+"确定要买入" 
							+ "每个需花费" + FontUtils.getMoney(gameWorld.GoodsPaySellMoney[index][0], gameWorld.GoodsPayType[index][0]);
				} else {
					tipString = gameWorld.buyLimitCondition+"确定要买入" 
							+ "每个需花费" + gameWorld.GoodsPayName[index][0]  + "x"
							+ gameWorld.GoodsPaySellMoney[index][0];
				}
			}
			buyNum = BUY_NUM_99; // 一次的购买数量
		}

		return tipString;
	}
	
	public void addSaleTip() {
		UI_GoodsBox goods_Box = (UI_GoodsBox)getItemById(ID_GOODS1);
		if(goods_Box!=null){
			int index=goods_Box.getSelect();
			String tip;
			if ((goods_Box.isMultiSelect()) && 
					(goods_Box.getChoiceNum()>1)) {
				// With more than one slot marked, the tip shows the slot count instead of an item
				// name.
				tip = "确定要卖出这"+(int)goods_Box.getChoiceNum()+"格中的物品得到"+gameWorld.worldAlertMessage;
			} else {
				// Types above 8, except 42 and 43, read from the drug, material or misc bag; any
				// other such type leaves the name empty and the count at 0.
				if (gameWorld.tradeType > 8 && 
                                    gameWorld.tradeType != 42 &&
                                    gameWorld.tradeType != 43) {
					String itemName="";
					int num=0;
					if (gameWorld.tradeType == 10) {
						itemName=gameWorld.pack.drugBagBlock[index].name;
						num=gameWorld.pack.getDrugOneBlockNum(index);
					} else if (gameWorld.tradeType == 11) {
						itemName=gameWorld.pack.materialBagBlock[index].name;
						num=gameWorld.pack.getMaterialTotalNum(index);
					} else if (gameWorld.tradeType == 12) {
						itemName=gameWorld.pack.miscBagBlock[index].name;
						num=gameWorld.pack.getMiscTotalNum(index);
					}
					tip = "确定要卖出"+itemName+num+"个，得到"+gameWorld.worldAlertMessage;
				} else {
					// Types 8, 42, 43 and those below 8 use the outfit bag block at the same
					// index.
					tip = "确定要卖出"+gameWorld.pack.outFitBagBlock[index].name+"得到"+gameWorld.worldAlertMessage;
				}
			}
			// Passes this view's id into the alert.
			screen.showAlert(tip, (byte) 0, id, (byte) 2, (byte) -1);
		}
	}
	
	/**
	 * Returns -1 when no buy box exists, or else its current selection.
	 */
	public int getCurSelectToBuy() {
		UI_GoodsBox goods_Box = (UI_GoodsBox)getItemById(ID_GOODS0);
		if(goods_Box!=null){
			return goods_Box.getSelect();
		}
		return -1;
	}
	
	public void confirmSale() {
		UI_GoodsBox goods_Box = (UI_GoodsBox)getItemById(ID_GOODS1);
		if(goods_Box!=null){
			sendNpcFunctionSaleMessage(false, goods_Box);
			// Cleared after sending, so the next sale starts again from a single selection.
			goods_Box.clearMulitSelect();
		}
	}

	/**
	 * 物品列表的菜单回调：查看、购买、出售
	 */
	@Override
	public void processGoodsMenu(int eventType, int eventId, int mess) {
		// temp is the focused goods of the buy box; cases 3 and 32 ignore it and use the sell box.
		UI_GoodsBox goods_Box = (UI_GoodsBox) getItemById(ID_GOODS0);
		RoleGoods temp = goods_Box.getFocusGoods();
		switch (eventId) {
		case 3: {
			// 查看属性
			UI_GoodsBox saleBox = (UI_GoodsBox) getItemById(ID_GOODS1);
			if (saleBox != null) {
				gameWorld.sendGoodsDetailMessage(
						(byte) 0, saleBox.goodType,
						saleBox.getSelect());
			}
			break;
		}
		case 8:  //购买
			if (temp != null) {
				// Sends flag -1 with the goods type and id and a count of 1; nothing is sent when
				// no goods has focus.
				gameWorld.sendNpcFunctionBuyMessage((byte) -1, temp.type, temp.id, 1);
			}
			break;
		case 32: { // 出售物品
			UI_GoodsBox saleBox = (UI_GoodsBox) getItemById(ID_GOODS1);
			if (saleBox != null) {
				sendNpcFunctionSaleMessage(true, saleBox);
			}
			break;
		}
		default:
			break;
		}

	}

}
