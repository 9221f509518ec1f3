/*
 * Static drawing and lookup helpers for an OpenGL ES game screen. Solid fills and lines are drawn
 * by tinting one lazily built 4x4 texture, using per-color float arrays that getMyColors caches.
 * Image helpers make new GLClip views over a named texture region rather than copying pixels. The
 * rest is mutable shared state: the current color, a spinning loading indicator driven once per
 * frame, an incremental PNG-group loader, and id tables that map one id to its group's first id.
 */
package com.evvevia.zhushen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evvevia.data.GImageData;
import com.evvevia.data.GPNGGroupData;
import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLDrawable;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.ClipArc;
import com.evvevia.view.ClipRect;
import com.evvevia.view.TextManager;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class GUtils {
	
	/**
	 * Cache keyed by the packed color int, so each distinct color builds its float array once and
	 * later calls return that same array instance.
	 */
	private static Hashtable<Integer, float[]> gameColors = new Hashtable<Integer, float[]>();
	/**
	 * Converts a packed RGB int into the color array that GLClip.setColors takes, repeating the
	 * same RGB triple six times.
	 */
	public static float[] getMyColors(int fColor) {
		
		float[] colors = gameColors.get(fColor);
		if (colors == null) {
			colors = new float[GLDrawable.CLIP_COLOR_NUM];
			
			// Only the low 24 bits are used, so the alpha byte is ignored; for 0xFF336699,
			// r=0x33=51 gives 0.2, g=0x66=102 gives 0.4 and b=0x99=153 gives 0.6.
			int r = (fColor & 0xFF0000) >> 16;
			int g = (fColor & 0xFF00) >> 8;
			int b = (fColor & 0xFF);
			// Six RGB triples fill indices 0 to 17, so CLIP_COLOR_NUM must be at least 18 or the
			// loop throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < 6; i++) {
				colors[i * 3 + 0] = r / 255.0f;
				colors[i * 3 + 1] = g / 255.0f;
				colors[i * 3 + 2] = b / 255.0f;
			}
			// The cached array is handed to every caller asking for this color, so writing into a
			// returned array changes the tint for all of them.
			gameColors.put(fColor, colors);
			return colors;
		}
		return colors;
	}
	/**
	 * 得到 UI的 图片
	 *
	 * @param path
	 *            路径
	 * @return GLClip
	 */
	private static GLClip getUiImg(String path) {
		GLClip b = null;
		// Returns null when the path was never stored in uiBmp.
		if (uiBmp.containsKey(path)) {
			b = (GLClip) uiBmp.get(path);
		}
		return b;
	}
	public static Hashtable uiBmp = new Hashtable();			//		UI缓存图
	/**
	 * Null or empty paths give null; every other call builds a fresh GLClip and neither reads nor
	 * fills the uiBmp cache.
	 */
	public static GLClip createImage(String path) {
		if (path == null || path.equals(""))
			return null;	
		GLClip bmp = null;
		
		bmp = new GLClip(path, true);
		
		return bmp;
	}
	public static GLImage glImage(String path) {
		return GLImageManager.getImage(path);
	}

	/**
	 * Makes a new clip over the same texture region with its angle set, leaving src untouched; the
	 * float region is truncated to ints by the casts.
	 */
	public static GLClip rotate(GLClip src, int degrees) {
		GLClip glc = new GLClip(src.imageName);
		glc.initImage((int)src.imageX, (int)src.imageY, (int) src.imageW, (int) src.imageH);
		glc.angle = degrees;
		//-----------------------旋转角度
		return glc;
		
	}
	
	/**
	 * Same as createImage but without the null or empty check.
	 */
	public static GLClip createImage2(String path) {
		GLClip bmp = new GLClip(path, true);
		return bmp;
	}
	
	/**
	 *  SD卡bmp
	 * @param SDpath
	 * @return
	 */
	public static Bitmap createBmp(String SDpath){
		// Any exception, including a null stream from readSDFile, is logged and null is returned;
		// the finally block closes the stream on both paths.
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = ResourceLoad.getInstance().readSDFile(SDpath);
			int len = in.available();
			byte[] data = new byte[len];
			in.read(data); // 将文件转化为字节数组
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			Log.i("Util----------", " 创建图片发生异常   path=" + SDpath);
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(in);
		}
		return bitmap;
	}
	/**
	 * The source region is kept, but the view size and changed sizes are set to desw and desh, so
	 * the new clip draws that region at the requested size.
	 */
	public static GLClip getBigImg(GLClip img, int desw, int desh) {
		GLClip b = null;
		
		b = new GLClip(img.imageName);
		b.initImage((int)img.imageX, (int)img.imageY, (int) img.imageW, (int) img.imageH);
		b.viewW = desw;
		b.viewH = desh;
		b.changed = true;
		b.changedViewW = desw;
		b.changedViewH = desh;

		return b;
	}
	public static GLClip getAlphaImg(GLClip img, int type) {
		GLClip mBitmap = null;
		mBitmap = img;

		return mBitmap;

	}
	
	public static void drawAlphaRegion(int alpha, GL10 gl, GLImage img, int dx, int dy, int sx, int sy, int w, int h, int type) {
		
	}

	/**
	 * Draws only the four corners as L-shaped brackets with 5-pixel arms, e.g. x=10, w=100 gives
	 * top edge arms from 10 to 15 and from 105 to 110.
	 */
	public static void drawRectM(int x, int y, int w, int h, int leng, GL10 gl) {

		drawLine(x, y, x + 5, y, gl);
		drawLine(x, y, x, y + 5, gl);
		drawLine(x + w, y, x + w - 5, y, gl);
		drawLine(x + w, y, x + w, y + 5, gl);
		drawLine(x, y + h, x, y + h - 5, gl);
		drawLine(x, y + h, x + 5, y + h, gl);
		drawLine(x + w, y + h, x + w - 5, y + h, gl);
		drawLine(x + w, y + h, x + w, y + h - 5, gl);
		
	}
    /**
     * One shared white 4x4 clip that fillRect and drawLine both lazily create and recolor before
     * each draw.
     */
    private static GLClip littleRect;
	
	/**
	 * Fills with the current color from setColor.
	 */
	public static void fillRect(GL10 gl, int x, int y, int wid, int height) {
		fillRect(gl, x, y, wid, height, fontColor);
	}
	
	/**
	 * Each edge goes through drawLine, which turns the zero dimension into 1, so the outline is 1
	 * pixel thick.
	 */
	public static void drawRect(GL10 gl, int x, int y, int w, int h) {
		drawLine(x, y, x + w, y, gl);
		drawLine(x + w, y, x + w, y + h, gl);
		drawLine(x, y + h, x + w, y + h, gl);
		drawLine(x, y, x, y + h, gl);
	}
	
	public static void fillRect(GL10 gl, int x, int y, int wid, int height, int color) {
		if (littleRect == null) {
        	// All-white pixels, so the visible fill color comes from the colors set through
        	// setColors below.
        	int[] temp = new int[4 * 4];
        	for(int c = 0; c < temp.length; c++) temp[c] = 0xFFFFFFFF;
        	Bitmap bmp = Bitmap.createBitmap(temp, 4, 4, Bitmap.Config.ARGB_8888);
        	GLImage glImage = new GLImage("littleRect");
        	glImage.init(bmp);
            littleRect = new GLClip("littleRect", true);
		}
		if (littleRect != null) {

			// The tint is reset on every call because the clip is shared, and the last color set
			// stays on it.
			float[] flt = getMyColors(color);
			littleRect.setColors(flt);
    		littleRect.draw(gl, x, y, wid, height);
		}
	}

	/**
	 * A null clip is skipped silently.
	 */
	public static void drawBitmap(GLClip img, int x, int y, GL10 gl) {
		if (img == null) {
			return;
		}
		
		img.draw(gl, x, y);

	}
	public static void drawRotateBitmap(GL10 gl, GLClip image, int rotate, int x, int y) {
		// The clip's own angle is saved and restored, so this draw's rotation does not stick to a
		// clip that other code also draws.
		float angle = image.angle;
		image.angle = rotate;
		image.draw(gl, x, y);
		image.angle = angle;
	}
	public static GLClip creatRotateBitmap(GLClip image, int rotate) {
		GLClip bitmap = rotate(image, rotate);
		return bitmap;
	}

	/**
	 * Unlike the three-argument overload, a null clip here throws NullPointerException.
	 */
	public static void drawBitmap(GLClip img, int x, int y, int w, int h, GL10 gl) {

		img.draw(gl, x, y, w, h);
	}

	public static void drawTile(GLClip img, int x, int y, int w, int h, GL10 gl) {
		int img_w =  (int) img.imageW;
		int img_h =  (int) img.imageH;
		// Integer division keeps whole tiles only: w=100 with a 32-pixel tile gives col=3,
		// covering 96 pixels and leaving 4 empty; a zero tile width or height throws
		// ArithmeticException.
		int col = w / img_w;
		int row = h / img_h;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				drawBitmap(img, j * img_w + x, i * img_h + y, gl);
			}
		}

	}

	/**
	 * Frame counter for drawLoading; it is only incremented here, so once it reaches the limit
	 * every later call passes the check.
	 */
	public static int loadingTick = 0;
	public static final int LOADING_TICK_MAX = 15;

	public static void drawLoading(GL10 gl) {

		loadingTick++;
		// Calls 1 to 14 draw nothing; the 15th call loads the three images, and drawing starts on
		// the 16th.
		if (loadingTick >= LOADING_TICK_MAX) {
			if (loadImg[0] == null) {
				for (byte i = 0; i < loadImg.length; i++) {
					// Loads dg/load/0.n, dg/load/1.n and dg/load/2.n into the three slots.
					loadImg[i] = createImage("dg/load/" + i + ".n");
				}
			} else {
				for (byte i = 0; i < loadImg.length; i++) {
					// All three layers are drawn centered on the same point, each turning at its
					// own speed.
					drawBitmap(loadImg[i], UIConstants.UI_CENTER_X - loadImgWidth / 2, UIConstants.UI_CENTER_Y - loadImgHeight / 2, gl);
					loadImg[i].angle += loadAngleChange[i];
					// The angle is reset to 0 once its magnitude reaches 360, so layer 1 at -10
					// per frame resets after 36 frames.
					if (Utils.abs((int)loadImg[i].angle) >= LOAD_ANGLE_FULL) {
						loadImg[i].angle = LOAD_ANGLE_ZERO;
					}
				}
			}
		}
	}

	private static final int loadImgWidth = 103;
	private static final int loadImgHeight = 104;
	private static GLClip[] loadImg = new GLClip[3];

	/**
	 * Degrees added per frame to each layer; opposite signs make the layers turn in opposite
	 * directions.
	 */
	private static final int[] loadAngleChange = new int[] { 15, -10, -15 };

	/**
	 * Anchor bits are ORed together; drawRegion tests VCENTER before BOTTOM and RIGHT before
	 * HCENTER, so only one of each pair takes effect.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	public static GLClip getImgFromBigImg(GLClip srcImg, int x, int y, int w, int h) {
		// Makes a clip over any rectangle of the same texture, so no pixels are copied.
		GLClip img = new GLClip(srcImg.imageName);
		img.initImage(x, y, w, h);
		return img;
	}
	
	public static GLClip getImgFromBigImg(GLImage srcImg, int x, int y, int w, int h) {
		GLClip img = new GLClip(srcImg.name);
		img.initImage(x, y, w, h);
		
		return img;
	}

	private static final int LOAD_ANGLE_FULL = 360;
	private static final int LOAD_ANGLE_ZERO = 0;

	public static GLClip effect_resizeImage( GLClip src, int destW, int destH) {
		return null;
	}

	// 生成alpha图片
	public static void drawAlphaImage(int color, int x, int y, int w, int h, GL10 gl) {
		// Lazily builds a shared semi-transparent black 4x4 texture, kept in UIUtils.alphaImg so
		// other code reading that field sees the same clip.
		if (UIUtils.alphaImg == null) {
        	int[] temp = new int[4 * 4];
        	for(int c = 0; c < temp.length; c++) temp[c] = 0x88000000;
        	Bitmap bitmap = Bitmap.createBitmap(temp, 4, 4, Bitmap.Config.ARGB_8888);
        	GLImage glImage = new GLImage("fullScreenAlphaImg");
        	glImage.init(bitmap);
            UIUtils.alphaImg = new GLClip("fullScreenAlphaImg", true);
		}
		if (UIUtils.alphaImg != null) {
			// The shared clip is recolored on each call before being stretched to the given
			// rectangle.
			float[] flt = getMyColors(color);
			UIUtils.alphaImg.setColors(flt);
    		UIUtils.alphaImg.draw(gl, x, y, w, h);
		}
	}
	
	public static void drawColorAlphaImage(int color, int x, int y, int w, int h, GL10 gl) {
		
		// Same pattern as drawAlphaImage, but with semi-transparent white pixels kept in
		// UIUtils.colorImg.
		if (UIUtils.colorImg == null) {
        	int[] temp = new int[4 * 4];
        	for(int c = 0; c < temp.length; c++) temp[c] = 0x88FFFFFF;
        	Bitmap bitmap = Bitmap.createBitmap(temp, 4, 4, Bitmap.Config.ARGB_8888);
        	GLImage glImage = new GLImage("colorImg");
        	glImage.init(bitmap);
        	UIUtils.colorImg = new GLClip("colorImg", true);
		}
		if (UIUtils.colorImg != null) {
			float[] flt = getMyColors(color);
			UIUtils.colorImg.setColors(flt);
    		UIUtils.colorImg.draw(gl, x, y, w, h);
		}
	}

	/**
	 * 绘制整张图片，可水平、垂直翻转
	 * @param gl
	 * @param img 加载的图片
	 * @param dx 目标x坐标
	 * @param dy 目标Y坐标
	 * @param mirrorH
	 * @param mirrorV
	 */
	public final static void drawImage(GL10 gl, GLImage img, int dx, int dy, boolean mirrorH, boolean mirrorV) {
		// Transform bits: horizontal mirroring sets 2 and vertical sets 1, so both together give
		// 3; the whole rWidth by rHeight area is drawn, anchored at its top-left.
		int type = 0;
		if(mirrorH) {
			type |= 2;
		}
		if(mirrorV) {
			type |= 1;
		}

		drawRegion(gl,img, 0, 0, img.rWidth, img.rHeight, type, dx, dy, TOP | LEFT);
	}

	public static void drawRegionByRotateCanvas(GL10 gl,GLImage bitmap,
                                 int x_src,int y_src,float width,float height,
                                 int transform,int x_dest,int y_dest,int anchor){

	}

	public final static void drawImageRegion(GL10 gl,GLImage  img, int sx, int sy, int w, int h, int type, int dx, int dy, int anchor) {
		drawRegion( gl, img, sx, sy, w, h, type, dx, dy, anchor);
	}


		/**
		 * @param img
		 * @param sx
		 * @param sy
		 * @param w
		 * @param h
		 * @param dx
		 * @param dy
		 * @param mirrorH 水平反转
		 * @param mirrorV 垂直反转
		 */
		public final static void drawImageRegion(GL10 gl,GLImage  img, int sx, int sy, int w, int h, int dx, int dy, boolean mirrorH, boolean mirrorV) {
			// Same mirror-to-bit mapping as drawImage, applied to a source sub-rectangle.
			int type = 0;
			if(mirrorH) {
				type |= 2;
			}
			if(mirrorV) {
				type |= 1;
			}

			drawRegion(gl,img, sx, sy, w, h, type, dx, dy, TOP | LEFT);
		}

	
	
	 public static void drawRegion(GL10 gl ,GLImage bitmap,
             int x_src,int y_src,float width,float height,
             int transform,int x_dest,int y_dest,int anchor){

     // The source rectangle must be non-negative and lie inside rWidth by rHeight; for example
     // x_src=10 with width=60 on a 64-wide image gives 70 > 64 and throws.
     if( (   ( x_src + width ) > bitmap.rWidth)  ||
         ( ( y_src + height ) > bitmap.rHeight) ||
         ( width < 0  ) ||
         ( height < 0) ||
         (x_src < 0 ) ||
         (y_src < 0  ) ){
         throw new IllegalArgumentException("Area out of Image");
     }

     // 按锚点调整目标坐标
     if(( anchor & VCENTER ) != 0){
    	 // The division runs in float and the int cast truncates: y_dest=100 with height=25 gives
    	 // 87.5, which becomes 87.
    	 y_dest = (int) (y_dest - (height/2) );
     }else if( (anchor & BOTTOM) != 0 ){
    	 y_dest = (int) (y_dest - height );
     }

     // Horizontal adjustment runs after the vertical one and the two do not interact; RIGHT moves
     // the point left by the full width.
     if(( anchor & RIGHT ) != 0 ){
    	 x_dest = (int) (x_dest - width );
     }else if( ( anchor & HCENTER ) != 0 ){
    	 x_dest = (int) (x_dest - (width/2) );
     }
     drawRegionByRotateCanvas(gl,
                              bitmap,
                              x_src,
                              y_src,
                              width,
                              height,
                              transform,
                              x_dest,
                              y_dest,
                              anchor);
 }


	public static void setColor(int color) {
		// fillRect without a color argument and drawLine both read this value, so it stays in
		// effect until the next setColor.
		fontColor = color;
	}
	/**
	 * Starts as opaque white.
	 */
	public static int fontColor = 0xffffffff;
	public static int getColor() {
		return fontColor;
	}

	/**
	 * The new size is copied into TextManager.CURRENT_FONT, Defaults.TEXT_SIZE and Defaults.sfh
	 * together.
	 */
	public static void setTextSize(int size) {
		TextManager.CURRENT_FONT = size;
		Defaults.TEXT_SIZE = TextManager.CURRENT_FONT;
		Defaults.sfh = TextManager.CURRENT_FONT;
	}
	public static Rect getClipBounds(){
		return null;
	}


	/**
	 * Draws the shared clip as a filled rectangle from (x1,y1) sized by the coordinate deltas, so
	 * (10,20) to (10,60) becomes a 1-by-40 box, while a diagonal pair fills its whole bounding
	 * box.
	 */
	public static void drawLine(int x1, int y1, int x2, int y2, GL10 gl) {
		if (littleRect == null) {
        	int[] temp = new int[4 * 4];
        	for(int c = 0; c < temp.length; c++) temp[c] = 0xFFFFFFFF;
        	Bitmap bmp = Bitmap.createBitmap(temp, 4, 4, Bitmap.Config.ARGB_8888);
        	GLImage glImage = new GLImage("littleRect");
        	glImage.init(bmp);
            littleRect = new GLClip("littleRect", true);
		}
		if (littleRect != null) {

			float[] flt = getMyColors(fontColor);
			littleRect.setColors(flt);
    		// A zero delta is replaced by 1 so horizontal and vertical lines still have 1 pixel of
    		// thickness.
    		littleRect.draw(gl, x1, y1, x2 - x1 == 0 ? 1 : x2 - x1, y2 - y1 == 0 ? 1 : y2 - y1);
		}
	}
	
	
	private static final int edgeWid = 5;
	
    private static GLClip glcArc;
    
    public static ClipArc ca = null;
    public static ClipRect cr = null;
	/**
	 * ca must be assigned before this is called with a nonzero id, since it starts as null; the
	 * float id is truncated to int before lookup.
	 */
	public static void drawArc(GL10 gl, RectF rectF, float startAngle, float arcId, boolean useCache) {
		if (arcId == 0)
			return;
		glcArc = ca.getArc((int) arcId);
		
		if (glcArc == null) {
			Log.i("---------------nullarc-----------", String
					.valueOf(arcId));
			return;
		}
		// The looked-up clip is stretched to fill the rectF bounds, with each edge truncated to
		// int.
		glcArc.draw(gl, (int)rectF.left, (int)rectF.top, (int)(rectF.right - rectF.left), (int)(rectF.bottom - rectF.top));
	}
	

    private static GLClip glcRect;
    
	public static void drawRect(GL10 gl, RectF rectF, float rectId) {
		// An id of 0 draws nothing; a missing id is logged and skipped, and cr must be assigned
		// beforehand.
		if (rectId == 0)
			return;
		glcRect = cr.getRect((int) rectId);
		if (glcRect == null) {
			Log.i("---------------nullrect-----------", String
					.valueOf(rectId));
			return;
		}
		glcRect.draw(gl, (int)rectF.left, (int)rectF.top, (int)(rectF.right - rectF.left), (int)(rectF.bottom - rectF.top));
	}
	public static void paintTime(GL10 gl, long lastTime, int x, int y) {

		long time;
		// lastTime is in milliseconds, and negative values draw nothing.
		if (lastTime < 0) {
			return;
		}
		// Splits into hours, minutes and seconds: 3,725,000 ms is 3725 s, which shows as 01:02:05.
		time = lastTime / 1000;
		long second = time % 60;
		time = time / 60;
		long miut = time % 60;
		time = time / 60;
		long house = time;

		int start_x = 0;
		// Leaves the current color at opaque black, which also affects later fillRect and drawLine
		// calls that use fontColor.
		setColor(0xFF000000);
		
		drawBitmap(Defaults.email_img_time, x - 11, y - 6, gl);

		start_x = x + 10;

		UIUtils.showNumberString(start_x, y, (house < 10 ? "0" + house : "" + house), Defaults.norMalNumImag, gl);
		// Each two-digit group advances 12 pixels; the colon is two 2x2 dots at y+2 and y+5,
		// followed by a 5-pixel gap.
		start_x += 12;
		fillRect(gl, start_x + 2, y + 2, 2, 2);
		fillRect(gl, start_x + 2, y + 5, 2, 2);
		start_x += 5;
		UIUtils.showNumberString(start_x, y, (miut < 10 ? "0" + miut : "" + miut), Defaults.norMalNumImag, gl);
		start_x += 12;
		fillRect(gl, start_x + 2, y + 2, 2, 2);
		fillRect(gl, start_x + 2, y + 5, 2, 2);
		start_x += 5;
		
		UIUtils.showNumberString(start_x, y, (second < 10 ? "0" + second : "" + second), Defaults.norMalNumImag, gl);
	}

	public static int getIconRealType(byte type) {
		// Maps 3 and 4 to 2, 5 to 3, 6 to 4 and 7 to 5, and leaves other values unchanged; the
		// checks run in order, so a remapped value is never remapped again.
		byte temp = type;
		if (temp == 3 || temp == 4) {
			temp = 2;
		}
		if (temp == 5) {
			temp = 3;
		}
		if (temp == 6) {
			temp = 4;
		}
		if (temp == 7) {
			temp = 5;
		}
		return temp;
	}
	
	/**
	 * Progress index for initPngGroup, which loads one group per call, so callers repeat it until
	 * pngIndex reaches GOOGS_PNG2.length.
	 */
	public static int pngIndex = 0;
	public static GPNGGroupData[] pngGroupData;

	/**
	 * 初始化PNG组
	 */
	public static void initPngGroup() {
		// Once every group is loaded, further calls do nothing.
		if (pngIndex == CommonConstants.GOOGS_PNG2.length)
			return;
		// The first call also allocates the group array, loads image data 1000 into
		// Defaults.bufIcon with refType 1, and runs UIUtils.initMiniDot.
		if (pngIndex == 0) {
			pngGroupData = new GPNGGroupData[CommonConstants.GOOGS_PNG2.length];
			
			Defaults.bufIcon = (GImageData) GDataManager
					.getObjectData(GDataManager.DATATYPE_IMAGE, String
							.valueOf(1000), false);
			Defaults.bufIcon.refType = 1;
			UIUtils.initMiniDot();
		}
		pngGroupData[pngIndex] = (GPNGGroupData) GDataManager
				.getObjectData(GDataManager.DATATYPE_PNGGROUP,
						String.valueOf(CommonConstants.GOOGS_PNG2[pngIndex]), false);
		pngIndex++;

	}

	public static int rectx = 0;
	public static int recty = 0;
	public static int rectw = 0;
	public static int recth = 0;

	/**
	 * Zeroes the four shared rect fields.
	 */
	public static void resumeRect() {
		recth = 0;
		rectw = 0;
		recty = 0;
		rectx = 0;
	}
	
	/**
	 * Each row groups ids that share one entry, the row's first id; ids repeat across rows, e.g.
	 * 7141 appears alone and in the row starting 7024, and the lookup scan finds its single-entry
	 * row first.
	 */
	public static String[][] mapid = new String[][] { 
			{ "7000" }, { "7001" }, { "7003" }, { "7004" }, { "7006" }, { "7007" }, 
			{ "7009" }, { "7020" }, { "7021" }, { "7022" }, { "7023" }, { "7031" },
			{ "7033" }, { "7035" }, { "7101" }, { "7102" }, { "7109" }, { "7110" },
			{ "7111" }, { "7120" }, { "7127" }, { "7128" }, { "7129" }, { "7141" }, 
			{ "8008" }, { "8009" }, { "8010" }, { "8011" }, { "8014" }, { "8015" },
			{ "8016" }, { "8017" }, { "8018" }, { "8019" }, { "8020" }, { "8021" },
			{ "8022" }, { "8024" }, { "8042" }, { "9018" }, { "9019" }, { "9021" },
			{ "9022" }, { "9024" }, { "9025" }, { "10013" }, { "10014" }, { "11032" },
			{ "14013" }, { "16017" }, { "7120", "7121", "7122" }, { "7132", "7133", "7134" },
			{ "8029", "9029", "16012" }, { "8030", "9030", "16014" }, { "8054", "9055", "10037" },
			{ "8068", "9068", "10046" }, { "8069", "9069", "10047" }, { "8072", "9072", "10050" },
			{ "9012", "8012", "14011" }, { "9013", "8013", "14012" }, { "9014", "12003" },
			{ "9023", "8023", "16016" }, { "9026", "8040", "16019" }, { "9027", "8041", "16020" },
			{ "9028", "8028", "16015" }, { "9070", "8070", "10048" }, { "8039" }, { "16018" },
			{ "9053", "8053", "10036" }, { "9008", "14010" }, { "9009", "10012" }, { "9010", "12000" },
			{ "9011", "12001" }, { "9015", "10022" }, { "9016", "14014" }, { "9017", "12008" },
			{ "9020", "10021" }, { "9039", "10027" }, { "9071", "8071", "10049" },
			{ "7014", "7011", "7046", "7012", "7047", "7013", "7048", "7049" },
			{ "7018", "7019", "7002", "7017", "7065" }, { "7024", "7141" }, { "7025", "7142" },
			{ "7026", "7144" }, { "7027", "7145" }, { "7028", "7143" }, { "7032" }, { "7034" }, { "7036" },
			{ "7037", "7039", "7054", "7071", "7040", "7055", "7072", "7041", "7056", "7073",
			  "7042", "7057", "7074", "7043", "7063", "7075", "7044", "7064", "7045", "7066", "7050",
			  "7067", "7051", "7068", "7052", "7069", "7053", "7070" }, { "7059" }, { "7123", "7127" },
			{ "7124", "7128" }, { "7125", "7129" }, { "7126" }, { "7130" }, { "7131" }, { "7133" },
			{ "7135" }, { "7136" }, { "7137" }, { "7138" }, { "7139" }, { "7140" }, { "7970" },
			{ "7984", "7985", "7986", "7987" }, { "7989" }, { "7990" }, { "7991" }, { "7992" }, { "7993" },
			{ "7994" }, { "9033", "8033", "8034", "9034", "16009", "16013" },
			{ "9035", "8035", "8037", "9037", "10023", "10025" },
			{ "9036", "8036", "8038", "10024", "10026", "9038" },
			{ "9040", "8043", "8044", "10028", "10029", "9041" }, { "9042", "8045", "10032" },
			{ "9043", "8046", "8047", "10031", "10033", "9044" },
			{ "9046", "8051", "8052", "10034", "10035", "9060" },
			{ "9064", "8065", "8066", "8048", "9065", "9066", "10042", "10043", "10044" },
			{ "16031", "16034" }, { "16041" } };
	

	/**
	 * Scans rows in order and returns the first id of the first row containing id, e.g. "8012"
	 * gives "9012"; an id not found, or null, gives "".
	 */
	public static String getMapid(String id) {
		for (int c = 0; c < mapid.length; c++) {
			for (int k = 0; k < mapid[c].length; k++) {
				if (mapid[c][k].equals(id)) {
					return mapid[c][0];
				}
			}
		}
		return "";
	}
	/**
	 * Its rows match mapid's rows up to and including the row { 9071, 8071, 10049 }.
	 */
	public static String[][] mapEvent = new String[][] { 
		{ "7000" }, { "7001" }, { "7003" }, { "7004" }, { "7006" }, { "7007" }, 
		{ "7009" }, { "7020" }, { "7021" }, { "7022" }, { "7023" }, { "7031" },
		{ "7033" }, { "7035" }, { "7101" }, { "7102" }, { "7109" }, { "7110" },
		{ "7111" }, { "7120" }, { "7127" }, { "7128" }, { "7129" }, { "7141" }, 
		{ "8008" }, { "8009" }, { "8010" }, { "8011" }, { "8014" }, { "8015" },
		{ "8016" }, { "8017" }, { "8018" }, { "8019" }, { "8020" }, { "8021" },
		{ "8022" }, { "8024" }, { "8042" }, { "9018" }, { "9019" }, { "9021" },
		{ "9022" }, { "9024" }, { "9025" }, { "10013" }, { "10014" }, { "11032" },
		{ "14013" }, { "16017" }, { "7120", "7121", "7122" }, { "7132", "7133", "7134" },
		{ "8029", "9029", "16012" }, { "8030", "9030", "16014" }, { "8054", "9055", "10037" },
		{ "8068", "9068", "10046" }, { "8069", "9069", "10047" }, { "8072", "9072", "10050" },
		{ "9012", "8012", "14011" }, { "9013", "8013", "14012" }, { "9014", "12003" },
		{ "9023", "8023", "16016" }, { "9026", "8040", "16019" }, { "9027", "8041", "16020" },
		{ "9028", "8028", "16015" }, { "9070", "8070", "10048" }, { "8039" }, { "16018" },
		{ "9053", "8053", "10036" }, { "9008", "14010" }, { "9009", "10012" }, { "9010", "12000" },
		{ "9011", "12001" }, { "9015", "10022" }, { "9016", "14014" }, { "9017", "12008" },
		{ "9020", "10021" }, { "9039", "10027" }, { "9071", "8071", "10049" }
	};
	/**
	 * Returns true when id appears anywhere in mapEvent, using a linear scan over every entry.
	 */
	public static boolean getMapEvent(String id) {
		for (int c = 0; c < mapEvent.length; c++) {
			for (int k = 0; k < mapEvent[c].length; k++) {
				if (mapEvent[c][k].equals(id)) {
					return true;
				}
			}
		}
		return false;
	}
}
