/*
 * Holds a two-level menu as parallel arrays and turns a chosen entry into a game-world request or
 * a screen change. Each level keeps labels, ids and a byte of flag bits per entry, and level-one
 * entries also carry a next marker; the level-one index picks which row of the level-two arrays
 * applies. The type field picks the action family: goods-pay lists, seniority lists, activities,
 * or command-menu actions. processEvent drives a UI_Menu held in gs.menu and switches levels
 * through viewState, while processEventState0 and processEventState1 take the chosen index
 * directly and open level two through gs.initLittleUiRiLi. setGameScreen must run before init or
 * any event method.
 */
package com.evvevia.game;

import com.evvevia.ui.UI_Menu;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

public class GoodsPayMenu {

	public String[] MenuLv1 = null;
	/**
	 * Per level-one entry: -1 makes it a leaf that is acted on at once, and any other value opens
	 * its row of MenuLv2 as a submenu.
	 */
	public byte[] MenuLv1Next;
	/**
	 * Flag bits read only when type is 3. Bits 4, 2 and 0 serve a normal selection, and bits 5, 3
	 * and 1 serve back or an entry whose id is -100.
	 */
	public byte[] MenuLv1LoadId;
	public byte MenuLv1Indes;
	/**
	 * Ids sent with requests; -100 marks an entry with no id, which skips the request and runs the
	 * fallback branch instead.
	 */
	public int[] MenuLv1Id;

	public String[][] MenuLv2 = null;
	/**
	 * 0 while level one is shown, 1 while level two is. processEvent moves it both ways, while
	 * processEventState0 only sets it to 1.
	 */
	public byte viewState;
    public byte[][] MenuLv2LoadId;
	public byte MenuLv2Indes;
	public int[][] MenuLv2Id;
	
	byte[] cmdlist;
	int numFlag;
	int tickTime;
	int timeOn;
	
	public int cmd = 0;
	/**
	 * 0 goods pay, 1 seniority list, 2 activity, 3 command-menu action. Any other value reaches
	 * only the back and no-id branches.
	 */
	public byte type = 0;
	public GameScreen gs;
	
	/**
	 * Shows level one, so MenuLv1 and gs must already be set.
	 */
	public void init(){
		gs.menu = new UI_Menu(MenuLv1);
	}

	public void setGameScreen(GameScreen gs) {
		this.gs = gs;
	}

	public GoodsPayMenu() {
	}

	/**
	 * A value that fails the range check is ignored and the previous index is kept.
	 */
	public void setMenuLv1Item(byte item) {
		if (item >= 0 && item <= MenuLv1.length) {
			MenuLv1Indes = item;
		}
	}

	/**
	 * True when the current level-one entry opens a submenu rather than acting as a leaf.
	 */
	public boolean isCurMenuItemHasNext() {
		return MenuLv1Next[MenuLv1Indes] != -1 ? true : false;
	}

	/**
	 * Checks the index against the id array before reading it, and treats -100 as having no id.
	 */
	public boolean isHasCurMenuItemId() {
		return (MenuLv1Indes <= MenuLv1Id.length && MenuLv1Id[MenuLv1Indes] != -100) ? true : false;
	}

	/**
	 * Falls back to -1 when the index is past the checked bound.
	 */
	public int getCurLv1Id() {
		return (MenuLv1Indes > MenuLv1Id.length) ? -1 : MenuLv1Id[MenuLv1Indes];
	}

	public String getCurLv1StringItem() {
		return (MenuLv1Indes > MenuLv1.length) ? "" : MenuLv1[MenuLv1Indes];
	}

	public String[] getCurLv2() {
		return MenuLv2[MenuLv1Indes];
	}

	public String getCurLv2ItemString() {
		return MenuLv2[MenuLv1Indes][MenuLv2Indes];
	}

	/**
	 * The row comes from the level-one index; falls back to -1 when the level-two index fails the
	 * bound check.
	 */
	public int getCurLv2ItemId() {
		return (MenuLv2Indes > MenuLv2Id[MenuLv1Indes].length) ? -1
				: MenuLv2Id[MenuLv1Indes][MenuLv2Indes];
	}

	/**
	 * Only applies while the level-one index passes the check against MenuLv2. An out-of-range
	 * item resets the level-two index to 0 rather than keeping the old one.
	 */
	public void setMenuLv2Item(byte item) {
		if (MenuLv1Indes <= MenuLv2.length) {
			if (item >= 0 && item <= MenuLv2[MenuLv1Indes].length) 
				MenuLv2Indes = item;
			else 
				MenuLv2Indes = 0;
		}
	}

