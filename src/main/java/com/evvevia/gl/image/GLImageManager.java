/*
 * Keeps the name-to-GLImage table that GLImage fills from its constructor. getImage loads a
 * missing name through ResourceLoad as a bitmap texture, and the release methods delete the GL
 * textures and drop their entries. Methods that call GL have to run on the GL thread.
 */
package com.evvevia.gl.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.evvevia.resource.ResourceLoad;
import com.evvevia.zhushen.Log;

import java.io.InputStream;
import java.util.Hashtable;

/** 纹理管理：名字 -> {@link GLImage}。没有引用计数，按名字释放即删除纹理。 */
public class GLImageManager {
	private static Hashtable<String, GLImage> images = new Hashtable<String, GLImage>();
	
	/** 新建的图片按名字登记，同名的旧图片被替换 */
	static void put(GLImage image) {
		images.put(image.name, image);
	}
	
	/** 取得图片；不在表中时从资源管理器读取并创建，读取失败返回null */
	public static GLImage getImage(String name) {
		// On a miss, the new GLImage registers itself through put, so later calls find it. If
		// loading fails, nothing is stored and null is returned.
		GLImage image = images.get(name);
		if (image == null) {
			Bitmap bitmap = loadBitmap(name);
			if (bitmap != null) {
				image = new GLImage(name);
				image.init(bitmap);
				bitmap.recycle();
			}
		}
		return image;
	}
	
	/** 按名字读取图片文件（ResourceLoad.open），失败返回null */
	static Bitmap loadBitmap(String name) {
		try {
			InputStream in = ResourceLoad.getInstance().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			Log.e("GLImageManager.loadBitmap()", "读取图片发生错误,Name=[" + name + "]", e);
			return null;
		}
	}
	
	/** 此名字的纹理是否已经创建 */
	public static boolean alreadyBind(String name) {
		return images.containsKey(name);
	}
	
	/** 删除纹理并从表中移除 */
	public static void relaseImageByName(String name) {
		GLImage image = images.remove(name);
		if (image != null) {
			// PNG纹理的alphaID为0，删除0会被忽略
			GLES20.glDeleteTextures(2, new int[] { image.textureID, image.alphaID }, 0);
		}
	}
	
	public static void relaseImageList(GLImage[] list) {
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				if (list[i] != null) {
					// Each entry is released by name, so the image deleted is whichever one is
					// registered under that name now.
					relaseImageByName(list[i].name);
				}
			}
		}
	}
	
	/** 用位图替换纹理的一块区域，w、h与位图大小相同 */
	public static void subTexture(String name, int x, int y, int w, int h, Bitmap bmp) {
		// The name must already be registered, or images.get returns null here.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, images.get(name).textureID);
		GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, x, y, bmp);
	}
}
