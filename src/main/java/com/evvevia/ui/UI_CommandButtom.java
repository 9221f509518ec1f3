/*
 * A UI element whose draw, touch and lifecycle methods all have empty bodies, so only the UI_Super
 * constructor does any work.
 */
package com.evvevia.ui;

import javax.microedition.khronos.opengles.GL10;

public class UI_CommandButtom extends UI_Super {
    public UI_CommandButtom(GameUi gm) {
        super(gm);
    }

    public void release() {

    }

    public void setFocus(boolean flag) {

    }


    public void draw(GL10 gl, int off_x, int off_y) {
    }

    public void clickDown() {

    }

    public void clickUp() {

    }

    public void releaseActive() {

    }

    public void infoDialogClose() {
    }
}
