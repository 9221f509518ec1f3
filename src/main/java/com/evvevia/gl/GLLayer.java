/*
 * Holds drawables in insertion order and draws each one every frame until clear empties the list,
 * so earlier additions are submitted first.
 */
package com.evvevia.gl;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** 绘制层，用于分层管理不同的GLDrawable<br>
 * 方便在一个View中安排多层的绘制顺序。 */
public class GLLayer {
	/** 绘制一层的集合 */
	private List<GLDrawable> drawList;
	
	public GLLayer() {
		drawList = new ArrayList<GLDrawable>();
	}
	
	/** 向当前绘制的列表中添加需要渲染的元素 */
	public void addDrawable(GLDrawable drawable) {
		drawList.add(drawable);
	}
	
	/** 在当前帧绘制的回调中按添加顺序绘制所有元素 */
	public void drawOnFrame(GL10 gl) {
		for (GLDrawable gld : drawList) {
			gld.draw(gl);
		}
	}
	
	public void clear() {
		drawList.clear();
	}
}
