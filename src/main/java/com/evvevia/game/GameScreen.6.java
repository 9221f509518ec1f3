package com.evvevia.game;
import com.evvevia.functionUI.AbstractPopMenu;
import com.evvevia.functionUI.Depot;
import com.evvevia.functionUI.FormulaForge;
import com.evvevia.functionUI.FormulaStrengthen;
import com.evvevia.functionUI.FormulaUpgrade;
import com.evvevia.functionUI.Menu_BattleFileld;
import com.evvevia.functionUI.Menu_GoodsPayList;
import com.evvevia.functionUI.Menu_SystemSet;
import com.evvevia.functionUI.NpcBaBuShenTaMenu;
import com.evvevia.functionUI.Npc_BaoShiHeCheng_Menu;
import com.evvevia.functionUI.Npc_GongXunDuiHuan_Menu;
import com.evvevia.functionUI.Npc_LingZhuUpGrade_Menu;
import com.evvevia.functionUI.Npc_MatialUpGrade_Menu;
import com.evvevia.functionUI.Npc_ZhuangBei_DaZao_Menu;
import com.evvevia.functionUI.RoleAttribute;
import com.evvevia.functionUI.RoleAttributeMenu;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_NPCDIALOG;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.functionUI.USER_PACK_TRUTH;
import com.evvevia.functionUI.VIEW_USER_PACK_OTHERS;
import com.evvevia.functionUI.ViewBattleHorseZhuangBei;
import com.evvevia.functionUI.View_AutoRecover;
import com.evvevia.functionUI.View_NPCGoodsStore;
import com.evvevia.functionUI.View_NPC_Function_AuctionList;
import com.evvevia.functionUI.View_NPC_Function_AuctionSale;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Menu;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Utils;

/**
 * @classDesc: 功能描述:游戏主界面
 */
public class GameScreen extends AbstractView implements IViewText {
	public static byte NEED_FRESH = 2;
	public byte dialogId;
	public boolean useDaZaoFormulaInPack;
	public UI_Menu menu;
	int battleHorseId;
	public byte sendChangeGoodPos;
	public byte changeEquipOnBody;
	public GameWorld gameWorld;
	GameScreen gs;

