/*
 * Draws a scrollable grid of icon cells clipped to the box. A tap selects a cell, a vertical drag
 * scrolls the grid, and a long press followed by a drag moves an icon to another cell. clickDown
 * records the press, and update turns each drag sample either into scrolling through offy or into
 * an idle count that ends in a pick-up. draw lays the cells out from offy and tracks the hover
 * cell during a move, and clickUp or original ends the gesture and drops any carried icon. Cells
 * are indexed row by row, so cell c sits in column c % numHorizon and row c / numHorizon.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_ImagesBox extends UI_Super {
	private int numHorizon = 0;// 水平一排能放多少个
	private int rows = 0;// 放几排能放开
	private final int boxW = 69;// 单款背景图片的宽
	/**
	 * Spacing between cell origins: the cell width plus a 6 pixel gap. setSelfProperty rounds it
	 * up to a multiple of SLIDE_SPEED.
	 */
	private int distance = boxW + 6;
	public int leng;
	private GLClip[] boxs;// 格子背景
	private String[] names;
	private int openNum = 0;// 开放的单元格子数量
	private int allNum = 60;// 总共的单元格子数量
	private final int SLIDE_SPEED = 5;
	/**
	 * Vertical scroll of the grid. It is 0 at the top, goes negative as later rows scroll up, and
	 * goes positive by at most distance/3 as overscroll.
	 */
	private int offy = 0;// 表明表格偏移的情况
	private int dx = 0;
	private int dy = 0;
	private final int MOVEOFF = 30;
	/** 此常量决定时间 */
	private final int WAIT = 3;
	private int waitTime = 0;

	private boolean isMoveItem = false;
	private GLClip moveItemImg;
	private int moveImgx = 0;
	private int moveImgy = 0;
	private int movePos = 0;
	private int pickUpPos = 0;
	private GLClip pickUpGood;
	private int slidey = 0;// 上次滑动的y坐标
	private int slide_dis = 0;// 滑动距离

	private int lastPx, lastPy;// 记录玩家刚点击屏幕时屏幕坐标，滑动或点击判定标准
	private int backColor;
	private int[] colors;
	private boolean isCenter;
	public boolean showNoOpen;
	public String[] position;

	public UI_ImagesBox(GameUi ui) {
		super(ui);
		type = 16;
	}

	/**
	 * Needs the box bounds already set, because it insets them by 5 on each side and takes the
	 * column count from the inner width. Example: an inner w of 300 with distance 75 gives 4
	 * columns, and allNum 60 then gives 15 rows. A negative allNum means one cell per clip.
	 */
	public void setSelfProperty(GLClip[] box, String[] name, int allNum) {
		this.x +=5;
		this.w -=10;

		this.y += 5;
		this.h -=10;

		boxs = box;
		names = name;
		numHorizon = w / distance;
		openNum = boxs.length;
		this.allNum = allNum;
		if (allNum < 0)
			this.allNum = boxs.length;
		if (boxs != null)
			((GameScreen) ui.vs).getPackIcon(type);
		if (this.allNum % numHorizon == 0) {
			rows = this.allNum / numHorizon;
		} else {
			rows = (this.allNum / numHorizon) + 1;
		}
		/** 保证当前distance为5的倍数，以方便移动 */
		while (distance % SLIDE_SPEED != 0) {
			distance += 1;
		}
	}

	@Override
	public void draw(GL10 gl, int offx, int off_y) {
		Rect rec = GLClipArea.getClipBounds();
		// The clip is widened past the inset bounds so that the selection frame, drawn 4 pixels
		// outside a cell, is not cut off.
		GLClipArea.begin(this.x-5, y-5, w+15, h+ off_y+15);
		// The yellow frame uses whichSelected without offy, so it marks a position in the visible
		// grid rather than a scrolled cell.
		if (this.active) {//用来画黄色的选中框
			GUtils.fillRect(gl, this.x + (whichSelected % numHorizon) * distance-4,
					y + (whichSelected / numHorizon) * distance-4,
					boxW+10, boxW+10, 0xffffff00);
		}
		int box_length = boxs.length;
		for (int c = 0; c < this.allNum; c++) {
			// Cells from openNum up to allNum are drawn as locked blocks.
			if (c >= openNum) {
				GUtils.setColor(0xff000000);
				UIUtils.paintIconBlockNoOpen(this.x + (c % numHorizon) * distance,
						y + offy + (c / numHorizon) * distance+off_y, gl);
			}else
				UIUtils.paintIconBlock(this.x + (c % numHorizon) * distance,
						y + offy + (c / numHorizon) * distance+off_y, gl);
			if (boxs != null && c < box_length && boxs[c] != null)
				GUtils.drawBitmap(boxs[c], this.x + (c % numHorizon) * distance + 2,
						y + offy + (c / numHorizon) * distance + off_y + 2, gl);
			// The selected cell's screen position is cached in dx and dy for the green frame and
			// name label drawn after the loop.
			if (c == this.posSelected) {
				dx = this.x + (c % numHorizon) * distance + 2;
				dy = y + offy + (c / numHorizon) * distance + off_y + 2;
			}
			// While an icon is carried, the cell under a point MOVEOFF up and left of moveImgx is
			// highlighted and remembered in movePos as the drop target.
			if (this.isMoveItem && c == getPointPos(moveImgx - MOVEOFF, moveImgy
			- MOVEOFF)) {
				movePos = c;
				GUtils.fillRect(gl, this.x + (c % numHorizon) * distance, y
						+ offy + (c / numHorizon) * distance + off_y, boxW, boxW,
						0xffffff00);
			}
		}
		if (!active) {
			GUtils.setColor(0xff00ff00);
			GUtils.drawRect(gl, dx, dy, boxW, boxW);
			if (this.posSelected<names.length && names[this.posSelected] != null)
				drawShowName(dx, dy, w, h, names[this.posSelected], gl);
		}
		if (this.isMoveItem && moveItemImg != null) {
			// A dragged coordinate of -1 means there is no new sample, so the carried icon stays
			// where it was last drawn.
			if (PointerUtil.s_iPointerDraggedY != -1
					&& PointerUtil.s_iPointerDraggedX != -1) {
				moveImgx = PointerUtil.s_iPointerDraggedX
						- ui.screen_x - MOVEOFF;
				moveImgy = PointerUtil.s_iPointerDraggedY
						- ui.screen_y - MOVEOFF;
			}
			// The icon is drawn shifted up and left by two thirds of its size so that it stays
			// visible beside the finger.
			moveItemImg.draw(gl, moveImgx - (int) moveItemImg.imageW * 2 / 3, moveImgy - (int) moveItemImg.imageH * 2 / 3);
		}
		GLClipArea.resumeRec(rec);
	}

	@Override
	public void release() {
		// The carried clip no longer sits in boxs, so it is released separately.
		UiImageManager.realeaseClip(boxs);
		UiImageManager.realeaseClip(moveItemImg);
		UiImageManager.realeaseClip(pickUpGood);
	}

	@Override
	public void setFocus(boolean b) {
		super.setFocus(b);
	}

	/**
	 * 每次循环都要执行的方法。
	 */
	@Override
	public void update() {
		super.update();
		calculateY();
		// 调整坐标,让格子归位
		if (canSlide() && !this.slide) {
			/** 保证当前offy为5的倍数，以方便移动 */
			while (offy % SLIDE_SPEED != 0) {
				offy += 1;
			}
			int temp = Utils.abs(offy % distance);
			if (temp != 0) {
				if (temp < (distance >> 1)) {
					if (offy > 0)
						offy -= SLIDE_SPEED;
					else
						offy += SLIDE_SPEED;
				} else if (temp > (distance >> 1)) {
					offy -= SLIDE_SPEED;
				} else {
					offy += SLIDE_SPEED;
				}
			}
		}
		// Each scroll sets the sample to -1 so the same drag sample is never applied twice.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
			byte move = moveUp();
			if (canSlide() && !isMoveItem) {
				// The finger moved up, so the grid scrolls toward later rows. The scroll is
				// limited so the last row passes the bottom by about a third of a cell. Example:
				// rows 15, distance 75 and h 300 give a limit of -850.
				if (move == 0) {// 向上翻
					offy -= slide_dis;
					if (Utils.abs(offy) + h > rows * distance + (distance/3) + h % distance) {
						offy = -(rows * distance - h) - (distance/3) - h % distance;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
				// The finger moved down, so the grid scrolls back toward the top, with at most
				// distance/3 of overscroll.
				if (move == 1) {
					offy += slide_dis;
					if (offy > distance/3)
						offy = distance/3;
					PointerUtil.s_iPointerDraggedY = -1;
				}
			}
			// Idle samples are counted even when the grid cannot scroll, so a long press also
			// picks up icons in a short grid.
			waitForMove(move);
		}
	}

	/**
	 * 判断等待时间
	 * 
	 * @param mo
	 */
	private void waitForMove(byte mo) {
		// This counts drag samples since the last movement. More than WAIT of them with no movement
		// counts as a long press and picks up the item under the press point.
		waitTime++;
		if (mo != 2)
			waitTime = 0;
		if (waitTime > WAIT && mo == 2) {
			if (!this.isMoveItem && boxs != null) {
				int pos = getPointPos(lastPx, lastPy);
				// The pick-up cell comes from the original press point plus the scrolled rows, and
				// it must hold an icon.
				if (pos < boxs.length && boxs[pos] != null) {
					pickUpItem(pos);
				}
			}
		}
	}
/**
 * 物品栏中鼠标选中后移动事件
 * @param pos
 */
	private void pickUpItem(int pos) {
		// The icon leaves its cell at once and is carried in pickUpGood until putDownItem places
		// it. The drag image starts at the press point.
		pickUpPos = pos;
		movePos = pos;
		isMoveItem = true;
		moveItemImg = boxs[pos];
		waitTime = 0;
		moveImgx = lastPx;
		moveImgy = lastPy;
		pickUpGood = boxs[pickUpPos];
		boxs[pickUpPos] = null;
	}

	public void calculateY() {
	}

	private boolean canSlide() {
		return rows * distance > h;
	}

	/**
	 * Returns 0 when the finger moved up, 1 when it moved down, and 2 when it did not move. The
	 * first sample after a press only sets the baseline, and a move under 2 pixels uses up the
	 * sample without scrolling. slide_dis keeps the size of the last move for update.
	 */
	private byte moveUp() {
		int moveDir =2;
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY
					- slidey);
			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else if (k > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moveDir=1;
			} else if (k < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moveDir=0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return (byte) moveDir;
	}

	@Override
	public void clickDown() {
		// Only the first press of a gesture is recorded. lastPx and lastPy then serve tap
		// detection and the long-press pick-up, and setting slidey to 0 makes moveUp take the next
		// sample as its baseline.
		if (!this.slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX
					- ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY
					- ui.screen_y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	/**
	 * Ends a gesture without a tap and drops any carried icon.
	 */
	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
		if (this.isMoveItem) {
			putDownItem();
			isMoveItem = false;
		}
	}
	public int getWhichSelect(){
		return whichSelected;
	}
	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
		slide = true;
		// A release within CLICK_UP_OFF of the press on both axes counts as a tap. A longer
		// movement leaves the selection as it was.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(
				lastPy - py) < Defaults.CLICK_UP_OFF) {
			this.whichSelected = calculateWhich(px, py);
			// setActive gets 3 when the tapped cell is already the selected one, and 1 otherwise.
			// A tap past allNum leaves the active state unchanged.
			if (this.getPosSelected() < allNum){
			if (posSelected == this.getPosSelected()){
				setActive(3);
			}else
				setActive(1);
			}
			Log.i("UI_GoodsBox", "whichSelected=" + whichSelected+" getPosSelected()="+getPosSelected());
		}
		slide = false;
		waitTime = 0;
		if (this.isMoveItem) {
			putDownItem();
			isMoveItem = false;
		}
	}

	private void putDownItem() {
		// Dropping on an open cell swaps the icon with the cell's occupant, or fills the cell if
		// it is empty. Any other drop returns the icon to the cell it came from.
		if (movePos < openNum) {
			if (boxs[movePos] != null) {
				GLClip temp = boxs[movePos];
				boxs[movePos] = pickUpGood;
				boxs[pickUpPos] = temp;
			} else {
				boxs[movePos] = pickUpGood;
			}
		} else {
			boxs[pickUpPos] = pickUpGood;
		}
		moveItemImg = null;
		GDataManager.SystemGC();
	}
