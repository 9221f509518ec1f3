/*
 * Supplies a pass-through GLSL vertex stage that places 2D positions directly in clip space and
 * forwards texture coordinates for interpolation.
 */
package com.evvevia.gl.shader.etc;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractShader;

public class ETCVertexShader extends AbstractShader{
	private String script;
	public ETCVertexShader(){
		StringBuffer sb=new StringBuffer();
		sb.append("attribute vec2 a_v2Position;");
			sb.append("attribute vec2 a_v2TexCoord;");
			sb.append("varying vec2 v_v2TexCoord;");
			sb.append("void main()");
			sb.append("{");
				// Without a transform, (-1,-1) lands at the bottom-left and (1,1) at the top-right
				// of the viewport.
				sb.append("gl_Position = vec4(a_v2Position,0,1);");
				sb.append("v_v2TexCoord = a_v2TexCoord;");
			sb.append("}");
			this.script=sb.toString();
	}
	@Override
	protected String getShaderScript() {
		return this.script;
	}

	@Override
	protected int getShaderType() {
		return GLES20.GL_VERTEX_SHADER;
	}

}
