/*
 * Runs a quiz panel on a half-screen frame. init builds a question text box, an answer choice box,
 * auto-answer and confirm buttons and two tip lines from a Vector whose element 1 holds the answer
 * strings, element 2 the activity score and element 4 the remaining count. refresh reuses those
 * children for the next question, and update counts GameWorld.AnswerTime down about once per
 * second, repainting the countdown line. doEvent and update send answer messages with the selected
 * index, and a non-null AnswerResult raises an alert. init must run before refresh, update or
 * doEvent, since they look up its children and read queList.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

public class View_Question extends GameUi {
    /**
     * These are distinct tags passed as the last argument of showAlert: ALERT_EXIT for the quit
     * confirmation, ALERT_OVER for the answer-result alert.
     */
    public static final byte ALERT_EXIT = 0;
    public static final byte ALERT_OVER = 1;

    private GameScreen screen;
    private GameWorld gameWorld;

    //子UI
    private final byte ID_Choice = 0;
    private final byte ID_Title = 1;
    private final byte ID_QuesName = 2;
    private final byte ID_Tip1 = 3;
    private final byte ID_Tip2 = 4;
    private final byte ID_Btn_Auto = 5;
    private final byte ID_Btn_Sure = 6;
    private final byte EXIT = 7;
    private final byte TITLE = 8;

    private int btn_h = Utils.getDip(50);
    private int btn_space;
    private int btn_w = Utils.getDip(100);

    private int tip_h = Utils.getDip(Defaults.sfh + 10);

    private Vector queList;

    public View_Question(AbstractView parent, int x, int y, int w,
                         int h, int id, int layer) {
        // The superclass receives the half-screen background image; no children exist until init
        // is called.
        super(parent, x, y, w, h, id, layer, "dg/half-screen.n");
        screen = (GameScreen) parent;
        gameWorld = screen.gameWorld;
    }

    public void init(Vector queList) {
        this.queList = queList;

        //标题
        UIUtils.addTitleBar(this, Utils.getDip(0), Utils.getDip(0), Utils.getDip(w), Utils.getDip(105), TITLE, pointer_layer, "智力答题", 0xffffff00);

        // 关闭按钮
        UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1, false, true);
        exit.echoEnd = true;
        exit.setNotExitRightNow();
        addNewView(exit);

        // This local w shadows the field w: the content width is the 400-unit panel minus both
        // side margins, converted to pixels.
        int x = Utils.getDip(Defaults.HalfScreen_StartX);
        int y = Utils.getDip(105);
        int w = Utils.getDip(400 - 2 * Defaults.HalfScreen_StartX);
        // btn_space places the confirm button so that both buttons sit 10 px inside the content
        // edges; its right edge is x + 10 + btn_space + 2 * btn_w = x + w - 10.
        btn_space = w - 2 * btn_w - 20;
        String queNameString = "第" + screen.questionNumber + "题." + gameWorld.QuestionName;
        String[] tempStrKS = FontUtils.splitStringOneScreen(queNameString, w);
        // The height grows with the number of wrapped lines; for example, if sfh were 20, two
        // lines give getDip(10 + 25 * 2) = getDip(60).
        int name_h = Utils.getDip(10 + ((Defaults.sfh + 5) * tempStrKS.length));
        UI_TextBox queName = new UI_TextBox(this);
        queName.setItemProperty(x, y, w, name_h, ID_QuesName, pointer_layer, true, true);
        queName.setSelfProperty(null, -1, new String[]{queNameString}, new int[]{-1});
        addNewView(queName);

        //答案选项
        y += name_h;
        // The choice box takes the height left between the question text and the two tip lines
        // plus the button row at the bottom.
        int ans_h = Utils.getDip(h - 40) - y - tip_h * 2 - btn_h;
        String[] answer = (String[]) queList.elementAt(1);
        int length = answer.length;
        boolean[] select = new boolean[answer.length];
        // The first answer starts preselected and the rest start cleared, so a choice exists
        // before any tap.
        for (int i = 0; i < answer.length; i++) {
            if (i == 0) {
                select[i] = true;
            } else {
                select[i] = false;
            }
        }
        UI_ChoiceBox choiceBox = new UI_ChoiceBox(this, (byte) 1);
        choiceBox.setItemProperty(x, y, w, ans_h, ID_Choice, pointer_layer, true, true);
        int temp_h = Defaults.sfh + 13;
        choiceBox.setSelfProperty(answer, select, temp_h, false);
        addNewView(choiceBox);
        //btn

        int btn_y = Utils.getDip(h - 40 - 40);
        UI_Button autoBtn = new UI_Button(this);
        autoBtn.setItemProperty(x + 10, btn_y, btn_w, btn_h, ID_Btn_Auto, pointer_layer, false, true);
        autoBtn.setSelfProperty("自动答题", -1);
        addNewView(autoBtn);

        UI_Button sureBtn = new UI_Button(this);
        sureBtn.setItemProperty(x + 10 + btn_space + btn_w, btn_y, btn_w, btn_h, ID_Btn_Sure, pointer_layer, false, true);
        sureBtn.setSelfProperty("确认答题", -1);
        addNewView(sureBtn);
        //tip

        UI_StringItem tip1 = new UI_StringItem(this);
        tip1.setItemProperty(x, btn_y - tip_h, w, Defaults.sfh + 8, ID_Tip1, pointer_layer, false, false);
        tip1.setSelfProperty("自动答题次数： " + screen.autoAnswer + ",答题剩余:" + queList.elementAt(4), 0xfffac940, false, true, 0xff888888, true);
        addNewView(tip1);
        UI_StringItem tip2 = new UI_StringItem(this);
        tip2.setItemProperty(x, btn_y - 2 * tip_h, w, Defaults.sfh + 8, ID_Tip2, pointer_layer, false, false);
        tip2.setSelfProperty("答题倒计时 ：" + (int) gameWorld.AnswerTime + ",活动积分： " + queList.elementAt(2), 0xfffac940, false, true, 0xff888888, true);
        addNewView(tip2);
        //提示语

        if (gameWorld.AnswerResult != null) {
            screen.showAlert(gameWorld.AnswerResult, (byte) 2, 28, (byte) 0, ALERT_OVER);
        }

    }

    /**
     * Keeps the existing x, y and width of the text box and choice box, recomputing only the
     * heights and the choice box's y from the new question's wrapped line count.
     */
    public void refresh(Vector queList) {
        this.queList = queList;
        UI_TextBox queName = (UI_TextBox) getItemById(ID_QuesName);
        String queNameString = "第" + screen.questionNumber + "题." + gameWorld.QuestionName;
        String[] tempStrKS = FontUtils.splitStringOneScreen(queNameString, queName.w);
        int name_h = Utils.getDip(10 + ((Defaults.sfh + 5) * tempStrKS.length));
        int y = queName.y;
        queName.setItemProperty(queName.x, y, queName.w, name_h, ID_QuesName, pointer_layer, true, true);
        queName.setSelfProperty(null, -1, new String[]{queNameString}, new int[]{-1});

        //答案选项
        y += name_h;
        int ans_h = Utils.getDip(h - 40) - y - tip_h * 2 - btn_h;
        String[] answer = (String[]) queList.elementAt(1);
        boolean[] select = new boolean[answer.length];
        for (int i = 0; i < answer.length; i++) {
            if (i == 0) {
                select[i] = true;
            } else {
                select[i] = false;
            }
        }
        UI_ChoiceBox choiceBox = (UI_ChoiceBox) getItemById(ID_Choice);
        choiceBox.setItemProperty(choiceBox.x, y, choiceBox.w, ans_h, ID_Choice, pointer_layer, true, true);
        int temp_h = Defaults.sfh + 13;
        choiceBox.setSelfProperty(answer, select, temp_h, false);

        UI_StringItem tip1 = (UI_StringItem) getItemById(ID_Tip1);
        tip1.setSelfProperty("自动答题次数： " + screen.autoAnswer + ",答题剩余:" + queList.elementAt(4), 0xfffac940, false, true, 0xff888888, true);
        UI_StringItem tip2 = (UI_StringItem) getItemById(ID_Tip2);
        tip2.setSelfProperty("答题倒计时 ：" + (int) gameWorld.AnswerTime + ",活动积分： " + queList.elementAt(2), 0xfffac940, false, true, 0xff888888, true);

        if (gameWorld.AnswerResult != null) {
            screen.showAlert(gameWorld.AnswerResult, (byte) 2, id, (byte) 0, ALERT_OVER);
        }
    }

    /**
     * This state is shared by doEvent and update. answerIndex is the selected answer sent in every
     * message. questionInterval switches update between arming and waiting on questionTick.
     * questionState is set to -1 when a result is dismissed.
     */
    byte answerIndex = 0;
    byte questionState = 0;
    long questionTick = 0;
    boolean questionInterval = true;
    @Override
    public void doEvent(int type, int id, int action) {
        int npcID = gameWorld.choicedFunctionNPCId;
        // The selection is read before the switch on every event, so any message sent below
        // carries the current choice.
        answerIndex = (byte) ((UI_ChoiceBox) getItemById(ID_Choice)).getExcSelect();
        switch (type) {
            case 9: //变换状态的事件
                // Action 1 on the choice box toggles its state.
                if (action == 1) {
                    switch (id) {
                        case ID_Choice:
                            ((UI_ChoiceBox) getItemById(id)).changeState();
                    }
                }
                break;
            case 13:
                if (id == ID_Btn_Auto) {
                    // With a result present, the auto button closes the panel. With questionState
                    // 1 and no result, it sends code 1 and sets the state to -1. Otherwise it
                    // sends code 2, but only while screen.autoAnswer is positive.
                    if (gameWorld.AnswerResult != null || questionState == 1) {
                        if (gameWorld.AnswerResult != null) {
                            closeSelf();
                        } else {
                            questionState = -1;
                            gameWorld.AnswerResult = null;
                            gameWorld.SendNPC_Activity_Answer_Message((byte) 1, npcID, answerIndex);
                        }
                    } else if (screen.autoAnswer > 0) {
                        gameWorld.SendNPC_Activity_Answer_Message((byte) 2, npcID, answerIndex);
                    } else {
                        gameWorld.addmsg("已无自动答题机会");
                    }
                } else if (id == ID_Btn_Sure) { //确定答题
                    if (gameWorld.AnswerResult == null) {
                        // Code 0 is sent only after GameWorld.StopTime has passed; before that,
                        // the tap does nothing. Once a result exists, the button clears it and
                        // closes the panel.
                        if (Utils.getTime() > gameWorld.StopTime) {
                            //向服务器发送 确定答题信息
                            gameWorld.SendNPC_Activity_Answer_Message((byte) 0, gameWorld.choicedFunctionNPCId, answerIndex);
                        }
                    } else {
                        questionState = -1;
                        gameWorld.AnswerResult = null;
                        closeSelf();
                    }

                }
                break;
            case 14:
                // The exit button was set with setNotExitRightNow in init; event 14 asks for
                // confirmation through an ALERT_EXIT alert instead of closing here.
                String str = "你确认要退出本次“天权五考”活动吗？选择确认后计算你本次活动获得的经验，并不能再继续今天的活动！";
                screen.showAlert(str, (byte) 0, 28, (byte) 0, ALERT_EXIT);
                break;
        }
    }

    @Override
    public void update() {
        super.update();
        // Each decrement takes two phases: one update arms questionTick one second ahead, and
        // later updates wait until it passes, then decrement and re-arm. Starting at 30,
        // AnswerTime reaches 0 after a little over 30 seconds.
        if (gameWorld.AnswerTime > 0) {
            if (questionInterval) {
                questionTick = Utils.getTime() + 1000;
                questionInterval = false;
            } else {
                if (Utils.getTime() > questionTick) {
                    questionInterval = true;
                    gameWorld.AnswerTime--;
                    refresh_time();
                }
            }
        } else {
            //倒计时结束时发送答题消息
            if (gameWorld.AnswerResult == null) {
                if (questionInterval) {
                    questionInterval = false;
                    gameWorld.SendNPC_Activity_Answer_Message((byte) 3, gameWorld.choicedFunctionNPCId, answerIndex);
                }

            }
        }
    }

    public void refresh_time() {
        // Rewrites only the countdown line, reading the score again from queList element 2, so
        // init must have run first.
        UI_StringItem tip2 = (UI_StringItem) getItemById(ID_Tip2);
        tip2.setSelfProperty("答题倒计时 ：" + (int) gameWorld.AnswerTime + ",活动积分： " + queList.elementAt(2), 0xfffac940, false, true, 0xff888888, true);

    }
}
