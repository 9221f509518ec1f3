/*
 * A scrollable multi-column table widget drawn with OpenGL, where cell text, colours and optional
 * icons are all indexed [column][row]. setSelfProperty builds one TextScroll per cell, rounds the
 * row height up to a multiple of 5 and loads the row backgrounds; setTitle can then add a header
 * row, so it must follow setSelfProperty. draw clips to the widget, paints row backgrounds, cell
 * icons and text shifted by the scroll offset offy, then a scroll bar. clickDown and clickUp turn
 * a short tap into a row selection, while update drives drag scrolling through moveUp and snaps
 * offy back onto row boundaries once the scroller stops.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.TextScroll;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_List extends UI_Super {

	/**
	 * 每列的宽度
	 */
	private int[] perWid;
	/**
	 * 一行文字的高度
	 */
	private int perHei = 0;
	/**
	 * 一共有几项
	 */
	private int allLines = 0;

	/** 选择状态的背景 */
	private GLClip backImg_sel;
	/** 正常状态的背景 */
	private GLClip backImg;
	/** The adjust back y. */
	private int adjustBackY = 0;
	private boolean isShowSelected = false;
	/** 是否调整头像大小 */
	private boolean isAdjustIVWH = false;
	private int[][] strColor;
	/**
	 * Row count is taken from column 0, so item[0].length is the number of data rows throughout
	 * the class.
	 */
	private TextScroll[][] item;
	/** 是否调整 */
	private boolean adjust = false;
	/** 调整的 offy */
	private int back_h, adjust_y = 0, adjust_x = 0;
	/**
	 * Optional icon per cell; a null array or null cell draws text only.
	 */
	private GLClip[][] strImg;
	private boolean[] isHcenter;
	private String[] Title;
	private boolean isHaveTitle = false;
	private int Title_BG_Color;
	private int Title_Color;
	private boolean drawScrollBar = true;
	private int Title_H;
	/**
	 * Row pitch used for scrolling, hit testing and background placement; setSelfProperty makes it
	 * equal to perHei.
	 */
	private int distance = 60;
	/** 选择的是第几个 */
	public int whichSelected = -1;

	/**
	 * Sentinel that matches neither -1 nor any row, so the first tap after a reset never counts as
	 * a confirm.
	 */
	private int lastSelected = -100;

	private boolean isConfirm = false;

	/**
	 * Whole rows scrolled past, set by calculateY and added to the tapped row in clickUp.
	 */
	private int startIndex = 0;

	/**
	 * Instantiates a new u i_ list.
	 * 
	 * @param ui
	 *            the ui
	 */
	public UI_List(GameUi ui) {
		super(ui);
		type = 8;
	}

	/**
	 * Sets the back img.
	 * 
	 * @param path
	 *            the path
	 * @param path_sel
	 *            the path_sel
	 */
	public void setBackImg(String path, String path_sel) {
		// Either path being null clears both backgrounds, which makes draw skip every background
		// pass.
		if (path == null || path_sel == null) {
			backImg = null;
			backImg_sel = null;
		} else {
			backImg = new GLClip(path, true);
			backImg_sel = new GLClip(path_sel, true);
			if (backImg == null || backImg_sel == null) {
				return;
			}

			// Backgrounds are stretched to the list width and two pixels less than the row height,
			// so this must run after perHei is set.
			if (backImg.imageH != perHei) {
				backImg = GUtils.getBigImg(backImg, w, perHei - 2);
			}
			if (backImg_sel.imageH != perHei) {
				backImg_sel = GUtils.getBigImg(backImg_sel, w, perHei - 2);
			}
		}
	}

	public void setBackImgNotScale(String path, String path_sel) {
		backImg = new GLClip(path, true);
		backImg_sel = new GLClip(path_sel, true);

		// Centres the unscaled background in the row, e.g. perHei 40 and image height 30 give
		// adjustBackY 5.
		this.adjustBackY = ((perHei - backImg.getHeight()) >> 1);

	}

	/**
	 * Change str image.
	 * 
	 * @param row
	 *            the row
	 * @param col
	 *            the col
	 * @param image
	 *            the image
	 */
	public void changeStrImage(int row, int col, GLClip image) {
		if (strImg == null) {
			return;
		}
		// Arguments come as row then column but the array is indexed column first; an index past
		// the end is ignored.
		if (col >= strImg.length) {
			return;
		}
		if (row >= strImg[col].length) {
			return;
		}
		strImg[col][row] = image;
	}

	/** 是否显示被选中的项 */
	public void setIsShowSelected(boolean b) {
		this.isShowSelected = b;
	}

	/** 清除被选中的项 */
	public void clearShowSelected() {
		// -1 means no selection, and lastSelected returns to its sentinel so the next tap starts a
		// fresh confirm sequence.
		this.whichSelected = -1;
		this.lastSelected = -100;
	}

	/**
	 * 是否调整头像
	 */
	public void setIsAdjustIVWH(boolean b) {
		this.isAdjustIVWH = b;
	}

	/**
	 * Sets the adjust.
	 * 
	 * @param flag
	 *            the flag
	 * @param h
	 *            the h
	 * @param off
	 *            the off
	 */
	public void setAdjust(boolean flag, int h, int off) {
		this.adjust = flag;
		// Backgrounds are rescaled to h + off tall, and h is kept in back_h for adjust().
		if (backImg != null) {
			backImg = GUtils.getBigImg(backImg, w, h + off);
		}
		if (backImg_sel != null) {
			backImg_sel = GUtils.getBigImg(backImg_sel, w, h + off);
		}
		this.back_h = h;
	}

	/**
	 * Adjust.
	 * 
	 * @param img_h
	 *            the img_h
	 * @param off
	 *            the off
	 */
	public void adjust(int img_h, int off) {
		// Shift binds looser than minus, so e.g. img_h 30, perHei 40, back_h 50 gives -5 + 10 = 5,
		// then off is added.
		this.adjust_y = (img_h - perHei >> 1) + (back_h - img_h >> 1);
		adjust_y += off;
	}

	/**
	 * These two add to the current offset rather than replace it, so repeated calls accumulate.
	 */
	public void setAdjustY(int off) {
		this.adjust_y += off;
	}

	public void setAjustX(int off) {
		this.adjust_x += off;
	}

	/**
	 * Sets the self property.
	 * 
	 * @param wi
	 *            the wi
	 * @param center
	 *            the center
	 * @param item
	 *            the item
	 * @param strColor
	 *            the str color
	 * @param img
	 *            the img
	 * @param perHei
	 *            the per hei
	 */
	public void setSelfProperty(int[] wi, boolean[] center, String[][] item, int[][] strColor, GLClip[][] img, int perHei) {
		perWid = wi;
		this.strColor = strColor;
		strImg = img;
		isHcenter = center;
		Title_H = 0;
		isHaveTitle = false;
		// Rounds up to a multiple of 5 (37 becomes 40) so that row boundaries line up with the
		// 5-pixel snapping steps in update.
		while (perHei % 5 != 0)
			perHei++;
		this.distance = perHei;
		this.perHei = perHei;
		allLines = item[0].length;// 得到有多少项
		// Loaded after perHei is stored so the backgrounds scale to the rounded row height.
		setBackImg("dg/list_n.n", "dg/list_s.n");
		int len = item.length;
		this.item = new TextScroll[len][];
		for (int i = 0; i < len; i++) {
			int len_r = item[i].length;
			this.item[i] = new TextScroll[len_r];
			for (int j = 0; j < len_r; j++) {
				TextScroll t = new TextScroll();
				// Only column 0 narrows its text by the icon width (the changed view width if the
				// clip was changed) so icon and text share the column.
				if (i == 0) {
					if (strImg == null || strImg[i][j] == null) {
						t.init(item[i][j], wi[i], perHei, strColor[i][j], center[i]);
					} else {
						t.init(
								item[i][j],
								wi[i] - (int) (strImg[i][j].changed ? strImg[i][j].changedViewW
										: strImg[i][j].imageW),
								perHei,
								strColor[i][j],
								center[i]);
					}
				} else {
					t.init(item[i][j], wi[i], perHei, strColor[i][j], center[i]);
				}
				this.item[i][j] = t;
			}
		}
		setContentH(allLines * distance, 5);
		// Reset because setBackImg already scaled the backgrounds to the row height.
		adjustBackY = 0;
	}

	/** 给 List 设置标题 */
	public void setTitle(String[] title, int titleBgColor, int titleColor) {
		this.Title = title;
		Title_BG_Color = titleBgColor;
		Title_Color = titleColor;
		if (Title != null) {
			Title_H = perHei;
			isHaveTitle = true;
			// The title counts as a line, so canSlide and clickUp's range check include it, and
			// clickUp subtracts one to map back to data rows.
			allLines++;
		} else {
			Title_H = 0;
			isHaveTitle = false;
		}
	}

	@Override
	public void draw(GL10 gl, int ofx, int off_y) {
		// A local copy, so the title shift below never moves the widget's own y.
		int y = this.y;
		GLClipArea.begin(x + ofx, y + off_y, w, h);
		if (isHaveTitle) {
			drawTitle(gl, ofx, off_y);
			y += Title_H;
			// Re-clips below the title so scrolled rows pass under the header instead of over it.
			GLClipArea.begin(x + ofx, y + off_y, w, h - Title_H);
		}
		if (active && whichSelected < item[0].length && whichSelected >= 0 && backImg_sel != null) {
			// The expression reduces to distance * whichSelected, so the highlight follows the row
			// pitch and scroll offset.
			backImg_sel.draw(gl, (x + ofx), y + off_y + (perHei + distance - perHei) * whichSelected + offy
					+ adjustBackY);
		}
		if (isShowSelected && whichSelected < item[0].length && whichSelected >= 0 && backImg_sel != null) {
			backImg_sel.draw(gl, (x + ofx), y + off_y + (perHei + distance - perHei) * whichSelected + offy
					+ adjustBackY);
		}
		for (int c = 0; c < perWid.length; c++) {
			int start_x;
			int align;
			int mul_y;
			if (isHcenter[c]) {
				align = Defaults.TOP_HCENTER;
			} else {
				align = 0;
			}
			for (int k = 0; k < item[c].length; k++) {
				// Backgrounds are drawn once per row in the column 0 pass; the selected row is
				// skipped except when the list is neither active nor showing the selection, where
				// every row gets the normal background.
				if (c == 0 && backImg != null) {
					if (isShowSelected) {
						if (active) {
							if (whichSelected != k) {
								backImg.draw(gl, getX(c), y + off_y + (perHei + distance - perHei) * k + offy
										+ adjustBackY);
							}
						} else {
							if (whichSelected != k) {
								backImg.draw(gl, getX(c), y + off_y + (perHei + distance - perHei) * k + offy
										+ adjustBackY);
							}
						}
					} else {
						if (active) {
							if (whichSelected != k) {
								backImg.draw(gl, getX(c), y + off_y + (perHei + distance - perHei) * k + offy
										+ adjustBackY);
							}
						} else {
							if (whichSelected == k) {
								backImg.draw(gl, getX(c), y + off_y + (perHei + distance - perHei) * k + offy
										+ adjustBackY);
							} else {
								backImg.draw(gl, getX(c), y + off_y + (perHei + distance - perHei) * k + offy
										+ adjustBackY);
							}
						}
					}
				}

				if (strImg == null || strImg[c][k] == null) {
					if (isHcenter[c]) {
						// Centred text starts halfway into the spare width plus 5, e.g. column 100
						// and text 60 give 25; text wider than the column falls back to 5.
						int cc_w = Start.getWO(FontUtils.getStringWidth(item[c][k].getText()));
						if (cc_w > perWid[c]) {
							start_x = 5;
						} else {
							start_x = (perWid[c] - cc_w) / 2 + 5;
						}
					} else {
						start_x = 5;
					}

					// Text rows step by perHei while backgrounds step by distance; the two are
					// equal after setSelfProperty.
					mul_y = k * perHei + y + offy + off_y - 5;
					item[c][k].draw(gl, start_x + getX(c), mul_y);
				} else {
					int img_h;
					if (isAdjustIVWH) {
						// With isAdjustIVWH the changed view size is used whenever the clip
						// reports a change.
						img_h = (int) (strImg[c][k].changed ? strImg[c][k].changedViewH : strImg[c][k].imageH);
					} else {
						img_h = (int) strImg[c][k].imageH;
					}
					int img_w;
					if (isAdjustIVWH) {
						img_w = (int) (strImg[c][k].changed ? strImg[c][k].changedViewW : strImg[c][k].imageW);
					} else {
						img_w = (int) strImg[c][k].imageW;
					}
					// Centres the icon vertically, e.g. perHei 40 and img_h 24 give 8.
					int img_y_off = (perHei - img_h >> 1);
					if (adjust) {
						// adjust() overwrites adjust_y for each icon cell, so earlier setAdjustY
						// offsets do not survive while adjust is on.
						adjust(img_h, -2);// 一般是 -2
					}
					// Icon and text are centred together as one block, the text placed right after
					// the icon; adjust_x applies only to the left-aligned branch.
					if (isHcenter[c]) {
						int isW = Start.getWO(FontUtils.getStringWidth(item[c][k].getText()));
						int ww = isW + img_w;
						GUtils.drawBitmap(strImg[c][k], getX(c) + (perWid[c] - ww) / 2, k * perHei + y + offy
								+ off_y + img_y_off + adjust_y, gl);
						item[c][k].draw(gl,
								(perWid[c] - ww) / 2 + img_w + getX(c),
								k * perHei + y + offy + off_y - 5);
					} else {
						GUtils.drawBitmap(strImg[c][k], getX(c) + adjust_x, k * perHei + y + offy + off_y + img_y_off
								+ adjust_y, gl);
						item[c][k].draw(gl, getX(c) + img_w + 5 + adjust_x, k * perHei + y + offy + off_y - 5);
					}
				}
			}
		}
		if (drawScrollBar) {
			// Content height counts data rows only, and the bar sits 10 pixels in from the right
			// edge.
			UIUtils.drawScrolBar(
					item[0].length * perHei,
					h,
					offy,
					x + ofx + w - 10,
					y + off_y,
					isHaveTitle ? h - Title_H - 2 : h - 2,
					gl);
		}
		GLClipArea.finish();
	}

	/** 不绘制滚动条 */
	public void setNotDrawScrollBar() {
		drawScrollBar = false;
	}

	/**
	 * Draw title.
	 * 
	 * @param gl
	 *            the gl
	 * @param ofx
	 *            the ofx
	 * @param off_y
	 *            the off_y
	 */
	private void drawTitle(GL10 gl, int ofx, int off_y) {
		int Column = perWid.length;
		if (isHaveTitle) {
			int temp_Column_W = 0;
			for (int i = 0; i < Column; i++) {
				// A background colour of -1 means no fill; the column x still advances by the
				// previous column's width.
				if (Title_BG_Color == -1) {
					if (i > 0) {
						temp_Column_W += perWid[i - 1];
					}
				} else {
					GUtils.setColor(Title_BG_Color);
					if (i > 0) {
						temp_Column_W += perWid[i - 1];
						// Width perWid - 1 leaves a one-pixel gap between header cells.
						GUtils.fillRect(gl, x + temp_Column_W + ofx, y + off_y, perWid[i] - 1, Title_H);
					} else {
						GUtils.fillRect(gl, x + ofx, y + off_y, perWid[i] - 1, Title_H);
					}
				}
				// Each column reads Title[i], so the title array needs at least as many entries as
				// perWid.
				FontUtils.drawString(
						Title[i],
						x
								+ ofx
								+ temp_Column_W
								+ ((perWid[i] - Start.getWO(FontUtils.getStringWidth(Title[i]))) >> 1),
						y + ((Title_H - Defaults.sfh) >> 1) + off_y,
						20,
						-1,
						Title_Color,
						gl);
			}
		}
	}

	/**
	 * Gets the x.
	 * 
	 * @param count
	 *            the count
	 * @return the x
	 */
	private int getX(int count) {
		// Sums the widths of the columns before count, e.g. widths {100, 80} give getX(2) = x +
		// screen_x + 180.
		int temp = ui.screen_x;
		for (int c = 0; c < count; c++) {
			temp += perWid[c];
		}
		return x + temp;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evvevia.ui.UI_Super#update()
	 */
	@Override
	public void update() {
		super.update();
		calculateY();
		if (canSlide()) {
			if (!slide && scroller != null) {
				if (scroller.isFinished()) {
					// Once a fling ends, offy is first raised to a multiple of 5, then it moves 5
					// pixels per update toward a row boundary. Positive offy always moves up;
					// negative offy goes to the nearer boundary, e.g. distance 40 takes -55
					// through -50 and -45 to -40.
					while (offy % 5 != 0)
						offy++;
					int temp = (Utils.abs(offy % distance));
					if (temp != 0) {
						if (offy > 0) {
							offy -= 5;
						} else {
							if (temp < distance / 2)
								offy += 5;
							else
								offy -= 5;
						}
					}
				}
			}
		}

		// Each accepted drag sample is consumed by resetting it to -1 so the same movement is not
		// applied twice.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide()) {
			byte move = moveUp();
			if (move == MOVE_UP) {
				offy -= slide_dis;
				// Stops scrolling past the end plus a small margin, e.g. 10 rows, distance 40 and
				// h 150 clamp offy at -250 - 13 - 30 = -293.
				if (Utils.abs(offy) + h > allLines * distance + distance / 3 + (h % distance)) {
					offy = -(allLines * distance - h) - distance / 3 - (h % distance);
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
			if (move == MOVE_DOWN) {
				offy += slide_dis;
				// Allows a third of a row of overscroll at the top, which the snapping in update
				// then removes.
				if (offy > distance / 3) {
					offy = distance / 3;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	/**
	 * Gets the offy.
	 * 
	 * @return the offy
	 */
	public int getOffy() {
		return offy;
	}

	/**
	 * Clear offy.
	 */
	public void clearOffy() {
		offy = 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evvevia.ui.UI_Super#setFocus(boolean)
	 */
	@Override
	public void setFocus(boolean flag) {

	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(backImg);
		UiImageManager.realeaseClip(backImg_sel);
	}

	@Override
	public void releaseActive() {
	}

	private final int SLIDE_SPEED = 5;

	private int lastPx, lastPy;

	private int slidey = 0;

	private int slide_dis = 0;

	@Override
	public void clickDown() {
		if (!slide) {
			slide = true;
			// Press point stored relative to the widget's top-left so clickUp can compare it with
			// the release point.
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x - x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y - y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	public void changeState(int select) {
		if (whichSelected < allLines) {
			// The row changes only when a row is already selected; select itself is not
			// range-checked.
			if (whichSelected == -1) {
				return;
			}
			whichSelected = select;
		}
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}

	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x - x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y - y;
		slide = true;
		// Movement under CLICK_UP_OFF on both axes counts as a tap; anything longer is treated as
		// a drag.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF &&
				Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			// Maps the release y to a row, e.g. distance 40, py 95 and startIndex 2 give row 4;
			// this is exact when offy sits on a row boundary.
			int select = py / distance + startIndex;
			if (select < allLines && select != -1) {
				whichSelected = select;
				if (isHaveTitle) {
					whichSelected -= 1;
				}
				setActive(1);
				// Tapping the same row twice in a row sets isConfirm.
				if (lastSelected == whichSelected) {
					isConfirm = true;
				} else {
					isConfirm = false;
				}
				lastSelected = whichSelected;
			}
		}
		slide = false;
	}

	public int getIndex() {
		return whichSelected;
	}

	public boolean isConfirm() {
		return isConfirm;
	}

	public void calculateY() {
		// Counts whole rows scrolled, e.g. offy -85 with distance 40 gives 2.
		startIndex = Utils.abs(offy) / distance;
	}

	private boolean canSlide() {
		// Scrolling is only possible when the lines, title included, are taller than the widget.
		return allLines * distance > h;
	}

	private final static byte MOVE_UP = 0, MOVE_DOWN = 1;

	private byte moveUp() {
		byte re = 2;// 其他情况
		// The first sample only sets a baseline and reports no direction (2).
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);

			// Movement below CLICK_SLIDEOFF moves the baseline and discards the sample; larger
			// movement returns its direction, with slide_dis holding the distance update applies
			// to offy.
			if (slide_dis < Defaults.CLICK_SLIDEOFF) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else {
				// 滑动超过一定距离才给出结果
				if (k > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					re = MOVE_DOWN;
				} else if (k < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					re = MOVE_UP;
				} else {
					slidey = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return re;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evvevia.ui.UI_Super#infoDialogClose()
	 */
	@Override
	public void infoDialogClose() {
	}
}
