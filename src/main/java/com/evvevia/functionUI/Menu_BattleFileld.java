/*
 * Battlefield popup built on AbstractPopMenu, with one sub-menu tab and five third-level tabs.
 * Selecting a tab sends a battlefield info request to the game world with a matching op code. The
 * public init*Info methods fill one shared View_BattleField content panel, which is created when
 * first needed. The constructor adds the exit button and runs the sub-menu handler once to show
 * the default panel and request field info. Message 325 closes the menu when the game world's info
 * type is the leave op. Confirming alert type 49 sends the leave request.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

/**
 * 战场系统
 */
public class Menu_BattleFileld extends AbstractPopMenu
{
	/**
	 * Op codes sent to the game world; their values do not follow tab order, so doThrEventById
	 * maps each tab to its code.
	 */
	private static final byte MESSAGE_OP_BANGZHAN = 4;
	private static final byte MESSAGE_OP_CHONGZHI = 1;
	private static final byte MESSAGE_OP_FIELDINFO = 2;
	private static final byte MESSAGE_OP_GUOZHAN = 5;
	private static final byte MESSAGE_OP_JINGJI = 6;
	private static final byte MESSAGE_OP_LEAVE = 3;
	private static final byte MESSAGE_OP_WUYUE = 8;
	
	/**
	 * Compared against getFocusOfSubMenu(); only index 0 has a case, matching the single entry in
	 * subMenuText.
	 */
	private final byte SUB_FUBEN 	= 0;
	private final byte SUB_ZHANCHANG = 1;
	private final byte SUB_ZHANJI	 = 2;
	
	public static String[] subMenuText = {
		"战场"
	};
	public static String[] subMenuImage = {
		"dg/bf/sub_zc.n",
	};
	
	/**
	 * Positions of the tabs in thrMenuText[0], compared against getFocusOfThrMenu().
	 */
	private final byte THR_CURRENT	= 0; 
	private final byte THR_BANGZHAN	= 1;
	private final byte THR_GUOZHAN 	= 2;
	private final byte THR_JINGJI 	= 3;
	private final byte THR_WUYUE 	= 4;
	
	/*
	 * 1 当前
	 * 2 帮战
	 * 3 国战
	 * 4 竞技场
	 * 5 五岳争霸
	 */
	public final String[][] thrMenuText = {
		{"当前","帮战","国战","竞技场","五岳争霸"},
	};
	public final String[][] thrMenuImage = {
		{"dg/bf/thr_dq.n","dg/bf/thr_bz.n","dg/bf/thr_gz.n","dg/bf/thr_jjc.n","dg/bf/thr_wyzb.n"},
	};
	
	private final byte SUB_BATTLEFIELD=0;
	
	public byte[][] rightMenu2lvMap = new byte[][]
	{
		{0,1,2,3,4,5,6}, 				//战场
	};
	
	private GameWorld gw;
	private GameScreen gs;
	
	public Menu_BattleFileld(AbstractView gs, int layer, String[] menuItem)
	{
		super(gs,layer, Menu_BattleFileld.subMenuText, Menu_BattleFileld.subMenuImage);
		this.gs=(GameScreen)gs;
		this.gw=this.gs.gameWorld;
		
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// The id is not read; the handler branches on the current sub-menu focus, which shows the
		// default panel at startup.
		doSubEventById(-1);
		setLeftTopItem(GUtils.createImage("dg/menu/zhan_title.n"));
	}

	@Override
	public void doSubEventById(int id)
	{
		// Clears the previous content before any branch rebuilds it.
		clearPreConten_UI();
		switch(getFocusOfSubMenu())
		{
			/**
			 * 副本
			 */
			case SUB_FUBEN:
				initStandardInfo();
				gw.sendBattleFieldInfoMessage(MESSAGE_OP_FIELDINFO);
				this.refreshThr(this.thrMenuText[0], true, this.thrMenuImage[0]);
				break;
		}
	}

	/**消息处理*/
	public void processMessage(int messageid){
		switch(messageid){
			case 325:
				// Only a 325 message whose info type equals MESSAGE_OP_LEAVE (3) closes the menu.
				if(gw.BattleFieldInfoType == MESSAGE_OP_LEAVE){
					closeSelf();
				}
				break;
		}
	}

	/**
	 * Id of the exit button added in the constructor.
	 */
	private static final byte EXIT = -61;
	@Override
	public void doThrEventById(int id)
	{
		clearPreConten_UI();
		switch(getFocusOfSubMenu())
		{
			/**
			 * 副本
			 */
			case SUB_FUBEN:
				int focus=getFocusOfThrMenu();
				switch(focus)
				{
					/**
					 * 当前
					 */
					case THR_CURRENT:
						// Only the current tab resets the panel to its standard layout before
						// requesting; the other tabs only send their request.
						initStandardInfo();
						gw.sendBattleFieldInfoMessage(MESSAGE_OP_FIELDINFO);
						break;
					/**
					 * 帮战
					 */
					case THR_BANGZHAN:
						gw.sendBattleFieldInfoMessage(MESSAGE_OP_BANGZHAN);
						break;
					/**
					 * 国战
					 */
					case THR_GUOZHAN:
						gw.sendBattleFieldInfoMessage(MESSAGE_OP_GUOZHAN);
						break;
					/**
					 * 竞技场
					 */
					case THR_JINGJI:
						gw.sendBattleFieldInfoMessage(MESSAGE_OP_JINGJI);
						break;
					/**
					 * 五岳争霸
					 */
					case THR_WUYUE:
						gw.sendBattleFieldInfoMessage(MESSAGE_OP_WUYUE);
						break;
				}
				break;
		}
	}

	/**
	 * 初始化默认面板
	 */
	public void initStandardInfo() {
		// All init methods share this one lazily created panel, so switching tabs reuses it
		// instead of building a new one.
		if (content_ui == null) {
			content_ui = new View_BattleField(this);
		}
		((View_BattleField) content_ui).initStandardInfo();
	}

	/**
	 * 初始化当前面板
	 */
	public void initFieldInfo(String[] title, String[][] listContent, String info) {
		if (content_ui == null) {
			content_ui = new View_BattleField(this);
		}
		((View_BattleField) content_ui).initFieldInfo(title, listContent,info);
	}

	/**
	 * 初始化帮战面板
	 */
	public void initBangZhanInfo(String[] title, String[][] listContent, String info) {
		if (content_ui == null) {
			content_ui = new View_BattleField(this);
		}
		((View_BattleField) content_ui).initBangZhanInfo(title, listContent,info);
	}

	/**
	 * 初始化国战面板
	 */
	public void initGuoZhanInfo(String[][] listContent) {
		if (content_ui == null) {
			content_ui = new View_BattleField(this);
		}
		((View_BattleField) content_ui).initGuoZhanInfo(listContent);
	}
	
	/**
	 * 初始化竞技场面板
	 */
	public void initJingJiInfo(String[] title, String[][] SList,byte size1,byte size2) {
		if (content_ui == null) {
			content_ui = new View_BattleField(this);
		}
		((View_BattleField) content_ui).initJingJiInfo(title, SList,size1,size2);
	}

	@Override
	public void alertConfirmed(int type)
	{
		super.alertConfirmed(type);
		// After the base handling, an alert of type 49 sends the leave request.
		if(type==49)
			gw.sendBattleFieldInfoMessage(MESSAGE_OP_LEAVE);
	}
}
