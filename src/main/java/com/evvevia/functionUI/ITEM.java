/*
 * A clickable item record for DefaultGame_FunctionItem that holds bounds, a hit rectangle, and
 * normal, click and optional quick images. setActive(true) starts a short countdown in update, and
 * when it ends the item reports its type and id back through df.doEvent.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;

class ITEM {
	DefaultGame_FunctionItem df;
	public int x, y, w, h;
	public int id;
	public int type;
	public GLClip normalImg;
	public GLClip clickImg;
	public GLClip quickImg;

	public int[] rec;
	private final int ACTIVE_COUNT = 3;

	public boolean active;
	public String str;
	private int count;
	public boolean echo = true;

	public ITEM(DefaultGame_FunctionItem df, int x, int y, int w, int h, int[] rec, int id,
			String string, String string2, String str) {
		count = 0;
		this.str = str;
		// The hit rectangle is always a new four-element copy; when rec is null it equals the item
		// bounds x, y, w, h.
		this.rec = new int[4];
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		if (rec == null) {
			this.rec[0] = x;
			this.rec[1] = y;
			this.rec[2] = w;
			this.rec[3] = h;
		} else {
			this.rec[0] = rec[0];
			this.rec[1] = rec[1];
			this.rec[2] = rec[2];
			this.rec[3] = rec[3];
		}
		this.id = id;
		if (string != null)
			normalImg = GUtils.createImage(string);
		// A null or unloadable path leaves the image null; the only effect is a log entry.
		if (normalImg == null) {
			Log.i("DefaultGame_Function ", "path1 null=" + string);
		}
		if (string2 != null) {
			clickImg = GUtils.createImage(string2);
		}
		if (clickImg == null) {
			Log.i("DefaultGame_Function ", "path2 null=" + string2);
		}
		this.df = df;
	}

	public void setQuickImg(GLClip bitmap) {
		if (bitmap != null) {
			// The quick image is produced by GUtils.getBigImg at 40 by 40, and a null bitmap
			// leaves the previous quick image in place.
			quickImg = GUtils.getBigImg(bitmap, 40, 40);
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setEcho(boolean b) {
		echo = b;
	}

	public void setActive(boolean b) {
		this.active = b;
	}

	/**
	 * Delays the event after activation: count starts at 0, updates one to three only count up,
	 * and on the fourth update count reaches 4, exceeds ACTIVE_COUNT, resets and fires df.doEvent
	 * once.
	 */
	public void update() {
		if (active) {
			count++;
			if (count > ACTIVE_COUNT) {
				count = 0;
				active = false;
				df.doEvent(type, id);
			}
		}
	}
}
