/*
 * Builds the three shader programs (PNG, ETC without alpha, and alpha) and flattens their program
 * ids and attribute and uniform locations into one int array for the JNI draw call. init must run
 * on the GL thread with a current context, because each program compiles and links in its
 * constructor.
 */
package com.evvevia.gl;

import com.evvevia.gl.shader.alpha.AlphaFragmentShader;
import com.evvevia.gl.shader.alpha.AlphaProgram;
import com.evvevia.gl.shader.alpha.AlphaVertexShader;
import com.evvevia.gl.shader.etc.ETCFragmentShader;
import com.evvevia.gl.shader.etc.ETCProgram;
import com.evvevia.gl.shader.etc.ETCVertexShader;
import com.evvevia.gl.shader.png.PNGFragmentShader;
import com.evvevia.gl.shader.png.PNGProgram;
import com.evvevia.gl.shader.png.PNGVertexShader;

/** 着色器管理。每次创建Surface时（{@link GLRender#onSurfaceCreated}）在GL线程上重建三套着色程序。 */
public class ShaderManager {
	/** JNI Draw传入的着色程序信息，依次为：<br>
	 * 0-3 PNG：programId、顶点、纹理坐标、颜色<br>
	 * 4-8 ETC（无Alpha）：programId、顶点、纹理坐标、纹理、Alpha纹理<br>
	 * 9-13 Alpha（有Alpha）：programId、顶点、纹理坐标、纹理、Alpha纹理 */
	public static int[] programInfo;
	
	public static void init() {
		PNGProgram png = new PNGProgram(new PNGVertexShader(), new PNGFragmentShader());
		ETCProgram etc = new ETCProgram(new ETCVertexShader(), new ETCFragmentShader());
		AlphaProgram alpha = new AlphaProgram(new AlphaVertexShader(), new AlphaFragmentShader());
		// The order must match the index table in programInfo's comment. PNG takes four slots,
		// with a colour in place of samplers, and the other two take five each, 14 in all.
		programInfo = new int[] {
			png.programId, png.iVertex, png.iTexCoord, png.iColor,
			etc.programId, etc.iVertex, etc.iTexCoord, etc.iTextureSampler, etc.iAlphaSampler,
			alpha.programId, alpha.iVertex, alpha.iTexCoord, alpha.iTextureSampler, alpha.iAlphaSampler
		};
	}
}
