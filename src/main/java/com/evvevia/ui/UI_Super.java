/*
 * Abstract base for the controls of a GameUi: it keeps bounds scaled through UIConstants, a
 * pointer layer, event flags and a hit test. A press becomes a delayed event: setActive records an
 * action, and update passes it to ui.doEvent a few frames later, then calls releaseActive. update
 * also drives the optional Scroller that moves offy once setContentH has given a content height
 * taller than the control.
 */
package com.evvevia.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.game.PointerUtil;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.ui.scroll.Scroller;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public abstract class UI_Super {
	/** 滑动相关 */
	public int content_h;

	public byte id;

	public byte type;

	/** 以左上角为起点 */
	public int x, y;
	public int w, h;

	public int offy = 0;
	public Scroller scroller;

	boolean focus = false;

	private int perH;

	/** 控件所有的图片 */
	protected GLImage[] imageList;

	private Canvas canvas;
	private Paint paint;

	public int pointer_layer = 0; // 层级

	GameUi ui;
	// 默认可以干掉别人的事件
	public boolean echoEnd = true;

	public boolean active = false;// 将事件延迟执行
	public boolean canResponseFling = false;
	private int activeCount = 0;
	public int action = -1;

	public boolean echoUp = false;
	public boolean echoDown = false;
	public boolean slide = false;

	/** 默认为显示 */
	private boolean show = true;

	public int originalX, originalY;

	/** 小控件列表 */
	public Vector littleUiVec;

	public UI_Super(GameUi ui) {
		this.ui = ui;
	}

	public abstract void clickDown();

	public abstract void clickUp();

	/**
	 * x, y, w and h are design values scaled through UIConstants, while originalX and originalY
	 * keep the unscaled x and y.
	 */
	public void setItemProperty(int x, int y, int w, int h, byte id, int pointer_layer, boolean echoup, boolean echodown) {
		this.x = UIConstants.getUIXDIP(x);
		this.y = UIConstants.getUIYDIP(y);
		this.w = UIConstants.getUIWDIP(w);
		this.h = UIConstants.getUIHDIP(h);
		this.id = id;
		this.pointer_layer = pointer_layer;
		echoUp = echoup;
		echoDown = echodown;
		originalX = x;
		originalY = y;
	}

	/**
	 * 当前控件是否同一个控件
	 */
	public boolean isOneUI(UI_Super item) {
		boolean ret = false;
		// Two controls count as the same when both id and pointer_layer match; type and position
		// are not compared.
		if (id == item.id && pointer_layer == item.pointer_layer) {
			ret = true;
		}
		return ret;
	}

	public abstract void draw(GL10 gl, int x, int y);

	public void setEchoEnd(boolean echo) {
		echoEnd = echo;
	}

	// 按钮重叠时采用的值，
	public void setPointerLayer(int lay) {
		pointer_layer = lay;
	}

	public int getPointerLayer() {
		return pointer_layer;
	}

	public boolean echoEnd() {
		return echoEnd;
	}

	public void update() {
		if (active) {
			activeCount++;
			// setActive resets activeCount to 0, so the event fires on the third update after it
			// (counts 1, 2, 3 > 2); clearing the fields afterwards keeps it from firing again.
			if (activeCount > 2) {
				// For type 14 the item found by id is cast to UI_EXIT, and if it reports isExitNow
				// the owning GameUi gets cloself set before the event is sent.
				if (type == 14) {
					if (((UI_EXIT) ui.getItemById(id)).isExitNow()) {
						((GameUi) ui).cloself = true;
					}
					ui.doEvent(type, id, action);
				}
				else {
					ui.doEvent(type, id, action);
				}

				active = false;
				activeCount = 0;
				action = -1;
				releaseActive();
			}
		}
		if (scroller != null && canResponseFling) {
			// A pending fling is used once: its velocity starts the scroller from the current
			// offy, and clearFling stops it from restarting next frame.
			if (PointerUtil.isFling == true) // 根据按下起来的速度，控制滑动过程
			{
				int v = PointerUtil.getFlingVelocity();
				scroller.fling(offy, v);
				PointerUtil.clearFling();
			}

			if (scroller.computeScrollOffset()) {
				offy += scroller.getCurrOffY();

				/** 当finish是看看有没有不整除的 */
				if (scroller.isFinished()) {
					// Rounds offy up to a multiple of perH so scrolling stops on a row edge; with
					// perH 40, offy -95 becomes -80 and 95 becomes 120.
					while (offy % perH != 0)
						offy++;
				}
			}
		}
	}

	public void setActive(int act) {
		// A new action replaces any pending one, and the delay restarts from zero.
		active = true;
		action = act;
		activeCount = 0;
		ui.vs.setVibrate(50L);
	}

	public abstract void releaseActive();

	// ************************************************************************************
	// * 函数名 : onClick
	// * 功能 : 触屏事件 坐标是否在此控件的范围内.
	// * 输入 : pxpy://屏幕坐标,ui控件的坐标，范围
	// *******************************************************************************
	public boolean onClick(int px, int py) {
		// px and py must be in the same scaled space as x and y.
		return PointerUtil.isPointerInArea(x, px, y, py, w, h);
	}

	public void setFocus(boolean flag) {
		focus = flag;
	}

	public boolean isFocus() {
		return focus;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	/** 设置填充内容的总高度 */
	public void setContentH(int content_h, int perH) {
		this.content_h = content_h;
		this.perH = perH;
		// A scroller is made only when content is taller than the control; with h 300 and
		// content_h 500 its limits are -200 and 0, so offy scrolls through negative values.
		if (content_h > h) {
			if (scroller == null) {
				scroller = new Scroller(this, h - content_h, 0);
			} else {
				scroller.fixMaxMinY(h - content_h, 0);
			}
		}
	}

	public void init(GLImage[] imgs) {
		this.imageList = imgs;
	}

	public void releaseAll() {
		// Images are released before the subclass release hook runs.
		GLImageManager.relaseImageList(imageList);
		release();
	}

	public abstract void infoDialogClose();

	protected abstract void release();

}
