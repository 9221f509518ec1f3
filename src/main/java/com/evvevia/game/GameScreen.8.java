package com.evvevia.game;

import com.evvevia.common.CommList;
import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.Menu_BattleFileld;
import com.evvevia.functionUI.Npc_BaoShiHeCheng_Menu;
import com.evvevia.functionUI.RoleAttribute;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.functionUI.View_NPCGoodsStore;
import com.evvevia.functionUI.View_Player_Trade;
import com.evvevia.functionUI.View_Question;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.quest.RoleQuest;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_List;
import com.evvevia.view.AbstractView;
import com.evvevia.view.UIFrame;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText {
	public String[] chatContentArray;
	
	public String[] battleHorseListNames;	//战马的名称列表

	//是否具有半屏界面
	public boolean halfScreenMenu;

	public FormContr formcont;

	/** 是否需要刷新包裹 */
	public boolean isRefresh;

	public void rushWeiJieList() {
		int[] KeyColor = { -14592 };
		// missionList[i][3] is the key into questList.
		this.missionList = gameWorld.refreshWeiJieMession();
		if (missionList != null) {
			for (int i = 0; i < missionList.length; i++) {
				RoleQuest rq = (RoleQuest) gameWorld.roleWeiJieQuestList.questList
						.get(missionList[i][3]);
				if (rq.KeyName != null && rq.KeyName.length > 0) {
					// Colors are rebuilt for every quest from its KeyNameType. A type with no
					// branch leaves its entry 0.
					KeyColor = new int[rq.KeyName.length];
					for (int n = 0; n < KeyColor.length; n++) {
						if (rq.KeyNameType[n] == 1) {
							KeyColor[n] = 2883383;
						} else if (rq.KeyNameType[n] == 2) {
							KeyColor[n] = 16777215;
						} else if (rq.KeyNameType[n] == 3) {
							KeyColor[n] = 16731169;
						} else if (rq.KeyNameType[n] == 4) {
							KeyColor[n] = 16731169;
						} else if (rq.KeyNameType[n] == 5) {
							KeyColor[n] = 16776960;
						}
						else if (rq.KeyNameType[n] == -1) {
							KeyColor[n] = 8947848;
						}
					}
				}
			}
		}
	}

	public void openNpcList() {
		// Nothing is added while missionColor is null. The prompt text depends on isTransfer.
		if (missionColor != null) {
			if (isTransfer) {
				addOptionWithLabel("请选择想要传送到目标，不过这会消耗你一个引路石哟。",
						missionColor, null);
			} else {
				addOptionWithLabel("请选择想要寻径的目标，你会自动行走到目标NPC身边呢。",
						missionColor, null);

			}
		}
	}

	public void cleanEnemyList() {
	}

	public UI_List getListOfFriendAndBlack(byte ID) {
		return null;
	}

	public void deleteEnemyFromList() {
		// The relation view refreshes only when a deletion is pending and friendsList is empty.
		if (isDeleteEnemy && gameWorld.friendsList.size() <= 0) {
			((Society_Relation_Menu) getUiById(-30)).refrushEmenyView();
		}
	}
	
	public void initBaoShiChaiJie(byte[] colorHoles) {

	}

	public void releaseChaijie() {

	}

	public void initXiangQianByBin(byte[] colorOfHole) {

	}
	
	public boolean isMultipleSelect() {
		return false;
	}

	public void clearSelectItemsOfSellToNpc() {

	}

	public void removeSelectedItems(RoleGoods[] roles) {

	}

	public void clearSelectedItemsFlog(RoleGoods[] roles) {

	}

	public void reSetGoodsFlogOfDIALOG_AUCTION_SALE() {
		getAuctionSale().clearGoodToSale();
	}

	// 包裹部分
	public void initFabao() {
		USER_PACK user_pack = (USER_PACK) getUiById(-30);
		if (user_pack != null)
			user_pack.initFaBao();
	}

	/** 法宝显示更新 */
	public void refreshFaBaoQiangHua(FaBao fabao) {
		USER_PACK user_pack = (USER_PACK) getUiById(-30);
		if (user_pack != null) {
			isRefresh = true;
			user_pack.refreshFaBaoQiangHua(fabao);
		}
	}

	// 交易部分

	public void addMyTradeGood(RoleGoods roleGoods) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.addMyTradeGood(roleGoods);
	}

	public void addAnotherTradeGoods(RoleGoods t) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.addAnotherTradeGoods(t);
	}

	public void closeTradeView() {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null) {
			// The attached form is closed and cleared before the trade view, and only while the
			// trade view is open.
			if (formcont != null) {
				formcont.closeSelf();
				formcont=null;
			}
			view.closeSelf();
		}
	}

	public void setTradeMoney() {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.setTradeMoney(chatContentArray);
	}

	public void setAnotherMoney(long number) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.setAnotherTradeMoney(number);
	}

	public void clearAnotherPlayerOneGoods(byte index) {
	}

	public void refreshDepotSize() {
	}

	public void clearAnotherPlayerAllTradeGoods() {
	}

	public void refreshSkillList() {
	}

	public void functionReadyFaBaoSkill() {
		// Assumes a fabao is on the body; an index of -1 would be out of bounds.
		FaBao temp = gameWorld.pack.FabaoBlack[getFabaoOnbodyIndex()];
		byte skill1 = temp.maxCanUseBox;
		// Requests the skill icons before iconHash is read below.
		gameWorld.getGoodsIcon((byte) 5, temp.skillIcon, true);
		ImageFaBaoSkill1 = new GLClip[skill1];
		FaBaoSkill1Name = new String[skill1];
		FaBaoSkill1 = new short[skill1];
		// Arrays are sized by maxCanUseBox. Slots at or beyond currentSkillNum get a null icon and
		// an empty name but still copy skillId.
		for (byte i = 0; i < skill1; i++) {
			if (i < temp.currentSkillNum) {
				ImageFaBaoSkill1[i] = (GLClip) gameWorld.iconHash
						.get(String.valueOf(temp.skillIcon[i]));
				// Level 3 with skill name X gives "3级X".
				FaBaoSkill1Name[i] = new StringBuilder(
						String.valueOf(temp.skillLevel[i])).append("级")
						.append(temp.skillName[i]).toString();
			} else {
				ImageFaBaoSkill1[i] = null;
				FaBaoSkill1Name[i] = "";
			}
			FaBaoSkill1[i] = temp.skillId[i];
		}
	}
	
	/**获得身上法宝的索引，没有时为-1*/
	public byte getFabaoOnbodyIndex() {
		// When several entries are onBody, the last one wins. The result is -1 when none is.
		byte index = -1;
		for (byte c = 0; c < gs.gameWorld.pack.FabaoBlack.length; c++) {
			if (gs.gameWorld.pack.FabaoBlack[c].onBody == true) {
				index = c;
			}
		}
		return index;
	}

	public GameWorld gameWorld;

	GameScreen gs;

	/**是否删除敌人 */
	public boolean isDeleteEnemy;

	public String[] missionColor;

	private String[][] missionList;

	int battleHorseId;

	public byte[][] lianhunPos;
	public byte hunluFoucs;
	public byte ninghunFoucs;

	public GObjectData BattleHorseLoadingData;
	public RoleGoods[] BattleHorseOutFit;
	public GObjectData BattleHorseObjectData;
	
	public int goodsId, newGoodsId;

	public byte hasAddNum, addNum;
	
	public String[] FaBaoSkill1Name;

	public GLClip[] ImageFaBaoSkill1;

	public short[] FaBaoSkill1;

	public String mySelfSignature;

	public boolean isTransfer;
	
	public void updateBaoshiHeCheng() {

	}
	
	public void gotoBaoShiCaoZuo() {

	}

	public void setNextMiscPos() {
		// Accumulates the step before the message is sent. The byte cast wraps sums above 127.
		hasAddNum = (byte) (hasAddNum + addNum);
		((Npc_BaoShiHeCheng_Menu) getUiById(19))
				.processMessage(GameWorld.loadTypeMessageCommand);
	}

	public void releaseAllMisc() {
		// Puts the misc state back to its idle values, -1 for ids and 0 for counters and amounts.
		gameWorld.nextMiscImgId = -1;
		gameWorld.nextMiscId = -1;
		gameWorld.rate = 0;
		gameWorld.money = 0;
		hasAddNum = 0;
		addNum = 0;
		goodsId = -1;
		newGoodsId = -1;
	}

	public void initGongziJilu(String[] content) {

	}

	public void closeSecondOkAlertOfDeleGoodsInPack() {

	}

	public void openNpcSellValueableGoodsAlert(byte flog) {
	}

	/**
	 * Returns -1 when the trade view is not open.
	 */
	public byte testTradeFull(){
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			return view.testTradeFull();
		return -1;
	}

	public void InitActivity(byte isMoreAnswer, byte maxChoice, String[] desc, String[] code, short gamblingNum) {

	}
	
	public void showCommAlert(commForm cf) {
	}
	
	/** 本地心情库后接上传入的心情 */
	public void intoChangeMoodDailog(String[] strs) {
		String[] moodStrs;
		// With null input the local mood array itself is used. Otherwise local moods come first: 3
		// local plus 2 uploaded gives 5, with the uploaded ones at 3 and 4.
		if (strs == null) {
			moodStrs = CommonConstants.localMood;
		} else {
			int len = CommonConstants.localMood.length + strs.length;
			moodStrs = new String[len];
			System.arraycopy(CommonConstants.localMood, 0, moodStrs, 0, CommonConstants.localMood.length);
			System.arraycopy(strs, 0, moodStrs, CommonConstants.localMood.length, strs.length);
		}
		RoleAttribute.CUR_XINQING_KU = moodStrs;
	}
	public void clearAutoWalk() {

	}

	
	public void setSelfhood(byte type, String str, byte typeColor) {
		if (type == 1) {
			// 情绪
			RoleAttribute.CUR_XINQING = str;
		} else if (type == 2) {
			// 签名
			showCanvas();
			// An empty signature is replaced by the input prompt text. The same value goes into
			// both mySelfSignature and RoleAttribute. Types other than 1 and 2 are ignored.
			mySelfSignature = "".equals(str) ? "请在下方输入框内输入个性签名" : str;
			RoleAttribute.CUR_QIANMING = mySelfSignature;
		}
	}

	public void showAlert(String alert, byte menu_type, int view_id,
			byte view, byte view_state) {
		// Alerts are queued on frontAlertVector rather than shown here. Both overloads use type
		// -1.
		FrontAlertMessage aler = new FrontAlertMessage();
		aler.alert = alert;
		aler.type = -1;
		aler.menu_type = menu_type;
		aler.view = view;
		aler.view_id = view_id;
		aler.view_state = view_state;
		gameWorld.frontAlertVector.addElement(aler);
	}
	
	public void showAlert(String temp, byte open_menu_type) {
		FrontAlertMessage aler = new FrontAlertMessage();
		aler.alert = temp;
		aler.type = -1;
		aler.menu_type = 2;
		aler.view = -1;
		aler.view_id = -1;
		gameWorld.frontAlertVector.addElement(aler);
	}

	public void intoChangeMoodDailog(String CurMood, String CurSign) {
		RoleAttribute.CUR_XINQING = CurMood;
		RoleAttribute.CUR_QIANMING = CurSign;
	}

	/**
	 * 安全中心
	 */
	public void initSecurityCenter(String[] name, String[] value) {
	}

	public void initOfDialogBattleHorse(byte step) {

	}

	public void initQuestionActivity() {
		View_Question vqnow = (View_Question) getUiById(28);
		// Reuses an open view 28 instead of adding a second one. halfScreenMenu is set only when
		// the view is created.
		if (vqnow == null) {
			View_Question vq = new View_Question(gs, Utils
					.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
					.getDip(400), Utils.getDip(480), 28, 7);
			vq.init(gameWorld.questionList);
			addNewView(vq);
			halfScreenMenu = true;
		} else {
			vqnow.refresh(gameWorld.questionList);
		}
	}

	public CommList initCommList(GameWorld game) {
		CommList list = new CommList(this, 33, 7,game);
		return list;
	}

	public void closeQuestionActivity() {
		UIFrame.getInstance().deleteUIById(28);
	}

	public void initNPCGoodsStore() {
		// The store opens only after a successful load. Otherwise a message is shown.
		if (gameWorld.loadBackState == GameWorld.BackStateSucess) {
			View_NPCGoodsStore npcstore = new View_NPCGoodsStore(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 31, 2, null);
			RoleGoods[] g0boxes = null;
			RoleGoods[] g1boxes = null;
			String item0 = "";
			String item1 = "";
			byte type1 = -1;
			// An unmatched tradeType leaves null boxes, empty titles and type1 -1 for init.
			if(gameWorld.tradeType == 8 || gameWorld.tradeType == 42 || gameWorld.tradeType == 43){
				g0boxes = gameWorld.TradeNpcOutfit;
				g1boxes = gameWorld.pack.outFitBagBlock;
				if (gameWorld.tradeType == 8) {
					item0 = "装备商店";
				} else if (gameWorld.tradeType == 42) {
					item0 = "防具商店";
				} else if (gameWorld.tradeType == 43) {
					item0 = "饰品商店";
				}
				item1 = "装备";
				type1 = 0;
			} else if (gameWorld.tradeType == 10) {
				g0boxes = gameWorld.TradeNpcDrug;
				g1boxes = gameWorld.pack.drugBagBlock;
				item0 = "药品商店";
				item1 = "药品";
				type1 = 1;
			}else if (gameWorld.tradeType == 11) {
				g0boxes = gameWorld.TradeNpcMaterial;
				g1boxes = gameWorld.pack.materialBagBlock;
				item0 = "材料商店";
				item1 = "材料";
				type1 = 2;
			}else if (gameWorld.tradeType == 12) {
				g0boxes = gameWorld.TradeNpcMisc;
				g1boxes = gameWorld.pack.miscBagBlock;
				item0 = "宝物商店";
				item1 = "宝物";
				type1 = 4;
			}
			npcstore.init(g0boxes, g1boxes, item0, item1, (byte)gameWorld.tradeType, type1);
			addNewView(npcstore);
		} else {
			gameWorld.addmsg("现在不交易");
		}
	}
	
	private String getNPCStoreBuyTip(){
		View_NPCGoodsStore npcstore = (View_NPCGoodsStore) getUiById(31);
		if(npcstore == null){
			return null;
		}else{
			return npcstore.getNPCGoodsStoreBuyTip();
		}
	}
	
	/**
	 * Returns -1 when no store view is open.
	 */
	public int getNPCStoreSelectIndex(){
		View_NPCGoodsStore npcstore = (View_NPCGoodsStore) getUiById(31);
		if(npcstore == null){
			return -1;
		}else{
			return npcstore.getCurSelectToBuy();
		}
	}

	public  void initFieldInfo(String[] lanes, String[][] Litem, String myScore) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initFieldInfo(lanes, Litem, myScore);
		}
	}

	public void initBangZhanInfo(String[] lanes,
			String[][] Litem, String myScore) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initBangZhanInfo(lanes, Litem, myScore);
		}

	}

	/** 阵营战排行 */
	public void initGuoZhanInfo(String[][] listContent) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initGuoZhanInfo(listContent);
		}
	}

	public   void initJingJiInfo(String[] lanes, String[][] Litem,
			byte rank, byte isWin) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initJingJiInfo(lanes, Litem, rank, isWin);
		}

	}

	/** 更新坐骑战印 */
	public void initOfDialogBattleHorseNew4() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		// Refreshes only once the mount name list has been set.
		if (up != null && battleHorseListNames != null) {
			up.refreshView_BattleHorse_ZhanYin();
		}

	}
	
	/** 获取魂炉焦点 */
	public byte getHunLuFoucs() {
		return hunluFoucs;
	}
	
	/** 初始化魂炉UI */
	public void initLianHunLu() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewLianHun();
		}

	}
	
	/** 初始化强魂UI */
	public void initQiangHunLu(byte isFromPackMain) {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewQiangHun(isFromPackMain);
		}

	}
	
	/**获取凝魂焦点 */
	public byte getNingHunFoucs() {
		byte ninghunFoucs1;
		for (int i = 0; i < 5; i++) {
			if (lianhunPos[0][hunluFoucs * 5 + i] == 1) {
				ninghunFoucs = (byte) i;
				ninghunFoucs1 = ninghunFoucs;
				return ninghunFoucs1;
			}
		}
		ninghunFoucs1 = ninghunFoucs;
		return ninghunFoucs1;
	}

	public void initLianHunLu2() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewLianHun_NingHun();
		}

	}

	/** 更新坐骑装备 */
	public void initOfDialogBattleHorseNew2() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.refreshView_BattleHorse_ZhangBei();
		}
	}

	/** 更新坐骑战尊 */
	public void initOfDialogBattleHorseNew3() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.refreshView_BattleHorse_ZhanZun();
		}
	}
	
	public void loadLianhunIcon() {
	}

	public void initBattleHorseInfor(RoleGoods[] goods) {
		BattleHorseObjectData = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, String.valueOf(battleHorseId),
				false);

	}

	/**
	 * Draws one frame of the mount, preferring the loaded object data and falling back to
	 * BattleHorseLoadingData until it is ready. Nothing is drawn when neither is ready.
	 */
	public void drawBattleHorseNew(GL10 gl, int x, int y) {
		int offset = 0;
		GObjectData BattleHorse;
		if (BattleHorseObjectData != null && BattleHorseObjectData.isReady()) {
			BattleHorse = BattleHorseObjectData;
		} else {
			BattleHorse = BattleHorseLoadingData;
		}

		if (BattleHorse != null && BattleHorse.isReady()) {
			offset = BattleHorse.getActionAnimDataIndex(0, 3, 3);
			// The frame count sits two bytes past the animation's offset. The per-frame records
			// follow it.
			offset = BattleHorse.animDataOffsets[offset] + 2;
			int frame_num = BattleHorse.animDatas[offset++];

			int animationFrameId = gameWorld.user.nowFrame;
			// Clamps a negative frame to 0 and wraps a large one. With 4 frames, nowFrame 6 gives
			// frame 2. The animation needs at least one frame here, since the wrap divides by
			// frame_num.
			if (animationFrameId < 0)
				animationFrameId = 0;
			if (animationFrameId >= frame_num)
				animationFrameId = animationFrameId % frame_num;

			// Each frame record is 5 bytes: a two-byte frame id, a blend byte, then x and y
			// offsets. Frame 2 starts 10 bytes after the count.
			offset += animationFrameId * 5;

			int FrameId = Utils.ByteToShort(new byte[] {
					BattleHorse.animDatas[offset],
					BattleHorse.animDatas[offset + 1] });
			int frame_offset1 = BattleHorse.objectFrameDataOffsets[FrameId];

			int auto_offset_x = x;
			int auto_offset_y = y;

			// 连接点坐标只读取，不参与绘制位置
			byte connectorPointX = BattleHorse.objectFrameDatas[frame_offset1++];
			byte connectorPointY = BattleHorse.objectFrameDatas[frame_offset1++];
			byte blend = BattleHorse.animDatas[offset + 2];
			boolean mirror = false;
			boolean flip = false;

			// Blend bits: 2 mirrors, 1 flips, and 4 applies the record's x/y offsets to the draw
			// position.
			if ((blend & ((int) (2))) > 0) {
				mirror = true;
			} else {
				mirror = false;
			}

			if ((blend & ((int) (1))) > 0) {
				flip = true;
			} else {
				flip = false;
			}

			if ((blend & ((int) (4))) > 0) {
				auto_offset_x += BattleHorse.animDatas[offset + 3];
				auto_offset_y += BattleHorse.animDatas[offset + 4];
			}

			// Draws layers 0 to 3 in order. The clip is set before each layer and reset after it.
			for (int c = 0; c < 4; c++) {
				BattleHorse.setClip(gameWorld.user.scene);
				BattleHorse.drawGLClipLayer2(gl, FrameId, auto_offset_x,
						auto_offset_y, mirror, flip, null, c, (byte) 0);
				BattleHorse.resetClip();
			}
		}
	}

	public void initBattleHorse() {
		BattleHorseObjectData = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, String.valueOf(battleHorseId),
				false);

	}

	public void initHorseGoodsIcon(byte isSelf, RoleGoods[] goods) {
		short[] tureIconList = getHorseGoodsIcon(isSelf, goods);
		gameWorld.getGoodsIcon((byte) 0, tureIconList, true);
	}

	public short[] getHorseGoodsIcon(byte isSelf, RoleGoods[] goods) {
		// Always six entries. More than six goods or outfit items would overrun the array.
		// Unfilled slots stay 0.
		short[] tureIconList = new short[6];
		// isSelf 0 reads the own mount's BattleHorseOutFit. Any other value reads the passed
		// goods.
		if (isSelf == 0) {
			if (BattleHorseOutFit != null) {
				for (int i = 0; i < BattleHorseOutFit.length; i++) {
					tureIconList[i] = BattleHorseOutFit[i].iconId;
				}
			}
		} else {
			if (goods != null) {
				for (int i = 0; i < goods.length; i++) {
					tureIconList[i] = goods[i].iconId;
				}
			}
		}
		return tureIconList;
	}
	
	
}
