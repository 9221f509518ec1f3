/*
 * Shows the chat messages of the current dialog page from gameScreen.gameWorld as a vertically
 * scrollable list with one highlighted message. drawChat stacks the messages from the highest
 * shown index at the top down to index 0, and it also sets canSlide, which update() then uses to
 * snap or drag the offset offy. clickDown and clickUp record press and release relative to the
 * box. A release is mapped to a message index through calculateWhich, which sets focus and the
 * isClickOK repeat-hit flag.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.ChatMessage;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_CHAT extends UI_Super {
	private GLClip bg_s;
	public static int CHAT_W = 370;
	public static int CHAT_H = 245;

	/**
	 * Line height in pixels; it is static, so each new instance recomputes it for all instances.
	 */
	public static int distance = 25;

	// 记录上次的位置,用来计算点击了哪个
	private int lastPx;
	private int lastPy;
	private int LINEOFSCREEN;// 屏幕一页可以显示的行数

	private boolean canSlide = false;

	private boolean isClickOK = false;// 判断是否点中chat好友

	private final int SLIDE_SPEED = 5;
	private int offy = 0;

	private int slidey = 0;
	private int slide_dis = 0;

	private GameScreen gameScreen;

	public UI_CHAT(GameUi ui) {
		super(ui);
		this.type = 21;
		gameScreen = (GameScreen) ui.vs;
		// Building the view resets the dialog page and focus stored in GameScreen.
		gameScreen.pageOfDialog = 0;
		GameScreen.focusOfDialog = 0;
		// Rounded up to a multiple of SLIDE_SPEED so that snapping reaches line edges exactly; for
		// example, text size 22 gives 27 and then 30.
		distance = Defaults.TEXT_SIZE + 5;
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		offy = 0;
		focus = 0;
		bg_s = GUtils.createImage("dg/chat_bg_s.n");
	}

	public void setpageofDialog(byte currentpage) {
		gameScreen.pageOfDialog = currentpage;
	}

	@Override
	public void draw(GL10 gl, int offx, int off_y) {
		// Saves the current clip, draws inside the box widened by 5 pixels on the left and top and
		// by 10 on the right and bottom, then restores the saved clip.
		Rect rec = GLClipArea.getClipBounds();
		GLClipArea.begin(x + offx - 5, y + off_y - 5, w + 15, h + 15);
		
		drawChat(gl, offx, off_y);
		GLClipArea.resumeRec(rec);
	}

	public void drawChat(GL10 gl, int offx, int offy) {// 画聊天框

		// Computed once, on the first draw, from the height at that time.
		if (LINEOFSCREEN == 0) {
			LINEOFSCREEN = h / distance;
		}
		
		int chatViewTop = y + offy + this.offy;
		int start_x = x + offx;
		int i;
		int vectorLeng = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].size();
		if (vectorLeng > 0) {
			// Only the first chatVectorSize[page] messages are shown, even if the vector holds
			// more.
			int leng = vectorLeng < gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog] ? vectorLeng
					: gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog];
			int everyChatVectorLine[] = new int[leng];
			// everyChatVectorLine[i] is the total line count of messages i through leng-1, so
			// index 0 holds all lines. Example: messages 0, 1 and 2 with 2, 1 and 3 lines give [6,
			// 4, 3].
			for (i = leng - 1; i >= 0; i--) {
				String[] temp = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].elementAt(i).message;
				if (i == leng - 1) {
					everyChatVectorLine[i] = temp.length;
				} else {
					everyChatVectorLine[i] = everyChatVectorLine[i + 1] + temp.length;
				}
			}

			int k = 0;

			// canSlide is set only here, so update() snaps or drags only after at least one draw.
			if (everyChatVectorLine[0] > LINEOFSCREEN) {
				canSlide = true;
			} else {
				canSlide = false;
			}

			final int vectorEndNum = 0;// 字符展示部分，倒数第一个是第一句
			final int vectorStartNum = leng - 1;// 字符展示部分，倒数第一个是第一句
			int lineTop = everyChatVectorLine[vectorStartNum];
			// In the example above, message 2 is drawn at row 0, message 1 at row 3 and message 0
			// at row 4; k counts the rows already used.
			for (i = vectorStartNum; i >= vectorEndNum; i--) {// 字符展示部分
				ChatMessage tempChat = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].elementAt(i);
				GUtils.setColor(-1);
				if (i == vectorStartNum) {
					// The focused message gets the bg_s highlight, sized to its line count.
					if (i == focus) {
						bg_s.draw(gl, start_x - 5, chatViewTop - 2, CHAT_W + 14, tempChat.message.length * distance + 4);
					}
					// message.length - lineTop is 0 here, so the whole top message is drawn.
					tempChat.draw(start_x + 1, chatViewTop, tempChat.message.length - lineTop, tempChat.message.length,
							gl);
					k = lineTop;// for squre
				} else {
					if (i == focus)
						bg_s.draw(gl, start_x - 5, chatViewTop + k * distance - 2, CHAT_W + 14, tempChat.message.length
								* distance + 4);
					tempChat.draw(start_x + 1, chatViewTop + k * distance, 0, tempChat.message.length, gl);
					k += tempChat.message.length;
				}
			}

		}

	}

	private byte moveUp() {
		byte move = 2;// 上1 下0
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else {
				if (k > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					move = 1;
				} else if (k < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					move = 0;
				} else
					slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return move;
	}

	/**
	 * Same suffix sum as in drawChat; returns the total line count, or 0 when the page is empty.
	 */
	private int getTotalLine() {
		int vectorLeng = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].size();
		if (vectorLeng > 0) {

			int leng = vectorLeng < gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog] ? vectorLeng
					: gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog];
			int everyChatVectorLine[] = new int[leng];
			for (int i = leng - 1; i >= 0; i--) {
				String[] temp = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].elementAt(i).message;
				if (i == leng - 1) {
					everyChatVectorLine[i] = temp.length;
				} else {
					everyChatVectorLine[i] = everyChatVectorLine[i + 1] + temp.length;
				}
			}
			return everyChatVectorLine[0];
		} else
			return 0;

	}

	@Override
	public void update() {
		super.update();
		// When not dragging, offy moves 5 pixels per update toward a line edge: a positive offset
		// goes back to 0, and a negative one goes to the nearer multiple of distance. Example with
		// distance 30: -10 rises to 0, and -20 falls to -30.
		if (canSlide && !slide) {
			while (offy % SLIDE_SPEED != 0) {
				offy++;
			}
			int temp = Utils.abs(offy % distance);
			if (temp != 0) {
				if (offy > 0) {
					offy -= SLIDE_SPEED;
				} else if (temp < distance / 2) {
					offy += SLIDE_SPEED;
				} else
				{
					offy -= SLIDE_SPEED;
				}
			}
		}

		byte move;
		if (PointerUtil.s_iPointerDraggedY != -1) {
			if (canSlide && slide) {
				move = moveUp();
				if (move == 0) {
					offy -= slide_dis;
					// Lower clamp: the list may scroll past its last line by distance / 3 plus h %
					// distance.
					if (Utils.abs(offy) + h > getTotalLine() * distance + distance / 3 + (h) % distance) {
						offy = -(getTotalLine() * distance - h) - distance / 3 - (h) % distance;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
				if (move == 1) {
					offy += slide_dis;
					if (offy > distance / 3)
						offy = distance / 3;
					PointerUtil.s_iPointerDraggedY = -1;
				}
			}
		}
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}

	@Override
	public void clickDown() {
		if (!slide) {
			slide = true;
			// The press point is stored relative to the box's top-left corner.
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x - x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y - y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x - x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y - y;

		slide = true;
		// Subtracting offy turns the release point into content coordinates.
		pointerDown(px, py - offy);
		// Activation needs the release on exactly the press pixel, with no tolerance.
		if (lastPx == px && lastPy == py) {
			setActive(1);
		}
		slide = false;
	}

	private byte prefocus;
	private byte focus;

	private void pointerDown(int x, int y) {
		prefocus = focus;
		focus = calculateWhich(x, y);
		// isClickOK is true when two releases in a row hit the same message.
		if (prefocus == focus) {
			isClickOK = true;
		} else {
			isClickOK = false;
		}
	}

	public boolean isClickOK() {
		return isClickOK;
	}

	private byte calculateWhich(int px, int py) {// 计算点到哪个
	
		int curLine = py / distance + (py % distance != 0 ? 1 : 0);// 当前所在的行
		int vectorLeng = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].size();
		if (vectorLeng > 0) {
			int leng = vectorLeng < gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog] ? vectorLeng
					: gameScreen.gameWorld.chatVectorSize[gameScreen.pageOfDialog];
			int everyChatVectorLine[] = new int[leng];
			for (int i = leng - 1; i >= 0; i--) {
				String[] temp = gameScreen.gameWorld.chatVector[gameScreen.pageOfDialog].elementAt(i).message;
				if (i == leng - 1) {
					everyChatVectorLine[i] = temp.length;
				} else {
					everyChatVectorLine[i] = everyChatVectorLine[i + 1] + temp.length;
				}
				if (everyChatVectorLine[i] >= curLine) {
					return (byte) i;
				}
			}
		}
		return 0;
	}

	/**
	 * Resets scrolling to the top and sets both focus values to message 0.
	 */
	public void clearOffsety() {
		offy = 0;
		focus = 0;
		prefocus = 0;
	}

	public byte getCurFocus()
	{
		return focus;
	}

	@Override
	public void infoDialogClose() {

	}

	@Override
	public void releaseActive() {

	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(bg_s);
	}
}
