/*
 * Builds the auction-house search screen: a full-screen panel with a name field, minimum and
 * maximum level fields, category, quality and usable choice rows, a search button and a close
 * button. The inner TextField and ChoiceGroup classes each create a label image plus an input
 * widget and register both with the enclosing view through addNewView, so the enclosing GameUi
 * draws them and reports their events by id. When doEvent receives the search button's id, it
 * reads the widgets back, checks the level range and writes the results into the game world's
 * shared search array and goodsType. It then sends the list request and closes the screen; the
 * images loaded in init are freed in release.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 拍卖行--搜索
 */
public class View_NPC_Function_AuctionBuy extends GameUi {

	private GLClip bg;
	private GLClip bg_full;
	private GLClip search;

	private TextField level_least_Field;
	private TextField level_max_Field;
	private TextField nameField;
	private ChoiceGroup pinzhi;
	private ChoiceGroup use;
	private ChoiceGroup type;
	/**
	 * Ids for every registered child. doEvent switches on them and TextField.getString finds its
	 * input box by id, so each must stay unique within this view.
	 */
	private final byte EXIT = 1;
	private final byte ID_FILED_NAME = 2;
	private final byte ID_NAME_ITEM = 3;
	private final byte ID_NAME_INPUT = 4;
	private final byte ID_FILED_LEVEL_LEAST = 5;
	private final byte ID_LEVEL_LEAST_ITEM = 6;
	private final byte ID_LEVEL_LEAST_INPUT = 7;
	private final byte ID_FILED_LEVEL_MAX = 8;
	private final byte ID_LEVEL_MAX_ITEM = 9;
	private final byte ID_LEVEL_MAX_INPUT = 10;
	private final byte ID_CHOICE_PINZHI = 11;
	private final byte ID_CHOICE_PINZHI_ITEM = 12;
	private final byte ID_CHOICE_PINZHI_CHOICE = 13;
	private final byte ID_CHOICE_TYPE = 14;
	private final byte ID_CHOICE_TYPE_ITEM = 15;
	private final byte ID_CHOICE_TYPE_CHOICE = 16;
	private final byte ID_CHOICE_USE = 17;
	private final byte ID_CHOICE_USE_ITEM = 18;
	private final byte ID_CHOICE_USE_CHOICE = 19;
	private final byte ID_BUTTON_CHECK = 20;
	private final byte ID_TITLEBAR = 21;

	/**
	 * One id per option button of each page label: six for the six category names, two for the two
	 * usable options.
	 */
	private final int[] id_btns_fenlei = { 22, 23, 24, 25, 26, 33 };
	private final int[] id_btns_pinzhi = { 27, 28, 29, 30 };
	private final int[] id_btns_used = { 31, 32 };

	private GameScreen gamescreen;

	/**
	 * A label image on the left with a single-line input box to its right, both registered on the
	 * outer view.
	 */
	public class TextField extends UI_Super {
		UI_InputBox inputbox;
		UI_ImageBox lableItem;
		public int h = (Defaults.sfh + 8) * 2 + 10;
		public final int item_h = Defaults.sfh + 8;
		public final int input_h = Defaults.sfh + 8 + 7;
		GameUi ui;
		private byte id_item, id_input;
		private byte Common_EditBoxID;
		public int item_w;
		public static final int ANY = 1;

		public TextField(GameUi ui, String path, String inputContent, int x, int y, int w, int h, int input_len, int input_type, byte id_textFiled,
				byte id_item, byte id_input, byte common_EditBoxID) {
			super(ui);
			this.ui = ui;
			this.id_item = id_item;
			this.id_input = id_input;
			this.Common_EditBoxID = common_EditBoxID;
			// init reads the inherited x, y and w rather than its own parameters, so this call
			// must come first.
			setItemProperty(x, y, w, h, id_textFiled, this.pointer_layer, true, true);
			init(ui, path, inputContent, input_len, input_type);
		}

