/*
 * Shows a scrollable grid of goods cells for the pay store and packs, with each cell's icon, a
 * shortened name and price info, and lets the player tap cells to select them and long-press to
 * drag goods to another cell. setSelfProperty must run first: it sizes the grid and computes
 * numHorizon, rows and the content height that draw, update and the hit tests rely on. Touch flows
 * clickDown → update (scroll, snap, long-press pickup) → clickUp (select, open menu, drop). offy
 * is the shared vertical scroll offset: it is zero or negative when scrolled down and turns a
 * visible cell index into an absolute one.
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
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_GoodsBox_PayStore extends UI_Super {
	private ICommonGoodsMenu commonGoodsMenu;//通用的物品点击菜单
	public int leng;
	public String[] position;
	public boolean showNoOpen;

	public UI_GoodsBox_PayStore(GameUi ui) {
		super(ui);
		type = 29;
		screen = (GameScreen) ui.vs;
	}
	
	private boolean canMoveGood = false;
	/**
	 * When false, waitForMove never picks anything up, so long-press dragging is off.
	 */
	public void setMove(boolean f){//设置是否能移动物品
		canMoveGood = f;
	}
	private boolean isInMyPack = false;//该UI是否在我的背包界面上
	public void setIsInMyPack(boolean f){
		isInMyPack = f;
	}
	private boolean canOpenMenu = true;//是否可以打开菜单
	public void setCanOpenMenu(boolean f){
		canOpenMenu = f;
	}
	private boolean canSelectedActive = false;//是否可以神灵被选中后，上层框框停留在被选中格子上
	public void setCanSelectedActive(boolean f){
		canSelectedActive = f;
	}
	/**
	 * Only used by setSelfProperty when boxs is not null and it isn't a shop; any value above 0
	 * then overrides both openNum and allNum.
	 */
	private int goodsMaxNum = 0;//如果是动态背包，则可以由外面设置，
	public void setGoodsNum(int n){
		goodsMaxNum = n;
	}

	public RoleGoods[] boxs;// 物品数组
	private boolean isShop = false;
	public byte goodType = 0;// 箱子类型，根据类型取图标
	private int fromType = -1;//物品菜单类型
	/**
	 * 
	 * @param b 物品数组
	 * @param type 箱子类型
	 * @param count
	 *            要显示的格子数（商店时为所有的物品格数；b为null时为开启和总格数）
	 * @param sh 是否是商店
	 * @param fromType 物品菜单类型
	 */
	public void setSelfProperty(RoleGoods[] b, byte type, int count, boolean sh, int fromType) {
		this.fromType = fromType;
		goodType = type;// background cell type
		// The frame takes 5 units on every side, so the inner area is 10 smaller in each
		// dimension. Because x, y, w and h are changed in place, a second call shrinks them again.
		x += 5;// 由于这个控件本身是边框框掉5个单位哟，所以offx＋5，offy同理
		w -= 10;
		y += 5;
		h -= 10;

		isShop = sh;
		boxs = b;
		// Cells per row come from the inner width: w = 370 gives 370 / 180 = 2 columns.
		numHorizon = w / distance_row;

		if (boxs != null) {
			if (sh) {// 表示商店里所有的物品格数
				allNum = count;
				openNum = b.length;
			} else {
				if (goodsMaxNum > 0) {// 有在代码里设置格子数
					openNum = goodsMaxNum;
					allNum = goodsMaxNum;
				} else {
					// 得到玩家已开启的包袱格子数
					openNum = boxs.length;
					// 得到该包袱的格子总数
					allNum = b.length;
				}
			}
		} else {
			openNum = count;
			allNum = count;
		}

		if (boxs != null) {
			this.screen.getPackIcon(type);
		}

		// Rows are allNum / numHorizon rounded up; 7 cells in 2 columns give 4 rows.
		if ((allNum % numHorizon) == 0) {
			rows = (int) (allNum / numHorizon);
		} else {
			rows = (int) (allNum / numHorizon) + 1;
		}

		// Rounds the row pitch up to a multiple of 5 (79 becomes 80) so the 5-unit steps used for
		// snapping in update can land exactly on row boundaries.
		while (distance % 5 != 0) {
			distance++;
		}
		setContentH(rows * distance, 5);
	}

	private int rows = 0;// 最大能显示的行数
	private final int boxW = 69;
	private int distance = 79;// 同一列的格子的间隔距离
	private int distance_row = 180;// 同一行的格子间隔
	private int numHorizon = 0;// 横排的格子数
	private int name_h = 24;// 物品名称的高度
	/**
	 * Computed when the field is set up, while distance is still 79, so it stays 55 after
	 * setSelfProperty rounds distance to 80.
	 */
	private int money_h = distance - name_h;// 出售价格的高度
	private int openNum = 0;// 已开启的背包格数
	private int allNum = 60;// 该包袱的最大格数

	public void draw(GL10 gl, int ofx, int ofy) {
		if (wpkImg == null) {
			wpkImg = GUtils.createImage("dg/wpwk_.n");// 格子轮廓
		}
		if (img1 == null)// 开启的格子
			img1 = GUtils.createImage("dg/wpk_1.n");
		if (img2 == null) {// 未开启的格子
			img2 = GUtils.createImage("dg/wpk_2.n");
		}
		if (img3 == null) {
			img3 = GUtils.createImage("dg/xqzt.n");
		}
		if (img4 == null) {
			img4 = GUtils.createImage("dg/dxzt.n");
		}
		if (bgClip == null) {
			bgClip = GUtils.createImage("dg/storebg.n");
		}
		/******************************************************/
		Rect rec = GLClipArea.getClipBounds();
		// Everything up to GLClipArea.finish, including scrolled rows, is clipped to the box; the
		// previous clip rect is saved so it can be restored at the end.
		GLClipArea.begin(x + ofx - 5, y + ofy - 5, w << 1, h + 15);
		// Cell c sits in column c % numHorizon and row c / numHorizon; offy shifts every row
		// vertically. Cells at or past openNum get the not-yet-opened image.
		for (int c = 0; c < allNum; c++) {
			if (c >= openNum) {
				img2.draw(gl, x + ofx + (c % numHorizon) * distance_row, y
						+ ofy + ((c / numHorizon) * distance) + offy);
			} else {
				img1.draw(gl, x + ofx + (c % numHorizon) * distance_row, y
						+ ofy + ((c / numHorizon) * distance) + offy);
			}
			if(boxs != null){
				if(c < boxs.length){
					bgClip.draw(gl, x + icon_x + ofx + (c % numHorizon)
							* distance_row - 7, y + icon_y + ofy
							+ (c / numHorizon) * distance + offy - 7);
					screen.paintGoodIcon(gl, x + icon_x + ofx
							+ (c % numHorizon) * distance_row + 2, y + icon_y
							+ ofy + (c / numHorizon) * distance + offy + 2,
							boxs[c],isInMyPack);
					// 画物品名称 和身上的价格
					int prevSelected = screen.gameWorld.PayGoodsSelected;
					screen.gameWorld.PayGoodsSelected = (byte)c;
					drawShowName(x + icon_x + ofx + (c % numHorizon) * distance_row
							+ 2 + boxW, y + icon_y + ofy + (c / numHorizon)
							* distance + offy + 2, ofx, ofy, distance_row
							- distance - 10, money_h, boxs[c], gl);
					screen.gameWorld.PayGoodsSelected = (byte) prevSelected;
				}
			}
			/******************** icon ********************/
			if (c == posSelected) {//如果当前格子是被选中的格子
				dx = x + ofx + (c % numHorizon) * distance_row;
				dy = y + ofy + ((c / numHorizon) * distance) + offy;
			}
			
			//如果是移动物品，则改变确定地点的颜色
			if (isMoveItem && c == getPointPos(moveImgx - MOVEOFF, moveImgy - MOVEOFF)) {
				movePos = c;
				GUtils.fillRect(gl, x + ofx + (c % numHorizon)
						* distance_row, y + ofy + (c / numHorizon) * distance
						+ offy, boxW, boxW, 0xffffff00);
			}
		}

		UIUtils.drawScrolBar(rows * distance,h,offy, x + ofx + w - 10, y + ofy, h + 10, gl);

		// 显示选中框
		if (!active) {
			if(img3 != null){
				img3.draw(gl, dx, dy);// 选中框
			}
		} else {
			if(img4 != null){
				// whichSelected counts from the top visible row, so this frame is placed without
				// offy.
				img4.draw(gl, x + ofx + (whichSelected % numHorizon) * distance_row, y
						+ ofy + (whichSelected / numHorizon) * distance);// 点击框
			}
		}

		GLClipArea.finish();
		
		// 移动道具
		if(isMoveItem){
			if(moveItemImg != null){
				if(PointerUtil.s_iPointerDraggedY != -1 && PointerUtil.s_iPointerDraggedX != -1){
					moveImgx =  PointerUtil.s_iPointerDraggedX-ui.screen_x-MOVEOFF;
					moveImgy =  PointerUtil.s_iPointerDraggedY-ui.screen_y-MOVEOFF;
				}
				moveItemImg.draw(gl, moveImgx - (int) moveItemImg.imageW * 2 / 3,
						moveImgy - (int) moveItemImg.imageH * 2 / 3, 100, 100);
			}
		}
		
		GLClipArea.resumeRec(rec);
	}
	//设该包中箱子里的东西
	public void setBox(RoleGoods[] box, int tp) {
		// Replacing the contents resets the scroll and the selection back to the first cell.
		boxs = box;
		if (boxs != null) {
			this.screen.getPackIcon((byte) tp);
		}
		offy = 0;
		dy = 0;
		dx= 0;
		posSelected = 0;
		goodType = (byte) tp;
	}

	public void release() {
		UiImageManager.realeaseClip(wpkImg);
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(img3);
		UiImageManager.realeaseClip(img4);
		UiImageManager.realeaseClip(moveItemImg);
		UiImageManager.realeaseClip(bgClip);
	}

	private final int SLIDE_SPEED = 5;
	private int dx = 0, dy = 0;// 要画选中框的坐标

	public void setFocus(boolean flag) {
	}

	private GLClip img1 = null, img2 = null, img3 = null, img4 = null;
	private GLClip wpkImg = null;// 格子图片
	private GLClip bgClip = null;
	private final int icon_x = 2;// 图标距离背景图左上角的x距离
	private final int icon_y = 3;// 图标距离背景图左上角的y距离

	public void update() {
		refreshBox();
		
		super.update();
		
		calculateY();
		// 停止滑动后，自动调整y，使得格子都能对齐显示
		if (canSlide()) {
			if (!slide) {
				if(scroller != null && scroller.isFinished()){
					while ((offy % 5) != 0) {
						offy++;
					}
					int temp = Utils.abs((offy % distance));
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
			}
		}

		if(slide){//如果有拖动现象，则根据拖动的坐标来走动，并限制边框
			byte state = moveUp();
			// Scrolling is ignored while an item is dragged. Setting the dragged Y to −1 after
			// each move means one pointer sample is applied only once.
			if (canSlide() && !isMoveItem) {
				if (state == 0) {// 向上
					offy -= slide_dis;
					// Clamps at the bottom, allowing distance/3 of overscroll. With rows 4,
					// distance 80 and h 200, offy stops at −(320−200)−26−40 = −186.
					if (Utils.abs(offy) + h > rows * distance + distance / 3+h%distance) {
						offy = -(rows * distance - h) - distance / 3-h%distance;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
				if (state == 1) {// 向下
					offy += slide_dis;
					// At the top, offy may reach distance/3 (26 when distance is 80) of overscroll
					// before the snap brings it back.
					if (offy > distance / 3) {
						offy = distance / 3;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
			}
			waitForMove(state);
		}
	}

	//判断是否需要刷新包裹
	private void refreshBox(){
		// When the screen raises NEED_FRESH, the goods of this box type are reloaded from the pack
		// and the flag is cleared, so the reload happens once.
		if(screen.sendChangeGoodPos == GameScreen.NEED_FRESH){
			boxs = screen.gameWorld.pack.getGoodsFromPackOfType(goodType);
			screen.sendChangeGoodPos = 0;
		}
	}

	// 长时间按住不动时拿起物品
	private void waitForMove(byte state){
		if(canMoveGood){
			// Any scroll movement marks the touch as moved, which blocks a pickup until clickUp
			// clears hasMoved.
			if(state != 2){
				hasMoved = true;
			}
			if(!hasMoved){
				if(PointerUtil.s_iPointerDraggedX != -1 && PointerUtil.s_iPointerDraggedY != -1){
					nowX =  PointerUtil.s_iPointerDraggedX - ui.screen_x;
					nowY =  PointerUtil.s_iPointerDraggedY - ui.screen_y;
				}
				// The finger must stay within 12 units of the press point. The item is picked up
				// on the fourth such update in a row, since waitTime must exceed WAIT (3). Moving
				// further resets the count.
				if(Utils.abs(nowX - lastPx) < 12
						&& Utils.abs(nowY - lastPy) < 12){
					waitTime ++;
					if(waitTime > WAIT){
						if(state == 2){
							if(!isMoveItem){
								if(boxs != null){
									int pos = getPointPos(lastPx, lastPy);
									if(pos < boxs.length){
										if(boxs[pos] != null){
											pickUpItem(pos);
										}
									}
								}
							}
						}
					}
				}else{
					waitTime = 0;
				}
			}
		}
	}
	
	private void pickUpItem(int pos) {
		pickUpPos = pos;
		movePos = pos;
		isMoveItem = true;
		// The drag icon is looked up by the goods' iconId as a string key. The drag starts at the
		// press point.
		moveItemImg = getItemImg(pos);
		waitTime = 0;
		moveImgx = lastPx;
		moveImgy = lastPy;
	}

	private GLClip getItemImg(int pos) {
		return (GLClip) screen.gameWorld.iconHash.get(String
				.valueOf(boxs[pos].iconId));
	}

	public void calculateY() {
	}

	private boolean canSlide() {
		return rows * distance > h;
	}

	private boolean isMoveItem = false;//是否是移动包袱状态
	private int moveImgx = 0;//拖动图片x
	private int moveImgy = 0;//拖动图片y
	private GLClip moveItemImg;//拖动图片
	private int movePos = 0;//释放拖动时所选择到的格子
	private int pickUpPos = 0;//拿起时所选择到的格子
	private final int MOVEOFF = 30;//坐标修正偏移量
	private final int WAIT = 3;//等待时间。
	private int waitTime = 0;//等待时间。
	private int nowX = 0;//当前现在坐标
	private int nowY = 0;	
	private boolean hasMoved = false;//判断是否按下后移动过，如果移动过，则不长时间按下也不采用
	private int lastPx;
	private int lastPy;
	private int tempK = 0;// 方向
	private int slidey = 0;// 滑动y轴坐标
	private int slide_dis = 0; //滑动距离
	/**
	 * Cancels a touch in progress; an item still being dragged is dropped on the last highlighted
	 * cell.
	 */
	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
		if(isMoveItem){
			putDownItem();
			isMoveItem = false;
		}
	}

	/**
	 * 实现方式： 初始值为0，按下时赋原始坐标，在draw时值有改变。
	 * 每次上整或下整，值置为0
	 * 
	 * @return 0表示向上，1表示向下，2表示未改变
	 */
	private byte moveUp() {// 判断滑动是向上还是向下
		int direction = 2;// 0表示向上，1表示向下，2表示未改变

		// A slidey of 0 means there is no reference Y yet, so the first drag sample only sets the
		// reference.
		if (slidey == 0) {
			if(PointerUtil.s_iPointerDraggedY != -1){
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		} else {
			if(PointerUtil.s_iPointerDraggedY != -1){
				tempK = PointerUtil.s_iPointerDraggedY - slidey;
				slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
				// Moves under 2 units re-anchor the reference and consume the sample, and the
				// result stays 2 (no change). Larger moves set slide_dis, which update applies to
				// offy.
				if(slide_dis < 2){
					slidey = PointerUtil.s_iPointerDraggedY;
					PointerUtil.s_iPointerDraggedY = -1;
				}else{
				if (tempK > 0) {
					direction = 1;
					slidey = PointerUtil.s_iPointerDraggedY;
				} else if (tempK < 0) {
					direction = 0;
					slidey = PointerUtil.s_iPointerDraggedY;
				} else {
					direction = 2;
					slidey = PointerUtil.s_iPointerDraggedY;
				}
				}
			}
		}
		return (byte) direction;
	}
	public void clickDown() {
		if (!slide) {
			slide = true;
			// Press coordinates are stored relative to the UI's screen origin, matching the
			// release and drag coordinates used later.
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
			
			nowX = lastPx;
			nowY = lastPy;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	private boolean isConfirm;
	public boolean isConfirm(){
		return isConfirm;
	}
	
	private byte whichSelected = 0;// 画在第几个格子上
	private byte shopSelected = 0;// 画在第几个格子上
	private int posSelected = 0;// 被选中的格子
	public void clickUp() {
		int x1 = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int y1 = PointerUtil.s_iPointerReleasedY - ui.screen_y;

		hasMoved = false;
		slide = true;// 有相对移动
		// Only a release close to the press point counts as a tap; a longer move was a scroll or a
		// drag.
		if (Utils.abs(lastPx - x1) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - y1) < Defaults.CLICK_UP_OFF) {// 因为人的手指不会很准，没有值，所以要有个范围值
			
			whichSelected = (byte) calculateWhich(x1, y1);
			
			// Turns the visible index into an absolute one: with offy −160, distance 80, 2 columns
			// and whichSelected 1, the result is 160/80*2+1 = 5. Tapping the cell that is already
			// selected sets isConfirm.
			int curSelect = getPosSelected();
			if(curSelect == posSelected){
				isConfirm = true;
			}else{
				isConfirm = false;
			}
			if (curSelect < allNum) {//防止点击的在没有物品的格子上
				posSelected = curSelect;
				shopSelected = (byte) curSelect;
				setActive(1);
				if(boxs != null){
					if(posSelected < boxs.length){
						if(boxs[posSelected] != null){
							if(canSelectedActive){
								setActive(1);
							}
							openMenu();
						}
					}
				}
				shopSelected = (byte) curSelect;
			}
			Log.i("UI_GoodsBox",
					"whichSelected=" + whichSelected + " getPosSelected()="
							+ getPosSelected());
		}
		slide = false;// 无相对移动
		//手指离开屏幕后，滑动现象消失
		if(isShop){
			// In a shop, the tapped cell becomes the shared PayGoodsSelected index after the tap
			// is handled.
			screen.gameWorld.PayGoodsSelected = shopSelected;
		}
		waitTime = 0;
		if(isMoveItem){
			putDownItem();
			isMoveItem = false;
		}
	}

	
	private GameScreen screen;
	private void openMenu() {
		if(canOpenMenu){				
			if(UI_GOODS_MENU.hasFromType(fromType)){
				// The menu is placed at the selected cell's frame position, taken relative to the
				// full-screen UI origin.
				screen.addGoodMenu(fromType,goodType, posSelected, dx - UIConstants.UI_FULL_LEFT_X, 
					dy - UIConstants.UI_FULL_TOP_Y, true,boxs);
				// When a custom menu is set, it is installed on the goods menu UI (id 56) and also
				// in Tips.
				if(commonGoodsMenu != null){//如果是其他普通的菜单，则替换菜单
					GameUi menuUi = screen.getUiById(56);
					if(menuUi != null){
						((UI_GOODS_MENU)menuUi).setCommonGoodsMenu(commonGoodsMenu);
						Tips.commonGoodsMenu = commonGoodsMenu;
					}
				}
				screen.setRoleGoodsInMenu(boxs[getSelect()]);
			}
		}
	}

	private void putDownItem() {
		// The pick-up and drop indices are passed as bytes; the screen moves or stacks the item
		// between those cells.
		screen.moveOrSuperpositionItem(goodType, (byte)pickUpPos,
				(byte)movePos, (byte)0);
		moveItemImg = null;
		GDataManager.SystemGC();
	}

	public void changeSelected() {
		posSelected = getPosSelected();
	}

	public void changeInfoState() {
	}

	private int getPosSelected() {
		return (Utils.abs(offy) / distance * numHorizon + whichSelected);
	}
	
	/**
	 * 根据物品坐标获得此点物品格子的位置
	 * @param x1
	 * @param y1
	 * @return
	 */
	private int getPointPos(int x1,int y1){
		int r_pos = calculateWhich(x1,y1);
		return (Utils.abs(offy) / distance * numHorizon + r_pos);
	}
	
	private int calculateWhich(int x1, int y1) {
		// The column is clamped to the last column, so taps in the right margin still hit a cell.
		// A point below the last cell returns the previous whichSelected. With x1−x = 200, y1−y =
		// 90 and 2 columns, the index is row 1 × 2 + column 1 = 3.
		int tempX = Math.min((x1 - x) / distance_row, numHorizon - 1);
		int tempY = (y1 - y) / distance;
		int pos = (tempY * numHorizon + tempX);
		return pos >= allNum ? whichSelected : pos;
	}

	/**
	 * 画物品的名字和身上的价格
	 * 
	 * @param x
	 * @param y
	 * @param off_x
	 * @param off_y
	 * @param w
	 * @param h
	 * @param good
	 * @param gl
	 */
	public void drawShowName(int x, int y, int off_x, int off_y, int w, int h,
			RoleGoods good, GL10 gl) {
		String drawName = good.name;
		// Names longer than 4 characters are cut to 4 characters plus "...". The price info is
		// drawn one name height (24) below the name.
		if (good.name.length() > 4) {
			drawName = drawName.substring(0, 4) + "...";
		}
		// 物品名字
		FontUtils.drawString(drawName, x, y,Defaults.TOP_LEFT,-1,-1, gl);
		screen.setGoodsInfoWH(w, name_h,true);
		screen.drawGoodsInfo(gl,x,y+name_h,-1, null,"", x+w, y+name_h*2, w);

	}

	@Override
	public void releaseActive() {

	}

	@Override
	public void infoDialogClose() {
		slide = false;
	}

	public byte getSelect() {
		int i = whichSelected + (Utils.abs(offy) / distance * numHorizon);
		return (byte) i;
	}

	public void clearOffsety() {
		offy = 0;
	}
	public int getFocusBoxId(){
		return boxs[posSelected].id;
	}
	public RoleGoods getFocusGoods(){
		// Returns null when the selection is past the end of the goods array.
		return (posSelected>=boxs.length)?null:boxs[posSelected];
	}
	public byte[] getSingleSelectIndex(){
		byte[] index = new byte[1];
		index[0] = getSelect();
		return index;
	}

	public ICommonGoodsMenu getCommonGoodsMenu() {
		return commonGoodsMenu;
	}

	public void setCommonGoodsMenu(ICommonGoodsMenu commonGoodsMenu) {
		this.commonGoodsMenu = commonGoodsMenu;
	}

	
}
