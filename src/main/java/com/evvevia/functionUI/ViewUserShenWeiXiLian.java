/*
 * Builds and runs a screen of eight selectable slots, each drawn as three stacked button layers,
 * along with a title, a rotating picture behind a centre image, a counter line and one action
 * button at the bottom. The selected slot lives in gameScreen.ShenWeiIndex. A slot counts as open
 * when its index is below shenWeiId.length, and a shenWeiQuility of -1 marks an open slot with
 * nothing set. init creates the fixed views, and refrushShenWeiView later restyles them from
 * gameScreen state and rebuilds the three-column detail panel; preDraw and update draw and turn
 * the picture on each frame. doEvent turns taps into gameWorld requests or in-game messages and
 * changes no views itself.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;

import java.lang.reflect.Array;

import javax.microedition.khronos.opengles.GL10;

public class ViewUserShenWeiXiLian extends AbstractGameUIWithPopMenu {
	/**
	 * Indexed by slot index 0 to 7, one entry per slot button, and used only by ShenGePinZhi to
	 * build the title text.
	 */
	private static final String[] shenWeiName = { "岳部", "火部", "斗部", "星部", "瘟部", "云部", "识部", "雷部", };
	/**
	 * Indexed by a shenWeiQuility value of 0, 1 or 2; a value of -1 never reaches this array
	 * because every caller checks it first.
	 */
	private static final String[] shenWeiPinZhi = { "星君", "正神", "大帝" };
	public static byte isRefrushShenWei = 0;
	public static byte isRefrushDetail = 1;
	/**
	 * View ids passed to setItemProperty and later used by getItemById and delViewById, so each id
	 * must stay distinct across the whole screen.
	 */
	private final byte ID_IMAGE = 0;
	private final byte ID_TITLE = 1;
	private final byte ID_SHENWEI_BG_ICON = 2;
	private final byte ID_SHENWEI_ICON = 3;
	private final byte ID_INF_LIST = 4;
	private final byte ID_TITLE_ = 5;
	private final byte ID_SHENWEI_BOXS = 6;
	private final byte ID_XILIAN_BOTTOM = 7;
	private final byte ID_SHUOMING_BOTTOM = 8;
	/**
	 * Position i in each of these three arrays is slot i, and doEvent recovers the slot index by
	 * scanning SHENWEI_BG_BOTTOM for the tapped id.
	 */
	private final byte[] SHENWEI_BG_BOTTOM = { 9, 10, 11, 12, 13, 14, 15, 16 };
	private final byte[] SHENWEI_BOTTOM = { 17, 18, 19, 20, 21, 22, 23, 24 };
	private final byte[] SHENWEI_X_BOTTOM = { 25, 26, 27, 28, 29, 30, 31, 32 };// 细化神位的X按钮
	private final byte ID_XIANGQIE_BOTTOM = 33;
	private final byte ID_XIANGQIE_SHENGE_BOTTOM = 34;
	private final byte SHENSHINUM = 35;
	private final byte ID_INF_BG = 36;
	/**
	 * One id per detail column 0 to 2, matching the three attribute rows that setDetail fills.
	 */
	private final byte[] ID_INF_BUTTOM = { 37, 38, 39 };
	private final byte[] ID_INF_SUO_BUTTOM = { 40, 41, 42 };
	private final byte ITEMLIST_TITLE = 43;
	/**
	 * Rewritten on every setDetail call and passed straight to the detail list, so it always
	 * matches the rows built alongside it.
	 */
	private int[][] detailColor_;// 神属性颜色
	/**
	 * Parallel to shenWeiPinZhi, so quality q gives both the label and the colour of the title.
	 */
	private int[] shenWeiQuilityColor;// 神格品质颜色
	private GameScreen gameScreen;
	private GLClip backImage;
	/**
	 * The drawn images are replaced by rotated copies in updateBg, while the _copy fields keep the
	 * unrotated source, so each frame rotates from the original and the error does not pile up.
	 */
	private GLClip x_shenwei_bg; // 细化过的旋转背景
	private GLClip no_x_shenwei_bg; // 没细化过旋转的背景
	private GLClip x_shenwei_bg_copy; // 细化过的旋转背景
	private GLClip no_x_shenwei_bg_copy; // 没细化过旋转的背景
	/**
	 * Vertical centre of the rotating picture, measured from UI_FULL_TOP_Y.
	 */
	private int logo_ori_y;
	/**
	 * Frame counter that lets the picture turn only on every second update.
	 */
	private int rotate_tip;
	/**
	 * Current angle in degrees, stepped by 20 and kept in the range 0 to 340.
	 */
	private int logoBgRotate; // 转盘角度

	public ViewUserShenWeiXiLian(GameUi ui) {
		super(ui);
		backImage = GUtils.createImage("dg/shenwei/sw_dt.n");
		shenWeiQuilityColor = new int[] { 0xff0070dd, 0xffa335ee, 0xffff7f00 };
		x_shenwei_bg = new GLClip("dg/shenwei/no_x_zhuanquan.n", true);
		no_x_shenwei_bg = new GLClip("dg/shenwei/x_zhuanquan.n", true);
		x_shenwei_bg_copy = new GLClip("dg/shenwei/no_x_zhuanquan.n", true);
		no_x_shenwei_bg_copy = new GLClip("dg/shenwei/x_zhuanquan.n", true);
		logo_ori_y = 170;
		rotate_tip = 0;
		logoBgRotate = 0;
		// Casting ui.vs throws ClassCastException unless the GameUi was built over a GameScreen;
		// every state read below goes through this reference.
		gameScreen = (GameScreen) ui.vs;
	}

	/**
	 * Builds the 3x3 text table for the detail list, where column 0 is attrNum, column 1 is
	 * attrCap and column 2 is empty, and it resets detailColor_ as a side effect.
	 */
	public String[][] setDetail(byte index) {
		String[][] detail = new String[3][3];
		String[] detail_ = new String[3];
		detailColor_ = new int[3][3];
		int color_[][] = { { 0xff1eff00 }, { 0xff0070dd }, { 0xfffe05aa }, { 0xffff7f00 }, };
		// Only a slot with a set quality gets rows. If attrSize[index] is above 3, the loop runs
		// past the 3-wide arrays and throws ArrayIndexOutOfBoundsException.
		if (gameScreen.shenWeiQuility[index] != -1) {
			for (int i = 0; i < gameScreen.gameWorld.attrSize[index]; i++) {
				// attrQuility picks one of the four colours in color_, so it must be 0 to 3; all
				// three cells of a row share that colour.
				detailColor_[i][0] = color_[gameScreen.attrQuility[index][i]][0];
				detailColor_[i][1] = color_[gameScreen.attrQuility[index][i]][0];
				detailColor_[i][2] = color_[gameScreen.attrQuility[index][i]][0];
				// An attrAddType of 1 adds a percent suffix to both the value and the cap; for
				// example, attrNum 12 and attrCap 30 give "12%" and "30%".
				if (gameScreen.attrAddType[index][i] == 1)
					detail_[i] = "%";
				else
					detail_[i] = "";

				detail[i][0] = new StringBuilder().append(gameScreen.attrNum[index][i]).append(detail_[i]).toString();

				detail[i][1] = new StringBuilder().append(gameScreen.attrCap[index][i]).append(detail_[i]).toString();
				detail[i][2] = "";
			}
		} else {
			// With no quality set, the table stays all null and only a single green colour row is
			// kept.
			detailColor_ = new int[][] { { 0xff00ff00, 0xff00ff00, 0xff00ff00 } };
		}
		return detail;
	}

	/**
	 * Requires attrName[index] to hold at least three names, one per detail column header.
	 */
	private String[] getDetailTitle(byte index) {
		String[] title = new String[3];
		for (int i = 0; i < title.length; i++) {
			title[i] = gameScreen.attrName[index][i];
		}
		return title;
	}

	/**
	 * The name comes from the index argument but the quality is read from the selected slot; every
	 * caller passes ShenWeiIndex, so the two agree.
	 */
	private String ShenGePinZhi(byte index) {
		String n = new StringBuilder().append(shenWeiName[index]).append(shenWeiPinZhi[gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex]]).toString();
		return n;
	}

	/**
	 * Creates the title, centre picture, overlay, counter, the 24 slot buttons and the bottom
	 * action button. The detail panel is not built here and appears only through
	 * refrushShenWeiView.
	 */
	public void init() {
		int imgW = backImage.getWidth();
		GLClip img = GUtils.createImage("dg/shenwei/title_bg.n"); // 神位title背景
		UI_StringItem x_title = new UI_StringItem(ui);
		// Centres the title horizontally from the width of its background image.
		x_title.setItemProperty(UIConstants.getUIXDIP((w - img.getWidth()) / 2), UIConstants.getUIXDIP(0),
				UIConstants.getUIXDIP(img.getWidth()), UIConstants.getUIXDIP(img.getHeight()), ID_TITLE,
				pointer_layer + 1, false, false);
		// For a slot that is not open, the title gets no text at all.
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				x_title.setSelfProperty(ShenGePinZhi(gameScreen.ShenWeiIndex),
						shenWeiQuilityColor[gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex]], false, true, -1, true);
			} else {
				x_title.setSelfProperty("未镶嵌神格", 0xfffac940, false, true, -1, true);
			}
		}
		x_title.setBackImage(img);
		addNewView(x_title);

		UI_Button xbg_button = new UI_Button(ui);// 弹出的神位picture
		// The 95 used for centring differs from the 93 button size, so the picture sits one unit
		// left of true centre.
		xbg_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2), UIConstants.getUIXDIP(110),
				UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93), ID_XIANGQIE_BOTTOM, pointer_layer + 2, false,
				false);
		xbg_button.setDisapearBackImage();
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				xbg_button.setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n", true);
			} else {
				xbg_button.setBackImg("dg/shenwei/no_x_bg.n", "dg/shenwei/no_x_bg.n", true);
			}
		}
		xbg_button.echoEnd = false;
		addNewView(xbg_button);

		UI_Button x_button = new UI_Button(ui);// 弹出的X神位picture
		x_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 30), UIConstants.getUIXDIP(140),
				UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31), ID_XIANGQIE_SHENGE_BOTTOM, pointer_layer + 3,
				false, false);
		x_button.setDisapearBackImage();
		// The overlay gets an image only while the selected slot is open and has no quality;
		// otherwise it is created with no image set.
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] == -1) {
				x_button.setBackImg("dg/shenwei/x_open_" + gameScreen.ShenWeiIndex + ".n", "dg/shenwei/x_open_" + gameScreen.ShenWeiIndex + ".n", true);
			}
		}
		x_button.echoEnd = false;
		addNewView(x_button);

		UI_StringItem title = new UI_StringItem(ui);
		title.setItemProperty(UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(h - 40), UIConstants.getUIXDIP(250),
				UIConstants.getUIXDIP(30), SHENSHINUM, pointer_layer + 1, false, false);
		title.setCenter(false);
		title.setSelfProperty("当前神识：" + gameScreen.shenShiNum, 0xfffac940, false, true, -1, true);
		title.setBackImage((GLClip) null);
		addNewView(title);

		// Lays out four rows of 84-unit buttons. The 336 in space_h is those four rows, and the
		// remainder is split into five gaps. For h = 800, space_h = (800 - 80 - 336) / 5 = 76.
		int button_W = 84;
		int top_X = 30;
		// space_w is the distance from the left column to the right column. For imgW = 480 it is
		// 336, so the right column sits at x = 366.
		int space_w = imgW - 60 - button_W;
		int top_Y = 20;
		int space_h = (h - 80 - 336) / 5;
		int[][] shenweiPos = new int[8][2];
		shenweiPos[0] = new int[] { top_X, top_Y + space_h };
		shenweiPos[1] = new int[] { top_X + space_w, top_Y + space_h };
		// The two middle rows start at x 0 and at the right column plus 30, pushing them outward
		// compared with the top and bottom rows.
		shenweiPos[2] = new int[] { 0, top_Y + space_h * 2 + button_W };
		shenweiPos[3] = new int[] { top_X + space_w + 30, top_Y + space_h * 2 + button_W };
		shenweiPos[4] = new int[] { 0, top_Y + space_h * 3 + 168 };
		shenweiPos[5] = new int[] { top_X + space_w + 30, top_Y + space_h * 3 + 168 };
		shenweiPos[6] = new int[] { top_X, top_Y + space_h * 4 + 252 };
		shenweiPos[7] = new int[] { top_X + space_w, top_Y + space_h * 4 + 252 };
		int i;
		// This layer is the lowest of the three, and its ids are the ones doEvent treats as slot
		// taps.
		for (i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {// 神位背景底
			UI_Button shenweiBg_Button = new UI_Button(ui);
			shenweiBg_Button.setItemProperty(UIConstants.getUIXDIP(shenweiPos[i][0]), UIConstants.getUIXDIP(shenweiPos[i][1]),
					UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(button_W), SHENWEI_BG_BOTTOM[i],
					pointer_layer + 1, false, true);
			shenweiBg_Button.setDisapearBackImage();
			// The selected slot swaps its normal and pressed images, so it shows the highlighted
			// background while idle.
			if (i == gameScreen.ShenWeiIndex) {
				shenweiBg_Button.setBackImg("dg/shenwei/buttom_bg_dd.n", "dg/shenwei/buttom_bg.n", true);
			} else {
				shenweiBg_Button.setBackImg("dg/shenwei/buttom_bg.n", "dg/shenwei/buttom_bg_dd.n", true);
			}
			shenweiBg_Button.echoEnd = false;
			addNewView(shenweiBg_Button);
		}

		for (i = 0; i < SHENWEI_X_BOTTOM.length; i++) {// 神位开启用的X
			UI_Button shenweiBg2_Button = new UI_Button(ui);
			shenweiBg2_Button.setItemProperty(UIConstants.getUIXDIP(shenweiPos[i][0]),
					UIConstants.getUIXDIP(shenweiPos[i][1]), UIConstants.getUIXDIP(button_W),
					UIConstants.getUIXDIP(button_W), SHENWEI_X_BOTTOM[i], pointer_layer + 2, false, false);
			shenweiBg2_Button.setDisapearBackImage();
			// Picks one of three overlay states: open with a quality, open without one, or not
			// open yet.
			if (i < gameScreen.shenWeiId.length) {
				if (gameScreen.shenWeiQuility[i] != -1) {
					shenweiBg2_Button.setBackImg("dg/shenwei/x_open_buttom.n", "dg/shenwei/x_open_buttom.n", true);
				} else {
					shenweiBg2_Button.setBackImg("dg/shenwei/open_buttom.n", "dg/shenwei/open_buttom.n", true);
				}
			} else {
				shenweiBg2_Button.setBackImg("dg/shenwei/no_open_buttom.n", "dg/shenwei/no_open_buttom.n", true);
			}
			shenweiBg2_Button.echoEnd = false;
			addNewView(shenweiBg2_Button);
		}
		for (i = 0; i < SHENWEI_BOTTOM.length; i++) {// 神位
			UI_Button shenwei_Button = new UI_Button(ui);
			shenwei_Button.setItemProperty(UIConstants.getUIXDIP(shenweiPos[i][0]),
					UIConstants.getUIXDIP(shenweiPos[i][1]), UIConstants.getUIXDIP(button_W),
					UIConstants.getUIXDIP(button_W), SHENWEI_BOTTOM[i], pointer_layer + 3, false, false);
			shenwei_Button.setDisapearBackImage();
			// Each slot uses its own open or closed icon file, named by the slot index.
			if (i < gameScreen.shenWeiId.length) {
				shenwei_Button.setBackImg("dg/shenwei/open_" + i + ".n", "dg/shenwei/open_" + i + ".n", true);
			} else {
				shenwei_Button.setBackImg("dg/shenwei/no_open_" + i + ".n", "dg/shenwei/no_open_" + i + ".n", true);
			}
			shenwei_Button.echoEnd = false;
			addNewView(shenwei_Button);
		}

		UI_Button button = new UI_Button(ui);// 洗炼button
		button.setItemProperty(UIConstants.getUIXDIP(w / 2 - 64), UIConstants.getUIXDIP(h - 60), UIConstants
				.getUIXDIP(128), UIConstants.getUIXDIP(58), ID_XILIAN_BOTTOM, pointer_layer + 1, false, true);
		button.setDisapearBackImage();
		button.setBackImg("dg/shenwei/buttom_xl01.n", "dg/shenwei/buttom_xl02.n", true);
		button.echoEnd = false;
		addNewView(button);
	}

	/**
	 * Restyles the views made by init after gameScreen state changes, so init must have run first,
	 * or getItemById returns no view to cast and call. It ends by rebuilding the detail panel.
	 */
	public void refrushShenWeiView() {
		// Removing the icon, detail lists and overlay first keeps the re-added overlay and the
		// panel from being created over old copies.
		releaseShenWeiUI();
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			// For a slot that is not open, the title keeps its previous text.
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				((UI_StringItem) getItemById(ID_TITLE)).setSelfProperty(ShenGePinZhi(gameScreen.ShenWeiIndex),
						shenWeiQuilityColor[gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex]], false, true, -1, true);
			} else {
				((UI_StringItem) getItemById(ID_TITLE)).setSelfProperty("未镶嵌神格", 0xfffac940, false, true, -1, true);
			}
		}
		// Repeats init's three per-slot choices on the existing buttons instead of creating new
		// ones.
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			if (i == gameScreen.ShenWeiIndex) {// 神位背景底
				((UI_Button) getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg_dd.n",
						"dg/shenwei/buttom_bg.n", true);
			} else {
				((UI_Button) getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg.n",
						"dg/shenwei/buttom_bg_dd.n", true);
			}
			if (i < gameScreen.shenWeiId.length) {
				if (gameScreen.shenWeiQuility[i] != -1) {
					((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/x_open_buttom.n",
							"dg/shenwei/x_open_buttom.n", true);// 神位开启用的X

				} else {
					((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/open_buttom.n",
							"dg/shenwei/open_buttom.n", true);// 神位开启用的X
				}
			} else {
				((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/no_open_buttom.n",
						"dg/shenwei/no_open_buttom.n", true);// 神位开启用的X

			}
			if (i < gameScreen.shenWeiId.length) {
				((UI_Button) getItemById(SHENWEI_BOTTOM[i])).setBackImg(
						"dg/shenwei/open_" + i + ".n", "dg/shenwei/open_" + i + ".n", true);// 神位
			} else {
				((UI_Button) getItemById(SHENWEI_BOTTOM[i])).setBackImg("dg/shenwei/no_open_" + i + ".n",
						"dg/shenwei/no_open_" + i + ".n", true);// 神位
			}
		}
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				((UI_Button) getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n",
						true);// 弹出的神位
			} else {
				((UI_Button) getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/no_x_bg.n",
						"dg/shenwei/no_x_bg.n", true);// 弹出的神位
			}
		}
		// The overlay deleted above comes back only while the selected slot has no quality,
		// matching what init shows.
		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] == -1) {
				UI_Button x_button = new UI_Button(ui);// 弹出的X神位picture
				x_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 30), UIConstants.getUIXDIP(140),
						UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31), ID_XIANGQIE_SHENGE_BOTTOM,
						pointer_layer + 3, false, false);
				x_button.setDisapearBackImage();
				x_button.setBackImg("dg/shenwei/x_open_" + gameScreen.ShenWeiIndex + ".n", "dg/shenwei/x_open_"
						+ gameScreen.ShenWeiIndex + ".n", true);
				x_button.echoEnd = false;
				addNewView(x_button);
			}
		}
		refrushDetail();
	}

	/**
	 * Only refrushShenWeiView calls this, after releaseShenWeiUI has deleted the icon, background
	 * and lists. This method itself deletes only the six column and lock buttons before re-adding
	 * them.
	 */
	private void refrushDetail() {
		releaseShenWeiDetailUI();

		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				UI_ImageBox imgBox = new UI_ImageBox(ui);
				imgBox.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 15), UIConstants.getUIXDIP(125),
						UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93), ID_SHENWEI_ICON, pointer_layer + 1,
						false, false);
				// An icon id of -1 means no icon, and the box is given null.
				if (gameScreen.shenWeiIconImg != -1) {
					// 图标未缓存时先请求
					if ((GLClip) gameScreen.gameWorld.iconHash.get(String.valueOf(gameScreen.shenWeiIconImg)) == null) {
						gameScreen.gameWorld.getOneIntroGoodIcon(2, gameScreen.shenWeiIconImg);
					}
					imgBox.setSelfProperty((GLClip) gameScreen.gameWorld.iconHash.get(String.valueOf(gameScreen.shenWeiIconImg)),
							false, -1);
				} else {
					imgBox.setSelfProperty((GLClip) null, false, -1);
				}
				imgBox.echoEnd = true;
				addNewView(imgBox);

				UI_ImageBox detail_bg = new UI_ImageBox(ui);
				// Left edge of the panel. For w = 480 it is (480 - 270) / 2 + 20 = 125, and the
				// columns follow at 125, 212 and 299.
				detail_bg.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20), UIConstants
						.getUIXDIP(h - 202), UIConstants.getUIXDIP(270), UIConstants.getUIXDIP(91), ID_INF_BG,
						pointer_layer + 1, false, false);
				detail_bg.setSelfProperty(GUtils.createImage("dg/shenwei/infro_bg.n"), false, -1);
				addNewView(detail_bg);
				int i;
				for (i = 0; i < ID_INF_BUTTOM.length; i++) {
					UI_Button detail_bg_buttom = new UI_Button(ui);
					detail_bg_buttom.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20 + i * 87),
							UIConstants.getUIXDIP(h - 202), UIConstants.getUIXDIP(87), UIConstants.getUIXDIP(85),
							ID_INF_BUTTOM[i], pointer_layer + 2, false, false);
					detail_bg_buttom.setDisapearBackImage();
					// A locked attribute (attrIsLock 1) uses a single shared image; an unlocked
					// one uses the per-column image for column i.
					detail_bg_buttom.setBackImg(gameScreen.attrIsLock[gameScreen.ShenWeiIndex][i] == 1 ? "dg/shenwei/suo_infro_bg.n"
							: "dg/shenwei/no_suo_infro_bg" + i + ".n", gameScreen.attrIsLock[gameScreen.ShenWeiIndex][i] == 1 ? "dg/shenwei/suo_infro_bg.n"
							: "dg/shenwei/no_suo_infro_bg" + i + ".n", true);
					detail_bg_buttom.echoEnd = false;
					addNewView(detail_bg_buttom);
				}
				for (i = 0; i < ID_INF_SUO_BUTTOM.length; i++) {
					UI_Button detail_suo_buttom = new UI_Button(ui);
					// Lock toggles sit 87 units lower than the column backgrounds, in the same
					// three x positions; doEvent handles their ids.
					detail_suo_buttom.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20 + i * 87),
							UIConstants.getUIXDIP(h - 115), UIConstants.getUIXDIP(87), UIConstants.getUIXDIP(36),
							ID_INF_SUO_BUTTOM[i], pointer_layer + 4, true, true);
					detail_suo_buttom.setDisapearBackImage();
					detail_suo_buttom.setBackImg(gameScreen.attrIsLock[gameScreen.ShenWeiIndex][i] == 1 ? "dg/shenwei/suo.n"
							: "dg/shenwei/no_suo.n",
							gameScreen.attrIsLock[gameScreen.ShenWeiIndex][i] == 1 ? "dg/shenwei/suo.n" : "dg/shenwei/no_suo.n",
							true);
					detail_suo_buttom.echoEnd = false;
					addNewView(detail_suo_buttom);
				}

				UI_ItemList itemList = new UI_ItemList(ui);
				itemList.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20),
						UIConstants.getUIXDIP(h - 202), UIConstants.getUIXDIP(265), UIConstants.getUIXDIP(25),
						ITEMLIST_TITLE, pointer_layer + 3, true, true);
				// dims {0, 3} with component UI_Item[] makes a UI_Item[][][] with zero rows, so
				// this list draws only the three header names.
				int[] dims = new int[2];
				dims[0] = 0;
				int col = 3;
				String[] titlename = getDetailTitle(gameScreen.ShenWeiIndex);
				dims[1] = col;
				UI_Item[][][] items = ((UI_Item[][][]) Array.newInstance(UI_Item[].class, dims));
				int[] col_w = { 85, 85, 85 };
				// Holds four colours for three columns; only the first three line up with a
				// header.
				int[] title_color = { 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff };
				itemList.setSelfProperty(items, titlename, null, title_color, col_w, 25);
				addNewView(itemList);

				UI_List list = new UI_List(ui);
				list.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 18),
						UIConstants.getUIXDIP(h - 202 + 25), UIConstants.getUIXDIP(270), UIConstants.getUIXDIP(100),
						ID_INF_LIST, pointer_layer + 3, false, false);
				// Java evaluates arguments left to right, so setDetail has already replaced
				// detailColor_ before that field is read as the next argument.
				list.setSelfProperty(new int[] { 87, 87, 87 }, new boolean[] { true, true, true },
						setDetail(gameScreen.ShenWeiIndex), detailColor_, new GLClip[][] { new GLClip[3],
								new GLClip[3], new GLClip[3] }, 30);
				list.echoEnd = true;
				addNewView(list);
			}
		}
	}

	/**
	 * Deletes only the views that refrushShenWeiView and refrushDetail may create again; the slot
	 * buttons stay.
	 */
	private void releaseShenWeiUI() {
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_BG);
		delViewById(ID_INF_LIST);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ITEMLIST_TITLE);
	}

	private void releaseShenWeiDetailUI() {
		int i;
		for (i = 0; i < ID_INF_BUTTOM.length; i++) {
			delViewById(ID_INF_BUTTOM[i]);
		}
		for (i = 0; i < ID_INF_SUO_BUTTOM.length; i++) {
			delViewById(ID_INF_SUO_BUTTOM[i]);
		}
	}

	/**
	 * Deletes every id this screen can use and frees the four rotation images. backImage is freed
	 * only in release.
	 */
	@Override
	public void clearAllUIView() {// 清空整个GAMEUI
		delViewById(ID_IMAGE);
		delViewById(ID_TITLE);
		delViewById(ID_SHENWEI_BG_ICON);
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_LIST);
		delViewById(ID_TITLE_);
		delViewById(ID_SHENWEI_BOXS);
		delViewById(ID_XILIAN_BOTTOM);
		delViewById(ID_SHUOMING_BOTTOM);
		int i;
		for (i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			delViewById(SHENWEI_BG_BOTTOM[i]);
		}
		for (i = 0; i < SHENWEI_BOTTOM.length; i++) {
			delViewById(SHENWEI_BOTTOM[i]);
		}
		for (i = 0; i < SHENWEI_X_BOTTOM.length; i++) {
			delViewById(SHENWEI_X_BOTTOM[i]);
		}
		delViewById(ID_XIANGQIE_BOTTOM);
		delViewById(SHENSHINUM);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ID_INF_BG);
		for (i = 0; i < ID_INF_BUTTOM.length; i++) {
			delViewById(ID_INF_BUTTOM[i]);
		}
		for (i = 0; i < ID_INF_SUO_BUTTOM.length; i++) {
			delViewById(ID_INF_SUO_BUTTOM[i]);
		}
		delViewById(ITEMLIST_TITLE);

		UiImageManager.realeaseClip(x_shenwei_bg);
		UiImageManager.realeaseClip(no_x_shenwei_bg);
		UiImageManager.realeaseClip(x_shenwei_bg_copy);
		UiImageManager.realeaseClip(no_x_shenwei_bg_copy);
	}

	/**
	 * Draws the full-size background at the screen origin shifted by the screen offset; it does
	 * nothing if the image failed to load.
	 */
	private void drawBackImage(GL10 gl) {

		if (backImage != null) {
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X + gameUI_x, UIConstants.UI_FULL_TOP_Y + gameUI_y);
		}
	}

	/**
	 * Chooses the same image that updateBg keeps rotating. Using the width for both offsets
	 * centres it only when the image is square, 13 units right of UI_CENTER_X.
	 */
	public void drawAnimation(GL10 gl) {

		if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				if (x_shenwei_bg != null) {
					x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (x_shenwei_bg.getWidth() >> 1) + 13,
							UIConstants.UI_FULL_TOP_Y + logo_ori_y - (x_shenwei_bg.getWidth() >> 1));
				}

			} else {
				if (no_x_shenwei_bg != null) {
					no_x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (no_x_shenwei_bg.getWidth() >> 1) + 13,
							UIConstants.UI_FULL_TOP_Y + logo_ori_y - (no_x_shenwei_bg.getWidth() >> 1));
				}
			}
		} else {
			if (no_x_shenwei_bg != null) {
				no_x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (no_x_shenwei_bg.getWidth() >> 1) + 13,
						UIConstants.UI_FULL_TOP_Y + logo_ori_y - (no_x_shenwei_bg.getWidth() >> 1));
			}
		}
	}

	/**
	 * The background is drawn before the picture so that the picture sits on top; both come before
	 * the views drawn by the parent class.
	 */
	@Override
	public void preDraw(GL10 gl) {

		drawBackImage(gl);
		drawAnimation(gl);
	}

	/**
	 * Turns the picture before the parent updates its views.
	 */
	@Override
	public void update() {// 画布的更新
		updateBg();
		super.update();
	}

	/**
	 * rotate_tip goes 1, then 2, then resets, so the angle moves 20 degrees every second update
	 * and a full turn takes 36 updates.
	 */
	private void updateBg() {
		// Runs only while both drawn images exist, so a failed rotation result stops further
		// turning.
		if ((x_shenwei_bg != null && no_x_shenwei_bg != null)) {
			rotate_tip++;
			if (rotate_tip > 1) {
				rotate_tip = 0;
				logoBgRotate += 20;
				if (logoBgRotate >= 360) {
					logoBgRotate = 0;
				}

				// Only the image currently shown is rebuilt, always from its unrotated copy at the
				// negated angle.
				if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
					if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {

						x_shenwei_bg = GUtils.creatRotateBitmap(x_shenwei_bg_copy, -logoBgRotate);
					} else {
						no_x_shenwei_bg = GUtils.creatRotateBitmap(no_x_shenwei_bg_copy, -logoBgRotate);
					}
				} else {
					no_x_shenwei_bg = GUtils
							.creatRotateBitmap(no_x_shenwei_bg_copy, -logoBgRotate);
				}

			}
		}
	}

	/**
	 * Reacts only to event type 13 with action 0, checking the tapped id against the slot buttons,
	 * the lock toggles and the action button in turn.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		byte i;
		switch (type) {
		case 13:
			switch (action) {
			case 0:
				for (i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
					if (id == SHENWEI_BG_BOTTOM[i]) {
						// The selection changes before the open check, so even a closed slot
						// becomes the selected one.
						gameScreen.ShenWeiIndex = i;
						if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
							gameScreen.gameWorld.sendViewShenWeiMessage(
									gameScreen.shenWeiId[gameScreen.ShenWeiIndex], false);
						} else {
							// A closed slot produces a message whose level is index * 5 + 50; for
							// example, slot 6 gives 80.
							gameScreen.gameWorld.addmsg("该神位将在角色等级达到"
									+ (gameScreen.ShenWeiIndex * 5 + 50) + "级时开启");
						}
					}
				}
				for (i = 0; i < ID_INF_SUO_BUTTOM.length; i++) {
					if (id == ID_INF_SUO_BUTTOM[i]) {
						if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
							if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
								byte detailIndex = i;
								// The lock type is stored on gameScreen before sending: 1 asks to
								// unlock an attribute that is locked now, and 0 asks to lock one
								// that is not.
								if (gameScreen.attrIsLock[gameScreen.ShenWeiIndex][detailIndex] == 1) {// 属性加锁
									gameScreen.attrLockType = 1; // 解锁
								} else {
									gameScreen.attrLockType = 0; // 上锁
								}
								gameScreen.gameWorld.sendAttrLockMessage(gameScreen.shenWeiId[gameScreen.ShenWeiIndex],
										detailIndex, gameScreen.attrLockType);

							}
						}
					}
				}

				switch (id) {
				// The action button sends the selected slot's id with a fixed 0 and the current
				// alertState; a closed slot gets a message instead.
				case ID_XILIAN_BOTTOM:
					if (gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
						gameScreen.gameWorld.sendShenWeiXiLianMessage(
								gameScreen.shenWeiId[gameScreen.ShenWeiIndex], (byte) 0,
								gameScreen.gameWorld.alertState);
					} else {
						gameScreen.gameWorld.addmsg("该神位尚没开启, 不能洗炼");
					}
					break;
				}
				break;
			}
			break;
		}

	}

	/**
	 * Frees every image this screen loaded, including backImage, then releases the GameUi, so the
	 * screen must not be drawn afterwards.
	 */
	public void release() {
		UiImageManager.realeaseClip(backImage);
		UiImageManager.realeaseClip(x_shenwei_bg);
		UiImageManager.realeaseClip(no_x_shenwei_bg);
		UiImageManager.realeaseClip(x_shenwei_bg_copy);
		UiImageManager.realeaseClip(no_x_shenwei_bg_copy);
		ui.release();
	}
}
