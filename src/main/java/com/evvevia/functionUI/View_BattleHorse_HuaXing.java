/*
 * Builds the battle-mount form panel: a left list of form names, each with a toggle button, and a
 * right panel showing the current form's name, speed and a picture that the screen draws. The
 * constructor sizes two columns, loads the background images and runs init. init lays out views
 * from arrays held on the GameScreen, then asks the game world for mount attributes. initInfo adds
 * the shared-attribute panel from screen.battleDesc. A list event sends a join or leave request
 * for the chosen row, and clearAllUIView removes the view ids and releases the four image clips.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;

import java.lang.reflect.Array;

import javax.microedition.khronos.opengles.GL10;

public class View_BattleHorse_HuaXing extends AbstractGameUIWithPopMenu{
	private static final byte ID_ITEM_TEXT2 = 11;
	private static final byte ID_ITEM_TEXT3 = 12;
	private static final byte ID_ITEM_TEXT = 2;
	private static final byte ID_TEXT_SUDU = 3;
	private static final byte ID_TEXT_NAME = 6;
	private static final byte ID_BTN_LEFT = 7;
	private static final byte ID_BTN_RIGHT = 8;
	private static final byte ID_BTN_CHUZHAN=10;
	private static final byte ID_LIST=9;
	private static final byte ID_TEXT=1;
	private static final byte ID_IMAGE1=13;
	private static final byte ID_IMAGE2=14;
	private static final byte ID_IMAGE3=15;
	private GLClip bkg = GUtils.createImage("dg/dvd_line.n");
	
	private int info_w,space,item_h,right_w;
	
	/**
	 * Indexes into screen.battleDesc that initInfo shows, in this order; the last one is also
	 * split to give a quality line.
	 */
	private byte[] decIndex;
	
	private GameScreen screen;
	private GameWorld gameWorld;
	private GLClip battlebg;
	private GLClip namebg;
	private GLClip infobg;
	
	public View_BattleHorse_HuaXing(GameUi gameUi) {
		super(gameUi);
		
		// Column widths in pixels: with w = 480, info_w = (480 - 20) / 2 = 230 and right_w = 480 -
		// 230 - 5 = 245, so the right panel starts at x 245.
		info_w = (w - 20) / 2;
		space = 5;
		item_h = 30;
		right_w = w - info_w -space;
		
		decIndex = new byte[] { 1, 3, 4 };
		
		this.screen = (GameScreen) gameUi.vs;
		gameWorld = screen.gameWorld;
		this.battlebg = GUtils.createImage("dg/battlebg.n");
		this.namebg = GUtils.createImage("dg/battle_sx.n");
		this.infobg = GUtils.createImage("dg/battleinfo.n");
		init();
	}
	
	public void init(){
		// Without a mount nothing is built and no attribute request is sent, so the view stays
		// empty; draw skips its images for the same flag.
		if(gameWorld.isHaveHorse){
			int list_per_h = 40;
			int list_h = h - item_h - space * 3;
			
			//标题
			UI_StringItem info_txt=new UI_StringItem(ui);
			info_txt.setItemProperty( 2, space, info_w, item_h, (byte)ID_TEXT, pointer_layer, false, false);
			info_txt.setSelfProperty("选择出战化形", 0xFFFAC940 , false, true, 0xFF888888, true);
			addNewView(info_txt);
			
			// battleHorseInfor is read by position: index 0 is the form name shown at name_y, and
			// index 2 is the speed shown one font height plus 5 pixels lower.
			if(screen.battleHorseInfor != null){
				UI_ImageBox imagebgBox = new UI_ImageBox(ui);
				
				imagebgBox.setItemProperty(info_w, item_h,
						battlebg.getWidth(),battlebg.getHeight(),(byte)ID_IMAGE1, pointer_layer-2, false, false);
				imagebgBox.setSelfProperty(battlebg, true, -1); //battlebg
				addNewView(imagebgBox);
				
				UI_StringItem info_txt1=new UI_StringItem(ui);
				info_txt1.setItemProperty( right_w, space, info_w, item_h, (byte)ID_ITEM_TEXT2, pointer_layer, false, false);
				info_txt1.setSelfProperty("当前坐骑化形", 0xFFFAC940 , false, true, 0xFF888888, true);
				addNewView(info_txt1);
				
				int name_y = 240;
				
				UI_ImageBox imagename = new UI_ImageBox(ui);
				
				imagename.setItemProperty(right_w+5, name_y,
						namebg.getWidth(),namebg.getHeight(),(byte)ID_IMAGE2, pointer_layer-1, false, false);
				imagename.setSelfProperty(namebg, true, -1);
				addNewView(imagename);
				
				//速度
				UI_TextBox speed_txt=new UI_TextBox(ui);
				speed_txt.setItemProperty( right_w+5,name_y + Defaults.sfh + + 5, info_w, item_h+10, (byte)ID_TEXT_SUDU, pointer_layer, false, false);
				speed_txt.setSelfProperty(null, -1, new String[]{screen.battleHorseInfor[2]} , new int[]{0xFFFAC940});
				speed_txt.setBackImg((GLClip)null);
				addNewView(speed_txt);
				
				//化形名称
				UI_TextBox name_txt=new UI_TextBox(ui);
				name_txt.setItemProperty( right_w+5, name_y, info_w, item_h+10, (byte)ID_TEXT_NAME, pointer_layer, false, false);
				name_txt.setSelfProperty(null, -1, new String[]{screen.battleHorseInfor[0]} , new int[]{0xFFFAC940});
				name_txt.setBackImg((GLClip)null);
				addNewView(name_txt);
			}
			
			if (screen.battleHorseNames != null) {
				// Items are indexed [row][column][0]: one row per name, two columns and one item
				// per cell, so three names give a 3 x 2 x 1 array.
				int[] sizes = new int[3];
				int size = screen.battleHorseNames.length;
				
				UI_ItemList otherInfo = new UI_ItemList(ui);
				int info_x = 2;
				int info_y = space + item_h + 10;
				int info_h = list_h;
				// The list has a fixed width of 272, which equals the two column widths 194 + 64 +
				// 14 of padding, and it takes the remaining height below the title.
				otherInfo.setItemProperty(info_x, info_y, 272, info_h, (byte) ID_LIST, pointer_layer, true, true);
				otherInfo.setListRowBG("dg/battlelist_n.n");
				sizes[0] = size;
				sizes[1] = 2;
				sizes[2] = 1;
				// Array.newInstance with a dimension array allocates all three levels, but every
				// cell is null until the loop below puts a UI_Item in it.
				UI_Item[][][] items = (UI_Item[][][]) Array.newInstance(UI_Item.class, sizes);
				int col_1st = 194;
				int col_2nd = 64;
				int row_h = list_per_h; //40
				int[] col_w = new int[2];
				col_w[0] = col_1st;
				col_w[1] = col_2nd;
				for (int i = 0; i < items.length; i++) {
					for (int j = 0; j < items[i].length; j++) {
						items[i][j][0] = new UI_Item();
						if (j == 0){
							items[i][0][0].initText(screen.battleHorseNames[i], -1, col_1st, row_h);
						}
						// The button cell is set up only when battleHorseIsUsed has an entry for
						// this row; otherwise it stays a bare UI_Item. A flag of 0 gets the back
						// images and any other value gets the fight images, both 64 by 31.
						if(j == 1 && screen.battleHorseIsUsed != null && i < screen.battleHorseIsUsed.length){
							if(screen.battleHorseIsUsed[i] == 0){
								items[i][1][0].initButton("", 0xFF353734, col_2nd, 31, true);
								items[i][1][0].setBtnSelectBMP("dg/battle_back_n.n", "dg/battle_back_s.n", 64, 31);
							}else{
								items[i][1][0].initButton("",  0xFF353734, col_2nd, 31, true);
								items[i][1][0].setBtnSelectBMP("dg/battle_fight_n.n", "dg/battle_fight_s.n", 64, 31);
							}
						}
					}
				}
				otherInfo.setSelfProperty(items, col_w, row_h);
				addNewView(otherInfo);
			}
			
			// Runs after the views exist and passes -1 and true to sendLOOK_ROLE_HORSE_ATTRIBUTE
			// as they are.
			pressedLookInfo();
		}
	}
	
	/**
	 * Adds the shared-attribute title, background and text box at y 300 in the right column; when
	 * battleDesc is null, the text box shows the fixed level notice instead. Each call adds new
	 * views under the same ids.
	 */
	public void initInfo(){
		int info_x = right_w;
		int info_y = 300;
		if(screen.battleDesc != null){
			// Four slots: three for the decIndex entries and one for the quality line split from
			// the last entry. A slot whose index lies past battleDesc stays null.
			String[] info = new String[4];
			for(int i = 0; i < decIndex.length; i++){
				if(decIndex[i] < screen.battleDesc.length){
					String des = screen.battleDesc[decIndex[i]];
					// The last entry is cut at the full-width parenthesis. For "abc（xyz）", end is
					// 3, info[2] becomes "abc" and info[3] becomes the "坐骑品质 " prefix plus "xyz",
					// because the final character is dropped.
					if(i == decIndex.length-1){
						int end = des.indexOf("（");
						if(end == -1){
							info[i] = des;
						}else{
							info[i] = des.substring(0, end);
							info[i+1] = "坐骑品质 " + des.substring(end+1, des.length()-1);
						}
					}else{
						info[i] = des;
					}
				}
			}
			UI_StringItem info_txt2=new UI_StringItem(ui);
			info_txt2.setItemProperty( info_x, info_y, info_w, item_h, (byte)ID_ITEM_TEXT3, pointer_layer, false, false);
			info_txt2.setSelfProperty("共有属性", 0xFFFAC940 , false, true, 0xFF888888, true);
			addNewView(info_txt2);
			
			UI_ImageBox imageinfoBox = new UI_ImageBox(ui);
			imageinfoBox.setItemProperty( info_x + 5, item_h + info_y + 5,
					infobg.getWidth(),infobg.getHeight(),(byte)ID_IMAGE3, pointer_layer-1, false, false);
			imageinfoBox.setSelfProperty(infobg, true, -1);
			addNewView(imageinfoBox);
			
			UI_TextBox text_info = new UI_TextBox(ui);
			text_info.setItemProperty( info_x + 5, item_h + info_y + 5, 
					info_w, h - info_y - item_h - 15 , (byte)ID_TEXT, pointer_layer, false, false);
			text_info.setSelfProperty(null, -1, info, new int[]{-1});
			text_info.setBackImg((GLClip)null);
			addNewView(text_info);
		}
		else{
			UI_StringItem info_txt2=new UI_StringItem(ui);
			info_txt2.setItemProperty( info_x, info_y, info_w, item_h, (byte)ID_ITEM_TEXT3, pointer_layer, false, false);
			info_txt2.setSelfProperty("共有属性", 0xFFFAC940 , false, true, 0xFF888888, true);
			addNewView(info_txt2);
			
			UI_ImageBox imageinfoBox = new UI_ImageBox(ui);
			imageinfoBox.setItemProperty( info_x + 5, item_h + info_y + 5,
					infobg.getWidth(),infobg.getHeight(),(byte)ID_IMAGE3, pointer_layer-1, false, false);
			imageinfoBox.setSelfProperty(infobg, true, -1);
			addNewView(imageinfoBox);
			
			UI_TextBox text_info = new UI_TextBox(ui);
			text_info.setItemProperty( info_x + 5, item_h + info_y + 5, 
					info_w, h - info_y - item_h - 15 , (byte)ID_TEXT, pointer_layer, false, false);
			text_info.setSelfProperty(null, -1, new String[]{"50级后可查看化形属性"}, new int[]{-1});
			text_info.setBackImg((GLClip)null);
			addNewView(text_info);
		}
	}
	
	@Override
	public void draw(GL10 gl) {
		if(gameWorld.isHaveHorse){
			GUtils.drawBitmap(bkg, UIConstants.UI_FULL_LEFT_X + x + 270, UIConstants.UI_FULL_TOP_Y + y + 2, gl);
			// The picture is placed at info_w + space + half of right_w across and 200 down, both
			// offset by the panel origin. The point goes through Start.getX2 and getY2 before the
			// screen draws it.
			screen.drawBattleHorseNew(gl, (int)Start.getX2(info_w + space + (right_w >> 1) + UIConstants.UI_FULL_LEFT_X + x), (int)Start.getY2(UIConstants.UI_FULL_TOP_Y + 200 + y));
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 24) {
			UI_ItemList itemList = (UI_ItemList) getItemById(ID_LIST);
			if(itemList != null){
				// The list's current index picks the mount id. The request sends 1 as its first
				// argument when the row's flag is 0 and 0 when it is 1; it sends nothing for any
				// other flag, or for a row past either array.
				int select = itemList.getIndex();
				if(select < screen.battleHorseMasterId.length){
					int sharpId = screen.battleHorseMasterId[select];
					if(screen.battleHorseIsUsed != null && select < screen.battleHorseIsUsed.length){
						if(screen.battleHorseIsUsed[select] == 0){
							gameWorld.sendROLEHORSE_JOIN_BATTLE_MANAGE((byte)1, sharpId, (byte)1);
						}else if(screen.battleHorseIsUsed[select] == 1){
							gameWorld.sendROLEHORSE_JOIN_BATTLE_MANAGE((byte)0, sharpId, (byte)1);
						}
					}
				}
			}
		}
	}

	@Override
	public void clearAllUIView() {
		// Removes every id this class defines, including the button and text ids that init never
		// creates, then releases the four clips loaded at construction.
		delViewById(ID_BTN_CHUZHAN);
		delViewById(ID_BTN_LEFT);
		delViewById(ID_BTN_RIGHT);
		delViewById(ID_ITEM_TEXT);
		delViewById(ID_LIST);
		delViewById(ID_TEXT);
		delViewById(ID_TEXT_NAME);
		delViewById(ID_TEXT_SUDU);
		delViewById(ID_ITEM_TEXT2);
		delViewById(ID_ITEM_TEXT3);
		delViewById(ID_IMAGE1);
		delViewById(ID_IMAGE2);
		delViewById(ID_IMAGE3);
		
		UiImageManager.realeaseClip(battlebg);
		UiImageManager.realeaseClip(namebg);
		UiImageManager.realeaseClip(infobg);
		UiImageManager.realeaseClip(bkg);
	}


	private void pressedLookInfo(){
		gameWorld.sendLOOK_ROLE_HORSE_ATTRIBUTE(-1, true);
	}

}
