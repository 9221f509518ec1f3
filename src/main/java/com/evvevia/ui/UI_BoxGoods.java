/*
 * Shows a scrollable grid of item cells and lets the player select or rearrange items by touch.
 * setSelfProperty must run first: it fixes the column count numHorizon, the row count and the
 * content height. draw uses these to lay out allNum cells: the first openNum use the opened
 * background, and items come from boxs, tinted when a fill colour is given. update turns vertical
 * drags into the scroll offset offy and eases it onto row boundaries afterwards; holding still
 * picks an item up. clickUp either selects the tapped cell or drops a carried item, and original
 * also drops one.
 */
package com.evvevia.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 宝箱界面
 * 
 */
public class UI_BoxGoods extends UI_Super {
	/** 当前界面状态是否可选择处理 */
	private boolean canSelect = true;
	/** 宝箱图片数组 */
	public GLClip[] boxs;
	/** 宝箱名称数组 */
	public String[] box_names;
	/** 宝箱填充颜色数组 */
	private int[] box_fillColors;
	/**存放position 的数组*/
	public String[] position;
	/** 背景图片 */
	private GLClip boxBkg = null;
	/** 横向需要绘制的宝箱个数 */
	private int numHorizon = 0;
	/** 纵向需要绘制的宝箱个数 */
	private int rows = 0;
	/** 每格的宽度 */
	private final int boxW = 69;
	/** 每格之间间距 */
	private int distance = 75;
	/** 宝箱开启个数 */
	private int openNum = 0;
	/** 宝箱总数 */
	private int allNum = 60;
	/** 滑动速度 */
	private final int SLIDE_SPEED = 5;
	/**图标帧*/
	private GLClip moveItemImg;
	/**拾起来的物品*/
	private GLClip pickUpGood;
	/**
	 * Screen position of the selected cell, found in draw's cell loop and then used for the
	 * highlight frame and the name label.
	 */
	private int dx = 0;
	private int dy = 0;
	/**已开启格子的背景*/
	private GLClip img1 = null;
	/**未开启格子的背景*/
	private GLClip img2 = null;
	/**点击选中状态*/
	private GLClip img3 = null;
	
	private GLClip img4 = null;
    /** 是否显示未开启宝箱 */
    public boolean showNoOpen = false;
	/**拖动物品图标的偏移*/
	private final int MOVEOFF = 30;
	/**移动需要的等待帧*/
	private final int WAIT = 3;
	/**移动等待时间*/
	private int waitTime = 0;
	/**否进入移动物品*/
	private boolean isMoveItem = false;
	
	/**
	 * Press point relative to the ui screen origin, saved in clickDown; used to tell a tap from a
	 * drag and to find the cell to pick up.
	 */
	private int lastPx;
	private int lastPy;
	/**移动物品坐标*/
	private int moveImgx = 0;

	private int moveImgy = 0;
	/**物品要放下的目标位置*/
	private int movePos = 0;
	/**拾取的物品位置*/
	private int pickUpPos = 0;
	
	/**
	 * Enables drag-to-move; waitForMove does nothing while this is false.
	 */
	private boolean canMoveGood = false;

	public UI_BoxGoods(GameUi ui) {
		super(ui);
		type = 17;
	}
	
