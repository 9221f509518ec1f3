/*
 * Builds a panel showing a treasure: a background image box, an icon and a heading, with a text
 * box of detail lines. The icon is looked up in FaBao.faboIconH by
 * gameWorld.FabaoBlackOther.iconImg, and the detail lines come from gameWorld.faBaoDetial. init
 * loads the background clip first because the image box size and the heading and text box
 * positions are derived from it. clearPreConten_UI deletes the four content children by id and
 * keeps the close control. doEvent ignores every event.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class Common_View_Fabao extends GameUi {
	private final static byte EXIT = 0x00;
	/**
	 * Stays null until init runs.
	 */
	private GLClip backImage;
	/**
	 * Ids 30 to 33 are the content children that clearPreConten_UI removes; EXIT (0) is not among
	 * them.
	 */
	private final static byte STRINGITEM = 30;
	private final static byte INFO_TEXTBOX = 31;
	private final static byte FABAOIMAGE = 32;
	private final static byte ID_IMAGE = 33;
	private GameScreen screen;

	public Common_View_Fabao(AbstractView gs, int x, int y, int w, int h,
			int id, int layer, String path) {
		super(gs, x, y, w, h, id, layer, path);
		screen = (GameScreen) gs;
	}

	public void init() {
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(UIConstants.getUIXDIP(w - 65),
				UIConstants.getUIXDIP(-5), UIConstants.getUIXDIP(40),
				UIConstants.getUIXDIP(40), EXIT,
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		// Must come before the image box, whose width and height are read from this clip.
		backImage = GUtils.createImage("dg/fb_dt.n");
		UI_ImageBox imageBox = new UI_ImageBox(this);
		imageBox.setItemProperty(UIConstants.getUIXDIP(12),
				UIConstants.getUIXDIP(9),
				UIConstants.getUIXDIP((int) backImage.imageW),
				UIConstants.getUIXDIP((int) backImage.imageH), ID_IMAGE,
				pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, 0xff000000);
		addNewView(imageBox);
		UI_ImageBox imageIcon = new UI_ImageBox(this);
		imageIcon.setItemProperty(UIConstants.getUIXDIP(176),
				UIConstants.getUIXDIP(170), UIConstants.getUIXDIP(66),
				UIConstants.getUIXDIP(66), FABAOIMAGE, pointer_layer + 1, false, false);
		// The key is iconImg turned into a String, and the looked-up value is cast to GLClip.
		imageIcon.setSelfProperty((GLClip) FaBao.faboIconH
				.get(String.valueOf(screen.gameWorld.FabaoBlackOther.iconImg)),
				false, -1);
		imageIcon.echoEnd = true;
		addNewView(imageIcon);
		// The heading sits 20 right of the background. For example, with a background width of 300
		// and w = 700, it starts at 320 and is 275 wide.
		int stringItemX=backImage.getWidth() + 20;
		int stringItemY=9;
		int stringItemW=w - backImage.getWidth() - 125;
		int stringItemH=40;
		UI_StringItem stringItem = new UI_StringItem(
				this);
		stringItem.setItemProperty(UIConstants.getUIXDIP(stringItemX),
				UIConstants.getUIXDIP(stringItemY),
				UIConstants.getUIXDIP(stringItemW),
				UIConstants
						.getUIXDIP(stringItemH),
				STRINGITEM, pointer_layer + 1, false, false);
		stringItem.setSelfProperty("法宝信息", 0xfffac940,
				false, true, -1, true);
		addNewView(stringItem);

		int textBoxX=stringItemX;
		int textBoxY=stringItemY+stringItemH;
		int textBoxW=stringItemW;
		// The text box starts at y 49 and is imageH - 40 tall, so its bottom is at imageH + 9,
		// level with the bottom of the image box at y 9.
		int textBoxH=(int) backImage.imageH - stringItemH;
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(UIConstants.getUIXDIP(textBoxX),
				UIConstants.getUIXDIP(textBoxY),
				UIConstants.getUIXDIP(textBoxW),
				UIConstants.getUIXDIP(textBoxH), INFO_TEXTBOX,
				pointer_layer + 1, true, true);
		String[] temp = screen.gameWorld.faBaoDetial;
		// Every detail line uses the same colour, with thirteen entries in the colour array.
		textBox.setSelfProperty(null, 0xff000000, temp, new int[] { 0xffa4d61d,
				0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d,
				0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d, 0xffa4d61d,
				0xffa4d61d, 0xffa4d61d });
		textBox.echoEnd = true;
		addNewView(textBox);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {
	}

	@Override
	public void update() {
		super.update();
	}

	/**
	 * Removes the heading, text box, icon and background box, and leaves the close control in
	 * place.
	 */
	public void clearPreConten_UI() {
		delViewById(STRINGITEM);
		delViewById(INFO_TEXTBOX);
		delViewById(FABAOIMAGE);
		delViewById(ID_IMAGE);
	}
}
