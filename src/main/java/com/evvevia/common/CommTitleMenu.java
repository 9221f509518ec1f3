/*
 * Shows a prompt with a numbered menu of choices and reports the pick to the server. The
 * constructor wraps the prompt into lines, sizes the box and registers a labelled menu with the
 * screen. update polls that menu (screen UI 32) and turns a quit or a confirm into keyEvent with
 * -7 or -6. Both keyEvent forms apply the loadState bits: bits 4 and 5 end the menu and increment
 * gameworld.numFlag, bits 2 and 3 send, and bits 0 and 1 show loading. cmdlist has to be assigned
 * before any send.
 */
package com.evvevia.common;

import com.evvevia.functionUI.MenuWithLabel;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 通用带标题的菜单
 */
public class CommTitleMenu {
	GameWorld gameworld;
	// 命令编号列表
	public byte[] cmdlist;
	static final int w = Defaults.UI_W - 60;

	// 左右命令
	public String left = "确定";
	public String right = "返回";

	// 加载状态
	public byte loadState = 0;
	// 操作命令号
	public int cmd = 0;

	// 菜单项
	String[] menu = null;
	// 绘制菜单偏移位置
	int x = UIConstants.UI_HALF_LEFT_X - (w >> 1);
	public int timeOn;

	public int tickTime;

	// 当前荧光棒位置
	int fouce = 0;
	// 菜单行数
	int leng;
	// 信息显示状态内容行数
	int lableL = 0;

	String[] content;

	// 菜单长度.控制显示
	int IndexStart;
	int IndexEnd;

	// 每页行数
	int linesOfScreen;

	int hight;

	// 结束命令序列
	int numFlag;

	public CommTitleMenu(String content, GameWorld game, String[] menu) {
		this.gameworld = game;
		this.menu = menu;
		leng = menu.length;
		this.content = FontUtils.splitStringOneScreen(content, w - 10);
		lableL = this.content.length;
		// The menu rows that fit on screen are whatever remains after the prompt lines.
		linesOfScreen = Defaults.linesOfScreen - lableL;
		// The height covers the prompt plus the menu, capped at one screen. For example, with 8
		// lines per screen, 2 prompt lines and 3 items it is 5 * sfh, while 2 prompt lines and 7
		// items cap it at 8 * sfh.
		if (leng + lableL >= Defaults.linesOfScreen) {
			hight = (Defaults.linesOfScreen * Defaults.sfh);

		} else {
			hight = ((leng + lableL) * Defaults.sfh);
		}

		gameworld.screen.addMenuWithLabel(content, menu, null);

		// right still holds its field initializer here, so the exit delay is always set.
		if (right != null) {
			gameworld.screen.setMenuWithLabelExitDelay();
		}

	}

	public void update() {
		GameUi gameUi = gameworld.screen.getUiById(32);
		if (gameUi != null) {
			MenuWithLabel menu = (MenuWithLabel) gameUi;
			// Quit is checked before confirm, so a menu reporting both is treated as a quit.
			if (menu.isQuit()) {
				keyEvent(-7, -1);
				// 完闭自己
				menu.closeSelf();
			} else if (menu.isConfirm()) {
				// 取得选择内容
				int index = menu.getIndex();
				keyEvent(-6, index);
				// 完闭自己
				menu.closeSelf();
			}
		}
	}

	public void keyEvent(int keyCode, int index) {

		// Selection keys take the row chosen in the screen menu as fouce, because sendMessage
		// reports fouce.
		if (keyCode == -6 || keyCode == -5) {
			// 左按钮
			fouce = index;
			if (left != null) {
				if (((loadState >> 4) & 0x01) == 1) {
					// 标记结束
					gameworld.commTitleMenuOn = false;
					// 结束命令个数增加
					gameworld.numFlag++;
				}

				if (((loadState >> 2) & 0x01) == 1) {
					sendMessage(true, (loadState & 0x01) == 1);
				}

			}
		} else if (keyCode == -7 && right != null) {
			// 右按钮
			if (((loadState >> 5) & 0x01) == 1) {
				// 标记结束
				gameworld.commTitleMenuOn = false;
				// 结束命令个数增加
				gameworld.numFlag++;
			}
			if (((loadState >> 3) & 0x01) == 1) {
				sendMessage(false, (loadState >> 1 & 0x01) == 1);
			}
		}

	}

