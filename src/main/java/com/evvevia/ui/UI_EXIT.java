/*
 * A close button. clickDown calls setActive(0), and draw picks the pressed or normal image by
 * active, loading default images on first draw if none were set. isExitRightNow is only stored by
 * setNotExitRightNow and reported by isExitNow. setShow(false) makes draw do nothing.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;

import javax.microedition.khronos.opengles.GL10;

public class UI_EXIT extends UI_Super {
    private GLClip img1 = null;
    private GLClip img2 = null;
    private GLClip img3 = null;
    private boolean isExitRightNow = true;
    private boolean drawbg = true;
    private boolean isShow = true;

    public UI_EXIT(GameUi gm) {
        super(gm);
        type = 14;
    }

    // 不立即退出
    public void setNotExitRightNow() {
        isExitRightNow = false;
    }

    public boolean isExitNow() {
        return isExitRightNow;
    }

    // 是否画背景图,
    public void isDrawBg(boolean isdraw) {
        drawbg = isdraw;
    }

    public void clickDown() {
        setActive(0);

    }

    public void clickUp() {

    }

    public void setImg(GLClip im1, GLClip im2) {
        img1 = im1;
        img2 = im2;

    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void draw(GL10 gl, int off_x, int off_y) {
        if (isShow) {
            // Enforces a square of at least Defaults.CLOSE_W so the button stays tappable.
            if (w < Defaults.CLOSE_W) {
                w = Defaults.CLOSE_W;
                h = Defaults.CLOSE_W;
            }
            if (img1 == null)
                img1 = new GLClip("dg/buttom_gb_1.n", true);
            if (img2 == null)
                img2 = new GLClip("dg/buttom_gb_2.n", true);
            // The current clip is saved and clipping is ended so the images can draw beyond the
            // box; resumeRec restores the clip at the end.
            Rect rec = GLClipArea.getClipBounds();
            GLClipArea.finish();
            if (drawbg && img3 != null) {

                // Drawn flush with the UI's right edge at y 0, only when drawbg is on and img3 is
                // set.
                img3.draw(gl, (int) (((GameUi) ui).w - img3.imageW), 0);
            }
            if (active) {
                // Centres the pressed image over the normal one, e.g. img1 40 wide and img2 50
                // wide shifts it 5 pixels left.
                img2.draw(gl, (int) (x + off_x - (img2.imageW - img1.imageW) / 2f),
                        (int) (y + off_y - (img2.imageH - img1.imageH) / 2f));
            } else {
                img1.draw(gl, x + off_x, y + off_y);
            }
            GLClipArea.resumeRec(rec);
        }
    }


    public void release() {
        UiImageManager.realeaseClip(img1);
        UiImageManager.realeaseClip(img2);
        UiImageManager.realeaseClip(img3);
    }


    public void releaseActive() {

    }

    public void setFocus(boolean flag) {

    }

    public void infoDialogClose() {
    }
}
