/*
 * Runs a system settings pop-up menu with six fixed first-level entries, each of which maps by
 * index to its row of third-level tabs and images. Picking an entry in doSubEventById fills the
 * tabs and calls doThrEventById(-1), which creates or updates the content view that matches the
 * focused entry. The security entry works differently: it either shows a notice or sends a
 * request, and the reply arrives through initSecurity. The constructor calls doSubEventById(-1) so
 * the first entry's content shows as soon as the menu opens, and processMessage forwards reply 3
 * to the settings view.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Menu_SystemSet extends AbstractPopMenu {
	/*************************************************************************************************************************************
	 *																									 赋值区
	 ************************************************************************************************************************************/
	private GameWorld gameWorld;
	/*************************************************************************************************************************************
	 *																									 初始化
	 ************************************************************************************************************************************/
		public static String[] menuItemStrings = { "常规设定", "设置按键", "自动战斗", "自动恢复", "安全中心", "联系GM" };
		/**
		 * Has five rows for six entries. Row 4 is used only by initSecurity, and the GM entry at
		 * index 5 passes null tabs, so no sixth row is ever read.
		 */
		public static String[][] thrMenuItem = { { "系统", "聊天", "显示" }, { "技能", "药品", "功能", "宝物" }, { "技能" }, { "自动恢复" } , { "安全锁" } };
	/*************************************************************************************************************************************
	 *																									 UI资源
	 ************************************************************************************************************************************/
		private static final String[] menuItem_IMAGE = { "dg/sub_menu/xitong_00.n", "dg/sub_menu/xitong_01.n", "dg/sub_menu/xitong_0b.n", "dg/sub_menu/xitong_recover.n", "dg/sub_menu/xitong_02.n", "dg/sub_menu/xitong_03.n" };
		/**
		 * Each row must have the same length and order as the matching row of thrMenuItem, because
		 * refreshThr receives both with the same index.
		 */
		private static final String[][] thrMenuItem_IMAGE = { { "dg/thr_menu/xitong_00_00.n", "dg/thr_menu/xitong_00_01.n", "dg/thr_menu/xitong_00_02.n" }, { "dg/thr_menu/xitong_0b_00.n", "dg/thr_menu/xitong_0b_01.n", "dg/thr_menu/xitong_0b_02.n", "dg/thr_menu/xitong_0b_03.n" }, { "dg/thr_menu/xitong_0b_00.n" }, {"dg/thr_menu/xitong_recover_00.n"} , {"dg/thr_menu/xitong_02_00.n" } };
	/*************************************************************************************************************************************
	 *																									 UI响应枚举
	 ************************************************************************************************************************************/
	// 系统设定
	private final byte SUB_COMMON_SET = 0;
	// 快捷键
	private final byte SUB_KUAIJIE = 1;
	// 自动战斗
	private final byte SUB_AUTO_COMBAT = 2;
	//自动恢复
	private final byte SUB_AUTO_RECOVER = 3;
	// 安全中心
	private final byte SUB_SECURITY = 4;
	// GM联系
	private final byte SUB_GM = 5;
	
	// 退出
	private final byte EXIT = -61;
	/*************************************************************************************************************************************
	 *																									 构    造
	 ************************************************************************************************************************************/
	public Menu_SystemSet(AbstractView gs, int layer, String[] menuItem) {
		// The SUB_* constants below are positions in menuItemStrings, so reordering that array
		// means renumbering them.
		super(gs, layer, menuItemStrings, menuItem_IMAGE);
		gameWorld = ((GameScreen) gs).gameWorld;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w-66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40),
				EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		// The id is ignored and the focused entry is read instead; at construction this opens the
		// first entry's tabs and content.
		doSubEventById(-1);
		// The title image is set after the first content is built; nothing in this class depends
		// on that order.
		setLeftTopItem(GUtils.createImage("dg/menu/xi_title.n"));
	}
	/*************************************************************************************************************************************
	 *																									 基础绘制更新
	 ************************************************************************************************************************************/
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	public void update() {
		super.update();
	}
	/*************************************************************************************************************************************
	 *																									 UI交互处理
	 ************************************************************************************************************************************/
	public void doSubEventById(int id) {
		// clearPreConten_UI runs before the switch, and the null checks in doThrEventById then
		// decide whether to build a fresh view or reuse the current one.
		clearPreConten_UI();
		switch (getFocusOfSubMenu()) {
		case SUB_COMMON_SET:
			refreshThr(thrMenuItem[0], true, thrMenuItem_IMAGE[0]);
			doThrEventById(-1);
			break;
		case SUB_KUAIJIE:
			refreshThr(thrMenuItem[1], true, thrMenuItem_IMAGE[1]);
			doThrEventById(-1);
			break;
		case SUB_AUTO_COMBAT:
			refreshThr(thrMenuItem[2], true, thrMenuItem_IMAGE[2]);
			doThrEventById(-1);
			break;
		case SUB_AUTO_RECOVER:
			refreshThr(thrMenuItem[3], true, thrMenuItem_IMAGE[3]);
			doThrEventById(-1);
			break;
		case SUB_SECURITY:
			// In SDK builds other than the AnZhi build, only a "feature not open yet" notice is
			// shown. In every other build a security request is sent and no tabs are set here,
			// because initSecurity fills them when the reply comes.
			if (ConfigManager.getInstance().isSDK() && !ConfigManager.getInstance().isSDKOfAnZhi()) {
				gameWorld.addmsg("此功能暂未开放");
			}else{
				gameWorld.sendRequestSecurityCenterSet();
			}
			break;
		case SUB_GM:
			// The GM entry has no tabs, so null labels and images are passed and row 5 of the tab
			// arrays is never indexed.
			refreshThr(null, false, null);
			doThrEventById(-1);
			break;
		}
	}
	public void doThrEventById(int id) {
		// Switches on the first-level focus, not on the tab id. The tab focus only picks the
		// settings page or the skill list shown.
		switch (getFocusOfSubMenu()) {
		case SUB_COMMON_SET:
			if( this.content_ui == null ){
				this.content_ui = new View_SystemSet(this);
				((View_SystemSet)this.content_ui).init(getFocusOfThrMenu(), thrMenuItem[0][getFocusOfThrMenu()]);
			}else
				((View_SystemSet)this.content_ui).refresh(getFocusOfThrMenu(), thrMenuItem[0][getFocusOfThrMenu()]);
			break;
		case SUB_KUAIJIE:
		{
			if( this.content_ui == null ){
				this.content_ui = new View_KuaiJie(this);
				((View_KuaiJie)this.content_ui).init();
			}else{
				((View_KuaiJie)this.content_ui).switchSkillList(getFocusOfThrMenu());
			}
		}
			break;
		case SUB_AUTO_COMBAT:
		{
			if( this.content_ui == null ){
				// The auto-combat and auto-recover views are created once and ignore later tab
				// changes; each has a single tab.
				this.content_ui = new View_AutoCombat(this);
			}
		}
			break;
		case SUB_AUTO_RECOVER:
			if( this.content_ui == null ){
				this.content_ui = new View_AutoRecover(this);
			}
			break;
		case SUB_GM:
			if( this.content_ui == null ){
				this.content_ui = new UI_ContactGM(this);
				((UI_ContactGM)this.content_ui).init();
			}
			break;
		}
	}
	
	public void processMessage(int msg) {
		switch (msg) {
		// Only reply 3 is handled, and it is passed to the current content view cast as
		// View_SystemSet, so the settings view must be showing.
		case 3:
		{
			((View_SystemSet)this.content_ui).processMessage(msg);
		}
			break;
		}
	}
	
	public void initSecurity(String[] item,String[] set) {
		// The security view is built from the reply's labels and settings before the single "安全锁"
		// tab from row 4 is shown.
		content_ui = new View_Security(this);
		((View_Security)content_ui).init(item, set);
		refreshThr(thrMenuItem[4], true, thrMenuItem_IMAGE[4]);
	}
	
}
