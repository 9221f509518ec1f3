/*
 * Builds and runs a five-element panel. init loads the element and ring images, adds a background,
 * five element buttons, a skill box, two backdrops and a promote button, then selects the first
 * element. Pressing an element button goes through doEvent to refreshDescription, which rebuilds
 * the text rows and the skill box icon from the shared FiveElements data in gw.wuXing. curElement
 * is the state shared by these methods and draw, which paints the selected element's ring,
 * progress arc and image over the child views each frame. The promote button sends a request for
 * the selected element, and a type 30 event opens a skill popup.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FiveElements;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_BoxGood;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_FiveElementsNew extends AbstractGameUIWithPopMenu {
	
	private GameScreen gameScreen;
	
	private GameWorld gw;
	
	private FiveElements fe;

	/**
	 * View ids given to setItemProperty and later to delViewById or getItemById; 30 to 34 must
	 * stay one contiguous run because refreshDescription deletes them in a loop from
	 * ID_FE_PROPERTY to ID_FE_EXTEND_RESIST.
	 */
	private final byte ID_MAIN_BKG 		= 11;
	
	private final byte ID_DESC_TEXT		= 12;
	
	private final byte ID_BTN_PRMT		= 13;
	
	private final byte ID_SKILL_BOX		= 14;
	
	private final byte ID_DETAIL_BKG		= 15;
	
	private final byte ID_FE_PROPERTY 		= 30;
	
	private final byte ID_FE_BASE_ATTACK	= 31;
	
	private final byte ID_FE_BASE_RESIST 	= 32;
	
	private final byte ID_FE_EXTEND_ATTACK 	= 33;
	
	private final byte ID_FE_EXTEND_RESIST 	= 34;
	
	/**
	 * Subtracted from a button id to get an element index; it equals ID_GOLD, so gold is index 0
	 * and ID_EARTH (9) is index 4, matching the row order of imagePos, roundPos, maskPos and
	 * imagePath.
	 */
	private final byte ID_ELEMENT  		= 5;
	
	private final byte ID_GOLD  = 5;
	
	private final byte ID_WOOD  = 6;
	
	private final byte ID_WATER = 7;
	
	private final byte ID_FIRE  = 8;
	
	private final byte ID_EARTH = 9;
	
	/**
	 * Selected element index, -1 until init calls refreshDescription; draw and handleSkillTips do
	 * nothing while it lies outside 0..4.
	 */
	private byte curElement = -1;
	
	@Deprecated
	private boolean feState = true;
	
	private GLClip[] imageClip;
	
	/**
	 * Top-left corners of the element buttons, one row per element index; draw also paints the
	 * selected element's image at the same point.
	 */
	private int imagePos[][] = {	{ 246,19  }, 	{ 315,212}, { 349,93  }, { 175,210}, { 139,93  } };

	// 五行路径
	private String imagePath[][] = {{"dg/new_fe/fe_gold.n","dg/new_fe/fe_gold.n"},{"dg/new_fe/fe_wood.n","dg/new_fe/fe_wood.n"},
	{"dg/new_fe/fe_water.n","dg/new_fe/fe_water.n"},{"dg/new_fe/fe_fire.n","dg/new_fe/fe_fire.n"},{"dg/new_fe/fe_earth.n","dg/new_fe/fe_earth.n"}};
	
	private GLClip maskClip;
	/**
	 * Ring image corners per element; each sits 10 pixels up and left of the matching button
	 * corner, e.g. gold {236,10} against {246,19}.
	 */
	private int roundPos[][] = {	{ 236,10  }, 	{ 305,203}, { 340,84  }, { 165,201}, { 130,84  } };
	private String roundPath = "dg/new_fe/round.n";
	private int maskOffX = 3;
	private int maskOffY = 3;
	private GLClip roundClip;
	private int maskWH = 76;
	/**
	 * Built in the field initializer, so roundPos, maskOffX and maskOffY must stay declared above
	 * it; gold gives {236+3,10+3} = {239,13}, and the arc drawn there is maskWH square.
	 */
	private int maskPos[][] = {{roundPos[0][0] + maskOffX,roundPos[0][1] + maskOffY},{roundPos[1][0] + maskOffX,roundPos[1][1] + maskOffY},
	{roundPos[2][0] + maskOffX,roundPos[2][1] + maskOffY},{roundPos[3][0] + maskOffX,roundPos[3][1] + maskOffY},
	{roundPos[4][0] + maskOffX,roundPos[4][1] + maskOffY}};
	
	public UI_FiveElementsNew(GameUi gui) {
		super(gui);
		// ui.vs must be a GameScreen or the cast throws; fe is the same FiveElements object the
		// game world holds, so the panel reads live data.
		gameScreen = (GameScreen)ui.vs;
		gw = gameScreen.gameWorld;
		fe  = gw.wuXing;
	}
	
	public UI_FiveElementsNew(GameUi gui, int x, int y, int w, int h) {
		super(gui,x,y,w,h);
		gameScreen = (GameScreen)ui.vs;
		gw = gameScreen.gameWorld;
		fe  = gw.wuXing;
	}
	
	public void setIsMeWuXing(boolean flag ) {
	}
	
	public void init() {
		// Exactly five slots, one per element; only the first column of each imagePath row is
		// loaded.
		imageClip = new GLClip[5];
        for (int i = 0; i < imagePath.length; i++) {
            imageClip[i] = GUtils.createImage(imagePath[i][0]);
        }
        roundClip = GUtils.createImage(roundPath);

		int main_x = 0;
		int main_y = 0;
		int main_w = 556;
		int main_h = 453;
		
		UI_ImageBox main = new UI_ImageBox(ui);
		GLClip glc = GUtils.createImage("dg/new_fe/bkg.n");
		// Layer pointer_layer - 2 is lower than every other child added here (buttons +2, text
		// rows +1, detail backdrop +0).
		main.setItemProperty(Utils.getDip(main_x), Utils.getDip(main_y), Utils.getDip(main_w), Utils.getDip(main_h), ID_MAIN_BKG,  pointer_layer - 2, false, false);
		main.setSelfProperty(glc,false,-1);
		addNewView(main);		
		
		int fe_w = 64, fe_h = 64;
		UI_Button btnGold = new UI_Button(ui);
		btnGold.setItemProperty(Utils.getDip(imagePos[0][0]), Utils.getDip(imagePos[0][1]), Utils.getDip(fe_w), Utils.getDip(fe_h), ID_GOLD,  pointer_layer + 2, true, true);	
		btnGold.setNewImg(imageClip[0], imageClip[0]);
		btnGold.echoEnd = true;
		addNewView(btnGold);
		
		UI_Button btnWood = new UI_Button(ui);
		btnWood.setItemProperty(Utils.getDip(imagePos[1][0]), Utils.getDip(imagePos[1][1]), Utils.getDip(fe_w), Utils.getDip(fe_h), ID_WOOD,  pointer_layer + 2, true, true);	
		btnWood.setNewImg(imageClip[1], imageClip[1]);
		btnWood.echoEnd = true;
		addNewView(btnWood);
		
		UI_Button btnWater = new UI_Button(ui);
		btnWater.setItemProperty(Utils.getDip(imagePos[2][0]), Utils.getDip(imagePos[2][1]), Utils.getDip(fe_w), Utils.getDip(fe_h), ID_WATER,  pointer_layer + 2, true, true);	
		btnWater.setNewImg(imageClip[2], imageClip[2]);
		btnWater.echoEnd = true;
		addNewView(btnWater);
		
		UI_Button btnFire = new UI_Button(ui);
		btnFire.setItemProperty(Utils.getDip(imagePos[3][0]), Utils.getDip(imagePos[3][1]), Utils.getDip(fe_w), Utils.getDip(fe_h), ID_FIRE,  pointer_layer + 2, true, true);	
		btnFire.setNewImg(imageClip[3], imageClip[3]);
		btnFire.echoEnd = true;
		addNewView(btnFire);
		
		UI_Button btnEarth = new UI_Button(ui);
		btnEarth.setItemProperty(Utils.getDip(imagePos[4][0]), Utils.getDip(imagePos[4][1]), Utils.getDip(fe_w), Utils.getDip(fe_h), ID_EARTH,  pointer_layer + 2, true, true);	
		btnEarth.setNewImg(imageClip[4], imageClip[4]);
		btnEarth.echoEnd = true;
		addNewView(btnEarth);
		
		int sbox_x = 243,sbox_y = 129;
		int sbox_w = 69,sbox_h = 69;
		UI_BoxGood sbox = new UI_BoxGood(ui);
		sbox.setItemProperty(sbox_x,sbox_y,sbox_w,sbox_h,ID_SKILL_BOX,pointer_layer + 2,true,true);
		sbox.setSelfProperty(null,null,(byte)-1,(byte)-1,-1);
		addNewView(sbox);
		
		int desc_x = 23,desc_y = 402;
		int desc_w = 391,desc_h = 44;
		UI_ImageBox image = new UI_ImageBox(ui);
        glc = GUtils.createImage("dg/new_fe/desc.n");
        image.setItemProperty(Utils.getDip(desc_x), Utils.getDip(desc_y), Utils.getDip(desc_w), Utils.getDip(desc_h),ID_DESC_TEXT,pointer_layer + 2,false,false);
        image.setSelfProperty(glc,false,-1);
        addNewView(image);
        
        int detail_w = 308,detail_h = 78;
        // Centred by halving the spare width, e.g. w = 556 gives (556 - 308) >> 1 = 124;
        // refreshDescription uses the same formula and y of 317 so its rows land inside this
        // backdrop.
        int detail_x = (w - detail_w) >> 1,detail_y = 317;
        image = new UI_ImageBox(ui);
        glc = GUtils.createImage("dg/new_fe/detail.n");
        image.setItemProperty(Utils.getDip(detail_x), Utils.getDip(detail_y), Utils.getDip(detail_w), Utils.getDip(detail_h),ID_DETAIL_BKG,pointer_layer,false,false);
        image.setSelfProperty(glc,false,-1);
        addNewView(image);
        
        int prmt_x = 420,prmt_y = 395;
        int prmt_w = 126,prmt_h = 60;
        UI_Button btnPrmt = new UI_Button(ui);
        btnPrmt.setItemProperty(Utils.getDip(prmt_x), Utils.getDip(prmt_y), Utils.getDip(prmt_w), Utils.getDip(prmt_h), ID_BTN_PRMT,  pointer_layer + 2, true, true);	
		GLClip imgPrmtA = GUtils.createImage("dg/new_fe/xuixing_01.n");
		GLClip imgPrmtB = GUtils.createImage("dg/new_fe/xuixing_02.n");
		btnPrmt.setNewImg(imgPrmtA, imgPrmtB);
		btnPrmt.echoEnd = true;
		addNewView(btnPrmt);
        
		// ID_ELEMENT maps to element 0 and curElement is still -1, so the gold rows and icon are
		// built at once.
		refreshDescription(ID_ELEMENT,false);
		
	}
	
	/**
	 * Passes the current element with the force flag so rows are rebuilt from fresh FiveElements
	 * data even though the selection did not change.
	 */
	public void refreshDescriptionForcedly() {
		refreshDescription((int)(ID_ELEMENT + curElement),true);
	}
	
	public void refreshDescription(int curId,boolean forceF5) {
		// Button id to element index, e.g. ID_WATER 7 gives 2.
		byte element = (byte)(curId - ID_ELEMENT);
		// Clicking the already selected element does nothing unless forceF5 is set.
		if (element != curElement || forceF5) {
			// Old rows are removed first so a rebuild never leaves two views with the same id.
			for (byte i = ID_FE_PROPERTY; i <= ID_FE_EXTEND_RESIST; i++) {
				delViewById(i);
			}
			int offW = 308;
			int offX = (w - offW) >> 1,offY = 317;
			int color = 0xFFFFFFFF;
			curElement = element;
			int s1_x = offX + 5,s1_y = offY + 1;
			int s1_w = offW - 10, s1_h = Defaults.sfh + 2;

			UI_StringItem usi = new UI_StringItem(ui);
			// Title row: element name, then the level text for that element's grade.
			String text = fe.changeIndex2String(curElement) + "系：" + fe.changeLevel(fe.wuxing_grade[curElement]);
			usi.setItemProperty(s1_x, s1_y, s1_w, s1_h, ID_FE_PROPERTY, pointer_layer + 1, false, false);
			usi.setSelfProperty(text, color, false, false, -1, true);
			usi.setBackImage((GLClip) null);
			addNewView(usi);

			// The four stat rows form two columns (left at offX + 2, 192 wide; right at offX +
			// 206, 140 wide) on two lines at offY + 29 and offY + 54.
			s1_x = offX + 2;s1_y = offY + 29;
			s1_w = 192; s1_h = Defaults.sfh + 2;
			usi = new UI_StringItem(ui);
			// Only the two left-column rows carry the next-level gain suffix, and only when that
			// advance value is above zero.
			text = fe.changeIndex2String(fe.wuxing_type[curElement][0]) + ":" + fe.quantity[curElement][0] + (fe.advance[curElement][0] > 0 ? "(下级提升" + fe.advance[curElement][0] + "点)" : "");
			usi.setItemProperty(s1_x, s1_y, s1_w, s1_h, ID_FE_BASE_ATTACK, pointer_layer + 1, false, false);
			usi.setSelfProperty(text, color, true, false, -1, true);
			usi.setBackImage((GLClip) null);
			addNewView(usi);
			
			s1_y = offY + 54;
			s1_w = 192; s1_h = Defaults.sfh + 2;
			usi = new UI_StringItem(ui);
			text = fe.changeIndex2String(fe.wuxing_type[curElement][1]) + ":" + fe.quantity[curElement][1] + (fe.advance[curElement][1] > 0 ? "(下级提升" + fe.advance[curElement][1] + "点)" : "");
			usi.setItemProperty(s1_x, s1_y, s1_w, s1_h, ID_FE_BASE_RESIST, pointer_layer + 1, false, false);
			usi.setSelfProperty(text, color, true, false, -1, true);
			usi.setBackImage((GLClip) null);
			addNewView(usi);
			
			s1_x = offX + 206;s1_y = offY + 29;
			s1_w = 140; s1_h = Defaults.sfh + 2;
			usi = new UI_StringItem(ui);
			text = fe.changeIndex2String(fe.wuxing_type[curElement][2]) + ":" + fe.quantity[curElement][2];
			usi.setItemProperty(s1_x, s1_y, s1_w, s1_h, ID_FE_EXTEND_ATTACK, pointer_layer + 1, false, false);
			usi.setSelfProperty(text, color, true, false, -1, true);
			usi.setBackImage((GLClip) null);
			addNewView(usi);
			
			s1_y = offY + 54;
			s1_w = 140; s1_h = Defaults.sfh + 2;
			usi = new UI_StringItem(ui);
			text = fe.changeIndex2String(fe.wuxing_type[curElement][3]) + ":" + fe.quantity[curElement][3];
			usi.setItemProperty(s1_x, s1_y, s1_w, s1_h, ID_FE_EXTEND_RESIST, pointer_layer + 1, false, false);
			usi.setSelfProperty(text, color, true, false, -1, true);
			usi.setBackImage((GLClip) null);
			addNewView(usi);
			
			UI_Super us = getItemById(ID_SKILL_BOX);
			if (us != null) {
				GLClip icon = null;
				// Asks the world for the icon, then reads iconHash keyed by the decimal string of
				// the icon id; if that key is absent the box is given a null icon.
				gw.getOneGoodIcon((byte)5,(short)fe.wuxing_icon_id[curElement]);
				icon = (GLClip)gw.iconHash.get(String.valueOf(fe.wuxing_icon_id[curElement]));
				((UI_BoxGood)us).setSelfProperty(icon, fe.changeIndex2String(curElement) + "系技能",(byte)-1,(byte)-1,-1);	
			}
			
		}
	}
	
	/**
	 * 处理技能提示
	 */
	private void handleSkillTips() {
		if (curElement < 0 || curElement > 4) {
			return;
		}
		String[] detail;
		int color[];
		// Five popup lines when a next skill exists (flag 1): title, current header, current
		// skill, next header, next skill; otherwise only the first three.
		if (fe.wuxing_skill_next_flag[curElement] == 1) {
			detail = new String[5];
			color = new int[5];
		} else {
			detail = new String[3];
			color = new int[3];
		}
		detail[0] = fe.changeIndex2String(curElement) + "系技能"; color[0] = 0xFFFFFFFF;
		detail[1] = "当前技能："; color[1] = 0xFFFFFFFF;
		// The current skill is green when owned (flag 1) and grey otherwise; the next skill is
		// always grey.
		detail[2] = fe.wuxing_skill[curElement] + "：" + fe.wuxing_skill_des[curElement]; color[2] = fe.have_wuxing_skill[curElement] == 1 ? 0xFFA4D61D:0xFF999999;
		if (fe.wuxing_skill_next_flag[curElement] == 1) {
			detail[3] = "下级技能："; color[3] = 0xFFFFFFFF;
			detail[4] = fe.next_wuxing_skill[curElement] + "：" + fe.next_wuxing_skill_des[curElement]; color[4] = 0xFF999999;
		}
		GLClip icon = null;
		UI_Super us = getItemById(ID_SKILL_BOX);
		if (us != null) {
			icon = ((UI_BoxGood)us).getIcon();
		}
		// The popup reuses whatever icon the skill box already holds, so it shows the icon
		// refreshDescription last set.
		gameScreen.addSthDetail(-1, -1, detail, color, icon);
	}

	@Override
	public void draw(GL10 gl) {
		// Child views draw first, so everything below is painted on top of them.
		super.draw(gl);
		if (curElement < 0 || curElement > 4) {
			return;
		}
		int offX = ui.screen_x + x;
		int offY = ui.screen_y + y;
		
		// When the skill is not owned, a white alpha rectangle is drawn over the skill box area.
		if (fe.have_wuxing_skill[curElement] != 1) {
			GUtils.drawAlphaImage(0xFFFFFFFF, offX + 243, offY + 127,69, 70,gl);
		}
		if (roundClip != null) {
			roundClip.draw(gl,roundPos[curElement][0] + offX,roundPos[curElement][1] + offY);
		}
		if (fe.current_experience[curElement] != 0) {
			// Integer maths with the product taken first: 50 of 200 experience gives 50 * 360 /
			// 200 - 360 = 90 - 360 = -270, and a full bar gives 0.
			int exp = fe.current_experience[curElement] * 360 / fe.current_level_experience[curElement] - 360;
			maskClip = GUtils.ca.getArc(exp);
			if (maskClip != null) {
				maskClip.draw(gl, maskPos[curElement][0] + offX, maskPos[curElement][1] + offY,maskWH,maskWH);
			}
		} else {
			// Zero experience passes 360 to getArc instead of computing a value.
			maskClip = GUtils.ca.getArc(360);
			if (maskClip != null) {
				maskClip.draw(gl, maskPos[curElement][0] + offX, maskPos[curElement][1] + offY,maskWH,maskWH);
			}
		} 
		// The element image is drawn last so it sits above its ring and arc.
		if (imageClip != null) {
			imageClip[curElement].draw(gl, imagePos[curElement][0] + offX,imagePos[curElement][1] + offY);
		}
	}
	
	@Override
	public void clearAllUIView() {
		delViewById(ID_MAIN_BKG);
		
		delViewById(ID_GOLD);
		delViewById(ID_WOOD);
		delViewById(ID_WATER);
		delViewById(ID_FIRE);
		delViewById(ID_EARTH);
		delViewById(ID_DESC_TEXT);
		
		delViewById(ID_BTN_PRMT);
		delViewById(ID_SKILL_BOX);
		delViewById(ID_DETAIL_BKG);
		
		delViewById(ID_FE_PROPERTY);
		delViewById(ID_FE_BASE_ATTACK);
		delViewById(ID_FE_BASE_RESIST);
		delViewById(ID_FE_EXTEND_ATTACK);
		delViewById(ID_FE_EXTEND_RESIST);
	}
	
	public byte getCurElement() {
		return curElement;
	}
	
	public void setFeState(boolean state) {
		feState = state;
	}
	
	public boolean getFeState() {
		return feState;
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// 13: button event
		if (type == 13) {
			Log.i("五行操作ID", String.valueOf(id));
			// Element buttons are ids 5 to 9; any other button id is checked against the promote
			// button.
			if (id >= ID_GOLD && id <= ID_EARTH) {
				refreshDescription(id,false);
			} else if (id == ID_BTN_PRMT) {
				if (curElement >= 0 && curElement <= 5) {
					// Sends the selected element index with a first argument of 0.
					gw.sendWuXingXiuXing((byte)0, curElement);
				}
			}
		} else if (type == 30) {
			// Type 30 events open the skill detail popup for the selected element.
			handleSkillTips();
		}
	}

}
