/*
 * Base for items queued on the GLFrame singleton. draw and drawAlpha skip items that isDraw
 * rejects or whose getClipSize is zero. Otherwise they run drawBefore, so the subclass fixes its
 * geometry at queue time, then add the item to the normal or the alpha list. Subclasses supply the
 * vertex, texture-coordinate and colour arrays and the image.
 */
package com.evvevia.gl;

import com.evvevia.gl.image.GLImage;

import javax.microedition.khronos.opengles.GL10;

/**
 * 可画动对象
 */
public abstract class GLDrawable {

    public static final float[] DEFAULT_COLOR = {
            1f, 1f, 1f,
            1f, 1f, 1f,
            1f, 1f, 1f,
            1f, 1f, 1f,
            1f, 1f, 1f,
            1f, 1f, 1f
    };

    /**
     * 18 matches DEFAULT_COLOR: six vertices with three colour components each.
     */
    public static int CLIP_COLOR_NUM = 18;

    protected void draw(GL10 gl) {
        if (isDraw() && getClipSize() > 0) {
            drawBefore();
            GLFrame.getInstance().add(this);
        }
    }

    protected void drawAlpha(GL10 gl) {
        if(isDraw() && getClipSize() > 0) {
            drawBefore();
            GLFrame.getInstance().addAlpha(this);
        }
    }

    /**
     * 画图片
     * @param gl
     * @param x
     * @param y
     */
    public abstract void draw(GL10 gl, int x, int y);

    /**
     * 画图片，指定区域
     * @param gl
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public abstract void draw(GL10 gl, int x, int y, int w, int h);

    // 数据准备
    protected abstract float[] getVertexPointer();
    protected abstract float[] getTexCoordPointer();
    protected abstract int getClipSize();
    public abstract GLImage getImage();

    protected abstract void drawBefore();
    protected abstract boolean isDraw();
    protected abstract float[] getColors();
}
