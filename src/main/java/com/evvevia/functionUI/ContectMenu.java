/*
 * Shows the social panel, a half-screen window with a close button, a title bar and a five-tab
 * label strip. init() must run before any event, because it builds the child views and caches the
 * screen as a GameScreen. Choosing one of the first four tabs records the relation kind on the
 * screen and requests that friend-style list from the game world. Choosing the last tab requests
 * the gang member list instead.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class ContectMenu extends GameUi{
	private GameScreen gs;
	/**
	 * Child view ids; FRIEND to JIEYI are consecutive, so doEvent can turn a tab id into a
	 * relation index by subtracting FRIEND.
	 */
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte LABLE = 2;
	private final byte FRIEND = 3;
	private final byte SHITU = 4;
	private final byte FUQI = 5;
	private final byte JIEYI = 6;
	private final byte BANG = 7;
	
	
	public ContectMenu(AbstractView vs, int x, int y, int w, int h,
			int pointer_id, int pointer_layer,
			String background) {
		super(vs, x, y, w, h, pointer_id, pointer_layer,"dg/half-screen.n");
	}
	
	public void init() 
	{
		// The owning view must be a GameScreen or this cast throws; doEvent depends on gs being
		// set here.
		gs= (GameScreen)vs;

		UI_EXIT exit = new UI_EXIT(this);//右上的小叉
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, 
				pointer_layer + 1, false, true);
		exit.echoEnd=true;
		addNewView(exit);
		
		UI_TitleBar titlebar = new UI_TitleBar(this);//标题栏
		titlebar.setItemProperty(Utils.getDip(0), Utils.getDip(40), Utils.getDip(w), Utils.getDip(40), TITLE, 
				pointer_layer, false, false);
		titlebar.setTitle("社交", 0xffa4d61d);
		addNewView(titlebar);
		
	    //标签
		UI_PageLable lable=new UI_PageLable(this);
		lable.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX+10), Utils.getDip(105),Utils.getDip(w-
				(Defaults.HalfScreen_StartX+10)*2),Utils.getDip(h-105-40-10), LABLE,
				pointer_layer,true,true);
		String[] menu={"好友","师徒","夫妻","结义","帮派"};
		// Parallel to menu: tab i reports MENUID[i] as its id in doEvent.
		int[] MENUID={FRIEND,SHITU,FUQI,JIEYI,BANG};
		lable.setSelfProperty(60, menu, MENUID, true, w-(Defaults.HalfScreen_StartX+10)*2, 40, -1);
		lable.echoEnd=true;
		addNewView(lable);
		
	}


	@Override
	public void doEvent(int typeId, int id, int action) {
		// Only events with typeId 13 and action 0 are acted on; all others are ignored.
		if ((typeId == 13) && (action == 0)) {
			switch(id)
			{
			case FRIEND:
			case SHITU:
			case FUQI:
			case JIEYI:
				// Maps the tab to a 0-based relation index, e.g. SHITU gives 4 - 3 = 1 and JIEYI
				// gives 6 - 3 = 3.
				byte relationType=(byte)(id-FRIEND);
				// Stored on the screen first, and the request then reads it back from
				// gs.relationType.
				gs.relationType=relationType;
				gs.gameWorld.sendFriendsListMessage(gs.relationType,(byte)0,(byte)50,true);//好友列表
				break;
			case BANG:
				//打开帮派成员列表
				gs.gameWorld.gang.send_GANG_MEMBER_Message((byte)1, (byte)-1,false);
				break;
			}
		}
	}
}
