/*
 * Builds and drives a five-element panel: init lays out a background frame, five element buttons
 * with ids 5 to 9, a description button and a promote button, then shows the first element.
 * Picking an element through doEvent rebuilds a detail page from the FiveElements data held by the
 * game world, and swaps the button images to mark the chosen button. curElement is the shared
 * state: refreshDescription sets it, and the promote button sends it to the game world. The
 * element ids are contiguous, so subtracting ID_ELEMENT turns an id into the row index used by
 * imagePos, imagePath and the fe arrays.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FiveElements;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

public class UI_FiveElements extends AbstractGameUIWithPopMenu {
	private boolean isMeWuXing;
	private final byte ID_DETAIL = 10;
	private final byte ID_MAIN = 11;
	private final byte ID_DESC = 12;
	private final byte ID_PRMT = 13;
	/**
	 * ID_ELEMENT has the same value as ID_GOLD and serves as the base: button id minus 5 gives the
	 * element index, so gold is 0 and earth (id 9) is 4.
	 */
	private final byte ID_ELEMENT = 5;
	private final byte ID_GOLD = 5;
	private final byte ID_WOOD = 6;
	private final byte ID_WATER = 7;
	private final byte ID_FIRE = 8;
	private final byte ID_EARTH = 9;
	/**
	 * Base id for the text rows inside the detail page; each row takes ID_START plus its row
	 * number, so the third row (step 2) gets id 22.
	 */
	private final byte ID_START = 20;
	/**
	 * Index 0 to 4 of the selected element, or -1 until refreshDescription first runs; the promote
	 * branch in doEvent checks that it is not negative before sending.
	 */
	private byte curElement = -1;
	@Deprecated
	private boolean feState = true;
	/**
	 * Offsets subtracted from the raw button coordinates in imagePos, e.g. gold's pair becomes 450
	 * - 155 = 295 and 270 - 45 = 225 before Utils.getDip scales it.
	 */
	int xFix = 155;
	int yFix = 45;
	/**
	 * oxFix and oyFix place the first detail row at 140 + 10 = 150 and 35 + 17 = 52.
	 */
	int oxFix = 140;
	int oyFix = 35;
	/**
	 * One x, y pair per element in index order gold, wood, water, fire, earth, matching the rows
	 * of imagePath.
	 */
	private int[][] imagePos = { { 450 - xFix, 270 - yFix }, { 520 - xFix, 60 - yFix }, { 435 - xFix, 160 - yFix },
			{ 610 - xFix, 160 - yFix }, { 600 - xFix, 270 - yFix } };
	/**
	 * Column 0 is passed first to setNewImg for an unselected button; refreshDescription passes
	 * the pair in reversed order to mark the selected one.
	 */
	private String[][] imagePath = { { "dg/fe/btn_gold_a.n", "dg/fe/btn_gold_b.n" },
			{ "dg/fe/btn_wood_a.n", "dg/fe/btn_wood_b.n" }, { "dg/fe/btn_water_a.n", "dg/fe/btn_water_b.n" },
			{ "dg/fe/btn_fire_a.n", "dg/fe/btn_fire_b.n" }, { "dg/fe/btn_earth_a.n", "dg/fe/btn_earth_b.n" } };
	/**
	 * Help text that the description button shows through gameScreen.addTextBox.
	 */
	private String feDesc = "五行属性：五行属性包括:金攻(抗);木攻(抗);土攻(抗);水攻(抗);火攻(抗)。通过五行修行可以提高对应的五行属性的攻抗值。/r/n　　/r/n五行修行：五行等级共分为6重，每重10级，通过五行修行可以提高五行等级，每次五行修行需要消耗一定数量的五行石。/r/n　　/r/n五行技能：当五行等级达到2重10级时即可激活此五行对应的五行技能。此后每提升10级五行等级即可提高1级技能等级,技能等级满5级。";
	private GameScreen gameScreen;
	private GameWorld gw;
	private FiveElements fe;

	/**
	 * Both constructors look up gameScreen, gw and fe, which refreshDescription and doEvent
	 * read.
	 */
	public UI_FiveElements(GameUi gameUi) {
		super(gameUi);
		// The cast requires the GameUi's vs to be a GameScreen; any other type makes construction
		// fail with a ClassCastException.
		gameScreen = (GameScreen) ui.vs;
		gw = gameScreen.gameWorld;
		fe = gw.wuXing;
	}

	public UI_FiveElements(GameUi gameUi, int x, int y, int w, int h) {
		super(gameUi, x, y, w, h);
		gameScreen = (GameScreen) ui.vs;
		gw = gameScreen.gameWorld;
		fe = gw.wuXing;
	}

	public void setIsMeWuXing(boolean enabled) {
		this.isMeWuXing = enabled;
	}

	/**
	 * Adds the frame at pointer_layer + 1 and the buttons one layer higher, then ends by selecting
	 * gold; the element buttons must already be added at that point because refreshDescription
	 * looks them up by id to swap their images.
	 */
	public void init() {
		// NOTE:主框
		int main_x = 275;
		int main_y = 10;
		int main_w = 250;
		int main_h = 388;
		UI_ImageBox main = new UI_ImageBox(ui);
		GLClip bkg = GUtils.createImage("dg/fe/fe_bkg.n");
		main.setItemProperty(Utils.getDip(main_x), Utils.getDip(main_y), Utils.getDip(main_w), Utils.getDip(main_h),
				ID_MAIN, pointer_layer + 1, false, false);
		main.setSelfProperty(bkg, false, -1);
		addNewView(main);
		// NOTE:五行
		int fe_w = 75;
		int fe_h = 75;
		// Each element button uses its own row of imagePos and imagePath and its own element id;
		// the same steps repeat for wood, water, fire and earth with rows 1 to 4.
		UI_Button btnGold = new UI_Button(ui);
		btnGold.setItemProperty(Utils.getDip(imagePos[0][0]), Utils.getDip(imagePos[0][1]), Utils.getDip(fe_w),
				Utils.getDip(fe_h), ID_GOLD, pointer_layer + 2, true, true);
		GLClip imgGoldA = GUtils.createImage(imagePath[0][0]);
		GLClip imgGoldB = GUtils.createImage(imagePath[0][1]);
		btnGold.setNewImg(imgGoldA, imgGoldB);
		btnGold.echoEnd = true;
		addNewView(btnGold);
		UI_Button btnWood = new UI_Button(ui);
		btnWood.setItemProperty(Utils.getDip(imagePos[1][0]), Utils.getDip(imagePos[1][1]), Utils.getDip(fe_w),
				Utils.getDip(fe_h), ID_WOOD, pointer_layer + 2, true, true);
		GLClip imgWoodA = GUtils.createImage(imagePath[1][0]);
		GLClip imgWoodB = GUtils.createImage(imagePath[1][1]);
		btnWood.setNewImg(imgWoodA, imgWoodB);
		btnWood.echoEnd = true;
		addNewView(btnWood);
		UI_Button btnWater = new UI_Button(ui);
		btnWater.setItemProperty(Utils.getDip(imagePos[2][0]), Utils.getDip(imagePos[2][1]), Utils.getDip(fe_w),
				Utils.getDip(fe_h), ID_WATER, pointer_layer + 2, true, true);
		GLClip imgWaterA = GUtils.createImage(imagePath[2][0]);
		GLClip imgWaterB = GUtils.createImage(imagePath[2][1]);
		btnWater.setNewImg(imgWaterA, imgWaterB);
		btnWater.echoEnd = true;
		addNewView(btnWater);
		UI_Button btnFire = new UI_Button(ui);
		btnFire.setItemProperty(Utils.getDip(imagePos[3][0]), Utils.getDip(imagePos[3][1]), Utils.getDip(fe_w),
				Utils.getDip(fe_h), ID_FIRE, pointer_layer + 2, true, true);
		GLClip imgFireA = GUtils.createImage(imagePath[3][0]);
		GLClip imgFireB = GUtils.createImage(imagePath[3][1]);
		btnFire.setNewImg(imgFireA, imgFireB);
		btnFire.echoEnd = true;
		addNewView(btnFire);
		UI_Button btnEarth = new UI_Button(ui);
		btnEarth.setItemProperty(Utils.getDip(imagePos[4][0]), Utils.getDip(imagePos[4][1]), Utils.getDip(fe_w),
				Utils.getDip(fe_h), ID_EARTH, pointer_layer + 2, true, true);
		GLClip imgEarthA = GUtils.createImage(imagePath[4][0]);
		GLClip imgEarthB = GUtils.createImage(imagePath[4][1]);
		btnEarth.setNewImg(imgEarthA, imgEarthB);
		btnEarth.echoEnd = true;
		addNewView(btnEarth);
		// NOTE:描述
		int desc_x = 298;
		int desc_y = 320;
		int desc_w = 88;
		int desc_h = 45;
		UI_Button btnDesc = new UI_Button(ui);
		btnDesc.setItemProperty(Utils.getDip(desc_x), Utils.getDip(desc_y), Utils.getDip(desc_w), Utils.getDip(desc_h),
				ID_DESC, pointer_layer + 2, true, true);
		GLClip imgDescA = GUtils.createImage("dg/fe/btn_desc_a.n");
		GLClip imgDescB = GUtils.createImage("dg/fe/btn_desc_b.n");
		btnDesc.setNewImg(imgDescA, imgDescB);
		btnDesc.echoEnd = true;
		addNewView(btnDesc);
		// NOTE:提升
		int prmt_x = 415;
		int prmt_y = 320;
		int prmt_w = 88;
		int prmt_h = 45;
		UI_Button btnPrmt = new UI_Button(ui);
		btnPrmt.setItemProperty(Utils.getDip(prmt_x), Utils.getDip(prmt_y), Utils.getDip(prmt_w), Utils.getDip(prmt_h),
				ID_PRMT, pointer_layer + 2, true, true);
		GLClip imgPrmtA = GUtils.createImage("dg/fe/btn_prmt_a.n");
		GLClip imgPrmtB = GUtils.createImage("dg/fe/btn_prmt_b.n");
		btnPrmt.setNewImg(imgPrmtA, imgPrmtB);
		btnPrmt.echoEnd = true;
		addNewView(btnPrmt);
		// NOTE:默认文本
		refreshDescription(ID_GOLD, false);
	}

	/**
	 * Rebuilds the page for the element already shown, passing true so the unchanged index is not
	 * skipped; it expects init to have run so curElement is 0 to 4 and the id comes out as 5 to 9.
	 */
	public void refreshDescriptionForcedly() {
		refreshDescription(ID_ELEMENT + curElement, true);
	}

	/**
	 * Turns a button id into an element index, e.g. id 8 gives 8 - 5 = 3 (fire), and rebuilds only
	 * when that index differs from curElement or forceF5 is set. The old page is deleted by
	 * ID_DETAIL first so the new one replaces it.
	 */
	public void refreshDescription(int curId, boolean forceF5) {
		byte element = (byte) (curId - ID_ELEMENT);
		if ((element != curElement) || forceF5) {
			delViewById(ID_DETAIL);
			// Skipped on the first call, while curElement is still -1 and no button is marked;
			// otherwise the previous button gets its unselected image order back.
			if (curElement != -1) {
				GLClip img1 = GUtils.createImage(imagePath[curElement][0]);
				GLClip img2 = GUtils.createImage(imagePath[curElement][1]);
				((UI_Button) (getItemById(ID_ELEMENT + curElement))).setNewImg(img1, img2);
			}
			curElement = element;
			// Reading imagePath after curElement is updated, and passing the pair reversed, marks
			// the newly selected button.
			GLClip img1 = GUtils.createImage(imagePath[curElement][0]);
			GLClip img2 = GUtils.createImage(imagePath[curElement][1]);
			((UI_Button) (getItemById(ID_ELEMENT + curElement))).setNewImg(img2, img1);
			int detail_x = 12;
			int detail_y = 10;
			int detail_w = 270;
			int detail_h = 388;
			int dis = 25;
			UI_PageLable detail = new UI_PageLable(ui);
			detail.setItemProperty(Utils.getDip(detail_x), Utils.getDip(detail_y), Utils.getDip(detail_w),
					Utils.getDip(detail_h), ID_DETAIL, pointer_layer + 1, true, true);
			detail.setSelfProperty(dis, true);
			addNewView(detail);
			// NOTE:开始添加文本
			int step = 0;
			int ptLayer = pointer_layer + 2;
			int item_x = oxFix + 10;
			int item_y = oyFix + 17;
			int item_w = 250;
			int item_h = 25;
			// Colours are ARGB with full alpha: yellow for section titles, white for labels, green
			// for an owned skill and the coexistence text, gray for a skill not owned and for the
			// next skill.
			final int YELLOW = 0xFFFAC940;
			final int GREEN = 0xFFA4D61D;
			final int GRAY = 0xFFD7D7D7;
			final int WHITE = 0xFFCAE2EC;
			// NOTE:五行属性标题:
			detail.addStringItemStyle(item_x, item_y + item_h * 0, item_w, item_h, (byte) (ID_START + 0), ptLayer,
					new StringBuilder(String.valueOf(fe.changeIndex2String(curElement))).append("系属性").toString(),
					YELLOW, false, false, -1, true, true, true, null);
			step++;
			// NOTE:五行修行等级:
			detail.addStringItemStyle(item_x, item_y + item_h * 1, item_w, item_h, (byte) (ID_START + 1), ptLayer,
					new StringBuilder(String.valueOf(fe.changeIndex2String(curElement))).append("系修行等级：")
							.append(fe.changeLevel(fe.wuxing_grade[curElement])).toString(), WHITE, false, false, -1,
					false, true, false, null);
			step++;
			// NOTE:经验值:
			detail.addStringItemStyle(item_x, item_y + item_h * 2, item_w, item_h, (byte) (ID_START + 2), ptLayer,
					new StringBuilder(String.valueOf(fe.changeIndex2String(curElement))).append("系经验：")
							.append(fe.current_experience[curElement]).append("/")
							.append(fe.current_level_experience[curElement]).toString(), WHITE, false, false, -1, false,
					true, false, null);
			step++;
			// After the title, grade and experience rows step is 3. wuxing_type, quantity and
			// advance are read at the same [curElement][i], so the other two inner arrays must be
			// at least as long as wuxing_type's.
			int size = fe.wuxing_type[curElement].length;
			for (int i = 0; i < size; i++) {
				// A positive advance appends the next-level gain in brackets; zero or a negative
				// value shows only the current quantity.
				if (fe.advance[curElement][i] > 0) {
					detail.addStringItemStyle(item_x, item_y + (item_h * step), item_w, item_h,
							(byte) (ID_START + step), ptLayer,
							new StringBuilder(String.valueOf(fe.changeIndex2String(fe.wuxing_type[curElement][i])))
									.append("：").append(fe.quantity[curElement][i]).append("(下级提升")
									.append(fe.advance[curElement][i]).append("点").append(")").toString(), WHITE, false,
							false, -1, false, true, false, null);

				} else {
					detail.addStringItemStyle(item_x, item_y + (item_h * step), item_w, item_h,
							(byte) (ID_START + step), ptLayer,
							new StringBuilder(String.valueOf(fe.changeIndex2String(fe.wuxing_type[curElement][i])))
									.append("：").append(fe.quantity[curElement][i]).toString(), WHITE, false, false,
							-1, false, true, false, null);
				}
				step++;
			}
			// NOTE:五行技能:
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
					ptLayer, new StringBuilder(String.valueOf(fe.changeIndex2String(curElement))).append("系技能")
							.toString(), YELLOW, false, false, -1, true, true, true, null);
			step++;

			// NOTE:当前技能
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
					ptLayer, "当前技能：", WHITE, false, false, -1, false, true, false, null);
			step++;

			// splitStringOneScreen breaks the skill name and description into lines that fit
			// item_w, and each line becomes its own row, so step grows by the line count.
			String[] fe_skill_desc = FontUtils.splitStringOneScreen(fe.wuxing_skill[curElement] + "："
					+ fe.wuxing_skill_des[curElement], item_w);
			int color;
			// Green only when have_wuxing_skill is exactly 1; any other value shows gray.
			if (fe.have_wuxing_skill[curElement] == 1) {
				color = GREEN;
			} else {
				color = GRAY;
			}
			for (int i = 0; i < fe_skill_desc.length; i++) {
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
						ptLayer, fe_skill_desc[i], color, false, false, -1, false, false, false, null);
				step++;
			}

			// The next-skill block appears only when this flag is exactly 1, and its lines are
			// always gray.
			if (fe.wuxing_skill_next_flag[curElement] == 1) {
				// NOTE:下级技能
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
						ptLayer, "下级技能：", WHITE, false, false, -1, false, true, false, null);
				step++;

				fe_skill_desc = FontUtils.splitStringOneScreen(fe.next_wuxing_skill[curElement] + "："
						+ fe.next_wuxing_skill_des[curElement], item_w);
				color = GRAY;
				for (int i = 0; i < fe_skill_desc.length; i++) {
					detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
							ptLayer, fe_skill_desc[i], color, false, false, -1, false, false, false, null);
					step++;
				}
			}
			// NOTE:五行共生:
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
					ptLayer, "五行共生", YELLOW, false, false, -1, true, true, true, null);
			step++;
			// The coexistence text is not indexed by curElement, so the same lines follow the
			// details of each element.
			String[] fe_accrete_desc = FontUtils.splitStringOneScreen(fe.wuxing_accrete, item_w);
			for (int i = 0; i < fe_accrete_desc.length; i++) {
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h, (byte) (ID_START + step),
						ptLayer, fe_accrete_desc[i], GREEN, false, false, -1, false, false, false, null);
				step++;
			}
		}
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_DETAIL);
		delViewById(ID_MAIN);
		delViewById(ID_GOLD);
		delViewById(ID_WOOD);
		delViewById(ID_WATER);
		delViewById(ID_FIRE);
		delViewById(ID_EARTH);
		delViewById(ID_DESC);
		delViewById(ID_PRMT);
	}

	public byte getCurElement() {
		return curElement;
	}

	/**
	 * Only stores the flag, which getFeState returns.
	 */
	public void setFeState(boolean enabled) {
		this.feState = enabled;
	}

	public boolean getFeState() {
		return feState;
	}

	/**
	 * Only events of type 13 are handled, and each id of that type is logged before dispatch.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 13) {
			Log.i("五行操作ID", String.valueOf(id));
			// Ids 5 to 9 select an element; choosing the element already shown changes nothing
			// because the refresh is not forced.
			if (id >= ID_ELEMENT && id <= ID_EARTH) {
				refreshDescription(id, false);
			} else if (id == ID_DESC) {
				gameScreen.addTextBox(feDesc);
			} else if (id == ID_PRMT) {
				// The range check keeps the initial -1 from being sent; the request carries 0 and
				// the element index.
				if (curElement >= 0 && curElement <= 5) {
					gw.sendWuXingXiuXing((byte) 0, curElement);
				}

			}
		}
	}
}
