/*
 * Supplies GLSL fragment source that takes color from one texture and alpha from the full red
 * channel of a second texture. The source is built once in the constructor and returned as a
 * fragment stage.
 */
package com.evvevia.gl.shader.etc;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractShader;

public class ETCFragmentShader extends AbstractShader{
	private String script;
	public ETCFragmentShader(){
		StringBuffer sb=new StringBuffer();
		sb.append("precision mediump float;");
			sb.append("uniform sampler2D u_s2dTexture;");//传入纹理的编号
			sb.append("uniform sampler2D u_s2dAlpha;");//传入透明度纹理的编号
			sb.append("varying vec2 v_v2TexCoord;");
			sb.append("void main()");
			sb.append("{");
				sb.append("vec4 v4Colour =texture2D(u_s2dTexture, v_v2TexCoord);");
				// A mask red of 1.0 makes the pixel opaque and 0.0 makes it fully transparent,
				// with no scaling in between.
				sb.append("v4Colour.a = texture2D(u_s2dAlpha, v_v2TexCoord).r;");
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
