/*
 * Gathers every clip of a frame into flat flag, vertex, texture and color arrays and submits them
 * in one native call. Call order is begin, then add or addAlpha once per drawable in paint order,
 * then commit; the single shared instance keeps this state between calls. A clip with the same
 * image name and alpha mode as the previous one extends the previous flag block rather than
 * starting a new draw call.
 */
package com.evvevia.gl;

import com.evvevia.zhushen.Log;

public class GLFrame {
	/** 数组最大绘制上限 */
	private static int MAX_CLIP_SIZE = 5000;
	/** 单例 */
	private static GLFrame instance = new GLFrame();
	/** JNI Draw传入的标识索引数组。<br>
	 * 	数组内的数据含义：<br>
	 * <li>普通绘制
	 *  		<ul>
	 *  		<li>0，无Alpha</li>
					<li>1，ClipSize</li>
					<li>2，ImageID</li>
	 *  		</ul>
		<li>ETC绘制（带透明）
	 			<ul>
	 			<li>1，无Alpha</li>
					<li>2，有Alpha</li>
					<li>3，ClipSize</li>
					<li>4，ImageID</li>
					<li>5，AlphaID</li>
	 			</ul>
	 */
	private int[] flag;
	/** JNI Draw传入的顶点数组。*/
	private float[] vertex;
	/** JNI Draw传入的纹理坐标数组。*/
	private float[] texCoord;
	/** JNI Draw传入的顶点颜色数组。*/
	private float[] color;
	/** JNI Draw传入的Flag数组的索引值 */
	private int flagIndex;
	/** JNI Draw传入的顶点数组的索引值 */
	private int vertexIndex;
	/** JNI Draw传入的纹理坐标数组的索引值 */
	private int texCoordIndex;
	/** JNI Draw传入的顶点颜色数组的索引值 */
	private int colorIndex;
	/** 本帧绘制源（素材）的数量<br>
	 * 一帧的绘制量最大容纳{@link #MAX_CLIP_SIZE}的数值。<br>
	 * 如果剪切片过多，将会在数组内溢出。请增值{@link #MAX_CLIP_SIZE}<br>
	 * 此数值用来帮助统计一帧中的绘制数量。 */
	public int clipNum;
	/** 本帧的DrawCall数量 */
	public int drawCall;
	/** 本帧Merge的数量 */
	public int mergeNum;
	/** 本帧提交JNI绘制的时间开销（ms） */
	public long usedTime;
	
	/** 临时变量 */
	private int copyIndex;
	/** 临时变量 */
	private int tLength;
	/** 临时变量 */
	private int nowClipNum;
	/** 临时变量 */
	private String preImageName;
	/** 临时变量 */
	private boolean preAlpha;
	/** 临时变量 */
	private long startTime;
	
	private GLFrame() {
		clipNum = 0;
		drawCall = 0;
		mergeNum = 0;
		usedTime = 0;
		flagIndex = 0;
		vertexIndex = 0;
		texCoordIndex = 0;
		copyIndex = 0;
		tLength = 0;
		// Per clip this holds at most 4 flag ints (an ETC block), 12 vertex floats, 12 texture
		// floats and 18 color floats. The arrays are allocated once and never grown.
		flag = new int[MAX_CLIP_SIZE * 4];
		vertex = new float[MAX_CLIP_SIZE * 12];
		texCoord = new float[MAX_CLIP_SIZE * 12];
		color = new float[MAX_CLIP_SIZE * 18];
		preImageName = "";
		preAlpha = false;
		startTime = 0;
	}
	
	public static GLFrame getInstance() {
		return instance;
	}
	
	/** 开始绘制一帧 */
	public void begin() {
		flagIndex = 0;
		vertexIndex = 0;
		texCoordIndex = 0;
		colorIndex = 0;
		clipNum = 0;
		drawCall = 0;
		mergeNum = 0;
		preAlpha = false;
		preImageName = "";
		startTime = System.currentTimeMillis();
	}
	
	/** 提交一帧的绘制 */
	public void commit() {
		// An empty frame skips the native call, and usedTime keeps the value from the last frame
		// that was submitted.
		if (clipNum > 0) {
			long start = System.currentTimeMillis();
			GLNativeDraw.draw(
				ShaderManager.programInfo, 
				drawCall, flag, 
				vertex, texCoord, color
			);
			long end = System.currentTimeMillis();
			usedTime = end - start;
		}
	}

	/** 向一帧中添加待绘制的无Alpha的素材 */
	public void add(GLDrawable clip) {
		addClip(clip, false);
	}
	
	/** 向一帧中添加待绘制的带Alpha的素材 <b>*注意*</b>一帧的绘制量最大容纳{@link #MAX_CLIP_SIZE}的数值。<br>如果剪切片过多，将会在数组内溢出。请增值{@link #MAX_CLIP_SIZE} */
	public void addAlpha(GLDrawable clip) {
		addClip(clip, true);
	}
	
