/*
 * Builds the equipment and bag screen: an exit button, a goods box on the right half listing one
 * pack type, a money box, and thirteen equipment slots showing what the user wears. Each slot
 * index c ties together three tables: its view id in EQUIP_ID, its top-left design position in
 * equip, and its lookup in echoIndex. echoIndex picks the screen's left or right position table,
 * and the value found there selects the outFitOn entry. update() runs refreshEquip every frame,
 * which rebuilds all slots only while the screen's changeEquipOnBody flag equals NEED_FRESH and
 * then resets it. doEvent and setBox reach views through getItemById, so init must have run first.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 *装备包裹界面
 */
public class Npc_ZhuangBei_Pack_Menu extends GameUi{
	
	public static final String[] OUTFIT_POS_NAMES={"头部","胸部","腿部","脚部","主手","肩部","腕部","腰部","戒指0","戒指1","饰品0","饰品1","背部","发型"};
	
	private final byte TITLE=0;
	private final byte EXIT=1;
	private final byte GOODSBOX=2;
	private final byte MONEYBOX=3;
	/**
	 * View ids 5 to 17 for the thirteen slots, kept clear of the ids of the fixed views above.
	 */
	private final byte[] EQUIP_ID={5,6,7,8,9,10,11,12,13,14,15,16,17};
	/**
	 * Design-pixel top-left corners, scaled by Utils.getDip: columns at x 78, 168 and 258, rows
	 * every 75 pixels from y 60 to 360.
	 */
	private int[][] equip={{78,60},{168,60},{258,60},{78,135},{258,135},{78,210},{258,210},{78,285},{168,285},{258,285},{78,360},{168,360},{258,360}};
	
	/** {0 左侧/1 右侧, 该侧的位置下标} */
	private int[][] echoIndex={{1,3},{0,0},{1,4},{0,2},{0,4},{0,3},{0,7},{1,0},{0,6},{1,1},{1,2},{0,1},{0,5}};
	
	/**记录包裹类型*/
	private int packType=0;
	
	private GameScreen screen;
	
	public Npc_ZhuangBei_Pack_Menu(AbstractView gs, int topLeftX,
			int topLeftY, int regionWidth, int regionHeight, int regionId,
			int layer) {
		super(gs, topLeftX, topLeftY, regionWidth, regionHeight, regionId, layer, "dg/bg.n");
		// gs must be a GameScreen, or the cast throws ClassCastException.
		screen=(GameScreen)gs;
	}

	public void init() {
		echoEnd = true;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 80), Utils.getDip(12), Utils.getDip(40), Utils.getDip(40), EXIT,
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UI_GoodsBox goodsbox=new UI_GoodsBox(this);
		// Sits on the right half: x = w/2, width w/2 - 80, and height h - 140 below a 60-pixel top
		// margin.
		goodsbox.setItemProperty(Utils.getDip(w/2), Utils.getDip(60), Utils.getDip(w/2-80), Utils.getDip(h-140),GOODSBOX , pointer_layer+4, true, true);
		goodsbox.setSelfProperty(screen.gameWorld.pack.getGoodsFromPackOfType((byte)0), (byte)0, 60,false , UI_GOODS_MENU.FROM_TYPE[6]);
		goodsbox.setMove(false);
		goodsbox.echoEnd=true;
		addNewView(goodsbox);
		
		UI_MoneyBox moneybox=new UI_MoneyBox(this);
		moneybox.setItemProperty(Utils.getDip(w/2+60), Utils.getDip(h-70), Utils.getDip(w/2-100), Utils.getDip(45), MONEYBOX, pointer_layer,false, true);
		moneybox.setSelfProperty(screen.gameWorld.user.money,0,true);
		moneybox.echoEnd=true;
		addNewView(moneybox);
		
