/*
 * Loads a world map from a byte stream and draws it as a grid of tiles with named locations, one
 * of which is current. init reads the header, the packed tile data for each cell and the
 * locations, then sets ready; update and drawGL do nothing until ready is set. Choosing a location
 * by id, by scene or by neighbour direction moves the view window to its centre minus WW2 and WH2.
 * The move happens either at once through setWinPos or as a ten-frame eased glide that
 * setDestWinPos starts and update advances.
 */
package com.evvevia.mapobject;

import com.evvevia.game.GDataManager;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class GWorldMap extends GMap {
	public static int NOWX = 0;
	public static int NOWY = 0;

	public GWorldMap() {
		this.type = GDataManager.DATATYPE_WORLDMAP;
		this.poolId = 10;
		this.setWinGridSize(16, 16);
	}

	@Override
	public void release() {
		super.release();
		this.locationList = null;
		this.nowLocation = null;
		if (this.tileImageData != null) {
			this.tileImageData.release();
			this.tileImageData = null;
		}
	}

	/**
	 * 地点列表
	 */
	public GWorldLocation[] locationList;
	public Hashtable locationMap;

	/**
	 * Locations are keyed by the decimal string of their id; a missing id returns null.
	 */
	public final GWorldLocation getWolrdLocation(int lid) {
		return (GWorldLocation) this.locationMap.get(String.valueOf(lid));
	}

	/**
	 * 当前地点
	 */
	public GWorldLocation nowLocation;

	@Override
	public boolean init(InputStream in) {
		try {
			this.name = Utils.readUTF(in);
			/**
			 * 地图类型
			 */
			this.mapType = (byte) in.read();
			/**
			 * 势力id
			 */
			this.countryId = (byte) in.read();
			/**
			 * 等级范围低
			 */
			this.lowLevel = (short) in.read();
			/**
			 * 等级范围高
			 */
			this.highLevel = (short) in.read();
			/**
			 * 世界地图数据id
			 */
			this.worldMapDataId = (short) in.read();
			/**
			 * 横向格子数
			 */
			this.map_gw = Utils.readShort(in);
			/**
			 * 纵向格子数
			 */
			this.map_gh = Utils.readShort(in);
			this.map_w = this.gridX2SceneX(this.map_gw);
			this.map_h = this.gridY2SceneY(this.map_gh);
			this.setWinDimension(0, 0, this.map_w, this.map_h);
			/**
			 * 背景颜色（arbg）
			 */
			this.backColor = Utils.readInt(in);
			/**
			 * 地图的数据, 每个格子4个字节: 第1字节高2位为切片数量, 其余位为镜像标志;
			 * 后面每个字节为一个切片号（高4位为Y，低4位为X）
			 */
			this.map_gs = new byte[this.map_gh * this.map_gw * 4];

			int t1;
			int dataPos = 0;
			for (int i = 0; i < this.map_gh; i++) {
				for (int j = 0; j < this.map_gw; j++) {
					t1 = in.read();
					// A zero first byte means an empty cell, and its four bytes stay zero.
					// Otherwise the top two bits give the slice count, and that many slice bytes
					// follow; for example, 0xC5 means three slices.
					if (t1 != 0) {
						this.map_gs[dataPos] = (byte) t1;
						/**
						 * 切片的数量
						 */
						t1 = ((int) this.map_gs[dataPos] & 0xff) >> 6;
						// 读取n组切片数据
						in.read(this.map_gs, dataPos + 1, t1);
					}
					dataPos += 4;
				}
			}
			// Locations are read in two passes. The first pass fills the id table, and only then
			// are the neighbour ids read and resolved through it.
			int size = in.read();
			if (size > 0) {
				this.locationList = new GWorldLocation[size];
				GWorldLocation location;
				this.locationMap = new Hashtable();
				for (int i = 0; i < size; i++) {
					location = new GWorldLocation(this);
					location.init(in);
					// On the map whose name equals this string, the rectangles read from the
					// stream are replaced by the fixed ones in worldMapRec.
					if (this.name.equals("\u4e16\u754c\u5730\u56fe"))
						changWorldMapRect(location, i);
					this.locationList[i] = location;
					this.locationMap.put(String.valueOf(location.id), location);
				}
				for (int i = 0; i < size; i++) {
					location = this.locationList[i];
					location.initNextLocationList(in);
				}
			}
			in.close(); 
			// A grid cell of -1 ensures that the next setWinPos sees a changed cell and sets
			// win_g_upd.
			this.win_gx = -1;
			this.win_gy = -1;
			this.ready = true;
			if (this.locationList != null && this.locationList.length > 0) {
				this.nowLocation = this.locationList[0];
			}	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return false;
	} 
	private final short[][] worldMapRec = {
			{115, 192, 295, 72},
			{857, 84, 71, 296},
			{585, 554, 307, 73},
			{391, 348, 272, 73}
	};

	/**
	 * Only locations whose index has a row in worldMapRec are overridden, and their centre is
	 * recomputed the same way init does it.
	 */
	private void changWorldMapRect(GWorldLocation location, int i) {
		if (i <= worldMapRec.length - 1) {
			location.rectX = worldMapRec[i][0];
			location.rectY = worldMapRec[i][1];
			location.rectWidth = worldMapRec[i][2];
			location.rectHeight = worldMapRec[i][3];
			location.mapX = (short) (location.rectX + location.rectWidth / 2);
			location.mapY = (short) (location.rectY + location.rectHeight / 2);
		}

	}

	/**
	 * 移动窗口需要的数据 窗口移动所需帧数
	 */
	private final static int win_moveFrameNum = 10;
	public boolean win_moving = false;
	/**
	 * Glide state: the start and destination are in pixels, while velocity and deceleration are in
	 * thousandths of a pixel per frame.
	 */
	private int win_destx = 0;
	private int win_desty = 0;
	private int win_startx = 0;
	private int win_starty = 0;
	private int win_vx = 0;
	private int win_vy = 0;
	private int win_ax = 0;
	private int win_ay = 0;
	private int win_moveNowFrame = 0;
	public int renderFrame = 0;

	/**
	 * 根据目标位置设置窗口位置
	 * 
	 * @param tx
	 * @param ty
	 */
	public final void setDestWinPos(int tx, int ty) {
		// The target is clamped into the map, one pixel short of the far edge; if the result
		// equals the current position, no glide starts.
		int x = tx, y;
		if (x < 0)
			x = 0;
		y = ty;
		if (y < 0)
			y = 0;
		if (x >= this.map_w - WW)
			x = this.map_w - WW - 1;
		if (y >= this.map_h - WH)
			y = this.map_h - WH - 1;
		int destx = x;
		int desty = y;
		x -= this.win_x;
		y -= this.win_y;
		if (x == 0 && y == 0)
			return;
		this.win_destx = destx;
		this.win_desty = desty;
		this.win_startx = this.win_x;
		this.win_starty = this.win_y;
		// Velocity is twice the distance over ten frames, and deceleration cancels it over the
		// same ten frames. For 100 pixels, vx is 20000 and ax is -2000, so frame n sits 20n - n²
		// pixels along: 19, 36, 51, and exactly 100 at frame 10.
		this.win_vx = (2 * x * 1000 / win_moveFrameNum);
		this.win_vy = (2 * y * 1000 / win_moveFrameNum);
		this.win_ax = (-this.win_vx / win_moveFrameNum);
		this.win_ay = (-this.win_vy / win_moveFrameNum);

		this.win_moving = true;
		this.win_moveNowFrame = 0;
	}

	/**
	 * 设定地图窗口位置(单位：象素)，窗口的左上角游戏中的象素绝对坐标值
	 * 
	 * @param tx
	 * @param ty
	 */
	@Override
	public final void setWinPos(int tx, int ty) {
		int x = tx;
		int y = ty;
		if (x == this.win_x && y == this.win_y)
			return;
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		// A map narrower than the window pins x to 0, and screen_mapx then goes negative so that
		// the map is centred on screen.
		if (WW > this.map_w) {
			x = 0;
		} else if (x >= this.map_w - WW) {
			x = this.map_w - WW - 1;
		}
		if (WH > this.map_h) {
			y = 0;
		} else if (y >= this.map_h - WH) {
			y = this.map_h - WH - 1;
		}
		this.win_x = (short) x;
		this.win_y = (short) y;
		this.win_x2 = (short) (this.win_x + WW);
		this.win_y2 = (short) (this.win_y + WH);
		this.screen_mapx = this.win_x - WX;
		this.screen_mapy = this.win_y - WY;
		if (WW > this.map_w)
			this.screen_mapx = -((WW - this.map_w) / 2 + WX);
		if (WH > this.map_h)
			this.screen_mapy = -((WH - this.map_h) / 2 + WY);
		int wgx = this.win_x / GW;
		int wgy = this.win_y / GH;
		// The grid window and win_g_upd change only when the top-left cell changes; with a cell
		// width of 16, x 40 and x 47 are both cell 2.
		if (wgx != this.win_gx || wgy != this.win_gy) {
			this.win_gx = (short) wgx;
			this.win_gy = (short) wgy;
			this.win_gx2 = (short) (this.win_gx + WGW);
			this.win_gy2 = (short) (this.win_gy + WGH);
			this.win_g_upd = true;
		}
	}

	/**
	 * 刷新窗口移动
	 */
	@Override
	public void update() {
		if (this.ready) {
			try {
				this.renderFrame++;
				if (this.renderFrame >= Integer.MAX_VALUE) {
					this.renderFrame = 0;
				}
				if (this.win_moving) {
					this.win_moveNowFrame++;
					// 如果移动结束,则将移动状态置为假
					if (this.win_moveNowFrame >= win_moveFrameNum) {
						// The last frame jumps to the stored destination, so rounding in the eased
						// steps cannot leave the window short.
						this.win_moving = false;
						this.win_moveNowFrame = 0;
						this.setWinPos(win_destx, win_desty);
					} else {
						int wx = this.win_startx
								+ (this.win_vx * this.win_moveNowFrame + this.win_ax
										* this.win_moveNowFrame
										* this.win_moveNowFrame / 2) / 1000;
						int wy = this.win_starty
								+ (this.win_vy * this.win_moveNowFrame + this.win_ay
										* this.win_moveNowFrame
										* this.win_moveNowFrame / 2) / 1000;
						this.setWinPos(wx, wy);
					}
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * 切片镜像掩码
	 */
	private final static byte[] mask_mirrorh = { 0x01, 0x04, 0x10 };
	/**
	 * For slice k, the horizontal and vertical mirror flags are bits 2k and 2k+1 of the cell's
	 * first byte, below the two count bits.
	 */
	private final static byte[] mask_mirrorv = { 0x02, 0x08, 0x20 };

	/**
	 * 渲染地图
	 * 
	 * @param gl 主显示窗
	 * @param desx 地图的最左X坐标
	 * @param desy 地图的最上Y坐标
	 */
	public void drawGL(GL10 gl, int desx, int desy) {
		Log.i("========================================", "desx=" + desx + " dexy=" + desy);
		// ty advances by GH for each grid row, starting at desy; dx restarts at desx on each row
		// and advances by GW for each cell.
		int ty = desy;
		super.drawGL(gl);
		if (this.ready) {
			try {
				int sx, sy, index, t1, t2, dx, dy;
				boolean mirrorh, mirrorv;
				int i, j, k;
				int bufferwidth = this.map_gw * 4;
				int begin_y = 0;
				int end_y = this.map_gh;

				index = 0;
				Log.i("========================================", "map_gh=" + this.map_gh + " map_gw=" + this.map_gw);
				for (i = 0; i < this.map_gh; i++) {
					if (i < begin_y || i >= end_y) {
						index += bufferwidth;
						ty += GH;
						continue;
					}
					dy = ty;
					dx = desx;
					for (j = 0; j < this.map_gw; j++) {
						if (j < 0 || j >= this.map_gw) {
							index += 4;
							dx += GW;
							continue;
						}
						t1 = (int) this.map_gs[index];
						if (t1 != 0) {
							t2 = (t1 & 0xff) >> 6;
							for (k = 0; k < t2; k++) {
								mirrorh = (mask_mirrorh[k] & t1) > 0;
								mirrorv = (mask_mirrorv[k] & t1) > 0;
								// Each slice byte gives the tile row in its high four bits and the
								// column in its low four; 0x3A selects row 3, column 10.
								sy = ((int) this.map_gs[index + k + 1] & 0xf0) >> 4;
								sx = (int) this.map_gs[index + k + 1] & 0x0f;
								Log.i("========================================", "sx=" + sx + " sy=" + sy + " dx=" + dx + " dy=" + dy);
								this.tileImageData.drawTile(sx, sy, dx, dy, mirrorh, mirrorv);
							}
						}
						index += 4;
						dx += GW;
					}
					// 一行的数据已在列循环中累加到index
					ty += GH;
				}
				this.tileImageData.drawOther(gl);
				// After the tiles, every location name except the current one is drawn, and the
				// current location is handled last.
				for (int c = 0; this.locationList != null && c < this.locationList.length; c++) {
					if (this.locationList[c] == this.nowLocation) {
						continue;
					}

					this.locationList[c].drawGLName(gl, 0, 0);

				}

				if (this.nowLocation != null) {
					this.nowLocation.drawGL(gl);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 移动一个点
	 * 
	 * @param dir 方向(附近地点列表的下标)
	 * @return
	 */
	public boolean moveLocation(int dir) {
		// No move is made during a glide or without a current location; dir indexes the four
		// neighbour slots, so it must be 0 to 3.
		if (this.win_moving || this.nowLocation == null)
			return false;
		GWorldLocation location = this.nowLocation.nextLocationList[dir];
		if (location == null)
			return false;
		this.nowLocation = location;
		this.setDestWinPos(this.nowLocation.mapX - WW2, this.nowLocation.mapY - WH2);
		return true;
	}

	/**
	 * 设置当前地点
	 * 
	 * @param locationId
	 */
	public void setWorldLocation(int locationId) {
		// Nothing happens when there are no locations or the id is already current. The loop does
		// not stop at a match, so with repeated ids the last one wins. If nothing matches, the
		// current location and window stay as they were, unless there was none, in which case the
		// first location is used.
		if (this.locationList == null || this.locationList.length == 0
				|| (this.nowLocation != null && locationId == this.nowLocation.id))
			return;
		int location = locationId;
		if (location != -1) {
			GWorldLocation worldLocation;
			int size = this.locationList.length;
			for (int i = 0; i < size; i++) {
				worldLocation = this.locationList[i];
				if (worldLocation.id == location) {
					this.nowLocation = this.locationList[i];
					this.setWinPos(this.nowLocation.mapX - WW2, this.nowLocation.mapY - WH2);
				}
			}
		}
		if (this.nowLocation == null) {
			this.nowLocation = this.locationList[0];
			this.setWinPos(this.nowLocation.mapX - WW2, this.nowLocation.mapY - WH2);
		}
	}

	public void setWorldLocationByType(int sceneType, int sceneId) {
		// NOWX and NOWY are reset on every call, including early returns, and are set only when a
		// location matches both type and target scene.
		NOWX = 0;
		NOWY = 0;
		if (this.locationList == null || this.locationList.length == 0
				|| (this.nowLocation != null && sceneType == this.nowLocation.locationType && sceneId == this.nowLocation.targetSceneId))
			return;
		int location = sceneId;
		if (location != -1) {
			GWorldLocation worldLocation;
			int size = this.locationList.length;
			for (int i = 0; i < size; i++) {
				worldLocation = this.locationList[i];
				if (sceneType == worldLocation.locationType
						&& worldLocation.targetSceneId == location) {
					this.nowLocation = this.locationList[i];
					NOWX = this.nowLocation.mapX;
					NOWY = this.nowLocation.mapY;
					this.setWinPos(this.nowLocation.mapX - WW2, this.nowLocation.mapY - WH2);
				}
			}
		}
		if (this.nowLocation == null) {
			this.nowLocation = this.locationList[0];
			this.setWinPos(this.nowLocation.mapX - WW2, this.nowLocation.mapY - WH2);
		}
	}
}
