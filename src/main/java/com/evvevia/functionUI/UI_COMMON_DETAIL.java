/*
 * Draws a scrollable detail panel for the first entry of gameWorld.goodsIntro, clipped to a
 * rectangle inset inside this view, with an exit button in the top-right corner. Each update()
 * turns the pending press and release from the static PointerUtil fields into clickDown/clickUp,
 * then move() compares the latest drag y with the last sample and shifts offy. paintCutLine adds
 * offy to every row's y and, after drawing, recomputes offy_min from the total drawn height.
 * Scrolling is therefore clamped against the previous frame's layout, and no upward scroll is
 * possible before the first draw. init() must be called separately to add the exit button.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 说明：滚动条详细信息。<br>
 * 切割滚动条工具
 */
public class UI_COMMON_DETAIL extends GameUi {
    /**
     * 行于行间的间距
     */
    int gap_h = 10;
    /**
     * 行间内容间的间距
     */
    int gap_v = 10;
    /**
     * 文字相对本view的x偏移
     */
    int off_h = 17;
    /**
     * 文字相对本view的y偏移
     */
    int off_v = 34;
    /**
     * Passed to the exit button's setItemProperty in init().
     */
    private final byte EXIT = 1;
    private final int EXIT_LAYER = 0;
    private GameWorld gameWorld;
    private GameScreen gs;
    /**
     * Vertical scroll offset added to the first text row's y in paintCutLine; update() keeps it
     * between offy_min and offy_max, so it is 0 or negative.
     */
    private int offy;
    private int offy_max;
    /**
     * Set by paintCutLine to min(0, need_height/2 - total_h): with a clip height of 300 and 500 px
     * of content this is 150 - 500 = -350; if the content is 150 px or less it stays 0 and nothing
     * scrolls.
     */
    private int offy_min;
    /**
     * True only between a press inside the panel and the next release; update() applies drags only
     * while it is set.
     */
    public boolean slide = false;
    /**
     * Last drag y sampled by move(); 0 means no sample yet, so the next drag only seeds it.
     */
    private int slidey;
    /**
     * Absolute distance between the last two drag samples, used by update() as the scroll step.
     */
    private int slide_dis = 0;
    /**
     * 彩色icon块的边长
     */
    int _wh = 17;

    /**
     * The view is cast to GameScreen, so any other AbstractView throws ClassCastException;
     * gameWorld is cached from it.
     */
    public UI_COMMON_DETAIL(AbstractView gs, int x, int y, int w, int h, int backCode, int cmd, String imgPath) {
        super(gs, x, y, w, h, backCode, cmd, imgPath);
        this.gs = (GameScreen) gs;
        gameWorld = this.gs.gameWorld;
    }

    /**
     * The constructor does not call this, so the creator must. The button sits at x = w - 43 with
     * a size of 43 x 38, all converted with Utils.getDip.
     */
    public void init() {
        UI_EXIT ui_exit = new UI_EXIT(this);
        ui_exit.setItemProperty(Utils.getDip(w - 43), Utils.getDip(0), Utils.getDip(43), Utils.getDip(38), EXIT, EXIT_LAYER, false, true);
        ui_exit.setImg(GUtils.createImage("dg/gb_buttom_1.n"), GUtils.createImage("dg/gb_buttom_2.n"));
        ui_exit.echoEnd = true;
        addNewView(ui_exit);
    }

    @Override
    public void draw(GL10 gl) {
        // The full-screen translucent layer goes first and the intro text is painted last, so the
        // text lands on top of the inherited drawing.
        UIUtils.drawFullScreenAlpha(gl);
        super.draw(gl);
        paintfunctionIntro0(gl);
    }

