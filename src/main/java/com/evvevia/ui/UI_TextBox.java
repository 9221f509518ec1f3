/*
 * Shows a block of multi-colour text inside a clipped box that can be scrolled by dragging. The
 * setSelfProperty methods split each input string into lines that fit the box width and store them
 * in vec. They also record in colorHash which input string, and so which colour, each line came
 * from. If the lines overflow the height, the text is split again 15 pixels narrower to leave room
 * for the scroll bar. draw paints the lines shifted by offy, while clickDown, update and moveUp
 * turn pointer drags into changes of offy and snap it back to a whole line once the drag ends.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_TextBox extends UI_Super {
    private GLClip backImg = null;
    /**
     * Fill colour painted behind the text; -1 skips the fill.
     */
    private int backColor;
    /**
     * Colour per input string, indexed by the values in colorHash; entries of -1 draw with the
     * default colour.
     */
    private int[] fontColor;
    private boolean isVertical = false;
    private final int SLIDE_SPEED = 5;      //每次更新位置增加的offy
    /**
     * Scroll offset added to every line's position; dragging keeps it between a distance/3
     * overscroll at the top and the bottom limit computed in update.
     */
    private int offy = 0;
    private int distance = 0;
    /**
     * Pointer Y of the last drag sample; 0 means no sample yet, so moveUp only records an anchor
     * on its next call.
     */
    private int slidey = 0;
    /**
     * Size of the last drag step, applied to offy by update.
     */
    private int slide_dis = 0;
    private Vector vec;
    /**
     * Maps a line index in vec to the index of the input string it came from.
     */
    private Hashtable colorHash;
    public boolean type_scroll;

    public UI_TextBox(GameUi father) {
        super(father);
        type = 3;
        vec = new Vector();
        colorHash = new Hashtable();
        // The line pitch is rounded up to a multiple of SLIDE_SPEED so the 5-pixel snap steps in
        // update land exactly on line boundaries; a glyph height of 18 becomes 20.
        distance = FontUtils.getStringHeight("哈");
        while (distance % SLIDE_SPEED != 0) distance++;
    }

    @Override
    public void release() {
        vec = null;
        colorHash = null;
        UiImageManager.realeaseClip(backImg);
    }

    public void setVertical() {
        this.isVertical = true;
    }

    @Override
    public void setFocus(boolean isFocus) {

    }

    @Override
    public void clickDown() {
        // Only the first press starts a drag: the stale pointer Y is cleared and slidey reset so
        // moveUp anchors on the next drag sample.
        if (!slide) {
            slide = true;
            PointerUtil.s_iPointerDraggedY = -1;
            slidey = 0;
        }
    }

    @Override
    public void clickUp() {
        slide = true;
        // Ending the drag lets update snap offy back to a line boundary.
        slide = false;
    }

    @Override
    public void releaseActive() {

    }

    public void setBackImg(String path) {
        backImg = GUtils.createImage(path);
        // A picture whose size differs from the box is replaced by GUtils.getBigImg for the box
        // width and height, so w and h must be set before this is called.
        if (backImg != null && (backImg.imageW != w || backImg.imageH != h)) {
            backImg = GUtils.getBigImg(backImg, w, h);
        }
    }

    public void setBackImg(GLClip bmp) {
        backImg = bmp;
        if (backImg != null && (backImg.imageW != w || backImg.imageH != h)) {
            backImg = GUtils.getBigImg(backImg, w, h);
        }
    }

    public void setSelfProperty(GLClip back, int bc, String[] st, int[] fColor) {
        vec.clear();
        colorHash.clear();
        int count = 0;
        if (st != null) {
            // When fewer colours than strings are given, the colours are copied into a full-length
            // array with the missing ones set to -1, so each line's colour lookup in draw stays in
            // range.
            if (st != null && (fColor == null || fColor.length < st.length)) {
                int[] temp = new int[st.length];
                for (int c = 0; c < temp.length; c++)
                    if (fColor != null && c < fColor.length)
                        temp[c] = fColor[c];
                    else
                        temp[c] = -1;
                fColor = temp;
                Log.i("UI_TextBox----", "颜色数小于字符串数");
            }
            if (back != null)
                setBackImg(back);
            else
                setBackImg("dg/textBox_back.n");
            this.backColor = bc;
            this.fontColor = fColor;
            // Each wrapped line is appended to vec and its index mapped to c, the source string,
            // so all lines of one string share its colour; count is the next line index.
            for (int c = 0; c < st.length; c++) {
                String[] str = FontUtils.splitStringOneScreen(st[c], w);
                if (str.length > 0) {
                    if (str.length > 1) {
                        for (int k = 0; k < str.length; k++) {
                            vec.addElement(str[k]);
                            addColorHash(count, c);
                            count++;
                        }
                    } else {
                        vec.addElement(str[0]);
                        addColorHash(count, c);
                        count++;
                    }
                }
            }
            // If the lines are taller than the box, the text is wrapped again 15 pixels narrower
            // so it does not run under the scroll bar at the right edge.
            if (canSlide()) {
                count = 0;
                colorHash.clear();
                vec.removeAllElements();
                for (int c = 0; c < st.length; c++) {
                    String[] str = FontUtils.splitStringOneScreen(st[c], w - 15);
                    if (str.length > 1) {
                        for (int k = 0; k < str.length; k++) {
                            vec.addElement(str[k]);
                            addColorHash(count, c);
                            count++;
                        }
                    } else if (!str.equals("")) {
                        vec.addElement(str[0]);
                        addColorHash(count, c);
                        count++;
                    }
                }
            }
        }
    }

    public void setString(String info) {

    }

    /**
     * Same layout as the array version, but every line uses frontColor; info is split on the text
     * "/r/n" into input strings.
     */
    public void setSelfProperty(String back, int bc, String info, int frontColor) {
        vec.clear();
        String[] st = FontUtils.split(info, "/r/n");
        int[] fColor = new int[st.length];
        for (int c = 0; c < fColor.length; c++)
            fColor[c] = frontColor;
        if (back != null)
            setBackImg(back);
        else
            setBackImg("dg/textBox_back.n");
        this.backColor = bc;
        this.fontColor = fColor;
        int count = 0;
        // For a vertical box, width and height are swapped for the wrapping and swapped back at
        // the end, so lines are cut to the box height; temp keeps the original width.
        int temp = w;
        if (isVertical) {
            w = h;
            h = temp;
        }
        for (int c = 0; c < st.length; c++) {
            String[] str = FontUtils.splitStringOneScreen(st[c], w);
            if (str.length > 1) {
                for (int k = 0; k < str.length; k++) {
                    vec.addElement(str[k]);
                    addColorHash(count, c);
                    count++;
                }
            } else {
                if (str != null && str.length > 0) {
                    vec.addElement(str[0]);
                    addColorHash(count, c);
                    count++;
                }
            }
        }

        if (canSlide()) {
            count = 0;
            colorHash.clear();
            vec.removeAllElements();
            for (int c = 0; c < st.length; c++) {
                String[] str = FontUtils.splitStringOneScreen(st[c], w - 15);
                if (str.length > 1) {
                    for (int k = 0; k < str.length; k++) {
                        vec.addElement(str[k]);
                        addColorHash(count, c);
                        count++;
                    }
                } else if (str.length > 0) {
                    vec.addElement(str[0]);
                    addColorHash(count, c);
                    count++;
                }
            }
        }
        // Restores the original size: w currently holds the old height.
        if (isVertical) {
            h = w;
            w = temp;
        }
    }

    private void addColorHash(int c, int ke) {
        colorHash.put(c, ke);
    }

    @Override
    public void draw(GL10 gl, int ofx, int ofy) {
        // The current clip is saved and restored at the end so drawing stays inside this box
        // without disturbing the caller's clip.
        Rect rec = GLClipArea.getClipBounds();
        GLClipArea.begin(x + ofx, y + ofy, w, h);
        if (backColor != -1) {
            GUtils.fillRect(gl, x + ofx, y + ofy, w, h, backColor);
        }
        if (backImg != null) {
            backImg.draw(gl, x + ofx, y + ofy);
        }
        int str_w = FontUtils.getStringWidth("哈");
        // In vertical mode each line becomes a column: columns step right by distance, the block
        // of columns is centred across the width, and each column is centred along the height by
        // its own string width.
        if (isVertical) {
            int x_start = 0;
            // With 3 columns of width 20 in a 100-pixel box, x_start is (100 - 60) / 2 = 20.
            x_start = (w - vec.size() * str_w) >> 1;
            for (int c = 0; c < vec.size(); c++) {
                int y_start = 0;
                y_start = (h - FontUtils.getStringWidth(((String) vec.elementAt(c)))) >> 1;
                if (colorHash.containsKey(c)) {
                    int color = (Integer) colorHash.get(c);
                    UIUtils.paintString((String) vec.elementAt(c), x + ofx + 3 + distance * c + x_start, y + offy + ofy - 3 + y_start, str_w, Defaults.TOP_LEFT, -1, fontColor[color] == -1 ? -1 : fontColor[color], gl);
                } else {
                    UIUtils.paintString((String) vec.elementAt(c), x + ofx + 3 + distance * c + x_start, y + offy + ofy - 3 + y_start, str_w, Defaults.TOP_LEFT, -1, -1, gl);
                }
            }

        } else {
            // Horizontal lines are stacked distance apart from a 3-pixel inset and shifted by
            // offy, so a negative offy scrolls the text up.
            for (int c = 0; c < vec.size(); c++) {
                if (colorHash.containsKey(c)) {
                    int color = (Integer) colorHash.get(c);
                    FontUtils.drawString((String) vec.elementAt(c), x + ofx + 3, y + (distance * c) + offy + ofy + 3, Defaults.TOP_LEFT, -1, fontColor[color] == -1 ? -1 : fontColor[color], gl);
                } else {
                    FontUtils.drawString((String) vec.elementAt(c), x + ofx + 3, y + (distance * c) + offy + ofy + 3, Defaults.TOP_LEFT, -1, -1, gl);
                    Log.i("UI_TextBox---", "hash中不存在颜色索引值");
                }
            }
        }
        // The scroll bar gets the total content height, the visible height and offy, and sits 13
        // pixels in from the right edge.
        UIUtils.drawScrolBar(vec.size() * distance, h, offy, x + ofx + w - 10 - 3, y + ofy, h, gl);
        GLClipArea.resumeRec(rec);
    }

    /**
     * Scrolling is possible only when the wrapped lines are taller than the box.
     */
    private boolean canSlide() {
        return (vec != null && vec.size() * distance > h);
    }

    /**
     * Cancels any drag in progress and clears the shared pointer Y.
     */
    public void original() {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
    }

    @Override
    public void update() {
        int temp;
        // When not dragging, offy is rounded up to a multiple of SLIDE_SPEED and then moved 5
        // pixels per update toward a line boundary: above the top it moves up, otherwise it moves
        // toward the nearer boundary. With distance 20, offy -25 has remainder 5 and steps to -20,
        // while -35 has remainder 15 and steps to -40.
        if (canSlide() && !slide) {
            while (offy % SLIDE_SPEED != 0) offy++; //对齐到SLIDE_SPEED的整数倍
            temp = Utils.abs(offy % distance);
            if (temp != 0)

                if (offy > 0) {
                    offy -= SLIDE_SPEED;
                } else if (temp < distance / 2) {
                    offy += SLIDE_SPEED;
                } else {
                    offy -= SLIDE_SPEED;
                }
        }
        // During a drag each new pointer sample moves offy by the drag step, and the sample is
        // consumed by setting the shared Y to -1.
        if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide()) {
            byte move = moveUp();
            if (move == 0) {
                offy -= slide_dis;
                // Dragging up stops at the bottom limit plus a distance/3 overscroll. With
                // distance 20, box height 100 and 8 lines (160 pixels), offy is held at -(160 -
                // 100) - 6 - 0 = -66.
                if (Utils.abs(offy) + h > vec.size() * distance + distance / 3 + h % distance) {
                    offy = -(vec.size() * distance - h) - distance / 3 - h % distance;
                }
                PointerUtil.s_iPointerDraggedY = -1;
            }
            if (move == 1) {
                offy += slide_dis;
                // Dragging down may overscroll the top by distance/3, which update later snaps
                // back.
                if (offy > distance / 3) {
                    offy = distance / 3;
                }
                PointerUtil.s_iPointerDraggedY = -1;
            }
        }
    }

    @Override
    public void infoDialogClose() {

    }

    /**
     * Returns 1 when the pointer moved down, 0 when it moved up and 2 when there is no usable
     * move. On the first sample it only records the anchor, and a step under 2 pixels is dropped
     * and consumed. Each sample becomes the new anchor, so slide_dis is the distance since the
     * previous sample.
     */
    private byte moveUp() {
        int k;
        byte index = 2;
        if (slidey == 0) {
            slidey = PointerUtil.s_iPointerDraggedY;
        } else {
            k = PointerUtil.s_iPointerDraggedY - slidey;
            slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
            if (slide_dis < 2) {
                slidey = PointerUtil.s_iPointerDraggedY;
                PointerUtil.s_iPointerDraggedY = -1;
            } else {
                if (k > 0) {
                    slidey = PointerUtil.s_iPointerDraggedY;
                    index = 1;
                } else if (k < 0) {
                    slidey = PointerUtil.s_iPointerDraggedY;
                    index = 0;
                } else {
                    slidey = PointerUtil.s_iPointerDraggedY;
                }
            }
        }
        return index;
    }

    /**
     * Draws a track outline and a thumb whose height is the track length less one line, divided by
     * the number of lines that do not fit, placed index steps down. Nothing is drawn when the
     * content fits, and an index of -1 puts the thumb at the top.
     */
    private void drawScrollBar(GL10 gl, int x, int y, int w, int h, int index, int Total, int lines) {
        if (h < distance * Total) {
            float ScrollBar = (h - distance) / (Total - lines);
            GUtils.setColor(-8755894);
            GUtils.drawRect(gl, x, y, w, h);
            GUtils.setColor(-401664);
            GUtils.drawRect(gl, x + 1, (int) ScrollBar * (index == -1 ? 0 : index) + y, w,
                    (int) ScrollBar);
        }
    }

}