	/**
	 * Handles a level-one choice passed in as item: -1 does nothing, -2 is back, and any other
	 * value is an entry index. The back branch reads its flags and id from gs.menu.index, not from
	 * item, so gs.menu must still exist.
	 */
	public void processEventState0(int item){
		MenuLv1Indes = (byte)item;
		if (MenuLv1Indes == -1) {
		} else if(MenuLv1Indes == -2){
			if(type == 3){
				if((MenuLv1LoadId[gs.menu.index]>>5&0x01)==1){
					gs.gameWorld.commMenuOn=false;
				}
				if((MenuLv1LoadId[gs.menu.index]>>3&0x01)==1){
					gs.gameWorld.sendcommMenuActionMessage(false, MenuLv1Id[gs.menu.index],(byte)(MenuLv1LoadId[gs.menu.index]>>1&0x01));
				}
			}else{
				// Back outside type 3 picks state 11 or 17 depending on npcOrMenuPay, then leaves
				// npcOrMenuPay at 2, so a second back goes to state 11.
				if(gs.gameWorld.npcOrMenuPay == 2){
					gs.setState((byte) 11, false);
				}else{
					gs.setState((byte) 17, true);
				}
				gs.gameWorld.npcOrMenuPay = 2;
			}
		} else if (MenuLv1Next[MenuLv1Indes] == -1) {
			if (MenuLv1Id[MenuLv1Indes] != -100) {
				if (type == 0) {
					gs.gameWorld.sendGetGoodsPayMessage(MenuLv1Id[MenuLv1Indes],(byte)0);
					gs.goodsPayTitle = MenuLv1[MenuLv1Indes];
				} else if (type == 1) {
					gs.gameWorld.sendSeniorityListMessage(MenuLv1Id[MenuLv1Indes],(byte)101, (byte)0);
					gs.str_TitleOfSeniority = MenuLv1[MenuLv1Indes];
					gs.typeOfSeniority = MenuLv1Id[MenuLv1Indes];
				} else if (type == 2) {
					// Only activity ids 6 and 3 act at this level; any other leaf id does nothing.
					if(MenuLv1Id[MenuLv1Indes]==6){
						gs.gameWorld.requestGameBulletin((byte)6);
					}else if(MenuLv1Id[MenuLv1Indes]==3){
						gs.InitActivityTakeOut();
					}
				}else if(type==3){
					// Example: flags 0x15 (binary 10101) have bits 4, 2 and 0 set, so commMenuOn
					// becomes false and the action is sent with true, the entry id and 1.
					if((MenuLv1LoadId[MenuLv1Indes]>>4&0x01)==1){
						gs.gameWorld.commMenuOn=false;
					}
					if((MenuLv1LoadId[MenuLv1Indes]>>2&0x01)==1){
						gs.gameWorld.sendcommMenuActionMessage(true, MenuLv1Id[MenuLv1Indes],(byte)(MenuLv1LoadId[MenuLv1Indes]&0x01));
					}
				}
			} else {
				// No id: type 3 uses the back-side bits 5, 3 and 1, and every other type goes to
				// state 11.
				if(type==3){
					if((MenuLv1LoadId[MenuLv1Indes]>>5&0x01)==1){
						gs.gameWorld.commMenuOn=false;
					}
					if((MenuLv1LoadId[MenuLv1Indes]>>3&0x01)==1){
						gs.gameWorld.sendcommMenuActionMessage(false, MenuLv1Id[MenuLv1Indes],(byte)(MenuLv1LoadId[MenuLv1Indes]>>1&0x01));
					}
				}else{
					gs.setState((byte) 11, false);
				}
			}
		} else {

			// Submenu: hands the entry's label row and this object to the screen, marks level two
			// as shown and starts it at its first item.
			gs.menu = null;
			gs.initLittleUiRiLi(MenuLv2[MenuLv1Indes],this);
			viewState = 1;
			MenuLv2Indes = 0;
			
			if(type==2){
				// For activities the level-one id is kept as the activity type; a later level-two
				// choice overwrites it from Activity_Container.
				gs.gameWorld.activityType = (byte) MenuLv1Id[MenuLv1Indes];
			}
		}
	}
	
