/*
 * Builds an equipment-strengthen panel nested in a parent GameUi. The constructor calls init(),
 * which adds a heading and 13 read-only goods boxes. Each box shows the worn item from
 * user.outFitOn for a slot resolved through echoIndex and the screen's left or right position
 * tables. init() then creates a CommonStrengthen helper. Events, drawing and per-frame success
 * effects are passed to that helper while it is non-null. handleGetStrengthenDetail checks the
 * chosen slot before asking the helper for details. clearAllUIView removes the views and sets the
 * helper to null.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * class 新图纸强化UI
 */

public class FormulaStrengthen extends AbstractGameUIWithPopMenu {
	/**
	 * Created in init and set to null by clearAllUIView. doEvent, draw, update and addSucessObj
	 * check for null before using it.
	 */
	private CommonStrengthen commStrh;
	RoleGoods roleGoods_old;
	RoleGoods roleGoods_new;
	/**
	 * Holds an outFitOn index, not a widget id.
	 */
	public byte selectGridId;
	
	private final byte ID_TITLE_CUR_EQUIP = 10;
	private final byte ID_BIG_BKG = 11;
	private final byte ID_BTN_TEST = 58;
	/**
	 * The 13 box ids run from 20 to 32 inclusive, and clearAllUIView deletes exactly this range.
	 */
	private final byte EQUIP_ID_START = 20;
	private final byte EQUIP_ID_END = 32;
	private final byte[] EQUIP_ID = { 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 
			32};
	/**
	 * gridIdIndex[c] records the outFitOn slot shown by box c. initBodyEquip fills it and
	 * getRealEquidGridId reads it.
	 */
	private int gridIdIndex[] = new int[13];
	
	int fixY = 45;
	int fix_X = 10;
	/**
	 * Thirteen box positions in five rows of a three-column grid at x offsets 0, 75 and 150. The
	 * second and third rows leave the middle column empty, and for example equip[3] = {10, 140}.
	 */
	private int[][] equip = {
			{fix_X+0, fixY+20}, {fix_X+75, fixY+20}, {fix_X+150, fixY+20},
			{fix_X+0, fixY+95}, {fix_X+150, fixY+95}, 
			{fix_X+0, fixY+170}, {fix_X+150, fixY+170}, 
			{fix_X+0, fixY+245}, {fix_X+75, fixY+245}, {fix_X+150, fixY+245},
			{fix_X+0, fixY+320}, {fix_X+75, fixY+320}, {fix_X+150, fixY+320}
			};
	/**
	 * Single-character slot labels in the same order as equip.
	 */
	private String eq[] = { "饰", "头", "饰", "胸", "腕", "裤", "武", "戒",
			"鞋", "戒", "披", "肩", "腰" };
	/**
	 * Column 0 picks the table: 0 means gs.UIrealposL and 1 means gs.UIrealposR. Column 1 indexes
	 * that table, so box 0 shows outFitOn[gs.UIrealposR[3]].
	 */
	private int[][] echoIndex = {
			{1, 3},
			{0	, 0},
			{1 ,4},
			{0, 2},
			{0, 4},
			{0, 3},
			{0, 7},
			{1	, 0},
			{0	, 6},
			{1, 1},
			{1, 2},
			{0	, 1},
			{0	, 5}
	};
	// UI 参考系数
	int off_h = 10;// 水平偏移
	int off_v = 10; // 竖直偏移
	int gap_h = 10; // 水平间隔
	int gap_v = 10; // 竖直间隔
	int title_h = 30; // 标题高
	int button_h = 50;
	int button_w = 100;

	final byte onbody = (byte) 1;
	final byte inPack = (byte) 0;
	byte onBodyOrNot = onbody;
	GameScreen gs;
	GameWorld gameWorld;
	GLClip backImage;
	/**
	 * ui.vs must be a GameScreen. init() runs last because it reads gameWorld.
	 */
	public FormulaStrengthen(GameUi ui, GLClip bimage) {
		super(ui);
		this.gs = (GameScreen) ui.vs;
		gameWorld = gs.gameWorld;
		backImage=bimage;
		init();
	}

	/**
	 * 设定图片所处位置 在身上还是在背包里(true, false)
	 * 
	 * @param isonBody
	 */
	public void setOnbody(boolean isonBody) {
		if (isonBody) {
			onBodyOrNot = onbody;
		} else {
			onBodyOrNot = inPack;
		}
	}

	/**
	 * 设定上次所选则装备的gridId
	 * 
	 * @param id
	 */
	public void setSelectGridId(byte id) {
		selectGridId = id;
	}

	/**
	 * 初始化
	 */
	public void init() {
		initBodyEquip();
		initStrengthenDetail();
	}

