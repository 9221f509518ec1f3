/*
 * Wraps one GL ES 2.0 texture. The constructor registers it by name in GLImageManager, then an
 * init method uploads either a bitmap (type 0) or a pair of ETC1 pkm streams for colour and alpha
 * (type 1). Both paths create the texture through genTexture, which leaves it bound so the upload
 * that follows goes into it. width and height are the texture size used for texture coordinates,
 * and rWidth and rHeight are the image's own size.
 */
package com.evvevia.gl.image;

import android.graphics.Bitmap;
import android.opengl.ETC1;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.evvevia.zhushen.Log;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** 一张GL ES 2.0纹理。创建后立即可以通过{@link GLImageManager}按名字取得。<br>
 * 上传都在GL线程上同步完成，调用者随后可以回收位图或关闭流。 */
public class GLImage {
	/** 纹理名（资源路径） */
	public String name;
	/** 纹理宽高，纹理坐标 = 像素 / 纹理宽高 */
	public int width;
	public int height;
	/** 图片实际宽高 */
	public int rWidth;
	public int rHeight;
	/** 0，PNG纹理；1，ETC纹理（另带Alpha纹理） */
	public byte type;
	/** 纹理ID，0表示不绘制 */
	public int textureID;
	/** ETC的Alpha纹理ID */
	public int alphaID;
	
	public GLImage(String name) {
		this.name = name;
		GLImageManager.put(this);
	}
	
	/** 第二个参数的含义不明（ETC传false，按名字加载的PNG传true），纹理类型由init方法决定。 */
	public GLImage(String name, boolean b) {
		this(name);
	}
	
	/** 由位图创建PNG纹理 */
	public void init(Bitmap bitmap) {
		type = 0;
		rWidth = width = bitmap.getWidth();
		rHeight = height = bitmap.getHeight();
		// The bitmap's size serves as both texture and image size, and the texture genTexture just
		// bound is where texImage2D uploads.
		textureID = genTexture();
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
	}
	
	/** 由两个ETC1的pkm流（颜色与Alpha）创建ETC纹理 */
	public void initGImageData(InputStream color, InputStream alpha) {
		type = 1;
		try {
			// The alpha stream is read second, so width, height, rWidth and rHeight end up holding
			// the values from its header.
			textureID = loadPKM(color);
			alphaID = loadPKM(alpha);
		} catch (Exception e) {
			Log.e("GLImage.initGImageData()", "读取ETC纹理发生错误,Name=[" + name + "]", e);
		}
	}
	
	/** 按名字读取图片文件并创建PNG纹理 */
	public void initByName() {
		Bitmap bitmap = GLImageManager.loadBitmap(name);
		if (bitmap != null) {
			init(bitmap);
			bitmap.recycle();
		}
	}
	
	/** pkm：16字节头（"PKM 10"、格式，然后是大端的补齐到4的宽高与实际宽高），其后是ETC1数据。 */
	private int loadPKM(InputStream in) throws Exception {
		DataInputStream dis = new DataInputStream(in);
		// Skips the 8 bytes of magic, version and format that come before the sizes.
		dis.readLong();
		width = dis.readUnsignedShort();
		height = dis.readUnsignedShort();
		rWidth = dis.readUnsignedShort();
		rHeight = dis.readUnsignedShort();
		// ETC1 stores each 4x4 block in 8 bytes. For example, a 256x128 texture takes 64 * 32 * 8
		// = 16384 bytes.
		byte[] data = new byte[(width >> 2) * (height >> 2) * 8];
		dis.readFully(data);
		// glCompressedTexImage2D reads from a direct buffer in native order, so the data is copied
		// into one and rewound.
		ByteBuffer buffer = ByteBuffer.allocateDirect(data.length).order(ByteOrder.nativeOrder());
		buffer.put(data).position(0);
		int id = genTexture();
		GLES20.glCompressedTexImage2D(GLES20.GL_TEXTURE_2D, 0, ETC1.ETC1_RGB8_OES, width, height, 0, data.length, buffer);
		return id;
	}
	
	/** 生成并绑定一个纹理（线性过滤，无Mipmap，边缘截取） */
	private static int genTexture() {
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return ids[0];
	}
}
