/*
 * Creates a GL program from a vertex and a fragment shader and links it. A link failure is logged,
 * and then the subclass looks up its locations through initPrameter.
 */
package com.evvevia.gl.shader;

import android.opengl.GLES20;

import com.evvevia.zhushen.Log;

/** 着色程序：编译并链接两个着色器，然后由子类取得它需要的属性与变量位置。 */
public abstract class AbstractProgram {
	/** 程序ID */
	public int programId;
	
	public AbstractProgram(AbstractShader vertexShader, AbstractShader fragmentShader) {
		programId = GLES20.glCreateProgram();
		GLES20.glAttachShader(programId, vertexShader.compile());
		GLES20.glAttachShader(programId, fragmentShader.compile());
		GLES20.glLinkProgram(programId);
		int[] status = new int[1];
		GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
		// A failed link is only logged. programId stays set and construction carries on.
		if (status[0] == 0) {
			Log.e("AbstractProgram()", "链接着色程序发生错误:" + GLES20.glGetProgramInfoLog(programId));
		}
		// 在构造中调用，子类的位置字段不能带初始值（否则会被覆盖）
		initPrameter();
	}
	
	protected abstract void initPrameter();
}
