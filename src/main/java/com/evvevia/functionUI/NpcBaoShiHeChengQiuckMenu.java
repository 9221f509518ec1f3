/*
 * Builds a half-screen panel with a title, exit button, a label, one item slot, a quick button, a
 * money box and a grid of misc-bag goods, all looked up later by their byte IDs, so init must run
 * before doEvent or updateBaoshi. Tapping a grid cell stores the chosen item's real bag position
 * in screen.gameWorld.baoshiIndex and sends sendBaoShiFangRuMessage with that item's id.
 * updateBaoshi(357) then shows that item in the slot and arms the quick button. updateBaoshi(358)
 * refreshes money, empties the slot, refills the grid and disarms it. While armed, the quick
 * button sends sendBaoShiCaoZuoMessage for the stored index.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class NpcBaoShiHeChengQiuckMenu extends GameUi {	
	/**
	 * Set only by updateBaoshi(357) and cleared by updateBaoshi(358); the quick button acts only
	 * while it is true.
	 */
	private boolean isFangRu = false;
	/**
	 * View IDs passed to the views and to getItemById and doEvent; they must stay distinct within
	 * this panel.
	 */
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte BAOSHIBOX = 2;
	private final byte STRINGITEM = 3;
	private final byte BAOSHIBOXS = 4;
	private final byte MONEYBOX = 5;
	private final byte BOTTOM_QUICK = 9;
	private GameScreen screen;	
	/**
	 * Vertical offset added to 80 in init, giving goodY = 110 for both the slot and the quick
	 * button.
	 */
	private final int space = 30;
	
	public NpcBaoShiHeChengQiuckMenu(AbstractView ui, int x, int y, int width,
			int height, int viewId, int layer) {
		super(ui, x, y, width, height, viewId, layer, "dg/half-screen.n");
		// The owning view must be a GameScreen, otherwise this cast throws ClassCastException.
		screen = (GameScreen)ui;
	}
	
	public void init() {
		echoEnd = true;
		
		//标题
		UIUtils.addTitleBar(this, 
				UIConstants.getUIXDIP(0), 
				UIConstants.getUIXDIP(0),
				UIConstants.getUIXDIP(w),
				UIConstants.getUIXDIP(105),
				TITLE, 
				pointer_layer, 
				"宝石快捷合成", 
				0xffffff00);

		//关闭按钮
		UIUtils.addExit(this, 
					UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX), 
					UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY), 
					UIConstants.getUIXDIP(Defaults.CLOSE_W), 
					UIConstants.getUIXDIP(Defaults.CLOSE_W), 
					EXIT, 
					pointer_layer+1);
		
		int goodY = 80 + space;
		
		//原宝石
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(UIConstants.getUIXDIP(40), 
				UIConstants.getUIXDIP(120),
				UIConstants.getUIXDIP(70),
				UIConstants.getUIXDIP(30), 
				STRINGITEM, 
				pointer_layer, 
				true, 
				true);
		textBox.setSelfProperty(null, 
				0xff000000,
				new String[]{"原宝石"}, 
				new int[]{0xffffff00});
		textBox.echoEnd = true;
		addNewView(textBox);
		
		//框
		UI_GoodBox good = new UI_GoodBox(this);
		good.setItemProperty(UIConstants.getUIXDIP(120),
			UIConstants.getUIXDIP(goodY),
			UIConstants.getUIXDIP(64), 
			UIConstants.getUIXDIP(64),
			BAOSHIBOX, 
			pointer_layer,
			false, 
			true);
		// Starts with no item; updateBaoshi(357) fills it and updateBaoshi(358) empties it again.
		good.setSelfProperty(null, -1, -1, -1);
		good.echoEnd = true;
		addNewView(good);
	
		//快捷合成
		UI_Button button = new UI_Button(this);
		button.setItemProperty(UIConstants.getUIXDIP(214),
				UIConstants.getUIXDIP(goodY),
				UIConstants.getUIXDIP(100),
				UIConstants.getUIXDIP(60),
				BOTTOM_QUICK, 
				pointer_layer+1,
				false,
				true);
		button.setSelfProperty("快捷合成", -1);
		button.echoEnd = false;
		addNewView(button);
		
		//金钱框	
		UI_MoneyBox moneybox = new UI_MoneyBox(this);
		moneybox.setItemProperty(
				UIConstants.getUIXDIP(40),
				UIConstants.getUIXDIP(190),
				UIConstants.getUIXDIP(w-80),
				UIConstants.getUIXDIP(30),
				MONEYBOX,
				pointer_layer+1,
				false,
				true);
		// Money is read once here and refreshed again only by updateBaoshi(358).
		moneybox.setSelfProperty(
				screen.gameWorld.user.money,
				0,
				true);
		moneybox.echoEnd = true;
		addNewView(moneybox);
					
		//背包栏					
		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(3);		
		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
		goodsbox.setItemProperty(UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(220), UIConstants.getUIXDIP(box_w), 
				UIConstants.getUIXDIP(box_h), BAOSHIBOXS, pointer_layer+1, true, true);
		// The cell count is set before the contents, using the same maxMiscNum that
		// setSelfProperty receives.
		goodsbox.setGoodsNum(screen.gameWorld.pack.maxMiscNum);
		// The first fill uses getCertainGoods over miscBagBlockId, while later refills in
		// updateBaoshi(358) use updateMiscBagBlock_BaoShi instead.
		goodsbox.setSelfProperty(screen.getCertainGoods(4, screen.gameWorld.miscBagBlockId), (byte)4, screen.gameWorld.pack.maxMiscNum, 
				false,-1);
		goodsbox.setMove(false);
		goodsbox.echoEnd=true;
		addNewView(goodsbox);	
	}
	
	public void updateBaoshi(int subType){
		switch(subType){
		// Reads the slot at baoshiIndex, which the grid tap in doEvent must already have set.
		case 357:
			((UI_GoodBox)getItemById(BAOSHIBOX)).setSelfProperty(screen.gameWorld.pack.
					miscBagBlock[screen.gameWorld.baoshiIndex], -1, -1, -1);
			isFangRu = true;
			break;
		// After this case the grid holds only items with subType0 23, and the quick button reports
		// that nothing is placed until 357 arrives again.
		case 358:
			((UI_MoneyBox)getItemById(MONEYBOX)).setSelfProperty(screen.gameWorld.user.money, 0, true);
			((UI_GoodBox)getItemById(BAOSHIBOX)).setSelfProperty(null, -1, -1, -1);
			((UI_GoodsBox)getItemById(BAOSHIBOXS)).setSelfProperty(updateMiscBagBlock_BaoShi(), (byte)4, screen.gameWorld.pack.maxMiscNum, 
					false,-1);
			isFangRu = false;
			break;
		}
		
	}
	
	/**
	 * Returns an array the length of miscBagBlock that holds only the bag positions listed in
	 * miscBagBlockId whose item is non-null with subType0 23, each at its own index, with every
	 * other entry null. For example, with miscBagBlockId {0, 2}, an empty slot 0, and subType0 23
	 * in slot 2, only index 2 is filled.
	 */
	private RoleGoods[] updateMiscBagBlock_BaoShi(){
		RoleGoods[] baoshiGoods=new RoleGoods[screen.gameWorld.pack.miscBagBlock.length];
		for(int c=0;c<screen.gameWorld.miscBagBlockId.length;c++){
			if(screen.gameWorld.pack.miscBagBlock[screen.gameWorld.miscBagBlockId[c]]!=null
					&&screen.gameWorld.pack.miscBagBlock[screen.gameWorld.miscBagBlockId[c]].subType0==23){
				baoshiGoods[screen.gameWorld.miscBagBlockId[c]]=screen.gameWorld.pack.miscBagBlock[screen.gameWorld.miscBagBlockId[c]];
			}
		}
		return baoshiGoods;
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
	public void doEvent(int event, int id, int param) {
		switch(id){
		case BAOSHIBOXS:
			// Event 12 is a grid tap; with param 1 the selection is toggled first, and the current
			// selection is then read either way.
			if (event == 12) {
				if (param == 1) {
					((UI_GoodsBox)getItemById(BAOSHIBOXS)).changeSelected();
				}
				screen.gameWorld.baoshiIndex = ((UI_GoodsBox)getItemById(BAOSHIBOXS)).getSelect();
				// The grid index is mapped through getGoodsRealPos to a real miscBagBlock position
				// before it is used as an index.
				screen.gameWorld.baoshiIndex = screen.getGoodsRealPos(screen.gameWorld.baoshiIndex);
				// Sends the id of the item at that position together with the current DialogType.
				screen.gameWorld.sendBaoShiFangRuMessage(screen.gameWorld.pack.
						miscBagBlock[screen.gameWorld.baoshiIndex].id,screen.gameWorld.DialogType);
			}
			break;
		case BOTTOM_QUICK:
			if(isFangRu){
				// With DialogType 0 the whole stack count is sent; any other DialogType sends a
				// count of 1. The byte casts keep only the low 8 bits, so values above 127 become
				// negative.
				if(screen.gameWorld.DialogType==0){
				screen.gameWorld.sendBaoShiCaoZuoMessage((byte)0, screen.gameWorld.pack.
					miscBagBlock[screen.gameWorld.baoshiIndex].id, (byte)0,(byte) screen.gameWorld.baoshiIndex,(byte)screen.gameWorld.pack.
					miscBagBlock[screen.gameWorld.baoshiIndex].num,screen.gameWorld.DialogType);
				}else
					screen.gameWorld.sendBaoShiCaoZuoMessage((byte)0, screen.gameWorld.pack.
							miscBagBlock[screen.gameWorld.baoshiIndex].id, (byte)0,(byte) screen.gameWorld.baoshiIndex,(byte)1,screen.gameWorld.DialogType);
			}else{
				// Shown when the button is pressed before any item has been placed.
				screen.gameWorld.addmsg("请先放入宝石");
			}
			break;
	
		}	
	}
}
