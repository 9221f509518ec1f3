/*
 * Base for pooled objects placed in a scene: holds the map position, grid cell, bounding box,
 * layer, store mode, mirror flags and an init state. An object can sit in two doubly linked lists
 * at once, one through gnext/gpre and one through next/pre. update copies the scene's render frame
 * and returns 1. release clears position, links, visibility and init state so that the pool can
 * reuse the object.
 */
package com.evvevia.mapobject;

import com.evvevia.data.AbstractPoolObject;

import javax.microedition.khronos.opengles.GL10;

public abstract class GMapObject extends AbstractPoolObject{
	
	public static  byte INIT_STATE_INITING0 =0;		//物品未初始化
	public static  byte INIT_STATE_INITING1 =1;		//物品正初始化
	public static  byte INIT_STATE_INITED   =2;		//物品初始化完毕
	public static  byte INIT_STATE_INITERROR =3;	//物品出错
	
	
	public GScene scene;
	
	public short mapX;
	public short mapY;
	
	public byte type;
	
	public byte layer = 0;   //绘制层
	public byte store = 0;    //回收方式
	
	public boolean mirrorH = false;		 //水平镜像
	public boolean mirrorV = false;		 //垂直镜像
	
	public short gridX;
	public short gridY;
	public short boundX1;
	public short boundX2;
	public short boundY1;
	public short boundY2;
	
	public GMapObject gnext = null;		//网格中下一个节点
	public GMapObject gpre = null;		//网格中前一个节点
	
	public GMapObject next = null;		//节点链中下一个节点
	public GMapObject pre = null;		//节点链中前一个节点
	
	public boolean visible = false; 
	
	public boolean visibleReady = true;
	
	public byte initState=0;
	public int renderFrame;//绘制的帧数
	public GMapObject(){
		visibleReady=true;
	}
	/**
	 * scene must be set before update is called, because update reads its renderFrame.
	 */
	public byte update() {
		renderFrame = scene.renderFrame;
		return 1;
	}
	
	public abstract void drawGL(GL10 gl);
	public abstract void drawGLButtom(GL10 gl);
	public abstract void drawGLName(GL10 gl);
	
	public void release() {
		mapY = 0;
		mapX = 0;
		gridY = 0;
		gridX = 0;
		pre = null;
		next = null;
		gnext = null;
		gpre = null;
		visible = false;
		initState=0;
	}
}
