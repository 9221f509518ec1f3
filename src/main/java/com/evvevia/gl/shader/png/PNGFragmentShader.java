/*
 * Supplies GLSL fragment source that tints a texture with an interpolated per-vertex color by
 * adding the two and subtracting 1.0 per channel. Alpha comes from the texture untouched. The
 * string is built once and returned as a fragment stage.
 */
package com.evvevia.gl.shader.png;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractShader;

public class PNGFragmentShader extends AbstractShader{
	private String script;
	public PNGFragmentShader(){
		StringBuffer sb=new StringBuffer();
		sb.append("precision mediump float;");
		sb.append("uniform sampler2D u_s2dTexture;");//传入纹理的编号
		sb.append("varying vec2 v_v2TexCoord;");
		sb.append("varying vec3 v_v3Color;");
		sb.append("void main()");
		sb.append("{");
		sb.append("vec4 v4Colour =texture2D(u_s2dTexture, v_v2TexCoord);");
			
			// Example: a texel red of 1.0 with a vertex red of 0.6 gives 0.6; a texel red of 0.5
			// gives 0.1. A vertex color of 1.0 leaves the texel unchanged, and results below 0 are
			// clamped when written.
			sb.append("v4Colour.r = v_v3Color.r+v4Colour.r-1.0;");
			sb.append("v4Colour.g = v_v3Color.g+v4Colour.g-1.0;");
			sb.append("v4Colour.b = v_v3Color.b+v4Colour.b-1.0;");
			sb.append("gl_FragColor = v4Colour;");//写入到目标片段
		sb.append("}");
		this.script=sb.toString();
	}
	@Override
	protected String getShaderScript() {
		return this.script;
	}

	@Override
	protected int getShaderType() {
		return GLES20.GL_FRAGMENT_SHADER;
	}
}
