/*
 * Shows a fixed 800x380 dialog, centred horizontally and shifted 40 down, for picking one of three
 * countries while creating a role. init adds three invisible buttons with ids 1 to 3 and loads the
 * background and six images; draw paints each button's pair of images over it. A button press
 * passes id minus 1 to Login_CreatRole.refreshCty, frees the images and closes the dialog.
 */
package com.evvevia.functionUI;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class LoginCreateChooseCty extends GameUi {

	private static final byte ID_EXIT = 0;
	private static final byte id_start = 0x01;
	private static final int w = 800;
	private static final int h = 380;
	/**
	 * Static, so computed once from Defaults.UI_W; e.g. UI_W 1280 gives x 240.
	 */
	private static int x = (Defaults.UI_W - 800) >> 1;
	private static int y = ((Defaults.UI_H - 380) >> 1) + 40;
	private GLClip bg;
	private GLClip[] clips;
	private String[] clip_countryPath;
	private Login_CreatRole creat;

	public LoginCreateChooseCty(AbstractView vs, int layer_id, int pointer_layer, Login_CreatRole creat) {
		super(vs, x, y, w, h, layer_id, pointer_layer, "dg/login/cty_back.n");
		// Paths come in pairs per button: the even one is drawn at the button top, the odd one
		// lower, over the shared bg.
		clip_countryPath = new String[] { "dg/login/east_s.n", "dg/login/cty_e.n", "dg/login/south_s.n", "dg/login/cty_s.n", "dg/login/north_s.n", "dg/login/cty_n.n" };
		this.creat = creat;
		init();
	}

	private void init() {
		for (int i = 0; i < 3; i++) {
			UI_Button btn = new UI_Button(this);
			// Buttons at x 85, 325 and 565, each 200x300.
			btn.setItemProperty(85 + i * 240, 40, 200, 300, (byte) (id_start + i), pointer_layer, true, true);
			btn.setDisapearBackImage();
			addNewView(btn);
		}
		bg = GUtils.createImage("dg/login/cty_bg.n");

		clips = new GLClip[clip_countryPath.length];
		for (int i = 0; i < clip_countryPath.length; i++) {
			clips[i] = GUtils.createImage(clip_countryPath[i]);
		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		for (int i = 0; i < clip_countryPath.length; i += 2) {
			UI_Button btn = (UI_Button) getItemById(i / 2 + id_start);
			int w = clips[i].getWidth();
			int h = clips[i].getHeight();
			// Button coordinates are relative to the dialog, so x and y are added; the image is
			// centred on the button width, then shifted 15 left.
			GUtils.drawBitmap(clips[i], x + btn.x + ((btn.w - w) / 2) - 15, y + btn.y, gl);
			GUtils.drawBitmap(bg, x + btn.x - 30, y + 145, gl);
			GUtils.drawBitmap(clips[i + 1], x + btn.x, y + 155, gl);
		}

	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 13) {
			creat.refreshCty((byte) (id - 1));
			// Images are freed before the dialog closes.
			release();
			closeSelf();
		}

	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(clips);
		UiImageManager.realeaseClip(bg);
		bg = null;
		clips = null;
		super.release();
	}
}
