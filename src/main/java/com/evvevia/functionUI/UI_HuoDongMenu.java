/*
 * Half-screen menu that shows a GoodsPayMenu's top-level entries in a drop-down list and passes
 * list picks back to it. init must run before any event arrives, because it stores the
 * GoodsPayMenu and creates the close button and list that doEvent looks up by id. Events go to the
 * littleUi sub-panel when doLittleUiEvent accepts the id; otherwise this menu handles them.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GoodsPayMenu;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PushList;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 活动投币主菜单
 * 
 */

public class UI_HuoDongMenu extends GameUi {
	private GoodsPayMenu gpm;
	private boolean firstIn = true;
	public String[] item;

	public UI_HuoDongMenu(AbstractView gs, int x, int y, int w, int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer, "dg/half-screen.n");
	}

	// 根据gpm中的情况来绘制菜单
	public void init(GoodsPayMenu gp) {
		gpm = gp;
		// 添加关闭按钮
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1,
				false, true);
		exit.echoEnd = true;
		addNewView(exit);
		// The list shows the MenuLv1 array as it stands when init runs.
		item = gpm.MenuLv1;
		// 添加下拉菜单列表
		UI_PushList plist = new UI_PushList(this);
		plist.setItemProperty(Utils.getDip(122), Utils.getDip(27), Utils.getDip(400 - Defaults.HalfScreen_StartX * 2), Utils.getDip(Defaults.UI_H), PUSHLIST, pointer_layer, true, true);
		plist.setSelfProperty(item, 105, 400 - Defaults.HalfScreen_StartX * 2 - 105);
		plist.echoEnd = true;
		plist.setExtend();
		addNewView(plist);
		echoEnd = true;
	}

	@Override
	public void draw(GL10 gl) {
		// littleUi is drawn before this menu's own views.
		if (littleUi != null) {
			littleUi.draw();
		}
		super.draw(gl);
	}

	@Override
	public void update() {
		// The menu's own views update before littleUi does.
		super.update();
		if (littleUi != null) {
			littleUi.update();
		}
	}

	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte PUSHLIST = 2;
	

	@Override
	public void doEvent(int type, int id, int action) {
		if (doLittleUiEvent(id)) {
			if (littleUi != null) {
				littleUi.doEvent(type, id, action);
			}
		} else {

			if (type == 14) {
				((GameScreen) vs).closeHalfScreen();
			}

			if (type == 15) {
				switch (id) {
				case PUSHLIST:
					UI_PushList pl = (UI_PushList) getItemById(PUSHLIST);
					if (action == 1) {
						pl.keyUp();
						// The first release always forwards the top index, even if it equals the
						// previous pick. After that, a pick is forwarded only when the selected
						// index differs from lastIndex, and any open littleUi is closed and
						// cleared first.
						if (firstIn) {
							((GameScreen) vs).isFromPushList = true;
							gpm.processEventState0(pl.ontopIndex);
							firstIn = false;
							return;
						}
						int sel = pl.getSelectIndex();
						if (pl.lastIndex != sel) {
							if (littleUi != null) {
								littleUi.closeLittleUi();
								littleUi = null;
							}
							((GameScreen) vs).isFromPushList = true;
							gpm.processEventState0(((UI_PushList) getItemById(PUSHLIST)).ontopIndex);
						}
					}
					break;
				}
			}
		}

	}
}
