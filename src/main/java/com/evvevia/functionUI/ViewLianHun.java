/*
 * Builds and runs a screen of three soul paths drawn at fixed centers, each with five seal buttons
 * around it and an attribute panel in the lower right. Most state lives on the shared GameScreen:
 * hunluPos[1] marks each path opened (1) or not (-1), lianhunPos[1] does the same for the fifteen
 * seals stored flat as type*5+index, and lianhunPos[0] holds per-seal selection flags. Clicks
 * arrive in doEvent, which updates those focus fields and swaps button images, rebuilds the panel,
 * or sends requests through GameWorld. initHunYin rebuilds one path's buttons from
 * screen.hunluFoucs, update advances the path-opening animation that draw renders, and
 * clearAllUIView removes every view and releases the loaded images.
 */
package com.evvevia.functionUI;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class ViewLianHun extends AbstractGameUIWithPopMenu {

	/**
	 * 当前选择的魂路
	 */
	private int preTypeHun = -1;
	/**
	 * 是否选择了魂路:是否显示了魂路属性
	 */
	private boolean cleanHun = false;
	/**
	 * 前一次选择的炼魂
	 */
	private int preNingFocus = -1;

	/**
	 * 魂路背景名字
	 */
	private String[] name = { "dg/hun/hun_m.n", "dg/hun/hun_d.n", "dg/hun/hun_t.n" };

	/**
	 * 是否显示未开启
	 */
	private boolean noOpen = false;

	/**
	 * 显示魂路的中心点:名魂
	 */
	private int[][] originalXY = { { 100, 350 }, { 270, 220 }, { 440, 90 } };
	/**
	 * 显示魂路到中心点的半径
	 */
	private int final_r = 60;

	/**
	 * Widget ids must stay outside 8..22 and 40..42, because doEvent picks its branch by testing
	 * which of those ranges an event id falls in.
	 */
	private static final byte ID_TEXT_NOOPEN = 1;
	private static final byte ID_ITEM_HUN    = 2;
	private static final byte ID_LIST_HUN    = 3;
	private static final byte ID_ITEM_YIN    = 5;
	private static final byte ID_LIST_YIN    = 6;
	private static final byte ID_BTN_NINGHUN = 7;

	/**
	 * 各个魂路的炼魂按钮
	 */
	private byte[][] id_images = { 
			{ 8, 9, 10, 11, 12 }, 
			{ 13, 14, 15, 16, 17 }, 
			{ 18, 19, 20, 21, 22 } };

	/**
	 * These three ids are consecutive, so eventID - ID_BTN_HUN_MING in doEvent gives the path type
	 * 0..2 directly.
	 */
	private static final byte ID_BTN_HUN_MING = 40;
	private static final byte ID_BTN_HUN_DI   = 41;
	private static final byte ID_BTN_HUN_TIAN = 42;
	/**
	 * 各个魂路的id
	 */
	private byte[] id_hunlu = { ID_BTN_HUN_MING, ID_BTN_HUN_DI, ID_BTN_HUN_TIAN };
	/**
	 * 名魂地魂天魂的正常,选中按钮
	 */
	private String[][] imagepathHun = { 
			{ "dg/hun/hun_btn/mhun.n", "dg/hun/hun_btn/mhun_s.n" },
			{ "dg/hun/hun_btn/dhun.n", "dg/hun/hun_btn/dhun_s.n" },
			{ "dg/hun/hun_btn/thun.n", "dg/hun/hun_btn/thun_s.n" } };

	private static final byte ID_ITEM_INFO = 43;
	private static final byte ID_IMG_BG    = 44;

	/**
	 * 魂印按钮的大小
	 */
	private int image_w = 54;
	private int image_h = 53;

	/**
	 * 魂印边框之间的间距
	 */
	private int space = 8;
	/**
	 * 魂印按钮的位置点:相对于originalXY中每个点的便宜位置
	 * 最上面的改点为(0,0)
	 * 偏移正方向向下和向右
	 */
	private double[][] images_pos = { 
			{ -65,  23 }, 
			{ -85, -45 }, 
			{ -27, -94 }, 
			{  31, -45 }, 
			{   9,  19 } };
	
	/** 左边部分的宽度 */
	private int left_w = 300;
	/**
	 * 每一行各个部分的表示
	 */
	private int item_h = Defaults.sfh + 5;

	/**
	 * 炼魂按钮的长度
	 */
	private int btn_w = 116;
	/**
	 * 炼魂按钮的高度
	 */
	private int btn_h = 32;

	/** 魂印按钮:已开启,与未开启 */
	private GLClip open = GUtils.createImage("dg/hun/hun_btn/open_n.n");
	/**
	 * Each seal button takes one of these frame pairs: open or unopen depending on lianhunPos[1],
	 * with the _s clip placed first when that seal is the current focus.
	 */
	private GLClip open_s = GUtils.createImage("dg/hun/hun_btn/open_s.n");
	private GLClip unopen = GUtils.createImage("dg/hun/hun_btn/noopen_n.n");
	private GLClip unopen_s = GUtils.createImage("dg/hun/hun_btn/noopen_s.n");
	/**
	 * Loaded only in init(), so it is null when the constructor took the not-opened route.
	 */
	private GLClip back_bg;

	/** 属性框:上面部分和属性列表的宽度和高度 */
	private int shuxing_w = 251;
	private int shuxing_h = 119;
	/** 属性框:位置 */
	private int shuxing_x = w - shuxing_w;
	private int shuxing_y = h - shuxing_h - 10;

	/** 是否绘制属性:选中了哪个魂路显示魂路信息框*/
	private boolean isDrawShuXing = false;
	private GameScreen screen;
	private GameWorld gameWorld;
	public static final int HUN_TYPE_MING = 0;
	public static final int HUN_TYPE_DI   = 1;
	public static final int HUN_TYPE_TIAN = 2;
	
	private GLClip openClip = GUtils.createImage("dg/hun/hun_open.n");
	private GLClip noOpenClip = GUtils.createImage("dg/hun/hun_close.n");
	private GLClip shuxingClip = GUtils.createImage("dg/hun/hun_shuxing_bg.n");
	/**
	 * Filled only by init(), one clip per path from name[], and drawn by drawHunBG over paths that
	 * are not open.
	 */
	private GLClip[] hunClip = new GLClip[3];
	private GLClip lianClip = GUtils.createImage("dg/hun/hun_lian.n");
	
	/**
	 * Animation data for a path opening; it is loaded on demand in drawHunKaiQiObj and released by
	 * update once its last frame has played, or by clearAllUIView.
	 */
	private GObjectData kaiqiGObjectData;
	/**
	 * Counts update calls so that kaiqiFrame advances every second call.
	 */
	int delay;
	private int typeHun = 0;

	public ViewLianHun(GameUi v) {
		super(v);
		screen = (GameScreen) v.vs;
		gameWorld = screen.gameWorld;
		noOpen = false;
		screen.powerPercent = 0;
		getStringHunYin();
		preNingFocus = -1;
		preTypeHun = -1;
		// typeHun is still 0 here, so only path 0's open flag decides between the locked tip and
		// the normal setup.
		if (screen.hunluPos[1][typeHun] == -1) {
			initNoOpen();
		} else {
			init();
		}
	}

	private void initNoOpen() {
		// Only types 1 and 2 get a tip, read from hunluInfo[typeHun - 1]; for type 0 the method
		// adds nothing and leaves noOpen false.
		if (typeHun >= HUN_TYPE_DI) {
			noOpen = true;
			UI_TextBox tip = new UI_TextBox(ui);
			tip.setItemProperty(
					15, 
					h / 2 - Defaults.sfh * 2, 
					w - 40, 
					Defaults.sfh * 3,
					ID_TEXT_NOOPEN, 
					pointer_layer, 
					false, 
					false);
			String tips = screen.hunluInfo[typeHun - 1];
			tip.setSelfProperty(null, -1, tips, -1);
			addNewView(tip);
		}
	}
	
	public int getType() {
		return typeHun;
	}

	/**
	 * Adds the soul-energy box and loads the path and background clips, then asks the server to
	 * refresh all three paths with ids 0, 1 and 2 before focusing the first path.
	 */
	private void init() {
		initHunQiShuXing();
		for (int i = 0; i < 3; i++) {
			hunClip[i] = GUtils.createImage(name[i]);
		}
		back_bg = GUtils.createImage("dg/hun/hun_bg.n");
		for (int i = 0; i < 3; i++) {
			gameWorld.sendBATTLE_SOUL_REFRESH_MANAGER((byte) i);
		}
		typeHun = HUN_TYPE_MING;
	}

	/**
	 * 总属性发生变化
	 */
	public void refreshZongShuXing() {
		// The flag is set by doEvent when seal 3 is graded up; only paths from the last index down
		// to 1 that are open (hunluPos[1][i] == 1) are re-requested, and clearing the flag makes
		// this run once per grade-up.
		if (screen.ninghunRefreshHunLu) {
			for (int i = screen.hunluPos[0].length - 1; i > 0; i--) {
				if (screen.hunluPos[1][i] == 1) {
					gameWorld.sendBATTLE_SOUL_REFRESH_MANAGER((byte) i);
				}
			}
			screen.ninghunRefreshHunLu = false;
		}
	}

	private void refreshZongShuXingByYin() {
		// The HunlU Option
		String[][] strings = new String[1][screen.hunqiExpandStrs[typeHun].length + 2];
		GLClip[][] image = new GLClip[1][strings[0].length];
		int[][] color = new int[1][image[0].length];

		for (int i = 0; i < strings[0].length; i++) {
			if (i == 0) {
				strings[0][0] = "强化等级：" + screen.hunqiPower[typeHun] + "级";
			} else if (i == strings[0].length - 1) {
				strings[0][i] = "强化灵气：" + (int) screen.powerPercent + "%";
			} else {
				strings[0][i] = screen.hunqiExpandStrs[typeHun][i - 1];
			}
			image[0][i] = null;
			color[0][i] = -1;
		}

		// Reuses the list created by initHunLuShuXing, so that panel must already exist or the
		// cast yields null.
		UI_List shuxingList = (UI_List) getItemById(ID_LIST_HUN);
		shuxingList.setSelfProperty(new int[] { left_w - btn_w - 10 }, new boolean[1], strings, color, image, Defaults.sfh + 10);

	}
	
	/** 
	 * 该函数主要起初始化各个id项的作用，
	 * 并对各个id项的图片信息等进行设置
	 */
	public void initHunYin() {
		// The path comes from the shared screen focus rather than from a parameter, so callers set
		// screen.hunluFoucs first.
		typeHun = screen.hunluFoucs;
		initHunQiShuXing();
		// Old buttons for this path are removed before new ones are added with the same ids, so
		// repeated calls replace rather than duplicate them.
		for (int i = 0; i < id_images[typeHun].length; i++) {
			delViewById(id_images[typeHun][i]);
		}
		delViewById(id_hunlu[typeHun]);
		if (screen.hunluPos[1][typeHun] == 1) {// 已开启
			// 显示开启的炼魂的魂印数
			for (int i = 0; i < id_images[typeHun].length; i++) {
				UI_Button imageBox = new UI_Button(ui);
				// Button position is the path center plus the fixed offset; for path 1 and seal 2
				// that is (270 - 27, 220 - 94) = (243, 126).
				imageBox.setItemProperty(
						(int) (originalXY[typeHun][0] + images_pos[i][0]),
						(int) (originalXY[typeHun][1] + images_pos[i][1]),
						image_w, 
						image_h,
						id_images[typeHun][i], 
						pointer_layer, 
						true, 
						true);

				// lianhunPos[1] is indexed flat by type*5+i; -1 means the seal is not opened, and
				// the front icon name comes from the matching NINGHUN_TITLE_clip table entry.
				if (screen.lianhunPos[1][typeHun * 5 + i] != -1) {// 魂印已开启,则显示为有色边框
					imageBox.setFrontImg(GUtils.createImage("dg/hun/hun_btn/" + Defaults.NINGHUN_TITLE_clip2[typeHun * 5 + i] + ".n"));
					imageBox.setFrontImageOffx(18);
					if (preNingFocus == i) {// 当前选择魂印
						imageBox.setNewImg(open_s, open);
					} else {// 没选择魂印
						imageBox.setNewImg(open, open_s);
					}
				} else {// 魂印没有开启,默认边框
					imageBox.setFrontImg(GUtils.createImage("dg/hun/hun_btn/" + Defaults.NINGHUN_TITLE_clip1[typeHun * 5 + i] + ".n"));
					imageBox.setFrontImageOffx(18);
					if (preNingFocus == i) {
						imageBox.setNewImg(unopen_s, unopen);
					} else {
						imageBox.setNewImg(unopen, unopen_s);
					}
				}
				addNewView(imageBox);
			}
			// 先删除该当前魂路的id
			delViewById(id_hunlu[typeHun]);
			// 显示魂路
			UI_Button imageBox = new UI_Button(ui);
			// The 74x74 path button is placed up and left of the center, for path 0 at (100 - 39,
			// 350 - 36) = (61, 314); it sits among the seal buttons but has its own id from
			// id_hunlu.
			imageBox.setItemProperty(
					originalXY[typeHun][0] - 39,
					originalXY[typeHun][1] - 36, 
					74, 
					74, 
					id_hunlu[typeHun],
					pointer_layer, 
					true, 
					true);
			imageBox.setSelfProperty("", -1);
			imageBox.setNewImg(imagepathHun[typeHun][0], imagepathHun[typeHun][1]);
			addNewView(imageBox);
			// After a rebuild the seal panel is restored only if a seal was selected before.
			if (preNingFocus != -1) {
				initHunYinShuXing();
			}
		}
	}

	/**
	 * 魂印属性
	 */
	private void delHunYinShuXingUI() {
		delViewById(ID_ITEM_YIN);
		delViewById(ID_LIST_YIN);
		delViewById(ID_BTN_NINGHUN);
	}

	/**
	 * 获得魂印属性中的词条
	 */
	private void getStringHunYin() {
	}

	public void initHunYinShuXing() {

		// Both panels share the same screen area, so the path panel and any earlier seal panel are
		// removed before the seal panel is built.
		delHunLuShuXingUI();
		delHunYinShuXingUI();
		isDrawShuXing = true;
		int focus = screen.getNingHunFoucs();
		// The HunlU Name
		UI_StringItem item1 = new UI_StringItem(ui);
		item1.setItemProperty(
				shuxing_x, 
				shuxing_y - item_h, 
				shuxing_w, 
				item_h, 
				ID_ITEM_YIN,
				pointer_layer, 
				false, 
				false);
		// The title indexes NINGHUN_TITLE flat by typeHun*5 + focus, matching the layout of
		// hunyinStrs.
		item1.setSelfProperty(Defaults.NINGHUN_TITLE[typeHun * 5 + focus] + "印属性", -341696, false, true, -3355444, false);
		item1.setBackImage("dg/hun/hun_title.n");
		addNewView(item1);
		// The HunlU Option
		String[][] strings = new String[1][3];
		GLClip[][] image = new GLClip[1][strings[0].length];
		int[][] color = new int[1][image[0].length];
		// Each seal panel shows exactly three rows taken from hunyinStrs; every image stays null
		// and every color -1.
		for (int i = 0; i < strings[0].length; i++) {
			strings[0][i] = screen.hunyinStrs[typeHun * 5 + focus][i];

			image[0][i] = null;
			color[0][i] = -1;
		}
		UI_List shuxingList = new UI_List(ui);
		shuxingList.setItemProperty(
				shuxing_x, 
				shuxing_y, 
				shuxing_w, 
				shuxing_h, 
				ID_LIST_YIN, 
				pointer_layer, 
				true, 
				true);
		shuxingList.setSelfProperty(new int[] { shuxing_w - 10 }, new boolean[1], strings, color, image, Defaults.sfh + 8);
		shuxingList.setBackImg(null, null);
		addNewView(shuxingList);

		// Adds the action button last, which needs typeHun and screen.ninghunFoucs to already
		// point at the selected seal.
		refreshButtonNingHun();	

	}

	private void initHunLuShuXing() {
		delHunYinShuXingUI();
		delHunLuShuXingUI();
		isDrawShuXing = true;
		// The HunlU Name
		UI_StringItem item1 = new UI_StringItem(ui);
		item1.setItemProperty(
				shuxing_x, 
				shuxing_y - item_h, 
				shuxing_w, 
				item_h,
				ID_ITEM_HUN, 
				pointer_layer, 
				false, 
				false);
		item1.setSelfProperty(screen.hunluName[typeHun] + "总属性", -341696, false, true, -3355444, false);
		item1.setBackImage("dg/hun/hun_title.n");
		addNewView(item1);
		// The HunlU Option
		String[][] strings = new String[1][screen.hunqiExpandStrs[typeHun].length];
		GLClip[][] image = new GLClip[1][strings[0].length];
		int[][] color = new int[1][image[0].length];

		// One list row per expand string of the current path; an empty array gives an empty list.
		for (int i = 0; i < strings[0].length; i++) {
			strings[0][i] = screen.hunqiExpandStrs[typeHun][i];
			image[0][i] = null;
			color[0][i] = -1;
		}
		UI_List shuxingList = new UI_List(ui);
		shuxingList.setItemProperty(
				shuxing_x, 
				shuxing_y, 
				shuxing_w, 
				shuxing_h, 
				ID_LIST_HUN, 
				pointer_layer, 
				true, 
				true);
		shuxingList.setSelfProperty(new int[] { shuxing_w - 10 }, new boolean[1], strings, color, image, Defaults.sfh + 10);
		shuxingList.setBackImg(null, null);
		addNewView(shuxingList);
	}

	private void delHunLuShuXingUI() {
		delViewById(ID_LIST_HUN);
		delViewById(ID_ITEM_HUN);
	}

	private void initHunQiShuXing() {
		delViewById(ID_ITEM_INFO);
		UI_TextBox iteminfo = new UI_TextBox(ui);
		// Fixed 212x65 box inset by space (8 px) from the top-left; its text joins the current and
		// sealed soul energy with the literal "/r/n" string.
		iteminfo.setItemProperty(space, space, 212, 65, ID_ITEM_INFO, pointer_layer, false, false);
		String tips = "当前魂气：" + screen.hunqi + "/r/n封印魂气：" + screen.hunqifengyin;
		iteminfo.setSelfProperty(null, -1, tips, -341696);
		iteminfo.setBackImg("dg/hun/hun_left_bg.n");
		addNewView(iteminfo);
	}

	/**
	 * 是否能够显示添加魂印:前一个必须开启
	 */
	private void refreshButtonNingHun() {
		delViewById(ID_BTN_NINGHUN);
		// Reads the seal flag via ninghunFoucs + typeHun*5: an opened seal gets the hun_ning
		// images and an unopened one gets hun_kaiqi; either way the button takes id
		// ID_BTN_NINGHUN, which doEvent handles.
		if (screen.lianhunPos[1][screen.ninghunFoucs + typeHun * 5] != -1) {// 已开启,则为炼魂
			UI_Button ninghunBtn = new UI_Button(ui);
			// Centered in the panel and aligned to its bottom: x = shuxing_x + (251 - 116) / 2 =
			// shuxing_x + 67 and y = shuxing_y + 119 - 32 = shuxing_y + 87, on the layer above the
			// list it overlaps.
			ninghunBtn.setItemProperty(
					shuxing_x + ((shuxing_w - btn_w) >> 1), 
					shuxing_y + shuxing_h - btn_h,
					btn_w, 
					btn_h, 
					ID_BTN_NINGHUN, 
					pointer_layer + 1,
					true, 
					true);
			ninghunBtn.setNewImg("dg/hun/hun_ning_n.n", "dg/hun/hun_ning_s.n");
			addNewView(ninghunBtn);
		} else { // 未开启,则为开启
			UI_Button ninghunBtn = new UI_Button(ui);
			ninghunBtn.setItemProperty(
					shuxing_x + ((shuxing_w - btn_w) >> 1), 
					shuxing_y + shuxing_h - btn_h,
					btn_w, 
					btn_h, 
					ID_BTN_NINGHUN, 
					pointer_layer + 1,
					true, 
					true);
			ninghunBtn.setNewImg("dg/hun/hun_kaiqi_n.n",
					"dg/hun/hun_kaiqi_s.n");
			addNewView(ninghunBtn);
		}
	}

	/**
	 * 刷新属性:必须已经选择魂印并且魂印处于开启状态
	 */
	private void refreshHunYinShuXing() {
		int focus = screen.getNingHunFoucs();
		UI_StringItem item1 = (UI_StringItem) getItemById(ID_ITEM_YIN);
		// Rewrites the existing seal title and list in place rather than recreating them, so
		// initHunYinShuXing must have run first.
		item1.setSelfProperty(Defaults.NINGHUN_TITLE[focus] + "印", -341696, false, true, -3355444, false);
		String[][] strings = new String[1][3];
		GLClip[][] image = new GLClip[1][strings[0].length];
		int[][] color = new int[1][image[0].length];

		for (int i = 0; i < strings[0].length; i++) {
			strings[0][i] = screen.hunyinStrs[typeHun * 5 + focus][i];

			image[0][i] = null;
			color[0][i] = -1;
		}

		UI_List shuxingList = (UI_List) getItemById(ID_LIST_YIN);
		shuxingList.setSelfProperty(new int[] { left_w - 15 }, new boolean[1], strings, color, image, Defaults.sfh + 8);
		refreshButtonNingHun();
	}
	
	@Override
	public void preDraw(GL10 gl) {
		// When the locked tip is shown, nothing is drawn behind it, since back_bg and hunClip were
		// never loaded.
		if (!noOpen) {
			GUtils.drawBitmap(back_bg, UIConstants.UI_FULL_LEFT_X + x, UIConstants.UI_FULL_TOP_Y + y, gl);

			// 属性框:背景
			if (isDrawShuXing) {
				// The panel background is drawn 2 px left and 3 px above the panel and 5 px
				// taller, so it frames the title row edge and the list.
				GUtils.drawBitmap(shuxingClip,
						UIConstants.UI_FULL_LEFT_X + x + shuxing_x - 2, 
						UIConstants.UI_FULL_TOP_Y + y + shuxing_y - 3, 
						shuxing_w, 
						shuxing_h + 5, gl);
			}
			drawHunBG(gl);
		}
	}
	
	@Override
	public void draw(GL10 gl) {
		drawHunKaiQiObj(gl);
	}
	
	private int kaiqiFrame = 0;
	private int kaiqiPos = -1;

	/**
	 * 魂路的背景
	 */
	private void drawHunBG(GL10 gl) {
		// Iterates over hunluPos[0].length but reads row 1 and originalXY, so each row must hold
		// at most three entries.
		for (int i = 0; i < screen.hunluPos[0].length; i++) {
			if (screen.hunluPos[1][i] == 1) {// 已开启
				GUtils
						.drawBitmap(
								openClip,
								UIConstants.UI_FULL_LEFT_X + x + originalXY[i][0] - 102,
								UIConstants.UI_FULL_TOP_Y + y + originalXY[i][1] - 102, gl);
			} else {// 没有开启
				GUtils.drawBitmap(noOpenClip, UIConstants.UI_FULL_LEFT_X + x + originalXY[i][0] - 102,
						UIConstants.UI_FULL_TOP_Y + y + originalXY[i][1] - 102, gl);
				// Unopened paths get the closed frame, the lianClip strip at the center's height
				// and the path label from hunClip, each at its own offset from the center.
				GUtils.drawBitmap(lianClip, 
						UIConstants.UI_FULL_LEFT_X + x + originalXY[i][0] - 103, 
						UIConstants.UI_FULL_TOP_Y + y + originalXY[i][1],
						gl);
				GUtils.drawBitmap(hunClip[i], 
						UIConstants.UI_FULL_LEFT_X + x + originalXY[i][0] - 36,
						UIConstants.UI_FULL_TOP_Y + y + originalXY[i][1] - 15, gl);
			}
		}
	}

	/**
	 * 魂路开启对应魂路的增加动画
	 */
	private void drawHunKaiQiObj(GL10 gl) {
		int pos = kaiqiPos;
		// hunAddObg is a one-shot signal from the screen: it is cleared here, the target path is
		// recomputed, and the animation data is loaded again if update released it.
		if (screen.hunAddObg) {
			screen.hunAddObg = false;
			pos = -1;
			// The loop counts up and overwrites pos, so it ends on the highest open index among 1
			// and 2. Index 0 is never chosen.
			for (int i = 1; i <= 2; i++) {
				if (screen.hunluPos[1][i] == 1) {
					pos = i;
				}
			}
			kaiqiPos = pos;
			if (kaiqiGObjectData == null) {
				kaiqiGObjectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30508", false);
			}
		}
		// Between signals pos keeps the last kaiqiPos, but nothing is drawn once update has
		// released the data after the final frame.
		if (kaiqiGObjectData != null && pos != -1) {
			kaiqiGObjectData.drawGLObjectFrame(
					gl, 
					kaiqiFrame, 
					UIConstants.UI_FULL_LEFT_X + x + originalXY[pos][0] + 1,
					UIConstants.UI_FULL_TOP_Y + y + originalXY[pos][1] + 1, 
					false, false, null, (byte) 0);
		}
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_BTN_NINGHUN);
		delViewById(ID_ITEM_HUN);
		delViewById(ID_ITEM_YIN);
		delViewById(ID_ITEM_INFO);
		delViewById(ID_LIST_HUN);
		delViewById(ID_LIST_YIN);
		delViewById(ID_TEXT_NOOPEN);
		for (int i = 0; i < 3; i++) {
			delViewById(id_hunlu[i]);
		}
		// The inner bound uses row 0's length, which works because all three rows of id_images
		// hold five ids.
		for (int i = 0; i < id_images.length; i++) {
			for (int j = 0; j < id_images[0].length; j++) {
				delViewById(id_images[i][j]);
			}
		}
		// Both normal and selected image paths of every path button are released, along with each
		// loaded clip, so this view cannot be drawn again afterwards.
		for (int i = 0; i < imagepathHun.length; i++) {
			UiImageManager.realeaseClip(imagepathHun[i]);
		}
		UiImageManager.realeaseClip(lianClip);
		UiImageManager.realeaseClip(back_bg);
		UiImageManager.realeaseClip(openClip);
		UiImageManager.realeaseClip(noOpenClip);
		UiImageManager.realeaseClip(shuxingClip);
		for (int i = 0; i < hunClip.length; i++) {
			UiImageManager.realeaseClip(hunClip[i]);
		}
		if (kaiqiGObjectData != null) {
			GDataManager.releaseObjectData(kaiqiGObjectData);
			kaiqiGObjectData = null;
		}
		delViewById(ID_IMG_BG);

	}
	
	/**
	 * 刷新炼魂的状态
	 * 
	 * @param select
	 */
	private void refreshLianhunState(byte select) {
		// The select index must lie in 0..4, one of the five seals of the current path.
		if (select > 4 || select < 0)
			return;
		// Scans from seal 4 down to the first flag equal to 1, clears it and marks select; when
		// doEvent has just set select's flag, the scan finds select itself, so the net result is
		// one flag set.
		for (int i = 4; i > -1; i--) {
			if (screen.lianhunPos[0][typeHun * 5 + i] == 0) {
				continue;
			}
			if (screen.lianhunPos[0][typeHun * 5 + i] == 1) {
				screen.lianhunPos[0][typeHun * 5 + i] = 0;
				screen.lianhunPos[0][typeHun * 5 + select] = 1;
				return;
			}
		}
	}
	
	@Override
	public void doEvent(int idx, int eventID, int infoID) {
		// All clicks are ignored while screen.battleSoulTalk is set.
		if (screen.battleSoulTalk) {
			return;
		}
		switch (idx) {
		case 13:
			if (eventID == ID_BTN_NINGHUN) {
				// Worked cases with ninghunFlag 2: focus 2 sends a grade-up, focus 1 asks the
				// server for seal 2's attributes, and focus 4 shows the alert; grading up seal 3
				// also sets the flag that refreshZongShuXing checks.
				if (screen.getNingHunFoucs() == screen.ninghunFlag[typeHun]) { // 提交参阅
					if (screen.getNingHunFoucs() == 3) {
						screen.ninghunRefreshHunLu = true;
					}
					gameWorld.sendBATTLE_SOUL_GRADE_UP((byte) 0,(byte)typeHun);
				} else if (screen.getNingHunFoucs() <= screen.ninghunFlag[typeHun] - 1) {// 从服务器得信息
					gameWorld.sendBATTLE_SOUL_REFRESH_ATTRIBUTE((byte) 0, (byte) typeHun, (byte) (screen.getNingHunFoucs() + 1));
				} else {
					screen.showAlert("只有开启前一个魂印才可以对此魂印进行炼魂", (byte) -1);
				}
			} else if (eventID >= id_images[0][0] && eventID <= id_images[2][4]) {
				// Seal ids are consecutive, so id 16 gives index 8, typeHun 8 / 5 = 1 and
				// ninghunPos 16 - 13 = 3.
				int index = eventID - id_images[0][0];
				if (index < 0 || index > 14) {
					return;
				}
				typeHun = index / 5;
				screen.hunluFoucs = (byte) typeHun;
				screen.ninghunPos = (byte) (eventID - id_images[typeHun][0]);
				for (int i = 0; i < 5; i++) {
					if (i != screen.ninghunPos) {
						screen.lianhunPos[0][typeHun * 5 + i] = 0;
					} else {
						screen.lianhunPos[0][typeHun * 5 + i] = 1;
					}
				}
				refreshLianhunState((byte) screen.ninghunPos);
				screen.getNingHunFoucs();
				if (screen.ninghunPos != -1) {
					// Swapping a button's two images toggles its highlight: the previous seal is
					// un-highlighted, the new one highlighted, and a path button left highlighted
					// by cleanHun is restored.
					if (typeHun != preTypeHun || preNingFocus != screen.ninghunFoucs) {
						if (preNingFocus != -1) {
							UI_Button btnpre = (UI_Button) getItemById(id_images[preTypeHun][preNingFocus]);
							if (btnpre != null) {
								btnpre.setNewImg(btnpre.getNewImg2(), btnpre
										.getNewImg1());
							}
						}
						UI_Button btnpre = (UI_Button) getItemById(id_images[typeHun][screen.ninghunPos]);
						if (btnpre != null) {
							btnpre.setNewImg(btnpre.getNewImg2(), btnpre
									.getNewImg1());
						}
						if (cleanHun) {
							UI_Button now = (UI_Button) getItemById(id_hunlu[preTypeHun]);
							if (now != null) {
								now.setNewImg(now.getNewImg2(), now.getNewImg1());
							}
							cleanHun = false;
						}
					}
				}
				// Recorded before the panel rebuild so that later clicks and initHunYin know which
				// seal is selected.
				preNingFocus = screen.ninghunFoucs;
				preTypeHun = typeHun;
				initHunYinShuXing();
			} else if (eventID >= id_hunlu[0] && eventID <= id_hunlu[2]) {
				// 取消魂印选择
				if (preNingFocus != -1) {
					// Clicking a path first un-highlights any selected seal, read from the current
					// typeHun before it is overwritten.
					UI_Button yinpre = (UI_Button) getItemById(id_images[typeHun][preNingFocus]);
					if (yinpre != null) {
						yinpre.setNewImg(yinpre.getNewImg2(), yinpre.getNewImg1());
					}
				}
				// The ids run 40..42, so the path type is 0..2.
				typeHun = eventID - id_hunlu[0];
				screen.hunluFoucs = (byte) typeHun;
				// Clicking the path that is already highlighted changes no images; otherwise the
				// earlier path button is restored only if a path and no seal was selected.
				if (typeHun == -1 || (preTypeHun == typeHun && cleanHun)) {

				} else {
					if (preTypeHun != -1 && preNingFocus == -1
							&& preTypeHun != typeHun) {
						UI_Button btnpre = (UI_Button) getItemById(id_hunlu[preTypeHun]);
						if (btnpre != null) {
							btnpre.setNewImg(btnpre.getNewImg2(), btnpre
									.getNewImg1());
						}
					}
					UI_Button now = (UI_Button) getItemById(id_hunlu[typeHun]);
					if (now != null) {

						now.setNewImg(now.getNewImg2(), now.getNewImg1());
					}
				}
				// A path click leaves no seal selected, so preNingFocus returns to -1 and the path
				// panel replaces the seal panel.
				cleanHun = true;
				preTypeHun = typeHun;
				preNingFocus = -1;
				initHunLuShuXing();
			} else {
				return;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void update() {
		super.update();
		if (kaiqiGObjectData != null) {
			// Each frame lasts two update calls: delay goes 0 to 1 and then to 2, which resets it
			// and advances the frame; after the last frame the data is released and the frame
			// index starts again from 0.
			if (kaiqiFrame < kaiqiGObjectData.getAnimFrameNum(0) - 1) {
				delay++;
				if (delay > 1) {
					delay = 0;
					kaiqiFrame++;
				}
			} else {
				kaiqiFrame = 0;
				if (kaiqiGObjectData != null) {
					GDataManager.releaseObjectData(kaiqiGObjectData);
					kaiqiGObjectData = null;
				}
			}
		}
	}

}
