/*
 * Animates one image along a straight path over a fixed number of frames, storing x, y, width and
 * height per frame in pos and one clip per frame in bmpVec.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;

import java.util.Vector;

class Item {
	
	public float[][] pos;
	public Vector bmpVec = new Vector();
	int desx;
	int desy;
	int frame;
	int startFrame = 0;
	boolean over = false;
	
	/**
	 * Needs frame of at least 2 and pos[0] already set, and reuses the first clip for every frame.
	 * Example: pos[0][0]=40, desx=100 and frame=4 give x values 40, 60, 80 and 100; an image 60
	 * wide shrinks by 60/3-2=18 per frame, giving widths 42, 24 and 6.
	 */
	public void init() {
		float disx = (desx - pos[0][0])/(frame - 1);
		float disy = (desy - pos[0][1])/(frame - 1);
		for(int c = 1; c < frame; c++) {
			pos[c][0] = pos[c-1][0] + disx;
			pos[c][1] = pos[c-1][1] + disy;
		}
		int bmpw = (int)(((GLClip)bmpVec.elementAt(0)).imageW);
		int bmph = (int)(((GLClip)bmpVec.elementAt(0)).imageH);
		int bmpdisw = bmpw/(frame - 1) - 2;
		int bmpdish = bmph/(frame - 1) - 2;
		for(int c = 1; c < frame; c++) {
			pos[c][2] = bmpw - c*bmpdisw;
			pos[c][3] = bmph - c*bmpdish;
			bmpVec.addElement((GLClip)bmpVec.elementAt(0));
		}
	}

	/**
	 * Centers each frame's clip on the first clip's box at desx, desy, so bmpVec must hold frame
	 * clips.
	 */
	public void initAnim() {
		GLClip bmp = (GLClip)bmpVec.elementAt(0);
		for(int c = 0; c < frame; c++) {
			if(c == 0) {
				pos[c][0] = desx;
				pos[c][1] = desy;
				pos[c][2] = bmp.imageW;
				pos[c][3] = bmp.imageH;
			} else {
				GLClip bmp2 = (GLClip)bmpVec.elementAt(c);
				pos[c][0] = desx + (bmp.imageW - bmp2.imageW)/2.0f;
				pos[c][1] = desy + (bmp.imageH - bmp2.imageH)/2.0f;
				pos[c][2] = bmp2.imageW;
				pos[c][3] = bmp2.imageH;
			}
		}
	}
	
	/**
	 * Advances one frame per call and sets over once startFrame reaches frame.
	 */
	public void update() {
		if(!over) {
			if(startFrame < frame) {
				startFrame++;
				if(startFrame == frame)
					over = true;
			} else
				over = true;
		}
	}
	
}
