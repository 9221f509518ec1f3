/*
 * A character-equipment and bag screen: thirteen slot boxes show the outfits worn on the body, a
 * goods grid shows bag items of one type, and there are tidy, depot and money widgets. Every
 * widget is built in init with a numeric id and found again with getItemById when events arrive.
 * doEvent turns grid and slot clicks into game-world requests, and records the last selection in
 * shared fields that processGoodsMenu and handleEqipUpgrade read later. When the UserPackForChat
 * flag is set at construction, the screen instead works as a picker that appends an item code to
 * UserPackForChat.addString, posts it to the screen handler and closes. update polls GameScreen
 * flags to rebuild the equipment slots and refresh the money display.
 */
package com.evvevia.functionUI;

import android.os.Message;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_PACK extends AbstractGameUIWithPopMenu implements ICommonGoodsMenu{
	private int goodType;
	/**
	 * Built in doEvent from menu_src when the selected outfit can be upgraded; it then holds the
	 * same ids with entry 19 inserted before the last one.
	 */
	int[] menu_dest;
	int[] menu_src;
	
	/**
	 * Widget ids given to setItemProperty and reused with getItemById and delViewById, so they
	 * must not clash with each other or with EQUIP_ID values 4 to 16.
	 */
	private final byte GOODSBOX = 1;
	private final byte MONEYBOX = 2;
	private final byte ZHENGLI = 3;
	/**
	 * One id per equipment slot; index c here matches index c in equip, echoIndex and gridIdIndex.
	 */
	private final byte[] EQUIP_ID = {4,5,6,7,8,9,10,11,12,13,14,15,16};
	private final byte UISI_BODY_EQUIP = 20;
	private final byte UISI_PACK_EQUIP = 21;
	private final byte CANGKU       = 22;
	private final byte ID_ROLE_FIGURE_BKG = 23;
	private final byte ID_DVD_LINE= 24;
	
	/**
	 * Each equipment row is pushed down by fixY before dip conversion, so rows sit at 50, 125,
	 * 200, 275 and 350 with columns at 0, 70 and 140; rows two and three leave the middle column
	 * empty.
	 */
	int fixY = 30;
	private int[][] equip = { {0,20+fixY},
			{70,20+fixY},
			{140,20+fixY},
			{0,95+fixY},
			{140,95+fixY},
			{0,170+fixY},
			{140,170+fixY},
			{0,245+fixY},
			{70,245+fixY},
			{140,245+fixY},
			{0,320+fixY},
			{70,320+fixY},
			{140,320+fixY} };
	private String[] equipSlotNames = { "饰","头","饰","胸","腕","裤",
			"武","戒","鞋","戒","披","肩","腰" };
	
	/**
	 * Counts non-null entries in the goods grid and returns 0 when the grid or its array is
	 * absent; the tidy button uses this to skip tidying an empty bag.
	 */
	private int getRealNumPackGoods() {
		int rs = 0;
		UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
		if( goodsBox == null ) return 0;
		if( goodsBox.boxs == null ) return 0;
		
		for( int i = 0; i < goodsBox.boxs.length; i ++ ) {
			if( goodsBox.boxs[i] != null )  rs ++;
		}
		
		return rs;
	}

	/**
	 * For slot c, the first value picks gameScreen.UIrealposL (0) or UIrealposR (1) and the second
	 * indexes that array to get the outfitOn position; in chat mode row*8+col also indexes
	 * equipMark.
	 */
	private int[][] echoIndex = {
			{1,3},
			{0,0},
			{1,4},
			{0,2},
			{0,4},
			{0,3},
			{0,7},
			{1,0},
			{0,6},
			{1,1},
			{1,2},
			{0,1},
			{0,5} };
	/**
	 * Filled by init with the outfitOn position shown in each slot, so refreshBodyOutfitFromGrid
	 * can map a position back to a slot.
	 */
	private int[] gridIdIndex = new int[13];
	private boolean onBodyOrNot = false;
	private int packType = 0;
	/**
	 * Set to FROM_TYPE[0] for a bag selection or FROM_TYPE[5] for a body slot; handleEqipUpgrade
	 * branches on it and reads selectPos with it.
	 */
	private int fromType = -1 ;
	private int selectPos = -1;
	/**
	 * Set only in the constructor, and must be true before init runs, since init and doEvent both
	 * branch on it.
	 */
	private boolean isFromLiaoTian = false;
	/**
	 * Codes appended after "/eq" in chat mode; echoIndex yields indices 0 to 12, for example slot
	 * 0 is {1,3}, giving 1*8+3 = 11 and the code "11".
	 */
	private String[] equipMark = {"01", "06", "02", "03",
								  "07", "08", "04", "05",
								  "09", "10", "13", "11",
								  "12", "14"};
	
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	/**
	 * The chat flag is read here, before init, so the widgets can be built in picker mode.
	 */
	public VIEW_USER_PACK(GameUi ui) {
		super(ui);
		gameScreen = (GameScreen) ui.vs;
		gameWorld = gameScreen.gameWorld;
		if( UserPackForChat.isFromLiaoTian() ) {
			setFromLiaoTian();
		}
	}
	
	/**
	 * Loaded as a field when the screen is created and drawn by preDraw; drawBackImage skips it if
	 * it is null.
	 */
	GLClip backImage= GUtils.createImage("dg/rwbj.n");
	
	public void init(int goodtype) {
		int title_lf_x = 0;
		int title_lf_y = 0;
		int title_lf_w = 210;
		int title_lf_h = 40;
		UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
		uisiBodyEquip.setItemProperty(Utils.getDip(title_lf_x), 
				Utils.getDip(title_lf_y),
				Utils.getDip(title_lf_w), 
				Utils.getDip(title_lf_h), 
				UISI_BODY_EQUIP, 
				pointer_layer,
				false, false);
		uisiBodyEquip.setSelfProperty("当前装备", -14592, false, true, -1, true);
		this.addNewView(uisiBodyEquip);
		
		int title_rt_x = title_lf_x + 245;
		int title_rt_y = title_lf_y;
		int title_rt_w = 310;
		int title_rt_h = 40;
		UI_StringItem uisiPackEquip = new UI_StringItem(ui);
		uisiPackEquip.setItemProperty(Utils.getDip(title_rt_x), 
				Utils.getDip(title_rt_y),
				Utils.getDip(title_rt_w), 
				Utils.getDip(title_rt_h), 
				UISI_PACK_EQUIP, 
				pointer_layer,
				false, false);
		uisiPackEquip.setSelfProperty("装备背包", -14592, false, true, -1, true);
		this.addNewView(uisiPackEquip);		
		
		int dvd_x = 220;
		int dvd_y = title_lf_y;
		int dvd_w = 15;
		int dvd_h = 455;
		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		GLClip bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(Utils.getDip(dvd_x),
				Utils.getDip(dvd_y),
				Utils.getDip(dvd_w),
				Utils.getDip(dvd_h),
				ID_DVD_LINE,
				pointer_layer,
				false, false);
		dvd_line.setSelfProperty(
				bkg,
				false,-1);
		this.addNewView(dvd_line);
		
		int box_x = title_rt_x;
		int box_y = title_rt_y+50;
		int box_w = Utils.getBoxWidth( 4 );
		int box_h = Utils.getBoxHeight( 5 );
		goodType = goodtype;
		UI_ITEM_BOXES goodsbox = new UI_ITEM_BOXES(ui);
		goodsbox.setItemProperty(Utils.getDip(box_x),
				Utils.getDip(box_y),
				Utils.getDip(box_w),
				Utils.getDip(box_h),
				GOODSBOX, 
				pointer_layer, 
				true, true);
		// In picker mode the grid cannot move items, add to the bag or open menus; otherwise it is
		// movable, marked as the own pack, and sends menu callbacks to this class.
		if(isFromLiaoTian){
			goodsbox.setSelfProperty( gameScreen.gameWorld.pack.getGoodsFromPackOfType( (byte)( goodtype ) ), (byte)goodtype, 
					gameScreen.gameWorld.pack.getGoodsFromPackOfTypeNum( (byte)( goodtype ) ), false, UI_GOODS_MENU.FROM_TYPE[0]);
			goodsbox.setNeedAddPack(false);
			goodsbox.setMove(false);
			goodsbox.echoEnd = true;	
			goodsbox.setNotOpenMenu();
			goodsbox.setIsDoubleClick(false);			
		}else{
			goodsbox.setSelfProperty( gameScreen.gameWorld.pack.getGoodsFromPackOfType( (byte)( goodtype ) ), (byte)goodtype, 
					gameScreen.gameWorld.pack.getGoodsFromPackOfTypeNum( (byte)( goodtype ) ), false, UI_GOODS_MENU.FROM_TYPE[0] );
			goodsbox.setMove(true);
			goodsbox.setIsInMyPack(true);
			goodsbox.echoEnd = true;
			goodsbox.setCommonGoodsMenu( this );
			goodsbox.setIsDoubleClick(false);
		}
		this.addNewView(goodsbox);
		
		if (!isFromLiaoTian) {
			int btn_w = 48;
			int btn_h = 48;
			// Right-aligns the tidy button with the goods grid: its right edge sits 10 units
			// inside the grid's right edge and 4 units above the title row.
			int btn_x = box_w + title_rt_x - btn_w - 10;
			int btn_y = title_rt_y - 4;
			UI_Button btnTidy = new UI_Button(ui);
			btnTidy.setItemProperty(Utils.getDip(btn_x),Utils.getDip(btn_y),
					Utils.getDip(btn_w),Utils.getDip(btn_h),
					ZHENGLI,
					pointer_layer+2,
					false,
					true);
			GLClip imgA = GUtils.createImage("dg/zhengliyo_01.n");
			GLClip imgB = GUtils.createImage("dg/zhengliyo_02.n");
			btnTidy.setNewImg(imgA, imgB);
			btnTidy.echoEnd = true;
			this.addNewView(btnTidy);
		}	
		int mb_x = title_rt_x;
		// Anchored to the bottom of the screen height h, so the money box follows the screen size
		// rather than the grid.
		int mb_y = h - 30;
		int mb_w = 200;
		int mb_h = 30;
		UI_MoneyBox moneybox = new UI_MoneyBox(ui);
		moneybox.setItemProperty(Utils.getDip(mb_x), 
				Utils.getDip(mb_y), 
				Utils.getDip(mb_w), 
				Utils.getDip(mb_h), 
				MONEYBOX, 
				pointer_layer, 
				false,
				true);
		moneybox.setSelfProperty( gameScreen.gameWorld.user.money,0,true );
		 moneybox.echoEnd = true;
		this.addNewView(moneybox);	
		int depot_x = 445+10;
		int depot_y = h - 35;
		int depot_w = 102;
		int depot_h = 43;
		UI_Button btnDepot = new UI_Button(ui);
		btnDepot.setItemProperty(Utils.getDip(depot_x),Utils.getDip(depot_y),
				Utils.getDip(depot_w),Utils.getDip(depot_h),
				CANGKU, pointer_layer+2, false,
				true);
		GLClip imgA = GUtils.createImage("dg/vipcangku_01.n");
		GLClip imgB = GUtils.createImage("dg/vipcangku_02.n");
		btnDepot.setNewImg(imgA, imgB);
		btnDepot.echoEnd = true;
		this.addNewView(btnDepot);				


		// Base menu ids for a bag outfit; action 4 may swap in an extended copy.
		menu_src = new int[] { 3, 6, 7 }; 
		for( int c = 0; c < EQUIP_ID.length; c ++ ){
			UI_GoodBox goodBox = new UI_GoodBox(ui);
			if(isFromLiaoTian){
				goodBox.setClickNotOpenMenu();
			}
			goodBox.setItemProperty(Utils.getDip(equip[c][0]), 
					Utils.getDip(equip[c][1]),
					Utils.getDip(69),
					Utils.getDip(69),
					EQUIP_ID[c], 
					pointer_layer+20,
					true, true );

			RoleGoods good;
			int sel;
			
			if( echoIndex[c][0] == 0 ) {
				good = gameWorld.user.outFitOn[gameScreen.UIrealposL[echoIndex[c][1]]];
				String s = CommonConstants.OUTFIT_POS_NAMES[gameScreen.UIrealposL[echoIndex[c][1]]];
				 sel = gameScreen.UIrealposL[echoIndex[c][1]];
			} else {
				good = gameWorld.user.outFitOn[gameScreen.UIrealposR[echoIndex[c][1]]];
				String s = CommonConstants.OUTFIT_POS_NAMES[gameScreen.UIrealposR[echoIndex[c][1]]];
				 sel = gameScreen.UIrealposR[echoIndex[c][1]];
			}
			
			// Picker mode passes -1 as the source type instead of FROM_TYPE[5].
			if(isFromLiaoTian)
				goodBox.setSelfProperty( good, -1, 0, sel );
			else
				goodBox.setSelfProperty( good, UI_GOODS_MENU.FROM_TYPE[5], 0, sel );
			goodBox.echoEnd = true;
			gridIdIndex[c] = sel;
			this.addNewView(goodBox);

		}
		
		// Echo areas use absolute coordinates and are keyed by FROM_TYPE values; clearAllUIView
		// deletes them by the same keys.
		int[] bagArea = new int[]{UIConstants.UI_FULL_LEFT_X+ 355,UIConstants.UI_FULL_TOP_Y+ 65,310,380};
		int[] equipArea = new int[]{UIConstants.UI_FULL_LEFT_X+ 135, UIConstants.UI_FULL_TOP_Y+ 65, 210, 380 };
		gameScreen.eb.addEchoArea( UI_GOODS_MENU.FROM_TYPE[0], bagArea, null, "dg/zbgyq.n",
				false );
		gameScreen.eb.addEchoArea( UI_GOODS_MENU.FROM_TYPE[5], equipArea, null, "dg/zbgyq.n",
				false );
		bagArea = null;
		equipArea = null;
	}
	
	private void drawBackImage(GL10 gl) {
		if( backImage != null) {
			backImage.draw(gl, UIConstants.UI_FULL_LEFT_X+gameUI_x + 17, 
					UIConstants.UI_FULL_TOP_Y+ gameUI_y + 40 + 80 );
		}
	}
	
	@Override
	public void preDraw(GL10 gl) {
		drawBackImage(gl);
		gameWorld.user.drawOut(gl, UIConstants.UI_FULL_LEFT_X+ 245, UIConstants.UI_FULL_TOP_Y+ 270, 2, 0, false);
	}
	
	@Override
	public void update() {
		super.update();
		refreshEquip();
		refreshMoney();
	}

	/**
	 * Finds the slot whose gridIdIndex equals grid and puts ro into it; if no slot matches,
	 * nothing changes.
	 */
	public void refreshBodyOutfitFromGrid( byte grid, RoleOutfit ro ){
		int pos = -1;
		for( int c = 0; c < gridIdIndex.length; c ++ ) {
			if( gridIdIndex[c] == grid ) {
				pos = c;
				break;
			}
		}
		if( pos != -1 ) {
			UI_Super us = getItemById( EQUIP_ID[pos] );
			if( us != null )
				( (UI_GoodBox)us ).setSelfProperty( ro, UI_GOODS_MENU.FROM_TYPE[5], 0, grid );
		}
	}
	
	/**
	 * packType selects the bag tab used by detail requests, tidying, the double-click switch and
	 * the chat bag code; init does not set it.
	 */
	public void setBox(int type){
		packType = type;
		
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		if(isFromLiaoTian){
			doEventFromLiaoTian(type, id, action);
		}else{
			// Type 26 events come from the goods grid and are told apart by action.
			if( type == 26 ){
				switch( id ) {
				case GOODSBOX: {
					if (action==1)	{
						((UI_ITEM_BOXES)getItemById(GOODSBOX)).changeSelected();
					}
					if (action==3) {
						((UI_ITEM_BOXES)getItemById(GOODSBOX)).changeInfoState();
						gameWorld.sendGoodsDetailMessage( (byte)0, (byte)packType, 
								 ((UI_ITEM_BOXES)getItemById(GOODSBOX)).getSelect() );
					}
					
					if (action== 4) {
						UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
						goodsBox.changeSelected();
						
						// Menus are adjusted only on the equipment tab, where each grid entry is
						// cast to RoleOutfit.
						if( packType == 0 ) {
							RoleOutfit roleOutfit = (RoleOutfit)goodsBox.boxs[goodsBox.getSelect()];
							if( roleOutfit != null ) {
								if( roleOutfit.canShengJi ) {
									// With menu_src {3,6,7}: the copy gives {3,6,7,0}, the last
									// entry takes 7 and entry 2 becomes 19, giving {3,6,19,7}.
									int menu_dest_size = ( menu_src.length + 1 );
									menu_dest =new int[menu_dest_size];
									
									final int menu_src_size = menu_src.length;
									for( int i = 0; i < menu_src_size; i ++ ){
										menu_dest[i] = menu_src[i];
									}
									// insert the upgrade entry before the last menu item
									menu_dest[menu_dest_size- 1] = menu_dest[menu_dest_size - 2];
									menu_dest[menu_dest_size - 2] = 19;
									UI_GOODS_MENU.ID_FROM_SELF_PACK_EQUIP = menu_dest;
								}
								else if( !roleOutfit.canXiangQian ){
									UI_GOODS_MENU.ID_FROM_SELF_PACK_EQUIP = menu_src;
								}
							}
						}
						goodsBox.openMus();
					}
					
					// The reaction to action 5 depends on the tab in packType, and an empty slot
					// does nothing.
					if( action == 5 ) {
						UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
						goodsBox.changeSelected();
						RoleGoods rg = goodsBox.getFocusGoods();
						
						// This break leaves the switch, so the selection bookkeeping below is
						// skipped for empty slots.
						if( rg == null ) break;
						byte pos = goodsBox.getSelect();
						
						switch( packType ) {
						case 0: {
							gameWorld.changeGoodsPos = pos;
							gameWorld.sendChangeOutFit( pos, (byte)0 );
							Log.i("nani","装备DoubleClick!!!!!!!!");
						} break;
						case 1: {
							gameWorld.sendheroUseMedicamentMessage((byte)-1,pos,rg.id);
							Log.i("nani","药品DoubleClick!!!!!!!!");
						} break;
						case 2: {
							Log.i("nani","材料DoubleClick!!!!!!!!");
						} break;
						case 3: {
							RoleQuestGood rqg = ((RoleQuestGood)rg);
							// A negative questId marks a quest item with no quest attached;
							// otherwise the description is requested only when testRoleQuest
							// reports the quest is not already present.
							if(rqg.questId >= 0){
								if( gameWorld.roleQuestList.testRoleQuest( rqg.questId ) ) {
									gameWorld.addmsg("已经触发过任务！");
								} else {
									gameWorld.changeGoodsPos = pos;
									gameWorld.sendGetNpcMissionDesMessage( -1,  ((RoleQuestGood)rg).questId );
									gameWorld.selectMissionId = ((RoleQuestGood)rg).questId;
								}
							}else 
								gameWorld.addmsg("不能使用！");
							Log.i("nani","任务DoubleClick!!!!!!!!");
						} break;
						case 4: {
							RoleMisc rmg = ((RoleMisc)rg);
							gameWorld.changeGoodsPos = pos;
							// When testCanUse fails, jobCanUse decides which of the two refusal
							// messages is shown.
							if( rmg.testCanUse(gameWorld.user.grade) ) {
								// Subtypes 0x19 and 0x22 are only logged here; all other usable
								// misc items send a use request aimed at the scene's chosen
								// sprite.
								if( rmg.subType0 == 0x19 ) {
									Log.i("宝物点击", "打开附魔菜单");
								}else if(rmg.subType0==0x22){
									Log.i("宝物点击", "使用发型卡");
								}
								else{
									gameWorld.sendUseMiscMessage( gameWorld.scene
											.choicedSpriteType, gameWorld.scene.choicedSpriteId, pos, (byte)0, -1 );
								}
							} else {
								if( !rmg.jobCanUse ) gameWorld.addmsg("您的职业不能使用此道具！");
								else gameWorld.addmsg("您的等级还不够！");
							}
							Log.i("nani","宝物DoubleClick!!!!!!!!");
						} break;
						}
					}
						// Runs after every type 26 grid event except the empty-slot break,
						// recording the grid as the current source for processGoodsMenu and
						// handleEqipUpgrade.
						ID_CURRENT = id;
						onBodyOrNot = false;
						 fromType=UI_GOODS_MENU.FROM_TYPE[0];
						 UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
						goodsBox.changeSelected();
						selectPos =  goodsBox.getSelect();
					}					
					break;
				}
			}else if( type == 7 ) {
				// Type 7 events come from equipment slots; the slot's own select index becomes
				// selectPos.
				ID_CURRENT = id;
				onBodyOrNot = true;
				 fromType=UI_GOODS_MENU.FROM_TYPE[5];
				UI_GoodBox ugb = (UI_GoodBox)getItemById(id);
				selectPos =  ugb.getSelectIndex();
			} else if( type == 13 ) {
					// Type 13 is handled here for the tidy and depot buttons, and tidying is
					// refused when getRealNumPackGoods finds no items.
					if( id == ZHENGLI ) {
						if ( getRealNumPackGoods() <= 0) {
							gameWorld.addmsg("无需整理");
						} else {
						gameScreen.zhengliPack( (byte)0, (byte)packType );
						}
					}else if(id == CANGKU ){
						gameScreen.goVipDepot();
					}
				}
			
			}
	}
	
	private void setFromLiaoTian(){
		isFromLiaoTian = true;
	}
	
	/**
	 * Picker-mode handling: each branch that finishes clears the chat flag and closes the screen,
	 * and the two item branches first post message 11 carrying the appended string.
	 */
	private void doEventFromLiaoTian(int type,int id,int action){
			if( type == 26 ){	
				switch(id){
					case GOODSBOX:
						UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
						goodsBox.changeSelected();
						
						byte index = ((UI_ITEM_BOXES) getItemById(GOODSBOX)).getSelect();
						// The code is tab+1 followed by the slot number from 1, padded to two
						// digits; for example tab 0 with slot index 4 gives "105", and index 9
						// gives "110".
						String st = Integer.toString(packType+1);
						if(((UI_ITEM_BOXES) getItemById(GOODSBOX)).getFocusGoods() != null){
							if(index+1 < 10){
								st =st + "0" + Integer.toString(index+1);
							}else{
								st = st + Integer.toString(index+1); 
							}
                           UserPackForChat.addString = UserPackForChat.addString + "/bag" +st;
							
							// Clearing the flag here means the next time the pack opens, the
							// constructor builds the normal screen.
							UserPackForChat.setFromLiaoTian(false);
							Message msg = new Message();
							msg.what = 11;
							msg.arg1 = UserPackForChat.editBox_type;
							msg.obj = UserPackForChat.addString;
							gameScreen.sendHandlerMessage(msg);
							ui.closeSelf();
						}							
						break;
				}				
			}else if( type == 7 ) {
					// The first active slot in EQUIP_ID order is taken and the method returns at
					// once.
					for(int c = 0; c < EQUIP_ID.length;  c ++ ){
						UI_GoodBox goodBox = (UI_GoodBox)getItemById(EQUIP_ID[c]);
						 if(goodBox.active){
							 UserPackForChat.addString = UserPackForChat.addString +"/eq" + equipMark[echoIndex[c][0]*8 + echoIndex[c][1]];
							 
							 	UserPackForChat.setFromLiaoTian(false);
								Message msg = new Message();
								msg.what = 11;
								msg.arg1 = UserPackForChat.editBox_type;
								msg.obj = UserPackForChat.addString;
								gameScreen.sendHandlerMessage(msg);
								ui.closeSelf();
							 return;
						 }	
					}
			} else if( type == 14 ) {
					UserPackForChat.setFromLiaoTian(false);
					ui.closeSelf();
			}
	}
	
	/**
	 * Lets a caller set the selection source and position that handleEqipUpgrade reads.
	 */
	public void setTypePos(int type, int pos) {
		fromType = type;
		selectPos = pos ;		
	}
	
	@Override
	public void clearAllUIView() {
		delViewById( GOODSBOX );
		delViewById( MONEYBOX );
		delViewById( ZHENGLI );
		delViewById(CANGKU);
		delViewById(UISI_BODY_EQUIP);
		delViewById(UISI_PACK_EQUIP);
		delViewById( ID_ROLE_FIGURE_BKG );
		delViewById( ID_DVD_LINE );
		for( int c = 0; c < EQUIP_ID.length; c ++ ) {
			delViewById( EQUIP_ID[c] );
		}
		gameScreen.eb.delEchoArea( UI_GOODS_MENU.FROM_TYPE[0] );
		gameScreen.eb.delEchoArea( UI_GOODS_MENU.FROM_TYPE[5] );
	}
	
	private void refreshEquip(){
		// Rebuilds all thirteen slots only when GameScreen flags NEED_FRESH; old boxes are deleted
		// first because the same ids are reused.
		if(gameScreen.changeEquipOnBody == GameScreen.NEED_FRESH ){
			gameScreen.getPackIcon( (byte)packType );
			for( int c = 0; c < EQUIP_ID.length; c ++ )
				delViewById( EQUIP_ID[c] );
			for( int c = 0; c < EQUIP_ID.length; c ++ ) {
				UI_GoodBox goodBox = new UI_GoodBox(ui);
				goodBox.setItemProperty(Utils.getDip(equip[c][0]), 
						Utils.getDip(equip[c][1]),
						Utils.getDip(69),
						Utils.getDip(69),
						EQUIP_ID[c], 
						pointer_layer+20,
						true, true);

				RoleGoods good;
				int sel;
				
				if( echoIndex[c][0] == 0 ){
					good = gameWorld.user.outFitOn[gameScreen.UIrealposL[echoIndex[c][1]]];
					 sel = gameScreen.UIrealposL[echoIndex[c][1]];
				}else{
					good = gameWorld.user.outFitOn[gameScreen.UIrealposR[echoIndex[c][1]]];
					 sel = gameScreen.UIrealposR[echoIndex[c][1]];
				}
				
				goodBox.setSelfProperty( good, UI_GOODS_MENU.FROM_TYPE[5], 0, sel );
				goodBox.echoEnd = true;
				this.addNewView(goodBox);
			}
			// Resetting the flag limits the rebuild to one per request.
			gameScreen.changeEquipOnBody = 0;
		}
	}
	
	private void refreshMoney(){
		UI_MoneyBox MoneyBox = (UI_MoneyBox) getItemById(MONEYBOX);
		MoneyBox.setSelfProperty( gameScreen.gameWorld.user.money,0,true );
	}
	/**
	 * Resolves the current selection through fromType: a body slot indexes outFitOn by selectPos,
	 * otherwise the grid's selected entry is read.
	 */
	public void handleEqipUpgrade() {
		
		if( fromType == UI_GOODS_MENU.FROM_TYPE[5] ) {
			RoleOutfit outfit = gameWorld.user.outFitOn[selectPos];
			
			byte pos = (byte) selectPos;
			
		} else {
			
			UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(GOODSBOX);
			RoleGoods goods = goodsBox.boxs[goodsBox.getSelect()];
			byte index = goodsBox.getSelect();
		
		}
		
	}
	
	/**
	 * Id of the widget that last reported a selection, set in doEvent; processGoodsMenu uses it to
	 * find the source.
	 */
	private int ID_CURRENT;
	
	@Override
	public void processGoodsMenu(int type, int id, int action) {
		if( id == 19 ) {
			if( ID_CURRENT == GOODSBOX ) {
				UI_ITEM_BOXES goods_box = ( UI_ITEM_BOXES)getItemById( GOODSBOX );
				if( goods_box != null ) {
					byte index = goods_box.getSelect();
					gameWorld.sendFormulaDetialMessage( (byte)0, 
							( (RoleOutfit)goods_box.boxs[index] ).id, 
							index );	
				}
			} else {
				for( int i = 0; i < EQUIP_ID.length; i ++ ) {
					if( ID_CURRENT == EQUIP_ID[i] ) {
						UI_ITEM_BOXES goods_box = ( UI_ITEM_BOXES)getItemById( EQUIP_ID[i] );
						if( goods_box != null ) {
							byte index = goods_box.getSelect();
							gameWorld.sendFormulaDetialMessage( (byte)0, 
									( (RoleOutfit)goods_box.boxs[index] ).id, 
									index );		
						}
					}
				}
			}
		}
	}

}
