/*
 * Places a decoration object on the scene grid and draws it as an animated object from
 * GObjectData. init reads the data id, the layer and the grid cell, centres the position in that
 * cell and reads the mirror flags. initData computes the bounding box once the data is ready, and
 * update retries it on each call, returning 1 only after that. drawGL plays animation 0 and moves
 * to the next frame every second call.
 */
package com.evvevia.mapobject;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 场景装饰物品，可展示的物品。
 */
public class GDoodadObject extends GMapObject {
	
	public GObjectData objectData;
	
	
	public GDoodadObject() {
		type=1;
		layer=1;
		store=0;
		poolId=1;
	}
	public void release(){
		super.release();
		if(objectData!=null){
			GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT,objectData.id);
			objectData=null;
		}
	}
	
	public void init(InputStream in) throws Exception{
		String tid=String.valueOf(Utils.readShort(in));
		Log.e("", "传送门传送门传送门传送门传送门传送门传送门传送门传门传送门===="+tid);
		if(objectData==null)
			objectData = (GObjectData)GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT,tid,false);
	    layer = (byte)in.read();
	    gridY = (short)in.read();
	    gridX = (short)in.read();
	    // The position is the cell centre: with GW 48 and GW2 24, gridX 3 gives 144+24=168.
	    mapX = (short)(scene.gridX2SceneX(gridX)+scene.GW2);
	    mapY = (short)(scene.gridY2SceneY(gridY)+scene.GH2);
	   
	    int flag = in.read();
	    // Bit 1 of the flag byte mirrors the object horizontally and bit 0 mirrors it vertically.
	    mirrorH = (flag&0x02)>0;
	    mirrorV = (flag&0x01)>0;
	    initData();
	}
	protected void initData(){
		if(initState==INIT_STATE_INITING0&&objectData!=null&&objectData.isReady()){
			short w = objectData.boundW;
		    short h = objectData.boundH;
		    // Mirroring flips the box about the anchor. With boundX -10 and width 40, mirroring
		    // gives -40-(-10)=-30, so the box spans -30..10 instead of -10..30, before mapX is
		    // added.
		    boundX1 = (short)(mirrorH?-w-objectData.boundX:objectData.boundX);
		    boundY1 = (short)(mirrorV?-h-objectData.boundY:objectData.boundY);
		    boundX1+=mapX;
		    boundY1+=mapY;
		    boundX2 = (short)(boundX1+w);
		    boundY2 = (short)(boundY1+h);
		    initState=INIT_STATE_INITED;
		}
	}
	public byte update(){
		super.update();
		initData();
		return initState!=INIT_STATE_INITED?(byte)0:(byte)1;
	}
	
	public final void drawName(Canvas cs, Paint g) {
	}
	
	public final void drawButtom(Canvas cs, Paint g) {
	}
	
	private int frameIndex; 
	
	@Override
	public void drawGL(GL10 gl) {
		if(objectData.isReady()){
			int tx=mapX;
			int ty=mapY;
			// For image type 0 the half-cell offset added in init is taken off again, so the draw
			// point moves back to the cell corner.
			if(objectData.imageType==0){
				tx-=scene.GW2;
				ty-=scene.GH2;
			}
			tx-=scene.screen_mapx;
			ty-=scene.screen_mapy;
			objectData.setClip(scene);
			// frameIndex>>1 keeps each frame for two calls. The counter is set back to zero when
			// it reaches Integer.MAX_VALUE.
			objectData.drawGLAnimFrame(gl, 0, frameIndex++>>1, tx, ty, mirrorH, mirrorV,null,(byte)0);
			objectData.resetClip();
			if(frameIndex==Integer.MAX_VALUE){
				frameIndex=0;
			}
			
		}
	}
	@Override
	public void drawGLButtom(GL10 gl) {
		
	}
	@Override
	public void drawGLName(GL10 gl) {
		
	}

}
