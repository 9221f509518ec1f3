/*
 * Shows a menu of views of another player, with entries chosen by that player's grade, and turns a
 * tap on an entry into a request to the game world. init stores the player's id, name and grade,
 * adds a close control and a "查看" title bar, then builds a page label. The label's entries come
 * from getMenuId and getRoleFunctionViewList. doEvent later sends those stored values, so init
 * must run before any event arrives.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class Common_ViewOtherPlayer_Menu extends GameUi {
	private String userName;
	private int userId;
	private short userGrade;
	/**
	 * Indexed by menu id minus START_ID, so the order must match EQUIP_BOTTOM through
	 * LIANHUN_BOTTOM.
	 */
	private String[] playerFunctionView = new String[] { "装备", "坐骑", "八卦", "神位",
			"炼魂" };

	private final static byte EXIT = 0x00;
	private final static byte LABLE = 0x01;
	private final static byte TITLE = 0x02;
	/**
	 * Ids 3 to 7 are contiguous from START_ID so that subtracting it maps them to indexes 0 to 4
	 * of playerFunctionView.
	 */
	private final static byte START_ID = 0x03;
	private final static byte EQUIP_BOTTOM = START_ID;// 3
	private final static byte ZUOQI_BOTTOM = START_ID + 1;// 4
	private final static byte BAGUA_BOTTOM = START_ID + 2;// 5
	private final static byte SHENWEI_BOTTOM = START_ID + 3;// 6
	private final static byte LIANHUN_BOTTOM = START_ID + 4;// 7
	private GameScreen screen;
	public final static byte PLAY_CHAKANZHUANGBEI = 0;
	public final static byte PLAY_CHAKANZUOQI = 1;
	public final static byte PLAY_CHAKANBAGUA = 2;
	public final static byte PLAY_CHAKANSHENWEI = 3;
	public final static byte PLAY_CHAKANLIANHUN = 4;

	public Common_ViewOtherPlayer_Menu(AbstractView gs, int x, int y, int w,
			int h, int id, int layer, String path) {
		super(gs, x, y, w, h, id, layer, path);
		this.screen = (GameScreen) gs;
	}

	/**
	 * Grade below 50 gives three entries, 50–59 gives four, and 60 or more gives all five; the
	 * final branch repeats the below-70 list. For example, grade 55 gives {3, 4, 5, 6}. Negative
	 * grades fall into the below-50 branch.
	 */
	private int[] getMenuId(int grade) {
		int[] id = null;
		if (grade < 50) {
			id = new int[] { EQUIP_BOTTOM, ZUOQI_BOTTOM, BAGUA_BOTTOM };
		} else if (grade < 60) {
			id = new int[] { EQUIP_BOTTOM, ZUOQI_BOTTOM, BAGUA_BOTTOM,
					SHENWEI_BOTTOM };
		} else if (grade < 70) {
			id = new int[] { EQUIP_BOTTOM, ZUOQI_BOTTOM, BAGUA_BOTTOM,
					SHENWEI_BOTTOM, LIANHUN_BOTTOM };
		} else {
			id = new int[] { EQUIP_BOTTOM, ZUOQI_BOTTOM, BAGUA_BOTTOM,
					SHENWEI_BOTTOM, LIANHUN_BOTTOM };
		}
		// Checked after the range chain, so grade 0 replaces the three-entry list with equipment
		// alone.
		if (grade == 0) {
			id = new int[] { EQUIP_BOTTOM };
		}
		return id;
	}

	/**
	 * Maps each id to its label; for example {3, 4, 5, 6} becomes 装备, 坐骑, 八卦, 神位. An id outside
	 * 3–7 throws ArrayIndexOutOfBoundsException.
	 */
	public String[] getRoleFunctionViewList(int[] menuId) {
		String[] temp = new String[menuId.length];
		for (int c = 0; c < temp.length; c++) {
			temp[c] = playerFunctionView[menuId[c] - START_ID];
		}
		return temp;
	}

	public void init(int id, String name, short grade) {
		userId = id;
		userName = name;
		userGrade = grade;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W),
				Utils.getDip(Defaults.CLOSE_W),
				EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(UIConstants.getUIXDIP(0),
				UIConstants.getUIXDIP(40),
				UIConstants.getUIXDIP(w),
				UIConstants.getUIXDIP(Defaults.sfh), TITLE, pointer_layer,
				false, false);
		titlebar.setTitle("查看", 0xffa4d61d);
		titlebar.setIsCenter(true);
		addNewView(titlebar);

		echoEnd = true;
		UI_PageLable lable = new UI_PageLable(this);
		lable.setItemProperty(UIConstants
				.getUIXDIP(Defaults.HalfScreen_StartX + 10), UIConstants
				.getUIXDIP(105),
				UIConstants.getUIXDIP(w
						- ((Defaults.HalfScreen_StartX + 10) * 2)), UIConstants
				.getUIXDIP(h - 105 - 40 - 10), LABLE,
				pointer_layer, true, true);
		// The ids go to the label alongside their names; doEvent switches on these same values.
		int[] MENUID = getMenuId(grade);
		String[] MENU = getRoleFunctionViewList(MENUID);
		lable.setSelfProperty(UIConstants.getUIXDIP(60), MENU, MENUID, true,
				UIConstants.getUIXDIP(w - ((Defaults.HalfScreen_StartX + 10) * 2)),
				UIConstants.getUIXDIP(40),
				0xffffff00);
		addNewView(lable);
		lable.echoEnd = true;
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// Only type 13 with action 0 sends a request; every other event is ignored.
		if (type == 13 && action == 0) {
			switch (id) {
			case EQUIP_BOTTOM:
				screen.gameWorld.sendViewOtherPlayerInfoMessage(userName,
						userId, userGrade, (byte) 2, false);
				break;
			case ZUOQI_BOTTOM:
				screen.gameWorld.sendLOOK_ROLE_HORSE_ATTRIBUTE(userId, false);
				break;
			case BAGUA_BOTTOM:
				screen.gameWorld.sendBaGuaMessage(userId, false);
				break;
			case SHENWEI_BOTTOM:
				screen.gameWorld.sendShenWeiMessage(userId, false);
				break;
			case LIANHUN_BOTTOM:
				// isViewMyselfLianhun is set to false before the soul request is sent.
				screen.gameWorld.isViewMyselfLianhun = false;
				screen.gameWorld.sendBATTLE_SOUL_MANAGER(userId,
						(byte) 0);
				break;
			}
		}

	}
}