	public void keyEvent(int keyCode) {

		// 数字键 1-9 直接选择菜单项
		if (keyCode >= 49 && keyCode <= 57) {
			int temp = keyCode - 49;
			if (temp < leng && temp < linesOfScreen) {
				fouce = IndexStart + temp;
				keyCode = -5;
			}

		}
		// Up (-1) wraps from the first row to the last, and down (-2) wraps from the last row back
		// to the first.
		if (keyCode == -1) {
			if (fouce > 0) {
				fouce--;
			} else {
				fouce = leng - 1;
			}
		} else if (keyCode == -2) {

			if (fouce < leng - 1) {
				fouce++;
			} else {
				fouce = 0;
			}

		} else if (keyCode == -6 || keyCode == -5) {

			// 左按钮
			if (left != null) {
				if (((loadState >> 4) & 0x01) == 1) {
					// 标记结束
					gameworld.commTitleMenuOn = false;
					// 结束命令个数增加
					gameworld.numFlag++;
				}

				if (((loadState >> 2) & 0x01) == 1) {
					sendMessage(true, (loadState & 0x01) == 1);
				}
			}
		} else if (keyCode == -7 && right != null) {
			// 右按钮
			if (((loadState >> 5) & 0x01) == 1) {
				// 标记结束
				gameworld.commTitleMenuOn = false;
				// 结束命令个数增加
				gameworld.numFlag++;
			}
			if (((loadState >> 3) & 0x01) == 1) {
				sendMessage(false, (loadState >> 1 & 0x01) == 1);
			}
		}

	}

	public void draw(GL10 gl) {
		// The window scrolls so that fouce stays on its last row. For example, leng 10, 6 visible
		// rows and fouce 7 give rows 2 to 7 (IndexStart 2, IndexEnd 8).
		if (leng > linesOfScreen) {
			if (fouce + 1 > linesOfScreen) {
				IndexStart = (byte) (fouce + 1 - linesOfScreen);
				IndexEnd = (byte) (IndexStart + linesOfScreen);
			} else {
				IndexStart = 0;
				IndexEnd = linesOfScreen;
			}
		} else {
			IndexStart = 0;
			IndexEnd = leng;
		}

		// Centres the box vertically on the canvas.
		int top = ((Defaults.CANVAS_H - hight) / 2);
		// 绘制背景
		UIUtils.paintFaceBox(x, top, w, hight + 10, 0xFF121212, gl);

		int i = 0;

		for (i = 0; i < content.length; i++) {
			FontUtils.drawString(content[i], x + 5, top + 5 + i
					* Defaults.sfh, Defaults.TOP_LEFT, 0, 0xFFFFC700, gl);
		}

		for (i = IndexStart; i < IndexEnd; i++) {
			if (fouce == i) {

				GUtils.setColor(0xFF764E00);
				// Menu rows sit below the lableL prompt lines and are numbered from 1 within the
				// visible window, matching the digit keys.
				GUtils.fillRect(gl, x + 5, top + 5 + (i - IndexStart + lableL)
						* Defaults.sfh, w - 10, Defaults.sfh);

				// 当前荧光梆
				FontUtils.drawString((i - IndexStart + 1) + "." + menu[i], x + 5,
						top + 5 + (i - IndexStart + lableL) * Defaults.sfh, Defaults.TOP_LEFT,
						0, 0xFFF9DF00, gl);
			} else {
				// 绘制菜单

				FontUtils.drawString((i - IndexStart + 1) + "." + menu[i], x + 5,
						top + 5 + (i - IndexStart + lableL) * Defaults.sfh, Defaults.TOP_LEFT, 0,
						0xFFFFFFFF, gl);

			}
		}

		// 绘制确定返回 命令
		UIUtils.paintCommand(left, right, gl);
	}

	/**
	 * 通知服务器
	 * 
	 * @return boolean
	 */
	private boolean sendMessage(boolean flag, boolean loading) {
		if (loading) {
			gameworld.setLoadingState(GameWorld.ONLOADING);
		}
		gameworld.sendBuffer.clearSend();
		if (flag) {
			gameworld.sendBuffer.putByte((byte) 1);
		} else {
			gameworld.sendBuffer.putByte((byte) 0);
		}
		gameworld.sendBuffer.putByte((byte) fouce);
		gameworld.sendBuffer.putByte((byte) cmdlist.length);
		for (byte i = 0; i < cmdlist.length; i++) {
			// 写入命令号
			gameworld.sendBuffer.putByte(cmdlist[i]);
		}
		return gameworld.network.SendData(cmd, gameworld.sendBuffer.toBuffer());
	}

}
