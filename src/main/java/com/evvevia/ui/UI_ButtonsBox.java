/*
 * Scrollable grid of buttons drawn with OpenGL, laid out left to right in rows of numHorizon
 * cells, each distance_h by distance_v, with allNum slots of which the first openNum are open.
 * setSelfProperty must run first: it builds the per-slot image pairs and computes the columns, the
 * rows and the content height. Each frame, update() either snaps the vertical scroll offset offy
 * to a row edge or applies pointer drags, and draw() lays out every slot shifted by offy.
 * clickDown() records the press, and clickUp() turns a short tap into a slot index that sets
 * posSelected and the confirm flag.
 */
package com.evvevia.ui;

import android.graphics.Bitmap;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_ButtonsBox extends UI_Super {

	private int button_h;
	private int button_w;
	private int[] colors;
	private int distance_h;
	private int distance_v;
	public int leng;
	private Bitmap moveItemImg;
	private GLClip[][] myClips;
	private String[] names;
	public String[] position;
	public boolean showNoOpen;
	private GLClip backImg = null;
	private GLClip img1 = null;
	private GLClip img2 = null;
	/**
	 * Each row holds the normal image at [0] and the selected image at [1] for the slot with the
	 * same index.
	 */
	private GLClip[][] btnImages = null;
	private boolean isOnlyDrawImage = false;
	public static final byte MODE_NORMAL = 0;
	/**
	 * Outside MODE_NORMAL, draw() shows only the selected slot and frontImg; backgrounds, locked
	 * fills and names are skipped.
	 */
	private byte curMode = MODE_NORMAL;
	// 横向上的按钮数量
	private int numHorizon = 0;
	private int rows = 0;
	private int openNum = 0;// 开启的按钮个数
	private int allNum = 60;// 总共有多少个

	/**
	 * Snapping moves offy by this many pixels per update, so distance_v is rounded up to a
	 * multiple of it.
	 */
	private final int SLIDE_SPEED = 5;
	private int dx = 0;
	private int dy = 0;
	private final int MOVEOFF = 30;

	public void setIsOnlyDrawImage(boolean isOnlyDrawImage) {
		this.isOnlyDrawImage = isOnlyDrawImage;
	}

	/**
	 * Needs this.w already set and dx between 1 and w; otherwise numHorizon is 0 and the modulo
	 * below throws ArithmeticException. Example: w 300, dx 100 and allNum 10 give numHorizon 3 and
	 * rows 4.
	 */
	public void setSelfProperty(String[] names, String[][] btnImages, int[] color, int allNum, int w, int h, int dx,
			int dy, byte curMode) {
		if (btnImages != null) {
			this.btnImages = new GLClip[btnImages.length][2];
			for (int i = 0; i < btnImages.length; i++) {
				this.btnImages[i][0] = GUtils.createImage(btnImages[i][0]);
				this.btnImages[i][1] = GUtils.createImage(btnImages[i][1]);
			}
		}
		this.names = names;
		this.colors = color;
		this.button_w = w;
		this.button_h = h;
		this.distance_h = dx;
		this.distance_v = dy;
		this.curMode = curMode;
		numHorizon = this.w / distance_h;
		if (names != null) {
			openNum = names.length;
		} else if (btnImages != null) {
			openNum = btnImages.length;
		} else {
			openNum = allNum;
		}
		this.allNum = allNum;
		if (this.allNum % numHorizon == 0) {
			rows = this.allNum / numHorizon;
		} else {
			rows = this.allNum / numHorizon + 1;
		}
		// Rounds up so that 5-pixel snapping lands exactly on a row edge, e.g. dy 62 becomes 65.
		while (distance_v % SLIDE_SPEED != 0) {
			distance_v++;
		}
		setContentH(rows * distance_v, SLIDE_SPEED);
	}

	public UI_ButtonsBox(GameUi ui) {
		super(ui);
		type = 19;
	}

	@Override
	public void draw(GL10 gl, int offx, int off_y) {
		GLClipArea.begin(x + offx, y + off_y, w, h);

		if (img1 == null)
			img1 = GUtils.createImage("dg/buttom3_01.n");
		if (img2 == null)
			img2 = GUtils.createImage("dg/buttom3_02.n");

		if (backImg != null) {
			backImg.draw(gl, x + offx, y + off_y);
		}

		// Half the spare space in a cell, so each button is centered in its cell.
		final int originX = offx + ((distance_h - button_w) >> 1);
		final int originY = off_y + ((distance_v - button_h) >> 1);
		// Slot c sits in column c % numHorizon and row c / numHorizon; with numHorizon 3, slot 7
		// is column 1, row 2, then shifted vertically by offy.
		for (int c = 0; c < allNum; c++) {
			if (c == posSelected) {
				// A slot past the image pairs, like one without an image, draws img2.
				if (btnImages != null && c < btnImages.length && btnImages[c][1] != null) {
					btnImages[c][1].draw(gl, x + originX + c % numHorizon * distance_h,
							y + originY + c / numHorizon * distance_v + offy, button_w, button_h);
				} else {
					img2.draw(gl, x + originX + c % numHorizon * distance_h,
							y + originY + c / numHorizon * distance_v + offy, button_w, button_h);
				}
			} else {
				// Slots at openNum or later are locked and drawn as a dark grey block instead of
				// an image.
				if (c >= openNum) {
					GUtils.setColor(0xff000000);
					if (curMode == MODE_NORMAL) {
						GUtils.fillRect(gl, x + originX + c % numHorizon * distance_h,
								y + originY + c / numHorizon * distance_v + offy, button_w, button_h, 0xff444444);
					}
				} else {
					if (curMode == MODE_NORMAL) {
						if (btnImages != null && c < btnImages.length && btnImages[c][0] != null) {
							btnImages[c][0].draw(gl, x + originX + c % numHorizon * distance_h,
									y + originY + c / numHorizon * distance_v + offy, button_w, button_h);
						} else {
							img1.draw(gl, x + originX + c % numHorizon * distance_h,
									y + originY + c / numHorizon * distance_v + offy, button_w, button_h);
						}
					}
				}
			}

			GUtils.setColor(0xff00ffff);
			if (!isOnlyDrawImage) {
				if (names != null) {
					if (c < names.length && names[c] != null) {
						if (curMode == MODE_NORMAL) {
							// The text top is offset by half of button_h minus the font height
							// Defaults.sfh to center it vertically; colors needs an entry for each
							// named slot.
							FontUtils.drawString(names[c], x + originX + c % numHorizon * distance_h,
									y + originY + c / numHorizon * distance_v + offy
											+ ((button_h - Defaults.sfh) >> 1),
									Defaults.TOP_HCENTER, -1, colors[c], gl, button_w);
						}
					}
				}
			}

			// The same overlay is centered on every slot, locked or not, in every mode.
			if (frontImg != null) {
				frontImg.draw(gl, x + originX + c % numHorizon * distance_h
						+ (((int) ((button_w) - frontImg.imageW)) >> 1), y + originY
						+ c / numHorizon * distance_v + offy + (((int) ((button_h) - frontImg.imageH)) >> 1));
			}
		}

		GLClipArea.finish();
	}

	@Override
	public void release() {
		// A frontImg passed to setFrontImg is freed here too, so the box owns it after that call.
		UiImageManager.realeaseClip(frontImg);
		UiImageManager.realeaseClip(backImg);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		if (btnImages != null) {
			for (int i = 0; i < btnImages.length; i++) {
				UiImageManager.realeaseClip(btnImages[i][0]);
				UiImageManager.realeaseClip(btnImages[i][1]);
			}
		}
	}

	@Override
	public void setFocus(boolean isFocus) {

	}

	@Override
	public void update() {
		super.update();
		calculateY();

		// When not dragging and the scroller has stopped, offy moves 5 pixels per update toward
		// the nearest row edge. Example with distance_v 65: at offy -20 the remainder is 20, under
		// half a row, so it climbs to 0; at -50 it falls to -65.
		if (canSlide() && !slide) {
			if (scroller != null && scroller.isFinished()) {
				while (offy % SLIDE_SPEED != 0) {
					offy++;
				}
				int temp = Utils.abs(offy % distance_v);
				if (temp != 0) {
					if (temp < distance_v / 2) {
						if (offy > 0) {
							offy -= SLIDE_SPEED;
						} else {
							offy += SLIDE_SPEED;
						}
					} else if (temp > distance_v / 2) {
						offy -= SLIDE_SPEED;
					} else {
						offy += SLIDE_SPEED;
					}
				}
			}
		}

		byte move;
		// Each drag sample is consumed by resetting s_iPointerDraggedY to -1, so it moves offy
		// only once.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
			move = moveUp();
			if (canSlide() && !isMoveItem) {
				if (move == 0) {
					offy -= slide_dis;
					// Lower clamp: the content may scroll past its last row by distance_v / 3 plus
					// h % distance_v.
					if (Utils.abs(offy) + h > rows * distance_v + distance_v / 3 + (h) % distance_v) {
						offy = -(rows * distance_v - h) - distance_v / 3 - (h) % distance_v;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
				if (move == 1) {
					offy += slide_dis;
					// Upper clamp lets the first row be pulled down by a third of a row.
					if (offy > distance_v / 3)
						offy = distance_v / 3;
					PointerUtil.s_iPointerDraggedY = -1;
				}
			}
		}
	}

	public void calculateY() {

	}

	/**
	 * Scrolling is possible only when all rows together are taller than the box.
	 */
	private boolean canSlide() {
		if (rows * distance_v > h)
			return true;
		else
			return false;
	}

	private final int WAIT = 3;// 按住不放的等待时间
	private int waitTime = 0;// 按住不放的计数

	private boolean isMoveItem = false;
	private int moveImgx = 0;
	private int moveImgy = 0;
	private int movePos = 0;
	private int pickUpPos = 0;

	private int lastPx;
	private int lastPy;
	private int slidey = 0;
	private int slide_dis = 0;

	/**
	 * Compares the new drag y with the previous sample in slidey and stores the step in slide_dis.
	 * Returns 1 when the pointer moved down, 0 when it moved up, and 2 for a first sample or a
	 * move under 2 pixels.
	 */
	private byte moveUp() {
		byte move = 2;// 上1 下0
		// slidey 0 means no previous sample; clickDown resets it so that each drag starts fresh.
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

	@Override
	public void clickDown() {
		// Press coordinates are kept relative to the UI screen so that clickUp can tell a tap from
		// a drag.
		if (!slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
	}

	public int getIndex() {
		return posSelected;
	}

	public void setIndex(int i) {
		posSelected = i;
	}

	public String getButtonName(int pos) {
		if (names != null && pos < names.length) {
			return names[pos];
		}
		return null;
	}

	private int posSelected = 0;

	public boolean isConfirm() {
		return isConfirm;
	}

	private boolean isConfirm = false;

	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;

		slide = true;
		// A release counts as a tap only if it lies within Defaults.CLICK_UP_OFF of the press on
		// both axes.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			// Example: offy -130, distance_v 65 and numHorizon 3 skip two rows, so a tap on the
			// second visible cell selects slot 7.
			index = this.calculateWhich(px, py);
			int curSelected = getPosSelected();
			if (curSelected == posSelected) {
				isConfirm = true;
			} else
				isConfirm = false;
			// Tapping the already selected slot activates with 3, and any other slot below allNum
			// with 1; posSelected is updated even for a slot past allNum.
			if (curSelected < allNum) {
				if (curSelected == posSelected) {
					setActive(3);
				} else {
					setActive(1);
				}
			}
			posSelected = curSelected;
		}
		slide = false;
		waitTime = 0;
	}

	public void changeSelected() {
		posSelected = getPosSelected();
	}

	public void changeInfoState() {

	}

	/**
	 * Adds the fully scrolled rows times numHorizon to the visible cell index from the last tap.
	 */
	public int getPosSelected() {// 有offy直接受影响
		return (Utils.abs(offy)) / distance_v * numHorizon + index;
	}

	private int getPointPos(int px, int py) {
		int k = this.calculateWhich(px, py);
		return Utils.abs(offy) / distance_v * numHorizon + k;
	}

	private int index = 0;
	private int lastIndex = 0;

	private int calculateWhich(int px, int py) {
		int ux, uy;
		// The column is clamped to the last column but the row is not, so a tap below the grid
		// gives an index past the visible rows.
		ux = Math.min((px - x) / distance_h, numHorizon - 1);
		uy = (py - y) / distance_v;
		int lastindex = numHorizon * uy + ux;
		return lastindex;
	}

	@Override
	public void releaseActive() {

	}

	@Override
	public void infoDialogClose() {
		slide = false;
	}

	private GLClip frontImg = null;

	public void setFrontImg(GLClip img) {
		this.frontImg = img;
	}

	public void setBackImg(String path) {
		this.backImg = new GLClip(path);
		// The background is rescaled to the box size when its dimensions differ.
		if (backImg != null && (backImg.imageW != w || backImg.imageH != h)) {
			backImg.initImage(0, 0, w, h);
		}
	}

	public void setBackImg(GLClip bg) {
		this.backImg = bg;
		if (backImg != null && (backImg.imageW != w || backImg.imageH != h)) {
			backImg.initImage(0, 0, w, h);
		}
	}
}
