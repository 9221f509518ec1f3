/*
 * Builds a three-column table of nearby players, with header labels, from GameWorld's playerList
 * arrays, or a single notice line when playerListName is null. Choosing a row (event type 8, state
 * 1) calls GameScreen.initNearPlayerMenu with that player's id, name and grade. init must run
 * before doEvent, because init sets gs.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Utils;

public class LITTLE_UI_NearByPlayer extends AbstractLittleViewInGameUi {

	private GameScreen gs;

	/**
	 * Column widths and x offsets are half, quarter and quarter of w; for w=400 that gives widths
	 * 200, 100, 100 at x 0, 200, 300.
	 */
	private int[] listWid, listX;
	private final byte TITLE = -50;// 显示的字符串
	private final byte LIST = -49;// 显示的列表

	/**
	 * Header row height; list rows use perHei-5, which is 35.
	 */
	private int perHei = 40;

	public LITTLE_UI_NearByPlayer(GameUi gi, int x, int y, int w, int h, int pointer_layer) {
		super(gi, x, y, w, h, pointer_layer);
	}

	public void init() {
		listWid = new int[] { w / 2, w / 4, w / 4 };
		listX = new int[] { 0, w / 2, w * 3 / 4 };
		gs = (GameScreen) ui.vs;
		// A null name array is the only empty case; an empty but non-null array still builds the
		// headers and an empty list.
		if (gs.gameWorld.playerListName != null) {
			UI_StringItem title = new UI_StringItem(ui);
			title.setItemProperty(Utils.getDip(listX[0]), Utils.getDip(0), Utils.getDip(listWid[0]),
					Utils.getDip(perHei), TITLE, LITTLE_UI_LAYER, false, false);
			title.setSelfProperty("玩家名称", -48831, false, false, -1, true);
			addNewView(title);
			UI_StringItem title2 = new UI_StringItem(ui);
			title2.setItemProperty(Utils.getDip(listX[1]), Utils.getDip(0), Utils.getDip(listWid[1]),
					Utils.getDip(perHei), TITLE, LITTLE_UI_LAYER, false, false);
			title2.setSelfProperty("等级", -48831, false, false, -1, true);
			addNewView(title2);
			UI_StringItem title3 = new UI_StringItem(ui);
			title3.setItemProperty(Utils.getDip(listX[2]), Utils.getDip(0), Utils.getDip(listWid[2]),
					Utils.getDip(perHei), TITLE, LITTLE_UI_LAYER, false, false);
			title3.setSelfProperty("职业", -48831, false, false, -1, true);
			addNewView(title3);

			// Grade and job arrays are sized from playerListGrade, so name, grade and job are read
			// as parallel arrays of equal length; each grade is cast to int before being turned
			// into text.
			String[] aimGrade = new String[gs.gameWorld.playerListGrade.length];
			for (int i = 0; i < aimGrade.length; i++) {
				aimGrade[i] = (int) gs.gameWorld.playerListGrade[i] + "";
			}
			String[] aimJob = new String[gs.gameWorld.playerListGrade.length];
			int[] textc = new int[gs.gameWorld.playerListGrade.length];
			for (int i = 0; i < aimJob.length; i++) {
				// Each job index picks its display name from CommonConstants.OCCUPATION_NAMES.
				aimJob[i] = CommonConstants.OCCUPATION_NAMES[gs.gameWorld.playerListJob[i]];
				textc[i] = -1;
			}
			// 附近玩家列表
			UI_List bagList = new UI_List(ui);
			// The list starts below the header row and fills the remaining h-perHei.
			bagList.setItemProperty(Utils.getDip(0), Utils.getDip(perHei), Utils.getDip(w),
					Utils.getDip(h - perHei), LIST, LITTLE_UI_LAYER, true, true);
			// The same colour array textc is shared by all three columns.
			bagList.setSelfProperty(new int[] { listWid[0], listWid[1], listWid[2] }, new boolean[] { true,
					true, true }, new String[][] { gs.gameWorld.playerListName, aimGrade, aimJob },
					new int[][] { textc, textc, textc }, null, perHei - 5);
			bagList.echoEnd = true;
			addNewView(bagList);
		} else {
			UI_StringItem title = new UI_StringItem(ui);
			title.setItemProperty(Utils.getDip(listX[0] + 5), Utils.getDip(0), Utils.getDip(300),
					Utils.getDip(perHei), TITLE, LITTLE_UI_LAYER, false, false);
			title.setSelfProperty("没有玩家在你附近", -48831, true, false, -1, false);
			title.setBackImage((GLClip) null);
			addNewView(title);
		}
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
			if (state == 1) {
				int select = ((UI_List) (ui
						.getItemById(LIST))).whichSelected;
				// The selected index is bounded above by playerListIntID's length before it
				// indexes the id, name and grade arrays.
				if (select < gs.gameWorld.playerListIntID.length) {
					gs.initNearPlayerMenu(gs.gameWorld.playerListIntID[select],
							gs.gameWorld.playerListName[select], gs.gameWorld.playerListGrade[select]);
				}
			}
		}
	}

}
