/*
 * Builds and drives a screen with eight positions arranged in a ring, an info panel for the
 * selected position, and a bottom row of up to seven stone buttons. Each of these is a view keyed
 * by one of the byte ids declared below. init lays out the whole screen once, refrushBaGuaView
 * rebuilds only the info panel, centre box and bottom row from current gameWorld data, and
 * refrushGuaShi moves the selection frame. Selection state lives on the shared GameScreen:
 * baGuaIndex is the chosen position and gaShiListIndex the chosen stone, with -1 meaning none.
 * doEvent changes these on taps, calls gameWorld.sendBaGuaShiListMessage for an open position and
 * opens detail popups through addSthDetail.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.zhushen.GUtils;

public class VIEW_USER_BAGUA  extends AbstractGameUIWithPopMenu{
	private GLClip backImage;
	private GLClip infobackImage;
	/**
	 * Per-entry quality values from setGuaShiQualityList, used only to build image file names;
	 * they are reloaded in init and refrushBaGuaView before any button image is chosen.
	 */
	byte[] quality;
	/**
	 * 八个位置的提示信息
	 */
	public String[] baGuaDetail = new String[] { 
			"在乾卦中镶嵌乾卦石可以提高角色物理防御力，通过一掷乾坤可以获得乾卦石，卦石等级、品质越高，属性提升越高。", 
			"在巽卦中镶嵌巽卦石可以提高角色法术防御力，通过一掷乾坤可以获得巽卦石，卦石等级、品质越高，属性提升越高。", 
			"在坎卦中镶嵌坎卦石可以提高角色物理或法术攻击力，通过一掷乾坤可以获得坎卦石，卦石等级、品质越高，属性提升越高。", 
			"在艮卦中镶嵌艮卦石可以提高角色体力，通过一掷乾坤可以获得艮卦石，卦石等级、品质越高，属性提升越高。", 
			"在坤卦中镶嵌坤卦石可以提高角色力量或道术，通过一掷乾坤可以获得坤卦石，卦石等级、品质越高，属性提升越高。", 
			"在震卦中镶嵌震卦石可以提高角色敏捷或智力，通过一掷乾坤可以获得震卦石，卦石等级、品质越高，属性提升越高。",
			"","" };;
	/**
	 * 卦位信息标题
	 */
	private final byte BAGUA_INF_TITLE = 0;
	/**
	 * 卦位信息列表
	 */
	private final byte DEILIST = 1;
	/**
	 * 八卦标题界面
	 */
	private final byte BAGUA_TITLE = 2;
	/**
	 * Views are looked up and deleted by these ids, so every single id and every id array below
	 * uses its own distinct range: 0–8, 9–16, 17–24 and 25–31.
	 */
	private final byte BAGUA_BOXS = 3;
	/**
	 * 信息框
	 */
	private final byte SALE_BOTTOM = 4;
	/**
	 * 卦石背景框
	 */
	private final byte BOX_BG_IMAGE = 5;
	/**
	 * 卦位信息背景
	 */
	private final byte INFO_BG_IMAGE = 6;
	/**
	 * 背景图的id
	 */
	private final byte ID_IMAGE = 7;
	/**
	 * 卦石详情id
	 */
	private final byte ID_XIANG_IMAGE = 8;
	/**
	 * 卦位的id
	 */
	private final byte[] BAGUA_BOTTOM = { 9, 10, 11, 12, 13, 14, 15, 16 };
	/**
	 * 三态卦位的id
	 */
	private final byte[] BAGUA2_BOTTOM = { 17, 18, 19, 20, 21, 22, 23, 24 };
	/**
	 * 卦石的id
	 */
	private final byte[] GUASHI_BOTTOM = { 25, 26, 27, 28, 29, 30, 31 };
	/**
	 * Set once in the constructor; all selection indices and game data are read through it.
	 */
	private GameScreen gameScreen;
	/**
	 * Offset into the stone list for the bottom row: 1 when the selected position holds an inlaid
	 * stone (entry 0 goes in the centre box), otherwise 0.
	 */
	int start = 0;
	/**
	 * Field initializers run after the superclass constructor in declaration order, so right_X
	 * takes whatever w holds then, and baGuaPos must stay below the four fields it uses.
	 */
	int right_X = w / 2;
	int button_W = 64;
	int button_H = 120;
	int center_top = 10;
	/**
	 * Unscaled top-left corners of the eight position buttons, clockwise from the top: entry 0 is
	 * (w/2 - 32, 28), entry 1 is (w/2 + 62, 73) and entry 2 is (w/2 + 115, 165). init scales them
	 * with getUIXDIP.
	 */
	int[][] baGuaPos = { { right_X - button_W / 2, center_top + 18 },
			{ right_X + button_W - 2, center_top + button_H / 2 + 3 },
			{ right_X + button_W + button_W / 2 + 19, center_top + button_H + 35 },
			{ right_X + button_W - 2, center_top + button_H * 2 + 16 },
			{ right_X - button_W / 2 + 3, center_top + button_H / 2 + button_H * 2 + 8 },
			{ right_X - button_W / 2 - button_W - 20, center_top + button_H * 2 + 14 },
			{ right_X - button_W * 2 - button_W / 2 - 6, center_top + button_H + 34 },
			{ right_X - button_W / 2 - button_W - 23, center_top + button_H / 2 } };

	/**
	 * Returns four lines for the selected position (name, exp text, current and next attribute
	 * gain), all indexed by baGuaIndex; used for the long-press popup on the centre box.
	 */
	private String[] getGuaWeiInfr() { /**
	 * 获取卦石详情
	 */
		String[] temp = new String[] { gameScreen.gameWorld.guaShiName[gameScreen.baGuaIndex],
				gameScreen.gameWorld.expDetail[gameScreen.baGuaIndex],
				"当前属性提升：" + gameScreen.gameWorld.currentAtrrUp[gameScreen.baGuaIndex],
				"下一级属性提升：" + gameScreen.gameWorld.nextAtrrUp[gameScreen.baGuaIndex] };
		return temp;
	}

	/**
	 * The gs_ or qs_ prefix is picked by comparing gameScreen.gaShiListIndex with guaShiListSize,
	 * while quality is indexed by the argument; the callers in doEvent pass gaShiListIndex, so
	 * both refer to the same entry.
	 */
	private GLClip getimage(byte index) {//获取卦石图片
		GLClip guaImage;
		if (gameScreen.gaShiListIndex < gameScreen.gameWorld.guaShiListSize) {
			guaImage = GUtils.createImage("dg/bagua/gs_" + quality[index] + ".n");
		} else {
			guaImage = GUtils.createImage("dg/bagua/qs_" + quality[index] + ".n");
		}
		return guaImage;
	}

	/**
	 * Fills only row index of a freshly allocated table and returns that row, so index must be
	 * below guaShiNameList.length.
	 */
	public String[] setGuaShiDetail(byte index) {//获取卦石信息
		String[][] text_show = new String[gameScreen.gameWorld.guaShiNameList.length][4];

		// A count above 1 appends "x" and the count directly to the name, for example count 3
		// gives the name followed by "x3".
		if (gameScreen.gameWorld.guaShiNum[index] > 1) {
			text_show[index][0] = gameScreen.gameWorld.guaShiNameList[index] + "x"
					+ gameScreen.gameWorld.guaShiNum[index];
		} else {
			text_show[index][0] = gameScreen.gameWorld.guaShiNameList[index];
		}

		text_show[index][1] = gameScreen.gameWorld.expDetailList[index];
		text_show[index][2] = "当前属性提升：" + gameScreen.gameWorld.currentAtrrUpList[index];
		text_show[index][3] = "下一级属性提升：" + gameScreen.gameWorld.nextAtrrUpList[index];
		return text_show[index];

	}

	public VIEW_USER_BAGUA(GameUi ui) {/**
	 * 构造函数
	 */
		super(ui);

		// The cast throws ClassCastException unless ui.vs is a GameScreen.
		gameScreen = (GameScreen) ui.vs;
	}

	public void init() {
		UI_ImageBox info_bg;
		int i;
		int off_x = 0;
		int off_y = 0;
		backImage = GUtils.createImage("dg/bagua/bag_xqdt.n");
		int imgW = (int) backImage.imageW;
		info_bg = new UI_ImageBox(ui);
		// The full-screen background sits at the origin at its raw image size, without getUIXDIP
		// scaling.
		info_bg.setItemProperty(0, 0, imgW, (int) backImage.imageH, ID_IMAGE, pointer_layer, false, false);
		info_bg.setSelfProperty(backImage, false, 0xff000000);
		addNewView(info_bg);

		// 八卦标题，装八个卦位按钮
		for (i = 0; i < BAGUA2_BOTTOM.length; i++) {
			UI_Button baGua2_Button = new UI_Button(ui);

			// Positions below openBaGuaWeiNum are open and use xq_ images; the rest use wxq_
			// images and are nudged by a small offset.
			if (i < gameScreen.gameWorld.openBaGuaWeiNum) {// 开启卦位的坐标
				baGua2_Button.setItemProperty(UIConstants.getUIXDIP(baGuaPos[i][0]),
						UIConstants.getUIXDIP(baGuaPos[i][1]), UIConstants.getUIXDIP(button_W),
						UIConstants.getUIXDIP(button_W), BAGUA2_BOTTOM[i], pointer_layer + 2, false, true);

				// For the selected position the two image paths are passed in swapped order, which
				// is how it is told apart from the others.
				if (i == gameScreen.baGuaIndex) {
					baGua2_Button.setBackImg("dg/bagua/xq_0" + i + "_2.n", "dg/bagua/xq_0" + i + ".n", true);
				} else {
					baGua2_Button.setBackImg("dg/bagua/xq_0" + i + ".n", "dg/bagua/xq_0" + i + "_2.n", true);
				}

			} else {// 没有开启卦位的坐标
				off_x = 2;
				off_y = 15;// 位置稍微偏移
				// Position 6 uses its own offset of (14, 3) instead of (2, 15).
				if (i == 6) {
					off_x = 14;
					off_y = 3;
				}

				baGua2_Button.setItemProperty(UIConstants.getUIXDIP(baGuaPos[i][0] + off_x),
						UIConstants.getUIXDIP(baGuaPos[i][1] + off_y), UIConstants.getUIXDIP(button_W),
						UIConstants.getUIXDIP(button_W), BAGUA2_BOTTOM[i], pointer_layer + 2, false, true);

				if (i == gameScreen.baGuaIndex) {
					baGua2_Button.setBackImg("dg/bagua/wxq_0" + i + "_2.n", "dg/bagua/wxq_0" + i + ".n", true);

				} else {
					baGua2_Button.setBackImg("dg/bagua/wxq_0" + i + ".n", "dg/bagua/wxq_0" + i + "_2.n", true);
				}
			}
			baGua2_Button.setDisapearBackImage();
			baGua2_Button.echoEnd = false;
			addNewView(baGua2_Button);
		}

		// 信息框
		quality = gameScreen.gameWorld.setGuaShiQualityList();
		// True when baGuaIndex >= openBaGuaWeiNum. For example, with 3 open positions, index 3
		// shows the not-open panel. With 0 open positions, every index does.
		if (gameScreen.baGuaIndex > gameScreen.gameWorld.openBaGuaWeiNum - 1) {// 没开启的卦位显示为没有开启

			start = 0;
			infobackImage = GUtils.createImage("dg/bagua/no_open.n");

		} else if (gameScreen.gameWorld.xiangQieWei[gameScreen.baGuaIndex] == 1) {// 显示卦石详情
			start = 1;
			infobackImage = GUtils.createImage("dg/bagua/content_bg.n");
			UI_ImageBox box_bg = new UI_ImageBox(ui);
			box_bg.setItemProperty(
					UIConstants.getUIXDIP(w / 2 - 20 + 7),
					UIConstants.getUIXDIP(h / 2 - 20 - 20),
					41, 41, ID_XIANG_IMAGE, pointer_layer + 2, true, true);
			box_bg.setSelfProperty(GUtils.createImage("dg/bagua/gs_" + quality[0] + ".n"), false, -1);
			addNewView(box_bg);

		} else { 
			start = 0;
			infobackImage = GUtils.createImage("dg/bagua/tishi.n");

		}

		info_bg = new UI_ImageBox(ui);
		// Centres the panel image with x = w/2 - width/2 + 7 and y = h/2 - height/2 - 20, but
		// always gives it a 164×88 scaled size.
		info_bg.setItemProperty(
				UIConstants.getUIXDIP(w / 2 - infobackImage.getWidth() / 2 + 7),
				UIConstants.getUIXDIP(h / 2 - infobackImage.getHeight() / 2 - 20),
				UIConstants.getUIXDIP(164), UIConstants.getUIXDIP(88), 
				INFO_BG_IMAGE, pointer_layer + 1, false, false);
		info_bg.setSelfProperty(infobackImage, false, -1);
		addNewView(info_bg);
		
		//第一个为没卦位是显示所需要卦石的详情
		
		for (i = start; i < gameScreen.gameWorld.setGuaShiNameList(gameScreen.baGuaIndex).length; i++) {
			// This test does not depend on i: when both list sizes are 0, no stone buttons are
			// created.
			if (gameScreen.gameWorld.guaShiListSize + gameScreen.gameWorld.kunShiListSize > 0) {
				UI_Button button = new UI_Button(ui);
				// Slot i - start is placed at w/2 - 172 + slot*51 (41-pixel buttons with 10-pixel
				// gaps), so slot 2 sits at w/2 - 70. The id is also taken from the slot, not from
				// i.
				if (start > 0) {
					button.setItemProperty(UIConstants.getUIXDIP(right_X - button_W * 2 - button_W / 2 - 12
							+ (i-1) * (41 + 10)), UIConstants.getUIXDIP(h - 50), UIConstants.getUIXDIP(41),
							UIConstants.getUIXDIP(41), GUASHI_BOTTOM[i-1],
							pointer_layer + 2, false, true);
				} else{
					button.setItemProperty(UIConstants.getUIXDIP(right_X - button_W * 2 - button_W / 2 - 12
							+ i * (41 + 10)), UIConstants.getUIXDIP(h - 50), UIConstants.getUIXDIP(41),
							UIConstants.getUIXDIP(41), GUASHI_BOTTOM[i],
							pointer_layer + 2, false, true);
				}
				// Image choice uses the list entry i, not the slot: entries below guaShiListSize
				// get gs_ images, and later entries get qs_ images.
				if (i < gameScreen.gameWorld.guaShiListSize) {
					button.setBackImg("dg/bagua/gs_" + quality[i] + ".n", "dg/bagua/gs_" + quality[i] + ".n",
							true);
				} else {
					button.setBackImg("dg/bagua/qs_" + quality[i] + ".n", "dg/bagua/qs_" + quality[i] + ".n",
							true);
					
				}
				
				button.echoEnd = false;
				addNewView(button);
				
			}
		}
	
		
	}

	/**
	 * Reapplies images to all eight position buttons so that only the current baGuaIndex shows the
	 * swapped pair; the views must already exist from init, or getItemById will not find them.
	 */
	private void refrushBaBuaButton() {/**
	 * 刷新卦位
	 */
		for (int i = 0; i < BAGUA2_BOTTOM.length; i++) {
			if (i < gameScreen.gameWorld.openBaGuaWeiNum) {
				if (i == gameScreen.baGuaIndex) {
					((UI_Button) getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/xq_0" + i + "_2.n", "dg/bagua/xq_0" + i + ".n", true);
				} else {
					((UI_Button) getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/xq_0" + i + ".n", "dg/bagua/xq_0" + i + "_2.n", true);
				}
			} else {
				if (i == gameScreen.baGuaIndex) {
					((UI_Button) getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/wxq_0" + i + "_2.n", "dg/bagua/wxq_0" + i + ".n", true);
				} else {
					((UI_Button) getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/wxq_0" + i + ".n", "dg/bagua/wxq_0" + i + "_2.n", true);
				}
			}
			
		}
	}

	

	/**
	 * Rebuilds what depends on the selected position's data: the centre box, the info panel and
	 * the bottom row. The position buttons and background are left alone. Old views are deleted
	 * before new ones are added with the same ids.
	 */
	public void refrushBaGuaView() {
			UI_ImageBox info_bg;
			int i;
			// 信息框
			quality = gameScreen.gameWorld.setGuaShiQualityList();
			// Removed first because the new position may have no inlaid stone, in which case no
			// new centre box is added.
			delViewById(ID_XIANG_IMAGE);//刷新卦石变量时 如果当前是详情界面 则去掉详情界面
			delViewById(INFO_BG_IMAGE);
			if (gameScreen.baGuaIndex > gameScreen.gameWorld.openBaGuaWeiNum - 1) {// 没开启的卦位显示为没有开启
				start = 0;
				infobackImage = GUtils.createImage("dg/bagua/no_open.n");

			} else if (gameScreen.gameWorld.xiangQieWei[gameScreen.baGuaIndex] == 1) {// 显示卦石详情
				start = 1;
				infobackImage = GUtils.createImage("dg/bagua/content_bg.n");
				UI_ImageBox box_bg = new UI_ImageBox(ui);
				box_bg.setItemProperty(
						UIConstants.getUIXDIP(w / 2 - 20 + 7),
						UIConstants.getUIXDIP(h / 2 - 20 - 20), 41, 41,
						ID_XIANG_IMAGE, pointer_layer + 2, true, true);
				
				box_bg.setSelfProperty(GUtils.createImage("dg/bagua/gs_" + quality[0] + ".n"), false, -1);
				addNewView(box_bg);
			} else {
				start = 0;
				infobackImage = GUtils.createImage("dg/bagua/tishi.n");
			}

			info_bg = new UI_ImageBox(ui);
			info_bg.setItemProperty(UIConstants.getUIXDIP(w / 2 - infobackImage.getWidth()/2 + 7),
					UIConstants.getUIXDIP(h / 2 - infobackImage.getHeight() / 2 - 20),
					UIConstants.getUIXDIP(164), UIConstants.getUIXDIP(88), INFO_BG_IMAGE,
					pointer_layer + 1, false, false);

			info_bg.setSelfProperty(infobackImage, false, -1);
			addNewView(info_bg);
			
			
			//删除所有卦石框
			for(i = 0;i<GUASHI_BOTTOM.length;i++){
				// All seven ids are cleared, because the new list may be shorter than the old one.
				delViewById(GUASHI_BOTTOM[i]);
			}
			//底下部位的卦石显示
			for (i = start; i < gameScreen.gameWorld.setGuaShiNameList(gameScreen.baGuaIndex).length; i++) {
				if (gameScreen.gameWorld.guaShiListSize + gameScreen.gameWorld.kunShiListSize > 0) {
					UI_Button button = new UI_Button(ui);
					if (start > 0) {
						button.setItemProperty(UIConstants.getUIXDIP(right_X - button_W * 2 - button_W / 2 - 12
								+ (i-1) * (41 + 10)), UIConstants.getUIXDIP(h - 50), UIConstants.getUIXDIP(41),
								UIConstants.getUIXDIP(41), GUASHI_BOTTOM[i-1],
								pointer_layer + 2, false, true);
					} else{
						button.setItemProperty(UIConstants.getUIXDIP(right_X - button_W * 2 - button_W / 2 - 12
								+ i * (41 + 10)), UIConstants.getUIXDIP(h - 50), UIConstants.getUIXDIP(41),
								UIConstants.getUIXDIP(41), GUASHI_BOTTOM[i],
								pointer_layer + 2, false, true);
					}
					if (i < gameScreen.gameWorld.guaShiListSize) {
						button.setBackImg("dg/bagua/gs_" + quality[i] + ".n", "dg/bagua/gs_" + quality[i] + ".n",
								true);
					} else {
						button.setBackImg("dg/bagua/qs_" + quality[i] + ".n", "dg/bagua/qs_" + quality[i] + ".n",
								true);					
					}	
					button.echoEnd = false;
					addNewView(button);
				}
			}
			// Runs last so the selection frame is redrawn after the row it marks has been rebuilt.
			refrushGuaShi();
	}

	/**
	 * Removes the selection frame and redraws it only for a valid gaShiListIndex (not -1 and below
	 * 7). At x = w/2 - 176 + index*51, y = h - 53 and size 49×48, it sits 4 pixels left of and 3
	 * pixels above the matching 41×41 button.
	 */
	private void refrushGuaShi() {/**
	 * 卦石界面刷新
	 */
		delViewById(BOX_BG_IMAGE);

		if (gameScreen.gaShiListIndex != -1 && gameScreen.gaShiListIndex < GUASHI_BOTTOM.length) {

			UI_ImageBox box_bg = new UI_ImageBox(ui);
			box_bg.setItemProperty(
					UIConstants.getUIXDIP(w / 2 - 128 - 32 - 16
							+ gameScreen.gaShiListIndex * (41 + 10)),
					UIConstants.getUIXDIP(h - 53), 49, 48, BOX_BG_IMAGE, pointer_layer + 1,
					false, false);
			box_bg.setSelfProperty(GUtils.createImage("dg/bagua/guashi_bg_dd.n"), false, -1);
			addNewView(box_bg);

		}

	}

	/**
	 * Deletes every id this class declares, so nothing it may have added stays on the parent view.
	 */
	@Override
	public void clearAllUIView() {/**
	 * UI清除
	 */
		byte i;
		delViewById(BAGUA_INF_TITLE);
		delViewById(DEILIST);
		delViewById(BAGUA_TITLE);
		delViewById(BAGUA_BOXS);
		delViewById(SALE_BOTTOM);
		delViewById(ID_IMAGE);
		delViewById(BOX_BG_IMAGE);
		delViewById(INFO_BG_IMAGE);
		delViewById(ID_XIANG_IMAGE);
		for (i = 0; i < BAGUA_BOTTOM.length; i++) {
			delViewById(BAGUA_BOTTOM[i]);
		}
		for (i = 0; i < BAGUA2_BOTTOM.length; i++) {
			delViewById(BAGUA2_BOTTOM[i]);
		}
		for (i = 0; i < GUASHI_BOTTOM.length; i++) {
			delViewById(GUASHI_BOTTOM[i]);
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {/**
	 * UI事件处理函数
	 */

		if (type == 13) {
			// Event type 13 with action 0 is checked first against the eight position buttons,
			// then against the seven stone buttons.
			if (action == 0) {
				byte i, j;
				for (i = 0; i < BAGUA2_BOTTOM.length; i++) {//刷新卦位按钮
					if (id == BAGUA2_BOTTOM[i]) {
						// The selection is stored before refrushBaBuaButton, which reads
						// baGuaIndex to decide which button gets the swapped images.
						gameScreen.baGuaIndex = i;
						refrushBaBuaButton();
						// For a locked position, the frame, centre box, panel and row are all
						// removed locally and only the not-open panel is shown; no message is
						// sent.
						if (i >= gameScreen.gameWorld.openBaGuaWeiNum) {
							delViewById(BOX_BG_IMAGE);
							delViewById(ID_XIANG_IMAGE);
							delViewById(INFO_BG_IMAGE);
							for (j = 0; j < GUASHI_BOTTOM.length; j++) {
								delViewById(GUASHI_BOTTOM[j]);
							}
							infobackImage = GUtils.createImage("dg/bagua/no_open.n");
							UI_ImageBox info_bg = new UI_ImageBox(ui);
							info_bg.setItemProperty(
									UIConstants.getUIXDIP(
											w / 2 - infobackImage.getWidth() / 2 + 7),
									UIConstants.getUIXDIP(
											h / 2 - infobackImage.getHeight() / 2 - 20),
									UIConstants.getUIXDIP(164), UIConstants.getUIXDIP(88), INFO_BG_IMAGE,
									pointer_layer + 1, false, false);
							info_bg.setSelfProperty(infobackImage, false, -1);
							addNewView(info_bg);
						} else {
							// 向服务器发送请求卦位卦石信息消息
							gameScreen.gameWorld.sendBaGuaShiListMessage(gameScreen.baGuaIndex);
							//将第一次进入八卦界面置为false
							gameScreen.oneEnterBagua = false;
							// For an open position the frame is cleared and the selection reset to
							// -1. The panel and bottom row are not rebuilt here; refrushBaGuaView
							// is what rebuilds them.
							gameScreen.gaShiListIndex = -1;
							delViewById(BOX_BG_IMAGE);
						}

					}

				}
					for(j = 0; j < GUASHI_BOTTOM.length;j++){
						if(id ==GUASHI_BOTTOM[j]){
							gameScreen.gaShiListIndex = j;
							// The frame is drawn before the index is shifted below, so it lines up
							// with the tapped column j.
							refrushGuaShi();
							// Unlike init, this branch checks xiangQieWei for null before reading
							// the inlaid flag.
							if(gameScreen.gameWorld.xiangQieWei!=null&&gameScreen.gameWorld.xiangQieWei[gameScreen.baGuaIndex] == 1){//显示卦石详情
								// With an inlaid stone, button j shows list entry j + 1 because
								// entry 0 sits in the centre box. For example, tapping j = 2 gives
								// entry 3. The shifted value stays in gaShiListIndex.
								gameScreen.gaShiListIndex += 1;
								if (gameScreen.gaShiListIndex < gameScreen.gameWorld.guaShiListSize) {
									gameScreen.addSthDetail(38, gameScreen.gaShiListIndex,
											setGuaShiDetail(gameScreen.gaShiListIndex), null, getimage(gameScreen.gaShiListIndex));
									
								} else {
									// Entries from guaShiListSize onward are read from the second
									// list with a rebased index. For example, entry 5 with
									// guaShiListSize 4 asks setKunShiDetail for 1.
									gameScreen.addSthDetail(38, gameScreen.gaShiListIndex,
											gameScreen.gameWorld.setKunShiDetail((byte) (gameScreen.gaShiListIndex - gameScreen.gameWorld.guaShiListSize)),
											null, getimage(gameScreen.gaShiListIndex));
								}
								
							}else{
								// Same split as above, but passing kind 37 instead of 38 and with
								// no shift of the index.
								if (gameScreen.gaShiListIndex < gameScreen.gameWorld.guaShiListSize) {
									gameScreen.addSthDetail(37, gameScreen.gaShiListIndex,
											setGuaShiDetail(gameScreen.gaShiListIndex), null, getimage(gameScreen.gaShiListIndex));
								} else {
									gameScreen.addSthDetail(37, gameScreen.gaShiListIndex,
											gameScreen.gameWorld.setKunShiDetail((byte) (gameScreen.gaShiListIndex - gameScreen.gameWorld.guaShiListSize)),null, getimage(gameScreen.gaShiListIndex));
								}
							}
							
						}
						
					}

			}

		} else if (type == 8) {
			if (id == BAGUA_BOXS) {
				// The list's selection is truncated to a byte when stored.
				gameScreen.gaShiListIndex = (byte) ((UI_List) getItemById(BAGUA_BOXS)).whichSelected;
			}
		} else if (type == 4) {//长按卦石
			if (id == ID_XIANG_IMAGE) {
					// Opens the selected position's info from getGuaWeiInfr, with kind and index
					// both -1, showing the entry-0 image used by the centre box.
					gameScreen.addSthDetail(-1, -1, getGuaWeiInfr(), null,GUtils.createImage("dg/bagua/gs_" + quality[0] + ".n"));
			}

		}

	}

}
