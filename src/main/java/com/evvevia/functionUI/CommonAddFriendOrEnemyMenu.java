/*
 * Shows a dialog with a title, a prompt, a name input box and a confirm button, and on confirm
 * sends one of three player requests depending on sendType. init builds all the views and must run
 * before the dialog handles events. doEvent reads the input box by its id and calls into the game
 * world of the owning GameScreen.
 */
package com.evvevia.functionUI;

import android.graphics.Color;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

/**
 * 通用的添加好友、黑名单及帮派邀请界面
 */
public class CommonAddFriendOrEnemyMenu extends GameUi {
    public byte sendType = -1;
    private final byte TITLE = 0;
    private final byte EXIT = 1;
    private final byte STRINGTIEM = 2;
    private final byte INPUT = 3;
    private final byte BOTTOM = 4;
    private GameScreen screen;

    public CommonAddFriendOrEnemyMenu(AbstractView gs, int x, int y, int w, int h, int id, int layer, String path) {
        super(gs, x, y, w, h, id, layer, path);
        // The view passed in must be a GameScreen, since doEvent reaches the game world through
        // it.
        screen = (GameScreen) gs;
    }

    /**
     * @param type 用于区分发送的请求类型
     */
    public void init(byte type, String title) {
        // sendType picks the request in doEvent: 3 sends a friend request, 4 a blacklist addition
        // and 5 a gang invite. Any other value sends nothing.
        sendType = type;
        // 退出按钮
        UI_EXIT exitButton = new UI_EXIT(this);
        // The exit and confirm buttons sit one pointer layer above the other views.
        exitButton.setItemProperty(UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX), UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY), UIConstants.getUIXDIP(Defaults.CLOSE_W), UIConstants.getUIXDIP(Defaults.CLOSE_W), EXIT, pointer_layer + 1, false, true);
        exitButton.echoEnd = true;
        addNewView(exitButton);
        // 标题
        UIUtils.addTitleBar(this, UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(w), UIConstants.getUIXDIP(105), TITLE, pointer_layer, title, 0xffa4d61d);
        // 提示文字
        UI_TitleBar string = new UI_TitleBar(this);
        string.setItemProperty(UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(w - 80), UIConstants.getUIXDIP(40), STRINGTIEM, pointer_layer, false, false);
        string.setTitle("输入玩家名称", 0xffffffff);
        string.setIsCenter(false);
        addNewView(string);
        // 输入框
        UI_InputBox ib = new UI_InputBox(this);
        ib.setEditAction(6);//设置可输入的类型
        ib.setItemProperty(UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(150), UIConstants.getUIXDIP(w - 80), UIConstants.getUIXDIP(40), INPUT, pointer_layer, true, true);
        // The same type value is also handed to the input box.
        ib.setSelfProperty(Color.BLACK, 0xffffffff, 1, 1, Color.GREEN, null, type);
        ib.echoEnd = true;
        addNewView(ib);
        UI_Button bottom = new UI_Button(this);
        bottom.setItemProperty(Utils.getDip(w - 170), Utils.getDip(h - 120), Utils.getDip(100), Utils.getDip(50), BOTTOM, pointer_layer + 1, false, true);
        bottom.setSelfProperty("确定", 0xffffffff);
        bottom.echoEnd = true;
        addNewView(bottom);
    }

    @Override
    public void doEvent(int event, int itemId, int count) {
        // Only count 0 is handled, and only the confirm button reacts; clicks on other ids fall
        // through the switch.
        if (count == 0) {
            switch (itemId) {
                case BOTTOM:
                    String name = ((UI_InputBox) getItemById(INPUT)).getEditText();
                    // A null or all-blank name shows a hint and sends nothing. Otherwise the name
                    // is sent as typed, without trimming.
                    if (name == null || name.trim().equals("")) {
                        screen.gameWorld.addmsg("请输入玩家名称");
                        break;
                    }
                    if (sendType == 3) {
                        screen.gameWorld.sendAddFriendMessage1(true, name, true);
                    } else if (sendType == 5) {
                        screen.gameWorld.gang.send_GANG_INVITE_Message1(name);
                    } else if (sendType == 4) {
                        screen.gameWorld.sendAddBlackListMessage1(true, name, true);
                    }
                    break;
            }
        }
    }
}
