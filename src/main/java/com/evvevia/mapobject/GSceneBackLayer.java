/*
 * Holds a single shared background, built once as a static instance. It looks up the image named
 * by the constant, makes a clip over an 800x480 region of it, and drawGL stretches that clip over
 * the full canvas size from Defaults. Window position, update and release do nothing.
 */
package com.evvevia.mapobject;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

public class GSceneBackLayer extends GMap{
	
	private final static String name="backscene.n";
	
	private static GSceneBackLayer layer=new GSceneBackLayer();
	
	GLImage image;
	GLClip  clip;
	
	private GSceneBackLayer(){
		 image=GLImageManager.getImage(name);
		 clip=new GLClip(name);
		 clip.initImage(0, 0, 800, 480);
	}
	
	public static GSceneBackLayer getInstance(){
		return layer;
	}
	
	@Override
	public void setWinPos(int wx, int wy) {
		
	}

	@Override
	public void update() {
		
	}

	@Override
	public void drawGL(GL10 gl) {
		clip.draw(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
	}

	@Override
	public void release() {
		
	}
	
	
}
