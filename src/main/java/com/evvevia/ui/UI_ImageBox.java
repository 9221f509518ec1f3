/*
 * Draws one image control. The image can optionally be stretched to the control size, and an
 * optional back image is drawn underneath. A front image replaces the main image while the control
 * is active. A highlight fill is drawn behind when showBack and echoDown are both set, and a
 * colored border is drawn when boundColor is not −1. Nothing is drawn until setSelfProperty has
 * been given a non-null image.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 文件名：UI_ImageBox
 * 功能：显示一张图片
 */

public class UI_ImageBox extends UI_Super{
	
	private GLClip img;//图片
	private boolean full;//是否图片拉伸／///刚性伸缩，此控件会根据传过来的高 宽来确定图片的参数满屏
	private int boundColor;//边框的颜色，－1为不加边框
	private GLClip front;//前景图
	private GLClip backImage;
	private boolean showBack;//是否显示背景
	
	/**
	 * Despite the name, these offsets shift the main or front image, not the back image.
	 */
	private int backImage_offx,backImage_offy; //背景图的偏移量
	private int real_backImage_offx,real_backImage_offy;//背景图追上实体的偏移量
	
	public UI_ImageBox(GameUi ui) {
		super(ui);
		img = null;
		full = false;
		showBack = true;
		backImage_offx = 0;
		backImage_offy = 0;
		real_backImage_offx = 0;
		real_backImage_offy = 0;
		type = 4;
	}


	public void setSelfProperty(GLClip img,boolean full,int boundColor) {
		// A null image leaves the previous settings untouched, including full and boundColor.
		if(img == null){
			return;
		}
		this.img = img;
		this.full = full;
		if(this.full){
			// The stretch uses the current w and h, so the size must be set before this call.
			this.img = GUtils.getBigImg(img, w, h);
		}
		this.boundColor = boundColor;
	}
	
	/**
	 * 设置前景图片
	 * @param clip
	 * @param isbig
	 */
	public void setImage(GLClip clip,boolean isbig){
		if(isbig){
			front = GUtils.getBigImg(clip, w, h);
		}else{
			front = clip;
		}
	}
	
	public void setShowBack(boolean show){
		showBack = show;
	}
	
	public void setBackImage(GLClip clip,int offx,int offy){
		this.backImage = clip;
		this.backImage_offx = offx;
		this.backImage_offy = offy;
	}
	
	public void setRealBackImage(GLClip clip,int offx,int offy){
		this.backImage = clip;
		this.real_backImage_offx = offx;
		this.real_backImage_offy = offy;
	}
	
	/** 
	 * 画控件
	 * */      
	public void draw(GL10 gl,int ofx, int offy) {
		if(img == null){
			return;
		}
		
		Rect rec = GLClipArea.getClipBounds();
		// The clip extends 10 units beyond the left and top edges and 20 beyond the right and
		// bottom, so the outline fill and border are not cut off.
		GLClipArea.begin(x + ofx - 10, y + offy - 10, w + 30, h + 30);
		
		// Yellow while active, gray otherwise, drawn 2 units larger than the control on every
		// side.
		if(showBack && echoDown){
			if(active){
				GUtils.fillRect(gl, x + ofx-2, y + offy-2, w+4, h+4,0xffffff00);
			}else{
				GUtils.fillRect(gl, x + ofx-2, y + offy-2, w+4, h+4,0xff888888);
			}
		}
		
		if(backImage != null){
			backImage.draw(gl, x+ofx-1+real_backImage_offx, y+offy-1+real_backImage_offy);
		}
		
		// The front image is shown only while active and set; otherwise the main image is drawn at
		// the same offset.
		if(active && front != null){
			front.draw(gl, x+ofx+backImage_offx, y+offy+backImage_offy);
		}else{
			img.draw(gl, x+ofx+backImage_offx, y+offy+backImage_offy);
		}
		
		if(boundColor != -1){
			GUtils.setColor(boundColor);
			GUtils.drawRect(gl, x+ofx, y+offy, w, h);
		}
		
		GLClipArea.resumeRec(rec);
	}

	public void original() {
		
	}

	public void release() {
		UiImageManager.realeaseClip(backImage);
		UiImageManager.realeaseClip(img);
		UiImageManager.realeaseClip(front);
	}

	public void setFocus(boolean flag) {

	}

	public void update() {
		super.update();
	}
	
	public void clickDown(){
		setActive(0);
	}

	public void clickUp() {

	}
	public void releaseActive(){
		
	}

	public void infoDialogClose() {
		
	}
}
