/*
 * Sets the type, layer 1, store 1 and pool id of an animated map object, but its draw methods draw
 * nothing. nowFrame starts at -1 and persistFrame at 1, and this code reads neither.
 */
package com.evvevia.mapobject;

import android.graphics.Canvas;
import android.graphics.Paint;

import javax.microedition.khronos.opengles.GL10;

public class GMapAnimObject extends GMapObject{
	public short nowFrame = -1;
	public short persistFrame = 1;
	public GMapAnimObject() {
		type = 5;
		layer = 1;
		store=1;
		poolId = 6;
	}

	public void draw(Canvas cs, Paint g) {
	}

	public void drawButtom(Canvas cs, Paint g) {
	}

	public void drawName(Canvas cs, Paint g) {
	}

	@Override
	public void drawGL(GL10 gl) {
		
	}

	@Override
	public void drawGLName(GL10 gl) {
		
	}

	@Override
	public void drawGLButtom(GL10 gl) {
		
	}
	
}
