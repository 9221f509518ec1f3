/*
 * Holds one image resource and draws it through OpenGL, either as a grid of equal tiles or as a
 * table of arbitrary clip rectangles. init reads a header from the data stream (type, then grid
 * size or clip tables). It then either reuses a texture already registered under the same path
 * name or, when immediatelyBind is set, calls bind to create one: from a bitmap for tile types
 * with id 1000, or from a pair of ETC .pkm streams for non-tile types. Tile drawing uses the
 * prebuilt tileImageList indexed row-major by xnum, or cuts clips on demand; clip drawing decodes
 * a 6- or 12-byte record per index into the shared glClip. release drops the tables and frees the
 * texture by name in GLImageManager.
 */
package com.evvevia.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLTileList;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class GImageData extends GBaseData{
	//瓦片图
	public static final byte TYPE_TILE      = 0x00;
	//非瓦片图
	public static final byte TYPE_CLIP      = 0x01;
	//瓦片图集
	public static final byte TYPE_IMAGETILE = 0x02;
	//地图切块图
	public static final byte TYPE_MAPCLIP   = 0x03;
	//Clip图形2
	public static final byte TYPE_CLIP2     = 0x04;
	//UI图
	public static final byte TYPE_UI     = 0x05;
	
	/**
	 * Display names indexed by the TYPE_ constants above.
	 */
	public static String[] IMAGE_TYPE_NAMES = {"Tile地表","Clip图形","Tile图形","地图Clip图形","Clip图形2","UI"};
	//图片类型
	public byte imageType;
	//宽度
	public byte tileW;
	//高度
	public byte tileH;
	//***************************切小图***************************
	//每行多少块
	public short xnum;
	//每列多少块
	public byte ynum;
	/**
	 * Tile type only: one byte per grid cell, ynum*xnum bytes stored row-major.
	 */
	public byte[] data;
	//原图片每一块图片剪切的数据：位置、尺寸、图片到绘制点的偏移
	public byte[] clips;
	//Clip图片类型动画数据
	public byte[][] clipAnimDatas;
	//Clip图片类型动画帧索引
	public byte[] clipAnimIndex;
	//绘制切图用的剪切块
	public GLClip glClip;
	
	//*************************ETC纹理信息*************************
	
	public int img_w = 0; 
	public int img_h = 0;

	//图片包  为了 清理的时候可以清理干净
	public InputStream imageStream;
	public InputStream alphaStream;
	
	/**所有的图块*/
	public GLClip tileImageList[] = null;
	/**
	 * Texture behind all drawing; it is null until bind or getAlreadyBind sets it, and the tile
	 * getters dereference it without a check.
	 */
	private GLImage glImage;
	//图片资源路径，同时作为纹理名
	private String ssid = "";
	//初始化时是否立即绑定纹理
	public boolean immediatelyBind = true;
	
	/**TileList*/ 
	public GLTileList tileList;
	
	public GImageData(){
		type = GDataManager.DATATYPE_IMAGE;
		poolId = 7;
	}
	
	//释放
	public void release(){
		super.release();
		state = STATE_NULL;
		data = null;
		clips = null;
		if(tileImageList != null){
			for(int i=0;i<tileImageList.length;i++){
				tileImageList[i] = null;
			}
		}
		tileImageList = null;
		if(glImage != null){
			// Released by name through the manager; other instances that picked up the same name
			// through getAlreadyBind refer to that same texture.
			GLImageManager.relaseImageByName(glImage.name);
			glImage = null;
		}
		// Restores the default, so an instance reused from the pool binds during init again.
		immediatelyBind = true;
	}
	
	//得到一张新的图
	public final GLClip getTileImage(int tx,int ty){
		// Builds a fresh clip for cell (tx, ty) whose source starts at tileW*tx, tileH*ty; e.g.
		// 48-pixel tiles at (2,1) cut from (96,48).
		GLClip clip = new GLClip(glImage.name);
		clip.initImage(tileW*tx, tileH*ty, tileW, tileH);
		return clip;
	}
	
	//得到一张初始化过的图片块
	public final GLClip initTileClip(int tx,int ty){
		GLClip clip = new GLClip(glImage.name);
		clip.initImage((int)tileW * tx, (int)tileH * ty, (int)tileW, (int)tileH);
		return clip;
	}
	
	/**
	 * Returns the cached clip at xnum*ty+tx when the list exists, otherwise a newly built one.
	 */
	public final GLClip getTileImage(int tx,int ty,int[] pix,int index){
		GLClip clip = null;
		if(tileImageList == null){
			Log.i("", "    tileW="+tileW+" tileH="+tileH);
			clip = new GLClip(glImage.name);
			clip.initImage((int)tileW * tx, (int)tileH * ty, (int)tileW, (int)tileH);
		} else {
			//获取图片索引
			clip = this.tileImageList[(int)xnum * ty + tx];
		}
		return clip;
	}

	private void initTileImageList() {
		//创建所有的图块
		tileImageList = new GLClip[(int)ynum * (int)xnum];
		for(byte i=0;i<ynum;i++){
			for(byte j=0;j<xnum;j++){
				tileImageList[xnum*i+j] = initTileClip(j,i);
			}
		}
	}
	
	public boolean init(InputStream is){
			try {
				ssid = Utils.dataPath+"img/"+id ;
				glClip = new GLClip(ssid);
				//图片类型(低7位)
				imageType = (byte)(is.read() & 0x7F);
				
				//是Tile类型
				if(imageType == TYPE_TILE){
					// Each grid size comes from one stream byte narrowed to a signed byte, so
					// values above 127 become negative.
					xnum = (byte)is.read();
					ynum = (byte)is.read();
					//数据，根据索引可以确定图片坐标
					data = null;
					// One byte per cell, e.g. a 10x8 grid reads 80 bytes.
					data = new byte[(int)ynum * xnum];
					is.read(data);

				}else if(imageType == TYPE_CLIP2){
					// CLIP2 layout: an animation count, then for each animation a loop byte, two
					// speed bytes, a frame count and frameNum*2 frame bytes.
					int animNum = is.read();
					if(animNum > 0){
						clipAnimDatas = new byte[animNum][];
						for(int i=0;i<animNum;i++){
							byte runLoop = (byte)is.read();
							byte runSpeedB = (byte)is.read();
							byte runSpeedE = (byte)is.read();
							int frameNum = (byte)is.read();
							// Each record keeps a 5-byte header (byte 0 left zero, then loop, the
							// two speeds and the frame count) with the frame bytes from offset 5;
							// e.g. 3 frames give an 11-byte array.
							byte[] animFrameInfos = new byte[frameNum*2+5];
							is.read(animFrameInfos, 5, frameNum*2);
							animFrameInfos[1] = runLoop;
							animFrameInfos[2] = runSpeedB;
							animFrameInfos[3] = runSpeedE;
							animFrameInfos[4] = (byte)frameNum;
							clipAnimDatas[i] = animFrameInfos;
						}
					}
					//非TILE类型图形数量
					int imageNum = Utils.readShort(is);
					// For CLIP2, xnum holds the clip count rather than a row width; the draw
					// methods and getClipXY bound-check index against it.
					xnum = (short)imageNum;
					if(imageNum > 0){
						//每块12字节
						clips = new byte[imageNum*12];
						// Each 12-byte record holds x, y, width and height as big-endian 16-bit
						// values, then signed 16-bit x and y draw offsets.
						is.read(clips);
						
						clipAnimIndex = new byte[imageNum];
						// One byte per clip, read straight after the clip table.
						is.read(clipAnimIndex);
					}
				}else{
					xnum = (byte)is.read();
					ynum = (byte)is.read();
					
				}
				
				// A texture already registered under this name is reused instead of loading the
				// image data again.
				if(GLImageManager.alreadyBind(ssid)){
					//图片名字已经绑定
					this.getAlreadyBind();
				}else{
					if(imageType == TYPE_IMAGETILE || imageType == TYPE_TILE){
						//id为1000的图片使用16x16的瓦片
						if(intId == 1000){
							ssid = ssid + ".n";
							Log.i("init()TILE", ssid);
							// The .n file is decoded into the bitmap field, which bind later turns
							// into the texture and then recycles.
							InputStream tin = ResourceLoad.getInstance().open(Utils.dataPath+"img/"+id+".n");
							int len = tin.available();
							byte temp[] = new byte[len];
							tin.read(temp);
							bitmap = BitmapFactory.decodeByteArray(temp, 0, len);
							
							tileW = 16;
							tileH = 16;
							tin.close();
						} else {
							tileW = 48;
							tileH = 48;
						}
					}
					// With immediatelyBind false no texture is made here, and the draw methods
					// stay silent until bind is called.
					if(immediatelyBind){
						bind();
					}
				}
			} catch (Exception e) {
				// Any failure is logged and returns false, which initFromJar and initFromBytes
				// turn into STATE_ERROR.
				Log.e("GImageData.init()", "初始化图片发生错误", e);
				return false;
			}
		return true;
	}

	private Bitmap bitmap;



	public void bind() {
		if(imageType == TYPE_IMAGETILE || imageType == TYPE_TILE){
			//id为1000的图片由位图创建
			if(intId == 1000){
				if(bitmap == null){
					Log.i("GImageData","创建的图片数据为空！id="+id+",imageType="+imageType);
				} else {
					// Records the bitmap size before the bitmap is recycled below.
					img_w = bitmap.getWidth();
					img_h = bitmap.getHeight();
					glImage = new GLImage(ssid);
					glImage.init(bitmap);
					//** 创建图片内部管理TileList
					tileList = new GLTileList(ssid);
					
					// The tile clips are built only after glImage exists, because initTileClip
					// takes its name.
					initTileImageList();
					//TileList创建数据之后  图片就可以回收了
					bitmap.recycle();
					GDataManager.SystemGC();
				}
			} else {
				// Other tile images get no texture here; only the tile size is set.
				tileW = 48;
				tileH = 48;
			}
		}  else {
			// Non-tile types load an ETC texture from id.pkm plus a separate id_alpha.pkm for the
			// alpha channel.
			glImage = new GLImage(ssid,false);
			imageStream = ResourceLoad.getInstance().open(Utils.dataPath + "img/" + id + ".pkm");
			alphaStream = ResourceLoad.getInstance().open(Utils.dataPath + "img/" + id + "_alpha.pkm");
			try{
				glImage.initGImageData(imageStream, alphaStream);
			}finally{
				// Each stream is closed in its own try, so a failure while closing one still lets
				// the other close.
				try{
					imageStream.close();
				}catch (Exception e) {
					Log.e("绑定ETC纹理的时候关闭ETC发生异常", "", e);
				}
				try{
					alphaStream.close();
				}catch (Exception e) {
					Log.e("绑定ETC纹理的时候关闭ETC发生异常", "", e);
				}
			}
		}
	
	}
	
	public void getAlreadyBind(){
		// Shares the registered texture and rebuilds the tile list with the same tile sizes that
		// init uses: 16 for id 1000, 48 otherwise.
		glImage = GLImageManager.getImage(ssid);
	
		//Clip类型不需要图块列表
		if(imageType != TYPE_CLIP && imageType != TYPE_CLIP2){
			tileList = new GLTileList(ssid);
			//设置瓦片大小 
			if(intId == 1000){
				tileW = 16;
				tileH = 16;
				
			}else{
				tileW = 48;
				tileH = 48;
			}
			this.initTileImageList();
		}
	}

	public void addGLTile(int ix,int iy,int dx,int dy,boolean mh,boolean mv){
		// Queues the cached clip for cell (ix, iy) into tileList with its flip flags and view
		// position; drawGLTile(gl) later draws the whole batch at origin 0,0. tileImageList must
		// already exist.
		GLClip t = tileImageList[(int)xnum * (int)iy + (int)ix];
		if(t!=null){
			t.vertical = mv;
			t.horizontal = mh;
			t.viewX = dx;
			t.viewY = dy;
			tileList.addTile(t);
		}
	}
	
	public void drawGLTile(GL10 gl){
		if(tileList != null){
			tileList.draw(gl, 0, 0);
		}
	}
	
	/**
	 * Draws at once: the cached clip when tileImageList exists, else a temporary clip cut at
	 * ix*tileW, iy*tileH; CLIP-type images and images that are not ready draw nothing.
	 */
	public final void drawGLTile(GL10 gl,int ix,int iy,int dx,int dy,boolean mh,boolean mv){
		if(state==STATE_READY && imageType != TYPE_CLIP){
			//已有图块列表时直接使用
			if(tileImageList != null ){
				GLClip t = this.tileImageList[(int)xnum * (int)iy + (int)ix];
				if(t!=null){
					t.vertical = mv;
					t.horizontal = mh;
					t.draw(gl, dx, dy);
				}
			//没有图块列表时按需切图
			}else if(glImage != null ){
				this.drawGLClip(gl, ix*tileW, iy*tileH, tileW, tileH, dx, dy, mh, mv);
			}
		}
	}
	
	/**
	 * Builds a new GLClip on every call, so this on-demand path allocates once per drawn tile.
	 */
	private void drawGLClip(GL10 gl,int imageX,int imageY,int imageW,int imageH,int viewX,int viewY,boolean mh,boolean mv){
		GLClip t = new GLClip(glImage.name);
		t.imageX = imageX;
		t.imageY = imageY;
		t.imageW = imageW;
		t.imageH = imageH;
		t.horizontal = mh;
		t.vertical = mv;
		t.init();
		t.draw(gl, viewX, viewY);
	}
	
	/**
	 * Returns {offsetX, offsetY, width, height} for a CLIP or CLIP2 index, read from its 12-byte
	 * record. It returns null when the image is not ready, the index is out of range, the type
	 * differs or the clip is 2x2 or smaller.
	 */
	public int[] getClipXY(int index,boolean mh,boolean mv){
		int[] rst = null;
		do{
			if(state!=STATE_READY || glImage==null){
				break;
			}
			
			if(imageType == TYPE_CLIP2 || imageType == TYPE_CLIP){
				if(index >= xnum || clips == null){
					break;
				}
				//根据TILE类型索引，找到对应的资源图坐标
				int clipIndex = index * 12;
				int w = Utils.ByteToInt(new byte[]{0,0,clips[clipIndex+4],clips[clipIndex+5]});
				int h = Utils.ByteToInt(new byte[]{0,0,clips[clipIndex+6],clips[clipIndex+7]});
				// Clips no larger than 2 pixels in both dimensions are treated as empty.
				if(w<=2 && h<=2){
					break;
				}
				
				byte pFlag = (byte)((mh?2:0)+(mv?1:0));
				int ox = Utils.ByteToShort(new byte[]{clips[clipIndex+8],clips[clipIndex+9]});
				int oy = Utils.ByteToShort(new byte[]{clips[clipIndex+10],clips[clipIndex+11]});
				
				rst = new int[4];
				// Flipping mirrors the offset about the draw point: w=20 and ox=3 cover 3..22
				// unflipped, and -(19)-3 = -22 covers -22..-3 flipped.
				rst[0] = mh?(-(w-1)-ox):ox;
				rst[1] = mv?(-(h-1)-oy):oy;
				rst[2] = w;
				rst[3] = h;
			}
		}while(false);
		return rst;
	}
	
	/**
	 * Decodes the clip record for index and draws it at (dx, dy) plus its offset through the
	 * single shared glClip, which each call reconfigures.
	 */
	public final void drawGLClip(GL10 gl,int index,int dx,int dy,boolean mh,boolean mv,byte alpha){
		if(state==STATE_READY && glImage != null ){
			int drawX = 0;		//资源图上X坐标
			int drawY = 0;		//资源图上Y坐标
			int drawW = 0;		//切图宽度
			int drawH = 0;		//切图高度
			int ox = 0;			//绘制偏移X坐标
			int oy = 0;			//绘制偏移Y坐标
			int pFlag = 0;
			
			if(imageType==TYPE_CLIP2){
				if(index >= xnum || clips == null){
					return;
				}
				//根据TILE类型索引，找到对应的资源图坐标
				int clipIndex = index * 12;
				// CLIP2 fields are decoded with the Utils helpers; width and height are
				// zero-padded to four bytes, so they read as unsigned.
				drawX = Utils.ByteToShort(new byte[]{clips[clipIndex],clips[clipIndex+1]});
				drawY = Utils.ByteToShort(new byte[]{clips[clipIndex+2],clips[clipIndex+3]});
				drawW = Utils.ByteToInt(new byte[]{0,0,clips[clipIndex+4],clips[clipIndex+5]});
				drawH = Utils.ByteToInt(new byte[]{0,0,clips[clipIndex+6],clips[clipIndex+7]});
				if(drawW<=2 && drawH<=2){
					return;
				}
				pFlag = (byte)((mh?2:0)+(mv?1:0));
				ox = Utils.ByteToShort(new byte[]{clips[clipIndex+8],clips[clipIndex+9]});
				oy = Utils.ByteToShort(new byte[]{clips[clipIndex+10],clips[clipIndex+11]});
				ox = mh?(-(drawW-1)-ox):ox;
				oy = mv?(-(drawH-1)-oy):oy;
				
			}else{
				// && binds before ||, so for TYPE_CLIP the index is not compared with xnum and
				// only a null table returns early.
				if(imageType != TYPE_CLIP && index >= xnum || clips == null){
					return;
				}
				//根据TILE类型索引，找到对应的资源图坐标
				int clipIndex = index * 6;
				// The 6-byte record order is y, x, height, width as unsigned bytes, then x and y
				// offsets as signed bytes.
				drawH = (clips[clipIndex+2] & 0xFF);
				drawW = (clips[clipIndex+3] & 0xFF);
				if(drawW<=2 && drawH<=2){
					return;
				}
				pFlag = (byte)((mh?2:0)+(mv?1:0));
				drawY = (clips[clipIndex+0] & 0xFF);
				drawX = (clips[clipIndex+1] & 0xFF);
				ox = mh?(-(drawW-1)-clips[clipIndex+4]):clips[clipIndex+4];
				oy = mv?(-(drawH-1)-clips[clipIndex+5]):clips[clipIndex+5];
			}
			
			this.glClip.horizontal = mh;
			this.glClip.vertical = mv;
			this.glClip.initImage(drawX, drawY, drawW, drawH);
			// An alpha of 0 uses the plain draw; any nonzero value selects drawWithAlpha.
			if(alpha == 0){
				this.glClip.draw(gl, dx+ox, dy+oy);
			}else{
				this.glClip.drawWithAlpha(gl, dx+ox, dy+oy);
			}
		}
	}
	
	/**
	 * Decodes records the same way as drawGLClip, but the flips come from type bits: 0x02 is
	 * horizontal and 0x01 is vertical, so type 3 flips both. CLIP2 fields are decoded inline as
	 * big-endian.
	 */
	public final void drawClip(GL10 gl,int index,int dx,int dy,byte type){
		if(state==STATE_READY && glImage != null ){
			int drawX = 0;		//资源图上X坐标
			int drawY = 0;		//资源图上Y坐标
			int drawW = 0;		//切图宽度
			int drawH = 0;		//切图高度
			int ox = 0;			//绘制偏移X坐标
			int oy = 0;			//绘制偏移Y坐标
			
			if(imageType==TYPE_CLIP2){
				if(index >= xnum || clips == null){
					return;
				}
				//根据TILE类型索引，找到对应的资源图坐标
				int clipIndex = index * 12;
				drawW = ((clips[clipIndex+4] & 0xFF)<<8)+(clips[clipIndex+5] & 0xFF);
				drawH = ((clips[clipIndex+6] & 0xFF)<<8)+(clips[clipIndex+7] & 0xFF);
				if(drawW<=2 && drawH<=2){
					return;
				}
				drawX = ((clips[clipIndex+0] & 0xFF)<<8)+(clips[clipIndex+1] & 0xFF);
				drawY = ((clips[clipIndex+2] & 0xFF)<<8)+(clips[clipIndex+3] & 0xFF);
				// The cast to short restores the sign, e.g. bytes FF FE give -2.
				ox = (short)(((clips[clipIndex+8] & 0xFF)<<8)+(clips[clipIndex+9] & 0xFF));
				oy = (short)(((clips[clipIndex+10] & 0xFF)<<8)+(clips[clipIndex+11] & 0xFF));
				ox = ((type & 0x02) == 0x02)?(-(drawW-1)-ox):ox;
				oy = ((type & 0x01) == 1)?(-(drawH-1)-oy):oy;
				
			}else{
				if(imageType != TYPE_CLIP && index >= xnum || clips == null){
					return;
				}
				//根据TILE类型索引，找到对应的资源图坐标
				int clipIndex = index * 6;
				drawH = (clips[clipIndex+2] & 0xFF);
				drawW = (clips[clipIndex+3] & 0xFF);
				if(drawW<=2 && drawH<=2){
					return;
				}
				drawY = (clips[clipIndex+0] & 0xFF);
				drawX = (clips[clipIndex+1] & 0xFF);
				ox = ((type & 0x02) == 0x02)?(-(drawW-1)-clips[clipIndex+4]):clips[clipIndex+4];
				oy = ((type & 0x01) == 1)?(-(drawH-1)-clips[clipIndex+5]):clips[clipIndex+5];
			}

			this.glClip.horizontal = ((type & 0x02) == 0x02);
			this.glClip.vertical = ((type & 0x01) == 1);
			this.glClip.initImage(drawX, drawY, drawW, drawH);
			this.glClip.draw(gl, dx+ox, dy+oy);

		}
	}
	/**
	 * Needs a bound glImage; before bind this throws NullPointerException.
	 */
	public String getImageName(){
		return glImage.name;
	}
}