	public boolean isCanSelect() {
		return canSelect;
	}
	
	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}
	
	public void setSelfProperty(GLClip[] box_images, String[] box_names, int[] fillColor, int boxnum) {
		boxs = box_images;
		this.box_names = box_names;
		box_fillColors = fillColor;
		// Columns are counted before distance is rounded below; w must be at least distance or the
		// modulo that follows divides by zero. Example: w=400 gives 5 columns, and allNum=23 gives
		// rows=5 by rounding up.
		numHorizon = w / distance;
		openNum = boxs != null ? boxs.length : 0;
		allNum = boxnum;
		if(boxs != null)
			((GameScreen)ui.vs).getPackIcon(type);
		if(allNum%numHorizon == 0) {
			rows = allNum / numHorizon;
		} else {
			rows = allNum / numHorizon + 1;
		}
		// Keeps the row pitch a multiple of SLIDE_SPEED, so the snapping in update can land offy
		// exactly on a row boundary.
		while(distance%5!=0){
			distance++;
		}
		// When every row fits, the grid is centred by half the unused width plus the gap beyond
		// boxW; >> applies to the whole sum. Example: (400-375+6)>>1 = 15.
		if (rows <= h / distance){
			x = x + (w - (numHorizon * distance) + (distance - boxW) >> 1);
		}
		GLClip tempImg = GUtils.createImage("dg/box_bkg.n");
		boxBkg = GUtils.getBigImg(tempImg, w-10, h+10);
		// The scroller's content height is the full grid height, rows*distance.
		setContentH(rows * distance, SLIDE_SPEED);
	}

	@Override
	public void draw(GL10 gl, int ofx, int of_y) {
		if(img1==null)
			img1 = GUtils.createImage("dg/wpk_1.n");
		if(img2==null)
			img2 = GUtils.createImage("dg/wpk_2.n");
		if(img3 == null)//点击选中状态
			img3 = GUtils.createImage("dg/dxzt.n");
		if(img4 == null)//鼠标移动选中状态
			img4 = GUtils.createImage("dg/xqzt.n");
		
		// The caller's clip is saved here and put back at the end of draw.
		Rect rec = GLClipArea.getClipBounds();
		
		GLClipArea.begin(x + ofx - 5, y + of_y, w << 1, h + 10);
		if(boxBkg!=null){
			GUtils.drawBitmap(boxBkg, x + ofx, y + of_y, gl);
		}
		// Inner padding for the cells, undone before the scroll bar is drawn.
		ofx += 4;
		of_y += 1;
		// Cell c sits at column c%numHorizon and row c/numHorizon; with 5 columns, c=7 is drawn
		// 150 px right and 75 px down, plus the scroll offset offy.
		for(int c = 0; c < allNum; c++) {
			if(c >= openNum){
				img2.draw(gl, x + ofx + c%numHorizon * distance, y + offy + c/numHorizon * distance + of_y);
			}else{
				img1.draw(gl, x + ofx + c%numHorizon * distance, y + offy + c/numHorizon * distance + of_y);
			}
			if(boxs != null && c<boxs.length && boxs[c] != null) {
				// A fill colour of -1, or no colour entry at all, draws the item untinted.
				if(box_fillColors!=null && c<box_fillColors.length && box_fillColors[c]!=-1){
					((GameScreen)ui.vs).paintIcon(gl, boxs[c], x + ofx + c%numHorizon * distance+5, y + of_y + c / numHorizon * distance + offy+5, box_fillColors[c]);
				}else{
					boxs[c].draw(gl, x + ofx + c%numHorizon * distance+5, y + of_y + c / numHorizon * distance + offy+5);
				}
			}
			if(c==posSelected){
				dx = x + ofx + c%numHorizon * distance;
				dy = y + of_y + c / numHorizon * distance + offy;
			}
			// While an item is carried, the cell under the dragged icon is filled yellow and
			// remembered as the drop target.
			if(isMoveItem && c==getPointPos(moveImgx-MOVEOFF, moveImgy-MOVEOFF)){
				movePos = c;
				int startX = x+ofx;
				int cellX = startX + c%numHorizon * distance;
				int cellY = y + of_y + c / numHorizon * distance;
				GUtils.fillRect(gl, cellX, cellY + offy, 69, 69, 0xFFFFFF00);
			}
		}
		ofx -= 4;
		of_y -= 1;
		
		UIUtils.drawScrolBar(rows*distance, h, offy, x + ofx + w - 10, y + of_y, h + 10, gl);
		// An inactive widget shows the img3 frame and the item name; an active one shows only the
		// img4 frame.
		if(!active){
			if(img3!=null && canSelect)
				 GUtils.drawBitmap(img3, dx, dy, gl);
			if (box_names != null && posSelected<box_names.length && box_names[posSelected] != null) {
				drawShowName(dx, dy, ofx, of_y, w, h, box_names[posSelected], gl);
			}
		}else{
			if(img4!=null && canSelect)
				GUtils.drawBitmap(img4, dx, dy, gl);
		}	
		if(isMoveItem && moveItemImg!=null){
			// A dragged coordinate of -1 means no new reading, so the icon stays where it was last
			// drawn.
			if(PointerUtil.s_iPointerDraggedY!=-1 && PointerUtil.s_iPointerDraggedX!=-1){
				moveImgx = PointerUtil.s_iPointerDraggedX - ui.screen_x - MOVEOFF;
				moveImgy = PointerUtil.s_iPointerDraggedY - ui.screen_y - MOVEOFF;
			}
			moveItemImg.draw(gl, (int)(moveImgx-moveItemImg.imageW*2.0F/3.0F), (int)(moveImgy-moveItemImg.imageH*2.0F/3.0F), 100, 100);
		}
		
		GLClipArea.resumeRec(rec);
	}
	
	/**
	 * 设置宝箱
	 * @param box 宝箱图片
	 * @param tp 未使用
	 */
	public void setBox(GLClip[] box, int tp){
		// Replaces the items and resets the scroll and selection to the first cell; tp is ignored.
		boxs = box;
		openNum = box != null ? box.length : 0;
		offy = 0;
		dy = 0;
		dx = 0;
		posSelected = 0;
	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(img1);
		UiImageManager.realeaseClip(img2);
		UiImageManager.realeaseClip(img3);
		UiImageManager.realeaseClip(img4);
		UiImageManager.realeaseClip(moveItemImg);
		UiImageManager.realeaseClip(pickUpGood);
		UiImageManager.realeaseClip(boxs);
		UiImageManager.realeaseClip(boxBkg);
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
		calculateY();
		// Once the finger is up and the scroller has stopped, offy is rounded up to a multiple of
		// SLIDE_SPEED. It then moves one SLIDE_SPEED step per update toward the nearest row edge.
		// Example with distance 75: offy -100 leaves 25, under 37, so it rises toward -75; offy
		// -130 leaves 55, so it falls toward -150.
		if(canSlide() && !slide && scroller!=null && scroller.isFinished()){
			while(offy%SLIDE_SPEED!=0){
				offy++;
			}
			int temp = Utils.abs(offy%distance);
			if(temp!=0){
				if(temp<distance/2){
					if(offy>0)
						offy-=SLIDE_SPEED;
					else
						offy+=SLIDE_SPEED;
				}else if(temp>distance/2){
					offy-=SLIDE_SPEED;
				}else{
					offy+=SLIDE_SPEED;
				}
			}
		}
		if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
			byte move = moveUp();
			if (canSlide() && !isMoveItem) {
				// 0: 向上滑动
				if (move == 0) {
					offy -= slide_dis;
					// Scrolling down stops distance/3 plus h%distance beyond the last row;
					// clearing the drag reading makes each sample count once.
					if (Utils.abs(offy) + h > rows * distance + distance / 3 + h % distance)
						offy = -(rows * distance - h) - distance / 3 - h % distance;
					PointerUtil.s_iPointerDraggedY = -1;
				}
				// 1: 向下滑动
				if (move == 1) {
					offy += slide_dis;
					// Overscroll at the top is capped at distance/3, which is 25 for the default
					// pitch.
					if (offy > distance / 3)
						offy = distance / 3;
					PointerUtil.s_iPointerDraggedY = -1;	
				}
			}
			// Runs even when the grid cannot scroll, so items can still be picked up.
			waitForMove(move);
		}
	}
	
	public void setMove(boolean move){
		this.canMoveGood = move;
	}
	
	private void waitForMove(byte mo){
		if(canMoveGood){
			// Counts consecutive update calls that see no drag movement; any movement resets the
			// count. The item under the press point is lifted on the fourth still update.
			waitTime++;
			if(mo!=2)
				waitTime = 0;
			// 2: 没有滑动
			if(waitTime>WAIT && mo==2 && isMoveItem==false && boxs!=null){
				int pos = getPointPos(lastPx, lastPy);
				if(pos < boxs.length && boxs[pos]!=null){
					pickUpItem(pos, boxs[pos]);
				}
			}
		}
	}
	
	/**
	 * The source cell is emptied so it draws blank while the item is carried; pickUpGood holds the
	 * item until putDownItem.
	 */
	private void pickUpItem(int pos, GLClip bitmap){
		pickUpPos = pos;
		movePos = pos;
		isMoveItem = true;
		moveItemImg = bitmap;
		waitTime = 0;
		moveImgx = lastPx;
		moveImgy = lastPy;
		pickUpGood = boxs[pickUpPos];
		boxs[pickUpPos] = null;
	}
	
	private Bitmap getItemImg(int pos){
		return (Bitmap) ((GameScreen)ui.vs).gameWorld.iconHash.get(boxs[pos]);
	}

	public void calculateY() {
	}

	private boolean canSlide(){
		// Scrolling happens only when the grid is taller than the view.
		return rows*distance>h;
	}

	/**
	 * 计算滑动方向
	 * @return 0:向上 1:向下 2:没有滑动
	 */
	private byte moveUp() {
		int dir = 2;
		// The first reading after a press only sets the reference slidey, which clickDown resets
		// to 0. Moves shorter than CLICK_SLIDEOFF count as no slide. Example: slidey 200 and a
		// drag to 170 give diff -30, so the result is 0 (up).
		if (slidey == 0)
			slidey = PointerUtil.s_iPointerDraggedY;
		else {
			int diff = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < Defaults.CLICK_SLIDEOFF) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else if (diff > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				dir = 1;
			} else if (diff < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				dir = 0;
			} else
				slidey = PointerUtil.s_iPointerDraggedY;
		}
		return (byte) dir;
	}

	@Override
	public void clickDown() {
		// Only the first press is recorded until slide is cleared in clickUp, original or
		// infoDialogClose.
		if (!slide){
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}
	/**
	 * Ends the touch without selecting anything, but still drops any carried item.
	 */
	public void original() {
		slide = false ;
		PointerUtil.s_iPointerDraggedY = -1;
		waitTime = 0;
		if(isMoveItem){
			putDownItem();
			isMoveItem = false;
		}
	}

	private int slidey = 0;

	private int slide_dis = 0;

	private int whichSelected = 0;

	private int posSelected = 0;
	
	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
		slide = true;
		// A release within CLICK_UP_OFF of the press on both axes counts as a tap. Tapping the
		// already selected cell gives setActive(3), any other cell setActive(1); indices of allNum
		// or more are ignored.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			whichSelected = calculateWhich(px, py);
			int curSelected = getPosSelected();
			if(curSelected < allNum){
				if(posSelected == curSelected){
					setActive(3);
				}else{
					setActive(1);
				}
				posSelected = curSelected;
			}
			Log.i("UI_GoodsBox", "whichSelected=" + whichSelected + " getPosSelected()=" + getPosSelected());
		}
		slide = false;
		waitTime = 0;
		if(isMoveItem){
			putDownItem();
			isMoveItem = false;
		}
	}
	
	/**
	 * If the target cell is opened, an item already there is swapped back into the source cell;
	 * otherwise the item is placed there. A target beyond openNum returns the item to its source.
	 * Dropping it on its own cell puts it back, since that cell was emptied on pickup.
	 */
	private void putDownItem(){
		if(movePos < openNum){
			if(boxs[movePos]!=null){
				GLClip temp = boxs[movePos];
				boxs[movePos] = pickUpGood;
				boxs[pickUpPos] = temp;
			}else{
				boxs[movePos] = pickUpGood;
			}
		}else{
			boxs[pickUpPos] = pickUpGood;
		}
		if(moveItemImg!=null){
			moveItemImg = null;
		}
		GDataManager.SystemGC();
	}

	public void changeSelected() {
		posSelected = getPosSelected();
	}

	public void changeInfoState() {
		
	}

	private int getPosSelected() {
		// Adds the whole rows scrolled past to the tapped index. Example: offy -150, distance 75,
		// 5 columns, tap on column 2 of the top visible row gives 2*5+2 = 12.
		return Utils.abs(offy) / distance * numHorizon + whichSelected;
	}
	
	private int getPointPos(int px, int py) {
		int k = calculateWhich(px, py);
		return Utils.abs(offy) / distance * numHorizon + k;
	}

	private int calculateWhich(int px, int py) {
	    // The column is capped at the last column but the row is not; both are measured from the
	    // widget's x,y, without the padding draw adds.
	    int k = Math.min((px - x) / distance, numHorizon - 1);
	    int l = ((py - y) / distance);

	    return numHorizon * l + k;
	  }
	
	public void drawShowName(int x, int y, int off_x, int off_y, int w, int h, String name, GL10 gl){
		// The label starts 20 px above the cell's bottom edge and moves left 2 px at a time until
		// it fits inside the widget's right edge. Past the widget's bottom it is lifted above the
		// cell by the text height plus 6.
		int i = y+boxW-20;
		if(name!=null){
			String[] temp = FontUtils.splitStringOneScreen(name, w);
			int wh = FontUtils.getStringHeight("好");
			int StringWidth = FontUtils.getStringWidth(temp[0]) + 2;
			int gap = 3;
			for (; x - off_x + StringWidth > this.x + w; x -= 2);
			if (i - off_y > this.y + h)
				i = i - temp.length * wh - 6;
			GUtils.drawAlphaImage(0, x - gap, i - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length * wh + 9), gl);
			GUtils.setColor(0xFFFF4141);
			GUtils.drawRect(gl,x - gap, i - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length * wh + 9));
			for (int c = 0; c < temp.length; c++) 
				FontUtils.drawString(temp[c], x, i + c * wh, Defaults.TOP_LEFT, 0xFFFFFFFF, -1, gl);
		}
	}

	@Override
	public void infoDialogClose() {
		slide = false;
	}
	
	public int getSelect(){
		return posSelected;
	}

	/**
	 * @return 宝箱图片数组
	 */
	public GLClip[] getBoxs() {
		return boxs;
	}

	/**
	 * 设置宝箱图片
	 * @param boxs
	 */
	public void setBoxs(GLClip[] boxs) {
		this.boxs = boxs;
	}

	/**
	 * @return 宝箱名称数组
	 */
	public String[] getBox_names() {
		return box_names;
	}

	/**
	 * 设置宝箱名称
	 * @param boxNames
	 */
	public void setBox_names(String[] boxNames) {
		box_names = boxNames;
	}

	/**
	 * @return 宝箱填充颜色
	 */
	public int[] getBox_fillColors() {
		return box_fillColors;
	}

	/**
	 * 设置宝箱填充颜色
	 * @param boxFillColors
	 */
	public void setBox_fillColors(int[] boxFillColors) {
		box_fillColors = boxFillColors;
	}

	/**
	 * @return 宝箱总个数
	 */
	public int getAllNum() {
		return allNum;
	}

	/**
	 * 设置宝箱总个数
	 * @param allNum
	 */
	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}
}
