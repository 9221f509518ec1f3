/*
 * Channel start menu for the older AbsMainMenu framework. It shows a channel logo and a single
 * enter button, draws nothing of its own and accepts no text input. Pressing the button asks the
 * configured handler to start the login activity.
 */
package com.evvevia.sdk.channel.qihu360;

import com.evvevia.gl.GLClip;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.ui.AbsMainMenu;
import com.evvevia.ui.UI_Button;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

class QiHu360MainMenu extends AbsMainMenu {

	
	public QiHu360MainMenu(){
		
	}

	@Override
	protected byte[] getLabelIDs() {
		return null;
	}

	@Override
	protected GLClip getT4gmelogo() {
		return null;
	}

	@Override
	protected GLClip getChannelLogo() {
		return new GLClip("sdkgraphics/uc/flashimg_c.n", true);
	}

	@Override
	protected UI_Button[] getButtons(AbsMainMenu mainMenu) {
		final UI_Button[] buttons = new UI_Button[1];
		// The left edge sits 68 px left of the canvas centre, so a CANVAS_W of 800 gives x 332.
		// box_y comes from the base class.
		buttons[0] = getButton(mainMenu, ID_DENGLU_BTN,
				(Defaults.CANVAS_W >> 1) - 68, box_y, "dg/login/enter_btn_n.n",
				"dg/login/enter_btn.n");
		return buttons;
	}

	@Override
	protected boolean inputable() {
		return false;
	}

	@Override
	protected void drawMy(GL10 gl) {
	}

	@Override
	protected void doEvent(byte id) {
		 switch (id) {
		case ID_DENGLU_BTN:
			System.out.println("UcMainMenu.doEvent()" + "--------ID_DENGLU_BTN-------->"
							+ id);
			ConfigManager.getInstance().getHandler().startActiviry();
			break;
			default:
				break;
		 }
	}

}
