/*
 * Builds a test panel with a title bar, a text item, a goods box filled from pack items of type 0,
 * a five-tab page label and an exit button, and outlines itself when drawn. doEvent routes events
 * first by event type and then by item id. Tab ids 10 to 14 refill the goods box with pack types 0
 * to 4 and write the tab's name into the text item, and goods box actions toggle the selection or
 * open an info dialog.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class DefaultGame_UI extends GameUi {
	/**
	 * Set from vs at the start of every doEvent call, so it stays null until the first event
	 * arrives.
	 */
	GameScreen gs;

	public DefaultGame_UI(AbstractView vs, int x, int y, int w, int h, int id,
			int layer) {
		// Passes null as the background image, so no image is loaded for this panel.
		super(vs, x, y, w, h, id, layer, null);

/************************* static UI-item***************************************/
		/*标题*/
		UI_TitleBar title = new UI_TitleBar(this);
		// Spans the full width w at the top; like every item here, its sizes go through getDip.
		title.setItemProperty(Utils.getDip(0),Utils.getDip(0), Utils.getDip(w),Utils.getDip(30), TITLE, pointer_layer, false, false);
		title.setTitle("ui测试", -1);
		this.addNewView(title);
	
		/*文字*/
		UI_StringItem strintItem = new UI_StringItem(this);
		// Starts with empty text, which the tab handlers in doEvent later replace with the chosen
		// tab's name.
		strintItem.setItemProperty(Utils.getDip(10),Utils.getDip(h/2+200), Utils.getDip(50),Utils.getDip(30), TITLE, pointer_layer, false, false);
		strintItem.setSelfProperty("", -48831, true, false, -1, false);
		this.addNewView(strintItem);
	
		/*背包物品*/
		UI_GoodsBox box = new UI_GoodsBox(this);
		box.setItemProperty(Utils.getDip(10),Utils.getDip(60), Utils.getDip(w-20),Utils.getDip(h/2), GOODSBOX, pointer_layer, true,true);
		// Fills from pack items of type 0, the same list the first tab shows.
		box.setSelfProperty(((GameScreen) vs).gameWorld.pack.getGoodsFromPackOfType((byte) 0), (byte) 0, 60, false, -1);
		box.echoEnd = true;
		this.addNewView(box);
		
		UI_PageLable lable = new UI_PageLable(this);
		lable.setItemProperty(Utils.getDip(10),Utils.getDip(h/2+80), Utils.getDip(w-20),Utils.getDip(100), LABLE, pointer_layer, true,true);
		// The five tab names pair by position with LABLE_1 to LABLE_5, which doEvent maps to pack
		// types 0 to 4.
		lable.setSelfProperty(80, new String[]{"装备","药品","材料","任务","宝物"}, new int[]{LABLE_1,LABLE_2,LABLE_3,LABLE_4,LABLE_5}, false, 60, 40, -16711936);
		lable.echoEnd = true;
		this.addNewView(lable);
	
		UI_EXIT exit = new UI_EXIT(this);
		// Placed one layer above the other items, so it sits on top of them.
		exit.setItemProperty(Utils.getDip(0), Utils.getDip(0), Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer+1, false, true);
		exit.echoEnd = true;
		this.addNewView(exit);
		
		this.echoEnd = true;
	
	}
	/**
	 * Item ids that doEvent matches against the id of each incoming event.
	 */
	final private byte TOP_RIGHT_BUTTON = 0;
	final private byte TOP_RIGHT_BUTTON2 = 1;
	final private byte CHOICE1 = 2;
	final private byte CHOICE2 = 3;
	final private byte MONEYBOX = 4;
	final private byte INPUTBOX = 5;
	final private byte INPUTBOX2 = 6;
	final private byte TEXTBOX = 7;
	final private byte GOODSBOX = 8;
	final private byte LABLE = 9;
	final private byte LABLE_1 = 10;
	final private byte LABLE_2 = 11;
	final private byte LABLE_3 = 12;
	final private byte LABLE_4 = 13;
	final private byte LABLE_5 = 14;
	final private byte TITLE = 15;
	final private byte GOODBOX = 16;
	final private byte GOODBOX2 = 17;
	final private byte IMGBOX = 18;
	final private byte PUSHLIST = 19;
	final private byte LABLE_6 = 20;
	final private byte LABLE_7 = 21;
	final private byte LIST = 22;
	final private byte EXIT = 99;

	/**
	 * Draws the outline before super.draw, so child items paint over it; w - 1 and h - 1 keep the
	 * rectangle inside the bounds.
	 */
	@Override
	public void draw(GL10 gl) {
		GUtils.setColor(-48831);
		GUtils.drawRect(gl, 0, 0, w - 1, h - 1);
		super.draw(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		gs = (GameScreen) vs;
		switch (type) {
		case 9: {
			switch (id) {
			case CHOICE1:
				if (action == 1) {
					((UI_ChoiceBox) this.getItemById(CHOICE1)).changeState();
				}
			}
			break;
		}
		// Action 1 toggles selection, and action 3 toggles the info state and asks the screen for
		// an info dialog naming this panel, the goods box id and event type 12.
		case 12: {
			switch (id) {
			case GOODSBOX:
				if (action == 1) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).changeSelected();
				}
				if (action == 3) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).changeInfoState();
					gs.addInfoDialog(this.id, GOODSBOX, 12);
				}
				break;
			}
			break;
		}
		// Tab switches act on action 0 only, and each replaces the goods box content with the
		// matching pack type. For example, LABLE_3 loads type 2 and shows 材料.
		case 13: {
			switch (id) {
			case LABLE_1:
				if (action == 0) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).setBox(gs.gameWorld.pack.getGoodsFromPackOfType((byte) 0),0);
					((UI_StringItem) this.getItemById(TITLE)).setStr("装备", -16711936);
				}
				break;
			case LABLE_2:
				if (action == 0) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).setBox(gs.gameWorld.pack.getGoodsFromPackOfType((byte) 1),1);
					((UI_StringItem) this.getItemById(TITLE)).setStr("药品", -16711936);
				}
				break;
			case LABLE_3:
				if (action == 0) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).setBox(gs.gameWorld.pack.getGoodsFromPackOfType((byte) 2),2);
					((UI_StringItem) this.getItemById(TITLE)).setStr("材料", -16711936);
				}
				break;
			case LABLE_4:
				if (action == 0) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).setBox(gs.gameWorld.pack.getGoodsFromPackOfType((byte) 3),3);
					((UI_StringItem) this.getItemById(TITLE)).setStr("任务", -16711936);
				}
				break;
			case LABLE_5:
				if (action == 0) {
					((UI_GoodsBox) this.getItemById(GOODSBOX)).setBox(gs.gameWorld.pack.getGoodsFromPackOfType((byte) 4),4);
					((UI_StringItem) this.getItemById(TITLE)).setStr("宝物", -16711936);
				}
				break;
			}
			break;
		}
		case 7: {
			switch (id) {
			case GOODBOX:
				if (action == 3) {
					gs.addInfoDialog(this.id, GOODBOX, 7);
				}
				break;
			}
			break;
		}
		// Action 1 on the push list calls its keyUp.
		case 15: {
			switch (id) {
			case PUSHLIST:
				if (action == 1) {
					((UI_PushList) this.getItemById(PUSHLIST)).keyUp();
				}
				break;
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Adds nothing to GameUi's update.
	 */
	@Override
	public void update() {

		super.update();
	}
}
