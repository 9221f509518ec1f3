/*
 * Builds a popup with a title label, an exit button and a text box when constructed. Text colours
 * are padded to the text length, and the title and text box rows are computed from fixed offsets.
 * doEvent forwards events to the optional IUI_COMMON_NPC_TEXTBOX listener, or closes the popup on
 * ID_EXIT when there is none.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

/**
 * 说明：Npc对话、技能说明、物品、时装等，按钮的弹出区域。
 */
public class UI_COMMON_NPC_TEXTBOX extends GameUi {
    public final byte ID_TITLE = 0;
    public static final byte ID_TEXTBOX = -1;
    /**
     * ID_EXIT is used both to register the exit button and to find it again in setExitDelay and
     * doEvent.
     */
    public static final byte ID_EXIT = -2;
    int title_h;
    int quit_w;
    int quit_h;
    int text_default_color = -16711936;

    int[] text_color;
    String[] text;
    String lable;
    IUI_COMMON_NPC_TEXTBOX iTextbox;

    public UI_COMMON_NPC_TEXTBOX(AbstractView gs, int x, int y, int w, int h, int backCode, int cmd, String imgPath,
            String[] text, int[] text_color, String lable, IUI_COMMON_NPC_TEXTBOX iTextbox) {
        super(gs, x, y, w, h, backCode, cmd, imgPath);
        quit_w = 43;
        quit_h = 43;
        title_h = 30;
        // Colour slots beyond text_color's length (all of them when it is null) take
        // text_default_color, and extra colours are ignored: 5 texts with 2 colours leave indices
        // 2-4 at the default. text must not be null.
        int text_size = 0;
        if (text_color != null) {
            text_size = text_color.length;
        }
        int all_text_size = text.length;
        this.text_color = new int[all_text_size];
        for (int i = 0; i < all_text_size; i++) {
            if (i < text_size) {
                this.text_color[i] = text_color[i];
            } else {
                this.text_color[i] = text_default_color;
            }
        }

        this.text = text;
        this.lable = lable;
        this.iTextbox = iTextbox;
        // Fields are assigned before init(), since the title and text box read lable, text and
        // text_color.
        init();
    }

    private void init() {
        initTitle();
        initExit();
        initTextbox();
    }

    private void initExit() {
        // The exit button goes one pointer layer above the title and text box.
        UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, pointer_layer + 1);
    }

    private void initTitle() {
        UI_StringItem title = new UI_StringItem(this);

        int title_x = Defaults.HalfScreen_StartX;
        int title_y = 105;
        int title_w = w - Defaults.HalfScreen_StartX * 2;
        int title_h = this.title_h;
        title.setItemProperty(title_x, title_y, title_w, title_h, ID_TITLE, pointer_layer, false, false);
        title.setSelfProperty(lable, -16776961, false, false, -1, true);
        addNewView(title);
    }

    private void initTextbox() {
        UI_TextBox textbox = new UI_TextBox(this);

        int textbox_x = Defaults.HalfScreen_StartX;
        int textbox_y = title_h + 105;
        int textbox_w = w - Defaults.HalfScreen_StartX * 2;
        // With title_h 30, the text box starts at y = 135 and is 480 - 135 - 60 - 30 = 255 high.
        int textbox_h = 480 - (textbox_y) - 60 - title_h;
        textbox.setItemProperty(textbox_x, textbox_y, textbox_w, textbox_h, ID_TEXTBOX, pointer_layer, true, true);
        textbox.setSelfProperty(null, -16777216, text, text_color);
        addNewView(textbox);
    }

    /**
     * 设置当跳回模控结束后的关闭。
     */
    public void setExitDelay(boolean hasFocus) {
        if (hasFocus) {
            // The cast fails if the item registered under ID_EXIT is not a UI_EXIT.
            UI_EXIT exit = (UI_EXIT) this.getItemById(ID_EXIT);
            exit.setNotExitRightNow();
        }
    }

    @Override
    public void doEvent(int actionIndex, int event, int eventValue) {
        if (iTextbox != null) {
            // With a listener, every event goes to it, including the exit, so closing is up to
            // processList.
            iTextbox.processList(this, event);
        } else {
            if (event == ID_EXIT) {
                this.closeSelf();
            }
        }
    }
}
