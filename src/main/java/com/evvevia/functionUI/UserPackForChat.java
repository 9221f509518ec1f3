/*
 * Backpack pop-up variant used from chat, with the same close button, title and five item tabs as
 * the plain backpack menu. If either chat panel's isClickWuPin flag is set during construction,
 * the static editBox_type records which one (14 for UI_LIAOTIAN, 27 otherwise) and the static
 * chat-origin flag is set. Every update also checks gameWorld.fabaoFromType; the value 2223 swaps
 * the content for a VIEW_USER_FABAO and resets the value to 0. initFaBao performs the same swap on
 * demand after clearing the old content.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UserPackForChat extends AbstractPopMenu {
    public static final int SELF_PACK = 1;
    public static final int QIANGHUA = 2;
    public static final int RONGLIAN = 3;
    public static final int SKILL = 4;
    public static final int CHONGSHENG = 5;
    public static final int FABAO_REFRESH = 2222;
    /**
     * Static, so it keeps the last value written after this menu closes; the constructor writes it
     * only when one of the chat flags is set.
     */
    public static int editBox_type;
    public static String[] menuItemStrings = {"背包"};
    private static String[] menuItemPath = {"dg/sub_menu/beibao_00.n"};
    /**
     * Tab labels by sub-menu focus: row 0 holds the five backpack tabs and row 1 holds only an
     * equipment tab.
     */
    public static String[][] thrMenuItem = {{"装备", "药品", "材料", "任务", "宝物"}, {"装备"}};
    private static String[][] thrMenuItemPath = {{
            "dg/thr_menu/beibao_00_00.n",
            "dg/thr_menu/beibao_00_01.n",
            "dg/thr_menu/beibao_00_02.n",
            "dg/thr_menu/beibao_00_03.n",
            "dg/thr_menu/beibao_00_04.n"
    }, {
            "dg/thr_menu/beibao_02_00.n"
    }
    };
    public static String addString = "";
    /**
     * Static and shared by all instances; the constructor only ever sets it true, and it becomes
     * false again only through setFromLiaoTian(false).
     */
    private static boolean isFromLiaoTian = false;
    private final byte SUB_BEIBAO = -0x1d;
    private final byte SUB_FABAO = -0x1c;
    private final byte SUB_ZUOQI = -0x1b;
    private final byte SUB_WUXING = -0x1a;
    private final byte SUB_LIANHUN = -0x19;
    private final byte SUB_BAGUA = -0x18;
    private final byte THR_ZHUANGBEI = -0x3b;
    private final byte THR_YAOPIN = -0x3a;
    private final byte THR_RENWU = -0x39;
    private final byte THR_YUANLIAO = -0x38;
    private final byte THR_ZAWU = -0x37;
    private final byte THR_CHUANSHANGZHUANGBEI = -0x36;
    private final byte THR_QIANGHUA = -0x35;
    private final byte THR_RONGLIAN = -0x34;
    private final byte THR_JINENG = -0x33;
    private final byte THR_CHONGSHENG = -0x32;
    private final byte THR_HUAXING = -0x31;
    private final byte THR_ZHANZUN = -0x30;
    private final byte THR_ZHANYIN = -0x2f;
    private final byte THR_WUXINGXIUXING = -0x2e;
    private final byte THR_SHENWEI = -0x2d;
    private final byte THR_XILIAN = -0x2c;
    private final byte THR_MINGHUN = -0x2b;
    private final byte THR_TIANHUN = -0x2a;
    private final byte THR_DIHUN = -0x29;
    private final byte THR_YIZHIQIANKUN = -0x28;
    private final byte THR_BAGUATU = -0x27;
    private final byte EXIT = 99;
    private GameScreen gs;

    public UserPackForChat(AbstractView gs, int layer, String[] menuItem) {
        super(gs, layer, menuItemStrings, menuItemPath);
        // 关闭按钮
        UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(
                Utils.getDip((w - 66)),
                Utils.getDip(-6),
                Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer + 1,
                false,
                true);
        exit.echoEnd = true;
        addNewView(exit);

        setLeftTopItem(GUtils.createImage("dg/menu/bei_title.n"));
        // UI_LIAOTIAN wins when both flags are set and gives 14; Common_Ui_Chat alone gives 27.
        if (UI_LIAOTIAN.isClickWuPin
                || Common_Ui_Chat.isClickWuPin) {
            if (UI_LIAOTIAN.isClickWuPin) {
                editBox_type = 14;
            } else {
                editBox_type = 27;
            }
            setFromLiaoTian(true);
        }
        // The view is cast to GameScreen; updateFabao and initFaBao read gameWorld through this
        // field.
        this.gs = (GameScreen) gs;
        doSubEventById(0);
    }

    @Override
    public void draw(GL10 gl) {
        super.draw(gl);
    }

    @Override
    public void update() {
        super.update();
        // The fabao swap is polled on every frame, after the superclass has updated.
        updateFabao();
    }

    private void updateFabao() {
        // Unlike initFaBao, this replaces content_ui without calling clearPreConten_UI; resetting
        // fabaoFromType to 0 makes the swap happen once per request.
        if (gs.gameWorld.fabaoFromType == 2223) {
            VIEW_USER_FABAO vuf = new VIEW_USER_FABAO(this);
            vuf.init();
            content_ui = vuf;
            gs.gameWorld.fabaoFromType = 0;
        }

    }

    @Override
    public void doSubEventById(int id) {
        // Both the tab labels and the tab images come from the row matching the sub-menu focus, so
        // focus 0 gives the five backpack tabs.
        byte sub_focus = (byte) getFocusOfSubMenu();
        //get thrMenu items' strings and path
        refreshThr(thrMenuItem[sub_focus], true, thrMenuItemPath[sub_focus]);
        clearPreConten_UI();
        switch (sub_focus) {
            case 0:
                if (content_ui == null) {
                    VIEW_USER_PACK vup = new VIEW_USER_PACK(this);
                    vup.init(0);
                    content_ui = vup;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the current content before building the fabao view, then resets fabaoFromType so
     * updateFabao does not rebuild the view on the next frame.
     */
    public void initFaBao() {
        clearPreConten_UI();
        VIEW_USER_FABAO vuf = new VIEW_USER_FABAO(this);
        vuf.init();
        content_ui = vuf;
        gs.gameWorld.fabaoFromType = 0;
    }

    @Override
    public void doThrEventById(int id) {

        switch (getFocusOfSubMenu()) {
            case 0:
                clearPreConten_UI();
                switch (getFocusOfThrMenu()) {
                    // 装备
                    case 0:
                        if (content_ui == null) {
                            VIEW_USER_PACK vup = new VIEW_USER_PACK(this);
                            // On the equipment tab the focus is 0, so init and setBox both receive
                            // 0.
                            vup.init(getFocusOfThrMenu());
                            content_ui = vup;
                            ((VIEW_USER_PACK) content_ui).setBox( getFocusOfThrMenu());
                        } else {
                            ((VIEW_USER_PACK) content_ui).setBox( getFocusOfThrMenu());
                        }
                        break;
                    // 药品、材料、任务、宝物
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // One VIEW_USER_PACK_OTHERS serves the four remaining categories; the tab
                        // index passed to init and setBox selects which box it shows.
                        if (content_ui == null) {
                            VIEW_USER_PACK_OTHERS vupo = new VIEW_USER_PACK_OTHERS(this);
                            vupo.init(getFocusOfThrMenu());
                            content_ui = vupo;
                            ((VIEW_USER_PACK_OTHERS) content_ui).setBox( getFocusOfThrMenu());
                        }
                        else {
                            ((VIEW_USER_PACK_OTHERS) content_ui).setBox( getFocusOfThrMenu());
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The static setter and getter share one flag across all instances, and the value outlives any
     * single menu.
     */
    public static void setFromLiaoTian(boolean isfrom) {
        isFromLiaoTian = isfrom;
    }

    public static boolean isFromLiaoTian() {
        return isFromLiaoTian;
    }
}
