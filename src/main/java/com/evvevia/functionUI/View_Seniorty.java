/*
 * Shows one page of a ranking list and, on request, a detail list for another player. init and
 * refreshView read the current page from gameWorld and build one of two lists, chosen by
 * SeniorityListColum: a one-column list of names, or a three-column list of rank, name and score.
 * doEvent turns a row tap into a request for that player's info. It turns the page-button ids into
 * a wrapped page number, which it sends back through sendSeniorityListMessage. When
 * processLoadingBack receives command 54, it builds or rebuilds the detail list from
 * gameWorld.otherAtrribute.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GoodsPayMenu;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_Seniorty extends AbstractGameUIWithPopMenu {
	/**
	 * doEvent dispatches on these ids, and clearAllUIView removes views by them.
	 */
	private static final byte ID_ROLE_NAMES = 1;
	private static final byte ID_PAGE_BTN_UP = 2;
	private static final byte ID_ITEM_1 = 3;
	private static final byte ID_PAGE_BTN_DN = 7;
	private static final byte ID_PAGE_TEXT = 8;
	private static final byte ID_ROLE_INFO = 6;
	/**
	 * These are static, so every instance shares the detail-list cells, and each initRoleInfo call
	 * replaces them.
	 */
	public static GLClip[][] bitmaps;
	public static int[][] infoColor;
	private String item_1 = "排行榜";
	private int space = 5;
	private int item_h = 40;
	private String[][] roleNames;

	private GLClip[][] roleImages;
	private int[][] namecolors;
	private int roleNameList_x = space;
	/**
	 * Places the ranking list just below the title item, which spans y 5 to 45 when item_h is 40:
	 * 40 + 8 = 48.
	 */
	private int roleNameList_y = item_h + 8;
	private int roleNameList_w = w - 10;
	private int roleNameList_num;
	private int roleNamePer_h = 40;
	private int roleNameList_h = h - item_h - 10;
	/**
	 * One-row table for the detail list. Its row is set directly to gameWorld.otherAtrribute.
	 * processLoadingBack treats a null row as meaning the detail list has not been built yet.
	 */
	private String[][] roleInfos = new String[1][];
	private GameScreen screen;
	/**
	 * Zero-based page index sent with every page request. It wraps between 0 and maxPageNum - 1.
	 */
	public byte pageOfDialog;
	private GoodsPayMenu gpm;

	public void clearPage() {
		pageOfDialog = 0;
	}

	public View_Seniorty(GameUi gameui) {
		super(gameui);
		screen = getGameScreen();

	}

	public void init() {
		// An empty page only posts a message; views from an earlier call stay in place.
		roleNameList_num = screen.gameWorld.sizeOfCurrentPage;
		System.out.println("num " + roleNameList_num);
		if (roleNameList_num <= 0) {
			screen.gameWorld.addmsg("当前榜上无人！");
			return;
		}
		// The old title and list are removed first, so calling init again does not add duplicate
		// views.
		delViewById(ID_ITEM_1);
		delViewById(ID_ROLE_NAMES);
		UI_StringItem item1 = new UI_StringItem(ui);
		item1.setItemProperty(roleNameList_x + 1, 5, roleNameList_w, item_h,
				ID_ITEM_1, pointer_layer, false, false);
		item1.setSelfProperty(screen.str_TitleOfSeniority + item_1,
				0xff00ff00, false, true, 0xffcccccc, false);
		addNewView(item1);
		if (screen.gameWorld.SeniorityListColum == 1) {

			// In one-column mode, each row shows only the first field of its nameOfSeniorityPlayer
			// entry.
			roleNames = new String[1][roleNameList_num];
			roleImages = new GLClip[1][roleNameList_num];
			namecolors = new int[1][roleNameList_num];
			for (int i = 0; i < roleNameList_num; i++) {
				roleNames[0][i] = screen.gameWorld.nameOfSeniorityPlayer[i][0];
				roleImages[0][i] = null;
				namecolors[0][i] = 0xffffffff;
			}

			UI_List roleNameList = new UI_List(ui);
			roleNameList.setItemProperty(Utils.getDip(roleNameList_x), Utils
					.getDip(roleNameList_y), Utils.getDip(roleNameList_w),
					Utils.getDip(roleNameList_h), ID_ROLE_NAMES,
					pointer_layer, true, true);
			roleNameList.setSelfProperty(new int[] { roleNameList_w },
					new boolean[1], roleNames, namecolors, roleImages,
					roleNamePer_h);
			addNewView(roleNameList);

		} else {
			roleNames = new String[3][roleNameList_num];
			roleImages = new GLClip[3][roleNameList_num];
			namecolors = new int[3][roleNameList_num];
			for (int i = 0; i < roleNameList_num; i++) {
				// The rank column is filled from the row index, so the first row of every page
				// shows 1.
				roleNames[0][i] = (i + 1) + "";
				roleImages[0][i] = null;

				namecolors[0][i] = 0xffffffff;
				roleNames[1][i] = screen.gameWorld.nameOfSeniorityPlayer[i][0];
				roleImages[1][i] = null;
				namecolors[1][i] = 0xffffffff;
				roleNames[2][i] = screen.gameWorld.nameOfSeniorityPlayer[i][1];
				roleImages[2][i] = null;
				namecolors[2][i] = 0xffffffff;
			}
			UI_List roleNameList = new UI_List(ui);
			roleNameList.setItemProperty(Utils.getDip(roleNameList_x), Utils
					.getDip(roleNameList_y), Utils.getDip(roleNameList_w),
					Utils.getDip(roleNameList_h), ID_ROLE_NAMES,
					pointer_layer, true, true);
			// The column widths add up to the list width. For example, with roleNameList_w 470
			// they are 50, 285 and 135.
			roleNameList.setSelfProperty(new int[] { 50,
					roleNameList_w / 2 + 50, roleNameList_w / 2 - 100 },
					new boolean[] { true, true, true }, roleNames, namecolors,
					roleImages, roleNamePer_h);
			roleNameList.setTitle(new String[] { "名次", "角色名称", "积分" },
					0xff234750, 0xffffffff);

			addNewView(roleNameList);

		}

		GUtils.creatRotateBitmap(GUtils.createImage("dg/page_btn_n.n"), 180);

		GUtils.creatRotateBitmap(GUtils.createImage("dg/page_btn_s.n"), 180);

		processViewOfOtherPlayer();

	}

	private void initRoleInfo() {
		if (screen.gameWorld.otherAtrribute == null) {
			return;
		}
		UI_List roleInfo;
		roleInfos[0] = screen.gameWorld.otherAtrribute;
		infoColor = new int[1][roleInfos[0].length];
		bitmaps = new GLClip[1][roleInfos[0].length];
		for (int i = 0; i < infoColor[0].length; i++) {
			infoColor[0][i] = 0xffffffff;
			bitmaps[0][i] = null;
		}
		roleInfo = new UI_List(ui);
		// The y position is 240 - item_h + 5, which is 205 when item_h is 40. Rows are 50 high.
		roleInfo.setItemProperty(5, 240 - item_h + 5, roleNameList_w, 200,
				ID_ROLE_INFO, pointer_layer, false, true);
		roleInfo.setSelfProperty(new int[] { space }, new boolean[1],
				roleInfos, infoColor, bitmaps, 50);
		roleInfo.echoEnd = true;
		addNewView(roleInfo);

	}

	/**
	 * 刷新角色信息
	 */
	private void refreshRoleInfo() {
		// The old detail list is always removed, but a new one is built only while isOnlinePlayer
		// is set.
		delViewById(ID_ROLE_INFO);
		if (screen.gameWorld.isOnlinePlayer) {
			initRoleInfo();
		}
	}

	public void refreshView() {
		roleNameList_num = screen.gameWorld.sizeOfCurrentPage;
		if (roleNameList_num <= 0) {
			screen.gameWorld.addmsg("当前榜上无人！");
			return;
		}

		UI_StringItem item1 = (UI_StringItem) getItemById(ID_ITEM_1);
		if (item1 != null) {
			item1.setSelfProperty(screen.str_TitleOfSeniority + item_1,
					0xff00ff00, false, true, 0xffcccccc, false);
		}

		// One-column mode deletes and recreates the list view. The three-column branch below keeps
		// the existing view and swaps in new data.
		if (screen.gameWorld.SeniorityListColum == 1) {
			delViewById(ID_ROLE_NAMES);

			roleNames = new String[1][roleNameList_num];
			roleImages = new GLClip[1][roleNameList_num];
			namecolors = new int[1][roleNameList_num];
			for (int i = 0; i < roleNameList_num; i++) {
				roleNames[0][i] = screen.gameWorld.nameOfSeniorityPlayer[i][0];
				roleImages[0][i] = null;
				namecolors[0][i] = 0xffffffff;
			}

			UI_List roleNameList = new UI_List(ui);
			roleNameList.setItemProperty(Utils.getDip(roleNameList_x), Utils
					.getDip(roleNameList_y), Utils.getDip(roleNameList_w),
					Utils.getDip(roleNameList_h), ID_ROLE_NAMES,
					pointer_layer, true, true);
			roleNameList.setSelfProperty(new int[] { roleNameList_w },
					new boolean[1], roleNames, namecolors, roleImages,
					roleNamePer_h);
			addNewView(roleNameList);

		} else {
			roleNames = new String[3][roleNameList_num];
			roleImages = new GLClip[3][roleNameList_num];
			namecolors = new int[3][roleNameList_num];
			for (int i = 0; i < roleNameList_num; i++) {
				roleNames[0][i] = (i + 1) + "";
				roleImages[0][i] = null;

				namecolors[0][i] = 0xffffffff;
				roleNames[1][i] = screen.gameWorld.nameOfSeniorityPlayer[i][0];
				roleImages[1][i] = null;
				namecolors[1][i] = 0xffffffff;
				roleNames[2][i] = screen.gameWorld.nameOfSeniorityPlayer[i][1];
				roleImages[2][i] = null;
				namecolors[2][i] = 0xffffffff;
			}
			// The existing view is reused: clearOffy is called on it before the new columns and
			// titles are set. If no view has that id, only the arrays are rebuilt.
			UI_List roleNameList = (UI_List) getItemById(ID_ROLE_NAMES);
			if (roleNameList != null) {
				roleNameList.clearOffy();

				roleNameList.setSelfProperty(new int[] { 50,
						roleNameList_w / 2 + 50, roleNameList_w / 2 - 100 },
						new boolean[] { true, true, true }, roleNames,
						namecolors, roleImages, roleNamePer_h);
				roleNameList.setTitle(new String[] { "名次", "角色名称", "积分" },
						0xff234750, 0xffffffff);

			}

		}

		processViewOfOtherPlayer();
	}

	@Override
	public void draw(GL10 gl) {
		drawRole(gl);
	}

	public void drawRole(GL10 gl) {
	}

	@Override
	public void doEvent(int type, int id, int action) {
		switch (id) {

		case ID_ROLE_NAMES:
			// Row taps open player info only in multi-column mode. The selected index is
			// bounds-checked against nameOfSeniorityPlayer before it is used to index
			// idOfSeniorityPlayer and levelOfSeniorityPlayer. The level is narrowed to short.
			if (screen.gameWorld.SeniorityListColum != 1) {
				UI_List roleNameLists = (UI_List) getItemById(ID_ROLE_NAMES);
				int indexID = roleNameLists.whichSelected;

				if (screen.gameWorld.nameOfSeniorityPlayer == null
						|| indexID < 0
						|| indexID >= screen.gameWorld.nameOfSeniorityPlayer.length)
					break;
				screen.initCommonViewOtherPlayerInfo(
						screen.gameWorld.idOfSeniorityPlayer[indexID],
						screen.gameWorld.nameOfSeniorityPlayer[indexID][0],
						(short) screen.gameWorld.levelOfSeniorityPlayer[indexID]);
			}
			break;

		case ID_PAGE_BTN_UP:

			// Wraps backwards. For example, with maxPageNum 5, page 0 goes to 4.
			if (pageOfDialog > 0) {
				pageOfDialog--;
			} else
				pageOfDialog = (byte) (screen.gameWorld.maxPageNum - 1);

			screen.gameWorld.sendSeniorityListMessage(screen.typeOfSeniority,
					(byte) 9, pageOfDialog);

			break;
		case ID_PAGE_BTN_DN:
			// Wraps forwards. For example, with maxPageNum 5, page 4 goes to 0.
			if (pageOfDialog < screen.gameWorld.maxPageNum - 1) {
				pageOfDialog++;
			} else
				pageOfDialog = 0;
			screen.gameWorld.sendSeniorityListMessage(screen.typeOfSeniority,
					(byte) 9, pageOfDialog);
			break;
		}
	}

	private void processViewOfOtherPlayer() {

	}

	public void processLoadingBack(int commondId) {
		switch (commondId) {
		// The first reply builds the detail list. Later replies go through refreshRoleInfo, which
		// rebuilds the list only for an online player.
		case 54:
			if (roleInfos[0] == null) {
				initRoleInfo();
			} else {
				refreshRoleInfo();
			}
			break;
		}

	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_ITEM_1);
		delViewById(ID_PAGE_BTN_DN);
		delViewById(ID_PAGE_BTN_UP);
		delViewById(ID_PAGE_TEXT);
		delViewById(ID_ROLE_INFO);
		delViewById(ID_ROLE_NAMES);
	}
}
