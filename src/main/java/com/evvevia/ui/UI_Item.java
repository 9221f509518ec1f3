/*
 * A single list cell that shows one kind of content: scrolling text, a button with normal and
 * selected backgrounds, an image with an optional overlay, a money amount, or a wage level. Each
 * init method stores its content and sets strategy, so the last init call made decides what the
 * cell is. draw switches on strategy and passes the cell's position, size and selected state to
 * one private painter. addButtonRightImg must run before initButton, because initButton reserves
 * room for that image.
 */
package com.evvevia.ui;

import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.TextScroll;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * ÁÐ±í×öµÄ×Ô¶¨ÒåÔªËØ
 */
public class UI_Item {
	/**
	 * Values stored in strategy; draw switches on them to choose a painter.
	 */
	public static final byte TEXT = 0;		//ÎÄ×Ö
	public static final byte BUTTON = 2;	//°´Å¥×ÊÔ´
	public static final byte IMAGE = 3;		//Í¼Æ¬×ÊÔ´
	public static final byte WAGE = 5;		//Íâ±úµÈ¼¶Í¼Æ¬
	public static final byte MONEY = 1;		//»õ±Ò

	/**
	 * Defaults to 0, which is TEXT, so a cell that was never initialised draws nothing while text
	 * is still null.
	 */
	public byte strategy;

	TextScroll text;
	GLClip bitmap = null, bitmap_front, bitmap_top, bitmap_select;

	/**
	 * Overlay offset from the cell's origin, used only when the image is drawn unscaled.
	 */
	int bitmap_top_x, bitmap_top_y;

	/**
	 * When set, initButton narrows the text by this image's width, and drawButton moves the text
	 * to the left and puts the image at the right edge.
	 */
	private GLClip rightClipOnButton = null;
	String moneyInfo;
	long money; //»õ±Ò´æ´¢¸ñÊ½ÓÐ×öÐÞ¸Ä
	int wage;
	/**
	 * Passed unchanged to UIUtils.paintOtherMoney; it stays -3 until initWage sets it.
	 */
	byte wageType = -3;

	int gap_h = 10, gap_v = 10;

	boolean isScaling = false, isCenter = false;

	/**
	 * Colour that drawText swaps in for a selected TEXT cell.
	 */
	int color_text_select = 0xff0000ff;
	private int btn_w, btn_h;
	private int color;
	private int back_color;

	public UI_Item() {

	}

