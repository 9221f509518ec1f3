package com.evvevia.gl;

/** 使用JNI完成对素材的绘制。<br>
 * 执行方法 	{@link #draw(int[], int, int[], float[], float[], float[])}*/
public class GLNativeDraw {
	/** JNI动态链接库的Load */
	static {
		// Runs once on first use of the class; the library must be packaged.
		System.loadLibrary("zhushenGL");
	}
	public static native void draw(int[] info, int drawIndex, int[] flag, float[] vertex, float[] texCoord, float[] color);
}
