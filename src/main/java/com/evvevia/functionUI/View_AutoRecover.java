/*
 * Builds an auto-recover settings panel with a background board, an on/off choice box, HP and MP
 * percentage input boxes and a commit button. The widgets start from the shared GameWorld's
 * arIsOn, arHpRate and arMpRate fields. doEvent routes clicks on the switch or commit button by
 * widget id. Commit reads the widgets back, checks that both rates fall in 1-99 and sends them
 * through GameWorld, while refresh pushes the GameWorld values back into the widgets.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;

/**
 * 自动吃药视图类
 */
public class View_AutoRecover extends AbstractGameUIWithPopMenu {

	/**
	 * Widget ids are used when adding views and again when finding them with getItemById or
	 * deleting them with delViewById, so each must stay unique within this view.
	 */
	private final byte ID_BIG_BOARD = 1;
	private final byte ID_BTN_SWITCH = 2;
	private final byte ID_INPUT_HP = 3;
	private final byte ID_INPUT_MP = 4;
	private final byte ID_BTN_COMMIT = 5;
	GameScreen gs;
	GameWorld gameWorld;

	public View_AutoRecover(GameUi gameUi) {
		super(gameUi);
		// The cast expects the GameUi's vs to be a GameScreen. init runs only after gameWorld is
		// set because it reads the ar fields.
		gs = (GameScreen) gameUi.vs;
		gameWorld = gs.gameWorld;
		init();
	}

	public void init() {
		GLClip bitmap;

		bitmap = GUtils.createImage("dg/auto_recover/big_board.n");
		{
			UI_ImageBox uib = new UI_ImageBox(ui);

			int board_w = 554;
			int board_h = 336;
			int board_x = 2;
			int board_y = 5;
			uib.setItemProperty(board_x, board_y, board_w, board_h,
					ID_BIG_BOARD, pointer_layer - 2, false, false);
			uib.setSelfProperty(bitmap, false, -1);
			addNewView(uib);

			UI_Button btn_commit = new UI_Button(ui);

			int commit_w = 188;
			int commit_h = 45;
			// 370 >> 1 is 185. The y value is 5 + 336 + 32 = 373, which places the button 32
			// pixels below the board's bottom edge.
			int commit_x = 370 >> 1;
			int commit_y = board_y + board_h + 32;

			btn_commit.setNewImg("dg/auto_recover/commit_01.n",
					"dg/auto_recover/commit_02.n");
			btn_commit.setItemProperty(commit_x, commit_y, commit_w, commit_h,
					ID_BTN_COMMIT, pointer_layer + 1, true, true);
			addNewView(btn_commit);

			UI_ChoiceBox btn_switch = new UI_ChoiceBox(ui, (byte) 0);
			int btn_switch_w = 30;
			int btn_switch_h = 40;
			int btn_switch_x = board_x + 36;
			int btn_switch_y = board_y + 28;
			btn_switch.setItemProperty(btn_switch_x, btn_switch_y,
					btn_switch_w, btn_switch_h, ID_BTN_SWITCH,
					pointer_layer + 1, true, true);
			// A one-element array gives the choice box a single unlabelled option whose checked
			// state starts as arIsOn.
			boolean[] choose = { gameWorld.arIsOn };
			btn_switch.setSelfProperty(new String[] { "" }, choose, 50, false);
			addNewView(btn_switch);

			UI_InputBox hp_input = new UI_InputBox(ui, 2);
			int hp_input_x = 148;
			int hp_input_y = 110;
			int hp_input_w = 53;
			int hp_input_h = 27;
			hp_input.setItemProperty(hp_input_x, hp_input_y, hp_input_w,
					hp_input_h, ID_INPUT_HP, pointer_layer + 1, true, true);
			hp_input.setEditAction(6);
			hp_input.setSelfProperty(0xFF000000, 0xFFFFFFFF,
					2, 1, 0xFF00FF00,
					String.valueOf(gameWorld.arHpRate), 42);
			hp_input.setNotDrawBack();
			hp_input.echoEnd = true;
			addNewView(hp_input);

			UI_InputBox mp_input = new UI_InputBox(ui, 2);
			// The MP box reuses the HP box's x, width and height and sits 70 pixels lower (180
			// against 110).
			int mp_input_x = hp_input_x;
			int mp_input_y = 180;
			int mp_input_w = hp_input_w;
			int mp_input_h = hp_input_h;
			mp_input.setItemProperty(mp_input_x, mp_input_y, mp_input_w,
					mp_input_h, ID_INPUT_MP, pointer_layer + 1, true, true);
			mp_input.setEditAction(6);
			mp_input.setSelfProperty(0xFF000000, 0xFFFFFFFF,
					2, 1, 0xFF00FF00,
					String.valueOf(gameWorld.arMpRate), 43);
			mp_input.setNotDrawBack();
			mp_input.echoEnd = true;
			addNewView(mp_input);
		}
	}

