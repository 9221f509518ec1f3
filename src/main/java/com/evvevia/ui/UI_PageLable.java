/*
 * Lays out a row or column of child items, mostly buttons, kept in littleUiVec, draws a marker
 * image behind each one, and scrolls them by dragging. Callers set images and font images first;
 * then setSelfProperty builds buttons spaced distance apart, while addButton and addStringItem
 * append items placed by the caller. Each update runs every child's update and then either follows
 * the current drag or snaps the offset toward a multiple of distance in SLIDE_SPEED steps.
 * clickDown and clickUp bracket a press: a release close to the press point becomes pointerDown,
 * which picks the hit item and records selectIndex and isConfirm.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_PageLable extends UI_Super {
	/** 切换按钮背景 激活态 */
	private GLClip btn_image_sel;
	/** 切换按钮背景 未激活态 */
	private GLClip btn_image1;
	/** 按钮背景集合*/
	private GLClip[] btnImgs;
	/** 标记背景 激活态 */
	private GLClip lable_sel;
	/** 标记背景 未激活态 */
	private GLClip lable_nor;
	
	
	/** 标记图片背景 宽 */
	private float lableWid = 0f;
	/** 选择位置 */
	private int selectIndex = 0;
	/** 是否竖向排列按钮 */
	private boolean isVertical = false;
	
	private final byte BUTTON = 0;

	/** 滑动对齐步长 */
	private final int SLIDE_SPEED = 5;

	/** 按下时的坐标 */
	private int lastPx;
	/**
	 * lastPx and lastPy hold the press point minus the screen origin of ui; clickUp compares the
	 * release point against them to tell a tap from a drag.
	 */
	private int lastPy;
	/**指针Temp*/
	private UI_Super pointerTemp;

	/**按钮宽度*/
	private int buWid = 0;
	/**按钮高度*/
	private int buHei = 0;
	/**按钮字颜色*/
	private int fontColor = 0;
	
	/**是否重复选中同一项*/
	private boolean isConfirm = false;
	/**上次选择按钮*/
	private int lastSelectIndex = -1;
	
	/** 是否限制最大行数 */
	private boolean isFixMaxLine = false;
	
	/**
	 * Cleared by setLableBack; when false, setSelfProperty calls setDisapearBackImage on each new
	 * button instead of applying the button images.
	 */
	private boolean isBtnHasImage = true;
	
	/**字体图片路径*/
	private String[] fontImagePath = null;

	public UI_PageLable(GameUi ui) {
		super(ui);
		littleUiVec = new Vector<>();
		type = 10;
	}
	
	/**是否限制最大行数显示*/
	public void setIsFixMaxLine(boolean LineCnt) {
		// Switches the drag clamp in moveX and moveY from item count times distance to the far
		// edge of the last item.
		isFixMaxLine = LineCnt;
	}
	
	/**获取最后一项的底部坐标*/
	public int getLastUiHeight() {
		// Uses the last item rather than the largest edge, so items are expected in layout order;
		// returns 0 when the page is empty.
		int height = 0;
		if(littleUiVec.size() > 0) {
			UI_Super entity = (UI_Super)littleUiVec.lastElement();
			height = entity.y + entity.h;
		}
		return height;
	}
	
	/** 按钮背景  不激活需要调用这个*/
	public void setBtnBack(String path, String path_sel) {
		// Both images apply only to buttons built by a later setSelfProperty call, and this pair
		// takes priority over setBtnImages.
		btn_image1 = GUtils.createImage(path);
		btn_image_sel = GUtils.createImage(path_sel);
	}
	
	/** 按钮背景    不激活需要调用这个*/
	public void setBtnBack(GLClip image1, GLClip image_sel) {
		btn_image1 = image1;
		btn_image_sel = image_sel;
	}
	
	
	
	/** 设置按钮背景  激活显示不同背景*/
	public void setBtnImages(String[] paths) {
		if (paths != null && paths.length > 0) {
			// The array is replaced only for a non-empty argument, so a null or empty one keeps
			// earlier images; entry c becomes the background of button c.
			btnImgs = new GLClip[paths.length];
			for (int i = 0; i < btnImgs.length; i++) {
				btnImgs[i] = GUtils.createImage(paths[i]);
			}
		}
	}

	/** 设置按钮背景    激活显示不同背景*/
	public void setBtnImages(GLClip[] imgs) {
		if (imgs != null && imgs.length > 0) {
			// The references are copied into a new array, so later changes to slots of the
			// caller's array do not reach this page.
			btnImgs = new GLClip[imgs.length];
			for (int i = 0; i < btnImgs.length; i++) {
				btnImgs[i] = imgs[i];
			}
		}
	}
	
	
	/** 标记背景 */
	public void setLableBack(String path, String path_sel) {
		lable_sel = GUtils.createImage(path_sel);
		lable_nor = GUtils.createImage(path);
		// Setting marker backgrounds turns off per-button backgrounds for buttons built
		// afterwards.
		isBtnHasImage = false;
	}
	
	/** 标记背景 */
	public void setLableBack(GLClip image1, GLClip image_sel) {
		lable_sel = image_sel;
		lable_nor = image1;
		isBtnHasImage = false;
	}
	
	
	/** 设置按钮字体图片 */
	public void setFontImage(String[] path){
		// Must be set before setSelfProperty and hold at least one path per label, since entry c
		// goes to button c.
		fontImagePath = path;
	}
	
	public void setSelfProperty(int dis, String[] it, int[] id,
			boolean vertical, int buwid, int buhei, int color) {
		// Appends one button per label it[c], with id id[c] cast to byte, so id needs at least as
		// many entries as it; items already present are kept. Base x, y and sizes go through
		// Utils.getDip, but the distance step is added as is.
		buWid = buwid;
		buHei = buhei;
		this.distance = dis;
		// 间距取步长的整数倍
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		this.fontColor = color;
		lableWid = w / it.length;
		selectIndex = 0;
		isVertical = vertical;
		for (int c = 0; c < it.length; c++) {
			UI_Button button = new UI_Button(ui);
			// Button c sits c times distance along the chosen axis; with distance 65, button 2 is
			// 130 past the first.
			if (isVertical) {
				button.setItemProperty(Utils.getDip(x), Utils.getDip(y)
						+ distance * c, Utils.getDip(buWid), Utils.getDip(buHei),
						(byte) id[c], pointer_layer, false, true);
			} else {
				button.setItemProperty(Utils.getDip(x) + distance * c, Utils.getDip(y),
						Utils.getDip(buWid), Utils.getDip(buHei), (byte) id[c], pointer_layer, false,
						true);
			}
			if(fontImagePath != null){
				button.setFontImage(fontImagePath[c]);
			}
			button.setSelfProperty(it[c], fontColor);
			if(isBtnHasImage) {
				// A shared normal/selected pair wins; otherwise button c uses btnImgs[c] for both
				// states, and buttons past the end of btnImgs get no image from this page.
				if (btn_image1 != null && btn_image_sel != null) {
					button.setNewImg(btn_image1,btn_image_sel);
				} else if (btnImgs != null && btnImgs.length > 0
						&& c < btnImgs.length && btnImgs[c] != null) {
					button.setNewImg(btnImgs[c],btnImgs[c]);
				}
			} else {
				button.setDisapearBackImage();
			}
			littleUiVec.addElement(button);
		}
	}
	
	
	
	/**
	 * Same layout as the int-colour version but without font images; each label colour is looked
	 * up in CommonConstants.QUALITYCOLOR by color[c].
	 */
	public void setSelfProperty(int dis, String[] it, int[] id,
			boolean vertical, int buwid, int buhei,byte[] color) {
		buWid = buwid;
		buHei = buhei;
		this.distance = dis;
		// 间距取步长的整数倍
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		lableWid = w / it.length;
		selectIndex = 0;
		isVertical = vertical;
		for (int c = 0; c < it.length; c++) {
			UI_Button button = new UI_Button(ui);
			if (isVertical) {
				button.setItemProperty(Utils.getDip(x), Utils.getDip(y)
						+ distance * c, Utils.getDip(buWid), Utils.getDip(buHei),
						(byte) id[c], pointer_layer, false, true);
			} else {
				button.setItemProperty(Utils.getDip(x) + distance * c, Utils.getDip(y),
						Utils.getDip(buWid), Utils.getDip(buHei), (byte) id[c], pointer_layer, false,
						true);
			}
			// A null color array gives opaque white; otherwise the alpha byte is forced to 0xff so
			// the table value is drawn fully opaque.
			button.setSelfProperty(it[c], color == null ? 0xffffffff : 0xff000000 | CommonConstants.QUALITYCOLOR[color[c]]);
			if(isBtnHasImage) {
				if (btn_image1 != null && btn_image_sel != null) {
					button.setNewImg(btn_image1,btn_image_sel);
				} else if (btnImgs != null && btnImgs.length > 0
						&& c < btnImgs.length && btnImgs[c] != null) {
					button.setNewImg(btnImgs[c],btnImgs[c]);
				}
			} else {
				button.setDisapearBackImage();
			}
			littleUiVec.addElement(button);
		}
	}
	
	
	public void setSelfProperty(int dis,boolean vertical) {
		// Sets spacing and orientation only, for pages filled by addButton or addStringItem;
		// distance still governs scroll limits, snapping and the scroll bar.
		this.distance = dis;
		// 间距取步长的整数倍
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		isVertical = vertical;
	}
	
	
	public void addButton(int x, int y, int w, int h, byte id, String str,int Color,
			int layer,boolean isEcho,boolean isNewImg) {
		// Placed at the given coordinates rather than on the distance grid; the setBtnBack,
		// setBtnImages and setLableBack images are not applied to it.
		UI_Button button = new UI_Button(ui);
		button.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w),
				Utils.getDip(h), id, layer,isEcho,isNewImg);
		button.setSelfProperty(str,Color);
		littleUiVec.addElement(button);
	}
	
	public void delButton(int index) {
		if(littleUiVec == null || index < 0 || index >= littleUiVec.size()) {
			return ;
		}
		
		// Every element is cast to UI_Button, so this needs a page holding only buttons. Items
		// after index move back one slot: removing index 1 of three with distance 60 moves item 2
		// from 120 to 60 past the start.
		for(int c = 0;c < littleUiVec.size();c ++) {
			UI_Button button = (UI_Button)littleUiVec.elementAt(c);
			int realC = 0;
			if(c > index) {
				realC = c - 1;
			} else {
				realC = c;
			}
			if (isVertical) {
				button.setItemProperty(Utils.getDip(x), Utils.getDip(y)
						+ distance * realC, Utils.getDip(buWid), Utils.getDip(buHei),
						button.id, pointer_layer, false, true);
			} else {
				button.setItemProperty(Utils.getDip(x) + distance * realC, Utils.getDip(y),
						Utils.getDip(buWid), Utils.getDip(buHei), button.id, pointer_layer, false,
						true);
			}
		}
		
		littleUiVec.remove(index);
	}
	
	/**
	 * 
	 * @param x
	 *            横坐标
	 * @param y
	 *            縦坐标
	 * @param w
	 *            控件宽度
	 * @param h
	 *            控件高度
	 * @param id
	 *            字类id
	 * @param st
	 *            字符串
	 * @param ftcolor
	 *            字体色
	 * @param roll
	 *            字符串是否滚动
	 * @param back
	 *            是否有背景
	 * @param backColor
	 *            背景色
	 * @param isCenter
	 *            是否横向居中
	 */
	public void addStringItem(int x, int y, int w, int h, byte id, int pointer_layer, String st, int ftcolor, boolean roll, boolean back, int backColor, boolean isCenter) {
		// The pointer_layer parameter shadows the field of the same name; vertical centring and
		// the background image are switched off for this item.
		UI_StringItem strintItem = new UI_StringItem(ui);
		strintItem.setVcenter(false);
		strintItem.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w),
				Utils.getDip(h), id, pointer_layer, false,false);
		strintItem
				.setSelfProperty(st, ftcolor, roll, back, backColor, isCenter);
		strintItem.setCenter(false);
		strintItem.setBackImage((GLClip)null);
		littleUiVec.addElement(strintItem);
	}

	/**
	 * 
	 * @param x
	 *            横坐标
	 * @param y
	 *            縦坐标
	 * @param w
	 *            控件宽度
	 * @param h
	 *            控件高度
	 * @param id
	 *            字类id
	 * @param st
	 *            字符串
	 * @param fColor
	 *            字体色
	 * @param roll
	 *            字符串是否滚动
	 * @param back
	 *            是否有背景
	 * @param bColor
	 *            背景色
	 * @param isHcenter
	 *            是否横向居中
	 * @param isVcenter
	 *            是否竖向居中
	 * @param isShowBkg
	 *            是否显示背景
	 * @param bmp
	 *            字符串背景
	 */
	public void addStringItemStyle(int x, int y, int w, int h, byte id, int ptLayer, String st, int fColor, boolean roll, boolean back, int bColor, boolean isHcenter, boolean isVcenter, boolean isShowBkg, GLClip bmp) {
		UI_StringItem strintItem = new UI_StringItem(ui);
		strintItem.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w),
				Utils.getDip(h), id, ptLayer, false,false);
		strintItem
				.setSelfProperty(st, fColor, roll, back, bColor, isHcenter);
		strintItem.setVcenter(isVcenter);
		strintItem.setCenter(isHcenter);
		// With isShowBkg true and a null bmp the item's background is left untouched; with
		// isShowBkg false it is cleared.
		if (isShowBkg) {
			if(bmp != null){
				strintItem.setBackImage(bmp);
			}
		} else {
			strintItem.setBackImage((GLClip)null);
		}
		littleUiVec.addElement(strintItem);
	}
	
	
	/**
	 * 
	 * @param img
	 * @param id
	 * 设置按钮前置图 Button控件有效
	 */
	public void setButtonFrontImg(GLClip img,int id) {
		((UI_Button)getItemById(id)).setFrontImg(img);
	}

	public void release() {
		// Releases only the images held by this page; child items are not released here.
		UiImageManager.realeaseClip(btn_image1);
		UiImageManager.realeaseClip(btn_image_sel);
		UiImageManager.realeaseClip(btnImgs);
		UiImageManager.realeaseClip(lable_nor);
		UiImageManager.realeaseClip(lable_sel);
	}
	
	public void setFocus(boolean flag) {
	}
	

	
	public UI_GoodsBox getUI_Goods(int i) {
		return null;
	}
	
	/**设置标记图片(激活态)*/
	public void setSelBitmap(GLClip image){
		lable_sel = image;
	}
	
	/**设置标记图片(激活态)*/
	public void setSelBitmap(String path){
		lable_sel = GUtils.createImage(path);
	}
	
	
	/**
	 * Scroll offsets added to every child when drawing and subtracted from tap points in clickUp;
	 * 0 is unscrolled, negative means scrolled toward the end, and overshoot past the start is
	 * capped at distance / 3.
	 */
	private int offx;
	public int offy;


	/** 按钮间距 */
	private int distance = 60;

	
	/**
	 * True while a press is in progress; set by clickDown, cleared by clickUp or original.
	 * Snapping runs only while it is false, dragging only while it is true.
	 */
	public boolean slide = false;


	public void draw(GL10 gl, int ofx, int ofy) {
		// The clip box starts 2 pixels before the page and is 6 wider and taller, leaving room for
		// markers drawn 2 pixels up and left of each item.
		GLClipArea.begin(x + ofx - 2, y + ofy - 2, w + 6, h + 6);
		for (int c = 0; c < littleUiVec.size(); c++) {
			UI_Super ui = (UI_Super) littleUiVec.elementAt(c);
			// The marker is centred in the buWid by buHei cell: shift binds looser than minus, so
			// the offset is (buWid - imageW) >> 1, e.g. 100 and 80 give 10. Selection is by list
			// position.
			if (c == selectIndex) {
				if (lable_sel != null)
					GUtils.drawBitmap(lable_sel, ui.x - 2 + ofx
							+ offx + (buWid - (int)lable_sel.imageW >> 1),
							ui.y - 2 + ofy + offy + (buHei - (int)lable_sel.imageH >> 1),
							gl);
			} else {
				if (lable_nor != null)
					GUtils.drawBitmap(lable_nor, ui.x - 2 + ofx
							+ offx + (buWid - (int)lable_nor.imageW >> 1),
							ui.y - 2 + ofy + offy + (buHei - (int)lable_nor.imageH >> 1),
							gl);
				
			}
			// Children are drawn in list order, so later items appear on top; pointerDown tests
			// them in reverse to match.
			ui.draw(gl,offx + ofx, offy + ofy);
		}
		if(isDrawScrollBar){
			// Content length is taken as item count times distance, and only offy feeds the bar
			// position.
			UIUtils.drawScrolBar(littleUiVec.size() * distance, h, offy, x + ofx + w - 10, y + ofy, h + 10,gl);
		}
		GLClipArea.finish();
	}
	
	/**是否显示滚动条*/
	private boolean isDrawScrollBar = false;

	public void drawScrollBar(){
		isDrawScrollBar = true;
	}
	
	public void update() {
		// Runs every frame, so each snapping step below is one SLIDE_SPEED move per call.
		for (int c = 0; c < littleUiVec.size(); c++) {
			pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			pointerTemp.update();
		}

		if(isVertical) {
			moveY();
		} else {
			moveX();
		}
	}
	
	/**横向滑动处理*/
	private void moveX(){
		// While not dragging and content overflows, the offset is raised to a multiple of 5 (-13
		// becomes -10), then moved one step toward the nearest multiple of distance. With distance
		// 60: -70 has remainder 10 and rises to -60; -100 has 40 and falls to -120; an exact half
		// such as -30 rises toward 0.
		if (canSlide()
				&& !slide) {
			// 未拖动时按步长对齐到 distance 的整数倍
			while (offx % SLIDE_SPEED != 0) {
				offx++;
			}
			int temp = Utils.abs(offx % distance);
			if (temp != 0) {
				if (temp < distance / 2) {
					// A positive offset is overshoot past the start and is pulled back down to 0.
					if (offx > 0) {
						offx -= SLIDE_SPEED;
					} else {
						offx += SLIDE_SPEED;
					}
				} else if (temp > distance / 2) {
					offx -= SLIDE_SPEED;
				} else {
					offx += SLIDE_SPEED;
				}
			}
		}
		
		// After each applied step the dragged X is set to -1 so the same sample is not added
		// twice.
		if (PointerUtil.s_iPointerDraggedX != -1 && slide
				&& canSlide()) {
			byte move = moveLeft();
			if (move == 0) {
				// Moving left scrolls toward the end, clamped so the far bound overshoots by at
				// most distance / 3: with 5 items, distance 60 and w 200, the limit is -(300 -
				// 200) - 20 = -120.
				offx -= slide_dis;
				if(isFixMaxLine) {
					UI_Super su = (UI_Super)littleUiVec.lastElement();
					if(Utils.abs(offx) + w > su.x + su.w + distance / 3) {
						offx = -(su.x + su.w - w) - distance / 3;
					}
				} else {
					if (Utils.abs(offx) + w > littleUiVec.size() * distance
							+ distance / 3) {
						offx = -(littleUiVec.size() * distance - w)
								- distance / 3;
					}
				}
				PointerUtil.s_iPointerDraggedX = -1;
			}
			if (move == 1) {
				// Moving right scrolls back, with overshoot past the start capped at distance / 3,
				// which is 20 for distance 60.
				offx += slide_dis;
				if (offx > distance / 3) {
					offx = distance / 3;
				}
				PointerUtil.s_iPointerDraggedX = -1;
			}
		}
	}
	
	
	/** 内容是否超出可视区域 */
	private boolean canSlide() {
		// Takes the last item as farthest along the axis; with no items nothing scrolls.
		if (littleUiVec == null || littleUiVec.size() == 0) {
			return false;
		}
		UI_Super su = (UI_Super) littleUiVec.lastElement();
		
		if (isVertical) {
			return su.y + su.h > y + h;
		} else {
			return su.x + su.w > x + w;
		}
	}
	
	/**
	 * True when the last item's far edge, shifted by the offset, is still beyond the viewport, so
	 * more content lies ahead.
	 */
	public boolean isDownHaveItem() {
		if (littleUiVec == null || littleUiVec.size() == 0) {
			return false;
		}
		UI_Super su = (UI_Super) littleUiVec.lastElement();

		if(isVertical) {
			return ((su.y + su.h) + offy) > (y + h);
		} else {
			return ((su.x + su.w) + offx) > (x + w);
		}
		
	}
	
	
	/**
	 * True when the offset has moved past the start, so content lies before the viewport.
	 */
	public boolean isTopHavaItem() {
		if(isVertical) {
			return offy < 0;
		} else {
			return offx < 0;
		}
		
	}

	/** 拖动后 缓冲值 下次不受上次影响 */
	public void original() {
		// Clears drag state so the next update resumes snapping and a stale drag sample is not
		// applied.
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;
	}

	/**
	 * slidey and slidex hold the previous dragged coordinate, 0 meaning no sample yet; clickDown
	 * resets them.
	 */
	private int slidey = 0;
	/**
	 * Size of the latest drag step, written by moveLeft and moveUp and applied by moveX and moveY.
	 */
	private int slide_dis = 0;
	
	private int slidex = 0;

	/**
	 * Returns 1 for a downward drag, 0 for upward and 2 for no move. The first sample after a
	 * press only records a baseline; steps under 2 pixels are consumed but ignored, e.g. 100 then
	 * 101 gives 2, while 100 then 96 gives 0 with slide_dis 4.
	 */
	private byte moveUp() {
		byte move = 2;
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY
					- slidey);
			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
				return move;
			}
			if (k > 0) {
				move = 1;
				slidey = PointerUtil.s_iPointerDraggedY;
			} else if (k < 0) {
				move = 0;
				slidey = PointerUtil.s_iPointerDraggedY;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return move;
	}

	/**
	 * Horizontal twin of moveUp: 1 for a drag to the right, 0 to the left, 2 for none.
	 */
	private byte moveLeft() {
		byte move = 2;
		if (slidex == 0) {
			slidex = PointerUtil.s_iPointerDraggedX;
		} else {
			int k = PointerUtil.s_iPointerDraggedX - slidex;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedX
					- slidex);
			if (slide_dis < 2) {
				slidex = PointerUtil.s_iPointerDraggedX;
				PointerUtil.s_iPointerDraggedX = -1;
				return move;
			}
			if (k > 0) {
				move = 1;
				slidex = PointerUtil.s_iPointerDraggedX;
			} else if (k < 0) {
				move = 0;
				slidex = PointerUtil.s_iPointerDraggedX;
			} else {
				slidex = PointerUtil.s_iPointerDraggedX;
			}
		}
		return move;
	}

	/**
	 * Vertical twin of moveX using offy, h and item bottom edges, with the same snapping and clamp
	 * numbers.
	 */
	public void moveY() {
		if (canSlide()
				&& !slide) {
			// 未拖动时按步长对齐到 distance 的整数倍
			while (offy % SLIDE_SPEED != 0) {
				offy++;
			}
			int temp = Utils.abs(offy % distance);
			if (temp != 0) {
				if (temp < distance / 2) {
					if (offy > 0) {
						offy -= SLIDE_SPEED;
					} else {
						offy += SLIDE_SPEED;
					}
				} else if (temp > distance / 2) {
					offy -= SLIDE_SPEED;
				} else {
					offy += SLIDE_SPEED;
				}
			}
		}
		
		if (PointerUtil.s_iPointerDraggedY != -1 && slide
				&& canSlide()) {
			byte move = moveUp();
			if (move == 0) {
				offy -= slide_dis;
				if(isFixMaxLine) {
					UI_Super su = (UI_Super)littleUiVec.lastElement();
					if(Utils.abs(offy) + h > su.y + su.h + distance / 3) {
						offy = -(su.y + su.h - h) - distance / 3;
					}
				} else {
					if (Utils.abs(offy) + h > littleUiVec.size() * distance
							+ distance / 3) {
						offy = -(littleUiVec.size() * distance - h)
								- distance / 3;
					}
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
			if (move == 1) {
				offy += slide_dis;
				if (offy > distance / 3) {
					offy = distance / 3;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	public void clickDown() {
		// Only the first call of a press takes effect; it records the press point and clears drag
		// samples so the first drag event becomes a baseline.
		if (slide == false) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
			PointerUtil.s_iPointerDraggedY = -1;
			PointerUtil.s_iPointerDraggedX = -1;
			slidey = 0;
			slidex = 0;
		}
	}

	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;

		// slide stays true while the tap is dispatched and is cleared afterwards, so the next
		// update snaps the offset.
		slide = true;
		// A release within Defaults.CLICK_UP_OFF of the press on both axes counts as a tap; the
		// scroll offset is removed so children are tested in their unscrolled coordinates.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
				&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			pointerDown(px - offx,py - offy);
		}
		slide = false;
	}

	public void pointerDown(int x, int y) {
		// Each hit sets selectIndex to its list position, not its id; hitting the same position
		// twice in a row sets isConfirm, and the first tap never does since lastSelectIndex starts
		// at -1. The walk stops when echoEnd returns true; otherwise earlier items are tested too.
		for (int c = littleUiVec.size() - 1; c >= 0; c--) {
			pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			if (pointerTemp.onClick(x,y)) {
				selectIndex = c;
				if(selectIndex == lastSelectIndex) {
					isConfirm = true;
				} else {
					isConfirm = false;
				}
				lastSelectIndex = selectIndex;
				if (pointerTemp.echoDown) {
					pointerTemp.clickDown();
					if (pointerTemp.echoEnd()) {
						return;
					}
				} else {
					if (pointerTemp.echoEnd()) {
						return;
					}
				}
			}
		}
	}
	
	/**Unuse situation*/
	public void releaseActive(){}
	/**Unuse situation*/
	public void infoDialogClose(){}

	public UI_Super getItemById(int id) {
		for (int c = 0, length = littleUiVec.size(); c < length; c++) {
			UI_Super temp = (UI_Super) littleUiVec.elementAt(c);
			if (temp.id == id) {
				return temp;
			}
		}
		return null;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		// Leaves lastSelectIndex unchanged, so isConfirm still compares against the last tapped
		// item.
		this.selectIndex = selectIndex;
	}

	public boolean isConfirm() {
		return isConfirm;
	}

	public void setConfirm(boolean isConfirm) {
		this.isConfirm = isConfirm;
	}

	public void setOffy(int off_y) {
		// An offset off the distance grid is moved onto it by snapping in later updates while
		// content overflows and no press is active.
		this.offy = off_y;
	}
	
	public int getOffy() {
		return offy;
	}

	
}
