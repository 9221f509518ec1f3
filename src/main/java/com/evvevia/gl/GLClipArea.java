/*
 * Holds one global clip rectangle that GLClip.isDraw and drawBefore read each time a clip is
 * queued, so begin must come before the draws it should limit and finish after them. begin scales
 * logical coordinates through Start, while begin2 takes values that are already scaled.
 */
package com.evvevia.gl;

import android.graphics.Rect;

import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Start;

public class GLClipArea {

    /**
     * 剪切区域坐标系起始坐标
     */
    public static int viewX = 0;

    public static int viewY = 0;

    /**
     * 剪切区域坐标系宽度
     */
    public static int viewW = Defaults.CANVAS_W;

    /**
     * 剪切区域坐标系高度
     */
    public static int viewH = Defaults.CANVAS_H;

    /**
     * 是否使用剪切区域
     */
    public static boolean inUsed = false;

    public static void begin(int x, int y, int w, int h) {
        viewX = (int)Start.getX2(x);
        viewY = (int)Start.getY2(y);
        viewW = (int)Start.getW2(w);
        viewH = (int)Start.getH2(h);
        inUsed = true;
    }

    /**
     * Converts the stored area back through Start into the coordinates begin expects, so a saved
     * Rect can be restored later with resumeRec.
     */
    public static Rect getClipBounds() {
        Rect rec = new Rect();
        rec.left = Start.getXO(viewX);
        rec.right = Start.getXO(viewX + viewW);
        rec.top = Start.getYO(viewY);
        rec.bottom = Start.getYO(viewY + viewH);
        return rec;
    }

    public static void resumeRec(Rect rec) {
        begin(rec.left, rec.top, rec.right-rec.left, rec.bottom-rec.top);
    }

    public static void begin2(int x, int y, int w, int h) {
        viewX = x;
        viewY = y;
        viewW = w;
        viewH = h;
        inUsed = true;
    }

    public static void finish() {
        viewX = 0;
        viewY = 0;
        viewW = Defaults.CANVAS_W;
        viewH = Defaults.CANVAS_H;
        inUsed = false;
    }
}