	/**
	 * 背景
	 */
	private void initBack() {
		int ib_x = 0;
		int ib_y = 0;
		int ib_w = 558;
		int ib_h = 455;
		GLClip bitmap = GUtils.createImage("dg/rf_whole_bkg.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		imageBox.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_BIG_BKG,
				pointer_layer - 2, false, false);
		imageBox.setSelfProperty(bitmap, false, -1);
		addNewView(imageBox);
	}
	private void drawBackImage(GL10 gl)
	{
		// A null backImage draws nothing. Otherwise it is drawn at the full-UI origin shifted by
		// this panel's gameUI_x and gameUI_y.
		if(backImage!=null)
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X+gameUI_x, UIConstants.UI_FULL_TOP_Y+gameUI_y);
	}

	/**
	 * 穿的装备
	 */
	private void initBodyEquip() {
		// stringItem
		int be_x = fix_X + 0;
		int be_y = 15;
		int be_w = 220;
		int be_h = 40;

		UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
		uisiBodyEquip.setItemProperty(Utils.getDip(be_x), Utils.getDip(be_y),
				Utils.getDip(be_w), Utils.getDip(be_h), ID_TITLE_CUR_EQUIP,
				pointer_layer, false, false);
		uisiBodyEquip.setSelfProperty("当前装备", 0xFFFFC700, false, true, -1, true);
		addNewView(uisiBodyEquip);

		// gridBox
		for (int c = 0; c < EQUIP_ID.length; c++) {
			UI_GoodBox goodBox = new UI_GoodBox(ui);
			// Each box is 69x69 after dip conversion and sits at pointer_layer+20.
			goodBox.setItemProperty(Utils.getDip(equip[c][0]), Utils
					.getDip(equip[c][1]), Utils.getDip(69), Utils.getDip(69),
					EQUIP_ID[c], pointer_layer + 20, true, true);
			RoleGoods good;
			int sel;
			if (echoIndex[c][0] == 0){
				good = gameWorld.user.outFitOn[gs.UIrealposL[echoIndex[c][1]]];
				sel = gs.UIrealposL[echoIndex[c][1]];
			}
			else{
				good = gameWorld.user.outFitOn[gs.UIrealposR[echoIndex[c][1]]];
				sel = gs.UIrealposR[echoIndex[c][1]];
			}
			
			goodBox.setSelfProperty(good, Tips.FROM_TYPE[42],
					0, sel);
			goodBox.setCanMoveGood(false);
			goodBox.echoEnd = true;
			// Keeps the resolved slot so a box id can later be mapped back to its outFitOn index.
			gridIdIndex[c] = sel;
			addNewView(goodBox);
		}
	}

	/**
	 * 需求图纸详细信息
	 */
	private void initStrengthenDetail() {
		commStrh = new CommonStrengthen(this);
	}

	/**
	 * 刷新需求图纸详细信息
	 */
	public void refreshStrengtheneDetail() {
		commStrh.refreshStrengthenDetail();
	}

	/**
	 * 处理获得详细信息
	 * 
	 * @param gridId
	 */
	public void handleGetStrengthenDetail(int gridId) {
		// Negative ids are ignored. The id is narrowed to byte and used directly as the outFitOn
		// index.
		if (gridId < 0) {
			return;
		}
		selectGridId = (byte) gridId;
		RoleOutfit rg = gameWorld.user.outFitOn[selectGridId];

		if (rg == null) {
			return;
		}
		// Empty slots return silently, while items below level 15 show a message and stop.
		if (rg.limitUseLevel < 15) {
			gameWorld.addmsg("无法强化低于15级的装备哟~");
			return;
		}
		commStrh.handleGetFunctionDetail(selectGridId);
	}

	/**
	 * Returns the slot recorded for a matching box id, or -1 when no box has that id.
	 */
	private byte getRealEquidGridId(byte id) {
		byte found = -1;
		for (byte i = 0; i < EQUIP_ID.length; i++) {
			if (EQUIP_ID[i] == id) {
				found = (byte) gridIdIndex[i];
				break;
			}
		}
		return found;
	}

	@Override
	public void doEvent(int type, int id, int action) {
		byte b = (byte) id;
		
		// Every event goes to the helper and none is handled here.
		if(commStrh!=null){
			commStrh.doEvent(type, id, action);
		}
	}

	@Override
	public void preDraw(GL10 gl){
		drawBackImage(gl);
		// Draws the user's figure at a fixed offset of (270, 260) from the full-UI origin, after
		// the backdrop.
		gs.gameWorld.user.drawOut(gl, UIConstants.UI_FULL_LEFT_X+270, UIConstants.UI_FULL_TOP_Y+260, 2, 0, false);
	}
	@Override
	public void draw(GL10 gl) {
		if (commStrh != null) {
			// Only the helper's drawing runs here; the superclass draw is not called.
			commStrh.drawUpSuper(gl);
		}
	}

	@Override
	public void update() {
		// The superclass update runs before the helper's success-effect update.
		super.update();

		if (commStrh != null)
			commStrh.updateSucessObj();
	}

	@Override
	public void clearAllUIView() {
		// The helper's views are cleared before the helper reference is set to null. Box ids 20 to
		// 32 are removed inclusively.
		delViewById(ID_BIG_BKG);
		commStrh.clearAllView();
		commStrh = null;
		delViewById(ID_TITLE_CUR_EQUIP);
		for (byte i = EQUIP_ID_START; i <= EQUIP_ID_END; i++) {
			delViewById(i);
		}
	}

	public void addSucessObj() {
		if (commStrh != null)
			commStrh.addSucessObj();
	}
}
