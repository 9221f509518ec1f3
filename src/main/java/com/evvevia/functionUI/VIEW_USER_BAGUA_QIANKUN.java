/*
 * Builds and runs a screen with a background, a title showing either the remaining free-use count
 * or a cost label with a money box, up to three action buttons, a checkbox and a hint image. init
 * adds each item under a fixed byte id. clearAllUIView removes items by those ids, and doEvent
 * reads them back by id. draw animates fire frames at ring positions chosen from
 * gameWorld.openGradeNum and tickCounter, then draws the widgets on top. Button taps send a
 * request through gameWorld with a button code and a confirm flag taken from the checkbox.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_BAGUA_QIANKUN extends AbstractGameUIWithPopMenu
{	
	/**
	 * Cast from the UI's vs in the constructor; every read of game state here (free count, cost,
	 * open flag, tick counter, selection) goes through its gameWorld.
	 */
	private GameScreen gameScreen;
	private GLClip backImage;

	/**
	 * View ids passed to setItemProperty and later to getItemById and delViewById, so each
	 * on-screen item needs a distinct value; doEvent also switches on the button ids.
	 */
	private final byte BAGUA_INF_TITLE              = 0;
	private final byte DEILIST						= 1;
	private final byte BAGUA_TITLE					= 2;
	private final byte BAGUA_BOXS					= 3;
	private final byte YIZHENG_BOTTOM				= 4;
	private final byte NIUZHUAN_BOTTOM				= 5;
	private final byte XIAOXITISHI_IMAGE			= 6;
	private final byte ID_IMAGE						= 7;
	private final byte SELECT_BOTTOM				= 8;
	private final byte[] BAGUA_BG_BOTTOM			= {16,17,18,19,20,21,22,23};
	private final byte WUJI_BOTTOM					= 24;
	private final byte MONEYBOX						= 25;
	
	/**
	 * Three fire frames; draw shows one of them per tick, and release hands this array to
	 * UiImageManager.
	 */
	private GLClip[] animationImage					= new GLClip[] {
			GUtils.createImage("dg/bagua/huo_0.n"),
			GUtils.createImage("dg/bagua/huo_1.n"),
			GUtils.createImage("dg/bagua/huo_2.n"),
	};
	/**
	 * right_X anchors the ring and button_W/button_H set its spacing; e.g. with w = 800, right_X
	 * is 540 and the first point is (540 - 32 + 5, 5 + 18) = (513, 23).
	 */
	int right_X = w/2 + 140;
	int button_W = 64;
	int button_H = 120;
	int center_top = 5;
	/**
	 * Eight x,y offsets around right_X in full-screen UI units before getUIXDIP scaling; draw
	 * indexes them up to openGradeNum, so that value must stay within 0..7.
	 */
	int[][] baGuaPos = {
			{right_X-button_W/2+5,center_top+18},
			{right_X+button_W+3,center_top+button_H/2},
			{right_X+button_W+button_W/2+17,center_top+button_H+32},
			{right_X+button_W,center_top+button_H*2+13},
			{right_X-button_W/2+4,center_top+button_H/2+button_H*2},
			{right_X-button_W/2-button_W-21,center_top+button_H*2+13},
			{right_X-button_W*2-button_W/2-6,center_top+button_H+32},
			{right_X-button_W/2-button_W-24,center_top+button_H/2},
	};
	public VIEW_USER_BAGUA_QIANKUN(GameUi _ui) {
		super(_ui);
        gameScreen = (GameScreen)_ui.vs;
	}
	
	/**
	 * The background sits on pointer_layer and every other item one layer above it, so touches
	 * reach the widgets.
	 */
	public void init(){
		backImage = GUtils.createImage("dg/bagua/bag_yzqkdt.n");
		UI_ImageBox imageBox = new UI_ImageBox(ui);
		imageBox.setItemProperty(0,0,(int)backImage.imageW,backImage.getHeight(),(byte)ID_IMAGE,pointer_layer,false,false);
		imageBox.setSelfProperty(backImage, false, 0xff000000);
		addNewView(imageBox);
		
		UI_StringItem title = new UI_StringItem(ui);
		// With free uses left, the wider title carries the count; otherwise a shorter label leaves
		// room for the money box that starts at x 135, just past the label's 5 + 125.
		if(gameScreen.gameWorld.currentNumOpen>0){
			title.setItemProperty(UIConstants.getUIXDIP(5),UIConstants.getUIXDIP(10),UIConstants.getUIXDIP(200),UIConstants.getUIXDIP(30),(byte)BAGUA_INF_TITLE,pointer_layer+1,false,false);
			title.setSelfProperty("本日免费次数："+gameScreen.gameWorld.currentNumOpen,-341696,false,true,-1,true);
		}else{
			title.setItemProperty(UIConstants.getUIXDIP(5),UIConstants.getUIXDIP(10),UIConstants.getUIXDIP(125),UIConstants.getUIXDIP(30),(byte)BAGUA_INF_TITLE,pointer_layer+1,false,false);
			title.setSelfProperty("本次消耗：",-341696,false,true,-1,true);
		}
		title.setBackImage((GLClip)null);
		addNewView(title);
		
		// The cost box appears only when no free use remains, matching the narrower title above.
		if(gameScreen.gameWorld.currentNumOpen<=0){
		UI_MoneyBox moneybox = new UI_MoneyBox(ui);
		moneybox.setItemProperty(UIConstants.getUIXDIP(135), UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(w/2-100), UIConstants.getUIXDIP(30), (byte) MONEYBOX, pointer_layer+1, false,true);
			moneybox.setSelfProperty(gameScreen.gameWorld.costMoney,3,true);
			moneybox.echoEnd = true;
			addNewView(moneybox);
		}
		
		// The extra button appears only when isOpenWuJi is exactly 1; doEvent maps its id to
		// request code 3.
		if(gameScreen.gameWorld.isOpenWuJi==1){
			UI_Button wuji_button = new UI_Button(ui);
			wuji_button.setItemProperty(UIConstants.getUIXDIP(w-115), UIConstants.getUIXDIP(h-190), UIConstants.getUIXDIP(117), UIConstants.getUIXDIP(117), (byte)WUJI_BOTTOM, pointer_layer+1, false,true);
			wuji_button.setDisapearBackImage();
			wuji_button.setBackImg("dg/bagua/buttom_wjx.n","dg/bagua/buttom_wjx_2.n",true);
			wuji_button.echoEnd = false;
			addNewView(wuji_button);
		}
		UI_Button button = new UI_Button(ui);
		button.setItemProperty(UIConstants.getUIXDIP(w-200), UIConstants.getUIXDIP(h-90), UIConstants.getUIXDIP(88), UIConstants.getUIXDIP(89), (byte)NIUZHUAN_BOTTOM, pointer_layer+1, false,true);
		button.setDisapearBackImage();
		button.setBackImg("dg/bagua/buttom_nzqk.n","dg/bagua/buttom_nzqk_2.n",true);
		button.echoEnd = false;
		addNewView(button);
		
		UI_Button button1 = new UI_Button(ui);
		button1.setItemProperty(UIConstants.getUIXDIP(w-100), UIConstants.getUIXDIP(h-90), UIConstants.getUIXDIP(88), UIConstants.getUIXDIP(89), (byte)YIZHENG_BOTTOM, pointer_layer+1, false,true);
		button1.setDisapearBackImage();
		button1.setBackImg("dg/bagua/buttom_yzqk.n","dg/bagua/buttom_yzqk_2.n",true);
		button1.echoEnd = false;
		addNewView(button1);
		
		// Single unlabeled checkbox seeded from gameWorld.isSelect; doEvent copies it back into
		// that field and turns its first entry into confirmFlag.
		UI_ChoiceBox choiceBox = new UI_ChoiceBox(ui, (byte) 0);
		choiceBox.setItemProperty(UIConstants.getUIXDIP(5), UIConstants.getUIXDIP(h-40), UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(40), (byte)SELECT_BOTTOM, pointer_layer+1, true,true);
		choiceBox.setSelfProperty(new String[]{""},gameScreen.gameWorld.isSelect,50,false);
		addNewView(choiceBox);
		
		UI_ImageBox tishi = new UI_ImageBox(ui);
		tishi.setItemProperty(UIConstants.getUIXDIP(40),UIConstants.getUIXDIP(h-30),UIConstants.getUIXDIP(150),UIConstants.getUIXDIP(20),(byte)XIAOXITISHI_IMAGE,pointer_layer+1,false,false);
		tishi.setSelfProperty(GUtils.createImage("dg/xiaoxitishi.n"), false, -1);
		addNewView(tishi);
		
	}
	
	@Override
	public void clearAllUIView(){
		delViewById(BAGUA_INF_TITLE);
		delViewById(DEILIST);
		delViewById(BAGUA_TITLE);
		delViewById(BAGUA_BOXS);
		delViewById(YIZHENG_BOTTOM);
		delViewById(NIUZHUAN_BOTTOM);
		delViewById(ID_IMAGE);
		for(int i=0;i<BAGUA_BG_BOTTOM.length;i++){
			delViewById(BAGUA_BG_BOTTOM[i]);
		}
		delViewById(WUJI_BOTTOM);
		delViewById(MONEYBOX);
		delViewById(XIAOXITISHI_IMAGE);
		delViewById(SELECT_BOTTOM);
	}
	
	@Override
	public void draw(GL10 gl){
		
		if(animationImage!=null){
			// Inclusive bound: openGradeNum 0 draws at one point, 2 at the first three points of
			// baGuaPos.
			for(int i=0;i <= gameScreen.gameWorld.openGradeNum;i++){
				for(int j=0;j<animationImage.length;j++){
					int x = UIConstants.getUIXDIP(UIConstants.UI_FULL_LEFT_X + baGuaPos[i][0]);
					int y = UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y + baGuaPos[i][1]);
					// These locals shadow the view's w and h fields inside the loop.
					int w = animationImage[j].getWidth();
					int h = animationImage[j].getHeight();
					
					// Frame choice: tick%5 below 3 gives frame 0, else tick%7 below 3 gives frame
					// 2, else frame 1; e.g. tick 10 gives 0, tick 8 (8%5=3, 8%7=1) gives 2, tick 3
					// gives 1.
					if(gameScreen.gameWorld.tickCounter%5<3){
						animationImage[0].draw(gl, x, y, w, h);
					}else if(gameScreen.gameWorld.tickCounter%7<3){
						animationImage[2].draw(gl, x, y, w, h);
					}else{
						animationImage[1].draw(gl, x, y, w, h);
					}
				}
			}
			// Widgets draw after the fire so they sit on top; both are skipped when animationImage
			// is null.
			super.draw(gl);
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Runs on every event, so gameWorld.isSelect mirrors the checkbox before any branch below
		// reads it.
		gameScreen.gameWorld.isSelect = ((UI_ChoiceBox) getItemById(SELECT_BOTTOM)).getMulSelect();
		// Type 9 with action 1 on the checkbox toggles it and rebuilds it from isSelect; every
		// other event falls through to the button handling.
		if(type == 9&&action==1&&id==SELECT_BOTTOM){
			((UI_ChoiceBox)getItemById(id)).changeState();
			((UI_ChoiceBox)getItemById(id)).setSelfProperty(new String[]{""},gameScreen.gameWorld.isSelect,50,false);
		}else{
			// confirmFlag is 1 when the first checkbox entry is set, else 0, and goes out with
			// each button request.
			if(gameScreen.gameWorld.isSelect[0]){
				gameScreen.gameWorld.confirmFlag = 1;
			}else{
				gameScreen.gameWorld.confirmFlag = 0;
			}
			// Type 13 with action 0 sends one request per button: WUJI_BOTTOM code 3,
			// YIZHENG_BOTTOM code 1, NIUZHUAN_BOTTOM code 2; other ids send nothing.
			if((type == 13)&&action==0){
				switch(id){
				case WUJI_BOTTOM:
					gameScreen.gameWorld.sendYiZhengQianKunMessage((byte)3,gameScreen.gameWorld.confirmFlag);
					break;
				case YIZHENG_BOTTOM:
					gameScreen.gameWorld.sendYiZhengQianKunMessage((byte)1,gameScreen.gameWorld.confirmFlag);
					break;
				case NIUZHUAN_BOTTOM:
					gameScreen.gameWorld.sendYiZhengQianKunMessage((byte)2,gameScreen.gameWorld.confirmFlag);
					break;
				default:
					break;
				}
			}	
		}
	}
	
	/**
	 * 释放临时图片 
	 */
	public void release()
	{
		// The owning GameUi is released after the fire frames.
		UiImageManager.realeaseClip(animationImage);
		ui.release();
	}
}
