/*
 * A scrollable table of UI_Item cells, with an optional title row, kept as
 * items[row][column][sub-item], with a scroll offset offy and a selected row. setSelfProperty
 * loads the cells, column widths and row pitch, and sets the content height. update runs each
 * frame: it eases offy back onto row boundaries after a fling and applies drag steps read from the
 * PointerUtil statics. clickDown and clickUp turn a short tap into a row and column selection.
 * draw clips to the list area and paints the title, background, highlight bars, cells and, when
 * the content is taller than h, a scroll bar.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_ItemList extends UI_Super{
	/**
	 * Each row holds columns; a column with one item is centred in the row, while several items
	 * are stacked line_h apart.
	 */
	UI_Item[][][] items;
	UI_Item item;
	String[] title;
	private int[] title_back_color;
	private int[] title_color;
	private GLClip back;//±³¾°Í¼Æ¬
	private GLClip listRowBackClip;
	private GLClip bar;

	/**
	 * Column widths, summed left to right for both drawing and hit testing.
	 */
	int[] col_w;
	int[] col_w_title = null;
	int line_h = 30;
	boolean haveTitle = false;

	private int title_h = 35;
	private int title_back_color_default = 0xffffffff;
	private int title_color_default = 0xff0000ff;
	/**
	 * Row height after rounding up to a multiple of 5; distance holds the same value.
	 */
	private int perHei = 0;

	/**
	 * Press position relative to the list, compared on release to tell a tap from a drag.
	 */
	private int lastPx,lastPy;
	/**
	 * 0 means no drag sample yet, so moveUp only records the first one.
	 */
	private int slidey;//»¬¶¯Ê±µÄ×ø±ê
	private int slide_dis = 0;//»¬¶¯µÄ¾àÀë

	/**
	 * Ê¼ÖÕÏÔÊ¾µÄ¶ÔÏóµÄ×óÉÏ½ÇµÄXÐÐ×Ó
	 */
	private int startIndex;
	/**
	 * ×÷Ð¡ÐÐµÄ¸ß¶È
	 */
	private int distance;
	/**
	 * ÏÔÊ¾³öµÄÍ¼Æ¬×ÜÊý
	 */
	private int allLines;

	/**
	 * The previously tapped row; tapping it again sets isConfirm.
	 */
	private int lastSelect = -1;
	/**
	 * µ±Ç°Ñ¡ÖÐµÄÐÐ
	 */
	public int curSelected = 0;
	/**
	 * È·ÈÏµÄÐÐ
	 */
	private boolean isConfirm = false;

	private final int SLIDE_SPEED = 5;

	int gap_v = 10;

	/**
	 * Column of the last tap, or -1 when the tap lies right of every column.
	 */
	private int colIndex = -1;
	private boolean canSelect = true;

	/**
	 * When true, only the cells in colIndex are drawn as selected.
	 */
	private boolean checkCol = false;

	private boolean showBar = true;
	/**
	 * Inset of the highlight bar from the top of the row, applied twice to its height.
	 */
	private int gap = 5;
	public UI_ItemList(GameUi ui) {
		super(ui);
		type = 24;
		clearOffy();
	}

	private boolean isShowSelected = false;
	private int lineShowSelected = -1;

	/**
	 * A negative line turns off the fixed highlight.
	 */
	public void setShowLineSelected(int line){
		if(line>=0){
			isShowSelected = true;
			lineShowSelected = line;
		}
		else{
			isShowSelected = false;
			lineShowSelected = -1;
		}
	}
	public int getShowLineSelected(){
		return lineShowSelected;
	}

	public void setBar(GLClip bar){
		this.bar = bar;
	}
	/**
	 * ÔÚ³õÊ¼»¯ÐÞ¸÷ÊôÐÔÖ®Ç°ÏÈÇå¿ÕÒ»Ï¶ÔÏó
	 */
	public void setShowBar(boolean isShow){
		showBar = isShow;
		if(showBar){
			// The bar is sized from the current w and distance, so it needs distance to be set
			// first.
			bar = new GLClip("dg/map/frame_select.n");
			bar.initImage(20, 50, 5, 25);
			bar = GUtils.getBigImg(bar, w, distance-(gap<<1));
		}else if(bar != null){
			bar = null;
		}
	}

	/**
	 * °´ÁÐµÄµã»÷¸ù¾ÝÏÂ±ê²éÕÒ¶ÔÏó
	 * @param checkCol
	 */
	public void setCheckCol(boolean checkCol){
		this.checkCol = checkCol;
	}

	/**
	 * ÓÃÓÚ¿Ø¼þ´ý»úµÄÊ±ºò
	 */
	public void setCanSelect(boolean couldSelect){
		this.canSelect = couldSelect;
	}
	/**
	 * ÉèÖÃÁÐ±í±³¾°Í¼
	 * @param path
	 */
	public void setListRowBG(String path){
		// A null or empty path removes the row background.
		if(path==null || path.equals("")){
			listRowBackClip = null;
			return;
		}
		listRowBackClip = GUtils.createImage(path);
	}
	/**
	 * ×Ô¶¨ÒåÀà ³õÊ¼»¯×Ô¶¨ÒåÔªËØµÄË«ÊýËÄÊý×é
	 * @param items
	 * @param col_w
	 * @param perHei
	 */
	public void setSelfProperty(UI_Item[][][] items, int col_w[],int perHei) {
		this.items = items;
		this.col_w = col_w;
		// Rounding up to a multiple of 5 lets the 5-pixel snap steps in update land exactly on row
		// boundaries, e.g. 33 becomes 35.
		while(perHei%5!=0){
			perHei++;
		}
		this.perHei = perHei;
		this.distance = perHei;
		allLines = this.items.length;
		startIndex = 0;
		haveTitle = false;
		// Rebuilds the highlight bar now that distance is known.
		setShowBar(true);
		this.setContentH(allLines * distance,5);
	}
	public void setBack(GLClip back){
		this.back = back;
	}
	public void setBack(String back){
		if(back!=null&&back.length()>0){
			// Scaled to the current w and h, so set the size first.
			this.back = GUtils.getBigImg(GUtils.createImage(back), w, h);
		}
	}
	/**
	 * ÉèÖÃÁÐ±í±êÌâµÄ¿í¶ÈµÄÁÐ±í
	 * @param title_col
	 */
	public void setTitleColw(int[] title_col){
		this.col_w_title = title_col;
	}
	/**
	 *  ×Ô¶¨ÒåÀà ³õÊ¼»¯×Ô¶¨ÒåÔªËØµÄË«ÊýËÄÊý×é
	 * @param items
	 * @param title
	 * @param title_back_color
	 * @param title_color
	 * @param col_w
	 * @param perHei
	 */
	public void setSelfProperty(UI_Item[][][] items, String[] title, int[] title_back_color, int[] title_color, int col_w[],int perHei) {
		this.items = items;
		this.col_w = col_w;
		while(perHei%5!=0){
			perHei++;
		}
		this.perHei = perHei;
		this.distance = perHei;
		allLines = this.items.length;
		startIndex = 0;
		if (title != null) {
			this.title = title;
			// y moves down by title_h only on the first titled call, so repeated calls don't push
			// the list further; the title is drawn above y.
			boolean shifted = haveTitle;
			haveTitle = true;
			if (!shifted) {
				y += title_h;
			}
			int size = title.length;
			this.title_back_color = new int[size];
			this.title_color = new int[size];
			// Each column's colour falls back to its default when the given array is null or too
			// short.
			for (int i = 0; i < size; i++) {
				if (title_back_color != null && i < title_back_color.length) {
					this.title_back_color[i] = title_back_color[i];
				} else {
					this.title_back_color[i] = title_back_color_default;
				}
				if (title_color != null && i < title_color.length) {
					this.title_color[i] = title_color[i];
				} else {
					this.title_color[i] = title_color_default;
				}
			}
			// Title columns use the body widths unless setTitleColw ran first.
			if(col_w_title==null){
				col_w_title = col_w;
			}
		}
		this.setContentH(allLines * distance,5);
	}
	/**
	 * 
	 * 
	 * =======    ***UPDATE*** ¸üÐÂ»òÕß¸Ä±äoffy    =====
	 */
	public void update() {
		super.update();
		calculateY();
		/// µ÷Õû»ØÕýÐ±ºáÎ»ÖÃ
		if (canSlide() && !slide && scroller != null && scroller.isFinished()) {
			while (offy % 5 != 0) {
				offy++;
			}
			int temp = Utils.abs(offy % distance);
			if (temp != 0) {
				if (temp < distance / 2) {
					if (offy > 0) {
						offy = offy - 5; 
					} else {
						offy = offy + 5; 
					}
				} else if (temp > distance / 2) {
					 offy = offy - 5;
				} else {
					offy = offy + 5; 
				}
			}
		}
		//¸üÐÂ»·½Ú,offyµÄÖµ
		if (PointerUtil.s_iPointerDraggedY != -1 &&slide && canSlide()) {
			byte move = moveUp();
			if (move == 0) {
				offy -= slide_dis;
				// Bottom clamp, e.g. 10 rows of 40 with h 150 stop at offy -293.
				if (Utils.abs(offy) + h > allLines * distance + (distance / 3) + (h % distance)) {
					offy = -(allLines * distance - h) - (distance / 3) - (h % distance);
				}
				// Clearing the sample keeps the same drag from being applied twice.
				PointerUtil.s_iPointerDraggedY = -1;
			}
			if (move == 1) {
				offy += slide_dis;
				// Overscroll at the top is limited to a third of a row.
				if (offy > (distance / 3)) {
					offy = (distance / 3);
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	@Override
	public void clickDown() {
		// Only the first press of a gesture records its start point, with the screen and list
		// offsets taken off.
		if(!slide){
			slide = true;
			/// ÇÀÕ¼Ê±¹â
			lastPx = PointerUtil.s_iPointerPressedX-ui.screen_x - x;
			lastPy = PointerUtil.s_iPointerPressedY-ui.screen_y - y;
			PointerUtil.s_iPointerDraggedY = -1;
		}
		//·ÀÖ¹ dragged time > SLIDE_SPEED
		slidey = 0;
	}

	/**
	 * Returns 0 for up, 1 for down and 2 for no move; a move shorter than Defaults.CLICK_SLIDEOFF
	 * counts as none and uses up the sample.
	 */
	private byte moveUp() {
		int type = 2;
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int diff = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils
					.abs(PointerUtil.s_iPointerDraggedY - slidey);
			
			if(slide_dis<Defaults.CLICK_SLIDEOFF){
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			}else if (diff > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				type = 1;
			} else if (diff < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				type = 0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return (byte) type;
	}


	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX-ui.screen_x - x;
		int py = PointerUtil.s_iPointerReleasedY-ui.screen_y - y;
		/// µ½Õâ˛áÍêµ×Àï;
		if(slide){
			// It counts as a tap only when the release is within CLICK_UP_OFF of the press on both
			// axes; otherwise the drag simply ends.
			if(Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
					&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF){

				// The row is the tap height plus the scrolled distance, in rows. With distance 40
				// and offy -80, a tap at py 50 selects row 3.
				int select = (py - offy) / distance;
				// Rows past the last one are ignored.
				if (select < allLines && select != -1) {
					curSelected = select;
					if(curSelected == lastSelect){
						isConfirm = true;
					}else{
						isConfirm = false;
					}
					lastSelect = curSelected;
					setColIndex(calculateColIndex(px));
					setActive(1);
				}
			}
			slide = false;
		}
	}

	private void drawTitle(GL10 gl, int offX, int offY) {
		int size = title.length;
		int temp_w = 0;
		for (int j = 0; j < size; j++) {
			if (title_back_color[j] != -1) {
				// Colour -1 skips the fill; the fill is 2 px smaller than the cell, and the text
				// is centred, e.g. column 100 and text 60 give an offset of 20.
				GUtils.fillRect(gl,x + offX + temp_w, y + offY - title_h - 2, col_w_title[j] - 2, title_h - 2, title_back_color[j]);
			}
			FontUtils.drawString(title[j], x + offX + temp_w
					+ ((col_w_title[j] - FontUtils.getStringWidth(title[j])) >> 1), y + offY - title_h,
					Defaults.TOP_LEFT, title_back_color[j], title_color[j],gl);
			temp_w += col_w_title[j];
		}
	}
	public void draw(GL10 gl,int offx,int of_y) {

		if(haveTitle){
			// The clip is 10 px wider for the scroll bar, and with a title it starts title_h
			// higher.
			GLClipArea.begin(x + offx, y + of_y - title_h, w+10,h  + title_h);
			drawTitle(gl, offx, of_y);
		} else{
			GLClipArea.begin(x + offx, y + of_y, w + 10,h);
		}

		if(back!=null){
			back.draw(gl,x+offx, y+of_y);
		}
		if(isShowSelected){
			GUtils.drawColorAlphaImage(0xff00ffff,x + offx+1, y + of_y+(lineShowSelected * distance)+offy-1, w, perHei,gl);
		}

		// flag stays true unless checkCol is set; a cell shows as selected only when the list is
		// active, its row is curSelected and flag holds.
		boolean flag = true;
		for (int i = 0; i < allLines; i++) {
			int temp_w = 0;
			int col = items[i].length;
			if(showBar){
				GUtils.drawBitmap(bar, x + offx, y + of_y + gap  + distance * i + offy,gl);
			}
			if(listRowBackClip!=null)
				GUtils.drawBitmap(listRowBackClip, x + offx, y + of_y + distance * i + offy,gl);
			for (int j = 0; j < col; j++) {
				if(checkCol){
					if(j == colIndex){
						flag = true;
					}else{
						flag = false;
					}
				}
				int row_sub = items[i][j].length;
				/// ÇÐÈëÏÂ²ã
				if (row_sub == 1) {
					int sub_off_x = adjustX(items[i][j][0], col_w[j], perHei);
					int sub_off_y = adjustY(items[i][j][0], col_w[j], perHei);
					items[i][j][0].draw(gl, x + offx + temp_w + sub_off_x, y + of_y
							+ sub_off_y + distance * i + offy, col_w[j], perHei, active && curSelected == i
							&& flag);
				} else if(row_sub>1){
					// Stacked lines are centred, e.g. distance 100, gap_v 10, line_h 30 and two
					// lines give 15.
					int sub_off_y = (distance-gap_v-line_h*row_sub)>>1;
					for (int m = 0; m < row_sub; m++) {
						if (items[i][j][m] != null) {
							items[i][j][m].draw(gl, x + offx + temp_w, y + of_y + sub_off_y
									+ (distance * i + offy) + line_h * m, col_w[j], line_h,
									active && curSelected == i && flag);
						}
					}
				}
				temp_w += col_w[j];
			}
		}

		int totalH = allLines * distance;
		if (totalH > h) {
			UIUtils.drawScrolBar(totalH, h, offy,
					x + offx + w - 10, y+of_y, h, gl);
		}

		GLClipArea.finish();
	}

	/**
	 * Vertical centring offset inside the row; it uses changedViewH when the clip is marked
	 * changed and imageH otherwise, and money uses the scaled font height.
	 */
	private int adjustY(UI_Item item, int colW, int perH) {
		int off = 0;
		switch (item.strategy) {
		case UI_Item.BUTTON:
			if (item.bitmap_select != null) {
				off = (distance - (int) (item.bitmap_select.changed ? item.bitmap_select.changedViewH : item.bitmap_select.imageH)) >> 1;
			}
			break;
		case UI_Item.IMAGE:
			if (item.isScaling) {
				off = (distance - perH) >> 1;
			} else {
				if (item.bitmap != null) {
					off = (distance - (int) (item.bitmap.changed ? item.bitmap.changedViewH : item.bitmap.imageH)) >> 1;
				}

			}
			break;
		case UI_Item.MONEY:
			off = (distance - Start.getHO(Defaults.sfh)) >> 1;
		case UI_Item.TEXT:
			break;
		default:
			break;
		}
		return off;
	}

	/**
	 * Horizontal centring offset inside the column, e.g. column 100 and image 60 give 20.
	 */
	private int adjustX(UI_Item item, int colW, int perH) {
		int off = 0;
		switch (item.strategy) {
		case UI_Item.BUTTON:
			if (item.bitmap_select != null) {
				off = (colW - (int) (item.bitmap_select.changed ? item.bitmap_select.changedViewW : item.bitmap_select.imageW)) >> 1;
			}
			break;
		case UI_Item.IMAGE:
			if (!item.isScaling) {
				if (item.bitmap != null) {
					off = (colW- (int) (item.bitmap.changed ? item.bitmap.changedViewW : item.bitmap.imageW)) >> 1;
				}
			}
			break;
		case UI_Item.TEXT:
			break;
		default:
			break;
		}
		return off;
	}

	public void infoDialogClose() {

	}

	/**
	 * Releases the list's own clips and all four bitmaps of each cell, skipping null rows, columns
	 * and cells.
	 */
	public void release() {
		UiImageManager.realeaseClip(back);
		UiImageManager.realeaseClip(bar);
		UiImageManager.realeaseClip(listRowBackClip);
		if (items != null) {
			for (int c = 0; c < items.length; c++) {
				if(items[c] != null)
				for (int a = 0; a < items[c].length; a++) {
					if(items[c][a] != null)
					for (int b = 0; b < items[c][a].length; b++) {
						if(items[c][a][b] != null){
							UiImageManager.realeaseClip(items[c][a][b].bitmap);
							UiImageManager.realeaseClip(items[c][a][b].bitmap_front);
							UiImageManager.realeaseClip(items[c][a][b].bitmap_select);
							UiImageManager.realeaseClip(items[c][a][b].bitmap_top);
						}
					}
				}
			}
		}
	}

	public void releaseActive() {

	}
	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}
	/**
	 * Row under py, counted from the list top plus the first visible row.
	 */
	private int calculateWhich(int py) {
		int temp = (py - y) / distance
				+ startIndex;
		return temp;
	}
	private int getPosSelected(){
		return Utils.abs(offy)/distance;
	}

	/**
	 * Scrolling happens only when the rows are taller than the list.
	 */
	private boolean canSlide() {
		return (allLines * distance) > h;
	}

	public void calculateY() {
		startIndex = Utils.abs(offy) / distance;
	}
	public void clearOffy(){
		offy = 0;
	}
	public int getIndex() {
		return curSelected;
	}
	public int getSelected(){
		return lastSelect;
	}

	public boolean isConfirm(){
		return isConfirm;
	}
	//ÕâÒß 1,2,3ÁÐ ....¼Ç×¡
	private int calculateColIndex(int x){
		int size = col_w.length;
		int temp_x = 0;
		for(int i = 0;i < size;i++){
			if(x < col_w[i] + temp_x){
				return i;
			}else{
				temp_x += col_w[i];
			}
		}
		return -1;
	}

	public int getColIndex() {
		return colIndex;
	}

	private void setColIndex(int colIndex) {
		this.colIndex = colIndex;
	}
}
