/*
 * Builds and drives an in-game mail screen in one of two modes chosen by init. One mode is an
 * inbox list with read or unread icons, a checkbox column and a delete button. The other is a
 * compose form with title, recipient and content boxes, plus contacts and send buttons. Every
 * widget is added through addNewView under a byte id, and doEvent, update and clearAllUIView find
 * widgets again by those ids rather than keeping references. Mail data is read from, and requests
 * go through, the cached screen and its gameWorld. PLAY_FUNCTION_ID is fixed by init and decides
 * what update syncs and which id list clearAllUIView deletes.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

//邮件系统
public class Email_List extends AbstractGameUIWithPopMenu {
	public static final byte FRIEND_LIST = 0;
	public static final byte BANG_LIST = 1;
	/**
	 * Mode stored by init: 0 builds the inbox and 1 the compose form. update and clearAllUIView
	 * branch on it, so it must match the widgets that were actually built.
	 */
	private byte PLAY_FUNCTION_ID = 0;

	public static final byte PLAY_FUNCTION_RECIEVE_EMAIL = 0;
	public static final byte PLAY_FUNCTION_WRITE_EMAIL = 1;

	/**
	 * Recipient name copied from screen.EMAIL_RECEIVE_state1_name in init; WriteEmail uses it as
	 * the starting text of the recipient box.
	 */
	public String writeName = "";
	/**
	 * Set from init's bangListFocus. doEvent declares a local of the same name, so the read
	 * handler uses that local and not this field.
	 */
	public int listFocus = 0;

	private final byte RECIEVE_BUTTON = 1;
	private final byte RECIEVE_TITLE = 2;
	private final byte RECIEVE_TITLE1 = 3;
	private final byte RECIEVE_LIST = 4;
	private final byte SELECT_BOTTOM = 50;

	/**
	 * Ids the inbox mode may add; clearAllUIView deletes each of them when leaving receive mode.
	 * SELECT_BOTTOM is added only when there is mail.
	 */
	private byte[] RECIEVE_UI_ID = { RECIEVE_BUTTON, RECIEVE_TITLE,
			RECIEVE_TITLE1, RECIEVE_LIST, SELECT_BOTTOM };

	/**
	 * Two rows built by getEmail_Receive_Title: row 0 holds the titles and row 1 the matching
	 * times, one column per mail.
	 */
	String[][] titleList = null;

	private final byte WRITE_BUTTON = 12;
	private final byte WRITE_BUTTON1 = 13;
	private final byte WRITE_BUTTON3 = 15;
	private final byte WRITE_LIST = 16;
	private final byte WRITE_BUTTON4 = 17;

	private final byte WRITE_TITLE = 18;
	private final byte WRITE_INPUTBOX = 19;
	private final byte WRITE_BUTTON5 = 20;

	private final byte WRITE_TITLE1 = 21;
	private final byte WRITE_INPUTBOX1 = 22;
	private final byte WRITE_BUTTON7 = 23;

	private final byte WRITE_TITLE2 = 24;
	private final byte WRITE_INPUTBOX2 = 25;
	private final byte WRITE_BUTTON8 = 26;

	private final byte TITLE_INPUTBOX_BG = 27;
	private final byte NAME_INPUTBOX_BG = 28;
	private final byte CONTENT_INPUTBOX_BG = 29;

	/**
	 * Ids clearAllUIView deletes in write mode. WriteEmail registers the heading as WRITE_BUTTON3,
	 * the title label as WRITE_TITLE1 and the recipient label as WRITE_TITLE, so an id's name does
	 * not tell which widget it holds.
	 */
	private byte[] WRITE_UI_ID = { WRITE_BUTTON, WRITE_BUTTON1, WRITE_BUTTON3,
			WRITE_LIST, WRITE_BUTTON4, WRITE_TITLE, WRITE_INPUTBOX,
			WRITE_BUTTON5, WRITE_TITLE1, WRITE_INPUTBOX1, WRITE_BUTTON7,
			WRITE_TITLE2, WRITE_INPUTBOX2, WRITE_BUTTON8, TITLE_INPUTBOX_BG,
			NAME_INPUTBOX_BG, CONTENT_INPUTBOX_BG };

	public boolean isEmail_Hui = false;
	private GameScreen screen;

	public Email_List(GameUi ui) {
		super(ui);
		// The screen is cached once here; all mail data and send requests below go through its
		// gameWorld.
		screen = this.getGameScreen();
	}

	public void init(int playFunctionId, int bangListFocus, byte type) {
		ui.echoEnd = true;
		PLAY_FUNCTION_ID = (byte) playFunctionId;
		listFocus = bangListFocus;
		// Read before the widgets are built so WriteEmail can prefill the recipient box with it.
		writeName = screen.EMAIL_RECEIVE_state1_name;
		// Only ids 0 and 1 build widgets; any other value is still stored and leaves the view
		// empty.
		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_RECIEVE_EMAIL) {
			RecieveEmail();
		} else if (PLAY_FUNCTION_ID == PLAY_FUNCTION_WRITE_EMAIL) {
			WriteEmail();
		}
		ui.echoEnd = true;
	}

	/**
	 * Works as a setter: it stores s as the recipient, clears isEmail_Hui and returns s. An
	 * already built recipient box keeps its text, because the box reads writeName only when
	 * WriteEmail creates it.
	 */
	public String getWriteName(String s) {
		writeName = s;
		isEmail_Hui = false;
		return writeName;
	}

	/**
	 * Returns a 2 x n matrix for n titles, taking each time from gameWorld.EMAIL_TIME at the same
	 * index, so EMAIL_TIME needs at least n entries.
	 */
	private String[][] getEmail_Receive_Title() {
		String[][] temp = null;
		if (screen.EMAIL_RECEIVE_state1_title != null) {
			temp = new String[2][screen.EMAIL_RECEIVE_state1_title.length];
			// For example, titles {"a","b"} give {{"a","b"},{EMAIL_TIME[0],EMAIL_TIME[1]}}.
			for (int i = 0; i < screen.EMAIL_RECEIVE_state1_title.length; i++) {
				temp[0][i] = screen.EMAIL_RECEIVE_state1_title[i];
				temp[1][i] = screen.gameWorld.EMAIL_TIME[i];
			}
			return temp;
		} else {
			// With no titles a single placeholder column with an empty time is returned, so the
			// list still has one row.
			temp = new String[2][1];
			temp[0][0] = "无邮件";
			temp[1][0] = "";
			return temp;
		}
	}

	private void RecieveEmail() {

		UI_StringItem recieve_title = new UI_StringItem(ui);
		// 主标题
		recieve_title.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP(40), RECIEVE_TITLE, pointer_layer, false,
				false);
		recieve_title.setSelfProperty("邮件列表", -341696, false, true,
				-1, true);
		addNewView(recieve_title);

		// 列表标题
		UI_ItemList recitelist = new UI_ItemList(ui);
		recitelist.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP((int) (50)), UIConstants
						.getUIXDIP(w - 20), UIConstants.getUIXDIP(35),
				RECIEVE_TITLE1, pointer_layer, true, true);
		// Header widths are 70 for the checkbox column, 310 for titles, and the rest of w - 20 for
		// times. With w = 800 that is 800 - 20 - 70 - 310 = 400.
		String[] titlename = new String[] { "选中", "标题", "时间" };
		int[] allWidth = new int[] { 70, 310, w - 20 - 70 - 310 };
		int[] backColor = new int[] { -14465200, -14465200, -14465200,
				-14465200 };
		int[] textColor = new int[] { -1, -1, -1, -1 };
		UI_Item newTitle[][][] = new UI_Item[0][3][];
		recitelist.setSelfProperty(newTitle, titlename, backColor, textColor,
				allWidth, 40);
		addNewView(recitelist);

		// 列表
		UI_List recilist = new UI_List(ui);
		// The list starts at x 80, leaving the strip from 30 to 70 for the checkbox column added
		// below, and sits one layer above the header.
		recilist.setItemProperty(UIConstants.getUIXDIP(80), UIConstants
				.getUIXDIP((int) (85)), UIConstants
				.getUIXDIP(w - 100), UIConstants.getUIXDIP(h - 145),
				RECIEVE_LIST, pointer_layer + 1, true, true);
		titleList = getEmail_Receive_Title();
		int[] d = null;
		GLClip[][] headImg = null;
		// One icon per mail, picked by gameWorld.EMAIL_RECEIVE_ISREADED, which must be at least as
		// long as the title array. The second icon row stays null, and d holds -1 for every row
		// and is passed for both list columns.
		if (screen.EMAIL_RECEIVE_state1_title != null) {
			d = new int[screen.EMAIL_RECEIVE_state1_title.length];
			headImg = new GLClip[2][screen.EMAIL_RECEIVE_state1_title.length];
			for (int i = 0; i < screen.EMAIL_RECEIVE_state1_title.length; i++) {
				d[i] = -1;
				if (screen.gameWorld.EMAIL_RECEIVE_ISREADED[i]) {
					headImg[0][i] = GUtils.createImage("dg/yj_open.n");
					headImg[1][i] = null;
				} else {
					headImg[0][i] = GUtils.createImage("dg/yj-2.n");
					headImg[1][i] = null;
				}
			}
		} else {
			// The placeholder row built when there is no mail gets no icons.
			headImg = new GLClip[2][1];
			d = new int[1];
			d[0] = -1;
		}
		// Title and time widths for the list rows. Together, 310 and w - 410 fill the list's width
		// of w - 100; for w = 800 the time column is 390.
		int[] itemMarded = { 310, w - 20 - 80 - 310 };
		boolean[] cut = { false, true };
		recilist.setSelfProperty(itemMarded, cut, titleList,
				new int[][] { d, d }, headImg, 50);
		recilist.setIsShowSelected(true);
		recilist.echoEnd = true;
		addNewView(recilist);

		// One unchecked box per mail, with a row height of 50 like the list so each box sits
		// beside its row.
		if (screen.EMAIL_RECEIVE_state1_title != null) {
			String[] name = new String[screen.EMAIL_RECEIVE_state1_title.length];
			boolean temp[] = new boolean[screen.EMAIL_RECEIVE_state1_title.length];
			for (int i = 0; i < screen.EMAIL_RECEIVE_state1_title.length; i++) {
				name[i] = "";
				temp[i] = false;
			}
			UI_ChoiceBox selectbox = new UI_ChoiceBox(ui, (byte) 0);
			selectbox.setItemProperty(30, 85, 40, h - 145, SELECT_BOTTOM,
					pointer_layer + 1, true, true);
			selectbox.setSelfProperty(name, temp, 50, false);
			addNewView(selectbox);
		}

		// 删除按钮
		UI_Button btninput4 = new UI_Button(ui);
		// Delete button at the bottom right; pressing it runs the RECIEVE_BUTTON branch of
		// doEvent.
		btninput4.setItemProperty(UIConstants.getUIXDIP(w + 10 - 20 - 120),
				UIConstants.getUIXDIP(h - 50), UIConstants.getUIXDIP(116),
				UIConstants.getUIXDIP(45), RECIEVE_BUTTON, pointer_layer + 1,
				false, true);
		btninput4.setBackImg("dg/SocietyRelation/def.n",
				"dg/SocietyRelation/def-2.n", true);
		btninput4.echoEnd = true;
		addNewView(btninput4);

	}

	private void WriteEmail() {

		// 主标题//////////////////
		UI_StringItem recieve_title = new UI_StringItem(ui);

		recieve_title.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP((int) (40)), WRITE_BUTTON3, pointer_layer,
				false, false);
		recieve_title.setSelfProperty("写邮件", -341696, false,
				true, -1, true);
		addNewView(recieve_title);

		// /////////标题////////
		GLClip title = GUtils.createImage("dg/SocietyRelation/biaoti.n");
		// Each field is a label image at x 20 plus a background image at x 70. An input box sits
		// one layer higher over the background, and setNotDrawBack leaves that image visible.
		UI_ImageBox title_label = new UI_ImageBox(ui);
		title_label.setItemProperty(Utils.getDip(20), Utils.getDip(90), title
				.getWidth(), title.getHeight(), WRITE_TITLE1, pointer_layer,
				false, false);
		title_label.setSelfProperty(title, false, -1);
		addNewView(title_label);

		GLClip title_Image = GUtils.createImage("dg/SocietyRelation/title_bg.n");
		UI_ImageBox title_bg = new UI_ImageBox(ui);
		title_bg.setItemProperty(Utils.getDip(70), Utils.getDip(80),
				title_Image.getWidth(), title_Image.getHeight(),
				TITLE_INPUTBOX_BG, pointer_layer, false, false);
		title_bg.setSelfProperty(title_Image, false, -1);
		addNewView(title_bg);

		// Title box, registered as WRITE_INPUTBOX1, starts empty.
		UI_InputBox codeinputbox1 = new UI_InputBox(ui, 20);
		codeinputbox1.setItemProperty(Utils.getDip(70), Utils.getDip(80), Utils
				.getDip(250), Utils.getDip(40), WRITE_INPUTBOX1,
				pointer_layer + 1, true, true);
		codeinputbox1.setEditAction(6);
		codeinputbox1.setSelfProperty(-16777216, -1, 1,
				1, -16711936, "", 9, x, y);
		codeinputbox1.setNotDrawBack();
		codeinputbox1.echoEnd = true;
		addNewView(codeinputbox1);

		// //收件人////////
		GLClip nameImage = GUtils.createImage("dg/SocietyRelation/fasong.n");
		UI_ImageBox UI_ImageBox1 = new UI_ImageBox(ui);
		UI_ImageBox1.setItemProperty(Utils.getDip(20), Utils.getDip(140),
				nameImage.getWidth(), nameImage.getHeight(), WRITE_TITLE,
				pointer_layer, false, false);
		UI_ImageBox1.setSelfProperty(nameImage, false, -1);
		addNewView(UI_ImageBox1);

		// Reuses the title background clip for the recipient field.
		UI_ImageBox coinputbox_bg1 = new UI_ImageBox(ui);
		coinputbox_bg1.setItemProperty(Utils.getDip(70), Utils.getDip(130),
				title_Image.getWidth(), title_Image.getHeight(),
				NAME_INPUTBOX_BG, pointer_layer, false, false);
		coinputbox_bg1.setSelfProperty(title_Image, false, -1);
		addNewView(coinputbox_bg1);

		// Recipient box, registered as WRITE_INPUTBOX, starts with writeName.
		UI_InputBox codeinputbox2 = new UI_InputBox(ui, 6);
		codeinputbox2.setItemProperty(Utils.getDip(70), Utils.getDip(130), Utils
				.getDip(250), Utils.getDip(40), WRITE_INPUTBOX,
				pointer_layer + 1, true, true);
		codeinputbox2.setEditAction(6);
		codeinputbox2.setSelfProperty(-16777216, -1, 1,
				1, -16711936, writeName, 10, x, y);
		codeinputbox2.setNotDrawBack();
		codeinputbox2.echoEnd = true;
		addNewView(codeinputbox2);

		// ///// 内容///////
		GLClip contentImage = GUtils.createImage("dg/SocietyRelation/content.n");
		UI_ImageBox UI_ImageBox2 = new UI_ImageBox(ui);
		UI_ImageBox2.setItemProperty(Utils.getDip(20), Utils.getDip(190),
				contentImage.getWidth(), contentImage.getHeight(),
				WRITE_TITLE2, pointer_layer, false, false);
		UI_ImageBox2.setSelfProperty(contentImage, false, -1);
		addNewView(UI_ImageBox2);

		GLClip content_Image = GUtils.createImage("dg/SocietyRelation/content_bg.n");
		UI_ImageBox coinputbox_bg2 = new UI_ImageBox(ui);
		coinputbox_bg2.setItemProperty(Utils.getDip(70), Utils.getDip(180),
				content_Image.getWidth(), content_Image.getHeight(),
				CONTENT_INPUTBOX_BG, pointer_layer, false, false);
		coinputbox_bg2.setSelfProperty(content_Image, false, -1);
		addNewView(coinputbox_bg2);

		// Content box covers the rest of the screen, w - 120 wide and h - 250 high, from x 70 and
		// y 180.
		UI_InputBox codeinputbox3 = new UI_InputBox(ui, 150);
		codeinputbox3.setItemProperty(Utils.getDip(70), Utils.getDip(180), Utils
				.getDip(w - 120), Utils.getDip(h - 250), WRITE_INPUTBOX2,
				pointer_layer + 1, true, true);
		codeinputbox3.setEditAction(6);
		codeinputbox3.setSelfProperty(-16777216, -1, 1,
				1, -16711936, "", 11, x, y);
		codeinputbox3.setNotDrawBack();
		codeinputbox3.echoEnd = true;
		addNewView(codeinputbox3);

		// 联系人按钮
		UI_Button btninput4 = new UI_Button(ui);
		// Contacts button; doEvent passes a press to screen.initContectMenu.
		btninput4.setItemProperty(Utils.getDip(w - 130), Utils.getDip(100),
				Utils.getDip(100), Utils.getDip(50), WRITE_BUTTON, pointer_layer,
				false, true);
		btninput4.setBackImg("dg/SocietyRelation/lianxi.n",
				"dg/SocietyRelation/lianxi-2.n", true);
		btninput4.echoEnd = false;
		addNewView(btninput4);

		// 发送按钮
		UI_Button btninput8 = new UI_Button(ui);
		// Send button; doEvent checks the three boxes before sending.
		btninput8.setItemProperty(Utils.getDip(w - 140),
				Utils.getDip(h - 55), Utils.getDip(116), Utils.getDip(45),
				WRITE_BUTTON8, pointer_layer, false, true);
		btninput8.setBackImg("dg/SocietyRelation/send.n",
				"dg/SocietyRelation/send-2.n", true);

		btninput8.echoEnd = true;
		addNewView(btninput8);

	}

	@Override
	public void draw(GL10 g) {
		super.draw(g);
	}

	@Override
	public void update() {
		super.update();
		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_RECIEVE_EMAIL) {
			if ((UI_ChoiceBox) getItemById(SELECT_BOTTOM) != null) {
				((UI_ChoiceBox) getItemById(SELECT_BOTTOM))
						.updateOffset(((UI_List) getItemById(RECIEVE_LIST))
								.getOffy());
			}
		}

	}

	/**
	 * Looks the view up by id and casts it to UI_List; the cast fails if that id holds another
	 * widget type.
	 */
	private UI_List getListFocus(byte id) {
		UI_List upList = null;
		upList = (UI_List) getItemById(id);

		return upList;
	}

	@Override
	public void doEvent(int evtType, int pointerid, int state) {
		String title;
		String name;
		String content;
		// Event type 13 with state 0 handles the button ids, 8 handles the list and 9 the checkbox
		// column. Other types do nothing.
		switch (evtType) {
		case 13:
			if (state == 0) {
				switch (pointerid) {

				// 写邮件

				case WRITE_BUTTON:
					screen.initContectMenu();// 联系人
					break;

				case WRITE_BUTTON8:

					title = ((UI_InputBox) getItemById(WRITE_INPUTBOX))
							.getEditText();// 收件人输入框
					name = ((UI_InputBox) getItemById(WRITE_INPUTBOX1))
							.getEditText();// 标题输入框
					content = ((UI_InputBox) getItemById(WRITE_INPUTBOX2))
							.getEditText();// 内容

					// Checks run in this order: own name, empty recipient, then empty content.
					// Each failure posts a message and returns from doEvent with every box
					// unchanged, and an empty title is accepted.
					if (title.equals(screen.gameWorld.user.name)) {
						screen.gameWorld.addmsg("不能发送给自己");
						return;
					}
					if (title.equals("")) {
						screen.gameWorld.addmsg("请输入收件人名字");
						return;
					}
					if (content.equals("")) {
						screen.gameWorld.addmsg("邮件内容为空不能发送");
						return;
					}
					// Arguments go in as (title box text, recipient box text, content).
					screen.gameWorld.send_EMAIL_WRITE1(name, title, content);
					// After a send, only the title and content boxes are cleared. The recipient
					// box keeps its text for the next mail.
					((UI_InputBox) getItemById(WRITE_INPUTBOX1)).changeTxtString("");
					((UI_InputBox) getItemById(WRITE_INPUTBOX2)).changeTxtString("");

					break;

				// 删除邮件
				case RECIEVE_BUTTON:
					// Collects the indices whose box is ticked and maps each one through
					// gameWorld.EMAIL_RECEIVE_ID. For example, getMulSelect {false,true,true}
					// gives indices 1 and 2 and sends {ID[1], ID[2]}.
					int[] delectID = null;
					int count = 0;
					int num = 0;
					ArrayList emails = new ArrayList();
					if ((UI_ChoiceBox) getItemById(SELECT_BOTTOM) != null) {
						boolean[] test = ((UI_ChoiceBox) getItemById(SELECT_BOTTOM))
								.getMulSelect();
						for (int i = 0; i < test.length; i++) {
							if (test[i])
								count++;
						}
						if (count > 0) {
							for (int i = 0; i < test.length; i++) {
								if (test[i]) {
									emails.add(i);
								}
							}
							delectID = new int[emails.size()];
							for (int i = 0; i < emails.size(); i++) {
								// Indices are stored boxed in a raw ArrayList, so each one is read
								// back by parsing its string form.
								num = Integer
										.parseInt(emails.get(i).toString());
								delectID[i] = screen.gameWorld.EMAIL_RECEIVE_ID[num];
							}
						}
					}
					// delectID stays null when there is no checkbox column or no box is ticked,
					// and then only a prompt is shown.
					if (delectID != null) {
						screen.gameWorld.send_EMAIL_DELETE(delectID);
					} else {
						screen.gameWorld.addmsg("请选择要删除的邮件");

					}

					break;
				default:
					break;
				}
			}
			break;
		case 8:

			switch (pointerid) {

			case RECIEVE_LIST: {
				// Does nothing when there are no ids or the selection is outside EMAIL_RECEIVE_ID,
				// which also covers a negative whichSelected.
				if (screen.gameWorld.EMAIL_RECEIVE_ID != null
						&& getListFocus(RECIEVE_LIST).whichSelected >= 0
						&& getListFocus(RECIEVE_LIST).whichSelected < screen.gameWorld.EMAIL_RECEIVE_ID.length) {
					int listFocus = ((UI_List) getItemById(RECIEVE_LIST)).whichSelected;
					// The read flag and the selected index are updated locally before the read
					// request, which carries both the mail id and the list index.
					screen.gameWorld.EMAIL_RECEIVE_ISREADED[listFocus] = true;
					screen.gameWorld.EMAIL_RECEIVE_SELECTED = listFocus;
					screen.gameWorld.send_EMAIL_READ(screen.gameWorld.EMAIL_RECEIVE_ID[listFocus],
							listFocus);
				}
				break;
			}

			default:
				break;
			}
			break;
		case 9:
			switch (pointerid) {
			case SELECT_BOTTOM: {
				// Only state 1 toggles the touched checkbox; other states are ignored.
				if (state == 1) {
					((UI_ChoiceBox) getItemById(pointerid)).changeState();
				}

				break;
			}

			default:
				break;
			}
			break;
		}
	}

	@Override
	public void clearAllUIView() {

		// Deletes only the widget ids of the current mode, then clears gameWorld.isEmailEnter.
		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_RECIEVE_EMAIL) {
			for (int i = 0; i < RECIEVE_UI_ID.length; i++) {
				ui.delViewById(RECIEVE_UI_ID[i]);
			}
		}

		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_WRITE_EMAIL) {
			for (int i = 0; i < WRITE_UI_ID.length; i++) {
				ui.delViewById(WRITE_UI_ID[i]);
			}
		}
		screen.gameWorld.isEmailEnter = false;

	}

}
