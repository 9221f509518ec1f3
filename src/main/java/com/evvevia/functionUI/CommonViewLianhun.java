/*
 * Builds a panel for three soul types (0, 1, 2): the right side lists the chosen type's stats,
 * read from the shared GameScreen, and the left side holds three type buttons and the type's name
 * image. init adds all widgets for the current typeHun. doEvent maps a button key to a type, and
 * getType switches to it. getType writes the focus back to the screen, then either rebuilds
 * everything through clearPreConten_UI and init or, when the screen marks the type's position as
 * -1, swaps the stats for a text box from initNoOpen.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

public class CommonViewLianhun extends GameUi{
	public static final int HUN_TYPE_MING=0;
	public static final int HUN_TYPE_DI=1;
	public static final int HUN_TYPE_TIAN=2;
	private GLClip back;
	private int typeHun=HUN_TYPE_MING;
	/**
	 * Indexed by typeHun, so the order must match the HUN_TYPE constants 0, 1 and 2.
	 */
	private String[]name={"dg/mhun.n","dg/dhun.n","dg/thun.n"};
	private final byte EXIT =0;
	private final byte ID_GameUI =10;
	
	//组件
	private final byte ID_ITEM_HUN =12;
	private final byte ID_LIST_HUN =13;
	
	private final byte ID_IMG_BG = 24;
	private final byte ID_BTN_MING = 25;
	private final byte ID_BTN_DI = 26;
	private final byte ID_BTN_TIAN = 27;
	private final byte ID_NAME_IMAGE = 28;
	
	private final byte ID_TEXT_NOOPEN=29;
	//封表控件位置
	private int image_w=69;
	private int image_h=69;
	private int space=8;
	/**
	 * Field initializers run after the superclass constructor, so w here is whatever that
	 * constructor assigned.
	 */
	private int[][]images_pos={{w-space*2-20-image_w*2,space},{w-space*2-image_w,space+image_h-5},{w-space*2-image_w,space+(image_h+10)*2},{w-space*2-image_w,space+(image_h+10)*3},
			{w-space*2-20-image_w*2,space+(image_h+10)*4-20}};
	
	private int left_w=300;
	private int item_h=40;
	
	/**
	 * With left_w 300 and space 8, the right column starts at x 316.
	 */
	private int right_x=left_w+space*2;
	private int btn_w=88;
	private int btn_h=45;
	
	private GameScreen screen;

	public CommonViewLianhun(AbstractView gs, int x, int y, int w, int h,
                             int moveType, int layer, String bg) {
		super(gs, x, y, w, h, moveType, layer, bg);
		// The cast throws ClassCastException unless the view passed in is a GameScreen.
		screen=(GameScreen)gs;
	}

	public void init() {
		UI_EXIT exit=new UI_EXIT(this);
		// Only the exit button goes through getUIXDIP; the other widgets use raw coordinates.
		exit.setItemProperty(UIConstants.getUIXDIP(w-60), UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(40),EXIT, pointer_layer+1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UI_StringItem item=new UI_StringItem(this);
		item.setItemProperty(right_x, 40, left_w-30, item_h, ID_ITEM_HUN, pointer_layer, false, false);
		item.setSelfProperty(screen.hunluName[typeHun]+"总属性", -341696, false, true, -3355444, false);
		addNewView(item);
		
		//选中栏显示内容和图片
		int[][] color=new int[1][screen.hunqiExpandStrs[typeHun].length+2];
		String[][] strings=new String[1][screen.hunqiExpandStrs[typeHun].length+2];
		GLClip[][] image=new GLClip[1][screen.hunqiExpandStrs[typeHun].length+2];
		for (int i = 0; i < strings.length; i++) {
			for (int j = 0; j < strings[i].length; j++) {
				if (j==0) {
					strings[i][j]="强化等级："+screen.hunqiPower[typeHun]+"级";
				}else if (j==strings[i].length-1) {
					// The cast truncates, so a powerPercent of 42.9 shows as 42%.
					strings[i][j]="强化灵气："+(int)screen.powerPercent+"%";
				}else {
					strings[i][j]=screen.hunqiExpandStrs[typeHun][j-1];
				}
				image[i][j]=null;
				color[i][j]=-1;
			}
		}
		
		UI_List shuxingList=new UI_List(this);
		shuxingList.setItemProperty(right_x, item_h+45, left_w-30, h-item_h-45-40, ID_LIST_HUN, pointer_layer, true, true);
		shuxingList.setSelfProperty(new int[]{left_w-btn_w-10}, new boolean[1], strings, color, image, Defaults.sfh+10);
		addNewView(shuxingList);
		
		GLClip bg=GUtils.createImage("dg/hunt_dt.n");
		UI_ImageBox imageBox=new UI_ImageBox(this);
		imageBox.setItemProperty(40, images_pos[0][1]+87, 250, 240, ID_IMG_BG, pointer_layer-1, false, false);
		imageBox.setSelfProperty(bg, true, -1);
		imageBox.setShowBack(false);
		addNewView(imageBox);
		
		//魂灵图片
		back=GUtils.createImage(name[typeHun]);
		//左侧类型按钮
		UI_Button mingBtn=new UI_Button(this);
		// With btn_w 88, the 命魂 and 天魂 buttons sit at x 106, and the 地魂 button sits at x 202,
		// level with the name image at y h/2-25.
		mingBtn.setItemProperty((left_w-btn_w)/2,60, btn_w, btn_h, ID_BTN_MING, pointer_layer, true, true);
		mingBtn.setSelfProperty("命魂", -1);
		addNewView(mingBtn);
		UI_Button diBtn=new UI_Button(this);
		diBtn.setItemProperty(left_w-btn_w-10, h/2-btn_h+20, btn_w, btn_h, ID_BTN_DI, pointer_layer, true, true);
		diBtn.setSelfProperty("地魂", -1);
		addNewView(diBtn);
		UI_Button tianBtn=new UI_Button(this);
		tianBtn.setItemProperty((left_w-btn_w)/2, h-100, btn_w, btn_h, ID_BTN_TIAN, pointer_layer, true, true);
		tianBtn.setSelfProperty("天魂", -1);
		addNewView(tianBtn);
		
		UI_ImageBox name=new UI_ImageBox(this);
		// The box takes the image's own size and sits one layer above the buttons.
		name.setItemProperty((left_w-btn_w)/2-0,h/2-btn_h+20, back.getWidth(), back.getHeight(), ID_NAME_IMAGE, pointer_layer+1, false, false);
		name.setSelfProperty(back, true, -1);
		name.setShowBack(false);
		addNewView(name);
	}
	private void initNoOpen(){
		// Type 0 adds no text box, so a locked type 0 leaves the stats area empty.
		if (typeHun>=1) {
			UI_TextBox tip=new UI_TextBox(this);
			tip.setItemProperty(right_x, 40, left_w-30, h-item_h-35-40, ID_TEXT_NOOPEN, pointer_layer, false, false);
			// The info array is offset by one: type 1 reads index 0 and type 2 reads index 1.
			tip.setSelfProperty(null, -1, screen.hunluInfo[typeHun-1], -1);
			addNewView(tip);
		}
		
	}
	private void getType(int type){
		typeHun=type;
		screen.hunluFoucs=(byte)type;
		back=GUtils.createImage(name[typeHun]);
		((UI_ImageBox)getItemById(ID_NAME_IMAGE)).setSelfProperty(back, true, -1);
		// Only the stat widgets and any old tip are removed here; buttons and images stay, and the
		// name image was already updated above.
		if (screen.hunluPos[1][typeHun]==-1) {
			delViewById(ID_ITEM_HUN);
			delViewById(ID_LIST_HUN);
			delViewById(ID_TEXT_NOOPEN);
			initNoOpen();
		}else {
			// All widgets are deleted first so that init, which adds every widget again, does not
			// stack duplicates with the same IDs.
			clearPreConten_UI();
			init();
		}
	}
	@Override
	public void doEvent(int uiID, int keyID, int eventType) {
		// A switch happens only when uiID equals the list ID, eventType is 0 and keyID is one of
		// the three button IDs; anything else is ignored.
		if (uiID==ID_LIST_HUN&&eventType ==0) {
			switch (keyID) {
			case ID_BTN_MING:
				getType(HUN_TYPE_MING);
				break;
			case ID_BTN_DI:
				getType(HUN_TYPE_DI);
				break;
			case ID_BTN_TIAN:
				getType(HUN_TYPE_TIAN);
				break;
			}
		}
	}
	
	public void clearPreConten_UI(){
		// Covers every ID that init or initNoOpen adds.
		delViewById(EXIT);
		
		delViewById(ID_ITEM_HUN);
		delViewById(ID_LIST_HUN);
		
		delViewById(ID_IMG_BG);
		delViewById(ID_BTN_MING);
		delViewById(ID_BTN_DI);
		delViewById(ID_BTN_TIAN);
		delViewById(ID_NAME_IMAGE);
		
		delViewById(ID_TEXT_NOOPEN);
	}

}
