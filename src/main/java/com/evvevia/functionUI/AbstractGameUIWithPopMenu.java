/*
 * Stands in for a content area inside a pop menu rather than being a view of its own. It keeps the
 * owning GameUi, shifts each child view by its own x and y before handing it to that owner, and
 * forwards id lookups and deletions to it. The empty draw, preDraw and update hooks are for
 * subclasses. AbstractPopMenu calls preDraw before drawing its own views and draw after them, and
 * it forwards doEvent for positive item ids.
 */
package com.evvevia.functionUI;

import android.graphics.Canvas;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 这个UI存在主要为了UI_PopMenu方便管理。他并不是一个真正的UI
 */
public abstract class AbstractGameUIWithPopMenu {
    public static final byte ID_GameUI = 0;
    public Canvas cs;
    public GameUi ui;
    public final static int gameUI_x = Utils.getDip(138);
    public final static int gameUI_y = Utils.getDip(13);
    public static int gameUI_w = Utils.getDip(558);
    public final static int gameUI_h = Utils.getDip(455);
    public int pointer_layer = 0;

    public int x;
    public int y;
    public int w;
    public int h;

    public AbstractGameUIWithPopMenu(GameUi ui) {
        this.ui = ui;
        x = gameUI_x;
        y = gameUI_y;
        w = gameUI_w;
        h = gameUI_h;
        // The default content area sits one pointer layer above the owning menu, while the
        // explicit-bounds constructor reuses the owner's layer.
        pointer_layer = ui.pointer_layer + 1;
    }

    public AbstractGameUIWithPopMenu(GameUi ui, int x, int y, int w, int h) {
        this.ui = ui;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        pointer_layer = ui.pointer_layer;
    }

    public void addNewView(UI_Super v) {
        // Child coordinates are relative to this area, so a view at (10, 5) lands at (x + 10, y +
        // 5) in the owner.
        v.x += x;
        v.y += y;
        ui.addNewView(v);
    }

    public UI_Super getItemById(int id) {
        return ui.getItemById(id);
    }

    public void delViewById(int itemId) {
        ui.delViewById(itemId);
    }

    public GameScreen getGameScreen() {
        return (GameScreen) ui.vs;
    }

    public void draw(GL10 g) {

    }

    public void preDraw(GL10 g) {

    }

    public void update() {

    }

    /**
     * 处理item事件
     */
    public abstract void doEvent(int event, int itemId, int count);

    /**
     * 清除所有的UI界面
     */
    public abstract void clearAllUIView();
}
