/*
 * Base for channel-specific main menus: subclasses build widgets into a UI_MainMenu and handle
 * button ids, using getButton for fixed-size buttons.
 */
package com.evvevia.sdk.framework.newUI;

import com.evvevia.functionUI.UI_MainMenu;
import com.evvevia.sdk.framework.ui.IMainMenuConstants;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;

public abstract class AbstractChannelMainMenu implements IMainMenuConstants {
    /**
     * Read by getButton when a button is created, so set it before building the buttons for a
     * layer.
     */
    public int pointer_layer = 0;

    public abstract void initGameUI(UI_MainMenu ui);

    public abstract void doEvent(byte id);

    protected UI_Button getButton(GameUi ui, byte id, int x, int y, String img, String selectImg) {
        UI_Button button = new UI_Button(ui);

        button.setItemProperty(x, y, BTN_WIDTH, BTN_HEIGHT, id, pointer_layer, true, true);
        button.setSelfProperty("", 0xffffff00);
        button.setNewImg(img, selectImg);
        return button;
    }

}
