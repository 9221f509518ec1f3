/*
 * Builds and runs a chat pop-up menu that offers actions on another player named in a chat
 * message. init lays out a close button, a paged label list of the given strings and a red title,
 * and refreshView swaps only the label list. doEvent reads the chat message and target name from
 * the linked UI_LIAOTIAN, then, depending on the stored view state, sends requests through
 * GameWorld or GameScreen. setUI_LiaoTian must be called before any event arrives.
 */
package com.evvevia.functionUI;

import android.widget.EditText;

import com.evvevia.game.ChatMessage;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class UI_LIAOTIAN_Menu extends GameUi{
	
	/**
	 * These values follow the order of playerFunctionView, so each constant is also an index into
	 * that array.
	 */
	public static final byte PLAY_CHAKANZHUANGBEI = 0; // 查看装备
	public static final byte PLAY_CHAKANFABAO = 1; // 查看法宝
	public static final byte PLAY_CHAKANZUOQI = 2; // 查看座骑
	public static final byte PLAY_CHAKANBAGUA = 3; // 查看八卦
	public static final byte PLAY_CHAKANSHENWEI = 4; // 查看神位
	public static final byte PLAY_CHAKANLIANHUN = 5; // 查看炼魂
	public static final byte PLAY_CHAKANWUXING = 6; // 查看五行
	
	/**
	 * Label ids start at ID_LABLE + 1 = 4, above the ids of the exit button (0), the title (2) and
	 * the list itself (3).
	 */
	private final byte ID_LABLE = 3;
	private final byte EXIT = 0,  TITLE = 2;
	private  int[] id_lables;
	private UI_LIAOTIAN liaoTian;
	private GameScreen screen;
	private GameWorld gameWorld;
	public EditText lianTian_EditText;
    private String[] playerFunctionView= {"查看装备", "查看法宝", "查看坐骑", "查看八卦", "查看神位", "查看炼魂", "查看五行"};
    /**
     * Picks the branch of doEvent that handles a selection: 1 runs the player action list, 2 only
     * forwards to the intro display, and 3 treats labels as goods or cimelia entries. Any other
     * value, such as the 0 set on a title press, ignores selections.
     */
    private int viewStateOfDialog;
	public UI_LIAOTIAN_Menu(AbstractView gs, int x, int y, int w, int h, int id, int layer, String name) {
		super(gs, x, y, w, h, id, layer, name);
		// The cast requires gs to be a GameScreen, otherwise construction throws
		// ClassCastException.
		screen = (GameScreen)gs;	
		gameWorld = screen.gameWorld;
	}
	
	public void setUI_LiaoTian(UI_LIAOTIAN liaotian){
		this.liaoTian = liaotian;
	}
	
	public void init(String[] str, String Name ,int viewState, byte[] Color) {
		viewStateOfDialog=viewState;
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),EXIT,
				pointer_layer);
		// With a null str, only the exit button is added, and no list or title is created.
		if (str != null) {
			
			id_lables = new int[str.length];
			for (int i = 0; i < str.length; i++) {
				id_lables[i] = i+ID_LABLE+1;
			}
			// The list starts 105 units down and leaves 40 at the bottom, so for h = 400 it gets
			// 255 units of height before dip conversion.
			int icon_y = 105;
			UI_PageLable lable = new UI_PageLable(this);
			lable.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX),
					Utils.getDip(icon_y), Utils.getDip(w - Defaults.HalfScreen_StartX*2), Utils
							.getDip(h - icon_y -40), ID_LABLE, pointer_layer, true,true);
			lable.setSelfProperty(51, str, id_lables,true, Utils
					.getDip(w - Defaults.HalfScreen_StartX*2),51,Color);
			lable.setBtnBack("dg/bq_01.n", "dg/bq_02.n");
			addNewView(lable);
			UI_StringItem strintItem = new UI_StringItem(this);
			strintItem.setItemProperty(Utils.getDip(136), Utils.getDip(40),
					Utils.getDip(175), Utils.getDip(24), TITLE, pointer_layer, false,
					false);
			strintItem.setSelfProperty(Name, 0xFFFF0000, true, false,
					-1, false);
			strintItem.setBackImage((GLClip) null);
			addNewView(strintItem);			
		}
	}

	/**
	 * 刷新
	 */
	public void refreshView(String[] str,int viewState, byte[] Color) {
		viewStateOfDialog=viewState;
		// Removing the old list by its id first keeps exactly one list view, while the exit button
		// and title from init stay in place.
		delViewById(ID_LABLE);
		if (str != null) {
			
			id_lables = new int[str.length];
			for (int i = 0; i < str.length; i++) {
				id_lables[i] = i+ID_LABLE+1;
			}
			int icon_y = 105;
			UI_PageLable lable = new UI_PageLable(this);
			lable.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX),
					Utils.getDip(icon_y), Utils.getDip(w - Defaults.HalfScreen_StartX*2), Utils
							.getDip(h - icon_y -40), ID_LABLE, pointer_layer, true,true);
			lable.setSelfProperty(51, str, id_lables,true, Utils
					.getDip(w - Defaults.HalfScreen_StartX*2),51,Color);
			lable.setBtnBack("dg/bq_01.n", "dg/bq_02.n");
			addNewView(lable);			
		}
	}
	/**
	 * 监听
	 */
	@Override
	public void doEvent(int eventType, int id, int index) {
		// Both values come from the linked UI_LIAOTIAN and are read on every event, so a missing
		// setUI_LiaoTian call causes a NullPointerException here.
		ChatMessage chat=liaoTian.chat;
		String otherName=liaoTian.chatToName;
		if (eventType==14){
			this.closeSelf();
		}else if(eventType == 13){
			if(viewStateOfDialog==1){

				// This undoes the id offset, so label i gives index i, for example id 7 gives 3.
				// The list's own id gives -1, which is skipped, and the title gives -2.
				byte tempLableIndex = (byte) (id - ID_LABLE-1);
				if(tempLableIndex!=-1){
					if (tempLableIndex == -2){
						viewStateOfDialog=0;
					}else if(tempLableIndex==0){
						// When the layer value equals 55, only a message is shown instead of
						// sending the view request.
						if(GameScreen.LIAOTIAN_LAYER==55){
							gameWorld.addmsg("死亡状态不可执行此操作");
						}else{
							gameWorld.sendViewOtherPlayerInfoMessage(otherName,chat.spriteId,(short)chat.spriteLevel,(byte)2,true);
						}
					}else if(tempLableIndex==1){
						this.closeSelf();
							screen.sprite_id=chat.spriteId;
							screen.siliaoName=otherName;
							screen.chatType = 1;
							screen.initLiaoTian(true);
					}else if(tempLableIndex==2){
						gameWorld.sendAddFriendMessage(true, otherName,false);
					}else if(tempLableIndex==3){
						gameWorld.sendAddPlayerInTeamMessage(otherName);
					}else if(tempLableIndex==4){
						gameWorld.sendAddBlackListMessage(true,otherName,false);
					}else if(tempLableIndex==5){
						gameWorld.gang.send_GANG_INVITE_Message(otherName);
					}else if(tempLableIndex==6){
						gameWorld.sendQuestTradeMessage(otherName);
					}else if(tempLableIndex==7){
						// This maps chat types to setting slots: 5→0, 6→1, 3→2, 2→3, 4→4. Any
						// other type stays -1 and is reported as a channel that cannot be blocked.
						byte setIndex=-1;
						if (chat.type == 5)
							setIndex = 0;
						else if (chat.type == 6)
							setIndex = 1;
						else if (chat.type == 3)
							setIndex = 2;
						else if (chat.type == 2)
							setIndex = 3;
						else if (chat.type == 4) {
							setIndex = 4;
						}
						if (setIndex != -1) {
							// The change is sent only when this check passes, otherwise the user
							// is told the channel is already blocked.
							if (Defaults.testOpenSystemSet((byte) 1, setIndex)) {
								gameWorld.sendSystemSetChangeMessage((byte) 1, setIndex);
								gameWorld.addmsg("屏蔽"+ Defaults.sysSetList[1][0][setIndex] +"频道");
							}else{
								gameWorld.addmsg("已经屏蔽过该频道");
							}

						} else {
							gameWorld.addmsg("此频道不能屏蔽");
						}
					}else if(tempLableIndex==8){
						// This reloads the list with the message's item strings and switches to
						// state 3, so the next selection is handled as an item lookup.
						refreshView(chat.HString,3,chat.color);
					}else if(tempLableIndex==9){
						this.closeSelf();
					}
				}
			}else if(viewStateOfDialog==2){
				if(gameWorld.showIntro){
					screen.pressedFBagCanShowIntro();
				}
			}else if(viewStateOfDialog==3){
				byte tempLableIndex = (byte) (id - ID_LABLE-1);
				if(tempLableIndex!=-1){
					if(tempLableIndex==-2){
						this.closeSelf();
					}else{ 
						// Goods come first in the list and cimelia entries follow. With goodsSize
						// 2, index 3 maps to cimelia entry 1.
						if(tempLableIndex>chat.goodsSize-1){
							if(chat.cimeliaSize>0){
								gameWorld.getFabaoPackFromPack=true;
								int temp_index = tempLableIndex-chat.goodsSize;
								gameWorld.sendFaBaoPackMessage((byte)2,chat.cimeliaRoleId[temp_index],chat.cimeliaGridId[temp_index]);
							}
						}else{
							// This stores the item's name, icon, color, level limit and bind flag
							// in GameWorld for the intro display, next to the detail request.
							gameWorld.sendGoodsDetailOhterOneMessage(chat.goods[tempLableIndex].type,chat.spriteId,chat.goodsId[tempLableIndex]);
							gameWorld.questGoodsShowIntroName=chat.goods[tempLableIndex].getName();
							gameWorld.questGoodsShowIntroIconId=chat.goods[tempLableIndex].iconId;
							gameWorld.questGoodsShowIntroColor=chat.goods[tempLableIndex].color;
							gameWorld.questGoodsShowlimitLevel=chat.goods[tempLableIndex].limitUseLevel;
							gameWorld.questGoodsShowBind = chat.goods[tempLableIndex].binded;
							GameScreen.showEquipmentIntroIndex=0;
							gameWorld.getOneGoodIcon(chat.goods[tempLableIndex].type,chat.goods[tempLableIndex].iconId);
						}
					}
				}
			}
		}
	}
	
	/**
	 * This returns a prefix of playerFunctionView based on level: below 50 gives 4 entries, below
	 * 60 gives 5, below 70 gives 6, and 70 or higher gives all 7.
	 */
	private String[] getRoleFunctionViewList(int level){
		int length = 0;
		if(level<50){
			length = playerFunctionView.length-3;
		}else if(level<60){
			length = playerFunctionView.length-2;
		}else if(level<70){
			length = playerFunctionView.length-1;
		}else{
			length = playerFunctionView.length;
		}
		String[] temp_roleFunctionList=new String[length];
		for(int i=0;i<temp_roleFunctionList.length;i++){
			temp_roleFunctionList[i] = playerFunctionView[i];
		}
		return temp_roleFunctionList;
	}
}