	/** 向一帧中添加待绘制的素材 */
	private void addClip(GLDrawable clip, boolean alpha) {
		// 纹理ID为0时不绘制
		if (clip.getImage().textureID == 0) {
			return;
		}
		nowClipNum = clip.getClipSize();
		clipNum += nowClipNum;
		if (isMerge(clip, alpha)) {
			merge(clip, alpha);
		} else {
			noMerge(clip, alpha);
			drawCall++;
		}
		// Set after the clip is written, so the next clip is compared with this one.
		preImageName = clip.getImage().name;
		preAlpha = alpha;
	}
	
	private boolean isMerge(final GLDrawable clip, final boolean alpha) {
		return clip.getImage().name.equals(preImageName) && alpha == preAlpha;
	}
	
	/** 新素材与上一条素材可以归并形成同一次DrawCall */
	private void merge(final GLDrawable clip, final boolean alpha) {
		mergeNum++;
		if (clip.getImage().type == 0) {
			mergePNG(clip);
		} else if (clip.getImage().type == 1) {
			mergeETC(clip, alpha);
		} else {
			Log.e("GLFrame.merge()", "存在未知的纹理类型,Name=[" + clip.getImage().name + "],Type=" + (int)clip.getImage().type);
		}
	}
	
	private void mergePNG(final GLDrawable clip) {
		// The last PNG block is [0, size, id], so flagIndex-2 is its size, which grows by this
		// clip's count instead of new flags being written.
		flag[flagIndex - 2] += nowClipNum;
		commonAppend(clip);
		colorAppend(clip);
	}
	
	private void mergeETC(final GLDrawable clip, final boolean alpha) {
		// The last ETC block is [alpha, size, id, alphaID], so its size sits at flagIndex-3.
		flag[flagIndex - 3] += nowClipNum;
		commonAppend(clip);
	}
	
	/** 新素材与上一条素材不能归并，需要产生一次新的DrawCall */
	private void noMerge(final GLDrawable clip, final boolean alpha) {
		if (clip.getImage().type == 0) {
			noMergePNG(clip);
		} else if (clip.getImage().type == 1) {
			noMergeETC(clip, alpha);
		} else {
			Log.e("GLFrame.noMerge()", "存在未知的纹理类型,Name=[" + clip.getImage().name + "],Type=" + (int)clip.getImage().type);
		}
	}
	
	private void noMergePNG(final GLDrawable clip) {
		flag[flagIndex++] = 0;																	/* 0，无Alpha */
		flag[flagIndex++] = clip.getClipSize();										/* 1，PNG长度 */
		flag[flagIndex++] = clip.getImage().textureID;								/* 2，PNG ID */
		commonAppend(clip);
		colorAppend(clip);
	}
	
	private void noMergeETC(final GLDrawable clip, final boolean alpha) {
		// ETC blocks carry no colors, so only PNG clips advance colorIndex.
		flag[flagIndex++] = alpha ? 2 : 1;														/* 1，无Alpha		2，有Alpha */
		flag[flagIndex++] = clip.getClipSize();										/* 3，ETC长度 */
		flag[flagIndex++] = clip.getImage().textureID;								/* 4，ETC ID */
		flag[flagIndex++] = clip.getImage().alphaID;									/* 5，ETC Alpha ID */
		commonAppend(clip);
	}
	
	/** 最基本合并的代码块，将此素材合并到已有的顶点与纹理坐标到JNI进行绘制的数组中 */
	private void commonAppend(final GLDrawable clip) {
		float[] _vertex = clip.getVertexPointer();
		// A drawable reporting N clips must supply at least 12N vertex and texture floats. The
		// write indices keep growing until begin.
		tLength = nowClipNum * 12;	
		copyIndex = 0;
		while (copyIndex < tLength) {
			vertex[vertexIndex++] = _vertex[copyIndex];
			copyIndex++;
		}
		
		_vertex = clip.getTexCoordPointer();
		copyIndex = 0;
		while (copyIndex < tLength) {
			texCoord[texCoordIndex++] = _vertex[copyIndex];
			copyIndex++;
		}
	}
	
	/** 最基本合并的代码块，在合并PNG素材时需要将其颜色一起合并到已有的顶点颜色到JNI进行绘制的数组中 */
	private void colorAppend(final GLDrawable clip) {
		float[] _vertex2 = clip.getColors();
		// Copies 18 color floats per clip.
		tLength = nowClipNum * 18;	
		copyIndex = 0;
		while (copyIndex < tLength) {
			color[colorIndex++] = _vertex2[copyIndex];
			copyIndex++;
		}
	}
}
