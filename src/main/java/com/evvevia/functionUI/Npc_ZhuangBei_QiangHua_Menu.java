/*
 * Builds the equipment strengthening screen: two headers, the piece being upgraded, four material
 * slots, a requirement text box and a strengthen button. The piece shown is gameWorld.upGradeGood
 * when set, otherwise pack.outFitBagBlock[choiceOutfitPos]. Both init and refresh clear
 * upGradeGood after reading it, so a value put there is shown by one pass only. refresh re-reads
 * the same shared game-world state into the views that init created, so init must run first.
 * Pressing the button sends the upgrade request; the screen changes only when refresh is called
 * again.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 *装备强化界面
 */
public class Npc_ZhuangBei_QiangHua_Menu extends GameUi{
	
	private final byte TITLE=0;
	private final byte EXIT=1;
	private final byte STRINGITEM=2;
	private final byte STRINGITEM1=3;
	private final byte EQUIP=4;
	private final byte[] QIANG_GRADE_ID={5,6,7,8};
	/**
	 * View ids 4 to 11 follow the header ids, with 5 to 8 taken by the four material slots.
	 */
	private final byte MATIAL_TEXTBOX=9;
	private final byte QIANG_BOTTOM=10;
	private final byte QIANG_MONEYBOX=11;
	
	private GameScreen screen;
	/**需要材料可提升装备等级的材料在背包位置*/
	private byte materialPos=-1;
	
	public Npc_ZhuangBei_QiangHua_Menu(AbstractView gs, int topLeftX,
			int topLeftY, int regionWidth, int regionHeight, int regionId,
			int layer) {
		super(gs, topLeftX, topLeftY, regionWidth, regionHeight, regionId, layer, "dg/bg.n");
		screen=(GameScreen)gs;
	}

