/*
 * Compiles one shader from the type and source its subclass supplies. AbstractProgram calls
 * compile and attaches the returned id.
 */
package com.evvevia.gl.shader;

import android.opengl.GLES20;

import com.evvevia.zhushen.Log;

/** 着色器：子类给出类型与脚本，由{@link AbstractProgram}编译。 */
public abstract class AbstractShader {
	protected abstract String getShaderScript();
	
	protected abstract int getShaderType();
	
	/** 编译着色器，返回着色器ID */
	int compile() {
		int shaderId = GLES20.glCreateShader(getShaderType());
		GLES20.glShaderSource(shaderId, getShaderScript());
		GLES20.glCompileShader(shaderId);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, status, 0);
		// A failed compile is only logged. The id is still returned and attached.
		if (status[0] == 0) {
			Log.e("AbstractShader.compile()", "编译着色器发生错误:" + GLES20.glGetShaderInfoLog(shaderId));
		}
		return shaderId;
	}
}
