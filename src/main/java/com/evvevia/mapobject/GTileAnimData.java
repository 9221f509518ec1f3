/*
 * Holds the animation of a tile. init reads the play type, the min and max interval times
 * converted to frame counts, and frameNum records of three bytes each. drawGLTileAnim picks the
 * record for the scene's current render frame and passes its tile column and row to the scene's
 * tile map. Where the record asks, it inverts the caller's mirror flags.
 */
package com.evvevia.mapobject;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.zhushen.Utils;

import java.io.InputStream;

public class GTileAnimData {
	
	public GScene scene;
	public byte playType = 0;
	public byte[] tileDataList;
	public byte frameNum;
	public byte minIntervalTime = 0;
	public byte maxIntervalTime = 0;

	public void init(InputStream in) throws Exception {
		playType = (byte)in.read();
		minIntervalTime = (byte)in.read();
		maxIntervalTime = (byte)in.read();
		// The intervals are read in units of 100 and divided by Utils.MSPF. With MSPF 50, a value
		// of 5 becomes 500/50=10, stored as a byte.
		minIntervalTime = (byte)(minIntervalTime*100/Utils.MSPF);
		maxIntervalTime = (byte)(maxIntervalTime*100/Utils.MSPF);
		frameNum = (byte)in.read();
		if(frameNum>0) {
			tileDataList = new byte[frameNum*3];
			in.read(tileDataList);
		}
	}
	
	public void drawTileAnim(Canvas cs, Paint g, int dx, int dy, boolean mh, boolean mv) {
		int index = ((GScene)scene).renderFrame%frameNum;
		index *= 3;
		byte flag = tileDataList[index+2];
	}
	
	public void drawGLTileAnim(int layer,int dx, int dy, boolean mh, boolean mv) {
		// The records cycle with the render frame. With 4 frames, render frame 9 uses record 1,
		// which is bytes 3..5.
		int index = ((GScene)scene).renderFrame%frameNum;
		index *= 3;
		byte flag = tileDataList[index+2];
		// In record byte 2, bit 7 skips drawing for this frame, bit 1 inverts the horizontal
		// mirror and bit 0 inverts the vertical mirror.
		if((flag&0x80)==0) {
			boolean h = false;
			if((flag&0x02)>0) {
				h = mh==true?false:true;
			} else {
				h = mh;
			}
			boolean v = false;
			if((flag&0x01)>0) {
				v = mv==true?false:true;
			} else {
				v = mv;
			}
			scene.tileImageData.drawTile(layer,tileDataList[index], tileDataList[index+1], dx, dy, h, v);
		}
		
	}
	
	public void release() {
		tileDataList = null;
		playType = 0;
		minIntervalTime = 0;
		maxIntervalTime = 0;
		scene = null;
	}

}
