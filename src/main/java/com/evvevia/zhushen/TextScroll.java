/*
 * Holds one line of text with its box size, colour and alignment offsets, and draws it within the
 * box. init and initRight fill the state; draw passes the text, box and this object to FontUtils.
 * When text in initRight is wider than the box, two copies are joined with spaces to form one
 * longer string.
 */
package com.evvevia.zhushen;

import com.evvevia.gl.GLClip;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * TextScroll.java
 * 
 * 用来绘制滚动文字
 */
public class TextScroll {

	int off = 0;
	int off_max = 0;

	static private Map<String, GLClip> map;

	int color;
	int w, h;
	int speed = 1;

	public int off_x, off_y;
	public int tick = 0;

	int time = 0;
	boolean isCenter = false;
	boolean isRight = false;
	String text;

	int time_max = 30;

	private String getKey(int number, int value) {
		return number + "_" + value;
	}

	public void draw(GL10 gl, int x, int y) {
		drawText(gl, x, y);
	}

	private void drawText(GL10 gl, int x, int y) {
		FontUtils.drawStringWithinWid(text, x, y, w, h, color, gl, this);
	}

	public String getText() {
		return text;
	}

	public void init(String text, int w, int h, int color, boolean isCenter) {

		this.w = w;
		this.h = h;
		this.color = color;
		this.isCenter = isCenter;
		// Text width is converted to UI units here so it compares with w, which stays in UI units.
		int text_w = Start.getWO(FontUtils.getStringWidth(text));
		if (text_w > this.w) {
			off_x = 0;
		} else {
			if (isCenter) {
				// Subtraction binds before the shift: w 200 and text 120 give off_x 40.
				off_x = this.w - text_w >> 1;
			}
		}
		this.text = text;

	}

	/**
	 * 带滚动效果右对齐
	 */
	public void initRight(String text, int w, int h, int color, boolean isRight) {
		// The box width is converted to screen pixels to compare against the raw pixel width of
		// the text.
		this.w = (int) Start.getX2(w);
		this.h = h;
		this.color = color;
		this.isRight = isRight;
		int text_w = FontUtils.getStringWidth(text);
		if (text_w > this.w) {
			// 文本过长时，拼接两份文本，中间以空格隔开，用于滚动

			String blank = " ";
			// The space count uses the unscaled w, so half the UI box width is filled with spaces.
			int time = (w >> 1) / FontUtils.getStringWidth(blank);
			StringBuffer temp = new StringBuffer(text);

			for (int i = 0; i < time; i++) {
				temp.append(blank);
			}

			temp.append(text);
			this.text = temp.toString();

		} else {
			if (isRight) {
				// Uses the unscaled w with the width converted to UI units, so off_x is in UI
				// units.
				off_x = w - Start.getWO(text_w);
			}
			this.text = text;
		}

	}

	public void release() {

	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void adjustToCenterInVer() {
		// Half the space left below the text height: h 30 and height 20 give off_y 5.
		off_y = h - FontUtils.getStringHeight(text) >> 1;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setTime_max(int time_max) {
		this.time_max = time_max;
	}

	public void setText(String text) {
		this.text = text;
	}

}
