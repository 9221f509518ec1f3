/*
 * Builds a panel for sending a chat message to one named player and handles its button events. The
 * constructor sets each child's layer from the passed layer. init reads vs, w and h and adds a
 * close control, a title naming the recipient, three buttons (face, item, send) and an input box.
 * init must run before doEvent, because doEvent dereferences the gameScreen that init assigns. The
 * face and item buttons open pickers seeded with the text for edit id 27, and send passes the
 * input text to the game world and closes the panel.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class Common_Ui_Chat extends GameUi {
	private String user_name = "";
	/**
	 * Child ids 1 to 7 identify each widget to doEvent and getItemById, and each has a matching
	 * *_LAYER field.
	 */
	private final static byte EXIT = 0x01;
	/**
	 * Field initializers run before the constructor body, so UI_layer is still 0 here. The
	 * constructor sets the *_LAYER fields again once UI_layer holds the passed layer.
	 */
	private byte EXIT_LAYER = (byte) (this.UI_layer + 2);
	private final static byte TITLE = 0x02;
	private byte TITLE_LAYER = (byte) (this.UI_layer + 0);
	private final static byte CHAT = 0x03;
	private byte CHAT_LAYER = (byte) (this.UI_layer + 0);
	private final static byte FACE = 0x04;
	private byte FACE_LAYER = (byte) (this.UI_layer + 0);
	private final static byte GOOD = 0x05;
	private byte GOOD_LAYER = (byte) (this.UI_layer + 0);
	private final static byte SEND = 0x06;
	private byte SEND_LAYER = (byte) (this.UI_layer + 0);
	private final static byte INPUT = 0x07;
	private byte INPUT_LAYER = (byte) (this.UI_layer + 0);
	private GameScreen gameScreen;
	/**
	 * The passed int layer is narrowed to a byte, so a layer above 127 wraps to a negative value.
	 */
	private byte UI_layer;
	/**
	 * Used by init to lift the input box above the button row: its top is h - 40 - 90 + 4 = h -
	 * 126, while the buttons start at h - 86.
	 */
	public final static int BOTTOM_ITEM_HEI = 90;
	/**
	 * Static, so it is shared by every instance; it is true only while the last handled event was
	 * a face or item click.
	 */
	public static boolean isClickWuPin = false;

	public Common_Ui_Chat(AbstractView gs, int x, int y, int w, int h, int id, int layer, String path) {
		super(gs, x, y, w, h, id, layer, path);
		GameScreen screen = (GameScreen) gs;
		this.UI_layer = (byte) layer;
		// The close control sits two layers above every other child.
		EXIT_LAYER = (byte) (this.UI_layer + 2);
		TITLE_LAYER = CHAT_LAYER = FACE_LAYER = this.UI_layer;
		GOOD_LAYER = SEND_LAYER = INPUT_LAYER = this.UI_layer;
	}

	public void init(String name) {
		// Only valid when vs is a GameScreen, otherwise the cast throws ClassCastException.
		gameScreen = (GameScreen) vs;
		user_name = name;

		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, EXIT_LAYER, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// 标题条

		UI_StringItem strintItem = new UI_StringItem(this);

		strintItem.setItemProperty(Utils.getDip(180), Utils.getDip(40), Utils.getDip(130), Utils.getDip(40),
				Common_Ui_Chat.TITLE, TITLE_LAYER, false, false);
		strintItem.setSelfProperty("发送给：" + name, 0xffa4d61d, true, false, -1, false);
		GLClip temp = null;
		strintItem.setBackImage(temp);
		addNewView(strintItem);

		// nw is the inner width between the side margins. With nw = 400, face spans 0–100, item
		// starts at 102 and is 100 wide, and send starts at 202 and is 194 wide, all offset by
		// HalfScreen_StartX.
		int nw = w - Defaults.HalfScreen_StartX * 2;
		int button_hei = 46;
		UI_Button button = new UI_Button(this);
		button.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(h - 40 - button_hei),
				Utils.getDip(nw / 4), Utils.getDip(button_hei), Common_Ui_Chat.FACE, FACE_LAYER, false, true);
		button.setSelfProperty("表情", 0xff00ff00);
		button.echoEnd = true;
		addNewView(button);

		UI_Button button2 = new UI_Button(this);
		button2.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX + nw/ 4 + 2), Utils.getDip(h - 40 - button_hei),
				Utils.getDip(nw / 4), Utils.getDip(button_hei), Common_Ui_Chat.GOOD, GOOD_LAYER,
				false, true);
		button2.setSelfProperty("物品", 0xff00ff00);
		button2.echoEnd = true;
		addNewView(button2);

		UI_Button button3 = new UI_Button(this);
		button3.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX + nw / 2 + 2),
				Utils.getDip(h - 40 - button_hei), Utils.getDip(nw / 2 - 6), Utils.getDip(button_hei),
				Common_Ui_Chat.SEND, SEND_LAYER, false, true);
		button3.setSelfProperty("发送", 0xff00ff00);
		button3.echoEnd = true;
		addNewView(button3);

		UI_InputBox inputbox = new UI_InputBox(this);
		inputbox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX + 2),
				Utils.getDip(h - 40 - BOTTOM_ITEM_HEI + 4),
				Utils.getDip(w - (Defaults.HalfScreen_StartX + 2) * 2), Utils.getDip(36),
				Common_Ui_Chat.INPUT, INPUT_LAYER, true, true);
		inputbox.setEditAction(6);
		// The last argument, 27, is the same number doEvent passes to Common_EditBox.getEditStr
		// and UI_SELECT_FACE.setEditBox_type.
		inputbox.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00, null,
				27);
		inputbox.echoEnd = true;
		addNewView(inputbox);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// Cleared on every event, so the flag never outlives the click that set it.
		isClickWuPin = false;
		// Type 14 closes the half screen whatever the id. The switch below still runs if action is
		// 0.
		if (type == 14) {
			gameScreen.closeHalfScreen();
		}

		if (action == 0) {
			switch (id) {
			case Common_Ui_Chat.FACE:
				isClickWuPin = true;
				// The face picker is created first, then told which edit id to fill and given that
				// box's current text.
				gameScreen.initSelectFace();
				UI_SELECT_FACE.setEditBox_type(27);
				UI_SELECT_FACE.faceStr = Common_EditBox.getEditStr(gameScreen, 27);
				break;
			case Common_Ui_Chat.GOOD:
				isClickWuPin = true;
				// addString is set before UserPackForChat is built. The pack view goes on
				// gameScreen, one layer above this panel's pointer layer.
				UserPackForChat.addString = Common_EditBox.getEditStr(gameScreen,
						27);
				UserPackForChat up = new UserPackForChat(gameScreen, pointer_layer+1, null);
				gameScreen.addNewView(up);
				break;
			case Common_Ui_Chat.SEND:
				// The cast assumes the INPUT child is a UI_InputBox.
				String content=((UI_InputBox)getItemById(Common_Ui_Chat.INPUT)).getEditText();
				// Blank or whitespace-only text only shows a prompt and keeps the panel open.
				// Otherwise the text is sent with (byte) 1, the recipient name and the sender's
				// sprite id, and then the panel closes.
				if (content.trim().equals("")) {
					gameScreen.gameWorld.addmsg("请输入发送内容!");
				} else {
					gameScreen.gameWorld.sendChatMessage((byte) 1,
							content, user_name, gameScreen.sprite_id);
					closeUI_Chat();
				}
				break;

			}
		}
	}

	/**
	 * Closes this panel first and then the half screen that hosts it.
	 */
	private void closeUI_Chat() {
		closeSelf();
		gameScreen.closeHalfScreen();
	}
}
