/*
 * Builds a recharge form inside the recharge view's content UI: a title bar, an image with
 * description text over it, then one input layout picked by typeN, and a centred OK button. Each
 * widget is registered with the recharge view through addNewView under a byte id from the
 * consecutive id block below. The shared cursor content_y is advanced by the constructor and by
 * each nested widget's constructor, so widgets stack downward in the order they are created.
 * doEvent reacts only to the OK id: it checks the typed values and calls the matching send method
 * on the recharge object.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.T4gameRecharge;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class RechargeFormContr {
    /**
     * Ids are consecutive from 0: cancel is 0, ok is 1, and so on up to ID_input_img_3 at 22,
     * which makes id_all 23; clearAllUI deletes every id below id_all, so a new id must be chained
     * in before id_all to be covered.
     */
    private final byte ID_btn_cancel = 0;
    private final byte ID_btn_ok = ID_btn_cancel + 1;
    private final byte ID_text_1 = ID_btn_ok + 1;
    private final byte ID_text_2 = ID_text_1 + 1;
    private final byte ID_text_3 = ID_text_2 + 1;
    private final byte ID_text_4 = ID_text_3 + 1;

    private final byte ID_choice1 = ID_text_4 + 1;
    private final byte ID_item_lable = ID_choice1 + 1;
    private final byte ID_input_1 = ID_item_lable + 1;
    private final byte ID_input_2 = ID_input_1 + 1;
    private final byte ID_input_3 = ID_input_2 + 1;
    private final byte ID_input_4 = ID_input_3 + 1;

    private final byte ID_textfiled_1 = ID_input_4 + 1;
    private final byte ID_textfiled_2 = ID_textfiled_1 + 1;
    private final byte ID_textfiled_3 = ID_textfiled_2 + 1;
    private final byte ID_textfiled_4 = ID_textfiled_3 + 1;

    private final byte ID_choice_self_1 = ID_textfiled_4 + 1;
    private final byte ID_choice_item_1 = ID_choice_self_1 + 1;
    private final byte ID_image_line = ID_choice_item_1 + 1;
    private final byte ID_TEXT = ID_image_line + 1;
    private final byte ID_input_img_1 = ID_TEXT + 1;
    private final byte ID_input_img_2 = ID_input_img_1 + 1;
    private final byte ID_input_img_3 = ID_input_img_2 + 1;
    private byte id_all = ID_input_img_3 + 1;

    /**
     * Matched against typeN in init and doEvent; any other value builds no input row and no
     * button, and makes doEvent do nothing.
     */
    public final static byte TYPE_RECHARGE_SMS = 38; //短信充值
    public final static byte TYPE_RECHARGE_CARD = 39; //卡号充值
    public final static byte TYPE_RECHARGE_WAP = 40; //手机WAP充值
    private final GameScreen gamescreen;
    private UI_StringItem lableItem;
    private String[] charge_money;
    /**
     * Selects the layout; it is set only after the title and text are built, just before init
     * runs.
     */
    private int typeN = 0;
    /**
     * Only the second and third rows are ever built: card uses both, SMS uses only inPTF3_horizon.
     */
    private TextField_horizon inPTF_horizon = null;
    private TextField_horizon inPTF2_horizon = null;
    private TextField_horizon inPTF3_horizon = null;
    private TextField_horizon inPTF4_horizon = null;
    private Command okCmd;
    private Command cancelCmd;
    /**
     * Copied from the content UI; every widget here is placed on this layer, one above it, or one
     * below it.
     */
    private int pointer_layer;
    private T4gameRecharge recharge;
    private ChoiceGroup pickChoice1;
    /**
     * Layout cursor shared with the nested widget classes, whose constructors read it and push it
     * down.
     */
    private int content_y;
    private int content_x;
    private int content_w;
    private int content_h;
    public RechargeFormContr(T4gameRecharge charge, String title,
                             AbstractView gameScreen, int typeN,
                             String[] money, String desc) {
        this.recharge = charge;
        this.gamescreen = (GameScreen) gameScreen;
        // When either argument is null the constructor stops here, so no widget and no button is
        // created and init never runs.
        if (recharge == null || gamescreen == null)
            return;
        pointer_layer = recharge.getContentUi().pointer_layer;
        // The form starts at (2,2) in a 548 by 455 area; content_y grows by 50 after the title and
        // by 165 after the text block, so the first input row begins at y = 217.
        content_y = 2;
        content_x = 2;
        content_w = 548;
        content_h = 455;

        lableItem = new UI_StringItem(recharge.getContentUi());
        lableItem.setItemProperty(content_x, content_y, content_w,
                                  50, ID_item_lable,
                                  pointer_layer + 0, false, false);
        lableItem.setSelfProperty(title, -1, false, true, -1, true);
        lableItem.setBackImage("dg/charge_bg.n");
        lableItem.setIsDrawFlowers(true);
        charge.addNewView(lableItem);
        content_y += 50;

        GLClip lineBitmap = GUtils.createImage("dg/charge_text.n");
        UI_ImageBox line = new UI_ImageBox(recharge.getContentUi());
        // The image and the text box share the same top y; the text is inset by 5 and 10 and sits
        // one layer higher, so it is drawn over the 160 px tall image.
        line.setItemProperty(content_x, content_y, content_w,
                             160, ID_image_line,
                             pointer_layer + 0, false,false);
        line.setSelfProperty(lineBitmap, false, -1);
        line.setShowBack(false);
        charge.addNewView(line);

        UI_TextBox text = new UI_TextBox(recharge.getContentUi());
        text.setItemProperty(content_x + 5, content_y + 10, content_w - 20, 140, ID_TEXT,
                             pointer_layer +1, true, true);
        text.setSelfProperty(null, -1, desc, -1);
        text.setBackImg((GLClip) null);
        charge.addNewView(text);
        content_y += 165;

        // Both values must be set before init, which switches on typeN and hands charge_money to
        // ChoiceGroup.
        this.typeN = typeN;
        this.charge_money = money;
        init();
    }

    /**
     * Each nested constructor registers its own widgets and moves content_y, so for card the
     * number row lands above the password row because it is built first.
     */
    private void init() {
        switch (typeN) {
        case TYPE_RECHARGE_SMS:
            // The SMS count box takes at most 4 characters; the 3 is passed through as the
            // UI_InputBox input type.
            inPTF3_horizon = new TextField_horizon(
                recharge.getContentUi(), "发送简讯条数:：",
                "", 4, 3, ID_textfiled_1, ID_text_1, ID_input_1, ID_input_img_2, ID_input_img_1);
            okCmd = new Command(this.recharge.getContentUi(), "充值", Command.OK,
                                ID_btn_ok);
            break;
        case TYPE_RECHARGE_CARD:
            inPTF2_horizon = new TextField_horizon(
                recharge.getContentUi(), "输入卡号：",
                "", 30, 3, ID_textfiled_2, ID_text_2, ID_input_2, (byte) 23, ID_input_img_1);
            inPTF3_horizon = new TextField_horizon(
                recharge.getContentUi(), "输入密码：",
                "", 30, 3, ID_textfiled_3, ID_text_3, ID_input_3, (byte) 23, ID_input_img_2);
            okCmd = new Command(this.recharge.getContentUi(), "充值",
                                Command.OK, ID_btn_ok);
            break;
        case TYPE_RECHARGE_WAP: //手机WAP充值
            // The WAP list is built from charge_money; ChoiceGroup reads items.length, so a null
            // array throws NullPointerException here.
            pickChoice1 = new ChoiceGroup(recharge.getContentUi(),
                                          "选择充值面额:",
                                          charge_money, ID_choice_self_1, ID_choice_item_1, ID_choice1);
            okCmd = new Command(this.recharge.getContentUi(), "充值",
                                Command.OK, ID_btn_ok);
            break;

        default:
            break;
        }
    }

    /**
     * Deletes by id rather than by object, so the title, text, rows and button inner views are all
     * removed as long as their ids are below id_all.
     */
    public void clearAllUI() {
        for (int i = 0; i < id_all; i++) {
            if (recharge != null) {
                recharge.delViewById(i);
            }
        }
    }

    /**
     * Only id is checked; type and action are ignored, so any event on the OK id triggers a send.
     */
    public void doEvent(int type, int id, int action) {
        if (id == ID_btn_ok) {
            switch (typeN) {
            case TYPE_RECHARGE_SMS:
                // The text is trimmed; an empty value and the exact text "0" are turned away with
                // an alert, while other text goes to Integer.parseInt, which throws
                // NumberFormatException on input such as "1a".
                String number_of_sms = inPTF3_horizon.getString().trim();
                if (!number_of_sms.equals("") && !number_of_sms.equals("0")) {
                    byte success = recharge.SendRecharge_SMS_Message(Integer.
                        parseInt(number_of_sms));
                    // A return of 0 from the SMS send is shown as success; any other byte is shown
                    // as failure.
                    if (success == 0) {
                        gamescreen.showAlert(
                            "简讯已经发送请查看回复简讯进行后继操作",
                            (byte) -1);
                    } else {
                        gamescreen.showAlert("充值简讯发送失败，请重新发送！",
                                           (byte) -1);
                    }
                } else {
                    gamescreen.showAlert("请输入发送简讯数目",
                                       (byte) -1);
                }
                break;

            case TYPE_RECHARGE_CARD:
                // The card number is checked before the password, and the first empty field shows
                // its alert and breaks, so one press gives at most one alert.
                if (inPTF2_horizon.getString().trim().equals("")) {
                    gamescreen.showAlert("请输入卡号！",
                                       (byte) -1);
                    break;
                }
                if ( (inPTF3_horizon.getString().trim())
                    .equals("")) {
                    gamescreen.showAlert("请输入充值卡密码！",
                                       (byte) -1);
                    break;
                }
                // The user info entry at index 0 goes first, then the trimmed number and password,
                // then an empty string.
                recharge.SendRecharge_Card_Message(Defaults.userInfo[0],
                                                   inPTF2_horizon.getString().trim(),
                                                   inPTF3_horizon.getString().trim(),
                                                   "");
                break;
            case TYPE_RECHARGE_WAP:

                // The list's selected index is cast to byte and sent as is, with no range check
                // here.
                recharge.SendRecharge_New_Mobile_PLT_Message( (byte)
                    pickChoice1.getSelectedIndex());
                break;
            default:
                break;
            }
        }
    }

    /**
     * One labelled input row: a full-width background image, a label sized to its text on the
     * left, and an input box filling the rest. It takes its position from the current content_x
     * and content_y, and its init then moves content_y down by h + 10, which is 63.
     */
    public class TextField_horizon extends UI_Super {
        public final static int ANY = 1;
        public int h = 53;
        UI_TitleBar lableItem;
        UI_InputBox inputbox;
        GameUi ui;
        private byte id_item, id_input, id_img;
        private byte Common_EditBoxID;

        public TextField_horizon(GameUi ui, String text, String inputContent,
                                 int input_len, int input_type,
                                 byte id_textFiled, byte id_item,
                                 byte id_input, byte common_EditBoxID, byte id_img) {
            super(ui);
            this.ui = ui;
            this.id_item = id_item;
            this.id_input = id_input;
            this.id_img = id_img;
            this.Common_EditBoxID = common_EditBoxID;
            // Must run before init, which reads the x, y, w and h set here.
            setItemProperty(content_x, content_y, content_w, h, id_textFiled,
                            pointer_layer, true, true);
            init(ui, text, inputContent, input_len, input_type);
        }

        private void init(GameUi ui, String text, String inputContent,
                         int input_len, int input_type) {
            GLClip lineBitmap = GUtils.createImage("dg/charge_item.n");
            UI_ImageBox line = new UI_ImageBox(recharge.getContentUi());
            line.setItemProperty(x, y, w, h, id_img, pointer_layer - 1, false,
                                 false);
            line.setSelfProperty(lineBitmap, false, -1);
            line.setShowBack(false);
            recharge.addNewView(line);

            // Example: a label 120 px wide gives lable_w = 130 and is drawn at x + 10; x then
            // moves on by 140, so with x = 2 the input starts at 142 and is 548 - 130 - 20 = 398
            // wide, 40 tall, and starts 10 below the row top.
            int lable_w = FontUtils.getStringWidth(text) + 10;
            lableItem = new UI_TitleBar(ui);
            lableItem.setItemProperty(x + 10, y, lable_w, h, id_item,
                                      pointer_layer + 0, false, false);
            lableItem.setTitle(text, -1);
            lableItem.setIsCenter(false);
            recharge.addNewView(lableItem);

            // This moves the row's own x, so after init the row reports the input box's left edge
            // and not the left edge of the image.
            x += lable_w + 10;
            inputbox = new UI_InputBox(ui, input_len);
            // Only the input box geometry goes through Utils.getDip; the label and image use raw
            // values.
            inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y + 10),
                                     Utils.getDip(w - lable_w - 20), Utils.getDip(40),
                                     id_input, pointer_layer + 0, true, true);
            inputbox.setSelfProperty(
                -1, 0xff000000, input_type, 1, 0xff00ff00,
                inputContent, Common_EditBoxID);
            inputbox.setBackImage(GUtils.createImage("dg/charge_input.n"));
            inputbox.echoEnd = true;
            // The cursor moves before the input box is added, and the next row starts 63 px lower.
            content_y += (h + 10);
            recharge.addNewView(inputbox);

        }

        /**
         * Reads the live text by looking the box up by id in the GameUi rather than through the
         * inputbox field, and gives "" when no view has that id.
         */
        public String getString() {
            String tempString = "";
            UI_InputBox inputBox = (UI_InputBox) ui.getItemById(id_input);
            if (inputBox != null) {
                tempString = inputBox.getEditText();
            }
            return tempString;
        }

        @Override
        public void draw(GL10 gl, int offx, int offy) {
            if (lableItem != null) {
                lableItem.draw(gl, offx, offy);
            }
            if (inputbox != null) {
                inputbox.draw(gl, offx, offy);
            }
        }

        @Override
        public void release() {
            if (lableItem != null) {
                lableItem.release();
            }
            if (lableItem != null) {
                inputbox.release();
            }
        }

        @Override
        public void clickDown() {}

        @Override
        public void clickUp() {}

        @Override
        public void releaseActive() {}

        @Override
        public void infoDialogClose() {}
    }

    /**
     * 命令定义
     *
     */
    public class Command extends UI_Super {
        /**
         * The inner button is what goes into the recharge view; the Command wrapper itself is
         * never added to it.
         */
        UI_Button command;
        public static final int CANCEL = 0;
        public static final int OK = 1;
        private int btn_w = 142, btn_h = 91;

        /**
         * With btn_h 91 the button top is 445 - 91 = 354, and an OK button is centred at x = 2 +
         * (548 - 142) / 2 = 205. A cancel button moves right by 548 - 142 - 2 = 404. The inner
         * button's id is 1 for OK and 0 for cancel, which equal ID_btn_ok and ID_btn_cancel; the
         * ID argument is stored only on the wrapper. content_y is left unchanged.
         */
        public Command(GameUi ui, String text, int type, byte ID) {
            super(ui);
            int y = 445 - btn_h;
            int x = content_x + ( (content_w - btn_w) >> 1);
            setItemProperty(content_x, y, btn_w, btn_h, ID,
                            pointer_layer, true, true);
            byte id = 1;
            if (type == CANCEL) {
                x = x + content_w - btn_w - 2;
                id = 0;
            }
            command = new UI_Button(ui);
            command.setItemProperty(x, y, btn_w, btn_h, id, pointer_layer, true,
                                    true);
            if (type == CANCEL) {
                command.setBackImg(GUtils.createImage("dg/login/gaoji_back.n"));
            } else {
                command.setNewImg("dg/charge1_n.n",
                                  "dg/charge1_s.n");
            }
            recharge.addNewView(command);
        }

        @Override
        public void draw(GL10 gl, int offx, int offy) {
            if (command != null) {
                command.draw(gl, offx, offy);
            }
        }

        /**
         * Clearing the field makes a later draw skip the button.
         */
        @Override
        public void release() {
            command.release();
            command = null;
        }

        @Override
        public void clickDown() {
            command.clickDown();
        }

        @Override
        public void clickUp() {
            command.clickUp();
        }

        @Override
        public void releaseActive() {}

        @Override
        public void infoDialogClose() {}
    }

    public class ChoiceGroup extends UI_Super {
        UI_TitleBar lableItem;
        UI_PushList pushList;
        /**
         * Each list row is twice the font height from Defaults.sfh.
         */
        private int choic_h = Defaults.sfh * 2;
        private int choic_w = 0;

        /**
         * Example: items 60 and 90 px wide give choic_w = 190; an empty array gives 100. The label
         * sits a quarter of the content width in, at x + 137, and the list starts right after the
         * label. With 3 items and a row height of 40, the list is 40 * 5 = 200 tall.
         */
        public ChoiceGroup(GameUi ui, String title, String[] items,
                           byte id_self, byte id_item, byte id_choice) {
            super(ui);
            setItemProperty(content_x, content_y, content_w, choic_h, id_self,
                         pointer_layer, true, true);
            for (int i = 0; i < items.length; i++) {
                int temp = FontUtils.getStringWidth(items[i]);
                choic_w = (choic_w > temp) ? choic_w : temp;
            }
            choic_w += 100;
            lableItem = new UI_TitleBar(ui);
            int item_w = FontUtils.getStringWidth(title) + 10;
            lableItem.setItemProperty(x + content_w / 4, y, item_w, choic_h,
                                      id_item, pointer_layer, false, false);
            lableItem.setTitle(title, -1);
            recharge.addNewView(lableItem);

            pushList = new UI_PushList(ui);
            pushList.setItemProperty(Utils.getDip(x + content_w / 4 + item_w), Utils.getDip(y),
                                     Utils.getDip(choic_w),
                                     Utils.getDip(choic_h * (items.length + 2)), id_choice,
                                     pointer_layer, true, true);
            pushList.setSelfProperty(items, choic_h, choic_w);
            pushList.echoEnd = true;
            recharge.addNewView(pushList);
            // The cursor moves by one row plus 10, not by the full list height, so later widgets
            // may overlap the open list.
            content_y = content_y + (choic_h + 10);
        }

        @Override
        public void draw(GL10 gl, int offx, int offy) {
            lableItem.draw(gl, offx, offy);
            pushList.draw(gl, offx, offy);
        }

        /**
         * getSelectedIndex
         *
         * @return int
         */
        public int getSelectedIndex() {
            // The index comes straight from the push list, with no mapping to charge_money here.
            return pushList.getSelectIndex();
        }

        @Override
        public void release() {
        }

        @Override
        public void clickDown() {}

        @Override
        public void clickUp() {}

        @Override
        public void releaseActive() {}

        @Override
        public void infoDialogClose() {}
    }
}
