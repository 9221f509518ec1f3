/*
 * Draws one terrain tile in a grid cell, either static or animated through GTileAnimData. init
 * records the cell, sets bit 1 of its grid flag, and derives the bounding corner and an anchor
 * point. update clears that bit and removes the object from the scene store once the cell leaves
 * the window's grid range. drawGL hands the tile, or its animation, to the scene's tile map.
 */
package com.evvevia.mapobject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import javax.microedition.khronos.opengles.GL10;

public class GSingleTileObject extends GMapObject{
	
	private byte tileX;
	private byte tileY;
	private GTileAnimData tileAnimData;
	private int flagIndex;
	Bitmap tempImage;
	
	public GSingleTileObject() {
		type = 0;
		layer = 1;
		store = 0;
		poolId = 0;
	}
	
	public void init(int gx, int gy, int cx, int cy, boolean mh, boolean mv, int index, int level, GTileAnimData tad) {
		gridX = (short)gx;
		gridY = (short)gy;
		flagIndex = index;
		// Bit 1 (value 2) is set here and cleared with mask 0xfd in update, so the flag matches
		// the time this object spends in the store.
		scene.map_gs[flagIndex] |= 2;
		boundX1 = (short)scene.gridX2SceneX(gridX);
		boundY1 = (short)scene.gridY2SceneY(gridY);
		mapX = (short)(boundX1+scene.GW2);
		// mapY moves down by half the level's height. With GH 48, GH2 24, cell row 2 and level 1,
		// it is 96+24+24=144.
		mapY = (short)(boundY1+scene.GH2+scene.gridY2SceneY(level)/2);
		tileX = (byte)cx;
		tileY = (byte)cy;
		mirrorH = mh;
		mirrorV = mv;
		tileAnimData = tad;
	}
	
	public void release() {
		super.release();
		tileAnimData = null;
	}
	
	public byte update() {
		// The window range is half-open: win_gx counts as inside and win_gx2 does not.
		if(gridX<scene.win_gx||gridX>=scene.win_gx2||gridY<scene.win_gy||gridY>=scene.win_gy2) {
			scene.map_gs[flagIndex] &= 0xfd;
			scene.removeFromStore(this);
			//回收当前单个的Tile
		}
		return 1;
	}
	
	public final void draw(Canvas cs, Paint g) {
		if(tileAnimData!=null) {
			tileAnimData.drawTileAnim(cs, g, boundX1-scene.screen_mapx, boundY1-scene.screen_mapy, mirrorH, mirrorV);
		}
	}
	
	@Override
	public void drawGL(GL10 gl) {
		if(tileAnimData!=null) {
			tileAnimData.drawGLTileAnim(3,boundX1-scene.screen_mapx, boundY1-scene.screen_mapy, mirrorH, mirrorV);
			scene.tileImageData.drawOther(gl);
		} else {
			scene.tileImageData.drawTile(tileX, tileY, boundX1-scene.screen_mapx, boundY1-scene.screen_mapy, mirrorH, mirrorV);		
			scene.tileImageData.drawOther(gl);
		}
	}
	
	public final void drawName(Canvas cs, Paint g) {
	}
	
	public final void drawButtom(Canvas cs, Paint g) {
	}

	@Override
	public void drawGLButtom(GL10 gl) {
		
	}

	@Override
	public void drawGLName(GL10 gl) {
		
	}

}
