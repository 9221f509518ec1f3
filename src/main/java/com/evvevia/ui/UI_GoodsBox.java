/*
 * Shows a scrollable grid of goods slots and handles touch input on it: tapping selects a slot or
 * opens its menu, dragging scrolls, and a long press picks up an item so it can be dropped onto
 * another slot. setSelfProperty (or setBox) fills the slots and sizes the grid. Each frame, update
 * runs the scroll snapping, the drag scrolling and the long-press timer, and draw renders the
 * frames, icons, selection frame, name tip and the dragged icon. Touch events go through
 * clickDown, then clickUp or original. These share the press point, the static pointer fields of
 * PointerUtil and the scroll offset offy. Multi-select keeps a bitmask with one bit per slot
 * index.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.functionUI.ICommonGoodsMenu;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_GoodsBox extends UI_Super {
	// 需多选标志
	private boolean isMultiSelect = false;
	/* 64 bit，采用按位标记法，标记物品是否被选择 */
	private long multiSelectFlag = 0;
	// 打开对应背包后可换位
	private boolean canMoveGood = false;
	// 在人物背包中
	private boolean isInMyPack = false;
	// 是否可以打开操作菜单
	private boolean canOpenMenu = true;
	// 是否可以允许框选
	private boolean canSelectedActive = false;
	// 限定的物品格数量
	private int goodsMaxNum = 0;
	// item the type of box
	public byte goodType = 0;
	// which box show
	private int fromType = -1;
	// horizontal
	private int numHorizon = 0;
	// vertical
	private int rows = 0;
	public RoleGoods[] boxs;
	private ICommonGoodsMenu commonGoodsMenu;
	// box border
	private final int boxW = 69;
	// distance from box to other
	private int distance = 75;
	public int leng;
	// box num of open
	private int openNum = 0;
	// the whole box num
	private int allNum = 60;
	// slide_speed is importent effect scroller speed
	private final int SLIDE_SPEED = 5;
	// is the box is shop box
	private boolean isShop;
	// to discribe box
	private int dx = 0, dy = 0;
	// select box img, diactive
	private GLClip img1 = null, img2 = null, img3 = null, img4 = null;
	private GLClip wpkImg = null;
	// bkb image
	private GLClip boxBkg = null;
	// 物品图标偏移
	private final int icon_x = 2, icon_y = 3;
	public boolean showNoOpen;
	// longclick pickup item
	private final int MOVEOFF = 30, WAIT = 3;
	private int waitTime = 0, lastPx, lastPy;
	private boolean isMoveItem = false;
	private int moveImgx = 0, moveImgy = 0, movePos = 0, pickUpPos = 0;
	private int nowX = 0, nowY = 0;
	private boolean hasMoved = false;
	private int tempK = 0, slidey = 0, slide_dis = 0;
	private GLClip moveItemImg;
	private byte whichSelected = 0, shopSelected = 0;
	// 选中第一格
	private int posSelected = 0;
	public String[] position;

	private GameScreen screen;

	public UI_GoodsBox(GameUi ui) {
		super(ui);
		type = 12;
		screen = (GameScreen) ui.vs;
	}

	public void setMove(boolean canMoveGood) {
		this.canMoveGood = canMoveGood;
	}

	public void setIsInMyPack(boolean isInMyPack) {
		this.isInMyPack = isInMyPack;
	}

	public void setCanOpenMenu(boolean canOpenMenu) {
		this.canOpenMenu = canOpenMenu;
	}

	public void setCanSelectedActive(boolean canSelectedActive) {
		this.canSelectedActive = canSelectedActive;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsMaxNum = goodsNum;
	}

	/**
	 * openNum is the count of usable slots and allNum the count drawn: a shop draws open_ slots
	 * with the array length usable, goodsMaxNum > 0 caps both, otherwise both follow the array
	 * length, and a null array uses open_ for both. Rows round up, e.g. w=380 gives 380/75=5
	 * columns, and allNum 12 gives 3 rows.
	 */
	public void setSelfProperty(RoleGoods[] boxs_, byte type, int open_,
			boolean IsShop, int fromType) {
		this.fromType = fromType;
		goodType = type;
		isShop = IsShop;
		boxs = boxs_;
		// If w is less than distance, numHorizon is 0 and the modulo below throws
		// ArithmeticException.
		numHorizon = w / distance;
		if (boxs != null) {
			if (IsShop) {
				allNum = open_;
				openNum = boxs_.length;
			} else if (goodsMaxNum > 0) {
				openNum = goodsMaxNum;
				allNum = goodsMaxNum;
			} else {
				openNum = boxs.length;
				allNum = boxs_.length;
			}
		} else {
			openNum = open_;
			allNum = open_;
		}
		if (boxs != null)
			((GameScreen) ui.vs).getPackIcon(type);
		if (allNum % numHorizon == 0) {
			rows = allNum / numHorizon;
		} else {
			rows = allNum / numHorizon + 1;
		}
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		GLClip tempImg = GUtils.createImage("dg/box_bkg.n");
		boxBkg = GUtils.getBigImg(tempImg, this.w - 10, h + 10);
		setContentH(rows * distance, 5);
	}

	public void draw(GL10 gl, int ofx, int of_y) {
		if (wpkImg == null) {
			wpkImg = GUtils.createImage("dg/wpwk_.n");
		}
		if (this.img1 == null) {
			this.img1 = GUtils.createImage("dg/wpk_1.n");
		}
		if (this.img2 == null) {
			this.img2 = GUtils.createImage("dg/wpk_2.n");
		}
		if (img3 == null) {
			img3 = GUtils.createImage("dg/dxzt.n");
		}
		if (img4 == null) {
			img4 = GUtils.createImage("dg/xqzt.n");
		}

		Rect rec = GLClipArea.getClipBounds();
		GLClipArea.begin(this.x + ofx - 5, this.y + of_y, this.w << 1, h + 10);
		if (boxBkg != null) {
			GUtils.drawBitmap(boxBkg, this.x + ofx, this.y + of_y, gl);
		}
		int startX = ofx + 4;
		int startY = of_y + 1;
		// Slot c sits at column c % numHorizon and row c / numHorizon, shifted by offy; e.g. c=7
		// with 5 columns is x+4+150, y+1+75+offy.
		for (int c = 0; c < allNum; c++) {
			if (isMultiSelect && 1 == (multiSelectFlag >>> c & 1)) {
				int tempx = this.x + startX + c % this.numHorizon
						* this.distance;
				int tempy = this.y + startY + c / this.numHorizon * distance;
				GUtils.fillRect(gl, tempx, offy + tempy, boxW, boxW, -256);
			}
			// Slots at or past openNum get the img2 frame, usable ones get img1.
			if (c >= this.openNum) {
				this.img2.draw(gl, this.x + startX + c % this.numHorizon
						* this.distance, this.y + startY + c / this.numHorizon
						* this.distance + offy);
			} else {
				this.img1.draw(gl, this.x + startX + c % this.numHorizon
						* this.distance, this.y + startY + c / this.numHorizon
						* this.distance + offy);
			}
			if (this.boxs != null) {
				if (c < this.boxs.length) {
					((GameScreen) this.ui.vs).paintGoodIcon(gl, this.x
							+ icon_x
							+ startX
							+ c
							% this.numHorizon
							* this.distance
							+ 2,
							this.y
									+ icon_y
									+ startY
									+ c
									/ this.numHorizon
									* this.distance
									+ offy + 2, boxs[c], isInMyPack);
				}
			}
			// Stores the selected slot's screen position for the selection frame, the name tip and
			// the menu position in openMenu.
			if (c == posSelected) {
				dx = this.x + startX + c % this.numHorizon * this.distance;
				dy = this.y + startY + c / this.numHorizon * this.distance
						+ offy;
			}
			// 画出移动到的框
			if (isMoveItem && c == getPointPos(moveImgx - MOVEOFF, moveImgy - MOVEOFF)) {
				movePos = c;
				int tempx = this.x + startX + c % this.numHorizon * this.distance;
				int tempy = this.y + startY + c / this.numHorizon * distance;
				GUtils.fillRect(gl, tempx, offy + tempy, boxW, boxW, -256);
			}
		}
		startX -= 4;
		startY -= 1;
		/* 滚动条 */
		UIUtils.drawScrolBar(rows * distance, h, offy, x + startX + w - 10, y
				+ startY, h + 10, gl);
		if (!active) {
			if (img3 != null) {
				img3.draw(gl, dx, dy);// 画框
			}
			if (boxs != null && posSelected < boxs.length
					&& boxs[posSelected] != null) {
				drawShowName(dx, dy, startX, startY, w, h, boxs[posSelected], gl);
			}
		} else {
			if (img4 != null) {
				img4.draw(gl, dx, dy);
			}
		}
		GLClipArea.finish();
		// Drawn after the clip area ends, so the carried icon can leave the grid; it follows the
		// latest drag point in UI coordinates minus MOVEOFF.
		if (isMoveItem && moveItemImg != null) {
			if (PointerUtil.s_iPointerDraggedY != -1
					&& PointerUtil.s_iPointerDraggedX != -1) {
				moveImgx = PointerUtil.s_iPointerDraggedX
						- this.ui.screen_x - MOVEOFF;
				moveImgy = PointerUtil.s_iPointerDraggedY
						- this.ui.screen_y - MOVEOFF;
			}
			moveItemImg.draw(gl, moveImgx - ((int) moveItemImg.imageW * 2 / 3),
					moveImgy - ((int) moveItemImg.imageH * 2 / 3), 100, 100);
		}
		GLClipArea.resumeRec(rec);
	}

	/**
	 * Resets scroll and selection to the first slot but keeps rows and allNum from
	 * setSelfProperty.
	 */
	public void setBox(RoleGoods[] boxs, int type) {
		this.boxs = boxs;
		if (this.boxs != null)
			((GameScreen) this.ui.vs).getPackIcon((byte) type);
		offy = 0;
		dx = 0;
		dy = 0;
		this.posSelected = 0;
		goodType = (byte) type;
	}

	public void release() {
		UiImageManager.realeaseClip(wpkImg);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(img3);
		UiImageManager.realeaseClip(img4);
		UiImageManager.realeaseClip(moveItemImg);
		UiImageManager.realeaseClip(boxBkg);
	}

	public void setFocus(boolean focused) {
	}

	/**
	 * When not touched and the scroller has finished, offy is first raised to a multiple of
	 * SLIDE_SPEED and then moved one step per frame toward the nearest row edge; e.g. with
	 * distance 75, offy -110 (35 past a row) climbs to -75, while -140 (65 past) drops to -150.
	 */
	public void update() {
		refreshBox();
		super.update();
		calculateY();
		if (this.canSlide() && !slide && scroller != null
				&& scroller.isFinished()) {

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

		// While touched, a drag moves offy by slide_dis. It may go past the top by distance/3, and
		// past the bottom by distance/3 plus h % distance. Setting the drag Y to -1 consumes the
		// sample, so the same move is not applied twice.
		if (slide) {
			byte move = moveUp();
			if (canSlide() && !isMoveItem) {
				if (move == 0) {
					offy -= slide_dis;
					if (Utils.abs(offy) + h > rows * distance + distance / 3
							+ (h % distance)) {
						offy = -(rows * distance - h) - distance / 3
								- (h % distance);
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
			waitForMove(move);
		}
	}

	/**
	 * Reloads this type's goods from the pack when the screen flags a change, then clears the flag
	 * so it happens only once.
	 */
	private void refreshBox() {
		if (screen.sendChangeGoodPos == GameScreen.NEED_FRESH) {
			boxs = screen.gameWorld.pack
					.getGoodsFromPackOfType(goodType);
			screen.sendChangeGoodPos = 0;
		}
	}

	/**
	 * Any scroll during this touch (move != 2) sets hasMoved and blocks pickup until clickUp
	 * resets it. A pointer held within 12 px of the press for more than WAIT frames picks up the
	 * non-empty slot under the press point.
	 */
	private void waitForMove(byte move) {
		if (canMoveGood) {
			if (move != 2) {
				hasMoved = true;
			}
			if (!hasMoved) {
				if (PointerUtil.s_iPointerDraggedX != -1
						&& PointerUtil.s_iPointerDraggedY != -1) {
					nowX = PointerUtil.s_iPointerDraggedX - ui.screen_x;
					nowY = PointerUtil.s_iPointerDraggedY - ui.screen_y;
				}
				if (Utils.abs(nowX - lastPx) < 12
						&& Utils.abs(nowY - lastPy) < 12) {
					waitTime++;
					if (waitTime > WAIT && move == 2 && !isMoveItem
							&& boxs != null) {
						int pos = getPointPos(lastPx, lastPy);
						if (pos < boxs.length && boxs[pos] != null) {
							pickUpItem(pos);
						}
					}
				} else {
					waitTime = 0;
				}
			}
		}
	}

	private void pickUpItem(int i) {
		pickUpPos = i;
		movePos = i;
		isMoveItem = true;
		moveItemImg = getItemImg(i);
		waitTime = 0;
		moveImgx = lastPx;
		moveImgy = lastPy;
	}

	/**
	 * Looks the icon up in the world icon table by the goods' iconId as a string key.
	 */
	private GLClip getItemImg(int i) {
		return (GLClip) this.screen.gameWorld.iconHash
				.get(String.valueOf(boxs[i].iconId));
	}

	public void calculateY() {
	}

	private boolean canSlide() {
		return rows * distance > h;
	}

	/**
	 * 判断滚动的方向
	 */
	private byte moveUp()
	{
		// Returns 0 when the pointer moved up, 1 when it moved down and 2 otherwise. The first
		// sample after clickDown only records slidey, moves under 2 px are consumed, and slide_dis
		// keeps the move size for update.
		int up = 2;
		if (slidey == 0) {
			if (PointerUtil.s_iPointerDraggedY != -1) {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		} else {
			if (PointerUtil.s_iPointerDraggedY != -1) {
				tempK = PointerUtil.s_iPointerDraggedY - slidey;
				slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);

				if (slide_dis < 2) {
					slidey = PointerUtil.s_iPointerDraggedY;
					PointerUtil.s_iPointerDraggedY = -1;
				} else if (tempK > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					up = 1;
				} else if (tempK < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					up = 0;
				} else {
					slidey = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return (byte) up;
	}

	/**
	 * Records the press point in UI coordinates and clears the drag sample and slidey so moveUp
	 * starts a fresh measurement.
	 */
	public void clickDown() {
		if (!slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - this.ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - this.ui.screen_y;
			nowX = lastPx;
			nowY = lastPy;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	/**
	 * Cancels the touch; an item being carried is still put down at the last highlighted slot.
	 */
	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
		if (isMoveItem) {
			putDownItem();
			isMoveItem = false;
		}
	}

	private boolean isConfirm;

	public boolean isConfirm() {
		return isConfirm;
	}

	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - this.ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - this.ui.screen_y;
		hasMoved = false;
		slide = true;
		// A release within CLICK_UP_OFF of the press counts as a tap; anything farther only ends
		// the touch.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
				&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			whichSelected = (byte) calculateWhich(px, py);
			int curSelected = getPosSelected();
			// isConfirm is true when the tapped slot equals the previous selection, i.e. a second
			// tap on the same slot.
			if (curSelected == posSelected) {
				isConfirm = true;
			} else {
				isConfirm = false;
			}
			// In multi-select mode a tap toggles the bit of a non-empty slot and does not open the
			// menu.
			if (isMultiSelect) {
				int index = getSelect();
				if (curSelected < boxs.length && boxs[curSelected] != null) {
					if (Utils.isTrueOnBit(multiSelectFlag, index)) {
						multiSelectFlag = Utils.setBitOff(multiSelectFlag,
								index);
					} else {
						multiSelectFlag = Utils.setBitOn(multiSelectFlag,
								index);
					}
				}
			}
			// Taps past allNum change nothing; otherwise the slot becomes selected, and a
			// non-empty slot opens its menu unless multi-select is on.
			if (curSelected < allNum) {
				posSelected = curSelected;
				shopSelected = (byte) curSelected;
				setActive(1);
				if (boxs != null && posSelected < boxs.length
						&& boxs[posSelected] != null) {
					if (canSelectedActive) {
						setActive(1);
					}
					if (!isMultiSelect) {
						openMenu();
					}
				}
			}
			Log.i("UI_GoodsBox", "whichSelected=" + whichSelected + " getPosSelected()=" + getPosSelected());
		}
		slide = false;
		// Shops publish the tapped slot to the game world even when the tap missed.
		if (isShop) {
			this.screen.gameWorld.PayGoodsSelected = shopSelected;
		}
		waitTime = 0;
		if (isMoveItem) {
			putDownItem();
			isMoveItem = false;
		}
	}

	/**
	 * The menu is placed at the selection frame relative to the full UI origin; the shared menu
	 * handler is also passed to UI 56 and stored in Tips. The goods are read with getSelect, which
	 * uses the same formula as posSelected.
	 */
	private void openMenu() {
		// 打开菜单
		if (canOpenMenu && UI_GOODS_MENU.hasFromType(fromType)) {
			((GameScreen) this.ui.vs).addGoodMenu(fromType, goodType, posSelected, dx - UIConstants.UI_FULL_LEFT_X, dy - UIConstants.UI_FULL_TOP_Y, true, boxs);
			if (commonGoodsMenu != null) {
				GameUi gameUi = this.ui.vs.getUiById(56);
				if (gameUi != null) {
					((UI_GOODS_MENU)gameUi).setCommonGoodsMenu(commonGoodsMenu);
					Tips.commonGoodsMenu = commonGoodsMenu;
				}
			}
			screen.setRoleGoodsInMenu(boxs[getSelect()]);
		}
	}

	/**
	 * Asks the screen to move or stack the item from pickUpPos to movePos; both positions are
	 * narrowed to byte.
	 */
	private void putDownItem() {
		((GameScreen) this.ui.vs).moveOrSuperpositionItem(goodType,
				(byte) pickUpPos, (byte) movePos, (byte) 0);
		moveItemImg = null;
		GDataManager.SystemGC();
	}

	public void changeSelected() {
		posSelected = getPosSelected();
	}

	public void changeInfoState() {

	}

	/**
	 * Scrolled rows times columns plus the visible cell; e.g. offy -150, distance 75, 5 columns,
	 * cell 3 gives 2*5+3=13.
	 */
	private int getPosSelected() {
		return (Utils.abs(offy) / distance) * numHorizon + whichSelected;
	}

	/**
	 * 获得点击坐标处物品的位置
	 */
	private int getPointPos(int px, int py) {
		int k = calculateWhich(px, py);
		return (Utils.abs(offy) / distance) * numHorizon + k;
	}

	/**
	 * Works in visible-grid coordinates without offy, and callers add the scrolled rows. The
	 * column is clamped to the last one; e.g. 160 px right and 80 px down gives column 2, row 1,
	 * cell 7. A cell index at or past allNum returns the previous whichSelected.
	 */
	private int calculateWhich(int px, int py) {
		int ux = Math.min((px - this.x) / distance, numHorizon - 1);
		int uy = (py - this.y) / distance;
		if (ux + numHorizon * uy >= allNum) {
			return whichSelected;
		}
		return ux + numHorizon * uy;
	}

	/**
	 * Splits the name into lines that fit w and moves x left in 2 px steps until the first line
	 * fits. The tip flips above the slot when it would pass the bottom. Shops draw through
	 * drawGoodsInfo with a price label; others draw a backdrop, a border and lines in the goods'
	 * quality color, forced opaque.
	 */
	public void drawShowName(int x, int y, int off_x, int off_y, int w, int h,
			RoleGoods good, GL10 gl) {
		int top = y + boxW;
		if (isShop) {
			String[] temp = FontUtils.splitStringOneScreen(good
					.getName(), w);
			int wh = FontUtils.getStringHeight("好");
			int textWidth = FontUtils.getStringWidth(temp[0]) + 2;
			while (x - off_x + textWidth > this.x + w) {
				x -= 2;
			}
			if (top - off_y > this.y + h) {
				top = top - temp.length * wh - 6;
			}
			screen.getBuffimgWidHei(textWidth, temp.length);
			screen.drawGoodsInfo(gl, x, top, 0xFFFFFFFF, temp, "售价：", x + w,
					top + h, boxW);
		} else {
			String[] temp = FontUtils.splitStringOneScreen(good
					.getName(), w);
			int wh = FontUtils.getStringHeight("好");
			int textWidth = FontUtils.getStringWidth(temp[0]) + 2;
			int gap = 3;
			while (x - off_x + textWidth > this.x + w) {
				x -= 2;
			}
			if (top - off_y > this.y + h) {
				top = top - temp.length * wh - 6;
			}
			GUtils.drawAlphaImage(0, x - gap, top - gap, Start.getXO(textWidth
					+ (gap << 1)), Start.getYO(temp.length * wh + gap + 6), gl);
			GUtils.setColor(0xFFFF4141);
			GUtils
					.drawRect(gl, x - gap, top - gap, Start
							.getXO(textWidth + (gap << 1)), Start.getYO(temp.length
							* wh + gap + 6));
			int color = 0xFF000000 | CommonConstants.QUALITYCOLOR[good.color];
			for (int c = 0; c < temp.length; c++) {
				FontUtils.drawString(temp[c], x, top + c * wh, Defaults.TOP_LEFT,
						0xFFFFFFFF, color, gl);
			}
		}
	}

	public void releaseActive() {

	}

	public void infoDialogClose() {
		this.slide = false;
	}

	/**
	 * 点击选中部分
	 */
	public byte getSelect() {
		// Same index as getPosSelected, narrowed to byte.
		return (byte) (Utils.abs(offy) / distance * numHorizon + whichSelected);
	}

	public void clearOffsety() {
		this.offy = 0;
	}

	/**
	 * Unlike getFocusGoods, does no bounds or null check on the focused slot.
	 */
	public int getFocusBoxId() {
		return boxs[posSelected].id;
	}

	public RoleGoods getFocusGoods() {
		return posSelected >= boxs.length ? null : boxs[posSelected];
	}

	public boolean isMultiSelect() {
		return isMultiSelect;
	}

	/**
	 * 开启多选
	 */
	public void openMultiSelect() {
		// Clears first so earlier choices do not carry into the new selection.
		clearMulitSelect();
		this.isMultiSelect = true;
	}

	/**
	 * 清空多选
	 */
	public void clearMulitSelect() {
		this.multiSelectFlag = 0l;
		this.choiceNum = 0;
	}

	private byte choiceNum = 0;

	/**
	 * 返回当前所有被选择物品的个数
	 */
	public byte getChoiceNum() {
		choiceNum = 0;
		for (byte i = 0; i < allNum; i++) {
			if (1 == (multiSelectFlag >>> i & 1)) {
				choiceNum++;
			}
		}
		return choiceNum;
	}

	/**
	 * 返回多个被选择物品的索引组
	 */
	public byte[] getMultiSelectedIndex() {
		// Null when nothing is chosen; otherwise the chosen slot indices in ascending order. The
		// loop bound relies on getChoiceNum having just refreshed choiceNum.
		byte[] choiceIndexs;
		if (0 == multiSelectFlag) {
			choiceIndexs = null;
		} else {
			choiceIndexs = new byte[getChoiceNum()];
			byte resultIndex = 0;
			for (byte i = 0; i < allNum && resultIndex < choiceNum; i++) {
				if (1 == (multiSelectFlag >>> i & 1)) {
					choiceIndexs[resultIndex] = i;
					resultIndex++;
				}
			}
		}
		return choiceIndexs;
	}

	/**
	 * 返回当前被选择物品的索引
	 */
	public byte[] getSingleSelectIndex() {
		return new byte[] { getSelect() };
	}

	public ICommonGoodsMenu getCommonGoodsMenu() {
		return commonGoodsMenu;
	}

	public void setCommonGoodsMenu(ICommonGoodsMenu commonGoodsMenu) {
		this.commonGoodsMenu = commonGoodsMenu;
	}
}
