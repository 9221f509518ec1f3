/*
 * Holds one selectable place on a world map: its rectangle and centre in map pixels, its name and
 * the scenes it leads to. GWorldMap creates each one and calls init to read its fields. Only after
 * every location has been read does it call initNextLocationList, because neighbour ids are
 * resolved through the map's lookup table. The drawing methods subtract the map's screen_mapx and
 * screen_mapy to get screen positions, and put the name below the rectangle.
 */
package com.evvevia.mapobject;

import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class GWorldLocation {
	/**
	 * 地点的画面x坐标（中线水平位置）
	 */
	public short mapX;
	/**
	 * 地点的画面y坐标（中线垂直位置）
	 */
	public short mapY;
	/**
	 * 地点的画面矩形x
	 */
	public short rectX = 0;
	/**
	 * 地点的画面矩形y
	 */
	public short rectY = 0;
	/**
	 * 矩形宽
	 */
	public short rectWidth = 0;
	/**
	 * 矩形高
	 */
	public short rectHeight = 0;
	/**
	 * 地点的id
	 */
	public short id;
	/**
	 * 全局id（地图id * 100 + 地点id）
	 */
	public short realId;
	/**
	 * 地点的名称
	 */
	public String name = "\u672a\u77e5";
	/**
	 * 地点的类型
	 */
	public byte locationType = 0;
	/**
	 * 目标场景号
	 */
	public short targetSceneId;
	/**
	 * 进入的场景号
	 */
	public short transferSceneId;
	/**
	 * 进入的场景时的传送区域.
	 */
	public byte transferAreaId = -1;
	/**
	 * 附近的地点列表.
	 * 
	 */
	public GWorldLocation[] nextLocationList = new GWorldLocation[4];
	private int nowFrame = 0;
	/**
	 * 所属的世界地图
	 */
	public GWorldMap worldMap;

	/**
	 * 初始化
	 * 
	 * @param worldMap
	 */
	public GWorldLocation(GWorldMap worldMap) {
		this.worldMap = worldMap;
	}

	public void init(InputStream in) throws Exception {
		this.id = (short) in.read();
		// Combines the map id and the location id; for example, map 3 and location 7 give 307.
		this.realId = (short) (this.id + worldMap.getIntId() * 100);
		this.locationType = (byte) in.read();
		this.targetSceneId = Utils.readShort(in);
		this.name = Utils.readUTF(in);
		this.transferSceneId = Utils.readShort(in);
		// A stored -1 means there is no separate entry scene, so the target scene is used.
		if (this.transferSceneId == -1)
			this.transferSceneId = this.targetSceneId;
		this.transferAreaId = (byte) in.read();
		// The rectangle is read as four unsigned bytes in grid units, then converted in place to
		// map pixels with the map's grid conversions.
		this.rectX = (short) in.read();
		this.rectY = (short) in.read();
		this.rectWidth = (short) in.read();
		this.rectHeight = (short) in.read();
		this.rectX = (short) worldMap.gridX2SceneX(this.rectX);
		this.rectY = (short) worldMap.gridY2SceneY(this.rectY);
		this.rectWidth = (short) worldMap.gridX2SceneX(this.rectWidth);
		this.rectHeight = (short) worldMap.gridY2SceneY(this.rectHeight);
		// The centre is taken with integer division; x 32 and width 48 give mapX 56.
		this.mapX = (short) (this.rectX + this.rectWidth / 2);
		this.mapY = (short) (this.rectY + this.rectHeight / 2);

	}

	/**
	 * 初始化附近的地点列表
	 * 
	 * @param in
	 * @throws Exception
	 */
	public void initNextLocationList(InputStream in) throws Exception {
		byte j;
		// Four neighbour slots are read, one byte each, and the slot index is the direction that
		// GWorldMap.moveLocation takes. A byte of 0xFF becomes -1 and leaves the slot empty; any
		// other id is looked up in the map, and an unknown id yields null.
		for (int i = 0; i < 4; i++) {
			j = (byte) in.read();
			if (j == -1) {
				this.nextLocationList[i] = null;
			} else {
				this.nextLocationList[i] = this.worldMap.getWolrdLocation(j);
			}
		}
	}

	/**
	 * 画地点的选中框和名称
	 */
	public void draw(GL10 gl) {
		int rw = this.rectWidth, rh = this.rectHeight, rx, ry, nameX, nameY, sh, nameW = 0, nameH = Defaults.sfh + 4;
		rx = this.rectX - this.worldMap.screen_mapx;
		ry = this.rectY - this.worldMap.screen_mapy;
		GUtils.setColor(-16711936);
		// nowFrame cycles through 0 to 20. Above 10 the box is drawn tight around the rectangle,
		// otherwise two pixels further out, so the selection pulses.
		this.nowFrame++;
		if (this.nowFrame > 20) {
			this.nowFrame = 0;
		}
		// The screen-space rectangle is also stored in the shared GUtils rect fields, just as dr
		// does without drawing.
		GUtils.rectx = rx;
		GUtils.recty = ry;
		GUtils.rectw = rw;
		GUtils.recth = rh;
		if (this.nowFrame > 10) {
			GUtils.drawRectM(rx, ry, rw, rh, 3, gl);
			GUtils.drawRectM(rx - 1, ry - 1, rw + 2, rh + 2, 4, gl);
		} else {
			GUtils.drawRectM(rx - 2, ry - 2, rw + 4, rh + 4, 3, gl);
			GUtils.drawRectM(rx - 3, ry - 3, rw + 6, rh + 6, 4, gl);
		}
		String aName = this.name;
		nameH = Defaults.sfh + 4;
		sh = nameH / 2;// nameY通过sh - 字体高偏移,所以除2
		nameX = this.mapX - this.worldMap.screen_mapx;
		// The name is centred on mapX and placed below the rectangle: half the rectangle height, 4
		// for the line width, half the text box height and 15 more pixels.
		nameY = this.mapY + rh / 2 + 4/* 线宽 */+ sh
				- this.worldMap.screen_mapy + 15;

		nameW = Defaults.stringWidth(aName) + (2 << 3);
		GUtils.setColor(-16711936);
		FontUtils.boundString(aName, (nameX), nameY - Defaults.sfh / 2,
				-16711936, gl);
	}

	public void dr() {
		GUtils.rectw = this.rectWidth;
		GUtils.recth = this.rectHeight;
		GUtils.rectx = this.rectX - this.worldMap.screen_mapx;
		GUtils.recty = this.rectY - this.worldMap.screen_mapy;
	}

	public void drawGL(GL10 gl) {
	}

	public void drawName(GL10 gl) {
		short rw = this.rectWidth;
		int rh = this.rectHeight; 
		int rx = this.rectX - this.worldMap.screen_mapx;
		int ry = this.rectY - this.worldMap.screen_mapy;
		GUtils.setColor(-256); 
		String aName = this.name;
		int nameH = Defaults.sfh + 4;
		int sh = nameH / 2;// nameY通过sh - 字体高偏移,所以除2
		int nameX = this.mapX - this.worldMap.screen_mapx;
		int nameY = this.mapY + rh / 2 + 4/* 线宽 */+ sh
				- this.worldMap.screen_mapy + 15;

		int nameW = Defaults.stringWidth(aName) + (2 << 3);
		GUtils.setColor(-16711936);
		FontUtils.boundString(aName, (nameX), nameY - Defaults.sfh / 2,
				-16711936, gl);
	} 

	/**
	 * Uses the same text placement as drawName, shifted by offx and offy; GWorldMap calls it with
	 * zero offsets for each location other than the current one.
	 */
	public void drawGLName(GL10 gl, int offx, int offy) {
		short rw = this.rectWidth;
		int rh = this.rectHeight;
		String aName = this.name;
		int nameH = Defaults.sfh + 4;
		int sh = nameH / 2;// nameY通过sh - 字体高偏移,所以除2
		int nameX = this.mapX - this.worldMap.screen_mapx + offx;
		int nameY = this.mapY + rh / 2 + 4/* 线宽 */+ sh
				- this.worldMap.screen_mapy + 15 + offy;

		int nameW = Defaults.stringWidth(aName) + (2 << 3);
		GUtils.setColor(-16711936);
		FontUtils.boundString(aName, nameX, nameY - Defaults.sfh / 2,
				-1, gl);
	} 

}
