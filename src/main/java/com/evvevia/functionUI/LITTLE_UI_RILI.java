/*
 * Shows a single-column list of strings inside a GameUi and forwards a selection to a
 * GoodsPayMenu. The constructor registers the panel as the host's littleUi; init must run before
 * doEvent, because it stores item, gpm and gs. On event type 8 with state 1 from the list, the
 * selected index goes to gpm.processEventState1 and the chosen string is saved in gs.riliName.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GoodsPayMenu;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_List;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class LITTLE_UI_RILI extends AbstractLittleViewInGameUi {

	private GoodsPayMenu gpm;
	private GameScreen gs;

	private final byte LIST = -49;// 显示的列表
	private final byte LIST_LAYER = (byte) (LITTLE_UI_LAYER + 0);
	String[] item;

	public LITTLE_UI_RILI(GameUi gi, int x, int y, int w, int h, int pointer_layer) {
		super(gi, x, y, w, h, pointer_layer);
		gi.littleUi = this;
	}

	public void init(String[] item, GoodsPayMenu gpm) {
		this.gpm = gpm;
		this.item = item;
		gs = (GameScreen) ui.vs;
		int[] textc = new int[item.length];
		for (int i = 0; i < textc.length; i++) {
			textc[i] = -1;
		}
		UI_List rList = new UI_List(ui);
		rList.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(10),
				Utils.getDip(400-Defaults.HalfScreen_StartX*2), Utils.getDip(350),
				LIST, LIST_LAYER, true, true);
		// Column width is UI_HALF_LEFT_X minus twice HalfScreen_StartX, rows are 40 high, and
		// every row gets colour value -1.
		rList.setSelfProperty(new int[] { UIConstants.UI_HALF_LEFT_X-Defaults.HalfScreen_StartX*2 }, new boolean[] { false },
				new String[][] { item }, new int[][] { textc }, null, 40);
		rList.echoEnd = true;
		addNewView(rList);
	}

	@Override
	public void update() {

	}

	@Override
	public void draw() {

	}

	@Override
	public void doEvent(int eventType, int whichItem, int state) {
		switch (eventType) {
		case 8:
			if (whichItem == LIST && state == 1) {
				int select = ((UI_List) (ui.getItemById(LIST))).whichSelected;
				gpm.processEventState1(select);
				// whichSelected must be a valid index into item here, since it is used with no
				// bounds check.
				gs.riliName = item[select];
			}

			break;
		}
	}
}
