/*
 * Builds a panel that, when the game world reports a battle horse, shows a left background image,
 * a heading, three icon boxes for the 星印, 月印 and 劫印 groups, and a learned-skill list on the right.
 * The boxes take their icons from the screen's battleHorseZhanYinIconId array by index, and init
 * asks the server for the list, which initJiNengList then installs. Event type 8 opens a detail
 * popup for the selected list row, and processList sends a study request for that row. Row data is
 * read from parallel arrays on the shared GameScreen.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 战骑战印
 */
public class ViewBattleHorseZhanYin extends AbstractGameUIWithPopMenu implements ICommonList {
    private GLClip bkg = (GUtils.createImage("dg/dvd_line.n"));
    private GLClip nullImage;

    private final byte ID_IMAGE = 1;
    private final byte ID_ITEM_TEXT2 = 2;
    private final byte ID_GOOD_XING = 4;
    private final byte ID_GOOD_YUE = 5;
    private final byte ID_GOOD_JIE = 6;
    private final byte ID_LIST_INTR = 7;
    /**
     * Index i ties together id_goods, nameStrings, goodsPos and screen.battleHorseZhanYinIconId,
     * so all four must stay the same length and order.
     */
    private byte[] id_goods = new byte[] { ID_GOOD_XING, ID_GOOD_YUE, ID_GOOD_JIE, };
    private int info_w = 230;
    private int space = 16;
    private int item_h = Defaults.sfh + 5;
    /**
     * Right column starts after the info image plus two gaps: 230 + 16 * 2 = 262.
     */
    private int right_x = info_w + space * 2;
    private int right_w = 254;
    private int good_y_start = 24;
    /**
     * Integer division: (254 - 69 * 3) / 2 = 47 / 2 = 23.
     */
    private int right_goods_space = (right_w - 69 * 3) / 2;
    /**
     * Row i gives the x, y of box i, for example the first box at (29, 305) and the third at (22,
     * 24).
     */
    private int[][] goodsPos = {{space + 13, 305},
            {space + 115, good_y_start + 152},
            {space + 6, good_y_start},
    };

    private String[] nameStrings = new String[] { "星印", "月印", "劫印" };
    private String itemString = "战骑战印：战印分为星印、月印和劫印三系，通过对应的战印习得。每系战印可学习多个技能，但只有选中并展示在界面上的技能才会生效。战印技能直接强化角色天赋技能。据说灵兽仙岛岛主奖励的战骑宝箱中开出过战印哦。";
    private String[][] listContentStrings;
    private String zhanYinStr = "每系战印可通过战印秘籍获得多个技能，只有选中并展示在战印界面的技能才会生效";

    int btn_w = Defaults.sfh * 4;
    int btn_h = Defaults.sfh * 2;
    private GameScreen screen;
    private int curFocus = -1;
    private int preFocus = -2;
    private GameWorld gameWorld;

    public ViewBattleHorseZhanYin(GameUi ui) {
        super(ui);
        screen = (com.evvevia.game.GameScreen) ui.vs;
        gameWorld = screen.gameWorld;
        init();
    }

    private void init() {
        // Without a battle horse no child views are built, and draw shows nullImage instead.
        if (gameWorld.isHaveBatlteHorse) {
            UI_ImageBox img = new UI_ImageBox(ui);
            img.setItemProperty(0, 0, info_w, 455, ID_IMAGE, pointer_layer - 1, false, false);
            img.setSelfProperty(GUtils.createImage("dg/zhanyin_bg.n"), false, -1);
            addNewView(img);

            UI_StringItem info_txt2 = new UI_StringItem(ui);
            info_txt2.setItemProperty(right_x, 0, right_w + 30, 40, ID_ITEM_TEXT2, pointer_layer, false, false);
            info_txt2.setSelfProperty("所有学会的战印技能", 0xFFFAC940, false, true, 0xFF888888, true);
            addNewView(info_txt2);

            initBox();
            gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST((byte) 1, -1);
        }
    }

