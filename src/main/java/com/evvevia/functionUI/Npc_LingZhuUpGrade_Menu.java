/*
 * Drives a half-screen spirit-pearl (灵珠) upgrade panel. A goods box lists pack items from
 * screen.getCertainGoods(2, 3), a single slot shows the chosen item, and an upgrade button opens a
 * confirmation frame. Selecting in the goods box only records pos. Message 155 then maps pos to a
 * pack position in goodsFocus, stores the alert text and the next name, and redraws the slot.
 * Message 156 clears goodsFocus and rebuilds the whole panel through init, and the button does
 * nothing until message 155 has set both goodsFocus and upGradeAlert.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Npc_LingZhuUpGrade_Menu extends GameUi {
	private GLClip backImage;
	/**
	 * pos is an index into the filtered goods list, while goodsFocus is the matching position in
	 * the full pack; -1 means nothing is chosen.
	 */
	int pos;
	String upGradeAlert;
	/**
	 * Stays true until the first message 155, so refreshMe leaves the slot empty until an item has
	 * been chosen.
	 */
	boolean oneOpen = true;
	int goodsFocus = -1;
	String lingZhuNameString = " ";
	String nextLingZhuNameString = " ";

	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte LINGZHU_GOODBOX = 2;
	private final byte LINGZHU_TEXTBOX = 3;
	private final byte NEXT_LINGZHU_GOODBOX = 4;
	private final byte NEXT_LINGZHU_TEXTBOX = 5;
	private final byte LINGZHU_BOTTOM = 6;
	private final byte LINGZHU_GOODSBOX = 7;
	private final byte SHENGJI_IMAGE = 8;
	/**
	 * Ids removed by clearUIView before init rebuilds the panel; SHENGJI_IMAGE is not in this
	 * list.
	 */
	private byte[] lingzhu_Id = new byte[] { 0, EXIT, LINGZHU_GOODBOX,
			LINGZHU_TEXTBOX, NEXT_LINGZHU_GOODBOX, NEXT_LINGZHU_TEXTBOX,
			LINGZHU_BOTTOM, LINGZHU_GOODSBOX };

	private GameScreen screen;

	public Npc_LingZhuUpGrade_Menu(AbstractView gs, int x, int y, int w, int h,
			int id, int layer) {
		super(gs, x, y, w, h, id, layer, "dg/half-screen.n");
		screen = (GameScreen) gs;
	}

	public void init() {

		echoEnd = true;
		int space = 30;
		UIUtils.addTitleBar(this, Utils.getDip(0), Utils.getDip(0), Utils
				.getDip(w), Utils.getDip(105), (byte) 0,
				pointer_layer, "灵珠升级", 0xffffff00);
		// 通用关闭按钮
		UIUtils
				.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils
						.getDip(Defaults.HalfScreen_CLOSEY), Utils
						.getDip(Defaults.CLOSE_W), Utils
						.getDip(Defaults.CLOSE_W), (byte) EXIT,
						pointer_layer + 1);
		
		
		int goodY = space + 80;
		UI_GoodBox good = new UI_GoodBox(this);
		good.setItemProperty(Utils.getDip(140),
				Utils.getDip(goodY), Utils.getDip(64), Utils.getDip(64),
				LINGZHU_GOODBOX, pointer_layer, false, true);
		good.setSelfProperty(null, -1, -1, -1);
		good.echoEnd = true;
		addNewView(good);

		int i = 120 + 64;

		int textBoxH=30;
		// buttonW = w - 20 - (w - 140) - 40, which is 80 for any w; the button copies the slot's y
		// and h so it lines up beside it.
		int buttonX=w-140;
		int buttonY=good.y;
		int buttonW=w-20-buttonX-40;
		int buttonH=good.h;
		UI_Button button=new UI_Button(this);
		button.setItemProperty(Utils.getDip(buttonX), Utils.getDip(buttonY),
				Utils.getDip(buttonW), Utils.getDip(buttonH), LINGZHU_BOTTOM,
				pointer_layer, false, true);
		button.setSelfProperty("升级", -1);
		button.echoEnd = true;
		addNewView(button);
		
		
		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(3);
		
		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
		
		// The goods box starts below the button with textBoxH + 10 = 40 extra units between them.
		goodsbox.setItemProperty(
				Utils.getDip(30),Utils.getDip(buttonY+buttonH+textBoxH+10), Utils.getDip(box_w), Utils.getDip(box_h),
				 LINGZHU_GOODSBOX, pointer_layer,
				true, true);
		goodsbox.setGoodsNum(screen.gameWorld.pack.maxMiscNum);
		goodsbox.setSelfProperty(screen.getCertainGoods(2,
				(byte) 3), (byte) 2,
				screen.gameWorld.pack.maxMaterialNum, false,
				UI_GOODS_MENU.FROM_TYPE[1]);
		goodsbox.setMove(false);
		goodsbox.echoEnd = true;
		addNewView(goodsbox);
		echoEnd = true;

	}

	public void refreshMe(){
		echoEnd = true;
		int space = 30;
		
		int goodY = space + 80;
		UI_GoodBox good = new UI_GoodBox(this);
		good.setItemProperty(Utils.getDip(140),
				Utils.getDip(goodY), Utils.getDip(64), Utils.getDip(64),
				LINGZHU_GOODBOX, pointer_layer, false, false);
		RoleGoods[] goodsList = screen.gameWorld.pack.getGoodsFromPackOfType((byte) 2);
		
		// The focused good fills the slot only when its id >> 16 equals 3; goodsFocus indexes the
		// full type-2 pack list, not the filtered one.
		if (!oneOpen
				&& goodsFocus >= 0
				&& goodsList[goodsFocus] != null
				&& ((goodsList[goodsFocus].id >> 16 == 3)
						&& (goodsList[goodsFocus].id >> 16) != 0
						&& (goodsList[goodsFocus].id >> 16) != 1
						&& (goodsList[goodsFocus].id >> 16) != 18 && (goodsList[goodsFocus].id >> 16) != 5)) {
			good.setSelfProperty(goodsList[goodsFocus], -1, -1, -1);
		}
		good.echoEnd = true;
		addNewView(good);
	}
	public void draw(GL10 gl) {
		super.draw(gl);

	}

	public void update() {
		super.update();

	}

	public void doEvent(int type, int id, int action) {

		switch (id) {
		case LINGZHU_BOTTOM:
			if (goodsFocus == -1) {
				screen.gameWorld.addmsg("请先放入灵珠");
				return;
			}

			if (upGradeAlert != null) {
				int w=365;
				int h=275;
				// The frame sits at x = 445 and is centred vertically, so this.h = 475 gives y =
				// 100; both values are then scaled by getUIXDIP.
				int x=400 + 45;
				int y=(this.h - h) / 2;
				View_SwitchNumFrame t0 = new View_SwitchNumFrame(screen,
						UIConstants.getUIXDIP(x), UIConstants.getUIXDIP(y),
						UIConstants.getUIXDIP(w), UIConstants.getUIXDIP(h),
						10, 11, null);
				
				// goodsFocus is narrowed to a byte here, and item type 2 is passed where the
				// material panel passes 1.
				t0.initMatialUpGrade((byte) goodsFocus, (byte) 2,
						upGradeAlert, new String[]{"升级","返回"}, 99);
				screen.addNewView(t0);
				t0.setGoodPayValue(goodsFocus);
			}
			break;
		case LINGZHU_GOODSBOX:
			// Only type 12 events update the selection; action 1 toggles the highlighted cell
			// before pos is re-read.
			if (type == 12) {
				if (action == 1) {
					UI_GoodsBox i = (UI_GoodsBox) getItemById(7);
					i.changeSelected();
				}
				pos = ((UI_GoodsBox) getItemById(7)).getSelect();
			}
			break;
		default:
			break;
		}
	}

	public void processMessage(int messageId) {
		switch (messageId) {
		case 155:
			// If pos falls outside the filtered list, goodsFocus keeps its previous value.
			if (pos < screen.getCertainGoods(2,
					(byte) 3).length) {
				goodsFocus = screen.getGoodsRealPos(pos);
			}
			upGradeAlert = screen.gameWorld.worldAlertMessage;
			nextLingZhuNameString = screen.gameWorld.upGradeName;
			oneOpen = false;
			// The old slot views are deleted first so that refreshMe can add a new slot under the
			// same id.
			clearLingZhuBox();
			refreshMe();
			break;
		case 156:
			goodsFocus = -1;
			clearUIView();
			init();
			break;
		default:
			break;
		}

	}

	private void clearUIView() {
		for (int i = 0; i < lingzhu_Id.length; i++) {
			delViewById(lingzhu_Id[i]);
		}
		lingZhuNameString = "";
		nextLingZhuNameString = "";
	}

	public void clearLingZhuBox() {
		delViewById(LINGZHU_GOODBOX);
		delViewById(LINGZHU_TEXTBOX);
		delViewById(NEXT_LINGZHU_GOODBOX);
		delViewById(NEXT_LINGZHU_TEXTBOX);
	}
}
