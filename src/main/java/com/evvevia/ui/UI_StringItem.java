/*
 * Draws a text label over an optional background image scaled to the widget size, with optional
 * flower images flanking the text. In scrolling mode the whole string goes to
 * FontUtils.drawStringWithinWid, which receives this widget. Otherwise the string is pre-wrapped
 * to width w into strVec and drawn line by line, left aligned or centred. Wrapping happens in
 * setSelfProperty and refreshSelfProperty, and flower positions are set only in setSelfProperty,
 * so setStr alone leaves both as they were.
 */
package com.evvevia.ui;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_StringItem extends UI_Super {

    private String str = "";
    private int ftcolor = 0xffffffff;

    /**
     * Lines of str wrapped to width w; built only when roll is false.
     */
    private Vector strVec;

    private boolean roll = false;

    private boolean back = false;

    private int backColor;

    private boolean isCenter = true;

   
    private GLClip backImage;

    private GLClip leftFlower;
    private GLClip rightFlower;

    private boolean isDrawFlowers = true;
    
    

    /**
     * Height of one sample glyph. perFhStd, converted by Start.getHO, is used for centring and the
     * minimum height; perFhScr is used raw for line spacing.
     */
    int perFhStd = Start.getHO(FontUtils.getStringHeight("神"));
    int perFhScr = FontUtils.getStringHeight("神");
    private boolean vCenter = true;
    
    private int leftOffX;
    private int rightOffX;
    private int lrOffY;
    public int off_x=0;
    public int tick=0;
    
    public UI_StringItem(GameUi ui) {
        super(ui);
        type = 28;
    }

    public void setSelfProperty(String str, int ftcolor, boolean roll,
            boolean back, int backColor, boolean isCenter) {
        this.str = str;
        this.ftcolor = ftcolor;
        this.back = back;
        this.backColor = backColor;
        this.roll = roll;
        if (!roll) {
            String[] st = FontUtils.splitStringOneScreen(this.str,
                    w);
            strVec = new Vector();
            for (int c = 0; c < st.length; c++) {
                strVec.addElement(st[c]);
            }
        }

        // Centring is switched on here whatever isCenter is passed; call setCenter afterwards to
        // change it.
        this.isCenter = true;
        // setBackImage turns the flowers off, so setMyFlowers must follow it to turn them back on.
        setBackImage("dg/uisi_bkg.n");
        setMyFlowers();
    }

    public void refreshSelfProperty(String str, int ftcolor, boolean roll) {
        this.str = str;
        this.ftcolor = ftcolor;
        this.roll = roll;
        if (!roll) {
            String[] st = FontUtils.splitStringOneScreen(this.str,
                    w);
            strVec = new Vector();
            for (int c = 0; c < st.length; c++) {
                strVec.addElement(st[c]);
            }

        }
    }

    private void setMyFlowers() {
        isDrawFlowers = true;
        leftFlower = GUtils.createImage("dg/uisi_left.n");
        rightFlower = GUtils.createImage("dg/uisi_right.n");

        // Centres 20-pixel-tall flowers vertically, e.g. h 40 gives 10; heights under 20 give 0.
        lrOffY = (h - 20) > 0 ? ((h - 20)>> 1) : 0;

        
        int strW = Start.getWO(FontUtils.getStringWidth(str));
        // Flowers are taken as 35 pixels wide. When the text plus both flowers fills the width,
        // they sit at the edges; otherwise they flank the text. w 300 and text 100 give left 65
        // and right 200.
        if ((strW + 70) >= w) {
            leftOffX = 5;
            rightOffX = w - 35 - leftOffX;
        } else {
            leftOffX = ((w - strW) >> 1) - 35;
            rightOffX = w - leftOffX - 35;
        }

    }

    public void setIsDrawFlowers(boolean drawFlowers) {
        isDrawFlowers = drawFlowers;
    }


    public void setCenter(boolean b) {
        this.isCenter = b;
    }


    public void setBackImage(GLClip backImage) {
        // Any later background change hides the flowers.
        isDrawFlowers = false;
        this.backImage = backImage;
        if (this.backImage != null)
            if (this.backImage.imageW != w) {
                this.backImage = GUtils.getBigImg(this.backImage, w, h);
            }

    }

    public void setBackImage(String backImage) {
        isDrawFlowers = false;
        this.backImage = GUtils.createImage(backImage);
        if (this.backImage != null)
            if (this.backImage.imageW != w) {
                this.backImage = GUtils.getBigImg(this.backImage, w, h);
            }
    }

    /**
     * Changes only the string and colour; strVec and the flower offsets keep their old values.
     */
    public void setStr(String str, int ftcolor) {
        this.str = str;
        this.ftcolor = ftcolor;
    }

    @Override
    public void clickDown() {
    }

    @Override
    public void clickUp() {
    }

    public void setVcenter(boolean b) {
        vCenter = b;
    }

    public void draw(GL10 gl, int ofx, int offsetY) {
        if (backImage != null)
            GUtils.drawBitmap(backImage, x + ofx, y
                    + offsetY, w, h, gl);

        if (isDrawFlowers) {
            GUtils.drawBitmap(leftFlower, x + ofx
                    + leftOffX, y + offsetY + lrOffY, gl);
            GUtils.drawBitmap(rightFlower, x
                    + ofx + rightOffX, y + offsetY + lrOffY, gl);
        }

        int string_off;

        if (vCenter) {

            // For example, h 40 and a 20-pixel line give an offset of 9.
            string_off = ((h - (perFhStd)) >> 1) - 1;
        } else {
            string_off = 0;
        }

        if (roll) {
            FontUtils.drawStringWithinWid(str, x + ofx, y
                    + offsetY + string_off, w, h, ftcolor, gl, this);
        } else {
            // Grows h permanently so it fits all lines, e.g. 3 lines of 20 raise h from 40 to 60.
            // The offset above was already computed with the old height.
            if (h < strVec.size() * perFhStd)
                h = strVec.size() * perFhStd;

            for (int c = 0; c < strVec.size(); c++) {

                if (!isCenter) {

                    FontUtils.drawString((String) strVec.elementAt(c),
                            x + ofx, y + offsetY + perFhScr * c + string_off,
                            Defaults.TOP_LEFT, 0xffffffff, ftcolor, gl);

                } else {
                    FontUtils.drawString((String) strVec.elementAt(c),
                            x + ofx, y + offsetY + perFhScr * c + string_off,
                            Defaults.TOP_HCENTER, 0xffffffff, ftcolor, gl, w);
                }
            }
        }
    }

    public void infoDialogClose() {
        
    }

    /**
     * Frees the background and both flower images.
     */
    public void release() {
    	UiImageManager.realeaseClip(this.backImage);
    	UiImageManager.realeaseClip(this.leftFlower);
    	UiImageManager.realeaseClip(this.rightFlower);
    }

    public void releaseActive() {
    }

    public void setFocus(boolean focus) {
    }

}
