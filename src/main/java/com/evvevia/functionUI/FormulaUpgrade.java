/*
 * Builds the equipment-upgrade panel: a title plus thirteen goods boxes, each bound to one
 * worn-outfit slot, while a CommonStrengthen helper owns the upgrade details and receives every
 * control event. Selecting a slot goes through handleGetUpgradeDetail, which records it in
 * selectGridId and in shared GameScreen fields before asking the helper for that slot's detail.
 * When an outfit changes, refreshBodyOutfitFromGrid finds the box by slot through gridIdIndex,
 * redraws it and re-requests detail for the current selection. clearAllUIView removes every view
 * and drops the helper.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class FormulaUpgrade extends AbstractGameUIWithPopMenu {

    private CommonStrengthen commStrh;

    RoleGoods roleGoods_old, roleGoods_new;

    public byte selectGridId;

    /**
     * Box ids are contiguous, so EQUIP_ID[c] is always 20 + c for c from 0 to 12; clearAllUIView
     * deletes the boxes by walking 20 to 32 rather than this array, so both must change together.
     */
    private final byte ID_TITLE_CUR_EQUIP = 10, ID_BIG_BKG = 11,
            ID_BTN_TEST = 58,
            // EQUIP_ID_START - EQUIP_ID_END
            EQUIP_ID_START = 20, EQUIP_ID_END = 32, EQUIP_ID[] = {
            EQUIP_ID_START, EQUIP_ID_START + 1, EQUIP_ID_START + 2,
            EQUIP_ID_START + 3, EQUIP_ID_START + 4, EQUIP_ID_START + 5,
            EQUIP_ID_START + 6, EQUIP_ID_START + 7, EQUIP_ID_START + 8,
            EQUIP_ID_START + 9, EQUIP_ID_START + 10, EQUIP_ID_START + 11,
            EQUIP_ID_START + 12};

    int off_h = 10, off_v = 10, gap_h = 10, gap_v = 10, title_h = 30,
            button_h = 50, button_w = 100;

    /**
     * For box c, the outfitOn index shown in that box, filled in initBodyEquip and searched in
     * reverse by refreshBodyOutfitFromGrid.
     */
    private int[] gridIdIndex = new int[13];

    int fixY = 35 + 10;
    int fix_X = 10;

    /**
     * Positions in design units before Utils.getDip: three columns 75 apart and five rows 75
     * apart, with the three middle-row gaps left empty, giving 3+2+2+3+3 = 13 boxes that match
     * EQUIP_ID index by index.
     */
    private int equip[][] = { {fix_X + 0, fixY + 20},
            {fix_X + 75, fixY + 20}, {fix_X + 150, fixY + 20},
            {fix_X + 0, fixY + 95}, {fix_X + 150, fixY + 95},
            {fix_X + 0, fixY + 170}, {fix_X + 150, fixY + 170},
            {fix_X + 0, fixY + 245}, {fix_X + 75, fixY + 245},
            {fix_X + 150, fixY + 245}, {fix_X + 0, fixY + 320},
            {fix_X + 75, fixY + 320}, {fix_X + 150, fixY + 320}};

    private String eq[] = {"饰", "头", "饰", "胸", "腕", "裤", "武", "戒", "鞋",
            "戒", "披", "肩", "腰",};

    // {side, slot}: side 0 looks the slot up in UIrealposL, otherwise in UIrealposR
    private int echoIndex[][] = {
            {1, 3}, {0, 0}, {1, 4}, {0, 2}, {0, 4}, {0, 3}, {0, 7}, {1, 0}, {0, 6},
            {1, 1}, {1, 2}, {0, 1}, {0, 5},};

    final byte onbody = 1, inPack = 0;

    byte onBodyOrNot = onbody;

    GameScreen gs;
    GameWorld gameWorld;
    GLClip backImage;

    public FormulaUpgrade(GameUi gameUi, GLClip bitmap) {
        super(gameUi);

        // The UI's view must be a GameScreen, otherwise this cast throws and the panel is never
        // built.
        gs = (GameScreen) gameUi.vs;
        gameWorld = gs.gameWorld;
        backImage = bitmap;
        // Runs last because initBodyEquip reads gs and gameWorld, which are only set just above.
        init();
    }

    public void setOnbody(boolean onbody) {
        if (onbody) {
            onBodyOrNot = this.onbody;
        } else {
            onBodyOrNot = this.inPack;
        }
    }

    public void setSelectGridId(byte gridId) {
        selectGridId = gridId;
    }

    public void init() {
        initBodyEquip();
        initUpgradeDetail();
    }

    /**
     * 初始化背景图片
     */
    private void initBack() {
        int ib_x = 0;
        int ib_y = 0;
        int ib_w = 558;
        int ib_h = 455;
        GLClip bitmap = GUtils.createImage("dg/rf_whole_bkg.n");
        UI_ImageBox imageBox = new UI_ImageBox(ui);
        imageBox.setItemProperty(ib_x, ib_y, ib_w, ib_h, ID_BIG_BKG,
                pointer_layer - 2, false, false);
        imageBox.setSelfProperty(bitmap, false, -1);
        addNewView(imageBox);
    }

    private void drawBackImage(GL10 gl) {
        if (backImage != null) {
            backImage.draw(gl, UIConstants.UI_FULL_LEFT_X + gameUI_x,
                    UIConstants.UI_FULL_TOP_Y + gameUI_y);
        }
    }

    /**
     * 目前穿的身上的装备
     */
    private void initBodyEquip() {

        // 标题
        int be_x = fix_X + 0;
        int be_y = 15;
        int be_w = 220;
        int be_h = 40;
        UI_StringItem uisiBodyEquip = new UI_StringItem(ui);
        uisiBodyEquip.setItemProperty(Utils.getDip(be_x), Utils.getDip(be_y),
                Utils.getDip(be_w), Utils.getDip(be_h), ID_TITLE_CUR_EQUIP,
                pointer_layer, false, false);
        uisiBodyEquip.setSelfProperty("当前装备", 0xffffc700, false, true, -1,
                true);
        addNewView(uisiBodyEquip);

        // 对应位置如果有装备的话，装上
        int c = 0;
        // equip, echoIndex and gridIdIndex all hold 13 entries, one per EQUIP_ID, so c indexes
        // each of them in step.
        for (c = 0; c < EQUIP_ID.length; c++) {
            UI_GoodBox goodBox = new UI_GoodBox(ui);
            goodBox.setItemProperty(Utils.getDip(equip[c][0]),
                    Utils.getDip(equip[c][1]), Utils.getDip(69),
                    Utils.getDip(69), EQUIP_ID[c], pointer_layer + 2, true,
                    true);

            RoleGoods good;
            int sel;
            // non exist equip remains empty.
            if (echoIndex[c][0] == 0) {
                // Example: box 0 has echoIndex {1, 3}, so it takes the else branch and shows
                // outFitOn[UIrealposR[3]]; box 1 has {0, 0} and shows outFitOn[UIrealposL[0]].
                good = gameWorld.user.outFitOn[gs.UIrealposL[echoIndex[c][1]]];
                sel = gs.UIrealposL[echoIndex[c][1]];
            } else {
                good = gameWorld.user.outFitOn[gs.UIrealposR[echoIndex[c][1]]];
                sel = gs.UIrealposR[echoIndex[c][1]];
            }

            goodBox.setSelfProperty(good, Tips.FROM_TYPE[41], 0, sel);
            goodBox.setCanMoveGood(false);
            goodBox.echoEnd = true;
            // Storing the slot lets later outfit changes, reported by slot, be routed back to the
            // box that shows it.
            gridIdIndex[c] = sel;
            addNewView(goodBox);
        }
    }

    /**
     *  具体跟锻造相关的部分
     *
     */
    private void initUpgradeDetail() {
        /**
         * 初始化所有的页面信息
         */
        commStrh = new CommonStrengthen(this);
    }

    /**
     * 刷新显示的强化信息
     *
     */
    public void refreshUpgradeDetail() {
        commStrh.refreshStrengthenDetail();
    }

    /**
     * 设置某一部位的装备
     *
     * @param roleGoodsNew
     */
    public void setRoleGoodsNew(RoleGoods roleGoodsNew) {
        roleGoods_new = roleGoodsNew;
    }

    public void refreshBodyOutfitFromGrid(byte grid, RoleOutfit ro) {
        int pos = -1;
        // Linear search for the first box showing this slot; if none matches, pos stays -1 and no
        // box is redrawn.
        for (int c = 0; c < gridIdIndex.length; c++)
            if (gridIdIndex[c] == grid) {
                pos = c;
                break;
            }
        if (pos != -1) {
            UI_Super us = getItemById(EQUIP_ID[pos]);
            if (us != null) {
                ((UI_GoodBox) us)
                        .setSelfProperty(ro, UI_GOODS_MENU.FROM_TYPE[41], 0, grid);
            }
        }
        // Runs even when no box matched, so the detail for selectGridId is refreshed on every
        // call.
        getUpgradeDetailAgain();
    }

    // 这里要用新的锻造物品来重新确定锻造详细
    private void getUpgradeDetailAgain() {
        // Writes the same three screen fields as handleGetUpgradeDetail, but with the slot already
        // selected rather than a newly clicked one.
        gs.useDaZaoFormulaInPack = false;
        gs.shengjiShenShangOrBaoLi = (byte) 1;
        gs.shengjiBuWeiId = selectGridId;
        commStrh.handleGetFunctionDetail(selectGridId);
    }

    // 当点击每一个装备后，获取详细信息
    public void handleGetUpgradeDetail(int roleOutfitId) {
        // Negative ids and empty slots are ignored, leaving the previous selection and detail
        // unchanged.
        if (roleOutfitId >= 0 && gameWorld.user.outFitOn[roleOutfitId] != null) {
            selectGridId = (byte) roleOutfitId;
            gs.useDaZaoFormulaInPack = false;
            gs.shengjiShenShangOrBaoLi = (byte) 1;
            gs.shengjiBuWeiId = selectGridId;
            commStrh.handleGetFunctionDetail(selectGridId);
        }
    }

    private byte getRealEquidGridId(byte id) {
        byte found = -1;
        for (byte c = 0; c < EQUIP_ID.length; c++) {
            if (EQUIP_ID[c] == id) {
                found = (byte) gridIdIndex[c];
                break;
            }
        }
        return found;
    }

    @Override
    public void doEvent(int byEventType, int byControlID, int nValue) {
        byte id = (byte) (byControlID);
        // commStrh is null once clearAllUIView has run, so events arriving after teardown are
        // dropped here.
        if (commStrh != null) {
            commStrh.doEvent(byEventType, byControlID, nValue);
        }
    }

    @Override
    public void preDraw(GL10 gl) {
        drawBackImage(gl);
        // The background is drawn first so the user's figure, placed at a fixed offset from the
        // full-UI origin, appears on top of it.
        gs.gameWorld.user.drawOut(gl, UIConstants.UI_FULL_LEFT_X + 270, UIConstants.UI_FULL_TOP_Y+260, 2, 0, false);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void clearAllUIView() {
        delViewById(ID_BIG_BKG);
        // The helper removes its own views before the reference is dropped; after this,
        // refreshUpgradeDetail and the refresh paths have no helper to call.
        commStrh.clearAllView();
        commStrh = null;
        delViewById(ID_TITLE_CUR_EQUIP);
        // Inclusive bounds cover all 13 box ids, 20 through 32.
        for (byte c = EQUIP_ID_START; c <= EQUIP_ID_END; c++) {
            delViewById(c);
        }
    }

}
