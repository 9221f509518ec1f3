/*
 * Base class for a screen panel that holds a Vector of UI_Super controls sorted by layer. It draws
 * an optional background and then each control, and each frame turns the global pointer
 * coordinates in PointerUtil into control events. update() runs touch() first. When one control or
 * child is active, touch() sends the press and release straight to it. Otherwise it checks that
 * the pointer is inside the panel and passes panel-relative coordinates to pointerDown and
 * pointerUp. A handled pointer coordinate is set back to -1 so later readers skip it. closeSelf
 * stops drawing and updating, and release frees images and controls and sets uiVec to null.
 */
package com.evvevia.ui;

import com.evvevia.functionUI.AbstractLittleViewInGameUi;
import com.evvevia.game.GDataManager;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.view.AbstractView;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameUi {

	public static final byte TYPE_UI_FOUNCTION = 1;
	public static final byte TYPE_UI_INPUTBOX = 2;
	public static final byte TYPE_UI_TEXTBOX = 3;
	public static final byte TYPE_UI_IMAGEBOX = 4;
	public static final byte TYPE_UI_TITLEBAR = 5;
	public static final byte TYPE_UI_MONEYBOX = 6;
	public static final byte TYPE_UI_GOODBOX = 7;
	public static final byte TYPE_UI_LIST = 8;
	public static final byte TYPE_UI_CHOICEBOX = 9;
	public static final byte TYPE_UI_PAGELABLE = 10;
	public static final byte TYPE_UI_COMMANDBUTTOM = 11;
	public static final byte TYPE_UI_GOODSBOX = 12;
	public static final byte TYPE_UI_BUTTON = 13;
	public static final byte TYPE_UI_EXIT = 14;
	public static final byte TYPE_UI_PUSHLIST = 15;
	public static final byte TYPE_UI_IMAGESBOX = 16;
	public static final byte TYPE_UI_BOXGOODS = 17;
	public static final byte TYPE_UI_TAGSTRING = 18;
	public static final byte TYPE_UI_BUTTONSBOX = 19;
	public static final byte TYPE_UI_SWITCHNUMFRAME = 20;
	public static final byte TYPE_UI_CHAT = 21;
	public static final byte TYPE_UI_BUTTONBOX = 22;
	public static final byte TYPE_UI_QUICKUSEBUTTON = 23;
	public static final byte TYPE_UI_ITEMLIST = 24;
	public static final byte TYPE_UI_FABAOBOX = 25;
	public static final byte TYPE_UI_ITEMBOXS = 26;
	public static final byte TYPE_UI_MAP = 27;
	public static final byte TYPE_UI_STRINGITEM = 28;
	public static final byte TYPE_UI_GOODSBOX_FORPAY = 29;
	public static final byte TYPE_UI_BOXGOOD = 30;

	public static byte ALIGN_LEFT = 0;
	public static byte ALIGN_CENTER = 1;
	public static byte ALIGN_RIGHT = 2;

	public static byte VALIGN_TOP = 0;
	public static byte VALIGN_MIDDLE = 1;
	public static byte VALIGN_BUTTOM = 2;

	public static final byte ACTION_DOWN = 0;
	public static final byte ACTION_UP = 1;
	public static final byte ACTION_SLIDE = 2;
	public static final byte ACTION_OPENINFODIALOG = 3;
	public static final byte ACTION_OPENMENU = 4;
	public static final byte ACTION_DOUBLECLICK = 5;

	public static final int CLICK_LAST_TIME = 2;

	public static final byte ALERT_TYPE_CONFIRM = 0;
	public static final byte ALERT_TYPE_CANCEL = 1;

	// =======================================================================
	// ----------------------------- Fields ----------------------------------
	// =======================================================================

	// =========================控件层级===========================
	public int pointer_layer = 0; // 当前UI控件层级
	public int pointer_layer_max = 0;

	/**
	 * When true, touch() clears the pointer coordinates it has handled, so the same press or
	 * release is not processed again.
	 */
	public boolean echoEnd = true;

	public int id = 0;

	// ===============动画效果使用====================
	public boolean animation = false;
	public int animationTick = 0;

	public int screen_x;
	public int screen_y;
	protected GLClip bitmap;
	public int w;
	public int h;
	public Vector<UI_Super> uiVec;
	/**
	 * Scratch reference reused by the scan loops; the active-control branch of touch() depends on
	 * it still holding the control its search stopped on.
	 */
	UI_Super pointerTemp;

	/**
	 * Set only by closeSelf; while true, draw() and update() do nothing.
	 */
	private boolean uiOver = false;

	public AbstractView vs;
	public AbstractLittleViewInGameUi littleUi = null;

	private byte align = ALIGN_CENTER;
	private byte valign = VALIGN_MIDDLE;
	public GLClip backImg = null;
	public boolean isOneActivity = false;
	/**
	 * The control that changteUIToFling last allowed to respond to fling, or null.
	 */
	private UI_Super curFlingUi = null;

	public boolean cloself = false;

	/**
	 * align and valign keep their defaults of centre and middle here; the background clip is built
	 * only when a path is given.
	 */
	public GameUi(AbstractView gs, int x, int y, int w, int h, int id,
			int layer, String backImgPath) {
		this.pointer_layer = layer;
		this.vs = gs;
		this.screen_x = x;
		this.screen_y = y;
		this.w = w;
		this.h = h;
		this.id = id;
		uiVec = new Vector<UI_Super>();
		if (backImgPath != null) {
			backImg = new GLClip(backImgPath, true);
		}
	}

	/**
	 * Unlike the other constructor, this one builds a GLClip from backImgPath with no null check.
	 */
	public GameUi(AbstractView gs, int x, int y, int w, int h, int id,
			int layer, String backImgPath, byte a, byte va) {
		this.pointer_layer = layer;
		this.vs = gs;
		this.screen_x = x;
		this.screen_y = y;
		this.w = w;
		this.h = h;
		this.id = id;
		this.align = a;
		this.valign = va;
		uiVec = new Vector<UI_Super>();
		backImg = new GLClip(backImgPath, true);
	}

	public void setBackImg(String backImgPath) {
		if (backImgPath != null) {
			backImg = new GLClip(backImgPath, true);
		}
	}

	/**
	 * Unlike setBackImg, this replaces the background without checking for a null path.
	 */
	public void changeBackImg(String backImgPath) {
		backImg = new GLClip(backImgPath, true);
	}

	public GLClip getUI() {
		return bitmap;
	}

	/**
	 * Controls draw in uiVec order, and addNewView keeps that order by ascending pointer_layer, so
	 * higher layers paint on top. An exception from one control skips the remaining controls for
	 * that frame and is only printed.
	 */
	public void draw(GL10 gl) {
		if (!uiOver) {
			GLClipArea.finish();
			if (backImg != null) {
				backImg.draw(gl, screen_x, screen_y);
			}

			try {
				for (int c = 0; c < uiVec.size(); c++) {
					uiVec.elementAt(c).draw(gl, screen_x, screen_y);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Input is handled before the controls update, so this frame's updates already see the new
	 * click and focus state.
	 */
	public void update() {
		if (!uiOver && uiVec != null) {
			touch();
			// A release still pending after touch() was not consumed by any control, so every
			// sliding control is reset.
			if (PointerUtil.s_iPointerReleasedX != -1
					&& PointerUtil.s_iPointerReleasedY != -1) {
				clearSlide();
			}
			try {
				for (int c = 0; c < uiVec.size(); c++) {
					if ((UI_Super) uiVec.elementAt(c) != null)
						uiVec.elementAt(c).update();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each listed type is cast to its own class to read slide and call original(); types not
	 * listed here, such as buttons, are left alone.
	 */
	private void clearSlide() {
		for (int c = 0; c < uiVec.size(); c++) {
			pointerTemp = uiVec.elementAt(c);
			if (pointerTemp.type == TYPE_UI_CHOICEBOX) {
				if (((UI_ChoiceBox) pointerTemp).slide) {
					((UI_ChoiceBox) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_TEXTBOX) {
				if (((UI_TextBox) pointerTemp).slide) {
					((UI_TextBox) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_GOODSBOX) {
				if (((UI_GoodsBox) pointerTemp).slide) {
					((UI_GoodsBox) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_PAGELABLE) {
				if (((UI_PageLable) pointerTemp).slide) {
					((UI_PageLable) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_PUSHLIST) {
				if (((UI_PushList) pointerTemp).slide) {
					((UI_PushList) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_LIST) {
				if (((UI_List) pointerTemp).slide) {
					((UI_List) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_TAGSTRING) {
				if (((UI_TagString) pointerTemp).slide) {
					((UI_TagString) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_BUTTONSBOX) {
				if (((UI_ButtonsBox) pointerTemp).slide) {
					((UI_ButtonsBox) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_BUTTONBOX) {
				if (((UI_BUTTON_BOXS) pointerTemp).slide) {
					((UI_BUTTON_BOXS) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_ITEMLIST) {
				if (((UI_ItemList) pointerTemp).slide) {
					((UI_ItemList) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_FABAOBOX) {
				if (((UI_FaBao_Boxs) pointerTemp).slide) {
					((UI_FaBao_Boxs) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_ITEMBOXS) {
				if (((UI_ITEM_BOXES) pointerTemp).slide) {
					((UI_ITEM_BOXES) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_GOODBOX) {
				if (((UI_GoodBox) pointerTemp).slide) {
					((UI_GoodBox) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_MAP) {
				if (((UI_MAP) pointerTemp).slide) {
					((UI_MAP) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_CHAT) {
				if (((UI_CHAT) pointerTemp).slide) {
					((UI_CHAT) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_BOXGOODS) {
				if (((UI_BoxGoods) pointerTemp).slide) {
					((UI_BoxGoods) pointerTemp).original();
				}
			} else if (pointerTemp.type == TYPE_UI_GOODSBOX_FORPAY) {
				if (((UI_GoodsBox_PayStore) pointerTemp).slide) {
					((UI_GoodsBox_PayStore) pointerTemp).original();
				}
			}
		}

	}

	private void touch() {
		// Active-control mode: the search checks each top-level control and then its littleUiVec
		// children, stopping on the first one that is active.
		if (ifOneActive()) {
			isOneActivity = true;
			for (int c = 0; c < uiVec.size(); c++) {
				pointerTemp = uiVec.elementAt(c);
				Vector tempVec = pointerTemp.littleUiVec;
				if (pointerTemp.active) {
					break;
				}
				if (tempVec != null) {
					for (int k = 0; k < tempVec.size(); k++) {
						pointerTemp = (UI_Super) tempVec.elementAt(k);
						if (pointerTemp.active) {
							break;
						}
					}
					// The break inside the child loop only leaves that loop, so this check is
					// needed to leave the outer loop as well.
					if (pointerTemp.active) {
						break;
					}
				}
			}
			// Coordinates are made panel-relative: a press at (130, 90) on a panel at (100, 50) is
			// tested as (30, 40).
			if (pointerTemp.onClick(
					PointerUtil.s_iPointerPressedX - screen_x,
					PointerUtil.s_iPointerPressedY - screen_y)) {
				PointerUtil.s_iPointerPressedY = -1;
				PointerUtil.s_iPointerPressedX = -1;
			}

			if (pointerTemp.onClick(
					PointerUtil.s_iPointerReleasedX - screen_x,
					PointerUtil.s_iPointerReleasedY - screen_y)) {
				PointerUtil.s_iPointerReleasedY = -1;
				PointerUtil.s_iPointerReleasedX = -1;
			}

			if (echoEnd) {
				PointerUtil.s_iPointerPressedY = -1;
				PointerUtil.s_iPointerPressedX = -1;
				PointerUtil.s_iPointerReleasedY = -1;
				PointerUtil.s_iPointerReleasedX = -1;
			}
		} else {
			// Normal mode: only a press or release inside the panel area is sent on, and the scan
			// goes through every control.
			isOneActivity = false;
			if (touchDown()) {
				pointerDown(PointerUtil.s_iPointerPressedX - screen_x,
						PointerUtil.s_iPointerPressedY - screen_y);
				if (echoEnd) {
					PointerUtil.s_iPointerPressedY = -1;
					PointerUtil.s_iPointerPressedX = -1;
				}
			}
			if (touchUp()) {
				pointerUp(PointerUtil.s_iPointerReleasedX - screen_x,
						PointerUtil.s_iPointerReleasedY - screen_y);
				clearSlide();
				if (echoEnd) {
					// With echoEnd set, release coordinates are kept only when this panel's id is
					// 36.
					if (this.id != 36) {
						PointerUtil.s_iPointerReleasedY = -1;
						PointerUtil.s_iPointerReleasedX = -1;
					}
				}
			}
		}
	}

	/**
	 * Returns true only when a press is pending and lies within the w by h area at screen_x,
	 * screen_y. isPointerInArea takes the x and y values interleaved.
	 */
	private boolean touchDown() {
		if (PointerUtil.s_iPointerPressedX != -1
				&& PointerUtil.s_iPointerPressedY != -1) {
			if (PointerUtil
					.isPointerInArea(screen_x,
							PointerUtil.s_iPointerPressedX,
							screen_y,
							PointerUtil.s_iPointerPressedY, w, h)) {
				return true;
			}
		}
		return false;
	}

	private boolean touchUp() {
		if (PointerUtil.s_iPointerReleasedX != -1
				&& PointerUtil.s_iPointerReleasedY != -1) {
			if (PointerUtil
					.isPointerInArea(screen_x,
							PointerUtil.s_iPointerReleasedX,
							screen_y,
							PointerUtil.s_iPointerReleasedY, w, h)) {
				return true;
			}
		}
		return false;
	}

	public abstract void doEvent(int id1, int id2, int eventid);

	/**
	 * Returns the first control with a matching id, or null when none matches, including when
	 * uiVec is empty.
	 */
	public UI_Super getItemById(int id) {
		pointerTemp = null;
		for (int c = 0; c < uiVec.size(); c++) {
			pointerTemp = uiVec.elementAt(c);
			if (pointerTemp.id == id) {
				return pointerTemp;
			}
			pointerTemp = null;
		}
		return pointerTemp;
	}

	/** Ids from -50 to -1 belong to littleUi events. */
	public boolean doLittleUiEvent(int idn) {
		return (idn < 0 && idn >= -50);
	}

	/**
	 * Entries equal to -127 are skipped; each other id is removed through delViewById, which calls
	 * SystemGC once per removal.
	 */
	public void clearLittleUi() {
		if (littleUi != null) {
			for (int c = 0; c < littleUi.littleUiId.length; c++) {
				if (littleUi.littleUiId[c] != -127) {
					delViewById(littleUi.littleUiId[c]);
				}
			}
			littleUi = null;
		}
	}

	/**
	 * Scans from the end of uiVec, highest layer first. Each hit control with echoDown gets
	 * clickDown, fling ownership and focus. The scan stops at the first hit whose echoEnd() is
	 * true; otherwise lower controls under the same point are handled too.
	 */
	public void pointerDown(int x, int y) {
		boolean anyUIResponseClick = false;
		for (int c = uiVec.size() - 1; c >= 0; c--) {
			pointerTemp = uiVec.elementAt(c);
			if (pointerTemp.onClick(x, y)) {
				anyUIResponseClick = true;
				if (pointerTemp.echoDown) {
					pointerTemp.clickDown();
					changteUIToFling(pointerTemp);
					clearOtherFocus(pointerTemp);
					if (pointerTemp.echoEnd()) {
						PointerUtil.s_iPointerPressedY = -1;
						PointerUtil.s_iPointerPressedX = -1;
						break;
					}
				} else {
					if (pointerTemp.echoEnd()) {
						PointerUtil.s_iPointerPressedY = -1;
						PointerUtil.s_iPointerPressedX = -1;
						break;
					}
				}
			}
		}
		// A press that no control claims ends any fling and takes fling ownership away from every
		// control.
		if (!anyUIResponseClick) {
			if (PointerUtil.isFling) {
				PointerUtil.clearFling();
			}
			changteUIToFling(null);
		}
	}

	/**
	 * Clears focus on every control and then sets it on tt, so tt ends up the only focused one.
	 */
	private void clearOtherFocus(UI_Super tt) {
		for (int c = uiVec.size() - 1; c >= 0; c--) {
			UI_Super tt1 = (UI_Super) uiVec.elementAt(c);
			tt1.focus = false;
		}
		tt.focus = true;
	}

	/**
	 * Uses the same top-down order as pointerDown. A hit without echoUp clears the release
	 * coordinates when echoEnd() is true but keeps scanning.
	 */
	public void pointerUp(int x, int y) {
		for (int c = uiVec.size() - 1; c >= 0; c--) {
			pointerTemp = uiVec.elementAt(c);
			if (pointerTemp.onClick(x, y)) {
				if (pointerTemp.echoUp) {
					pointerTemp.clickUp();
					if (pointerTemp.echoEnd()) {
						PointerUtil.s_iPointerReleasedY = -1;
						PointerUtil.s_iPointerReleasedX = -1;
						return;
					}
				} else {
					if (pointerTemp.echoEnd()) {
						PointerUtil.s_iPointerReleasedY = -1;
						PointerUtil.s_iPointerReleasedX = -1;
					}
				}
			}
		}
	}

	/**
	 * A null argument revokes fling from the current control. A new control takes over only if
	 * isOneUI reports that it differs from the current one, so a repeat press on the same control
	 * changes nothing.
	 */
	private void changteUIToFling(UI_Super pointerTemp) {
		if (pointerTemp == null) {
			if (curFlingUi != null) {
				curFlingUi.canResponseFling = false;
			}
			curFlingUi = null;
		} else {
			if (curFlingUi != null) {
				if (!curFlingUi.isOneUI(pointerTemp)) {
					curFlingUi.canResponseFling = false;
					curFlingUi = pointerTemp;
					curFlingUi.canResponseFling = true;
				}
			} else {
				curFlingUi = pointerTemp;
				pointerTemp.canResponseFling = true;
			}
		}
	}

	/**
	 * An empty hook in the base class that subclasses may override.
	 */
	public void alertConfirmed(int i) {

	}

	public void alertConfirmed(int type, int kValue) {

	}

	/**
	 * For a control with a littleUiVec, only its children are checked; otherwise the control's own
	 * active flag is checked. An ITEMBOXS control in double-click state returns false if it is
	 * reached before any active one.
	 */
	private boolean ifOneActive() {
		if (uiVec != null) {
			for (int c = 0; c < uiVec.size(); c++) {
				Vector tempVec = uiVec.elementAt(c).littleUiVec;
				if (tempVec != null) {
					for (int k = 0; k < tempVec.size(); k++) {
						if (((UI_Super) tempVec.elementAt(k)).active) {
							return true;
						}
					}
				} else {
					UI_Super usp = uiVec.elementAt(c);
					if (usp.type == TYPE_UI_ITEMBOXS
							&& ((UI_ITEM_BOXES) usp).getIsDoubleClick()) {
						return false;
					}
					if (usp.active) {
						return true;
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * changeUIPosition runs first. The new control goes before the first one whose pointer_layer
	 * is greater than or equal to its own: with layers [1,3,3], a new 3 lands at index 1 and draws
	 * under the older 3s, while a new 5 is appended. If uiVec is null, nothing is added.
	 */
	public void addNewView(UI_Super ui) {
		changeUIPosition(ui);

		// keep uiVec sorted by pointer_layer
		if (uiVec != null) {
			if (uiVec.size() > 0) {
				for (int c = 0; c < uiVec.size(); c++) {
					UI_Super temp = uiVec.elementAt(c);
					if (ui.pointer_layer <= temp.pointer_layer) {
						uiVec.insertElementAt(ui, c);
						return;
					} else {
						if (c == uiVec.size() - 1) {
							uiVec.addElement(ui);
							return;
						}
					}
				}
			} else {
				uiVec.addElement(ui);
			}
		}
	}

	/**
	 * Only sets flags; images and controls stay allocated until release() is called.
	 */
	public void closeSelf() {
		cloself = true;
		uiOver = true;
	}

	/**
	 * Releases and removes only the first control with that id; SystemGC runs even when no control
	 * matches.
	 */
	public void delViewById(int id) {
		if (uiVec != null) {
			for (int c = 0; c < uiVec.size(); c++) {
				UI_Super temp = uiVec.elementAt(c);
				if (temp.id == id) {
					temp.release();
					uiVec.removeElementAt(c);
					break;
				}
			}
			GDataManager.SystemGC();
		}
	}

	public void handleMenu(int menuId, int id, boolean start) {
	}

	/**
	 * Each control is released and its scroller cleared before the list is emptied and set to
	 * null.
	 */
	public void release() {
		UiImageManager.realeaseClip(bitmap);
		UiImageManager.realeaseClip(backImg);
		pointerTemp = null;
		GDataManager.SystemGC();

		if (uiVec != null) {
			for (UI_Super ui : uiVec) {
				ui.release();
				ui.scroller = null;
			}
			uiVec.removeAllElements();
			uiVec = null;
		}
		curFlingUi = null;
	}

	/**
	 * Unlike delViewById, this removes controls without calling their release().
	 */
	public void removeAllView() {
		uiVec.removeAllElements();
	}

	/**
	 * An empty hook that addNewView calls before inserting a control.
	 */
	public void changeUIPosition(UI_Super ui) {

	}

}
