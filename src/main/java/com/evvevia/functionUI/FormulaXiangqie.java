/*
 * Builds and drives the gem-inlay screen: a left grid of thirteen worn-equipment boxes, a divider,
 * and a right panel with the chosen item's icon, name and level, up to six socket frames with
 * their gems, and a box of pack goods below. The constructor calls init, which builds the fixed
 * views. refrushBaoShi and refrushHole rebuild the socket views from gameScreen.gameWorld state
 * (kongOnOutFit, outFitBesetSize, tempOutFitMaterialOn, color_of_hole, dakongPos). doEvent handles
 * taps: a socket tap records dakongPos and redraws the frames, and for a filled socket it also
 * loads gem-detail fields. An equipment tap records selectPos and can switch
 * gameScreen.formulaViewType. Because refrushBaoShi's cleanView also deletes the socket frames,
 * refrushHole must run after it for the frames to show again.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class FormulaXiangqie extends AbstractGameUIWithPopMenu {

	/**
	 * View ids passed to setItemProperty and later used by getItemById and delViewById; the fixed
	 * ids, the socket ids 11 to 22 and the equipment ids 30 to 42 do not overlap, so each lookup
	 * finds one view.
	 */
	private final byte ID_TITLE_CUR_EQUIP = 23;
	// 界面整体背景
	private final byte ID_BIG_BKG = 1;
	private final byte ID_TITLE_DETAIL = 2;
	private final byte ID_CUR_EQUIP = 3;
	private final byte ID_CUR_EQUIP_NAME = 4;
	private final byte ID_CUR_EQUIP_LEVEL = 5;
	private final byte ID_BESET_BOXS = 6;
	private final byte ID_DVD_LINE = 7;
	private final byte ID_HOLE_BKG = 10;
	private final byte ID_EQUIP_BKG = 24;
	// 对应镶嵌的宝石
	// 六个宝石格子
	private final byte[] OUTFIT_BAOSHI_BOX = { 11, 12, 13, 14, 15, 16 };
	// 打孔格子
	private final byte[] OUTFIT_HOLE_BOX = { 17, 18, 19, 20, 21, 22 };
	// 装备格子ID范围
	private final byte EQUIP_ID_START = 30;
	/**
	 * Equals EQUIP_ID_START + 12, the last EQUIP_ID entry; clearAllUIView deletes this range
	 * inclusively, so the two bounds and EQUIP_ID must change together.
	 */
	private final byte EQUIP_ID_END = 42;
	// 十三个装备格子
	private final byte[] EQUIP_ID = { EQUIP_ID_START, EQUIP_ID_START + 1,
			EQUIP_ID_START + 2, EQUIP_ID_START + 3, EQUIP_ID_START + 4,
			EQUIP_ID_START + 5, EQUIP_ID_START + 6, EQUIP_ID_START + 7,
			EQUIP_ID_START + 8, EQUIP_ID_START + 9, EQUIP_ID_START + 10,
			EQUIP_ID_START + 11, EQUIP_ID_START + 12 };
	// 当前选中装备
	int selectPos = -1;
	// 各装备格子对应的装备位置
	private int[] gridIdIndex = new int[13];
	/**
	 * Taken from gameUi.vs in the constructor; every read of equipment, pack and socket state goes
	 * through it.
	 */
	GameScreen gameScreen;
	GLClip backImage;
	// 装备格子位置修正
	int fix_X = 10;
	/**
	 * fix_X and fixY are read by the equip initializer below; Java runs field initializers in
	 * textual order, so these must stay above equip or equip would see zeros.
	 */
	int fixY = 45;
	// 详情修正
	private int fix_x = 22;
	/**
	 * Offsets used only by the detail-panel views built in initHoleDetail.
	 */
	private int fix_y = 15;

	public FormulaXiangqie(GameUi gameUi, GLClip image) {
		super(gameUi);
		gameScreen = (GameScreen) gameUi.vs;
		backImage = image;
		// Runs after all field initializers, including equip and echoIndex declared further down,
		// since those run as soon as super returns.
		init();
	}

	/**
	 * Unscaled top-left corners of the thirteen grids in EQUIP_ID order: five rows 75 apart
	 * starting at y 65 (fixY + 20), with columns at x 10, 85 and 160. The second and third rows
	 * leave the middle column empty. echoIndex, in the same order, says whether each grid's
	 * outFitOn slot comes from UIrealposL (0) or UIrealposR (1), and at which index.
	 */
	private int[][] equip = { { fix_X + 0, fixY + 20 },
			{ fix_X + 75, fixY + 20 }, { fix_X + 150, fixY + 20 },

			{ fix_X + 0, fixY + 95 }, { fix_X + 150, fixY + 95 },

			{ fix_X + 0, fixY + 170 }, { fix_X + 150, fixY + 170 },

			{ fix_X + 0, fixY + 245 }, { fix_X + 75, fixY + 245 },
			{ fix_X + 150, fixY + 245 },

			{ fix_X + 0, fixY + 320 }, { fix_X + 75, fixY + 320 },
			{ fix_X + 150, fixY + 320 } };

	// {0:UIrealposL / 1:UIrealposR, 对应数组下标}
	private int[][] echoIndex = {
			{ 1, 3 },
			{ 0, 0 },
			{ 1, 4 },

			{ 0, 2 },
			{ 0, 4 },

			{ 0, 3 },
			{ 0, 7 },

			{ 1, 0 }, { 0, 6 },
			{ 1, 1 },

			{ 1, 2 },
			{ 0, 1 },
			{ 0, 5 }, };

	public void init() {
		initBodyEquip();
		initHoleDetail();
	}

	private void initBack() {
		int ib_x = 0;
		int ib_y = 0;
		int ib_w = 558;
		int ib_h = 455;
		GLClip bitmap = GUtils.createImage("dg/rf_whole_bkg.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		imageBox.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_BIG_BKG,
				pointer_layer - 1, false, false);
		imageBox.setSelfProperty(bitmap, false, -1);
		this.addNewView(imageBox);
	}

	private void drawBackImage(GL10 gl) {
		// backImage may be null, in which case only the views and the figure are drawn.
		if (backImage != null)
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X + gameUI_x,
					UIConstants.UI_FULL_TOP_Y + gameUI_y);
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
		uisiBodyEquip.setSelfProperty("当前装备", 0xffffc700, false, true, -1, true);
		this.addNewView(uisiBodyEquip);
		for (int c = 0; c < EQUIP_ID.length; c++) {
			UI_GoodBox goodBox = new UI_GoodBox(ui);
			goodBox.setItemProperty(Utils.getDip(equip[c][0]),
					Utils.getDip(equip[c][1]), Utils.getDip(69),
					Utils.getDip(69), EQUIP_ID[c], pointer_layer + 20, true,
					true);
			RoleGoods good = null;
			int sel = 0;
			// Example: grid 0 has echoIndex {1, 3}, so both the item and sel come from
			// outFitOn[UIrealposR[3]]; grid 1 has {0, 0} and uses UIrealposL[0]. An empty slot
			// gives a null good and an empty box.
			if (echoIndex[c][0] == 0) {
				good = gameScreen.gameWorld.user.outFitOn[gameScreen.UIrealposL[echoIndex[c][1]]];
				sel = gameScreen.UIrealposL[echoIndex[c][1]];
			} else {
				good = gameScreen.gameWorld.user.outFitOn[gameScreen.UIrealposR[echoIndex[c][1]]];
				sel = gameScreen.UIrealposR[echoIndex[c][1]];
			}
			// sel goes to the box as its last argument and into gridIdIndex, so each grid keeps
			// the outFitOn slot it shows.
			goodBox.setSelfProperty(good, UI_GOODS_MENU.FROM_TYPE[34], 0, sel);
			// Boxes react to taps, but their items cannot be dragged out.
			goodBox.setCanMoveGood(false);
			goodBox.echoEnd = true;
			gridIdIndex[c] = sel;
			this.addNewView(goodBox);
		}
		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		dvd_line.setItemProperty(Utils.getDip(234), Utils.getDip(0),
				Utils.getDip(15), Utils.getDip(455), ID_DVD_LINE, pointer_layer,
				false, false);
		dvd_line.setSelfProperty(GUtils.createImage("dg/dvd_line.n"), false, -1);
		this.addNewView(dvd_line);
	}

	private void initHoleDetail() {
		// 标题
		UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
		uisiBodyEquip.setItemProperty(Utils.getDip(fix_x + 230), Utils
				.getDip(15), Utils.getDip(300), Utils.getDip(40), ID_TITLE_DETAIL,
				pointer_layer, false, false);
		uisiBodyEquip.setSelfProperty("宝石镶嵌", 0xffffc700, false, true, -1, true);
		this.addNewView(uisiBodyEquip);
		// 当前装备
		UI_GoodBox goodBox = new UI_GoodBox(ui);
		goodBox.setItemProperty(UIConstants.getUIXDIP(fix_x + 262),
				UIConstants.getUIXDIP(fix_y + 58), UIConstants.getUIXDIP(69),
				UIConstants.getUIXDIP(69), ID_CUR_EQUIP, pointer_layer + 1,
				false, false);
		// Starts with no item; refrushBaoShi fills it once selectPos is set, and cleanView empties
		// it again.
		goodBox.setSelfProperty(null, -1, 0, 0);
		goodBox.echoEnd = true;
		this.addNewView(goodBox);
		UI_ImageBox equip_bkg = new UI_ImageBox(ui);
		int equip_bkg_x = fix_x + 252;
		int equip_bkg_y = fix_y + 55;
		int equip_bkg_w = 254;
		int equip_bkg_h = 72;
		equip_bkg.setItemProperty(equip_bkg_x, equip_bkg_y, equip_bkg_w,
				equip_bkg_h, ID_EQUIP_BKG, pointer_layer, false, false);
		equip_bkg.setSelfProperty(GUtils.createImage("dg/rf_equip_bkg.n"),
				false, -1);
		this.addNewView(equip_bkg);
		// 装备信息,名称
		UI_TitleBar name = new UI_TitleBar(ui);
		// The name and level bars start with empty titles at x 356 (fix_x + 265 + 69), just right
		// of the 69-wide icon, at y 75 and 100.
		name.setItemProperty(UIConstants.getUIXDIP(fix_x + 265 + 69),
				UIConstants.getUIXDIP(fix_y + 60), UIConstants
						.getUIXDIP(w / 3 * 2 - 30 - 100), UIConstants
						.getUIXDIP(20), ID_CUR_EQUIP_NAME, pointer_layer + 1,
				false, false);
		name.setTitle("", -1);
		name.setIsCenter(false);
		this.addNewView(name);
		// 装备信息-等级
		UI_TitleBar level = new UI_TitleBar(ui);
		level.setItemProperty(UIConstants.getUIXDIP(fix_x + 265 + 69),
				UIConstants.getUIXDIP(fix_y + 85), UIConstants
						.getUIXDIP(w / 3 * 2 - 30 - 100), UIConstants
						.getUIXDIP(20), ID_CUR_EQUIP_LEVEL, pointer_layer + 1,
				false, false);
		level.setTitle("", -1);
		level.setIsCenter(false);
		this.addNewView(level);
		// 6个镶嵌格子
		// 首先初始化一个背景
		GLClip bitmap = GUtils.createImage("dg/hole_bg.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		// Centres the socket backdrop in the area right of x 240: x = ((w - 240) - image width) /
		// 2 + 250, at y 139.
		imageBox.setItemProperty(UIConstants.getUIXDIP(((w - 230 - 10) - bitmap
				.getWidth())
				/ 2 + 250), UIConstants.getUIXDIP(110 + 28 + 1), UIConstants
				.getUIXDIP(bitmap.getWidth()), UIConstants.getUIXDIP(bitmap
				.getHeight()), ID_HOLE_BKG, pointer_layer + 2, false, false);
		imageBox.setSelfProperty(bitmap, false, -1);
		this.addNewView(imageBox);
		// 下面的包裹格子
		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(2);
		UI_GoodsBox goodsbox = new UI_GoodsBox(ui);
		// The box's top follows the backdrop's height, so a taller image pushes the goods box
		// down.
		int box_y = bitmap.getHeight() + 133;
		goodsbox.setItemProperty(UIConstants.getUIXDIP(230 + 20), UIConstants
				.getUIXDIP(box_y), UIConstants.getUIXDIP(box_w), UIConstants
				.getUIXDIP(box_h), ID_BESET_BOXS, pointer_layer + 1, true, true);
		goodsbox.setGoodsNum(gameScreen.gameWorld.pack.maxMiscNum);
		// Lists getCertainGoods(4, 23) with capacity maxMiscNum; refrushBaoShi repeats this call
		// so the list reflects later changes.
		goodsbox.setSelfProperty(gameScreen
				.getCertainGoods(4, (byte) 23),
				(byte) 4,
				gameScreen.gameWorld.pack.maxMiscNum, false,
				UI_GOODS_MENU.FROM_TYPE[25]);
		goodsbox.setMove(false);
		goodsbox.echoEnd = true;
		this.addNewView(goodsbox);
	}

	public void refrushBaoShi() {
		// Removes both gem icons and socket frames and blanks the current-item views before the
		// gems are rebuilt.
		cleanView();
		int hole_bg_w = 311;
		int hole_w = 47;
		int hole_h = 48;
		int i = 161 / 3;
		// Example: with w = 800, top_x = ((800 - 240) - 311) / 2 + 285 = 124 + 285 = 409, using
		// integer division.
		int top_x = ((w - 230 - 10) - hole_bg_w) / 2 + 245 + 40;
		// Builds kongOnOutFit icons, which must not exceed six, the length of OUTFIT_BAOSHI_BOX.
		// Holes 0 to 2 go on the row at y 160 and holes 3 to 5 on the row at y 243, spaced 100
		// apart.
		for (int holeIdx = 0; holeIdx < gameScreen.gameWorld.kongOnOutFit; holeIdx++) {
			UI_ImageBox goodBox_hole = new UI_ImageBox(ui);
			if (holeIdx < 3)
				goodBox_hole.setItemProperty(
						UIConstants.getUIXDIP(holeIdx * 100 + top_x),
						UIConstants.getUIXDIP(160),
						UIConstants.getUIXDIP(hole_w),
						UIConstants.getUIXDIP(hole_h),
						OUTFIT_BAOSHI_BOX[holeIdx], pointer_layer + 4, false,
						false);
			else
				goodBox_hole.setItemProperty(
						UIConstants.getUIXDIP((holeIdx - 3) * 100 + top_x),
						UIConstants.getUIXDIP(243),
						UIConstants.getUIXDIP(hole_w),
						UIConstants.getUIXDIP(hole_h),
						OUTFIT_BAOSHI_BOX[holeIdx], pointer_layer + 4, false,
						false);
			goodBox_hole.setShowBack(false);
			// An icon is set only when the hole index is below outFitBesetSize and the gem's
			// iconId is not -1; iconHash is keyed by the iconId's decimal string. Otherwise the
			// box stays empty.
			if (gameScreen.gameWorld.outFitBesetSize > 0
					&& holeIdx < gameScreen.gameWorld.outFitBesetSize
					&& gameScreen.gameWorld.tempOutFitMaterialOn[holeIdx].iconId != -1) {
				goodBox_hole
						.setSelfProperty(
								(GLClip) gameScreen.gameWorld.iconHash
										.get(String.valueOf(gameScreen.gameWorld.tempOutFitMaterialOn[holeIdx].iconId)),
								true, -1);
			}
			goodBox_hole.echoEnd = true;
			this.addNewView(goodBox_hole);
		}
		// While selectPos is -1, the current-item views stay blank from cleanView. The item, name
		// and level come from outFitOn[dakongGoodGridId], but their colour comes from QUALITYCOLOR
		// of outFitOn[selectPos], ORed with 0xff000000 to force full alpha.
		if (selectPos != -1) {
			((UI_GoodBox) getItemById(ID_CUR_EQUIP)).setSelfProperty(
					gameScreen.gameWorld.user.outFitOn[gameScreen.dakongGoodGridId], -1,
					0, 0);
			((UI_TitleBar) getItemById(ID_CUR_EQUIP_NAME))
					.setTitle(
							""
									+ gameScreen.gameWorld.user.outFitOn[gameScreen.dakongGoodGridId]
											.getUpGradeName(),
							0xff000000
									| CommonConstants.QUALITYCOLOR[gameScreen.gameWorld.user.outFitOn[(byte) selectPos].color]);
			((UI_TitleBar) getItemById(ID_CUR_EQUIP_LEVEL))
					.setTitle(
							gameScreen.gameWorld.user.outFitOn[gameScreen.dakongGoodGridId].limitUseLevel
									+ "级",
							0xff000000
									| CommonConstants.QUALITYCOLOR[gameScreen.gameWorld.user.outFitOn[(byte) selectPos].color]);
		}
		((UI_GoodsBox) getItemById(ID_BESET_BOXS))
				.setSelfProperty(
						gameScreen
								.getCertainGoods(4, (byte) 23),
						(byte) 4,
						gameScreen.gameWorld.pack.maxMiscNum, false,
						UI_GOODS_MENU.FROM_TYPE[25]);
	}

	public void refrushHole() {
		// Deletes the six frames by id first, so repeated calls do not stack duplicate views.
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_HOLE_BOX[j]);
		}
		int hole_bg_w = 311;
		int hole_w = 87;
		int hole_h = 88;
		int i = 12 + 3;
		// Frames are 87x88, spaced 102 apart, on rows at y 131 and 214, starting 30 left of
		// refrushBaoShi's top_x; as a result each 47x48 gem icon lies inside its frame's area.
		int top_x = ((w - 230 - 10) - hole_bg_w) / 2 + 245 + 10;
		for (int holeIdx = 0; holeIdx < 6; holeIdx++) {
			UI_ImageBox goodBox_hole = new UI_ImageBox(ui);
			// The loop stops at six, so a kongOnOutFit above six still yields at most six frames.
			if (holeIdx < gameScreen.gameWorld.kongOnOutFit) {
				if (holeIdx < 3)
					goodBox_hole.setItemProperty(
							UIConstants.getUIXDIP(holeIdx * 102 + top_x),
							UIConstants.getUIXDIP(131),
							UIConstants.getUIXDIP(hole_w),
							UIConstants.getUIXDIP(hole_h),
							OUTFIT_HOLE_BOX[holeIdx], pointer_layer + 5, true,
							true);
				else
					goodBox_hole.setItemProperty(
							UIConstants.getUIXDIP((holeIdx - 3) * 102 + top_x),
							UIConstants.getUIXDIP(214),
							UIConstants.getUIXDIP(hole_w),
							UIConstants.getUIXDIP(hole_h),
							OUTFIT_HOLE_BOX[holeIdx], pointer_layer + 5, true,
							true);
				goodBox_hole.setShowBack(false);
				if (gameScreen.gameWorld.outFitBesetSize > 0
						&& holeIdx < gameScreen.gameWorld.outFitBesetSize) {
					// Example: with color_of_hole[1] = 2 and dakongPos = 0, hole 1 loads
					// baoshidakong_2_d.n and hole 0 loads the image without the _d suffix. Holes
					// at or past outFitBesetSize use the no_da_hole images, with -dd for the
					// selected one.
					if (gameScreen.dakongPos == holeIdx)
						goodBox_hole
								.setSelfProperty(
										GUtils.createImage("dg/goodsicon/baoshidakong_"
												+ gameScreen.gameWorld.color_of_hole[holeIdx]
												+ ".n"), false, -1);
					else
						goodBox_hole
								.setSelfProperty(
										GUtils.createImage("dg/goodsicon/baoshidakong_"
												+ gameScreen.gameWorld.color_of_hole[holeIdx]
												+ "_d.n"), false, -1);
				} else {
					if (gameScreen.dakongPos == holeIdx)
						goodBox_hole
								.setSelfProperty(
										GUtils
												.createImage("dg/goodsicon/no_da_hole-dd.n"),
										false, -1);
					else
						goodBox_hole.setSelfProperty(GUtils
								.createImage("dg/goodsicon/no_da_hole.n"),
								false, -1);
				}
				goodBox_hole.echoEnd = true;
				this.addNewView(goodBox_hole);
			}
		}
	}

	public void cleanView() {
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_BAOSHI_BOX[j]);
			delViewById(OUTFIT_HOLE_BOX[j]);
		}
		((UI_GoodBox) getItemById(ID_CUR_EQUIP)).setSelfProperty(null, -1, 0, 0);
		((UI_TitleBar) getItemById(ID_CUR_EQUIP_NAME)).setTitle("", -1);
		((UI_TitleBar) getItemById(ID_CUR_EQUIP_LEVEL)).setTitle("", -1);
	}

	@Override
	public void preDraw(GL10 gl) {
		// Draws the backdrop shifted by gameUI_x/gameUI_y, then the user's figure at (270, 260)
		// from the full-UI origin.
		drawBackImage(gl);
		gameScreen.gameWorld.user.drawOut(gl,
				UIConstants.UI_FULL_LEFT_X + 270,
				UIConstants.UI_FULL_TOP_Y + 260, 2, 0, false);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int type, int id, int action) {
		for (byte i = 0; i < OUTFIT_HOLE_BOX.length; i++) {
			if (id == OUTFIT_HOLE_BOX[i]) {
				// Records the tapped socket index, then redraws the frames so the highlight moves
				// to it.
				gameScreen.dakongPos = i;
				refrushHole();
				// Uses the same filled-socket test as refrushBaoShi; for an empty socket only the
				// highlight changes.
				if (gameScreen.gameWorld.outFitBesetSize > 0
						&& i < gameScreen.gameWorld.outFitBesetSize
						&& gameScreen.gameWorld.tempOutFitMaterialOn[i].iconId != -1) {
					// Stores the menu context: addMenuSelectPos gets the frame's view id, not the
					// socket index, and tipRoleGoods points at the whole tempOutFitMaterialOn
					// array.
					gameScreen.addMenuFromType = UI_GOODS_MENU.FROM_TYPE[46];
					gameScreen.addMenuGoodType = 4;
					gameScreen.addMenuSelectPos = id;
					gameScreen.tipRoleGoods = gameScreen.gameWorld.tempOutFitMaterialOn;
					// Requests details for the gem's id, and copies its type, name, icon, colour,
					// binding and level into the intro fields; the intro index restarts at 0.
					gameScreen.gameWorld.sendGoodsDetailMessage(
							(byte) 4,
							(byte) 4,
							gameScreen.gameWorld.tempOutFitMaterialOn[i].id);
					gameScreen.gameWorld.questGoodsShowIntroType = gameScreen.gameWorld.tempOutFitMaterialOn[i].type;
					gameScreen.gameWorld.questGoodsShowIntroName = gameScreen.gameWorld.tempOutFitMaterialOn[i].name;
					gameScreen.gameWorld.questGoodsShowIntroIconId = gameScreen.gameWorld.tempOutFitMaterialOn[i].iconId;
					gameScreen.gameWorld.questGoodsShowIntroColor = gameScreen.gameWorld.tempOutFitMaterialOn[i].color;
					gameScreen.gameWorld.questGoodsShowBind = gameScreen.gameWorld.tempOutFitMaterialOn[i].binded;
					gameScreen.gameWorld.questGoodsShowlimitLevel = gameScreen.gameWorld.tempOutFitMaterialOn[i].limitUseLevel;
					GameScreen.showEquipmentIntroIndex = 0;
				}
			}
		}
		for (byte i = 0; i < EQUIP_ID.length; i++) {
			if (id == EQUIP_ID[i]) {
				// The outFitOn slot comes from the tapped box's getSelectIndex and is narrowed to
				// byte before indexing.
				int pos = ((UI_GoodBox) getItemById(EQUIP_ID[i]))
						.getSelectIndex();
				RoleGoods good = gameScreen.gameWorld.user.outFitOn[(byte) pos];
				// An empty slot returns early, leaving selectPos unchanged.
				if (good == null)
					return;
				this.selectPos = pos;
				// selectPos is updated for any non-empty slot, but the view switches to
				// FORMULA_BESET_VIEW only when the item's canXiangQian is set.
				if (gameScreen.gameWorld.user.outFitOn[(byte) selectPos].canXiangQian)
					gameScreen.formulaViewType = USER_PACK.FORMULA_BESET_VIEW;
			}
		}
		switch (id) {
		case ID_BESET_BOXS:
			// Only event type 12 with action 1 toggles the goods box's selection.
			if (type == 12 && action == 1) {
				((UI_GoodsBox) getItemById(ID_BESET_BOXS)).changeSelected();
			}
			break;
		}
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_BIG_BKG);
		delViewById(ID_TITLE_CUR_EQUIP);
		// Inclusive range 30 to 42 covers all thirteen equipment grids.
		for (byte i = EQUIP_ID_START; i <= EQUIP_ID_END; i++) {
			delViewById(i);
		}
		delViewById(ID_DVD_LINE);
		delViewById(ID_TITLE_DETAIL);
		delViewById(ID_CUR_EQUIP);
		delViewById(ID_CUR_EQUIP_NAME);
		delViewById(ID_CUR_EQUIP_LEVEL);
		delViewById(ID_BESET_BOXS);
		delViewById(ID_HOLE_BKG);
		delViewById(ID_EQUIP_BKG);
		for (byte j = 0; j < OUTFIT_BAOSHI_BOX.length; j++) {
			delViewById(OUTFIT_BAOSHI_BOX[j]);
			delViewById(OUTFIT_HOLE_BOX[j]);
		}
		// Clears gameScreen.isHasFitout once every view of this screen has been removed.
		gameScreen.isHasFitout = false;
	}

}
