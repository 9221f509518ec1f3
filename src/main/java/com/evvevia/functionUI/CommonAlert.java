/*
 * Shows a modal alert for a CommAlert: newAlertInit builds a text box and buttons, draw paints the
 * background under the children, and update closes the alert on timeout. Button clicks reach
 * doEvent and become key codes for KeyEvent. KeyEvent reads loadState bits to decide whether to
 * close and whether to send a reply through the shared gameWorld.sendBuffer. Every close in this
 * class also clears gameWorld.commAlertOn.
 */
package com.evvevia.functionUI;

import com.evvevia.common.CommAlert;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 普通提示
 */
public class CommonAlert extends GameUi {
	private final byte TEXTBOX = 0;
	private final byte LEFTBUTTON = 1;
	private final byte RIGHTBUTTON = 2;

	private GameScreen gameScreen;
	private GameWorld gameWorld;
	private GLClip backBitmap;
	/**
	 * Button labels, replaced from the alert in newAlertInit; a null label skips that button and
	 * makes KeyEvent ignore that side.
	 */
	private String left = "确定", right = "返回";
	private CommAlert currentAlert;

	public CommonAlert(AbstractView view, int x, int y, int w, int h, int id,
			int layer) {
		super(view, x, y, w, h, id, layer, null);
		// The view must be a GameScreen or this cast throws.
		this.gameScreen = (GameScreen) view;
		this.gameWorld = gameScreen.gameWorld;
		backBitmap = GUtils.createImage("dg/alert_bg.n");
	}

	/**
	 * Builds the text box and zero to two buttons from the alert. With a null alert it logs and
	 * returns before adding any child, and left/right keep their previous values; update then
	 * closes the alert.
	 */
	public void newAlertInit(CommAlert alertMes) {
		this.currentAlert = alertMes;
		if (currentAlert == null) {
			Log.i("CommAlert---", " 创建时,currentALert为空");
			return;
		} else {
			left = currentAlert.left;
			right = currentAlert.right;
		}
		// 创建UI_TEXTBOX文本框
		{
			UI_TextBox uiTextBox = new UI_TextBox(CommonAlert.this);
			// 计算出文本框的大小和位置
			int textW = w - 80;
			// The text area starts at (40, 50) and leaves 160 in height for margins and buttons; a
			// 400×300 alert gives 320×140, all passed through Utils.getDip.
			int textH = h - 60 - 100;
			uiTextBox
					.setItemProperty(Utils.getDip(40), Utils.getDip(50), Utils.getDip(textW),
							Utils.getDip(textH), TEXTBOX, pointer_layer, true, true);
			uiTextBox.setSelfProperty(null, -1, new String[] { currentAlert.content },
					new int[] { -1 });
			uiTextBox.setBackImg((GLClip) null);
			uiTextBox.echoEnd = true;
			addNewView(uiTextBox);
			// 创建按钮
			if (left != null && right != null) {
				// 左按钮
				{
					UI_Button uiButton = new UI_Button(CommonAlert.this);
					uiButton.setItemProperty(Utils.getDip(w - 146), h
							- 86, Utils.getDip(96), Utils.getDip(44), LEFTBUTTON,
							pointer_layer, false, true);
					uiButton.setSelfProperty("", 0xff00ff00);
					uiButton.setNewImg("dg/alert_btn_y_n.n",
							"dg/alert_btn_y_s.n");
					uiButton.echoEnd = true;
					addNewView(uiButton);
				}
				// 右按钮
				{
					UI_Button uiButton = new UI_Button(CommonAlert.this);
					uiButton.setItemProperty(Utils.getDip(50), h - 86, Utils
							.getDip(96), Utils.getDip(44), RIGHTBUTTON, pointer_layer,
							false, true);
					uiButton.setSelfProperty("", 0xff00ff00);
					uiButton.setNewImg("dg/alert_btn_n_n.n",
							"dg/alert_btn_n_s.n");
					uiButton.echoEnd = true;
					addNewView(uiButton);
				}
			} else if (left != null && right == null) {
				// 只有左按钮的时候
				UI_Button uiButton = new UI_Button(CommonAlert.this);
				// A single button is centred: w = 400 gives x = (400 - 96) / 2 = 152 before
				// getDip.
				uiButton.setItemProperty(Utils.getDip((w - 96) / 2),
						h - 86, Utils.getDip(96), Utils.getDip(44), LEFTBUTTON,
						pointer_layer, false, true);
				uiButton.setSelfProperty("", 0xff00ff00);
				uiButton.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
				uiButton.echoEnd = true;
				addNewView(uiButton);
			} else if (right != null && left == null) {
				// 只有右按钮的时候
				UI_Button uiButton = new UI_Button(CommonAlert.this);
				uiButton.setItemProperty(Utils.getDip((w - 96) / 2),
						h - 86, Utils.getDip(96), Utils.getDip(44), RIGHTBUTTON,
						pointer_layer, false, true);
				uiButton.setSelfProperty("", 0xff00ff00);
				uiButton.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");
				uiButton.echoEnd = true;
				addNewView(uiButton);
			}
		}
	}