	/**
	 * Handles a level-two choice passed in as item, within the row picked by MenuLv1Indes. -1 does
	 * nothing, and there is no back value here.
	 */
	public void processEventState1(int item){
		MenuLv2Indes = (byte)item;
		if (MenuLv2Indes == -1) {
		} else {
			if (type == 0) {
				gs.gameWorld.sendGetGoodsPayMessage(
						MenuLv2Id[MenuLv1Indes][MenuLv2Indes], (byte)0);
				gs.goodsPayTitle = MenuLv2[MenuLv1Indes][MenuLv2Indes];
			} else if (type == 1) {
				gs.gameWorld.sendSeniorityListMessage(
						MenuLv2Id[MenuLv1Indes][MenuLv2Indes], (byte)101,(byte)0);
				gs.str_TitleOfSeniority = MenuLv2[MenuLv1Indes][MenuLv2Indes];
				gs.typeOfSeniority = MenuLv2Id[MenuLv1Indes][MenuLv2Indes];
			} else if(type == 2){
				// Column 1 of the container row holds the activity type and column 0 holds its id,
				// both parsed from strings, so a non-numeric entry throws NumberFormatException.
				// The indexes come from the menu returned by getPayGoodsMenu, which need not be
				// this object.
				gs.gameWorld.activityType = Byte.parseByte(gs.gameWorld.Activity_Container[gs.gameWorld.getPayGoodsMenu().MenuLv1Indes][gs.gameWorld.getPayGoodsMenu().MenuLv2Indes][1]);
				gs.gameWorld.activityId = Integer.parseInt(gs.gameWorld.Activity_Container[gs.gameWorld.getPayGoodsMenu().MenuLv1Indes][gs.gameWorld.getPayGoodsMenu().MenuLv2Indes][0]);
				// Ids 0, 1 and 2 send a question request, 4 sends a list request for activityId,
				// and 5 sends a draw request with the level-two id. Any other id sends nothing.
				if(MenuLv1Id[MenuLv1Indes]== 0){
					gs.gameWorld.SendActivity_Question_Message();
				}else if(MenuLv1Id[MenuLv1Indes] == 1){
					gs.gameWorld.SendActivity_Question_Message();
				}else if(MenuLv1Id[MenuLv1Indes]==2){
					gs.gameWorld.SendActivity_Question_Message();
				}else if(MenuLv1Id[MenuLv1Indes]==4){
					gs.gameWorld.SendActivity_List_Message(gs.gameWorld.activityId);
				}else if(MenuLv1Id[MenuLv1Indes]==5){
					gs.gameWorld.SendActivity_Draw_Gambling_Message(MenuLv2Id[MenuLv1Indes][MenuLv2Indes]);
				}
				
			}else if(type == 3){
				// Same flag bits as a level-one selection, read from the level-two flag row.
				if((MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]>>4&0x01)==1){
					gs.gameWorld.commMenuOn=false;
				}
				if((MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]>>2&0x01)==1){
					gs.gameWorld.sendcommMenuActionMessage(true, MenuLv2Id[MenuLv1Indes][MenuLv2Indes],(byte)(MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]&0x01));
				}
			}
		}
	}
	
	/**
	 * Drives the UI_Menu in gs.menu. At viewState 0, i is the level-one choice and the branches
	 * match processEventState0, except that a submenu replaces gs.menu with a new UI_Menu and
	 * increments viewState. At viewState 1, i is ignored and the choice comes from
	 * gs.menu.getCommand().
	 */
	public void processEvent(int i) {
		if (viewState == 0) {
			MenuLv1Indes = (byte)i;
			if (MenuLv1Indes == -1) {
			} else if(MenuLv1Indes == -2){
				if(type == 3){
					if((MenuLv1LoadId[gs.menu.index]>>5&0x01)==1){
						gs.gameWorld.commMenuOn=false;
					}
					if((MenuLv1LoadId[gs.menu.index]>>3&0x01)==1){
						gs.gameWorld.sendcommMenuActionMessage(false, MenuLv1Id[gs.menu.index],(byte)(MenuLv1LoadId[gs.menu.index]>>1&0x01));
					}
				}else{
					if(gs.gameWorld.npcOrMenuPay == 2){
						gs.setState((byte) 11, false);
					}else{
						gs.setState((byte) 17, true);
					}
					gs.gameWorld.npcOrMenuPay = 2;
				}
			} else if (MenuLv1Next[MenuLv1Indes] == -1) {
				if (MenuLv1Id[MenuLv1Indes] != -100) {
					if (type == 0) {
						gs.gameWorld.sendGetGoodsPayMessage(MenuLv1Id[MenuLv1Indes],(byte)0);
						gs.goodsPayTitle = MenuLv1[MenuLv1Indes];
					} else if (type == 1) {
						gs.gameWorld.sendSeniorityListMessage(MenuLv1Id[MenuLv1Indes],(byte)101, (byte)0);
						gs.str_TitleOfSeniority = MenuLv1[MenuLv1Indes];
						gs.typeOfSeniority = MenuLv1Id[MenuLv1Indes];
					} else if (type == 2) {
						if(MenuLv1Id[MenuLv1Indes]==6){
							gs.gameWorld.requestGameBulletin((byte)6);
						}else if(MenuLv1Id[MenuLv1Indes]==3){
							gs.InitActivityTakeOut();
						}
					}else if(type==3){
						if((MenuLv1LoadId[MenuLv1Indes]>>4&0x01)==1){
							gs.gameWorld.commMenuOn=false;
						}
						if((MenuLv1LoadId[MenuLv1Indes]>>2&0x01)==1){
							gs.gameWorld.sendcommMenuActionMessage(true, MenuLv1Id[MenuLv1Indes],(byte)(MenuLv1LoadId[MenuLv1Indes]&0x01));
						}
					}
				} else {
					if(type==3){
						if((MenuLv1LoadId[MenuLv1Indes]>>5&0x01)==1){
							gs.gameWorld.commMenuOn=false;
						}
						if((MenuLv1LoadId[MenuLv1Indes]>>3&0x01)==1){
							gs.gameWorld.sendcommMenuActionMessage(false, MenuLv1Id[MenuLv1Indes],(byte)(MenuLv1LoadId[MenuLv1Indes]>>1&0x01));
						}
					}else{
						gs.setState((byte) 11, false);
					}
				}
			} else {

				gs.menu = null;
				gs.menu = new UI_Menu(MenuLv2[MenuLv1Indes]);
				viewState++;
				MenuLv2Indes = 0;
				
				if(type==2){
					gs.gameWorld.activityType = (byte) MenuLv1Id[MenuLv1Indes];
				}
			}
		} else if(viewState == 1){
			MenuLv2Indes = (byte) gs.menu.getCommand();
			if (MenuLv2Indes == -1) {
			} else if (MenuLv2Indes == -2) {
				// Back from level two rebuilds the level-one menu and moves its highlight back to
				// the entry that was opened.
				gs.menu = null;
				gs.menu = new UI_Menu(MenuLv1);
				gs.menu.index = MenuLv1Indes;
				viewState--;
			} else {
				if (type == 0) {
					gs.gameWorld.sendGetGoodsPayMessage(MenuLv2Id[MenuLv1Indes][MenuLv2Indes], (byte)0);
					gs.goodsPayTitle = MenuLv2[MenuLv1Indes][MenuLv2Indes];
				} else if (type == 1) {
					// The second argument here is Defaults.linesOfScreen, where processEventState1
					// passes 101.
					gs.gameWorld.sendSeniorityListMessage(MenuLv2Id[MenuLv1Indes][MenuLv2Indes],Defaults.linesOfScreen, (byte)0);
					gs.str_TitleOfSeniority = MenuLv2[MenuLv1Indes][MenuLv2Indes];
					gs.typeOfSeniority = MenuLv2Id[MenuLv1Indes][MenuLv2Indes];
				} else if(type == 2){
					gs.gameWorld.activityType = Byte.parseByte(gs.gameWorld.Activity_Container[gs.gameWorld.getPayGoodsMenu().MenuLv1Indes][gs.gameWorld.getPayGoodsMenu().MenuLv2Indes][1]);
					gs.gameWorld.activityId = Integer.parseInt(gs.gameWorld.Activity_Container[gs.gameWorld.getPayGoodsMenu().MenuLv1Indes][gs.gameWorld.getPayGoodsMenu().MenuLv2Indes][0]);
				                                    
					if(MenuLv1Id[MenuLv1Indes]== 0){
						gs.gameWorld.SendActivity_Question_Message();
					}else if(MenuLv1Id[MenuLv1Indes] == 1){
						gs.gameWorld.SendActivity_Question_Message();
					}else if(MenuLv1Id[MenuLv1Indes]==2){
						gs.gameWorld.SendActivity_Question_Message();
					}else if(MenuLv1Id[MenuLv1Indes]==4){
						gs.gameWorld.SendActivity_List_Message(gs.gameWorld.activityId);
					}else if(MenuLv1Id[MenuLv1Indes]==5){
						gs.gameWorld.SendActivity_Draw_Gambling_Message(MenuLv2Id[MenuLv1Indes][MenuLv2Indes]);

					}
					
				}else if(type == 3){
					if((MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]>>4&0x01)==1){
						gs.gameWorld.commMenuOn=false;
					}
					if((MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]>>2&0x01)==1){
						gs.gameWorld.sendcommMenuActionMessage(true, MenuLv2Id[MenuLv1Indes][MenuLv2Indes],(byte)(MenuLv2LoadId[MenuLv1Indes][MenuLv2Indes]&0x01));
					}
				}
			}
		} 
			
		// Clears the command on whichever menu is current after the switch, and skips this when
		// there is none.
		if(gs.menu!=null){
			gs.menu.clearCommand();
		}
	}

	public void keyPressed(int keyCode) {
		
	}

	public void pointerEvent() {
		
	}

	public void draw(GL10 gl) {
		
	}

}