		private void init(GameUi ui, String path, String inputContent, int input_len, int input_type) {
			item_w = 90;
			lableItem = new UI_ImageBox(ui);
			// Centres the 22-pixel label vertically in the row: with item_h 28 the offset is (28 -
			// 22) >> 1 = 3.
			lableItem.setItemProperty(x, y + ((item_h - 22) >> 1), item_w, 22, id_item, this.pointer_layer, false, false);
			lableItem.setSelfProperty(GUtils.createImage(path), false, -1);
			View_NPC_Function_AuctionBuy.this.addNewView(lableItem);

			// Moves this field's own x past the 90-pixel label and a 5-pixel gap, so the input box
			// starts there and gets the remaining width w - item_w.
			x += item_w + 5;

			inputbox = new UI_InputBox(ui, input_len);
			inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w - item_w), Utils.getDip(input_h), id_input, this.pointer_layer,
					true, true);
			inputbox.setSelfProperty(-1, -1, input_type, 1,
					-16711936, inputContent, Common_EditBoxID);
			inputbox.echoEnd = true;
			View_NPC_Function_AuctionBuy.this.addNewView(inputbox);
		}

		public String getString() {
			String tempString = "";
			// Looks the box up by id on the outer view instead of using the inputbox field, and
			// returns "" when no item with that id is found.
			UI_InputBox inputBox = (UI_InputBox) View_NPC_Function_AuctionBuy.this.getItemById(id_input);
			if (inputBox != null) {
				tempString = inputBox.getEditText();
			}
			return tempString;
		}

		public void setString(String text) {
			inputbox.changeTxtString(text);
		}

		public void clickUp() {

		}

		public void clickDown() {

		}

		public void draw(GL10 gl, int offx, int offy) {
			if (lableItem != null)
				lableItem.draw(gl, offx, offy);
			if (inputbox != null)
				inputbox.draw(gl, offx, offy);
		}

		public void release() {

		}

		public void releaseActive() {

		}

		public void infoDialogClose() {

		}
	}

	/**
	 * A fixed 60-pixel-high row holding a label image and a UI_PageLable of option buttons, whose
	 * selected index is the chosen option.
	 */
	public class ChoiceGroup extends UI_Super {
		UI_ImageBox lableItem;
		UI_PageLable pageLable;
		private int choic_h = 60;
		private int choic_w = 0;
		public int item_w = 90;

		public ChoiceGroup(GameUi ui, String path, String[] items, int x, int y, int w, byte id_self, byte id_item, byte id_lable, int[] id_choice,
				int pointer_layer) {
			super(ui);
			setItemProperty(x, y, w, choic_h, id_self, pointer_layer, true, true);
			// The option strip gets whatever width is left after the 90-pixel label.
			choic_w = w - item_w;
			lableItem = new UI_ImageBox(ui);
			lableItem.setItemProperty(x, y + ((choic_h - 22) >> 1), item_w, 22, id_item, this.pointer_layer, false, false);
			lableItem.setSelfProperty(GUtils.createImage(path), false, -1);
			View_NPC_Function_AuctionBuy.this.addNewView(lableItem);

			pageLable = new UI_PageLable(ui);
			// The strip sits one pointer layer above this row and starts 5 pixels after the label.
			pageLable.setItemProperty(Utils.getDip(item_w + x + 5), Utils.getDip(y), Utils.getDip(choic_w), choic_h, id_lable, this.pointer_layer + 1,
					true, true);
			pageLable.setLableBack("dg/buttom3_01.n", "dg/thr_button_s.n");
			pageLable.setSelfProperty(90, items, id_choice, false, 80, 60, -1);
			pageLable.echoEnd = true;
			View_NPC_Function_AuctionBuy.this.addNewView(pageLable);
		}

		public int getSelectedIndex() {
			return pageLable.getSelectIndex();
		}

		public void clickUp() {

		}

		public void clickDown() {

		}

		public void draw(GL10 gl, int offx, int offy) {
			lableItem.draw(gl, offx, offy);
			pageLable.draw(gl, offx, offy);
		}

		public void release() {

		}

		public void releaseActive() {

		}

		public void infoDialogClose() {

		}
	}

	public View_NPC_Function_AuctionBuy(AbstractView gs, int x, int y, int w, int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer, null);
		// The cast requires the view passed in to be a GameScreen; doEvent needs its gameWorld and
		// showAlert.
		gamescreen = (GameScreen) gs;
		init();
	}

	private void init() {
		int off_x = 30;
		int off_y = 20;
		bg = GUtils.createImage("dg/auction_bg.n");
		search = GUtils.createImage("dg/auction_search.n");
		bg_full = GUtils.createImage("dg/bg.n");

		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX), Utils.getDip(Defaults.FULLSCREEN_CLOSEY), Utils.getDip(Defaults.CLOSE_W),Utils.getDip(Defaults.CLOSE_W),
				EXIT, this.pointer_layer, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		UI_StringItem item_intro = new UI_StringItem(this);
		item_intro.setItemProperty(20, 16, 673, 40, ID_TITLEBAR, pointer_layer, false, false);
		item_intro.setSelfProperty("商品搜索", -341696, false, false, -1, false);
		item_intro.setBackImage("dg/auction_title.n");
		addNewView(item_intro);

		// Rows stack downward from y 65. With sfh 20 the level fields land at 115 and 165, the
		// category row at 218, quality at 293 and usable at 368, and the button at 398.
		int cur_y = off_y + 45;
		nameField = new TextField(this, "dg/au_title2.n", "", off_x, cur_y, 340, Defaults.sfh + 8 * 2, -1, 1, ID_FILED_NAME, ID_NAME_ITEM,
				ID_NAME_INPUT, (byte) 27);
		cur_y += Defaults.sfh + 30;
		level_least_Field = new TextField(this, "dg/au_title5.n", "", off_x, cur_y, 340, Defaults.sfh + 8 * 2, 2, 3,
				ID_FILED_LEVEL_LEAST, ID_LEVEL_LEAST_ITEM, ID_LEVEL_LEAST_INPUT, (byte) 28);

		cur_y += Defaults.sfh + 30;
		level_max_Field = new TextField(this, "dg/au_title6.n", "", off_x, cur_y, 340, Defaults.sfh + 8 * 2, 2, 3,
				ID_FILED_LEVEL_MAX, ID_LEVEL_MAX_ITEM, ID_LEVEL_MAX_INPUT, (byte) 29);

		cur_y += Defaults.sfh + 33;
		type = new ChoiceGroup(this, "dg/au_title1.n", new String[] { "不限", "装备", "药品", "材料", "任务", "宝物" }, off_x, cur_y, w - off_x - 3,
				ID_CHOICE_TYPE, ID_CHOICE_TYPE_ITEM, ID_CHOICE_TYPE_CHOICE, id_btns_fenlei, this.pointer_layer + 1);
		cur_y += 75;
		pinzhi = new ChoiceGroup(this, "dg/au_title3.n", CommonConstants.QUALITYTYPE_NAMES, off_x, cur_y, w - off_x - 3, ID_CHOICE_PINZHI,
				ID_CHOICE_PINZHI_ITEM, ID_CHOICE_PINZHI_CHOICE, id_btns_pinzhi, this.pointer_layer + 1);

		cur_y += 75;
		// The usable row is narrower than the other two, leaving room on its right for the search
		// button placed just below.
		use = new ChoiceGroup(this, "dg/au_title4.n", new String[] { "全部", "是" }, off_x, cur_y, w - 60 - Defaults.sfh * 3, ID_CHOICE_USE,
				ID_CHOICE_USE_ITEM, ID_CHOICE_USE_CHOICE, id_btns_used, this.pointer_layer);
		cur_y += 30;
		UI_Button check = new UI_Button(this);
		check.setItemProperty(w - off_x - Defaults.sfh * 3 - 190, cur_y, 124, 59, ID_BUTTON_CHECK, pointer_layer, true, true);
		check.setSelfProperty("", -1);
		check.setNewImg("dg/au_search_n.n", "dg/au_search_s.n");
		addNewView(check);
	}

	@Override
	public void draw(GL10 gl) {
		GUtils.drawBitmap(bg_full, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, gl);
		// The panel background is drawn at a fixed 675 by 453, inset 21 and 17 from the
		// full-screen origin.
		GUtils.drawBitmap(bg, UIConstants.UI_FULL_LEFT_X + 21, UIConstants.UI_FULL_TOP_Y + 17, 675, 453, gl);
		// Right-aligns the search image 110 pixels in from the panel's right edge.
		GUtils.drawBitmap(search, UIConstants.UI_FULL_LEFT_X + w - 110 - search.getWidth(), UIConstants.UI_FULL_TOP_Y + 52, gl);
		// Children are drawn after the backgrounds so they appear on top.
		super.draw(gl);
	}

	@Override
	public void release() {
		// Frees the three images loaded in init before the base class releases the child views.
		UiImageManager.realeaseClip(bg);
		UiImageManager.realeaseClip(search);
		UiImageManager.realeaseClip(bg_full);
		super.release();
	}

	@Override
	public void doEvent(int eventType, int id, int action) {
		// Only the search button is handled; eventType and action are ignored.
		switch (id) {
		case ID_BUTTON_CHECK:// 搜索
		{
			gamescreen.gameWorld.str_AuctionSearchInf[0] = nameField.getString().trim();
			// An empty minimum level is sent as "-1", which stands for no lower bound.
			if(!level_least_Field.getString().equals("")){
				gamescreen.gameWorld.str_AuctionSearchInf[1] = level_least_Field.getString().trim();	
			}else{
				gamescreen.gameWorld.str_AuctionSearchInf[1] = "-1";
			}
			// An empty maximum becomes "-1" in slot 2; otherwise it is checked against the minimum
			// when one exists, or against zero when none does.
			if(!level_max_Field.getString().equals(""))
			{
				if(!level_least_Field.getString().equals(""))
				{	
					// With min 30 and max 20 this alerts, clears only the max field and breaks
					// out. Nothing is sent and the screen stays open, although slots 0 and 1 are
					// already overwritten.
					if(Integer.parseInt(level_max_Field.getString().trim())<Integer.parseInt(level_least_Field.getString().trim()))
					{
						gamescreen.showAlert("输入的最大等级小于最小等级，请重新输入！", (byte) -1);
						level_max_Field.setString("");
						break;
					}
					else
					{
						gamescreen.gameWorld.str_AuctionSearchInf[2] = level_max_Field.getString().trim();
					}
				}else
				{
					if(Integer.parseInt(level_max_Field.getString().trim())<0)
					{
						gamescreen.showAlert("输入的最大等级非法，请重新输入！", (byte) -1);
						level_max_Field.setString("");
						break;
					}
					else
					{
						gamescreen.gameWorld.str_AuctionSearchInf[2] = level_max_Field.getString().trim();
					}
				}
			}else{
				gamescreen.gameWorld.str_AuctionSearchInf[2] = "-1";
			}
			// The quality index goes both into string slot 3 and into goodsType[4].
			gamescreen.gameWorld.str_AuctionSearchInf[3] = String.valueOf(pinzhi.getSelectedIndex());
			gamescreen.gameWorld.goodsType[4] = (byte)pinzhi.getSelectedIndex();
			// Option 0 ("全部", all) means no usable filter; any other index sets the flag.
			if(use.getSelectedIndex()==0)
				gamescreen.gameWorld.isAuctionItemUseful = false;	
			else
				gamescreen.gameWorld.isAuctionItemUseful = true;
			// The category index is stored in slot 4 and in goodsType[0], matching the order of
			// the six category names built in init.
			gamescreen.gameWorld.str_AuctionSearchInf[4] = String.valueOf(type.getSelectedIndex());
			gamescreen.gameWorld.goodsType[0] = (byte)type.getSelectedIndex();
			// Slots 5 to 7 are reset to empty on every new search.
			gamescreen.gameWorld.str_AuctionSearchInf[5] = "";
			gamescreen.gameWorld.str_AuctionSearchInf[6] = "";
			gamescreen.gameWorld.str_AuctionSearchInf[7] = "";
			// The request is sent only after every slot is written, and then the screen closes.
			gamescreen.gameWorld.sendAuctionGoodsListMessage1();
			closeSelf();
			break;
		}
		default:
			break;
		}
	}

}
