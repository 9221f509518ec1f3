/*
 * Builds the battle-horse equipment page. When the world reports a battle horse, init adds a title
 * label, six 69x69 equipment slots filled from screen.BattleHorseOutFit, and a CommonStrengthen
 * helper that shares this view. Every event goes to that helper first. Tapping a slot then records
 * curSelect, and refreshEquips, the goods menu and the test button all ask the helper for that
 * slot's detail. The screen id given at construction picks the slot menu type, and clearAllUIView
 * removes the views, drops the helper and releases both images.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.opengles.GL10;

/**
 * 战骑装备界面
 */
public class ViewBattleHorseZhuangBei extends AbstractGameUIWithPopMenu implements
		ICommonGoodsMenu {
	/**
	 * True only when the page was opened with the strengthen screen id; initEquips reads it to
	 * pick the slot menu type.
	 */
	public boolean isQiangHua() {
		return curScreenId == QIANGHUA;
	}

	private static final byte QIANGHUA = 1;
	private static final byte SHENGJI = 2;

	private CommonStrengthen commStrh;

	/**
	 * 图片
	 */
	private GLClip nullImage;

	/**
	 * 控件id
	 */
	private final byte ID_ITEM_TEXT = 1;
	private final byte ID_TEXT = 2;
	// 物品格子id
	private final byte ID_GOOD_EQUIP_TOUSHI = 3; // 头盔
	private final byte ID_GOOD_EQUIP_XIANGQUAN = 4; // 项圈
	private final byte ID_GOOD_EQUIP_QIAN = 5; // 鞍
	private final byte ID_GOOD_EQUIP_HUTUI = 6; // 护腿
	private final byte ID_GOOD_EQUIP_JIAOHUAN = 7; // 蹄铁
	private final byte ID_GOOD_EQUIP_SHIPIN = 8; // 特装
	private final byte ID_TEXT_LEVEL = 9;

	private final byte ID_BTN_SHUOMING = 10;
	private final byte ID_ITEM_TEXT2 = 11;
	private final byte ID_BTN_TEST = 58;

	/**
	 * Slot view ids in slot order, running 3 to 8, so index i matches index i of
	 * screen.BattleHorseOutFit and goodsPos, and id minus 3 gives the slot index.
	 */
	private byte[] id_goods = { ID_GOOD_EQUIP_TOUSHI, // 头盔
			ID_GOOD_EQUIP_XIANGQUAN, // 项圈
			ID_GOOD_EQUIP_QIAN, // 鞍
			ID_GOOD_EQUIP_HUTUI, // 护腿
			ID_GOOD_EQUIP_JIAOHUAN, // 蹄铁
			ID_GOOD_EQUIP_SHIPIN // 特装
	};

	private GLClip battlebg;

	private int info_w = 233;

	private int space = 4;
	private int item_h = 40;

	private int right_x = (info_w + space * 2);
	private int right_w = (w - info_w - space * 3);

	private int good_y_start = (item_h + 30);

	/**
	 * Gap between three 69-pixel slots across the info column: (233 - 207) / 2 = 13, which puts
	 * the slot x positions at 4, 86 and 168.
	 */
	private int goods_space = (info_w - 69 * 3) / 2;

	/* 物品坐标 */
	private int[][] goodsPos = {
			// 左上角绝对坐标
			// 1
			{ space, good_y_start },
			// 2
			{ (space + goods_space + 69), good_y_start },
			// 3
			{ (space + goods_space * 2 + 69 * 2), good_y_start },
			// 4
			{ space, (h - 30 - 69) },
			// 5
			{ (space + goods_space + 69), (h - 30 - 69) },
			// 6
			{ (space + goods_space * 2 + 69 * 2), (h - 30 - 69) },
	};

	private String itemString = "战骑装备：50级后自动获得一套坐骑装备，玩家可直接点击装备图标来对坐骑装备进行升级、强化操作。";

	/**
	 * Starts as the strengthen menu type; initEquips sets it again from the screen id before any
	 * slot is built.
	 */
	private int menuType = UI_GOODS_MENU.FROM_TYPE[26];

	private GameScreen screen;
	private GameWorld gameWorld;
	private byte curScreenId;

	/**
	 * Index 0 to 5 of the last tapped slot, or -1 while no slot has been tapped, in which case no
	 * detail request is made.
	 */
	private byte curSelect = -1;

	public ViewBattleHorseZhuangBei(GameUi gameUi, byte screenID) {
		super(gameUi);
		screen = (GameScreen) gameUi.vs;
		gameWorld = screen.gameWorld;
		curScreenId = screenID;
		battlebg = GUtils.createImage("dg/battlebg.n");
		init();
	}

	private void init() {
		if (gameWorld.isHaveBatlteHorse) {
			int sfhTimes4 = Defaults.sfh * 4;
			int sfhTimes2 = Defaults.sfh * 2;

			UI_StringItem info_txt = new UI_StringItem(ui);
			info_txt.setItemProperty(2, 15, info_w, item_h, (byte) 1,
					pointer_layer, false, false);
			info_txt.setSelfProperty("坐骑装备", 0xfffac940, false, true,
					0xff888888, true);
			addNewView(info_txt);

			initEquips();
			initStrengthenDetail();
		}
	}

	/**
	 * 初始化装备强化
	 */
	private void initStrengthenDetail() {
		commStrh = new CommonStrengthen(this);
	}

	/**
	 * 查看战骑详细属性
	 */
	private void pressedLookInfo() {
		gameWorld.sendLOOK_ROLE_HORSE_ATTRIBUTE(-1, true);
	}

	/**
	 * 刷新坐骑装备
	 */
	public void refreshEquips() {
		// Returns early until the outfit array exists; the loop reuses the boxes that initEquips
		// added rather than creating new ones.
		if (screen.BattleHorseOutFit == null) {
			return;
		}
		// 更新格子
		int i = 0;
		for (; i < 6; i++) {
			UI_GoodBox goods = (UI_GoodBox) getItemById(id_goods[i]);
			goods.setSelfProperty(screen.BattleHorseOutFit[i], menuType, 0, -1);
		}
		// Reloads the horse goods icons, then re-requests detail for the selected slot so the
		// strengthen panel matches the new equipment.
		screen.initHorseGoodsIcon((byte) 0, null);
		handleGetStrengthenDetail();
	}

	/**
	 * 初始化装备
	 */
	private void initEquips() {
		if (screen.BattleHorseOutFit == null) {
			return;
		}
		// 更新格子
		if (!isQiangHua()) {
			// Any screen id other than QIANGHUA, such as SHENGJI, gives the slots the upgrade menu
			// type.
			menuType = UI_GOODS_MENU.FROM_TYPE[35];
		} else {
			menuType = UI_GOODS_MENU.FROM_TYPE[26];
		}

		int i = 0;
		for (; i < 6; i++) {
			UI_GoodBox goods = new UI_GoodBox(ui);
			goods.setItemProperty(goodsPos[i][0], goodsPos[i][1], 69, 69,
					id_goods[i], pointer_layer + 2, true, true);
			goods.setSelfProperty(screen.BattleHorseOutFit[i], menuType, 0, -1);
			goods.setCanMoveGood(false);
			goods.setCommonGoodsMenu(this);
			goods.echoEnd = true;
			addNewView(goods);
		}
		screen.initHorseGoodsIcon((byte) 0, null);
	}

	@Override
	public void draw(GL10 gl) {
		GUtils.drawBitmap(battlebg, UIConstants.UI_FULL_LEFT_X + x + 0,
				UIConstants.UI_FULL_TOP_Y + y + item_h + 60, gl);
		// With a horse, the model is centred on the slot column at space + info_w / 2 = 4 + 116 =
		// 120 from the left edge, converted through Start.getX2 and getY2.
		if (gameWorld.isHaveHorse) {
			screen.drawBattleHorseNew(
					gl,
					(int) Start.getX2(UIConstants.UI_FULL_LEFT_X + x + space
							+ ((info_w) >> 1)),
					(int) Start.getY2(UIConstants.UI_FULL_TOP_Y + y + 50
							+ good_y_start + 69 * 2));
		} else {
			// The placeholder clip is created on the first frame without a horse and drawn only
			// from the next frame on.
			if (nullImage == null) {
				nullImage = GUtils.createImage("");
			} else {
				GUtils.drawBitmap(nullImage, UIConstants.UI_FULL_LEFT_X + x
						+ 30, UIConstants.UI_FULL_TOP_Y + y + 30, gl);
			}
		}
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_ITEM_TEXT);
		delViewById(ID_TEXT);
		delViewById(ID_ITEM_TEXT2);
		int i = 0;
		for (; i < id_goods.length; i++) {
			delViewById(id_goods[i]);
		}
		delViewById(ID_BTN_SHUOMING);
		delViewById(ID_TEXT_LEVEL);

		// Clears the helper's own views before dropping the reference; doEvent checks for null, so
		// later events no longer reach it.
		if (commStrh != null) {
			commStrh.clearAllView();
		}
		commStrh = null;
		UiImageManager.realeaseClip(battlebg);
		UiImageManager.realeaseClip(nullImage);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// The helper handles every event before this page's own handling of the same event.
		if (commStrh != null) {
			commStrh.doEvent(type, id, action);
		}
		// Type 13 carries button presses; for type 7 the id, 3 to 8, becomes slot index 0 to 5.
		if (13 == type) {
			if (ID_BTN_SHUOMING == id) {
				screen.addTextBox(itemString);
			} else if (ID_BTN_TEST == id) {
				handleGetStrengthenDetail();
			}
		} else if (type == 7) {
			curSelect = (byte) (id - 3);
		}
	}

	/**
	 * 获取强化界面详细信息
	 */
	private void handleGetStrengthenDetail() {
		if (-1 != curSelect) {
			// Slot positions are sent starting at 20, so slot 0 goes out as 20 and slot 5 as 25.
			commStrh.handleGetFunctionDetail((byte) (curSelect + 20));
		}
	}

	/**
	 * 刷新强化界面详细信息
	 */
	public void refreshStrengtheneDetail() {
		commStrh.refreshStrengthenDetail();
	}

	@Override
	public void processGoodsMenu(int foucsType, int id, int value) {
		// Scans ids 3 to 8 for the focused slot; if more than one reports focus the last wins, and
		// with none focused nothing is sent.
		int posId = -1;
		int i = 0;
		for (; i < 6; i++) {
			UI_GoodBox goods = (UI_GoodBox) getItemById(i + 3);
			if (goods != null) {
				if (goods.isFocus()) {
					posId = i + 20;
				}

			}
		}
		if (-1 != posId) {
			// Menu ids 9 and 19 both reload the strengthen detail, which uses curSelect rather
			// than the focused posId.
			if (id == 9) {
				handleGetStrengthenDetail();
			} else if (id == 19) {
				handleGetStrengthenDetail();
			}

			if (id == 3) {// 查看坐骑装备
				// Menu id 3 asks for the focused slot's item detail, with source type 12 and
				// position 20 to 25.
				gameWorld.sendGoodsDetailMessage((byte) 12, (byte) posId, -1);
			}
		}
	}
}
