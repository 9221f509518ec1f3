/*
 * A pop-up menu with five sub-menus, each with its own row of third-level tabs, that shows one
 * content view at a time in content_ui. Clicks on sub-menus and tabs reach doSubEventById and
 * doThrEventById, which either build a view at once or send a request through
 * gameScreen.gameWorld. The replies come back through initBaGua, initShenWei, initWuXing,
 * processLoadingBack and the refresh methods, which then create or refresh content_ui. On each
 * update, updateFabao checks gameWorld.fabaoFromType and swaps in a FaBao view when it holds one
 * of its codes. backImage is loaded once, shared by the Formula views and freed in release().
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class USER_PACK extends AbstractPopMenu {
	public static final int SELF_PACK = 1;
	public static final int QIANGHUA = 2;
	public static final int RONGLIAN = 3;
	public static final int SKILL = 4;
	public static final int CHONGSHENG = 5;
	public static final int FABAO_REFRESH = 2222;
	/**
	 * Sub-menu labels; index i here matches menuItemPath[i] and row i of thrMenuItem and
	 * thrMenuItemPath, and is the value getFocusOfSubMenu() returns for that entry.
	 */
	public static String[] menuItemStrings = { "改造","坐骑", "八卦", "神位", "炼魂" }; //主菜单子
	private static String[] menuItemPath = {"dg/sub_menu/peiyang_00.n", "dg/sub_menu/beibao_02.n",  "dg/sub_menu/beibao_03.n",  "dg/sub_menu/beibao_04.n", "dg/sub_menu/beibao_05.n" };
	/**
	 * Row i holds the tab labels for sub-menu i, and the tab cases in doThrEventById follow the
	 * same order, e.g. row 3 index 0/1 matches SHENWEI_BESET_VIEW/SHENWEI_XILIAN_VIEW.
	 */
	public static String[][] thrMenuItem = {{ "升级","强化", "打孔", "镶嵌"},{"化形","装备强化","装备升级","战尊","战印"},{"八卦图", "一掷乾坤"},{"镶嵌", "洗练"},{"炼魂","强魂"}};
	/**
	 * Must have the same shape as thrMenuItem, because refreshThr receives the label row and the
	 * image row picked by the same index.
	 */
	private static String[][] thrMenuItemPath = {{"dg/thr_menu/peiyang_00_00.n","dg/thr_menu/peiyang_00_01.n", "dg/thr_menu/peiyang_00_02.n", "dg/thr_menu/peiyang_00_03.n"},
		{"dg/thr_menu/beibao_02_00.n","dg/thr_menu/zhuangbeiqianghua.n","dg/thr_menu/zhuangbeishengji.n", "dg/thr_menu/beibao_02_01.n","dg/thr_menu/beibao_02_02.n"},
		{"dg/thr_menu/beibao_03_00.n","dg/thr_menu/beibao_03_01.n"},
		{"dg/thr_menu/peiyang_00_03.n","dg/thr_menu/beibao_04_01.n"},
		{"dg/thr_menu/beibao_05_00.n","dg/thr_menu/beibao_05_01.n"}};
	
	/**
	 * Compared with the type argument of refrushEquipHole to choose which Formula view to refresh.
	 */
	public static byte FORMULA_HOLE_VIEW = 1; 		//打孔
	public static byte FORMULA_BESET_VIEW = 2;		//镶嵌
	
	/**
	 * Compared with getFocusOfThrMenu() in initShenWei to choose between the beset and xilian
	 * views.
	 */
	public static byte SHENWEI_BESET_VIEW = 0;      //神位 镶嵌
	public static byte SHENWEI_XILIAN_VIEW = 1;		//洗练
	
	/**
	 * Item id given to the exit button.
	 */
	private final byte EXIT = 99;
	
	private GameScreen gameScreen;

	/**
	 * Loaded once in the constructor, passed to every Formula view and freed in release().
	 */
	GLClip backImage;

	public int thr_focus;
	
	public USER_PACK(AbstractView gs, int layer, String[] menuItem) {
		super(gs, layer, USER_PACK.menuItemStrings, USER_PACK.menuItemPath);
	
		backImage = GUtils.createImage("dg/rf_whole_bkg.n");
		// 退出按钮
		UI_EXIT exit_button = new UI_EXIT(this);
		// Places a 40x40 dip button near the right edge (x = w - 66) one layer above the pointer
		// layer.
		exit_button.setItemProperty(Utils.getDip(w - 66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40), EXIT, this.pointer_layer + 1, false, true);
		exit_button.echoEnd = true;
		this.addNewView(exit_button);
		this.setLeftTopItem(GUtils.createImage("dg/menu/peiyang_title.n"));
		
		// gs must be a GameScreen, or this cast throws ClassCastException.
		this.gameScreen = (GameScreen)gs;
		
		// Runs after gameScreen is set, because doSubEventById dereferences it. It opens whichever
		// sub-menu has focus.
		doSubEventById( 0 );
	}

	public void init() {

	}

	@Override
	public void draw(GL10 gl) {
		super.draw( gl );
	}

	@Override
	public void update() {
		super.update();
		updateFabao();
	}

	@Override
	public void doSubEventById(int id) {
		// The id argument is not read; the focused sub-menu decides what opens.
		byte sub_focus = (byte)getFocusOfSubMenu();
		clearPreConten_UI();
		// Swaps in the tab row of the newly focused sub-menu.
		refreshThr(thrMenuItem[getFocusOfSubMenu()], true, thrMenuItemPath[getFocusOfSubMenu()]);
		// Reset on every sub-menu switch, so the bagua list request below asks for index 0.
		gameScreen.baGuaIndex = 0;
		switch(sub_focus){
		case 0:
			// Only sub-menu 0 builds its view directly, and only if content_ui is still null after
			// clearing. Cases 1 to 4 send a request and wait for the reply handlers to build the
			// view.
			if(content_ui == null) {
				initFormulaUpgrade();
			}
			break;
		case 1:
			gameScreen.gameWorld.sendRoleHorseManager();
			gameScreen.gameWorld.isMyselfHorse = true;
			break;
		case 2:
			//进入八卦UI
			gameScreen.gameWorld.sendBaGuaMessage(gameScreen.gameWorld.user.intId,true);
			
			// The hanging-list request is sent only when xiangQieWei is set.
			if(gameScreen.gameWorld.xiangQieWei != null) {
				gameScreen.gameWorld.sendBaGuaShiListMessage(gameScreen.baGuaIndex);
			}
			
			// Makes the next 534 reply in initBaGua build a new VIEW_USER_BAGUA instead of
			// refreshing one.
			gameScreen.oneEnterBagua = true;

			break;
		case 3:
			// 进入神位UI
			gameScreen.gameWorld.sendShenWeiMessage(-1,true);
			
			break;
		case 4:
			//进入魂修UI
			gameScreen.hunluFoucs = 0;
			// Cleared before sending the battle-soul request.
			gameScreen.gameWorld.isNeedSendBattleSoulMessage=false;
			gameScreen.gameWorld.sendBATTLE_SOUL_MANAGER(-1,(byte)-1);
			break;
		default:break;
		}
	}
	
	private void updateFabao() {
        // Each code 2223 to 2227 builds one FaBao view. Resetting fabaoFromType to 0 makes the
        // view build only once: with 2224, this update builds and initialises the QiangHua view,
        // and the next update does nothing. Any other value leaves content_ui as it is.
        if (gameScreen.gameWorld.fabaoFromType == 2223) {
    		clearPreConten_UI();
        	VIEW_USER_FABAO vufb = new VIEW_USER_FABAO(this);
        	vufb.init();
        	content_ui = vufb;
        	gameScreen.gameWorld.fabaoFromType = 0;
        }else
        if(gameScreen.gameWorld.fabaoFromType == 2224){
    		clearPreConten_UI();
        	View_User_Fabao_QiangHua uqh = new View_User_Fabao_QiangHua(this);
        	uqh.initFaBaoQiangHua();
        	content_ui = uqh;
        	gameScreen.gameWorld.fabaoFromType = 0;
        }else
        if(gameScreen.gameWorld.fabaoFromType == 2225){
    		clearPreConten_UI();
    		VIEW_USER_FABAO_RONGLIAN vufr = new VIEW_USER_FABAO_RONGLIAN(this);
    		vufr.init();
        	content_ui = vufr;
        	gameScreen.gameWorld.fabaoFromType = 0;
        }else
        if(gameScreen.gameWorld.fabaoFromType == 2226){
    		clearPreConten_UI();
    		VIEW_USER_FABAO_SKILL vufs = new VIEW_USER_FABAO_SKILL(this);
    		vufs.init();
    		content_ui = vufs;
    		gameScreen.gameWorld.fabaoFromType = 0;
        }else
        if(gameScreen.gameWorld.fabaoFromType == 2227){
    		clearPreConten_UI();
    		VIEW_USER_FABAO_CHONGCHENG vufc = new VIEW_USER_FABAO_CHONGCHENG(this);
    		vufc.init();
        	content_ui = vufc;
        	gameScreen.gameWorld.fabaoFromType = 0;
        }
	}
	
	//初始化法宝
	public void initFaBao(){
		// Same as the 2223 branch of updateFabao, but called directly.
		clearPreConten_UI();
		VIEW_USER_FABAO vufb = new VIEW_USER_FABAO(this);
    	vufb.init();
    	content_ui = vufb;
    	gameScreen.gameWorld.fabaoFromType = 0;
	}
	
	public void refreshFaBaoPack(int type){
		
		// Types 3 and 5 have the same values as RONGLIAN and CHONGSHENG. The cast expects that
		// view to be showing; a null content_ui skips the refresh, and other types do nothing.
		if(type == 3){		//到达融炼界面
			VIEW_USER_FABAO_RONGLIAN vufr = (VIEW_USER_FABAO_RONGLIAN) content_ui;
			if(vufr != null){
				vufr.updateFabaoPack();
			}
		}else if(type == 5){	//到达重生界面
			VIEW_USER_FABAO_CHONGCHENG vufc = (VIEW_USER_FABAO_CHONGCHENG) content_ui;
			if(vufc != null){
				vufc.updateFabaoPack();
			}
		}	
	}
	
	/**
	 * Expects the QiangHua view to be the current content_ui.
	 */
	public void refreshFaBaoQiangHua(FaBao fabao){
		((View_User_Fabao_QiangHua)content_ui).refreshFaBaoQiangHua(fabao);
	}
	
	public void refreshFabaoSkill(){
		((VIEW_USER_FABAO_SKILL)content_ui).refreshSkillView();
	}
	public void cleanFabaoSkill(){
		((VIEW_USER_FABAO_SKILL)content_ui).cleanSkillView();
	}
	
	//刷新挂饰列表
	public void refreshGuaShiList(){
		// Always rebuilds the bagua view from scratch.
		clearPreConten_UI();
		if(content_ui == null) {
			VIEW_USER_BAGUA window = new VIEW_USER_BAGUA(this);
			window.init();
			content_ui = window;
		}
	}
	
	public void initBaGua(int CommandId){
		// 533 asks for the hanging list and arms oneEnterBagua. 534 builds the view on the first
		// reply after entering and refreshes the existing view after that. 535 replaces the
		// content with the qiankun view.
		switch (CommandId) {
		case 533: 	//初始化八卦UI
			if(gameScreen.gameWorld.xiangQieWei != null) {
				gameScreen.gameWorld.sendBaGuaShiListMessage(gameScreen.baGuaIndex);
			}
			
			gameScreen.oneEnterBagua = true;

			
			break;
		case 534:
			if(gameScreen.oneEnterBagua) {
				refreshGuaShiList();
			} else {
				((VIEW_USER_BAGUA) content_ui).refrushBaGuaView();
			}
			break;
		case 535:
			clearPreConten_UI();
			if(content_ui == null) {
				VIEW_USER_BAGUA_QIANKUN window = new VIEW_USER_BAGUA_QIANKUN(this);
				window.init();
				content_ui = window;
			}
			break;
		}

	}
	
	/**
	 * 初始化神位
	 * @param CommandId
	 */
	public void initShenWei(int CommandId) { 
		switch(CommandId) {
		// With shenWeiId present, an index inside the array requests that slot. Otherwise the
		// message gives the unlock level, ShenWeiIndex * 5 + 50, e.g. index 3 gives level 65.
		case 519:
			if(gameScreen.shenWeiId == null) {
				gameScreen.gameWorld.addmsg("");
			} else {
				   if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length) {
					   gameScreen.gameWorld.sendViewShenWeiMessage(gameScreen.shenWeiId[gameScreen.ShenWeiIndex],true);
				   } else {
					   gameScreen.gameWorld.addmsg("该神位将在角色等级达到" + (gameScreen.ShenWeiIndex * 5 + 50) + "级时开启");
				   }
			}
			break;
		case 520:
			//镶嵌
			if(getFocusOfThrMenu() == USER_PACK.SHENWEI_BESET_VIEW){
				// While isRefrushShenWeiView is set, the view is rebuilt; otherwise the existing
				// view is refreshed in place.
				if(gameScreen.gameWorld.isRefrushShenWeiView) {	//当数据表消息第一次时创建UI
					clearPreConten_UI();
					if(content_ui == null) {
						ViewUserShenWei userShenWei = new ViewUserShenWei(this);
						userShenWei.init();
						userShenWei.refrushShenWeiView();
						content_ui = userShenWei;
		
					}
				}else{		//当不是第一次时刷新
					if((ViewUserShenWei) content_ui != null)
						((ViewUserShenWei) content_ui).refrushShenWeiView(); 
				}
				
			//洗练	
			}else if(getFocusOfThrMenu() == USER_PACK.SHENWEI_XILIAN_VIEW){
				if(gameScreen.gameWorld.isRefrushShenWeiView) {	//当数据表消息第一次时创建UI
					clearPreConten_UI();
					if(content_ui == null) {
						ViewUserShenWeiXiLian userShenWei = new ViewUserShenWeiXiLian(this);
						userShenWei.init();
						userShenWei.refrushShenWeiView();
						content_ui = userShenWei;
		
					}
				}else{
					if((ViewUserShenWeiXiLian) content_ui != null)
						((ViewUserShenWeiXiLian) content_ui).refrushShenWeiView();
				}
			}
			break;
		default:break;
		}
	}
	
	/**
	 * 初始化五行
	 * @param cmdId
	 */
	public void initWuXing(int cmdId) {
		switch (cmdId) {
		// 517 builds the five-elements view. 518 acts on wuXing.type: 0 asks for confirmation, -1
		// shows the result text, 3 forces a description refresh, and other values do nothing.
		case 517:
			clearPreConten_UI();
			if(content_ui==null){//初始化界面
				UI_FiveElementsNew ui=new UI_FiveElementsNew(this);
				ui.init();
				content_ui=ui;
			}
			break;
		case 518:
			if(content_ui!=null){
				if (gameScreen.gameWorld.wuXing.type==0) {
					FrontAlertMessage fa=new FrontAlertMessage();
					// The cost is truncated by the int cast, e.g. 12.7 shows as 12.
					fa.alert="本次修行需要消耗"+(int)gameScreen.gameWorld.wuXing.xiuxing_consume_bijou+"个五行石，是否修行？";
					fa.type=-1;
					fa.menu_type=0;
					// subType 50 is the value alertConfirmed checks before it sends the practice
					// request.
					fa.subType=50;
					gameScreen.addAlertOnScreen(fa,this);
				}
				else if (gameScreen.gameWorld.wuXing.type==-1) {
					FrontAlertMessage fa=new FrontAlertMessage();
					fa.alert=gameScreen.gameWorld.wuXing.xiuxing_result;
					fa.type=-1;
					fa.menu_type=1;
					fa.subType=-1;
					gameScreen.addAlertOnScreen(fa,this);
				}
				else if (gameScreen.gameWorld.wuXing.type==3) {
					((UI_FiveElementsNew)content_ui).refreshDescriptionForcedly();
				}
			}
			break;
		default:
			break;
		}
	}



	@Override
	public void doThrEventById( int id ) {
		switch(getFocusOfSubMenu()){
		case 0://装备改造
		{	
			clearPreConten_UI();
			// Content is cleared before the switch, so each tab here builds a new Formula view.
			// Tabs 2 and 3 also reset isHasFitout first.
			switch(getFocusOfThrMenu()){
			case 0:
				initFormulaUpgrade();
				break;
			case 1:
				initEquipStrengthen();
				break;
			case 2:
				gameScreen.isHasFitout=false;
				initEquipHole();
				break;
			case 3:
				gameScreen.isHasFitout=false;
				initEquipXiangQie();
				break;
			default:
			}break;
		}
		case 1:
			// Tab 0 needs isHaveHorse; tabs 1 to 4 need isHaveBatlteHorse. Without the flag,
			// battleTip is shown and no view is built. Tabs 1 and 2 share one view class, told
			// apart by the title byte.
			switch(getFocusOfThrMenu()){
			case 0:
				if(gameScreen.gameWorld.isHaveHorse)
					initView_BattleHorse();
				else
					gameScreen.gameWorld.addmsg(gameScreen.gameWorld.battleTip);
				break;
			case 1:
				if(gameScreen.gameWorld.isHaveBatlteHorse){
					initView_BattleHorse_Equips((byte)1);
				}else{
					gameScreen.gameWorld.addmsg(gameScreen.gameWorld.battleTip);
				}
				break;
			case 2:
				if(gameScreen.gameWorld.isHaveBatlteHorse){
					initView_BattleHorse_Equips((byte)2);
				}else{
					gameScreen.gameWorld.addmsg(gameScreen.gameWorld.battleTip);
				}
				break;
			case 3:
				if(gameScreen.gameWorld.isHaveBatlteHorse){
					initView_BattleHorse_ZhanZun();
				}else{
					gameScreen.gameWorld.addmsg(gameScreen.gameWorld.battleTip);
				}
				break;
			case 4:
				if(gameScreen.gameWorld.isHaveBatlteHorse){
					initView_BattleHorse_ZhanYin();
				}else{
					gameScreen.gameWorld.addmsg(gameScreen.gameWorld.battleTip);
				}
				break;
			default:
			}
			break;
		case 2:
			switch(getFocusOfThrMenu()){
			case 0:{
				// Content is cleared and the index reset before the request; the new view arrives
				// through initBaGua.
				clearPreConten_UI();
				gameScreen.baGuaIndex = 0;
				gameScreen.gameWorld.sendBaGuaMessage(gameScreen.gameWorld.user.intId,true);
			}
				break;
			case 1:
			{
				clearPreConten_UI();
				gameScreen.baGuaIndex = 0;
				gameScreen.gameWorld.sendYiZhengQianKunMessage((byte)0,(byte)0);
			}
				break;
			}
		break;
		case 3:
			switch(getFocusOfThrMenu()){
			// Both tabs send the same request; initShenWei 520 then picks the view from the tab
			// focus.
			case 0:
			case 1:
			{
				gameScreen.ShenWeiIndex = 0;
				gameScreen.gameWorld.sendShenWeiMessage(-1,true);
			}
				break;
			default:break;
			}
			break;
		case 4:
			// Soul tabs stay blocked until isLianHuStart is set, showing lianTipString instead.
			if (!gameScreen.gameWorld.isLianHuStart) {
				gameScreen.gameWorld.addmsg(gameScreen.gameWorld.lianTipString);
				break;
			}
			switch(getFocusOfThrMenu()) {
			case 0:
				gameScreen.hunluFoucs = 0;
				initViewLianHun();
				break;
			case 1:
				initViewQiangHun((byte)2);
				break;
				
			}
			break;
		default:
		}
	}
	
	public void processLoadingBack( int messageId ) {
		switch(messageId) {
			// 475 rebuilds the huaxing view only if tab 0 has focus. 481 reloads info on the
			// huaxing or zhanzun view, whichever is showing.
			case 475:
				if(getFocusOfThrMenu()==0)
					initView_BattleHorse();
				break;
			case 481:
				if(content_ui instanceof View_BattleHorse_HuaXing){
					((View_BattleHorse_HuaXing)content_ui).initInfo();
				}else if(content_ui instanceof ViewBattleHorseZhanZun){
					((ViewBattleHorseZhanZun)content_ui).initInfo();
				}
				break;
		}	
	}


	/**
	 * This and the next three builders assign content_ui without clearing it, so callers clear
	 * first, as doThrEventById does.
	 */
	public void initFormulaUpgrade() {
		FormulaUpgrade formulaUpgrade = new FormulaUpgrade(this,backImage);
		content_ui = formulaUpgrade;
	}

	public void initEquipStrengthen() {
		FormulaStrengthen fs = new FormulaStrengthen(this,backImage);
		content_ui = fs;
	}

	public void initEquipHole() {
		FormulaHole fh = new FormulaHole(this,backImage);
		content_ui = fh;
	}
	
	public void initEquipXiangQie() {
		FormulaXiangqie fx = new FormulaXiangqie(this,backImage);
		content_ui = fx;
	}
	public void refrushEquipHole(byte type){
		// The cast expects the view matching type to be showing. A type other than the two
		// constants does nothing.
		if(type == USER_PACK.FORMULA_HOLE_VIEW){
			if((FormulaHole)content_ui != null){
				((FormulaHole)content_ui).refrushBaoShi();
				((FormulaHole)content_ui).refrushHole();
			}
		}
		if(type == USER_PACK.FORMULA_BESET_VIEW){
			if((FormulaXiangqie)content_ui != null){
				((FormulaXiangqie)content_ui).refrushBaoShi();
				((FormulaXiangqie)content_ui).refrushHole();
			}
		}
	}
	
	public void initView_BattleHorse(){
		// An existing huaxing view is reset and re-initialised in place. Otherwise the content is
		// cleared, horse data is set up, and a new view is built.
		if(content_ui instanceof View_BattleHorse_HuaXing){
			((View_BattleHorse_HuaXing)content_ui).clearAllUIView();
			((View_BattleHorse_HuaXing)content_ui).init();
		}else{
			clearPreConten_UI();
			gameScreen.initBattleHorse();
			View_BattleHorse_HuaXing battle_Horse = new View_BattleHorse_HuaXing(this);
			content_ui = battle_Horse;
		}
	}
	
	/**
	 * Always rebuilds; title 1 or 2 comes from the tab chosen in doThrEventById.
	 */
	public void initView_BattleHorse_Equips(byte title){
		clearPreConten_UI();
		gameScreen.initBattleHorse();
		ViewBattleHorseZhuangBei battle_Horse = new ViewBattleHorseZhuangBei(this,title);
		content_ui = battle_Horse;
	}
	
	public void initView_BattleHorse_ZhanYin(){
		clearPreConten_UI();
		gameScreen.initBattleHorse();
		ViewBattleHorseZhanYin battle_Horse = new ViewBattleHorseZhanYin(this);
		content_ui = battle_Horse;
	}
	
	public void refreshView_BattleHorse_ZhanYin(){
		// This refresh and the next two only act when their own view type is showing.
		if(content_ui == null)
			return;
		if(content_ui instanceof ViewBattleHorseZhanYin){
			((ViewBattleHorseZhanYin)content_ui).refresh();
		}
	}
	
	public void initView_BattleHorse_ZhanZun(){
		clearPreConten_UI();
		gameScreen.initBattleHorse();
		ViewBattleHorseZhanZun battle_Horse = new ViewBattleHorseZhanZun(this);
		content_ui = battle_Horse;
	}
	
	public void refreshView_BattleHorse_ZhanZun(){
		if(content_ui == null)
			return;
		if(content_ui instanceof ViewBattleHorseZhanZun){
			((ViewBattleHorseZhanZun)content_ui).refresh();
		}
	}
	
	public void refreshView_BattleHorse_ZhangBei(){
		if(content_ui == null)
			return;
		if(content_ui instanceof ViewBattleHorseZhuangBei){
			((ViewBattleHorseZhuangBei)content_ui).refreshEquips();
		}
	}
	
	public void initZhanZY(String[] listname,short[] listId){
		// Only the zhanzun (3) and zhanyin (4) tabs have a skill list. Icons for listId are loaded
		// into the shared FaBao.faboIconH map, then the names become a single row. listId must be
		// at least as long as listname.
		if(this.getFocusOfThrMenu()==3 || this.getFocusOfThrMenu()==4){
			FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte)5)].getImageMap(Utils.getTaxisId(listId), FaBao.faboIconH); //更新技能图标
			// Row height defaults to Defaults.sfh + 10, but the first icon's height replaces it
			// when that icon is found.
			int h=Defaults.sfh+10;
			String[][] list_item={new String[listname.length]};
			int[][] list_color=new int[1][listname.length];
			GLClip[][] list_image=new GLClip[1][listname.length];
			for(int j=0;j<list_color[0].length;j++){
				list_item[0][j]=listname[j];
				list_color[0][j]=0xffcae2ec;
				// Looked up by the id as a string; an id with no icon leaves a null entry.
				list_image[0][j]=(GLClip)FaBao.faboIconH.get(String.valueOf(listId[j]));
				// Cuts a name at the full-width colon, so "A：B" becomes "A". A colon at index 0
				// leaves the name whole.
				int off=list_item[0][j].indexOf("：");
				if(off>0)list_item[0][j]=list_item[0][j].substring(0,off);
				if(j==0 && list_image[0][j]!=null){
					h=list_image[0][j].getHeight();
				}
			}
			if(this.getFocusOfThrMenu()==3){
				((ViewBattleHorseZhanZun)content_ui).initJiNengList(1, list_item, list_color, list_image, h);
			}else{
				((ViewBattleHorseZhanYin)content_ui).initJiNengList(1, list_item, list_color, list_image, h);
			}
		}
	}


	public void initViewLianHun() {
		// Refreshes an open ViewLianHun. Otherwise the content is cleared, ninghunPos is reset and
		// a new view is built; initViewQiangHun follows the same pattern.
		if(content_ui instanceof ViewLianHun){
			((ViewLianHun)content_ui).refreshZongShuXing();
		}else{
			clearPreConten_UI();
			gameScreen.ninghunPos = 0;
			ViewLianHun view =new ViewLianHun(this);
			content_ui = view;
		}
		
	}
	
	public void initViewQiangHun(byte isCan) {
		if(content_ui instanceof ViewQiangHun){
			((ViewQiangHun)content_ui).initShuXing(isCan);
		}else{
			clearPreConten_UI();
			gameScreen.ninghunPos = 0;
			ViewQiangHun view =new ViewQiangHun(this,isCan); 
			content_ui = view;
		}
	}
	
	/**
	 * Expects ViewLianHun to be the current content_ui.
	 */
	public void initViewLianHun_NingHun() {
		((ViewLianHun)content_ui).initHunYin();
	}
	
	/**
	 * 确定
	 */
	@Override
	public void alertConfirmed(int type){
		// The super call runs first. Type 50 comes from the confirmation alert in initWuXing, and
		// the request sends the element currently chosen in the five-elements view.
		super.alertConfirmed(type);
		if (type==50) {
			gameScreen.gameWorld.sendWuXingXiuXing((byte)-1, ((UI_FiveElementsNew)content_ui).getCurElement());
		}
	}
	
	@Override
	public void release() {
		super.release();
		// Frees the shared background after the base class releases its views.
		UiImageManager.realeaseClip(backImage);
	}

}
