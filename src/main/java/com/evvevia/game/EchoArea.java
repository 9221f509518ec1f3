/*
 * Holds one rectangular touch region with an integer type tag, an active flag and up to two
 * images: img1 is drawn while inactive and img2 while active. Callers place it with setArea,
 * switch state with setActive, test touches with inArea and call draw each frame. Drawing clips to
 * the rectangle and then restores the clip bounds that were in force before.
 */
package com.evvevia.game;

import android.graphics.Rect;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

class EchoArea {

	/**
	 * Stores x, y, width and height in that order; inArea and draw both index it this way.
	 */
	public int[] area = new int[4];
	public int type = 0;
	public boolean active = false;
	private GLClip img1;
	private GLClip img2;

	public EchoArea() {
	}

	public void setArea(int x, int y, int w, int h,String path1,String path2) {
		area[0] = x;
		area[1] = y;
		area[2] = w;
		area[3] = h;
		if (path1 != null) {
			img1 =new GLClip(path1,true);
			img1.viewW = img1.imageW;
			img1.viewH = img1.imageH;
		}
		if (path2 != null) {
			img2 =new GLClip(path2,true);
			img2.viewW = img2.imageW;
			img2.viewH = img2.imageH;
		}
	}

	/**
	 * Unlike setArea, this sizes img2 to the area's width and height rather than to the image's
	 * own size.
	 */
	public void setImg2(String path2) {
		img2 =new GLClip(path2,true);
		img2.viewW = area[2];
		img2.viewH = area[3];
	}

	public boolean inArea(int x, int y) {
		// For type -3, 20 is subtracted from y before the test, so a touch counts as if it landed
		// 20 pixels higher.
		if (type == -3) {
			y = y - 20;
		}
		return PointerUtil.isPointerInArea(area[0], x, area[1], y, area[2],
				area[3]);
	}

	public void setActive(boolean ia) {
		active = ia;
	}

	public void draw(GL10 gl) {

		if (active) {
			// The current clip is saved first so that resumeRec can put it back after drawing.
			Rect rec = GLClipArea.getClipBounds();
			GLClipArea.begin(area[0], area[1], area[2], area[3]);
			GUtils.setColor(0xff00ff00);
			if (img2!=null) {
				img2.draw(gl,area[0], area[1], area[2], area[3]);
			}
			GLClipArea.resumeRec(rec);
		} else {
			if (img1!=null) {
				Rect rec = GLClipArea.getClipBounds();
				GLClipArea.begin(area[0], area[1], area[2], area[3]);
				if (img1!=null) {
					img1.draw(gl,area[0], area[1], area[2], area[3]);
				}
				GLClipArea.resumeRec(rec);
			}
		}
	}
}
