/*
 * Shows one page of system settings: a title line above a two-column list whose rows come from
 * Defaults.sysSetList for the current page. A confirmed row tap sends the page and row index to
 * the game world. init builds both child views, and refresh and refreshList rebuild the list in
 * place. processMessage 3 refreshes the same page.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_SystemSet extends AbstractGameUIWithPopMenu {

	/**
	 * Colour rows shared by every list built here. -1 sets every bit of the colour value.
	 */
	public static int[][] sysColor = { {-5974499, -5974499, -5974499, -5974499,
		-5974499, -5974499, -5974499, -5974499, -5974499,
		-5974499, -5974499, -5974499, -5974499},
		{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}};

	/**
	 * Two rows of twelve clips, left null here and shared by all instances.
	 */
	public static GLClip[][] sysImage = {new GLClip[12], new GLClip[12] };
	
	private String title;
	private int foucs = 0;
	private final byte ID_STRING_ITEM = 1;
	private final byte ID_UI_LIST = 2;
	
	private GameScreen gameScreen;
	
	private int image_w=2;
	
	public View_SystemSet(GameUi ui) {
		super(ui);		
		this.gameScreen = getGameScreen();		
	}

	public void init(int foucs , String title){
		// The old children are deleted first, so calling init again does not stack a second title
		// and list.
		delViewById(this.ID_STRING_ITEM);
		delViewById(this.ID_UI_LIST);
		this.foucs = foucs;
		this.title = title;
		
		UI_StringItem item_intro = new UI_StringItem(ui);
		item_intro.setItemProperty(Utils.getDip(this.image_w), Utils.getDip(2), Utils.getDip(this.w-this.image_w-10), Utils.getDip(40)
				, this.ID_STRING_ITEM, this.pointer_layer, false, false);
		item_intro.setSelfProperty(title, 0xfffac940, false, false, -1, false);
		this.addNewView(item_intro);
		
		
		UI_List list = new UI_List(this.ui);
		list.setItemProperty(this.image_w, 40, this.w-this.image_w-10, this.h-60, ID_UI_LIST, this.pointer_layer, true, true);
		// Builds two columns, the first w-140 wide and the second 100, with rows 60 high.
		list.setSelfProperty(new int[]{this.w-140,100}, new boolean[2], Defaults.sysSetList[foucs],
				sysColor, sysImage, 60);		
		list.echoEnd = true;
		this.addNewView(list);		
	}

	public void refresh(int foucs, String title){
		 boolean clearOff=false;
		// The scroll is reset only when the page changes, so refreshing the same page keeps its
		// position.
		if(foucs != this.foucs){
			 clearOff=true;
		}
		this.foucs = foucs;
		this.title = title;
		
		// Both children must already exist from init; the title is replaced in place.
		UI_StringItem item_intro = (UI_StringItem) getItemById(this.ID_STRING_ITEM);
		item_intro.setSelfProperty(title, 0xfffac940, false, false, -1,false);
		
		
		UI_List list = (UI_List) getItemById(this.ID_UI_LIST);
		if(clearOff){
			list.clearOffy();
		}
		list.setSelfProperty(new int[]{this.w-140,100}, new boolean[2], Defaults.sysSetList[foucs],
				sysColor, sysImage, 60);
		
	}
	
	public void refreshList(){
		UI_List list = (UI_List) getItemById(this.ID_UI_LIST);
		// Always returns the list to the top, unlike refresh.
		list.clearOffy();
		list.setSelfProperty(new int[]{this.w-140,100}, new boolean[2], Defaults.sysSetList[foucs],
				sysColor, sysImage, 60);
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int type, int id, int action) {
		switch(type){
		case 8:
			if(action == 1){
				UI_List list = (UI_List) getItemById(this.ID_UI_LIST);
				int whichSelect = list.whichSelected;
				if(this.foucs == 0  ){
					// On page 0, rows 5, 6 and 9 send nothing.
					if(whichSelect == 9 || whichSelect == 5 || whichSelect == 6)
						break;
				}
				this.gameScreen.gameWorld.sendSystemSetChangeMessage((byte)this.foucs, (byte)whichSelect);
			}
			break;
		}
	}
	
	public void processMessage(int message) {
		switch(message){
		case 3:
			this.refresh(this.foucs, this.title);
			break;
		}
	}
	
	@Override
	public void clearAllUIView() {
		delViewById(this.ID_STRING_ITEM);
		delViewById(this.ID_UI_LIST);
	}
}
