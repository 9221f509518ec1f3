/*
 * Implements a drop-down selector. When collapsed it draws the chosen item in a single row, and a
 * press unrolls the list one row per update until it reaches the open height. In the open state a
 * tap on a row selects it and collapses the widget. When the rows do not fit, the open list can be
 * dragged, is held to a third of a row of overscroll, and snaps back to row boundaries in update
 * once the drag ends. clickDown and clickUp drive the state machine from the static pointer
 * coordinates in PointerUtil, update advances it, and draw renders each state inside GLClipArea
 * clip rectangles. setSelfProperty must run after the widget's height is set, because that height
 * becomes the open height and h is then shrunk to one row.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_PushList extends UI_Super {

	
    /**
     * xlt1 is the plain row background and xlt2 the highlighted one; xlt1 also fixes the row width
     * and height.
     */
    private GLClip xlt1, xlt2;
    /**
     * Full widget height saved by setSelfProperty; setState restores h to it on EXTEND.
     */
    private int oriHei = 0;
    

    
    /**
     * Index into item of the entry shown in the header row.
     */
    public int ontopIndex = 0;

    
    /**
     * Reset to 0 on each return to NORMAL; subtracted when placing the highlight and added when
     * hit-testing a tap.
     */
    private int startIndex = 0;

	
    /**
     * One of NORMAL, EXTEND, DOWNROLL or UPROLL; change it through setState so that h follows.
     */
    private int state = 0;

    private final int NORMAL = 0;
    private final int EXTEND = 1;
    private final int DOWNROLL = 2;
    private final int UPROLL = 3;
    
    
    /**
     * Height of the open list including the header row.
     */
    private int extendHei = 0;
    
    
    private String[] item;
    
    
    private int perWid = 0, perHei = 0;

    
    /**
     * True when the items are taller than the space below the header, which enables drag
     * scrolling.
     */
    private boolean needRoll = false;

	
    private int titleColor = 0xfffac940;

	
    private GLClip jiantouImg = null;

    
    /**
     * Total height of all rows; set only when needRoll is true.
     */
    private int strHei = 0;
    
    

    /**
     * roll_y is how far the list has unrolled below the header, from 0 up to extendHei - perHei.
     */
    private int roll_y = 0, roll_stry = 0;

    
    /**
     * Pixels added to roll_y per update while unrolling; setSelfProperty sets downSp to one row.
     */
    private int downSp = 30, upSp = 30;
    
    /**
     * Press position relative to the screen origin, compared with the release point to tell a tap
     * from a drag.
     */
    private int lastPx, lastPy;

    
    /**
     * slidey is the last drag Y consumed, with 0 meaning none yet; slide_dis is the size of the
     * latest step.
     */
    private int slidey = 0, slide_dis = 0;    
    
    
    private final int SLIDE_SPEED = 5;

    private int boxHei;

    /**
     * Row pitch used for scrolling and snapping; equal to perHei after setSelfProperty.
     */
    private int distance = 0;
    
    /**
     * Vertical scroll offset of the rows: negative when scrolled up, at most distance / 3 when
     * pulled down.
     */
    private int offy = 0;
    public int lastIndex = 0;
    /**
     * Set when the last tap landed on the header row rather than on a list row.
     */
    private boolean touchOnTop = false;
    
    public UI_PushList(GameUi ui) {
        super(ui);
        type = 15;
    }


    public void setSelfProperty(String[] items, int perHeight, int perWidth) {
        xlt1 = GUtils.createImage("dg/xlt_01.n");
        xlt2 = GUtils.createImage("dg/xlt_02.n");
        // items needs at least one entry, because draw always reads item[ontopIndex].
        item = items;
        ontopIndex = 0;
        state = NORMAL;
        
        // The height set before this call is the open height; it is read here before h is
        // overwritten below.
        this.extendHei = h;
        
        perHei = (int) xlt1.imageH;
        oriHei = h;
        startIndex = 0;
        
        h = perHei;
        
        perWid = (int) xlt1.imageW;

        // Scroll only if the rows exceed the space under the header. For example, h 200 and rows
        // of 40 leave 160, so 5 items (200) need rolling, while 3 items (120) shrink extendHei to
        // 160.
        if (item.length * perHei > extendHei - perHei) {
            needRoll = true;
            strHei = item.length * perHei;
        } else {
            extendHei = (item.length + 1) * perHei;
        }
        
        
        // Unroll by one full row per update.
        downSp = perHei;
        distance = perHei;
        
      
    }

	
    public boolean normalState() {
        return state == NORMAL;
    }

	
    /**
     * Opens at once, skipping the DOWNROLL animation.
     */
    public void setExtend() {
        roll_y = extendHei - perHei;
        setState(EXTEND);
    }

	
    public int getSelectIndex() {
        return ontopIndex;
    }

	
    public int setSelectIndex(int index) {
        ontopIndex = index;
        return ontopIndex;
    }

	
    public void update() {
        super.update();

        switch (state) {
        case EXTEND:
            move();
            break;
        case DOWNROLL:
            if (needRoll) {
                // Example with extendHei 200 and perHei 40: roll_y goes 0, 40, 80, 120, 160, and
                // the next update clamps it and switches to EXTEND.
                if (roll_y < extendHei - perHei) {
                    roll_y += downSp;
                    roll_stry += downSp;
                } else {
                    roll_y = extendHei - perHei;
                    roll_stry += downSp;
                    // In the scrolling case, EXTEND also waits until roll_stry passes the last row
                    // position.
                    if (roll_stry > strHei - perHei) {
                        roll_stry = strHei - perHei;
                        setState(EXTEND);
                    }
                }
            } else {
                if (roll_y < extendHei - perHei) {
                    roll_y += downSp;
                    roll_stry += downSp;
                } else {
                    roll_y = extendHei - perHei;
                    setState(EXTEND);
                }
            }

            break;
        case UPROLL:
            if (needRoll) {
                // Collapsing is immediate; no upward animation runs.
                roll_y = 0;
                roll_stry = 0;
                setState(NORMAL);

                // Drops any scroll so the list reopens at its first row.
                offy = 0;
                
            } else {
                roll_y = 0;
                roll_stry = 0;
                setState(NORMAL);
            }

            break;
        default:
            break;
        }
    }

	
    /**
     * Records the press point. A press while collapsed starts unrolling, and a press on an open
     * scrollable list begins a drag.
     */
    public void clickDown() {
    	
        lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
        lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
        Log.i("", " state=" + state + " needRoll=" + needRoll + " slide="
                + slide+"---------------------------------------------");
        switch (state) {
        case NORMAL:
            setActive(0);
            setState(DOWNROLL);
            break;
        case EXTEND:
            if (this.needRoll) {
                if (!slide) {
                    slide = true;
                    lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
                    lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
                    // Discards any stale drag sample so that moveUp starts from the next move.
                    PointerUtil.s_iPointerDraggedY = -1;
                    slidey = 0;
                }
            }
            break;
        default:
            break;
        }
    }
    // 0: dragged up, 1: dragged down, 2: no movement
    private byte moveUp() {
        // The first sample only latches slidey and reports no movement; later calls compare the
        // new drag Y with slidey.
        byte k = 2;
        if (slidey == 0) {
            slidey = PointerUtil.s_iPointerDraggedY;
        } else {
            int f = PointerUtil.s_iPointerDraggedY - slidey;
            slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY
                    - slidey);
            // Steps under 2 pixels count as no movement, and the sample is consumed.
            if (slide_dis < 2) {
                slidey = PointerUtil.s_iPointerDraggedY;
                PointerUtil.s_iPointerDraggedY = -1;
            } else {
                if (f > 0) {
                    k = 1;
                    slidey = PointerUtil.s_iPointerDraggedY;
                } else if (f < 0) {
                    k = 0;
                    slidey = PointerUtil.s_iPointerDraggedY;
                } else {
                    slidey = PointerUtil.s_iPointerDraggedY;
                }
            }
        }
        return k;
    }
    private boolean canSlide() {
        return needRoll;
    }
    /**
     * Runs each update while EXTEND. It snaps the scroll when no drag is active, then applies any
     * pending drag sample.
     */
    private void move() {
        if (canSlide() && !slide) {
            // First rounds offy up to a multiple of 5; Java's % keeps the sign, so -33 becomes -30
            // and 33 becomes 35.
            while (offy % 5 != 0) {
                offy++;
            }
            // Then steps 5 pixels per frame toward the nearer row boundary. With distance 40, offy
            // -30 goes to -35 then -40, while -10 goes to -5 then 0.
            int temp = Utils.abs(offy % distance);
            if (temp != 0) {
                if (temp < distance / 2) {
                    if (offy > 0) {
                        offy -= 5;
                    } else {
                        offy += 5;
                    }
                } else if (temp > distance / 2) {
                    offy -= 5;
                } else {
                    offy += 5;
                }
            }
        }
        if (PointerUtil.s_iPointerDraggedY != -1) {

            if (slide && canSlide()) {
                byte move = moveUp();
                if (move == 0) {
                    offy -= slide_dis;
                    // The lower clamp lets the last row rise a third of a row past the bottom.
                    // With 5 rows of 40 and h 200, offy stops at -53, which the snap later turns
                    // into -40, one row scrolled.
                    if (Utils.abs(offy) + h - perHei > item.length
                            * distance + distance / 3 + (h - perHei)
                            % distance) {
                        offy = -(item.length * distance
                                - h + perHei)
                                - distance / 3 - (h - perHei)
                                % distance;
                    }
                    // Each drag sample is consumed so it is applied only once.
                    PointerUtil.s_iPointerDraggedY = -1;
                }
                if (move == 1) {
                    offy += slide_dis;
                    // Pulling down past the top is limited to a third of a row.
                    if (offy > distance / 3) {
                        offy = distance / 3;
                    }
                    PointerUtil.s_iPointerDraggedY = -1;
                }
            }
        }

    }    
    /**
     * Number of whole rows scrolled off the top; offy -40 with rows of 40 gives 1.
     */
    public int calculateY() {
        return Utils.abs(offy) / distance;
    }
	
    /**
     * Only an open list reacts. A release counts as a tap when it lies within CLICK_UP_OFF of the
     * press on both axes.
     */
    public void clickUp() {
        switch (state) {
        case EXTEND:
            int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
            int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;

            if (needRoll) {
                slide = true;
                // Ends any drag so that move() resumes snapping.
                slide = false;

                if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
                        && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {

                    int temp = calculateY();
                    // Row under the tap: row 0 is the header, so row r maps to item r - 1.
                    if ((py - y) / perHei + startIndex <= item.length) {
                        getIndex(py - y);
                        setActive(1);

                        // getIndex picks from the visible rows, and the scroll count is then
                        // added. For example, tapping the second visible row (index 1) with one
                        // row scrolled selects item 2.
                        if(!touchOnTop){
                            if(ontopIndex+temp<item.length){
                                 ontopIndex+=temp;
                                setState(NORMAL);

                            }
                        }
                    }

                }

            } else {
                if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
                        && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
                    calculateY();
                    getIndex(py - y);
                    setActive(1);
                    
                }
            }

            break;
        default:
            break;
        }
    }

    public void setOnTopIndex(int index) {
        ontopIndex = index;
    }

	
    public void keyUp() {
        setState(UPROLL);
    }

    /**
     * Stores the old selection in lastIndex and maps a tap offset to a row. A hit on a list row
     * selects it and collapses the list; a tap on the header or above leaves the list open with
     * touchOnTop set.
     */
    private void getIndex(int py) {
        lastIndex = ontopIndex;
        touchOnTop = false;
        int temp = py / perHei;
        if (temp > 0) {
            if (temp - 1 < item.length) {
                ontopIndex = temp - 1;

                setState(NORMAL);
            }
        }else{
            touchOnTop = true;
        }
    }

    /**
     * Keeps h in step with the state: one row when collapsed or collapsing, and the saved full
     * height when open. DOWNROLL leaves h unchanged.
     */
    private void setState(int newState) {
        state = newState;
        if (state == NORMAL) {
            h = perHei;
            startIndex = 0;
        }
        if (state == EXTEND) {
            h = oriHei;
        }
        if (state == UPROLL) {
            h = perHei;
        }
    }

    /**
     * Cancels a drag and discards the pending drag sample.
     */
    public void original() {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
    }
    
	public void draw(GL10 gl, int ofx, int offsetY) {
	
		// Collapsed: clip to one row and draw the header only.
		if(state==NORMAL){
			
			GLClipArea.begin(x + ofx, y + offsetY, x + ofx + perWid, y + offsetY + perHei);
			
            
				if (active) {
					
					xlt2.draw(gl, x + ofx, y + offsetY);
				} else {
					
					xlt1.draw(gl, x + ofx, y + offsetY);
				}
			
	        
            GUtils.setColor(0xffffff00);
		    FontUtils.drawString(item[ontopIndex], x +ofx, y + offsetY
				+ (perHei - Defaults.TEXT_SIZE) / 2, Defaults.TOP_HCENTER,
				0xffffffff, titleColor, gl, (int)perWid);

            // The arrow appears only when there is more than one item to choose.
            if (item.length > 1) {
                jiantouImg = (GLClip) GUtils.createImage("dg/xlj.n");
                jiantouImg.draw(gl, x + ofx + 10, y + offsetY
                        + (perHei - Defaults.TEXT_SIZE) / 2 + 5);
            }
		}
		
		
		if (state == EXTEND) {
          
            // Open: clip to the full list height and draw the header, then clip again below it so
            // scrolled rows cannot cover the header.
            GLClipArea.begin(x + ofx, y + offsetY, x + ofx + perWid, y+ offsetY  + extendHei);
            
            
            xlt1.draw(gl, x + ofx, y + offsetY);
            if (active) {
            	 if(touchOnTop){
            		 
                     xlt2.draw(gl, x + ofx, y + offsetY);
                 }
            
           } 
            
		    FontUtils.drawString(item[ontopIndex], x +ofx, y + offsetY
				+ (perHei - Defaults.TEXT_SIZE) / 2, Defaults.TOP_HCENTER,
				0xffffffff, titleColor, gl, (int)perWid);

            
            GLClipArea.getClipBounds();
            GLClipArea.begin(x + ofx, y+ offsetY   + perHei,
            		x + ofx + perWid, y+ offsetY  + 
				extendHei);

            for (int c = 0; c < item.length; c++) {
            	 GUtils.setColor(0xffcccccc);
            	 xlt1.draw(gl, x + ofx, y +  offsetY + perHei + perHei * c + offy);
                 
            }
            if (active) {
                if(touchOnTop){
                    
                }else{
                    // Highlights the selected row unless the last tap hit the header.
                    xlt2.draw(gl, x + ofx, y + offsetY + (ontopIndex - startIndex + 1)
                            * perHei);
                }                              
            }
            for (int c = 0; c < item.length; c++) {
            	  GUtils.setColor(0xffcccccc);
		    FontUtils.drawString(item[c], x +ofx, y + offsetY
				+ perHei + perHei * c + offy + (perHei - Defaults.TEXT_SIZE) / 2, 
					Defaults.TOP_HCENTER, 0xffffffff, titleColor, gl,  (int)perWid);                                
            }
            
        }
		
		// While unrolling or collapsing, the clip grows with roll_y and rows are drawn shifted up
		// by the list height, so they appear to slide down from under the header.
		if(state==2||state==3){
			
			GLClipArea.begin(x + ofx, y + offsetY, x + ofx +perWid, y + offsetY  
					+ perHei + roll_y);
			
			if(active){
				xlt2.draw(gl, x + ofx, y + offsetY);
			}else{
				xlt1.draw(gl, x + ofx, y + offsetY);
			}
	        
			FontUtils.drawString(item[ontopIndex], x +ofx, y + offsetY
					+ (perHei - Defaults.TEXT_SIZE) / 2, Defaults.TOP_HCENTER,
					0xffffffff, titleColor, gl,  (int)perWid); 
			
			GLClipArea.begin(x + ofx, y + offsetY +perHei, x + ofx +perWid, y + offsetY  
					+ perHei + roll_y);
			
			for(int c=0;c<item.length;c++){
				
				xlt1.draw(gl, x + ofx, y + offsetY
 						+ perHei + perHei * c - extendHei + roll_y);
				
				if(needRoll){
					FontUtils.drawString(item[c], x +ofx, y + offsetY
							+ perHei + perHei * c + roll_y+(h-perHei-strHei) + (perHei - Defaults.TEXT_SIZE)
							/ 2, Defaults.TOP_HCENTER, 0xffffffff,
							titleColor, gl,  (int)perWid);
				}
				else{
					FontUtils.drawString(item[c], x +ofx, y + offsetY
							+ perHei + perHei * c - extendHei + roll_y + (perHei - Defaults.TEXT_SIZE)
							/ 2, Defaults.TOP_HCENTER, 0xffffffff,
							titleColor, gl,  (int)perWid); 
				}
			
			}
			
		}
		
		// Closes the clip area opened by whichever state branch ran.
		GLClipArea.finish();
	
	}
    
    public void infoDialogClose() {
    
    }

	
    /**
     * Frees the two row images loaded in setSelfProperty.
     */
    public void release() {
        UiImageManager.realeaseClip(this.xlt1);
        UiImageManager.realeaseClip(this.xlt2);

    }

	
    public void releaseActive() {
    }

	
    public void setFocus(boolean focus) {
    }

}
