/*
 * Lets the player assign skills, potions, actions and usable items to quick-use slots. The left
 * half shows eight slot buttons and a bar-switch button in a three-column grid, with a hint panel
 * and a save button below; the right half shows one pick list chosen by switchSkillList. init must
 * run first: it requests icons through gameWorld, then builds each view under a fixed id so later
 * code can fetch or delete it with getItemById and delViewById. A slot tap goes from doEvent to
 * changeKuaiJieData, which reads the list's current selection and writes into the shared
 * gameWorld.quickUseShow1 array; refreshQuickBox then repaints the slot icons from
 * gameWorld.quickIconH. Three bars map onto that array at offsets 0, 30 and 38, tracked here by
 * curQuickIndex and in the world by quickUse_Skill_Misc, and the save button hands the edits to
 * gameWorld.sendQuickUse.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameWorld;
import com.evvevia.game.Pack;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_BoxGoods;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.user.QuickAction;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;

public class View_KuaiJie extends AbstractGameUIWithPopMenu {

	// string display
	private String[] tLeftString = { "快捷按键栏1", "快捷按键栏2", "快捷按键栏3" };
	/**
	 * The left titles above read "quick bar 1", "quick bar 2" and "quick bar 3" and are indexed by
	 * curQuickIndex, so that index must stay within 0..2; this right title reads "settings list".
	 */
	private String tRigtString = "设置列表";
	/**
	 * Hint text: select a skill or item, then tap a cell in the quick bar to set the hotkey.
	 */
	private String tDescString = "选中某一技能或物品后，点选快捷栏中的某一格即可完成热键设置。";
	
	/**
	 * Slot grid metrics: a column step is btn_w + btn_spage_w = 77 and a row step is btn_h +
	 * btn_spage_h = 83, so slot 4 in three columns lands at x = 3 + 77*1 = 80, y = 40 + 83*1 =
	 * 123.
	 */
	private int btn_y = 40;
	private int btn_w = 68;
	private int btn_h = 69;
	private int btn_spage_w = 9;
	private int btn_spage_h = 14;
	private int btn_x = 3;
	private int title_h = 30;
	/**
	 * Works out to w/2 - 34, the same x as the right title (info2_w + 17), so the pick list sits
	 * under its heading; this reads w in a field initializer, which Java runs after the superclass
	 * constructor returns, so w must be set by then.
	 */
	private int allbox_x = w / 2 + 0 - 1 - 50 + 17;
	private int allbox_y = 40;

	// item id
	private final byte ID_TITLE_LEFT = 2;
	/**
	 * The slot buttons get ids 6..14 (ID_COMMIT_BTN - 9 + i), which fall between these constants,
	 * so no two views share an id.
	 */
	private final byte ID_PUSH_LIST = 3;
	private final byte ID_LABLE_GOODS_BOX = 4;
	private final byte ID_TITLE_RIGHT = 5;
	private final byte ID_COMMIT_BTN = 15;
	private final byte ID_TEXT_DESC = 16;
	private final byte ID_BKG_DESC = 17;
	private final byte ID_DVD_LINE = 18;

	// button
	private byte[] id_kuaijie_btn = new byte[9];

	// list type
	private int curListType;

	// current Quick index
	private byte curQuickIndex;

	// GameWorld
	private GameWorld gameWorld;

	/**
	 * Caches the world object; the quick-slot array, icon tables, pack and user all come from it.
	 */
	public View_KuaiJie(GameUi gameUi) {
		super(gameUi);
		// List type 0 is the skill list, which matches the box init builds last; curQuickIndex
		// likewise starts at bar 0.
		curListType = 0;
		gameWorld = getGameScreen().gameWorld;
	}

	/**
	 * Order matters: initData requests icons before any view reads them, the slot ids are filled
	 * before initQuickBox uses them, and the pick list built at the end must match curListType.
	 */
	public void init() {
		initData();

		//控制初始快捷栏
		gameWorld.quickUse_Skill_Misc = 0x00;

		// init
		for (int i = 0; i < id_kuaijie_btn.length; i++)
			id_kuaijie_btn[i] = (byte) (ID_COMMIT_BTN - 9 + i);

		// quick box
		initQuickBox();

		// The left half is w/2 - 51 wide; the divider is drawn one unit to its right and the right
		// title 17 units to its right.
		int info2_x = 0;
		int info2_y = 5;
		int info2_w = w / 2 - 1 - 50;
		int info2_h = title_h;

		UI_StringItem info2 = new UI_StringItem(ui);
		info2.setItemProperty(info2_x, info2_y, info2_w, info2_h,
				ID_TITLE_LEFT, pointer_layer, false, false);
		// The title follows curQuickIndex; refreshQuickBox sets it again on each bar switch.
		info2.setSelfProperty(tLeftString[curQuickIndex], -341696, false, true,
				-7829368, false);
		addNewView(info2);

		int info3_x = info2_x + info2_w + 17;
		int info3_y = info2_y;
		// Same width as the pick list below it, since both use Utils.getBoxWidth(4).
		int info3_w = Utils.getBoxWidth(4);
		int info3_h = info2_h;

		UI_StringItem info3 = new UI_StringItem(ui);
		info3.setItemProperty(info3_x, info3_y, info3_w, info3_h,
				ID_TITLE_RIGHT, pointer_layer, false, false);
		info3.setSelfProperty(tRigtString, -341696, false, true,
				-7829368, false);
		addNewView(info3);

		// Inset for the text box inside the panel and the gap above the save button.
		int gap_v = 5;
		// description background

		UI_ImageBox desc_bkg = new UI_ImageBox(ui);
		int desc_bkg_w = 231;
		int desc_bkg_h = 147;
		// Centers the 231-wide panel in the left half (>> 1 halves the spare width) and starts it
		// under the third grid row: 40 + 83*3 = 289.
		int desc_bkg_x = info2_x + ((info2_w - desc_bkg_w) >> 1);
		int desc_bkg_y = btn_y + (btn_h + btn_spage_h) * 3;
		GLClip bkg = GUtils.createImage("dg/qcks/qcks_text.n");

		desc_bkg.setItemProperty(desc_bkg_x, desc_bkg_y, desc_bkg_w,
				desc_bkg_h, ID_BKG_DESC, pointer_layer - 1, false, false);
		desc_bkg.setSelfProperty(bkg, false, -1);
		addNewView(desc_bkg);

		// description
		UI_TextBox explain = new UI_TextBox(ui);
		int explain_w = desc_bkg_w - 10;
		int explain_h = 80;
		int explain_x = desc_bkg_x + gap_v;
		int explain_y = desc_bkg_y + gap_v;

		explain.setItemProperty(explain_x, explain_y, explain_w, explain_h,
				ID_TEXT_DESC, pointer_layer, true, true);
		explain.setSelfProperty(null, -1, tDescString, -5974499);
		explain.setBackImg((GLClip) null);
		addNewView(explain);

		// promotion button
		int promotion_w = 149;
		int promotion_h = 55;
		int promotion_x = desc_bkg_x + 41;
		// Sits 5 below the 80-high text, i.e. desc_bkg_y + 90.
		int promotion_y = explain_y + explain_h + gap_v;

		UI_Button promotion_btn = new UI_Button(ui);
		promotion_btn.setItemProperty(Utils.getDip(promotion_x),
				Utils.getDip(promotion_y), Utils.getDip(promotion_w),
				Utils.getDip(promotion_h), ID_COMMIT_BTN, pointer_layer, true,
				true);
		GLClip prmtA = GUtils.createImage("dg/qcks/qcks_save_01.n"), prmtB = GUtils.createImage("dg/qcks/qcks_save_02.n");
		promotion_btn.setNewImg(prmtA, prmtB);
		promotion_btn.echoEnd = true;
		addNewView(promotion_btn);

		// devide line

		int dvd_w = 15;
		int dvd_h = 455;
		// Divider starts just right of the left half and spans its full height from the top.
		int dvd_x = info2_x + info2_w + 1;
		int dvd_y = 0;

		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(Utils.getDip(dvd_x), Utils.getDip(dvd_y),
				Utils.getDip(dvd_w), Utils.getDip(dvd_h), ID_DVD_LINE,
				pointer_layer, false, false);
		dvd_line.setSelfProperty(bkg, false, -1);
		addNewView(dvd_line);

		// Box
		initSkillBoxGoods();
	}

	// / init the quick use box
	private void initQuickBox() {

		// Bar 0 covers quickUseShow1 entries 0..7; bars 1 and 2 use 30..37 and 38..45.
		int start = 0;
		int end = 7;
		
		//控制初始快捷栏
		gameWorld.quickUse_Skill_Misc = 0x00;
		
		// With the flag set to 0 just above, the range here stays 0..7.
		if(gameWorld.quickUse_Skill_Misc == 0x01)
		{
			start = 30;
			end = 37;
		}else if(gameWorld.quickUse_Skill_Misc == 0x02)
		{
			start = 38;
			end = 45;
		}
		
		int index = 0;
		// Walks positions start..end+1: the extra position holds the bar-switch button rather than
		// a slot, giving nine buttons for the nine ids.
		int i = start;

		while (true) {

			if (i > end + 1) {
				break;
			}

			// position
			index = i - start;

			// Three columns: i % 3 is the column and i / 3 the row, so i = 8 is column 2, row 2,
			// at x = 157, y = 206.
			int x = btn_x + ((btn_w + btn_spage_w) * (i % 3));
			int y = btn_y + ((btn_h + btn_spage_h) * (i / 3));

			// stop at an empty slot
			if(gameWorld.quickUseShow1[i] == null)
			{
				// An empty entry ends the grid early; this check also runs for position end+1, so
				// the switch button only appears when quickUseShow1[end+1] is non-null.
				break;
			}

			if (i != end + 1) {

				UI_Button kuaijiebtn = new UI_Button(ui);
				kuaijiebtn.setItemProperty(x, y, btn_w, btn_h,
						id_kuaijie_btn[index], pointer_layer, true, true);
				kuaijiebtn.setSelfProperty("", -1);

				GLClip imgdata;

				// Each slot starts from the plain frame; an icon found below is laid on as the
				// background.
				kuaijiebtn.setNewImg("dg/wpk_1.n", "dg/wpk_1.n");
				// Type codes: 0 is a skill, whose icon is found through its iconId in onSkillList
				// (the skill id must be present there); 2 is the default attack, shown with the
				// slot-4 outfit's icon or Defaults.defaultAttack; 1, 3, 4 and 5 use the slot's
				// stored QUICK_SKILL_ICONID. An icon missing from quickIconH leaves the plain
				// frame.
				if (gameWorld.quickUseShow1[i].type == 0) {
					// user skill
					imgdata = (GLClip) gameWorld.quickIconH.get(String
							.valueOf(((RoleSkill) gameWorld.user.onSkillList
									.get(String
											.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ID)))
									.iconId));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}

				} else if (gameWorld.quickUseShow1[i].type == 1) {
					// drug
					imgdata = (GLClip) gameWorld.quickIconH.get(String
							.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}

				} else if (gameWorld.quickUseShow1[i].type == 2) {
					// default attack
					if (gameWorld.user.outFitOn[4] == null) {
						kuaijiebtn.setBackImg(Defaults.defaultAttack);
					} else {
						imgdata = (GLClip) gameWorld.quickIconH
								.get(String.valueOf(gameWorld.user.outFitOn[4].iconId));
						if (imgdata != null) {
							kuaijiebtn.setBackImg(imgdata);
						}
					}

				} else if (gameWorld.quickUseShow1[i].type == 4) {
					// pack action
					imgdata = (GLClip) gameWorld.quickIconH.get(String
							.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}

				}else if (gameWorld.quickUseShow1[i].type == 3) {
					// misc item
					imgdata = (GLClip) gameWorld.quickIconH.get(String
							.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}

				}else if (gameWorld.quickUseShow1[i].type == 5) {
					// misc item skill
					imgdata = (GLClip) gameWorld.quickIconH.get(String
							.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}

				}

				addNewView(kuaijiebtn);

				// Advances only after a slot button has been added.
				i++;

			} else {

				// Button index 8 (id 14) is the bar switch; doEvent routes its presses to
				// switchQuickIndex.
				UI_Button kuaijiebtn = new UI_Button(ui);
				kuaijiebtn
						.setItemProperty(x, y, btn_w, btn_h,
								id_kuaijie_btn[index], pointer_layer, true,
								true);
				kuaijiebtn.setSelfProperty("", 0xff353534);

				kuaijiebtn.setNewImg("dg/qcks/qcks_change_01.n",
						"dg/qcks/qcks_change_02.n");
				kuaijiebtn.echoEnd = true;
				addNewView(kuaijiebtn);
				break;
			}

		}
	}

	// / refresh the quick use box
	public void refreshQuickBox(byte cloumn) {

		// Repaints the eight slot icons of bar cloumn in place, reusing the buttons init created,
		// and records the bar in quickUse_Skill_Misc so changeKuaiJieData applies the same offset;
		// 0 or any unknown value keeps entries 0..7, though only 0 resets the flag.
		int start = 0;
		int end = 7;

		// The title uses curQuickIndex, not cloumn; the callers in this class pass curQuickIndex,
		// so the two agree.
		UI_StringItem info2 = (UI_StringItem) getItemById(ID_TITLE_LEFT);
		info2.setSelfProperty(tLeftString[curQuickIndex], -341696, false, true,
				-7829368, false);

		if(cloumn == 0x00){
			gameWorld.quickUse_Skill_Misc = 0x00;
		}
		else if(cloumn == 0x01)
		{
			gameWorld.quickUse_Skill_Misc = 0x01;
			start = 30;
			end = 37;
		}
		else if(cloumn == 0x02)
		{
			gameWorld.quickUse_Skill_Misc = 0x02;
			start = 38;
			end = 45;
		}

		// btn
		int index = 0;
		// index = i - start maps an entry back to its button: entry 33 on bar 1 repaints button
		// index 3, id 9.
		int i = start;

		while (i <= end) {

			// position
			index = i - start;

			int x = btn_x + ((btn_w + btn_spage_w) * (i % 2));
			int y = btn_y + ((btn_h + btn_spage_h) * (i / 2));

			// stop at an empty slot
			if(gameWorld.quickUseShow1[i] == null)
			{
				// Stops at the first empty entry, leaving later buttons as they were.
				break;
			}

			// Fetches the button created by initQuickBox for this index.
			UI_Button kuaijiebtn = (UI_Button) getItemById(id_kuaijie_btn[index]);

			GLClip imgdata;

			if (gameWorld.quickUseShow1[i].type == 0) {
				// user skill
				imgdata = (GLClip) gameWorld.quickIconH.get(String
						.valueOf(((RoleSkill) gameWorld.user.onSkillList
								.get(String
										.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ID)))
								.iconId));
				if (imgdata != null) {
					kuaijiebtn.setBackImg(imgdata);
				}

			} else if (gameWorld.quickUseShow1[i].type == 1) {
				// drug
				imgdata = (GLClip) gameWorld.quickIconH.get(String
						.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
				if (imgdata != null) {
					kuaijiebtn.setBackImg(imgdata);
				}

			} else if (gameWorld.quickUseShow1[i].type == 2) {
				// default attack
				if (gameWorld.user.outFitOn[4] == null) {
					kuaijiebtn.setBackImg(Defaults.defaultAttack);
				} else {
					imgdata = (GLClip) gameWorld.quickIconH
							.get(String.valueOf(gameWorld.user.outFitOn[4].iconId));
					if (imgdata != null) {
						kuaijiebtn.setBackImg(imgdata);
					}
				}

			} else if (gameWorld.quickUseShow1[i].type == 4) {
				// pack action
				imgdata = (GLClip) gameWorld.quickIconH.get(String
						.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
				if (imgdata != null) {
					kuaijiebtn.setBackImg(imgdata);
				}

			}else if (gameWorld.quickUseShow1[i].type == 3) {
				// misc item
				imgdata = (GLClip) gameWorld.quickIconH.get(String
						.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
				if (imgdata != null) {
					kuaijiebtn.setBackImg(imgdata);
				}

			}else if (gameWorld.quickUseShow1[i].type == 5) {
				// misc item skill
				imgdata = (GLClip) gameWorld.quickIconH.get(String
						.valueOf(gameWorld.quickUseShow1[i].QUICK_SKILL_ICONID));
				if (imgdata != null) {
					kuaijiebtn.setBackImg(imgdata);
				}

			}else
			{
				// Any other type, such as the -1 written when a slot is cleared, removes the icon;
				// for known types whose icon is missing the previous image stays.
				kuaijiebtn.setBackImg((GLClip) null);
			}

			i ++;

		}
	}

	// / init the data
	private void initData() {
		// get need get quick use
		getGameScreen().gameWorld.getOrSetQuickUse(true);

		// get function icon
		getGameScreen().gameWorld.functionGetQuickUseIcon(true);

		// get default attack
		if (getGameScreen().gameWorld.user.outFitOn[4] != null) {
			// The slot-4 outfit's icon is needed because the default-attack slot and list entry
			// show it.
			getGameScreen().gameWorld
					.getOneGoodIcon(
							(byte) 0x00,
							getGameScreen().gameWorld.user.outFitOn[4].iconId);
		}

		// get skill's iconid
		int len = getGameScreen().gameWorld.user.onSkillList.size();
		// Gathers the iconId of every learned skill in onSkillList's enumeration order; the array
		// is sized by size() first, so the table must not change during the walk.
		short[] iconid = new short[len];
		Enumeration keys = getGameScreen().gameWorld.user.onSkillList.elements();
		int index = 0;
		while (keys.hasMoreElements()) {
			iconid[index] = ((RoleSkill) keys.nextElement()).iconId;
			index++;
		}
		getGameScreen().gameWorld.getGoodsIcon((byte) 5, iconid, true);
	}

	// / clear all UI view
	@Override
	public void clearAllUIView() {
		// Removes each view init added, slot buttons first; the id array is released only after
		// the loop that reads it.
		for (int i = 0; i < id_kuaijie_btn.length; i++)
			delViewById(id_kuaijie_btn[i]);

		delViewById(0);
		delViewById(ID_TITLE_LEFT);
		delViewById(ID_TITLE_RIGHT);
		delViewById(ID_TEXT_DESC);
		delViewById(ID_BKG_DESC);
		delViewById(ID_DVD_LINE);
		delViewById(ID_LABLE_GOODS_BOX);
		delViewById(ID_PUSH_LIST);
		delViewById(ID_COMMIT_BTN);
		id_kuaijie_btn = null;
	}

	/**
	 * Swaps the right-hand list: icons for the new type are requested, the box under
	 * ID_LABLE_GOODS_BOX is deleted and a box of the matching class is built under that id;
	 * choosing the current type rebuilds nothing. A value outside 0..3 deletes the box without
	 * building one, yet is still stored in curListType.
	 */
	public void switchSkillList(int sel) {

		if (sel != curListType) {

			// reset data
			readyKuaiJieIconGoods((byte) sel);

			delViewById(ID_LABLE_GOODS_BOX);

			if (sel == 0x00) {
				initSkillBoxGoods();
			} else if (sel == 0x01) {
				initDrugBoxGoods();
			} else if (sel == 0x02) {
				initFunctionBoxGoods();
			} else if (sel == 0x03) {
				initMiscBoxGoods();
			}
		}

		curListType = sel;
	}

	/**
	 * Cycles bars 0 to 1 to 2 to 0, going from 1 straight back to 0 unless checkUserVip is true;
	 * an unexpected value resets to 0. The grid is then repainted for the new bar.
	 */
	private void switchQuickIndex() {
		if(curQuickIndex == 0x00)
		{
			curQuickIndex = 0x01;
		}else if(curQuickIndex == 0x01)
		{
			if(gameWorld.user.checkUserVip())
			{
				curQuickIndex = 0x02;
			}else
			{
				curQuickIndex = 0x00;
			}
		}else if(curQuickIndex == 0x02)
		{
			curQuickIndex = 0x00;
		}else
		{
			curQuickIndex = 0x00;
		}

		refreshQuickBox(curQuickIndex);
	}

	/**
	 * Handles button presses (type 13) and taps on the pick list (types 12 and 17).
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		// button click
		if (type == 13) {

			if (id == ID_COMMIT_BTN) {

				// Sends only when getChangeQuickUseNum reports edits; otherwise shows a hint that
				// nothing was changed, so there is nothing to submit.
				if (gameWorld.getChangeQuickUseNum() != 0) {

					// quick use
					gameWorld.sendQuickUse();

				} else {
					// hint
					gameWorld.addmsg("您还没有修改快捷按键设置呢，无需提交噢。");
				}
			}else
			{
				// The bar-switch button is not a slot, so it returns before the slot search.
				if(id == id_kuaijie_btn[8])
				{
					//change quick index
					switchQuickIndex();
					return;
				}

				// quick use button
				byte btn_focus = 0;
				// The search skips index 8; btn_focus = id - 15 + 9 = id - 6, which equals the
				// button index, so id 9 gives slot 3.
				for (int i = 0; i < id_kuaijie_btn.length - 1; i++) {
					if (id_kuaijie_btn[i] == id) {

						btn_focus = (byte) (id_kuaijie_btn[i]
								- ID_COMMIT_BTN + 9);

						// Writes the chosen item into the slot, then repaints so the new or
						// cleared icon shows.
						changeKuaiJieData(btn_focus);
						refreshQuickBox(curQuickIndex);
						break;
					}
				}
			}
		}

		// single click
		else if (type == 12) {

			switch (id) {

			// action 1 toggles the list selection; the cast holds only while the drug or misc
			// list, built as UI_GoodsBox, is shown.
			case ID_LABLE_GOODS_BOX:
				if (action == 1) {
					((UI_GoodsBox) getItemById(ID_LABLE_GOODS_BOX))
							.changeSelected();
				}
				break;
			}

		} else if (type == 17) {

			switch (id) {

			// Same toggle for the skill and function lists, which are built as UI_BoxGoods.
			case ID_LABLE_GOODS_BOX:
				if (action == 1) {
					((UI_BoxGoods) getItemById(ID_LABLE_GOODS_BOX))
							.changeSelected();
				}
				break;
			}

		}
	}

	// / get want use goods
	private RoleGoods[] getCanUseBaoWu() {
		// Returns an array as long as the pack's type-4 goods, with null wherever an entry is null
		// or its miscCanUse is false; positions are kept rather than compacted, so a selection
		// index still points at the same pack position. The lookup runs again on each pass and
		// must give the same order each time.
		int len = getGameScreen().gameWorld.pack.getGoodsFromPackOfType((byte) 4).length;
		RoleGoods[] goods = new RoleGoods[len];

		RoleGoods good;
		for (int i = 0; i < goods.length; i++) {

			good = getGameScreen().gameWorld.pack.getGoodsFromPackOfType((byte) 4)[i];

			if (good != null && good.miscCanUse) {
				goods[i] = good;
			}
		}
		return goods;
	}

	/**
	 * ready kuaijie use icon goods
	 * 
	 * @param type
	 *            : 0x00 = skill, 0x01 = drug, 0x02 = function, 0x03 = misc
	 */
	private void readyKuaiJieIconGoods(byte type) {
		// Type 0 repeats initData's skill-icon request; 1 and 3 ask for pack icons of goods types
		// 1 and 4, the same types the drug and misc lists show; 2 fetches the action icons.
		if (type == 0x00) {
			// get default attack
			if (gameWorld.user.outFitOn[4] != null) {
				gameWorld.getOneGoodIcon((byte) 0x00, gameWorld.user.outFitOn[4].iconId);
			}

			// get skill's iconid
			int len = gameWorld.user.onSkillList.size();
			short[] iconid = new short[len];
			Enumeration keys = gameWorld.user.onSkillList.elements();
			int index = 0;
			while (keys.hasMoreElements()) {
				iconid[index] = ((RoleSkill) keys.nextElement()).iconId;
				index++;
			}
			gameWorld.getGoodsIcon((byte) 5, iconid, true);
		} else if (type == 0x01) {
			getGameScreen().getPackIcon((byte) 1);
		} else if (type == 0x02) {
			gameWorld.getGoodsIcon(
					(byte) 4,
					gameWorld.pack.acttionIconId, true);
		} else if (type == 0x03) {
			getGameScreen().getPackIcon((byte) 4);
		}
	}

	// / init skill box
	private void initSkillBoxGoods() {

		// Three parallel arrays, one entry per skill position in the pack; positions holding
		// neither the normal-attack id nor a positive skill id stay null with fill colour 0.
		GLClip[] bitmaps = new GLClip[gameWorld.pack.maxSkillNum];
		int[] fillColor = new int[gameWorld.pack.maxSkillNum];
		String[] names = new String[gameWorld.pack.maxSkillNum];

		for (int i = 0; i < gameWorld.pack.maxSkillNum; i++) {

			// normal attack
			if (gameWorld.pack.skill[i] == Pack.NOMALATTACKID) {
				// Labelled "normal attack"; with an item in outfit slot 4, its icon is shown and
				// the fill colour is its limitUseLevel / 20, so level 45 gives 2; otherwise -1.
				if (gameWorld.user.outFitOn[4] == null) {
					bitmaps[i] = Defaults.defaultAttack;
					names[i] = "普通攻击";
					fillColor[i] = -1;
				} else {
					bitmaps[i] = (GLClip) gameWorld.iconHash
							.get(String.valueOf(gameWorld.user.outFitOn[4].iconId));
					fillColor[i] = (gameWorld.user.outFitOn[4].limitUseLevel) / 20;
					names[i] = "普通攻击";
				}
			} else if (gameWorld.pack.skill[i] > 0) {

				fillColor[i] = -1;
				// The list draws icons from iconHash, while the slot grid draws from quickIconH.
				bitmaps[i] = (GLClip) gameWorld.iconHash
						.get(String.valueOf(((RoleSkill) gameWorld.user.onSkillList.get(String
								.valueOf(gameWorld.pack.skill[i])))
								.iconId));
				// The skill id must be present in onSkillList, or the lookup yields null and
				// reading its name throws.
				names[i] = ((RoleSkill) gameWorld.user.onSkillList.get(String
						.valueOf(gameWorld.pack.skill[i])))
						.name;
			}
		}

		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(5);
		int box_x = allbox_x;
		int box_y = allbox_y;

		UI_BoxGoods boxs = new UI_BoxGoods(ui);
		boxs.setItemProperty(Utils.getDip(box_x), Utils.getDip(box_y),
				Utils.getDip(box_w), Utils.getDip(box_h), ID_LABLE_GOODS_BOX,
				pointer_layer, true, true);
		boxs.setSelfProperty(bitmaps, names, fillColor, 60);
		boxs.setMove(false);
		boxs.echoEnd = true;
		addNewView(boxs);
	}

	// / init the drug box view
	private void initDrugBoxGoods() {

		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(5);
		int box_x = allbox_x;
		int box_y = allbox_y;

		UI_GoodsBox goodsbox = new UI_GoodsBox(ui);
		goodsbox.setItemProperty(Utils.getDip(box_x), Utils.getDip(box_y),
				Utils.getDip(box_w), Utils.getDip(box_h), ID_LABLE_GOODS_BOX, pointer_layer,
				true, true);
		// Shows pack goods of type 1 directly; changeKuaiJieData reads a selection here against
		// pack.drugBagBlock, so both must list items in the same order.
		goodsbox.setSelfProperty(getGameScreen().gameWorld.pack.getGoodsFromPackOfType((byte) 1),
				(byte) 0, 60, false, -1);
		goodsbox.echoEnd = true;
		goodsbox.setMove(false);
		addNewView(goodsbox);
	}

	// / init the function box view
	private void initFunctionBoxGoods() {

		// goods misc
		GLClip[] bitmaps = new GLClip[gameWorld.pack.acttionIconId.length];

		// Names come straight from pack.acttionName and icons from iconHash by acttionIconId, so
		// the two arrays must match in length and order; no fill colours are passed.
		String[] names = gameWorld.pack.acttionName;

		for (int i = 0; i < gameWorld.pack.acttionIconId.length; i++) {

			bitmaps[i] = (GLClip) gameWorld.iconHash
					.get(String.valueOf(gameWorld.pack.acttionIconId[i]));
		}

		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(5);
		int box_x = allbox_x;
		int box_y = allbox_y;

		UI_BoxGoods boxs = new UI_BoxGoods(ui);
		boxs.setItemProperty(Utils.getDip(box_x), Utils.getDip(box_y),
				Utils.getDip(box_w), Utils.getDip(box_h), ID_LABLE_GOODS_BOX,
				pointer_layer, true, true);
		boxs.setSelfProperty(bitmaps, names, null, 60);
		boxs.echoEnd = true;
		boxs.setMove(false);
		addNewView(boxs);
	}

	// / init the misc box view
	private void initMiscBoxGoods() {

		int box_w = Utils.getBoxWidth(4);
		int box_h = Utils.getBoxHeight(5);
		int box_x = allbox_x;
		int box_y = allbox_y;

		UI_GoodsBox goodsbox = new UI_GoodsBox(ui);
		goodsbox.setItemProperty(Utils.getDip(box_x), Utils.getDip(box_y), Utils.getDip(box_w), Utils.getDip(box_h),
				ID_LABLE_GOODS_BOX, pointer_layer, true, true);
		// Only usable items appear, unusable ones as empty cells; a selection is read against
		// pack.miscBagBlock.
		goodsbox.setSelfProperty(getCanUseBaoWu(), (byte) 0, 60, false, -1);
		goodsbox.echoEnd = true;
		goodsbox.setMove(false);
		addNewView(goodsbox);
	}

	// / change kuaijie data
	private void changeKuaiJieData(int btnFocus) {

		// fill the quick button
		int listType = curListType;
		// Adds the current bar's offset: button 3 is entry 3 on bar 0, 33 on bar 1 and 41 on bar
		// 2.
		int quickIndex = btnFocus;
		if(gameWorld.quickUse_Skill_Misc == 0x00){
			quickIndex = btnFocus + 0;
		}
		else if(gameWorld.quickUse_Skill_Misc == 0x01){
			quickIndex = btnFocus + 30;
		}else if(gameWorld.quickUse_Skill_Misc == 0x02)
		{
			quickIndex = btnFocus + 38;
		}

		// Only carries the candidate's type, id and iconId for the comparison in isQuickNeedClear.
		RoleGoods goods = new RoleGoods();

		if (listType == 0x00) {
			UI_BoxGoods boxs = (UI_BoxGoods) getItemById(ID_LABLE_GOODS_BOX);
			// An out-of-range selection, such as a negative index, changes nothing.
			int tempIndex = boxs.getSelect();

			// skill
			if (tempIndex >= 0 && tempIndex < gameWorld.pack.skill.length) {

				// -100 marks an empty skill position; picking one clears the slot by setting type
				// -1.
				if (gameWorld.pack.skill[tempIndex] != -100) {

					// List position 0 is taken as the default attack (type 2) whatever id it
					// holds; its icon is the slot-4 outfit's, or -1 without one.
					if (tempIndex == 0x00) {
						// default attack
						goods.type = 2;
						goods.id = gameWorld.pack.skill[tempIndex];
						if (gameWorld.user.outFitOn[4] != null) {
							goods.iconId = gameWorld.user.outFitOn[4].iconId;
						} else {
							goods.iconId = -1;
						}

						// need delete it before
						if (!isQuickNeedClear(quickIndex, goods)) {
							gameWorld.quickUseShow1[quickIndex].canUse = 1;
							gameWorld.quickUseShow1[quickIndex].type = 2;
							gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ID = gameWorld.pack.skill[tempIndex];
							if (gameWorld.user.outFitOn[4] != null) {
								gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = gameWorld.user.outFitOn[4].iconId;

								String id = String
										.valueOf(gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID);
								// Copies the icon from iconHash into quickIconH, which
								// refreshQuickBox reads; an existing key is kept as is.
								if (!gameWorld.quickIconH.containsKey(id))
									gameWorld.quickIconH.put(id,
											gameWorld.iconHash.get(id));

							} else {
								gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = -1;
							}
						}
					} else {

						// need change it
						goods.type = 0;
						goods.iconId = ((RoleSkill) gameWorld.user.onSkillList.get(String
								.valueOf(gameWorld.pack.skill[tempIndex]))).iconId;
						goods.id = gameWorld.pack.skill[tempIndex];
						if (!isQuickNeedClear(quickIndex, goods)) {
							gameWorld.quickUseShow1[quickIndex].canUse = 1;
							gameWorld.quickUseShow1[quickIndex].type = 0;
							gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ID = goods.id;
							gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = goods.iconId;

							String id = String.valueOf(goods.iconId);
							if (!gameWorld.quickIconH.containsKey(id))
								gameWorld.quickIconH.put(id,
										gameWorld.iconHash.get(id));
						}
					}
				} else {
					// need delete it
					gameWorld.quickUseShow1[quickIndex].type = -1;
				}
			}

		} else if (listType == 0x01) {
			UI_GoodsBox boxs = (UI_GoodsBox) getItemById(ID_LABLE_GOODS_BOX);
			int tempIndex = boxs.getSelect();
			// drug
			if (tempIndex >= 0 && tempIndex < gameWorld.pack.drugBagBlock.length) {

				// An empty drug position clears the slot.
				if (gameWorld.pack.drugBagBlock[tempIndex] != null) {

					// need change it
					goods.type = 1;
					goods.iconId = gameWorld.pack.drugBagBlock[tempIndex].iconId;
					goods.id = gameWorld.pack.drugBagBlock[tempIndex].id;
					if (!isQuickNeedClear(quickIndex, goods)) {
						gameWorld.quickUseShow1[quickIndex].type = 1;
						gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ID = goods.id;
						gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = goods.iconId;
						gameWorld.quickUseShow1[quickIndex].canUse = 1;

						String id = String
								.valueOf(gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID);
						if (!gameWorld.quickIconH.containsKey(id))
							gameWorld.quickIconH.put(id, gameWorld.iconHash.get(id));
					}

				} else {
					// need delete it
					gameWorld.quickUseShow1[quickIndex].type = -1;
				}
			}
		} else if (listType == 0x02) {
			UI_BoxGoods boxs = (UI_BoxGoods) getItemById(ID_LABLE_GOODS_BOX);
			int tempIndex = boxs.getSelect();
			// function
			if (tempIndex >= 0 && tempIndex < gameWorld.pack.acttionIconId.length) {

				// Actions have no item id, so the list position itself is stored as
				// QUICK_SKILL_ID; every in-range pick writes or toggles.
				goods.type = 4;
				goods.iconId = gameWorld.pack.acttionIconId[tempIndex];
				goods.id = tempIndex;

				// need delete it before
				if (!isQuickNeedClear(quickIndex, goods)) {
					gameWorld.quickUseShow1[quickIndex].type = 4;
					gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ID = tempIndex;
					gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = gameWorld.pack.acttionIconId[tempIndex];
					gameWorld.quickUseShow1[quickIndex].canUse = 1;

					String id = String.valueOf(gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID);
					if (!gameWorld.quickIconH.containsKey(id))
						gameWorld.quickIconH.put(id, gameWorld.iconHash.get(id));
				}
			}
		} else if (listType == 0x03) {
			UI_GoodsBox boxs = (UI_GoodsBox) getItemById(ID_LABLE_GOODS_BOX);
			int tempIndex = boxs.getSelect();
			// baowu
			if (tempIndex >= 0 && tempIndex < gameWorld.pack.miscBagBlock.length) {

				// A null position leaves the slot unchanged, unlike the drug list.
				if (gameWorld.pack.miscBagBlock[tempIndex] != null) {

					// Items with skillOn become type 5, others type 3; the icon is the skill icon
					// unless skillIconId is -1.
					goods.type = (!gameWorld.pack.miscBagBlock[tempIndex].skillOn) ? (byte) 3
							: (byte) 5;

					// need change it
					goods.id = gameWorld.pack.miscBagBlock[tempIndex].id;
					if (gameWorld.pack.miscBagBlock[tempIndex].skillIconId == -1) {
						goods.iconId = gameWorld.pack.miscBagBlock[tempIndex].iconId;
					} else {
						goods.iconId = gameWorld.pack.miscBagBlock[tempIndex].skillIconId;
					}

					if (gameWorld.pack.miscBagBlock[tempIndex] != null) {

						// An item that cannot be used clears the slot instead.
						if (gameWorld.pack.miscBagBlock[tempIndex].miscCanUse) {
							if (!isQuickNeedClear(quickIndex, goods)) {
								gameWorld.quickUseShow1[quickIndex].type = goods.type;
								gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ID = goods.id;
								if (gameWorld.pack.miscBagBlock[tempIndex].skillIconId == -1) {
									gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = gameWorld.pack.miscBagBlock[tempIndex].iconId;
								} else {
									// A skill icon is also requested from gameWorld before it is
									// copied into quickIconH below.
									gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID = gameWorld.pack.miscBagBlock[tempIndex].skillIconId;
									
									//get the item's icon
									gameWorld.getGoodsIcon((byte) 5,
											new short[] { gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID },
											false);
								}

								String id = String.valueOf(gameWorld.quickUseShow1[quickIndex].QUICK_SKILL_ICONID);
								if (!gameWorld.quickIconH.containsKey(id))
									gameWorld.quickIconH.put(id, gameWorld.iconHash.get(id));
							}
						} else {

							gameWorld.quickUseShow1[quickIndex].type = -1;
						}
					} else {

						gameWorld.quickUseShow1[quickIndex].type = -1;
					}
				}
			}
		}

	}

	// / check the kuaijie may need clear
	private boolean isQuickNeedClear(int quickIndex, RoleGoods good) {
		// Returns true, after resetting the slot to a fresh QuickAction and repainting, only when
		// the slot already holds exactly this type, icon id and id; any difference, or a null slot
		// or candidate, returns false and leaves the slot for the caller to overwrite.
		boolean ret = false;

		QuickAction quick = gameWorld.quickUseShow1[quickIndex];

		if (quick != null && good != null) {
			if (!(quick.type == good.type
					&& quick.QUICK_SKILL_ICONID == good.iconId && quick.QUICK_SKILL_ID == good.id)) {
				ret = false;
			} else {
				// need delete the skill
				gameWorld.quickUseShow1[quickIndex] = new QuickAction();
				// Repaints the current bar; doEvent repaints again after changeKuaiJieData
				// returns.
				refreshQuickBox(curQuickIndex);
				ret = true;
			}
		} else {
			ret = false;
		}

		return ret;
	}
}
