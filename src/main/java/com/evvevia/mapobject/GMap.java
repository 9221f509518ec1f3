/*
 * Base for maps: holds the grid geometry, a window with its screen origin, and conversions between
 * grid, scene and world coordinates. setWinGridSize sets the cell size with its shifts and masks.
 * setWinDimension derives the window's far edges and how many cells fit across it from the current
 * GW and GH, so it should follow setWinGridSize. Subclasses supply setWinPos and update, and draw
 * fills the window with backColor unless backColor is -1.
 */
package com.evvevia.mapobject;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.data.GBaseData;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

public abstract class GMap extends GBaseData{
	
	public static final byte   WORLDMAP_GW = 16;
	public static final byte   WORLDMAP_GH = 16;
	
    public static final byte SCENEMAP_GW =  48;	//场景地图网格尺寸
	public static final byte SCENEMAP_GH =  48;
	
	
	public static final byte STORE_COMMON = 0;				//场景地图常规存储方式
	public static final byte STORE_SPRITE = 1;				//场景地图精灵存储方式
	public static final byte STORE_NUM    = 2;				//存储方式数量
	
	public static final byte LAYER_TERRAIN      = 0;		//场景地图地面层
	public static final byte LAYER_OBJECT       = 1;		//场景地图非地面层
	public static final byte LAYER_SKY          = 2;		//场景地图天空层，总是绘制在最前面
	public static final byte LAYER_TERRAIN_CLIP = 3;		//场景地图半透明地面层
	public static final byte LAYER_NUM          = 4;		//场景地图层数量
	

	public static final boolean SCENE_USE_MAP_BLOCK = false;
	
	
	public String name;							    //地图名称
	public byte mapType;							//地图类型
	public byte countryId;                          //所属国家
	public short lowLevel = 1;						//进入最小等级
	public short highLevel = 1;						//进入最大等级
	public short worldMapDataId = -1;
	
	//使用GL渲染器时使用
	//大图图片
	public GLTileMap tileImageData;
	
	public int backColor = -1;         //背景颜色
	
	public int win_gx2;
	public int win_gy2;
	
	public int win_x2;
	public int win_y2;
	
	// 视口尺寸和坐标，用于获取数据
	public int win_x = -1;
	public int win_y = -1;
	public int win_gx = -1;
	public int win_gy = -1;
	
	// 地图的网格尺寸
	public int map_w;
	public int map_h;

	public int map_gw;
	public int map_gh;
	public byte[] map_gs; // 网格标志数组

	
	public byte GW = 8; // 网格尺寸
	public byte GW2 = 4;
	public byte GH = 8;
	public byte GH2 = 4;
	public byte GWB = 3;// WB = LOG2(W); raise(2,WB) = GW;
	public byte GWB2 = 2;
	public byte GHB = 3;
	public byte GHB2 = 2;
	private int GWMASK = 8;
	private int GHMASK = 8;
	
	// 场景窗口尺寸和显示坐标，用于绘图
	public int WX = 0;
	public int WY = 0;
	public int WX2 = 0;
	public int WY2 = 0;
	public int WW = Defaults.CANVAS_W;
	public int WW2 = 400;
	public int WH = Defaults.CANVAS_H;
	public int WH2 = 400;
	/**
	 * The starting cell counts use the default shift of 3, which means 8-pixel cells, plus one for
	 * a partly shown cell.
	 */
	public int WGW = (WW>>GWB)+1;
	public int WGH = (WH>>GHB)+1;
	
	public int screen_mapx = 0;
	public int screen_mapy = 0;
	
	public boolean ready = false;
	
	public boolean win_g_upd = false;
	public int renderFrame = 0;
	
	public void release() {
		super.release();
		map_gs = null;
		ready = false;
	}
	
	public void setWinGridSize(int gw, int gh) {
		GW = (byte)gw;
		GH = (byte)gh;
		// Half the cell. For example, 48 gives 24.
		GW2 = (byte)(GW/2);
		GH2 = (byte)(GH/2);
		// getBitNum knows only 8, 16 and 32. For any other size, such as 48, the method returns
		// after setting GW, GH and the halves, and it keeps the shifts and masks of the earlier
		// size.
		int wb = getBitNum(gw);
		int hb = getBitNum(gh);
		if(wb==-1||hb==-1){
			return;
		} 
		GWB = (byte)wb;
		GHB = (byte)hb;
		GWB2 = (byte)(GWB-1);
		GHB2 = (byte)(GHB-1);
		GWMASK = (byte)(GW-1);
		GHMASK = (byte)(GH-1);
	}
	
	private final byte getBitNum(int num) {
		return num==8?(byte)3:num==16?(byte)4:num==32?(byte)5:(byte)-1;
	}
	
	public abstract void setWinPos(int wx, int wy);
	
	public void setWinDimension(int wx, int wy, int ww, int wh) {
		WX = wx;
		WY = wy;
		WW = ww;
		WH = wh;
		WW2 = ww/2;
		WH2 = wh/2;
		WX2 = WX+WW;
		WY2 = WY+WH;
		// One is added so that a partly visible cell is counted. A width of 800 with 48-pixel
		// cells gives 16+1=17.
		WGW = (WW/GW)+1;
		WGH = (WH/GH)+1;
	}
	
	public abstract void update();
	
	public void draw(Canvas cs, Paint g) {
		if(backColor!=-1) {
			g.setColor(backColor);
			cs.drawRect(WX, WY, WX+WW, WY+WH, g);
		}
	}
	
	public void drawGL(GL10 gl){
		
	}
	
	/**
	 * Grid to scene multiplies by the cell size, and scene to grid divides with truncation toward
	 * zero. With GW 48, scene x 100 is cell 2 with remainder 4.
	 */
	public final int gridX2SceneX(int gridX){
		return GW*gridX;
	}
	
	public final int gridY2SceneY(int gridY){
		return GH*gridY;
	}
	
	public final int sceneX2GridX(int sceneX){
		return sceneX/GW;
	}
	
	public final int sceneY2GridY(int sceneY){
		return sceneY/GH;
	}
	
	public final int getGridRemainderX(int sceneX){
		return sceneX%GW;
	}
	
	public final int getGridRemainderY(int sceneY){
		return sceneY%GH;
	}
	
	/**
	 * World coordinates are a third of scene coordinates: world 10 is scene 30, and scene 31 maps
	 * back to world 10.
	 */
	public final static int worldX2SceneX(int worldX){
		return worldX*3;
	}
	
	public final static int worldY2SceneY(int worldY){
		return worldY*3;
	}
	
	public final static int sceneX2WorldX(int sceneX){
		return sceneX/3;
	}
	
	public final static int sceneY2WorldY(int sceneY){
		return sceneY/3;
	}
}