    /**
     * Returns true whenever an intro is shown and nothing is loading, even when isHair == 1
     * suppresses the painting; otherwise it returns false.
     */
    public boolean paintfunctionIntro0(GL10 gl) {
        boolean flag = true;
        if (gameWorld.showIntro && gameWorld.loading == GameWorld.NOLOADING) {
            if (gameWorld.isHair != 1) {
                paintEquipmentIntro(gameWorld.goodsIntro, GameScreen.showEquipmentIntroIndex, gl);
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 绘制介绍面板
     *
     * @param intro
     * @param selecetFouce
     * @param gl
     */
    private void paintEquipmentIntro(String[][] intro, int selecetFouce, GL10 gl) {
        int len = intro.length;
        // Only intro entry 0 is drawn, with equip_index 0, inside the view inset by off_h and
        // off_v on each side (w = 400 gives a width of 366). OR-ing 0xff000000 forces the quality
        // colour opaque, and hole_color is null when hole_color_array is null.
        paintCutLine(gl, screen_x + off_h, screen_y + off_v, w - (off_h << 1), h - (off_v << 1), intro[0], CommonConstants.QUALITYCOLOR[gameWorld.introColor[0][1]] | 0xff000000, selecetFouce, gameWorld.introColor[0][0], gameWorld.introStringColor[0], (byte) 0, gameWorld.hole_color_array == null ? null : gameWorld.hole_color_array[0]);
    }

    public void clickDown(int x, int y) {
        // Resets slidey and discards any stale drag y, so scrolling starts from this press rather
        // than an old sample.
        if (PointerUtil.isPointerInArea(screen_x, x, screen_y, y, w, h)) {
            slide = true;
            PointerUtil.s_iPointerDraggedY = -1;
            slidey = 0;
        }
    }

    public void clickUp(int x, int y) {
        if (PointerUtil.isPointerInArea(screen_x, x, screen_y, y, w, h)) {
            slide = true;
            slide = false;
        }
        // Sliding stops on every release, inside or outside the panel.
        original();
    }

    public void original() {
        slide = false;
        PointerUtil.s_iPointerDraggedY = -1;
    }

    /**
     * 有icon的绘制
     */
    private void paintCutLine(GL10 gl, int start_x, int strart_y, int need_width, int need_height, String[] use_text, int text_color, int show_text_count, int icon_id, byte[] text_color_luan, byte equip_index, byte[] hole_color) {
        // The current clip is saved here and restored by resumeRec at the end; there is no early
        // return, so the restore always runs.
        Rect r = GLClipArea.getClipBounds();
        GLClipArea.begin(start_x, strart_y, need_width, need_height);
        int start_line_x = start_x + 10;
        int current_text_width = need_width - 20;
        // Starting y includes offy, so changing offy moves every row, including the header.
        int current_text_height = strart_y + 3 + offy;
        int lines = use_text.length;
        int current_page_line = show_text_count;
        // Clamps the requested entry to the last index.
        if (current_page_line >= use_text.length) current_page_line = use_text.length - 1;
        if (lines > 0) {
            // Cumulative wrapped-line counts: entries wrapping to 1, 3 and 2 lines give 1, 4, 6.
            int[] every_page_line = new int[lines];
            for (int i = 0; i < lines; i++) {
                String[] tempText = FontUtils.splitStringOneScreen(use_text[i], current_text_width - 10);
                if (i == 0) {
                    every_page_line[i] = tempText.length;
                } else {
                    every_page_line[i] = every_page_line[i - 1] + tempText.length;
                }
            }
            int show_current_count_end = every_page_line[current_page_line];
            int show_current_count_start = 0;
            int line_start = 0;
            int if_need_add = 0;
            int current_pointer = 0, total_h = 0;
            int end = every_page_line.length;
            for (int i = show_current_count_start; i < end; i++) {
                // Every entry from 0 is re-wrapped and drawn each frame; rows outside the clip are
                // cut by GLClipArea.
                String[] tempText = FontUtils.splitStringOneScreen(use_text[i], current_text_width - 10);
                GUtils.setColor(-1);
                // need add the first icon
                if (i == 0) {
                    GUtils.setColor(text_color);
                    // The header icon is tinted with text_color unless that is -1, in which case 0
                    // is passed.
                    if (icon_id != -1) {
                        if (text_color != -1) {
                            gs.paintRoleGoodsIcon(gl, String.valueOf(icon_id), start_line_x + 8, current_text_height + 6, text_color, -1, true, (byte) 0, true);
                        } else {
                            gs.paintRoleGoodsIcon(gl, String.valueOf(icon_id), start_line_x + 8, current_text_height + 6, 0, -1, true, (byte) 0, true);
                        }
                    }
                    // Only the first wrapped line of the header is drawn, 86 px right of the icon
                    // start (69 + 8 + 9).
                    FontUtils.drawBoundString(tempText[0], start_line_x + 69 + 8 + 9, current_text_height + 35, GUtils.getColor(), gl);
                    // if_need_add counts sfh-high rows placed below current_text_height. After the
                    // 69 px header it is 1, so the next entry starts one further row down.
                    if_need_add++;
                    current_text_height = (short) (current_text_height + 69);
                    total_h += 69;
                } else {
                    GUtils.setColor(-1);
                    // 表示是单件商品详细信息中的价格,那么就要添加特殊的icon.
                    if (gameWorld.goodsSaleMoneyInIntroListIndex[equip_index] >= 0 && i == gameWorld.goodsSaleMoneyInIntroListIndex[equip_index]) {
                        FontUtils.drawString("售价：", start_line_x + 5, current_text_height + 5 + Defaults.sfh * if_need_add, Defaults.TOP_LEFT, -1, GUtils.getColor(), gl);
                        UIUtils.paintMoney(gl, Integer.parseInt(use_text[i].substring(3)), (start_line_x + 5 + Defaults.sfh * 3), (current_text_height + 5 + Defaults.sfh * if_need_add), false, false);
                        if_need_add++;
                        total_h += Defaults.sfh;
                    } else {
                        // 特殊处理
                        int start_real_s_line = start_line_x + 5;
                        if (!gameWorld.isOutFitDetail) {
                            if (i == show_current_count_start) {
                                for (int j = tempText.length - line_start; j < tempText.length; j++) {
                                    FontUtils.drawString(tempText[j], start_line_x + 5, current_text_height + 5 + ((j - (tempText.length - line_start)) * Defaults.sfh), 20, -1, Defaults.IntroColor[text_color_luan[i]], gl);
                                    total_h += Defaults.sfh;
                                }
                                if_need_add = line_start;
                            } else {
                                // Wrapped lines go to rows if_need_add + j: with if_need_add = 1
                                // and two lines, they use rows 1 and 2, and if_need_add becomes 3.
                                for (int j = 0; j < tempText.length; j++) {
                                    FontUtils.drawString(tempText[j], start_line_x + 5, current_text_height + 5 + ((j + if_need_add) * Defaults.sfh), 20, -1, Defaults.IntroColor[text_color_luan[i]], gl);
                                    total_h += Defaults.sfh;
                                }
                                if_need_add += tempText.length;
                            }
                        } else {
                            if (i == show_current_count_start) {
                                for (int j = tempText.length - line_start; j < tempText.length; j++) {
                                    start_real_s_line = start_line_x + 5;
                                    current_pointer = (j - (tempText.length - line_start)) * Defaults.sfh;
                                    // 绘制图标
                                    boolean need_add_self_begin_pos = true;
                                    if (gameWorld.goodsIntroIcon[equip_index][i] != -1) {
                                        // -2 时不绘制图标，但仍占位
                                        if (gameWorld.goodsIntroIcon[equip_index][i] != -2) {
                                            // 颜色块
                                            if (gameWorld.goodsIntroIcon[equip_index][i] != -10) {
                                                gs.paintRoleGoodsIcon(gl, String.valueOf(gameWorld.goodsIntroIcon[equip_index][i]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.map_color_hole[hole_color[i]], -1, true, (byte) 0, true);
                                            } else {
                                                paintColorfulIconBlock(start_real_s_line - 2, current_text_height + 5 + current_pointer, hole_color[i], gl);
                                            }
                                        }
                                        start_real_s_line += 69;
                                        current_pointer += 69;
                                        total_h += 69;
                                        need_add_self_begin_pos = false;
                                    }
                                    FontUtils.drawString(tempText[j], start_real_s_line, current_text_height + 5 + current_pointer, 20, -1, Defaults.IntroColor[text_color_luan[i]], gl);
                                    start_real_s_line += FontUtils.getStringWidth(tempText[j]) + 3;
                                    if (gameWorld.goodsIntroFirstShuZi[equip_index][i][0] != -1) {
                                        FontUtils.drawString(String.valueOf(gameWorld.goodsIntroFirstShuZi[equip_index][i][0]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[equip_index][i][1]], gl);
                                        start_real_s_line += FontUtils.getStringWidth(String.valueOf(gameWorld.goodsIntroFirstShuZi[equip_index][i][0]));
                                    }
                                    if (gameWorld.goodsIntroSecondShuZi[equip_index][i][0] != -1) {
                                        FontUtils.drawString("/", start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, -1, gl);
                                        start_real_s_line += FontUtils.getStringWidth("/");
                                        FontUtils.drawString(String.valueOf(gameWorld.goodsIntroSecondShuZi[equip_index][i][0]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[equip_index][i][1]], gl);
                                    }
                                    if (need_add_self_begin_pos) {
                                        total_h += Defaults.sfh;
                                    } else {
                                        current_text_height += 69;
                                    }
                                }
                                if_need_add = line_start;
                            } else {
                                // Icon code per entry: -1 means no slot, -2 reserves the 69 px
                                // slot without drawing, -10 draws a colour block, and any other
                                // value is an icon id tinted with map_color_hole[hole_color[i]].
                                for (int j = 0; j < tempText.length; j++) {
                                    start_real_s_line = start_line_x + 5;
                                    // Here if_need_add stays fixed; rows stack because
                                    // current_text_height grows by sfh after each wrapped line.
                                    current_pointer = if_need_add * Defaults.sfh;
                                    // 绘制图标
                                    boolean need_add_self_begin_pos = true;
                                    if (gameWorld.goodsIntroIcon[equip_index][i] != -1) {
                                        // -2 时不绘制图标，但仍占位
                                        if (gameWorld.goodsIntroIcon[equip_index][i] != -2) {
                                            if (gameWorld.goodsIntroIcon[equip_index][i] != -10) {
                                                gs.paintRoleGoodsIcon(gl, String.valueOf(gameWorld.goodsIntroIcon[equip_index][i]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.map_color_hole[hole_color[i]], -1, true, (byte) 0, true);
                                            } else {
                                                paintColorfulIconBlock(start_real_s_line - 2, current_text_height + 5 + current_pointer, hole_color[i], gl);
                                            }
                                        }
                                        start_real_s_line += 69;
                                        total_h += 69;
                                        need_add_self_begin_pos = false;
                                    }
                                    FontUtils.drawString(tempText[j], start_real_s_line, current_text_height + 5 + current_pointer, 20, -1, Defaults.IntroColor[text_color_luan[i]], gl);
                                    // A 3 px gap separates the text from the optional numbers.
                                    start_real_s_line += FontUtils.getStringWidth(tempText[j]) + 3;
                                    // Element [0] is the number, with -1 meaning none, and [1]
                                    // indexes goodsIntroShuZiColor.
                                    if (gameWorld.goodsIntroFirstShuZi[equip_index][i][0] != -1) {
                                        FontUtils.drawString(String.valueOf(gameWorld.goodsIntroFirstShuZi[equip_index][i][0]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[equip_index][i][1]], gl);
                                        start_real_s_line += FontUtils.getStringWidth(String.valueOf(gameWorld.goodsIntroFirstShuZi[equip_index][i][0]));
                                    }
                                    // The second number follows a white "/", producing text like
                                    // 12/20.
                                    if (gameWorld.goodsIntroSecondShuZi[equip_index][i][0] != -1) {
                                        FontUtils.drawString("/", start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, -1, gl);
                                        start_real_s_line += FontUtils.getStringWidth("/");
                                        FontUtils.drawString(String.valueOf(gameWorld.goodsIntroSecondShuZi[equip_index][i][0]), start_real_s_line, current_text_height + 5 + current_pointer, Defaults.TOP_LEFT, -1, Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[equip_index][i][1]], gl);
                                    }
                                    if (need_add_self_begin_pos) {
                                        total_h += Defaults.sfh;
                                        current_text_height += Defaults.sfh;
                                    } else {
                                        current_text_height += Defaults.sfh;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            offy_max = (0);
            // This range is read by the next update(). The 69 px header and each icon slot count
            // 69 toward total_h, and every other row counts sfh.
            offy_min = Math.min(0, (need_height >> 1) - (total_h));
        }
        GLClipArea.resumeRec(r);
    }

    /**
     * 绘制彩色的icon块。
     *
     * @param x
     * @param y
     * @param holeSkillColor
     * @param gl
     */
    public void paintColorfulIconBlock(int x, int y, byte holeSkillColor, GL10 gl) {
        // Fills a 17 px square (_wh) in IntroColor[5], then draws two nested outlines in the hole
        // colour, 17 and 15 px, giving a 2 px border.
        GUtils.setColor(Defaults.IntroColor[5]);
        GUtils.fillRect(gl, x + 1, y + 1, _wh, _wh);
        GUtils.setColor(Defaults.map_color_hole[holeSkillColor]);
        GUtils.drawRect(gl, (x + 1), (y + 1), _wh, _wh);
        GUtils.drawRect(gl, x + 2, y + 2, _wh - 2, _wh - 2);
    }

    public void touch() {
        clearData();

        // A -1 coordinate means no event. The press is handled before the release, so both
        // arriving in one frame leave slide false.
        if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1) {
            clickDown(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
        }

        if (PointerUtil.s_iPointerReleasedX != -1 && PointerUtil.s_iPointerReleasedY != -1) {
            clickUp(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY);
        }

    }

    public void clearData() {
    }

    @Override
    public void update() {
        // Touch handling runs first so the slide state reflects this frame before any drag is
        // applied.
        touch();
        super.update();
        calculateY();
        if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
            byte slide_dir = move();
            // 向上滑
            if (slide_dir == 0) {
                // Moving up: offy - 20 from -340 gives -360, which is clamped to an offy_min of
                // -350.
                if (offy - slide_dis < offy_min) offy = offy_min;
                else offy -= slide_dis;
                // The drag sample is consumed, so each sample scrolls only once.
                PointerUtil.s_iPointerDraggedY = -1;
            }
            // 向下滑
            if (slide_dir == 1) {
                if (offy + slide_dis > offy_max) offy = offy_max;
                else offy += slide_dis;
                PointerUtil.s_iPointerDraggedY = -1;
            }
        }
    }

    /**
     * Returns 0 for up, 1 for down and 2 for no movement. The first sample after a press only
     * seeds slidey. With slidey 300 and a drag at 290, temp is -10, slide_dis is 10 and the result
     * is 0. A move under 2 px is dropped and consumes the sample. A drag at y = 0 matches the
     * unseeded marker and re-seeds.
     */
    public byte move() {
        byte return_value = 2;
        int temp = 0;
        if (slidey == 0) {
            slidey = PointerUtil.s_iPointerDraggedY;
        } else {
            temp = PointerUtil.s_iPointerDraggedY - slidey;
            slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
            if (slide_dis < 2) // 小于这个值，说明没有滑动
            {
                slidey = PointerUtil.s_iPointerDraggedY;
                PointerUtil.s_iPointerDraggedY = -1;
            } else if (temp > 0) {
                slidey = PointerUtil.s_iPointerDraggedY;
                return_value = 1;
            } else if (temp < 0) {
                slidey = PointerUtil.s_iPointerDraggedY;
                return_value = 0;
            } else slidey = PointerUtil.s_iPointerDraggedY;
        }
        return return_value;
    }

    public void calculateY() {
    }

    @Override
    public void doEvent(int actionIndex, int event, int eventValue) {
    }

}
