/*
 * Draws one rectangle cut from a texture as two triangles, with optional flips, rotation and
 * cutting to the active GLClipArea. A caller sets the source rectangle (imageX/Y/W/H) and loads
 * the image, then calls a draw method, which fills in the view rectangle in pixels and passes on
 * to the inherited draw(gl). drawBefore turns both rectangles into edge values that
 * getVertexPointer and getTexCoordPointer read, so it has to run before them. GLFrame copies those
 * arrays, the color array and a clip size of one into its frame buffers.
 */
package com.evvevia.gl;

import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

/** 单个纹理切片的绘制，支持横向/纵向翻转、旋转以及裁剪区域。 */
public class GLFont extends GLDrawable {
	/** 纹理图像 */
	private GLImage image;
	/** 纵向翻转 */
	public boolean vertical;
	/** 横向翻转 */
	public boolean horizontal;
	/** 纹理源文件的文件名 */
	public String imageName;
	/** 绘制区域宽 */
	public float viewW;
	/** 绘制区域高 */
	public float viewH;
	/** 绘制区域的X坐标 */
	public float viewX;
	/** 绘制区域的Y坐标 */
	public float viewY;
	
	/** 图像左<br>[临时变量] */
	protected float imageL;
	/** 图像右<br>[临时变量] */
	protected float imageR;
	/** 图像上<br>[临时变量] */
	protected float imageT;
	/** 图像下<br>[临时变量] */
	protected float imageB;
	/** 绘制区域左<br>[临时变量] */
	public float viewL;
	/** 绘制区域右<br>[临时变量] */
	public float viewR;
	/** 绘制区域上<br>[临时变量] */
	public float viewT;
	/** 绘制区域下<br>[临时变量] */
	public float viewB;
	
	/** 图像在贴图中的X坐标 */
	public float imageX = 0;
	/** 图像在贴图中的Y坐标 */
	public float imageY = 0;
	/** 图像宽（图像截入图片对应的宽度值） */
	public float imageW;
	/** 图像高（图像截入图片对应的高度值） */
	public float imageH;
	
	/** 图像旋转角度 */
	public float angle = 0;
	/** ViewW和ViewH是否被改变（=TRUE为改变） */
	public boolean changed = false;
	
	/** 顶点数组 */
	private float[] vertex;
	/** 纹理坐标数组 */
	private float[] texCoord;
	/** 顶点颜色数组 */
	private float[] myColors;
	
	/**
	 * Each instance owns 12-float vertex and texture arrays, holding two triangles of three x,y
	 * pairs. They are overwritten on every draw and copied out by GLFrame.
	 */
	private GLFont() {
		this.myColors = DEFAULT_COLOR;
		this.texCoord = new float[12];
		this.vertex = new float[12];
	}
	
	public GLFont(String imageName) {
		this();
		this.imageName = imageName;
	}
	
	/**
	 * With full set, the image loads at once and its rWidth/rHeight become the source size.
	 * Otherwise image stays null, so init or initImage must run before drawing, because drawBefore
	 * divides by image.width.
	 */
	public GLFont(String imageName, boolean full) {
		this(imageName);
		if (full) {
			image = GLImageManager.getImage(this.imageName);
			imageW = image.rWidth;
			imageH = image.rHeight;
		}
	}
	
	/** 初始化*/
	public void init() {
		image = GLImageManager.getImage(imageName);
	}
	
	/** 初始化 */
	public void initImage(
		final int ImageX, final int ImageY, 
		final int ImageW, final int ImageH
	) {
		this.imageX = ImageX;
		this.imageY = ImageY;
		this.imageW = ImageW;
		this.imageH = ImageH;
		this.init();
	}
	
	/** 将图像绘制到指定的位置上，未改变大小时使用图像的宽高 */
	@Override
	public void draw(GL10 gl, int x, int y) {
		viewX = x;
		viewY = y;
		// While changed is false, the view size follows the source size on every call. Set changed
		// along with viewW/viewH to keep a custom size.
		if (!changed) {
			viewW = imageW;
			viewH = imageH;
		}
		draw(gl);
	}
	
	@Override
	public void draw(GL10 gl, int x, int y, int width, int height) {
		viewX = x;
		viewY = y;
		// Sets the size without touching changed, so a later draw(gl, x, y) with changed false
		// goes back to the image size.
		viewW = width;
		viewH = height;
		draw(gl);
	}
	
