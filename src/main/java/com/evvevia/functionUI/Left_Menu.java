/*
 * Shows a pop-up game menu with a close button and nine image buttons laid out three per row, each
 * opening a different function. init places the buttons and gives each two images through
 * processMenuImg; doEvent maps button ids 2 to 10 back to actions. Most actions close the menu
 * first, then either send a request through the game world or push a new view onto the screen.
 * draw and update only defer to GameUi.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Left_Menu extends GameUi {
	/**
	 * Ids for the title and close button; the menu buttons start at 2 so they do not collide.
	 */
	private final byte TITLE = 0, EXIT = 1;

	/**
	 * Only the length of this array is read here; its order matches BUTTON_ID and the cases in
	 * processMenuImg.
	 */
	private final String[] menu = { "商城", "人物","背包","社会关系", "战场", "排行榜", "系统", "重选角色", "退出游戏" };

	/**
	 * BUTTON_ID[c] is the id of the c-th button, and doEvent switches on these values.
	 */
	private int[] BUTTON_ID = { 2,3,4,5,6,7,8,9,10 };

	private GameScreen screen;

	public Left_Menu(AbstractView gs, int x, int y, int w, int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer, "dg/bg.n");

		// The cast means this menu must be opened on a GameScreen; doEvent uses it for gameWorld
		// and screen actions.
		screen = (GameScreen) gs;
	}

	public void init() {
		echoEnd = true;

		UI_EXIT exit = new UI_EXIT(this);
		// Close button 80 units in from the right edge, one layer above the menu buttons.
		exit.setItemProperty(Utils.getDip(w - 80), Utils.getDip(12), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// Grid cell size: the width less an 80-unit margin split into three columns, the height
		// less 90 into three rows; e.g. w=800, h=480 gives ww=240, hh=130.
		int ww = (w - 80) / 3;
		int hh = (h - 90) / 3;

		for (int c = 0; c < menu.length; c++) {
			UI_Button button = new UI_Button(this);
			// Each button is its cell less 20 units of padding, converted with getDip.
			int temp_w = Utils.getDip(ww - 20);
			int temp_h = Utils.getDip(hh - 20);
			// Button c goes to column c % 3 and row c / 3; with the example above c=4 lands at x
			// 40+240+10 = 290 and y 130+55 = 185 before getDip.
			button.setItemProperty(Utils.getDip(40 + c % 3 * ww + 10), Utils.getDip(c / 3 * hh + 45 + 10), temp_w, temp_h, (byte) BUTTON_ID[c], pointer_layer, false, true);

			// Images are scaled to the button's getDip size.
			processMenuImg(button, c, temp_w, temp_h);

			button.echoEnd = false;
			addNewView(button);
		}
		echoEnd = true;
	}

	/**
	 * 为按钮加上背景图
	 */
	private void processMenuImg(UI_Button button, int id, int w, int h) {
		// id is the position in menu, not the button id; each case loads its _01 and _02 images.
		switch (id) {
		case 0:// 商城
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/shangcheng_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/shangcheng_02.n"), w, h));
			break;
		case 1:// 人物
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/renwu_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/renwu_02.n"), w, h));
			break;
		case 2:// 背包
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/beibao_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/beibao_02.n"), w, h));
			break;
		case 3:// 社会关系
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/shehuiguanxi_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/shehuiguanxi_02.n"), w, h));
			break;
		case 4:// 战场
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/zhanchang_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/zhanchang_02.n"), w, h));
			break;
		case 5:// 排行榜
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/paihangbang_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/paihangbang_02.n"), w, h));
			break;
		case 6:// 系统
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/xitong_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/xitong_02.n"), w, h));
			break;
		case 7:// 重选角色
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/chongxuanjs_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/chongxuanjs_02.n"), w, h));
			break;
		case 8:// 退出游戏
			button.setNewImg(GUtils.getBigImg(GUtils.createImage("dg/menu/tuichuyouxi_01.n"), w, h), GUtils.getBigImg(GUtils.createImage("dg/menu/tuichuyouxi_02.n"), w, h));
			break;
		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int type, int userId, int action) {

		// Only type 13 with action 0 is handled.
		if (type == 13) {
			if (action == 0) {
				switch (userId) {

				case 2:// 充值
					closeSelf();
					// Clears isRushIntoCharge before requesting the goods pay menu.
					screen.gameWorld.isRushIntoCharge = false;
					screen.gameWorld.sendGetGoodsPayMenuMessage();
					break;
				case 3:// 人物
					// This request leaves the menu open.
					getGameWorld().sendGetRolePropertyMessage();
					break;
				case 4:// 背包
					closeSelf();

					USER_PACK up = new USER_PACK(screen, 1, null);
					screen.addNewView(up);

					break;
				case 5:// 社会关系
					closeSelf();
					getGameWorld().sendSocialsListMessage();
					break;
				case 6:// 战场
					closeSelf();
					Menu_BattleFileld battleFileld = new Menu_BattleFileld(vs, pointer_layer, null);
					vs.addNewView(battleFileld);
					break;
				case 7:// 排行榜
					closeSelf();
					screen.gameWorld.sendSeniorityMenuListMessage();
					break;
				case 8:// 系统
					closeSelf();
					Menu_SystemSet systemSet = new Menu_SystemSet(vs, pointer_layer, null);
					vs.addNewView(systemSet);
					break;
				case 9:// 重选角色
					closeSelf();
					screen.onPressedOfReloadRole();
					break;
				case 10:// 退出游戏
					// Quitting does not close the menu first.
					screen.onPressedOfQuitGame();
					break;
					
				}
			}
		}
	}

	/**
	 * Same cast as the constructor, read through vs.
	 */
	private GameWorld getGameWorld() {
		return ((GameScreen) vs).gameWorld;
	}
}