	/**
	 * 处理网络消息返回后的界面更新
	 */
	private void processLoadingBack(){
		// Runs only once per response: the state is moved to NOLOADING before dispatch, so a
		// second call in the same state does nothing.
		if(gameWorld.loading == GameWorld.LOADINGBACK){
			gameWorld.loading = GameWorld.NOLOADING;
			int tempCommand = GameWorld.loadTypeMessageCommand;
			switch (tempCommand) {
				case 3:
				case 365:
				{
					Menu_SystemSet menu = (Menu_SystemSet) getUiById(-30);
					if(menu != null){
						menu.processMessage(tempCommand);
					}
					break;
				}
				case 12:
				{
					// Without a talk list only a message is shown.
					closeScreenUI(94);
					UI_NPCDIALOG und = (UI_NPCDIALOG) getUiById(4);
					if(und != null){
						und.closeSelf();
					}
					break;
				}
				case 24:
					// Both the goods position flag and the on-body equipment flag are marked for
					// refresh.
					sendChangeGoodPos = NEED_FRESH;
					changeEquipOnBody = NEED_FRESH;
					break;
				case 38:
					sendChangeGoodPos = NEED_FRESH;
					break;
				case 39:
				{
					GameUi temp = getUiById(52);
					if(temp != null){
						temp.closeSelf();
					}
					// If the attribute menu is already open, its content is refreshed in place.
					// Otherwise a new one is created.
					if((RoleAttributeMenu) getUiById(-30) != null){
						((RoleAttributeMenu) getUiById(-30)).getContentUI().doEvent(0, 2, 0);
						break;
					}
					RoleAttributeMenu roleAttributeMenu = new RoleAttributeMenu(this, pointer_layer);
					addNewView(roleAttributeMenu);
					break;
				}
				case 43:
					addGoodDetail();
					break;
				case 46:
				case 49:
				case 51:
				case 99:
				case 106:
				case 107:
				case 209:
				case 210:
				case 225:
				case 252:
					if((Society_Relation_Menu) getUiById(-30) != null){
						((Society_Relation_Menu) getUiById(-30)).processMessage(tempCommand);
					}
					break;
				case 54:
					// What happens for this command depends on how the view was entered. Other
					// enter types do nothing.
					switch (gameWorld.enterViewType) {
						case 1:
							((Menu_GoodsPayList) getUiById(-30)).processMessage(tempCommand);
							break;
						case 2:
							if(!gameWorld.isOnlinePlayer){}
							initCommon_View_Equip();
							break;
						default:
							break;
					}
					break;
				case 73:
					if(gameWorld.npcTalk != null){
						initNPC_TALK_LIST();
						break;
					}
					gameWorld.addmsg("\u6ca1\u6709\u8c08\u8bdd");
					break;
				case 74:
					// The buy-quantity frame opens only for a successful response with no choice
					// pending (choiceState -1), and only if a tip string exists.
					if(gameWorld.loadBackState == GameWorld.BackStateSucess && gameWorld.choiceState == -1){
						String tempString = getNPCStoreBuyTip();
						if(tempString != null){
							getView_SwitchNumFrame((byte) 3, tempString, View_NPCGoodsStore.buyNum,
									new String[]{"\u786e\u5b9a", "\u8fd4\u56de"});
							getView_SwitchNumFrame().doTip(Tips.buyNum);
						}
					}
					break;
				case 75:
					initNPCGoodsStore();
					// The first entry builds the forge menu. Later responses refresh the one
					// already open.
					break;
				case 76:
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						if(gameWorld.choiceState == -1){
							View_NPCGoodsStore view_NPCGoodsStore = (View_NPCGoodsStore) getUiById(31);
							if(view_NPCGoodsStore != null){
								view_NPCGoodsStore.addSaleTip();
							}
							break;
						}
						byte choiceState = gameWorld.choiceState;
					}
					break;
				case 77:
					addYiZhan();
					break;
				case 78:
					handleDepot();
					break;
				case 95:
					initInstanceList();
					break;
				case 118:
				{
					boolean questDetailTrigger = gameWorld.QuestDetialTrigger;
					break;
				}
				case 120:
					initNPC_FUNC_LIST();
					break;
				case 121:
					initRenWu_Talk();
					break;
				case 124:
				{
					// The quest is removed from the local list before the result is checked, so it
					// is gone even when the network failed. Only the message differs.
					String qName = gameWorld.deletRoleQuestInList(gameWorld.selectMissionId);
					closeScreenUI(3);
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						gameWorld.addmsg("\u60a8\u5df2\u7ecf\u653e\u5f03\u4efb\u52a1\"" + qName);
						// On success the quest list is closed and rebuilt so it shows the removal.
						closeScreenUI(2);
						initRenWu();
						break;
					}
					gameWorld.addmsg("\u7531\u4e8e\u7f51\u7edc\u95ee\u9898\uff0c\u8bf7\u518d\u6b21\u5c1d\u8bd5\u653e\u5f03\u4efb\u52a1\""
							+ qName);
					break;
				}
				case 150:
					if(gameWorld.isOneEnterDazao){
						initZhuangBeiDaZao();
						break;
					}
					((Npc_ZhuangBei_DaZao_Menu) getUiById(22)).refreshDaZaoMenu();
					break;
				case 151:
				{
					if(gameWorld.isNpcDaZao){
						((Npc_ZhuangBei_DaZao_Menu) getUiById(22)).processMessage(tempCommand);
						break;
					}
					GameUi gui = getUiById(106);
					if(gui != null){
						((FormulaForge) gui).processMessage(tempCommand);
					}
					break;
				}
				case 152:
				{
					GameUi gui1 = getUiById(-30);
					// choiceOutfitFlag picks the content view: 1 refreshes the strengthen view and
					// 2 the battle-horse equipment view. Any other value, including 0, refreshes
					// nothing.
					if(gui1 != null && ((USER_PACK) gui1).content_ui != null && gameWorld.choiceOutfitFlag != 0){
						if(gameWorld.choiceOutfitFlag == 1){
							gui1 = (USER_PACK) gui1;
							((FormulaStrengthen) ((USER_PACK) gui1).content_ui).refreshStrengtheneDetail();
							break;
						}
						if(gameWorld.choiceOutfitFlag == 2){
							gui1 = (USER_PACK) gui1;
							((ViewBattleHorseZhuangBei) ((USER_PACK) gui1).content_ui).refreshStrengtheneDetail();
						}
					}
					break;
				}
				case 155:
				case 156:
					if(dialogId == 54){
						((Npc_MatialUpGrade_Menu) getUiById(21)).processMessage(tempCommand);
						break;
					}
					if(dialogId == 52){
						((Npc_LingZhuUpGrade_Menu) getUiById(20)).processMessage(tempCommand);
					}
					break;
				case 159:
					if(gameWorld.isNpcDaZao){
						GameUi gui = getUiById(22);
						if(gui != null){
							((Npc_ZhuangBei_DaZao_Menu) gui).processMessage(tempCommand);
						}
						break;
					}
					handleFormula();
					break;
				case 163:
					if(gameWorld.ifMySelfFaBao){
						if(gameWorld.getFabaoPackFromPack){
							if(gameWorld.isFabaoForChat){
								// The same offset of 2222 is added in both the chat path and the
								// pack path. The pack view is refreshed first only when the fabao
								// is not for chat.
								gameWorld.fabaoFromType = gameWorld.fabaoFromType + 2222;
								break;
							}
							if((USER_PACK) getUiById(-30) != null){
								((USER_PACK) getUiById(-30)).refreshFaBaoPack(gameWorld.refrushFromType);
							}
							gameWorld.fabaoFromType = gameWorld.fabaoFromType + 2222;
						}
						break;
					}
					initCommon_View_Fabao();
					break;
				case 174:
				case 175:
				case 255:
				{
					Menu_GoodsPayList menu_Seniority = (Menu_GoodsPayList) getUiById(-30);
					if(menu_Seniority != null){
						menu_Seniority.processMessage(tempCommand);
					}
					break;
				}
				case 176:
					if(gameWorld.loadBackType != 0){
						gameWorld.recharge.processLoadingBack(gameWorld.loadBackType);
					}
					break;
				case 199:
					handleMasterList();
					break;
				case 200:
					handlePrenticeList();
					break;
				case 207:
					sendChangeGoodPos = NEED_FRESH;
					break;
				case 217:
					backLongin();
					break;
				case 218:
				{
					// With no level limits there is nothing to request, so only a message is
					// shown.
					if(gameWorld.daZaoLevelLimit == null){
						gameWorld.addmsg("\u6ca1\u6709\u5957\u88c5\u53ef\u6253\u9020");
						break;
					}
					// The formula request spans every level index, e.g. a daZaoLevelLimit of
					// length 4 sends the range 0 to 3.
					gameWorld.sendFormulaListMessage((byte) 0, (byte) (gameWorld.daZaoLevelLimit.length - 1),
							Defaults.DAZAO_POSITION[0], true);
					break;
				}
				case 229:
					View_NPC_Function_AuctionList.curDialog = 44;
					initNPC_Function_AuctionList("\u7ade\u6807");
					break;
				case 231:
					View_NPC_Function_AuctionList.curDialog = 45;
					initNPC_Function_AuctionList("\u7ade\u6807");
					break;
				case 233:
					reSetGoodsFlogOfDIALOG_AUCTION_SALE();
					break;
				case 235:
					View_NPC_Function_AuctionList.curDialog = 46;
					initNPC_Function_AuctionList("\u51fa\u552e\u7269\u54c1");
					break;
				case 236:
					initNPC_Function_AuctionList("");
					break;
				case 237:
					refreshNPC_Function_AuctionTakeOut();
					break;
				case 239:
				{
					Npc_GongXunDuiHuan_Menu gongXunDuiHuanMenu = new Npc_GongXunDuiHuan_Menu(this,
							UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0),
							UIConstants.getUIXDIP(400), UIConstants.getUIXDIP(480), 88, 2);
					gongXunDuiHuanMenu.init();
					addNewView(gongXunDuiHuanMenu);
					break;
				}
				case 244:
				{
					// A negative auction cost shows the world alert and leaves the sale view
					// untouched.
					if(gameWorld.costOfAuction < 0){
						showAlert(gameWorld.worldAlertMessage, (byte) -1);
						break;
					}
					View_NPC_Function_AuctionSale view = getAuctionSale();
					RoleGoods good = view.getGoodToSale();
					if(good != null){
						// The good is locked before the sale flags are reset. It is then set back
						// into the view so the same good stays selected after the reset.
						good.canOperate = false;
						reSetGoodsFlogOfDIALOG_AUCTION_SALE();
						view.setGoodToSale(good);
						gameWorld.resetAuctionPriceInf();
					}
					break;
				}
				case 245:
					initNPC_Function_AuctionTakeOut();
					break;
				case 270:
					if(gameWorld.isStudySkill){
						((USER_PACK) getUiById(-30)).refreshFabaoSkill();
						break;
					}
					((USER_PACK) getUiById(-30)).cleanFabaoSkill();
					break;
				case 325:
				{
					Menu_BattleFileld battleFileld = (Menu_BattleFileld) getUiById(-30);
					if(battleFileld != null){
						battleFileld.processMessage(GameWorld.loadTypeMessageCommand);
					}
					// The two selfhood flags are filled over successive responses. On the first
					// response with neither set, the first flag is set, list type 1 is requested
					// and the method returns. A later response sets the second flag and falls
					// through to refresh the open attribute view.
					break;
				}
				case 367:
				case 368:
				{
					if(!RoleAttribute.CUR_XINQING_DATA){
						RoleAttribute.CUR_XINQING_DATA = true;
						if(!RoleAttribute.CUR_KEZEXINQING_DATA){
							gameWorld.selfhoodType = 1;
							gameWorld.sendGetSelfhoodList(gameWorld.selfhoodType);
							// Returning here skips the reset of loadTypeMessageCommand at the end
							// of the method, so the command stays set while the list request is
							// outstanding.
							return;
						}
					}
					if(!RoleAttribute.CUR_KEZEXINQING_DATA){
						RoleAttribute.CUR_KEZEXINQING_DATA = true;
						if(!RoleAttribute.CUR_XINQING_DATA){
							gameWorld.selfhoodType = -5;
							gameWorld.sendGetSelfhoodList(gameWorld.selfhoodType);
							return;
						}
					}
					GameUi temp = getUiById(-30);
					if(temp != null){
						AbstractPopMenu abstractPopMenu = (AbstractPopMenu) temp;
						if(abstractPopMenu.content_ui != null){
							RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
							abstractPopMenu.clearPreConten_UI();
							roleAttribute.processMessage(367);
						}
					}
					break;
				}
				case 369:
					handleChtxDetailTips();
					break;
				case 370:
				{
					GameUi guiCm = getUiById(-30);
					if(guiCm != null){
						RoleAttributeMenu abstractPopMenu = (RoleAttributeMenu) guiCm;
						if(abstractPopMenu.content_ui != null){
							RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
							abstractPopMenu.clearPreConten_UI();
							roleAttribute.initChengHaoTouXian();
						}
					}
					break;
				}
				case 407:
					((Npc_BaoShiHeCheng_Menu) getUiById(19)).processMessage(tempCommand);
					break;
				case 421:
				{
					Society_Relation_Menu sr = new Society_Relation_Menu(gs, 2);
					sr.init(0);
					addNewView(sr);
					// The friend list is requested right after the relation menu is added, so the
					// menu exists when the response arrives.
					gameWorld.sendFriendsListMessage((byte) 0, (byte) 0, (byte) 50);
					break;
				}
				case 473:
				{
					GameUi gui2 = getUiById(-30);
					if(gui2 != null && ((USER_PACK) gui2).content_ui != null){
						gui2 = (USER_PACK) gui2;
						((ViewBattleHorseZhuangBei) ((USER_PACK) gui2).content_ui).refreshStrengtheneDetail();
					}
					break;
				}
				case 475:
				case 481:
					if(gameWorld.isMyselfHorse){
						USER_PACK user_pack = (USER_PACK) getUiById(-30);
						if(user_pack != null){
							user_pack.processLoadingBack(tempCommand);
						}
						break;
					}
					// A battleHorseId of -1 skips opening the common horse view.
					if(battleHorseId != -1){
						initCommon_View_Battlehorse();
					}
					break;
				case 517:
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						if(gameWorld.isMeWuXing){
							GameUi gui = getUiById(-30);
							if(gui != null){
								((USER_PACK) gui).initWuXing(517);
							}
							break;
						}
						initCommon_View_WuXing();
						break;
					}
					gameWorld.addmsg("\u7531\u4e8e\u7f51\u7edc\u95ee\u9898\uff0c\u4e94\u884c\u754c\u9762\u4e48\u6709\u6253\u5f00T_T");
					break;
				case 518:
					((USER_PACK) getUiById(-30)).initWuXing(518);
					break;
				case 519:
					if(gameWorld.isViewMyselfShenWei){
						((USER_PACK) getUiById(-30)).initShenWei(tempCommand);
						break;
					}
					initCommon_View_Shenwei();
					break;
				case 520:
				{
					GameUi gu = getUiById(-30);
					if(gu != null){
						((USER_PACK) gu).initShenWei(tempCommand);
					}
					break;
				}
				case 525:
				{
					NpcBaBuShenTaMenu npc_baBuShenTa = new NpcBaBuShenTaMenu(this,
							UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X),
							UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants.getUIXDIP(400),
							UIConstants.getUIXDIP(480), 91, 2);
					npc_baBuShenTa.init();
					addNewView(npc_baBuShenTa);
					break;
				}
				case 533:
				case 534:
				case 535:
					if(gameWorld.isMySelf_baGuaView){
						((USER_PACK) getUiById(-30)).initBaGua(tempCommand);
						break;
					}
					initCommon_View_Bagua();
					break;
				case 555:
					closeScreenUI(115);
					break;
				case 556:
					handleAutoRecoverSetting();
					break;
				default:
					break;
			}
			// Cleared after every handled branch, so a stale command cannot be replayed on the
			// next loading-back pass. The early returns in the 367/368 branch are the only paths
			// that skip this.
			GameWorld.loadTypeMessageCommand = 0;
		}
	}

	private void handleAutoRecoverSetting(){
		GameUi temp = getUiById(-30);
		if(temp != null){
			AbstractPopMenu apm = (AbstractPopMenu) temp;
			// The top UI slot can hold other menus, so both the menu type and its content type are
			// checked before refreshing.
			if(apm != null && apm instanceof Menu_SystemSet && apm.content_ui != null
					&& apm.content_ui instanceof View_AutoRecover){
				((View_AutoRecover) apm.content_ui).refresh();
			}
		}
	}

	private void handleChtxDetailTips(){
		String name = RoleAttribute.getChtxName(gameWorld.selectChtxIndex);
		// ChengHaoQuality indexes both the quality name and color tables, so it must be in range
		// for both.
		String qlty = "\u79f0\u53f7\u54c1\u8d28\uff1a" + CommonConstants.ChengHaoQualityName[gameWorld.ChengHaoQuality];
		String time = gameWorld.ChengHaoTime;
		String deta = gameWorld.ChengHaoDetail;
		// Only the quality line is colored. The other lines use -1.
		int[] colors = new int[4];
		colors[0] = CommonConstants.ChengHaoQualityColor[gameWorld.ChengHaoQuality];
		colors[3] = -1;
		colors[2] = -1;
		colors[1] = -1;
		addSthDetail(Tips.FROM_TYPE[44], gameWorld.selectChtxIndex, new String[]{name, qlty, time, deta}, colors, null);
	}

	public View_NPC_Function_AuctionSale getAuctionSale(){
		View_NPC_Function_AuctionSale view = (View_NPC_Function_AuctionSale) getUiById(85);
		return view;
	}

	public void openSpecifiedPack(int leftIndex, int rightIndex){
		USER_PACK pack = new USER_PACK(this, 1, null);
		addNewView(pack);
		pack.setIndex(leftIndex, rightIndex);
		// The event id is the right index shifted down by 60, e.g. rightIndex 62 gives event 2.
		pack.doThrEventById(rightIndex - 60);
	}

	public void openSpecifiedSocietyRelationMenu(int leftIndex, int rightIndex){
		Society_Relation_Menu menu = new Society_Relation_Menu(gs, 2);
		menu.init(leftIndex);
		addNewView(menu);
		menu.setIndex(leftIndex, rightIndex);
		menu.getCurrentSubId = leftIndex;
		// Here the shift is one less than in openSpecifiedPack, e.g. rightIndex 62 gives event 3.
		menu.doThrEventById(rightIndex - 60 + 1);
		// Opening the menu this way always clears the gang NPC-function flag.
		gameWorld.gang.is_NPC_FUNCTION_GANG = false;
	}

