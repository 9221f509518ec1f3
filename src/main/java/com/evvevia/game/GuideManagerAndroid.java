/*
 * Runs the game's forced beginner tutorial. A server command picks a tutorial unit, which can show
 * pages of pictures that the player flips through, walk the player through a fixed list of UI
 * steps with a bobbing arrow and a dimming mask, or do both. processCommand parses the message and
 * calls startUnit, which either starts the unit at once or leaves state at STATE_WAIT, so that
 * update retries it every frame until isReady passes. While a unit runs, update, draw and
 * pointerFilter are called from outside: in the page view a fling turns pages and the close area
 * ends them; in the arrow view taps outside the step's locked rectangle are cleared, and
 * updateLead advances once isActionDynamicDone sees the target UI confirm the tap. UNIT_ACTIONS,
 * LOCK_LOCATION, DRAW_SEQUENCE and bitmapPathStrings are all indexed by unit id, and closeCurUnit
 * ends a unit and may chain the next one.
 */
package com.evvevia.game;

import com.evvevia.functionUI.AbstractGameUIWithPopMenu;
import com.evvevia.functionUI.CommonAlert;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_QuestDetail;
import com.evvevia.functionUI.UI_RenWu;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.functionUI.USER_PACK_TRUTH;
import com.evvevia.functionUI.ViewRenWuTip;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.NpcQuest;

import javax.microedition.khronos.opengles.GL10;

public class GuideManagerAndroid {
     private final byte UNIT_FIRST_IN=0;
     private static final byte ACTION_ACCEPT_AUTO_LEAD = 5;
     private static final byte ACTION_CLICK_ACCEPT_QUEST = 4;
     private static final byte ACTION_FINISH_QUEST = 6;
     private static final byte ACTION_CLICK_MENU_BAOWU = 8;
     private static final byte ACTION_OPEN_PACK = 7;
     private static final byte ACTION_CLICK_WUPIN = 9;
     private static final byte ACTION_CLICK_HEAD = 3;
     private static final byte ACTION_CLICK_LINGDAN = 15;
     private static final byte ACTION_ZHUANGBEI_UPDATE_MENU = 21;
     private static final byte ACTION_ZHUANGBEI_UPDATE_2 = 22;
     private static final byte ACTION_NPC_QIANGHUA_1=18;
     private static final byte ACTION_NPC_QIANGHUA_2 = 19;
     private static final byte ACTION_OPEN_QIANGHUA = 26;//------打开强化
     private static final byte ACTION_OPEN_BAGUAN_SUB = 27;
     private static final byte ACTION_THR_YIZHIQIANKUN = 28;
     private static final byte ACTION_BTN_YIZHIQIANKUN_ALERT = 34;
     private static final byte ACTION_BTN_YIZHIQIANKUN = 29;
     private static final byte ACTION_THR_YINYANG = 30;
     private static final byte ACTION_BTN_KAN = 31;
     private static final byte ACTION_BTN_KAN_TIP = 33;
     private static final byte ACTION_BTN_GOOD = 32;
     private static final byte ACTION_NPC_QIANGHUA_WEAPON = 17;
     private static final byte ACTION_ZHUANGBEI_UPDATE = 20;
     private static final byte ACTION_OPEN_PEIYANG = 25;
     private static final byte ACTION_CLICK_RENWU_TO_LEAD = 14;
     private static final byte ACTION_CLICK_RENWU_TO_SEND = 13;
     private static final byte ACTION_CLICK_RENWU = 12;
     private static final byte ACTION_QUICK_CLOSE = 24;
     private static final byte ACTION_QUICK_OPEN = 23;
     private static final byte ACTION_NULL = -1;
     private static final byte NODRAW = -1;
     private static final byte DRAW_FIRST = 1;
     /**
      * DRAW_END and DRAW_FIRST have the same values as STATE_DRAWBITMAP and STATE_DRAWLEAD, and
      * pointerFilter and update compare state_draw against them, so there DRAW_END means the page
      * view and DRAW_FIRST the arrow view.
      */
     private static final byte DRAW_END = 0;
     private static final byte STATE_ACTION_ON = 1;
     private static final byte STATE_ACTION_WAIT = 0;
     private static final byte STATE_DRAWBITMAP = 0;

     private static final byte STATE_DRAWLEAD = 1;
     private static final int UNLOCK=0;
     private static final int LOCK = 1;
     private static final int FRAMW_RATE=390;
     public static final byte UNIT_ACCEPT_QUEST_LEADING=1;
     private static final byte UNIT_HORSE=5;
     private static final byte UNIT_MEDIC=6;
     private static final byte UNIT_MIS_SEND=7;
     private static final byte UNIT_MIS_LEAD=8;
     private static final byte UNIT_USE_LINGDANNEIYE=9;
     private static final byte UNIT_FIRST_DELIVERY_QUEST=3;
     private static final byte UNIT_WEAPON_QIANGHUA=12;
     private static final byte UNIT_WEAPON_UPDATE=11;
     private static final byte UNIT_NULL=-1;
     private static final byte UNIT_WEAPON=10;
     private static final byte UNIT_USE_WEAPONFABAO=13;
     private static final byte UNIT_BAD_WEAPON=14;
     private static final byte UNIT_USE_PACK=4;
     private static final byte UNIT_QUICK=16;
     private static final byte UNIT_BAGUA=17;
     private final byte UNIT_FIRST_KILL_MONSTER = 2;
     private static final byte STATE_ON = 1;
     private static final byte STATE_OFF = 0;
     private static final byte STATE_WAIT = 2;
     private static final byte UNIT_FULL_PACK=15;

