/*
 * An NPC equipment-forging screen: init builds an exit button, a column of level-tier buttons from
 * gameWorld.daZaoLevelLimit, a one-row-per-slot forge list from gw.dazaotuzhiId and dazaoGood, and
 * a detail panel with an item box and a forge button. Picking a tier clears the list and detail
 * and asks the game world for that tier's formula list. The list index becomes selectPos,
 * handleGetForgeDetail copies it into gw.equipDaZaoPos and requests the recipe, and processMessage
 * 0x9f fills the detail from gw.createGoods and the needGoods arrays. The forge button raises a
 * confirm alert, and alertConfirmed sends the forge request for dazaotuzhiId[equipDaZaoPos], so a
 * detail must have been requested before confirming.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Npc_ZhuangBei_DaZao_Menu extends GameUi{
	/**
	 * Source tag handed to screen.addGoodMenu when the tips for a list row are opened.
	 */
	private int fromType = UI_GOODS_MENU.FROM_TYPE[9];
	/**
	 * Index into gw.dazaotuzhiId of the picked list row; -1 means nothing is picked, and the
	 * handlers then show a prompt instead of acting.
	 */
	private int selectPos = -1;
	private byte goodType = 0;	
	/**
	 * Both hold the index of the highlighted tier; doEvent keeps them equal and uses
	 * lastUpgradeIndex to find the button to un-highlight.
	 */
	private byte currentUpgradeIndex, lastUpgradeIndex;
	/**
	 * Buttons get these two clips in swapped order, so the highlighted tier and the others show
	 * opposite images.
	 */
	private GLClip selectedButtonImg, normalButtonImg;
	private final byte EXIT = 1;
	private final byte STRINGITEM = 2;
	private final byte ID_PAGELABLE = 20;
	private final byte START_ID = 30;
	/**
	 * Base id for tier buttons: tier c gets id 30+c, so with four tiers the ids are 30..33; the
	 * tier count must stay under 20 or the ids reach ID_START (50) and doEvent would treat those
	 * widgets as tier buttons.
	 */
	private byte GRADE_BOTTOM = START_ID;
	private final byte ID_START = 50;
	private final byte ID_TITLE_FUNC = ID_START + 1;
	private final byte ID_BOX =  ID_START + 2;
	private final byte ID_NAME = ID_START + 3;
	private final byte ID_LEVEL = ID_START + 4;
	private final byte ID_EQUIP_BKG = ID_START + 5;
	private final byte ID_MATERIAL_BKG = ID_START + 6;
	private final byte ID_FORGE_LIST = ID_START + 7;
	private final byte ID_MATERIAL_ARRAY = ID_START + 10;
	private final byte ID_BTN_TEST = ID_START + 8, ID_BTN_FUNCTION = ID_START + 9;
	private UI_PageLable levelFrame;
	private GameScreen screen;
	private GameWorld gw;
	/**
	 * Offsets added to the detail-panel coordinates, e.g. the forge button sits at x 160+334 =
	 * 494.
	 */
	private int fix_x = 160, fix_y = 20;
	public Npc_ZhuangBei_DaZao_Menu(AbstractView owner, int x, int y, int w, int h,
			int pkId_, int pointer_layer_) {
		super(owner, x, y, w, h, pkId_, pointer_layer_, "dg/bg.n");
		this.screen = (GameScreen) owner;
		gw = screen.gameWorld;
	}
	public void init()
	{
		echoEnd = true;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w-66), 
				Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer+1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		int pl_x, pl_y, pl_w, pl_h, per_h;
		int btn_h;
		pl_x = 17; pl_y = 60; pl_w = 100; pl_h = 420; per_h = 60;
		btn_h = 50;
		selectedButtonImg = new GLClip("dg/thr_button_s.n",true);
		normalButtonImg = new GLClip("dg/buttom3_01.n",true);
		levelFrame = new UI_PageLable(this);		
		levelFrame.setItemProperty(Utils.getDip(pl_x), Utils.getDip(pl_y), Utils.getDip(pl_w), Utils.getDip(pl_h), (byte)ID_PAGELABLE, pointer_layer + 1, true, true);		
		levelFrame.setSelfProperty(per_h,true);
		// Starts on the highest tier, which is also the first button listed.
		lastUpgradeIndex = currentUpgradeIndex = (byte) (screen.gameWorld.daZaoLevelLimit.length - 1);
		// level buttons are listed from the highest level down
		int j = 0;
		for(int c = screen.gameWorld.daZaoLevelLimit.length - 1; c >= 0; c--)
		{
			// Row j is placed at pl_y + j*per_h, so with four tiers ids 33, 32, 31, 30 land at y
			// 60, 120, 180, 240.
			levelFrame.addButton(pl_x, pl_y+j*per_h, pl_w, btn_h, (byte) (GRADE_BOTTOM+c), screen.gameWorld.daZaoLevelLimit[c], -1, pointer_layer + 1, true, true);
			UI_Button btn = (UI_Button) levelFrame.getItemById(GRADE_BOTTOM+c);
			// Only the starting tier gets the selected clip as its main image.
			if(c == currentUpgradeIndex)
				btn.setNewImg(selectedButtonImg, normalButtonImg);
			else
				btn.setNewImg(normalButtonImg, selectedButtonImg);
			btn.echoEnd = true;
			j ++;			
		}
		addNewView(levelFrame);				
		{
			int stringItemX = 120, stringItemY = 20, stringItemW = 254, stringItemH = 40;
			UI_StringItem stringItem = new UI_StringItem(this);
			stringItem.setItemProperty(Utils.getDip(stringItemX), Utils.getDip(stringItemY), Utils.getDip(stringItemW), Utils.getDip(stringItemH),
					STRINGITEM, pointer_layer, false, false);
			stringItem.setSelfProperty("选择装备", 0xFFFAC940, false, true, -1, true);
			addNewView(stringItem);			
		}
		refreshForgeList();
		initFunctionDetail();
	}
	/**
	 * Material list and name labels use the fixed offsets: matrX = 428, matrY = 210, nameX = 500,
	 * nameY = 84; the level label sits one matrPerh row below the name.
	 */
	private int matrX = fix_x + 268, matrY = fix_y + 190, matrW = 224, matrH = Defaults.sfh + 5;
	private int matrListH = 145, matrPerh = Defaults.sfh + 5;
	
	private int nameX = fix_x + 340, nameY = fix_y + 64, nameW = 220, nameH = Defaults.sfh;
	private String titleStr = "装备打造";
	private void initFunctionDetail()
	{
		{
			int title_rt_x = fix_x+220, title_rt_y = fix_y+0, title_rt_w = 310, title_rt_h = 40;
			UI_StringItem uisiPackEquip = new UI_StringItem(this);
			uisiPackEquip.setItemProperty(Utils.getDip(title_rt_x), Utils.getDip(title_rt_y), Utils.getDip(title_rt_w), Utils.getDip(title_rt_h), 
					ID_TITLE_FUNC, pointer_layer, false, false);
			uisiPackEquip.setSelfProperty(titleStr, 0xFFFFC700, false, true, -1, true);
			addNewView(uisiPackEquip);
		}
		{
			UI_ImageBox equip_bkg = new UI_ImageBox(this);
			int equip_bkg_x = fix_x+252, equip_bkg_y = fix_y+55, equip_bkg_w = 254, equip_bkg_h = 72;
			GLClip bkg = GUtils.createImage("dg/rf_equip_bkg.n");
			equip_bkg.setItemProperty(equip_bkg_x, equip_bkg_y, equip_bkg_w, equip_bkg_h, 
					ID_EQUIP_BKG, pointer_layer - 1, false, false);
			equip_bkg.setSelfProperty(bkg, false, -1);
			addNewView(equip_bkg);
		}
		{
			UI_GoodBox goodBox_new = new UI_GoodBox(this);
			int new_x = fix_x+14+248, new_y = fix_y+38+20, new_w = 69, new_h = 69;
			goodBox_new.setItemProperty(new_x, new_y, new_w, new_h, ID_BOX, pointer_layer, false, false);
			// The box starts empty and setCanMoveGood(false) keeps its item from being dragged;
			// refreshForgeDetail fills it later.
			goodBox_new.setSelfProperty(null, -1, 0, 0);
			goodBox_new.setCanMoveGood(false);
			addNewView(goodBox_new);
		}
		{
			UI_ImageBox matr_bkg = new UI_ImageBox(this);
			int matr_bkg_x = fix_x+252, matr_bkg_y = fix_y+145, matr_bkg_w = 254, matr_bkg_h = 203;
			GLClip bkg = GUtils.createImage("dg/rf_matr_bkg.n");
			matr_bkg.setItemProperty(matr_bkg_x, matr_bkg_y, matr_bkg_w, matr_bkg_h, 
					ID_MATERIAL_BKG, pointer_layer - 1, false, false);
			matr_bkg.setSelfProperty(bkg, false, -1);
			addNewView(matr_bkg);
		}
		{
			UI_Button upgrade = new UI_Button(this);
			int upgrade_x = fix_x+334, upgrade_y = fix_y+370, upgrade_w = 81, upgrade_h = 47;
			upgrade.setItemProperty(upgrade_x, upgrade_y, upgrade_w, upgrade_h,
					ID_BTN_FUNCTION, pointer_layer, true, true);
			GLClip imgA = GUtils.createImage("dg/py_dazao_01.n");
			GLClip imgB = GUtils.createImage("dg/py_dazao_02.n");
			upgrade.setNewImg(imgA, imgB);
			addNewView(upgrade);
		}
	}
	
	public void refreshDaZaoMenu()
	{
		clearForgeDetail();
		clearForgeList();
		refreshForgeList();
	}
	
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	
	public void update() {
		super.update();
	}
	
	public void handleGetForgeDetail()
	{
		// selectPos is -1 until handleOpenTips reads a list index, and clearForgeList resets it.
		if (selectPos < 0) {
			gw.addmsg("请先选择想要打造的物品哟~");
		} else {
			// Both source markers are cleared before the recipe request goes out.
			screen.useDaZaoFormulaInPack = false;
			GameScreen.daZaoFromNpc = -1;
			// Slots 3 and 9 get their own level-requirement messages when they have no recipe
			// (-1); any other -1 slot is still sent with id -1.
			if(selectPos == 3 && gw.dazaotuzhiId[selectPos] == -1)
			{
				gw.addmsg("肩膀部位的最低打造等级是21级");
			}
			else if(selectPos == 9 && gw.dazaotuzhiId[selectPos] == -1)
			{
				gw.addmsg("披风部位的最低打造等级是41级");
			}
			else
			{
				// equipDaZaoPos, not selectPos, is what alertConfirmed later reads, so it must be
				// set here before a forge can be confirmed.
				gw.equipDaZaoPos = (byte) selectPos;
				gw.isNpcDaZao = true;
				gw.sendFormulaDetialMessage(gw.dazaotuzhiId[selectPos]);
			}
		}
	}
	
	private void handleSendForgeRequest() {
		UI_Super us = getItemById(ID_BOX);
		// The box holds a good only after a 0x9f response filled it, so this also blocks forging
		// before the detail has arrived.
		if (us == null || ((UI_GoodBox) us).good == null || selectPos < 0) {
			gw.addmsg("请先选择想要打造的物品哟~");
		} else {
			FrontAlertMessage fa = new FrontAlertMessage();
			fa.alert = "是否打造装备" + ((UI_GoodBox) us).good.getName() + "？（打造时将会优先扣除绑定材料）";
			fa.type = -1;
			fa.menu_type = 0;
			// The menu is passed as the alert's owner, and alertConfirmed below carries out the
			// forge.
			screen.addAlertOnScreen(fa,this);
		}
	}

	private void handleOpenTips() {
		UI_List ul = (UI_List) getItemById(ID_FORGE_LIST);		
		if (ul != null) {
			// List row i maps straight to dazaotuzhiId[i] because refreshForgeList builds one row
			// per slot in order.
			selectPos = ul.getIndex();		
			if(selectPos >= 0 && selectPos <= 10)
			{				
				// Rows with recipe id -1 are placeholders, so no tips are opened for them.
				if(gw.dazaotuzhiId != null && gw.dazaotuzhiId[selectPos] != -1)
				{
					screen.addGoodMenu(fromType, goodType, selectPos, 
							UIConstants.UI_FULL_LEFT_X,
							UIConstants.UI_FULL_TOP_Y, 
							true, null);	
				}
			}
		}
	}
	
	public void doEvent(int type_, int id_, int actionType_) {
		// Type 13 events are routed by item id; tier ids are checked first and return early, so
		// they never reach the switch.
		if(type_ == 13)
		{
			if(id_ >= GRADE_BOTTOM && id_ < GRADE_BOTTOM + screen.gameWorld.daZaoLevelLimit.length)
			{
				for(byte i = 0; i < screen.gameWorld.daZaoLevelLimit.length; i ++)
				{
					// Clicking the already highlighted tier matches no case, so nothing is cleared
					// or re-requested.
					if(id_ == GRADE_BOTTOM + i && i != lastUpgradeIndex)
					{
						UI_Super us = levelFrame.getItemById(id_);
						if(us != null) ((UI_Button)us).setNewImg(selectedButtonImg, normalButtonImg);
						us =  levelFrame.getItemById(lastUpgradeIndex+GRADE_BOTTOM);
						if(us != null) ((UI_Button)us).setNewImg(normalButtonImg, selectedButtonImg);
						lastUpgradeIndex = currentUpgradeIndex = i;
						clearForgeList();
						clearForgeDetail();
						// Requests the formula list for the new tier; the old list and detail were
						// removed first and selectPos is back to -1.
						screen.gameWorld.sendFormulaListMessage((byte) 0, currentUpgradeIndex, Defaults.DAZAO_POSITION[0], false);
					}
				}
				return;
			}
			switch(id_)
			{
			case EXIT:
				break;
			
			case ID_BTN_FUNCTION:
				handleSendForgeRequest();
				break;
			}
		}
		else if(type_ == 8)
		{
			// Type 8 events open the tips for whatever row the list now reports as selected.
			handleOpenTips();
		}
	}
	
	public void refreshForgeList() {
		if(gw.dazaotuzhiId != null)
		{
			// Single-column arrays whose row count equals the slot count, keeping row index equal
			// to slot index.
			String[][] eqpNames = new String[1][gw.dazaotuzhiId.length];
			int[][] eqpColors = new int[1][gw.dazaotuzhiId.length];
			GLClip[][] eqpClips = new GLClip[1][gw.dazaotuzhiId.length];
			
			for(int i = 0; i < gw.dazaotuzhiId.length; i ++)
			{
				if(gw.dazaotuzhiId[i] == -1)
				{
					// Slots without a recipe show a white placeholder row with no icon.
					eqpNames[0][i] = "等级低了点呢~该部位暂无打造哟^^";
					eqpColors[0][i] = 0xFFFFFFFF;
					eqpClips[0][i] = null;
				}
				else
				{
					eqpNames[0][i] = screen.gameWorld.dazaoGood[i].getName();
					eqpColors[0][i] = CommonConstants.QUALITYCOLOR[screen.gameWorld.dazaoGood[i].color];
					// The icon is loaded first so the iconHash lookup, keyed by the icon id as a
					// string, can find it.
					gw.getOneGoodIcon(screen.gameWorld.dazaoGood[i].type, screen.gameWorld.dazaoGood[i].iconId);
					eqpClips[0][i] = (GLClip) gw.iconHash.get(screen.gameWorld.dazaoGood[i].iconId+"");
				}
			}
			UI_List ul = new UI_List(this);
			int list_x = 120, list_y = 60, list_w = 254, list_h = 375;
			UI_List list = new UI_List(this);
			list.setItemProperty(list_x, list_y, 
					list_w,list_h, ID_FORGE_LIST, pointer_layer, true, true);
			// One column 254 wide with 72-pixel rows.
			list.setSelfProperty(new int[]{254}, new boolean[1], eqpNames, eqpColors, eqpClips, 72);
			list.setBackImg("dg/dazao_list_1.n", "dg/dazao_list_2.n");
			list.setIsShowSelected(true);
			list.setAjustX(12);
			addNewView(list);		
		}
	}
	
	public void refreshForgeDetail()
	{
		// Old labels and material text are removed first; if createGoods is missing the method
		// stops with an empty box.
		clearForgeDetail();
		if(gw.createGoods == null || gw.createGoods[0] == null) return;
		UI_Super uiSp = getItemById(ID_BOX);
		if(uiSp != null)
		{
			((UI_GoodBox)uiSp).setSelfProperty(gw.createGoods[0], -1, 0, 0);
		}
		else
		{
			return;
		}
		uiSp = getItemById(ID_BOX);
		if(uiSp != null)
		{
			if(gw.createGoods == null || gw.createGoods[0] == null) 
			{
				((UI_GoodBox)uiSp).setSelfProperty(null, -1, 0, -1);
				return;
			}
			else 
				((UI_GoodBox)uiSp).setSelfProperty(gw.createGoods[0], -1, 0, 0);
		}
		String[] names;
		int[] colors;
		int j;
		if(true)
		{//这里添加打造所需要的数量
			names = new String[gw.numberOfNeedGoods];
			colors = new int[gw.numberOfNeedGoods];
			j = 0;
			for (int i = 0; i < gw.numberOfNeedGoods; i++) {
				// Each material line reads "name : has/need". With num 5, balanceOfNeedGoods -3
				// and balanceOfNeedGoods1 -4, has = 5-3+5-4 = 3, shown as 3/5.
				int has =  gw.needGoods[i].num + gw.balanceOfNeedGoods[i] //绑定材料
						  + gw.needGoods[i].num + gw.balanceOfNeedGoods1[i];//非绑定材料

				names[j] = gw.needGoods[i].name + " : " + has + "/" + gw.needGoods[i].num;
				// Red when num plus both balances is negative: 5-3-4 = -2 turns the line red,
				// while 5-1-2 = 2 stays white.
				if (gw.needGoods[i].num + gw.balanceOfNeedGoods[i] + gw.balanceOfNeedGoods1[i] < 0) {
					colors[j] = 0xFFFF4141;//显示颜色
				} else {
					colors[j] = 0xFFFFFFFF;//显示颜色
				}
				j ++;
			}			
			UI_TextBox uiTb = new UI_TextBox(this);
			uiTb.setItemProperty(matrX, matrY, 
					matrW, matrListH, ID_MATERIAL_ARRAY, pointer_layer+2, true, true);
			// The material lines go in as parallel name and color arrays with matching indexes.
			uiTb.setSelfProperty(null, -1, names, colors);
			uiTb.setBackImg((GLClip)null);
			uiTb.echoEnd = true;
			addNewView(uiTb);
			names = null;
			colors = null;
		}
		{
			String equipName, equipLevel;
			int equipColor;
			// Name and required level share the item's quality color.
			equipName = gw.createGoods[0].getUpGradeName();
			equipLevel = gw.createGoods[0].limitUseLevel + "级";
			equipColor = CommonConstants.QUALITYCOLOR[gw.createGoods[0].color];
			UI_StringItem uiSi = new UI_StringItem(this);
			uiSi.setItemProperty(nameX, nameY, nameW, nameH, ID_NAME, pointer_layer, false, false);
			uiSi.setSelfProperty(equipName, equipColor, true, false, -1, false);
			uiSi.setBackImage((GLClip)null);
			uiSi.setCenter(false);
			addNewView(uiSi);
			
			uiSi = new UI_StringItem(this);
			uiSi.setItemProperty(nameX, nameY + matrPerh, nameW, nameH, ID_LEVEL, pointer_layer, false, false);
			uiSi.setSelfProperty(equipLevel, equipColor, true, false, -1, false);
			uiSi.setBackImage((GLClip)null);
			uiSi.setCenter(false);
			addNewView(uiSi);
			
			// The game world's forge state is released only after the labels have read
			// createGoods[0].
			gw.upGradeGood = null;
			gw.daZaoRelease();
			gw.isTopStrengthen = false;
			gw.isTopUpgrade = false;
		}
	}
	
	private void clearForgeDetail()
	{
		// The box widget is emptied rather than deleted, so later getItemById(ID_BOX) calls still
		// find it.
		delViewById(ID_MATERIAL_ARRAY);
		delViewById(ID_NAME);
		delViewById(ID_LEVEL);
		UI_Super uiSp = getItemById(ID_BOX);
		if(uiSp != null)
		{
			((UI_GoodBox)uiSp).setSelfProperty(null, -1, 0, -1);
		}
	}
	
	private void clearForgeList()
	{
		delViewById(ID_FORGE_LIST);
		// Resetting selectPos makes the forge and detail handlers refuse until a new row is
		// picked.
		selectPos = -1;
	}
	
	public void processMessage(int type_) {
		switch (type_) {
		case 0x97://打造装备
		{
			// Detail is cleared only when the game world flags the forge as successful; on failure
			// the panel stays for another attempt.
			if (gw.isSuitCreateSucess) {
				clearForgeDetail();
			}
		}
			break;

		case 0x9f: //打造服务器所有数量的返回
		{
			refreshForgeDetail();
		}
			break;

		}
	}
	
	public void alertConfirmed(int alerttype )
	{
		// Runs for any confirmed alert from this menu and always sends the forge request for the
		// slot stored in equipDaZaoPos.
		super.alertConfirmed(alerttype);
		screen.gameWorld.isNpcDaZao = true;
		screen.gameWorld.sendNpcFunctionDaZaoMessage(
				screen.gameWorld.dazaotuzhiId[screen.gameWorld.equipDaZaoPos],
				(byte) 0, (byte) -1);
	}
}
