/*
 * Shows the battle-soul strengthening page built around three soul buttons. If
 * screen.hunluPos[1][0] is -1, only a closed-state text box is added. Otherwise init builds the
 * buttons and qiangHuaState decides the rest: in state 1 it adds the attribute text, strengthen
 * button and cost from screen fields, and in state 2 it first asks the server for the focused
 * soul's data. Tapping a soul swaps button images, stores the focus in screen.hunluFoucs and
 * requests that soul's data, while any other button press requests an upgrade. preDraw paints the
 * background and, in state 1, an experience gauge clipped by screen.powerPercent.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class ViewQiangHun extends AbstractGameUIWithPopMenu {

	private GLClip exp_no;
	private GLClip exp_ful;
	/**
	 * Set when the furnace is closed; preDraw then draws none of its own images.
	 */
	private boolean noOpen = false;

	private boolean drawnoopen = false;

	private final byte ID_TEXT_NOOPEN = 1; // 魂炉未开启

	private final byte ID_BTN_HUN_MING = 2; // 命魂
	private final byte ID_BTN_HUN_DI = 3; // 地魂
	private final byte ID_BTN_HUN_TIAN = 4; // 天魂
	// 属性文本
	private final byte ID_INFO1 = 5;
	private final byte ID_INFO2 = 6;
	private final byte ID_INFO3 = 7;


	private final byte ID_BTN = 8;// 按钮
	private final byte ID_ITEM2 = 9; // 消耗
	private final byte ID_MONEY = 10; // 消耗金钱

	private byte[] id_hunlu = { ID_BTN_HUN_MING, // 命魂
			ID_BTN_HUN_DI, // 地魂
			ID_BTN_HUN_TIAN // 天魂
	};

	/**
	 * Top-left corners of the three 99x99 soul buttons in id_hunlu order: two along the bottom,
	 * the third above them.
	 */
	private int[][] hun_pos = { { 107, 273 },
		{ 368, 273 },
		{ 233, 29 } };
	/**
	 * Each row holds the normal and selected image of one soul; passing the pair swapped to
	 * setNewImg shows that button as focused.
	 */
	private String[][] imagenoopenHun = {
			{ "dg/hun/hun_btn/qianghun_m_n.n",
					"dg/hun/hun_btn/qianghun_m_s.n" },
					{ "dg/hun/hun_btn/qianghun_di_n.n",
						"dg/hun/hun_btn/qianghun_di_s.n" },
						{ "dg/hun/hun_btn/qianghun_t_n.n",
							"dg/hun/hun_btn/qianghun_t_s.n" } };
	private String[][] imageopenHun = {
			{ "dg/hun/hun_btn/qianghun_openm_n.n",
					"dg/hun/hun_btn/qianghun_openm_s.n" },
					{ "dg/hun/hun_btn/qianghun_opendi_n.n",
						"dg/hun/hun_btn/qianghun_opendi_s.n" },
						{ "dg/hun/hun_btn/qianghun_opent_n.n",
							"dg/hun/hun_btn/qianghun_opent_s.n" } };
	/**
	 * Gauge images per soul, empty first and full second, indexed by focus.
	 */
	private String[][] imageExp = {
			{ "dg/hun/qianghu_exp_m_no.n",
					"dg/hun/qianghu_exp_m_ful.n" },
					{ "dg/hun/qianghu_exp_d_no.n",
						"dg/hun/qianghu_exp_d_ful.n" },
						{ "dg/hun/qianghu_exp_t_no.n",
							"dg/hun/qianghu_exp_t_ful.n" } };

	/** 焦点 */
	private byte focus = 0;
	/**
	 * Starts at 0 like focus, so the first tap restores button 0's image pair before highlighting
	 * the tapped one.
	 */
	private byte prefocus = 0;

	/** 显示属性宽高 */
	private int shuxing_w;
	private int shuxing_h;
	/** 显示属性坐标 */
	private int shuxing_x;
	private int shuxing_y;
	private int btn_w;
	private int btn_h;
	/** 经验条 */
	private int exp_x;
	private int exp_y;
	private int exp_w;
	private int exp_h;
	/** 背景图片 */
	private GLClip back_bg;
	/** 属性背景图片 */
	private GLClip shuxing_bg;
	/** no open */
	private GLClip npopen;
	private GameScreen screen;

	private GameWorld gameWorld;

	/**
	 * 0 draws the not-open image, 1 shows the attribute panel and 2 means data must first be
	 * requested; set by the constructor and replaced by initShuXing.
	 */
	private byte qiangHuaState;

	public ViewQiangHun(GameUi gameUi, byte isCan) {
		super(gameUi);

		/** 显示属性宽高 */
		shuxing_w = 400;
		shuxing_h = 85;
		/** 显示属性坐标 */
		shuxing_x = ((w - shuxing_w) >> 1);
		shuxing_y = h - shuxing_h - 2;
		btn_w = 81;
		btn_h = 47;
		/** 经验条 */
		exp_x = 221;
		exp_y = 170;
		exp_w = 126;
		exp_h = 124;
		/** 背景图片 */
		back_bg = GUtils.createImage("dg/hun/qianghu_bg.n");
		/** 属性背景图片 */
		shuxing_bg = GUtils.createImage("dg/hun/hun_shuxing_bg.n");
		npopen = GUtils.createImage("dg/hun/noopen.n");

		screen = (GameScreen) gameUi.vs;
		gameWorld = screen.gameWorld;
		noOpen = false;

		qiangHuaState = isCan;
		// Row 1 of hunluPos holds the open flags checked in init; -1 in its first entry means only
		// the tip text is built.
		if (screen.hunluPos[1][0] == -1) {
			initNoOpen();
		} else {
			init();
		}
	}

	private void initNoOpen() {

		noOpen = true;
		UI_TextBox tip = new UI_TextBox(ui);
		tip.setItemProperty(15, (h / 2 - Defaults.sfh * 2),
				w - 40, Defaults.sfh * 3, ID_TEXT_NOOPEN, pointer_layer,
				false, false);
		tip.setSelfProperty(null, -1, "暂未开启", -1);
		addNewView(tip);
	}

	private void init() {
		// One button per column of hunluPos; the column count must stay within the three entries
		// of hun_pos, id_hunlu and the image tables.
		for (int i = 0; i < screen.hunluPos[0].length; i++) {
			UI_Button hunButton = new UI_Button(ui);
			hunButton.setItemProperty(hun_pos[i][0], hun_pos[i][1], 99, 99,
					id_hunlu[i], pointer_layer, true, true);
			hunButton.setSelfProperty("", -1);
			if (screen.hunluPos[1][i] == 1) {// 启动
				// The focused open soul gets its pair swapped so the selected image shows as the
				// normal one.
				if (i == focus) {// 为焦点
					hunButton.setNewImg(imageopenHun[i][1], imageopenHun[i][0]);
				} else {// 非焦点
					hunButton.setNewImg(imageopenHun[i][0], imageopenHun[i][1]);
				}
			} else {
				hunButton.setNewImg(imagenoopenHun[i][0], imagenoopenHun[i][1]);
			}
			addNewView(hunButton);
		}
		if (qiangHuaState == 1) {
			initShuXing(qiangHuaState);
		} else {
			// In state 2 the panel is not built here; the current focus is sent to the server and
			// saved in screen.hunluFoucs.
			if (qiangHuaState == 2) {
				// 向服务端请求属性数据
				gameWorld.sendBATTLE_SOUL_STRONG_MANAGER(focus);
				screen.hunluFoucs = focus;
			}
		}
	}

	/**
	 * 初始化强化属性显示
	 */
	public void initShuXing(byte qiangHuState) {
		qiangHuaState = qiangHuState;
		// Removes the old panel views first so that calling this again does not stack duplicate
		// ids.
		delViewById(ID_INFO1);
		delViewById(ID_INFO2);
		delViewById(ID_INFO3);
		delViewById(ID_BTN);
		delViewById(ID_MONEY);
		delViewById(ID_ITEM2);

		if (qiangHuaState == 1) {
			// The gauge images follow the current focus and are loaded again on each call in state
			// 1.
			exp_no = GUtils.createImage(imageExp[focus][0]);
			exp_ful = GUtils.createImage(imageExp[focus][1]);

			String[] info1 = new String[3];
			String[] info2 = new String[3];
			String[] info3 = new String[3];

			info1[0] = "强化等级" + screen.powerLevel + "级";
			info1[1] = "本级强化加成:" + screen.curAddition + "%";
			info1[2] = "下级强化加成:" + screen.nextAddition + "%";
			// Each row is split over two columns, so with pro1_first 10 and pro1_second 12 the row
			// reads "10->" followed by a green "12".
			info2[0] = screen.pro1_first + "->";
			info2[1] = screen.pro2_first + "->";
			info2[2] = screen.pro3_first + "->";
			info3[0] = screen.pro1_second + "";
			info3[1] = screen.pro2_second + "";
			info3[2] = screen.pro3_second + "";

			// 属性
			UI_TextBox text1 = new UI_TextBox(ui);
			text1.setItemProperty(shuxing_x, shuxing_y, 175, shuxing_h,
					ID_INFO1, pointer_layer, false, false);
			text1.setSelfProperty(null, -1, info1, new int[] { -1, -1,
					Defaults.C_GREEN_FREE });
			text1.setBackImg((GLClip) null);
			addNewView(text1);
			UI_TextBox text2 = new UI_TextBox(ui);
			// The three text columns sit at offsets 0, 175 and 283 inside the 400-pixel panel.
			text2.setItemProperty(shuxing_x + 175, shuxing_y, 110,
					shuxing_h, ID_INFO2, pointer_layer, false, false);
			text2.setSelfProperty(null, -1, info2, new int[] { -1, -1, -1 });
			text2.setBackImg((GLClip) null);
			addNewView(text2);
			UI_TextBox text3 = new UI_TextBox(ui);
			text3.setItemProperty(shuxing_x + 283, shuxing_y, 115,
					shuxing_h, ID_INFO3, pointer_layer, false, false);
			text3.setSelfProperty(null, -1, info3, new int[] {
					Defaults.C_GREEN_FREE, Defaults.C_GREEN_FREE,
					Defaults.C_GREEN_FREE });
			text3.setBackImg((GLClip) null);
			addNewView(text3);

			// 强化按钮
			UI_Button ninghunBtn = new UI_Button(ui);
			ninghunBtn.setItemProperty(w - btn_w - 10, h - btn_h - 10, btn_w,
					btn_h, ID_BTN, pointer_layer, true, true);
			ninghunBtn.setNewImg("dg/qh.n", "dg/qh-2.n");
			addNewView(ninghunBtn);

			// 消耗
			UI_StringItem item2 = new UI_StringItem(ui);
			item2.setItemProperty(10, 5, 82, 21, ID_ITEM2, pointer_layer,
					false, false);
			item2.setSelfProperty("", -1, false, true, 0xff888888, false);
			item2.setBackImage("dg/hun/xiaohao.n");
			addNewView(item2);
			// 金钱
			UI_MoneyBox moneybox = new UI_MoneyBox(ui);
			moneybox.setItemProperty(95, 2, Utils.getDip(200),
					Utils.getDip(20), ID_MONEY, pointer_layer, false, false);
			moneybox.setSelfProperty(screen.powerMoney, 2, true);
			moneybox.echoEnd = true;
			addNewView(moneybox);

		}

	}

	@Override
	public void doEvent(int type, int id, int action) {
		switch (type) {
		case 13:
			// Ids 2 to 4 are the soul buttons, so focus becomes 0 to 2 in id_hunlu order.
			if (id >= id_hunlu[0] && id <= id_hunlu[2]) {// 替换按钮图片
				focus = (byte) (id - id_hunlu[0]);
				UI_Button btnpre;
				// 不是第一次点击
				if (prefocus != -1) {
					// Swapping the old pair back removes its highlight and swapping the new pair
					// adds one; tapping the already focused button swaps it twice and leaves it
					// highlighted.
					btnpre = (UI_Button) getItemById(id_hunlu[prefocus]);
					if (btnpre != null) {
						btnpre.setNewImg(btnpre.getNewImg2(),
								btnpre.getNewImg1());
					}
				}
				// 没有取消焦点之前不处理
				if (focus != -1) {
					btnpre = (UI_Button) getItemById(id_hunlu[focus]);
					if (btnpre != null) {
						btnpre.setNewImg(btnpre.getNewImg2(),
								btnpre.getNewImg1());
					}
				}
				prefocus = focus;
				// 发送消息给服务端
				gameWorld.sendBATTLE_SOUL_STRONG_MANAGER(focus);
				screen.hunluFoucs = focus;

			} else{
				//请求强化
				gameWorld.sendBATTLE_SOUL_STRONG_UPLEVEL((byte)0, focus);
			}
		default:
			break;
		}
	}

	@Override
	public void preDraw(GL10 gl) {
		if (!noOpen) {

			GUtils.drawBitmap(back_bg, UIConstants.UI_FULL_LEFT_X + x,
					UIConstants.UI_FULL_TOP_Y + y, gl);
			if (qiangHuaState == 1) {
				GUtils.drawBitmap(exp_no, UIConstants.UI_FULL_LEFT_X + x
						+ exp_x, UIConstants.UI_FULL_TOP_Y + y + exp_y, gl);
				// 裁剪区域 开启
				Rect rec = GLClipArea.getClipBounds();
				// The clip rectangle's top rises with powerPercent: at 50 with exp_h 124 it starts
				// 124 - 62 = 62 pixels below exp_y, so only the lower part of the full gauge
				// covers the empty one. The earlier clip bounds are saved first and restored by
				// resumeRec.
				GLClipArea.begin(UIConstants.UI_FULL_LEFT_X + x + exp_x,
						UIConstants.UI_FULL_TOP_Y + y + exp_y + exp_h - exp_h
						* screen.powerPercent / 100, exp_w, exp_h
						* screen.powerPercent);
				GUtils.drawBitmap(exp_ful, UIConstants.UI_FULL_LEFT_X + x
						+ exp_x, UIConstants.UI_FULL_TOP_Y + y + exp_y, gl);
				// 裁剪区域 关闭
				GLClipArea.resumeRec(rec);

				// Panel background drawn 20 pixels left of and 2 pixels above the text columns,
				// stretched to 400 by 85.
				GUtils.drawBitmap(shuxing_bg, UIConstants.UI_FULL_LEFT_X + x
						+ shuxing_x - 20, UIConstants.UI_FULL_TOP_Y + y
						+ shuxing_y - 2, shuxing_w, shuxing_h, gl);
			} else if(qiangHuaState == 0){
				// 未开启
				GUtils.drawBitmap(npopen, UIConstants.UI_FULL_LEFT_X + x
						+ 161, UIConstants.UI_FULL_TOP_Y + y + 105, gl);
			}

		}
	}

	@Override
	public void clearAllUIView() {

		// Removes every view id this page can create, including ids absent in the current state.
		delViewById(ID_BTN_HUN_DI);
		delViewById(ID_BTN_HUN_MING);
		delViewById(ID_BTN_HUN_TIAN);
		delViewById(ID_BTN);
		delViewById(ID_INFO1);
		delViewById(ID_INFO2);
		delViewById(ID_INFO3);
		delViewById(ID_MONEY);
		delViewById(ID_TEXT_NOOPEN);
		delViewById(ID_ITEM2);
		for (int i = 0; i < imageExp.length; i++) {
			UiImageManager.realeaseClip(imageExp[i]);
		}
		for (int i = 0; i < imagenoopenHun.length; i++) {
			UiImageManager.realeaseClip(imagenoopenHun[i]);
		}
		for (int i = 0; i < imageopenHun.length; i++) {
			UiImageManager.realeaseClip(imageopenHun[i]);
		}
		UiImageManager.realeaseClip(back_bg);
		UiImageManager.realeaseClip(shuxing_bg);
		UiImageManager.realeaseClip(exp_no);
		UiImageManager.realeaseClip(exp_ful);
		UiImageManager.realeaseClip(npopen);
	}

}
