/*
 * Builds a hole-punching panel for worn equipment. The left side is a grid of thirteen slots
 * filled from the user's outFitOn array, and the right side shows the chosen item, its hole
 * frames, the gems in those holes and the colored punch buttons. The constructor lays out the
 * fixed views once. refrushHole and refrushBaoShi redraw the holes and gems from gs.gameWorld
 * whenever they are called. doEvent stores taps into shared GameScreen fields (dakongPos,
 * dakongColor, selectPos), and a punch button either asks for confirmation when a gem would be
 * destroyed or sends the punch request built from those fields.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class FormulaHole extends AbstractGameUIWithPopMenu {
	/**
	 * Each view this panel adds carries one of these byte ids, which getItemById, delViewById and
	 * doEvent use to find it again.
	 */
	private final byte ID_TITLE_CUR_EQUIP = 37;
	private final byte ID_BIG_BKG = 0x01;
	private final byte ID_TITLE_DETAIL = 0x02;
	/** 当前装备图标 */
	private final byte ID_CUR_EQUIP = 0x03;
	/** 装备名称 */
	private final byte ID_CUR_EQUIP_NAME = 0x04;
	/** 装备等级 */
	private final byte ID_CUR_EQUIP_LEVEL = 0x05;
	/** 红色洞 按钮 */
	private final byte RED_HOLE_BOTTOM = 0x06;
	/** 绿色洞 按钮 */
	private final byte GREEN_HOLE_BOTTOM = 0x07;
	/** 黄色洞 按钮 */
	private final byte YELLOW_HOLE_BOTTOM = 0x08;
	/** 完美洞 按钮 */
	private final byte BE_HOLE_BOTTOM = 0x09;
	/** 打孔上面的背景 */
	private final byte ID_HOLE_BKG = 0x0a;
	/** 孔中宝石图标 */
	private final byte[] OUTFIT_BAOSHI_BOX = new byte[] { 0x0b, 0x0c, 0x0d,
			0x0e, 0x0f, 0x10 };
	/** 装备部位的孔 */
	private final byte[] OUTFIT_HOLE_BOX = new byte[] { 0x11, 0x12, 0x13, 0x14,
			0x15, 0x16 };
	/** 优质标题 */
	private final byte YOUZHI_TITLE = 23;
	/** 完美孔 */
	private final byte WANMEI_TITLE = 24;
	private final byte XIAOHAO_TITLE = 25;
	private final byte ID_DVD_LINE = 26;
	private final byte ID_EQUIP_BKG = 27;
	private final byte[] OUTFIT_HOLE_BG_BOX = new byte[] { 0x1f, 0x20, 0x21,
			0x22, 0x23, 0x24 };
	/**
	 * The thirteen slot ids run from 40 to 52, so END equals START + 12 and the inclusive loop in
	 * clearAllUIView deletes exactly the ids in EQUIP_ID.
	 */
	private final byte EQUIP_ID_START = 40;
	private final byte EQUIP_ID_END = 52;
	private final byte[] EQUIP_ID = new byte[] { EQUIP_ID_START,
			EQUIP_ID_START + 0x01, EQUIP_ID_START + 0x02,
			EQUIP_ID_START + 0x03, EQUIP_ID_START + 0x04,
			EQUIP_ID_START + 0x05, EQUIP_ID_START + 0x06,
			EQUIP_ID_START + 0x07, EQUIP_ID_START + 0x08,
			EQUIP_ID_START + 0x09, EQUIP_ID_START + 0x0a,
			EQUIP_ID_START + 0x0b, EQUIP_ID_START + 0x0c };
	/** 记录装备格子在outFitOn中的位置 */
	private int gridIdIndex[] = new int[13];

	/**
	 * fix_X and fixY place the left grid, while fix_x and fix_y offset the detail side.
	 */
	int fix_X = 10;
	int fixY = 45;
	private int fix_x = 22;
	private int fix_y = 15;
	/**
	 * Slot positions form five rows 75 apart starting at fixY + 20, with columns at fix_X + 0, 75
	 * and 150; the two middle rows have only outer columns, giving 3+2+2+3+3 = 13 slots; e.g.
	 * entry 4 is {160, 140}.
	 */
	private int[][] equip = { { fix_X + 0, fixY + 20 },
			{ fix_X + 75, fixY + 20 }, { fix_X + 150, fixY + 20 },
			{ fix_X + 0, fixY + 95 }, { fix_X + 150, fixY + 95 },
			{ fix_X + 0, fixY + 170 }, { fix_X + 150, fixY + 170 },
			{ fix_X + 0, fixY + 245 }, { fix_X + 75, fixY + 245 },
			{ fix_X + 150, fixY + 245 }, { fix_X + 0, fixY + 320 },
			{ fix_X + 75, fixY + 320 }, { fix_X + 150, fixY + 320 }, };

	/** 每个格子：0 取 UIrealposL，1 取 UIrealposR，及其下标 */
	private int echoIndex[][] = new int[][] { { 0x01, 3 }, { 0, 0, }, { 1, 4 },
			{ 0, 2 }, { 0, 4 }, { 0, 3 }, { 0, 7 }, { 1, 0 }, { 0, 6 },
			{ 1, 1 }, { 1, 2 }, { 0, 1 }, { 0, 5 }, };

	
	/**
	 * Index into outFitOn of the last tapped non-empty slot; -1 until then, and refrushBaoShi
	 * fills in the item name and level only once it is set.
	 */
	int selectPos = -1;

	GameScreen gs;
	GLClip backImage;

	/**
	 * The cast needs ui.vs to be a GameScreen, and init reads gs.gameWorld.user right away, so the
	 * user's outfit must already be loaded when the panel is created.
	 */
	public FormulaHole(GameUi ui, GLClip backImage) {
		super(ui);
		gs = (GameScreen) ui.vs;
		this.backImage = backImage;
		init();
	}

	public void init() {
		initBodyEquip();
		initHoleDetail();
	}

	@SuppressWarnings("unused")
	private void initBack() {
		// Uses raw pixel values without getDip, and the layer pointer_layer - 1 keeps this image
		// beneath every other view of the panel.
		int ib_x = 0;
		int ib_y = 0;
		int ib_w = 558;
		int ib_h = 455;
		GLClip bitmap = GUtils.createImage("dg/rf_whole_bkg.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		imageBox.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_BIG_BKG,
				pointer_layer - 1, false, false);
		imageBox.setSelfProperty(bitmap, false, -1);
		addNewView(imageBox);
	}

	/**
	 * The offset by gameUI_x and gameUI_y keeps the background aligned with the panel's current
	 * position; a null clip draws nothing.
	 */
	private void drawBackImage(GL10 gl) {
		if (backImage != null) {
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X + gameUI_x,
					UIConstants.UI_FULL_TOP_Y + gameUI_y);
		}
	}

	private void initBodyEquip() {
		int be_x = fix_X + 0;
		int be_y = 15;
		int be_w = 220;
		int be_h = 40;
		UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
		uisiBodyEquip.setItemProperty(Utils.getDip(be_x), Utils.getDip(be_y),
				Utils.getDip(be_w), Utils.getDip(be_h), ID_TITLE_CUR_EQUIP,
				pointer_layer, false, false);
		uisiBodyEquip.setSelfProperty("当前装备", 0xffffc700, false, true, -1,
				true);
		addNewView(uisiBodyEquip);

		// For each slot, resolve the outFitOn index through echoIndex, hand it to the box as its
		// selection index and record it in gridIdIndex; doEvent later reads it back with
		// getSelectIndex to find the tapped item.
		for (int c = 0; c < EQUIP_ID.length; c++) {
			UI_GoodBox goodBox = new UI_GoodBox(ui);
			goodBox.setItemProperty(Utils.getDip(equip[c][0]), Utils.getDip(equip[c][1]),
					Utils.getDip(69), Utils.getDip(69), EQUIP_ID[c],
					pointer_layer + 20, true, true);
			RoleGoods good;
			int sel = -1;
			if(echoIndex[c][0]==0){
				good=gs.gameWorld.user.outFitOn[gs.UIrealposL[echoIndex[c][1]]];
				sel=gs.UIrealposL[echoIndex[c][1]];
			}else{
				good=gs.gameWorld.user.outFitOn[gs.UIrealposR[echoIndex[c][1]]];
				sel=gs.UIrealposR[echoIndex[c][1]];
			}
			goodBox.setSelfProperty(good,
					UI_GOODS_MENU.FROM_TYPE[43],
					0, sel);
			goodBox.setCanMoveGood(false);
			goodBox.echoEnd = true;
			gridIdIndex[c] = sel;

			addNewView(goodBox);
		}

		// Divider at x 234 is past the last slot column, which ends at 160 + 69 = 229, so it
		// separates the grid from the detail side.
		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		dvd_line.setItemProperty(Utils.getDip(234), Utils.getDip(0), Utils.getDip(15), Utils.getDip(455),
				ID_DVD_LINE, pointer_layer, false, false);
		dvd_line.setSelfProperty(GUtils.createImage("dg/dvd_line.n"), false, -1);
		addNewView(dvd_line);
	}

	/**
	 * Builds the detail side in its empty state: the current-item box has no good and the name and
	 * level bars have empty titles until refrushBaoShi fills them.
	 */
	private void initHoleDetail() {
		UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
		uisiBodyEquip.setItemProperty(Utils.getDip(fix_x + 230), Utils.getDip(15), Utils.getDip(300),
				Utils.getDip(40), ID_TITLE_DETAIL, pointer_layer, false, false);
		uisiBodyEquip.setSelfProperty("装备打孔", 0xffffc700, false, true, -1, true);
		addNewView(uisiBodyEquip);

		// Layer pointer_layer + 1 puts the item icon above equip_bkg, which sits at pointer_layer.
		UI_GoodBox goodBox = new UI_GoodBox(ui);
		goodBox.setItemProperty(UIConstants.getUIXDIP(fix_x + 262),
				UIConstants.getUIXDIP(fix_y + 58), UIConstants.getUIXDIP(69),
				UIConstants.getUIXDIP(69), ID_CUR_EQUIP, pointer_layer + 1,
				false, false);
		goodBox.setSelfProperty(null, -1, 0, 0);
		goodBox.echoEnd = true;
		addNewView(goodBox);

		UI_ImageBox equip_bkg = new UI_ImageBox(ui);
		int equip_bkg_x = fix_x + 252;
		int equip_bkg_y = fix_y + 55;
		int equip_bkg_w = 254;
		int equip_bkg_h = 72;
		equip_bkg.setItemProperty(equip_bkg_x, equip_bkg_y, equip_bkg_w,
				equip_bkg_h, ID_EQUIP_BKG, pointer_layer, false, false);
		equip_bkg.setSelfProperty(GUtils.createImage("dg/rf_equip_bkg.n"),
				false, -1);
		addNewView(equip_bkg);

		UI_TitleBar name = new UI_TitleBar(ui);
		name.setItemProperty(UIConstants.getUIXDIP(fix_x + 265 + 69), UIConstants.getUIXDIP(fix_y + 60), 
				UIConstants.getUIXDIP(w/3*2-30-100), UIConstants.getUIXDIP(20), ID_CUR_EQUIP_NAME,
				pointer_layer + 1, false, false);
		name.setTitle("",-1);
		name.setIsCenter(false);
		addNewView(name);
		UI_TitleBar level = new UI_TitleBar(ui);
		level.setItemProperty(UIConstants.getUIXDIP(fix_x + 265 + 69), UIConstants.getUIXDIP(fix_y + 85), 
				UIConstants.getUIXDIP(w/3*2-30-100), UIConstants.getUIXDIP(20), ID_CUR_EQUIP_LEVEL,
				pointer_layer + 1, false, false);
		level.setTitle("",-1);
		level.setIsCenter(false);
		addNewView(level);
		GLClip bitmap = GUtils.createImage("dg/hole_bg.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		// Centres the hole background in the width left after the 240 px left column, using the
		// bitmap's own size, then shifts it 250 px right.
		imageBox.setItemProperty(UIConstants.getUIXDIP((w-230-10-bitmap.getWidth())/2+250),
				UIConstants.getUIXDIP(149-10), UIConstants.getUIXDIP(bitmap.getWidth()),
				UIConstants.getUIXDIP(bitmap.getHeight()), ID_HOLE_BKG, pointer_layer + 2, false,
				false);
		imageBox.setSelfProperty(bitmap, false, -1);
		addNewView(imageBox);

		UI_Button button = new UI_Button(ui);
		// 345 is three button widths of 115, so (w-250-30-345)/4 is the spare gap; each later
		// button adds one more gap plus the 115 px of the button before it.
		button.setItemProperty(UIConstants.getUIXDIP((w-250-30-345)/4+255),
				UIConstants.getUIXDIP(h-70), UIConstants.getUIXDIP(115),
				UIConstants.getUIXDIP(45), RED_HOLE_BOTTOM, pointer_layer + 1, false,
				true);
		button.setDisapearBackImage();
		button.setBackImg("dg/buttom_dhsk01.n", "dg/buttom_dhsk02.n", true);
		button.echoEnd = false;
		addNewView(button);

		button = new UI_Button(ui);
		button.setItemProperty(UIConstants.getUIXDIP((w-250-30-345)*2/4+260+115),
				UIConstants.getUIXDIP(h-70), UIConstants.getUIXDIP(115), UIConstants.getUIXDIP(45),
				GREEN_HOLE_BOTTOM, pointer_layer + 1, false, true);
		button.setDisapearBackImage();
		 button.setBackImg("dg/buttom_dlsk01.n", "dg/buttom_dlsk02.n", true);
		button.echoEnd = false;
		addNewView(button);

		button = new UI_Button(ui);
		button.setItemProperty(UIConstants.getUIXDIP((w-250-30-345)*3/4+260+230),
				UIConstants.getUIXDIP(h-70), UIConstants.getUIXDIP(115), UIConstants.getUIXDIP(45),
				YELLOW_HOLE_BOTTOM, pointer_layer + 1, false, true);
		button.setDisapearBackImage();
		 button.setBackImg("dg/buttom_dhuangsk01.n", "dg/buttom_dhuangsk02.n", true);
		button.echoEnd = false;
		addNewView(button);

		// The quality label sits at h - 120, 50 px above the row of buttons at h - 70.
		UI_ImageBox youzhi = new UI_ImageBox(ui);
		youzhi.setItemProperty(UIConstants.getUIXDIP(260),
				UIConstants.getUIXDIP(h-120), UIConstants.getUIXDIP(85),
				UIConstants.getUIXDIP(20), YOUZHI_TITLE, pointer_layer + 2,
				false, false);
		youzhi.setSelfProperty(GUtils.createImage("dg/youzhi_title.n"), false,
				-1);
		addNewView(youzhi);
	}

	/**
	 * Starts with cleanView, which also removes the hole frames and blanks the item detail, so
	 * refrushHole must run after this call for the frames to show again.
	 */
	public void refrushBaoShi() {
		cleanView();
		int hole_bg_w = 311;
		int hole_w = 47;
		int hole_h = 48;
		// Gem boxes start 30 px right of the frame start used in refrushHole, with a 100 px step
		// and layer + 4 under the frames' layer + 5; e.g. hole 0's 47 px gem spans top_x+30 to
		// top_x+77 inside an 87 px frame.
		int top_x = (w-230-10-hole_bg_w)/2+245 + 40;
		for (int i1 = 0; i1 < gs.gameWorld.kongOnOutFit; i1++) {
			UI_ImageBox goodBox_hole = new UI_ImageBox(ui);
			if (i1 < 3) {
				goodBox_hole.setItemProperty(
						UIConstants.getUIXDIP(top_x + (i1) * 100),
						UIConstants.getUIXDIP(149 + 21), UIConstants.getUIXDIP(hole_w),
						UIConstants.getUIXDIP(hole_h), OUTFIT_BAOSHI_BOX[i1], pointer_layer + 4,
						false, false);
			} else {
				goodBox_hole.setItemProperty(
						UIConstants.getUIXDIP(top_x + (i1 - 3) * 100),
						UIConstants.getUIXDIP(253), UIConstants.getUIXDIP(hole_w),
						UIConstants.getUIXDIP(hole_h), OUTFIT_BAOSHI_BOX[i1], pointer_layer + 4,
						false, false);
			}
			goodBox_hole.setShowBack(false);
			// A gem icon is set only for holes below outFitBesetSize whose material iconId is not
			// -1; it is looked up in iconHash with the icon id as a string key.
			if (gs.gameWorld.outFitBesetSize > 0
					&& i1 < gs.gameWorld.outFitBesetSize) {
				if (gs.gameWorld.tempOutFitMaterialOn[i1].iconId != -1) {
					goodBox_hole.setSelfProperty(
							(GLClip) gs.gameWorld.iconHash
									.get(String
											.valueOf(gs.gameWorld.tempOutFitMaterialOn[i1].iconId)),
							true, -1);
				}
			}
			goodBox_hole.echoEnd = true;
			addNewView(goodBox_hole);
		}
		// The icon, name and level come from gs.dakongGoodGridId, while the text color comes from
		// selectPos's color through QUALITYCOLOR, with the alpha byte forced to 0xff so the color
		// is opaque.
		if (selectPos != -1) {
			UI_GoodBox gb_equip = (UI_GoodBox) getItemById(ID_CUR_EQUIP);
			gb_equip.setSelfProperty(
					gs.gameWorld.user.outFitOn[gs.dakongGoodGridId], -1, 0,0);
			UI_TitleBar name_equip = (UI_TitleBar) getItemById(ID_CUR_EQUIP_NAME);
			name_equip.setTitle(gs.gameWorld.user.outFitOn[gs.dakongGoodGridId]
					.getUpGradeName(), 0xff000000|CommonConstants.QUALITYCOLOR[gs.gameWorld.user.outFitOn[(byte) selectPos].color]);
			UI_TitleBar level_equip = (UI_TitleBar) getItemById(ID_CUR_EQUIP_LEVEL);
			level_equip
					.setTitle(
							gs.gameWorld.user.outFitOn[gs.dakongGoodGridId].limitUseLevel
									+ "级", 0xff000000|CommonConstants.QUALITYCOLOR[gs.gameWorld.user.outFitOn[(byte) selectPos].color]);
		}
	}

	/**
	 * Rebuilds the hole frames. Every one of the six ids is deleted each time and each existing
	 * hole is re-added with its id, so a later call can remove them by id.
	 */
	public void refrushHole() {
		// Both id arrays have six entries, so this removes every hole frame before any are
		// rebuilt.
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_HOLE_BOX[j]);
		}
		int hole_bg_w = 311;
		int hole_w = 87;
		int hole_h = 88;
		// Frames are 87 px wide with a 15 px gap, so hole i in a row starts at top_x + 102 * (i
		// mod 3); the rows sit at y 141 and 224, 29 px above the gem rows at 170 and 253.
		int top_x = (w-230-10-hole_bg_w)/2+245 + 10;
		for (int i1 = 0; i1 < 6; i1++) {
			UI_ImageBox goodBox_hole = new UI_ImageBox(ui);
			// Only holes below kongOnOutFit get a box, a position and an image.
			if (i1 < gs.gameWorld.kongOnOutFit) {
				if (i1 < 3) {
					// The last two flags differ from the gem boxes and are passed here as true,
					// the same pair the grid slots use, and only these frames produce the hole ids
					// that doEvent matches.
					goodBox_hole.setItemProperty(
							UIConstants.getUIXDIP(top_x + (i1) * (hole_w + 15)),
							UIConstants.getUIXDIP(149 - 8), UIConstants.getUIXDIP(hole_w),
							UIConstants.getUIXDIP(hole_h), OUTFIT_HOLE_BOX[i1], pointer_layer + 5,
							true, true);
				} else {
					goodBox_hole.setItemProperty(
							UIConstants.getUIXDIP(top_x + (i1 - 3) * (hole_w + 15)),
							UIConstants.getUIXDIP(224), UIConstants.getUIXDIP(hole_w),
							UIConstants.getUIXDIP(hole_h), OUTFIT_HOLE_BOX[i1], pointer_layer + 5,
							true, true);
				}
				goodBox_hole.setShowBack(false);

				// Holes below outFitBesetSize use a color image named by color_of_hole, and the
				// other holes use the no_da_hole image; in both cases the hole equal to
				// gs.dakongPos gets a different file from the rest.
				if (gs.gameWorld.outFitBesetSize > 0
						&& i1 < gs.gameWorld.outFitBesetSize) {
					if (gs.dakongPos == i1) {
						goodBox_hole.setSelfProperty(GUtils
								.createImage("dg/goodsicon/baoshidakong_"
										+ gs.gameWorld.color_of_hole[i1] + ".n"),
								false, -1);

					} else {
						goodBox_hole.setSelfProperty(GUtils
								.createImage("dg/goodsicon/baoshidakong_"
										+ gs.gameWorld.color_of_hole[i1] + "_d.n"),
								false, -1);
					}
				} else {
					if (gs.dakongPos == i1) {
						goodBox_hole.setSelfProperty(
								GUtils.createImage("dg/goodsicon/no_da_hole-dd.n"),
								false, -1);
					} else {
						goodBox_hole.setSelfProperty(
								GUtils.createImage("dg/goodsicon/no_da_hole.n"),
								false, -1);
					}
				}
				goodBox_hole.echoEnd = true;
				addNewView(goodBox_hole);
			}
		}
	}

	/**
	 * Assumes initHoleDetail has run, since it reads the current-item box and title bars back by
	 * id and resets them to empty.
	 */
	public void cleanView() {
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_BAOSHI_BOX[j]);
			delViewById(OUTFIT_HOLE_BOX[j]);
		}
		UI_GoodBox gb_equip = (UI_GoodBox) getItemById(ID_CUR_EQUIP);
		gb_equip.setSelfProperty(null, -1, 0,0);
		UI_TitleBar name_equip = (UI_TitleBar) getItemById(ID_CUR_EQUIP_NAME);
		name_equip.setTitle("",-1);
		UI_TitleBar level_equip = (UI_TitleBar) getItemById(ID_CUR_EQUIP_LEVEL);
		level_equip.setTitle("",-1);
	}

	@Override
	public void preDraw(GL10 gl) {
		drawBackImage(gl);
		// 绘画人物
		gs.gameWorld.user.drawOut(gl, UIConstants.UI_FULL_LEFT_X + 270, UIConstants.UI_FULL_TOP_Y + 260, 2, 0, false);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int type, int id, int action) {
		byte i;
		// A tap on a hole frame makes it the target hole and redraws the frames, so the new
		// dakongPos gets its own image.
		for (i = 0; i < OUTFIT_HOLE_BOX.length; i++) {
			if (id == OUTFIT_HOLE_BOX[i]) {
				gs.dakongPos = i;
				refrushHole();
			}
		}
		// Slot ids are checked only when the tap is not a punch button; the box's selection index
		// is the outFitOn index stored by initBodyEquip.
		if (id != YELLOW_HOLE_BOTTOM && id != RED_HOLE_BOTTOM
				&& id != GREEN_HOLE_BOTTOM && id != BE_HOLE_BOTTOM) {
			for (i = 0; i < EQUIP_ID.length; i++) {
				if (id == EQUIP_ID[i]) {
					int pos = ((UI_GoodBox) getItemById(EQUIP_ID[i]))
							.getSelectIndex();
					RoleGoods good = gs.gameWorld.user.outFitOn[(byte) pos];
					// An empty slot ends the event here and changes nothing.
					if (good==null) {
						return;
					}
					selectPos = pos;
					// Only items flagged canXiangQian switch gs.formulaViewType to the hole view;
					// selectPos is updated either way.
					if (gs.gameWorld.user.outFitOn[(byte) selectPos].canXiangQian) {
						gs.formulaViewType = USER_PACK.FORMULA_HOLE_VIEW;
					}
				}
			}
		}
		switch (id) {
		case YELLOW_HOLE_BOTTOM:
			// Every punch button first requires gs.isHasFitout, and otherwise only shows the
			// "choose equipment first" message.
			if (gs.isHasFitout) {
				// The color code is 1 for yellow, 2 for green and 0 for red; it is stored on gs
				// before the request so the later confirm path can read it.
				gs.dakongColor = 1;
				// A target hole that is already punched and holds a gem gets a confirmation prompt
				// instead of a request; an empty hole or an unpunched position sends the request
				// at once with type 0.
				if (gs.gameWorld.outFitBesetSize > 0
						&& gs.dakongPos < gs.gameWorld.outFitBesetSize) {
					if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1) {
						gs.showAlert(
								"本插槽已经镶有宝石，对本插槽进行操作将会摧毁该宝石，是否继续操作？",
								(byte) 0, -1,
								(byte) 27,
								(byte) -1);
					} else {
						gs.gameWorld.sendNpcFunctionDaKongMessage(
								gs.dakongDaKongEquipType,
								gs.dakongGoodGridId,
								(byte) 0,
								gs.dakongPos,
								gs.dakongColor);
					}
				} else {
					gs.gameWorld.sendNpcFunctionDaKongMessage(
							gs.dakongDaKongEquipType,
							gs.dakongGoodGridId,
							(byte) 0,
							gs.dakongPos, gs.dakongColor);
				}
			} else {
				gs.gameWorld.addmsg("请先选择要打孔的装备");
			}

			break;
		case GREEN_HOLE_BOTTOM:
			if (gs.isHasFitout) {
				gs.dakongColor = 2;
				if (gs.gameWorld.outFitBesetSize > 0
						&& gs.dakongPos < gs.gameWorld.outFitBesetSize) {
					if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1) {
						gs.showAlert(
								"本插槽已经镶有宝石，对本插槽进行操作将会摧毁该宝石，是否继续操作？",
								(byte) 0, -1,
								(byte) 27,
								(byte) -1);
					} else {
						gs.gameWorld.sendNpcFunctionDaKongMessage(
								gs.dakongDaKongEquipType,
								gs.dakongGoodGridId,
								(byte) 0,
								gs.dakongPos,
								gs.dakongColor);
					}
				} else {
					gs.gameWorld.sendNpcFunctionDaKongMessage(
							gs.dakongDaKongEquipType,
							gs.dakongGoodGridId,
							(byte) 0,
							gs.dakongPos, gs.dakongColor);
				}
			} else {
				gs.gameWorld.addmsg("请先选择要打孔的装备");
			}
			break;
		case RED_HOLE_BOTTOM:
			if (gs.isHasFitout) {
				gs.dakongColor = 0;
				if (gs.gameWorld.outFitBesetSize > 0
						&& gs.dakongPos < gs.gameWorld.outFitBesetSize) {
					if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1) {
						gs.showAlert(
								"本插槽已经镶有宝石，对本插槽进行操作将会摧毁该宝石，是否继续操作？",
								(byte) 0, -1,
								(byte) 27,
								(byte) -1);
					} else {
						gs.gameWorld.sendNpcFunctionDaKongMessage(
								gs.dakongDaKongEquipType,
								gs.dakongGoodGridId,
								(byte) 0,
								gs.dakongPos,
								gs.dakongColor);
					}
				} else {
					gs.gameWorld.sendNpcFunctionDaKongMessage(
							gs.dakongDaKongEquipType,
							gs.dakongGoodGridId,
							(byte) 0,
							gs.dakongPos, gs.dakongColor);
				}
			} else {
				gs.gameWorld.addmsg("请先选择要打孔的装备");
			}

			break;
		case BE_HOLE_BOTTOM:
			if (gs.isHasFitout) {
				// 完美打孔需要装备达到 55 级
				if (gs.tempGood.limitUseLevel < 55) {
					gs.gameWorld.addmsg(55
							+ "级以上装备才能进行完美打孔");
					return;
				}
				if (gs.gameWorld.outFitBesetSize > 0
						&& gs.dakongPos < gs.gameWorld.outFitBesetSize) {
					if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1) {
						gs.showAlert(
								"本插槽已经镶有宝石，对本插槽进行操作将会摧毁该宝石，是否继续操作？",
								(byte) 0, -1,
								(byte) 28,
								(byte) -1);
					} else {
						gs.gameWorld
								.sendNpcFunctionDaKongMessage(
										gs.dakongDaKongEquipType,
										gs.dakongGoodGridId,
										(byte) 1,
										gs.dakongPos, (byte) -1);
					}
				} else {
					gs.gameWorld.sendNpcFunctionDaKongMessage(
							gs.dakongDaKongEquipType,
							gs.dakongGoodGridId,
							(byte) 1,
							gs.dakongPos, (byte) -1);
				}
			} else {
				gs.gameWorld.addmsg("请先选择要打孔的装备");
			}
			break;
		}
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_BIG_BKG);
		delViewById(ID_TITLE_CUR_EQUIP);
		// The loop counter is a byte, and END is 52, so incrementing past it stays in range and
		// ends the loop.
		for (byte i = EQUIP_ID_START; i <= EQUIP_ID_END; i++) {
			delViewById(i);
		}
		delViewById(ID_DVD_LINE);
		delViewById(ID_TITLE_DETAIL);
		delViewById(ID_CUR_EQUIP);
		delViewById(ID_CUR_EQUIP_NAME);
		delViewById(ID_CUR_EQUIP_LEVEL);
		delViewById(RED_HOLE_BOTTOM);
		delViewById(GREEN_HOLE_BOTTOM);
		delViewById(YELLOW_HOLE_BOTTOM);
		delViewById(BE_HOLE_BOTTOM);
		delViewById(ID_HOLE_BKG);
		delViewById(ID_EQUIP_BKG);
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_BAOSHI_BOX[j]);
			delViewById(OUTFIT_HOLE_BOX[j]);
			delViewById(OUTFIT_HOLE_BG_BOX[j]);
		}
		delViewById(XIAOHAO_TITLE);
		delViewById(YOUZHI_TITLE);
		delViewById(WANMEI_TITLE);
		// Resetting isHasFitout makes the punch buttons refuse to act until equipment is chosen
		// again.
		gs.isHasFitout = false;
	}

}
