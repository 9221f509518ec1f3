/*
 * Keeps a grid of 48-pixel tile clips that all point into one GL image named by path. init sizes
 * the clip array and creates a blank ARGB image of the full size under that name. addGImageBmp
 * uploads a bitmap into its cell of the image and stores a clip for it. The GL drawTile overload
 * draws a stored clip with the given mirror flags, and release frees the image by name.
 */
package com.evvevia.mapobject;

import android.graphics.Bitmap;

import com.evvevia.data.GImageData;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;

import javax.microedition.khronos.opengles.GL10;

public class GLTileMap {
	public GLTileMap(){
		
	}
	int xNum;
	int yNum;
	
	private GLClip[] clips; 
	
	private String path;

	/**
	 * 初始化一张大图
	 */
	public void init(int wNum,int hNum,int imageWOrH,String path,int allw,int allh){
		this.xNum=wNum;
		this.yNum=hNum;
		// The slots are row-major, xNum*yNum of them. A slot stays null until it is filled, and
		// the GL drawTile skips null slots.
		clips=new GLClip[xNum*yNum];
		this.path=path;
		
		GLImage glimgbuf=new GLImage(path);
		glimgbuf.init(Bitmap.createBitmap(allw, allh, Bitmap.Config.ARGB_8888));
	}
	public void initAdd(int index,GLClip clip){
		clips[index]=clip;
	}
	public void addGImageData(int index,GImageData tileImage){
	}
	public void addGImageBmp(int x,int y,Bitmap bmp){
		
		// Cell (x,y) starts at pixel (48x,48y), so cell (2,1) starts at (96,48).
		GLImageManager.subTexture(path,x*48, 48*y, bmp.getWidth(), bmp.getHeight(), bmp);
		GLClip clip=new GLClip(path);
		clip.initImage(x*48, 48*y, 48, 48);
		// Slots are filled at y*xNum+x, the same index drawTile reads with xNum*indexY+indexX.
		this.clips[xNum*y+x]=clip;
	}
	
	public void drawTile(int layer,int indexX,int indexY,int destX,int destY,boolean mh,boolean mv){
		GLClip clip=clips[xNum*indexY+indexX];
		
	}
	public void drawTile(GL10 gl,int indexX,int indexY,int destX,int destY,boolean mh,boolean mv){
		GLClip clip=clips[xNum*indexY+indexX];
		if(clip!=null){
			clip.horizontal=mh;
			clip.vertical   =mv;
			clip.draw(gl, destX, destY, 48, 48);
		}
		
	}
	public void drawTile(int indexX,int indexY,int destX,int destY,boolean mh,boolean mv){
		GLClip clip=clips[xNum*indexY+indexX];
		
	}
	public void drawTerrian(GL10 gl){
	}
	
	public void drawOther(GL10 gl){
	}
	public void release(){
		GLImageManager.relaseImageByName(path);
	}

}
