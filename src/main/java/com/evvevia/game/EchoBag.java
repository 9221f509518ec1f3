/*
 * Keeps a list of EchoArea drop targets, at most one per type, and decides what happens when a
 * dragged goods item is released over one. activeArea marks the areas under a point active and
 * clears the rest. putDownItem then reads the first active area's type through getEchoIndex,
 * queues a move animation through addMoveItem and, depending on source and target types, sends an
 * outfit change or a discard request to GameWorld or shows a confirmation alert. draw renders
 * every area, ends clipping, then draws the dragged image at bmp_x, bmp_y.
 */
package com.evvevia.game;

import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class EchoBag {

	/**
	 * Holds EchoArea elements in insertion order; addEchoArea refuses a second area with a type
	 * already present.
	 */
	private Vector areaVec = new Vector();
	/**
	 * bmp_x and bmp_y give where the dragged image is drawn and where its move animation starts.
	 */
	public int bmp_x;
	public int bmp_y;
	private GLClip bmp;
	public boolean quxiaoduoxuan = false;
	private GameWorld gameWorld;
	private GameScreen gs;

	public EchoBag(GameScreen gs) {
		this.gs = gs;
		this.gameWorld = gs.gameWorld;
	}

	public void addEchoArea(int type,int[] xywh,String imgPath1,String imgPath2,
			boolean multiSet) {
		EchoArea ea;
		// A duplicate type returns here, so the first area's rectangle and images stay and
		// multiSet is ignored.
		for (int c = 0; c < areaVec.size(); c++) {
			ea = (EchoArea) areaVec.elementAt(c);
			if (ea.type == type) {
				return;
			}
		}
		ea = new EchoArea();
		ea.type = type;
		ea.setArea(xywh[0], xywh[1], xywh[2], xywh[3], imgPath1, imgPath2);

		// Every successful add overwrites the flag with multiSet.
		quxiaoduoxuan = multiSet;
		areaVec.addElement(ea);
	}

	public void update() {

	}

	/**
	 * A -1 in either released coordinate means there is no pending release. If the release falls
	 * inside the type -2 area, that area is activated and both coordinates are reset to -1, so
	 * later checks see no pending release.
	 */
	public void quxiaoduoxuan() {
		if (PointerUtil.s_iPointerReleasedX == -1
				|| PointerUtil.s_iPointerReleasedY == -1) {
			return;
		}
		for (int c = 0; c < areaVec.size(); c++) {
			EchoArea ea = (EchoArea) areaVec.elementAt(c);

			if (ea.type == -2) {
				if (ea.inArea(PointerUtil.s_iPointerReleasedX,
						PointerUtil.s_iPointerReleasedY)) {
					quxiaoduoxuan = true;
					ea.setActive(true);
					PointerUtil.s_iPointerReleasedY = -1;
					PointerUtil.s_iPointerReleasedX = -1;
					return;
				}
			}
		}
	}

	public void setEchoImg(GLClip path) {
		this.bmp = path;
	}

	public void draw(GL10 gl) {
		EchoArea ea;
		for (int c = 0; c < areaVec.size(); c++) {
			ea = (EchoArea) areaVec.elementAt(c);
			ea.draw(gl);
		}
		// Clipping is finished after all areas are drawn and before bmp is drawn.
		GLClipArea.finish();
		if (bmp != null) {
			bmp.draw(gl,bmp_x, bmp_y);
		}
	}

	public boolean notEmpty() {
		if (areaVec.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the type of the first active area in list order, or -1 when none is active.
	 */
	public int getEchoIndex() {
		int temp = -1;
		for (int c = 0; c < areaVec.size(); c++) {
			EchoArea ea = (EchoArea) areaVec.elementAt(c);
			if (ea.active) {
				temp = ea.type;
				break;
			}
		}
		return temp;
	}

	public void activeArea(int x, int y) {
		for (int c = 0; c < areaVec.size(); c++) {
			EchoArea ea = (EchoArea) areaVec.elementAt(c);
			if (ea.inArea(x, y)) {
				ea.setActive(true);
			} else {
				ea.setActive(false);
			}
		}
	}

	public void clearActive() {
		for (int c = 0; c < areaVec.size(); c++) {
			EchoArea ea = (EchoArea) areaVec.elementAt(c);
			ea.setActive(false);
		}
	}

	/**
	 * The animation is queued before any request is sent. Example: releasing goodType 0 from
	 * FROM_TYPE[0] over the FROM_TYPE[5] area stores selectPos in changeGoodsPos and calls
	 * sendChangeOutFit(selectPos, 0); the reverse move sends 1.
	 */
	public void putDownItem(int fromType, byte goodType, int selectPos) {
		addMoveItem(fromType, goodType, selectPos);
		int temp = getEchoIndex();
		if (temp == UI_GOODS_MENU.FROM_TYPE[5]) {
			if (fromType == UI_GOODS_MENU.FROM_TYPE[0]) {
				if (goodType == 0) {
					gameWorld.changeGoodsPos = (byte) selectPos;
					gameWorld.sendChangeOutFit((byte) selectPos, (byte) 0);
				}
			}
		} else if (temp == UI_GOODS_MENU.FROM_TYPE[0]) {
			if (fromType == UI_GOODS_MENU.FROM_TYPE[5]) {
				if (goodType == 0) {
					gameWorld.changeGoodsPos = (byte) selectPos;
					gameWorld.sendChangeOutFit((byte) selectPos, (byte) 1);
				}
			}
		} else if (temp == -3) {
			// On the -3 area the selection is recorded in gameWorld first. Goods type 0 with color
			// 0 or 1, and types other than 0, 2 and 4, are deleted at once; other colors and types
			// 2 and 4 show an alert instead.
			if (fromType == UI_GOODS_MENU.FROM_TYPE[0]) {
				gameWorld.selectType = goodType;
				gameWorld.selectPos = selectPos;

				if (goodType == 0) {
					if (gameWorld.pack.outFitBagBlock[selectPos].color == 0
							|| gameWorld.pack.outFitBagBlock[selectPos].color == 1) {
						gameWorld.sendDeletGoodsFromPack(goodType,
								new byte[] { (byte) selectPos },(byte)0);
					} else {
						gs.showAlert("确定要丢弃吗？", (byte) 0,
								-1, (byte) 30, (byte) -1);
					}
				} else if (goodType == 2 || goodType == 4) {
					gs.showAlert("确定要丢弃吗？", (byte) 0, -1,
							(byte) 30, (byte) -1);
				} else {
					gameWorld.sendDeletGoodsFromPack(goodType,
							new byte[] { (byte) selectPos },(byte)0);
				}
			}
		} else if (temp == -2) {
			quxiaoduoxuan = true;
		}
	}

	/**
	 * Targets are (300, 250) for FROM_TYPE[5], (500, 250) for FROM_TYPE[0] and (CANVAS_W - 250,
	 * 20) for -3; no animation is queued for -2 or when no area is active.
	 */
	public void addMoveItem(int fromType, byte goodType, int selectPos) {
		int temp = getEchoIndex();
		if (temp == UI_GOODS_MENU.FROM_TYPE[5]) {
			if (fromType == UI_GOODS_MENU.FROM_TYPE[0]) {
				if (goodType == 0) {
					gs.mi.addItem(bmp, bmp_x,bmp_y, 300, 250, 6);
				}
			}
		} else if (temp == UI_GOODS_MENU.FROM_TYPE[0]) {
			if (fromType == UI_GOODS_MENU.FROM_TYPE[5]) {
				if (goodType == 0) {
					gs.mi.addItem(bmp, bmp_x,bmp_y, 500, 250, 6);
				}
			}
		} else if (temp == -3) {
			gs.mi.addItem(bmp, bmp_x,bmp_y, Defaults.CANVAS_W - 250, 20, 6);
		}
	}

	/**
	 * Removes only the first area whose type matches, and does nothing when none matches.
	 */
	public void delEchoArea(int type) {
		for (int c = 0; c < areaVec.size(); c++) {
			EchoArea ea = (EchoArea) areaVec.elementAt(c);
			if (ea.type == type) {
				areaVec.removeElementAt(c);
				break;
			}
		}
	}
}
