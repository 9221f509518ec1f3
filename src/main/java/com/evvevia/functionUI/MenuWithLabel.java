/*
 * Shows a popup with an exit button, a word-wrapped text label and a divider, followed by either a
 * single-column selectable list (setSelfProperty) or a column of image buttons
 * (setOptionProperty). One of those setup methods must be called after construction, because the
 * constructor only clears the result state. doEvent records the selected index and the confirm and
 * quit flags for the latest event. It then forwards them to the owning GameUi's handleMenu when
 * one was given. If there is no owner but a GameScreen was set, it sends the chosen NPC transport
 * mission index and closes itself. Callers can read the result through getIndex, isConfirm and
 * isQuit, and closeSelf clears it.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class MenuWithLabel extends GameUi {
	
	/**
	 * Used only when no owning GameUi was given; set through setGameScreen.
	 */
	GameScreen gs;
	GameUi gu;
	/**
	 * Option buttons get ids from 32 upward, and doEvent turns such ids back into zero-based
	 * indices.
	 */
	public static final int ID_BUTTON_START = 32;
	public static final byte ID_EXIT = 0;
	public static final byte ID_LABEL = 1;
	public static final byte ID_MENU = 2;
	public static final byte ID_DIVISION = 3;
	public static final byte ID_OPTION = 4;
	
	int menu_text_color = 0xff00ff00;
	GLClip label_back = null;
	int label_back_color = 0xff000000;
	int label_text_color = 0xffffffff;
	
	UI_List menu;
	UI_PageLable option;
	UI_TextBox textBox;
	
	int default_h = 100;
	
	int off_x = 35;
	int off_y = 45;
	
	int gap_v = 10;
	int gap_h = 10;
	
	/**
	 * Cleared at the start of every doEvent, so they describe only the most recent event.
	 */
	private boolean isConfirm;
	private boolean isQuit;
	
	/**
	 * -1 means nothing chosen; handleQuestMenu ignores negative values.
	 */
	private int index;
	
	byte linesOfScreen = 7;
	int line_h = 30;
	
	public MenuWithLabel(AbstractView gs, int x, int y, int w, int h, int id, int layer, String path) {
		super(gs, x, y, w, h, id, layer, path);
		isConfirm = false;
		isQuit = false;
		index = -1;
	}
	
	
	public void setSelfProperty(String lable,String []menu, GameUi gameUi){
		gu = gameUi;
		initExit();
		int lable_x = off_x;
		int lable_y = off_y;
		// The label spans the width minus off_x on both sides (<<1 doubles it). Its height is half
		// of what remains after the top and bottom offsets and one gap, so h = 300 gives (300 - 90
		// - 10) >> 1 = 100.
		int lable_w = w - (off_x<<1);
		int lable_h = ((h - (off_y<<1) - gap_v)>>1);
		initLable(lable_x, lable_y, lable_w, lable_h, lable);
		
		int division_w = lable_w;
		int division_h = 2;
		int division_x = lable_x;
		// The 2-unit divider starts gap_v/2 - 1 below the label, which centres it in the gap; with
		// gap_v = 10 it sits 4 units below the label.
		int division_y = lable_y + lable_h + (gap_v>>1) -1;
		initDivision(division_x, division_y, division_w, division_h);
		
		int menu_x = lable_x;
		int menu_y = lable_y + lable_h + gap_v;
		int menu_w = lable_w;
		int menu_h = lable_h;
		initMenu(menu_x, menu_y, menu_w, menu_h, menu);
	}
	
	public void setGameScreen(GameScreen gSc) {
		gs = gSc;
	}
	
	public void setOptionProperty(String lable,String []option, GameUi gameUi){
		gu = gameUi;
		initExit();
		int lable_x = off_x;
		int lable_y = off_y;
		int lable_w = w - (off_x<<1);
		// The option layout shortens the label by 24 and gives the button area the label height
		// plus 40.
		int lable_h = ((h - (off_y<<1) - gap_v)>>1)-24;
		initLable(lable_x, lable_y, lable_w, lable_h, lable);
		
		
		int division_w = lable_w;
		int division_h = 2;
		int division_x = lable_x;
		int division_y = lable_y + lable_h + (gap_v>>1) -1;
		initDivision(division_x, division_y, division_w, division_h);
		
		int menu_x = lable_x;
		int menu_y = lable_y + lable_h + gap_v;
		int menu_w = lable_w;
		int menu_h = lable_h + 40;
		initOption(menu_x, menu_y, menu_w, menu_h, option);
	}
	
	private void initDivision(int x, int y, int w, int h){
		UI_ImageBox imageBox = new UI_ImageBox(this);
		imageBox.setItemProperty(x, y, w, h, ID_DIVISION, pointer_layer, false, false);
		imageBox.setSelfProperty(GUtils.createImage("dg/division.n"), false,-1);
		addNewView(imageBox);
	}
	
	private void initLable(int x, int y, int w, int h, String lable){
		String []labels = null; int labels_length = 0;
		if(lable != null && lable.length()>0){
			// Lines are wrapped to the box width minus padding on both sides; a null or empty
			// label yields empty line and color arrays.
			labels = FontUtils.splitStringOneScreen(lable, w - (gap_h<<1));
			labels_length = labels.length;
		}
		int []labels_color = new int[labels_length];
		for(int i=0; i<labels_length; i++) labels_color[i] = label_text_color;
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(x, y, w, h, ID_LABEL, pointer_layer, true, true);
		textBox.setSelfProperty(label_back, label_back_color, labels, labels_color); 
		addNewView(textBox);
	}
	
	private void initMenu(int x, int y, int w, int h, String []menu){
		int menu_length = menu.length;
		this.menu = new UI_List(this);
		this.menu.setItemProperty(x, y, w, h, ID_MENU, pointer_layer, true, true);
		int []list_color = new int[menu_length];
		for(int i=0; i<menu_length; i++) list_color[i] = menu_text_color;
		// A single column as wide as the list, with every entry in menu_text_color and rows line_h
		// high.
		this.menu.setSelfProperty(new int[]{w}, new boolean[1], new String[][]{menu}, new int[][]{list_color}, null, line_h);
		addNewView(this.menu);
	}
	
	private void initOption(int x, int y, int w, int h, String []option){
		this.option = new UI_PageLable(this);
		this.option.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h), ID_OPTION, pointer_layer, true, true);
		this.option.setSelfProperty(51,true);
		for(int i=0;i<option.length;i++){
			// Button i gets id 32 + i and sits 52 units below the previous one, 65 tall, so
			// neighbouring buttons overlap by 13.
			this.option.addButton(x, y+i*52, w, 65, (byte) (32+i), option[i], -1,pointer_layer, true, true);
			((UI_Button)this.option.getItemById(32+i)).setNewImg("dg/bq_01.n","dg/bq_02.n");
		}
		
		this.option.echoEnd=true;
		addNewView(this.option);
	}

	public void initExit(){
		UI_EXIT exit = new UI_EXIT(this);
		// The exit button is 43 by 38 in the top-right corner and sits one layer above the
		// content.
		exit.setItemProperty(Utils.getDip(w - 43), Utils.getDip(0), Utils.getDip(43), Utils.getDip(38), ID_EXIT, pointer_layer + 1, false, true);
		exit.setImg(GUtils.createImage("dg/gb_buttom_1.n"), GUtils.createImage("dg/gb_buttom_2.n"));
		exit.echoEnd = true;
		addNewView(exit);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		isConfirm = false;
		isQuit = false;
		UI_Super temp = getItemById(id);
		if (id == ID_MENU) {
			UI_List list = (UI_List) temp;
			index = list.getIndex();
			if(list.isConfirm()) isConfirm = true;
		}else if(id == ID_OPTION){
			UI_PageLable list = (UI_PageLable) temp;
			index = list.getSelectIndex();
			if(list.isConfirm()) isConfirm = true;
		}
		else if (id == ID_EXIT) {
			isQuit = true;
		}else if(type == 13 && id >= 32){
			index = id-32;
		}
		
		// An owning GameUi takes precedence; with neither an owner nor a screen set, the event is
		// only recorded.
		if(gu != null) gu.handleMenu(id, index,isConfirm);
		else if(gs != null) handleQuestMenu(index,isConfirm);
	}
	
	private void handleQuestMenu(int index, boolean isConfirm){
			if(index < 0) Log.i("autoOption", "无效");
			else {
				// isTransfer only changes the boolean sent with the chosen index.
				if (gs.isTransfer) {// 是主线任务传送人
					gs.gameWorld.sendNpcTransportMissionMessage(gs.renwuchuansongid, (byte) index, true); 
				}else {
					gs.gameWorld.sendNpcTransportMissionMessage(gs.renwuchuansongid, (byte) index, false);
				}
				Log.i("transportIndex", "" + index);
				closeSelf();
			}
	}
	
	public int getIndex(){
		return index;
	}
	
	public boolean isConfirm(){
		return isConfirm;
	}
	
	public boolean isQuit(){
		return isQuit;
	}
	
	@Override
	public void draw(GL10 gl) {
		// The dimmed full-screen background is drawn before the children, and drawMiddle runs
		// after them.
		drawBack(gl);
		super.draw(gl);
		drawMiddle();
	}
	
	/** 画背景*/
	private void drawBack(GL10 gl){
		UIUtils.drawFullScreenAlpha(gl);
	}
	
	/** 画自己 额外的东西*/
	private void drawMiddle(){
	}
	
	
	
	private void reset(){
		
	}
	
	private void releaseData(){
		if(bitmap != null) bitmap = null;
		GDataManager.SystemGC();
	}
	
	@Override
	public void closeSelf() {
		// Result state is cleared before closing, so a reused instance starts with no selection.
		isQuit = false;
		isConfirm = false;
		index = -1;
		super.closeSelf();
	}

	/**执行退出动画 此时 不能其他操作*/
	public void setExitDelay(boolean isCanDelayExit) {
		// Only a true argument changes anything; the view under ID_EXIT must be a UI_EXIT.
		if(isCanDelayExit) ((UI_EXIT)getItemById(ID_EXIT)).setNotExitRightNow();
	}
}
