/*
 * Runs a two-level goods or ranking menu whose labels, ids and selection live in a GoodsPayMenu
 * model. Picking a first-level entry either sends a request for that entry when it has no
 * sub-items, or fills the third-level list with its sub-items and then acts on the default tab
 * through doThrEventById(-1). list_type decides the request: a goods-pay request for type 0, a
 * seniority list request for type 1, and nothing for any other type. Server replies come back
 * through processMessage, which builds or refills the matching content view.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GoodsPayMenu;
import com.evvevia.game.T4gameRecharge;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Menu_GoodsPayList extends AbstractPopMenu {

	private static final int ALIPAY_POS = 3;
	/**
	 * Item id of the close button added in init; Menu_SystemSet uses the same value.
	 */
	private final byte EXIT = -61;
	private GoodsPayMenu gpm;
	private final byte TYPE_SENIORTY = 1;
	private final byte TYPE_GOODSTORE = 0;
	private final byte TYPE_COMMON= 3;
	// 道具商店的类型
	private byte list_type;
	private GameScreen gs;
	
	public Menu_GoodsPayList(AbstractView gs, int layer, GoodsPayMenu goodPayMenu, byte type) {
		super(gs, layer, goodPayMenu.MenuLv1, null);
		// In SDK builds the recharge entry label is handed to setSubHideIndex; openTianbiList
		// later reads getSubHidIndex back and only proceeds when it is not negative.
		if(ConfigManager.getInstance().isSDK()){
			setSubHideIndex("元宝充值");
		}
		// init only touches gpm and the close button, so it can run before gs and list_type are
		// assigned.
		init(goodPayMenu);
		this.gs = (GameScreen) gs;
		list_type = type;
		// Only types 0 and 1 get a title image; TYPE_COMMON and any other type get none.
		if(list_type == TYPE_GOODSTORE) {
			setLeftTopItem(GUtils.createImage("dg/menu/shang_title.n"));
		}else if (list_type == TYPE_SENIORTY) {
			setLeftTopItem(GUtils.createImage("dg/menu/pai_title.n"));
		}
	}
	
	public void init(GoodsPayMenu gp){
		gpm = gp;
		UI_EXIT exit = new UI_EXIT(this);
		// Close button sits 66 dp left of the right edge and 6 dp above the top, 40 by 40 dp, one
		// layer above the pointer layer so it takes touches first.
		exit.setItemProperty(Utils.getDip(w-66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40),
				EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		echoEnd = true;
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
	public void doSubEventById(int id) {
		// The previous content view is cleared before the model selection changes, so a new
		// request starts from an empty content area.
		clearPreConten_UI();
		int clickFocus = getFocusOfSubMenu();
		
		if(gpm == null)
			return;
		if (clickFocus >= 0 && clickFocus <= gpm.MenuLv1.length) {
			
			gpm.setMenuLv1Item((byte)clickFocus);
			// An entry without sub-items shows its own label as the single third-level item and
			// sends its request at once, but only if it carries an id. An entry with sub-items
			// lists them and acts on the default tab.
			if (!gpm.isCurMenuItemHasNext()) {
				if(gpm.isHasCurMenuItemId()) {
					refreshThr(new String[] { gpm.getCurLv1StringItem() }, false, null);
					doSubOption();
				}
			}else {
				refreshThr(gpm.getCurLv2(), true, null);
				doThrEventById(-1);
			}
		}
	}
	
	/**
	 * 打开充值界面
	 */
	public void openChargeList() {
		if(gpm == null)
			return;
		// Stops at the first entry whose label ends with "兑换元宝"; if none matches, nothing is
		// opened. setIndex plus doSubEventById act like a tap on that entry.
		for(int i = 0;i < gpm.MenuLv1.length;i++) {
			if(gpm.MenuLv1[i].endsWith("兑换元宝")) {
				// 设置二级菜单的选中项
				setIndex(i, 0);
				// 调用二级菜单的事件响应
				doSubEventById(i);
				clearSubFocus();
				break;
			}
		}
	}
	
	public void openTianbiList() {
		if(gpm == null)
			return;
		int nIndex = getSubHidIndex();
		
		// Uses column 0 of the id row at the stored sub index as the SDK recharge id, opens the
		// recharge list UI, then reports the start of payment to the SDK provider.
		if(nIndex>=0 && ConfigManager.getInstance().isSDK() && gpm.MenuLv2Indes<=gpm.MenuLv2Id[gpm.MenuLv1Indes].length){
			T4gameRecharge.sdkID = gpm.MenuLv2Id[getSubHidIndex()][0];
			gs.initRechargeUI_LIST(gpm);
			SdkableProvider.getInstance().onPayStartSend(546);
		}
	}
	
	private void doSubOption() {
		switch (list_type) {
		case TYPE_GOODSTORE:
			// 道具商店
			if(gpm.isHasCurMenuItemId()) {
				// Sends the goods request for the first-level id, stores that label as the goods
				// title on the screen, then lets doThrEventById reset the second-level selection.
				gs.gameWorld.sendGetGoodsPayMessage(gpm.getCurLv1Id(), (byte)0);
				gs.goodsPayTitle = gpm.getCurLv1StringItem();
				doThrEventById(-1);
			}
			break;
		case TYPE_SENIORTY:
			// The values 101 and 0 are passed through unchanged. The title and type id are kept on
			// GameScreen, and an existing ranking view has its pages cleared before the new list
			// arrives.
			gs.gameWorld.sendSeniorityListMessage(gpm.getCurLv1Id(), (byte)101, (byte)0);
			gs.str_TitleOfSeniority = gpm.getCurLv1StringItem();
			gs.typeOfSeniority = gpm.getCurLv1Id();
			if( this.content_ui != null ){
				((View_Seniorty)content_ui).clearPage();
			}
			doThrEventById(-1);
			break;
		}
	}

	@Override
	public void doThrEventById(int id) {
		// When no third-level menu is showing, the second-level selection falls back to 0 and no
		// request is sent.
		if(gpm == null || !isHasThrMenu()) {
			gpm.setMenuLv2Item((byte)0);
			return;
		}
		
		int clickFocus = getFocusOfThrMenu();
		System.out.println("doThrEventById   " + clickFocus);
		if(getFocusOfSubMenu() > gpm.MenuLv2.length)
			return;
		// Only an in-range tab index updates the second-level selection and triggers a request.
		if (clickFocus >= 0 && clickFocus < gpm.MenuLv2[getFocusOfSubMenu()].length) {
			gpm.setMenuLv2Item((byte)clickFocus);
			doThrOption();
		}
	}
	
	private void doThrOption() {
		switch (list_type) {
		case TYPE_GOODSTORE:
			// An item id of -1 means the tab has nothing to request, so no message goes out and
			// the title is left as it was.
			if (gpm.getCurLv2ItemId() != -1) {
				gs.gameWorld.sendGetGoodsPayMessage(gpm.getCurLv2ItemId(), (byte)0);
				gs.goodsPayTitle = gpm.getCurLv2ItemString();
			}
			break;
		case TYPE_SENIORTY:
			gs.gameWorld.sendSeniorityListMessage(gpm.getCurLv2ItemId(), (byte)101, (byte)0);
			gs.str_TitleOfSeniority = gpm.getCurLv2ItemString();
			gs.typeOfSeniority = gpm.getCurLv2ItemId();
			if( this.content_ui != null ){
				((View_Seniorty)content_ui).clearPage();
			}
			break;
		}
	}
	
	/**
	 * 处理IO返回 消息
	 * @param msg
	 */
	public void processMessage(int msg) {
		switch (msg) {
		case 174:
		case 175:
			// Replies 174 and 175 build the goods store view on first use; later replies clear it
			// and call init again, so old items are not left behind.
			if( this.content_ui == null ){
				this.content_ui = new View_GoodsPayStore(this);
				((View_GoodsPayStore)this.content_ui).init();
			}else{
				((View_GoodsPayStore)this.content_ui).clearAllUIView();
				((View_GoodsPayStore)this.content_ui).init();
			}
			break;
		case 255:
			// Reply 255 creates the ranking view once and afterwards just re-runs init on it,
			// without clearing it.
			if( this.content_ui == null ){
				this.content_ui = new View_Seniorty(this);
				((View_Seniorty)this.content_ui).init();
			}else{
				((View_Seniorty)this.content_ui).init();
			}
			break;
		// Reply 54 goes to the current content view, which is cast to View_Seniorty, so it expects
		// a ranking view to be showing.
		case 54:
			((View_Seniorty)this.content_ui).processLoadingBack(msg);
			break;
		}
	}
	
	public void initCommonGameUiWithMenu(IGameUIWithPopMenu gameui) {
		// Replaces whatever content view is current with a common wrapper around the given game
		// UI.
		content_ui = new CommonGameUIWithPopMenu(this, gameui);
	}
}
