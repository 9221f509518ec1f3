/*
 * A button widget whose stretched background image changes when active, with optional centred back
 * images, text or a replacement image, and an icon just left of the text. Background images are
 * loaded lazily on the first draw, from default paths or those given to setNewImg, and rescaled to
 * the button size. Text appears only after setSelfProperty creates the TextScroll. clickDown makes
 * the button active when it is clickable, and clickUp does nothing.
 */
package com.evvevia.ui;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.TextScroll;

import javax.microedition.khronos.opengles.GL10;

/**
 * 按钮控件初始化方法<br>
 * 1、new UI_Button(GameUi)方法初始化<br>
 *      调用setSelfProperty(String str, int color)方法，否则无文字<br>
 * 2、加setFrontImg(GLClip des)方法，图标显示在文字前面<br>
 * 3、加setBackImg(String path, String path2, boolean active)方法，<br>
 *      图标在文字后面,path2为按钮选中状态的图片，可为空
 */
public class UI_Button extends UI_Super {
	/** 是否是选中状态  */
	private boolean isActive = false;
	/** 按钮状态图片 (默认是九宫图)*/
	private GLClip img1 = null;
	/** 按钮点击图片 (默认是九宫图)*/
	private GLClip img2 = null;
	/** 按钮要显示的文本内容 **/
	private String buttonStr = "";
	/** 文本滚动 */
	private TextScroll textScroll;
	/** 按钮上显示的文本大小 */
	private int strWid;
	/** 按钮上显示的文本颜色 */
	private int strColor = 0;
	/** 后面显示的图片  */
	private GLClip backImg;
	/** 选中状态后面显示的图片 */
	private GLClip active_backImg;
	/** 前面显示的图片  */
	private GLClip frontImg;
	/** 代替文字显示的图片  */
	private GLClip fontImage;
	/**前排图标在X坐标的偏移*/
	private int frontImageOffx;
	/** 该按钮时候可以点击  */
	private boolean canClick = true;
	
	private boolean isVertical = false;
	/**
	 * Horizontal inner margin; the scrolling text gets w minus twice this width.
	 */
	int off_h = 5;
	private String newpath1 = null;
	private String newpath2 = null;
	private boolean isDisplayBackImage = true;
	
	public UI_Button(GameUi ui) {
		super(ui);
		type = 13;//指定按钮的类型
	}

	/**
	 * 此控件是否显示纵向文本
	 */
	public void setVertical(){
		this.isVertical=true;
	}
	
	/**
	 * 设置从底层来看按钮时候可以点击
	 * @param click
	 */
	public void setCanClick(boolean click){
		canClick = click;
	}

	/**
	 * 设置底层的文本内容及文本颜色
	 * @param str
	 * @param color
	 */
	public void setSelfProperty(String str, int color) {
		buttonStr = str;
		strColor = color;
		//添加滚动文本,如果到了按钮的宽度的话
		textScroll = new TextScroll();
		textScroll.init(str, w - (off_h << 1),  h, color, true);
	}

	/**
	 * 按钮穿插图片
	 * @param des
	 */
	public void setFrontImg(GLClip des){
		frontImg = des;
	}
	
	public void setFrontImage(String path){
		if(path!=null && !path.trim().equals("")){
			frontImg = GUtils.createImage(path);
		}
	}
	
	public void setFrontImageOffx(int offx){
		frontImageOffx = offx;
	}
	
	/**
	 * 按钮背景图片
	 * @param path
	 * @param path2
	 * @param active
	 */
	public void setBackImg(String path, String path2, boolean active){
		// A null path2 leaves any earlier active image in place; active decides whether draw may
		// use it.
		backImg = new GLClip(path,true);
		if(path2!=null)
			active_backImg = new GLClip(path2,true);
		isActive = active;
	}
	
	public void setBackImg(GLClip bmp){
		backImg = bmp;
	}
	
	/**
	 * 设置按钮下层图片
	 * @param path1：点击前
	 * @param path2：点击后
	 */
	public void setNewImg(String path1, String path2){
		newpath1 = path1;
		newpath2 = path2;
	}
	
	/** 
	 *  设置5*9图片
	 */
	public void setNewImg(GLClip path1, GLClip path2){
		// Both clips must be non-null, and w and h must already be set, because any clip of
		// another size is rescaled to w×h.
		img1 = path1;
		img2 = path2;
		if(img1.imageW!=w || img1.imageH!=h){
			img1 = GUtils.getBigImg(img1, w, h);
		}
		if(img2.imageW!=w || img2.imageH!=h){
			img2 = GUtils.getBigImg(img2, w, h);
		}
	}
	
	public GLClip getNewImg1(){
		return img1;
	}
	
	public GLClip getNewImg2(){
		return img2;
	}

	public void setXY(int ofx, int ofy) {
		// Offsets are applied to the original position, and negative results are clamped to 0.
		x = originalX + ofx;
		y = originalY + ofy;
		if (y < 0)	y = 0;
		if (x < 0)	x = 0;
	}
	