	@Override
	protected void drawBefore() {
		if (GLClipArea.inUsed) {
			// The view edges are cut to the clip rectangle and the texture edges move by the same
			// fraction. Example: viewX 100, viewW 50, a clip from 120 to 320, imageX 32, imageW 64
			// and image.width 256 give viewL 120, viewR 150, imageL (32+64*20/50)/256 = 0.225 and
			// imageR 0.225+38.4/256 = 0.375.
			viewL = Math.max(viewX, GLClipArea.viewX);
			viewR = Math.min(viewX + viewW, GLClipArea.viewX + GLClipArea.viewW);
			viewT = Math.max(viewY, GLClipArea.viewY);
			viewB = Math.min(viewY + viewH, GLClipArea.viewY + GLClipArea.viewH);
			imageL = viewL == viewX ? imageX / image.width : //
				(imageX + imageW * (viewL - viewX) / viewW) / image.width;
			imageR = imageL + imageW * (viewR - viewL) / viewW / image.width;
			imageT = viewT == viewY ? imageY / image.height : //
				(imageY + imageH * (viewT - viewY) / viewH) / image.height;
			imageB = imageT + imageH * (viewB - viewT) / viewH / image.height;
		} else {
			// Without clipping, imageX 32 and imageW 64 on a 256-wide texture give imageL 0.125
			// and imageR 0.375.
			imageL = imageX / image.width;
			imageR = imageL + imageW / image.width;
			imageT = imageY / image.height;
			imageB = imageT + imageH / image.height;
			viewL = viewX;
			viewR = viewX + viewW;
			viewT = viewY;
			viewB = viewY + viewH;
		}
	}
	
	@Override
	protected int getClipSize() {
		return 1;
	}
	
