/*
 * Builds and runs a five-element panel: an exit button, a background image, five element buttons
 * and a scrolling detail page for the selected element. init creates the fixed views and then
 * calls refreshDescription to select gold. Each later click that doEvent accepts also goes through
 * refreshDescription. It swaps button images to mark the selection and rebuilds the detail page
 * from the shared FiveElements data. curElement links successive refreshes, so the previous button
 * can be restored. clearPreConten_UI removes every view these methods add, by id.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FiveElements;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

public class CommonViewWuXing extends GameUi {
	/**
	 * View ids used with addNewView, getItemById and delViewById. The element buttons take 5 to 9
	 * in the order gold, wood, water, fire, earth, which matches the rows of imagePos and
	 * imagePath. Detail rows are numbered from ID_START upward.
	 */
	private final byte EXIT = 0;
	private final byte ID_DETAIL = 10;
	private final byte ID_MAIN = 11;

	private final byte ID_ELEMENT = 5;
	private final byte ID_GOLD = ID_ELEMENT;
	private final byte ID_WOOD = ID_ELEMENT + 1;
	private final byte ID_WATER = ID_ELEMENT + 2;
	private final byte ID_FIRE = ID_ELEMENT + 3;
	private final byte ID_EARTH = ID_ELEMENT + 4;
	private final byte ID_START = 20;

	/**
	 * Index 0 to 4 of the selected element, or -1 before the first refresh. refreshDescription
	 * compares against it to skip repeat clicks and uses it to find the button whose images must
	 * be restored.
	 */
	private byte curElement = -1;

	/**
	 * xFix and yFix are subtracted from the button positions below. oxFix and oyFix set the origin
	 * of the detail rows: item_x = 275 + 10 = 285 and item_y = 13 + 27 = 40.
	 */
	int xFix = 410;
	int yFix = 15;
	int oxFix = 275;
	int oyFix = 13;

	/**
	 * Unscaled x,y of each element button, passed through Utils.getDip. For gold, 450 - 410 = 40
	 * and 270 - 15 = 255.
	 */
	private int[][] imagePos = { { 450 - xFix, 270 - yFix },
			{ 520 - xFix, 60 - yFix }, { 435 - xFix, 160 - yFix },
			{ 610 - xFix, 160 - yFix }, { 600 - xFix, 270 - yFix } };
	/**
	 * Per element, entry 0 and entry 1 are passed to setNewImg in that order for the normal look.
	 * refreshDescription passes them reversed to show the selected button as pressed.
	 */
	private String[][] imagePath = {
			{ "dg/fe/btn_gold_a.n", "dg/fe/btn_gold_b.n" },
			{ "dg/fe/btn_wood_a.n", "dg/fe/btn_wood_b.n" },
			{ "dg/fe/btn_water_a.n", "dg/fe/btn_water_b.n" },
			{ "dg/fe/btn_fire_a.n", "dg/fe/btn_fire_b.n" },
			{ "dg/fe/btn_earth_a.n", "dg/fe/btn_earth_b.n" } };

	private GameScreen screen;
	private FiveElements fe;

	public CommonViewWuXing(AbstractView gameScreen, int x, int y, int w,
			int h, int id, int layer, String path) {
		super(gameScreen, x, y, w, h, id, layer, path);
		// The view must be a GameScreen, or the cast throws. fe keeps a reference to the world's
		// FiveElements object, so each refresh reads its fields as they are at that moment.
		screen = (GameScreen) gameScreen;
		fe = screen.gameWorld.wuXing;
	}

	public void init() {
		// 退出按钮
		UI_EXIT exit = new UI_EXIT(this);
		// The exit button gets id EXIT (0), which doEvent does not act on here. clearPreConten_UI
		// deletes it by that id.
		exit.setItemProperty(
				UIConstants.getUIXDIP(w - 60),
				UIConstants.getUIXDIP(0),
				UIConstants.getUIXDIP(40),
				UIConstants.getUIXDIP(40),
				(byte) EXIT,
				pointer_layer + 1,
				false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// 主背景
		int main_x = 20;
		int main_y = 40;
		int main_w = 250;
		int main_h = 358;
		UI_ImageBox main = new UI_ImageBox(this);
		GLClip bkg = GUtils.createImage("dg/fe/fe_bkg.n");
		// Background panel at 20,40, 250 by 358 before scaling, on layer + 1, so the buttons on
		// layer + 2 sit above it.
		main.setItemProperty(
				Utils.getDip(main_x),
				Utils.getDip(main_y),
				Utils.getDip(main_w),
				Utils.getDip(main_h),
				(byte) ID_MAIN,
				pointer_layer + 1,
				false, false);
		main.setSelfProperty(bkg, false, -1);
		addNewView(main);

		int fe_w = 75;
		int fe_h = 75;

		// 五行按钮
		UI_Button btnGold = new UI_Button(this);
		// All five buttons are 75 by 75 and differ only in position, id and image pair. Setting
		// echoEnd on each matches the exit button.
		btnGold.setItemProperty(
				Utils.getDip(imagePos[0][0]),
				Utils.getDip(imagePos[0][1]),
				Utils.getDip(fe_w),
				Utils.getDip(fe_h),
				(byte) (ID_ELEMENT),
				pointer_layer + 2, true, true);
		GLClip imgGoldA = GUtils.createImage(imagePath[0][0]);
		GLClip imgGoldB = GUtils.createImage(imagePath[0][1]);
		btnGold.setNewImg(imgGoldA, imgGoldB);
		btnGold.echoEnd = true;
		addNewView(btnGold);

		UI_Button btnWood = new UI_Button(this);
		btnWood.setItemProperty(
				Utils.getDip(imagePos[1][0]),
				Utils.getDip(imagePos[1][1]),
				Utils.getDip(fe_w),
				Utils.getDip(fe_h),
				(byte) (ID_WOOD),
				pointer_layer + 2, true, true);
		GLClip imgWoodA = GUtils.createImage(imagePath[1][0]);
		GLClip imgWoodB = GUtils.createImage(imagePath[1][1]);
		btnWood.setNewImg(imgWoodA, imgWoodB);
		btnWood.echoEnd = true;
		addNewView(btnWood);

		UI_Button btnWater = new UI_Button(this);
		btnWater.setItemProperty(
				Utils.getDip(imagePos[2][0]),
				Utils.getDip(imagePos[2][1]),
				Utils.getDip(fe_w),
				Utils.getDip(fe_h),
				(byte) (ID_WATER),
				pointer_layer + 2, true, true);
		GLClip imgWaterA = GUtils.createImage(imagePath[2][0]);
		GLClip imgWaterB = GUtils.createImage(imagePath[2][1]);
		btnWater.setNewImg(imgWaterA, imgWaterB);
		btnWater.echoEnd = true;
		addNewView(btnWater);

		UI_Button btnFire = new UI_Button(this);
		btnFire.setItemProperty(
				Utils.getDip(imagePos[3][0]),
				Utils.getDip(imagePos[3][1]),
				Utils.getDip(fe_w),
				Utils.getDip(fe_h),
				(byte) (ID_FIRE),
				pointer_layer + 2, true, true);
		GLClip imgFireA = GUtils.createImage(imagePath[3][0]);
		GLClip imgFireB = GUtils.createImage(imagePath[3][1]);
		btnFire.setNewImg(imgFireA, imgFireB);
		btnFire.echoEnd = true;
		addNewView(btnFire);

		UI_Button btnEarth = new UI_Button(this);
		btnEarth.setItemProperty(
				Utils.getDip(imagePos[4][0]),
				Utils.getDip(imagePos[4][1]),
				Utils.getDip(fe_w),
				Utils.getDip(fe_h),
				(byte) (ID_EARTH),
				pointer_layer + 2, true, true);
		GLClip imgEarthA = GUtils.createImage(imagePath[4][0]);
		GLClip imgEarthB = GUtils.createImage(imagePath[4][1]);
		btnEarth.setNewImg(imgEarthA, imgEarthB);
		btnEarth.echoEnd = true;
		addNewView(btnEarth);

		// Selects gold first: 5 - 5 = 0, which differs from the initial -1, so the detail page is
		// built and no restore step runs.
		refreshDescription(ID_ELEMENT, false);
	}

	public void refreshDescription(int curId, boolean forceF5) {
		// Turns a button id into an element index, for example 8 - 5 = 3 for fire. Only ids 5 to 9
		// give a valid index for the five-row arrays.
		byte nani = (byte) (curId - ID_ELEMENT);
		// Clicking the element already shown does nothing. Passing forceF5 true rebuilds the page
		// anyway, for example after the FiveElements values change.
		if (nani == curElement && !forceF5)
			return;
		// The old detail page is removed before a new one with the same id is added.
		delViewById(ID_DETAIL);

		// 恢复上一个选中按钮的图片
		if (curElement != -1) {
			// Puts the previously selected button back to its normal image order.
			GLClip img1 = GUtils.createImage(imagePath[curElement][0]);
			GLClip img2 = GUtils.createImage(imagePath[curElement][1]);
			UI_Button btn = ((UI_Button) getItemById(curElement + ID_ELEMENT));
			btn.setNewImg(img1, img2);
		}

		curElement = nani;

		// 选中按钮显示按下状态的图片
		GLClip img1 = GUtils.createImage(imagePath[curElement][0]);
		GLClip img2 = GUtils.createImage(imagePath[curElement][1]);
		UI_Button btn = ((UI_Button) getItemById(curElement + ID_ELEMENT));
		// Reversed order gives the pressed look to the new selection.
		btn.setNewImg(img2, img1);

		// 详细内容
		int detail_x = 275;
		int detail_y = 40;
		int detail_w = 320;
		int detail_h = 348;
		int dis = 25;
		UI_PageLable detail = new UI_PageLable(this);
		detail.setItemProperty(
				Utils.getDip(detail_x),
				Utils.getDip(detail_y),
				Utils.getDip(detail_w),
				Utils.getDip(detail_h),
				(byte) ID_DETAIL,
				pointer_layer + 1,
				true, true);
		detail.setSelfProperty(dis, true);
		addNewView(detail);

		// fe stringitem
		int step = 0;
		int ptLayer = pointer_layer + 2;
		int item_x = oxFix + 10;
		int item_y = oyFix + 27;
		int item_w = 300;
		int item_h = 40;
		// Colours are ARGB with full alpha. Headers use yellow, values use white, and skill text
		// uses green or gray.
		int YELLOW = 0xFFFAC940;
		int GREEN = 0xFFA4D61D;
		int GRAY = 0xFF999999;
		int WHITE = 0xFFCAE2EC;

		// 系属性
		int size;
		int i;
		String[] fe_skill_desc;
		String[] fe_accrete_desc;
		detail.addStringItemStyle(item_x, item_y + item_h * 0, item_w, item_h,
				(byte) (ID_START + step), ptLayer, fe.changeIndex2String(curElement)
						+ "系属性", YELLOW, false, false, -1, true, true, true, null);
		step++;

		detail.addStringItemStyle(item_x, item_y + item_h * 1, item_w, item_h,
				(byte) (ID_START + step), ptLayer, fe.changeIndex2String(curElement)
						+ "系修行等级："
						+ fe.changeLevel(fe.wuxing_grade[curElement]), WHITE, false,
				false, -1, false, true, false, null);
		step++;

		detail.addStringItemStyle(item_x, item_y + item_h * 2, item_w, item_h,
				(byte) (ID_START + step), ptLayer, fe.changeIndex2String(curElement)
						+ "系经验：" + fe.current_experience[curElement] + "/"
						+ fe.current_level_experience[curElement], WHITE, false, false,
				-1, false, true, false, null);
		step++;

		// One row per attribute type of the element. When advance is positive, the row adds a note
		// with the points gained at the next level; otherwise it shows only the name and quantity.
		size = fe.wuxing_type[curElement].length;
		for (i = 0; i < size; i++) {
			if (fe.advance[curElement][i] > 0)
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
						item_h, (byte) (ID_START + step), ptLayer, fe
								.changeIndex2String(fe.wuxing_type[curElement][i])
								+ "："
								+ fe.quantity[curElement][i]
								+ "(下级提升"
								+ fe.advance[curElement][i] + "点)", WHITE, false,
						false, -1, false, true, false, null);
			else
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
						item_h, (byte) (ID_START + step), ptLayer, fe
								.changeIndex2String(fe.wuxing_type[curElement][i])
								+ "："
								+ fe.quantity[curElement][i], WHITE, false, false, -1,
						false, true, false, null);
			step++;
		}

		// 系技能
		detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h,
				(byte) (ID_START + step), ptLayer, fe
						.changeIndex2String(curElement)
						+ "系技能", YELLOW, false, false, -1, true, true, true, null);
		step++;

		detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h,
				(byte) (ID_START + step), ptLayer, "当前技能：", WHITE, false, false, -1,
				false, true, false, null);
		step++;

		// Wraps the skill name and description to the 300-wide row width, and each returned line
		// becomes its own row.
		fe_skill_desc = FontUtils.splitStringOneScreen(
				fe.wuxing_skill[curElement] + "："
						+ fe.wuxing_skill_des[curElement], item_w);
		int color = 0;
		// The current skill text is green when the flag equals 1 and gray for any other value.
		if (fe.have_wuxing_skill[curElement] == 1) {
			color = GREEN;
		} else {
			color = GRAY;
		}
		for (i = 0; i < fe_skill_desc.length; i++) {
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
					item_h, (byte) (ID_START + step), ptLayer, fe_skill_desc[i],
					color, false, false, -1, false, false, false, null);
			step++;
		}

		// The next-skill section appears only when this flag is 1, and its text is always gray.
		if (fe.wuxing_skill_next_flag[curElement] == 1) {
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
					item_h, (byte) (ID_START + step), ptLayer, "下级技能：",
					WHITE, false, false, -1, false, true, false, null);
			step++;

			fe_skill_desc = FontUtils
					.splitStringOneScreen(
							fe.next_wuxing_skill[curElement]
									+ "："
									+ fe.next_wuxing_skill_des[curElement],
							item_w);
			color = GRAY;
			for (i = 0; i < fe_skill_desc.length; i++) {
				detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
						item_h, (byte) (ID_START + step), ptLayer,
						fe_skill_desc[i], color, false, false, -1, false, false,
						false, null);
				step++;
			}
		}

		// 五行共生
		detail.addStringItemStyle(item_x, item_y + item_h * step, item_w, item_h,
				(byte) (ID_START + step), ptLayer, "五行共生", YELLOW, false, false,
				-1, true, true, true, null);
		step++;

		// This text is not indexed by curElement, so it is the same for every element.
		fe_accrete_desc = FontUtils.splitStringOneScreen(
				fe.wuxing_accrete, item_w);
		for (i = 0; i < fe_accrete_desc.length; i++) {
			detail.addStringItemStyle(item_x, item_y + item_h * step, item_w,
					item_h, (byte) (ID_START + step), ptLayer, fe_accrete_desc[i],
					GREEN, false, false, -1, false, false, false, null);
			step++;
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// Only event type 13 is handled. Of those, only ids 5 to 9 trigger a refresh, and any
		// other id is logged and ignored.
		if (type == 13) {
			Log.i("五行操作ID", String.valueOf(id));
			if (id >= ID_ELEMENT && id <= ID_EARTH) {
				// 点击各个五行元素
				refreshDescription(id, false);
			}
		}
	}

	public void clearPreConten_UI() {
		// Removes every view created by init and refreshDescription, using the same ids.
		// curElement keeps its value.
		delViewById(EXIT);
		delViewById(ID_DETAIL);
		delViewById(ID_MAIN);

		delViewById(ID_GOLD);
		delViewById(ID_WOOD);
		delViewById(ID_WATER);
		delViewById(ID_FIRE);
		delViewById(ID_EARTH);
	}
}
