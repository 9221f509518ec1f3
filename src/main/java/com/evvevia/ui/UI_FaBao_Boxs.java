/*
 * A scrollable grid of item cells for FaBao objects. It draws open or locked cells, item icons, an
 * equipped mark, a selection frame and a name tooltip. setSelfProperty must run first, since it
 * fixes cells per row and row count from w and distance. Touches go from clickDown to update,
 * which scrolls offy by drag steps and snaps it to rows when idle, and then to clickUp, which maps
 * a tap to a cell. changeSelected copies that absolute cell into posSelected, which draw uses for
 * the frame and tooltip and openMenu passes to GameScreen.addGoodMenu.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_FaBao_Boxs extends UI_Super {
    public      FaBao[] boxs;
    public      String      [ ] position;
    public int leng;

    private boolean isClickToOpenMenu = true;

    private byte goodType = 0;

    private int fromType = -1;

    /**
     * Cells per row, w / distance; calculateWhich and every cell position divide or take a modulus
     * by it.
     */
    private int numHorizon = 0;
    private int rows = 0;
    /**
     * Cell image size; drawShowName offsets the tooltip by it from the cell corner.
     */
    private final int boxW = 69;
    /**
     * Cell pitch in pixels, rounded up to a multiple of 5 in setSelfProperty.
     */
    private int distance = 75;
    /**
     * Cells below this index are drawn with img1, later ones with img2; setSelfProperty sets it to
     * boxs.length.
     */
    private int openNum = 0; //依次排列的已开
    public boolean showNoOpen = false;
    private int allNum = 60; // 总的
    private final int SLIDE_SPEED = 5;
    /**
     * Scroll offset: 0 at the top, negative when scrolled down, at most distance/3 above.
     */
    private int offy = 0;
    private boolean isShop;
    /**
     * Screen position of the posSelected cell, recorded by draw and used by the tooltip and the
     * menu anchor.
     */
    private int dx, dy;
    private GLClip img1 = null;
    private GLClip img2 = null;
    private GLClip img3 = null;
    private GLClip img4 = null;
    private GLClip img5 = null;
    private final int MOVEOFF = 30;
    private int tempK = 0;// 指示移动方向

    private int lastPx;
    private int lastPy;
    private int slidey = 0;// 上次拖动的y坐标
    private int slide_dis = 0;

    /**
     * Cell index in the visible grid from the latest tap, not counting scrolled rows.
     */
    private int whichSelected = 0;
    /**
     * Absolute cell index, set only by changeSelected and reset by setBox.
     */
    private int posSelected = 0;

    private GameScreen screen;

    public UI_FaBao_Boxs(GameUi gm) {
        super(gm);

        type = 25;
        // The owning GameUi's vs must be a GameScreen, or this cast fails.
        screen = (GameScreen) gm.vs;

    }

    // 点击处理，而不是打开菜单
    public void setClickNotOpenMenu() {
        isClickToOpenMenu = false;
    }

    /**
     * @param box 要显示的法宝
     * @param type 该表格展示的物品类型
     * @param boxnum 格子总数
     * @param shop 是否是商店
     * @param fromtype 菜单来源类型
     */
    public void setSelfProperty(FaBao[] box, byte type, int boxnum, boolean shop, int fromtype) {

        fromType = fromtype;
        goodType = type;
        // Each call insets the box by 5 pixels on every side again, so calling it twice shrinks it
        // twice.
        x += 5;
        w -= 10;// 滚动
        y += 5;
        h -= 10;

        isShop = shop;
        boxs = box;

        // For example, w 310 after the inset with distance 75 gives 4 cells per row.
        numHorizon = w / distance; // 每行放几个
        openNum = boxs.length;
        allNum = boxnum; // 背包格子数
        if (boxs != null)
            ((GameScreen) ui.vs).getPackIcon(type); // 初始化时获取小图

        // 计算行数
        if (allNum % numHorizon == 0) {
            rows = allNum / numHorizon;
        } else
            rows = allNum / numHorizon + 1;

        // Runs after numHorizon and rows are computed, so those use the unrounded distance.
        while (distance % 5 != 0)
            distance++;

    }

    public void draw(GL10 gl, int off_x, int off_y) {
        if (img1 == null)
            img1 = GUtils.createImage("dg/wpk_1.n");
        if (img2 == null)
            img2 = GUtils.createImage("dg/wpk_2.n");
        if (img3 == null)
            img3 = GUtils.createImage("dg/xqzt.n");
        if (img4 == null)
            img4 = GUtils.createImage("dg/dxzt.n");
        if (img5 == null)
            img5 = GUtils.createImage("dg/js.n");
        Rect rec = GLClipArea.getClipBounds();
        // The clip starts 5 pixels before the box and extends 15 beyond its size, so frames and
        // the scrollbar are not cut off.
        GLClipArea.begin(x + off_x - 5, y + off_y - 5, w + 15, h + 15);

        UIUtils.drawScrolBar(rows * distance, h, offy, x + off_x + w - 10, y + off_y, h + 10, gl);
        // Cell c sits at column c % numHorizon and row c / numHorizon, e.g. 4 per row, distance
        // 75, c 6 gives (150, 75 + offy).
        for (int c = 0; c < allNum; c++) {
            if (c >= openNum) {
                img2.draw(gl,
                        x + off_x + (c % numHorizon) * distance,
                        y + off_y + (c / numHorizon) * distance + offy
                );
            } else {
                img1.draw(gl,
                        x + off_x + (c % numHorizon) * distance,
                        y + off_y + (c / numHorizon) * distance + offy
                );
            }
            if (c == posSelected) {
                dx = x + off_x + (c % numHorizon) * distance;
                dy = y + off_y + (c / numHorizon) * distance + offy;
            }
        }
        if (boxs != null)
            for (int i = 0; i < boxs.length; i++) {
                // An id of -1 marks an empty slot. Icons come from FaBao.faboIconH keyed by
                // iconImg as a string and are inset 4 pixels; img5 marks items whose onBody is
                // set.
                if (boxs[i].id != -1) {
                    ((GLClip) FaBao.faboIconH.get(String.valueOf(boxs[i].iconImg))).draw(gl,
                            x + off_x + (i % numHorizon) * distance + 4, y + off_y + (i / numHorizon)
                            * distance + offy + 4);
                    if (boxs[i].onBody)
                        img5.draw(gl,
                                x + off_x + (i % numHorizon) * distance + 4 + 42,
                                y + off_y + (i / numHorizon) * distance + offy + 2);
                }
            }
        // When inactive, the frame and name tooltip follow posSelected; when active, img4 marks
        // whichSelected's grid position.
        if (!active) {
            if (img3 != null) {
                img3.draw(gl,
                        dx,
                        dy
                );
            }
            if (boxs != null && posSelected < boxs.length && boxs[posSelected] != null) {
                drawShowName(dx, dy, off_x, off_y, w, h, boxs[posSelected], gl);

            }
        } else {
            if (img4 != null) {
                img4.draw(gl,
                        x + off_x + (whichSelected % numHorizon) * distance,
                        y + off_y + (whichSelected / numHorizon) * distance
                );
            }
        }
        GLClipArea.resumeRec(rec);
    }


    /**
     * Replaces the items, loads icons for the new type, and resets scroll, tooltip position and
     * selection to the first cell.
     */
    public void setBox(FaBao[] box, int tp) {
        boxs = box;
        if (boxs != null)
            ((GameScreen) ui.vs).getPackIcon((byte) tp);
        offy = 0; // 清空滚动
        dy = 0;
        dx = 0;
        posSelected = 0;
        goodType = (byte) tp;

    }

    public void release() {
        UiImageManager.realeaseClip(img1);
        UiImageManager.realeaseClip(img2);
        UiImageManager.realeaseClip(img3);
        UiImageManager.realeaseClip(img4);
        UiImageManager.realeaseClip(img5);
    }

    public void setFocus(boolean flag) {

    }

    public void update() {
        refreshBox();
        super.update();
        calculateY();
        // Idle snapping to row edges: with distance 75, offy -100 has remainder 25, below 37, so
        // it steps +5 per frame to -75.
        if (canSlide() && !slide) {
            while (offy % SLIDE_SPEED != 0)
                offy++;
            int temp = Utils.abs(offy % distance);
            if (temp != 0) {
                if (temp < distance / 2) {
                    if (offy > 0) {
                        offy -= SLIDE_SPEED;
                    } else {
                        offy += SLIDE_SPEED;
                    }
                } else if (temp > distance / 2) {
                    offy -= SLIDE_SPEED;
                } else {
                    offy += SLIDE_SPEED;
                }
            }
        }
        // moveUp runs whenever a touch is in progress, and returns 2 when there is no new sample.
        if (slide) {
            byte move = moveUp();
            if (canSlide()) {
                if (move == 0) {
                    offy -= slide_dis;
                    // With 15 rows of 75 and h 290, the floor is -(1125-290) - 25 - 65 = -925.
                    if (Utils.abs(offy) + h > rows * distance + distance / 3 + h % distance) { // 超下边界
                        offy = -(rows * distance - h) - distance / 3 - h % distance;
                    }
                    PointerUtil.s_iPointerDraggedY = -1;
                }
                if (move == 1) {
                    offy += slide_dis;
                    if (offy > distance / 3) { // 超上边界
                        offy = distance / 3;
                    }
                    PointerUtil.s_iPointerDraggedY = -1;
                }
            }
        }
    }

    private void refreshBox() {

    }

    public void calculateY() {

    }

    private boolean canSlide() {
        return rows * distance > h;

    }

    // 判断拖动方向,0向上拖,1向下拖,2没动
    private byte moveUp() {
        byte i = 2;
        if (slidey == 0) {
            if (PointerUtil.s_iPointerDraggedY != -1)
                slidey = PointerUtil.s_iPointerDraggedY;
        } else {
            // A value of -1 means no new drag sample, so the state is kept and no movement is
            // reported.
            if (PointerUtil.s_iPointerDraggedY != -1) {
                tempK = (PointerUtil.s_iPointerDraggedY - slidey);
                slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey); // 滑行距离
                if (slide_dis < 2) {// 距离太小,算为没动
                    slidey = PointerUtil.s_iPointerDraggedY;
                    PointerUtil.s_iPointerDraggedY = -1;
                } else {
                    if (tempK > 0) {
                        slidey = PointerUtil.s_iPointerDraggedY;
                        i = 1;
                    } else if (tempK < 0) {
                        slidey = PointerUtil.s_iPointerDraggedY;
                        i = 0;
                    } else {
                        slidey = PointerUtil.s_iPointerDraggedY;
                    }
                }
            }
        }
        return i;
    }



    public void clickDown() {

        if (!slide) {
            slide = true;
            // Stored relative to the UI origin, not the box, matching clickUp; calculateWhich then
            // subtracts x and y.
            lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
            lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
            PointerUtil.s_iPointerDraggedY = -1;
            slidey = 0;

        }

    }

    public void original() {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
    }

    public void clickUp() {

        int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
        int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
        slide = true;
        if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
                && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {

            // Adding scrolled rows gives the absolute cell, e.g. offy -160, distance 75, 4 per row
            // and whichSelected 5 gives 13.
            whichSelected = calculateWhich(px, py);
            if (getPosSelected() < allNum) {
                // Tapping the already selected cell acts only if it holds an item; tapping another
                // cell activates without moving posSelected.
                if (posSelected == getPosSelected()) {
                    if (posSelected < boxs.length && boxs[posSelected] != null
                            && boxs[posSelected].id != -1) { // 有物品,点到同一个位置
                        if (isClickToOpenMenu)
                            openMenu();
                        else
                            // 选择状态
                            setActive(1);
                    }
                } else { // 点到其他格子
                    setActive(1);
                }

            }
            Log.i("UI_fabaoBox", "whichSelected=" + whichSelected + " getPosSelected()="
                    + getPosSelected());
        }
        slide = false;
    }


    private void openMenu() {
        // The menu opens only for accepted fromType values. goodType becomes 1 for equipped items,
        // else 0, and the menu is anchored at the cell's drawn position relative to the full UI
        // origin.
        if (UI_GOODS_MENU.hasFromType(fromType)) {
            if (boxs[posSelected].onBody)
                goodType = 1;
            else
                goodType = 0;
            ((GameScreen) ui.vs).addGoodMenu(fromType, goodType, posSelected, dx
                    - UIConstants.UI_FULL_LEFT_X, dy - UIConstants.UI_FULL_TOP_Y, true, null);
        }
    }

    public void changeSelected() {

        posSelected = getPosSelected();

    }

    public void changeInfoState() {

    }

    private int getPosSelected() {
        // Counts whole scrolled rows from offy, then adds the visible cell index.
        return Utils.abs(offy) / distance * numHorizon + whichSelected;
    }

    private int getPointPos(int px, int py) {
        int k = calculateWhich(px, py);
        return Utils.abs(offy) / distance * numHorizon + k;
    }

    private int calculateWhich(int px, int py) {
        // The column is clamped to the last one, so taps in the right margin pick it, e.g. 320/75
        // = 4 becomes 3 with 4 per row.
        int ux = Math.min((px - x) / distance, numHorizon - 1);
        int uy = (py - y) / distance;

        return numHorizon * uy + ux;
    }

    // 画显示框x,y计算出名字显示位置(boxs)
    public void drawShowName(int x, int y, int off_x, int off_y, int w, int h, FaBao good, GL10 gl) {
        // The tooltip starts at the cell's far corner; these x and y parameters hide the fields of
        // the same name.
        x += boxW;
        y += boxW;
        if (!"".equals(good.name)) {
            String[] temp;

            if (good.upGrade != 0) {

                // A nonzero upGrade is appended as " +n", and the text is split to lines fitting w
                // minus one cell.
                temp = FontUtils.splitStringOneScreen(good.name + " +" + good.upGrade, w - boxW);
            } else
                temp = FontUtils.splitStringOneScreen(good.name, w - boxW);
            int wh = FontUtils.getStringHeight("好");
            int gap = 3;

            int StringWidth = FontUtils.getStringWidth(temp[0]) + 2;

            // Moves left 2 pixels at a time until the first line fits inside the box's right edge.
            while (x - off_x + StringWidth > this.x + w)
                x -= 2;
            // Below the box bottom, the tooltip moves up by its text height plus 6.
            if (y - off_y > this.y + h)
                y -= temp.length * wh + 6;

            // The background and border are padded by gap and sized through Start.getXO and
            // Start.getYO.
            GUtils.drawAlphaImage(0, x - gap, y - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length
                    * wh + 9), gl);

            GUtils.setColor(-48831);

            GUtils.drawRect(gl, x - gap, y - gap, Start.getXO(StringWidth + 6), Start.getYO(temp.length
                    * wh + 9));

            int color = -16711936;

            for (int c = 0; c < temp.length; c++) {

                FontUtils.drawString(temp[c], x, y + c * wh, Defaults.TOP_LEFT,
                        -1, color, gl);
            }
        }
    }


    public void releaseActive() {

    }

    public void infoDialogClose() {
        slide = false;
    }

    /**
     * @return int @Method: getSelect 描述：选中哪个index
     */
    public int getSelect() {
        // Same index as getPosSelected, but the byte cast wraps values above 127, e.g. 130 becomes
        // -126.
        return (byte) (Utils.abs(offy) / distance * numHorizon + whichSelected);
    }

    /**
     * Only the scroll is reset; the selection indices are left unchanged.
     */
    public void clearOffsety() {

        offy = 0;
    }

    public int getFocusBoxId() {
        // Indexes boxs by posSelected, which must be below boxs.length.
        return boxs[posSelected].id;
    }
}
