/*
 * Channel start menu for the newer framework. It adds a single enter button to the game's main
 * menu, and a tap on it starts the login activity through the configured handler.
 */
package com.evvevia.sdk.channel.qihu360;

import com.evvevia.functionUI.UI_MainMenu;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.newUI.AbstractChannelMainMenu;
import com.evvevia.ui.UI_Button;
import com.evvevia.zhushen.Defaults;

public class QiHu360MainMenu2 extends AbstractChannelMainMenu {

	@Override
	public void initGameUI(UI_MainMenu mainMenu) {
		final UI_Button[] buttons = new UI_Button[1];
		// Minus binds before shift, so x is (UI_W - BTN_WIDTH) / 2, which centres the button
		// horizontally. Its top sits at mid-height.
		buttons[0] = getButton(mainMenu, ID_DENGLU_BTN,
				(Defaults.UI_W - BTN_WIDTH >> 1), Defaults.UI_H >> 1,
				"dg/login/enter_btn_n.n", "dg/login/enter_btn.n");
		mainMenu.addNewView(buttons[0]);
	}

	@Override
	public void doEvent(byte id) {
		switch (id) {
		case ID_DENGLU_BTN:
			System.out.println("UcMainMenu.doEvent()"
					+ "--------ID_DENGLU_BTN-------->" + id);
			ConfigManager.getInstance().getHandler().startActiviry();
			break;
		default:
			break;
		}
	}

}