	public void draw(GL10 gl) {
		if (backBitmap != null)
			GUtils.drawBitmap(backBitmap, screen_x, screen_y, gl);
		super.draw(gl);
	}

	public void update() {
		super.update();
		// A null alert has nothing to show and closes at once. A positive timeOn auto-closes the
		// alert once the accumulated frame time exceeds it. Zero or negative keeps it open until a
		// key is pressed.
		if (currentAlert == null) {
			gameWorld.commAlertOn = false;
			closeSelf();
		} else if (currentAlert.timeOn > 0) {
			// With timeOn 3000 and frame times of 16, tickTime reaches 3008 on the 188th frame and
			// the alert closes.
			currentAlert.tickTime += GameScreen.lastFrameTimeTaken;
			if (currentAlert.tickTime > currentAlert.timeOn) {
				gameWorld.commAlertOn = false;
				closeSelf();
			}
		}
	}

	/**
	 * Only optionType 13 with action 0 counts; clicks map to key -6 or -7, so they share KeyEvent
	 * with the keys.
	 */
	public void doEvent(int optionType, int id, int action) {
		switch (optionType) {
		case 13:
			if (action == 0) {
				switch (id) {
				case LEFTBUTTON:
					KeyEvent(-6);
					break;
				case RIGHTBUTTON:
					KeyEvent(-7);
					break;
				}
			}
			break;
		}

	}

	/**
	 * loadState bits: 4 and 5 close on the left and right side, 2 and 3 send that side's reply,
	 * and 0 and 1 show loading for it. For example 0x15 (bits 4, 2, 0) makes key -6 close, then
	 * send with left = true and loading shown.
	 */
	public void KeyEvent(int key) {
		switch (key) {
		case -6:
		case -5:
			if (left != null) {
				// 任务回车
				if ((currentAlert.loadState >> 6 & 1) == 1) {
					if (!currentAlert.tishichuansong) {
						currentAlert.tishichuansong = true;
						KeyEvent(-7);
					} else {
						currentAlert.tishichuansong = false;
					}
				} else {
					if ((currentAlert.loadState >> 4 & 1) == 1) {
						gameWorld.commAlertOn = false;
						closeSelf();
					}
					if ((currentAlert.loadState >> 2 & 1) == 1) {
						sendMessage(
								true,
								(currentAlert.loadState & 1) == 1 ? true
										: false);
					}
				}
			}
			break;
		case -7:
			if (right != null) {
				// 任务确定
				if ((currentAlert.loadState >> 6 & 1) == 1) {
					// Flag clear applies the right-side bits 5, 3 and 1; flag set applies the
					// left-side bits 4, 2 and 0.
					if (!currentAlert.tishichuansong) {
						if ((currentAlert.loadState >> 5 & 1) == 1) {
							gameWorld.commAlertOn = false;
							closeSelf();
						}
						if ((currentAlert.loadState >> 3 & 1) == 1) {
							sendMessage(false,
									(currentAlert.loadState >> 1 & 1) == 1 ? true
											: false);
						}
					} else {
						if ((currentAlert.loadState >> 4 & 1) == 1) {
							gameWorld.commAlertOn = false;
							closeSelf();
						}
						if ((currentAlert.loadState >> 2 & 1) == 1) {
							sendMessage(
									true,
									(currentAlert.loadState & 1) == 1 ? true
											: false);
						}
					}
				} else {
					if ((currentAlert.loadState >> 5 & 1) == 1) {
						gameWorld.commAlertOn = false;
						closeSelf();
					}
					if ((currentAlert.loadState >> 3 & 1) == 1) {
						sendMessage(false,
								(currentAlert.loadState >> 1 & 1) == 1 ? true
										: false);
					}
				}
			}
			break;
		}
	}

	public void release() {
		backBitmap = null;
	}

	/**
	 * Sends 1 for left or 0 for right, then the cmdlist length, then each cmdlist byte, on command
	 * currentAlert.cmd; left with cmdlist {3, 7} sends 1, 2, 3, 7. The shared buffer is cleared
	 * first so no earlier bytes precede these.
	 */
	private boolean sendMessage(boolean left, boolean showLoading) {
		boolean b = false;
		if (showLoading)
			gameWorld.setLoadingState(GameWorld.ONLOADING);
		gameWorld.sendBuffer.clearSend();
		if (left)
			gameWorld.sendBuffer.putByte((byte) 1);
		else
			gameWorld.sendBuffer.putByte((byte) 0);
		gameWorld.sendBuffer.putByte((byte) currentAlert.cmdlist.length);
		for (byte index = 0; index < currentAlert.cmdlist.length; index++) {
			gameWorld.sendBuffer.putByte(currentAlert.cmdlist[index]);
		}
		b = gameWorld.network.SendData(currentAlert.cmd, gameWorld.sendBuffer
				.toBuffer());
		return b;
	}
}
