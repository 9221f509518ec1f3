/*
 * Groups tiles by the name of their source image, with one GLTileList per image, so the tiles of
 * each image are drawn together. An image must be registered through addGImageData before addTile
 * accepts its tiles, and tiles of unregistered images are dropped. Registering the same name again
 * replaces its list, and drawFinish draws every list at offset 0,0.
 */
package com.evvevia.mapobject;

import com.evvevia.data.GImageData;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLTileList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class GLTitleLayer {
	//分享大图数据
	//一张大图一层动画
	private Map<String ,GLTileList> tileList=new HashMap<String, GLTileList>();
	
	public void addGImageData(GImageData data){
		tileList.put(data.getImageName(),new GLTileList(data.getImageName()));
	}
	public void addTile(GLClip tile,int indexX,int indexY,int destX,int destY,boolean mh,boolean mv){
		if(tile!=null&&tileList.get(tile.imageName)!=null){
			tile.vertical= mv;
			tile.horizontal=mh;
			tile.viewX=destX;
			tile.viewY=destY;
			tileList.get(tile.imageName).addTile(tile);
		}
	}
	
	public void drawFinish(GL10 gl){
		Iterator<GLTileList> it= tileList.values().iterator();
		while(it.hasNext()){
			GLTileList tile= it.next();
			tile.draw(gl, 0, 0);
		}
	}
	
	public void release(){
	}

}
