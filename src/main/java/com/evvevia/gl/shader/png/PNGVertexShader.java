/*
 * Supplies a GLSL vertex stage that puts 2D positions directly in clip space and forwards both
 * texture coordinates and a per-vertex RGB color to the fragment stage.
 */
package com.evvevia.gl.shader.png;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractShader;

public class PNGVertexShader extends AbstractShader{
	private String script;
	public PNGVertexShader(){
		StringBuffer sb=new StringBuffer();
		sb.append("attribute vec2 a_v2Vertex;");
		sb.append("attribute vec2 a_v2TexCoord;");
		sb.append("attribute vec3 a_v3Color;");
		sb.append("varying vec2 v_v2TexCoord;");
		sb.append("varying vec3 v_v3Color;");
			
		sb.append("void main()");
		sb.append("{");
			sb.append("gl_Position = vec4(a_v2Vertex,0,1);");
			sb.append("v_v2TexCoord = a_v2TexCoord;");
			// The color passes through unchanged and is interpolated across each primitive before
			// the fragment stage blends it with the texel.
			sb.append("v_v3Color=a_v3Color;");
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
