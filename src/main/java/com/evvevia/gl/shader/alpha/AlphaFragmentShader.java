/*
 * Supplies GLSL fragment source that samples a color texture and replaces its alpha with half the
 * red channel of a second texture. The source string is built once in the constructor,
 * getShaderScript returns it unchanged, and getShaderType marks it as a fragment stage.
 */
package com.evvevia.gl.shader.alpha;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractShader;

public class AlphaFragmentShader extends AbstractShader{
	private String script;
	public AlphaFragmentShader(){
		StringBuffer sb=new StringBuffer();
		sb.append("precision mediump float;");
			sb.append("uniform sampler2D u_s2dTexture;");//传入纹理的编号
			sb.append("uniform sampler2D u_s2dAlpha;");//传入透明度纹理的编号
			sb.append("varying vec2 v_v2TexCoord;");
			sb.append("void main()");
			sb.append("{");
				sb.append("vec4 v4Colour =texture2D(u_s2dTexture, v_v2TexCoord);");
				// Example: a mask red value of 0.8 gives alpha 0.4, so even a white mask caps
				// opacity at 0.5.
				sb.append("v4Colour.a = texture2D(u_s2dAlpha, v_v2TexCoord).r*0.5;");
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
