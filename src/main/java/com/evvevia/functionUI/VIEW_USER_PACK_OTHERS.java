/*
 * Builds a pack screen for one category of the player's goods (a title, an item grid and, outside
 * chat mode, a tidy button) and routes touch events from those views. In normal mode, grid events
 * select goods, open the goods menu or use or equip goods depending on packType, and each one
 * records the source in ID_CURRENT, onBodyOrNot, fromType and selectPos, which handleFormulaForge
 * later reads. When the chat flag is set at construction, the grid is read-only and picking a good
 * appends a "/bag" code to the chat text and posts it through the screen's handler. init must run
 * before doEvent or clearAllUIView, because both look views up by these ids.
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
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_PACK_OTHERS extends AbstractGameUIWithPopMenu implements ICommonGoodsMenu {

	/**
	 * View ids given to setItemProperty; doEvent switches on them and clearAllUIView deletes views
	 * by them.
	 */
	private final byte ITEM_BOXES = 1;
	private final byte ZHENGLI = 2;
	private final byte UISI_TITLE = 3;

	private GameScreen gameScreen;
	private GameWorld gameWorld;
	/**
	 * init indexes this by goodtype, so goodtype must be 0 to 4.
	 */
	private String[] titleNames = {"装备","药品","材料","任务","宝物"};

	/* ______________________________world属性______________________ */
	
	public VIEW_USER_PACK_OTHERS(GameUi ui) {
		super(ui);
		// The cast requires the GameUi's vs to be a GameScreen.
		gameScreen = (GameScreen)ui.vs;
		gameWorld = gameScreen.gameWorld;
		// The chat flag is read only here, so later changes to UserPackForChat do not switch the
		// mode of an existing instance.
		if(UserPackForChat.isFromLiaoTian())
		{
			setFromLiaoTian();
		}
	}

	/* ______________________________内部属性_____________________ */
	
	private int ID_CURRENT;
	
	
	/**
	 * menu_src must hold at least one id before an action 4 on an upgradable outfit, because its
	 * length is read and menu_dest.length - 2 must be a valid index.
	 */
	int[] menu_src, menu_dest;
	private boolean onBodyOrNot = false;
	/**
	 * Set through setBox, separately from the goodtype passed to init; it picks the double-tap
	 * branch and goes into the detail, tidy and chat codes.
	 */
	private int packType = 0;
	private int goodType;
	private int fromType = -1;
	/**
	 * Stays -1 until a grid or body-slot event records a selection.
	 */
	private int selectPos = -1;
	
	public void init(int goodtype) {
		/* ______________________________标题_________________________ */
		int item_x;
		int item_y;
		int item_width;
		int item_height;
		item_x = 535;
		item_y = 40;
		// Half of the width left to the right of x = 535, using the inherited width w.
		item_width = (w - item_x) >> 1;
		item_height = 0;
		UI_StringItem uisiPackEquip = new UI_StringItem(ui);
		uisiPackEquip.setItemProperty(Utils.getDip(item_width), 
									  Utils.getDip(item_height), 
									  Utils.getDip(item_x),
									  Utils.getDip(item_y),
									  UISI_TITLE, this.pointer_layer, 
									  false, false);
		uisiPackEquip.setSelfProperty(titleNames[goodtype], -14592, false, true, -1, true);
		addNewView(uisiPackEquip);
		
		// The grid keeps the title's width, and its height becomes 50.
		item_width += 0;
		item_height += 50;
		item_x = Utils.getBoxWidth(7);
		item_y = Utils.getBoxHeight(5);
		this.goodType = goodtype;
		UI_ITEM_BOXES goodsbox = new UI_ITEM_BOXES(ui);
		goodsbox.setItemProperty(Utils.getDip(item_width), 
								Utils.getDip(item_height),
								Utils.getDip(item_x),
								Utils.getDip(item_y), 
								ITEM_BOXES, 
								pointer_layer, 
								true,
								true);
		// In chat mode the grid cannot move items, opens no menu and does not add to the pack, so
		// a tap can only pick a good.
		if(isFromLiaoTian)
		{
			goodsbox.setSelfProperty(gameScreen.gameWorld.pack.getGoodsFromPackOfType((byte) goodtype), 
				    (byte) goodtype, gameScreen.gameWorld.pack.getGoodsFromPackOfTypeNum((byte) goodtype), false,
				    UI_GOODS_MENU.FROM_TYPE[0]);
			goodsbox.setNeedAddPack(false);
			goodsbox.setMove(false);
			goodsbox.echoEnd = true;
			goodsbox.setNotOpenMenu();
			goodsbox.setIsDoubleClick(false);
		}
		else
		{
			goodsbox.setSelfProperty(gameScreen.gameWorld.pack.getGoodsFromPackOfType((byte) goodtype), 
				    (byte) goodtype, gameScreen.gameWorld.pack.getGoodsFromPackOfTypeNum((byte) goodtype), false,
				    UI_GOODS_MENU.FROM_TYPE[0]);
			goodsbox.setMove(true);
			goodsbox.setIsInMyPack(true);
			goodsbox.echoEnd = true;
			goodsbox.setCommonGoodsMenu(this);
			goodsbox.setIsDoubleClick(false);
		}
		addNewView(goodsbox);
		if(!isFromLiaoTian)
		{
			item_x = 48;
			item_y = 48;
			// tidy button sits at the right edge of the box, level with the title
			int sx = item_width + Utils.getBoxWidth(7) - item_x - 10;
			int sy = item_height - 50 - 4;
			
			UI_Button btnTidy = new UI_Button(ui);
			btnTidy.setItemProperty(Utils.getDip(sx), 
									Utils.getDip(sy), 
									Utils.getDip(item_x),
									Utils.getDip(item_y), 
									this.ZHENGLI, 
									pointer_layer + 2, 
									false,
									true);
			
			GLClip imgA = GUtils.createImage("dg/zhengliyo_01.n");
			GLClip imgB = GUtils.createImage("dg/zhengliyo_02.n");
			
			btnTidy.setNewImg(imgA, imgB);
			btnTidy.echoEnd = true;
			addNewView(btnTidy);
		}
		
		int[] rect = new int[]{UIConstants.UI_FULL_LEFT_X+135,
				UIConstants.UI_FULL_TOP_Y+65,
				535,
				380};
		// Registered under FROM_TYPE[0]; clearAllUIView removes it with the same key.
		gameScreen.eb.addEchoArea(
				UI_GOODS_MENU.FROM_TYPE[0],
				 rect,
				 null,
				 "dg/zbgyq.n",
				 false);
		rect = null;
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);

	}

	@Override
	public void update() {
		super.update();
	}
	
	public void setBox(int type) {
		this.packType = type;
	}

	public void doEvent(int type, int id, int action){
		if(isFromLiaoTian)
		{
			doEventFromLiaoTian(type, id, action);
		}
		else
		{
			// Type 26 events come from the grid; action 1 toggles selection, 3 asks for goods
			// details, 4 opens the goods menu and 5 uses the focused goods.
			if(type == 26) {
				switch(id) {
				case ITEM_BOXES:	if(action == 1) {
										((UI_ITEM_BOXES)getItemById(ITEM_BOXES)).changeSelected();
									}
									if(action == 3){
										((UI_ITEM_BOXES)getItemById(ITEM_BOXES)).changeInfoState();
										gameWorld.sendGoodsDetailMessage((byte)0, (byte)packType, ((UI_ITEM_BOXES)getItemById(ITEM_BOXES)).getSelect());
									}
									if(action == 4){
										UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
										goodsBox.changeSelected();
										if (packType == 0) {
											RoleOutfit roleOutfit = (RoleOutfit) goodsBox.boxs[goodsBox.getSelect()];
											if (roleOutfit != null) {
												if (roleOutfit.canShengJi) {
													// 19 is inserted before the last entry, e.g. {a,b,c}
													// becomes {a,b,c,c} after the copy and then
													// {a,b,19,c}.
													menu_dest = new int[menu_src.length + 1];
													int nn = menu_src.length;
													for (int i = 0; i < nn; i++) {
														menu_dest[i] = menu_src[i];
													}
													menu_dest[menu_dest.length - 1] = menu_dest[menu_dest.length - 2];
													menu_dest[menu_dest.length - 2] = 19;
													UI_GOODS_MENU.ID_FROM_SELF_PACK_EQUIP = menu_dest;
												} else if (!roleOutfit.canXiangQian) {
													UI_GOODS_MENU.ID_FROM_SELF_PACK_EQUIP = menu_src;
												}
											}
										}

										goodsBox.openMus();
									}
									if(action == 5) {
										UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
										goodsBox.changeSelected();
										RoleGoods rg = goodsBox.getFocusGoods();
										// This break leaves the outer switch, so the selection
										// bookkeeping at the end of the case is skipped.
										if(rg == null)
											break;
										byte pos = goodsBox.getSelect();
										// The casts below require pack 3 to hold RoleQuestGood and
										// pack 4 to hold RoleMisc.
										switch (packType) {
										case 0:
											gameWorld.changeGoodsPos = pos;
											gameWorld.sendChangeOutFit(pos, (byte) 0);
											Log.i("nani", "装备DoubleClick!!!!!!!!");
											break;
										case 1:
											gameWorld.sendheroUseMedicamentMessage(
													(byte) -1, pos, rg.id);
											Log.i("nani", "药品DoubleClick!!!!!!!!");
											break;
										case 2:
											Log.i("nani", "材料DoubleClick!!!!!!!!");
											break;
										case 3:
											RoleQuestGood rqg = (RoleQuestGood) rg;
											// A negative questId marks a quest good that cannot be
											// used.
											if (rqg.questId >= 0) {
												if (gameWorld.roleQuestList.testRoleQuest(rqg.questId)) {
													gameWorld.addmsg("已经触发过任务！");
												} else {
													gameWorld.changeGoodsPos = pos;
													gameWorld.sendGetNpcMissionDesMessage(-1, rqg.questId);
													gameWorld.selectMissionId = rqg.questId;
												}
											} else {
												gameWorld.addmsg("不能使用！");
											}
											Log.i("nani", "任务DoubleClick!!!!!!!!");
											break;
										case 4:
											RoleMisc rmg = (RoleMisc) rg;
											gameWorld.changeGoodsPos = pos;
											if (rmg.testCanUse(gameWorld.user.grade)) {
												// Subtypes 25 and 34 only log; every other usable
												// item is sent with the scene's chosen sprite as
												// target.
												if (rmg.subType0 == 25) {
													Log.i("宝物点击", "打开附魔菜单");
												} else if (rmg.subType0 == 34){
													Log.i("宝物点击", "使用发型卡");
												}else {
													gameWorld.sendUseMiscMessage(gameWorld.scene.choicedSpriteType, gameWorld.scene.choicedSpriteId, pos, (byte) 0, -1);
												}
											} else {
												if (!rmg.jobCanUse) {
													gameWorld.addmsg("您的职业不能使用此道具！");
												} else {
													gameWorld.addmsg("您的等级还不够！");
												}
											}
											Log.i("nani", "宝物DoubleClick!!!!!!!!");
											break;

										default:
											break;
										}
									}
									// Each grid event ends here (except an empty double tap),
									// marking the grid as the source for the menu and forge
									// handlers.
									ID_CURRENT = ITEM_BOXES;
									onBodyOrNot = false;
									fromType = UI_GOODS_MENU.FROM_TYPE[0];
									UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
									goodsBox.changeSelected();
									selectPos = goodsBox.getSelect();
									break;
				}
			}
			else if(7 == type) {
				ID_CURRENT = id;
				onBodyOrNot = true;
				fromType = UI_GOODS_MENU.FROM_TYPE[5];
				UI_GoodBox ugb = (UI_GoodBox) getItemById(id);
				selectPos = ugb.getSelectIndex();
			}
			else
			{
				// With an empty grid the tidy button only shows a message and sends no tidy
				// request.
				if(type == 13) {
					if (id == ZHENGLI) {
						if(getRealNumPackGoods() <= 0) {
							gameWorld.addmsg("无需整理");
						} else {
							gameScreen.zhengliPack((byte) 0, (byte) packType);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Counts non-null grid cells, giving 0 when the grid view or its array is missing.
	 */
	private int getRealNumPackGoods() {
		int ret = 0;
		UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
		if (goodsBox == null)
			ret = 0;
		else if (goodsBox.boxs != null) {
			int len = goodsBox.boxs.length;
			for (int i = 0; i < len; i++) {
				if (goodsBox.boxs[i] != null)
					ret++;
			}
		}
		return ret;
	}
	
	/**
	 * Works from the source and position stored by doEvent or setTypePos; posId is the body slot
	 * or the grid index, and the forge view opens only when createGoods[0] exists.
	 */
	public void handleFormulaForge()
	{
		boolean isOnBody = onBodyOrNot;
		byte posId;
		if(fromType == UI_GOODS_MENU.FROM_TYPE[5])
		{
			RoleOutfit outfit = gameWorld.user.outFitOn[selectPos];
			posId = (byte)selectPos;
		}
		else
		{
			UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
			RoleGoods goods = goodsBox.boxs[goodsBox.getSelect()];
			posId = (byte)goodsBox.getSelect();
		}
		if((gameWorld.createGoods != null) && (gameWorld.createGoods[0] != null))
		{
			FormulaForge fforge = new FormulaForge(gameScreen,
					Utils.getDip(UIConstants.UI_HALF_LEFT_X), 
					Utils.getDip(0),
					Utils.getDip(400),
					Utils.getDip(480),
					106,
					pointer_layer + 2,
					"dg/half-screen.n");
			
			
			fforge.init();
			fforge.setOnbody(isOnBody);
			fforge.setPosId(posId);
			gameScreen.addNewView(fforge);
		}
		else
			gameWorld.addmsg("抱歉本次图纸使用失败哟");
	}
	

	
	/**
	 * Undoes init by removing all three views and the echo area it registered.
	 */
	public void clearAllUIView() {
		delViewById(ITEM_BOXES);
		delViewById(ZHENGLI);
		delViewById(UISI_TITLE);
		gameScreen.eb.delEchoArea(UI_GOODS_MENU.FROM_TYPE[0]);
	}
	
	/**
	 * Lets callers set the source directly; passing FROM_TYPE[5] makes handleFormulaForge treat
	 * pos as a body slot.
	 */
	public void setTypePos(int type,int pos)
	{
		this.fromType = type;
		this.selectPos = pos;
	}
	
	public void processGoodsMenu(int type, int id, int action) {
	}
	
	//与聊天相关代码//
	private boolean isFromLiaoTian = false;
	private void setFromLiaoTian() {
		this.isFromLiaoTian = true;
	}
	/**
	 * Chat picks are encoded as packType + 1 followed by the 1-based cell index padded to two
	 * digits, e.g. packType 1 and index 4 give "2" + "05" = "205". Empty cells are ignored, and a
	 * pick clears the chat flag, posts the text and closes this view.
	 */
	private void doEventFromLiaoTian(int type, int id, int action) {
		if(type == 26) {
			switch (id) {
			case ITEM_BOXES:
				UI_ITEM_BOXES goodsBox = (UI_ITEM_BOXES) getItemById(ITEM_BOXES);
				goodsBox.changeSelected();
				byte index = ((UI_ITEM_BOXES) getItemById(ITEM_BOXES)).getSelect();
				String st = Integer.toString(packType+1);
				if(((UI_ITEM_BOXES) getItemById(ITEM_BOXES)).getFocusGoods() != null)
				{
					int k = index + 1;
					if(k < 10)
						st += "0" + Integer.toString(k);
					else
						st += Integer.toString(k);
					
					UserPackForChat.addString += "/bag" + st;
					UserPackForChat.setFromLiaoTian(false);
					Message msg = new Message();
					msg.what = 11;
					msg.arg1 = UserPackForChat.editBox_type;
					msg.obj = UserPackForChat.addString;
					gameScreen.sendHandlerMessage(msg);
					
					ui.closeSelf();
				}
				break;

			default:
				break;
			}
		}
		else if(type == 14) {
			// Type 14 cancels the chat pick without adding text and closes this view.
			UserPackForChat.setFromLiaoTian(false);
			ui.closeSelf();
		}
	}
}
