/*
 * Describes one transfer region of a scene, loaded from a byte stream by init and then tested by
 * isInArea. init reads the id and type, reads a destination only when the type byte is zero, then
 * reads a counted list of grid cells. While reading the cells it grows a bounding box and records
 * whether cells touch a map edge. isInArea uses that box to reject a point quickly before scanning
 * the cell list, so init must run before any query.
 */
package com.evvevia.mapobject;

import com.evvevia.zhushen.Utils;

import java.io.InputStream;

public class GTransferArea {
	/**
	 * 传送区域的id(在场景里的)
	 */
	public byte id = -1;
	/**
	 * 传送区域的名称
	 */
	public String name = "\u672a\u77e5";
	/**
	 * 传送区域的类型 0 时带有目标场景数据
	 */
	public byte areaType;
	/**
	 * 传送点的场景id
	 */
	public short transferSceneId = -1;
	/**
	 * 传送点的传送区域id
	 */
	public byte transferAreaId = -1;
	/**
	 * 所属的场景
	 */
	public GScene scene;
	/**
	 * 传送区域点的列表
	 */
	public short[][] transferPointList;
	/**
	 * Bounding box of the cells in grid units. It starts from values that the first cell read
	 * replaces on all four sides, and isInArea uses it as a cheap pre-check.
	 */
	private short minGX = 1000, minGY = 1000, maxGX = -1, maxGY = -1;
	/**
	 * 传送区域的中心坐标（场景坐标）
	 */
	public short centerX = -1, centerY = -1;
	/**
	 * 延边线传送的景的对齐方式 0为靠上 1为靠右 2为靠下 3为靠左
	 */
	public byte alignX = -1, alignY = -1;

	/**
	 * 初始化传送区域
	 * 
	 * @param gameScene
	 */

	public GTransferArea(GScene gameScene) {
		this.scene = gameScene;
	}

	/**
	 * 从数据流中初始化数据
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void init(InputStream in) throws Exception {
		this.id = (byte) in.read();
		this.areaType = (byte) in.read();
		if (this.areaType == (byte) 0x00) {
			this.transferSceneId = Utils.readShort(in);
			if (this.transferSceneId != -1) {
				this.name = "\u901a\u5f80" + Utils.readUTF(in);
				this.transferAreaId = (byte) in.read();
			}
		}
		int size = in.read();
		short[] transferPoint;
		this.transferPointList = new short[size][];
		short gx, gy;
		for (int i = 0; i < size; i++) {
			transferPoint = new short[2];
			// The stream gives each cell y first, then x, but the array keeps it as {x, y};
			// isInArea compares in that order.
			gy = transferPoint[1] = (short) in.read();
			gx = transferPoint[0] = (short) in.read();
			this.transferPointList[i] = transferPoint;
			if (gx == 0) {
				this.alignX = 3;
			} else if (gx == this.scene.map_gw - 1) {
				this.alignX = 1;
			}
			if (gy == 0) {
				this.alignY = 0;
			} else if (gy == this.scene.map_gh - 1) {
				this.alignY = 2;
			}
			if (this.minGX > gx)
				this.minGX = gx;
			if (this.maxGX < gx)
				this.maxGX = gx;
			if (this.minGY > gy)
				this.minGY = gy;
			if (this.maxGY < gy)
				this.maxGY = gy;
		}
		// Min, max and one are summed before conversion and the result is halved with a shift; for
		// cells 3 to 5 this passes 9 to gridX2SceneX and halves the result.
		this.centerX = (short) (this.scene.gridX2SceneX(maxGX + minGX + 1) >> 1);
		this.centerY = (short) (this.scene.gridY2SceneY(maxGY + minGY + 1) >> 1);
	}

	/**
	 * 指定的格子坐标是否在传送区域列表中的
	 * 
	 * @param gx
	 * @param gy
	 * @return
	 */
	public final boolean isInArea(int gx, int gy) {
		if (gx < this.minGX || gx > this.maxGX)
			return false;
		if (gy < this.minGY || gy > this.maxGY)
			return false;
		short[] t;
		for (int i = 0, size = this.transferPointList.length; i < size; i++) {
			t = this.transferPointList[i];
			if (gx == t[0] && gy == t[1])
				return true;
		}
		return false;
	}
}
