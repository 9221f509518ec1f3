/*
 * Builds a fabao rebirth screen with a fabao pack grid in the left column and, to its right, three
 * item slots marked new, low and high, each with an image overlay, a material-cost line and two
 * buttons. The selection lives on GameScreen in fabaoChongSheng, two pack indices for the low and
 * high slot where -1 means empty, so it is shared outside this view. Every update reads that pair
 * to place the matching icons and, once gameWorld reports the cost, colours the cost line. The
 * rebirth button checks both slots before calling gameWorld.sendFaBaoChongSheng, and
 * clearAllUIView removes every view and empties both slots. init must run before update, because
 * the cost text box is looked up without a null check.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_FaBao_Boxs;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_FABAO_CHONGCHENG extends AbstractGameUIWithPopMenu{
	private GLClip backImage;	
	/**
	 * View ids passed to addNewView, getItemById and delViewById; each view on this screen is
	 * registered under one of them.
	 */
	private final byte FABAOBOX = 1;
	private final byte FABAOTITLE = 2;
	private final byte FABAOBOX_XING = 3;
	private final byte FABAOBOX_DI = 4;
	private final byte FABAOBOX_GAO = 5;
	private final byte FABAOBOX_XING_IMAGE = 6;
	private final byte FABAOBOX_DI_IMAGE = 7;
	private final byte FABAOBOX_GAO_IMAGE = 8;	
	private final byte CHONGSHENG_BOTTOM = 9;
	private final byte SHUOMING_BOTTOM = 10;	
	private final byte ID_IMAGE=11;
	private final byte ID_TEXTBOX_INFO_FABAO=12;//重生信息
	/**
	 * Width of the left pack column. For example w=800 gives 800/3-15=251, and every slot and
	 * button x position is derived from it.
	 */
	int left_ww;
	private GameScreen gameScreen ;
	private GameWorld gameWorld ;
	public VIEW_USER_FABAO_CHONGCHENG(GameUi ui) {
		super(ui);
		left_ww = w/3-15;

		gameScreen = ((GameScreen) ui.vs);
		gameWorld = gameScreen.gameWorld;
	}

	public void init() {
		backImage = GUtils.createImage("dg/fabaochongsheng.n");
		
		
		//背景
		UI_ImageBox imgBox = new UI_ImageBox(ui);
		// The background sits on pointer_layer, below the slots and buttons on +1 and the icon
		// overlays on +2.
		imgBox.setItemProperty((left_ww), -4, backImage.getWidth(), backImage.getHeight(), ID_IMAGE, pointer_layer, false, false);
		imgBox.setSelfProperty(backImage, false, 0xFF000000);		
		addNewView(imgBox);		
		//法宝包裹界面
		UI_FaBao_Boxs goodsbox = new UI_FaBao_Boxs(ui);
		goodsbox.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h-90), FABAOBOX, pointer_layer+1, true, true);
		goodsbox.setSelfProperty(gameWorld.pack.FabaoBlack, (byte)0, 14, false, UI_GOODS_MENU.FROM_TYPE[16]);
		goodsbox.echoEnd = true;	
		addNewView(goodsbox);
		
		//重生的法宝
		UI_GoodBox fb = new UI_GoodBox(ui);
		// The new slot is placed at (left_ww*2-20)/2+left_ww. With left_ww=251 that is
		// 241+251=492.
		fb.setItemProperty(Utils.getDip((left_ww*2-20)/2+(left_ww)), Utils.getDip(20), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_XING, pointer_layer+1, false, false);
		fb.setSelfProperty(null, -1, 4, 0);
		fb.setStr("新");
		fb.setStrCenter(true);
		fb.echoEnd = true;
		addNewView(fb);
		//材料法宝
		fb = new UI_GoodBox(ui);
		// The low and high slots share the row h-40-30-69-70, which is h-209. For example h=480
		// puts them at y=271.
		fb.setItemProperty(Utils.getDip((left_ww+20)), Utils.getDip(h-40-30-69-70), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_DI, pointer_layer+1, false, false);
		fb.setSelfProperty(null, -1, 4, 0);
		fb.setStr("低");
		fb.setStrCenter(true);
		fb.echoEnd = true;
		addNewView(fb);
		fb = new UI_GoodBox(ui);
		fb.setItemProperty(Utils.getDip((left_ww*2-40)+(left_ww)), Utils.getDip(h-40-30-69-70), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_GAO, pointer_layer+1, false, false);
		fb.setSelfProperty(null, -1, 4, 0);
		fb.setStr("高");
		fb.setStrCenter(true);
		fb.echoEnd = true;
		addNewView(fb);
		

		UI_TextBox info = new UI_TextBox(ui);
		// The text starts empty and yellow; updateFabao rewrites its content on every frame.
		info.setItemProperty(left_ww+30, h-110, w-left_ww-60, 35, ID_TEXTBOX_INFO_FABAO, pointer_layer+1, false, false);
		info.setSelfProperty(null, -1, new String[]{""}, new int[]{0xFFFFFF00});
		info.setBackImg((GLClip) null);	
		addNewView(info);
		
		
		UI_Button button = new UI_Button(ui);
		button.setItemProperty(Utils.getDip((left_ww+30)), Utils.getDip(h-40-20), Utils.getDip(116), Utils.getDip(45),CHONGSHENG_BOTTOM, pointer_layer+1, false, true);
		button.setBackImg("dg/button_cs.n", "dg/button_cs-2.n", true);
		button.echoEnd = true;	
		addNewView(button);
		
		
		
		button = new UI_Button(ui);
		button.setItemProperty(Utils.getDip((left_ww*2-100+left_ww)), Utils.getDip(h-40-20), Utils.getDip(116), Utils.getDip(45),SHUOMING_BOTTOM, pointer_layer+1, false, true);
		button.setBackImg("dg/shuoming.n", "dg/shuoming-2.n", true);
		button.echoEnd = true;	
		addNewView(button);
		
		
		
		// The overlays cover the same rectangles as the three slots and start with no image.
		// updateFabao fills the low and high ones from the selection.
		imgBox = new UI_ImageBox(ui);
		imgBox.setItemProperty((Utils.getDip((left_ww*2-20)/2+(left_ww))), Utils.getDip(20), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_XING_IMAGE, pointer_layer+2, false, false);
		imgBox.setSelfProperty(null,false,0xFFFFFFFF);
		imgBox.echoEnd = true;	
		addNewView(imgBox);

		imgBox = new UI_ImageBox(ui);
		imgBox.setItemProperty((Utils.getDip((left_ww+20))), Utils.getDip(h-40-30-69-70), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_DI_IMAGE, pointer_layer+2, false, false);
		imgBox.setSelfProperty(null,false,0xFFFFFFFF);
		imgBox.echoEnd = true;	
		addNewView(imgBox);		
		imgBox = new UI_ImageBox(ui);
		imgBox.setItemProperty((Utils.getDip((left_ww*2-40)+(left_ww))), Utils.getDip(h-40-30-69-70), Utils.getDip(69),  Utils.getDip(69), FABAOBOX_GAO_IMAGE, pointer_layer+2, false, false);
		imgBox.setSelfProperty(null,false,0xFFFFFFFF);
		imgBox.echoEnd = true;	
		addNewView(imgBox);
	
	}

	@Override
	public void draw(GL10 gl) {
		
		// Adds nothing to the base drawing.
		super.draw(gl);
	}

	@Override
	public void update() {
		
		super.update();
		// Runs after the base update, so the slot icons and cost line are refreshed every frame
		// from the current selection.
		updateFabao();
	}
	
	
	/**
	 * Deletes and re-adds the pack grid under the same id, with the same settings as init, so it
	 * shows the current contents of gameWorld.pack.FabaoBlack.
	 */
	public void updateFabaoPack(){
		delViewById(FABAOBOX);
		UI_FaBao_Boxs goodsbox = new UI_FaBao_Boxs(ui);
		goodsbox.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h-90), FABAOBOX, pointer_layer+1, true, true);
		goodsbox.setSelfProperty(gameWorld.pack.FabaoBlack, (byte)0, 14, false, UI_GOODS_MENU.FROM_TYPE[16]);
		goodsbox.echoEnd = true;
		addNewView(goodsbox);
	}
	
	private void updateFabao(){
		// fabaoChongSheng[0] is an index into FabaoBlack for the low slot.
		if(gameScreen.fabaoChongSheng[0]!=-1){
				UI_ImageBox imgBox = (UI_ImageBox)getItemById(FABAOBOX_DI_IMAGE);

			// An overlay deleted on an earlier frame is recreated here with a null image, at +5
			// offset and 68 size. Its icon is only set on the next update.
			if(imgBox==null){
				imgBox = new UI_ImageBox(ui);
				imgBox.setItemProperty((Utils.getDip((left_ww+25))), Utils.getDip(h-40-30-69-70+5), Utils.getDip(68),  Utils.getDip(68), FABAOBOX_DI_IMAGE, pointer_layer+2, false, false);
				imgBox.setSelfProperty(null,false,0xFFFFFFFF);
				imgBox.echoEnd = true;	
				addNewView(imgBox);
			}else{

				// The icon is looked up in FaBao.faboIconH by the fabao's iconImg turned into a
				// string.
				imgBox.setSelfProperty((GLClip) FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameScreen.fabaoChongSheng[0]].iconImg)),false,0xFFFFFFFF);
			
			}
			
		}else{

			// An empty low slot drops its overlay, so no stale icon stays visible.
			delViewById(FABAOBOX_DI_IMAGE);			
		
		}
		
		
		
		// Same handling as the low slot, using fabaoChongSheng[1] and the high overlay.
		if(gameScreen.fabaoChongSheng[1]!=-1){
			UI_ImageBox imgBox = (UI_ImageBox)getItemById(FABAOBOX_GAO_IMAGE);

		if(imgBox==null){
			imgBox = new UI_ImageBox(ui);
			imgBox.setItemProperty((Utils.getDip((left_ww*2-40+5)+(left_ww))), Utils.getDip(h-40-30-69-70+5), Utils.getDip(68),  Utils.getDip(68), FABAOBOX_GAO_IMAGE, pointer_layer+2, false, false);
			imgBox.setSelfProperty(null,false,0xFFFFFFFF);
			imgBox.echoEnd = true;	
			addNewView(imgBox);
		}else{

			imgBox.setSelfProperty((GLClip) FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[gameScreen.fabaoChongSheng[1]].iconImg)),false,0xFFFFFFFF);
		
		}
		
	}else{

		delViewById(FABAOBOX_GAO_IMAGE);			
	
	}
		
		
		
		// The cost is shown only when both slots are filled and gameWorld.getChongShengMessageDone
		// is true. It is red when chongshengcailiaoIsEnough is 0 and yellow otherwise. In every
		// other case the line is reset to an empty string.
		if(gameScreen.fabaoChongSheng[0] != -1 && gameScreen.fabaoChongSheng[1] != -1 && gameWorld.getChongShengMessageDone){
 //材料不足时红色显示
			
			if(gameWorld.chongshengcailiaoIsEnough==0){				
		((UI_TextBox)getItemById(ID_TEXTBOX_INFO_FABAO)).setSelfProperty(null, -1, new String[]{"消耗材料:"+gameWorld.chongshengXiaoHao+gameWorld.chongshengcailiaoNum}, new int[]{0xFFFF0000});
			}else{
		((UI_TextBox)getItemById(ID_TEXTBOX_INFO_FABAO)).setSelfProperty(null, -1, new String[]{"消耗材料:"+gameWorld.chongshengXiaoHao+gameWorld.chongshengcailiaoNum}, new int[]{0xFFFFFF00});
			}

		}else{
		((UI_TextBox)getItemById(ID_TEXTBOX_INFO_FABAO)).setSelfProperty(null, -1, new String[]{""}, new int[]{0xFFFFFF00});

		}
		
		
	}

	@Override
	public void doEvent(int TYPE, int ID, int E) {
		
		// Event type 25 with E==1 makes the pack grid toggle its selection.
		if(TYPE==25 && E==1){
			((UI_FaBao_Boxs)getItemById(FABAOBOX)).changeSelected();

		}
		// Any type-14 event empties both slots, whatever its ID and E.
		if(TYPE==14 ){
			
			gameScreen.fabaoChongSheng[0]=-1;
			gameScreen.fabaoChongSheng[1]=-1;
		}
		
		// Button presses arrive as type 13 with E==0 and are routed by view id.
		if(TYPE==13 && E==0){
			switch(ID){
			case CHONGSHENG_BOTTOM:{
				// The low slot is checked first, so with both slots empty only the low-slot prompt
				// is shown.
				if(gameScreen.fabaoChongSheng[0]==-1){
					
					gameWorld.addmsg("请放入低档法宝");
				}else if(gameScreen.fabaoChongSheng[1]==-1){
					gameWorld.addmsg("请放入高档法宝");
				}else{
					
					// Sends both pack indices plus a byte 0. The slots are not cleared here; they
					// stay filled until a type-14 event or clearAllUIView.
					gameWorld.sendFaBaoChongSheng(gameScreen.fabaoChongSheng[0],gameScreen.fabaoChongSheng[1],(byte)(0));
				
				}
				
			}break;
			case SHUOMING_BOTTOM:{
				 
				// Opens a text box explaining that the low fabao disappears and its attributes
				// carry over to the high fabao.
				getGameScreen().addTextBox("重生必须放入低档法宝和高档法宝！重生后低档法宝将消失，但其等级、强化等级、品质、潜力、技能、等级将转化到高档法宝上并将高档法宝的对应属性覆盖！高档法宝保留品质上限、潜力上限及强化等级上限。");
			
							 
			}break;}
		}
	}
	
	
	@Override
	public void clearAllUIView(){
		delViewById(FABAOBOX);
		delViewById(FABAOTITLE);
		delViewById(FABAOBOX_XING);
		delViewById(FABAOBOX_DI);
		delViewById(FABAOBOX_GAO);

		delViewById(FABAOBOX_XING_IMAGE );
		delViewById(FABAOBOX_DI_IMAGE );
		delViewById(FABAOBOX_GAO_IMAGE );
		delViewById(CHONGSHENG_BOTTOM );		
		delViewById(SHUOMING_BOTTOM );
		delViewById(ID_IMAGE );
		delViewById(ID_TEXTBOX_INFO_FABAO);

		// The selection is held on GameScreen, so without this reset it would carry into the next
		// time the screen is built.
		gameScreen.fabaoChongSheng[0]=-1;
		gameScreen.fabaoChongSheng[1]=-1;

	
	}
}
