/*
 * A half-screen confirmation alert drawn over a background image. init(alertType) picks a message
 * and decides which button slots exist, then adds a text box and one or two image buttons as child
 * views. doEvent acts on those buttons: it closes the alert, calls back into the GameUi given by
 * setGameUi, or calls gs.renwuchuansong(). resetText can later swap the message by re-splitting it
 * to the text box width, but only after init has added the text box.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class HalfScreenAlert extends GameUi {

	/**
	 * Alert kinds passed to init; each one selects the message, the button layout and the confirm
	 * action taken in doEvent.
	 */
	public static final int CHUANSONG = 0;
	public static final int LINGQULIBAO = 1;
	public static final int BUKEFASONGLIAOTIAN = 2;
	public static final int DIUQI = 3;
	public static final int YIZHAN = 4;
	private GameUi gameUi;
	private int alertType = CHUANSONG;
	private int buttonWid = 60;
	private int buttonHei = 40;
	/**
	 * Child item ids; doEvent and resetText find the children by these ids, so the three values
	 * must stay distinct.
	 */
	private final byte TEXTBOX = 0;
	private final byte LEFTBUTTON = 1;
	private final byte RIGHTBUTTON = 2;
	private GameScreen gs;
	private GameWorld gameWorld;

	private GLClip backBitmap;

	/**
	 * vs must be a GameScreen or the cast throws; the background is loaded once here, and draw
	 * skips it if the load returned null.
	 */
	public HalfScreenAlert(AbstractView vs, int x, int y, int w, int h, int id, int pointer_layer) {
		super(vs, x, y, w, h, id, pointer_layer, null);
		gs = (GameScreen) vs;
		gameWorld = gs.gameWorld;
		backBitmap = GUtils.createImage("dg/alert_bg.n");
	}

	/**
	 * Callback target for DIUQI and YIZHAN confirmations; it must be set before either confirm
	 * button is pressed, because doEvent calls it with no null check.
	 */
	public void setGameUi(GameUi gameUi) {
		this.gameUi = gameUi;
	}

	public void init(int alertType) {

		String informationStr = null;

		// Only whether these labels are null matters: they choose the button layout below, and the
		// buttons themselves get empty text with image faces.
		String leftButtonStr = null;
		String RightButtonStr = null;
		this.alertType = alertType;
		// CHUANSONG, DIUQI and YIZHAN get a confirm and a back button; LINGQULIBAO and
		// BUKEFASONGLIAOTIAN get only a centred back button.
		if (this.alertType == CHUANSONG) {
			informationStr = "确定要传送吗？";
			leftButtonStr = "确定";
			RightButtonStr = "返回";
		} else if (this.alertType == LINGQULIBAO) {
			informationStr = "想当特务？口令到底是什么？";
			RightButtonStr = "返回";
		} else if (this.alertType == BUKEFASONGLIAOTIAN) {
			informationStr = "请选择频道发送";
			RightButtonStr = "返回";
		} else if (this.alertType == DIUQI) {
			informationStr = "确定丢弃吗？";
			leftButtonStr = "确定";
			RightButtonStr = "返回";
		} else if (this.alertType == YIZHAN) {
			// 传送
			informationStr = "传送";
			leftButtonStr = "确定";
			RightButtonStr = "返回";
		}

		// 内容
		UI_TextBox textBox = new UI_TextBox(this);
		// Text area is inset 40 left and 50 top, with height h minus 160; for w=400, h=300 that is
		// 320 wide and 140 tall before dip conversion, which leaves room for the buttons at h-86.
		textBox.setItemProperty(Utils.getDip(40), Utils.getDip(50), Utils.getDip(w - 80), Utils.getDip(h - 60 - 100),
				TEXTBOX, pointer_layer, true, true);
		textBox.setSelfProperty(null, -1, new String[] { informationStr },
				new int[] { -1 });
		textBox.setBackImg((GLClip) null);
		textBox.echoEnd = true;
		addNewView(textBox);

		if (leftButtonStr != null && RightButtonStr != null) {
			// 左按钮
			UI_Button leftButton = new UI_Button(this);
			// Confirm sits at w-146 (254 for w=400) and back at 50, both 96 by 44, so in the
			// two-button layout confirm is on the right.
			leftButton.setItemProperty(Utils.getDip(w - 146), h - 86, Utils.getDip(96), Utils.getDip(44), LEFTBUTTON, pointer_layer,
					false, true);
			leftButton.setSelfProperty("", -16711936);
			leftButton.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
			leftButton.echoEnd = true;
			addNewView(leftButton);

			// 右按钮
			UI_Button rightButton = new UI_Button(this);
			rightButton.setItemProperty(Utils.getDip(50), h - 86, Utils.getDip(96), Utils.getDip(44), RIGHTBUTTON, pointer_layer,
					false, true);
			rightButton.setSelfProperty("", -16711936);
			rightButton.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");
			rightButton.echoEnd = true;
			addNewView(rightButton);

		} else if (leftButtonStr != null && RightButtonStr == null) {
			// 中间按钮
			UI_Button middleButton = new UI_Button(this);
			// A single button is centred: (w-96)/2 gives 152 for w=400.
			middleButton.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44), LEFTBUTTON, pointer_layer,
					false, true);
			middleButton.setSelfProperty("", -16711936);
			middleButton.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
			middleButton.echoEnd = true;
			addNewView(middleButton);

		} else if (RightButtonStr != null && leftButtonStr == null) {
			// 中间按钮
			UI_Button middleButton = new UI_Button(this);
			middleButton.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44), RIGHTBUTTON,
					pointer_layer, false, true);
			middleButton.setSelfProperty("", -16711936);
			middleButton.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");
			middleButton.echoEnd = true;
			addNewView(middleButton);

		}

	}

	@Override
	public void draw(GL10 gl) {

		// The background is drawn first so the child views painted by super.draw appear on top of
		// it.
		if (backBitmap != null) {

			GUtils.drawBitmap(backBitmap, this.screen_x, this.screen_y, gl);
		}
		super.draw(gl);
	}

	public void resetText(String tempInfo) {
		// Null or empty text leaves the current message unchanged.
		if (tempInfo != null && tempInfo.length() > 0) {
			UI_Super uTextBox = getItemById(TEXTBOX);
			if (uTextBox != null) {
				UI_TextBox textBox = (UI_TextBox) uTextBox;
				// Splits the message into lines that fit the box width and gives every line the
				// colour value -1.
				String[] froSpell = FontUtils.splitStringOneScreen(tempInfo, textBox.w);
				int allC[] = new int[froSpell.length];
				for (int i = 0; i < allC.length; i++) {
					allC[i] = -1;
				}
				textBox.setSelfProperty(null, -16777216, froSpell, allC);

			}
		}
	}

	@Override
	public void doEvent(int eventType, int whichItem, int state) {
		switch (eventType) {
		// Only state 0 of event type 13 is handled; other events and states are ignored.
		case 13: {
			switch (state) {
			case 0:
				if (whichItem == LEFTBUTTON) {
					switch (alertType) {
					// DIUQI hands the result to gameUi and leaves the alert open; CHUANSONG closes
					// first and then calls gs.renwuchuansong(); YIZHAN reports CHUANSONG to gameUi
					// and then closes.
					case DIUQI:
						gameUi.alertConfirmed(DIUQI);
						break;
					case CHUANSONG:
						closeSelf();
						gs.renwuchuansong();

						break;
					case YIZHAN:
						gameUi.alertConfirmed(CHUANSONG);
						closeSelf();
						break;
					}

				}
				// The back button closes the alert for every alert kind.
				if (whichItem == RIGHTBUTTON) {
					// 返回
					closeSelf();

				}

				break;
			}
		}
			break;
		}

	}

}
