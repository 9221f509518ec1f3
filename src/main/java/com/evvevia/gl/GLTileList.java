/*
 * Batches many GLClip tiles from one texture into a single drawable whose clip size is the tile
 * count, so GLFrame copies them as one block. addTile checks the image name, has the clip compute
 * its tile geometry, then copies its 12 vertex and 12 texture floats into fixed buffers. draw(gl,
 * x, y) submits through the inherited draw(gl) and then resets the count for the next frame.
 */
package com.evvevia.gl;

import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Log;

import javax.microedition.khronos.opengles.GL10;

/** 瓦片列表，可包含当前贴图中的N个瓦片。<br>
 * {@link #MAX_CLIP_SIZE}为当前可绘制的最大瓦片数量。<br>
 * 由 {@link #draw(GL10,int,int)}来触发瓦片列表的绘制，绘制后列表清空。
 */
public class GLTileList extends GLDrawable {
	/** tileList中最多可容纳MAX_CLIP_SIZE个瓦片 */
	private static int MAX_CLIP_SIZE = 2048;
	/** 瓦片列表的中瓦片数量 */
	private int currentClipNum = 0;
	/** 图像名称 */
	private String imageName;
	/** 图像资源 */
	private GLImage image;
	/** 顶点数组 */
	private float[] vertexPointersBuffer;
	/** 纹理坐标数组 */
	private float[] texCoordPointersBuffer;
	
	public GLTileList(String imageName) {
		vertexPointersBuffer = new float[MAX_CLIP_SIZE * 12];
		texCoordPointersBuffer = new float[MAX_CLIP_SIZE * 12];
		this.imageName = imageName;
		this.image = GLImageManager.getImage(imageName);
	}
	
	/** 在瓦片列表中添加一个瓦片，瓦片的图像名称须与列表一致。 */
	public void addTile(GLClip clip) {
		if (imageName.equals(clip.imageName)) {
			clip.initTile();
			addClip(clip);
		} else {
			Log.e("向TileList中添加切片时，同GLTileList的名称不符。", "GLTileList 的名字" + imageName + ",clip的名字" + clip.imageName);
		}
	}
	
	private void addClip(GLClip clip) {
		// Once 2048 tiles are held, further tiles are logged and dropped.
		if (currentClipNum >= MAX_CLIP_SIZE) {
			Log.e("addClip:" + imageName, "超限了" + currentClipNum);
			return;
		}
		float[] _vertex = clip.getVertexPointer();
		int size = currentClipNum * 12;
		int j = 0;
		for (; j < 12; j++) {
			vertexPointersBuffer[size + j] = _vertex[j];
		}
		_vertex = clip.getTexCoordPointer();
		for (j = 0; j < 12; j++) {
			texCoordPointersBuffer[size + j] = _vertex[j];
		}
		currentClipNum++;
	}
	
	@Override
	protected int getClipSize() {
		return currentClipNum;
	}
	
	@Override
	protected float[] getColors() {
		// Builds a new array on every call, sized to the current tile count, with every entry set
		// to 1.0.
		float[] f = new float[currentClipNum * CLIP_COLOR_NUM];
		for (int i = 0;i < currentClipNum * CLIP_COLOR_NUM;i++) {
			f[i] = 1.0f;
		}
		return f;
	}
	
	@Override
	protected float[] getVertexPointer() {
		return vertexPointersBuffer;
	}
	
	@Override
	protected float[] getTexCoordPointer() {
		return texCoordPointersBuffer;
	}
	
	@Override
	public void draw(GL10 gl, int x, int y) {
		draw(gl);
		// Reset after submitting, so tiles must be added again before each draw.
		currentClipNum = 0;
	}
	
	@Override
	public void draw(GL10 gl, int x, int y, int width, int height) {

	}

	@Override
	protected void drawBefore() {

	}

	@Override
	protected boolean isDraw() {
		return true;
	}
	
	@Override
	public String toString() {
		return "GLTileList [imageName=" + imageName + ", tileList=" + currentClipNum + "]";
	}
	
	@Override
	public GLImage getImage() {
		return image;
	}
}
