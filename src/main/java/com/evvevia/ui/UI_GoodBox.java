/*
 * A touch-driven item slot: it draws a frame, a goods icon or a plain bitmap, a focus or active
 * highlight, an optional label and, when focused, a name tooltip. clickDown starts tracking a
 * press, and each update() then reads the shared PointerUtil drag coordinates to decide whether
 * the finger is holding still long enough to pick up the item. While an item is held, draw() moves
 * the echo image on screen.eb to follow the pointer. clickUp either treats the release as a tap
 * (set active, maybe open a goods menu) or drops the held item, and original() resets the same
 * state from outside.
 */
package com.evvevia.ui;

import com.evvevia.functionUI.ICommonGoodsMenu;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_GoodBox extends UI_Super
{
    /**
     * When true, a tap in clickUp sets active 10 and opens the goods menu; setClickNotOpenMenu
     * clears it so taps only set active 1.
     */
    private boolean isClickToOpenMenu = true;

    private boolean isInMyPack = false;

    /**
     * fromType, goodType and selectIndex identify the slot and are forwarded unchanged to
     * addGoodMenu and eb.putDownItem; fromType stays -1 until setSelfProperty runs.
     */
    private int fromType = -1;
    private int selectIndex = 0;

    private boolean isCenter = false;

    private ICommonGoodsMenu commonGoodsMenu;

    private GLClip img1 = null;
    private GLClip img2 = null;
    private GLClip img3 = null;
    private GLClip img4 = null;
    private GLClip wpkImg = null;
    /**
     * Chooses the frame: img1 when true, img2 when false.
     */
    public boolean isOpen = true;
    GLClip bitmap;

    private boolean canMoveGood = true;
    // 移动时的偏差
    private final int MOVEOFF = 10;
    private final int boxW = 69;
    // 移动计时
    private final int WAIT = 3;
    private int waitTime = 0;
    private int lastPx;
    private int lastPy;
    private boolean isMoveItem = false;
    private int moveImgx = 0;
    private int moveImgy = 0;
    private int movePos = 0;
    private int pickUpPos = 0;
    // 当前点的坐标
    private int nowX = 0;
    private int nowY = 0;
    /**
     * Set as soon as moveUp reports vertical motion during a press, which blocks pickup until
     * clickUp or original clears it.
     */
    private boolean hasMoved = false;
    private byte goodType;
    public RoleGoods good;
    public boolean slide = false;
    private int tempK = 0;
    /**
     * Last pointer Y seen by moveUp; 0 means no reference has been taken yet for this press.
     */
    private int slidey = 0;
    private int slide_dis = 0;
    /**
     * Screen position from the last draw, used by openMenu to anchor the menu.
     */
    private int dx, dy;

    private GLClip moveItemImg;

    private GameScreen screen;

    public UI_GoodBox(GameUi u)
    {
        super(u);
        type = 7;
    }

    public void setClickNotOpenMenu()
    {
        isClickToOpenMenu = false;
    }

    public void setIsInMyPack(boolean inMyPack)
    {
        this.isInMyPack = inMyPack;
    }

    public int getSelectIndex()
    {
        return selectIndex;
    }

    /**
     * screen is only assigned by the two setSelfProperty overloads, so one of them must run before
     * drawing a bitmap or dragging. The icon is requested only when iconHash has no entry under
     * String.valueOf(iconId).
     */
    public void setSelfProperty(RoleGoods good, int fromTp, int goodType, int selectIndex)
    {
        fromType = fromTp;
        this.goodType = (byte) goodType;
        this.selectIndex = selectIndex;
        this.good = good;
        if (good != null)
        {
            // 图标未加载时才加载
            if (((GameScreen) ui.vs).gameWorld.iconHash.get(String.valueOf(good.iconId)) == null)
            {
                ((GameScreen) ui.vs).gameWorld.getOneGoodIcon(good.type, good.iconId);
            }

        }
        screen = (GameScreen) ui.vs;
    }

    public void setSelfProperty(GLClip bitmap)
    {
        this.bitmap = bitmap;
        screen = (GameScreen) ui.vs;
    }

    public void setStr(String st)
    {
        str = st;
    }

    public void setStrCenter(boolean isCenter)
    {
        this.isCenter = isCenter;
    }

    private String str = "";

    public void setCanMoveGood(boolean canMove)
    {
        this.canMoveGood = canMove;
    }

    public void draw(GL10 gl, int ofx, int offy)
    {
        // Images are created lazily on the first draw and kept until release().
        if (wpkImg == null)
        {
            wpkImg = GUtils.createImage("dg/wpwk_.n");
        }
        if (img1 == null)
        {
            img1 = GUtils.createImage("dg/wpk_1.n");
        }
        if (img2 == null)
        {
            img2 = GUtils.createImage("dg/wpk_2.n");
        }
        if (img3 == null)
        {
            img3 = GUtils.createImage("dg/dxzt.n");
        }
        if (img4 == null)
        {
            img4 = GUtils.createImage("dg/xqzt.n");
        }
        if (isOpen)
        {
            img1.draw(gl, x + ofx, y + offy);
        }
        else
        {
            img2.draw(gl, x + ofx, y + offy);
        }
        // A goods item takes priority over a bitmap, and its icon is inset 5 px inside the frame.
        if (good != null)
        {// 填入包包与仓库的物品
            ((GameScreen) ui.vs).paintGoodIcon(gl, x + ofx + 5, y + offy + 5, good, isInMyPack);
        }
        else if (bitmap != null)
        {// 非包裹栏，只有icon
            screen.paintIcon(gl,
                    bitmap,
                    x + ofx,
                    y + offy + 1,
                    -1);
            if (wpkImg != null)
            {
                wpkImg.draw(gl, x + ofx, y + offy + 1);
            }
        }
        // The active highlight (img4) replaces the focus highlight (img3); the two are never both
        // drawn.
        if (active)
        {
            img4.draw(gl, x + ofx, y + offy);
        }
        else if (focus)
        {
            img3.draw(gl, x + ofx, y + offy);
        }
        if (focus && good != null)
        {// 画显示名字
            drawShowName(x, y, ofx, offy, w, h, good, gl);
        }

        if (str != null)
        {
            if (isCenter)
            {
                // Centring uses the frame image's size; wpkImg was created at the top of draw, so
                // it is available here.
                FontUtils.drawString(str, x + ofx + wpkImg.getWidth() / 2, y + offy + wpkImg.getHeight() / 2 - 5, Defaults.TOP_HCENTER, 0, 0xFF888888, gl);
            }
            else
            {
                FontUtils.drawString(str, x + ofx, y + offy, Defaults.TOP_LEFT, 0, 0xFF888888, gl);
            }
        }

        dx = x + ofx;
        dy = y + offy;

        // While an item is held, the echo image sits up-left of the pointer by 2/3 of its size;
        // for example, a 60 px icon is shifted by 40 px. activeArea gets the drag point shifted by
        // -16 px plus the screen origin.
        if (isMoveItem && moveItemImg != null)
        {
            // Without a fresh drag sample, the previous position is kept, which starts as the
            // press point set in pickUpItem.
            if (PointerUtil.s_iPointerDraggedY != -1 && PointerUtil.s_iPointerDraggedX != -1)
            {
                moveImgx = PointerUtil.s_iPointerDraggedX - ui.screen_x - MOVEOFF;
                moveImgy = PointerUtil.s_iPointerDraggedY - ui.screen_y - MOVEOFF;
            }
            screen.eb.bmp_x = moveImgx - (int) moveItemImg.imageW * 2 / 3 + ui.screen_x;
            screen.eb.bmp_y = moveImgy - (int) moveItemImg.imageH * 2 / 3 + ui.screen_y;
            screen.eb.activeArea(
                    moveImgx - 66 + 50 + ui.screen_x,
                    moveImgy - 66 + 50 + ui.screen_y);
        }
    }

    public void drawShowName(int x, int y, int off_x, int off_y, int w, int h, RoleGoods good, GL10 gl)
    {
        // The tooltip starts 69 px below the box top, the same value as boxW.
        int baseY = y + 69;
        // The name is wrapped to the width left between x and the right edge of the UI.
        String[] temp = FontUtils.splitStringOneScreen(good.getName(), ((GameUi) ui).w - x);
        int wh = FontUtils.getStringHeight("好");
        int StringWidth = FontUtils.getStringWidth(temp[0]) + 2;

        int gap = 3;

        // Nudges the tooltip left in 2 px steps until its first line fits. With w=480, x=450 and
        // width 50, the loop stops at x=430.
        while (x + StringWidth > ((GameUi) ui).w)
        {
            x -= 2;
        }

        GUtils.setColor(0xFFFF4141);
        // Background and border are padded by gap on each side; the height is lines*wh plus three
        // gaps.
        GUtils.drawAlphaImage(0, x + off_x - gap, baseY + off_y - gap, Start.getXO(StringWidth + gap * 2), Start.getYO(temp.length * wh + gap * 3), gl);
        GUtils.setColor(0xFFFF4141);
        GUtils.drawRect(gl, x + off_x - gap, baseY + off_y - gap, Start.getXO(StringWidth + gap * 2), Start.getYO(temp.length * wh + gap * 3));

        // Text colour comes from the quality table indexed by good.color, with full alpha forced
        // on.
        int color = 0xff000000 | CommonConstants.QUALITYCOLOR[good.color];

        for (int c = 0; c < temp.length; c++)
        {
            FontUtils.drawString(temp[c], x + off_x, baseY + off_y + c * wh, Defaults.TOP_LEFT, 0xFFFFFFFF, color, gl);
        }
    }

    public void update()
    {
        super.update();
        // Only runs between clickDown and release, since slide is set in clickDown and cleared in
        // clickUp/original.
        if (slide)
        {
            waitForMove(moveUp());
        }
    }

    private void waitForMove(byte moveDir)
    {
        if (canMoveGood)
        {
            // Any up or down motion reported by moveUp cancels pickup for the rest of this press.
            if (moveDir != 2)
            {
                hasMoved = true;
            }
            if (!this.hasMoved)
            {
                if (PointerUtil.s_iPointerDraggedX != -1 && PointerUtil.s_iPointerDraggedY != -1)
                {
                    nowX = PointerUtil.s_iPointerDraggedX - ui.screen_x;
                    nowY = PointerUtil.s_iPointerDraggedY - ui.screen_y;
                }
                // The pointer counts as still while within 12 px of the press point on both axes;
                // otherwise the stillness counter restarts.
                if (Utils.abs(nowX - lastPx) < MOVEOFF * 12 / 10 && Utils.abs(nowY - lastPy) < MOVEOFF * 12 / 10)
                {
                    waitTime++;
                    // Pickup needs a goods item, no drag already in progress, and no vertical
                    // motion in this frame.
                    if (waitTime > WAIT && moveDir == 2 && !isMoveItem && good != null)
                    {
                        pickUpItem();
                    }
                }
                else
                {
                    waitTime = 0;
                }
            }
        }
    }

    private void pickUpItem()
    {
        // If the icon is not yet in iconHash, moveItemImg is null; isMoveItem is still set, but
        // draw skips the drag image.
        isMoveItem = true;
        moveItemImg = getItemImg();
        waitTime = 0;
        moveImgx = lastPx;
        moveImgy = lastPy;
        screen.eb.setEchoImg(moveItemImg);
    }

    private GLClip getItemImg()
    {
        return (GLClip) ((GameScreen) ui.vs).gameWorld.iconHash.get(String.valueOf(good.iconId));
    }

    /**
     * Frees every clip, including a bitmap handed in through setSelfProperty.
     */
    public void release()
    {
        UiImageManager.realeaseClip(wpkImg);
        UiImageManager.realeaseClip(bitmap);
        UiImageManager.realeaseClip(img1);
        UiImageManager.realeaseClip(img2);
        UiImageManager.realeaseClip(img3);
        UiImageManager.realeaseClip(img4);
        UiImageManager.realeaseClip(moveItemImg);
    }

    public void releaseActive()
    {

    }

    /**
     * External reset of press state; unlike clickUp, an item still held is returned through
     * eb.putDownItem with this slot's identifiers before the drag visuals are cleared.
     */
    public void original()
    {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
        waitTime = 0;
        this.hasMoved = false;
        if (isMoveItem)
        {
            isMoveItem = false;
            screen.eb.putDownItem(fromType, goodType, selectIndex);
            screen.eb.clearActive();
            screen.eb.setEchoImg(null);
            moveItemImg = null;
        }
    }

    public void setFocus(boolean flag)
    {

    }

    // 返回拖动方向：2 未移动，1 向下，0 向上
    private byte moveUp()
    {
        // The first sample after a press only records a reference Y, because clickDown resets
        // slidey to 0.
        byte dir = 2;
        if (slidey == 0)
        {
            if (PointerUtil.s_iPointerDraggedY != -1)
            {
                slidey = PointerUtil.s_iPointerDraggedY;
            }
        }
        else if (PointerUtil.s_iPointerDraggedY != -1)
        {
            tempK = PointerUtil.s_iPointerDraggedY - slidey;
            slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
            // Moves under 2 px are absorbed: the sample is consumed (set to -1) and dir stays 2.
            // For example, with slidey 100 and a drag to 101, dir is 2.
            if (slide_dis < 2)
            {
                slidey = PointerUtil.s_iPointerDraggedY;
                PointerUtil.s_iPointerDraggedY = -1;
            }
            else if (tempK > 0)
            {
                slidey = PointerUtil.s_iPointerDraggedY;
                dir = 1;
            }

            else if (tempK < 0)
            {
                slidey = PointerUtil.s_iPointerDraggedY;
                dir = 0;
            }
            else
            {
                slidey = PointerUtil.s_iPointerDraggedY;
            }
        }

        return dir;
    }

    public void clickDown()
    {
        Log.i("-------------------------GOODBOX DEBUG", "clickDown");
        // Repeated presses are ignored while a press is active. The drag Y is cleared so a stale
        // sample from an earlier gesture is not read as motion.
        if (!slide)
        {
            slide = true;
            lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
            lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
            nowX = lastPx;
            nowY = lastPy;
            PointerUtil.s_iPointerDraggedY = -1;
            slidey = 0;
        }
    }

    private void openMenu()
    {
        // The menu is placed at the last drawn position, relative to the full-screen UI origin.
        if (UI_GOODS_MENU.hasFromType(fromType) && good != null)
        {
            ((GameScreen) ui.vs).addGoodMenu(fromType,
                    goodType,
                    selectIndex,
                    dx - UIConstants.UI_FULL_LEFT_X,
                    dy - UIConstants.UI_FULL_TOP_Y,
                    true,
                    null);
        }
        // The shared goods-menu callback is handed to UI id 56 and to Tips, but only if that UI
        // exists.
        if (commonGoodsMenu != null)
        {
            GameUi gameUi = ui.vs.getUiById(56);
            if (gameUi != null)
            {
                ((UI_GOODS_MENU) gameUi).setCommonGoodsMenu(commonGoodsMenu);
                Tips.commonGoodsMenu = commonGoodsMenu;
            }
        }
    }

    public void setCommonGoodsMenu(ICommonGoodsMenu commonGoodsMenu)
    {
        this.commonGoodsMenu = commonGoodsMenu;
    }

    public void clickUp()
    {
        Log.i("-------------------------GOODBOX DEBUG", "clickUp");
        int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
        int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
        hasMoved = false;
        slide = true;
        // The release counts as a tap only if it lands within CLICK_UP_OFF of the press point on
        // both axes.
        if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
                && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF)
        {
            if (isClickToOpenMenu)
            {
                setActive(10);
                openMenu();
            }
            else
            {
                setActive(1);
            }
        }
        // Clearing slide stops update() from tracking; waitTime is reset so the next press starts
        // counting from zero.
        slide = false;
        waitTime = 0;
        if (isMoveItem)
        {
            putDownItem();
            isMoveItem = false;
            screen.eb.clearActive();
        }
    }

    /**
     * Only clears the drag visuals and calls GDataManager.SystemGC; the slot data is not passed to
     * eb here.
     */
    private void putDownItem()
    {
        screen.eb.setEchoImg(null);
        moveItemImg = null;
        GDataManager.SystemGC();
    }

    /**
     * Passes the parent UI id, this widget's id and 7, the same value set as type in the
     * constructor.
     */
    public void openInfoDialog()
    {
        ((GameScreen) ui.vs).addInfoDialog(((GameUi) ui).id, id, 7);
    }

    public void infoDialogClose()
    {
        Log.i("UI_GoodBox------", "关闭info");
    }
}