public void changeSelected(){
	posSelected = this.getPosSelected();
}
public void changeInfoState(){
	
}

	private int whichSelected = 0;
	private int posSelected = 0;
	/**
	 * Adds the rows scrolled away to the visible index. Example: offy -150 with distance 75 is 2
	 * rows, so with 4 columns a visible index of 1 becomes cell 9.
	 */
	private int getPosSelected() {
		return Utils.abs(offy)
				/ distance * numHorizon + whichSelected
;
	}

	private int getPointPos(int px, int py) {
		int k = calculateWhich(px, py);
		return Utils.abs(offy )
				/ distance * numHorizon + k
;
	}

	private int calculateWhich(int px, int py) {
		// Points past the last column are clamped to it, while the row is not limited. Example: px
		// 310 right of x with distance 75 gives column 4, which is clamped to 3.
		int ux = Math.min((px - this.x ) / distance, numHorizon - 1);
		int uy = (py - y ) / distance;
		return numHorizon * uy + ux;
	}

	/**
	 * 物品名称显示，位置，宽高，名称，GL对象
	 * 
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param name
	 * @param gl
	 */
	public void drawShowName(int x, int y, int w, int h, String name, GL10 gl) {
		// The label starts at the cell's lower right corner. It moves left 2 pixels at a time
		// until its first line fits, and flips above the cell when it would pass the bottom of the
		// box.
		int textX = x + boxW;
		int textY = y + boxW;
		String[] temp = FontUtils.splitStringOneScreen(name, w - boxW);
		int wh = FontUtils.getStringHeight("好");
		int textWidth = (FontUtils.getStringWidth(temp[0]) + 2);
		while (textX + textWidth > this.x + w) {
			textX -= 2;
		}
		if (textY + wh > this.y + h) {
			textY = textY - boxW - wh;
		}
		GUtils.setColor(0xffff4141);
		// A red outline around a black fill backs the wrapped lines, which are spaced one
		// character height apart.
		GUtils.drawRect(gl, textX - 2, textY - 1, Start.getXO(textWidth + 4),
				Start.getYO(temp.length * wh + 2));
		GUtils.fillRect(gl, textX - 1, textY, Start.getXO(textWidth + 2),
				Start.getYO(temp.length * wh), 0xff000000);
		for (int c = 0; c < temp.length; c++) {
			FontUtils.drawString(temp[c], textX, textY + c * wh,
					Defaults.TOP_LEFT, -1,
					-1, gl);
		}
	}

	@Override
	public void releaseActive() {
	}

	@Override
	public void infoDialogClose() {
		// Clearing the drag flag lets the next press start a new gesture.
		slide = false;
	}
}