		String head;
		for(int c=0;c<EQUIP_ID.length;c++){
			// Each slot gets an empty label string.
			head="";
			UI_GoodBox equipBox=new UI_GoodBox(this);
			equipBox.setItemProperty(Utils.getDip(equip[c][0]), Utils.getDip(equip[c][1]), Utils.getDip(69),Utils.getDip(69), EQUIP_ID[c], pointer_layer, true, true);
			RoleGoods good;
			int sel;
			// 0 selects the left position table and anything else the right one. The chosen table
			// entry is both the outFitOn index and the sel value handed to the slot.
			if(echoIndex[c][0]==0){
				good=screen.gameWorld.user.outFitOn[screen.UIrealposL[echoIndex[c][1]]];
				sel=screen.UIrealposL[echoIndex[c][1]];
			}else{
				good=screen.gameWorld.user.outFitOn[screen.UIrealposR[echoIndex[c][1]]];
				sel=screen.UIrealposR[echoIndex[c][1]];
			}
			equipBox.setSelfProperty(good, UI_GOODS_MENU.FROM_TYPE[7], 0, sel);
			equipBox.setStr(head);
			equipBox.echoEnd=true;
			addNewView(equipBox);
		}
	}

	public void draw(GL10 gl) {
		super.draw(gl);
		if(screen.gameWorld.user!=null){
			// The user figure is drawn over the left area, beside the slot grid, and is skipped
			// while no user exists.
			screen.gameWorld.user.drawOut(gl, UIConstants.UI_FULL_LEFT_X+210, UIConstants.UI_FULL_TOP_Y+260, 2, 0, false);
		}
	}

	public void update() {
		super.update();
		// Slots are rebuilt here rather than in init, so equipment changed after opening still
		// shows.
		refreshEquip();
	}
	
	public void setBox(int type){
		// Keeps the type so later detail requests name the same pack type the box now lists.
		this.packType=type;
		((UI_GoodsBox)this.getItemById(GOODSBOX)).setBox(screen.gameWorld.pack.getGoodsFromPackOfType((byte)type),type);
	}

	public void doEvent(int type, int id, int action) {
		// Only event type 12 is handled. Action 1 toggles the selection. Action 3 toggles the info
		// state and requests details for the selected index within packType.
		if (type == 12) {
			switch (id) {
			case GOODSBOX:
				if(action==1){
					((UI_GoodsBox)getItemById(GOODSBOX)).changeSelected();
				}
				if (action == 3) {
					((UI_GoodsBox)getItemById(GOODSBOX)).changeInfoState();
					screen.gameWorld.sendGoodsDetailMessage((byte)0, (byte)packType,((UI_GoodsBox)getItemById(GOODSBOX)).getSelect());
				}
				break;
			}
		}
	}

	public void processMessage(int messageId) {
	}
	
	private void refreshEquip(){
		// The check is cheap when nothing changed, so it is safe to call on every frame.
		if(screen.changeEquipOnBody==GameScreen.NEED_FRESH){
			for(int c=0;c<EQUIP_ID.length;c++){
				// Old slots are removed first so the re-added views do not share ids with stale
				// ones.
				delViewById(EQUIP_ID[c]);
			}
			String head;
			for(int c=0;c<EQUIP_ID.length;c++){
				head="";
				UI_GoodBox equipBox=new UI_GoodBox(this);
				equipBox.setItemProperty(Utils.getDip(equip[c][0]), Utils.getDip(equip[c][1]), Utils.getDip(69),Utils.getDip(69), EQUIP_ID[c], pointer_layer, false, true);
				RoleGoods good;
				int sel;
				if(echoIndex[c][0]==0){
					good=screen.gameWorld.user.outFitOn[screen.UIrealposL[echoIndex[c][1]]];
					sel=screen.UIrealposL[echoIndex[c][1]];
				}else{
					good=screen.gameWorld.user.outFitOn[screen.UIrealposR[echoIndex[c][1]]];
					sel=screen.UIrealposR[echoIndex[c][1]];
				}
				equipBox.setSelfProperty(good, UI_GOODS_MENU.FROM_TYPE[7], 0, sel);
				equipBox.setStr(head);
				equipBox.echoEnd=true;
				addNewView(equipBox);
			}
			// Clearing the flag makes the rebuild happen once for each change signal.
			screen.changeEquipOnBody=0;
		}
	}

	public void clearAllUIView() {
		// Only the goods box is removed; the other views stay attached.
		delViewById(GOODSBOX);
	}

}
