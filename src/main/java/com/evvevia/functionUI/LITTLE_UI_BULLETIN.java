/*
 * A content panel inside a GameUi that shows one CommBulletin through a UI_TagString. The
 * constructor registers the panel as the host's littleUi, and init builds the tag-string view.
 * update, draw and doEvent are empty, so rendering and input are left to the child view.
 */
package com.evvevia.functionUI;

import com.evvevia.common.CommBulletin;
import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_TagString;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class LITTLE_UI_BULLETIN extends AbstractLittleViewInGameUi {

	private GameScreen gs;
	private final byte TITLE = -50;// 显示的字符串
	private final byte TITLE_LAYER = (byte) (LITTLE_UI_LAYER + 0);

	private final byte TEXTBOX = -49;// 显示的内容
	private final byte TEXTBOX_LAYER = (byte) (LITTLE_UI_LAYER + 0);

	public LITTLE_UI_BULLETIN(GameUi gi, int x, int y, int w, int h, int pointer_layer) {
		super(gi, x, y, w, h, pointer_layer);
		gi.littleUi = this;
	}

	public void init(CommBulletin commonBulletin) {
		gs = (GameScreen) ui.vs;
		final UI_TagString textBox = new UI_TagString(ui);
		// The box is inset by HalfScreen_StartX on both sides of a 400-wide area, so its width is
		// 400 minus twice that margin; it is 350 tall.
		textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(10),
				Utils.getDip(400-Defaults.HalfScreen_StartX*2), Utils.getDip(350), TEXTBOX, TEXTBOX_LAYER, true, true);
		textBox.init(commonBulletin);
		addNewView(textBox);
	}

	@Override
	public void update() {

	}

	@Override
	public void draw() {

	}

	@Override
	public void doEvent(int eventType, int whichItem, int state) {

	}

}
