/*
 * Implements a full-screen two-level menu with a left list of second-level entries and a right
 * list of third-level entries, both UI_PageLable views, plus an optional content area (content_ui)
 * that receives events for positive item ids. A click on a left entry records the new focus and
 * calls the subclass's doSubEventById, which can rebuild the right list through refreshThr. A
 * click on a right entry calls doThrEventById. Item ids are negative and grouped by range, so
 * doEvent can tell the two lists apart. One left entry can be hidden, and getFocusOfSubMenu maps
 * the visible selection back to its original index.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractPopMenu extends GameUi {
    /**
     * Id ranges: the left list owns -30 up to -1 (its entries start at -29), and the right list
     * owns -60 up to -31 (its entries start at -59). doEvent relies on these ranges.
     */
    public final static byte ID_MENU_SUB = -30;
    public final static byte ID_MENU_THR = -60;
    public final static byte ID_ITEM = -80;
    public final static int menu_sub_x = Utils.getDip(20);
    public final static int menu_sub_w = Utils.getDip(124);// 宽度
    private final static int per_menu_sub_item_h = Utils.getDip(65);
    public final static int menu_thr_w = Utils.getDip(100);
    public final static int menu_thr_x = Utils.getDip(800 - menu_thr_w - 4);
    public final static int per_menu_thr_item_h = Utils.getDip(38);
    public final static int space_thr = Utils.getDip(30);

    private static int menu_sub_y = Utils.getDip(160);
    private final static int menu_sub_h = Utils.getDip(480 - menu_sub_y - 60);
    private final int space_sub = Utils.getDip(0);

    public static int menu_thr_y = Utils.getDip(130);
    public static int menu_thr_h = Utils.getDip(480 - menu_thr_y - 80);

    /**
     * Focus values are indices into the original menuItems_sub and menuItems_thr arrays. A value
     * of -1 means no focus, which makes the next click on any entry count as a change.
     */
    private byte preSubFocus = 0;
    private byte preThrFocus = 0;
    private byte curFocus_sub = 0;
    private byte curFocus_thr = 0;
    public AbstractGameUIWithPopMenu content_ui = null;
    private String[] menuItems_sub;

    private int[] item_id_sub;
    private String[] menuItems_thr;
    private int[] item_id_thr;
    private boolean isHasThr;
    private String[] menuPath_sub, menuPath_thr;
    /**
     * Index of the left entry hidden from the list; it stays -1 while nothing is hidden and is
     * only used when isNeedHideOneSub is set.
     */
    private int subHideIndex = -1;
    private boolean isNeedHideOneSub = false;
    private GLClip TitleImage = null; // 左上角Item

    private GLClip left_tip, right_tip;// 游戏菜单, 三级菜单 上下提示图片

    private GLClip bg = GUtils.createImage("dg/menu_bg.n");

    public AbstractPopMenu(AbstractView gs, int layer, String[] menuItem, String[] sub_menuPath) {
        super(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, -30, layer, null);
        menuItems_sub = menuItem;
        menuPath_sub = sub_menuPath;

        left_tip = GUtils.createImage("dg/xf_1.n");
        right_tip = GUtils.createImage("dg/xf2_1.n");

        // init reads menuItems_sub and menuPath_sub, so it runs after they are assigned.
        init();
    }

    /**
     * 有梦幻屏蔽掉的菜单项,根据二级菜单下的subIndex 获得
     */
    public void setSubHideIndex(int subIndex) {
        // Out-of-range indices are ignored. Unlike the String overload, this only records the
        // index and does not remove the button from the list.
        if (subIndex >= 0 && subIndex <= menuItems_sub.length - 1) {
            isNeedHideOneSub = true;
            subHideIndex = subIndex;
        }
    }

    public int getSubHidIndex() {
        return subHideIndex;
    }

    /**
     * 有梦幻屏蔽掉的菜单项, subMenu --二级菜单Title
     */
    public void setSubHideIndex(String subMenu) {
        if (subMenu == null || subMenu.trim().equals("")) {
            return;
        }
        // When no title matches, nothing is deleted.
        for (int i = 0; i < menuItems_sub.length; i++) {
            if (menuItems_sub[i].equals(subMenu)) {
                subHideIndex = i;
                isNeedHideOneSub = true;
                break;
            }
        }
        // Covers a title that matched nothing. If no index was set earlier, subHideIndex is still
        // -1; if one was, it points at a different title. In both cases nothing is removed.
        if (subHideIndex < 0 || !menuItems_sub[subHideIndex].equals(subMenu)) {
            return;
        }
        UI_PageLable sub_lable = (UI_PageLable) getItemById(ID_MENU_SUB);
        if (sub_lable != null) {
            // 删除被屏蔽的二级菜单项
            sub_lable.delButton(subHideIndex);
        }

    }

    private void init() {// 根据顺序取值
        int c = 0;
        if (menuItems_sub.length > 0) {
            item_id_sub = new int[menuItems_sub.length];
            c = 0;
            for (int i = 0; i < menuItems_sub.length; i++) {
                // Entry i gets id -30 + i + 1, so three entries get -29, -28 and -27, all inside
                // the left list's range.
                item_id_sub[c++] = ID_MENU_SUB + i + 1;
            }

            UI_PageLable sub_lable = new UI_PageLable(this);
            sub_lable.setItemProperty(menu_sub_x, menu_sub_y, menu_sub_w, menu_sub_h, ID_MENU_SUB, pointer_layer, true, true);
            sub_lable.setLableBack("dg/bq_01.n", "dg/bq_03.n");
            if (menuPath_sub != null) {
                sub_lable.setFontImage(menuPath_sub);
            }
            sub_lable.setSelfProperty(space_sub + per_menu_sub_item_h, menuItems_sub, item_id_sub, true, menu_sub_w - 8, per_menu_sub_item_h, -1);

            sub_lable.echoEnd = true;
            addNewView(sub_lable);

            // A right list is added here without items, so getItemById(ID_MENU_THR) finds a view
            // before refreshThr first runs.
            UI_PageLable thr_lable = new UI_PageLable(this);

            thr_lable.setLableBack("dg/thr_button_n.n", "dg/thr_button_s.n");
            thr_lable.setItemProperty(Utils.getDip(menu_thr_x), Utils.getDip(menu_thr_y), Utils.getDip(menu_thr_w), Utils.getDip(menu_thr_h), ID_MENU_THR, pointer_layer, true, true);

            addNewView(thr_lable);
            thr_lable.echoEnd = true;

        } else {
            System.out.println("AbstractPopMenu 没有初始化二级菜单");
        }
    }

    /**
     * 二级菜单点击后,设置对应的三级菜单
     */
    public void refreshThr(String[] menuItemsThr, boolean isHasThr, String[] thr_menuPath) {
        // The previous right list is removed first, so only one view holds ID_MENU_THR.
        delViewById(ID_MENU_THR);

        menuItems_thr = menuItemsThr;
        menuPath_thr = thr_menuPath;
        this.isHasThr = isHasThr;
        int c = 0;
        if (menuItems_thr != null && menuItems_thr.length > 0) {
            item_id_thr = new int[menuItems_thr.length];
            c = 0;
            for (int i = 0; i < menuItems_thr.length; i++) {
                // Entry i gets id -60 + i + 1, giving -59, -58 and so on for the right list.
                item_id_thr[c++] = ID_MENU_THR + i + 1;
            }
            int off = 0;
            // With exactly five entries, the list is moved up by 24 and its height grows by 48 (24
            // at each end). draw also leaves out the lower scroll hint in that case.
            if (menuItemsThr.length == 5) {
                off = 24;
            }
            UI_PageLable thr_lable = new UI_PageLable(this);

            thr_lable.setItemProperty(Utils.getDip(menu_thr_x), Utils.getDip(menu_thr_y - off), Utils.getDip(menu_thr_w), Utils.getDip(menu_thr_h + 2 * off), ID_MENU_THR, pointer_layer, true, true);
            thr_lable.setLableBack("dg/buttom3_01.n", "dg/thr_button_s.n");
            if (menuPath_thr != null) {
                thr_lable.setFontImage(menuPath_thr);
            }
            thr_lable.setSelfProperty(space_thr + per_menu_thr_item_h, menuItems_thr, item_id_thr, true, menu_thr_w - 10, per_menu_thr_item_h, -1);
            addNewView(thr_lable);
            thr_lable.echoEnd = true;

        } else {
            // A null or empty item list turns third-level handling off, so doEvent ignores
            // right-list clicks until a later refreshThr supplies items.
            this.isHasThr = false;
            System.out.println("AbstractPopMenu 没有初始化三级菜单");
        }
    }

    /**
     * 设置左上角TITLE图片
     */
    public void setLeftTopItem(GLClip img) {
        TitleImage = img;
    }

    @Override
    public void draw(GL10 g) {
        // Draw order sets the layering: background, then the content area's low layer, then all
        // child views, then the content area's upper layer, and finally the scroll hints and title
        // on top.
        GUtils.drawBitmap(bg, UIConstants.UI_FULL_LEFT_X + 0, UIConstants.UI_FULL_TOP_Y + 0, g);

        if (content_ui != null) {
            content_ui.preDraw(g);//先画出显示层次较低的绘图
        }
        super.draw(g);
        if (content_ui != null) {
            content_ui.draw(g);//后画出显示层次较高的绘图
        }

        UI_PageLable sub_lable = (UI_PageLable) getItemById(ID_MENU_SUB);
        if (sub_lable != null) {
            // Hint arrows appear when the list has entries scrolled out below or above. The upper
            // arrow is the same image turned 180 degrees and placed 10 pixels above the list. Both
            // are centred on the list by halving the width difference.
            if (sub_lable.isDownHaveItem()) {
                GUtils.drawBitmap(left_tip, screen_x + menu_sub_x + ((menu_sub_w - (int) left_tip.imageW) >> 1), screen_y + menu_sub_h + menu_sub_y, g);
            }
            if (sub_lable.isTopHavaItem()) {
                GUtils.drawRotateBitmap(g, left_tip, 180, screen_x + menu_sub_x + ((menu_sub_w - (int) left_tip.imageW) >> 1), screen_y + menu_sub_y - (int) left_tip.imageH - 10);
            }
        }

        UI_PageLable thr_lable = (UI_PageLable) getItemById(ID_MENU_THR);
        if (thr_lable != null) {
            if (thr_lable.isDownHaveItem()) {
                // Skipped for five-entry lists, the case that refreshThr lays out taller.
                if (menuItems_thr.length != 5) {
                    GUtils.drawBitmap(right_tip, screen_x + menu_thr_x + ((menu_thr_w - (int) right_tip.imageW) >> 1), screen_y + menu_thr_h + menu_thr_y, g);

                }
            }
            if (thr_lable.isTopHavaItem()) {
                GUtils.drawRotateBitmap(g, right_tip, 180, screen_x + menu_thr_x + ((menu_thr_w - (int) right_tip.imageW) >> 1), screen_y + menu_thr_y - (int) right_tip.imageH - 10);

            }
        }

        if (TitleImage != null) {// 左上角 TITLE 图片
            // Centres the title over the span from the left edge to the right edge of the left
            // list. For example, if menu_sub_x were 20, menu_sub_w 124 and the image 60 wide, x =
            // (20 + 124 - 60) / 2 = 42.
            int titleImg_X = (menu_sub_x + menu_sub_w - (int) TitleImage.imageW) / 2;
            GUtils.drawBitmap(TitleImage, screen_x + titleImg_X, Utils.getDip(screen_y + 40), g);
        }
    }

    @Override
    public void update() {
        // The content area updates before the menu's child views.
        if (content_ui != null) {
            content_ui.update();
        }
        super.update();
    }

    @Override
    public void doEvent(int event, int itemId, int count) {

        // Positive ids belong to views of the content area, so those events go to content_ui; zero
        // and negative ids belong to the menu's own lists.
        if (itemId > 0) {
            if (content_ui != null) {
                content_ui.doEvent(event, itemId, count);
            }
        } else {
            switch (event) {
                // Only event code 13 with count 0 is acted on; any other event or count on a list
                // id is ignored.
                case 13:
                    if (count == 0) {
                        if (itemId >= ID_MENU_SUB && itemId < 0) {
                            // A handler runs only when the focus changes, so clicking the entry
                            // that is already focused does nothing. A new left focus also resets
                            // the right-list focus to -1, so the first click in the rebuilt right
                            // list counts as a change.
                            if (curFocus_sub != getFocusOfSubMenu()) {
                                preSubFocus = curFocus_sub;
                                curFocus_sub = (byte) getFocusOfSubMenu();
                                preThrFocus = -1;
                                curFocus_thr = -1;
                                doSubEventById(itemId);
                            }
                        } else if (itemId >= ID_MENU_THR && itemId < ID_MENU_SUB) {
                            // Right-list clicks are ignored while isHasThr is false.
                            if (isHasThr) {
                                if (curFocus_thr != getFocusOfThrMenu()) {
                                    preThrFocus = curFocus_thr;
                                    curFocus_thr = (byte) getFocusOfThrMenu();
                                    doThrEventById(itemId);
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * 处理所有二级菜单项事件
     */
    public abstract void doSubEventById(int itemID);

    /**
     * 处理所有三级菜单项事件
     */
    public abstract void doThrEventById(int itemId);

    public void clearPreConten_UI() {
        if (content_ui != null) {
            // The content area removes its views before the reference is dropped; when content_ui
            // is already null, only the reset happens.
            content_ui.clearAllUIView();
        }
        content_ui = null;
    }

    /**
     * 清除掉二级菜单的Focus
     */
    public void clearSubFocus() {
        curFocus_sub = -1;
    }

    /**
     * 清除掉三级菜单的FOCUS
     */
    public void clearThrFocus() {
        curFocus_thr = -1;
    }

    public int getFocusOfSubMenu() {
        UI_PageLable uiPage = (UI_PageLable) getItemById(ID_MENU_SUB);
        // 跳过被屏蔽的二级菜单项
        int index = uiPage.getSelectIndex();
        // After a hide, the list has one fewer button, so visible indices at or after the hidden
        // one shift up by one. For example, with entry 1 hidden, list index 1 returns 2, while
        // index 0 stays 0.
        if (isNeedHideOneSub && index >= subHideIndex) {
            index++;
        }
        return index;//返回当前List 索引
    }

    public int getFocusOfThrMenu() {
        UI_PageLable uiPage = (UI_PageLable) getItemById(ID_MENU_THR);
        return uiPage.getSelectIndex();
    }

    public int getPreFocusOfSubMenu() {
        return preSubFocus;
    }

    public int getPreFocusOfThrMenu() {
        return preThrFocus;
    }

    public boolean isHasThrMenu() {
        return isHasThr;
    }

    /**
     * 设置二级 三级 List index
     */
    public void setIndex(int subIndex, int thrIndex) {
        UI_PageLable sub = (UI_PageLable) getItemById(ID_MENU_SUB);
        if (sub != null) {
            sub.setSelectIndex(subIndex);//二级菜单选中index
            // The current focus is set to the same index, so a following click on that entry is
            // not treated as a change.
            curFocus_sub = (byte) subIndex;
        }
        UI_PageLable thr = (UI_PageLable) getItemById(ID_MENU_THR);
        if (thr != null) {
            thr.setSelectIndex(thrIndex);//三级菜单List index
            curFocus_thr = (byte) thrIndex;
        }
    }

    /**
     * 恢复二级菜单上一次的选中项
     */
    public void setPreIndex_Sub() {
        UI_PageLable sub = (UI_PageLable) getItemById(ID_MENU_SUB);
        if (sub != null) {
            // When the stored previous focus is -1, the list selection is left as it is, but the
            // current focus still becomes -1, so the next click on any entry is handled.
            if (preSubFocus != -1) {
                sub.setSelectIndex(preSubFocus);
            }
            curFocus_sub = preSubFocus;
        }

    }

    /**
     * 恢复三级菜单上一次的选中项
     */
    public void setPreIndex_Thr() {

        UI_PageLable thr = (UI_PageLable) getItemById(ID_MENU_THR);
        if (thr != null) {
            // Same rule as setPreIndex_Sub: with -1 the selection is untouched, and the current
            // focus still becomes -1.
            if (preThrFocus != -1) {
                thr.setSelectIndex(preThrFocus);
            }

            curFocus_thr = preThrFocus;
        }
    }

    @Override
    public void release() {
        super.release();
    }
}
