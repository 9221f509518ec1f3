/*
 * Reads an effect's frames from a stream: a flag byte, a frame count, then for each frame a type
 * byte, an item count and length-prefixed item records.
 */
package com.evvevia.specific;

import com.evvevia.data.GObjectData;

import java.io.InputStream;

/**
 * 类说明：特效数据
 */
public class GSEData {
	/** 是否有头数据 **/
	public boolean headOffset;
	/** 帧数 **/
	public short frameNum = 0;
	/** 帧类型数据 **/
	public byte[] frameTypeList;
	/** 项目数据 **/
	public byte[][][] itemDataList;

	public GObjectData objectData;

	/** 构造函数 **/
	public GSEData() {
	}

	/** 释放数据 **/
	public void release() {

		frameTypeList = null;
		itemDataList = null;
	}

	/** 初始化数据 **/
	public void init(InputStream in) throws Exception {
		int i = in.read();
		// Only bit 0 of the first byte is used.
		headOffset = (i & 0x1) != 0;
		// Counts and lengths are single unsigned bytes, so each is 0 to 255. A read past the end
		// returns -1, and the allocation that uses it throws.
		i = in.read();
		frameNum = (short) i;
		frameTypeList = new byte[i];
		itemDataList = new byte[i][][];
		for (i = 0; i < frameNum; i++) {
			frameTypeList[i] = (byte) in.read();
			int num = in.read();
			byte[][] frameData = new byte[num][];
			for (int j = 0; j < num; j++) {
				int temp = in.read();
				byte[] itemData = new byte[temp];
				in.read(itemData);
				frameData[j] = itemData;
			}
			itemDataList[i] = frameData;
		}
	}
}
