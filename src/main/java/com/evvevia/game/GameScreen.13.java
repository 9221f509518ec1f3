package com.evvevia.game;
import android.os.Message;
import com.evvevia.functionUI.AbstractLittleViewInGameUi;
import com.evvevia.functionUI.COMMON_UI_PLAYER_MENU;
import com.evvevia.functionUI.CommonAddFriendOrEnemyMenu;
import com.evvevia.functionUI.Common_EditBox;
import com.evvevia.functionUI.UI_FirstBlood;
import com.evvevia.functionUI.UI_InstanceList;
import com.evvevia.functionUI.UI_NPCRENWU_TALK;
import com.evvevia.functionUI.View_NPC_Function_AuctionBuy;
import com.evvevia.functionUI.View_NPC_Function_AuctionList;
import com.evvevia.functionUI.View_NPC_Function_AuctionSale;
import com.evvevia.functionUI.View_NPC_Function_Auction_Buy;
import com.evvevia.functionUI.View_NPC_Function_Auction_TakeOut;
import com.evvevia.functionUI.View_Player_Trade;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Utils;

public class GameScreen  extends AbstractView implements IViewText{

	
	//左右或者上下布局的时候相同的标示符
	public boolean halfScreenMenu;
	
	public GameWorld gameWorld;
	
	GameScreen gs;
	

