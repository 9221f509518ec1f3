/*
 * Looks up the vertex, texture coordinate and color attribute locations of the PNG shader pair and
 * exposes them as public fields.
 */
package com.evvevia.gl.shader.png;

import android.opengl.GLES20;

import com.evvevia.gl.shader.AbstractProgram;
import com.evvevia.gl.shader.AbstractShader;

public class PNGProgram extends AbstractProgram{
	
	public int iVertex;
	public int iTexCoord;
	public int iColor;
	public PNGProgram(AbstractShader vertexShader,AbstractShader fragmentShader){
		super(vertexShader,fragmentShader);
	}
	
	@Override
	protected void initPrameter(){
		this.iVertex = GLES20.glGetAttribLocation(this.programId, "a_v2Vertex");
		this.iTexCoord = GLES20.glGetAttribLocation(this.programId, "a_v2TexCoord");
		
		this.iColor = GLES20.glGetAttribLocation(this.programId, "a_v3Color");
	}
	
}
