/*
 * Builds a half-screen quest detail panel with a title bar, a close button, a description text box
 * and, when the game world holds reward names, a reward list and an optional action button.
 * initXiangQing must run after construction, because it is where gameScreen is set, and doEvent
 * and alertConfirmed use that field. Taps come through doEvent: event type 14 closes the panel,
 * type 13 on the action button accepts, delivers or abandons the quest, and other types on the
 * reward list select a reward row. rlIndex, bingoIndex and rlSelected carry the chosen reward from
 * list taps to the deliver message.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TagString;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_QuestDetail extends GameUi {
	/**
	 * Stays null until initXiangQing casts the owning view to GameScreen.
	 */
	private GameScreen gameScreen;
	
	private final byte TEXTBOX_RENWU_XIANGQING			= 0;
	private final byte TEXTBOX_RENWU_XIANGQING_LAYER	= 0;
	private final byte EXIT_XIANGQING					= 1;
	private final byte EXIT_XIANQING_LAYER				= 1;
	private final byte TITLEBAR_XIANGQING				= 2;
	private final byte TITLEBAR_XIANGQING_LAYER			= 0;
	
	/**
	 * The list and button ids are matched against eventId in doEvent.
	 */
	private final byte ID_REWARDS_LIST					= 24;
	private final byte LAYER_REWARDS_LIST				= 2;
	
	private final byte JIEQU_BUTTON						= 52;
	private final byte JIEQU_BUTTON_LAYER				= 1;
	private UI_ItemList rlList = null;
	/**
	 * Per reward row, 1 means the row reacts to taps and 0 means it is ignored.
	 */
	private int[] rlIndex;					
	/**
	 * Per reward row, the row's position among item rewards, counted from 0; rows that are not
	 * items hold 0.
	 */
	private int[] bingoIndex;
	/**
	 * Starts at 0, so delivering without tapping a row sends choice 0.
	 */
	private int rlSelected = 0;						//选中了哪个
	/**
	 * Copied only when the action button is created; otherwise it stays 0 and no button action in
	 * doEvent matches.
	 */
	private int renwuFlag = 0;
	
	/**
	 * Lays out the child views from des and from the reward arrays in gameScreen.gameWorld; it
	 * expects vs to be a GameScreen.
	 */
	public void initXiangQing(String des){
		gameScreen = (GameScreen)vs;
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(136), Utils.getDip(40), Utils.getDip(175), Utils.getDip(24),
				TITLEBAR_XIANGQING, TITLEBAR_XIANGQING_LAYER, false, false);
		titlebar.setScrollTitle(gameScreen.xiangqingTitle, -14592);
		addNewView(titlebar);
		
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W),
				Utils.getDip(Defaults.CLOSE_W), EXIT_XIANGQING, EXIT_XIANQING_LAYER, false,true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UI_TagString ts = new UI_TagString(this);
		ts.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(105), Utils.getDip(400-Defaults.HalfScreen_StartX*2), Utils.getDip(135), TEXTBOX_RENWU_XIANGQING, TEXTBOX_RENWU_XIANGQING_LAYER, true,true);
		ts.init(des);
		ts.drawLine = false;
		addNewView(ts);
		
	  	// Without reward names, no reward list, header or action button is created.
	  	if(gameScreen.gameWorld.renWuJiangLiName != null){
		  	rlList = new UI_ItemList(this);
		  	// Each reward row has three single-item columns: label or icon, value or name, and a
		  	// selection tag.
		  	UI_Item[][][] rlItems = new UI_Item[gameScreen.gameWorld.renWuJiangLiName.length][3][1];
		  	rlIndex = new int[gameScreen.gameWorld.renWuJiangLiName.length];
		  	bingoIndex = new int[gameScreen.gameWorld.renWuJiangLiName.length];
		  	int loop = 0;
		  	
			int rlListX = Defaults.HalfScreen_StartX; 
			// The list starts 26 units below the reward header placed at 253.
			int rlListY = 253+26;
			int rlListW = 330;
			int rlListH = 96;
			// The column widths sum to 312, which fits inside the list width of 330.
			int[] rlItemW = new int[3];	
			rlItemW[0] = 70;
			rlItemW[1] = 190;
			rlItemW[2] = 52;
			
			int rlItemH = 24;
			UI_StringItem rString = new UI_StringItem(this);
		  	rString.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(253), Utils.getDip(400), Utils.getDip(24), (byte)11, 0, false,false);
		  	rString.setSelfProperty("任务奖励：", 0xff00ffff, true,false, -1, false);
		  	rString.setBackImage((GLClip)null);
		  	addNewView(rString);
		  	
		  	for(int i=0;i<gameScreen.gameWorld.renWuJiangLiName.length;i++){
		  		// The first wenAndWu[0] entries are matched by their label string, and the
		  		// remaining entries are treated as item rewards.
		  		if(i<gameScreen.gameWorld.wenAndWu[0]){
		  			rlItems[i][0][0] = new UI_Item();
					rlItems[i][1][0] = new UI_Item();
					rlItems[i][2][0] = new UI_Item();
					
					// Labels must match exactly, including the trailing full-width colon; an
					// unmatched label hits continue, so its rlIndex and bingoIndex keep the array
					// default of 0.
					if(gameScreen.gameWorld.renWuJiangLiName[i].equals("金钱：")){
						rlItems[i][0][0].initText("金钱:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initMoney(gameScreen.gameWorld.renWuJiangLiInt[i][0]);
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("工资：")){
						rlItems[i][0][0].initText("工资:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initWage(gameScreen.gameWorld.renWuJiangLiInt[i][0],(byte)-3);
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("元宝：")){
						rlItems[i][0][0].initText("元宝:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initWage(gameScreen.gameWorld.renWuJiangLiInt[i][0],(byte)-2);
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("称号：")){
						rlItems[i][0][0].initText("称号:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(gameScreen.gameWorld.renWuJiangLiTitle, 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("功勋：")){
						rlItems[i][0][0].initText("功勋:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("帮派贡献：")){
						rlItems[i][0][0].initText("帮贡:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("经验：")){
						rlItems[i][0][0].initText("经验:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("帮派资金：")){
						rlItems[i][0][0].initText("帮资:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("姻缘值：")){
						rlItems[i][0][0].initText("姻缘:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
						
					}else if(gameScreen.gameWorld.renWuJiangLiName[i].equals("魂气：")){
						rlItems[i][0][0].initText("魂气:", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						rlItems[i][1][0].initText(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][0]), 0xffffffff, Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
					}else{
						continue;
					}
					rlIndex[i] = 0;
					bingoIndex[i] = 0;
		  		}else{
		  			rlItems[i][0][0] = new UI_Item();
					rlItems[i][1][0] = new UI_Item();
					rlItems[i][2][0] = new UI_Item();
					int imgWH = 22;
					// A non-negative field 0 is passed as the item type, and field 2 is both the
					// icon request argument and, as a string, the iconHash key; if no icon is
					// found, the first column gets a blank text instead.
					if(gameScreen.gameWorld.renWuJiangLiInt[i][0]>=0){
						gameScreen.gameWorld.getOneGoodIcon((byte)gameScreen.gameWorld.renWuJiangLiInt[i][0],(short)gameScreen.gameWorld.renWuJiangLiInt[i][2]);
						GLClip icon = (GLClip)gameScreen.gameWorld.iconHash.get(String.valueOf(gameScreen.gameWorld.renWuJiangLiInt[i][2]));
						if (icon == null) {
							rlItems[i][0][0].initText(" ", 0xffffffff, Utils.getDip(rlItemW[0]), Utils.getDip(rlItemH));
						} else {
							icon = GUtils.getBigImg(icon,imgWH,imgWH);
							rlItems[i][0][0].initImg(icon, false);
						}
						// The quantity suffix appears only when field 3 is above 1; for example, a
						// count of 3 gives the name followed by " x 3".
						String str = gameScreen.gameWorld.renWuJiangLiName[i]+(gameScreen.gameWorld.renWuJiangLiInt[i][3]>1?" x "+gameScreen.gameWorld.renWuJiangLiInt[i][3]:"");
						// Field 4 indexes QUALITYCOLOR, and OR-ing with 0xff000000 forces a fully
						// opaque colour.
						rlItems[i][1][0].initText(str, 0xff000000|CommonConstants.QUALITYCOLOR[gameScreen.gameWorld.renWuJiangLiInt[i][4]], Utils.getDip(rlItemW[1]), Utils.getDip(rlItemH));
						
						// Only rows with field 5 equal to 1 show the tag, but both branches make
						// the row tappable.
						if(gameScreen.gameWorld.renWuJiangLiInt[i][5] == 1){
							rlItems[i][2][0].initText("[选择]", 0xfff9df00, Utils.getDip(rlItemW[2]), Utils.getDip(rlItemH));
							rlIndex[i] = 1;
						}else{
							rlIndex[i] = 1;
						}
						// loop numbers item rows in order; for example, with wenAndWu[0] = 2 and
						// item rows at 2 and 3, bingoIndex[2] = 0 and bingoIndex[3] = 1.
						bingoIndex[i] = loop;
						loop ++;
					}else if(gameScreen.gameWorld.renWuJiangLiInt[i][0] == -1){
						rlIndex[i] = 0;
						bingoIndex[i] = 0;
					}else if(gameScreen.gameWorld.renWuJiangLiInt[i][0] == -2){
						rlIndex[i] = 0;
						bingoIndex[i] = 0;
					}
		  		}
		  	}
			rlList.setItemProperty(Utils.getDip(rlListX), Utils.getDip(rlListY), Utils.getDip(rlListW), Utils.getDip(rlListH),
					ID_REWARDS_LIST,LAYER_REWARDS_LIST, true,true);
			rlList.setSelfProperty(rlItems, rlItemW, rlItemH);
			addNewView(rlList);
			
			
			// The button appears only for these three flag values, and its label depends on which
			// one is set.
			if(gameScreen.renwuFlag == -2 ||gameScreen.renwuFlag == -4|| gameScreen.renwuFlag == -1111){
				UI_Button button2 = new UI_Button(this);
				button2.setItemProperty(Utils.getDip(this.w-180), Utils.getDip(this.h - 85), Utils.getDip(130), Utils.getDip(40), JIEQU_BUTTON, JIEQU_BUTTON_LAYER, false,true);
				if(gameScreen.renwuFlag == -2){
					button2.setSelfProperty("接取", 0xffffff00);
				}else if(gameScreen.renwuFlag == -4){
					button2.setSelfProperty("提交", 0xffffff00);
				}else if(gameScreen.renwuFlag == -1111){
					button2.setSelfProperty("放弃", 0xffffff00);
				}
				button2.echoEnd = false;
				addNewView(button2);
				// Keeping a copy means doEvent acts on the mode that held when the panel was
				// built, even if gameScreen.renwuFlag changes later.
				renwuFlag = gameScreen.renwuFlag;
			}
	  	}
	}
	
	public UI_QuestDetail(AbstractView vs, int x, int y, int w, int h, int id, int layer) {
		super(vs, x, y, w, h, id, layer,"dg/half-npcquest.n");
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	@Override
	public void update() {
		super.update();
	}
	@Override
	public void doEvent(int eventType, int eventId, int eventListIndex) {
		// Event type 14 closes the half screen without sending anything.
		if(eventType == 14){
			gameScreen.closeHalfScreen();
		}else if(eventType == 13){
			// Only list index 0 of the action button triggers an action.
			if (eventId == JIEQU_BUTTON && eventListIndex == 0) {
				if(renwuFlag == -2){		//接取
					gameScreen.gameWorld.sendGetMissionMessage(gameScreen.gameWorld.choicedFunctionNPCId,gameScreen.gameWorld.selectMissionId);
					closeSelf();
					gameScreen.closeScreenUI(4);
					gameScreen.closeHalfScreen();
				}else if(renwuFlag == -4){	//提交
					
					// rlSelected is sent narrowed to a byte; the screen flag is then reset to -2
					// before this panel and screen UI 4 are closed.
					gameScreen.gameWorld.sendDeliverMissionMessage(gameScreen.gameWorld.choicedFunctionNPCId,gameScreen.gameWorld.selectMissionId,(byte)rlSelected);
					gameScreen.renwuFlag = -2;
					closeSelf();
					gameScreen.closeScreenUI(4);
					gameScreen.closeHalfScreen();
				}else if(renwuFlag == -1111){	//放弃
					// Abandoning only raises a confirmation alert with this panel as listener; the
					// give-up message is sent from alertConfirmed.
					FrontAlertMessage fa = new FrontAlertMessage();
					fa.alert = "您将要放弃该任务，是否确定？";
					fa.type = -1;
					fa.menu_type = 0;
					gameScreen.addAlertOnScreen(fa, this);
				}
			}	
		}else{
			// Any event type other than 13 or 14 that carries the list id is treated as a row tap.
			if (eventId == ID_REWARDS_LIST) {
				int index = rlList.getSelected();
				Log.i("nani", String.valueOf(index));
				// Out-of-range indexes and rows marked 0 in rlIndex are ignored.
				if (index >= 0 && index < rlIndex.length && rlIndex[index] == 1) {
					// The previous highlighted line is read before the new one is set, so the
					// comparison below can detect a repeated tap.
					int last = rlList.getShowLineSelected();
					rlList.setShowLineSelected(index);
					rlSelected = bingoIndex[index];
					Log.i("nani", "选中物品：索引为" + index + ",真为" + bingoIndex[index]);
					// a second tap on the already selected reward requests its details
					if (index == last) {	
						gameScreen.gameWorld.sendGoodsDetailMessage((byte)6,(byte)bingoIndex[index],gameScreen.gameWorld.selectMissionId);
						Log.i("nani", "获得详情：索引为" + index + ",真为" + bingoIndex[index]);
						// Fields 2, 4, 0, 6 and 7 of the tapped row are copied into the game world
						// for the detail display, with field 6 equal to 1 meaning bound.
						gameScreen.gameWorld.questGoodsShowIntroIconId =gameScreen.gameWorld.renWuJiangLiInt[index][2];
						gameScreen.gameWorld.questGoodsShowIntroName = gameScreen.gameWorld.renWuJiangLiName[index];
						gameScreen.gameWorld.questGoodsShowIntroColor = gameScreen.gameWorld.renWuJiangLiInt[index][4];
						gameScreen.gameWorld.questGoodsShowIntroType = (byte)gameScreen.gameWorld.renWuJiangLiInt[index][0];
						gameScreen.gameWorld.questGoodsShowBind =gameScreen.gameWorld.renWuJiangLiInt[index][6]==1? true:false;
						gameScreen.gameWorld.questGoodsShowlimitLevel =(short)gameScreen.gameWorld.renWuJiangLiInt[index][7];
					} 
				}
			}
		}
	}
	
	@Override
	public void release() {
		// Only the list and its row flags are cleared here before the base class releases the
		// rest.
		rlList = null;
		rlIndex = null;
		super.release();
	}

	@Override
	public void alertConfirmed(int type) {
		// The abandon alert is the only alert this class raises, so a confirmation sends the
		// give-up message and resets the screen flag to -2.
		super.alertConfirmed(type);
		gameScreen.gameWorld.sendGiveUpRoleQuestMessage(gameScreen.gameWorld.selectMissionId);
		gameScreen.renwuFlag = -2;
	}
}
