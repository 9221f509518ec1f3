/*
 * Shows the auto-combat setup. Five slot boxes stand around a background image, a save button sits
 * below them, and a grid of the pack's active skills is on the right. The constructor first
 * requests the quick-use settings and icons, then builds every view from gw.quickUseShow1 entries
 * 8–12 and gw.pack.skill. The player picks a skill cell, and once event 17 has set canSetAc,
 * tapping a slot (event 30) writes that choice into the matching quickUseShow1 entry and redraws
 * the slot. The save button (event 13) sends the changes only when the world counts at least one.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.Pack;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_BoxGood;
import com.evvevia.ui.UI_BoxGoods;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;

public class View_AutoCombat extends AbstractGameUIWithPopMenu {

	private final byte ID_ORDER_TITLE = 0x0001; //自动战斗标题
	private final byte ID_ORDER_BKG = 0x0002;

	private final byte ID_ORDER_1ST = 0x0003; // 第一个
	private final byte ID_ORDER_2ND = 0x0004; // 第二个
	private final byte ID_ORDER_3RD = 0x0005; // 第三个
	private final byte ID_ORDER_4TH = 0x0006; // 第四个
	private final byte ID_ORDER_5TH = 0x0007; // 第五个

	private final byte ID_NUMBER_BKG = 0x0008;

	private final byte ID_DVD_LINE = 0x0009; // 分隔线

	private final byte ID_DESC_BKG = 0x000d;
	private final byte ID_DESC_TEXT = 0x000e;

	private final byte ID_BTN_PROMOTION = 0x000f;

	private final byte ID_SKILL_TITLE = 0x0010; // 主动技能标题
	private final byte ID_SKILL_LIST = 0x0011; // 技能列表

	private final int baseX = 80;
	private final int baseY = 48;
	private final int orderWH = 69;
	private final byte orderType = 0x000a; // 自动战斗位类型
	
	// 自动战斗位置选择
	private boolean canSetAc=false;
	/**
	 * Top-left corners of the five slots, 1st to 5th. Row i pairs with orderId[i] and with
	 * quickUseShow1[i+8].
	 */
	private final int[][] orderPos = new int[][]{
		{baseX,baseY},
		{158,97},
		{131,191},
		{29,191},
		{2,97}
	};
	private byte[] orderId = new byte[]{
		ID_ORDER_1ST, ID_ORDER_2ND, ID_ORDER_3RD, ID_ORDER_4TH, ID_ORDER_5TH,
	};
	
	int gap_h = 3;
	int gap_v = 5;
	
	int off_x = 10;
	int off_y = 10;
	
	int content_w = 260;
	int content_h = gameUI_h;
	int content_x = 2;
	int content_y = 5;
	int title_h = 30;
	
	public View_AutoCombat(GameUi gameui) {
		super(gameui);
		// gw must be set before refreshAutoAttack and init, because both read everything through
		// it. The settings and icons are requested before init reads slot data and the icon
		// tables.
		gameScreen = getGameScreen();
		gw = gameScreen.gameWorld;
		refreshAutoAttack();
		init();
	}
	
	private GameScreen gameScreen;
	private GameWorld gw;
	private void init() {
		// 自动战斗标题
		int customBattleTitle_x = content_x;
		int customBattleTitle_y = content_y;
		int customBattleTitle_w = 225;
		int customBattleTitle_h = title_h;
		UI_StringItem customBattleTitle = new UI_StringItem(ui);
		String customBattleTitle_str = "自动战斗"; //显示字符串
		customBattleTitle.setItemProperty(Utils.getDip(customBattleTitle_x),
				Utils.getDip(customBattleTitle_y),
				Utils.getDip(customBattleTitle_w),
				Utils.getDip(customBattleTitle_h),
				ID_ORDER_TITLE, pointer_layer, false, false);
		customBattleTitle.setSelfProperty(customBattleTitle_str,
				0xfffac940, false, true,
				0xffffffff, false);
		addNewView(customBattleTitle);
		
		// 自动战斗位
		UI_ImageBox custom_bkg = new UI_ImageBox(ui);
		int custom_bkg_w = 239;
		int custom_bkg_h = 249;
		// Worked example: (2-14)>>1 = -6, so the background starts 6 left of the panel edge. The
		// number overlay uses the same rectangle at pointer_layer+2, so the digits draw above the
		// slot boxes (pointer_layer), and the background at -2 draws beneath them.
		int custom_bkg_x = ((customBattleTitle_x-14)) >> 1 ;
		int custom_bkg_y = customBattleTitle_y + customBattleTitle_h;
		GLClip bkg = GUtils.createImage("dg/qcks/qcks_bkg.n");
		custom_bkg.setItemProperty(custom_bkg_x,
				custom_bkg_y,
				custom_bkg_w,
				custom_bkg_h,
				ID_ORDER_BKG, pointer_layer-2, false, false);
		custom_bkg.setSelfProperty(bkg, false, 0xffffffff);
		custom_bkg.echoEnd = false;
		addNewView(custom_bkg);
		
		// 自动战斗序号
		UI_ImageBox custom_number = new UI_ImageBox(ui);
		int custom_number_w = custom_bkg_w;
		int custom_number_h = custom_bkg_h;
		int custom_number_x = custom_bkg_x;
		int custom_number_y = custom_bkg_y;
		bkg = GUtils.createImage("dg/qcks/qcks_num.n");
		custom_number.setItemProperty(custom_number_x,
				custom_number_y,
				custom_number_w,
				custom_number_h,
				ID_NUMBER_BKG,
				pointer_layer+2,
				false,
				false);
		custom_number.setSelfProperty(bkg, false, 0xffffffff);
		custom_number.echoEnd = false;
		addNewView(custom_number);
		
		// 自动战斗界面
		int customBattle_size = 5;
		GLClip[] customBattle_imgs = new GLClip[customBattle_size];
		String[] customBattle_strs = new String[customBattle_size];
		int[] customBattle_colors = new int[customBattle_size];
		int i;
		RoleGoods roleGoods; // 物品
		RoleSkill temp_skill; // 技能
		// Entries 8–12 of quickUseShow1 are the five auto slots, and index = i-8 picks the
		// position and view id. Type 0 is a skill from onSkillList, type 1 is a category-1 pack
		// item, and type 2 is the normal attack, shown with the icon of the item in outfit slot 4
		// or the default. Any other type leaves the slot's image and name null.
		for (i = 8; i <= 12; i++) {
			int index=i-8;
			customBattle_colors[index] = 0xffffffff;
			if (gw.quickUseShow1[i].type == 0) { // 该位置是主动技能
				temp_skill = (RoleSkill)gw.user.onSkillList.get(String.valueOf(gw.quickUseShow1[i].QUICK_SKILL_ID));
				customBattle_imgs[index] = (GLClip) gw
						.quickIconH.get(String
								.valueOf(temp_skill.iconId));
				customBattle_strs[index] = temp_skill.name;
			} else if (gw.quickUseShow1[i].type == 1) { // 该位置是物品
				int quick_skill_id = gw.quickUseShow1[i].QUICK_SKILL_ID;
				roleGoods = gw.pack.getGoodsById((byte) 1,
						quick_skill_id);
				customBattle_imgs[index] = (GLClip) gw.iconHash
						.get(String.valueOf(roleGoods.iconId));
				customBattle_strs[index] = roleGoods.name;
			} else if(gw.quickUseShow1[i].type == 2){ // 该位置是普通攻击
				if(gw.user.outFitOn[4]==null){
					customBattle_imgs[index]=Defaults.defaultAttack;
				}else{
					customBattle_imgs[index] = (GLClip) gw.quickIconH
							.get(String.valueOf(gw.user.outFitOn[4].iconId));
				}
				customBattle_strs[index]="普通攻击";
			}
			UI_BoxGood ubg = new UI_BoxGood(ui);
			ubg.setItemProperty(orderPos[index][0],orderPos[index][1], orderWH,orderWH, orderId[index], pointer_layer, true, true);
			ubg.setSelfProperty(customBattle_imgs[index], customBattle_strs[index], orderType,(byte)index,customBattle_colors[index]);
			ubg.setClickNotOpenMenu(); // 点击时不打开菜单
			addNewView(ubg);
		}
		
		// 自动战斗说明背景
		UI_ImageBox desc_bkg = new UI_ImageBox(ui);
		int desc_bkg_w = 231;
		int desc_bkg_h = 147;
		int desc_bkg_x = customBattleTitle_x-3;
		int desc_bkg_y = custom_bkg_y + custom_bkg_h;
		bkg = GUtils.createImage("dg/qcks/qcks_text.n");
		desc_bkg.setItemProperty(desc_bkg_x,
				desc_bkg_y,
				desc_bkg_w,
				desc_bkg_h,
				ID_DESC_BKG,
				pointer_layer-1,
				false,
				false);
		desc_bkg.setSelfProperty(bkg, false, 0xffffffff);
		addNewView(desc_bkg);
		
		
		// 自动战斗说明文字
		UI_TextBox explain = new UI_TextBox(ui);
		// Worked example: 231 − 2·5 = 221 wide, with a 5-pixel inset on each side.
		int explain_w = desc_bkg_w-(gap_v << 1);
		int explain_h = 80;
		int explain_x = desc_bkg_x + gap_v;
		int explain_y = desc_bkg_y + gap_v;
		explain.setItemProperty(
				explain_x,
				explain_y,
				explain_w,
				explain_h,
				ID_DESC_TEXT, pointer_layer, true, true);
		explain.setSelfProperty(null, 0xffffffff, "选中右侧某个技能后，点击上方的自动战斗中的某个格子，即可将该技能设置到自动战斗中。", 0xffa4d61d);
		explain.setBackImg((GLClip)null);
		addNewView(explain);
		
		// 提交按钮
		int promotion_w = 149;
		int promotion_h = 55;
		int promotion_x = desc_bkg_x + 41;
		// Worked example, before getDip: custom_bkg_y = 5+30 = 35, desc_bkg_y = 35+249 = 284,
		// explain_y = 289, so promotion_y = 289+80+5 = 374.
		int promotion_y = explain_y + explain_h + gap_v;
		UI_Button promotion_btn = new UI_Button(ui);
		promotion_btn.setItemProperty(
				Utils.getDip(promotion_x),
				Utils.getDip(promotion_y),
				Utils.getDip(promotion_w),
				Utils.getDip(promotion_h),
				ID_BTN_PROMOTION,
				pointer_layer,
				true,
				true);
		GLClip prmtA = GUtils.createImage("dg/qcks/qcks_save_01.n");
		GLClip prmtB = GUtils.createImage("dg/qcks/qcks_save_02.n");
		promotion_btn.setNewImg(prmtA, prmtB);
		promotion_btn.echoEnd = true;
		addNewView(promotion_btn);
		
		// 分隔线
		int dvd_w = 15;
		int dvd_h = 455;
		// Worked example: 2+225+3 = 230, just right of the title column.
		int dvd_x = customBattleTitle_x + customBattleTitle_w + gap_h;
		int dvd_y = 0;
		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(
				Utils.getDip(dvd_x),
				Utils.getDip(dvd_y),
				Utils.getDip(dvd_w),
				Utils.getDip(dvd_h),
				ID_DVD_LINE,
				pointer_layer,
				false,
				false);
		dvd_line.setSelfProperty(bkg, false, 0xffffffff);
		addNewView(dvd_line);
		
		// 主动技能标题
		int initiativeTitle_x = dvd_x + dvd_w + gap_h;
		int initiativeTitle_y = customBattleTitle_y;
		int initiativeTitle_w = Utils.getBoxWidth(4);
		int initiativeTitle_h = customBattleTitle_h;
		UI_StringItem initiativeTitle = new UI_StringItem(ui);
		String initiativeTitle_str = "主动技能"; //显示字符串
		initiativeTitle.setItemProperty(Utils.getDip(initiativeTitle_x),
				Utils.getDip(initiativeTitle_y),
				Utils.getDip(initiativeTitle_w),
				Utils.getDip(initiativeTitle_h),
				ID_SKILL_TITLE, pointer_layer, false, false);
		initiativeTitle.setSelfProperty(initiativeTitle_str,
				0xfffac940, false, true,
				0xffffffff, false);
		addNewView(initiativeTitle);
	
		// 主动技能框
		int initiative_x = initiativeTitle_x;
		int initiative_y = initiativeTitle_y+initiativeTitle_h+gap_v;
		int initiative_w = Utils.getBoxWidth(4);
		int initiative_h = Utils.getBoxHeight(5);
		// One cell per pack skill position, in gw.pack.skill order. handleAutoCombatSetting relies
		// on this order to map a selected cell back into gw.pack.skill. NOMALATTACKID shows the
		// weapon or default icon, positive ids are looked up in onSkillList, and any other value
		// leaves an empty cell.
		byte initiative_imgs_size=gw.pack.maxSkillNum;
		GLClip [] initiative_imgs=new GLClip[initiative_imgs_size];
		String [] initiative_strs=new String[initiative_imgs_size];
		int [] initiative_colors=new int[initiative_imgs_size];
		for (i=0;i<initiative_imgs_size;i++) {
				initiative_colors[i] = 0xffffffff;
				if(gw.pack.skill[i]==Pack.NOMALATTACKID){ // 该位置是普通攻击
				if(gw.user.outFitOn[4]==null){
					initiative_imgs[i]=Defaults.defaultAttack;
				}else{
					initiative_imgs[i] = (GLClip) gw.iconHash
							.get(String.valueOf(gw.user.outFitOn[4].iconId));
				}
				initiative_strs[i]="普通攻击";
			
				}else if(gw.pack.skill[i]>0){
					temp_skill = (RoleSkill)gw.user.onSkillList.get(String.valueOf(gw.pack.skill[i]));
					initiative_imgs[i] = (GLClip) gw.iconHash.get(String.valueOf(temp_skill.iconId));
					initiative_strs[i] = temp_skill.name;
				}
		}
		UI_BoxGoods initiative = new UI_BoxGoods(ui);
		initiative.setItemProperty(Utils.getDip(initiative_x), Utils.getDip(initiative_y),
				Utils.getDip(initiative_w),Utils.getDip(initiative_h), 
				ID_SKILL_LIST,pointer_layer, true, true);
		initiative.setSelfProperty(initiative_imgs, initiative_strs, initiative_colors, initiative_imgs_size);
		initiative.echoEnd = true;
		initiative.setMove(false);
		addNewView(initiative);
		
	}
	
	/** 刷新自动战斗技能 */
	private void refreshAutoAttack() {
		// The weapon icon is fetched only when outfit slot 4 holds an item.
		gw.getOrSetQuickUse(true); // 获取自动战斗设置
		gw.functionGetQuickUseIcon(true); // 获取自动战斗图标
		// 获取武器图标
		if(gw.user.outFitOn[4]!=null)
			gw.getOneGoodIcon((byte) 0, gw.user.outFitOn[4].iconId);
		
		// The array is sized to onSkillList and filled in enumeration order, one icon id per
		// skill, then requested in a single call with category 5.
		int leng=gw.user.onSkillList.size();
		short [] iconId=new short[leng];
		Enumeration elements = gw.user.onSkillList.elements();
		int j=0;
		while (elements.hasMoreElements()) {
			RoleSkill type = (RoleSkill) elements.nextElement();
			iconId[j]=type.iconId;
			j++;
		}
		gw.getGoodsIcon((byte) 5, iconId, true);
		
	}
	
	@Override
	public void doEvent(int eventId, int id, int index) {
		// Event 30 is a slot tap, 17 enables slot setting, and 13 is a button press that is acted
		// on only for the save button.
		if(eventId == 30) { // 设置自动战斗
			handleAutoCombatSetting(id);
		} else if(eventId == 17){
			canSetAc=true;
		} else if(eventId == 13){
			if (id == ID_BTN_PROMOTION) {
				promoteAutoCombatSetting();
			}
		}
	}
	
	private void handleAutoCombatSetting(int usId) {
		// Only ids 3–7, the five slot boxes, can be targets.
		if(!canSetAc||(usId<ID_ORDER_1ST||usId>ID_ORDER_5TH)){
			return;
		}
		
		UI_BoxGoods src=(UI_BoxGoods) getItemById(ID_SKILL_LIST);
		UI_BoxGood dest=(UI_BoxGood) getItemById(usId);
		if(src==null||dest == null){
			return;
		}
		// src_index is the selected cell, used as an index into both the list's arrays and
		// gw.pack.skill. Adding 8 to the slot's id is the same offset init uses to turn a slot
		// index into a quickUseShow1 index.
		int src_index=src.getSelect();
		byte dest_index=dest.getId();
		
		GLClip[] src_bitmaps=src.getBoxs();
		String[] src_strs=src.getBox_names();
		int[] src_colors=src.getBox_fillColors();
		GLClip dest_bitmap=null;
		String dest_str=null;
		int dest_color=-1;
		int d = dest_index+8;
		// There are three outcomes: a filled cell writes the slot, an empty cell clears it, and a
		// selection outside the array leaves the slot data untouched. In every case the box is
		// then redrawn.
		if(src_bitmaps!=null&&src_index<src_bitmaps.length&&src_bitmaps[src_index] != null){
			// A -100 entry writes nothing into the slot, yet its name and colour are still copied
			// and the bitmap stays null.
			if (gw.pack.skill[src_index] != -100) {
				// Cell 0 is treated as the normal attack (type 2). The weapon's icon is copied
				// from iconHash into quickIconH if absent, so quick-use lookups find it. With no
				// weapon, the cell's own image is reused.
				if(src_index==0){ // 普通攻击
					gw.quickUseShow1[d].type = 2;
					gw.quickUseShow1[d].QUICK_SKILL_ID = gw.pack.skill[src_index];
					if(gw.user.outFitOn[4]!=null){
						gw.quickUseShow1[d].QUICK_SKILL_ICONID=gw.user.outFitOn[4].iconId; 
						
						String id = String.valueOf(gw.quickUseShow1[d].QUICK_SKILL_ICONID);
						if (!gw.quickIconH.containsKey(id) ) {
							gw.quickIconH.put(id, gw.iconHash.get(id));
						}
						
						dest_bitmap = (GLClip) gw.quickIconH.get(id);
					}else{
						dest_bitmap=src_bitmaps[src_index];
					}
				}else{
					// Other cells become type 0. Their icon id comes from the genius tree entry
					// for the skill id, and that icon is cached the same way.
					gw.quickUseShow1[d].type = 0;
					gw.quickUseShow1[d].QUICK_SKILL_ID = gw.pack.skill[src_index];
					GGeniusData geniusData = gw.user.geniusTree.getGeniusData(String.valueOf(gw.quickUseShow1[d].QUICK_SKILL_ID));
					gw.quickUseShow1[d].QUICK_SKILL_ICONID=geniusData.iconImageId; // 使用天赋数据中的图标id
					String id = String.valueOf(gw.quickUseShow1[d].QUICK_SKILL_ICONID);
					if (!gw.quickIconH.containsKey(id) ) {
						gw.quickIconH.put(id, gw.iconHash.get(id));
					}
					dest_bitmap = (GLClip) gw.quickIconH.get(id);
				}
			}
			dest_str=src_strs[src_index];
			dest_color=src_colors[src_index];
		}else if(src_bitmaps!=null&&src_index<src_bitmaps.length){ 
			gw.quickUseShow1[d].type = -1;
			// 所选格子为空
		}
		dest.setSelfProperty(dest_bitmap,dest_str,orderType,dest_index,dest_color);
	}
	
	private void promoteAutoCombatSetting() {
		// Sends only when the world reports one or more changed slots. Otherwise the player gets a
		// message saying there is nothing to submit.
		if (gw.getChangeQuickUseNum() > 0) {
			gw.sendQuickUse();
		} else {
			gw.addmsg("您还没有修改自动战斗设置呢，无需提交噢。");
		}
	}
	
	@Override
	public void clearAllUIView() {
		// Ids 1–17 cover every view id used here, since 17 is ID_SKILL_LIST. Ids 10–12 belong to
		// no view.
		for(int i=1;i<=17;i++)
			delViewById(i);
	}
}
