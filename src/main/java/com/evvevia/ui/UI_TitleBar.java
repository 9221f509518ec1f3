/*
 * Draws a title centred vertically in the bar from one of three sources: an array of coloured
 * segments set by setTitle(String[], int[]), a scrolling string handled by a TextScroll, or a
 * plain string with one colour. The segment array wins whenever it is set. isCenter chooses
 * centred or left-aligned drawing, and setScrollTitle turns it off because the scrolling text is
 * drawn from the left edge.
 */
package com.evvevia.ui;

import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.TextScroll;

import javax.microedition.khronos.opengles.GL10;

public class UI_TitleBar extends UI_Super {

    private String title = "";
    private int color;
    private boolean isCenter = true;
    private TextScroll tsWidget;
    private String sText;
    /**
     * Segments drawn side by side; text_color must have at least as many entries as text.
     */
    String[] text;
    int[] text_color;

    public UI_TitleBar(GameUi father) {
        super(father);
    }

    @Override
    public void release() {

    }

    @Override
    public void setFocus(boolean isFocus) {

    }

    @Override
    public void clickDown() {

    }

    @Override
    public void clickUp() {

    }

    @Override
    public void releaseActive() {

    }

    public void setTitle(String str, int color) {
        this.title = str;
        this.color = color;
    }

    public void setTitle(String[] text, int[] text_color) {
        this.text = text;
        this.text_color = text_color;
    }

    public void setIsCenter(boolean is) {
        this.isCenter = is;
    }

    /**
     * The TextScroll is built from the current w and h, so the bar must be sized before this is
     * called.
     */
    public void setScrollTitle(String str, int color) {
        this.sText = str;
        this.color = color;
        isCenter = false;
        tsWidget = new TextScroll();
        tsWidget.init(sText, w, h, color, false);
    }

    @Override
    public void infoDialogClose() {

    }

    @Override
    public void draw(GL10 gl, int ofx, int offy) {
        if (isCenter) {
            // Each piece of text is centred vertically by its own string height.
            if (text == null) {
                FontUtils.drawString(title, x + ofx, y + offy + (h - FontUtils.getStringHeight(title)) / 2, Defaults.TOP_HCENTER, -1, color, gl, w);
            } else {
                int size = text.length;
                int width = 0;
                int total = 0;
                for (int i = 0; i < size; i++) {
                    total += FontUtils.getStringWidth(text[i]);
                }
                // The whole run is centred; each segment's anchor moves right by the total width of the segments before it.
                for (int i = 0; i < size; i++) {
                    FontUtils.drawString(text[i], x + ofx + (w - total) / 2 + width, y + offy + (h - FontUtils.getStringHeight(text[i])) / 2, Defaults.TOP_LEFT, -1, text_color[i], gl, w);
                    width += FontUtils.getStringWidth(text[i]);
                }
            }
        } else {
            if (text == null) {
                // The scrolling text is used only after setScrollTitle has been called and while
                // no segment array is set.
                if (sText != null) {
                    tsWidget.draw(gl, x + ofx, y + offy + (h - FontUtils.getStringHeight(sText)) / 2);
                } else {
                    FontUtils.drawString(title, x + ofx, y + offy + (h - FontUtils.getStringHeight(title)) / 2, Defaults.TOP_LEFT, -1, color, gl, w);
                }
            } else {
                int size = text.length;
                int width = 0;
                // Left-aligned segments start at the bar's left edge, each placed after the
                // combined width of the segments before it.
                for (int i = 0; i < size; i++) {
                    FontUtils.drawString(text[i], x + ofx + width, y + offy + (h - FontUtils.getStringHeight(text[i])) / 2, Defaults.TOP_LEFT, -1, text_color[i], gl, w);
                    width += FontUtils.getStringWidth(text[i]);
                }
            }
        }
    }
}
