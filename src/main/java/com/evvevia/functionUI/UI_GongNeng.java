/*
 * Half-screen function menu with a close button and a two-entry push list of nearby players and
 * team members, whose selection swaps the little view embedded by GameScreen. doEvent first offers
 * each event to that little view, then handles close (type 14) and list selection (type 15).
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PushList;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class UI_GongNeng  extends GameUi {
	private GameScreen gameScreen;
	String item[] = {"附近玩家","队伍成员"};
	private final byte TITLE =0,EXIT =1,PUSHLIST=2;
	private boolean firstIn = true;
	public UI_GongNeng(AbstractView vs,int x,int y,int w,int h,int tag,int layer,String title){
		super(vs,x,y,w,h,tag,layer,title);
	
	}
	public void init() {
		gameScreen = (GameScreen) vs;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W),Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer+1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		// The second label changes only for this instance, since item is an instance field.
		if(gameScreen.gameWorld.isBigTeam){
			item[1] = "团队成员";
		}
		UI_PushList plist = new UI_PushList(this);
		plist.setItemProperty(Utils.getDip(122),
				Utils.getDip(27), Utils.getDip(198), Utils.getDip(Defaults.UI_H),
				PUSHLIST, pointer_layer, true, true);
		plist.setSelfProperty(item, 105, 400-Defaults.HalfScreen_StartX*2-105);
		plist.echoEnd = true;
		plist.setExtend();
		addNewView(plist);
		
		echoEnd=true;
	}
	
	public AbstractLittleViewInGameUi getLittleUi() {
		return littleUi;
	}
	
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Ids claimed by doLittleUiEvent go only to the little view and stop here.
		if (doLittleUiEvent(id)) {
			if (littleUi != null) {
				littleUi.doEvent(type, id, action);
			}
			return;
		}
		if (type == 14) { // 关闭
			gameScreen.closeHalfScreen();
		}
		// 15: list selection changed
		if (type == 15) {
			switch (id) {
			case PUSHLIST:
				UI_PushList pl = (UI_PushList)getItemById(PUSHLIST);
				if (action == 1) {
					pl.keyUp();
					int select = pl.getSelectIndex();
					// Index 0 always rebuilds the nearby-player view, even when chosen again;
					// other indexes rebuild the team view only when the selection differs from
					// lastIndex.
					if (select == 0) {
						clearLittleUi();
						gameScreen.initLittleUiNearPlayer();
					} else {
						if (pl.lastIndex != select) {
							clearLittleUi();
							gameScreen.initLittleUiTeam();
						}
					}
				}
				break;
			}
		}
	}

}
