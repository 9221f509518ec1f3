/*
 * Builds a pop-up menu with a close button and one scrolling list whose entry ids come from the
 * caller, and passes clicks to an IBerthMenu callback. setSelfProperty must be called before the
 * menu is used, because that call creates the child views.
 */
package com.evvevia.functionUI;

import android.graphics.Color;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 弹出菜单ui
 */
public class BerthMenu extends GameUi {
    public final static byte ID_MENU = -1;
    public final static byte ID_EXIT = -2;
    IBerthMenu berthMenu;
    int index;
    private String[] menu;
    private boolean isConfirm = false;
    private boolean isQuit = false;
    private int[] ID_ITEMS;
    private final int id_start = 0;
    int quit_w = 0, quit_h = 43;
    private int gap_h = 10, gap_v = 10;
    private int off_h = quit_w + gap_h, off_v = quit_h + (gap_v << 1);
    /**
     * Rows are placed 55 apart and each is 45 high (lable_h = 55 - 10), which leaves the 10-pixel
     * vertical gap between entries.
     */
    int distance = 55;
    int lable_h = distance - gap_v;

    public BerthMenu(AbstractView gs, int x, int y, int w, int h, int id, int layer, String path) {
        super(gs, x, y, w, h, id, layer, path);
    }

    /**
     * @param Menu     项目名字
     * @param Type     点击菜单的响应, 通过此标来判断 进行哪项操作,.不可有一样
     * @param com_item 菜单回调
     */
    public void setSelfProperty(String[] Menu, int[] Type, IBerthMenu com_item) {
        menu = Menu;
        berthMenu = com_item;
        ID_ITEMS = Type;
        init();
    }

    private void init() {
        UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, pointer_layer + 1);
        UI_PageLable lable = new UI_PageLable(this);
        // This local lable_h sets the list's overall height; the row height passed below comes
        // from the field, through this.lable_h.
        int lable_x = Defaults.HalfScreen_StartX + gap_h, lable_y = gap_v + 105, lable_w = w - Defaults.HalfScreen_StartX * 2 - (gap_h << 1), lable_h = Defaults.UI_H - lable_y - 100;

        lable.setItemProperty(lable_x, lable_y, lable_w, lable_h, ID_MENU, pointer_layer, true, true);
        lable.setSelfProperty(distance, menu, ID_ITEMS, true, lable_w - (gap_h << 1), this.lable_h, -1);
        addNewView(lable);
    }

    @Override
    public void doEvent(int event, int itemId, int count) {
        // Every event is forwarded, whatever its item id or count. index is only assigned in
        // closeSelf within this class, so the callback gets 0 before the first close and -1 after
        // it.
        if (berthMenu != null) {
            berthMenu.processMenu(itemId, index, isConfirm);
        }
    }

    @Override
    public void draw(GL10 g) {
        drawBack(g);
        super.draw(g);
        drawTop();
    }

    private void drawBack(GL10 g) {
        GUtils.setColor(Color.GRAY);
        GUtils.fillRect(g, screen_x, screen_y, w, h);
    }

    private void drawTop() {

    }

    public void setExitDelay(boolean isConfirm) {
        this.isConfirm = isConfirm;

        if (isConfirm) {
            // The cast relies on the exit view that init adds under ID_EXIT, so setSelfProperty
            // must have run before confirmation is enabled.
            UI_EXIT view = (UI_EXIT) getItemById(ID_EXIT);
            view.setNotExitRightNow();
        }
    }

    @Override
    public void closeSelf() {
        super.closeSelf();
        // Resets the flags so the next opening starts without confirmation and with index -1.
        isQuit = false;

        isConfirm = false;
        index = -1;
    }
}
