/*
 * Builds and runs a fusion screen for fabao items: a background image, a scrolling list of the
 * pack's fabao, a main slot and an auxiliary slot with icon overlays, two extra-ingredient slots
 * with buttons that fill them, plus fuse and help buttons. The selection state lives in gameWorld
 * (the FangRu flags and the _pos indexes), not in this view. update() reads that state every frame
 * and adds, refreshes or removes the icon overlays. doEvent turns taps into changes to that state
 * or into alerts and messages. clearAllUIView removes every view by id and lets gameScreen reset
 * the shared state.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_FaBao_Boxs;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_FABAO_RONGLIAN extends AbstractGameUIWithPopMenu{
	private static final byte ID_IMAGE = 15;
	private GLClip backImage;//主背景图
	/**
	 * Byte view ids are given to setItemProperty and later used with getItemById and delViewById,
	 * so each must differ from the others and from ID_IMAGE.
	 */
	private final byte FABAOBOX = 1;//法宝显示
	private final byte FABAOTITLE = 2;//三个法宝框题名
	private final byte FABAOBOX_ZHU = 3;
	private final byte FABAOIMAGE_ZHU = 4;//主法宝
	private final byte FABAOBOX_FU = 5;
	private final byte FABAOIMAGE_FU = 6;//辅助法宝
	private final byte FABAOBOX_JINGSUI = 7;
	private final byte FABAOBOX_HUBAODAN = 9;
	private final byte JINGSUI_FANGRU = 11;
	private final byte HUBAODAN_FANGRU = 12;
	private final byte RONGLIAN_BOTTOM = 13;//熔炼
	private final byte SHUOMING_BOTTOM = 14;//说明
	private GameWorld gameWorld;
	private GameScreen gameScreen;
	/**
	 * Field initializers run after super(ui) returns, so w must already be set by then. For w of
	 * 800, 800/3 gives 266, and left_ww is 251; every x position below is derived from it.
	 */
	int left_ww = (int)((w)/3)-15;
	public VIEW_USER_FABAO_RONGLIAN(GameUi ui){
		super(ui);
		// The cast requires ui.vs to be a GameScreen; any other type throws ClassCastException
		// here.
		gameScreen = (GameScreen)ui.vs;
		gameWorld = gameScreen.gameWorld;
	}
	
	public void init() {
		// The background is loaded first because its own width and height size ui0.
		backImage = GUtils.createImage("dg/fabaoronglian.n");
		UI_ImageBox ui0=new UI_ImageBox(ui);
		ui0.setItemProperty(left_ww, -4, backImage.getWidth(), backImage.getHeight(), ID_IMAGE, pointer_layer, false, false);
		ui0.setSelfProperty(backImage, false, 0xff000000);
		addNewView(ui0);
		//整个法宝道具列表
		UI_FaBao_Boxs ui1 = new UI_FaBao_Boxs(ui);
		ui1.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h-90), FABAOBOX, pointer_layer+1, true, true);
		// updateFabaoPack repeats these exact settings, so both places must be changed together.
		ui1.setSelfProperty(gameWorld.pack.FabaoBlack, (byte)0, 14, false,UI_GOODS_MENU.FROM_TYPE[15]);
		ui1.echoEnd = true;
		addNewView(ui1);
		
		UI_GoodBox ui2=new UI_GoodBox(ui);
		// The main slot sits at 3*left_ww-34, which is 719 for left_ww 251; the main icon overlay
		// repeats this value plus 5 and must move with it.
		ui2.setItemProperty(Utils.getDip(2*left_ww-34+left_ww), Utils.getDip(h/2-80), Utils.getDip(69), Utils.getDip(69), FABAOBOX_ZHU,pointer_layer+1, false, false);
		// Slots start empty; updateFabao and doEvent fill them later.
		ui2.setSelfProperty(null, -1, 4, 0);
		ui2.setStr("主");
		ui2.setStrCenter(true);
		ui2.echoEnd = true;
		addNewView(ui2);
		
		UI_GoodBox ui3=new UI_GoodBox(ui);
		ui3.setItemProperty(Utils.getDip(left_ww+20), Utils.getDip(h/2-80), Utils.getDip(69), Utils.getDip(69), FABAOBOX_FU,pointer_layer+1, false, false);
		ui3.setSelfProperty(null, -1, 4, 0);
		ui3.setStr("辅");
		ui3.setStrCenter(true);
		ui3.echoEnd = true;
		addNewView(ui3);
		
		UI_GoodBox ui5=new UI_GoodBox(ui);
		ui5.setItemProperty(Utils.getDip(left_ww+104), Utils.getDip(h/2-10-69-75), Utils.getDip(68), Utils.getDip(68), FABAOBOX_JINGSUI,pointer_layer+1, false, false);
		ui5.setSelfProperty(null, -1, 4, 0);
		ui5.echoEnd = true;
		addNewView(ui5);
		
		UI_GoodBox ui6=new UI_GoodBox(ui);
		ui6.setItemProperty(Utils.getDip(left_ww+104), Utils.getDip(h/2+10+69-60), Utils.getDip(68), Utils.getDip(68), FABAOBOX_HUBAODAN,pointer_layer+1, false, false);
		ui6.setSelfProperty(null, -1, 4, 0);
		ui6.echoEnd = true;
		addNewView(ui6);
		
		UI_Button ui8=new UI_Button(ui);
		ui8.setItemProperty(Utils.getDip(left_ww+178), Utils.getDip(h/2-10-69-60), Utils.getDip(120), Utils.getDip(40), JINGSUI_FANGRU,pointer_layer+1, false, true);
		ui8.setSelfProperty("放入精髓",  -1);
		ui8.echoEnd = true;
		addNewView(ui8);
		
		UI_Button ui9=new UI_Button(ui);
		ui9.setItemProperty(Utils.getDip(left_ww+178), Utils.getDip(h/2+10+69-40), Utils.getDip(120), Utils.getDip(40), HUBAODAN_FANGRU,pointer_layer+1, false, true);
		ui9.setSelfProperty("放入护宝丹",  -1);
		ui9.echoEnd = true;
		addNewView(ui9);
		
		UI_Button ui11 = new UI_Button(ui);
		ui11.setItemProperty(Utils.getDip(left_ww+30), Utils.getDip(h-40-30-10), Utils.getDip(116), Utils.getDip(45),
				RONGLIAN_BOTTOM,pointer_layer+1, false, true);
		ui11.setBackImg("dg/button_rl.n", "dg/button_rl-2.n", true);
		ui11.echoEnd = true;
		addNewView(ui11);
		
		UI_Button ui12 = new UI_Button(ui);
		ui12.setItemProperty(Utils.getDip(2*left_ww-100+left_ww), Utils.getDip(h-40-30-10), Utils.getDip(116), Utils.getDip(45),
				SHUOMING_BOTTOM,pointer_layer+1, false, true);
		ui12.setBackImg("dg/shuoming.n", "dg/shuoming-2.n", true);
		ui12.echoEnd = true;
		addNewView(ui12);
		
		// Icon overlays use pointer_layer+2 so they draw over the slot frames, offset by 5 to sit
		// inside them.
		UI_ImageBox ui13=new UI_ImageBox(ui);
		ui13.setItemProperty(UIConstants.getUIXDIP(left_ww+25), UIConstants.getUIXDIP(h/2-80+5),
				UIConstants.getUIXDIP(68), UIConstants.getUIXDIP(68), FABAOIMAGE_FU, pointer_layer+2, false, false);
		ui13.setSelfProperty(null, false, -1);
		ui13.echoEnd = true;
		addNewView(ui13);
		
		UI_ImageBox ui14=new UI_ImageBox(ui);
		ui14.setItemProperty(UIConstants.getUIXDIP(2*left_ww-34+left_ww+5), UIConstants.getUIXDIP(h/2-80+5),
				UIConstants.getUIXDIP(68), UIConstants.getUIXDIP(68), FABAOIMAGE_ZHU, pointer_layer+2, false, false);
		ui14.setSelfProperty(null, false, -1);
		ui14.echoEnd = true;
		addNewView(ui14);
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	
	@Override
	public void update() {
		super.update();
		// The icon sync runs after super.update() on every frame, so the overlays follow the
		// gameWorld flags without any explicit refresh call.
		updateFabao();
	}
	
	public void updateFabaoPack(){
		// The old list is deleted before the new one is added, so only one view with id FABAOBOX
		// exists.
		delViewById(FABAOBOX);
		//整个法宝道具列表
		UI_FaBao_Boxs ui1 = new UI_FaBao_Boxs(ui);
		ui1.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h-90), FABAOBOX, pointer_layer+1, true, true);
		ui1.setSelfProperty(gameWorld.pack.FabaoBlack, (byte)0, 14, false,UI_GOODS_MENU.FROM_TYPE[15]);
		ui1.echoEnd = true;
		addNewView(ui1);
	}
	
	private void updateFabao(){
		// While the flag is set, zhuFaBao_pos must be a valid index into FabaoBlack; its iconImg,
		// turned into a String, is the key into FaBao.faboIconH. An overlay is created once, then
		// only has its image swapped.
		if(gameWorld.isZhuFaBao_FangRu){
			if((UI_ImageBox)getItemById(FABAOIMAGE_ZHU)==null){
				UI_ImageBox ui14=new UI_ImageBox(ui);
				ui14.setItemProperty(UIConstants.getUIXDIP(2*left_ww-34+5+left_ww), UIConstants.getUIXDIP(h/2-80+5),
						Utils.getDip(69), Utils.getDip(69), FABAOIMAGE_ZHU, pointer_layer+2, false, false);
				ui14.setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameWorld.zhuFaBao_pos].iconImg)), false, -1);
				ui14.echoEnd = true;
				addNewView(ui14);
			}
			else{
				((UI_ImageBox)getItemById(FABAOIMAGE_ZHU)).setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameWorld.zhuFaBao_pos].iconImg)), false, -1);
			}
		}
		else{
			// Clearing the flag removes the overlay, and the next set recreates it.
			delViewById(FABAOIMAGE_ZHU);
		}
		if(gameWorld.isFuFaBao_FangRu){
			if((UI_ImageBox)getItemById(FABAOIMAGE_FU)==null){
				UI_ImageBox ui13=new UI_ImageBox(ui);
				ui13.setItemProperty(UIConstants.getUIXDIP(left_ww+25), UIConstants.getUIXDIP(h/2-80+5),
						Utils.getDip(69), Utils.getDip(69), FABAOIMAGE_FU, pointer_layer+2, false, false);
				ui13.setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameWorld.fuFaBao_pos].iconImg)), false, -1);
				ui13.echoEnd = true;
				addNewView(ui13);
			}
			else{
				((UI_ImageBox)getItemById(FABAOIMAGE_FU)).setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameWorld.fuFaBao_pos].iconImg)), false, -1);
			}
		}
		else{
			delViewById(FABAOIMAGE_FU);
		}
		// The ingredient slots are emptied only when neither fabao is placed and both positions
		// are -1. The casts assume that init has already added these views.
		if(!gameWorld.isZhuFaBao_FangRu && !gameWorld.isFuFaBao_FangRu && gameWorld.zhuFaBao_pos == -1 && gameWorld.fuFaBao_pos == -1){
			((UI_GoodBox)getItemById(FABAOBOX_JINGSUI)).setSelfProperty(null, -1, 0, 0);
			((UI_GoodBox)getItemById(FABAOBOX_HUBAODAN)).setSelfProperty(null, -1, 0, 0);
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Event type 25 with action 1 changes the selection in the fabao list.
		if(type == 25 && action == 1){
			((UI_FaBao_Boxs)getItemById(FABAOBOX)).changeSelected();
		}
		// Type 14 resets the fusion state for any id and action.
		if (type == 14) {
			gameScreen.clearFaBaoRongLian();
		}
		if(type == 13 && action == 0){
			switch (id) {
			case JINGSUI_FANGRU:
				// The whole bag is scanned without stopping, so each match overwrites jingsui_pos
				// and the last one wins: matches in slots 2 and 5 leave 5.
				for(byte c = 0;c < gameWorld.pack.materialBagBlock.length;c++){
					if(gameWorld.pack.materialBagBlock[c] != null && (gameWorld.pack.materialBagBlock[c].id == 656363 
							|| gameWorld.pack.materialBagBlock[c].id == 656362 || gameWorld.pack.materialBagBlock[c].id == 656361)){
						gameWorld.jingsui_pos = c;
						gameWorld.getOneGoodIcon((byte)2, gameWorld.pack.materialBagBlock[c].iconId);
						((UI_GoodBox)getItemById(FABAOBOX_JINGSUI)).setSelfProperty(gameWorld.pack.materialBagBlock[c], -1, 0, 0);
					}
				}
				// The message depends on jingsui_pos still being -1 after the scan, so a position
				// kept from an earlier placement suppresses it.
				if(gameWorld.jingsui_pos == -1){
					gameWorld.addmsg("您的包裹里没有法宝精髓");
				}
				break;
			case HUBAODAN_FANGRU:
				for(byte c = 0;c < gameWorld.pack.materialBagBlock.length;c++){
					// This slot is chosen by subType0 instead of by item id.
					if(gameWorld.pack.materialBagBlock[c] != null && gameWorld.pack.materialBagBlock[c].subType0 == 11){
						gameWorld.hubaodan_pos = c;
						gameWorld.getOneGoodIcon((byte)2, gameWorld.pack.materialBagBlock[c].iconId);
						((UI_GoodBox)getItemById(FABAOBOX_HUBAODAN)).setSelfProperty(gameWorld.pack.materialBagBlock[c], -1, 0, 0);
					}
				}
				if(gameWorld.hubaodan_pos == -1){
					gameWorld.addmsg("您的包裹里没有护宝丹");
				}
				break;
			case RONGLIAN_BOTTOM:
				// Both fabao must be placed before confirming; each break leaves the switch with
				// only a message shown.
				if(!gameWorld.isZhuFaBao_FangRu){
					gameWorld.addmsg("请选择主法宝");
					break;
				}
				if(!gameWorld.isFuFaBao_FangRu){
					gameWorld.addmsg("请选择辅法宝");
					break;
				}
				// The text must be built first because showAlert reads ronglianXiaoHaoStr.
				getRongLianStr();
				gameScreen.showAlert(ronglianXiaoHaoStr, (byte)0, 0, (byte)4, (byte)-1);
				break;
			case SHUOMING_BOTTOM:
				getGameScreen().addTextBox("可成长法宝可以进行法宝熔炼，法宝熔炼需要一个主法宝、一个辅助法宝和一定数量的息壤，法宝熔炼有几率提高法宝的品质和潜力，熔炼后辅助法宝一定会消失。");
				break;
			default:
				break;
			}
		}
	}
	
	private String ronglianXiaoHaoStr;
	/**
	 * Missing ingredients are checked in turn: both, then the pill, then the essence. Only when
	 * both are present does it read FabaoBlack. A main fabao with quility below 1 gets the shorter
	 * list of consumed items, and any other value adds one more item. The RONGLIAN_BOTTOM checks
	 * ensure both positions are set before this runs.
	 */
	private void getRongLianStr(){
		ronglianXiaoHaoStr = "";
		if(gameWorld.hubaodan_pos == -1 && gameWorld.jingsui_pos == -1){
			ronglianXiaoHaoStr = "本次熔炼未放入护宝丹和法宝精髓，是否确认熔炼。护宝丹、法宝精髓有助于提高法宝熔炼后的效果";
		}
		else if(gameWorld.hubaodan_pos == -1){
			ronglianXiaoHaoStr = "本次熔炼未放入护宝丹，是否确认熔炼。护宝丹有助于提高法宝熔炼后的效果";
		}
		else if(gameWorld.jingsui_pos == -1){
			ronglianXiaoHaoStr = "本次熔炼未放入法宝精髓，是否确认熔炼。法宝精髓有助于提高法宝熔炼后的效果";
		}
		else if(gameWorld.pack.FabaoBlack[gameWorld.zhuFaBao_pos].quility < 1 ){
			ronglianXiaoHaoStr = "本次熔炼将消耗辅助法宝" +gameWorld.pack.FabaoBlack[gameWorld.fuFaBao_pos].name+ "、护宝丹、法宝精髓、是否确认熔炼";
		}
		else {
			ronglianXiaoHaoStr = "本次熔炼将消耗辅助法宝" +gameWorld.pack.FabaoBlack[gameWorld.fuFaBao_pos].name+ "、护宝丹、法宝精髓、息壤，是否确认熔炼";
		}
	}
	
	@Override
	public void clearAllUIView() {
		// Each known id is removed, then gameScreen clears the shared gameWorld fusion state so
		// the next opening starts empty.
		delViewById(FABAOBOX);
		delViewById(FABAOTITLE);
		delViewById(FABAOBOX_ZHU);
		delViewById(FABAOIMAGE_ZHU);
		delViewById(FABAOBOX_FU);
		delViewById(FABAOIMAGE_FU);
		delViewById(FABAOBOX_JINGSUI);
		delViewById(FABAOBOX_HUBAODAN);
		delViewById(JINGSUI_FANGRU);
		delViewById(HUBAODAN_FANGRU);
		delViewById(RONGLIAN_BOTTOM);
		delViewById(SHUOMING_BOTTOM);
		delViewById(ID_IMAGE);
		gameScreen.clearFaBaoRongLian();
	}
	
}
