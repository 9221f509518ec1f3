/*
 * Shows the character panel as a pop-up menu with five left tabs (attributes, VIP, skills, titles,
 * personality), each owning a row of third-level tabs. Choosing a left tab runs doSubEventById,
 * which stores subId, rebuilds the third-level row and then either asks the server for data
 * (attributes, VIP) or installs a fresh RoleAttribute and sends it an event code. Choosing a
 * third-level tab runs doThrEventById, which branches on the stored subId, so it depends on a
 * left-tab event having set it. VIP replies come back through initVIPAttribute, which builds a
 * ViewVIP and uses thdId to choose the info or sale view.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

/**
 * 角色属性页面
 */
public class RoleAttributeMenu extends AbstractPopMenu {
	
	/**
	 * Typed view kept so the tab handlers can reach gameWorld to send server requests.
	 */
	private GameScreen gameScreen;
	
	public static final byte ID_LF_PAGELABLE_ATTRIBUTE = 0;// 属性
	
	public static final byte ID_LF_PAGELABLE_VIP = 1;// VIP

	public static final byte ID_LF_PAGELABLE_SKILL = 2;//技能
	public static final byte ID_LF_PAGELABLE_CHENGHAO = 3;//称号
	public static final byte ID_LF_PAGELABLE_GEXING = 4;//个性
	
	/**
	 * Indexed by the ID_LF_PAGELABLE constants, so the order here must match those values.
	 */
	public static final String lable_lf_string[] = { "属性", "VIP", "技能", "称号","个性" };
	/**
	 * One row per left tab; a row's length sets which thrID values doThrEventById can receive,
	 * e.g. the VIP row allows 0 and 1.
	 */
	public static final String lable_rt_string[][] = { { "基础", "进阶", "状态" },
														{ "VIP属性", "VIP购买" },
														{ "天赋树", "技能列表"},
														{ "称号"},
														{"个性"}};

	/**
	 * Parallel to lable_lf_string, one image per left tab.
	 */
	private static final String lable_lf_IMAGE[] = { "dg/sub_menu/renwu_00.n",
													 "dg/sub_menu/renwu_01.n",
													 "dg/sub_menu/renwu_02.n",
													 "dg/sub_menu/renwu_03.n",
													 "dg/sub_menu/renwu_04.n",};
	private static final String lable_rt_IMAGE[][] = {
													  { "dg/thr_menu/renwu_00_00.n",
														"dg/thr_menu/renwu_00_02.n",
														"dg/thr_menu/renwu_00_01.n" },
													  {"dg/thr_menu/renwu_04_00.n",
													   "dg/thr_menu/renwu_04_01.n"},
													  {"dg/thr_menu/renwu_01_00.n",
													   "dg/thr_menu/renwu_01_01.n",},
													  {"dg/thr_menu/renwu_02_00.n"},
													  {"dg/thr_menu/renwu_03_00.n"}};

	int preSubId;
	int preThrId;
	/**
	 * subId and thdId record the last left and third-level tab; initVIPAttribute reads thdId when
	 * the server reply arrives.
	 */
	int subId;
	int thdId;

	public RoleAttributeMenu(AbstractView gs, int layer) {
		super(gs, layer, lable_lf_string, lable_lf_IMAGE);
		this.gameScreen = (GameScreen)gs;
		initExit();
		init(ID_LF_PAGELABLE_ATTRIBUTE);
		content_ui = getContentUI();
	}
	
	/**
	 * Builds only the exit button and title; third-level tabs and content_ui stay unset until init
	 * or a tab event sets them.
	 */
	public RoleAttributeMenu(AbstractView gs, int layer,boolean isInit) {
		super(gs, layer, lable_lf_string, lable_lf_IMAGE);
		this.gameScreen = (GameScreen)gs;
		initExit();
	}

	private final byte EXIT = -100;

	public void initExit() {
		UI_EXIT exitbutton = new UI_EXIT(this);
		// Places a 40x40 button at x = w - 66, y = -6, one layer above the menu's pointer layer.
		exitbutton.setItemProperty(Utils.getDip(w - 66), Utils.getDip(-6),
			Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer + 1, false, true);
		exitbutton.echoEnd = true;
		addNewView(exitbutton);
		setLeftTopItem(GUtils.createImage("dg/menu/ren_title.n"));
	}

	/**
	 * @param pageId
	 *            页面ID
	 */
	public void init(int pageId) {
		// 刷新三级菜单，并跳转到第一个子页面
		this.refreshThr(lable_rt_string[pageId], true, lable_rt_IMAGE[pageId]);
		this.echoEnd = true;
	}

	/**
	 * VIP属性/购买
	 */
	public void initVIPAttribute(IoBuffer readBuffer){
		// Clears the old content first, because content_ui is then replaced by the new ViewVIP.
		clearPreConten_UI();
		ViewVIP viewVIP = new ViewVIP(this);
		viewVIP.initVIPAttribute(readBuffer);
		if(thdId == 0){//VIP属性
			viewVIP.initIfroView();
		}else if(thdId == 1){//VIP购买
			viewVIP.initSaleView();
		}
		content_ui = viewVIP;
	}
	
