/*
 * Rendering callback contract: an implementer exposes arrays of image ids and loaded images, lets
 * a loader fill image slots, and draws clipped image frames.
 */
package com.evvevia.render;

import com.evvevia.data.GImageData;

import javax.microedition.khronos.opengles.GL10;

public interface GIRenderManager {
	
	public abstract short[] getImageIdList();
	
	public abstract GImageData[] getImageList();
	
	public abstract void setImageListData(int index,GImageData data);
	
	public abstract void renderGLImageClip( GL10 gl, GImageData imageData, int imageIndex, int index, int x, int y, int width, int height, byte dir);

}