	/**
	 * ÊÇ·ñ¾ÓÖÐ
	 * @param isCenter
	 */
	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}
	/**
	 * ³ÊÏÖÍ¼Æ¬
	 * @param bitmap
	 * @param isScaling
	 */
	public void initImg(GLClip bitmap, boolean isScaling) {
		// A null argument keeps the current bitmap, so a repeated call can change only the
		// scaling.
		if (bitmap != null) {
			this.bitmap = bitmap;
		}
		this.isScaling = isScaling;
		strategy = IMAGE;
	}

	/**
	 * ³ÊÏÖÍ¼Æ¬ ºóÍ¼ ºóÍ¼×ø±ê ÊÇ·ñ·Å´ó
	 * @param bitmap
	 * @param bitmap_top
	 * @param top_x
	 * @param top_y
	 * @param isScaling
	 */
	public void initImg(GLClip bitmap, GLClip bitmap_top, int top_x, int top_y, boolean isScaling) {
		if (bitmap != null) {
			this.bitmap = bitmap;
		}
		this.bitmap_top = bitmap_top;
		this.bitmap_top_x = top_x;
		this.bitmap_top_y = top_y;
		this.isScaling = isScaling;
		strategy = IMAGE;
	}
	/**
	 * ÉèÖÃÎÄ×Ö
	 * @param text
	 * @param color
	 * @param w
	 * @param h
	 */
	public void initText(String text, int color, int w, int h) {
		// Null or empty text keeps any earlier TextScroll, but strategy still becomes TEXT.
		if (text != null && text.length() > 0) {
			this.text = new TextScroll();
			this.text.init(text, w, h, color, false);
		}
		strategy = TEXT;
	}

	/**
	 * ÓÒ¶ÔÆëÖÃÎÄ×Ö
	 */
	public void initTextRight(String text, int color, int w, int h) {
		if (text != null && text.length() > 0) {
			this.text = new TextScroll();
			this.text.initRight(text, w, h, color, true);
		}
		strategy = TEXT;
	}

	/**
	 * Íâ±úÈÕ³£ÐÞÐÐµÈ¼¶
	 * @param wage
	 * @param type
	 */
	public void initWage(int wage, byte type) {
		this.wage = wage;
		this.wageType = type;
		strategy = WAGE;
	}

	/**
	 * »õ±ÒµÄ³õÊ¼»¯
	 * @param money
	 */
	public void initMoney(long money) {
		this.money = money;
		strategy = MONEY;
	}

	public void initMoney(String info, long money) {
		this.moneyInfo = info;
		this.money = money;
		strategy = MONEY;
	}

	/**
	 * ÉèÖÃ°´Å¥ÓÒ²àµÄÍ¼Æ¬
	 * @param img
	 */
	public void addButtonRightImg(GLClip img) {
		rightClipOnButton = img;
	}

	/**
	 * °´Å¥ÊôÐÔµÄ³õÊ¼»¯
	 * @param button
	 * @param color
	 * @param w
	 * @param h
	 * @param isCenter
	 */
	public void initButton(String button, int color, int w, int h, boolean isCenter) {
		if (button != null && button.length() > 0) {
			text = new TextScroll();
			this.color = color;
			// The text width is w minus 10, and also minus the right image's width when one was
			// added before this call.
			if (rightClipOnButton != null) {
				text.init(button, w - 10 - rightClipOnButton.getWidth(), h, color, false);
			} else {
				text.init(button, w - 10, h, color, true);
			}
			if (isCenter) {
				text.adjustToCenterInVer();
			}
		}
		btn_w = w;
		btn_h = h;
		// Both backgrounds are stretched to w by h: the selected one into bitmap_select and the
		// normal one into bitmap.
		GLClip img = GUtils.createImage("dg/buttom_02.n");
		this.bitmap_select = GUtils.getBigImg(img, w, h);
		this.bitmap = GUtils.createImage("dg/buttom_01.n");
		this.bitmap = GUtils.getBigImg(bitmap, w, h);
		strategy = BUTTON;
	}

	/**
	 * Replaces only the button backgrounds; strategy and text stay as they were.
	 */
	public void setBtnSelectBMP(String normalPath, String selectPath, int w, int h) {
		GLClip img = GUtils.createImage(selectPath);
		this.bitmap_select = GUtils.getBigImg(img, w, h);
		this.bitmap = GUtils.createImage(normalPath);
		this.bitmap = GUtils.getBigImg(bitmap, w, h);
	}

	/**
	 * »æÖÆ
	 * @param gl
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param select
	 */
	public void draw(GL10 gl, int x, int y, int w, int h, boolean select) {
		switch (strategy) {
		case TEXT:
			drawText(gl, x, y, w, h, text, select);
			break;
		case BUTTON:
			drawButton(gl, x, y, w, h, text, select);
			break;
		case IMAGE:
			// Only images get the imgOffX/imgOffY shift, and both start at 0.
			drawBitmap(gl, x + imgOffX, y + imgOffY, w, h, bitmap, select);
			break;
		case MONEY:
			drawMoney(gl, x, y, w, h, money, select);
			break;
		case WAGE:
			drawWage(gl, x, y, w, h, wage, wageType, select);
		default:
			break;
		}
	}

	private void drawWage(GL10 gl, int x, int y, int w, int h, int wage, byte wageType, boolean select) {
		UIUtils.paintOtherMoney(wage, x, y,wageType, gl);

	}
	int imgOffX = 0;
	int imgOffY = 0;
	private void drawMoney(GL10 gl, int x, int y, int w, int h, long money,
			boolean select) {
		//Èç¹ûÓÐ»õ±ÒµÄ¼òµ¥½éÉÜ,·ÅÔÚ×ó±ß,ÇÒČÈÂ»õ±ÒÕýºÃ¾ÓÖÐ.
		int wid =0;
		// A non-blank label is drawn at x, and the amount moves right by the label width plus 5,
		// scaled by Start.getWO; a blank label draws the amount at x.
		if(moneyInfo!=null && !moneyInfo.trim().equals("")){
			FontUtils.drawBoundString(moneyInfo, x, y, 0xffffffff, gl);
			wid = Start.getWO(FontUtils.getStringWidth(moneyInfo)+5);
		}
		UIUtils.paintMoney(gl, money, x+wid, y, false, false);
	}

	private void drawButton(GL10 gl, int x, int y, int w, int h, TextScroll text,
			boolean select) {
		if (select) {
			bitmap_select.draw(gl, x, y);
		} else {
			bitmap.draw(gl, x, y);
		}
		if (text != null) {
			// The text width is scaled the same way as the button width w, so the two can be
			// compared.
			int text_w = Start.getWO(FontUtils.getStringWidth(this.text.getText()));
			// ĎÔĘľŚÄÔÚ°´Ĺ¤ÉĎ˛żµÄŁ¬ˇˇ˛»Ďë×ßŐýşĎµÄ×Ó

			if (text_w < w && rightClipOnButton == null) {
				// Centring example: w 120 and text_w 80 give fix_x 20.
				int fix_x = (w - text_w) >> 1;//ÎÄ×ÖĽüÍ·Ęý¸ÄłÉ2
				text.draw(gl, x + fix_x, y);
			} else if(rightClipOnButton==null){
				// Text as wide as the button or wider starts at the left edge; with a right image,
				// the text is drawn 10 pixels in.
				text.draw(gl, x, y);
			}else{
				//ÓÒ°´Ĺð¶ÔÆë .ĹÄĹÄµÄĹÄ.ĹÄĹÄµÄĹÄ.
				text.draw(gl, x+10, y);
			}
		}
		// The front image is drawn after the text, so it covers it.
		if (bitmap_front != null) {
			bitmap_front.draw(gl, x, y);
		}
		if (rightClipOnButton != null) {
			// The right image sits 5 px from the right edge and is centred vertically, e.g. w 120,
			// h 40 and a 20x16 image put it at x+95, y+12.
			rightClipOnButton.draw(gl, x+w - rightClipOnButton.getWidth() - 5, y
					+ ((h - rightClipOnButton.getHeight()) >> 1));
		}
	}

	private void drawBitmap(GL10 gl, int x, int y, int w, int h, GLClip bitmap, boolean select) {
		if (bitmap != null) {
			// Scaled mode stretches the bitmap to w by h with no overlay; unscaled mode draws it
			// at natural size, then draws the overlay at its offset.
			if (isScaling) {
				GUtils.drawBitmap(bitmap, x, y, w, h, gl);
			} else {
				GUtils.drawBitmap(bitmap, x, y, gl);
				if (bitmap_top != null) {
					GUtils.drawBitmap(bitmap_top, bitmap_top_x + x, bitmap_top_y + y, gl);
				}
			}
		}
	}

	private void drawText(GL10 gl, int x, int y, int w, int h, TextScroll text, boolean select) {
		if (text != null) {
			if (select) {
				// The select colour is set only for this draw, and the old colour is restored so
				// unselected frames keep the normal colour.
				int color = text.getColor();
				text.setColor(color_text_select);
				text.draw(gl, x, y);
				text.setColor(color);
			} else {
				text.draw(gl, x, y);
			}
		}
	}
}