	/**
	 * Casts content_ui to ViewVIP, so it only works after initVIPAttribute has installed one;
	 * otherwise the cast throws ClassCastException.
	 */
	public void initVIPActivation(IoBuffer readBuffer){
		((ViewVIP)content_ui).clearAllUIView();
		((ViewVIP)content_ui).initVIPActivation(readBuffer);
		if(thdId == 0){//VIP属性
			((ViewVIP)content_ui).initIfroView();
		}else if(thdId == 1){//VIP购买
			((ViewVIP)content_ui).initSaleView();
		}
	}
	
	@Override
	public void doSubEventById(int id) {
		// For example, focusing the VIP tab gives 1, so the row {"VIP属性", "VIP购买"} is shown and
		// sendVIPAttribute is called.
		int subClassID = getFocusOfSubMenu();
		this.subId = subClassID;
		refreshThr(lable_rt_string[subClassID], true, lable_rt_IMAGE[subClassID]);
		switch (subClassID) {
		case ID_LF_PAGELABLE_ATTRIBUTE:
			clearPreConten_UI();
			gameScreen.gameWorld.sendGetRolePropertyMessage();
			break;
		case ID_LF_PAGELABLE_VIP:
			clearPreConten_UI();
			gameScreen.gameWorld.sendVIPAttribute();
			break;
		case ID_LF_PAGELABLE_SKILL:
			clearPreConten_UI();
			// getContentUI replaces content_ui, so the clear call above is what empties the
			// previous content.
			getContentUI().doEvent(0, 3, 0);
			break;
		case ID_LF_PAGELABLE_CHENGHAO:
			clearPreConten_UI();
			getContentUI().doEvent(0, 4, 0);
			break;
		case ID_LF_PAGELABLE_GEXING:
			clearPreConten_UI();
			getContentUI().doEvent(0, 5, 0);
			break;
		}
		Log.i("^^^^^^^^^^^^^^^^^^^^", "二级菜单传入ID : " + subClassID + " ;");
	}

	@Override
	public void doThrEventById(int id) {
		// The branch is taken on subId, which starts at 0 (attributes) until a left-tab event
		// changes it.
		int thrID = getFocusOfThrMenu();
		this.thdId = thrID;
		switch (subId) {
		case ID_LF_PAGELABLE_ATTRIBUTE:
			switch (thrID) {
			case 0://基础属性
				clearPreConten_UI();
				getContentUI().doEvent(0, 6, 0);
				break;
			case 1://进阶
				clearPreConten_UI();
				// For example, attributes tab plus thrID 1 sends event code 91 to a new
				// RoleAttribute.
				getContentUI().doEvent(0, 91, 0);
				break;
			case 2://状态
				clearPreConten_UI();
				getContentUI().doEvent(0, 7, 0);
				break;
			}
			break;
		// Both VIP entries send the same request; thdId, stored above, decides which view
		// initVIPAttribute builds.
		case ID_LF_PAGELABLE_VIP:
			switch (thrID) {
			case 0://VIP属性
				clearPreConten_UI();
				gameScreen.gameWorld.sendVIPAttribute();
				break;
			case 1:// VIP购买
				clearPreConten_UI();
				gameScreen.gameWorld.sendVIPAttribute();
				break;
			}
			break;
		case ID_LF_PAGELABLE_SKILL:
			switch (thrID) {
			case 0://天赋
				clearPreConten_UI();
				getContentUI().doEvent(0, 8, 0);
				break;
			case 1://技能列表
				clearPreConten_UI();
				getContentUI().doEvent(0, 9, 0);
				break;
			}
			break;
		case ID_LF_PAGELABLE_CHENGHAO://称号
			switch(thrID){
				case 0:
					clearPreConten_UI();
					getContentUI().doEvent(0, 11, 0);
					break;
			}
			break;
		case ID_LF_PAGELABLE_GEXING://个性签名
			switch(thrID){
			case 0:
				clearPreConten_UI();
				getContentUI().doEvent(0, 12, 0);
				break;
			}
			break;
		}
		Log.i("^^^^^^^^^^^^^^^^^^^^", "三级菜单传入ID : " + thrID + " ;");
	}

	/**
	 * Always creates a new RoleAttribute and drops the previous content without clearing it, so
	 * callers clear first.
	 */
	public RoleAttribute getContentUI() {
		if (content_ui != null) {
			content_ui = null;
		}
		content_ui = new RoleAttribute(this);
		return (RoleAttribute)content_ui;
	}
	
	@Override
	public void clearPreConten_UI(){
		if(content_ui != null){
			content_ui.clearAllUIView();
		}
	}

	@Override
	public void alertConfirmed(int maskID, int index) {
		super.alertConfirmed(maskID, index);
		if(content_ui != null && content_ui instanceof RoleAttribute){
			((RoleAttribute)content_ui).alertConfirmed(maskID, index);
		}
	}
}
