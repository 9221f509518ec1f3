/*
 * Image button, 60 by 90 dip, that opens the game screen's left menu. init must be called after
 * construction to add the image box; doEvent reacts only to type 4, child id 0, action 0.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UserIcon_Button extends GameUi {

	public UserIcon_Button(AbstractView gs, int x, int y, int w, int h, int id,
						   int layer) {
		super(gs, x, y, w, h, id, layer, null);
	}

	public void init() {
		echoEnd = true;
		UI_ImageBox imgBox = new UI_ImageBox(this);
		imgBox.setItemProperty(Utils.getDip(0),
				Utils.getDip(0),
				Utils.getDip(60),
				Utils.getDip(90), (byte) 0,
				pointer_layer,
				false, true);
		imgBox.setSelfProperty(null, false, -1);
		imgBox.echoEnd = true;
		addNewView(imgBox);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 4) {
			switch (id) {
				case 0:
					if (action == 0) {
						((GameScreen) vs).addLeftMenu();
					}
					break;
			}
		}
	}

}