	/**
	 * 设置下层图片的消失
	 */
	public void setDisapearBackImage(){
		isDisplayBackImage = false;
	}
	
	/**
	 * 设置按钮上代替文字显示的图片
	 * @param path
	 */
	public void setFontImage(String path){
		if(path!=null && !path.trim().equals("")){
			fontImage = GUtils.createImage(path);
		}else{
			fontImage = null;
		}
	}
	
	@Override
	public void draw(GL10 gl, int ofx, int offy) {
		// Skipped entirely after setDisapearBackImage, so no background is ever loaded.
		if(img1==null && isDisplayBackImage){
			if(newpath1==null){
				img1 = new GLClip("dg/buttom3_01.n", true);
			}else{
				img1 = new GLClip(newpath1, true);
			}
			
			if(img1.imageW!=w || img1.imageH!=h){
				img1 = GUtils.getBigImg(img1, w, h);
			}
		}
		if(img2==null && isDisplayBackImage){
			if(newpath2==null){
				img2 = new GLClip("dg/buttom3_02.n", true);
			}else{
				img2 = new GLClip(newpath2, true);
			}
			
			if(img2.imageW!=w || img2.imageH!=h){
				img2 = GUtils.getBigImg(img2, w, h);
			}
		}
		
		strWid=FontUtils.getStringWidth("哈");
        int strHei = FontUtils.getStringHeight("哈");
		if (active) {//选中后的九宫图绘制
			if(img2!=null){
				if(img2.changed){
					// The active image is centred over the normal one by half their size
					// difference, using the changed view sizes when set. Example: 80 against 70
					// wide draws it 5 px further left. img1 must be loaded.
					img2.draw(gl, (int)(x + ofx - (img2.changedViewW - (img1.changed?img1.changedViewW:img1.imageW))/2.0F), (int)(y + offy - (img2.changedViewH - (img1.changed?img1.changedViewH:img1.imageH))/2.0F));
				}else{
					img2.draw(gl, (int)(x + ofx - (img2.imageW - img1.imageW)/2.0F), (int)(y + offy - (img2.imageH - img1.imageH)/2.0F));
				}
			}
		} else if(canClick && img1!=null) {
			img1.draw(gl, x + ofx, y + offy);
		}
		
		if (isActive && active) {
			if (active_backImg != null) {//点第或选中,则用选中的后面按钮图片
				// viewX and viewY get the centred position before the image is drawn.
				active_backImg.viewX = x + ofx + ((w-(int)active_backImg.imageW)>>1);
				active_backImg.viewY = y + offy + ((h-(int)active_backImg.imageH)>>1);
				active_backImg.draw(gl,x + ofx + ((w-active_backImg.getWidth())>>1),y + offy + ((h-active_backImg.getHeight())>>1));
			}
		} else {//没有选中,则用默认的为后图片
			if (backImg != null) {
				backImg.viewX = x + ofx + ((w-(int)backImg.imageW)>>1);
				backImg.viewY = y + offy + ((h-(int)backImg.imageH)>>1);
				backImg.draw(gl,x + ofx + ((w-backImg.getWidth())>>1),y + offy + ((h-backImg.getHeight())>>1));
			}
		}
		
		if (textScroll != null) {
			if(isVertical){//如果是纵向文字绘制
				// Vertical text uses its string width as its height to centre it on the y axis.
				int height=FontUtils.getStringWidth(buttonStr);
				FontUtils.drawString(buttonStr, x+ofx, y+offy+(h-height)/2 , Defaults.TOP_HCENTER, 0xFFFFFFFF, strColor, gl, w);//居中处理buttonStr
			}else{
				if(fontImage!=null){
					GUtils.drawBitmap(fontImage, x + ofx + off_h+5, y+offy+(h-Start.getYO(strHei))/2-1,gl);
				}else{
					int strw = Start.getWO(FontUtils.getStringWidth(buttonStr));
					// Text narrower than the button is centred; wider text starts at the left
					// edge. Example: w=100 and width 60 give fix_x 20.
					int fix_x = 0;
					if(strw<w){
						fix_x = w-strw>>1;
					}
					textScroll.draw(gl, x + ofx + fix_x, y + offy - 2);
				}
			}
		}
		
		if(frontImg!=null){
			// The icon ends 3 px left of where centred text would start, shifted further by
			// frontImageOffx.
			GUtils.drawBitmap(frontImg,x+(w-FontUtils.getStringWidth(buttonStr))/2-frontImg.getWidth()+ofx-3+frontImageOffx,y+offy+(h-frontImg.getHeight())/2, gl);
		}
	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(backImg);
		UiImageManager.realeaseClip(active_backImg);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(frontImg);
		UiImageManager.realeaseClip(fontImage);
		if (textScroll != null) 
			textScroll.release();
	}

	@Override
	public void releaseActive() {

	}

	@Override
	public void setFocus(boolean flag) {

	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void infoDialogClose() {

	}

	@Override
	public void clickDown() {
		// A button that cannot be clicked ignores the press.
		if(canClick)
			setActive(0);
	}

	@Override
	public void clickUp() {
		
	}
}
