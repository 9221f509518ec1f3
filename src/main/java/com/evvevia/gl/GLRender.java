/*
 * Renders the current view each frame and limits frames to one per 50 ms. When the surface is
 * created it sets the clear color and alpha blending, builds the shaders and picks the first
 * screen. When the surface changes it sets the viewport and projection and creates helper objects
 * once.
 */
package com.evvevia.gl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.evvevia.view.ClipArc;
import com.evvevia.view.ClipRect;
import com.evvevia.view.MyGLSurfaceView;
import com.evvevia.view.TextManager;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** GLSurfaceView的渲染器，负责每帧的绘制与帧频控制。 */
public class GLRender implements GLSurfaceView.Renderer {
	private MyGLSurfaceView GLView;
	public long beforeExpired = 0;
	public static long lastFrameTimeTaken = 0;
	float[] mProjMatrix = new float[16];   
	float[] vmProjMatrix= new float[16];
	
	public GLRender(MyGLSurfaceView glsv) {
		this.GLView = glsv;
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		long startTime = System.currentTimeMillis();
		if (ViewManager.getInstance().getCurrentView() != null) {
			ViewManager.getInstance().getCurrentView().updateFrame(gl);
			try {
				// A frame shorter than 50 ms waits on this renderer's monitor for the rest, about
				// 20 frames a second, and records 50 in lastFrameTimeTaken. Slower frames record
				// their real time, and a frame over 66 ms logs the GLFrame counters and the gap
				// since the last slow frame.
				long usedTime = System.currentTimeMillis() - startTime;
				// 每帧不足50ms时等待补足
				if (usedTime < 50L) {
					synchronized(this) {
						wait(50L - usedTime);
					}
					Thread.yield();
					lastFrameTimeTaken = 50L;
				} else {
					if (usedTime > 66L) {
						Log.i("本帧超时了=" + usedTime, //
							"距离上一帧超时间隔=" + (System.currentTimeMillis() - beforeExpired) + 
							"，DrawUsedTime=" + GLFrame.getInstance().usedTime +
							",DrawCall=" + GLFrame.getInstance().drawCall + 
							",MergeNum=" + GLFrame.getInstance().mergeNum + 
							",ClipNum=" + GLFrame.getInstance().clipNum + 
							"");
						beforeExpired = System.currentTimeMillis();
					}
					lastFrameTimeTaken = usedTime;
				}
			} catch (Exception e) {
				Log.e("GLRender.onDrawFrame()", "执行帧频休眠的时候发生错误.", e);
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, GLView.getWidth(), GLView.getHeight());
		
		/** 正交投影与观察矩阵 */
		Matrix.orthoM(mProjMatrix, 0, -GLView.getWidth() / 2 , GLView.getWidth() / 2, -GLView.getHeight() / 2 , GLView.getHeight() / 2, 0, 1);
		Matrix.setLookAtM(vmProjMatrix, 0, 0.0f, 0.0f, 3.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
		
		/** 初始化工具类 */
		if (GUtils.ca == null) {
			GUtils.ca = new ClipArc();
		}
		if (GUtils.cr == null) {
			GUtils.cr = new ClipRect();
		}
		if (Start.tm == null) {
			Start.tm = new TextManager();
		}
		
		ViewManager.getInstance().setSurfaceView(GLView);
		Log.i("GLRender.onSurfaceChanged", "glrender onsurfaceChanged");
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
		GLES20.glClearColor(0f, 0f, 0f, 1.0f);
		/** 程序默认透明 */
		GLES20.glEnable(GLES20.GL_BLEND);
		/** 程序默认混色因子 */
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		/** 初始化着色器 */
		ShaderManager.init();
		/** 设置绘制的SurfaceView */
		ViewManager.getInstance().setSurfaceView(GLView);
		/** 设置当前显示的界面 */
		ViewManager.getInstance().setOnScreenView((byte) 14);

		Log.i("GLRender.onSurfaceCreated() ", "glrender onsurfaceCreated");
	}
	
	public void onStop() {
		Log.i("GLRender.onStop()", "glrender onstop");
	}
}
