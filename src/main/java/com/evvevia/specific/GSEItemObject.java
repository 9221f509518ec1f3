/*
 * One pooled piece of an effect frame, owned by a GSEObject through the nextSEItem links. init
 * decodes a seven-byte record, update counts nowFrameNum up against persistFrameNum, and drawGL
 * draws that frame of the shared object data at the record's offset with its flip bits.
 */
package com.evvevia.specific;

import com.evvevia.data.AbstractPoolObject;
import com.evvevia.data.GImageData;
import com.evvevia.data.GObjectData;
import com.evvevia.mapobject.GMap;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 类说明：特效项目对象
 */
public class GSEItemObject extends AbstractPoolObject {

	/** 父对象 **/
	private GSEObject seObject;
	/** 数据对象 **/
	private GObjectData objectData;
	/** 图片对象 **/
	public GImageData imageData;
	public byte flag1;
	public byte flag2;
	public short offsetX = 0;
	public short offsetY = 0;
	public int nowFrameNum = -1;
	public byte objectFrameDataIndex = -1;
	public int[] effectColorList;
	/** 动画项目数据索引 **/
	public byte animDataIndex = -1;

	/** 下一个对象 **/
	public GSEItemObject nextSEItem;
	/** 上一个对象 **/
	public GSEItemObject preSEItem;

	public boolean inited = false;

	public byte persistFrameNum = 0;

	/** 构造函数 **/
	public GSEItemObject() {
		// Matches the pool ID that GSEObject uses to fetch these objects.
		poolId = 5; // 设置缓冲ID
	}

	/** 初始化数据 **/
	public boolean init(GSEObject seo, GObjectData od, int findex, byte[] data) {
		seObject = seo;
		objectData = od;
		int pos = 0;

		// Record layout is flag1, two bytes of offsetX, two of offsetY, flag2, then
		// persistFrameNum. Arguments evaluate left to right, so the pos++ calls take bytes 1–2 and
		// 3–4. A record shorter than seven bytes throws.
		flag1 = data[pos++];
		offsetX = Utils.byteToShort(data[pos++], data[pos++]);
		offsetY = Utils.byteToShort(data[pos++], data[pos++]);
		flag2 = data[pos++];
		persistFrameNum = data[pos++];
		animDataIndex = 0;

		inited = true;
		return true;
	}

	/** 释放数据 **/
	@Override
	public void release() {
		seObject = null;
		objectData = null;
		preSEItem = null;
		nextSEItem = null;
		nowFrameNum = -1;
	}

	/** 逻辑 **/
	public boolean update() {
		// Starting from -1, the first call gives 0. With persistFrameNum 3 the calls return true
		// for 0, 1 and 2 and false at 3, so the item lasts three updates; a persistFrameNum stored
		// negative ends it on the first call.
		nowFrameNum++;
		if (nowFrameNum < persistFrameNum) {
			return true;
		}
		return false;
	}

	/** 绘制 **/
	public boolean draw(GL10 gl, int x, int y) {
		boolean cover = false;
		byte alpha = 0;
		GMap map = seObject.scene;
		if (nowFrameNum == -1) {
			nowFrameNum = 0;
		}

		boolean mirrorH = false;
		if ((flag1 & 0x20) > 0) {
			mirrorH = true;
		}

		boolean flipV = (flag1 & 0x10) > 0;
		objectData.setClip(map);
		objectData.drawGLAnimFrame(gl, animDataIndex, nowFrameNum, x + offsetX, y + offsetY,
				mirrorH, flipV, null, alpha);
		objectData.resetClip();

		return cover;
	}

	/** 绘制 **/
	public boolean drawGL(GL10 gl, int x, int y) {
		boolean cover = false;
		byte alpha = 0;
		GMap map = seObject.scene;
		// Drawing before the first update uses frame 0.
		if (nowFrameNum == -1) {
			nowFrameNum = 0;
		}
		
		boolean mirrorH = false;
		if ((flag1 & 0x20) > 0) {
			mirrorH = true;
		}

		boolean flipV = false;
		if ((flag1 & 0x10) > 0) {
			flipV = true;
		}
		// The clip comes from the parent's scene and is reset right after the single frame draw.
		objectData.setClip(map);
		objectData.drawGLAnimFrame(gl, animDataIndex, nowFrameNum, x + offsetX, y + offsetY,
				mirrorH, flipV, null, alpha);
		objectData.resetClip();

		return cover;
	}
}
