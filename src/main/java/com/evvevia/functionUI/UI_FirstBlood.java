/*
 * A first-blood reward popup drawn over a GameScreen, with the background image dg/hifb_bkg.n. The
 * constructor reads the GameWorld from the parent and then builds a close button and an image
 * "get" button. Pressing get asks the GameWorld to send the first-blood reward request.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;

public class UI_FirstBlood extends GameUi {

	private final byte ID_BTN_EXIT = 5;
	private final byte ID_BTN_GET = 10;

	private GameScreen gameScreen;
	private GameWorld gw;

	public UI_FirstBlood(AbstractView parent_ui, int x, int y, int w, int h,
			int type, int id) {
		super(parent_ui, x, y, w, h, type, id, "dg/hifb_bkg.n");
		// The parent must be a GameScreen; any other AbstractView makes this cast throw
		// ClassCastException.
		gameScreen = (GameScreen) parent_ui;
		gw = gameScreen.gameWorld;

		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The close button is a 40x40 square, 66 units in from the right edge, and raised 6 units
		// above the top edge.
		int btn_exit_x = w - 66;
		int btn_exit_y = -6;
		int btn_exit_w = 40;
		int btn_exit_h = 40;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(btn_exit_x, btn_exit_y, btn_exit_w, btn_exit_h,
				ID_BTN_EXIT, pointer_layer, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// The get button uses fixed coordinates (476, 413) and a 142x52 size that do not scale
		// with w or h.
		int btn_get_x = 476;
		int btn_get_y = 413;
		int btn_get_w = 142;
		int btn_get_h = 52;
		String path_01 = "dg/hifb_get_01.n";
		String path_02 = "dg/hifb_get_02.n";
		UI_Button btn_get = new UI_Button(this);
		btn_get.setItemProperty(btn_get_x, btn_get_y, btn_get_w, btn_get_h,
				ID_BTN_GET, pointer_layer, true, true);
		// Loads two images, one for the normal state and one for the pressed state, passed in that
		// order to setNewImg.
		GLClip passt = GUtils.createImage(path_01);
		GLClip presst = GUtils.createImage(path_02);
		btn_get.setNewImg(passt, presst);
		btn_get.echoEnd = true;
		addNewView(btn_get);

	}

	/**
	 * 处理事件
	 */
	@Override
	public void doEvent(int bigEventId, int smallEventId, int a) {
		switch (smallEventId) {
		case ID_BTN_EXIT:
			break;

		case ID_BTN_GET:
			// Each press sends the reward request again, because this method keeps no record of an
			// earlier press.
			gw.sendGetFirstBloodReward();
			break;
		default:
			break;
		}
	}

}
