/*
 * Builds and drives a screen of eight slots that reads all of its slot data from the shared
 * GameScreen `gs`. A slot i counts as open when i < gs.shenWeiId.length and as filled when
 * gs.shenWeiQuility[i] != -1. The constructor loads images, and init adds the views that stay for
 * the screen's life. refrushShenWeiView then rebuilds the views for the selected slot
 * gs.ShenWeiIndex: title, icon, attribute list and goods box. update and preDraw spin a ring image
 * behind the centre. doEvent writes a clicked slot into gs.ShenWeiIndex and asks gameWorld for
 * that slot's data.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class ViewUserShenWei extends AbstractGameUIWithPopMenu {
	/** 背景图 */
	private GLClip backImage;
	// 神位名称
	private static final String[] shenWeiName = { "岳部", "火部", "斗部", "星部", "瘟部", "云部", "识部", "雷部" };
	// 神位品质
	private static final String[] shenWeiPinZhi = { "星君", "正神", "大帝" };
	/**
	 * Title colours indexed by the selected slot's quality, so valid qualities are 0..2, the same
	 * range as shenWeiPinZhi.
	 */
	private int[] shenWeiQuilityColor;
	/**
	 * Rebuilt by every setDetail call and handed to the list next to the strings it returned, so
	 * the two must come from the same call.
	 */
	private int[][] detailColor_;
	/** 神位物品 */
	private RoleGoods[] shenwei_Goods;

	/**
	 * View ids looked up by getItemById and delViewById, so each must be unique within this view.
	 * The three eight-entry arrays map slot index i to its background, picture and overlay
	 * buttons, using ids 9-16, 17-24 and 25-32.
	 */
	private final byte ID_IMAGE = 0, ID_TITLE = 1, ID_SHENWEI_BG_ICON = 2, ID_SHENWEI_ICON = 3, ID_INF_LIST = 4, ID_TITLE_ = 5, ID_SHENWEI_BOXS = 6, ID_XILIAN_BOTTOM = 7,
			ID_SHUOMING_BOTTOM = 8, SHENWEI_BG_BOTTOM[] = { 9, 10, 11, 12, 13, 14, 15, 16 }, SHENWEI_BOTTOM[] = { 17, 18, 19, 20, 21, 22, 23, 24 },
			SHENWEI_X_BOTTOM[] = { 25, 26, 27, 28, 29, 30, 31, 32 }, ID_XIANGQIE_BOTTOM = 33, ID_XIANGQIE_SHENGE_BOTTOM = 34, SHENSHINUM = 35, ID_INF_BG = 36, ITEMLIST_TITLE = 37;

	/**
	 * The ring shown for a filled slot; updateBg replaces it with a rotated copy of
	 * x_shenwei_bg_copy.
	 */
	private GLClip x_shenwei_bg;
	private GLClip no_x_shenwei_bg;
	/**
	 * Vertical centre of the ring, measured from UIConstants.UI_FULL_TOP_Y; drawAnimation
	 * subtracts half the ring width from it.
	 */
	private int logo_ori_y; // 转圈图标y坐标

	/**
	 * Counts update calls; the ring advances on every second call.
	 */
	private int rotate_tip; // 变换标志
	/**
	 * Degrees, kept in 0..340 in steps of 20.
	 */
	private int logoBgRotate; // 转圈背景旋转角度
	/**
	 * Kept unrotated so each step rotates from the original, and successive rotations never
	 * compound.
	 */
	private GLClip x_shenwei_bg_copy;
	private GLClip no_x_shenwei_bg_copy;
	private GameScreen gs;

	public ViewUserShenWei(GameUi ui) {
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
		// Throws ClassCastException if ui.vs is not a GameScreen; every other method depends on
		// gs.
		gs = (GameScreen) ui.vs;
	}

	/**
	 * Fills only column 0 of each attribute row, as attrNum plus "%" when attrAddType is 1 (12
	 * with type 1 gives "12%"). Rows at or past attrSize stay null. It replaces detailColor_ as a
	 * side effect, so it must run before that field is read.
	 */
	public String[][] setDetail(byte ShenWeiIndex) {
		String[][] detail = new String[3][3];
		String[] stringtu = new String[3];

		detailColor_ = new int[3][3];
		// One colour per attribute quality, so gs.attrQuility values must lie in 0..3.
		int colorTable[][] = { { 0xff1eff00 }, { 0xff0070dd }, { 0xfffe05aa }, { 0xffff7f00 } };
		if (gs.shenWeiQuility[ShenWeiIndex] != -1) {
			// attrSize must not exceed 3, the size of detail, stringtu and detailColor_.
			for (int i = 0; i < gs.gameWorld.attrSize[ShenWeiIndex]; i++) {
				detailColor_[i][0] = colorTable[gs.attrQuility[ShenWeiIndex][i]][0];
				detailColor_[i][1] = colorTable[gs.attrQuility[ShenWeiIndex][i]][0];
				detailColor_[i][2] = colorTable[gs.attrQuility[ShenWeiIndex][i]][0];
				if (gs.attrAddType[ShenWeiIndex][i] == 1) {
					stringtu[i] = "%";
				} else {
					stringtu[i] = "";
				}
				detail[i][0] = gs.attrNum[ShenWeiIndex][i] + stringtu[i];
				detail[i][1] = "";
				detail[i][2] = "";
			}
		} else {
			// With no quality, a single row of green replaces the three-row table.
			detailColor_ = new int[][] { { 0xff00ff00, 0xff00ff00, 0xff00ff00 }, };
		}
		return detail;
	}

	/** 设置信息列表的标题 */
	private String[] getDetailTitle(byte ShenWeiIndex) {
		// Always three columns, matching the three 85-wide columns in refrushShenWeiView; attrName
		// must hold at least three entries per slot.
		String[] title = new String[3];
		for (int i = 0; i < title.length; i++) {
			title[i] = gs.attrName[ShenWeiIndex][i];
		}
		return title;
	}

	/** 神格品质 */
	private String ShenGePinZhi(byte ShenWeiIndex) {
		// Joins the name for the passed index with the quality label of gs.ShenWeiIndex. Callers
		// pass gs.ShenWeiIndex, so both refer to the same slot; a quality of -1 would throw here.
		String name = shenWeiName[ShenWeiIndex] + shenWeiPinZhi[gs.shenWeiQuility[gs.ShenWeiIndex]];
		return name;
	}

	/**
	 * Adds only the lasting views. The icon, attribute list and their backgrounds come from
	 * refrushShenWeiView, whose getItemById casts need init to have run first.
	 */
	public void init() {
		int imgW = backImage.getWidth();

		GLClip title_bg = GUtils.createImage("dg/shenwei/title_bg.n");
		// TITLE
		UI_StringItem title = new UI_StringItem(ui);
		title.setItemProperty(UIConstants.getUIXDIP((w - title_bg.getWidth()) / 2), UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(title_bg.getWidth()), UIConstants
				.getUIXDIP(title_bg.getHeight()), ID_TITLE, pointer_layer + 1, false, false);
		// If the selected index is past the open slots, the title keeps its background but gets no
		// text.
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				title.setSelfProperty(ShenGePinZhi(gs.ShenWeiIndex), shenWeiQuilityColor[gs.shenWeiQuility[gs.ShenWeiIndex]], false, true, -1, true);
			} else {
				title.setSelfProperty(String.valueOf("未镶嵌神格"), 0xFFFAC940, false, true, -1, true);
			}
		}
		title.setBackImage(title_bg);
		addNewView(title);

		// X标
		UI_Button xbg_button = new UI_Button(ui);
		// The centre button sits on pointer_layer + 2, above the title's layer, and its image
		// shows whether the selected slot is filled.
		xbg_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2), UIConstants.getUIXDIP(110), UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93), ID_XIANGQIE_BOTTOM,
				pointer_layer + 2, false, false);
		xbg_button.setDisapearBackImage();
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				xbg_button.setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n", true);
			} else {
				xbg_button.setBackImg("dg/shenwei/no_x_bg.n", "dg/shenwei/no_x_bg.n", true);
			}
		}
		xbg_button.echoEnd = false;
		addNewView(xbg_button);

		// X set
		UI_Button x_button = new UI_Button(ui);
		// Offset 30 right and 30 down inside the centre button; it only gets an image while the
		// open selected slot is empty.
		x_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 30), UIConstants.getUIXDIP(140), UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31),
				ID_XIANGQIE_SHENGE_BOTTOM, pointer_layer + 3, false, false);
		x_button.setDisapearBackImage();
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] == -1) {
				x_button.setBackImg("dg/shenwei/x_open_" + gs.ShenWeiIndex + ".n", "dg/shenwei/x_open_" + gs.ShenWeiIndex + ".n", true);
			}
		}
		x_button.echoEnd = false;
		addNewView(x_button);

		// 物品状态
		int boxwidth = Utils.getBoxWidth(4);
		int boxHeight = Utils.getBoxHeight(2);
		UI_GoodsBox Shenwei_Goods = new UI_GoodsBox(ui);
		Shenwei_Goods.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2), UIConstants.getUIXDIP(h - 150), UIConstants.getUIXDIP(boxwidth), UIConstants.getUIXDIP(boxHeight),
				ID_SHENWEI_BOXS, pointer_layer + 3, true, true);
		Shenwei_Goods.setGoodsNum(gs.gameWorld.pack.maxMiscNum);
		// An empty array of pack capacity stands in until gridId exists; after that,
		// getCertainGoods with type 4 supplies the contents.
		shenwei_Goods = new RoleGoods[gs.gameWorld.pack.maxMiscNum];
		if (gs.gameWorld.gridId != null) {
			shenwei_Goods = gs.getCertainGoods(4, gs.gameWorld.gridId);
		}
		Shenwei_Goods.setSelfProperty(shenwei_Goods, (byte) 4, gs.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[31]);
		Shenwei_Goods.setMove(false);
		Shenwei_Goods.echoEnd = true;
		addNewView(Shenwei_Goods);

		// 选择框
		int boxW = 84; // 每个box的宽
		int top_X = 30;// 背景神格距左侧距离
		// Puts the right column's right edge 30 in from the background's right edge: its left x is
		// 30 + imgW - 144 = imgW - 114, plus 84 gives imgW - 30.
		int line_spaceW = imgW - 2 * 30 - boxW; // 每一排box间的宽
		int top_Y = 20;// 背景神格距顶部距离
		// 336 is four 84-high rows; the leftover height is split into five gaps. For example, h =
		// 800 gives (800 - 80 - 336) / 5 = 76.
		int line_spaceH = (h - 80 - 336) / 5; // 每一列box间的高
		// Four rows of two. The middle rows (indices 2-5) are pushed out to x = 0 and to the right
		// column + 30, which ends at imgW.
		int shenge_x_Y[][] = new int[8][];
		shenge_x_Y[0] = new int[] { top_X, top_Y + line_spaceH };
		shenge_x_Y[1] = new int[] { top_X + line_spaceW, top_Y + line_spaceH };
		shenge_x_Y[2] = new int[] { 0, line_spaceH * 2 + top_Y + boxW };
		shenge_x_Y[3] = new int[] { top_X + line_spaceW + 30, line_spaceH * 2 + top_Y + boxW };
		shenge_x_Y[4] = new int[] { 0, line_spaceH * 3 + top_Y + 2 * boxW };
		shenge_x_Y[5] = new int[] { top_X + line_spaceW + 30, line_spaceH * 3 + top_Y + 2 * boxW };
		shenge_x_Y[6] = new int[] { top_X, line_spaceH * 4 + top_Y + 3 * boxW };
		shenge_x_Y[7] = new int[] { top_X + line_spaceW, line_spaceH * 4 + top_Y + 3 * boxW };

		// 神格背景
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			UI_Button buttom_bg_Button = new UI_Button(ui);
			buttom_bg_Button.setItemProperty(UIConstants.getUIXDIP(shenge_x_Y[i][0]), UIConstants.getUIXDIP(shenge_x_Y[i][1]), UIConstants.getUIXDIP(boxW),
					UIConstants.getUIXDIP(boxW), SHENWEI_BG_BOTTOM[i], pointer_layer + 1, false, true);
			buttom_bg_Button.setDisapearBackImage();
			// The selected slot swaps its normal and pressed images, so it appears held down.
			if (i == gs.ShenWeiIndex) {
				buttom_bg_Button.setBackImg("dg/shenwei/buttom_bg_dd.n", "dg/shenwei/buttom_bg.n", true);
			} else {
				buttom_bg_Button.setBackImg("dg/shenwei/buttom_bg.n", "dg/shenwei/buttom_bg_dd.n", true);
			}
			buttom_bg_Button.echoEnd = false;
			addNewView(buttom_bg_Button);
		}

		// X 背景 buttom
		for (int i = 0; i < SHENWEI_X_BOTTOM.length; i++) {
			UI_Button buttom_bg2_Button = new UI_Button(ui);
			buttom_bg2_Button.setItemProperty(UIConstants.getUIXDIP(shenge_x_Y[i][0]), UIConstants.getUIXDIP(shenge_x_Y[i][1]), UIConstants.getUIXDIP(boxW),
					UIConstants.getUIXDIP(boxW), SHENWEI_X_BOTTOM[i], pointer_layer + 2, false, false);
			buttom_bg2_Button.setDisapearBackImage();
			if (i < gs.shenWeiId.length) {
				if (gs.shenWeiQuility[i] != -1) {
					buttom_bg2_Button.setBackImg("dg/shenwei/x_open_buttom.n", "dg/shenwei/x_open_buttom.n", true);
				} else {
					buttom_bg2_Button.setBackImg("dg/shenwei/open_buttom.n", "dg/shenwei/open_buttom.n", true);
				}

			} else {
				buttom_bg2_Button.setBackImg("dg/shenwei/no_open_buttom.n", "dg/shenwei/no_open_buttom.n", true);
			}
			buttom_bg2_Button.echoEnd = false;
			addNewView(buttom_bg2_Button);
		}
		// 神格图片
		for (int i = 0; i < SHENWEI_BOTTOM.length; i++) {
			UI_Button buttom_bg2_Button = new UI_Button(ui);
			buttom_bg2_Button.setItemProperty(UIConstants.getUIXDIP(shenge_x_Y[i][0]), UIConstants.getUIXDIP(shenge_x_Y[i][1]), UIConstants.getUIXDIP(boxW),
					UIConstants.getUIXDIP(boxW), SHENWEI_BOTTOM[i], pointer_layer + 3, false, false);
			buttom_bg2_Button.setDisapearBackImage();
			if (i < gs.shenWeiId.length) {
				buttom_bg2_Button.setBackImg("dg/shenwei/open_" + i + ".n", "dg/shenwei/open_" + i + ".n", true);
			} else {
				buttom_bg2_Button.setBackImg("dg/shenwei/no_open_" + i + ".n", "dg/shenwei/no_open_" + i + ".n", true);
			}
			buttom_bg2_Button.echoEnd = false;
			addNewView(buttom_bg2_Button);
		}

	}

	public void refrushShenWeiView() {
		// Removes the per-selection views first, so the addNewView calls below never leave two
		// views with the same id.
		releaseShenWeiUI();
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				((UI_StringItem) getItemById(ID_TITLE)).setSelfProperty(ShenGePinZhi(gs.ShenWeiIndex), shenWeiQuilityColor[gs.shenWeiQuility[gs.ShenWeiIndex]], false, true, -1,
						true);
			} else {
				((UI_StringItem) getItemById(ID_TITLE)).setSelfProperty(String.valueOf("未镶嵌神格"), 0xFFFAC940, false, true, -1, true);
			}
		}
		// 刷新buttom神格背景
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			if (i == gs.ShenWeiIndex) {
				((UI_Button) getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg_dd.n", "dg/shenwei/buttom_bg.n", true);
			} else {
				((UI_Button) getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg.n", "dg/shenwei/buttom_bg_dd.n", true);
			}

			// 刷新X背景
			if (i < gs.shenWeiId.length) {
				if (gs.shenWeiQuility[i] != -1) {
					((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/x_open_buttom.n", "dg/shenwei/x_open_buttom.n", true);
				} else {
					((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/open_buttom.n", "dg/shenwei/open_buttom.n", true);
				}
			} else {
				((UI_Button) getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/no_open_buttom.n", "dg/shenwei/no_open_buttom.n", true);
			}

			// 刷新神格图案
			if (i < gs.shenWeiId.length) {
				((UI_Button) getItemById(SHENWEI_BOTTOM[i])).setBackImg("dg/shenwei/open_" + i + ".n", "dg/shenwei/open_" + i + ".n", true);

			} else {
				((UI_Button) getItemById(SHENWEI_BOTTOM[i])).setBackImg("dg/shenwei/no_open_" + i + ".n", "dg/shenwei/no_open_" + i + ".n", true);
			}
		}
		// Icon: if the icon is missing from iconHash, getOneIntroGoodIcon(2, ...) loads it, and
		// the hash is read again. An id of -1 shows an empty box.
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			// 神格图片
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				UI_ImageBox IconImg = new UI_ImageBox(ui);
				IconImg.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 15), UIConstants.getUIXDIP(125), UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93), ID_SHENWEI_ICON,
						pointer_layer + 1, false, false);
				if (gs.shenWeiIconImg != -1) {
					if ((GLClip) gs.gameWorld.iconHash.get(String.valueOf(gs.shenWeiIconImg)) == null) {
						gs.gameWorld.getOneIntroGoodIcon(2, gs.shenWeiIconImg);
					}
					IconImg.setSelfProperty((GLClip) gs.gameWorld.iconHash.get(String.valueOf(gs.shenWeiIconImg)), false, -1);
				} else {
					IconImg.setSelfProperty(null, false, -1);
				}
				IconImg.echoEnd = true;
				addNewView(IconImg);

				// 信息列表框
				UI_ImageBox detail = new UI_ImageBox(ui);
				detail.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20), UIConstants.getUIXDIP(h - 202), UIConstants.getUIXDIP(265), UIConstants.getUIXDIP(53),
						ID_INF_BG, pointer_layer + 1, false, false);
				detail.setSelfProperty(GUtils.createImage("dg/shenwei/x_infro_bg.n"), false, -1);
				addNewView(detail);

				UI_ItemList tuziInfo_Title = new UI_ItemList(ui);
				tuziInfo_Title.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20), UIConstants.getUIXDIP(h - 202), UIConstants.getUIXDIP(265),
						UIConstants.getUIXDIP(25), ITEMLIST_TITLE, pointer_layer + 2, true, true);
				String[] titlename = getDetailTitle(gs.ShenWeiIndex);
				// Zero rows, so this list draws only its header of attribute names.
				UI_Item[][][] items_ = new UI_Item[0][3][];
				int col_w[] = { 85, 85, 85 };
				// Four colours for three columns; only the first three match a column.
				int titleColor[] = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
				tuziInfo_Title.setSelfProperty(items_, titlename, null, titleColor, col_w, 25);
				addNewView(tuziInfo_Title);

				UI_List tuziInfoList = new UI_List(ui);
				tuziInfoList.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2 + 20), UIConstants.getUIXDIP(h - 202 + 26), UIConstants.getUIXDIP(265),
						UIConstants.getUIXDIP(100), ID_INF_LIST, pointer_layer + 2, false, false);
				// Java evaluates arguments left to right, so setDetail rebuilds detailColor_
				// before detailColor_ is passed as the next argument. Swapping these two arguments
				// would pair the strings with the previous call's colours.
				tuziInfoList.setSelfProperty(new int[] { 85, 85, 85 }, new boolean[] { true, true, true }, setDetail(gs.ShenWeiIndex), detailColor_, new GLClip[][] { new GLClip[3],
						new GLClip[3], new GLClip[3], }, 28);
				tuziInfoList.echoEnd = true;
				addNewView(tuziInfoList);
			}
		}

		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				((UI_Button) getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n", true);
			} else {
				((UI_Button) getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/no_x_bg.n", "dg/shenwei/no_x_bg.n", true);
			}
		}
		// releaseShenWeiUI removed this button, so it is added back only while the open selected
		// slot is empty, matching init.
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] == -1) {
				UI_Button x_button = new UI_Button(ui);
				x_button.setItemProperty(UIConstants.getUIXDIP((w - 95) / 2 + 30), UIConstants.getUIXDIP(140), UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31),
						ID_XIANGQIE_SHENGE_BOTTOM, pointer_layer + 3, false, false);
				x_button.setDisapearBackImage();
				x_button.setBackImg("dg/shenwei/x_open_" + gs.ShenWeiIndex + ".n", "dg/shenwei/x_open_" + gs.ShenWeiIndex + ".n", true);
				x_button.echoEnd = false;
				addNewView(x_button);
			}
		}

		// 刷新神位物品
		shenwei_Goods = new RoleGoods[gs.gameWorld.pack.maxMiscNum];
		if (gs.gameWorld.gridId != null) {
			shenwei_Goods = gs.getCertainGoods(4, gs.gameWorld.gridId);
		}
		((UI_GoodsBox) getItemById(ID_SHENWEI_BOXS)).setSelfProperty(shenwei_Goods, (byte) 4, gs.gameWorld.pack.maxMiscNum, false,
				UI_GOODS_MENU.FROM_TYPE[31]);

	}

	/**
	 * Deletes exactly the views that refrushShenWeiView may add again.
	 */
	private void releaseShenWeiUI() {
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_BG);
		delViewById(ID_INF_LIST);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ITEMLIST_TITLE);
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_IMAGE);
		delViewById(ID_TITLE);
		delViewById(ID_SHENWEI_BG_ICON);
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_LIST);
		delViewById(ID_TITLE_);
		delViewById(ID_SHENWEI_BOXS);
		delViewById(ID_XILIAN_BOTTOM);
		delViewById(ID_SHUOMING_BOTTOM);

		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			delViewById(SHENWEI_BG_BOTTOM[i]);
		}
		for (int i = 0; i < SHENWEI_BOTTOM.length; i++) {
			delViewById(SHENWEI_BOTTOM[i]);
		}
		for (int i = 0; i < SHENWEI_X_BOTTOM.length; i++) {
			delViewById(SHENWEI_X_BOTTOM[i]);
		}
		delViewById(ID_XIANGQIE_BOTTOM);
		delViewById(SHENSHINUM);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ID_INF_BG);
		delViewById(ITEMLIST_TITLE);

		UiImageManager.realeaseClip(x_shenwei_bg);
		UiImageManager.realeaseClip(no_x_shenwei_bg);
		UiImageManager.realeaseClip(x_shenwei_bg_copy);
		UiImageManager.realeaseClip(no_x_shenwei_bg_copy);
	}

	/** 绘制背景图片 */
	private void drawBackImage(GL10 gl) {
		if (backImage != null) {
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X + gameUI_x, UIConstants.UI_FULL_TOP_Y + gameUI_y);
		}
	}

	/**
	 * 绘制动画效果
	 */
	public void drawAnimation(GL10 gl) {
		// 旋转转圈
		if (gs.ShenWeiIndex < gs.shenWeiId.length) {
			if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
				if (x_shenwei_bg != null) {
					// Centred on UI_CENTER_X shifted 13 right; the y offset also uses the width,
					// which assumes a square ring.
					x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (x_shenwei_bg.getWidth() >> 1) + 13, UIConstants.UI_FULL_TOP_Y + logo_ori_y - (x_shenwei_bg.getWidth() >> 1));
				}
			} else if (no_x_shenwei_bg != null) {
				no_x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (no_x_shenwei_bg.getWidth() >> 1) + 13, UIConstants.UI_FULL_TOP_Y + logo_ori_y
						- (no_x_shenwei_bg.getWidth() >> 1));
			}
		} else {
			// A locked selected slot also shows the empty-slot ring.
			if (no_x_shenwei_bg != null) {
				no_x_shenwei_bg.draw(gl, UIConstants.UI_CENTER_X - (no_x_shenwei_bg.getWidth() >> 1) + 13, UIConstants.UI_FULL_TOP_Y + logo_ori_y
						- (no_x_shenwei_bg.getWidth() >> 1));
			}
		}
	}

	@Override
	public void preDraw(GL10 gl) {
		// Background first, then the ring over it.
		drawBackImage(gl);
		drawAnimation(gl);
	}

	@Override
	public void update() {
		// Advances the rotation before the base class update.
		updateBg();
		super.update();
	}

	private void updateBg() {
		// 背景图片转动

		if (x_shenwei_bg != null && no_x_shenwei_bg != null) {
			// With 20 degrees every second call, a full turn takes 18 steps, or 36 update calls.
			rotate_tip++;
			if (rotate_tip > 1) {
				rotate_tip = 0;
				logoBgRotate += 20;
				if (logoBgRotate >= 360) {
					logoBgRotate = 0;
				}
				if (gs.ShenWeiIndex < gs.shenWeiId.length) {
					if (gs.shenWeiQuility[gs.ShenWeiIndex] != -1) {
						// Only the ring currently shown is regenerated, rotated by the negative
						// angle from its unrotated copy.
						x_shenwei_bg = GUtils.creatRotateBitmap(x_shenwei_bg_copy, -logoBgRotate);
					} else {
						no_x_shenwei_bg = GUtils.creatRotateBitmap(no_x_shenwei_bg_copy, -logoBgRotate);
					}
				} else {
					no_x_shenwei_bg = GUtils.creatRotateBitmap(no_x_shenwei_bg_copy, -logoBgRotate);
				}

			}
		}
	}

	@Override
	public void doEvent(int eventType, int componentID, int index) {
		// Event type 13 with index 0 is handled as a slot button press; type 12 with index 1
		// toggles the goods box selection.
		if (eventType == 13) {

			if (index == 0) {
				// 神位背景按钮
				for (byte i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
					if (componentID == SHENWEI_BG_BOTTOM[i]) {
						// Stores the clicked slot in shared state; this handler does not call
						// refrushShenWeiView itself.
						gs.ShenWeiIndex = i;
						if (gs.ShenWeiIndex < gs.shenWeiId.length) {
							gs.gameWorld.sendViewShenWeiMessage(gs.shenWeiId[gs.ShenWeiIndex], false);
						} else {
							// The level shown is index * 5 + 50; for example, slot 6 gives 80.
							gs.gameWorld.addmsg("该神位将在角色等级达到" + (gs.ShenWeiIndex * 5 + 50) + "级时开启");
						}
					}
				}
			}
		} else if (eventType == 12) {
			if (index == 1) {
				((UI_GoodsBox) getItemById(ID_SHENWEI_BOXS)).changeSelected();
			}
		}
	}

	// 释放资源
	public void release() {
		// Frees the ui and all five clips, including backImage, which clearAllUIView keeps.
		ui.release();
		UiImageManager.realeaseClip(backImage);
		UiImageManager.realeaseClip(x_shenwei_bg);
		UiImageManager.realeaseClip(no_x_shenwei_bg);
		UiImageManager.realeaseClip(x_shenwei_bg_copy);
		UiImageManager.realeaseClip(no_x_shenwei_bg_copy);
	}

}