    private void initBox() {
        for (int i = 0; i < nameStrings.length; i++) {
            UI_GoodBox goods = new UI_GoodBox(ui);
            // Boxes are 69 by 69, the same size goodsPos and right_goods_space assume.
            goods.setItemProperty(goodsPos[i][0], goodsPos[i][1], 69, 69, id_goods[i], pointer_layer, true, true);
            RoleOutfit good = new RoleOutfit();
            good.name = nameStrings[i];
            good.id = -1;
            good.iconId = screen.battleHorseZhanYinIconId[i];
            goods.setSelfProperty(good, -1, 0, -1);
            goods.setClickNotOpenMenu();
            goods.echoEnd = true;
            addNewView(goods);
        }

		// The image map for the sorted icon ids is stored back into the static FaBao.faboIconH and
		// only then are the icons requested.
		FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte) 5)]
				.getImageMap(Utils.getTaxisId(screen.battleHorseZhanYinIconId), FaBao.faboIconH);
        gameWorld.getGoodsIcon((byte) 5, screen.battleHorseZhanYinIconId, true);

    }

    /**
     * Deleting ID_LIST_INTR first means repeated calls replace the list rather than stacking a
     * second one. The stored listContentStrings supplies the row names doEvent reads from column
     * 0.
     */
    public void initJiNengList(int row, String[][] listContentStrings, int[][] strColor, GLClip[][] img, int perH) {
        this.listContentStrings = listContentStrings;
        delViewById(ID_LIST_INTR);
        UI_List list = new UI_List(ui);
        list.setItemProperty(right_x + 15, item_h + 20, right_w, h - item_h * 2, ID_LIST_INTR, pointer_layer, true,
                true);
        list.setSelfProperty(new int[] { right_w }, new boolean[1], listContentStrings, strColor, img, 72);
        list.setBackImg("dg/dazao_list_1.n", "dg/dazao_list_2.n");
        list.setAjustX(13);
        addNewView(list);
    }

    /**
     * Updates the existing box goods in place rather than rebuilding views, so it relies on the
     * boxes created by initBox.
     */
    public void refresh() {
        for (int i = 0; i < nameStrings.length; i++) {
            UI_GoodBox goods = ((UI_GoodBox) getItemById(id_goods[i]));
            RoleOutfit good = ((RoleOutfit) goods.good);
            good.id = -1;
            good.iconId = screen.battleHorseZhanYinIconId[i];
        }
		FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte) 5)]
				.getImageMap(Utils.getTaxisId(screen.battleHorseZhanYinIconId), FaBao.faboIconH);
        gameWorld.getGoodsIcon((byte) 5, screen.battleHorseZhanYinIconId, true);
    }

    @Override
    public void draw(GL10 gl) {
        if (!gameWorld.isHaveBatlteHorse) {
            // The first frame without a horse only creates the image, so drawing starts on the
            // following frame.
            if (nullImage == null)
                nullImage = GUtils.createImage("");
            else
                GUtils.drawBitmap(nullImage, UIConstants.UI_FULL_LEFT_X + x + 30, UIConstants.UI_FULL_TOP_Y + y + 30, gl);
        } else {
            // The x offset 230 equals info_w, which puts the divider line on the edge of the left
            // image.
            GUtils.drawBitmap(bkg, UIConstants.UI_FULL_LEFT_X + x + 230, UIConstants.UI_FULL_TOP_Y + y + 2, gl);
        }

    }

    @Override
    public void clearAllUIView() {
        // Removes every child view by id before the two clips are released.
        delViewById(ID_GOOD_JIE);
        delViewById(ID_GOOD_XING);
        delViewById(ID_GOOD_YUE);

        delViewById(ID_IMAGE);
        delViewById(ID_ITEM_TEXT2);
        delViewById(ID_LIST_INTR);

        UiImageManager.realeaseClip(nullImage);
        UiImageManager.realeaseClip(bkg);
    }

    @Override
    public void doEvent(int eventType, int id, int action) {
        // Only event type 8 is handled, and any other type is ignored.
        if (eventType == 8) {
            UI_List list = (UI_List) getItemById(ID_LIST_INTR);
            if (null == list) {
                return;
            }
            // The list index selects entries in battleHorseListIconIds, battleHorseListNames and
            // listContentStrings[0], so these must line up with the list rows.
            int index = list.getIndex();

            if (screen.battleHorseListPkIds != null) {
                FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte) 5)]
                        .getImageMap(Utils.getTaxisId(screen.battleHorseListIconIds), FaBao.faboIconH);
                // Icons are keyed by the decimal string of their icon id.
                GLClip image = (GLClip) FaBao.faboIconH.get(String.valueOf(screen.battleHorseListIconIds[index]));
                String curDetail = screen.battleHorseListNames[index];
                if (null == curDetail) {
                    return;
                }
                String name = listContentStrings[0][index];
                // For example, if the detail splits into 3 lines at width 440, details has 4
                // entries with the row name at position 0.
                String[] detailsStrings = FontUtils.splitStringOneScreen(curDetail, 440);
                String[] details = new String[detailsStrings.length + 1];
                details[0] = name;
                for (int i = 0; i < detailsStrings.length; i++) {
                    details[i + 1] = detailsStrings[i];
                }
                screen.addSthDetail(36, index, details, null, image);

            }
        }

    }

    @Override
    public void processList(CommonList list, int exc, int index) {
        // Sends the pk id of the chosen row together with currStudyZYMasterId, and nothing is sent
        // while the pk id array is null.
        if (screen.battleHorseListPkIds != null) {
            gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK((byte) 1, screen.battleHorseListPkIds[index],
                    screen.currStudyZYMasterId);
        }

    }

}