	public void refresh() {
		UI_Super uCb = getItemById(ID_BTN_SWITCH);
		if (uCb != null) {
			// This re-applies the same single-option setup as init, using the current arIsOn.
			boolean[] choose = { gameWorld.arIsOn };
			((UI_ChoiceBox) uCb).setSelfProperty(new String[] { "" }, choose,
					50, false);
		}
		UI_Super uIbHp = getItemById(ID_INPUT_HP);
		if (uIbHp != null) {
			((UI_InputBox) uIbHp).changeTxtString(String.valueOf(gameWorld.arHpRate));
		}
		UI_Super uIbMp = getItemById(ID_INPUT_MP);
		if (uIbMp != null) {
			((UI_InputBox) uIbMp).changeTxtString(String.valueOf(gameWorld.arMpRate));
		}
		// The success message is posted every time refresh runs, whether or not any widget was
		// found.
		gameWorld.addmsg("保存设置成功~");
	}

	private void handleCommit() {
		// The stored values act as fallbacks, so a missing widget or unparsable text leaves the
		// current GameWorld value in place.
		boolean onOff = gameWorld.arIsOn;
		byte hpRate = gameWorld.arHpRate;
		byte mpRate = gameWorld.arMpRate;

		UI_Super uCb = getItemById(ID_BTN_SWITCH);
		if (uCb != null) {
			onOff = ((UI_ChoiceBox) uCb).getMulSelect()[0];
		}
		UI_Super uIbHp = getItemById(ID_INPUT_HP);
		if (uIbHp != null) {
			try {
				// Byte.parseByte throws for non-numeric text or values outside -128..127. For
				// example, "200" throws and the stored rate is kept, while "100" parses and is
				// then rejected by the range check.
				hpRate = Byte.parseByte(((UI_InputBox) uIbHp).getEditText());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		UI_Super uIbMp = getItemById(ID_INPUT_MP);
		if (uIbMp != null) {
			try {
				mpRate = Byte.parseByte(((UI_InputBox) uIbMp).getEditText());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If either rate is outside 1-99, nothing is sent. For example, HP 0 or MP 100 only shows
		// the warning.
		if ((hpRate < 1 || hpRate > 99) || (mpRate < 1 || mpRate > 99)) {
			gameWorld.addmsg("药品的百分比设置要在1-99之间哟~");
			return;
		}
		// The boolean switch is sent as 1 for on and 0 for off.
		gameWorld.sendAutoRecoverSetting(!onOff ? (byte) 0 : (byte) 1,
				hpRate, mpRate);
		Log.i("autoRecoverSend", "onOff:"+onOff+",hpRate:"+hpRate+",mpRate:"+mpRate);
	}

	private void handleSwitch() {
		UI_Super us = getItemById(ID_BTN_SWITCH);
		if (us != null) {
			((UI_ChoiceBox) us).changeState();
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// Only the commit and switch ids react here. Events from the board or the input boxes fall
		// through and do nothing.
		if (id == ID_BTN_COMMIT) {
			handleCommit();
		} else if (id == ID_BTN_SWITCH) {
			handleSwitch();
		}
	}

	@Override
	public void clearAllUIView() {
		// Deletes exactly the five ids that init added.
		delViewById(ID_BIG_BOARD);
		delViewById(ID_BTN_COMMIT);
		delViewById(ID_BTN_SWITCH);
		delViewById(ID_INPUT_HP);
		delViewById(ID_INPUT_MP);

	}
}
