/*
 * Lays out a grid of child buttons inside a fixed box and scrolls them vertically by a shared
 * offset, offy. Setup builds and positions the children, update() advances each child and then
 * moveY(). moveY() follows drag samples while the finger is down and, once it is up, snaps offy
 * step by step to a row boundary. In quick-use mode it instead jumps between three page offsets,
 * chosen on release from the length and direction of the swipe. Taps are told apart from drags in
 * clickUp() and passed to the topmost child under the pointer.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_BUTTON_BOXS extends UI_Super {

	/**
	 * Press position relative to the ui's screen origin, saved in clickDown() and compared on
	 * release to detect a tap and to measure the vertical swipe.
	 */
	private int lastPx, lastPy;
	/**
	 * Row count of the grid; moveY() uses it to limit how far the content can scroll up.
	 */
	private int lines = 0;// 行数

	/** 是否允许第二个tab位移 */
	private boolean isVip3 = false;
	/** 是否是快捷使用按钮容器 */
	private boolean isFqu = false;
	/** 切换所需的最小滑动距离 */
	private int ROCK_DISTANCE = 70;
	/** 切换时各tab的位移 */
	private int[] fastYesOffsetY = new int[3];
	/** 未切换时判断所处tab的位移界限 */
	private int[] fastNoOffsetY = new int[3];
	/** 位移是否应该变化 */
	private boolean shouldSwitch = false;
	/** 移动方向 */
	private boolean isUp = true;

	/**
	 * Pixels moved per update while snapping; distance and offy are kept at multiples of it so
	 * stepping lands exactly on a row boundary.
	 */
	private final int SLIDE_SPEED = 5;

	public UI_BUTTON_BOXS(final GameUi ui) {
		super(ui);

		type = 22;

		this.littleUiVec = new Vector<>();
	}

	/**
	 * 设置属性[按钮容器，用于多个按钮放置在一起]
	 *
	 * @param disx
	 *            x向的间隔
	 * @param disy
	 *            y向的间距
	 * @param buttonWid
	 *            按钮的宽
	 * @param buttonHei
	 *            按钮的高
	 * @param IMG
	 *            图像2维数组(0:none/1:pushdown; 0:none/1:focus;[按键起始帧])
	 * @param name
	 *            每个按键的命名
	 * @param otherMessage
	 *            附加数据
	 */
	public void setSelfProperty(int disx, int disy, int buttonWid, int buttonHei, GLClip[][] IMG, String[] name,
			int[] otherMessage) {
		if (name == null)
			return;

		isFqu = false;

		// Button i goes to column i % x_num and row i / x_num; with w = 300 and disx = 60 there
		// are 5 columns, so button 7 sits in column 2, row 1.
		int x_num = w / disx;
		int y_num = h / disy;

		// Integer division plus one, so 12 names over 5 columns give 3 rows.
		lines = name.length / x_num + 1;

		for (int i = 0; i < name.length; i++) {
			UI_Button inib = new UI_Button(ui);
			int tempx = 0;
			int tempy = 0;

			// Centres the image in its cell; a 60-wide cell with a 40-wide image shifts the button
			// right by 10.
			if (IMG[i][0] != null) {
				tempx = (int) (i % x_num * disx + (disx - IMG[i][0].imageW) / 2f);
				tempy = (int) (i / x_num * disy + (disy - IMG[i][0].imageH) / 2f);
			} else {
				tempx = i % x_num * disx;
				tempy = i / x_num * disy;
			}

			inib.setItemProperty(Utils.getDip(x + tempx), Utils.getDip(y + tempy), Utils.getDip(buttonWid), Utils.getDip(buttonHei),
					(byte) otherMessage[i], pointer_layer, true, true);

			inib.setNewImg(IMG[i][0], IMG[i][1]);

			littleUiVec.addElement(inib);
		}

		distance = disy;

		// Rounds the row height up to a multiple of SLIDE_SPEED, so disy = 62 becomes 65.
		while ((distance % SLIDE_SPEED) != 0) {
			distance += 1;
		}
	}

	/**
	 * 交换按钮的两张图像
	 *
	 * @param number
	 *            按钮索引
	 */
	public void changeBtnNewImage(final int number) {
		final UI_Button inib = (UI_Button) littleUiVec.get(number);
		if (inib != null) {
			inib.setNewImg(inib.getNewImg2(), inib.getNewImg1());
		}
	}

	/**
	 * 是否是快捷使用按钮容器
	 *
	 * @param isFqu
	 *            boolean
	 */
	public void setIsFqu(final boolean isFqu) {
		this.isFqu = isFqu;
	}

	/**
	 * 设置属性（快捷键显示）
	 *
	 * @param disx
	 *            x向的间隔
	 * @param disy
	 *            y向的间距
	 * @param buttonWid
	 *            按钮的宽
	 * @param buttonHei
	 *            按钮的高
	 * @param IMG
	 *            图像2维数组(0:none/1:pushdown/2:info; 0:none/1:focus;[按键起始帧])
	 * @param name
	 *            每个按键的命名
	 * @param otherMessage
	 *            附加数据
	 * @param kImg
	 *            快捷键负载图片
	 * @param gImg
	 *            需要绘制图案开始的编号
	 */
	public void setQuickUseProperty(int disx, int disy, int buttonWid, int buttonHei, GLClip[][] IMG, String[] name,
			int[] otherMessage, GLClip[] kImg, int[] gImg, boolean isVip3) {
		if (name == null)
			return;

		int x_num = w / disx;
		int y_num = h / disy;

		lines = name.length / x_num + 1;

		for (int i = 0; i < name.length; i++) {
			UI_QUICKUSE_BUTTON inib = new UI_QUICKUSE_BUTTON(ui);
			int tempx = 0;
			int tempy = 0;

			if (IMG[i][0] != null) {
				tempx = (int) (i % x_num * disx + (disx - IMG[i][0].imageW) / 2f);
				tempy = (int) (i / x_num * disy + (disy - IMG[i][0].imageH) / 2f);
			} else {
				tempx = i % x_num * disx;
				tempy = i / x_num * disy;
			}

			inib.setItemProperty(Utils.getDip(x + tempx), Utils.getDip(y + tempy), Utils.getDip(buttonWid), Utils.getDip(buttonHei),
					(byte) otherMessage[i], pointer_layer, true, true);

			inib.setNewImg(IMG[i][0], IMG[i][1]);

			inib.setImg3(kImg[i]);

			inib.setTypeAndIndex(gImg[i]);

			littleUiVec.addElement(inib);
		}

		distance = disy;

		while ((distance % SLIDE_SPEED) != 0) {
			distance += 1;
		}

		isFqu = true;
		this.isVip3 = isVip3;

		// Pages sit four rows apart: with distance 65 the page offsets are 0, -260 and -520, and a
		// swipe of one row height triggers a switch.
		ROCK_DISTANCE = distance;
		fastYesOffsetY[0] = 0;
		fastYesOffsetY[1] = -(distance << 2);
		fastYesOffsetY[2] = -(distance << 3);

		// Midpoints used when no switch is pending: with distance 65, offy above -130 picks page 0
		// and offy in (-390, -130] picks page 1.
		fastNoOffsetY[0] = fastYesOffsetY[0];
		fastNoOffsetY[1] = fastYesOffsetY[1] + (distance << 1);
		fastNoOffsetY[2] = fastYesOffsetY[2] + (distance << 1);
	}

	@Override
    public void update() {
		for (int c = 0; c < littleUiVec.size(); c++) {
			UI_Super pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			pointerTemp.update();
		}

		moveY();
	}

	/**
	 * Maps offy to the page whose range holds it: above 0 gives -1, (-260, 0] gives 0, (-520,
	 * -260] gives 1, and lower gives 2 only when isVip3 (else 1), for distance 65.
	 */
	private int getOffsetIndexYes() {
		int temp=0;	//无位移
		if(offy > 0) {
			temp=-1;
		}
		else if (offy > fastYesOffsetY[0] || offy <= fastYesOffsetY[1]) {
			if (offy <= fastYesOffsetY[1] && offy > fastYesOffsetY[2])
				temp = 1; //第一个tab位移
			else if (isVip3)
				temp = 2; //第二个tab位移
			else
				temp = 1; //第一个tab位移
		}
		return temp;
	}

	/**
	 * Nearest-page lookup around the fastNoOffsetY midpoints; at or below the second midpoint it
	 * returns 2 only when isVip3, otherwise 1.
	 */
	private int getOffsetIndexNo() {
		int temp = 1;
		if (offy > fastNoOffsetY[1]) {
			// 无位移量
			temp = 0;
		} else if (offy <= fastNoOffsetY[1] && offy > fastNoOffsetY[2]) {
			// 第一个tab位移
			temp = 1;
		} else if (isVip3) {
			// 第二个tab位移
			temp = 2;
		}
		return temp;
	}

	public int offy = 0;
	public int offx = 0;
	private int distance = 60;
	public boolean slide = false;
	private int slidey = 0;
	private int slide_dis = 0;

	public void moveY() {
		// 判断位移
		if(canSlide() && !slide){
			if (!isFqu) {// 滑动位移
				// Aligns the offset to SLIDE_SPEED so the stepping below can reach a multiple of
				// distance.
				while ((offy % SLIDE_SPEED) != 0) {
					offy += 1;
				}
			} else {
				// 快捷使用按钮组件位移
				if (shouldSwitch) {
					int index=getOffsetIndexYes();
					// An upward swipe moves to the page after the one holding offy, capped at the
					// last allowed page; a downward swipe keeps the page holding the dragged
					// offset, which is the earlier one.
					if (isUp) {//向上
						index++;
						index = Math.min(index, isVip3 ? 2 : 1);
						offy = fastYesOffsetY[index];
					} else {//向下
						index = index >= 0 ? index : 0;
						offy = fastYesOffsetY[index];
					}
					shouldSwitch = false;
				}
				else{
					int index=getOffsetIndexNo();
					offy = fastYesOffsetY[index];
				}
			}

			//移动位置判断
			int temp = Utils.abs(offy%distance);
			if(temp !=0){
				if(temp < distance/2) {
					if(offy > 0){
						offy -= SLIDE_SPEED;
					}
					else{
						offy += SLIDE_SPEED;
					}
				}
				else if(temp > distance/2){ //距下面按键近
					offy -= SLIDE_SPEED;
				} else {
					offy += SLIDE_SPEED;
				}
			}
		}

		// Applies one drag sample per frame; clearing s_iPointerDraggedY afterwards stops the same
		// sample being applied twice.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide()) {
			byte move = moveUp();

			if (move == 0) {
				offy -= slide_dis;
				// Stops scrolling up once the last row plus a third of a row of slack is visible.
				if (Utils.abs(offy) + h > (lines * distance + distance / 3 + h % distance)) {
					offy = -(lines * distance - h) - distance / 3 - h % distance;
				}

				PointerUtil.s_iPointerDraggedY = -1;
			}

			if (move == 1) {
				offy = offy + slide_dis;

				// Lets the content be pulled down at most a third of a row past the top, such as
				// 21 for distance 65.
				if (offy > distance / 3) {
					offy = distance / 3;
				}

				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	/**
	 * Scrolling is allowed only when the bottom of the last child reaches below the box.
	 */
	private boolean canSlide() {
		boolean re = false;
		if (littleUiVec != null && littleUiVec.size() != 0) {
			UI_Super su = (UI_Super) littleUiVec.lastElement();

			if(su.y + su.h > y + h) re = true;
		}

		return re;
	}

	/**
	 * Compares each drag sample with the previous one; the first sample only records a start
	 * point, and moves smaller than CLICK_SLIDEOFF are dropped and return 2.
	 */
	private byte moveUp() {
		byte value = 2; //默认不移动 1控件下移 0控件上移

		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);

			if (slide_dis < Defaults.CLICK_SLIDEOFF) {
				slidey = PointerUtil.s_iPointerDraggedY;

				PointerUtil.s_iPointerDraggedY = -1;
			} else if (k > 0) {
				//控件移动下方向
				slidey = PointerUtil.s_iPointerDraggedY;

				value = 1;
			} else if (k < 0) {
				//控件移动上方向
				slidey = PointerUtil.s_iPointerDraggedY;

				value = 0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}

		return value;
	}

	@Override
	public void release() {
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;
	}

	@Override
	public void clickDown() {
		// The first press starts a drag session and clears old drag samples and the stored start
		// point.
		if (!slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;

			PointerUtil.s_iPointerDraggedY = -1;
			PointerUtil.s_iPointerDraggedX = -1;

			slidey = 0;
		}
		//按键按下 停止移动
		shouldSwitch = false;
	}

	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;

		if(isFqu){
			//快捷使用按钮容器
			int rockDis = py - lastPy;
			// In quick-use mode a vertical swipe of at least ROCK_DISTANCE arms a page switch; a
			// positive swipe means the finger moved down, so the content moves down.
			if(Utils.abs(rockDis) >= ROCK_DISTANCE){
				//移动长度不小于ROCK_DISTANCE才切换
				shouldSwitch = true;

				if(rockDis>0){
					isUp = false;
				}
				else if(rockDis<0){
					isUp = true;
				}
			}
			else{
				shouldSwitch = false;
			}
		}

		slide = true;

		// Treated as a tap only when the pointer moved less than CLICK_UP_OFF on both axes; the
		// scroll offsets are subtracted so children are hit-tested in unscrolled coordinates.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			pointerDown(px - offx, py - offy);
		}

		slide = false;
	}

	/**
	 * Walks the children from last to first, so the child drawn on top is checked first; it stops
	 * at the first hit whose echoEnd() returns true.
	 */
	public void pointerDown(int x, int y) {
		// 有小ui，向小ui传递
		for (int c = littleUiVec.size() - 1; c >= 0; c--) {
			// 小ui指针
			UI_Super pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			// 判断是否在小ui上
			if (pointerTemp.onClick(x, y)) {

				if (pointerTemp.echoDown) {
					pointerTemp.clickDown();

					if (pointerTemp.echoEnd())
						return; //按键中有效点击 不再检测其他按键
				} else {
					if (pointerTemp.echoEnd())
						return;
				}
			}
		}
	}

	@Override
	public void draw(GL10 gl, int ofx, int ofy) {
		// 小UI层，父类循环调用
		Rect rec = GLClipArea.getClipBounds();

		// Clips drawing to the box plus a small margin, and the previous clip is restored
		// afterwards, so scrolled-out children are cut off.
		GLClipArea.begin(x - 2 + ofx, y - 2 + ofy, w + 6, h + 6);

		for (int c = 0; c < littleUiVec.size(); c++) {
			// 小ui指针
			UI_Super ui = (UI_Super) littleUiVec.elementAt(c);
			ui.draw(gl, offx + ofx, offy + ofy);
		}

		GLClipArea.resumeRec(rec);
	}

	@Override
	public void infoDialogClose() {
	}

	@Override
	public void releaseActive() {
	}
}
