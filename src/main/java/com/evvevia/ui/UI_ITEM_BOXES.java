/*
 * Shows a scrollable grid of item slots, with stretched slot images and item icons drawn through
 * OpenGL, and turns touches into selection, menus, multi-selection and drag-and-drop moves.
 * setSelfProperty (or refreshSelfProperty) must run before the first draw: it fixes the column
 * count, row count and slot counts that draw, update and the touch handlers divide and index by.
 * update runs every frame; it snaps the scroll offset offy to row boundaries, scrolls from drag
 * samples and detects long presses. draw records the selected cell's screen position (dx, dy) and
 * the drop target (movePos) that openMenu and putDownItem later read. clickDown and clickUp
 * bracket each gesture and share the slide, hasMoved and waitTime state with update.
 */
package com.evvevia.ui;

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

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_ITEM_BOXES extends UI_Super {
	private GameScreen screen;
	/**
	 * Set to the most recent instance configured by setSelfProperty or refreshSelfProperty;
	 * getInstance returns null until one of them has run.
	 */
	private static UI_ITEM_BOXES item_box;
	private ICommonGoodsMenu commonGoodsMenu;
	/**
	 * Item per open slot, indexed by slot number; a null entry is an empty slot, and the array
	 * length becomes openNum.
	 */
	public RoleGoods boxs[];
	public int leng;
	private boolean canMoveGood = false;// 判断是否能够移动物品
	// 判断是否显示背包界面
	private boolean isInMyPack = false;
	private boolean isShowScrollBar = true;
	public byte goodType = 0;
	public int fromType = -1;
	private boolean isNeedAddPack = false;
	private boolean isNeedOpenMenu = true;
	/**
	 * numHorizon is w / distance and is at least 1; rows is allNum / numHorizon rounded up, so a
	 * partly filled last row still counts.
	 */
	private int numHorizon = 0, rows = 0;// 默认行数
	/**
	 * openNum slots are drawn as usable; the slots from openNum up to allNum are drawn with the
	 * locked image img2, and allNum also counts the add-pack cell.
	 */
	private int openNum = 0;// 默认开启格数
	private int allNum = 60;
	private final int SLIDE_SPEED = 5;
	/**
	 * Screen position of the posSelected cell, written in draw and by openMus; openMenu places the
	 * goods menu from these values.
	 */
	private int dx = 0, dy = 0;
	public String[] position;
	public boolean isShop, showNoOpen;
	private GLClip img1 = null, img2 = null, img3 = null, img4 = null, bigImg = null, boxBkg = null, addImage = null,
			wpkImg, moveItemImg;
	private final int icon_x = -2, icon_y = -1;
	private boolean isDoubleClick = false, canTriggerDC = false, canOpenMenu = false;
	public final long DC_INTERVAL = 300;// 当动作间隔小于这个值时，判断为双击
	/**
	 * With an interval of 0, the elapsed-time test in waitForDC passes as soon as canOpenMenu and
	 * isNeedOpenMenu are set.
	 */
	public final long MENU_INTERVAL = 0;// 当动作间隔大于这个值时，打开菜单
	private long lastClickDown = 0, lastClickUp = 0;
	private final int MOVEOFF = 10, icon_ofx = 4, icon_ofy = 4;
	/**
	 * waitTime goes up once per update while the pointer stays within 12 pixels of the press
	 * point; the item is picked up on the update where it goes past WAIT, that is the fourth still
	 * frame.
	 */
	private final int WAIT = 3;// 按住屏幕判断时间
	private int waitTime = 0;// 点住时间计数器
	private boolean isMoveItem = false;
	/**
	 * moveImgx and moveImgy are the drag point relative to the UI screen origin; pickUpPos is the
	 * cell the item left and movePos the cell it will drop into.
	 */
	private int moveImgx = 0, moveImgy = 0, movePos = 0, pickUpPos = 0;
	private int nowX = 0, nowY = 0, lastPx, lastPy;
	private boolean hasMoved = false;
	private int ox, oy;
	private final int boxW = 69;
	/**
	 * Kept at a multiple of 5 by setSelfProperty, so that the 5-pixel snapping steps in update
	 * land exactly on row boundaries.
	 */
	private int distance = 75;// 格子间距
	private boolean multiSelect = false;
	/**
	 * Integer slot indexes chosen in multi-select mode; addMultiPos toggles them and hasSelected
	 * tests them.
	 */
	private Vector multi = new Vector();
	private int tempK = 0, slidey = 0, slide_dis = 0;
	/**
	 * Index of the tapped cell counted from the first visible row, not from slot 0; getPosSelected
	 * adds the rows scrolled past.
	 */
	private byte whichSelected = 0;
	// 当前选中的框id
	private int posSelected = 0;

	/** 构造 */
	public UI_ITEM_BOXES(GameUi gameUi) {
		super(gameUi);
		type = 26;
		// The constructor needs ui.vs to be a GameScreen, because it is cast here and used through
		// screen throughout.
		screen = (GameScreen) ui.vs;
	}

	/**
	 * 设置能否拖动物品
	 * 
	 * @param move
	 */
	public void setMove(boolean move) {
		canMoveGood = move;
	}

	/**
	 * 设置是否在背包界面中
	 * 
	 * @param bl
	 */
	public void setIsInMyPack(boolean bl) {
		isInMyPack = bl;
	}

	public void setIsShowScrollBar(boolean bl) {
		isShowScrollBar = bl;
	}

	/** 获取物品框 */
	public static UI_ITEM_BOXES getInstance() {
		return item_box;
	}

	/** 设置是否需要添加背包 */
	public void setNeedAddPack(boolean isneed) {
		isNeedAddPack = isneed;
	}

	/** 设置不开启菜单 */
	public void setNotOpenMenu() {
		isNeedOpenMenu = false;
	}

	/**
	 * Recomputes the grid geometry like setSelfProperty, but leaves the background, the scroll
	 * offset and the selection as they are. Example: 20 items, boxnum 30, pack source, w 300:
	 * allNum 31, numHorizon 4, rows 8, content height 600.
	 */
	public void refreshSelfProperty(RoleGoods[] box, byte type, int boxnum, boolean shop, int fromType) {
		item_box = this;
		this.fromType = fromType;
		if (fromType == UI_GOODS_MENU.FROM_TYPE[0])// 背包需要添加
			isNeedAddPack = true;
		goodType = type;
		isShop = shop;
		boxs = box;
		// With no item array, every counted slot is treated as open.
		if (boxs == null) {
			openNum = boxnum;
			allNum = boxnum;
		} else {
			openNum = boxs.length;
			allNum = boxnum;
		}
		// The add-pack button takes one extra cell, always the last index, allNum - 1.
		if (isNeedAddPack) {
			allNum++;
		}
		// 每行显示格子数
		numHorizon = w / distance;
		if (numHorizon <= 0) {
			numHorizon = 1;
		}
		/** 根据goodtype获取背包图标 */
		if (boxs != null) {
			int icon_id = 0;
			if (fromType == UI_GOODS_MENU.FROM_TYPE[0]) {
				((GameScreen) ui.vs).getPackIcon(type);
			} else
				icon_id = UI_GOODS_MENU.FROM_TYPE[5];
		}
		if (allNum % numHorizon == 0) {
			rows = (allNum / numHorizon);
		} else {
			rows = (allNum / numHorizon + 1);
		}
		// 行间距处理
		while (distance % 5 != 0) {
			distance += 1;
		}
		// 滑动参数
		setContentH(rows * distance, 5);
	}

	/**
	 * 根据从属性造了一个框
	 * 
	 * @param box
	 *            物品
	 * @param type
	 *            物品种类
	 * @param boxnum
	 *            格子数
	 * @param shop
	 *            是不是商店
	 * @param fromType
	 *            来源类型
	 */
	public void setSelfProperty(RoleGoods[] box, byte type, int boxnum, boolean shop, int fromType) {
		item_box = this;
		this.fromType = fromType;
		if (fromType == UI_GOODS_MENU.FROM_TYPE[0])// 背包需要添加
			isNeedAddPack = true;
		goodType = type;
		isShop = shop;
		boxs = box;
		if (boxs == null) {
			openNum = boxnum;
			allNum = boxnum;
		} else {
			openNum = boxs.length;
			allNum = boxnum;
		}
		if (isNeedAddPack) {
			allNum++;
		}
		// 每行显示格子数
		numHorizon = w / distance;
		if (numHorizon <= 0) {
			numHorizon = 1;
		}
		/** 根据goodtype获取背包图标 */
		if (boxs != null) {
			int icon_id = 0;
			if (fromType == UI_GOODS_MENU.FROM_TYPE[0]) {
				((GameScreen) ui.vs).getPackIcon(type);
			} else
				icon_id = UI_GOODS_MENU.FROM_TYPE[5];
		}
		if (allNum % numHorizon == 0) {
			rows = (allNum / numHorizon);
		} else {
			rows = (allNum / numHorizon + 1);
		}
		// 行间距处理
		while (distance % 5 != 0) {
			distance += 1;
		}
		GLClip tempImg = GUtils.createImage("dg/box_bkg.n");
		boxBkg = GUtils.getBigImg(tempImg, w - 10, h + 10);
		// 从新定义坐标
		offy = 0;
		dy = 0;
		dx = 0;
		posSelected = 0;// 选中位置初始化
		// 滑动参数
		setContentH(rows * distance, 5);
	}

	public ICommonGoodsMenu getCommonGoodsMenu() {
		return commonGoodsMenu;
	}

	public void setCommonGoodsMenu(ICommonGoodsMenu commonGoodsMenu) {
		this.commonGoodsMenu = commonGoodsMenu;
	}

	public void setIsDoubleClick(boolean bl) {
		isDoubleClick = bl;
	};

	public boolean getIsDoubleClick() {
		return isDoubleClick;
	};

	@Override
	public void draw(GL10 gl, int off_x, int off_y) {
		// The offsets are kept so that openMus can later rebuild the menu position outside draw.
		ox = off_x;
		oy = off_y;
		 if(wpkImg == null) {
			 wpkImg = GUtils.createImage("dg/wpwk_.n");
		 }
		 if(img1 == null){
			 img1 = GUtils.createImage("dg/wpk_1.n");
		 }
		 if(img2 == null){
			 img2 = GUtils.createImage("dg/wpk_2.n");
		 }
		 if(img3 == null){
			 img3 = GUtils.createImage("dg/dxzt.n");
		 }
		 if(img4 == null){
			 img4 = GUtils.createImage("dg/xqzt.n");
		 }

		int all_w = w;
		GLClipArea.getClipBounds();
		// Restricts drawing to the box area, with 5 extra pixels on the left and 10 below; the
		// drag image is drawn only after finish, so it is not clipped.
		GLClipArea.begin(x + off_x  - 5, y + off_y , w << 1, h + 10);
		if (boxBkg != null) {
			GUtils.drawBitmap(boxBkg, x + off_x, y + off_y, gl);
		}
		int pos_x = off_x + 4;// 每个格子相对于Container的x坐标偏移量
		int pos_y = off_y + 1;// 每个格子相对于Container的y坐标偏移量
		// Cell c sits in column c % numHorizon and row c / numHorizon, shifted by offy. Example: c
		// 6, 4 columns, distance 75: column 2, row 1, so x + off_x + 4 + 150 and y + off_y + 1 +
		// 75 + offy.
		for (int c = 0; c < allNum; c++) {
			// A locked cell gets img2 first; the branches below can still draw over it.
			if (c >= openNum) {// 还未开启的格子
				GUtils.drawBitmap(img2, x + pos_x + (c % numHorizon) * distance,
						y + pos_y + (c / numHorizon) * distance + offy, gl);
			}
			if (multiSelect) {// 多选状态下
				if (hasSelected(c)) {// 选择的
					GUtils.drawBitmap(img1, x + pos_x + (c % numHorizon) * distance, y + pos_y + (c / numHorizon)
							* distance + offy, gl);
					GUtils.drawBitmap(img3, x + pos_x + (c % numHorizon) * distance, y + pos_y + (c / numHorizon)
							* distance + offy, gl);
					if (active) {
						if (bigImg != null) {// 选中时候
							GUtils.drawBitmap(bigImg, x + pos_x + (whichSelected % numHorizon) * distance
									+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (whichSelected / numHorizon)
									* distance + (int) (img1.imageH - bigImg.imageH) / 2, gl);
						} else {
							// The highlight image is loaded lazily here and first drawn on the
							// next frame.
							bigImg = GUtils.createImage("dg/jnk_xg.n");
						}
					}
					// movePos is only written here while drawing. The drop target is whatever cell
					// was under the drag point on the last drawn frame, and it stays the pick-up cell
					// if no cell matched.
					if (isMoveItem && screen.eb.getEchoIndex() == 0 && c == getPointPos(moveImgx - 10, moveImgy - 10)) {// 物品拖拽
						movePos = c;
						if (bigImg != null) {
							GUtils.drawBitmap(bigImg, x + pos_x + (c % numHorizon) * distance
									+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (c / numHorizon) * distance
									+ offy + (int) (img1.imageH - bigImg.imageH) / 2, gl);
						}
					}
					if (boxs != null && c < (boxs.length)) {
						((GameScreen) ui.vs).paintGoodIcon(gl, x - 2  + pos_x + (c % numHorizon) * distance + 7,
								y - 1 + pos_y + (c / numHorizon) * distance + offy + 7, boxs[c],
								isInMyPack);
					}
				} else {
					if (active) { // 快捷操作状态
						if (c == posSelected) {// 选中状态
							if (bigImg != null) {
								GUtils.drawBitmap(bigImg, x + pos_x + (whichSelected % numHorizon) * distance
										+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (whichSelected / numHorizon)
										* distance + (int) (img1.imageH - bigImg.imageH) / 2, gl);
							}
							if (boxs != null && c < (boxs.length)) {
								((GameScreen) ui.vs).paintGoodIcon(gl, x - 2  + pos_x + (c % numHorizon) * distance + 7,
										y - 1 + pos_y + (c / numHorizon) * distance + offy + 7, boxs[c], isInMyPack);
							}
						} else {
							if (boxs != null && c < (boxs.length)) {
								((GameScreen) ui.vs).paintGoodIcon(gl, x - 2  + pos_x + (c % numHorizon) * distance + 7,
										y - 1 + pos_y + (c / numHorizon) * distance + offy + 7, boxs[c], isInMyPack);
							}
						}
					} else {// 未选中状态
						// The add-pack image is created on the first frame that reaches this cell
						// and drawn from the next one.
						if (c == allNum - 1 && isNeedAddPack) {
							if (addImage == null) {
								addImage = GUtils.createImage("dg/goos_add.n");
							} else {
								GUtils.drawBitmap(addImage, x + pos_x + (c % numHorizon) * distance,
										y + pos_y + (c / numHorizon) * distance + offy, gl);
							}
						} else {
							GUtils.drawBitmap(img1,
									x - 2  + pos_x +  - (int) (img1.imageW - img1.imageW) / 2 + (c % numHorizon)
											* distance,
									y - 1 + pos_y + offy - (int) (img1.imageH - img1.imageH) / 2 + (c / numHorizon)
											* distance, gl);
						}
						if (isMoveItem && screen.eb.getEchoIndex() == 0
								&& c == getPointPos(moveImgx - 10, moveImgy - 10)) {// 物品拖拽
							movePos = c;
							if (bigImg != null) {
								GUtils.drawBitmap(bigImg, x + pos_x + (c % numHorizon) * distance
										+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (c / numHorizon)
										* distance + offy + (int) (img1.imageH - bigImg.imageH) / 2, gl);
							}
						}
						if (boxs != null && c < (boxs.length)) {
							((GameScreen) ui.vs).paintGoodIcon(gl, x - 2  + pos_x + (c % numHorizon) * distance + 7,
									y - 1 + pos_y + (c / numHorizon) * distance + offy + 7, boxs[c], isInMyPack);
						}
					}
				}
			} else {
				if (active) { // 快捷操作状态
					GUtils.drawBitmap(img1, x + pos_x + (c % numHorizon) * distance,
							y + pos_y + (c / numHorizon) * distance + offy, gl);
					if (bigImg != null) {
						GUtils.drawBitmap(bigImg, x + pos_x + (whichSelected % numHorizon) * distance
								+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (whichSelected / numHorizon)
								* distance + (int) (img1.imageH - bigImg.imageH) / 2, gl);
					}
					if (c == allNum - 1 && isNeedAddPack) {
						if (addImage == null) {
							addImage = GUtils.createImage("dg/goos_add.n");
						} else {
							GUtils.drawBitmap(addImage, x + pos_x + (c % numHorizon) * distance,
									y + pos_y + (c / numHorizon) * distance + offy, gl);
						}
					} else {
						GUtils.drawBitmap(img1, x + pos_x + (c % numHorizon) * distance,
								y + pos_y + (c / numHorizon) * distance + offy, gl);
					}
				} else {
					if (c == allNum - 1 && isNeedAddPack) {
						if (addImage == null) {
							addImage = GUtils.createImage("dg/goos_add.n");
						} else {
							GUtils.drawBitmap(addImage, x + pos_x + (c % numHorizon) * distance,
									y + pos_y + (c / numHorizon) * distance + offy, gl);
						}
					} else {
						GUtils.drawBitmap(img1, x + pos_x + (c % numHorizon) * distance,
								y + pos_y + (c / numHorizon) * distance + offy, gl);
					}
					if (isMoveItem && screen.eb.getEchoIndex() == 0 && c == getPointPos(moveImgx - 10, moveImgy - 10)) {// 物品拖拽
						movePos = c;
						if (bigImg != null) {
							GUtils.drawBitmap(bigImg, x + pos_x + (c % numHorizon) * distance
									+ (int) (img1.imageW - bigImg.imageW) / 2, y + pos_y + (c / numHorizon) * distance
									+ offy + (int) (img1.imageH - bigImg.imageH) / 2, gl);
						}
					}
				}
				if (boxs != null && c < (boxs.length)) {
					((GameScreen) ui.vs).paintGoodIcon(gl, x - 2  + pos_x + (c % numHorizon) * distance + 7, y - 1 + pos_y
							+ (c / numHorizon) * distance + offy + 7, boxs[c], isInMyPack);
				}
			}
			// dx and dy follow posSelected only while it is below allNum; otherwise they keep
			// their last values.
			if (c == posSelected) {
				dx = (x + pos_x + (c % numHorizon) * distance);
				dy = (y + pos_y + (c / numHorizon) * distance + offy);
			}
		}
		off_x = ox;
		off_y = oy;
		if (isShowScrollBar) {
			// The scroll bar is drawn at the right edge of the box, scaled from the content height
			// rows * distance against the view height h.
			UIUtils.drawScrolBar(rows * distance, h, offy, x + off_x + all_w - 10, y + off_y, h + 10, gl);
		}
		// When inactive, the selected cell gets the img3 frame and, if it holds an item, a name
		// label; when active, it gets the img4 frame.
		if (!active) {
			if (img3 != null) {
				GUtils.drawBitmap(img3, dx, dy, gl);
			}
			if (boxs != null && posSelected < (boxs.length) && boxs[posSelected] != null) {
				drawShowName(dx, dy, off_x, off_y, all_w, h, boxs[posSelected], gl);
			}
		} else {
			if (img4 != null) {
				GUtils.drawBitmap(img4, dx, dy, gl);
			}
		}
		GLClipArea.finish();
		// The drag image follows the latest drag sample, moved 10 pixels up and left of it. It is
		// positioned two thirds of its size from that point, and screen.eb.activeArea is called
		// with that position shifted by 50.
		if (isMoveItem && moveItemImg != null) {
			if ((PointerUtil.s_iPointerDraggedY != -1) && (PointerUtil.s_iPointerDraggedX != -1)) {
				moveImgx = PointerUtil.s_iPointerDraggedX - super.ui.screen_x - 10;
				moveImgy = PointerUtil.s_iPointerDraggedY - super.ui.screen_y - 10;
			}
			screen.eb.bmp_x = moveImgx - (int) moveItemImg.imageW * 2 / 3 + super.ui.screen_x;
			screen.eb.bmp_y = moveImgy - (int) moveItemImg.imageH * 2 / 3 + super.ui.screen_y;
			screen.eb.activeArea(moveImgx - (int) moveItemImg.imageW * 2 / 3 + 50 + super.ui.screen_x, moveImgy
					- (int) moveItemImg.imageH * 2 / 3 + 50 + super.ui.screen_y);
		}
	}

	/**
	 * Swaps the items only; openNum, rows and allNum stay as the last setSelfProperty left them.
	 */
	public void setBox(RoleGoods[] box, int tp) {
		boxs = box;
		if (boxs != null) {
			((GameScreen) ui.vs).getPackIcon((byte) tp);
		}
		goodType = (byte) tp;
	}

	@Override
	public void release() {
		// Removes area -3, which pickUpItem registered for dragging, then hands every lazily
		// loaded clip back to UiImageManager.
		screen.eb.delEchoArea(-3);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(img3);
		UiImageManager.realeaseClip(img4);
		UiImageManager.realeaseClip(boxBkg);
		UiImageManager.realeaseClip(bigImg);
		UiImageManager.realeaseClip(addImage);
		UiImageManager.realeaseClip(moveItemImg);
		UiImageManager.realeaseClip(wpkImg);
	}

	/** 当焦点改变处理方法 */
	@Override
	public void setFocus(boolean flag) {
	}

	@Override
	public void update() {
		// A cancel flag set on screen.eb clears multi-select and any drag here, once, and then the
		// flag is reset.
		if (screen.eb.quxiaoduoxuan) {
			multi.removeAllElements();
			multiSelect = false;
			isMoveItem = false;
			screen.eb.quxiaoduoxuan = false;
			screen.eb.delEchoArea(-3);
			screen.eb.setEchoImg(null);
		}
		// The pack is reloaded before the superclass update, so the rest of this frame sees the
		// new items.
		refreshBox();
		super.update();
		calculateY();
		// Snapping runs only when no finger is down and the scroller is done. offy is rounded up
		// to a multiple of 5 and then moved 5 pixels per frame toward the nearest row edge.
		// Example with distance 75: offy -40 steps down to -75, offy -30 steps up to 0, and an
		// overscroll of 20 steps back to 0.
		if (canSlide() && !slide && scroller != null && scroller.isFinished()) {
			// 滑动的时候不处理
			while (offy % 5 != 0) {
				offy += 1;
			}
			int temp = (Utils.abs(offy % distance));
			if (temp != 0) {
				if (temp < distance / 2) {
					if (offy > 0) {
						offy -= 5;
					} else {
						offy += 5;
					}
				} else {
					if (temp > distance / 2) {
						offy -= 5;
					} else
						offy += 5;
				}
			}
		}
		if (slide) {
			byte move = this.moveUp();
			if (canSlide()) {
				// Scrolling is suspended while an item is being dragged, so the drag does not move
				// the grid.
				if (!isMoveItem) {
					if (move == 0) {// 再往上滑
						offy -= slide_dis;
						// Clamps at the bottom with a third of a row of overscroll. Example: rows
						// 8, distance 75, h 300 gives a limit of -(600 - 300) - 25 - 0 = -325.
						if (Utils.abs(offy) + h > rows * distance + (int) (distance / 3) + h % distance) {
							offy = -(rows * distance - h) - (int) (distance / 3) - h % distance;
						}
						// The drag sample is consumed, so the same sample is not applied again on
						// the next frame.
						PointerUtil.s_iPointerDraggedY = -1;
					}
					if (move == 1) {// 再往下滑
						offy += slide_dis;
						// The top overscroll is limited to a third of a row, 25 pixels when
						// distance is 75.
						if (offy > (int) (distance / 3)) {
							offy = (int) (distance / 3);
						}
						PointerUtil.s_iPointerDraggedY = -1;
					}
				}
			}
			// Long-press detection runs on every frame of a gesture, even when the content is too
			// short to scroll.
			waitForMove(move);
		}
	}

	/**
	 * 等待双击事件（不使用）
	 */
	private void waitForDC() {
		if (canOpenMenu && isNeedOpenMenu && System.currentTimeMillis() - lastClickUp >= MENU_INTERVAL) {
			openMenu();
			canOpenMenu = false;
		}
	}

	private void refreshBox() {
		// Only pack-type sources reload here, when the screen's sendChangeGoodPos flag equals
		// NEED_FRESH; the flag is cleared afterwards, so the reload happens once per request.
		if (((GameScreen)ui.vs).sendChangeGoodPos == GameScreen.NEED_FRESH
				&& (fromType == UI_GOODS_MENU.FROM_TYPE[0] || fromType == UI_GOODS_MENU.FROM_TYPE[24])) {
			boxs = ((GameScreen)ui.vs).gameWorld.pack.getGoodsFromPackOfType(goodType);
			setBox(boxs, goodType);
			((GameScreen)ui.vs).sendChangeGoodPos = 0;
		}
	}

	private void waitForMove(byte mo) {
		if (canMoveGood) {
			// Any scroll movement, a direction other than 2, sets hasMoved, which blocks pick-up
			// until clickUp or original clears it.
			if (mo != 2) {
				hasMoved = true;
			}
			if (!hasMoved) {// 只有第一次按触碰时判断一次即可
				if (PointerUtil.s_iPointerDraggedX != -1 && PointerUtil.s_iPointerDraggedY != -1) {
					nowX = PointerUtil.s_iPointerDraggedX - super.ui.screen_x ;
					nowY = PointerUtil.s_iPointerDraggedY - super.ui.screen_y;
				}
				if (Utils.abs(nowX - lastPx) < 12 && Utils.abs(nowY - lastPy) < 12) {
					waitTime++;
					if (waitTime > WAIT && mo == 2) {// 判断处理拖拽效果
						if (!isMoveItem && boxs != null) {
							// The slot is found from the original press point and the current
							// scroll offset; empty or out-of-range slots are ignored.
							int pos = getPointPos(lastPx, lastPy);
							if (pos < boxs.length && boxs[pos] != null) {
								pickUpItem(pos);
							}
						}
					}
				} else
					waitTime = 0;
			}
		}
	}

	private void pickUpItem(int pos) {
		// The drop target starts as the pick-up cell, so releasing without moving over another
		// cell moves nothing.
		posSelected = pos;
		pickUpPos = pos;
		movePos = pos;
		isMoveItem = true;
		moveItemImg = GUtils.getBigImg(getItemImg(pos), Utils.getDip(100), Utils.getDip(100));
		waitTime = 0;
		moveImgx = lastPx;
		moveImgy = lastPy;
		screen.eb.setEchoImg(moveItemImg);
		// The drag area is registered at UI_HALF_LEFT_X, y 0, 400 wide and 50 high; the y entry is
		// left at its default of 0.
		int[] xywh = new int[4];
		xywh[0] = UIConstants.UI_HALF_LEFT_X;
		xywh[2] = 400;
		xywh[3] = 50;
		screen.eb.addEchoArea(-3, xywh, "dg/x_dq01.n", "dg/x_dq02.n", false);
		canOpenMenu = false;
	}

	/**
	 * Toggles the slot: if it is already in the list it is removed, otherwise it is added. Empty
	 * slots are never added. The caller must keep pos below boxs.length.
	 */
	private void addMultiPos(int pos) {
		if (boxs[pos] != null) {
			for (int c = 0; c < multi.size(); c++) {
				// The cast unboxes the stored Integer, so the comparison is by value.
				if ((Integer) multi.elementAt(c) == pos) {
					multi.removeElementAt(c);
					return;
				}
			}
			multi.addElement(pos);
		}
	}

	private boolean hasSelected(int pos) {
		for (int c = 0; c < multi.size(); c++) {
			if ((Integer) multi.elementAt(c) == pos) {
				return true;
			}
		}
		return false;
	}

	private GLClip getItemImg(int pos) {
		// Icons are looked up in iconHash using the item's iconId as a decimal string key.
		return (GLClip) ((GameScreen)ui.vs).gameWorld.iconHash.get("" + boxs[pos].iconId);
	}

	/**
	 * 将滑动的处理方法设置为函数，让不同的UI实现各自不同滑动的处理
	 */
	public void calculateY() {
	}

	private boolean canSlide() {
		// Scrolling is possible only when the rows are taller than the view.
		return rows * distance > h;
	}

	/**
	 * 判断滑动方向 0向上滑动 1向下滑动 2停止滑动
	 */
	private byte moveUp() {
		// The first drag sample of a gesture only sets the reference slidey. After that, a move
		// under 2 pixels counts as still and is consumed. A positive delta returns 1, which update
		// applies as offy += slide_dis. Example: slidey 200, sample 212 gives a direction of 1 and
		// a distance of 12.
		byte moveDir = 2;
		if (slidey == 0) {
			if (PointerUtil.s_iPointerDraggedY != -1) {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		} else if (PointerUtil.s_iPointerDraggedY != -1) {
			tempK = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < 2) {// 滑动的距离
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
				moveDir = 2;
			} else if (tempK > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moveDir = 1;
			} else if (tempK < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moveDir = 0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
				moveDir = 2;
			}
		}
		return moveDir;
	}

	/**
	 * 触屏按下
	 */
	@Override
	public void clickDown() {
		// Only the first press of a gesture records the press point relative to the UI origin and
		// resets the drag sample and slidey; a repeated press before release does not.
		if (!slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - super.ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - super.ui.screen_y;
			nowX = lastPx;
			nowY = lastPy;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;///初始化值
		}
		// A press within DC_INTERVAL (300 ms) of the previous press arms canTriggerDC; clickUp
		// consumes it.
		if (isDoubleClick) {
			long test = System.currentTimeMillis() - lastClickDown;
			if (test <= DC_INTERVAL) {
				canTriggerDC = true;
			}
			Log.i("DownTime + isTrigger", String.valueOf(test) + " + " + String.valueOf(canTriggerDC));
			lastClickDown = System.currentTimeMillis();
		}
	}

	/**
	 * Ends a gesture without going through clickUp. An item being dragged is handed back through
	 * screen.eb.putDownItem at posSelected, which pickUpItem set to the pick-up cell.
	 */
	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
		hasMoved = false;
		if (isMoveItem) {
			multiSelect = false;
			multi.removeAllElements();
			isMoveItem = false;
			screen.eb.putDownItem(fromType, goodType, posSelected);
			screen.eb.delEchoArea(-3);
			screen.eb.clearActive();
			screen.eb.setEchoImg(null);
		}
	}

	/**
	 * 触屏抬起
	 */
	@Override
	public void clickUp() {
		int px = (PointerUtil.s_iPointerReleasedX - super.ui.screen_x) ;
		int py = (PointerUtil.s_iPointerReleasedY - super.ui.screen_y);
		hasMoved = false;
		slide = true;
		// It counts as a tap only if no item is being dragged and the release is within
		// Defaults.CLICK_UP_OFF of the press on both axes.
		if (!isMoveItem && Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			// 点击选中情况如下
			whichSelected = (byte) calculateWhich(px, py);
			// Example: offy -150, distance 75, 4 columns: 2 rows are scrolled past, so the slot is
			// 8 + whichSelected.
			int curSelected = getPosSelected();
			if (isNeedAddPack && curSelected == allNum - 1) {// 是要添加背包
				clickAddPack();
				return;
			}

			if (curSelected < allNum) {// 在边界内

				// 双击事件处理
				if (isDoubleClick && canTriggerDC) {// 是双击
					if (boxs != null && curSelected < boxs.length && boxs[curSelected] != null) {
						setActive(5);
					}
					Log.i("nani", "DoubleClick空白区域");
					// 双击处理后，所有状态复原
					canTriggerDC = false;
					canOpenMenu = false;
				}

				// Single-tap handling is skipped when action is 5; the double-click branch above
				// calls setActive(5) for an occupied slot.
				if (action != 5) {
					posSelected = curSelected;
					// A tap on an occupied slot outside multi-select opens the menu at once when
					// isNeedOpenMenu is set, then calls setActive(1).
					if (boxs != null && posSelected < boxs.length && boxs[posSelected] != null && !multiSelect) {
						// 判断是否需要开启菜单
						lastClickUp = System.currentTimeMillis();
						canOpenMenu = true;
						if (isNeedOpenMenu) {
							openMenu();
						}

						setActive(1);
					}
					if (multiSelect && boxs != null && curSelected < boxs.length) {// 多选状态下
						addMultiPos(curSelected);
					}
				}
			}
			Log.i("UI_GoodsBox", "whichSelected=" + whichSelected + " getPosSelected()="
					+ curSelected);
		}
		slide = false;
		waitTime = 0;
		// The drop uses movePos as the last draw left it.
		if (isMoveItem) {// 判断是否在进行拖动
			putDownItem();
			isMoveItem = false;
			screen.eb.delEchoArea(-3);
			screen.eb.clearActive();
		}
	}

	/** 点击添加背包 */
	private void clickAddPack() {
		screen.gameWorld.sendQuickAddPackMaxNumMessage(goodType);
	}

	/** 打开菜单 */
	public void openMus() {
		// Needs boxs to be non-null and the computed slot to be below its length. dx and dy are
		// rebuilt from the offsets of the last draw, so the menu can open without a tap.
		posSelected = getPosSelected();
		if (boxs[posSelected] != null) {
			dx = x + ox + (posSelected % numHorizon) * distance;
			dy = y + oy + (posSelected / numHorizon) * distance + offy;
			openMenu();
		}
	}

	/** 打开物品菜单 */
	private void openMenu() {
		// Nothing happens for a source that UI_GOODS_MENU does not list. The menu position is the
		// selected cell relative to the full-screen UI origin.
		if (UI_GOODS_MENU.hasFromType(fromType)) {
			screen.addGoodMenu(fromType, goodType, posSelected, dx - UIConstants.UI_FULL_LEFT_X, dy - UIConstants.UI_FULL_TOP_Y, true, boxs);
			if (commonGoodsMenu != null) {
				// A custom menu handler is passed to the UI with id 56, cast to UI_GOODS_MENU, and
				// to Tips.
				GameUi gameUi = ui.vs.getUiById(56);
				if (gameUi != null) {
					((UI_GOODS_MENU) gameUi).setCommonGoodsMenu(commonGoodsMenu);
					Tips.commonGoodsMenu = commonGoodsMenu;
				}
			}
			// The item comes from getSelect, which recomputes the index from whichSelected and
			// offy.
			screen.setRoleGoodsInMenu(boxs[getSelect()]);
		}
	}

	private void putDownItem() {
		// A move request goes out only when the item landed on a different cell; slot numbers are
		// sent as bytes, so values above 127 wrap.
		if (pickUpPos != movePos) {// 移动到了不相同的位置
			multiSelect = false;
			multi.removeAllElements();
			screen.eb.delEchoArea(-2);
			screen.eb.delEchoArea(-3);
			screen.moveOrSuperpositionItem(goodType, (byte) pickUpPos, (byte) movePos, (byte) 0);
		}
		// The drag image is cleared whether or not anything moved.
		screen.eb.setEchoImg(null);
		moveItemImg = null;
		GDataManager.SystemGC();
	}

	/**
	 * 改变二维化选择
	 */
	public void changeSelected() {
		posSelected = getPosSelected();
	}

	/**
	 * 改变二维化的显示菜單
	 */
	public void changeInfoState() {
	}

	private int getPosSelected() {
		// Rows scrolled past are |offy| / distance, using whole rows only, times the column count,
		// plus the visible-relative cell.
		return (Utils.abs(offy) / distance * numHorizon + whichSelected);
	}

	private int getPointPos(int px, int py) {
		int k = calculateWhich(px, py);
		// Same rule as getPosSelected, but for any point; used for the long-press slot and the
		// drop target.
		return Utils.abs(offy) / distance * numHorizon + k;
	}

	/**
	 * 计算选择框
	 * 
	 * @param px
	 * @param py
	 */
	private int calculateWhich(int px, int py) {
		// Coordinates are relative to the screen origin. Example: px - x = 160 with distance 75
		// gives column 2. A column past the last one is clamped to the last column.
		int ux = (px - x) / distance;
		if (ux >= numHorizon) {
			ux = numHorizon - 1;
		}
		// Only the column is clamped; a point below the visible rows gives a larger index, which
		// callers check against boxs.length or allNum.
		int uy = (py - y) / distance;
		return (uy * numHorizon + ux);
	}

	/**
	 * 显示物品名
	 */
	public void drawShowName(int x, int y, int off_x, int off_y, int w, int h, RoleGoods good, GL10 gl) {
		// Here x, y, w and h are the cell position and box size passed in; the fields this.x and
		// this.y give the box bounds. The label starts boxW below the cell.
		int i = y + boxW;
		if (!isShop) {
			String temp[] = FontUtils.splitStringOneScreen(good.getName(), w);
			int wh = FontUtils.getStringHeight("好");
			int StringWidth = FontUtils.getStringWidth(temp[0]) + 2;
			int gap = 3;
			// The label moves left 2 pixels at a time until its right edge fits inside the box.
			while (x - off_x + StringWidth > this.x + w) {
				x -= 2;
			}
			// If the label would fall below the box, it is moved above that point by the text
			// height plus two gaps.
			if (i - off_y > this.y + h) {
				i = i - (temp.length * wh) - (2 * gap);
			}
			GUtils.drawAlphaImage(0, x - gap, i - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length * wh + 9), gl);
			GUtils.setColor(0xffff4141);
			GUtils.drawRect(gl, x - gap, i - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length * wh + 9));
			// The quality colour is indexed by the item's color value and made fully opaque.
			int color = CommonConstants.QUALITYCOLOR[good.color] | 0xff000000;
			for (int c = 0; c < temp.length; c++) {
				FontUtils.drawString(temp[c], x, i + (c * wh), Defaults.TOP_LEFT, -1, color, gl);
			}
		} else {
			// Shop items are drawn by the screen's goods-info drawer with a price caption and a
			// width reduced by boxW.
			String temp[] = FontUtils.splitStringOneScreen(good.getName(), w - boxW);
			int wh = FontUtils.getStringHeight("好");
			int StringWidth = FontUtils.getStringWidth(temp[0]) + 2;
			screen.getBuffimgWidHei(StringWidth, temp.length);
			screen.drawGoodsInfo(gl, x, i, -1, temp, "售价：", x + w, i + h, boxW);
		}
	}

	/**
	 * 释放快捷
	 */
	@Override
	public void releaseActive() {
	}

	@Override
	public void infoDialogClose() {
		// Clearing slide lets the next clickDown start a fresh gesture.
		slide = false;
	}

	public byte getSelect() {
		// Same index as getPosSelected, cast to byte, so indexes above 127 wrap to negative.
		return (byte) (Utils.abs(offy) / distance * numHorizon + whichSelected);
	}

	public void clearOffsety() {
		offy = 0;
	}

	public int getFocusBoxId(){
		// Needs boxs to be non-null and an item at posSelected.
		return boxs[posSelected].id;
	}
	
	public RoleGoods getFocusGoods(){
		// Returns null past the array end; boxs itself must be non-null.
		if(posSelected >= boxs.length)
			return null;
		else
			return boxs[posSelected];
	}
}