private void handleFormula(){
	GameUi gameUi = getUiById(-30);

	if (gameUi != null) {
		// The flag decides which pack class the top UI is cast to. The instanceof check then skips
		// content views that are not the expected type.
		if (useDaZaoFormulaInPack) {
			USER_PACK_TRUTH upt = (USER_PACK_TRUTH) gameUi;
			if (upt.content_ui != null
					&& upt.content_ui instanceof VIEW_USER_PACK_OTHERS) {
				((VIEW_USER_PACK_OTHERS) upt.content_ui).handleFormulaForge();
			}
		} else {
			USER_PACK userPACK = (USER_PACK) gameUi;
			if (userPACK.content_ui != null
					&& userPACK.content_ui instanceof FormulaUpgrade) {
				((FormulaUpgrade) userPACK.content_ui).refreshUpgradeDetail();
			}
		}
	}
}

private void handleDepot(){
	gameWorld.getRoleGoodsIcon(gameWorld.depotNpcGoodsList);
	// Pack icons for indexes 0 to 4 are loaded before the depot view is created.
	for(byte i=0;i<5;i++){
		getPackIcon(i);
	}  	
    startShowTopAletIntro();
	addNewView(new Depot(this , Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y),Utils.getDip(800), Utils.getDip(480), 78,5 , "dg/bg.n"));
}  
}
