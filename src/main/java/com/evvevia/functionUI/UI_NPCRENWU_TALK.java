/*
 * Shows a half-screen task notice: the game world's renWuName is the title, tanHuaRenWu fills a
 * text box, and below it there is one confirm button. The constructor runs init itself, so the
 * views exist as soon as the panel is created. When tanHuaRenWu is null, no title, text, exit or
 * button views are added. Both the exit button and the confirm button close the panel.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class UI_NPCRENWU_TALK extends GameUi {
	private GameScreen gs = null;

	/** 退出按钮ID号*/
	private final byte EXIT = 1;
	/** 退出按钮所在的层*/
	private final byte EXIT_LAYER = 1;

	/** 标题栏ID号*/
	private final byte TITLEBAR = 0;
	
	/**UI_BOX ID*/
	private final byte TEXTBOX = 2;
	
	private final byte TEXTBOX_LAYER = 0;
	
	private final byte JIEQU_BUTTON = 3;
	
	private final byte JIEQU_BUTTON_LAYER = 1;

	/*UI所需要用的数据源*/
	private GameWorld gameWorld;
	
	public UI_NPCRENWU_TALK(AbstractView vsuper, int x, int y, int w, int h, int id, int layer) {
		super(vsuper, x, y, w, h, id, layer, "dg/half-screen.n");
		gs = (GameScreen) vsuper;
		gameWorld = gs.gameWorld;
		// The views are built here because no caller needs to run init separately.
		init();
	}

	private void init() {
		if (gameWorld.tanHuaRenWu != null) {
			GLClip back = null;

			/**
			 * 添加标题
			 */
			UIUtils.addTitleBar(this, Utils.getDip(0), Utils.getDip(0), Utils
					.getDip(w), Utils.getDip(105), (byte) TITLEBAR, TITLEBAR,
					gameWorld.renWuName, 0xffffff00);

			/**
			 * 添加关闭按钮
			 */
			UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils
					.getDip(Defaults.HalfScreen_CLOSEY), Utils
					.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
					EXIT, EXIT_LAYER);

			/*描述部分*/
			UI_TextBox detail = new UI_TextBox(this);
			// Inset 23 on each side (w - 46). It starts below the title bar and leaves 40 at the
			// bottom.
			detail.setItemProperty(23, 105,
					w - 46, h - 105 - 40,
					TEXTBOX, TEXTBOX_LAYER,
					true, true);
			detail.setSelfProperty(null, 0xffffffff,
					new String[] { gameWorld.tanHuaRenWu },
					new int[] { -1 });
			// back is always null here, so the text box is given no background image.
			detail.setBackImg(back);
			detail.echoEnd = true;
			addNewView(detail);			

			/*确认按键*/
			UI_Button button2 = new UI_Button(this);
			// A 180-wide button whose right edge sits 50 in from the panel's right side, with its
			// top 85 above the bottom.
			button2.setItemProperty(Utils.getDip(w - 180 - 50),
					Utils.getDip(h - 85), Utils.getDip(180), Utils.getDip(40),
					JIEQU_BUTTON,
					JIEQU_BUTTON_LAYER,
					true, true);
			button2.setSelfProperty("我知道了", 0xffffff00);
			button2.echoEnd = false;
			addNewView(button2);

		}
	}

	//处理点击按钮事件
	public void doEvent(int eventType, int eventID, int eventParam) {
		// Only the event id is checked, so any event type from ids 1 or 3 closes the panel.
		switch (eventID) {
		case EXIT:
			closeSelf();
			break;
		case JIEQU_BUTTON:
			closeSelf();
			break;
		}
	}
}
