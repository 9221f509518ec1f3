/*
 * Shows a half-screen list of post-house destinations and sends a transport request for the tapped
 * row. The list rows come from three arrays in GameWorld that are indexed by the same row number.
 * When a row is chosen, the handler sends the transport message built from that row's
 * postHouseDate entry, then closes this UI and, if open, the UI with id 4. Only the seven-argument
 * constructor calls init, so only that one builds the exit button and the list.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

/**
 * 驿站传送列表界面
 */
public class YiZhan extends GameUi {
	private final byte EXIT = 1;
	private final byte ID_YIZHAN_LIST = 2;
	private UI_ItemList itemList;
	private int index;

	public YiZhan(AbstractView _screen, int x, int y, int w, int h, int id,
			int pl) {
		super(_screen, x, y, w, h, id, pl, "dg/half-screen.n");
		Log.i("驿站坐标=", "scenex=" + screen_x + ",sceney=" + screen_y);
		init();
	}

	public YiZhan(AbstractView _screen, int x, int y, int w, int h, int id,
			int pl, String img) {
		// Unlike the other constructor, this one does not call init, so the resulting panel has no
		// exit button and no list until something else adds them.
		super(_screen, x, y, w, h, id, pl, img);

	}

	@Override
	public void doEvent(int eventType, int id, int param) {
		// 处理列表
		if (itemList != null && id == itemList.id) {
			// postHouseDate[index][1] and postHouseDate[index][0] are sent as the transport
			// arguments, the latter narrowed to short. This relies on postHouseDate having at
			// least as many rows as postHouseName, which sized the list.
			index = itemList.getIndex();
			getGameWorld().sendNpcTransportMessage(true,
					getGameWorld().postHouseDate[index][1],
					(short) getGameWorld().postHouseDate[index][0], false);

			closeSelf();

			// The UI with id 4 is closed too, if one exists, so that choosing a destination also
			// dismisses that screen.
			GameUi closeView = vs.getUiById(4);
			if (closeView != null) {
				closeView.closeSelf();
			}
		}
	}

	@Override
	public void alertConfirmed(int id) {
		super.alertConfirmed(id);
	}

	private void init() {
		// 退出
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W),
				Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1);
		// With no names loaded, only the exit button is added and doEvent's list branch can never
		// match, because itemList stays null.
		if (getGameWorld().postHouseName != null) {

			int middleItemX = Defaults.HalfScreen_StartX;
			// The list width is w minus the start inset on both sides, so the list is horizontally
			// centred. Its height is 375 - 60 = 315 before the dip conversion.
			int middleItemX2 = w
					- (Defaults.HalfScreen_StartX + Defaults.HalfScreen_StartX);

			int startStoreY = 105;
			int middleItemY2 = 375 - 60;

			Log.i("初始化驿站=", "list_x=" + middleItemX + ",list_y=" + startStoreY
					+ ",list_w=" + middleItemX2 + ",list_h=" + middleItemY2);

			itemList = new UI_ItemList(this);
			itemList.setItemProperty(Utils.getDip(middleItemX),
					Utils.getDip(startStoreY),
					Utils.getDip(middleItemX2), Utils.getDip(middleItemY2), ID_YIZHAN_LIST,
					pointer_layer, true, true);

			GLClip box = GUtils.createImage("dg/csx.n");
			UI_Item[][][] middleItemNameIcon = new UI_Item[getGameWorld().postHouseName.length][2][];
			int zibiao = 0;
			int imageShowWidth[] = { middleItemX2 - 100, 100 };
			int oneTextHeight = 35;
			for (int i = 0; i < middleItemNameIcon.length; i++) {

				for (int j = 0; j < middleItemNameIcon[i].length; j++) {
					// Each row has two cells. The first holds the name text, the
					// postHouseDate[i][2] value in brackets, and the postHouseMoney[i] amount. The
					// last holds the "dg/csx.n" image, which all rows share.
					if (j < middleItemNameIcon[i].length - 1) {
						UI_Item[] tempArry = new UI_Item[2];
						tempArry[0] = new UI_Item();
						tempArry[0].initText(
								getGameWorld().postHouseName[i][0] + "["
										+ getGameWorld().postHouseDate[i][2]
										+ "]",
								0xFF00FF00,
								(imageShowWidth[0] - zibiao), oneTextHeight);

						tempArry[1] = new UI_Item();
						tempArry[1].initMoney(getGameWorld().postHouseMoney[i]);
						middleItemNameIcon[i][j] = tempArry;
					} else {
						UI_Item[] tempArry = new UI_Item[1];
						tempArry[0] = new UI_Item();
						tempArry[0].initImg(box, false);
						middleItemNameIcon[i][j] = tempArry;
					}
				}
			}
			// The column widths match imageShowWidth: the text column takes the list width minus
			// 100, and the image column takes 100.
			itemList.setSelfProperty(middleItemNameIcon, imageShowWidth, 80);
			itemList.setCanSelect(false);
			addNewView(itemList);
		}

	}

	private GameScreen getGameScreen() {
		return (GameScreen) vs;
	}

	private GameWorld getGameWorld() {
		return this.getGameScreen().gameWorld;
	}

	@Override
	public void release() {
		super.release();
	}
}
