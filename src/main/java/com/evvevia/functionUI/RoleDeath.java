/*
 * Shows the death dialog: a message box above a row of revive buttons plus a chat button. init
 * builds both views and gives buttons ids from 2 upward, with chat always last. If no revive
 * options are passed, it switches to a wait-for-match-end mode with chat as the only button.
 * doEvent sends a revive request for ids 2 to 5, or opens chat at layer DEATH_CHAT_LAYER. draw
 * dims the whole screen and loads the background image the first time it runs.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 角色死亡
 */
public class RoleDeath extends GameUi {
	
	
	/**
	 * Loaded on the first draw call and drawn from the second call on.
	 */
	private GLClip backImg;
	
	
	/**
	 * Ids are index + 2; with three options the ids are 2, 3, 4 and chat gets 5.
	 */
	private int[] buttonId;
	
	private final byte TEXTBOX = 0;
	private final byte LABLE = 1;
	/**
	 * Written to GameScreen.LIAOTIAN_LAYER before chat opens, so the chat view uses this layer.
	 */
	public static final int DEATH_CHAT_LAYER = 55;

	public RoleDeath(AbstractView gs, int x, int y, int w, int h, int id,
			int layer) {
		super(gs, x, y, w, h, id, layer, null);
	}

	/**
	 * Reset on each init and set when no revive options are given; doEvent then treats the only
	 * button as chat.
	 */
	private boolean zhanchangdead = false;
	public void init(String title,String[] buttonMenu){
		zhanchangdead = false;
		if(title == null || title.length() == 0){
			title = "角色已经死亡";
		}
		// An empty option list replaces any supplied title with the wait-for-match-end message.
		if(buttonMenu == null || buttonMenu.length == 0){
			title = "角色死亡，请等待比赛结束";
			zhanchangdead = true;
		}
		UI_TextBox textBox = new UI_TextBox(this); 
		textBox.setItemProperty(Utils.getDip(10), Utils.getDip(10), Utils.getDip(w - 20), Utils.getDip(80),
				TEXTBOX, pointer_layer, true, true);
		textBox.setSelfProperty(null, 0xFF000000, new String[]{title}, new int[]{0xFFFFFFFF});
		textBox.echoEnd = true;
		addNewView(textBox);
		
		if(zhanchangdead){
			String[] menu = {"聊天"};
			// Only the chat button, so its id is 2.
			buttonId = new int[menu.length];
			for (int c = 0; c < buttonId.length; c++) {
				buttonId[c] = c + 2;
			}
			UI_PageLable lable = new UI_PageLable(this);
			lable.setItemProperty(Utils.getDip(10), Utils.getDip(90), Utils.getDip(w - 20), Utils.getDip(h - 120), LABLE,
					pointer_layer, true, true);
			lable.setSelfProperty(50, menu, buttonId, true, w - 20, 40,
					0xFFFF0000);
			lable.echoEnd = true;
			addNewView(lable);
			return;
		}
		
		// Copies the revive options and appends chat, so the array is one longer than buttonMenu.
		String[] temp = new String[buttonMenu.length + 1];
		int c;
		for(c = 0;c < buttonMenu.length;c++){
			temp[c] = buttonMenu[c];
		}
		temp[temp.length - 1] = "聊天";
		buttonId = new int[temp.length];
		for (c = 0; c < buttonId.length; c++) {
			buttonId[c] = c + 2;
		}
		UI_PageLable lable = new UI_PageLable(this);
		lable.setItemProperty(Utils.getDip(10), Utils.getDip(90), Utils.getDip(w - 20), Utils.getDip(h - 120), LABLE,
				pointer_layer, true, true);
		lable.setSelfProperty(50, temp, buttonId, true, w - 20, 40,
				0xFFFF0000);
		lable.echoEnd = true;
		addNewView(lable);
	}
	
	@Override
	public void draw(GL10 gl) {
		UIUtils.drawFullScreenAlpha(gl);
		// On the first frame only the image is created, so the background appears from the next
		// frame.
		if (backImg == null) {
			backImg = new GLClip("dg/tcmb_d.n", true);
		} else {
			backImg.draw(gl, screen_x, screen_y-6, w, h);
		}
		super.draw(gl);
	}

	@Override
	public void doEvent(int tapStatus,final int id,final int index){
		// Only tap status 13 is handled; all other statuses are ignored.
		if (tapStatus != 13) {
			return;
		}
		if (index == 0) {
			GameScreen gameScreen = (GameScreen)vs;
			if(zhanchangdead){
				if (id == buttonId[0]) {
					GameScreen.LIAOTIAN_LAYER = DEATH_CHAT_LAYER;
					gameScreen.initLiaoTian(false);
				}
				return;
			}
			// Chat is checked before the switch because its id can match a revive case, e.g. with
			// two options chat is 4.
			if(id == buttonId[buttonId.length - 1]){
				GameScreen.LIAOTIAN_LAYER = DEATH_CHAT_LAYER;
				gameScreen.initLiaoTian(false);
				return;
			}
			switch (id) {
			// Button id n sends userDeathMenuId[n - 2] and records n - 2 as the chosen index; ids
			// above 5 do nothing.
			case 2:
				// 复活1
				gameScreen.gameWorld.sendheroReliveQuestMessage(gameScreen.gameWorld.userDeathMenuId[0], (byte) 0);
				FrontAlert.Relive_selectIndex = 0;
				break;
			case 3:
				// 复活2
				gameScreen.gameWorld.sendheroReliveQuestMessage(gameScreen.gameWorld.userDeathMenuId[1], (byte) 0);
				FrontAlert.Relive_selectIndex = 1;
				break;
			case 4:
				// 复活3
				gameScreen.gameWorld.sendheroReliveQuestMessage(gameScreen.gameWorld.userDeathMenuId[2], (byte) 0);
				FrontAlert.Relive_selectIndex = 2;
				break;
			case 5:
				// 复活4
				gameScreen.gameWorld.sendheroReliveQuestMessage(gameScreen.gameWorld.userDeathMenuId[3], (byte) 0);
				FrontAlert.Relive_selectIndex = 3;
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void update() {
		super.update();
	}
}
