/*
 * Half-screen list of instances built from parallel GameWorld arrays, with one button per
 * instance. It asks how to enter the tapped instance and then sends the entry request. The
 * seven-argument constructor builds the views at once, and setMeOrTeam should be set before a tap
 * to choose between the two prompts. doEvent saves the tapped instance's ids in fields, and
 * handleMenu reads them when the player answers the prompt, which is raised through GameScreen
 * with this view as the callback.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

/**
 * 副本列表
 *
 */

public class UI_InstanceList extends GameUi {
    private byte ID_EXIT = 20;    // 退出按钮
    private int LAYER_EXIT = 1;
    private byte ID_TITLE = 21;    // 标题
    private int LAYER_TITLE = 1;
    private byte ID_PL = 22;    // 副本列表
    private int LAYER_PL = 2;
    private int LAYER_BUTTON = 3;
    /**
     * Stays 0 when GameWorld has no instance id array, so doEvent then ignores every button id.
     */
    public int instNum = 0;
    private GameScreen gameScreen;
    private GameWorld gw;
    /**
     * Saved at tap time so that handleMenu sends the values for the instance that was tapped.
     */
    private int rNpcId = 0;
    private int rInstId = 0;
    private byte rType = 0;
    /**
     * A value of 1 offers both personal and team entry; any other value offers personal entry
     * only.
     */
    private byte rMeOrTeam = 0;    // 入队模式
    private final byte modeMe = 0;
    private final byte modeTeam = 1;
    private final byte modeCancel = 2;

    public UI_InstanceList(AbstractView vs, int x, int y, int w, int h, int id, int layer) {
        super(vs, x, y, w, h, id, layer, "dg/half-screen.n");
        gameScreen = (GameScreen) vs;
        gw = gameScreen.gameWorld;
        init();
    }

    /**
     * Unlike the other constructor, this one does not build the child views and does not set
     * gameScreen or gw.
     */
    public UI_InstanceList(AbstractView gs, int x, int y, int w, int h, int id, int layer, String path, byte align, byte valign) {
        super(gs, x, y, w, h, id, layer, path, align, valign);
    }

    private void init() {
        // 添加关闭按钮
        UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, LAYER_EXIT, false, true);
        exit.echoEnd = true;
        addNewView(exit);
        // add a title bar
        int title_x = 136;
        int title_y = 28;
        int title_w = 175;
        int title_h = 55;
        UI_TitleBar titlebar = new UI_TitleBar(this);
        titlebar.setItemProperty(Utils.getDip(title_x), Utils.getDip(title_y), Utils.getDip(title_w), Utils.getDip(title_h), ID_TITLE, LAYER_TITLE, false, false);
        titlebar.setTitle("副本列表", 0xFFFFC700);
        addNewView(titlebar);
        // add a page lable
        int pl_x = Defaults.HalfScreen_StartX;
        int pl_y = 105;
        int pl_w = 400 - Defaults.HalfScreen_StartX * 2;
        int pl_h = 355;
        UI_PageLable lable = new UI_PageLable(this);
        lable.setItemProperty(Utils.getDip(pl_x), Utils.getDip(pl_y), Utils.getDip(pl_w), Utils.getDip(pl_h), ID_PL, LAYER_PL, true, true);
        lable.setSelfProperty(51 ,true);

        if (null != gw.instanceListId) {
            instNum = gw.instanceListId.length;
            if (instNum > 0) {
                for (int c = 0; c < instNum; c++) {
                    String name;
                    // A non-empty alert is appended in brackets, so name A with alert B becomes
                    // A[B].
                    if (gw.instanceListAlert[c].equals(""))
                        name = gw.instanceListName[c];
                    else
                        name = gw.instanceListName[c] + "[" + gw.instanceListAlert[c] + "]";
                    // Button ids equal the array index, which doEvent uses to read the same index
                    // from the parallel arrays. Rows step down by 55, so entry 2 starts at 105 +
                    // 110 = 215 before dip scaling.
                    lable.addButton(pl_x, pl_y + c * 55, pl_w, 70, (byte) c, name, -1, LAYER_BUTTON, true, true);
                    ((UI_Button) lable.getItemById(c)).setNewImg("dg/bq_01.n", "dg/bq_02.n");
                }
                lable.echoEnd = true;
            }
        }

        addNewView(lable);
    }

    public void setMeOrTeam(byte mot) {
        rMeOrTeam = mot;
    }

    @Override
    public void doEvent(int type, int id, int action) {
        if (type == 14) {
        } else if (type == 13) {
            // Ids outside 0 to instNum - 1 are ignored, which keeps the array reads in range.
            if (id >= 0 && id < instNum) {
                rNpcId = gw.choicedFunctionNPCId;
                rInstId = gw.instanceListId[id];
                rType = gw.instanceOrFight[id];
                if (rMeOrTeam == 1) {
                    String label = "即将进入" + gw.instanceListName[id] + "，您是队长，请选择进入模式：";
                    // The option positions match modeMe (0) and modeTeam (1) in handleMenu.
                    String[] menu = { "个人进入", "队伍进入"};
                    gameScreen.addOptionWithLabel(label, menu, this);
                } else {
                    String label = "即将进入" + gw.instanceListName[id] + "，您是队员，只能个人进入：";
                    String[] menu = { "个人进入"};
                    gameScreen.addOptionWithLabel(label, menu, this);
                }
            }
        }
    }

    @Override
    public void handleMenu(int id, int index, boolean isConfirm) {
        // Both entry modes close screen UI 32 before sending, with a mode byte equal to the option
        // index. Index 2 only closes it, and any index outside 0 to 2 is just logged. The sent
        // message is shown for all three accepted indexes.
        if (index >= modeMe && index <= modeCancel) {
            gw.addmsg("已发送请求");
            switch (index) {
                case modeMe:
                    Log.i("instanceOption", "个人");
                    gameScreen.closeScreenUI(32);
                    gw.sendEnterReadyInstanceMessage(rInstId, rType, rNpcId, (byte) 0);
                    break;
                case modeTeam:
                    Log.i("instanceOption", "队伍");
                    gameScreen.closeScreenUI(32);
                    gw.sendEnterReadyInstanceMessage(rInstId, rType, rNpcId, (byte) 1);
                    break;
                default:
                    gameScreen.closeScreenUI(32);
            }
        } else {
            Log.i("instanceOption", "无效");
        }
    }

    @Override
    public void release() {
        // References are dropped before the parent release, and doEvent and handleMenu both read
        // them.
        gameScreen = null;
        gw = null;
        super.release();
    }
}