	public void init() {
		echoEnd = true;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 80), Utils.getDip(12), Utils.getDip(40), Utils.getDip(40), EXIT,
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		int x=60;
		int y=60;
		// Left column width. Example with w = 800: (800-160)*2/3 = 426, then minus 30 gives 396.
		int w1=(w-x*2-40)*2/3-30;
		int h1=40;
		UI_StringItem equip_transfer=new UI_StringItem(this);
		equip_transfer.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w1), Utils.getDip(h1), STRINGITEM, pointer_layer, false, false);
		equip_transfer.setSelfProperty("强化装备等级示图:", 0xfffac940, false,true, -1, true);
		addNewView(equip_transfer);
		
		// Right column x. With w = 800: (800-140)/3 = 220, so x1 = 800-220-90 = 490 and w2 = 215.
		int x1=w-(w-x*2-20)*1/3-x-30;
		int y1=y;
		int w2=(w-x*2-20)*1/3-5;
		int h2=h1;
		UI_StringItem equip_transfer1=new UI_StringItem(this);
		equip_transfer1.setItemProperty(Utils.getDip(x1), Utils.getDip(y1), Utils.getDip(w2), Utils.getDip(h2), STRINGITEM1, pointer_layer, false, false);
		equip_transfer1.setSelfProperty("需要材料:", 0xfffac940, false,true, -1, true);
		addNewView(equip_transfer1);
		
		// Centres the piece horizontally in the left column and vertically on the screen, at x =
		// 208 when w = 800.
		x=w1/2+10;
		y=h/2;
		int len=80;
		UI_GoodBox equipBox=new UI_GoodBox(this);
		equipBox.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(len),Utils.getDip(len), EQUIP, pointer_layer, false, true);
		if(screen.gameWorld.upGradeGood!=null){
			equipBox.setSelfProperty(screen.gameWorld.upGradeGood, -1, -1, -1);
		}else{
			equipBox.setSelfProperty(screen.gameWorld.pack.outFitBagBlock[screen.gameWorld.choiceOutfitPos], -1, -1, -1);
		}
		equipBox.echoEnd=true;
		addNewView(equipBox);
		
		x=60+10;
		y=100+20;
		// Gaps between the four slots. With w1 = 396, space_w = (396-212)/2 = 92, so the right
		// slots sit at x = (92+64)*2+70 = 382.
		int space_w=(w1-192-20)/2;
		int space_h=(h-120-124-192)/2;
		int[][] equip_grade={{x,y},{(space_w+64)*2+70,y},{x,(space_h+64)*2+120+64},{(space_w+64)*2+70,(space_h+64)*2+120+64}};
		for(int c=0;c<QIANG_GRADE_ID.length;c++){
			UI_GoodBox equipBox1=new UI_GoodBox(this);
			equipBox1.setItemProperty(Utils.getDip(equip_grade[c][0]), Utils.getDip(equip_grade[c][1]), Utils.getDip(69),Utils.getDip(69), QIANG_GRADE_ID[c], pointer_layer, false, true);
			// Scans every material cell. Each one whose id shifted right by 16 equals 3 replaces
			// the previous hit, so the slot ends with the last match, and all four slots run the
			// same scan.
			for(byte k=0;k<screen.gameWorld.pack.maxMaterialNum;k++){
				if(screen.gameWorld.pack.materialBagBlock[k]!=null&&screen.gameWorld.pack.materialBagBlock[k].id>>16 ==3){
					materialPos=k;
					// The icon is requested before the slot is given the item.
					screen.gameWorld.getOneGoodIcon( (byte) 2,
							screen.gameWorld.pack.materialBagBlock[k].iconId);
					equipBox1.setSelfProperty(screen.gameWorld.pack.materialBagBlock[k], -1, -1, -1);
				}
			}
			if(materialPos==-1){
				equipBox1.setSelfProperty(null, -1, -1, -1);
			}
			equipBox1.echoEnd=true;
			addNewView(equipBox1);
		}
		
		x=x1;
		y=100+10;
		// h1 becomes the text box height, h - 240, running from y 110 down to 110 + h1.
		h1=h-110-60-40-30;
		UI_TextBox equip_intro=new UI_TextBox(this);
		equip_intro.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w2), Utils.getDip(h1), MATIAL_TEXTBOX, pointer_layer, true, true);
		String[] temp;
		if(screen.gameWorld.outfitUpGrade_Detail!=null){
			temp=screen.gameWorld.outfitUpGrade_Detail;
		}else{
			// Two empty lines stand in while no requirement details have arrived.
			temp=new String[]{"",""};
		}
		equip_intro.setSelfProperty(null, -0x1000000, temp, new int[]{0xffff4141,0xffff4141,0xffff4141,0xffff4141});
		equip_intro.echoEnd=true;
		addNewView(equip_intro);
		
		x=x1+(w2-100)/2;
		// Puts the button 10 pixels below the bottom of the text box, centred in the right column.
		y=h1+110+10;
		UI_Button choiceBtn= new UI_Button(this);
		choiceBtn.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(100), Utils.getDip(60), QIANG_BOTTOM, pointer_layer, false, true);
		choiceBtn.setSelfProperty("强化", -1);
		choiceBtn.echoEnd=true;
		addNewView(choiceBtn);
		// Consumes the one-shot piece, so a later refresh falls back to the bag cell at
		// choiceOutfitPos.
		screen.gameWorld.upGradeGood=null;
	}
	
	/**需要更改材料或更新装备*/
	public void refresh(){
		UI_GoodBox equipBox=((UI_GoodBox)getItemById(EQUIP));
		if(screen.gameWorld.upGradeGood!=null){
			equipBox.setSelfProperty(screen.gameWorld.upGradeGood, -1, -1, -1);
		}else{
			equipBox.setSelfProperty(screen.gameWorld.pack.outFitBagBlock[screen.gameWorld.choiceOutfitPos], -1, -1, -1);
		}
		
		for(int c=0;c<QIANG_GRADE_ID.length;c++){
			UI_GoodBox equipBox1=((UI_GoodBox)getItemById(QIANG_GRADE_ID[c]));
			// Reset for each slot so an empty scan clears it instead of keeping an old index.
			materialPos=-1;
			for(byte k=0;k<screen.gameWorld.pack.maxMaterialNum;k++){
				if(screen.gameWorld.pack.materialBagBlock[k]!=null&&screen.gameWorld.pack.materialBagBlock[k].id>>16 ==3){
					materialPos=k;
					screen.gameWorld.getOneGoodIcon( (byte) 2,
							screen.gameWorld.pack.materialBagBlock[k].iconId);
					equipBox1.setSelfProperty(screen.gameWorld.pack.materialBagBlock[k], -1, -1, -1);
				}
			}
			if(materialPos==-1){
				equipBox1.setSelfProperty(null, -1, -1, -1);
			}
		}
		UI_TextBox equip_intro=((UI_TextBox)getItemById(MATIAL_TEXTBOX));
		String[] temp;
		if(screen.gameWorld.outfitUpGrade_Detail!=null){
			temp=screen.gameWorld.outfitUpGrade_Detail;
		}else{
			temp=new String[]{"",""};
		}
		// Rewrites the text from the latest details, falling back to two empty lines when there
		// are none.
		equip_intro.setSelfProperty(null, -0x1000000, temp, new int[]{0xffff4141,0xffff4141,0xffff4141,0xffff4141});
		screen.gameWorld.upGradeGood=null;
	}

	public void draw(GL10 gl) {
		super.draw(gl);
	}

	public void update() {
		super.update();
	}

	public void doEvent(int type, int id, int action) {
		// Only event type 13 with action 0 is acted on. Any other action returns at once.
		if (type == 13) {
			if(action!=0){
				return;
			}
			switch (id) {
			case QIANG_BOTTOM:
				// Only the request is sent here; the shown piece and text change on the next
				// refresh call.
				screen.gameWorld.sendNpcFunctionOutfitUpGradeMessage((byte)0);
				break;
			}
		}
	}

	public void processMessage(int messageId) {
	}

	public void clearAllUIView() {

	}

}
