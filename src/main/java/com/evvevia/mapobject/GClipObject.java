/*
 * Shows one clip of a shared image as a map object, read from a stream. init reads the image id,
 * clip index, position, mirror flags and a layer byte, then initData caches the clip's coordinates
 * once the image data reports ready. update retries initData on each call and returns 1 only after
 * that cache is filled, so the object can report 0 for some frames while its image loads. drawGL
 * draws only when the image type is 4. It then plays the animation mapped to the clip if there is
 * one, or else draws the static clip offset by the scene's screen origin.
 */
package com.evvevia.mapobject;

import com.evvevia.data.GImageData;
import com.evvevia.game.GDataManager;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class GClipObject extends GMapObject{
	public GImageData objectData;
	private short clipindex=0;
	public GClipObject(){
		this.type=6;
		poolId=16;
	}
	public void release(){
		super.release();
		if(objectData!=null){
			GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE,objectData.id);
			objectData=null;
		}
	}
	public void init(InputStream in) throws Exception {
		short imgId=0;
		imgId = Utils.readShort(in);
		this.objectData = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE,String.valueOf(imgId),false);
		
		this.clipindex = Utils.readShort(in);
		mapX = Utils.readShort(in);
		mapY = Utils.readShort(in);

		mirrorH = Utils.readBoolean(in);
		mirrorV = Utils.readBoolean(in);

		byte tempLay = (byte) in.read();
		// The layer byte chooses the draw layer and the store mode: 0x10 gives layer 3, 0x20 gives
		// 0, 0x40 gives 1 with store 1, and 0x80 gives 2. Any other value leaves both unchanged.
		if (tempLay == 0x10) {
			layer = 3;
			store = 0;
		} else if (tempLay == 0x20) {
			layer = 0;
			store = 0;
		} else if (tempLay == 0x40) {
			layer = 1;
			store = 1;
		} else if (tempLay == (byte) 0x80) {
			layer = 2;
			store = 0;
		}
		initData();
	}
	private int[] temp;
	private int animFrameIndex = 0; 
	private int count = 0;
	@Override
	public void drawGL(GL10 gl) {
		if(objectData!=null && objectData.imageType==4){
			// 动画，如果存在动画信息则采用动画信息。
			int animIndex = objectData.clipAnimIndex[clipindex];
			if(animIndex!=-1){
				if(objectData.clipAnimIndex.length>0){
					// The animation data holds pairs from index 5 on, and the clip id for a frame
					// is read at 6+2*frame, so frame 2 reads index 10. The frame resets to 0 once
					// it passes element 4 or once its pair would run past the end of the array.
					if (animFrameIndex > objectData.clipAnimDatas[animIndex][4]){
					      animFrameIndex = 0;
					    }

					    if ((animFrameIndex * 2 + 5) > objectData.clipAnimDatas[animIndex].length - 1)
					    {
					            animFrameIndex = 0;
					    }
					    int ind = objectData.clipAnimDatas[animIndex][animFrameIndex * 2 + 5+1];
					    objectData.drawGLClip(gl, ind, mapX - scene.screen_mapx, mapY - scene.screen_mapy, mirrorH, mirrorV, (byte) 0);

					    // The frame advances on every second draw call, so each frame shows for
					    // two draws. count goes back to zero once it passes its limit.
					    if (count % 2 == 0){
					    	animFrameIndex++;
					    }
					    count++;

					    if (count > 1111111){
					    	count = 0;
					    }
				}
			}else{
				objectData.drawGLClip(gl, clipindex, mapX-scene.screen_mapx, mapY-scene.screen_mapy, mirrorH, mirrorV , (byte) 0 );
			}
			
		}
	}

	@Override
	public void drawGLName(GL10 gl) {
		
	}

	@Override
	public void drawGLButtom(GL10 gl) {
		
	}
	public int[] gettemp(){
		return this.temp;
	}
	protected  void initData(){
		if(initState==INIT_STATE_INITING0&&objectData!=null&&objectData.isReady()){
			temp=objectData.getClipXY(clipindex,mirrorH,mirrorV);
			initState=INIT_STATE_INITED;
		}
	}
	public byte update(){
		super.update();
		initData();
		return (initState==INIT_STATE_INITED&&temp!=null)?(byte)1:(byte)0;
	}
}
