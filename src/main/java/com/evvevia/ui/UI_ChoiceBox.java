/*
 * A vertical list of text labels, each paired with a checkbox image, that supports multiple or
 * single (exclusive) selection and vertical drag scrolling. setSelfProperty must run before draw
 * or update, because it supplies the labels, the selection flags and the row spacing. A press in
 * clickDown arms sliding. Each update moves offy by drag steps, and after release snaps it to a
 * row boundary. clickUp maps a tap to a row and calls setActive(1). changeState then flips entries
 * in isSelected, which is the caller's own array, also returned by getMulSelect.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_ChoiceBox extends UI_Super {
    // 多选类型
    public static final byte MULTIPLE = 0;
    // 单选
    public static final byte EXCLUSIVE = 1;

    /**
     * Width reserved in each row for the checkbox image; the label gets w minus this.
     */
    private final int SELECTBOX_W = Utils.getDip(25); // 选择框大小
    private byte choiceType = 0;
    /**
     * Row height in pixels. Row positions, snapping, startIndex and tap mapping all use it, and
     * several of them divide by it.
     */
    private int distance = 60; // 间距
    private String[] str; // 每个选择框的文字内容,也决定了选择框的数量
    private boolean[] isSelected; // 每个选择框被选中的情况

    private GLClip boxBitmap;  // 表示选择框的图片
    private GLClip choiceBitmap; // 表示选中的图片
    /**
     * Row from the latest tap, reported by getExcSelect; clickUp moves its old value into
     * preWhichSelected.
     */
    private int curSelect = 0; // 单选当前索引

    /**
     * Set to -1 by releaseActive, which makes changeState skip toggling.
     */
    public int whichSelected = 0; // 当前选中
    private int preWhichSelected = 0; // 之前被选中

    /**
     * These hold the press point relative to the box, so clickUp can compare the release point
     * against it.
     */
    private int lastPx, lastPy; // 用于区分是滑动还是点击
    public int tick;

    private int startIndex = 0;  // 从第多少个元素开始显示

    private final int SLIDE_SPEED = 5;
    /**
     * Scroll offset added to every row's y: 0 at the top, negative when scrolled down, and at most
     * distance/3 above the top.
     */
    private int offy = 0;

    private boolean isRight = true;// 文字在左边还是在右边

    private boolean isCanSeletNone = false;

    private int string_color = 0xffffffff;

    /**
     * A value of 0 means no reference point yet; clickDown resets it so the first drag sample only
     * records a start.
     */
    private int slidey = 0; // 上次拖动的y坐标
    private int slide_dis = 0; // 拖动距离

    public int off_x;

    public UI_ChoiceBox(GameUi gm, byte choicetype) {
        super(gm);
        type = 9;
        choiceType = choicetype;
    }

    // 是否允许多选
    public boolean isMultiple() {
        return choiceType == MULTIPLE;
    }

    // 允许没有选项
    public void setCanSelectNone() {
        isCanSeletNone = true;
    }

    /**
     * 本Box属性赋值，str，选择框内容，select，当前属性,dis，间距，right，文字是否在左边
     */
    public void setSelfProperty(String[] str, boolean[] select, int dis, boolean right) {
        distance = dis;
        this.str = str;
        isSelected = select;
        // A mismatch is only logged. draw reads isSelected[c] for every label index, so select
        // needs at least as many entries as str.
        if (str.length != select.length) {
            Log.i("ui_choice 初始化错误", "---------------------------------");
        }
        isRight = right;
        preWhichSelected = 0;
        this.whichSelected = 0;
        curSelect = 0;
        // Each call loads the default images again, replacing any set earlier by setNewImg, so
        // setNewImg must come after this.
        boxBitmap = new GLClip("dg/choice_box.n", true);
        choiceBitmap = new GLClip("dg/choice.n", true);
        offy = 0;
    }

    public void setStringColor(int color) {
        string_color = color;
    }

    public void setNewImg(String path1, String path2) {
        boxBitmap = new GLClip(path1, true);
        choiceBitmap = new GLClip(path2, true);
    }

    public void setNewImg(GLClip path1, GLClip path2) {
        boxBitmap = path1;
        choiceBitmap = path2;
    }

    /**
     * Each row's top is y + off_y + distance*c + offy, e.g. distance 60, offy -60: row 3 sits 120
     * pixels below the top. The box image is drawn 10 pixels lower, and the tick 2 right and 2 up
     * from it.
     */
    public void draw(GL10 gl, int off_x, int off_y) {
        GLClipArea.begin(x + off_x, y + off_y, w, h);

        // When true, the text spans the left part and the box sits at the right edge; otherwise
        // the box is at the left and the text starts 2 pixels after it.
        if (isRight) {
            for (int c = startIndex; c < str.length; c++) {
                GUtils.setColor(-16711681);
                GUtils.setTextSize(Defaults.TEXT_SIZE + 2);
                FontUtils.drawStringWithinWid(str[c], x + off_x, y + off_y + distance * c + offy, w
                        - SELECTBOX_W, distance, string_color, gl, this);
                if (boxBitmap != null) {
                    boxBitmap.draw(gl, x + off_x + w - SELECTBOX_W, y + 10 + off_y + distance * c
                            + offy);
                }
                if (isSelected[c] && choiceBitmap != null) {
                    choiceBitmap.draw(gl, x + off_x + w - SELECTBOX_W + 2, y + 10 + off_y
                            + distance * c + offy - 2);
                }
            }
        } else {
            for (int c = startIndex; c < str.length; c++) {
                GUtils.setColor(-16711681);
                GUtils.setTextSize(Defaults.TEXT_SIZE + 2);
                FontUtils.drawStringWithinWid(str[c], x + off_x + SELECTBOX_W + 2, y + off_y
                        + distance * c + offy, w - SELECTBOX_W, distance, string_color, gl, this);
                if (boxBitmap != null) {
                    boxBitmap.draw(gl, x + off_x, y + 10 + off_y + distance * c + offy);
                }
                if (isSelected[c] && choiceBitmap != null) {
                    choiceBitmap.draw(gl, x + off_x + 2, y + 10 + off_y + distance * c + offy - 2);
                }
            }
        }
        // Resets clipping to the whole GameUi area rather than restoring a saved rectangle.
        GLClipArea.begin(ui.screen_x, ui.screen_y, ((GameUi) ui).w, ((GameUi) ui).h);
    }

    public void clearOffset() {
        offy = 0;
    }

    public int getOffy() {
        return offy;
    }

    public void updateOffset(int y) {
        offy = y;
    }

    public void update() {
        super.update();
        calculateY();
        // Snapping runs only when rows overflow the box and no touch is in progress. offy is first
        // raised to a multiple of SLIDE_SPEED, then nudged one step per frame toward the nearer
        // row edge. With distance 60, offy -73 becomes -70, then -65, then -60. With offy -100 the
        // remainder 40 is above 30, so it steps down to -120.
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
        // On an upward drag (0), offy drops by slide_dis, clamped at the bottom. With 10 rows,
        // distance 60 and h 200, the clamp sets -440 once |offy| + 200 exceeds 640. On a downward
        // drag (1), offy is capped at distance/3. Clearing the drag Y consumes the sample.
        if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide()) {
            byte move = moveUp();
            if (move == 0) {
                offy -= slide_dis;
                if (Utils.abs(offy) + h > str.length * distance + distance / 3 + h % distance) {
                    offy = -(str.length * distance - h) - distance / 3 - h % distance;
                }
                PointerUtil.s_iPointerDraggedY = -1;
            }
            if (move == 1) {
                offy += slide_dis;
                if (offy > distance / 3) {
                    offy = distance / 3;
                }
                PointerUtil.s_iPointerDraggedY = -1;
            }
        }
    }

    public void calculateY() {
        // Index of the first row drawn, e.g. offy -130 with distance 60 gives 2.
        startIndex = Utils.abs(offy) / distance;
    }

    private boolean canSlide() {
        // For example, 3 rows of 60 against h 200 gives false, so no scrolling or snapping
        // happens.
        return str.length * distance > h;

    }

    // 判断拖动方向,0向上拖,1向下拖,2没动
    private byte moveUp() {
        byte i = 2;
        if (slidey == 0) {
            slidey = PointerUtil.s_iPointerDraggedY;
        } else {
            int k = (PointerUtil.s_iPointerDraggedY - slidey);
            slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
            if (slide_dis < 2) {// 距离太小,算为没动
                slidey = PointerUtil.s_iPointerDraggedY;
                PointerUtil.s_iPointerDraggedY = -1;
            } else {
                // Every branch stores the current sample in slidey, so the next step is measured
                // from here.
                if (k > 0) {
                    slidey = PointerUtil.s_iPointerDraggedY;
                    i = 1;
                } else if (k < 0) {
                    slidey = PointerUtil.s_iPointerDraggedY;
                    i = 0;
                } else {
                    slidey = PointerUtil.s_iPointerDraggedY;
                }
            }
        }
        return i;
    }

    public void release() {
        UiImageManager.realeaseClip(boxBitmap);
        UiImageManager.realeaseClip(choiceBitmap);
    }

    public void setFocus(boolean flag) {

    }



    public void clickDown() {
        // A repeat press while sliding is ignored. The press point is stored relative to the box,
        // and any stale drag sample is dropped.
        if (!slide) {
            slide = true;
            lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x - x;
            lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y - y;
            PointerUtil.s_iPointerDraggedY = -1;
            slidey = 0;
        }
    }

    // 更改选择框的状态
    public void changeState() {
        // 单选时如果点到相同的就不改变
        if (isMultiple() || preWhichSelected != whichSelected || isCanSeletNone) {
            if (whichSelected < str.length && whichSelected != -1) {
                isSelected[whichSelected] = !isSelected[whichSelected];
            }
            if (!isMultiple() && preWhichSelected != whichSelected) {
                clearState(preWhichSelected);
            }
        }
    }

    // 清除其他状态
    private void clearState(int i) {
        // The index is range-checked, and the current row is never cleared.
        if (i >= 0 && i < isSelected.length && isSelected[i] && i != whichSelected)
            isSelected[i] = false;
    }

    public void original() {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
    }

    public void infoDialogClose() {

    }

    /**
     * 得到所有的选择项，boolean []表示
     */

    public boolean[] getMulSelect() {
        return isSelected;
    }

    /**
     * @return int，表示单选时第几个被选择的，从0开始
     */

    public int getExcSelect() {
        return curSelect;
    }

    // 清除排他性单选框的状态
    public void clearExcSelect() {
        // Sets every flag in the shared array to false.
        this.curSelect = 0;
        whichSelected = 0;
        preWhichSelected = 0;
        for (int i = 0; i < isSelected.length; i++) {
            isSelected[i] = false;
        }
    }

    public void clickUp() {
        int px = PointerUtil.s_iPointerReleasedX - ui.screen_x - x;
        int py = PointerUtil.s_iPointerReleasedY - ui.screen_y - y;
        slide = true;
        // A release within Defaults.CLICK_UP_OFF of the press on both axes counts as a tap, not a
        // drag.
        if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
                && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
            // For example, py 130 with distance 60 and startIndex 2 picks row 4. Rows past the end
            // end the touch with no selection.
            int select = py / distance + startIndex;
            if (select >= str.length) {
                slide = false;
                return;
            }
            whichSelected = select;
            // The previous row is saved so changeState can clear it in single mode.
            preWhichSelected = curSelect;
            curSelect = whichSelected;

            setActive(1);
        }
        slide = false;
    }


    public void releaseActive() {
        whichSelected = -1;
    }
}
