/*
 * A panel that shows an array of detail strings as a scrolling list, with a close button in the
 * top-right corner. The constructor only sets the frame. init must be called afterwards to add the
 * close button and the list. Events from the close id close the panel, and events from the list
 * are ignored.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class UI_FaBao_Detail extends GameUi {

	private final byte ID_EXIT = 0;
	private final byte ID_DETAIL_LIST = 1;
	/**
	 * Holds the strings passed to init; they are also the only column handed to the list.
	 */
	private String[] detail;

	public UI_FaBao_Detail(AbstractView parent_ui, int x, int y, int w, int h,
			int type, int id, String bgPath) {
		super(parent_ui, x, y, w, h, type, id, bgPath);
	}

	@Override
	public void doEvent(int bigEventId, int smallEventId, int a) {
		switch (smallEventId) {
		case ID_EXIT:
			// 关闭
			closeSelf();
			break;
		case ID_DETAIL_LIST:
			break;
		}
	}

	public void init(String[] detail1, GLClip bt) {
		this.detail = detail1;

		UI_EXIT exit = new UI_EXIT(this);
		// The close button sits 60 units in from the right edge at y 1, and both sides are
		// Defaults.CLOSE_W, all converted with Utils.getDip.
		exit.setItemProperty(Utils.getDip(w - 60) , Utils.getDip(1), Utils
				.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
				ID_EXIT, pointer_layer, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		UI_List uiList = new UI_List(this);

		// The list is inset by 30 on every side, so it spans w-60 by h-60 before the getDip
		// conversion.
		uiList.setItemProperty(Utils.getDip(30), Utils.getDip(30),Utils.getDip(w - 60), Utils.getDip(h - 60), ID_DETAIL_LIST,
				pointer_layer, true, true);
		// The list gets exactly one column, w-60 wide, fed from the detail array.
		int[] itemWidth = new int[1];
		itemWidth[0] = w-60;
		boolean[] useSbl = new boolean[1];
		String[][] itemStrary = { detail };
		// The colour and icon rows both have 13 slots; only the first icon slot is filled, with
		// bt.
		int[][] itemCtary = { { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1 } };
		GLClip[][] itemIconary = new GLClip[1][];
		itemIconary[0] = new GLClip[13];
		itemIconary[0][0] = bt;
		uiList.setSelfProperty(itemWidth, useSbl, itemStrary, itemCtary,
				itemIconary, 40);
		uiList.echoEnd = true;
		addNewView(uiList);
	}

	int off_x = 10, off_y = 10, gap_v = 10, gap_h = 10;

}
