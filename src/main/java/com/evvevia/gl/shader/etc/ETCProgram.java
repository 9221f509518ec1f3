/*
 * Looks up the position and texture coordinate attributes and both sampler uniforms of the ETC
 * shader pair, storing them in public fields; the base class owns programId.
 */
package com.evvevia.gl.shader.etc;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractProgram;
import com.evvevia.gl.shader.AbstractShader;

public class ETCProgram extends AbstractProgram{
	
	public int iVertex;
	public int iTexCoord;
	public int iTextureSampler;
	public int iAlphaSampler;
	public ETCProgram(AbstractShader vertexShader,AbstractShader fragmentShader){
		super(vertexShader,fragmentShader);
	}
	
	@Override
	protected void initPrameter(){
		this.iVertex = GLES20.glGetAttribLocation(this.programId, "a_v2Position");
		this.iTexCoord = GLES20.glGetAttribLocation(this.programId, "a_v2TexCoord");
		this.iTextureSampler = GLES20.glGetUniformLocation(this.programId, "u_s2dTexture");
		this.iAlphaSampler = GLES20.glGetUniformLocation(this.programId, "u_s2dAlpha");
		
	}
	
}
