/*
 * Parses one animation's frame list from a stream into a flat array of 4 bytes per frame. It also
 * records which frames carry self or other trigger flags. init must fill the array before any
 * draw. The map-aware draw overload takes its clip rectangle from the map's WX, WY, WW and WH
 * fields, or all zeros when no map is given, and hands off to the overload with an explicit clip.
 */
package com.evvevia.data;

import com.evvevia.mapobject.GMap;
import com.evvevia.zhushen.Graphics;

import java.io.InputStream;

public class GAnimData{
	//每帧4字节：[图片索引][图片状态][偏移X][偏移Y]
	public byte[] animFrameDatas;
	//动画帧数
	public byte frameNum = 0;
	
	//自身触发帧的索引(FLAGTYPE = 1)
	public byte selfTriggerIndex = 0;
	//对象触发帧的索引(FLAGTYPE = 2)
	public byte otherTriggerIndex = 0;
	//所属此动画的实体数据类
	public GObjectData objectData;
	
	public GAnimData(GObjectData data){
		objectData = data;
	}

	//释放
	public void release(){
		animFrameDatas = null;
	}
	
	public final boolean init(InputStream is) throws Exception{
		//跳过动画的名称
		is.read();
		//动画的帧数
		int size = is.read();
		frameNum = (byte)size;
		//每帧4byte
		animFrameDatas = new byte[size*4];
		// j walks the output array and advances by exactly 4 per frame whether or not offsets are
		// present, so frame i always starts at i*4.
		for(int j=0,i=0;i<size;i++){
			byte imageIndex     = (byte)is.read();	//图片索引
			byte imageState     = (byte)is.read();	//图片状态(包含了翻转标记,偏移数据标记,音效触发类型)
			animFrameDatas[j++] = imageIndex;
			animFrameDatas[j++] = imageState;
			//读取偏移数据
			if((imageState & 0x4) > 0){
				// Bit 0x4 of the state means two offset bytes follow in the stream; without it the
				// stream holds no offset bytes and zeros are stored instead.
				animFrameDatas[j++] = (byte)is.read();
				animFrameDatas[j++] = (byte)is.read();
			}else{
				animFrameDatas[j++] = 0;
				animFrameDatas[j++] = 0;
			}
			//获取自身实体,触发标志对应的数据帧索引
			imageState = (byte)(imageState>>4);
			// The shift is on a signed byte, so state bytes 0x80 and above become negative and
			// match neither kind; if several frames carry the same kind, the last one read wins.
			if(imageState == 0x01){
				selfTriggerIndex = (byte)i;
			}else if(imageState == 0x02){
				otherTriggerIndex = (byte)i;
			}
		}
		return true;
	}

	public final void draw(Graphics g,int index,int x,int y,boolean mh,boolean mv,GImageData[] imageDatas,GMap map,byte alpha){
		if(map == null){
			draw(g, index, x, y, mh, mv, imageDatas, 0, 0, 0, 0, alpha);
		}else{
			draw(g, index, x, y, mh, mv, imageDatas, map.WX, map.WY, map.WW, map.WH, alpha);
		}
	}

	public final void draw(Graphics g,int index,int x,int y,boolean mh,boolean mv,GImageData[] imageDatas,int clipX,int clipY,int clipW,int clipH,byte alpha){
	}
}
