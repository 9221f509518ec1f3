/*
 * Shows another player's worn equipment: a background image, the player's figure, thirteen goods
 * boxes and a basic-info text box. init places each box at a fixed coordinate. It fills each box
 * from gameWorld.viewUser.outFitOn through echoIndex and the screen's left or right position
 * table. draw paints the background and figure before super.draw, so the child widgets appear on
 * top. release frees the background clip after the parent's release, and doEvent ignores every
 * event.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Common_View_Equip extends GameUi {
	/**
	 * Loaded when the object is constructed, not in init, and freed in release.
	 */
	GLClip backImage = GUtils.createImage("dg/tcmb_d.n");
	private final static byte EXIT = 0x00;
	/**
	 * Thirteen box ids, 9 to 21. init loops over this length, so equip and echoIndex must have at
	 * least as many rows.
	 */
	private final static byte[] EQUIP_ID = { 9, 10, 11, 12, 13, 14, 15, 16, 17,
			18, 19, 20, 21 };
	private final static byte STRINGITEM = 24;
	private final static byte INFO_TEXTBOX = 25;
	/**
	 * Declared above equip because field initializers run in text order; placed below it, equip
	 * would read zeros.
	 */
	private int equipX = 30, equipY = 40, space_h = 75;
	/**
	 * Five rows 75 apart starting at y 40, with columns at x 30, 120 and 210. The middle column is
	 * left out of the second and third rows, giving 3 + 2 + 2 + 3 + 3 = 13 cells.
	 */
	private int[][] equip = {

			{ equipX, equipY },
			{ equipX + 90, equipY },
			{ equipX + 180, equipY },
			{ equipX, equipY + space_h },
			{ equipX + 180, equipY + space_h },
			{ equipX, equipY + space_h * 2 },
			{ equipX + 180, equipY + space_h * 2 },
			{ equipX, equipY + space_h * 3 },
			{ equipX + 90, equipY + space_h * 3 },
			{ equipX + 180, equipY + space_h * 3 },
			{ equipX, equipY + space_h * 4 },
			{ equipX + 90, equipY + space_h * 4 },
			{ equipX + 180, equipY + space_h * 4 }, };

	/**
	 * The first value picks the table (0 for UIrealposL, 1 for UIrealposR) and the second indexes
	 * it. For example, box 0 {1, 3} shows outFitOn[UIrealposR[3]].
	 */
	private int echoIndex[][] = { { 1, 3 }, { 0, 0 }, { 1, 4 }, { 0, 2 }, { 0, 4 },
			{ 0, 3 }, { 0, 7 }, { 1, 0 }, { 0, 6 }, { 1, 1 }, { 1, 2 }, { 0, 1 },
			{ 0, 5 } };

	private GameScreen screen;

	/**
	 * Position passed to the constructor; drawBackImage draws the background here.
	 */
	int x, y;

	public Common_View_Equip(AbstractView gs, int x, int y, int w, int h,
			int id, int layer, String path) {
		super(gs, x, y, w, h, id, layer, path);

		this.x = x;
		this.y = y;
		screen = (GameScreen) gs;
	}

	public void init() {
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(UIConstants.getUIXDIP(w - 60),
				UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(40),
				UIConstants.getUIXDIP(40),
				EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		for (int c = 0; c < EQUIP_ID.length; c++) {
			UI_GoodBox goodBox = new UI_GoodBox(this);
			goodBox.setItemProperty(Utils.getDip(equip[c][0]),
					Utils.getDip(equip[c][1]), Utils.getDip(69),
					Utils.getDip(69), EQUIP_ID[c],pointer_layer,false,true);
			RoleGoods good = null;
			int sel;
			if (echoIndex[c][0] == 0) {
				good = screen.gameWorld.viewUser.outFitOn[screen.UIrealposL[echoIndex[c][1]]];
				String s = CommonConstants.OUTFIT_POS_NAMES[screen.UIrealposL[echoIndex[c][1]]];
                sel=screen.UIrealposL[echoIndex[c][1]];
			} else {
				good = screen.gameWorld.viewUser.outFitOn[screen.UIrealposR[echoIndex[c][1]]];
				String s = CommonConstants.OUTFIT_POS_NAMES[screen.UIrealposR[echoIndex[c][1]]];
                sel=screen.UIrealposR[echoIndex[c][1]];
			}
			// sel is the same outfit position that chose good, passed so the box knows its slot.
			goodBox.setSelfProperty(good,UI_GOODS_MENU.FROM_TYPE[12],
					0, sel);
			goodBox.echoEnd = true;
			addNewView(goodBox);
		}
		// The heading starts right of the grid at x 300, y 40, and is w - 360 wide; with w = 800
		// it is 440 wide.
		int stringItemX=equipX+250+20;
		int stringItemY=equipY;
		int stringItemW=w-140 - equipX-150-40;
		int stringItemH=40;
		UI_StringItem stringItem = new UI_StringItem(
				this);
		stringItem.setItemProperty(
				Utils.getDip(stringItemX),
				Utils.getDip(stringItemY), Utils.getDip(stringItemW),
				Utils.getDip(stringItemH), STRINGITEM,
				pointer_layer, false, false);
		stringItem.setSelfProperty("基本信息", 0xfffac940,
				false, true, -1, true);
		addNewView(stringItem);
		

		int textBoxX=stringItemX;
		// The text box starts 10 below the heading at y 90 and is h - 110 tall, leaving 20 at the
		// bottom.
		int textBoxY=stringItemY + stringItemH+10;
		int textBoxW=stringItemW;
		int textBoxH=h - textBoxY-20;
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(Utils.getDip(textBoxX),
				Utils.getDip(textBoxY),  Utils.getDip(textBoxW), Utils
								.getDip(textBoxH),
				INFO_TEXTBOX, pointer_layer, true, true);
		String[] temp = screen.gameWorld.otherAtrribute;
		// The info box is added only when attribute lines exist; otherwise the panel has no
		// INFO_TEXTBOX child.
		if (temp != null) {
			textBox.setSelfProperty(null, 0xff000000, temp, new int[] {
					0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d,
					0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d,
					0xffa4d61d, 0xffa4d61d, 0xffa4d61d });
			textBox.echoEnd = true;
			addNewView(textBox);
		}
	}

	private void drawBackImage(GL10 gl) {
		if (backImage != null) {
			backImage.draw(gl, x, y);
		}
	}

	@Override
	public void draw(GL10 gl) {
		drawBackImage(gl);
		if (screen.gameWorld.viewUser != null) {
			screen.gameWorld.viewUser.drawOut(gl, 230, 270, 2,
					0, false);
		}
		super.draw(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {

	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void release() {
		super.release();
		// The clip is released after super.release has run.
		UiImageManager.realeaseClip(backImage);
	}
}