	/**
	 * 初始化组队列表UI
	 */
	public void initInstanceList(){
		UI_InstanceList il = new UI_InstanceList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 94, 2);
		il.setMeOrTeam(gameWorld.meOrTeam);
		addNewView(il);
	}
	
	/**
	 * 初始化首杀榜
	 */
	public void initUiFirstBlood(){
		UI_FirstBlood il = new UI_FirstBlood(gs,Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y), Utils.getDip(800), Utils.getDip(480), 115, 2);
		addNewView(il);
	}
	
	
	/**
	 * 跳转到 Vip仓库
	 */
	public void goVipDepot(){
		gameWorld.sendNpcFunctionDepotListMessage((byte)1);
	}
	
	public void setLittleUi(int uiId,AbstractLittleViewInGameUi lv){
	}

	/**
	 * 添加好友敌对菜单
	 */
	public void initAddFriendOrEnemyOperateMenu(byte type,String name){
		CommonAddFriendOrEnemyMenu upm = new CommonAddFriendOrEnemyMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 108, 5, "dg/half-screen.n");
		upm.init(type, name);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initEnemyOperateMenu(int way,String name,short level,byte isOnline){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 109, 5, "dg/half-screen.n");
		upm.setPlayerIsOnline(isOnline);
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	/**
	 * 玩家点击操作菜单
	 */
	public void initHeiMingDanNolineOperateMenu(int way,String name,short level,byte isOnline){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 114, 5, "dg/half-screen.n");
		upm.setPlayerIsOnline(isOnline);
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initFriendOperateNolineMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 113, 10, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	
	/**
	 * 玩家点击操作菜单
	 */
	public void initFriendOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 11, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initBangOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 12, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	public void initBangZhaoBinOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 76, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initShiTuOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 13, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initFuQiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 14, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
		
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initJieYiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 15, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initBaiShiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 96, 6, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
		
	}

	//拍卖
	public void initNPC_Function_AuctionBuy(){
		View_NPC_Function_AuctionBuy view = new View_NPC_Function_AuctionBuy(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y), Utils.getDip(800), Utils.getDip(480), 83, 1);
		addNewView(view);
		halfScreenMenu = true;
	}
	public void initNPC_Function_AuctionList(String touchString){
		// Any open list with id 84 is closed first, so the new touchString always gets a fresh
		// view and only one list is on screen.
		View_NPC_Function_AuctionList view = (View_NPC_Function_AuctionList)getUiById(84);
		if(view != null){
			closeScreenUI(84);
		}
		view = new View_NPC_Function_AuctionList(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 84, 1);
		view.init(touchString);
		addNewView(view);
	}
	public void refreshNPC_Function_AuctionList(){
		View_NPC_Function_AuctionList view = (View_NPC_Function_AuctionList)getUiById(84);
		if(view != null){
			// The request type is chosen by the static curDialog, and nothing is sent if the list
			// is not open.
			if(View_NPC_Function_AuctionList.curDialog == 45 ){
				gameWorld.sendAuctionBidListMessage((byte)(view.getPageOfDialog()));
			}else{
				gameWorld.sendAuctionPageGoodsListMessage((byte)(view.getPageOfDialog()));
			}
		}
	}
	
	public void initNPC_Function_AuctionSale(){
		View_NPC_Function_AuctionSale view = new View_NPC_Function_AuctionSale(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 85, 1);
		addNewView(view);
	}
	public void initNPC_Function_AuctionTakeOut(){
		// An open take-out view is reused and re-initialised instead of stacking a second one.
		// halfScreenMenu is set only when the view is first created.
		View_NPC_Function_Auction_TakeOut view = (View_NPC_Function_Auction_TakeOut)getUiById(86);
		if(view==null){
			view = new View_NPC_Function_Auction_TakeOut(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(0), Utils.getDip(800), Utils.getDip(480), 86, 1);
			addNewView(view);
			halfScreenMenu = true;
		}else{
			view.InitPaiMaiHang(1);
		}
	}
	public void refreshNPC_Function_AuctionTakeOut(){
		View_NPC_Function_Auction_TakeOut view = (View_NPC_Function_Auction_TakeOut)getUiById(86);
		if(view != null){
			// The pending goods are cleared before the new list is requested, so the reply fills
			// an empty view.
			view.clearNeedRefreshGoods();
			gameWorld.sendAuctionTakeOutListMessage();
		}
	}
	
	
	public void initNPC_Function_AuctionBuy2(){
		View_NPC_Function_Auction_Buy view = new View_NPC_Function_Auction_Buy(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 87, 1);
		addNewView(view);
		halfScreenMenu = true;
	}
	/**
	 * 打开玩家交易界面（自己和对方）
	 */
	public void initPlayerTrade(){
		View_Player_Trade view = new View_Player_Trade(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 89, 10);
		halfScreenMenu = true;
		addNewView(view);
		
	}
	/**
	 * 任务交谈界面
	 */
	public void initRenWu_Talk(){
		// The task talk view is added only when none with id 90 is open, so repeated calls keep
		// one view.
		UI_NPCRENWU_TALK view = (UI_NPCRENWU_TALK)getUiById(90);
		if(view==null){
			view = new UI_NPCRENWU_TALK(gs, UIConstants.UI_HALF_LEFT_X, 0, 400, 480, 90, 2);
			addNewView(view);
		}
	}
	

	public void setCurrent(GameUi form) {
		// A null form is ignored.
		if(form != null){
			addNewView(form);
		}
	}


	public RoleGoods tempGood;
	public void setTempOutFit(RoleGoods temp){
		tempGood = temp;
	}

	public byte State;
	
	/*
	 * 不显示聊天信息？
	 */
	private boolean BuXianShiLiaoTianEdit(){
		boolean callBack = false;
		if(!ifHalfMenu()){
			// True as soon as any open view has id 52, -30, 3, 39 or 4. The loop breaks on that
			// first match, so the else branch only resets the flag while nothing has matched yet.
			// With no views it stays false. When ifHalfMenu() is true, the loop is skipped and the
			// result is true.
			for(int c=0;c<uiVec.size();c++){
				int id = ((GameUi)uiVec.elementAt(c)).id;
				if(id==52||id==-30||
						id==3||id==39
						||id==4
						){
					callBack = true;
					break;
				}else{
					callBack = false;
				}
			}
		}else {callBack = true;}
		return callBack;
	}
	

	/**
	 * 更新输入框/或聊天或商店打开面板的状态下玩家点击屏幕
	 */
	public void updateLiaoTianEdit(){
		// Only states 10 and 17 act. State 10 can send either message, state 17 only sends what=8,
		// and any other state does nothing.
		if(State==10){
			if(BuXianShiLiaoTianEdit()){
				// Each message is sent only when TalkEditOnScreen disagrees with the wanted state,
				// so calling this on every update does not repeat it.
				if(Common_EditBox.TalkEditOnScreen){
					Message msg = new Message();
					msg.what = 8;
					msg.arg1 = 2;
					sendHandlerMessage(msg);
				}
			}else{
				if(!Common_EditBox.TalkEditOnScreen){
					Message msg = new Message();
					msg.what = 7;
					msg.arg1 = 2;
					sendHandlerMessage(msg);
				}
			}
		}else if(State == 17 ){
			if(Common_EditBox.TalkEditOnScreen){
				Message msg = new Message();
				msg.what = 8;
				msg.arg1 = 2;
				sendHandlerMessage(msg);
			}
		}
		
	}
	
	
	private boolean isNotShowBG = false; 
	/**
	 * isNotShowBG simply follows notback. infoWid and infoHei are overwritten and not merged.
	 */
	public void setGoodsInfoWH(int w,int h,boolean notback){
		if(notback){
			isNotShowBG = true;
		}else{
			isNotShowBG = false;
		}
		infoHei = h;
		infoWid = w;
	}
	
	public static String price;
	/**
	 * price is static and reset on every call. Each pay entry is appended with a leading space. A
	 * null money row gives an empty string.
	 */
	public void getGoodsPrice(int goodSelect){
		price = "";
		 int PayGoodsTypeNum;
		 // GoodsPayType and GoodsPayName are read with the same index c, so their rows must be at
		 // least as long as the money row.
		 if(gameWorld.GoodsPaySellMoney[goodSelect] == null){
			 PayGoodsTypeNum = 0;
		 }else{
			 PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[goodSelect].length;
		 }
		for(int c=0;c<PayGoodsTypeNum;c++){
			int type = gameWorld.GoodsPayType[goodSelect][c];
			if(type>=0&&type != 6){
				String souce  = gameWorld.GoodsPayName[goodSelect][c] +"X"+ gameWorld.GoodsPaySellMoney[goodSelect][c];
				price +=" "+souce;
			}else if(type == 6){
				if(gameWorld.GoodsPaySellMoney[goodSelect][c] != 0)
				price +=" "+ gameWorld.GoodsPaySellMoney[goodSelect][0]+"点";
			}else{
				long money = gameWorld.GoodsPaySellMoney[goodSelect][c];
				long gold = 0;
				long silver = 0;
				long copper = 0;
				if(type == -1){
					// Types -2 and -3 split money into hundreds and remainder. For example, -2
					// with 250 gives " 2金元宝50银元宝". A zero part is left out, and 0 prints as the
					// smaller unit.
					gold = money/100;
					silver = money%100;
					if(money != 0){
						price+=" "+money+"天币";
					}
				}else if(type == -2){
					gold = money/100;
					silver = money%100;
					if(gold == 0){
						price += " "+silver+"银元宝";
					}else if(silver == 0){
						price += " "+gold+"金元宝";
					}else{
						price += " "+gold+"金元宝"+silver+"银元宝";
					}
				}else if(type == -3){
					gold = money/100;
					silver = money%100;
					if(gold == 0){
						price += " "+silver+"银叶子";
					}else if(silver == 0){
						price += " "+gold+"金叶子";
					}else{
						price += " "+gold+"金叶子"+silver+"银叶子";
					}
				}else if( type == -4){
					// Type -4 always prints all three units, even when they are zero. For example,
					// 123456 gives 12金币34银币56铜币.
					gold = money/10000;
					silver = ((money%10000)/100);
					copper = ((money%10000)%100);
					price += " "+gold+"金币"+silver+"银币"+copper+"铜币";
				}
			}
			
		}
	}
	
	
	
	/*
	 * 得到Buff的长款 
	 */
	public int infoWid;
	public int infoHei;
	
	
	/**
	 * Resets price and the info size, then rebuilds price the same way as getGoodsPrice for
	 * gameWorld.PayGoodsSelected. infoWid starts at strWid and only grows to the widest entry.
	 */
	public void getBuffimgWidHei(int strWid,int tempLength){
		price = "";
		// Also clears isNotShowBG, so the background shows unless a later setGoodsInfoWH call
		// turns it off.
		setGoodsInfoWH(0, 0, false);
		int fontWh = FontUtils.getStringHeight("好");
		 int PayGoodsTypeNum;
		 if(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] == null){
			 PayGoodsTypeNum = 0;
		 }else{
			 PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected].length;
		 }
		 infoWid = strWid;
		 int wid2;
		 for(int c=0;c<PayGoodsTypeNum;c++){
				int type = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][c];
				if(type>=0&&type != 6){
					String souce  = gameWorld.GoodsPayName[gameWorld.PayGoodsSelected][c] +"X"+ gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];
					wid2 = FontUtils.getStringWidth(souce+"售价：") + 20;
					
					price +=" "+souce;
					infoWid = bigger(infoWid,wid2);
				}else if(type == 6){
					wid2 = FontUtils.getStringWidth(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c]+"点");
					if(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c] != 0){
						price +=" "+ gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][0]+"点";
					}
					infoWid = bigger(infoWid,wid2);
				}else{
					long money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];
					long gold = 0;
					long silver = 0;
					long copper = 0;
					if(type == -1){
						gold = money/100;
						silver = money%100;
						if(money != 0){
							price+=" "+money+"天币";
						}
					}else if(type == -2){
						gold = money/100;
						silver = money%100;
						if(gold == 0){
							price += " "+silver+"银元宝";
						}else if(silver == 0){
							price += " "+gold+"金元宝";
						}else{
							price += " "+gold+"金元宝"+silver+"银元宝";
						}
					}else if(type == -3){
						gold = money/100;
						silver = money%100;
						if(gold == 0){
							price += " "+silver+"银叶子";
						}else if(silver == 0){
							price += " "+gold+"金叶子";
						}else{
							price += " "+gold+"金叶子"+silver+"银叶子";
						}
					}else if( type == -4){
						gold = money/10000;
						silver = ((money%10000)/100);
						copper = ((money%10000)%100);
						price += " "+gold+"金币"+silver+"银币"+copper+"铜币";
					}
					//现在更新宽度
					if(type == -1){
						int w = FontUtils.getStringWidth("售价："+money+12);
						infoWid = bigger(infoWid,w);
					}else if(type == -4){
						int w = FontUtils.getStringWidth("售价：");
						if(gold > 0){
							w += FontUtils.getStringWidth(Long.toString(gold))+18;
						}
						if(silver > 0){
							w += 18+FontUtils.getStringWidth(Long.toString(silver));
						}
						// A zero -4 price still reserves width for the copper figure. This way the
						// line never measures as the label alone.
						if(copper > 0 || (gold == 0&&silver==0)){
							w += 18+FontUtils.getStringWidth(Long.toString(copper));
						}
						infoWid = bigger(infoWid,w);
					}else{
						int w = FontUtils.getStringWidth("售价：");
						if(gold > 0){
							w += FontUtils.getStringWidth(Long.toString(gold))+18;
						}
						// The same rule applies here: silver width is counted whenever gold is 0,
						// even if silver is 0 too.
						if(silver > 0 || gold == 0){
							w += FontUtils.getStringWidth(Long.toString(silver))+18;
						}
						infoWid = bigger(infoWid,w);
					}
				}
			}
		 // Height is one font line per pay entry plus tempLength extra lines, plus 8. For example,
		 // fontWh 20, 2 entries and tempLength 3 give 20*5+8 = 108.
		 int longtemp = fontWh*(PayGoodsTypeNum + tempLength);
		infoHei = longtemp + 8;
		infoWid = infoWid + 4;
	}

}