	@Override
	protected float[] getVertexPointer() {
		// Maps pixels (origin top left, y down) to device coordinates (origin centre, y up) as
		// (x-halfW)/halfW and (halfH-y)/halfH. With halfW 400, viewL 100 becomes -0.75.
		final float ScreenWidth = Defaults.CANVAS_W / 2;
		final float ScreenHeight = Defaults.CANVAS_H / 2;
		// Each corner sits at r, half the diagonal, from the centre. The corners are at angles
		// 180-a, a, 180+a and 360-a (top-left, top-right, bottom-left, bottom-right), each minus
		// angle; a is 45 for a square. This path uses viewX/viewW rather than the clipped edges.
		if (angle != 0) {
			float middlex = (float)-ScreenWidth + viewX + viewW / 2;
			float middley = (float)ScreenHeight - viewY - viewH / 2;
			float r = (float)Math.pow(viewW * viewW / 4 + viewH * viewH / 4, 0.5);
			float a = (float) Math.toDegrees(Math.atan2(viewH, viewW));
			vertex[0] = (float) ((middlex + Math.cos((180f - a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[1] = (float) ((middley + Math.sin((180f - a - angle) * Math.PI / 180) * r) / ScreenHeight);
			vertex[2] = (float) ((middlex + Math.cos((a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[3] = (float) ((middley + Math.sin((a - angle) * Math.PI / 180) * r) / ScreenHeight);
			vertex[4] = (float) ((middlex + Math.cos((180f + a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[5] = (float) ((middley + Math.sin((180f + a - angle) * Math.PI / 180) * r) / ScreenHeight);

			vertex[6] = (float) ((middlex + Math.cos((a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[7] = (float) ((middley + Math.sin((a - angle) * Math.PI / 180) * r) / ScreenHeight);
			vertex[8] = (float) ((middlex + Math.cos((180f + a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[9] = (float) ((middley + Math.sin((180f + a - angle) * Math.PI / 180) * r) / ScreenHeight);
			vertex[10] = (float) ((middlex + Math.cos((360f - a - angle) * Math.PI / 180) * r) / ScreenWidth);
			vertex[11] = (float) ((middley + Math.sin((360f - a - angle) * Math.PI / 180) * r) / ScreenHeight);
		} else {
			// Triangle 1
			vertex[0] = ((float)-ScreenWidth + viewL) / (float)ScreenWidth;
			vertex[1] = ((float)ScreenHeight - viewT) / (float)ScreenHeight;
			vertex[2] = ((float)-ScreenWidth + viewR) / (float)ScreenWidth;
			vertex[3] = ((float)ScreenHeight - viewT) / (float)ScreenHeight;
			vertex[4] = ((float)-ScreenWidth + viewL) / (float)ScreenWidth;
			vertex[5] = ((float)ScreenHeight - viewB) / (float)ScreenHeight;
			// Triangle 2
			vertex[6] = ((float)-ScreenWidth + viewR) / (float)ScreenWidth;
			vertex[7] = ((float)ScreenHeight - viewT) / (float)ScreenHeight;
			vertex[8] = ((float)-ScreenWidth + viewL) / (float)ScreenWidth;
			vertex[9] = ((float)ScreenHeight - viewB) / (float)ScreenHeight;
			vertex[10] = ((float)-ScreenWidth + viewR) / (float)ScreenWidth;
			vertex[11] = ((float)ScreenHeight - viewB) / (float)ScreenHeight;
		}
		return vertex;
	}
	
	@Override
	protected float[] getTexCoordPointer() {
		// Flips swap texture edges rather than vertices: horizontal swaps imageL/imageR, vertical
		// swaps imageT/imageB, and both swap both pairs.
		if (!vertical && !horizontal) {
			// Triangle 1
			texCoord[0] = imageL;
			texCoord[1] = imageT;
			texCoord[2] = imageR;
			texCoord[3] = imageT;
			texCoord[4] = imageL;
			texCoord[5] = imageB;
			// Triangle 2
			texCoord[6] = imageR;
			texCoord[7] = imageT;
			texCoord[8] = imageL;
			texCoord[9] = imageB;
			texCoord[10] = imageR;
			texCoord[11] = imageB;
		} else if (horizontal && !vertical) {
			// Triangle 1
			texCoord[0] = imageR;
			texCoord[1] = imageT;
			texCoord[2] = imageL;
			texCoord[3] = imageT;
			texCoord[4] = imageR;
			texCoord[5] = imageB;
			// Triangle 2
			texCoord[6] = imageL;
			texCoord[7] = imageT;
			texCoord[8] = imageR;
			texCoord[9] = imageB;
			texCoord[10] = imageL;
			texCoord[11] = imageB;
		} else if (vertical && !horizontal) {
			// Triangle 1
			texCoord[0] = imageL;
			texCoord[1] = imageB;
			texCoord[2] = imageR;
			texCoord[3] = imageB;
			texCoord[4] = imageL;
			texCoord[5] = imageT;
			// Triangle 2
			texCoord[6] = imageR;
			texCoord[7] = imageB;
			texCoord[8] = imageL;
			texCoord[9] = imageT;
			texCoord[10] = imageR;
			texCoord[11] = imageT;
		} else if (horizontal && vertical) {
			// Triangle 1
			texCoord[0] = imageR;
			texCoord[1] = imageB;
			texCoord[2] = imageL;
			texCoord[3] = imageB;
			texCoord[4] = imageR;
			texCoord[5] = imageT;
			// Triangle 2
			texCoord[6] = imageL;
			texCoord[7] = imageB;
			texCoord[8] = imageR;
			texCoord[9] = imageT;
			texCoord[10] = imageL;
			texCoord[11] = imageT;
		}
		return texCoord;
	}
	
	/** 裁剪区域启用时，完全落在裁剪区域外（横向或纵向）的图像不绘制 */
	@Override
	protected boolean isDraw() {
		if (GLClipArea.inUsed) {
			// w is true when the sprite lies wholly left or right of the clip; for example, clip
			// viewX 200 against sprite viewX 100 and viewW 50 gives 200-100-50 = 50 > 0. h does
			// the same vertically, and either one skips the draw.
			boolean w = GLClipArea.viewX > (int)viewX ? //
				GLClipArea.viewX - (int)viewX - viewW > 0 ? //
				true :
				false :
				(int)viewX - GLClipArea.viewX - GLClipArea.viewW > 0 ? //
				true :
				false;
			boolean h = GLClipArea.viewY > (int)viewY ? //
				GLClipArea.viewY - (int)viewY - viewH > 0 ? //
				true :
				false :
				(int)viewY - GLClipArea.viewY - GLClipArea.viewH > 0 ? //
				true :
				false;
			return !(w || h);
		}
		return true;
	}
	
	@Override
	protected float[] getColors() {
		return myColors;
	}
	
	/**
	 * Stored as given and read on each draw; GLFrame copies 18 floats per clip from it, so it
	 * needs at least 18 entries.
	 */
	public void setColors(float[] values) {
		this.myColors = values;
	}
	
	@Override
	public GLImage getImage() {
		return image;
	}
}