     // 每个教程的绘制顺序：先绘制、引导后绘制、不绘制
     private static final byte DRAW_SEQUENCE[] = { DRAW_FIRST, NODRAW,
	    DRAW_FIRST, NODRAW, DRAW_FIRST, DRAW_END,
	    DRAW_FIRST, NODRAW, NODRAW, DRAW_END,
	    DRAW_FIRST, DRAW_FIRST, DRAW_FIRST, DRAW_END,
	    DRAW_FIRST, DRAW_FIRST, DRAW_FIRST, DRAW_FIRST,
	};
     // 每个教程依次执行的引导动作
     private static final byte[][] UNIT_ACTIONS = {{ACTION_NULL},
	    {ACTION_CLICK_ACCEPT_QUEST,ACTION_ACCEPT_AUTO_LEAD},{ACTION_NULL},
	    {ACTION_ACCEPT_AUTO_LEAD,ACTION_FINISH_QUEST},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_CLICK_MENU_BAOWU,ACTION_CLICK_WUPIN},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_CLICK_MENU_BAOWU,ACTION_CLICK_WUPIN},
		{ACTION_NULL},
		{ACTION_CLICK_HEAD,ACTION_CLICK_RENWU,ACTION_CLICK_RENWU_TO_SEND},
		{ACTION_CLICK_HEAD,ACTION_CLICK_RENWU,ACTION_CLICK_RENWU_TO_LEAD},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_CLICK_MENU_BAOWU,ACTION_CLICK_LINGDAN},
		{ACTION_NULL},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_ZHUANGBEI_UPDATE,ACTION_ZHUANGBEI_UPDATE_MENU,ACTION_ZHUANGBEI_UPDATE_2},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_OPEN_QIANGHUA,ACTION_NPC_QIANGHUA_WEAPON,ACTION_NPC_QIANGHUA_1,ACTION_NPC_QIANGHUA_2},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_CLICK_MENU_BAOWU},
		{ACTION_NULL},
		{ACTION_NULL},
		{ACTION_QUICK_OPEN,ACTION_QUICK_CLOSE},
		{ACTION_CLICK_HEAD,ACTION_OPEN_PACK,ACTION_OPEN_BAGUAN_SUB,ACTION_THR_YIZHIQIANKUN,ACTION_BTN_YIZHIQIANKUN,ACTION_BTN_YIZHIQIANKUN_ALERT,ACTION_THR_YINYANG,ACTION_BTN_KAN,ACTION_BTN_GOOD,ACTION_BTN_KAN_TIP},//八卦系统
	};
     /**
      * Column layout of every location array: lock flag, x, y, width, height. LOCK limits taps to
      * the rectangle; any other flag lets any press in the arrow view advance the step.
      */
     private final byte indexOfLock=0;
     private final byte indexOfX=1;
     private final byte indexOfY=2;
     private final byte indexOfW=3;
     private final byte indexOfH=4;
    
     private GameScreen screen;
     private GameWorld gameWorld;
     private GLClip curBitmap;
     private int bitmap_x = -1;
     private int bitmap_y = -1;
     private int curtick;
     private int close_x;
     private int close_y;
     /**
      * Size of the tap area for the close button; drawBitmap also subtracts close_w to put the
      * close image at the page's top-right corner.
      */
     private int close_w = 149;
     private int close_h = 50;
     private GLClip leadBitmap;
     private GLClip leadBitmap_r;
     private GLClip aniCloseBitmap;
     private GLClip quitBitmap;
     private int lead_x;
     private int lead_y;
     private int quit_x;
     private int quit_y;
     private int lead_w;
     private int lead_h;
     private int quit_w;
     private int quit_h;
     /**
      * Only 0 or 180 is ever set: 0 draws leadBitmap to the right of the target, 180 draws
      * leadBitmap_r to its left.
      */
     private int rotate = 0;
     private byte state;// 0,未开启，1开启，2等待开启。
     private byte state_action = STATE_ACTION_ON;//0 ,未开启，1开启
     private byte state_draw;//0 ,绘制，1，引导

     /**
      * Action code of the current step, copied from UNIT_ACTIONS[idOfUnit][idxOfAction]; the
      * switches in updateLead, startAction and the readiness checks all key on it.
      */
     public byte idOfAction;
     /**
      * Step index within the unit's row; it also selects the rectangle in LOCK_LOCATION, so both
      * tables are read with the same index.
      */
     public byte idxOfAction;
     // 服务器功能id -> 教程id
     private byte[] units[] = {{33,UNIT_FIRST_IN},
	    {-11,UNIT_ACCEPT_QUEST_LEADING},{35,UNIT_FIRST_KILL_MONSTER},
	    {69,UNIT_FIRST_DELIVERY_QUEST},{0,UNIT_USE_PACK},
		{37,UNIT_HORSE},{57,UNIT_MEDIC},
		{58,UNIT_MIS_SEND},{63,UNIT_MIS_LEAD},
		{59,UNIT_USE_LINGDANNEIYE},{52,UNIT_WEAPON},
		{17,UNIT_WEAPON_UPDATE},{18,UNIT_WEAPON_QIANGHUA},
		{62,UNIT_NULL},{48,UNIT_BAD_WEAPON},
		{49,UNIT_FULL_PACK},{75,UNIT_QUICK},
		{76,UNIT_BAGUA},
	};
     /**
      * Its -1 flag is not LOCK, so in pointerFilter any press during such a step falls through to
      * nextAction.
      */
     private int[] LOCTAION_NULL={-1,-1,-1,-1,-1};
     private int[] LOCTAION_HEAD={LOCK,0,0,0,0};
     /**
      * These rectangles are built once, with the object, from the UIConstants, Defaults,
      * GameScreen and AbstractGameUIWithPopMenu values current at that moment; only the ones
      * startAction rewrites change later.
      */
     private int[] LOCTAION_BEIBAO={LOCK,UIConstants.UI_FULL_LEFT_X+55,Defaults.UI_H-70,75,55};
     private int[] LOCTAION_PEIYANG={LOCK,UIConstants.UI_FULL_LEFT_X+145,Defaults.UI_H-70,75,55};
     private int[] LOCTAION_ACCEPT_QUEST={LOCK,Defaults.UI_W - 180,394,130,38};
     private int[] LOCTAION_ACCEPT_LEAD={LOCK,GameScreen.alert_x+204,GameScreen.alert_y+275-86,96,46};
     private int[] LOCTAION_MENU_BAOWU={LOCK,UIConstants.UI_FULL_LEFT_X+700,UIConstants.UI_FULL_TOP_Y+380,80,46};
     /**
      * Unlocked, so any press advances the step; startAction moves it onto the server-given grid
      * cell before the arrow is placed.
      */
     private int[] LOCTAION_LIBAO={UNLOCK,UIConstants.UI_FULL_LEFT_X+148,UIConstants.UI_FULL_TOP_Y+63,80,80};
     /**
      * Top-left of the first item cell, used as the base when startAction places LOCTAION_LINGDAN
      * on a grid cell.
      */
     private int baowu_firstGrid_x=UIConstants.UI_FULL_LEFT_X+150;
     private int baowu_firstGrid_y=UIConstants.UI_FULL_TOP_Y+60;
     private int[] LOCTAION_RENWU={LOCK,UIConstants.UI_FULL_LEFT_X+235,Defaults.UI_H-70,75,55};
     private int[] LOCTAION_RENWU_SEND={LOCK,UIConstants.UI_HALF_LEFT_X+Defaults.HalfScreen_StartX+200,110,65,50};
     private int[] LOCTAION_RENWU_LEAD={LOCK,UIConstants.UI_HALF_LEFT_X+Defaults.HalfScreen_StartX+265,110,65,50};
     private int[] LOCTAION_LINGDAN={LOCK,baowu_firstGrid_x,baowu_firstGrid_y,68,68}; 

     private int[] LOCATION_QIANGHUA_MENU={LOCK,UIConstants.UI_FULL_LEFT_X+700,UIConstants.UI_FULL_TOP_Y+194,80,46};
     private int[] LOCATION_QIANGHUA_WEAPON={LOCK,UIConstants.UI_FULL_LEFT_X+AbstractGameUIWithPopMenu.gameUI_x+160,UIConstants.UI_FULL_TOP_Y+AbstractGameUIWithPopMenu.gameUI_y+214,68,68};
     private int[] LOCATION_QIANGHUA_1={LOCK,UIConstants.UI_FULL_LEFT_X+365,UIConstants.UI_FULL_TOP_Y+393,60,26};
     private int[] LOCATION_QIANGHUA_2={LOCK,UIConstants.UI_FULL_LEFT_X+502,UIConstants.UI_FULL_TOP_Y+396,80,47};
     
     private int[] LOCATION_ZHUANGBEI_UPDATE={LOCK,UIConstants.UI_FULL_LEFT_X+AbstractGameUIWithPopMenu.gameUI_x+160,UIConstants.UI_FULL_TOP_Y+AbstractGameUIWithPopMenu.gameUI_y+214,68,68};
     
     private int[] LOCATION_ZHUANGBEI_UPDATE_MENU={LOCK,UIConstants.UI_FULL_LEFT_X+365,UIConstants.UI_FULL_TOP_Y+393,62,30};
     private int[] LOCATION_ZHUANGBEI_UPDATE_2={LOCK,UIConstants.UI_FULL_LEFT_X+502,UIConstants.UI_FULL_TOP_Y+396,80,47};
     
     /**
      * Shared by both quick-switch steps; startAction fills it from screen.getSwitchLocation each
      * time one of them starts.
      */
     private int[] LOCATION_SWITCH={LOCK,-1,-1,-1,-1};
     private int[] LOCATION_OPEN_BAGUAN_SUB={LOCK,UIConstants.UI_FULL_LEFT_X+17,UIConstants.UI_FULL_TOP_Y+295,112,52};
     private int[] LOCATION_THR_YIZHIQIANKUN={LOCK,UIConstants.UI_FULL_LEFT_X+700,UIConstants.UI_FULL_TOP_Y+194,75,45};
     private int[] LOCATION_BTN_YIZHIQIANKUN={LOCK,UIConstants.UI_FULL_LEFT_X+AbstractGameUIWithPopMenu.gameUI_x+AbstractGameUIWithPopMenu.gameUI_w-100,UIConstants.UI_FULL_TOP_Y+AbstractGameUIWithPopMenu.gameUI_y+AbstractGameUIWithPopMenu.gameUI_h-90,88,89};
     private int[] LOCATION_THR_YINYANG={LOCK,UIConstants.UI_FULL_LEFT_X+700,UIConstants.UI_FULL_TOP_Y+126,75,45};
     private int[] LOCATION_BTN_KAN={LOCK,UIConstants.UI_FULL_LEFT_X+517,UIConstants.UI_FULL_TOP_Y+175,93,67};
     private int[] LOCATION_BTN_GOOD={LOCK,UIConstants.UI_FULL_LEFT_X+242,UIConstants.UI_FULL_TOP_Y+416,48,49};
     private int[] LOCATION_BTN_KAN_TIP={LOCK,UIConstants.UI_FULL_LEFT_X+367,UIConstants.UI_FULL_TOP_Y+333,58,27};
     private int[] LOCATION_BTN_YIZHIQIANKUN_ALERT={LOCK,GameScreen.alert_x+127,GameScreen.alert_y+275-86,96,46};
     
     
     /**
      * Row i must hold as many rectangles as UNIT_ACTIONS row i, because both are indexed by
      * idxOfAction; e.g. unit 17 has ten actions and ten rectangles.
      */
     private int[][][] LOCK_LOCATION={{LOCTAION_NULL},
                                       {LOCTAION_ACCEPT_QUEST,LOCTAION_ACCEPT_LEAD},
                                       {LOCTAION_NULL},
                                       {LOCTAION_ACCEPT_LEAD,LOCTAION_ACCEPT_QUEST},
                                       {LOCTAION_HEAD,LOCTAION_BEIBAO,LOCTAION_MENU_BAOWU,LOCTAION_LIBAO},
                                       {LOCTAION_HEAD,LOCTAION_BEIBAO,LOCTAION_MENU_BAOWU,LOCTAION_LIBAO},
                                       {LOCTAION_NULL},
                                       {LOCTAION_HEAD,LOCTAION_RENWU,LOCTAION_RENWU_SEND},
                                       {LOCTAION_HEAD,LOCTAION_RENWU,LOCTAION_RENWU_LEAD},
                                       {LOCTAION_HEAD,LOCTAION_BEIBAO,LOCTAION_MENU_BAOWU,LOCTAION_LINGDAN},
                                       {LOCTAION_NULL},
                                       {LOCTAION_HEAD,LOCTAION_PEIYANG,LOCATION_ZHUANGBEI_UPDATE,LOCATION_ZHUANGBEI_UPDATE_MENU,LOCATION_ZHUANGBEI_UPDATE_2},
                                       {LOCTAION_HEAD,LOCTAION_PEIYANG,LOCATION_QIANGHUA_MENU,LOCATION_QIANGHUA_WEAPON,LOCATION_QIANGHUA_1,LOCATION_QIANGHUA_2},
                                       {LOCTAION_HEAD,LOCTAION_BEIBAO,LOCTAION_MENU_BAOWU},
                                       {LOCTAION_NULL},
                                       {LOCTAION_NULL},
                                       {LOCATION_SWITCH,LOCATION_SWITCH},
                                       {LOCTAION_HEAD,LOCTAION_PEIYANG,LOCATION_OPEN_BAGUAN_SUB,LOCATION_THR_YIZHIQIANKUN,LOCATION_BTN_YIZHIQIANKUN,LOCATION_BTN_YIZHIQIANKUN_ALERT,LOCATION_THR_YINYANG,LOCATION_BTN_KAN,LOCATION_BTN_GOOD,LOCATION_BTN_KAN_TIP},
    	                                
	};  
     /**
      * Page image paths per unit id. A unit whose DRAW_SEQUENCE entry is DRAW_FIRST or DRAW_END
      * needs a non-empty row, since startUnit or nextAction loads entry indexOfDrawing with no
      * length check. closeCurUnit releases every path listed here.
      */
     private final static String[][] bitmapPathStrings = { { "dg/guide/guide_0.n" }, {},
    	    {"dg/guide/guide_1.n", "dg/guide/guide_2.n"},  {},
    	    {"dg/guide/guide_3.n", "dg/guide/guide_5.n", "dg/guide/guide_6.n", "dg/guide/guide_7.n", "dg/guide/guide_8.n" },
    	    {"dg/guide/guide_9.n" , "dg/guide/guide_10.n" },  {"dg/guide/guide_11.n" },
    	    {},  {},
    	    {"dg/guide/guide_13.n" , "dg/guide/guide_12.n" },
    	     {   "dg/guide/guide_14.n", "dg/guide/guide_15.n", "dg/guide/guide_16.n" },
    	     {   "dg/guide/guide_17.n", "dg/guide/guide_18.n", "dg/guide/guide_19.n", "dg/guide/guide_34.n" },
    	     {   "dg/guide/guide_22.n",	"dg/guide/guide_20.n", "dg/guide/guide_21.n", "dg/guide/guide_35.n" },
    	     {   "dg/guide/guide_24.n", "dg/guide/guide_25.n", "dg/guide/guide_29.n", },
    	     {   "dg/guide/guide_26.n" },
    	     {    "dg/guide/guide_27.n","dg/guide/guide_28.n"},
    	     {   "dg/guide/guide_31.n", "dg/guide/guide_32.n", "dg/guide/guide_33.n" },
    	     {   "dg/guide/guide_36.n","dg/guide/guide_37.n","dg/guide/guide_38.n","dg/guide/guide_39.n" },
    	     };
     /**
      * Page index within the current unit's row; equal to the row length means all pages have been
      * shown.
      */
     private byte indexOfDrawing;

     /**
      * Current unit id; closeCurUnit sets it to UNIT_NULL unless it chains a follow-up unit.
      */
     public byte idOfUnit;
     /**
      * DRAW_SEQUENCE entry of the running unit, -1 when none. DRAW_FIRST shows pages before the
      * steps and DRAW_END after them.
      */
     private byte curDrawSeauence = -1;
     
     /**
      * Set when a press lands inside the locked rectangle; only isActionDynamicDone clears it,
      * after the UI confirms the click.
      */
     private boolean isClick=false;

     /**
      * Grid cell index sent by the server; -1 keeps the default cell rectangles.
      */
     byte actionGridId=-1;//操作格子
     
     /**
      * Loads the arrow in both facings, the close image and the quit image once; the quit button
      * is pinned to the screen's top-right corner.
      */
     public GuideManagerAndroid(final GameScreen screen,GameWorld gameWorld) {
	super();
	this.gameWorld=gameWorld;
	this.screen = screen;
     	this.leadBitmap = GUtils.createImage("dg/guide/lead.n");
     	this.leadBitmap_r = GUtils.createImage("dg/guide/lead_r.n");
     	this.aniCloseBitmap = GUtils.createImage("dg/guide/close.n");
     	this.quitBitmap= GUtils.createImage("dg/guide/quit.n");
     	this.state=STATE_OFF;
     	this.lead_w=this.leadBitmap.getWidth();
     	this.lead_h=this.leadBitmap.getHeight();
     	this.quit_w=this.quitBitmap.getWidth();
     	this.quit_h=this.quitBitmap.getHeight();
     	this.quit_x=Defaults.UI_W-this.quit_w;
     	this.quit_y=0;
 	}
     
     /**
      * Filters the shared PointerUtil state before the game sees it; clearing the pressed and
      * released pointers is what keeps a press from reaching the rest of the UI.
      */
     public void pointerFilter(int touchX, int touchY) {
	if (state == STATE_ON) {
	    if (state_draw==DRAW_END) {
	        // Besides the close area, the UNIT_FIRST_IN page also closes on a 120 by 55 area at
	        // offset 370,315 from the page's top-left.
	        if (PointerUtil.isPointerInArea(close_x,PointerUtil.s_iPointerPressedX, close_y, PointerUtil.s_iPointerPressedY, close_w, close_h)||(idOfUnit==UNIT_FIRST_IN&&PointerUtil.isPointerInArea(370+bitmap_x, PointerUtil.s_iPointerPressedX, 315+bitmap_y, PointerUtil.s_iPointerPressedY, 120,55))) {
    		closeAnimation();
    	    }
    	    // A fling to the right goes back a page; a fling in any other direction goes forward.
    	    if(PointerUtil.isFling){
    		PointerUtil.isFling=false;
    		if(PointerUtil.flingRight){
    		    preBitmap();
    		}else{
    		    nextBitmap();
    		}
    	    }
    		// Every press in the page view is consumed, so nothing behind the pages can be tapped.
    		PointerUtil.clearPressPointer();
    		PointerUtil.clearReleasePointer();
		} else if (state_draw==DRAW_FIRST&&PointerUtil.isPointerInArea(quit_x, PointerUtil.s_iPointerPressedX, quit_y, PointerUtil.s_iPointerPressedY, quit_w, quit_h)) {
			// The quit button in the arrow view ends the whole unit at once, skipping any
			// remaining steps and pages.
			closeCurUnit();
		    PointerUtil.clearPressPointer();
       	    PointerUtil.clearReleasePointer();
		} else if(state_draw==DRAW_FIRST&&LOCK_LOCATION[idOfUnit][idxOfAction][indexOfLock]==LOCK) {
			// 判断玩家点击的坐标是否落在本次引导允许点的区域内，不在区域内的点击被清除
			if(PointerUtil.isPointerInArea(LOCK_LOCATION[idOfUnit][idxOfAction][indexOfX], touchX, LOCK_LOCATION[idOfUnit][idxOfAction][indexOfY], touchY, LOCK_LOCATION[idOfUnit][idxOfAction][indexOfW], LOCK_LOCATION[idOfUnit][idxOfAction][indexOfH])){
				// Only marks the tap; the step advances later, when updateLead sees the target UI
				// respond.
				isClick=true;
			} else {
				// Once isClick is true, presses that follow are passed through uncleared until the
				// step completes.
				if(!isClick){
				     PointerUtil.clearPressPointer();
				     PointerUtil.clearReleasePointer();
				}
			}
	 
		} else if (PointerUtil.s_iPointerPressedX != -1&& PointerUtil.s_iPointerPressedY != -1) {
		     	    // Reached for a press in a view other than the page view when the step is not
		     	    // locked, for example LOCTAION_LIBAO or LOCTAION_NULL, so any press finishes
		     	    // the step.
		     	    nextAction();
		       
		}
	}
    }
    public boolean isOn() {
	return state == STATE_ON;
    }

    public void draw(GL10 gl) {
	// Draws in STATE_ON and STATE_WAIT but not while loadBackState is ONLOADING; a state_draw of
	// -1, set by closeCurUnit, matches no case and draws nothing.
	if (state != STATE_OFF&&gameWorld.loadBackState!=GameWorld.ONLOADING) {
	    switch (state_draw) {
	    case STATE_DRAWBITMAP:
		drawBitmap(gl);
		break;
	     case STATE_DRAWLEAD:
	    	drawLead(gl);
	    	break;
	    	default:break;
	    }
	}
    }

    private void drawBitmap(GL10 gl) {
       // Nothing is drawn once every page has been shown or before a page image is loaded.
       if(!(indexOfDrawing < bitmapPathStrings[idOfUnit].length&&curBitmap!=null)){
    	   return;
       }
	// Subtraction binds tighter than the shift, so this centres the page: a 600-wide page on an
	// 800-wide screen gives bitmap_x = 100.
	bitmap_x = Defaults.UI_W - curBitmap.getWidth() >> 1;
	bitmap_y = Defaults.UI_H - curBitmap.getHeight() >> 1;
	// The close area sits inside the page's top-right corner, and pointerFilter reads these
	// coordinates on later frames.
	close_x = (bitmap_x + curBitmap.getWidth()) - close_w;
	close_y = bitmap_y;
	GUtils.drawBitmap(curBitmap, bitmap_x, bitmap_y, gl);
	GUtils.drawBitmap(aniCloseBitmap,close_x, close_y , gl);
    }

 	private void calculateLeadXY(int[] location) {
		// A target past mid-screen gets the arrow on its left, pointing right. For a left-half
		// target at x=100, w=75, h=55 and a 35-high arrow, lead_x = 180 and lead_y = y + 10 - 2 =
		// y + 8.
		if (location[indexOfX] > Defaults.UI_W/2) {
			rotate = 180;
		    lead_x = (location[indexOfX] - lead_w) - 5;
		    lead_y =  location[indexOfY] + (location[indexOfH] - lead_h >> 1) - 2;
		} else {
			rotate = 0;
		    lead_x = (location[indexOfX] + location[indexOfW]) + 5;
		    lead_y =  location[indexOfY] + (location[indexOfH] - lead_h >> 1) - 2;
		}
		// Keeps the arrow on screen when the target sits near the top edge.
		if (lead_y < 0) {
		    lead_y = 5;
		}
		go=true;
    }
  
    private int leadTick = 0;
    private boolean go=true;
    private int leadTime=4;
    /**
     * Draws the quit button, a dimming mask around the current step's rectangle, and the bobbing
     * arrow placed by calculateLeadXY.
     */
    private void drawLead(GL10 gl) {
    	GUtils.drawBitmap(quitBitmap, quit_x, quit_y, gl);
    	// Only the quit button shows while a step waits for its UI, when the unit has no steps, or
    	// before isTimeToDrawLead allows it.
    	if(state_action==STATE_ACTION_WAIT||UNIT_ACTIONS[idOfUnit][0]==ACTION_NULL||!isTimeToDrawLead()){
    		return;
    	}
    	// leadTick rises while go is true and falls after it passes leadTime. From 0 it climbs to
    	// 6, then falls to -2 and turns again, so the arrow sways about 8 pixels.
    	if (go) {
			if (leadTick++ > leadTime) {
				go=false;
			}
		} else {
			if (leadTick-- < 0) {
				go=true;
			}
		}
		// The clear hole is padded by 2 pixels on the left and top and grows by 5 in width and
		// height.
		int x=LOCK_LOCATION[idOfUnit][idxOfAction][indexOfX]-2;
		int y=LOCK_LOCATION[idOfUnit][idxOfAction][indexOfY]-2;
		int w=LOCK_LOCATION[idOfUnit][idxOfAction][indexOfW]+5;
		int h=LOCK_LOCATION[idOfUnit][idxOfAction][indexOfH]+5;
		// 在允许点击的区域四周画半透明遮罩
		if(x>0){
	    	GUtils.drawAlphaImage(-1, 0,0, x, Defaults.UI_H, gl);
		}
		if(y>0){
	    	GUtils.drawAlphaImage(-1, x,0 , w, y, gl);
		}
		if(y+h<Defaults.UI_H){
	    	GUtils.drawAlphaImage(-1, x, y+h, w, Defaults.UI_H-y-h, gl);
		}
		if(x+w<Defaults.UI_W){
			GUtils.drawAlphaImage(-1, x+w,0, Defaults.UI_W-x-w, Defaults.UI_H, gl);
		}

		// Drawn again so the quit button sits above the mask and stays visible.
		GUtils.drawBitmap(quitBitmap, quit_x, quit_y, gl);
		if(rotate==0){
			// The sway offset is added for a right-side arrow and subtracted for a left-side one,
			// so both move toward and away from the target.
			GUtils.drawBitmap(leadBitmap, lead_x+(rotate==0 ? leadTick : -leadTick), lead_y, gl);
		}else{
			GUtils.drawBitmap(leadBitmap_r, lead_x+(rotate==0 ? leadTick : -leadTick), lead_y, gl);
		}
	}

    /**
     * Per-frame driver: in the page view nothing changes until a tap or fling, in the arrow view
     * the step logic runs, and STATE_WAIT keeps retrying the same unit.
     */
    public void update() {
	if (state == STATE_OFF) {
	    return;
	}
	if (state == STATE_ON) {
    		if (state_draw==DRAW_END) {
    			if(!isDrawAnimationDone()){
    			    	// updateAnimation has no body, so the page view changes only through
    			    	// pointerFilter.
    			    	updateAnimation();
    		    }	    		    	
		} else if (state_draw==DRAW_FIRST) {
			    updateLead();
		}
	} else if (state == STATE_WAIT) {
		// getUnitDynamic returns idOfUnit, so this re-runs startUnit for the unit already chosen
		// until isReady accepts it.
		startUnit(getUnitDynamic());
	}
    }
    
    /**
     * Forces the screen into the state a step needs on every frame, then either waits for the
     * step's UI to be ready or checks whether the step has been done.
     */
    private void updateLead(){
    	switch (idOfAction) {
    	// The nine menu is opened here, so the ACTION_CLICK_HEAD check in isActionDynamicDone
    	// passes in the same frame and that step completes without a tap.
    	case ACTION_CLICK_HEAD:
    		screen.closeAllUIWithoutFight();
    		screen.halfScreenMenu=false;
    		screen.setIsShowDefault(true);
    		if(!screen.getIsShowNine()){
    			screen.upNineMenu();
    		}
    		break;
		case ACTION_OPEN_PEIYANG:
		case ACTION_OPEN_PACK:
			screen.closeAllUIWithoutFight();
			screen.halfScreenMenu=false;
			break;
		default:
			break;
		}
		// isNextReady set STATE_ACTION_WAIT earlier; polling it each frame lets a step start as
		// soon as its UI appears.
		if (state_action==STATE_ACTION_WAIT) {
					Log.e("+++++++++++++++++++++++++++", "state_action，STATE_ACTION_WAIT----------"+idOfUnit);
					if (isNextReady()) {
						state_action=STATE_ACTION_ON;
						startAction();
						Log.e("+++++++++++++++++++++++++++", "state_action，等来条件 开启----------"+idOfUnit);
					}
				} else if (state_action==STATE_ACTION_ON) {
					if (isActionDynamicDone()) {
						nextAction();
					}
				}
    }

    private void updateAnimation() {
    }

     /**
      * Example: with 2 pages and indexOfDrawing 1, the index becomes 2, which is not less than the
      * length, so the pages close instead of loading.
      */
     private void nextBitmap() {
    	curtick=0;
    	if(indexOfDrawing < bitmapPathStrings[idOfUnit].length){
    		indexOfDrawing++;
    	}
    	if(indexOfDrawing >= bitmapPathStrings[idOfUnit].length){
    		closeAnimation();
    	} else {
    		curBitmap = GUtils.createImage(bitmapPathStrings[idOfUnit][indexOfDrawing]);
    	}
    	
    }
    /**
     * Stops at the first page and reloads it, so a back fling on page 0 reloads page 0.
     */
    private void preBitmap() {
    	curtick=0;
    	if(indexOfDrawing>0){
       		indexOfDrawing--;
    	}
    	curBitmap = GUtils.createImage(bitmapPathStrings[idOfUnit][indexOfDrawing]);
    }

    /**
     * Resets the page index so a DRAW_END unit's pages, or a later unit, start from page 0.
     */
    private void closeAnimation() {
    	indexOfDrawing=0;
    	curtick=0;
		// DRAW_END pages come after the steps, so closing them ends the unit; DRAW_FIRST pages
		// hand over to the first step.
		if (curDrawSeauence==DRAW_END) {
		    closeCurUnit();
		} else {
		    state_draw = STATE_DRAWLEAD;
			startAction();
			Log.e("+++++++++++++++++++++++++++", "有绘制   ：绘制结束，启动引导----------"+idOfUnit);
		}
    }
    
    private boolean isDrawAnimationDone(){
    	// Also true outside the page view, so update never calls updateAnimation there.
    	return state_draw!=STATE_DRAWBITMAP||indexOfDrawing >= bitmapPathStrings[idOfUnit].length;
    }

    private byte getUnitDynamic(){
    	return idOfUnit;
    }

    /**
     * A step counts as done when the nine menu shows for ACTION_CLICK_HEAD, at once for
     * ACTION_NULL, or when a tap in the locked area has been confirmed by the UI.
     */
    private boolean isActionDynamicDone(){
    	boolean flag=false;
    	if (UNIT_ACTIONS[idOfUnit][idxOfAction]==ACTION_CLICK_HEAD&&screen.getIsShowNine()) {
			flag=true;
		}else if (UNIT_ACTIONS[idOfUnit][idxOfAction]==ACTION_NULL) {	
			Log.e("+++++++++++++++++++++++++++", "isActionDynamicDone，ACTION_NULL----------"+idOfUnit);
			flag=true;
		} else if(isClick){
			// Both parts are needed: the tap recorded by pointerFilter and the UI's own event
			// flag; isClick is cleared only when both hold.
			if(isGameUiResponseClick()){
				Log.e("+++++++++++++++++++++++++++", "isActionDynamicDone，触发点击事件----------"+idOfUnit);
				isClick=false;
				flag=true;
			}
		}

    	return flag;
    }
    
    /**
     * guide的触发 和结束动作需要gui的点击事件配合 并产生一个事件关联
     */
    private boolean isGameUiResponseClick() {
    	boolean flag=false;
    	GameUi gameUi =null;
		// Most cases read a one-shot isOneActivity flag on the screen UI with a fixed id and reset
		// it when found, so one UI event completes at most one step. The Tips cases for
		// ACTION_BTN_KAN_TIP, ACTION_NPC_QIANGHUA_WEAPON and ACTION_ZHUANGBEI_UPDATE only need UI
		// 59 to exist.
		switch (idOfAction) {
			case ACTION_CLICK_HEAD:
			case ACTION_OPEN_PACK:
			case ACTION_CLICK_RENWU:
			case ACTION_QUICK_OPEN:
			case ACTION_QUICK_CLOSE:
			case ACTION_OPEN_PEIYANG:
				// These steps rely on the flag DefaultGame_FunctionItem raises; it is read but not
				// reset here.
				flag=DefaultGame_FunctionItem.isOneItemActive;
				break;
			case ACTION_CLICK_ACCEPT_QUEST:
			case ACTION_FINISH_QUEST:
				UI_QuestDetail ui_QuestDetail = (UI_QuestDetail)screen.getUiById(3);
				if(ui_QuestDetail!=null&&ui_QuestDetail.isOneActivity){
					ui_QuestDetail.isOneActivity=false;
					flag=true;
				}
				break;
			case ACTION_ACCEPT_AUTO_LEAD:
				ViewRenWuTip tip = (ViewRenWuTip)screen.getUiById(95);
				if(tip!=null&&tip.isOneActivity){
					tip.isOneActivity=false;
					flag=true;
				}
				break;
			case ACTION_CLICK_MENU_BAOWU:
				USER_PACK_TRUTH packt = (USER_PACK_TRUTH)screen.getUiById(-30);
				if(packt!=null){
					// The treasure step is done once the pack UI's third-level menu focus is 4,
					// the same value isNextReady forces for the item steps.
					if (packt.getFocusOfThrMenu() == 4) {
						flag=true;
					}
				}
				break;
			case ACTION_CLICK_WUPIN:
			case ACTION_CLICK_LINGDAN:
				gameUi = screen.getUiById(-30);
				if(gameUi!=null&&gameUi.isOneActivity){
					gameUi.isOneActivity=false;
					flag=true;
				}
				break;
			case ACTION_CLICK_RENWU_TO_SEND:
			case ACTION_CLICK_RENWU_TO_LEAD:
				gameUi = (UI_RenWu) screen.getUiById(2);
				if(gameUi!=null&&gameUi.isOneActivity){
					gameUi.isOneActivity=false;
					flag=true;
				}
				break;
			case ACTION_BTN_KAN_TIP:
			case ACTION_NPC_QIANGHUA_WEAPON:
			case ACTION_ZHUANGBEI_UPDATE:
				gameUi = (Tips) screen.getUiById(59);
				if(gameUi!=null){
					flag=true;
				}
				break;
			case ACTION_ZHUANGBEI_UPDATE_MENU:
			case ACTION_NPC_QIANGHUA_1:
				gameUi = (Tips) screen.getUiById(59);
				if(gameUi!=null&&gameUi.isOneActivity){
					gameUi.isOneActivity=false;
					flag=true;					
				}
				break;
			case ACTION_NPC_QIANGHUA_2:
			case ACTION_ZHUANGBEI_UPDATE_2:
				gameUi = (USER_PACK) screen.getUiById(-30);
				if(gameUi!=null&&gameUi.isOneActivity){
					gameUi.isOneActivity=false;
					flag=true;					
				}
				break;
			case ACTION_OPEN_QIANGHUA:
				gameUi = (USER_PACK) screen.getUiById(-30);
				if(gameUi!=null){
					// The upgrade step is done once the pack UI's third-level menu focus is 1.
					if (((USER_PACK)gameUi).getFocusOfThrMenu() == 1) {
						flag=true;
					}
				}
				break;
			case ACTION_OPEN_BAGUAN_SUB:
			case ACTION_THR_YIZHIQIANKUN:
			case ACTION_BTN_YIZHIQIANKUN:
			case ACTION_THR_YINYANG:
			case ACTION_BTN_KAN:
			case ACTION_BTN_GOOD:
				gameUi = (USER_PACK) screen.getUiById(-30);
				if(gameUi!=null&&gameUi.isOneActivity){
					gameUi.isOneActivity=false;
					flag=true;
				}
				break;
			case ACTION_BTN_YIZHIQIANKUN_ALERT:
				CommonAlert aler = (CommonAlert)screen.getUiById(66);
				if(aler!=null&&aler.isOneActivity){
					aler.isOneActivity=false;
					flag=true;
				}
				break;
			default:
				flag=false;
				break;
		}
	
		return flag;
	}
     
     /**
      * Holds back the arrow and mask until the screen the target belongs to is showing; steps not
      * listed may draw at once.
      */
     private boolean isTimeToDrawLead() {
					boolean flag=false;
					GameUi gameUi;
					switch (idOfAction) {
						case ACTION_OPEN_PACK:
						case ACTION_OPEN_PEIYANG:
							if(screen.getIsShowNine()){
								flag=true;
							}
							break;
						case ACTION_CLICK_MENU_BAOWU:
						case ACTION_OPEN_QIANGHUA:
						case ACTION_OPEN_BAGUAN_SUB:
							gameUi = screen.getUiById(-30);
							if(gameUi!=null){
								flag=true;
							}
							break;
						case ACTION_NPC_QIANGHUA_WEAPON:
							USER_PACK qMenu = (USER_PACK) screen.getUiById(-30);
							if(qMenu!=null){
								flag=true;
							}
							break;
						case ACTION_ZHUANGBEI_UPDATE_MENU:
						case ACTION_NPC_QIANGHUA_1:
							gameUi = (Tips) screen.getUiById(59);
							if(gameUi!=null){
								flag=true;
							}
							break;
						case ACTION_THR_YIZHIQIANKUN:
						case ACTION_BTN_YIZHIQIANKUN:
							case ACTION_BTN_KAN:
								// These steps wait for gameWorld.loading to report NOLOADING
								// before the arrow appears.
								if(gameWorld.loading==GameWorld.NOLOADING){
									flag=true;
								}
								break;
							case ACTION_BTN_YIZHIQIANKUN_ALERT:
								gameUi = (CommonAlert) screen.getUiById(66);
								if(gameUi!=null){
									flag=true;
								}
								break;
						default:
							flag = true;
							break;
					}
					return flag;

     }
 
 	/**
 	 * Moves to the next step, starting it only if its UI is ready; otherwise isNextReady leaves it
 	 * waiting for updateLead to poll.
 	 */
 	private void nextAction() {
 		Log.e("+++++++++++++++++++++++++++", "nextAction，启动下一个动作----------"+idOfUnit);
 		idxOfAction++;
 		if (idxOfAction<UNIT_ACTIONS[idOfUnit].length) {
 			idOfAction=UNIT_ACTIONS[idOfUnit][idxOfAction];
 			// An ACTION_NULL step is not started; isActionDynamicDone treats it as done on the
 			// next update.
 			if (idOfAction!=ACTION_NULL&&isNextReady()) {
 				startAction();
			}
		} else {
			Log.e("+++++++++++++++++++++++++++", "动作    完成*********----------"+idOfUnit);
			idxOfAction=0;
			// After the last step, a DRAW_END unit switches to its pages from indexOfDrawing,
			// which is still 0 from startUnit; any other unit ends here.
			if (curDrawSeauence==DRAW_END) {
				state=STATE_ON;
				state_draw=STATE_DRAWBITMAP;
				curBitmap=GUtils.createImage(bitmapPathStrings[idOfUnit][indexOfDrawing]);
			} else {
				closeCurUnit();
			}
		}
 		Log.e("-------------", "nextAction  idxOfAction-"+idxOfAction);
 	}

	/**
	 * Turns the guide off and resets step and draw state, then runs the unit's follow-up and
	 * either chains the next unit or clears idOfUnit.
	 */
	private void closeCurUnit() {
    	Log.e("-------------", "结束教程--------"+idOfUnit);
    	state=STATE_OFF;
    	state_draw=(byte) -1;
		idxOfAction=0;
		idOfAction=0;
		curDrawSeauence=(byte)-1;
		// Releases every guide page image by path, not just the finished unit's, so the next unit
		// reloads its pages.
		for (int i = 0; i < bitmapPathStrings.length; i++) {
			if (bitmapPathStrings[i] != null) {
				for (int j = 0; j < bitmapPathStrings[i].length; j++) {
					if (bitmapPathStrings[i][j] != null) {
					    GLImageManager.relaseImageByName(bitmapPathStrings[i][j]);
					}
				}
			}
		}
		curBitmap=null;
		// Must run before idOfUnit changes, because doSthAfterUnit switches on it.
		doSthAfterUnit();
		if(idOfUnit==UNIT_FIRST_IN){
			// UNIT_FIRST_IN always chains into the quest-accept unit, which may then sit in
			// STATE_WAIT until quest UI 3 appears.
			startUnit(UNIT_ACCEPT_QUEST_LEADING);
		}else{
			idOfUnit=UNIT_NULL;
		}
}  

	private void doSthAfterUnit() {
		switch (idOfUnit) {
			case UNIT_FIRST_IN:
				// Uses the NPC fields stored by an actionType 3 command; they stay -1 if none
				// arrived.
				screen.goNpcGuide(npcGuideType,scendId,npcId,questId);
			break;
			default:
			break;
		}
	}

 	/**
 	 * Makes idofunit current. A unit id of -1 turns the guide off; an unready unit stays in
 	 * STATE_WAIT for update to retry.
 	 */
 	public void startUnit(byte idofunit) {
 		state=STATE_WAIT;
 		Log.e("+++++++++++++++++++++++++++", "新手强制引导   教程开启   "+idOfUnit);
 		if (idofunit==-1) {
 			state=STATE_OFF;
		} else {
			idOfUnit=idofunit;
					if (state!=STATE_OFF&&idOfUnit!=-1) {
						// isTriggered accepts every unit, so isReady alone decides; isReady may
						// also change the screen as a side effect.
						if (isTriggered(idOfUnit)&&isReady(idOfUnit)) {
								Log.e("+++++++++++++++++++++++++++", "条件正常   可以启动"+idOfUnit);
								state=STATE_ON;
								idxOfAction=0;
								indexOfDrawing=0;
								idOfAction=UNIT_ACTIONS[idOfUnit][idxOfAction];
								curDrawSeauence=DRAW_SEQUENCE[idOfUnit];
								// DRAW_FIRST units open on their first page; the steps start later
								// from closeAnimation.
								if (curDrawSeauence==DRAW_FIRST) {
									Log.e("+++++++++++++++++++++++++++", "启动绘制----------"+idOfUnit);
									state_draw=STATE_DRAWBITMAP;
									// Loads the page at indexOfDrawing, which was reset to 0 above.
									curBitmap=GUtils.createImage(bitmapPathStrings[idOfUnit][indexOfDrawing]);
								}else{
									
									// NODRAW and DRAW_END units go straight to the arrow view when
									// they have a real first step.
									if (idOfAction!=ACTION_NULL) {
										Log.e("+++++++++++++++++++++++++++", "启动引导----------"+idOfUnit);
										state_draw=STATE_DRAWLEAD;
										startAction();
									}
								}
						} else {
								Log.e("+++++++++++++++++++++++++++", "条件bu正常  等待启动。。。。。。"+idOfUnit);
						}
				}
		}
	}
 	
 	/**
 	 * Checks that the UI a step acts on exists; a false result sets state_action to
 	 * STATE_ACTION_WAIT so updateLead keeps polling.
 	 */
 	private boolean isNextReady() {
		boolean flag=true;
		GameUi gameUi=null;
		switch (idOfAction) {
			case ACTION_ACCEPT_AUTO_LEAD:
				gameUi=screen.getUiById(95);
				if(gameUi==null){
					flag=false;
				}
				break;
			case ACTION_FINISH_QUEST:
					gameUi=screen.getUiById(3);
					if(gameUi==null){
						flag=false;
					}
					break;	
			case ACTION_CLICK_WUPIN:
			case ACTION_CLICK_LINGDAN:
				USER_PACK_TRUTH qMenu = ((USER_PACK_TRUTH)screen.getUiById(-30));
				if(qMenu==null){
					flag=false;
				}else{	
					// Switches the pack to menu 4 and reports not ready, so the step starts on a
					// later frame once the focus reads 4.
					if (qMenu.getFocusOfThrMenu() != 4) {
							qMenu.doThrEventById(4);
							flag=false;
					} 
				}
				break;
			case ACTION_NPC_QIANGHUA_1:
			case ACTION_ZHUANGBEI_UPDATE_MENU:
				Tips tips=(Tips) screen.getUiById(59);
				if(tips==null){
					flag=false;
				}else{
					if(!tips.isInitOver()){
						flag=false;
					}
				}
				break;
			case ACTION_THR_YIZHIQIANKUN:
				USER_PACK pack=(USER_PACK) screen.getUiById(-30);
				if(pack==null){
					flag=false;
				}else{
					// Same pattern: selects sub-menu 2 now and lets a later poll see it selected.
					if (pack.getFocusOfSubMenu()!=2) {
						pack.doSubEventById(2);
						flag=false;
					}
				}
				break;
			default:
				break;
		}
 		if (flag==false) {
			state_action=STATE_ACTION_WAIT;
		}

 		return flag;
	}

 	/**
 	 * Accepts every unit.
 	 */
 	private boolean isTriggered(byte idOfUnit){
 		return true;
	}
 	
 	/**
 	 * Quest units need their quest UI (3 or 95) open. The pack and task units are always ready,
 	 * but first close screen UI 4 or make sure the default view shows.
 	 */
 	private boolean isReady(byte idOfUnit){
 		boolean flag=true;
 		switch (idOfUnit) {
		    case UNIT_ACCEPT_QUEST_LEADING:
		    	if (screen.getUiById(3) != null) {
		    	    flag = true;
		    	} else {
		    	    flag = false;
		    	}
		    	break;
		    case UNIT_FIRST_DELIVERY_QUEST:
		    	if (screen.getUiById(95) == null) {
		    	    flag = false;
		    	}
		    	break;
		    case UNIT_USE_PACK:
				screen.closeScreenUI(4);
				break;
		    case UNIT_MIS_SEND:
		    case UNIT_MIS_LEAD:
			    if(!screen.getIsShowDefault()){
			    	screen.setIsShowDefault(true);
			    }
		    break;
		    default:
		    	break;
		}
 		return flag;
	}
 	
 	/**
 	 * Sets state to STATE_ON, updates the step's rectangle where it depends on runtime data, then
 	 * places the arrow for it; callers set idOfAction and idxOfAction first.
 	 */
 	private void startAction(){
 		state=STATE_ON;
 		switch (idOfAction) {
 		case ACTION_CLICK_HEAD:
			screen.closeAllUIWithoutFight();
			screen.halfScreenMenu=false;
			break;
		// 格子按每行7个、间距75排列
		case ACTION_CLICK_WUPIN:
			if (actionGridId!=-1) {
				// Example: actionGridId 9 gives column 9%7 = 2 and row 9/7 = 1, so x = left + 148
				// + 150 and y = top + 63 + 75.
				LOCTAION_LIBAO[indexOfX]=UIConstants.UI_FULL_LEFT_X+148+(actionGridId%7)*75;
				LOCTAION_LIBAO[indexOfY]=UIConstants.UI_FULL_TOP_Y+63+(actionGridId/7)*75;
			}
			break;
		case ACTION_CLICK_LINGDAN:
			if (actionGridId!=-1) {
				LOCTAION_LINGDAN[indexOfX]=baowu_firstGrid_x+(actionGridId%7)*75;
				LOCTAION_LINGDAN[indexOfY]=baowu_firstGrid_y+(actionGridId/7)*75;
			}
			break;
		case ACTION_ZHUANGBEI_UPDATE_MENU:
			Tips u= (Tips) screen.getUiById(59);
			if(u!=null&&u.isInitOver()){
				// Takes the button position from the Tips UI only after it finishes initialising;
				// otherwise the fixed default stays.
				int[] p=u.getZhuangQianghuShengJiBtnPos();
				this.LOCATION_ZHUANGBEI_UPDATE_MENU[indexOfX]=p[0];
				this.LOCATION_ZHUANGBEI_UPDATE_MENU[indexOfY]=p[1];
			}
			break;
		case ACTION_NPC_QIANGHUA_1:
		u= (Tips) screen.getUiById(59);
		if(u!=null&&u.isInitOver()){
			int [] p=u.getZhuangQianghuShengJiBtnPos();
			this.LOCATION_QIANGHUA_1[indexOfX]=p[0];
			this.LOCATION_QIANGHUA_1[indexOfY]=p[1];
		}
		break;
		case ACTION_QUICK_OPEN:
			screen.closeAllUIWithoutFight();
			screen.halfScreenMenu=false;
			if(!screen.getIsShowDefault()){
				screen.setIsShowDefault(true);
			}
			// The default view is shown first so the switch control exists when its position is
			// read.
			int [] location = screen.getSwitchLocation();
			if(location!=null){
				LOCATION_SWITCH[indexOfX]=location[0];
				LOCATION_SWITCH[indexOfY]=location[1];
				LOCATION_SWITCH[indexOfW]=location[2];
				LOCATION_SWITCH[indexOfH]=location[3];
			}
			break;
		case ACTION_QUICK_CLOSE:
			 location = screen.getSwitchLocation();
			if(location!=null){
				// The close tap target is shifted 150 pixels right in fight mode and 150 left
				// otherwise, keeping the switch control's size.
				if(screen.isShowFight()){
					LOCATION_SWITCH[indexOfX]=location[0]+150;
				} else {
					LOCATION_SWITCH[indexOfX]=location[0]-150;
				}
				LOCATION_SWITCH[indexOfY]=location[1];
				LOCATION_SWITCH[indexOfW]=location[2];
				LOCATION_SWITCH[indexOfH]=location[3];
			}
			break;
		default:
			break;
		}
 		// The arrow always follows the rectangle selected by the current unit and step index.
 		calculateLeadXY(LOCK_LOCATION[idOfUnit][idxOfAction]);
	}
 	
 	public void closeActionDynaminc(){
 		// Only sets state to STATE_OFF; the unit, step and page fields keep their values.
 		state=STATE_OFF;
	}
 	/**
 	 * NPC guide target sent with actionType 3 and used after UNIT_FIRST_IN ends.
 	 */
 	byte npcGuideType = -1;
	short scendId = -1;
	int npcId = -1;
	int questId = -1;
	byte animationType = -1;
 	
	/**
	 * Message order: action type byte, function id int, a boolean, a count byte with that many
	 * strings, then type-specific fields. Every value is read in order even when unused, so the
	 * buffer stays aligned.
	 */
	public void processCommand(IoBuffer readBuffer) {
		System.out.println("开启小天天");
		int functionId = 0;
		byte actionType = readBuffer.getByte();
		functionId = readBuffer.getInt();
		// Read only to advance past it; the same is done for the count-prefixed strings.
		readBuffer.getBoolean();
		byte actionsNum = readBuffer.getByte();
		if (actionsNum != 0) {						
			for (int i = 0; i < actionsNum; i++) {
				readBuffer.getString();
			}
		}
		// Type 1 carries a byte that is skipped, then the grid cell index.
		if (actionType == 1) {
			readBuffer.getByte();
			actionGridId=readBuffer.getByte();
		}
		if (actionType == 3) {
			// guide npc
			npcGuideType = readBuffer.getByte();
			scendId = readBuffer.getShort();
			npcId = readBuffer.getInt();
			questId = readBuffer.getInt();
		}
		// Type 2 carries an animation type byte before the grid cell index.
		if (actionType == 2) {
			animationType = readBuffer.getByte();
			actionGridId = readBuffer.getByte();
		}

		System.out.println("开启小天天      "+functionId);
		// The lookup uses a local. An unmatched function id, or one mapped to UNIT_NULL, leaves -1
		// and starts nothing.
		byte foundUnit = -1;
		for (int i = 0; i < this.units.length; i++) {
			byte[] temp = this.units[i];
			// temp[0] is a byte widened to int, so function ids outside -128 to 127 never match
			// any row.
			if (temp[0] == functionId) {
				foundUnit = temp[1];
				break;
			}
		}
		if (foundUnit != -1) {
			this.startUnit(foundUnit);
		}
	}

	/**
	 * Returns the index of the first NpcQuest in gameWorld.npcFunctionList whose name ends str, or
	 * -1 when the list is null or nothing matches.
	 */
	private int selectWhichInNpcFunction(String str) {
	int result = -1;
	if (this.gameWorld.npcFunctionList != null) {
	    int len = this.gameWorld.npcFunctionList.size();
	    for (int i = 0; i < len; i++) {
		NpcQuest temp = (NpcQuest) this.gameWorld.npcFunctionList
			.elementAt(i);
		String name = temp.name;
		// Suffix match: str "talk to smith" matches an entry named "smith".
		if (!(str.endsWith(name))) {
		    continue;
		}
		result = i;
		break;
	    }
	}
	return result;
    }
}
