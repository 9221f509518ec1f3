/*
 * Shows one inventory slot: a frame that depends on isOpen, the item icon or an empty-slot image,
 * and an active or focus overlay. When focused and holding an icon, it also shows a tooltip with
 * the item name. Frame images load on the first draw() and are handed back in release(). A tap,
 * judged between clickDown() and clickUp(), sets the active state, with the value depending on
 * isClickToOpenMenu.
 */
package com.evvevia.ui;

import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_BoxGood extends UI_Super {

	/** 点击curUI获得之前按下的坐标 */
	private int lastPx, lastPy;
	private GLClip myIcon;
	/** 物品类型 */
	private byte myType;
	/** 物品id */
	private byte myId;
	private boolean isClickToOpenMenu = true;
	/** true:item显示格子，false:item未显示格子 */
	public boolean isOpen = true;
	private GameScreen gameScreen;
	private int myColor;

	private GLClip img1 = null;
	private GLClip img2 = null;

	private GLClip img3 = null;
	private GLClip img4 = null;
	private GLClip wpkImg = null;

	private String myName;

	public UI_BoxGood(GameUi ui) {
		super(ui);

		gameScreen = (GameScreen) ui.vs;

		type = 30;
	}

	public void setClickNotOpenMenu() {
		isClickToOpenMenu = false;
	}

	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setSelfProperty(GLClip icon, String name, byte type, byte id, int color) {
		this.myIcon = icon;
		this.myName = name;
		this.myType = type;
		this.myId = id;
		this.myColor = color;
	}

	public byte getId() {
		return myId;
	}

	public byte getType() {
		return myType;
	}

	public GLClip getIcon() {
		return myIcon;
	}

	@Override
	public void draw(final GL10 gl, final int ofx, final int offy) {
		// Images are loaded on first draw, and only the ones not yet loaded.
		if (this.wpkImg == null) {
			this.wpkImg = GUtils.createImage("dg/wpwk_.n");
		}

		if (this.img1 == null) {
			this.img1 = GUtils.createImage("dg/wpk_1.n");
		}

		if (this.img2 == null) {
			this.img2 = GUtils.createImage("dg/wpk_2.n");
		}

		if (this.img3 == null) {
			this.img3 = GUtils.createImage("dg/dxzt.n");
		}

		if (this.img4 == null) {
			this.img4 = GUtils.createImage("dg/xqzt.n");
		}

		if (this.isOpen)
			this.img1.draw(gl, this.x + ofx, this.y + offy);
		else
			this.img2.draw(gl, this.x + ofx, this.y + offy);

		if (this.myIcon != null)
			this.myIcon.draw(gl, this.x + ofx + 4, this.y + offy + 3);
		else if (this.wpkImg != null)
			this.wpkImg.draw(gl, this.x + ofx, this.y + offy);

		// The active overlay takes precedence over the focus overlay.
		if (this.active) {
			this.img4.draw(gl, this.x + ofx, this.y + offy);
		} else if (this.focus) {
			this.img3.draw(gl, this.x + ofx, this.y + offy);
		}

		// 显示名字
		if (this.focus && this.myIcon != null) {
			this.drawShowName(this.x, this.y, ofx, offy, this.w, this.h, this.myName, gl);
		}
	}

	public void drawShowName(int x, int y, int off_x, int off_y, int w, int h, String content, GL10 gl) {
		// Places the tooltip 69 pixels below the slot's top edge.
		y += 69;

		// Wraps the name to the width left between x and the ui's right edge.
		String[] show = FontUtils.splitStringOneScreen(content, ((GameUi) ui).w - x);
		int wh = FontUtils.getStringHeight("好");
		int StringWidth = FontUtils.getStringWidth(show[0]) + 2;

		// Shifts the tooltip left in 2-pixel steps until the first line fits; with ui width 480, x
		// = 430 and a text width of 80, x ends at 400.
		for (; x + StringWidth > ((GameUi) ui).w; x -= 2)
			;

		int gap = 3;
		GUtils.setColor(0xFFFF4141);
		// The backdrop and border add a 3-pixel gap around the text, plus one extra gap of height.
		GUtils.drawAlphaImage(0, x + off_x - gap, y + off_y - gap,
				Start.getXO(StringWidth + gap + gap), Start.getYO(((show.length) * wh) + gap + gap + gap), gl);
		GUtils.setColor(0xFFFF4141);
		GUtils.drawRect(gl, x + off_x - gap, y + off_y - gap, Start.getXO(StringWidth + gap + gap),
				Start.getYO(((show.length) * wh) + gap + gap + gap));

		for (int i = 0; i < show.length; i++) {
			FontUtils.drawString(show[i], x + off_x, y + off_y + i * wh, Defaults.TOP_LEFT, -1, this.myColor, gl);
		}
	}

	// 需要每次更新的内容在这里填写
	@Override
	public void update() {
		super.update();
	}

	/**
	     * 界面回收
	     */
	@Override
	public void release() {
		UiImageManager.realeaseClip(wpkImg);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(img3);
		UiImageManager.realeaseClip(img4);
	}

	/**
	     * 按下区域
	     */
	@Override
	public void clickDown() {
		// 指针按下统一处理
		lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
		lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
		PointerUtil.s_iPointerDraggedY = -1;
	}

	/**
	     * 松开区域
	     */
	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;

		// Counts as a tap only if the release lies within CLICK_UP_OFF of the press on both axes.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			if (this.isClickToOpenMenu) {
				this.setActive(10);
				this.openMenu();
			} else {
				this.setActive(1);
			}
		}
	}

	private void openMenu() {
	}

	@Override
	public void releaseActive() {
	}

	@Override
	public void infoDialogClose() {
	}
}
